/*
 * Builds an armor model that draws only the parts belonging to one equipment slot. The constructor
 * creates eight top-level ModelRenderer parts, each made of boxes, and hangs four angled children
 * under Body. On each draw, func_225598_a_ first copies the pose from the inherited BipedModel
 * fields onto these parts, then uses slotType to pick which parts to render. Because slotType is
 * final, one instance covers one slot, so a full set needs one instance per slot.
 */
package net.talsario.cartaddon.models.armor;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;
import net.minecraft.inventory.EquipmentSlotType;

/**
 * T is only passed through to BipedModel; no code here reads anything from the entity.
 */
public class Celestialdragonfit<T extends LivingEntity> extends BipedModel<T> {
	private final ModelRenderer RightLeg;
	private final ModelRenderer RightArm;
	private final ModelRenderer LeftArm;
	private final ModelRenderer LeftLeg;
	private final ModelRenderer Body;
	private final ModelRenderer cube_r1;
	private final ModelRenderer cube_r2;
	private final ModelRenderer cube_r3;
	private final ModelRenderer cube_r4;
	private final ModelRenderer Head;
	private final ModelRenderer leftboot;
	private final ModelRenderer rightboot;
	/**
	 * Set once in the constructor and read on every draw. A value other than HEAD, CHEST, LEGS or
	 * FEET, including null, matches no == branch, so nothing is drawn.
	 */
	private final EquipmentSlotType slotType;

	public Celestialdragonfit(final EquipmentSlotType slotType) {
		super(0.0f);
		this.slotType = slotType;
		// Both dimensions are 128. Every offset given to func_78784_a below stays under that, the
		// largest being 112,112 on LeftArm.
		this.field_78090_t = 128;
		this.field_78089_u = 128;
		(this.RightLeg = new ModelRenderer(this)).func_78793_a(-1.9f, 12.0f, 0.0f);
		this.RightLeg.func_78784_a(0, 34).func_228303_a_(-3.0f, 0.0f, -3.0f, 5.0f, 8.0f, 6.0f, 0.25f, false);
		(this.RightArm = new ModelRenderer(this)).func_78793_a(-5.0f, 2.0f, 0.0f);
		this.RightArm.func_78784_a(22, 42).func_228303_a_(-3.0f, -2.0f, -2.0f, 4.0f, 12.0f, 4.0f, 0.25f, false);
		// A second, wider box sits partway down the arm, at y 6.5, over the long 4 by 12 by 4 box.
		this.RightArm.func_78784_a(38, 42).func_228303_a_(-3.5f, 6.5f, -2.5f, 5.0f, 2.0f, 5.0f, 0.25f, false);
		(this.LeftArm = new ModelRenderer(this)).func_78793_a(5.0f, 2.0f, 0.0f);
		// LeftArm mirrors RightArm in x. Its box starts at -1.0 rather than -3.0 because its pivot
		// is at +5 instead of -5, so each arm extends outward from the body.
		this.LeftArm.func_78784_a(112, 112).func_228303_a_(-1.0f, -2.0f, -2.0f, 4.0f, 12.0f, 4.0f, 0.25f, false);
		this.LeftArm.func_78784_a(20, 75).func_228303_a_(-1.5f, 6.5f, -2.5f, 5.0f, 2.0f, 5.0f, 0.25f, false);
		(this.LeftLeg = new ModelRenderer(this)).func_78793_a(1.9f, 12.0f, 0.0f);
		// The trailing true mirrors this box, while RightLeg's matching box passes false, so the
		// two legs come out as mirror images.
		this.LeftLeg.func_78784_a(19, 60).func_228303_a_(-2.0f, 0.0f, -3.0f, 5.0f, 8.0f, 6.0f, 0.25f, true);
		(this.Body = new ModelRenderer(this)).func_78793_a(0.0f, 0.0f, 0.0f);
		this.Body.func_78784_a(0, 16).func_228303_a_(-4.0f, 0.0f, -3.0f, 8.0f, 12.0f, 6.0f, 0.25f, false);
		// The 19-wide box runs from x -9.5 to 9.5, well past the 8-wide torso box under it.
		this.Body.func_78784_a(0, 0).func_228303_a_(-9.5f, 1.0f, -3.5f, 19.0f, 2.0f, 7.0f, 0.25f, false);
		this.Body.func_78784_a(84, 57).func_228303_a_(-8.5f, -0.5f, -2.5f, 17.0f, 2.0f, 5.0f, 0.25f, false);
		this.Body.func_78784_a(89, 42).func_228303_a_(-1.0f, 5.5f, -3.5f, 2.0f, 5.0f, 1.0f, 0.25f, false);
		(this.cube_r1 = new ModelRenderer(this)).func_78793_a(5.5f, -1.5f, 0.0f);
		this.Body.func_78792_a(this.cube_r1);
		this.setRotationAngle(this.cube_r1, 0.0f, 0.0f, -0.6545f);
		this.cube_r1.func_78784_a(28, 25).func_228303_a_(-6.0f, -1.5f, -3.54f, 9.0f, 2.0f, 7.0f, 0.19f, true);
		(this.cube_r2 = new ModelRenderer(this)).func_78793_a(7.5f, -0.5f, 0.0f);
		this.Body.func_78792_a(this.cube_r2);
		this.setRotationAngle(this.cube_r2, 0.0f, 0.0f, -0.6545f);
		this.cube_r2.func_78784_a(16, 85).func_228303_a_(-3.0f, -0.5f, -3.54f, 6.0f, 1.0f, 7.0f, 0.19f, true);
		(this.cube_r3 = new ModelRenderer(this)).func_78793_a(-5.5f, -1.5f, 0.0f);
		this.Body.func_78792_a(this.cube_r3);
		this.setRotationAngle(this.cube_r3, 0.0f, 0.0f, 0.6545f);
		this.cube_r3.func_78784_a(46, 68).func_228303_a_(-3.0f, -1.5f, -3.54f, 9.0f, 2.0f, 7.0f, 0.19f, false);
		(this.cube_r4 = new ModelRenderer(this)).func_78793_a(-7.5f, -0.5f, 0.0f);
		this.Body.func_78792_a(this.cube_r4);
		this.setRotationAngle(this.cube_r4, 0.0f, 0.0f, 0.6545f);
		this.cube_r4.func_78784_a(47, 90).func_228303_a_(-3.0f, -0.5f, -3.51f, 6.0f, 1.0f, 7.0f, 0.19f, false);
		(this.Head = new ModelRenderer(this)).func_78793_a(0.0f, 0.0f, 0.0f);
		this.Head.func_78784_a(113, 20).func_228303_a_(-3.0f, -3.5f, 3.5f, 6.0f, 3.0f, 1.0f, 0.25f, false);
		// The larger head box is 9 by 9 by 9 with a 0.5 margin, twice the 0.25 used on most other
		// boxes.
		this.Head.func_78784_a(66, 23).func_228303_a_(-4.5f, -9.0f, -4.5f, 9.0f, 9.0f, 9.0f, 0.5f, false);
		(this.leftboot = new ModelRenderer(this)).func_78793_a(1.9f, 12.0f, 0.0f);
		this.leftboot.func_78784_a(0, 48).func_228303_a_(-2.0f, 8.0f, -2.0f, 4.0f, 4.0f, 4.0f, 0.25f, false);
		this.leftboot.func_78784_a(2, 93).func_228303_a_(-2.0f, 10.0f, -3.5f, 4.0f, 2.0f, 1.0f, 0.25f, true);
		(this.rightboot = new ModelRenderer(this)).func_78793_a(-1.9f, 12.0f, 0.0f);
		// Both boots use offset 0,48, so their main boxes draw the same texture region.
		this.rightboot.func_78784_a(0, 48).func_228303_a_(-2.0f, 8.0f, -2.0f, 4.0f, 4.0f, 4.0f, 0.25f, false);
		this.rightboot.func_78784_a(44, 9).func_228303_a_(-2.0f, 10.0f, -3.5f, 4.0f, 2.0f, 1.0f, 0.25f, false);
	}

