/*
 * Builds a small model of flat panels on a 32×32 texture, where every part hangs from one root
 * that spins about its vertical axis. The constructor creates each part, sets its pivot, attaches
 * it to its parent and gives it fixed angles. The rotation hook then overwrites only the root's Y
 * angle on each call, and the render hook draws only the root, which carries every child along
 * with it. Children inherit their parents' transforms, so a new part must be attached under body,
 * directly or through bone8, or it will neither spin nor be drawn.
 */
package net.talsario.cartaddon.models.morphs;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;

public class AloeModel<T extends LivingEntity> extends EntityModel<T> {
	/**
	 * Root of the tree; its Y angle is the only value that changes after construction.
	 */
	private final ModelRenderer body;
	private final ModelRenderer bone8;
	private final ModelRenderer Aro;
	private final ModelRenderer bone2;
	private final ModelRenderer bone7;
	private final ModelRenderer bone4;
	private final ModelRenderer bone5;
	private final ModelRenderer bone6;
	private final ModelRenderer bone;
	private final ModelRenderer bone3;
	private final ModelRenderer Aro2;
	private final ModelRenderer Aro3;
	private final ModelRenderer cube_r1;
	private final ModelRenderer cube_r2;

	public AloeModel() {
		// Texture is 32 by 32, so every texture offset below must leave room for its box's faces
		// inside that area.
		field_78090_t = 32;
		field_78089_u = 32;

		body = new ModelRenderer(this);
		body.func_78793_a(0.0F, 0.0F, 0.0F);

		bone8 = new ModelRenderer(this);
		bone8.func_78793_a(0.0083F, 6.2033F, -1.4292F);
		body.func_78792_a(bone8);
		// A turn of about π around Z flips every descendant of bone8 upside down relative to body,
		// so the offsets below are expressed in that flipped frame.
		setRotationAngle(bone8, 0.0F, 0.0F, -3.1416F);

		Aro = new ModelRenderer(this);
		Aro.func_78793_a(-9.0083F, 0.6717F, 4.4292F);
		bone8.func_78792_a(Aro);
		// Every box in this model has zero size on X, so each is a flat panel lying in its part's
		// Y–Z plane.
		Aro.func_78784_a(1, 1).func_228303_a_(0.0F, -2.0F, -7.0F, 0.0F, 2.0F, 8.0F, 0.0F, false);
		Aro.func_78784_a(7, 8).func_228303_a_(0.0F, -2.0F, 1.5F, 0.0F, 2.0F, 1.0F, 0.0F, false);
		Aro.func_78784_a(9, 8).func_228303_a_(0.0F, -2.0F, 2.95F, 0.0F, 2.0F, 1.0F, 0.0F, false);
		Aro.func_78784_a(11, 8).func_228303_a_(0.0F, -2.0F, 3.85F, 0.0F, 2.0F, 1.0F, 0.0F, false);

		bone2 = new ModelRenderer(this);
		bone2.func_78793_a(0.3571F, -1.0F, -7.9321F);
		Aro.func_78792_a(bone2);
		setRotationAngle(bone2, 0.0F, -0.3578F, 0.0F);
		bone2.func_78784_a(7, 7).func_228303_a_(0.0F, -1.0F, -1.0F, 0.0F, 2.0F, 2.0F, 0.0F, false);

		bone7 = new ModelRenderer(this);
		bone7.func_78793_a(16.4431F, -1.0F, -9.8808F);
		Aro.func_78792_a(bone7);
		// bone7 has no box of its own; it groups bone4, bone5 and bone6 under one pivot and one Y
		// turn of about -1.44 rad, so changing it moves all three.
		setRotationAngle(bone7, 0.0F, -1.4443F, 0.0F);


		bone4 = new ModelRenderer(this);
		bone4.func_78793_a(-1.611F, 0.0F, 1.7737F);
		bone7.func_78792_a(bone4);
		setRotationAngle(bone4, 0.0F, -0.3578F, 0.0F);
		bone4.func_78784_a(7, 7).func_228303_a_(0.0F, -1.0F, -1.0F, 0.0F, 2.0F, 2.0F, 0.0F, false);

		bone5 = new ModelRenderer(this);
		bone5.func_78793_a(-0.2072F, 0.0F, -0.2322F);
		bone7.func_78792_a(bone5);
		setRotationAngle(bone5, 0.0F, -0.829F, 0.0F);
		bone5.func_78784_a(6, 6).func_228303_a_(0.075F, -1.0F, -1.5F, 0.0F, 2.0F, 3.0F, 0.0F, false);

		bone6 = new ModelRenderer(this);
		bone6.func_78793_a(1.8182F, 0.0F, -1.5415F);
		bone7.func_78792_a(bone6);
		setRotationAngle(bone6, 0.0F, -1.3526F, 0.0F);
		bone6.func_78784_a(1, 6).func_228303_a_(0.15F, -1.0F, -0.075F, 0.0F, 2.0F, 1.0F, 0.0F, false);

		bone = new ModelRenderer(this);
		bone.func_78793_a(2.1321F, -1.0F, -9.1071F);
		Aro.func_78792_a(bone);
		setRotationAngle(bone, 0.0F, -0.7854F, 0.0F);
		bone.func_78784_a(6, 6).func_228303_a_(-0.85F, -1.0F, -1.825F, 0.0F, 2.0F, 3.0F, 0.0F, false);

		bone3 = new ModelRenderer(this);
		bone3.func_78793_a(3.2968F, -1.0F, -11.142F);
		Aro.func_78792_a(bone3);
		setRotationAngle(bone3, 0.0F, -1.309F, 0.0F);
		bone3.func_78784_a(0, 5).func_228303_a_(0.025F, -1.0F, -1.5F, 0.0F, 2.0F, 2.0F, 0.0F, false);

		Aro2 = new ModelRenderer(this);
		Aro2.func_78793_a(-0.0083F, -0.3033F, -9.0512F);
		bone8.func_78792_a(Aro2);
		// A -π/2 turn about Y sets Aro2's panels at right angles to Aro's.
		setRotationAngle(Aro2, 0.0F, -1.5708F, 0.0F);


		Aro2.func_78784_a(0, 0).func_228303_a_(2.0F, -1.025F, -4.5196F, 0.0F, 2.0F, 9.0F, 0.0F, false);
		Aro2.func_78784_a(17, 11).func_228303_a_(0.0F, -1.175F, -5.4446F, 0.0F, 4.0F, 1.0F, 0.0F, false);

		Aro3 = new ModelRenderer(this);
		Aro3.func_78793_a(9.0167F, -0.3683F, 4.622F);
		bone8.func_78792_a(Aro3);
		// Aro3 is flipped about X by about π, and its boxes pass true as the last argument, which
		// mirrors their texture.
		setRotationAngle(Aro3, 3.1416F, 0.0F, 0.0F);



		Aro3.func_78784_a(0, 0).func_228303_a_(0.0F, -1.04F, -0.4714F, 0.0F, 2.0F, 9.0F, 0.0F, true);
		Aro3.func_78784_a(0, 17).func_228303_a_(0.0F, -2.79F, -1.3964F, 0.0F, 4.0F, 1.0F, 0.0F, true);
		Aro3.func_78784_a(17, 11).func_228303_a_(0.0F, -1.19F, -1.3964F, 0.0F, 4.0F, 1.0F, 0.0F, true);

		cube_r1 = new ModelRenderer(this);
		cube_r1.func_78793_a(0.0F, -1.04F, -1.4714F);

		Aro3.func_78792_a(cube_r1);
		// cube_r1 and cube_r2 tilt by +π/4 and -π/4 about X, so their two panels spread 45° either
		// way and meet at a right angle.
		setRotationAngle(cube_r1, 0.7854F, 0.0F, 0.0F);
		cube_r1.func_78784_a(8, 11).func_228303_a_(0.0F, -0.5F, -2.0F, 0.0F, 2.0F, 4.0F, 0.0F, true);

		cube_r2 = new ModelRenderer(this);
		cube_r2.func_78793_a(0.0F, 1.06F, -1.4714F);
		Aro3.func_78792_a(cube_r2);
		setRotationAngle(cube_r2, -0.7854F, 0.0F, 0.0F);
		cube_r2.func_78784_a(0, 11).func_228303_a_(0.0F, -1.5F, -2.0F, 0.0F, 2.0F, 4.0F, 0.0F, true);
	}

	@Override
	public void func_225597_a_(T entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// one full turn every 40 ticks
		float percentage = ((ageInTicks % 40F) / 40F);
		// Worked case: ageInTicks 50 gives 50 % 40 = 10, then 10 / 40 = 0.25, then 0.25 × 2π ≈
		// 1.5708 rad, a quarter turn; at 40 the value wraps back to 0. A negative age keeps its
		// sign under Java's %, so the turn goes the other way within the same range.
		this.body.field_78796_g = percentage * 6.2831855F;
	}

	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// Only body is drawn here; every other part is reached through its child links.
		body.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	/**
	 * Sets all three angles at once, in radians, and replaces any earlier values; in this model it
	 * is called only while the tree is being built.
	 */
	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}
}
