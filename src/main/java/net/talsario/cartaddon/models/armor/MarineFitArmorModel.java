/*
 * Builds the shapes of one armor piece as a tree of ModelRenderer parts and draws only the
 * top-level parts for the slot passed to the constructor. Every part is built in each instance.
 * Child parts such as cube_r1 or BodyLayer_r2 are passed to a parent through func_78792_a and are
 * never drawn directly. func_225598_a_ first hands each top-level part its BipedModel counterpart
 * through func_217177_a, then draws the group for slotType. The left and right pieces are mostly
 * built as mirror pairs with sign-flipped offsets and rotation values.
 */
package net.talsario.cartaddon.models.armor;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;
import net.minecraft.inventory.EquipmentSlotType;

public class MarineFitArmorModel<T extends LivingEntity> extends BipedModel<T> {
	private final ModelRenderer Head;
	private final ModelRenderer cube_r1;
	private final ModelRenderer cube_r2;
	private final ModelRenderer cube_r3;
	private final ModelRenderer Body;
	private final ModelRenderer cube_r4;
	private final ModelRenderer BodyLayer_r1;
	private final ModelRenderer BodyLayer_r2;
	private final ModelRenderer cube_r5;
	private final ModelRenderer BodyLayer_r3;
	private final ModelRenderer RightArm;
	private final ModelRenderer LeftArm;
	private final ModelRenderer LeftArmLayer_r1;
	private final ModelRenderer LeftLeg;
	private final ModelRenderer RightLeg;
	private final ModelRenderer LeftBoot;
	private final ModelRenderer RightBoot;
	/**
	 * Fixed at construction. Only HEAD, CHEST, LEGS and FEET draw anything; other values,
	 * including null, fall through every == test.
	 */
	private final EquipmentSlotType slotType;

