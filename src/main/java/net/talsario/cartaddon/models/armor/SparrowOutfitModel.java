/*
 * Defines a BipedModel subclass that builds eight top-level ModelRenderer groups (Head, Body, two
 * arms, two legs, two boots) and sixteen cube_r parts, each handed to Head or Body, all in the
 * constructor. The stored EquipmentSlotType is fixed at construction, so func_225598_a_ on one
 * instance draws only one set: the head group, the chest groups, the leg groups or the boot
 * groups. Before that choice, every group is passed its matching inherited BipedModel field, and
 * both boots share the leg fields. func_225597_a_ adds nothing to BipedModel's behavior.
 */
package net.talsario.cartaddon.models.armor;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;
import net.minecraft.inventory.EquipmentSlotType;

public class SparrowOutfitModel<T extends LivingEntity> extends BipedModel<T> {
	/**
	 * Head has one box of its own and carries cube_r1 to cube_r3; func_225598_a_ draws it only for
	 * HEAD.
	 */
	private final ModelRenderer Head;
	/**
	 * Each cube_r part gets a point, three angles through setRotationAngle and one box, and is
	 * handed to Head or Body; func_225598_a_ never draws one directly, so they appear only through
	 * Head and Body.
	 */
	private final ModelRenderer cube_r1;
	private final ModelRenderer cube_r2;
	private final ModelRenderer cube_r3;
	private final ModelRenderer Body;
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
	private final ModelRenderer cube_r14;
	private final ModelRenderer cube_r15;
	private final ModelRenderer cube_r16;
	private final ModelRenderer RightArm;
	private final ModelRenderer LeftArm;
	private final ModelRenderer RightLeg;
	private final ModelRenderer LeftLeg;
	/**
	 * Both boots use the same points as the legs, (-1.9, 12, 0) and (1.9, 12, 0), and later
	 * receive the same inherited leg fields, so each boot stays matched to its leg.
	 */
	private final ModelRenderer RightBoot;
	private final ModelRenderer LeftBoot;
	/**
	 * Decides which groups func_225598_a_ draws; it is set once and cannot change, so each slot
	 * needs its own instance.
	 */
	private final EquipmentSlotType slotType;

