/*
 * Builds and animates a bipedal morph model for living entities: a head with many attached plates
 * and spikes, a body carrying a tail, and free-standing arms and legs. The constructor lays out
 * every box on a 128 by 128 texture and then places the root parts in the inherited biped part
 * slots. Each frame the animation method first restores the rest pose. It then adds walking swing,
 * then an attack swing, and last a crouch offset. The attack is a right-leg kick when
 * EntityStatsCapability reports black leg, and a right-arm swing otherwise. Rendering draws the
 * six root parts, and the hand and first-person methods reuse the posed arm and leg parts under
 * extra matrix transforms.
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
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;

/**
 * Implements IHasArm so held-item placement goes through the hand method below instead of only the
 * biped default.
 */
public class RyuKirinHeavyModel<T extends LivingEntity> extends MorphModel<T> implements IHasArm {

   /**
    * Root of the head group; cube_r1 to cube_r18, mane_r1 and neck_r1 are all attached as its
    * children, so head yaw and pitch from the animation method carry every one of them.
    */
   private final ModelRenderer head;
   private final ModelRenderer cube_r1;
   private final ModelRenderer cube_r2;
   private final ModelRenderer mane_r1;
   private final ModelRenderer neck_r1;
   private final ModelRenderer cube_r3;
   private final ModelRenderer cube_r4;
   private final ModelRenderer cube_r5;
   private final ModelRenderer cube_r6;
   private final ModelRenderer cube_r7;
   private final ModelRenderer cube_r8;
   private final ModelRenderer cube_r9;
   private final ModelRenderer cube_r10;
   private final ModelRenderer cube_r11;
   private final ModelRenderer cube_r12;
   private final ModelRenderer cube_r13;
   private final ModelRenderer cube_r14;
   private final ModelRenderer cube_r15;
   private final ModelRenderer cube_r16;
   private final ModelRenderer cube_r17;
   private final ModelRenderer cube_r18;
   private final ModelRenderer left_leg;
   private final ModelRenderer right_arm;
   /**
    * Root of the torso group; cube_r19 and Tail hang from it, while the arms and legs are separate
    * roots and do not follow its rotation.
    */
   private final ModelRenderer Body;
   private final ModelRenderer cube_r19;
   private final ModelRenderer Tail;
   private final ModelRenderer tail_r1;
   private final ModelRenderer right_leg;
   private final ModelRenderer left_arm;
   
