/*
 * Draws one armor piece of a biped wearer, picked by the equipment slot given at construction. The
 * constructor builds a chestplate with nine angled child pieces, two arms, two legs and two boot
 * pieces. The child pieces are attached to Chestplate and are drawn only through it. Posing is
 * left entirely to the parent biped setup. The render method hands each part its matching parent
 * part, then draws the group for the stored slot; any other slot draws nothing.
 */
package net.talsario.cartaddon.models.armor;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;
import net.minecraft.inventory.EquipmentSlotType;

public class GarpArmorModel<T extends LivingEntity> extends BipedModel<T> {
	private final ModelRenderer Chestplate;
	private final ModelRenderer cube_r1;
	private final ModelRenderer cube_r2;
	private final ModelRenderer cube_r3;
	private final ModelRenderer cube_r4;
	private final ModelRenderer cube_r5;
	private final ModelRenderer cube_r6;
	private final ModelRenderer cube_r7;
	private final ModelRenderer cube_r8;
	private final ModelRenderer cube_r9;
	private final ModelRenderer LeftArm;
	private final ModelRenderer RightArm;
	private final ModelRenderer RightLeg;
	private final ModelRenderer RightBoot;
	private final ModelRenderer LeftLeg;
	private final ModelRenderer LeftBoot;

	/**
	 * Read only in render to choose between the chest, leg and boot groups.
	 */
	private final EquipmentSlotType slotType;
	
