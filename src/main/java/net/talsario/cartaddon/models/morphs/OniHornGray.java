/*
 * Builds a two-horn head piece, each horn a fan of five boxes, and draws it following the angles
 * of field_78116_c. The constructor builds one tree: a root and two branches turned in opposite
 * directions from a shared point. Each branch holds five boxes hung from one common point, and
 * each box's own rotation and corner offset place it along the horn's curve. Rendering copies
 * field_78116_c's angles onto the root and then draws the tree, while the animation hook stays
 * empty.
 */
package net.talsario.cartaddon.models.morphs;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.HandSide;

import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;

public class OniHornGray<T extends LivingEntity> extends MorphModel<T> {
	public OniHornGray() {
		super(0.0F);
		field_78090_t = 32;
		field_78089_u = 32;

		horns = new ModelRenderer(this);
		horns.func_78793_a(0.0F, 0.0F, 0.0F);
		

		horns1 = new ModelRenderer(this);
		// Both branches share the point (0, -2, 0) under the root. They differ only by the signs
		// of their y and z angles (-0.6874 and -0.2719 here, +0.6874 and +0.2719 on horns2), which
		// splays the horns apart.
		horns1.func_78793_a(0.0F, -2.0F, 0.0F);
		horns.func_78792_a(horns1);
		setRotationAngle(horns1, 0.1497F, -0.6874F, -0.2719F);
		

		cube_r1 = new ModelRenderer(this);
		// All five boxes on horns1 share the point (-4.3473, -6.9335, 2.743) and are set apart
		// only by rotation and corner offset. Moving the horn therefore means changing this point
		// in all five places.
		cube_r1.func_78793_a(-4.3473F, -6.9335F, 2.743F);
		horns1.func_78792_a(cube_r1);
		// 1.5708 is a quarter turn in radians about z, which stands this 3-unit-long box upright.
		// The other boxes use z angles of 1.2117, 0.8345, 0 and 1.8491 to bend the horn.
		setRotationAngle(cube_r1, 0.4363F, 0.0F, 1.5708F);
		cube_r1.func_78784_a(9, 15).func_228303_a_(-2.8244F, 1.2645F, -0.7F, 3.0F, 1.4F, 1.4F, 0.0F, false);

		cube_r2 = new ModelRenderer(this);
		cube_r2.func_78793_a(-4.3473F, -6.9335F, 2.743F);
		horns1.func_78792_a(cube_r2);
		setRotationAngle(cube_r2, 0.4068F, 0.1624F, 1.2117F);
		cube_r2.func_78784_a(11, 10).func_228303_a_(-1.1011F, 0.9964F, -0.8F, 3.0F, 1.6F, 1.6F, 0.0F, false);

		cube_r3 = new ModelRenderer(this);
		cube_r3.func_78793_a(-4.3473F, -6.9335F, 2.743F);
		horns1.func_78792_a(cube_r3);
		setRotationAngle(cube_r3, 0.3185F, 0.3035F, 0.8345F);
		cube_r3.func_78784_a(11, 0).func_228303_a_(0.518F, 1.3811F, -0.9F, 3.0F, 1.8F, 1.8F, 0.0F, false);

		cube_r4 = new ModelRenderer(this);
		cube_r4.func_78793_a(-4.3473F, -6.9335F, 2.743F);
		horns1.func_78792_a(cube_r4);
		setRotationAngle(cube_r4, 0.0F, 0.4363F, 0.0F);
		// This box has the thickest section, 2.0 square, and the highest corner y, 2.8006. The
		// other four boxes are 1.8, 1.6, 1.4 and 1.2 thick.
		cube_r4.func_78784_a(0, 0).func_228303_a_(0.0605F, 2.8006F, -1.0F, 3.0F, 2.0F, 2.0F, 0.0F, false);

		cube_r5 = new ModelRenderer(this);
		cube_r5.func_78793_a(-4.3473F, -6.9335F, 2.743F);
		horns1.func_78792_a(cube_r5);
		setRotationAngle(cube_r5, 0.4185F, -0.1274F, 1.8491F);
		cube_r5.func_78784_a(0, 18).func_228303_a_(-4.6554F, 2.0311F, -0.6F, 3.0F, 1.2F, 1.2F, 0.0F, false);

		horns2 = new ModelRenderer(this);
		horns2.func_78793_a(0.0F, -2.0F, 0.0F);
		horns.func_78792_a(horns2);
		setRotationAngle(horns2, 0.1497F, 0.6874F, 0.2719F);
		

		cube_r6 = new ModelRenderer(this);
		// Right-side boxes mirror the left ones: the x offset and the y and z angles change sign,
		// and each min x becomes -(min x + length). For cube_r1, -(-2.8244 + 3.0) = -0.1756, which
		// is the value used here.
		cube_r6.func_78793_a(4.3473F, -6.9335F, 2.743F);
		horns2.func_78792_a(cube_r6);
		setRotationAngle(cube_r6, 0.4363F, 0.0F, -1.5708F);
		// The five right-side boxes pass true as the last argument, where the left side passes
		// false. They reuse their left twins' func_78784_a offsets, for example (9, 15) for both
		// cube_r1 and cube_r6.
		cube_r6.func_78784_a(9, 15).func_228303_a_(-0.1756F, 1.2645F, -0.7F, 3.0F, 1.4F, 1.4F, 0.0F, true);

		cube_r7 = new ModelRenderer(this);
		cube_r7.func_78793_a(4.3473F, -6.9335F, 2.743F);
		horns2.func_78792_a(cube_r7);
		setRotationAngle(cube_r7, 0.4068F, -0.1624F, -1.2117F);
		cube_r7.func_78784_a(11, 10).func_228303_a_(-1.8989F, 0.9964F, -0.8F, 3.0F, 1.6F, 1.6F, 0.0F, true);

		cube_r8 = new ModelRenderer(this);
		cube_r8.func_78793_a(4.3473F, -6.9335F, 2.743F);
		horns2.func_78792_a(cube_r8);
		setRotationAngle(cube_r8, 0.3185F, -0.3035F, -0.8345F);
		cube_r8.func_78784_a(11, 0).func_228303_a_(-3.518F, 1.3811F, -0.9F, 3.0F, 1.8F, 1.8F, 0.0F, true);

		cube_r9 = new ModelRenderer(this);
		cube_r9.func_78793_a(4.3473F, -6.9335F, 2.743F);
		horns2.func_78792_a(cube_r9);
		setRotationAngle(cube_r9, 0.0F, -0.4363F, 0.0F);
		cube_r9.func_78784_a(0, 0).func_228303_a_(-3.0605F, 2.8006F, -1.0F, 3.0F, 2.0F, 2.0F, 0.0F, true);

		cube_r10 = new ModelRenderer(this);
		cube_r10.func_78793_a(4.3473F, -6.9335F, 2.743F);
		horns2.func_78792_a(cube_r10);
		setRotationAngle(cube_r10, 0.4185F, 0.1274F, -1.8491F);
		cube_r10.func_78784_a(0, 18).func_228303_a_(1.6554F, 2.0311F, -0.6F, 3.0F, 1.2F, 1.2F, 0.0F, true);
	}
	private final ModelRenderer horns;
	private final ModelRenderer horns1;
	private final ModelRenderer cube_r1;
	private final ModelRenderer cube_r2;
	private final ModelRenderer cube_r3;
	private final ModelRenderer cube_r4;
	private final ModelRenderer cube_r5;
	private final ModelRenderer horns2;
	private final ModelRenderer cube_r6;
	private final ModelRenderer cube_r7;
	private final ModelRenderer cube_r8;
	private final ModelRenderer cube_r9;
	private final ModelRenderer cube_r10;

	/**
	 * There is no per-frame motion here, so the horns change only through the angles copied in the
	 * render method.
	 */
	@Override
	public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		
	}

	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// Copying comes first so that the whole horn tree turns with field_78116_c for the current
		// frame rather than the previous one.
		horns.func_217177_a(this.field_78116_c);
		horns.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
		// The three angles replace whatever the part held, so calling this twice on the same part
		// keeps only the later values.
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}

	/**
	 * Neither first-person hook draws anything, so the horns never appear in the arm or leg views.
	 */
	@Override
	public void renderFirstPersonArm(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha, HandSide handSide) { }

	@Override
	public void renderFirstPersonLeg(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha, HandSide handSide) { }
}
