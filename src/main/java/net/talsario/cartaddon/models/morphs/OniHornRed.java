/*
 * Builds a pair of horns, each made of five rotated boxes, and draws them wherever the inherited
 * field_78116_c part is posed. The constructor hangs Horn_1 and Horn_2 under one root, horns, and
 * Horn_2 mirrors Horn_1 across x. Nothing is posed per frame. At draw time func_225598_a_ copies
 * that part's pose onto the root and then draws the whole tree, so the children move with it.
 */
package net.talsario.cartaddon.models.morphs;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.HandSide;

import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;

public class OniHornRed<T extends LivingEntity> extends MorphModel<T> {
	/**
	 * Root of the part tree. It is the only part drawn directly; both horns are reached through
	 * it.
	 */
	private final ModelRenderer horns;
	private final ModelRenderer Horn_1;
	private final ModelRenderer cube_r1;
	private final ModelRenderer cube_r2;
	private final ModelRenderer cube_r3;
	private final ModelRenderer cube_r4;
	private final ModelRenderer cube_r5;
	private final ModelRenderer Horn_2;
	private final ModelRenderer cube_r6;
	private final ModelRenderer cube_r7;
	private final ModelRenderer cube_r8;
	private final ModelRenderer cube_r9;
	private final ModelRenderer cube_r10;

