/*
 * Builds a fixed, box-based morph model whose parts form a tree rooted at jellyfishHat. The bell
 * pieces, lips and ruffles hang under tiltedBell, and each tentacle carries its own tip part. The
 * constructor sets every offset, box and angle once, through func_78793_a, func_78784_a,
 * func_228303_a_ and setRotationAngle. func_225597_a_ leaves them untouched each frame. At draw
 * time func_225598_a_ applies the values taken from the inherited field_78116_c to jellyfishHat
 * and draws only that root, so the other parts appear through their place in the tree.
 */
package net.talsario.cartaddon.models.morphs;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.HandSide;

import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;

/**
 * T only has to be a LivingEntity, and no member reads the entity, so this model can be used for
 * any living entity type that MorphModel accepts.
 */
public class CrimszsJellyfishModel<T extends LivingEntity> extends MorphModel<T> {
	/**
	 * The root of the part tree and the only part that func_225598_a_ draws or changes at render
	 * time.
	 */
	private final ModelRenderer jellyfishHat;
	/**
	 * Parent of all the bell pieces, lips and ruffles, so the one X angle set on it tilts them
	 * together without touching any of their own angles.
	 */
	private final ModelRenderer tiltedBell;
	private final ModelRenderer bellTop;
	private final ModelRenderer bellMiddle;
	private final ModelRenderer bellFrontLip;
	private final ModelRenderer bellBackLip;
	private final ModelRenderer bellLeftLip;
	private final ModelRenderer bellRightLip;
	private final ModelRenderer leftRuffle1;
	private final ModelRenderer leftRuffle2;
	private final ModelRenderer rightRuffle1;
	private final ModelRenderer rightRuffle2;
	private final ModelRenderer backRuffle1;
	private final ModelRenderer backRuffle2;
	/**
	 * Each tentacle is paired with a Tip field that is attached to it, so the tip inherits the
	 * tentacle's offset and rotation and then adds its own on top.
	 */
	private final ModelRenderer leftSideTentacleA;
	private final ModelRenderer leftSideTentacleATip;
	private final ModelRenderer leftSideTentacleB;
	private final ModelRenderer leftSideTentacleBTip;
	private final ModelRenderer rightSideTentacleA;
	private final ModelRenderer rightSideTentacleATip;
	private final ModelRenderer rightSideTentacleB;
	private final ModelRenderer rightSideTentacleBTip;
	private final ModelRenderer backTentacleA;
	private final ModelRenderer backTentacleATip;
	private final ModelRenderer backTentacleB;
	private final ModelRenderer backTentacleBTip;
	private final ModelRenderer backTentacleC;
	private final ModelRenderer backTentacleCTip;
	/**
	 * These two parts and the four extra tentacles below are the ones turned hardest around Y,
	 * from 0.6109 up to 0.7854, so they fan out sideways instead of hanging straight down.
	 */
	private final ModelRenderer frontLeftSmallTentacle;
	private final ModelRenderer frontLeftSmallTentacleTip;
	private final ModelRenderer frontRightSmallTentacle;
	private final ModelRenderer frontRightSmallTentacleTip;
	private final ModelRenderer extraLeftFrontTentacle;
	private final ModelRenderer extraLeftFrontTentacleTip;
	private final ModelRenderer extraLeftRearTentacle;
	private final ModelRenderer extraLeftRearTentacleTip;
	private final ModelRenderer extraRightFrontTentacle;
	private final ModelRenderer extraRightFrontTentacleTip;
	private final ModelRenderer extraRightRearTentacle;
	private final ModelRenderer extraRightRearTentacleTip;