	/**
	 * This leaves BipedModel's pose logic unchanged; the draw method copies the angles it
	 * produces.
	 */
	@Override
	public void func_225597_a_(final T entity, final float limbSwing, final float limbSwingAmount,
			final float ageInTicks, final float netHeadYaw, final float headPitch) {
		super.func_225597_a_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
	}

	@Override
	public void func_225598_a_(final MatrixStack matrixStack, final IVertexBuilder buffer, final int packedLight,
			final int packedOverlay, final float red, final float green, final float blue, final float alpha) {
		// Copying before drawing is what makes the parts follow the current pose; without it they
		// would stay as built. All eight parts are copied even though only the slot's parts are
		// drawn.
		this.RightArm.func_217177_a(this.field_178723_h);
		this.LeftArm.func_217177_a(this.field_178724_i);
		this.RightLeg.func_217177_a(this.field_178721_j);
		this.LeftLeg.func_217177_a(this.field_178722_k);
		// Each boot copies from the same inherited field as its leg, so the boot swings with the
		// leg it sits under.
		this.rightboot.func_217177_a(this.field_178721_j);
		this.leftboot.func_217177_a(this.field_178722_k);
		this.Body.func_217177_a(this.field_78115_e);
		this.Head.func_217177_a(this.field_78116_c);
		if (this.slotType == EquipmentSlotType.HEAD) {
			this.Head.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		} else if (this.slotType == EquipmentSlotType.CHEST) {
			// Drawing Body also draws its four angled children.
			this.Body.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
			this.RightArm.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
			this.LeftArm.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		} else if (this.slotType == EquipmentSlotType.LEGS) {
			this.RightLeg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
			this.LeftLeg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		} else if (this.slotType == EquipmentSlotType.FEET) {
			this.rightboot.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
			this.leftboot.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		}
	}

	/**
	 * Writes the three values straight onto the given part; this class calls it only on the cube_r
	 * children during construction.
	 */
	public void setRotationAngle(final ModelRenderer modelRenderer, final float x, final float y, final float z) {
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}
}
