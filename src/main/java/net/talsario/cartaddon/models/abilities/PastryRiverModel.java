/*
 * Builds a fixed, unanimated entity model out of a tree of boxes textured from one 2048 by 2048
 * image. The constructor does all the work: it sets the texture size, creates each part, places
 * its pivot and angles, hangs it under base (main_r16 hangs under bigSpike3 instead), and adds its
 * boxes, each with a texture offset. base hangs from main, so func_225598_a_ draws the whole tree
 * by drawing main alone. func_225597_a_ is empty, so the angles set in the constructor hold for
 * every frame.
 */
package net.talsario.cartaddon.models.abilities;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.Entity;

public class PastryRiverModel extends EntityModel<Entity> {
	/**
	 * Root of the part tree and the only part drawn directly; its quarter turn about x tilts
	 * everything below it.
	 */
	private final ModelRenderer main;
	/**
	 * Holds the three core boxes and is the parent of every other part except main_r16, so parts
	 * placed on it are offset from its pivot, not from main's.
	 */
	private final ModelRenderer base;
	/**
	 * The main_rN parts exist only to give one or a few boxes their own angle around their own
	 * pivot, since angles apply per part and not per box.
	 */
	private final ModelRenderer main_r1;
	private final ModelRenderer main_r2;
	private final ModelRenderer main_r3;
	private final ModelRenderer main_r4;
	private final ModelRenderer main_r5;
	private final ModelRenderer main_r6;
	private final ModelRenderer main_r7;
	private final ModelRenderer main_r8;
	private final ModelRenderer main_r9;
	private final ModelRenderer main_r10;
	private final ModelRenderer main_r11;
	private final ModelRenderer main_r12;
	private final ModelRenderer main_r13;
	private final ModelRenderer main_r14;
	private final ModelRenderer main_r15;
	/**
	 * The bigSpike and spike parts each stack several centred boxes along the y axis, narrowing as
	 * y goes more negative, to form a tapering spike.
	 */
	private final ModelRenderer bigSpike4;
	private final ModelRenderer bigSpike;
	private final ModelRenderer bigSpike2;
	private final ModelRenderer bigSpike3;
	/**
	 * Child of bigSpike3 rather than base, so its pivot is added to bigSpike3's pivot, and its
	 * angles turn only its own spike.
	 */
	private final ModelRenderer main_r16;
	private final ModelRenderer spike;
	private final ModelRenderer spike2;
	private final ModelRenderer spike3;
	private final ModelRenderer spike4;
	private final ModelRenderer spike5;
	private final ModelRenderer spike6;
	private final ModelRenderer spike7;
	private final ModelRenderer spike8;
	private final ModelRenderer spike9;

