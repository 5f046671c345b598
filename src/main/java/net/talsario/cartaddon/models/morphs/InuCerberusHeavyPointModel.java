/*
 * Builds a posable creature model out of many small boxes, in separate root groups: head,
 * left_head, right_head, torso (which carries the tail chain), two legs and two arms. The
 * constructor places each box, attaches each cube_rN piece to a root with func_78792_a, and points
 * the inherited fields field_78115_e, field_178724_i, field_178723_h, field_178722_k and
 * field_178721_j at torso, left_arm, right_arm, left_leg and right_leg. Each frame, func_225597_a_
 * first restores every root's rest position and then layers on head look, limb swing, crouch
 * offsets, tail motion and the swing animation. func_225598_a_ then draws the eight roots with
 * whatever angles and positions that pass left behind. The two first-person helpers draw a single
 * arm or leg instead.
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
 * The ModelRenderer fields are the only state, and func_225597_a_ rewrites them every call.
 * Anything it changes by += or -= has to be restored to its rest value earlier in the same call,
 * or the change would build up from frame to frame.
 */
public class InuCerberusHeavyPointModel<T extends LivingEntity> extends MorphModel<T> {
	/**
	 * Root of the center group. cube_r1 to cube_r13 are attached to it, so they take their place
	 * and angles from it.
	 */
	private final ModelRenderer head;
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
	/**
	 * A root of its own, not attached to head: cube_r14 to cube_r24 hang from it, and
	 * func_225598_a_ draws it separately.
	 */
	private final ModelRenderer left_head;
	private final ModelRenderer cube_r14;
	private final ModelRenderer cube_r15;
	private final ModelRenderer cube_r16;
	private final ModelRenderer cube_r17;
	private final ModelRenderer cube_r18;
	private final ModelRenderer cube_r19;
	private final ModelRenderer cube_r20;
	private final ModelRenderer cube_r21;
	private final ModelRenderer cube_r22;
	private final ModelRenderer cube_r23;
	private final ModelRenderer cube_r24;
	/**
	 * Mirror of left_head with x, y angle and z angle negated; cube_r25 to cube_r36 hang from it.
	 */
	private final ModelRenderer right_head;
	private final ModelRenderer cube_r25;
	private final ModelRenderer cube_r26;
	private final ModelRenderer cube_r27;
	private final ModelRenderer cube_r28;
	private final ModelRenderer cube_r29;
	private final ModelRenderer cube_r30;
	private final ModelRenderer cube_r31;
	private final ModelRenderer cube_r32;
	private final ModelRenderer cube_r33;
	private final ModelRenderer cube_r34;
	private final ModelRenderer cube_r35;
	private final ModelRenderer cube_r36;
	/**
	 * Attached to torso rather than drawn directly, and tail2 hangs from tail, so the tail follows
	 * both the torso's position and the angle set on tail.
	 */
	private final ModelRenderer tail;
	private final ModelRenderer tail2;
	/**
	 * Parent of neck_r1, collar_r1, cube_r37 to cube_r39 and tail. It is also the part
	 * field_78115_e points to, so body offsets applied through that field carry all of these with
	 * it.
	 */
	private final ModelRenderer torso;
	private final ModelRenderer neck_r1;
	private final ModelRenderer collar_r1;
	private final ModelRenderer cube_r37;
	private final ModelRenderer cube_r38;
	private final ModelRenderer cube_r39;
	/**
	 * Holds the left-hand leg boxes; cube_r40 to cube_r43 are placed relative to this pivot, so
	 * moving or angling left_leg moves all of them.
	 */
	private final ModelRenderer left_leg;
	private final ModelRenderer cube_r40;
	private final ModelRenderer cube_r41;
	private final ModelRenderer cube_r42;
	private final ModelRenderer cube_r43;
	private final ModelRenderer right_leg;
	private final ModelRenderer cube_r44;
	private final ModelRenderer cube_r45;
	private final ModelRenderer cube_r46;
	private final ModelRenderer cube_r47;
	/**
	 * Left and right arms each have two stacked boxes and no children, so the angle set on the arm
	 * turns both boxes together.
	 */
	private final ModelRenderer left_arm;
	private final ModelRenderer right_arm;

