/*
 * Builds and animates a humanoid morph model with a head, body, two arms and two legs, plus an
 * ornament of small pieces hung from the body and arranged around a shared point. The constructor
 * lays out every part once and passes the six main parts to the MorphModel parent fields. On each
 * call, func_225597_a_ reposes those parts from the entity's look, gait, crouch and swing state,
 * and func_225598_a_ draws them. Pose values are stored on the part objects and persist between
 * calls, so each pose pass first reapplies the constructor's values and only then applies its
 * offsets. Separate methods draw a single arm or leg for first-person views and shift the
 * held-item transform.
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

/**
 * Model whose parts are created once and then mutated on every pose call. Instances therefore keep
 * pose state from one call to the next.
 */
public class ReworkedVoltAmaruModel<T extends LivingEntity> extends MorphModel<T> {

	private final ModelRenderer head;
	private final ModelRenderer body;
	/**
	 * Parent of the cube and hexadecagon parts below. Because it is attached to body, it is only
	 * reached through body when drawing.
	 */
	private final ModelRenderer tomoe;
	private final ModelRenderer cube_r1;
	private final ModelRenderer cube_r2;
	/**
	 * The four hexadecagon parts share the pivot (-8, -8, 8) and differ only in their z rotation
	 * of ±0.3927 (22.5°) or ±0.7854 (45°). Their pieces, and tomoe's own flat pieces, sit 13.082
	 * to 15.082 from that point, so together they form a rotated ring of segments.
	 */
	private final ModelRenderer hexadecagon_r1;
	private final ModelRenderer hexadecagon_r2;
	private final ModelRenderer hexadecagon_r3;
	private final ModelRenderer hexadecagon_r4;
	private final ModelRenderer rightarm;
	private final ModelRenderer leftarm;
	private final ModelRenderer rightleg;
	private final ModelRenderer leftleg;

