/*
 * Builds and animates a large humanoid morph model with a head, body, two arms and two legs for a
 * living entity. The constructor assembles every part from boxes, hands five tilted child pieces
 * to head or body, and stores the six root parts in inherited fields. func_225597_a_ resets the
 * root positions and the body, arm and leg rotations on each call. It then layers on head turn,
 * walk swing, a held-item offset, crouch offsets and a swing animation that moves the right leg
 * instead of the right arm when the entity's stats report isBlackLeg. func_225598_a_ draws the six
 * parts in the pose that call left, and the first-person methods draw one arm or leg with a fixed
 * offset for its side.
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
 * The type parameter only fits MorphModel<T>; the animation method itself accepts any
 * LivingEntity.
 */
public class GeneralFrankyModel<T extends LivingEntity> extends MorphModel<T> {
	/**
	 * The six root parts each get their rest position in the constructor, and func_225597_a_
	 * restores those same positions at the start of every call.
	 */
	private final ModelRenderer head;
	/**
	 * cube_r1 to cube_r5 are child pieces whose tilt is set once in the constructor; nothing in
	 * the animation code touches them afterwards.
	 */
	private final ModelRenderer cube_r1;
	private final ModelRenderer cube_r2;
	private final ModelRenderer body;
	private final ModelRenderer cube_r3;
	private final ModelRenderer cube_r4;
	private final ModelRenderer cube_r5;
	private final ModelRenderer leftArm;
	private final ModelRenderer rightArm;
	private final ModelRenderer leftLeg;
	private final ModelRenderer rightLeg;