   public RyuKirinHeavyModel() {
	super(1f);
	// UV offsets passed below are laid out for a 128 by 128 texture, so the width and height must
	// match the texture the renderer binds.
	this.field_78090_t = 128;
	this.field_78089_u = 128;      

	// Pivot y of -6 matches Body's pivot, and the animation method writes -6 back into it every
	// frame, so both places must change together.
	head = new ModelRenderer(this);
	head.func_78793_a(0.0F, -6.0F, 0.0F);
	head.func_78784_a(0, 36).func_228303_a_(-2.0F, -13.0F, -13.0F, 4.0F, 4.0F, 8.0F, 0.0F, false);

	cube_r1 = new ModelRenderer(this);
	cube_r1.func_78793_a(0.0F, -3.0F, -1.0F);
	head.func_78792_a(cube_r1);
	// -0.8727 rad is about -50 degrees; the box has zero depth, so this piece is a flat plane
	// tilted back from its pivot.
	setRotationAngle(cube_r1, -0.8727F, 0.0F, 0.0F);
	cube_r1.func_78784_a(24, 56).func_228303_a_(-3.0F, -10.0F, -1.0F, 6.0F, 14.0F, 0.0F, 0.0F, false);

	cube_r2 = new ModelRenderer(this);
	cube_r2.func_78793_a(0.0F, -6.0F, -2.0F);
	head.func_78792_a(cube_r2);
	setRotationAngle(cube_r2, -0.8727F, 0.0F, 0.0F);
	cube_r2.func_78784_a(42, 50).func_228303_a_(-4.0F, -10.0F, -1.0F, 8.0F, 13.0F, 0.0F, 0.0F, false);

	mane_r1 = new ModelRenderer(this);
	// The pivot sits far below the head (y 17, z 12) and the box offset of -33 brings the geometry
	// back up, so the 0.2182 rad tilt swings the mane around that distant point.
	mane_r1.func_78793_a(0.0F, 17.0F, 12.0F);
	head.func_78792_a(mane_r1);
	setRotationAngle(mane_r1, 0.2182F, 0.0F, 0.0F);
	mane_r1.func_78784_a(14, 48).func_228303_a_(-1.0F, -33.0F, -6.0F, 2.0F, 16.0F, 3.0F, 0.0F, false);

	neck_r1 = new ModelRenderer(this);
	neck_r1.func_78793_a(0.0F, 15.0F, 12.0F);
	head.func_78792_a(neck_r1);
	setRotationAngle(neck_r1, 0.2182F, 0.0F, 0.0F);
	neck_r1.func_78784_a(24, 38).func_228303_a_(-2.05F, -28.0F, -11.0F, 4.0F, 13.0F, 5.0F, 0.0F, false);

	cube_r3 = new ModelRenderer(this);
	cube_r3.func_78793_a(0.0F, -7.0F, -12.0F);
	head.func_78792_a(cube_r3);
	setRotationAngle(cube_r3, -0.2618F, 0.0F, 0.0F);
	cube_r3.func_78784_a(60, 65).func_228303_a_(-2.0F, -2.0F, -1.0F, 4.0F, 2.0F, 0.0F, 0.0F, false);

	cube_r4 = new ModelRenderer(this);
	// cube_r4 and cube_r5 are mirror images: x pivot, y rotation and z rotation are negated, so an
	// edit to one needs the matching edit to the other.
	cube_r4.func_78793_a(-2.0F, -8.0F, -9.0F);
	head.func_78792_a(cube_r4);
	setRotationAngle(cube_r4, 0.137F, -0.2106F, 0.2917F);
	cube_r4.func_78784_a(60, 0).func_228303_a_(-1.0F, -3.0F, -1.0F, 0.0F, 3.0F, 5.0F, 0.0F, false);

	cube_r5 = new ModelRenderer(this);
	cube_r5.func_78793_a(2.0F, -8.0F, -9.0F);
	head.func_78792_a(cube_r5);
	setRotationAngle(cube_r5, 0.137F, 0.2106F, -0.2917F);
	cube_r5.func_78784_a(58, 55).func_228303_a_(1.0F, -3.0F, -1.0F, 0.0F, 3.0F, 5.0F, 0.0F, false);

	cube_r6 = new ModelRenderer(this);
	// cube_r6 and cube_r8 form another mirrored pair, as do cube_r7 and cube_r9 just below.
	cube_r6.func_78793_a(-4.0F, -8.0F, -13.0F);
	head.func_78792_a(cube_r6);
	setRotationAngle(cube_r6, 0.7752F, 1.0276F, 0.3827F);
	cube_r6.func_78784_a(58, 53).func_228303_a_(-11.0F, -1.5F, -0.5F, 8.0F, 1.0F, 1.0F, 0.0F, false);

	cube_r7 = new ModelRenderer(this);
	cube_r7.func_78793_a(-3.0F, -10.0F, -11.0F);
	head.func_78792_a(cube_r7);
	setRotationAngle(cube_r7, 0.0605F, 0.1845F, -0.3331F);
	cube_r7.func_78784_a(60, 10).func_228303_a_(-3.0F, -1.0F, -1.0F, 5.0F, 1.0F, 1.0F, 0.0F, false);

	cube_r8 = new ModelRenderer(this);
	cube_r8.func_78793_a(4.0F, -8.0F, -13.0F);
	head.func_78792_a(cube_r8);
	setRotationAngle(cube_r8, 0.7752F, -1.0276F, -0.3827F);
	cube_r8.func_78784_a(58, 51).func_228303_a_(3.0F, -1.5F, -0.5F, 8.0F, 1.0F, 1.0F, 0.0F, false);

	cube_r9 = new ModelRenderer(this);
	cube_r9.func_78793_a(3.0F, -10.0F, -11.0F);
	head.func_78792_a(cube_r9);
	setRotationAngle(cube_r9, 0.0605F, -0.1845F, 0.3331F);
	cube_r9.func_78784_a(60, 8).func_228303_a_(-2.0F, -1.0F, -1.0F, 5.0F, 1.0F, 1.0F, 0.0F, false);

	cube_r10 = new ModelRenderer(this);
	cube_r10.func_78793_a(0.0F, -11.0F, -2.0F);
	head.func_78792_a(cube_r10);
	setRotationAngle(cube_r10, -0.8727F, 0.0F, 0.0F);
	cube_r10.func_78784_a(58, 44).func_228303_a_(-4.0F, -7.0F, -1.0F, 8.0F, 7.0F, 0.0F, 0.0F, false);

	cube_r11 = new ModelRenderer(this);
	cube_r11.func_78793_a(0.0F, -13.0F, -5.0F);
	head.func_78792_a(cube_r11);
	setRotationAngle(cube_r11, -0.7418F, 0.0F, 0.0F);
	cube_r11.func_78784_a(60, 63).func_228303_a_(-2.0F, -3.0F, -1.0F, 4.0F, 2.0F, 0.0F, 0.0F, false);

	cube_r12 = new ModelRenderer(this);
	cube_r12.func_78793_a(0.0F, -13.0F, -4.0F);
	head.func_78792_a(cube_r12);
	setRotationAngle(cube_r12, -0.7854F, 0.0F, 0.0F);
	cube_r12.func_78784_a(66, 18).func_228303_a_(-1.0F, -5.0F, -1.0F, 2.0F, 5.0F, 0.0F, 0.0F, false);

	cube_r13 = new ModelRenderer(this);
	// cube_r13 and cube_r14 share one pivot and differ only in the sign of their y rotation and in
	// which side of the pivot the box starts.
	cube_r13.func_78793_a(0.0F, -13.0F, -6.0F);
	head.func_78792_a(cube_r13);
	setRotationAngle(cube_r13, 0.0F, 0.1309F, 0.0F);
	cube_r13.func_78784_a(52, 63).func_228303_a_(-3.0F, -2.0F, -1.0F, 3.0F, 2.0F, 1.0F, 0.0F, false);

	cube_r14 = new ModelRenderer(this);
	cube_r14.func_78793_a(0.0F, -13.0F, -6.0F);
	head.func_78792_a(cube_r14);
	setRotationAngle(cube_r14, 0.0F, -0.1309F, 0.0F);
	cube_r14.func_78784_a(44, 63).func_228303_a_(0.0F, -2.0F, -1.0F, 3.0F, 2.0F, 1.0F, 0.0F, false);

	cube_r15 = new ModelRenderer(this);
	cube_r15.func_78793_a(0.0F, -14.0F, -2.0F);
	head.func_78792_a(cube_r15);
	setRotationAngle(cube_r15, -0.5672F, 0.0F, 0.0F);
	cube_r15.func_78784_a(36, 56).func_228303_a_(-0.5F, -8.0F, 0.0F, 1.0F, 6.0F, 1.0F, 0.0F, false);
	// A second box on cube_r15 shares that part's pivot and -0.5672 rad tilt.
	cube_r15.func_78784_a(36, 63).func_228303_a_(-1.0F, -2.0F, -1.0F, 2.0F, 3.0F, 2.0F, 0.0F, false);

	cube_r16 = new ModelRenderer(this);
	// cube_r16 and cube_r17 mirror each other at plus and minus 45 degrees of yaw.
	cube_r16.func_78793_a(-3.0F, -12.0F, -3.0F);
	head.func_78792_a(cube_r16);
	setRotationAngle(cube_r16, 0.1745F, 0.7854F, 0.0F);
	cube_r16.func_78784_a(60, 15).func_228303_a_(-3.0F, -2.0F, -1.0F, 4.0F, 2.0F, 1.0F, 0.0F, false);

	cube_r17 = new ModelRenderer(this);
	cube_r17.func_78793_a(3.0F, -12.0F, -3.0F);
	head.func_78792_a(cube_r17);
	setRotationAngle(cube_r17, 0.1745F, -0.7854F, 0.0F);
	cube_r17.func_78784_a(60, 12).func_228303_a_(-1.0F, -2.0F, -1.0F, 4.0F, 2.0F, 1.0F, 0.0F, false);

	cube_r18 = new ModelRenderer(this);
	cube_r18.func_78793_a(0.0F, -12.0F, -3.0F);
	head.func_78792_a(cube_r18);
	setRotationAngle(cube_r18, -0.1745F, 0.0F, 0.0F);
	cube_r18.func_78784_a(42, 19).func_228303_a_(-3.0F, -2.0F, -3.0F, 6.0F, 5.0F, 6.0F, 0.0F, false);

	left_leg = new ModelRenderer(this);
	// Leg pivots (±2.5, 9.5, 0.1) are repeated in the reset block of the animation method and must
	// stay in step with it.
	left_leg.func_78793_a(2.5F, 9.5F, 0.1F);
	left_leg.func_78784_a(28, 0).func_228303_a_(-2.5F, -0.5F, -2.0F, 5.0F, 15.0F, 4.0F, 0.0F, false);

	right_arm = new ModelRenderer(this);
	// Arm x pivots of -6 and 6 are restored every frame, but the non-black-leg attack overwrites
	// them with values on a radius of 5.
	right_arm.func_78793_a(-6.0F, -3.0F, 0.0F);
	right_arm.func_78784_a(42, 30).func_228303_a_(-2.0F, -3.0F, -2.0F, 3.0F, 16.0F, 4.0F, 0.0F, false);

	Body = new ModelRenderer(this);
	Body.func_78793_a(0.0F, -6.0F, 0.0F);
	Body.func_78784_a(0, 0).func_228303_a_(-5.0F, 0.0F, -2.0F, 10.0F, 15.0F, 4.0F, 0.0F, false);
	// A second, narrower box on Body shares its pivot and needs no separate part.
	Body.func_78784_a(56, 30).func_228303_a_(-1.0F, 1.5666F, 1.6957F, 2.0F, 11.0F, 3.0F, 0.0F, false);

	cube_r19 = new ModelRenderer(this);
	cube_r19.func_78793_a(1.0F, 1.0F, 0.0F);
	Body.func_78792_a(cube_r19);
	setRotationAngle(cube_r19, -0.7418F, 0.0F, 0.0F);
	cube_r19.func_78784_a(0, 19).func_228303_a_(-7.0F, -11.0F, -1.0F, 12.0F, 17.0F, 0.0F, 0.0F, false);

	Tail = new ModelRenderer(this);
	// Tail holds no box of its own; it is only a pivot 30 units below Body for tail_r1, and no
	// animation code moves it, so it follows Body alone.
	Tail.func_78793_a(0.0F, 30.0F, 0.0F);
	Body.func_78792_a(Tail);


	tail_r1 = new ModelRenderer(this);
	tail_r1.func_78793_a(0.0F, 8.0F, -1.0F);
	Tail.func_78792_a(tail_r1);
	setRotationAngle(tail_r1, 0.4363F, 0.0F, 0.0F);
	tail_r1.func_78784_a(46, 0).func_228303_a_(-1.5F, -21.0F, 11.0F, 3.0F, 14.0F, 4.0F, 0.0F, false);

	right_leg = new ModelRenderer(this);
	right_leg.func_78793_a(-2.5F, 9.5F, 0.1F);
	right_leg.func_78784_a(24, 19).func_228303_a_(-2.5F, -0.5F, -2.0F, 5.0F, 15.0F, 4.0F, 0.0F, false);

	left_arm = new ModelRenderer(this);
	left_arm.func_78793_a(6.0F, -3.0F, 0.0F);
	left_arm.func_78784_a(0, 48).func_228303_a_(-1.0F, -3.0F, -2.0F, 3.0F, 16.0F, 4.0F, 0.0F, false);

	   // Hand the parts over to the biped model so its animations and layers use them
	   super.field_78115_e = this.Body;
	   // These assignments are what let the animation method below address the parts through the
	   // inherited field names.
	   super.field_78116_c = this.head;
	   super.field_178723_h = this.right_arm;
	   super.field_178724_i = this.left_arm;
	   super.field_178721_j = this.right_leg;
	   super.field_178722_k = this.left_leg;
   }

