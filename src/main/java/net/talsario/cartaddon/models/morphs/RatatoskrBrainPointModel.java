/*
 * Builds a jointed box model out of ModelRenderer parts, poses it for a LivingEntity each frame,
 * and draws it. The constructor creates every part, places it, nests it under a parent with
 * func_78792_a, gives it a fixed tilt through setRotationAngle and adds its textured boxes.
 * func_225597_a_ then rewrites the angles of the movable parts from time, horizontal motion, two
 * entity flags and entity.field_70733_aJ. The renderer fields are the only state these methods
 * share: the pose func_225597_a_ writes into them is what func_225598_a_ draws from the six root
 * parts.
 */
package net.talsario.cartaddon.models.morphs;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.HandSide;
import net.minecraft.util.math.MathHelper;

import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;

public class RatatoskrBrainPointModel<T extends LivingEntity> extends MorphModel<T> {
	/**
	 * head, body, leftarm, rightarm, rightleg and leftleg are roots, since none is passed to
	 * another part's func_78792_a. Every other renderer hangs below one of them. cube_r1 to
	 * cube_r15 only carry tilted boxes and are never written after construction, so they keep
	 * their constructor tilt and move only with their parent.
	 */
	private final ModelRenderer head;
	private final ModelRenderer cube_r1;
	private final ModelRenderer cube_r2;
	private final ModelRenderer cube_r3;
	private final ModelRenderer cube_r4;
	private final ModelRenderer cube_r5;
	private final ModelRenderer cube_r6;
	private final ModelRenderer right_ear;
	private final ModelRenderer cube_r7;
	private final ModelRenderer left_ear;
	private final ModelRenderer cube_r8;
	private final ModelRenderer body;
	private final ModelRenderer cube_r9;
	private final ModelRenderer tail;
	private final ModelRenderer cube_r10;
	private final ModelRenderer tail2;
	private final ModelRenderer cube_r11;
	private final ModelRenderer leftarm;
	private final ModelRenderer cube_r12;
	private final ModelRenderer rightarm;
	private final ModelRenderer cube_r13;
	private final ModelRenderer rightleg;
	private final ModelRenderer cube_r14;
	private final ModelRenderer rightfoot;
	private final ModelRenderer leftleg;
	private final ModelRenderer cube_r15;
	private final ModelRenderer leftfoot;
	
