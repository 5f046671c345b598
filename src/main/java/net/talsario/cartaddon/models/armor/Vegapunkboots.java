/*
 * Draws a pair of boots on top of BipedModel for the FEET slot only; for any other slot type the
 * draw method outputs nothing. The constructor builds each boot on a 32 by 32 texture as a parent
 * part holding a main shaft box and a front box, plus three tilted child parts attached to it. At
 * draw time each boot is paired with one inherited leg field and drawn with the caller's color.
 * The tilted children are never drawn directly, so they appear only by being attached to their
 * boot.
 */
package net.talsario.cartaddon.models.armor;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;
import net.minecraft.inventory.EquipmentSlotType;

public class Vegapunkboots<T extends LivingEntity> extends BipedModel<T> {
	private final ModelRenderer leftboot;
	private final ModelRenderer cube_r1;
	private final ModelRenderer cube_r2;
	private final ModelRenderer cube_r3;
	private final ModelRenderer rightboot;
	private final ModelRenderer cube_r4;
	private final ModelRenderer cube_r5;
	private final ModelRenderer cube_r6;
	
	private final EquipmentSlotType slotType;
	
	public Vegapunkboots(EquipmentSlotType slotType) {
		super(0.0f);
		this.slotType = slotType;
		field_78090_t = 32;
		field_78089_u = 32;

		leftboot = new ModelRenderer(this);
		leftboot.func_78793_a(1.9F, 12.0F, 0.0F);
		// The main shaft spans x -2.4 to 2.6, y 4 to 12 and z -2.5 to 2.5. The right boot's shaft
		// at x -2.6 to 2.4 is its mirror about x 0.
		leftboot.func_78784_a(0, 13).func_228303_a_(-2.4F, 4.0F, -2.5F, 5.0F, 8.0F, 5.0F, 0.0F, false);
		leftboot.func_78784_a(0, 26).func_228303_a_(-1.4F, 3.0F, -3.5F, 3.0F, 3.0F, 1.0F, 0.0F, false);

		cube_r1 = new ModelRenderer(this);
		// This pivot sits 1.4142 (the square root of 2) lower in y and further forward in z than
		// cube_r2's pivot at (3.1, 6, 0): 6 - 1.4142 = 4.5858.
		cube_r1.func_78793_a(3.1F, 4.5858F, -1.4142F);
		leftboot.func_78792_a(cube_r1);
		// 0.7854 is pi/4, the same tilt given to cube_r2. This box and cube_r2's pass true as the
		// last argument, while their right-boot counterparts pass false.
		setRotationAngle(cube_r1, 0.7854F, 0.0F, 0.0F);
		cube_r1.func_78784_a(16, 26).func_228303_a_(-0.5F, 0.0F, 2.0F, 1.0F, 2.0F, 2.0F, 0.0F, true);

		cube_r2 = new ModelRenderer(this);
		cube_r2.func_78793_a(3.1F, 6.0F, 0.0F);
		leftboot.func_78792_a(cube_r2);
		setRotationAngle(cube_r2, 0.7854F, 0.0F, 0.0F);
		cube_r2.func_78784_a(20, 0).func_228303_a_(-0.5F, -2.0F, -2.0F, 1.0F, 4.0F, 4.0F, 0.0F, true);

		cube_r3 = new ModelRenderer(this);
		cube_r3.func_78793_a(-1.9F, 9.9387F, -2.4653F);
		leftboot.func_78792_a(cube_r3);
		setRotationAngle(cube_r3, -0.2618F, 0.0F, 0.0F);
		cube_r3.func_78784_a(20, 21).func_228303_a_(-0.5F, -2.0F, -0.5F, 5.0F, 4.0F, 1.0F, -0.01F, false);

		rightboot = new ModelRenderer(this);
		rightboot.func_78793_a(-1.9F, 12.0F, 0.0F);
		rightboot.func_78784_a(8, 26).func_228303_a_(-1.6F, 3.0F, -3.5F, 3.0F, 3.0F, 1.0F, 0.0F, false);
		rightboot.func_78784_a(0, 0).func_228303_a_(-2.6F, 4.0F, -2.5F, 5.0F, 8.0F, 5.0F, 0.0F, false);

		cube_r4 = new ModelRenderer(this);
		cube_r4.func_78793_a(-4.1F, 4.5858F, -1.4142F);
		rightboot.func_78792_a(cube_r4);
		setRotationAngle(cube_r4, 0.7854F, 0.0F, 0.0F);
		// The offsets make this box mirror cube_r1: pivot x -4.1 with box x 0.5 to 1.5 covers -3.6
		// to -2.6, the negation of cube_r1's 2.6 to 3.6.
		cube_r4.func_78784_a(16, 26).func_228303_a_(0.5F, 0.0F, 2.0F, 1.0F, 2.0F, 2.0F, 0.0F, false);

		cube_r5 = new ModelRenderer(this);
		cube_r5.func_78793_a(-3.1F, 6.0F, 0.0F);
		rightboot.func_78792_a(cube_r5);
		setRotationAngle(cube_r5, 0.7854F, 0.0F, 0.0F);
		cube_r5.func_78784_a(20, 0).func_228303_a_(-0.5F, -2.0F, -2.0F, 1.0F, 4.0F, 4.0F, 0.0F, false);

		cube_r6 = new ModelRenderer(this);
		cube_r6.func_78793_a(1.9F, 9.9387F, -2.4653F);
		rightboot.func_78792_a(cube_r6);
		setRotationAngle(cube_r6, -0.2618F, 0.0F, 0.0F);
		// Box x -4.5 to 0.5 from pivot 1.9 covers -2.6 to 2.4, mirroring cube_r3's -2.4 to 2.6.
		// The -0.01F here and in cube_r3 differs from the 0.0F used by every other box in this
		// model.
		cube_r6.func_78784_a(20, 16).func_228303_a_(-4.5F, -2.0F, -0.5F, 5.0F, 4.0F, 1.0F, -0.01F, false);
	}

	@Override
	public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw,
			float headPitch) {
		super.func_225597_a_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
	}

	@Override
	public void func_225598_a_(MatrixStack poseStack, IVertexBuilder buffer, int packedLight, int packedOverlay,
			float red, float green, float blue, float alpha) {

		/* hierarchy */
		rightboot.func_217177_a(field_178721_j);
		leftboot.func_217177_a(field_178722_k);
		
		// The slot is checked after the pairing, so the pairing runs on each draw even when
		// nothing is drawn.
		if(this.slotType == EquipmentSlotType.FEET) {
			rightboot.func_228309_a_(poseStack, buffer, packedLight, packedOverlay, red, green, blue,alpha);
			leftboot.func_228309_a_(poseStack, buffer, packedLight, packedOverlay, red, green, blue,alpha);
		}
	}

	/**
	 * Called in the constructor after each child is attached and before its box is added, and it
	 * overwrites the three angle fields outright.
	 */
	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}
}
