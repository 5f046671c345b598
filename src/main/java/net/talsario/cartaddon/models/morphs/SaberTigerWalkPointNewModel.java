/*
 * Builds and animates a four-legged morph: the constructor assembles a body with a child tail,
 * four legs that each carry two angled child boxes, and a head with two angled side pieces and a
 * hinged mouth, all mapped onto a 128×128 texture. Each frame, func_225597_a_ sets the part angles
 * from movement, age and swing progress, and func_225598_a_ then draws the root parts, with the
 * tail drawn as a child of body. func_225599_a_ positions a held item from the head's transform.
 * setRotationAngle writes all three angles at once; it is used while building the model and again
 * to reset the tail every frame.
 */
package net.talsario.cartaddon.models.morphs;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.HandSide;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3f;

import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;

public class SaberTigerWalkPointNewModel<T extends LivingEntity> extends MorphModel<T>{
	private final ModelRenderer body;
	private final ModelRenderer tail;
	private final ModelRenderer leftleg;
	/**
	 * The cube_r parts are boxes that need their own fixed tilt, so each is a child of a leg or
	 * the head and inherits that parent's swing on top of its tilt.
	 */
	private final ModelRenderer cube_r1;
	private final ModelRenderer cube_r2;
	private final ModelRenderer leftleg2;
	private final ModelRenderer cube_r3;
	private final ModelRenderer cube_r4;
	private final ModelRenderer rightleg;
	private final ModelRenderer cube_r5;
	private final ModelRenderer cube_r6;
	private final ModelRenderer rightleg2;
	private final ModelRenderer cube_r7;
	private final ModelRenderer cube_r8;
	private final ModelRenderer head;
	private final ModelRenderer cube_r9;
	private final ModelRenderer cube_r10;
	private final ModelRenderer mouth;