	/**
	 * Each part follows the same order: create it, call func_78793_a, attach it to its parent,
	 * call setRotationAngle where needed, then add boxes with func_78784_a and func_228303_a_.
	 */
	public RatatoskrBrainPointModel() {
		super(1.0F);
		this.field_78090_t = 128;
		this.field_78089_u = 128;
		
		this.head = new ModelRenderer(this);
		this.head.func_78793_a(0.0F, 9.0F, -2.9177F);
		// These two boxes share size and position and differ only in texture offset and the
		// seventh value (0.1 against 0.0); body and cube_r11 repeat this pairing.
		this.head.func_78784_a(52, 54).func_228303_a_(-5.0F, -8.0F, -3.0823F, 10.0F, 9.0F, 9.0F, 0.1F, false);
		this.head.func_78784_a(52, 36).func_228303_a_(-5.0F, -8.0F, -3.0823F, 10.0F, 9.0F, 9.0F, 0.0F, false);
		this.cube_r1 = new ModelRenderer(this);
		this.cube_r1.func_78793_a(-1.0F, -3.5F, -3.0823F);
		this.head.func_78792_a(cube_r1);
		this.setRotationAngle(cube_r1, 0.2618F, 0.0F, 0.0F);
		this.cube_r1.func_78784_a(0, 90).func_228303_a_(-2.0F, -1.5F, -2.0F, 6.0F, 3.0F, 4.0F, 0.0F, false);
		this.cube_r2 = new ModelRenderer(this);
		this.cube_r2.func_78793_a(0.0F, -1.5F, -4.0823F);
		this.head.func_78792_a(cube_r2);
		this.setRotationAngle(cube_r2, -0.1745F, 0.0F, 0.0F);
		this.cube_r2.func_78784_a(28, 90).func_228303_a_(-1.5F, -0.5F, 0.0F, 3.0F, 3.0F, 0.0F, 0.0F, false);
		this.cube_r3 = new ModelRenderer(this);
		this.cube_r3.func_78793_a(-4.0F, -1.0F, -1.0823F);
		this.head.func_78792_a(cube_r3);
		this.setRotationAngle(cube_r3, 0.0114F, 0.0878F, -0.0855F);
		this.cube_r3.func_78784_a(90, 62).func_228303_a_(-2.0F, -2.0F, -0.5F, 4.0F, 4.0F, 4.0F, 0.1F, false);
		this.cube_r4 = new ModelRenderer(this);
		this.cube_r4.func_78793_a(-4.0F, -1.0F, -1.0823F);
		this.head.func_78792_a(cube_r4);
		this.setRotationAngle(cube_r4, 0.0115F, -0.1304F, -0.088F);
		this.cube_r4.func_78784_a(0, 97).func_228303_a_(-2.0F, -2.0F, -2.5F, 4.0F, 4.0F, 4.0F, 0.2F, false);
		this.cube_r5 = new ModelRenderer(this);
		this.cube_r5.func_78793_a(4.0F, -1.0F, -1.0823F);
		this.head.func_78792_a(cube_r5);
		this.setRotationAngle(cube_r5, 0.0114F, -0.0878F, 0.0855F);
		this.cube_r5.func_78784_a(90, 46).func_228303_a_(-2.0F, -2.0F, -0.5F, 4.0F, 4.0F, 4.0F, 0.1F, false);
		this.cube_r6 = new ModelRenderer(this);
		this.cube_r6.func_78793_a(4.0F, -1.0F, -1.0823F);
		this.head.func_78792_a(cube_r6);
		this.setRotationAngle(cube_r6, 0.0115F, 0.1304F, 0.088F);
		this.cube_r6.func_78784_a(90, 54).func_228303_a_(-2.0F, -2.0F, -2.5F, 4.0F, 4.0F, 4.0F, 0.2F, false);
		this.right_ear = new ModelRenderer(this);
		this.right_ear.func_78793_a(-4.5F, -7.5F, 3.4177F);
		this.head.func_78792_a(right_ear);
		this.cube_r7 = new ModelRenderer(this);
		this.cube_r7.func_78793_a(-1.0F, -1.0F, 0.0F);
		this.right_ear.func_78792_a(cube_r7);
		this.setRotationAngle(cube_r7, -0.1489F, 0.3286F, -0.6831F);
		this.cube_r7.func_78784_a(20, 90).func_228303_a_(-1.5F, -1.5F, -0.5F, 3.0F, 3.0F, 1.0F, 0.0F, false);
		this.left_ear = new ModelRenderer(this);
		this.left_ear.func_78793_a(4.5F, -7.5F, 3.4177F);
		this.head.func_78792_a(left_ear);
		this.cube_r8 = new ModelRenderer(this);
		this.cube_r8.func_78793_a(1.0F, -1.0F, 0.0F);
		this.left_ear.func_78792_a(cube_r8);
		this.setRotationAngle(cube_r8, -0.1489F, -0.3286F, 0.6831F);
		this.cube_r8.func_78784_a(60, 89).func_228303_a_(-1.5F, -1.5F, -0.5F, 3.0F, 3.0F, 1.0F, 0.0F, false);
		this.body = new ModelRenderer(this);
		this.body.func_78793_a(0.0F, 9.0F, -2.9177F);
		this.body.func_78784_a(52, 18).func_228303_a_(-6.0F, 5.0F, -3.0823F, 12.0F, 7.0F, 11.0F, 0.1F, false);
		this.body.func_78784_a(52, 0).func_228303_a_(-6.0F, 5.0F, -3.0823F, 12.0F, 7.0F, 11.0F, 0.0F, false);
		this.cube_r9 = new ModelRenderer(this);
		this.cube_r9.func_78793_a(0.0F, 5.5F, 2.4177F);
		this.body.func_78792_a(cube_r9);
		this.setRotationAngle(cube_r9, 0.1745F, 0.0F, 0.0F);
		this.cube_r9.func_78784_a(0, 62).func_228303_a_(-5.0F, -5.0F, -4.5F, 10.0F, 5.0F, 9.0F, 0.0F, false);
		this.tail = new ModelRenderer(this);
		this.tail.func_78793_a(0.0F, 6.183F, 6.399F);
		this.body.func_78792_a(tail);
		this.cube_r10 = new ModelRenderer(this);
		this.cube_r10.func_78793_a(0.0F, 2.3271F, -1.1472F);
		this.tail.func_78792_a(cube_r10);
		this.setRotationAngle(cube_r10, -0.0436F, 0.0F, 0.0F);
		this.cube_r10.func_78784_a(38, 72).func_228303_a_(-4.0F, -5.3449F, 0.0741F, 8.0F, 8.0F, 9.0F, 0.0F, false);
		this.tail2 = new ModelRenderer(this);
		this.tail2.func_78793_a(0.0F, 0.1071F, 5.4662F);
		this.tail.func_78792_a(tail2);
		this.cube_r11 = new ModelRenderer(this);
		this.cube_r11.func_78793_a(0.0F, 2.22F, -6.6134F);
		this.tail2.func_78792_a(cube_r11);
		this.setRotationAngle(cube_r11, 0.1309F, 0.0F, 0.0F);
		this.cube_r11.func_78784_a(0, 31).func_228303_a_(-6.0F, -15.2643F, 4.5955F, 12.0F, 17.0F, 14.0F, 0.1F, false);
		this.cube_r11.func_78784_a(0, 0).func_228303_a_(-6.0F, -15.2643F, 4.5955F, 12.0F, 17.0F, 14.0F, 0.0F, false);
		// The arms and legs are not attached to body, so body's breathing, bob and crouch offsets
		// do not carry over to them. Each needs its own draw call in func_225598_a_.
		this.leftarm = new ModelRenderer(this);
		this.leftarm.func_78793_a(4.4607F, 10.4776F, -1.4673F);
		this.setRotationAngle(leftarm, 0.0F, 0.0F, -0.0873F);
		this.cube_r12 = new ModelRenderer(this);
		this.cube_r12.func_78793_a(-4.4607F, 0.8867F, -0.3255F);
		this.leftarm.func_78792_a(cube_r12);
		this.setRotationAngle(cube_r12, 0.0F, 0.0F, 0.5236F);
		this.cube_r12.func_78784_a(38, 62).func_228303_a_(9.3778F, -3.3855F, -1.2219F, 3.0F, 2.0F, 3.0F, 0.2F, false);
		this.cube_r12.func_78784_a(90, 36).func_228303_a_(3.3778F, -3.3855F, -1.2219F, 7.0F, 2.0F, 3.0F, 0.0F, false);
		this.rightarm = new ModelRenderer(this);
		this.rightarm.func_78793_a(-4.4607F, 10.4776F, -1.4673F);
		this.setRotationAngle(rightarm, 0.0F, 0.0F, 0.0873F);
		// The right arm mirrors the left: the x range is negated and the last flag is true. For
		// example, cube_r12's small box spans x 9.3778 to 12.3778 (9.3778 + 3), and cube_r13's
		// spans -12.3778 to -9.3778.
		this.cube_r13 = new ModelRenderer(this);
		this.cube_r13.func_78793_a(4.4607F, 0.8867F, -0.3255F);
		this.rightarm.func_78792_a(cube_r13);
		this.setRotationAngle(cube_r13, 0.0F, 0.0F, -0.5236F);
		this.cube_r13.func_78784_a(38, 62).func_228303_a_(-12.3778F, -3.3855F, -1.2219F, 3.0F, 2.0F, 3.0F, 0.2F, true);
		this.cube_r13.func_78784_a(90, 36).func_228303_a_(-10.3778F, -3.3855F, -1.2219F, 7.0F, 2.0F, 3.0F, 0.0F, true);
		this.rightleg = new ModelRenderer(this);
		this.rightleg.func_78793_a(-5.0F, 17.0F, 0.0F);
		this.setRotationAngle(rightleg, 0.0F, 0.1309F, 0.0F);
		this.cube_r14 = new ModelRenderer(this);
		this.cube_r14.func_78793_a(-1.0F, 5.0F, 2.0F);
		this.rightleg.func_78792_a(cube_r14);
		this.setRotationAngle(cube_r14, -0.0873F, 0.0F, 0.0F);
		this.cube_r14.func_78784_a(34, 89).func_228303_a_(-2.1084F, -7.0F, -5.9743F, 5.0F, 7.0F, 8.0F, 0.0F, false);
		this.rightfoot = new ModelRenderer(this);
		this.rightfoot.func_78793_a(-1.0F, 5.0F, 2.0F);
		this.rightleg.func_78792_a(rightfoot);
		this.rightfoot.func_78784_a(0, 76).func_228303_a_(-2.5F, 0.0F, -10.0F, 5.0F, 2.0F, 12.0F, -0.1F, false);
		this.leftleg = new ModelRenderer(this);
		this.leftleg.func_78793_a(5.0F, 17.0F, 0.0F);
		this.setRotationAngle(leftleg, 0.0F, -0.1309F, 0.0F);
		// Mirrors the right leg. cube_r14's box spans x -2.1084 to 2.8916 (width 5), and this one
		// spans -2.8916 to 2.1084, with the mirror flag set.
		this.cube_r15 = new ModelRenderer(this);
		this.cube_r15.func_78793_a(1.0F, 5.0F, 2.0F);
		this.leftleg.func_78792_a(cube_r15);
		this.setRotationAngle(cube_r15, -0.0873F, 0.0F, 0.0F);
		this.cube_r15.func_78784_a(34, 89).func_228303_a_(-2.8916F, -7.0F, -5.9743F, 5.0F, 7.0F, 8.0F, 0.0F, true);
		this.leftfoot = new ModelRenderer(this);
		this.leftfoot.func_78793_a(1.0F, 5.0F, 2.0F);
		this.leftleg.func_78792_a(leftfoot);
		this.leftfoot.func_78784_a(0, 76).func_228303_a_(-2.5F, 0.0F, -10.0F, 5.0F, 2.0F, 12.0F, -0.1F, true);
	}
	
