/*
 * Builds two jointed wings on a 64×32 texture, each a root panel with a tip panel bent from its
 * outer edge, all hung under the empty wings group. func_225597_a_ rewrites only the two roots'
 * yaw each frame from ageInTicks. func_225598_a_ hands field_78115_e to wings through
 * func_217177_a and then draws the whole tree with one call. Both first-person methods draw
 * nothing.
 */
package net.talsario.cartaddon.models.morphs;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.HandSide;
import net.minecraft.util.math.MathHelper;

import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;

/**
 * Angel wings for the sky folk: two feathered wings of two panels each on the back.
 * The wings beat slowly with the age ticks.
 */
public class CrimszsAngelModel<T extends LivingEntity> extends MorphModel<T> {
	private final ModelRenderer wings;
	private final ModelRenderer rightWing;
	private final ModelRenderer rightWingTip;
	private final ModelRenderer leftWing;
	private final ModelRenderer leftWingTip;

	public CrimszsAngelModel() {
		super(0.0F);
		this.field_78090_t = 64;
		this.field_78089_u = 32;

		this.wings = new ModelRenderer(this);
		this.wings.func_78793_a(0.0F, 0.0F, 0.0F);

		this.rightWing = new ModelRenderer(this);
		this.rightWing.func_78793_a(-1.5F, 2.0F, 2.0F);
		this.wings.func_78792_a(this.rightWing);
		this.setRotationAngle(this.rightWing, 0.2618F, -0.5236F, 0.0F);
		// A 12×6×1 box takes 2·(12+1) = 26 texture columns, so the tip starts at u 26. The tip's
		// 10×12×1 box takes 13 rows, so the left side starts at v 13.
		this.rightWing.func_78784_a(0, 0).func_228303_a_(-12.0F, -4.0F, 0.0F, 12.0F, 6.0F, 1.0F, 0.0F, false);

		this.rightWingTip = new ModelRenderer(this);
		// The pivot at x -12 is the far end of the root's box, which spans -12 to 0, so the tip
		// bends 0.3491 about z at the wing's outer edge.
		this.rightWingTip.func_78793_a(-12.0F, 0.0F, 0.0F);
		this.rightWing.func_78792_a(this.rightWingTip);
		this.setRotationAngle(this.rightWingTip, 0.0F, 0.0F, 0.3491F);
		this.rightWingTip.func_78784_a(26, 0).func_228303_a_(-10.0F, -3.0F, 0.0F, 10.0F, 12.0F, 1.0F, 0.0F, false);

		this.leftWing = new ModelRenderer(this);
		this.leftWing.func_78793_a(1.5F, 2.0F, 2.0F);
		this.wings.func_78792_a(this.leftWing);
		this.setRotationAngle(this.leftWing, 0.2618F, 0.5236F, 0.0F);
		this.leftWing.func_78784_a(0, 13).func_228303_a_(0.0F, -4.0F, 0.0F, 12.0F, 6.0F, 1.0F, 0.0F, true);

		this.leftWingTip = new ModelRenderer(this);
		this.leftWingTip.func_78793_a(12.0F, 0.0F, 0.0F);
		this.leftWing.func_78792_a(this.leftWingTip);
		this.setRotationAngle(this.leftWingTip, 0.0F, 0.0F, -0.3491F);
		this.leftWingTip.func_78784_a(26, 13).func_228303_a_(0.0F, -3.0F, 0.0F, 10.0F, 12.0F, 1.0F, 0.0F, true);
	}

	@Override
	public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		super.func_225597_a_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
		// The yaw swings between -0.7236 and -0.3236 over about 62.8 ticks. At ageInTicks 0 it is
		// -0.5236 - 0.2 = -0.7236, and near 15.7 the cosine is 0, so it is back at the
		// constructor's -0.5236. Only the yaw moves, so the 0.2618 tilt set in the constructor
		// stays.
		this.rightWing.field_78796_g = -0.5236F - MathHelper.func_76134_b(ageInTicks * 0.1F) * 0.2F;
		// Negating the right yaw keeps the two wings mirror images on every frame, for example
		// 0.7236 on the left at ageInTicks 0.
		this.leftWing.field_78796_g = -this.rightWing.field_78796_g;
	}

	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		this.wings.func_217177_a(this.field_78115_e);
		this.wings.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}

	@Override
	public void renderFirstPersonArm(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha, HandSide side) {
	}

	@Override
	public void renderFirstPersonLeg(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha, HandSide side) {
	}
}
