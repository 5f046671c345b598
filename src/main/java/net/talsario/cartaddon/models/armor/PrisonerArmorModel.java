/*
 * Builds a plain armor set on a 64×64 texture, with one inflated box for the body and one for each
 * arm and leg, each sized like its standard biped part. Posing is left to the parent model. Render
 * copies each standard part's pose onto its box, then draws the body and arms for CHEST, the legs
 * for LEGS, and nothing for any other slot.
 */
package net.talsario.cartaddon.models.armor;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;
import net.minecraft.inventory.EquipmentSlotType;

public class PrisonerArmorModel <T extends LivingEntity> extends BipedModel<T> {
	private final ModelRenderer Chestplate;
	private final ModelRenderer LeftArm;
	private final ModelRenderer RightArm;
	private final ModelRenderer LeftLeg;
	private final ModelRenderer RightLeg;
	private final EquipmentSlotType slotType;

	public PrisonerArmorModel(EquipmentSlotType slot) {
		// The parent's own parts get inflation 0; render here draws none of them and uses them
		// only as pose sources.
		super(0);
		this.slotType = slot;
		// This is set before any part is built, since each part takes the model's texture size at
		// construction.
		this.field_78090_t = 64; // TEXTURE WIDTH
		this.field_78089_u = 64; // TEXTURE HEIGHT
		Chestplate = new ModelRenderer(this);
		Chestplate.func_78793_a(0.0F, 0.0F, 0.0F);
		Chestplate.func_78784_a(0, 0).func_228303_a_(-4.0F, 0.0F, -2.0F, 8.0F, 12.0F, 4.0F, 0.3F, false);
		LeftLeg = new ModelRenderer(this);
		LeftLeg.func_78793_a(1.9F, 12.0F, 0.0F);
		// Legs are 9 tall and inflated 0.27, a little less than the 0.3 on the body and arms.
		LeftLeg.func_78784_a(0, 31).func_228303_a_(-2.0F, 0.0F, -2.0F, 4.0F, 9.0F, 4.0F, 0.27F, false);
		RightLeg = new ModelRenderer(this);
		RightLeg.func_78793_a(-1.9F, 12.0F, 0.0F);
		RightLeg.func_78784_a(25, 0).func_228303_a_(-2.0F, 0.0F, -2.0F, 4.0F, 9.0F, 4.0F, 0.27F, false);
		LeftArm = new ModelRenderer(this);
		LeftArm.func_78793_a(5.0F, 2.0F, 0.0F);
		LeftArm.func_78784_a(17, 17).func_228303_a_(-1.0F, -2.0F, -2.0F, 4.0F, 9.0F, 4.0F, 0.3F, false);
		RightArm = new ModelRenderer(this);
		RightArm.func_78793_a(-5.0F, 2.0F, 0.0F);
		RightArm.func_78784_a(0, 17).func_228303_a_(-3.0F, -2.0F, -2.0F, 4.0F, 9.0F, 4.0F, 0.3F, false);
	}

	@Override
	public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// Applies the parent's standard limb posing; render then copies those poses onto the
		// custom boxes.
		super.func_225597_a_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
	}

	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// Poses are copied every frame before drawing, so the boxes follow the wearer's limbs.
		RightArm.func_217177_a(field_178723_h); LeftArm.func_217177_a(field_178724_i); RightLeg.func_217177_a(field_178721_j); LeftLeg.func_217177_a(field_178722_k); Chestplate.func_217177_a(field_78115_e);
		if (this.slotType == EquipmentSlotType.CHEST) {
			Chestplate.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			RightArm.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			LeftArm.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
		} else if (this.slotType == EquipmentSlotType.LEGS) {
			LeftLeg.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			RightLeg.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
		}
	}

	/**
	 * Sets a part's three rotation angles, in radians.
	 */
	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}
}
