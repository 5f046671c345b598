/*
 * Builds a horse from a set of quadruped parts plus a neck with a mane, inside a biped model. Pose
 * and render pass all the work to the QuadrupedParts holder and the separate neck, so the biped's
 * own limbs are never posed or drawn by this class.
 */
package net.talsario.cartaddon.models.abilities;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.MathHelper;

/**
 * Biscuit horse: a body of biscuit blocks on four legs, with neck, mane, head and tail.
 * It extends BipedModel because HumanoidRenderer draws it; its own pose code replaces the biped one.
 */
public class BisuSteedModel<T extends LivingEntity> extends BipedModel<T> {
	public final QuadrupedParts parts;
	private final ModelRenderer neck;
	private final ModelRenderer mane;

	public BisuSteedModel() {
		super(0.0F);
		this.field_78090_t = 64;
		// These are set after super has built the biped's parts and before the renderers below are
		// created, since each ModelRenderer copies the model's texture size when it is
		// constructed.
		this.field_78089_u = 128;

		this.parts = new QuadrupedParts(this, 1.4F);
		this.parts.part(this.parts.body, 0.0F, 2.0F, 0.0F, 0, 0, -5.0F, 0.0F, -10.0F, 10.0F, 10.0F, 20.0F, false);
		this.parts.part(this.parts.legFrontRight, -3.0F, 12.0F, -7.0F, 0, 30, -2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, false);
		this.parts.part(this.parts.legFrontLeft, 3.0F, 12.0F, -7.0F, 16, 30, -2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, true);
		this.parts.part(this.parts.legBackRight, -3.0F, 12.0F, 7.0F, 32, 30, -2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, false);
		this.parts.part(this.parts.legBackLeft, 3.0F, 12.0F, 7.0F, 48, 30, -2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, true);
		this.parts.part(this.parts.head, 0.0F, -8.0F, -12.0F, 0, 46, -3.0F, -3.0F, -10.0F, 6.0F, 6.0F, 10.0F, false);
		this.parts.part(this.parts.tail, 0.0F, 4.0F, 10.0F, 32, 46, -1.5F, -1.5F, 0.0F, 3.0F, 3.0F, 12.0F, false);
		this.setRotationAngle(this.parts.tail, 0.6109F, 0.0F, 0.0F);

		this.neck = new ModelRenderer(this);
		// The neck is a root of its own, attached to neither the body nor the head, so it does not
		// turn with the head and render has to draw it separately.
		this.neck.func_78793_a(0.0F, 4.0F, -9.0F);
		this.setRotationAngle(this.neck, 0.5236F, 0.0F, 0.0F);
		this.neck.func_78784_a(0, 62).func_228303_a_(-3.0F, -10.0F, -3.0F, 6.0F, 12.0F, 6.0F, 0.0F, false);

		this.mane = new ModelRenderer(this);
		this.mane.func_78793_a(0.0F, 0.0F, 0.0F);
		this.neck.func_78792_a(this.mane);
		// The mane is a 2-wide strip at z 3 to 5, along the back edge of the neck, and reaches one
		// unit above the neck's top.
		this.mane.func_78784_a(24, 62).func_228303_a_(-1.0F, -11.0F, 3.0F, 2.0F, 12.0F, 2.0F, 0.0F, false);
	}

	@Override
	public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		this.parts.pose(limbSwing, limbSwingAmount, netHeadYaw, headPitch);
		// This runs after pose, so this sway decides the tail yaw: ±0.2 rad over 2π/0.2, about 31
		// ticks, even when standing still.
		this.parts.tail.field_78796_g = MathHelper.func_76134_b(ageInTicks * 0.2F) * 0.2F;
	}

	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		this.parts.render(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		this.neck.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}
}
