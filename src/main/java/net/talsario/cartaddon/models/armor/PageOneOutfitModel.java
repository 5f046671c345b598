/*
 * Builds a layered outfit model on top of the parent biped model. The constructor lays out nine
 * root parts (Body, Belt, two arms, two legs, two boots, Head), each with boxes and hanging
 * rotated cube_rN pieces. Each cube_rN is drawn only through the root it is attached to. On each
 * draw, func_225598_a_ first copies the parent's current pose onto the roots, then draws only the
 * group chosen by slotType. One instance therefore serves one equipment slot, and pieces can only
 * move with the root they hang under.
 */
package net.talsario.cartaddon.models.armor;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;
import net.minecraft.inventory.EquipmentSlotType;

/**
 * Generic over T so it can stand wherever a BipedModel<T> for a LivingEntity is expected; the
 * caller picks the slot by choosing which instance to use.
 */
public class PageOneOutfitModel<T extends LivingEntity> extends BipedModel<T>
{
	/**
	 * The nine capitalised fields are the roots that func_225598_a_ poses and draws; every cube_rN
	 * field is handed to one root through func_78792_a and is never drawn on its own.
	 */
	private final ModelRenderer Body;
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
	private final ModelRenderer Belt;
	private final ModelRenderer LeftArm;
	private final ModelRenderer RightArm;
	private final ModelRenderer RightLeg;
	private final ModelRenderer cube_r12;
	private final ModelRenderer cube_r13;
	private final ModelRenderer cube_r14;
	private final ModelRenderer cube_r15;
	private final ModelRenderer cube_r16;
	private final ModelRenderer cube_r17;
	private final ModelRenderer LeftLeg;
	private final ModelRenderer cube_r18;
	private final ModelRenderer cube_r19;
	private final ModelRenderer cube_r20;
	private final ModelRenderer cube_r21;
	private final ModelRenderer cube_r22;
	private final ModelRenderer cube_r23;
	private final ModelRenderer RightBoot;
	private final ModelRenderer LeftBoot;
	private final ModelRenderer Head;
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

	/**
	 * Fixed at construction and read on every draw; a model built for one slot can never draw
	 * another slot's parts.
	 */
	private final EquipmentSlotType slotType;
	