	public GeneralFrankyModel() {
		super(1.0F);
		field_78090_t = 256;
		field_78089_u = 256;

		// The positions passed to func_78793_a for the six root parts here are repeated in
		// func_225597_a_, so changing a rest position means changing it in both places.
		head = new ModelRenderer(this);
		head.func_78793_a(0.0F, -29.0F, -1.4F);
		head.func_78784_a(49, 106).func_228303_a_(-4.5F, -13.0F, -4.5F, 9.0F, 12.0F, 10.0F, 0.0F, false);
		head.func_78784_a(165, 11).func_228303_a_(-4.5F, -13.0F, -5.5F, 9.0F, 4.0F, 1.0F, 0.0F, false);
		head.func_78784_a(116, 165).func_228303_a_(4.5F, -9.5F, -2.0F, 2.0F, 5.0F, 5.0F, 0.0F, false);
		head.func_78784_a(131, 165).func_228303_a_(-6.5F, -9.5F, -2.0F, 2.0F, 5.0F, 5.0F, 0.0F, false);

		cube_r1 = new ModelRenderer(this);
		cube_r1.func_78793_a(0.0F, -7.5F, -4.8F);
		head.func_78792_a(cube_r1);
		// Angles are in radians, the same unit setRotationAngle receives elsewhere: -0.2618 is
		// about -15 degrees.
		setRotationAngle(cube_r1, -0.2618F, 0.0F, 0.0F);
		cube_r1.func_78784_a(31, 180).func_228303_a_(-1.0F, -1.5F, -1.0F, 2.0F, 3.0F, 2.0F, 0.0F, false);

		cube_r2 = new ModelRenderer(this);
		cube_r2.func_78793_a(0.0F, -14.85F, -8.0F);
		head.func_78792_a(cube_r2);
		// 1.1519 radians is about 66 degrees.
		setRotationAngle(cube_r2, 1.1519F, 0.0F, 0.0F);
		cube_r2.func_78784_a(116, 176).func_228303_a_(-1.5F, -6.25F, -1.5F, 3.0F, 4.0F, 3.0F, 0.0F, false);
		cube_r2.func_78784_a(146, 165).func_228303_a_(-2.0F, -2.25F, -2.0F, 4.0F, 4.0F, 4.0F, 0.0F, false);
		cube_r2.func_78784_a(165, 0).func_228303_a_(-2.5F, 1.75F, -2.5F, 5.0F, 5.0F, 5.0F, 0.0F, false);

		body = new ModelRenderer(this);
		body.func_78793_a(0.0F, -20.0F, 0.0F);
		body.func_78784_a(163, 19).func_228303_a_(2.1F, 19.6F, -3.5F, 3.0F, 4.0F, 7.0F, 0.0F, false);
		body.func_78784_a(130, 0).func_228303_a_(-2.0F, 19.6F, -6.5F, 4.0F, 5.0F, 13.0F, 0.1F, false);
		body.func_78784_a(0, 0).func_228303_a_(-10.0F, -6.0F, -10.0F, 20.0F, 24.0F, 20.0F, 0.0F, false);
		body.func_78784_a(130, 19).func_228303_a_(-4.0F, -10.0F, -4.5F, 8.0F, 4.0F, 8.0F, 0.0F, false);
		body.func_78784_a(180, 36).func_228303_a_(-8.5F, 3.7F, 16.0F, 1.0F, 2.0F, 2.0F, 0.0F, false);
		body.func_78784_a(81, 37).func_228303_a_(-10.0F, -5.0F, 10.0F, 20.0F, 22.0F, 2.0F, 0.0F, false);
		body.func_78784_a(82, 129).func_228303_a_(-8.0F, -3.0F, 12.0F, 7.0F, 18.0F, 7.0F, 0.0F, false);
		body.func_78784_a(120, 62).func_228303_a_(-8.5F, -2.3F, 14.1F, 1.0F, 3.0F, 3.0F, 0.0F, false);
		body.func_78784_a(93, 179).func_228303_a_(-8.5F, 11.4F, 14.1F, 1.0F, 3.0F, 3.0F, 0.0F, false);
		body.func_78784_a(180, 31).func_228303_a_(-8.5F, 6.2F, 16.0F, 1.0F, 2.0F, 2.0F, 0.0F, false);
		body.func_78784_a(180, 41).func_228303_a_(-8.5F, 8.7F, 16.0F, 1.0F, 2.0F, 2.0F, 0.0F, false);
		body.func_78784_a(40, 180).func_228303_a_(-8.5F, 1.2F, 16.0F, 1.0F, 2.0F, 2.0F, 0.0F, false);
		body.func_78784_a(111, 129).func_228303_a_(1.0F, -3.0F, 12.0F, 7.0F, 18.0F, 7.0F, 0.0F, false);
		body.func_78784_a(22, 180).func_228303_a_(7.5F, -2.3F, 14.1F, 1.0F, 3.0F, 3.0F, 0.0F, false);
		body.func_78784_a(180, 56).func_228303_a_(7.5F, 1.2F, 16.0F, 1.0F, 2.0F, 2.0F, 0.0F, false);
		body.func_78784_a(180, 51).func_228303_a_(7.5F, 3.7F, 16.0F, 1.0F, 2.0F, 2.0F, 0.0F, false);
		body.func_78784_a(47, 180).func_228303_a_(7.5F, 6.2F, 16.0F, 1.0F, 2.0F, 2.0F, 0.0F, false);
		body.func_78784_a(180, 46).func_228303_a_(7.5F, 8.7F, 16.0F, 1.0F, 2.0F, 2.0F, 0.0F, false);
		body.func_78784_a(102, 179).func_228303_a_(7.5F, 11.4F, 14.1F, 1.0F, 3.0F, 3.0F, 0.0F, false);
		body.func_78784_a(165, 156).func_228303_a_(8.0F, 1.0F, 12.0F, 2.0F, 10.0F, 3.0F, 0.0F, false);
		body.func_78784_a(170, 65).func_228303_a_(-10.0F, 1.0F, 12.0F, 2.0F, 10.0F, 3.0F, 0.0F, false);
		body.func_78784_a(0, 164).func_228303_a_(0.0F, -3.4F, 12.3F, 1.0F, 19.0F, 4.0F, 0.0F, false);
		body.func_78784_a(11, 164).func_228303_a_(-1.0F, -3.4F, 12.3F, 1.0F, 19.0F, 4.0F, 0.0F, false);
		body.func_78784_a(33, 143).func_228303_a_(9.0F, -2.5F, -1.5F, 4.0F, 3.0F, 3.0F, 0.0F, false);
		body.func_78784_a(170, 79).func_228303_a_(-13.0F, -2.5F, -1.5F, 4.0F, 3.0F, 3.0F, 0.0F, false);
		body.func_78784_a(123, 106).func_228303_a_(10.0F, -4.0F, -8.0F, 1.0F, 6.0F, 16.0F, 0.0F, false);
		body.func_78784_a(27, 154).func_228303_a_(10.0F, 3.0F, -6.0F, 2.0F, 5.0F, 0.0F, 0.0F, false);
		body.func_78784_a(111, 179).func_228303_a_(10.0F, 3.0F, -2.0F, 2.0F, 5.0F, 0.0F, 0.0F, false);
		body.func_78784_a(151, 181).func_228303_a_(10.0F, 3.0F, 2.0F, 2.0F, 5.0F, 0.0F, 0.0F, false);
		body.func_78784_a(183, 114).func_228303_a_(10.0F, 3.0F, 6.0F, 2.0F, 5.0F, 0.0F, 0.0F, false);
		body.func_78784_a(171, 183).func_228303_a_(-12.0F, 3.0F, -6.0F, 2.0F, 5.0F, 0.0F, 0.0F, false);
		body.func_78784_a(166, 183).func_228303_a_(-12.0F, 3.0F, -2.0F, 2.0F, 5.0F, 0.0F, 0.0F, false);
		body.func_78784_a(161, 183).func_228303_a_(-12.0F, 3.0F, 2.0F, 2.0F, 5.0F, 0.0F, 0.0F, false);
		body.func_78784_a(183, 120).func_228303_a_(-12.0F, 3.0F, 6.0F, 2.0F, 5.0F, 0.0F, 0.0F, false);
		body.func_78784_a(134, 182).func_228303_a_(10.0F, 3.0F, 12.2F, 2.0F, 5.0F, 0.0F, 0.0F, false);
		body.func_78784_a(129, 182).func_228303_a_(10.0F, 3.0F, 13.5F, 2.0F, 5.0F, 0.0F, 0.0F, false);
		body.func_78784_a(156, 181).func_228303_a_(10.0F, 3.0F, 14.8F, 2.0F, 5.0F, 0.0F, 0.0F, false);
		body.func_78784_a(183, 108).func_228303_a_(-12.0F, 3.0F, 12.2F, 2.0F, 5.0F, 0.0F, 0.0F, false);
		body.func_78784_a(183, 102).func_228303_a_(-12.0F, 3.0F, 13.5F, 2.0F, 5.0F, 0.0F, 0.0F, false);
		body.func_78784_a(139, 182).func_228303_a_(-12.0F, 3.0F, 14.8F, 2.0F, 5.0F, 0.0F, 0.0F, false);
		body.func_78784_a(88, 106).func_228303_a_(-11.0F, -4.0F, -8.0F, 1.0F, 6.0F, 16.0F, 0.0F, false);
		body.func_78784_a(0, 45).func_228303_a_(-10.0F, 13.0F, -10.0F, 20.0F, 7.0F, 20.0F, -0.5F, false);
		body.func_78784_a(81, 62).func_228303_a_(-8.0F, -11.0F, 4.0F, 16.0F, 5.0F, 3.0F, 0.0F, false);
		body.func_78784_a(130, 60).func_228303_a_(5.0F, -11.0F, -7.0F, 3.0F, 5.0F, 11.0F, 0.0F, false);
		body.func_78784_a(130, 77).func_228303_a_(-8.0F, -11.0F, -7.0F, 3.0F, 5.0F, 11.0F, 0.0F, false);
		body.func_78784_a(163, 90).func_228303_a_(-5.1F, 19.6F, -3.5F, 3.0F, 4.0F, 7.0F, 0.0F, false);

		cube_r3 = new ModelRenderer(this);
		cube_r3.func_78793_a(-8.5F, 16.0F, 11.2F);
		body.func_78792_a(cube_r3);
		// cube_r3 and cube_r4 share an x and z pivot and take opposite 1.3963 tilts (about 80
		// degrees), so their boxes lean in mirrored directions.
		setRotationAngle(cube_r3, 1.3963F, 0.0F, 0.0F);
		cube_r3.func_78784_a(85, 155).func_228303_a_(-1.5F, -1.0F, -1.5F, 10.0F, 6.0F, 3.0F, -0.01F, false);
		cube_r3.func_78784_a(58, 155).func_228303_a_(8.5F, -1.0F, -1.5F, 10.0F, 6.0F, 3.0F, -0.01F, false);

		cube_r4 = new ModelRenderer(this);
		cube_r4.func_78793_a(-8.5F, -4.0F, 11.2F);
		body.func_78792_a(cube_r4);
		setRotationAngle(cube_r4, -1.3963F, 0.0F, 0.0F);
		cube_r4.func_78784_a(112, 155).func_228303_a_(-1.5F, -5.0F, -1.5F, 10.0F, 6.0F, 3.0F, -0.01F, false);
		cube_r4.func_78784_a(0, 154).func_228303_a_(8.5F, -5.0F, -1.5F, 10.0F, 6.0F, 3.0F, -0.01F, false);

		cube_r5 = new ModelRenderer(this);
		cube_r5.func_78793_a(-12.5F, -17.75F, 11.0F);
		body.func_78792_a(cube_r5);
		// This piece is tilted only on the third angle, by -0.3491 (about -20 degrees).
		setRotationAngle(cube_r5, 0.0F, 0.0F, -0.3491F);
		cube_r5.func_78784_a(82, 179).func_228303_a_(-1.5F, -6.25F, -1.0F, 3.0F, 3.0F, 2.0F, 0.1F, false);
		cube_r5.func_78784_a(159, 65).func_228303_a_(-1.5F, -6.25F, -1.0F, 3.0F, 22.0F, 2.0F, 0.0F, false);

		leftArm = new ModelRenderer(this);
		leftArm.func_78793_a(14.0F, -21.0F, 0.0F);
		leftArm.func_78784_a(0, 73).func_228303_a_(-1.0F, -8.0F, -8.0F, 16.0F, 16.0F, 16.0F, 0.0F, false);
		leftArm.func_78784_a(22, 165).func_228303_a_(-0.5F, 7.0F, -2.0F, 4.0F, 10.0F, 4.0F, 0.0F, false);
		leftArm.func_78784_a(57, 212).func_228303_a_(-0.5F, 7.0F, -2.0F, 4.0F, 2.0F, 4.0F, 0.1F, false);
		leftArm.func_78784_a(57, 212).func_228303_a_(-0.5F, 16.0F, -2.0F, 4.0F, 2.0F, 4.0F, 0.1F, false);
		leftArm.func_78784_a(33, 151).func_228303_a_(-1.5F, 17.0F, -3.0F, 6.0F, 7.0F, 6.0F, 0.0F, false);
		leftArm.func_78784_a(159, 35).func_228303_a_(3.5F, 38.0F, -4.0F, 2.0F, 6.0F, 8.0F, 0.0F, false);
		leftArm.func_78784_a(126, 37).func_228303_a_(-2.5F, 24.0F, -4.0F, 8.0F, 14.0F, 8.0F, 0.0F, false);
		leftArm.func_78784_a(130, 94).func_228303_a_(-2.5F, 36.0F, -4.0F, 8.0F, 2.0F, 8.0F, 0.2F, false);
		leftArm.func_78784_a(140, 129).func_228303_a_(-2.5F, 24.0F, -4.0F, 8.0F, 2.0F, 8.0F, 0.2F, false);
		leftArm.func_78784_a(158, 105).func_228303_a_(-1.5F, 38.0F, -3.0F, 6.0F, 5.0F, 6.0F, 0.0F, false);
		leftArm.func_78784_a(163, 170).func_228303_a_(-2.5F, 38.5F, -4.0F, 3.0F, 2.0F, 4.0F, 0.0F, false);
		leftArm.func_78784_a(81, 0).func_228303_a_(4.0F, -9.0F, -9.0F, 6.0F, 18.0F, 18.0F, 0.0F, false);

		rightArm = new ModelRenderer(this);
		rightArm.func_78793_a(-14.0F, -21.0F, 0.0F);
		rightArm.func_78784_a(65, 73).func_228303_a_(-15.0F, -8.0F, -8.0F, 16.0F, 16.0F, 16.0F, 0.0F, false);
		// Reuses leftArm's 163,170 offset with the final argument set to true, as do the two
		// banded boxes at the end of this arm.
		rightArm.func_78784_a(163, 170).func_228303_a_(-0.5F, 38.5F, -4.0F, 3.0F, 2.0F, 4.0F, 0.0F, true);
		rightArm.func_78784_a(39, 165).func_228303_a_(-3.5F, 7.0F, -2.0F, 4.0F, 10.0F, 4.0F, 0.0F, false);
		rightArm.func_78784_a(140, 151).func_228303_a_(-4.5F, 17.0F, -3.0F, 6.0F, 7.0F, 6.0F, 0.0F, false);
		rightArm.func_78784_a(159, 50).func_228303_a_(-5.5F, 38.0F, -4.0F, 2.0F, 6.0F, 8.0F, 0.0F, false);
		rightArm.func_78784_a(49, 128).func_228303_a_(-5.5F, 24.0F, -4.0F, 8.0F, 14.0F, 8.0F, 0.0F, false);
		rightArm.func_78784_a(158, 117).func_228303_a_(-4.5F, 38.0F, -3.0F, 6.0F, 5.0F, 6.0F, 0.0F, false);
		rightArm.func_78784_a(0, 106).func_228303_a_(-10.0F, -9.0F, -9.0F, 6.0F, 18.0F, 18.0F, 0.0F, false);
		rightArm.func_78784_a(0, 143).func_228303_a_(-5.5F, 24.0F, -4.0F, 8.0F, 2.0F, 8.0F, 0.2F, false);
		rightArm.func_78784_a(140, 140).func_228303_a_(-5.5F, 36.0F, -4.0F, 8.0F, 2.0F, 8.0F, 0.2F, false);
		rightArm.func_78784_a(57, 212).func_228303_a_(-3.5F, 16.0F, -2.0F, 4.0F, 2.0F, 4.0F, 0.1F, true);
		rightArm.func_78784_a(57, 212).func_228303_a_(-3.5F, 7.0F, -2.0F, 4.0F, 2.0F, 4.0F, 0.1F, true);

		leftLeg = new ModelRenderer(this);
		leftLeg.func_78793_a(5.2F, 1.0F, 0.25F);
		leftLeg.func_78784_a(176, 162).func_228303_a_(0.0F, 22.0F, -5.25F, 3.0F, 1.0F, 4.0F, 0.0F, false);
		leftLeg.func_78784_a(56, 179).func_228303_a_(0.0F, 22.0F, 0.75F, 3.0F, 1.0F, 3.0F, 0.0F, false);
		leftLeg.func_78784_a(129, 176).func_228303_a_(0.0F, 21.0F, -2.25F, 3.0F, 1.0F, 4.0F, 0.0F, false);
		leftLeg.func_78784_a(173, 129).func_228303_a_(0.0F, 18.0F, -2.25F, 3.0F, 2.0F, 4.0F, -0.1F, false);
		leftLeg.func_78784_a(120, 69).func_228303_a_(0.0F, 9.4F, -0.75F, 3.0F, 1.0F, 1.0F, 0.2F, false);
		leftLeg.func_78784_a(120, 69).func_228303_a_(0.0F, 6.4F, -0.75F, 3.0F, 1.0F, 1.0F, 0.2F, false);
		leftLeg.func_78784_a(71, 165).func_228303_a_(0.0F, 9.0F, -2.25F, 3.0F, 9.0F, 4.0F, 0.1F, false);
		leftLeg.func_78784_a(56, 165).func_228303_a_(0.0F, -1.3F, -2.25F, 3.0F, 9.0F, 4.0F, 0.1F, false);
		leftLeg.func_78784_a(176, 177).func_228303_a_(1.0F, 7.0F, -2.25F, 1.0F, 3.0F, 4.0F, 0.5F, false);
		leftLeg.func_78784_a(173, 143).func_228303_a_(0.0F, 19.2F, -2.25F, 3.0F, 2.0F, 4.0F, -0.2F, false);
		leftLeg.func_78784_a(181, 71).func_228303_a_(-0.6F, 19.2F, -1.25F, 1.0F, 2.0F, 2.0F, -0.2F, false);
		leftLeg.func_78784_a(181, 61).func_228303_a_(2.6F, 19.2F, -1.25F, 1.0F, 2.0F, 2.0F, -0.2F, false);
		leftLeg.func_78784_a(58, 151).func_228303_a_(-0.5F, 19.7F, -0.75F, 4.0F, 1.0F, 1.0F, 0.0F, false);

		rightLeg = new ModelRenderer(this);
		rightLeg.func_78793_a(-5.2F, 1.0F, 0.25F);
		rightLeg.func_78784_a(161, 177).func_228303_a_(-3.0F, 22.0F, -5.25F, 3.0F, 1.0F, 4.0F, 0.0F, false);
		rightLeg.func_78784_a(69, 179).func_228303_a_(-3.0F, 22.0F, 0.75F, 3.0F, 1.0F, 3.0F, 0.0F, false);
		rightLeg.func_78784_a(176, 156).func_228303_a_(-3.0F, 21.0F, -2.25F, 3.0F, 1.0F, 4.0F, 0.0F, false);
		rightLeg.func_78784_a(173, 136).func_228303_a_(-3.0F, 18.0F, -2.25F, 3.0F, 2.0F, 4.0F, -0.1F, false);
		rightLeg.func_78784_a(163, 31).func_228303_a_(-3.0F, 9.4F, -0.75F, 3.0F, 1.0F, 1.0F, 0.2F, false);
		rightLeg.func_78784_a(86, 165).func_228303_a_(-3.0F, 9.0F, -2.25F, 3.0F, 9.0F, 4.0F, 0.1F, false);
		rightLeg.func_78784_a(101, 165).func_228303_a_(-3.0F, -1.3F, -2.25F, 3.0F, 9.0F, 4.0F, 0.1F, false);
		rightLeg.func_78784_a(178, 168).func_228303_a_(-2.0F, 7.0F, -2.25F, 1.0F, 3.0F, 4.0F, 0.5F, false);
		rightLeg.func_78784_a(146, 174).func_228303_a_(-3.0F, 19.2F, -2.25F, 3.0F, 2.0F, 4.0F, -0.2F, false);
		rightLeg.func_78784_a(144, 181).func_228303_a_(-0.4F, 19.2F, -1.25F, 1.0F, 2.0F, 2.0F, -0.2F, false);
		rightLeg.func_78784_a(181, 66).func_228303_a_(-3.6F, 19.2F, -1.25F, 1.0F, 2.0F, 2.0F, -0.2F, false);
		rightLeg.func_78784_a(69, 151).func_228303_a_(-3.5F, 19.7F, -0.75F, 4.0F, 1.0F, 1.0F, 0.0F, false);
		rightLeg.func_78784_a(120, 69).func_228303_a_(-3.0F, 6.4F, -0.75F, 3.0F, 1.0F, 1.0F, 0.2F, true);

		// Storing the parts in the inherited fields lets superclass code that works with those
		// fields act on this model's parts.
		super.field_78116_c = head;
		super.field_78115_e = body;
		super.field_178724_i = leftArm;
		super.field_178723_h = rightArm;
		super.field_178722_k = leftLeg;
		super.field_178721_j = rightLeg;
	}

