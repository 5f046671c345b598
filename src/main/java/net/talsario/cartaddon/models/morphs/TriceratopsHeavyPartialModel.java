/*
 * Builds and animates a triceratops-style morph model over a biped. It has a three-segment tail
 * chain, two jointed legs with feet and toes, and slightly enlarged body, head (with frill and
 * horns) and arm pieces. The constructor fixes the part tree, boxes and rest angles once.
 * func_225597_a_ writes per-frame angles from entity state: stride, tail sway, crouch pose, the
 * neck piece spin while HelicopterFrillsAbility is continuous, and a swing pose when
 * func_70051_ag-independent swing progress is positive for black-leg users. func_225598_a_ draws
 * whatever those fields hold, so the pose must be set before drawing for the frame to look
 * current.
 */
package net.talsario.cartaddon.models.morphs;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.talsario.cartaddon.abilities.ryutriceratops.HelicopterFrillsAbility;
import net.minecraft.client.renderer.entity.model.IHasArm;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.HandSide;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3f;

import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;

/**
 * Besides its own parts, func_225597_a_ reads and writes inherited state (field_217112_c,
 * field_78115_e, field_78116_c, field_178723_h) from MorphModel.
 */
public class TriceratopsHeavyPartialModel<T extends LivingEntity> extends MorphModel<T> implements IHasArm
{
	/**
	 * The tail segments are chained tail, then tail2, then tail3 by the constructor, so each
	 * segment's angles stack on top of its parent's.
	 */
	private final ModelRenderer tail;
	private final ModelRenderer tail2;
	private final ModelRenderer tail3;
	/**
	 * Each leg is a chain of leg, lower leg, foot, foot pad and four toes, so swinging the top
	 * piece carries the whole foot with it.
	 */
	private final ModelRenderer leftLeg;
	private final ModelRenderer leftLeg2;
	private final ModelRenderer leftFeet;
	private final ModelRenderer leftFeet2;
	private final ModelRenderer leftToe1;
	private final ModelRenderer leftToe2;
	private final ModelRenderer leftToe3;
	private final ModelRenderer leftToe4;
	private final ModelRenderer rightLeg;
	private final ModelRenderer rightLeg2;
	private final ModelRenderer rightFeet;
	private final ModelRenderer rightFeet2;
	private final ModelRenderer rightToe;
	private final ModelRenderer rightToe2;
	private final ModelRenderer rightToe3;
	private final ModelRenderer rightToe4;
	/**
	 * These four parts are public and are the ones drawn inside the scaled block of
	 * func_225598_a_.
	 */
	public final ModelRenderer bodyScales;
	public final ModelRenderer headScales;
	/**
	 * neckThing holds no box of its own; its y angle is what the helicopter spin drives, and
	 * neck_thingy_r1 hangs under it with the actual geometry.
	 */
	private final ModelRenderer neckThing;
	private final ModelRenderer neck_thingy_r1;
	private final ModelRenderer horns2;
	private final ModelRenderer horn2_r1;
	private final ModelRenderer horn1_r1;
	private final ModelRenderer horns;
	private final ModelRenderer right_horns;
	private final ModelRenderer cube_r1;
	private final ModelRenderer cube_r2;
	private final ModelRenderer cube_r3;
	private final ModelRenderer cube_r4;
	private final ModelRenderer cube_r5;
	private final ModelRenderer left_horns;
	private final ModelRenderer cube_r6;
	private final ModelRenderer cube_r7;
	private final ModelRenderer cube_r8;
	private final ModelRenderer cube_r9;
	private final ModelRenderer cube_r10;
	public final ModelRenderer leftArmScales;
	public final ModelRenderer rightArmScales;

