/*
 * Builds a textured model of two mirrored, branching horns for a morph and draws them attached to
 * a head part. The constructor builds a part tree: a root part with a left and a right horn part,
 * each holding seven rotated boxes. At render time the root first copies the pose of the inherited
 * field_78116_c part and then draws the whole tree with the caller's light and color. Nothing
 * animates per tick, so the horns move only through that copy.
 */
package net.talsario.cartaddon.models.morphs;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.HandSide;

import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;

public class OniHornDeer<T extends LivingEntity> extends MorphModel<T> {
	/**
	 * Root part with no boxes of its own. The render method draws only this part and reaches every
	 * other part as its child, so a part not attached under it in the constructor would never be
	 * drawn.
	 */
	private final ModelRenderer horn;
	private final ModelRenderer horn_left;
	private final ModelRenderer cube_r1;
	private final ModelRenderer cube_r2;
	private final ModelRenderer cube_r3;
	private final ModelRenderer cube_r4;
	private final ModelRenderer cube_r5;
	private final ModelRenderer cube_r6;
	private final ModelRenderer cube_r7;
	private final ModelRenderer horn_right;
	private final ModelRenderer cube_r8;
	private final ModelRenderer cube_r9;
	private final ModelRenderer cube_r10;
	private final ModelRenderer cube_r11;
	private final ModelRenderer cube_r12;
	private final ModelRenderer cube_r13;
	private final ModelRenderer cube_r14;

