/*
 * Builds a textured model of two mirrored goat-style horns that curl back and taper, and draws
 * them on a head part. The constructor makes a root part with a left and a right horn part, each a
 * chain of seven boxes whose x rotations step further around so the chain bends. At render time
 * the root copies the pose of the inherited field_78116_c part before drawing the tree with the
 * caller's light and color. Per-tick posing does nothing.
 */
package net.talsario.cartaddon.models.morphs;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.HandSide;

import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;

public class OniHornGoat<T extends LivingEntity> extends MorphModel<T> {
	/**
	 * Root part with no boxes of its own. Rendering starts here, so each horn part and box reaches
	 * the screen only by being attached under it.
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

	public OniHornGoat() {
		super(0.0f);
		// The texture sheet is 32 by 32 pixels, and each texture offset below, such as (20, 15),
		// must leave room for that box's faces inside it.
		this.field_78090_t = 32;
		this.field_78089_u = 32;
		
		horn = new ModelRenderer(this);
		horn.func_78793_a(0.0F, 0.0F, 0.0F);
		

		horn_left = new ModelRenderer(this);
		// The left base sits forward at z -2.825 and is tilted on all three axes. Its x tilt of
		// -0.7361 radians is about -42.2 degrees, and it turns every box attached to it.
		horn_left.func_78793_a(2.75F, -5.35F, -2.825F);
		horn.func_78792_a(horn_left);
		setRotationAngle(horn_left, -0.7361F, 0.5426F, 0.133F);
		

		// The boxes are listed from tip to base. Reading upward, cube_r7 is 2.0 wide, then 1.75,
		// 1.55, 1.35, 1.25, 1.1 and 0.9, so the horn tapers. The x rotations go -0.2182, -0.589,
		// -1.4434, -2.1377, -2.9558, then 2.7251 and 2.1598, which keep turning past half a turn
		// so the horn curls.
		cube_r1 = new ModelRenderer(this);
		cube_r1.func_78793_a(1.025F, 0.45F, 6.15F);
		horn_left.func_78792_a(cube_r1);
		setRotationAngle(cube_r1, 2.1598F, -0.203F, -0.3943F);
		cube_r1.func_78784_a(20, 15).func_228303_a_(-0.4F, -2.95F, -0.5F, 0.9F, 2.55F, 1.0F, 0.0F, false);

		cube_r2 = new ModelRenderer(this);
		cube_r2.func_78793_a(0.225F, -1.45F, 6.65F);
		horn_left.func_78792_a(cube_r2);
		setRotationAngle(cube_r2, 2.7251F, -0.1884F, -0.3844F);
		cube_r2.func_78784_a(10, 18).func_228303_a_(-0.5F, -2.95F, -0.6F, 1.1F, 2.95F, 1.2F, 0.0F, false);

		cube_r3 = new ModelRenderer(this);
		cube_r3.func_78793_a(-0.425F, -3.65F, 6.05F);
		horn_left.func_78792_a(cube_r3);
		setRotationAngle(cube_r3, -2.9558F, -0.1671F, -0.3359F);
		cube_r3.func_78784_a(5, 18).func_228303_a_(-0.575F, -2.95F, -0.675F, 1.25F, 2.95F, 1.35F, 0.0F, false);

		cube_r4 = new ModelRenderer(this);
		cube_r4.func_78793_a(-0.475F, -4.95F, 4.05F);
		horn_left.func_78792_a(cube_r4);
		setRotationAngle(cube_r4, -2.1377F, -0.0829F, -0.2091F);
		cube_r4.func_78784_a(0, 18).func_228303_a_(-0.675F, -2.95F, -0.675F, 1.35F, 2.95F, 1.35F, 0.0F, false);

		cube_r5 = new ModelRenderer(this);
		cube_r5.func_78793_a(-0.3F, -4.4F, 1.6F);
		horn_left.func_78792_a(cube_r5);
		setRotationAngle(cube_r5, -1.4434F, -0.0453F, -0.1502F);
		cube_r5.func_78784_a(0, 12).func_228303_a_(-0.775F, -2.95F, -0.775F, 1.55F, 2.95F, 1.55F, 0.0F, false);

		cube_r6 = new ModelRenderer(this);
		cube_r6.func_78793_a(-0.3F, -2.4F, 0.7F);
		horn_left.func_78792_a(cube_r6);
		setRotationAngle(cube_r6, -0.589F, 0.0F, 0.0F);
		cube_r6.func_78784_a(9, 0).func_228303_a_(-0.875F, -2.75F, -0.875F, 1.75F, 2.75F, 1.75F, 0.0F, false);

		cube_r7 = new ModelRenderer(this);
		cube_r7.func_78793_a(-0.3F, 0.0F, 0.2F);
		horn_left.func_78792_a(cube_r7);
		setRotationAngle(cube_r7, -0.2182F, 0.0F, 0.0F);
		cube_r7.func_78784_a(0, 0).func_228303_a_(-1.0F, -2.75F, -1.0F, 2.0F, 2.95F, 2.0F, 0.0F, false);

		horn_right = new ModelRenderer(this);
		// The right base mirrors the left: pivot x, y rotation and z rotation are negated. Its
		// boxes are attached in a different order, so cube_r14 mirrors cube_r1.
		horn_right.func_78793_a(-2.75F, -5.35F, -2.825F);
		horn.func_78792_a(horn_right);
		setRotationAngle(horn_right, -0.7361F, -0.5426F, -0.133F);
		

		cube_r8 = new ModelRenderer(this);
		cube_r8.func_78793_a(-0.225F, -1.45F, 6.65F);
		horn_right.func_78792_a(cube_r8);
		setRotationAngle(cube_r8, 2.7251F, 0.1884F, 0.3844F);
		// The mirrored corner x is -(-0.5 + 1.1) = -0.6, giving a span of -0.6 to 0.5 against
		// cube_r2's -0.5 to 0.6. The flag stays false, and the box uses its own texture offset.
		cube_r8.func_78784_a(18, 10).func_228303_a_(-0.6F, -2.95F, -0.6F, 1.1F, 2.95F, 1.2F, 0.0F, false);

		cube_r9 = new ModelRenderer(this);
		cube_r9.func_78793_a(0.425F, -3.65F, 6.05F);
		horn_right.func_78792_a(cube_r9);
		setRotationAngle(cube_r9, -2.9558F, 0.1671F, 0.3359F);
		cube_r9.func_78784_a(18, 5).func_228303_a_(-0.675F, -2.95F, -0.675F, 1.25F, 2.95F, 1.35F, 0.0F, false);

		cube_r10 = new ModelRenderer(this);
		cube_r10.func_78793_a(0.475F, -4.95F, 4.05F);
		horn_right.func_78792_a(cube_r10);
		setRotationAngle(cube_r10, -2.1377F, 0.0829F, 0.2091F);
		cube_r10.func_78784_a(18, 0).func_228303_a_(-0.675F, -2.95F, -0.675F, 1.35F, 2.95F, 1.35F, 0.0F, false);

		cube_r11 = new ModelRenderer(this);
		cube_r11.func_78793_a(0.3F, -4.4F, 1.6F);
		horn_right.func_78792_a(cube_r11);
		setRotationAngle(cube_r11, -1.4434F, 0.0453F, 0.1502F);
		cube_r11.func_78784_a(9, 12).func_228303_a_(-0.775F, -2.95F, -0.775F, 1.55F, 2.95F, 1.55F, 0.0F, false);

		cube_r12 = new ModelRenderer(this);
		cube_r12.func_78793_a(0.3F, -2.4F, 0.7F);
		horn_right.func_78792_a(cube_r12);
		setRotationAngle(cube_r12, -0.589F, 0.0F, 0.0F);
		cube_r12.func_78784_a(9, 6).func_228303_a_(-0.875F, -2.75F, -0.875F, 1.75F, 2.75F, 1.75F, 0.0F, false);

		cube_r13 = new ModelRenderer(this);
		cube_r13.func_78793_a(0.3F, 0.0F, 0.2F);
		horn_right.func_78792_a(cube_r13);
		setRotationAngle(cube_r13, -0.2182F, 0.0F, 0.0F);
		cube_r13.func_78784_a(0, 6).func_228303_a_(-1.0F, -2.75F, -1.0F, 2.0F, 2.95F, 2.0F, 0.0F, false);

		cube_r14 = new ModelRenderer(this);
		// Mirrors cube_r1: -(-0.4 + 0.9) = -0.5, so this box spans -0.5 to 0.4.
		cube_r14.func_78793_a(-1.025F, 0.45F, 6.15F);
		horn_right.func_78792_a(cube_r14);
		setRotationAngle(cube_r14, 2.1598F, 0.203F, 0.3943F);
		cube_r14.func_78784_a(15, 18).func_228303_a_(-0.5F, -2.95F, -0.5F, 0.9F, 2.55F, 1.0F, 0.0F, false);
	}

	/**
	 * Leaves the constructor's angles unchanged, so the horns move only with the head copy made at
	 * render time.
	 */
	@Override
	public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw,
			float headPitch) {
	}

	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay,
			float red, float green, float blue, float alpha) {
		// Must come before drawing. Otherwise the root keeps its earlier pivot and rotation, and
		// the horns would not follow the head part.
		this.horn.func_217177_a(this.field_78116_c);
		// Draws the root and, through it, both horns and all fourteen boxes with the given light,
		// overlay and color multipliers.
		this.horn.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	/**
	 * Sets the three rotations in radians, overwriting rather than adding to what the part held.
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
