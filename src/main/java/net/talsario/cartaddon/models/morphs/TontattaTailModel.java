/*
 * Builds a single tail part from six boxes and draws only that tail. Each pose call resets its
 * angles and sets its yaw from a slow sine of age. Only while the motion value is at or above 0.01
 * does the pose call also set pitch from the walk cycle.
 */
package net.talsario.cartaddon.models.morphs;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.HandSide;
import net.minecraft.util.math.MathHelper;

import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;

public class TontattaTailModel<T extends LivingEntity> extends MorphModel<T> {

	private final ModelRenderer Tail;

	public TontattaTailModel() {
		super(0.0F);

		this.field_78090_t = 128;
		this.field_78089_u = 128;

		this.Tail = new ModelRenderer(this);
		// Pivot sits 24 units down, and the boxes extend back along z to -26.
		this.Tail.func_78793_a(0.0F, 24.0F, 0.0F);
		this.Tail.func_78784_a(61, 38).func_228303_a_(-2.0F, -17.0F, -3.0F, 4.0F, 4.0F, 1.0F, 0.0F, false);
		this.Tail.func_78784_a(61, 0).func_228303_a_(-4.0F, -19.0F, -7.0F, 8.0F, 8.0F, 4.0F, 0.0F, false);
		this.Tail.func_78784_a(0, 0).func_228303_a_(-6.0F, -21.0F, -25.0F, 12.0F, 12.0F, 18.0F, 0.0F, false);
		this.Tail.func_78784_a(61, 26).func_228303_a_(-5.0F, -20.0F, -26.0F, 10.0F, 10.0F, 1.0F, 0.0F, false);
		// These two boxes repeat the earlier 8x8x4 and 12x12x18 boxes with 0.1 inflation and other
		// texture offsets, forming an outer shell.
		this.Tail.func_78784_a(61, 13).func_228303_a_(-4.0F, -19.0F, -7.0F, 8.0F, 8.0F, 4.0F, 0.1F, false);
		this.Tail.func_78784_a(0, 31).func_228303_a_(-6.0F, -21.0F, -25.0F, 12.0F, 12.0F, 18.0F, 0.1F, false);
		// This π yaw is replaced on every pose call.
		this.Tail.field_78796_g = (float) Math.PI;

	}

	@Override
	public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks,
			float netHeadYaw, float headPitch) {
		// field_78795_f changes only at or above 0.01. Below that it stays at its rest value.
		setRotationAngle(Tail, 0.0F, (float) Math.PI, 0.0F);
		// The value compared is read from the entity's motion vector; a motionless entity reads 0
		// and takes the else branch.
		if(entity.func_213322_ci().func_189985_c() >= 0.01) {
			// With limbSwingAmount 1, pitch swings between 0.05 and 0.15 rad; with 0 it stays at
			// 0.1.
			Tail.field_78795_f = 0.1F + MathHelper.func_76134_b(limbSwing * 0.6662F) * 0.05F * limbSwingAmount;
			// Dividing the sine by 5 keeps yaw within 135 ± 0.2, completing one cycle every
			// 2π/0.06, about 105 ticks.
			Tail.field_78796_g = 135F + (float)(Math.sin(ageInTicks*0.06)/5);
			// Both branches move the pivot to z -1, overriding the constructor's 0.
			Tail.field_78798_e = -1;
		}else {
			Tail.field_78796_g = 135F + (float)(Math.sin(ageInTicks*0.06)/5);
			Tail.field_78798_e = -1;
		}
		
	}

	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay,
			float red, float green, float blue, float alpha) {
		this.Tail.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);

	}
	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}

	/**
	 * Draws nothing in first person; the tail has no arm part.
	 */
	public void renderFirstPersonArm(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int overlay,
			float red, float green, float blue, float alpha, HandSide side) {

	}

	public void renderFirstPersonLeg(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int overlay,
			float red, float green, float blue, float alpha, HandSide side) {
	}
}
