/*
 * Builds a slotted armour model of seven parts (a chestplate, two arms, two legs and two feet) and
 * picks which to draw from the EquipmentSlotType given to the constructor. Each render first poses
 * every part through func_217177_a from an inherited field. It then draws only the group for the
 * slot: chest and arms for CHEST, legs for LEGS, feet for FEET, and nothing for any other slot.
 * func_225597_a_ adds nothing beyond the inherited call.
 */
package net.talsario.cartaddon.models.armor;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;
import net.minecraft.inventory.EquipmentSlotType;

public class IzouArmorModel<T extends LivingEntity> extends BipedModel<T> {
	private final ModelRenderer Chestplate;
	private final ModelRenderer RightArm;
	private final ModelRenderer LeftArm;
	private final ModelRenderer LeftFoot;
	private final ModelRenderer RightFoot;
	private final ModelRenderer LeftLeg;
	private final ModelRenderer RightLeg;
	/**
	 * Fixed per instance, so each slot that should show different parts needs its own model.
	 */
	private final EquipmentSlotType slotType;
	
	public IzouArmorModel(EquipmentSlotType slotType) {
		super(1);
		this.slotType = slotType;
		field_78090_t = 128;
		field_78089_u = 128;
		Chestplate = new ModelRenderer(this);
		Chestplate.func_78793_a(0.0F, 0.0F, 0.0F);
		Chestplate.func_78784_a(25, 17).func_228303_a_(-4.0F, 0.0F, -2.0F, 8.0F, 12.0F, 4.0F, 0.3F, false);
		Chestplate.func_78784_a(17, 51).func_228303_a_(-4.0F, 9.0F, -2.0F, 8.0F, 3.0F, 4.0F, 0.32F, false);

		RightArm = new ModelRenderer(this);
		RightArm.func_78793_a(-5.0F, 2.0F, 0.0F);
		RightArm.func_78784_a(38, 59).func_228303_a_(-3.0F, -2.0F, -2.0F, 4.0F, 8.0F, 4.0F, 0.3F, false);
		RightArm.func_78784_a(38, 72).func_228303_a_(-3.0F, 8.0F, -2.0F, 4.0F, 2.0F, 4.0F, 0.27F, false);
		
		LeftArm = new ModelRenderer(this);
		LeftArm.func_78793_a(5.0F, 2.0F, 0.0F);
		LeftArm.func_78784_a(55, 59).func_228303_a_(-1.0F, -2.0F, -2.0F, 4.0F, 8.0F, 4.0F, 0.3F, false);
		LeftArm.func_78784_a(67, 51).func_228303_a_(-1.0F, 8.0F, -2.0F, 4.0F, 2.0F, 4.0F, 0.27F, false);
		
		// Feet use the same position values as the legs but boxes starting 10 down instead of 0;
		// they are separate parts so the FEET slot can show them without the leg boxes.
		LeftFoot = new ModelRenderer(this);
		LeftFoot.func_78793_a(1.9F, 12.0F, 0.0F);
		LeftFoot.func_78784_a(55, 72).func_228303_a_(-2.0F, 10.0F, -2.0F, 4.0F, 2.0F, 4.0F, 0.27F, false);
		
		RightFoot = new ModelRenderer(this);
		RightFoot.func_78793_a(-1.9F, 12.0F, 0.0F);
		RightFoot.func_78784_a(72, 58).func_228303_a_(-2.0F, 10.0F, -2.0F, 4.0F, 2.0F, 4.0F, 0.27F, false);
		
		LeftLeg = new ModelRenderer(this);
		LeftLeg.func_78793_a(1.9F, 12.0F, 0.0F);
		LeftLeg.func_78784_a(67, 0).func_228303_a_(-2.0F, 0.0F, -2.0F, 4.0F, 8.0F, 4.0F, 0.29F, false);
		
		RightLeg = new ModelRenderer(this);
		RightLeg.func_78793_a(-1.9F, 12.0F, 0.0F);
		RightLeg.func_78784_a(63, 28).func_228303_a_(-2.0F, 0.0F, -2.0F, 4.0F, 8.0F, 4.0F, 0.29F, false);
	}

	@Override
	public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		super.func_225597_a_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
		
	}
	
	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// Every part is posed before the slot check, even the ones this slot skips, and each foot
		// takes the same source field as the leg on its side, so the two stay together.
		RightArm.func_217177_a(this.field_178723_h);
		LeftArm.func_217177_a(this.field_178724_i);
		RightLeg.func_217177_a(this.field_178721_j);
		LeftLeg.func_217177_a(this.field_178722_k);
		Chestplate.func_217177_a(this.field_78115_e);
		LeftFoot.func_217177_a(this.field_178722_k);
		RightFoot.func_217177_a(this.field_178721_j);
		// Only the parts belonging to this armor slot are drawn
		if (this.slotType == EquipmentSlotType.CHEST) {
			// The four-argument draw call passes no colour, so the red, green, blue and alpha
			// arguments have no effect in this model.
			Chestplate.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			RightArm.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			LeftArm.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
		} else if (this.slotType == EquipmentSlotType.LEGS) {
			LeftLeg.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			RightLeg.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
		} else if (this.slotType == EquipmentSlotType.FEET) {
			LeftFoot.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			RightFoot.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
		}
	}

	/**
	 * Writes x, y and z into field_78795_f, field_78796_g and field_78808_h of the given part,
	 * replacing whatever angles it held.
	 */
	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}
}
