/*
 * Sets field_78090_t and field_78089_u to 64, then builds seven top-level ModelRenderer parts in
 * the constructor and registers eleven more under Body. The slot passed to the constructor decides
 * at render time which parts are drawn: CHEST draws Body and both arms, LEGS draws both legs, FEET
 * draws both feet, and any other slot draws nothing. Before drawing, each top-level part copies
 * its pose from a field inherited from BipedModel, so this class adds no animation of its own.
 */
package net.talsario.cartaddon.models.armor;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;
import net.minecraft.inventory.EquipmentSlotType;

public class ShanksArmorModel<T extends LivingEntity> extends BipedModel<T> {

	private final ModelRenderer RightLeg;
	private final ModelRenderer RightFoot;
	private final ModelRenderer RightArm;
	private final ModelRenderer LeftArm;
	private final ModelRenderer LeftLeg;
	private final ModelRenderer LeftFoot;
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

	/**
	 * Final and set once, so one instance serves one slot: drawing chest, legs and feet needs
	 * three instances.
	 */
	private final EquipmentSlotType slotType;

	public ShanksArmorModel(EquipmentSlotType slotType) {
		super(0F);

		this.slotType = slotType;

		// Assigned before the first new ModelRenderer(this) below, so every part receives this
		// model with both values already set to 64.
		this.field_78090_t = 64;
		this.field_78089_u = 64;

		// Each arm and leg gets a base box plus a wider, flatter band. Here the band is 5 wide
		// against the base's 4 and starts at y 4, where the base box (from -1, height 5) ends.
		RightLeg = new ModelRenderer(this);
		RightLeg.func_78793_a(-1.9F, 12.0F, 0.0F);
		RightLeg.func_78784_a(44, 0).func_228303_a_(-2.0F, -1.0F, -2.0F, 4.0F, 5.0F, 4.0F, 0.25F, false);
		RightLeg.func_78784_a(42, 11).func_228303_a_(-2.6F, 4.0F, -2.5F, 5.0F, 1.0F, 5.0F, 0.25F, false);

		// RightFoot gets the same first-call arguments as RightLeg (-1.9, 12, 0), and its boxes
		// start at y 8. The foot and leg therefore share one origin and differ only in where their
		// boxes sit.
		RightFoot = new ModelRenderer(this);
		RightFoot.func_78793_a(-1.9F, 12.0F, 0.0F);
		RightFoot.func_78784_a(0, 45).func_228303_a_(-2.0F, 8.0F, -2.0F, 4.0F, 4.0F, 4.0F, 0.25F, false);
		RightFoot.func_78784_a(50, 36).func_228303_a_(-1.0F, 9.5F, -3.5F, 2.0F, 1.0F, 1.0F, 0.25F, false);
		RightFoot.func_78784_a(50, 26).func_228303_a_(-2.0F, 11.0F, -3.5F, 4.0F, 1.0F, 1.0F, 0.25F, false);

		RightArm = new ModelRenderer(this);
		RightArm.func_78793_a(-5.0F, 2.0F, 0.0F);
		RightArm.func_78784_a(34, 27).func_228303_a_(-3.0F, -2.0F, -2.0F, 4.0F, 7.0F, 4.0F, 0.25F, false);
		RightArm.func_78784_a(20, 38).func_228303_a_(-3.5F, 4.2F, -2.5F, 5.0F, 2.0F, 5.0F, 0.25F, false);

		LeftArm = new ModelRenderer(this);
		LeftArm.func_78793_a(5.0F, 2.0F, 0.0F);
		LeftArm.func_78784_a(0, 26).func_228303_a_(-1.0F, -2.0F, -2.0F, 4.0F, 8.0F, 4.0F, 0.25F, false);
		LeftArm.func_78784_a(0, 38).func_228303_a_(-1.5F, 4.2F, -2.5F, 5.0F, 2.0F, 5.0F, 0.25F, false);

		LeftLeg = new ModelRenderer(this);
		LeftLeg.func_78793_a(1.9F, 12.0F, 0.0F);
		LeftLeg.func_78784_a(42, 17).func_228303_a_(-2.0F, -1.0F, -2.0F, 4.0F, 5.0F, 4.0F, 0.25F, false);
		LeftLeg.func_78784_a(40, 38).func_228303_a_(-2.4F, 4.0F, -2.5F, 5.0F, 1.0F, 5.0F, 0.25F, false);

		LeftFoot = new ModelRenderer(this);
		LeftFoot.func_78793_a(1.9F, 12.0F, 0.0F);
		LeftFoot.func_78784_a(40, 44).func_228303_a_(-2.0F, 8.0F, -2.0F, 4.0F, 4.0F, 4.0F, 0.25F, false);
		LeftFoot.func_78784_a(44, 9).func_228303_a_(-2.0F, 11.0F, -3.5F, 4.0F, 1.0F, 1.0F, 0.25F, false);
		LeftFoot.func_78784_a(52, 52).func_228303_a_(-1.0F, 9.5F, -3.5F, 2.0F, 1.0F, 1.0F, 0.25F, false);

		Body = new ModelRenderer(this);
		Body.func_78793_a(0.0F, 0.0F, 0.0F);
		Body.func_78784_a(0, 0).func_228303_a_(-4.0F, -1.0F, -2.0F, 8.0F, 12.0F, 4.0F, 0.25F, false);

		// cube_r1 to cube_r11 are each passed to Body.func_78792_a and given fixed angles. The
		// render method never names them, so whether they show depends on Body, and Body is drawn
		// only for CHEST.
		cube_r1 = new ModelRenderer(this);
		cube_r1.func_78793_a(3.9465F, 0.9187F, 2.1381F);
		Body.func_78792_a(cube_r1);
		// -1.5708 is about -π/2 radians, a quarter turn about y. cube_r8 and cube_r9 use +1.5708,
		// the opposite turn.
		setRotationAngle(cube_r1, 0.0F, -1.5708F, 0.0F);
		cube_r1.func_78784_a(26, 15).func_228303_a_(0.0F, -2.0F, 8.9619F, 1.0F, 1.0F, 0.0F, 0.0F, false);
		cube_r1.func_78784_a(24, 0).func_228303_a_(1.0F, -2.0F, -1.0381F, 0.0F, 1.0F, 10.0F, 0.0F, false);

		// cube_r2 and cube_r10 are a mirrored pair: the first-call x is negated (-4.9222 against
		// 4.9222) and so are the y and z angles, while the x angle is unchanged. cube_r1/cube_r8,
		// cube_r3/cube_r5, cube_r4/cube_r7 and cube_r6/cube_r11 follow the same pattern.
		cube_r2 = new ModelRenderer(this);
		cube_r2.func_78793_a(-4.9222F, -1.0585F, 0.3993F);
		Body.func_78792_a(cube_r2);
		setRotationAngle(cube_r2, -0.0077F, 0.1744F, -0.0443F);
		cube_r2.func_78784_a(16, 45).func_228303_a_(-0.5F, 0.0F, -2.0F, 1.0F, 0.0F, 4.0F, 0.0F, false);
		cube_r2.func_78784_a(26, 45).func_228303_a_(-0.5F, 0.0F, -2.0F, 0.0F, 1.0F, 4.0F, 0.0F, false);

		cube_r3 = new ModelRenderer(this);
		cube_r3.func_78793_a(-5.8498F, 0.4682F, -2.8821F);
		Body.func_78792_a(cube_r3);
		setRotationAngle(cube_r3, 0.4324F, 0.0159F, -0.2863F);
		cube_r3.func_78784_a(46, 52).func_228303_a_(0.3909F, -0.5F, -1.0F, 0.0F, 1.0F, 3.0F, 0.0F, false);
		cube_r3.func_78784_a(32, 50).func_228303_a_(0.3909F, -0.5F, -1.0F, 1.0F, 0.0F, 3.0F, 0.0F, false);

		cube_r4 = new ModelRenderer(this);
		cube_r4.func_78793_a(4.2619F, -0.6115F, 0.2829F);
		Body.func_78792_a(cube_r4);
		setRotationAngle(cube_r4, -0.0602F, -0.1639F, 0.354F);
		cube_r4.func_78784_a(16, 49).func_228303_a_(0.0F, -0.5F, -2.0F, 0.0F, 2.0F, 4.0F, 0.0F, false);

		cube_r5 = new ModelRenderer(this);
		cube_r5.func_78793_a(5.8498F, 0.4682F, -2.8821F);
		Body.func_78792_a(cube_r5);
		setRotationAngle(cube_r5, 0.4324F, -0.0159F, 0.2863F);
		cube_r5.func_78784_a(40, 52).func_228303_a_(-0.3909F, -0.5F, -1.0F, 0.0F, 1.0F, 3.0F, 0.0F, false);
		cube_r5.func_78784_a(50, 33).func_228303_a_(-1.3909F, -0.5F, -1.0F, 1.0F, 0.0F, 3.0F, 0.0F, false);

		cube_r6 = new ModelRenderer(this);
		cube_r6.func_78793_a(-4.786F, 0.2111F, -2.8747F);
		Body.func_78792_a(cube_r6);
		setRotationAngle(cube_r6, 0.4241F, 0.0886F, -0.4453F);
		cube_r6.func_78784_a(50, 28).func_228303_a_(0.3909F, -0.5F, -1.0F, 0.0F, 5.0F, 3.0F, 0.0F, false);

		cube_r7 = new ModelRenderer(this);
		cube_r7.func_78793_a(-4.2619F, -0.6115F, 0.2829F);
		Body.func_78792_a(cube_r7);
		setRotationAngle(cube_r7, -0.0602F, 0.1639F, -0.354F);
		cube_r7.func_78784_a(34, 11).func_228303_a_(0.0F, -0.5F, -2.0F, 0.0F, 2.0F, 4.0F, 0.0F, false);

		cube_r8 = new ModelRenderer(this);
		cube_r8.func_78793_a(-3.9465F, 0.9187F, 2.1381F);
		Body.func_78792_a(cube_r8);
		setRotationAngle(cube_r8, 0.0F, 1.5708F, 0.0F);
		cube_r8.func_78784_a(22, 16).func_228303_a_(-1.0F, -2.0F, -1.0381F, 0.0F, 1.0F, 10.0F, 0.0F, false);
		cube_r8.func_78784_a(0, 16).func_228303_a_(-1.0F, -2.0F, -1.0381F, 1.0F, 0.0F, 10.0F, 0.0F, false);
		cube_r8.func_78784_a(24, 15).func_228303_a_(-1.0F, -2.0F, 8.9619F, 1.0F, 1.0F, 0.0F, 0.0F, false);

		cube_r9 = new ModelRenderer(this);
		cube_r9.func_78793_a(-2.9465F, 0.9187F, 2.1381F);
		Body.func_78792_a(cube_r9);
		setRotationAngle(cube_r9, 0.0F, 1.5708F, 0.0F);
		cube_r9.func_78784_a(16, 27).func_228303_a_(0.0F, -2.0F, -1.5F, 0.0F, 1.0F, 9.0F, 0.0F, false);

		cube_r10 = new ModelRenderer(this);
		cube_r10.func_78793_a(4.9222F, -1.0585F, 0.3993F);
		Body.func_78792_a(cube_r10);
		setRotationAngle(cube_r10, -0.0077F, -0.1744F, 0.0443F);
		cube_r10.func_78784_a(24, 50).func_228303_a_(0.5F, 0.0F, -2.0F, 0.0F, 1.0F, 4.0F, 0.0F, false);
		cube_r10.func_78784_a(24, 11).func_228303_a_(-0.5F, 0.0F, -2.0F, 1.0F, 0.0F, 4.0F, 0.0F, false);

		cube_r11 = new ModelRenderer(this);
		cube_r11.func_78793_a(4.786F, 0.2111F, -2.8747F);
		Body.func_78792_a(cube_r11);
		setRotationAngle(cube_r11, 0.4241F, -0.0886F, 0.4453F);
		cube_r11.func_78784_a(34, 45).func_228303_a_(-0.3909F, -0.5F, -1.0F, 0.0F, 5.0F, 3.0F, 0.0F, false);
	}

