/*
 * Builds a humanoid creature model out of ModelRenderer parts and draws it. The constructor
 * creates six top-level parts (Head, Body, two arms and two legs), fills each with boxes through
 * chained func_78784_a and func_228303_a_ calls, and hangs a robe with six angled pieces under
 * Body. It then assigns those six parts to the BipedModel fields, so the inherited pose code
 * reached through func_225597_a_ moves them. func_225598_a_ repeats that assignment and then draws
 * the six top-level parts one after another; the robe and its pieces are never drawn directly
 * there.
 */
package net.talsario.cartaddon.models.entities.mobs.humanoids;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.CreatureEntity;

public class ZoroModel<T extends CreatureEntity> extends BipedModel<T> {
	private final ModelRenderer Head;
	private final ModelRenderer Body;
	private final ModelRenderer robe;
	/**
	 * Six angled robe pieces, each passed to robe.func_78792_a rather than to Body, and each given
	 * its angles through setRotationAngle before its box is added.
	 */
	private final ModelRenderer cube_r1;
	private final ModelRenderer cube_r2;
	private final ModelRenderer cube_r3;
	private final ModelRenderer cube_r4;
	private final ModelRenderer cube_r5;
	private final ModelRenderer cube_r6;
	private final ModelRenderer RightArm;
	private final ModelRenderer LeftArm;
	private final ModelRenderer RightLeg;
	private final ModelRenderer LeftLeg;

