/*
 * Builds and animates a morph model that joins a humanoid head, body and two arms to a spider
 * torso and a spider head, which carry eight leg groups between them. The constructor creates
 * every part once and nests the cube_r pieces under a leg group, the torso or the spider head.
 * func_225597_a_ then rewrites rotation angles on each call: it swings the leg groups from
 * limbSwing and bends RightArm from the entity's field_70733_aJ value. func_225598_a_ draws the
 * six top-level parts, and the two side-dependent overrides shift the MatrixStack by a mirrored
 * offset. setRotationAngle is the helper that overwrites all three angles, both while building and
 * when RightArm is reset each frame.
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

/**
 * Every part is created in the constructor and held in a final field, so the instance is reused
 * across frames. Only rotation angles change after construction, and only inside func_225597_a_.
 */
public class RosamygaleLegPointModel<T extends LivingEntity> extends MorphModel<T> implements IHasArm {

	/**
	 * spidertorso and spiderhead are the two spider roots. The six body leg groups and the
	 * cube_r1/cube_r2 plates hang under spidertorso. The two head leg groups and cube_r27/cube_r28
	 * hang under spiderhead.
	 */
	private final ModelRenderer spidertorso;
	private final ModelRenderer cube_r1;
	private final ModelRenderer cube_r2;
	private final ModelRenderer spiderlegs_body_FL;
	private final ModelRenderer cube_r3;
	private final ModelRenderer cube_r4;
	private final ModelRenderer cube_r5;
	private final ModelRenderer cube_r6;
	private final ModelRenderer spiderlegs_body_FR;
	private final ModelRenderer cube_r7;
	private final ModelRenderer cube_r8;
	private final ModelRenderer cube_r9;
	private final ModelRenderer cube_r10;
	private final ModelRenderer spiderlegs_body_ML;
	private final ModelRenderer cube_r11;
	private final ModelRenderer cube_r12;
	private final ModelRenderer cube_r13;
	private final ModelRenderer cube_r14;
	private final ModelRenderer spiderlegs_body_MR;
	private final ModelRenderer cube_r15;
	private final ModelRenderer cube_r16;
	private final ModelRenderer cube_r17;
	private final ModelRenderer cube_r18;
	private final ModelRenderer spiderleg_body_BL;
	private final ModelRenderer cube_r19;
	private final ModelRenderer cube_r20;
	private final ModelRenderer cube_r21;
	private final ModelRenderer cube_r22;
	private final ModelRenderer spiderleg_body_BR;
	private final ModelRenderer cube_r23;
	private final ModelRenderer cube_r24;
	private final ModelRenderer cube_r25;
	private final ModelRenderer cube_r26;
	private final ModelRenderer spiderhead;
	private final ModelRenderer cube_r27;
	private final ModelRenderer cube_r28;
	private final ModelRenderer spiderlegs_head_right;
	private final ModelRenderer cube_r29;
	private final ModelRenderer cube_r30;
	private final ModelRenderer cube_r31;
	private final ModelRenderer cube_r32;
	private final ModelRenderer spiderlegs_head_left;
	private final ModelRenderer cube_r33;
	private final ModelRenderer cube_r34;
	private final ModelRenderer cube_r35;
	private final ModelRenderer cube_r36;
	/**
	 * Head, Body, RightArm and LeftArm have no children. They are drawn directly and are also the
	 * parts handed to the inherited fields at the end of the constructor.
	 */
	private final ModelRenderer Head;
	private final ModelRenderer Body;
	private final ModelRenderer RightArm;
	private final ModelRenderer LeftArm;