	/**
	 * The method first assigns a base value to each animated angle, then layers offsets on top
	 * with +=: movement, then crouching, then the attack swing. The resets must come first,
	 * otherwise the += steps would pile up from one frame to the next.
	 */
	@Override
	public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// π/180, which turns the degree inputs netHeadYaw and headPitch into radians.
		final float DEG = 0.017453292F;
		double mx = entity.func_213322_ci().field_72450_a, mz = entity.func_213322_ci().field_72449_c;
		// Only horizontal motion counts, with a squared threshold, so the speed must exceed 0.05.
		// For example, mx 0.03 and mz 0.04 give 0.0009 + 0.0016 = 0.0025, which is not greater, so
		// the model stays in the idle branch.
		boolean moving = mx * mx + mz * mz > 0.0025;
		boolean sprinting = entity.func_70051_ag();
		boolean crouching = entity.func_213453_ef();
		
		float yaw = netHeadYaw * DEG;
		float pitch = headPitch * DEG;
		this.head.field_78796_g = yaw * 0.85F;
		// For example, headPitch 60 gives 1.047 × 0.75 = 0.785, which is clamped to 0.6. Later
		// breathing, head bob and crouch offsets are added after the clamp, so the final value can
		// go past 0.6.
		this.head.field_78795_f = MathHelper.func_76131_a(pitch * 0.75F, -0.6F, 0.6F);
		