	@Override
	public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// Adds nothing to BipedModel here; any pose the parts get comes from the inherited fields
		// copied at the start of the render method.
		super.func_225597_a_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
	}

	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {

		// All seven top-level parts copy a pose before the slot check, including the ones not
		// drawn for this slot. The feet copy from the same two fields as the legs (field_178721_j
		// and field_178722_k), so each foot follows its leg.
		RightArm.func_217177_a(field_178723_h);
		LeftArm.func_217177_a(field_178724_i);
		RightLeg.func_217177_a(field_178721_j);
		LeftLeg.func_217177_a(field_178722_k);
		RightFoot.func_217177_a(field_178721_j);
		LeftFoot.func_217177_a(field_178722_k);
		Body.func_217177_a(field_78115_e);

		// At most one branch runs; HEAD, or any slot other than these three, matches none of them.
		if (this.slotType == EquipmentSlotType.CHEST) {
			Body.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
			RightArm.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
			LeftArm.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		}
		else if (this.slotType == EquipmentSlotType.LEGS) {
			RightLeg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
			LeftLeg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		}
		else if (this.slotType == EquipmentSlotType.FEET) {
			RightFoot.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
			LeftFoot.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		}
	}

	/**
	 * Writes the three angle fields directly. The constructor calls it right after each child is
	 * passed to Body and before that child's boxes are added.
	 */
	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}

}
