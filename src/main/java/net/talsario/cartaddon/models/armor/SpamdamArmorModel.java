/*
 * Builds an armor model on top of BipedModel, with every part created once in the constructor and
 * drawn according to one equipment slot. The constructor creates the Head, Body, two arm, two leg
 * and two boot ModelRenderer parts and adds boxes to each through func_78784_a and func_228303_a_
 * chains. Each numbered cube_r part gets its three angle values and is passed to a parent part's
 * func_78792_a. On every render call, each top-level part first receives the matching inherited
 * BipedModel part through func_217177_a, and then only the parts for the slot fixed at
 * construction are drawn.
 */
package net.talsario.cartaddon.models.armor;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;
import net.minecraft.inventory.EquipmentSlotType;

/**
 * T is bounded by LivingEntity only to match BipedModel; no code here reads the entity, because
 * the pose override just forwards it.
 */
public class SpamdamArmorModel<T extends LivingEntity> extends BipedModel<T> {
	private final ModelRenderer Head;
	private final ModelRenderer Body;
	/**
	 * cube_r1 to cube_r7 belong under Body and cube_r8 to cube_r15 belong under the arms and
	 * boots. Each one is its own ModelRenderer so that setRotationAngle can give it angles
	 * separate from its parent.
	 */
	private final ModelRenderer cube_r1;
	private final ModelRenderer cube_r2;
	private final ModelRenderer cube_r3;
	private final ModelRenderer cube_r4;
	private final ModelRenderer cube_r5;
	private final ModelRenderer cube_r6;
	private final ModelRenderer cube_r7;
	private final ModelRenderer LeftArm;
	private final ModelRenderer cube_r8;
	private final ModelRenderer RightArm;
	private final ModelRenderer cube_r9;
	private final ModelRenderer RightLeg;
	private final ModelRenderer LeftLeg;
	/**
	 * The boots are separate parts from the legs so that the FEET and LEGS slots draw different
	 * pieces. They still share the legs' offsets and, in render, the same inherited leg parts.
	 */
	private final ModelRenderer RightBoot;
	private final ModelRenderer cube_r10;
	private final ModelRenderer cube_r11;
	private final ModelRenderer cube_r12;
	private final ModelRenderer LeftBoot;
	private final ModelRenderer cube_r13;
	private final ModelRenderer cube_r14;
	private final ModelRenderer cube_r15;

	/**
	 * Set once and final, so a single instance draws one slot's pieces. MAINHAND, OFFHAND or any
	 * slot other than HEAD, CHEST, LEGS and FEET makes render draw nothing.
	 */
	private final EquipmentSlotType slotType;

