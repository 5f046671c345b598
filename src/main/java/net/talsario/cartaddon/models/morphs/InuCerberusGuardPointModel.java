/*
 * Builds and animates a quadruped morph model that has three heads. The constructor builds a tree
 * of ModelRenderer parts whose roots are body, head, the four legs and bb_main. head_left and
 * head_right are children of body and repeat most of the center head's boxes, turned about ±1.0478
 * rad to either side. On each frame, func_225597_a_ swings the legs and moves head by the swing
 * progress, then func_225598_a_ draws head, body and the four legs, with their children drawn
 * through them. func_225599_a_ places a held item relative to head, and setRotationAngle is the
 * shared helper that overwrites a part's three angles.
 */
package net.talsario.cartaddon.models.morphs;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.HandSide;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3f;

import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;

/**
 * Generic over the morphed LivingEntity; func_225597_a_ reads only entity.func_70051_ag() and
 * entity.field_70733_aJ from it.
 */
public class InuCerberusGuardPointModel<T extends LivingEntity> extends MorphModel<T> {
	/**
	 * Root of the torso and parent of head_left and head_right, so those two side heads follow any
	 * rotation given to body, while head does not.
	 */
	private final ModelRenderer body;
	/**
	 * cube_r1 to cube_r4 are children of body that form a chain running toward +z, each pitched by
	 * a small negative x angle; cube_r1 is the farthest back (pivot z 31.944) and its box shrinks
	 * by -0.5, against -0.2 on cube_r2 and cube_r3.
	 */
	private final ModelRenderer cube_r1;
	private final ModelRenderer cube_r2;
	private final ModelRenderer cube_r3;
	private final ModelRenderer cube_r4;
	/**
	 * Side head attached to body at (0.4, 1.0, -1.3); cube_r5 to cube_r20 are its children.
	 */
	private final ModelRenderer head_left;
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
	private final ModelRenderer cube_r19;
	private final ModelRenderer cube_r20;
	/**
	 * Mirror of head_left: the pivot x and the y and z angles are negated, and cube_r21 to
	 * cube_r36 are its children.
	 */
	private final ModelRenderer head_right;
	private final ModelRenderer cube_r21;
	private final ModelRenderer cube_r22;
	private final ModelRenderer cube_r23;
	private final ModelRenderer cube_r24;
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
	 * Center head, a root part not attached to body and parent of cube_r37 to cube_r52; it is the
	 * only head moved by the swing animation, and the anchor for held items.
	 */
	private final ModelRenderer head;
	private final ModelRenderer cube_r37;
	private final ModelRenderer cube_r38;
	private final ModelRenderer cube_r39;
	private final ModelRenderer cube_r40;
	private final ModelRenderer cube_r41;
	private final ModelRenderer cube_r42;
	private final ModelRenderer cube_r43;
	private final ModelRenderer cube_r44;
	private final ModelRenderer cube_r45;
	private final ModelRenderer cube_r46;
	private final ModelRenderer cube_r47;
	private final ModelRenderer cube_r48;
	private final ModelRenderer cube_r49;
	private final ModelRenderer cube_r50;
	private final ModelRenderer cube_r51;
	private final ModelRenderer cube_r52;
	/**
	 * The four leg roots are independent of body; func_225597_a_ sets only their x angle, and
	 * children such as cube_r53 to cube_r58 follow it.
	 */
	private final ModelRenderer left_front_leg;
	private final ModelRenderer cube_r53;
	private final ModelRenderer cube_r54;
	private final ModelRenderer cube_r55;
	private final ModelRenderer cube_r56;
	private final ModelRenderer cube_r57;
	private final ModelRenderer cube_r58;
	private final ModelRenderer right_front_leg;
	private final ModelRenderer cube_r59;
	private final ModelRenderer cube_r60;
	private final ModelRenderer cube_r61;
	private final ModelRenderer cube_r62;
	private final ModelRenderer cube_r63;
	private final ModelRenderer cube_r64;
	private final ModelRenderer left_back_leg;
	private final ModelRenderer cube_r65;
	private final ModelRenderer cube_r66;
	private final ModelRenderer cube_r67;
	private final ModelRenderer cube_r68;
	private final ModelRenderer cube_r69;
	private final ModelRenderer right_back_leg;
	private final ModelRenderer cube_r70;
	private final ModelRenderer cube_r71;
	private final ModelRenderer cube_r72;
	private final ModelRenderer cube_r73;
	private final ModelRenderer cube_r74;
	/**
	 * Root with pivot y 24.0 whose only child is smoke_r1.
	 */
	private final ModelRenderer bb_main;
	/**
	 * Flat box of zero height, 31 by 24, pitched 1.1781 rad.
	 */
	private final ModelRenderer smoke_r1;

