/*
 * Builds and poses a 128×128-textured armor mesh over a biped, made from textured boxes: a hat, a
 * chest piece carrying a cape, arms, legs and two-slab feet. Each pose update tilts the cape back
 * by how far the wearer moved since the previous tick, with a sway while moving. Render copies
 * each standard biped part's pose onto its counterpart, including the head onto the hat, then
 * draws only the group for the slot fixed at construction.
 */
package net.talsario.cartaddon.models.armor;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.util.math.MathHelper;

public class RayleighArmorModel <T extends LivingEntity> extends BipedModel<T> {
	private final ModelRenderer Hat;
	private final ModelRenderer Chestplate;
	private final ModelRenderer Cape;
	private final ModelRenderer RightArm;
	private final ModelRenderer LeftArm;
	private final ModelRenderer RightLeg;
	private final ModelRenderer RightFoot;
	private final ModelRenderer LeftLeg;
	private final ModelRenderer LeftFoot;
	private final EquipmentSlotType slotType;

	public RayleighArmorModel(EquipmentSlotType slot) {
		super(1.0f);
		this.slotType = slot;
		// This is set before parts are created, since each new part takes the model's texture size
		// when it is constructed.
		this.field_78090_t = 128; // TEXTURE WIDTH
		this.field_78089_u = 128; // TEXTURE HEIGHT
		Hat = new ModelRenderer(this);
		Hat.func_78793_a(0.0F, 0.0F, 0.0F);
		Hat.func_78784_a(41, 17).func_228303_a_(-4.0F, -5.0F, -4.0F, 8.0F, 3.0F, 5.0F, 0.25F, false);
		Chestplate = new ModelRenderer(this);
		Chestplate.func_78793_a(0.0F, 0.0F, 0.0F);
		Chestplate.func_78784_a(0, 44).func_228303_a_(-4.0F, 0.0F, -2.0F, 8.0F, 12.0F, 4.0F, 0.3F, false);
		Cape = new ModelRenderer(this);
		Cape.func_78793_a(0.0F, 0.7F, -1.6F);
		// As a child of Chestplate, the cape follows the body pose, with its own X angle added on
		// top.
		Chestplate.func_78792_a(Cape);
		Cape.func_78784_a(0, 0).func_228303_a_(-8.0F, -0.7F, -0.4F, 16.0F, 22.0F, 4.0F, 0.5F, false);
		// This second box sits on the same pivot, inflated 0.52, just past the 0.5 of the box
		// above, so its faces sit outside it.
		Cape.func_78784_a(51, 61).func_228303_a_(-4.0F, -0.7F, -0.4F, 8.0F, 2.0F, 4.0F, 0.52F, false);
		RightArm = new ModelRenderer(this);
		RightArm.func_78793_a(-5.0F, 2.0F, 0.0F);
		RightArm.func_78784_a(17, 61).func_228303_a_(-3.0F, -2.0F, -2.0F, 4.0F, 10.0F, 4.0F, 0.29F, false);
		LeftArm = new ModelRenderer(this);
		LeftArm.func_78793_a(5.0F, 2.0F, 0.0F);
		LeftArm.func_78784_a(34, 61).func_228303_a_(-1.0F, -2.0F, -2.0F, 4.0F, 10.0F, 4.0F, 0.29F, false);
		RightLeg = new ModelRenderer(this);
		RightLeg.func_78793_a(-1.9F, 12.0F, 0.0F);
		RightLeg.func_78784_a(66, 0).func_228303_a_(-2.0F, 0.0F, -2.0F, 4.0F, 8.0F, 4.0F, 0.29F, false);
		RightFoot = new ModelRenderer(this);
		RightFoot.func_78793_a(-1.9F, 12.0F, 0.0F);
		// Feet share the leg pivot and copy the leg pose; they are two 1-tall slabs at 9.4 and 11,
		// below where the 8-tall leg box ends.
		RightFoot.func_78784_a(51, 68).func_228303_a_(-2.0F, 11.0F, -2.0F, 4.0F, 1.0F, 4.0F, 0.3F, false);
		RightFoot.func_78784_a(69, 70).func_228303_a_(-2.0F, 9.4F, -2.0F, 4.0F, 1.0F, 4.0F, 0.3F, false);
		LeftLeg = new ModelRenderer(this);
		LeftLeg.func_78793_a(1.9F, 12.0F, 0.0F);
		LeftLeg.func_78784_a(66, 26).func_228303_a_(-2.0F, 0.0F, -2.0F, 4.0F, 8.0F, 4.0F, 0.29F, false);
		LeftFoot = new ModelRenderer(this);
		LeftFoot.func_78793_a(1.9F, 12.0F, 0.0F);
		LeftFoot.func_78784_a(68, 13).func_228303_a_(-2.0F, 11.0F, -2.0F, 4.0F, 1.0F, 4.0F, 0.3F, false);
		LeftFoot.func_78784_a(86, 15).func_228303_a_(-2.0F, 9.4F, -2.0F, 4.0F, 1.0F, 4.0F, 0.3F, false);
	}

	@Override
	public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// Swing the cape further back the more the wearer moved since the last tick
		double dist = entity.func_70092_e(entity.field_70169_q, entity.field_70167_r, entity.field_70166_s);
		// Squared distance from the previous-tick position; nonzero values up to 0.02 are lifted
		// past it, e.g. 0.005 becomes 0.025, so slight movement still counts as moving.
		if (dist > 0 && dist <= 0.02) {
			dist += 0.02;
		}

		// Degrees are 1000 times the distance minus 1, clamped to 0–70; 0.025 gives 24 and
		// standing still gives 0.
		double angle = MathHelper.func_151237_a(dist * 1000 - 1, 0, 70);

		boolean isMoving = dist > 0.02;

		if (isMoving) {
			// Adds up to ±6 degrees of sine sway from the walked distance, interpolated by the
			// fractional part of ageInTicks, after the clamp.
			angle += MathHelper.func_76126_a((float) MathHelper.func_219803_d(ageInTicks % 1.0F, entity.field_70141_P, entity.field_70140_Q)) * 6;
		}
		// With no base offset, the cape hangs at 0 at rest and reaches at most 76 degrees while
		// moving.
		this.Cape.field_78795_f = (float) Math.toRadians(angle);
	}

	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// Poses are copied every frame, feet from the legs and the hat from the head; Cape is not
		// copied, so it keeps its swing.
		RightArm.func_217177_a(field_178723_h); LeftArm.func_217177_a(field_178724_i); RightLeg.func_217177_a(field_178721_j); LeftLeg.func_217177_a(field_178722_k); Chestplate.func_217177_a(field_78115_e); Hat.func_217177_a(field_78116_c); LeftFoot.func_217177_a(field_178722_k); RightFoot.func_217177_a(field_178721_j);
		// Hand slots match no branch and draw nothing.
		if (this.slotType == EquipmentSlotType.HEAD) {
			Hat.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
		} else if (this.slotType == EquipmentSlotType.CHEST) {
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
	 * Sets a part's three rotation angles, in radians.
	 */
	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}
}
