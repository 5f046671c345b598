/*
 * Two flat 32 by 48 wing planes on a 128 by 128 texture, both with zero depth. The right plane
 * extends toward negative x from a pivot at x -1, and the left toward positive x from x 1. The
 * pose method here is empty, so the public wing fields keep whatever angles they hold when render
 * draws them.
 */
package net.talsario.cartaddon.models.morphs;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.Entity;

public class BattoHeavyPointModel extends EntityModel<Entity> {
	public final ModelRenderer rightWing;
	public final ModelRenderer leftWing;

	public BattoHeavyPointModel() {
		super();
		this.field_78090_t = 128;
		this.field_78089_u = 128;
		
		rightWing = new ModelRenderer(this);
		
		rightWing.func_78793_a(-1.0f, 2.0f, 3.0f);
		rightWing.func_78784_a(0, 0).func_228303_a_(-32.0f, -26.0f, 0.0f, 32.0f, 48.0f, 0.0f, 0.0f, false);
		
		leftWing = new ModelRenderer(this);
		leftWing.func_78793_a(1.0f, 2.0f, 3.0f);
		leftWing.func_78784_a(0, 48).func_228303_a_(0.0f, -26.0f, 0.0f, 32.0f, 48.0f, 0.0f, 0.0f, false);
	}

	@Override
	public void func_225597_a_(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {}

	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		this.rightWing.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		this.leftWing.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}
}