	/**
	 * Every part is built in the same order of steps: new ModelRenderer(this), a pivot through
	 * func_78793_a, attachment through its parent's func_78792_a, angles through setRotationAngle,
	 * then a box through func_78784_a and func_228303_a_. A child's pivot is relative to its
	 * parent, so moving a root's pivot moves all of its children with it.
	 */
	public InuCerberusGuardPointModel() {
		super(1.0F);
		// Both values are set to 256 before the first new ModelRenderer(this) below; texture
		// offsets used later reach (4, 223).
		this.field_78090_t = 256;
		this.field_78089_u = 256;

		body = new ModelRenderer(this);
		body.func_78793_a(0.0F, 10.6761F, -6.564F);
		// These two boxes sit directly on body rather than on a rotated child, so they keep body's
		// own axes; the 14 by 11 by 9 box starts at z -7.236, ahead of the 9 by 9 by 10 box at z
		// 8.289.
		body.func_78784_a(47, 48).func_228303_a_(-4.325F, -2.3711F, 8.289F, 9.0F, 9.0F, 10.0F, 0.0F, false);
		body.func_78784_a(0, 48).func_228303_a_(-7.025F, -6.3261F, -7.236F, 14.0F, 11.0F, 9.0F, 0.0F, false);

		cube_r1 = new ModelRenderer(this);
		cube_r1.func_78793_a(0.075F, 5.7439F, 31.944F);
		// Each cube_r part must be passed to its parent's func_78792_a, because func_225598_a_
		// draws only the root parts and a part that is never attached is never drawn.
		body.func_78792_a(cube_r1);
		setRotationAngle(cube_r1, -0.2443F, 0.0F, 0.0F);
		cube_r1.func_78784_a(86, 39).func_228303_a_(-1.93F, -1.93F, -1.97F, 4.0F, 4.0F, 9.0F, -0.5F, false);

		cube_r2 = new ModelRenderer(this);
		cube_r2.func_78793_a(0.075F, 2.5439F, 24.444F);
		body.func_78792_a(cube_r2);
		setRotationAngle(cube_r2, -0.4014F, 0.0F, 0.0F);
		cube_r2.func_78784_a(82, 25).func_228303_a_(-1.93F, -1.93F, -1.97F, 4.0F, 4.0F, 9.0F, -0.2F, false);

		cube_r3 = new ModelRenderer(this);
		cube_r3.func_78793_a(0.075F, 1.8439F, 16.844F);
		body.func_78792_a(cube_r3);
		setRotationAngle(cube_r3, -0.2356F, 0.0F, 0.0F);
		cube_r3.func_78784_a(49, 25).func_228303_a_(-4.43F, -4.43F, 0.03F, 9.0F, 9.0F, 7.0F, -0.2F, false);

		cube_r4 = new ModelRenderer(this);
		cube_r4.func_78793_a(0.075F, -1.0761F, 1.964F);
		body.func_78792_a(cube_r4);
		setRotationAngle(cube_r4, -0.2618F, 0.0F, 0.0F);
		cube_r4.func_78784_a(0, 25).func_228303_a_(-6.25F, -4.25F, -2.3F, 12.0F, 10.0F, 12.0F, 0.0F, false);

		head_left = new ModelRenderer(this);
		head_left.func_78793_a(0.4F, 1.0F, -1.3F);
		body.func_78792_a(head_left);
		// The y angle of -1.0478 rad (about 60 degrees) turns the whole side head and all its
		// children away from the center, while x 0.074 and z 0.0152 add a slight tilt.
		setRotationAngle(head_left, 0.074F, -1.0478F, 0.0152F);

		// Apart from cube_r9 and cube_r10, the box sizes and angles of cube_r5 to cube_r20 match
		// those of the head's cube_r37 to cube_r52 one for one, with different texture offsets; a
		// change to one head's shape has to be repeated on the other heads to keep them alike.
		cube_r5 = new ModelRenderer(this);
		cube_r5.func_78793_a(-4.5F, -2.6761F, -5.936F);
		head_left.func_78792_a(cube_r5);
		// Angles of ±1.5708 rad are quarter turns; many head boxes combine several of them so that
		// their local axes line up with a different axis of the parent.
		setRotationAngle(cube_r5, 0.0F, 1.5708F, 0.0F);
		cube_r5.func_78784_a(0, 88).func_228303_a_(-1.0F, -2.0F, 1.0F, 4.0F, 7.0F, 7.0F, -0.001F, false);

		cube_r6 = new ModelRenderer(this);
		cube_r6.func_78793_a(0.0F, 3.3425F, -17.8689F);
		head_left.func_78792_a(cube_r6);
		setRotationAngle(cube_r6, 1.5708F, -1.2915F, -1.5708F);
		cube_r6.func_78784_a(111, 14).func_228303_a_(-1.0813F, -1.0265F, -2.0F, 5.0F, 2.0F, 4.0F, -0.1F, false);

		cube_r7 = new ModelRenderer(this);
		cube_r7.func_78793_a(0.5F, -0.7761F, -12.6146F);
		head_left.func_78792_a(cube_r7);
		setRotationAngle(cube_r7, 1.5708F, -1.309F, -1.5708F);
		cube_r7.func_78784_a(46, 100).func_228303_a_(-3.0F, -3.5F, -2.5F, 5.0F, 7.0F, 6.0F, -0.01F, false);

		cube_r8 = new ModelRenderer(this);
		cube_r8.func_78793_a(-4.5F, -2.6761F, -3.636F);
		head_left.func_78792_a(cube_r8);
		setRotationAngle(cube_r8, 0.0F, 1.5708F, 0.0F);
		cube_r8.func_78784_a(0, 69).func_228303_a_(5.0F, -3.0F, 0.0F, 3.0F, 9.0F, 9.0F, -0.001F, false);

		// cube_r9 and cube_r10 are the left and right pair on head_left whose x angle of 1.5359
		// differs from 1.1694 on the center head's matching pair, cube_r41 and cube_r42.
		cube_r9 = new ModelRenderer(this);
		cube_r9.func_78793_a(-1.8701F, -2.7268F, -15.3434F);
		head_left.func_78792_a(cube_r9);
		setRotationAngle(cube_r9, 1.5359F, 1.5272F, 1.5708F);
		cube_r9.func_78784_a(126, 120).func_228303_a_(-2.0F, -0.5F, -1.5F, 4.0F, 1.0F, 3.0F, -0.02F, false);

		cube_r10 = new ModelRenderer(this);
		cube_r10.func_78793_a(1.9073F, -2.7446F, -15.318F);
		head_left.func_78792_a(cube_r10);
		setRotationAngle(cube_r10, 1.5359F, -1.5272F, -1.5708F);
		cube_r10.func_78784_a(127, 78).func_228303_a_(-2.0F, -0.5F, -1.5F, 4.0F, 1.0F, 3.0F, -0.02F, false);

		cube_r11 = new ModelRenderer(this);
		cube_r11.func_78793_a(0.0F, 0.6425F, -17.8689F);
		head_left.func_78792_a(cube_r11);
		setRotationAngle(cube_r11, -1.5708F, 1.1956F, -1.5708F);
		cube_r11.func_78784_a(46, 132).func_228303_a_(1.2485F, -0.1085F, -1.0F, 2.0F, 2.0F, 2.0F, -0.02F, false);

		cube_r12 = new ModelRenderer(this);
		cube_r12.func_78793_a(0.9F, -1.9575F, -16.5689F);
		head_left.func_78792_a(cube_r12);
		setRotationAngle(cube_r12, 0.7418F, -1.5097F, -1.5708F);
		cube_r12.func_78784_a(81, 126).func_228303_a_(2.9187F, -3.0265F, 2.0F, 2.0F, 4.0F, 4.0F, -0.02F, false);

		cube_r13 = new ModelRenderer(this);
		cube_r13.func_78793_a(-0.9F, -1.9575F, -16.5689F);
		head_left.func_78792_a(cube_r13);
		setRotationAngle(cube_r13, 0.7418F, 1.5097F, 1.5708F);
		cube_r13.func_78784_a(122, 125).func_228303_a_(-4.9187F, -3.0265F, 2.0F, 2.0F, 4.0F, 4.0F, -0.02F, false);

		cube_r14 = new ModelRenderer(this);
		cube_r14.func_78793_a(-1.3F, -3.4575F, -17.3689F);
		head_left.func_78792_a(cube_r14);
		setRotationAngle(cube_r14, 1.1781F, -1.5097F, -1.5708F);
		// cube_r14 and cube_r15 have width 0, which makes flat panels; they form a mirrored pair
		// with opposite pivot x and negated y and z angles, a pattern repeated by cube_r30 and
		// cube_r31 and by cube_r46 and cube_r47.
		cube_r14.func_78784_a(112, 134).func_228303_a_(3.9187F, -5.0265F, 0.0F, 0.0F, 5.0F, 2.0F, 0.0F, false);

		cube_r15 = new ModelRenderer(this);
		cube_r15.func_78793_a(1.3F, -3.4575F, -17.3689F);
		head_left.func_78792_a(cube_r15);
		setRotationAngle(cube_r15, 1.1781F, 1.5097F, 1.5708F);
		cube_r15.func_78784_a(134, 25).func_228303_a_(-3.9187F, -5.0265F, 0.0F, 0.0F, 5.0F, 2.0F, 0.0F, false);

		cube_r16 = new ModelRenderer(this);
		cube_r16.func_78793_a(0.5F, 1.4425F, -17.3689F);
		head_left.func_78792_a(cube_r16);
		setRotationAngle(cube_r16, 1.5708F, 1.5097F, 1.5708F);
		cube_r16.func_78784_a(25, 87).func_228303_a_(-6.9187F, -5.0265F, -4.0F, 6.0F, 5.0F, 7.0F, -0.02F, false);

		cube_r17 = new ModelRenderer(this);
		cube_r17.func_78793_a(-1.2F, 1.3425F, -15.9689F);
		head_left.func_78792_a(cube_r17);
		setRotationAngle(cube_r17, 3.0228F, -1.176F, -3.0399F);
		cube_r17.func_78784_a(49, 42).func_228303_a_(-4.0813F, -1.0265F, 0.0F, 6.0F, 2.0F, 2.0F, -0.01F, false);

		cube_r18 = new ModelRenderer(this);
		cube_r18.func_78793_a(1.2F, 1.3425F, -15.9689F);
		head_left.func_78792_a(cube_r18);
		setRotationAngle(cube_r18, 3.0228F, 1.176F, 3.0399F);
		cube_r18.func_78784_a(120, 73).func_228303_a_(-1.9187F, -1.0265F, 0.0F, 6.0F, 2.0F, 2.0F, -0.01F, false);

		cube_r19 = new ModelRenderer(this);
		cube_r19.func_78793_a(0.0F, 0.6425F, -17.8689F);
		head_left.func_78792_a(cube_r19);
		setRotationAngle(cube_r19, 1.5708F, 1.5097F, 1.5708F);
		cube_r19.func_78784_a(92, 102).func_228303_a_(-4.9187F, -1.0265F, -4.0F, 4.0F, 2.0F, 8.0F, -0.01F, false);

		cube_r20 = new ModelRenderer(this);
		cube_r20.func_78793_a(0.0F, 0.6425F, -17.8689F);
		head_left.func_78792_a(cube_r20);
		setRotationAngle(cube_r20, 1.5708F, 1.3788F, 1.5708F);
		cube_r20.func_78784_a(33, 130).func_228303_a_(-1.933F, -1.0933F, -1.0F, 4.0F, 2.0F, 2.0F, -0.01F, false);

		head_right = new ModelRenderer(this);
		head_right.func_78793_a(-0.4F, 1.0F, -1.3F);
		body.func_78792_a(head_right);
		// These angles are the negation of head_left's y and z, so the two side heads sit
		// symmetrically about x = 0.
		setRotationAngle(head_right, 0.074F, 1.0478F, -0.0152F);

		// cube_r21 to cube_r36 mirror head_left's children by flipping the pivot x, the y and z
		// angles and the box's x range; for example, cube_r21's box runs from x -3 to 1, where
		// cube_r5's runs from -1 to 3.
		cube_r21 = new ModelRenderer(this);
		cube_r21.func_78793_a(4.5F, -2.6761F, -5.936F);
		head_right.func_78792_a(cube_r21);
		setRotationAngle(cube_r21, 0.0F, -1.5708F, 0.0F);
		cube_r21.func_78784_a(97, 66).func_228303_a_(-3.0F, -2.0F, 1.0F, 4.0F, 7.0F, 7.0F, -0.001F, false);

		cube_r22 = new ModelRenderer(this);
		cube_r22.func_78793_a(0.0F, 3.3425F, -17.8689F);
		head_right.func_78792_a(cube_r22);
		setRotationAngle(cube_r22, 1.5708F, 1.2915F, 1.5708F);
		cube_r22.func_78784_a(36, 114).func_228303_a_(-3.9187F, -1.0265F, -2.0F, 5.0F, 2.0F, 4.0F, -0.1F, false);

		cube_r23 = new ModelRenderer(this);
		cube_r23.func_78793_a(-0.5F, -0.7761F, -12.6146F);
		head_right.func_78792_a(cube_r23);
		setRotationAngle(cube_r23, 1.5708F, 1.309F, 1.5708F);
		cube_r23.func_78784_a(69, 102).func_228303_a_(-2.0F, -3.5F, -2.5F, 5.0F, 7.0F, 6.0F, -0.01F, false);

		cube_r24 = new ModelRenderer(this);
		cube_r24.func_78793_a(4.5F, -2.6761F, -3.636F);
		head_right.func_78792_a(cube_r24);
		setRotationAngle(cube_r24, 0.0F, -1.5708F, 0.0F);
		cube_r24.func_78784_a(72, 68).func_228303_a_(-8.0F, -3.0F, 0.0F, 3.0F, 9.0F, 9.0F, -0.001F, false);

		// This pair uses an x angle of 1.8762, unlike head_left's 1.5359 and the center head's
		// 1.1694, so the three heads are not exact copies at this spot.
		cube_r25 = new ModelRenderer(this);
		cube_r25.func_78793_a(1.9484F, -2.8349F, -15.3525F);
		head_right.func_78792_a(cube_r25);
		setRotationAngle(cube_r25, 1.8762F, -1.5272F, -1.5708F);
		cube_r25.func_78784_a(49, 127).func_228303_a_(-2.0F, -0.2412F, -1.5F, 4.0F, 1.0F, 3.0F, -0.02F, false);

		cube_r26 = new ModelRenderer(this);
		cube_r26.func_78793_a(-1.9F, 0.5239F, -15.2146F);
		head_right.func_78792_a(cube_r26);
		setRotationAngle(cube_r26, 1.8762F, 1.5272F, 1.5708F);
		cube_r26.func_78784_a(127, 83).func_228303_a_(-2.0F, -3.5F, -0.5F, 4.0F, 1.0F, 3.0F, -0.02F, false);

		cube_r27 = new ModelRenderer(this);
		cube_r27.func_78793_a(0.0F, 0.6425F, -17.8689F);
		head_right.func_78792_a(cube_r27);
		setRotationAngle(cube_r27, -1.5708F, -1.1956F, 1.5708F);
		cube_r27.func_78784_a(55, 132).func_228303_a_(-3.2486F, -0.1085F, -1.0F, 2.0F, 2.0F, 2.0F, -0.02F, false);

		cube_r28 = new ModelRenderer(this);
		cube_r28.func_78793_a(-0.9F, -1.9575F, -16.5689F);
		head_right.func_78792_a(cube_r28);
		setRotationAngle(cube_r28, 0.7418F, 1.5097F, 1.5708F);
		cube_r28.func_78784_a(94, 126).func_228303_a_(-4.9187F, -3.0265F, 2.0F, 2.0F, 4.0F, 4.0F, -0.02F, false);

		cube_r29 = new ModelRenderer(this);
		cube_r29.func_78793_a(0.9F, -1.9575F, -16.5689F);
		head_right.func_78792_a(cube_r29);
		setRotationAngle(cube_r29, 0.7418F, -1.5097F, -1.5708F);
		cube_r29.func_78784_a(13, 126).func_228303_a_(2.9187F, -3.0265F, 2.0F, 2.0F, 4.0F, 4.0F, -0.02F, false);

		cube_r30 = new ModelRenderer(this);
		cube_r30.func_78793_a(1.3F, -3.4575F, -17.3689F);
		head_right.func_78792_a(cube_r30);
		setRotationAngle(cube_r30, 1.1781F, 1.5097F, 1.5708F);
		cube_r30.func_78784_a(117, 134).func_228303_a_(-3.9187F, -5.0265F, 0.0F, 0.0F, 5.0F, 2.0F, 0.0F, false);

		cube_r31 = new ModelRenderer(this);
		cube_r31.func_78793_a(-1.3F, -3.4575F, -17.3689F);
		head_right.func_78792_a(cube_r31);
		setRotationAngle(cube_r31, 1.1781F, -1.5097F, -1.5708F);
		cube_r31.func_78784_a(107, 134).func_228303_a_(3.9187F, -5.0265F, 0.0F, 0.0F, 5.0F, 2.0F, 0.0F, false);

		cube_r32 = new ModelRenderer(this);
		cube_r32.func_78793_a(-0.5F, 1.4425F, -17.3689F);
		head_right.func_78792_a(cube_r32);
		setRotationAngle(cube_r32, 1.5708F, -1.5097F, -1.5708F);
		cube_r32.func_78784_a(52, 87).func_228303_a_(0.9187F, -5.0265F, -4.0F, 6.0F, 5.0F, 7.0F, -0.02F, false);

		cube_r33 = new ModelRenderer(this);
		cube_r33.func_78793_a(1.2F, 1.3425F, -15.9689F);
		head_right.func_78792_a(cube_r33);
		setRotationAngle(cube_r33, 3.0228F, 1.176F, 3.0399F);
		cube_r33.func_78784_a(66, 42).func_228303_a_(-1.9187F, -1.0265F, 0.0F, 6.0F, 2.0F, 2.0F, -0.01F, false);

		cube_r34 = new ModelRenderer(this);
		cube_r34.func_78793_a(-1.2F, 1.3425F, -15.9689F);
		head_right.func_78792_a(cube_r34);
		setRotationAngle(cube_r34, 3.0228F, -1.176F, -3.0399F);
		cube_r34.func_78784_a(121, 92).func_228303_a_(-4.0813F, -1.0265F, 0.0F, 6.0F, 2.0F, 2.0F, -0.01F, false);

		cube_r35 = new ModelRenderer(this);
		cube_r35.func_78793_a(0.0F, 0.6425F, -17.8689F);
		head_right.func_78792_a(cube_r35);
		setRotationAngle(cube_r35, 1.5708F, -1.5097F, -1.5708F);
		cube_r35.func_78784_a(109, 25).func_228303_a_(0.9187F, -1.0265F, -4.0F, 4.0F, 2.0F, 8.0F, -0.01F, false);

		cube_r36 = new ModelRenderer(this);
		cube_r36.func_78793_a(0.0F, 0.6425F, -17.8689F);
		head_right.func_78792_a(cube_r36);
		setRotationAngle(cube_r36, 1.5708F, -1.3788F, -1.5708F);
		cube_r36.func_78784_a(130, 50).func_228303_a_(-2.067F, -1.0933F, -1.0F, 4.0F, 2.0F, 2.0F, -0.01F, false);

		// head's pivot (0, 10.5003, -20.4275) lies in front of body's pivot at z -6.564; since
		// head is a root, this pivot is in model space, and its children carry positive z offsets
		// such as 6.9275 and 9.2275 that reach back toward body.
		head = new ModelRenderer(this);
		head.func_78793_a(0.0F, 10.5003F, -20.4275F);


		cube_r37 = new ModelRenderer(this);
		cube_r37.func_78793_a(-4.5F, -2.5003F, 6.9275F);
		head.func_78792_a(cube_r37);
		setRotationAngle(cube_r37, 0.0F, 1.5708F, 0.0F);
		cube_r37.func_78784_a(79, 87).func_228303_a_(-1.0F, -2.0F, 1.0F, 4.0F, 7.0F, 7.0F, -0.001F, false);

		cube_r38 = new ModelRenderer(this);
		cube_r38.func_78793_a(0.0F, 3.5183F, -5.0054F);
		head.func_78792_a(cube_r38);
		setRotationAngle(cube_r38, 1.5708F, -1.2915F, -1.5708F);
		cube_r38.func_78784_a(102, 92).func_228303_a_(-1.0813F, -1.0265F, -2.0F, 5.0F, 2.0F, 4.0F, -0.1F, false);

		cube_r39 = new ModelRenderer(this);
		cube_r39.func_78793_a(0.5F, -0.6003F, 0.249F);
		head.func_78792_a(cube_r39);
		setRotationAngle(cube_r39, 1.5708F, -1.309F, -1.5708F);
		cube_r39.func_78784_a(23, 100).func_228303_a_(-3.0F, -3.5F, -2.5F, 5.0F, 7.0F, 6.0F, -0.01F, false);

		cube_r40 = new ModelRenderer(this);
		cube_r40.func_78793_a(-4.5F, -2.5003F, 9.2275F);
		head.func_78792_a(cube_r40);
		setRotationAngle(cube_r40, 0.0F, 1.5708F, 0.0F);
		cube_r40.func_78784_a(47, 68).func_228303_a_(5.0F, -3.0F, 0.0F, 3.0F, 9.0F, 9.0F, -0.001F, false);

		cube_r41 = new ModelRenderer(this);
		cube_r41.func_78793_a(-4.1F, 0.1997F, -2.351F);
		head.func_78792_a(cube_r41);
		setRotationAngle(cube_r41, 1.1694F, 1.5272F, 1.5708F);
		cube_r41.func_78784_a(126, 115).func_228303_a_(-2.0F, -3.5F, -0.5F, 4.0F, 1.0F, 3.0F, -0.02F, false);

		cube_r42 = new ModelRenderer(this);
		cube_r42.func_78793_a(4.1F, 0.1997F, -2.351F);
		head.func_78792_a(cube_r42);
		setRotationAngle(cube_r42, 1.1694F, -1.5272F, -1.5708F);
		cube_r42.func_78784_a(126, 110).func_228303_a_(-2.0F, -3.5F, -0.5F, 4.0F, 1.0F, 3.0F, -0.02F, false);

		cube_r43 = new ModelRenderer(this);
		cube_r43.func_78793_a(0.0F, 0.8183F, -5.0054F);
		head.func_78792_a(cube_r43);
		setRotationAngle(cube_r43, -1.5708F, 1.1956F, -1.5708F);
		cube_r43.func_78784_a(130, 55).func_228303_a_(1.2486F, -0.1085F, -1.0F, 2.0F, 2.0F, 2.0F, -0.02F, false);

		cube_r44 = new ModelRenderer(this);
		cube_r44.func_78793_a(0.9F, -1.7817F, -3.7054F);
		head.func_78792_a(cube_r44);
		setRotationAngle(cube_r44, 0.7418F, -1.5097F, -1.5708F);
		cube_r44.func_78784_a(109, 125).func_228303_a_(2.9187F, -3.0265F, 2.0F, 2.0F, 4.0F, 4.0F, -0.02F, false);

		cube_r45 = new ModelRenderer(this);
		cube_r45.func_78793_a(-0.9F, -1.7817F, -3.7054F);
		head.func_78792_a(cube_r45);
		setRotationAngle(cube_r45, 0.7418F, 1.5097F, 1.5708F);
		cube_r45.func_78784_a(36, 121).func_228303_a_(-4.9187F, -3.0265F, 2.0F, 2.0F, 4.0F, 4.0F, -0.02F, false);

		cube_r46 = new ModelRenderer(this);
		cube_r46.func_78793_a(-1.3F, -3.2817F, -4.5054F);
		head.func_78792_a(cube_r46);
		setRotationAngle(cube_r46, 1.1781F, -1.5097F, -1.5708F);
		cube_r46.func_78784_a(75, 129).func_228303_a_(3.9187F, -5.0265F, 0.0F, 0.0F, 5.0F, 2.0F, 0.0F, false);

		cube_r47 = new ModelRenderer(this);
		cube_r47.func_78793_a(1.3F, -3.2817F, -4.5054F);
		head.func_78792_a(cube_r47);
		setRotationAngle(cube_r47, 1.1781F, 1.5097F, 1.5708F);
		cube_r47.func_78784_a(13, 117).func_228303_a_(-3.9187F, -5.0265F, 0.0F, 0.0F, 5.0F, 2.0F, 0.0F, false);

		cube_r48 = new ModelRenderer(this);
		cube_r48.func_78793_a(0.5F, 1.6183F, -4.5054F);
		head.func_78792_a(cube_r48);
		setRotationAngle(cube_r48, 1.5708F, 1.5097F, 1.5708F);
		cube_r48.func_78784_a(86, 53).func_228303_a_(-6.9187F, -5.0265F, -4.0F, 6.0F, 5.0F, 7.0F, -0.02F, false);

		cube_r49 = new ModelRenderer(this);
		cube_r49.func_78793_a(-1.2F, 1.5183F, -3.1054F);
		head.func_78792_a(cube_r49);
		setRotationAngle(cube_r49, 3.0228F, -1.176F, -3.0399F);
		cube_r49.func_78784_a(120, 68).func_228303_a_(-4.0813F, -1.0265F, 0.0F, 6.0F, 2.0F, 2.0F, -0.01F, false);

		cube_r50 = new ModelRenderer(this);
		cube_r50.func_78793_a(1.2F, 1.5183F, -3.1054F);
		head.func_78792_a(cube_r50);
		setRotationAngle(cube_r50, 3.0228F, 1.176F, 3.0399F);
		cube_r50.func_78784_a(120, 63).func_228303_a_(-1.9187F, -1.0265F, 0.0F, 6.0F, 2.0F, 2.0F, -0.01F, false);

		cube_r51 = new ModelRenderer(this);
		cube_r51.func_78793_a(0.0F, 0.8183F, -5.0054F);
		head.func_78792_a(cube_r51);
		setRotationAngle(cube_r51, 1.5708F, 1.5097F, 1.5708F);
		cube_r51.func_78784_a(102, 81).func_228303_a_(-4.9187F, -1.0265F, -4.0F, 4.0F, 2.0F, 8.0F, -0.01F, false);

		cube_r52 = new ModelRenderer(this);
		cube_r52.func_78793_a(0.0F, 0.8183F, -5.0054F);
		head.func_78792_a(cube_r52);
		setRotationAngle(cube_r52, 1.5708F, 1.3788F, 1.5708F);
		cube_r52.func_78784_a(130, 20).func_228303_a_(-1.933F, -1.0933F, -1.0F, 4.0F, 2.0F, 2.0F, -0.01F, false);

		left_front_leg = new ModelRenderer(this);
		// The front leg pivots sit at x ±6.6321 and carry no box of their own, so all of their
		// geometry lives in child parts.
		left_front_leg.func_78793_a(6.6321F, 9.4314F, -0.4668F);


		// cube_r53 has width 0, which makes a flat panel; it shares the -0.6545 angle with
		// cube_r55, so the two tilt together.
		cube_r53 = new ModelRenderer(this);
		cube_r53.func_78793_a(0.1129F, 9.7386F, 1.0312F);
		left_front_leg.func_78792_a(cube_r53);
		setRotationAngle(cube_r53, -0.6545F, 0.0F, 0.0F);
		cube_r53.func_78784_a(130, 8).func_228303_a_(-0.165F, -3.31F, 0.335F, 0.0F, 8.0F, 3.0F, 0.0F, false);

		cube_r54 = new ModelRenderer(this);
		cube_r54.func_78793_a(1.2629F, 14.4386F, -1.5388F);
		left_front_leg.func_78792_a(cube_r54);
		setRotationAngle(cube_r54, -1.5708F, 0.0F, 0.0F);
		cube_r54.func_78784_a(81, 116).func_228303_a_(-2.8525F, -0.4225F, -1.7025F, 3.0F, 5.0F, 2.0F, -0.15F, false);

		cube_r55 = new ModelRenderer(this);
		cube_r55.func_78793_a(0.1129F, 9.8386F, 0.5312F);
		left_front_leg.func_78792_a(cube_r55);
		setRotationAngle(cube_r55, -0.6545F, 0.0F, 0.0F);
		cube_r55.func_78784_a(55, 114).func_228303_a_(-1.665F, -3.31F, -1.665F, 3.0F, 9.0F, 3.0F, -0.4F, false);

		cube_r56 = new ModelRenderer(this);
		cube_r56.func_78793_a(0.1129F, 5.2386F, 0.4162F);
		left_front_leg.func_78792_a(cube_r56);
		setRotationAngle(cube_r56, 0.4363F, 0.0F, 0.0F);
		cube_r56.func_78784_a(113, 50).func_228303_a_(-1.695F, -2.43F, -2.845F, 3.0F, 7.0F, 5.0F, -0.2F, false);

		cube_r57 = new ModelRenderer(this);
		cube_r57.func_78793_a(-6.3621F, -4.4114F, -0.3282F);
		left_front_leg.func_78792_a(cube_r57);
		setRotationAngle(cube_r57, -0.5672F, 0.0F, 0.0F);
		// cube_r57 is a 7 by 7 panel of width 0 on texture offset (4, 223), an offset also used by
		// cube_r64, cube_r69 and cube_r74. Its pivot x of -6.3621 brings it back to 0.27 from the
		// center line, and the box offset of 6.75 pushes it out again.
		cube_r57.func_78784_a(4, 223).func_228303_a_(6.75F, -2.4F, 0.0F, 0.0F, 7.0F, 7.0F, 0.0F, false);

		cube_r58 = new ModelRenderer(this);
		cube_r58.func_78793_a(-7.3621F, -0.4114F, -3.3282F);
		left_front_leg.func_78792_a(cube_r58);
		setRotationAngle(cube_r58, -0.2618F, 0.0F, 0.0F);
		cube_r58.func_78784_a(111, 0).func_228303_a_(5.75F, -2.4F, 0.0F, 3.0F, 7.0F, 6.0F, 0.0F, false);

		right_front_leg = new ModelRenderer(this);
		right_front_leg.func_78793_a(-6.6321F, 9.4314F, -0.4668F);


		// The right front leg reuses the left's texture offsets (130, 8) and (111, 0) for cube_r59
		// and cube_r60, but passes true as the last argument where the left passed false, so those
		// boxes take the same texture region mirrored; the other right-side boxes use their own
		// offsets.
		cube_r59 = new ModelRenderer(this);
		cube_r59.func_78793_a(-0.1129F, 9.7386F, 1.0312F);
		right_front_leg.func_78792_a(cube_r59);
		setRotationAngle(cube_r59, -0.6545F, 0.0F, 0.0F);
		cube_r59.func_78784_a(130, 8).func_228303_a_(0.165F, -3.31F, 0.335F, 0.0F, 8.0F, 3.0F, 0.0F, true);

		cube_r60 = new ModelRenderer(this);
		cube_r60.func_78793_a(7.3621F, -0.4114F, -3.3282F);
		right_front_leg.func_78792_a(cube_r60);
		setRotationAngle(cube_r60, -0.2618F, 0.0F, 0.0F);
		cube_r60.func_78784_a(111, 0).func_228303_a_(-8.75F, -2.4F, 0.0F, 3.0F, 7.0F, 6.0F, 0.0F, true);

		cube_r61 = new ModelRenderer(this);
		cube_r61.func_78793_a(-1.2629F, 14.4386F, -1.5388F);
		right_front_leg.func_78792_a(cube_r61);
		setRotationAngle(cube_r61, -1.5708F, 0.0F, 0.0F);
		cube_r61.func_78784_a(0, 128).func_228303_a_(-0.1475F, -0.4225F, -1.7025F, 3.0F, 5.0F, 2.0F, -0.15F, false);

		cube_r62 = new ModelRenderer(this);
		cube_r62.func_78793_a(-0.1129F, 9.8386F, 0.5312F);
		right_front_leg.func_78792_a(cube_r62);
		setRotationAngle(cube_r62, -0.6545F, 0.0F, 0.0F);
		cube_r62.func_78784_a(68, 116).func_228303_a_(-1.335F, -3.31F, -1.665F, 3.0F, 9.0F, 3.0F, -0.4F, false);

		cube_r63 = new ModelRenderer(this);
		cube_r63.func_78793_a(-0.1129F, 5.2386F, 0.4162F);
		right_front_leg.func_78792_a(cube_r63);
		setRotationAngle(cube_r63, 0.4363F, 0.0F, 0.0F);
		cube_r63.func_78784_a(92, 113).func_228303_a_(-1.305F, -2.43F, -2.845F, 3.0F, 7.0F, 5.0F, -0.2F, false);

		cube_r64 = new ModelRenderer(this);
		cube_r64.func_78793_a(6.3621F, -4.4114F, -0.3282F);
		right_front_leg.func_78792_a(cube_r64);
		setRotationAngle(cube_r64, -0.5672F, 0.0F, 0.0F);
		cube_r64.func_78784_a(4, 223).func_228303_a_(-6.75F, -2.4F, 0.0F, 0.0F, 7.0F, 7.0F, 0.0F, false);

		left_back_leg = new ModelRenderer(this);
		left_back_leg.func_78793_a(5.5212F, 11.806F, 11.554F);
		// Unlike the front legs, the back legs carry a 3 by 7 by 6 box of their own; here
		// left_back_leg passes true as the last argument and right_back_leg passes false, the
		// reverse of the front pair.
		left_back_leg.func_78784_a(0, 103).func_228303_a_(-1.4712F, -2.246F, -2.699F, 3.0F, 7.0F, 6.0F, 0.0F, true);

		cube_r65 = new ModelRenderer(this);
		cube_r65.func_78793_a(0.9538F, 12.0639F, 0.2404F);
		left_back_leg.func_78792_a(cube_r65);
		setRotationAngle(cube_r65, -1.5708F, 0.0F, 0.0F);
		cube_r65.func_78784_a(64, 129).func_228303_a_(-2.4475F, -0.4225F, -1.7025F, 3.0F, 5.0F, 2.0F, -0.15F, false);

		cube_r66 = new ModelRenderer(this);
		// cube_r66 to cube_r69 pivot at x 6.1288 while their boxes start between x -6.16 and
		// -7.66, so the two offsets largely cancel and the geometry stays near the leg's pivot.
		cube_r66.func_78793_a(6.1288F, 6.184F, 2.246F);
		left_back_leg.func_78792_a(cube_r66);
		setRotationAngle(cube_r66, -0.6196F, 0.0F, 0.0F);
		cube_r66.func_78784_a(132, 36).func_228303_a_(-6.16F, -0.16F, 0.91F, 0.0F, 6.0F, 3.0F, 0.0F, false);

		cube_r67 = new ModelRenderer(this);
		cube_r67.func_78793_a(6.1288F, 5.984F, 2.246F);
		left_back_leg.func_78792_a(cube_r67);
		setRotationAngle(cube_r67, -0.6196F, 0.0F, 0.0F);
		cube_r67.func_78784_a(0, 117).func_228303_a_(-7.66F, -0.16F, -1.09F, 3.0F, 7.0F, 3.0F, -0.4F, false);

		cube_r68 = new ModelRenderer(this);
		cube_r68.func_78793_a(6.1288F, 4.919F, -0.629F);
		left_back_leg.func_78792_a(cube_r68);
		setRotationAngle(cube_r68, 0.3927F, 0.0F, 0.0F);
		cube_r68.func_78784_a(109, 113).func_228303_a_(-7.63F, -1.43F, -1.12F, 3.0F, 6.0F, 5.0F, -0.2F, false);

		cube_r69 = new ModelRenderer(this);
		cube_r69.func_78793_a(6.1288F, -2.846F, 2.601F);
		left_back_leg.func_78792_a(cube_r69);
		setRotationAngle(cube_r69, -0.5236F, 0.0F, 0.0F);
		cube_r69.func_78784_a(4, 223).func_228303_a_(-6.1F, -2.4F, -2.3F, 0.0F, 7.0F, 7.0F, 0.0F, false);

		right_back_leg = new ModelRenderer(this);
		right_back_leg.func_78793_a(-5.5212F, 11.806F, 11.554F);
		right_back_leg.func_78784_a(0, 103).func_228303_a_(-1.5288F, -2.246F, -2.699F, 3.0F, 7.0F, 6.0F, 0.0F, false);

		cube_r70 = new ModelRenderer(this);
		cube_r70.func_78793_a(-6.1288F, 6.184F, 2.246F);
		right_back_leg.func_78792_a(cube_r70);
		setRotationAngle(cube_r70, -0.6196F, 0.0F, 0.0F);
		cube_r70.func_78784_a(132, 36).func_228303_a_(6.16F, -0.16F, 0.91F, 0.0F, 6.0F, 3.0F, 0.0F, false);

		cube_r71 = new ModelRenderer(this);
		cube_r71.func_78793_a(-0.9538F, 12.0639F, 0.2404F);
		right_back_leg.func_78792_a(cube_r71);
		setRotationAngle(cube_r71, -1.5708F, 0.0F, 0.0F);
		cube_r71.func_78784_a(130, 0).func_228303_a_(-0.5525F, -0.4225F, -1.7025F, 3.0F, 5.0F, 2.0F, -0.15F, false);

		cube_r72 = new ModelRenderer(this);
		cube_r72.func_78793_a(-6.1288F, 5.984F, 2.246F);
		right_back_leg.func_78792_a(cube_r72);
		setRotationAngle(cube_r72, -0.6196F, 0.0F, 0.0F);
		// This box mirrors cube_r67 around the opposite pivot: the left box spans -7.66 + 6.1288 =
		// -1.53 to 1.47 in leg space, and this one spans 4.66 - 6.1288 = -1.47 to 1.53.
		cube_r72.func_78784_a(117, 99).func_228303_a_(4.66F, -0.16F, -1.09F, 3.0F, 7.0F, 3.0F, -0.4F, false);

		cube_r73 = new ModelRenderer(this);
		cube_r73.func_78793_a(-6.1288F, 4.919F, -0.629F);
		right_back_leg.func_78792_a(cube_r73);
		setRotationAngle(cube_r73, 0.3927F, 0.0F, 0.0F);
		cube_r73.func_78784_a(19, 114).func_228303_a_(4.63F, -1.43F, -1.12F, 3.0F, 6.0F, 5.0F, -0.2F, false);

		cube_r74 = new ModelRenderer(this);
		cube_r74.func_78793_a(-6.1288F, -2.846F, 2.601F);
		right_back_leg.func_78792_a(cube_r74);
		setRotationAngle(cube_r74, -0.5236F, 0.0F, 0.0F);
		cube_r74.func_78784_a(4, 223).func_228303_a_(6.1F, -2.4F, -2.3F, 0.0F, 7.0F, 7.0F, 0.0F, false);

		bb_main = new ModelRenderer(this);
		bb_main.func_78793_a(0.0F, 24.0F, 0.0F);


		smoke_r1 = new ModelRenderer(this);
		smoke_r1.func_78793_a(0.195F, -20.6094F, 1.0436F);
		bb_main.func_78792_a(smoke_r1);
		setRotationAngle(smoke_r1, 1.1781F, 0.0F, 0.0F);
		smoke_r1.func_78784_a(0, 0).func_228303_a_(-15.53F, -4.81F, -12.285F, 31.0F, 0.0F, 24.0F, 0.0F, false);

		// Copies the six roots into inherited fields, with right_front_leg and left_front_leg
		// going into field_178723_h and field_178724_i and the back legs into field_178721_j and
		// field_178722_k, so any code that reads those inherited fields gets these parts.
		this.field_78115_e = body;
		this.field_78116_c = head;
		this.field_178723_h = right_front_leg;
		this.field_178724_i = left_front_leg;
		this.field_178721_j = right_back_leg;
		this.field_178722_k = left_back_leg;
	}

