/*
 * Builds a three-band dome on one head part and draws only that part. The constructor stacks the
 * bands and links the inherited head field to the same part, and the pose method copies swing
 * progress before deferring to the superclass.
 */
package net.talsario.cartaddon.models.morphs;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.HandSide;

import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;

/**
 * Tier 2 skull: a wider dome reaching 4.5 above the head.
 * The layer copies the wearer's head pose onto func_205072_a() before drawing.
 */
public class Head2<T extends LivingEntity> extends MorphModel<T> {
	private final ModelRenderer head;

	public Head2() {
		super(0.0F);
		this.field_78090_t = 64;
		this.field_78089_u = 64;

		this.head = new ModelRenderer(this);
		this.head.func_78793_a(0.0F, 0.0F, 0.0F);
		// Each box inflates by 0.06 on every side, which changes its drawn size but not its
		// texture layout.
		this.head.func_78784_a(0, 0).func_228303_a_(-4.5F, -8.0F, -4.5F, 9.0F, 4.0F, 9.0F, 0.06F, false);
		// Texture rows chain downward. The first box takes depth 9 + height 4 = 13 rows, so this
		// one starts at v 13. It takes 9 + 3 = 12 rows, so the next starts at v 25.
		this.head.func_78784_a(0, 13).func_228303_a_(-5.0F, -11.0F, -4.5F, 10.0F, 3.0F, 9.0F, 0.06F, false);
		// At 1.5 high this cap is the thinnest band. It spans y -12.5 to -11, directly above the
		// band spanning -11 to -8, and is narrower than it.
		this.head.func_78784_a(0, 25).func_228303_a_(-4.0F, -12.5F, -3.5F, 8.0F, 1.5F, 7.0F, 0.06F, false);

		super.field_78116_c = this.head;
	}

	@Override
	public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		this.field_217112_c = entity.field_70733_aJ;
		super.func_225597_a_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
	}

	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// Only the head part is rendered, and nothing else on the superclass is drawn.
		this.head.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	public ModelRenderer func_205072_a() {
		return this.head;
	}

	@Override
	public void renderFirstPersonArm(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha, HandSide side) {
	}

	@Override
	public void renderFirstPersonLeg(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha, HandSide side) {
	}
}
