/*
 * Builds a small animated cloud out of boxes, then draws it at double size. The constructor hangs
 * a core and five puff groups under one root part. Each animation call rewrites every group's
 * offset and rotation from ageInTicks, so the pose depends only on the current tick and never on
 * earlier frames. Rendering draws only the root and its children, inside a scaled and shifted
 * stack entry that is popped afterwards.
 */
package net.talsario.cartaddon.models.abilities;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.HandSide;

/**
 * The biped parts built by the superclass are never drawn here, because rendering only walks
 * bb_main.
 */
public class SpecialHomieCloudModel<T extends LivingEntity> extends BipedModel<T> {

	/**
	 * Root part: every other part is added as its child, so moving it carries the whole cloud, and
	 * child rotations pivot around the root's point.
	 */
	private final ModelRenderer bb_main;
	private final ModelRenderer core;
	private final ModelRenderer puffFront;
	private final ModelRenderer puffTop;
	private final ModelRenderer puffRight;
	private final ModelRenderer puffLeft;
	private final ModelRenderer puffBack;

	public SpecialHomieCloudModel() {
		super(1.0F);
		// The texture offsets used below, up to (70, 50) and (0, 66), have to fit on this 128 by
		// 128 sheet.
		field_78090_t = 128;
		field_78089_u = 128;

		bb_main = new ModelRenderer(this);
		// This Y of 24 only holds until the first animation call, which overwrites it with 6 plus
		// the bob.
		bb_main.func_78793_a(0.0F, 24.0F, 0.0F);


		core = new ModelRenderer(this);
		bb_main.func_78792_a(core);
		// The arguments are the box corner, its size along X, Y and Z, a grow amount and a mirror
		// flag; for example, -8 plus 16 makes the core span X from -8 to 8.
		core.func_78784_a(0, 0).func_228303_a_(-8.0F, -4.0F, -5.0F, 16.0F, 6.0F, 10.0F, 0.0F, false);

		puffFront = new ModelRenderer(this);
		bb_main.func_78792_a(puffFront);
		// A grow of 0.1 or -0.1 moves every face of a box out or in slightly, so the faces of
		// overlapping puffs do not land at the same depth.
		puffFront.func_78784_a(0, 35).func_228303_a_(3.0F, -6.0F, -6.0F, 7.0F, 5.0F, 11.0F, 0.1F, false);
		puffFront.func_78784_a(0, 17).func_228303_a_(-5.0F, -5.1F, -8.0F, 9.0F, 7.0F, 10.0F, -0.1F, false);
		puffFront.func_78784_a(0, 52).func_228303_a_(-4.0F, -8.0F, -7.0F, 7.0F, 5.0F, 8.0F, -0.1F, false);

		puffTop = new ModelRenderer(this);
		bb_main.func_78792_a(puffTop);
		puffTop.func_78784_a(39, 17).func_228303_a_(-5.0F, -9.0F, 0.0F, 9.0F, 6.0F, 8.0F, -0.1F, false);

		puffRight = new ModelRenderer(this);
		bb_main.func_78792_a(puffRight);
		puffRight.func_78784_a(53, 0).func_228303_a_(2.0F, -3.9F, 0.6F, 7.0F, 4.0F, 8.0F, -0.1F, false);
		puffRight.func_78784_a(37, 50).func_228303_a_(3.1F, -1.0F, -1.0F, 8.0F, 4.0F, 8.0F, 0.0F, false);
		puffRight.func_78784_a(70, 50).func_228303_a_(-3.8F, -3.2F, 4.5F, 7.0F, 4.0F, 5.0F, -0.1F, false);

		puffLeft = new ModelRenderer(this);
		bb_main.func_78792_a(puffLeft);
		puffLeft.func_78784_a(37, 35).func_228303_a_(-10.8F, -6.2F, -2.0F, 8.0F, 4.0F, 10.0F, 0.0F, false);
		puffLeft.func_78784_a(31, 63).func_228303_a_(-10.5F, -1.5F, -6.0F, 6.0F, 4.0F, 8.0F, 0.0F, false);
		puffLeft.func_78784_a(0, 66).func_228303_a_(-11.4F, -4.5F, -4.0F, 4.0F, 4.0F, 8.0F, 0.0F, false);

		puffBack = new ModelRenderer(this);
		bb_main.func_78792_a(puffBack);
		puffBack.func_78784_a(60, 63).func_228303_a_(-11.8F, -2.5F, 4.0F, 9.0F, 4.0F, 5.0F, -0.1F, false);
		puffBack.func_78784_a(74, 20).func_228303_a_(-2.2F, 0.6F, 3.9F, 5.0F, 2.0F, 5.0F, -0.1F, false);
	}

	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// The push here and the pop at the end keep the scale and shift local to this model,
		// leaving the caller's stack as it was.
		matrixStack.func_227860_a_();
		matrixStack.func_227862_a_(2.0F, 2.0F, 2.0F);
		// This shift happens after the scale, so -0.75 here moves the model 1.5 unscaled units on
		// Y.
		matrixStack.func_227861_a_(0.0D, -0.75D, 0.0D);
		this.bb_main.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		matrixStack.func_227865_b_();
	}

	@Override
	public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {

		// At 0.15 per tick, sin(t) repeats about every 42 ticks, and the half-speed drift repeats
		// about every 84 ticks.
		float t = ageInTicks * 0.15F;

		float mainBob = (float) Math.sin(t) * 0.35F;
		float mainDriftX = (float) Math.sin(t * 0.5F) * 0.15F;
		float mainDriftZ = (float) Math.cos(t * 0.5F) * 0.15F;
		bb_main.field_78800_c = mainDriftX;
		// With an amplitude of 0.35, the root's Y swings between 5.65 and 6.35.
		bb_main.field_78797_d = 6.0F + mainBob;
		bb_main.field_78798_e = mainDriftZ;

		// The puffs share a frequency and amplitude but are offset in phase by 0, 1/4, 1/2, 3/4
		// and 3/8 of a cycle, so they rise at different moments.
		float puff1 = (float)Math.sin(t * 1.6F) * 0.5F;
		float puff2 = (float)Math.sin(t * 1.6F + (float)Math.PI / 2F) * 0.5F;
		float puff3 = (float)Math.sin(t * 1.6F + (float)Math.PI) * 0.5F;
		float puff4 = (float)Math.sin(t * 1.6F + 1.5F * (float)Math.PI) * 0.5F;
		float puff5 = (float)Math.sin(t * 1.6F + 0.75F * (float)Math.PI) * 0.5F;

		// The three wiggles use slightly different speeds, so their combined tilt takes a long
		// time to repeat; rotations are in radians, and the core's factor of 0.3 limits it to
		// about 0.036.
		float wiggle1 = (float)Math.sin(t * 2.1F) * 0.12F;
		float wiggle2 = (float)Math.cos(t * 2.3F) * 0.12F;
		float wiggle3 = (float)Math.sin(t * 2.5F) * 0.12F;

		// Zero offsets are written explicitly so every field of every part is set on each call.
		this.core.field_78800_c = 0.0F;
		this.core.field_78797_d = 0.0F;
		this.core.field_78798_e = 0.0F;
		this.core.field_78795_f = wiggle1 * 0.3F;
		this.core.field_78796_g = wiggle2 * 0.3F;
		this.core.field_78808_h = wiggle3 * 0.3F;

		this.puffFront.field_78800_c = 0.0F;
		this.puffFront.field_78797_d = puff1;
		this.puffFront.field_78798_e = puff1 * 0.6F;
		this.puffFront.field_78795_f = wiggle1 * 0.6F;
		this.puffFront.field_78796_g = wiggle2 * 0.2F;
		this.puffFront.field_78808_h = wiggle3 * 0.3F;

		this.puffTop.field_78800_c = 0.0F;
		this.puffTop.field_78797_d = puff2 * 0.9F;
		this.puffTop.field_78798_e = 0.0F;
		this.puffTop.field_78795_f = wiggle2 * 0.7F;
		this.puffTop.field_78796_g = wiggle1 * 0.2F;
		this.puffTop.field_78808_h = 0.0F;

		this.puffRight.field_78800_c = puff3 * 0.6F;
		this.puffRight.field_78797_d = puff3 * 0.4F;
		this.puffRight.field_78798_e = 0.0F;
		this.puffRight.field_78795_f = 0.0F;
		this.puffRight.field_78796_g = wiggle3 * 0.6F;
		this.puffRight.field_78808_h = wiggle1 * 0.5F;

		// Signs are flipped compared with puffRight, so this puff moves and turns the opposite way
		// on X, yaw and roll.
		this.puffLeft.field_78800_c = -puff4 * 0.6F;
		this.puffLeft.field_78797_d = puff4 * 0.4F;
		this.puffLeft.field_78798_e = 0.0F;
		this.puffLeft.field_78795_f = 0.0F;
		this.puffLeft.field_78796_g = -wiggle3 * 0.6F;
		this.puffLeft.field_78808_h = -wiggle1 * 0.5F;

		this.puffBack.field_78800_c = 0.0F;
		this.puffBack.field_78797_d = puff5 * 0.8F;
		this.puffBack.field_78798_e = -puff5 * 0.6F;
		this.puffBack.field_78795_f = -wiggle2 * 0.6F;
		this.puffBack.field_78796_g = wiggle1 * 0.2F;
		this.puffBack.field_78808_h = wiggle3 * 0.3F;
	}

	/**
	 * Left empty, so nothing is applied to the stack for either hand side.
	 */
	@Override
	public void func_225599_a_(HandSide side, MatrixStack matrixStack) {
	}

}
