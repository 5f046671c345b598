/*
 * Builds a flying fist as a single tree: a 7x7x7 cube centred on the origin with two flame slabs
 * hinged on its back face. There is no animation, and render draws only the fist, whose children
 * come along, so any motion must come from the matrix stack the caller passes in.
 */
package net.talsario.cartaddon.models.abilities;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.Entity;

/**
 * Yaki mochi shot: a grilled mochi fist with flames trailing from it.
 */
public class YakiMochiProjectileModel<T extends Entity> extends EntityModel<T> {
	private final ModelRenderer fist;
	private final ModelRenderer flameTop;
	private final ModelRenderer flameBottom;

	public YakiMochiProjectileModel() {
		this.field_78090_t = 32;
		this.field_78089_u = 32;

		this.fist = new ModelRenderer(this);
		this.fist.func_78793_a(0.0F, 0.0F, 0.0F);
		this.fist.func_78784_a(0, 0).func_228303_a_(-3.5F, -3.5F, -3.5F, 7.0F, 7.0F, 7.0F, 0.0F, false);

		this.flameTop = new ModelRenderer(this);
		// Z 3.5 is the fist's rear face, and both flame boxes extend from z 0 toward +Z, so they
		// trail behind it; opposite 0.3491 rad (about 20 degrees) X tilts fan them apart.
		this.flameTop.func_78793_a(0.0F, -2.0F, 3.5F);
		this.fist.func_78792_a(this.flameTop);
		this.setRotationAngle(this.flameTop, 0.3491F, 0.0F, 0.0F);
		this.flameTop.func_78784_a(0, 14).func_228303_a_(-2.0F, -2.0F, 0.0F, 4.0F, 2.0F, 6.0F, 0.0F, false);

		this.flameBottom = new ModelRenderer(this);
		this.flameBottom.func_78793_a(0.0F, 2.0F, 3.5F);
		this.fist.func_78792_a(this.flameBottom);
		this.setRotationAngle(this.flameBottom, -0.3491F, 0.0F, 0.0F);
		// The UV rows stack exactly: fist 28x14 from v=0, top flame 20x8 from v=14, bottom flame
		// 22x10 from v=22, reaching v=32, the sheet height.
		this.flameBottom.func_78784_a(0, 22).func_228303_a_(-1.5F, 0.0F, 0.0F, 3.0F, 2.0F, 8.0F, 0.0F, false);
	}

	@Override
	public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
	}

	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		this.fist.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}
}
