/*
 * Builds a humanoid model on BipedModel and draws it. Each of its six top-level parts is made of
 * layered boxes, and Head and Body also carry child parts at fixed angles. The constructor creates
 * every part, sets each child's angles through setRotationAngle and stores the top-level parts in
 * super's part fields. func_225597_a_ leaves posing to super. func_225598_a_ stores the fields
 * again and draws the six top-level parts with the caller's arguments.
 */
package net.talsario.cartaddon.models.entities.mobs.humanoids;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.CreatureEntity;

public class TashigiModel<T extends CreatureEntity> extends BipedModel<T> {
	private final ModelRenderer Head;
	private final ModelRenderer Hair_r1;
	private final ModelRenderer Hair_r2;
	private final ModelRenderer Hair_r3;
	private final ModelRenderer Body;
	private final ModelRenderer BodyLayer_r1;
	private final ModelRenderer Body_r1;
	private final ModelRenderer RightArm;
	private final ModelRenderer LeftArm;
	private final ModelRenderer RightLeg;
	private final ModelRenderer LeftLeg;

	public TashigiModel() {
		// This passes 1.0f, where the other two models pass 0. Any parts super builds from it are
		// replaced by the assignments at the end of the constructor and are not drawn here.
		super(1.0f);
		field_78090_t = 128;
		field_78089_u = 128;

		Head = new ModelRenderer(this);
		Head.func_78793_a(0.0F, 0.0F, 0.0F);
		Head.func_78784_a(0, 0).func_228303_a_(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F, 0.0F, false);
		// Head has three layers: an 8x8x8 base, a flat 8x2x5 box at 0.2F, and a second 8x8x8 box
		// starting 0.3 lower (-7.7 against -8.0) at 0.5F.
		Head.func_78784_a(0, 34).func_228303_a_(-4.0F, -4.9F, -4.0F, 8.0F, 2.0F, 5.0F, 0.2F, false);
		Head.func_78784_a(0, 17).func_228303_a_(-4.0F, -7.7F, -4.0F, 8.0F, 8.0F, 8.0F, 0.5F, false);

		Hair_r1 = new ModelRenderer(this);
		// Hair_r1 and Hair_r3 get the same position arguments (0, -7.9158, 4.8876). They differ
		// only in their first angle (-0.1571 against -1.3701) and in their boxes.
		Hair_r1.func_78793_a(0.0F, -7.9158F, 4.8876F);
		Head.func_78792_a(Hair_r1);
		setRotationAngle(Hair_r1, -0.1571F, 0.0F, 0.0F);
		Hair_r1.func_78784_a(17, 46).func_228303_a_(-0.5F, 0.0158F, -0.5876F, 1.0F, 1.0F, 1.0F, 0.2F, false);

		Hair_r2 = new ModelRenderer(this);
		Hair_r2.func_78793_a(0.0F, -5.7F, 4.8F);
		Head.func_78792_a(Hair_r2);
		setRotationAngle(Hair_r2, 0.2182F, 0.0F, 0.0F);
		// Its seventh float, -0.1F, is the only negative one in this model.
		Hair_r2.func_78784_a(51, 63).func_228303_a_(-1.5F, -1.5F, -1.0F, 3.0F, 3.0F, 2.0F, -0.1F, false);

		Hair_r3 = new ModelRenderer(this);
		Hair_r3.func_78793_a(0.0F, -7.9158F, 4.8876F);
		Head.func_78792_a(Hair_r3);
		setRotationAngle(Hair_r3, -1.3701F, 0.0F, 0.0F);
		Hair_r3.func_78784_a(17, 42).func_228303_a_(-1.0F, -1.2627F, -0.9525F, 2.0F, 2.0F, 1.0F, 0.0F, false);

		Body = new ModelRenderer(this);
		Body.func_78793_a(0.0F, 0.0F, 0.0F);
		Body.func_78784_a(33, 0).func_228303_a_(-4.0F, 0.0F, -2.0F, 8.0F, 12.0F, 4.0F, 0.0F, false);
		Body.func_78784_a(33, 17).func_228303_a_(-4.0F, 0.0F, -2.0F, 8.0F, 13.0F, 4.0F, 0.3F, false);

		BodyLayer_r1 = new ModelRenderer(this);
		// BodyLayer_r1 and Body_r1 share the angle -0.6545 and an 8x4x4 box. BodyLayer_r1's
		// position is 0.5 higher in both y and z (1.9, 1.5 against 1.4, 1.0), and its box z starts
		// 0.5 lower (-3.8 against -3.3), with 0.29F in place of 0.0F.
		BodyLayer_r1.func_78793_a(0.0F, 1.9F, 1.5F);
		Body.func_78792_a(BodyLayer_r1);
		setRotationAngle(BodyLayer_r1, -0.6545F, 0.0F, 0.0F);
		BodyLayer_r1.func_78784_a(1, 72).func_228303_a_(-4.0F, 1.1F, -3.8F, 8.0F, 4.0F, 4.0F, 0.29F, false);

		Body_r1 = new ModelRenderer(this);
		Body_r1.func_78793_a(0.0F, 1.4F, 1.0F);
		Body.func_78792_a(Body_r1);
		setRotationAngle(Body_r1, -0.6545F, 0.0F, 0.0F);
		// Texture offset (33, 0) is the same one Body's base box uses.
		Body_r1.func_78784_a(33, 0).func_228303_a_(-4.0F, 1.1F, -3.3F, 8.0F, 4.0F, 4.0F, 0.0F, false);

		RightArm = new ModelRenderer(this);
		RightArm.func_78793_a(-5.0F, 2.0F, 0.0F);
		// Each arm has a 4x12x4 base plus three 4-wide layers. These are a 3-high box from -2.0 at
		// 0.29F, a 3-high box from 7.0 at 0.27F and a 1-high box from 6.7 at 0.31F.
		RightArm.func_78784_a(27, 34).func_228303_a_(-3.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, 0.0F, false);
		RightArm.func_78784_a(58, 0).func_228303_a_(-3.0F, -2.0F, -2.0F, 4.0F, 3.0F, 4.0F, 0.29F, false);
		RightArm.func_78784_a(0, 59).func_228303_a_(-3.0F, 7.0F, -2.0F, 4.0F, 3.0F, 4.0F, 0.27F, false);
		RightArm.func_78784_a(61, 40).func_228303_a_(-3.0F, 6.7F, -2.0F, 4.0F, 1.0F, 4.0F, 0.31F, false);

		LeftArm = new ModelRenderer(this);
		LeftArm.func_78793_a(5.0F, 2.0F, 0.0F);
		// LeftArm repeats RightArm with position x 5 against -5. Its box x is -1.0, which is
		// -(-3.0 + 4.0).
		LeftArm.func_78784_a(0, 42).func_228303_a_(-1.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, 0.0F, false);
		LeftArm.func_78784_a(58, 8).func_228303_a_(-1.0F, -2.0F, -2.0F, 4.0F, 3.0F, 4.0F, 0.29F, false);
		LeftArm.func_78784_a(61, 32).func_228303_a_(-1.0F, 7.0F, -2.0F, 4.0F, 3.0F, 4.0F, 0.27F, false);
		LeftArm.func_78784_a(34, 63).func_228303_a_(-1.0F, 6.7F, -2.0F, 4.0F, 1.0F, 4.0F, 0.31F, false);

		RightLeg = new ModelRenderer(this);
		RightLeg.func_78793_a(-1.9F, 12.0F, 0.0F);
		// Each leg has a 12-high base, a 7-high layer from 0 and a 3-high layer from 9. Both
		// layers use 0.27F.
		RightLeg.func_78784_a(44, 34).func_228303_a_(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, 0.0F, false);
		RightLeg.func_78784_a(34, 51).func_228303_a_(-2.0F, 0.0F, -2.0F, 4.0F, 7.0F, 4.0F, 0.27F, false);
		RightLeg.func_78784_a(58, 24).func_228303_a_(-2.0F, 9.0F, -2.0F, 4.0F, 3.0F, 4.0F, 0.27F, false);

		LeftLeg = new ModelRenderer(this);
		LeftLeg.func_78793_a(1.9F, 12.0F, 0.0F);
		LeftLeg.func_78784_a(17, 51).func_228303_a_(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, 0.0F, false);
		LeftLeg.func_78784_a(51, 51).func_228303_a_(-2.0F, 0.0F, -2.0F, 4.0F, 7.0F, 4.0F, 0.27F, false);
		LeftLeg.func_78784_a(58, 16).func_228303_a_(-2.0F, 9.0F, -2.0F, 4.0F, 3.0F, 4.0F, 0.27F, false);

		// super.func_225597_a_ acts on these fields, so this is what lets it pose the parts drawn
		// here.
		super.field_78115_e = Body;
		super.field_78116_c = Head;
		super.field_178724_i = LeftArm;
		super.field_178723_h = RightArm;
		super.field_178722_k = LeftLeg;
		super.field_178721_j = RightLeg;
	}

	@Override
	public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw,
			float headPitch) {
		// This only delegates. Nothing is changed after the super call, unlike SSharkModel.
		super.func_225597_a_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
	}

	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay,
			float red, float green, float blue, float alpha) {
		// super's fields are pointed at these parts in the constructor and on each render call, so
		// func_225597_a_ reaches them from the first call.
		super.field_78115_e = Body;
		super.field_78116_c = Head;
		super.field_178724_i = LeftArm;
		super.field_178723_h = RightArm;
		super.field_178722_k = LeftLeg;
		super.field_178721_j = RightLeg;

		// The child parts are not drawn here directly; they were handed to Head's or Body's
		// func_78792_a.
		Head.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		Body.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		RightArm.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		LeftArm.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		LeftLeg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		RightLeg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	/**
	 * Writes x, y and z into the given part's field_78795_f, field_78796_g and field_78808_h. The
	 * constructor calls it once for each child part.
	 */
	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}
}
