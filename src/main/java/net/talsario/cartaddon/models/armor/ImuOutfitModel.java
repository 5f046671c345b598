/*
 * Builds armor-style geometry on top of the inherited biped model and draws only the group of
 * parts that matches the equipment slot it was built for. The constructor creates every part once,
 * hangs the belt's angled strips and small pieces under Belt as children, and stores the slot. On
 * each render call the arms, legs, boots, belt and body are first given the matching inherited
 * limb fields, then a branch on the stored slot picks one group to draw. setRotationAngle is the
 * helper the constructor uses to set the three angle fields of each child.
 */
package net.talsario.cartaddon.models.armor;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;
import net.minecraft.inventory.EquipmentSlotType;

public class ImuOutfitModel<T extends LivingEntity> extends BipedModel<T> {
	private final ModelRenderer Body;
	private final ModelRenderer cube_r1;
	private final ModelRenderer cube_r2;
	private final ModelRenderer LeftArm;
	private final ModelRenderer RightArm;
	private final ModelRenderer RightLeg;
	private final ModelRenderer LeftLeg;
	private final ModelRenderer Belt;
	private final ModelRenderer cube_r3;
	private final ModelRenderer cube_r4;
	private final ModelRenderer cube_r5;
	private final ModelRenderer cube_r6;
	private final ModelRenderer cube_r7;
	private final ModelRenderer cube_r8;
	private final ModelRenderer cube_r9;
	private final ModelRenderer cube_r10;
	private final ModelRenderer cube_r11;
	private final ModelRenderer RightBoot;
	private final ModelRenderer LeftBoot;
	/**
	 * Fixed at construction and read only in the render branch: CHEST draws body and arms, LEGS
	 * draws legs and belt, FEET draws boots, and HEAD or any other slot draws nothing.
	 */
	private final EquipmentSlotType slotType;
	
