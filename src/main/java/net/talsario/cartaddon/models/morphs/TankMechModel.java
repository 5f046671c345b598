/*
 * Builds and animates a bipedal mech body for a morph. The constructor assembles a tree of
 * textured boxes under the single root TankMech, func_225597_a_ poses that tree each frame, and
 * func_225598_a_ draws it starting from the root. Each frame, resetPose restores every animated
 * part to fixed rest values; then either a walk cycle or an idle cycle is layered on, depending on
 * how strongly the limbs are moving, followed by head look and an attack swing. The later steps
 * add to angles and pivot heights that earlier steps set, so they depend on running in that order
 * on freshly reset parts. The tilted cube_r pieces get their angles once at construction, and no
 * animation method writes to them afterwards.
 */
package net.talsario.cartaddon.models.morphs;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.IHasArm;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.HandSide;
import net.minecraft.util.math.MathHelper;

import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;

public class TankMechModel<T extends LivingEntity> extends MorphModel<T> implements IHasArm
{
	/**
	 * Root of the part tree. Every other part hangs beneath it, directly or through a chain, so
	 * any rotation or shift of this part moves the whole model.
	 */
	private final ModelRenderer TankMech;
	private final ModelRenderer Head;
	private final ModelRenderer Body;
	/**
	 * cube_r1 to cube_r35 are pivots whose boxes are tilted once in the constructor through
	 * setRotationAngle. None of the animation methods touch them, so they keep that tilt relative
	 * to their parent in every frame.
	 */
	private final ModelRenderer cube_r1;
	private final ModelRenderer cube_r2;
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
	private final ModelRenderer RightLeg;
	private final ModelRenderer cube_r16;
	private final ModelRenderer cube_r17;
	private final ModelRenderer cube_r18;
	private final ModelRenderer cube_r19;
	private final ModelRenderer cube_r20;
	private final ModelRenderer cube_r21;
	/**
	 * RightArm and LeftArm hold no boxes of their own. They act as shoulder pivots that the idle,
	 * walk and attack code rotate, and the lower arm, upper arm and fist chain under each one
	 * compounds every rotation applied above it.
	 */
	private final ModelRenderer RightArm;
	private final ModelRenderer RightLowerArm;
	private final ModelRenderer cube_r22;
	private final ModelRenderer cube_r23;
	private final ModelRenderer RightUpperArm;
	private final ModelRenderer RightFist;
	private final ModelRenderer cube_r24;
	private final ModelRenderer cube_r25;
	private final ModelRenderer LeftLeg;
	private final ModelRenderer cube_r26;
	private final ModelRenderer cube_r27;
	private final ModelRenderer cube_r28;
	private final ModelRenderer cube_r29;
	private final ModelRenderer cube_r30;
	private final ModelRenderer cube_r31;
	private final ModelRenderer LeftArm;
	private final ModelRenderer LeftLowerArm;
	private final ModelRenderer cube_r32;
	private final ModelRenderer cube_r33;
	private final ModelRenderer LeftUpperArm;
	private final ModelRenderer LeftFist;
	private final ModelRenderer cube_r34;
	private final ModelRenderer cube_r35;

