/*
 * Defines an armour model whose parts cover the head, the torso and arms, the legs, and the feet,
 * and draws only the group matching the equipment slot given at construction. The constructor
 * builds each part as a box tree, with small rotated child boxes hung under Hat and Chestplate. On
 * each draw, every part first copies a biped part's pose, and then the slot check picks which
 * parts go to the buffer. A slot outside the four armour slots draws nothing.
 */
package net.talsario.cartaddon.models.armor;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;
import net.minecraft.inventory.EquipmentSlotType;

public class KobyArmorModel<T extends LivingEntity> extends BipedModel<T> {
	private final ModelRenderer Hat;
	private final ModelRenderer cube_r1;
	private final ModelRenderer cube_r2;
	private final ModelRenderer cube_r3;
	private final ModelRenderer cube_r4;
	private final ModelRenderer Chestplate;
	private final ModelRenderer cube_r5;
	private final ModelRenderer cube_r6;
	private final ModelRenderer cube_r7;
	private final ModelRenderer cube_r8;
	private final ModelRenderer RightLeg;
	private final ModelRenderer RightBoot;
	private final ModelRenderer LeftLeg;
	private final ModelRenderer LeftBoot;
	private final ModelRenderer LeftArm;
	private final ModelRenderer RightArm;
	/**
	 * This is set once and fixed for the life of the model; it decides which part groups are
	 * drawn, so one instance serves a single armour slot.
	 */
	private final EquipmentSlotType slotType;

	public KobyArmorModel(EquipmentSlotType slotType) {
		// This is the inflation for the inherited biped parts; this class draws its own parts
		// instead and only borrows their poses.
		super(1f);

		this.slotType = slotType;

		// Every texture offset below falls within a 128 by 128 texture.
		field_78090_t = 128;
		field_78089_u = 128;

		Hat = new ModelRenderer(this);
		Hat.func_78793_a(0.0F, 0.0F, 0.0F);
		Hat.func_78784_a(0, 0).func_228303_a_(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F, 0.25F, false);
		Hat.func_78784_a(24, 54).func_228303_a_(-1.0F, -8.0F, -4.5F, 2.0F, 1.0F, 0.0F, 0.0F, false);

		cube_r1 = new ModelRenderer(this);
		cube_r1.func_78793_a(3.9142F, -7.5F, -2.0F);
		Hat.func_78792_a(cube_r1);
		// Angles are in radians: -1.5708 is a quarter turn about Y and 0.7854 is 45 degrees about
		// Z. cube_r2 uses the opposite signs at the mirrored X pivot -3.9142, so both sides match.
		setRotationAngle(cube_r1, 0.0F, -1.5708F, 0.7854F);
		cube_r1.func_78784_a(37, 25).func_228303_a_(-2.0F, -0.5F, -0.5F, 5.0F, 1.0F, 1.0F, 0.0F, false);

		cube_r2 = new ModelRenderer(this);
		cube_r2.func_78793_a(-3.9142F, -7.5F, -2.0F);
		Hat.func_78792_a(cube_r2);
		setRotationAngle(cube_r2, 0.0F, 1.5708F, -0.7854F);
		cube_r2.func_78784_a(37, 25).func_228303_a_(-3.0F, -0.5F, -0.5F, 5.0F, 1.0F, 1.0F, 0.0F, false);

		cube_r3 = new ModelRenderer(this);
		cube_r3.func_78793_a(-2.5F, -7.5F, -4.0F);
		Hat.func_78792_a(cube_r3);
		setRotationAngle(cube_r3, 0.0F, 0.0F, 0.7854F);
		cube_r3.func_78784_a(61, 3).func_228303_a_(-1.5F, -1.5F, -1.0F, 3.0F, 3.0F, 1.0F, 0.0F, false);

		cube_r4 = new ModelRenderer(this);
		cube_r4.func_78793_a(2.5F, -7.5F, -4.0F);
		Hat.func_78792_a(cube_r4);
		setRotationAngle(cube_r4, 0.0F, 0.0F, -0.7854F);
		cube_r4.func_78784_a(1, 52).func_228303_a_(-1.5F, -1.5F, -1.0F, 3.0F, 3.0F, 1.0F, 0.0F, false);

		Chestplate = new ModelRenderer(this);
		Chestplate.func_78793_a(0.0F, 0.0F, 0.0F);
		Chestplate.func_78784_a(0, 17).func_228303_a_(-4.5F, -0.5F, -4.5F, 9.0F, 1.0F, 9.0F, 0.5F, false);
		Chestplate.func_78784_a(50, 25).func_228303_a_(-2.0F, 1.45F, -2.4F, 4.0F, 2.0F, 5.0F, 0.0F, false);
		Chestplate.func_78784_a(0, 28).func_228303_a_(-4.0F, 0.0F, -4.0F, 8.0F, 1.0F, 8.0F, 0.5F, false);
		Chestplate.func_78784_a(50, 39).func_228303_a_(-2.0F, 1.0F, -2.6F, 4.0F, 2.0F, 2.0F, 0.0F, false);
		Chestplate.func_78784_a(33, 0).func_228303_a_(-4.0F, 0.0F, -2.0F, 8.0F, 12.0F, 4.0F, 0.25F, false);

		cube_r5 = new ModelRenderer(this);
		cube_r5.func_78793_a(3.4306F, 1.5489F, 0.0F);
		Chestplate.func_78792_a(cube_r5);
		// 0.4363 rad is about 25 degrees. cube_r8 mirrors this piece with the opposite angle at x
		// -3.4306 and the same texture offset, differing only in the final boolean argument.
		setRotationAngle(cube_r5, 0.0F, 0.0F, -0.4363F);
		cube_r5.func_78784_a(37, 17).func_228303_a_(-2.5F, -1.0F, -2.5F, 5.0F, 2.0F, 5.0F, 0.0F, true);

		cube_r6 = new ModelRenderer(this);
		cube_r6.func_78793_a(1.0F, 4.0F, -1.6F);
		Chestplate.func_78792_a(cube_r6);
		// 1.309 rad is 75 degrees; cube_r7 uses -1.309 at pivot x -1.0, so the two pieces slant
		// toward each other across the chest.
		setRotationAngle(cube_r6, 0.0F, 0.0F, 1.309F);
		cube_r6.func_78784_a(17, 38).func_228303_a_(-2.0F, -2.0F, -1.05F, 5.0F, 3.0F, 2.0F, 0.0F, false);

		cube_r7 = new ModelRenderer(this);
		cube_r7.func_78793_a(-1.0F, 4.0F, -1.6F);
		Chestplate.func_78792_a(cube_r7);
		setRotationAngle(cube_r7, 0.0F, 0.0F, -1.309F);
		cube_r7.func_78784_a(50, 33).func_228303_a_(-3.0F, -2.0F, -1.1F, 5.0F, 3.0F, 2.0F, 0.0F, false);

		cube_r8 = new ModelRenderer(this);
		cube_r8.func_78793_a(-3.4306F, 1.5489F, 0.0F);
		Chestplate.func_78792_a(cube_r8);
		setRotationAngle(cube_r8, 0.0F, 0.0F, 0.4363F);
		cube_r8.func_78784_a(37, 17).func_228303_a_(-2.5F, -1.0F, -2.5F, 5.0F, 2.0F, 5.0F, 0.0F, false);

		RightLeg = new ModelRenderer(this);
		RightLeg.func_78793_a(-1.9F, 12.0F, 0.0F);
		RightLeg.func_78784_a(0, 38).func_228303_a_(-2.0F, 0.0F, -2.0F, 4.0F, 8.0F, 4.0F, 0.25F, false);

		RightBoot = new ModelRenderer(this);
		// Boots share the leg pivot (x ±1.9, y 12) but start their boxes at y 6, so they cover the
		// lower half of the leg and bend at the same joint.
		RightBoot.func_78793_a(-1.9F, 12.0F, 0.0F);
		RightBoot.func_78784_a(0, 58).func_228303_a_(-2.0F, 6.0F, -2.0F, 4.0F, 6.0F, 4.0F, 0.3F, false);
		// This 1-deep box spans z -3.6 to -2.6, which puts it just in front of the boot's front
		// face at z -2.
		RightBoot.func_78784_a(0, 69).func_228303_a_(-2.0F, 10.0F, -3.6F, 4.0F, 2.0F, 1.0F, 0.3F, false);

		LeftLeg = new ModelRenderer(this);
		LeftLeg.func_78793_a(1.9F, 12.0F, 0.0F);
		LeftLeg.func_78784_a(0, 38).func_228303_a_(-2.0F, 0.0F, -2.0F, 4.0F, 8.0F, 4.0F, 0.25F, false);

		LeftBoot = new ModelRenderer(this);
		LeftBoot.func_78793_a(1.9F, 12.0F, 0.0F);
		LeftBoot.func_78784_a(38, 45).func_228303_a_(-2.0F, 6.0F, -2.0F, 4.0F, 6.0F, 4.0F, 0.3F, false);
		LeftBoot.func_78784_a(11, 53).func_228303_a_(-2.0F, 10.0F, -3.6F, 4.0F, 2.0F, 1.0F, 0.3F, false);

		LeftArm = new ModelRenderer(this);
		LeftArm.func_78793_a(5.0F, 2.0F, 0.0F);
		LeftArm.func_78784_a(33, 28).func_228303_a_(-1.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, 0.25F, false);

		RightArm = new ModelRenderer(this);
		RightArm.func_78793_a(-5.0F, 2.0F, 0.0F);
		RightArm.func_78784_a(33, 28).func_228303_a_(-3.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, 0.25F, false);
	}