	/**
	 * Parts are built in pairs that mirror across x = 0. The right-side twin negates the pivot x,
	 * negates the y and z angles, flips the box x range (3..10 becomes -10..-3), and passes true
	 * as the last box argument. For example, FL's cube_r3 sits at 16.9108 with z angle 1.5708,
	 * while FR's cube_r7 sits at -16.9108 with -1.5708.
	 */
	public RosamygaleLegPointModel() {
		super(1.0f);

		// Both values are set before the first ModelRenderer is created from this model. All the
		// offsets given to func_78784_a below, up to (216, 213), fall inside 256 by 256.
		field_78090_t = 256;
		field_78089_u = 256;

		// The torso box runs from z = 0 to z = 35 behind its pivot (0, 11, 10). spiderhead uses
		// the same pivot, and its box runs from z = -20 to 0, so the two boxes meet at the pivot
		// plane.
		spidertorso = new ModelRenderer(this);
		spidertorso.func_78793_a(0.0f, 11.0f, 10.0f);
		spidertorso.func_78784_a(0, 0).func_228303_a_(-15.0f, -15.8f, 0.0f, 30.0f, 25.0f, 35.0f, 0.0f, false);

		// cube_r1 and cube_r2 are a mirrored pair of plates near the rear top of the torso (pivot
		// z 43). Both tilt forward by the same 0.6272 x angle.
		cube_r1 = new ModelRenderer(this);
		cube_r1.func_78793_a(3.0f, -17.8f, 43.0f);
		spidertorso.func_78792_a(cube_r1);
		setRotationAngle(cube_r1, 0.6272f, 0.2136f, 0.1525f);
		cube_r1.func_78784_a(81, 79).func_228303_a_(1.0f, -2.0f, -10.0f, 10.0f, 3.0f, 14.0f, 0.0f, false);

		cube_r2 = new ModelRenderer(this);
		cube_r2.func_78793_a(-3.0f, -17.8f, 43.0f);
		spidertorso.func_78792_a(cube_r2);
		setRotationAngle(cube_r2, 0.6272f, -0.2136f, -0.1525f);
		cube_r2.func_78784_a(81, 61).func_228303_a_(-11.0f, -2.0f, -10.0f, 10.0f, 3.0f, 14.0f, 0.0f, false);

		// Each leg group is an unrotated or yawed anchor holding four cube_r segments. The
		// animation turns only the anchor's x angle, so all four segments swing together as one
		// rigid leg.
		spiderlegs_body_FL = new ModelRenderer(this);
		spiderlegs_body_FL.func_78793_a(13.3142f, 6.1224f, 6.3448f);
		spidertorso.func_78792_a(spiderlegs_body_FL);

		cube_r3 = new ModelRenderer(this);
		cube_r3.func_78793_a(16.9108f, -3.3224f, -0.4448f);
		spiderlegs_body_FL.func_78792_a(cube_r3);
		setRotationAngle(cube_r3, 0.0000f, 0.0000f, 1.5708f);
		cube_r3.func_78784_a(77, 133).func_228303_a_(3.0f, -3.0f, -1.0f, 7.0f, 3.0f, 3.0f, 0.0f, false);

		cube_r4 = new ModelRenderer(this);
		cube_r4.func_78793_a(14.5108f, -9.0224f, 0.1552f);
		spiderlegs_body_FL.func_78792_a(cube_r4);
		setRotationAngle(cube_r4, 0.0000f, 0.0000f, 1.3788f);
		cube_r4.func_78784_a(47, 102).func_228303_a_(3.0f, -5.0f, -4.0f, 7.0f, 6.0f, 8.0f, 0.0f, false);

		cube_r5 = new ModelRenderer(this);
		cube_r5.func_78793_a(12.3108f, -13.4224f, -1.8448f);
		spiderlegs_body_FL.func_78792_a(cube_r5);
		setRotationAngle(cube_r5, 0.0349f, -0.2269f, 1.1781f);
		cube_r5.func_78784_a(131, 44).func_228303_a_(-1.0f, -4.0f, -3.0f, 11.0f, 5.0f, 6.0f, 0.0f, false);

		cube_r6 = new ModelRenderer(this);
		cube_r6.func_78793_a(2.4108f, 0.3776f, -0.3448f);
		spiderlegs_body_FL.func_78792_a(cube_r6);
		setRotationAngle(cube_r6, 0.1590f, 0.1551f, -0.7606f);
		cube_r6.func_78784_a(0, 102).func_228303_a_(-2.0f, -3.0f, -1.0f, 20.0f, 4.0f, 3.0f, 0.0f, false);

		spiderlegs_body_FR = new ModelRenderer(this);
		spiderlegs_body_FR.func_78793_a(-13.3142f, 6.1224f, 6.3448f);
		spidertorso.func_78792_a(spiderlegs_body_FR);

		cube_r7 = new ModelRenderer(this);
		cube_r7.func_78793_a(-16.9108f, -3.3224f, -0.4448f);
		spiderlegs_body_FR.func_78792_a(cube_r7);
		setRotationAngle(cube_r7, 0.0000f, 0.0000f, -1.5708f);
		cube_r7.func_78784_a(77, 133).func_228303_a_(-10.0f, -3.0f, -1.0f, 7.0f, 3.0f, 3.0f, 0.0f, true);

		cube_r8 = new ModelRenderer(this);
		cube_r8.func_78793_a(-14.5108f, -9.0224f, 0.1552f);
		spiderlegs_body_FR.func_78792_a(cube_r8);
		setRotationAngle(cube_r8, 0.0000f, 0.0000f, -1.3788f);
		cube_r8.func_78784_a(47, 102).func_228303_a_(-10.0f, -5.0f, -4.0f, 7.0f, 6.0f, 8.0f, 0.0f, true);

		cube_r9 = new ModelRenderer(this);
		cube_r9.func_78793_a(-12.3108f, -13.4224f, -1.8448f);
		spiderlegs_body_FR.func_78792_a(cube_r9);
		setRotationAngle(cube_r9, 0.0349f, 0.2269f, -1.1781f);
		cube_r9.func_78784_a(131, 44).func_228303_a_(-10.0f, -4.0f, -3.0f, 11.0f, 5.0f, 6.0f, 0.0f, true);

		cube_r10 = new ModelRenderer(this);
		cube_r10.func_78793_a(-2.4108f, 0.3776f, -0.3448f);
		spiderlegs_body_FR.func_78792_a(cube_r10);
		setRotationAngle(cube_r10, 0.1590f, -0.1551f, 0.7606f);
		cube_r10.func_78784_a(0, 102).func_228303_a_(-18.0f, -3.0f, -1.0f, 20.0f, 4.0f, 3.0f, 0.0f, true);

		// The middle pair is yawed by ∓0.2618 (π/12) and the back pair by ∓0.5236 (π/6). With the
		// front pair at zero, the legs fan out more steeply toward the rear.
		spiderlegs_body_ML = new ModelRenderer(this);
		spiderlegs_body_ML.func_78793_a(13.4311f, 6.2075f, 19.3675f);
		spidertorso.func_78792_a(spiderlegs_body_ML);
		setRotationAngle(spiderlegs_body_ML, 0.0000f, -0.2618f, 0.0000f);

		cube_r11 = new ModelRenderer(this);
		cube_r11.func_78793_a(14.1135f, -9.1075f, -0.0949f);
		spiderlegs_body_ML.func_78792_a(cube_r11);
		setRotationAngle(cube_r11, 0.0000f, 0.0000f, 1.3788f);
		cube_r11.func_78784_a(165, 71).func_228303_a_(3.0f, -5.0f, -4.0f, 7.0f, 6.0f, 8.0f, 0.0f, false);

		cube_r12 = new ModelRenderer(this);
		cube_r12.func_78793_a(11.9135f, -13.5075f, -2.0949f);
		spiderlegs_body_ML.func_78792_a(cube_r12);
		setRotationAngle(cube_r12, 0.0349f, -0.2269f, 1.1781f);
		cube_r12.func_78784_a(0, 156).func_228303_a_(-1.0f, -4.0f, -3.0f, 11.0f, 5.0f, 6.0f, 0.0f, false);

		cube_r13 = new ModelRenderer(this);
		cube_r13.func_78793_a(2.0135f, 0.2925f, -0.5949f);
		spiderlegs_body_ML.func_78792_a(cube_r13);
		setRotationAngle(cube_r13, 0.1590f, 0.1551f, -0.7606f);
		cube_r13.func_78784_a(122, 97).func_228303_a_(-2.0f, -3.0f, -1.0f, 20.0f, 4.0f, 3.0f, 0.0f, false);

		cube_r14 = new ModelRenderer(this);
		cube_r14.func_78793_a(16.5135f, -3.4075f, -0.0949f);
		spiderlegs_body_ML.func_78792_a(cube_r14);
		setRotationAngle(cube_r14, 0.0000f, 0.0000f, 1.5708f);
		cube_r14.func_78784_a(138, 33).func_228303_a_(3.0f, -2.8447f, -1.5796f, 7.0f, 3.0f, 3.0f, 0.0f, false);

		spiderlegs_body_MR = new ModelRenderer(this);
		spiderlegs_body_MR.func_78793_a(-13.4311f, 6.2075f, 19.3675f);
		spidertorso.func_78792_a(spiderlegs_body_MR);
		setRotationAngle(spiderlegs_body_MR, 0.0000f, 0.2618f, 0.0000f);

		cube_r15 = new ModelRenderer(this);
		cube_r15.func_78793_a(-14.1135f, -9.1075f, -0.0949f);
		spiderlegs_body_MR.func_78792_a(cube_r15);
		setRotationAngle(cube_r15, 0.0000f, 0.0000f, -1.3788f);
		cube_r15.func_78784_a(165, 71).func_228303_a_(-10.0f, -5.0f, -4.0f, 7.0f, 6.0f, 8.0f, 0.0f, true);

		cube_r16 = new ModelRenderer(this);
		cube_r16.func_78793_a(-11.9135f, -13.5075f, -2.0949f);
		spiderlegs_body_MR.func_78792_a(cube_r16);
		setRotationAngle(cube_r16, 0.0349f, 0.2269f, -1.1781f);
		cube_r16.func_78784_a(0, 156).func_228303_a_(-10.0f, -4.0f, -3.0f, 11.0f, 5.0f, 6.0f, 0.0f, true);

		cube_r17 = new ModelRenderer(this);
		cube_r17.func_78793_a(-2.0135f, 0.2925f, -0.5949f);
		spiderlegs_body_MR.func_78792_a(cube_r17);
		setRotationAngle(cube_r17, 0.1590f, -0.1551f, 0.7606f);
		cube_r17.func_78784_a(122, 97).func_228303_a_(-18.0f, -3.0f, -1.0f, 20.0f, 4.0f, 3.0f, 0.0f, true);

		cube_r18 = new ModelRenderer(this);
		cube_r18.func_78793_a(-16.5135f, -3.4075f, -0.0949f);
		spiderlegs_body_MR.func_78792_a(cube_r18);
		setRotationAngle(cube_r18, 0.0000f, 0.0000f, -1.5708f);
		cube_r18.func_78784_a(138, 33).func_228303_a_(-10.0f, -2.8447f, -1.5796f, 7.0f, 3.0f, 3.0f, 0.0f, true);

		// This group and spiderleg_body_BR are the only leg groups animated half a period out of
		// step, and they are also the parts assigned to the last two inherited fields.
		spiderleg_body_BL = new ModelRenderer(this);
		spiderleg_body_BL.func_78793_a(13.4923f, 7.2075f, 31.6624f);
		spidertorso.func_78792_a(spiderleg_body_BL);
		setRotationAngle(spiderleg_body_BL, 0.0000f, -0.5236f, 0.0000f);

		cube_r19 = new ModelRenderer(this);
		cube_r19.func_78793_a(16.4122f, -4.4075f, -0.0551f);
		spiderleg_body_BL.func_78792_a(cube_r19);
		setRotationAngle(cube_r19, 0.0000f, 0.0000f, 1.5708f);
		cube_r19.func_78784_a(7, 133).func_228303_a_(3.0f, -2.7f, -1.5196f, 7.0f, 3.0f, 3.0f, 0.0f, false);

		cube_r20 = new ModelRenderer(this);
		cube_r20.func_78793_a(14.0122f, -10.1075f, -0.0551f);
		spiderleg_body_BL.func_78792_a(cube_r20);
		setRotationAngle(cube_r20, 0.0000f, 0.0000f, 1.3788f);
		cube_r20.func_78784_a(35, 156).func_228303_a_(3.0f, -5.0f, -4.0f, 7.0f, 6.0f, 8.0f, 0.0f, false);

		cube_r21 = new ModelRenderer(this);
		cube_r21.func_78793_a(11.8122f, -14.5075f, -2.0551f);
		spiderleg_body_BL.func_78792_a(cube_r21);
		setRotationAngle(cube_r21, 0.0349f, -0.2269f, 1.1781f);
		cube_r21.func_78784_a(141, 113).func_228303_a_(-1.0f, -4.0f, -3.0f, 11.0f, 5.0f, 6.0f, 0.0f, false);

		cube_r22 = new ModelRenderer(this);
		cube_r22.func_78793_a(1.9122f, -0.7075f, -0.5551f);
		spiderleg_body_BL.func_78792_a(cube_r22);
		setRotationAngle(cube_r22, 0.1590f, 0.1551f, -0.7606f);
		cube_r22.func_78784_a(0, 110).func_228303_a_(-2.0f, -3.0f, -1.0f, 20.0f, 4.0f, 3.0f, 0.0f, false);

		spiderleg_body_BR = new ModelRenderer(this);
		spiderleg_body_BR.func_78793_a(-13.4923f, 7.2075f, 31.6624f);
		spidertorso.func_78792_a(spiderleg_body_BR);
		setRotationAngle(spiderleg_body_BR, 0.0000f, 0.5236f, 0.0000f);

		cube_r23 = new ModelRenderer(this);
		cube_r23.func_78793_a(-16.4122f, -4.4075f, -0.0551f);
		spiderleg_body_BR.func_78792_a(cube_r23);
		setRotationAngle(cube_r23, 0.0000f, 0.0000f, -1.5708f);
		cube_r23.func_78784_a(7, 133).func_228303_a_(-10.0f, -2.7f, -1.5196f, 7.0f, 3.0f, 3.0f, 0.0f, true);

		cube_r24 = new ModelRenderer(this);
		cube_r24.func_78793_a(-14.0122f, -10.1075f, -0.0551f);
		spiderleg_body_BR.func_78792_a(cube_r24);
		setRotationAngle(cube_r24, 0.0000f, 0.0000f, -1.3788f);
		cube_r24.func_78784_a(35, 156).func_228303_a_(-10.0f, -5.0f, -4.0f, 7.0f, 6.0f, 8.0f, 0.0f, true);

		cube_r25 = new ModelRenderer(this);
		cube_r25.func_78793_a(-11.8122f, -14.5075f, -2.0551f);
		spiderleg_body_BR.func_78792_a(cube_r25);
		setRotationAngle(cube_r25, 0.0349f, 0.2269f, -1.1781f);
		cube_r25.func_78784_a(141, 113).func_228303_a_(-10.0f, -4.0f, -3.0f, 11.0f, 5.0f, 6.0f, 0.0f, true);

		cube_r26 = new ModelRenderer(this);
		cube_r26.func_78793_a(-1.9122f, -0.7075f, -0.5551f);
		spiderleg_body_BR.func_78792_a(cube_r26);
		setRotationAngle(cube_r26, 0.1590f, -0.1551f, 0.7606f);
		cube_r26.func_78784_a(0, 110).func_228303_a_(-18.0f, -3.0f, -1.0f, 20.0f, 4.0f, 3.0f, 0.0f, true);

		// spiderhead is a separate root, not a child of spidertorso. It therefore has to be drawn
		// on its own in func_225598_a_, and rotating the torso does not move it.
		spiderhead = new ModelRenderer(this);
		spiderhead.func_78793_a(0.0f, 11.0f, 10.0f);
		spiderhead.func_78784_a(0, 61).func_228303_a_(-10.0f, -11.8f, -20.0f, 20.0f, 20.0f, 20.0f, 0.0f, false);

		cube_r27 = new ModelRenderer(this);
		cube_r27.func_78793_a(6.8230f, 6.3925f, -23.9549f);
		spiderhead.func_78792_a(cube_r27);
		setRotationAngle(cube_r27, 0.9425f, -0.2182f, -0.1047f);
		cube_r27.func_78784_a(167, 86).func_228303_a_(-4.0f, -1.0f, -4.0f, 6.0f, 2.0f, 8.0f, 0.0f, false);

		cube_r28 = new ModelRenderer(this);
		cube_r28.func_78793_a(6.7000f, 4.6000f, -24.3000f);
		spiderhead.func_78792_a(cube_r28);
		setRotationAngle(cube_r28, 0.0000f, -0.2182f, -0.1047f);
		cube_r28.func_78784_a(168, 48).func_228303_a_(-4.0f, -2.0f, 2.0f, 6.0f, 2.0f, 5.0f, 0.0f, false);

		// The head leg groups mirror each other like the body legs, but here the left side passes
		// true as the last box argument and the right side passes false. The cube_r31/cube_r35
		// segment is 19 long, not the 20 used on the body legs.
		spiderlegs_head_right = new ModelRenderer(this);
		spiderlegs_head_right.func_78793_a(-9.3142f, 6.1223f, -7.6552f);
		spiderhead.func_78792_a(spiderlegs_head_right);

		cube_r29 = new ModelRenderer(this);
		cube_r29.func_78793_a(-12.6858f, -9.0223f, 0.1552f);
		spiderlegs_head_right.func_78792_a(cube_r29);
		setRotationAngle(cube_r29, 0.0000f, 0.0000f, -1.3788f);
		cube_r29.func_78784_a(128, 158).func_228303_a_(-10.0f, -5.0f, -4.0f, 7.0f, 6.0f, 8.0f, 0.0f, false);

		cube_r30 = new ModelRenderer(this);
		cube_r30.func_78793_a(-10.4858f, -13.4224f, -1.8448f);
		spiderlegs_head_right.func_78792_a(cube_r30);
		setRotationAngle(cube_r30, 0.0349f, 0.2269f, -1.1781f);
		cube_r30.func_78784_a(70, 144).func_228303_a_(-10.0f, -4.0f, -3.0f, 11.0f, 5.0f, 6.0f, 0.0f, false);

		cube_r31 = new ModelRenderer(this);
		cube_r31.func_78793_a(-0.5858f, 0.3777f, -0.3448f);
		spiderlegs_head_right.func_78792_a(cube_r31);
		setRotationAngle(cube_r31, 0.1590f, -0.1551f, 0.7606f);
		cube_r31.func_78784_a(122, 105).func_228303_a_(-18.0f, -3.0f, -1.0f, 19.0f, 4.0f, 3.0f, 0.0f, false);

		cube_r32 = new ModelRenderer(this);
		cube_r32.func_78793_a(-15.0858f, -3.3223f, -0.4448f);
		spiderlegs_head_right.func_78792_a(cube_r32);
		setRotationAngle(cube_r32, 0.0000f, 0.0000f, -1.5708f);
		cube_r32.func_78784_a(137, 68).func_228303_a_(-10.0f, -3.0f, -1.0f, 7.0f, 3.0f, 3.0f, 0.0f, false);

		spiderlegs_head_left = new ModelRenderer(this);
		spiderlegs_head_left.func_78793_a(9.3142f, 6.1223f, -7.6552f);
		spiderhead.func_78792_a(spiderlegs_head_left);

		cube_r33 = new ModelRenderer(this);
		cube_r33.func_78793_a(12.6858f, -9.0223f, 0.1552f);
		spiderlegs_head_left.func_78792_a(cube_r33);
		setRotationAngle(cube_r33, 0.0000f, 0.0000f, 1.3788f);
		cube_r33.func_78784_a(128, 158).func_228303_a_(3.0f, -5.0f, -4.0f, 7.0f, 6.0f, 8.0f, 0.0f, true);

		cube_r34 = new ModelRenderer(this);
		cube_r34.func_78793_a(10.4858f, -13.4224f, -1.8448f);
		spiderlegs_head_left.func_78792_a(cube_r34);
		setRotationAngle(cube_r34, 0.0349f, -0.2269f, 1.1781f);
		cube_r34.func_78784_a(70, 144).func_228303_a_(-1.0f, -4.0f, -3.0f, 11.0f, 5.0f, 6.0f, 0.0f, true);

		cube_r35 = new ModelRenderer(this);
		cube_r35.func_78793_a(0.5858f, 0.3777f, -0.3448f);
		spiderlegs_head_left.func_78792_a(cube_r35);
		setRotationAngle(cube_r35, 0.1590f, 0.1551f, -0.7606f);
		cube_r35.func_78784_a(122, 105).func_228303_a_(-1.0f, -3.0f, -1.0f, 19.0f, 4.0f, 3.0f, 0.0f, true);

		cube_r36 = new ModelRenderer(this);
		cube_r36.func_78793_a(15.0858f, -3.3223f, -0.4448f);
		spiderlegs_head_left.func_78792_a(cube_r36);
		setRotationAngle(cube_r36, 0.0000f, 0.0000f, 1.5708f);
		cube_r36.func_78784_a(137, 68).func_228303_a_(3.0f, -3.0f, -1.0f, 7.0f, 3.0f, 3.0f, 0.0f, true);

		// Head and Body share the pivot y = -24.9, and the arms pivot 4 units lower at -20.9, 10
		// units to each side. All four are roots, so their placement comes only from these pivots.
		Head = new ModelRenderer(this);
		Head.func_78793_a(0.0f, -24.9f, 0.0f);
		Head.func_78784_a(192, 132).func_228303_a_(-8.0f, -16.0f, -8.0f, 16.0f, 16.0f, 16.0f, 0.0f, false);

		Body = new ModelRenderer(this);
		Body.func_78793_a(0.0f, -24.9f, 0.0f);
		Body.func_78784_a(162, 218).func_228303_a_(-8.0f, 0.0f, -4.0f, 16.0f, 24.0f, 8.0f, 0.0f, false);

		RightArm = new ModelRenderer(this);
		RightArm.func_78793_a(-10.0f, -20.9f, 0.0f);
		RightArm.func_78784_a(213, 171).func_228303_a_(-6.0f, -4.0f, -4.0f, 8.0f, 24.0f, 8.0f, 0.0f, false);

		LeftArm = new ModelRenderer(this);
		LeftArm.func_78793_a(10.0f, -20.9f, 0.0f);
		LeftArm.func_78784_a(216, 213).func_228303_a_(-2.0f, -4.0f, -4.0f, 8.0f, 24.0f, 8.0f, 0.0f, false);

		// The inherited fields end up referring to the same objects this class builds, so any code
		// working through them acts on the parts drawn here.
		super.field_78115_e = Body;
		super.field_78116_c = Head;
		super.field_178723_h = RightArm;
		super.field_178724_i = LeftArm;
		super.field_178721_j = spiderleg_body_BR;
		super.field_178722_k = spiderleg_body_BL;
	}