	public ImuOutfitModel(EquipmentSlotType slotIn) {
		super(0.0F);
		slotType = slotIn;
		// Both fields are set to 64 before any part is created with this model.
		this.field_78090_t = 64;
		this.field_78089_u = 64;

		Body = new ModelRenderer(this);
		Body.func_78793_a(0.0F, 0.0F, 0.0F);
		

		LeftArm = new ModelRenderer(this);
		LeftArm.func_78793_a(5.0F, 2.0F, 0.0F);
		// The two arm boxes mirror each other about their pivots: the left box spans x -1.5 to 3.5
		// from pivot x 5, the right spans -3.5 to 1.5 from pivot x -5.
		LeftArm.func_78784_a(34, 33).func_228303_a_(-1.5F, 4.3F, -2.5F, 5.0F, 2.0F, 5.0F, 0.25F, false);

		RightArm = new ModelRenderer(this);
		RightArm.func_78793_a(-5.0F, 2.0F, 0.0F);
		RightArm.func_78784_a(34, 33).func_228303_a_(-3.5F, 4.3F, -2.5F, 5.0F, 2.0F, 5.0F, 0.25F, false);

		RightLeg = new ModelRenderer(this);
		RightLeg.func_78793_a(-1.9F, 12.0F, 0.0F);
		// The three leg boxes stack down from the pivot at y 12: the first covers 0 to 5, the next
		// 5 to 7, the last 7 to 8.
		RightLeg.func_78784_a(12, 1).func_228303_a_(-3.0F, 0.0F, -2.0F, 5.0F, 5.0F, 4.0F, 0.25F, true);
		RightLeg.func_78784_a(0, 6).func_228303_a_(-2.0F, 5.0F, -2.0F, 4.0F, 2.0F, 4.0F, 0.245F, false);
		RightLeg.func_78784_a(44, 51).func_228303_a_(-2.6F, 7.0F, -2.5F, 5.0F, 1.0F, 5.0F, -0.1F, false);

		LeftLeg = new ModelRenderer(this);
		LeftLeg.func_78793_a(1.9F, 12.0F, 0.0F);
		// Repeats the right leg's boxes in reverse order with the trailing flag flipped and the
		// lowest box's x start moved from -2.6 to -2.4, matching the pivot sign change from -1.9
		// to 1.9.
		LeftLeg.func_78784_a(44, 51).func_228303_a_(-2.4F, 7.0F, -2.5F, 5.0F, 1.0F, 5.0F, -0.1F, true);
		LeftLeg.func_78784_a(0, 6).func_228303_a_(-2.0F, 5.0F, -2.0F, 4.0F, 2.0F, 4.0F, 0.245F, true);
		LeftLeg.func_78784_a(12, 1).func_228303_a_(-2.0F, 0.0F, -2.0F, 5.0F, 5.0F, 4.0F, 0.25F, false);

		Belt = new ModelRenderer(this);
		Belt.func_78793_a(0.0F, 0.0F, 0.0F);
		// Belt holds one box of its own; every cube_r part below is added to it as a child.
		Belt.func_78784_a(0, 50).func_228303_a_(-4.5F, 6.5F, -2.99F, 9.0F, 5.0F, 6.0F, 0.0F, false);

		cube_r1 = new ModelRenderer(this);
		// cube_r1 and cube_r5 form a pair: pivot x 5 against -5, y and z angles with opposite
		// signs, and the trailing flag false against true.
		cube_r1.func_78793_a(5.0F, 9.0979F, -0.8154F);
		Belt.func_78792_a(cube_r1);
		setRotationAngle(cube_r1, 0.0F, -1.5708F, -1.1781F);
		cube_r1.func_78784_a(38, 14).func_228303_a_(-2.65F, -0.0979F, 2.3154F, 7.0F, 2.0F, 0.0F, 0.0F, false);

		cube_r2 = new ModelRenderer(this);
		cube_r2.func_78793_a(-3.0F, 7.9F, -3.2F);
		Belt.func_78792_a(cube_r2);
		// cube_r2 and cube_r3 use x angles of opposite sign, 0.6545 and -0.6545, with pivots on
		// opposite z sides, -3.2 and 1.7.
		setRotationAngle(cube_r2, 0.6545F, 0.0F, 0.0F);
		cube_r2.func_78784_a(38, 10).func_228303_a_(-2.0F, -2.4F, 1.0F, 10.0F, 2.0F, 0.0F, 0.0F, false);

		cube_r3 = new ModelRenderer(this);
		cube_r3.func_78793_a(-3.0F, 6.6F, 1.7F);
		Belt.func_78792_a(cube_r3);
		setRotationAngle(cube_r3, -0.6545F, 0.0F, 0.0F);
		cube_r3.func_78784_a(38, 10).func_228303_a_(-2.0F, -2.3F, 1.0F, 10.0F, 2.0F, 0.0F, 0.0F, false);

		cube_r4 = new ModelRenderer(this);
		cube_r4.func_78793_a(3.0F, 13.2F, 2.2F);
		Belt.func_78792_a(cube_r4);
		setRotationAngle(cube_r4, 0.6545F, 0.0F, 0.0F);
		cube_r4.func_78784_a(38, 12).func_228303_a_(-8.0F, -1.4F, 1.7F, 10.0F, 2.0F, 0.0F, 0.0F, false);

		cube_r5 = new ModelRenderer(this);
		cube_r5.func_78793_a(-5.0F, 9.0979F, -0.8154F);
		Belt.func_78792_a(cube_r5);
		setRotationAngle(cube_r5, 0.0F, 1.5708F, 1.1781F);
		cube_r5.func_78784_a(38, 14).func_228303_a_(-4.35F, -0.0979F, 2.3154F, 7.0F, 2.0F, 0.0F, 0.0F, true);

		cube_r6 = new ModelRenderer(this);
		cube_r6.func_78793_a(-3.0F, 12.6F, -4.3F);
		Belt.func_78792_a(cube_r6);
		setRotationAngle(cube_r6, -0.2618F, 0.0F, 0.0F);
		cube_r6.func_78784_a(38, 12).func_228303_a_(-2.0F, -2.0F, 1.0F, 10.0F, 2.0F, 0.0F, 0.0F, false);

		cube_r7 = new ModelRenderer(this);
		// cube_r7, cube_r10 and cube_r11 share this pivot; cube_r7 and cube_r10 also share their y
		// and z angles and differ only in x angle, 1.6568 against -1.4848.
		cube_r7.func_78793_a(3.35F, 13.306F, -2.9092F);
		Belt.func_78792_a(cube_r7);
		setRotationAngle(cube_r7, 1.6568F, -1.4267F, 2.2644F);
		cube_r7.func_78784_a(54, 28).func_228303_a_(-1.0812F, -3.0164F, -1.0052F, 2.0F, 2.0F, 3.0F, -0.5F, false);
		cube_r7.func_78784_a(56, 36).func_228303_a_(-1.0812F, -3.0164F, -2.0052F, 2.0F, 5.0F, 2.0F, -0.5F, false);

		cube_r8 = new ModelRenderer(this);
		// cube_r8 and cube_r9 mirror each other: pivot x -6.3 against 6.3 and y angle 1.5708
		// against -1.5708.
		cube_r8.func_78793_a(-6.3F, 7.5979F, -0.8154F);
		Belt.func_78792_a(cube_r8);
		setRotationAngle(cube_r8, 0.6545F, 1.5708F, 0.0F);
		cube_r8.func_78784_a(38, 16).func_228303_a_(-4.35F, -1.0F, 2.0154F, 7.0F, 2.0F, 0.0F, 0.0F, true);

		cube_r9 = new ModelRenderer(this);
		cube_r9.func_78793_a(6.3F, 7.5979F, -0.8154F);
		Belt.func_78792_a(cube_r9);
		setRotationAngle(cube_r9, 0.6545F, -1.5708F, 0.0F);
		cube_r9.func_78784_a(38, 16).func_228303_a_(-2.65F, -1.0F, 2.0154F, 7.0F, 2.0F, 0.0F, 0.0F, false);

		cube_r10 = new ModelRenderer(this);
		cube_r10.func_78793_a(3.35F, 13.306F, -2.9092F);
		Belt.func_78792_a(cube_r10);
		setRotationAngle(cube_r10, -1.4848F, -1.4267F, 2.2644F);
		cube_r10.func_78784_a(56, 36).func_228303_a_(-1.0812F, -1.9836F, -2.9948F, 2.0F, 5.0F, 2.0F, -0.5F, false);
		cube_r10.func_78784_a(54, 28).func_228303_a_(-1.0812F, -1.9836F, -1.9948F, 2.0F, 2.0F, 3.0F, -0.5F, false);

		cube_r11 = new ModelRenderer(this);
		cube_r11.func_78793_a(3.35F, 13.306F, -2.9092F);
		Belt.func_78792_a(cube_r11);
		setRotationAngle(cube_r11, -0.3054F, 0.0F, 0.0F);
		cube_r11.func_78784_a(33, 0).func_228303_a_(-1.0F, -2.7947F, -1.173F, 2.0F, 2.0F, 2.0F, -0.2F, false);

		LeftBoot = new ModelRenderer(this);
		// Boots reuse the leg pivots, so each boot's boxes start 10 below y 12, under the leg
		// boxes that end 8 below it.
		LeftBoot.func_78793_a(1.9F, 12.0F, 0.0F);
		LeftBoot.func_78784_a(48, 45).func_228303_a_(-2.0F, 10.0F, -2.0F, 4.0F, 2.0F, 4.0F, 0.25F, true);
		LeftBoot.func_78784_a(19, 44).func_228303_a_(-2.0F, 10.0F, -3.5F, 4.0F, 2.0F, 1.0F, 0.25F, true);

		RightBoot = new ModelRenderer(this);
		RightBoot.func_78793_a(-1.9F, 12.0F, 0.0F);
		RightBoot.func_78784_a(19, 44).func_228303_a_(-2.0F, 10.0F, -3.5F, 4.0F, 2.0F, 1.0F, 0.25F, false);
		RightBoot.func_78784_a(48, 45).func_228303_a_(-2.0F, 10.0F, -2.0F, 4.0F, 2.0F, 4.0F, 0.25F, false);
	}
	