	/**
	 * Passes 0.0f to BipedModel and sets both inherited int fields to 128 before any part is
	 * created. All box data is fixed here, and render never adds or removes boxes.
	 */
	public SpamdamArmorModel(EquipmentSlotType slot) {
		super(0.0f);
		slotType = slot;
		this.field_78090_t = 128;
		this.field_78089_u = 128;

		Head = new ModelRenderer(this);
		Head.func_78793_a(0.0F, 0.0F, 0.0F);
		Head.func_78784_a(0, 0).func_228303_a_(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F, 0.3F, false);

		Body = new ModelRenderer(this);
		Body.func_78793_a(0.0F, 0.0F, 0.0F);
		Body.func_78784_a(0, 16).func_228303_a_(-4.0F, 0.0F, -2.0F, 8.0F, 12.0F, 4.0F, 0.25F, false);
		Body.func_78784_a(56, 33).func_228303_a_(-4.0F, 3.0F, -2.0F, 1.0F, 2.0F, 4.0F, 0.255F, false);
		Body.func_78784_a(24, 16).func_228303_a_(-4.0F, 5.52F, -2.0F, 8.0F, 7.0F, 4.0F, 0.26F, false);
		Body.func_78784_a(88, 12).func_228303_a_(-3.0F, 0.0F, 1.0F, 6.0F, 5.0F, 1.0F, 0.265F, false);
		Body.func_78784_a(34, 56).func_228303_a_(3.0F, 3.0F, -2.0F, 1.0F, 2.0F, 4.0F, 0.255F, false);
		Body.func_78784_a(15, 53).func_228303_a_(2.0F, 0.0F, -2.0F, 1.0F, 5.0F, 3.0F, 0.26F, false);
		Body.func_78784_a(25, 57).func_228303_a_(-3.0F, 0.0F, -2.0F, 1.0F, 5.0F, 3.0F, 0.26F, false);

		// Every cube_r block follows the same order: create the part, call func_78793_a with its
		// offsets, pass it to the parent's func_78792_a, set its three angles, then add its box.
		// cube_r1 and cube_r7 mirror each other, with offsets at x 0.98 and -0.98 and third angles
		// 1.2217 and -1.2217.
		cube_r1 = new ModelRenderer(this);
		cube_r1.func_78793_a(0.98F, 4.5F, 0.0F);
		Body.func_78792_a(cube_r1);
		setRotationAngle(cube_r1, 0.0F, 0.0F, 1.2217F);
		cube_r1.func_78784_a(47, 52).func_228303_a_(-0.5F, -1.5F, -2.0F, 2.0F, 3.0F, 1.0F, 0.255F, false);

		// cube_r2 and cube_r4 sit at x 3.8908 and -3.8908 with the same first angle 0.4324 and
		// opposite-signed second angles.
		cube_r2 = new ModelRenderer(this);
		cube_r2.func_78793_a(3.8908F, 0.1849F, -2.8985F);
		Body.func_78792_a(cube_r2);
		setRotationAngle(cube_r2, 0.4324F, -0.0159F, 0.4609F);
		cube_r2.func_78784_a(56, 42).func_228303_a_(-0.3908F, -1.5F, -1.0F, 0.0F, 5.0F, 3.0F, 0.0F, false);

		cube_r3 = new ModelRenderer(this);
		cube_r3.func_78793_a(2.4465F, 1.9187F, 0.1391F);
		Body.func_78792_a(cube_r3);
		setRotationAngle(cube_r3, 0.0F, -0.1745F, 0.1745F);
		cube_r3.func_78784_a(56, 24).func_228303_a_(1.0F, -4.0F, -2.0F, 0.0F, 2.0F, 4.0F, 0.0F, false);

		cube_r4 = new ModelRenderer(this);
		cube_r4.func_78793_a(-3.8908F, 0.1849F, -2.8985F);
		Body.func_78792_a(cube_r4);
		setRotationAngle(cube_r4, 0.4324F, 0.0159F, -0.4172F);
		cube_r4.func_78784_a(65, 42).func_228303_a_(0.3908F, -1.5F, -1.0F, 0.0F, 5.0F, 3.0F, 0.0F, false);

		cube_r5 = new ModelRenderer(this);
		cube_r5.func_78793_a(-2.9465F, 0.9187F, 2.1381F);
		Body.func_78792_a(cube_r5);
		setRotationAngle(cube_r5, 0.0F, 1.5708F, 0.0F);
		cube_r5.func_78784_a(0, 48).func_228303_a_(0.0F, -3.0F, -0.5F, 0.0F, 2.0F, 7.0F, 0.0F, false);

		cube_r6 = new ModelRenderer(this);
		cube_r6.func_78793_a(-2.4465F, 1.9187F, 0.1391F);
		Body.func_78792_a(cube_r6);
		setRotationAngle(cube_r6, 0.0F, 0.1745F, -0.1309F);
		cube_r6.func_78784_a(16, 32).func_228303_a_(-1.0F, -4.0F, -2.0F, 0.0F, 2.0F, 4.0F, 0.0F, false);

		cube_r7 = new ModelRenderer(this);
		cube_r7.func_78793_a(-0.98F, 4.5F, 0.0F);
		Body.func_78792_a(cube_r7);
		setRotationAngle(cube_r7, 0.0F, 0.0F, -1.2217F);
		cube_r7.func_78784_a(35, 52).func_228303_a_(-1.5F, -1.5F, -2.0F, 2.0F, 3.0F, 1.0F, 0.256F, false);

		// LeftArm and RightArm use offsets at x 5 and -5 with y 2. Each gets one angled child,
		// cube_r8 or cube_r9, placed at x 1 or -1 with third angles -0.2182 and 0.2182.
		LeftArm = new ModelRenderer(this);
		LeftArm.func_78793_a(5.0F, 2.0F, 0.0F);
		LeftArm.func_78784_a(0, 32).func_228303_a_(-1.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, 0.25F, false);
		LeftArm.func_78784_a(16, 43).func_228303_a_(-1.0F, 5.0F, -2.0F, 4.0F, 5.0F, 4.0F, 0.35F, false);

		cube_r8 = new ModelRenderer(this);
		cube_r8.func_78793_a(1.0F, 5.0F, 0.0F);
		LeftArm.func_78792_a(cube_r8);
		setRotationAngle(cube_r8, 0.0F, 0.0F, -0.2182F);
		cube_r8.func_78784_a(48, 14).func_228303_a_(-1.8F, -1.0F, -2.0F, 4.0F, 1.0F, 4.0F, 0.4F, false);

		RightArm = new ModelRenderer(this);
		RightArm.func_78793_a(-5.0F, 2.0F, 0.0F);
		RightArm.func_78784_a(40, 40).func_228303_a_(-3.0F, 5.0F, -2.0F, 4.0F, 5.0F, 4.0F, 0.35F, false);
		RightArm.func_78784_a(24, 27).func_228303_a_(-3.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, 0.25F, false);

		cube_r9 = new ModelRenderer(this);
		cube_r9.func_78793_a(-1.0F, 5.0F, 0.0F);
		RightArm.func_78792_a(cube_r9);
		setRotationAngle(cube_r9, 0.0F, 0.0F, 0.2182F);
		cube_r9.func_78784_a(48, 19).func_228303_a_(-2.2F, -1.0F, -2.0F, 4.0F, 1.0F, 4.0F, 0.4F, false);

		// The legs sit at x -1.9 and 1.9 with y 12, and their boxes pass 0.0F then 9.0F in the y
		// places of the argument list. The boot boxes under the same offsets start at 9.0F, so leg
		// and boot pieces meet end to end.
		RightLeg = new ModelRenderer(this);
		RightLeg.func_78793_a(-1.9F, 12.0F, 0.0F);
		RightLeg.func_78784_a(32, 0).func_228303_a_(-2.0F, 0.0F, -2.0F, 4.0F, 9.0F, 4.0F, 0.255F, false);

		LeftLeg = new ModelRenderer(this);
		LeftLeg.func_78793_a(1.9F, 12.0F, 0.0F);
		LeftLeg.func_78784_a(40, 27).func_228303_a_(-2.0F, 0.0F, -2.0F, 4.0F, 9.0F, 4.0F, 0.255F, false);

		RightBoot = new ModelRenderer(this);
		RightBoot.func_78793_a(-1.9F, 12.0F, 0.0F);
		RightBoot.func_78784_a(48, 7).func_228303_a_(-2.0F, 9.0F, -2.0F, 4.0F, 3.0F, 4.0F, 0.25F, false);
		RightBoot.func_78784_a(32, 13).func_228303_a_(-2.0F, 10.0F, -3.5F, 4.0F, 2.0F, 1.0F, 0.25F, false);

		// cube_r10 to cube_r12 share one offset under RightBoot and differ in their second angle
		// (-0.8727, 0.0873, -0.3927) and their box. cube_r13 to cube_r15 repeat this under
		// LeftBoot with x 0.1 instead of -0.1 and with the second and third angles sign-flipped.
		cube_r10 = new ModelRenderer(this);
		cube_r10.func_78793_a(-0.1F, 10.8256F, 4.55F);
		RightBoot.func_78792_a(cube_r10);
		setRotationAngle(cube_r10, 1.5708F, -0.8727F, -1.5708F);
		cube_r10.func_78784_a(20, 41).func_228303_a_(-0.9577F, -0.9583F, 0.05F, 1.0F, 2.0F, 0.0F, 0.0F, false);

		cube_r11 = new ModelRenderer(this);
		cube_r11.func_78793_a(-0.1F, 10.8256F, 4.55F);
		RightBoot.func_78792_a(cube_r11);
		setRotationAngle(cube_r11, 1.5708F, 0.0873F, -1.5708F);
		cube_r11.func_78784_a(22, 41).func_228303_a_(-0.0423F, -0.9583F, 0.0F, 1.0F, 2.0F, 0.0F, 0.0F, false);

		cube_r12 = new ModelRenderer(this);
		cube_r12.func_78793_a(-0.1F, 10.8256F, 4.55F);
		RightBoot.func_78792_a(cube_r12);
		setRotationAngle(cube_r12, 1.5708F, -0.3927F, -1.5708F);
		cube_r12.func_78784_a(14, 48).func_228303_a_(-0.5F, -2.8256F, -0.05F, 1.0F, 4.0F, 0.0F, 0.0F, false);

		LeftBoot = new ModelRenderer(this);
		LeftBoot.func_78793_a(1.9F, 12.0F, 0.0F);
		LeftBoot.func_78784_a(56, 39).func_228303_a_(-2.0F, 10.0F, -3.5F, 4.0F, 2.0F, 1.0F, 0.25F, false);
		LeftBoot.func_78784_a(48, 0).func_228303_a_(-2.0F, 9.0F, -2.0F, 4.0F, 3.0F, 4.0F, 0.25F, false);

		cube_r13 = new ModelRenderer(this);
		cube_r13.func_78793_a(0.1F, 10.8256F, 4.55F);
		LeftBoot.func_78792_a(cube_r13);
		setRotationAngle(cube_r13, 1.5708F, 0.8727F, 1.5708F);
		cube_r13.func_78784_a(16, 41).func_228303_a_(-0.0423F, -0.9583F, 0.05F, 1.0F, 2.0F, 0.0F, 0.0F, false);

		cube_r14 = new ModelRenderer(this);
		cube_r14.func_78793_a(0.1F, 10.8256F, 4.55F);
		LeftBoot.func_78792_a(cube_r14);
		setRotationAngle(cube_r14, 1.5708F, 0.3927F, 1.5708F);
		cube_r14.func_78784_a(38, 43).func_228303_a_(-0.5F, -2.8256F, -0.05F, 1.0F, 4.0F, 0.0F, 0.0F, false);

		cube_r15 = new ModelRenderer(this);
		cube_r15.func_78793_a(0.1F, 10.8256F, 4.55F);
		LeftBoot.func_78792_a(cube_r15);
		setRotationAngle(cube_r15, 1.5708F, -0.0873F, 1.5708F);
		cube_r15.func_78784_a(18, 41).func_228303_a_(-0.9577F, -0.9583F, 0.0F, 1.0F, 2.0F, 0.0F, 0.0F, false);
	}

