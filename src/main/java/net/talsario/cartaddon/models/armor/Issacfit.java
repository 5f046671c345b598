/*
 * A client-side armor model that subclasses BipedModel and builds every cuboid once in the
 * constructor. The parts form trees: eight top-level parts (arms, body, head, legs, boots), with
 * 29 rotated cube_r parts hung under Body and 10 under Head through func_78792_a. func_225597_a_
 * only defers to the superclass, so it poses only the inherited biped parts. The render method
 * then passes those inherited parts to the matching custom part's func_217177_a. Last, slotType
 * picks which top-level parts are drawn. The cube_r parts are never drawn directly, so they appear
 * only through their parent.
 */
package net.talsario.cartaddon.models.armor;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;
import net.minecraft.inventory.EquipmentSlotType;

/**
 * A model instance is tied to one equipment slot at construction, so a piece worn in another slot
 * needs its own instance built with that slot.
 */
public class Issacfit<T extends LivingEntity> extends BipedModel<T> {
	private final ModelRenderer RightArm;
	private final ModelRenderer LeftArm;
	private final ModelRenderer Body;
	/**
	 * cube_r1 through cube_r29 are each passed to Body's func_78792_a in the constructor and are
	 * reached only through Body when the chest slot is drawn.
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
	private final ModelRenderer Head;
	/**
	 * cube_r30 through cube_r39 hang under Head, so they are drawn only for the HEAD slot.
	 */
	private final ModelRenderer cube_r30;
	private final ModelRenderer cube_r31;
	private final ModelRenderer cube_r32;
	private final ModelRenderer cube_r33;
	private final ModelRenderer cube_r34;
	private final ModelRenderer cube_r35;
	private final ModelRenderer cube_r36;
	private final ModelRenderer cube_r37;
	private final ModelRenderer cube_r38;
	private final ModelRenderer cube_r39;
	private final ModelRenderer RightLeg;
	private final ModelRenderer LeftLeg;
	/**
	 * The boots are separate roots from the legs, so the FEET and LEGS slots can draw them
	 * independently; they take the same leg pose source in the render method.
	 */
	private final ModelRenderer rightboot;
	private final ModelRenderer leftboot;
	/**
	 * Compared by identity in the render method; a slot matching none of the four branches, or
	 * null, draws nothing rather than failing.
	 */
	private final EquipmentSlotType slotType;

