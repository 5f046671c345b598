/*
 * Builds a pair of flat 48-by-48 wing planes under one parent part and animates them.
 * func_225597_a_ chooses a y angle for the right wing each frame and negates it for the left, so
 * the wings stay mirrored. func_225598_a_ then aligns the parent with field_78115_e and draws both
 * wings through it.
 */
package net.talsario.cartaddon.models.morphs;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.HandSide;

import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;

public class SkyWingsModel<T extends LivingEntity> extends MorphModel<T>
{
	private final ModelRenderer wings;
	private final ModelRenderer rightWing;
	private final ModelRenderer leftWing;

	public SkyWingsModel()
	{
		super(0);

		field_78090_t = 128;
		field_78089_u = 128;

		wings = new ModelRenderer(this);
		wings.func_78793_a(0.0F, 0.0F, 0.0F);

		rightWing = new ModelRenderer(this);
		rightWing.func_78793_a(-1.0F, 2.0F, 2.0F);
		wings.func_78792_a(rightWing);
		// A zero-depth box from x -48 to 0, so it is one plane reaching away from its pivot at x
		// -1; the left wing mirrors it from 0 to 48.
		rightWing.func_78784_a(0, 0).func_228303_a_(-48.0F, -26.0F, 0.0F, 48.0F, 48.0F, 0.0F, 0.0F, false);

		leftWing = new ModelRenderer(this);
		leftWing.func_78793_a(1.0F, 2.0F, 2.0F);
		wings.func_78792_a(leftWing);
		leftWing.func_78784_a(0, 48).func_228303_a_(0.0F, -26.0F, 0.0F, 48.0F, 48.0F, 0.0F, 0.0F, false);
	}

	@Override
	public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch)
	{
		if (entity.func_70051_ag()) {
			this.rightWing.field_78796_g = 1.0F;
			this.leftWing.field_78796_g = -this.rightWing.field_78796_g;
		} else {
			// Moving case: the cosine runs ageInTicks * 4.48451 degrees (about 80 ticks per cycle)
			// with amplitude 1.5415927 * 0.095 ≈ 0.146, so the angle sways between about 0.50 and
			// 0.80.
			if (entity.func_213322_ci().func_189985_c() > 0.01) {
				this.rightWing.field_78796_g = 0.65F + (float) Math.cos(ageInTicks * 4.48451F * 0.017453292F) * 1.5415927F * 0.095F;
				this.leftWing.field_78796_g = -this.rightWing.field_78796_g;
			} else {
				// Still case: a slower cycle (about 103 ticks) and amplitude ≈ 0.074, so the angle
				// stays between about 0.43 and 0.57.
				this.rightWing.field_78796_g = 0.5F + (float) Math.cos(ageInTicks * 3.48451F * 0.017453292F) * 1.1415927F * 0.065F;
				this.leftWing.field_78796_g = -this.rightWing.field_78796_g;
			}
		}
	}

	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha)
	{
		// Copying from field_78115_e must come before drawing, or the wings are drawn with the
		// parent's stale placement.
		this.wings.func_217177_a(this.field_78115_e);
		this.wings.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z)
	{
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}

	public void renderFirstPersonArm(MatrixStack matrixStack, IVertexBuilder vertex, int packedLight, int overlay, float red, float green, float blue, float alpha, HandSide side)
	{
	}

	public void renderFirstPersonLeg(MatrixStack matrixStack, IVertexBuilder vertex, int packedLight, int overlay, float red, float green, float blue, float alpha, HandSide side)
	{
	}
}