	/**
	 * All fields are final, so each part must be assigned exactly once here. A parent is always
	 * built before its children because each child is passed to its parent's func_78792_a straight
	 * after it is created.
	 */
	public CrimszsJellyfishModel() {
		super(0.0F);

		// Both values are set before the first new ModelRenderer(this), since each part reads them
		// from the model when it is constructed. Every texture offset used below stays under 64 on
		// both axes, the largest being (44, 44) and (18, 45).
		field_78090_t = 64;
		field_78089_u = 64;

		jellyfishHat = new ModelRenderer(this);
		jellyfishHat.func_78793_a(0.0F, 0.0F, -0.5F);


		tiltedBell = new ModelRenderer(this);
		tiltedBell.func_78793_a(0.0F, -7.0F, 0.55F);
		jellyfishHat.func_78792_a(tiltedBell);
		// The angle is in radians, so -0.2618 is about -15 degrees around X, and all of
		// tiltedBell's children lean with it.
		setRotationAngle(tiltedBell, -0.2618F, 0.0F, 0.0F);


		bellTop = new ModelRenderer(this);
		bellTop.func_78793_a(0.0F, 0.0F, 0.0F);
		tiltedBell.func_78792_a(bellTop);
		// The three boxes get narrower and sit higher as they go up: widths 9, 6 and 4, starting
		// at y -3.0, -4.1 and -4.4. The seventh argument shrinks in step too, from 0.2 to 0.12 to
		// 0.06.
		bellTop.func_78784_a(0, 25).func_228303_a_(-4.4F, -3.0F, -4.6F, 9.0F, 2.0F, 9.0F, 0.2F, false);
		bellTop.func_78784_a(0, 36).func_228303_a_(-2.7F, -4.1F, -3.3F, 6.0F, 1.0F, 6.0F, 0.12F, false);
		bellTop.func_78784_a(40, 12).func_228303_a_(-1.65F, -4.4F, -2.1F, 4.0F, 1.0F, 4.0F, 0.06F, false);

		bellMiddle = new ModelRenderer(this);
		bellMiddle.func_78793_a(0.0F, 0.0F, 0.0F);
		tiltedBell.func_78792_a(bellMiddle);
		// A 10 by 10 box with a wider 12 by 11 box below it, starting at y 1.4. The second box
		// reuses texture offset (0, 0).
		bellMiddle.func_78784_a(0, 12).func_228303_a_(-4.85F, -1.4F, -5.0F, 10.0F, 3.0F, 10.0F, 0.08F, false);
		bellMiddle.func_78784_a(0, 0).func_228303_a_(-5.9F, 1.4F, -5.7F, 12.0F, 1.0F, 11.0F, 0.04F, false);

		bellFrontLip = new ModelRenderer(this);
		// The front lip sits at z -5.8 and turns +0.1745 around X, while the back lip at z 5.55
		// turns -0.2182. The opposite signs tip the two lips away from each other. Both have 0 as
		// their third size argument.
		bellFrontLip.func_78793_a(0.0F, 1.7F, -5.8F);
		tiltedBell.func_78792_a(bellFrontLip);
		setRotationAngle(bellFrontLip, 0.1745F, 0.0F, 0.0F);
		bellFrontLip.func_78784_a(40, 17).func_228303_a_(-4.2F, -0.1F, -0.45F, 9.0F, 1.0F, 0.0F, 0.0F, false);

		bellBackLip = new ModelRenderer(this);
		bellBackLip.func_78793_a(0.0F, 1.95F, 5.55F);
		tiltedBell.func_78792_a(bellBackLip);
		setRotationAngle(bellBackLip, -0.2182F, 0.0F, 0.0F);
		bellBackLip.func_78784_a(36, 35).func_228303_a_(-5.3F, 0.0F, -0.45F, 11.0F, 1.0F, 0.0F, 0.0F, false);

		bellLeftLip = new ModelRenderer(this);
		bellLeftLip.func_78793_a(5.55F, 1.8F, 0.0F);
		tiltedBell.func_78792_a(bellLeftLip);
		// Side parts rotate around Z. The left side uses positive Z angles and the right side uses
		// negated ones with a negated X pivot, so the two sides splay symmetrically. Each side has
		// its own texture offset for the lips, so the two lips never share UVs.
		setRotationAngle(bellLeftLip, 0.0F, 0.0F, 0.2182F);
		bellLeftLip.func_78784_a(24, 36).func_228303_a_(0.45F, -0.1F, -4.9F, 0.0F, 1.0F, 9.0F, 0.0F, false);

		bellRightLip = new ModelRenderer(this);
		bellRightLip.func_78793_a(-5.55F, 1.8F, 0.0F);
		tiltedBell.func_78792_a(bellRightLip);
		setRotationAngle(bellRightLip, 0.0F, 0.0F, -0.2182F);
		// Uses the same box arguments as bellLeftLip (0.45, -0.1, -4.9). Only the pivot X sign,
		// the Z angle sign and the texture offset differ.
		bellRightLip.func_78784_a(36, 25).func_228303_a_(0.45F, -0.1F, -4.9F, 0.0F, 1.0F, 9.0F, 0.0F, false);

		// The four side ruffles come in mirrored pairs. The x offset is ±4.15 or ±4.65 and the Z
		// angle is ±0.3491 or ±0.2618, with the sign flipped for the right-hand pair. Each ruffle
		// takes its own texture column, 16, 18, 20 or 22, on row 43.
		leftRuffle1 = new ModelRenderer(this);
		leftRuffle1.func_78793_a(4.15F, 2.15F, -2.5F);
		tiltedBell.func_78792_a(leftRuffle1);
		setRotationAngle(leftRuffle1, 0.0F, 0.0F, 0.3491F);
		leftRuffle1.func_78784_a(16, 43).func_228303_a_(1.0F, -0.3F, -1.7F, 0.0F, 1.0F, 1.0F, 0.0F, false);

		leftRuffle2 = new ModelRenderer(this);
		leftRuffle2.func_78793_a(4.65F, 2.15F, 2.1F);
		tiltedBell.func_78792_a(leftRuffle2);
		setRotationAngle(leftRuffle2, 0.0F, 0.0F, 0.2618F);
		leftRuffle2.func_78784_a(18, 43).func_228303_a_(0.95F, -0.15F, -0.5F, 0.0F, 1.0F, 1.0F, 0.0F, false);

		rightRuffle1 = new ModelRenderer(this);
		rightRuffle1.func_78793_a(-4.15F, 2.15F, -2.5F);
		tiltedBell.func_78792_a(rightRuffle1);
		setRotationAngle(rightRuffle1, 0.0F, 0.0F, -0.3491F);
		rightRuffle1.func_78784_a(20, 43).func_228303_a_(-0.05F, 0.2F, -0.5F, 0.0F, 1.0F, 1.0F, 0.0F, false);

		rightRuffle2 = new ModelRenderer(this);
		rightRuffle2.func_78793_a(-4.65F, 2.15F, 2.1F);
		tiltedBell.func_78792_a(rightRuffle2);
		setRotationAngle(rightRuffle2, 0.0F, 0.0F, -0.2618F);
		rightRuffle2.func_78784_a(22, 43).func_228303_a_(-0.1F, -0.025F, -1.525F, 0.0F, 1.0F, 1.0F, 0.0F, false);

		// backRuffle1 and backRuffle2 share texture offset (0, 0) and identical box arguments.
		// They differ only in the sign of the x offset (±2.2) and of the Z angle (±0.1309), which
		// places them as a mirrored pair at z 5.0.
		backRuffle1 = new ModelRenderer(this);
		backRuffle1.func_78793_a(-2.2F, 2.2F, 5.0F);
		tiltedBell.func_78792_a(backRuffle1);
		setRotationAngle(backRuffle1, -0.2182F, 0.0F, 0.1309F);
		backRuffle1.func_78784_a(0, 0).func_228303_a_(0.45F, 0.75F, -0.35F, 0.0F, 1.0F, 0.0F, 0.0F, false);

		backRuffle2 = new ModelRenderer(this);
		backRuffle2.func_78793_a(2.2F, 2.2F, 5.0F);
		tiltedBell.func_78792_a(backRuffle2);
		setRotationAngle(backRuffle2, -0.2182F, 0.0F, -0.1309F);
		backRuffle2.func_78784_a(0, 0).func_228303_a_(0.45F, 0.75F, -0.35F, 0.0F, 1.0F, 0.0F, 0.0F, false);


		// The side tentacles sit about 4 units above the root (y -3.9 to -5.05) and about 5 units
		// out on X. Unlike the lips, the right-hand angles are not exact negations of the left
		// ones: 0.2778, -0.1972, 0.1321 here against 0.2935, 0.1726, -0.0469 on
		// rightSideTentacleA.
		leftSideTentacleA = new ModelRenderer(this);
		leftSideTentacleA.func_78793_a(5.15F, -4.05F, -2.175F);
		jellyfishHat.func_78792_a(leftSideTentacleA);
		setRotationAngle(leftSideTentacleA, 0.2778F, -0.1972F, 0.1321F);
		leftSideTentacleA.func_78784_a(40, 18).func_228303_a_(-0.15F, -0.3F, 1.48F, 1.0F, 5.0F, 1.0F, 0.0F, false);

		leftSideTentacleATip = new ModelRenderer(this);
		// The offset (0, 5.2, 0) is measured from leftSideTentacleA after that part's rotation. It
		// moves the tip's pivot 5.2 units along the rotated Y axis, about the length of the
		// parent's 5-unit box.
		leftSideTentacleATip.func_78793_a(0.0F, 5.2F, 0.0F);
		leftSideTentacleA.func_78792_a(leftSideTentacleATip);
		setRotationAngle(leftSideTentacleATip, 0.3054F, 0.0F, -0.3054F);


		leftSideTentacleB = new ModelRenderer(this);
		leftSideTentacleB.func_78793_a(5.35F, -3.9F, 2.15F);
		jellyfishHat.func_78792_a(leftSideTentacleB);
		setRotationAngle(leftSideTentacleB, -0.1479F, 0.2211F, -0.4586F);
		leftSideTentacleB.func_78784_a(42, 42).func_228303_a_(-1.22F, -1.6F, 0.52F, 1.0F, 5.0F, 0.0F, 0.0F, false);

		leftSideTentacleBTip = new ModelRenderer(this);
		// Unlike most tips, this one is moved off the parent's Y axis (-0.775, 2.75, 0.825), so
		// its own rotation turns about a point partway along the tentacle.
		leftSideTentacleBTip.func_78793_a(-0.775F, 2.75F, 0.825F);
		leftSideTentacleB.func_78792_a(leftSideTentacleBTip);
		setRotationAngle(leftSideTentacleBTip, 0.2182F, 0.0F, 0.3054F);
		leftSideTentacleBTip.func_78784_a(44, 18).func_228303_a_(-0.4F, 0.4F, -0.38F, 1.0F, 2.0F, 0.0F, 0.0F, false);

		rightSideTentacleA = new ModelRenderer(this);
		rightSideTentacleA.func_78793_a(-5.15F, -5.05F, -1.8F);
		jellyfishHat.func_78792_a(rightSideTentacleA);
		setRotationAngle(rightSideTentacleA, 0.2935F, 0.1726F, -0.0469F);
		rightSideTentacleA.func_78784_a(42, 36).func_228303_a_(-0.15F, -1.0F, -0.52F, 1.0F, 5.0F, 1.0F, 0.0F, false);

		rightSideTentacleATip = new ModelRenderer(this);
		rightSideTentacleATip.func_78793_a(0.0F, 5.2F, 0.0F);
		rightSideTentacleA.func_78792_a(rightSideTentacleATip);
		setRotationAngle(rightSideTentacleATip, 0.3054F, 0.0F, 0.3054F);
		rightSideTentacleATip.func_78784_a(44, 20).func_228303_a_(-0.6F, -1.325F, 0.58F, 1.0F, 2.0F, 0.0F, 0.0F, false);

		rightSideTentacleB = new ModelRenderer(this);
		rightSideTentacleB.func_78793_a(-5.35F, -3.9F, 2.15F);
		jellyfishHat.func_78792_a(rightSideTentacleB);
		setRotationAngle(rightSideTentacleB, -0.1176F, -0.2384F, 0.3253F);
		rightSideTentacleB.func_78784_a(0, 43).func_228303_a_(-0.22F, -0.8F, -0.48F, 1.0F, 5.0F, 0.0F, 0.0F, false);

		rightSideTentacleBTip = new ModelRenderer(this);
		rightSideTentacleBTip.func_78793_a(0.4F, 4.15F, 0.025F);
		rightSideTentacleB.func_78792_a(rightSideTentacleBTip);
		setRotationAngle(rightSideTentacleBTip, 0.1814F, 0.0758F, -0.5128F);
		rightSideTentacleBTip.func_78784_a(44, 22).func_228303_a_(-0.4F, -0.6F, -0.38F, 1.0F, 2.0F, 0.0F, 0.0F, false);

		// backTentacleA only adds its -0.1745 X angle and its offset to backTentacleATip. That
		// tip's own offset, (-0.3588, 5.075, 1.0683), is measured in backTentacleA's rotated
		// frame.
		backTentacleA = new ModelRenderer(this);
		backTentacleA.func_78793_a(0.0F, -4.0F, 5.2F);
		jellyfishHat.func_78792_a(backTentacleA);
		setRotationAngle(backTentacleA, -0.1745F, 0.0F, 0.0F);

		backTentacleATip = new ModelRenderer(this);
		backTentacleATip.func_78793_a(-0.3588F, 5.075F, 1.0683F);
		backTentacleA.func_78792_a(backTentacleATip);
		setRotationAngle(backTentacleATip, 0.3604F, 0.2457F, 0.2659F);
		backTentacleATip.func_78784_a(44, 42).func_228303_a_(1.33F, -0.375F, 0.405F, 1.0F, 2.0F, 0.0F, 0.0F, false);

		backTentacleB = new ModelRenderer(this);
		// backTentacleB and backTentacleC mirror each other. The x offset is ±2.35, the Y and Z
		// angles are ±0.2182 with the signs swapped, and their tips turn ±0.2618 around Z. All
		// four share the same X angle values, -0.1309 on the tentacles and 0.3054 on the tips.
		backTentacleB.func_78793_a(2.35F, -3.95F, 4.7F);
		jellyfishHat.func_78792_a(backTentacleB);
		setRotationAngle(backTentacleB, -0.1309F, -0.2182F, -0.2182F);
		backTentacleB.func_78784_a(2, 43).func_228303_a_(-0.22F, 0.3F, -0.205F, 1.0F, 5.0F, 0.0F, 0.0F, false);

		backTentacleBTip = new ModelRenderer(this);
		backTentacleBTip.func_78793_a(0.0F, 4.85F, 0.0F);
		backTentacleB.func_78792_a(backTentacleBTip);
		setRotationAngle(backTentacleBTip, 0.3054F, 0.0F, -0.2618F);
		backTentacleBTip.func_78784_a(44, 44).func_228303_a_(-0.4F, 0.2F, -0.38F, 1.0F, 2.0F, 0.0F, 0.0F, false);

		backTentacleC = new ModelRenderer(this);
		backTentacleC.func_78793_a(-2.35F, -3.95F, 4.7F);
		jellyfishHat.func_78792_a(backTentacleC);
		setRotationAngle(backTentacleC, -0.1309F, 0.2182F, 0.2182F);
		backTentacleC.func_78784_a(4, 43).func_228303_a_(-0.22F, 0.3F, -0.48F, 1.0F, 5.0F, 0.0F, 0.0F, false);

		backTentacleCTip = new ModelRenderer(this);
		backTentacleCTip.func_78793_a(0.0F, 4.85F, 0.0F);
		backTentacleC.func_78792_a(backTentacleCTip);
		setRotationAngle(backTentacleCTip, 0.3054F, 0.0F, 0.2618F);
		backTentacleCTip.func_78784_a(16, 45).func_228303_a_(-0.1F, 0.075F, -0.505F, 1.0F, 2.0F, 0.0F, 0.0F, false);

		frontLeftSmallTentacle = new ModelRenderer(this);
		// The two front small tentacles mirror their Y angle (±0.6109) and Z angle (±0.2618), but
		// not their offsets or X angles. Here the offset is (3.8, -5.075) in x and z and the X
		// angle is -0.1309, against (-4.225, -4.75) and -0.0872 on the right-hand one.
		frontLeftSmallTentacle.func_78793_a(3.8F, -3.85F, -5.075F);
		jellyfishHat.func_78792_a(frontLeftSmallTentacle);
		setRotationAngle(frontLeftSmallTentacle, -0.1309F, -0.6109F, 0.2618F);
		frontLeftSmallTentacle.func_78784_a(14, 43).func_228303_a_(-0.28F, -2.9F, -0.42F, 1.0F, 4.0F, 0.0F, 0.0F, false);

		frontLeftSmallTentacleTip = new ModelRenderer(this);
		frontLeftSmallTentacleTip.func_78793_a(0.0F, 3.75F, 0.0F);
		frontLeftSmallTentacle.func_78792_a(frontLeftSmallTentacleTip);
		setRotationAngle(frontLeftSmallTentacleTip, 0.1745F, 0.0F, -0.2618F);
		frontLeftSmallTentacleTip.func_78784_a(40, 24).func_228303_a_(0.37F, -2.725F, 0.03F, 1.0F, 1.0F, 0.0F, 0.0F, false);

		frontRightSmallTentacle = new ModelRenderer(this);
		frontRightSmallTentacle.func_78793_a(-4.225F, -3.85F, -4.75F);
		jellyfishHat.func_78792_a(frontRightSmallTentacle);
		setRotationAngle(frontRightSmallTentacle, -0.0872F, 0.6109F, -0.2618F);
		frontRightSmallTentacle.func_78784_a(6, 43).func_228303_a_(-0.28F, -2.9F, -0.42F, 1.0F, 4.0F, 0.0F, 0.0F, false);

		frontRightSmallTentacleTip = new ModelRenderer(this);
		frontRightSmallTentacleTip.func_78793_a(0.0F, 3.75F, -1.075F);
		frontRightSmallTentacle.func_78792_a(frontRightSmallTentacleTip);
		setRotationAngle(frontRightSmallTentacleTip, -0.2182F, 0.0F, 0.2618F);
		frontRightSmallTentacleTip.func_78784_a(42, 24).func_228303_a_(-0.955F, -2.775F, 0.03F, 1.0F, 1.0F, 0.0F, 0.0F, false);

		extraLeftFrontTentacle = new ModelRenderer(this);
		extraLeftFrontTentacle.func_78793_a(2.55F, -3.95F, -4.15F);
		jellyfishHat.func_78792_a(extraLeftFrontTentacle);
		// The Y angle of -0.7854 is a quarter turn halved, about 45 degrees.
		// extraRightFrontTentacle uses +0.7854 and a negated Z angle to mirror it.
		setRotationAngle(extraLeftFrontTentacle, 0.2182F, -0.7854F, 0.1745F);
		extraLeftFrontTentacle.func_78784_a(8, 43).func_228303_a_(2.68F, -2.3F, -0.4F, 1.0F, 4.0F, 0.0F, 0.0F, false);

		extraLeftFrontTentacleTip = new ModelRenderer(this);
		extraLeftFrontTentacleTip.func_78793_a(0.0F, 4.25F, 0.0F);
		extraLeftFrontTentacle.func_78792_a(extraLeftFrontTentacleTip);
		setRotationAngle(extraLeftFrontTentacleTip, 0.1745F, 0.0F, -0.2182F);

		extraLeftRearTentacle = new ModelRenderer(this);
		extraLeftRearTentacle.func_78793_a(3.05F, -3.95F, 4.15F);
		jellyfishHat.func_78792_a(extraLeftRearTentacle);
		setRotationAngle(extraLeftRearTentacle, 0.0F, 0.6545F, 0.2618F);
		extraLeftRearTentacle.func_78784_a(10, 43).func_228303_a_(-0.9288F, 0.8F, 0.3933F, 1.0F, 4.0F, 0.0F, 0.0F, false);

		extraLeftRearTentacleTip = new ModelRenderer(this);
		extraLeftRearTentacleTip.func_78793_a(-0.6088F, 4.3F, 0.7933F);
		extraLeftRearTentacle.func_78792_a(extraLeftRearTentacleTip);
		setRotationAngle(extraLeftRearTentacleTip, 0.2182F, 0.0F, 0.2618F);
		extraLeftRearTentacleTip.func_78784_a(44, 24).func_228303_a_(-0.305F, 0.05F, -0.32F, 1.0F, 1.0F, 0.0F, 0.0F, false);

		extraRightFrontTentacle = new ModelRenderer(this);
		extraRightFrontTentacle.func_78793_a(-2.55F, -3.95F, -4.15F);
		jellyfishHat.func_78792_a(extraRightFrontTentacle);
		setRotationAngle(extraRightFrontTentacle, 0.2182F, 0.7854F, -0.1745F);
		// Shares texture offset (8, 43) with extraLeftFrontTentacle and is the only box here whose
		// last argument is true. Its x start, -3.68, equals -(2.68 + 1), the left box's start plus
		// its width, negated, so the two boxes lie mirrored about x 0.
		extraRightFrontTentacle.func_78784_a(8, 43).func_228303_a_(-3.68F, -2.3F, -0.4F, 1.0F, 4.0F, 0.0F, 0.0F, true);

		extraRightFrontTentacleTip = new ModelRenderer(this);
		extraRightFrontTentacleTip.func_78793_a(0.0F, 4.25F, 0.0F);
		extraRightFrontTentacle.func_78792_a(extraRightFrontTentacleTip);
		setRotationAngle(extraRightFrontTentacleTip, 0.1745F, 0.0F, 0.2182F);

		extraRightRearTentacle = new ModelRenderer(this);
		// Mirrors extraLeftRearTentacle in its offset x (±3.05) and its Y and Z angles (±0.6545,
		// ±0.2618). Its box and tip offset are set separately and take their own texture offset,
		// (12, 43) against (10, 43).
		extraRightRearTentacle.func_78793_a(-3.05F, -3.95F, 4.15F);
		jellyfishHat.func_78792_a(extraRightRearTentacle);
		setRotationAngle(extraRightRearTentacle, 0.0F, -0.6545F, -0.2618F);
		extraRightRearTentacle.func_78784_a(12, 43).func_228303_a_(-0.32F, 0.8F, -0.4F, 1.0F, 4.0F, 0.0F, 0.0F, false);

		extraRightRearTentacleTip = new ModelRenderer(this);
		extraRightRearTentacleTip.func_78793_a(0.0F, 4.3F, -0.25F);
		extraRightRearTentacle.func_78792_a(extraRightRearTentacleTip);
		setRotationAngle(extraRightRearTentacleTip, 0.3927F, 0.0F, -0.2618F);
		extraRightRearTentacleTip.func_78784_a(18, 45).func_228303_a_(-0.48F, 0.3F, -0.32F, 1.0F, 1.0F, 0.0F, 0.0F, false);
	}