	public SaberTigerWalkPointNewModel() {
		super(1.0F);
		// Texture sheet size in pixels; every func_78784_a offset below must fit inside this
		// 128×128 sheet.
		field_78090_t = 128;
		field_78089_u = 128;

		// Box coordinates are relative to the pivot, so the first body box's top sits at 11.3503 -
		// 7.3503 = 4.0 in model space.
		body = new ModelRenderer(this);
		body.func_78793_a(0.0F, 11.3503F, -3.3028F);
		body.func_78784_a(0, 0).func_228303_a_(-5.0F, -7.3503F, -7.6972F, 10.0F, 13.0F, 11.0F, 0.0F, false);
		body.func_78784_a(44, 22).func_228303_a_(-4.0F, 4.6497F, -6.6972F, 8.0F, 3.0F, 13.0F, 0.0F, false);
		body.func_78784_a(22, 55).func_228303_a_(-3.0F, -9.3503F, -9.6972F, 6.0F, 2.0F, 8.0F, 0.0F, false);
		body.func_78784_a(42, 0).func_228303_a_(-4.5F, -6.3503F, 3.3028F, 9.0F, 11.0F, 11.0F, 0.0F, false);
		body.func_78784_a(50, 55).func_228303_a_(-4.5F, -7.3503F, -10.6972F, 9.0F, 10.0F, 3.0F, 0.0F, false);
		body.func_78784_a(82, 75).func_228303_a_(-4.0F, 1.6497F, -10.6972F, 8.0F, 3.0F, 3.0F, -0.1F, false);

		tail = new ModelRenderer(this);
		tail.func_78793_a(0.0F, -3.8503F, 13.8028F);
		// As a child of body, the tail's pivot is relative to body's pivot, which puts it at z =
		// -3.3028 + 13.8028 = 10.5.
		body.func_78792_a(tail);
		setRotationAngle(tail, -1.0036F, 0.0F, 0.0F);
		tail.func_78784_a(0, 24).func_228303_a_(-2.0F, -1.5F, -1.5F, 4.0F, 3.0F, 18.0F, 0.0F, false);

		// The legs are root parts, not children of body, so func_225598_a_ must draw each one
		// itself; a pivot at z -8.072 makes this a front leg, and its foot box ends at y 11.0502 +
		// 9.9498 + 3 = 24.
		leftleg = new ModelRenderer(this);
		leftleg.func_78793_a(4.9439F, 11.0502F, -8.072F);
		leftleg.func_78784_a(44, 68).func_228303_a_(-2.4439F, 9.9498F, -4.428F, 5.0F, 3.0F, 6.0F, 0.0F, false);

		cube_r1 = new ModelRenderer(this);
		cube_r1.func_78793_a(0.0561F, 4.782F, 1.1929F);
		leftleg.func_78792_a(cube_r1);
		setRotationAngle(cube_r1, -0.3054F, 0.0F, 0.0F);
		cube_r1.func_78784_a(82, 7).func_228303_a_(-1.5F, -0.8198F, -1.9353F, 3.0F, 8.0F, 5.0F, 0.0F, false);

		cube_r2 = new ModelRenderer(this);
		cube_r2.func_78793_a(0.0561F, 1.6056F, 7.94F);
		leftleg.func_78792_a(cube_r2);
		setRotationAngle(cube_r2, 0.2608F, 0.0226F, -0.0843F);
		cube_r2.func_78784_a(24, 65).func_228303_a_(-2.0F, -6.4323F, -10.0285F, 4.0F, 9.0F, 6.0F, 0.0F, false);

		leftleg2 = new ModelRenderer(this);
		// The hind legs pivot at z 6.8317 and also reach y 10.8155 + 10.1845 + 3 = 24, so all four
		// feet end on the same level.
		leftleg2.func_78793_a(5.3895F, 10.8155F, 6.8317F);
		leftleg2.func_78784_a(74, 53).func_228303_a_(-2.3895F, 10.1845F, 1.1683F, 5.0F, 3.0F, 6.0F, 0.0F, false);

		cube_r3 = new ModelRenderer(this);
		cube_r3.func_78793_a(-0.3895F, 5.0167F, 5.2893F);
		leftleg2.func_78792_a(cube_r3);
		setRotationAngle(cube_r3, 0.1745F, 0.0F, 0.0F);
		cube_r3.func_78784_a(66, 68).func_228303_a_(-1.0F, -2.7542F, -3.6892F, 3.0F, 10.0F, 5.0F, 0.0F, false);

		cube_r4 = new ModelRenderer(this);
		cube_r4.func_78793_a(-0.3895F, 1.8403F, -6.9637F);
		leftleg2.func_78792_a(cube_r4);
		setRotationAngle(cube_r4, 0.2608F, 0.0226F, -0.0843F);
		cube_r4.func_78784_a(44, 38).func_228303_a_(-2.0F, -3.0677F, 3.5285F, 4.0F, 10.0F, 7.0F, 0.0F, false);

		rightleg = new ModelRenderer(this);
		rightleg.func_78793_a(-4.9439F, 11.0502F, -8.072F);
		rightleg.func_78784_a(44, 77).func_228303_a_(-2.5561F, 9.9498F, -4.428F, 5.0F, 3.0F, 6.0F, 0.0F, false);

		cube_r5 = new ModelRenderer(this);
		cube_r5.func_78793_a(-0.0561F, 4.782F, 1.1929F);
		rightleg.func_78792_a(cube_r5);
		setRotationAngle(cube_r5, -0.3054F, 0.0F, 0.0F);
		cube_r5.func_78784_a(82, 62).func_228303_a_(-1.5F, -0.8198F, -1.9353F, 3.0F, 8.0F, 5.0F, 0.0F, false);

		cube_r6 = new ModelRenderer(this);
		cube_r6.func_78793_a(-0.0561F, 1.6056F, 7.94F);
		rightleg.func_78792_a(cube_r6);
		// Mirror of cube_r2: the x tilt is kept and the y and z tilts are negated, so the box
		// leans outward on the right side.
		setRotationAngle(cube_r6, 0.2608F, -0.0226F, 0.0843F);
		cube_r6.func_78784_a(66, 38).func_228303_a_(-2.0F, -6.4323F, -10.0285F, 4.0F, 9.0F, 6.0F, 0.0F, false);

		rightleg2 = new ModelRenderer(this);
		rightleg2.func_78793_a(-5.3895F, 10.8155F, 6.8317F);
		rightleg2.func_78784_a(0, 77).func_228303_a_(-2.6105F, 10.1845F, 1.1683F, 5.0F, 3.0F, 6.0F, 0.0F, false);

		cube_r7 = new ModelRenderer(this);
		cube_r7.func_78793_a(0.3895F, 5.0167F, 5.2893F);
		rightleg2.func_78792_a(cube_r7);
		setRotationAngle(cube_r7, 0.1745F, 0.0F, 0.0F);
		cube_r7.func_78784_a(22, 80).func_228303_a_(-2.0F, -2.7542F, -3.6892F, 3.0F, 10.0F, 5.0F, 0.0F, false);

		cube_r8 = new ModelRenderer(this);
		cube_r8.func_78793_a(0.3895F, 1.8403F, -6.9637F);
		rightleg2.func_78792_a(cube_r8);
		setRotationAngle(cube_r8, 0.2608F, -0.0226F, 0.0843F);
		cube_r8.func_78784_a(0, 45).func_228303_a_(-2.0F, -3.0677F, 3.5285F, 4.0F, 10.0F, 7.0F, 0.0F, false);

		head = new ModelRenderer(this);
		// The head is a root part placed at z -14, ahead of the body, so head angles set during
		// animation do not move the body.
		head.func_78793_a(0.0F, 10.0546F, -14.0F);
		head.func_78784_a(0, 65).func_228303_a_(-4.0F, -5.0546F, -4.0F, 8.0F, 8.0F, 4.0F, 0.0F, false);
		head.func_78784_a(0, 86).func_228303_a_(-3.0F, 2.9454F, -3.1F, 6.0F, 2.0F, 3.0F, 0.0F, false);
		head.func_78784_a(22, 45).func_228303_a_(-3.0F, -3.0546F, -9.0F, 6.0F, 4.0F, 5.0F, 0.0F, false);
		head.func_78784_a(82, 81).func_228303_a_(-2.0F, -4.0546F, -9.0F, 4.0F, 1.0F, 5.0F, 0.0F, false);
		head.func_78784_a(74, 62).func_228303_a_(1.0F, 0.9454F, -9.0F, 2.0F, 5.0F, 1.0F, 0.0F, false);
		head.func_78784_a(38, 80).func_228303_a_(-3.0F, 0.9454F, -9.0F, 2.0F, 5.0F, 1.0F, 0.0F, false);

		cube_r9 = new ModelRenderer(this);
		cube_r9.func_78793_a(-4.5F, -4.5546F, -0.5F);
		head.func_78792_a(cube_r9);
		setRotationAngle(cube_r9, -0.4794F, 0.3869F, -1.0081F);
		cube_r9.func_78784_a(74, 83).func_228303_a_(-1.5F, -0.5F, -0.5F, 3.0F, 3.0F, 1.0F, 0.0F, false);

		cube_r10 = new ModelRenderer(this);
		cube_r10.func_78793_a(4.5F, -4.5546F, -0.5F);
		head.func_78792_a(cube_r10);
		setRotationAngle(cube_r10, -0.4794F, -0.3869F, 1.0081F);
		cube_r10.func_78784_a(66, 83).func_228303_a_(-1.5F, -0.5F, -0.5F, 3.0F, 3.0F, 1.0F, 0.0F, false);

		mouth = new ModelRenderer(this);
		mouth.func_78793_a(0.0F, 1.9454F, -4.0F);
		head.func_78792_a(mouth);
		// This opening angle is overwritten by func_225597_a_ on every frame, so it only shows
		// before the first animation pass.
		setRotationAngle(mouth, 0.5236F, 0.0F, 0.0F);
		mouth.func_78784_a(82, 0).func_228303_a_(-3.0F, -1.0F, -4.0F, 6.0F, 2.0F, 5.0F, 0.0F, false);
		// Hands these parts to the inherited fields so that code working through those fields
		// reaches this model's body, head and right leg.
		field_78115_e = body;
		field_78116_c = head;
		field_178723_h = rightleg;
		field_178724_i = field_178722_k;
	}

