/*
 * Defines a spinning plant-shuriken model: four identical blade children, each a quarter turn
 * apart about y, hang from one core part. func_225597_a_ turns the core about y every frame, so
 * all the blades spin with it.
 */
package net.talsario.cartaddon.models.projectiles;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.Entity;

/**
 * Plant shuriken: four flat leaf blades round a seed core. It spins with the age ticks.
 */
public class PlantusShurikenModel extends EntityModel<Entity> {
	private final ModelRenderer shuriken;
	private final ModelRenderer blade1;
	private final ModelRenderer blade2;
	private final ModelRenderer blade3;
	private final ModelRenderer blade4;

	public PlantusShurikenModel() {
		this.field_78090_t = 32;
		this.field_78089_u = 32;

		this.shuriken = new ModelRenderer(this);
		this.shuriken.func_78793_a(0.0F, 0.0F, 0.0F);
		// Core: 3×1×3, centred. Its layout is 2×(3+3)=12 wide by 4 tall, so blade1's long box
		// starts at u=12.
		this.shuriken.func_78784_a(0, 0).func_228303_a_(-1.5F, -0.5F, -1.5F, 3.0F, 1.0F, 3.0F, 0.0F, false);

		this.blade1 = new ModelRenderer(this);
		this.blade1.func_78793_a(0.0F, 0.0F, 0.0F);
		this.shuriken.func_78792_a(this.blade1);
		// Each blade is a zero-height 6×2 sheet from x 1 to 7, plus a 2×1 barb at x 4 to 6 on its
		// -z side. Because every blade has its barb on the same side, the shape repeats under
		// quarter turns but is not mirror-symmetric.
		this.blade1.func_78784_a(12, 0).func_228303_a_(1.0F, 0.0F, -1.0F, 6.0F, 0.0F, 2.0F, 0.0F, false);
		this.blade1.func_78784_a(0, 4).func_228303_a_(4.0F, 0.0F, -2.0F, 2.0F, 0.0F, 1.0F, 0.0F, false);

		this.blade2 = new ModelRenderer(this);
		this.blade2.func_78793_a(0.0F, 0.0F, 0.0F);
		this.shuriken.func_78792_a(this.blade2);
		// Blades 2 to 4 are turned 1.5708, 3.1416 and 4.7124 about y, that is 90°, 180° and 270°.
		this.setRotationAngle(this.blade2, 0.0F, 1.5708F, 0.0F);
		this.blade2.func_78784_a(6, 4).func_228303_a_(1.0F, 0.0F, -1.0F, 6.0F, 0.0F, 2.0F, 0.0F, false);
		this.blade2.func_78784_a(22, 4).func_228303_a_(4.0F, 0.0F, -2.0F, 2.0F, 0.0F, 1.0F, 0.0F, false);

		this.blade3 = new ModelRenderer(this);
		this.blade3.func_78793_a(0.0F, 0.0F, 0.0F);
		this.shuriken.func_78792_a(this.blade3);
		this.setRotationAngle(this.blade3, 0.0F, 3.1416F, 0.0F);
		this.blade3.func_78784_a(0, 6).func_228303_a_(1.0F, 0.0F, -1.0F, 6.0F, 0.0F, 2.0F, 0.0F, false);
		this.blade3.func_78784_a(16, 6).func_228303_a_(4.0F, 0.0F, -2.0F, 2.0F, 0.0F, 1.0F, 0.0F, false);

		this.blade4 = new ModelRenderer(this);
		this.blade4.func_78793_a(0.0F, 0.0F, 0.0F);
		this.shuriken.func_78792_a(this.blade4);
		this.setRotationAngle(this.blade4, 0.0F, 4.7124F, 0.0F);
		this.blade4.func_78784_a(0, 8).func_228303_a_(1.0F, 0.0F, -1.0F, 6.0F, 0.0F, 2.0F, 0.0F, false);
		this.blade4.func_78784_a(16, 8).func_228303_a_(4.0F, 0.0F, -2.0F, 2.0F, 0.0F, 1.0F, 0.0F, false);
	}

	@Override
	public void func_225597_a_(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// Turns 0.8 rad per tick, and % keeps the angle under one turn: ageInTicks 10 gives 8 rad,
		// which becomes 8−6.2832≈1.72, and a full spin takes about 7.85 ticks. Only the core's y
		// angle is set, so the blades' own quarter turns stay on top of it.
		this.shuriken.field_78796_g = (ageInTicks * 0.8F) % ((float) Math.PI * 2F);
	}

	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		this.shuriken.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}
}
