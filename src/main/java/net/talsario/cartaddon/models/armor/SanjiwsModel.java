/*
 * Builds a textured armor model out of boxes on top of the inherited biped model, and draws only
 * the part group matching the equipment slot chosen at construction. The constructor lays out a
 * body shell with fifteen angled child pieces, plus separate arm, leg and boot groups, none of
 * which is attached to the inherited biped parts. At render time each group first copies the pose
 * of its matching inherited biped part, so the armor follows the wearer's animation. The slot
 * check then decides which groups are drawn.
 */
package net.talsario.cartaddon.models.armor;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;
import net.minecraft.inventory.EquipmentSlotType;

public class SanjiwsModel<T extends LivingEntity> extends BipedModel<T> {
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
	private final ModelRenderer cube_r14;
	private final ModelRenderer cube_r15;
	private final ModelRenderer LeftArm;
	private final ModelRenderer RightArm;
	private final ModelRenderer RightLeg;
	private final ModelRenderer LeftLeg;
	private final ModelRenderer RightBoot;
	private final ModelRenderer LeftBoot;

	/**
	 * Fixed at construction and read only by render to pick which groups to draw. HEAD, and any
	 * slot other than CHEST, LEGS or FEET, draws nothing.
	 */
	private final EquipmentSlotType slotType;