	public TankMechModel()
	{
		super(1);
		// Sets the texture sheet to 128 by 128, which is the space that every texture offset below
		// is laid out in.
		this.field_78090_t = 128;
		this.field_78089_u = 128;

		TankMech = new ModelRenderer(this);
		// Child pivots are relative to this root pivot. For example, Head and Body use x 3.5,
		// which cancels the root's -3.5 and centers them at x 0.
		TankMech.func_78793_a(-3.5F, 3.25F, -0.15F);
		

		Head = new ModelRenderer(this);
		Head.func_78793_a(3.5F, 1.0167F, 0.5F);
		TankMech.func_78792_a(Head);
		// Each box first picks a texture offset (u, v) and then takes a corner (x, y, z), a size
		// (w, h, d), zero inflation and no mirroring. This one is a 3x3x3 cube spanning -1.5 to
		// 1.5 around the head pivot in x and z.
		Head.func_78784_a(38, 78).func_228303_a_(-1.5F, -3.0167F, -1.5F, 3.0F, 3.0F, 3.0F, 0.0F, false);
		Head.func_78784_a(70, 53).func_228303_a_(1.75F, -2.0167F, -0.5F, 1.0F, 1.0F, 1.0F, 0.0F, false);
		Head.func_78784_a(92, 58).func_228303_a_(1.5F, -2.5167F, -1.0F, 1.0F, 2.0F, 2.0F, 0.0F, false);
		Head.func_78784_a(90, 15).func_228303_a_(-2.0F, -3.4167F, -0.5F, 4.0F, 1.0F, 1.0F, 0.0F, false);
		Head.func_78784_a(92, 62).func_228303_a_(-2.5F, -2.5167F, -1.0F, 1.0F, 2.0F, 2.0F, 0.0F, false);
		Head.func_78784_a(16, 79).func_228303_a_(-2.75F, -2.0167F, -0.5F, 1.0F, 1.0F, 1.0F, 0.0F, false);

		Body = new ModelRenderer(this);
		// The box z coordinates below subtract the pivot's fractional depth. For example, the
		// first box starts at -9.4076, which with the pivot's 8.9076 lands at -0.5 before the root
		// offset is applied.
		Body.func_78793_a(3.5F, 7.7519F, 8.9076F);
		TankMech.func_78792_a(Body);
		Body.func_78784_a(0, 19).func_228303_a_(-2.0F, 2.2481F, -9.4076F, 4.0F, 3.0F, 10.0F, 0.0F, false);
		Body.func_78784_a(0, 69).func_228303_a_(-3.0F, 2.2481F, -10.4076F, 6.0F, 3.0F, 4.0F, 0.0F, false);
		Body.func_78784_a(28, 19).func_228303_a_(-3.0F, 0.2481F, -9.4076F, 6.0F, 3.0F, 7.0F, 0.0F, false);
		Body.func_78784_a(0, 0).func_228303_a_(-4.0F, -6.7519F, -14.4076F, 8.0F, 7.0F, 12.0F, 0.0F, false);
		Body.func_78784_a(78, 5).func_228303_a_(-2.5F, -8.7519F, -5.4076F, 5.0F, 2.0F, 3.0F, 0.0F, false);
		Body.func_78784_a(78, 88).func_228303_a_(-0.5F, -9.7519F, -5.4076F, 1.0F, 1.0F, 3.0F, 0.0F, false);
		Body.func_78784_a(90, 43).func_228303_a_(-1.5F, -10.7519F, -4.4076F, 3.0F, 2.0F, 1.0F, 0.0F, false);
		Body.func_78784_a(0, 90).func_228303_a_(-2.0F, -10.7519F, -6.4076F, 4.0F, 1.0F, 1.0F, 0.0F, false);
		Body.func_78784_a(58, 53).func_228303_a_(-2.5F, -9.7519F, -6.4076F, 5.0F, 1.0F, 1.0F, 0.0F, false);
		Body.func_78784_a(40, 16).func_228303_a_(-3.0F, -8.7519F, -6.4076F, 6.0F, 2.0F, 1.0F, 0.0F, false);

		cube_r1 = new ModelRenderer(this);
		// cube_r1 and cube_r2 are tilted -0.1309 rad (-7.5°) about X, so the boxes they hold lean
		// back slightly from the body.
		cube_r1.func_78793_a(0.0F, 11.1231F, 6.7924F);
		Body.func_78792_a(cube_r1);
		setRotationAngle(cube_r1, -0.1309F, 0.0F, 0.0F);
		cube_r1.func_78784_a(72, 23).func_228303_a_(-2.5F, -0.5F, -1.5F, 5.0F, 1.0F, 5.0F, 0.0F, false);

		cube_r2 = new ModelRenderer(this);
		cube_r2.func_78793_a(0.0F, 10.1231F, 6.9174F);
		Body.func_78792_a(cube_r2);
		setRotationAngle(cube_r2, -0.1309F, 0.0F, 0.0F);
		cube_r2.func_78784_a(92, 55).func_228303_a_(-1.5F, -1.5F, 0.5F, 3.0F, 2.0F, 1.0F, 0.0F, false);
		cube_r2.func_78784_a(50, 80).func_228303_a_(-0.5F, -0.5F, -1.5F, 1.0F, 1.0F, 5.0F, 0.0F, false);

		cube_r3 = new ModelRenderer(this);
		cube_r3.func_78793_a(0.0F, 9.3231F, 4.3924F);
		Body.func_78792_a(cube_r3);
		// -0.5236 rad is -30° about X. cube_r3, cube_r4, cube_r7 and cube_r8 share this tilt.
		setRotationAngle(cube_r3, -0.5236F, 0.0F, 0.0F);
		cube_r3.func_78784_a(92, 52).func_228303_a_(-1.5F, -1.5F, 0.5F, 3.0F, 2.0F, 1.0F, 0.0F, false);
		cube_r3.func_78784_a(90, 39).func_228303_a_(-0.5F, -0.5F, -1.5F, 1.0F, 1.0F, 3.0F, 0.0F, false);

		cube_r4 = new ModelRenderer(this);
		cube_r4.func_78793_a(0.0F, 9.7481F, 3.3174F);
		Body.func_78792_a(cube_r4);
		setRotationAngle(cube_r4, -0.5236F, 0.0F, 0.0F);
		cube_r4.func_78784_a(78, 0).func_228303_a_(-2.5F, -0.5F, -1.5F, 5.0F, 1.0F, 4.0F, 0.0F, false);

		cube_r5 = new ModelRenderer(this);
		cube_r5.func_78793_a(0.0F, 5.8481F, 2.2924F);
		Body.func_78792_a(cube_r5);
		// -1.309 rad is -75° about X. cube_r6, cube_r9 and cube_r10 use the same value.
		setRotationAngle(cube_r5, -1.309F, 0.0F, 0.0F);
		cube_r5.func_78784_a(48, 92).func_228303_a_(-1.5F, -1.5F, 1.5F, 3.0F, 2.0F, 1.0F, 0.0F, false);
		cube_r5.func_78784_a(92, 24).func_228303_a_(-1.5F, -1.5F, -0.5F, 3.0F, 2.0F, 1.0F, 0.0F, false);
		cube_r5.func_78784_a(78, 45).func_228303_a_(-0.5F, -0.5F, -1.5F, 1.0F, 1.0F, 5.0F, 0.0F, false);

		cube_r6 = new ModelRenderer(this);
		cube_r6.func_78793_a(0.0F, 5.9231F, 1.3424F);
		Body.func_78792_a(cube_r6);
		setRotationAngle(cube_r6, -1.309F, 0.0F, 0.0F);
		cube_r6.func_78784_a(20, 69).func_228303_a_(-2.5F, -0.5F, -1.5F, 5.0F, 1.0F, 5.0F, 0.0F, false);

		cube_r7 = new ModelRenderer(this);
		cube_r7.func_78793_a(0.0F, -8.4269F, -0.8576F);
		Body.func_78792_a(cube_r7);
		setRotationAngle(cube_r7, -0.5236F, 0.0F, 0.0F);
		cube_r7.func_78784_a(90, 46).func_228303_a_(-1.5F, -1.5F, -0.5F, 3.0F, 2.0F, 1.0F, 0.0F, false);
		cube_r7.func_78784_a(90, 17).func_228303_a_(-0.5F, -0.5F, -1.5F, 1.0F, 1.0F, 3.0F, 0.0F, false);

		cube_r8 = new ModelRenderer(this);
		cube_r8.func_78793_a(0.0F, -7.5519F, -1.3576F);
		Body.func_78792_a(cube_r8);
		setRotationAngle(cube_r8, -0.5236F, 0.0F, 0.0F);
		cube_r8.func_78784_a(78, 10).func_228303_a_(-2.5F, -0.5F, -1.5F, 5.0F, 2.0F, 3.0F, 0.0F, false);

		cube_r9 = new ModelRenderer(this);
		cube_r9.func_78793_a(0.0F, -5.6519F, 0.0924F);
		Body.func_78792_a(cube_r9);
		setRotationAngle(cube_r9, -1.309F, 0.0F, 0.0F);
		cube_r9.func_78784_a(52, 30).func_228303_a_(-2.5F, -0.5F, -1.5F, 5.0F, 4.0F, 5.0F, 0.0F, false);

		cube_r10 = new ModelRenderer(this);
		cube_r10.func_78793_a(0.0F, -5.9019F, 1.0424F);
		Body.func_78792_a(cube_r10);
		setRotationAngle(cube_r10, -1.309F, 0.0F, 0.0F);
		cube_r10.func_78784_a(90, 49).func_228303_a_(-1.5F, -1.5F, -0.5F, 3.0F, 2.0F, 1.0F, 0.0F, false);
		cube_r10.func_78784_a(68, 90).func_228303_a_(-1.5F, -1.5F, 1.5F, 3.0F, 2.0F, 1.0F, 0.0F, false);
		cube_r10.func_78784_a(78, 39).func_228303_a_(-0.5F, -0.5F, -1.5F, 1.0F, 1.0F, 5.0F, 0.0F, false);

		cube_r11 = new ModelRenderer(this);
		cube_r11.func_78793_a(0.0F, -1.4019F, 1.9674F);
		Body.func_78792_a(cube_r11);
		// -1.5708 rad is -90° about X, which turns the depth axis of these boxes toward the
		// vertical. cube_r13, for example, has a 7-deep box that ends up standing upright.
		setRotationAngle(cube_r11, -1.5708F, 0.0F, 0.0F);
		cube_r11.func_78784_a(40, 91).func_228303_a_(-1.5F, -1.5F, -0.5F, 3.0F, 2.0F, 1.0F, 0.0F, false);

		cube_r12 = new ModelRenderer(this);
		cube_r12.func_78793_a(0.0F, 0.8481F, 1.9674F);
		Body.func_78792_a(cube_r12);
		setRotationAngle(cube_r12, -1.5708F, 0.0F, 0.0F);
		cube_r12.func_78784_a(0, 92).func_228303_a_(-1.5F, -1.5F, -0.5F, 3.0F, 2.0F, 1.0F, 0.0F, false);

		cube_r13 = new ModelRenderer(this);
		cube_r13.func_78793_a(0.0F, -0.9019F, 1.9674F);
		Body.func_78792_a(cube_r13);
		setRotationAngle(cube_r13, -1.5708F, 0.0F, 0.0F);
		cube_r13.func_78784_a(0, 76).func_228303_a_(-0.5F, -0.5F, -1.5F, 1.0F, 1.0F, 7.0F, 0.0F, false);

		cube_r14 = new ModelRenderer(this);
		cube_r14.func_78793_a(0.0F, 3.0981F, 1.9674F);
		Body.func_78792_a(cube_r14);
		setRotationAngle(cube_r14, -1.5708F, 0.0F, 0.0F);
		cube_r14.func_78784_a(92, 21).func_228303_a_(-1.5F, -1.5F, -0.5F, 3.0F, 2.0F, 1.0F, 0.0F, false);

		cube_r15 = new ModelRenderer(this);
		cube_r15.func_78793_a(0.0F, -0.9019F, 0.9674F);
		Body.func_78792_a(cube_r15);
		setRotationAngle(cube_r15, -1.5708F, 0.0F, 0.0F);
		cube_r15.func_78784_a(28, 29).func_228303_a_(-2.5F, -0.5F, -1.5F, 5.0F, 5.0F, 7.0F, 0.0F, false);

		RightLeg = new ModelRenderer(this);
		// The leg pivot at x 0.75 lands at -2.75 once the root's -3.5 is added. LeftLeg uses 6.25,
		// which lands at 2.75, so the two legs are mirrored about x 0. The lowest box reaches down
		// to y 8.75 below the pivot.
		RightLeg.func_78793_a(0.75F, 12.0F, 4.5F);
		TankMech.func_78792_a(RightLeg);
		RightLeg.func_78784_a(58, 8).func_228303_a_(-4.25F, 7.75F, -6.85F, 4.0F, 1.0F, 6.0F, 0.0F, false);
		RightLeg.func_78784_a(58, 46).func_228303_a_(-4.25F, 3.5F, -5.0F, 4.0F, 1.0F, 6.0F, 0.0F, false);
		RightLeg.func_78784_a(62, 80).func_228303_a_(-4.25F, 3.0F, -6.0F, 4.0F, 2.0F, 2.0F, 0.0F, false);
		RightLeg.func_78784_a(40, 84).func_228303_a_(-4.25F, 1.75F, -1.5F, 4.0F, 1.0F, 1.0F, 0.0F, false);
		RightLeg.func_78784_a(28, 81).func_228303_a_(-4.25F, 0.75F, -1.0F, 4.0F, 1.0F, 1.0F, 0.0F, false);
		RightLeg.func_78784_a(16, 81).func_228303_a_(-4.25F, -1.0F, -1.0F, 4.0F, 2.0F, 2.0F, 0.0F, false);
		RightLeg.func_78784_a(84, 92).func_228303_a_(-0.25F, -0.5F, -0.5F, 2.0F, 1.0F, 1.0F, 0.0F, false);

		cube_r16 = new ModelRenderer(this);
		cube_r16.func_78793_a(-2.25F, 1.8383F, 0.8528F);
		RightLeg.func_78792_a(cube_r16);
		// These leg pieces use tilts of -0.2182 rad (-12.5°), -0.4363 rad (-25°), 0.6109 rad (35°)
		// and 0.9599 rad (55°) about X. The matching LeftLeg pieces reuse the same angles with the
		// pivot x negated.
		setRotationAngle(cube_r16, -0.2182F, 0.0F, 0.0F);
		cube_r16.func_78784_a(40, 86).func_228303_a_(-2.0F, -0.5F, -1.0F, 4.0F, 1.0F, 2.0F, 0.0F, false);

		cube_r17 = new ModelRenderer(this);
		cube_r17.func_78793_a(-2.25F, 1.25F, 0.325F);
		RightLeg.func_78792_a(cube_r17);
		setRotationAngle(cube_r17, -0.4363F, 0.0F, 0.0F);
		cube_r17.func_78784_a(68, 88).func_228303_a_(-2.0F, -0.5F, -0.5F, 4.0F, 1.0F, 1.0F, 0.0F, false);

		cube_r18 = new ModelRenderer(this);
		cube_r18.func_78793_a(-2.25F, 2.3883F, -0.7472F);
		RightLeg.func_78792_a(cube_r18);
		setRotationAngle(cube_r18, 0.6109F, 0.0F, 0.0F);
		cube_r18.func_78784_a(12, 85).func_228303_a_(-2.0F, -0.5F, -1.0F, 4.0F, 1.0F, 2.0F, 0.0F, false);

		cube_r19 = new ModelRenderer(this);
		cube_r19.func_78793_a(-2.25F, 1.75F, -1.6F);
		RightLeg.func_78792_a(cube_r19);
		setRotationAngle(cube_r19, 0.9599F, 0.0F, 0.0F);
		cube_r19.func_78784_a(74, 69).func_228303_a_(-2.0F, -0.5F, -3.0F, 4.0F, 1.0F, 5.0F, 0.0F, false);

		cube_r20 = new ModelRenderer(this);
		cube_r20.func_78793_a(-2.25F, 1.75F, -0.6F);
		RightLeg.func_78792_a(cube_r20);
		setRotationAngle(cube_r20, 0.9599F, 0.0F, 0.0F);
		cube_r20.func_78784_a(62, 84).func_228303_a_(-2.0F, -0.5F, -3.0F, 4.0F, 1.0F, 2.0F, 0.0F, false);

		cube_r21 = new ModelRenderer(this);
		cube_r21.func_78793_a(-2.25F, 5.75F, -0.6F);
		RightLeg.func_78792_a(cube_r21);
		setRotationAngle(cube_r21, 0.9599F, 0.0F, 0.0F);
		cube_r21.func_78784_a(0, 62).func_228303_a_(-2.0F, -0.5F, -3.0F, 4.0F, 1.0F, 5.0F, 0.0F, false);

		RightArm = new ModelRenderer(this);
		// The shoulder pivot at x -0.5 lands at -4 after the root offset. LeftArm at 7.5 lands at
		// 4. resetPose and animateAttack restore these same x and z values.
		RightArm.func_78793_a(-0.5F, 4.5F, 3.0F);
		TankMech.func_78792_a(RightArm);
		

		RightLowerArm = new ModelRenderer(this);
		// The lower arm sits at zero offset, so it turns about the shoulder pivot itself.
		// resetPose gives it a -2.5° yaw.
		RightLowerArm.func_78793_a(0.0F, 0.0F, 0.0F);
		RightArm.func_78792_a(RightLowerArm);
		RightLowerArm.func_78784_a(0, 32).func_228303_a_(-2.5F, -4.5F, -3.5F, 2.0F, 9.0F, 7.0F, 0.0F, false);
		RightLowerArm.func_78784_a(74, 53).func_228303_a_(-7.5F, -2.0F, -2.0F, 5.0F, 4.0F, 4.0F, 0.0F, false);
		RightLowerArm.func_78784_a(90, 92).func_228303_a_(-1.0F, -0.5F, -0.5F, 2.0F, 1.0F, 1.0F, 0.0F, false);
		RightLowerArm.func_78784_a(8, 92).func_228303_a_(-2.0F, -6.5F, -0.5F, 1.0F, 2.0F, 1.0F, 0.0F, false);
		RightLowerArm.func_78784_a(52, 86).func_228303_a_(-4.5F, -4.0F, -1.5F, 1.0F, 3.0F, 3.0F, 0.0F, false);
		RightLowerArm.func_78784_a(86, 86).func_228303_a_(-6.5F, -4.0F, -1.5F, 1.0F, 3.0F, 3.0F, 0.0F, false);
		RightLowerArm.func_78784_a(-1, 88).func_228303_a_(-8.0F, -3.0F, -0.5F, 6.0F, 1.0F, 1.0F, 0.0F, false);

		cube_r22 = new ModelRenderer(this);
		cube_r22.func_78793_a(-1.5F, -5.25F, 2.25F);
		RightLowerArm.func_78792_a(cube_r22);
		setRotationAngle(cube_r22, -0.2618F, 0.0F, 0.0F);
		cube_r22.func_78784_a(16, 76).func_228303_a_(-0.5F, -1.0F, -0.5F, 1.0F, 2.0F, 1.0F, 0.0F, false);

		cube_r23 = new ModelRenderer(this);
		cube_r23.func_78793_a(-1.5F, -5.25F, -2.25F);
		RightLowerArm.func_78792_a(cube_r23);
		setRotationAngle(cube_r23, 0.2618F, 0.0F, 0.0F);
		cube_r23.func_78784_a(20, 88).func_228303_a_(-0.5F, -1.0F, -0.5F, 1.0F, 2.0F, 1.0F, 0.0F, false);

		RightUpperArm = new ModelRenderer(this);
		// The upper arm pivot sits 7 units outward from the lower arm, so rotations of the lower
		// arm swing it around. Its outermost box reaches to x -12.5 relative to this pivot.
		RightUpperArm.func_78793_a(-7.0F, 0.0F, 0.0F);
		RightLowerArm.func_78792_a(RightUpperArm);
		RightUpperArm.func_78784_a(40, 70).func_228303_a_(-4.5F, -2.0F, -2.0F, 5.0F, 4.0F, 4.0F, 0.0F, false);
		RightUpperArm.func_78784_a(78, 51).func_228303_a_(-4.5F, -3.0F, -0.5F, 6.0F, 1.0F, 1.0F, 0.0F, false);
		RightUpperArm.func_78784_a(18, 32).func_228303_a_(-3.5F, -4.0F, -1.5F, 1.0F, 3.0F, 3.0F, 0.0F, false);
		RightUpperArm.func_78784_a(24, 87).func_228303_a_(-1.5F, -4.0F, -1.5F, 1.0F, 3.0F, 3.0F, 0.0F, false);
		RightUpperArm.func_78784_a(0, 48).func_228303_a_(-6.5F, -3.5F, -3.5F, 2.0F, 7.0F, 7.0F, 0.0F, false);
		RightUpperArm.func_78784_a(20, 91).func_228303_a_(-6.0F, -4.5F, -2.5F, 1.0F, 1.0F, 1.0F, 0.0F, false);
		RightUpperArm.func_78784_a(34, 93).func_228303_a_(-6.0F, -4.5F, -0.5F, 1.0F, 1.0F, 1.0F, 0.0F, false);
		RightUpperArm.func_78784_a(24, 85).func_228303_a_(-6.0F, -4.5F, 1.5F, 1.0F, 1.0F, 1.0F, 0.0F, false);
		RightUpperArm.func_78784_a(54, 16).func_228303_a_(-8.625F, -3.5F, -3.5F, 2.0F, 7.0F, 7.0F, 0.0F, false);
		RightUpperArm.func_78784_a(54, 55).func_228303_a_(-12.5F, -2.0F, -2.0F, 6.0F, 4.0F, 4.0F, 0.0F, false);

		RightFist = new ModelRenderer(this);
		// The fist is another 12 units out, so it ends the chain at x -19 from the shoulder and
		// inherits the rotations of all three parents.
		RightFist.func_78793_a(-12.0F, 0.0F, 0.0F);
		RightUpperArm.func_78792_a(RightFist);
		RightFist.func_78784_a(72, 29).func_228303_a_(-2.75F, -2.5F, -2.5F, 3.0F, 5.0F, 5.0F, 0.0F, false);
		RightFist.func_78784_a(18, 41).func_228303_a_(0.25F, -3.5F, -3.5F, 3.0F, 7.0F, 7.0F, 0.0F, false);

		cube_r24 = new ModelRenderer(this);
		cube_r24.func_78793_a(-2.75F, -2.0F, -1.75F);
		RightFist.func_78792_a(cube_r24);
		// -1.3963 rad is -80° about Z. This pivot fans four 3x1x1 bars set side by side along z.
		setRotationAngle(cube_r24, 0.0F, 0.0F, -1.3963F);
		cube_r24.func_78784_a(92, 68).func_228303_a_(-3.0F, -0.5F, -0.5F, 3.0F, 1.0F, 1.0F, 0.0F, false);
		cube_r24.func_78784_a(92, 66).func_228303_a_(-3.0F, -0.5F, 0.65F, 3.0F, 1.0F, 1.0F, 0.0F, false);
		cube_r24.func_78784_a(92, 27).func_228303_a_(-3.0F, -0.5F, 1.85F, 3.0F, 1.0F, 1.0F, 0.0F, false);
		cube_r24.func_78784_a(50, 78).func_228303_a_(-3.0F, -0.5F, 3.0F, 3.0F, 1.0F, 1.0F, 0.0F, false);

		cube_r25 = new ModelRenderer(this);
		cube_r25.func_78793_a(-2.75F, 2.0F, -2.0F);
		RightFist.func_78792_a(cube_r25);
		// 1.4399 rad is 82.5° about Y, so this single bar points sideways from the fist.
		setRotationAngle(cube_r25, 0.0F, 1.4399F, 0.0F);
		cube_r25.func_78784_a(92, 70).func_228303_a_(-3.0F, -0.5F, -0.5F, 3.0F, 1.0F, 1.0F, 0.0F, false);

		LeftLeg = new ModelRenderer(this);
		// Mirrors RightLeg. The pivot x is 6.25 instead of 0.75, and each box's x range is flipped
		// across the pivot.
		LeftLeg.func_78793_a(6.25F, 12.0F, 4.5F);
		TankMech.func_78792_a(LeftLeg);
		LeftLeg.func_78784_a(52, 39).func_228303_a_(-1.75F, -0.5F, -0.5F, 2.0F, 1.0F, 1.0F, 0.0F, false);
		LeftLeg.func_78784_a(0, 84).func_228303_a_(0.25F, -1.0F, -1.0F, 4.0F, 2.0F, 2.0F, 0.0F, false);
		LeftLeg.func_78784_a(54, 63).func_228303_a_(0.25F, 3.5F, -5.0F, 4.0F, 1.0F, 6.0F, 0.0F, false);
		LeftLeg.func_78784_a(74, 81).func_228303_a_(0.25F, 3.0F, -6.0F, 4.0F, 2.0F, 2.0F, 0.0F, false);
		LeftLeg.func_78784_a(58, 39).func_228303_a_(0.25F, 7.75F, -6.85F, 4.0F, 1.0F, 6.0F, 0.0F, false);
		LeftLeg.func_78784_a(40, 89).func_228303_a_(0.25F, 0.75F, -1.0F, 4.0F, 1.0F, 1.0F, 0.0F, false);
		LeftLeg.func_78784_a(18, 38).func_228303_a_(0.25F, 1.75F, -1.5F, 4.0F, 1.0F, 1.0F, 0.0F, false);

		cube_r26 = new ModelRenderer(this);
		cube_r26.func_78793_a(2.25F, 1.25F, 0.325F);
		LeftLeg.func_78792_a(cube_r26);
		setRotationAngle(cube_r26, -0.4363F, 0.0F, 0.0F);
		cube_r26.func_78784_a(88, 37).func_228303_a_(-2.0F, -0.5F, -0.5F, 4.0F, 1.0F, 1.0F, 0.0F, false);

		cube_r27 = new ModelRenderer(this);
		cube_r27.func_78793_a(2.25F, 1.75F, -0.6F);
		LeftLeg.func_78792_a(cube_r27);
		setRotationAngle(cube_r27, 0.9599F, 0.0F, 0.0F);
		cube_r27.func_78784_a(74, 85).func_228303_a_(-2.0F, -0.5F, -3.0F, 4.0F, 1.0F, 2.0F, 0.0F, false);

		cube_r28 = new ModelRenderer(this);
		cube_r28.func_78793_a(2.25F, 2.3883F, -0.7472F);
		LeftLeg.func_78792_a(cube_r28);
		setRotationAngle(cube_r28, 0.6109F, 0.0F, 0.0F);
		cube_r28.func_78784_a(86, 81).func_228303_a_(-2.0F, -0.5F, -1.0F, 4.0F, 1.0F, 2.0F, 0.0F, false);

		cube_r29 = new ModelRenderer(this);
		cube_r29.func_78793_a(2.25F, 5.75F, -0.6F);
		LeftLeg.func_78792_a(cube_r29);
		setRotationAngle(cube_r29, 0.9599F, 0.0F, 0.0F);
		cube_r29.func_78784_a(20, 75).func_228303_a_(-2.0F, -0.5F, -3.0F, 4.0F, 1.0F, 5.0F, 0.0F, false);

		cube_r30 = new ModelRenderer(this);
		cube_r30.func_78793_a(2.25F, 1.8383F, 0.8528F);
		LeftLeg.func_78792_a(cube_r30);
		setRotationAngle(cube_r30, -0.2182F, 0.0F, 0.0F);
		cube_r30.func_78784_a(28, 84).func_228303_a_(-2.0F, -0.5F, -1.0F, 4.0F, 1.0F, 2.0F, 0.0F, false);

		cube_r31 = new ModelRenderer(this);
		cube_r31.func_78793_a(2.25F, 1.75F, -1.6F);
		LeftLeg.func_78792_a(cube_r31);
		setRotationAngle(cube_r31, 0.9599F, 0.0F, 0.0F);
		cube_r31.func_78784_a(74, 75).func_228303_a_(-2.0F, -0.5F, -3.0F, 4.0F, 1.0F, 5.0F, 0.0F, false);

		LeftArm = new ModelRenderer(this);
		// Mirrors RightArm on the other side of the body, with the pivot at x 7.5.
		LeftArm.func_78793_a(7.5F, 4.5F, 3.0F);
		TankMech.func_78792_a(LeftArm);
		

		LeftLowerArm = new ModelRenderer(this);
		// Mirrors RightLowerArm. Box x ranges have their signs flipped, so that -2.5..-0.5 becomes
		// 0.5..2.5.
		LeftLowerArm.func_78793_a(0.0F, 0.0F, 0.0F);
		LeftArm.func_78792_a(LeftLowerArm);
		LeftLowerArm.func_78784_a(20, 93).func_228303_a_(-1.0F, -0.5F, -0.5F, 2.0F, 1.0F, 1.0F, 0.0F, false);
		LeftLowerArm.func_78784_a(40, 0).func_228303_a_(0.5F, -4.5F, -3.5F, 2.0F, 9.0F, 7.0F, 0.0F, false);
		LeftLowerArm.func_78784_a(26, 93).func_228303_a_(1.0F, -6.5F, -0.5F, 1.0F, 2.0F, 1.0F, 0.0F, false);
		LeftLowerArm.func_78784_a(72, 15).func_228303_a_(2.5F, -2.0F, -2.0F, 5.0F, 4.0F, 4.0F, 0.0F, false);
		LeftLowerArm.func_78784_a(86, 84).func_228303_a_(2.0F, -3.0F, -0.5F, 6.0F, 1.0F, 1.0F, 0.0F, false);
		LeftLowerArm.func_78784_a(60, 87).func_228303_a_(3.5F, -4.0F, -1.5F, 1.0F, 3.0F, 3.0F, 0.0F, false);
		LeftLowerArm.func_78784_a(32, 87).func_228303_a_(5.5F, -4.0F, -1.5F, 1.0F, 3.0F, 3.0F, 0.0F, false);

		cube_r32 = new ModelRenderer(this);
		cube_r32.func_78793_a(1.5F, -5.25F, 2.25F);
		LeftLowerArm.func_78792_a(cube_r32);
		setRotationAngle(cube_r32, -0.2618F, 0.0F, 0.0F);
		cube_r32.func_78784_a(30, 93).func_228303_a_(-0.5F, -1.0F, -0.5F, 1.0F, 2.0F, 1.0F, 0.0F, false);

		cube_r33 = new ModelRenderer(this);
		cube_r33.func_78793_a(1.5F, -5.25F, -2.25F);
		LeftLowerArm.func_78792_a(cube_r33);
		setRotationAngle(cube_r33, 0.2618F, 0.0F, 0.0F);
		cube_r33.func_78784_a(56, 92).func_228303_a_(-0.5F, -1.0F, -0.5F, 1.0F, 2.0F, 1.0F, 0.0F, false);

		LeftUpperArm = new ModelRenderer(this);
		// Uses +7 instead of RightUpperArm's -7, so the left chain extends toward positive x.
		LeftUpperArm.func_78793_a(7.0F, 0.0F, 0.0F);
		LeftLowerArm.func_78792_a(LeftUpperArm);
		LeftUpperArm.func_78784_a(18, 55).func_228303_a_(6.625F, -3.5F, -3.5F, 2.0F, 7.0F, 7.0F, 0.0F, false);
		LeftUpperArm.func_78784_a(74, 61).func_228303_a_(-0.5F, -2.0F, -2.0F, 5.0F, 4.0F, 4.0F, 0.0F, false);
		LeftUpperArm.func_78784_a(12, 88).func_228303_a_(0.5F, -4.0F, -1.5F, 1.0F, 3.0F, 3.0F, 0.0F, false);
		LeftUpperArm.func_78784_a(87, 29).func_228303_a_(-1.5F, -3.0F, -0.5F, 6.0F, 1.0F, 1.0F, 0.0F, false);
		LeftUpperArm.func_78784_a(88, 31).func_228303_a_(2.5F, -4.0F, -1.5F, 1.0F, 3.0F, 3.0F, 0.0F, false);
		LeftUpperArm.func_78784_a(36, 55).func_228303_a_(4.5F, -3.5F, -3.5F, 2.0F, 7.0F, 7.0F, 0.0F, false);
		LeftUpperArm.func_78784_a(60, 93).func_228303_a_(5.0F, -4.5F, -2.5F, 1.0F, 1.0F, 1.0F, 0.0F, false);
		LeftUpperArm.func_78784_a(64, 93).func_228303_a_(5.0F, -4.5F, -0.5F, 1.0F, 1.0F, 1.0F, 0.0F, false);
		LeftUpperArm.func_78784_a(68, 93).func_228303_a_(5.0F, -4.5F, 1.5F, 1.0F, 1.0F, 1.0F, 0.0F, false);
		LeftUpperArm.func_78784_a(58, 0).func_228303_a_(6.5F, -2.0F, -2.0F, 6.0F, 4.0F, 4.0F, 0.0F, false);

		LeftFist = new ModelRenderer(this);
		// Placed 12 units further out toward positive x, mirroring RightFist.
		LeftFist.func_78793_a(12.0F, 0.0F, 0.0F);
		LeftUpperArm.func_78792_a(LeftFist);
		LeftFist.func_78784_a(58, 70).func_228303_a_(-0.25F, -2.5F, -2.5F, 3.0F, 5.0F, 5.0F, 0.0F, false);
		LeftFist.func_78784_a(38, 41).func_228303_a_(-3.25F, -3.5F, -3.5F, 3.0F, 7.0F, 7.0F, 0.0F, false);

		cube_r34 = new ModelRenderer(this);
		cube_r34.func_78793_a(2.75F, 2.0F, -2.0F);
		LeftFist.func_78792_a(cube_r34);
		// Uses the negated Y tilt of cube_r25 (-82.5°), mirroring that bar onto the left fist.
		setRotationAngle(cube_r34, 0.0F, -1.4399F, 0.0F);
		cube_r34.func_78784_a(92, 72).func_228303_a_(0.0F, -0.5F, -0.5F, 3.0F, 1.0F, 1.0F, 0.0F, false);

		cube_r35 = new ModelRenderer(this);
		cube_r35.func_78793_a(2.75F, -2.0F, 1.75F);
		LeftFist.func_78792_a(cube_r35);
		// Uses +80° about Z, the negation of cube_r24's tilt, and the bar z offsets are also
		// negated so the fan mirrors the right fist.
		setRotationAngle(cube_r35, 0.0F, 0.0F, 1.3963F);
		cube_r35.func_78784_a(92, 78).func_228303_a_(0.0F, -0.5F, -0.5F, 3.0F, 1.0F, 1.0F, 0.0F, false);
		cube_r35.func_78784_a(92, 76).func_228303_a_(0.0F, -0.5F, -1.65F, 3.0F, 1.0F, 1.0F, 0.0F, false);
		cube_r35.func_78784_a(76, 92).func_228303_a_(0.0F, -0.5F, -2.85F, 3.0F, 1.0F, 1.0F, 0.0F, false);
		cube_r35.func_78784_a(92, 74).func_228303_a_(0.0F, -0.5F, -4.0F, 3.0F, 1.0F, 1.0F, 0.0F, false);
	}