	@Override
	public void func_225597_a_(T entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		super.func_225597_a_(entityIn, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
	}
	
	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// These calls run every frame and come before the draw calls, so each part is drawn with
		// the values from this frame's call; each boot gets the same field as its leg, and Belt
		// the same field as Body.
		this.RightArm.func_217177_a(this.field_178723_h);
		this.LeftArm.func_217177_a(this.field_178724_i);
		this.RightLeg.func_217177_a(this.field_178721_j);
		this.LeftLeg.func_217177_a(this.field_178722_k);
		this.RightBoot.func_217177_a(this.field_178721_j);
		this.LeftBoot.func_217177_a(this.field_178722_k);
		this.Belt.func_217177_a(this.field_78115_e);
		this.Body.func_217177_a(this.field_78115_e);
		
		// A HEAD slot skips all drawing here, and a slot that is not CHEST, LEGS or FEET falls
		// through the inner chain and draws nothing either.
		if(slotType != EquipmentSlotType.HEAD) {
		if(slotType == EquipmentSlotType.CHEST) {
			Body.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
			RightArm.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
			LeftArm.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		} else if(slotType == EquipmentSlotType.LEGS) {
			RightLeg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
			LeftLeg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
			Belt.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		} else if(slotType == EquipmentSlotType.FEET) {
			RightBoot.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
			LeftBoot.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		}
		}
	}
	/**
	 * Writes x, y and z into three fields of the given part; the constructor calls it right after
	 * attaching each child to Belt and before adding that child's boxes.
	 */
	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}
}
