/*
 * Builds a 64 by 64 textured armor model from box pieces grouped into torso, arm, leg and boot
 * parts, then draws only the parts for the equipment slot given at construction. Each render call
 * first copies the pose angles of the parent biped's body, arms and legs onto the matching custom
 * parts, so the armor follows whatever animation the parent computed. The pose hook here only
 * hands off to the parent. A chest slot draws torso and arms, a legs slot draws the two leg parts,
 * a feet slot draws the two boots, and any other slot draws nothing.
 */
package net.talsario.cartaddon.models.armor;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;
import net.minecraft.inventory.EquipmentSlotType;

public class DrumCoatModel<T extends LivingEntity> extends BipedModel<T> {
	private final ModelRenderer Body;
	private final ModelRenderer cube_r1;
	private final ModelRenderer RightArm;
	private final ModelRenderer LeftArm;
	private final ModelRenderer LeftLeg;
	private final ModelRenderer RightLeg;
	private final ModelRenderer RightBoot;
	private final ModelRenderer LeftBoot;

	/**
	 * Fixed per instance; the render method uses it to pick which group of parts to draw, so each
	 * instance serves one armor slot.
	 */
	private final EquipmentSlotType slotType;

	public DrumCoatModel(EquipmentSlotType slotType) {
		// Zero grows none of the parent's own parts; this armor's thickness comes from the
		// last-but-one box argument below, e.g. 0.25 widens the 8-wide torso box at x -4 to span
		// -4.25 to 4.25.
		super(0.0f);
		this.slotType = slotType;

		// Every texture offset given to a box below is a pixel position on this 64 by 64 sheet.
		field_78090_t = 64;
		field_78089_u = 64;

		Body = new ModelRenderer(this);
		Body.func_78793_a(0.0F, 0.0F, 0.0F);
		Body.func_78784_a(0, 16).func_228303_a_(-4.5F, 8.99F, -2.5F, 9.0F, 3.0F, 5.0F, 0.25F, false);
		Body.func_78784_a(44, 24).func_228303_a_(1.0F, 8.4F, -3.05F, 3.0F, 5.0F, 1.0F, 0.0F, false);
		Body.func_78784_a(44, 46).func_228303_a_(1.0F, 13.4F, -3.05F, 3.0F, 3.0F, 0.0F, 0.0F, false);
		Body.func_78784_a(18, 49).func_228303_a_(2.5035F, 13.2686F, -2.75F, 3.0F, 3.0F, 0.0F, 0.0F, false);
		Body.func_78784_a(0, 0).func_228303_a_(-4.0F, 0.0F, -2.0F, 8.0F, 12.0F, 4.0F, 0.25F, false);
		Body.func_78784_a(0, 24).func_228303_a_(-5.0F, -1.0F, -2.0F, 10.0F, 2.0F, 4.0F, 0.5F, false);
		Body.func_78784_a(36, 32).func_228303_a_(-4.0F, -1.0F, -1.0F, 8.0F, 2.0F, 3.0F, 0.9F, false);

		// Hung under Body with a pivot relative to Body, so it follows the torso and is drawn only
		// through Body's render call, with no angle copy of its own. The Z turn of -0.3054 radians
		// is about 17.5 degrees.
		cube_r1 = new ModelRenderer(this);
		cube_r1.func_78793_a(3.3212F, 11.3354F, -1.55F);
		Body.func_78792_a(cube_r1);
		setRotationAngle(cube_r1, 0.0F, 0.0F, -0.3054F);
		cube_r1.func_78784_a(10, 46).func_228303_a_(-1.5F, -2.5F, -1.25F, 3.0F, 5.0F, 1.0F, 0.0F, false);

		RightArm = new ModelRenderer(this);
		RightArm.func_78793_a(-5.0F, 2.0F, 0.0F);
		RightArm.func_78784_a(24, 0).func_228303_a_(-3.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, 0.25F, false);
		RightArm.func_78784_a(44, 19).func_228303_a_(-3.0F, 7.0F, -2.0F, 4.0F, 1.0F, 4.0F, 0.5F, false);

		LeftArm = new ModelRenderer(this);
		LeftArm.func_78793_a(5.0F, 2.0F, 0.0F);
		LeftArm.func_78784_a(28, 16).func_228303_a_(-1.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, 0.25F, false);
		LeftArm.func_78784_a(18, 43).func_228303_a_(-1.0F, 2.0F, -2.0F, 4.0F, 2.0F, 4.0F, 0.5F, false);
		LeftArm.func_78784_a(44, 14).func_228303_a_(-1.0F, 7.0F, -2.0F, 4.0F, 1.0F, 4.0F, 0.5F, false);

		LeftLeg = new ModelRenderer(this);
		LeftLeg.func_78793_a(1.9F, 12.0F, 0.0F);
		LeftLeg.func_78784_a(0, 30).func_228303_a_(-2.0F, 0.0F, -2.0F, 5.0F, 7.0F, 4.0F, 0.25F, false);
		LeftLeg.func_78784_a(0, 41).func_228303_a_(-2.0F, 6.0F, -2.0F, 5.0F, 1.0F, 4.0F, 0.5F, false);

		RightLeg = new ModelRenderer(this);
		RightLeg.func_78793_a(-1.9F, 12.0F, 0.0F);
		RightLeg.func_78784_a(40, 9).func_228303_a_(-3.0F, 6.0F, -2.0F, 5.0F, 1.0F, 4.0F, 0.5F, false);
		RightLeg.func_78784_a(18, 32).func_228303_a_(-3.0F, 0.0F, -2.0F, 5.0F, 7.0F, 4.0F, 0.25F, false);

		// Boots share the leg pivots (plus or minus 1.9, 12, 0) and get the same leg angles at
		// render time, so they swing with the legs while covering y 7 to 12 below the leg boxes
		// that run from y 0 to 7.
		RightBoot = new ModelRenderer(this);
		RightBoot.func_78793_a(-1.9F, 12.0F, 0.0F);
		RightBoot.func_78784_a(34, 46).func_228303_a_(-2.0F, 9.0F, -3.5F, 4.0F, 3.0F, 1.0F, 0.25F, false);
		RightBoot.func_78784_a(40, 0).func_228303_a_(-2.0F, 7.0F, -2.0F, 4.0F, 5.0F, 4.0F, 0.25F, false);

		LeftBoot = new ModelRenderer(this);
		LeftBoot.func_78793_a(1.9F, 12.0F, 0.0F);
		LeftBoot.func_78784_a(0, 46).func_228303_a_(-2.0F, 9.0F, -3.5F, 4.0F, 3.0F, 1.0F, 0.25F, false);
		LeftBoot.func_78784_a(36, 37).func_228303_a_(-2.0F, 7.0F, -2.0F, 4.0F, 5.0F, 4.0F, 0.25F, false);
	}

