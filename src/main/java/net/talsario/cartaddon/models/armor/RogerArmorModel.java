/*
 * Builds a three-dimensional armor model out of textured boxes and, when drawn, shows only the
 * pieces for one equipment slot. The constructor lays out every piece once: the hat with its
 * attached side pieces, panels and feather, then the chestplate, arms, legs, boots and a leggings
 * piece. Each instance holds all of them even though it draws only a subset. The slot passed in is
 * fixed for the object's life, and func_225598_a_ first copies values from inherited BipedModel
 * fields onto each piece, then draws the group for that slot.
 */
package net.talsario.cartaddon.models.armor;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;
import net.minecraft.inventory.EquipmentSlotType;

public class RogerArmorModel<T extends LivingEntity> extends BipedModel<T> {

	private final ModelRenderer Hat;
	private final ModelRenderer subLeftSide3_r1;
	private final ModelRenderer subRightSide3_r1;
	private final ModelRenderer cube_r1;
	private final ModelRenderer cube_r2;
	private final ModelRenderer feather;
	private final ModelRenderer Chestplate;
	private final ModelRenderer RightArm;
	private final ModelRenderer LeftArm;
	private final ModelRenderer RightLeg;
	private final ModelRenderer RightBoot;
	private final ModelRenderer LeftLeg;
	private final ModelRenderer LeftBoot;
	private final ModelRenderer Leggings;

	/**
	 * Set once in the constructor; func_225598_a_ compares it against HEAD, CHEST, LEGS and FEET,
	 * and any other slot leaves the model drawing nothing.
	 */
	private final EquipmentSlotType slotType;