	/**
	 * Sets every animated angle from scratch each frame: head pitch and yaw, a bounding gait for
	 * the legs, a tail pose chosen by movement state, and a slow mouth motion.
	 */
	@Override
	public void func_225597_a_(final T entity, final float limbSwing, final float limbSwingAmount, final float ageInTicks, final float netHeadYaw, final float headPitch) {
		// A count above 4 selects a fixed head pitch of -0.7853982 rad (-45°).
		final boolean elytraFlying = entity.func_184599_cB() > 4;
		final boolean swimming = entity.func_213314_bj();
		final float speed = 0.6F;
		// Yaw is limited to ±0.10 rad, so netHeadYaw 30° gives 0.5236 rad, which is clamped to
		// 0.10.
		this.head.field_78796_g = MathHelper.func_76131_a(netHeadYaw * 0.017453292F, -0.10F, 0.10F);
		if(elytraFlying) {
			this.head.field_78795_f = -0.7853982F;
		} else if(this.field_205061_a > 0.0F) {
			if(swimming) {
				this.head.field_78795_f = this.func_205060_a(this.head.field_78795_f, -0.7853982F, this.field_205061_a);
			} else {
				this.head.field_78795_f = this.func_205060_a(this.head.field_78795_f, headPitch * 0.017453292F, this.field_205061_a);
			}
		} else {
			// Outside swimming and flying, pitch gets the same ±0.1 limit as yaw: headPitch 20°
			// gives 0.349 rad, which is clamped to 0.1.
			this.head.field_78795_f = headPitch * 0.017453292F;
			if(this.head.field_78795_f > 0.10) {
				this.head.field_78795_f = 0.1F;
			} else if(this.head.field_78795_f < -0.10) {
				this.head.field_78795_f = -0.1F;
			}
		}
		// Both front legs share one phase and both hind legs run π behind it, giving a bound: at
		// limbSwing 0 and amount 1 the front legs are at 1.1 rad and the hind legs at -1.1 rad.
		this.rightleg.field_78795_f = MathHelper.func_76134_b(limbSwing * speed) * 1.1F * limbSwingAmount;
		this.leftleg.field_78795_f = MathHelper.func_76134_b(limbSwing * speed) * 1.1F * limbSwingAmount;
		this.rightleg2.field_78795_f = MathHelper.func_76134_b(limbSwing * speed + 3.1415927F) * 1.1F * limbSwingAmount;
		this.leftleg2.field_78795_f = MathHelper.func_76134_b(limbSwing * speed + 3.1415927F) * 1.1F * limbSwingAmount;
		// The tail has three states. The two moving states set only pitch, with amplitude 0.2 or
		// 0.05 around 0.1 rad. The idle state sets only yaw, so the tail starts from rest.
		setRotationAngle(tail, -1.0036F, 0.0F, 0.0F);
		// Sprinting takes precedence; otherwise a squared motion length of at least 0.01, meaning
		// a speed of at least 0.1 per tick, counts as walking, and the tail uses 0.6662 instead of
		// the legs' 0.6 as its frequency.
		if(entity.func_70051_ag()) {
			this.tail.field_78795_f = 0.1F + MathHelper.func_76134_b(limbSwing * 0.6662F) * 0.2F * limbSwingAmount;
		} else if(entity.func_213322_ci().func_189985_c() >= 0.01) {
			this.tail.field_78795_f = 0.1F + MathHelper.func_76134_b(limbSwing * 0.6662F) * 0.05F * limbSwingAmount;
		} else {
			// The idle sway reaches ±0.2 rad with a period of 2π / 0.06 ≈ 104.7 ticks, while pitch
			// keeps the -1.0036 it was reset to.
			this.tail.field_78796_g = (float)(Math.sin(ageInTicks * 0.06) / 5.0);
		}
		// A swing overrides the clamped head yaw with sin(sqrt(p)·2π)·0.2: p = 0.0625 gives sqrt
		// 0.25, sin(π/2) = 1, so a yaw of 0.2; p = 0.25 gives sin(π) = 0.
		this.field_217112_c = entity.field_70733_aJ;
		if(this.field_217112_c > 0.0F) {
			this.head.field_78796_g = MathHelper.func_76126_a(MathHelper.func_76129_c(this.field_217112_c) * 6.2831855F) * 0.2F;
			this.head.field_78796_g = MathHelper.func_76126_a(MathHelper.func_76129_c(this.field_217112_c) * 6.2831855F) * 0.2F;
		}
		// The mouth pitch stays within ±0.05 rad and follows the idle tail's 104.7-tick period,
		// replacing the constructor's 0.5236.
		this.mouth.field_78795_f = -(float)(Math.sin(ageInTicks * 0.06) / 20.0);
	}

