/*
 * Builds a static arrow shape for rendering: a root part turned half a turn about Y holds two flat
 * boxes 26 long, one spun half a turn and one a quarter turn about Z, so the two planes cross.
 * Rendering draws only the root, which carries both children with it, and no per-frame pose is
 * applied.
 */
package net.talsario.cartaddon.models.projectiles;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.Entity;

public class ArrowProjectileModel extends EntityModel<Entity> {
	private final ModelRenderer arrow;
	private final ModelRenderer cube_r1;
	private final ModelRenderer cube_r2;

	public ArrowProjectileModel() {
		// The texture sheet is 64 by 64, and both boxes sample from offset 0,0, so they share the
		// same texture area.
		field_78090_t = 64;
		field_78089_u = 64;

		arrow = new ModelRenderer(this);
		arrow.func_78793_a(1.5F, 24.0F, 0.0F);
		setRotationAngle(arrow, 0.0F, 3.1416F, 0.0F);
		

		cube_r1 = new ModelRenderer(this);
		cube_r1.func_78793_a(0.5F, -0.525F, 0.0F);
		arrow.func_78792_a(cube_r1);
		setRotationAngle(cube_r1, 0.0F, 0.0F, -3.1416F);
		cube_r1.func_78784_a(0, 0).func_228303_a_(-1.0F, -2.0F, -13.0F, 0.0F, 3.0F, 26.0F, 0.0F, false);

		cube_r2 = new ModelRenderer(this);
		cube_r2.func_78793_a(2.0F, -1.0F, 0.0F);
		arrow.func_78792_a(cube_r2);
		setRotationAngle(cube_r2, 0.0F, 0.0F, -1.5708F);
		cube_r2.func_78784_a(0, 0).func_228303_a_(-1.0F, -2.0F, -13.0F, 0.0F, 3.0F, 26.0F, 0.0F, false);
	}

	/**
	 * Left empty, so the arrow never animates and keeps the pose set in the constructor.
	 */
	@Override
	public void func_225597_a_(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
	}

	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		arrow.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}
}
