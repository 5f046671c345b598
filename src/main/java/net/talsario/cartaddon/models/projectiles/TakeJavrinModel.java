/*
 * Defines a still bamboo-javelin model: a shaft with three rings on one part and a tilted tip
 * child at its front end, all drawn through the shaft part.
 */
package net.talsario.cartaddon.models.projectiles;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.Entity;

/**
 * Bamboo javelin: a long shaft with three nodes and a cut, pointed tip.
 */
public class TakeJavrinModel extends EntityModel<Entity> {
	private final ModelRenderer javelin;
	private final ModelRenderer tip;

	public TakeJavrinModel() {
		this.field_78090_t = 64;
		this.field_78089_u = 32;

		this.javelin = new ModelRenderer(this);
		this.javelin.func_78793_a(0.0F, 0.0F, 0.0F);
		// Shaft: 1×1×16 along z from -8 to 8. Its layout is 2×(1+16)=34 wide, so the ring layouts
		// start at u=34 and step by 2×(1.5+0.5)=4.
		this.javelin.func_78784_a(0, 0).func_228303_a_(-0.5F, -0.5F, -8.0F, 1.0F, 1.0F, 16.0F, 0.0F, false);
		// Rings: 1.5×1.5×0.5 at z -4, 0 and 4, wider than the shaft by 0.25 on each side.
		this.javelin.func_78784_a(34, 0).func_228303_a_(-0.75F, -0.75F, -4.0F, 1.5F, 1.5F, 0.5F, 0.0F, false);
		this.javelin.func_78784_a(38, 0).func_228303_a_(-0.75F, -0.75F, 0.0F, 1.5F, 1.5F, 0.5F, 0.0F, false);
		this.javelin.func_78784_a(42, 0).func_228303_a_(-0.75F, -0.75F, 4.0F, 1.5F, 1.5F, 0.5F, 0.0F, false);

		this.tip = new ModelRenderer(this);
		// The tip pivots at the shaft's front end (z -8), runs 2 units further forward and is
		// tilted 0.7854 (45°) about x at that point.
		this.tip.func_78793_a(0.0F, 0.0F, -8.0F);
		this.javelin.func_78792_a(this.tip);
		this.setRotationAngle(this.tip, 0.7854F, 0.0F, 0.0F);
		this.tip.func_78784_a(46, 0).func_228303_a_(-0.5F, -0.5F, -2.0F, 1.0F, 1.0F, 2.0F, 0.0F, false);
	}

	/**
	 * Empty: the javelin holds its pose.
	 */
	@Override
	public void func_225597_a_(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
	}

	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		this.javelin.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}
}
