/*
 * Builds a wearable model on top of BipedModel and draws only the parts that belong to one
 * equipment slot, chosen at construction. The constructor creates the top-level parts (Head, Body,
 * RightArm, LeftArm, leftboot, rightboot, waist). It hangs the numbered cube_r parts beneath Body,
 * RightArm or waist through func_78792_a, and gives most of them fixed angles through
 * setRotationAngle. On each render call, every top-level part first copies from its matching
 * inherited part with func_217177_a, and then the slotType branch picks which parts to draw. The
 * only state of its own is slotType and the parts built once in the constructor.
 */
package net.talsario.cartaddon.models.armor;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;
import net.minecraft.inventory.EquipmentSlotType;

public class Burgessoutfit<T extends LivingEntity> extends BipedModel<T> {
	private final ModelRenderer Head;
	private final ModelRenderer Body;
	/**
	 * The numbered cube_r parts are never drawn directly by render. Each is reached only through
	 * the top-level part it was passed to with func_78792_a, so the slot that shows it is decided
	 * by that parent.
	 */
	private final ModelRenderer cube_r1;
	private final ModelRenderer cube_r2;
	private final ModelRenderer cube_r3;
	private final ModelRenderer RightArm;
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
	private final ModelRenderer LeftArm;
	private final ModelRenderer leftboot;
	private final ModelRenderer rightboot;
	private final ModelRenderer waist;
	private final ModelRenderer cube_r20;
	private final ModelRenderer cube_r21;
	private final ModelRenderer cube_r22;
	private final ModelRenderer cube_r23;
	private final ModelRenderer cube_r24;
	private final ModelRenderer cube_r25;
	private final ModelRenderer cube_r26;
	private final ModelRenderer cube_r27;

	/**
	 * Compared with == against the enum constants in render, which is an exact test for enum
	 * values; it is set once in the constructor.
	 */
	private final EquipmentSlotType slotType;