	/**
	 * Sets the pose for one frame in a fixed order: reset, then walk or idle, then head, then
	 * attack. Each later step adds to values the earlier ones left, so swapping the order or
	 * skipping the reset would change or accumulate the pose.
	 */
	@Override
	public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch)
	{
		this.resetPose();

		// Clamps to 0..1, so a large limb speed cannot overdrive the walk amplitude.
		float limbInfluence = MathHelper.func_76131_a(limbSwingAmount, 0.0F, 1.0F);

		// The cycles are exclusive. For example, 0.03 runs idle, while 0.4 runs the walk at 40%
		// amplitude, and in that case idle's 20° arm lift and chest bob do not apply.
		if (limbInfluence > 0.05F)
		{
			this.walkAnimation(limbSwing, limbInfluence, ageInTicks);
		}
		else
		{
			this.idleAnimation(ageInTicks);
		}

		// Head look and attack run after whichever cycle ran, so their additions stack on top of
		// it.
		this.animateHead(entity, netHeadYaw, headPitch);
		this.animateAttack(entity);
	}

	private void animateHead(T entity, float netHeadYaw, float headPitch)
	{
		// isFallFlying needs the counter to pass 4, so the first few ticks of that state still use
		// the normal pitch branch.
		boolean isFallFlying = entity.func_184599_cB() > 4;
		boolean isSwimming = entity.func_213314_bj();

		// Converts yaw from degrees to radians and keeps 45% of it. For example, 90° becomes
		// 1.5708 × 0.45 ≈ 0.707 rad.
		this.Head.field_78796_g += netHeadYaw * ((float) Math.PI / 180F) * 0.45F;
		if (isFallFlying)
		{
			// Applies a fixed -45° (-π/4) pitch, and the passed headPitch is ignored in this
			// branch.
			this.Head.field_78795_f += -0.7853982F;
		}
		else if (isSwimming)
		{
			this.Head.field_78795_f += -0.55F;
		}
		else
		{
			// The value is converted here and clamped by the next two checks to ±0.6 rad (about
			// ±34°). For example, 45° gives 0.785, which is capped at 0.6 and then scaled to 0.27
			// rad.
			float clampedPitch = headPitch * ((float) Math.PI / 180F);
			if (clampedPitch > 0.6F)
			{
				clampedPitch = 0.6F;
			}

			if (clampedPitch < -0.6F)
			{
				clampedPitch = -0.6F;
			}

			this.Head.field_78795_f += clampedPitch * 0.45F;
		}
	}

	private void animateAttack(T entity)
	{
		// Copies the entity's swing progress into the model's own swing field. A value of zero or
		// less means there is no swing, and the method returns with the walk or idle pose left
		// unchanged.
		this.field_217112_c = entity.field_70733_aJ;
		if (this.field_217112_c <= 0.0F)
		{
			return;
		}

		// The square root makes the swing move faster early on. For example, progress 0.0625 gives
		// sqrt 0.25, then sin(π/2) = 1, so deltaSwing is 0.12 rad; progress 0.25 gives sin(π) = 0.
		float swing = MathHelper.func_76129_c(this.field_217112_c);
		float deltaSwing = MathHelper.func_76126_a(swing * (float) Math.PI * 2.0F) * 0.12F;
		this.Body.field_78796_g += deltaSwing;
		this.TankMech.field_78796_g += deltaSwing * 0.18F;

		// Ease-out curve: 1 - (1 - progress)^4
		float inverseAttack = 1.0F - this.field_217112_c;
		inverseAttack = inverseAttack * inverseAttack;
		inverseAttack = inverseAttack * inverseAttack;
		inverseAttack = 1.0F - inverseAttack;
		// punchPhase peaks where the eased value reaches 0.5, at about progress 0.16. For example,
		// progress 0.25 eases to 0.684, giving about 0.84, while 0.5 eases to 0.9375, giving about
		// 0.20. recoilPhase instead peaks at progress 0.5.
		float punchPhase = MathHelper.func_76126_a(inverseAttack * (float) Math.PI);
		float recoilPhase = MathHelper.func_76126_a(this.field_217112_c * (float) Math.PI);

		// Shoulder rotation points keep their X and Z rest values and their current Y, so the
		// idle bob carries through the swing. These numbers match the constructor and resetPose.
		this.RightArm.func_78793_a(-0.5F, this.RightArm.field_78797_d, 3.0F);
		this.LeftArm.func_78793_a(7.5F, this.LeftArm.field_78797_d, 3.0F);

		// The right arm pitches forward by up to 1.45 rad at the punch peak. Its yaw follows the
		// body twist at 1.5 times the amount, and recoil rolls it.
		this.RightArm.field_78795_f -= punchPhase * 1.45F;
		this.RightArm.field_78796_g += deltaSwing * 1.5F;
		this.RightArm.field_78808_h += recoilPhase * -0.25F;

		// The lower and upper arm add smaller shares of the same punch, so the chain bends
		// progressively toward the fist.
		this.RightLowerArm.field_78795_f -= punchPhase * 0.25F;
		this.RightUpperArm.field_78795_f -= punchPhase * 0.18F;
		this.RightFist.field_78808_h += recoilPhase * -0.25F;

		// The left arm moves against the body twist, opposite in sign to the right arm's yaw, with
		// only a small recoil roll.
		this.LeftArm.field_78795_f -= deltaSwing * 0.25F;
		this.LeftArm.field_78796_g -= deltaSwing * 0.75F;
		this.LeftArm.field_78808_h += recoilPhase * 0.08F;

		// The body pitches by at most -0.035 rad, which happens at progress 0.5 where recoilPhase
		// is 1.
		this.Body.field_78795_f += recoilPhase * -0.035F;
	}

	/**
	 * Needed because idle, walk, head and attack all add to angles and pivot heights. Without this
	 * reset those values would grow every frame. The pivot positions repeat the constructor's
	 * values, while the upper arm and fist rest angles are set only here.
	 */
	private void resetPose()
	{
		this.TankMech.func_78793_a(-3.5F, 3.25F, -0.15F);
		this.TankMech.field_78795_f = 0.0F;
		this.TankMech.field_78796_g = 0.0F;
		this.TankMech.field_78808_h = 0.0F;

		this.Head.func_78793_a(3.5F, 1.0167F, 0.5F);
		this.Head.field_78795_f = 0.0F;
		this.Head.field_78796_g = 0.0F;
		this.Head.field_78808_h = 0.0F;

		this.Body.func_78793_a(3.5F, 7.7519F, 8.9076F);
		this.Body.field_78795_f = 0.0F;
		this.Body.field_78796_g = 0.0F;
		this.Body.field_78808_h = 0.0F;

		this.RightLeg.func_78793_a(0.75F, 12.0F, 4.5F);
		this.RightLeg.field_78795_f = 0.0F;
		this.RightLeg.field_78796_g = 0.0F;
		this.RightLeg.field_78808_h = 0.0F;

		this.LeftLeg.func_78793_a(6.25F, 12.0F, 4.5F);
		this.LeftLeg.field_78795_f = 0.0F;
		this.LeftLeg.field_78796_g = 0.0F;
		this.LeftLeg.field_78808_h = 0.0F;

		this.RightArm.func_78793_a(-0.5F, 4.5F, 3.0F);
		this.RightArm.field_78795_f = 0.0F;
		this.RightArm.field_78796_g = 0.0F;
		this.RightArm.field_78808_h = 0.0F;

		this.LeftArm.func_78793_a(7.5F, 4.5F, 3.0F);
		this.LeftArm.field_78795_f = 0.0F;
		this.LeftArm.field_78796_g = 0.0F;
		this.LeftArm.field_78808_h = 0.0F;

		this.RightLowerArm.field_78795_f = 0.0F;
		// -2.5° is about -0.0436 rad. The left lower arm gets +2.5°, so the two arms splay
		// symmetrically.
		this.RightLowerArm.field_78796_g = degToRad(-2.5F);
		this.RightLowerArm.field_78808_h = 0.0F;

		this.LeftLowerArm.field_78795_f = 0.0F;
		this.LeftLowerArm.field_78796_g = degToRad(2.5F);
		this.LeftLowerArm.field_78808_h = 0.0F;

		// The upper arm rest fold is mirrored between the sides: X stays the same, while Y and Z
		// have their signs flipped for the left arm.
		this.RightUpperArm.field_78795_f = degToRad(55.8781F);
		this.RightUpperArm.field_78796_g = degToRad(-47.7449F);
		this.RightUpperArm.field_78808_h = degToRad(-70.2871F);

		this.LeftUpperArm.field_78795_f = degToRad(55.8781F);
		this.LeftUpperArm.field_78796_g = degToRad(47.7449F);
		this.LeftUpperArm.field_78808_h = degToRad(70.2871F);

		this.RightFist.field_78795_f = 0.0F;
		this.RightFist.field_78796_g = 0.0F;
		// The fists get a ±20° roll, with opposite signs on the two sides.
		this.RightFist.field_78808_h = degToRad(-20F);

		this.LeftFist.field_78795_f = 0.0F;
		this.LeftFist.field_78796_g = 0.0F;
		this.LeftFist.field_78808_h = degToRad(20F);
	}

	/**
	 * Idle breathing cycle. chestBob runs from 0 (cos 1) down to -1 (cos -1) with a period of 2π /
	 * 0.18 ≈ 34.9 ticks. shoulderBob lags by 0.75 rad of phase, about 4.2 ticks, so the shoulders
	 * settle after the chest.
	 */
	private void idleAnimation(float ageInTicks)
	{
		float idleTime = ageInTicks * 0.18F;
		float chestBob = -0.5F + MathHelper.func_76134_b(idleTime) * 0.5F;
		float shoulderBob = -0.5F + MathHelper.func_76134_b(idleTime - 0.75F) * 0.5F;

		this.Body.field_78797_d += chestBob;
		// Head gets the same offset as Body so the two stay joined while the chest bobs.
		this.Head.field_78797_d += chestBob;
		this.LeftArm.field_78797_d += shoulderBob;
		this.RightArm.field_78797_d += shoulderBob;
		// Both arms are raised a constant 20° while idle. 20° is also the midpoint of the walk arm
		// swing range.
		this.LeftArm.field_78795_f += degToRad(20F);
		this.RightArm.field_78795_f += degToRad(20F);
		// Slow whole-body sway of ±0.015 rad with a period of 2π / 0.06 ≈ 105 ticks.
		this.TankMech.field_78796_g += MathHelper.func_76126_a(ageInTicks * 0.06F) * 0.015F;
	}

	private void walkAnimation(float limbSwing, float limbSwingAmount, float ageInTicks)
	{
		float walkSpeed = 0.65F;
		float walkPhase = limbSwingAmount;
		walkPhase = MathHelper.func_76131_a(walkPhase, 0.0F, 1.0F);

		// The legs swing ±15° scaled by walkPhase. Adding π negates the cosine, so
		// oppositeLegSwing is always -legSwing and the legs alternate. Leg pitch is assigned
		// rather than added, which relies on resetPose having zeroed it.
		float legSwing = MathHelper.func_76134_b(limbSwing * walkSpeed) * degToRad(15F) * walkPhase;
		float oppositeLegSwing = MathHelper.func_76134_b(limbSwing * walkSpeed + (float) Math.PI) * degToRad(15F) * walkPhase;

		this.RightLeg.field_78795_f = -legSwing;
		this.LeftLeg.field_78795_f = -oppositeLegSwing;

		float rightArmCycle = MathHelper.func_76134_b(limbSwing * walkSpeed);
		float leftArmCycle = MathHelper.func_76134_b(limbSwing * walkSpeed + (float) Math.PI);
		// (cos + 1) × 0.5 maps the cycle to 0..1, so cos 1 gives 50°, 0 gives 20° and -1 gives
		// -10°. While the right leg pitches back to -15°, the right arm pitches up to 50°.
		float rightArmSwing = lerpDegrees(-10F, 50F, (rightArmCycle + 1F) * 0.5F);
		float leftArmSwing = lerpDegrees(-10F, 50F, (leftArmCycle + 1F) * 0.5F);

		this.RightArm.field_78795_f += degToRad(rightArmSwing) * walkPhase;
		this.LeftArm.field_78795_f += degToRad(leftArmSwing) * walkPhase;

		// |sin| peaks twice per stride, once per step. Body and head dip by up to 0.6 while the
		// root rises by up to 0.25, and the root rolls ±0.03 rad in step with the stride.
		float chestBob = MathHelper.func_76135_e(MathHelper.func_76126_a(limbSwing * walkSpeed)) * -0.6F * walkPhase;
		this.Body.field_78797_d += chestBob;
		this.Head.field_78797_d += chestBob;
		this.TankMech.field_78797_d += MathHelper.func_76135_e(MathHelper.func_76126_a(limbSwing * walkSpeed)) * 0.25F * walkPhase;
		this.TankMech.field_78808_h += MathHelper.func_76126_a(limbSwing * walkSpeed) * 0.03F * walkPhase;
	}

	/**
	 * Plain linear interpolation: progress 0 gives start and 1 gives end, with no clamping. For
	 * example, (-10, 50, 0.5) returns 20. The walk only passes values in 0..1.
	 */
	private float lerpDegrees(float start, float end, float progress)
	{
		return start + (end - start) * progress;
	}

	/**
	 * Converts degrees to radians in float. For example, 20 becomes about 0.349.
	 */
	private float degToRad(float degrees)
	{
		return degrees * ((float) Math.PI / 180F);
	}

	/**
	 * Renders only the root. Every other part is drawn through its parent chain, and the light,
	 * overlay and color values are passed down unchanged.
	 */
	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha)
	{
		this.TankMech.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	/**
	 * Overwrites all three angles instead of adding to them. The constructor uses it to fix each
	 * cube_r pivot's tilt.
	 */
	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z)
	{
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}

	public void renderFirstPersonArm(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha, HandSide handSide)
	{

	}

	public void renderFirstPersonLeg(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha, HandSide handSide)
	{

	}
}
