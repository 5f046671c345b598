/*
 * Builds a morph model out of ModelRenderer parts and animates it on each call from entity fields
 * and ageInTicks. The constructor places every part once: it nests the cube_r pieces under holder
 * parts with func_78792_a, and gives each piece fixed angles through setRotationAngle, which
 * writes x, y and z to field_78795_f, field_78796_g and field_78808_h. func_225597_a_ then
 * rewrites the angles of the holders only, so the fixed cube angles stay as offsets beneath them.
 * func_225598_a_ hands one stack, buffer, light, overlay and colour to head, body and the two
 * legs, and func_225599_a_ builds its hand transform starting from head.
 */
package net.talsario.cartaddon.models.morphs;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.IHasArm;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.HandSide;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3f;

import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;

public class ReworkedPhoenixFlyModel<T extends LivingEntity> extends MorphModel<T> implements IHasArm {

	/**
	 * Holds cube_r1 to cube_r5. Its own angles are rewritten in func_225597_a_, while theirs keep
	 * the values set in the constructor.
	 */
	private final ModelRenderer head;
	private final ModelRenderer cube_r1;
	private final ModelRenderer cube_r2;
	private final ModelRenderer cube_r3;
	private final ModelRenderer cube_r4;
	private final ModelRenderer cube_r5;
	private final ModelRenderer body;
	private final ModelRenderer cube_r6;
	private final ModelRenderer cube_r7;
	private final ModelRenderer cube_r8;
	/**
	 * Holds leftWing and rightWing. wings itself is never given an angle; only its two children
	 * are animated.
	 */
	private final ModelRenderer wings;
	private final ModelRenderer leftWing;
	private final ModelRenderer cube_r9;
	private final ModelRenderer rightWing;
	private final ModelRenderer cube_r10;
	private final ModelRenderer tail1;
	private final ModelRenderer tail3;
	private final ModelRenderer cube_r11;
	private final ModelRenderer tail2;
	private final ModelRenderer cube_r12;
	private final ModelRenderer leftLeg;
	private final ModelRenderer cube_r13;
	private final ModelRenderer cube_r14;
	private final ModelRenderer cube_r15;
	private final ModelRenderer rightLeg;
	private final ModelRenderer cube_r16;
	private final ModelRenderer cube_r17;
	private final ModelRenderer cube_r18;