	/**
	 * Leg x angles and all three head angles are overwritten on every call, so they do not build
	 * up across frames; ageInTicks, netHeadYaw and headPitch are not read.
	 */
	@Override
	public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw,
			float headPitch) {
		

		// Both front legs get the same angle, cos(0.9 * limbSwing) * 0.5 * limbSwingAmount, so
		// they move together; a limbSwingAmount of 0 holds them at 0, and the angle never exceeds
		// 0.5 * limbSwingAmount in size. Example: limbSwing 0 and limbSwingAmount 1 give 0.5 rad.
		this.right_front_leg.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.9f) * 0.5f * limbSwingAmount;
		this.left_front_leg.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.9f) * 0.5f * limbSwingAmount;

		// Adding pi flips the sign of the cosine, so the back legs always sit at the negative of
		// the front legs' angle; with the example above they get -0.5 rad.
		this.right_back_leg.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.9f + (float) Math.PI) * 0.5f * limbSwingAmount;
		this.left_back_leg.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.9f + (float) Math.PI) * 0.5f * limbSwingAmount;

		if (entity.func_70051_ag()) {

		}

		// Zeroes head's three angles on each call; without this reset, the swing block's additions
		// would pile up frame after frame. It also means head pitch is 0 when swingTilt reads it,
		// so at p = 0.5 swingTilt is 1 * -(0 - 0.1) * 0.15 = 0.015 and the pitch ends near -(0.195
		// * 1.5 + 0.015) = -0.31 rad.
		setRotationAngle(this.head, 0.0F, 0.0F, 0.0F);

		// The entity's value is stored in the inherited field_217112_c and read below as p; at 0
		// the block is skipped and head keeps the zero angles just set.
		this.field_217112_c = entity.field_70733_aJ;
		if (this.field_217112_c > 0.0f) {
			// head is not a child of body, so body's y angle is added here for the center head to
			// turn with it during the swing.
			this.head.field_78796_g += this.body.field_78796_g;
			// swingEase = 1-(1-p)^4 is an ease-out curve. At p = 0.5 this gives 1-0.5^4 = 0.9375,
			// and swingLift = sin(0.9375*pi) is about 0.195.
			float swingEase = 1.0f - this.field_217112_c;
			swingEase *= swingEase;
			swingEase *= swingEase;
			swingEase = 1.0f - swingEase;
			float swingLift = MathHelper.func_76126_a(swingEase * (float) Math.PI);
			// swingTilt peaks at mid-swing (p = 0.5) and scales with how far the head pitch is from
			// 0.1 rad.
			float swingTilt = MathHelper.func_76126_a(this.field_217112_c * (float) Math.PI) * -(this.head.field_78795_f - 0.1f) * 0.15f;
			// Pitches the head by swingLift*1.5 + swingTilt. At p = 0.5 with head pitch 0.1,
			// swingTilt is 0, so the head pitch drops by about 0.29 rad.
			this.head.field_78795_f = (float) (this.head.field_78795_f - (swingLift * 1.5 + swingTilt));

			// Subtracting a negative raises the z angle by 0.4 * sin(p * pi), which is 0 at p = 0
			// and at p = 1 and peaks at 0.4 rad when p = 0.5.
			this.head.field_78808_h -= MathHelper.func_76126_a(this.field_217112_c * (float) Math.PI) * -0.4f;
		}

	}

	/**
	 * Draws the roots in a fixed order with the same light, overlay and color; every cube_r part
	 * reaches the screen only through its root, and head_left and head_right are drawn through
	 * body.
	 */
	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay,
			float red, float green, float blue, float alpha) {
		head.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		body.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		right_front_leg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		left_front_leg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		left_back_leg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		right_back_leg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	/**
	 * Places the held item relative to head: head.func_228307_a_ applies head's pivot and angles
	 * to matrixStack, then it rotates by 90 and then 260 degrees about Vector3f.field_229183_f_
	 * and Vector3f.field_229179_b_, and finally moves in that rotated frame. Rotations do not
	 * commute, so swapping the two calls moves the item. side is not read, so both hands use the
	 * same spot.
	 */
	@Override
	public void func_225599_a_(HandSide side, MatrixStack matrixStack) {
		head.func_228307_a_(matrixStack);
		matrixStack.func_227863_a_(Vector3f.field_229183_f_.func_229187_a_(90f));
		matrixStack.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(260f));
		// -0.30000001192092896 is the float 0.3 widened to a double.
		matrixStack.func_227861_a_(0.25, -0.30000001192092896, 0.1);
	}

	@Override
	public void renderFirstPersonArm(MatrixStack matrixStack, IVertexBuilder vertex, int packedLight, int overlay,
			float red, float green, float blue, float alpha, HandSide side) {

	}

	@Override
	public void renderFirstPersonLeg(MatrixStack matrixStack, IVertexBuilder vertex, int packedLight, int overlay,
			float red, float green, float blue, float alpha, HandSide side) {

	}

	/**
	 * Overwrites all three angles at once, so a caller who wants to keep one axis must pass in its
	 * current value; it is used both while building parts and to zero head in func_225597_a_.
	 */
	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}
}