	public PageOneOutfitModel(EquipmentSlotType slotType)
	{
		// Passes 0.0F up to the parent; every box size and offset below is written out in full,
		// not derived from this value.
		super(0.0F);
		this.slotType = slotType;
		
		// Both set to 128; the offset pairs passed to func_78784_a below reach as high as 94, so
		// lowering these values means rechecking every pair.
		field_78090_t = 128;
		field_78089_u = 128;

		Body = new ModelRenderer(this);
		Body.func_78793_a(0.0F, 0.0F, 0.0F);
		// These boxes overlap in space and each gets a slightly different seventh argument (0.249,
		// 0.255, 0.26), which keeps their outer faces from coinciding.
		Body.func_78784_a(34, 11).func_228303_a_(-4.0F, 0.0F, -2.0F, 8.0F, 12.0F, 4.0F, 0.249F, false);
		Body.func_78784_a(50, 35).func_228303_a_(-4.0F, 8.52F, -2.0F, 8.0F, 2.0F, 4.0F, 0.255F, false);
		Body.func_78784_a(58, 11).func_228303_a_(2.0F, 0.0F, -2.0F, 1.0F, 8.0F, 4.0F, 0.26F, false);
		Body.func_78784_a(32, 61).func_228303_a_(-3.0F, 0.0F, -2.0F, 1.0F, 8.0F, 4.0F, 0.26F, false);
		Body.func_78784_a(42, 61).func_228303_a_(-1.0F, 6.0F, -2.5F, 2.0F, 2.0F, 0.0F, 0.0F, false);
		Body.func_78784_a(74, 25).func_228303_a_(-1.0F, 2.0F, -2.5F, 2.0F, 4.0F, 1.0F, 0.0F, false);

		cube_r1 = new ModelRenderer(this);
		cube_r1.func_78793_a(0.0F, 3.0F, -2.5F);
		Body.func_78792_a(cube_r1);
		// 0.7854 is about π/4, an eighth of a turn about z; the small box on this piece sits
		// turned on its corner.
		setRotationAngle(cube_r1, 0.0F, 0.0F, 0.7854F);
		cube_r1.func_78784_a(74, 38).func_228303_a_(-1.5F, -1.5F, -0.5F, 2.0F, 2.0F, 1.0F, 0.0F, true);

		cube_r2 = new ModelRenderer(this);
		// cube_r2 and cube_r7 are mirror twins: the pivot x is negated (3.8498 and -3.8498), the y
		// and z angles are negated, and so is the box's x start. The same pattern pairs r3 with
		// r8, r4 with r6, r5 with r11 and r9 with r10. Changing one side without the other breaks
		// the symmetry.
		cube_r2.func_78793_a(3.8498F, 0.4682F, -2.8821F);
		Body.func_78792_a(cube_r2);
		setRotationAngle(cube_r2, 0.4324F, -0.0159F, 0.2863F);
		cube_r2.func_78784_a(74, 16).func_228303_a_(-1.3909F, -0.5F, -1.0F, 1.0F, 0.0F, 3.0F, 0.0F, false);
		cube_r2.func_78784_a(74, 34).func_228303_a_(-0.3909F, -0.5F, -1.0F, 0.0F, 1.0F, 3.0F, 0.0F, false);

		cube_r3 = new ModelRenderer(this);
		cube_r3.func_78793_a(2.786F, 0.2111F, -2.8747F);
		Body.func_78792_a(cube_r3);
		setRotationAngle(cube_r3, 0.4241F, -0.0886F, 0.4453F);
		cube_r3.func_78784_a(68, 25).func_228303_a_(-0.3909F, -0.5F, -1.0F, 0.0F, 5.0F, 3.0F, 0.0F, false);

		cube_r4 = new ModelRenderer(this);
		cube_r4.func_78793_a(2.9222F, -1.0585F, 0.3993F);
		Body.func_78792_a(cube_r4);
		setRotationAngle(cube_r4, -0.0077F, -0.1744F, 0.0443F);
		cube_r4.func_78784_a(68, 46).func_228303_a_(0.5F, 0.0F, -2.0F, 0.0F, 1.0F, 4.0F, 0.0F, false);
		cube_r4.func_78784_a(68, 21).func_228303_a_(-0.5F, 0.0F, -2.0F, 1.0F, 0.0F, 4.0F, 0.0F, false);

		cube_r5 = new ModelRenderer(this);
		cube_r5.func_78793_a(-2.938F, 0.9624F, 0.4471F);
		Body.func_78792_a(cube_r5);
		// 1.5708 is about π/2, a quarter turn about y, so this piece's 6-deep box runs across the
		// side rather than front to back; cube_r11 turns the same amount the other way.
		setRotationAngle(cube_r5, 0.0F, 1.5708F, 0.0F);
		cube_r5.func_78784_a(64, 0).func_228303_a_(-1.762F, -2.0F, -0.0381F, 0.0F, 1.0F, 6.0F, 0.0F, false);

		cube_r6 = new ModelRenderer(this);
		cube_r6.func_78793_a(-2.9222F, -1.0585F, 0.3993F);
		Body.func_78792_a(cube_r6);
		setRotationAngle(cube_r6, -0.0077F, 0.1744F, -0.0443F);
		cube_r6.func_78784_a(42, 68).func_228303_a_(-0.5F, 0.0F, -2.0F, 0.0F, 1.0F, 4.0F, 0.0F, false);
		cube_r6.func_78784_a(58, 23).func_228303_a_(-0.5F, 0.0F, -2.0F, 1.0F, 0.0F, 4.0F, 0.0F, false);

		cube_r7 = new ModelRenderer(this);
		cube_r7.func_78793_a(-3.8498F, 0.4682F, -2.8821F);
		Body.func_78792_a(cube_r7);
		setRotationAngle(cube_r7, 0.4324F, 0.0159F, -0.2863F);
		cube_r7.func_78784_a(74, 13).func_228303_a_(0.3909F, -0.5F, -1.0F, 1.0F, 0.0F, 3.0F, 0.0F, false);
		cube_r7.func_78784_a(74, 30).func_228303_a_(0.3909F, -0.5F, -1.0F, 0.0F, 1.0F, 3.0F, 0.0F, false);

		cube_r8 = new ModelRenderer(this);
		cube_r8.func_78793_a(-2.786F, 0.2111F, -2.8747F);
		Body.func_78792_a(cube_r8);
		setRotationAngle(cube_r8, 0.4241F, 0.0886F, -0.4453F);
		cube_r8.func_78784_a(68, 13).func_228303_a_(0.3909F, -0.5F, -1.0F, 0.0F, 5.0F, 3.0F, 0.0F, false);

		cube_r9 = new ModelRenderer(this);
		cube_r9.func_78793_a(-2.2619F, -0.6115F, 0.2829F);
		Body.func_78792_a(cube_r9);
		setRotationAngle(cube_r9, -0.0602F, 0.1639F, -0.354F);
		cube_r9.func_78784_a(68, 7).func_228303_a_(0.0F, -0.5F, -2.0F, 0.0F, 2.0F, 4.0F, 0.0F, false);

		cube_r10 = new ModelRenderer(this);
		cube_r10.func_78793_a(2.2619F, -0.6115F, 0.2829F);
		Body.func_78792_a(cube_r10);
		setRotationAngle(cube_r10, -0.0602F, -0.1639F, 0.354F);
		cube_r10.func_78784_a(22, 67).func_228303_a_(0.0F, -0.5F, -2.0F, 0.0F, 2.0F, 4.0F, 0.0F, false);

		cube_r11 = new ModelRenderer(this);
		cube_r11.func_78793_a(2.938F, 0.9624F, 0.4471F);
		Body.func_78792_a(cube_r11);
		setRotationAngle(cube_r11, 0.0F, -1.5708F, 0.0F);
		cube_r11.func_78784_a(58, 63).func_228303_a_(1.762F, -2.0F, -0.0381F, 0.0F, 1.0F, 6.0F, 0.0F, false);

		Belt = new ModelRenderer(this);
		// Belt sits at the origin like Body, and all four of its boxes start at y 10.52. Body's
		// second box starts at 8.52 and is 2 tall, so it ends exactly where the belt begins.
		Belt.func_78793_a(0.0F, 0.0F, 0.0F);
		Belt.func_78784_a(66, 56).func_228303_a_(2.0F, 10.52F, -2.0F, 1.0F, 1.0F, 4.0F, 0.3F, false);
		Belt.func_78784_a(50, 41).func_228303_a_(-4.0F, 10.52F, -2.0F, 8.0F, 1.0F, 4.0F, 0.26F, false);
		Belt.func_78784_a(3, 68).func_228303_a_(-1.0F, 10.52F, -2.0F, 2.0F, 1.0F, 1.0F, 0.3F, false);
		Belt.func_78784_a(12, 67).func_228303_a_(-3.0F, 10.52F, -2.0F, 1.0F, 1.0F, 4.0F, 0.3F, false);

		LeftArm = new ModelRenderer(this);
		// The pivot is at x 5 and the box starts at x -1 with width 4, so the arm spans x 4 to 8
		// in model space. RightArm reverses this: pivot -5, start -3, spanning -8 to -4.
		LeftArm.func_78793_a(5.0F, 2.0F, 0.0F);
		LeftArm.func_78784_a(16, 62).func_228303_a_(-1.0F, 6.0F, -2.0F, 4.0F, 1.0F, 4.0F, 0.27F, false);
		LeftArm.func_78784_a(34, 35).func_228303_a_(-1.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, 0.25F, false);
		// Three boxes share the same x and z start but grow in their seventh value (0.25, 0.265,
		// 0.27) where they stack, so the outer bands keep their faces apart from the main sleeve.
		LeftArm.func_78784_a(0, 58).func_228303_a_(-1.0F, 7.0F, -2.0F, 4.0F, 3.0F, 4.0F, 0.265F, false);

		RightArm = new ModelRenderer(this);
		RightArm.func_78793_a(-5.0F, 2.0F, 0.0F);
		RightArm.func_78784_a(42, 63).func_228303_a_(-3.0F, 6.0F, -2.0F, 4.0F, 1.0F, 4.0F, 0.27F, false);
		RightArm.func_78784_a(50, 56).func_228303_a_(-3.0F, 7.0F, -2.0F, 4.0F, 3.0F, 4.0F, 0.265F, false);
		RightArm.func_78784_a(0, 42).func_228303_a_(-3.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, 0.25F, false);

		RightLeg = new ModelRenderer(this);
		// The pivot is at x -1.9 and the box starts at -3 with width 5, so the leg covers x -4.9
		// to 0.1 in model space. LeftLeg mirrors it to cover -0.1 to 4.9. The box is only 6 tall,
		// covering y 12 to 18.
		RightLeg.func_78793_a(-1.9F, 12.0F, 0.0F);
		RightLeg.func_78784_a(16, 42).func_228303_a_(-3.0F, 0.0F, -2.0F, 5.0F, 6.0F, 4.0F, 0.255F, false);

		cube_r12 = new ModelRenderer(this);
		cube_r12.func_78793_a(-1.0102F, 0.7649F, 2.501F);
		RightLeg.func_78792_a(cube_r12);
		// The right-leg pieces r12 to r17 all pass true as the last argument, and their left-leg
		// twins r18 to r23 pass false. Both sides reuse the texture regions at 94,34 and 92,25.
		// Pivots mirror in x, and z angles flip sign, for example -1.0036 here and 1.0036 on
		// cube_r20.
		setRotationAngle(cube_r12, 1.5708F, 0.0F, -1.0036F);
		cube_r12.func_78784_a(94, 34).func_228303_a_(-2.0F, 0.0F, -0.5F, 4.0F, 0.0F, 3.0F, 0.0F, true);

		cube_r13 = new ModelRenderer(this);
		cube_r13.func_78793_a(-1.6941F, 3.1079F, -2.499F);
		RightLeg.func_78792_a(cube_r13);
		setRotationAngle(cube_r13, 1.5708F, 0.0F, -1.5708F);
		cube_r13.func_78784_a(94, 34).func_228303_a_(-2.0F, -0.0079F, -0.5F, 4.0F, 0.0F, 3.0F, 0.0F, true);

		cube_r14 = new ModelRenderer(this);
		cube_r14.func_78793_a(-1.0102F, 0.7649F, -2.499F);
		RightLeg.func_78792_a(cube_r14);
		setRotationAngle(cube_r14, 1.5708F, 0.0F, -1.0036F);
		cube_r14.func_78784_a(94, 34).func_228303_a_(-2.0F, 0.0F, -0.5F, 4.0F, 0.0F, 3.0F, 0.0F, true);

		cube_r15 = new ModelRenderer(this);
		cube_r15.func_78793_a(-1.6941F, 3.1079F, 2.501F);
		RightLeg.func_78792_a(cube_r15);
		setRotationAngle(cube_r15, 1.5708F, 0.0F, -1.5708F);
		cube_r15.func_78784_a(94, 34).func_228303_a_(-2.0F, -0.0079F, -0.5F, 4.0F, 0.0F, 3.0F, 0.0F, true);

		cube_r16 = new ModelRenderer(this);
		// 4.1931 in x puts this piece on the outer side of the leg; it is turned a quarter turn
		// (-1.5708) about z so that it stands upright.
		cube_r16.func_78793_a(-4.1931F, 3.1079F, 0.0F);
		RightLeg.func_78792_a(cube_r16);
		setRotationAngle(cube_r16, 0.0F, 0.0F, -1.5708F);
		cube_r16.func_78784_a(92, 25).func_228303_a_(-2.0F, 0.0F, -2.5F, 4.0F, 0.0F, 5.0F, 0.0F, true);

		cube_r17 = new ModelRenderer(this);
		cube_r17.func_78793_a(-2.85F, -1.0F, 1.0F);
		RightLeg.func_78792_a(cube_r17);
		setRotationAngle(cube_r17, 0.0F, 0.0F, -1.0036F);
		cube_r17.func_78784_a(92, 25).func_228303_a_(-2.5F, 0.0F, -3.5F, 4.0F, 0.0F, 5.0F, 0.0F, true);

		LeftLeg = new ModelRenderer(this);
		LeftLeg.func_78793_a(1.9F, 12.0F, 0.0F);
		LeftLeg.func_78784_a(50, 46).func_228303_a_(-2.0F, 0.0F, -2.0F, 5.0F, 6.0F, 4.0F, 0.255F, false);

		cube_r18 = new ModelRenderer(this);
		cube_r18.func_78793_a(1.6941F, 3.1079F, -2.499F);
		LeftLeg.func_78792_a(cube_r18);
		setRotationAngle(cube_r18, 1.5708F, 0.0F, 1.5708F);
		cube_r18.func_78784_a(94, 34).func_228303_a_(-2.0F, -0.0079F, -0.5F, 4.0F, 0.0F, 3.0F, 0.0F, false);

		cube_r19 = new ModelRenderer(this);
		cube_r19.func_78793_a(1.6941F, 3.1079F, 2.501F);
		LeftLeg.func_78792_a(cube_r19);
		setRotationAngle(cube_r19, 1.5708F, 0.0F, 1.5708F);
		cube_r19.func_78784_a(94, 34).func_228303_a_(-2.0F, -0.0079F, -0.5F, 4.0F, 0.0F, 3.0F, 0.0F, false);

		cube_r20 = new ModelRenderer(this);
		cube_r20.func_78793_a(1.0102F, 0.7649F, 2.501F);
		LeftLeg.func_78792_a(cube_r20);
		setRotationAngle(cube_r20, 1.5708F, 0.0F, 1.0036F);
		cube_r20.func_78784_a(94, 34).func_228303_a_(-2.0F, 0.0F, -0.5F, 4.0F, 0.0F, 3.0F, 0.0F, false);
		cube_r20.func_78784_a(94, 34).func_228303_a_(-2.0F, 0.0F, -0.5F, 4.0F, 0.0F, 3.0F, 0.0F, false);

		cube_r21 = new ModelRenderer(this);
		cube_r21.func_78793_a(2.85F, -1.0F, 1.0F);
		LeftLeg.func_78792_a(cube_r21);
		setRotationAngle(cube_r21, 0.0F, 0.0F, 1.0036F);
		cube_r21.func_78784_a(92, 25).func_228303_a_(-1.5F, 0.0F, -3.5F, 4.0F, 0.0F, 5.0F, 0.0F, false);

		cube_r22 = new ModelRenderer(this);
		cube_r22.func_78793_a(4.1931F, 3.1079F, 0.0F);
		LeftLeg.func_78792_a(cube_r22);
		setRotationAngle(cube_r22, 0.0F, 0.0F, 1.5708F);
		cube_r22.func_78784_a(92, 25).func_228303_a_(-2.0F, 0.0F, -2.5F, 4.0F, 0.0F, 5.0F, 0.0F, false);

		cube_r23 = new ModelRenderer(this);
		cube_r23.func_78793_a(1.0102F, 0.7649F, -2.499F);
		LeftLeg.func_78792_a(cube_r23);
		setRotationAngle(cube_r23, 1.5708F, 0.0F, 1.0036F);
		cube_r23.func_78784_a(94, 34).func_228303_a_(-2.0F, 0.0F, -0.5F, 4.0F, 0.0F, 3.0F, 0.0F, false);

		RightBoot = new ModelRenderer(this);
		// Uses the same pivot as RightLeg (-1.9, 12). Its boxes start at y 6 and 10 where the leg
		// box ends at 6, so together they fill the leg's full 12-unit height. The second box
		// starts at z -3.5, one unit ahead of the main box, and sticks out in front.
		RightBoot.func_78793_a(-1.9F, 12.0F, 0.0F);
		RightBoot.func_78784_a(34, 51).func_228303_a_(-2.0F, 6.0F, -2.0F, 4.0F, 6.0F, 4.0F, 0.25F, false);
		RightBoot.func_78784_a(68, 51).func_228303_a_(-2.0F, 10.0F, -3.5F, 4.0F, 2.0F, 1.0F, 0.25F, false);

		LeftBoot = new ModelRenderer(this);
		LeftBoot.func_78793_a(1.9F, 12.0F, 0.0F);
		LeftBoot.func_78784_a(0, 70).func_228303_a_(-2.0F, 10.0F, -3.5F, 4.0F, 2.0F, 1.0F, 0.25F, false);
		LeftBoot.func_78784_a(16, 52).func_228303_a_(-2.0F, 6.0F, -2.0F, 4.0F, 6.0F, 4.0F, 0.25F, false);

		Head = new ModelRenderer(this);
		Head.func_78793_a(0.0F, 0.0F, 0.0F);
		// The head box starts at y -9 and is 3 tall, so it covers y -9 to -6 with the largest
		// seventh value here (0.35) to sit outside the others.
		Head.func_78784_a(32, 0).func_228303_a_(-4.0F, -9.0F, -4.0F, 8.0F, 3.0F, 8.0F, 0.35F, false);

		cube_r24 = new ModelRenderer(this);
		cube_r24.func_78793_a(-5.5F, -5.0F, 1.0F);
		Head.func_78792_a(cube_r24);
		// cube_r24 and cube_r33 are a ±0.6545 pair (about 37.5°) about z, pivoting at x ∓5.5. Each
		// holds a flat 4 by 13 sheet that slopes down one side.
		setRotationAngle(cube_r24, 0.0F, 0.0F, -0.6545F);
		cube_r24.func_78784_a(0, 16).func_228303_a_(-2.5F, 0.0F, -7.5F, 4.0F, 0.0F, 13.0F, 0.0F, true);

		cube_r25 = new ModelRenderer(this);
		// The right-side chain r28, r27, r26, r25 steps outward and upward from pivot (4, -6) to
		// (8.6674, -9.7694). Their z angles grow from -0.0873 to -0.48, -1.0036 and -1.7453,
		// roughly 5°, 27.5°, 57.5° and 100°, so the chain curls. r29 to r32 repeat this on the
		// left with x and angles negated.
		cube_r25.func_78793_a(8.6674F, -9.7694F, 0.0F);
		Head.func_78792_a(cube_r25);
		setRotationAngle(cube_r25, 0.0F, 0.0F, -1.7453F);
		// Along this piece's x the seventh value falls from -0.01 (x -1) to -0.1 (x 0) to -0.3 (x
		// 1). The cubes shrink toward the tip; cube_r32 does the same toward negative x.
		cube_r25.func_78784_a(26, 73).func_228303_a_(0.0F, -2.0F, -1.0F, 2.0F, 2.0F, 2.0F, -0.1F, false);
		cube_r25.func_78784_a(0, 73).func_228303_a_(-1.0F, -2.0F, -1.0F, 2.0F, 2.0F, 2.0F, -0.01F, false);
		cube_r25.func_78784_a(58, 70).func_228303_a_(1.0F, -2.0F, -1.0F, 2.0F, 2.0F, 2.0F, -0.3F, false);

		cube_r26 = new ModelRenderer(this);
		cube_r26.func_78793_a(8.3037F, -7.9412F, 0.0F);
		Head.func_78792_a(cube_r26);
		setRotationAngle(cube_r26, 0.0F, 0.0F, -1.0036F);
		cube_r26.func_78784_a(42, 73).func_228303_a_(-1.0F, -2.0F, -1.0F, 2.0F, 2.0F, 2.0F, 0.0F, false);

		cube_r27 = new ModelRenderer(this);
		cube_r27.func_78793_a(6.8794F, -6.6361F, 0.0F);
		Head.func_78792_a(cube_r27);
		setRotationAngle(cube_r27, 0.0F, 0.0F, -0.48F);
		cube_r27.func_78784_a(10, 72).func_228303_a_(-1.0F, -2.0F, -1.0F, 2.0F, 2.0F, 2.0F, -0.05F, false);

		cube_r28 = new ModelRenderer(this);
		cube_r28.func_78793_a(4.0F, -6.0F, 0.0F);
		Head.func_78792_a(cube_r28);
		setRotationAngle(cube_r28, 0.0F, 0.0F, -0.0873F);
		cube_r28.func_78784_a(70, 65).func_228303_a_(0.0F, -2.0F, -1.0F, 2.0F, 2.0F, 2.0F, 0.0F, false);

		cube_r29 = new ModelRenderer(this);
		cube_r29.func_78793_a(-4.0F, -6.0F, 0.0F);
		Head.func_78792_a(cube_r29);
		setRotationAngle(cube_r29, 0.0F, 0.0F, 0.0873F);
		cube_r29.func_78784_a(70, 61).func_228303_a_(-2.0F, -2.0F, -1.0F, 2.0F, 2.0F, 2.0F, 0.0F, false);

		cube_r30 = new ModelRenderer(this);
		cube_r30.func_78793_a(-6.8794F, -6.6361F, 0.0F);
		Head.func_78792_a(cube_r30);
		setRotationAngle(cube_r30, 0.0F, 0.0F, 0.48F);
		cube_r30.func_78784_a(66, 70).func_228303_a_(-1.0F, -2.0F, -1.0F, 2.0F, 2.0F, 2.0F, -0.05F, false);

		cube_r31 = new ModelRenderer(this);
		cube_r31.func_78793_a(-8.3037F, -7.9412F, 0.0F);
		Head.func_78792_a(cube_r31);
		setRotationAngle(cube_r31, 0.0F, 0.0F, 1.0036F);
		cube_r31.func_78784_a(34, 73).func_228303_a_(-1.0F, -2.0F, -1.0F, 2.0F, 2.0F, 2.0F, 0.0F, false);

		cube_r32 = new ModelRenderer(this);
		cube_r32.func_78793_a(-8.6674F, -9.7694F, 0.0F);
		Head.func_78792_a(cube_r32);
		setRotationAngle(cube_r32, 0.0F, 0.0F, 1.7453F);
		cube_r32.func_78784_a(50, 72).func_228303_a_(-1.0F, -2.0F, -1.0F, 2.0F, 2.0F, 2.0F, -0.01F, false);
		cube_r32.func_78784_a(18, 73).func_228303_a_(-2.0F, -2.0F, -1.0F, 2.0F, 2.0F, 2.0F, -0.1F, false);
		cube_r32.func_78784_a(50, 68).func_228303_a_(-3.0F, -2.0F, -1.0F, 2.0F, 2.0F, 2.0F, -0.3F, false);

		cube_r33 = new ModelRenderer(this);
		cube_r33.func_78793_a(5.5F, -5.0F, 1.0F);
		Head.func_78792_a(cube_r33);
		setRotationAngle(cube_r33, 0.0F, 0.0F, 0.6545F);
		cube_r33.func_78784_a(80, 42).func_228303_a_(-1.5F, 0.0F, -7.5F, 4.0F, 0.0F, 13.0F, 0.0F, false);

		cube_r34 = new ModelRenderer(this);
		// cube_r34 at the front (z -5.6107) and cube_r35 at the back (z 4.8069) tilt by +0.6545
		// and -0.6545 about x. Both carry a 13-wide flat sheet.
		cube_r34.func_78793_a(0.0F, -4.976F, -5.6107F);
		Head.func_78792_a(cube_r34);
		setRotationAngle(cube_r34, 0.6545F, 0.0F, 0.0F);
		cube_r34.func_78784_a(34, 31).func_228303_a_(-6.5F, 0.0F, -2.0F, 13.0F, 0.0F, 4.0F, 0.0F, false);

		cube_r35 = new ModelRenderer(this);
		cube_r35.func_78793_a(-0.5F, -5.2654F, 4.8069F);
		Head.func_78792_a(cube_r35);
		setRotationAngle(cube_r35, -0.6545F, 0.0F, 0.0F);
		cube_r35.func_78784_a(34, 27).func_228303_a_(-6.0F, -0.1346F, -1.5F, 13.0F, 0.0F, 4.0F, 0.0F, false);
	}
	