	/**
	 * The numbers passed to func_78793_a here for head, body and the limbs are repeated exactly in
	 * func_225597_a_. If one of them changes, both places must be edited together.
	 */
	public ReworkedVoltAmaruModel() {
		super(1F);
		this.field_78090_t = 128;
		this.field_78089_u = 128;

		head = new ModelRenderer(this);
		head.func_78793_a(0.0F, -13.9775F, 0.0F);
		head.func_78784_a(0, 56).func_228303_a_(-5.4F, -11.4F, -5.4F, 10.8F, 10.8F, 10.8F, 0.0F, false);

		body = new ModelRenderer(this);
		body.func_78793_a(0.0F, -7.0F, 0.0F);
		body.func_78784_a(0, 0).func_228303_a_(-10.8F, 6.97F, -7.29F, 21.6F, 10.53F, 14.58F, 0.0F, false);
		body.func_78784_a(0, 27).func_228303_a_(-9.99F, -7.61F, -6.48F, 19.98F, 14.58F, 12.96F, 0.0F, false);

		tomoe = new ModelRenderer(this);
		tomoe.func_78793_a(8.0F, -8.3F, -1.0F);
		body.func_78792_a(tomoe);
		setRotationAngle(tomoe, -0.4363F, 0.0F, 0.0F);
		tomoe.func_78784_a(96, 38).func_228303_a_(-11.0F, -23.082F, 7.5F, 6.0F, 2.0F, 1.0F, 0.0F, false);
		tomoe.func_78784_a(63, 111).func_228303_a_(5.082F, -11.0F, 7.5F, 2.0F, 6.0F, 1.0F, 0.0F, false);
		tomoe.func_78784_a(84, 111).func_228303_a_(-23.082F, -11.0F, 7.5F, 2.0F, 6.0F, 1.0F, 0.0F, false);
		tomoe.func_78784_a(1, 117).func_228303_a_(3.2F, -10.0F, 6.0F, 6.0F, 6.0F, 4.0F, 0.0F, false);
		tomoe.func_78784_a(1, 117).func_228303_a_(-25.2F, -10.0F, 6.0F, 6.0F, 6.0F, 4.0F, 0.0F, true);

		cube_r1 = new ModelRenderer(this);
		cube_r1.func_78793_a(-16.0F, -19.5F, 8.0F);
		tomoe.func_78792_a(cube_r1);
		// cube_r1 and cube_r2 are a mirrored pair: they have opposite z rotations of ±1.0297 and
		// pivots 16 apart on x.
		setRotationAngle(cube_r1, 0.0F, 0.0F, 1.0297F);
		cube_r1.func_78784_a(1, 117).func_228303_a_(-3.0F, -4.0F, -2.0F, 6.0F, 6.0F, 4.0F, 0.0F, true);

		cube_r2 = new ModelRenderer(this);
		cube_r2.func_78793_a(0.0F, -19.5F, 8.0F);
		tomoe.func_78792_a(cube_r2);
		setRotationAngle(cube_r2, 0.0F, 0.0F, -1.0297F);
		cube_r2.func_78784_a(1, 117).func_228303_a_(-3.0F, -4.0F, -2.0F, 6.0F, 6.0F, 4.0F, 0.0F, false);

		hexadecagon_r1 = new ModelRenderer(this);
		hexadecagon_r1.func_78793_a(-8.0F, -8.0F, 8.0F);
		tomoe.func_78792_a(hexadecagon_r1);
		setRotationAngle(hexadecagon_r1, 0.0F, 0.0F, 0.3927F);
		hexadecagon_r1.func_78784_a(91, 111).func_228303_a_(-15.082F, -3.0F, -0.5F, 2.0F, 6.0F, 1.0F, 0.0F, false);
		hexadecagon_r1.func_78784_a(70, 111).func_228303_a_(13.082F, -3.0F, -0.5F, 2.0F, 6.0F, 1.0F, 0.0F, false);
		hexadecagon_r1.func_78784_a(96, 42).func_228303_a_(-3.0F, -15.082F, -0.5F, 6.0F, 2.0F, 1.0F, 0.0F, false);

		hexadecagon_r2 = new ModelRenderer(this);
		hexadecagon_r2.func_78793_a(-8.0F, -8.0F, 8.0F);
		tomoe.func_78792_a(hexadecagon_r2);
		setRotationAngle(hexadecagon_r2, 0.0F, 0.0F, -0.3927F);
		hexadecagon_r2.func_78784_a(77, 111).func_228303_a_(-15.082F, -3.0F, -0.5F, 2.0F, 6.0F, 1.0F, 0.0F, false);
		hexadecagon_r2.func_78784_a(111, 42).func_228303_a_(13.082F, -3.0F, -0.5F, 2.0F, 6.0F, 1.0F, 0.0F, false);
		hexadecagon_r2.func_78784_a(96, 34).func_228303_a_(-3.0F, -15.082F, -0.5F, 6.0F, 2.0F, 1.0F, 0.0F, false);

		hexadecagon_r3 = new ModelRenderer(this);
		hexadecagon_r3.func_78793_a(-8.0F, -8.0F, 8.0F);
		tomoe.func_78792_a(hexadecagon_r3);
		setRotationAngle(hexadecagon_r3, 0.0F, 0.0F, 0.7854F);
		hexadecagon_r3.func_78784_a(96, 46).func_228303_a_(-3.0F, -15.082F, -0.5F, 6.0F, 2.0F, 1.0F, 0.0F, false);
		hexadecagon_r3.func_78784_a(96, 26).func_228303_a_(-3.0F, 13.082F, -0.5F, 6.0F, 2.0F, 1.0F, 0.0F, false);

		hexadecagon_r4 = new ModelRenderer(this);
		hexadecagon_r4.func_78793_a(-8.0F, -8.0F, 8.0F);
		tomoe.func_78792_a(hexadecagon_r4);
		setRotationAngle(hexadecagon_r4, 0.0F, 0.0F, -0.7854F);
		hexadecagon_r4.func_78784_a(96, 30).func_228303_a_(-3.0F, -15.082F, -0.5F, 6.0F, 2.0F, 1.0F, 0.0F, false);
		hexadecagon_r4.func_78784_a(39, 95).func_228303_a_(-3.0F, 13.082F, -0.5F, 6.0F, 2.0F, 1.0F, 0.0F, false);

		rightarm = new ModelRenderer(this);
		rightarm.func_78793_a(-9.23F, -10.62F, 0.0F);
		rightarm.func_78784_a(67, 27).func_228303_a_(-7.24F, -3.99F, -3.78F, 6.48F, 19.98F, 7.56F, 0.0F, false);

		leftarm = new ModelRenderer(this);
		leftarm.func_78793_a(9.23F, -10.62F, 0.0F);
		leftarm.func_78784_a(45, 56).func_228303_a_(0.76F, -3.99F, -3.78F, 6.48F, 19.98F, 7.56F, 0.0F, false);

		rightleg = new ModelRenderer(this);
		rightleg.func_78793_a(-6.21F, 8.75F, 0.0F);
		rightleg.func_78784_a(75, 0).func_228303_a_(-3.78F, -1.25F, -3.78F, 7.56F, 16.5F, 7.56F, 0.0F, false);

		leftleg = new ModelRenderer(this);
		leftleg.func_78793_a(6.21F, 8.75F, 0.0F);
		leftleg.func_78784_a(74, 56).func_228303_a_(-3.78F, -1.25F, -3.78F, 7.56F, 16.5F, 7.56F, 0.0F, false);

		// The parent fields get the same objects as this class's own fields. The pose code writes
		// mostly through field_178723_h/field_178724_i/field_178721_j/field_178722_k, and those
		// writes move the very parts that func_225598_a_ draws through rightarm, leftarm, rightleg
		// and leftleg.
		super.field_78116_c = this.head;
		super.field_78115_e = this.body;
		super.field_178724_i = this.leftarm;
		super.field_178723_h = this.rightarm;
		super.field_178722_k = this.leftleg;
		super.field_178721_j = this.rightleg;
	}

