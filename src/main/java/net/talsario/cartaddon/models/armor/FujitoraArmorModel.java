/*
 * Draws one armor piece of a biped wearer, chosen by the equipment slot given at construction:
 * chest with arms and a cape, legs, or boots. The constructor builds all eight parts, and the cape
 * is attached under Chestplate so it is drawn only through Chestplate. Each frame, the setup
 * method tilts the cape according to the wearer's movement since the previous tick. The render
 * method then hands each part its matching parent part and draws only the parts for the stored
 * slot.
 */
package net.talsario.cartaddon.models.armor;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.util.math.MathHelper;

public class FujitoraArmorModel<T extends LivingEntity> extends BipedModel<T> {
	private final ModelRenderer Chestplate;
	private final ModelRenderer Cape;
	private final ModelRenderer RightArm;
	private final ModelRenderer LeftArm;
	private final ModelRenderer RightLeg;
	private final ModelRenderer LeftLeg;
	private final ModelRenderer LeftBoot;
	private final ModelRenderer RightBoot;

	/**
	 * Read only in render to pick which group of parts is drawn; CHEST, LEGS and FEET each pick a
	 * group, and any other slot draws nothing.
	 */
	private final EquipmentSlotType slotType;
	
	public FujitoraArmorModel(EquipmentSlotType slotType) {
		super(1.0f);
		
		this.slotType = slotType;
		
		this.field_78090_t = 128;
		this.field_78089_u = 128;

		Chestplate = new ModelRenderer(this);
		Chestplate.func_78793_a(0.0F, 0.0F, 0.0F);
		Chestplate.func_78784_a(35, 22).func_228303_a_(-4.0F, 0.0F, -2.0F, 8.0F, 12.0F, 4.0F, 0.275F, false);
		Chestplate.func_78784_a(37, 9).func_228303_a_(-4.0F, 10.0F, -2.0F, 8.0F, 2.0F, 4.0F, 0.28f, false);
		Chestplate.func_78784_a(0, 9).func_228303_a_(-4.5F, -2.1F, -4.5F, 9.0F, 3.0F, 9.0F, 0.0F, false);
		Chestplate.func_78784_a(3, 76).func_228303_a_(-3.5F, -2.1F, -3.5F, 7.0F, 1.0F, 7.0F, 0.0F, false);
		Chestplate.func_78784_a(79, 42).func_228303_a_(-8.5F, -1.5F, -3.0F, 17.0F, 3.0F, 6.0F, 0.0F, false);

		Cape = new ModelRenderer(this);
		Cape.func_78793_a(0.0F, 1.6F, 2.0F);
		// Attaching Cape here makes Chestplate's render call draw it too; render never draws Cape
		// on its own, so the cape appears only for CHEST.
		Chestplate.func_78792_a(Cape);
		Cape.func_78784_a(68, 2).func_228303_a_(-8.5F, -0.1F, 1.0F, 17.0F, 16.0F, 0.0F, 0.001F, false);

		RightArm = new ModelRenderer(this);
		RightArm.func_78793_a(-5.0F, 2.0F, 0.0F);
		RightArm.func_78784_a(0, 37).func_228303_a_(-3.0F, -2.0F, -2.0F, 4.0F, 10.0F, 4.0F, 0.275F, false);
		RightArm.func_78784_a(26, 52).func_228303_a_(-3.3F, 7.0F, -1.5F, 1.0F, 3.0F, 3.0F, -0.2F, false);

		LeftArm = new ModelRenderer(this);
		LeftArm.func_78793_a(5.0F, 2.0F, 0.0F);
		LeftArm.func_78784_a(17, 37).func_228303_a_(-1.0F, -2.0F, -2.0F, 4.0F, 10.0F, 4.0F, 0.275F, false);
		LeftArm.func_78784_a(17, 52).func_228303_a_(2.3F, 7.0F, -1.5F, 1.0F, 3.0F, 3.0F, -0.2f, false);

		RightLeg = new ModelRenderer(this);
		RightLeg.func_78793_a(-1.9F, 12.0F, 0.0F);
		RightLeg.func_78784_a(34, 39).func_228303_a_(-2.0F, 0.0F, -2.0F, 4.0F, 8.0F, 4.0F, 0.275F, false);

		LeftLeg = new ModelRenderer(this);
		LeftLeg.func_78793_a(1.9F, 12.0F, 0.0F);
		LeftLeg.func_78784_a(51, 39).func_228303_a_(-2.0F, 0.0F, -2.0F, 4.0F, 8.0F, 4.0F, 0.275F, false);

		// The boot parts reuse the leg pivots (±1.9, 12), so each boot shares its leg's origin and
		// can be drawn separately from it.
		LeftBoot = new ModelRenderer(this);
		LeftBoot.func_78793_a(1.9F, 12.0F, 0.0F);
		LeftBoot.func_78784_a(0, 52).func_228303_a_(-2.0F, 10.0F, -2.0F, 4.0F, 2.0F, 4.0F, 0.26F, false);
		LeftBoot.func_78784_a(-1, 63).func_228303_a_(-2.5F, 11.8F, -2.2F, 5.0F, 1.0F, 2.0F, -0.3F, false);
		LeftBoot.func_78784_a(-1, 63).func_228303_a_(-2.5F, 11.8F, 0.2F, 5.0F, 1.0F, 2.0F, -0.3f, false);

		RightBoot = new ModelRenderer(this);
		RightBoot.func_78793_a(-1.9F, 12.0F, 0.0F);
		RightBoot.func_78784_a(45, 0).func_228303_a_(-2.0F, 10.0F, -2.0F, 4.0F, 2.0F, 4.0F, 0.26F, false);
		RightBoot.func_78784_a(-1, 63).func_228303_a_(-2.5F, 11.8F, 0.2F, 5.0F, 1.0F, 2.0F, -0.3F, true);
		RightBoot.func_78784_a(-1, 63).func_228303_a_(-2.5F, 11.8F, -2.2F, 5.0F, 1.0F, 2.0F, -0.3F, true);
	}
	
