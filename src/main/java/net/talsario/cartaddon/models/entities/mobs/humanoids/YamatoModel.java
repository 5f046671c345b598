/*
 * Builds and draws a horned humanoid mob model: a head with two horns and back pieces, a torso
 * with a tilted front block and a bead-like rope around the waist and back, plus plain arms and
 * legs. The constructor builds one tree of parts per limb, fixes every child's offset and angle
 * once, then points the parent biped's six limb fields at the tree roots. The parent's pose update
 * turns those roots each frame, and the render override draws the same six roots, each carrying
 * its children along. The texture size must be set before any part is created.
 */
package net.talsario.cartaddon.models.entities.mobs.humanoids;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.CreatureEntity;

public class YamatoModel<T extends CreatureEntity> extends BipedModel<T> {
	/**
	 * Each field keeps one part. Only Head, Body, RightArm, LeftArm, RightLeg and LeftLeg are
	 * roots; every other part hangs beneath one of them, so it moves with its root and keeps the
	 * angle the constructor gave it.
	 */
	private final ModelRenderer Head;
	private final ModelRenderer cube_r1;
	private final ModelRenderer cube_r2;
	private final ModelRenderer cube_r3;
	private final ModelRenderer Horn_1;
	private final ModelRenderer cube_r4;
	private final ModelRenderer cube_r5;
	private final ModelRenderer cube_r6;
	private final ModelRenderer cube_r7;
	private final ModelRenderer cube_r8;
	private final ModelRenderer Horn_2;
	private final ModelRenderer cube_r9;
	private final ModelRenderer cube_r10;
	private final ModelRenderer cube_r11;
	private final ModelRenderer cube_r12;
	private final ModelRenderer cube_r13;
	private final ModelRenderer Body;
	private final ModelRenderer Body_r1;
	private final ModelRenderer nio_dasukirope;
	private final ModelRenderer waist;
	private final ModelRenderer leftrope;
	private final ModelRenderer loop2;
	private final ModelRenderer cube_r14;
	private final ModelRenderer cube_r15;
	private final ModelRenderer cube_r16;
	private final ModelRenderer cube_r17;
	private final ModelRenderer cube_r18;
	private final ModelRenderer cube_r19;
	private final ModelRenderer cube_r20;
	private final ModelRenderer rightrope;
	private final ModelRenderer loop;
	private final ModelRenderer cube_r21;
	private final ModelRenderer cube_r22;
	private final ModelRenderer cube_r23;
	private final ModelRenderer cube_r24;
	private final ModelRenderer cube_r25;
	private final ModelRenderer cube_r26;
	private final ModelRenderer cube_r27;
	private final ModelRenderer loop3;
	private final ModelRenderer cube_r28;
	private final ModelRenderer cube_r29;
	private final ModelRenderer cube_r30;
	private final ModelRenderer cube_r31;
	private final ModelRenderer cube_r32;
	private final ModelRenderer cube_r33;
	private final ModelRenderer cube_r34;
	private final ModelRenderer RightArm;
	private final ModelRenderer LeftArm;
	private final ModelRenderer RightLeg;
	private final ModelRenderer LeftLeg;