	public RogerArmorModel(EquipmentSlotType defSlotType) {
		super(1f);
		slotType = defSlotType;
		field_78090_t = 128;
		field_78089_u = 128;

		Hat = new ModelRenderer(this);
		Hat.func_78793_a(0.0F, 0.0F, 0.0F);
		// The boxes at z 4 in this block are repeated at z -5 in the next block with the same
		// sizes, giving matching pieces at front and back.
		Hat.func_78784_a(0, 97).func_228303_a_(-3.0F, -13.1F, 4.0F, 6.0F, 7.0F, 1.0F, 0.0F, false);
		Hat.func_78784_a(73, 45).func_228303_a_(-5.0F, -10.1F, 4.0F, 2.0F, 4.0F, 1.0F, 0.0F, false);
		Hat.func_78784_a(66, 45).func_228303_a_(3.0F, -10.1F, 4.0F, 2.0F, 4.0F, 1.0F, 0.0F, false);
		Hat.func_78784_a(107, 69).func_228303_a_(-7.0F, -9.1F, 4.0F, 2.0F, 3.0F, 1.0F, 0.0F, false);
		Hat.func_78784_a(107, 64).func_228303_a_(5.0F, -9.1F, 4.0F, 2.0F, 3.0F, 1.0F, 0.0F, false);
		Hat.func_78784_a(110, 4).func_228303_a_(3.0F, -12.1F, 4.0F, 1.0F, 2.0F, 1.0F, 0.0F, false);
		Hat.func_78784_a(110, 0).func_228303_a_(-4.0F, -12.1F, 4.0F, 1.0F, 2.0F, 1.0F, 0.0F, false);
		Hat.func_78784_a(90, 96).func_228303_a_(-3.0F, -13.1F, -5.0F, 6.0F, 7.0F, 1.0F, 0.0F, false);
		Hat.func_78784_a(35, 17).func_228303_a_(-5.0F, -10.1F, -5.0F, 2.0F, 4.0F, 1.0F, 0.0F, false);
		Hat.func_78784_a(35, 11).func_228303_a_(3.0F, -10.1F, -5.0F, 2.0F, 4.0F, 1.0F, 0.0F, false);
		Hat.func_78784_a(106, 59).func_228303_a_(-7.0F, -9.1F, -5.0F, 2.0F, 3.0F, 1.0F, 0.0F, false);
		Hat.func_78784_a(106, 54).func_228303_a_(5.0F, -9.1F, -5.0F, 2.0F, 3.0F, 1.0F, 0.0F, false);
		Hat.func_78784_a(107, 74).func_228303_a_(-4.0F, -12.1F, -5.0F, 1.0F, 2.0F, 1.0F, 0.0F, false);
		Hat.func_78784_a(83, 38).func_228303_a_(3.0F, -12.1F, -5.0F, 1.0F, 2.0F, 1.0F, 0.0F, false);
		Hat.func_78784_a(25, 51).func_228303_a_(-3.0F, -11.6F, -4.0F, 6.0F, 2.0F, 8.0F, 0.0F, false);
		Hat.func_78784_a(35, 0).func_228303_a_(-4.0F, -9.6F, -4.0F, 9.0F, 2.0F, 8.0F, 0.0F, false);
		// The widest layer, 14 by 2 by 8, sits below the 6-wide and 9-wide layers and is the only
		// Hat box with a non-zero trailing float (-0.001F), which keeps it from being built
		// identical in extent to the layers it touches.
		Hat.func_78784_a(0, 23).func_228303_a_(-7.0F, -8.6F, -4.0F, 14.0F, 2.0F, 8.0F, -0.001F, false);

		// The two side pieces mirror each other, with pivots at x 7.45 and -7.45 and opposite
		// second rotation values (1.5708 and -1.5708), so a change to one side usually needs the
		// matching change on the other.
		subLeftSide3_r1 = new ModelRenderer(this);
		subLeftSide3_r1.func_78793_a(7.45F, -7.85F, -2.55F);
		// func_225598_a_ never names this piece; it is registered on Hat here rather than drawn on
		// its own.
		Hat.func_78792_a(subLeftSide3_r1);
		setRotationAngle(subLeftSide3_r1, 0.0F, 1.5708F, 0.0F);
		subLeftSide3_r1.func_78784_a(45, 28).func_228303_a_(-6.55F, -1.25F, -0.45F, 8.0F, 3.0F, 1.0F, 0.0F, false);

		subRightSide3_r1 = new ModelRenderer(this);
		subRightSide3_r1.func_78793_a(-7.45F, -7.85F, -2.55F);
		Hat.func_78792_a(subRightSide3_r1);
		setRotationAngle(subRightSide3_r1, 0.0F, -1.5708F, 0.0F);
		subRightSide3_r1.func_78784_a(93, 20).func_228303_a_(-1.45F, -1.25F, -0.45F, 8.0F, 3.0F, 1.0F, 0.0F, false);

		// Both panels have a first size of 0, which makes them flat sheets. They share nearly the
		// same pivot but differ in rotation (-0.2618 versus -0.4353 on the first axis), so they
		// fan apart.
		cube_r1 = new ModelRenderer(this);
		cube_r1.func_78793_a(3.3F, -9.8F, -2.9F);
		Hat.func_78792_a(cube_r1);
		setRotationAngle(cube_r1, -0.2618F, 0.0F, 0.1222F);
		cube_r1.func_78784_a(51, 96).func_228303_a_(0.0F, -8.0F, -1.0F, 0.0F, 8.0F, 5.0F, 0.0F, false);

		cube_r2 = new ModelRenderer(this);
		cube_r2.func_78793_a(3.5F, -9.8F, -2.2F);
		Hat.func_78792_a(cube_r2);
		setRotationAngle(cube_r2, -0.4353F, 0.0322F, 0.1841F);
		cube_r2.func_78784_a(79, 96).func_228303_a_(0.0F, -8.0F, -1.0F, 0.0F, 8.0F, 5.0F, 0.0F, false);

		feather = new ModelRenderer(this);
		feather.func_78793_a(5.05F, -9.35F, 1.25F);
		Hat.func_78792_a(feather);
		setRotationAngle(feather, 0.0F, 0.3927F, 0.0F);
		// The five boxes overlap along the third axis, spanning from -3.5 to about 7.29 (3.2891
		// plus 4). The overlapping layers use -0.01F so they are not built identical to their
		// neighbours.
		feather.func_78784_a(79, 86).func_228303_a_(-2.0F, -2.0F, -2.5F, 4.0F, 4.0F, 5.0F, 0.0F, false);
		feather.func_78784_a(88, 68).func_228303_a_(-2.0F, -2.0F, -3.5F, 4.0F, 4.0F, 5.0F, -0.01F, false);
		feather.func_78784_a(89, 38).func_228303_a_(-2.0F, -1.75F, 0.25F, 4.0F, 4.0F, 5.0F, -0.01F, false);
		feather.func_78784_a(15, 102).func_228303_a_(-2.0F, 0.6102F, 3.7891F, 4.0F, 4.0F, 3.0F, 0.0F, false);
		feather.func_78784_a(34, 96).func_228303_a_(-2.0F, 2.6102F, 3.2891F, 4.0F, 4.0F, 4.0F, -0.01F, false);

		Chestplate = new ModelRenderer(this);
		Chestplate.func_78793_a(0.0F, 0.0F, 0.0F);
		Chestplate.func_78784_a(98, 91).func_228303_a_(-4.0F, 0.5F, -2.2F, 8.0F, 4.0F, 0.0F, 0.0F, false);
		Chestplate.func_78784_a(0, 51).func_228303_a_(-4.0F, 0.0F, -2.0F, 8.0F, 12.0F, 4.0F, 0.31F, false);

		// The arms mirror each other about x 0. The right pivot is -5 with boxes from x -3 to 1,
		// so it spans -8 to -4. The left pivot is 5 with boxes from -1 to 3, so it spans 4 to 8.
		RightArm = new ModelRenderer(this);
		RightArm.func_78793_a(-5.0F, 2.0F, 0.0F);
		RightArm.func_78784_a(83, 26).func_228303_a_(-3.0F, -2.0F, -2.0F, 4.0F, 7.0F, 4.0F, 0.3F, false);
		// This covers y 3 to 5 inside the first box's -2 to 5 range; its trailing 0.32 against 0.3
		// keeps the band distinct from the sleeve.
		RightArm.func_78784_a(98, 84).func_228303_a_(-3.0F, 3.0F, -2.0F, 4.0F, 2.0F, 4.0F, 0.32F, false);

		LeftArm = new ModelRenderer(this);
		LeftArm.func_78793_a(5.0F, 2.0F, 0.0F);
		LeftArm.func_78784_a(0, 85).func_228303_a_(-1.0F, -2.0F, -2.0F, 4.0F, 7.0F, 4.0F, 0.3F, false);
		LeftArm.func_78784_a(62, 98).func_228303_a_(-1.0F, 3.0F, -2.0F, 4.0F, 2.0F, 4.0F, 0.32F, false);

		RightLeg = new ModelRenderer(this);
		RightLeg.func_78793_a(-1.9F, 12.0F, 0.0F);
		RightLeg.func_78784_a(62, 86).func_228303_a_(-2.0F, 0.0F, -2.0F, 4.0F, 7.0F, 4.0F, 0.28F, false);

		// Each boot shares its leg's pivot (±1.9, 12, 0) and starts at y 7, where the 7-tall leg
		// box ends, so leg and boot meet end to end on one pivot.
		RightBoot = new ModelRenderer(this);
		RightBoot.func_78793_a(-1.9F, 12.0F, 0.0F);
		RightBoot.func_78784_a(93, 0).func_228303_a_(-2.0F, 7.0F, -2.0F, 4.0F, 5.0F, 4.0F, 0.3F, false);
		// This box shares the first box's corner but is 1 tall instead of 5, and 0.31 against 0.3
		// sets it apart; the left boot lists the same pair in the opposite order.
		RightBoot.func_78784_a(100, 31).func_228303_a_(-2.0F, 7.0F, -2.0F, 4.0F, 1.0F, 4.0F, 0.31F, false);

		LeftLeg = new ModelRenderer(this);
		LeftLeg.func_78793_a(1.9F, 12.0F, 0.0F);
		LeftLeg.func_78784_a(89, 54).func_228303_a_(-2.0F, 0.0F, -2.0F, 4.0F, 7.0F, 4.0F, 0.28F, false);

		LeftBoot = new ModelRenderer(this);
		LeftBoot.func_78793_a(1.9F, 12.0F, 0.0F);
		LeftBoot.func_78784_a(100, 25).func_228303_a_(-2.0F, 7.0F, -2.0F, 4.0F, 1.0F, 4.0F, 0.31F, false);
		LeftBoot.func_78784_a(95, 10).func_228303_a_(-2.0F, 7.0F, -2.0F, 4.0F, 5.0F, 4.0F, 0.3F, false);

		// Like Chestplate, this piece has its pivot at the origin, and in func_225598_a_ it is
		// paired with the same inherited field.
		Leggings = new ModelRenderer(this);
		Leggings.func_78793_a(0.0F, 0.0F, 0.0F);
		Leggings.func_78784_a(43, 117).func_228303_a_(-4.5F, 9.0F, -2.5F, 9.0F, 3.0F, 5.0F, -0.3F, false);
		Leggings.func_78784_a(70, 10).func_228303_a_(-4.0F, 9.4F, -2.0F, 8.0F, 3.0F, 4.0F, 0.29F, false);
		Leggings.func_78784_a(17, 91).func_228303_a_(0.0F, 9.5F, -2.0F, 4.0F, 6.0F, 4.0F, 0.3F, false);
		Leggings.func_78784_a(29, 105).func_228303_a_(3.9F, 9.7F, -2.5F, 1.0F, 8.0F, 4.0F, -0.3F, false);
	}

