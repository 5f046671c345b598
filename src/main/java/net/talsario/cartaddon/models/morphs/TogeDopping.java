/*
 * Builds a two-arm morph model in which each arm is a 4x7x4 box wrapped by three yawed stacks of
 * thin slabs and four flat blades, and draws only those two arms. The constructor assembles every
 * part once as children of the two arm roots and points the inherited arm fields at those roots,
 * so inherited posing of those fields carries all attached parts. Each frame, the pose method
 * copies the entity's swing progress before calling the parent's pose method. After that, the
 * render method, or the first-person method for one side, draws the arms in the pose already set.
 */
package net.talsario.cartaddon.models.morphs;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.HandSide;

import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;

public class TogeDopping<T extends LivingEntity> extends MorphModel<T> {
	/**
	 * Root of the right arm; every right-side part below is added as its child, so moving or
	 * rotating this root moves them all.
	 */
	private final ModelRenderer RightArm;
	/**
	 * The cube_r fields hold flat 2x8 blades with zero depth, each pivoted just outside one corner
	 * of the arm box and yawed by ±0.7854 rad (about 45°).
	 */
	private final ModelRenderer cube_r1;
	/**
	 * The Layer fields share one pivot and hold the same four 4x1x4 slabs; they differ only in yaw
	 * (1.0908, 0.7418 and -1.1781 rad), so the stacked squares overlap as staggered rings.
	 */
	private final ModelRenderer RightArmLayer_r1;
	private final ModelRenderer RightArmLayer_r2;
	private final ModelRenderer cube_r2;
	private final ModelRenderer RightArmLayer_r3;
	private final ModelRenderer cube_r3;
	private final ModelRenderer cube_r4;
	/**
	 * Root of the left arm, built as the x-mirror of the right arm.
	 */
	private final ModelRenderer LeftArm;
	private final ModelRenderer cube_r5;
	private final ModelRenderer LeftArmLayer_r1;
	private final ModelRenderer LeftArmLayer_r2;
	private final ModelRenderer LeftArmLayer_r3;
	private final ModelRenderer cube_r6;
	private final ModelRenderer cube_r7;
	private final ModelRenderer cube_r8;