	public GarpArmorModel(EquipmentSlotType slotType) {
		super(1.0f);

		this.slotType = slotType;
		
		this.field_78090_t = 64;
		this.field_78089_u = 64;

		Chestplate = new ModelRenderer(this);
		Chestplate.func_78793_a(0.0F, 0.0F, 0.0F);
		Chestplate.func_78784_a(0, 0).func_228303_a_(-4.0F, 0.0F, -2.0F, 8.0F, 12.0F, 4.0F, 0.25F, false);
		Chestplate.func_78784_a(24, 11).func_228303_a_(-1.0F, 2.0F, -2.5F, 2.0F, 3.0F, 1.0F, 0.0F, false);

		// Every cube_r part follows one pattern: create it, set its pivot, attach it to
		// Chestplate, give it a fixed angle in radians, then add a box. Here 0.7854 rad is 45
		// degrees about the third axis.
		cube_r1 = new ModelRenderer(this);
		cube_r1.func_78793_a(0.0F, 3.0F, -2.5F);
		Chestplate.func_78792_a(cube_r1);
		setRotationAngle(cube_r1, 0.0F, 0.0F, 0.7854F);
		cube_r1.func_78784_a(14, 32).func_228303_a_(-1.5F, -1.5F, -0.5F, 2.0F, 2.0F, 1.0F, 0.0F, false);

		// cube_r2 and cube_r7 are mirror images: pivot x of 2 and -2, second and third angles
		// negated, box x of 0.7 and -0.7, and opposite final flags. cube_r3 with cube_r6 and
		// cube_r5 with cube_r9 pair the same way, while cube_r8 has no pair.
		cube_r2 = new ModelRenderer(this);
		cube_r2.func_78793_a(2.0F, 2.0F, -2.0F);
		Chestplate.func_78792_a(cube_r2);
		setRotationAngle(cube_r2, 0.393F, -0.416F, 0.5396F);
		cube_r2.func_78784_a(8, 32).func_228303_a_(0.7F, -1.0F, -2.0F, 0.0F, 5.0F, 3.0F, 0.0F, true);

		cube_r3 = new ModelRenderer(this);
		cube_r3.func_78793_a(3.8908F, 0.1849F, -2.8985F);
		Chestplate.func_78792_a(cube_r3);
		setRotationAngle(cube_r3, 0.4324F, -0.0159F, 0.2863F);
		cube_r3.func_78784_a(20, -3).func_228303_a_(-0.3908F, -0.5F, -1.0F, 0.0F, 2.0F, 3.0F, 0.0F, true);

		// 0.4363 rad is 25 degrees, so this piece tilts about the first axis only.
		cube_r4 = new ModelRenderer(this);
		cube_r4.func_78793_a(0.0F, 5.2418F, -1.8355F);
		Chestplate.func_78792_a(cube_r4);
		setRotationAngle(cube_r4, 0.4363F, 0.0F, 0.0F);
		cube_r4.func_78784_a(32, 18).func_228303_a_(-1.0F, -0.5F, -0.5F, 2.0F, 1.0F, 1.0F, 0.0F, false);

		// 0.1745 rad is 10 degrees; cube_r9 uses the same value with the opposite sign.
		cube_r5 = new ModelRenderer(this);
		cube_r5.func_78793_a(2.4465F, 1.9187F, 0.1391F);
		Chestplate.func_78792_a(cube_r5);
		setRotationAngle(cube_r5, 0.0F, -0.1745F, 0.0F);
		cube_r5.func_78784_a(0, 37).func_228303_a_(1.0F, -3.0F, -2.0F, 0.0F, 4.0F, 4.0F, 0.0F, true);

		cube_r6 = new ModelRenderer(this);
		cube_r6.func_78793_a(-3.8908F, 0.1849F, -2.8985F);
		Chestplate.func_78792_a(cube_r6);
		setRotationAngle(cube_r6, 0.4324F, 0.0159F, -0.2863F);
		cube_r6.func_78784_a(32, 11).func_228303_a_(0.3908F, -0.5F, -1.0F, 0.0F, 2.0F, 3.0F, 0.0F, false);

		cube_r7 = new ModelRenderer(this);
		cube_r7.func_78793_a(-2.0F, 2.0F, -2.0F);
		Chestplate.func_78792_a(cube_r7);
		setRotationAngle(cube_r7, 0.393F, 0.416F, -0.5396F);
		cube_r7.func_78784_a(8, 32).func_228303_a_(-0.7F, -1.0F, -2.0F, 0.0F, 5.0F, 3.0F, 0.0F, false);

		// 1.5708 rad is 90 degrees about the second axis, a quarter turn sideways for this piece.
		cube_r8 = new ModelRenderer(this);
		cube_r8.func_78793_a(-2.9465F, 0.9187F, 2.1381F);
		Chestplate.func_78792_a(cube_r8);
		setRotationAngle(cube_r8, 0.0F, 1.5708F, 0.0F);
		cube_r8.func_78784_a(24, 0).func_228303_a_(0.0F, -2.0F, -0.5F, 0.0F, 1.0F, 7.0F, 0.0F, false);

		cube_r9 = new ModelRenderer(this);
		cube_r9.func_78793_a(-2.4465F, 1.9187F, 0.1391F);
		Chestplate.func_78792_a(cube_r9);
		setRotationAngle(cube_r9, 0.0F, 0.1745F, 0.0F);
		cube_r9.func_78784_a(0, 32).func_228303_a_(-1.0F, -3.0F, -2.0F, 0.0F, 4.0F, 4.0F, 0.0F, false);

		LeftArm = new ModelRenderer(this);
		LeftArm.func_78793_a(5.0F, 2.0F, 0.0F);
		LeftArm.func_78784_a(48, 48).func_228303_a_(-1.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, 0.25F, false);

		RightArm = new ModelRenderer(this);
		RightArm.func_78793_a(-5.0F, 2.0F, 0.0F);
		RightArm.func_78784_a(0, 16).func_228303_a_(-3.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, 0.25F, false);

		RightLeg = new ModelRenderer(this);
		RightLeg.func_78793_a(-1.9F, 12.0F, 0.0F);
		RightLeg.func_78784_a(16, 16).func_228303_a_(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, 0.25F, false);

		// The boot pieces use the same pivots as the legs, so each leg and its boot share one
		// origin; LeftBoot differs from RightBoot only in its final flag.
		RightBoot = new ModelRenderer(this);
		RightBoot.func_78793_a(-1.9F, 12.0F, 0.0F);
		RightBoot.func_78784_a(19, 38).func_228303_a_(-2.0F, 10.0F, -3.5F, 4.0F, 2.0F, 1.0F, 0.25F, false);

		LeftLeg = new ModelRenderer(this);
		LeftLeg.func_78793_a(1.9F, 12.0F, 0.0F);
		LeftLeg.func_78784_a(0, 48).func_228303_a_(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, 0.25F, false);

		LeftBoot = new ModelRenderer(this);
		LeftBoot.func_78793_a(1.9F, 12.0F, 0.0F);
		LeftBoot.func_78784_a(19, 38).func_228303_a_(-2.0F, 10.0F, -3.5F, 4.0F, 2.0F, 1.0F, 0.25F, true);
	}

	/**
	 * Adds nothing to the parent setup; because this model keeps its own parts, they take the
	 * resulting pose only through the hand-offs in render.
	 */
	@Override
	public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch){
		super.func_225597_a_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
	}

	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// These hand-offs must come before any drawing, and each boot takes the same parent part
		// as its leg, so the boots follow the leg pose.
		RightArm.func_217177_a(field_178723_h);
		LeftArm.func_217177_a(field_178724_i);
		RightLeg.func_217177_a(field_178721_j);
		LeftLeg.func_217177_a(field_178722_k);
		Chestplate.func_217177_a(field_78115_e);
		LeftBoot.func_217177_a(field_178722_k);
		RightBoot.func_217177_a(field_178721_j);

		if (slotType == EquipmentSlotType.CHEST) {
			// Only the matrix, buffer, light and overlay are passed, so the caller's colour and
			// alpha do not reach these parts.
			Chestplate.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			RightArm.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			LeftArm.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
		} else if (slotType == EquipmentSlotType.LEGS) {
			LeftLeg.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			RightLeg.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
		} else if (slotType == EquipmentSlotType.FEET) {
			LeftBoot.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			RightBoot.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
		}
	}

	/**
	 * Stores three angles in radians; each cube_r part gets its fixed tilt through this once, in
	 * the constructor.
	 */
	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}
}