	/**
	 * Only hands off to the parent, which poses its own biped parts; this model's parts pick up
	 * those angles in the render method.
	 */
	@Override
	public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		super.func_225597_a_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
	}

	/**
	 * The angle copies must come before any draw call, or the parts render in their built,
	 * unrotated pose. Each side's leg angles go to both its leg and its boot part.
	 */
	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		RightArm.func_217177_a(this.field_178723_h);
		LeftArm.func_217177_a(this.field_178724_i);
		RightLeg.func_217177_a(this.field_178721_j);
		LeftLeg.func_217177_a(this.field_178722_k);
		RightBoot.func_217177_a(this.field_178721_j);
		LeftBoot.func_217177_a(this.field_178722_k);
		Body.func_217177_a(this.field_78115_e);

		// A head slot, or any slot not matched below such as a hand slot, draws nothing.
		if (slotType != EquipmentSlotType.HEAD){
			if (slotType == EquipmentSlotType.CHEST){
				Body.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
				RightArm.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
				LeftArm.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
			} else if (slotType == EquipmentSlotType.LEGS){
				RightLeg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
				LeftLeg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
			} else if (slotType == EquipmentSlotType.FEET) {
				RightBoot.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
				LeftBoot.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
			}
		}
	}

	/**
	 * Sets the part's X, Y and Z rotation in radians; used here only while building the child
	 * piece.
	 */
	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}
}