	/**
	 * Every part must be attached before func_225598_a_ runs; a part built here but never hung
	 * under main, directly or through base, is never drawn.
	 */
	public PastryRiverModel() {
		// Box texture offsets are measured against this size; an 80 by 80 by 80 box at offset
		// (320, 620) covers u 320 to 640 and v 620 to 780, so all offsets below must stay inside
		// 2048 or the faces sample past the image.
		field_78090_t = 2048;
		field_78089_u = 2048;

		main = new ModelRenderer(this);
		main.func_78793_a(0.0F, -7.0F, 197.0F);
		// 1.5708 radians is a quarter turn about x, so geometry below that stacks toward negative
		// y ends up lying along the z axis.
		setRotationAngle(main, 1.5708F, 0.0F, 0.0F);

		base = new ModelRenderer(this);
		base.func_78793_a(-8.0F, -8.0F, 10.0F);
		main.func_78792_a(base);
		// The first three boxes set the core mass; the boxes of the later parts overlap and extend
		// it.
		base.func_78784_a(320, 620).func_228303_a_(-71.0F, -69.0F, -92.0F, 80.0F, 80.0F, 80.0F, 0.0F, false);
		base.func_78784_a(800, 0).func_228303_a_(-134.0F, 0.0F, -53.0F, 62.0F, 39.0F, 99.0F, 0.0F, false);
		base.func_78784_a(0, 226).func_228303_a_(-72.0F, -6.0F, -89.0F, 160.0F, 45.0F, 160.0F, 0.0F, false);

		main_r1 = new ModelRenderer(this);
		main_r1.func_78793_a(108.0F, 8.0F, -16.0F);
		base.func_78792_a(main_r1);
		// 0.0873 radians is about 5 degrees of tilt about z.
		setRotationAngle(main_r1, 0.0F, 0.0F, 0.0873F);
		main_r1.func_78784_a(962, 286).func_228303_a_(-22.0F, -8.0F, -30.0F, 44.0F, 16.0F, 60.0F, 0.0F, false);

		main_r2 = new ModelRenderer(this);
		main_r2.func_78793_a(47.0F, 16.5F, 18.0F);
		base.func_78792_a(main_r2);
		// Turned about -27.5 degrees about y; main_r3 uses the same angle with the opposite sign,
		// so the two large slabs cross each other.
		setRotationAngle(main_r2, 0.0F, -0.48F, 0.0F);
		main_r2.func_78784_a(0, 0).func_228303_a_(-120.0F, -3.5F, -80.0F, 200.0F, 26.0F, 200.0F, 0.0F, false);

		main_r3 = new ModelRenderer(this);
		main_r3.func_78793_a(47.0F, 16.5F, -60.0F);
		base.func_78792_a(main_r3);
		setRotationAngle(main_r3, 0.0F, 0.48F, 0.0F);
		main_r3.func_78784_a(0, 431).func_228303_a_(-80.0F, -6.5F, -80.0F, 160.0F, 29.0F, 160.0F, 0.0F, false);

		main_r4 = new ModelRenderer(this);
		main_r4.func_78793_a(-51.0F, 23.0F, -57.0F);
		base.func_78792_a(main_r4);
		// -0.7854 radians is an eighth turn, so this square slab sits diagonally.
		setRotationAngle(main_r4, 0.0F, -0.7854F, 0.0F);
		main_r4.func_78784_a(0, 958).func_228303_a_(-40.0F, -16.0F, -40.0F, 80.0F, 32.0F, 80.0F, 0.0F, false);

		main_r5 = new ModelRenderer(this);
		main_r5.func_78793_a(69.0F, 15.0F, -76.0F);
		base.func_78792_a(main_r5);
		setRotationAngle(main_r5, 0.0F, 0.1745F, 0.0F);
		main_r5.func_78784_a(640, 383).func_228303_a_(-48.0F, -57.0F, -32.0F, 80.0F, 73.0F, 80.0F, 0.0F, false);

		main_r6 = new ModelRenderer(this);
		main_r6.func_78793_a(-1.0F, -416.0F, -43.0F);
		base.func_78792_a(main_r6);
		// main_r6 to main_r9 share the same -17.5 degree turn and stack into one column: main_r9
		// spans y -120 to 10 from base, main_r8 -270 to -120, main_r7 -400 to -270, main_r6 -508
		// to -400, narrowing from 80 to 62 to 46 to 34 wide.
		setRotationAngle(main_r6, 0.0F, -0.3054F, 0.0F);
		main_r6.func_78784_a(370, 1116).func_228303_a_(-2.0F, -92.0F, -33.0F, 34.0F, 108.0F, 34.0F, 0.0F, false);

		main_r7 = new ModelRenderer(this);
		// The pivots drift in x and z from (28, -61) at the bottom to (-1, -43) at the top, so the
		// column leans instead of standing straight.
		main_r7.func_78793_a(6.0F, -286.0F, -47.0F);
		base.func_78792_a(main_r7);
		setRotationAngle(main_r7, 0.0F, -0.3054F, 0.0F);
		main_r7.func_78784_a(960, 491).func_228303_a_(-14.0F, -114.0F, -33.0F, 46.0F, 130.0F, 46.0F, 0.0F, false);

		main_r8 = new ModelRenderer(this);
		main_r8.func_78793_a(16.0F, -136.0F, -54.0F);
		base.func_78792_a(main_r8);
		setRotationAngle(main_r8, 0.0F, -0.3054F, 0.0F);
		main_r8.func_78784_a(320, 780).func_228303_a_(-30.0F, -134.0F, -32.0F, 62.0F, 150.0F, 62.0F, 0.0F, false);

		main_r9 = new ModelRenderer(this);
		main_r9.func_78793_a(28.0F, -6.0F, -61.0F);
		base.func_78792_a(main_r9);
		setRotationAngle(main_r9, 0.0F, -0.3054F, 0.0F);
		main_r9.func_78784_a(0, 620).func_228303_a_(-48.0F, -114.0F, -32.0F, 80.0F, 130.0F, 80.0F, 0.0F, false);

		main_r10 = new ModelRenderer(this);
		main_r10.func_78793_a(8.0F, 15.0F, -102.0F);
		base.func_78792_a(main_r10);
		setRotationAngle(main_r10, 0.0F, 0.4363F, 0.0F);
		main_r10.func_78784_a(960, 383).func_228303_a_(-60.0F, -24.0F, -40.0F, 100.0F, 48.0F, 60.0F, 0.0F, false);

		main_r11 = new ModelRenderer(this);
		main_r11.func_78793_a(30.0F, -16.0F, 14.0F);
		base.func_78792_a(main_r11);
		setRotationAngle(main_r11, 0.0F, 0.2182F, 0.0F);
		main_r11.func_78784_a(0, 830).func_228303_a_(-40.0F, -24.0F, -40.0F, 80.0F, 48.0F, 80.0F, 0.0F, false);

		main_r12 = new ModelRenderer(this);
		main_r12.func_78793_a(14.0F, -18.5F, 70.0F);
		base.func_78792_a(main_r12);
		setRotationAngle(main_r12, -0.0873F, 0.1745F, 0.0F);
		main_r12.func_78784_a(640, 687).func_228303_a_(-40.0F, -31.5F, -40.0F, 80.0F, 63.0F, 80.0F, 0.0F, false);

		main_r13 = new ModelRenderer(this);
		main_r13.func_78793_a(-19.0F, -27.5F, 24.0F);
		base.func_78792_a(main_r13);
		setRotationAngle(main_r13, 0.0F, -0.1309F, 0.0F);
		main_r13.func_78784_a(640, 536).func_228303_a_(-40.0F, -35.5F, -40.0F, 80.0F, 71.0F, 80.0F, 0.0F, false);

		main_r14 = new ModelRenderer(this);
		main_r14.func_78793_a(-42.0F, 18.0F, 77.0F);
		base.func_78792_a(main_r14);
		// 1.0472 radians is a 60 degree turn about y.
		setRotationAngle(main_r14, 0.0F, 1.0472F, 0.0F);
		main_r14.func_78784_a(640, 226).func_228303_a_(-22.0F, -37.0F, -40.0F, 62.0F, 58.0F, 99.0F, 0.0F, false);

		main_r15 = new ModelRenderer(this);
		main_r15.func_78793_a(-71.0F, 20.0F, 35.0F);
		base.func_78792_a(main_r15);
		setRotationAngle(main_r15, 0.0F, 0.48F, 0.0F);
		main_r15.func_78784_a(0, 1070).func_228303_a_(-36.0F, -30.0F, -15.0F, 51.0F, 48.0F, 50.0F, 0.0F, false);

		bigSpike4 = new ModelRenderer(this);
		// This pivot sits high above base, so the boxes below use positive y origins to reach back
		// down: the widest segment spans y 97 to 217 and the tip ends at -153.
		bigSpike4.func_78793_a(-76.0F, -260.0F, -29.0F);
		base.func_78792_a(bigSpike4);
		setRotationAngle(bigSpike4, 0.0F, 0.0F, -0.2182F);
		bigSpike4.func_78784_a(320, 992).func_228303_a_(-27.0F, 27.0F, -27.0F, 54.0F, 70.0F, 54.0F, 0.0F, false);
		bigSpike4.func_78784_a(202, 1116).func_228303_a_(-21.0F, -53.0F, -21.0F, 42.0F, 80.0F, 42.0F, 0.0F, false);
		bigSpike4.func_78784_a(1144, 491).func_228303_a_(-17.0F, -103.0F, -17.0F, 34.0F, 50.0F, 34.0F, 0.0F, false);
		bigSpike4.func_78784_a(280, 1238).func_228303_a_(-10.0F, -153.0F, -10.0F, 20.0F, 50.0F, 20.0F, 0.0F, false);
		bigSpike4.func_78784_a(824, 830).func_228303_a_(-32.0F, 97.0F, -32.0F, 64.0F, 120.0F, 64.0F, 0.0F, false);

		bigSpike = new ModelRenderer(this);
		bigSpike.func_78793_a(-17.0F, -32.0F, 9.0F);
		base.func_78792_a(bigSpike);
		// Tilted on all three axes, about -7.5, -15 and -2.5 degrees, so this spike leans off the
		// column instead of pointing straight up.
		setRotationAngle(bigSpike, -0.1309F, -0.2618F, -0.0436F);
		// Segments here are contiguous: the 64 wide base spans -93 to 27, then 54 wide from -163
		// to -93, 42 from -243 to -163, 34 from -293 to -243, and the 20 wide tip from -343 to
		// -293.
		bigSpike.func_78784_a(960, 667).func_228303_a_(-27.0F, -163.0F, -27.0F, 54.0F, 70.0F, 54.0F, 0.0F, false);
		bigSpike.func_78784_a(1080, 791).func_228303_a_(-21.0F, -243.0F, -21.0F, 42.0F, 80.0F, 42.0F, 0.0F, false);
		bigSpike.func_78784_a(800, 138).func_228303_a_(-17.0F, -293.0F, -17.0F, 34.0F, 50.0F, 34.0F, 0.0F, false);
		bigSpike.func_78784_a(200, 1238).func_228303_a_(-10.0F, -343.0F, -10.0F, 20.0F, 50.0F, 20.0F, 0.0F, false);
		bigSpike.func_78784_a(568, 830).func_228303_a_(-32.0F, -93.0F, -32.0F, 64.0F, 120.0F, 64.0F, 0.0F, false);

		bigSpike2 = new ModelRenderer(this);
		bigSpike2.func_78793_a(28.0F, -32.0F, 9.0F);
		base.func_78792_a(bigSpike2);
		setRotationAngle(bigSpike2, -0.2182F, 0.1309F, 0.0F);
		bigSpike2.func_78784_a(1096, 1122).func_228303_a_(-11.0F, -142.0F, -27.0F, 38.0F, 70.0F, 38.0F, 0.0F, false);
		bigSpike2.func_78784_a(1154, 110).func_228303_a_(-6.0F, -192.0F, -20.0F, 28.0F, 50.0F, 28.0F, 0.0F, false);
		bigSpike2.func_78784_a(104, 1247).func_228303_a_(0.0F, -242.0F, -15.0F, 18.0F, 50.0F, 18.0F, 0.0F, false);
		bigSpike2.func_78784_a(962, 138).func_228303_a_(-16.0F, -73.0F, -32.0F, 48.0F, 100.0F, 48.0F, 0.0F, false);

		bigSpike3 = new ModelRenderer(this);
		bigSpike3.func_78793_a(32.0F, -32.0F, -16.0F);
		base.func_78792_a(bigSpike3);

		main_r16 = new ModelRenderer(this);
		main_r16.func_78793_a(33.5F, -90.5F, -7.0F);
		bigSpike3.func_78792_a(main_r16);
		setRotationAngle(main_r16, 0.0436F, 0.0F, 0.0873F);
		main_r16.func_78784_a(936, 1014).func_228303_a_(-24.5F, 57.5F, -25.0F, 48.0F, 60.0F, 48.0F, 0.0F, false);
		main_r16.func_78784_a(1248, 575).func_228303_a_(-8.5F, -112.5F, -8.0F, 18.0F, 50.0F, 18.0F, 0.0F, false);
		main_r16.func_78784_a(1154, 188).func_228303_a_(-14.5F, -62.5F, -13.0F, 28.0F, 50.0F, 28.0F, 0.0F, false);
		main_r16.func_78784_a(1128, 913).func_228303_a_(-19.5F, -12.5F, -20.0F, 38.0F, 70.0F, 38.0F, 0.0F, false);

		spike = new ModelRenderer(this);
		spike.func_78793_a(-54.0F, 0.0F, -6.0F);
		base.func_78792_a(spike);
		setRotationAngle(spike, -0.0873F, 0.0F, -0.2182F);
		spike.func_78784_a(506, 1133).func_228303_a_(-16.0F, -63.0F, -16.0F, 32.0F, 70.0F, 32.0F, 0.0F, false);
		spike.func_78784_a(1144, 575).func_228303_a_(-13.0F, -129.0F, -13.0F, 26.0F, 66.0F, 26.0F, 0.0F, false);
		spike.func_78784_a(1248, 741).func_228303_a_(-10.0F, -169.0F, -10.0F, 20.0F, 40.0F, 20.0F, 0.0F, false);
		spike.func_78784_a(568, 780).func_228303_a_(-7.0F, -197.0F, -7.0F, 14.0F, 28.0F, 14.0F, 0.0F, false);

		spike2 = new ModelRenderer(this);
		spike2.func_78793_a(-49.0F, -14.0F, 19.0F);
		base.func_78792_a(spike2);
		setRotationAngle(spike2, -0.1309F, 0.3491F, -0.1745F);
		spike2.func_78784_a(1128, 1021).func_228303_a_(-16.0F, -55.0F, -16.0F, 32.0F, 62.0F, 32.0F, 0.0F, false);
		spike2.func_78784_a(0, 1168).func_228303_a_(-13.0F, -113.0F, -13.0F, 26.0F, 58.0F, 26.0F, 0.0F, false);
		spike2.func_78784_a(506, 1235).func_228303_a_(-10.0F, -169.0F, -10.0F, 20.0F, 56.0F, 20.0F, 0.0F, false);
		spike2.func_78784_a(202, 1070).func_228303_a_(-7.0F, -197.0F, -7.0F, 14.0F, 28.0F, 14.0F, 0.0F, false);

		spike3 = new ModelRenderer(this);
		spike3.func_78793_a(-46.0F, 11.625F, -67.0F);
		base.func_78792_a(spike3);
		setRotationAngle(spike3, 0.1745F, 0.0F, -0.1745F);
		spike3.func_78784_a(536, 1014).func_228303_a_(-25.0F, -68.625F, -25.0F, 50.0F, 69.0F, 50.0F, 0.0F, false);
		spike3.func_78784_a(1122, 0).func_228303_a_(-20.0F, -131.625F, -20.0F, 40.0F, 70.0F, 40.0F, 0.0F, false);
		spike3.func_78784_a(634, 1133).func_228303_a_(-15.0F, -189.625F, -15.0F, 30.0F, 70.0F, 30.0F, 0.0F, false);
		spike3.func_78784_a(1248, 801).func_228303_a_(-9.0F, -231.625F, -9.0F, 18.0F, 42.0F, 18.0F, 0.0F, false);

		spike4 = new ModelRenderer(this);
		spike4.func_78793_a(-23.0F, -61.0F, -67.0F);
		base.func_78792_a(spike4);
		setRotationAngle(spike4, 0.3054F, 0.0F, 0.0F);
		// These boxes are shifted off the pivot, with every segment centred at x -9 and z 9, so
		// the spike's axis is set by the box origins rather than by the pivot.
		spike4.func_78784_a(736, 1014).func_228303_a_(-34.0F, -62.0F, -16.0F, 50.0F, 69.0F, 50.0F, 0.0F, false);
		spike4.func_78784_a(936, 1122).func_228303_a_(-29.0F, -125.0F, -11.0F, 40.0F, 70.0F, 40.0F, 0.0F, false);
		spike4.func_78784_a(754, 1133).func_228303_a_(-24.0F, -183.0F, -6.0F, 30.0F, 70.0F, 30.0F, 0.0F, false);
		spike4.func_78784_a(1248, 1115).func_228303_a_(-18.0F, -225.0F, 0.0F, 18.0F, 42.0F, 18.0F, 0.0F, false);

		spike5 = new ModelRenderer(this);
		// The fractional pivot heights cancel against the box origins; -126.3333 plus 31.3333 puts
		// this spike's lowest segment at exactly -95 from base.
		spike5.func_78793_a(29.0F, -126.3333F, 90.0F);
		base.func_78792_a(spike5);
		setRotationAngle(spike5, -0.3927F, 0.5236F, -0.0436F);
		spike5.func_78784_a(104, 1168).func_228303_a_(-12.0F, 31.3333F, -12.0F, 24.0F, 55.0F, 24.0F, 0.0F, false);
		spike5.func_78784_a(874, 1232).func_228303_a_(-10.0F, -34.6667F, -10.0F, 20.0F, 66.0F, 20.0F, 0.0F, false);
		spike5.func_78784_a(874, 1133).func_228303_a_(-7.0F, -79.6667F, -7.0F, 14.0F, 45.0F, 14.0F, 0.0F, false);

		spike6 = new ModelRenderer(this);
		spike6.func_78793_a(-11.0F, -127.3333F, 90.0F);
		base.func_78792_a(spike6);
		setRotationAngle(spike6, -0.3054F, -0.0873F, 0.0F);
		spike6.func_78784_a(1170, 266).func_228303_a_(-12.0F, 31.3333F, -12.0F, 24.0F, 55.0F, 24.0F, 0.0F, false);
		spike6.func_78784_a(954, 1232).func_228303_a_(-10.0F, -34.6667F, -10.0F, 20.0F, 66.0F, 20.0F, 0.0F, false);
		spike6.func_78784_a(1034, 1232).func_228303_a_(-7.0F, -79.6667F, -7.0F, 14.0F, 45.0F, 14.0F, 0.0F, false);

		spike7 = new ModelRenderer(this);
		// Same pattern: -23.8333 plus -52.1667 puts the lowest segment's top at -76.
		spike7.func_78793_a(65.0F, -23.8333F, -65.0F);
		base.func_78792_a(spike7);
		setRotationAngle(spike7, -0.0436F, -0.1309F, 0.1745F);
		spike7.func_78784_a(1176, 667).func_228303_a_(-12.0F, -52.1667F, -12.0F, 24.0F, 50.0F, 24.0F, 0.0F, false);
		spike7.func_78784_a(634, 1233).func_228303_a_(-10.0F, -113.1667F, -10.0F, 20.0F, 61.0F, 20.0F, 0.0F, false);
		spike7.func_78784_a(1248, 1175).func_228303_a_(-7.0F, -153.1667F, -7.0F, 14.0F, 40.0F, 14.0F, 0.0F, false);

		spike8 = new ModelRenderer(this);
		spike8.func_78793_a(59.0F, -32.8333F, -73.0F);
		base.func_78792_a(spike8);
		// At 20 degrees about x and -37.5 degrees about y, this is the most strongly tilted of the
		// small spikes.
		setRotationAngle(spike8, 0.3491F, -0.6545F, 0.0F);
		spike8.func_78784_a(1096, 1230).func_228303_a_(-12.0F, -52.1667F, -12.0F, 24.0F, 50.0F, 24.0F, 0.0F, false);
		spike8.func_78784_a(714, 1233).func_228303_a_(-10.0F, -113.1667F, -10.0F, 20.0F, 61.0F, 20.0F, 0.0F, false);
		spike8.func_78784_a(0, 1252).func_228303_a_(-7.0F, -153.1667F, -7.0F, 14.0F, 40.0F, 14.0F, 0.0F, false);

		spike9 = new ModelRenderer(this);
		spike9.func_78793_a(46.0F, -135.8333F, -97.0F);
		base.func_78792_a(spike9);
		setRotationAngle(spike9, 0.3054F, -0.0873F, 0.0F);
		// -135.8333 plus 28.8333 puts the lowest segment's top at -107; the upper two segments
		// rise from there to -72.1667 below the pivot.
		spike9.func_78784_a(1192, 1230).func_228303_a_(-12.0F, 28.8333F, -12.0F, 24.0F, 50.0F, 24.0F, 0.0F, false);
		spike9.func_78784_a(794, 1233).func_228303_a_(-10.0F, -32.1667F, -10.0F, 20.0F, 61.0F, 20.0F, 0.0F, false);
		spike9.func_78784_a(1256, 1021).func_228303_a_(-7.0F, -72.1667F, -7.0F, 14.0F, 40.0F, 14.0F, 0.0F, false);
	}

	/**
	 * Left empty, so nothing changes any part's angles per frame; angles set in the constructor,
	 * or by later calls to setRotationAngle, remain.
	 */
	@Override
	public void func_225597_a_(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks,
			float netHeadYaw, float headPitch) {
		// static model, no animation
	}

	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay,
			float red, float green, float blue, float opacity) {
		// Only main is drawn; the light, overlay, colour and opacity pass down unchanged to every
		// child reached through main.
		main.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, opacity);
	}

	/**
	 * Writes all three angles at once, in radians, replacing any earlier values; it is public, so
	 * a caller can re-pose a part after construction.
	 */
	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}
}
