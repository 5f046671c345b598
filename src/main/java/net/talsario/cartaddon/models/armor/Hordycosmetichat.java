/*
 * Builds a hat from one root part with four rotated children and draws it on the head. Each render
 * call copies the biped head's pose onto the root before drawing, so the hat follows head turns,
 * and no other biped part is drawn by this render.
 */
package net.talsario.cartaddon.models.armor;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;

public class Hordycosmetichat<T extends LivingEntity> extends BipedModel<T> {
	private final ModelRenderer bone;
	private final ModelRenderer cube_r1;
	private final ModelRenderer cube_r2;
	private final ModelRenderer cube_r3;
	private final ModelRenderer cube_r4;

	public Hordycosmetichat() {
		super(1.0F);
		field_78090_t = 89;
		// Texture sheet is 89 by 89; all texture offsets below index into that area.
		field_78089_u = 89;

		bone = new ModelRenderer(this);
		bone.func_78793_a(0.0F, 0.0F, 0.0F);
		bone.func_78784_a(59, 43).func_228303_a_(-1.8509F, -7.45F, -6.81F, 4.0F, 1.0F, 2.0F, 0.0F, false);
		bone.func_78784_a(55, 25).func_228303_a_(-3.2609F, -9.3232F, -4.81F, 7.0F, 3.0F, 9.0F, 0.0F, false);
		bone.func_78784_a(69, 72).func_228303_a_(-4.3F, -8.8184F, 3.18F, 9.0F, 4.0F, 1.0F, 0.0F, false);
		bone.func_78784_a(63, 39).func_228303_a_(-1.8509F, -10.9732F, -4.82F, 4.0F, 2.0F, 9.0F, 0.0F, false);

		cube_r1 = new ModelRenderer(this);
		cube_r1.func_78793_a(-0.9191F, -6.6809F, -13.0F);
		// Added as a child, so it is drawn inside bone's transform and follows the head pose
		// copied onto bone.
		bone.func_78792_a(cube_r1);
		// cube_r1 and cube_r2 are a mirrored pair: roll -0.3491 and 0.3491 rad (20 degrees) and
		// the same texture offset (72, 54), with cube_r2's mirror flag flipping the texture so one
		// region serves both sides.
		setRotationAngle(cube_r1, 0.0F, 0.0F, -0.3491F);
		cube_r1.func_78784_a(72, 54).func_228303_a_(-2.53F, -1.0F, 6.48F, 2.0F, 1.0F, 4.0F, 0.0F, false);

		cube_r2 = new ModelRenderer(this);
		cube_r2.func_78793_a(1.5809F, -6.4916F, -13.0F);
		bone.func_78792_a(cube_r2);
		setRotationAngle(cube_r2, 0.0F, 0.0F, 0.3491F);
		cube_r2.func_78784_a(72, 54).func_228303_a_(0.12F, -1.0F, 6.48F, 2.0F, 1.0F, 4.0F, 0.0F, true);

		cube_r3 = new ModelRenderer(this);
		cube_r3.func_78793_a(-2.5686F, -8.5304F, -0.375F);
		bone.func_78792_a(cube_r3);
		// Paired with cube_r4: roll -0.6981 versus 0.6981 rad (40 degrees) with cube_r4 mirrored,
		// though each side uses its own texture offset.
		setRotationAngle(cube_r3, 0.0F, 0.0F, -0.6981F);
		cube_r3.func_78784_a(59, 0).func_228303_a_(-3.88F, -1.41F, -4.455F, 6.0F, 3.0F, 9.0F, 0.0F, false);

		cube_r4 = new ModelRenderer(this);
		cube_r4.func_78793_a(2.6829F, -8.6847F, -0.375F);
		bone.func_78792_a(cube_r4);
		setRotationAngle(cube_r4, 0.0F, 0.0F, 0.6981F);
		cube_r4.func_78784_a(59, 60).func_228303_a_(-1.88F, -1.41F, -4.455F, 6.0F, 3.0F, 9.0F, 0.0F, true);
	}

	@Override
	public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw,
			float headPitch) {
		// Sets the biped head pose that render copies onto bone.
		super.func_225597_a_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
	}

	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay,
			float red, float green, float blue, float alpha) {

		// Copies the head's angles and rotation point onto bone; it must come before drawing, or
		// the hat would show the constructor pose instead of the head's current one.
		bone.func_217177_a(this.field_78116_c);
		bone.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);

	}

	/**
	 * Writes the X, Y and Z rotation angles in radians directly onto the part; used only during
	 * construction here.
	 */
	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}
}