	public SparrowOutfitModel(EquipmentSlotType slotType)
	{
		// Only the parent receives 0.0F; each box below passes its own last float instead, from
		// -1.3F up to 0.5F.
		super(0.0F);

		this.slotType = slotType;

		// Both sizes are set to 128 before the first ModelRenderer(this) below, which receives
		// this model.
		field_78090_t = 128;
		field_78089_u = 128;

		Head = new ModelRenderer(this);
		Head.func_78793_a(0.0F, 0.0F, 0.0F);
		Head.func_78784_a(34, 8).func_228303_a_(-4.0F, -7.35F, -4.0F, 8.0F, 2.0F, 8.0F, 0.265F, false);
		cube_r1 = new ModelRenderer(this);
		cube_r1.func_78793_a(-3.3889F, -4.9874F, -4.6806F);
		// Each cube_r block follows the same order: create, set point, hand to its parent, set
		// angles, add its box.
		Head.func_78792_a(cube_r1);
		setRotationAngle(cube_r1, -1.9502F, -1.3759F, 2.0299F);
		cube_r1.func_78784_a(68, 83).func_228303_a_(0.0F, -2.0F, -0.5F, 0.0F, 4.0F, 1.0F, 0.0F, false);

		cube_r2 = new ModelRenderer(this);
		cube_r2.func_78793_a(3.8F, -5.5F, -4.05F);
		Head.func_78792_a(cube_r2);
		setRotationAngle(cube_r2, -2.6791F, -1.4733F, 2.6772F);
		cube_r2.func_78784_a(28, 62).func_228303_a_(0.0F, -1.0F, -0.5F, 0.0F, 5.0F, 1.0F, 0.0F, false);

		cube_r3 = new ModelRenderer(this);
		cube_r3.func_78793_a(2.2303F, -5.5304F, -4.346F);
		Head.func_78792_a(cube_r3);
		setRotationAngle(cube_r3, -2.6025F, -1.4691F, 2.6002F);
		cube_r3.func_78784_a(30, 62).func_228303_a_(0.0F, -2.0F, -0.5F, 0.0F, 4.0F, 1.0F, 0.0F, false);

		Body = new ModelRenderer(this);
		Body.func_78793_a(0.0F, 0.0F, 0.0F);
		Body.func_78784_a(32, 52).func_228303_a_(-4.0F, 0.0F, -2.0F, 8.0F, 12.0F, 4.0F, 0.35F, false);
		Body.func_78784_a(40, 68).func_228303_a_(-3.0F, -0.48F, 1.0F, 6.0F, 13.0F, 1.0F, 0.351F, false);
		Body.func_78784_a(92, 16).func_228303_a_(-1.5711F, 11.6414F, 1.0F, 3.0F, 3.0F, 1.0F, 0.3555F, false);
		Body.func_78784_a(12, 71).func_228303_a_(-4.0F, 3.52F, -2.0F, 2.0F, 9.0F, 4.0F, 0.355F, false);
		Body.func_78784_a(12, 94).func_228303_a_(-3.2F, 9.82F, -2.1F, 2.0F, 3.0F, 1.0F, 0.3F, false);
		Body.func_78784_a(24, 94).func_228303_a_(-0.5F, 8.62F, -2.1F, 2.0F, 2.0F, 1.0F, 0.3F, false);
		Body.func_78784_a(104, 0).func_228303_a_(-4.0F, 8.82F, -2.0F, 8.0F, 1.0F, 4.0F, 0.356F, false);
		Body.func_78784_a(66, 8).func_228303_a_(-4.0F, 9.22F, -2.0F, 8.0F, 1.0F, 4.0F, 0.357F, false);
		Body.func_78784_a(0, 66).func_228303_a_(-4.0F, 10.72F, -2.0F, 8.0F, 1.0F, 4.0F, 0.36F, false);
		Body.func_78784_a(24, 81).func_228303_a_(2.0F, 3.52F, -2.0F, 2.0F, 9.0F, 4.0F, 0.355F, false);

		cube_r4 = new ModelRenderer(this);
		cube_r4.func_78793_a(-4.0719F, 11.1476F, -2.5385F);
		Body.func_78792_a(cube_r4);
		setRotationAngle(cube_r4, 0.0F, 0.2443F, 0.0F);
		cube_r4.func_78784_a(70, 71).func_228303_a_(-2.5281F, -1.5476F, -2.1615F, 5.0F, 5.0F, 4.0F, -1.3F, false);

		cube_r5 = new ModelRenderer(this);
		cube_r5.func_78793_a(0.8F, 5.22F, 0.0F);
		Body.func_78792_a(cube_r5);
		setRotationAngle(cube_r5, 0.0F, 0.0F, -0.829F);
		cube_r5.func_78784_a(0, 71).func_228303_a_(-1.0F, -7.5F, -2.0F, 2.0F, 12.0F, 4.0F, 0.38F, false);

		cube_r6 = new ModelRenderer(this);
		cube_r6.func_78793_a(0.1797F, 8.1749F, -1.9261F);
		Body.func_78792_a(cube_r6);
		setRotationAngle(cube_r6, 0.3372F, 0.2739F, -0.8526F);
		cube_r6.func_78784_a(16, 84).func_228303_a_(-1.0F, -1.5F, -1.0F, 2.0F, 4.0F, 2.0F, -0.4F, false);

		cube_r7 = new ModelRenderer(this);
		cube_r7.func_78793_a(0.13F, 7.0874F, -2.6318F);
		Body.func_78792_a(cube_r7);
		setRotationAngle(cube_r7, 0.2063F, 0.2739F, -0.8526F);
		cube_r7.func_78784_a(70, 34).func_228303_a_(-1.5F, -0.5F, 0.0F, 3.0F, 3.0F, 0.0F, 0.0F, false);

		cube_r8 = new ModelRenderer(this);
		cube_r8.func_78793_a(-1.0331F, 7.5195F, -2.3301F);
		Body.func_78792_a(cube_r8);
		setRotationAngle(cube_r8, 0.3884F, -0.1919F, 0.2407F);
		cube_r8.func_78784_a(50, 90).func_228303_a_(-1.0F, -1.0F, -1.0F, 2.0F, 2.0F, 2.0F, -0.41F, false);

		cube_r9 = new ModelRenderer(this);
		cube_r9.func_78793_a(-1.8466F, 7.5375F, -2.3947F);
		Body.func_78792_a(cube_r9);
		setRotationAngle(cube_r9, 0.4294F, 0.0389F, -0.2802F);
		cube_r9.func_78784_a(58, 90).func_228303_a_(-1.0F, -1.0F, -1.0F, 2.0F, 2.0F, 2.0F, -0.4F, false);

		cube_r10 = new ModelRenderer(this);
		cube_r10.func_78793_a(-2.6488F, 7.955F, -2.278F);
		Body.func_78792_a(cube_r10);
		setRotationAngle(cube_r10, 0.3778F, 0.2126F, -0.6842F);
		cube_r10.func_78784_a(16, 90).func_228303_a_(-1.0F, -1.0F, -1.0F, 2.0F, 2.0F, 2.0F, -0.41F, false);

		cube_r11 = new ModelRenderer(this);
		// cube_r11 and cube_r12 are a mirrored pair, at x 2.8956 and -2.8956 with z angles -0.1309
		// and 0.1309; editing one without the other breaks the symmetry.
		cube_r11.func_78793_a(2.8956F, 14.0245F, 0.0F);
		Body.func_78792_a(cube_r11);
		setRotationAngle(cube_r11, 0.0F, 0.0F, -0.1309F);
		cube_r11.func_78784_a(86, 80).func_228303_a_(-2.5F, -2.5F, -2.0F, 4.0F, 3.0F, 4.0F, 0.3555F, false);

		cube_r12 = new ModelRenderer(this);
		cube_r12.func_78793_a(-2.8956F, 14.0245F, 0.0F);
		Body.func_78792_a(cube_r12);
		setRotationAngle(cube_r12, 0.0F, 0.0F, 0.1309F);
		cube_r12.func_78784_a(36, 82).func_228303_a_(-1.5F, -2.5F, -2.0F, 4.0F, 3.0F, 4.0F, 0.355F, false);

		cube_r13 = new ModelRenderer(this);
		cube_r13.func_78793_a(3.0216F, 11.6166F, -2.6287F);
		Body.func_78792_a(cube_r13);
		setRotationAngle(cube_r13, -1.5743F, -1.4751F, 1.5667F);
		cube_r13.func_78784_a(46, 89).func_228303_a_(0.0F, -3.5F, -1.0F, 0.0F, 7.0F, 2.0F, 0.0F, false);

		cube_r14 = new ModelRenderer(this);
		// Shares cube_r4's point exactly, (-4.0719, 11.1476, -2.5385), but uses different angles.
		cube_r14.func_78793_a(-4.0719F, 11.1476F, -2.5385F);
		Body.func_78792_a(cube_r14);
		setRotationAngle(cube_r14, -0.6221F, -1.0944F, 0.7063F);
		cube_r14.func_78784_a(66, 90).func_228303_a_(-0.1271F, -2.4578F, -0.4815F, 0.0F, 3.0F, 1.0F, 0.0F, false);

		cube_r15 = new ModelRenderer(this);
		// cube_r15 and cube_r16 mirror each other the same way, at x -3.6367 and 3.6367 with z
		// angles -0.2618 and 0.2618.
		cube_r15.func_78793_a(-3.6367F, 2.9814F, -0.5F);
		Body.func_78792_a(cube_r15);
		setRotationAngle(cube_r15, 0.0F, 0.0F, -0.2618F);
		cube_r15.func_78784_a(88, 36).func_228303_a_(-0.5F, -3.5F, -1.5F, 2.0F, 4.0F, 4.0F, 0.356F, false);

		cube_r16 = new ModelRenderer(this);
		cube_r16.func_78793_a(3.6367F, 2.9814F, -0.5F);
		Body.func_78792_a(cube_r16);
		setRotationAngle(cube_r16, 0.0F, 0.0F, 0.2618F);
		cube_r16.func_78784_a(88, 0).func_228303_a_(-1.5F, -3.5F, -1.5F, 2.0F, 4.0F, 4.0F, 0.356F, false);

		RightArm = new ModelRenderer(this);
		RightArm.func_78793_a(-5.0F, 2.0F, 0.0F);
		// RightArm takes two boxes while LeftArm takes one, so the two arms are not mirror images.
		RightArm.func_78784_a(72, 0).func_228303_a_(-3.0F, 6.9F, -2.0F, 4.0F, 3.0F, 4.0F, 0.264F, false);
		RightArm.func_78784_a(54, 71).func_228303_a_(-3.0F, -2.0F, -2.0F, 4.0F, 8.0F, 4.0F, 0.35F, false);

		LeftArm = new ModelRenderer(this);
		LeftArm.func_78793_a(5.0F, 2.0F, 0.0F);
		LeftArm.func_78784_a(24, 68).func_228303_a_(-1.0F, -2.0F, -2.0F, 4.0F, 9.0F, 4.0F, 0.35F, false);

		RightLeg = new ModelRenderer(this);
		RightLeg.func_78793_a(-1.9F, 12.0F, 0.0F);
		RightLeg.func_78784_a(76, 17).func_228303_a_(-2.0F, 0.0F, -2.0F, 4.0F, 6.0F, 4.0F, 0.35F, false);

		LeftLeg = new ModelRenderer(this);
		LeftLeg.func_78793_a(1.9F, 12.0F, 0.0F);
		LeftLeg.func_78784_a(72, 55).func_228303_a_(-2.0F, 0.0F, -2.0F, 4.0F, 6.0F, 4.0F, 0.35F, false);

		RightBoot = new ModelRenderer(this);
		RightBoot.func_78793_a(-1.9F, 12.0F, 0.0F);
		RightBoot.func_78784_a(60, 34).func_228303_a_(-2.0F, 9.7F, -3.8F, 4.0F, 2.0F, 1.0F, 0.4F, false);
		RightBoot.func_78784_a(70, 80).func_228303_a_(-2.0F, 6.7F, -2.0F, 4.0F, 5.0F, 4.0F, 0.4F, false);
		RightBoot.func_78784_a(86, 45).func_228303_a_(-2.0F, 4.5F, -2.0F, 4.0F, 3.0F, 4.0F, 0.5F, false);

		LeftBoot = new ModelRenderer(this);
		LeftBoot.func_78793_a(1.9F, 12.0F, 0.0F);
		// LeftBoot adds the same three boxes as RightBoot in reverse order, each with its own
		// texture offset.
		LeftBoot.func_78784_a(52, 83).func_228303_a_(-2.0F, 4.5F, -2.0F, 4.0F, 3.0F, 4.0F, 0.5F, false);
		LeftBoot.func_78784_a(76, 27).func_228303_a_(-2.0F, 6.7F, -2.0F, 4.0F, 5.0F, 4.0F, 0.4F, false);
		LeftBoot.func_78784_a(90, 8).func_228303_a_(-2.0F, 9.7F, -3.8F, 4.0F, 2.0F, 1.0F, 0.4F, false);
	}

