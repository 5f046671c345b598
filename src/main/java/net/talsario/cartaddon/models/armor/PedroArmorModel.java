/*
 * Builds and poses a 128×128-textured armor mesh over a biped. The constructor assembles the mesh
 * from textured boxes: a chest piece carrying two flat cloak panels and a cape, plus arms, legs
 * and boots. Each pose update tilts the cape back by how far the wearer moved since the previous
 * tick, and adds a small sway while moving. Render copies each standard biped part's pose onto its
 * custom counterpart, then draws only the group for the slot fixed at construction.
 */
package net.talsario.cartaddon.models.armor;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.util.math.MathHelper;

public class PedroArmorModel <T extends LivingEntity> extends BipedModel<T> {
	private final ModelRenderer Chestplate;
	private final ModelRenderer Cloak_r1;
	private final ModelRenderer Cloak_r2;
	private final ModelRenderer Cape;
	private final ModelRenderer RightArm;
	private final ModelRenderer LeftArm;
	private final ModelRenderer RightLeg;
	private final ModelRenderer RightBoot;
	private final ModelRenderer LeftLeg;
	private final ModelRenderer LeftBoot;
	/**
	 * Fixed at construction, it picks the one part group that render draws.
	 */
	private final EquipmentSlotType slotType;

	public PedroArmorModel(EquipmentSlotType slot) {
		super(1.0f);
		this.slotType = slot;
		// This must come before the parts are created, because each new part takes the model's
		// texture size when it is constructed, so the texture offsets below index a 128×128 sheet.
		this.field_78090_t = 128; // TEXTURE WIDTH
		this.field_78089_u = 128; // TEXTURE HEIGHT
		Chestplate = new ModelRenderer(this);
		Chestplate.func_78793_a(0.0F, 0.0F, 0.0F);
		Chestplate.func_78784_a(36, 74).func_228303_a_(-0.5F, 2.5F, -2.8F, 1.0F, 1.0F, 1.0F, 0.0F, false);
		Chestplate.func_78784_a(36, 77).func_228303_a_(1.5F, 1.5F, -2.8F, 1.0F, 1.0F, 1.0F, 0.0F, false);
		Chestplate.func_78784_a(36, 80).func_228303_a_(-2.5F, 1.5F, -2.8F, 1.0F, 1.0F, 1.0F, 0.0F, false);
		Chestplate.func_78784_a(0, 41).func_228303_a_(-4.0F, 0.0F, -2.0F, 8.0F, 12.0F, 4.0F, 0.31F, false);
		Chestplate.func_78784_a(0, 75).func_228303_a_(-5.0F, -4.1F, -1.6F, 0.0F, 5.0F, 7.0F, 0.001F, false);
		Chestplate.func_78784_a(79, 0).func_228303_a_(5.0F, -4.1F, -1.6F, 0.0F, 5.0F, 7.0F, 0.001F, false);
		Chestplate.func_78784_a(37, 17).func_228303_a_(-4.0F, 7.8F, -2.0F, 8.0F, 2.0F, 4.0F, 0.27F, false);
		Cloak_r1 = new ModelRenderer(this);
		Cloak_r1.func_78793_a(-1.5F, 0.9F, 5.9F);
		Chestplate.func_78792_a(Cloak_r1);
		// Angles are in radians, and ±1.5708 is about a quarter turn, applied here about X and Z.
		setRotationAngle(Cloak_r1, -1.5708F, 0.0F, -1.5708F);
		Cloak_r1.func_78784_a(46, 41).func_228303_a_(0.0F, 0.5F, -3.5F, 0.0F, 3.0F, 10.0F, 0.001F, false);
		Cloak_r2 = new ModelRenderer(this);
		Cloak_r2.func_78793_a(-1.5F, -1.6F, 5.4F);
		Chestplate.func_78792_a(Cloak_r2);
		setRotationAngle(Cloak_r2, 0.0F, 1.5708F, 0.0F);
		Cloak_r2.func_78784_a(25, 41).func_228303_a_(0.0F, -2.5F, -3.5F, 0.0F, 5.0F, 10.0F, 0.001F, false);
		Cape = new ModelRenderer(this);
		Cape.func_78793_a(0.0F, 0.5F, 2.5F);
		Chestplate.func_78792_a(Cape);
		// Cape hangs from Chestplate, so it moves with the body pose. Its own X angle, set each
		// pose update, swings it about a pivot 2.5 units behind the body, and the -0.2 inflation
		// shrinks the box slightly.
		Cape.func_78784_a(0, 0).func_228303_a_(-8.5F, -1.0F, -0.4F, 17.0F, 22.0F, 1.0F, -0.2F, false);
		RightArm = new ModelRenderer(this);
		RightArm.func_78793_a(-5.0F, 2.0F, 0.0F);
		RightArm.func_78784_a(46, 55).func_228303_a_(-3.0F, 7.0F, -2.0F, 4.0F, 3.0F, 4.0F, 0.3F, false);
		RightArm.func_78784_a(25, 57).func_228303_a_(-3.0F, -2.0F, -2.0F, 4.0F, 9.0F, 4.0F, 0.29F, false);
		RightArm.func_78784_a(80, 60).func_228303_a_(-3.0F, -2.0F, -2.0F, 4.0F, 4.0F, 4.0F, 0.35F, false);
		LeftArm = new ModelRenderer(this);
		LeftArm.func_78793_a(5.0F, 2.0F, 0.0F);
		LeftArm.func_78784_a(0, 58).func_228303_a_(-1.0F, 7.0F, -2.0F, 4.0F, 3.0F, 4.0F, 0.3F, false);
		LeftArm.func_78784_a(62, 0).func_228303_a_(-1.0F, -2.0F, -2.0F, 4.0F, 9.0F, 4.0F, 0.29F, false);
		LeftArm.func_78784_a(80, 51).func_228303_a_(-1.0F, -2.0F, -2.0F, 4.0F, 4.0F, 4.0F, 0.35F, false);
		RightLeg = new ModelRenderer(this);
		RightLeg.func_78793_a(-1.9F, 12.0F, 0.0F);
		RightLeg.func_78784_a(63, 55).func_228303_a_(-2.0F, 0.0F, -2.0F, 4.0F, 8.0F, 4.0F, 0.29F, false);
		RightBoot = new ModelRenderer(this);
		// Boots share the leg pivot and start 8 units down, where the 8-tall leg box ends, so
		// copying the leg pose swings both as one limb.
		RightBoot.func_78793_a(-1.9F, 12.0F, 0.0F);
		RightBoot.func_78784_a(63, 55).func_228303_a_(-2.0F, 8.0F, -2.0F, 4.0F, 4.0F, 4.0F, 0.3F, false);
		LeftLeg = new ModelRenderer(this);
		LeftLeg.func_78793_a(1.9F, 12.0F, 0.0F);
		LeftLeg.func_78784_a(67, 34).func_228303_a_(-2.0F, 0.0F, -2.0F, 4.0F, 8.0F, 4.0F, 0.29F, false);
		LeftBoot = new ModelRenderer(this);
		LeftBoot.func_78793_a(1.9F, 12.0F, 0.0F);
		LeftBoot.func_78784_a(67, 34).func_228303_a_(-2.0F, 8.0F, -2.0F, 4.0F, 4.0F, 4.0F, 0.3F, false);
	}

