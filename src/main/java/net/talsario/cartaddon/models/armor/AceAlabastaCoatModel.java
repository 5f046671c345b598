/*
 * Builds a coat-shaped armor model from textured boxes. The boxes are grouped under a body part
 * and two arm parts, all attached to one root part. The constructor lays out every box once. Each
 * render call copies the biped's current body and arm poses onto those three parts, then draws
 * them only when the model was built for the chest slot. So the coat follows whatever pose the
 * inherited fields hold at render time.
 */
package net.talsario.cartaddon.models.armor;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;
import net.minecraft.inventory.EquipmentSlotType;

public class AceAlabastaCoatModel<T extends LivingEntity> extends BipedModel<T> {
	private final ModelRenderer player;
	private final ModelRenderer Body;
	private final ModelRenderer cube_r1;
	private final ModelRenderer cube_r2;
	private final ModelRenderer cube_r3;
	private final ModelRenderer cube_r4;
	private final ModelRenderer cube_r5;
	private final ModelRenderer RightArm;
	private final ModelRenderer LeftArm;
	/**
	 * Fixed at construction; render draws only when this equals CHEST, so a model built for any
	 * other slot renders nothing.
	 */
	private final EquipmentSlotType slotType;

	public AceAlabastaCoatModel(EquipmentSlotType slotType) {
		// Passes 1 to the biped constructor; the biped's own parts are never drawn here, only
		// their pose fields are read.
		super(1f);
		this.slotType = slotType;
		field_78090_t = 128;
		field_78089_u = 128;

		// Root part that parents Body and both arms; render draws those three directly and never
		// draws this root.
		player = new ModelRenderer(this);
		player.func_78793_a(0.0F, 24.0F, -2.1559F);

		Body = new ModelRenderer(this);
		Body.func_78793_a(0.0F, -0.0F, 0.0F);
		player.func_78792_a(Body);
		Body.func_78784_a(0, 0).func_228303_a_(-6.0F, -0.5F, -2.5F, 12.0F, 2.0F, 6.0F, 0.0F,
				false);
		Body.func_78784_a(48, 0).func_228303_a_(3.0F, 1.5F, -2.5F, 3.0F, 4.0F, 6.0F, 0.0F,
				false);
		Body.func_78784_a(24, 8).func_228303_a_(-4.0F, 0.0F, -2.0F, 8.0F, 12.0F, 4.0F, 0.25F,
				false);
		Body.func_78784_a(33, 40).func_228303_a_(-5.0F, -0.1F, -1.8441F, 1.0F, 10.0F, 5.0F, 0.25F, false);

		cube_r1 = new ModelRenderer(this);
		cube_r1.func_78793_a(4.9909F, 10.2671F, -0.3875F);
		Body.func_78792_a(cube_r1);
		// Angles are radians: 3.1416 is about 180 degrees, so this panel gets half turns about
		// both X and Z.
		setRotationAngle(cube_r1, -3.1416F, 0.0F, 3.1416F);
		cube_r1.func_78784_a(0, 42).func_228303_a_(0.0091F, -9.3671F, -3.4566F, 1.0F, 10.0F,
				5.0F, 0.25F, false);

		cube_r2 = new ModelRenderer(this);
		cube_r2.func_78793_a(4.8159F, 10.0671F, 0.4125F);
		Body.func_78792_a(cube_r2);
		// 2.9671 radians is about 170 degrees, ten short of the half turn used on the Z axis of
		// cube_r1.
		setRotationAngle(cube_r2, 3.1416F, 0.0F, 2.9671F);
		cube_r2.func_78784_a(46, 38).func_228303_a_(0.1385F, 0.3501F, -3.4875F, 1.0F, 8.0F, 6.0F, 0.25F,
				false);

		cube_r3 = new ModelRenderer(this);
		cube_r3.func_78793_a(-4.9836F, 12.373F, -0.075F);
		Body.func_78792_a(cube_r3);
		// 0.1745 radians is about 10 degrees about Z.
		setRotationAngle(cube_r3, 0.0F, 0.0F, 0.1745F);
		cube_r3.func_78784_a(46, 24).func_228303_a_(0.0F, -2.0F, -2.0F, 1.0F, 8.0F, 6.0F, 0.25F, false);

		cube_r4 = new ModelRenderer(this);
		cube_r4.func_78793_a(1.5F, 14.6537F, 4.6227F);
		Body.func_78792_a(cube_r4);
		setRotationAngle(cube_r4, 1.5708F, 1.4835F, 1.5708F);
		cube_r4.func_78784_a(0, 8).func_228303_a_(0.0F, -2.0F, -7.0F, 1.0F, 6.0F, 11.0F, 0.0F, false);

		cube_r5 = new ModelRenderer(this);
		cube_r5.func_78793_a(0.9F, 1.7F, 3.5F);
		Body.func_78792_a(cube_r5);
		// 0.0873 radians is about 5 degrees about X, a slight tilt for this panel.
		setRotationAngle(cube_r5, 0.0873F, 0.0F, 0.0F);
		cube_r5.func_78784_a(24, 24).func_228303_a_(-6.0F, -2.0F, -1.0F, 10.0F, 14.0F, 1.0F, 0.0F, false);

		RightArm = new ModelRenderer(this);
		RightArm.func_78793_a(-5.0F, -22.0F, 0.0F);
		player.func_78792_a(RightArm);
		// Arm boxes are inflated by 0.05, less than the 0.25 used on most body boxes.
		RightArm.func_78784_a(0, 27).func_228303_a_(-3.0F, -2.0F, -2.0F, 4.0F, 10.0F, 4.0F, 0.05F,
				false);

		LeftArm = new ModelRenderer(this);
		LeftArm.func_78793_a(5.0F, -22.0F, 0.0F);
		player.func_78792_a(LeftArm);
		LeftArm.func_78784_a(16, 41).func_228303_a_(-1.0F, -2.0F, -2.0F, 4.0F, 10.0F, 4.0F, 0.05F, false);
	}

	/**
	 * Delegates fully to the biped, which updates the pose fields that render later copies onto
	 * Body and the arms.
	 */
	@Override
	public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw,
			float headPitch) {
		super.func_225597_a_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
	}

	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay,
			float red, float green, float blue, float alpha) {
		// Body and arm poses are copied before the slot check, on every call. They follow the
		// biped's current fields even when nothing is drawn.
		Body.func_217177_a(field_78115_e);
		RightArm.func_217177_a(field_178723_h);
		LeftArm.func_217177_a(field_178724_i);
		if (this.slotType == EquipmentSlotType.CHEST) {
			Body.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
			RightArm.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
			LeftArm.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		}
	}

	/**
	 * Writes the X, Y and Z rotation fields directly in radians; for example, 1.5708 is a quarter
	 * turn.
	 */
	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}
}