	public MarineFitArmorModel(EquipmentSlotType slot) {
		super(1.0f);
		slotType = slot;
		field_78090_t = 128;
		field_78089_u = 128;

		Head = new ModelRenderer(this);
		Head.func_78793_a(0.0F, 0.0F, 0.0F);
		Head.func_78784_a(0, 0).func_228303_a_(-4.5F, -9.0F, -4.5F, 9.0F, 3.0F, 9.0F, 0.0F, false);
		Head.func_78784_a(25, 13).func_228303_a_(-3.5F, -10.0F, -4.5F, 7.0F, 1.0F, 8.0F, 0.0F, false);

		// cube_r1 and cube_r2 mirror each other: pivot x ±2.8195, second and third rotation values
		// ±0.0076 and ±0.2188, same box. cube_r3 sits between them at x 0 with only a first
		// rotation value.
		cube_r1 = new ModelRenderer(this);
		cube_r1.func_78793_a(2.8195F, -6.1288F, -6.0F);
		Head.func_78792_a(cube_r1);
		setRotationAngle(cube_r1, 0.1744F, 0.0076F, 0.2188F);
		cube_r1.func_78784_a(38, 57).func_228303_a_(-1.5F, -0.5F, -1.5F, 3.0F, 1.0F, 4.0F, 0.0F, false);

		cube_r2 = new ModelRenderer(this);
		cube_r2.func_78793_a(-2.8195F, -6.1288F, -6.0F);
		Head.func_78792_a(cube_r2);
		setRotationAngle(cube_r2, 0.1744F, -0.0076F, -0.2188F);
		cube_r2.func_78784_a(38, 49).func_228303_a_(-1.5F, -0.5F, -1.5F, 3.0F, 1.0F, 4.0F, 0.0F, false);

		cube_r3 = new ModelRenderer(this);
		cube_r3.func_78793_a(0.0F, -6.5F, -6.0F);
		Head.func_78792_a(cube_r3);
		setRotationAngle(cube_r3, 0.2182F, 0.0F, 0.0F);
		cube_r3.func_78784_a(0, 50).func_228303_a_(-1.5F, -0.5F, -1.5F, 3.0F, 1.0F, 3.0F, 0.0F, false);

		Body = new ModelRenderer(this);
		Body.func_78793_a(0.0F, 0.0F, 0.0F);
		Body.func_78784_a(0, 13).func_228303_a_(-4.0F, 0.0F, -2.0F, 8.0F, 12.0F, 4.0F, 0.25F, false);
		Body.func_78784_a(46, 40).func_228303_a_(-4.6512F, 1.4253F, -2.4F, 2.0F, 2.0F, 5.0F, 0.0F, false);
		Body.func_78784_a(25, 23).func_228303_a_(-4.5F, 3.0F, -2.6F, 9.0F, 3.0F, 5.0F, 0.0F, false);
		Body.func_78784_a(0, 32).func_228303_a_(-4.5F, 7.0F, -2.5F, 9.0F, 2.0F, 5.0F, 0.0F, false);
		Body.func_78784_a(46, 40).func_228303_a_(2.6512F, 1.4253F, -2.4F, 2.0F, 2.0F, 5.0F, 0.0F, true);

		// cube_r4 and cube_r5 are a mirror pair: pivots at x -4 and 4, third rotation value -0.48
		// and 0.48, and the same box and pair (53, 12). Only the last boolean differs.
		cube_r4 = new ModelRenderer(this);
		cube_r4.func_78793_a(-4.0F, 1.0F, 0.0F);
		Body.func_78792_a(cube_r4);
		setRotationAngle(cube_r4, 0.0F, 0.0F, -0.48F);
		cube_r4.func_78784_a(53, 12).func_228303_a_(-1.0F, -2.0F, -2.5F, 2.0F, 3.0F, 5.0F, 0.0F, true);

		// The only body child with all three rotation values set. It has no mirrored partner on
		// the positive-x side.
		BodyLayer_r1 = new ModelRenderer(this);
		BodyLayer_r1.func_78793_a(-3.3643F, -0.8449F, 2.168F);
		Body.func_78792_a(BodyLayer_r1);
		setRotationAngle(BodyLayer_r1, -1.5708F, 1.309F, -1.5708F);
		BodyLayer_r1.func_78784_a(23, 108).func_228303_a_(0.0F, -1.0F, -0.668F, 1.0F, 2.0F, 8.0F, 0.25F, true);

		// BodyLayer_r2 and BodyLayer_r3 mirror each other. Their pivots are x -4 and 4, their
		// rotations ∓0.3054, and their 1-wide boxes run 0 to 1 and -1 to 0 from the pivot.
		BodyLayer_r2 = new ModelRenderer(this);
		BodyLayer_r2.func_78793_a(-4.0F, -1.0F, 0.0F);
		Body.func_78792_a(BodyLayer_r2);
		setRotationAngle(BodyLayer_r2, 0.0F, 0.0F, -0.3054F);
		BodyLayer_r2.func_78784_a(7, 112).func_228303_a_(0.0F, -1.0F, -2.1F, 1.0F, 2.0F, 4.0F, 0.25F, true);

		cube_r5 = new ModelRenderer(this);
		cube_r5.func_78793_a(4.0F, 1.0F, 0.0F);
		Body.func_78792_a(cube_r5);
		setRotationAngle(cube_r5, 0.0F, 0.0F, 0.48F);
		cube_r5.func_78784_a(53, 12).func_228303_a_(-1.0F, -2.0F, -2.5F, 2.0F, 3.0F, 5.0F, 0.0F, false);

		BodyLayer_r3 = new ModelRenderer(this);
		BodyLayer_r3.func_78793_a(4.0F, -1.0F, 0.0F);
		Body.func_78792_a(BodyLayer_r3);
		setRotationAngle(BodyLayer_r3, 0.0F, 0.0F, 0.3054F);
		BodyLayer_r3.func_78784_a(7, 112).func_228303_a_(-1.0F, -1.0F, -2.1F, 1.0F, 2.0F, 4.0F, 0.25F, false);

		// The long 12-tall box sits directly on RightArm. LeftArm instead carries its long box
		// through the child LeftArmLayer_r1.
		RightArm = new ModelRenderer(this);
		RightArm.func_78793_a(-5.0F, 2.0F, 0.0F);
		RightArm.func_78784_a(46, 32).func_228303_a_(-3.5F, 1.0F, -2.5F, 5.0F, 2.0F, 5.0F, 0.0F, false);
		RightArm.func_78784_a(29, 32).func_228303_a_(-3.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, 0.25F, false);

		LeftArm = new ModelRenderer(this);
		LeftArm.func_78793_a(5.0F, 2.0F, 0.0F);
		LeftArm.func_78784_a(46, 32).func_228303_a_(-1.5F, 1.0F, -2.5F, 5.0F, 2.0F, 5.0F, 0.0F, false);

		// LeftArmLayer_r1's pivot is at y 4 and its box runs from -6 over 12, so it covers
		// arm-space y -2 to 10. That is the same span as RightArm's long box, which starts at -2
		// and is 12 tall. In x the box is centred on its pivot, -2 to 2.
		LeftArmLayer_r1 = new ModelRenderer(this);
		LeftArmLayer_r1.func_78793_a(1.0F, 4.0F, 0.0F);
		LeftArm.func_78792_a(LeftArmLayer_r1);
		setRotationAngle(LeftArmLayer_r1, 0.0F, 3.1416F, 0.0F);
		LeftArmLayer_r1.func_78784_a(29, 32).func_228303_a_(-2.0F, -6.0F, -2.0F, 4.0F, 12.0F, 4.0F, 0.25F, false);

		// The legs mirror about their pivots ±1.9. LeftLeg's 5-wide box runs -2 to 3 and
		// RightLeg's runs -3 to 2, both 7 tall from y 0.
		LeftLeg = new ModelRenderer(this);
		LeftLeg.func_78793_a(1.9F, 12.0F, 0.0F);
		LeftLeg.func_78784_a(0, 56).func_228303_a_(-2.0F, 0.0F, -2.0F, 5.0F, 7.0F, 4.0F, 0.25F, false);

		RightLeg = new ModelRenderer(this);
		RightLeg.func_78793_a(-1.9F, 12.0F, 0.0F);
		RightLeg.func_78784_a(37, 0).func_228303_a_(-3.0F, 0.0F, -2.0F, 5.0F, 7.0F, 4.0F, 0.25F, false);

		LeftBoot = new ModelRenderer(this);
		LeftBoot.func_78793_a(3.9F, 0.0F, 0.0F);
		LeftBoot.func_78784_a(0, 77).func_228303_a_(-2.1F, 9.0F, -4.0F, 4.0F, 3.0F, 6.0F, 0.25F, false);
		LeftBoot.func_78784_a(0, 67).func_228303_a_(-2.1F, 7.5F, -2.0F, 4.0F, 1.0F, 4.0F, 0.25F, false);

		RightBoot = new ModelRenderer(this);
		RightBoot.func_78793_a(-2.0F, 12.0F, 0.0F);
		RightBoot.func_78784_a(21, 49).func_228303_a_(-1.9F, 7.5F, -2.0F, 4.0F, 1.0F, 4.0F, 0.25F, false);
		RightBoot.func_78784_a(0, 40).func_228303_a_(-1.9F, 9.0F, -4.0F, 4.0F, 3.0F, 6.0F, 0.25F, false);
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
		// All eight top-level parts are paired before any drawing, unused ones included. The boots
		// take the same inherited parts as the legs. Children are not paired here; they stay
		// attached to their parents.
		RightArm.func_217177_a(field_178723_h);
		LeftArm.func_217177_a(field_178724_i);
		RightLeg.func_217177_a(field_178721_j);
		LeftLeg.func_217177_a(field_178722_k);
		RightBoot.func_217177_a(field_178721_j);
		LeftBoot.func_217177_a(field_178722_k);
		Body.func_217177_a(field_78115_e);
		Head.func_217177_a(field_78116_c);

		// Exactly one group is drawn per call. Drawing Head or Body also covers the children
		// attached to them, and LeftArm carries LeftArmLayer_r1.
		if (slotType == EquipmentSlotType.HEAD) {
			Head.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		} else if (slotType == EquipmentSlotType.CHEST) {
			Body.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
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