	public ReworkedPhoenixFlyModel() {
		super(1.0F);
		this.field_78090_t = 128;
		this.field_78089_u = 128;

		head = new ModelRenderer(this);
		// head and body both sit at x 0 and z -5.5, one unit apart on y (14.5 against 13.5).
		// Neither is passed to the other's func_78792_a.
		head.func_78793_a(0.0F, 14.5F, -5.5F);

		cube_r1 = new ModelRenderer(this);
		cube_r1.func_78793_a(0.0F, -1.5F, -7.5F);
		head.func_78792_a(cube_r1);
		setRotationAngle(cube_r1, 0.1742F, -0.7816F, -0.1231F);
		cube_r1.func_78784_a(70, 78).func_228303_a_(-2.0F, -2.0F, -2.0F, 4.0F, 4.0F, 4.0F, 0.0F, false);

		cube_r2 = new ModelRenderer(this);
		cube_r2.func_78793_a(0.0F, -5.0F, -7.0F);
		head.func_78792_a(cube_r2);
		setRotationAngle(cube_r2, 0.0873F, 0.0F, 0.0F);
		cube_r2.func_78784_a(70, 14).func_228303_a_(0.0F, -2.5F, -3.5F, 0.0F, 7.0F, 9.0F, 0.0F, false);

		cube_r3 = new ModelRenderer(this);
		cube_r3.func_78793_a(0.0368F, 0.1697F, -9.5038F);
		head.func_78792_a(cube_r3);
		setRotationAngle(cube_r3, 1.6017F, -1.4474F, -1.6017F);
		cube_r3.func_78784_a(69, 41).func_228303_a_(-2.5F, -0.5F, -1.0F, 4.0F, 1.0F, 2.0F, 0.0F, false);

		cube_r4 = new ModelRenderer(this);
		cube_r4.func_78793_a(0.1035F, -0.4882F, -10.5708F);
		head.func_78792_a(cube_r4);
		setRotationAngle(cube_r4, 1.6017F, -1.4474F, -1.6017F);
		cube_r4.func_78784_a(79, 53).func_228303_a_(-2.8035F, -0.5F, -1.5F, 5.0F, 1.0F, 3.0F, 0.0F, false);

		cube_r5 = new ModelRenderer(this);
		cube_r5.func_78793_a(0.0F, -1.0F, -5.0F);
		head.func_78792_a(cube_r5);
		setRotationAngle(cube_r5, -0.2618F, 0.0F, 0.0F);
		cube_r5.func_78784_a(70, 30).func_228303_a_(-1.0F, -1.5F, -2.5F, 2.0F, 3.0F, 8.0F, 0.0F, false);

		body = new ModelRenderer(this);
		body.func_78793_a(0.0F, 13.5F, -5.5F);
		body.func_78784_a(70, 0).func_228303_a_(-3.0F, -1.5F, -0.5F, 6.0F, 1.0F, 13.0F, 0.0F, false);
		body.func_78784_a(0, 81).func_228303_a_(-0.1F, -5.5F, 11.5F, 0.0F, 6.0F, 4.0F, 0.0F, false);
		body.func_78784_a(52, 78).func_228303_a_(-3.0F, -0.5F, 12.5F, 6.0F, 5.0F, 3.0F, 0.0F, false);
		body.func_78784_a(0, 48).func_228303_a_(-4.0F, -0.5F, -0.5F, 8.0F, 5.0F, 13.0F, 0.0F, false);

		cube_r6 = new ModelRenderer(this);
		cube_r6.func_78793_a(0.0F, -2.0F, 2.5F);
		body.func_78792_a(cube_r6);
		setRotationAngle(cube_r6, 0.1309F, 0.0F, 0.0F);
		cube_r6.func_78784_a(36, 77).func_228303_a_(-0.1F, -3.5F, -4.2F, 0.0F, 6.0F, 8.0F, 0.0F, false);

		cube_r7 = new ModelRenderer(this);
		cube_r7.func_78793_a(0.0F, -3.0F, 8.5F);
		body.func_78792_a(cube_r7);
		setRotationAngle(cube_r7, -0.1309F, 0.0F, 0.0F);
		cube_r7.func_78784_a(80, 41).func_228303_a_(0.0F, -3.5F, -2.5F, 0.0F, 6.0F, 6.0F, 0.0F, false);

		cube_r8 = new ModelRenderer(this);
		cube_r8.func_78793_a(9.0F, 3.5F, 2.5F);
		body.func_78792_a(cube_r8);
		setRotationAngle(cube_r8, 0.0F, 1.5708F, 0.0F);
		cube_r8.func_78784_a(-3, 24).func_228303_a_(3.0F, -2.0F, -5.0F, 0.0F, 0.0F, 24.0F, 0.0F, false);

		wings = new ModelRenderer(this);
		// The wing offsets add to this -15: leftWing's 19 gives +4 and rightWing's 11 gives -4, so
		// the two wings sit at mirror positions about x 0.
		wings.func_78793_a(-15.0F, 1.5F, 2.0F);
		body.func_78792_a(wings);

		leftWing = new ModelRenderer(this);
		leftWing.func_78793_a(19.0F, 0.0F, -1.0F);
		wings.func_78792_a(leftWing);

		cube_r9 = new ModelRenderer(this);
		cube_r9.func_78793_a(4.0F, 2.0F, -1.5F);
		leftWing.func_78792_a(cube_r9);
		setRotationAngle(cube_r9, 0.0F, 1.5708F, 0.0F);
		// Turned 1.5708 rad (90 degrees) about y, so the sheet's 24-unit depth lies along x
		// instead of z.
		cube_r9.func_78784_a(-3, 24).func_228303_a_(-11.0F, -2.0F, -5.0F, 14.0F, 0.0F, 24.0F, 0.0F, false);

		rightWing = new ModelRenderer(this);
		rightWing.func_78793_a(11.0F, 0.0F, -1.0F);
		wings.func_78792_a(rightWing);

		cube_r10 = new ModelRenderer(this);
		cube_r10.func_78793_a(-11.0F, 0.0F, 1.0F);
		rightWing.func_78792_a(cube_r10);
		setRotationAngle(cube_r10, -1.5708F, 1.5272F, 1.5708F);
		cube_r10.func_78784_a(-17, 24).func_228303_a_(-8.5F, 0.0F, -12.0F, 14.0F, 0.0F, 24.0F, 0.0F, false);

		tail1 = new ModelRenderer(this);
		// tail1, tail2 and tail3 share this pivot. tail1 carries its box directly, while tail2 and
		// tail3 carry theirs through cube_r12 and cube_r11, set 3 units to either side and yawed
		// by ∓0.3491 rad (about 20 degrees).
		tail1.func_78793_a(0.0F, 1.5F, 15.0F);
		body.func_78792_a(tail1);
		tail1.func_78784_a(42, 48).func_228303_a_(-2.0F, 0.0F, 0.5F, 4.0F, 0.0F, 15.0F, 0.0F, false);

		tail3 = new ModelRenderer(this);
		tail3.func_78793_a(0.0F, 1.5F, 15.0F);
		body.func_78792_a(tail3);

		cube_r11 = new ModelRenderer(this);
		cube_r11.func_78793_a(3.0F, 3.0F, 3.5F);
		tail3.func_78792_a(cube_r11);
		setRotationAngle(cube_r11, 0.0F, 0.3491F, 0.0F);
		cube_r11.func_78784_a(42, 63).func_228303_a_(-2.0F, -2.0F, -5.0F, 4.0F, 0.0F, 15.0F, 0.0F, false);

		tail2 = new ModelRenderer(this);
		tail2.func_78793_a(0.0F, 1.5F, 15.0F);
		body.func_78792_a(tail2);

		cube_r12 = new ModelRenderer(this);
		cube_r12.func_78793_a(-3.0F, 3.0F, 3.5F);
		tail2.func_78792_a(cube_r12);
		setRotationAngle(cube_r12, 0.0F, -0.3491F, 0.0F);
		cube_r12.func_78784_a(42, 63).func_228303_a_(-2.0F, -2.0F, -5.0F, 4.0F, 0.0F, 15.0F, 0.0F, false);

		leftLeg = new ModelRenderer(this);
		// The legs mirror each other at x ±2.5, y 18. Nothing here passes them to body, so
		// func_225598_a_ draws them on their own.
		leftLeg.func_78793_a(2.5F, 18.0F, 4.5F);

		cube_r13 = new ModelRenderer(this);
		cube_r13.func_78793_a(-0.5F, 5.7467F, -2.735F);
		leftLeg.func_78792_a(cube_r13);
		setRotationAngle(cube_r13, -0.6545F, 0.0F, 0.0F);
		cube_r13.func_78784_a(80, 63).func_228303_a_(-1.0F, -3.0F, -2.0F, 3.0F, 3.0F, 3.0F, 0.0F, false);

		cube_r14 = new ModelRenderer(this);
		cube_r14.func_78793_a(0.49F, 3.7309F, -1.7228F);
		leftLeg.func_78792_a(cube_r14);
		setRotationAngle(cube_r14, -0.6545F, 0.0F, 0.0F);
		cube_r14.func_78784_a(14, 81).func_228303_a_(-1.0F, -3.02F, -0.98F, 1.0F, 3.0F, 2.0F, 0.0F, false);

		cube_r15 = new ModelRenderer(this);
		cube_r15.func_78793_a(0.5F, 1.4028F, 0.6419F);
		leftLeg.func_78792_a(cube_r15);
		setRotationAngle(cube_r15, 0.5236F, 0.0F, 0.0F);
		cube_r15.func_78784_a(8, 81).func_228303_a_(-1.0F, -3.0F, -1.0F, 1.0F, 4.0F, 2.0F, 0.0F, false);

		rightLeg = new ModelRenderer(this);
		rightLeg.func_78793_a(-2.5F, 18.0F, 4.5F);

		cube_r16 = new ModelRenderer(this);
		cube_r16.func_78793_a(-0.49F, 2.7309F, -0.7228F);
		rightLeg.func_78792_a(cube_r16);
		setRotationAngle(cube_r16, -0.6545F, 0.0F, 0.0F);
		cube_r16.func_78784_a(20, 81).func_228303_a_(-0.02F, -2.02F, -0.98F, 1.0F, 3.0F, 2.0F, 0.0F, false);

		cube_r17 = new ModelRenderer(this);
		cube_r17.func_78793_a(-0.5F, 1.4028F, 0.6419F);
		rightLeg.func_78792_a(cube_r17);
		setRotationAngle(cube_r17, 0.5236F, 0.0F, 0.0F);
		cube_r17.func_78784_a(80, 69).func_228303_a_(0.0F, -3.0F, -1.0F, 1.0F, 4.0F, 2.0F, 0.0F, false);

		cube_r18 = new ModelRenderer(this);
		// Uses the same offset, angle and texture spot as cube_r13 on the left leg.
		cube_r18.func_78793_a(-0.5F, 5.7467F, -2.735F);
		rightLeg.func_78792_a(cube_r18);
		setRotationAngle(cube_r18, -0.6545F, 0.0F, 0.0F);
		cube_r18.func_78784_a(80, 63).func_228303_a_(-1.0F, -3.0F, -2.0F, 3.0F, 3.0F, 3.0F, 0.0F, false);
	}

