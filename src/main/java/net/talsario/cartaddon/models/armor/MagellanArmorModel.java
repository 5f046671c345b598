/*
 * Builds the shapes of one armor piece as ModelRenderer parts and draws only the parts for the
 * equipment slot passed to the constructor. The constructor creates the parts for all four slots
 * in every instance, and slotType, fixed there, decides which of them func_225598_a_ draws. At
 * draw time each part is first handed its matching BipedModel part through func_217177_a, and only
 * then does the slot branch draw. setRotationAngle writes three values onto a part and is used
 * while the hat pieces are built.
 */
package net.talsario.cartaddon.models.armor;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;
import net.minecraft.inventory.EquipmentSlotType;

public class MagellanArmorModel<T extends LivingEntity> extends BipedModel<T> {
	private final ModelRenderer Chestplate;
	private final ModelRenderer RightArm;
	private final ModelRenderer LeftArm;
	private final ModelRenderer Helmet;
	private final ModelRenderer Hat_r1;
	private final ModelRenderer Hat_r2;
	private final ModelRenderer LeftLeg;
	private final ModelRenderer RightLeg;
	private final ModelRenderer LeftBoot;
	private final ModelRenderer RightBoot;
	/**
	 * Set once in the constructor. HEAD, CHEST, LEGS and FEET each select a group of parts in
	 * func_225598_a_. Any other value, null included, draws nothing, because each branch only
	 * compares with ==.
	 */
	private final EquipmentSlotType slotType;

	public MagellanArmorModel(EquipmentSlotType slot) {
		super(1.0f);
		slotType = slot;
		// Both fields get 128 before any new ModelRenderer(this) below is created.
		this.field_78090_t = 128;
		this.field_78089_u = 128;

		Chestplate = new ModelRenderer(this);
		Chestplate.func_78793_a(0.0F, 0.0F, 0.0F);
		Chestplate.func_78784_a(0, 27).func_228303_a_(-4.0F, 0.0F, -2.0F, 8.0F, 12.0F, 4.0F, 0.301F, false);
		Chestplate.func_78784_a(42, 51).func_228303_a_(-4.5F, -0.3F, -2.31F, 9.0F, 6.0F, 0.0F, 0.0F, false);
		// This box starts at y 11.15 and is 6 tall, so it reaches 17.15, past the 12-tall main box
		// above it.
		Chestplate.func_78784_a(25, 27).func_228303_a_(-4.0F, 11.15F, -2.0F, 8.0F, 6.0F, 4.0F, 0.425F, false);
		Chestplate.func_78784_a(41, 14).func_228303_a_(-4.0F, 9.5F, -2.0F, 8.0F, 1.0F, 4.0F, 0.32F, false);
		Chestplate.func_78784_a(77, 21).func_228303_a_(-1.0F, 9.0F, -2.0F, 2.0F, 2.0F, 0.0F, 0.33F, false);

		Helmet = new ModelRenderer(this);
		Helmet.func_78793_a(0.0F, 0.0F, 0.0F);
		Helmet.func_78784_a(0, 14).func_228303_a_(-5.0F, -7.7F, -5.0F, 10.0F, 2.0F, 10.0F, 0.0F, false);
		Helmet.func_78784_a(0, 0).func_228303_a_(-5.0F, -10.7F, -5.0F, 10.0F, 3.0F, 10.0F, 0.2F, false);

		// Hat_r1 and Hat_r2 are passed to Helmet through func_78792_a and are not drawn on their
		// own in func_225598_a_. They are reached only through Helmet in the HEAD branch.
		Hat_r1 = new ModelRenderer(this);
		Hat_r1.func_78793_a(0.0F, -6.8778F, -3.6674F);
		Helmet.func_78792_a(Hat_r1);
		setRotationAngle(Hat_r1, 0.4363F, 0.0F, 0.0F);
		Hat_r1.func_78784_a(58, 8).func_228303_a_(-4.0F, 0.0425F, -2.3581F, 8.0F, 1.0F, 2.0F, 0.0F, false);

		Hat_r2 = new ModelRenderer(this);
		Hat_r2.func_78793_a(0.0F, -7.3004F, -2.7611F);
		Helmet.func_78792_a(Hat_r2);
		setRotationAngle(Hat_r2, 0.4363F, 0.0F, 0.0F);
		Hat_r2.func_78784_a(61, 52).func_228303_a_(-3.0F, 0.0425F, -4.3581F, 6.0F, 1.0F, 1.0F, 0.0F, false);

		// Boots share the legs' pivots (±1.9, 12). The boot box starts at y 8 and is 4 tall,
		// ending at 12. The leg box starts at 0 and is 8 tall, ending at 8. So the boot sits
		// directly under the leg part.
		LeftBoot = new ModelRenderer(this);
		LeftBoot.func_78793_a(1.9F, 12.0F, 0.0F);
		LeftBoot.func_78784_a(50, 20).func_228303_a_(-2.0F, 8.0F, -2.0F, 4.0F, 4.0F, 4.0F, 0.3F, false);
		LeftBoot.func_78784_a(59, 38).func_228303_a_(-2.0F, 7.5F, -2.0F, 4.0F, 1.0F, 4.0F, 0.32F, false);

		RightBoot = new ModelRenderer(this);
		RightBoot.func_78793_a(-1.9F, 12.0F, 0.0F);
		RightBoot.func_78784_a(50, 29).func_228303_a_(-2.0F, 8.0F, -2.0F, 4.0F, 4.0F, 4.0F, 0.3F, false);
		RightBoot.func_78784_a(51, 58).func_228303_a_(-2.0F, 7.5F, -2.0F, 4.0F, 1.0F, 4.0F, 0.32F, false);

		LeftLeg = new ModelRenderer(this);
		LeftLeg.func_78793_a(1.9F, 12.0F, 0.0F);
		LeftLeg.func_78784_a(0, 44).func_228303_a_(-2.0F, 0.0F, -2.0F, 4.0F, 8.0F, 4.0F, 0.27F, false);

		RightLeg = new ModelRenderer(this);
		RightLeg.func_78793_a(-1.9F, 12.0F, 0.0F);
		RightLeg.func_78784_a(42, 38).func_228303_a_(-2.0F, 0.0F, -2.0F, 4.0F, 8.0F, 4.0F, 0.27F, false);

		// RightArm's pivot is at x -5 and its boxes start at -3 with width 4, covering -3 to 1.
		// LeftArm below is the mirror: pivot 5, boxes -1 to 3, plus a side plate at 2.6 that
		// matches RightArm's at -3.6.
		RightArm = new ModelRenderer(this);
		RightArm.func_78793_a(-5.0F, 2.0F, 0.0F);
		RightArm.func_78784_a(25, 38).func_228303_a_(-3.0F, -2.0F, -2.0F, 4.0F, 9.0F, 4.0F, 0.3F, false);
		RightArm.func_78784_a(58, 0).func_228303_a_(-3.0F, 1.0F, -2.0F, 4.0F, 3.0F, 4.0F, 0.32F, false);
		RightArm.func_78784_a(0, 57).func_228303_a_(-3.0F, 7.0F, -2.0F, 4.0F, 3.0F, 4.0F, 0.27F, false);
		RightArm.func_78784_a(62, 64).func_228303_a_(-3.0F, 7.3F, -2.6F, 4.0F, 2.0F, 1.0F, 0.0F, false);
		RightArm.func_78784_a(61, 44).func_228303_a_(-3.6F, 1.0F, -2.0F, 1.0F, 3.0F, 4.0F, 0.0F, false);

		LeftArm = new ModelRenderer(this);
		LeftArm.func_78793_a(5.0F, 2.0F, 0.0F);
		LeftArm.func_78784_a(41, 0).func_228303_a_(-1.0F, -2.0F, -2.0F, 4.0F, 9.0F, 4.0F, 0.3F, false);
		LeftArm.func_78784_a(34, 58).func_228303_a_(-1.0F, 1.0F, -2.0F, 4.0F, 3.0F, 4.0F, 0.32F, false);
		LeftArm.func_78784_a(17, 60).func_228303_a_(2.6F, 1.0F, -2.0F, 1.0F, 3.0F, 4.0F, 0.0F, false);
		LeftArm.func_78784_a(17, 52).func_228303_a_(-1.0F, 7.0F, -2.0F, 4.0F, 3.0F, 4.0F, 0.27F, false);
		LeftArm.func_78784_a(51, 64).func_228303_a_(-1.0F, 7.3F, -2.6F, 4.0F, 2.0F, 1.0F, 0.0F, false);
	}