	/**
	 * Passes all six arguments unchanged to super, so behavior matches BipedModel's.
	 */
	@Override
	public void func_225597_a_(T entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch)
	{
		super.func_225597_a_(entityIn, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
	}

	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha)
	{
		// These calls run on every draw, before the slot check, so each group receives the
		// inherited part's current values whatever slot is chosen.
		RightArm.func_217177_a(field_178723_h);
		LeftArm.func_217177_a(field_178724_i);
		RightLeg.func_217177_a(field_178721_j);
		LeftLeg.func_217177_a(field_178722_k);

		// The boots receive field_178721_j and field_178722_k, the same fields as RightLeg and
		// LeftLeg, not fields of their own.
		RightBoot.func_217177_a(field_178721_j);
		LeftBoot.func_217177_a(field_178722_k);

		Body.func_217177_a(field_78115_e);
		Head.func_217177_a(field_78116_c);

		// Exactly one branch can match; MAINHAND, OFFHAND or a null slotType match none, so
		// nothing is drawn, and the == comparisons never throw on null.
		if(slotType == EquipmentSlotType.HEAD) {
			Head.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		}
		else if(slotType == EquipmentSlotType.CHEST) {
			Body.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
			RightArm.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
			LeftArm.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		}
		else if(slotType == EquipmentSlotType.LEGS) {
			RightLeg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
			LeftLeg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		}
		else if(slotType == EquipmentSlotType.FEET) {
			RightBoot.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
			LeftBoot.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		}
	}

	/**
	 * Writes x, y and z directly into the three fields, replacing any earlier values; the
	 * constructor calls it once for each cube_r part.
	 */
	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}
}
