/*
 * Builds a hovering slab directly on MorphModel rather than the humanoid base, with an empty orbit
 * pivot on the slab carrying four small tilted blocks at distance 10. Each frame the slab's height
 * bobs with ageInTicks and the orbit turns, carrying the blocks around. Rendering starts from the
 * slab alone, and first-person arm and leg calls draw nothing.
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
 * Takt hover: a slab held up under the feet by the Room, bobbing, with four small blocks circling it.
 */
public class TaktHoverModel<T extends LivingEntity> extends MorphModel<T> {
	private final ModelRenderer platform;
	private final ModelRenderer orbit;
	private final ModelRenderer block1;
	private final ModelRenderer block2;
	private final ModelRenderer block3;
	private final ModelRenderer block4;

	public TaktHoverModel() {
		super(0.0F);
		// The 16 by 2 by 16 slab at offset 0,0 takes 2 × (16 + 16) = 64 columns and 16 + 2 = 18
		// rows in a box layout, so 64 by 32 fits it and the blocks start at row 18.
		this.field_78090_t = 64;
		this.field_78089_u = 32;

		this.platform = new ModelRenderer(this);
		this.platform.func_78793_a(0.0F, 24.0F, 0.0F);
		this.platform.func_78784_a(0, 0).func_228303_a_(-8.0F, 0.0F, -8.0F, 16.0F, 2.0F, 16.0F, 0.0F, false);

		this.orbit = new ModelRenderer(this);
		this.orbit.func_78793_a(0.0F, 1.0F, 0.0F);
		this.platform.func_78792_a(this.orbit);

		this.block1 = new ModelRenderer(this);
		// Blocks sit at x ±10 and z ±10, two units past the slab's ±8 edge, each with its own
		// fixed tilt.
		this.block1.func_78793_a(10.0F, 0.0F, 0.0F);
		this.orbit.func_78792_a(this.block1);
		this.setRotationAngle(this.block1, 0.3F, 0.2F, 0.1F);
		this.block1.func_78784_a(0, 18).func_228303_a_(-1.5F, -1.5F, -1.5F, 3.0F, 3.0F, 3.0F, 0.0F, false);

		this.block2 = new ModelRenderer(this);
		this.block2.func_78793_a(-10.0F, 0.0F, 0.0F);
		this.orbit.func_78792_a(this.block2);
		this.setRotationAngle(this.block2, 0.1F, 0.4F, 0.3F);
		this.block2.func_78784_a(12, 18).func_228303_a_(-1.5F, -1.5F, -1.5F, 3.0F, 3.0F, 3.0F, 0.0F, false);

		this.block3 = new ModelRenderer(this);
		this.block3.func_78793_a(0.0F, 0.0F, 10.0F);
		this.orbit.func_78792_a(this.block3);
		this.setRotationAngle(this.block3, 0.2F, 0.1F, 0.5F);
		this.block3.func_78784_a(24, 18).func_228303_a_(-1.0F, -1.0F, -1.0F, 2.0F, 2.0F, 2.0F, 0.0F, false);

		this.block4 = new ModelRenderer(this);
		this.block4.func_78793_a(0.0F, 0.0F, -10.0F);
		this.orbit.func_78792_a(this.block4);
		this.setRotationAngle(this.block4, 0.5F, 0.3F, 0.2F);
		this.block4.func_78784_a(32, 18).func_228303_a_(-1.0F, -1.0F, -1.0F, 2.0F, 2.0F, 2.0F, 0.0F, false);
	}

	@Override
	public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		super.func_225597_a_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
		// The value is rebuilt from the constructor's 24 every frame rather than accumulated, so
		// the bob stays centred there.
		this.platform.field_78797_d = 24.0F + MathHelper.func_76134_b(ageInTicks * 0.15F) * 0.5F;
		// The angle grows by 0.05 per tick and wraps at 2π, giving one turn about every 125.7
		// ticks; at ageInTicks 200 it is 10 % 6.2832 = 3.717.
		this.orbit.field_78796_g = ageInTicks * 0.05F % ((float) Math.PI * 2F);
	}

	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// Only platform is drawn; orbit and the blocks hang from it through func_78792_a, so they
		// are drawn with it.
		this.platform.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}

	/**
	 * Left empty: the model has no arm or leg parts to show in first person.
	 */
	@Override
	public void renderFirstPersonArm(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha, HandSide side) {
	}

	@Override
	public void renderFirstPersonLeg(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha, HandSide side) {
	}
}
