/*
 * Builds and animates a client-side morph model from ModelRenderer parts: a head carrying two
 * ears, two arms, a body and two legs, each leg carrying an angled scale piece. The constructor
 * fixes the rest pose. func_225597_a_ first restores that pose each call, then layers head look,
 * walk swing, the func_213453_ef crouch offsets and an attack swing driven by field_217112_c;
 * Black Leg users kick with the right leg instead of swinging the right arm. func_225598_a_ draws
 * the six top-level parts, and the first-person methods position the matrix stack and then draw
 * one arm or leg.
 */
package net.talsario.cartaddon.models.morphs;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.HandSide;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3f;

import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;

public class VampireAssaultModel<T extends LivingEntity> extends MorphModel<T> {

	/**
	 * Only head, body, arms and legs are rendered directly; ears, cube_r1/cube_r2 and the leg
	 * scale pieces hang off them through func_78792_a, so they draw as part of their parent's
	 * hierarchy and follow its pose.
	 */
	private final ModelRenderer head;
	private final ModelRenderer ears;
	private final ModelRenderer left_ear;
	private final ModelRenderer cube_r1;
	private final ModelRenderer right_ear;
	private final ModelRenderer cube_r2;
	private final ModelRenderer leftArm;
	private final ModelRenderer rightArm;
	private final ModelRenderer body;
	private final ModelRenderer leftLeg;
	private final ModelRenderer leftLegScales_r1;
	private final ModelRenderer rightLeg;
	private final ModelRenderer rightLegScales_r1;