	/**
	 * super(0f) passes zero to BipedModel; every visible box below is added on this class's own
	 * parts, and only these are drawn by the render method.
	 */
	public Issacfit(EquipmentSlotType slotType) {
		super(0f);
		this.slotType = slotType;
		// Both texture dimensions are assigned before the first new ModelRenderer(this), so each
		// part is created after the model's texture size is already set.
		field_78090_t = 128;
		field_78089_u = 128;

		// RightArm sits at (-5, 2, 0) and LeftArm at (5, 2, 0), mirror images in x, and each
		// carries an 8-tall sleeve box plus a 2-tall cuff box at y 6 directly below it.
		RightArm = new ModelRenderer(this);
		RightArm.func_78793_a(-5.0F, 2.0F, 0.0F);
		RightArm.func_78784_a(46, 15).func_228303_a_(-3.0F, -2.0F, -2.0F, 4.0F, 8.0F, 4.0F, 0.255F, false);
		RightArm.func_78784_a(16, 55).func_228303_a_(-3.0F, 6.0F, -2.0F, 4.0F, 2.0F, 4.0F, 0.25F, false);

		LeftArm = new ModelRenderer(this);
		LeftArm.func_78793_a(5.0F, 2.0F, 0.0F);
		LeftArm.func_78784_a(0, 50).func_228303_a_(-1.0F, 6.0F, -2.0F, 4.0F, 2.0F, 4.0F, 0.25F, false);
		LeftArm.func_78784_a(46, 27).func_228303_a_(-1.0F, -2.0F, -2.0F, 4.0F, 8.0F, 4.0F, 0.255F, false);

		Body = new ModelRenderer(this);
		Body.func_78793_a(0.0F, 0.0F, 0.0F);
		Body.func_78784_a(8, 64).func_228303_a_(-1.0F, 2.0F, -2.5F, 2.0F, 3.0F, 1.0F, 0.0F, false);
		Body.func_78784_a(0, 21).func_228303_a_(-4.0F, 0.0F, -2.0F, 8.0F, 12.0F, 4.0F, 0.25F, false);

		// Each cube_r part follows the same order: create, set its own offset, hand it to the
		// parent's func_78792_a, set angles, then add boxes. Its offset and angles apply on top of
		// the parent. Here -0.7854 is -π/4, a 45-degree turn about z.
		cube_r1 = new ModelRenderer(this);
		cube_r1.func_78793_a(0.0F, 3.0F, -2.5F);
		Body.func_78792_a(cube_r1);
		setRotationAngle(cube_r1, 0.0F, 0.0F, -0.7854F);
		cube_r1.func_78784_a(66, 6).func_228303_a_(-0.5F, -1.5F, -0.5F, 2.0F, 2.0F, 1.0F, 0.0F, false);

		cube_r2 = new ModelRenderer(this);
		cube_r2.func_78793_a(3.9465F, 0.9177F, 2.1371F);
		Body.func_78792_a(cube_r2);
		// -1.5708 is -π/2, a quarter turn about y, so this box's 10-unit z depth runs along the
		// body's x axis instead of front to back.
		setRotationAngle(cube_r2, 0.0F, -1.5708F, 0.0F);
		cube_r2.func_78784_a(24, 31).func_228303_a_(1.0F, -2.0F, -1.0381F, 0.0F, 1.0F, 10.0F, 0.0F, false);

		cube_r3 = new ModelRenderer(this);
		cube_r3.func_78793_a(3.2423F, 0.9187F, 1.2976F);
		Body.func_78792_a(cube_r3);
		setRotationAngle(cube_r3, 0.0F, -1.5708F, 0.0F);
		cube_r3.func_78784_a(46, 54).func_228303_a_(0.0F, -2.0F, -0.5F, 0.0F, 1.0F, 7.0F, 0.0F, false);

		cube_r4 = new ModelRenderer(this);
		cube_r4.func_78793_a(-4.9222F, -1.0585F, 0.3993F);
		Body.func_78792_a(cube_r4);
		setRotationAngle(cube_r4, -0.0077F, 0.1744F, -0.0443F);
		cube_r4.func_78784_a(62, 33).func_228303_a_(-0.5F, 0.0F, -2.0F, 0.0F, 1.0F, 4.0F, 0.0F, false);
		cube_r4.func_78784_a(60, 0).func_228303_a_(-0.5F, 0.0F, -2.0F, 1.0F, 0.0F, 4.0F, 0.0F, false);

		// cube_r5 and cube_r8 are a left-right pair: same y and z offset, x of -4.5651 against
		// 4.5651, and the y and z angles negated (-0.3793, 0.2641 against 0.3793, -0.2641).
		// Editing one side without the other breaks the symmetry.
		cube_r5 = new ModelRenderer(this);
		cube_r5.func_78793_a(-4.5651F, 12.7214F, -2.9448F);
		Body.func_78792_a(cube_r5);
		setRotationAngle(cube_r5, -0.1459F, -0.3793F, 0.2641F);
		cube_r5.func_78784_a(4, 56).func_228303_a_(0.0F, -2.5F, -0.5F, 0.0F, 9.0F, 2.0F, 0.0F, false);

		// Paired with cube_r9 the same way: x offset -5.5835 against 5.5835, and y and z angles
		// negated.
		cube_r6 = new ModelRenderer(this);
		cube_r6.func_78793_a(-5.5835F, 15.0155F, 0.7358F);
		Body.func_78792_a(cube_r6);
		setRotationAngle(cube_r6, -0.0037F, 0.0156F, 0.3511F);
		cube_r6.func_78784_a(46, 0).func_228303_a_(0.0F, -4.0F, -3.5F, 0.0F, 8.0F, 7.0F, 0.0F, false);

		// The only Body child at the centreline with no mirror twin; its x and z angles are ±π/2,
		// with the -1.2654 y turn between them.
		cube_r7 = new ModelRenderer(this);
		cube_r7.func_78793_a(1.75F, 12.6806F, 2.7011F);
		Body.func_78792_a(cube_r7);
		setRotationAngle(cube_r7, 1.5708F, -1.2654F, -1.5708F);
		cube_r7.func_78784_a(0, 0).func_228303_a_(0.0F, -1.5F, -4.8011F, 0.0F, 8.0F, 13.0F, 0.0F, false);

		cube_r8 = new ModelRenderer(this);
		cube_r8.func_78793_a(4.5651F, 12.7214F, -2.9448F);
		Body.func_78792_a(cube_r8);
		setRotationAngle(cube_r8, -0.1459F, 0.3793F, -0.2641F);
		cube_r8.func_78784_a(0, 56).func_228303_a_(0.0F, -2.5F, -0.5F, 0.0F, 9.0F, 2.0F, 0.0F, false);

		cube_r9 = new ModelRenderer(this);
		cube_r9.func_78793_a(5.5835F, 15.0155F, 0.7358F);
		Body.func_78792_a(cube_r9);
		setRotationAngle(cube_r9, -0.0037F, -0.0156F, -0.3511F);
		cube_r9.func_78784_a(32, 42).func_228303_a_(0.0F, -4.0F, -3.5F, 0.0F, 8.0F, 7.0F, 0.0F, false);

		cube_r10 = new ModelRenderer(this);
		cube_r10.func_78793_a(0.0F, 5.2418F, -1.8355F);
		Body.func_78792_a(cube_r10);
		setRotationAngle(cube_r10, 0.4363F, 0.0F, 0.0F);
		cube_r10.func_78784_a(66, 9).func_228303_a_(-1.0F, -0.5F, -0.5F, 2.0F, 1.0F, 1.0F, 0.0F, false);

		// cube_r11 and cube_r12 mirror each other at x ±4.0575 with y and z angles negated.
		cube_r11 = new ModelRenderer(this);
		cube_r11.func_78793_a(-4.0575F, 8.856F, -2.4019F);
		Body.func_78792_a(cube_r11);
		setRotationAngle(cube_r11, -0.0436F, -0.2786F, -0.0098F);
		cube_r11.func_78784_a(44, 11).func_228303_a_(0.0F, -7.5F, -0.5F, 0.0F, 9.0F, 1.0F, 0.0F, false);

		cube_r12 = new ModelRenderer(this);
		cube_r12.func_78793_a(4.0575F, 8.856F, -2.4019F);
		Body.func_78792_a(cube_r12);
		setRotationAngle(cube_r12, -0.0436F, 0.2786F, 0.0098F);
		cube_r12.func_78784_a(42, 11).func_228303_a_(0.0F, -7.5F, -0.5F, 0.0F, 9.0F, 1.0F, 0.0F, false);

		// cube_r13 and cube_r19 form a mirrored pair at x ±2, and so do cube_r14 with cube_r18,
		// cube_r15 with cube_r17, and cube_r3 with cube_r16.
		cube_r13 = new ModelRenderer(this);
		cube_r13.func_78793_a(2.0F, 2.0F, -2.0F);
		Body.func_78792_a(cube_r13);
		setRotationAngle(cube_r13, 0.393F, -0.416F, 0.5396F);
		cube_r13.func_78784_a(60, 46).func_228303_a_(0.7F, -1.0F, -2.0F, 0.0F, 5.0F, 3.0F, 0.0F, false);

		cube_r14 = new ModelRenderer(this);
		cube_r14.func_78793_a(3.8908F, 0.1849F, -2.8985F);
		Body.func_78792_a(cube_r14);
		setRotationAngle(cube_r14, 0.4324F, -0.0159F, 0.2863F);
		cube_r14.func_78784_a(42, 62).func_228303_a_(-0.3908F, -0.5F, -1.0F, 0.0F, 2.0F, 3.0F, 0.0F, false);

		cube_r15 = new ModelRenderer(this);
		cube_r15.func_78793_a(2.4465F, 1.9187F, 0.1391F);
		Body.func_78792_a(cube_r15);
		setRotationAngle(cube_r15, 0.0F, -0.1745F, 0.0F);
		cube_r15.func_78784_a(62, 14).func_228303_a_(1.0F, -3.0F, -2.0F, 0.0F, 1.0F, 3.0F, 0.0F, false);

		cube_r16 = new ModelRenderer(this);
		cube_r16.func_78793_a(-3.2423F, 0.9187F, 1.2976F);
		Body.func_78792_a(cube_r16);
		setRotationAngle(cube_r16, 0.0F, 1.5708F, 0.0F);
		cube_r16.func_78784_a(46, 46).func_228303_a_(0.0F, -2.0F, -0.5F, 0.0F, 1.0F, 7.0F, 0.0F, false);

		cube_r17 = new ModelRenderer(this);
		cube_r17.func_78793_a(-2.4465F, 1.9187F, 0.1391F);
		Body.func_78792_a(cube_r17);
		setRotationAngle(cube_r17, 0.0F, 0.1745F, 0.0F);
		cube_r17.func_78784_a(62, 21).func_228303_a_(-1.0F, -3.0F, -2.0F, 0.0F, 1.0F, 3.0F, 0.0F, false);

		cube_r18 = new ModelRenderer(this);
		cube_r18.func_78793_a(-3.8908F, 0.1849F, -2.8985F);
		Body.func_78792_a(cube_r18);
		setRotationAngle(cube_r18, 0.4324F, 0.0159F, -0.2863F);
		cube_r18.func_78784_a(48, 62).func_228303_a_(0.3908F, -0.5F, -1.0F, 0.0F, 2.0F, 3.0F, 0.0F, false);

		cube_r19 = new ModelRenderer(this);
		cube_r19.func_78793_a(-2.0F, 2.0F, -2.0F);
		Body.func_78792_a(cube_r19);
		setRotationAngle(cube_r19, 0.393F, 0.416F, -0.5396F);
		cube_r19.func_78784_a(60, 54).func_228303_a_(-0.7F, -1.0F, -2.0F, 0.0F, 5.0F, 3.0F, 0.0F, false);

		// cube_r20 and cube_r27 mirror each other, as do cube_r21 with cube_r29, cube_r22 with
		// cube_r28, and cube_r4 with cube_r26.
		cube_r20 = new ModelRenderer(this);
		cube_r20.func_78793_a(-4.916F, 0.1757F, -2.9055F);
		Body.func_78792_a(cube_r20);
		setRotationAngle(cube_r20, 0.4327F, -0.0024F, -0.2467F);
		cube_r20.func_78784_a(60, 4).func_228303_a_(0.3908F, -0.5F, -1.0F, 0.0F, 5.0F, 3.0F, 0.0F, false);

		cube_r21 = new ModelRenderer(this);
		cube_r21.func_78793_a(-5.8498F, 0.4682F, -2.8821F);
		Body.func_78792_a(cube_r21);
		setRotationAngle(cube_r21, 0.4324F, 0.0159F, -0.2863F);
		cube_r21.func_78784_a(60, 62).func_228303_a_(0.3909F, -0.5F, -1.0F, 0.0F, 1.0F, 3.0F, 0.0F, false);
		cube_r21.func_78784_a(62, 41).func_228303_a_(0.3909F, -0.5F, -1.0F, 1.0F, 0.0F, 3.0F, 0.0F, false);

		cube_r22 = new ModelRenderer(this);
		cube_r22.func_78793_a(-3.9384F, -1.1031F, 0.2258F);
		Body.func_78792_a(cube_r22);
		setRotationAngle(cube_r22, -0.0077F, 0.1744F, -0.0443F);
		cube_r22.func_78784_a(34, 61).func_228303_a_(-0.5F, 0.0F, -2.0F, 0.0F, 1.0F, 4.0F, 0.0F, false);

		// cube_r23 and cube_r25 share the offset (±3.9465, 0.9187, 2.1381) with opposite quarter
		// turns, and each places a flat 1×1 box at z 8.9619, the far end of the 10-deep strips
		// started at -1.0381 in cube_r2 and cube_r24.
		cube_r23 = new ModelRenderer(this);
		cube_r23.func_78793_a(3.9465F, 0.9187F, 2.1381F);
		Body.func_78792_a(cube_r23);
		setRotationAngle(cube_r23, 0.0F, -1.5708F, 0.0F);
		cube_r23.func_78784_a(28, 20).func_228303_a_(0.0F, -2.0F, 8.9619F, 1.0F, 1.0F, 0.0F, 0.0F, false);

		cube_r24 = new ModelRenderer(this);
		cube_r24.func_78793_a(-3.9465F, 0.9177F, 1.1371F);
		Body.func_78792_a(cube_r24);
		setRotationAngle(cube_r24, 0.0F, 1.5708F, 0.0F);
		cube_r24.func_78784_a(26, 0).func_228303_a_(-1.0F, -2.0F, -1.0381F, 0.0F, 1.0F, 10.0F, 0.0F, false);

		cube_r25 = new ModelRenderer(this);
		cube_r25.func_78793_a(-3.9465F, 0.9187F, 2.1381F);
		Body.func_78792_a(cube_r25);
		setRotationAngle(cube_r25, 0.0F, 1.5708F, 0.0F);
		cube_r25.func_78784_a(26, 20).func_228303_a_(-1.0F, -2.0F, 8.9619F, 1.0F, 1.0F, 0.0F, 0.0F, false);
		cube_r25.func_78784_a(24, 21).func_228303_a_(-1.0F, -2.0F, -1.0381F, 1.0F, 0.0F, 10.0F, 0.0F, false);

		cube_r26 = new ModelRenderer(this);
		cube_r26.func_78793_a(4.9222F, -1.0585F, 0.3993F);
		Body.func_78792_a(cube_r26);
		setRotationAngle(cube_r26, -0.0077F, -0.1744F, 0.0443F);
		cube_r26.func_78784_a(62, 28).func_228303_a_(0.5F, 0.0F, -2.0F, 0.0F, 1.0F, 4.0F, 0.0F, false);
		cube_r26.func_78784_a(32, 57).func_228303_a_(-0.5F, 0.0F, -2.0F, 1.0F, 0.0F, 4.0F, 0.0F, false);

		cube_r27 = new ModelRenderer(this);
		cube_r27.func_78793_a(4.916F, 0.1757F, -2.9055F);
		Body.func_78792_a(cube_r27);
		setRotationAngle(cube_r27, 0.4327F, 0.0024F, 0.2467F);
		cube_r27.func_78784_a(8, 56).func_228303_a_(-0.3908F, -0.5F, -1.0F, 0.0F, 5.0F, 3.0F, 0.0F, false);

		cube_r28 = new ModelRenderer(this);
		cube_r28.func_78793_a(3.9384F, -1.1031F, 0.2258F);
		Body.func_78792_a(cube_r28);
		setRotationAngle(cube_r28, -0.0077F, -0.1744F, 0.0443F);
		cube_r28.func_78784_a(16, 37).func_228303_a_(0.5F, 0.0F, -2.0F, 0.0F, 1.0F, 4.0F, 0.0F, false);

		cube_r29 = new ModelRenderer(this);
		cube_r29.func_78793_a(5.8498F, 0.4682F, -2.8821F);
		Body.func_78792_a(cube_r29);
		setRotationAngle(cube_r29, 0.4324F, -0.0159F, 0.2863F);
		cube_r29.func_78784_a(54, 62).func_228303_a_(-0.3909F, -0.5F, -1.0F, 0.0F, 1.0F, 3.0F, 0.0F, false);
		cube_r29.func_78784_a(62, 38).func_228303_a_(-1.3909F, -0.5F, -1.0F, 1.0F, 0.0F, 3.0F, 0.0F, false);

		// Head has a zero offset, so its boxes use the head's own origin; the negative last
		// arguments differ slightly between boxes (-0.25, -0.3, -0.263, -0.265, -0.26).
		Head = new ModelRenderer(this);
		Head.func_78793_a(0.0F, 0.0F, 0.0F);
		Head.func_78784_a(62, 44).func_228303_a_(-3.5F, -3.7F, -5.0F, 3.0F, 1.0F, 1.0F, -0.25F, false);
		Head.func_78784_a(14, 64).func_228303_a_(-3.5F, -5.14F, -5.0F, 3.0F, 1.0F, 1.0F, -0.25F, false);
		Head.func_78784_a(22, 64).func_228303_a_(0.5F, -5.14F, -5.0F, 3.0F, 1.0F, 1.0F, -0.25F, false);
		Head.func_78784_a(14, 66).func_228303_a_(-1.0F, -4.5F, -5.0F, 2.0F, 1.0F, 1.0F, -0.3F, false);
		Head.func_78784_a(32, 66).func_228303_a_(-4.7F, -5.0F, -5.0F, 2.0F, 1.0F, 1.0F, -0.3F, false);
		Head.func_78784_a(66, 4).func_228303_a_(0.5F, -3.7F, -5.0F, 3.0F, 1.0F, 1.0F, -0.25F, false);
		Head.func_78784_a(66, 50).func_228303_a_(2.7F, -5.0F, -5.0F, 2.0F, 1.0F, 1.0F, -0.3F, false);
		// These two boxes share texture offset (1, 2) and size 3×2×0 and span x 0.5 to 3.5 and
		// -3.5 to -0.5, symmetric about x 0; they differ in position and in the final boolean
		// argument.
		Head.func_78784_a(1, 2).func_228303_a_(0.5F, -5.0F, -4.5F, 3.0F, 2.0F, 0.0F, 0.03F, false);
		Head.func_78784_a(1, 2).func_228303_a_(-3.5F, -5.0F, -4.5F, 3.0F, 2.0F, 0.0F, 0.03F, true);

		// cube_r30 and cube_r35 sit at x ±4.2 with opposite quarter turns about y. Their 5-long
		// boxes start at -4 and -1, covering -4..1 and -1..4, which are mirror ranges. Changing
		// one start without the other shifts only one side.
		cube_r30 = new ModelRenderer(this);
		cube_r30.func_78793_a(4.2F, -4.5F, -3.6F);
		Head.func_78792_a(cube_r30);
		setRotationAngle(cube_r30, 0.0F, 1.5708F, 0.0F);
		cube_r30.func_78784_a(60, 12).func_228303_a_(-4.0F, -0.5F, -0.5F, 5.0F, 1.0F, 1.0F, -0.3F, false);

		// The remaining Head children pair up across x 0 with opposite z angles: cube_r31 with
		// cube_r37 at ±3.1735, cube_r32 with cube_r38 at ±0.2892, cube_r33 with cube_r36 and
		// cube_r34 with cube_r39 at ±0.7313 and ±3.2687.
		cube_r31 = new ModelRenderer(this);
		cube_r31.func_78793_a(3.1735F, -3.2952F, -4.5F);
		Head.func_78792_a(cube_r31);
		setRotationAngle(cube_r31, 0.0F, 0.0F, -1.0036F);
		cube_r31.func_78784_a(30, 64).func_228303_a_(-0.5F, -0.5F, -0.5F, 1.0F, 1.0F, 1.0F, -0.263F, false);

		cube_r32 = new ModelRenderer(this);
		cube_r32.func_78793_a(0.2892F, -4.1386F, -4.5F);
		Head.func_78792_a(cube_r32);
		setRotationAngle(cube_r32, 0.0F, 0.0F, 1.0036F);
		cube_r32.func_78784_a(42, 59).func_228303_a_(0.5F, -0.5F, -0.5F, 1.0F, 1.0F, 1.0F, -0.265F, false);

		cube_r33 = new ModelRenderer(this);
		cube_r33.func_78793_a(0.7313F, -3.6217F, -4.5F);
		Head.func_78792_a(cube_r33);
		setRotationAngle(cube_r33, 0.0F, 0.0F, 1.5708F);
		cube_r33.func_78784_a(66, 48).func_228303_a_(-1.5F, -0.5F, -0.5F, 2.0F, 1.0F, 1.0F, -0.26F, false);

		cube_r34 = new ModelRenderer(this);
		cube_r34.func_78793_a(3.2687F, -3.6217F, -4.5F);
		Head.func_78792_a(cube_r34);
		setRotationAngle(cube_r34, 0.0F, 0.0F, 1.5708F);
		cube_r34.func_78784_a(66, 46).func_228303_a_(-1.5F, -0.5F, -0.5F, 2.0F, 1.0F, 1.0F, -0.26F, false);

		cube_r35 = new ModelRenderer(this);
		cube_r35.func_78793_a(-4.2F, -4.5F, -3.6F);
		Head.func_78792_a(cube_r35);
		setRotationAngle(cube_r35, 0.0F, -1.5708F, 0.0F);
		cube_r35.func_78784_a(26, 18).func_228303_a_(-1.0F, -0.5F, -0.5F, 5.0F, 1.0F, 1.0F, -0.3F, false);

		cube_r36 = new ModelRenderer(this);
		cube_r36.func_78793_a(-0.7313F, -3.6217F, -4.5F);
		Head.func_78792_a(cube_r36);
		setRotationAngle(cube_r36, 0.0F, 0.0F, -1.5708F);
		cube_r36.func_78784_a(26, 66).func_228303_a_(-0.5F, -0.5F, -0.5F, 2.0F, 1.0F, 1.0F, -0.26F, false);

		cube_r37 = new ModelRenderer(this);
		cube_r37.func_78793_a(-3.1735F, -3.2952F, -4.5F);
		Head.func_78792_a(cube_r37);
		setRotationAngle(cube_r37, 0.0F, 0.0F, 1.0036F);
		cube_r37.func_78784_a(38, 18).func_228303_a_(-0.5F, -0.5F, -0.5F, 1.0F, 1.0F, 1.0F, -0.263F, false);

		cube_r38 = new ModelRenderer(this);
		cube_r38.func_78793_a(-0.2892F, -4.1386F, -4.5F);
		Head.func_78792_a(cube_r38);
		setRotationAngle(cube_r38, 0.0F, 0.0F, -1.0036F);
		cube_r38.func_78784_a(42, 57).func_228303_a_(-1.5F, -0.5F, -0.5F, 1.0F, 1.0F, 1.0F, -0.265F, false);

		cube_r39 = new ModelRenderer(this);
		cube_r39.func_78793_a(-3.2687F, -3.6217F, -4.5F);
		Head.func_78792_a(cube_r39);
		setRotationAngle(cube_r39, 0.0F, 0.0F, -1.5708F);
		cube_r39.func_78784_a(20, 66).func_228303_a_(-0.5F, -0.5F, -0.5F, 2.0F, 1.0F, 1.0F, -0.26F, false);

		// Legs sit at x ±1.9, y 12. Their 9-tall boxes run from y 0 to 9 relative to that point,
		// ending exactly where the boot boxes begin.
		RightLeg = new ModelRenderer(this);
		RightLeg.func_78793_a(-1.9F, 12.0F, 0.0F);
		RightLeg.func_78784_a(0, 37).func_228303_a_(-2.0F, 0.0F, -2.0F, 4.0F, 9.0F, 4.0F, 0.35F, false);

		LeftLeg = new ModelRenderer(this);
		LeftLeg.func_78793_a(1.9F, 12.0F, 0.0F);
		LeftLeg.func_78784_a(16, 42).func_228303_a_(-2.0F, 0.0F, -2.0F, 4.0F, 9.0F, 4.0F, 0.35F, false);

		// Each boot shares its leg's offset (-1.9, 12, 0), and its boxes start at y 9 and 10. This
		// puts them below the 9-tall leg box, so boots line up with the legs only while these
		// offsets stay equal.
		rightboot = new ModelRenderer(this);
		rightboot.func_78793_a(-1.9F, 12.0F, 0.0F);
		rightboot.func_78784_a(26, 11).func_228303_a_(-2.0F, 9.0F, -2.0F, 4.0F, 3.0F, 4.0F, 0.3F, false);
		rightboot.func_78784_a(14, 61).func_228303_a_(-2.0F, 10.0F, -3.5F, 4.0F, 2.0F, 1.0F, 0.25F, false);

		leftboot = new ModelRenderer(this);
		leftboot.func_78793_a(1.9F, 12.0F, 0.0F);
		leftboot.func_78784_a(24, 61).func_228303_a_(-2.0F, 10.0F, -3.5F, 4.0F, 2.0F, 1.0F, 0.25F, false);
		leftboot.func_78784_a(46, 39).func_228303_a_(-2.0F, 9.0F, -2.0F, 4.0F, 3.0F, 4.0F, 0.3F, false);
	}