		// A full breath cycle takes 2π / 0.085 ≈ 74 ticks. breathe moves the body angle by ±0.0175
		// and breatheY shifts it by ±0.3.
		float breathePhase = ageInTicks * 0.085F;
		float breathe = MathHelper.func_76126_a(breathePhase) * 0.05F;
		float breatheY = MathHelper.func_76134_b(breathePhase) * 0.3F;
		this.body.field_78795_f = breathe * 0.35F;
		// The constructor never tilts body, so these angles are reset to 0 each frame. Only the
		// moving branch sets the third angle and only the attack sets the second.
		this.body.field_78796_g = 0.0F;
		this.body.field_78808_h = 0.0F;
		// 9.0F is the second value given to body's func_78793_a in the constructor, so the
		// breathing, bob and crouch offsets always start from that base.
		this.body.field_78797_d = 9.0F + breatheY;
		this.head.field_78795_f += breathe * 0.25F;
		this.head.field_78796_g += MathHelper.func_76126_a(breathePhase * 0.73F) * 0.05F;
		
		// The left ear uses opposite signs and phase offsets of 0.4 and 0.3, so the ears move as a
		// mirrored pair but not in lockstep.
		this.right_ear.field_78808_h = -0.05F + MathHelper.func_76126_a(ageInTicks * 0.12F) * 0.08F;
		this.left_ear.field_78808_h = 0.05F - MathHelper.func_76126_a(ageInTicks * 0.12F + 0.4F) * 0.08F;
		this.right_ear.field_78795_f = MathHelper.func_76134_b(ageInTicks * 0.1F) * 0.06F;
		this.left_ear.field_78795_f = MathHelper.func_76134_b(ageInTicks * 0.1F + 0.3F) * 0.06F;
		