	@Override
	public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		super.func_225597_a_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
	}

	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// Each piece takes values from an inherited BipedModel field through func_217177_a. A leg
		// and its boot share one source field, as do Chestplate and Leggings, so these pairs stay
		// aligned. All nine pieces are updated before the slot check, whichever group is drawn.
		RightArm.func_217177_a(field_178723_h);
		LeftArm.func_217177_a(field_178724_i);
		RightLeg.func_217177_a(field_178721_j);
		LeftLeg.func_217177_a(field_178722_k);
		Chestplate.func_217177_a(field_78115_e);
		Hat.func_217177_a(field_78116_c);
		LeftBoot.func_217177_a(field_178722_k);
		RightBoot.func_217177_a(field_178721_j);
		Leggings.func_217177_a(field_78115_e);

		// Only one branch can run: HEAD draws Hat alone, CHEST and LEGS each draw three pieces,
		// and FEET draws two. MAINHAND and OFFHAND match no branch, so nothing is drawn for them.
		if (slotType == EquipmentSlotType.HEAD) {
			Hat.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
		} else if (slotType == EquipmentSlotType.CHEST) {
			Chestplate.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			RightArm.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			LeftArm.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
		} else if (slotType == EquipmentSlotType.LEGS) {
			LeftLeg.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			RightLeg.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			Leggings.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
		} else if (slotType == EquipmentSlotType.FEET) {
			LeftBoot.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			RightBoot.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
		}
	}

	/**
	 * Writes x, y and z straight into three inherited fields of the given piece. The constructor
	 * calls it once for each child attached to Hat, and nothing in this class writes those fields
	 * again.
	 */
	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}
}