	/**
	 * Passes all six arguments unchanged to BipedModel; this class adds nothing to the pose step.
	 */
	@Override
	public void func_225597_a_(T entityIn, float limbSwing, float limbSwingAmount, float ageInTicks,
			float netHeadYaw, float headPitch) {
		super.func_225597_a_(entityIn, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
	}

	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red,
			float green, float blue, float alpha) {
		// Each part is paired with an inherited BipedModel part before anything is drawn. Unused
		// parts are paired too. The boots take the same inherited parts as the legs, so the boots
		// follow the leg they sit under.
		RightArm.func_217177_a(field_178723_h);
		LeftArm.func_217177_a(field_178724_i);
		RightLeg.func_217177_a(field_178721_j);
		LeftLeg.func_217177_a(field_178722_k);
		RightBoot.func_217177_a(field_178721_j);
		LeftBoot.func_217177_a(field_178722_k);
		Chestplate.func_217177_a(field_78115_e);
		Helmet.func_217177_a(field_78116_c);

		// Exactly one group is drawn per call. CHEST draws three parts, the other slots draw one
		// or two.
		if (slotType == EquipmentSlotType.HEAD) {
			Helmet.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		} else if (slotType == EquipmentSlotType.CHEST) {
			Chestplate.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
			RightArm.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
			LeftArm.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		} else if (slotType == EquipmentSlotType.LEGS) {
			RightLeg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
			LeftLeg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		} else if (slotType == EquipmentSlotType.FEET) {
			RightBoot.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
			LeftBoot.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		}
	}

	/**
	 * Writes x, y and z into the three fields of the given part, replacing any earlier values.
	 */
	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}
}