		float tailIdleSway = MathHelper.func_76126_a(ageInTicks * 0.08F) * 0.18F;
		float tailIdleCurl = MathHelper.func_76134_b(ageInTicks * 0.07F) * 0.12F;
		this.tail.field_78796_g = tailIdleSway;
		this.tail.field_78795_f = -0.25F + tailIdleCurl;
		this.tail2.field_78795_f = -0.35F + MathHelper.func_76134_b(ageInTicks * 0.07F + 0.6F) * 0.15F;
		this.tail2.field_78796_g = MathHelper.func_76126_a(ageInTicks * 0.08F + 0.5F) * 0.22F;
		this.tail.field_78808_h = MathHelper.func_76134_b(ageInTicks * 0.09F) * 0.06F;
		
		// With limbSwing 0, limbSwingAmount 1 and no sprinting, legSwing is cos(0) × 0.85 = 0.85,
		// so the right leg gets 0.85 and the left gets -0.85. When limbSwingAmount is 0, every
		// movement term in this branch is zero.
		if (moving) {
			float walkSpeed = sprinting ? 0.85F : 0.6662F;
			float walkAmp = sprinting ? 1.15F : 0.85F;
			float legSwing = MathHelper.func_76134_b(limbSwing * walkSpeed) * walkAmp * limbSwingAmount;
			this.rightleg.field_78795_f = legSwing;
			this.leftleg.field_78795_f = -legSwing;
			// 0.1309 is the leg's constructor tilt on the second axis, so the walking wobble of at
			// most ±0.05 centres on the rest pose.
			this.rightleg.field_78796_g = 0.1309F + MathHelper.func_76126_a(limbSwing * walkSpeed * 0.5F) * 0.05F * limbSwingAmount;
			this.leftleg.field_78796_g = -0.1309F - MathHelper.func_76126_a(limbSwing * walkSpeed * 0.5F) * 0.05F * limbSwingAmount;
			
			// Each foot's offset is clamped to [-0.3, 0.4]. For legSwing 0.85, -0.34 becomes -0.3
			// for the right foot and 0.34 stays for the left.
			this.rightfoot.field_78795_f = MathHelper.func_76131_a(-legSwing * 0.4F, -0.3F, 0.4F);
			this.leftfoot.field_78795_f = MathHelper.func_76131_a(legSwing * 0.4F, -0.3F, 0.4F);
			
			// Adding π negates the cosine, so armSwing = -0.9 × legSwing. Each arm therefore
			// swings against the leg on its own side.
			float armSwing = MathHelper.func_76134_b(limbSwing * walkSpeed + (float) Math.PI) * walkAmp * 0.9F * limbSwingAmount;
			this.rightarm.field_78795_f = armSwing;
			this.leftarm.field_78795_f = -armSwing;
			this.rightarm.field_78808_h = 0.0873F + MathHelper.func_76134_b(limbSwing * walkSpeed) * 0.06F * limbSwingAmount;
			this.leftarm.field_78808_h = -0.0873F - MathHelper.func_76134_b(limbSwing * walkSpeed) * 0.06F * limbSwingAmount;
			
			// The absolute value keeps the bob at zero or above and gives two bobs per leg cycle.
			// At limbSwingAmount 1 it lowers the body by up to 0.6 on top of breatheY.
			float bodyBob = MathHelper.func_76135_e(MathHelper.func_76134_b(limbSwing * walkSpeed)) * 0.6F * limbSwingAmount;
			this.body.field_78797_d += bodyBob;
			this.body.field_78795_f += MathHelper.func_76134_b(limbSwing * walkSpeed * 2.0F) * 0.05F * limbSwingAmount;
			this.body.field_78808_h = MathHelper.func_76134_b(limbSwing * walkSpeed) * 0.04F * limbSwingAmount;
			
			// cos(x + π/2) equals -sin(x), so the tail lags the legs by a quarter cycle. tail2
			// takes back 60% of the bounce, which makes the second segment counter-swing.
			float tailBounce = MathHelper.func_76134_b(limbSwing * walkSpeed + (float) Math.PI / 2) * 0.35F * limbSwingAmount;
			this.tail.field_78795_f += tailBounce;
			this.tail2.field_78795_f -= tailBounce * 0.6F;
			this.tail.field_78796_g += MathHelper.func_76126_a(limbSwing * walkSpeed) * 0.18F * limbSwingAmount;
			
			float earFlap = MathHelper.func_76134_b(limbSwing * walkSpeed) * 0.12F * limbSwingAmount;
			this.right_ear.field_78795_f += earFlap;
			this.left_ear.field_78795_f += earFlap;
			
			float headBob = MathHelper.func_76134_b(limbSwing * walkSpeed * 2.0F + (float) Math.PI / 2) * 0.06F * limbSwingAmount;
			this.head.field_78795_f += headBob;
		} else {
			// Puts the legs and arms back at their constructor angles plus a small sway, and
			// zeroes the feet. Without this, the last walking pose would stay in place after the
			// entity stops.
			float idleLeg = MathHelper.func_76126_a(ageInTicks * 0.06F) * 0.04F;
			this.rightleg.field_78795_f = idleLeg;
			this.leftleg.field_78795_f = -idleLeg;
			this.rightleg.field_78796_g = 0.1309F;
			this.leftleg.field_78796_g = -0.1309F;
			this.rightfoot.field_78795_f = 0.0F;
			this.leftfoot.field_78795_f = 0.0F;
			float idleArm = MathHelper.func_76134_b(ageInTicks * 0.065F) * 0.08F;
			this.rightarm.field_78795_f = idleArm;
			this.leftarm.field_78795_f = -idleArm;
			this.rightarm.field_78808_h = 0.0873F + MathHelper.func_76126_a(breathePhase) * 0.03F;
			this.leftarm.field_78808_h = -0.0873F - MathHelper.func_76126_a(breathePhase) * 0.03F;
		}
		
