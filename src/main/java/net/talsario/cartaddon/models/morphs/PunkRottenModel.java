/*
 * Builds a fixed tree of ModelRenderer parts for a MorphModel and animates it from one value
 * copied off the entity. The constructor creates every part, sets its angles through
 * setRotationAngle and adds boxes through chained func_78784_a and func_228303_a_ calls. It hangs
 * every part except the two arms under body, either directly or through backThing, base,
 * armThings, skull and skullRing. On each call func_225597_a_ resets both arms to their
 * constructor pose; while the copied value is above 0, it also turns body around y and moves and
 * turns the arms from that angle. func_225598_a_ then draws body and both arms with the same
 * arguments.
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
 * Every part is kept in a final field, but the cube_rN fields are read only inside the
 * constructor. They exist so a group of boxes can take angles of its own, since setRotationAngle
 * applies to a whole part rather than to one box.
 */
public class PunkRottenModel<T extends LivingEntity> extends MorphModel<T> {
	/**
	 * Root of every part but the two arms. Its y angle is the only value outside the arms that
	 * func_225597_a_ changes, and the arm motion is computed from it.
	 */
	private final ModelRenderer body;
	private final ModelRenderer backThing;
	private final ModelRenderer wheel;
	private final ModelRenderer base;
	private final ModelRenderer cube_r1;
	private final ModelRenderer frontExtension;
	private final ModelRenderer armThings;
	private final ModelRenderer cube_r2;
	private final ModelRenderer cube_r3;
	private final ModelRenderer cube_r4;
	private final ModelRenderer cube_r5;
	private final ModelRenderer cube_r6;
	private final ModelRenderer skull;
	private final ModelRenderer cube_r7;
	private final ModelRenderer cube_r8;
	private final ModelRenderer cube_r9;
	private final ModelRenderer skullRing;
	private final ModelRenderer cube_r10;
	private final ModelRenderer cube_r11;
	private final ModelRenderer cube_r12;
	private final ModelRenderer cube_r13;
	/**
	 * Passed to no parent's func_78792_a, so it is drawn on its own in func_225598_a_.
	 * func_225597_a_ rewrites its angles and its position on every call.
	 */
	private final ModelRenderer leftArm;
	private final ModelRenderer cube_r14;
	private final ModelRenderer cube_r15;
	private final ModelRenderer cube_r16;
	private final ModelRenderer cube_r17;
	private final ModelRenderer cube_r18;
	private final ModelRenderer cube_r19;
	private final ModelRenderer cube_r20;
	/**
	 * Mirror of leftArm and likewise held by no parent. Its animation differs from leftArm's: it
	 * gets the body angle three times on y and also has its x and z angles swung.
	 */
	private final ModelRenderer rightArm;
	private final ModelRenderer cube_r21;
	private final ModelRenderer cube_r22;
	private final ModelRenderer cube_r23;
	private final ModelRenderer cube_r24;
	private final ModelRenderer cube_r25;
	private final ModelRenderer cube_r26;
	private final ModelRenderer cube_r27;

