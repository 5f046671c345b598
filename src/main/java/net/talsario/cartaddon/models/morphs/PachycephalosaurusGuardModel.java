/*
 * Builds a jointed creature model from ModelRenderer parts and animates it from the state of a
 * LivingEntity. The constructor sets every part's position, box and starting angles once, then
 * stores body, head, both arms and both legs in inherited fields. Each call to func_225597_a_
 * rewrites the head angles, limb swings, crouch offsets, tail motion and a head tilt driven by
 * field_217112_c, mostly through those inherited fields. func_225598_a_ then draws the seven
 * top-level parts, and the two HandSide methods serve first-person drawing and per-side stack
 * shifts. The animation resets positions and angles before it adjusts them, so each frame starts
 * from the constructor's pose.
 */
package net.talsario.cartaddon.models.morphs;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.HandSide;
import net.minecraft.util.math.MathHelper;

import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;

/**
 * The right leg, right arm and right-side head parts mirror their left counterparts. Their x
 * positions and their y and z rotations are negated, so an edit on one side needs the mirrored
 * edit on the other.
 */
public class PachycephalosaurusGuardModel<T extends LivingEntity> extends MorphModel<T> {
	/**
	 * Top-level leg part. After the constructor it is also held in field_178722_k, and the
	 * animation and render methods reach it only through that field.
	 */
	private final ModelRenderer leftleg;
	/**
	 * claw_r1 through thigh_r1 are touched only in the constructor. Afterwards they move only
	 * because they are registered on leftleg.
	 */
	private final ModelRenderer claw_r1;
	private final ModelRenderer claw_r2;
	private final ModelRenderer claw_r3;
	private final ModelRenderer toetip_r1;
	private final ModelRenderer toetip_r2;
	private final ModelRenderer toe_r1;
	private final ModelRenderer toe_r2;
	private final ModelRenderer toe_r3;
	private final ModelRenderer leg1_r1;
	private final ModelRenderer thigh_r1;
	/**
	 * Mirror of leftleg, also held in field_178721_j after construction.
	 */
	private final ModelRenderer rightleg;
	private final ModelRenderer claw_r4;
	private final ModelRenderer claw_r5;
	private final ModelRenderer claw_r6;
	private final ModelRenderer toetip_r3;
	private final ModelRenderer toetip_r4;
	private final ModelRenderer toe_r4;
	private final ModelRenderer toe_r5;
	private final ModelRenderer toe_r6;
	private final ModelRenderer leg2_r1;
	private final ModelRenderer thigh_r2;
	/**
	 * Held in field_178724_i after construction. rightarm on the next group of fields is held in
	 * field_178723_h.
	 */
	private final ModelRenderer leftarm;
	private final ModelRenderer finger_r1;
	private final ModelRenderer finger_r2;
	private final ModelRenderer finger_r3;
	private final ModelRenderer forearm_r1;
	private final ModelRenderer bicep_r1;
	private final ModelRenderer rightarm;
	private final ModelRenderer finger_r4;
	private final ModelRenderer finger_r5;
	private final ModelRenderer finger_r6;
	private final ModelRenderer forearm_r2;
	private final ModelRenderer bicep_r2;
	/**
	 * The animation uses this field directly, and field_78116_c refers to the same object.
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
	private final ModelRenderer crest_r1;
	private final ModelRenderer skull_r1;
	private final ModelRenderer crest_r2;
	private final ModelRenderer cube_r12;
	private final ModelRenderer cube_r13;
	private final ModelRenderer body;
	private final ModelRenderer cube_r14;
	private final ModelRenderer cube_r15;
	/**
	 * No inherited field refers to tail, so animation and drawing reach it only through this
	 * field. tail2 and tail3 are not touched again after the constructor, so their angles stay
	 * fixed.
	 */
	private final ModelRenderer tail;
	private final ModelRenderer tail2;
	private final ModelRenderer tail3;