	/**
	 * Texture offsets here reach at most 88 across and 112 down, within the 128 by 128 set below.
	 */
	public TriceratopsHeavyPartialModel()
	{
		super(1.0f);
		field_78090_t = 128;
		field_78089_u = 128;

		tail = new ModelRenderer(this);
		tail.func_78793_a(0.0F, 8.75F, 1.5F);
		setRotationAngle(tail, -0.1309F, 0.0F, 0.0F);
		tail.func_78784_a(25, 28).func_228303_a_(-3.0F, -5.7243F, -0.3916F, 6.0F, 6.0F, 10.0F, 0.0F, false);
		tail2 = new ModelRenderer(this);
		// The child pivots at z 10 and z 8 sit near the far ends of the parent boxes (tail spans z
		// -0.39 to 9.61, tail2 spans -0.63 to 9.37), so each segment bends from the tip of the one
		// before.
		tail2.func_78793_a(0.0F, 0.0F, 10.0F);
		tail.func_78792_a(tail2);
		setRotationAngle(tail2, 0.0873F, 0.0F, 0.0F);
		tail2.func_78784_a(26, 45).func_228303_a_(-2.5F, -5.2471F, -0.6308F, 5.0F, 5.0F, 10.0F, 0.0F, false);
		tail3 = new ModelRenderer(this);
		tail3.func_78793_a(0.0F, 0.0F, 8.0F);
		tail2.func_78792_a(tail3);
		setRotationAngle(tail3, 0.0436F, 0.0F, 0.0F);
		tail3.func_78784_a(22, 61).func_228303_a_(-2.0F, -4.75F, 0.5F, 4.0F, 4.0F, 15.0F, 0.0F, false);
		leftLeg = new ModelRenderer(this);
		leftLeg.func_78793_a(2.5F, 11.396F, 0.0604F);
		setRotationAngle(leftLeg, 0.2182F, 0.0F, 0.0F);
		leftLeg.func_78784_a(0, 34).func_228303_a_(-0.5F, -3.5119F, -1.8918F, 3.0F, 8.0F, 5.0F, 0.01F, false);
		leftLeg2 = new ModelRenderer(this);
		leftLeg2.func_78793_a(0.0F, 3.6812F, 0.1158F);
		leftLeg.func_78792_a(leftLeg2);
		setRotationAngle(leftLeg2, -0.6981F, 0.0F, 0.0F);
		leftLeg2.func_78784_a(1, 49).func_228303_a_(-0.5F, -1.4808F, -1.3065F, 3.0F, 9.0F, 4.0F, 0.0F, false);
		leftFeet = new ModelRenderer(this);
		// The foot pivot is moved 14 left while its box starts at x 13, so the box lands at x -1
		// to 3 under the lower leg; the foot pad and toe pivots (12 to 17) use the same shifted
		// frame.
		leftFeet.func_78793_a(-14.0F, 5.7326F, 2.6722F);
		leftLeg2.func_78792_a(leftFeet);
		setRotationAngle(leftFeet, 0.48F, 0.0F, 0.0F);
		leftFeet.func_78784_a(0, 63).func_228303_a_(13.0F, -0.5F, -4.5F, 4.0F, 3.0F, 5.0F, 0.0F, false);
		leftFeet2 = new ModelRenderer(this);
		leftFeet2.func_78793_a(0.0F, 0.5F, -3.0F);
		leftFeet.func_78792_a(leftFeet2);
		leftFeet2.func_78784_a(0, 72).func_228303_a_(12.5F, 0.0F, -2.5F, 5.0F, 2.0F, 5.0F, 0.01F, false);
		leftToe1 = new ModelRenderer(this);
		leftToe1.func_78793_a(16.8372F, 1.3799F, -3.6384F);
		leftFeet2.func_78792_a(leftToe1);
		setRotationAngle(leftToe1, 0.0873F, -0.1745F, -0.0036F);
		leftToe1.func_78784_a(0, 80).func_228303_a_(-0.1632F, -0.957F, -1.5095F, 1.0F, 2.0F, 3.0F, 0.0F, false);
		leftToe2 = new ModelRenderer(this);
		leftToe2.func_78793_a(15.0F, 1.5361F, -3.8781F);
		leftFeet2.func_78792_a(leftToe2);
		setRotationAngle(leftToe2, 0.0873F, 0.0F, 0.0F);
		leftToe2.func_78784_a(0, 80).func_228303_a_(-0.5F, -1.2064F, -1.5019F, 1.0F, 2.0F, 3.0F, 0.0F, false);
		leftToe3 = new ModelRenderer(this);
		leftToe3.func_78793_a(12.3246F, 1.2317F, -3.7439F);
		leftFeet2.func_78792_a(leftToe3);
		setRotationAngle(leftToe3, 0.0873F, 0.1745F, 0.0F);
		leftToe3.func_78784_a(0, 80).func_228303_a_(-0.0868F, -0.957F, -1.5095F, 1.0F, 2.0F, 3.0F, 0.0F, false);
		leftToe4 = new ModelRenderer(this);
		// The fourth toe is the only one placed at positive z and tilted the opposite way on x
		// from the other three.
		leftToe4.func_78793_a(14.5F, -1.038F, 3.3855F);
		leftFeet2.func_78792_a(leftToe4);
		setRotationAngle(leftToe4, -0.5672F, 0.0F, 0.0F);
		leftToe4.func_78784_a(9, 81).func_228303_a_(0.0F, -0.2686F, -1.0783F, 1.0F, 1.0F, 3.0F, 0.0F, false);
		rightLeg = new ModelRenderer(this);
		rightLeg.func_78793_a(-2.5F, 11.396F, 0.0604F);
		setRotationAngle(rightLeg, 0.2182F, 0.0F, 0.0F);
		// The right upper box spans x -2.5 to 0.5, the mirror of the left's -0.5 to 2.5.
		rightLeg.func_78784_a(0, 34).func_228303_a_(-2.5F, -3.3918F, -2.0119F, 3.0F, 8.0F, 5.0F, 0.01F, false);
		rightLeg2 = new ModelRenderer(this);
		// Pivot x -2 shifts the lower leg box (-0.5 to 2.5) to -2.5 to 0.5, lining it up under the
		// mirrored right upper leg.
		rightLeg2.func_78793_a(-2.0F, 3.8013F, -0.0043F);
		rightLeg.func_78792_a(rightLeg2);
		setRotationAngle(rightLeg2, -0.6981F, 0.0F, 0.0F);
		rightLeg2.func_78784_a(1, 49).func_228303_a_(-0.5F, -1.4808F, -1.3065F, 3.0F, 9.0F, 4.0F, 0.0F, false);
		rightFeet = new ModelRenderer(this);
		rightFeet.func_78793_a(-14.0F, 5.7326F, 2.6722F);
		rightLeg2.func_78792_a(rightFeet);
		setRotationAngle(rightFeet, 0.48F, 0.0F, 0.0F);
		rightFeet.func_78784_a(0, 63).func_228303_a_(13.0F, -0.5F, -4.5F, 4.0F, 3.0F, 5.0F, 0.0F, false);
		rightFeet2 = new ModelRenderer(this);
		rightFeet2.func_78793_a(0.0F, 0.5F, -3.0F);
		rightFeet.func_78792_a(rightFeet2);
		rightFeet2.func_78784_a(0, 72).func_228303_a_(12.5F, 0.0F, -2.5F, 5.0F, 2.0F, 5.0F, 0.01F, false);
		rightToe = new ModelRenderer(this);
		rightToe.func_78793_a(16.8372F, 1.3799F, -3.6384F);
		rightFeet2.func_78792_a(rightToe);
		setRotationAngle(rightToe, 0.0873F, -0.1745F, -0.0036F);
		rightToe.func_78784_a(0, 80).func_228303_a_(-0.1632F, -0.957F, -1.5095F, 1.0F, 2.0F, 3.0F, 0.0F, false);
		rightToe2 = new ModelRenderer(this);
		rightToe2.func_78793_a(15.0F, 1.5361F, -3.8781F);
		rightFeet2.func_78792_a(rightToe2);
		setRotationAngle(rightToe2, 0.0873F, 0.0F, 0.0F);
		rightToe2.func_78784_a(0, 80).func_228303_a_(-0.5F, -1.2064F, -1.5019F, 1.0F, 2.0F, 3.0F, 0.0F, false);
		rightToe3 = new ModelRenderer(this);
		rightToe3.func_78793_a(12.3246F, 1.2317F, -3.7439F);
		rightFeet2.func_78792_a(rightToe3);
		setRotationAngle(rightToe3, 0.0873F, 0.1745F, 0.0F);
		rightToe3.func_78784_a(0, 80).func_228303_a_(-0.0868F, -0.957F, -1.5095F, 1.0F, 2.0F, 3.0F, 0.0F, false);
		rightToe4 = new ModelRenderer(this);
		rightToe4.func_78793_a(14.5F, -1.038F, 3.3855F);
		rightFeet2.func_78792_a(rightToe4);
		setRotationAngle(rightToe4, -0.5672F, 0.0F, 0.0F);
		rightToe4.func_78784_a(9, 81).func_228303_a_(0.0F, -0.2686F, -1.0783F, 1.0F, 1.0F, 3.0F, 0.0F, false);
		bodyScales = new ModelRenderer(this);
		bodyScales.func_78793_a(0.0F, -3.0F, 0.0F);
		// Body and head share pivot y -3, and both boxes, like several leg boxes, get the extra
		// 0.01 argument.
		bodyScales.func_78784_a(0, 17).func_228303_a_(-4.0F, 0.0F, -2.0F, 8.0F, 12.0F, 4.0F, 0.01F, false);
		headScales = new ModelRenderer(this);
		headScales.func_78793_a(0.0F, -3.0F, 0.0F);
		headScales.func_78784_a(0, 0).func_228303_a_(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F, 0.01F, false);
		neckThing = new ModelRenderer(this);
		neckThing.func_78793_a(0.0F, 0.0F, 0.0F);
		headScales.func_78792_a(neckThing);
		neck_thingy_r1 = new ModelRenderer(this);
		neck_thingy_r1.func_78793_a(0.1756F, -1.197F, -0.4F);
		neckThing.func_78792_a(neck_thingy_r1);
		// Quarter turns of 1.5708 on x and z, with the final argument true, orient this frill box
		// on the head.
		setRotationAngle(neck_thingy_r1, -1.5708F, -0.2618F, 1.5708F);
		neck_thingy_r1.func_78784_a(69, 100).func_228303_a_(-0.2235F, -8.3978F, -5.5F, 2.0F, 11.0F, 11.0F, 0.01F, true);
		horns2 = new ModelRenderer(this);
		// Both horn groups are children of headScales, so they follow every head transform.
		horns2.func_78793_a(0.0F, -11.9F, 16.0F);
		headScales.func_78792_a(horns2);
		setRotationAngle(horns2, 1.5708F, 1.0908F, 1.5708F);
		horn2_r1 = new ModelRenderer(this);
		horn2_r1.func_78793_a(22.3124F, -4.0707F, 0.0F);
		horns2.func_78792_a(horn2_r1);
		setRotationAngle(horn2_r1, 0.0F, 0.0F, 0.3491F);
		horn2_r1.func_78784_a(88, 7).func_228303_a_(-1.0F, -1.5F, -1.0F, 2.0F, 3.0F, 2.0F, 0.01F, false);
		horn1_r1 = new ModelRenderer(this);
		horn1_r1.func_78793_a(21.3463F, -2.0735F, 0.0F);
		horns2.func_78792_a(horn1_r1);
		setRotationAngle(horn1_r1, 0.0F, 0.0F, 0.6109F);
		horn1_r1.func_78784_a(85, 91).func_228303_a_(-1.0F, -1.0F, -1.0F, 2.0F, 2.0F, 2.0F, 0.0F, false);
		horns = new ModelRenderer(this);
		horns.func_78793_a(0.0F, -12.3F, 2.0F);
		headScales.func_78792_a(horns);
		setRotationAngle(horns, 1.0908F, 0.0F, -3.1416F);
		right_horns = new ModelRenderer(this);
		right_horns.func_78793_a(-4.1735F, -9.137F, -2.2977F);
		horns.func_78792_a(right_horns);
		setRotationAngle(right_horns, 1.224F, -0.0147F, -0.4044F);
		cube_r1 = new ModelRenderer(this);
		cube_r1.func_78793_a(-0.7207F, -3.0597F, -1.0252F);
		right_horns.func_78792_a(cube_r1);
		setRotationAngle(cube_r1, -0.178F, 0.121F, -0.2143F);
		cube_r1.func_78784_a(29, 112).func_228303_a_(-0.5941F, -2.2259F, -1.0264F, 1.2F, 2.3F, 1.3F, 0.0F, false);
		cube_r2 = new ModelRenderer(this);
		cube_r2.func_78793_a(-0.7207F, -3.0597F, -1.0252F);
		right_horns.func_78792_a(cube_r2);
		setRotationAngle(cube_r2, 0.3281F, 0.121F, -0.2143F);
		cube_r2.func_78784_a(29, 100).func_228303_a_(-0.7059F, -0.4765F, -0.9424F, 1.4F, 3.2F, 1.5F, 0.0F, false);
		cube_r3 = new ModelRenderer(this);
		cube_r3.func_78793_a(0.1441F, 0.589F, -0.1944F);
		right_horns.func_78792_a(cube_r3);
		setRotationAngle(cube_r3, 0.7797F, 0.169F, -0.1792F);
		cube_r3.func_78784_a(11, 112).func_228303_a_(-0.8099F, -1.5472F, -0.013F, 1.6F, 3.6F, 1.7F, 0.0F, false);
		cube_r4 = new ModelRenderer(this);
		cube_r4.func_78793_a(-0.0559F, 0.289F, 0.0056F);
		right_horns.func_78792_a(cube_r4);
		setRotationAngle(cube_r4, -0.252F, 0.1976F, -0.19F);
		cube_r4.func_78784_a(20, 100).func_228303_a_(-0.9099F, -0.0384F, 0.6333F, 1.8F, 2.9F, 2.0F, 0.0F, false);
		cube_r5 = new ModelRenderer(this);
		cube_r5.func_78793_a(0.4441F, 3.8645F, -1.7538F);
		right_horns.func_78792_a(cube_r5);
		setRotationAngle(cube_r5, -0.6565F, 0.1249F, -0.308F);
		cube_r5.func_78784_a(11, 100).func_228303_a_(-1.0479F, -2.5944F, 0.679F, 2.1F, 3.0F, 2.1F, 0.0F, false);
		left_horns = new ModelRenderer(this);
		// The left horn group mirrors the right: pivot x and each cube's x position, y angle and z
		// angle are negated.
		left_horns.func_78793_a(4.1735F, -9.137F, -2.2977F);
		horns.func_78792_a(left_horns);
		setRotationAngle(left_horns, 1.224F, 0.0147F, 0.4044F);
		cube_r6 = new ModelRenderer(this);
		cube_r6.func_78793_a(0.7207F, -3.0597F, -1.0252F);
		left_horns.func_78792_a(cube_r6);
		setRotationAngle(cube_r6, -0.178F, -0.121F, 0.2143F);
		// Every left horn cube passes true as the last argument where its right counterpart passes
		// false.
		cube_r6.func_78784_a(29, 112).func_228303_a_(-0.6059F, -2.2259F, -1.0264F, 1.2F, 2.3F, 1.3F, 0.0F, true);
		cube_r7 = new ModelRenderer(this);
		cube_r7.func_78793_a(0.7207F, -3.0597F, -1.0252F);
		left_horns.func_78792_a(cube_r7);
		setRotationAngle(cube_r7, 0.3281F, -0.121F, 0.2143F);
		cube_r7.func_78784_a(29, 100).func_228303_a_(-0.6941F, -0.4765F, -0.9424F, 1.4F, 3.2F, 1.5F, 0.0F, true);
		cube_r8 = new ModelRenderer(this);
		cube_r8.func_78793_a(-0.1441F, 0.589F, -0.1944F);
		left_horns.func_78792_a(cube_r8);
		setRotationAngle(cube_r8, 0.7797F, -0.169F, 0.1792F);
		cube_r8.func_78784_a(11, 112).func_228303_a_(-0.7901F, -1.5472F, -0.013F, 1.6F, 3.6F, 1.7F, 0.0F, true);
		cube_r9 = new ModelRenderer(this);
		cube_r9.func_78793_a(0.0559F, 0.289F, 0.0056F);
		left_horns.func_78792_a(cube_r9);
		setRotationAngle(cube_r9, -0.252F, -0.1976F, 0.19F);
		cube_r9.func_78784_a(20, 100).func_228303_a_(-0.8901F, -0.0384F, 0.6333F, 1.8F, 2.9F, 2.0F, 0.0F, true);
		cube_r10 = new ModelRenderer(this);
		cube_r10.func_78793_a(-0.4441F, 3.8645F, -1.7538F);
		left_horns.func_78792_a(cube_r10);
		setRotationAngle(cube_r10, -0.6565F, -0.1249F, 0.308F);
		cube_r10.func_78784_a(11, 100).func_228303_a_(-1.0521F, -2.5944F, 0.679F, 2.1F, 3.0F, 2.1F, 0.0F, true);
		leftArmScales = new ModelRenderer(this);
		// Arm pieces sit at x ±5 with boxes -1 to 3 and -3 to 1, mirror images of each other.
		leftArmScales.func_78793_a(5.0F, -1.0F, 0.0F);
		leftArmScales.func_78784_a(34, 4).func_228303_a_(-1.0F, -2.0F, -2.0F, 4.0F, 4.0F, 4.0F, 0.01F, false);
		rightArmScales = new ModelRenderer(this);
		rightArmScales.func_78793_a(-5.0F, -1.0F, 0.0F);
		rightArmScales.func_78784_a(34, 4).func_228303_a_(-3.0F, -2.0F, -2.0F, 4.0F, 4.0F, 4.0F, 0.01F, true);
	}