	/**
	 * Only forwards to the superclass, so the inherited parts that render later hands to
	 * func_217177_a hold whatever BipedModel's own implementation leaves in them.
	 */
	@Override
	public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw,
			float headPitch) {
		super.func_225597_a_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
	}

	/**
	 * Draws into the given buffer with the light, overlay and colour values passed through
	 * unchanged to each drawn part.
	 */
	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay,
			float red, float green, float blue, float alpha) {
		// All eight hand-offs run whatever the slot is, so parts that are not drawn still receive
		// their inherited part. RightBoot and LeftBoot take the same inherited parts as RightLeg
		// and LeftLeg, so the boots follow the legs.
		RightArm.func_217177_a(this.field_178723_h);
		LeftArm.func_217177_a(this.field_178724_i);
		RightLeg.func_217177_a(this.field_178721_j);
		LeftLeg.func_217177_a(this.field_178722_k);
		RightBoot.func_217177_a(this.field_178721_j);
		LeftBoot.func_217177_a(this.field_178722_k);
		Body.func_217177_a(this.field_78115_e);
		Head.func_217177_a(this.field_78116_c);

		// At most one branch runs because slotType is a single value. CHEST draws Body together
		// with both arms, and the cube_r parts are not drawn here directly but through the parents
		// they were passed to.
		if (slotType == EquipmentSlotType.HEAD)
			Head.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		else if (slotType == EquipmentSlotType.CHEST) {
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
	 * Writes the three values straight into the part's fields with no conversion or clamping. In
	 * the code shown it is called only from the constructor, once for each cube_r part.
	 */
	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}
}
