/*
 * Armor model for a living entity that keeps separate part groups for the head, chest, legs and
 * feet, and draws only the group that matches the equipment slot given at construction. The
 * constructor builds every group's boxes once. At draw time, func_228309_a_ first copies the
 * inherited biped fields onto each group and then renders just that slot's parts. Scarf_r1 reaches
 * the draw only through Chestplate. Each instance therefore draws the parts of at most one slot.
 */
package net.talsario.cartaddon.models.armor;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;
import net.minecraft.inventory.EquipmentSlotType;

public class BrookArmorModel<T extends LivingEntity> extends BipedModel<T> {
	private final ModelRenderer Helmet;
	private final ModelRenderer Chestplate;
	private final ModelRenderer Scarf_r1;
	private final ModelRenderer RightArm;
	private final ModelRenderer LeftArm;
	private final ModelRenderer RightLeg;
	private final ModelRenderer LeftLeg;
	private final ModelRenderer RightFoot;
	private final ModelRenderer LeftFoot;
	/**
	 * Set once in the constructor; this alone decides which part groups the render step draws.
	 */
	private final EquipmentSlotType slotType;

	public BrookArmorModel(EquipmentSlotType slotType) {
		super(0F);
		this.slotType = slotType;
		field_78090_t = 128;
		field_78089_u = 128;

		Helmet = new ModelRenderer(this);
		Helmet.func_78793_a(0.0F, 0.0F, 0.0F);
		Helmet.func_78784_a(0, 0).func_228303_a_(-7.0F, -7.0F, -7.0F, 14.0F, 1.0F, 14.0F, 0.0F, false);
		Helmet.func_78784_a(0, 33).func_228303_a_(-4.0F, -13.0F, -4.0F, 8.0F, 6.0F, 8.0F, 0F, false);
		Helmet.func_78784_a(0, 16).func_228303_a_(-4.5F, -14.0F, -4.5F, 9.0F, 7.0F, 9.0F, 0F, false);

		Chestplate = new ModelRenderer(this);
		Chestplate.func_78793_a(0.0F, 0.0F, 0.0F);
		Chestplate.func_78784_a(33, 33).func_228303_a_(-7.0F, -3.0F, 1.0F, 14.0F, 3.0F, 4.0F, 0.0F, false);
		Chestplate.func_78784_a(17, 59).func_228303_a_(4.0F, -3.0F, -5.0F, 3.0F, 3.0F, 6.0F, 0.0F, false);
		Chestplate.func_78784_a(36, 59).func_228303_a_(-7.0F, -3.0F, -5.0F, 3.0F, 3.0F, 6.0F, 0.0F, false);
		Chestplate.func_78784_a(33, 41).func_228303_a_(-4.0F, 0.0F, -2.0F, 8.0F, 13.0F, 4.0F, 0.261F, false);

		Scarf_r1 = new ModelRenderer(this);
		Scarf_r1.func_78793_a(6.0F, 3.5F, -4.0F);
		// Scarf_r1 is passed to Chestplate.func_78792_a and has no draw call of its own in
		// func_228309_a_, so it is drawn only by way of Chestplate.
		Chestplate.func_78792_a(Scarf_r1);
		// 1.5708 is π/2 to four decimals; setRotationAngle stores it in field_78795_f and sets the
		// other two fields to 0.
		setRotationAngle(Scarf_r1, 1.5708F, 0.0F, 0.0F);
		Scarf_r1.func_78784_a(57, 0).func_228303_a_(-2.0F, -1.0F, -3.5F, 3.0F, 3.0F, 7.0F, 0.0F, false);
		Scarf_r1.func_78784_a(54, 16).func_228303_a_(-13.0F, -1.0F, -3.5F, 3.0F, 3.0F, 7.0F, 0.0F, false);

		RightArm = new ModelRenderer(this);
		RightArm.func_78793_a(-5.0F, 2.0F, 0.0F);
		RightArm.func_78784_a(0, 48).func_228303_a_(-3.0F, -2.0F, -2.0F, 4.0F, 11.0F, 4.0F, 0.26F, false);

		LeftArm = new ModelRenderer(this);
		LeftArm.func_78793_a(5.0F, 2.0F, 0.0F);
		LeftArm.func_78784_a(37, 16).func_228303_a_(-1.0F, -2.0F, -2.0F, 4.0F, 11.0F, 4.0F, 0.26F, false);

		RightLeg = new ModelRenderer(this);
		RightLeg.func_78793_a(-1.9F, 12.0F, 0.0F);
		RightLeg.func_78784_a(58, 41).func_228303_a_(-2.0F, 0.0F, -2.0F, 4.0F, 9.0F, 4.0F, 0.26F, false);

		LeftLeg = new ModelRenderer(this);
		LeftLeg.func_78793_a(1.9F, 12.0F, 0.0F);
		LeftLeg.func_78784_a(58, 55).func_228303_a_(-2.0F, 0.0F, -2.0F, 4.0F, 9.0F, 4.0F, 0.26F, false);

		RightFoot = new ModelRenderer(this);
		// Uses the same func_78793_a values as RightLeg, and its box starts at y 9.1, just past
		// the leg box's span of 0 to 9, so the boot sits below the leg piece without overlapping
		// it.
		RightFoot.func_78793_a(-1.9F, 12.0F, 0.0F);
		RightFoot.func_78784_a(17, 69).func_228303_a_(-2.0F, 9.1F, -2.0F, 4.0F, 3.0F, 4.0F, 0.26F, false);

		LeftFoot = new ModelRenderer(this);
		LeftFoot.func_78793_a(1.9F, 12.0F, 0.0F);
		LeftFoot.func_78784_a(0, 64).func_228303_a_(-2.0F, 9.1F, -2.0F, 4.0F, 3.0F, 4.0F, 0.26F, false);
	}
	
	@Override
	public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// Passes every argument through unchanged and adds nothing to the parent's behaviour.
		super.func_225597_a_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
	}

	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// Follow the wearer's pose: copy the biped parts' transforms onto the armor parts
		RightArm.func_217177_a(field_178723_h);
		LeftArm.func_217177_a(field_178724_i);
		RightLeg.func_217177_a(field_178721_j);
		LeftLeg.func_217177_a(field_178722_k);
		// The feet copy from the same sources as the legs, so boots and leggings move together.
		RightFoot.func_217177_a(field_178721_j);
		LeftFoot.func_217177_a(field_178722_k);
		Chestplate.func_217177_a(field_78115_e);
		Helmet.func_217177_a(field_78116_c);

		// Only render the parts belonging to this model's equipment slot
		if (slotType == EquipmentSlotType.HEAD) {
			Helmet.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		}

		else if (slotType == EquipmentSlotType.CHEST) {
			// The chest slot covers the torso and both arms, and Scarf_r1 comes along through
			// Chestplate.
			Chestplate.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
			RightArm.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
			LeftArm.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);

		}

		else if (slotType == EquipmentSlotType.LEGS) {
			RightLeg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
			LeftLeg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);

		}

		else if (slotType == EquipmentSlotType.FEET) {
			RightFoot.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
			LeftFoot.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		}
	}

	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
		// Writes x, y and z straight into the three fields with no conversion or clamping.
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}
}