	@Override
	public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// When this value is above 4, the head pitch below is fixed at -π/4 and the look pitch is
		// ignored.
		boolean elytraFlying = entity.func_184599_cB() > 4;
		boolean swimming = entity.func_213314_bj();

		this.head.field_78796_g = netHeadYaw * ((float) Math.PI / 180F);
		if (elytraFlying) {
			this.head.field_78795_f = -((float) Math.PI / 4F);
		} else if (this.field_205061_a > 0.0F) {
			if (swimming) {
				this.head.field_78795_f = this.func_205060_a(this.head.field_78795_f, (-(float) Math.PI / 4F), this.field_205061_a);
			} else {
				this.head.field_78795_f = this.func_205060_a(this.head.field_78795_f, headPitch * ((float) Math.PI / 180F), this.field_205061_a);
			}
		} else {
			// The clamp applies only on this plain path. For example, a headPitch of 45° gives
			// 0.785 rad, which is capped to 0.6 (about 34°).
			this.head.field_78795_f = headPitch * ((float) Math.PI / 180F);
			if (this.head.field_78795_f > 0.6)
				this.head.field_78795_f = 0.6F;
		}
		float divisor = 1.0F;
		// The arms swing at 0.4 × limbSwingAmount and the legs at 0.7 × limbSwingAmount. The right
		// arm and left leg get the +π phase, so each arm moves with the opposite leg.
		this.field_178723_h.field_78795_f = MathHelper.func_76134_b((limbSwing * 0.6662F) + (float) Math.PI) * 0.8F * limbSwingAmount * 0.5F / divisor;
		this.field_178724_i.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F) * 0.8F * limbSwingAmount * 0.5F / divisor;
		this.field_178721_j.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F) * 0.7F * limbSwingAmount / divisor;
		this.field_178722_k.field_78795_f = MathHelper.func_76134_b((limbSwing * 0.6662F) + (float) Math.PI) * 0.7F * limbSwingAmount / divisor;
		// When the stack from func_184614_ca is not reported by func_190926_b, the right arm pitch
		// gets a fixed extra -0.15 on top of its swing.
		if (!entity.func_184614_ca().func_190926_b())
			this.field_178723_h.field_78795_f += -0.15F;

		// This reset must run before the crouch and swing branches, because those use += and -= on
		// these values. Without it, those offsets would build up across calls.
		this.body.field_78795_f = 0.0F;
		this.body.field_78796_g = 0.0F;
		this.body.func_78793_a(0.0F, -7.0F, 0.0F);
		this.head.func_78793_a(0.0F, -13.9775F, 0.0F);
		this.field_178723_h.func_78793_a(-9.23F, -10.62F, 0.0F);
		this.field_178724_i.func_78793_a(9.23F, -10.62F, 0.0F);
		this.field_178721_j.func_78793_a(-6.21F, 8.75F, 0.0F);
		this.field_178722_k.func_78793_a(6.21F, 8.75F, 0.0F);
		this.field_178721_j.field_78796_g = 0.0F;
		this.field_178722_k.field_78796_g = 0.0F;
		this.field_178723_h.field_78796_g = 0.0F;
		this.field_178723_h.field_78808_h = 0.0F;
		this.field_178724_i.field_78796_g = 0.0F;

		// Some values here are relative to the reset above (body, arms, head y), while the legs'
		// and the head's field_78798_e are set to fixed values.
		if (entity.func_213453_ef()) { // crouching pose
			this.body.field_78795_f = 0.2F;
			this.body.field_78798_e -= 2.0F;
			this.body.field_78797_d += 4.0F;
			this.field_178723_h.field_78795_f -= 0.3F;
			this.field_178723_h.field_78798_e -= 6.5F;
			this.field_178723_h.field_78797_d += 1.5F;
			this.field_178724_i.field_78795_f -= 0.3F;
			this.field_178724_i.field_78798_e -= 6.5F;
			this.field_178724_i.field_78797_d += 1.5F;
			this.field_178721_j.field_78798_e = 1.0F;
			this.field_178721_j.field_78797_d -= 1.0F;
			this.field_178722_k.field_78798_e = 1.0F;
			this.field_178722_k.field_78797_d -= 1.0F;
			this.head.field_78798_e = -6.0F;
			this.head.field_78797_d += 8.0F;
		}

		// Everything below runs only for a positive swing value. A value of 0 leaves the reset
		// pose unchanged.
		this.field_217112_c = entity.field_70733_aJ;
		// Selects the swing style: with isBlackLeg the right leg kicks, otherwise the right arm
		// swings.
		boolean isBlackLeg = EntityStatsCapability.get(entity).isBlackLeg();

		if (this.field_217112_c > 0.0F) {
			if (isBlackLeg) {
				// Body yaw is sin(√p·2π)·0.2, so it is 0.2 at p = 0.0625 and back to 0 at p =
				// 0.25. The right leg ends with 3× this yaw (once here and twice below), while the
				// left leg gets 1×.
				this.body.field_78796_g = MathHelper.func_76126_a(MathHelper.func_76129_c(this.field_217112_c) * ((float) Math.PI * 2F)) * 0.2F;
				this.field_178721_j.field_78796_g += this.body.field_78796_g;
				this.field_178722_k.field_78796_g += this.body.field_78796_g;
				// Ease-out curve swingEase = 1 - (1 - p)^4, e.g. p = 0.5 gives 0.9375 and swingLift
				// ≈ 0.195.
				float swingEase = 1.0F - field_217112_c;
				swingEase = swingEase * swingEase;
				swingEase = swingEase * swingEase;
				swingEase = 1.0F - swingEase;
				float swingLift = MathHelper.func_76126_a(swingEase * (float) Math.PI);
				// swingTilt is sin(pπ)·(0.7 − head pitch)·0.75. With a level head at p = 0.5 this
				// is 0.525, and it shrinks as the head pitches down toward 0.7.
				float swingTilt = MathHelper.func_76126_a(this.field_217112_c * (float) Math.PI) * -(this.head.field_78795_f - 0.7F) * 0.75F;
				// The kick subtracts swingLift × 1.5 plus swingTilt, which is a larger factor than
				// the 1.2 used for the arm swing.
				this.field_178721_j.field_78795_f = (float) (this.field_178723_h.field_78795_f - (swingLift * 1.5D + swingTilt));
				this.field_178721_j.field_78796_g += this.body.field_78796_g * 2.0F;
			} else {
				this.body.field_78796_g = MathHelper.func_76126_a(MathHelper.func_76129_c(this.field_217112_c) * ((float) Math.PI * 2F)) * 0.2F;
				// With zero body yaw these become 0 and -8; the -8 replaces the -9.23 restored
				// above for as long as the swing lasts.
				this.field_178723_h.field_78798_e = MathHelper.func_76126_a(this.body.field_78796_g) * 12.0F;
				this.field_178723_h.field_78800_c = -MathHelper.func_76134_b(this.body.field_78796_g) * 8.0F;
				this.field_178723_h.field_78796_g += this.body.field_78796_g;
				// The left arm gets the body yaw as both its yaw and an extra pitch, plus a small
				// counter offset of -sin(yaw)·5.
				this.field_178724_i.field_78798_e = -MathHelper.func_76126_a(this.body.field_78796_g) * 5.0F;
				this.field_178724_i.field_78796_g += this.body.field_78796_g;
				this.field_178724_i.field_78795_f += this.body.field_78796_g;
				float swingEase = 1.0F - this.field_217112_c;
				swingEase = swingEase * swingEase;
				swingEase = swingEase * swingEase;
				swingEase = 1.0F - swingEase;
				float swingLift = MathHelper.func_76126_a(swingEase * (float) Math.PI);
				float swingTilt = MathHelper.func_76126_a(this.field_217112_c * (float) Math.PI) * -(this.head.field_78795_f - 0.7F) * 0.75F;
				// Example for p = 0.25: the ease gives 1 − 0.75⁴ ≈ 0.684, swingLift = sin(0.684π)
				// ≈ 0.838, and the pitch drops by about 1.005 plus swingTilt.
				this.field_178723_h.field_78795_f = (float) (this.field_178723_h.field_78795_f - (swingLift * 1.2D + swingTilt));
				this.field_178723_h.field_78796_g += this.body.field_78796_g * 2.0F;
				// Adds a roll that peaks at -0.4 when p = 0.5. The roll was zeroed in the reset,
				// so this never accumulates.
				this.field_178723_h.field_78808_h += MathHelper.func_76126_a(this.field_217112_c * (float) Math.PI) * -0.4F;
			}
		}

	}

	/**
	 * Passes only the six top-level parts. tomoe and its children are drawn as part of body
	 * because of the func_78792_a calls in the constructor.
	 */
	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		head.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		body.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		rightarm.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		leftarm.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		rightleg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		leftleg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	/**
	 * Writes absolute x, y and z rotations, replacing earlier values. It is called only in the
	 * constructor to set the fixed tilt of tomoe and its children.
	 */
	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}

	/**
	 * The two sides mirror each other: they differ only in the sign of the 10° rotation and of the
	 * 3.2 x offset. The 3× scale is applied last, after the rotation and translation on the stack.
	 * Both sides draw with OverlayTexture.field_229196_a_.
	 */
	public void renderFirstPersonArm(MatrixStack matrixStack, IVertexBuilder vertex, int packedLight, int overlay, float red, float green, float blue, float alpha, HandSide side) {
		if (side == HandSide.RIGHT) {
			matrixStack.func_227863_a_(Vector3f.field_229183_f_.func_229187_a_(-10.0F));
			matrixStack.func_227861_a_(3.2, 4.25, 2.5);
			matrixStack.func_227862_a_(3.0F, 3.0F, 3.0F);
			this.field_178723_h.func_228309_a_(matrixStack, vertex, packedLight, OverlayTexture.field_229196_a_, red, green, blue, alpha); //(right arm)
		} else {
			matrixStack.func_227863_a_(Vector3f.field_229183_f_.func_229187_a_(10.0F));
			matrixStack.func_227861_a_(-3.2, 4.25, 2.5);
			matrixStack.func_227862_a_(3.0F, 3.0F, 3.0F);
			this.field_178724_i.func_228309_a_(matrixStack, vertex, packedLight, OverlayTexture.field_229196_a_, red, green, blue, alpha); //(left arm)
		}
	}

	/**
	 * Applies only a mirrored ±0.2 x shift before drawing one leg, with no rotation or scale, and
	 * passes the given overlay through.
	 */
	public void renderFirstPersonLeg(MatrixStack matrixStack, IVertexBuilder vertex, int packedLight, int overlay, float red, float green, float blue, float alpha, HandSide side) {
		if (side == HandSide.RIGHT) {
			matrixStack.func_227861_a_(0.2, -0.75, 0.3);
			this.field_178721_j.func_228309_a_(matrixStack, vertex, packedLight, overlay, red, green, blue, alpha);
		} else {
			matrixStack.func_227861_a_(-0.2, -0.75, 0.3);
			this.field_178722_k.func_228309_a_(matrixStack, vertex, packedLight, overlay, red, green, blue, alpha);
		}
	}

	/**
	 * The parent transform runs first; this extra shift of ∓0.2, 0.2, -0.2 is then applied on top
	 * of it.
	 */
	@Override
	public void func_225599_a_(HandSide side, MatrixStack matrixStack) {
		super.func_225599_a_(side, matrixStack);
		matrixStack.func_227861_a_((side == HandSide.RIGHT ? (-0.2) : (0.2)), 0.2, -0.2);
	}
}