	public PachycephalosaurusGuardModel() {
		super(1.0F);
		// Both values are 128, and every offset passed to func_78784_a below stays at 86 or less
		// on either axis.
		field_78090_t = 128;
		field_78089_u = 128;

		leftleg = new ModelRenderer(this);
		leftleg.func_78793_a(5.9793F, 9.1129F, 3.2444F);
		// Pivot plus box origin lands on whole numbers: 5.9793 + 0.0207 = 6, 9.1129 + 8.8871 = 18,
		// 3.2444 + 0.7556 = 4. Moving a pivot means moving the box the opposite way to keep the
		// part in place.
		leftleg.func_78784_a(34, 71).func_228303_a_(0.0207F, 8.8871F, 0.7556F, 2.0F, 5.0F, 3.0F, 0.0F, false);
		// These two boxes share the y origin 12.8871, so with the pivot they both start at 9.1129
		// + 12.8871 = 22, four units below the first box's 18.
		leftleg.func_78784_a(78, 27).func_228303_a_(-0.4793F, 12.8871F, 0.7556F, 3.0F, 2.0F, 2.0F, 0.0F, false);
		leftleg.func_78784_a(0, 82).func_228303_a_(0.0207F, 12.8871F, -2.2444F, 2.0F, 2.0F, 2.0F, 0.0F, false);

		// The leg's centre line is x 1.0207, where claw_r3 sits. claw_r1 at -0.9793 and claw_r2 at
		// 3.0207 are each 2 units from it, and their y and z angles differ only in sign.
		claw_r1 = new ModelRenderer(this);
		claw_r1.func_78793_a(-0.9793F, 13.8871F, -1.2444F);
		leftleg.func_78792_a(claw_r1);
		setRotationAngle(claw_r1, 0.5474F, 0.431F, -0.0254F);
		claw_r1.func_78784_a(84, 0).func_228303_a_(-1.0F, -0.5F, -1.0F, 1.0F, 1.0F, 2.0F, 0.0F, false);

		claw_r2 = new ModelRenderer(this);
		claw_r2.func_78793_a(3.0207F, 13.8871F, -1.2444F);
		leftleg.func_78792_a(claw_r2);
		setRotationAngle(claw_r2, 0.5474F, -0.431F, 0.0254F);
		claw_r2.func_78784_a(22, 83).func_228303_a_(0.0F, -0.5F, -1.0F, 1.0F, 1.0F, 2.0F, 0.0F, false);

		claw_r3 = new ModelRenderer(this);
		claw_r3.func_78793_a(1.0207F, 13.8871F, -2.2444F);
		leftleg.func_78792_a(claw_r3);
		setRotationAngle(claw_r3, 0.6109F, 0.0F, 0.0F);
		claw_r3.func_78784_a(76, 56).func_228303_a_(-0.5F, -0.5F, -1.0F, 1.0F, 1.0F, 2.0F, 0.0F, false);

		// The two toe tips turn ±0.3927 rad, about 22.5°, in opposite directions around the same
		// centre line.
		toetip_r1 = new ModelRenderer(this);
		toetip_r1.func_78793_a(-0.9793F, 14.8871F, -0.2444F);
		leftleg.func_78792_a(toetip_r1);
		setRotationAngle(toetip_r1, 0.0F, 0.3927F, 0.0F);
		toetip_r1.func_78784_a(76, 46).func_228303_a_(-1.0F, -2.0F, -1.0F, 2.0F, 2.0F, 3.0F, 0.0F, false);

		toetip_r2 = new ModelRenderer(this);
		toetip_r2.func_78793_a(3.0207F, 14.8871F, -0.2444F);
		leftleg.func_78792_a(toetip_r2);
		setRotationAngle(toetip_r2, 0.0F, -0.3927F, 0.0F);
		toetip_r2.func_78784_a(76, 41).func_228303_a_(-1.0F, -2.0F, -1.0F, 2.0F, 2.0F, 3.0F, 0.0F, false);

		// The three toes sit one unit apart at x 0.0207, 1.0207 and 2.0207. The outer two have
		// their y and z angles negated against each other, and the middle one has only an x angle.
		toe_r1 = new ModelRenderer(this);
		toe_r1.func_78793_a(0.0207F, 13.8871F, 0.7556F);
		leftleg.func_78792_a(toe_r1);
		setRotationAngle(toe_r1, 0.8769F, 0.084F, 0.1005F);
		toe_r1.func_78784_a(38, 80).func_228303_a_(-0.5F, -1.5F, -1.0F, 1.0F, 2.0F, 3.0F, 0.0F, false);

		toe_r2 = new ModelRenderer(this);
		toe_r2.func_78793_a(2.0207F, 13.8871F, 0.7556F);
		leftleg.func_78792_a(toe_r2);
		setRotationAngle(toe_r2, 0.8769F, -0.084F, -0.1005F);
		toe_r2.func_78784_a(30, 80).func_228303_a_(-0.5F, -1.5F, -1.0F, 1.0F, 2.0F, 3.0F, 0.0F, false);

		toe_r3 = new ModelRenderer(this);
		toe_r3.func_78793_a(1.0207F, 13.8871F, 0.7556F);
		leftleg.func_78792_a(toe_r3);
		setRotationAngle(toe_r3, 0.8727F, 0.0F, 0.0F);
		toe_r3.func_78784_a(80, 14).func_228303_a_(-0.5F, -1.55F, -1.0F, 1.0F, 2.0F, 3.0F, 0.0F, false);

		// In leg terms this pivot is at y 9.1129 + 4.8871 = 14 and z 3.2444 - 2.2444 = 1.
		leg1_r1 = new ModelRenderer(this);
		leg1_r1.func_78793_a(1.0207F, 4.8871F, -2.2444F);
		leftleg.func_78792_a(leg1_r1);
		setRotationAngle(leg1_r1, 2.4871F, 0.0F, 0.0F);
		leg1_r1.func_78784_a(0, 56).func_228303_a_(-1.5F, -2.0F, -7.0F, 3.0F, 3.0F, 9.0F, 0.0F, false);

		// Pivot at y 9.1129 + 3.8871 = 13, one unit above the leg1_r1 pivot.
		thigh_r1 = new ModelRenderer(this);
		thigh_r1.func_78793_a(0.0207F, 3.8871F, -0.2444F);
		leftleg.func_78792_a(thigh_r1);
		setRotationAngle(thigh_r1, -0.3897F, -0.05F, -0.121F);
		thigh_r1.func_78784_a(64, 0).func_228303_a_(-1.0F, -6.0F, -4.0F, 4.0F, 8.0F, 6.0F, 0.0F, false);

		rightleg = new ModelRenderer(this);
		rightleg.func_78793_a(-5.9793F, 9.1129F, 3.2444F);
		// Right-side boxes start at minus the left origin minus the width. For a width of 2:
		// -(0.0207) - 2 = -2.0207, so the box covers the mirror image of the left one.
		rightleg.func_78784_a(72, 59).func_228303_a_(-2.0207F, 8.8871F, 0.7556F, 2.0F, 5.0F, 3.0F, 0.0F, false);
		rightleg.func_78784_a(78, 31).func_228303_a_(-2.5207F, 12.8871F, 0.7556F, 3.0F, 2.0F, 2.0F, 0.0F, false);
		rightleg.func_78784_a(8, 82).func_228303_a_(-2.0207F, 12.8871F, -2.2444F, 2.0F, 2.0F, 2.0F, 0.0F, false);

		// Pairs with claw_r1: same pivot magnitudes with x negated, and y and z angles negated.
		claw_r4 = new ModelRenderer(this);
		claw_r4.func_78793_a(0.9793F, 13.8871F, -1.2444F);
		rightleg.func_78792_a(claw_r4);
		setRotationAngle(claw_r4, 0.5474F, -0.431F, 0.0254F);
		claw_r4.func_78784_a(84, 9).func_228303_a_(0.0F, -0.5F, -1.0F, 1.0F, 1.0F, 2.0F, 0.0F, false);

		claw_r5 = new ModelRenderer(this);
		claw_r5.func_78793_a(-3.0207F, 13.8871F, -1.2444F);
		rightleg.func_78792_a(claw_r5);
		setRotationAngle(claw_r5, 0.5474F, 0.431F, -0.0254F);
		claw_r5.func_78784_a(84, 6).func_228303_a_(-1.0F, -0.5F, -1.0F, 1.0F, 1.0F, 2.0F, 0.0F, false);

		claw_r6 = new ModelRenderer(this);
		claw_r6.func_78793_a(-1.0207F, 13.8871F, -2.2444F);
		rightleg.func_78792_a(claw_r6);
		setRotationAngle(claw_r6, 0.6109F, 0.0F, 0.0F);
		claw_r6.func_78784_a(84, 3).func_228303_a_(-0.5F, -0.5F, -1.0F, 1.0F, 1.0F, 2.0F, 0.0F, false);

		toetip_r3 = new ModelRenderer(this);
		toetip_r3.func_78793_a(0.9793F, 14.8871F, -0.2444F);
		rightleg.func_78792_a(toetip_r3);
		setRotationAngle(toetip_r3, 0.0F, -0.3927F, 0.0F);
		toetip_r3.func_78784_a(78, 22).func_228303_a_(-1.0F, -2.0F, -1.0F, 2.0F, 2.0F, 3.0F, 0.0F, false);

		toetip_r4 = new ModelRenderer(this);
		toetip_r4.func_78793_a(-3.0207F, 14.8871F, -0.2444F);
		rightleg.func_78792_a(toetip_r4);
		setRotationAngle(toetip_r4, 0.0F, 0.3927F, 0.0F);
		toetip_r4.func_78784_a(76, 51).func_228303_a_(-1.0F, -2.0F, -1.0F, 2.0F, 2.0F, 3.0F, 0.0F, false);

		toe_r4 = new ModelRenderer(this);
		toe_r4.func_78793_a(-0.0207F, 13.8871F, 0.7556F);
		rightleg.func_78792_a(toe_r4);
		setRotationAngle(toe_r4, 0.8769F, -0.084F, -0.1005F);
		toe_r4.func_78784_a(62, 81).func_228303_a_(-0.5F, -1.5F, -1.0F, 1.0F, 2.0F, 3.0F, 0.0F, false);

		toe_r5 = new ModelRenderer(this);
		toe_r5.func_78793_a(-2.0207F, 13.8871F, 0.7556F);
		rightleg.func_78792_a(toe_r5);
		setRotationAngle(toe_r5, 0.8769F, 0.084F, 0.1005F);
		toe_r5.func_78784_a(54, 80).func_228303_a_(-0.5F, -1.5F, -1.0F, 1.0F, 2.0F, 3.0F, 0.0F, false);

		toe_r6 = new ModelRenderer(this);
		toe_r6.func_78793_a(-1.0207F, 13.8871F, 0.7556F);
		rightleg.func_78792_a(toe_r6);
		setRotationAngle(toe_r6, 0.8727F, 0.0F, 0.0F);
		toe_r6.func_78784_a(46, 80).func_228303_a_(-0.5F, -1.55F, -1.0F, 1.0F, 2.0F, 3.0F, 0.0F, false);

		leg2_r1 = new ModelRenderer(this);
		leg2_r1.func_78793_a(-1.0207F, 4.8871F, -2.2444F);
		rightleg.func_78792_a(leg2_r1);
		setRotationAngle(leg2_r1, 2.4871F, 0.0F, 0.0F);
		leg2_r1.func_78784_a(24, 59).func_228303_a_(-1.5F, -2.0F, -7.0F, 3.0F, 3.0F, 9.0F, 0.0F, false);

		thigh_r2 = new ModelRenderer(this);
		thigh_r2.func_78793_a(-0.0207F, 3.8871F, -0.2444F);
		rightleg.func_78792_a(thigh_r2);
		setRotationAngle(thigh_r2, -0.3897F, 0.05F, 0.121F);
		// Same mirror rule as the leg boxes: -(-1) - 4 = -3 for this 4-wide box.
		thigh_r2.func_78784_a(0, 68).func_228303_a_(-3.0F, -6.0F, -4.0F, 4.0F, 8.0F, 6.0F, 0.0F, false);

		leftarm = new ModelRenderer(this);
		// leftarm has no box of its own, so its whole visible shape comes from the parts
		// registered on it below. The same holds for rightarm and body.
		leftarm.func_78793_a(3.9516F, 9.4521F, -9.2624F);

		// In world terms these finger pivots sit at x 3.9516 - 0.9516 = 3, with y at 15, 13 and 18
		// (9.4521 plus 5.5479, 3.5479 and 8.5479).
		finger_r1 = new ModelRenderer(this);
		finger_r1.func_78793_a(-0.9516F, 5.5479F, -4.7376F);
		leftarm.func_78792_a(finger_r1);
		setRotationAngle(finger_r1, 0.4379F, -0.1309F, -0.2254F);
		finger_r1.func_78784_a(40, 85).func_228303_a_(-0.25F, 1.0F, -0.35F, 2.0F, 1.0F, 1.0F, 0.0F, false);

		finger_r2 = new ModelRenderer(this);
		finger_r2.func_78793_a(-0.9516F, 3.5479F, -2.7376F);
		leftarm.func_78792_a(finger_r2);
		setRotationAngle(finger_r2, 0.4111F, -0.2029F, -0.0642F);
		finger_r2.func_78784_a(34, 85).func_228303_a_(-0.5F, 1.0F, -0.35F, 2.0F, 1.0F, 1.0F, 0.0F, false);

		finger_r3 = new ModelRenderer(this);
		finger_r3.func_78793_a(-0.9516F, 8.5479F, -1.7376F);
		leftarm.func_78792_a(finger_r3);
		setRotationAngle(finger_r3, 1.2106F, 0.011F, -0.1919F);
		finger_r3.func_78784_a(84, 12).func_228303_a_(-0.25F, -1.25F, 0.0F, 2.0F, 1.0F, 1.0F, 0.0F, false);

		// Forearm pivot lands at x 5, y 14, z -9. The bicep pivot below lands at x 4, y 8, z -9.
		forearm_r1 = new ModelRenderer(this);
		forearm_r1.func_78793_a(1.0484F, 4.5479F, 0.2624F);
		leftarm.func_78792_a(forearm_r1);
		setRotationAngle(forearm_r1, 0.9163F, 0.0F, 0.0F);
		forearm_r1.func_78784_a(26, 51).func_228303_a_(-1.0F, -2.0F, -4.0F, 1.0F, 2.0F, 6.0F, 0.0F, false);

		bicep_r1 = new ModelRenderer(this);
		bicep_r1.func_78793_a(0.0484F, -1.4521F, 0.2624F);
		leftarm.func_78792_a(bicep_r1);
		setRotationAngle(bicep_r1, 1.7439F, 0.0227F, -0.1289F);
		bicep_r1.func_78784_a(26, 43).func_228303_a_(-1.0F, -2.0F, -5.0F, 2.0F, 3.0F, 5.0F, 0.0F, false);

		rightarm = new ModelRenderer(this);
		rightarm.func_78793_a(-3.9516F, 9.4521F, -9.2624F);

		finger_r4 = new ModelRenderer(this);
		finger_r4.func_78793_a(0.9516F, 5.5479F, -4.7376F);
		rightarm.func_78792_a(finger_r4);
		setRotationAngle(finger_r4, 0.4379F, 0.1309F, 0.2254F);
		// Mirror of finger_r1's box: -(-0.25) - 2 = -1.75.
		finger_r4.func_78784_a(0, 86).func_228303_a_(-1.75F, 1.0F, -0.35F, 2.0F, 1.0F, 1.0F, 0.0F, false);

		finger_r5 = new ModelRenderer(this);
		finger_r5.func_78793_a(0.9516F, 3.5479F, -2.7376F);
		rightarm.func_78792_a(finger_r5);
		setRotationAngle(finger_r5, 0.4111F, 0.2029F, 0.0642F);
		finger_r5.func_78784_a(52, 85).func_228303_a_(-1.5F, 1.0F, -0.35F, 2.0F, 1.0F, 1.0F, 0.0F, false);

		finger_r6 = new ModelRenderer(this);
		finger_r6.func_78793_a(0.9516F, 8.5479F, -1.7376F);
		rightarm.func_78792_a(finger_r6);
		setRotationAngle(finger_r6, 1.2106F, -0.011F, 0.1919F);
		finger_r6.func_78784_a(46, 85).func_228303_a_(-1.75F, -1.25F, 0.0F, 2.0F, 1.0F, 1.0F, 0.0F, false);

		forearm_r2 = new ModelRenderer(this);
		forearm_r2.func_78793_a(-1.0484F, 4.5479F, 0.2624F);
		rightarm.func_78792_a(forearm_r2);
		setRotationAngle(forearm_r2, 0.9163F, 0.0F, 0.0F);
		forearm_r2.func_78784_a(20, 71).func_228303_a_(0.0F, -2.0F, -4.0F, 1.0F, 2.0F, 6.0F, 0.0F, false);

		bicep_r2 = new ModelRenderer(this);
		bicep_r2.func_78793_a(-0.0484F, -1.4521F, 0.2624F);
		rightarm.func_78792_a(bicep_r2);
		setRotationAngle(bicep_r2, 1.7439F, -0.0227F, 0.1289F);
		bicep_r2.func_78784_a(66, 14).func_228303_a_(-1.0F, -2.0F, -5.0F, 2.0F, 3.0F, 5.0F, 0.0F, false);

		head = new ModelRenderer(this);
		head.func_78793_a(-0.0029F, 7.221F, -10.1409F);
		// Same pattern as the legs: the head pivot cancels out and places this box at -3, -3, -19.
		head.func_78784_a(48, 59).func_228303_a_(-2.9971F, -10.221F, -8.8591F, 6.0F, 5.0F, 6.0F, 0.0F, false);
		// With the pivot this box starts at x -4, y -4, z -14.5.
		head.func_78784_a(44, 17).func_228303_a_(-3.9971F, -11.221F, -4.3591F, 8.0F, 2.0F, 3.0F, 0.0F, false);

		// cube_r1 to cube_r5 have mirrors in cube_r6 to cube_r10 around world x 0, since the head
		// pivot is at -0.0029. For example, cube_r3 at -3.7776 lands at -3.7805, and cube_r8 at
		// 3.7834 lands at 3.7805.
		cube_r1 = new ModelRenderer(this);
		cube_r1.func_78793_a(-2.9971F, -7.221F, -3.8591F);
		head.func_78792_a(cube_r1);
		setRotationAngle(cube_r1, 0.2166F, 0.4318F, 0.484F);
		cube_r1.func_78784_a(82, 68).func_228303_a_(-2.0F, -2.0F, -1.0F, 3.0F, 1.0F, 1.0F, 0.0F, false);

		cube_r2 = new ModelRenderer(this);
		cube_r2.func_78793_a(-2.9971F, -8.221F, -4.8591F);
		head.func_78792_a(cube_r2);
		setRotationAngle(cube_r2, 0.2166F, 0.4318F, 0.484F);
		cube_r2.func_78784_a(78, 39).func_228303_a_(-3.0F, -2.0F, -1.0F, 4.0F, 1.0F, 1.0F, 0.0F, false);

		cube_r3 = new ModelRenderer(this);
		cube_r3.func_78793_a(-3.7776F, -14.2793F, -5.4419F);
		head.func_78792_a(cube_r3);
		setRotationAngle(cube_r3, -0.8255F, 0.1226F, -0.4988F);
		cube_r3.func_78784_a(16, 83).func_228303_a_(-1.2195F, -1.5F, -0.5F, 2.0F, 3.0F, 1.0F, 0.0F, false);

		cube_r4 = new ModelRenderer(this);
		cube_r4.func_78793_a(-4.1984F, -11.3097F, -5.1248F);
		head.func_78792_a(cube_r4);
		setRotationAngle(cube_r4, -0.1774F, 0.2577F, -0.1806F);
		cube_r4.func_78784_a(82, 60).func_228303_a_(0.0F, -2.0F, -2.0F, 2.0F, 2.0F, 2.0F, 0.0F, false);

		cube_r5 = new ModelRenderer(this);
		cube_r5.func_78793_a(-0.9971F, -10.221F, -6.8591F);
		head.func_78792_a(cube_r5);
		setRotationAngle(cube_r5, -0.1525F, 0.2136F, -0.6272F);
		cube_r5.func_78784_a(78, 81).func_228303_a_(-2.0F, -3.0F, -1.0F, 2.0F, 3.0F, 2.0F, 0.0F, false);

		cube_r6 = new ModelRenderer(this);
		cube_r6.func_78793_a(3.0029F, -7.221F, -3.8591F);
		head.func_78792_a(cube_r6);
		setRotationAngle(cube_r6, 0.2166F, -0.4318F, -0.484F);
		cube_r6.func_78784_a(80, 19).func_228303_a_(-1.0F, -2.0F, -1.0F, 3.0F, 1.0F, 1.0F, 0.0F, false);

		cube_r7 = new ModelRenderer(this);
		cube_r7.func_78793_a(3.0029F, -8.221F, -4.8591F);
		head.func_78792_a(cube_r7);
		setRotationAngle(cube_r7, 0.2166F, -0.4318F, -0.484F);
		cube_r7.func_78784_a(72, 68).func_228303_a_(-1.0F, -2.0F, -1.0F, 4.0F, 1.0F, 1.0F, 0.0F, false);

		cube_r8 = new ModelRenderer(this);
		cube_r8.func_78793_a(3.7834F, -14.2793F, -5.4419F);
		head.func_78792_a(cube_r8);
		setRotationAngle(cube_r8, -0.8255F, -0.1226F, 0.4988F);
		cube_r8.func_78784_a(82, 64).func_228303_a_(-0.7805F, -1.5F, -0.5F, 2.0F, 3.0F, 1.0F, 0.0F, false);

		cube_r9 = new ModelRenderer(this);
		cube_r9.func_78793_a(4.2043F, -11.3097F, -5.1248F);
		head.func_78792_a(cube_r9);
		setRotationAngle(cube_r9, -0.1774F, -0.2577F, 0.1806F);
		cube_r9.func_78784_a(82, 56).func_228303_a_(-2.0F, -2.0F, -2.0F, 2.0F, 2.0F, 2.0F, 0.0F, false);

		cube_r10 = new ModelRenderer(this);
		cube_r10.func_78793_a(1.0029F, -10.221F, -6.8591F);
		head.func_78792_a(cube_r10);
		setRotationAngle(cube_r10, -0.1525F, -0.2136F, 0.6272F);
		cube_r10.func_78784_a(70, 81).func_228303_a_(0.0F, -3.0F, -1.0F, 2.0F, 3.0F, 2.0F, 0.0F, false);

		cube_r11 = new ModelRenderer(this);
		// cube_r11, cube_r12 and cube_r13 use x 0.0029, which cancels the head pivot and centres
		// them at world x 0.
		cube_r11.func_78793_a(0.0029F, -10.221F, -3.8591F);
		head.func_78792_a(cube_r11);
		setRotationAngle(cube_r11, 0.6109F, 0.0F, 0.0F);
		cube_r11.func_78784_a(48, 70).func_228303_a_(-2.0F, -3.0F, -4.0F, 4.0F, 4.0F, 6.0F, 0.0F, false);

		// crest_r1 and crest_r2 are not an exact mirror pair. Their pivots land at x -2 and about
		// 1.567, and their angles differ in size, so the class-level mirror rule does not apply to
		// them.
		crest_r1 = new ModelRenderer(this);
		crest_r1.func_78793_a(-1.9971F, -9.221F, -5.8591F);
		head.func_78792_a(crest_r1);
		setRotationAngle(crest_r1, 0.8797F, -0.5174F, -0.7311F);
		crest_r1.func_78784_a(20, 79).func_228303_a_(-1.5F, -3.0F, -3.0F, 2.0F, 1.0F, 3.0F, 0.0F, false);

		skull_r1 = new ModelRenderer(this);
		skull_r1.func_78793_a(0.0081F, -9.13F, -9.3591F);
		head.func_78792_a(skull_r1);
		// 0.7854 is π/4, a 45° roll.
		setRotationAngle(skull_r1, 0.0F, 0.0F, 0.7854F);
		skull_r1.func_78784_a(28, 85).func_228303_a_(-1.0F, -1.0F, -0.5F, 2.0F, 2.0F, 1.0F, 0.0F, false);

		crest_r2 = new ModelRenderer(this);
		crest_r2.func_78793_a(1.5703F, -10.6039F, -8.9251F);
		head.func_78792_a(crest_r2);
		setRotationAngle(crest_r2, 0.8613F, 0.4893F, 0.693F);
		crest_r2.func_78784_a(78, 35).func_228303_a_(-1.0F, 0.0F, -1.5F, 2.0F, 1.0F, 3.0F, 0.0F, false);

		cube_r12 = new ModelRenderer(this);
		cube_r12.func_78793_a(0.0029F, -5.9642F, -12.7243F);
		head.func_78792_a(cube_r12);
		// -1.309 rad is about -75° of pitch.
		setRotationAngle(cube_r12, -1.309F, 0.0F, 0.0F);
		cube_r12.func_78784_a(68, 70).func_228303_a_(-2.0F, -6.0F, -2.5F, 4.0F, 6.0F, 5.0F, 0.0F, false);

		cube_r13 = new ModelRenderer(this);
		// Pivot at head y 7.221 + 0.779 = 8, which is the base of this 11-tall box.
		cube_r13.func_78793_a(0.0029F, 0.779F, -2.8591F);
		head.func_78792_a(cube_r13);
		setRotationAngle(cube_r13, 0.5672F, 0.0F, 0.0F);
		cube_r13.func_78784_a(44, 0).func_228303_a_(-2.0F, -8.0F, -1.0F, 4.0F, 11.0F, 6.0F, 0.0F, false);

		body = new ModelRenderer(this);
		body.func_78793_a(0.0F, 8.5580F, -1.6527F);

		// Both body children use a pivot that cancels the body pivot and lands at (0, 11, 0). They
		// differ only in tilt: -0.1309 rad here and -0.1745 rad for cube_r15.
		cube_r14 = new ModelRenderer(this);
		cube_r14.func_78793_a(0.0F, 2.442F, 1.6527F);
		body.func_78792_a(cube_r14);
		setRotationAngle(cube_r14, -0.1309F, 0.0F, 0.0F);
		cube_r14.func_78784_a(0, 22).func_228303_a_(-4.0F, -7.0F, -12.0F, 8.0F, 9.0F, 12.0F, 0.0F, false);

		cube_r15 = new ModelRenderer(this);
		cube_r15.func_78793_a(0.0F, 2.442F, 1.6527F);
		body.func_78792_a(cube_r15);
		setRotationAngle(cube_r15, -0.1745F, 0.0F, 0.0F);
		cube_r15.func_78784_a(0, 0).func_228303_a_(-5.0F, -7.0F, -4.0F, 10.0F, 10.0F, 12.0F, 0.0F, false);

		tail = new ModelRenderer(this);
		// With this pivot the box starts at y 8.0046 - 2.0046 = 6 and z 8.615 - 0.615 = 8.
		tail.func_78793_a(0.0F, 8.0046F, 8.615F);
		// tail is a top-level part and not registered on body. tail2 and tail3 hang from it in a
		// chain, so rotating tail carries both.
		setRotationAngle(tail, -0.1745F, 0.0F, 0.0F);
		tail.func_78784_a(40, 22).func_228303_a_(-4.0F, -2.0046F, -0.615F, 8.0F, 8.0F, 11.0F, 0.0F, false);

		tail2 = new ModelRenderer(this);
		// This pivot is relative to tail, so tail2 moves with every tail angle written by the
		// animation.
		tail2.func_78793_a(0.0F, 0.9835F, 8.1762F);
		tail.func_78792_a(tail2);
		setRotationAngle(tail2, 0.0436F, 0.0F, 0.0F);
		tail2.func_78784_a(40, 41).func_228303_a_(-3.0F, -2.0165F, 1.1762F, 6.0F, 6.0F, 12.0F, 0.0F, false);

		tail3 = new ModelRenderer(this);
		tail3.func_78793_a(0.0F, 1.054F, 12.5864F);
		tail2.func_78792_a(tail3);
		setRotationAngle(tail3, 0.0873F, 0.0F, 0.0F);
		tail3.func_78784_a(0, 43).func_228303_a_(-2.0F, -2.0F, -0.5F, 4.0F, 4.0F, 9.0F, 0.0F, false);

		// Animation and rendering reach the parts through these inherited fields. Whatever is
		// assigned here is what gets both moved and drawn.
		super.field_78115_e = this.body;

		// The animation writes the arms and legs only through these four inherited fields.
		// Swapping two assignments would swap which part gets which swing phase and crouch offset.
		super.field_78116_c = this.head;
		super.field_178723_h = this.rightarm;
		super.field_178724_i = this.leftarm;
		super.field_178721_j = this.rightleg;
		super.field_178722_k = this.leftleg;
	}

