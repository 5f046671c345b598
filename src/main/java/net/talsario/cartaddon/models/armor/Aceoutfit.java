/*
 * Builds a wearable outfit on top of BipedModel and draws only the pieces that belong to one
 * equipment slot. The constructor builds seven root ModelRenderer groups: Body, RightLeg,
 * RightBoot, LeftLeg, LeftBoot, Belt and Head. Small child renderers hang off Body, Belt and Head,
 * each with its own pivot and angles. On every draw, func_225598_a_ first copies the state of the
 * inherited biped fields onto all seven roots through func_217177_a. It then renders only the
 * roots chosen by slotType, so each slot needs its own instance to be drawn.
 */
package net.talsario.cartaddon.models.armor;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;
import net.minecraft.inventory.EquipmentSlotType;

/**
 * T is bounded by LivingEntity only so it can be handed to BipedModel, and nothing in this class
 * reads the entity itself.
 */
public class Aceoutfit<T extends LivingEntity> extends BipedModel<T> {
	/**
	 * Root of the chest group: cube_r1 through cube_r13 are attached to it, so the single call
	 * that draws Body also draws all thirteen.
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
	private final ModelRenderer cube_r12;
	private final ModelRenderer cube_r13;
	/**
	 * RightLeg and RightBoot are separate roots with identical pivot values and the same source
	 * field in render. This keeps the LEGS and FEET pieces aligned while each is drawn only for
	 * its own slot.
	 */
	private final ModelRenderer RightLeg;
	private final ModelRenderer RightBoot;
	private final ModelRenderer LeftLeg;
	private final ModelRenderer LeftBoot;
	/**
	 * Belt carries belt_r1 and copies from the same inherited field as Body, yet render draws it
	 * with the LEGS slot, not CHEST.
	 */
	private final ModelRenderer Belt;
	private final ModelRenderer belt_r1;
	/**
	 * Root of the head group: cube_r14 through cube_r40, twenty-seven children, are attached here
	 * and drawn only with the HEAD slot.
	 */
	private final ModelRenderer Head;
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
	private final ModelRenderer cube_r40;
	/**
	 * Fixed at construction and checked on each draw. Only HEAD, CHEST, LEGS and FEET lead to any
	 * drawing, so any other value makes render produce nothing.
	 */
	private final EquipmentSlotType slotType;