	/**
	 * Only the superclass runs here, which poses the inherited biped parts; the custom parts pick
	 * up that pose later through func_217177_a in the render method.
	 */
	@Override
	public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw,
			float headPitch) {
		super.func_225597_a_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
	}

	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red,
			float green, float blue, float alpha) {
		// Every pairing runs regardless of slot. Both boots take the same source as their leg
		// (field_178721_j right, field_178722_k left), so each boot moves with its leg. These
		// calls must stay before the draw calls so each frame draws the current pose.
		this.RightArm.func_217177_a(this.field_178723_h);
		this.LeftArm.func_217177_a(this.field_178724_i);
		this.RightLeg.func_217177_a(this.field_178721_j);
		this.LeftLeg.func_217177_a(this.field_178722_k);
		this.rightboot.func_217177_a(this.field_178721_j);
		this.leftboot.func_217177_a(this.field_178722_k);
		this.Body.func_217177_a(this.field_78115_e);
		this.Head.func_217177_a(this.field_78116_c);

		// Only the parts belonging to this armor slot are drawn
		if (slotType == EquipmentSlotType.HEAD) {
			// Drawing Head also draws its ten cube_r children.
			Head.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		} else if (slotType == EquipmentSlotType.CHEST) {
			// Drawing Body also draws all 29 cube_r children attached to it in the constructor;
			// the arms are separate roots and need their own calls.
			Body.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
			RightArm.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
			LeftArm.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		} else if (slotType == EquipmentSlotType.LEGS) {
			RightLeg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
			LeftLeg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		} else if (slotType == EquipmentSlotType.FEET) {
			rightboot.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
			leftboot.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		}
	}
	/**
	 * Writes the three angle fields directly and returns. The constructor calls it after
	 * func_78792_a, which is harmless because only fields are assigned; angles are in radians, for
	 * example 1.5708 for a quarter turn.
	 */
	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}
}
