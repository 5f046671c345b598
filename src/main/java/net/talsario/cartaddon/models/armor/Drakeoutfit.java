/*
 * Defines an armor model that renders only the pieces for the equipment slot it was built with.
 * The constructor assembles eight top-level parts from boxes. Body gets extra plates plus four
 * tilted children, arranged in symmetric left and right pairs. Each draw call copies the current
 * pose from the inherited BipedModel fields onto these parts, then renders the group matching
 * slotType. The structure and draw order are the same as the other armor model, but the box
 * geometry differs.
 */
package net.talsario.cartaddon.models.armor;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;
import net.minecraft.inventory.EquipmentSlotType;

/**
 * T is handed straight to BipedModel; nothing in this class inspects the entity.
 */
public class Drakeoutfit<T extends LivingEntity> extends BipedModel<T> {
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
	private final ModelRenderer Leftfoot;
	private final ModelRenderer Rightfoot;
	/**
	 * Final and chosen by the caller. Only HEAD, CHEST, LEGS and FEET render anything; any other
	 * value, or null, leaves every branch untaken and draws nothing.
	 */
	private final EquipmentSlotType slotType;

	public Drakeoutfit(final EquipmentSlotType slotType) {
		super(0.0f);
		this.slotType = slotType;
		// Texture size 128 by 128. All offsets used below stay within 0 to 58 on each axis, well
		// inside that range.
		this.field_78090_t = 128;
		this.field_78089_u = 128;
		(this.RightLeg = new ModelRenderer(this)).func_78793_a(-1.9f, 12.0f, 0.0f);
		this.RightLeg.func_78784_a(48, 51).func_228303_a_(-2.6f, 4.0f, -2.5f, 5.0f, 1.0f, 5.0f, 0.25f, false);
		// RightLeg reuses LeftLeg's offset 32,37 but passes true for the last flag, so the two
		// legs mirror the same texture area. The 0.255 margin is slightly larger than the 0.25
		// used on the band box.
		this.RightLeg.func_78784_a(32, 37).func_228303_a_(-2.0f, 0.0f, -2.0f, 4.0f, 8.0f, 4.0f, 0.255f, true);
		(this.RightArm = new ModelRenderer(this)).func_78793_a(-5.0f, 2.0f, 0.0f);
		this.RightArm.func_78784_a(0, 32).func_228303_a_(-3.0f, -2.0f, -2.0f, 4.0f, 12.0f, 4.0f, 0.25f, false);
		// A 1-wide flap at x -4.5 sits on the outer side of the right arm. LeftArm's matching flap
		// is at x 3.5, because its pivot is at +5 rather than -5.
		this.RightArm.func_78784_a(58, 17).func_228303_a_(-4.5f, -2.0f, -2.0f, 1.0f, 5.0f, 4.0f, 0.25f, false);
		this.RightArm.func_78784_a(48, 45).func_228303_a_(-3.5f, 4.0f, -2.5f, 5.0f, 1.0f, 5.0f, 0.25f, false);
		(this.LeftArm = new ModelRenderer(this)).func_78793_a(5.0f, 2.0f, 0.0f);
		this.LeftArm.func_78784_a(32, 0).func_228303_a_(-1.0f, -2.0f, -2.0f, 4.0f, 12.0f, 4.0f, 0.25f, false);
		this.LeftArm.func_78784_a(48, 39).func_228303_a_(-1.5f, 4.0f, -2.5f, 5.0f, 1.0f, 5.0f, 0.25f, false);
		this.LeftArm.func_78784_a(0, 59).func_228303_a_(3.5f, -2.0f, -2.0f, 1.0f, 5.0f, 4.0f, 0.25f, false);
		(this.LeftLeg = new ModelRenderer(this)).func_78793_a(1.9f, 12.0f, 0.0f);
		this.LeftLeg.func_78784_a(32, 37).func_228303_a_(-2.0f, 0.0f, -2.0f, 4.0f, 8.0f, 4.0f, 0.255f, false);
		this.LeftLeg.func_78784_a(52, 11).func_228303_a_(-2.4f, 4.0f, -2.5f, 5.0f, 1.0f, 5.0f, 0.25f, false);
		(this.Body = new ModelRenderer(this)).func_78793_a(0.0f, 0.0f, 0.0f);
		// These Body boxes use a 0.0 margin, unlike the 0.25 torso box, so they keep their exact
		// sizes.
		this.Body.func_78784_a(16, 32).func_228303_a_(-1.5f, 9.0f, -2.5f, 3.0f, 3.0f, 1.0f, 0.0f, false);
		this.Body.func_78784_a(0, 16).func_228303_a_(-4.0f, 0.0f, -2.0f, 8.0f, 12.0f, 4.0f, 0.25f, false);
		// This box and the one at x 3.7269 are mirror images: each is 2 wide, covering -5.7269 to
		// -3.7269 and 3.7269 to 5.7269.
		this.Body.func_78784_a(30, 53).func_228303_a_(-5.7269f, 9.4622f, -3.0f, 2.0f, 3.0f, 4.0f, 0.0f, false);
		this.Body.func_78784_a(24, 16).func_228303_a_(-6.0f, 9.4622f, 1.0f, 12.0f, 3.0f, 2.0f, 0.0f, false);
		this.Body.func_78784_a(0, 53).func_228303_a_(-4.5f, -1.5378f, 2.2f, 9.0f, 5.0f, 1.0f, 0.0f, false);
		this.Body.func_78784_a(52, 57).func_228303_a_(3.7269f, 9.4622f, -3.0f, 2.0f, 3.0f, 4.0f, 0.0f, false);
		(this.cube_r1 = new ModelRenderer(this)).func_78793_a(4.3439f, 6.6184f, -2.0f);
		this.Body.func_78792_a(this.cube_r1);
		this.setRotationAngle(this.cube_r1, 0.0f, 0.0f, -0.1309f);
		this.cube_r1.func_78784_a(42, 57).func_228303_a_(-2.0f, -4.0f, -0.9f, 3.0f, 7.0f, 2.0f, 0.0f, false);
		(this.cube_r2 = new ModelRenderer(this)).func_78793_a(5.0f, 3.0f, -2.0f);
		this.Body.func_78792_a(this.cube_r2);
		this.setRotationAngle(this.cube_r2, 0.0f, 0.0f, 0.3491f);
		this.cube_r2.func_78784_a(48, 0).func_228303_a_(-3.0f, -4.0f, -1.0f, 3.0f, 5.0f, 6.0f, 0.0f, false);
		(this.cube_r3 = new ModelRenderer(this)).func_78793_a(-4.3439f, 6.6184f, -2.0f);
		this.Body.func_78792_a(this.cube_r3);
		this.setRotationAngle(this.cube_r3, 0.0f, 0.0f, 0.1309f);
		this.cube_r3.func_78784_a(20, 53).func_228303_a_(-1.0f, -4.0f, -0.9f, 3.0f, 7.0f, 2.0f, 0.0f, false);
		(this.cube_r4 = new ModelRenderer(this)).func_78793_a(-5.0f, 3.0f, -2.0f);
		this.Body.func_78792_a(this.cube_r4);
		this.setRotationAngle(this.cube_r4, 0.0f, 0.0f, -0.3491f);
		this.cube_r4.func_78784_a(40, 21).func_228303_a_(0.0f, -4.0f, -1.0f, 3.0f, 5.0f, 6.0f, 0.0f, false);
		(this.Head = new ModelRenderer(this)).func_78793_a(0.0f, 0.0f, 0.0f);
		this.Head.func_78784_a(0, 0).func_228303_a_(-4.0f, -8.0f, -4.0f, 8.0f, 8.0f, 8.0f, 0.25f, false);
		(this.Leftfoot = new ModelRenderer(this)).func_78793_a(1.9f, 12.0f, 0.0f);
		this.Leftfoot.func_78784_a(32, 45).func_228303_a_(-2.0f, 8.0f, -2.0f, 4.0f, 4.0f, 4.0f, 0.25f, false);
		this.Leftfoot.func_78784_a(58, 29).func_228303_a_(-2.0f, 10.0f, -3.5f, 4.0f, 2.0f, 1.0f, 0.25f, false);
		(this.Rightfoot = new ModelRenderer(this)).func_78793_a(-1.9f, 12.0f, 0.0f);
		// Rightfoot adds its two boxes in the reverse order from Leftfoot. It mirrors the shared
		// 32,45 region with true and takes its toe from 58,26 instead of 58,29.
		this.Rightfoot.func_78784_a(58, 26).func_228303_a_(-2.0f, 10.0f, -3.5f, 4.0f, 2.0f, 1.0f, 0.25f, false);
		this.Rightfoot.func_78784_a(32, 45).func_228303_a_(-2.0f, 8.0f, -2.0f, 4.0f, 4.0f, 4.0f, 0.25f, true);
	}

