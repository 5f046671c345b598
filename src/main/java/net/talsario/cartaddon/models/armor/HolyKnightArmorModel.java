/*
 * Builds armor pieces on top of a biped body and draws only the group for one equipment slot. The
 * constructor builds a tree of boxes: chest, arm, leg and boot roots, with small rotated children
 * added to them so they move with their root. Each render call first copies the current pose from
 * the biped's own body, arm and leg parts onto these roots, then copies the leg roots onto the
 * boots, and only then draws one slot-dependent group. The slot is fixed at construction, so each
 * armor slot needs its own instance.
 */
package net.talsario.cartaddon.models.armor;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;
import net.minecraft.inventory.EquipmentSlotType;

public class HolyKnightArmorModel<T extends LivingEntity> extends BipedModel<T> {
	/**
	 * Chooses the group render draws: CHEST draws chestplate and arms, LEGS the two leg bands,
	 * FEET the boots; any other slot, such as HEAD, draws nothing.
	 */
	private final EquipmentSlotType slotType;
	private final ModelRenderer Chestplate;
	private final ModelRenderer neck_r1;
	private final ModelRenderer cube_r1;
	private final ModelRenderer cube_r2;
	private final ModelRenderer neck_r2;
	private final ModelRenderer cube_r3;
	private final ModelRenderer cube_r4;
	private final ModelRenderer cube_r5;
	private final ModelRenderer cube_r6;
	private final ModelRenderer neck_r3;
	private final ModelRenderer LeftArm;
	private final ModelRenderer cube_r7;
	private final ModelRenderer cube_r8;
	private final ModelRenderer cube_r9;
	private final ModelRenderer cube_r10;
	private final ModelRenderer RightArm;
	private final ModelRenderer cube_r11;
	private final ModelRenderer cube_r12;
	private final ModelRenderer cube_r13;
	private final ModelRenderer cube_r14;
	private final ModelRenderer leftBoot;
	private final ModelRenderer legthing2_r1;
	private final ModelRenderer rightBoot;
	private final ModelRenderer legthing1_r1;
	private final ModelRenderer RightLeg;
	private final ModelRenderer LeftLeg;