	/**
	 * The angles are fully overwritten on each call rather than accumulated, so the pose depends
	 * only on the current arguments. RightArm is the exception that needs the explicit reset
	 * below.
	 */
	@Override
	public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// Each leg swing is a periodic term in limbSwing * 0.9 with amplitude 0.5 *
		// limbSwingAmount. When limbSwingAmount is 0 every leg group returns to x angle 0.
		this.spiderlegs_head_right.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.9F) * 0.5F * limbSwingAmount;
		this.spiderlegs_head_left.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.9F) * 0.5F * limbSwingAmount;
		// Adding π to the argument flips the sign of the term, so the back pair always swings
		// opposite the other six groups. For example, with limbSwing 0 and limbSwingAmount 1, the
		// other groups get 0.5 and the back pair gets -0.5.
		this.spiderleg_body_BR.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.9F + (float) Math.PI) * 0.5F * limbSwingAmount;
		this.spiderleg_body_BL.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.9F + (float) Math.PI) * 0.5F * limbSwingAmount;
		this.spiderlegs_body_FR.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.9F) * 0.5F * limbSwingAmount;
		this.spiderlegs_body_FL.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.9F) * 0.5F * limbSwingAmount;
		this.spiderlegs_body_MR.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.9F) * 0.5F * limbSwingAmount;
		this.spiderlegs_body_ML.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.9F) * 0.5F * limbSwingAmount;

		if (entity.func_70051_ag()) {
		}

		// The value is copied into the inherited field_217112_c, and the rest of the arm code
		// reads it from there.
		this.field_217112_c = entity.field_70733_aJ;
		// Resetting first is required because the += on Body's y angle and the -= on the x and z
		// angles below would otherwise compound across frames.
		setRotationAngle(this.RightArm, 0.0F, 0.0F, 0.0F);
		// The block runs only while the value copied just above is above zero; at zero RightArm
		// stays at the rest angles set just above.
		if (this.field_217112_c > 0.0F) {
			this.RightArm.field_78796_g += this.Body.field_78796_g;
			// swingEase eases the progress p as 1 - (1 - p)^4, which front-loads the motion. For
			// example, p = 0.5 gives 1 - 0.0625 = 0.9375.
			float swingEase = 1.0F - this.field_217112_c;
			swingEase = swingEase * swingEase;
			swingEase = swingEase * swingEase;
			swingEase = 1.0F - swingEase;
			// swingLift = sin(swingEase * π) is 0 at both p = 0 and p = 1 and peaks in between, so
			// this offset vanishes once the value reaches 1. For example, p = 0.5 gives
			// sin(0.9375π) ≈ 0.195.
			float swingLift = MathHelper.func_76126_a(swingEase * (float) Math.PI);
			// swingTilt scales with how far RightArm's x angle already is from 0.1, damped by 0.15.
			// It is also zero at p = 0 and p = 1.
			float swingTilt = MathHelper.func_76126_a(this.field_217112_c * (float) Math.PI) * -(this.RightArm.field_78795_f - 0.1F) * 0.15F;
			// Since the x angle was just reset to 0, swingTilt reduces to 0.015 times the sine
			// term. At p = 0.5 that gives x = -(0.195 * 1.5 + 0.015) ≈ -0.3075. The sum is done in
			// double and cast back to float.
			this.RightArm.field_78795_f = (float) (this.RightArm.field_78795_f - (swingLift * 1.5 + swingTilt));
			// Subtracting a negative term adds 0.4 times the sine of p·π to the z angle. This
			// gives 0.4 at p = 0.5 and 0 at both ends of the swing.
			this.RightArm.field_78808_h -= MathHelper.func_76126_a(this.field_217112_c * (float) Math.PI) * -0.4F;
		}
	}

	/**
	 * Only the six root parts are passed here. Every leg group and cube_r piece is reached through
	 * the root it was attached to in the constructor, so a new part must be attached to one of
	 * these roots or be added to this list.
	 */
	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		Head.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		Body.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		RightArm.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		LeftArm.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		spidertorso.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		spiderhead.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	@Override
	public void func_225599_a_(HandSide side, MatrixStack matrixStack) {
		super.func_225599_a_(side, matrixStack);
		// The super call runs first, so this offset is applied on top of whatever it leaves on the
		// stack. Only the x component depends on the side: -56.6 for RIGHT and 56.6 otherwise.
		matrixStack.func_227861_a_((side == HandSide.RIGHT) ? -56.6D : 56.6D, -56.5, -56.2D);
	}

	@Override
	public void renderFirstPersonArm(MatrixStack matrixStack, IVertexBuilder vertex, int packedLight, int overlay, float red, float green, float blue, float alpha, HandSide side) {
		// The offset is mirrored on x by side, 0.2 for RIGHT and -0.2 otherwise, with the same 0.3
		// on y. The method only changes the MatrixStack and submits no vertices to the builder.
		if (side == HandSide.RIGHT) {
			matrixStack.func_227861_a_(0.2D, 0.3D, 0.0D);
		} else {
			matrixStack.func_227861_a_(-0.2D, 0.3D, 0.0D);
		}
	}

	@Override
	public void renderFirstPersonLeg(MatrixStack matrixStack, IVertexBuilder vertex, int packedLight, int overlay, float red, float green, float blue, float alpha, HandSide side) {}

	/**
	 * All three angles are overwritten together, so any angle not meant to change must be passed
	 * again. The constructor uses this for the fixed part angles, and func_225597_a_ uses it to
	 * zero RightArm each call.
	 */
	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}
}
