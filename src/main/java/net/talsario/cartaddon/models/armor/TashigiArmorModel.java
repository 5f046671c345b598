/*
 * Builds an armor model on top of BipedModel. The constructor lays out eight extra parts once, on
 * a 128 by 128 texture. At draw time each part is paired with an inherited biped field, and then
 * only the group matching the slot type fixed at construction is drawn. CHEST draws the chestplate
 * and both arm pieces, LEGS the two leg pieces, FEET the two boots and HEAD the helmet, and any
 * other slot draws nothing. The slot cannot change after construction, so one instance is needed
 * for each slot that should show this armor.
 */
package net.talsario.cartaddon.models.armor;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;
import net.minecraft.inventory.EquipmentSlotType;

public class TashigiArmorModel<T extends LivingEntity> extends BipedModel<T> {

	private final ModelRenderer Helmet;
	private final ModelRenderer Chestplate;
	private final ModelRenderer LeftArm;
	private final ModelRenderer RightArm;
	private final ModelRenderer RightBoot;
	private final ModelRenderer LeftBoot;
	private final ModelRenderer RightLeg;
	private final ModelRenderer LeftLeg;

	/**
	 * Fixed at construction and read on every draw to pick which parts go to the buffer.
	 */
	private final EquipmentSlotType slotType;

	public TashigiArmorModel(EquipmentSlotType slotType) {
		super(1.0f);
		this.slotType = slotType;

		// Texture size is set before any ModelRenderer is built from this model, so every part
		// below is created against the 128 by 128 size.
		field_78090_t = 128;
		field_78089_u = 128;

		Helmet = new ModelRenderer(this);
		Helmet.func_78793_a(0.0F, 0.0F, 0.0F);
		// The helmet is a thin band, not a full head cube: 8 wide, 2 high and 5 deep, running from
		// y -4.9 to -2.9 and z -4 to 1.
		Helmet.func_78784_a(0, 34).func_228303_a_(-4.0F, -4.9F, -4.0F, 8.0F, 2.0F, 5.0F, 0.2F, false);

		LeftArm = new ModelRenderer(this);
		LeftArm.func_78793_a(5.0f, 2.0f, 0.0f);
		LeftArm.func_78784_a(58, 8).func_228303_a_(-1.0F, -2.0F, -2.0F, 4.0F, 3.0F, 4.0F, 0.29f, false);
		// Each arm has three boxes: a top cap from y -2 to 1, a lower cuff from y 7 to 10, and a
		// 1-high band from y 6.7 to 7.7 that overlaps the cuff's top edge by 0.3. The right arm
		// repeats these at x -3 to 1, mirroring the left arm's -1 to 3.
		LeftArm.func_78784_a(61, 32).func_228303_a_(-1.0F, 7.0f, -2.0F, 4.0F, 3.0F, 4.0F, 0.27f, false);
		LeftArm.func_78784_a(34, 63).func_228303_a_(-1.0F, 6.7f, -2.0F, 4.0F, 1.0F, 4.0F, 0.3f, false);
		
		RightArm = new ModelRenderer(this);
		RightArm.func_78793_a(-5.0f, 2.0f, 0.0f);
		RightArm.func_78784_a(58, 0).func_228303_a_(-3.0F, -2.0F, -2.0F, 4.0F, 3.0F, 4.0F, 0.29f, false);
		RightArm.func_78784_a(0, 59).func_228303_a_(-3.0F, 7.0f, -2.0F, 4.0F, 3.0F, 4.0F, 0.27f, false);
		RightArm.func_78784_a(61, 40).func_228303_a_(-3.0F, 6.7f, -2.0F, 4.0F, 1.0F, 4.0F, 0.3f, false);
		
		Chestplate = new ModelRenderer(this);
		Chestplate.func_78793_a(0.0F, 0.0F, 0.0F);
		Chestplate.func_78784_a(33, 17).func_228303_a_(-4.0F, 0.0F, -2.0F, 8.0F, 13.0F, 4.0F, 0.3f, false);

		RightLeg = new ModelRenderer(this);
		// Leg pieces span y 0 to 7 below the pivot at y 12. The boots share that pivot but span y
		// 9 to 12, which leaves a 2-unit gap between leg piece and boot.
		RightLeg.func_78793_a(-1.9F, 12.0F, 0.0F);
		RightLeg.func_78784_a(34, 51).func_228303_a_(-2.0F, 0.0F, -2.0F, 4.0F, 7.0F, 4.0F, 0.27f, false);

		LeftLeg = new ModelRenderer(this);
		LeftLeg.func_78793_a(1.9F, 12.0F, 0.0F);
		LeftLeg.func_78784_a(51, 51).func_228303_a_(-2.0F, 0.0F, -2.0F, 4.0F, 7.0F, 4.0F, 0.27f, false);
		
		RightBoot = new ModelRenderer(this);
		RightBoot.func_78793_a(-1.9f, 12.0f, 0.0f);
		RightBoot.func_78784_a(58, 24).func_228303_a_(-2.0F, 9.0f, -2.0f, 4.0f, 3.0f, 4.0f, 0.27f, false);

		LeftBoot = new ModelRenderer(this);
		LeftBoot.func_78793_a(1.9f, 12.0f, 0.0f);
		LeftBoot.func_78784_a(58, 16).func_228303_a_(-2.0f, 9.0f, -2.0f, 4.0f, 3.0f, 4.0f, 0.27f, false);
	}

	@Override
	public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw,
			float headPitch) {
		// Only delegates, so the base model supplies whatever pose the inherited fields get.
		super.func_225597_a_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
	}

	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay,
			float red, float green, float blue, float alpha) {

		/* hierarchy */
		Helmet.func_217177_a(field_78116_c);
		RightArm.func_217177_a(field_178723_h);
		LeftArm.func_217177_a(field_178724_i);
		RightLeg.func_217177_a(field_178721_j);
		LeftLeg.func_217177_a(field_178722_k);
		Chestplate.func_217177_a(field_78115_e);
		
		// Boots are paired with the same leg fields as the leg pieces, so in this method a boot
		// and the leg piece on its side receive identical input.
		LeftBoot.func_217177_a(field_178722_k);
		RightBoot.func_217177_a(field_178721_j);

		// Parts are drawn with the four-argument call, so the red, green, blue and alpha
		// parameters are not forwarded in this model.
		if (slotType == EquipmentSlotType.CHEST) {
			Chestplate.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			RightArm.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			LeftArm.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
		} else if (slotType == EquipmentSlotType.LEGS) {
			LeftLeg.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			RightLeg.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
		} else if (slotType == EquipmentSlotType.FEET) {
			LeftBoot.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			RightBoot.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
		} else if (slotType == EquipmentSlotType.HEAD) {
			Helmet.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
		}
	}

	/*
	 * Helper function to set the rotation of model parts
	 */
	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
		// Overwrites the three angle fields outright rather than adding to their current values.
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}
}