	public OniHornRed() {
		super(0.0F);
		// Texture sheet size of 32 by 32. Texture offsets such as (9, 18) below index into this
		// sheet.
		field_78090_t = 32;
		field_78089_u = 32;

		horns = new ModelRenderer(this);
		// The root pivot stays at the origin only until the first draw, when the copied pose
		// replaces it.
		horns.func_78793_a(0.0F, 0.0F, 0.0F);

		Horn_1 = new ModelRenderer(this);
		// Both horns pivot 2 units above the root, so their rotations tilt them about a point just
		// above it.
		Horn_1.func_78793_a(0.0F, -2.0F, 0.0F);
		horns.func_78792_a(Horn_1);
		setRotationAngle(Horn_1, 0.0465F, 0.5643F, 0.1498F);

		cube_r1 = new ModelRenderer(this);
		// All five boxes of Horn_1 share this pivot and differ only in their own rotation and box
		// offset, so together they read as one bent horn.
		cube_r1.func_78793_a(-5.9531F, -5.6645F, -3.2369F);
		Horn_1.func_78792_a(cube_r1);
		setRotationAngle(cube_r1, -0.4553F, -0.3013F, 1.6227F);
		// Box corner at (-4.6334, 0.0736, 0.3141) with size 2.5 by 1.2 by 1.2, no inflation and no
		// mirroring, so it spans x from -4.6334 to -2.1334.
		cube_r1.func_78784_a(9, 18).func_228303_a_(-4.6334F, 0.0736F, 0.3141F, 2.5F, 1.2F, 1.2F, 0.0F, false);

		cube_r2 = new ModelRenderer(this);
		cube_r2.func_78793_a(-5.9531F, -5.6645F, -3.2369F);
		Horn_1.func_78792_a(cube_r2);
		setRotationAngle(cube_r2, -0.4046F, 0.1423F, 1.8906F);
		cube_r2.func_78784_a(0, 15).func_228303_a_(-2.2432F, 0.9521F, -0.5523F, 2.8F, 1.4F, 1.4F, 0.0F, false);

		cube_r3 = new ModelRenderer(this);
		cube_r3.func_78793_a(-5.9531F, -5.6645F, -3.2369F);
		Horn_1.func_78792_a(cube_r3);
		setRotationAngle(cube_r3, -0.4219F, -0.0721F, 1.4117F);
		cube_r3.func_78784_a(11, 5).func_228303_a_(-1.058F, 0.7151F, -0.6815F, 3.0F, 1.6F, 1.6F, 0.0F, false);

		cube_r4 = new ModelRenderer(this);
		cube_r4.func_78793_a(-5.9531F, -5.6645F, -3.2369F);
		Horn_1.func_78792_a(cube_r4);
		setRotationAngle(cube_r4, -0.1941F, -0.3531F, 0.6289F);
		cube_r4.func_78784_a(11, 0).func_228303_a_(-0.2759F, 1.2412F, -0.8319F, 3.0F, 1.8F, 1.8F, 0.0F, false);

		cube_r5 = new ModelRenderer(this);
		cube_r5.func_78793_a(-5.9531F, -5.6645F, -3.2369F);
		Horn_1.func_78792_a(cube_r5);
		setRotationAngle(cube_r5, -0.0183F, -0.1296F, 0.1408F);
		cube_r5.func_78784_a(0, 0).func_228303_a_(0.8386F, 2.0084F, -0.5631F, 3.0F, 2.0F, 2.0F, 0.0F, false);

		Horn_2 = new ModelRenderer(this);
		Horn_2.func_78793_a(0.0F, -2.0F, 0.0F);
		horns.func_78792_a(Horn_2);
		// Mirrors Horn_1's rotation: the same x angle, with the y and z angles negated.
		setRotationAngle(Horn_2, 0.0465F, -0.5643F, -0.1498F);

		cube_r6 = new ModelRenderer(this);
		// The pivot x is negated from Horn_1's boxes (-5.9531 becomes 5.9531), and each box
		// rotation below negates y and z in the same way.
		cube_r6.func_78793_a(5.9531F, -5.6645F, -3.2369F);
		Horn_2.func_78792_a(cube_r6);
		setRotationAngle(cube_r6, -0.4553F, 0.3013F, -1.6227F);
		// The box spans x from 2.1334 to 4.6334, the reflection of cube_r1's -4.6334 to -2.1334.
		// The true flag mirrors the texture to match.
		cube_r6.func_78784_a(9, 18).func_228303_a_(2.1334F, 0.0736F, 0.3141F, 2.5F, 1.2F, 1.2F, 0.0F, true);

		cube_r7 = new ModelRenderer(this);
		cube_r7.func_78793_a(5.9531F, -5.6645F, -3.2369F);
		Horn_2.func_78792_a(cube_r7);
		setRotationAngle(cube_r7, -0.4046F, -0.1423F, -1.8906F);
		// Same reflection rule: cube_r2's -2.2432 + 2.8 = 0.5568, so this box starts at -0.5568.
		cube_r7.func_78784_a(0, 15).func_228303_a_(-0.5568F, 0.9521F, -0.5523F, 2.8F, 1.4F, 1.4F, 0.0F, true);

		cube_r8 = new ModelRenderer(this);
		cube_r8.func_78793_a(5.9531F, -5.6645F, -3.2369F);
		Horn_2.func_78792_a(cube_r8);
		setRotationAngle(cube_r8, -0.4219F, 0.0721F, -1.4117F);
		cube_r8.func_78784_a(11, 5).func_228303_a_(-1.942F, 0.7151F, -0.6815F, 3.0F, 1.6F, 1.6F, 0.0F, true);

		cube_r9 = new ModelRenderer(this);
		cube_r9.func_78793_a(5.9531F, -5.6645F, -3.2369F);
		Horn_2.func_78792_a(cube_r9);
		setRotationAngle(cube_r9, -0.1941F, 0.3531F, -0.6289F);
		cube_r9.func_78784_a(11, 0).func_228303_a_(-2.7241F, 1.2412F, -0.8319F, 3.0F, 1.8F, 1.8F, 0.0F, true);

		cube_r10 = new ModelRenderer(this);
		cube_r10.func_78793_a(5.9531F, -5.6645F, -3.2369F);
		Horn_2.func_78792_a(cube_r10);
		setRotationAngle(cube_r10, -0.0183F, 0.1296F, -0.1408F);
		cube_r10.func_78784_a(0, 0).func_228303_a_(-3.8386F, 2.0084F, -0.5631F, 3.0F, 2.0F, 2.0F, 0.0F, true);
	}

	/**
	 * Left empty, so the horns take no pose of their own. Their placement comes only from the copy
	 * in the draw method.
	 */
	@Override
	public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw,
			float headPitch) {
	}

	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay,
			float red, float green, float blue, float alpha) {
		// The horns follow the head's pose
		horns.func_217177_a(field_78116_c);
		// Drawing the root draws all ten boxes through the two horn children.
		horns.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
	}
	
	/**
	 * Writes the x, y and z rotation in radians, replacing any previous angles.
	 */
	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}

	/**
	 * Draws nothing for first-person arms or legs.
	 */
	public void renderFirstPersonArm(MatrixStack matrixStack, IVertexBuilder vertex, int packedLight, int overlay, float red, float green, float blue, float alpha, HandSide side) {}

	public void renderFirstPersonLeg(MatrixStack matrixStack, IVertexBuilder vertex, int packedLight, int overlay, float red, float green, float blue, float alpha, HandSide side) {}
}
