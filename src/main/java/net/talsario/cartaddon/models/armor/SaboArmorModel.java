/*
 * Builds armor with a tall hat, a long torso piece, cuffed arms, leg pieces and boots. It draws
 * only the parts for the slot given to the constructor: HEAD, CHEST, LEGS or FEET, with any other
 * slot drawing nothing. Render copies the current pose of the inherited biped parts onto the
 * custom parts, then draws; `func_225597_a_` lets the superclass set that pose. Leg pieces and
 * boots copy from the same leg parts, so they move together although they belong to different
 * slots.
 */
package net.talsario.cartaddon.models.armor;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;
import net.minecraft.inventory.EquipmentSlotType;

public class SaboArmorModel<T extends LivingEntity> extends BipedModel<T> {
	private final ModelRenderer LeftLeg;
	private final ModelRenderer LeftBoot;
	private final ModelRenderer RightLeg;
	private final ModelRenderer RightBoot;
	private final ModelRenderer LeftArm;
	private final ModelRenderer RightArm;
	private final ModelRenderer Chestplate;
	private final ModelRenderer Hat;
	private final EquipmentSlotType slotType;

	public SaboArmorModel(EquipmentSlotType slot) {
		super(1.0f);
		this.slotType = slot;
		this.field_78090_t = 128;
		this.field_78089_u = 128;

		this.LeftLeg = new ModelRenderer(this);
		this.LeftLeg.func_78793_a(1.9F, 12.0F, 0.0F);
		// Covers the first 8 units below the hip pivot. The boots start 2 units lower with smaller
		// inflation (0.27 vs 0.3), so where both are worn the leg piece lies outside the boot from
		// y 2 to 8.
		this.LeftLeg.func_78784_a(59, 61).func_228303_a_(-2.0F, 0.0F, -2.0F, 4.0F, 8.0F, 4.0F, 0.3F, false);

		this.LeftBoot = new ModelRenderer(this);
		this.LeftBoot.func_78793_a(1.9F, 12.0F, 0.0F);
		this.LeftBoot.func_78784_a(58, 17).func_228303_a_(-2.0F, 2.0F, -2.0F, 4.0F, 10.0F, 4.0F, 0.27F, false);

		this.RightLeg = new ModelRenderer(this);
		this.RightLeg.func_78793_a(-1.9F, 12.0F, 0.0F);
		this.RightLeg.func_78784_a(59, 48).func_228303_a_(-2.0F, 0.0F, -2.0F, 4.0F, 8.0F, 4.0F, 0.3F, false);

		this.RightBoot = new ModelRenderer(this);
		this.RightBoot.func_78793_a(-1.9F, 12.0F, 0.0F);
		this.RightBoot.func_78784_a(58, 0).func_228303_a_(-2.0F, 2.0F, -2.0F, 4.0F, 10.0F, 4.0F, 0.27F, false);

		this.LeftArm = new ModelRenderer(this);
		this.LeftArm.func_78793_a(5.0F, 2.0F, 0.0F);
		// A 4x4x4 cuff spans 6 to 10 below the shoulder pivot, beneath the 8-tall sleeve box that
		// ends at y 6.
		this.LeftArm.func_78784_a(25, 56).func_228303_a_(-1.0F, 6.0F, -2.0F, 4.0F, 4.0F, 4.0F, 0.27F, true);
		this.LeftArm.func_78784_a(0, 64).func_228303_a_(-1.0F, -2.0F, -2.0F, 4.0F, 8.0F, 4.0F, 0.3F, false);
		this.LeftArm.func_78784_a(0, 84).func_228303_a_(-1.0F, 1.0F, -2.0F, 4.0F, 1.0F, 4.0F, 0.23F, false);

		this.RightArm = new ModelRenderer(this);
		this.RightArm.func_78793_a(-5.0F, 2.0F, 0.0F);
		this.RightArm.func_78784_a(25, 48).func_228303_a_(-3.0F, 6.0F, -2.0F, 4.0F, 4.0F, 4.0F, 0.27F, false);
		this.RightArm.func_78784_a(17, 65).func_228303_a_(-3.0F, -2.0F, -2.0F, 4.0F, 8.0F, 4.0F, 0.3F, false);

		this.Chestplate = new ModelRenderer(this);
		this.Chestplate.func_78793_a(0.0F, 0.0F, 0.0F);
		this.Chestplate.func_78784_a(0, 47).func_228303_a_(-4.0F, 0.0F, -2.0F, 8.0F, 12.0F, 4.0F, 0.31F, false);
		// This second shell is 17 tall against the body's 12, so it hangs 5 units below the waist.
		// Its 0.35 inflation puts it just outside the 0.31 shell where they overlap.
		this.Chestplate.func_78784_a(33, 14).func_228303_a_(-4.0F, 0.0F, -2.0F, 8.0F, 17.0F, 4.0F, 0.35F, false);

		this.Hat = new ModelRenderer(this);
		this.Hat.func_78793_a(0.0F, 0.0F, 0.0F);
		// A 12x12 brim at y -7, a crown from y -16 to -7 rising 8 above the head top, and a band
		// at -11.2 within the crown's span. Inflation grows 0.5, 0.55, 0.6, so each later box sits
		// outside the earlier ones where they overlap.
		this.Hat.func_78784_a(0, 0).func_228303_a_(-6.0F, -7.0F, -6.0F, 12.0F, 1.0F, 12.0F, 0.5F, false);
		this.Hat.func_78784_a(0, 31).func_228303_a_(-4.0F, -16.0F, -4.0F, 8.0F, 9.0F, 8.0F, 0.55F, false);
		this.Hat.func_78784_a(33, 36).func_228303_a_(-4.0F, -11.2F, -4.0F, 8.0F, 3.0F, 8.0F, 0.6F, false);
	}

	@Override
	public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// Poses the inherited parts that render copies onto the custom parts; this must happen
		// before render for the armor to follow the wearer.
		super.func_225597_a_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
	}

	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red2, float green2, float blue2, float alpha2) {
		this.RightArm.func_217177_a(this.field_178723_h);
		this.LeftArm.func_217177_a(this.field_178724_i);
		this.RightLeg.func_217177_a(this.field_178721_j);
		this.LeftLeg.func_217177_a(this.field_178722_k);
		this.Chestplate.func_217177_a(this.field_78115_e);
		this.Hat.func_217177_a(this.field_78116_c);
		// Boots copy the same leg parts as `LeftLeg` and `RightLeg`, so boots and leg pieces swing
		// together around the same hip pivots.
		this.LeftBoot.func_217177_a(this.field_178722_k);
		this.RightBoot.func_217177_a(this.field_178721_j);
		// Only one branch runs per model instance. Color and alpha arguments are not passed to
		// this draw overload.
		if(this.slotType == EquipmentSlotType.HEAD) {
			this.Hat.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
		} else if (this.slotType == EquipmentSlotType.CHEST) {
			this.Chestplate.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			this.RightArm.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			this.LeftArm.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
		} else if (this.slotType == EquipmentSlotType.LEGS) {
			this.LeftLeg.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			this.RightLeg.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
		} else if (this.slotType == EquipmentSlotType.FEET) {
			this.LeftBoot.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			this.RightBoot.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
		}
	}

	/**
	 * Replaces all three rotation angles of a part, in radians.
	 */
	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}
}