	@Override
	public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw,
			float headPitch) {

		// This only delegates, so the inherited biped parts get posed; render then copies those
		// poses onto this model's own parts.
		super.func_225597_a_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
	}

	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}

	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay,
			float red, float green, float blue, float alpha) {

		// Poses are copied before any drawing and for every part regardless of slot, so whichever
		// group the slot check picks matches the current frame.
		RightArm.func_217177_a(field_178723_h);
		LeftArm.func_217177_a(field_178724_i);
		RightLeg.func_217177_a(field_178721_j);
		LeftLeg.func_217177_a(field_178722_k);
		Chestplate.func_217177_a(field_78115_e);
		// Boots copy from this model's own leg parts rather than the biped legs. These two lines
		// must stay after the leg copies above, or the boots would take the leg pose from the
		// previous call.
		LeftBoot.func_217177_a(LeftLeg);
		RightBoot.func_217177_a(RightLeg);
		Hat.func_217177_a(field_78116_c);

		// Only the branch for slotType runs. CHEST draws both arms along with the torso, so the
		// sleeves move with the arms rather than the body.
		if (slotType == EquipmentSlotType.CHEST) {
			// visible if this item is worn as chestplate
			Chestplate.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
			LeftArm.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
			RightArm.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		} else if (slotType == EquipmentSlotType.HEAD) {
			// visible if this item is worn as helmet
			Hat.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		} else if (slotType == EquipmentSlotType.LEGS) {
			// visible if this item is worn as legs
			RightLeg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
			LeftLeg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		} else if (slotType == EquipmentSlotType.FEET) {
			// visible if this item is worn as boots
			RightBoot.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
			LeftBoot.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		}
	}
}