	public Aceoutfit(EquipmentSlotType slotType) {
		super(0.0f);
		this.slotType = slotType;
		// Both are set to 128 before any ModelRenderer(this) is created. Every offset pair passed
		// to func_78784_a below stays under 128, with the largest first value 83 and the largest
		// second value 79.
		field_78090_t = 128;
		field_78089_u = 128;

		// Every group is built in the same order: create it with this, set its three pivot floats
		// with func_78793_a, attach it to a parent with func_78792_a if it has one, turn it with
		// setRotationAngle, then add boxes with func_78784_a chained to func_228303_a_.
		Body = new ModelRenderer(this);
		Body.func_78793_a(0.0F, 1.0F, 0.0F);

		// cube_r1 and cube_r11 are a left-right pair: pivot x is -3 and 3, y angle -0.48 and 0.48,
		// and first box value -1.5 and -0.5. Only cube_r1 passes true as the final argument.
		cube_r1 = new ModelRenderer(this);
		cube_r1.func_78793_a(-3.0F, 0.0F, -2.0F);
		Body.func_78792_a(cube_r1);
		setRotationAngle(cube_r1, 0.0F, -0.48F, 0.0F);
		cube_r1.func_78784_a(64, 72).func_228303_a_(-1.5F, -1.0F, -1.0F, 2.0F, 2.0F, 2.0F, -0.25F, true);

		// One renderer carries two identical boxes whose first values differ by 10 (-1 and 9), so
		// a single pivot and rotation serve both. cube_r3 repeats this at pivot z 1 instead of -1.
		cube_r2 = new ModelRenderer(this);
		cube_r2.func_78793_a(-5.0F, 0.0F, -1.0F);
		Body.func_78792_a(cube_r2);
		setRotationAngle(cube_r2, 0.7854F, 0.0F, 0.0F);
		cube_r2.func_78784_a(64, 72).func_228303_a_(-1.0F, -1.0F, -1.0F, 2.0F, 2.0F, 2.0F, -0.25F, false);
		cube_r2.func_78784_a(64, 72).func_228303_a_(9.0F, -1.0F, -1.0F, 2.0F, 2.0F, 2.0F, -0.25F, false);

		cube_r3 = new ModelRenderer(this);
		cube_r3.func_78793_a(-5.0F, 0.0F, 1.0F);
		Body.func_78792_a(cube_r3);
		setRotationAngle(cube_r3, 0.7854F, 0.0F, 0.0F);
		cube_r3.func_78784_a(64, 72).func_228303_a_(-1.0F, -1.0F, -1.0F, 2.0F, 2.0F, 2.0F, -0.25F, false);
		cube_r3.func_78784_a(64, 72).func_228303_a_(9.0F, -1.0F, -1.0F, 2.0F, 2.0F, 2.0F, -0.25F, false);

		cube_r4 = new ModelRenderer(this);
		cube_r4.func_78793_a(-5.0F, 0.0F, 3.0F);
		Body.func_78792_a(cube_r4);
		setRotationAngle(cube_r4, 0.8888F, 0.1769F, -0.4104F);
		cube_r4.func_78784_a(64, 72).func_228303_a_(-1.0F, -1.0F, -1.0F, 2.0F, 2.0F, 2.0F, -0.25F, false);

		// cube_r5, cube_r7, cube_r9 and cube_r10 sit at pivot z 3 with x -1, -3, 1 and 3, sharing
		// the z angle -0.7854 and an identical box. cube_r4 and cube_r8 close the row at x -5 and
		// 5 with angles of their own.
		cube_r5 = new ModelRenderer(this);
		cube_r5.func_78793_a(-1.0F, 0.0F, 3.0F);
		Body.func_78792_a(cube_r5);
		setRotationAngle(cube_r5, 0.0F, 0.0F, -0.7854F);
		cube_r5.func_78784_a(64, 72).func_228303_a_(-1.0F, -1.0F, -1.0F, 2.0F, 2.0F, 2.0F, -0.25F, false);

		// cube_r6 and cube_r13 mirror each other in x (-1.945 and 1.945) with the same y 0.4931.
		// Their z angle is the same -0.7854, not negated, and cube_r12 sits between them at x 0, y
		// 0.7.
		cube_r6 = new ModelRenderer(this);
		cube_r6.func_78793_a(-1.945F, 0.4931F, -3.0F);
		Body.func_78792_a(cube_r6);
		setRotationAngle(cube_r6, 0.0F, 0.0F, -0.7854F);
		cube_r6.func_78784_a(64, 72).func_228303_a_(-1.0F, -1.0F, -1.0F, 2.0F, 2.0F, 2.0F, -0.25F, false);

		cube_r7 = new ModelRenderer(this);
		cube_r7.func_78793_a(-3.0F, 0.0F, 3.0F);
		Body.func_78792_a(cube_r7);
		setRotationAngle(cube_r7, 0.0F, 0.0F, -0.7854F);
		cube_r7.func_78784_a(64, 72).func_228303_a_(-1.0F, -1.0F, -1.0F, 2.0F, 2.0F, 2.0F, -0.25F, false);

		cube_r8 = new ModelRenderer(this);
		cube_r8.func_78793_a(5.0F, 0.0F, 3.0F);
		Body.func_78792_a(cube_r8);
		setRotationAngle(cube_r8, 0.7854F, 0.0F, -0.7854F);
		cube_r8.func_78784_a(64, 72).func_228303_a_(-1.0F, -1.0F, -1.0F, 2.0F, 2.0F, 2.0F, -0.25F, false);

		cube_r9 = new ModelRenderer(this);
		cube_r9.func_78793_a(1.0F, 0.0F, 3.0F);
		Body.func_78792_a(cube_r9);
		setRotationAngle(cube_r9, 0.0F, 0.0F, -0.7854F);
		cube_r9.func_78784_a(64, 72).func_228303_a_(-1.0F, -1.0F, -1.0F, 2.0F, 2.0F, 2.0F, -0.25F, false);

		cube_r10 = new ModelRenderer(this);
		cube_r10.func_78793_a(3.0F, 0.0F, 3.0F);
		Body.func_78792_a(cube_r10);
		setRotationAngle(cube_r10, 0.0F, 0.0F, -0.7854F);
		cube_r10.func_78784_a(64, 72).func_228303_a_(-1.0F, -1.0F, -1.0F, 2.0F, 2.0F, 2.0F, -0.25F, false);

		cube_r11 = new ModelRenderer(this);
		cube_r11.func_78793_a(3.0F, 0.0F, -2.0F);
		Body.func_78792_a(cube_r11);
		setRotationAngle(cube_r11, 0.0F, 0.48F, 0.0F);
		cube_r11.func_78784_a(64, 72).func_228303_a_(-0.5F, -1.0F, -1.0F, 2.0F, 2.0F, 2.0F, -0.25F, false);

		cube_r12 = new ModelRenderer(this);
		cube_r12.func_78793_a(0.0F, 0.7F, -3.0F);
		Body.func_78792_a(cube_r12);
		setRotationAngle(cube_r12, 0.0F, 0.0F, -0.7854F);
		cube_r12.func_78784_a(64, 72).func_228303_a_(-1.0F, -1.0F, -1.0F, 2.0F, 2.0F, 2.0F, -0.25F, false);

		cube_r13 = new ModelRenderer(this);
		cube_r13.func_78793_a(1.945F, 0.4931F, -3.0F);
		Body.func_78792_a(cube_r13);
		setRotationAngle(cube_r13, 0.0F, 0.0F, -0.7854F);
		cube_r13.func_78784_a(64, 72).func_228303_a_(-1.0F, -1.0F, -1.0F, 2.0F, 2.0F, 2.0F, -0.25F, false);

		// RightLeg has two boxes. LeftLeg repeats them and adds two more, at offsets 0,60 and
		// 48,75, so the two legs are not mirror images.
		RightLeg = new ModelRenderer(this);
		RightLeg.func_78793_a(-1.9F, 12.0F, 0.0F);
		RightLeg.func_78784_a(16, 59).func_228303_a_(-2.0F, 5.0F, -2.0F, 4.0F, 1.0F, 4.0F, 0.3F, false);
		RightLeg.func_78784_a(24, 50).func_228303_a_(-2.0F, 0.0F, -2.0F, 4.0F, 5.0F, 4.0F, 0.25F, false);

		// Same pivot as RightLeg. In render both copy from field_178721_j, which keeps boot and
		// leg together even though they belong to different slots.
		RightBoot = new ModelRenderer(this);
		RightBoot.func_78793_a(-1.9F, 12.0F, 0.0F);
		RightBoot.func_78784_a(0, 65).func_228303_a_(-2.0F, 9.0F, -4.5F, 4.0F, 3.0F, 2.0F, 0.25F, false);
		RightBoot.func_78784_a(54, 25).func_228303_a_(-2.0F, 8.0F, -2.0F, 4.0F, 4.0F, 4.0F, 0.25F, false);

		LeftLeg = new ModelRenderer(this);
		LeftLeg.func_78793_a(1.9F, 12.0F, 0.0F);
		LeftLeg.func_78784_a(0, 60).func_228303_a_(-2.0F, 2.0F, -2.0F, 4.0F, 1.0F, 4.0F, 0.3F, false);
		LeftLeg.func_78784_a(32, 62).func_228303_a_(-2.0F, 5.0F, -2.0F, 4.0F, 1.0F, 4.0F, 0.3F, false);
		LeftLeg.func_78784_a(0, 51).func_228303_a_(-2.0F, 0.0F, -2.0F, 4.0F, 5.0F, 4.0F, 0.25F, false);
		LeftLeg.func_78784_a(48, 75).func_228303_a_(2.0F, 1.5F, -1.0F, 1.0F, 2.0F, 2.0F, 0.0F, false);

		// Matches RightBoot except for the x pivot sign and the two texture offsets.
		LeftBoot = new ModelRenderer(this);
		LeftBoot.func_78793_a(1.9F, 12.0F, 0.0F);
		LeftBoot.func_78784_a(66, 0).func_228303_a_(-2.0F, 9.0F, -4.5F, 4.0F, 3.0F, 2.0F, 0.25F, false);
		LeftBoot.func_78784_a(54, 33).func_228303_a_(-2.0F, 8.0F, -2.0F, 4.0F, 4.0F, 4.0F, 0.25F, false);

		// Pivot is 0,0,0 here, while Body was given 0,1,0, even though render copies both from
		// field_78115_e.
		Belt = new ModelRenderer(this);
		Belt.func_78793_a(0.0F, 0.0F, 0.0F);
		Belt.func_78784_a(4, 79).func_228303_a_(-4.0F, 10.5F, -2.0F, 8.0F, 1.0F, 4.0F, 0.45F, false);
		Belt.func_78784_a(0, 45).func_228303_a_(-4.0F, 10.0F, -2.0F, 8.0F, 2.0F, 4.0F, 0.4F, false);

		// belt_r1 is the only child of Belt and is turned about all three axes. Its seventh box
		// float, -1.45, is the most negative such value in this class.
		belt_r1 = new ModelRenderer(this);
		belt_r1.func_78793_a(-3.0F, 11.0F, 0.0F);
		Belt.func_78792_a(belt_r1);
		setRotationAngle(belt_r1, 0.0314F, -0.3474F, -0.5278F);
		belt_r1.func_78784_a(82, 74).func_228303_a_(-3.5F, -1.2F, -4.56F, 7.0F, 5.0F, 4.0F, -1.45F, false);

		// Head's seven boxes are added directly and Head gets no setRotationAngle call, so every
		// head piece that needs an angle lives in a child renderer below.
		Head = new ModelRenderer(this);
		Head.func_78793_a(0.0F, 0.0F, 0.0F);
		Head.func_78784_a(0, 0).func_228303_a_(-5.0F, -7.0F, -7.0F, 10.0F, 1.0F, 14.0F, 0.0F, false);
		Head.func_78784_a(32, 15).func_228303_a_(-4.0F, -9.0F, -4.0F, 8.0F, 2.0F, 8.0F, 0.5F, false);
		Head.func_78784_a(48, 62).func_228303_a_(-3.0183F, -12.0298F, 2.48F, 6.0F, 2.0F, 2.0F, 0.0F, false);
		Head.func_78784_a(64, 62).func_228303_a_(-2.0F, 3.0F, -5.5F, 4.0F, 4.0F, 2.0F, -0.45F, false);
		// This box and the one two calls below have a third size value of 0, as do the boxes of
		// cube_r14 and cube_r15.
		Head.func_78784_a(28, 64).func_228303_a_(-0.5F, 6.0F, -4.5F, 1.0F, 2.0F, 0.0F, 0.0F, false);
		Head.func_78784_a(40, 75).func_228303_a_(-1.0F, 7.0F, -5.5F, 2.0F, 2.0F, 2.0F, -0.45F, false);
		Head.func_78784_a(30, 64).func_228303_a_(-0.5F, 8.0F, -4.5F, 1.0F, 2.0F, 0.0F, 0.0F, false);

		// cube_r14 and cube_r15 share the pivot 0,10,-3 and differ in z angle (-0.48 and 0.48) and
		// in first box value (0.5 and -1.5).
		cube_r14 = new ModelRenderer(this);
		cube_r14.func_78793_a(0.0F, 10.0F, -3.0F);
		Head.func_78792_a(cube_r14);
		setRotationAngle(cube_r14, 0.0F, 0.0F, -0.48F);
		cube_r14.func_78784_a(12, 65).func_228303_a_(0.5F, -2.0F, -1.4F, 1.0F, 2.0F, 0.0F, 0.0F, false);

		cube_r15 = new ModelRenderer(this);
		cube_r15.func_78793_a(0.0F, 10.0F, -3.0F);
		Head.func_78792_a(cube_r15);
		setRotationAngle(cube_r15, 0.0F, 0.0F, 0.48F);
		cube_r15.func_78784_a(38, 60).func_228303_a_(-1.5F, -2.0F, -1.4F, 1.0F, 2.0F, 0.0F, 0.0F, false);

		// cube_r16 and cube_r32 are a pair: pivot x -1.5 and 1.5, z angle -1.5708 and 1.5708, and
		// first box value -2.8 and -3.2. Only cube_r16 passes true at the end.
		cube_r16 = new ModelRenderer(this);
		cube_r16.func_78793_a(-1.5F, -8.5F, -5.0F);
		Head.func_78792_a(cube_r16);
		setRotationAngle(cube_r16, 0.0F, 0.0F, -1.5708F);
		cube_r16.func_78784_a(83, 27).func_228303_a_(-2.8F, -4.0F, -2.2F, 6.0F, 6.0F, 4.0F, -1.2F, true);

		// cube_r17 and cube_r18 mirror each other: pivot x 2.4747 and -2.4747, and z angle 0.6545
		// and -0.6545, with the same x angle 1.5708.
		cube_r17 = new ModelRenderer(this);
		cube_r17.func_78793_a(2.4747F, 2.1414F, -4.5F);
		Head.func_78792_a(cube_r17);
		setRotationAngle(cube_r17, 1.5708F, 0.0F, 0.6545F);
		cube_r17.func_78784_a(64, 15).func_228303_a_(-0.5F, -0.5F, -3.0F, 1.0F, 1.0F, 5.0F, 0.0F, false);

		cube_r18 = new ModelRenderer(this);
		cube_r18.func_78793_a(-2.4747F, 2.1414F, -4.5F);
		Head.func_78792_a(cube_r18);
		setRotationAngle(cube_r18, 1.5708F, 0.0F, -0.6545F);
		cube_r18.func_78784_a(16, 64).func_228303_a_(-0.5F, -0.5F, -3.0F, 1.0F, 1.0F, 5.0F, 0.0F, false);

		// cube_r19 and cube_r30 pair up: pivot x -0.0428 and 0.0428, z angle 0.1309 and -0.1309,
		// and first box value -7 and 5. Each box has width 2, so they cover -7 to -5 and 5 to 7.
		cube_r19 = new ModelRenderer(this);
		cube_r19.func_78793_a(-0.0428F, -5.3474F, 0.0F);
		Head.func_78792_a(cube_r19);
		setRotationAngle(cube_r19, 0.0F, 0.0F, 0.1309F);
		cube_r19.func_78784_a(0, 15).func_228303_a_(-7.0F, -1.0F, -7.0F, 2.0F, 1.0F, 14.0F, -0.01F, false);

		// cube_r20 to cube_r23 sit at pivot x 5 with z 3, 1, -1 and -3, each with two boxes at
		// first values -1 and -11. This mirrors the Body pattern of cube_r2 and cube_r3, which
		// uses pivot -5 with -1 and 9.
		cube_r20 = new ModelRenderer(this);
		cube_r20.func_78793_a(5.0F, -8.0F, 3.0F);
		Head.func_78792_a(cube_r20);
		setRotationAngle(cube_r20, 0.7854F, 0.0F, 0.0F);
		cube_r20.func_78784_a(64, 72).func_228303_a_(-1.0F, -1.0F, -1.0F, 2.0F, 2.0F, 2.0F, -0.25F, false);
		cube_r20.func_78784_a(64, 72).func_228303_a_(-11.0F, -1.0F, -1.0F, 2.0F, 2.0F, 2.0F, -0.25F, false);

		cube_r21 = new ModelRenderer(this);
		cube_r21.func_78793_a(5.0F, -8.0F, 1.0F);
		Head.func_78792_a(cube_r21);
		setRotationAngle(cube_r21, 0.7854F, 0.0F, 0.0F);
		cube_r21.func_78784_a(64, 72).func_228303_a_(-1.0F, -1.0F, -1.0F, 2.0F, 2.0F, 2.0F, -0.25F, false);
		cube_r21.func_78784_a(64, 72).func_228303_a_(-11.0F, -1.0F, -1.0F, 2.0F, 2.0F, 2.0F, -0.25F, false);

		cube_r22 = new ModelRenderer(this);
		cube_r22.func_78793_a(5.0F, -8.0F, -1.0F);
		Head.func_78792_a(cube_r22);
		setRotationAngle(cube_r22, 0.7854F, 0.0F, 0.0F);
		cube_r22.func_78784_a(64, 72).func_228303_a_(-1.0F, -1.0F, -1.0F, 2.0F, 2.0F, 2.0F, -0.25F, false);
		cube_r22.func_78784_a(64, 72).func_228303_a_(-11.0F, -1.0F, -1.0F, 2.0F, 2.0F, 2.0F, -0.25F, false);

		cube_r23 = new ModelRenderer(this);
		cube_r23.func_78793_a(5.0F, -8.0F, -3.0F);
		Head.func_78792_a(cube_r23);
		setRotationAngle(cube_r23, 0.7854F, 0.0F, 0.0F);
		cube_r23.func_78784_a(64, 72).func_228303_a_(-1.0F, -1.0F, -1.0F, 2.0F, 2.0F, 2.0F, -0.25F, false);
		cube_r23.func_78784_a(64, 72).func_228303_a_(-11.0F, -1.0F, -1.0F, 2.0F, 2.0F, 2.0F, -0.25F, false);

		// cube_r24 is centred at x 0. cube_r25 and cube_r27 flank it at x -2.5334 and 2.5334, with
		// z angles 0.2618 and -0.2618 and first box values -1 and -2, so the two 3-wide boxes
		// reach outward symmetrically.
		cube_r24 = new ModelRenderer(this);
		cube_r24.func_78793_a(0.0F, -9.799F, -3.0F);
		Head.func_78792_a(cube_r24);
		setRotationAngle(cube_r24, 0.3054F, 0.0F, 0.0F);
		cube_r24.func_78784_a(70, 33).func_228303_a_(-1.0F, -2.0F, -1.5F, 2.0F, 2.0F, 2.0F, 0.0F, false);

		cube_r25 = new ModelRenderer(this);
		cube_r25.func_78793_a(-2.5334F, -9.8391F, -3.45F);
		Head.func_78792_a(cube_r25);
		setRotationAngle(cube_r25, 0.1745F, 0.0F, 0.2618F);
		cube_r25.func_78784_a(66, 5).func_228303_a_(-1.0F, -2.0F, -1.0F, 3.0F, 2.0F, 2.0F, 0.0F, false);

		// cube_r26 and cube_r31 pair at pivot x 2.0179 and -2.0179, with z angle -0.5236 and
		// 0.5236. Their boxes are identical.
		cube_r26 = new ModelRenderer(this);
		cube_r26.func_78793_a(2.0179F, -9.799F, 0.0F);
		Head.func_78792_a(cube_r26);
		setRotationAngle(cube_r26, 0.0F, 0.0F, -0.5236F);
		cube_r26.func_78784_a(32, 35).func_228303_a_(-1.5F, -1.0F, -4.0F, 3.0F, 2.0F, 8.0F, 0.45F, false);

		cube_r27 = new ModelRenderer(this);
		cube_r27.func_78793_a(2.5334F, -9.8391F, -3.45F);
		Head.func_78792_a(cube_r27);
		setRotationAngle(cube_r27, 0.1745F, 0.0F, -0.2618F);
		cube_r27.func_78784_a(64, 21).func_228303_a_(-2.0F, -2.0F, -1.0F, 3.0F, 2.0F, 2.0F, 0.0F, false);

		// cube_r28 and cube_r29 pair at pivot x -4.9 and 4.9, with z angle -0.2618 and 0.2618 and
		// the same x angle 1.5708.
		cube_r28 = new ModelRenderer(this);
		cube_r28.func_78793_a(-4.9F, -4.1F, -4.5F);
		Head.func_78792_a(cube_r28);
		setRotationAngle(cube_r28, 1.5708F, 0.0F, -0.2618F);
		cube_r28.func_78784_a(48, 45).func_228303_a_(-0.5F, -0.5F, -5.0F, 1.0F, 1.0F, 8.0F, 0.0F, false);

		cube_r29 = new ModelRenderer(this);
		cube_r29.func_78793_a(4.9F, -4.1F, -4.5F);
		Head.func_78792_a(cube_r29);
		setRotationAngle(cube_r29, 1.5708F, 0.0F, 0.2618F);
		cube_r29.func_78784_a(48, 0).func_228303_a_(-0.5F, -0.5F, -5.0F, 1.0F, 1.0F, 8.0F, 0.0F, false);

		cube_r30 = new ModelRenderer(this);
		cube_r30.func_78793_a(0.0428F, -5.3474F, 0.0F);
		Head.func_78792_a(cube_r30);
		setRotationAngle(cube_r30, 0.0F, 0.0F, -0.1309F);
		cube_r30.func_78784_a(0, 30).func_228303_a_(5.0F, -1.0F, -7.0F, 2.0F, 1.0F, 14.0F, -0.01F, false);

		cube_r31 = new ModelRenderer(this);
		cube_r31.func_78793_a(-2.0179F, -9.799F, 0.0F);
		Head.func_78792_a(cube_r31);
		setRotationAngle(cube_r31, 0.0F, 0.0F, 0.5236F);
		cube_r31.func_78784_a(32, 25).func_228303_a_(-1.5F, -1.0F, -4.0F, 3.0F, 2.0F, 8.0F, 0.45F, false);

		cube_r32 = new ModelRenderer(this);
		cube_r32.func_78793_a(1.5F, -8.5F, -5.0F);
		Head.func_78792_a(cube_r32);
		setRotationAngle(cube_r32, 0.0F, 0.0F, 1.5708F);
		cube_r32.func_78784_a(83, 48).func_228303_a_(-3.2F, -4.0F, -2.2F, 6.0F, 6.0F, 4.0F, -1.2F, false);

		// cube_r33, cube_r35, cube_r36, cube_r40, cube_r39 and cube_r38 form a row at pivot z 5
		// with x -3, -5, -1, 1, 3 and 5, all at z angle -0.7854. Only the two ends, cube_r35 and
		// cube_r38, start their box at -1.2 in the third value.
		cube_r33 = new ModelRenderer(this);
		cube_r33.func_78793_a(-3.0F, -8.0F, 5.0F);
		Head.func_78792_a(cube_r33);
		setRotationAngle(cube_r33, 0.0F, 0.0F, -0.7854F);
		cube_r33.func_78784_a(64, 72).func_228303_a_(-1.0F, -1.0F, -1.0F, 2.0F, 2.0F, 2.0F, -0.25F, false);

		cube_r34 = new ModelRenderer(this);
		cube_r34.func_78793_a(-5.0F, -8.0F, -5.0F);
		Head.func_78792_a(cube_r34);
		setRotationAngle(cube_r34, 0.7854F, 0.0F, 0.0F);
		cube_r34.func_78784_a(64, 72).func_228303_a_(-1.0F, -1.0F, -1.0F, 2.0F, 2.0F, 2.0F, -0.25F, false);
		cube_r34.func_78784_a(64, 72).func_228303_a_(9.0F, -1.0F, -1.0F, 2.0F, 2.0F, 2.0F, -0.25F, false);

		cube_r35 = new ModelRenderer(this);
		cube_r35.func_78793_a(-5.0F, -8.0F, 5.0F);
		Head.func_78792_a(cube_r35);
		setRotationAngle(cube_r35, 0.0F, 0.0F, -0.7854F);
		cube_r35.func_78784_a(64, 72).func_228303_a_(-1.0F, -1.0F, -1.2F, 2.0F, 2.0F, 2.0F, -0.25F, false);

		cube_r36 = new ModelRenderer(this);
		cube_r36.func_78793_a(-1.0F, -8.0F, 5.0F);
		Head.func_78792_a(cube_r36);
		setRotationAngle(cube_r36, 0.0F, 0.0F, -0.7854F);
		cube_r36.func_78784_a(64, 72).func_228303_a_(-1.0F, -1.0F, -1.0F, 2.0F, 2.0F, 2.0F, -0.25F, false);

		cube_r37 = new ModelRenderer(this);
		cube_r37.func_78793_a(0.0F, -8.0F, -5.0F);
		Head.func_78792_a(cube_r37);
		setRotationAngle(cube_r37, 0.0F, 0.0F, -0.7854F);
		cube_r37.func_78784_a(64, 72).func_228303_a_(-1.0F, -1.0F, -1.0F, 2.0F, 2.0F, 2.0F, -0.25F, false);

		cube_r38 = new ModelRenderer(this);
		cube_r38.func_78793_a(5.0F, -8.0F, 5.0F);
		Head.func_78792_a(cube_r38);
		setRotationAngle(cube_r38, 0.0F, 0.0F, -0.7854F);
		cube_r38.func_78784_a(64, 72).func_228303_a_(-1.0F, -1.0F, -1.2F, 2.0F, 2.0F, 2.0F, -0.25F, false);

		cube_r39 = new ModelRenderer(this);
		cube_r39.func_78793_a(3.0F, -8.0F, 5.0F);
		Head.func_78792_a(cube_r39);
		setRotationAngle(cube_r39, 0.0F, 0.0F, -0.7854F);
		cube_r39.func_78784_a(64, 72).func_228303_a_(-1.0F, -1.0F, -1.0F, 2.0F, 2.0F, 2.0F, -0.25F, false);

		cube_r40 = new ModelRenderer(this);
		cube_r40.func_78793_a(1.0F, -8.0F, 5.0F);
		Head.func_78792_a(cube_r40);
		setRotationAngle(cube_r40, 0.0F, 0.0F, -0.7854F);
		cube_r40.func_78784_a(64, 72).func_228303_a_(-1.0F, -1.0F, -1.0F, 2.0F, 2.0F, 2.0F, -0.25F, false);
	}