	@Override
	public void func_225597_a_(LivingEntity entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {

		// Long flight starts only once func_184599_cB() is above 4; from then on the head pitch is
		// fixed at -π/4 (-45 degrees), whatever headPitch says.
		boolean longFlight = entityIn.func_184599_cB() > 4;
		boolean swimming = entityIn.func_213314_bj();
		// The reset comes first because the crouch and swing code below adds to positions and
		// angles with += and -=; without it those offsets would pile up on every call.
		this.head.func_78793_a(0.0F, -29.0F, -1.4F);
		this.body.func_78793_a(0.0F, -20.0F, 0.0F);
		this.rightArm.func_78793_a(-14.0F, -21.0F, 0.0F);
		this.leftArm.func_78793_a(14.0F, -21.0F, 0.0F);
		this.rightLeg.func_78793_a(-5.2F, 1.0F, 0.25F);
		this.leftLeg.func_78793_a(5.2F, 1.0F, 0.25F);
		setRotationAngle(this.body, 0.0F, 0.0F, 0.0F);
		setRotationAngle(this.rightArm, 0.0F, 0.0F, 0.0F);
		setRotationAngle(this.leftArm, 0.0F, 0.0F, 0.0F);
		setRotationAngle(this.rightLeg, 0.0F, 0.0F, 0.0F);
		setRotationAngle(this.leftLeg, 0.0F, 0.0F, 0.0F);
		// Yaw arrives in degrees, and π/180 turns it into radians: 90 becomes about 1.571.
		this.head.field_78796_g = netHeadYaw * ((float)Math.PI / 180F);
		if (longFlight) {
			this.head.field_78795_f = (-(float)Math.PI / 4F);
		} else if (this.field_205061_a > 0.0F) {
			// With field_205061_a above zero, the target pitch is -π/4 while swimming and
			// headPitch in radians otherwise; both go through func_205060_a with the current
			// pitch.
			if (swimming) {
				this.head.field_78795_f = this.func_205060_a(this.head.field_78795_f, (-(float)Math.PI / 4F), this.field_205061_a);
			} else {
				this.head.field_78795_f = this.func_205060_a(this.head.field_78795_f, headPitch * ((float)Math.PI / 180F), this.field_205061_a);
			}
		} else {
			this.head.field_78795_f = headPitch * ((float)Math.PI / 180F);
			// Only this branch caps the pitch: headPitch 45 gives 0.785, which is cut to 0.6,
			// about 34 degrees.
			if (head.field_78795_f > 0.6) {
				head.field_78795_f = 0.6f;
			}
		}

		// Every limb angle below is divided by armSwing, which at 1.0 leaves them unchanged.
		float armSwing = 1.0F;

		// The added π puts the right arm and left leg a phase of π away from the other two limbs.
		// Arms scale by 0.8*0.5 = 0.4 times limbSwingAmount, against 0.7 for the legs.
		this.rightArm.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F + (float)Math.PI) * 0.8F * limbSwingAmount * 0.5F / armSwing;
		this.leftArm.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F) * 0.8F * limbSwingAmount * 0.5F / armSwing;
		this.rightLeg.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F) * 0.7F * limbSwingAmount / armSwing;
		this.leftLeg.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F + (float)Math.PI) * 0.7F * limbSwingAmount / armSwing;

		// Applied after the walk swing, so the -0.15 shifts the right arm's swing rather than
		// replacing it.
		if (!entityIn.func_184614_ca().func_190926_b()) {
			this.rightArm.field_78795_f += -0.15F;
		}

		// Most crouch changes add to the rest positions restored above, but both legs' z and the
		// head's z are set outright, and the body pitch of 0.2 replaces the zero.
		if (entityIn.func_213453_ef()) {
			this.body.field_78795_f = 0.2F;
			this.body.field_78798_e -= 2.0F;
			this.body.field_78797_d += 4.0F;
			this.rightArm.field_78795_f -= 0.3F;
			this.rightArm.field_78798_e -= 6.5F;
			this.rightArm.field_78797_d += 1.5F;
			this.leftArm.field_78795_f -= 0.3F;
			this.leftArm.field_78798_e -= 6.5F;
			this.leftArm.field_78797_d += 1.5F;
			this.rightLeg.field_78798_e = 1.0F;
			this.rightLeg.field_78797_d -= 1.0F;
			this.leftLeg.field_78798_e = 1.0F;
			this.leftLeg.field_78797_d -= 1.0F;
			this.head.field_78798_e = -6.0F;
			this.head.field_78797_d += 6.0F;
		}

		// field_217112_c takes the entity's field_70733_aJ for this call; at zero or below, the
		// whole swing block is skipped.
		this.field_217112_c = entityIn.field_70733_aJ;
		// The stats capability is read on every animation call, and isBlackLeg decides whether the
		// swing drives the right leg or the right arm.
		boolean blk = EntityStatsCapability.get(entityIn).isBlackLeg();

		if (this.field_217112_c > 0.0F) {
			if (blk) {

				// Body yaw comes from the square root of the swing value times 2π, scaled by 0.2,
				// and both legs first turn with it.
				this.body.field_78796_g = MathHelper.func_76126_a(MathHelper.func_76129_c(this.field_217112_c) * ((float)Math.PI * 2F)) * 0.2F;
				this.rightLeg.field_78796_g += this.body.field_78796_g;
				this.leftLeg.field_78796_g += this.body.field_78796_g;
				// blk1 eases the swing value as 1-(1-p)^4: for p 0.5, (0.5)^4 is 0.0625, giving
				// 0.9375, so most of the motion happens early.
				float blk1 = 1.0F - this.field_217112_c;

				blk1 = blk1 * blk1;
				blk1 = blk1 * blk1;
				blk1 = 1.0F - blk1;
				float blk2 = MathHelper.func_76126_a(blk1 * (float)Math.PI);
				// The factor -(pitch - 0.7) equals 0.7 minus the head pitch: at the 0.6 cap it is
				// 0.1, and times 0.75 gives 0.075.
				float blk3 = MathHelper.func_76126_a(this.field_217112_c * (float)Math.PI) * -(this.head.field_78795_f - 0.7F) * 0.75F;
				// The leg's pitch is built from rightArm's current pitch, so the arm's walk swing
				// and held-item offset carry over and the leg's own walk value is dropped. blk2 is
				// scaled by 1.5 here against 1.2 in the arm branch.
				this.rightLeg.field_78795_f = (float)(this.rightArm.field_78795_f - (blk2 * 1.5D + blk3));
				// The right leg ends up with body yaw added three times: once with the left leg
				// above, and twice here.
				this.rightLeg.field_78796_g += this.body.field_78796_g * 2.0F;
			} else {
				// Same body yaw as in the other branch, but here the legs keep their walk pose and
				// the arms follow the body.
				this.body.field_78796_g = MathHelper.func_76126_a(MathHelper.func_76129_c(this.field_217112_c) * ((float)Math.PI * 2F)) * 0.2F;

				// Both of the right arm's pivot coordinates are recomputed from body yaw; the 14
				// matches the x distance of its rest pivot.
				this.rightArm.field_78798_e = MathHelper.func_76126_a(this.body.field_78796_g) * 12.0F;
				this.rightArm.field_78800_c = -MathHelper.func_76134_b(this.body.field_78796_g) * 14.0F;
				this.rightArm.field_78796_g += this.body.field_78796_g;
				// The left arm moves only 5 units against 12 for the right, and turns with the
				// body.
				this.leftArm.field_78798_e = -MathHelper.func_76126_a(this.body.field_78796_g) * 5.0F;
				this.leftArm.field_78796_g += this.body.field_78796_g;
				// Body yaw is also added to the left arm's pitch, not only to its yaw.
				this.leftArm.field_78795_f += this.body.field_78796_g;
				// Same 1-(1-p)^4 easing as in the other branch: for p 0.25, 0.75^4 is about 0.316,
				// giving 0.684.
				float swingEase = 1.0F - this.field_217112_c;
				swingEase = swingEase * swingEase;
				swingEase = swingEase * swingEase;
				swingEase = 1.0F - swingEase;
				float swingLift = MathHelper.func_76126_a(swingEase * (float)Math.PI);
				float swingTilt = MathHelper.func_76126_a(this.field_217112_c * (float)Math.PI) * -(this.head.field_78795_f - 0.7F) * 0.75F;
				// The arm's pitch drops by swingLift*1.2 plus swingTilt, on top of its walk and
				// held-item value.
				this.rightArm.field_78795_f = (float)(this.rightArm.field_78795_f - (swingLift * 1.2D + swingTilt));
				this.rightArm.field_78796_g += this.body.field_78796_g * 2.0F;
				// The roll change is scaled by -0.4 and reaches its largest size when the swing
				// value is 0.5.
				this.rightArm.field_78808_h += MathHelper.func_76126_a(this.field_217112_c * (float)Math.PI) * -0.4F;
			}
		}
	}

	/**
	 * Every root part is drawn with the same light, overlay and color. The child pieces are never
	 * drawn on their own here and come only through head and body. No extra transform is applied,
	 * so all placement comes from the pose and the caller's matrixStack.
	 */
	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {

		body.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		rightLeg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		leftLeg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		rightArm.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		leftArm.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		head.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	/**
	 * All three angles are overwritten at once. It serves both to set the fixed tilts in the
	 * constructor and to zero the parts at the start of each animation call.
	 */
	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}

	/**
	 * The 10-degree rotation about Vector3f.field_229183_f_ flips sign with the side, as does the
	 * 0.5 x shift, so the two arms mirror each other. The rotation comes first, so the shift
	 * happens in the rotated frame, and both changes stay on matrixStack for the caller.
	 */
	public void renderFirstPersonArm(MatrixStack matrixStack, IVertexBuilder vertex, int packedLight, int overlay, float red, float green, float blue, float alpha, HandSide side) {

		if (side == HandSide.RIGHT) {
			matrixStack.func_227863_a_(Vector3f.field_229183_f_.func_229187_a_(-10.0F));
			matrixStack.func_227861_a_(0.5D, 1.25D, 0.4D);
			this.rightArm.func_228309_a_(matrixStack, vertex, packedLight, OverlayTexture.field_229196_a_, red, green, blue, alpha);
		} else {
			matrixStack.func_227863_a_(Vector3f.field_229183_f_.func_229187_a_(10.0F));
			matrixStack.func_227861_a_(-0.5D, 1.25D, 0.4D);
			this.leftArm.func_228309_a_(matrixStack, vertex, packedLight, OverlayTexture.field_229196_a_, red, green, blue, alpha);
		}
	}

	/**
	 * The leg counterpart has no rotation: only a ±0.3 x shift with the same y and z, and the
	 * overlay argument is passed through unchanged.
	 */
	public void renderFirstPersonLeg(MatrixStack matrixStack, IVertexBuilder vertex, int packedLight, int overlay, float red, float green, float blue, float alpha, HandSide side) {

		if (side == HandSide.RIGHT) {
			matrixStack.func_227861_a_(0.3D, -0.25D, 0.15D);
			this.rightLeg.func_228309_a_(matrixStack, vertex, packedLight, overlay, red, green, blue, alpha);
		} else {
			matrixStack.func_227861_a_(-0.3D, -0.25D, 0.15D);
			this.leftLeg.func_228309_a_(matrixStack, vertex, packedLight, overlay, red, green, blue, alpha);
		}
	}

	/**
	 * Keeps the inherited hand placement and adds a 1.8 shift in y; the x term is zero for either
	 * hand.
	 */
	@Override
	public void func_225599_a_(HandSide handSide, MatrixStack matrixStack) {

		super.func_225599_a_(handSide, matrixStack);
		matrixStack.func_227861_a_((handSide == HandSide.RIGHT) ? -0.0D : 0.0D, 1.8D, 0.0D);
	}
}