	public OniHornDeer() {
		super(0.0f);
		// The texture sheet is 32 by 32 pixels. Each texture offset below, such as (17, 5), is the
		// corner of that box's pixels on this sheet, so every box's unwrapped faces must still fit
		// inside 32 by 32.
		this.field_78090_t = 32;
		this.field_78089_u = 32;

		horn = new ModelRenderer(this);
		horn.func_78793_a(0.0F, 0.0F, 0.0F);
		

		// Each horn base sits at its own pivot and is tilted only about z. Here -0.2182 radians is
		// about -12.5 degrees, and every box added to this part turns by this tilt on top of its
		// own rotation.
		horn_left = new ModelRenderer(this);
		horn_left.func_78793_a(2.7781F, -4.997F, 0.0F);
		horn.func_78792_a(horn_left);
		setRotationAngle(horn_left, 0.0F, 0.0F, -0.2182F);
		

		cube_r1 = new ModelRenderer(this);
		cube_r1.func_78793_a(1.7219F, 1.997F, 0.0F);
		horn_left.func_78792_a(cube_r1);
		setRotationAngle(cube_r1, 0.0F, 0.0F, -0.2793F);
		// Box arguments are corner x, y, z, then width, height, depth, then inflation and the
		// mirror flag. This box spans x from -2.0 to 3.1 around its own pivot.
		cube_r1.func_78784_a(0, 12).func_228303_a_(-2.0F, -1.825F, -0.825F, 5.1F, 1.65F, 1.65F, 0.0F, false);

		cube_r2 = new ModelRenderer(this);
		cube_r2.func_78793_a(7.2219F, -4.653F, 0.2F);
		horn_left.func_78792_a(cube_r2);
		setRotationAngle(cube_r2, 0.0F, -0.192F, -2.4609F);
		cube_r2.func_78784_a(0, 22).func_228303_a_(1.0F, -1.35F, -0.35F, 2.0F, 0.7F, 0.7F, 0.0F, false);

		cube_r3 = new ModelRenderer(this);
		cube_r3.func_78793_a(5.4219F, 0.347F, 0.0F);
		horn_left.func_78792_a(cube_r3);
		setRotationAngle(cube_r3, 0.0316F, -0.136F, -2.0267F);
		cube_r3.func_78784_a(15, 17).func_228303_a_(1.0F, -1.425F, -0.425F, 2.8F, 0.85F, 0.85F, 0.0F, false);

		cube_r4 = new ModelRenderer(this);
		cube_r4.func_78793_a(8.0219F, -2.853F, -1.0F);
		horn_left.func_78792_a(cube_r4);
		setRotationAngle(cube_r4, 0.0F, 0.6632F, -0.7069F);
		cube_r4.func_78784_a(17, 5).func_228303_a_(-1.0F, -1.575F, -0.575F, 3.3F, 1.15F, 1.15F, 0.0F, false);

		cube_r5 = new ModelRenderer(this);
		cube_r5.func_78793_a(7.8219F, -2.853F, 0.5F);
		horn_left.func_78792_a(cube_r5);
		setRotationAngle(cube_r5, 0.1373F, -0.3597F, -1.0809F);
		cube_r5.func_78784_a(0, 6).func_228303_a_(-1.0F, -1.575F, -0.575F, 7.1F, 1.15F, 1.15F, 0.0F, false);

		cube_r6 = new ModelRenderer(this);
		cube_r6.func_78793_a(7.1219F, -3.253F, 0.0F);
		horn_left.func_78792_a(cube_r6);
		setRotationAngle(cube_r6, -0.1197F, -0.1486F, -1.5235F);
		cube_r6.func_78784_a(0, 0).func_228303_a_(-1.0F, -1.6F, -0.6F, 7.1F, 1.2F, 1.2F, 0.0F, false);

		cube_r7 = new ModelRenderer(this);
		cube_r7.func_78793_a(5.4219F, 0.347F, 0.0F);
		horn_left.func_78792_a(cube_r7);
		setRotationAngle(cube_r7, 0.0F, 0.0F, -0.925F);
		cube_r7.func_78784_a(0, 17).func_228303_a_(-1.0F, -1.8F, -0.8F, 5.1F, 1.6F, 1.6F, 0.0F, false);

		// The right horn mirrors the left: its pivot x, y rotation and z rotation are negated. Its
		// x rotation and its y and z pivot values stay the same.
		horn_right = new ModelRenderer(this);
		horn_right.func_78793_a(-2.7781F, -4.997F, 0.0F);
		horn.func_78792_a(horn_right);
		setRotationAngle(horn_right, 0.0F, 0.0F, 0.2182F);
		

		cube_r8 = new ModelRenderer(this);
		cube_r8.func_78793_a(-1.7219F, 1.997F, 0.0F);
		horn_right.func_78792_a(cube_r8);
		setRotationAngle(cube_r8, 0.0F, 0.0F, 0.2793F);
		// The box corner x is the negated far edge of the left box: -(-2.0 + 5.1) = -3.1, giving a
		// span of -3.1 to 2.0, which mirrors cube_r1. It takes its own texture offset instead of
		// setting the mirror flag.
		cube_r8.func_78784_a(15, 12).func_228303_a_(-3.1F, -1.825F, -0.825F, 5.1F, 1.65F, 1.65F, 0.0F, false);

		cube_r9 = new ModelRenderer(this);
		cube_r9.func_78793_a(-7.2219F, -4.653F, 0.2F);
		horn_right.func_78792_a(cube_r9);
		setRotationAngle(cube_r9, 0.0F, 0.192F, 2.4609F);
		cube_r9.func_78784_a(7, 22).func_228303_a_(-3.0F, -1.35F, -0.35F, 2.0F, 0.7F, 0.7F, 0.0F, false);

		cube_r10 = new ModelRenderer(this);
		cube_r10.func_78793_a(-5.4219F, 0.347F, 0.0F);
		horn_right.func_78792_a(cube_r10);
		setRotationAngle(cube_r10, 0.0316F, 0.136F, 2.0267F);
		cube_r10.func_78784_a(15, 20).func_228303_a_(-3.8F, -1.425F, -0.425F, 2.8F, 0.85F, 0.85F, 0.0F, false);

		cube_r11 = new ModelRenderer(this);
		cube_r11.func_78793_a(-8.0219F, -2.853F, -1.0F);
		horn_right.func_78792_a(cube_r11);
		setRotationAngle(cube_r11, 0.0F, -0.6632F, 0.7069F);
		cube_r11.func_78784_a(17, 8).func_228303_a_(-2.3F, -1.575F, -0.575F, 3.3F, 1.15F, 1.15F, 0.0F, false);

		cube_r12 = new ModelRenderer(this);
		cube_r12.func_78793_a(-7.8219F, -2.853F, 0.5F);
		horn_right.func_78792_a(cube_r12);
		setRotationAngle(cube_r12, 0.1373F, 0.3597F, 1.0809F);
		cube_r12.func_78784_a(0, 9).func_228303_a_(-6.1F, -1.575F, -0.575F, 7.1F, 1.15F, 1.15F, 0.0F, false);

		cube_r13 = new ModelRenderer(this);
		cube_r13.func_78793_a(-7.1219F, -3.253F, 0.0F);
		horn_right.func_78792_a(cube_r13);
		setRotationAngle(cube_r13, -0.1197F, 0.1486F, 1.5235F);
		cube_r13.func_78784_a(0, 3).func_228303_a_(-6.1F, -1.6F, -0.6F, 7.1F, 1.2F, 1.2F, 0.0F, false);

		cube_r14 = new ModelRenderer(this);
		cube_r14.func_78793_a(-5.4219F, 0.347F, 0.0F);
		horn_right.func_78792_a(cube_r14);
		setRotationAngle(cube_r14, 0.0F, 0.0F, 0.925F);
		cube_r14.func_78784_a(17, 0).func_228303_a_(-4.1F, -1.8F, -0.8F, 5.1F, 1.6F, 1.6F, 0.0F, false);
	}

	/**
	 * Leaves every rotation as the constructor set it, so the horns change pose only through the
	 * head copy made when rendering.
	 */
	@Override
	public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw,
			float headPitch) {
	}

	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay,
			float red, float green, float blue, float alpha) {
		// Must come before drawing. Without this copy the root keeps whatever pivot and rotation
		// it held before, and the horns would not follow the head part.
		this.horn.func_217177_a(this.field_78116_c);
		// Draws the root and, through it, both horn parts and all fourteen boxes with the given
		// light, overlay and color multipliers.
		this.horn.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	/**
	 * Writes the x, y and z rotations in radians straight onto the part, replacing any earlier
	 * angles rather than adding to them.
	 */
	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}

	/**
	 * Draws nothing, so the first-person arm and leg calls produce no horn geometry.
	 */
	@Override
	public void renderFirstPersonArm(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay,
			float red, float green, float blue, float alpha, HandSide handSide) {
	}

	@Override
	public void renderFirstPersonLeg(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay,
			float red, float green, float blue, float alpha, HandSide handSide) {
	}
}