	public VampireAssaultModel() {
		super(1.0f);
		// Both are set to 128 before any part is built, because every new ModelRenderer(this)
		// below is created after them; the func_78784_a offsets used here reach 112 and 117.
		this.field_78090_t = 128;
		this.field_78089_u = 128;

		this.head = new ModelRenderer(this);
		this.head.func_78793_a(0.0F, -3.0F, 0.0F);
		this.head.func_78784_a(33, 0).func_228303_a_(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F, 0.0F, false);
		// Same 8x8x8 box as the line above but with a 0.26 inflation and another texture offset,
		// giving an outer layer slightly larger than the inner head.
		this.head.func_78784_a(0, 0).func_228303_a_(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F, 0.26F, false);

		this.ears = new ModelRenderer(this);
		this.ears.func_78793_a(0.0F, -1.0F, -2.0F);
		this.head.func_78792_a(this.ears);

		this.left_ear = new ModelRenderer(this);
		this.left_ear.func_78793_a(4.45F, -1.0F, 0.0F);
		this.ears.func_78792_a(this.left_ear);
		this.setRotationAngle(this.left_ear, -0.4497F, 0.1738F, 0.3441F);

		this.cube_r1 = new ModelRenderer(this);
		this.cube_r1.func_78793_a(-0.254F, -2.8735F, -0.4617F);
		this.left_ear.func_78792_a(this.cube_r1);
		this.setRotationAngle(this.cube_r1, 0.354F, -0.1639F, -0.0602F);
		this.cube_r1.func_78784_a(9, 117).func_228303_a_(0.0F, -3.5F, -1.9F, 0.0F, 7.0F, 4.0F, 0.0F, false);

		this.right_ear = new ModelRenderer(this);
		// The right ear mirrors the left: x position and the y/z rotations are negated, while the
		// x rotation stays the same; cube_r2 mirrors cube_r1 the same way.
		this.right_ear.func_78793_a(-4.45F, -1.0F, 0.0F);
		this.ears.func_78792_a(this.right_ear);
		this.setRotationAngle(this.right_ear, -0.4497F, -0.1738F, -0.3441F);

		this.cube_r2 = new ModelRenderer(this);
		this.cube_r2.func_78793_a(0.254F, -2.8735F, -0.4617F);
		this.right_ear.func_78792_a(this.cube_r2);
		this.setRotationAngle(this.cube_r2, 0.354F, 0.1639F, 0.0602F);
		this.cube_r2.func_78784_a(0, 117).func_228303_a_(0.0F, -3.5F, -1.9F, 0.0F, 7.0F, 4.0F, 0.0F, false);

		this.leftArm = new ModelRenderer(this);
		this.leftArm.func_78793_a(5.0F, -1.0F, 0.0F);
		this.setRotationAngle(this.leftArm, 0.0F, 0.0F, -0.0436F);
		this.leftArm.func_78784_a(112, 27).func_228303_a_(-1.0F, -2.0F, -2.0F, 4.0F, 8.0F, 4.0F, 0.01F, false);
		// The lower arm box uses a -0.2 inflation, so it draws slightly thinner than the
		// 0.01-inflated upper box.
		this.leftArm.func_78784_a(112, 40).func_228303_a_(-1.0F, 5.5F, -2.0F, 4.0F, 7.0F, 4.0F, -0.2F, false);

		this.rightArm = new ModelRenderer(this);
		this.rightArm.func_78793_a(-5.0F, -1.0F, 0.0F);
		this.setRotationAngle(this.rightArm, 0.0F, 0.0F, 0.0436F);
		this.rightArm.func_78784_a(112, 14).func_228303_a_(-3.0F, -2.0F, -2.0F, 4.0F, 8.0F, 4.0F, 0.01F, false);
		this.rightArm.func_78784_a(112, 94).func_228303_a_(-3.0F, 5.5F, -2.0F, 4.0F, 7.0F, 4.0F, -0.2F, false);

		this.body = new ModelRenderer(this);
		this.body.func_78793_a(0.0F, -3.0F, 0.0F);
		this.body.func_78784_a(0, 17).func_228303_a_(-4.0F, 0.0F, -2.0F, 8.0F, 12.0F, 4.0F, 0.01F, false);

		this.leftLeg = new ModelRenderer(this);
		this.leftLeg.func_78793_a(2.1F, 9.1F, -0.9F);
		// The legs are turned ±0.1309 rad (7.5°) about y, in opposite directions, so they splay
		// outward; the scale pieces add a further -0.2618 rad (15°) tilt about x.
		this.setRotationAngle(this.leftLeg, 0.0F, -0.1309F, 0.0F);
		this.leftLeg.func_78784_a(112, 66).func_228303_a_(-1.4F, 5.9F, -1.8F, 4.0F, 9.0F, 4.0F, -0.1F, false);

		this.leftLegScales_r1 = new ModelRenderer(this);
		this.leftLegScales_r1.func_78793_a(0.1F, 0.0F, 0.7F);
		this.leftLeg.func_78792_a(this.leftLegScales_r1);
		this.setRotationAngle(this.leftLegScales_r1, -0.2618F, 0.0F, 0.0F);
		this.leftLegScales_r1.func_78784_a(112, 52).func_228303_a_(-1.5F, -1.0F, -2.5F, 4.0F, 9.0F, 4.0F, 0.0F, false);

		this.rightLeg = new ModelRenderer(this);
		this.rightLeg.func_78793_a(-2.1F, 9.1F, -0.9F);
		this.setRotationAngle(this.rightLeg, 0.0F, 0.1309F, 0.0F);
		this.rightLeg.func_78784_a(112, 0).func_228303_a_(-2.6F, 5.9F, -1.8F, 4.0F, 9.0F, 4.0F, -0.1F, false);

		this.rightLegScales_r1 = new ModelRenderer(this);
		this.rightLegScales_r1.func_78793_a(-0.1F, 0.0F, 0.7F);
		this.rightLeg.func_78792_a(this.rightLegScales_r1);
		this.setRotationAngle(this.rightLegScales_r1, -0.2618F, 0.0F, 0.0F);
		this.rightLegScales_r1.func_78784_a(112, 80).func_228303_a_(-2.5F, -1.0F, -2.5F, 4.0F, 9.0F, 4.0F, 0.0F, false);

		// Exposes the parts through the inherited fields, so code written against MorphModel's
		// fields acts on this model's parts.
		this.field_78116_c = this.head;
		this.field_78115_e = this.body;
		this.field_178724_i = this.leftArm;
		this.field_178723_h = this.rightArm;
		this.field_178722_k = this.leftLeg;
		this.field_178721_j = this.rightLeg;
	}

	@Override
	public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// func_213314_bj only matters inside the field_205061_a branch below, where it picks the
		// fixed -π/4 target.
		boolean isElytraFlying = entity.func_184599_cB() > 4;
		boolean isSwimming = entity.func_213314_bj();

		// Restore the constructor pose so offsets added below do not carry over between frames.
		this.head.func_78793_a(0.0F, -3.0F, 0.0F);
		this.body.func_78793_a(0.0F, -3.0F, 0.0F);
		this.leftArm.func_78793_a(5.0F, -1.0F, 0.0F);
		this.rightArm.func_78793_a(-5.0F, -1.0F, 0.0F);
		this.leftLeg.func_78793_a(2.1F, 9.1F, -0.9F);
		this.rightLeg.func_78793_a(-2.1F, 9.1F, -0.9F);
		// Rotations must be reset too: later steps use += on yaw and pitch, and the swing sets arm
		// x and z, so without this reset the values would keep growing across frames.
		this.setRotationAngle(this.body, 0.0F, 0.0F, 0.0F);
		this.setRotationAngle(this.leftArm, 0.0F, 0.0F, -0.0436F);
		this.setRotationAngle(this.rightArm, 0.0F, 0.0F, 0.0436F);
		this.setRotationAngle(this.leftLeg, 0.0F, -0.1309F, 0.0F);
		this.setRotationAngle(this.rightLeg, 0.0F, 0.1309F, 0.0F);

