/*
 * Builds a static model from one root part with three sub-groups beneath it. Each sub-group holds
 * sixteen single-box parts, and each part has its own pivot and rotation, all textured from one
 * 256 by 256 sheet. Each pivot is relative to its parent, so moving a group moves every box it
 * carries. The pose hook is empty, so the draw method simply renders the root, and through it the
 * whole tree. setRotationAngle is the helper the constructor uses to write each part's three
 * angles.
 */
package net.talsario.cartaddon.models.abilities;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.Entity;

public class HellHeadMotorModel extends EntityModel<Entity> {
	/**
	 * Root part and the only one the draw method visits directly; its pivot at (0, 24, 0) is the
	 * origin every other pivot is measured from.
	 */
	private final ModelRenderer hell_motor_head;
	/**
	 * First sub-group, parent of cube_r1 to cube_r16; their pivots are offsets from this group's
	 * pivot, not from the root.
	 */
	private final ModelRenderer head_right;
	/**
	 * Each cube_rN is a pivot carrying exactly one box, so every box can have its own rotation,
	 * since angles belong to a part and not to a box; no method reads these fields after the
	 * constructor.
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
	private final ModelRenderer cube_r16;
	/**
	 * Second sub-group, parent of cube_r17 to cube_r32; many of its boxes share sizes and angles
	 * with the third group's, under different pivots.
	 */
	private final ModelRenderer head_left;
	private final ModelRenderer cube_r17;
	private final ModelRenderer cube_r18;
	private final ModelRenderer cube_r19;
	private final ModelRenderer cube_r20;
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
	/**
	 * Third sub-group, parent of cube_r33 to cube_r48.
	 */
	private final ModelRenderer head;
	private final ModelRenderer cube_r33;
	private final ModelRenderer cube_r34;
	private final ModelRenderer cube_r35;
	private final ModelRenderer cube_r36;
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