	/**
	 * The slot is stored once and never changed. A null or any slot other than HEAD, CHEST, LEGS or FEET
	 * leaves the render method drawing nothing.
	 */
	public Burgessoutfit(final EquipmentSlotType slot) {
		// The inherited parts that the BipedModel constructor builds are the ones render copies
		// from, and for LEGS they are also the ones it draws.
		super(0f);

		this.slotType = slot;

		this.field_78090_t = 128;
		this.field_78089_u = 128;

		this.Head = new ModelRenderer(this);
		this.Head.func_78793_a(0.0F, 0.0F, 0.0F);
		this.Head.func_78784_a(0, 0).func_228303_a_(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F, 0.3F, false);

		this.Body = new ModelRenderer(this);
		this.Body.func_78793_a(0.0F, 0.0F, 0.0F);
		this.Body.func_78784_a(32, 40).func_228303_a_(-4.0F, 2.0F, -2.2F, 8.0F, 1.0F, 5.0F, 0.25F, false);
		this.Body.func_78784_a(60, 24).func_228303_a_(2.7F, -0.5F, -2.2F, 1.0F, 2.0F, 5.0F, 0.25F, false);

		// Attached to Body, so it appears only in the CHEST branch. The same sequence of create,
		// func_78793_a, attach, setRotationAngle and add box repeats for every cube_r part below.
		// setRotationAngle only writes fields on the given part, so its place relative to the
		// attach call does not change the result.
		this.cube_r1 = new ModelRenderer(this);
		this.cube_r1.func_78793_a(2.8491F, 3.6515F, -0.2F);
		this.Body.func_78792_a(this.cube_r1);
		this.setRotationAngle(this.cube_r1, 0.0F, 0.0F, -0.2618F);
		this.cube_r1.func_78784_a(32, 55)
				.func_228303_a_(-0.5F, -1.0F, -1.95F, 1.0F, 3.0F, 5.0F, 0.25F, false);

		this.cube_r2 = new ModelRenderer(this);
		this.cube_r2.func_78793_a(-2.0F, 2.5F, 0.0F);
		this.Body.func_78792_a(this.cube_r2);
		this.setRotationAngle(this.cube_r2, 0.0F, 0.0F, 0.7418F);
		this.cube_r2.func_78784_a(44, 55)
				.func_228303_a_(-1.0F, -1.0F, -2.5F, 2.0F, 2.0F, 1.0F, 0.25F, false);

		this.cube_r3 = new ModelRenderer(this);
		this.cube_r3.func_78793_a(2.8912F, 4.9744F, -0.2F);
		this.Body.func_78792_a(this.cube_r3);
		this.setRotationAngle(this.cube_r3, 0.0F, 0.0F, -0.6109F);
		this.cube_r3.func_78784_a(28, 63)
				.func_228303_a_(-0.5F, 1.0F, -1.92F, 1.0F, 1.0F, 5.0F, 0.25F, false);

		// RightArm carries most of the detail: eight boxes of its own plus cube_r4 through
		// cube_r19 attached beneath it, all drawn only with CHEST. LeftArm, by contrast, gets a
		// single box and no children.
		this.RightArm = new ModelRenderer(this);
		this.RightArm.func_78793_a(-5.0F, 2.0F, 0.0F);
		this.RightArm.func_78784_a(50, 9)
				.func_228303_a_(-4.0F, -2.0F, -2.5F, 3.0F, 3.0F, 5.0F, 0.25F, false);
		this.RightArm.func_78784_a(54, 46).func_228303_a_(-4.0F, 2.0F, -1.5F, 1.0F, 3.0F, 3.0F, 0.25F, false);
		this.RightArm.func_78784_a(40, 36).func_228303_a_(-3.79F, 5.6F, -1.5134F, 1.0F, 1.0F, 3.0F, 0.25F, false);
		this.RightArm.func_78784_a(54, 52).func_228303_a_(-3.8F, 4.4941F, -2.5268F, 2.0F, 1.0F, 5.0F, 0.25F, false);
		this.RightArm.func_78784_a(0, 62).func_228303_a_(-2.8F, 2.9941F, -2.5268F, 1.0F, 1.0F, 5.0F, 0.25F, false);
		this.RightArm.func_78784_a(12, 64)
				.func_228303_a_(-3.98F, 2.5F, -2.5F, 1.0F, 2.0F, 5.0F, 0.25F, false);
		this.RightArm.func_78784_a(51, 17).func_228303_a_(-2.5F, 3.2F, -2.5F, 4.0F, 2.0F, 5.0F, 0.25F, false);
		this.RightArm.func_78784_a(16, 40).func_228303_a_(-3.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, 0.25F, false);

		this.cube_r4 = new ModelRenderer(this);
		this.cube_r4.func_78793_a(-2.1907F, -4.9483F, 0.0F);
		this.RightArm.func_78792_a(this.cube_r4);
		this.setRotationAngle(this.cube_r4, 0.0F, 0.0F, -0.7854F);
		this.cube_r4.func_78784_a(40, 24)
				.func_228303_a_(-2.0F, -0.5F, -3.5F, 3.0F, 5.0F, 7.0F, 0.0F, false);

		this.cube_r5 = new ModelRenderer(this);
		this.cube_r5.func_78793_a(-2.6352F, -1.7741F, -0.02F);
		this.RightArm.func_78792_a(this.cube_r5);
		this.setRotationAngle(this.cube_r5, 0.0F, 0.0F, 0.2618F);
		this.cube_r5.func_78784_a(48, 0)
				.func_228303_a_(-1.5F, -1.5F, -2.96F, 5.0F, 3.0F, 6.0F, 0.0F, false);

		this.cube_r6 = new ModelRenderer(this);
		this.cube_r6.func_78793_a(0.0F, -4.5F, 0.0F);
		this.RightArm.func_78792_a(this.cube_r6);
		this.setRotationAngle(this.cube_r6, 0.0F, 0.0F, -0.2618F);
		this.cube_r6.func_78784_a(32, 46)
				.func_228303_a_(-5.3F, -0.5F, -3.0F, 5.0F, 3.0F, 6.0F, 0.0F, false);

		this.cube_r7 = new ModelRenderer(this);
		this.cube_r7.func_78793_a(0.0F, -3.5F, 0.0F);
		this.RightArm.func_78792_a(this.cube_r7);
		this.setRotationAngle(this.cube_r7, 0.0F, 0.0F, -0.2618F);
		this.cube_r7.func_78784_a(0, 16)
				.func_228303_a_(-1.3F, -2.5F, -5.0F, 2.0F, 4.0F, 10.0F, 0.0F, false);

		this.cube_r8 = new ModelRenderer(this);
		this.cube_r8.func_78793_a(-1.2828F, -6.4765F, 2.8787F);
		this.RightArm.func_78792_a(this.cube_r8);
		this.setRotationAngle(this.cube_r8, -0.7854F, 0.0F, -0.2618F);
		this.cube_r8.func_78784_a(50, 66)
				.func_228303_a_(-0.8303F, -1.0F, -1.0F, 2.0F, 2.0F, 3.0F, 0.0F, false);

		this.cube_r9 = new ModelRenderer(this);
		this.cube_r9.func_78793_a(0.2378F, -1.2787F, 2.8787F);
		this.RightArm.func_78792_a(this.cube_r9);
		this.setRotationAngle(this.cube_r9, 0.7854F, 0.0F, -0.2618F);
		this.cube_r9.func_78784_a(60, 31)
				.func_228303_a_(-0.9528F, -1.0F, -1.0F, 2.0F, 2.0F, 3.0F, 0.0F, false);

		this.cube_r10 = new ModelRenderer(this);
		this.cube_r10.func_78793_a(-0.9533F, -5.8328F, -3.5858F);
		this.RightArm.func_78792_a(this.cube_r10);
		this.setRotationAngle(this.cube_r10, 0.7854F, 0.0F, -0.2618F);
		this.cube_r10.func_78784_a(40, 66)
				.func_228303_a_(-0.9827F, -1.0F, -1.0F, 2.0F, 2.0F, 3.0F, 0.0F, false);

		this.cube_r11 = new ModelRenderer(this);
		this.cube_r11.func_78793_a(1.5529F, 3.2955F, 0.0F);
		this.RightArm.func_78792_a(this.cube_r11);
		this.setRotationAngle(this.cube_r11, 0.0F, 0.0F, -0.2618F);
		this.cube_r11.func_78784_a(0, 54)
				.func_228303_a_(-1.0F, -4.5F, -3.0F, 2.0F, 2.0F, 6.0F, 0.0F, false);

		this.cube_r12 = new ModelRenderer(this);
		this.cube_r12.func_78793_a(-0.3212F, -3.5395F, 0.1213F);
		this.RightArm.func_78792_a(this.cube_r12);
		this.setRotationAngle(this.cube_r12, 0.0F, 0.0F, -0.2618F);
		this.cube_r12.func_78784_a(0, 46)
				.func_228303_a_(-1.0F, -4.5F, -3.0F, 2.0F, 2.0F, 6.0F, 0.0F, false);

		// cube_r13 and cube_r16 sit at z 1.7037 and -1.7037 with x angles -0.829 and 0.829,
		// mirroring each other front to back. cube_r15 and cube_r18 form an exact pair of the same
		// kind, and cube_r14 and cube_r17 a near one, at z 1.6904 against -1.7171.
		this.cube_r13 = new ModelRenderer(this);
		this.cube_r13.func_78793_a(-3.0F, 2.8097F, 1.7037F);
		this.RightArm.func_78792_a(this.cube_r13);
		this.setRotationAngle(this.cube_r13, -0.829F, 0.0F, 0.0F);
		this.cube_r13.func_78784_a(17, 38)
				.func_228303_a_(-0.96F, -0.5F, -0.5F, 1.0F, 1.0F, 1.0F, 0.25F, false);

		this.cube_r14 = new ModelRenderer(this);
		this.cube_r14.func_78793_a(-2.84F, 5.7904F, 1.6904F);
		this.RightArm.func_78792_a(this.cube_r14);
		this.setRotationAngle(this.cube_r14, 0.829F, 0.0F, 0.0F);
		this.cube_r14.func_78784_a(47, 11)
				.func_228303_a_(-0.93F, -0.5F, -0.5F, 1.0F, 1.0F, 1.0F, 0.25F, false);

		this.cube_r15 = new ModelRenderer(this);
		this.cube_r15.func_78793_a(-4.0F, 4.1903F, 1.7037F);
		this.RightArm.func_78792_a(this.cube_r15);
		this.setRotationAngle(this.cube_r15, 0.829F, 0.0F, 0.0F);
		// A size of 0 on x makes this box a flat plane rather than a solid; cube_r18 uses the same
		// zero width.
		this.cube_r15.func_78784_a(48, 9)
				.func_228303_a_(0.04F, -0.5F, -0.5F, 0.0F, 1.0F, 1.0F, 0.25F, false);

		this.cube_r16 = new ModelRenderer(this);
		this.cube_r16.func_78793_a(-3.0F, 2.8097F, -1.7037F);
		this.RightArm.func_78792_a(this.cube_r16);
		this.setRotationAngle(this.cube_r16, 0.829F, 0.0F, 0.0F);
		this.cube_r16.func_78784_a(19, 38)
				.func_228303_a_(-0.96F, -0.5F, -0.5F, 1.0F, 1.0F, 1.0F, 0.25F, false);

		this.cube_r17 = new ModelRenderer(this);
		this.cube_r17.func_78793_a(-2.84F, 5.7904F, -1.7171F);
		this.RightArm.func_78792_a(this.cube_r17);
		this.setRotationAngle(this.cube_r17, -0.829F, 0.0F, 0.0F);
		this.cube_r17.func_78784_a(21, 38)
				.func_228303_a_(-0.93F, -0.5F, -0.5F, 1.0F, 1.0F, 1.0F, 0.25F, false);

		this.cube_r18 = new ModelRenderer(this);
		this.cube_r18.func_78793_a(-4.0F, 4.1903F, -1.7037F);
		this.RightArm.func_78792_a(this.cube_r18);
		this.setRotationAngle(this.cube_r18, -0.829F, 0.0F, 0.0F);
		this.cube_r18.func_78784_a(16, 38)
				.func_228303_a_(0.04F, -0.5F, -0.5F, 0.0F, 1.0F, 1.0F, 0.25F, false);

		this.cube_r19 = new ModelRenderer(this);
		this.cube_r19.func_78793_a(-0.0703F, -1.9282F, -3.5858F);
		this.RightArm.func_78792_a(this.cube_r19);
		this.setRotationAngle(this.cube_r19, -0.7854F, 0.0F, -0.2618F);
		this.cube_r19.func_78784_a(60, 66)
				.func_228303_a_(-0.8251F, -1.0F, -1.0F, 2.0F, 2.0F, 3.0F, 0.0F, false);

		// Unlike RightArm, this arm has one box and nothing attached, so under CHEST it draws as a
		// single piece.
		this.LeftArm = new ModelRenderer(this);
		this.LeftArm.func_78793_a(5.0F, 2.0F, 0.0F);
		this.LeftArm.func_78784_a(24, 24)
				.func_228303_a_(-1.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, 0.25F, false);

		// leftboot and rightboot use the same box at points x 1.9 and -1.9. They differ only in
		// texture offset and in the final argument, which is true for rightboot alone.
		this.leftboot = new ModelRenderer(this);
		this.leftboot.func_78793_a(1.9F, 12.0F, 0.0F);
		this.leftboot.func_78784_a(10, 72).func_228303_a_(-2.0F, 9.0F, -2.0F, 4.0F, 3.0F, 4.0F, 0.3F, false);

		this.rightboot = new ModelRenderer(this);
		this.rightboot.func_78793_a(-1.9F, 12.0F, 0.0F);
		this.rightboot.func_78784_a(77, 43).func_228303_a_(-2.0F, 9.0F, -2.0F, 4.0F, 3.0F, 4.0F, 0.3F, true);

		// The waist and its children are drawn only in the LEGS branch, even though render copies
		// waist from field_78115_e, the same inherited part that Body copies from.
		this.waist = new ModelRenderer(this);
		this.waist.func_78793_a(0.0F, 0.0F, 0.0F);
		this.waist.func_78784_a(24, 16).func_228303_a_(-4.0F, 9.0F, -2.4F, 8.0F, 3.0F, 5.0F, 0.25F, false);
		this.waist.func_78784_a(16, 30)
				.func_228303_a_(-1.5308F, 8.99F, -2.5F, 3.0F, 3.0F, 1.0F, 0.25F, false);

		// cube_r20 and cube_r22 mirror each other about x = 0, with points at x 2 and -2 and z
		// angles -0.2182 and 0.2182. Each carries two identical boxes 3.8 apart on z, starting at
		// -2.6 and -6.4.
		this.cube_r20 = new ModelRenderer(this);
		this.cube_r20.func_78793_a(2.0F, 13.5F, 4.1F);
		this.waist.func_78792_a(this.cube_r20);
		this.setRotationAngle(this.cube_r20, 0.0F, 0.0F, -0.2182F);
		this.cube_r20.func_78784_a(6, 68)
				.func_228303_a_(-1.0F, -1.5F, -2.6F, 2.0F, 4.0F, 1.0F, 0.25F, false);
		this.cube_r20.func_78784_a(68, 49)
				.func_228303_a_(-1.0F, -1.5F, -6.4F, 2.0F, 4.0F, 1.0F, 0.25F, false);

		this.cube_r21 = new ModelRenderer(this);
		this.cube_r21.func_78793_a(0.0F, 13.5F, 4.1F);
		this.waist.func_78792_a(this.cube_r21);
		// cube_r21 and cube_r25 share x 0 and y 13.5 but sit at z 4.1 and 0.1, with opposite x
		// angles of 0.0873 and -0.0873.
		this.setRotationAngle(this.cube_r21, 0.0873F, 0.0F, 0.0F);
		this.cube_r21.func_78784_a(22, 64)
				.func_228303_a_(-1.0F, -1.5F, -2.5F, 2.0F, 4.0F, 1.0F, 0.25F, false);

		this.cube_r22 = new ModelRenderer(this);
		this.cube_r22.func_78793_a(-2.0F, 13.5F, 4.1F);
		this.waist.func_78792_a(this.cube_r22);
		this.setRotationAngle(this.cube_r22, 0.0F, 0.0F, 0.2182F);
		this.cube_r22.func_78784_a(68, 44)
				.func_228303_a_(-1.0F, -1.5F, -2.6F, 2.0F, 4.0F, 1.0F, 0.25F, false);
		this.cube_r22.func_78784_a(0, 68)
				.func_228303_a_(-1.0F, -1.5F, -6.4F, 2.0F, 4.0F, 1.0F, 0.25F, false);

		// cube_r23 and cube_r27 (x -5 and 5, y 14.5) and cube_r24 and cube_r26 (x -4 and 4, y
		// 12.5) are left-right mirrors: their y and z angles flip sign. Their 1-wide boxes start
		// at x 0 on the left and x -1 on the right, so each box lands on the outer side of its
		// point.
		this.cube_r23 = new ModelRenderer(this);
		this.cube_r23.func_78793_a(-5.0F, 14.5F, 0.1F);
		this.waist.func_78792_a(this.cube_r23);
		this.setRotationAngle(this.cube_r23, 0.0F, -0.0099F, 0.6899F);
		this.cube_r23.func_78784_a(44, 58)
				.func_228303_a_(0.0F, -1.5F, -2.4F, 1.0F, 3.0F, 5.0F, 0.25F, false);

		this.cube_r24 = new ModelRenderer(this);
		this.cube_r24.func_78793_a(-4.0F, 12.5F, 0.1F);
		this.waist.func_78792_a(this.cube_r24);
		this.setRotationAngle(this.cube_r24, 0.0F, -0.0099F, 0.6899F);
		this.cube_r24.func_78784_a(58, 36)
				.func_228303_a_(0.0F, -1.5F, -2.4F, 1.0F, 3.0F, 5.0F, 0.25F, false);

		this.cube_r25 = new ModelRenderer(this);
		this.cube_r25.func_78793_a(0.0F, 13.5F, 0.1F);
		this.waist.func_78792_a(this.cube_r25);
		this.setRotationAngle(this.cube_r25, -0.0873F, 0.0F, 0.0F);
		this.cube_r25.func_78784_a(68, 54)
				.func_228303_a_(-1.0F, -1.5F, -2.5F, 2.0F, 4.0F, 1.0F, 0.25F, false);

		this.cube_r26 = new ModelRenderer(this);
		this.cube_r26.func_78793_a(4.0F, 12.5F, 0.1F);
		this.waist.func_78792_a(this.cube_r26);
		this.setRotationAngle(this.cube_r26, 0.0F, 0.0099F, -0.6899F);
		this.cube_r26.func_78784_a(56, 58)
				.func_228303_a_(-1.0F, -1.5F, -2.4F, 1.0F, 3.0F, 5.0F, 0.25F, false);

		this.cube_r27 = new ModelRenderer(this);
		this.cube_r27.func_78793_a(5.0F, 14.5F, 0.1F);
		this.waist.func_78792_a(this.cube_r27);
		this.setRotationAngle(this.cube_r27, 0.0F, 0.0099F, -0.6899F);
		this.cube_r27.func_78784_a(16, 56)
				.func_228303_a_(-1.0F, -1.5F, -2.4F, 1.0F, 3.0F, 5.0F, 0.25F, false);
	}