	/**
	 * Assigns every angle outright except head.field_78796_g, to which the swing branch adds
	 * body.field_78796_g. Head pitch and roll are zeroed before that branch, so the swing dip does
	 * not pile up across calls.
	 */
	@Override
	public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// Only when the entity's field_72448_b is below -1.7. This branch sets the wing angles
		// afresh on each call. The cosine terms add a jitter of at most
		// ±0.02 rad.
		if (entity.func_213322_ci().field_72448_b < -1.7) {
			// -90 and -85 degrees are about -1.5708 and -1.4835 rad. The right wing uses +85, so
			// the two wings yaw in mirror.
			leftWing.field_78795_f = (float) Math.toRadians(-90);
			leftWing.field_78796_g = (float) Math.toRadians(-85);
			// cos(0.9·t) repeats about every 7 ticks of field_70173_aa, and cos(2.9·t) about every
			// 2.2 ticks.
			leftWing.field_78796_g += MathHelper.func_76134_b(entity.field_70173_aa * 0.9F) / 50;
			leftWing.field_78808_h = MathHelper.func_76134_b(entity.field_70173_aa * 2.9F) / 50;
			rightWing.field_78795_f = (float) Math.toRadians(-90);
			rightWing.field_78796_g = (float) Math.toRadians(85);
			rightWing.field_78796_g += (MathHelper.func_76134_b(entity.field_70173_aa * 0.9F) / 50);
			rightWing.field_78808_h = (MathHelper.func_76134_b(entity.field_70173_aa * 2.9F) / 50);
		} else {
			// Zeroing x and y here clears the pose left by the other branch. Without it, the wings
			// would keep that pose once field_72448_b is back at -1.7 or above.
			leftWing.field_78795_f = 0.0F;
			leftWing.field_78796_g = 0.0F;
			rightWing.field_78795_f = 0.0F;
			rightWing.field_78796_g = 0.0F;
			// Flaps ±0.7 rad about every 2π/0.4 ≈ 15.7 ticks. Adding π negates the cosine, so at
			// ageInTicks 0 the left wing is at 0.7 and the right at -0.7.
			leftWing.field_78808_h = MathHelper.func_76134_b(ageInTicks * 0.4F) * 0.7F;
			rightWing.field_78808_h = MathHelper.func_76134_b(ageInTicks * 0.4F + (float) Math.PI) * 0.7F;
		}
		// cos·0.5·0.3 is 0.15·cos, so all three tails pitch in step within ±0.15 rad, on the same
		// period as the flap.
		tail1.field_78795_f = (MathHelper.func_76134_b(ageInTicks * 0.4F) * 0.5F) * 0.3F;
		tail2.field_78795_f = (MathHelper.func_76134_b(ageInTicks * 0.4F) * 0.5F) * 0.3F;
		// The yaw is assigned from ageInTicks on each call. It sways
		// by at most ±0.1 rad.
		tail2.field_78796_g = (float) ((Math.sin(ageInTicks * 0.04)) / 10);
		tail3.field_78795_f = (MathHelper.func_76134_b(ageInTicks * 0.4F) * 0.5F) * 0.3F;
		// Negates tail2's yaw, so the side tails sway in mirror: where the sine is 1, tail2 is at
		// +0.1 and tail3 at -0.1. One full sway takes about 2π/0.04 ≈ 157 ticks.
		tail3.field_78796_g = -(float) ((Math.sin(ageInTicks * 0.04)) / 10);

