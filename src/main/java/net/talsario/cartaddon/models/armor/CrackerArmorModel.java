/*
 * Builds an armor model whose parts are laid out once in the constructor and then drawn according
 * to the equipment slot the instance was created for. The constructor adds textured boxes to five
 * root parts (RightLeg, LeftLeg, Belt and the two boots), and hangs the rotated cube_r pieces
 * under Belt and the boots. On each render call every root first takes its pose from an inherited
 * biped part, and then only the roots for slotType are drawn, so one class serves both the
 * leggings and the boots.
 */
package net.talsario.cartaddon.models.armor;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;
import net.minecraft.inventory.EquipmentSlotType;

public class CrackerArmorModel<T extends LivingEntity> extends BipedModel<T> {
	private final ModelRenderer RightLeg;
	private final ModelRenderer LeftLeg;
	private final ModelRenderer Body;
	private final ModelRenderer Belt;
	private final ModelRenderer cube_r1;
	private final ModelRenderer cube_r2;
	private final ModelRenderer cube_r3;
	private final ModelRenderer cube_r4;
	private final ModelRenderer LeftBoot;
	private final ModelRenderer cube_r5;
	private final ModelRenderer cube_r6;
	private final ModelRenderer RightBoot;
	private final ModelRenderer cube_r7;
	private final ModelRenderer cube_r8;
	/**
	 * Fixed at construction; it alone decides in func_225598_a_ which roots get drawn.
	 */
	private final EquipmentSlotType slotType;

