/*
 * Builds a winged, two-legged MorphModel whose parts hang in a tree under four roots: head, Body,
 * rightLeg and leftLeg. The constructor fixes each part's pivot, fixed angle and boxes once. On
 * each call, func_225597_a_ overwrites the angles of the wings, the tail groups, the head and the
 * legs from ageInTicks and the entity's state. func_225598_a_ then draws the four roots, which
 * carry their descendants with them. func_225599_a_ reuses the head part to position a matrix
 * stack. All shared state is the angle fields on the parts, which the animation assigns rather
 * than accumulates, except where it first resets them.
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

public class FalconFlyModel<T extends LivingEntity> extends MorphModel<T> implements IHasArm {

	/**
	 * Only head, Body, rightLeg and leftLeg are passed to func_228309_a_ in func_225598_a_; every
	 * other field here is passed to a parent's func_78792_a in the constructor and depends on that
	 * link to appear.
	 */
	private final ModelRenderer rightLeg;
	private final ModelRenderer cube_r1;
	private final ModelRenderer cube_r2;
	private final ModelRenderer cube_r3;
	private final ModelRenderer cube_r4;
	private final ModelRenderer leftLeg;
	private final ModelRenderer cube_r5;
	private final ModelRenderer cube_r6;
	private final ModelRenderer cube_r7;
	private final ModelRenderer cube_r8;
	private final ModelRenderer Body;
	private final ModelRenderer cube_r9;
	private final ModelRenderer cube_r10;
	private final ModelRenderer wings;
	private final ModelRenderer leftWing;
	private final ModelRenderer cube_r11;
	private final ModelRenderer rightWing;
	private final ModelRenderer cube_r12;
	private final ModelRenderer mainTail;
	/**
	 * tail1 to tail7 are pivot groups under mainTail that the animation turns; tail4 holds its own
	 * box, and each of the others holds one fixed-angle cube_r child.
	 */
	private final ModelRenderer tail1;
	private final ModelRenderer cube_r13;
	private final ModelRenderer tail2;
	private final ModelRenderer cube_r14;
	private final ModelRenderer tail3;
	private final ModelRenderer cube_r15;
	private final ModelRenderer tail4;
	private final ModelRenderer tail6;
	private final ModelRenderer cube_r16;
	private final ModelRenderer tail7;
	private final ModelRenderer cube_r17;
	private final ModelRenderer tail5;
	private final ModelRenderer cube_r18;
	private final ModelRenderer head;
	private final ModelRenderer cube_r19;
	private final ModelRenderer cube_r20;
	private final ModelRenderer cube_r21;
	private final ModelRenderer cube_r22;
	private final ModelRenderer cube_r23;
	private final ModelRenderer cube_r24;
	private final ModelRenderer cube_r25;

	public FalconFlyModel() {
		super(1.0F);
		// Both are set to 128 before any part is created from this model; the integer pairs passed
		// to func_78784_a below reach up to 98 and 116, within that range.
		field_78090_t = 128;
		field_78089_u = 128;

		rightLeg = new ModelRenderer(this);
		// The leg pivots sit at x = ±2.01, and leftLeg's children repeat rightLeg's with the x
		// values negated.
		rightLeg.func_78793_a(-2.01f, 20.0f, 6.5827f);

		cube_r1 = new ModelRenderer(this);
		cube_r1.func_78793_a(0.01f, 5.5354f, -3.7689f);
		rightLeg.func_78792_a(cube_r1);
		setRotationAngle(cube_r1, -2.1817f, 0.0f, 0.0f);
		cube_r1.func_78784_a(12, 104).func_228303_a_(-1.5f, -1.5f, -1.5f, 3.0f, 3.0f, 3.0f, 0.0f, true);

		cube_r2 = new ModelRenderer(this);
		cube_r2.func_78793_a(-0.99f, 3.168f, -0.2311f);
		rightLeg.func_78792_a(cube_r2);
		setRotationAngle(cube_r2, -1.0908f, 0.0f, 0.0f);
		cube_r2.func_78784_a(28, 115).func_228303_a_(-0.02f, -3.0f, -1.0f, 2.0f, 6.0f, 2.0f, 0.0f, false);

		cube_r3 = new ModelRenderer(this);
		cube_r3.func_78793_a(-0.99f, 2.4028f, 1.5592f);
		rightLeg.func_78792_a(cube_r3);
		setRotationAngle(cube_r3, 0.5236f, 0.0f, 0.0f);
		cube_r3.func_78784_a(38, 80).func_228303_a_(0.0f, -2.0f, -1.0f, 2.0f, 2.0f, 2.0f, 0.0f, false);

		cube_r4 = new ModelRenderer(this);
		cube_r4.func_78793_a(-0.99f, 0.4028f, 0.5592f);
		rightLeg.func_78792_a(cube_r4);
		setRotationAngle(cube_r4, 0.5236f, 0.0f, 0.0f);
		cube_r4.func_78784_a(86, 100).func_228303_a_(-0.5f, -2.0f, -2.0f, 3.0f, 3.0f, 3.0f, 0.0f, false);

		leftLeg = new ModelRenderer(this);
		// Mirror check: cube_r2's box spans x -0.02 to 1.98 from pivot -0.99, giving -1.01 to
		// 0.99, while cube_r6 spans -1.98 to 0.02 from pivot 0.99, giving -0.99 to 1.01.
		leftLeg.func_78793_a(2.01f, 20.0f, 6.5827f);

		cube_r5 = new ModelRenderer(this);
		cube_r5.func_78793_a(-0.01f, 5.5354f, -3.7689f);
		leftLeg.func_78792_a(cube_r5);
		setRotationAngle(cube_r5, -2.1817f, 0.0f, 0.0f);
		cube_r5.func_78784_a(12, 104).func_228303_a_(-1.5f, -1.5f, -1.5f, 3.0f, 3.0f, 3.0f, 0.0f, false);

		cube_r6 = new ModelRenderer(this);
		cube_r6.func_78793_a(0.99f, 3.168f, -0.2311f);
		leftLeg.func_78792_a(cube_r6);
		setRotationAngle(cube_r6, -1.0908f, 0.0f, 0.0f);
		cube_r6.func_78784_a(26, 73).func_228303_a_(-1.98f, -3.0f, -1.0f, 2.0f, 6.0f, 2.0f, 0.0f, false);

		cube_r7 = new ModelRenderer(this);
		cube_r7.func_78793_a(0.99f, 2.4028f, 1.5592f);
		leftLeg.func_78792_a(cube_r7);
		setRotationAngle(cube_r7, 0.5236f, 0.0f, 0.0f);
		cube_r7.func_78784_a(86, 106).func_228303_a_(-2.0f, -2.0f, -1.0f, 2.0f, 2.0f, 2.0f, 0.0f, false);

		cube_r8 = new ModelRenderer(this);
		cube_r8.func_78793_a(0.99f, 0.4028f, 0.5592f);
		leftLeg.func_78792_a(cube_r8);
		setRotationAngle(cube_r8, 0.5236f, 0.0f, 0.0f);
		cube_r8.func_78784_a(98, 100).func_228303_a_(-2.5f, -2.0f, -2.0f, 3.0f, 3.0f, 3.0f, 0.0f, false);

		Body = new ModelRenderer(this);
		// No angle is set on Body, so child pivots below simply add to (0, 16.1253, -1.6255).
		Body.func_78793_a(0.0f, 16.1253f, -1.6255f);
		Body.func_78784_a(96, 53).func_228303_a_(-5.0f, -2.1253f, 9.6255f, 10.0f, 5.0f, 2.0f, 0.0f, false);
		Body.func_78784_a(94, 79).func_228303_a_(-4.0f, -1.1253f, 10.6255f, 8.0f, 3.0f, 3.0f, 0.0f, false);
		Body.func_78784_a(48, 50).func_228303_a_(-5.0f, -2.1253f, -4.3745f, 10.0f, 5.0f, 14.0f, 0.0f, false);
		Body.func_78784_a(94, 69).func_228303_a_(-4.0f, 2.8747f, 1.6255f, 8.0f, 1.0f, 9.0f, 0.0f, false);
		Body.func_78784_a(92, 116).func_228303_a_(-4.0f, 2.8747f, -4.3745f, 8.0f, 2.0f, 10.0f, 0.0f, false);
		// Same origin and size as the box above, but with 0.25 rather than 0.0 as the seventh
		// argument and a different texture pair, so the two boxes overlap.
		Body.func_78784_a(0, 27).func_228303_a_(-4.0f, 2.8747f, -4.3745f, 8.0f, 2.0f, 10.0f, 0.25f, false);
		Body.func_78784_a(48, 69).func_228303_a_(-4.0f, -3.1253f, -4.3745f, 8.0f, 1.0f, 15.0f, 0.0f, false);

		cube_r9 = new ModelRenderer(this);
		cube_r9.func_78793_a(3.2929f, 3.65f, -0.8745f);
		Body.func_78792_a(cube_r9);
		// cube_r9 and cube_r10 are a mirrored pair at x = ±3.2929 with z angles of ±1.309 rad,
		// about 75°.
		setRotationAngle(cube_r9, 0.0f, 0.0f, -1.309f);
		cube_r9.func_78784_a(0, 116).func_228303_a_(-1.0f, -1.0f, -3.51f, 3.0f, 2.0f, 10.0f, 0.0f, false);

		cube_r10 = new ModelRenderer(this);
		cube_r10.func_78793_a(-3.2929f, 3.65f, -0.8745f);
		Body.func_78792_a(cube_r10);
		setRotationAngle(cube_r10, 0.0f, 0.0f, 1.309f);
		cube_r10.func_78784_a(45, 116).func_228303_a_(-2.0f, -1.0f, -3.53f, 3.0f, 2.0f, 10.0f, 0.0f, false);

		wings = new ModelRenderer(this);
		// Added to Body's pivot, this places the wings group at (0, 16, 0), so leftWing and
		// rightWing end up at (±5, 16, -6).
		wings.func_78793_a(0.0f, -0.1253f, 1.6255f);
		Body.func_78792_a(wings);

		leftWing = new ModelRenderer(this);
		leftWing.func_78793_a(5.0f, 0.0f, -6.0f);
		wings.func_78792_a(leftWing);

		cube_r11 = new ModelRenderer(this);
		cube_r11.func_78793_a(5.0f, 2.0f, 2.0f);
		leftWing.func_78792_a(cube_r11);
		// Each wing is a single box with zero size on its second axis, turned ±1.5708 rad (90°) on
		// y; cube_r12 negates the angle and pivot x and passes true as the last argument.
		setRotationAngle(cube_r11, 0.0f, 1.5708f, 0.0f);
		cube_r11.func_78784_a(0, 0).func_228303_a_(-11.0f, -2.0f, -5.0f, 14.0f, 0.0f, 25.0f, 0.01f, false);

		rightWing = new ModelRenderer(this);
		rightWing.func_78793_a(-5.0f, 0.0f, -6.0f);
		wings.func_78792_a(rightWing);

		cube_r12 = new ModelRenderer(this);
		cube_r12.func_78793_a(-5.0f, 2.0f, 2.0f);
		rightWing.func_78792_a(cube_r12);
		setRotationAngle(cube_r12, 0.0f, -1.5708f, 0.0f);
		cube_r12.func_78784_a(0, 0).func_228303_a_(-3.0f, -2.0f, -5.0f, 14.0f, 0.0f, 25.0f, 0.01f, true);

		mainTail = new ModelRenderer(this);
		// Relative to Body this puts mainTail at (0, 16.5, 10.5), the same height as the head
		// pivot.
		mainTail.func_78793_a(0.0f, 0.3747f, 12.1255f);
		Body.func_78792_a(mainTail);

		tail1 = new ModelRenderer(this);
		// Each tail group's pivot is mainTail's origin, so an angle set on the group in
		// func_225597_a_ swings its feather around that point, not around the feather's own
		// centre.
		tail1.func_78793_a(0.0f, 0.0f, 0.0f);
		mainTail.func_78792_a(tail1);

		cube_r13 = new ModelRenderer(this);
		cube_r13.func_78793_a(7.0f, 0.5f, 6.0f);
		tail1.func_78792_a(cube_r13);
		// The feathers fan out with fixed y angles of ±0.6109, ±0.4363 and ±0.1309 rad (about 35°,
		// 25° and 7.5°), mirrored by sign; tail4's box is unrotated in the centre.
		setRotationAngle(cube_r13, 0.0f, 0.6109f, 0.0f);
		cube_r13.func_78784_a(0, 74).func_228303_a_(-2.0f, -0.15f, -7.5f, 4.0f, 0.0f, 15.0f, 0.0f, false);

		tail2 = new ModelRenderer(this);
		tail2.func_78793_a(0.0f, 0.0f, 0.0f);
		mainTail.func_78792_a(tail2);

		cube_r14 = new ModelRenderer(this);
		cube_r14.func_78793_a(5.0f, -0.5f, 8.0f);
		tail2.func_78792_a(cube_r14);
		setRotationAngle(cube_r14, 0.0f, 0.4363f, 0.0f);
		cube_r14.func_78784_a(0, 74).func_228303_a_(-2.0f, -0.1f, -7.5f, 4.0f, 0.0f, 15.0f, 0.0f, false);

		tail3 = new ModelRenderer(this);
		tail3.func_78793_a(0.0f, 0.0f, 0.0f);
		mainTail.func_78792_a(tail3);

		cube_r15 = new ModelRenderer(this);
		cube_r15.func_78793_a(3.0f, 0.5f, 9.0f);
		tail3.func_78792_a(cube_r15);
		setRotationAngle(cube_r15, 0.0f, 0.1309f, 0.0f);
		cube_r15.func_78784_a(0, 74).func_228303_a_(-2.0f, -0.1f, -7.5f, 4.0f, 0.0f, 15.0f, 0.0f, false);

		tail4 = new ModelRenderer(this);
		tail4.func_78793_a(0.0f, 0.0f, 0.0f);
		mainTail.func_78792_a(tail4);
		tail4.func_78784_a(0, 74).func_228303_a_(-2.0f, -0.5f, 1.5f, 4.0f, 0.0f, 15.0f, 0.0f, false);

		tail6 = new ModelRenderer(this);
		tail6.func_78793_a(0.0f, 0.0f, 0.0f);
		mainTail.func_78792_a(tail6);

		cube_r16 = new ModelRenderer(this);
		cube_r16.func_78793_a(-5.0f, -0.5f, 8.0f);
		tail6.func_78792_a(cube_r16);
		setRotationAngle(cube_r16, 0.0f, -0.4363f, 0.0f);
		cube_r16.func_78784_a(0, 74).func_228303_a_(-2.0f, -0.1f, -7.5f, 4.0f, 0.0f, 15.0f, 0.0f, true);

		tail7 = new ModelRenderer(this);
		tail7.func_78793_a(0.0f, 0.0f, 0.0f);
		mainTail.func_78792_a(tail7);

		cube_r17 = new ModelRenderer(this);
		cube_r17.func_78793_a(-7.0f, 0.5f, 6.0f);
		tail7.func_78792_a(cube_r17);
		setRotationAngle(cube_r17, 0.0f, -0.6109f, 0.0f);
		cube_r17.func_78784_a(0, 74).func_228303_a_(-2.0f, -0.15f, -7.5f, 4.0f, 0.0f, 15.0f, 0.0f, true);

		tail5 = new ModelRenderer(this);
		tail5.func_78793_a(0.0f, 0.0f, 0.0f);
		mainTail.func_78792_a(tail5);

		cube_r18 = new ModelRenderer(this);
		cube_r18.func_78793_a(-3.0f, 0.5f, 9.0f);
		tail5.func_78792_a(cube_r18);
		setRotationAngle(cube_r18, 0.0f, -0.1309f, 0.0f);
		cube_r18.func_78784_a(0, 74).func_228303_a_(-2.0f, -0.1f, -7.5f, 4.0f, 0.0f, 15.0f, 0.0f, true);

		head = new ModelRenderer(this);
		// The head is a root of its own, not a child of Body, so it is drawn and moved
		// independently.
		head.func_78793_a(0.0f, 16.5f, -6.0f);

		cube_r19 = new ModelRenderer(this);
		cube_r19.func_78793_a(0.0f, -0.5f, -4.0f);
		head.func_78792_a(cube_r19);
		setRotationAngle(cube_r19, 0.1233f, -0.0038f, -0.0002f);
		cube_r19.func_78784_a(56, 100).func_228303_a_(-2.0f, -2.0f, -2.0f, 4.0f, 4.0f, 4.0f, 0.0f, false);

		cube_r20 = new ModelRenderer(this);
		cube_r20.func_78793_a(-0.003f, 1.0f, -6.0338f);
		head.func_78792_a(cube_r20);
		setRotationAngle(cube_r20, 1.5708f, -1.3526f, -1.5708f);
		cube_r20.func_78784_a(78, 48).func_228303_a_(-2.5f, -0.8f, -0.5f, 5.0f, 1.0f, 1.0f, 0.0f, false);

		cube_r21 = new ModelRenderer(this);
		cube_r21.func_78793_a(0.497f, 0.5743f, -9.105f);
		head.func_78792_a(cube_r21);
		setRotationAngle(cube_r21, -1.5708f, 0.0436f, 1.5708f);
		cube_r21.func_78784_a(32, 104).func_228303_a_(-0.503f, -0.5f, -0.501f, 1.0f, 1.0f, 2.0f, 0.0f, false);

		cube_r22 = new ModelRenderer(this);
		cube_r22.func_78793_a(0.497f, -0.3247f, -5.5694f);
		head.func_78792_a(cube_r22);
		setRotationAngle(cube_r22, 2.6165f, -1.1243f, -2.6601f);
		cube_r22.func_78784_a(74, 31).func_228303_a_(-1.0f, -0.5f, -0.5f, 2.0f, 1.0f, 1.0f, 0.0f, false);

		cube_r23 = new ModelRenderer(this);
		cube_r23.func_78793_a(-0.497f, -0.3247f, -5.5694f);
		head.func_78792_a(cube_r23);
		setRotationAngle(cube_r23, 2.6165f, 1.1243f, 2.6601f);
		cube_r23.func_78784_a(74, 31).func_228303_a_(-1.0f, -0.5f, -0.5f, 2.0f, 1.0f, 1.0f, 0.0f, true);

		cube_r24 = new ModelRenderer(this);
		cube_r24.func_78793_a(17.9308f, 0.0f, -7.0338f);
		head.func_78792_a(cube_r24);
		setRotationAngle(cube_r24, 1.5708f, -1.3526f, -1.5708f);
		cube_r24.func_78784_a(78, 45).func_228303_a_(-2.5f, -0.5f, 16.9338f, 5.0f, 1.0f, 2.0f, 0.0f, false);

		cube_r25 = new ModelRenderer(this);
		cube_r25.func_78793_a(0.0f, -1.0f, -3.5f);
		head.func_78792_a(cube_r25);
		setRotationAngle(cube_r25, -0.2618f, 0.0f, 0.0f);
		cube_r25.func_78784_a(0, 60).func_228303_a_(-1.5f, -1.5f, 0.5f, 3.0f, 4.0f, 5.0f, 0.0f, false);
	}

	@Override
	public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// The comparison is strict: a value of exactly -1.7 takes the flapping branch.
		boolean falling = entity.func_213322_ci().field_72448_b < -1.7;

		if (falling) {
			// These assign the wing's angles; the pitch of -90°
			// and the mirrored yaw of ∓85° fold both wings, with a small cosine jitter of at most
			// 1/50 rad on top.
			leftWing.field_78795_f = (float) Math.toRadians(-90);
			leftWing.field_78796_g = (float) Math.toRadians(-85);
			// Adds to the value assigned on the line above, so the jitter does not build up across
			// calls.
			leftWing.field_78796_g += MathHelper.func_76134_b(entity.field_70173_aa * 0.9f) / 50.0f;
			leftWing.field_78808_h = MathHelper.func_76134_b(entity.field_70173_aa * 2.9f) / 50.0f;

			rightWing.field_78795_f = (float) Math.toRadians(-90);
			rightWing.field_78796_g = (float) Math.toRadians(85);
			rightWing.field_78796_g += MathHelper.func_76134_b(entity.field_70173_aa * 0.9f) / 50.0f;
			rightWing.field_78808_h = MathHelper.func_76134_b(entity.field_70173_aa * 2.9f) / 50.0f;
		} else {
			// setRotationAngle also zeroes x and y, which clears the folded angles as soon as the
			// falling branch stops running. The flap has a period of 2π/0.4 ≈ 15.7 ticks; the
			// right wing adds π, so cos gives the opposite sign, e.g. at ageInTicks 0 the left z
			// angle is 0.7 and the right is -0.7.
			setRotationAngle(leftWing, 0.0f, 0.0f, MathHelper.func_76134_b(ageInTicks * 0.4f) * 0.7f);
			setRotationAngle(rightWing, 0.0f, 0.0f, MathHelper.func_76134_b(ageInTicks * 0.4f + 3.1415927f) * 0.7f);
		}

		// 0.5 × 0.3 = 0.15, so each group's x angle swings within ±0.15 rad, in step with the wing
		// flap since it uses the same cos(ageInTicks × 0.4).
		tail1.field_78795_f = 0.5f * MathHelper.func_76134_b(ageInTicks * 0.4f) * 0.3f;
		// A slow yaw sway of at most 0.1 rad with a period of about 157 ticks, assigned as the
		// group's yaw.
		tail1.field_78796_g = (float) (Math.sin(ageInTicks * 0.04) / 10.0);

		tail2.field_78795_f = 0.5f * MathHelper.func_76134_b(ageInTicks * 0.4f) * 0.3f;
		tail2.field_78796_g = (float) (Math.sin(ageInTicks * 0.04) / 10.0);

		tail3.field_78795_f = 0.5f * MathHelper.func_76134_b(ageInTicks * 0.4f) * 0.3f;
		tail3.field_78796_g = (float) (Math.sin(ageInTicks * 0.04) / 10.0);

		// tail4 gets only an x angle; its y angle is never assigned in this file, so the centre
		// feather does not sway sideways.
		tail4.field_78795_f = 0.5f * MathHelper.func_76134_b(ageInTicks * 0.4f) * 0.3f;

		tail5.field_78795_f = 0.5f * MathHelper.func_76134_b(ageInTicks * 0.4f) * 0.3f;
		// The sway is negated so the feathers on this side sway opposite to tail1 to tail3.
		tail5.field_78796_g = -(float) (Math.sin(ageInTicks * 0.04) / 10.0);

		tail6.field_78795_f = 0.5f * MathHelper.func_76134_b(ageInTicks * 0.4f) * 0.3f;
		tail6.field_78796_g = -(float) (Math.sin(ageInTicks * 0.04) / 10.0);

		tail7.field_78795_f = 0.5f * MathHelper.func_76134_b(ageInTicks * 0.4f) * 0.3f;
		tail7.field_78796_g = -(float) (Math.sin(ageInTicks * 0.04) / 10.0);

		// The head is reset to zero angles on each call, so the swing offsets below are taken from
		// zero and cannot accumulate between frames.
		field_217112_c = entity.field_70733_aJ;
		setRotationAngle(head, 0.0f, 0.0f, 0.0f);
		// When field_217112_c is 0 or below, the head keeps the zero angles set just above.
		if (field_217112_c > 0.0f) {
			// Adds the y angle of the inherited field_78115_e; because head's y was just zeroed,
			// this copies that angle.
			head.field_78796_g += field_78115_e.field_78796_g;
			// swingEase = 1 - (1 - p)^4 eases out quickly. For example, p = 0.5 gives 1 - 0.0625 =
			// 0.9375, so swingLift = sin(0.9375π) ≈ 0.195. swingLift peaks at 1 when p ≈ 0.16, so
			// the downward peck happens early in the swing.
			float swingEase = 1.0f - this.field_217112_c;
			swingEase *= swingEase;
			swingEase *= swingEase;
			swingEase = 1.0f - swingEase;
			float swingLift = MathHelper.func_76126_a(swingEase * 3.1415927f);
			// head's x angle is still 0 here, so swingTilt reduces to sin(pπ) × 0.015; at p = 0.5
			// it is 0.015, and with swingLift ≈ 0.195 the head's x angle becomes about -(0.2925 +
			// 0.015) ≈ -0.31.
			float swingTilt = MathHelper.func_76126_a(field_217112_c * 3.1415927f) * -(head.field_78795_f - 0.1f) * 0.15f;
			// At the peak the head pitches down by 1.5 rad, plus swingTilt.
			head.field_78795_f -= (swingLift * 1.5 + swingTilt);
			// Subtracting a negative term raises z by 0.4 × sin(pπ), e.g. 0.4 at p = 0.5, and back
			// to 0 at p = 1.
			head.field_78808_h -= MathHelper.func_76126_a(field_217112_c * 3.1415927f) * -0.4f;
		}

		// Both legs share one phase: ±0.2 rad with a period of 2π/0.06 ≈ 105 ticks.
		leftLeg.field_78795_f = (float) (Math.sin(ageInTicks * 0.06) / 5.0);
		rightLeg.field_78795_f = (float) (Math.sin(ageInTicks * 0.06) / 5.0);
	}

	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// All four roots get the same matrix stack, buffer, light, overlay and colour, so children
		// inherit the colour passed here.
		head.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		Body.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		rightLeg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		leftLeg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	/**
	 * Overwrites all three angles, so any earlier value on the part is discarded rather than
	 * combined.
	 */
	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}

	public void renderFirstPersonArm(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha, HandSide handSide) {

	}

	public void renderFirstPersonLeg(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha, HandSide handSide) {

	}

	@Override
	public void func_225599_a_(HandSide side, MatrixStack matrixStack) {
		// Each call changes matrixStack in place and later calls build on earlier ones, so
		// reordering them moves the result; side is not read, so both sides get the same
		// transform.
		head.func_228307_a_(matrixStack);
		matrixStack.func_227862_a_(0.5f, 0.5f, 0.5f);
		matrixStack.func_227863_a_(Vector3f.field_229183_f_.func_229187_a_(90.0f));
		matrixStack.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(260.0f));
		matrixStack.func_227861_a_(0.2, 0.45, 0.2);
	}
}