	/**
	 * The steps run in this order: head yaw and pitch, limb swings, held-item offset, position
	 * reset and crouch offsets, tail, then the swing tilt. Later steps read or add to values that
	 * earlier steps wrote. The crouch step subtracts from the arm swing, and the swing tilt reads
	 * the final head pitch.
	 */
	@Override
	public void func_225597_a_(LivingEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw,
			float headPitch) {
		// Only a count above 4 takes the fixed -π/4 pitch. At 4 or below the normal pitch handling
		// runs.
		boolean isFallFlying = entity.func_184599_cB() > 4;
		// isSwimming is only read inside the field_205061_a > 0 branch.
		boolean isSwimming = entity.func_213314_bj();
		// Degrees to radians, so 30° becomes about 0.524.
		this.head.field_78796_g = netHeadYaw * ((float) Math.PI / 180F);
		if (isFallFlying) {
			this.head.field_78795_f = -((float) Math.PI / 4F);
		} else if (this.field_205061_a > 0.0F) {
			if (isSwimming) {
				this.head.field_78795_f = this.func_205060_a(this.head.field_78795_f, -((float) Math.PI / 4F), this.field_205061_a);
			} else {
				this.head.field_78795_f = this.func_205060_a(this.head.field_78795_f, headPitch * ((float) Math.PI / 180F), this.field_205061_a);
			}
		} else {
			// With headPitch 45, the pitch is 0.785, which is over 0.6 and is clamped to 0.6. With
			// headPitch -45 it stays -0.785, because only the upper bound is checked.
			this.head.field_78795_f = headPitch * ((float) Math.PI / 180F);

			// The 0.6 radian cap (about 34°) applies only in this branch. The flying and
			// field_205061_a branches are not clamped.
			if (this.head.field_78795_f > .6) {
				this.head.field_78795_f = .6f;
			}
		}

		// At 1 the divisions below leave the swing unchanged. A larger value shrinks every limb
		// swing by the same ratio.
		float legRotationFactor = 1f;
		// Diagonal pairs share a phase. rightarm and leftleg add π and leftarm and rightleg don't,
		// so each arm swings with the opposite leg. Arms reach 0.8 × 0.5 = 0.4 × limbSwingAmount
		// radians and legs reach 0.7 × limbSwingAmount.
		this.field_178723_h.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F + (float) Math.PI) * 0.8F * limbSwingAmount * 0.5F / legRotationFactor;
		// Trace with limbSwing 0 and limbSwingAmount 1: leftarm gets cos(0) × 0.4 = 0.4, and
		// rightarm gets cos(π) × 0.4 = -0.4. On the legs, rightleg gets 0.7 and leftleg gets -0.7.
		this.field_178724_i.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F) * 0.8F * limbSwingAmount * 0.5F / legRotationFactor;
		this.field_178721_j.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F) * 0.7F * limbSwingAmount / legRotationFactor;
		this.field_178722_k.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F + (float) Math.PI) * 0.7F * limbSwingAmount / legRotationFactor;
		// This runs after the swing, so it offsets the swing instead of replacing it. It applies
		// only to rightarm, which is held in field_178723_h.
		if (!entity.func_184614_ca().func_190926_b()) {
			// Applies whenever func_190926_b on the result of func_184614_ca is false.
			this.field_178723_h.field_78795_f += -0.15F;
		}

		// Body, arms and legs shift together here. Body x rotation and the legs' field_78798_e are
		// set outright. The other values are adjusted from what they already hold.
		this.body.func_78793_a(0.0F, 8.5580F, -1.6527F);
		this.body.field_78795_f = 0.0F;
		this.field_178723_h.func_78793_a(-3.9516F, 9.4521F, -9.2624F);
		this.field_178724_i.func_78793_a(3.9516F, 9.4521F, -9.2624F);
		this.field_178721_j.func_78793_a(-5.9793F, 9.1129F, 3.2444F);
		this.field_178722_k.func_78793_a(5.9793F, 9.1129F, 3.2444F);
		if (entity.func_213453_ef()) {
			// Crouch trace: body pivot y becomes 8.558 + 4 = 12.558 and z becomes -1.6527 - 2 =
			// -3.6527. Each arm loses 0.3 rad from its swing. Leg z is set to 1 and leg y drops to
			// 8.1129.
			this.body.field_78795_f = 0.2F;
			this.body.field_78798_e -= 2.0f;
			this.body.field_78797_d += 4.0f;
			this.field_178723_h.field_78795_f -= 0.3F;
			this.field_178723_h.field_78798_e -= 3.0f;
			this.field_178723_h.field_78797_d += 2.5f;
			this.field_178724_i.field_78795_f -= 0.3F;
			this.field_178724_i.field_78798_e -= 3.0f;
			this.field_178724_i.field_78797_d += 2.5f;
			this.field_178721_j.field_78798_e = 1f;
			this.field_178721_j.field_78797_d -= 1.0f;
			this.field_178722_k.field_78798_e = 1f;
			this.field_178722_k.field_78797_d -= 1.0f;
		}

		// Sprinting
		setRotationAngle(this.tail, -0.1745F, 0.0F, 0.0F);
		if (entity.func_70051_ag()) {
			// Writing the x rotation here replaces the -0.1745 set in the constructor. tail2 and
			// tail3 keep their own angles and move along with the tail.
			this.tail.field_78795_f = .1F + MathHelper.func_76134_b(limbSwing * 0.6662F) * 0.2F * limbSwingAmount;
		} else {
			// Slow wag
			if (entity.func_213322_ci().func_189985_c() >= 0.01) {
				this.tail.field_78795_f = .1F + MathHelper.func_76134_b(limbSwing * 0.6662F) * 0.05F * limbSwingAmount;
			} else {
				// The sway is at most 0.2 radians, with a period of 2π / 0.06 ≈ 105 ticks.
				this.tail.field_78796_g = (float) (Math.sin(ageInTicks * 0.06) / 5);
			}
		}

		// Copied from the entity on every call. The head tilt below runs only while it is above
		// zero.
		this.field_217112_c = entity.field_70733_aJ;
		// Roll is zeroed before the += below. Without this, the roll from one call would carry
		// into the next.
		this.head.field_78808_h = 0.0F;
		if (this.field_217112_c > 0.0F) {
			// Eases the swing progress as 1 - (1 - p)^4, so the head dips early and settles
			// slowly. With p = 0.5: (0.5)^4 = 0.0625, swingEase = 0.9375, and sin(0.9375π) ≈ 0.195.
			float swingEase = 1.0F - this.field_217112_c;
			swingEase = swingEase * swingEase;
			swingEase = swingEase * swingEase;
			swingEase = 1.0F - swingEase;
			float swingLift = MathHelper.func_76126_a(swingEase * (float) Math.PI);
			// swingTilt grows with how far the head pitch is from 0.1. With p = 0.5 and pitch 0 it
			// is 1 × 0.1 × 0.15 = 0.015, so the pitch below drops by 0.195 × 0.5 + 0.015 ≈ 0.1125.
			float swingTilt = MathHelper.func_76126_a(this.field_217112_c * (float) Math.PI) * -(this.head.field_78795_f - 0.1F) * 0.15F;
			// 0.5 is a double, so the right side is computed as a double. The compound -= narrows
			// it back to float.
			this.head.field_78795_f -= swingLift * 0.5 + swingTilt;
			// Roll reaches its peak of -0.8 at field_217112_c = 0.5 and is 0 at 0 and 1.
			this.head.field_78808_h += MathHelper.func_76126_a(this.field_217112_c * (float) Math.PI) * -0.8F;
		}

	}

	/**
	 * The same matrixStack and colour values are passed to every part in turn.
	 */
	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green,
			float blue, float alpha) {
		// Each top-level part is drawn on its own. tail needs its own call because it is not under
		// body, and a part left out of this list is not drawn.
		this.head.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		this.body.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		this.field_178724_i.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		this.field_178723_h.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		this.field_178721_j.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		this.field_178722_k.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		this.tail.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	/**
	 * Overwrites all three angles. x goes to field_78795_f, y to field_78796_g and z to
	 * field_78808_h, the same fields the animation writes.
	 */
	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
		// This is called by the constructor for the starting angles and by the animation for the
		// tail reset, so any values written earlier on that part are lost.
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}

	/**
	 * The body is empty, so calling this draws nothing for either side.
	 */
	public void renderFirstPersonArm(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green,
			float blue, float alpha, HandSide side) {
	}

	public void renderFirstPersonLeg(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green,
			float blue, float alpha, HandSide side) {
		// Any side other than RIGHT draws leftleg. The translation is applied to the stack before
		// the leg is drawn.
		if (side == HandSide.RIGHT) {
			// This method has no push or pop, so whatever func_227861_a_ does to matrixStack is
			// still in place when the method returns. The right side shifts +0.3 on x and the left
			// side -0.3, and both use -0.2 and 0.15.
			matrixStack.func_227861_a_(.3d, -0.2d, .15d);
			this.field_178721_j.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		} else {
			matrixStack.func_227861_a_(-.3d, -0.2d, .15d);
			this.field_178722_k.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		}
	}

	@Override
	public void func_225599_a_(HandSide side, MatrixStack stack) {
		// The inherited shift runs first.
		super.func_225599_a_(side, stack);
		// Runs after the inherited shift and adds -0.45 on x for the right side and +0.45 for the
		// left.
		stack.func_227861_a_(side == HandSide.RIGHT ? -.45d : .45d, 0.5d, -0.1D);
	}
}
