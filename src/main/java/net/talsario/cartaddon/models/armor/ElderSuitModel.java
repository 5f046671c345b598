/*
 * Builds a 64 by 64 textured armor model whose torso carries thirteen angled child pieces, many of
 * them flat sheets arranged in mirrored left and right pairs, plus arm, leg and boot parts. Only
 * the part group matching the slot given at construction is drawn. Before drawing, each render
 * call copies the parent biped's current body, arm and leg angles onto the custom parts, so they
 * follow the parent's animation. The child pieces are never drawn or posed on their own: they ride
 * on the torso's render and rotation. A chest slot draws torso and arms, legs draws the leg parts,
 * feet draws the boots, and any other slot draws nothing.
 */
package net.talsario.cartaddon.models.armor;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;
import net.minecraft.inventory.EquipmentSlotType;

public class ElderSuitModel<T extends LivingEntity> extends BipedModel<T> {
	private final ModelRenderer Body;
	private final ModelRenderer cube_r1;
	private final ModelRenderer cube_r2;
	private final ModelRenderer cube_r3;
	private final ModelRenderer cube_r4;
	private final ModelRenderer cube_r5;
	private final ModelRenderer cube_r6;
	private final ModelRenderer cube_r7;
	private final ModelRenderer cube_r8;
	private final ModelRenderer cube_r9;
	private final ModelRenderer cube_r10;
	private final ModelRenderer cube_r11;
	private final ModelRenderer cube_r12;
	private final ModelRenderer cube_r13;
	private final ModelRenderer LeftArm;
	private final ModelRenderer RightArm;
	private final ModelRenderer RightBoot;
	private final ModelRenderer LeftBoot;
	private final ModelRenderer LeftLeg;
	private final ModelRenderer RightLeg;

	/**
	 * Fixed per instance; decides in the render method which part group is drawn.
	 */
	private final EquipmentSlotType slotType;