	public HolyKnightArmorModel(EquipmentSlotType slotType) {
		// The biped's own parts built by the superclass are not drawn by this render method; they
		// only serve as pose sources for the copies in render.
		super(1.0f);
		this.slotType = slotType;
		// Texture sheet is 128 by 128, so every texture offset and box face below must fit inside
		// that area.
		field_78090_t = 128;
		field_78089_u = 128;

		Chestplate = new ModelRenderer(this);
		Chestplate.func_78793_a(0.0F, 0.0F, 0.0F);
		// Each box is a texture offset (u, v) then addBox with position x, y, z, size w, h, d, an
		// inflation and a mirror flag; 0.25 inflation pushes every face out by 0.25 so the armor
		// sits just outside the skin.
		Chestplate.func_78784_a(50, 61).func_228303_a_(-2.0F, 2.15F, -2.5F, 4.0F, 4.0F, 1.0F, 0.25F, false);
		Chestplate.func_78784_a(24, 0).func_228303_a_(-3.0F, 0.4F, -3.0F, 6.0F, 2.0F, 6.0F, 0.5F, false);
		Chestplate.func_78784_a(0, 0).func_228303_a_(-4.0F, 0.0F, -2.0F, 8.0F, 12.0F, 4.0F, 0.25F, false);

		neck_r1 = new ModelRenderer(this);
		neck_r1.func_78793_a(-1.0358F, -1.0809F, 2.4950F);
		// Children added to Chestplate are drawn inside its transform, so copying the body pose
		// onto Chestplate in render moves them too.
		Chestplate.func_78792_a(neck_r1);
		// 1.5708 rad is 90 degrees about Y.
		setRotationAngle(neck_r1, 0.0F, 1.5708F, 0.0F);
		neck_r1.func_78784_a(49, 59).func_228303_a_(-1.995F, -1.975F, -3.54F, -1.0f, 2.0F, 9.0F, 0.5f, false);
		neck_r1.func_78784_a(0, 16).func_228303_a_(-1.995F, 1.025F, -3.54F, 5.0F, 1.0F, 9.0F, 0.5f, false);

		cube_r1 = new ModelRenderer(this);
		cube_r1.func_78793_a(-3.1897F, 2.9F, -3.092F);
		Chestplate.func_78792_a(cube_r1);
		// Pairs such as cube_r1 and cube_r6 mirror each other: rotation points at x = -3.1897 and
		// 3.1897 with yaw -0.3491 and 0.3491 rad (20 degrees each way).
		setRotationAngle(cube_r1, 0.0F, -0.3491F, 0.0F);
		cube_r1.func_78784_a(46, 57).func_228303_a_(0.0F, -1.0F, 0.0F, 1.0F, 3.0F, 0.0F, 0.0f, false);

		cube_r2 = new ModelRenderer(this);
		cube_r2.func_78793_a(-0.8103F, 2.9F, -3.092F);
		Chestplate.func_78792_a(cube_r2);
		setRotationAngle(cube_r2, 0.0F, 0.3491F, 0.0F);
		cube_r2.func_78784_a(24, 61).func_228303_a_(-1.0F, -1.0F, 0.0F, 1.0F, 6.0F, 0.0F, 0.0f, false);

		neck_r2 = new ModelRenderer(this);
		neck_r2.func_78793_a(-1.7881F, -1.9234F, -0.0100F);
		Chestplate.func_78792_a(neck_r2);
		// Mirrored by neck_r3: rotation point x = -1.7881 versus 1.7881 and roll -0.3054 versus
		// 0.3054 rad (17.5 degrees).
		setRotationAngle(neck_r2, 0.0F, 0.0F, -0.3054F);
		neck_r2.func_78784_a(48, 65).func_228303_a_(-2.0F, -2.0F, -4.5F, -1.0f, 3.0F, 9.0F, 0.5f, false);

		cube_r3 = new ModelRenderer(this);
		cube_r3.func_78793_a(0.8103F, 2.9F, -3.092F);
		Chestplate.func_78792_a(cube_r3);
		setRotationAngle(cube_r3, 0.0F, -0.3491F, 0.0F);
		cube_r3.func_78784_a(46, 8).func_228303_a_(0.0F, -1.0F, 0.0F, 1.0F, 6.0F, 0.0F, 0.0f, false);

		cube_r4 = new ModelRenderer(this);
		cube_r4.func_78793_a(-0.8103F, 2.9F, -3.092F);
		Chestplate.func_78792_a(cube_r4);
		setRotationAngle(cube_r4, 0.0F, -0.3491F, 0.0F);
		cube_r4.func_78784_a(50, 19).func_228303_a_(0.0F, -1.0F, 0.0F, 1.0F, 5.0F, 0.0F, 0.0f, false);

		cube_r5 = new ModelRenderer(this);
		cube_r5.func_78793_a(0.8103F, 2.9F, -3.092F);
		Chestplate.func_78792_a(cube_r5);
		setRotationAngle(cube_r5, 0.0F, 0.3491F, 0.0F);
		cube_r5.func_78784_a(52, 19).func_228303_a_(-1.0F, -1.0F, 0.0F, 1.0F, 5.0F, 0.0F, 0.0f, false);

		cube_r6 = new ModelRenderer(this);
		cube_r6.func_78793_a(3.1897F, 2.9F, -3.092F);
		Chestplate.func_78792_a(cube_r6);
		setRotationAngle(cube_r6, 0.0F, 0.3491F, 0.0F);
		cube_r6.func_78784_a(48, 12).func_228303_a_(-1.0F, -1.0F, 0.0F, 1.0F, 3.0F, 0.0F, 0.0f, false);

		neck_r3 = new ModelRenderer(this);
		neck_r3.func_78793_a(1.7881F, -1.9234F, -0.0100F);
		Chestplate.func_78792_a(neck_r3);
		setRotationAngle(neck_r3, 0.0F, 0.0F, 0.3054F);
		neck_r3.func_78784_a(32, 38).func_228303_a_(3.0F, -2.0F, -4.5F, -1.0f, 3.0F, 9.0F, 0.5f, false);

		LeftArm = new ModelRenderer(this);
		// Render copies the biped arm's angles and rotation point onto this part each frame,
		// replacing the point set here.
		LeftArm.func_78793_a(5.0F, 2.0F, 0.0F);
		LeftArm.func_78784_a(0, 26).func_228303_a_(-1.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, 0.25F, false);

		cube_r7 = new ModelRenderer(this);
		cube_r7.func_78793_a(2.4821F, -1.299F, 0.0F);
		LeftArm.func_78792_a(cube_r7);
		setRotationAngle(cube_r7, 0.0F, 0.0F, 0.1745F);
		cube_r7.func_78784_a(28, 16).func_228303_a_(-3.4821F, -1.5F, -3.0F, 5.0F, 2.0F, 6.0F, 0.0f, false);

		cube_r8 = new ModelRenderer(this);
		cube_r8.func_78793_a(-0.1177F, 0.3518F, 3.3796F);
		LeftArm.func_78792_a(cube_r8);
		// Rotated on all three axes; cube_r12 mirrors it across the body by keeping X at 1.73 and
		// negating the Y and Z angles and the x offset.
		setRotationAngle(cube_r8, 1.7300F, 1.3265F, 1.8152F);
		cube_r8.func_78784_a(32, 57).func_228303_a_(0.0F, -1.6817F, -0.5753F, 0.0F, 3.0F, 4.0F, 0.0f, false);

		cube_r9 = new ModelRenderer(this);
		cube_r9.func_78793_a(-0.0802F, 0.3437F, -3.3693F);
		LeftArm.func_78792_a(cube_r9);
		setRotationAngle(cube_r9, -1.3769F, 1.3279F, -1.3135F);
		cube_r9.func_78784_a(54, 26).func_228303_a_(0.0F, -1.6817F, -0.5753F, 0.0F, 3.0F, 4.0F, 0.0f, false);

		cube_r10 = new ModelRenderer(this);
		cube_r10.func_78793_a(3.5955F, 0.3435F, 0.0F);
		LeftArm.func_78792_a(cube_r10);
		// Tilted -0.2182 rad (12.5 degrees); cube_r11 on the right arm uses +0.2182 with x =
		// -3.5955 as its mirror.
		setRotationAngle(cube_r10, 0.0F, 0.0F, -0.2182F);
		cube_r10.func_78784_a(12, 54).func_228303_a_(0.0F, -1.0F, -3.0F, 0.0F, 3.0F, 6.0F, 0.0f, false);

		RightArm = new ModelRenderer(this);
		RightArm.func_78793_a(-5.0F, 2.0F, 0.0F);
		RightArm.func_78784_a(16, 26).func_228303_a_(-3.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, 0.25F, false);

		cube_r11 = new ModelRenderer(this);
		cube_r11.func_78793_a(-3.5955F, 0.3435F, 0.0F);
		RightArm.func_78792_a(cube_r11);
		setRotationAngle(cube_r11, 0.0F, 0.0F, 0.2182F);
		cube_r11.func_78784_a(0, 54).func_228303_a_(0.0F, -1.0F, -3.0F, 0.0F, 3.0F, 6.0F, 0.0f, false);

		cube_r12 = new ModelRenderer(this);
		cube_r12.func_78793_a(0.1177F, 0.3518F, 3.3796F);
		RightArm.func_78792_a(cube_r12);
		setRotationAngle(cube_r12, 1.7300F, -1.3265F, -1.8152F);
		cube_r12.func_78784_a(24, 54).func_228303_a_(0.0F, -1.6817F, -0.5753F, 0.0F, 3.0F, 4.0F, 0.0f, false);

		cube_r13 = new ModelRenderer(this);
		cube_r13.func_78793_a(-2.4821F, -1.299F, 0.0F);
		RightArm.func_78792_a(cube_r13);
		setRotationAngle(cube_r13, 0.0F, 0.0F, -0.1745F);
		cube_r13.func_78784_a(24, 8).func_228303_a_(-1.5179F, -1.5F, -3.0F, 5.0F, 2.0F, 6.0F, 0.0f, false);

		cube_r14 = new ModelRenderer(this);
		cube_r14.func_78793_a(0.0802F, 0.3437F, -3.3693F);
		RightArm.func_78792_a(cube_r14);
		setRotationAngle(cube_r14, -1.3769F, -1.3279F, 1.3135F);
		cube_r14.func_78784_a(54, 19).func_228303_a_(0.0F, -1.6817F, -0.5753F, 0.0F, 3.0F, 4.0F, 0.0f, false);

		leftBoot = new ModelRenderer(this);
		// Render replaces this rotation point with LeftLeg's; the boot boxes start at y = 4 and
		// reach y = 12 below the leg pivot, covering the lower leg.
		leftBoot.func_78793_a(-1.9F, 12.0F, 0.0F);
		leftBoot.func_78784_a(16, 42).func_228303_a_(-2.0F, 4.0F, -2.0F, 4.0F, 8.0F, 4.0F, 0.25F, false);
		leftBoot.func_78784_a(54, 33).func_228303_a_(-2.0225F, 9.0175F, -3.0075F, 4.0F, 3.0F, 1.0F, 0.25F, false);
		leftBoot.func_78784_a(40, 57).func_228303_a_(-1.0225F, 5.0175F, -2.5F, 2.0F, 2.0F, 1.0F, 0.25F, false);

		legthing2_r1 = new ModelRenderer(this);
		legthing2_r1.func_78793_a(0.5F, 3.5F, 0.0F);
		leftBoot.func_78792_a(legthing2_r1);
		setRotationAngle(legthing2_r1, 0.0F, 0.0F, -0.1745F);
		legthing2_r1.func_78784_a(32, 24).func_228303_a_(-2.5F, -0.5F, -3.0F, 5.0F, 1.0F, 6.0F, 0.25F, false);

		rightBoot = new ModelRenderer(this);
		rightBoot.func_78793_a(1.9F, 12.0F, 0.0F);
		rightBoot.func_78784_a(40, 60).func_228303_a_(-1.9775F, 9.0175F, -3.0075F, 4.0F, 3.0F, 1.0F, 0.25F, false);
		rightBoot.func_78784_a(48, 0).func_228303_a_(-2.0F, 4.0F, -2.0F, 4.0F, 8.0F, 4.0F, 0.25F, false);
		rightBoot.func_78784_a(59, 56).func_228303_a_(-0.9775F, 5.0175F, -2.5F, 2.0F, 2.0F, 1.0F, 0.25F, false);

		legthing1_r1 = new ModelRenderer(this);
		legthing1_r1.func_78793_a(-0.5F, 3.5F, 0.0F);
		rightBoot.func_78792_a(legthing1_r1);
		setRotationAngle(legthing1_r1, 0.0F, 0.0F, 0.1745F);
		legthing1_r1.func_78784_a(32, 31).func_228303_a_(-2.5F, -0.5F, -3.0F, 5.0F, 1.0F, 6.0F, 0.25F, false);

		RightLeg = new ModelRenderer(this);
		RightLeg.func_78793_a(1.9F, 12.0F, 0.0F);
		// Only 3 units tall (y 0 to 3 below the hip pivot), so the LEGS slot draws a short band at
		// the top of each leg.
		RightLeg.func_78784_a(50, 12).func_228303_a_(-2.0F, 0.0F, -2.0F, 4.0F, 3.0F, 4.0F, 0.25F, false);

		LeftLeg = new ModelRenderer(this);
		LeftLeg.func_78793_a(-1.9F, 12.0F, 0.0F);
		LeftLeg.func_78784_a(32, 50).func_228303_a_(-2.0F, 0.0F, -2.0F, 4.0F, 3.0F, 4.0F, 0.25F, false);
	}

