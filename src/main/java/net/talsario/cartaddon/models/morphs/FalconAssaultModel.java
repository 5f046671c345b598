/*
 * Builds a figure from ModelRenderer parts and animates it each frame. The parts are a head with a
 * beak, a body with two-segment wings and a fan of seven tail pieces, two arms and two legs. The
 * constructor fixes every part's boxes, positions and starting angles. func_225597_a_ sets the
 * head angles first, then restores the six root parts to their constructor values and layers walk,
 * held-item, sneak and swing offsets on top, then drives the tail and wings from ageInTicks. The
 * swing step reads the head pitch set at the start, so that order has to be kept. func_225598_a_
 * draws the six root parts, and the two first-person methods draw a single limb after moving the
 * matrix stack.
 */
package net.talsario.cartaddon.models.morphs;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.HandSide;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3f;

import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;

/**
 * Every ModelRenderer field is assigned once in the constructor. After that, func_225597_a_
 * changes only the parts' numeric fields, never which parts exist.
 */
public class FalconAssaultModel<T extends LivingEntity> extends MorphModel<T> {
	private final ModelRenderer head;
	private final ModelRenderer beak;
	/**
	 * cube_r1 through cube_r14 each carry one rotated box under a parent part; their angles are
	 * set once in the constructor and never animated.
	 */
	private final ModelRenderer cube_r1;
	private final ModelRenderer cube_r2;
	private final ModelRenderer cube_r3;
	private final ModelRenderer cube_r4;
	private final ModelRenderer cube_r5;
	private final ModelRenderer cube_r6;
	private final ModelRenderer body;
	private final ModelRenderer wings;
	private final ModelRenderer leftWing;
	private final ModelRenderer outerLeftWing;
	private final ModelRenderer rightWing;
	private final ModelRenderer outerRightWing;
	/**
	 * mainTail groups tail1 to tail7, which func_225597_a_ animates one by one; the cube_r boxes
	 * under them give the fan its fixed spread.
	 */
	private final ModelRenderer mainTail;
	private final ModelRenderer tail1;
	private final ModelRenderer cube_r7;
	private final ModelRenderer tail2;
	private final ModelRenderer cube_r8;
	private final ModelRenderer tail3;
	private final ModelRenderer cube_r9;
	private final ModelRenderer tail4;
	private final ModelRenderer tail6;
	private final ModelRenderer cube_r10;
	private final ModelRenderer tail7;
	private final ModelRenderer cube_r11;
	private final ModelRenderer tail5;
	private final ModelRenderer cube_r12;
	private final ModelRenderer leftArm;
	private final ModelRenderer cube_r13;
	private final ModelRenderer rightArm;
	private final ModelRenderer cube_r14;
	private final ModelRenderer leftLeg;
	private final ModelRenderer rightLeg;