	public TogeDopping() {
		super(0.0F);

		// Texture offsets used below are coordinates in this 64x64 sheet.
		this.field_78090_t = 64;
		this.field_78089_u = 64;

		this.RightArm = new ModelRenderer(this);
		// Pivot sits 5 units left of centre; the box spans y 3 to 10 below it, and the 0.3
		// inflation widens it to y 2.7 to 10.3 and x -3.3 to 1.3.
		this.RightArm.func_78793_a(-5.0F, 2.0F, 0.0F);
		this.RightArm.func_78784_a(40, 16).func_228303_a_(-3.0F, 3.0F, -2.0F, 4.0F, 7.0F, 4.0F, 0.3F, false);

		this.cube_r1 = new ModelRenderer(this);
		// Offsets are relative to RightArm's pivot; -4.0071 and -3.0071 lie just outside the
		// inflated box's x and z limits of -3.3 and -2.3.
		this.cube_r1.func_78793_a(-4.0071F, 9.3F, -3.0071F);
		RightArm.func_78792_a(cube_r1);
		this.setRotationAngle(cube_r1, 0.0F, -0.7854F, 0.0F);
		// Pivot y 9.3 plus top -6.6 gives a span of y 2.7 to 10.7, the same as the other blades'
		// 9.7 with -7.0, and its top meets the inflated arm box's top at 2.7.
		this.cube_r1.func_78784_a(16, 16).func_228303_a_(-1.0F, -6.6F, 0.0F, 2.0F, 8.0F, 0.0F, 0.0F, false);

		this.RightArmLayer_r1 = new ModelRenderer(this);
		// x -1 is the centre of the arm box's x range (-3 to 1), so the slabs rotate about the
		// arm's own axis.
		this.RightArmLayer_r1.func_78793_a(-1.0F, 5.0F, 0.0F);
		RightArm.func_78792_a(RightArmLayer_r1);
		this.setRotationAngle(RightArmLayer_r1, 0.0F, 1.0908F, 0.0F);
		// Slabs sit at pivot-relative y -2, -0.5, 1.5 and 3.5, which is arm y 3 to 9.5; at 0.3
		// inflation a slab is 4.6 wide like the arm box, so after the yaw its corners stick out of
		// the arm's sides.
		this.RightArmLayer_r1.func_78784_a(0, 0).func_228303_a_(-2.0F, -0.5F, -2.0F, 4.0F, 1.0F, 4.0F, 0.2F, false);
		this.RightArmLayer_r1.func_78784_a(0, 16).func_228303_a_(-2.0F, -2.0F, -2.0F, 4.0F, 1.0F, 4.0F, 0.1F, false);
		this.RightArmLayer_r1.func_78784_a(32, 48).func_228303_a_(-2.0F, 3.5F, -2.0F, 4.0F, 1.0F, 4.0F, 0.3F, false);
		this.RightArmLayer_r1.func_78784_a(16, 16).func_228303_a_(-2.0F, 1.5F, -2.0F, 4.0F, 1.0F, 4.0F, 0.3F, false);

		this.RightArmLayer_r2 = new ModelRenderer(this);
		this.RightArmLayer_r2.func_78793_a(-1.0F, 5.0F, 0.0F);
		RightArm.func_78792_a(RightArmLayer_r2);
		// Only the yaw changes the shape here; the slab positions match the first layer, with
		// texture offsets assigned in a different order.
		this.setRotationAngle(RightArmLayer_r2, 0.0F, 0.7418F, 0.0F);
		this.RightArmLayer_r2.func_78784_a(16, 48).func_228303_a_(-2.0F, -0.5F, -2.0F, 4.0F, 1.0F, 4.0F, 0.2F, false);
		this.RightArmLayer_r2.func_78784_a(0, 0).func_228303_a_(-2.0F, 3.5F, -2.0F, 4.0F, 1.0F, 4.0F, 0.3F, false);
		this.RightArmLayer_r2.func_78784_a(40, 16).func_228303_a_(-2.0F, 1.5F, -2.0F, 4.0F, 1.0F, 4.0F, 0.3F, false);
		this.RightArmLayer_r2.func_78784_a(16, 16).func_228303_a_(-2.0F, -2.0F, -2.0F, 4.0F, 1.0F, 4.0F, 0.1F, false);

		this.cube_r2 = new ModelRenderer(this);
		this.cube_r2.func_78793_a(-4.0071F, 9.7F, 3.0071F);
		RightArm.func_78792_a(cube_r2);
		this.setRotationAngle(cube_r2, 0.0F, 0.7854F, 0.0F);
		this.cube_r2.func_78784_a(16, 48).func_228303_a_(-1.0F, -7.0F, 0.0F, 2.0F, 8.0F, 0.0F, 0.0F, false);

		this.RightArmLayer_r3 = new ModelRenderer(this);
		this.RightArmLayer_r3.func_78793_a(-1.0F, 5.0F, 0.0F);
		RightArm.func_78792_a(RightArmLayer_r3);
		this.setRotationAngle(RightArmLayer_r3, 0.0F, -1.1781F, 0.0F);
		this.RightArmLayer_r3.func_78784_a(40, 16).func_228303_a_(-2.0F, -0.5F, -2.0F, 4.0F, 1.0F, 4.0F, 0.2F, false);
		this.RightArmLayer_r3.func_78784_a(16, 16).func_228303_a_(-2.0F, 3.5F, -2.0F, 4.0F, 1.0F, 4.0F, 0.3F, false);
		this.RightArmLayer_r3.func_78784_a(0, 16).func_228303_a_(-2.0F, 1.5F, -2.0F, 4.0F, 1.0F, 4.0F, 0.3F, false);
		this.RightArmLayer_r3.func_78784_a(0, 0).func_228303_a_(-2.0F, -2.0F, -2.0F, 4.0F, 1.0F, 4.0F, 0.1F, false);

		this.cube_r3 = new ModelRenderer(this);
		// With cube_r1 and cube_r2 on the x -4 side, cube_r3 and cube_r4 at x 2 put one blade near
		// each corner of the arm, each yawed 45° in the opposite direction to its neighbour.
		this.cube_r3.func_78793_a(2.0078F, 9.7F, 3.0064F);
		RightArm.func_78792_a(cube_r3);
		this.setRotationAngle(cube_r3, 0.0F, -0.7854F, 0.0F);
		this.cube_r3.func_78784_a(32, 48).func_228303_a_(-1.0F, -7.0F, 0.0F, 2.0F, 8.0F, 0.0F, 0.0F, false);

		this.cube_r4 = new ModelRenderer(this);
		this.cube_r4.func_78793_a(2.0064F, 9.7F, -3.0078F);
		RightArm.func_78792_a(cube_r4);
		this.setRotationAngle(cube_r4, 0.0F, 0.7854F, 0.0F);
		this.cube_r4.func_78784_a(0, 0).func_228303_a_(-1.0F, -7.0F, 0.0F, 2.0F, 8.0F, 0.0F, 0.0F, false);

		this.LeftArm = new ModelRenderer(this);
		// Mirror of RightArm across x: the pivot is at +5 and the box runs from x -1 to 3. Below,
		// each child's x offset and each blade's yaw change sign, while the three layer yaws stay
		// the same as on the right.
		this.LeftArm.func_78793_a(5.0F, 2.0F, 0.0F);
		this.LeftArm.func_78784_a(32, 48).func_228303_a_(-1.0F, 3.0F, -2.0F, 4.0F, 7.0F, 4.0F, 0.3F, false);

		this.cube_r5 = new ModelRenderer(this);
		this.cube_r5.func_78793_a(4.0071F, 9.3F, -3.0071F);
		LeftArm.func_78792_a(cube_r5);
		this.setRotationAngle(cube_r5, 0.0F, 0.7854F, 0.0F);
		this.cube_r5.func_78784_a(0, 16).func_228303_a_(-1.0F, -6.6F, 0.0F, 2.0F, 8.0F, 0.0F, 0.0F, false);

		this.LeftArmLayer_r1 = new ModelRenderer(this);
		this.LeftArmLayer_r1.func_78793_a(1.0F, 5.0F, 0.0F);
		LeftArm.func_78792_a(LeftArmLayer_r1);
		this.setRotationAngle(LeftArmLayer_r1, 0.0F, 1.0908F, 0.0F);
		this.LeftArmLayer_r1.func_78784_a(16, 16).func_228303_a_(-2.0F, -0.5F, -2.0F, 4.0F, 1.0F, 4.0F, 0.2F, false);
		this.LeftArmLayer_r1.func_78784_a(0, 0).func_228303_a_(-2.0F, 1.5F, -2.0F, 4.0F, 1.0F, 4.0F, 0.3F, false);
		this.LeftArmLayer_r1.func_78784_a(16, 48).func_228303_a_(-2.0F, 3.5F, -2.0F, 4.0F, 1.0F, 4.0F, 0.3F, false);
		this.LeftArmLayer_r1.func_78784_a(40, 16).func_228303_a_(-2.0F, -2.0F, -2.0F, 4.0F, 1.0F, 4.0F, 0.1F, false);

		this.LeftArmLayer_r2 = new ModelRenderer(this);
		this.LeftArmLayer_r2.func_78793_a(1.0F, 5.0F, 0.0F);
		LeftArm.func_78792_a(LeftArmLayer_r2);
		this.setRotationAngle(LeftArmLayer_r2, 0.0F, 0.7418F, 0.0F);
		this.LeftArmLayer_r2.func_78784_a(0, 0).func_228303_a_(-2.0F, -0.5F, -2.0F, 4.0F, 1.0F, 4.0F, 0.2F, false);
		this.LeftArmLayer_r2.func_78784_a(16, 16).func_228303_a_(-2.0F, 1.5F, -2.0F, 4.0F, 1.0F, 4.0F, 0.3F, false);
		this.LeftArmLayer_r2.func_78784_a(0, 16).func_228303_a_(-2.0F, 3.5F, -2.0F, 4.0F, 1.0F, 4.0F, 0.3F, false);
		this.LeftArmLayer_r2.func_78784_a(32, 48).func_228303_a_(-2.0F, -2.0F, -2.0F, 4.0F, 1.0F, 4.0F, 0.1F, false);

		this.LeftArmLayer_r3 = new ModelRenderer(this);
		this.LeftArmLayer_r3.func_78793_a(1.0F, 5.0F, 0.0F);
		LeftArm.func_78792_a(LeftArmLayer_r3);
		this.setRotationAngle(LeftArmLayer_r3, 0.0F, -1.1781F, 0.0F);
		this.LeftArmLayer_r3.func_78784_a(32, 48).func_228303_a_(-2.0F, -0.5F, -2.0F, 4.0F, 1.0F, 4.0F, 0.2F, false);
		this.LeftArmLayer_r3.func_78784_a(0, 0).func_228303_a_(-2.0F, 1.5F, -2.0F, 4.0F, 1.0F, 4.0F, 0.3F, false);
		this.LeftArmLayer_r3.func_78784_a(16, 16).func_228303_a_(-2.0F, 3.5F, -2.0F, 4.0F, 1.0F, 4.0F, 0.3F, false);
		this.LeftArmLayer_r3.func_78784_a(16, 48).func_228303_a_(-2.0F, -2.0F, -2.0F, 4.0F, 1.0F, 4.0F, 0.1F, false);

		this.cube_r6 = new ModelRenderer(this);
		this.cube_r6.func_78793_a(-2.0078F, 9.7F, 3.0064F);
		LeftArm.func_78792_a(cube_r6);
		this.setRotationAngle(cube_r6, 0.0F, 0.7854F, 0.0F);
		this.cube_r6.func_78784_a(16, 16).func_228303_a_(-1.0F, -7.0F, 0.0F, 2.0F, 8.0F, 0.0F, 0.0F, false);

		this.cube_r7 = new ModelRenderer(this);
		this.cube_r7.func_78793_a(-2.0064F, 9.7F, -3.0078F);
		LeftArm.func_78792_a(cube_r7);
		this.setRotationAngle(cube_r7, 0.0F, -0.7854F, 0.0F);
		this.cube_r7.func_78784_a(40, 16).func_228303_a_(-1.0F, -7.0F, 0.0F, 2.0F, 8.0F, 0.0F, 0.0F, false);

		this.cube_r8 = new ModelRenderer(this);
		this.cube_r8.func_78793_a(4.0071F, 9.7F, 3.0071F);
		LeftArm.func_78792_a(cube_r8);
		this.setRotationAngle(cube_r8, 0.0F, -0.7854F, 0.0F);
		this.cube_r8.func_78784_a(0, 0).func_228303_a_(-1.0F, -7.0F, 0.0F, 2.0F, 8.0F, 0.0F, 0.0F, false);
		// Any inherited code that poses these two fields now moves these arms and all their
		// children.
		this.field_178724_i = this.LeftArm;
		this.field_178723_h = this.RightArm;

		}

