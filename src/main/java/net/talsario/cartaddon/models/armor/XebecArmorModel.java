/*
 * Builds a fixed armor mesh on top of a biped model and draws only the pieces that match one
 * equipment slot. The constructor creates every ModelRenderer part once, passes the small cube_r
 * parts to Head.func_78792_a or Chestplate.func_78792_a, and fixes their offsets, angles and
 * boxes; nothing in this class changes that geometry afterwards. On each func_225598_a_ call, the
 * parts are first each given an inherited biped field through func_217177_a. The slotType fixed at
 * construction then picks which group is drawn, so one instance is needed for each slot that
 * should show this armor.
 */
package net.talsario.cartaddon.models.armor;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;
import net.minecraft.inventory.EquipmentSlotType;

	public class XebecArmorModel<T extends LivingEntity> extends BipedModel<T>{
		private final ModelRenderer Head;
		/**
		 * The parts cube_r1 to cube_r14 exist to carry angled boxes: each gets its angles from
		 * setRotationAngle and is handed to Head or Chestplate, and func_225598_a_ never draws one
		 * by itself.
		 */
		private final ModelRenderer cube_r1;
		private final ModelRenderer cube_r2;
		private final ModelRenderer Chestplate;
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
		private final ModelRenderer LeftArm;
		private final ModelRenderer RightArm;
		private final ModelRenderer LeftLeg;
		private final ModelRenderer LeftBoot;
		private final ModelRenderer RightLeg;
		private final ModelRenderer RightBoot;
		/**
		 * Set once per instance. func_225598_a_ compares it with == against four EquipmentSlotType
		 * constants, and any other value makes that call draw nothing.
		 */
		private final EquipmentSlotType slotType;
		public XebecArmorModel(EquipmentSlotType slotType) {
			super(1f);
			this.slotType = slotType;
			
			// Both are set to 64. For comparison, the largest first and second func_78784_a
			// arguments used below are 50 and 58.
			field_78090_t = 64;
			field_78089_u = 64;

			Head = new ModelRenderer(this);
			Head.func_78793_a(0.0F, 0.0F, 0.0F);
			

			// cube_r1 and cube_r2 are a mirrored pair: their x offsets are -4.3466 and 4.3466, and
			// their first angle is equal while the other two are negated. Both take the same four
			// func_228303_a_ argument sets in a different order, so an edit to one side needs the
			// sign-flipped edit on the other.
			cube_r1 = new ModelRenderer(this);
			cube_r1.func_78793_a(-4.3466F, -2.9984F, 0.6089F);
			Head.func_78792_a(cube_r1);
			setRotationAngle(cube_r1, -0.5944F, -0.1616F, 0.2177F);
			cube_r1.func_78784_a(34, 39).func_228303_a_(-0.5F, 0.5F, -0.5F, 1.0F, 1.0F, 1.0F, 0.0F, false);
			cube_r1.func_78784_a(38, 22).func_228303_a_(-0.5F, -1.5F, -1.5F, 1.0F, 3.0F, 1.0F, 0.0F, false);
			cube_r1.func_78784_a(18, 24).func_228303_a_(-0.5F, -1.5F, -0.5F, 1.0F, 1.0F, 1.0F, 0.0F, false);
			cube_r1.func_78784_a(30, 37).func_228303_a_(-0.5F, -1.5F, 0.5F, 1.0F, 3.0F, 1.0F, 0.0F, false);

			cube_r2 = new ModelRenderer(this);
			cube_r2.func_78793_a(4.3466F, -2.9984F, 0.6089F);
			Head.func_78792_a(cube_r2);
			setRotationAngle(cube_r2, -0.5944F, 0.1616F, -0.2177F);
			cube_r2.func_78784_a(50, 40).func_228303_a_(-0.5F, -1.5F, 0.5F, 1.0F, 3.0F, 1.0F, 0.0F, false);
			cube_r2.func_78784_a(45, 40).func_228303_a_(-0.5F, -1.5F, -1.5F, 1.0F, 3.0F, 1.0F, 0.0F, false);
			cube_r2.func_78784_a(38, 43).func_228303_a_(-0.5F, -1.5F, -0.5F, 1.0F, 1.0F, 1.0F, 0.0F, false);
			cube_r2.func_78784_a(38, 41).func_228303_a_(-0.5F, 0.5F, -0.5F, 1.0F, 1.0F, 1.0F, 0.0F, false);

			// Chestplate makes one func_228303_a_ call of its own, and every part from cube_r3 to
			// cube_r14 is handed to it below.
			Chestplate = new ModelRenderer(this);
			Chestplate.func_78793_a(0.0F, 0.0F, 0.0F);
			Chestplate.func_78784_a(0, 50).func_228303_a_(-4.5F, 6.5F, -2.99F, 9.0F, 5.0F, 6.0F, 0.0F, false);

			// cube_r3 and cube_r5 sit at x -0.5 and 0.5 with angles (1.5708, 1.3963, 1.5708) and
			// (1.5708, -1.3963, -1.5708); 1.5708 is pi/2 to four places. Their func_228303_a_
			// arguments differ, so only the placement is mirrored.
			cube_r3 = new ModelRenderer(this);
			cube_r3.func_78793_a(-0.5F, 13.5F, 2.0F);
			Chestplate.func_78792_a(cube_r3);
			setRotationAngle(cube_r3, 1.5708F, 1.3963F, 1.5708F);
			cube_r3.func_78784_a(0, 11).func_228303_a_(-1.0F, -0.5F, -4.5F, 1.0F, 3.0F, 10.0F, 0.0F, true);

			// cube_r4 and cube_r6 mirror each other: x is 4 and -4, the third angle is -0.3491 and
			// 0.3491, and the first func_228303_a_ argument is 0 and -1. cube_r4 passes true as
			// the last argument, while cube_r6 passes false.
			cube_r4 = new ModelRenderer(this);
			cube_r4.func_78793_a(4.0F, 13.0F, 0.0F);
			Chestplate.func_78792_a(cube_r4);
			setRotationAngle(cube_r4, 0.0F, 0.0F, -0.3491F);
			cube_r4.func_78784_a(1, 1).func_228303_a_(0.0F, -2.0F, -2.0F, 1.0F, 5.0F, 5.0F, 0.0F, true);

			cube_r5 = new ModelRenderer(this);
			cube_r5.func_78793_a(0.5F, 13.5F, 2.0F);
			Chestplate.func_78792_a(cube_r5);
			setRotationAngle(cube_r5, 1.5708F, -1.3963F, -1.5708F);
			cube_r5.func_78784_a(2, 14).func_228303_a_(0.0F, -1.5F, -3.5F, 1.0F, 1.0F, 8.0F, 0.0F, false);

			cube_r6 = new ModelRenderer(this);
			cube_r6.func_78793_a(-4.0F, 13.0F, 0.0F);
			Chestplate.func_78792_a(cube_r6);
			setRotationAngle(cube_r6, 0.0F, 0.0F, 0.3491F);
			cube_r6.func_78784_a(17, 38).func_228303_a_(-1.0F, -2.0F, -2.0F, 1.0F, 5.0F, 5.0F, 0.0F, false);

			// cube_r7 and cube_r8 pair with cube_r13 and cube_r12: x is -6 against 6, and the
			// second angle is 1.5708 against -1.5708. Their first func_228303_a_ arguments, -4.35
			// and -2.65, plus the fourth argument 7 give 2.65 and 4.35, so the two spans mirror
			// around zero.
			cube_r7 = new ModelRenderer(this);
			cube_r7.func_78793_a(-6.0F, 7.5979F, -0.8154F);
			Chestplate.func_78792_a(cube_r7);
			setRotationAngle(cube_r7, 0.6545F, 1.5708F, 0.0F);
			cube_r7.func_78784_a(38, 16).func_228303_a_(-4.35F, -1.0F, 2.0154F, 7.0F, 2.0F, 0.0F, 0.0F, false);

			cube_r8 = new ModelRenderer(this);
			cube_r8.func_78793_a(-6.0F, 9.5979F, -0.8154F);
			Chestplate.func_78792_a(cube_r8);
			setRotationAngle(cube_r8, -0.6545F, 1.5708F, 0.0F);
			cube_r8.func_78784_a(38, 14).func_228303_a_(-4.35F, -0.0979F, 2.3154F, 7.0F, 2.0F, 0.0F, 0.0F, false);

			// cube_r9, cube_r10, cube_r11 and cube_r14 are angled only on their first angle, by
			// 0.6545. cube_r9 and cube_r14 use the positive value, and cube_r10 and cube_r11 use
			// the negative one.
			cube_r9 = new ModelRenderer(this);
			cube_r9.func_78793_a(3.0F, 13.0F, 2.0F);
			Chestplate.func_78792_a(cube_r9);
			setRotationAngle(cube_r9, 0.6545F, 0.0F, 0.0F);
			cube_r9.func_78784_a(0, 48).func_228303_a_(-8.0F, -1.4F, 1.7F, 10.0F, 2.0F, 0.0F, 0.0F, false);

			cube_r10 = new ModelRenderer(this);
			cube_r10.func_78793_a(-3.0F, 12.0F, -4.0F);
			Chestplate.func_78792_a(cube_r10);
			setRotationAngle(cube_r10, -0.6545F, 0.0F, 0.0F);
			cube_r10.func_78784_a(38, 12).func_228303_a_(-2.0F, -2.0F, 1.0F, 10.0F, 2.0F, 0.0F, 0.0F, false);

			cube_r11 = new ModelRenderer(this);
			cube_r11.func_78793_a(-3.0F, 7.0F, 1.0F);
			Chestplate.func_78792_a(cube_r11);
			setRotationAngle(cube_r11, -0.6545F, 0.0F, 0.0F);
			cube_r11.func_78784_a(38, 10).func_228303_a_(-2.0F, -2.3F, 1.0F, 10.0F, 2.0F, 0.0F, 0.0F, false);

			cube_r12 = new ModelRenderer(this);
			cube_r12.func_78793_a(6.0F, 9.5979F, -0.8154F);
			Chestplate.func_78792_a(cube_r12);
			setRotationAngle(cube_r12, -0.6545F, -1.5708F, 0.0F);
			cube_r12.func_78784_a(13, 19).func_228303_a_(-2.65F, -0.0979F, 2.3154F, 7.0F, 2.0F, 0.0F, 0.0F, false);

			cube_r13 = new ModelRenderer(this);
			cube_r13.func_78793_a(6.0F, 7.5979F, -0.8154F);
			Chestplate.func_78792_a(cube_r13);
			setRotationAngle(cube_r13, 0.6545F, -1.5708F, 0.0F);
			cube_r13.func_78784_a(12, 15).func_228303_a_(-2.65F, -1.0F, 2.0154F, 7.0F, 2.0F, 0.0F, 0.0F, false);

			cube_r14 = new ModelRenderer(this);
			cube_r14.func_78793_a(-3.0F, 8.0F, -3.0F);
			Chestplate.func_78792_a(cube_r14);
			setRotationAngle(cube_r14, 0.6545F, 0.0F, 0.0F);
			cube_r14.func_78784_a(15, 12).func_228303_a_(-2.0F, -2.4F, 1.0F, 10.0F, 2.0F, 0.0F, 0.0F, false);

			// The arm, leg and boot func_228303_a_ calls all pass 0.25 as the seventh argument,
			// where the head and chest calls pass 0.0. Both arms use texture start 48,48 for their
			// main call, and their first arguments -1 and -3 with width 4 span -1..3 and -3..1.
			LeftArm = new ModelRenderer(this);
			LeftArm.func_78793_a(5.0F, 2.0F, 0.0F);
			LeftArm.func_78784_a(48, 48).func_228303_a_(-1.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, 0.25F, false);
			LeftArm.func_78784_a(44, 21).func_228303_a_(-1.5F, 4.0F, -2.5F, 5.0F, 1.0F, 5.0F, 0.25F, false);
			LeftArm.func_78784_a(27, 58).func_228303_a_(-1.5F, 7.0F, -2.5F, 5.0F, 1.0F, 5.0F, 0.25F, false);

			RightArm = new ModelRenderer(this);
			RightArm.func_78793_a(-5.0F, 2.0F, 0.0F);
			RightArm.func_78784_a(48, 48).func_228303_a_(-3.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, 0.25F, false);
			RightArm.func_78784_a(38, 27).func_228303_a_(-3.5F, 7.0F, -2.5F, 5.0F, 1.0F, 5.0F, 0.25F, false);
			RightArm.func_78784_a(34, 33).func_228303_a_(-3.5F, 4.0F, -2.5F, 5.0F, 1.0F, 5.0F, 0.25F, false);

			LeftLeg = new ModelRenderer(this);
			LeftLeg.func_78793_a(1.9F, 12.0F, 0.0F);
			LeftLeg.func_78784_a(48, 0).func_228303_a_(-2.0F, 0.0F, -2.0F, 4.0F, 6.0F, 4.0F, 0.25F, false);

			// LeftBoot shares LeftLeg's anchor (1.9, 12, 0) and later receives the same
			// field_178722_k, so the two stay aligned. Its calls pass true as the last argument,
			// whereas RightBoot's pass false. Its -2.4 against RightBoot's -2.6, with width 5,
			// spans -2.4..2.6 and -2.6..2.4.
			LeftBoot = new ModelRenderer(this);
			LeftBoot.func_78793_a(1.9F, 12.0F, 0.0F);
			LeftBoot.func_78784_a(28, 48).func_228303_a_(-2.4F, 5.0F, -2.5F, 5.0F, 1.0F, 5.0F, 0.25F, true);
			LeftBoot.func_78784_a(14, 1).func_228303_a_(-2.0F, 6.0F, -2.0F, 4.0F, 6.0F, 4.0F, 0.25F, true);
			LeftBoot.func_78784_a(5, 43).func_228303_a_(-2.0F, 9.0F, -3.5F, 4.0F, 3.0F, 1.0F, 0.25F, true);

			RightLeg = new ModelRenderer(this);
			RightLeg.func_78793_a(-1.9F, 12.0F, 0.0F);
			RightLeg.func_78784_a(18, 27).func_228303_a_(-2.0F, 0.0F, -2.0F, 4.0F, 6.0F, 4.0F, 0.25F, false);

			RightBoot = new ModelRenderer(this);
			RightBoot.func_78793_a(-1.9F, 12.0F, 0.0F);
			RightBoot.func_78784_a(5, 43).func_228303_a_(-2.0F, 9.0F, -3.5F, 4.0F, 3.0F, 1.0F, 0.25F, false);
			RightBoot.func_78784_a(14, 1).func_228303_a_(-2.0F, 6.0F, -2.0F, 4.0F, 6.0F, 4.0F, 0.25F, false);
			RightBoot.func_78784_a(28, 48).func_228303_a_(-2.6F, 5.0F, -2.5F, 5.0F, 1.0F, 5.0F, 0.25F, false);
		}

		/**
		 * Forwards all six arguments unchanged to the superclass and adds nothing.
		 */
		@Override
		public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
			super.func_225597_a_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
		}

		@Override
		public void func_225598_a_(MatrixStack stack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
			IVertexBuilder ivertexbuilder = buffer;
			// All eight parts receive their field before the slot branch runs, whether or not they
			// are drawn. Each boot receives the same field as the leg on its side.
			RightArm.func_217177_a(this.field_178723_h);
			LeftArm.func_217177_a(this.field_178724_i);
			RightLeg.func_217177_a(this.field_178721_j);
			LeftLeg.func_217177_a(this.field_178722_k);
			Chestplate.func_217177_a(this.field_78115_e);
			LeftBoot.func_217177_a(field_178722_k);
			RightBoot.func_217177_a(field_178721_j);
			Head.func_217177_a(this.field_78116_c);
			// Only the parts belonging to this model's armor slot are drawn
			if (slotType == EquipmentSlotType.CHEST) {
				// The CHEST branch draws Chestplate and both arms.
				Chestplate.func_228308_a_(stack, ivertexbuilder, packedLight, packedOverlay);
				RightArm.func_228308_a_(stack, ivertexbuilder, packedLight, packedOverlay);
				LeftArm.func_228308_a_(stack, ivertexbuilder, packedLight, packedOverlay);
			}
			else if (slotType == EquipmentSlotType.LEGS) { 
				LeftLeg.func_228308_a_(stack, ivertexbuilder, packedLight, packedOverlay);
				RightLeg.func_228308_a_(stack, ivertexbuilder, packedLight, packedOverlay);
			}
			else if (slotType == EquipmentSlotType.FEET) { 
				LeftBoot.func_228308_a_(stack, ivertexbuilder, packedLight, packedOverlay);
				RightBoot.func_228308_a_(stack, ivertexbuilder, packedLight, packedOverlay);
			}
			else if (slotType == EquipmentSlotType.HEAD) {
				// This is the last branch. A slotType outside CHEST, LEGS, FEET and HEAD, such as
				// a hand slot, matches no branch, so the call draws nothing.
				Head.func_228308_a_(stack, ivertexbuilder, packedLight, packedOverlay);
			}
		}
		
		/**
		 * Overwrites all three fields of the given part with x, y and z. In this class it is
		 * called only from the constructor, once for each cube_r part.
		 */
		public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
			modelRenderer.field_78795_f = x;
			modelRenderer.field_78796_g = y;
			modelRenderer.field_78808_h = z;
		}
	}
