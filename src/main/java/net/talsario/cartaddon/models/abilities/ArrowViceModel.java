/*
 * Defines a fixed model: the constructor builds every ModelRenderer part once with set offsets,
 * angles and texture coordinates, the render method hands all its arguments to the ArrowVice
 * renderer alone, and the per-frame pose method does nothing, so the shape never moves with the
 * entity.
 */
package net.talsario.cartaddon.models.abilities;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;

/**
 * Generic over LivingEntity, though no method here reads the entity.
 */
public class ArrowViceModel<T extends LivingEntity> extends EntityModel<T> {
	private final ModelRenderer ArrowVice;
	private final ModelRenderer Wrap;
	private final ModelRenderer AroTail;
	private final ModelRenderer AroTip;
	private final ModelRenderer cube_r1;
	private final ModelRenderer cube_r2;

	public ArrowViceModel() {
        super();
		field_78090_t = 64;
		field_78089_u = 64;

		ArrowVice = new ModelRenderer(this);
		ArrowVice.func_78793_a(0F, 24F, 0F);
		

		Wrap = new ModelRenderer(this);
		Wrap.func_78793_a(0F, 0F, 0F);
		// Wrap, AroTail and AroTip are each passed to ArrowVice.func_78792_a, and cube_r1 and
		// cube_r2 to AroTip's, so ArrowVice is the only renderer the render method calls directly.
		ArrowVice.func_78792_a(Wrap);
		Wrap.func_78784_a(0, 0).func_228303_a_(-4.1F, -23.8F, -3.8F, 8.0F, 5.0F, 8.0F, 0.0F, false);

		AroTail = new ModelRenderer(this);
		AroTail.func_78793_a(4.075F, -12.875F, -3.75F);
		ArrowVice.func_78792_a(AroTail);
		// Angles are in radians: 1.5708 is about π/2 and 0.7854 about π/4.
		setRotationAngle(AroTail, 0.0F, 1.5708F, 0.7854F);
		AroTail.func_78784_a(0, 16).func_228303_a_(0.0F, -1.0F, -9.575F, 0.0F, 2.0F, 9.0F, 0.0F, false);
		AroTail.func_78784_a(8, 22).func_228303_a_(0.0F, -1.0F, -0.075F, 0.0F, 2.0F, 1.0F, 0.0F, false);
		AroTail.func_78784_a(7, 22).func_228303_a_(0.0F, -1.0F, 1.375F, 0.0F, 2.0F, 1.0F, 0.0F, false);
		AroTail.func_78784_a(11, 22).func_228303_a_(0.0F, -1.0F, 1.775F, 0.0F, 2.0F, 1.0F, 0.0F, false);

		AroTip = new ModelRenderer(this);
		AroTip.func_78793_a(-0.875F, -24.7F, 4.5018F);
		ArrowVice.func_78792_a(AroTip);
		setRotationAngle(AroTip, 3.1416F, 1.2654F, -1.5708F);
		AroTip.func_78784_a(0, 16).func_228303_a_(0.0F, -2.0F, -8.0F, 0.0F, 2.0F, 9.0F, 0.0F, false);
		AroTip.func_78784_a(0, 33).func_228303_a_(0.0F, -3.75F, -8.925F, 0.0F, 4.0F, 1.0F, 0.0F, false);
		AroTip.func_78784_a(17, 27).func_228303_a_(0.0F, -2.15F, -8.925F, 0.0F, 4.0F, 1.0F, 0.0F, false);

		cube_r1 = new ModelRenderer(this);
		cube_r1.func_78793_a(0.0F, -2.0F, -9.0F);
		AroTip.func_78792_a(cube_r1);
		// cube_r1 and cube_r2 share the pivot z = -9 on AroTip and are tilted by +0.7854 and
		// -0.7854 about x, mirroring each other.
		setRotationAngle(cube_r1, 0.7854F, 0.0F, 0.0F);
		cube_r1.func_78784_a(8, 27).func_228303_a_(0.0F, -0.5F, -2.0F, 0.0F, 2.0F, 4.0F, 0.0F, false);

		cube_r2 = new ModelRenderer(this);
		cube_r2.func_78793_a(0.0F, 0.1F, -9.0F);
		AroTip.func_78792_a(cube_r2);
		setRotationAngle(cube_r2, -0.7854F, 0.0F, 0.0F);
		cube_r2.func_78784_a(0, 27).func_228303_a_(0.0F, -1.5F, -2.0F, 0.0F, 2.0F, 4.0F, 0.0F, false);
	}

	/**
	 * Left empty, so limb swing, age and head angles change nothing between frames.
	 */
	@Override
	public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {

	}

	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		ArrowVice.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	/**
	 * Writes the three angle fields of the given part directly, one per axis in x, y, z order.
	 */
	private void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}

}
