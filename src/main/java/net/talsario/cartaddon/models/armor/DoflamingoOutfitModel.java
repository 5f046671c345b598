/*
 * Builds an armor shell on a 64 by 64 texture around the standard biped pose and draws only the
 * pieces that belong to one equipment slot. The constructor lays out each part once: top-level
 * parts get a pivot, a texture offset and a slightly grown box, while angled detail pieces are
 * added as children of the right boot, left boot or body so they follow those parts. Each render
 * call first copies the current pose of the vanilla arm, leg and body parts onto the outfit parts,
 * then picks what to draw from the slot fixed at construction.
 */
package net.talsario.cartaddon.models.armor;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;
import net.minecraft.inventory.EquipmentSlotType;

public class DoflamingoOutfitModel<T extends LivingEntity> extends BipedModel<T> {
	private final ModelRenderer RightLeg;
	private final ModelRenderer RightBoot;
	private final ModelRenderer cube_r1;
	private final ModelRenderer RightArm;
	private final ModelRenderer LeftArm;
	private final ModelRenderer LeftLeg;
	private final ModelRenderer LeftBoot;
	private final ModelRenderer cube_r2;
	private final ModelRenderer Body;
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
	private final ModelRenderer Belt;

	/**
	 * Fixed at construction and read on every render to pick the parts to draw, so one instance
	 * serves one slot.
	 */
	private final EquipmentSlotType slotType;
	public DoflamingoOutfitModel(EquipmentSlotType slotType) {
		super(0.0F);
		this.slotType = slotType;
		// Texture sheet size in pixels; each box's texture area must fit inside it, e.g. the belt
		// at offset (11, 56) with a 9x2x5 box uses 2*(5+9)=28 by 5+2=7 pixels and reaches (39,
		// 63).
		field_78090_t = 64;
		field_78089_u = 64;

		RightLeg = new ModelRenderer(this);
		RightLeg.func_78793_a(-1.9F, 12.0F, 0.0F);
		// A grow value of 0.25 pushes every face of the limb boxes a quarter unit outward so the
		// shell sits outside the wearer's own limb.
		RightLeg.func_78784_a(22, 16).func_228303_a_(-2.0F, 0.0F, -2.0F, 4.0F, 5.0F, 4.0F, 0.25F, false);

		RightBoot = new ModelRenderer(this);
		// Boots share the leg pivot (-1.9, 12, 0) because render copies the leg pose onto them;
		// their boxes start at y 9 and 10 to cover the lower end of the 12-unit leg.
		RightBoot.func_78793_a(-1.9F, 12.0F, 0.0F);
		RightBoot.func_78784_a(4, 46).func_228303_a_(-2.0F, 10.0F, -3.5F, 4.0F, 2.0F, 1.0F, 0.25F, false);
		RightBoot.func_78784_a(16, 41).func_228303_a_(-2.0F, 9.0F, -2.0F, 4.0F, 3.0F, 4.0F, 0.25F, true);

		cube_r1 = new ModelRenderer(this);
		// Child pivots are measured from the boot's pivot; with the -0.3927 rad (about -22.5
		// degree) X tilt set next, this piece is drawn and swung along with the boot.
		cube_r1.func_78793_a(0.94F, 11.158F, -5.7331F);
		RightBoot.func_78792_a(cube_r1);
		setRotationAngle(cube_r1, -0.3927F, 0.0F, 0.0F);
		cube_r1.func_78784_a(38, 26).func_228303_a_(-2.96F, -2.0F, 1.0F, 4.0F, 2.0F, 1.0F, 0.25F, false);

		RightArm = new ModelRenderer(this);
		RightArm.func_78793_a(-5.0F, 2.0F, 0.0F);
		RightArm.func_78784_a(24, 0).func_228303_a_(-3.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, 0.25F, false);

		LeftArm = new ModelRenderer(this);
		LeftArm.func_78793_a(5.0F, 2.0F, 0.0F);
		LeftArm.func_78784_a(0, 30).func_228303_a_(-1.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, 0.25F, false);

		LeftLeg = new ModelRenderer(this);
		LeftLeg.func_78793_a(1.9F, 12.0F, 0.0F);
		LeftLeg.func_78784_a(16, 32).func_228303_a_(-2.0F, 0.0F, -2.0F, 4.0F, 5.0F, 4.0F, 0.25F, false);

		LeftBoot = new ModelRenderer(this);
		LeftBoot.func_78793_a(1.9F, 12.0F, 0.0F);
		LeftBoot.func_78784_a(14, 48).func_228303_a_(-2.0F, 10.0F, -3.5F, 4.0F, 2.0F, 1.0F, 0.25F, false);
		LeftBoot.func_78784_a(16, 41).func_228303_a_(-2.0F, 9.0F, -2.0F, 4.0F, 3.0F, 4.0F, 0.25F, false);

		cube_r2 = new ModelRenderer(this);
		// Mirror of cube_r1: pivot x flips from 0.94 to -0.94 and the box spans x -1.04 to 2.96
		// instead of -2.96 to 1.04, placing it on the other foot.
		cube_r2.func_78793_a(-0.94F, 11.158F, -5.7331F);
		LeftBoot.func_78792_a(cube_r2);
		setRotationAngle(cube_r2, -0.3927F, 0.0F, 0.0F);
		cube_r2.func_78784_a(38, 29).func_228303_a_(-1.04F, -2.0F, 1.0F, 4.0F, 2.0F, 1.0F, 0.25F, false);

		Body = new ModelRenderer(this);
		Body.func_78793_a(0.0F, 0.0F, 0.0F);
		// The body uses 0.26 rather than the limbs' 0.25, so its shell is a hundredth of a unit
		// larger.
		Body.func_78784_a(0, 0).func_228303_a_(-4.0F, 0.0F, -2.0F, 8.0F, 12.0F, 4.0F, 0.26F, false);

		cube_r3 = new ModelRenderer(this);
		cube_r3.func_78793_a(5.1705F, 15.092F, -1.7595F);
		Body.func_78792_a(cube_r3);
		setRotationAngle(cube_r3, -0.0037F, 0.0281F, -0.3513F);
		// A width of zero makes this box one flat plane; every piece from cube_r3 to cube_r13 is
		// such a plane on the body, and cube_r7, cube_r8, cube_r9, cube_r11 and cube_r12 mirror
		// cube_r3, cube_r6, cube_r5, cube_r4 and cube_r10 by negating pivot x and the Y and Z
		// angles.
		cube_r3.func_78784_a(32, 42).func_228303_a_(0.0F, -3.0F, -1.0F, 0.0F, 3.0F, 6.0F, 0.0F, false);

		cube_r4 = new ModelRenderer(this);
		cube_r4.func_78793_a(2.9465F, 0.9187F, 2.1381F);
		Body.func_78792_a(cube_r4);
		setRotationAngle(cube_r4, 0.0F, -1.5708F, 0.0F);
		cube_r4.func_78784_a(38, 16).func_228303_a_(0.0F, -2.0F, -1.5F, 0.0F, 1.0F, 9.0F, 0.0F, false);

		cube_r5 = new ModelRenderer(this);
		cube_r5.func_78793_a(3.5388F, 6.2402F, -2.8633F);
		Body.func_78792_a(cube_r5);
		setRotationAngle(cube_r5, -0.0042F, 0.8895F, 0.0078F);
		cube_r5.func_78784_a(2, 46).func_228303_a_(0.0F, -7.0F, 0.0F, 0.0F, 13.0F, 1.0F, 0.0F, false);

		cube_r6 = new ModelRenderer(this);
		cube_r6.func_78793_a(4.0896F, 13.6959F, -2.8695F);
		Body.func_78792_a(cube_r6);
		setRotationAngle(cube_r6, -0.3126F, 0.8475F, -0.394F);
		cube_r6.func_78784_a(24, 48).func_228303_a_(0.0F, -1.5F, -0.5F, 0.0F, 3.0F, 2.0F, 0.0F, false);

		cube_r7 = new ModelRenderer(this);
		cube_r7.func_78793_a(-5.1705F, 15.092F, -1.7595F);
		Body.func_78792_a(cube_r7);
		setRotationAngle(cube_r7, -0.0037F, -0.0281F, 0.3513F);
		cube_r7.func_78784_a(40, 0).func_228303_a_(0.0F, -3.0F, -1.0F, 0.0F, 3.0F, 6.0F, 0.0F, false);

		cube_r8 = new ModelRenderer(this);
		cube_r8.func_78793_a(-4.0896F, 13.6959F, -2.8695F);
		Body.func_78792_a(cube_r8);
		setRotationAngle(cube_r8, -0.3126F, -0.8475F, 0.394F);
		cube_r8.func_78784_a(48, 26).func_228303_a_(0.0F, -1.5F, -0.5F, 0.0F, 3.0F, 2.0F, 0.0F, false);

		cube_r9 = new ModelRenderer(this);
		cube_r9.func_78793_a(-3.5388F, 6.2402F, -2.8633F);
		Body.func_78792_a(cube_r9);
		setRotationAngle(cube_r9, -0.0042F, -0.8895F, -0.0078F);
		cube_r9.func_78784_a(0, 46).func_228303_a_(0.0F, -7.0F, 0.0F, 0.0F, 13.0F, 1.0F, 0.0F, false);

		cube_r10 = new ModelRenderer(this);
		cube_r10.func_78793_a(-4.2619F, -0.6115F, 0.2829F);
		Body.func_78792_a(cube_r10);
		setRotationAngle(cube_r10, -0.0602F, 0.1639F, -0.354F);
		cube_r10.func_78784_a(44, 42).func_228303_a_(0.0F, -0.5F, -3.0F, 0.0F, 2.0F, 5.0F, 0.0F, false);

		cube_r11 = new ModelRenderer(this);
		cube_r11.func_78793_a(-2.9465F, 0.9187F, 2.1381F);
		Body.func_78792_a(cube_r11);
		setRotationAngle(cube_r11, 0.0F, 1.5708F, 0.0F);
		cube_r11.func_78784_a(32, 32).func_228303_a_(0.0F, -2.0F, -1.5F, 0.0F, 1.0F, 9.0F, 0.0F, false);

		cube_r12 = new ModelRenderer(this);
		cube_r12.func_78793_a(4.2619F, -0.6115F, 0.2829F);
		Body.func_78792_a(cube_r12);
		setRotationAngle(cube_r12, -0.0602F, -0.1639F, 0.354F);
		cube_r12.func_78784_a(40, 9).func_228303_a_(0.0F, -0.5F, -3.0F, 0.0F, 2.0F, 5.0F, 0.0F, false);

		cube_r13 = new ModelRenderer(this);
		// The only unpaired plane; its pivot is off centre at x 1.75 and at z 2.7, past the body
		// box's edge at z 2.
		cube_r13.func_78793_a(1.75F, 13.6806F, 2.7011F);
		Body.func_78792_a(cube_r13);
		setRotationAngle(cube_r13, 1.5708F, -1.2654F, -1.5708F);
		cube_r13.func_78784_a(0, 16).func_228303_a_(0.0F, -1.5F, -3.8011F, 0.0F, 3.0F, 11.0F, 0.0F, false);

		Belt = new ModelRenderer(this);
		Belt.func_78793_a(0.0F, 0.0F, 0.0F);
		// A grow value of -0.25 shrinks the belt, so its faces end at x ±4.25, z ±2.25 and y 10.25
		// to 11.75, just inside the body box's grown edges at x ±4.26 and z ±2.26.
		Belt.func_78784_a(11, 56).func_228303_a_(-4.5F, 10.0F, -2.5F, 9.0F, 2.0F, 5.0F, -0.25F, false);
	}