	public ZoroModel() {
		super(0);
		// Both are set to 128 before any part is built from this model.
		field_78090_t = 128;
		field_78089_u = 128;

		Head = new ModelRenderer(this);
		Head.func_78793_a(0.0F, 0.0F, 0.0F);
		Head.func_78784_a(0, 0).func_228303_a_(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F, 0.0F, false);
		// Overlaid box with the same corner as the one above but a height of 3, a last float of
		// 0.55 instead of 0.0 and its own texture offset; the arms and legs repeat this pattern
		// with a shorter overlay plus a lower band.
		Head.func_78784_a(31, 28).func_228303_a_(-4.0F, -8.0F, -4.0F, 8.0F, 3.0F, 8.0F, 0.55F, false);
		

		Body = new ModelRenderer(this);
		Body.func_78793_a(0.0F, 0.0F, 0.0F);
		Body.func_78784_a(0, 43).func_228303_a_(-4.0F, 0.0F, -2.0F, 8.0F, 12.0F, 4.0F, 0.0F, false);
		Body.func_78784_a(52, 40).func_228303_a_(-4.0F, 0.0F, -2.0F, 8.0F, 12.0F, 4.0F, 0.3F, false);
		Body.func_78784_a(58, 0).func_228303_a_(-4.0F, 7.0F, -2.0F, 8.0F, 3.0F, 4.0F, 0.27F, false);

		robe = new ModelRenderer(this);
		// The robe's first offset of -12.2 and its box's y of 21.5 add up to 9.3, which lies
		// within the 0 to 12 height of Body's first box.
		robe.func_78793_a(0.0F, -12.2F, 0.0F);
		Body.func_78792_a(robe);
		robe.func_78784_a(0, 17).func_228303_a_(-5.5F, 21.5F, -3.5F, 11.0F, 3.0F, 7.0F, -0.3F, false);

		cube_r1 = new ModelRenderer(this);
		cube_r1.func_78793_a(1.4281F, 25.7197F, -4.9F);
		robe.func_78792_a(cube_r1);
		setRotationAngle(cube_r1, -0.4363F, 0.0F, 0.3927F);
		cube_r1.func_78784_a(37, 23).func_228303_a_(-1.0F, -3.0F, -0.49F, 2.0F, 3.0F, 1.0F, 0.0F, false);

		cube_r2 = new ModelRenderer(this);
		cube_r2.func_78793_a(3.7242F, 24.9543F, -4.6F);
		robe.func_78792_a(cube_r2);
		setRotationAngle(cube_r2, -0.4363F, 0.0F, -0.3927F);
		cube_r2.func_78784_a(17, 80).func_228303_a_(-1.0F, -3.0F, -0.5F, 2.0F, 6.0F, 1.0F, 0.0F, false);

		cube_r3 = new ModelRenderer(this);
		cube_r3.func_78793_a(0.0F, 24.2422F, 4.0013F);
		robe.func_78792_a(cube_r3);
		// cube_r3 and cube_r4 form a front and back pair: z offsets of 4.0013 and -4.0013, x
		// angles of 0.2182 and -0.2182, and box z ranges of -1.2309 to -0.2309 and 0.2309 to
		// 1.2309, mirror images of each other.
		setRotationAngle(cube_r3, 0.2182F, 0.0F, 0.0F);
		cube_r3.func_78784_a(91, 69).func_228303_a_(-6.0F, -0.9062F, -1.2309F, 12.0F, 12.0F, 1.0F, -0.45F, false);

		cube_r4 = new ModelRenderer(this);
		cube_r4.func_78793_a(0.0F, 24.2422F, -4.0013F);
		robe.func_78792_a(cube_r4);
		setRotationAngle(cube_r4, -0.2182F, 0.0F, 0.0F);
		cube_r4.func_78784_a(52, 57).func_228303_a_(-6.0F, -0.9062F, 0.2309F, 12.0F, 12.0F, 1.0F, -0.45F, false);

		cube_r5 = new ModelRenderer(this);
		cube_r5.func_78793_a(-5.5567F, 24.0097F, -0.6F);
		robe.func_78792_a(cube_r5);
		// cube_r5 and cube_r6 mirror each other: same texture offset (37, 0), opposite x offsets
		// and z angles, box x ranges of -0.1585 to 0.8415 and -0.8415 to 0.1585, and a final
		// boolean of true here against false there.
		setRotationAngle(cube_r5, 0.0F, 0.0F, 0.2182F);
		cube_r5.func_78784_a(37, 0).func_228303_a_(-0.1585F, -1.2696F, -4.0F, 1.0F, 13.0F, 9.0F, -0.45F, true);

		cube_r6 = new ModelRenderer(this);
		cube_r6.func_78793_a(5.5567F, 24.0097F, -0.6F);
		robe.func_78792_a(cube_r6);
		setRotationAngle(cube_r6, 0.0F, 0.0F, -0.2182F);
		cube_r6.func_78784_a(37, 0).func_228303_a_(-0.8415F, -1.2696F, -4.0F, 1.0F, 13.0F, 9.0F, -0.45F, false);


		RightArm = new ModelRenderer(this);
		RightArm.func_78793_a(-5.0F, 2.0F, 0.0F);
		// Box runs from -3 to 1 on x around the first offset of -5, covering -8 to -4; LeftArm's
		// -1 to 3 around 5 covers 4 to 8, so the two arms are symmetric.
		RightArm.func_78784_a(58, 10).func_228303_a_(-3.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, 0.0F, false);
		RightArm.func_78784_a(64, 27).func_228303_a_(-3.0F, -2.0F, -2.0F, 4.0F, 8.0F, 4.0F, 0.29F, false);
		RightArm.func_78784_a(79, 56).func_228303_a_(-3.0F, 4.0F, -2.0F, 4.0F, 2.0F, 4.0F, 0.31F, false);

		LeftArm = new ModelRenderer(this);
		LeftArm.func_78793_a(5.0F, 2.0F, 0.0F);
		LeftArm.func_78784_a(0, 60).func_228303_a_(-1.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, 0.0F, false);
		LeftArm.func_78784_a(51, 71).func_228303_a_(-1.0F, -2.0F, -2.0F, 4.0F, 8.0F, 4.0F, 0.29F, false);
		LeftArm.func_78784_a(77, 49).func_228303_a_(-1.0F, 4.0F, -2.0F, 4.0F, 2.0F, 4.0F, 0.31F, false);

		RightLeg = new ModelRenderer(this);
		RightLeg.func_78793_a(-1.9F, 12.0F, 0.0F);
		RightLeg.func_78784_a(17, 63).func_228303_a_(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, 0.0F, false);
		RightLeg.func_78784_a(68, 71).func_228303_a_(-2.0F, 0.0F, -2.0F, 4.0F, 8.0F, 4.0F, 0.27F, false);
		RightLeg.func_78784_a(77, 40).func_228303_a_(-2.0F, 8.0F, -2.0F, 4.0F, 4.0F, 4.0F, 0.3F, false);

		LeftLeg = new ModelRenderer(this);
		LeftLeg.func_78793_a(1.9F, 12.0F, 0.0F);
		LeftLeg.func_78784_a(34, 63).func_228303_a_(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, 0.0F, false);
		LeftLeg.func_78784_a(75, 10).func_228303_a_(-2.0F, 0.0F, -2.0F, 4.0F, 8.0F, 4.0F, 0.27F, false);
		LeftLeg.func_78784_a(0, 77).func_228303_a_(-2.0F, 8.0F, -2.0F, 4.0F, 4.0F, 4.0F, 0.3F, false);

		// The six BipedModel fields now point at this model's parts, so the superclass pose logic
		// rotates these parts.
		super.field_78115_e = this.Body;
		super.field_78116_c = this.Head;
		super.field_178724_i = this.LeftArm;
		super.field_178723_h = this.RightArm;
		super.field_178722_k = this.LeftLeg;
		super.field_178721_j = this.RightLeg;
	}

	/**
	 * Delegates wholly to BipedModel, so the parts assigned in the constructor are posed by the
	 * inherited logic alone.
	 */
	@Override
	public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks,
			float netHeadYaw, float headPitch) {
		super.func_225597_a_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
	}

	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay,
			float red, float green, float blue, float alpha) {

		// Let the biped animation drive this model's own parts
		super.field_78115_e = this.Body;
		super.field_78116_c = this.Head;
		super.field_178724_i = this.LeftArm;
		super.field_178723_h = this.RightArm;
		super.field_178722_k = this.LeftLeg;
		super.field_178721_j = this.RightLeg;

		// Only the six top-level parts are drawn here; robe and cube_r1 to cube_r6 are attached
		// under Body and have no draw call of their own.
		Head.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		Body.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		RightArm.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		LeftArm.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		RightLeg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		LeftLeg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	/**
	 * Writes the given part's three angle fields directly; the constructor calls it six times,
	 * once per robe piece, with y always 0.0.
	 */
	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}
}