	public FalconAssaultModel() {
		super(1.0F);
		this.field_78090_t = 256;
		this.field_78089_u = 256;

		this.head = new ModelRenderer(this);
		this.head.func_78793_a(0.0F, -8.0F, 0.0F);
		this.head.func_78784_a(89, 0).func_228303_a_(-3.5F, -8.0F, -4.0F, 7.0F, 7.0F, 8.0F, 0.0F, false);
		this.head.func_78784_a(77, 0).func_228303_a_(-2.5F, -1.0F, -2.0F, 5.0F, 1.0F, 4.0F, 0.0F, false);

		// The beak is attached to the head with func_78792_a, so the head angles set each frame
		// also apply to it; its own pitch of -0.1745 rad (about -10 degrees) stays fixed.
		this.beak = new ModelRenderer(this);
		this.beak.func_78793_a(0.1125F, -3.5068F, -5.1751F);
		this.head.func_78792_a(this.beak);
		this.setRotationAngle(this.beak, -0.1745F, 0.0F, 0.0F);

		this.cube_r1 = new ModelRenderer(this);
		this.cube_r1.func_78793_a(-1.9574F, -0.5649F, 1.831F);
		this.beak.func_78792_a(this.cube_r1);
		this.setRotationAngle(this.cube_r1, 2.6165F, 1.1243F, 2.6601F);
		this.cube_r1.func_78784_a(15, 34).func_228303_a_(-1.3F, -0.15F, -0.6681F, 3.0F, 1.0F, 2.0F, 0.0F, false);

		this.cube_r2 = new ModelRenderer(this);
		this.cube_r2.func_78793_a(0.6797F, 1.0674F, -3.7284F);
		this.beak.func_78792_a(this.cube_r2);
		// The angles of ±1.5708 are ±90 degrees in radians, which turn this box on two axes.
		this.setRotationAngle(this.cube_r2, -1.5708F, 0.0436F, 1.5708F);
		this.cube_r2.func_78784_a(0, 34).func_228303_a_(-1.1382F, -1.133F, -0.8875F, 2.0F, 2.0F, 3.0F, 0.0F, false);

		this.cube_r3 = new ModelRenderer(this);
		this.cube_r3.func_78793_a(29.3699F, -0.0129F, -0.6586F);
		this.beak.func_78792_a(this.cube_r3);
		// cube_r3, cube_r4 and cube_r6 are given the same three angles, so their boxes stay
		// parallel to one another.
		this.setRotationAngle(this.cube_r3, 1.5708F, -1.3526F, -1.5708F);
		this.cube_r3.func_78784_a(0, 24).func_228303_a_(-3.75F, -1.15F, 27.8215F, 8.0F, 2.0F, 3.0F, 0.0F, false);

		this.cube_r4 = new ModelRenderer(this);
		this.cube_r4.func_78793_a(28.3699F, -3.0129F, -1.6586F);
		this.beak.func_78792_a(this.cube_r4);
		this.setRotationAngle(this.cube_r4, 1.5708F, -1.3526F, -1.5708F);
		this.cube_r4.func_78784_a(0, 31).func_228303_a_(-1.75F, 1.35F, 27.8215F, 6.0F, 1.0F, 1.0F, 0.0F, false);

		this.cube_r5 = new ModelRenderer(this);
		this.cube_r5.func_78793_a(1.7324F, -0.5649F, 1.831F);
		this.beak.func_78792_a(this.cube_r5);
		this.setRotationAngle(this.cube_r5, 2.6165F, -1.1243F, -2.6601F);
		this.cube_r5.func_78784_a(15, 30).func_228303_a_(-1.7F, -0.15F, -0.6681F, 3.0F, 1.0F, 2.0F, 0.0F, false);

		this.cube_r6 = new ModelRenderer(this);
		this.cube_r6.func_78793_a(0.8824F, 0.6871F, 1.0414F);
		this.beak.func_78792_a(this.cube_r6);
		this.setRotationAngle(this.cube_r6, 1.5708F, -1.3526F, -1.5708F);
		this.cube_r6.func_78784_a(0, 40).func_228303_a_(-4.75F, -0.1661F, -0.1785F, 9.0F, 1.0F, 2.0F, 0.0F, false);

		this.body = new ModelRenderer(this);
		this.body.func_78793_a(0.0F, 3.0F, 0.0F);
		this.body.func_78784_a(21, 61).func_228303_a_(-5.5F, 0.0F, -3.5F, 11.0F, 7.0F, 7.0F, 0.0F, false);
		this.body.func_78784_a(28, 31).func_228303_a_(-5.0F, -11.0F, -3.0F, 10.0F, 1.0F, 6.0F, 0.0F, false);
		this.body.func_78784_a(21, 40).func_228303_a_(-7.5F, -10.0F, -4.5F, 15.0F, 10.0F, 9.0F, 0.0F, false);
		// Same origin and size as the box above; only the texture coordinates and the seventh
		// argument (0.25 instead of 0) differ.
		this.body.func_78784_a(70, 40).func_228303_a_(-7.5F, -10.0F, -4.5F, 15.0F, 10.0F, 9.0F, 0.25F, false);

		this.wings = new ModelRenderer(this);
		// The pivot values -10 and 4.5 match the top edge and back half-depth of the 15x10x9 body
		// box, which spans y from -10 and z from -4.5 to 4.5.
		this.wings.func_78793_a(0.0F, -10.0F, 4.5F);
		this.body.func_78792_a(this.wings);

		this.leftWing = new ModelRenderer(this);
		this.leftWing.func_78793_a(0.0F, 0.0F, 0.0F);
		this.wings.func_78792_a(this.leftWing);
		// Each wing box has a depth of 0, with 0.01 as the seventh argument.
		this.leftWing.func_78784_a(228, 0).func_228303_a_(0.0F, -5.0F, 0.0F, 14.0F, 19.0F, 0.0F, 0.01F, false);

		this.outerLeftWing = new ModelRenderer(this);
		// The x value of 14 equals the inner wing box's width, so the outer segment starts at the
		// inner segment's edge; the right side mirrors this with -14.
		this.outerLeftWing.func_78793_a(14.0F, -3.0F, 0.0F);
		this.leftWing.func_78792_a(this.outerLeftWing);
		this.outerLeftWing.func_78784_a(228, 40).func_228303_a_(0.0F, -5.0F, 0.0F, 14.0F, 24.0F, 0.0F, 0.01F, false);

		this.rightWing = new ModelRenderer(this);
		this.rightWing.func_78793_a(0.0F, 0.0F, 0.0F);
		this.wings.func_78792_a(this.rightWing);
		this.rightWing.func_78784_a(228, 20).func_228303_a_(-14.0F, -5.0F, 0.0F, 14.0F, 19.0F, 0.0F, 0.01F, false);

		this.outerRightWing = new ModelRenderer(this);
		this.outerRightWing.func_78793_a(-14.0F, -3.0F, 0.0F);
		this.rightWing.func_78792_a(this.outerRightWing);
		this.outerRightWing.func_78784_a(228, 65).func_228303_a_(-14.0F, -4.0F, 0.0F, 14.0F, 24.0F, 0.0F, 0.01F, false);

		this.mainTail = new ModelRenderer(this);
		this.mainTail.func_78793_a(0.0F, 6.5F, 3.5F);
		this.body.func_78792_a(this.mainTail);

		this.tail1 = new ModelRenderer(this);
		this.tail1.func_78793_a(0.0F, 0.0F, 0.0F);
		this.mainTail.func_78792_a(this.tail1);

		this.cube_r7 = new ModelRenderer(this);
		this.cube_r7.func_78793_a(7.0F, 0.5F, 6.0F);
		this.tail1.func_78792_a(this.cube_r7);
		// The fan angles 0.6109, 0.4363 and 0.1309 rad are 35, 25 and 7.5 degrees; tail6, tail7
		// and tail5 repeat them with negative signs on the other side.
		this.setRotationAngle(this.cube_r7, 0.0F, 0.6109F, 0.0F);
		this.cube_r7.func_78784_a(19, 0).func_228303_a_(-2.0F, -0.15F, -8.0F, 4.0F, 0.0F, 15.0F, 0.0F, false);

		this.tail2 = new ModelRenderer(this);
		this.tail2.func_78793_a(3.0F, 0.0F, 0.0F);
		this.mainTail.func_78792_a(this.tail2);

		this.cube_r8 = new ModelRenderer(this);
		this.cube_r8.func_78793_a(2.0F, -0.5F, 8.0F);
		this.tail2.func_78792_a(this.cube_r8);
		this.setRotationAngle(this.cube_r8, 0.0F, 0.4363F, 0.0F);
		this.cube_r8.func_78784_a(19, 0).func_228303_a_(-2.0F, -0.1F, -10.0F, 4.0F, 0.0F, 15.0F, 0.0F, false);

		this.tail3 = new ModelRenderer(this);
		this.tail3.func_78793_a(3.0F, 0.0F, 0.0F);
		this.mainTail.func_78792_a(this.tail3);

		this.cube_r9 = new ModelRenderer(this);
		this.cube_r9.func_78793_a(0.0F, 0.5F, 9.0F);
		this.tail3.func_78792_a(this.cube_r9);
		this.setRotationAngle(this.cube_r9, 0.0F, 0.1309F, 0.0F);
		this.cube_r9.func_78784_a(19, 0).func_228303_a_(-2.0F, -0.1F, -11.0F, 4.0F, 0.0F, 15.0F, 0.0F, false);

		this.tail4 = new ModelRenderer(this);
		this.tail4.func_78793_a(0.0F, 0.0F, 0.0F);
		this.mainTail.func_78792_a(this.tail4);
		this.tail4.func_78784_a(19, 0).func_228303_a_(-2.0F, -0.5F, -2.0F, 4.0F, 0.0F, 15.0F, 0.0F, false);

		this.tail6 = new ModelRenderer(this);
		this.tail6.func_78793_a(0.0F, 0.0F, 0.0F);
		this.mainTail.func_78792_a(this.tail6);

		this.cube_r10 = new ModelRenderer(this);
		this.cube_r10.func_78793_a(-5.0F, -0.5F, 8.0F);
		this.tail6.func_78792_a(this.cube_r10);
		this.setRotationAngle(this.cube_r10, 0.0F, -0.4363F, 0.0F);
		this.cube_r10.func_78784_a(19, 0).func_228303_a_(-2.0F, -0.1F, -10.0F, 4.0F, 0.0F, 15.0F, 0.0F, false);

		this.tail7 = new ModelRenderer(this);
		this.tail7.func_78793_a(-3.0F, 0.0F, 0.0F);
		this.mainTail.func_78792_a(this.tail7);

		this.cube_r11 = new ModelRenderer(this);
		this.cube_r11.func_78793_a(-4.0F, 0.5F, 6.0F);
		this.tail7.func_78792_a(this.cube_r11);
		this.setRotationAngle(this.cube_r11, 0.0F, -0.6109F, 0.0F);
		this.cube_r11.func_78784_a(19, 0).func_228303_a_(-2.0F, -0.15F, -8.0F, 4.0F, 0.0F, 15.0F, 0.0F, false);

		this.tail5 = new ModelRenderer(this);
		this.tail5.func_78793_a(0.0F, 0.0F, 0.0F);
		this.mainTail.func_78792_a(this.tail5);

		this.cube_r12 = new ModelRenderer(this);
		this.cube_r12.func_78793_a(-3.0F, 0.5F, 9.0F);
		this.tail5.func_78792_a(this.cube_r12);
		this.setRotationAngle(this.cube_r12, 0.0F, -0.1309F, 0.0F);
		this.cube_r12.func_78784_a(19, 0).func_228303_a_(-2.0F, -0.1F, -11.0F, 4.0F, 0.0F, 15.0F, 0.0F, false);

		this.leftArm = new ModelRenderer(this);
		this.leftArm.func_78793_a(7.0F, -4.5F, 0.0F);
		this.leftArm.func_78784_a(60, 9).func_228303_a_(0.5F, 8.0F, -2.0F, 4.0F, 3.0F, 4.0F, 0.0F, false);
		this.leftArm.func_78784_a(0, 60).func_228303_a_(0.5F, -2.0F, -2.5F, 5.0F, 10.0F, 5.0F, 0.0F, false);
		this.leftArm.func_78784_a(77, 6).func_228303_a_(1.5F, 11.0F, -1.0F, 2.0F, 4.0F, 2.0F, 0.0F, false);

		this.cube_r13 = new ModelRenderer(this);
		this.cube_r13.func_78793_a(2.5F, 16.0F, 0.0F);
		this.leftArm.func_78792_a(this.cube_r13);
		// The claw box is rolled 0.1309 rad (7.5 degrees), and cube_r14 on the right arm uses the
		// opposite sign.
		this.setRotationAngle(this.cube_r13, 0.0F, 0.0F, 0.1309F);
		this.cube_r13.func_78784_a(60, 0).func_228303_a_(-2.0F, -2.0F, -2.0F, 4.0F, 4.0F, 4.0F, 0.0F, false);

		this.rightArm = new ModelRenderer(this);
		this.rightArm.func_78793_a(-7.0F, -4.5F, 0.0F);
		this.rightArm.func_78784_a(0, 44).func_228303_a_(-5.5F, -2.0F, -2.5F, 5.0F, 10.0F, 5.0F, 0.0F, false);
		this.rightArm.func_78784_a(77, 6).func_228303_a_(-3.5F, 11.0F, -1.0F, 2.0F, 4.0F, 2.0F, 0.0F, false);
		this.rightArm.func_78784_a(43, 9).func_228303_a_(-4.5F, 8.0F, -2.0F, 4.0F, 3.0F, 4.0F, 0.0F, false);

		this.cube_r14 = new ModelRenderer(this);
		this.cube_r14.func_78793_a(-2.5F, 16.0F, 0.0F);
		this.rightArm.func_78792_a(this.cube_r14);
		this.setRotationAngle(this.cube_r14, 0.0F, 0.0F, -0.1309F);
		this.cube_r14.func_78784_a(43, 0).func_228303_a_(-2.0F, -2.0F, -2.0F, 4.0F, 4.0F, 4.0F, 0.0F, false);

		this.leftLeg = new ModelRenderer(this);
		this.leftLeg.func_78793_a(3.0F, 9.0F, 0.0F);
		this.leftLeg.func_78784_a(0, 0).func_228303_a_(-2.5F, 1.0F, -2.5F, 5.0F, 6.0F, 5.0F, 0.0F, false);
		this.leftLeg.func_78784_a(21, 0).func_228303_a_(-1.5F, 7.0F, -1.5F, 3.0F, 8.0F, 3.0F, 0.0F, false);
		this.leftLeg.func_78784_a(111, 0).func_228303_a_(-1.5F, 15.0F, -2.5F, 3.0F, 0.0F, 1.0F, 0.01F, false);

		this.rightLeg = new ModelRenderer(this);
		// The right leg pivots one unit lower than the left, and its boxes start one unit higher
		// to compensate: 9+15 and 10+14 both come to 24 at the foot box.
		this.rightLeg.func_78793_a(-3.0F, 10.0F, 0.0F);
		this.rightLeg.func_78784_a(0, 11).func_228303_a_(-2.5F, 0.0F, -2.5F, 5.0F, 6.0F, 5.0F, 0.0F, false);
		this.rightLeg.func_78784_a(21, 0).func_228303_a_(-1.5F, 6.0F, -1.5F, 3.0F, 8.0F, 3.0F, 0.0F, false);
		this.rightLeg.func_78784_a(111, 0).func_228303_a_(-1.5F, 14.0F, -2.5F, 3.0F, 0.0F, 1.0F, 0.01F, false);

		// Handing the six root parts to the inherited fields means any superclass code that reads
		// those fields works on these parts.
		super.field_78116_c = head;
		super.field_78115_e = body;
		super.field_178724_i = leftArm;
		super.field_178723_h = rightArm;
		super.field_178722_k = leftLeg;
		super.field_178721_j = rightLeg;
	}