	/**
	 * Uses BipedModel's pose logic unchanged; func_225598_a_ copies its results.
	 */
	@Override
	public void func_225597_a_(final T entity, final float limbSwing, final float limbSwingAmount,
			final float ageInTicks, final float netHeadYaw, final float headPitch) {
		super.func_225597_a_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
	}

	@Override
	public void func_225598_a_(final MatrixStack matrixStack, final IVertexBuilder buffer, final int packedLight,
			final int packedOverlay, final float red, final float green, final float blue, final float alpha) {
		// The pose is copied onto every part before drawing, including parts this slot will not
		// render. Without this step, drawn parts would keep their construction-time angles.
		this.RightArm.func_217177_a(this.field_178723_h);
		this.LeftArm.func_217177_a(this.field_178724_i);
		this.RightLeg.func_217177_a(this.field_178721_j);
		this.LeftLeg.func_217177_a(this.field_178722_k);
		// Feet copy from the same inherited fields as the legs, so each foot stays aligned with
		// its leg.
		this.Rightfoot.func_217177_a(this.field_178721_j);
		this.Leftfoot.func_217177_a(this.field_178722_k);
		this.Body.func_217177_a(this.field_78115_e);
		this.Head.func_217177_a(this.field_78116_c);
		// Exactly one branch runs. CHEST draws Body, along with its four children, plus both arms.
		if (this.slotType == EquipmentSlotType.HEAD) {
			this.Head.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		} else if (this.slotType == EquipmentSlotType.CHEST) {
			this.Body.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
			this.RightArm.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
			this.LeftArm.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		} else if (this.slotType == EquipmentSlotType.LEGS) {
			this.RightLeg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
			this.LeftLeg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		} else if (this.slotType == EquipmentSlotType.FEET) {
			this.Rightfoot.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
			this.Leftfoot.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		}
	}

	/**
	 * Sets the three angle fields directly with no conversion or clamping; here it is called only
	 * on the Body children while they are built.
	 */
	public void setRotationAngle(final ModelRenderer modelRenderer, final float x, final float y, final float z) {
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}
}