		// Runs after either branch, so the crouch offsets stack on both the walking and the idle
		// pose.
		if (crouching) {
			this.body.field_78795_f += 0.35F;
			this.body.field_78797_d += 2.5F;
			this.head.field_78795_f += 0.15F;
			this.rightleg.field_78795_f += 0.25F;
			this.leftleg.field_78795_f += 0.25F;
			this.tail.field_78795_f += 0.25F;
			this.tail2.field_78795_f += 0.15F;
			this.rightarm.field_78795_f += 0.2F;
			this.leftarm.field_78795_f += 0.2F;
		}
		
		// swing = sin(atk × π) is 0 at atk 0 and 1 and peaks at 0.5. At 0.5 the right arm gets
		// -1.2 and the left gets -0.4. body's second angle is assigned 0.25 here, replacing the 0
		// set earlier.
		if (entity.field_70733_aJ > 0.0F) {
			float atk = entity.field_70733_aJ;
			float swing = MathHelper.func_76126_a(atk * (float) Math.PI);
			this.rightarm.field_78795_f += -swing * 1.2F;
			this.leftarm.field_78795_f += -swing * 0.4F;
			this.rightarm.field_78808_h += swing * 0.3F;
			this.body.field_78796_g = swing * 0.25F;
			this.head.field_78796_g += swing * 0.15F;
		}
	}
	
	/**
	 * Only the six roots are passed to func_228309_a_. Every other renderer was attached beneath
	 * one of them with func_78792_a in the constructor.
	 */
	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		this.head.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		this.body.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		this.leftarm.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		this.rightarm.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		this.rightleg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		this.leftleg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
	}
	
	/**
	 * Writes all three angles at once. The constructor uses it for rest poses, and func_225597_a_
	 * later overwrites the animated parts' angles directly.
	 */
	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}
	
	public void renderFirstPersonArm(MatrixStack matrixStack, IVertexBuilder vertex, int packedLight, int packedOverlay, float red, float green, float blue, float alpha, HandSide side) {}
	
	public void renderFirstPersonLeg(MatrixStack matrixStack, IVertexBuilder vertex, int packedLight, int packedOverlay, float red, float green, float blue, float alpha, HandSide side) {}
	
	/**
	 * Runs the superclass step first, then shifts the stack by -0.1 on the first axis for
	 * HandSide.RIGHT and +0.1 otherwise, plus 0.8 and -0.1 on the other two axes.
	 */
	@Override
	public void func_225599_a_(HandSide side, MatrixStack matrixStack) {
		super.func_225599_a_(side, matrixStack);
		matrixStack.func_227861_a_((side == HandSide.RIGHT ? -0.1 : 0.1), 0.8, -0.1);
	}
}
