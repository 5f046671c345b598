/*
 * Builds a biped morph model out of six root parts (body, head, two arms, two legs), each a tree
 * of textured boxes whose fixed tilts are set once in the constructor. On each frame the setup
 * method first puts the roots' pivots and several angles back to their constructor values. It then
 * layers on head look, walk swing, crouch offsets, tail and mouth motion, and an attack swing
 * whose form depends on whether the entity's stats report black leg. Rendering draws the six
 * roots, and their children follow them, while the first-person arm and hand-offset methods reuse
 * the arm roots with extra matrix transforms.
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

public class SaberTigerHeavyPointNewModel<T extends LivingEntity> extends MorphModel<T> {
	/**
	 * Only the six capitalised roots are animated, along with the tail and mouth; every other part
	 * is a child whose pivot, tilt and box are fixed once in the constructor and move with its
	 * root.
	 */
	private final ModelRenderer Body;
	private final ModelRenderer cube_r1;
	private final ModelRenderer cube_r2;
	private final ModelRenderer traps_r1;
	private final ModelRenderer traps_r2;
	private final ModelRenderer neck_r1;
	private final ModelRenderer torso_r1;
	private final ModelRenderer tail;
	private final ModelRenderer Head;
	private final ModelRenderer cube_r3;
	private final ModelRenderer cube_r4;
	private final ModelRenderer mouth;
	private final ModelRenderer LeftLeg;
	private final ModelRenderer leg2_r1;
	private final ModelRenderer leg3_r1;
	private final ModelRenderer leg1_r1;
	private final ModelRenderer RightLeg;
	private final ModelRenderer leg3_r2;
	private final ModelRenderer leg4_r1;
	private final ModelRenderer leg2_r2;
	private final ModelRenderer LeftArm;
	private final ModelRenderer forearm_r1;
	private final ModelRenderer bicep_r1;
	private final ModelRenderer shoulder_r1;
	private final ModelRenderer RightArm;
	private final ModelRenderer forearm_r2;
	private final ModelRenderer bicep_r2;
	private final ModelRenderer shoulder_r2;

	public SaberTigerHeavyPointNewModel() {
		super(1.0F);
		// Texture width and height are both 128, so every texture offset given to the boxes below
		// must lie within a 128 by 128 sheet.
		field_78090_t = 128;
		field_78089_u = 128;

		Body = new ModelRenderer(this);
		// The pivot set here must match the one in the setup method, which puts the body back to
		// this exact point on each frame; if only one of them is changed, the rest pose jumps when
		// animation starts.
		Body.func_78793_a(0.0F, -12.003F, -2.5846F);
		Body.func_78784_a(0, 24).func_228303_a_(-8.0F, 7.003F, -2.4154F, 16.0F, 10.0F, 9.0F, 0.0F,
				false);
		Body.func_78784_a(100, 75).func_228303_a_(-4.0F, -2.0907F, -7.1271F, 8.0F, 3.0F, 3.0F, -0.1F,
				false);

		cube_r1 = new ModelRenderer(this);
		cube_r1.func_78793_a(0.0F, -9.997F, 1.5846F);
		// Adding the piece as a child means its pivot is in the body's space, so it turns and
		// moves with the body and is drawn by the body's render call.
		Body.func_78792_a(cube_r1);
		setRotationAngle(cube_r1, -0.3054F, 0.0F, 0.0F);
		cube_r1.func_78784_a(90, 0).func_228303_a_(-3.0F, -1.0F, -6.0F, 6.0F, 3.0F, 8.0F, 0.0F, false);

		cube_r2 = new ModelRenderer(this);
		cube_r2.func_78793_a(0.0F, -3.247F, -4.9154F);
		Body.func_78792_a(cube_r2);
		setRotationAngle(cube_r2, -0.2618F, 0.0F, 0.0F);
		cube_r2.func_78784_a(0, 83).func_228303_a_(-4.5F, -7.75F, -2.5F, 9.0F, 10.0F, 4.0F, 0.0F, false);

		traps_r1 = new ModelRenderer(this);
		traps_r1.func_78793_a(-6.0F, -2.997F, 2.5846F);
		Body.func_78792_a(traps_r1);
		setRotationAngle(traps_r1, -0.0807F, -0.0334F, -0.3914F);
		traps_r1.func_78784_a(84, 26).func_228303_a_(-3.0F, -4.0F, -7.0F, 7.0F, 4.0F, 7.0F, 0.0F, false);

		traps_r2 = new ModelRenderer(this);
		traps_r2.func_78793_a(6.0F, -2.997F, 2.5846F);
		Body.func_78792_a(traps_r2);
		setRotationAngle(traps_r2, -0.0807F, 0.0334F, 0.3914F);
		traps_r2.func_78784_a(84, 15).func_228303_a_(-4.0F, -4.0F, -7.0F, 7.0F, 4.0F, 7.0F, 0.0F, false);

		neck_r1 = new ModelRenderer(this);
		neck_r1.func_78793_a(0.0F, -7.997F, 0.5846F);
		Body.func_78792_a(neck_r1);
		setRotationAngle(neck_r1, -0.3054F, 0.0F, 0.0F);
		neck_r1.func_78784_a(56, 0).func_228303_a_(-4.0F, -1.0F, -5.0F, 8.0F, 6.0F, 9.0F, 0.0F, false);

		torso_r1 = new ModelRenderer(this);
		torso_r1.func_78793_a(0.0F, 8.003F, 2.5846F);
		Body.func_78792_a(torso_r1);
		setRotationAngle(torso_r1, 0.1309F, 0.0F, 0.0F);
		torso_r1.func_78784_a(0, 0).func_228303_a_(-9.0F, -14.0F, -6.0F, 18.0F, 14.0F, 10.0F, 0.0F, false);

		// The tail hangs off the body and starts tilted by about -1.0 rad about x; the setup
		// method returns it to this tilt on every frame before adding motion.
		tail = new ModelRenderer(this);
		tail.func_78793_a(0.0F, 14.503F, 6.0846F);
		Body.func_78792_a(tail);
		setRotationAngle(tail, -1.0036F, 0.0F, 0.0F);
		tail.func_78784_a(0, 43).func_228303_a_(-2.0F, -1.5F, -1.5F, 4.0F, 3.0F, 18.0F, 0.0F, false);

		Head = new ModelRenderer(this);
		Head.func_78793_a(0.0F, -18.0843F, -8.1467F);
		Head.func_78784_a(100, 55).func_228303_a_(-4.0F, -4.9157F, -3.8533F, 8.0F, 8.0F, 4.0F, 0.0F,
				false);
		Head.func_78784_a(26, 69).func_228303_a_(-2.0F, -3.9157F, -7.8533F, 4.0F, 1.0F, 4.0F, 0.0F,
				false);
		Head.func_78784_a(46, 101).func_228303_a_(-3.0F, -2.9157F, -7.8533F, 6.0F, 4.0F, 4.0F, 0.0F,
				false);
		Head.func_78784_a(76, 15).func_228303_a_(-3.0F, 1.0843F, -7.8533F, 2.0F, 4.0F, 1.0F, 0.0F,
				false);
		Head.func_78784_a(78, 55).func_228303_a_(1.0F, 1.0843F, -7.8533F, 2.0F, 4.0F, 1.0F, 0.0F,
				false);
		Head.func_78784_a(26, 64).func_228303_a_(-3.0F, 3.0843F, -2.9533F, 6.0F, 2.0F, 3.0F, 0.0F,
				false);

		cube_r3 = new ModelRenderer(this);
		cube_r3.func_78793_a(-4.5F, -4.4157F, -0.3533F);
		Head.func_78792_a(cube_r3);
		setRotationAngle(cube_r3, -0.4794F, 0.3869F, -1.0081F);
		cube_r3.func_78784_a(34, 74).func_228303_a_(-1.5F, -0.5F, -0.5F, 3.0F, 3.0F, 1.0F, 0.0F,
				false);

		cube_r4 = new ModelRenderer(this);
		cube_r4.func_78793_a(4.5F, -4.4157F, -0.3533F);
		Head.func_78792_a(cube_r4);
		setRotationAngle(cube_r4, -0.4794F, -0.3869F, 1.0081F);
		cube_r4.func_78784_a(26, 74).func_228303_a_(-1.5F, -0.5F, -0.5F, 3.0F, 3.0F, 1.0F, 0.0F,
				false);

		// The mouth is a child of the head, so it follows head yaw and pitch; its 0.5236 rad tilt
		// set here is replaced on each setup call by a small oscillation.
		mouth = new ModelRenderer(this);
		mouth.func_78793_a(0.0F, 2.0843F, -3.8533F);
		Head.func_78792_a(mouth);
		setRotationAngle(mouth, 0.5236F, 0.0F, 0.0F);
		mouth.func_78784_a(100, 81).func_228303_a_(-3.0F, -1.0F, -3.0F, 6.0F, 2.0F, 4.0F, 0.0F, false);

		LeftLeg = new ModelRenderer(this);
		LeftLeg.func_78793_a(4.8937F, 3.9339F, -1.2598F);
		LeftLeg.func_78784_a(56, 15).func_228303_a_(-2.3937F, 17.0661F, -3.7401F, 5.0F, 3.0F, 5.0F, 0.0F,
				false);

		leg2_r1 = new ModelRenderer(this);
		leg2_r1.func_78793_a(0.1063F, 12.0661F, 2.2599F);
		LeftLeg.func_78792_a(leg2_r1);
		setRotationAngle(leg2_r1, -1.9635F, 0.0F, 0.0F);
		leg2_r1.func_78784_a(52, 88).func_228303_a_(-2.0F, -2.0F, -2.0F, 4.0F, 4.0F, 9.0F, 0.0F, false);

		leg3_r1 = new ModelRenderer(this);
		leg3_r1.func_78793_a(0.1063F, 11.0661F, -0.7402F);
		LeftLeg.func_78792_a(leg3_r1);
		setRotationAngle(leg3_r1, 0.0436F, 0.0F, 0.0F);
		leg3_r1.func_78784_a(70, 60).func_228303_a_(-2.5F, -3.0F, -4.0F, 5.0F, 4.0F, 10.0F, 0.0F,
				false);

		leg1_r1 = new ModelRenderer(this);
		leg1_r1.func_78793_a(-0.2859F, 5.304F, -0.9313F);
		LeftLeg.func_78792_a(leg1_r1);
		setRotationAngle(leg1_r1, -0.392F, -0.0151F, -0.0859F);
		leg1_r1.func_78784_a(44, 60).func_228303_a_(-3.0F, -6.5F, -3.0F, 6.0F, 12.0F, 7.0F, 0.0F, false);

		RightLeg = new ModelRenderer(this);
		RightLeg.func_78793_a(-4.8937F, 3.9339F, -1.2598F);
		RightLeg.func_78784_a(100, 67).func_228303_a_(-2.6063F, 17.0661F, -3.7401F, 5.0F, 3.0F, 5.0F,
				0.0F, false);

		leg3_r2 = new ModelRenderer(this);
		leg3_r2.func_78793_a(-0.1063F, 12.0661F, 2.2599F);
		RightLeg.func_78792_a(leg3_r2);
		setRotationAngle(leg3_r2, -1.9635F, 0.0F, 0.0F);
		leg3_r2.func_78784_a(78, 88).func_228303_a_(-2.0F, -2.0F, -2.0F, 4.0F, 4.0F, 9.0F, 0.0F, false);

		leg4_r1 = new ModelRenderer(this);
		leg4_r1.func_78793_a(-0.1063F, 11.0661F, -0.7402F);
		RightLeg.func_78792_a(leg4_r1);
		setRotationAngle(leg4_r1, 0.0436F, 0.0F, 0.0F);
		leg4_r1.func_78784_a(70, 74).func_228303_a_(-2.5F, -3.0F, -4.0F, 5.0F, 4.0F, 10.0F, 0.0F,
				false);

		leg2_r2 = new ModelRenderer(this);
		leg2_r2.func_78793_a(0.2859F, 5.304F, -0.9313F);
		RightLeg.func_78792_a(leg2_r2);
		setRotationAngle(leg2_r2, -0.392F, 0.0151F, 0.0859F);
		leg2_r2.func_78784_a(0, 64).func_228303_a_(-3.0F, -6.5F, -3.0F, 6.0F, 12.0F, 7.0F, 0.0F, false);

		LeftArm = new ModelRenderer(this);
		// The left arm root holds no box of its own; all of its geometry sits in the three
		// children added below.
		LeftArm.func_78793_a(13.5F, -13.8354F, -1.3713F);


		forearm_r1 = new ModelRenderer(this);
		forearm_r1.func_78793_a(-1.5F, 14.8354F, 0.3713F);
		LeftArm.func_78792_a(forearm_r1);
		setRotationAngle(forearm_r1, -0.2182F, 0.0F, 0.0F);
		forearm_r1.func_78784_a(26, 93).func_228303_a_(-1.0F, -4.0F, -2.0F, 5.0F, 13.0F, 5.0F, 0.0F,
				false);

		bicep_r1 = new ModelRenderer(this);
		bicep_r1.func_78793_a(-1.5F, 6.8354F, 0.3713F);
		LeftArm.func_78792_a(bicep_r1);
		setRotationAngle(bicep_r1, 0.2182F, 0.0F, 0.0F);
		bicep_r1.func_78784_a(78, 41).func_228303_a_(-2.0F, -2.0F, -3.0F, 7.0F, 8.0F, 6.0F, 0.0F, false);

		shoulder_r1 = new ModelRenderer(this);
		shoulder_r1.func_78793_a(-3.5F, 2.8354F, 1.3713F);
		LeftArm.func_78792_a(shoulder_r1);
		setRotationAngle(shoulder_r1, 0.2182F, 0.0F, 0.0F);
		shoulder_r1.func_78784_a(44, 43).func_228303_a_(-1.0F, -7.0F, -6.0F, 9.0F, 9.0F, 8.0F, 0.0F,
				false);

		RightArm = new ModelRenderer(this);
		RightArm.func_78793_a(-13.5F, -13.8354F, -1.3713F);


		forearm_r2 = new ModelRenderer(this);
		forearm_r2.func_78793_a(1.5F, 14.8354F, 0.3713F);
		RightArm.func_78792_a(forearm_r2);
		setRotationAngle(forearm_r2, -0.2182F, 0.0F, 0.0F);
		forearm_r2.func_78784_a(0, 97).func_228303_a_(-4.0F, -4.0F, -2.0F, 5.0F, 13.0F, 5.0F, 0.0F, false);

		bicep_r2 = new ModelRenderer(this);
		bicep_r2.func_78793_a(1.5F, 6.8354F, 0.3713F);
		RightArm.func_78792_a(bicep_r2);
		setRotationAngle(bicep_r2, 0.2182F, 0.0F, 0.0F);
		bicep_r2.func_78784_a(26, 79).func_228303_a_(-5.0F, -2.0F, -3.0F, 7.0F, 8.0F, 6.0F, 0.0F, false);

		shoulder_r2 = new ModelRenderer(this);
		shoulder_r2.func_78793_a(3.5F, 2.8354F, 1.3713F);
		RightArm.func_78792_a(shoulder_r2);
		setRotationAngle(shoulder_r2, 0.2182F, 0.0F, 0.0F);
		shoulder_r2.func_78784_a(50, 24).func_228303_a_(-8.0F, -7.0F, -6.0F, 9.0F, 9.0F, 8.0F, 0.0F,
				false);

		// Add parts to layer via MorphModel class
		super.field_78116_c = Head;
		// Pointing the base class's biped part fields at these roots lets inherited code, such as
		// the hand offset called in the last method, work on this model's parts.
		super.field_78115_e = Body;
		super.field_178724_i = LeftArm;
		super.field_178723_h = RightArm;
		super.field_178722_k = LeftLeg;
		super.field_178721_j = RightLeg;
	}

	@Override
	public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks,
			float netHeadYaw, float headPitch) {
		// Elytra flight is taken to count only after more than 4 ticks of it, so very short glides
		// keep the normal head pitch.
		boolean elytraFlying = entity.func_184599_cB() > 4;
		boolean swimming = entity.func_213314_bj();
		// Yaw and pitch arrive in degrees and are turned into the radians the parts use, by
		// multiplying by PI / 180.
		this.Head.field_78796_g = netHeadYaw * ((float) Math.PI / 180F);
		if (elytraFlying) {
			this.Head.field_78795_f = -((float) Math.PI / 4F);
		} else if (this.field_205061_a > 0.0F) {
			if (swimming) {
				this.Head.field_78795_f = this.func_205060_a(this.Head.field_78795_f, -((float) Math.PI / 4F), this.field_205061_a);
			} else {
				this.Head.field_78795_f = this.func_205060_a(this.Head.field_78795_f, headPitch * ((float) Math.PI / 180F), this.field_205061_a);
			}
		} else {
			this.Head.field_78795_f = headPitch * ((float) Math.PI / 180F);
			// Only downward pitch is capped, at 0.6 rad (about 34 degrees); pitch in the other
			// direction passes through unchanged.
			if (this.Head.field_78795_f > 0.6) {
				this.Head.field_78795_f = 0.6F;
			}
		}

		float f = 1.0F;
		// These resets must come before the crouch block, which adds to the pivots with += and -=;
		// without them the offsets would build up on every frame.
		this.Body.func_78793_a(0.0F, -12.003F, -2.5846F);
		this.Body.field_78795_f = 0.0F;
		this.Body.field_78796_g = 0.0F;
		this.Head.func_78793_a(0.0F, -18.0843F, -8.1467F);
		this.RightArm.func_78793_a(-13.5F, -13.8354F, -1.3713F);
		this.LeftArm.func_78793_a(13.5F, -13.8354F, -1.3713F);
		this.RightLeg.func_78793_a(-4.8937F, 3.9339F, -1.2598F);
		this.LeftLeg.func_78793_a(4.8937F, 3.9339F, -1.2598F);
		this.RightArm.field_78796_g = 0.0F;
		this.RightArm.field_78808_h = 0.0F;
		this.LeftArm.field_78796_g = 0.0F;
		this.RightLeg.field_78796_g = 0.0F;
		this.LeftLeg.field_78796_g = 0.0F;
		// Each arm swings opposite to the leg on its own side. With limbSwing 0 and amount 1,
		// cos(PI) = -1 gives a right arm of -0.4 and a left arm of 0.4, while the legs get 0.7 and
		// -0.7.
		this.RightArm.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F + (float) Math.PI) * 0.8F * limbSwingAmount * 0.5F / f;
		this.LeftArm.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F) * 0.8F * limbSwingAmount * 0.5F / f;
		this.RightLeg.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F) * 0.7F * limbSwingAmount / f;
		this.LeftLeg.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F + (float) Math.PI) * 0.7F * limbSwingAmount / f;
		// Holding anything in the main hand tilts the right arm forward by 0.15 rad on top of the
		// walk swing.
		if (!entity.func_184614_ca().func_190926_b()) {
			this.RightArm.field_78795_f += -0.15F;
		}

		// While crouching, the body leans 0.2 rad and drops 4 units down and 2 units back; the
		// arms, legs and head shift to stay attached. The legs and head get absolute z values
		// rather than relative ones.
		if (entity.func_213453_ef()) {
			this.Body.field_78795_f = 0.2F;
			this.Body.field_78798_e -= 2.0F;
			this.Body.field_78797_d += 4.0F;
			this.RightArm.field_78795_f -= 0.3F;
			this.RightArm.field_78798_e -= 6.5F;
			this.RightArm.field_78797_d += 2.5F;
			this.LeftArm.field_78795_f -= 0.3F;
			this.LeftArm.field_78798_e -= 6.5F;
			this.LeftArm.field_78797_d += 2.5F;
			this.RightLeg.field_78798_e = 1.0F;
			this.RightLeg.field_78797_d -= 1.0F;
			this.LeftLeg.field_78798_e = 1.0F;
			this.LeftLeg.field_78797_d -= 1.0F;
			this.Head.field_78798_e = -13.0F;
			this.Head.field_78797_d += 6.0F;
		}
		// Resetting the tail here also zeroes its y angle, so the idle sway below never carries
		// over into the walking branches, which only set x.
		setRotationAngle(tail, -1.0036F, 0.0F, 0.0F);
		// Sprinting gives the tail four times the swing amplitude of ordinary motion (0.2 against
		// 0.05 per unit of limb swing amount), and both branches add a 0.1 rad base tilt.
		if(entity.func_70051_ag()) {
			tail.field_78795_f = 0.1f + MathHelper.func_76134_b(limbSwing * 0.6662F) * 0.2f * limbSwingAmount;
		} else if (entity.func_213322_ci().func_189985_c() >= 0.01) {
			tail.field_78795_f = 0.1f + MathHelper.func_76134_b(limbSwing * 0.6662F) * 0.05f * limbSwingAmount;
		} else {
			// Idle sway on the y angle, amplitude 1/5 = 0.2 rad, period 2 * PI / 0.06, about 105
			// ticks. The tail's x angle stays at its constructor value.
			tail.field_78796_g = (float)(Math.sin(ageInTicks * 0.06) / 5);
		}

		// The entity's swing progress p, running from 0 up to 1 during an attack, drives both
		// attack branches; a p of 0 skips them, leaving the walk pose as it is.
		this.field_217112_c = entity.field_70733_aJ;
		// The black-leg flag comes from the mod's entity stats capability and chooses between the
		// leg-based and arm-based swing below.
		boolean isBlackLeg = EntityStatsCapability.get(entity).isBlackLeg();
		if (this.field_217112_c > 0.0F) {
			if(isBlackLeg) {
				// Body yaw is sin(sqrt(p) * 2 PI) * 0.2. At p = 0.0625, sqrt gives 0.25, and
				// sin(PI / 2) = 1 gives 0.2 rad; at p = 0.25 it returns to 0.
				this.Body.field_78796_g =
						MathHelper.func_76126_a(MathHelper.func_76129_c(this.field_217112_c) * ((float) Math.PI * 2F)) * 0.2F;
				// Both legs were zeroed on y earlier, so they take exactly the body yaw here; a
				// later step adds twice the body yaw more to the right leg, for three times in
				// total.
				this.RightLeg.field_78796_g = this.RightLeg.field_78796_g + this.Body.field_78796_g;
				this.LeftLeg.field_78796_g = this.LeftLeg.field_78796_g + this.Body.field_78796_g;
				// Ease-out of the swing progress: swingEase = 1 - (1 - p)^4, so p = 0.5 gives 1 -
				// 0.0625 = 0.9375. Most of the motion happens early, and swingLift = sin(swingEase
				// * PI) rises fast and falls back to 0 at p = 1.
				float swingEase = 1.0F - this.field_217112_c;
				swingEase = swingEase * swingEase;
				swingEase = swingEase * swingEase;
				swingEase = 1.0F - swingEase;
				float swingLift = MathHelper.func_76126_a(swingEase * (float) Math.PI);
				// swingTilt grows as the head's x angle falls below 0.7. With the head at 0 and p =
				// 0.5 it is 1 * 0.7 * 0.75 = 0.525.
				float swingTilt = MathHelper.func_76126_a(this.field_217112_c * (float) Math.PI) * -(this.Head.field_78795_f - 0.7F) * 0.75F;
				this.RightLeg.field_78795_f = (float)(this.RightArm.field_78795_f - ((double)swingLift * 1.5D + (double)swingTilt));
				this.RightLeg.field_78796_g = this.RightLeg.field_78796_g + this.Body.field_78796_g * 2.0F;
			}else {
				// Same body yaw curve as the black-leg branch, but here it drives the arms instead
				// of the legs.
				this.Body.field_78796_g =
						MathHelper.func_76126_a(MathHelper.func_76129_c(this.field_217112_c) * ((float) Math.PI * 2F)) * 0.2F;
				// The right arm pivot is placed from the body yaw: at yaw 0 it lands at x = -8 and
				// z = 0, and as the yaw grows the z offset grows at 12 times its sine. The pivot
				// is put back to x = -13.5 at the start of the next frame.
				this.RightArm.field_78798_e = MathHelper.func_76126_a(this.Body.field_78796_g) * 12.0F;
				this.RightArm.field_78800_c = -MathHelper.func_76134_b(this.Body.field_78796_g) * 8.0F;
				this.RightArm.field_78796_g = this.RightArm.field_78796_g + this.Body.field_78796_g;
				// The left arm moves the other way, by 5 times the sine of the body yaw on z, and
				// turns against the body on both y and x.
				this.LeftArm.field_78798_e = -MathHelper.func_76126_a(this.Body.field_78796_g) * 5.0F;
				this.LeftArm.field_78796_g = this.LeftArm.field_78796_g - this.Body.field_78796_g;
				this.LeftArm.field_78795_f = this.LeftArm.field_78795_f - this.Body.field_78796_g;
				// Same ease-out as the other branch: swingEase = 1 - (1 - p)^4. At p = 0.5 this is
				// 0.9375 and swingLift = sin(0.9375 * PI), about 0.195.
				float swingEase = 1.0F - this.field_217112_c;
				swingEase = swingEase * swingEase;
				swingEase = swingEase * swingEase;
				swingEase = 1.0F - swingEase;
				float swingLift = MathHelper.func_76126_a(swingEase * (float) Math.PI);
				float swingTilt = MathHelper.func_76126_a(this.field_217112_c * (float) Math.PI) * -(this.Head.field_78795_f - 0.7F) * 0.75F;
				this.RightArm.field_78795_f = (float)(this.RightArm.field_78795_f - ((double)swingLift * 1.2D + (double)swingTilt));
				// The right arm's y gets twice the body yaw added to the one already applied, for
				// three times in total.
				this.RightArm.field_78796_g = this.RightArm.field_78796_g + this.Body.field_78796_g * 2.0F;
				// The roll peaks at -0.4 rad when p = 0.5, since sin(0.5 * PI) = 1, and is back to
				// 0 at p = 1.
				this.RightArm.field_78808_h = this.RightArm.field_78808_h + MathHelper.func_76126_a(this.field_217112_c * (float) Math.PI) * -0.4F;
			}
		}
		// The mouth keeps the tail's idle period of about 105 ticks but with an amplitude of 1 /
		// 20 = 0.05 rad, and it moves whether or not the entity is idle.
		mouth.field_78795_f = - (float)(Math.sin(ageInTicks * 0.06) / 20);
	}

	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay,
			float red, float green, float blue, float alpha) {

		// Only the roots are drawn; each one's children, including the tail and mouth, are drawn
		// through their parent with its transform applied.
		Body.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		Head.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		LeftLeg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		RightLeg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		LeftArm.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		RightArm.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	/**
	 * Draws just one arm for the first-person view: the right arm is turned -10 degrees about z
	 * and moved by (0.5, 1.25, 0.4), and the left arm gets the mirrored rotation and x shift. The
	 * overlay argument is not used; the no-overlay value is passed in its place.
	 */
	public void renderFirstPersonArm(MatrixStack matrixStack, IVertexBuilder vertex, int packedLight, int overlay,
			float red, float green, float blue, float alpha, HandSide side) {
		if (side == HandSide.RIGHT) {
			matrixStack.func_227863_a_(Vector3f.field_229183_f_.func_229187_a_(-10));
			matrixStack.func_227861_a_(0.5, 1.25, 0.4);
			RightArm.func_228309_a_(matrixStack, vertex, packedLight, OverlayTexture.field_229196_a_, red, green, blue, alpha);
		} else {
			matrixStack.func_227863_a_(Vector3f.field_229183_f_.func_229187_a_(10));
			matrixStack.func_227861_a_(-0.5, 1.25, 0.4);
			LeftArm.func_228309_a_(matrixStack, vertex, packedLight, OverlayTexture.field_229196_a_, red, green, blue, alpha);
		}
	}


	/**
	 * Sets all three angles at once, so any earlier value on an axis passed as 0 is wiped; the
	 * tail reset in the setup method relies on this to clear its y sway.
	 */
	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}

	public void renderFirstPersonLeg(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int overlay,
			float red, float green, float blue, float alpha, HandSide side) {
	}


	/**
	 * Starts from the base class's hand offset for the given arm, then moves it 0.05 outward on x,
	 * 0.6 down the y axis and 0.1 back on z, to suit this model's wider, higher arm pivots.
	 */
	@Override
	public void func_225599_a_(HandSide side, MatrixStack matrixStack) {

		super.func_225599_a_(side, matrixStack);
		matrixStack.func_227861_a_(side == HandSide.RIGHT ? 0.05 : -0.05, 0.6, -0.1);
	}
}
