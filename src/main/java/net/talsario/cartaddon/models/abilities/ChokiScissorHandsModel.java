/*
 * Replaces a living entity's arms with a pair of scissor-shaped arms built from rotated boxes, for
 * use as a MorphModel. The constructor builds LeftArm and RightArm, each with five rotated child
 * parts, and stores them in the inherited arm fields. Each frame, the pose method copies the
 * entity's field_70733_aJ into field_217112_c before handing off to the superclass, and the render
 * method then draws only the two arms. renderFirstPersonArm draws a single arm for the
 * first-person view.
 */
package net.talsario.cartaddon.models.abilities;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.HandSide;

import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;

public class ChokiScissorHandsModel<T extends LivingEntity> extends MorphModel<T> {
	private final ModelRenderer LeftArm;
	private final ModelRenderer cube_r1;
	private final ModelRenderer cube_r2;
	private final ModelRenderer cube_r3;
	private final ModelRenderer cube_r4;
	private final ModelRenderer cube_r5;
	private final ModelRenderer RightArm;
	private final ModelRenderer cube_r6;
	private final ModelRenderer cube_r7;
	private final ModelRenderer cube_r8;
	private final ModelRenderer cube_r9;
	private final ModelRenderer cube_r10;

	public ChokiScissorHandsModel() {
		super(1.0f);
		
		field_78090_t = 64;
		field_78089_u = 64;

		LeftArm = new ModelRenderer(this);
		// The arms pivot at x = +5 and -5, y = 2. The children share one offset pattern, so the
		// two arms differ mainly in the sign of x and of the y and z rotations.
		LeftArm.func_78793_a(5.0F, 2.0F, 0.0F);

		cube_r1 = new ModelRenderer(this);
		cube_r1.func_78793_a(1.0F, 15.6446F, 0.0F);
		LeftArm.func_78792_a(cube_r1);
		// -1.5708 and -3.1416 are -90 and -180 degrees; cube_r6 on the right arm uses +90 and +180
		// for the mirror image.
		setRotationAngle(cube_r1, 0.0F, -1.5708F, -3.1416F);
		cube_r1.func_78784_a(8, 14).func_228303_a_(0.3F, -6.3446F, 0.0F, 4.0F, 14.0F, 0.0F, 0.0F, false);
		// Zero-depth boxes are flat planes. A -0.4 inflation shrinks each side by 0.4, so this
		// 3x10x1 box renders as 2.2x9.2x0.2.
		cube_r1.func_78784_a(24, 0).func_228303_a_(0.5F, -4.9446F, -0.5F, 3.0F, 10.0F, 1.0F, -0.4F, false);
		cube_r1.func_78784_a(16, 22).func_228303_a_(-3.5F, -4.9446F, -0.5F, 3.0F, 10.0F, 1.0F, -0.4F, false);
		cube_r1.func_78784_a(0, 14).func_228303_a_(-4.3F, -6.3446F, 0.0F, 4.0F, 14.0F, 0.0F, 0.0F, false);

		cube_r2 = new ModelRenderer(this);
		cube_r2.func_78793_a(1.0F, 15.6446F, 0.0F);
		LeftArm.func_78792_a(cube_r2);
		setRotationAngle(cube_r2, -1.5708F, -0.7854F, -1.5708F);
		cube_r2.func_78784_a(0, 33).func_228303_a_(3.884F, 3.884F, -0.87F, 2.61F, 2.61F, 1.74F, 0.0F, false);

		cube_r3 = new ModelRenderer(this);
		// cube_r3 sits 2.2 units above the other children (13.4446 against 15.6446), and its two
		// small boxes at y -8.3446 hang from that higher pivot.
		cube_r3.func_78793_a(1.0F, 13.4446F, 0.0F);
		LeftArm.func_78792_a(cube_r3);
		setRotationAngle(cube_r3, 0.0F, -1.5708F, -3.1416F);
		cube_r3.func_78784_a(32, 11).func_228303_a_(-2.5F, -8.3446F, -0.5F, 2.0F, 2.0F, 1.0F, -0.4F, false);
		cube_r3.func_78784_a(10, 31).func_228303_a_(0.5F, -8.3446F, -0.5F, 2.0F, 2.0F, 1.0F, -0.4F, false);

		cube_r4 = new ModelRenderer(this);
		cube_r4.func_78793_a(1.0F, 15.6446F, 0.0F);
		LeftArm.func_78792_a(cube_r4);
		setRotationAngle(cube_r4, 1.5708F, -1.1781F, 1.5708F);
		cube_r4.func_78784_a(24, 26).func_228303_a_(-5.0456F, 2.7147F, -0.5F, 3.0F, 4.2F, 1.0F, -0.41F, false);

		cube_r5 = new ModelRenderer(this);
		cube_r5.func_78793_a(1.0F, 15.6446F, 0.0F);
		LeftArm.func_78792_a(cube_r5);
		setRotationAngle(cube_r5, -1.5708F, -1.1781F, -1.5708F);
		cube_r5.func_78784_a(24, 21).func_228303_a_(2.0456F, 2.7147F, -0.5F, 3.0F, 4.2F, 1.0F, -0.41F, false);

		RightArm = new ModelRenderer(this);
		RightArm.func_78793_a(-5.0F, 2.0F, 0.0F);

		cube_r6 = new ModelRenderer(this);
		cube_r6.func_78793_a(-1.0F, 15.6446F, 0.0F);
		RightArm.func_78792_a(cube_r6);
		setRotationAngle(cube_r6, 0.0F, 1.5708F, 3.1416F);
		cube_r6.func_78784_a(0, 0).func_228303_a_(0.3F, -6.3446F, 0.0F, 4.0F, 14.0F, 0.0F, 0.0F, false);
		cube_r6.func_78784_a(24, 0).func_228303_a_(0.5F, -4.9446F, -0.5F, 3.0F, 10.0F, 1.0F, -0.4F, false);
		// The true flag mirrors this box's texture left to right, so the right arm shows a
		// reflected copy of the sheet region at (24, 0).
		cube_r6.func_78784_a(24, 0).func_228303_a_(-3.5F, -4.9446F, -0.5F, 3.0F, 10.0F, 1.0F, -0.4F, true);
		cube_r6.func_78784_a(8, 0).func_228303_a_(-4.3F, -6.3446F, 0.0F, 4.0F, 14.0F, 0.0F, 0.0F, false);

		cube_r7 = new ModelRenderer(this);
		cube_r7.func_78793_a(-1.0F, 13.4446F, 0.0F);
		RightArm.func_78792_a(cube_r7);
		setRotationAngle(cube_r7, 0.0F, 1.5708F, 3.1416F);
		cube_r7.func_78784_a(10, 31).func_228303_a_(-2.5F, -8.3446F, -0.5F, 2.0F, 2.0F, 1.0F, -0.4F, true);
		cube_r7.func_78784_a(10, 31).func_228303_a_(0.5F, -8.3446F, -0.5F, 2.0F, 2.0F, 1.0F, -0.4F, false);

		cube_r8 = new ModelRenderer(this);
		cube_r8.func_78793_a(-1.0F, 15.6446F, 0.0F);
		RightArm.func_78792_a(cube_r8);
		setRotationAngle(cube_r8, -1.5708F, 1.1781F, 1.5708F);
		cube_r8.func_78784_a(24, 26).func_228303_a_(-5.0456F, 2.7147F, -0.5F, 3.0F, 4.2F, 1.0F, -0.41F, false);

		cube_r9 = new ModelRenderer(this);
		cube_r9.func_78793_a(-1.0F, 15.6446F, 0.0F);
		RightArm.func_78792_a(cube_r9);
		setRotationAngle(cube_r9, 1.5708F, 1.1781F, -1.5708F);
		cube_r9.func_78784_a(24, 26).func_228303_a_(2.0456F, 2.7147F, -0.5F, 3.0F, 4.2F, 1.0F, -0.41F, true);

		cube_r10 = new ModelRenderer(this);
		cube_r10.func_78793_a(-1.0F, 15.6446F, 0.0F);
		RightArm.func_78792_a(cube_r10);
		setRotationAngle(cube_r10, -1.5708F, 0.7854F, 1.5708F);
		// -6.494 = -(3.884 + 2.61), so this box spans x from -6.494 to -3.884, the reflection of
		// cube_r2's span from 3.884 to 6.494.
		cube_r10.func_78784_a(0, 33).func_228303_a_(-6.494F, 3.884F, -0.87F, 2.61F, 2.61F, 1.74F, 0.0F, false);
		
		// Storing the arms in the inherited arm fields means any inherited code that reads those
		// fields, including the super call in the pose method, reaches these parts.
		this.field_178724_i = LeftArm;
		this.field_178723_h = RightArm;
	}