	/**
	 * Only the cape angle is set here; no parent setup is called, so this method poses nothing
	 * else in the model.
	 */
	@Override
	public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch){
		// tilt the cape back according to how far the entity moved since the last tick
		double dist = entity.func_70092_e(entity.field_70169_q, entity.field_70167_r, entity.field_70166_s);
		// Any non-zero step up to 0.02 is raised by 0.02 and so passes the isMoving test below;
		// for example, 0.01 becomes 0.03. A step of exactly 0 stays 0, which leaves the cape
		// without sway.
		if (dist > 0 && dist <= 0.02) {dist += 0.02;}
		// Scales the step into degrees with bounds of 0 and 70. A step of 0.03 gives 29, a step of
		// 0.1 gives 99 before the upper bound of 70, and a still entity gives -1 before the lower
		// bound of 0.
		double angle = MathHelper.func_151237_a(dist * 1000 - 1, (double) 0, (double) 70);		 //degrees
		boolean isMoving = (dist > 0.020);
		// While moving, adds a sway term scaled by 6 degrees. ageInTicks % 1.0F keeps only the
		// fraction of the current tick, which is passed with two entity fields into the inner
		// MathHelper call.
		if (isMoving) { angle = angle + (MathHelper.func_76126_a((float) MathHelper.func_219803_d(ageInTicks % 1.0F, entity.field_70141_P, entity.field_70140_Q)) * (float) (6));}
		// The 5-degree base keeps the cape slightly off the body even at rest; for example, an
		// angle of 29 gives 34 degrees, about 0.593 radians.
		this.Cape.field_78795_f = (float) Math.toRadians(5 + angle);
	}

	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// These hand-offs must come before drawing; LeftBoot and RightBoot take the same parent
		// parts as the legs, so the boots follow the leg pose.
		RightArm.func_217177_a(field_178723_h);
		LeftArm.func_217177_a(field_178724_i);
		RightLeg.func_217177_a(field_178721_j);
		LeftLeg.func_217177_a(field_178722_k);
		Chestplate.func_217177_a(field_78115_e);
		LeftBoot.func_217177_a(field_178722_k);
		RightBoot.func_217177_a(field_178721_j);

		if (slotType == EquipmentSlotType.CHEST) {
			// Colour and alpha are passed through, so tinting from the caller reaches all three
			// chest parts.
			Chestplate.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
			RightArm.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
			LeftArm.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		} else if (slotType == EquipmentSlotType.LEGS) {
			LeftLeg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
			RightLeg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		} else if (slotType == EquipmentSlotType.FEET) {
			LeftBoot.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
			RightBoot.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		}
	}

	/**
	 * Writes three angles, in radians, into the part; the first is the same field that the cape's
	 * tilt is written to.
	 */
	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}
}
