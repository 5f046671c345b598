/*
 * Builds a 64×64-textured robe: a belt box with seven small or tilted child pieces, all hanging
 * from one root part. Each render call copies the biped body's rotation onto that root and then
 * draws it, so the whole robe turns with the torso. There is no slot check: every render draws the
 * full robe.
 */
package net.talsario.cartaddon.models.armor;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;

public class ZoroRobeModel<T extends LivingEntity> extends BipedModel<T> {
	private final ModelRenderer robe;
	private final ModelRenderer cube_r1;
	private final ModelRenderer cube_r2;
	private final ModelRenderer cube_r3;
	private final ModelRenderer cube_r4;
	private final ModelRenderer cube_r5;
	private final ModelRenderer cube_r6;
	private final ModelRenderer cube_r7;

	public ZoroRobeModel() {
		// The size given to the parent only shapes the inherited biped parts, which this class
		// reads for the body's pose and never draws.
		super(1.0F);
		field_78090_t = 64;
		field_78089_u = 64;

		robe = new ModelRenderer(this);
		// Children add their offsets to this pivot: −14 moves the belt box at y 21.5 to 7.5 and a
		// panel pivot at 24.2422 to about 10.24.
		robe.func_78793_a(0.0F, -14.0F, 0.0F);
		robe.func_78784_a(30, 10).func_228303_a_(-5.5F, 21.5F, -3.5F, 11.0F, 3.0F, 7.0F, 0.0F, false);

		cube_r1 = new ModelRenderer(this);
		cube_r1.func_78793_a(1.4281F, 25.4197F, -4.9F);
		robe.func_78792_a(cube_r1);
		setRotationAngle(cube_r1, -0.4363F, 0.0F, 0.3927F);
		cube_r1.func_78784_a(30, 8).func_228303_a_(-1.0F, -3.0F, -0.49F, 2.0F, 3.0F, 1.0F, 0.0F, false);

		cube_r2 = new ModelRenderer(this);
		cube_r2.func_78793_a(3.7242F, 24.6543F, -4.6F);
		robe.func_78792_a(cube_r2);
		setRotationAngle(cube_r2, -0.4363F, 0.0F, -0.3927F);
		cube_r2.func_78784_a(30, 32).func_228303_a_(-1.0F, -3.0F, -0.5F, 2.0F, 6.0F, 1.0F, 0.0F, false);

		cube_r3 = new ModelRenderer(this);
		cube_r3.func_78793_a(-7.8F, 24.0F, 0.0F);
		robe.func_78792_a(cube_r3);
		// Sits 7.8 left of the robe's pivot, the farthest from the centre line of any piece, and
		// tilts about 22.5° (−0.3927 rad) around X.
		setRotationAngle(cube_r3, -0.3927F, 0.0F, 0.0F);
		cube_r3.func_78784_a(22, 32).func_228303_a_(0.5F, -2.0F, -1.5F, 2.0F, 4.0F, 2.0F, 0.0F, false);

		cube_r4 = new ModelRenderer(this);
		cube_r4.func_78793_a(0.0F, 23.8101F, 3.4558F);
		robe.func_78792_a(cube_r4);
		// This back panel (z +3.4558) and the front panel cube_r5 (z −4.0013) tilt by opposite
		// angles of 0.5672 rad, about 32.5°, so both flare out from the waist. The back panel is
		// 14 wide, the front 10.
		setRotationAngle(cube_r4, 0.5672F, 0.0F, 0.0F);
		cube_r4.func_78784_a(0, 0).func_228303_a_(-7.0F, -1.1903F, -0.9567F, 14.0F, 11.0F, 1.0F, -0.45F, false);

		cube_r5 = new ModelRenderer(this);
		cube_r5.func_78793_a(0.0F, 24.2422F, -4.0013F);
		robe.func_78792_a(cube_r5);
		setRotationAngle(cube_r5, -0.5672F, 0.0F, 0.0F);
		cube_r5.func_78784_a(0, 32).func_228303_a_(-5.0F, -0.9062F, 0.2309F, 10.0F, 9.0F, 1.0F, -0.45F, false);

		cube_r6 = new ModelRenderer(this);
		cube_r6.func_78793_a(5.5567F, 24.0097F, -0.6F);
		robe.func_78792_a(cube_r6);
		setRotationAngle(cube_r6, 0.0F, 0.0F, -0.3927F);
		// Both side panels share UV (44, 44); mirroring this one flips its texture so the pair
		// looks symmetric, and their opposite Z angles (±0.3927 rad) spread them outward.
		cube_r6.func_78784_a(44, 44).func_228303_a_(-0.8415F, -1.2696F, -4.0F, 1.0F, 11.0F, 9.0F, -0.45F, true);

		cube_r7 = new ModelRenderer(this);
		cube_r7.func_78793_a(-5.5567F, 24.0097F, -0.6F);
		robe.func_78792_a(cube_r7);
		setRotationAngle(cube_r7, 0.0F, 0.0F, 0.3927F);
		cube_r7.func_78784_a(44, 44).func_228303_a_(-0.1585F, -1.2696F, -4.0F, 1.0F, 11.0F, 9.0F, -0.45F, false);
	}

	@Override
	public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw,
			float headPitch) {
		super.func_225597_a_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
	}

	@Override
	public void func_225598_a_( MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red,
			float green, float blue, float alpha) {
		// Copied on every call before drawing so the robe follows the body's current pose; the
		// children move with the robe.
		robe.func_217177_a(field_78115_e);
		robe.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	/**
	 * Sets the three rotation angles in radians. Only the constructor calls it, and render's copy
	 * touches only the root, so the child tilts set here stay fixed.
	 */
	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}
}