		// Yaw comes from degrees; pitch depends on state. With isElytraFlying it is fixed at -π/4.
		// With a positive field_205061_a it is blended by func_205060_a toward either -π/4 or the
		// look pitch. Otherwise it is the look pitch capped at 0.6 rad.
		this.head.field_78796_g = netHeadYaw * ((float) Math.PI / 180F);
		if (isElytraFlying) {
			this.head.field_78795_f = -((float) Math.PI / 4F);
		} else if (this.field_205061_a > 0.0F) {
			if (isSwimming) {
				this.head.field_78795_f = func_205060_a(this.head.field_78795_f, -((float) Math.PI / 4F), this.field_205061_a);
			} else {
				this.head.field_78795_f = func_205060_a(this.head.field_78795_f, headPitch * ((float) Math.PI / 180F), this.field_205061_a);
			}
		} else {
			this.head.field_78795_f = headPitch * ((float) Math.PI / 180F);
			if (this.head.field_78795_f > 0.6) {
				this.head.field_78795_f = 0.6F;
			}
		}

		// scale is 1, so each division below leaves the value unchanged.
		float scale = 1.0f;
		// The right arm runs π out of phase with the left arm, and each leg is opposite its arm.
		// Example: limbSwing 0 and limbSwingAmount 1 give right arm -0.4, left arm 0.4, right leg
		// 0.7 and left leg -0.7.
		this.rightArm.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F + (float) Math.PI) * 0.8F * limbSwingAmount * 0.5F / scale;
		this.leftArm.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F) * 0.8F * limbSwingAmount * 0.5F / scale;
		this.rightLeg.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F) * 0.7F * limbSwingAmount / scale;
		this.leftLeg.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F + (float) Math.PI) * 0.7F * limbSwingAmount / scale;

		// When func_190926_b on func_184614_ca's result is false, the right arm is pitched a
		// further -0.15; the Black Leg kick below reuses this pitch for the leg.
		if (!entity.func_184614_ca().func_190926_b()) {
			this.rightArm.field_78795_f += -0.15f;
		}
		if (entity.func_213453_ef()) {
			this.body.field_78795_f = 0.2F;
			// These are offsets from the pose reset at the top of the method, so a crouch moves
			// the body down 4 and in z by -2 only once per frame. The leg z and head z are
			// assigned outright instead.
			this.body.field_78798_e -= 2.0F;
			this.body.field_78797_d += 4.0F;

			this.rightArm.field_78795_f -= 0.3F;
			this.rightArm.field_78798_e -= 2.0F;
			this.rightArm.field_78797_d += 1.5F;

			this.leftArm.field_78795_f -= 0.3F;
			this.leftArm.field_78798_e -= 2.0F;
			this.leftArm.field_78797_d += 1.5F;

			this.rightLeg.field_78798_e = 1.0F;
			this.rightLeg.field_78797_d -= 1.0F;
			this.leftLeg.field_78798_e = 1.0F;
			this.leftLeg.field_78797_d -= 1.0F;

			this.head.field_78798_e = -3.0F;
			this.head.field_78797_d += 4.0F;
		}

		// field_217112_c is copied from the entity each frame; the swing blocks run only while it
		// is above zero.
		this.field_217112_c = entity.field_70733_aJ;
		boolean isBlackLeg = EntityStatsCapability.get(entity).isBlackLeg();
		if (this.field_217112_c > 0.0F) {
			if (isBlackLeg) {
				// Black Leg users swing the right leg instead of the right arm
				this.body.field_78796_g = MathHelper.func_76126_a(MathHelper.func_76129_c(this.field_217112_c) * 6.2831855F) * 0.2F;
				this.rightLeg.field_78796_g += this.body.field_78796_g;
				this.leftLeg.field_78796_g += this.body.field_78796_g;
				// swingEase is 1-(1-p)^4, a curve that rises fast then flattens. At p 0.5:
				// 0.5²=0.25, 0.25²=0.0625, 1-0.0625=0.9375, so swingLift = sin(0.9375π) ≈ 0.195.
				float swingEase = 1.0F - this.field_217112_c;
				swingEase = swingEase * swingEase;
				swingEase = swingEase * swingEase;
				swingEase = 1.0F - swingEase;
				float swingLift = MathHelper.func_76126_a(swingEase * 3.1415927F);
				// swingTilt peaks mid-swing and grows as the head pitches up. At p 0.5 with head
				// pitch 0 it is 1·0.7·0.75 = 0.525.
				float swingTilt = MathHelper.func_76126_a(this.field_217112_c * 3.1415927F) * -(this.head.field_78795_f - 0.7F) * 0.75F;
				// The kick starts from the right arm's pitch computed above, not the leg's own
				// walk pitch, and uses a 1.5 factor against the arm's 1.2.
				this.rightLeg.field_78795_f = (float) (this.rightArm.field_78795_f - (swingLift * 1.5D + swingTilt));
				this.rightLeg.field_78796_g += this.body.field_78796_g * 2.0F;
			} else {
				this.body.field_78796_g = MathHelper.func_76126_a(MathHelper.func_76129_c(this.field_217112_c) * 6.2831855F) * 0.2F;
				// Swings the right arm round a radius-5 circle in x/z by the body yaw. At yaw 0 it
				// lands on x -5 and z 0, matching the rest point. The left arm gets only the
				// mirrored z, so its x stays 5.
				this.rightArm.field_78798_e = MathHelper.func_76126_a(this.body.field_78796_g) * 5.0F;
				this.rightArm.field_78800_c = -MathHelper.func_76134_b(this.body.field_78796_g) * 5.0F;
				this.rightArm.field_78796_g += this.body.field_78796_g;
				this.leftArm.field_78798_e = -MathHelper.func_76126_a(this.body.field_78796_g) * 5.0F;
				this.leftArm.field_78796_g += this.body.field_78796_g;
				this.leftArm.field_78795_f += this.body.field_78796_g;
				float swingEase = 1.0F - this.field_217112_c;
				swingEase = swingEase * swingEase;
				swingEase = swingEase * swingEase;
				swingEase = 1.0F - swingEase;
				float swingLift = MathHelper.func_76126_a(swingEase * 3.1415927F);
				float swingTilt = MathHelper.func_76126_a(this.field_217112_c * 3.1415927F) * -(this.head.field_78795_f - 0.7F) * 0.75F;
				this.rightArm.field_78795_f = (float) (this.rightArm.field_78795_f - (swingLift * 1.2D + swingTilt));
				this.rightArm.field_78796_g += this.body.field_78796_g * 2.0F;
				// Adds a roll of up to -0.4 at p 0.5, easing back to zero at both ends of the
				// swing.
				this.rightArm.field_78808_h += MathHelper.func_76126_a(this.field_217112_c * 3.1415927F) * -0.4F;
			}
		}
	}

	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		this.head.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		this.leftArm.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		this.rightArm.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		this.body.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		this.leftLeg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		this.rightLeg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}

	public void renderFirstPersonArm(MatrixStack matrixStack, IVertexBuilder vertex, int packedLight, int overlay, float red, float green, float blue, float alpha, HandSide side) {
		if (side == HandSide.RIGHT) {
			// The right side rotates -10 and shifts +0.5 in x; the left mirrors this with +10 and
			// -0.5. Both then scale by 1.25 before drawing, so the scale applies to the arm only.
			matrixStack.func_227863_a_(Vector3f.field_229183_f_.func_229187_a_(-10F));
			matrixStack.func_227861_a_(0.5D, 0.75D, 0.4D);
			matrixStack.func_227862_a_(1.25f, 1.25f, 1.25f);
			this.rightArm.func_228309_a_(matrixStack, vertex, packedLight, OverlayTexture.field_229196_a_, red, green, blue, alpha);
		} else {
			matrixStack.func_227863_a_(Vector3f.field_229183_f_.func_229187_a_(10F));
			matrixStack.func_227861_a_(-0.5D, 0.75D, 0.4D);
			matrixStack.func_227862_a_(1.25f, 1.25f, 1.25f);
			this.leftArm.func_228309_a_(matrixStack, vertex, packedLight, OverlayTexture.field_229196_a_, red, green, blue, alpha);
		}
	}

	public void renderFirstPersonLeg(MatrixStack matrixStack, IVertexBuilder vertex, int packedLight, int overlay, float red, float green, float blue, float alpha, HandSide side) {
		if (side == HandSide.RIGHT) {
			// Shifts 0.15 toward the chosen side and 0.5 down before drawing that leg, using the
			// caller's overlay value.
			matrixStack.func_227861_a_(0.15D, -0.5D, 0);
			rightLeg.func_228309_a_(matrixStack, vertex, packedLight, overlay, red, green, blue, alpha);
		} else {
			matrixStack.func_227861_a_(-0.15D, -0.5D, 0);
			leftLeg.func_228309_a_(matrixStack, vertex, packedLight, overlay, red, green, blue, alpha);
		}
	}

	@Override
	public void func_225599_a_(HandSide side, MatrixStack matrixStack) {
		// The extra ±0.05 x and 0.05 y shift is applied after super's transform, so it acts in the
		// frame super leaves on the stack; RIGHT moves toward negative x.
		super.func_225599_a_(side, matrixStack);
		matrixStack.func_227861_a_(side == HandSide.RIGHT ? -0.05D : 0.05D, 0.05D, 0);
	}

}