	/**
	 * Left empty, so no part's angle is ever changed per frame. Every part keeps the value set in
	 * the constructor, and following the head is done only in func_225598_a_.
	 */
	@Override
	public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
	}

	/**
	 * Called for each draw. Taking the field_78116_c values comes first, so the draw below uses
	 * this frame's values rather than whatever jellyfishHat held from the previous call.
	 */
	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// follow the head's rotation
		jellyfishHat.func_217177_a(this.field_78116_c);
		jellyfishHat.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
	}
	/**
	 * Overwrites all three angle fields at once, so it also clears any angle set before. Parts
	 * that are never passed here keep the values they were constructed with.
	 */
	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}
	/**
	 * Draws nothing for either HandSide, since none of this model's parts is drawn in first
	 * person.
	 */
	public void renderFirstPersonArm(MatrixStack matrixStackIn, IVertexBuilder builderIn, int combinedLightIn, int combinedOverlayIn, float red, float green, float blue, float alpha, HandSide handSideIn)
	{
	}
	/**
	 * Same as renderFirstPersonArm: every argument is ignored and nothing is drawn.
	 */
	public void renderFirstPersonLeg(MatrixStack matrixStackIn, IVertexBuilder builderIn, int combinedLightIn, int combinedOverlayIn, float red, float green, float blue, float alpha, HandSide handSideIn)
	{
	}
}