	public HellHeadMotorModel() {
		// The texture size must be set before any part is created, because each part takes the
		// model's texture dimensions when it is constructed; every UV offset below is a pixel
		// coordinate in this 256 by 256 sheet.
		field_78090_t = 256;
		field_78089_u = 256;

		hell_motor_head = new ModelRenderer(this);
		// The root sits 24 units down, and the sub-groups' pivots near y = -26 bring their boxes
		// back up to about y = -2.5 in model space.
		hell_motor_head.func_78793_a(0.0F, 24.0F, 0.0F);
		

		head_right = new ModelRenderer(this);
		// Worked example: this pivot adds to the root's, giving (-12, -2.3239, 13.6119) in model
		// space; cube_r1 then adds (4.5, -2.6761, -5.936), placing its pivot at (-7.5, -5.0,
		// 7.6759).
		head_right.func_78793_a(-12.0F, -26.3239F, 13.6119F);
		// Attaching to the root is what makes this group render at all, since drawing starts from
		// the root and reaches only its descendants.
		hell_motor_head.func_78792_a(head_right);
		

		cube_r1 = new ModelRenderer(this);
		cube_r1.func_78793_a(4.5F, -2.6761F, -5.936F);
		head_right.func_78792_a(cube_r1);
		// Angles are radians: 1.5708 is about pi/2, a quarter turn about Y, so the box's X and Z
		// extents trade places around the pivot.
		setRotationAngle(cube_r1, 0.0F, -1.5708F, 0.0F);
		// The texture offset must come before the box, because the box reads the current offset
		// for its UVs. The box arguments are an origin relative to the pivot, a size of 4 by 7 by
		// 7, a grow amount and a mirror flag. A grow of -0.001 pulls every face inward by that
		// much.
		cube_r1.func_78784_a(97, 66).func_228303_a_(-3.0F, -2.0F, 1.0F, 4.0F, 7.0F, 7.0F, -0.001F, false);

		cube_r2 = new ModelRenderer(this);
		cube_r2.func_78793_a(0.0F, 3.3425F, -17.8689F);
		head_right.func_78792_a(cube_r2);
		setRotationAngle(cube_r2, 1.5708F, 1.2915F, 1.5708F);
		// With a grow of -0.1 on each side, this 5 by 2 by 4 box is drawn at about 4.8 by 1.8 by
		// 3.8, visibly smaller than its nominal size, unlike the -0.001 to -0.02 boxes elsewhere.
		cube_r2.func_78784_a(36, 114).func_228303_a_(-3.9187F, -1.0265F, -2.0F, 5.0F, 2.0F, 4.0F, -0.1F, false);

		cube_r3 = new ModelRenderer(this);
		cube_r3.func_78793_a(-0.5F, -0.7761F, -12.6146F);
		head_right.func_78792_a(cube_r3);
		setRotationAngle(cube_r3, 1.5708F, 1.309F, 1.5708F);
		// 1.309 rad is about 75 degrees about Y, applied between two quarter turns about X and Z.
		cube_r3.func_78784_a(69, 102).func_228303_a_(-2.0F, -3.5F, -2.5F, 5.0F, 7.0F, 6.0F, -0.01F, false);

		cube_r4 = new ModelRenderer(this);
		cube_r4.func_78793_a(4.5F, -2.6761F, -3.636F);
		head_right.func_78792_a(cube_r4);
		setRotationAngle(cube_r4, 0.0F, -1.5708F, 0.0F);
		cube_r4.func_78784_a(72, 68).func_228303_a_(-8.0F, -3.0F, 0.0F, 3.0F, 9.0F, 9.0F, -0.001F, false);

		cube_r5 = new ModelRenderer(this);
		cube_r5.func_78793_a(2.2F, 0.5239F, -15.2146F);
		head_right.func_78792_a(cube_r5);
		setRotationAngle(cube_r5, 1.7802F, -1.5272F, -1.5708F);
		cube_r5.func_78784_a(49, 127).func_228303_a_(-2.0F, -3.5F, -0.5F, 4.0F, 1.0F, 3.0F, -0.02F, false);

		cube_r6 = new ModelRenderer(this);
		cube_r6.func_78793_a(-2.2F, 0.5239F, -15.2146F);
		head_right.func_78792_a(cube_r6);
		// cube_r5 and cube_r6 are a mirrored pair: the pivots sit at x = 2.2 and -2.2, the X angle
		// is kept, and the Y and Z angles are negated. Together these reflect the x-symmetric box
		// (-2 to 2) across the group's YZ plane.
		setRotationAngle(cube_r6, 1.7802F, 1.5272F, 1.5708F);
		cube_r6.func_78784_a(127, 83).func_228303_a_(-2.0F, -3.5F, -0.5F, 4.0F, 1.0F, 3.0F, -0.02F, false);

		cube_r7 = new ModelRenderer(this);
		cube_r7.func_78793_a(0.0F, 1.0734F, -18.819F);
		head_right.func_78792_a(cube_r7);
		setRotationAngle(cube_r7, -1.5708F, -1.2392F, 1.5708F);
		cube_r7.func_78784_a(55, 132).func_228303_a_(-2.4859F, -0.7646F, -1.0F, 2.0F, 2.0F, 2.0F, -0.02F, false);

		cube_r8 = new ModelRenderer(this);
		cube_r8.func_78793_a(-0.9F, -1.9575F, -16.5689F);
		head_right.func_78792_a(cube_r8);
		setRotationAngle(cube_r8, 0.7418F, 1.5097F, 1.5708F);
		cube_r8.func_78784_a(94, 126).func_228303_a_(-4.9187F, -3.0265F, 2.0F, 2.0F, 4.0F, 4.0F, -0.02F, false);

		cube_r9 = new ModelRenderer(this);
		cube_r9.func_78793_a(0.9F, -1.9575F, -16.5689F);
		head_right.func_78792_a(cube_r9);
		setRotationAngle(cube_r9, 0.7418F, -1.5097F, -1.5708F);
		// This part mirrors cube_r8: its box runs from x 2.9187 to 4.9187 against cube_r8's
		// -4.9187 to -2.9187, and the pivot x and the Y and Z angles are negated.
		cube_r9.func_78784_a(13, 126).func_228303_a_(2.9187F, -3.0265F, 2.0F, 2.0F, 4.0F, 4.0F, -0.02F, false);

		cube_r10 = new ModelRenderer(this);
		cube_r10.func_78793_a(1.3F, -3.4575F, -17.3689F);
		head_right.func_78792_a(cube_r10);
		setRotationAngle(cube_r10, 1.1781F, 1.5097F, 1.5708F);
		// A width of 0 makes this a flat 5 by 2 plane in the part's YZ plane instead of a solid;
		// cube_r11 is its mirror with the same rule as cube_r8 and cube_r9.
		cube_r10.func_78784_a(117, 134).func_228303_a_(-3.9187F, -5.0265F, 0.0F, 0.0F, 5.0F, 2.0F, 0.0F, false);

		cube_r11 = new ModelRenderer(this);
		cube_r11.func_78793_a(-1.3F, -3.4575F, -17.3689F);
		head_right.func_78792_a(cube_r11);
		setRotationAngle(cube_r11, 1.1781F, -1.5097F, -1.5708F);
		cube_r11.func_78784_a(107, 134).func_228303_a_(3.9187F, -5.0265F, 0.0F, 0.0F, 5.0F, 2.0F, 0.0F, false);

		cube_r12 = new ModelRenderer(this);
		cube_r12.func_78793_a(-0.5F, 1.4425F, -17.3689F);
		head_right.func_78792_a(cube_r12);
		setRotationAngle(cube_r12, 1.5708F, -1.5097F, -1.5708F);
		cube_r12.func_78784_a(52, 87).func_228303_a_(0.9187F, -5.0265F, -4.0F, 6.0F, 5.0F, 7.0F, -0.02F, false);

		cube_r13 = new ModelRenderer(this);
		cube_r13.func_78793_a(0.0F, 1.0734F, -18.819F);
		head_right.func_78792_a(cube_r13);
		// cube_r13, cube_r14 and cube_r16 share this pivot with cube_r7, so they turn about one
		// point and differ only by angle and box.
		setRotationAngle(cube_r13, 2.9115F, 1.1694F, 2.9373F);
		cube_r13.func_78784_a(66, 42).func_228303_a_(-4.9942F, -0.5376F, 0.0294F, 6.0F, 2.0F, 2.0F, -0.01F, false);

		cube_r14 = new ModelRenderer(this);
		cube_r14.func_78793_a(0.0F, 1.0734F, -18.819F);
		head_right.func_78792_a(cube_r14);
		// This part mirrors cube_r13: it has the same pivot, negated Y and Z angles, and a box
		// running from x -1.0058 to 4.9942 against cube_r13's -4.9942 to 1.0058.
		setRotationAngle(cube_r14, 2.9115F, -1.1694F, -2.9373F);
		cube_r14.func_78784_a(121, 92).func_228303_a_(-1.0058F, -0.5376F, 0.0294F, 6.0F, 2.0F, 2.0F, -0.01F, false);

		cube_r15 = new ModelRenderer(this);
		cube_r15.func_78793_a(0.0F, 0.6425F, -17.8689F);
		head_right.func_78792_a(cube_r15);
		setRotationAngle(cube_r15, 1.5708F, -1.5097F, -1.5708F);
		cube_r15.func_78784_a(109, 25).func_228303_a_(0.9187F, -1.0265F, -4.0F, 4.0F, 2.0F, 8.0F, -0.01F, false);

		cube_r16 = new ModelRenderer(this);
		cube_r16.func_78793_a(0.0F, 1.0734F, -18.819F);
		head_right.func_78792_a(cube_r16);
		setRotationAngle(cube_r16, 1.5708F, -1.3352F, -1.5708F);
		// 1.3352 rad is about 76.5 degrees, slightly less than the 1.5097 (about 86.5 degrees)
		// used by cube_r15, so this box leans away from its neighbour.
		cube_r16.func_78784_a(130, 50).func_228303_a_(-1.0712F, -1.2369F, -1.0F, 4.0F, 2.0F, 2.0F, -0.01F, false);

		head_left = new ModelRenderer(this);
		// In model space this pivot is (12, -3.429, -0.8361), on the opposite side of x = 0 from
		// the first group's -12.
		head_left.func_78793_a(12.0F, -27.429F, -0.8361F);
		hell_motor_head.func_78792_a(head_left);
		

		cube_r17 = new ModelRenderer(this);
		cube_r17.func_78793_a(-4.5F, -1.571F, 8.5119F);
		head_left.func_78792_a(cube_r17);
		// The first group's cube_r1 uses -pi/2 about Y, while this part uses +pi/2, so the same 4
		// by 7 by 7 box is turned the opposite way.
		setRotationAngle(cube_r17, 0.0F, 1.5708F, 0.0F);
		cube_r17.func_78784_a(0, 88).func_228303_a_(-1.0F, -2.0F, 1.0F, 4.0F, 7.0F, 7.0F, -0.001F, false);

		cube_r18 = new ModelRenderer(this);
		cube_r18.func_78793_a(0.0F, 4.4476F, -3.421F);
		head_left.func_78792_a(cube_r18);
		setRotationAngle(cube_r18, 1.5708F, -1.2915F, -1.5708F);
		cube_r18.func_78784_a(111, 14).func_228303_a_(-1.0813F, -1.0265F, -2.0F, 5.0F, 2.0F, 4.0F, -0.1F, false);

		cube_r19 = new ModelRenderer(this);
		cube_r19.func_78793_a(0.5F, 0.329F, 1.8334F);
		head_left.func_78792_a(cube_r19);
		setRotationAngle(cube_r19, 1.5708F, -1.309F, -1.5708F);
		cube_r19.func_78784_a(46, 100).func_228303_a_(-3.0F, -3.5F, -2.5F, 5.0F, 7.0F, 6.0F, -0.01F, false);

		cube_r20 = new ModelRenderer(this);
		cube_r20.func_78793_a(-4.5F, -1.571F, 10.8119F);
		head_left.func_78792_a(cube_r20);
		setRotationAngle(cube_r20, 0.0F, 1.5708F, 0.0F);
		// Same 3 by 9 by 9 slab as cube_r4 in the first group, but here it starts at x = 5 rather
		// than -8, and its Y angle is positive.
		cube_r20.func_78784_a(0, 69).func_228303_a_(5.0F, -3.0F, 0.0F, 3.0F, 9.0F, 9.0F, -0.001F, false);

		cube_r21 = new ModelRenderer(this);
		cube_r21.func_78793_a(-3.1F, 1.529F, -0.7666F);
		head_left.func_78792_a(cube_r21);
		// The X angles here (1.5446) and on cube_r22 (1.5621) differ, and so do their pivots (-3.1
		// and 3.0), so these two are not an exact mirror pair like cube_r5 and cube_r6.
		setRotationAngle(cube_r21, 1.5446F, 1.5272F, 1.5708F);
		cube_r21.func_78784_a(126, 120).func_228303_a_(-2.0F, -3.5F, -0.5F, 4.0F, 1.0F, 3.0F, -0.02F, false);

		cube_r22 = new ModelRenderer(this);
		cube_r22.func_78793_a(3.0F, 1.629F, -0.7666F);
		head_left.func_78792_a(cube_r22);
		setRotationAngle(cube_r22, 1.5621F, -1.5272F, -1.5708F);
		cube_r22.func_78784_a(127, 78).func_228303_a_(-2.0F, -3.5F, -0.5F, 4.0F, 1.0F, 3.0F, -0.02F, false);

		cube_r23 = new ModelRenderer(this);
		cube_r23.func_78793_a(0.0F, 2.1785F, -4.371F);
		head_left.func_78792_a(cube_r23);
		setRotationAngle(cube_r23, -1.5708F, 1.2392F, -1.5708F);
		cube_r23.func_78784_a(46, 132).func_228303_a_(0.4859F, -0.7646F, -1.0F, 2.0F, 2.0F, 2.0F, -0.02F, false);

		cube_r24 = new ModelRenderer(this);
		cube_r24.func_78793_a(0.9F, -0.8524F, -2.121F);
		head_left.func_78792_a(cube_r24);
		setRotationAngle(cube_r24, 0.7418F, -1.5097F, -1.5708F);
		cube_r24.func_78784_a(81, 126).func_228303_a_(2.9187F, -3.0265F, 2.0F, 2.0F, 4.0F, 4.0F, -0.02F, false);

		cube_r25 = new ModelRenderer(this);
		cube_r25.func_78793_a(-0.9F, -0.8524F, -2.121F);
		head_left.func_78792_a(cube_r25);
		setRotationAngle(cube_r25, 0.7418F, 1.5097F, 1.5708F);
		cube_r25.func_78784_a(122, 125).func_228303_a_(-4.9187F, -3.0265F, 2.0F, 2.0F, 4.0F, 4.0F, -0.02F, false);

		cube_r26 = new ModelRenderer(this);
		cube_r26.func_78793_a(-1.3F, -2.3524F, -2.921F);
		head_left.func_78792_a(cube_r26);
		setRotationAngle(cube_r26, 1.1781F, -1.5097F, -1.5708F);
		cube_r26.func_78784_a(112, 134).func_228303_a_(3.9187F, -5.0265F, 0.0F, 0.0F, 5.0F, 2.0F, 0.0F, false);

		cube_r27 = new ModelRenderer(this);
		cube_r27.func_78793_a(1.3F, -2.3524F, -2.921F);
		head_left.func_78792_a(cube_r27);
		setRotationAngle(cube_r27, 1.1781F, 1.5097F, 1.5708F);
		cube_r27.func_78784_a(134, 25).func_228303_a_(-3.9187F, -5.0265F, 0.0F, 0.0F, 5.0F, 2.0F, 0.0F, false);

		cube_r28 = new ModelRenderer(this);
		cube_r28.func_78793_a(0.5F, 2.5476F, -2.921F);
		head_left.func_78792_a(cube_r28);
		setRotationAngle(cube_r28, 1.5708F, 1.5097F, 1.5708F);
		// The 6 by 5 by 7 block starts at x = -6.9187 here, the reverse side of cube_r12's 0.9187,
		// because its Y and Z angles carry the opposite sign.
		cube_r28.func_78784_a(25, 87).func_228303_a_(-6.9187F, -5.0265F, -4.0F, 6.0F, 5.0F, 7.0F, -0.02F, false);

		cube_r29 = new ModelRenderer(this);
		cube_r29.func_78793_a(0.0F, 2.1785F, -4.371F);
		head_left.func_78792_a(cube_r29);
		setRotationAngle(cube_r29, 2.9115F, -1.1694F, -2.9373F);
		cube_r29.func_78784_a(49, 42).func_228303_a_(-1.0058F, -0.5376F, 0.0294F, 6.0F, 2.0F, 2.0F, -0.01F, false);

		cube_r30 = new ModelRenderer(this);
		cube_r30.func_78793_a(0.0F, 2.1785F, -4.371F);
		head_left.func_78792_a(cube_r30);
		setRotationAngle(cube_r30, 2.9115F, 1.1694F, 2.9373F);
		cube_r30.func_78784_a(120, 73).func_228303_a_(-4.9942F, -0.5376F, 0.0294F, 6.0F, 2.0F, 2.0F, -0.01F, false);

		cube_r31 = new ModelRenderer(this);
		cube_r31.func_78793_a(0.0F, 1.7476F, -3.421F);
		head_left.func_78792_a(cube_r31);
		setRotationAngle(cube_r31, 1.5708F, 1.5097F, 1.5708F);
		cube_r31.func_78784_a(92, 102).func_228303_a_(-4.9187F, -1.0265F, -4.0F, 4.0F, 2.0F, 8.0F, -0.01F, false);

		cube_r32 = new ModelRenderer(this);
		cube_r32.func_78793_a(0.0F, 2.1785F, -4.371F);
		head_left.func_78792_a(cube_r32);
		setRotationAngle(cube_r32, 1.5708F, 1.3352F, 1.5708F);
		cube_r32.func_78784_a(33, 130).func_228303_a_(-2.9288F, -1.2369F, -1.0F, 4.0F, 2.0F, 2.0F, -0.01F, false);

		head = new ModelRenderer(this);
		// In model space this pivot is (0, -2.4997, 0.7484), on the centre line between the other
		// two groups.
		head.func_78793_a(0.0F, -26.4997F, 0.7484F);
		hell_motor_head.func_78792_a(head);
		

		cube_r33 = new ModelRenderer(this);
		cube_r33.func_78793_a(-4.5F, -2.5003F, 6.9275F);
		head.func_78792_a(cube_r33);
		setRotationAngle(cube_r33, 0.0F, 1.5708F, 0.0F);
		cube_r33.func_78784_a(79, 87).func_228303_a_(-1.0F, -2.0F, 1.0F, 4.0F, 7.0F, 7.0F, -0.001F, false);

		cube_r34 = new ModelRenderer(this);
		cube_r34.func_78793_a(0.0F, 3.5183F, -5.0054F);
		head.func_78792_a(cube_r34);
		setRotationAngle(cube_r34, 1.5708F, -1.2915F, -1.5708F);
		cube_r34.func_78784_a(102, 92).func_228303_a_(-1.0813F, -1.0265F, -2.0F, 5.0F, 2.0F, 4.0F, -0.1F, false);

		cube_r35 = new ModelRenderer(this);
		cube_r35.func_78793_a(0.5F, -0.6003F, 0.249F);
		head.func_78792_a(cube_r35);
		setRotationAngle(cube_r35, 1.5708F, -1.309F, -1.5708F);
		cube_r35.func_78784_a(23, 100).func_228303_a_(-3.0F, -3.5F, -2.5F, 5.0F, 7.0F, 6.0F, -0.01F, false);

		cube_r36 = new ModelRenderer(this);
		cube_r36.func_78793_a(-4.5F, -2.5003F, 9.2275F);
		head.func_78792_a(cube_r36);
		setRotationAngle(cube_r36, 0.0F, 1.5708F, 0.0F);
		cube_r36.func_78784_a(47, 68).func_228303_a_(5.0F, -3.0F, 0.0F, 3.0F, 9.0F, 9.0F, -0.001F, false);

		cube_r37 = new ModelRenderer(this);
		cube_r37.func_78793_a(-4.1F, 0.1997F, -2.351F);
		head.func_78792_a(cube_r37);
		// cube_r37 and cube_r38 mirror each other across x = 0 (pivots at -4.1 and 4.1, Y and Z
		// angles negated); their X angle of 1.1694 is about 67 degrees, against about 102 degrees
		// on the first group's matching pair.
		setRotationAngle(cube_r37, 1.1694F, 1.5272F, 1.5708F);
		cube_r37.func_78784_a(126, 115).func_228303_a_(-2.0F, -3.5F, -0.5F, 4.0F, 1.0F, 3.0F, -0.02F, false);

		cube_r38 = new ModelRenderer(this);
		cube_r38.func_78793_a(4.1F, 0.1997F, -2.351F);
		head.func_78792_a(cube_r38);
		setRotationAngle(cube_r38, 1.1694F, -1.5272F, -1.5708F);
		cube_r38.func_78784_a(126, 110).func_228303_a_(-2.0F, -3.5F, -0.5F, 4.0F, 1.0F, 3.0F, -0.02F, false);

		cube_r39 = new ModelRenderer(this);
		cube_r39.func_78793_a(0.0F, 1.2492F, -5.9554F);
		head.func_78792_a(cube_r39);
		setRotationAngle(cube_r39, -1.5708F, 1.2392F, -1.5708F);
		cube_r39.func_78784_a(130, 55).func_228303_a_(0.4859F, -0.7646F, -1.0F, 2.0F, 2.0F, 2.0F, -0.02F, false);

		cube_r40 = new ModelRenderer(this);
		cube_r40.func_78793_a(0.9F, -1.7817F, -3.7054F);
		head.func_78792_a(cube_r40);
		setRotationAngle(cube_r40, 0.7418F, -1.5097F, -1.5708F);
		cube_r40.func_78784_a(109, 125).func_228303_a_(2.9187F, -3.0265F, 2.0F, 2.0F, 4.0F, 4.0F, -0.02F, false);

		cube_r41 = new ModelRenderer(this);
		cube_r41.func_78793_a(-0.9F, -1.7817F, -3.7054F);
		head.func_78792_a(cube_r41);
		setRotationAngle(cube_r41, 0.7418F, 1.5097F, 1.5708F);
		cube_r41.func_78784_a(36, 121).func_228303_a_(-4.9187F, -3.0265F, 2.0F, 2.0F, 4.0F, 4.0F, -0.02F, false);

		cube_r42 = new ModelRenderer(this);
		cube_r42.func_78793_a(-1.3F, -3.2817F, -4.5054F);
		head.func_78792_a(cube_r42);
		setRotationAngle(cube_r42, 1.1781F, -1.5097F, -1.5708F);
		cube_r42.func_78784_a(75, 129).func_228303_a_(3.9187F, -5.0265F, 0.0F, 0.0F, 5.0F, 2.0F, 0.0F, false);

		cube_r43 = new ModelRenderer(this);
		cube_r43.func_78793_a(1.3F, -3.2817F, -4.5054F);
		head.func_78792_a(cube_r43);
		setRotationAngle(cube_r43, 1.1781F, 1.5097F, 1.5708F);
		cube_r43.func_78784_a(13, 117).func_228303_a_(-3.9187F, -5.0265F, 0.0F, 0.0F, 5.0F, 2.0F, 0.0F, false);

		cube_r44 = new ModelRenderer(this);
		cube_r44.func_78793_a(0.5F, 1.6183F, -4.5054F);
		head.func_78792_a(cube_r44);
		setRotationAngle(cube_r44, 1.5708F, 1.5097F, 1.5708F);
		// Same box and angles as cube_r28 in the second group, shifted only by the pivot, so
		// editing one does not update the other.
		cube_r44.func_78784_a(86, 53).func_228303_a_(-6.9187F, -5.0265F, -4.0F, 6.0F, 5.0F, 7.0F, -0.02F, false);

		cube_r45 = new ModelRenderer(this);
		cube_r45.func_78793_a(0.0F, 1.2492F, -5.9554F);
		head.func_78792_a(cube_r45);
		setRotationAngle(cube_r45, 2.9115F, -1.1694F, -2.9373F);
		cube_r45.func_78784_a(120, 68).func_228303_a_(-1.0058F, -0.5376F, 0.0294F, 6.0F, 2.0F, 2.0F, -0.01F, false);

		cube_r46 = new ModelRenderer(this);
		cube_r46.func_78793_a(0.0F, 1.2492F, -5.9554F);
		head.func_78792_a(cube_r46);
		setRotationAngle(cube_r46, 2.9115F, 1.1694F, 2.9373F);
		cube_r46.func_78784_a(120, 63).func_228303_a_(-4.9942F, -0.5376F, 0.0294F, 6.0F, 2.0F, 2.0F, -0.01F, false);

		cube_r47 = new ModelRenderer(this);
		cube_r47.func_78793_a(0.0F, 0.8183F, -5.0054F);
		head.func_78792_a(cube_r47);
		setRotationAngle(cube_r47, 1.5708F, 1.5097F, 1.5708F);
		cube_r47.func_78784_a(102, 81).func_228303_a_(-4.9187F, -1.0265F, -4.0F, 4.0F, 2.0F, 8.0F, -0.01F, false);

		cube_r48 = new ModelRenderer(this);
		cube_r48.func_78793_a(0.0F, 1.2492F, -5.9554F);
		head.func_78792_a(cube_r48);
		setRotationAngle(cube_r48, 1.5708F, 1.3352F, 1.5708F);
		// The x origin -2.9287 differs from cube_r32's -2.9288 by 0.0001, so the two boxes are not
		// bit-identical copies.
		cube_r48.func_78784_a(130, 20).func_228303_a_(-2.9287F, -1.2369F, -1.0F, 4.0F, 2.0F, 2.0F, -0.01F, false);
	}

	/**
	 * This is the pose hook that renderers call before drawing. Its empty body leaves every part
	 * at the constructor angles, so the model never animates and all the arguments go unused.
	 */
	@Override
	public void func_225597_a_(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks,
			float netHeadYaw, float headPitch) {
	}

	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay,
			float red, float green, float blue, float alpha) {
		// Rendering the root walks all three groups and their forty-eight boxes, pushing each
		// pivot and rotation onto the matrix stack in turn. The colour and alpha tint every
		// vertex, and light and overlay pass through to each box.
		hell_motor_head.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	/**
	 * The three angles are overwritten, not added to, and are in radians. The constructor calls
	 * this after attaching each part; that order is harmless because the angles are only read when
	 * the part is drawn.
	 */
	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}
	
}