	/**
	 * Only these five roots are drawn, with the tail following body as its child; a part that is
	 * neither listed here nor attached below one of them would not appear.
	 */
	@Override
	public void func_225598_a_(final MatrixStack matrixStack, final IVertexBuilder buffer, final int packedLight, final int packedOverlay, final float red, final float green, final float blue, final float alpha) {
		this.body.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		this.leftleg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		this.leftleg2.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		this.rightleg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		this.rightleg2.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		this.head.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	/**
	 * Starts from the head's transform, then rotates 90° about Z and 260° about X before a small
	 * offset; side is not read, so both hands get the same placement.
	 */
	@Override
	public void func_225599_a_(final HandSide side, final MatrixStack matrixStack) {
		this.head.func_228307_a_(matrixStack);
		matrixStack.func_227863_a_(Vector3f.field_229183_f_.func_229187_a_(90.0F));
		matrixStack.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(260.0F));
		matrixStack.func_227861_a_(0.15, 0.0, -0.03);
	}

	/**
	 * Draws nothing, so this morph shows no first-person leg.
	 */
	public void renderFirstPersonLeg(final MatrixStack matrixStack, final IVertexBuilder buffer, final int light, final int overlay, final float r, final float g, final float b, final float alpha, final HandSide side) {
	}

	/**
	 * Draws nothing, so this morph shows no first-person arm.
	 */
	public void renderFirstPersonArm(final MatrixStack matrixStack, final IVertexBuilder buffer, final int light, final int overlay, final float r, final float g, final float b, final float alpha, final HandSide side) {
	}

	/**
	 * Overwrites all three angles rather than adding to them, which is why calling it on the tail
	 * in func_225597_a_ clears the previous frame's tail motion.
	 */
	public void setRotationAngle(final ModelRenderer modelRenderer, final float x, final float y, final float z) {
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}
}
