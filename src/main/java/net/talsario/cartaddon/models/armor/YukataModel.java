/*
 * Builds a garment model on BipedModel from a tree of ModelRenderer parts, then poses and draws it
 * from how the entity is moving. The constructor hangs every part beneath yukata, with main as its
 * only child, and both arm groups and body2 attached to main. func_225597_a_ turns the distance
 * moved since the previous tick into an x angle on main. func_225598_a_ then lines yukata up with
 * the inherited field_78115_e and draws the whole tree, so the swing set by the first call is what
 * the second one renders.
 */
package net.talsario.cartaddon.models.armor;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.MathHelper;

public class YukataModel<T extends LivingEntity> extends BipedModel<T> {
	private final ModelRenderer yukata;
	private final ModelRenderer main;
	private final ModelRenderer left_arm;
	private final ModelRenderer cube_r1;
	private final ModelRenderer right_arm;
	private final ModelRenderer cube_r2;
	private final ModelRenderer body2;
	private final ModelRenderer cube_r3;
	private final ModelRenderer cube_r4;
	private final ModelRenderer cube_r5;

	public YukataModel() {
		super(0.0F);
		field_78090_t = 128;
		field_78089_u = 128;

		yukata = new ModelRenderer(this);
		yukata.func_78793_a(0.0F, -0.8F, -0.3F);

		main = new ModelRenderer(this);
		// main's offset is the exact negative of yukata's (0, 0.8, 0.3 against 0, -0.8, -0.3), so
		// while yukata is unrotated the two offsets cancel.
		main.func_78793_a(0.0F, 0.8F, 0.3F);
		yukata.func_78792_a(main);

		left_arm = new ModelRenderer(this);
		// The arm groups mirror each other: x is ±6 here and ±3.182 on the cube children, and the
		// z angles are ∓0.7854, which is 45 degrees because these angle fields take radians, as
		// the Math.toRadians call further down shows.
		left_arm.func_78793_a(6.0F, -0.9895F, 0.4798F);
		main.func_78792_a(left_arm);
		cube_r1 = new ModelRenderer(this);
		cube_r1.func_78793_a(3.182F, 6.0104F, -1.0F);
		left_arm.func_78792_a(cube_r1);
		setRotationAngle(cube_r1, 0.0F, 0.0F, -0.7854F);
		cube_r1.func_78784_a(66, 28).func_228303_a_(-2.0F, -6.5F, -2.0F, 5.0F, 15.0F, 0.0F, 0.0F, false);
		cube_r1.func_78784_a(59, 52).func_228303_a_(-2.0F, -6.5F, -2.0F, 5.0F, 0.0F, 6.0F, 0.0F, false);
		cube_r1.func_78784_a(77, 12).func_228303_a_(-2.25F, 5.0F, -2.25F, 5.5F, 4.0F, 0.0F, 0.0F, false);
		cube_r1.func_78784_a(22, 76).func_228303_a_(-2.25F, 5.0F, 4.25F, 5.5F, 4.0F, 0.0F, 0.0F, false);
		cube_r1.func_78784_a(39, 76).func_228303_a_(-2.25F, 5.0F, -2.25F, 0.0F, 4.0F, 6.5F, 0.0F, false);
		cube_r1.func_78784_a(74, 66).func_228303_a_(3.25F, 5.0F, -2.25F, 0.0F, 4.0F, 6.5F, 0.0F, false);
		cube_r1.func_78784_a(11, 65).func_228303_a_(-2.0F, -6.5F, 4.0F, 5.0F, 15.0F, 0.0F, 0.0F, false);
		cube_r1.func_78784_a(49, 0).func_228303_a_(3.0F, -6.5F, -2.0F, 0.0F, 15.0F, 6.0F, 0.0F, false);
		cube_r1.func_78784_a(39, 45).func_228303_a_(-2.0F, -6.5F, -2.0F, 0.0F, 15.0F, 6.0F, 0.0F, false);

		right_arm = new ModelRenderer(this);
		right_arm.func_78793_a(-6.0F, -0.9895F, 0.4798F);
		main.func_78792_a(right_arm);
		cube_r2 = new ModelRenderer(this);
		cube_r2.func_78793_a(-3.182F, 6.0104F, -1.0F);
		right_arm.func_78792_a(cube_r2);
		setRotationAngle(cube_r2, 0.0F, 0.0F, 0.7854F);
		cube_r2.func_78784_a(59, 59).func_228303_a_(-3.0F, -6.5F, -2.0F, 5.0F, 0.0F, 6.0F, 0.0F, false);
		cube_r2.func_78784_a(73, 0).func_228303_a_(-3.25F, 5.0F, -2.25F, 0.0F, 4.0F, 6.5F, 0.0F, false);
		cube_r2.func_78784_a(39, 67).func_228303_a_(-3.25F, 5.0F, -2.25F, 5.5F, 4.0F, 0.0F, 0.0F, false);
		cube_r2.func_78784_a(66, 44).func_228303_a_(-3.25F, 5.0F, 4.25F, 5.5F, 4.0F, 0.0F, 0.0F, false);
		cube_r2.func_78784_a(59, 66).func_228303_a_(2.25F, 5.0F, -2.25F, 0.0F, 4.0F, 6.5F, 0.0F, false);
		cube_r2.func_78784_a(0, 65).func_228303_a_(-3.0F, -6.5F, -2.0F, 5.0F, 15.0F, 0.0F, 0.0F, false);
		cube_r2.func_78784_a(62, 0).func_228303_a_(-3.0F, -6.5F, 4.0F, 5.0F, 15.0F, 0.0F, 0.0F, false);
		cube_r2.func_78784_a(39, 23).func_228303_a_(-3.0F, -6.5F, -2.0F, 0.0F, 15.0F, 6.0F, 0.0F, false);
		cube_r2.func_78784_a(26, 30).func_228303_a_(2.0F, -6.5F, -2.0F, 0.0F, 15.0F, 6.0F, 0.0F, false);

		body2 = new ModelRenderer(this);
		body2.func_78793_a(-0.5F, 0.0105F, 2.9798F);
		main.func_78792_a(body2);
		body2.func_78784_a(0, 0).func_228303_a_(-11.5F, -1.0F, 0.5F, 24.0F, 22.0F, 0.0F, 0.0F, false);
		body2.func_78784_a(0, 60).func_228303_a_(-5.5F, -1.0F, -5.5F, 12.0F, 4.0F, 0.0F, 0.0F, false);
		body2.func_78784_a(62, 16).func_228303_a_(-3.0F, -1.25F, -5.75F, 7.0F, 3.0F, 0.0F, 0.0F, false);
		body2.func_78784_a(0, 23).func_228303_a_(-5.5F, -1.0F, -5.5F, 12.0F, 0.0F, 6.0F, 0.0F, false);

		cube_r3 = new ModelRenderer(this);
		cube_r3.func_78793_a(0.5F, -1.25F, -4.25F);
		body2.func_78792_a(cube_r3);
		setRotationAngle(cube_r3, -1.5708F, 0.0F, 0.0F);
		cube_r3.func_78784_a(63, 22).func_228303_a_(-3.5F, -3.5F, 0.0F, 7.0F, 5.0F, 0.0F, 0.0F, false);

		cube_r4 = new ModelRenderer(this);
		// cube_r4 and cube_r5 mirror each other. Their x positions, 7.1397 and -6.1397, average
		// 0.5, and body2's own -0.5 moves that mirror line to main's x of 0. Their z angles of
		// ∓0.3927 are 22.5 degrees.
		cube_r4.func_78793_a(7.1397F, 5.7696F, -2.5F);
		body2.func_78792_a(cube_r4);
		setRotationAngle(cube_r4, 0.0F, 0.0F, -0.3927F);
		cube_r4.func_78784_a(36, 52).func_228303_a_(-1.5F, -6.75F, -3.25F, 1.0F, 23.5F, 0.0F, 0.0F, false);
		cube_r4.func_78784_a(52, 28).func_228303_a_(-1.0F, -6.5F, -3.001F, 3.0F, 23.0F, 0.0F, 0.0F, false);
		cube_r4.func_78784_a(26, 52).func_228303_a_(-1.0F, -6.5F, 3.001F, 3.0F, 23.0F, 0.0F, 0.0F, false);
		cube_r4.func_78784_a(13, 30).func_228303_a_(2.0F, -6.5F, -3.0F, 0.0F, 23.0F, 6.0F, 0.0F, false);

		cube_r5 = new ModelRenderer(this);
		cube_r5.func_78793_a(-6.1397F, 5.7696F, -2.5F);
		body2.func_78792_a(cube_r5);
		setRotationAngle(cube_r5, 0.0F, 0.0F, 0.3927F);
		cube_r5.func_78784_a(0, 30).func_228303_a_(-2.0F, -6.5F, -3.0F, 0.0F, 23.0F, 6.0F, 0.0F, false);
		cube_r5.func_78784_a(33, 52).func_228303_a_(0.5F, -6.75F, -3.25F, 1.0F, 23.5F, 0.0F, 0.0F, false);
		cube_r5.func_78784_a(59, 28).func_228303_a_(-2.0F, -6.5F, -3.001F, 3.0F, 23.0F, 0.0F, 0.0F, false);
		cube_r5.func_78784_a(52, 52).func_228303_a_(-2.0F, -6.5F, 3.001F, 3.0F, 23.0F, 0.0F, 0.0F, false);
	}

	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		yukata.func_217177_a(field_78115_e);
		yukata.field_78798_e = 0.2F;
		yukata.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	/**
	 * Writes a part's three angle fields in radians. The constructor uses it only for fixed angles
	 * on the cube_r parts, never on main, whose x field func_225597_a_ rewrites.
	 */
	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}

	@Override
	public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// squared distance moved since the previous tick drives the swing of the garment
		double dist = entity.func_70092_e(entity.field_70169_q, entity.field_70167_r, entity.field_70166_s);
		// Bumps small movements above the 0.02 cut-off, so isMoving is true for every positive
		// dist. For example, 0.01 becomes 0.03.
		if (dist > 0 && dist <= 0.02) {
			dist = dist + 0.02;
		}
		// Scales to degrees and clamps to 0..70. A dist of 0.03 gives 29, 0.1 gives 99 and is
		// clamped to 70, and 0 gives -1 and is clamped to 0. After the bump, any motion gives just
		// over 19 at least.
		double angle = MathHelper.func_151237_a(dist * 1000 - 1, 0, 70);
		final boolean isMoving = dist > 0.02;
		if (isMoving) {
			// The fractional tick from ageInTicks % 1.0F blends field_70141_P toward
			// field_70140_Q. The func_76126_a value of that blend, times 6, is added after the
			// clamp, and the sum is not clamped again.
			angle += (MathHelper.func_76126_a((float) MathHelper.func_219803_d(ageInTicks % 1.0F, entity.field_70141_P, entity.field_70140_Q)) * 6F);
		}
		// Only main's x field changes, so the arms and body2 tilt together as its children.
		main.field_78795_f = (float) Math.toRadians(angle);
	}

}