	/**
	 * Passes every argument straight to BipedModel. render later reads the inherited fields
	 * field_178721_j, field_178722_k, field_78115_e and field_78116_c, so whatever state this call
	 * leaves in them is what the outfit copies.
	 */
	@Override
	public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw,
			float headPitch) {
		super.func_225597_a_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
	}

	/**
	 * Copying runs on every call before any drawing. If the copies were moved after the draws,
	 * each group would be drawn with the values copied on the previous call.
	 */
	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue,
			float alpha) {
		// Follow the current pose of the wearer's biped parts
		RightLeg.func_217177_a(field_178721_j);
		LeftLeg.func_217177_a(field_178722_k);
		RightBoot.func_217177_a(field_178721_j);
		LeftBoot.func_217177_a(field_178722_k);
		// Belt and Body take from the same source, so the belt moves with the torso while being
		// drawn for LEGS.
		Belt.func_217177_a(field_78115_e);
		Body.func_217177_a(field_78115_e);
		// All seven roots are copied on every call, whatever the slot, even though at most three
		// are drawn below.
		Head.func_217177_a(field_78116_c);

		// Only the parts belonging to this armor slot are drawn
		if (slotType == EquipmentSlotType.HEAD) {
			// Drawing the Head root also draws its twenty-seven attached children.
			Head.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);

		} else if (slotType == EquipmentSlotType.CHEST) {
			// Drawing Body also draws cube_r1 through cube_r13.
			Body.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);

		} else if (slotType == EquipmentSlotType.LEGS) {
			// LEGS is the only slot that draws three roots: both legs plus Belt with belt_r1.
			RightLeg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
			LeftLeg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
			Belt.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);

		} else if (slotType == EquipmentSlotType.FEET) {
			// The boots are drawn without the leg groups, even though they share the same pivots
			// and source fields.
			RightBoot.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
			LeftBoot.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		}

	}

	/**
	 * Writes the three angles straight into the renderer's fields and replaces any earlier values.
	 * The constructor calls it only for child renderers and never for the seven roots, which are
	 * left to the func_217177_a calls in render.
	 */
	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}
}