   /**
    * Rebuilds the pose from scratch each frame; every angle or offset that any branch changes is
    * reset first, because part fields keep their last values between frames.
    */
   @Override
   public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch)
{
	// The elytra tick count must exceed 4 before the head is forced to a fixed -45 degree pitch.
	boolean elytraFlying = entity.func_184599_cB() > 4;
	boolean swimming = entity.func_213314_bj();
	// 0.011635529 is two thirds of the degrees-to-radians factor, so a 90 degree look yaw turns
	// the head about 1.05 rad.
	this.head.field_78796_g = netHeadYaw * 0.011635529F;
	if (elytraFlying)
	{
	  this.head.field_78795_f = -((float) Math.PI / 4F);
	}
	else if (this.field_205061_a > 0.0F)
	{
	  if (swimming)
	  {
		 // While the inherited swim blend is above zero, pitch is interpolated from its current
		 // value toward the target by that blend factor.
		 this.head.field_78795_f = this.func_205060_a(this.head.field_78795_f, -((float) Math.PI / 4F), this.field_205061_a);
	  }
	  else
	  {
		 this.head.field_78795_f = this.func_205060_a(this.head.field_78795_f, headPitch * ((float) Math.PI / 180F), this.field_205061_a);
	  }
	}
	else
	{
	  // 0.010471975 is 0.6 of the degrees-to-radians factor; looking down 90 degrees gives 0.94
	  // rad, which the check below caps at 0.6.
	  this.head.field_78795_f = headPitch * 0.010471975F;
	  if (this.head.field_78795_f > 0.6)
	  {
		 this.head.field_78795_f = 0.6F;
	  }
	}

	// Dividing by f of 1.0 leaves the swing amplitudes unchanged.
	float f = 1.0F;
	// Adding π puts the right arm and left leg in one phase and the left arm and right leg in the
	// opposite one; arms reach 0.4 times limbSwingAmount, legs 0.7.
	this.field_178723_h.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F + (float) Math.PI) * 0.8F * limbSwingAmount * 0.5F / f;
	this.field_178724_i.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F) * 0.8F * limbSwingAmount * 0.5F / f;
	this.field_178721_j.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F) * 0.7F * limbSwingAmount / f;
	this.field_178722_k.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F + (float) Math.PI) * 0.7F * limbSwingAmount / f;

	// A non-empty main-hand stack tilts the right arm up by 0.15 rad on top of its walk swing.
	if (!entity.func_184614_ca().func_190926_b())
	{
	  this.field_178723_h.field_78795_f += -0.15F;
	}

	// Swing progress runs from 0 when idle up toward 1 through an attack and drives both attack
	// branches.
	this.field_217112_c = entity.field_70733_aJ;
	
	// Restore the constructor pose before the attack and crouch code adjusts it
	this.field_78115_e.field_78796_g = 0.0F;
	this.field_78115_e.field_78795_f = 0.0F;
	this.field_78115_e.field_78798_e = 0.0F;
	this.field_178723_h.field_78796_g = 0.0F;
	this.field_178723_h.field_78808_h = 0.0F;
	this.field_178723_h.field_78798_e = 0.0F;
	// Arm x offsets are written back because the arm-swing branch moves them onto a circle and
	// they would otherwise stay there.
	this.field_178723_h.field_78800_c = -6.0F;
	this.field_178724_i.field_78796_g = 0.0F;
	this.field_178724_i.field_78798_e = 0.0F;
	this.field_178724_i.field_78800_c = 6.0F;
	this.field_178721_j.field_78796_g = 0.0F;
	this.field_178722_k.field_78796_g = 0.0F;
	this.field_178721_j.field_78797_d = 9.5F;
	this.field_178721_j.field_78798_e = 0.1F;
	this.field_178722_k.field_78797_d = 9.5F;
	this.field_178722_k.field_78798_e = 0.1F;
	this.head.field_78797_d = -6.0F;
	this.head.field_78798_e = 0.0F;

	// The stats capability is read on every animation call, so the kick or arm-swing choice
	// follows the entity's current state.
	boolean blackLeg = EntityStatsCapability.get(entity).isBlackLeg();

	// With no swing in progress, the whole attack block is skipped and the walk pose stands.
	if (this.field_217112_c > 0.0F)
	{
		if (blackLeg)
		{
			// Black leg users attack with a kick of the right leg instead of an arm swing
			this.field_78115_e.field_78796_g = MathHelper.func_76126_a(MathHelper.func_76129_c(this.field_217112_c) * (float) Math.PI * 2.0F) * 0.2F;
			// Body yaw is sin(√p·2π)·0.2: p = 0.0625 gives √p = 0.25 and sin(π/2) = 1, so 0.2 rad;
			// at p = 0.25 it is back to 0.
			this.field_178721_j.field_78796_g += this.field_78115_e.field_78796_g;
			this.field_178722_k.field_78796_g += this.field_78115_e.field_78796_g;
			// Ease-out 1 − (1 − p)^4: p = 0.5 gives 0.9375, so swingLift = sin(0.9375π) ≈ 0.195.
			float swingEase = 1.0F - this.field_217112_c;
			swingEase = swingEase * swingEase;
			swingEase = swingEase * swingEase;
			swingEase = 1.0F - swingEase;
			float swingLift = MathHelper.func_76126_a(swingEase * (float) Math.PI);
			// Head pitch 0 at p = 0.5 gives sin(π/2)·0.7·0.75 = 0.525; a higher head pitch shrinks
			// this term.
			float swingTilt = MathHelper.func_76126_a(this.field_217112_c * (float) Math.PI) * -(this.head.field_78795_f - 0.7F) * 0.75F;
			// The kick pitch is built on the right arm's current pitch, so the arm's walk swing
			// and held-item tilt feed into the leg.
			this.field_178721_j.field_78795_f = (float) (this.field_178723_h.field_78795_f - (swingLift * 1.5D + swingTilt));
			// After the two additions the right leg's yaw totals three times the body yaw.
			this.field_178721_j.field_78796_g += this.field_78115_e.field_78796_g * 2.0F;
		}
		else
		{
			this.field_78115_e.field_78796_g = MathHelper.func_76126_a(MathHelper.func_76129_c(this.field_217112_c) * (float) Math.PI * 2.0F) * 0.2F;
			// Arm pivots move onto a circle of radius 5 around the body, opposite each other; at
			// body yaw 0 the right arm sits at x -5 rather than its rest -6.
			this.field_178723_h.field_78798_e = MathHelper.func_76126_a(this.field_78115_e.field_78796_g) * 5.0F;
			this.field_178723_h.field_78800_c = -MathHelper.func_76134_b(this.field_78115_e.field_78796_g) * 5.0F;
			this.field_178724_i.field_78798_e = -MathHelper.func_76126_a(this.field_78115_e.field_78796_g) * 5.0F;
			this.field_178724_i.field_78800_c = MathHelper.func_76134_b(this.field_78115_e.field_78796_g) * 5.0F;
			this.field_178723_h.field_78796_g += this.field_78115_e.field_78796_g;
			this.field_178724_i.field_78796_g += this.field_78115_e.field_78796_g;
			// Only the left arm also takes the body yaw as extra pitch.
			this.field_178724_i.field_78795_f += this.field_78115_e.field_78796_g;
			float swingEase = 1.0F - this.field_217112_c;
			swingEase = swingEase * swingEase;
			swingEase = swingEase * swingEase;
			swingEase = 1.0F - swingEase;
			float swingLift = MathHelper.func_76126_a(swingEase * (float) Math.PI);
			float swingTilt = MathHelper.func_76126_a(this.field_217112_c * (float) Math.PI) * -(this.head.field_78795_f - 0.7F) * 0.75F;
			// At p = 0.5 the eased lift is about 0.195, so with head pitch 0 the arm pitch drops
			// by about 0.29 + 0.525.
			this.field_178723_h.field_78795_f = (float) (this.field_178723_h.field_78795_f - (swingLift * 1.5D + swingTilt));
			this.field_178723_h.field_78796_g += this.field_78115_e.field_78796_g * 2.0F;
			// Roll peaks at -0.9 rad halfway through the swing, p = 0.5.
			this.field_178723_h.field_78808_h += MathHelper.func_76126_a(this.field_217112_c * (float) Math.PI) * -0.9F;
		}
	}

	// Crouching runs after the attack code, so its += and -= adjustments build on any swing
	// offsets instead of replacing them.
	if (entity.func_213453_ef())
	{
		this.field_78115_e.field_78795_f = 0.5F;
		// Body tilts 0.5 rad and moves back 4; the arms and legs are not its children, so each
		// gets its own offset below to stay attached.
		this.field_78115_e.field_78798_e -= 4.0F;
		this.field_178723_h.field_78795_f += 0.4F;
		this.field_178723_h.field_78798_e -= 2.5F;
		this.field_178724_i.field_78795_f += 0.4F;
		this.field_178724_i.field_78798_e -= 2.5F;
		this.field_178721_j.field_78798_e = 4.0F;
		this.field_178722_k.field_78798_e = 4.5F;
		this.field_178721_j.field_78797_d = 3.5F;
		this.field_178722_k.field_78797_d = 3.5F;
		this.head.field_78797_d = -10.0F;
		this.head.field_78798_e = -8.0F;
	}
}

   /**
    * Only the six root parts are drawn; every cube_r piece, the mane, the neck and the tail are
    * drawn through their parents.
    */
   @Override
   public void func_225598_a_(MatrixStack matrixStackIn, IVertexBuilder buffer, int packedLightIn, int packedOverlayIn, float red, float green, float blue, float alpha) {
	head.func_228309_a_(matrixStackIn, buffer, packedLightIn, packedOverlayIn, red, green, blue, alpha);
	Body.func_228309_a_(matrixStackIn, buffer, packedLightIn, packedOverlayIn, red, green, blue, alpha);
	left_arm.func_228309_a_(matrixStackIn, buffer, packedLightIn, packedOverlayIn, red, green, blue, alpha);
	right_arm.func_228309_a_(matrixStackIn, buffer, packedLightIn, packedOverlayIn, red, green, blue, alpha);
	left_leg.func_228309_a_(matrixStackIn, buffer, packedLightIn, packedOverlayIn, red, green, blue, alpha);
	right_leg.func_228309_a_(matrixStackIn, buffer, packedLightIn, packedOverlayIn, red, green, blue, alpha);
   }

   @Override
   public void func_225599_a_(HandSide sideIn, MatrixStack matrixStackIn) {
	super.func_225599_a_(sideIn, matrixStackIn);
	// Matrix units are blocks, so 0.6 lowers the held item by 9.6 model pixels after the inherited
	// arm transform.
	matrixStackIn.func_227861_a_(0, 0.6, 0);
	// The roll is -5 degrees for the right hand and +5 for the left, mirroring the item placement.
	matrixStackIn.func_227863_a_(Vector3f.field_229183_f_.func_229187_a_(sideIn == HandSide.RIGHT ? -5 : 5));
   }

   /**
    * Draws a single arm in first person using whatever angles the last animation call left on it,
    * after a side-mirrored shift and a 10 degree turn.
    */
   public void renderFirstPersonArm(MatrixStack matrixStack, IVertexBuilder buffer, int light, int overlay,
           float red, float green, float blue, float alpha, HandSide side) {
	if (side == HandSide.RIGHT) {
		matrixStack.func_227861_a_(-0.2, -.6, 0.2);
		matrixStack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(-10));
		matrixStack.func_227863_a_(Vector3f.field_229183_f_.func_229187_a_(10));
		this.right_arm.func_228309_a_(matrixStack, buffer, light, overlay, red, green, blue, alpha);
	}
	else {
		matrixStack.func_227861_a_(0.2, -.6, 0.2);
		matrixStack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(-10));
		matrixStack.func_227863_a_(Vector3f.field_229183_f_.func_229187_a_(-10));
		this.left_arm.func_228309_a_(matrixStack, buffer, light, overlay, red, green, blue, alpha);
	}
   }
   
   /**
    * Draws one leg in first person, enlarged and turned 80 degrees, with the sign of the shift and
    * turn mirrored by side.
    */
   public void renderFirstPersonLeg(MatrixStack matrixStack, IVertexBuilder buffer, int light, int overlay,
           float red, float green, float blue, float alpha, HandSide side) {
	if (side == HandSide.RIGHT) {
		matrixStack.func_227861_a_(0.1, -.4, 0.2);
		// Scaling comes after the translation, so the offset stays unscaled while the leg geometry
		// is drawn 1.5 times larger.
		matrixStack.func_227862_a_(1.5f, 1.5f, 1.5f);
		matrixStack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(-80));
		this.right_leg.func_228309_a_(matrixStack, buffer, light, overlay, red, green, blue, alpha);
	}
	else {
		   matrixStack.func_227861_a_(-0.1, -.4, 0.2);
		   matrixStack.func_227862_a_(1.5f, 1.5f, 1.5f);
		matrixStack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(80));
		this.left_leg.func_228309_a_(matrixStack, buffer, light, overlay, red, green, blue, alpha);
	}
		}

   /**
    * Overwrites all three rotation angles in radians rather than adding to them; the constructor
    * calls it once per rotated piece.
    */
   public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
	modelRenderer.field_78795_f = x;
	modelRenderer.field_78796_g = y;
	modelRenderer.field_78808_h = z;
   }
}
