/*
 * Builds a coat-shaped armor model from boxes and draws it over a living entity. The constructor
 * creates a right arm, a body carrying four angled pieces and a left arm, each with its own
 * texture offset and box sizes. At draw time the render override first copies the base model's
 * body and arm poses onto these parts, then draws them only if the model was built for the chest
 * slot.
 */
package net.talsario.cartaddon.models.armor;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;
import net.minecraft.inventory.EquipmentSlotType;

public class PirateCoatModel<T extends LivingEntity> extends BipedModel<T> {
	private final ModelRenderer RightArm;
	private final ModelRenderer Body;
	private final ModelRenderer cube_r1;
	private final ModelRenderer cube_r2;
	private final ModelRenderer cube_r3;
	private final ModelRenderer cube_r4;
	private final ModelRenderer LeftArm;
	/**
	 * Chosen once at construction; the render override compares it with CHEST, so a model built
	 * for any other slot draws nothing.
	 */
	private final EquipmentSlotType slotType;

	public PirateCoatModel(EquipmentSlotType slotType)
	{
		super(1f);
		this.slotType = slotType;
		field_78090_t = 64;
		field_78089_u = 64;

		RightArm = new ModelRenderer(this);
		RightArm.func_78793_a(-5.0F, 2.0F, 0.0F);
		RightArm.func_78784_a(12, 0).func_228303_a_(-3.0F, -2.0F, -2.0F, 4.0F, 10.0F, 4.0F, 0.4F, false);

		Body = new ModelRenderer(this);
		Body.func_78793_a(0.0F, 0.0F, 0.0F);
		Body.func_78784_a(0, 0).func_228303_a_(-2.5711F, 0.0414F, 1.1F, 5.0F, 19.0F, 1.0F, 0.41F, false);
		Body.func_78784_a(0, 20).func_228303_a_(-4.0F, 0.0F, -2.0F, 2.0F, 12.0F, 4.0F, 0.5F, false);
		Body.func_78784_a(24, 36).func_228303_a_(-3.0F, -1.48F, 1.0F, 6.0F, 1.0F, 1.0F, 0.4F, false);
		Body.func_78784_a(28, 0).func_228303_a_(2.0F, 0.0F, -2.0F, 2.0F, 12.0F, 4.0F, 0.5F, false);

		// cube_r1 and cube_r4 are a mirrored pair: pivots at x = 3.8367 and -3.8367 with z
		// rotations of +0.2618 and -0.2618 radians, about 15 degrees each way.
		cube_r1 = new ModelRenderer(this);
		cube_r1.func_78793_a(3.8367F, 2.3814F, -0.5F);
		Body.func_78792_a(cube_r1);
		setRotationAngle(cube_r1, 0.0F, 0.0F, 0.2618F);
		cube_r1.func_78784_a(0, 36).func_228303_a_(-1.5F, -3.5F, -1.5F, 2.0F, 4.0F, 4.0F, 0.41F, false);

		// cube_r2 and cube_r3 share the pivot height 14.9507 and tilt by opposite 0.1309 radians,
		// about 7.5 degrees. Their larger inflation of 0.55 sits outside the 0.5 used for the
		// body's side boxes.
		cube_r2 = new ModelRenderer(this);
		cube_r2.func_78793_a(3.5218F, 14.9507F, 0.0F);
		Body.func_78792_a(cube_r2);
		setRotationAngle(cube_r2, 0.0F, 0.0F, -0.1309F);
		cube_r2.func_78784_a(28, 16).func_228303_a_(-1.0F, -3.5F, -2.0F, 2.0F, 7.0F, 4.0F, 0.55F, false);

		cube_r3 = new ModelRenderer(this);
		cube_r3.func_78793_a(0.0F, 14.9507F, 0.0F);
		Body.func_78792_a(cube_r3);
		setRotationAngle(cube_r3, 0.0F, 0.0F, 0.1309F);
		cube_r3.func_78784_a(12, 28).func_228303_a_(-4.4917F, -3.0403F, -2.0F, 2.0F, 7.0F, 4.0F, 0.55F, false);

		cube_r4 = new ModelRenderer(this);
		cube_r4.func_78793_a(-3.8367F, 2.3814F, -0.5F);
		Body.func_78792_a(cube_r4);
		setRotationAngle(cube_r4, 0.0F, 0.0F, -0.2618F);
		cube_r4.func_78784_a(24, 28).func_228303_a_(-0.5F, -3.5F, -1.5F, 2.0F, 4.0F, 4.0F, 0.41F, false);

		LeftArm = new ModelRenderer(this);
		LeftArm.func_78793_a(5.0F, 2.0F, 0.0F);
		LeftArm.func_78784_a(12, 14).func_228303_a_(-1.0F, -2.0F, -2.0F, 4.0F, 10.0F, 4.0F, 0.4F, false);
	}

	/**
	 * The four cube_r pieces are never drawn here directly; they are only passed to Body during
	 * construction, so they appear only through Body.
	 */
	@Override
	public void func_225598_a_(MatrixStack matrix, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// The body and arms take the base model's poses, copied before drawing so they follow the
		// current frame.
		Body.func_217177_a(this.field_78115_e);
		RightArm.func_217177_a(this.field_178723_h);
		LeftArm.func_217177_a(this.field_178724_i);

		// Render variants by slot
		if (slotType == EquipmentSlotType.CHEST)
		{
			Body.func_228309_a_(matrix, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		    RightArm.func_228309_a_(matrix, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		    LeftArm.func_228309_a_(matrix, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		}
	}

	/**
	 * Writes the three rotation fields directly, overwriting any earlier values. The constructor
	 * calls it before the boxes are added, which is fine because it touches only rotation, not
	 * geometry.
	 */
	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}
}