	/**
	 * super(1.0F) is passed on to MorphModel unchanged; nothing else in this class reads it.
	 */
	public InuCerberusHeavyPointModel() {
		super(1.0F);
		// Both 256 values are assigned before the first ModelRenderer(this) below, so every part
		// is built after they are in place.
		this.field_78090_t = 256;
		this.field_78089_u = 256;

		// This rest position (0.004, -11.6628, 0.744) is repeated in func_225597_a_, which
		// restores it every frame; if it changes here it has to change there too.
		head = new ModelRenderer(this);
		head.func_78793_a(0.004F, -11.6628F, 0.744F);
		head.func_78784_a(0, 75).func_228303_a_(-2.504F, -4.5717F, -3.3276F, 5.0F, 5.0F, 5.0F, 0.2F, false);
		head.func_78784_a(81, 81).func_228303_a_(-3.504F, -2.3717F, -3.8276F, 7.0F, 3.0F, 4.0F, -0.2F, false);

		// Each cube_rN follows the same order: set its pivot relative to the parent, attach it,
		// set its three angles with setRotationAngle, then add its box with a texture offset.
		cube_r1 = new ModelRenderer(this);
		cube_r1.func_78793_a(-0.004F, 0.8283F, -3.0276F);
		head.func_78792_a(cube_r1);
		setRotationAngle(cube_r1, 0.2538F, 0.0342F, 0.0142F);
		cube_r1.func_78784_a(102, 71).func_228303_a_(-1.5F, -0.5F, -2.7F, 3.0F, 1.0F, 3.0F, 0.0F, false);

		cube_r2 = new ModelRenderer(this);
		cube_r2.func_78793_a(-0.004F, 0.9283F, -3.0276F);
		head.func_78792_a(cube_r2);
		setRotationAngle(cube_r2, 0.0793F, 0.0342F, 0.0142F);
		cube_r2.func_78784_a(95, 89).func_228303_a_(-2.5F, -0.5F, -0.3F, 5.0F, 1.0F, 4.0F, 0.0F, false);

		cube_r3 = new ModelRenderer(this);
		cube_r3.func_78793_a(-0.004F, -0.5369F, -6.7052F);
		head.func_78792_a(cube_r3);
		setRotationAngle(cube_r3, -0.1484F, 0.0F, 0.0F);
		cube_r3.func_78784_a(15, 107).func_228303_a_(-0.5F, -0.5F, -0.5F, 1.0F, 1.0F, 1.0F, 0.25F, false);

		cube_r4 = new ModelRenderer(this);
		cube_r4.func_78793_a(-0.504F, -2.2717F, -7.2776F);
		head.func_78792_a(cube_r4);
		setRotationAngle(cube_r4, 0.2356F, 0.0F, 0.0F);
		cube_r4.func_78784_a(69, 83).func_228303_a_(0.0F, 1.5F, 0.75F, 1.0F, 1.0F, 3.0F, 0.2F, false);

		cube_r5 = new ModelRenderer(this);
		cube_r5.func_78793_a(-2.104F, -0.6717F, -2.7276F);
		head.func_78792_a(cube_r5);
		// cube_r5 and cube_r6 are a mirrored pair: pivots at x -2.104 and 2.096, y angles +1.1083
		// and -1.1083, and box x starts of -1 and -4 so each 5-wide box reaches toward the middle.
		setRotationAngle(cube_r5, 0.0F, 1.1083F, 0.0F);
		cube_r5.func_78784_a(102, 45).func_228303_a_(-1.0F, -0.5F, -1.0F, 5.0F, 2.0F, 2.0F, -0.1F, false);

		cube_r6 = new ModelRenderer(this);
		cube_r6.func_78793_a(2.096F, -0.6717F, -2.7276F);
		head.func_78792_a(cube_r6);
		setRotationAngle(cube_r6, 0.0F, -1.1083F, 0.0F);
		cube_r6.func_78784_a(102, 40).func_228303_a_(-4.0F, -0.5F, -1.0F, 5.0F, 2.0F, 2.0F, -0.1F, false);

		cube_r7 = new ModelRenderer(this);
		cube_r7.func_78793_a(-2.404F, -1.4717F, 0.8224F);
		head.func_78792_a(cube_r7);
		setRotationAngle(cube_r7, 0.0F, 0.0F, 0.7854F);
		cube_r7.func_78784_a(45, 106).func_228303_a_(-1.0F, -0.5F, -1.25F, 2.0F, 2.0F, 2.0F, 0.2F, false);

		cube_r8 = new ModelRenderer(this);
		cube_r8.func_78793_a(2.396F, -1.4717F, 0.8224F);
		head.func_78792_a(cube_r8);
		setRotationAngle(cube_r8, 0.0F, 0.0F, -0.7854F);
		cube_r8.func_78784_a(36, 106).func_228303_a_(-1.0F, -0.5F, -1.25F, 2.0F, 2.0F, 2.0F, 0.2F, false);

		cube_r9 = new ModelRenderer(this);
		cube_r9.func_78793_a(-1.104F, -1.5717F, -0.5776F);
		head.func_78792_a(cube_r9);
		setRotationAngle(cube_r9, 0.0F, 0.0F, 0.2793F);
		cube_r9.func_78784_a(13, 89).func_228303_a_(-2.0F, -2.5F, -3.25F, 2.0F, 1.0F, 1.0F, 0.0F, false);

		cube_r10 = new ModelRenderer(this);
		cube_r10.func_78793_a(1.096F, -1.5717F, -0.5776F);
		head.func_78792_a(cube_r10);
		setRotationAngle(cube_r10, 0.0F, 0.0F, -0.2793F);
		cube_r10.func_78784_a(13, 86).func_228303_a_(0.0F, -2.5F, -3.25F, 2.0F, 1.0F, 1.0F, 0.0F, false);

		cube_r11 = new ModelRenderer(this);
		cube_r11.func_78793_a(-0.904F, -7.1717F, -0.0776F);
		head.func_78792_a(cube_r11);
		setRotationAngle(cube_r11, 0.0F, 0.0F, -0.2618F);
		cube_r11.func_78784_a(61, 91).func_228303_a_(-2.5F, -1.5F, -0.75F, 2.0F, 4.0F, 0.0F, 0.0F, false);

		cube_r12 = new ModelRenderer(this);
		cube_r12.func_78793_a(0.896F, -7.1717F, -0.0776F);
		head.func_78792_a(cube_r12);
		setRotationAngle(cube_r12, 0.0F, 0.0F, 0.2618F);
		cube_r12.func_78784_a(23, 68).func_228303_a_(0.5F, -1.5F, -0.75F, 2.0F, 4.0F, 0.0F, 0.0F, false);

		cube_r13 = new ModelRenderer(this);
		cube_r13.func_78793_a(-0.004F, 0.8283F, -3.0276F);
		head.func_78792_a(cube_r13);
		setRotationAngle(cube_r13, 0.2538F, -0.0342F, -0.0142F);
		cube_r13.func_78784_a(30, 93).func_228303_a_(-1.5F, -0.5F, -2.7F, 3.0F, 1.0F, 3.0F, 0.0F, false);

		// The pivot (8.964, -9.7777, -0.9734) is also restored in func_225597_a_. The angles set
		// here are never rewritten after construction, so this group keeps its fixed outward turn.
		left_head = new ModelRenderer(this);
		left_head.func_78793_a(8.964F, -9.7777F, -0.9734F);
		setRotationAngle(left_head, 0.1728F, -0.6148F, 0.0551F);
		left_head.func_78784_a(81, 59).func_228303_a_(-2.5108F, -2.7752F, -0.8411F, 5.0F, 5.0F, 5.0F, 0.2F, false);
		left_head.func_78784_a(30, 98).func_228303_a_(0.5892F, -2.4752F, -1.3411F, 2.0F, 1.0F, 1.0F, 0.0F, false);
		left_head.func_78784_a(46, 83).func_228303_a_(-3.5108F, -0.5752F, -1.3411F, 7.0F, 3.0F, 4.0F, -0.2F, false);

		cube_r14 = new ModelRenderer(this);
		cube_r14.func_78793_a(-0.0108F, 2.6248F, -0.5411F);
		left_head.func_78792_a(cube_r14);
		setRotationAngle(cube_r14, 0.2538F, 0.0342F, 0.0142F);
		cube_r14.func_78784_a(66, 104).func_228303_a_(-1.5F, -0.5F, -2.7F, 3.0F, 1.0F, 3.0F, 0.0F, false);

		cube_r15 = new ModelRenderer(this);
		cube_r15.func_78793_a(-0.0108F, 2.7248F, -0.5411F);
		left_head.func_78792_a(cube_r15);
		setRotationAngle(cube_r15, 0.0793F, 0.0342F, 0.0142F);
		cube_r15.func_78784_a(95, 95).func_228303_a_(-2.5F, -0.5F, -0.3F, 5.0F, 1.0F, 4.0F, 0.0F, false);

		cube_r16 = new ModelRenderer(this);
		cube_r16.func_78793_a(-0.0108F, 1.2595F, -4.2186F);
		left_head.func_78792_a(cube_r16);
		setRotationAngle(cube_r16, -0.1484F, 0.0F, 0.0F);
		cube_r16.func_78784_a(20, 107).func_228303_a_(-0.5F, -0.5F, -0.5F, 1.0F, 1.0F, 1.0F, 0.25F, false);

		cube_r17 = new ModelRenderer(this);
		cube_r17.func_78793_a(-0.5108F, -0.4752F, -4.7911F);
		left_head.func_78792_a(cube_r17);
		setRotationAngle(cube_r17, 0.2356F, 0.0F, 0.0F);
		cube_r17.func_78784_a(46, 73).func_228303_a_(0.0F, 1.5F, 0.75F, 1.0F, 1.0F, 3.0F, 0.2F, false);

		cube_r18 = new ModelRenderer(this);
		cube_r18.func_78793_a(-2.1108F, 1.1248F, -0.2411F);
		left_head.func_78792_a(cube_r18);
		setRotationAngle(cube_r18, 0.0F, 1.1083F, 0.0F);
		cube_r18.func_78784_a(36, 101).func_228303_a_(-1.0F, -0.5F, -1.0F, 5.0F, 2.0F, 2.0F, -0.1F, false);

		cube_r19 = new ModelRenderer(this);
		cube_r19.func_78793_a(2.0892F, 1.1248F, -0.2411F);
		left_head.func_78792_a(cube_r19);
		setRotationAngle(cube_r19, 0.0F, -1.1083F, 0.0F);
		cube_r19.func_78784_a(95, 101).func_228303_a_(-4.0F, -0.5F, -1.0F, 5.0F, 2.0F, 2.0F, -0.1F, false);

		cube_r20 = new ModelRenderer(this);
		cube_r20.func_78793_a(-2.4108F, 0.3248F, 3.3089F);
		left_head.func_78792_a(cube_r20);
		setRotationAngle(cube_r20, 0.0F, 0.0F, 0.7854F);
		cube_r20.func_78784_a(54, 106).func_228303_a_(-1.0F, -0.5F, -1.25F, 2.0F, 2.0F, 2.0F, 0.2F, false);

		cube_r21 = new ModelRenderer(this);
		cube_r21.func_78793_a(2.3892F, 0.3248F, 3.3089F);
		left_head.func_78792_a(cube_r21);
		setRotationAngle(cube_r21, 0.0F, 0.0F, -0.7854F);
		cube_r21.func_78784_a(106, 50).func_228303_a_(-1.0F, -0.5F, -1.25F, 2.0F, 2.0F, 2.0F, 0.2F, false);

		cube_r22 = new ModelRenderer(this);
		cube_r22.func_78793_a(-0.5108F, 0.0248F, 1.9089F);
		left_head.func_78792_a(cube_r22);
		setRotationAngle(cube_r22, 0.0F, 0.0F, 0.0175F);
		cube_r22.func_78784_a(37, 98).func_228303_a_(-2.0F, -2.5F, -3.25F, 2.0F, 1.0F, 1.0F, 0.0F, false);

		cube_r23 = new ModelRenderer(this);
		cube_r23.func_78793_a(-0.9108F, -5.3752F, 2.4089F);
		left_head.func_78792_a(cube_r23);
		setRotationAngle(cube_r23, 0.0F, 0.0F, -0.2618F);
		cube_r23.func_78784_a(0, 107).func_228303_a_(-2.5F, -1.5F, -0.75F, 2.0F, 4.0F, 0.0F, 0.0F, false);

		cube_r24 = new ModelRenderer(this);
		cube_r24.func_78793_a(0.8892F, -5.3752F, 2.4089F);
		left_head.func_78792_a(cube_r24);
		setRotationAngle(cube_r24, 0.0F, 0.0F, 0.2618F);
		cube_r24.func_78784_a(61, 96).func_228303_a_(0.5F, -1.5F, -0.75F, 2.0F, 4.0F, 0.0F, 0.0F, false);

		// Side values match left_head with the sign flipped: x -8.9554 against 8.964, y angle
		// 0.6148 against -0.6148, z angle -0.0551 against 0.0551.
		right_head = new ModelRenderer(this);
		right_head.func_78793_a(-8.9554F, -9.7731F, -0.9783F);
		setRotationAngle(right_head, 0.1728F, 0.6148F, -0.0551F);
		right_head.func_78784_a(81, 70).func_228303_a_(-2.4989F, -2.7804F, -0.8411F, 5.0F, 5.0F, 5.0F, 0.2F, false);
		right_head.func_78784_a(21, 85).func_228303_a_(-3.4989F, -0.5804F, -1.3411F, 7.0F, 3.0F, 4.0F, -0.2F, false);

		cube_r25 = new ModelRenderer(this);
		cube_r25.func_78793_a(0.0011F, 2.6196F, -0.5411F);
		right_head.func_78792_a(cube_r25);
		setRotationAngle(cube_r25, 0.2538F, -0.0342F, -0.0142F);
		cube_r25.func_78784_a(104, 81).func_228303_a_(-1.5F, -0.5F, -2.7F, 3.0F, 1.0F, 3.0F, 0.0F, false);

		cube_r26 = new ModelRenderer(this);
		cube_r26.func_78793_a(0.0011F, 2.7196F, -0.5411F);
		right_head.func_78792_a(cube_r26);
		setRotationAngle(cube_r26, 0.0793F, -0.0342F, -0.0142F);
		cube_r26.func_78784_a(0, 101).func_228303_a_(-2.5F, -0.5F, -0.3F, 5.0F, 1.0F, 4.0F, 0.0F, false);

		cube_r27 = new ModelRenderer(this);
		cube_r27.func_78793_a(0.0011F, 1.2544F, -4.2186F);
		right_head.func_78792_a(cube_r27);
		setRotationAngle(cube_r27, -0.1484F, 0.0F, 0.0F);
		cube_r27.func_78784_a(25, 107).func_228303_a_(-0.5F, -0.5F, -0.5F, 1.0F, 1.0F, 1.0F, 0.25F, false);

		cube_r28 = new ModelRenderer(this);
		cube_r28.func_78793_a(0.5011F, -0.4804F, -4.7911F);
		right_head.func_78792_a(cube_r28);
		setRotationAngle(cube_r28, 0.2356F, 0.0F, 0.0F);
		cube_r28.func_78784_a(46, 78).func_228303_a_(-1.0F, 1.5F, 0.75F, 1.0F, 1.0F, 3.0F, 0.2F, false);

		cube_r29 = new ModelRenderer(this);
		cube_r29.func_78793_a(2.1011F, 1.1196F, -0.2411F);
		right_head.func_78792_a(cube_r29);
		setRotationAngle(cube_r29, 0.0F, -1.1083F, 0.0F);
		cube_r29.func_78784_a(51, 101).func_228303_a_(-4.0F, -0.5F, -1.0F, 5.0F, 2.0F, 2.0F, -0.1F, false);

		cube_r30 = new ModelRenderer(this);
		cube_r30.func_78793_a(-2.0989F, 1.1196F, -0.2411F);
		right_head.func_78792_a(cube_r30);
		setRotationAngle(cube_r30, 0.0F, 1.1083F, 0.0F);
		cube_r30.func_78784_a(102, 35).func_228303_a_(-1.0F, -0.5F, -1.0F, 5.0F, 2.0F, 2.0F, -0.1F, false);

		cube_r31 = new ModelRenderer(this);
		cube_r31.func_78793_a(2.4011F, 0.3196F, 3.3089F);
		right_head.func_78792_a(cube_r31);
		setRotationAngle(cube_r31, 0.0F, 0.0F, -0.7854F);
		cube_r31.func_78784_a(101, 106).func_228303_a_(-1.0F, -0.5F, -1.25F, 2.0F, 2.0F, 2.0F, 0.2F, false);

		cube_r32 = new ModelRenderer(this);
		cube_r32.func_78793_a(-2.3989F, 0.3196F, 3.3089F);
		right_head.func_78792_a(cube_r32);
		setRotationAngle(cube_r32, 0.0F, 0.0F, 0.7854F);
		cube_r32.func_78784_a(92, 106).func_228303_a_(-1.0F, -0.5F, -1.25F, 2.0F, 2.0F, 2.0F, 0.2F, false);

		cube_r33 = new ModelRenderer(this);
		cube_r33.func_78793_a(0.2011F, -0.1804F, 1.9089F);
		right_head.func_78792_a(cube_r33);
		setRotationAngle(cube_r33, 0.0F, 0.0F, 0.192F);
		cube_r33.func_78784_a(106, 55).func_228303_a_(0.0F, -2.5F, -3.25F, 2.0F, 1.0F, 1.0F, 0.0F, false);

		cube_r34 = new ModelRenderer(this);
		cube_r34.func_78793_a(-0.1989F, -0.1804F, 1.9089F);
		right_head.func_78792_a(cube_r34);
		setRotationAngle(cube_r34, 0.0F, 0.0F, -0.192F);
		cube_r34.func_78784_a(104, 86).func_228303_a_(-2.0F, -2.5F, -3.25F, 2.0F, 1.0F, 1.0F, 0.0F, false);

		cube_r35 = new ModelRenderer(this);
		cube_r35.func_78793_a(0.9011F, -5.3804F, 2.4089F);
		right_head.func_78792_a(cube_r35);
		setRotationAngle(cube_r35, 0.0F, 0.0F, 0.2618F);
		cube_r35.func_78784_a(10, 107).func_228303_a_(0.5F, -1.5F, -0.75F, 2.0F, 4.0F, 0.0F, 0.0F, false);

		cube_r36 = new ModelRenderer(this);
		cube_r36.func_78793_a(-0.8989F, -5.3804F, 2.4089F);
		right_head.func_78792_a(cube_r36);
		setRotationAngle(cube_r36, 0.0F, 0.0F, -0.2618F);
		cube_r36.func_78784_a(5, 107).func_228303_a_(-2.5F, -1.5F, -0.75F, 2.0F, 4.0F, 0.0F, 0.0F, false);

		// The pivot (0, -5.887, 2.2909) is the torso rest position that func_225597_a_ restores
		// before applying the crouch offsets.
		torso = new ModelRenderer(this);
		torso.func_78793_a(0.0F, -5.887F, 2.2909F);
		torso.func_78784_a(102, 58).func_228303_a_(-1.0F, -2.2475F, -4.5745F, 2.0F, 12.0F, 0.0F, 0.0F, false);

		neck_r1 = new ModelRenderer(this);
		neck_r1.func_78793_a(0.0F, -3.3475F, -3.0245F);
		torso.func_78792_a(neck_r1);
		setRotationAngle(neck_r1, 0.48F, 0.0F, 0.0F);
		neck_r1.func_78784_a(44, 91).func_228303_a_(-2.0F, -2.5F, -0.25F, 4.0F, 5.0F, 4.0F, 0.2F, false);
		neck_r1.func_78784_a(23, 63).func_228303_a_(0.0F, -1.0F, -2.75F, 0.0F, 2.0F, 2.0F, 0.0F, false);
		neck_r1.func_78784_a(19, 101).func_228303_a_(-2.0F, -0.5F, -0.25F, 4.0F, 1.0F, 4.0F, 0.5F, false);

		collar_r1 = new ModelRenderer(this);
		collar_r1.func_78793_a(0.0F, 3.7525F, -4.5745F);
		torso.func_78792_a(collar_r1);
		setRotationAngle(collar_r1, 0.0F, -1.5708F, 0.0F);
		collar_r1.func_78784_a(107, 58).func_228303_a_(-1.0F, -6.0F, 0.0F, 2.0F, 12.0F, 0.0F, 0.0F, false);

		cube_r37 = new ModelRenderer(this);
		cube_r37.func_78793_a(0.0F, 2.2558F, 1.1691F);
		torso.func_78792_a(cube_r37);
		setRotationAngle(cube_r37, 0.4538F, 0.0F, 0.0F);
		cube_r37.func_78784_a(33, 48).func_228303_a_(-5.5F, -5.1033F, -2.0436F, 11.0F, 5.0F, 5.0F, 0.2F, false);

		cube_r38 = new ModelRenderer(this);
		cube_r38.func_78793_a(0.0F, 2.3558F, 1.2691F);
		torso.func_78792_a(cube_r38);
		setRotationAngle(cube_r38, 0.1396F, 0.0F, 0.0F);
		cube_r38.func_78784_a(33, 35).func_228303_a_(-5.5F, -0.89F, -2.084F, 11.0F, 7.0F, 5.0F, 0.1F, false);

		cube_r39 = new ModelRenderer(this);
		cube_r39.func_78793_a(0.0F, 12.787F, 2.5091F);
		torso.func_78792_a(cube_r39);
		setRotationAngle(cube_r39, -0.1222F, 0.0F, 0.0F);
		cube_r39.func_78784_a(0, 52).func_228303_a_(-5.0F, -5.0F, -3.0F, 10.0F, 5.0F, 5.0F, 0.0F, false);

		// The tail pivot is relative to torso. Its box runs along z from -1 to 11 (start -1, depth
		// 12), which is why tail2 is placed at z 11, the far end of that box.
		tail = new ModelRenderer(this);
		tail.func_78793_a(0.0F, 10.987F, 4.3091F);
		torso.func_78792_a(tail);
		tail.func_78784_a(0, 35).func_228303_a_(-2.0F, -2.0F, -1.0F, 4.0F, 4.0F, 12.0F, 0.0F, false);

		tail2 = new ModelRenderer(this);
		tail2.func_78793_a(0.0F, 0.0F, 11.0F);
		tail.func_78792_a(tail2);
		tail2.func_78784_a(31, 59).func_228303_a_(-1.5F, -1.5F, 0.0F, 3.0F, 3.0F, 10.0F, 0.0F, false);

		// The leg pivot sits high at y 6.8108 while the foot box starts at y 15.1892, so a change
		// to the leg's x angle swings the foot through a wide arc.
		left_leg = new ModelRenderer(this);
		left_leg.func_78793_a(3.3227F, 6.8108F, 2.388F);
		left_leg.func_78784_a(89, 50).func_228303_a_(-0.3227F, 15.1892F, -5.388F, 3.0F, 2.0F, 5.0F, 0.0F, false);

		cube_r40 = new ModelRenderer(this);
		cube_r40.func_78793_a(1.2773F, 5.8892F, -2.688F);
		left_leg.func_78792_a(cube_r40);
		setRotationAngle(cube_r40, 0.9666F, -0.0397F, -0.0574F);
		cube_r40.func_78784_a(66, 35).func_228303_a_(-2.0F, -1.0F, 0.0F, 3.0F, 3.0F, 8.0F, 0.5F, false);

		cube_r41 = new ModelRenderer(this);
		cube_r41.func_78793_a(1.6773F, 11.4892F, 2.212F);
		left_leg.func_78792_a(cube_r41);
		setRotationAngle(cube_r41, 2.3991F, 0.0386F, -0.0354F);
		cube_r41.func_78784_a(0, 63).func_228303_a_(-2.0F, -1.0F, 0.0F, 3.0F, 3.0F, 8.0F, 0.2F, false);

		cube_r42 = new ModelRenderer(this);
		cube_r42.func_78793_a(2.1773F, 17.6892F, 0.512F);
		left_leg.func_78792_a(cube_r42);
		setRotationAngle(cube_r42, 1.0472F, 0.0F, 0.0F);
		cube_r42.func_78784_a(0, 110).func_228303_a_(-1.0F, -1.0F, 0.0F, 0.0F, 3.0F, 8.0F, 0.0F, false);

		cube_r43 = new ModelRenderer(this);
		cube_r43.func_78793_a(1.6773F, 16.1892F, -2.088F);
		left_leg.func_78792_a(cube_r43);
		setRotationAngle(cube_r43, 1.0472F, 0.0F, 0.0F);
		cube_r43.func_78784_a(58, 59).func_228303_a_(-2.0F, -1.0F, 0.0F, 3.0F, 3.0F, 8.0F, -0.01F, false);

		right_leg = new ModelRenderer(this);
		right_leg.func_78793_a(-3.3227F, 6.8108F, 2.388F);
		right_leg.func_78784_a(13, 93).func_228303_a_(-2.6773F, 15.1892F, -5.388F, 3.0F, 2.0F, 5.0F, 0.0F, false);

		cube_r44 = new ModelRenderer(this);
		cube_r44.func_78793_a(-1.2773F, 5.8892F, -2.688F);
		right_leg.func_78792_a(cube_r44);
		setRotationAngle(cube_r44, 0.9666F, 0.0397F, 0.0574F);
		cube_r44.func_78784_a(23, 73).func_228303_a_(-1.0F, -1.0F, 0.0F, 3.0F, 3.0F, 8.0F, 0.5F, false);

		cube_r45 = new ModelRenderer(this);
		cube_r45.func_78793_a(-1.6773F, 11.4892F, 2.212F);
		right_leg.func_78792_a(cube_r45);
		setRotationAngle(cube_r45, 2.3991F, -0.0386F, 0.0354F);
		cube_r45.func_78784_a(58, 71).func_228303_a_(-1.0F, -1.0F, 0.0F, 3.0F, 3.0F, 8.0F, 0.2F, false);

		cube_r46 = new ModelRenderer(this);
		cube_r46.func_78793_a(-1.6773F, 16.1892F, -2.088F);
		right_leg.func_78792_a(cube_r46);
		setRotationAngle(cube_r46, 1.0472F, 0.0F, 0.0F);
		cube_r46.func_78784_a(66, 47).func_228303_a_(-1.0F, -1.0F, 0.0F, 3.0F, 3.0F, 8.0F, -0.01F, false);

		cube_r47 = new ModelRenderer(this);
		cube_r47.func_78793_a(-2.1773F, 17.6892F, 0.512F);
		right_leg.func_78792_a(cube_r47);
		setRotationAngle(cube_r47, 1.0472F, 0.0F, 0.0F);
		// Pairs with cube_r42 on the other leg: same pivot with x negated and the box x start
		// flipped from -1.0 to 1.0.
		cube_r47.func_78784_a(0, 110).func_228303_a_(1.0F, -1.0F, 0.0F, 0.0F, 3.0F, 8.0F, 0.0F, true);

		// The upper box spans y -1.2 to 9.8 and the lower one starts at 10.2 with the same 11
		// height, leaving a 0.4 gap between them before the grow values are applied.
		left_arm = new ModelRenderer(this);
		left_arm.func_78793_a(5.4F, -6.4345F, 2.7164F);
		left_arm.func_78784_a(0, 86).func_228303_a_(0.5F, -1.2F, -1.5F, 3.0F, 11.0F, 3.0F, 0.3F, false);
		left_arm.func_78784_a(89, 35).func_228303_a_(0.5F, 10.2F, -1.5F, 3.0F, 11.0F, 3.0F, 0.2F, false);

		right_arm = new ModelRenderer(this);
		right_arm.func_78793_a(-5.4F, -6.4345F, 2.7164F);
		right_arm.func_78784_a(69, 89).func_228303_a_(-3.5F, -1.2F, -1.5F, 3.0F, 11.0F, 3.0F, 0.3F, false);
		right_arm.func_78784_a(82, 89).func_228303_a_(-3.5F, 10.2F, -1.5F, 3.0F, 11.0F, 3.0F, 0.2F, false);

		// After these assignments the inherited fields and this class's named fields are the same
		// objects, so func_225597_a_ and the first-person helpers can move torso, arms and legs
		// through either name.
		this.field_78115_e = this.torso;
		this.field_178724_i = this.left_arm;
		this.field_178723_h = this.right_arm;
		this.field_178722_k = this.left_leg;
		this.field_178721_j = this.right_leg;
	}