	/**
	 * Adds nothing beyond the superclass. Whatever super sets on the inherited parts is carried
	 * into this model's parts by the copies at the start of the render method.
	 */
	@Override
	public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		super.func_225597_a_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
	}

	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// The copies run before any drawing and on every call, for every top-level part whatever
		// the slot, so the drawn parts always follow the current state of the inherited parts.
		// Each arm and boot copies its own inherited field, while waist and Body both copy
		// field_78115_e.
		this.RightArm.func_217177_a(this.field_178723_h);
		this.LeftArm.func_217177_a(this.field_178724_i);
		this.rightboot.func_217177_a(this.field_178721_j);
		this.leftboot.func_217177_a(this.field_178722_k);
		this.waist.func_217177_a(this.field_78115_e);
		this.Body.func_217177_a(this.field_78115_e);
		this.Head.func_217177_a(this.field_78116_c);

		// Only one branch runs per call, so a model built for HEAD never draws Body or the arms,
		// even though their state was just copied.
		if (this.slotType == EquipmentSlotType.HEAD) { //head
			this.Head.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		} else if (this.slotType == EquipmentSlotType.CHEST) {  //chestplate
			this.Body.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
			this.RightArm.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
			this.LeftArm.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		} else if (this.slotType == EquipmentSlotType.LEGS) { //leggings
			// The LEGS branch draws the inherited parts field_178721_j and field_178722_k
			// themselves, not rightboot and leftboot, which are drawn only under FEET.
			this.field_178721_j.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
			this.field_178722_k.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
			this.waist.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		} else if (this.slotType == EquipmentSlotType.FEET) { //boots
			this.rightboot.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
			this.leftboot.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		}
	}

	/**
	 * Overwrites all three angle fields at once, so any axis not meant to turn must be passed as
	 * 0, as most calls in the constructor do for y. It is public and touches only the part passed
	 * in, not this model's own state.
	 */
	public void setRotationAngle(final ModelRenderer modelRenderer, final float x, final float y, final float z) {
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}
}
