/*
 * Builds a biped armor model for a chestplate with arm pieces, leggings and boots, fixed at
 * construction to one equipment slot. The constructor lays out boxes against a 128 by 128 texture
 * on eight root parts, none of which have children. At draw time each part copies the pose of a
 * biped part. Leg parts and boots follow the biped legs, and the chestplate and leggings follow
 * the body. Only the parts for the stored slot are drawn: CHEST gives the chestplate and arms,
 * LEGS the leggings and legs, FEET the boots, and HEAD or any other slot nothing.
 */
package net.talsario.cartaddon.models.armor;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;
import net.minecraft.inventory.EquipmentSlotType;

@SuppressWarnings("ALL")
public class KingArmorModelOpen<T extends LivingEntity> extends BipedModel<T> {
	private final ModelRenderer Chestplate;
	private final ModelRenderer RightArm;
	private final ModelRenderer LeftArm;
	private final ModelRenderer RightLeg;
	private final ModelRenderer LeftLeg;
	private final ModelRenderer RightBoot;
	private final ModelRenderer LeftBoot;
	private final ModelRenderer Leggings;
	/**
	 * Set once in the constructor; selects which branch of the render method runs.
	 */
	private final EquipmentSlotType slotType;

	public KingArmorModelOpen(EquipmentSlotType Slot) {
		// The inherited biped parts are not drawn here; they only supply the poses copied in the
		// render method.
		super(1);
		slotType = Slot;

		field_78090_t = 128;
		field_78089_u = 128;

		Chestplate = new ModelRenderer(this);
		Chestplate.func_78793_a(0.0F, 0.0F, 0.0F);
		// Two torso shells of the same size, grown by 0.32 and 0.29, so their surfaces sit 0.03
		// apart instead of overlapping in one plane.
		Chestplate.func_78784_a(33, 17).func_228303_a_(-4.0F, 0.0F, -2.0F, 8.0F, 12.0F, 4.0F, 0.32F, false);
		Chestplate.func_78784_a(33, 34).func_228303_a_(-4.0F, 0.0F, -2.0F, 8.0F, 12.0F, 4.0F, 0.29F, false);

		RightArm = new ModelRenderer(this);
		RightArm.func_78793_a(-5.0F, 2.0F, 0.0F);
		RightArm.func_78784_a(17, 51).func_228303_a_(-3.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, 0.3F, false);
		RightArm.func_78784_a(51, 68).func_228303_a_(-3.0F, 5.0F, -2.0F, 4.0F, 5.0F, 4.0F, 0.33F, false);
		RightArm.func_78784_a(75, 17).func_228303_a_(-3.0F, 5.0F, -2.0F, 4.0F, 1.0F, 4.0F, 0.34F, false);
		RightArm.func_78784_a(75, 0).func_228303_a_(-3.0F, -2.0F, -2.0F, 4.0F, 2.0F, 4.0F, 0.33F, false);
		RightArm.func_78784_a(62, 83).func_228303_a_(-3.0F, 0.66F, -2.0F, 1.0F, 2.0F, 4.0F, 0.33F, false);
		RightArm.func_78784_a(17, 46).func_228303_a_(-3.3F, -6.3F, 0.0F, 4.0F, 4.0F, 0.0F, 0.01F, false);
		RightArm.func_78784_a(16, 94).func_228303_a_(-5.3F, 6.3F, 0.0F, 2.0F, 4.0F, 0.0F, 0.01F, false);

		LeftArm = new ModelRenderer(this);
		LeftArm.func_78793_a(5.0F, 2.0F, 0.0F);
		LeftArm.func_78784_a(51, 51).func_228303_a_(-1.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, 0.3F, false);
		LeftArm.func_78784_a(68, 47).func_228303_a_(-1.0F, 5.0F, -2.0F, 4.0F, 5.0F, 4.0F, 0.33F, false);
		LeftArm.func_78784_a(82, 83).func_228303_a_(3.3F, 6.3F, 0.0F, 2.0F, 4.0F, 0.0F, 0.01F, false);
		LeftArm.func_78784_a(75, 7).func_228303_a_(-1.0F, 5.0F, -2.0F, 4.0F, 1.0F, 4.0F, 0.34F, false);
		LeftArm.func_78784_a(68, 71).func_228303_a_(-1.0F, -2.0F, -2.0F, 4.0F, 2.0F, 4.0F, 0.33F, false);
		LeftArm.func_78784_a(51, 83).func_228303_a_(2.0F, 0.66F, -2.0F, 1.0F, 2.0F, 4.0F, 0.33F, false);
		LeftArm.func_78784_a(73, 83).func_228303_a_(-0.7F, -6.3F, 0.0F, 4.0F, 4.0F, 0.0F, 0.01F, false);

		RightLeg = new ModelRenderer(this);
		// Leg and boot parts share the biped leg pivot at y 12; leg boxes cover y 0 to 8 below it
		// and boot boxes y 6 to 12, so the two overlap for 2 units.
		RightLeg.func_78793_a(-1.9F, 12.0F, 0.0F);
		RightLeg.func_78784_a(58, 34).func_228303_a_(-2.0F, 0.0F, -2.0F, 4.0F, 8.0F, 4.0F, 0.28F, false);
		RightLeg.func_78784_a(26, 46).func_228303_a_(-1.0F, 3.5F, -2.4F, 2.0F, 2.0F, 1.0F, 0.0F, false);
		RightLeg.func_78784_a(75, 27).func_228303_a_(-2.0F, 0.7F, -2.0F, 4.0F, 1.0F, 4.0F, 0.34F, false);
		RightLeg.func_78784_a(75, 37).func_228303_a_(-2.0F, 1.9F, -2.0F, 4.0F, 1.0F, 4.0F, 0.34F, false);

		LeftLeg = new ModelRenderer(this);
		LeftLeg.func_78793_a(1.9F, 12.0F, 0.0F);
		LeftLeg.func_78784_a(0, 63).func_228303_a_(-2.0F, 0.0F, -2.0F, 4.0F, 8.0F, 4.0F, 0.28F, false);
		LeftLeg.func_78784_a(58, 47).func_228303_a_(-1.0F, 3.5F, -2.4F, 2.0F, 2.0F, 1.0F, 0.0F, false);
		LeftLeg.func_78784_a(51, 78).func_228303_a_(-2.0F, 1.9F, -2.0F, 4.0F, 1.0F, 4.0F, 0.34F, false);
		LeftLeg.func_78784_a(75, 42).func_228303_a_(-2.0F, 0.7F, -2.0F, 4.0F, 1.0F, 4.0F, 0.34F, false);

		RightBoot = new ModelRenderer(this);
		// Same pivot as RightLeg, so a boot drawn alone still sits at the lower end of the leg it
		// copies its pose from.
		RightBoot.func_78793_a(-1.9F, 12.0F, 0.0F);
		RightBoot.func_78784_a(17, 68).func_228303_a_(-2.0F, 6.0F, -2.0F, 4.0F, 6.0F, 4.0F, 0.32F, false);
		RightBoot.func_78784_a(68, 64).func_228303_a_(-2.0F, 6.0F, -2.0F, 4.0F, 2.0F, 4.0F, 0.34F, false);
		RightBoot.func_78784_a(0, 81).func_228303_a_(-2.0F, 8.9F, -2.0F, 4.0F, 2.0F, 4.0F, 0.34F, false);

		LeftBoot = new ModelRenderer(this);
		LeftBoot.func_78793_a(1.9F, 12.0F, 0.0F);
		LeftBoot.func_78784_a(34, 68).func_228303_a_(-2.0F, 6.0F, -2.0F, 4.0F, 6.0F, 4.0F, 0.32F, false);
		LeftBoot.func_78784_a(68, 57).func_228303_a_(-2.0F, 6.0F, -2.0F, 4.0F, 2.0F, 4.0F, 0.34F, false);
		LeftBoot.func_78784_a(17, 79).func_228303_a_(-2.0F, 8.9F, -2.0F, 4.0F, 2.0F, 4.0F, 0.34F, false);

		Leggings = new ModelRenderer(this);
		Leggings.func_78793_a(0.0F, 0.0F, 0.0F);
		// Root at the origin with one box from x -4.5 to 4.5 and y 9 to 12; the -0.3 shrinks it to
		// about 8.4 by 2.4 by 4.4.
		Leggings.func_78784_a(0, 37).func_228303_a_(-4.5F, 9.0F, -2.5F, 9.0F, 3.0F, 5.0F, -0.3F, false);
	}

	@Override
	public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		super.func_225597_a_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
	}

	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// All copies run before any part is drawn, so every slot's pieces match the entity's
		// current pose.
		RightArm.func_217177_a(this.field_178723_h);
		LeftArm.func_217177_a(this.field_178724_i);
		RightLeg.func_217177_a(this.field_178721_j);
		LeftLeg.func_217177_a(this.field_178722_k);
		Chestplate.func_217177_a(this.field_78115_e);
		// Boots copy the same biped leg as the leg part on their side, so boot and leg swing
		// together.
		LeftBoot.func_217177_a(this.field_178722_k);
		RightBoot.func_217177_a(this.field_178721_j);
		Leggings.func_217177_a(this.field_78115_e);

		// Only the parts for the slot this model was built for are drawn
		if (slotType == EquipmentSlotType.CHEST) {
			Chestplate.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			RightArm.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			LeftArm.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
		} else if (slotType == EquipmentSlotType.LEGS) {
			Leggings.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			LeftLeg.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			RightLeg.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
		} else if (slotType == EquipmentSlotType.FEET) {
			LeftBoot.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			RightBoot.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
		}
	}

	/**
	 * Sets a part's x, y and z rotation in radians.
	 */
	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}
}