	public YamatoModel() {
		// The parent builds its standard parts with zero size growth; the end of the constructor
		// replaces its six limb fields with this model's roots.
		super(0.0f);
		// A texture sheet of 64 by 64 pixels. These two values must be set before the first new
		// ModelRenderer(this), because each part reads the model's texture size when it is
		// created.
		super.field_78090_t = 64;
		super.field_78089_u = 64;

		Head = new ModelRenderer(this);
		// A pivot at the origin makes the neck the turning point, so head yaw and pitch from the
		// parent rotate the whole head tree about it.
		Head.func_78793_a(0.0F, 0.0F, 0.0F);
		// The texture offset, then a box given as corner x, y, z, size, growth and mirror flag. A
		// box's texture region is 2×(depth+width) wide and depth+height tall: here 2×(8+8)=32 by
		// 16, so from (30,3) it reaches u 62 and v 19, inside the 64 by 64 sheet.
		Head.func_78784_a(30, 3).func_228303_a_(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F, 0.0F, false);
		Head.func_78784_a(18, 13).func_228303_a_(-1.5F, -8.4F, 3.5F, 3.0F, 3.0F, 3.0F, 0.0F, false);
		Head.func_78784_a(33, 40).func_228303_a_(-2.1F, -7.6F, 4.125F, 4.2F, 1.2F, 1.2F, 0.0F, false);

		cube_r1 = new ModelRenderer(this);
		cube_r1.func_78793_a(2.0F, -7.0F, 5.8F);
		Head.func_78792_a(cube_r1);
		// A z turn of −0.5236 rad is −30°. cube_r2 below uses +30° with its pivot at x −2 instead
		// of 2, and its box starts at −2 instead of −5, so the two 7-long bars mirror each other.
		// The true mirror flag on this one flips its texture to match.
		setRotationAngle(cube_r1, 0.0F, 0.0F, -0.5236F);
		cube_r1.func_78784_a(31, 43).func_228303_a_(-5.0F, -1.4F, -0.4F, 7.0F, 0.8F, 0.8F, 0.0F, true);

		cube_r2 = new ModelRenderer(this);
		cube_r2.func_78793_a(-2.0F, -7.0F, 5.8F);
		Head.func_78792_a(cube_r2);
		setRotationAngle(cube_r2, 0.0F, 0.0F, 0.5236F);
		cube_r2.func_78784_a(31, 43).func_228303_a_(-2.0F, -1.4F, -0.4F, 7.0F, 0.8F, 0.8F, 0.0F, false);

		cube_r3 = new ModelRenderer(this);
		cube_r3.func_78793_a(0.0F, 1.0F, 8.0F);
		Head.func_78792_a(cube_r3);
		setRotationAngle(cube_r3, 0.2182F, 0.0F, 0.0F);
		// A depth of 0 makes this a flat sheet 5.6 wide and 13 tall. Its pivot sits 8 behind the
		// head centre, and the 0.2182 rad (about 12.5°) x turn tilts it. Its texture region is
		// 2×5.6=11.2 wide, so from u 51 it ends at 62.2.
		cube_r3.func_78784_a(51, 39).func_228303_a_(-2.8F, -7.5F, 0.0F, 5.6F, 13.0F, 0.0F, 0.0F, false);

		Horn_1 = new ModelRenderer(this);
		Horn_1.func_78793_a(-3.7F, -5.5F, 0.0F);
		Head.func_78792_a(Horn_1);
		// Horn_1 holds no box of its own. It is a joint whose pivot and angles carry its five
		// segments. Horn_2 below uses x 3.7 instead of −3.7 and negates the y and z angles, so the
		// pair is symmetric about the centre line.
		setRotationAngle(Horn_1, 0.0465F, 0.5643F, 0.1498F);

		cube_r4 = new ModelRenderer(this);
		cube_r4.func_78793_a(-4.1F, -5.8F, -0.7F);
		Horn_1.func_78792_a(cube_r4);
		setRotationAngle(cube_r4, -0.3182F, -0.3054F, 1.5817F);
		// The segments shrink outward: cube_r8 at the base is 3×2×2 and cube_r4 is 2.5×1.2×1.2.
		// Their pivots move from (0,1.2) to (−4.1,−5.8), so the horn tapers as it bends away.
		cube_r4.func_78784_a(9, 18).func_228303_a_(-2.0F, -1.6F, -0.6F, 2.5F, 1.2F, 1.2F, 0.0F, false);

		cube_r5 = new ModelRenderer(this);
		cube_r5.func_78793_a(-4.6F, -4.3F, -0.8F);
		Horn_1.func_78792_a(cube_r5);
		setRotationAngle(cube_r5, -0.2798F, 0.1002F, 1.9057F);
		cube_r5.func_78784_a(0, 15).func_228303_a_(-2.0F, -1.7F, -0.7F, 2.8F, 1.4F, 1.4F, 0.0F, false);

		cube_r6 = new ModelRenderer(this);
		cube_r6.func_78793_a(-4.5F, -1.8F, -0.8F);
		Horn_1.func_78792_a(cube_r6);
		setRotationAngle(cube_r6, -0.2925F, -0.0508F, 1.4037F);
		cube_r6.func_78784_a(11, 5).func_228303_a_(-2.0F, -1.8F, -0.8F, 3.0F, 1.6F, 1.6F, 0.0F, false);

		cube_r7 = new ModelRenderer(this);
		cube_r7.func_78793_a(-2.6F, 0.4F, -0.1F);
		Horn_1.func_78792_a(cube_r7);
		setRotationAngle(cube_r7, -0.1148F, -0.2463F, 0.6054F);
		cube_r7.func_78784_a(11, 0).func_228303_a_(-2.0F, -1.9F, -0.9F, 3.0F, 1.8F, 1.8F, 0.0F, false);

		cube_r8 = new ModelRenderer(this);
		cube_r8.func_78793_a(0.0F, 1.2F, 0.2F);
		Horn_1.func_78792_a(cube_r8);
		setRotationAngle(cube_r8, 0.0F, 0.0F, 0.1396F);
		cube_r8.func_78784_a(0, 0).func_228303_a_(-2.0F, -2.0F, -1.0F, 3.0F, 2.0F, 2.0F, 0.0F, false);

		Horn_2 = new ModelRenderer(this);
		Horn_2.func_78793_a(3.7F, -5.5F, 0.0F);
		Head.func_78792_a(Horn_2);
		setRotationAngle(Horn_2, 0.0465F, -0.5643F, -0.1498F);

		cube_r9 = new ModelRenderer(this);
		cube_r9.func_78793_a(4.6F, -4.3F, -0.825F);
		Horn_2.func_78792_a(cube_r9);
		setRotationAngle(cube_r9, -0.2798F, -0.1002F, -1.9057F);
		// Mirrored segments shift the box start so it spans the opposite side: cube_r5 spans x
		// −2.0 to 0.8, and this one spans −0.8 to 2.0, its reflection.
		cube_r9.func_78784_a(9, 15).func_228303_a_(-0.8F, -1.7F, -0.7F, 2.8F, 1.4F, 1.4F, 0.0F, false);

		cube_r10 = new ModelRenderer(this);
		cube_r10.func_78793_a(4.5F, -1.8F, -0.825F);
		Horn_2.func_78792_a(cube_r10);
		setRotationAngle(cube_r10, -0.2925F, 0.0508F, -1.4037F);
		cube_r10.func_78784_a(11, 10).func_228303_a_(-1.0F, -1.8F, -0.8F, 3.0F, 1.6F, 1.6F, 0.0F, false);

		cube_r11 = new ModelRenderer(this);
		cube_r11.func_78793_a(4.1F, -5.8F, -0.725F);
		Horn_2.func_78792_a(cube_r11);
		setRotationAngle(cube_r11, -0.3182F, 0.3054F, -1.5817F);
		cube_r11.func_78784_a(0, 18).func_228303_a_(-0.5F, -1.6F, -0.6F, 2.5F, 1.2F, 1.2F, 0.0F, false);

		cube_r12 = new ModelRenderer(this);
		cube_r12.func_78793_a(0.0F, 1.2F, 0.2F);
		Horn_2.func_78792_a(cube_r12);
		setRotationAngle(cube_r12, 0.0F, 0.0F, -0.1396F);
		cube_r12.func_78784_a(0, 5).func_228303_a_(-1.0F, -2.0F, -1.0F, 3.0F, 2.0F, 2.0F, 0.0F, false);

		cube_r13 = new ModelRenderer(this);
		cube_r13.func_78793_a(2.6F, 0.4F, -0.125F);
		Horn_2.func_78792_a(cube_r13);
		setRotationAngle(cube_r13, -0.1148F, 0.2463F, -0.6054F);
		cube_r13.func_78784_a(0, 10).func_228303_a_(-1.0F, -1.9F, -0.9F, 3.0F, 1.8F, 1.8F, 0.0F, false);

		Body = new ModelRenderer(this);
		Body.func_78793_a(0.0F, 0.0F, 0.0F);
		// The torso hangs down from the neck pivot, from y 0 to 12 and x −4 to 4, since y grows
		// downward in model space. Its 2×(4+8)=24 by 16 texture region starts at (0,22).
		Body.func_78784_a(0, 22).func_228303_a_(-4.0F, 0.0F, -2.0F, 8.0F, 12.0F, 4.0F, 0.0F, false);

		Body_r1 = new ModelRenderer(this);
		Body_r1.func_78793_a(-0.075F, 3.9F, -1.25F);
		Body.func_78792_a(Body_r1);
		// A −30° x turn tilts this 8×5×4 block so it sticks out from the front of the upper torso.
		// Its 24 by 9 texture region from (36,54) ends at u 60 and v 63, the last row of the
		// sheet.
		setRotationAngle(Body_r1, -0.5236F, 0.0F, 0.0F);
		Body_r1.func_78784_a(36, 54).func_228303_a_(-3.925F, -3.0F, -2.0F, 8.0F, 5.0F, 4.0F, 0.0F, false);

		nio_dasukirope = new ModelRenderer(this);
		// This joint has no box. Its pivot is 23 below the Body pivot, and its children use y near
		// −13 to come back onto the torso: 23 − 13 = 10, inside the torso's 0 to 12 span.
		nio_dasukirope.func_78793_a(0.0F, 23.0F, 0.0F);
		Body.func_78792_a(nio_dasukirope);

		waist = new ModelRenderer(this);
		waist.func_78793_a(0.0F, 0.0F, 0.0F);
		nio_dasukirope.func_78792_a(waist);
		// The waist beads alternate 2×2×2 boxes (texture 24,0) with thinner 2×1.8×1.8 ones
		// (texture 24,5). They cover x −5 to 5 and z −3 to 3, around the torso's x −4 to 4 and z
		// −2 to 2. Each thin bead is moved in by 0.1 so it shares its neighbour's centre line:
		// −12.9 + 0.9 = −12 = −13 + 1.
		waist.func_78784_a(24, 5).func_228303_a_(-1.0F, -12.9F, -2.9F, 2.0F, 1.8F, 1.8F, 0.0F, false);
		waist.func_78784_a(24, 5).func_228303_a_(-1.0F, -12.9F, -2.9F, 2.0F, 1.8F, 1.8F, 0.0F, false);
		waist.func_78784_a(24, 0).func_228303_a_(1.0F, -13.0F, -3.0F, 2.0F, 2.0F, 2.0F, 0.0F, false);
		waist.func_78784_a(24, 5).func_228303_a_(3.0F, -12.9F, -2.9F, 2.0F, 1.8F, 1.8F, 0.0F, false);
		waist.func_78784_a(24, 0).func_228303_a_(3.0F, -13.0F, -1.0F, 2.0F, 2.0F, 2.0F, 0.0F, false);
		waist.func_78784_a(24, 5).func_228303_a_(3.0F, -12.9F, 1.1F, 2.0F, 1.8F, 1.8F, 0.0F, false);
		waist.func_78784_a(24, 0).func_228303_a_(1.0F, -13.0F, 1.0F, 2.0F, 2.0F, 2.0F, 0.0F, false);
		waist.func_78784_a(24, 0).func_228303_a_(-3.0F, -13.0F, 1.0F, 2.0F, 2.0F, 2.0F, 0.0F, false);
		waist.func_78784_a(24, 5).func_228303_a_(-5.0F, -12.9F, 1.1F, 2.0F, 1.8F, 1.8F, 0.0F, false);
		waist.func_78784_a(24, 0).func_228303_a_(-5.0F, -13.0F, -1.0F, 2.0F, 2.0F, 2.0F, 0.0F, false);
		waist.func_78784_a(24, 5).func_228303_a_(-5.0F, -12.9F, -2.9F, 2.0F, 1.8F, 1.8F, 0.0F, false);
		waist.func_78784_a(24, 5).func_228303_a_(-1.0F, -12.9F, 1.1F, 2.0F, 1.8F, 1.8F, 0.0F, false);
		waist.func_78784_a(24, 0).func_228303_a_(-3.0F, -13.0F, -3.0F, 2.0F, 2.0F, 2.0F, 0.0F, false);

		leftrope = new ModelRenderer(this);
		leftrope.func_78793_a(4.4F, -8.9F, 4.1F);
		nio_dasukirope.func_78792_a(leftrope);
		// The rope's pivot is 23 − 8.9 = 14.1 below the Body pivot and 4.1 behind it. The angles
		// (−20° about y, about 46.5° about z) lay its five beads, which run from x −5 to 5 along
		// the rope's own x axis, as a slanted strand. rightrope below mirrors this with x −4.4,
		// negated angles and the mirror flag set.
		setRotationAngle(leftrope, 0.0F, -0.3491F, 0.8116F);
		leftrope.func_78784_a(24, 5).func_228303_a_(3.0F, -0.9F, -0.9F, 2.0F, 1.8F, 1.8F, 0.0F, false);
		leftrope.func_78784_a(24, 0).func_228303_a_(1.0F, -1.0F, -1.0F, 2.0F, 2.0F, 2.0F, 0.0F, false);
		leftrope.func_78784_a(24, 5).func_228303_a_(-1.0F, -0.9F, -0.9F, 2.0F, 1.8F, 1.8F, 0.0F, false);
		leftrope.func_78784_a(24, 0).func_228303_a_(-3.0F, -1.0F, -1.0F, 2.0F, 2.0F, 2.0F, 0.0F, false);
		leftrope.func_78784_a(24, 5).func_228303_a_(-5.0F, -0.9F, -0.9F, 2.0F, 1.8F, 1.8F, 0.0F, false);

		loop2 = new ModelRenderer(this);
		loop2.func_78793_a(-10.0544F, 1.1156F, 4.823F);
		leftrope.func_78792_a(loop2);
		// loop2 takes its pivot and a compound turn from the strand's frame. Its children below
		// turn only about z, each about its own pivot, so their beads sit on a curve inside
		// loop2's plane.
		setRotationAngle(loop2, -2.4305F, -0.5972F, 2.3855F);
		loop2.func_78784_a(24, 5).func_228303_a_(-0.6678F, 1.7102F, -0.9F, 2.0F, 1.8F, 1.8F, 0.0F, false);
		loop2.func_78784_a(24, 0).func_228303_a_(-2.6678F, 1.6102F, -1.0F, 2.0F, 2.0F, 2.0F, 0.0F, false);
		loop2.func_78784_a(24, 5).func_228303_a_(-4.6678F, 1.7102F, -0.9F, 2.0F, 1.8F, 1.8F, 0.0F, false);

		cube_r14 = new ModelRenderer(this);
		cube_r14.func_78793_a(-0.8518F, 1.4439F, -0.0412F);
		loop2.func_78792_a(cube_r14);
		setRotationAngle(cube_r14, 0.0F, 0.0F, -3.0281F);
		cube_r14.func_78784_a(24, 0).func_228303_a_(0.8096F, -0.3578F, -0.9588F, 2.0F, 2.0F, 2.0F, 0.0F, false);

		cube_r15 = new ModelRenderer(this);
		cube_r15.func_78793_a(1.1482F, -2.1561F, -0.0412F);
		loop2.func_78792_a(cube_r15);
		setRotationAngle(cube_r15, 0.0F, 0.0F, -3.0281F);
		cube_r15.func_78784_a(24, 0).func_228303_a_(0.8096F, -0.3578F, -0.9588F, 2.0F, 2.0F, 2.0F, 0.0F, false);

		cube_r16 = new ModelRenderer(this);
		cube_r16.func_78793_a(2.7482F, -0.1561F, -0.0412F);
		loop2.func_78792_a(cube_r16);
		// cube_r16, cube_r17 and cube_r18 share one pivot at (2.7482,−0.1561) but use different z
		// angles (−1.885, −0.8814, −1.3439), fanning three beads around that point.
		setRotationAngle(cube_r16, 0.0F, 0.0F, -1.885F);
		cube_r16.func_78784_a(24, 0).func_228303_a_(0.8096F, -0.3578F, -0.9588F, 2.0F, 2.0F, 2.0F, 0.0F, false);

		cube_r17 = new ModelRenderer(this);
		cube_r17.func_78793_a(2.7482F, -0.1561F, -0.0412F);
		loop2.func_78792_a(cube_r17);
		setRotationAngle(cube_r17, 0.0F, 0.0F, -0.8814F);
		cube_r17.func_78784_a(24, 0).func_228303_a_(-2.6781F, 0.0275F, -0.9588F, 2.0F, 2.0F, 2.0F, 0.0F, false);

		cube_r18 = new ModelRenderer(this);
		cube_r18.func_78793_a(2.7482F, -0.1561F, -0.0412F);
		loop2.func_78792_a(cube_r18);
		setRotationAngle(cube_r18, 0.0F, 0.0F, -1.3439F);
		cube_r18.func_78784_a(24, 5).func_228303_a_(-0.8604F, -0.3609F, -0.8588F, 2.0F, 1.8F, 1.8F, 0.0F, false);

		cube_r19 = new ModelRenderer(this);
		cube_r19.func_78793_a(1.2482F, -3.1561F, -0.0412F);
		loop2.func_78792_a(cube_r19);
		setRotationAngle(cube_r19, 0.0F, 0.0F, -2.4784F);
		cube_r19.func_78784_a(24, 5).func_228303_a_(-0.8604F, -0.3609F, -0.8588F, 2.0F, 1.8F, 1.8F, 0.0F, false);

		cube_r20 = new ModelRenderer(this);
		cube_r20.func_78793_a(-1.8518F, -0.7561F, -0.0412F);
		loop2.func_78792_a(cube_r20);
		setRotationAngle(cube_r20, 0.0F, 0.0F, -2.9583F);
		cube_r20.func_78784_a(24, 5).func_228303_a_(-0.7604F, -0.4609F, -0.8588F, 1.8F, 2.0F, 1.8F, 0.0F, false);

		rightrope = new ModelRenderer(this);
		rightrope.func_78793_a(-4.4F, -8.9F, 4.1F);
		nio_dasukirope.func_78792_a(rightrope);
		setRotationAngle(rightrope, 0.0F, 0.3491F, -0.8116F);
		rightrope.func_78784_a(24, 5).func_228303_a_(-5.0F, -0.9F, -0.9F, 2.0F, 1.8F, 1.8F, 0.0F, true);
		rightrope.func_78784_a(24, 0).func_228303_a_(-3.0F, -1.0F, -1.0F, 2.0F, 2.0F, 2.0F, 0.0F, true);
		rightrope.func_78784_a(24, 5).func_228303_a_(-1.0F, -0.9F, -0.9F, 2.0F, 1.8F, 1.8F, 0.0F, true);
		rightrope.func_78784_a(24, 0).func_228303_a_(1.0F, -1.0F, -1.0F, 2.0F, 2.0F, 2.0F, 0.0F, true);
		rightrope.func_78784_a(24, 5).func_228303_a_(3.0F, -0.9F, -0.9F, 2.0F, 1.8F, 1.8F, 0.0F, true);

		loop = new ModelRenderer(this);
		loop.func_78793_a(9.8544F, 3.3529F, 4.9143F);
		rightrope.func_78792_a(loop);
		// loop's children reuse the angles and box shapes of loop2's children, and both the beads
		// and the pivots are shifted by the same amount. Worked numbers: loop's first box starts
		// at (−1.7503,−0.2529) against loop2's (−0.6678,1.7102), a shift of (−1.0825,−1.9631).
		// cube_r21's pivot (−1.9344,−0.5193) minus cube_r14's (−0.8518,1.4439) is the same shift,
		// give or take rounding.
		setRotationAngle(loop, -0.5695F, -0.7024F, 0.7809F);
		loop.func_78784_a(24, 5).func_228303_a_(-1.7503F, -0.2529F, -0.9F, 2.0F, 1.8F, 1.8F, 0.0F, false);
		loop.func_78784_a(24, 0).func_228303_a_(-3.7503F, -0.3529F, -1.0F, 2.0F, 2.0F, 2.0F, 0.0F, false);
		loop.func_78784_a(24, 5).func_228303_a_(-5.7503F, -0.2529F, -0.9F, 2.0F, 1.8F, 1.8F, 0.0F, false);

		cube_r21 = new ModelRenderer(this);
		cube_r21.func_78793_a(-1.9344F, -0.5193F, -0.0412F);
		loop.func_78792_a(cube_r21);
		setRotationAngle(cube_r21, 0.0F, 0.0F, -3.0281F);
		cube_r21.func_78784_a(24, 0).func_228303_a_(0.8096F, -0.3578F, -0.9588F, 2.0F, 2.0F, 2.0F, 0.0F, false);

		cube_r22 = new ModelRenderer(this);
		cube_r22.func_78793_a(0.0656F, -4.1193F, -0.0412F);
		loop.func_78792_a(cube_r22);
		setRotationAngle(cube_r22, 0.0F, 0.0F, -3.0281F);
		cube_r22.func_78784_a(24, 0).func_228303_a_(0.8096F, -0.3578F, -0.9588F, 2.0F, 2.0F, 2.0F, 0.0F, false);

		cube_r23 = new ModelRenderer(this);
		cube_r23.func_78793_a(1.6656F, -2.1193F, -0.0412F);
		loop.func_78792_a(cube_r23);
		setRotationAngle(cube_r23, 0.0F, 0.0F, -1.885F);
		cube_r23.func_78784_a(24, 0).func_228303_a_(0.8096F, -0.3578F, -0.9588F, 2.0F, 2.0F, 2.0F, 0.0F, false);

		cube_r24 = new ModelRenderer(this);
		cube_r24.func_78793_a(1.6656F, -2.1193F, -0.0412F);
		loop.func_78792_a(cube_r24);
		setRotationAngle(cube_r24, 0.0F, 0.0F, -0.8814F);
		cube_r24.func_78784_a(24, 0).func_228303_a_(-2.6781F, 0.0275F, -0.9588F, 2.0F, 2.0F, 2.0F, 0.0F, false);

		cube_r25 = new ModelRenderer(this);
		cube_r25.func_78793_a(1.6656F, -2.1193F, -0.0412F);
		loop.func_78792_a(cube_r25);
		setRotationAngle(cube_r25, 0.0F, 0.0F, -1.3439F);
		cube_r25.func_78784_a(24, 5).func_228303_a_(-0.8604F, -0.3609F, -0.8588F, 2.0F, 1.8F, 1.8F, 0.0F, false);

		cube_r26 = new ModelRenderer(this);
		cube_r26.func_78793_a(0.1656F, -5.1193F, -0.0412F);
		loop.func_78792_a(cube_r26);
		setRotationAngle(cube_r26, 0.0F, 0.0F, -2.4784F);
		cube_r26.func_78784_a(24, 5).func_228303_a_(-0.8604F, -0.3609F, -0.8588F, 2.0F, 1.8F, 1.8F, 0.0F, false);

		cube_r27 = new ModelRenderer(this);
		cube_r27.func_78793_a(-2.9344F, -2.7193F, -0.0412F);
		loop.func_78792_a(cube_r27);
		setRotationAngle(cube_r27, 0.0F, 0.0F, -2.9583F);
		cube_r27.func_78784_a(24, 5).func_228303_a_(-0.7604F, -0.4609F, -0.8588F, 1.8F, 2.0F, 1.8F, 0.0F, false);

		loop3 = new ModelRenderer(this);
		loop3.func_78793_a(9.8544F, 3.3529F, 4.9143F);
		rightrope.func_78792_a(loop3);
		setRotationAngle(loop3, -0.5695F, -0.7024F, 0.7809F);
		loop3.func_78784_a(24, 5).func_228303_a_(-1.7503F, -0.2529F, -0.9F, 2.0F, 1.8F, 1.8F, 0.0F, false);
		loop3.func_78784_a(24, 0).func_228303_a_(-3.7503F, -0.3529F, -1.0F, 2.0F, 2.0F, 2.0F, 0.0F, false);
		loop3.func_78784_a(24, 5).func_228303_a_(-5.7503F, -0.2529F, -0.9F, 2.0F, 1.8F, 1.8F, 0.0F, false);

		cube_r28 = new ModelRenderer(this);
		cube_r28.func_78793_a(-1.9344F, -0.5193F, -0.0412F);
		loop3.func_78792_a(cube_r28);
		setRotationAngle(cube_r28, 0.0F, 0.0F, -3.0281F);
		cube_r28.func_78784_a(24, 0).func_228303_a_(0.8096F, -0.3578F, -0.9588F, 2.0F, 2.0F, 2.0F, 0.0F, false);

		cube_r29 = new ModelRenderer(this);
		cube_r29.func_78793_a(0.0656F, -4.1193F, -0.0412F);
		loop3.func_78792_a(cube_r29);
		setRotationAngle(cube_r29, 0.0F, 0.0F, -3.0281F);
		cube_r29.func_78784_a(24, 0).func_228303_a_(0.8096F, -0.3578F, -0.9588F, 2.0F, 2.0F, 2.0F, 0.0F, false);

		cube_r30 = new ModelRenderer(this);
		cube_r30.func_78793_a(1.6656F, -2.1193F, -0.0412F);
		loop3.func_78792_a(cube_r30);
		setRotationAngle(cube_r30, 0.0F, 0.0F, -1.885F);
		cube_r30.func_78784_a(24, 0).func_228303_a_(0.8096F, -0.3578F, -0.9588F, 2.0F, 2.0F, 2.0F, 0.0F, false);

		cube_r31 = new ModelRenderer(this);
		cube_r31.func_78793_a(1.6656F, -2.1193F, -0.0412F);
		loop3.func_78792_a(cube_r31);
		setRotationAngle(cube_r31, 0.0F, 0.0F, -0.8814F);
		cube_r31.func_78784_a(24, 0).func_228303_a_(-2.6781F, 0.0275F, -0.9588F, 2.0F, 2.0F, 2.0F, 0.0F, false);

		cube_r32 = new ModelRenderer(this);
		cube_r32.func_78793_a(1.6656F, -2.1193F, -0.0412F);
		loop3.func_78792_a(cube_r32);
		setRotationAngle(cube_r32, 0.0F, 0.0F, -1.3439F);
		cube_r32.func_78784_a(24, 5).func_228303_a_(-0.8604F, -0.3609F, -0.8588F, 2.0F, 1.8F, 1.8F, 0.0F, false);

		cube_r33 = new ModelRenderer(this);
		cube_r33.func_78793_a(0.1656F, -5.1193F, -0.0412F);
		loop3.func_78792_a(cube_r33);
		setRotationAngle(cube_r33, 0.0F, 0.0F, -2.4784F);
		cube_r33.func_78784_a(24, 5).func_228303_a_(-0.8604F, -0.3609F, -0.8588F, 2.0F, 1.8F, 1.8F, 0.0F, false);

		cube_r34 = new ModelRenderer(this);
		cube_r34.func_78793_a(-2.9344F, -2.7193F, -0.0412F);
		loop3.func_78792_a(cube_r34);
		setRotationAngle(cube_r34, 0.0F, 0.0F, -2.9583F);
		cube_r34.func_78784_a(24, 5).func_228303_a_(-0.7604F, -0.4609F, -0.8588F, 1.8F, 2.0F, 1.8F, 0.0F, false);

		RightArm = new ModelRenderer(this);
		// The shoulder pivot sits 5 out from the centre line and 2 down, so arm swings turn about
		// the top of the arm. The 3-wide box spans x −2 to 1 here and −1 to 2 on the left arm.
		// Each arm has its own 14-wide texture region, 31 to 45 and 47 to 61, so neither needs the
		// mirror flag.
		RightArm.func_78793_a(-5.0F, 2.0F, 0.0F);
		RightArm.func_78784_a(31, 21).func_228303_a_(-2.0F, -2.0F, -2.0F, 3.0F, 12.0F, 4.0F, 0.0F, false);

		LeftArm = new ModelRenderer(this);
		LeftArm.func_78793_a(5.0F, 2.0F, 0.0F);
		LeftArm.func_78784_a(47, 21).func_228303_a_(-1.0F, -2.0F, -2.0F, 3.0F, 12.0F, 4.0F, 0.0F, false);

		RightLeg = new ModelRenderer(this);
		// The hip pivots are at y 12, the bottom of the torso, and 1.9 to each side. The 12-tall
		// boxes hang to y 24, and their 16-wide texture regions sit side by side from u 0 and u
		// 16.
		RightLeg.func_78793_a(-1.9F, 12.0F, 0.0F);
		RightLeg.func_78784_a(0, 43).func_228303_a_(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, 0.0F, false);

		LeftLeg = new ModelRenderer(this);
		LeftLeg.func_78793_a(1.9F, 12.0F, 0.0F);
		LeftLeg.func_78784_a(16, 43).func_228303_a_(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, 0.0F, false);

		// Once these six parent fields point at this model's roots, the parent's pose code turns
		// these parts, and every nested piece follows its root.
		super.field_78115_e = this.Body;
		super.field_78116_c = this.Head;
		super.field_178724_i = this.LeftArm;
		super.field_178723_h = this.RightArm;
		super.field_178722_k = this.LeftLeg;
		super.field_178721_j = this.RightLeg;
	}

	@Override
	public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw,
			float headPitch) {
		// All posing comes from the parent, acting through the six limb fields. No child part is
		// reachable from the parent, so the horns, ropes and loops keep their constructor angles
		// in every frame.
		super.func_225597_a_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
	}

	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay,
			float red, float green, float blue, float alpha) {
		// The constructor and this draw-time assignment point the parent's limb fields at this
		// model's parts, so the parent's pose code rotates these trees from the first update on.
		super.field_78115_e = this.Body;
		super.field_78116_c = this.Head;
		super.field_178724_i = this.LeftArm;
		super.field_178723_h = this.RightArm;
		super.field_178722_k = this.LeftLeg;
		super.field_178721_j = this.RightLeg;
		// Each root call draws its own boxes and then recurses into its children, so the whole
		// model comes from these six calls. Any parent part not assigned above is not drawn by
		// this method. The colour and alpha values pass down to every box.
		Head.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		Body.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		RightArm.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		LeftArm.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		RightLeg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		LeftLeg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	/**
	 * Overwrites all three angles, in radians. The constructor calls it only on child parts. The
	 * roots get no angles here because the parent's pose update writes theirs.
	 */
	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}
}