	@Override
	public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// A true elytraFlying overrides both head-pitch paths below with a fixed -45 degrees.
		boolean elytraFlying = entity.func_184599_cB() > 4;
		boolean swimming = entity.func_213314_bj();

		// Head yaw is overwritten on every call, turning degrees into radians by multiplying by
		// π/180.
		this.head.field_78796_g = netHeadYaw * 0.017453292F;
		if (elytraFlying) {
			this.head.field_78795_f = -0.7853982F;
		} else if (this.field_205061_a > 0.0F) {
			if (swimming) {
				this.head.field_78795_f = this.func_205060_a(this.head.field_78795_f, -0.7853982F, this.field_205061_a);
			} else {
				this.head.field_78795_f = this.func_205060_a(this.head.field_78795_f, headPitch * 0.017453292F, this.field_205061_a);
			}
		} else {
			this.head.field_78795_f = headPitch * 0.017453292F;

			// The 0.6 rad cap (about 34 degrees) applies only on this plain path, not to the
			// blended or elytra-flight pitch.
			if (this.head.field_78795_f > 0.6) {
				this.head.field_78795_f = 0.6F;
			}

		}

		// With scale at 1.0, the divisions by scale below leave their values unchanged.
		float scale = 1.0F;

		// Restores the constructor pose before the offsets below are applied.
		this.head.func_78793_a(0.0F, -8.0F, 0.0F);
		this.body.func_78793_a(0.0F, 3.0F, 0.0F);
		this.leftArm.func_78793_a(7.0F, -4.5F, 0.0F);
		this.rightArm.func_78793_a(-7.0F, -4.5F, 0.0F);
		this.leftLeg.func_78793_a(3.0F, 9.0F, 0.0F);
		this.rightLeg.func_78793_a(-3.0F, 10.0F, 0.0F);
		// These rotations have to be zeroed because later steps add to the yaw and roll with +=;
		// otherwise the offsets would pile up from frame to frame.
		this.setRotationAngle(this.body, 0.0F, 0.0F, 0.0F);
		this.setRotationAngle(this.leftArm, 0.0F, 0.0F, 0.0F);
		this.setRotationAngle(this.rightArm, 0.0F, 0.0F, 0.0F);
		this.setRotationAngle(this.leftLeg, 0.0F, 0.0F, 0.0F);
		this.setRotationAngle(this.rightLeg, 0.0F, 0.0F, 0.0F);