	public PunkRottenModel() {
		super(1.0F);
		// Every first and second number passed to func_78784_a below stays under 512, the value
		// set in both fields here; the largest are 490 and 505.
		field_78090_t = 512;
		field_78089_u = 512;

		body = new ModelRenderer(this);
		// The arms are later given the same second and third values (-7 and -4), so all three
		// roots drawn in func_225598_a_ share them and differ only in the first value.
		body.func_78793_a(0.0F, -7.0F, -4.0F);

		backThing = new ModelRenderer(this);
		backThing.func_78793_a(0.0F, 31.0F, 3.0F);
		body.func_78792_a(backThing);
		backThing.func_78784_a(305, 475).func_228303_a_(-2.0F, -29.0F, 10.0F, 4.0F, 4.0F, 12.0F, 0.0F, false);

		wheel = new ModelRenderer(this);
		wheel.func_78793_a(0.0F, -27.0F, 23.0F);
		backThing.func_78792_a(wheel);
		// 0.7854 is about π/4. This angle, like those of every part other than body and the arms,
		// is set only here and never changed by func_225597_a_.
		setRotationAngle(wheel, 0.0F, 0.0F, 0.7854F);
		wheel.func_78784_a(248, 493).func_228303_a_(-18.0F, 13.0F, -2.0F, 36.0F, 5.0F, 4.0F, 0.0F, false);
		wheel.func_78784_a(248, 503).func_228303_a_(-18.0F, -18.0F, -2.0F, 36.0F, 5.0F, 4.0F, 0.0F, false);
		wheel.func_78784_a(346, 504).func_228303_a_(18.0F, -3.0F, -1.0F, 5.0F, 6.0F, 2.0F, 0.0F, false);
		wheel.func_78784_a(361, 504).func_228303_a_(-23.0F, -3.0F, -1.0F, 5.0F, 6.0F, 2.0F, 0.0F, false);
		wheel.func_78784_a(248, 485).func_228303_a_(-13.0F, -2.0F, -1.0F, 26.0F, 4.0F, 2.0F, 0.0F, false);
		wheel.func_78784_a(233, 484).func_228303_a_(-2.0F, -13.0F, -1.0F, 4.0F, 26.0F, 2.0F, 0.0F, false);
		wheel.func_78784_a(329, 505).func_228303_a_(-3.0F, -23.0F, -1.0F, 6.0F, 5.0F, 2.0F, 0.0F, false);
		wheel.func_78784_a(376, 505).func_228303_a_(-3.0F, 18.0F, -1.0F, 6.0F, 5.0F, 2.0F, 0.0F, false);
		wheel.func_78784_a(195, 482).func_228303_a_(13.0F, -13.0F, -2.0F, 5.0F, 26.0F, 4.0F, 0.0F, false);
		wheel.func_78784_a(214, 482).func_228303_a_(-18.0F, -13.0F, -2.0F, 5.0F, 26.0F, 4.0F, 0.0F, false);

		base = new ModelRenderer(this);
		base.func_78793_a(0.0F, 31.0F, 4.0F);
		body.func_78792_a(base);
		base.func_78784_a(64, 482).func_228303_a_(-12.0F, -6.0F, -13.0F, 24.0F, 6.0F, 24.0F, 0.0F, false);
		base.func_78784_a(0, 94).func_228303_a_(-8.0F, -23.0F, -11.0F, 16.0F, 17.0F, 15.0F, 0.0F, false);
		base.func_78784_a(0, 190).func_228303_a_(-9.0F, -36.0F, 2.0F, 18.0F, 30.0F, 7.0F, 0.0F, false);
		base.func_78784_a(0, 81).func_228303_a_(-8.0F, -30.0F, -11.0F, 16.0F, 7.0F, 4.0F, 0.0F, false);
		base.func_78784_a(65, 93).func_228303_a_(-9.0F, -35.0F, -7.0F, 5.0F, 12.0F, 6.0F, 0.0F, false);
		base.func_78784_a(0, 220).func_228303_a_(-6.5F, -42.0F, -5.0F, 0.0F, 7.0F, 10.0F, 0.0F, false);
		base.func_78784_a(0, 220).func_228303_a_(6.5F, -42.0F, -5.0F, 0.0F, 7.0F, 10.0F, 0.0F, false);
		base.func_78784_a(65, 93).func_228303_a_(4.0F, -35.0F, -7.0F, 5.0F, 12.0F, 6.0F, 0.0F, false);

		cube_r1 = new ModelRenderer(this);
		cube_r1.func_78793_a(0.0F, -2.0F, -1.0F);
		base.func_78792_a(cube_r1);
		// cube_r1 exists only to give its single 26-by-4-by-26 box a y angle of -0.7854, which
		// base itself does not have.
		setRotationAngle(cube_r1, 0.0F, -0.7854F, 0.0F);
		cube_r1.func_78784_a(64, 450).func_228303_a_(-13.0F, -2.0F, -13.0F, 26.0F, 4.0F, 26.0F, 0.0F, false);

		frontExtension = new ModelRenderer(this);
		frontExtension.func_78793_a(0.0F, 14.0F, -18.0F);
		body.func_78792_a(frontExtension);
		setRotationAngle(frontExtension, 0.0F, 0.0F, 0.7854F);
		frontExtension.func_78784_a(0, 128).func_228303_a_(-10.0F, -10.0F, -8.0F, 20.0F, 20.0F, 7.0F, 0.0F, false);
		frontExtension.func_78784_a(0, 441).func_228303_a_(-9.0F, -9.0F, -1.0F, 18.0F, 18.0F, 2.0F, 0.0F, false);
		frontExtension.func_78784_a(41, 440).func_228303_a_(-9.0F, -9.0F, 8.0F, 18.0F, 18.0F, 3.0F, 0.0F, false);
		frontExtension.func_78784_a(0, 159).func_228303_a_(-11.0F, -11.0F, 1.0F, 22.0F, 22.0F, 7.0F, 0.0F, false);

		armThings = new ModelRenderer(this);
		armThings.func_78793_a(0.0F, 31.0F, 7.0F);
		body.func_78792_a(armThings);
		armThings.func_78784_a(64, 79).func_228303_a_(17.5F, -54.0F, -8.5F, 3.0F, 8.0F, 3.0F, 0.0F, false);
		armThings.func_78784_a(68, 131).func_228303_a_(17.5F, -16.0F, -8.5F, 3.0F, 8.0F, 3.0F, 0.0F, false);
		armThings.func_78784_a(454, 0).func_228303_a_(-20.5F, -16.0F, -8.5F, 3.0F, 8.0F, 3.0F, 0.0F, false);
		armThings.func_78784_a(454, 0).func_228303_a_(-20.5F, -54.0F, -8.5F, 3.0F, 8.0F, 3.0F, 0.0F, false);
		armThings.func_78784_a(59, 67).func_228303_a_(17.5F, -32.5F, 7.0F, 3.0F, 3.0F, 8.0F, 0.0F, false);
		armThings.func_78784_a(490, 86).func_228303_a_(-20.5F, -32.5F, 7.0F, 3.0F, 3.0F, 8.0F, 0.0F, false);
		armThings.func_78784_a(490, 0).func_228303_a_(-20.5F, -32.5F, -30.0F, 3.0F, 3.0F, 8.0F, 0.0F, false);
		armThings.func_78784_a(59, 67).func_228303_a_(17.5F, -32.5F, -30.0F, 3.0F, 3.0F, 8.0F, 0.0F, false);
		armThings.func_78784_a(0, 462).func_228303_a_(13.0F, -37.0F, -13.0F, 3.0F, 12.0F, 12.0F, 0.0F, false);
		armThings.func_78784_a(32, 488).func_228303_a_(22.0F, -37.0F, -13.0F, 3.0F, 12.0F, 12.0F, 0.0F, false);
		armThings.func_78784_a(32, 462).func_228303_a_(-25.0F, -37.0F, -13.0F, 3.0F, 12.0F, 12.0F, 0.0F, false);
		armThings.func_78784_a(0, 488).func_228303_a_(-16.0F, -37.0F, -13.0F, 3.0F, 12.0F, 12.0F, 0.0F, false);

		cube_r2 = new ModelRenderer(this);
		cube_r2.func_78793_a(-18.0F, -31.0F, -7.0F);
		armThings.func_78792_a(cube_r2);
		// cube_r2 through cube_r6 each hold a pair of boxes mirrored about x = 0 in armThings'
		// space. In cube_r3, for example, pivot -19 plus -1.5 gives -20.5, and pivot -19 plus 36.5
		// gives 17.5; both boxes are 3 wide, so they span -20.5..-17.5 and 17.5..20.5. Changing
		// one box of a pair without its partner breaks that symmetry.
		setRotationAngle(cube_r2, -0.7854F, 0.0F, 0.0F);
		cube_r2.func_78784_a(452, 35).func_228303_a_(-4.0F, -12.0F, -12.0F, 6.0F, 24.0F, 24.0F, 0.0F, false);
		cube_r2.func_78784_a(452, 106).func_228303_a_(34.0F, -12.0F, -12.0F, 6.0F, 24.0F, 24.0F, 0.0F, false);
		cube_r2.func_78784_a(84, 0).func_228303_a_(27.0F, -8.0F, -8.0F, 4.0F, 16.0F, 16.0F, 0.0F, false);
		cube_r2.func_78784_a(84, 0).func_228303_a_(5.0F, -8.0F, -8.0F, 4.0F, 16.0F, 16.0F, 0.0F, false);

		cube_r3 = new ModelRenderer(this);
		cube_r3.func_78793_a(-19.0F, -20.0F, 4.0F);
		armThings.func_78792_a(cube_r3);
		setRotationAngle(cube_r3, -0.7854F, 0.0F, 0.0F);
		cube_r3.func_78784_a(490, 0).func_228303_a_(-1.5F, -1.5F, -4.0F, 3.0F, 3.0F, 8.0F, 0.0F, false);
		cube_r3.func_78784_a(490, 86).func_228303_a_(36.5F, -1.5F, -4.0F, 3.0F, 3.0F, 8.0F, 0.0F, false);

		cube_r4 = new ModelRenderer(this);
		cube_r4.func_78793_a(-19.0F, -20.0F, -18.0F);
		armThings.func_78792_a(cube_r4);
		setRotationAngle(cube_r4, 0.7854F, 0.0F, 0.0F);
		cube_r4.func_78784_a(490, 0).func_228303_a_(-1.5F, -1.5F, -4.0F, 3.0F, 3.0F, 8.0F, 0.0F, false);
		cube_r4.func_78784_a(82, 132).func_228303_a_(36.5F, -1.5F, -4.0F, 3.0F, 3.0F, 8.0F, 0.0F, false);

		cube_r5 = new ModelRenderer(this);
		cube_r5.func_78793_a(19.0F, -42.0F, 4.0F);
		armThings.func_78792_a(cube_r5);
		setRotationAngle(cube_r5, 0.7854F, 0.0F, 0.0F);
		cube_r5.func_78784_a(82, 132).func_228303_a_(-1.5F, -1.5F, -4.0F, 3.0F, 3.0F, 8.0F, 0.0F, false);
		cube_r5.func_78784_a(490, 0).func_228303_a_(-39.5F, -1.5F, -4.0F, 3.0F, 3.0F, 8.0F, 0.0F, false);

		cube_r6 = new ModelRenderer(this);
		cube_r6.func_78793_a(19.0F, -42.0F, -18.0F);
		armThings.func_78792_a(cube_r6);
		setRotationAngle(cube_r6, -0.7854F, 0.0F, 0.0F);
		cube_r6.func_78784_a(59, 67).func_228303_a_(-1.5F, -1.5F, -4.0F, 3.0F, 3.0F, 8.0F, 0.0F, false);
		cube_r6.func_78784_a(490, 0).func_228303_a_(-39.5F, -1.5F, -4.0F, 3.0F, 3.0F, 8.0F, 0.0F, false);

		skull = new ModelRenderer(this);
		skull.func_78793_a(0.0F, 31.0F, -10.0F);
		body.func_78792_a(skull);
		skull.func_78784_a(476, 487).func_228303_a_(-5.0F, -15.0F, -25.0F, 10.0F, 17.0F, 8.0F, 0.0F, false);
		skull.func_78784_a(412, 485).func_228303_a_(-10.0F, -31.0F, -27.0F, 20.0F, 16.0F, 11.0F, 0.0F, false);
		skull.func_78784_a(411, 477).func_228303_a_(10.0F, -27.0F, -23.0F, 9.0F, 3.0F, 3.0F, 0.0F, false);
		skull.func_78784_a(411, 477).func_228303_a_(-19.0F, -27.0F, -23.0F, 9.0F, 3.0F, 3.0F, 0.0F, false);

		cube_r7 = new ModelRenderer(this);
		cube_r7.func_78793_a(-4.5F, -29.0F, -18.5F);
		skull.func_78792_a(cube_r7);
		// cube_r7 and cube_r8 mirror each other: pivot x is ±4.5, and the y and z angles are
		// negated while the x angle stays 0.5168.
		setRotationAngle(cube_r7, 0.5168F, 0.0651F, -0.2084F);
		cube_r7.func_78784_a(395, 481).func_228303_a_(-2.5F, -11.0F, -2.5F, 4.0F, 10.0F, 4.0F, 0.0F, false);

		cube_r8 = new ModelRenderer(this);
		cube_r8.func_78793_a(4.5F, -29.0F, -18.5F);
		skull.func_78792_a(cube_r8);
		setRotationAngle(cube_r8, 0.5168F, -0.0651F, 0.2084F);
		cube_r8.func_78784_a(395, 481).func_228303_a_(-1.5F, -11.0F, -2.5F, 4.0F, 10.0F, 4.0F, 0.0F, false);

		cube_r9 = new ModelRenderer(this);
		cube_r9.func_78793_a(-0.5F, -29.0F, -17.5F);
		skull.func_78792_a(cube_r9);
		setRotationAngle(cube_r9, 0.3054F, 0.0F, 0.0F);
		cube_r9.func_78784_a(395, 496).func_228303_a_(-1.5F, -13.0F, -2.5F, 4.0F, 12.0F, 4.0F, 0.0F, false);

		skullRing = new ModelRenderer(this);
		skullRing.func_78793_a(0.0F, -25.0F, -20.5F);
		skull.func_78792_a(skullRing);
		// The whole ring, including cube_r10 through cube_r13, is tilted by this z angle, because
		// those four are attached to skullRing rather than to skull.
		setRotationAngle(skullRing, 0.0F, 0.0F, -0.3054F);
		skullRing.func_78784_a(434, 14).func_228303_a_(-11.5F, -3.0F, -7.5F, 24.0F, 4.0F, 15.0F, 0.0F, false);
		skullRing.func_78784_a(490, 86).func_228303_a_(-0.5F, -2.5F, -15.5F, 3.0F, 3.0F, 8.0F, 0.0F, false);
		skullRing.func_78784_a(431, 0).func_228303_a_(-0.5F, -2.5F, 7.5F, 3.0F, 3.0F, 8.0F, 0.0F, false);
		skullRing.func_78784_a(467, 0).func_228303_a_(12.5F, -2.5F, -1.5F, 8.0F, 3.0F, 3.0F, 0.0F, false);
		skullRing.func_78784_a(467, 0).func_228303_a_(-19.5F, -2.5F, -1.5F, 8.0F, 3.0F, 3.0F, 0.0F, false);

		cube_r10 = new ModelRenderer(this);
		cube_r10.func_78793_a(12.5F, 0.5F, 16.5F);
		skullRing.func_78792_a(cube_r10);
		// cube_r10 and cube_r11 are a mirrored pair (pivot x ±12.5, y angle ∓0.7854), and cube_r12
		// and cube_r13 are another (pivot x ±20.5).
		setRotationAngle(cube_r10, 0.0F, -0.7854F, 0.0F);
		cube_r10.func_78784_a(468, 7).func_228303_a_(-9.0F, -3.0F, -7.0F, 7.0F, 3.0F, 3.0F, 0.0F, false);

		cube_r11 = new ModelRenderer(this);
		cube_r11.func_78793_a(-12.5F, 0.5F, 16.5F);
		skullRing.func_78792_a(cube_r11);
		setRotationAngle(cube_r11, 0.0F, 0.7854F, 0.0F);
		cube_r11.func_78784_a(468, 7).func_228303_a_(2.0F, -3.0F, -7.0F, 7.0F, 3.0F, 3.0F, 0.0F, false);

		cube_r12 = new ModelRenderer(this);
		cube_r12.func_78793_a(20.5F, 0.5F, -8.5F);
		skullRing.func_78792_a(cube_r12);
		setRotationAngle(cube_r12, 0.0F, 0.7854F, 0.0F);
		cube_r12.func_78784_a(468, 7).func_228303_a_(-9.0F, -3.0F, -7.0F, 7.0F, 3.0F, 3.0F, 0.0F, false);

		cube_r13 = new ModelRenderer(this);
		cube_r13.func_78793_a(-20.5F, 0.5F, -8.5F);
		skullRing.func_78792_a(cube_r13);
		setRotationAngle(cube_r13, 0.0F, -0.7854F, 0.0F);
		cube_r13.func_78784_a(468, 7).func_228303_a_(2.0F, -3.0F, -7.0F, 7.0F, 3.0F, 3.0F, 0.0F, false);

		leftArm = new ModelRenderer(this);
		leftArm.func_78793_a(25.0F, -7.0F, -4.0F);
		// func_225597_a_ repeats this pose and the position on the line above at the start of
		// every call. A change here must be copied there, or the arm will snap to the other pose
		// on the first animation call.
		setRotationAngle(leftArm, -0.934F, -0.3082F, -0.1665F);
		leftArm.func_78784_a(65, 395).func_228303_a_(3.8254F, 8.7829F, 0.8637F, 16.0F, 27.0F, 16.0F, 0.0F, false);
		leftArm.func_78784_a(0, 0).func_228303_a_(2.8254F, 10.7829F, -0.1363F, 18.0F, 4.0F, 18.0F, 0.0F, false);
		leftArm.func_78784_a(83, 67).func_228303_a_(10.8254F, 11.7829F, -6.1363F, 2.0F, 2.0F, 6.0F, 0.0F, false);
		leftArm.func_78784_a(66, 144).func_228303_a_(10.8254F, 11.7829F, 17.8637F, 2.0F, 2.0F, 6.0F, 0.0F, false);
		leftArm.func_78784_a(87, 127).func_228303_a_(-3.1495F, 11.7829F, 7.8888F, 6.0F, 2.0F, 2.0F, 0.0F, false);
		leftArm.func_78784_a(88, 93).func_228303_a_(20.8505F, 11.7829F, 7.8888F, 6.0F, 2.0F, 2.0F, 0.0F, false);
		leftArm.func_78784_a(66, 144).func_228303_a_(10.8254F, 30.7829F, -6.1363F, 2.0F, 2.0F, 6.0F, 0.0F, false);
		leftArm.func_78784_a(65, 121).func_228303_a_(20.8505F, 30.7829F, 7.8888F, 6.0F, 2.0F, 2.0F, 0.0F, false);
		leftArm.func_78784_a(65, 112).func_228303_a_(10.8254F, 30.7829F, 17.8637F, 2.0F, 2.0F, 6.0F, 0.0F, false);
		leftArm.func_78784_a(65, 121).func_228303_a_(-3.1495F, 30.7829F, 7.8888F, 6.0F, 2.0F, 2.0F, 0.0F, false);
		leftArm.func_78784_a(0, 325).func_228303_a_(2.8254F, 29.7829F, -0.1363F, 18.0F, 4.0F, 18.0F, 0.0F, false);
		leftArm.func_78784_a(0, 60).func_228303_a_(4.8254F, 35.7829F, 1.8637F, 14.0F, 4.0F, 14.0F, 0.0F, false);
		leftArm.func_78784_a(57, 45).func_228303_a_(9.8254F, 35.7829F, -8.1363F, 5.0F, 4.0F, 10.0F, 0.0F, false);

		cube_r14 = new ModelRenderer(this);
		cube_r14.func_78793_a(19.4254F, 37.7829F, -2.5363F);
		leftArm.func_78792_a(cube_r14);
		// cube_r14 through cube_r16 turn one identical 5-by-4-by-10 box around y by -0.1745,
		// 0.5672 and 0.1745. cube_r21 through cube_r23 on rightArm use the same pivots with x and
		// every angle negated.
		setRotationAngle(cube_r14, 0.0F, -0.1745F, 0.0F);
		cube_r14.func_78784_a(57, 45).func_228303_a_(-2.5F, -2.0F, -5.0F, 5.0F, 4.0F, 10.0F, 0.0F, false);

		cube_r15 = new ModelRenderer(this);
		cube_r15.func_78793_a(1.3254F, 37.7829F, 2.8637F);
		leftArm.func_78792_a(cube_r15);
		setRotationAngle(cube_r15, 0.0F, 0.5672F, 0.0F);
		cube_r15.func_78784_a(57, 45).func_228303_a_(-2.5F, -2.0F, -5.0F, 5.0F, 4.0F, 10.0F, 0.0F, false);

		cube_r16 = new ModelRenderer(this);
		cube_r16.func_78793_a(5.6254F, 37.7829F, -2.3363F);
		leftArm.func_78792_a(cube_r16);
		setRotationAngle(cube_r16, 0.0F, 0.1745F, 0.0F);
		cube_r16.func_78784_a(57, 45).func_228303_a_(-2.5F, -2.0F, -5.0F, 5.0F, 4.0F, 10.0F, 0.0F, false);

		cube_r17 = new ModelRenderer(this);
		cube_r17.func_78793_a(1.8003F, 31.7829F, 18.8888F);
		leftArm.func_78792_a(cube_r17);
		// cube_r17 through cube_r20 each carry two boxes 19 apart in the second value (-1 and
		// -20), at the four pivots whose first and third values are 1.8003 or 21.8505 and -1.1112
		// or 18.8888.
		setRotationAngle(cube_r17, 0.0F, 0.7854F, 0.0F);
		cube_r17.func_78784_a(90, 98).func_228303_a_(-2.0F, -1.0F, -1.0F, 5.0F, 2.0F, 2.0F, 0.0F, false);
		cube_r17.func_78784_a(87, 122).func_228303_a_(-2.0F, -20.0F, -1.0F, 5.0F, 2.0F, 2.0F, 0.0F, false);

		cube_r18 = new ModelRenderer(this);
		cube_r18.func_78793_a(21.8505F, 31.7829F, 18.8888F);
		leftArm.func_78792_a(cube_r18);
		setRotationAngle(cube_r18, 0.0F, -0.7854F, 0.0F);
		cube_r18.func_78784_a(90, 98).func_228303_a_(-3.0F, -1.0F, -1.0F, 5.0F, 2.0F, 2.0F, 0.0F, false);
		cube_r18.func_78784_a(90, 98).func_228303_a_(-3.0F, -20.0F, -1.0F, 5.0F, 2.0F, 2.0F, 0.0F, false);

		cube_r19 = new ModelRenderer(this);
		cube_r19.func_78793_a(21.8505F, 31.7829F, -1.1112F);
		leftArm.func_78792_a(cube_r19);
		setRotationAngle(cube_r19, 0.0F, 0.7854F, 0.0F);
		cube_r19.func_78784_a(87, 122).func_228303_a_(-3.0F, -1.0F, -1.0F, 5.0F, 2.0F, 2.0F, 0.0F, false);
		cube_r19.func_78784_a(90, 98).func_228303_a_(-3.0F, -20.0F, -1.0F, 5.0F, 2.0F, 2.0F, 0.0F, false);

		cube_r20 = new ModelRenderer(this);
		cube_r20.func_78793_a(1.8003F, 31.7829F, -1.1112F);
		leftArm.func_78792_a(cube_r20);
		setRotationAngle(cube_r20, 0.0F, -0.7854F, 0.0F);
		cube_r20.func_78784_a(90, 98).func_228303_a_(-2.0F, -1.0F, -1.0F, 5.0F, 2.0F, 2.0F, 0.0F, false);
		cube_r20.func_78784_a(90, 98).func_228303_a_(-2.0F, -20.0F, -1.0F, 5.0F, 2.0F, 2.0F, 0.0F, false);

		rightArm = new ModelRenderer(this);
		rightArm.func_78793_a(-25.0F, -7.0F, -4.0F);
		// Mirrors leftArm: the first pivot value and the y and z angles are negated. Box ranges
		// flip the same way, so leftArm's 3.8254..19.8254 becomes -19.8254..-3.8254 here.
		setRotationAngle(rightArm, -0.934F, 0.3082F, 0.1665F);
		rightArm.func_78784_a(0, 395).func_228303_a_(-19.8254F, 8.7829F, 0.8637F, 16.0F, 27.0F, 16.0F, 0.0F, false);
		rightArm.func_78784_a(0, 0).func_228303_a_(-20.8254F, 10.7829F, -0.1363F, 18.0F, 4.0F, 18.0F, 0.0F, false);
		rightArm.func_78784_a(83, 67).func_228303_a_(-12.8254F, 11.7829F, -6.1363F, 2.0F, 2.0F, 6.0F, 0.0F, false);
		rightArm.func_78784_a(65, 112).func_228303_a_(-12.8254F, 11.7829F, 17.8637F, 2.0F, 2.0F, 6.0F, 0.0F, false);
		rightArm.func_78784_a(88, 93).func_228303_a_(-2.8505F, 11.7829F, 7.8888F, 6.0F, 2.0F, 2.0F, 0.0F, false);
		rightArm.func_78784_a(88, 93).func_228303_a_(-26.8505F, 11.7829F, 7.8888F, 6.0F, 2.0F, 2.0F, 0.0F, false);
		rightArm.func_78784_a(66, 144).func_228303_a_(-12.8254F, 30.7829F, -6.1363F, 2.0F, 2.0F, 6.0F, 0.0F, false);
		rightArm.func_78784_a(88, 93).func_228303_a_(-26.8505F, 30.7829F, 7.8888F, 6.0F, 2.0F, 2.0F, 0.0F, false);
		rightArm.func_78784_a(83, 67).func_228303_a_(-12.8254F, 30.7829F, 17.8637F, 2.0F, 2.0F, 6.0F, 0.0F, false);
		rightArm.func_78784_a(88, 93).func_228303_a_(-2.8505F, 30.7829F, 7.8888F, 6.0F, 2.0F, 2.0F, 0.0F, false);
		rightArm.func_78784_a(0, 325).func_228303_a_(-20.8254F, 29.7829F, -0.1363F, 18.0F, 4.0F, 18.0F, 0.0F, false);
		rightArm.func_78784_a(0, 41).func_228303_a_(-18.8254F, 35.7829F, 1.8637F, 14.0F, 4.0F, 14.0F, 0.0F, false);
		rightArm.func_78784_a(57, 45).func_228303_a_(-14.8254F, 35.7829F, -8.1363F, 5.0F, 4.0F, 10.0F, 0.0F, false);

		cube_r21 = new ModelRenderer(this);
		cube_r21.func_78793_a(-19.4254F, 37.7829F, -2.5363F);
		rightArm.func_78792_a(cube_r21);
		setRotationAngle(cube_r21, 0.0F, 0.1745F, 0.0F);
		cube_r21.func_78784_a(57, 45).func_228303_a_(-2.5F, -2.0F, -5.0F, 5.0F, 4.0F, 10.0F, 0.0F, false);

		cube_r22 = new ModelRenderer(this);
		cube_r22.func_78793_a(-1.3254F, 37.7829F, 2.8637F);
		rightArm.func_78792_a(cube_r22);
		setRotationAngle(cube_r22, 0.0F, -0.5672F, 0.0F);
		cube_r22.func_78784_a(57, 45).func_228303_a_(-2.5F, -2.0F, -5.0F, 5.0F, 4.0F, 10.0F, 0.0F, false);

		cube_r23 = new ModelRenderer(this);
		cube_r23.func_78793_a(-5.6254F, 37.7829F, -2.3363F);
		rightArm.func_78792_a(cube_r23);
		setRotationAngle(cube_r23, 0.0F, -0.1745F, 0.0F);
		cube_r23.func_78784_a(57, 45).func_228303_a_(-2.5F, -2.0F, -5.0F, 5.0F, 4.0F, 10.0F, 0.0F, false);

		cube_r24 = new ModelRenderer(this);
		cube_r24.func_78793_a(-1.8003F, 31.7829F, 18.8888F);
		rightArm.func_78792_a(cube_r24);
		setRotationAngle(cube_r24, 0.0F, -0.7854F, 0.0F);
		cube_r24.func_78784_a(67, 126).func_228303_a_(-3.0F, -1.0F, -1.0F, 5.0F, 2.0F, 2.0F, 0.0F, false);
		cube_r24.func_78784_a(87, 122).func_228303_a_(-3.0F, -20.0F, -1.0F, 5.0F, 2.0F, 2.0F, 0.0F, false);

		cube_r25 = new ModelRenderer(this);
		cube_r25.func_78793_a(-21.8505F, 31.7829F, 18.8888F);
		rightArm.func_78792_a(cube_r25);
		setRotationAngle(cube_r25, 0.0F, 0.7854F, 0.0F);
		cube_r25.func_78784_a(67, 126).func_228303_a_(-2.0F, -1.0F, -1.0F, 5.0F, 2.0F, 2.0F, 0.0F, false);
		cube_r25.func_78784_a(90, 98).func_228303_a_(-2.0F, -20.0F, -1.0F, 5.0F, 2.0F, 2.0F, 0.0F, false);

		cube_r26 = new ModelRenderer(this);
		cube_r26.func_78793_a(-21.8505F, 31.7829F, -1.1112F);
		rightArm.func_78792_a(cube_r26);
		setRotationAngle(cube_r26, 0.0F, -0.7854F, 0.0F);
		cube_r26.func_78784_a(87, 122).func_228303_a_(-2.0F, -1.0F, -1.0F, 5.0F, 2.0F, 2.0F, 0.0F, false);
		cube_r26.func_78784_a(90, 98).func_228303_a_(-2.0F, -20.0F, -1.0F, 5.0F, 2.0F, 2.0F, 0.0F, false);

		cube_r27 = new ModelRenderer(this);
		cube_r27.func_78793_a(-1.8003F, 31.7829F, -1.1112F);
		rightArm.func_78792_a(cube_r27);
		setRotationAngle(cube_r27, 0.0F, 0.7854F, 0.0F);
		cube_r27.func_78784_a(87, 122).func_228303_a_(-3.0F, -1.0F, -1.0F, 5.0F, 2.0F, 2.0F, 0.0F, false);
		cube_r27.func_78784_a(90, 98).func_228303_a_(-3.0F, -20.0F, -1.0F, 5.0F, 2.0F, 2.0F, 0.0F, false);

		// Hands body, the root of everything but the arms, to the inherited field_78115_e. Neither
		// arm is handed over this way.
		super.field_78115_e = this.body;
	}

