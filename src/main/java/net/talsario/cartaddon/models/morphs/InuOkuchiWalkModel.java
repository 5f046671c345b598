/*
 * Builds a four-legged morph model out of ModelRenderer parts on a 256 by 256 texture and animates
 * it from the entity's state each frame. The constructor creates six root parts (head, body and
 * four legs) and hangs every other part beneath one of them with func_78792_a. Nearly every piece
 * has a matching "Hat" twin whose boxes land at the same coordinates but pass 0.25F instead of
 * 0.0F as the seventh box argument. func_225597_a_ rewrites the rotation fields of the head, ears,
 * legs, mane and tail. func_225598_a_ then draws only the six roots, so the angles it uses are
 * whatever the last animation call left behind.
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

public class InuOkuchiWalkModel<T extends LivingEntity> extends MorphModel<T> {

	/**
	 * The fields form a tree rooted at head, body and the four legs. The cube_rN fields are extra
	 * pivots that exist only so a box can carry a fixed tilt of its own.
	 */
	private final ModelRenderer head;
	private final ModelRenderer snout_r1;
	private final ModelRenderer headHat;
	private final ModelRenderer mane;
	private final ModelRenderer cube_r1;
	private final ModelRenderer maneHat;
	private final ModelRenderer cube_r2;
	private final ModelRenderer rightEar;
	private final ModelRenderer leftEar;
	private final ModelRenderer horns;
	private final ModelRenderer cube_r3;
	private final ModelRenderer body;
	private final ModelRenderer bodyHat;
	private final ModelRenderer tail;
	private final ModelRenderer tailHat;
	private final ModelRenderer clouds;
	private final ModelRenderer cube_r4;
	private final ModelRenderer cube_r5;
	private final ModelRenderer cube_r6;
	private final ModelRenderer cube_r7;
	private final ModelRenderer cube_r8;
	private final ModelRenderer cube_r9;
	private final ModelRenderer cube_r10;
	private final ModelRenderer cube_r11;
	private final ModelRenderer cloudsHat;
	private final ModelRenderer cube_r12;
	private final ModelRenderer cube_r13;
	private final ModelRenderer cube_r14;
	private final ModelRenderer cube_r15;
	private final ModelRenderer cube_r16;
	private final ModelRenderer cube_r17;
	private final ModelRenderer cube_r18;
	private final ModelRenderer cube_r19;
	private final ModelRenderer rightFrontLeg;
	private final ModelRenderer cube_r20;
	private final ModelRenderer rightFrontLegHat;
	private final ModelRenderer cube_r21;
	private final ModelRenderer leftFrontLeg;
	private final ModelRenderer cube_r22;
	private final ModelRenderer leftFrontLegHat;
	private final ModelRenderer cube_r23;
	private final ModelRenderer leftBackLeg;
	private final ModelRenderer cube_r24;
	private final ModelRenderer leftBackLegHat;
	private final ModelRenderer cube_r25;
	private final ModelRenderer rightBackLeg;
	private final ModelRenderer cube_r26;
	private final ModelRenderer rightBackLegHat;
	private final ModelRenderer cube_r27;

	/**
	 * The texture offsets passed to func_78784_a below go no higher than 182, which stays inside
	 * the 256 by 256 size set here.
	 */
	public InuOkuchiWalkModel() {
		super(0F);
		this.field_78090_t = 256;
		this.field_78089_u = 256;

		head = new ModelRenderer(this);
		head.func_78793_a(-1.0F, 4.0F, 3.0F);
		head.func_78784_a(148, 101).func_228303_a_(-3.5F, -5.0F, -18.0F, 9.0F, 9.0F, 7.0F, 0.0F, false);

		snout_r1 = new ModelRenderer(this);
		snout_r1.func_78793_a(1.0F, 2.0F, -20.0F);
		head.func_78792_a(snout_r1);
		// A fixed tilt set once here; func_225597_a_ never writes snout_r1 again, so this angle
		// stays put while the head turns around it.
		this.setRotationAngle(snout_r1, 0.0436F, 0.0F, 0.0F);
		snout_r1.func_78784_a(148, 117).func_228303_a_(-2.5F, -2.0F, -2.0F, 5.0F, 4.0F, 4.0F, 0.0F, false);

		headHat = new ModelRenderer(this);
		// headHat's func_78793_a values plus its box corner give the head box corner: (4 + -7.5, 4
		// + -9, -17 + -1) = (-3.5, -5, -18), with the same 9 by 9 by 7 size. If the head box
		// moves, this pair has to move with it.
		headHat.func_78793_a(4.0F, 4.0F, -17.0F);
		head.func_78792_a(headHat);
		headHat.func_78784_a(36, 149).func_228303_a_(-7.5F, -9.0F, -1.0F, 9.0F, 9.0F, 7.0F, 0.25F, false);

		mane = new ModelRenderer(this);
		mane.func_78793_a(3.0F, -2.5F, -6.5F);
		head.func_78792_a(mane);
		mane.func_78784_a(0, 70).func_228303_a_(-10.0F, -7.5F, -3.5F, 16.0F, 13.0F, 13.0F, 0.0F, false);
		mane.func_78784_a(58, 78).func_228303_a_(-8.5F, -6.5F, -5.5F, 13.0F, 11.0F, 13.0F, 0.0F, false);

		cube_r1 = new ModelRenderer(this);
		cube_r1.func_78793_a(-1.0F, 2.0F, 9.0F);
		mane.func_78792_a(cube_r1);
		// cube_r1 and cube_r2 in maneHat get the same -0.3491 tilt and pivot, which keeps the rear
		// mane block and its hat layer lined up.
		this.setRotationAngle(cube_r1, -0.3491F, 0.0F, 0.0F);
		cube_r1.func_78784_a(70, 26).func_228303_a_(-8.0F, -8.0F, -5.5F, 14.0F, 13.0F, 13.0F, 0.0F, false);

		maneHat = new ModelRenderer(this);
		maneHat.func_78793_a(0.0F, 0.0F, 0.0F);
		mane.func_78792_a(maneHat);
		maneHat.func_78784_a(70, 0).func_228303_a_(-10.0F, -7.5F, -3.5F, 16.0F, 13.0F, 13.0F, 0.25F, false);
		maneHat.func_78784_a(0, 96).func_228303_a_(-8.5F, -6.5F, -5.5F, 13.0F, 11.0F, 13.0F, 0.25F, false);

		cube_r2 = new ModelRenderer(this);
		cube_r2.func_78793_a(-1.0F, 2.0F, 9.0F);
		maneHat.func_78792_a(cube_r2);
		this.setRotationAngle(cube_r2, -0.3491F, 0.0F, 0.0F);
		cube_r2.func_78784_a(70, 52).func_228303_a_(-8.0F, -8.0F, -5.5F, 14.0F, 13.0F, 13.0F, 0.25F, false);

		rightEar = new ModelRenderer(this);
		rightEar.func_78793_a(-3.5F, -2.0F, -15.0F);
		head.func_78792_a(rightEar);
		// Both ears have a depth of 0.0F, so each is a flat 10 by 10 plane rather than a solid
		// block.
		rightEar.func_78784_a(60, 182).func_228303_a_(-10.0F, -5.0F, 0.0F, 10.0F, 10.0F, 0.0F, 0.0F, false);

		leftEar = new ModelRenderer(this);
		leftEar.func_78793_a(5.5F, -1.0F, -15.0F);
		head.func_78792_a(leftEar);
		leftEar.func_78784_a(40, 182).func_228303_a_(0.0F, -6.0F, 0.0F, 10.0F, 10.0F, 0.0F, 0.0F, false);

		horns = new ModelRenderer(this);
		horns.func_78793_a(3.0F, -2.0F, -16.0F);
		head.func_78792_a(horns);
		horns.func_78784_a(124, 72).func_228303_a_(-5.5F, -5.0F, -1.0F, 3.0F, 2.0F, 3.0F, 0.0F, false);
		horns.func_78784_a(58, 70).func_228303_a_(-1.5F, -5.0F, -1.0F, 3.0F, 2.0F, 3.0F, 0.0F, false);

		cube_r3 = new ModelRenderer(this);
		cube_r3.func_78793_a(-2.0F, -8.0F, -0.5F);
		horns.func_78792_a(cube_r3);
		// Both horn uprights share this single cube_r3 pivot, so they tilt together by one -0.0873
		// angle.
		this.setRotationAngle(cube_r3, -0.0873F, 0.0F, 0.0F);
		cube_r3.func_78784_a(122, 169).func_228303_a_(1.0F, -4.5F, 0.0F, 2.0F, 8.0F, 2.0F, 0.0F, false);
		cube_r3.func_78784_a(154, 189).func_228303_a_(-3.0F, -4.5F, 0.0F, 2.0F, 8.0F, 2.0F, 0.0F, false);

		body = new ModelRenderer(this);
		body.func_78793_a(0.0F, 3.0F, -7.0F);
		body.func_78784_a(110, 78).func_228303_a_(-6.0F, -4.0F, -1.0F, 12.0F, 12.0F, 11.0F, 0.0F, false);
		body.func_78784_a(52, 102).func_228303_a_(-5.0F, -2.0F, 10.0F, 10.0F, 10.0F, 14.0F, 0.0F, false);

		bodyHat = new ModelRenderer(this);
		// bodyHat's offset (6, 8, 0) cancels against its box corners: (-11 + 6, -10 + 8, 10) =
		// (-5, -2, 10) matches the rear body box, and (-12 + 6, -12 + 8, -1) = (-6, -4, -1)
		// matches the front one. The hat boxes are listed in the opposite order, which makes no
		// difference.
		bodyHat.func_78793_a(6.0F, 8.0F, 0.0F);
		body.func_78792_a(bodyHat);
		bodyHat.func_78784_a(100, 102).func_228303_a_(-11.0F, -10.0F, 10.0F, 10.0F, 10.0F, 14.0F, 0.25F, false);
		bodyHat.func_78784_a(92, 126).func_228303_a_(-12.0F, -12.0F, -1.0F, 12.0F, 12.0F, 11.0F, 0.25F, false);

		tail = new ModelRenderer(this);
		// The tail pivot sits at z 24, where the rear body box ends (starting at 10 and 14 deep).
		// The four tail boxes then follow one another along z: 0 to 4, 4 to 9, 9 to 27 and 27 to
		// 34.
		tail.func_78793_a(0.25F, 2.5F, 24.0F);
		body.func_78792_a(tail);
		tail.func_78784_a(156, 164).func_228303_a_(-4.75F, -4.5F, 0.0F, 9.0F, 9.0F, 4.0F, 0.0F, false);
		tail.func_78784_a(0, 143).func_228303_a_(-6.75F, -6.5F, 4.0F, 13.0F, 13.0F, 5.0F, 0.0F, false);
		tail.func_78784_a(0, 0).func_228303_a_(-8.75F, -8.5F, 9.0F, 17.0F, 17.0F, 18.0F, 0.0F, false);
		tail.func_78784_a(128, 0).func_228303_a_(-6.75F, -6.5F, 27.0F, 13.0F, 13.0F, 7.0F, 0.0F, false);

		tailHat = new ModelRenderer(this);
		tailHat.func_78793_a(0.0F, 0.0F, 0.0F);
		// tailHat uses a zero offset, so its boxes reuse the tail coordinates directly. It also
		// takes on any tail rotation that func_225597_a_ writes, so the two layers cannot drift
		// apart.
		tail.func_78792_a(tailHat);
		tailHat.func_78784_a(74, 169).func_228303_a_(-4.75F, -4.5F, 0.0F, 9.0F, 9.0F, 4.0F, 0.25F, false);
		tailHat.func_78784_a(138, 146).func_228303_a_(-6.75F, -6.5F, 4.0F, 13.0F, 13.0F, 5.0F, 0.25F, false);
		tailHat.func_78784_a(138, 126).func_228303_a_(-6.75F, -6.5F, 27.0F, 13.0F, 13.0F, 7.0F, 0.25F, false);
		tailHat.func_78784_a(0, 35).func_228303_a_(-8.75F, -8.5F, 9.0F, 17.0F, 17.0F, 18.0F, 0.25F, false);

		clouds = new ModelRenderer(this);
		// The cloud pieces are placed in left and right pairs, with opposite signs on the x offset
		// and on the y angle (for example cube_r6 and cube_r9 at ±12 with ±0.3054). cube_r4 and
		// cube_r5 differ in their x angle (0.3491 and 0.3927), so the pairs are not exact mirror
		// images.
		clouds.func_78793_a(0.0F, -9.4578F, 4.1614F);
		body.func_78792_a(clouds);
		clouds.func_78784_a(102, 159).func_228303_a_(-5.5F, -10.5422F, 3.8386F, 11.0F, 5.0F, 5.0F, 0.0F, false);

		cube_r4 = new ModelRenderer(this);
		cube_r4.func_78793_a(9.0F, -7.0422F, 4.3386F);
		clouds.func_78792_a(cube_r4);
		this.setRotationAngle(cube_r4, 0.3491F, 0.3927F, 0.0F);
		cube_r4.func_78784_a(102, 149).func_228303_a_(-6.0F, -2.5F, -2.5F, 12.0F, 5.0F, 5.0F, 0.0F, false);

		cube_r5 = new ModelRenderer(this);
		cube_r5.func_78793_a(-9.0F, -7.0422F, 4.3386F);
		clouds.func_78792_a(cube_r5);
		this.setRotationAngle(cube_r5, 0.3927F, -0.3927F, 0.0F);
		cube_r5.func_78784_a(68, 149).func_228303_a_(-6.0F, -2.5F, -2.5F, 12.0F, 5.0F, 5.0F, 0.0F, false);

		cube_r6 = new ModelRenderer(this);
		cube_r6.func_78793_a(12.0F, -0.5422F, -2.1614F);
		clouds.func_78792_a(cube_r6);
		this.setRotationAngle(cube_r6, 0.9163F, 0.3054F, 0.0F);
		cube_r6.func_78784_a(168, 0).func_228303_a_(-2.0F, -2.0F, -7.0F, 4.0F, 4.0F, 9.0F, 0.0F, false);

		cube_r7 = new ModelRenderer(this);
		cube_r7.func_78793_a(12.5F, 13.9578F, -5.1614F);
		clouds.func_78792_a(cube_r7);
		this.setRotationAngle(cube_r7, 1.7017F, 0.2618F, -0.2182F);
		cube_r7.func_78784_a(124, 26).func_228303_a_(-1.5F, -1.5F, -10.0F, 3.0F, 3.0F, 20.0F, 0.0F, false);

		cube_r8 = new ModelRenderer(this);
		cube_r8.func_78793_a(-12.5F, 13.9578F, -5.1614F);
		clouds.func_78792_a(cube_r8);
		this.setRotationAngle(cube_r8, 1.7017F, -0.2618F, 0.2182F);
		cube_r8.func_78784_a(0, 120).func_228303_a_(-1.5F, -1.5F, -10.0F, 3.0F, 3.0F, 20.0F, 0.0F, false);

		cube_r9 = new ModelRenderer(this);
		cube_r9.func_78793_a(-12.0F, -0.5422F, -2.1614F);
		clouds.func_78792_a(cube_r9);
		this.setRotationAngle(cube_r9, 0.9163F, -0.3054F, 0.0F);
		cube_r9.func_78784_a(22, 165).func_228303_a_(-2.0F, -2.0F, -7.0F, 4.0F, 4.0F, 9.0F, 0.0F, false);

		cube_r10 = new ModelRenderer(this);
		cube_r10.func_78793_a(12.5F, -6.0422F, 1.8386F);
		clouds.func_78792_a(cube_r10);
		this.setRotationAngle(cube_r10, 0.6545F, -0.1745F, 0.0F);
		cube_r10.func_78784_a(170, 55).func_228303_a_(-2.5F, -1.5F, -5.0F, 5.0F, 5.0F, 7.0F, 0.0F, false);

		cube_r11 = new ModelRenderer(this);
		cube_r11.func_78793_a(-12.5F, -6.0422F, 1.8386F);
		clouds.func_78792_a(cube_r11);
		this.setRotationAngle(cube_r11, 0.6545F, 0.1745F, 0.0F);
		cube_r11.func_78784_a(170, 43).func_228303_a_(-2.5F, -1.5F, -5.0F, 5.0F, 5.0F, 7.0F, 0.0F, false);

		cloudsHat = new ModelRenderer(this);
		// The large 53.4578 offset is cancelled by the children's own y values. For cube_r12,
		// 53.4578 + -59.5 = -6.0422 and -0.1614 + 2.0 = 1.8386, which are cube_r10's numbers. The
		// box here gives -64 + 53.4578 = -10.5422, the y of the clouds box. Changing this offset
		// means changing every child below.
		cloudsHat.func_78793_a(0.0F, 53.4578F, -0.1614F);
		clouds.func_78792_a(cloudsHat);
		cloudsHat.func_78784_a(156, 82).func_228303_a_(-6.0F, -64.0F, 4.0F, 12.0F, 5.0F, 5.0F, 0.25F, false);

		cube_r12 = new ModelRenderer(this);
		cube_r12.func_78793_a(12.5F, -59.5F, 2.0F);
		cloudsHat.func_78792_a(cube_r12);
		this.setRotationAngle(cube_r12, 0.6545F, -0.1745F, 0.0F);
		cube_r12.func_78784_a(156, 177).func_228303_a_(-2.5F, -1.5F, -5.0F, 5.0F, 5.0F, 7.0F, 0.25F, false);

		cube_r13 = new ModelRenderer(this);
		cube_r13.func_78793_a(9.0F, -60.5F, 4.5F);
		cloudsHat.func_78792_a(cube_r13);
		this.setRotationAngle(cube_r13, 0.3491F, 0.3927F, 0.0F);
		cube_r13.func_78784_a(68, 159).func_228303_a_(-6.0F, -2.5F, -2.5F, 12.0F, 5.0F, 5.0F, 0.25F, false);

		cube_r14 = new ModelRenderer(this);
		cube_r14.func_78793_a(-9.0F, -60.5F, 4.5F);
		cloudsHat.func_78792_a(cube_r14);
		this.setRotationAngle(cube_r14, 0.3927F, -0.3927F, 0.0F);
		cube_r14.func_78784_a(156, 72).func_228303_a_(-6.0F, -2.5F, -2.5F, 12.0F, 5.0F, 5.0F, 0.25F, false);

		cube_r15 = new ModelRenderer(this);
		cube_r15.func_78793_a(-12.5F, -59.5F, 2.0F);
		cloudsHat.func_78792_a(cube_r15);
		this.setRotationAngle(cube_r15, 0.6545F, 0.1745F, 0.0F);
		cube_r15.func_78784_a(174, 146).func_228303_a_(-2.5F, -1.5F, -5.0F, 5.0F, 5.0F, 7.0F, 0.25F, false);

		cube_r16 = new ModelRenderer(this);
		cube_r16.func_78793_a(-12.0F, -54.0F, -2.0F);
		cloudsHat.func_78792_a(cube_r16);
		this.setRotationAngle(cube_r16, 0.9163F, -0.3054F, 0.0F);
		cube_r16.func_78784_a(48, 169).func_228303_a_(-2.0F, -2.0F, -7.0F, 4.0F, 4.0F, 9.0F, 0.25F, false);

		cube_r17 = new ModelRenderer(this);
		cube_r17.func_78793_a(12.0F, -54.0F, -2.0F);
		cloudsHat.func_78792_a(cube_r17);
		this.setRotationAngle(cube_r17, 0.9163F, 0.3054F, 0.0F);
		cube_r17.func_78784_a(168, 13).func_228303_a_(-2.0F, -2.0F, -7.0F, 4.0F, 4.0F, 9.0F, 0.25F, false);

		cube_r18 = new ModelRenderer(this);
		cube_r18.func_78793_a(12.5F, -39.5F, -5.0F);
		cloudsHat.func_78792_a(cube_r18);
		this.setRotationAngle(cube_r18, 1.7017F, 0.2618F, -0.2182F);
		cube_r18.func_78784_a(46, 126).func_228303_a_(-1.5F, -1.5F, -10.0F, 3.0F, 3.0F, 20.0F, 0.25F, false);

		cube_r19 = new ModelRenderer(this);
		cube_r19.func_78793_a(-12.5F, -39.5F, -5.0F);
		cloudsHat.func_78792_a(cube_r19);
		this.setRotationAngle(cube_r19, 1.7017F, -0.2618F, 0.2182F);
		cube_r19.func_78784_a(124, 49).func_228303_a_(-1.5F, -1.5F, -10.0F, 3.0F, 3.0F, 20.0F, 0.25F, false);

		rightFrontLeg = new ModelRenderer(this);
		rightFrontLeg.func_78793_a(-5.0F, 6.0F, -3.5F);
		rightFrontLeg.func_78784_a(92, 186).func_228303_a_(-1.5F, 6.0F, -1.5F, 3.0F, 12.0F, 3.0F, 0.0F, false);

		cube_r20 = new ModelRenderer(this);
		cube_r20.func_78793_a(-1.0F, 2.0F, 0.0F);
		rightFrontLeg.func_78792_a(cube_r20);
		this.setRotationAngle(cube_r20, -0.0873F, 0.0F, 0.0F);
		cube_r20.func_78784_a(178, 117).func_228303_a_(-1.5F, -2.0F, -2.5F, 5.0F, 8.0F, 5.0F, 0.0F, false);

		rightFrontLegHat = new ModelRenderer(this);
		// The same cancelling pattern applies to each leg hat: (-1 + -0.5, 2 + 4, -1.5) = (-1.5,
		// 6, -1.5) matches the leg box. cube_r21 sits at zero under a hat that is offset by (-1,
		// 2, 0), which is where cube_r20 sits under the leg.
		rightFrontLegHat.func_78793_a(-1.0F, 2.0F, 0.0F);
		rightFrontLeg.func_78792_a(rightFrontLegHat);
		rightFrontLegHat.func_78784_a(80, 182).func_228303_a_(-0.5F, 4.0F, -1.5F, 3.0F, 12.0F, 3.0F, 0.25F, false);

		cube_r21 = new ModelRenderer(this);
		cube_r21.func_78793_a(0.0F, 0.0F, 0.0F);
		rightFrontLegHat.func_78792_a(cube_r21);
		this.setRotationAngle(cube_r21, -0.0873F, 0.0F, 0.0F);
		cube_r21.func_78784_a(0, 178).func_228303_a_(-1.5F, -2.0F, -2.5F, 5.0F, 8.0F, 5.0F, 0.25F, false);

		leftFrontLeg = new ModelRenderer(this);
		leftFrontLeg.func_78793_a(5.0F, 6.0F, -3.5F);
		leftFrontLeg.func_78784_a(104, 186).func_228303_a_(-1.5F, 6.0F, -1.5F, 3.0F, 12.0F, 3.0F, 0.0F, false);

		cube_r22 = new ModelRenderer(this);
		cube_r22.func_78793_a(-1.0F, 2.0F, 0.0F);
		leftFrontLeg.func_78792_a(cube_r22);
		this.setRotationAngle(cube_r22, -0.0873F, 0.0F, 0.0F);
		cube_r22.func_78784_a(178, 130).func_228303_a_(-1.5F, -2.0F, -2.5F, 5.0F, 8.0F, 5.0F, 0.0F, false);

		leftFrontLegHat = new ModelRenderer(this);
		leftFrontLegHat.func_78793_a(-1.0F, 2.0F, 0.0F);
		leftFrontLeg.func_78792_a(leftFrontLegHat);
		leftFrontLegHat.func_78784_a(182, 158).func_228303_a_(-0.5F, 4.0F, -1.5F, 3.0F, 12.0F, 3.0F, 0.25F, false);

		cube_r23 = new ModelRenderer(this);
		cube_r23.func_78793_a(0.0F, 0.0F, 0.0F);
		leftFrontLegHat.func_78792_a(cube_r23);
		this.setRotationAngle(cube_r23, -0.0873F, 0.0F, 0.0F);
		cube_r23.func_78784_a(20, 178).func_228303_a_(-1.5F, -2.0F, -2.5F, 5.0F, 8.0F, 5.0F, 0.25F, false);

		leftBackLeg = new ModelRenderer(this);
		leftBackLeg.func_78793_a(6.0F, 4.0F, 13.5F);
		leftBackLeg.func_78784_a(122, 181).func_228303_a_(-3.0F, 8.0F, -1.5F, 4.0F, 12.0F, 4.0F, 0.0F, false);

		cube_r24 = new ModelRenderer(this);
		cube_r24.func_78793_a(-1.0F, 6.0F, 0.0F);
		leftBackLeg.func_78792_a(cube_r24);
		this.setRotationAngle(cube_r24, -0.0873F, 0.0F, 0.0F);
		cube_r24.func_78784_a(100, 169).func_228303_a_(-3.0F, -6.0F, -2.5F, 6.0F, 12.0F, 5.0F, 0.0F, false);

		leftBackLegHat = new ModelRenderer(this);
		leftBackLegHat.func_78793_a(-1.0F, 6.0F, 0.0F);
		leftBackLeg.func_78792_a(leftBackLegHat);
		leftBackLegHat.func_78784_a(180, 92).func_228303_a_(-2.0F, 2.0F, -1.5F, 4.0F, 12.0F, 4.0F, 0.25F, false);

		cube_r25 = new ModelRenderer(this);
		cube_r25.func_78793_a(0.0F, 0.0F, 0.0F);
		leftBackLegHat.func_78792_a(cube_r25);
		this.setRotationAngle(cube_r25, -0.0873F, 0.0F, 0.0F);
		cube_r25.func_78784_a(0, 161).func_228303_a_(-3.0F, -6.0F, -2.5F, 6.0F, 12.0F, 5.0F, 0.25F, false);

		rightBackLeg = new ModelRenderer(this);
		rightBackLeg.func_78793_a(-4.0F, 4.0F, 14.0F);
		rightBackLeg.func_78784_a(138, 181).func_228303_a_(-3.0F, 8.0F, -2.0F, 4.0F, 12.0F, 4.0F, 0.0F, false);

		cube_r26 = new ModelRenderer(this);
		cube_r26.func_78793_a(-1.0F, 6.0F, -0.5F);
		rightBackLeg.func_78792_a(cube_r26);
		this.setRotationAngle(cube_r26, -0.0873F, 0.0F, 0.0F);
		cube_r26.func_78784_a(170, 26).func_228303_a_(-3.0F, -6.0F, -2.5F, 6.0F, 12.0F, 5.0F, 0.0F, false);

		rightBackLegHat = new ModelRenderer(this);
		// This hat uses a different split from the other legs but lands in the same place: (-1 +
		// -2, 14 + -6, -2) = (-3, 8, -2) matches the rightBackLeg box. (0 + -1, -8 + 14, -0.5)
		// puts cube_r27 where cube_r26 is.
		rightBackLegHat.func_78793_a(-1.0F, 14.0F, 0.0F);
		rightBackLeg.func_78792_a(rightBackLegHat);
		rightBackLegHat.func_78784_a(180, 177).func_228303_a_(-2.0F, -6.0F, -2.0F, 4.0F, 12.0F, 4.0F, 0.25F, false);

		cube_r27 = new ModelRenderer(this);
		cube_r27.func_78793_a(0.0F, -8.0F, -0.5F);
		rightBackLegHat.func_78792_a(cube_r27);
		this.setRotationAngle(cube_r27, -0.0873F, 0.0F, 0.0F);
		cube_r27.func_78784_a(134, 164).func_228303_a_(-3.0F, -6.0F, -2.5F, 6.0F, 12.0F, 5.0F, 0.25F, false);
	}

	/**
	 * Runs through its steps in order, so a later step can overwrite a field written by an earlier
	 * one: head, ear twitch, legs, mane and tail, then the swing override on head yaw.
	 */
	@Override
	public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw,
			float headPitch) {
		// The value from func_184599_cB must be above 4. At 4 or below, the later branches decide
		// the pitch instead.
		boolean isElytraFlying = entity.func_184599_cB() > 4;
		boolean isSwimming = entity.func_213314_bj();

		// The yaw is scaled by the same 0.017453292 factor used for the pitch below. It is then
		// passed to MathHelper.func_76131_a along with -0.1 and 0.1.
		head.field_78796_g = MathHelper.func_76131_a(netHeadYaw * 0.017453292F, -0.1F, 0.1F);
		if (isElytraFlying) {
			head.field_78795_f = (float) -Math.PI / 4F;
		} else if (this.field_205061_a > 0.0F) {
			if (isSwimming) {
				this.head.field_78795_f = func_205060_a(this.head.field_78795_f, (float) -Math.PI / 4F,
						this.field_205061_a);
			} else {
				this.head.field_78795_f = func_205060_a(this.head.field_78795_f, headPitch * 0.017453292F,
						this.field_205061_a);
			}
		} else {
			// Example: a headPitch of 30 gives 30 * 0.017453292 = 0.5236, which is above 0.1 and
			// so becomes 0.1. A headPitch of -3 gives -0.0524, which is left as is. The head
			// therefore tilts very little whatever the look angle.
			this.head.field_78795_f = headPitch * 0.017453292F;
			if (this.head.field_78795_f > 0.1) {
				this.head.field_78795_f = 0.1F;
			} else if (this.head.field_78795_f < -0.1) {
				this.head.field_78795_f = -0.1F;
			}
		}

		// The two ears get equal and opposite yaw from the same ageInTicks term, scaled by 0.01,
		// so they move a little even when the entity stands still. The sprint branch below
		// replaces both values.
		this.leftEar.field_78796_g = MathHelper.func_76134_b(ageInTicks * 0.6662F) * 0.01F;
		this.rightEar.field_78796_g = -MathHelper.func_76134_b(ageInTicks * 0.6662F) * 0.01F;

		// The two front legs use the same expression, so they swing together rather than
		// alternately. When limbSwingAmount is 0, every leg angle is 0.
		this.rightFrontLeg.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6F) * 1.1F * limbSwingAmount;
		this.leftFrontLeg.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6F)  * 1.1F * limbSwingAmount;
		// Adding Math.PI to the argument puts the back pair half a cycle away from the front pair,
		// while both pairs keep the 1.1F scale.
		this.rightBackLeg.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6F + (float) Math.PI) * 1.1F
				* limbSwingAmount;
		this.leftBackLeg.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6F + (float) Math.PI) * 1.1F
				* limbSwingAmount;

		// The tail is zeroed before the branches because only the idle branch writes
		// tail.field_78796_g. Without this reset, the idle tail yaw would stay in place after the
		// entity starts moving or sprinting.
		setRotationAngle(this.tail, 0.0F, 0.0F, 0.0F);
		// When func_70051_ag is true, the mane and tail sway by 0.1F and 0.2F per unit of
		// limbSwingAmount around a 0.1F base. The ears are also pushed out to about ∓0.1F.
		if (entity.func_70051_ag()) {
			this.mane.field_78795_f = 0.1F + MathHelper.func_76134_b(limbSwing * 0.6662F) * 0.1F * limbSwingAmount;
			this.tail.field_78795_f = 0.1F + MathHelper.func_76134_b(limbSwing * 0.6662F) * 0.2F * limbSwingAmount;

			this.leftEar.field_78796_g = -0.1F - MathHelper.func_76134_b(limbSwing * 0.6662F) * 0.1F * limbSwingAmount;
			this.rightEar.field_78796_g = 0.1F + MathHelper.func_76134_b(limbSwing * 0.6662F) * 0.1F * limbSwingAmount;
		} else {
			// At 0.01 or more from func_213322_ci().func_189985_c(), the mane and tail get a
			// smaller 0.05F sway. Below that, they switch to a swing driven by ageInTicks that
			// does not depend on limbSwing.
			if (entity.func_213322_ci().func_189985_c() >= 0.01) {
				this.mane.field_78795_f = 0.1F + MathHelper.func_76134_b(limbSwing * 0.6662F) * 0.05F * limbSwingAmount;
				this.tail.field_78795_f = 0.1F + MathHelper.func_76134_b(limbSwing * 0.6662F) * 0.05F * limbSwingAmount;
			} else {
				// Math.sin keeps these values within ±0.1 for the mane pitch and ±0.2 for the tail
				// yaw. The 0.06 factor means one full cycle takes about 105 ticks (2π / 0.06).
				this.mane.field_78795_f = (float) (Math.sin(ageInTicks * 0.06) / 10);
				this.tail.field_78796_g = (float) (Math.sin(ageInTicks * 0.06) / 5);
			}
		}

		// field_217112_c is copied from the entity on every call. When it is positive, the head
		// yaw written at the start of this method is replaced by a value scaled by 0.2F.
		this.field_217112_c = entity.field_70733_aJ;
		if (this.field_217112_c > 0.0F) {
			this.head.field_78796_g = MathHelper.func_76126_a(MathHelper.func_76129_c(this.field_217112_c) * ((float)Math.PI * 2F)) * 0.2F;
			this.head.field_78796_g = MathHelper.func_76126_a(MathHelper.func_76129_c(this.field_217112_c) * ((float)Math.PI * 2F)) * 0.2F;
		}

	}

	/**
	 * Only these six roots receive the draw call. Every other part gets drawn through the root it
	 * was attached to in the constructor, so a new part has to be attached under one of these or
	 * given its own call here.
	 */
	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay,
			float red, float green, float blue, float alpha) {
		this.rightFrontLeg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		this.leftFrontLeg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		this.rightBackLeg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		this.leftBackLeg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);

		this.body.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		this.head.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	/**
	 * Overwrites all three angles together. The constructor uses it for fixed tilts and
	 * func_225597_a_ uses it to zero the tail, so any axis not passed in is reset to the value
	 * given.
	 */
	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}

	/**
	 * Applies head.func_228307_a_ to the stack first, then a 90 and a 260 passed through
	 * func_229187_a_ on two different Vector3f constants, then func_227861_a_ with 0.2, 0.8, 0.
	 * Each call builds on the stack left by the one before, so reordering them changes the result.
	 * side is never read, so both hands get the same transform.
	 */
	@Override
	public void func_225599_a_(HandSide side, MatrixStack matrixStack) {
		this.head.func_228307_a_(matrixStack);
		matrixStack.func_227863_a_(Vector3f.field_229183_f_.func_229187_a_(90f));
		matrixStack.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(260f));
		matrixStack.func_227861_a_(0.2, 0.8, 0);
	}

	public void renderFirstPersonArm(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay,
			float red, float green, float blue, float alpha, HandSide handSide) {
	}

	public void renderFirstPersonLeg(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay,
			float red, float green, float blue, float alpha, HandSide handSide) {
	}
}