	@Override
	public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch){
		// Only the vanilla biped pose is computed; render hands it to the outfit parts.
		super.func_225597_a_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);


	}

	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// Without these copies the parts would keep their constructor angles and pivots; boots
		// take the leg poses and the belt the body pose, matching the pivots they were built with.
		this.RightArm.func_217177_a(this.field_178723_h);
		this.LeftArm.func_217177_a(this.field_178724_i);
		this.RightLeg.func_217177_a(this.field_178721_j);
		this.LeftLeg.func_217177_a(this.field_178722_k);
		this.RightBoot.func_217177_a(this.field_178721_j);
		this.LeftBoot.func_217177_a(this.field_178722_k);
		this.Body.func_217177_a(this.field_78115_e);
		this.Belt.func_217177_a(this.field_78115_e);
		// HEAD, and any slot none of the branches below names, draws nothing, since no head part
		// is built.
		if (slotType == EquipmentSlotType.HEAD){
		}else{
			if (slotType == EquipmentSlotType.CHEST) {
				// Drawing Body also draws its child planes cube_r3 to cube_r13.
				Body.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
				RightArm.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
				LeftArm.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
			} else {
				if (slotType == EquipmentSlotType.LEGS) {
					RightLeg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
					LeftLeg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
					Belt.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
				} else {
					if (slotType == EquipmentSlotType.FEET) {
						// Each boot also draws its tilted child, cube_r1 or cube_r2.
						RightBoot.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
						LeftBoot.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);

					}
				}
			}
		}
	}

	/**
	 * Writes the X, Y and Z rotation angles in radians straight onto the part; called only from
	 * the constructor here.
	 */
	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}
}