		// The arms swing at half the legs' 0.8 factor, and each arm is half a cycle out of phase
		// with its own side's leg. With limbSwing 0 and limbSwingAmount 1, the right arm gets
		// cos(π)·0.4 = -0.4, the left arm 0.4, the right leg 0.7 and the left leg -0.7.
		this.rightArm.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F + 3.1415927F) * 0.8F * limbSwingAmount * 0.5F / scale;

		this.leftArm.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F) * 0.8F * limbSwingAmount * 0.5F / scale;

		this.rightLeg.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F) * 0.7F * limbSwingAmount / scale;

		this.leftLeg.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F + 3.1415927F) * 0.7F * limbSwingAmount / scale;

		// When func_190926_b returns false for the stack returned by func_184614_ca, the right arm
		// tilts a further 0.15 rad in the negative direction.
		if (!entity.func_184614_ca().func_190926_b()) {
			this.rightArm.field_78795_f += -0.15F;
		}

		// In this branch some fields are shifted with += and -=, which rely on the reset block
		// above, while others such as the legs' and the head's field_78798_e are set outright.
		if (entity.func_213453_ef()) {
			this.body.field_78795_f = 0.2F;
			this.body.field_78798_e -= 0.0F;
			this.body.field_78797_d += 3.0F;

			this.rightArm.field_78795_f -= 0.3F;
			this.rightArm.field_78798_e -= 2.0F;
			this.rightArm.field_78797_d += 1.5F;

			this.leftArm.field_78795_f -= 0.3F;
			this.leftArm.field_78798_e -= 2.0F;
			this.leftArm.field_78797_d += 1.5F;

			this.rightLeg.field_78798_e = 1.0F;
			this.rightLeg.field_78797_d -= 1.0F;

			this.leftLeg.field_78798_e = 1.0F;
			this.leftLeg.field_78797_d -= 1.0F;

			this.head.field_78798_e = -2.0F;
			this.head.field_78797_d += 6.0F;

		}

		// The value copied here gates the whole swing block below; it has effect only when it is
		// greater than zero.
		this.field_217112_c = entity.field_70733_aJ;

		// isBlackLeg chooses whether the swing moves the right leg or the right arm.
		boolean isBlackLeg = EntityStatsCapability.get(entity).isBlackLeg();

		if (this.field_217112_c > 0.0F) {
			if (isBlackLeg) {
				// Body yaw is sin(√p·2π)·0.2. At p=0.0625, √p is 0.25, which gives sin(π/2)·0.2 =
				// 0.2. At p=0.25 the yaw is back to 0, and it falls back to 0 again at p=1.
				this.body.field_78796_g = MathHelper.func_76126_a(MathHelper.func_76129_c(this.field_217112_c) * 6.2831855F) * 0.2F;

				// The right leg receives the body yaw here and twice more at the end of this
				// branch, so its yaw ends at three times the body yaw (0.6 when the body is at
				// 0.2), while the left leg gets one times.
				this.rightLeg.field_78796_g += this.body.field_78796_g;
				this.leftLeg.field_78796_g += this.body.field_78796_g;

				// This computes 1-(1-p)^4 by squaring twice. For p=0.5 that is 1-0.0625 = 0.9375,
				// and swing = sin(0.9375π) ≈ 0.195.
				float easedProgress = 1.0F - this.field_217112_c;
				easedProgress *= easedProgress;
				easedProgress *= easedProgress;
				easedProgress = 1.0F - easedProgress;
				float swing = MathHelper.func_76126_a(easedProgress * 3.1415927F);
				// swayOffset uses the head pitch from the top of the method. With p=0.5 and a head
				// pitch of 0 it is 1·0.7·0.75 = 0.525, and a higher head pitch makes it smaller.
				float swayOffset = MathHelper.func_76126_a(this.field_217112_c * 3.1415927F) * -(this.head.field_78795_f - 0.7F) * 0.75F;
				// The leg pitch starts from the right arm's walk pitch, which was computed
				// earlier. With the numbers above, the leg drops by 0.195·1.5 + 0.525 ≈ 0.82 rad
				// from that value.
				this.rightLeg.field_78795_f = (float) (this.rightArm.field_78795_f - (swing * 1.5 + swayOffset));
				this.rightLeg.field_78796_g += this.body.field_78796_g * 2.0F;

			} else {
				this.body.field_78796_g = MathHelper.func_76126_a(MathHelper.func_76129_c(this.field_217112_c) * 6.2831855F) * 0.2F;

				// With a body yaw of 0, these give field_78798_e = 0 and field_78800_c = -6, and
				// both values change as the body twists.
				this.rightArm.field_78798_e = MathHelper.func_76126_a(this.body.field_78796_g) * 12.0F;
				this.rightArm.field_78800_c = -MathHelper.func_76134_b(this.body.field_78796_g) * 6.0F;

				this.rightArm.field_78796_g += this.body.field_78796_g;
				this.leftArm.field_78798_e = -MathHelper.func_76126_a(this.body.field_78796_g) * 5.0F;

				this.leftArm.field_78796_g += this.body.field_78796_g;
				// The left arm also takes the body yaw into its pitch, so it moves in both yaw and
				// pitch as the body twists.
				this.leftArm.field_78795_f += this.body.field_78796_g;

				float easedProgress = 1.0F - this.field_217112_c;
				easedProgress *= easedProgress;
				easedProgress *= easedProgress;
				easedProgress = 1.0F - easedProgress;
				float swing = MathHelper.func_76126_a(easedProgress * 3.1415927F);
				float swayOffset = MathHelper.func_76126_a(this.field_217112_c * 3.1415927F) * -(this.head.field_78795_f - 0.7F) * 0.75F;
				// Using the p=0.5 example, the right arm's pitch drops by 0.195·1.2 + 0.525 ≈ 0.76
				// rad, and its yaw ends at three times the body yaw.
				this.rightArm.field_78795_f = (float) (this.rightArm.field_78795_f - (swing * 1.2 + swayOffset));
				this.rightArm.field_78796_g += this.body.field_78796_g * 2.0F;
				// The roll peaks at -0.4 rad at p=0.5 and is 0 at p=0 and p=1.
				this.rightArm.field_78808_h += MathHelper.func_76126_a(this.field_217112_c * 3.1415927F) * -0.4F;

			}

		}

		// Tail pitch bobs with an amplitude of 0.15 rad over about 15.7 ticks (2π/0.4). Tail yaw
		// drifts by ±0.1 rad over about 157 ticks (2π/0.04).
		this.tail1.field_78795_f = 0.5F * MathHelper.func_76134_b(ageInTicks * 0.4F) * 0.3F;
		this.tail1.field_78796_g = (float) (Math.sin(ageInTicks * 0.04) / 10);

		this.tail2.field_78795_f = 0.5F * MathHelper.func_76134_b(ageInTicks * 0.4F) * 0.3F;
		this.tail2.field_78796_g = (float) (Math.sin(ageInTicks * 0.04) / 10);

		this.tail3.field_78795_f = 0.5F * MathHelper.func_76134_b(ageInTicks * 0.4F) * 0.3F;
		this.tail3.field_78796_g = (float) (Math.sin(ageInTicks * 0.04) / 10);

		// tail4 gets only pitch; its yaw is never written here.
		this.tail4.field_78795_f = 0.5F * MathHelper.func_76134_b(ageInTicks * 0.4F) * 0.3F;

		this.tail5.field_78795_f = 0.5F * MathHelper.func_76134_b(ageInTicks * 0.4F) * 0.3F;
		// tail5, tail6 and tail7 take the negated yaw, so the two sides of the fan sway in
		// opposite directions.
		this.tail5.field_78796_g = -(float) (Math.sin(ageInTicks * 0.04) / 10);

		this.tail6.field_78795_f = 0.5F * MathHelper.func_76134_b(ageInTicks * 0.4F) * 0.3F;
		this.tail6.field_78796_g = -(float) (Math.sin(ageInTicks * 0.04) / 10);

		this.tail7.field_78795_f = 0.5F * MathHelper.func_76134_b(ageInTicks * 0.4F) * 0.3F;
		this.tail7.field_78796_g = -(float) (Math.sin(ageInTicks * 0.04) / 10);

		// Three wing states are used, checked in order: func_70051_ag true, then a motion value
		// above 0.01, then idle. Each state writes all four wing yaws, so no reset is needed.
		if (entity.func_70051_ag()) {
			// The inner wing base yaw of 0.35 rad gets a swing of about ±0.316 rad
			// (1.5415927·0.205). At 4.48451 degrees per tick, one cycle takes about 80 ticks. The
			// left wing mirrors the right by negation.
			this.rightWing.field_78796_g = 0.35F + (float) Math.cos(ageInTicks * 4.48451F * 0.017453292F) * 1.5415927F * 0.205F;
			this.leftWing.field_78796_g = -this.rightWing.field_78796_g;

			this.outerRightWing.field_78796_g = (float) Math.cos(ageInTicks * 4.48451F * 0.017453292F) * 1.5415927F * 0.205F;
			this.outerLeftWing.field_78796_g = -this.outerRightWing.field_78796_g;
		}

		else if (entity.func_213322_ci().func_189985_c() > 0.01) {
			// When moving, the base yaw drops to 0.25 rad and the swing to about ±0.239 rad
			// (1.5415927·0.155), with the same rate as above.
			this.rightWing.field_78796_g = 0.25F + (float) Math.cos(ageInTicks * 4.48451F * 0.017453292F) * 1.5415927F * 0.155F;
			this.leftWing.field_78796_g = -this.rightWing.field_78796_g;

			this.outerRightWing.field_78796_g = (float) Math.cos(ageInTicks * 4.48451F * 0.017453292F) * 1.5415927F * 0.155F;
			this.outerLeftWing.field_78796_g = -this.outerRightWing.field_78796_g;
		}

		else {
			// At rest, the inner wings swing about ±0.074 rad over about 103 ticks (3.48451
			// degrees per tick). The outer wings keep the 80-tick rate with about ±0.1 rad, so the
			// two segments drift out of phase.
			this.rightWing.field_78796_g = 0.15F + (float) Math.cos(ageInTicks * 3.48451F * 0.017453292F) * 1.1415927F * 0.065F;
			this.leftWing.field_78796_g = -this.rightWing.field_78796_g;

			this.outerRightWing.field_78796_g = (float) Math.cos(ageInTicks * 4.48451F * 0.017453292F) * 1.5415927F * 0.065F;
			this.outerLeftWing.field_78796_g = -this.outerRightWing.field_78796_g;
		}

	}

	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// Only the six root parts are drawn directly. The beak, wings, tail and claw boxes were
		// all attached with func_78792_a to one of them or to a part under them.
		head.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		body.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		leftArm.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		rightArm.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		leftLeg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		rightLeg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	/**
	 * Overwrites all three angles at once. The constructor uses it for fixed angles, and
	 * func_225597_a_ uses it to zero the root parts.
	 */
	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}

	public void renderFirstPersonArm(MatrixStack matrixStack, IVertexBuilder vertex, int packedLight, int overlay, float red, float green, float blue, float alpha, HandSide side) {
		// The stack is turned -10 degrees for the right arm or +10 for the left around
		// Vector3f.field_229183_f_, then moved by (±0.5, 0.75, 0.4) before that arm alone is
		// drawn.
		if (side == HandSide.RIGHT) {
			matrixStack.func_227863_a_(Vector3f.field_229183_f_.func_229187_a_(-10.0F));
			matrixStack.func_227861_a_(0.5, 0.75, 0.4);
			// The overlay argument is not passed on; OverlayTexture.field_229196_a_ is used
			// instead, whereas renderFirstPersonLeg passes overlay through.
			this.rightArm.func_228309_a_(matrixStack, vertex, packedLight, OverlayTexture.field_229196_a_, red, green, blue, alpha);
		} else {
			matrixStack.func_227863_a_(Vector3f.field_229183_f_.func_229187_a_(10.0F));
			matrixStack.func_227861_a_(-0.5, 0.75, 0.4);
			this.leftArm.func_228309_a_(matrixStack, vertex, packedLight, OverlayTexture.field_229196_a_, red, green, blue, alpha);
		}
	}

	public void renderFirstPersonLeg(MatrixStack matrixStack, IVertexBuilder vertex, int packedLight, int overlay, float red, float green, float blue, float alpha, HandSide side) {
		// The leg is moved by (±0.3, -0.25, -0.1) before drawing, with no rotation, unlike the arm
		// path.
		if (side == HandSide.RIGHT) {
			matrixStack.func_227861_a_(0.3, -0.25, -0.1);
			this.rightLeg.func_228309_a_(matrixStack, vertex, packedLight, overlay, red, green, blue, alpha);
		} else {
			matrixStack.func_227861_a_(-0.3, -0.25, -0.1);
			this.leftLeg.func_228309_a_(matrixStack, vertex, packedLight, overlay, red, green, blue, alpha);
		}
	}

	@Override
	public void func_225599_a_(HandSide side, MatrixStack matrixStack) {
		// The superclass transform runs first, and then a shift of -0.1 for the right side or 0.1
		// for the left, with 0.4 upward, is added on top of it.
		super.func_225599_a_(side, matrixStack);
		matrixStack.func_227861_a_(side == HandSide.RIGHT ? -0.1 : 0.1, 0.4, 0.0);
	}
}
