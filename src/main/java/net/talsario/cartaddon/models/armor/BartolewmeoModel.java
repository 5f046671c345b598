/*
 * Builds a custom armor model from nested textured boxes and, when drawn, renders only the group
 * of parts that matches the equipment slot it was created for. The constructor lays out each group
 * as a root part: head, torso, two arms, two legs, two boots and a belt. Each root holds child
 * parts that carry their own pivot and tilt. Render first copies each root's pose from the
 * matching inherited biped part, then draws the chosen roots, and their children follow them. The
 * slot is stored in a final field, so each slot that should show this armor needs its own
 * instance.
 */
package net.talsario.cartaddon.models.armor;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;
import net.minecraft.inventory.EquipmentSlotType;

	/**
	 * Extends the biped model so the wearer's already posed limbs and head are available to copy
	 * at draw time; T lets the model be used for any living entity.
	 */
	public class BartolewmeoModel<T extends LivingEntity> extends BipedModel<T> {
		/**
		 * Head root for the head slot: it gets no box of its own, so everything drawn for that
		 * slot comes from its one child, cube_r1.
		 */
		private final ModelRenderer Head;
		private final ModelRenderer cube_r1;
		/**
		 * Torso root: one inflated 8×12×4 box, with cube_r2 through cube_r28 attached as children.
		 */
		private final ModelRenderer Body;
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
		/**
		 * LeftArm root holds cube_r29 through cube_r40, and RightArm below holds cube_r41 through
		 * cube_r52.
		 */
		private final ModelRenderer LeftArm;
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
		private final ModelRenderer RightArm;
		private final ModelRenderer cube_r41;
		private final ModelRenderer cube_r42;
		private final ModelRenderer cube_r43;
		private final ModelRenderer cube_r44;
		private final ModelRenderer cube_r45;
		private final ModelRenderer cube_r46;
		private final ModelRenderer cube_r47;
		private final ModelRenderer cube_r48;
		private final ModelRenderer cube_r49;
		private final ModelRenderer cube_r50;
		private final ModelRenderer cube_r51;
		private final ModelRenderer cube_r52;
		private final ModelRenderer RightLeg;
		private final ModelRenderer LeftLeg;
		/**
		 * Boots are roots separate from the legs but use the same pivots (±1.9, 12, 0), so copying
		 * a leg's pose in render moves each boot exactly with its leg.
		 */
		private final ModelRenderer LeftBoot;
		private final ModelRenderer RightBoot;
		/**
		 * The belt follows the torso pose but is drawn only for the legs slot, not the chest slot.
		 */
		private final ModelRenderer Belt;
		private final ModelRenderer cube_r53;
		/**
		 * Decides in render which root groups are drawn; it is fixed for the life of the instance.
		 */
		private final EquipmentSlotType slotType;
		
		public BartolewmeoModel(EquipmentSlotType slotType) {
			// Passing 0 builds the inherited biped parts with no extra inflation; every box below
			// sets its own inflation instead.
			super(0);
			
			this.slotType = slotType;
			
			// The texture size must match the image used, because box texture offsets are scaled
			// by it; for example, u 86 maps to 86/128 ≈ 0.67 across the image.
			field_78090_t = 128;
			field_78089_u = 128;
			
			Head = new ModelRenderer(this);
			// A child's pivot is given in its parent's space, so cube_r1's (0, -2.9, -3.8) is
			// measured from this origin.
			Head.func_78793_a(0.0F, 0.0F, 0.0F);
			
			
			cube_r1 = new ModelRenderer(this);
			cube_r1.func_78793_a(0.0F, -2.9F, -3.8F);
			Head.func_78792_a(cube_r1);
			// Setting the angles after attaching is fine, since angles are only applied when the
			// part is drawn.
			setRotationAngle(cube_r1, -0.8286F, 0.5983F, 0.4686F);
			// A negative inflation pulls each face in, so -0.8 shrinks the 3×3×2 box to
			// 1.4×1.4×0.4.
			cube_r1.func_78784_a(86, 32).func_228303_a_(-1.5F, -1.5F, -1.0F, 3.0F, 3.0F, 2.0F, -0.8F, false);
			
			Body = new ModelRenderer(this);
			Body.func_78793_a(0.0F, 0.0F, 0.0F);
			// An inflation of 0.25 grows each side, giving 8.5×12.5×4.5. The box's unfolded
			// texture net is 2×(8+4)=24 wide by 4+12=16 tall, so it uses u 0–24 and v 21–37 of the
			// 128×128 image.
			Body.func_78784_a(0, 21).func_228303_a_(-4.0F, 0.0F, -1.97F, 8.0F, 12.0F, 4.0F, 0.25F, false);
			
			cube_r2 = new ModelRenderer(this);
			cube_r2.func_78793_a(-1.75F, 13.5806F, 2.7011F);
			Body.func_78792_a(cube_r2);
			// A box with zero width is a single flat plane. 1.5708 is a quarter turn (π/2).
			// cube_r26 is the same plane at x = +1.75 with its y and z angles negated and the
			// texture not mirrored.
			setRotationAngle(cube_r2, 1.5708F, 1.2654F, 1.5708F);
			cube_r2.func_78784_a(0, 0).func_228303_a_(0.0F, -1.5F, -4.8011F, 0.0F, 8.0F, 13.0F, 0.0F, true);
			
			cube_r3 = new ModelRenderer(this);
			// cube_r3 to cube_r11 form a cluster on the −x side, and cube_r12 to cube_r20 mirror
			// it. For example, cube_r3's box spans x −3.518 to −0.518, while cube_r18 has its
			// pivot x negated, its y and z angles negated, and a box spanning 0.518 to 3.518.
			cube_r3.func_78793_a(-6.5593F, -3.8517F, 4.1845F);
			Body.func_78792_a(cube_r3);
			setRotationAngle(cube_r3, -2.4476F, -0.8324F, 2.4421F);
			cube_r3.func_78784_a(64, 48).func_228303_a_(-3.518F, 0.8983F, -0.3013F, 3.0F, 3.0F, 3.0F, 0.2F, false);
			
			cube_r4 = new ModelRenderer(this);
			cube_r4.func_78793_a(-7.5593F, -0.8517F, 2.1845F);
			Body.func_78792_a(cube_r4);
			setRotationAngle(cube_r4, -2.4476F, -0.8324F, 2.4421F);
			cube_r4.func_78784_a(58, 0).func_228303_a_(-5.518F, -0.1017F, -0.3014F, 5.0F, 4.0F, 3.0F, 0.2F, false);
			
			cube_r5 = new ModelRenderer(this);
			cube_r5.func_78793_a(-7.5593F, -1.8517F, 0.1845F);
			Body.func_78792_a(cube_r5);
			setRotationAngle(cube_r5, -2.4476F, -0.8324F, 2.4421F);
			cube_r5.func_78784_a(62, 55).func_228303_a_(-4.518F, -0.1017F, -0.3014F, 3.0F, 3.0F, 3.0F, 0.2F, false);
			
			cube_r6 = new ModelRenderer(this);
			cube_r6.func_78793_a(-5.5593F, -1.8517F, 0.1845F);
			Body.func_78792_a(cube_r6);
			setRotationAngle(cube_r6, -2.4476F, -0.8324F, 2.4421F);
			cube_r6.func_78784_a(66, 20).func_228303_a_(-2.518F, -0.1017F, 3.6986F, 6.0F, 2.0F, 1.0F, 0.2F, false);
			
			cube_r7 = new ModelRenderer(this);
			cube_r7.func_78793_a(-3.5593F, -2.8517F, 8.1845F);
			Body.func_78792_a(cube_r7);
			setRotationAngle(cube_r7, -2.4476F, -0.8324F, 2.4421F);
			cube_r7.func_78784_a(62, 7).func_228303_a_(-3.518F, 0.8983F, -2.3013F, 1.0F, 3.0F, 5.0F, 0.2F, false);
			
			cube_r8 = new ModelRenderer(this);
			cube_r8.func_78793_a(-6.5593F, -1.8517F, 0.1845F);
			Body.func_78792_a(cube_r8);
			setRotationAngle(cube_r8, -2.4476F, -0.8324F, 2.4421F);
			cube_r8.func_78784_a(46, 48).func_228303_a_(-1.518F, -1.1017F, -1.3014F, 5.0F, 3.0F, 4.0F, 0.2F, false);
			
			cube_r9 = new ModelRenderer(this);
			cube_r9.func_78793_a(-6.5593F, -0.8517F, 0.1845F);
			Body.func_78792_a(cube_r9);
			setRotationAngle(cube_r9, -2.4476F, -0.8324F, 2.4421F);
			cube_r9.func_78784_a(62, 15).func_228303_a_(-0.518F, -3.1017F, -2.3014F, 3.0F, 1.0F, 4.0F, 0.2F, false);
			
			cube_r10 = new ModelRenderer(this);
			cube_r10.func_78793_a(-7.5593F, -1.8517F, 0.1845F);
			Body.func_78792_a(cube_r10);
			// Shares cube_r5's pivot but uses its own angles; its box runs along z from −8.3013 to
			// −2.3013, away from the pivot.
			setRotationAngle(cube_r10, -2.528F, -0.8855F, 2.5482F);
			cube_r10.func_78784_a(54, 27).func_228303_a_(-0.6019F, 0.024F, -8.3013F, 2.0F, 2.0F, 6.0F, 0.2F, false);
			
			cube_r11 = new ModelRenderer(this);
			cube_r11.func_78793_a(-7.5593F, -1.8517F, 0.1845F);
			Body.func_78792_a(cube_r11);
			setRotationAngle(cube_r11, -3.0636F, -1.0251F, -3.088F);
			cube_r11.func_78784_a(0, 59).func_228303_a_(-0.1002F, -1.4189F, -8.2013F, 1.0F, 1.0F, 6.0F, 0.2F, false);
			
			cube_r12 = new ModelRenderer(this);
			// Mirror of cube_r11: the box spans x −0.8998 to 0.1002 against cube_r11's −0.1002 to
			// 0.8998, and the y and z angles are negated.
			cube_r12.func_78793_a(7.5593F, -1.8517F, 0.1845F);
			Body.func_78792_a(cube_r12);
			setRotationAngle(cube_r12, -3.0636F, 1.0251F, 3.088F);
			cube_r12.func_78784_a(0, 52).func_228303_a_(-0.8998F, -1.4189F, -8.2013F, 1.0F, 1.0F, 6.0F, 0.2F, false);
			
			cube_r13 = new ModelRenderer(this);
			cube_r13.func_78793_a(7.5593F, -1.8517F, 0.1845F);
			Body.func_78792_a(cube_r13);
			setRotationAngle(cube_r13, -2.528F, 0.8855F, -2.5482F);
			cube_r13.func_78784_a(14, 51).func_228303_a_(-1.3981F, 0.024F, -8.3013F, 2.0F, 2.0F, 6.0F, 0.2F, false);
			
			cube_r14 = new ModelRenderer(this);
			cube_r14.func_78793_a(6.5593F, -0.8517F, 0.1845F);
			Body.func_78792_a(cube_r14);
			setRotationAngle(cube_r14, -2.4476F, 0.8324F, -2.4421F);
			cube_r14.func_78784_a(50, 42).func_228303_a_(-2.482F, -3.1017F, -2.3014F, 3.0F, 1.0F, 4.0F, 0.2F, false);
			
			cube_r15 = new ModelRenderer(this);
			cube_r15.func_78793_a(6.5593F, -1.8517F, 0.1845F);
			Body.func_78792_a(cube_r15);
			setRotationAngle(cube_r15, -2.4476F, 0.8324F, -2.4421F);
			cube_r15.func_78784_a(48, 20).func_228303_a_(-3.482F, -1.1017F, -1.3014F, 5.0F, 3.0F, 4.0F, 0.2F, false);
			
			cube_r16 = new ModelRenderer(this);
			cube_r16.func_78793_a(7.5593F, -1.8517F, 0.1845F);
			Body.func_78792_a(cube_r16);
			setRotationAngle(cube_r16, -2.4476F, 0.8324F, -2.4421F);
			cube_r16.func_78784_a(54, 62).func_228303_a_(1.518F, -0.1017F, -0.3014F, 3.0F, 3.0F, 3.0F, 0.2F, false);
			
			cube_r17 = new ModelRenderer(this);
			cube_r17.func_78793_a(7.5593F, -0.8517F, 2.1845F);
			Body.func_78792_a(cube_r17);
			setRotationAngle(cube_r17, -2.4476F, 0.8324F, -2.4421F);
			cube_r17.func_78784_a(46, 55).func_228303_a_(0.518F, -0.1017F, -0.3014F, 5.0F, 4.0F, 3.0F, 0.2F, false);
			
			cube_r18 = new ModelRenderer(this);
			cube_r18.func_78793_a(6.5593F, -3.8517F, 4.1845F);
			Body.func_78792_a(cube_r18);
			setRotationAngle(cube_r18, -2.4476F, 0.8324F, -2.4421F);
			cube_r18.func_78784_a(64, 42).func_228303_a_(0.518F, 0.8983F, -0.3013F, 3.0F, 3.0F, 3.0F, 0.2F, false);
			
			cube_r19 = new ModelRenderer(this);
			cube_r19.func_78793_a(3.5593F, -2.8517F, 8.1845F);
			Body.func_78792_a(cube_r19);
			setRotationAngle(cube_r19, -2.4476F, 0.8324F, -2.4421F);
			cube_r19.func_78784_a(14, 59).func_228303_a_(2.518F, 0.8983F, -2.3013F, 1.0F, 3.0F, 5.0F, 0.2F, false);
			
			cube_r20 = new ModelRenderer(this);
			cube_r20.func_78793_a(5.5593F, -1.8517F, 0.1845F);
			Body.func_78792_a(cube_r20);
			setRotationAngle(cube_r20, -2.4476F, 0.8324F, -2.4421F);
			cube_r20.func_78784_a(0, 66).func_228303_a_(-3.482F, -0.1017F, 3.6986F, 6.0F, 2.0F, 1.0F, 0.2F, false);
			
			cube_r21 = new ModelRenderer(this);
			// cube_r21 to cube_r23 are 0×12×2 upright planes pivoting near the torso's front
			// corners, turned about y by small angles.
			cube_r21.func_78793_a(3.3853F, 2.2392F, -2.6007F);
			Body.func_78792_a(cube_r21);
			setRotationAngle(cube_r21, -0.0071F, 1.1949F, 0.0044F);
			cube_r21.func_78784_a(50, 62).func_228303_a_(0.0F, -2.0F, -1.0F, 0.0F, 12.0F, 2.0F, 0.0F, false);
			
			cube_r22 = new ModelRenderer(this);
			cube_r22.func_78793_a(3.6599F, 2.2412F, -2.9887F);
			Body.func_78792_a(cube_r22);
			setRotationAngle(cube_r22, -0.0035F, 0.715F, 0.0088F);
			cube_r22.func_78784_a(46, 62).func_228303_a_(0.0F, -2.0F, -1.0F, 0.0F, 12.0F, 2.0F, 0.0F, false);
			
			cube_r23 = new ModelRenderer(this);
			cube_r23.func_78793_a(-3.6599F, 2.2412F, -2.9887F);
			Body.func_78792_a(cube_r23);
			setRotationAngle(cube_r23, -0.0035F, -0.715F, -0.0088F);
			cube_r23.func_78784_a(26, 59).func_228303_a_(0.0F, -2.0F, -1.0F, 0.0F, 12.0F, 2.0F, 0.0F, false);
			
			cube_r24 = new ModelRenderer(this);
			// The torso box ends at y = 12, but this pivot sits at y ≈ 13.6. With the box running
			// −1.5 to 6.5 from it, the plane spans about y 12.1 to 20.1 before rotation and so
			// hangs below the torso. cube_r27 mirrors it.
			cube_r24.func_78793_a(-4.1352F, 13.6242F, -2.9213F);
			Body.func_78792_a(cube_r24);
			setRotationAngle(cube_r24, -0.1689F, -0.6379F, 0.311F);
			cube_r24.func_78784_a(36, 65).func_228303_a_(0.0F, -1.5F, -0.5F, 0.0F, 8.0F, 3.0F, 0.0F, false);
			
			cube_r25 = new ModelRenderer(this);
			cube_r25.func_78793_a(-5.1705F, 14.892F, -1.7595F);
			Body.func_78792_a(cube_r25);
			setRotationAngle(cube_r25, 0.0F, -0.0281F, 0.3513F);
			cube_r25.func_78784_a(40, 27).func_228303_a_(0.0F, -3.0F, -1.0F, 0.0F, 8.0F, 7.0F, 0.0F, false);
			
			cube_r26 = new ModelRenderer(this);
			cube_r26.func_78793_a(1.75F, 13.5806F, 2.7011F);
			Body.func_78792_a(cube_r26);
			setRotationAngle(cube_r26, 1.5708F, -1.2654F, -1.5708F);
			cube_r26.func_78784_a(0, 0).func_228303_a_(0.0F, -1.5F, -4.8011F, 0.0F, 8.0F, 13.0F, 0.0F, false);
			
			cube_r27 = new ModelRenderer(this);
			cube_r27.func_78793_a(4.1352F, 13.6242F, -2.9213F);
			Body.func_78792_a(cube_r27);
			setRotationAngle(cube_r27, -0.1689F, 0.6379F, -0.311F);
			cube_r27.func_78784_a(30, 65).func_228303_a_(0.0F, -1.5F, -0.5F, 0.0F, 8.0F, 3.0F, 0.0F, false);
			
			cube_r28 = new ModelRenderer(this);
			cube_r28.func_78793_a(5.1705F, 14.892F, -1.7595F);
			Body.func_78792_a(cube_r28);
			setRotationAngle(cube_r28, 0.0F, 0.0281F, -0.3513F);
			cube_r28.func_78784_a(0, 37).func_228303_a_(0.0F, -3.0F, -1.0F, 0.0F, 8.0F, 7.0F, 0.0F, false);
			
			LeftArm = new ModelRenderer(this);
			LeftArm.func_78793_a(5.0F, 2.0F, 0.0F);
			// Each box takes the texture offset set just before it, so the offset call has to come
			// before every box. This cuff covers y 5–8 of the sleeve below, and its 0.3 inflation,
			// larger than the sleeve's 0.25, keeps it just outside.
			LeftArm.func_78784_a(54, 35).func_228303_a_(-1.0F, 5.0F, -2.0F, 4.0F, 3.0F, 4.0F, 0.3F, false);
			LeftArm.func_78784_a(24, 27).func_228303_a_(-1.0F, -2.0F, -2.0F, 4.0F, 10.0F, 4.0F, 0.25F, false);
			
			cube_r29 = new ModelRenderer(this);
			cube_r29.func_78793_a(1.0F, 7.6F, -2.0F);
			LeftArm.func_78792_a(cube_r29);
			// 0.3491 is about 20° (π/9). The 4×4×0 plates on this arm alternate between +0.3491
			// and −0.3491, so they tilt in opposite directions.
			setRotationAngle(cube_r29, -0.3491F, 0.0F, 0.0F);
			cube_r29.func_78784_a(74, 8).func_228303_a_(-2.0F, -2.0F, -0.5F, 4.0F, 4.0F, 0.0F, 0.0F, false);
			
			cube_r30 = new ModelRenderer(this);
			cube_r30.func_78793_a(1.0F, 8.6F, -2.0F);
			LeftArm.func_78792_a(cube_r30);
			setRotationAngle(cube_r30, -0.3491F, 0.0F, 0.0F);
			cube_r30.func_78784_a(74, 4).func_228303_a_(-2.0F, -2.0F, -0.5F, 4.0F, 4.0F, 0.0F, 0.0F, false);
			
			cube_r31 = new ModelRenderer(this);
			cube_r31.func_78793_a(3.0F, 5.929F, -0.4698F);
			LeftArm.func_78792_a(cube_r31);
			setRotationAngle(cube_r31, -0.3491F, 1.5708F, 0.0F);
			// One part can hold several boxes; these two planes are offset in y by about 0.94 and
			// in z by ±0.171, giving a layered look.
			cube_r31.func_78784_a(8, 75).func_228303_a_(-2.5F, -3.4698F, -0.171F, 4.0F, 3.0F, 0.0F, 0.0F, false);
			cube_r31.func_78784_a(74, 65).func_228303_a_(-2.5F, -2.5301F, 0.171F, 4.0F, 3.0F, 0.0F, 0.0F, false);
			
			cube_r32 = new ModelRenderer(this);
			cube_r32.func_78793_a(1.0F, 4.6F, -1.8F);
			LeftArm.func_78792_a(cube_r32);
			setRotationAngle(cube_r32, 0.3491F, 0.0F, 0.0F);
			cube_r32.func_78784_a(70, 72).func_228303_a_(-2.0F, -2.0F, -0.5F, 4.0F, 4.0F, 0.0F, 0.0F, false);
			
			cube_r33 = new ModelRenderer(this);
			cube_r33.func_78793_a(1.0F, 5.6F, -1.8F);
			LeftArm.func_78792_a(cube_r33);
			setRotationAngle(cube_r33, 0.3491F, 0.0F, 0.0F);
			cube_r33.func_78784_a(62, 72).func_228303_a_(-2.0F, -2.0F, -0.5F, 4.0F, 4.0F, 0.0F, 0.0F, false);
			
			cube_r34 = new ModelRenderer(this);
			cube_r34.func_78793_a(3.8F, 8.829F, -0.4698F);
			LeftArm.func_78792_a(cube_r34);
			setRotationAngle(cube_r34, -0.3491F, -1.5708F, 0.0F);
			cube_r34.func_78784_a(74, 62).func_228303_a_(-1.5F, -2.4698F, -0.171F, 4.0F, 3.0F, 0.0F, 0.0F, false);
			cube_r34.func_78784_a(74, 12).func_228303_a_(-1.5F, -1.5301F, 0.171F, 4.0F, 3.0F, 0.0F, 0.0F, false);
			
			cube_r35 = new ModelRenderer(this);
			cube_r35.func_78793_a(1.0F, 4.2F, 3.0F);
			LeftArm.func_78792_a(cube_r35);
			setRotationAngle(cube_r35, -0.3491F, 0.0F, 0.0F);
			cube_r35.func_78784_a(8, 71).func_228303_a_(-2.0F, -2.0F, -0.5F, 4.0F, 4.0F, 0.0F, 0.0F, false);
			
			cube_r36 = new ModelRenderer(this);
			cube_r36.func_78793_a(-1.8F, 8.829F, -0.4698F);
			LeftArm.func_78792_a(cube_r36);
			setRotationAngle(cube_r36, -0.3491F, 1.5708F, 0.0F);
			// Reuses cube_r34's texture regions with mirroring on. The arm box is centered at x =
			// 1, and cube_r34 sits at 1 + 2.8 = 3.8 turned −π/2, while this one sits at 1 − 2.8 =
			// −1.8 turned +π/2, so the pair face outward on both sides.
			cube_r36.func_78784_a(74, 62).func_228303_a_(-2.5F, -2.4698F, -0.171F, 4.0F, 3.0F, 0.0F, 0.0F, true);
			cube_r36.func_78784_a(74, 12).func_228303_a_(-2.5F, -1.5301F, 0.171F, 4.0F, 3.0F, 0.0F, 0.0F, true);
			
			cube_r37 = new ModelRenderer(this);
			cube_r37.func_78793_a(-1.0F, 5.929F, -0.4698F);
			LeftArm.func_78792_a(cube_r37);
			setRotationAngle(cube_r37, -0.3491F, -1.5708F, 0.0F);
			cube_r37.func_78784_a(74, 65).func_228303_a_(-1.5F, -2.5301F, 0.171F, 4.0F, 3.0F, 0.0F, 0.0F, true);
			cube_r37.func_78784_a(8, 75).func_228303_a_(-1.5F, -3.4698F, -0.171F, 4.0F, 3.0F, 0.0F, 0.0F, true);
			
			cube_r38 = new ModelRenderer(this);
			cube_r38.func_78793_a(1.0F, 7.6F, 3.0F);
			LeftArm.func_78792_a(cube_r38);
			setRotationAngle(cube_r38, 0.3491F, 0.0F, 0.0F);
			cube_r38.func_78784_a(70, 38).func_228303_a_(-2.0F, -2.0F, -0.5F, 4.0F, 4.0F, 0.0F, 0.0F, false);
			
			cube_r39 = new ModelRenderer(this);
			cube_r39.func_78793_a(1.0F, 5.2F, 3.0F);
			LeftArm.func_78792_a(cube_r39);
			setRotationAngle(cube_r39, -0.3491F, 0.0F, 0.0F);
			cube_r39.func_78784_a(70, 30).func_228303_a_(-2.0F, -2.0F, -0.5F, 4.0F, 4.0F, 0.0F, 0.0F, false);
			
			cube_r40 = new ModelRenderer(this);
			cube_r40.func_78793_a(1.0F, 8.6F, 3.0F);
			LeftArm.func_78792_a(cube_r40);
			setRotationAngle(cube_r40, 0.3491F, 0.0F, 0.0F);
			cube_r40.func_78784_a(0, 69).func_228303_a_(-2.0F, -2.0F, -0.5F, 4.0F, 4.0F, 0.0F, 0.0F, false);
			
			RightArm = new ModelRenderer(this);
			// Reflection of LeftArm: the pivot is at x = −5 and the boxes span x −3 to 1 instead
			// of −1 to 3.
			RightArm.func_78793_a(-5.0F, 2.0F, 0.0F);
			RightArm.func_78784_a(30, 58).func_228303_a_(-3.0F, 5.0F, -2.0F, 4.0F, 3.0F, 4.0F, 0.3F, false);
			RightArm.func_78784_a(26, 0).func_228303_a_(-3.0F, -2.0F, -2.0F, 4.0F, 10.0F, 4.0F, 0.25F, false);
			
			cube_r41 = new ModelRenderer(this);
			cube_r41.func_78793_a(-1.0F, 4.2F, 3.0F);
			RightArm.func_78792_a(cube_r41);
			setRotationAngle(cube_r41, -0.3491F, 0.0F, 0.0F);
			cube_r41.func_78784_a(70, 68).func_228303_a_(-2.0F, -2.0F, -0.5F, 4.0F, 4.0F, 0.0F, 0.0F, false);
			
			cube_r42 = new ModelRenderer(this);
			cube_r42.func_78793_a(-1.0F, 8.6F, -2.0F);
			RightArm.func_78792_a(cube_r42);
			setRotationAngle(cube_r42, -0.3491F, 0.0F, 0.0F);
			cube_r42.func_78784_a(0, 73).func_228303_a_(-2.0F, -2.0F, -0.5F, 4.0F, 4.0F, 0.0F, 0.0F, false);
			
			cube_r43 = new ModelRenderer(this);
			cube_r43.func_78793_a(-1.0F, 7.6F, -2.0F);
			RightArm.func_78792_a(cube_r43);
			setRotationAngle(cube_r43, -0.3491F, 0.0F, 0.0F);
			cube_r43.func_78784_a(74, 0).func_228303_a_(-2.0F, -2.0F, -0.5F, 4.0F, 4.0F, 0.0F, 0.0F, false);
			
			cube_r44 = new ModelRenderer(this);
			cube_r44.func_78793_a(-3.0F, 5.929F, -0.4698F);
			RightArm.func_78792_a(cube_r44);
			setRotationAngle(cube_r44, -0.3491F, -1.5708F, 0.0F);
			cube_r44.func_78784_a(16, 75).func_228303_a_(-1.5F, -2.5301F, 0.171F, 4.0F, 3.0F, 0.0F, 0.0F, false);
			cube_r44.func_78784_a(76, 15).func_228303_a_(-1.5F, -3.4698F, -0.171F, 4.0F, 3.0F, 0.0F, 0.0F, false);
			
			cube_r45 = new ModelRenderer(this);
			cube_r45.func_78793_a(-1.0F, 5.2F, 3.0F);
			RightArm.func_78792_a(cube_r45);
			setRotationAngle(cube_r45, -0.3491F, 0.0F, 0.0F);
			cube_r45.func_78784_a(70, 34).func_228303_a_(-2.0F, -2.0F, -0.5F, 4.0F, 4.0F, 0.0F, 0.0F, false);
			
			cube_r46 = new ModelRenderer(this);
			cube_r46.func_78793_a(-1.0F, 5.6F, -1.8F);
			RightArm.func_78792_a(cube_r46);
			setRotationAngle(cube_r46, 0.3491F, 0.0F, 0.0F);
			cube_r46.func_78784_a(16, 71).func_228303_a_(-2.0F, -2.0F, -0.5F, 4.0F, 4.0F, 0.0F, 0.0F, false);
			
			cube_r47 = new ModelRenderer(this);
			cube_r47.func_78793_a(-1.0F, 4.6F, -1.8F);
			RightArm.func_78792_a(cube_r47);
			setRotationAngle(cube_r47, 0.3491F, 0.0F, 0.0F);
			cube_r47.func_78784_a(54, 72).func_228303_a_(-2.0F, -2.0F, -0.5F, 4.0F, 4.0F, 0.0F, 0.0F, false);
			
			cube_r48 = new ModelRenderer(this);
			cube_r48.func_78793_a(-3.8F, 8.829F, -0.4698F);
			RightArm.func_78792_a(cube_r48);
			setRotationAngle(cube_r48, -0.3491F, 1.5708F, 0.0F);
			cube_r48.func_78784_a(24, 76).func_228303_a_(-2.5F, -2.4698F, -0.171F, 4.0F, 3.0F, 0.0F, 0.0F, false);
			cube_r48.func_78784_a(76, 23).func_228303_a_(-2.5F, -1.5301F, 0.171F, 4.0F, 3.0F, 0.0F, 0.0F, false);
			
			cube_r49 = new ModelRenderer(this);
			cube_r49.func_78793_a(1.0F, 5.929F, -0.4698F);
			RightArm.func_78792_a(cube_r49);
			setRotationAngle(cube_r49, -0.3491F, 1.5708F, 0.0F);
			cube_r49.func_78784_a(76, 15).func_228303_a_(-2.5F, -3.4698F, -0.171F, 4.0F, 3.0F, 0.0F, 0.0F, true);
			cube_r49.func_78784_a(16, 75).func_228303_a_(-2.5F, -2.5301F, 0.171F, 4.0F, 3.0F, 0.0F, 0.0F, true);
			
			cube_r50 = new ModelRenderer(this);
			cube_r50.func_78793_a(1.8F, 8.829F, -0.4698F);
			RightArm.func_78792_a(cube_r50);
			setRotationAngle(cube_r50, -0.3491F, -1.5708F, 0.0F);
			cube_r50.func_78784_a(76, 23).func_228303_a_(-1.5F, -1.5301F, 0.171F, 4.0F, 3.0F, 0.0F, 0.0F, true);
			cube_r50.func_78784_a(24, 76).func_228303_a_(-1.5F, -2.4698F, -0.171F, 4.0F, 3.0F, 0.0F, 0.0F, true);
			
			cube_r51 = new ModelRenderer(this);
			cube_r51.func_78793_a(-1.0F, 8.3F, 2.9F);
			RightArm.func_78792_a(cube_r51);
			setRotationAngle(cube_r51, 0.3491F, 0.0F, 0.0F);
			cube_r51.func_78784_a(70, 26).func_228303_a_(-2.0F, -2.0F, -0.5F, 4.0F, 4.0F, 0.0F, 0.0F, false);
			
			cube_r52 = new ModelRenderer(this);
			cube_r52.func_78793_a(-1.0F, 7.3F, 2.9F);
			RightArm.func_78792_a(cube_r52);
			setRotationAngle(cube_r52, 0.3491F, 0.0F, 0.0F);
			cube_r52.func_78784_a(62, 68).func_228303_a_(-2.0F, -2.0F, -0.5F, 4.0F, 4.0F, 0.0F, 0.0F, false);
			
			RightLeg = new ModelRenderer(this);
			RightLeg.func_78793_a(-1.9F, 12.0F, 0.0F);
			// The leg box covers only y 0–7 below the pivot, leaving y 7–12 to the boots. The
			// 5×1×5 rim at y 6.5 is wider than the leg, so it overhangs the seam.
			RightLeg.func_78784_a(82, 0).func_228303_a_(-2.0F, 0.0F, -2.0F, 4.0F, 7.0F, 4.0F, 0.25F, false);
			// Rims are offset toward the outside of each leg: this one spans x −2.6 to 2.4, while
			// LeftLeg's spans −2.4 to 2.6.
			RightLeg.func_78784_a(26, 14).func_228303_a_(-2.6F, 6.5F, -2.5F, 5.0F, 1.0F, 5.0F, 0.1F, false);
			
			LeftLeg = new ModelRenderer(this);
			LeftLeg.func_78793_a(1.9F, 12.0F, 0.0F);
			LeftLeg.func_78784_a(82, 0).func_228303_a_(-2.0F, 0.0F, -2.0F, 4.0F, 7.0F, 4.0F, 0.25F, false);
			LeftLeg.func_78784_a(30, 42).func_228303_a_(-2.4F, 6.5F, -2.5F, 5.0F, 1.0F, 5.0F, 0.1F, false);
			
			LeftBoot = new ModelRenderer(this);
			LeftBoot.func_78793_a(1.9F, 12.0F, 0.0F);
			// The shaft continues the leg from y 7 to 12, and the 4×2×1 box at z −3.5 to −2.5 adds
			// a cap at the front of the sole.
			LeftBoot.func_78784_a(46, 10).func_228303_a_(-2.0F, 7.0F, -2.0F, 4.0F, 5.0F, 4.0F, 0.25F, false);
			LeftBoot.func_78784_a(14, 37).func_228303_a_(-2.0F, 10.0F, -3.5F, 4.0F, 2.0F, 1.0F, 0.25F, false);
			
			RightBoot = new ModelRenderer(this);
			RightBoot.func_78793_a(-1.9F, 12.0F, 0.0F);
			RightBoot.func_78784_a(66, 23).func_228303_a_(-2.0F, 10.0F, -3.5F, 4.0F, 2.0F, 1.0F, 0.25F, false);
			RightBoot.func_78784_a(30, 48).func_228303_a_(-2.0F, 7.0F, -2.0F, 4.0F, 5.0F, 4.0F, 0.25F, false);
			
			Belt = new ModelRenderer(this);
			Belt.func_78793_a(0.0F, 0.0F, 0.0F);
			Belt.func_78784_a(24, 21).func_228303_a_(-4.0F, 10.0F, -2.04F, 8.0F, 2.0F, 4.0F, 0.24F, false);
			
			cube_r53 = new ModelRenderer(this);
			cube_r53.func_78793_a(-2.0F, 11.0F, -1.0F);
			Belt.func_78792_a(cube_r53);
			setRotationAngle(cube_r53, 0.1744F, -0.0076F, 0.6975F);
			// An inflation of −0.4 shrinks this 2×5×2 box to 1.2×4.2×1.2, and the roughly 0.7 z
			// angle slants it across the belt front.
			cube_r53.func_78784_a(66, 61).func_228303_a_(-1.0F, -5.0F, -1.5F, 2.0F, 5.0F, 2.0F, -0.4F, false);
		}
		
		/**
		 * Hands all pose work to the biped superclass; the inherited parts it sets are what render
		 * copies from next.
		 */
		@Override
		public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw,
				float HeadPitch) {
			super.func_225597_a_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, HeadPitch);
		}
		
		/**
		 * Draws only root parts, and each child is drawn through its parent with the parent's
		 * transform applied. The copy runs on every draw, so the armor always uses the latest pose
		 * of the inherited parts.
		 */
		@Override
		public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay,
				float red, float green, float blue, float alpha) {
			
			// Follow the poses of the wearer's biped parts
			this.RightArm.func_217177_a(field_178723_h);
			this.LeftArm.func_217177_a(field_178724_i);
			this.RightLeg.func_217177_a(field_178721_j);
			this.LeftLeg.func_217177_a(field_178722_k);
			// Boots copy the leg poses, not poses of their own, so they cannot drift apart from
			// the legs they sit on.
			this.RightBoot.func_217177_a(field_178721_j);
			this.LeftBoot.func_217177_a(field_178722_k);
			this.Body.func_217177_a(field_78115_e);
			// The belt copies the torso pose, so it bends with the body even though it is drawn
			// for the legs slot.
			this.Belt.func_217177_a(field_78115_e);
			this.Head.func_217177_a(field_78116_c);
			
			// Exactly one branch runs for a given slot. Any other slot, such as either hand, draws
			// nothing, and the head slot draws only cube_r1 through Head.
			if(this.slotType == EquipmentSlotType.HEAD) this.Head.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
			else if(this.slotType == EquipmentSlotType.CHEST) {
				this.Body.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
				this.RightArm.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
				this.LeftArm.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
			}
			else if(this.slotType == EquipmentSlotType.LEGS) {
				this.RightLeg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
				this.LeftLeg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
				this.Belt.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
			}
			else if(this.slotType == EquipmentSlotType.FEET) {
				this.RightBoot.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
				this.LeftBoot.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
			}
		}
		
		/**
		 * Overwrites, rather than adds to, the three angle fields of the given part, in radians,
		 * and is called once per child in the constructor.
		 */
		public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
			modelRenderer.field_78795_f = x;
			modelRenderer.field_78796_g = y;
			modelRenderer.field_78808_h = z;
		}
	}