	@Override
	public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// Swing the cape further back the more the wearer moved since the last tick
		double dist = entity.func_70092_e(entity.field_70169_q, entity.field_70167_r, entity.field_70166_s);
		// Squared distance is 0 at rest; any movement up to 0.02 is raised past 0.02 so it still
		// counts as moving below, e.g. 0.01 becomes 0.03.
		if (dist > 0 && dist <= 0.02) {
			dist += 0.02;
		}

		// Swing in degrees is 1000 per unit of squared distance minus 1, clamped to 0–70: 0.03
		// gives 29, 0 gives 0 (from -1), and 0.1 gives 70 (from 99).
		double angle = MathHelper.func_151237_a(dist * 1000 - 1, 0, 70);

		boolean isMoving = dist > 0.02;

		if (isMoving) {
			// The sway is up to ±6 degrees, the sine of the walked distance interpolated between
			// its previous and current values by the fractional part of ageInTicks. It is added
			// after the clamp, so the swing can reach 76.
			angle += MathHelper.func_76126_a((float) MathHelper.func_219803_d(ageInTicks % 1.0F, entity.field_70141_P, entity.field_70140_Q)) * 6;
		}
		// A 5 degree base tilts the cape back even at rest, so the angle runs from 5 to 81 degrees
		// before conversion to radians.
		this.Cape.field_78795_f = (float) Math.toRadians(5 + angle);
	}

	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// Poses are copied every frame, with boots copying the legs. Cape is not copied over, so
		// the swing set in the pose update is kept.
		RightArm.func_217177_a(field_178723_h); LeftArm.func_217177_a(field_178724_i); RightLeg.func_217177_a(field_178721_j); LeftLeg.func_217177_a(field_178722_k); Chestplate.func_217177_a(field_78115_e); LeftBoot.func_217177_a(field_178722_k); RightBoot.func_217177_a(field_178721_j);
		// The cloaks and cape are drawn along with Chestplate, and HEAD or any other slot draws
		// nothing.
		if (this.slotType == EquipmentSlotType.CHEST) {
			Chestplate.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			RightArm.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			LeftArm.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
		} else if (this.slotType == EquipmentSlotType.LEGS) {
			LeftLeg.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			RightLeg.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
		} else if (this.slotType == EquipmentSlotType.FEET) {
			LeftBoot.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			RightBoot.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
		}
	}

	/**
	 * Sets a part's three rotation angles in radians; it is used above to orient the cloak panels.
	 */
	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}
}
