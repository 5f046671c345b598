/*
 * Draws a projectile whose shaft stretches with the entity's travel distance. The entity hook
 * copies that distance into a field, and render reads it. Render lengthens the shaft by scaling
 * along z and moves the tail pivot back by the same number of pixels, so the tail stays at the
 * shaft's far end. The tip, shaft and tail are drawn one at a time under the root part's transform
 * rather than by rendering the root, which keeps the z scale off the tip and tail.
 */
package net.talsario.cartaddon.models.projectiles;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.talsario.cartaddon.entities.projectiles.aro.ArrowPathEntity;

public class ArrowPathModel extends EntityModel<ArrowPathEntity> {
	/**
	 * Unscaled shaft length in model pixels. It is both the box depth and the divisor for the z
	 * scale, so changing it keeps the two in step.
	 */
	private static final float BASE_SHAFT_LENGTH = 15.0F;
	/**
	 * Shared z pivot of the shaft root and the tip, so the shaft begins where the tip sits.
	 */
	private static final float FRONT_Z = -10.1607F;
	/**
	 * The tail's pivot z, set in the constructor. Render rewrites that pivot every frame from this
	 * value.
	 */
	private static final float BASE_TAIL_Z = 8.1893F;
	private final ModelRenderer Aro;
	private final ModelRenderer Tail;
	private final ModelRenderer ShaftRoot;
	private final ModelRenderer Shaft;
	private final ModelRenderer Tip;
	private final ModelRenderer cube_r1;
	private final ModelRenderer cube_r2;
	/**
	 * Written by the entity hook and read by render; it starts at 0, which gives an unstretched
	 * shaft.
	 */
	private float travelDistance;
	/**
	 * Divides the added length; the setter keeps it at least 0.001.
	 */
	private float renderScale = 1.0F;

	public ArrowPathModel() {
		field_78090_t = 64;
		field_78089_u = 64;

		Aro = new ModelRenderer(this);
		// Root pivot, turned a quarter turn (pi/2 radians) around z. It has no boxes of its own
		// and only lends its transform.
		Aro.func_78793_a(0.25F, 24.445F, 1.5589F);
		setRotationAngle(Aro, 0.0F, 0.0F, 1.5708F);

		Tail = new ModelRenderer(this);
		Tail.func_78793_a(0.0F, -0.02F, BASE_TAIL_Z);
		Aro.func_78792_a(Tail);
		Tail.func_78784_a(26, 25).func_228303_a_(-0.5F, -2.0F, -2.85F, 1.0F, 4.0F, 1.0F, 0.0F, false);
		Tail.func_78784_a(20, 27).func_228303_a_(-0.5F, -2.0F, -1.4F, 1.0F, 4.0F, 1.0F, 0.0F, false);
		Tail.func_78784_a(0, 28).func_228303_a_(-0.5F, -2.0F, 0.0F, 1.0F, 4.0F, 1.0F, 0.0F, false);

		ShaftRoot = new ModelRenderer(this);
		ShaftRoot.func_78793_a(0.0F, 0.02F, FRONT_Z);
		Aro.func_78792_a(ShaftRoot);

		Shaft = new ModelRenderer(this);
		ShaftRoot.func_78792_a(Shaft);
		// The box starts at z 0 of its root, so a z scale from that origin lengthens it away from
		// the tip only.
		Shaft.func_78784_a(0, 0).func_228303_a_(-0.5F, -2.04F, 0.0F, 1.0F, 4.0F, BASE_SHAFT_LENGTH, 0.0F, false);

		Tip = new ModelRenderer(this);
		Tip.func_78793_a(-0.5F, -1.02F, FRONT_Z);
		Aro.func_78792_a(Tip);
		Tip.func_78784_a(26, 19).func_228303_a_(0.0F, -2.475F, -1.65F, 1.0F, 4.0F, 2.0F, 0.0F, false);
		Tip.func_78784_a(20, 19).func_228303_a_(0.0F, 1.575F, -1.65F, 1.0F, 3.0F, 2.0F, 0.0F, false);

		// Two pieces under the tip, tilted by plus and minus pi/4 radians about x.
		cube_r1 = new ModelRenderer(this);
		cube_r1.func_78793_a(0.0F, 2.1F, 0.0F);
		Tip.func_78792_a(cube_r1);
		setRotationAngle(cube_r1, -0.7854F, 0.0F, 0.0F);
		cube_r1.func_78784_a(0, 19).func_228303_a_(0.0F, -3.5F, -3.0F, 1.0F, 5.0F, 4.0F, 0.0F, false);

		cube_r2 = new ModelRenderer(this);
		cube_r2.func_78793_a(0.0F, 0.0F, 0.0F);
		Tip.func_78792_a(cube_r2);
		setRotationAngle(cube_r2, 0.7854F, 0.0F, 0.0F);
		cube_r2.func_78784_a(10, 19).func_228303_a_(0.0F, -1.5F, -3.0F, 1.0F, 5.0F, 4.0F, 0.0F, false);
	}

	public void setRenderScale(float scale) {
		// Zero, negative or tiny scales become 0.001, so the division in render never divides by
		// zero or flips sign.
		this.renderScale = Math.max(0.001F, scale);
	}

	@Override
	public void func_225597_a_(ArrowPathEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// Only the travel distance is taken; the pose arguments are unused.
		this.travelDistance = entity.getTravelDistance();
	}

	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// Stretch the shaft by the travelled distance (in model pixels) and push the tail back to match
		float addedPixels = (this.travelDistance * 16.0F) / this.renderScale;
		// Example: travelDistance 2 and renderScale 1 give addedPixels 32 and shaftScale (15 + 32)
		// / 15 ≈ 3.13, stretching the 15-pixel box to 47. A renderScale of 0.5 doubles addedPixels
		// to 64.
		float shaftScale = (BASE_SHAFT_LENGTH + addedPixels) / BASE_SHAFT_LENGTH;

		// The shaft end moves from FRONT_Z + 15 to FRONT_Z + 15 + addedPixels, so the tail pivot
		// moves by the same amount.
		Tail.field_78798_e = BASE_TAIL_Z + addedPixels;

		// The outer push lets Aro's pivot and rotation apply to all three parts; the final pop
		// undoes it.
		matrixStack.func_227860_a_();
		Aro.func_228307_a_(matrixStack);
		Tip.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);

		// The inner push confines the z scale to the shaft, and popping it before the tail is
		// drawn keeps the tail from stretching.
		matrixStack.func_227860_a_();
		ShaftRoot.func_228307_a_(matrixStack);
		matrixStack.func_227862_a_(1.0F, 1.0F, shaftScale);
		Shaft.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		matrixStack.func_227865_b_();

		// The tail is drawn under Aro's transform only, at its moved pivot.
		Tail.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		matrixStack.func_227865_b_();
	}

	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}
}