	public CrackerArmorModel(EquipmentSlotType slotType) {
		super(0.0F);
		this.slotType = slotType;

		this.field_78090_t = 64;
		this.field_78089_u = 64;

		RightLeg = new ModelRenderer(this);
		// RightLeg and RightBoot get the same func_78793_a values (-1.9, 12, 0), as LeftLeg and
		// LeftBoot do with (1.9, 12, 0); keep each pair equal so one side's leggings and boots
		// line up.
		RightLeg.func_78793_a(-1.9F, 12.0F, 0.0F);
		RightLeg.func_78784_a(0, 18).func_228303_a_(-2.0F, 0.0F, -2.0F, 4.0F, 6.0F, 4.0F, 0.25F, false);
		RightLeg.func_78784_a(0, 8).func_228303_a_(-3.0F, 3.0F, -3.0F, 6.0F, 4.0F, 6.0F, 0.25F, false);

		LeftLeg = new ModelRenderer(this);
		LeftLeg.func_78793_a(1.9F, 12.0F, 0.0F);
		LeftLeg.func_78784_a(40, 0).func_228303_a_(-3.0F, 3.0F, -3.0F, 6.0F, 4.0F, 6.0F, 0.25F, false);
		LeftLeg.func_78784_a(40, 48).func_228303_a_(-2.0F, 0.0F, -2.0F, 4.0F, 6.0F, 4.0F, 0.25F, true);

		Body = new ModelRenderer(this);
		Body.func_78793_a(0.0F, 0.0F, 0.0F);

		Belt = new ModelRenderer(this);
		Belt.func_78793_a(0.0F, 0.0F, 0.0F);
		Belt.func_78784_a(0, 0).func_228303_a_(-4.5F, 9.0F, -2.5F, 9.0F, 3.0F, 5.0F, 0.25F, true);

		cube_r1 = new ModelRenderer(this);
		cube_r1.func_78793_a(0.0F, 11.5F, -2.55F);
		// func_225598_a_ never draws cube_r1 to cube_r4 directly, so they appear only through this
		// link to Belt.
		Belt.func_78792_a(cube_r1);
		// Angles are radians: 3.1416 is π and 0.7854 is π/4; cube_r4 flips both signs, and cube_r2
		// and cube_r3 use ±3π/4 (2.3562).
		setRotationAngle(cube_r1, 3.1416F, 0.0F, -0.7854F);
		cube_r1.func_78784_a(24, 8).func_228303_a_(-1.5F, -1.5F, -0.35F, 3.0F, 3.0F, 1.0F, 0.25F, false);
		cube_r1.func_78784_a(24, 8).func_228303_a_(-4.3284F, 1.3284F, -0.65F, 3.0F, 3.0F, 1.0F, 0.25F, true);

		cube_r2 = new ModelRenderer(this);
		cube_r2.func_78793_a(0.0F, 11.5F, 2.6F);
		Belt.func_78792_a(cube_r2);
		setRotationAngle(cube_r2, -3.1416F, 0.0F, -2.3562F);
		cube_r2.func_78784_a(24, 12).func_228303_a_(0.6213F, 0.6213F, -0.5F, 3.0F, 3.0F, 1.0F, 0.25F, true);

		cube_r3 = new ModelRenderer(this);
		cube_r3.func_78793_a(0.0F, 11.5F, 2.6F);
		Belt.func_78792_a(cube_r3);
		setRotationAngle(cube_r3, 3.1416F, 0.0F, 2.3562F);
		cube_r3.func_78784_a(56, 60).func_228303_a_(-3.6213F, 0.6213F, -0.5F, 3.0F, 3.0F, 1.0F, 0.25F, true);

		cube_r4 = new ModelRenderer(this);
		cube_r4.func_78793_a(0.0F, 11.5F, -2.55F);
		Belt.func_78792_a(cube_r4);
		setRotationAngle(cube_r4, -3.1416F, 0.0F, 0.7854F);
		cube_r4.func_78784_a(24, 8).func_228303_a_(1.3284F, 1.3284F, -0.65F, 3.0F, 3.0F, 1.0F, 0.25F, true);

		LeftBoot = new ModelRenderer(this);
		// LeftBoot gets no boxes of its own; all its geometry comes from cube_r5 and cube_r6, each
		// turned π by the second angle.
		LeftBoot.func_78793_a(1.9F, 12.0F, 0.0F);
		

		cube_r5 = new ModelRenderer(this);
		cube_r5.func_78793_a(0.0F, 10.5F, -3.0F);
		LeftBoot.func_78792_a(cube_r5);
		setRotationAngle(cube_r5, 0.0F, 3.1416F, 0.0F);
		cube_r5.func_78784_a(0, 34).func_228303_a_(-2.0F, -1.5F, -0.5F, 4.0F, 3.0F, 1.0F, 0.25F, false);

		cube_r6 = new ModelRenderer(this);
		cube_r6.func_78793_a(0.0F, 9.0F, 0.0F);
		LeftBoot.func_78792_a(cube_r6);
		setRotationAngle(cube_r6, 0.0F, 3.1416F, 0.0F);
		cube_r6.func_78784_a(24, 54).func_228303_a_(-2.0F, -3.0F, -2.0F, 4.0F, 6.0F, 4.0F, 0.25F, true);

		RightBoot = new ModelRenderer(this);
		RightBoot.func_78793_a(-1.9F, 12.0F, 0.0F);
		

		cube_r7 = new ModelRenderer(this);
		cube_r7.func_78793_a(0.0F, 10.5F, -3.0F);
		RightBoot.func_78792_a(cube_r7);
		setRotationAngle(cube_r7, 0.0F, 3.1416F, 0.0F);
		cube_r7.func_78784_a(16, 18).func_228303_a_(-2.0F, -1.5F, -0.5F, 4.0F, 3.0F, 1.0F, 0.25F, false);

		cube_r8 = new ModelRenderer(this);
		cube_r8.func_78793_a(0.0F, 9.0F, 0.0F);
		RightBoot.func_78792_a(cube_r8);
		setRotationAngle(cube_r8, 0.0F, 3.1416F, 0.0F);
		// Uses the same texture offset (24, 54) as cube_r6; the two differ only in the final
		// boolean.
		cube_r8.func_78784_a(24, 54).func_228303_a_(-2.0F, -3.0F, -2.0F, 4.0F, 6.0F, 4.0F, 0.25F, false);
	}

	@Override
	public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		super.func_225597_a_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
	}

	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// These copies run before the slot check, even for slots that draw nothing; right-side
		// roots take field_178721_j, left-side roots field_178722_k and Belt field_78115_e, so
		// each leg and boot pair moves together.
		this.RightLeg.func_217177_a(this.field_178721_j);
		this.LeftLeg.func_217177_a(this.field_178722_k);
		this.RightBoot.func_217177_a(this.field_178721_j);
		this.LeftBoot.func_217177_a(this.field_178722_k);
		this.Belt.func_217177_a(this.field_78115_e);

		// HEAD, CHEST and any unlisted slot draw nothing; LEGS draws both legs plus Belt, FEET
		// only the boots.
		if (this.slotType == EquipmentSlotType.HEAD || this.slotType == EquipmentSlotType.CHEST) {}
		else if (this.slotType == EquipmentSlotType.LEGS) {
			RightLeg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
			LeftLeg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
			Belt.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		} else if (this.slotType == EquipmentSlotType.FEET) {
			RightBoot.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
			LeftBoot.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		}
	}

	/**
	 * Writes the three values straight into the part; used in the constructor for the fixed cube_r
	 * angles.
	 */
	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}

}