	@Override
	public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks,
			float netHeadYaw, float headPitch) {
		// Render reads the poses this sets on the biped parts, so a frame's pose only shows on the
		// armor if this ran before render.
		super.func_225597_a_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
	}

	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red,
			float green, float blue, float alpha) {

		// Without these copies the armor roots would stay at their constructor pose while the body
		// moves; copying also carries the rotation point, so each root lands on its biped part.
		RightArm.func_217177_a(this.field_178723_h);
		LeftArm.func_217177_a(this.field_178724_i);
		RightLeg.func_217177_a(this.field_178721_j);
		LeftLeg.func_217177_a(this.field_178722_k);
		Chestplate.func_217177_a(this.field_78115_e);

		// Must come after the leg copies above: the boots take LeftLeg and RightLeg's freshly
		// copied pose, and running these first would give the boots the previous frame's leg pose.
		leftBoot.func_217177_a(this.LeftLeg);
		rightBoot.func_217177_a(this.RightLeg);

		// Only one branch runs per call; drawing a root also draws the children added to it.
		if (slotType == EquipmentSlotType.CHEST) {
			Chestplate.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
			RightArm.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
			LeftArm.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		} else if (slotType == EquipmentSlotType.LEGS) {
			LeftLeg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
			RightLeg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		} else if (slotType == EquipmentSlotType.FEET) {
			leftBoot.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
			rightBoot.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		}
	}

	/**
	 * Writes the X, Y and Z rotation angles in radians straight onto the part; here it is used
	 * only while building the model.
	 */
	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}
}