	/**
	 * Passes all arguments through unchanged, so the parent's own parts hold the pose; this
	 * class's roots only pick it up when func_225598_a_ copies it at draw time.
	 */
	@Override
	public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch)
	{
		super.func_225597_a_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
	}
	
	@Override /*Copies the biped pose, then renders only the parts for the slotType field*/
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha)
	{
		// The copies must run before any draw call below. Without them, the roots would be drawn
		// at the fixed pivots set in the constructor and would not follow the entity's movement.
		Head.func_217177_a(this.field_78116_c);
		RightArm.func_217177_a(this.field_178723_h);
		LeftArm.func_217177_a(this.field_178724_i);
		RightLeg.func_217177_a(this.field_178721_j);
		LeftLeg.func_217177_a(this.field_178722_k);
		// Each boot copies from the same parent field as its leg, so boot and leg pieces stay
		// aligned even though they are drawn for different slots.
		RightBoot.func_217177_a(this.field_178721_j);
		LeftBoot.func_217177_a(this.field_178722_k);
		// Belt copies the body's pose, not a leg's, yet it is drawn only in the LEGS branch; it
		// moves with the torso even when only leg armour is worn.
		Belt.func_217177_a(this.field_78115_e);
		Body.func_217177_a(this.field_78115_e);
		
		// The chain checks four slot values; any other slotType matches no branch, and the call
		// then draws nothing after the pose copy. Each branch draws only the roots named in it,
		// with their attached cube_rN pieces.
		if (this.slotType == EquipmentSlotType.HEAD)
		{
			Head.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		}
		else if (this.slotType == EquipmentSlotType.CHEST)
		{
			Body.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
			RightArm.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
			LeftArm.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		}
		else if (this.slotType == EquipmentSlotType.LEGS)
		{
			RightLeg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
			LeftLeg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
			Belt.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		}
		else if (this.slotType == EquipmentSlotType.FEET)
		{
			RightBoot.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
			LeftBoot.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		}
	}
	
	/**
	 * Writes the three given angles straight into the part's fields, replacing any earlier values.
	 * The constructor calls it once for each rotated piece, after attaching it to its root and
	 * before adding its boxes.
	 */
	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z)
	{
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}
}