		head.field_78795_f = 0.0F;
		head.field_78808_h = 0.0F;
		// The value is copied from the entity on each call. At zero the branch is skipped, and the
		// head keeps the zero pitch and roll set above.
		this.field_217112_c = entity.field_70733_aJ;
		if (this.field_217112_c > 0.0F) {
			head.field_78796_g += body.field_78796_g;
			// Eases the progress as 1 - (1 - p)^4. For p = 0.5 this gives 1 - 0.0625 = 0.9375, and
			// sin(0.9375π) ≈ 0.196, so swingLift * 1.5 ≈ 0.29 rad is taken off the head pitch.
			float swingEase = 1.0F - this.field_217112_c;
			swingEase = swingEase * swingEase;
			swingEase = swingEase * swingEase;
			swingEase = 1.0F - swingEase;
			float swingLift = MathHelper.func_76126_a(swingEase * (float) Math.PI);
			// swingTilt scales with the head's current pitch minus 0.1, so it must be read before
			// the next line rewrites that pitch.
			float swingTilt = MathHelper.func_76126_a(this.field_217112_c * (float) Math.PI) * -(head.field_78795_f - 0.1F) * 0.15F;
			// Pitch was zeroed above, so swingTilt is sin(pπ)·0.015. For p = 0.5 that is 0.015,
			// which gives a pitch of about -(0.29 + 0.015) = -0.305 rad.
			head.field_78795_f = (float) (head.field_78795_f - (swingLift * 1.5 + swingTilt));
			// Subtracting a negative product adds 0.4·sin(pπ) to the roll: 0 at p = 0 and p = 1,
			// and 0.4 at p = 0.5.
			head.field_78808_h -= MathHelper.func_76126_a(this.field_217112_c * (float) Math.PI) * -0.4F;
		}
		// Both legs get the same value, so they swing together within ±0.2 rad, one cycle taking
		// about 2π/0.06 ≈ 105 ticks.
		leftLeg.field_78795_f = (float) ((Math.sin(ageInTicks * 0.06)) / 5);
		rightLeg.field_78795_f = (float) ((Math.sin(ageInTicks * 0.06)) / 5);
	}

	/**
	 * Only these four parts receive the stack here. Wings, tails and every cube_r part reach this
	 * method only through the parts they were handed to with func_78792_a.
	 */
	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		head.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		body.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		leftLeg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		rightLeg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	/**
	 * Overwrites all three angles at once. It is called only from the constructor, so the holders
	 * animated in func_225597_a_ never pass through it.
	 */
	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}

	/**
	 * Leaves the stack and buffer untouched for either hand side, as does renderFirstPersonLeg
	 * below.
	 */
	public void renderFirstPersonArm(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha, HandSide handSide){}

	public void renderFirstPersonLeg(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha, HandSide handSide){}

	/**
	 * sideIn is never read, so both hands get the same transform. It starts from head's state, so
	 * it depends on the head angles func_225597_a_ last wrote.
	 */
	@Override
	public void func_225599_a_(HandSide sideIn, MatrixStack matrixStack) {
		head.func_228307_a_(matrixStack);
		matrixStack.func_227862_a_(0.5f, 0.5f, 0.5f);
		// The turn of 90 about field_229183_f_ comes before the turn of 260 about field_229179_b_.
		// Swapping the two would change the result, since turns about different axes do not
		// commute.
		matrixStack.func_227863_a_(Vector3f.field_229183_f_.func_229187_a_(90));
		matrixStack.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(260));
		matrixStack.func_227861_a_(0, 0.95, 0.2);
	}
}