	public SanjiwsModel(EquipmentSlotType slotType) {
		// Passes a grow amount of zero to the biped base. The armor's own thickness comes from the
		// per-box grow values below instead.
		super(0);

		this.slotType = slotType;

		this.field_78090_t = 64;
		this.field_78089_u = 64;

		Body = new ModelRenderer(this);
		Body.func_78793_a(0.0F, 0.0F, 0.0F);


		// The first box is the base shell at grow 0.25. The overlapping boxes after it use grow
		// 0.255 to 0.265, slightly above that, so their faces sit just outside the shell rather
		// than on it. For example, the box at texture (0,16) spans y 5.52 to 12.52, on top of the
		// shell's lower faces.
		Body.func_78784_a(0, 0).func_228303_a_(-4.0F, 0.0F, -2.0F, 8.0F, 12.0F, 4.0F, 0.25F, false);
		Body.func_78784_a(40, 7).func_228303_a_(-4.0F, 3.0F, -2.0F, 1.0F, 2.0F, 4.0F, 0.255F, false);
		Body.func_78784_a(0, 16).func_228303_a_(-4.0F, 5.52F, -2.0F, 8.0F, 7.0F, 4.0F, 0.26F, false);
		Body.func_78784_a(0, 40).func_228303_a_(-3.0F, 0.0F, 1.0F, 6.0F, 5.0F, 1.0F, 0.265F, false);
		Body.func_78784_a(40, 13).func_228303_a_(3.0F, 3.0F, -2.0F, 1.0F, 2.0F, 4.0F, 0.255F, false);
		Body.func_78784_a(40, 19).func_228303_a_(2.0F, 0.0F, -2.0F, 1.0F, 5.0F, 3.0F, 0.26F, false);
		Body.func_78784_a(14, 45).func_228303_a_(-3.0F, 0.0F, -2.0F, 1.0F, 5.0F, 3.0F, 0.26F, false);
		Body.func_78784_a(6, 50).func_228303_a_(-1.0F, 2.0F, -2.5F, 2.0F, 3.0F, 1.0F, 0.0F, false);

		// Each cube_r piece gets its own renderer so it can carry a rotation. It is added as a
		// child of Body, so it inherits Body's pose and is drawn whenever Body is. cube_r1 and
		// cube_r3 share one pivot and tilt -0.7854 and +0.7854 rad (45 degrees each way) about z,
		// with box offsets that mirror each other.
		cube_r1 = new ModelRenderer(this);
		cube_r1.func_78793_a(0.0F, 3.0F, -2.5F);
		Body.func_78792_a(cube_r1);
		setRotationAngle(cube_r1, 0.0F, 0.0F, -0.7854F);
		cube_r1.func_78784_a(50, 15).func_228303_a_(-0.5F, -1.5F, -0.5F, 2.0F, 2.0F, 1.0F, 0.0F, true);

		cube_r2 = new ModelRenderer(this);
		cube_r2.func_78793_a(0.0F, 5.2418F, -1.8355F);
		Body.func_78792_a(cube_r2);
		setRotationAngle(cube_r2, 0.4363F, 0.0F, 0.0F);
		cube_r2.func_78784_a(48, 25).func_228303_a_(-1.0F, -0.5F, -0.5F, 2.0F, 1.0F, 1.0F, 0.0F, false);

		cube_r3 = new ModelRenderer(this);
		cube_r3.func_78793_a(0.0F, 3.0F, -2.5F);
		Body.func_78792_a(cube_r3);
		setRotationAngle(cube_r3, 0.0F, 0.0F, 0.7854F);
		cube_r3.func_78784_a(50, 15).func_228303_a_(-1.5F, -1.5F, -0.5F, 2.0F, 2.0F, 1.0F, 0.0F, false);

		cube_r4 = new ModelRenderer(this);
		// cube_r4 and cube_r9 are a mirror pair: the pivot x and the y and z angles flip sign
		// while the x angle stays 0.4324. The same pattern holds for cube_r5/cube_r10,
		// cube_r6/cube_r8, cube_r11/cube_r12 and cube_r7/cube_r13. Boxes with size 0 on one axis
		// are flat planes.
		cube_r4.func_78793_a(3.8497F, 0.4682F, -2.8821F);
		Body.func_78792_a(cube_r4);
		setRotationAngle(cube_r4, 0.4324F, -0.0159F, 0.2863F);
		cube_r4.func_78784_a(48, 36).func_228303_a_(-1.3908F, -0.5F, -1.0F, 1.0F, 0.0F, 3.0F, 0.0F, false);
		cube_r4.func_78784_a(50, 7).func_228303_a_(-0.3908F, -0.5F, -1.0F, 0.0F, 1.0F, 3.0F, 0.0F, false);

		cube_r5 = new ModelRenderer(this);
		cube_r5.func_78793_a(2.786F, 0.2111F, -2.8747F);
		Body.func_78792_a(cube_r5);
		setRotationAngle(cube_r5, 0.4241F, -0.0886F, 0.4453F);
		cube_r5.func_78784_a(22, 45).func_228303_a_(-0.3908F, -0.5F, -1.0F, 0.0F, 5.0F, 3.0F, 0.0F, false);

		cube_r6 = new ModelRenderer(this);
		cube_r6.func_78793_a(2.9222F, -1.0585F, 0.3993F);
		Body.func_78792_a(cube_r6);
		setRotationAngle(cube_r6, -0.0077F, -0.1744F, 0.0443F);
		cube_r6.func_78784_a(16, 27).func_228303_a_(0.5F, 0.0F, -2.0F, 0.0F, 1.0F, 4.0F, 0.0F, false);
		cube_r6.func_78784_a(40, 27).func_228303_a_(-0.5F, 0.0F, -2.0F, 1.0F, 0.0F, 4.0F, 0.0F, false);

		cube_r7 = new ModelRenderer(this);
		cube_r7.func_78793_a(-2.938F, 0.9624F, 0.4471F);
		Body.func_78792_a(cube_r7);
		// 1.5708 rad is a quarter turn about y, which turns this 6-unit deep plane to run along x
		// instead of z.
		setRotationAngle(cube_r7, 0.0F, 1.5708F, 0.0F);
		cube_r7.func_78784_a(40, 0).func_228303_a_(-1.762F, -2.0F, -0.0381F, 0.0F, 1.0F, 6.0F, 0.0F, false);

		cube_r8 = new ModelRenderer(this);
		cube_r8.func_78793_a(-2.9222F, -1.0585F, 0.3993F);
		Body.func_78792_a(cube_r8);
		setRotationAngle(cube_r8, -0.0077F, 0.1744F, -0.0443F);
		cube_r8.func_78784_a(48, 31).func_228303_a_(-0.5F, 0.0F, -2.0F, 0.0F, 1.0F, 4.0F, 0.0F, false);
		cube_r8.func_78784_a(0, 46).func_228303_a_(-0.5F, 0.0F, -2.0F, 1.0F, 0.0F, 4.0F, 0.0F, false);

		cube_r9 = new ModelRenderer(this);
		cube_r9.func_78793_a(-3.8497F, 0.4682F, -2.8821F);
		Body.func_78792_a(cube_r9);
		setRotationAngle(cube_r9, 0.4324F, 0.0159F, -0.2863F);
		cube_r9.func_78784_a(48, 39).func_228303_a_(0.3908F, -0.5F, -1.0F, 1.0F, 0.0F, 3.0F, 0.0F, false);
		cube_r9.func_78784_a(50, 11).func_228303_a_(0.3908F, -0.5F, -1.0F, 0.0F, 1.0F, 3.0F, 0.0F, false);

		cube_r10 = new ModelRenderer(this);
		cube_r10.func_78793_a(-2.786F, 0.2111F, -2.8747F);
		Body.func_78792_a(cube_r10);
		setRotationAngle(cube_r10, 0.4241F, 0.0886F, -0.4453F);
		cube_r10.func_78784_a(28, 46).func_228303_a_(0.3908F, -0.5F, -1.0F, 0.0F, 5.0F, 3.0F, 0.0F, false);

		cube_r11 = new ModelRenderer(this);
		cube_r11.func_78793_a(-2.2619F, -0.6115F, 0.2829F);
		Body.func_78792_a(cube_r11);
		setRotationAngle(cube_r11, -0.0602F, 0.1639F, -0.354F);
		cube_r11.func_78784_a(34, 46).func_228303_a_(0.0F, -0.5F, -2.0F, 0.0F, 2.0F, 4.0F, 0.0F, false);

		cube_r12 = new ModelRenderer(this);
		cube_r12.func_78793_a(2.2619F, -0.6115F, 0.2829F);
		Body.func_78792_a(cube_r12);
		setRotationAngle(cube_r12, -0.0602F, -0.1639F, 0.354F);
		cube_r12.func_78784_a(42, 46).func_228303_a_(0.0F, -0.5F, -2.0F, 0.0F, 2.0F, 4.0F, 0.0F, false);

		cube_r13 = new ModelRenderer(this);
		cube_r13.func_78793_a(2.938F, 0.9624F, 0.4471F);
		Body.func_78792_a(cube_r13);
		setRotationAngle(cube_r13, 0.0F, -1.5708F, 0.0F);
		cube_r13.func_78784_a(40, 0).func_228303_a_(1.762F, -2.0F, -0.0381F, 0.0F, 1.0F, 6.0F, 0.0F, true);

		cube_r14 = new ModelRenderer(this);
		cube_r14.func_78793_a(0.98F, 4.5F, 0.0F);
		Body.func_78792_a(cube_r14);
		// 1.2217 rad is about 70 degrees. cube_r14 and cube_r15 sit 0.98 units either side of
		// centre with opposite z tilts.
		setRotationAngle(cube_r14, 0.0F, 0.0F, 1.2217F);
		cube_r14.func_78784_a(0, 50).func_228303_a_(-0.5F, -1.5F, -2.0F, 2.0F, 3.0F, 1.0F, 0.256F, false);

		cube_r15 = new ModelRenderer(this);
		cube_r15.func_78793_a(-0.98F, 4.5F, 0.0F);
		Body.func_78792_a(cube_r15);
		setRotationAngle(cube_r15, 0.0F, 0.0F, -1.2217F);
		cube_r15.func_78784_a(48, 42).func_228303_a_(-1.5F, -1.5F, -2.0F, 2.0F, 3.0F, 1.0F, 0.256F, false);

		// The arm, leg and boot renderers are top-level, not children of Body. render copies the
		// matching biped part's pose onto them every frame, so these constructor values only set
		// the starting layout.
		LeftArm = new ModelRenderer(this);
		LeftArm.func_78793_a(5.0F, 2.0F, 0.0F);
		LeftArm.func_78784_a(24, 0).func_228303_a_(-1.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, 0.25F, false);

		RightArm = new ModelRenderer(this);
		RightArm.func_78793_a(-5.0F, 2.0F, 0.0F);
		RightArm.func_78784_a(24, 16).func_228303_a_(-3.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, 0.25F, false);

		// Leg boxes run 9 units down from the pivot (y 0 to 9), leaving the last 3 units of the
		// 12-unit limb to the boots.
		RightLeg = new ModelRenderer(this);
		RightLeg.func_78793_a(-1.9F, 12.0F, 0.0F);
		RightLeg.func_78784_a(0, 27).func_228303_a_(-2.0F, 0.0F, -2.0F, 4.0F, 9.0F, 4.0F, 0.255F, false);

		LeftLeg = new ModelRenderer(this);
		LeftLeg.func_78793_a(1.9F, 12.0F, 0.0F);
		LeftLeg.func_78784_a(16, 32).func_228303_a_(-2.0F, 0.0F, -2.0F, 4.0F, 9.0F, 4.0F, 0.255F, false);

		// Boots share the leg pivot (-1.9, 12, 0) and start their box at y 9, so they fill y 9 to
		// 12 below the leg box. The second box, at z -3.5 with depth 1, sits ahead of the main
		// box's front face at z -2.
		RightBoot = new ModelRenderer(this);
		RightBoot.func_78793_a(-1.9F, 12.0F, 0.0F);
		RightBoot.func_78784_a(32, 32).func_228303_a_(-2.0F, 9.0F, -2.0F, 4.0F, 3.0F, 4.0F, 0.25F, false);
		RightBoot.func_78784_a(48, 19).func_228303_a_(-2.0F, 10.0F, -3.5F, 4.0F, 2.0F, 1.0F, 0.25F, false);

		LeftBoot = new ModelRenderer(this);
		LeftBoot.func_78793_a(1.9F, 12.0F, 0.0F);
		LeftBoot.func_78784_a(48, 22).func_228303_a_(-2.0F, 10.0F, -3.5F, 4.0F, 2.0F, 1.0F, 0.25F, false);
		LeftBoot.func_78784_a(32, 39).func_228303_a_(-2.0F, 9.0F, -2.0F, 4.0F, 3.0F, 4.0F, 0.25F, false);
	}