	public ElderSuitModel(EquipmentSlotType slotType) {
		// Zero grows none of the parent's own parts; each box below carries its own thickness,
		// e.g. 0.25 makes the 8x12x4 torso box span x -4.25 to 4.25.
		super(0.0f);
		this.slotType = slotType;

		// All texture offsets below are pixel positions on this 64 by 64 sheet.
		field_78090_t = 64;
		field_78089_u = 64;

		Body = new ModelRenderer(this);
		Body.func_78793_a(0.0F, 0.0F, 0.0F);
		Body.func_78784_a(0, 0).func_228303_a_(-4.0F, 0.0F, -2.0F, 8.0F, 12.0F, 4.0F, 0.25F, false);
		Body.func_78784_a(10, 42).func_228303_a_(-1.0F, 2.0F, -2.5F, 2.0F, 3.0F, 1.0F, 0.0F, false);

		// Every child from here to cube_r13 hangs under Body with a pivot relative to Body's, so
		// it follows the torso and is drawn only through Body. Its angles are radians set once
		// here. A size of 0 on one axis, as in both boxes here, gives a flat sheet rather than a
		// solid.
		cube_r1 = new ModelRenderer(this);
		cube_r1.func_78793_a(3.3497F, 1.2682F, -2.6821F);
		Body.func_78792_a(cube_r1);
		setRotationAngle(cube_r1, 0.4324F, -0.0159F, 0.2863F);
		cube_r1.func_78784_a(34, 43).func_228303_a_(-0.3908F, -0.5F, -1.0F, 0.0F, 1.0F, 3.0F, 0.0F, false);
		cube_r1.func_78784_a(4, 45).func_228303_a_(-1.3908F, -0.5F, -1.0F, 1.0F, 0.0F, 2.0F, 0.0F, false);

		cube_r2 = new ModelRenderer(this);
		cube_r2.func_78793_a(2.286F, 1.0111F, -2.6747F);
		Body.func_78792_a(cube_r2);
		setRotationAngle(cube_r2, 0.4241F, -0.0886F, 0.4453F);
		// The 0x6x2 box is a flat sheet six units tall.
		cube_r2.func_78784_a(0, 45).func_228303_a_(-0.3908F, -0.5F, -1.0F, 0.0F, 6.0F, 2.0F, 0.0F, false);

		cube_r3 = new ModelRenderer(this);
		cube_r3.func_78793_a(1.9F, 1.7F, -2.0F);
		Body.func_78792_a(cube_r3);
		setRotationAngle(cube_r3, 0.393F, -0.416F, 0.5396F);
		cube_r3.func_78784_a(40, 27).func_228303_a_(0.7F, -1.0F, -2.0F, 0.0F, 5.0F, 3.0F, 0.0F, false);

		// Centered on x 0 and tilted only about X, so unlike most pieces it has no mirrored twin.
		cube_r4 = new ModelRenderer(this);
		cube_r4.func_78793_a(0.0F, 5.2418F, -1.8355F);
		Body.func_78792_a(cube_r4);
		setRotationAngle(cube_r4, 0.4363F, 0.0F, 0.0F);
		cube_r4.func_78784_a(40, 8).func_228303_a_(-1.0F, -0.5F, -0.5F, 2.0F, 1.0F, 1.0F, 0.0F, false);

		cube_r5 = new ModelRenderer(this);
		cube_r5.func_78793_a(2.3465F, 1.9187F, 0.1391F);
		Body.func_78792_a(cube_r5);
		setRotationAngle(cube_r5, 0.0F, -0.1745F, 0.0F);
		cube_r5.func_78784_a(32, 35).func_228303_a_(1.0F, -3.0F, -2.0F, 0.0F, 1.0F, 4.0F, 0.0F, false);

		// Mirror of cube_r1: pivot X, the Y angle and the Z angle are negated while the X angle
		// stays 0.4324. Box X ranges flip the same way, e.g. -1.3908 to -0.3908 becomes 0.3908 to
		// 1.3908.
		cube_r6 = new ModelRenderer(this);
		cube_r6.func_78793_a(-3.3497F, 1.2682F, -2.6821F);
		Body.func_78792_a(cube_r6);
		setRotationAngle(cube_r6, 0.4324F, 0.0159F, -0.2863F);
		cube_r6.func_78784_a(16, 42).func_228303_a_(0.3908F, -0.5F, -1.0F, 0.0F, 1.0F, 3.0F, 0.0F, false);
		cube_r6.func_78784_a(26, 11).func_228303_a_(0.3908F, -0.5F, -1.0F, 1.0F, 0.0F, 2.0F, 0.0F, false);

		// Mirror of cube_r3, with the flat sheet at x -0.7 instead of 0.7.
		cube_r7 = new ModelRenderer(this);
		cube_r7.func_78793_a(-1.9F, 1.7F, -2.0F);
		Body.func_78792_a(cube_r7);
		setRotationAngle(cube_r7, 0.393F, 0.416F, -0.5396F);
		cube_r7.func_78784_a(40, 0).func_228303_a_(-0.7F, -1.0F, -2.0F, 0.0F, 5.0F, 3.0F, 0.0F, false);

		// Mirror of cube_r5: pivot X and the Y angle are negated.
		cube_r8 = new ModelRenderer(this);
		cube_r8.func_78793_a(-2.3465F, 1.9187F, 0.1391F);
		Body.func_78792_a(cube_r8);
		setRotationAngle(cube_r8, 0.0F, 0.1745F, 0.0F);
		cube_r8.func_78784_a(32, 27).func_228303_a_(-1.0F, -3.0F, -2.0F, 0.0F, 1.0F, 4.0F, 0.0F, false);

		// 0.7854 radians is 45 degrees about Z, turning the 2x2 square into a diamond on the
		// torso's front midline at x 0.
		cube_r9 = new ModelRenderer(this);
		cube_r9.func_78793_a(0.0F, 3.0F, -2.5F);
		Body.func_78792_a(cube_r9);
		setRotationAngle(cube_r9, 0.0F, 0.0F, 0.7854F);
		cube_r9.func_78784_a(40, 43).func_228303_a_(-1.5F, -1.5F, -0.5F, 2.0F, 2.0F, 1.0F, 0.0F, false);

		cube_r10 = new ModelRenderer(this);
		cube_r10.func_78793_a(3.7498F, 0.4682F, -2.8821F);
		Body.func_78792_a(cube_r10);
		setRotationAngle(cube_r10, 0.4324F, -0.0159F, 0.2863F);
		cube_r10.func_78784_a(22, 42).func_228303_a_(-0.3908F, -0.5F, -1.0F, 0.0F, 1.0F, 3.0F, 0.0F, false);

		// Mirror of cube_r2, with pivot X, Y angle and Z angle negated.
		cube_r11 = new ModelRenderer(this);
		cube_r11.func_78793_a(-2.286F, 1.0111F, -2.6747F);
		Body.func_78792_a(cube_r11);
		setRotationAngle(cube_r11, 0.4241F, 0.0886F, -0.4453F);
		cube_r11.func_78784_a(44, 22).func_228303_a_(0.3908F, -0.5F, -1.0F, 0.0F, 6.0F, 2.0F, 0.0F, false);

		// Mirror of cube_r10 on the negative-X side.
		cube_r12 = new ModelRenderer(this);
		cube_r12.func_78793_a(-3.7498F, 0.4682F, -2.8821F);
		Body.func_78792_a(cube_r12);
		setRotationAngle(cube_r12, 0.4324F, 0.0159F, -0.2863F);
		cube_r12.func_78784_a(28, 43).func_228303_a_(0.3908F, -0.5F, -1.0F, 0.0F, 1.0F, 3.0F, 0.0F, false);

		// 1.5708 radians is a quarter turn about Y, so the sheet's 6-unit depth lies along X. It
		// sits only on the negative-X side, with no twin.
		cube_r13 = new ModelRenderer(this);
		cube_r13.func_78793_a(-2.938F, 0.9624F, 0.4471F);
		Body.func_78792_a(cube_r13);
		setRotationAngle(cube_r13, 0.0F, 1.5708F, 0.0F);
		cube_r13.func_78784_a(32, 20).func_228303_a_(-1.762F, -2.0F, -0.0381F, 0.0F, 1.0F, 6.0F, 0.0F, false);

		LeftArm = new ModelRenderer(this);
		LeftArm.func_78793_a(5.0F, 2.0F, 0.0F);
		LeftArm.func_78784_a(0, 16).func_228303_a_(-1.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, 0.25F, false);

		RightArm = new ModelRenderer(this);
		RightArm.func_78793_a(-5.0F, 2.0F, 0.0F);
		RightArm.func_78784_a(16, 16).func_228303_a_(-3.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, 0.25F, false);

		// Boots share the leg pivots (plus or minus 1.9, 12, 0) and get the leg angles at render
		// time, so they swing with the legs. Their boxes start at y 8, right where the 8-high leg
		// boxes end, so the legs and feet slots split each leg.
		RightBoot = new ModelRenderer(this);
		RightBoot.func_78793_a(-1.9F, 12.0F, 0.0F);
		RightBoot.func_78784_a(24, 0).func_228303_a_(-2.0F, 8.0F, -2.0F, 4.0F, 4.0F, 4.0F, 0.25F, false);
		RightBoot.func_78784_a(40, 40).func_228303_a_(-2.0F, 10.0F, -3.5F, 4.0F, 2.0F, 1.0F, 0.25F, false);

		LeftBoot = new ModelRenderer(this);
		LeftBoot.func_78793_a(1.9F, 12.0F, 0.0F);
		LeftBoot.func_78784_a(0, 42).func_228303_a_(-2.0F, 10.0F, -3.5F, 4.0F, 2.0F, 1.0F, 0.25F, false);
		LeftBoot.func_78784_a(0, 32).func_228303_a_(-2.0F, 8.0F, -2.0F, 4.0F, 4.0F, 4.0F, 0.25F, false);

		LeftLeg = new ModelRenderer(this);
		LeftLeg.func_78793_a(1.9F, 12.0F, 0.0F);
		// Inflation 0.255 is a little above the 0.25 used on the arms and boots.
		LeftLeg.func_78784_a(32, 10).func_228303_a_(-2.0F, 0.0F, -2.0F, 4.0F, 8.0F, 4.0F, 0.255F, false);

		RightLeg = new ModelRenderer(this);
		RightLeg.func_78793_a(-1.9F, 12.0F, 0.0F);
		RightLeg.func_78784_a(16, 32).func_228303_a_(-2.0F, 0.0F, -2.0F, 4.0F, 8.0F, 4.0F, 0.255F, false);
	}

	/**
	 * Only hands off to the parent; this model's parts take the resulting angles in the render
	 * method.
	 */
	@Override
	public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		super.func_225597_a_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
	}

	/**
	 * The angle copies must run before any draw call, or the parts render unrotated. Each side's
	 * leg angles feed both its leg and its boot part.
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
	 * Sets the part's X, Y and Z rotation in radians; used on the child pieces during
	 * construction.
	 */
	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}
}