	@Override
	public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks,
			float netHeadYaw, float headPitch) {
		// Copied before the super call so the inherited pose step sees this entity's current swing
		// progress rather than the previous value.
		this.field_217112_c = entity.field_70733_aJ;
		super.func_225597_a_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);

	}

	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay,
			float red, float green, float blue, float alpha) {
		// Only the two arm roots are drawn, and their children render through them; no other
		// inherited part is drawn by this method.
		this.RightArm.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		this.LeftArm.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);

	}
	/**
	 * Writes all three angles in radians; order relative to adding a child does not matter because
	 * the angles are read when rendering.
	 */
	private void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}

	public void renderFirstPersonArm(MatrixStack matrixStack, IVertexBuilder vertex, int packedLight, int overlay,
			float red, float green, float blue, float alpha, HandSide side) {
		// The matching pop at the end keeps the 0.04 y shift from leaking into the caller's matrix
		// stack.
		matrixStack.func_227860_a_();
		matrixStack.func_227861_a_(0.0D, 0.04D, 0.0D);
		// Any side other than RIGHT draws the left arm. The overlay argument is ignored and the
		// no-overlay constant is passed instead.
		if (side == HandSide.RIGHT)
			this.RightArm.func_228309_a_(matrixStack, vertex, packedLight, OverlayTexture.field_229196_a_, red,
					green, blue, alpha);
		else
			this.LeftArm.func_228309_a_(matrixStack, vertex, packedLight, OverlayTexture.field_229196_a_, red,
					green, blue, alpha);

		matrixStack.func_227865_b_();
	}

	/**
	 * Draws nothing; this model has no leg parts.
	 */
	public void renderFirstPersonLeg(MatrixStack matrixStack, IVertexBuilder vertex, int packedLight, int overlay,
			float red, float green, float blue, float alpha, HandSide side) {
	}
}