	/**
	 * Adds nothing to the inherited pose update. The biped parts it animates are the ones render
	 * copies from.
	 */
	@Override
	public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float HeadPitch) {
		super.func_225597_a_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, HeadPitch);
	}

	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// Pose copying runs for every group before the slot check, so whichever group is drawn has
		// current angles. Both boots copy from the same inherited leg parts as the legs, so each
		// boot swings with its leg.
		RightArm.func_217177_a(this.field_178723_h);
		LeftArm.func_217177_a(this.field_178724_i);
		RightLeg.func_217177_a(this.field_178721_j);
		LeftLeg.func_217177_a(this.field_178722_k);
		RightBoot.func_217177_a(this.field_178721_j);
		LeftBoot.func_217177_a(this.field_178722_k);
		Body.func_217177_a(this.field_78115_e);

		// Drawing Body also draws its fifteen cube_r children. A slot that matches none of the
		// branches below falls through and draws nothing.
		if (this.slotType != EquipmentSlotType.HEAD) {
			if (this.slotType == EquipmentSlotType.CHEST) {
				Body.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
				RightArm.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
				LeftArm.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
			} else if (this.slotType == EquipmentSlotType.LEGS) {
				RightLeg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
				LeftLeg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
			} else if (slotType == EquipmentSlotType.FEET) {
				RightBoot.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
				LeftBoot.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
			}
		}
	}

	/**
	 * Writes the three angles straight onto the renderer, in radians. The constructor uses it only
	 * for the cube_r children.
	 */
	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}
}