	/**
	 * Computes every animated angle and offset for one frame. It must run before func_225598_a_
	 * draws, because drawing only reads the values left here. Steps run in a set order: head
	 * angles, limb swing, reset of rest positions, crouch, tail, then swing, and later steps may
	 * overwrite earlier ones.
	 */
	@Override
	public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks,
			float netHeadYaw, float headPitch) {
		// True only once the func_184599_cB count exceeds 4, so the first few ticks (1 to 4) leave
		// the head pitch on the normal paths.
		boolean headTiltUp = entity.func_184599_cB() > 4;
		boolean swimming = entity.func_213314_bj();
		// netHeadYaw comes in degrees and is converted to radians, e.g. 90 becomes about 1.571.
		// The head's yaw is set on every path, while its pitch depends on the branches below.
		this.head.field_78796_g = netHeadYaw * ((float) Math.PI / 180F);
		// The head pitch branches are in priority order: headTiltUp wins outright, then a positive
		// field_205061_a, and only otherwise the plain look pitch with its cap.
		if (headTiltUp) {
			this.head.field_78795_f = (-(float) Math.PI / 4F);
		} else if (this.field_205061_a > 0.0F) {
			// While swimming, the target pitch is the same -PI/4 used for headTiltUp, not the look
			// pitch, and field_205061_a is passed to func_205060_a along with the current angle
			// and that target.
			if (swimming) {
				this.head.field_78795_f = this.func_205060_a(this.head.field_78795_f, (-(float) Math.PI / 4F),
						this.field_205061_a);
			} else {
				this.head.field_78795_f = this.func_205060_a(this.head.field_78795_f,
						headPitch * ((float) Math.PI / 180F), this.field_205061_a);
			}
		} else {
			this.head.field_78795_f = headPitch * ((float) Math.PI / 180F);
			// Only a downward pitch is capped. For example, a headPitch of 45 gives about 0.785,
			// which is cut to 0.6, while -30 gives about -0.524 and stays as it is. The blended
			// branches above are not capped.
			if (this.head.field_78795_f > (0.6)) {
				this.head.field_78795_f = 0.6F;
			}
		}

		// With scale at 1.0 the divisions below change nothing; the arms get 0.8 * 0.5 = 0.4 times
		// limbSwingAmount and the legs 0.7 times.
		float scale = 1.0F;
		// The right arm and left leg add PI to the phase while the left arm and right leg do not,
		// so diagonal pairs move together and opposite limbs move out of step.
		this.field_178723_h.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F + (float) Math.PI) * 0.8F
				* limbSwingAmount * 0.5F / scale;
		this.field_178724_i.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F) * 0.8F * limbSwingAmount * 0.5F
				/ scale;
		this.field_178721_j.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F) * 0.7F * limbSwingAmount
				/ scale;
		this.field_178722_k.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F + (float) Math.PI) * 0.7F
				* limbSwingAmount / scale;
		// Adds a fixed -0.15 to the right arm's x angle on top of the walk swing whenever the
		// func_190926_b check on func_184614_ca() is false.
		if (!entity.func_184614_ca().func_190926_b()) {
			this.field_178723_h.field_78795_f += -0.15F;
		}
		// These values repeat the constructor's rest positions and zero the yaw and roll the
		// crouch and swing steps change later. Without this reset the += and -= steps below, and
		// the += on the legs' field_78796_g in the swing step, would grow every frame.
		this.field_78115_e.func_78793_a(0.0F, -5.887F, 2.2909F);
		this.field_78115_e.field_78795_f = 0.0F;
		this.field_78115_e.field_78796_g = 0.0F;
		this.field_178723_h.func_78793_a(-5.4F, -6.4345F, 2.7164F);
		this.field_178723_h.field_78796_g = 0.0F;
		this.field_178723_h.field_78808_h = 0.0F;
		this.field_178724_i.func_78793_a(5.4F, -6.4345F, 2.7164F);
		this.field_178724_i.field_78796_g = 0.0F;
		this.field_178724_i.field_78808_h = 0.0F;
		this.field_178721_j.func_78793_a(-3.3227F, 6.8108F, 2.388F);
		this.field_178721_j.field_78796_g = 0.0F;
		this.field_178722_k.func_78793_a(3.3227F, 6.8108F, 2.388F);
		this.field_178722_k.field_78796_g = 0.0F;
		this.head.func_78793_a(0.004F, -11.6628F, 0.744F);
		this.left_head.func_78793_a(8.964F, -9.7777F, -0.9734F);
		this.right_head.func_78793_a(-8.9554F, -9.7731F, -0.9783F);
		// Mixes absolute sets (leg and head z, torso pitch) with increments (+= and -=). The
		// incremented values build on the rest values restored just above.
		if (entity.func_213453_ef()) {
			// Worked crouch numbers for the torso: y goes from -5.887 to -1.887, z from 2.2909 to
			// 0.2909, and its x angle becomes 0.2.
			this.field_78115_e.field_78795_f = 0.2F;
			this.field_78115_e.field_78798_e -= 2.0F;
			this.field_78115_e.field_78797_d += 4.0F;
			this.field_178723_h.field_78795_f -= 0.3F;
			this.field_178723_h.field_78798_e -= 3.0F;
			this.field_178723_h.field_78797_d += 1.5F;
			this.field_178724_i.field_78795_f -= 0.3F;
			this.field_178724_i.field_78798_e -= 3.0F;
			this.field_178724_i.field_78797_d += 1.5F;
			// The legs' z is set outright to 1.0 (rest 2.388) while their y only drops by 1.0,
			// from 6.8108 to 5.8108.
			this.field_178721_j.field_78798_e = 1.0F;
			this.field_178721_j.field_78797_d -= 1.0F;
			this.field_178722_k.field_78798_e = 1.0F;
			this.field_178722_k.field_78797_d -= 1.0F;

			// All three heads get z -6.0 outright and y +5.0, so the center head's y goes from
			// -11.6628 to -6.6628 and the side heads keep their height relative to it.
			this.head.field_78798_e = -6.0F;
			this.head.field_78797_d += 5.0F;
			this.right_head.field_78798_e = -6.0F;
			this.right_head.field_78797_d += 5.0F;
			this.left_head.field_78798_e = -6.0F;
			this.left_head.field_78797_d += 5.0F;
		}
		// The two moving branches write only the tail pitch and the idle branch writes only its
		// yaw, so the tail starts from its rest pose first.
		setRotationAngle(this.tail, 0.0F, 0.0F, 0.0F);
		// Sprinting is checked first. It uses a 0.2 amplitude, while plain movement uses 0.05 and
		// is reached only when the func_189985_c value of func_213322_ci() is at least 0.01. Both
		// add a fixed 0.1 to the tail's x angle.
		if (entity.func_70051_ag()) {
			this.tail.field_78795_f = 0.1F + MathHelper.func_76134_b(limbSwing * 0.6662F) * 0.2F * limbSwingAmount;
		} else if (entity.func_213322_ci().func_189985_c() >= (0.01)) {
			this.tail.field_78795_f = 0.1F + MathHelper.func_76134_b(limbSwing * 0.6662F) * 0.05F * limbSwingAmount;
		} else {
			// idle tail wag
			this.tail.field_78796_g = (float) (Math.sin(ageInTicks * 0.06) / 5);
		}
		// The entity's swing progress is copied into the model field each frame. A value of 0
		// skips the whole swing block, leaving the torso yaw at the 0 set by the reset.
		this.field_217112_c = entity.field_70733_aJ;
		// The stats capability is looked up every frame, and its isBlackLeg result picks which
		// limb takes the swing: the right leg when true, the right arm otherwise.
		boolean isBlackLeg = EntityStatsCapability.get(entity).isBlackLeg();
		if (this.field_217112_c > 0.0F) {
			if (isBlackLeg) {
				// The torso yaw is derived from the swing progress and capped by the 0.2 factor.
				// Both legs then add it to their own yaw, which the reset above set to zero.
				this.field_78115_e.field_78796_g = MathHelper
						.func_76126_a(MathHelper.func_76129_c(this.field_217112_c) * ((float) Math.PI * 2F)) * 0.2F;
				this.field_178721_j.field_78796_g += this.field_78115_e.field_78796_g;
				this.field_178722_k.field_78796_g += this.field_78115_e.field_78796_g;
				// swingCurve is 1 - (1 - p)^4. For example, with progress p = 0.5: 1 - 0.5 = 0.5,
				// squared 0.25, squared again 0.0625, and 1 - 0.0625 = 0.9375. The curve climbs
				// fast early in the swing and flattens near the end.
				float swingCurve = 1.0F - this.field_217112_c;
				swingCurve = swingCurve * swingCurve;
				swingCurve = swingCurve * swingCurve;
				swingCurve = 1.0F - swingCurve;
				float armSwing = MathHelper.func_76126_a(swingCurve * (float) Math.PI);
				// legKick shrinks as the head pitch nears 0.7. At a head pitch of 0.7 the factor
				// -(0.7 - 0.7) is 0, so no kick term is added. At a pitch of 0 the factor is 0.7 *
				// 0.75 = 0.525 times the func_76126_a value.
				float legKick = MathHelper.func_76126_a(this.field_217112_c * (float) Math.PI)
						* -(this.head.field_78795_f - 0.7F) * 0.75F;
				// The right leg's new pitch is computed from the right arm's current pitch, which
				// already holds the walk swing and any held-item offset, minus armSwing * 1.5 +
				// legKick.
				this.field_178721_j.field_78795_f = (float) (this.field_178723_h.field_78795_f
						- (armSwing * 1.5D + legKick));
				this.field_178721_j.field_78796_g += this.field_78115_e.field_78796_g * 2.0F;
			} else {
				this.field_78115_e.field_78796_g = MathHelper
						.func_76126_a(MathHelper.func_76129_c(this.field_217112_c) * ((float) Math.PI * 2F)) * 0.2F;
				// In this branch the right arm's z and x positions are rewritten from the torso
				// yaw (factors 12 and -5), so the arm's pivot moves around the body as it turns.
				// The reset at the top of the method restores the rest pivot next frame.
				this.field_178723_h.field_78798_e = MathHelper.func_76126_a(this.field_78115_e.field_78796_g) * 12.0F;
				this.field_178723_h.field_78800_c = -MathHelper.func_76134_b(this.field_78115_e.field_78796_g) * 5.0F;
				this.field_178723_h.field_78796_g += this.field_78115_e.field_78796_g;
				this.field_178724_i.field_78798_e = -MathHelper.func_76126_a(this.field_78115_e.field_78796_g) * 5.0F;
				this.field_178724_i.field_78796_g += this.field_78115_e.field_78796_g;
				this.field_178724_i.field_78795_f += this.field_78115_e.field_78796_g;
				float swingCurve = 1.0F - this.field_217112_c;
				swingCurve = swingCurve * swingCurve;
				swingCurve = swingCurve * swingCurve;
				swingCurve = 1.0F - swingCurve;
				float armSwing = MathHelper.func_76126_a(swingCurve * (float) Math.PI);
				float legKick = MathHelper.func_76126_a(this.field_217112_c * (float) Math.PI)
						* -(this.head.field_78795_f - 0.7F) * 0.75F;
				// Same curve as the leg branch, but the right arm is driven with a 1.2 factor
				// instead of 1.5, and it also picks up a roll of up to -0.4 scaled by the swing
				// progress.
				this.field_178723_h.field_78795_f = (float) (this.field_178723_h.field_78795_f
						- (armSwing * 1.2D + legKick));
				this.field_178723_h.field_78796_g += this.field_78115_e.field_78796_g * 2.0F;
				this.field_178723_h.field_78808_h += MathHelper.func_76126_a(this.field_217112_c * (float) Math.PI)
						* -0.4F;
			}
		}
	}

	/**
	 * Draws only the eight roots, passing the caller's light, overlay and color through unchanged.
	 * The cube pieces, neck, collar, tail and tail2 appear only through the roots they were
	 * attached to.
	 */
	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay,
			float red, float green, float blue, float alpha) {
		head.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		left_head.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		right_head.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		torso.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		left_leg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		right_leg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		left_arm.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		right_arm.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	/**
	 * Overwrites all three angles at once, so any earlier angle on that part is lost. The tail
	 * reset in func_225597_a_ relies on this to clear both the pitch and yaw the tail branches
	 * write.
	 */
	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}

	/**
	 * Draws one arm for the first-person view with its current angles from func_225597_a_. The
	 * transforms are applied to matrixStack and left there, since nothing here pushes or pops it.
	 */
	public void renderFirstPersonArm(MatrixStack matrixStack, IVertexBuilder vertex, int packedLight, int overlay,
			float red, float green, float blue, float alpha, HandSide side) {
		if (side == HandSide.RIGHT) {
			matrixStack.func_227863_a_(Vector3f.field_229183_f_.func_229187_a_(-10.0F));
			matrixStack.func_227861_a_(3, 1.25, 2.5);
			matrixStack.func_227862_a_(4.5F, 4.5F, 4.5F);
			this.field_178723_h.func_228309_a_(matrixStack, vertex, packedLight, OverlayTexture.field_229196_a_, red,
					green, blue, alpha);
		} else {
			matrixStack.func_227863_a_(Vector3f.field_229183_f_.func_229187_a_(10.0F));
			matrixStack.func_227861_a_(-3, 1.25, 2.5);
			// The left side uses the same steps mirrored: the angle passed to func_229187_a_ is
			// positive, the x offset is -3, and the x scale is -4.5, which flips the left arm
			// across x.
			matrixStack.func_227862_a_(-4.5F, 4.5F, 4.5F);
			this.field_178724_i.func_228309_a_(matrixStack, vertex, packedLight, OverlayTexture.field_229196_a_, red,
					green, blue, alpha);
		}
	}

	/**
	 * Draws one leg with a small sideways shift of ±0.15 and -0.5 in y, with no scaling, and
	 * leaves that shift on matrixStack.
	 */
	public void renderFirstPersonLeg(MatrixStack matrixStack, IVertexBuilder vertex, int packedLight, int overlay,
			float red, float green, float blue, float alpha, HandSide side) {
		if (side == HandSide.RIGHT) {
			matrixStack.func_227861_a_(0.15, -0.5, 0);
			this.field_178721_j.func_228309_a_(matrixStack, vertex, packedLight, overlay, red, green, blue, alpha);
		} else {
			matrixStack.func_227861_a_(-0.15, -0.5, 0);
			this.field_178722_k.func_228309_a_(matrixStack, vertex, packedLight, overlay, red, green, blue, alpha);
		}
	}

	/**
	 * Keeps the inherited placement from super and then shifts it by 0.05 toward the body's center
	 * (-0.05 for the right side) and 0.6 along y.
	 */
	@Override
	public void func_225599_a_(HandSide side, MatrixStack matrixStack) {
		super.func_225599_a_(side, matrixStack);
		matrixStack.func_227861_a_((side == HandSide.RIGHT ? -0.05 : 0.05), 0.6, 0);
	}
}