	/**
	 * Draws in two groups: the tail and legs at model scale, then the body, head and arms inside a
	 * scaled, shifted block.
	 */
	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha)
	{
		// Drawing tail and legs first keeps them out of the 1.1 scale, so the tail segments and
		// legs keep their constructor sizes.
		tail.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		leftLeg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		rightLeg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);

		// Render the other body parts but scaled
		matrixStack.func_227860_a_();
		float scale = 1.1F;
		matrixStack.func_227862_a_(scale, scale, scale);
		// The shift of -0.18 comes after the scale, so it is applied in the enlarged frame.
		matrixStack.func_227861_a_(0, -0.18, 0);
		bodyScales.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		headScales.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		leftArmScales.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		rightArmScales.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		// Pairs with the call before the scale, so the scale and shift reach only the four parts
		// between them.
		matrixStack.func_227865_b_();
	}

	/**
	 * Order matters here: leg angles are set, then partly reset, then overwritten by the swing
	 * block at the end.
	 */
	@Override
	public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		
		IAbilityData prop = AbilityDataCapability.get(entity);
		HelicopterFrillsAbility helicopterFrillsAbility = prop.getEquippedAbility(HelicopterFrillsAbility.INSTANCE);
		// When the ability is not equipped or not continuous, the neck angle is left as it was;
		// while it runs, the angle is ageInTicks times 10, growing with time.
		if (helicopterFrillsAbility != null && helicopterFrillsAbility.isContinuous()) {
			this.neckThing.field_78796_g = ageInTicks * 10;
		}
		
		// The stride phase multiplier is 0.5, or 0.7 when func_70051_ag is true, so legs cycle
		// faster then.
		float strideFrequency = 0.5F;
		if (entity.func_70051_ag())
		{
			strideFrequency = 0.7f;
		}

		// With limbSwingAmount 0 these give upper 0.2 and lower -0.7, close to the constructor's
		// 0.2182 and -0.6981. The swing grows linearly with limbSwingAmount, up to 0.5 times it
		// either way.
		rightLeg.field_78795_f = 0.2F + MathHelper.func_76134_b(limbSwing * strideFrequency) * 0.5F * limbSwingAmount;
		rightLeg2.field_78795_f = -0.7F - MathHelper.func_76126_a(limbSwing * strideFrequency) * 0.5F * limbSwingAmount;
		// The left leg adds π to the same phase, so it runs half a cycle away from the right.
		leftLeg.field_78795_f = 0.2F + MathHelper.func_76134_b(limbSwing * strideFrequency + (float) Math.PI) * 0.5F * limbSwingAmount;
		leftLeg2.field_78795_f = -0.7F - MathHelper.func_76126_a(limbSwing * strideFrequency + (float) Math.PI) * 0.5F * limbSwingAmount;

		// Each segment sways at its own frequency around its rest pose, so the tail never moves as
		// one rigid piece.
		setRotationAngle(tail, -0.1309F, 0.0F, 0.0F);
		// Rest angles are rewritten each call because the sway lines below use +=; without the
		// reset the offsets would pile up frame after frame.
		setRotationAngle(tail2, 0.0873F, 0.0F, 0.0F);
		setRotationAngle(tail3, 0.0436F, 0.0F, 0.0F);
		// Zeroing the leg y angles gives the later swing block a clean base for its additions.
		rightLeg.field_78796_g = 0.0F;
		leftLeg.field_78796_g = 0.0F;
		// Each added term is at most 0.05 on y and 0.1 on x. The periods differ per segment, e.g.
		// ageInTicks * 0.01 repeats every 2π / 0.01 ≈ 628 ticks, while 0.1 repeats every ≈ 63.
		tail.field_78796_g += Math.sin((double) ageInTicks * 0.01) / 20.0;
		tail.field_78795_f += Math.sin((double) ageInTicks * 0.005) / 10.0;
		tail2.field_78796_g += Math.sin((double) ageInTicks * 0.09) / 20.0;
		tail2.field_78795_f += Math.sin((double) ageInTicks * 0.01) / 10.0;
		tail3.field_78796_g += Math.sin((double) ageInTicks * 0.1) / 20.0;
		tail3.field_78795_f += Math.sin((double) ageInTicks * 0.05) / 10.0;

		// When func_226271_bk_ is true, the legs move to field_78797_d 9.5 and field_78798_e 2 and
		// the tail to 11 and 3.9.
		if (entity.func_226271_bk_())
		{
			rightLeg.field_78798_e = 2.0F;
			rightLeg.field_78797_d = 9.5F;
			leftLeg.field_78798_e = 2.0F;
			leftLeg.field_78797_d = 9.5F;
			tail.field_78798_e = 3.9F;
			tail.field_78797_d = 11.0F;
		}
		else
		{
			// These restore exactly the constructor's positions, undoing the crouch values from an
			// earlier frame.
			rightLeg.func_78793_a(-2.5F, 11.396F, 0.0604F);
			leftLeg.func_78793_a(2.5F, 11.396F, 0.0604F);
			tail.func_78793_a(0.0F, 8.75F, 1.5F);
		}

		// Swing progress is copied onto the model first, because the block below reads the
		// inherited field, not the entity.
		this.field_217112_c = entity.field_70733_aJ;
		boolean isBlackLeg = EntityStatsCapability.get(entity).isBlackLeg();
		
		if (this.field_217112_c > 0.0F && isBlackLeg) {
			// The body y angle is the sine-style wave of func_76129_c(progress) times 2π, scaled
			// by 0.2, so it stays within ±0.2.
			this.field_78115_e.field_78796_g = MathHelper.func_76126_a(MathHelper.func_76129_c(this.field_217112_c) * ((float)Math.PI * 2F)) * 0.2F;
			// Both legs twist with the body; the right gets two more body-sized shares below,
			// three in all against one for the left.
			this.rightLeg.field_78796_g += this.field_78115_e.field_78796_g;
			this.leftLeg.field_78796_g += this.field_78115_e.field_78796_g;
			// Ease-out curve swingEase = 1 - (1 - p)^4, e.g. p = 0.5 gives 1 - 0.0625 = 0.9375, so
			// the kick rises fast and settles slowly.
			float swingEase = 1.0F - this.field_217112_c;
			swingEase = swingEase * swingEase;
			swingEase = swingEase * swingEase;
			swingEase = 1.0F - swingEase;
			float swingLift = MathHelper.func_76126_a(swingEase * (float)Math.PI);
			// The tilt depends on the head's x angle less 0.7, scaled by 0.75, and fades to zero
			// at progress 0 and 1.
			float swingTilt = MathHelper.func_76126_a(this.field_217112_c * (float)Math.PI) * -(this.field_78116_c.field_78795_f - 0.7F) * 0.75F;
			// This replaces the right leg x angle from the stride code above with the right arm's
			// x angle minus 1.5 times lift plus tilt. The leg therefore follows the arm pose
			// during a swing.
			this.rightLeg.field_78795_f = (float)((double)this.field_178723_h.field_78795_f - ((double)swingLift * 1.5D + (double)swingTilt));
			this.rightLeg.field_78796_g += this.field_78115_e.field_78796_g * 2.0F;
		}
	}

	/**
	 * Overwrites all three angles at once; the tail reset in func_225597_a_ relies on this to
	 * clear earlier additions.
	 */
	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z)
	{
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}

	/**
	 * After the inherited hand placement, lowers by 0.4 and rolls the hand about field_229183_f_.
	 */
	@Override
	public void func_225599_a_(HandSide side, MatrixStack matrixStack)
	{
		super.func_225599_a_(side, matrixStack);
		matrixStack.func_227861_a_(0.0D, 0.4D, 0.0D);
		// RIGHT rolls by -20 degrees; any other side rolls by +20.
		matrixStack.func_227863_a_(Vector3f.field_229183_f_.func_229187_a_(side == HandSide.RIGHT ? -20.0F : 20.0F));
	}

	/**
	 * The body is left empty, so no arm geometry is drawn through this path.
	 */
	@Override
	public void renderFirstPersonArm(MatrixStack matrixStack, IVertexBuilder vertex, int packedLight, int overlay, float red, float green, float blue, float alpha, HandSide side)
	{
	}

	/**
	 * Both sides use the same 0.8 drop, 0.3 forward shift and 1.5 scale, differing only in the
	 * 60-degree turn sign and which leg is drawn.
	 */
	@Override
	public void renderFirstPersonLeg(MatrixStack matrixStack, IVertexBuilder vertex, int packedLight, int overlay, float red, float green, float blue, float alpha, HandSide side)
	{
		if (side == HandSide.RIGHT)
		{
			// These transforms go straight onto the passed stack and are not undone in this
			// method, so the caller's stack stays changed afterwards.
			matrixStack.func_227861_a_(0.0D, -0.8D, 0.3D);
			matrixStack.func_227862_a_(1.5F, 1.5F, 1.5F);
			matrixStack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(-60.0F));
			rightLeg.func_228309_a_(matrixStack, vertex, packedLight, overlay, red, green, blue, alpha);
		}
		else
		{
			matrixStack.func_227861_a_(0.0D, -0.8D, 0.3D);
			matrixStack.func_227862_a_(1.5F, 1.5F, 1.5F);
			matrixStack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(60.0F));
			leftLeg.func_228309_a_(matrixStack, vertex, packedLight, overlay, red, green, blue, alpha);
		}
	}
}
