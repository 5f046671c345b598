/*
 * Builds a backpack model on a 64x64 texture as one tree rooted at body2: a torso-sized shell and
 * a small rear block, plus a left and a right group, each turned 45 degrees about Y and holding
 * three paired pieces. At draw time, the root takes the biped torso pose and the whole tree is
 * drawn. No slot is stored, so the same parts draw wherever the model is used.
 */
package net.talsario.cartaddon.models.armor;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;

public class ImprovedColaBackpackModel<T extends LivingEntity> extends BipedModel<T> {
	private final ModelRenderer body2;
	private final ModelRenderer right;
	private final ModelRenderer top;
	private final ModelRenderer main;
	private final ModelRenderer main2;
	private final ModelRenderer left;
	private final ModelRenderer top2;
	private final ModelRenderer main3;
	private final ModelRenderer main4;

	public ImprovedColaBackpackModel() {
		// The standard biped parts get size 0, but only the body2 tree is ever drawn.
		super(0);
		// Set before the parts are created, because each part reads the texture size from the
		// model when it is constructed.
		field_78090_t = 64;
		field_78089_u = 64;

		body2 = new ModelRenderer(this);
		body2.func_78793_a(0.0F, 0.0F, 0.0F);
		// A 4x3x3 block behind the torso, from z 2 to 5. The next box is 8x13x4, one unit taller
		// than the 12-unit biped torso, and grows by 0.251.
		body2.func_78784_a(13, 50).func_228303_a_(-2.0F, 2.0F, 2.0F, 4.0F, 3.0F, 3.0F, 0.0F, false);

		body2.func_78784_a(0, 0).func_228303_a_(-4.0F, 0.0F, -2.0F, 8.0F, 13.0F, 4.0F, 0.251F, false);

		right = new ModelRenderer(this);
		// The two groups turn by -0.7854 and 0.7854 rad (45 degrees) about Y, in opposite
		// directions, so each mirrors the other.
		right.func_78793_a(3.0F, 4.0F, 4.0F);
		body2.func_78792_a(right);
		setRotationAngle(right, 0.0F, -0.7854F, 0.0F);

		top = new ModelRenderer(this);
		top.func_78793_a(8.0F, 0.0F, -8.0F);
		right.func_78792_a(top);
		// Each piece is added twice with identical geometry: once at grow 0 and once at grow 0.2
		// with a different texture offset, giving an outer layer over an inner one.
		top.func_78784_a(0, 55).func_228303_a_(-9.5F, -1.0F, 6.5F, 3.0F, 6.0F, 3.0F, 0.0F, false);
		top.func_78784_a(0, 45).func_228303_a_(-9.5F, -1.0F, 6.5F, 3.0F, 6.0F, 3.0F, 0.2F, false);

		main = new ModelRenderer(this);
		main.func_78793_a(8.0F, 9.0F, -8.0F);
		right.func_78792_a(main);
		main.func_78784_a(30, 57).func_228303_a_(-10.0F, -13.0F, 6.0F, 4.0F, 3.0F, 4.0F, 0.2F, false);
		main.func_78784_a(13, 57).func_228303_a_(-10.0F, -13.0F, 6.0F, 4.0F, 3.0F, 4.0F, 0.0F, false);

		main2 = new ModelRenderer(this);
		main2.func_78793_a(8.0F, 9.0F, -8.0F);
		right.func_78792_a(main2);
		main2.func_78784_a(0, 40).func_228303_a_(-9.0F, -15.0F, 7.0F, 2.0F, 2.0F, 2.0F, 0.0F, false);
		main2.func_78784_a(0, 35).func_228303_a_(-9.0F, -15.0F, 7.0F, 2.0F, 2.0F, 2.0F, 0.2F, false);

		left = new ModelRenderer(this);
		// The left pivot is one unit higher than the right (y 3 vs 4), and its children sit one
		// unit lower (top2 at 1 vs top at 0, main3 at 10 vs main at 9). Both sides therefore land
		// at the same height: 3 + 1 = 4 + 0. The Y turn does not change heights.
		left.func_78793_a(-3.0F, 3.0F, 4.0F);
		body2.func_78792_a(left);
		setRotationAngle(left, 0.0F, 0.7854F, 0.0F);

		top2 = new ModelRenderer(this);
		top2.func_78793_a(8.0F, 1.0F, -8.0F);
		left.func_78792_a(top2);
		top2.func_78784_a(0, 55).func_228303_a_(-9.5F, -1.0F, 6.5F, 3.0F, 6.0F, 3.0F, 0.0F, false);
		top2.func_78784_a(0, 45).func_228303_a_(-9.5F, -1.0F, 6.5F, 3.0F, 6.0F, 3.0F, 0.2F, false);

		main3 = new ModelRenderer(this);
		main3.func_78793_a(8.0F, 10.0F, -8.0F);
		left.func_78792_a(main3);
		main3.func_78784_a(30, 57).func_228303_a_(-10.0F, -13.0F, 6.0F, 4.0F, 3.0F, 4.0F, 0.2F, false);
		main3.func_78784_a(13, 57).func_228303_a_(-10.0F, -13.0F, 6.0F, 4.0F, 3.0F, 4.0F, 0.0F, false);

		main4 = new ModelRenderer(this);
		main4.func_78793_a(8.0F, 10.0F, -8.0F);
		left.func_78792_a(main4);
		main4.func_78784_a(0, 40).func_228303_a_(-9.0F, -15.0F, 7.0F, 2.0F, 2.0F, 2.0F, 0.0F, false);
		main4.func_78784_a(0, 35).func_228303_a_(-9.0F, -15.0F, 7.0F, 2.0F, 2.0F, 2.0F, 0.2F, false);
	}

	@Override
	public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw,
			float headPitch) {
		super.func_225597_a_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
	}
	
	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay,
	float red, float green, float blue, float alpha) {
		this.body2.func_217177_a(field_78115_e);
		// Only body2 is synced and drawn. The groups and their children follow its pose through
		// the tree, and their own Y turns are never overwritten.
		body2.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
	}
	/**
	 * Writes the rotations about X, Y and Z, in radians, directly onto the part. Here it is used
	 * only for the 45 degree turns of the side groups.
	 */
	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}
}