	@Override
	public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// This copy must come before the super call, so whatever the superclass derives from
		// field_217112_c uses this frame's value and not the one left from an earlier entity or
		// frame.
		this.field_217112_c = entity.field_70733_aJ;
		super.func_225597_a_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
	}

	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// Only the two arms are drawn; each one draws its five children.
		LeftArm.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		RightArm.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
	}
	
	/**
	 * Public counterpart of the constructor's rotation helper; it writes all three rotation
	 * fields, in radians, at once.
	 */
	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}
	
	public void renderFirstPersonArm(MatrixStack matrixStack, IVertexBuilder vertex, int packedLight, int overlay, float red, float green, float blue, float alpha, HandSide side) {
		// The push and pop bracket the small y shift, so the caller's matrix stack comes back
		// unchanged.
		matrixStack.func_227860_a_();
		matrixStack.func_227861_a_(0, 0.04, 0);
		// Any side other than RIGHT, null included, draws LeftArm. Both branches pass
		// OverlayTexture.field_229196_a_ in place of the overlay argument.
		if(side == HandSide.RIGHT)
			RightArm.func_228309_a_(matrixStack, vertex, packedLight, OverlayTexture.field_229196_a_, red, green, blue, alpha);
		else
			LeftArm.func_228309_a_(matrixStack, vertex, packedLight, OverlayTexture.field_229196_a_, red, green, blue, alpha);
		matrixStack.func_227865_b_();
	}

	public void renderFirstPersonLeg(MatrixStack matrixStack, IVertexBuilder vertex, int packedLight, int overlay, float red, float green, float blue, float alpha, HandSide side) {
	}
}