	/**
	 * The order matters: the arms are reset first and the body angle is computed before any arm
	 * value reads it, because both arms take their motion from body's y angle.
	 */
	@Override
	public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw,
			float headPitch) {
		// Runs before the overrides below, so whatever the superclass sets on these parts is
		// replaced. field_78116_c, read further down, is used only after this call.
		super.func_225597_a_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
		// The reset is needed because lines further down add to the arms' angles with +=. Without
		// it those angles would keep growing with each call instead of starting from the rest
		// pose.
		setRotationAngle(leftArm, -0.934F, -0.3082F, -0.1665F);
		leftArm.func_78793_a(25.0F, -7.0F, -4.0F);
		setRotationAngle(rightArm, -0.934F, 0.3082F, 0.1665F);
		rightArm.func_78793_a(-25.0F, -7.0F, -4.0F);
		// Reassigned on every call, so the check below always tests the entity's current value,
		// called p in the comments below.
		this.field_217112_c = entity.field_70733_aJ;
		// At 0 or below nothing here runs, body keeps the angle it already holds and the arms
		// stay at rest.
		if (this.field_217112_c > 0.0F) {
			// The value is sin(√p·2π)·0.2, so it stays within ±0.2. At p = 0.0625, √p = 0.25,
			// which gives sin(π/2)·0.2 = 0.2. At p = 0.25 and p = 1 it is 0, and it is negative
			// for p between 0.25 and 1. At p = 0.5 it is about -0.1928.
			body.field_78796_g = MathHelper.func_76126_a(MathHelper.func_76129_c(this.field_217112_c) * ((float) Math.PI * 2F)) * 0.2F;
			// rightArm moves around the body's y angle. At 0.2 this gives -4 + sin·12 ≈ -1.62 here
			// and -cos·25 ≈ -24.50 on the next line.
			rightArm.field_78798_e = -4.0F + MathHelper.func_76126_a(body.field_78796_g) * 12.0F;
			// With a body angle of 0 these give -25 and -4, the same values the reset above passes
			// to func_78793_a, so the arm only leaves its rest position while body is turned.
			rightArm.field_78800_c = -MathHelper.func_76134_b(body.field_78796_g) * 25.0F;
			// The right arm's y angle receives the body angle here and twice more at the end,
			// three times in all. The left arm has it added once to both its y and x
			// angles.
			rightArm.field_78796_g += body.field_78796_g;
			// Uses a factor of 5, against 12 for the right arm, so the left arm shifts less. At p
			// = 0.5 this gives -4 - (-0.1916·5) ≈ -3.04. The left arm's first position value is
			// not touched and stays 25.
			leftArm.field_78798_e = -4.0F - MathHelper.func_76126_a(body.field_78796_g) * 5.0F;
			leftArm.field_78796_g += body.field_78796_g;
			// At p = 0.5 the left arm ends at a y angle of -0.3082 - 0.1928 ≈ -0.501 and an x
			// angle of -0.934 - 0.1928 ≈ -1.127.
			leftArm.field_78795_f += body.field_78796_g;
			// swingEase = 1 - (1 - p)^4, computed with two squarings. For p = 0.5, (0.5)^4 = 0.0625
			// and swingEase = 0.9375.
			float swingEase = 1.0F - this.field_217112_c;
			// Squaring twice instead of calling a power function gives the fourth power of 1 - p.
			// This relies on p staying at or below 1 for the later sine to stay within 0..π.
			swingEase *= swingEase;
			swingEase *= swingEase;
			swingEase = 1.0F - swingEase;
			// swingLift = sin(swingEase·π) is 0 at p = 0 and p = 1. It peaks at 1 where swingEase =
			// 0.5, around p ≈ 0.16, so the arm drops early in the motion.
			float swingLift = MathHelper.func_76126_a(swingEase * (float) Math.PI);
			// Scaled by the x angle of field_78116_c. With that angle at 0, swingTilt =
			// sin(p·π)·0.525, reaching 0.525 at p = 0.5.
			float swingTilt = MathHelper.func_76126_a(this.field_217112_c * (float) Math.PI) * -(field_78116_c.field_78795_f - 0.7F) * 0.75F;
			// The sum is widened to double by 1.2D and cast back to float. At p = 0.5, with
			// field_78116_c's x angle at 0: swingLift ≈ 0.1951, so -0.934 - (0.2341 + 0.525) ≈
			// -1.693. The rest value -0.934 is used because nothing above changed this angle.
			rightArm.field_78795_f = (float) (rightArm.field_78795_f - (swingLift * 1.2D + swingTilt));
			// At p = 0.5 the right arm's y angle ends at 0.3082 + 3·(-0.1928) ≈ -0.270.
			rightArm.field_78796_g += body.field_78796_g * 2.0F;
			// This peaks at p = 0.5, where it adds -0.4 to the rest value of 0.1665 and gives
			// about -0.2335. It returns to 0 at p = 1.
			rightArm.field_78808_h += MathHelper.func_76126_a(this.field_217112_c * (float) Math.PI) * -0.4F;
		}
	}

	/**
	 * All three calls get identical arguments, so the colour, light and overlay are the same for
	 * body and both arms. Every other part is reached only through body.
	 */
	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay,
			float red, float green, float blue, float alpha) {
		body.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		leftArm.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		rightArm.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	/**
	 * Overwrites all three angles rather than adding to them. That is why func_225597_a_ uses it
	 * to undo the += changes from the previous call.
	 */
	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}

	public void renderFirstPersonArm(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha, HandSide side) {
	}

	public void renderFirstPersonLeg(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha, HandSide side) {
	}
}
