/*
 * Builds a large humanoid model for a BipedModel as a tree of ModelRenderer parts, with six roots:
 * head, body, two arms and two legs. The constructor creates every part and hangs each non-root
 * part under a parent through func_78792_a, so a parent must exist before its children. It then
 * stores the six roots into fields inherited from BipedModel. func_225597_a_ runs the BipedModel
 * version first, then sets the cape's angle from the entity's movement and writes fixed positions
 * onto the roots. func_225598_a_ draws only those six roots.
 */
package net.talsario.cartaddon.models.abilities;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.MathHelper;

/**
 * Parts are kept in final fields, but after construction only movingCape and the six roots are
 * used again, by func_225597_a_ and func_225598_a_. Many parts come in pairs: a base part and a
 * "Hat" copy that repeats its boxes with a larger seventh argument (0.25 or 0.1) and a different
 * pair given to func_78784_a.
 */
public class BiscuitHeiEntityModel<T extends LivingEntity> extends BipedModel<T> {
	private final ModelRenderer head;
	private final ModelRenderer headHat;
	private final ModelRenderer helmet;
	private final ModelRenderer helmetHat;
	private final ModelRenderer horns;
	private final ModelRenderer leftHorns;
	private final ModelRenderer leftHorn_r1;
	private final ModelRenderer rightHorns;
	private final ModelRenderer rightHorn_r1;
	private final ModelRenderer beard;
	private final ModelRenderer moveBeard;
	private final ModelRenderer body;
	private final ModelRenderer bodyHat;
	private final ModelRenderer leftShield;
	private final ModelRenderer leftShieldArm_r1;
	private final ModelRenderer leftShieldForeArm_r1;
	/**
	 * A grouping node with no boxes of its own; it sits at offset zero under leftShield and holds
	 * the r2 copies of the two shield-arm pieces.
	 */
	private final ModelRenderer leftShieldHats;
	private final ModelRenderer leftShieldArm_r2;
	private final ModelRenderer leftShieldForeArm_r2;
	private final ModelRenderer shield2;
	private final ModelRenderer mainHat2;
	private final ModelRenderer edges2;
	private final ModelRenderer rightChestplatePiece;
	private final ModelRenderer rightBackPiece_r1;
	private final ModelRenderer rightFrontPiece_r1;
	private final ModelRenderer rightChestplatePieceHat;
	private final ModelRenderer rightBackPiece_r2;
	private final ModelRenderer rightFrontPiece_r2;
	private final ModelRenderer leftChestplatePiece;
	private final ModelRenderer leftBackPiece_r1;
	private final ModelRenderer leftFrontPiece_r1;
	private final ModelRenderer leftChestplatePieceHat;
	private final ModelRenderer leftBackPiece_r2;
	private final ModelRenderer leftFrontPiece_r2;
	/**
	 * The only part whose angle this file changes after construction: func_225597_a_ replaces its
	 * field_78795_f on every call.
	 */
	private final ModelRenderer movingCape;
	private final ModelRenderer rightArm;
	private final ModelRenderer rightUpperFrontArm;
	private final ModelRenderer rightUpperForeArm;
	private final ModelRenderer sword;
	private final ModelRenderer hilt;
	private final ModelRenderer guard;
	private final ModelRenderer guardHat;
	private final ModelRenderer blade;
	private final ModelRenderer leftArm;
	private final ModelRenderer leftUpperFrontArm;
	private final ModelRenderer leftUpperForeArm;
	private final ModelRenderer sword4;
	private final ModelRenderer hilt4;
	private final ModelRenderer guard4;
	private final ModelRenderer guardHat4;
	private final ModelRenderer blade4;
	private final ModelRenderer rightLeg;
	private final ModelRenderer leftLeg;

	/**
	 * Order matters throughout: each part is created and given its offset before being passed to
	 * its parent's func_78792_a, and the six roots are handed to BipedModel only after the whole
	 * tree exists.
	 */
	public BiscuitHeiEntityModel() {
		// Whatever BipedModel puts in the six inherited part fields is overwritten at the end of
		// this constructor.
		super(0.0f);
		// Both values are 512, and every pair passed to func_78784_a below stays under that, with
		// 506 the largest first value and 500 the largest second.
		field_78090_t = 512;
		field_78089_u = 512;

		head = new ModelRenderer(this);
		head.func_78793_a(0.0F, -51.0F, -9.0F);
		head.func_78784_a(119, 0).func_228303_a_(-5.5F, -15.0F, -5.0F, 11.0F, 14.0F, 14.0F, 0.0F, false);
		head.func_78784_a(122, 39).func_228303_a_(-9.0F, -6.0F, -6.0F, 18.0F, 7.0F, 13.0F, 0.0F, false);

		headHat = new ModelRenderer(this);
		// The offset cancels against the box corners, so the hat boxes line up with the head
		// boxes: -2 - 3.5 = -5.5, -16 + 1 = -15 and -8 + 3 = -5 match the first head box; the
		// second gives -9, -6, -6.
		headHat.func_78793_a(-3.5F, 1.0F, 3.0F);
		head.func_78792_a(headHat);
		headHat.func_78784_a(172, 0).func_228303_a_(-2.0F, -16.0F, -8.0F, 11.0F, 14.0F, 14.0F, 0.25F, false);
		headHat.func_78784_a(174, 30).func_228303_a_(-5.5F, -7.0F, -9.0F, 18.0F, 7.0F, 13.0F, 0.25F, false);

		helmet = new ModelRenderer(this);
		helmet.func_78793_a(-5.5F, -20.0F, 4.0F);
		head.func_78792_a(helmet);
		helmet.func_78784_a(226, 0).func_228303_a_(-1.5F, 3.0F, -10.0F, 14.0F, 2.0F, 14.0F, 0.0F, false);
		helmet.func_78784_a(283, 18).func_228303_a_(-0.5F, -1.0F, -9.0F, 12.0F, 4.0F, 12.0F, 0.0F, false);
		// This box has 0 as its first size value, unlike every other helmet box, and 42 by 32 for
		// the others.
		helmet.func_78784_a(0, 62).func_228303_a_(5.5F, -22.0F, -9.0F, 0.0F, 42.0F, 32.0F, 0.0F, false);

		helmetHat = new ModelRenderer(this);
		// At zero offset, the first two helmetHat boxes repeat the helmet's first two boxes
		// exactly, only with 0.25 as the seventh argument; the third box has no helmet
		// counterpart.
		helmetHat.func_78793_a(0.0F, 0.0F, 0.0F);
		helmet.func_78792_a(helmetHat);
		helmetHat.func_78784_a(226, 17).func_228303_a_(-1.5F, 3.0F, -10.0F, 14.0F, 2.0F, 14.0F, 0.25F, false);
		helmetHat.func_78784_a(283, 0).func_228303_a_(-0.5F, -1.0F, -9.0F, 12.0F, 4.0F, 12.0F, 0.25F, false);
		helmetHat.func_78784_a(332, 0).func_228303_a_(5.0F, -3.0F, -9.0F, 1.0F, 2.0F, 12.0F, 0.0F, false);

		horns = new ModelRenderer(this);
		// The large 76 offset is cancelled by the boxes' -91 and -89 corners, for example -91 + 76
		// = -15, which matches the top of the first head box.
		horns.func_78793_a(0.0F, 76.0F, 6.0F);
		head.func_78792_a(horns);
		horns.func_78784_a(259, 35).func_228303_a_(-7.0F, -91.0F, -9.0F, 2.0F, 8.0F, 8.0F, 0.0F, false);
		horns.func_78784_a(238, 35).func_228303_a_(5.0F, -91.0F, -8.5F, 2.0F, 8.0F, 8.0F, 0.0F, false);
		horns.func_78784_a(297, 36).func_228303_a_(7.0F, -89.0F, -6.5F, 2.0F, 4.0F, 4.0F, 0.0F, false);
		horns.func_78784_a(284, 36).func_228303_a_(-9.0F, -89.0F, -7.0F, 2.0F, 4.0F, 4.0F, 0.0F, false);

		leftHorns = new ModelRenderer(this);
		leftHorns.func_78793_a(9.0F, -86.0F, -4.0F);
		horns.func_78792_a(leftHorns);
		// Angles given to setRotationAngle are radians, because func_225597_a_ writes
		// Math.toRadians output into the same field; -0.0873 is about 5 degrees.
		setRotationAngle(leftHorns, 0.0F, 0.0F, -0.0873F);
		leftHorns.func_78784_a(169, 79).func_228303_a_(-0.909F, -2.5834F, -2.0F, 8.0F, 3.0F, 3.0F, 0.0F, false);

		leftHorn_r1 = new ModelRenderer(this);
		// Placed 7 along x inside leftHorns, near the end of leftHorns' 8-wide box, and tilted a
		// further 0.1309 (about 7.5 degrees) in leftHorns' frame.
		leftHorn_r1.func_78793_a(7.0F, 0.0F, 0.0F);
		leftHorns.func_78792_a(leftHorn_r1);
		setRotationAngle(leftHorn_r1, 0.0F, 0.0F, -0.1309F);
		leftHorn_r1.func_78784_a(146, 79).func_228303_a_(-0.7599F, -2.6927F, -2.0F, 8.0F, 3.0F, 3.0F, 0.0F, false);

		rightHorns = new ModelRenderer(this);
		// Mirror of leftHorns: x offset and z angle change sign, and the box runs from -7.091 to
		// 0.909 where the left one runs from -0.909 to 7.091.
		rightHorns.func_78793_a(-9.0F, -86.0F, -4.0F);
		horns.func_78792_a(rightHorns);
		setRotationAngle(rightHorns, 0.0F, 0.0F, 0.0873F);
		rightHorns.func_78784_a(146, 72).func_228303_a_(-7.091F, -2.5834F, -2.5F, 8.0F, 3.0F, 3.0F, 0.0F, false);

		rightHorn_r1 = new ModelRenderer(this);
		// Mirror of leftHorn_r1: offset -7 instead of 7 and angle 0.1309 instead of -0.1309.
		rightHorn_r1.func_78793_a(-7.0F, 0.0F, 0.0F);
		rightHorns.func_78792_a(rightHorn_r1);
		setRotationAngle(rightHorn_r1, 0.0F, 0.0F, 0.1309F);
		rightHorn_r1.func_78784_a(169, 72).func_228303_a_(-7.2401F, -2.6927F, -2.5F, 8.0F, 3.0F, 3.0F, 0.0F, false);

		beard = new ModelRenderer(this);
		beard.func_78793_a(0.0F, 1.0F, -5.0F);
		head.func_78792_a(beard);
		// The eight 2x2x2 boxes mirror across x = 0: the ones at 8..10 and 3..5 are matched by
		// ones at -10..-8 and -5..-3.
		beard.func_78784_a(293, 55).func_228303_a_(8.0F, -4.0F, -1.0F, 2.0F, 2.0F, 2.0F, 0.0F, false);
		beard.func_78784_a(293, 45).func_228303_a_(8.0F, -7.0F, -1.0F, 2.0F, 2.0F, 2.0F, 0.0F, false);
		beard.func_78784_a(302, 50).func_228303_a_(8.0F, -1.0F, -1.0F, 2.0F, 2.0F, 2.0F, 0.0F, false);
		beard.func_78784_a(284, 55).func_228303_a_(3.0F, -1.0F, -1.0F, 2.0F, 2.0F, 2.0F, 0.0F, false);
		beard.func_78784_a(293, 50).func_228303_a_(-10.0F, -1.0F, -1.0F, 2.0F, 2.0F, 2.0F, 0.0F, false);
		beard.func_78784_a(284, 50).func_228303_a_(-5.0F, -1.0F, -1.0F, 2.0F, 2.0F, 2.0F, 0.0F, false);
		beard.func_78784_a(302, 55).func_228303_a_(-10.0F, -4.0F, -1.0F, 2.0F, 2.0F, 2.0F, 0.0F, false);
		beard.func_78784_a(284, 45).func_228303_a_(-10.0F, -7.0F, -1.0F, 2.0F, 2.0F, 2.0F, 0.0F, false);

		moveBeard = new ModelRenderer(this);
		moveBeard.func_78793_a(0.0F, 0.5F, -1.0F);
		beard.func_78792_a(moveBeard);
		// -0.0436 is about 2.5 degrees; nothing in this file changes this angle later, so the tilt
		// stays fixed.
		setRotationAngle(moveBeard, -0.0436F, 0.0F, 0.0F);
		moveBeard.func_78784_a(284, 61).func_228303_a_(-9.0F, -0.5F, 0.0F, 18.0F, 31.0F, 0.0F, 0.0F, false);

		body = new ModelRenderer(this);
		body.func_78793_a(0.0F, -26.3F, 0.1F);
		body.func_78784_a(0, 291).func_228303_a_(-25.0F, -14.7F, -15.1F, 50.0F, 26.0F, 30.0F, 0.0F, false);
		body.func_78784_a(0, 140).func_228303_a_(-26.0F, 11.3F, -16.1F, 52.0F, 12.0F, 32.0F, 0.0F, false);
		body.func_78784_a(171, 81).func_228303_a_(-21.0F, -24.7F, -12.1F, 42.0F, 10.0F, 22.0F, 0.0F, false);
		body.func_78784_a(78, 92).func_228303_a_(-9.0F, -25.7F, -10.1F, 18.0F, 1.0F, 18.0F, 0.0F, false);
		body.func_78784_a(332, 15).func_228303_a_(-5.5F, 4.3F, -17.1F, 11.0F, 11.0F, 2.0F, 0.0F, false);
		body.func_78784_a(-23, 68).func_228303_a_(-29.0F, -25.7F, -9.1F, 58.0F, 0.0F, 23.0F, 0.0F, false);

		bodyHat = new ModelRenderer(this);
		// As with headHat, the offset cancels against the box corners; for the first box -66 +
		// 51.3 = -14.7 and -15 - 0.1 = -15.1, the values of the first body box.
		bodyHat.func_78793_a(0.0F, 51.3F, -0.1F);
		body.func_78792_a(bodyHat);
		bodyHat.func_78784_a(0, 232).func_228303_a_(-25.0F, -66.0F, -15.0F, 50.0F, 26.0F, 30.0F, 0.25F, false);
		bodyHat.func_78784_a(0, 184).func_228303_a_(-26.0F, -39.0F, -16.0F, 52.0F, 12.0F, 32.0F, 0.25F, false);
		bodyHat.func_78784_a(171, 115).func_228303_a_(-21.0F, -76.0F, -12.0F, 42.0F, 10.0F, 22.0F, 0.25F, false);
		bodyHat.func_78784_a(332, 29).func_228303_a_(-5.5F, -47.0F, -17.0F, 11.0F, 11.0F, 2.0F, 0.25F, false);

		leftShield = new ModelRenderer(this);
		leftShield.func_78793_a(31.0F, -8.7F, -9.6F);
		body.func_78792_a(leftShield);
		// 0.3491 is about 20 degrees around x and -0.1309 about -7.5 degrees around y; the shield,
		// its arm pieces and its edge studs all inherit this tilt.
		setRotationAngle(leftShield, 0.3491F, -0.1309F, 0.0F);

		leftShieldArm_r1 = new ModelRenderer(this);
		leftShieldArm_r1.func_78793_a(-3.0F, 0.0F, -5.5F);
		leftShield.func_78792_a(leftShieldArm_r1);
		// -1.5708 is about -90 degrees, so this 20-long arm box is turned a quarter turn around x.
		setRotationAngle(leftShieldArm_r1, -1.5708F, 0.0F, 0.0F);
		leftShieldArm_r1.func_78784_a(488, 210).func_228303_a_(-3.0F, -10.0F, -3.0F, 6.0F, 20.0F, 6.0F, 0.0F, false);

		leftShieldForeArm_r1 = new ModelRenderer(this);
		leftShieldForeArm_r1.func_78793_a(-16.0F, 0.0F, -12.5F);
		leftShield.func_78792_a(leftShieldForeArm_r1);
		setRotationAngle(leftShieldForeArm_r1, -1.5708F, -1.5708F, 0.0F);
		leftShieldForeArm_r1.func_78784_a(488, 237).func_228303_a_(-3.0F, -4.0F, -3.0F, 6.0F, 14.0F, 6.0F, 0.0F, false);

		leftShieldHats = new ModelRenderer(this);
		leftShieldHats.func_78793_a(0.0F, 0.0F, 0.0F);
		leftShield.func_78792_a(leftShieldHats);

		leftShieldArm_r2 = new ModelRenderer(this);
		// Same offset and angle as leftShieldArm_r1, so the 0.25 copy stays aligned with the base
		// arm piece.
		leftShieldArm_r2.func_78793_a(-3.0F, 0.0F, -5.5F);
		leftShieldHats.func_78792_a(leftShieldArm_r2);
		setRotationAngle(leftShieldArm_r2, -1.5708F, 0.0F, 0.0F);
		leftShieldArm_r2.func_78784_a(463, 210).func_228303_a_(-3.0F, -10.0F, -3.0F, 6.0F, 20.0F, 6.0F, 0.25F, false);

		leftShieldForeArm_r2 = new ModelRenderer(this);
		leftShieldForeArm_r2.func_78793_a(-16.0F, 0.0F, -12.5F);
		leftShieldHats.func_78792_a(leftShieldForeArm_r2);
		setRotationAngle(leftShieldForeArm_r2, -1.5708F, -1.5708F, 0.0F);
		leftShieldForeArm_r2.func_78784_a(463, 237).func_228303_a_(-3.0F, -4.0F, -3.0F, 6.0F, 14.0F, 6.0F, 0.25F, false);

		shield2 = new ModelRenderer(this);
		shield2.func_78793_a(-12.5F, -14.0F, -17.5F);
		leftShield.func_78792_a(shield2);
		shield2.func_78784_a(46, 441).func_228303_a_(-5.5F, -1.0F, -2.0F, 18.0F, 32.0F, 4.0F, 0.0F, false);

		mainHat2 = new ModelRenderer(this);
		// 0.5 + -6 = -5.5, the x corner of shield2's own box, so the copy covers the same area.
		mainHat2.func_78793_a(0.5F, 0.0F, 0.0F);
		shield2.func_78792_a(mainHat2);
		mainHat2.func_78784_a(0, 441).func_228303_a_(-6.0F, -1.0F, -2.0F, 18.0F, 32.0F, 4.0F, 0.25F, false);

		edges2 = new ModelRenderer(this);
		edges2.func_78793_a(0.5F, 0.0F, 0.0F);
		shield2.func_78792_a(edges2);
		// Twelve 6x6x4 studs in three columns at x 7, -7 and 0, spaced 7 apart in y from -2 to 26;
		// the x = 0 column has studs only at -2 and 26.
		edges2.func_78784_a(114, 489).func_228303_a_(7.0F, -2.0F, -2.0F, 6.0F, 6.0F, 4.0F, 0.0F, false);
		edges2.func_78784_a(156, 478).func_228303_a_(7.0F, 5.0F, -2.0F, 6.0F, 6.0F, 4.0F, 0.0F, false);
		edges2.func_78784_a(114, 500).func_228303_a_(7.0F, 12.0F, -2.0F, 6.0F, 6.0F, 4.0F, 0.0F, false);
		edges2.func_78784_a(156, 489).func_228303_a_(7.0F, 19.0F, -2.0F, 6.0F, 6.0F, 4.0F, 0.0F, false);
		edges2.func_78784_a(72, 478).func_228303_a_(-7.0F, 5.0F, -2.0F, 6.0F, 6.0F, 4.0F, 0.0F, false);
		edges2.func_78784_a(135, 478).func_228303_a_(-7.0F, 12.0F, -2.0F, 6.0F, 6.0F, 4.0F, 0.0F, false);
		edges2.func_78784_a(156, 500).func_228303_a_(-7.0F, 19.0F, -2.0F, 6.0F, 6.0F, 4.0F, 0.0F, false);
		edges2.func_78784_a(114, 478).func_228303_a_(7.0F, 26.0F, -2.0F, 6.0F, 6.0F, 4.0F, 0.0F, false);
		edges2.func_78784_a(135, 489).func_228303_a_(-7.0F, -2.0F, -2.0F, 6.0F, 6.0F, 4.0F, 0.0F, false);
		edges2.func_78784_a(51, 489).func_228303_a_(0.0F, -2.0F, -2.0F, 6.0F, 6.0F, 4.0F, 0.0F, false);
		edges2.func_78784_a(72, 489).func_228303_a_(-7.0F, 26.0F, -2.0F, 6.0F, 6.0F, 4.0F, 0.0F, false);
		edges2.func_78784_a(177, 478).func_228303_a_(0.0F, 26.0F, -2.0F, 6.0F, 6.0F, 4.0F, 0.0F, false);

		rightChestplatePiece = new ModelRenderer(this);
		rightChestplatePiece.func_78793_a(-20.0F, -26.7F, -1.1F);
		body.func_78792_a(rightChestplatePiece);
		// -0.0873 is about -5 degrees; the back and front pieces below are each tipped a further
		// 0.1745 (about 10 degrees) in opposite directions.
		setRotationAngle(rightChestplatePiece, 0.0F, 0.0F, -0.0873F);

		rightBackPiece_r1 = new ModelRenderer(this);
		rightBackPiece_r1.func_78793_a(0.0F, 0.0F, 7.5F);
		rightChestplatePiece.func_78792_a(rightBackPiece_r1);
		setRotationAngle(rightBackPiece_r1, -0.1745F, 0.0F, 0.0F);
		rightBackPiece_r1.func_78784_a(442, 368).func_228303_a_(-10.0F, -2.0F, -7.5F, 20.0F, 4.0F, 15.0F, 0.0F, false);

		rightFrontPiece_r1 = new ModelRenderer(this);
		rightFrontPiece_r1.func_78793_a(0.0F, 0.0F, -7.5F);
		rightChestplatePiece.func_78792_a(rightFrontPiece_r1);
		setRotationAngle(rightFrontPiece_r1, 0.1745F, 0.0F, 0.0F);
		rightFrontPiece_r1.func_78784_a(442, 409).func_228303_a_(-10.0F, -2.0F, -7.5F, 20.0F, 4.0F, 15.0F, 0.0F, false);

		rightChestplatePieceHat = new ModelRenderer(this);
		// The hat node is shifted 7.5 in z, so its children's offsets are adjusted to land on the
		// r1 pieces: 7.5 + 0 = 7.5 for the back piece and 7.5 - 15 = -7.5 for the front piece.
		rightChestplatePieceHat.func_78793_a(0.0F, 0.0F, 7.5F);
		rightChestplatePiece.func_78792_a(rightChestplatePieceHat);

		rightBackPiece_r2 = new ModelRenderer(this);
		rightBackPiece_r2.func_78793_a(0.0F, 0.0F, 0.0F);
		rightChestplatePieceHat.func_78792_a(rightBackPiece_r2);
		setRotationAngle(rightBackPiece_r2, -0.1745F, 0.0F, 0.0F);
		rightBackPiece_r2.func_78784_a(442, 348).func_228303_a_(-10.0F, -2.0F, -7.5F, 20.0F, 4.0F, 15.0F, 0.25F, false);

		rightFrontPiece_r2 = new ModelRenderer(this);
		rightFrontPiece_r2.func_78793_a(0.0F, 0.0F, -15.0F);
		rightChestplatePieceHat.func_78792_a(rightFrontPiece_r2);
		setRotationAngle(rightFrontPiece_r2, 0.1745F, 0.0F, 0.0F);
		rightFrontPiece_r2.func_78784_a(442, 389).func_228303_a_(-10.0F, -2.0F, -7.5F, 20.0F, 4.0F, 15.0F, 0.25F, false);

		leftChestplatePiece = new ModelRenderer(this);
		// Mirror of rightChestplatePiece: x offset 20 instead of -20 and z angle 0.0873 instead of
		// -0.0873; the children below repeat the right side's offsets, angles and boxes unchanged.
		leftChestplatePiece.func_78793_a(20.0F, -26.7F, -1.1F);
		body.func_78792_a(leftChestplatePiece);
		setRotationAngle(leftChestplatePiece, 0.0F, 0.0F, 0.0873F);

		leftBackPiece_r1 = new ModelRenderer(this);
		leftBackPiece_r1.func_78793_a(0.0F, 0.0F, 7.5F);
		leftChestplatePiece.func_78792_a(leftBackPiece_r1);
		setRotationAngle(leftBackPiece_r1, -0.1745F, 0.0F, 0.0F);
		leftBackPiece_r1.func_78784_a(442, 368).func_228303_a_(-10.0F, -2.0F, -7.5F, 20.0F, 4.0F, 15.0F, 0.0F, false);

		leftFrontPiece_r1 = new ModelRenderer(this);
		leftFrontPiece_r1.func_78793_a(0.0F, 0.0F, -7.5F);
		leftChestplatePiece.func_78792_a(leftFrontPiece_r1);
		setRotationAngle(leftFrontPiece_r1, 0.1745F, 0.0F, 0.0F);
		leftFrontPiece_r1.func_78784_a(442, 409).func_228303_a_(-10.0F, -2.0F, -7.5F, 20.0F, 4.0F, 15.0F, 0.0F, false);

		leftChestplatePieceHat = new ModelRenderer(this);
		leftChestplatePieceHat.func_78793_a(0.0F, 0.0F, 7.5F);
		leftChestplatePiece.func_78792_a(leftChestplatePieceHat);

		leftBackPiece_r2 = new ModelRenderer(this);
		leftBackPiece_r2.func_78793_a(0.0F, 0.0F, 0.0F);
		leftChestplatePieceHat.func_78792_a(leftBackPiece_r2);
		setRotationAngle(leftBackPiece_r2, -0.1745F, 0.0F, 0.0F);
		leftBackPiece_r2.func_78784_a(442, 348).func_228303_a_(-10.0F, -2.0F, -7.5F, 20.0F, 4.0F, 15.0F, 0.25F, false);

		leftFrontPiece_r2 = new ModelRenderer(this);
		leftFrontPiece_r2.func_78793_a(0.0F, 0.0F, -15.0F);
		leftChestplatePieceHat.func_78792_a(leftFrontPiece_r2);
		setRotationAngle(leftFrontPiece_r2, 0.1745F, 0.0F, 0.0F);
		leftFrontPiece_r2.func_78784_a(442, 389).func_228303_a_(-10.0F, -2.0F, -7.5F, 20.0F, 4.0F, 15.0F, 0.25F, false);

		movingCape = new ModelRenderer(this);
		movingCape.func_78793_a(0.0F, -25.7F, 13.9F);
		body.func_78792_a(movingCape);
		// This starting angle of 0.1309 (about 7.5 degrees) lasts only until the first
		// func_225597_a_ call replaces it.
		setRotationAngle(movingCape, 0.1309F, 0.0F, 0.0F);
		movingCape.func_78784_a(0, 0).func_228303_a_(-29.0F, 0.0F, 0.0F, 58.0F, 66.0F, 0.0F, 0.0F, false);

		rightArm = new ModelRenderer(this);
		// A root part, never passed to func_78792_a; func_225597_a_ later replaces this position
		// with -18 and -38.
		rightArm.func_78793_a(-22.0F, -45.0F, 0.0F);

		rightUpperFrontArm = new ModelRenderer(this);
		rightUpperFrontArm.func_78793_a(-2.0F, -1.0F, -1.0F);
		rightArm.func_78792_a(rightUpperFrontArm);
		// 0.7854 is about 45 degrees around z; the left arm uses -0.7854 so the two upper arms
		// turn in opposite directions.
		setRotationAngle(rightUpperFrontArm, 0.0F, 0.0F, 0.7854F);
		rightUpperFrontArm.func_78784_a(488, 108).func_228303_a_(-3.0F, -3.0F, -3.0F, 6.0F, 20.0F, 6.0F, 0.0F, false);
		rightUpperFrontArm.func_78784_a(463, 108).func_228303_a_(-3.0F, -3.0F, -3.0F, 6.0F, 20.0F, 6.0F, 0.25F, false);

		rightUpperForeArm = new ModelRenderer(this);
		// Offset 17 in y puts the forearm at the far end of the upper arm box, which spans -3 to
		// -3 + 20 = 17.
		rightUpperForeArm.func_78793_a(0.0F, 17.0F, 0.0F);
		rightUpperFrontArm.func_78792_a(rightUpperForeArm);
		setRotationAngle(rightUpperForeArm, -0.2618F, 0.0F, 0.0F);
		rightUpperForeArm.func_78784_a(463, 27).func_228303_a_(-3.0F, 0.0F, -3.0F, 6.0F, 20.0F, 6.0F, 0.25F, false);
		rightUpperForeArm.func_78784_a(488, 27).func_228303_a_(-3.0F, 0.0F, -3.0F, 6.0F, 20.0F, 6.0F, 0.0F, false);

		sword = new ModelRenderer(this);
		sword.func_78793_a(-3.0F, 17.0F, 0.0F);
		rightUpperForeArm.func_78792_a(sword);
		// Two quarter turns, about -90 degrees each around x and y, swing the sword out of the
		// forearm's frame; the left sword differs only in the sign of the x angle.
		setRotationAngle(sword, -1.5708F, -1.5708F, 0.0F);

		hilt = new ModelRenderer(this);
		// The -50 offset is cancelled by the box's 49 corner, so the hilt spans x -1 to 1 within
		// the sword.
		hilt.func_78793_a(-50.0F, 6.0F, 0.0F);
		sword.func_78792_a(hilt);
		hilt.func_78784_a(504, 452).func_228303_a_(49.0F, -8.0F, -1.0F, 2.0F, 9.0F, 2.0F, 0.0F, false);
		hilt.func_78784_a(504, 440).func_228303_a_(49.0F, -8.0F, -1.0F, 2.0F, 9.0F, 2.0F, 0.1F, false);

		guard = new ModelRenderer(this);
		guard.func_78793_a(1.0F, -2.5F, -1.0F);
		sword.func_78792_a(guard);
		// Three flat layers of one unit each: 7 by 13, 13 by 7 and 11 by 11, crossing at the same
		// height.
		guard.func_78784_a(454, 483).func_228303_a_(-4.5F, -0.5F, -5.5F, 7.0F, 1.0F, 13.0F, 0.0F, false);
		guard.func_78784_a(454, 465).func_228303_a_(-7.5F, -0.5F, -2.5F, 13.0F, 1.0F, 7.0F, 0.0F, false);
		guard.func_78784_a(409, 487).func_228303_a_(-6.5F, -0.5F, -4.5F, 11.0F, 1.0F, 11.0F, 0.0F, false);

		guardHat = new ModelRenderer(this);
		guardHat.func_78793_a(0.0F, 0.0F, 0.0F);
		guard.func_78792_a(guardHat);
		guardHat.func_78784_a(454, 498).func_228303_a_(-4.5F, -0.5F, -5.5F, 7.0F, 1.0F, 13.0F, 0.1F, false);
		guardHat.func_78784_a(409, 500).func_228303_a_(-6.5F, -0.5F, -4.5F, 11.0F, 1.0F, 11.0F, 0.1F, false);
		guardHat.func_78784_a(454, 474).func_228303_a_(-7.5F, -0.5F, -2.5F, 13.0F, 1.0F, 7.0F, 0.1F, false);

		blade = new ModelRenderer(this);
		blade.func_78793_a(-1.0F, -3.0F, 0.0F);
		sword.func_78792_a(blade);
		// The blade boxes stack end to end along y: -42 to 0, then -48 to -42, then -49 to -48,
		// each narrower than the last.
		blade.func_78784_a(495, 467).func_228303_a_(0.5F, -42.0F, -1.5F, 1.0F, 42.0F, 3.0F, 0.0F, false);
		blade.func_78784_a(504, 467).func_228303_a_(0.5F, -42.0F, -1.5F, 1.0F, 42.0F, 3.0F, 0.25F, false);
		blade.func_78784_a(496, 458).func_228303_a_(0.5F, -48.0F, -1.0F, 1.0F, 6.0F, 2.0F, 0.0F, false);
		blade.func_78784_a(506, 464).func_228303_a_(0.5F, -49.0F, -0.5F, 1.0F, 1.0F, 1.0F, 0.0F, false);

		leftArm = new ModelRenderer(this);
		leftArm.func_78793_a(22.0F, -45.0F, 0.0F);

		leftUpperFrontArm = new ModelRenderer(this);
		leftUpperFrontArm.func_78793_a(2.0F, -1.0F, -1.0F);
		leftArm.func_78792_a(leftUpperFrontArm);
		setRotationAngle(leftUpperFrontArm, 0.0F, 0.0F, -0.7854F);
		leftUpperFrontArm.func_78784_a(438, 108).func_228303_a_(-3.0F, -3.0F, -3.0F, 6.0F, 20.0F, 6.0F, 0.0F, false);
		leftUpperFrontArm.func_78784_a(413, 108).func_228303_a_(-3.0F, -3.0F, -3.0F, 6.0F, 20.0F, 6.0F, 0.25F, false);

		leftUpperForeArm = new ModelRenderer(this);
		leftUpperForeArm.func_78793_a(0.0F, 17.0F, 0.0F);
		leftUpperFrontArm.func_78792_a(leftUpperForeArm);
		setRotationAngle(leftUpperForeArm, -0.2618F, 0.0F, 0.0F);
		leftUpperForeArm.func_78784_a(413, 27).func_228303_a_(-3.0F, 0.0F, -3.0F, 6.0F, 20.0F, 6.0F, 0.25F, false);
		leftUpperForeArm.func_78784_a(438, 27).func_228303_a_(-3.0F, 0.0F, -3.0F, 6.0F, 20.0F, 6.0F, 0.0F, false);

		sword4 = new ModelRenderer(this);
		// Mirror of sword: x offset 3 instead of -3; the hilt, guard and blade parts below repeat
		// the right sword's offsets and boxes.
		sword4.func_78793_a(3.0F, 17.0F, 0.0F);
		leftUpperForeArm.func_78792_a(sword4);
		setRotationAngle(sword4, 1.5708F, -1.5708F, 0.0F);

		hilt4 = new ModelRenderer(this);
		hilt4.func_78793_a(-50.0F, 6.0F, 0.0F);
		sword4.func_78792_a(hilt4);
		hilt4.func_78784_a(504, 452).func_228303_a_(49.0F, -8.0F, -1.0F, 2.0F, 9.0F, 2.0F, 0.0F, false);
		hilt4.func_78784_a(504, 440).func_228303_a_(49.0F, -8.0F, -1.0F, 2.0F, 9.0F, 2.0F, 0.1F, false);

		guard4 = new ModelRenderer(this);
		guard4.func_78793_a(1.0F, -2.5F, -1.0F);
		sword4.func_78792_a(guard4);
		guard4.func_78784_a(454, 483).func_228303_a_(-4.5F, -0.5F, -5.5F, 7.0F, 1.0F, 13.0F, 0.0F, false);
		guard4.func_78784_a(454, 465).func_228303_a_(-7.5F, -0.5F, -2.5F, 13.0F, 1.0F, 7.0F, 0.0F, false);
		guard4.func_78784_a(409, 487).func_228303_a_(-6.5F, -0.5F, -4.5F, 11.0F, 1.0F, 11.0F, 0.0F, false);

		guardHat4 = new ModelRenderer(this);
		guardHat4.func_78793_a(0.0F, 0.0F, 0.0F);
		guard4.func_78792_a(guardHat4);
		guardHat4.func_78784_a(454, 498).func_228303_a_(-4.5F, -0.5F, -5.5F, 7.0F, 1.0F, 13.0F, 0.1F, false);
		guardHat4.func_78784_a(409, 500).func_228303_a_(-6.5F, -0.5F, -4.5F, 11.0F, 1.0F, 11.0F, 0.1F, false);
		guardHat4.func_78784_a(454, 474).func_228303_a_(-7.5F, -0.5F, -2.5F, 13.0F, 1.0F, 7.0F, 0.1F, false);

		blade4 = new ModelRenderer(this);
		blade4.func_78793_a(-1.0F, -3.0F, 0.0F);
		sword4.func_78792_a(blade4);
		blade4.func_78784_a(495, 467).func_228303_a_(0.5F, -42.0F, -1.5F, 1.0F, 42.0F, 3.0F, 0.0F, false);
		blade4.func_78784_a(504, 467).func_228303_a_(0.5F, -42.0F, -1.5F, 1.0F, 42.0F, 3.0F, 0.25F, false);
		blade4.func_78784_a(496, 458).func_228303_a_(0.5F, -48.0F, -1.0F, 1.0F, 6.0F, 2.0F, 0.0F, false);
		blade4.func_78784_a(506, 464).func_228303_a_(0.5F, -49.0F, -0.5F, 1.0F, 1.0F, 1.0F, 0.0F, false);

		rightLeg = new ModelRenderer(this);
		// Legs sit 10 either side of x = 0; func_225597_a_ replaces their y with -4.
		rightLeg.func_78793_a(-10.0F, -4.5F, 0.0F);
		rightLeg.func_78784_a(0, 479).func_228303_a_(-3.0F, 1.5F, -3.0F, 6.0F, 27.0F, 6.0F, 0.0F, false);
		rightLeg.func_78784_a(25, 479).func_228303_a_(-3.0F, 1.5F, -3.0F, 6.0F, 27.0F, 6.0F, 0.25F, false);

		leftLeg = new ModelRenderer(this);
		leftLeg.func_78793_a(10.0F, -4.5F, 0.0F);
		leftLeg.func_78784_a(0, 479).func_228303_a_(-3.0F, 1.5F, -3.0F, 6.0F, 27.0F, 6.0F, 0.0F, false);
		leftLeg.func_78784_a(25, 479).func_228303_a_(-3.0F, 1.5F, -3.0F, 6.0F, 27.0F, 6.0F, 0.25F, false);
		// Handing the six roots to BipedModel here makes its inherited fields refer to this tree;
		// this must follow the construction of all parts.
		super.field_78116_c = head;
		super.field_78115_e = body;
		super.field_178724_i = leftArm;
		super.field_178723_h = rightArm;
		super.field_178722_k = leftLeg;
		super.field_178721_j = rightLeg;
	}

	/**
	 * Called once per frame per entity before drawing; every value written here is recomputed each
	 * call, so nothing carries over between calls except what the super call keeps.
	 */
	@Override
	public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// Runs first so the assignments below override any position values the BipedModel version
		// writes into the same fields.
		super.func_225597_a_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
		// Lift the cape according to how far the entity moved since the last tick
		double dist = entity.func_70092_e(entity.field_70169_q, entity.field_70167_r, entity.field_70166_s);
		// Any distance in (0, 0.02] is raised by 0.02, e.g. 0.01 becomes 0.03, so after this step
		// every positive distance exceeds 0.02.
		if (dist > 0 && dist <= 0.02) dist += 0.02;
		// dist * 1000 - 1 is passed with 0 and 70 to func_151237_a; for dist 0.03 the input is 29,
		// and for dist 0 it is -1.
		double angle = MathHelper.func_151237_a(dist * 1000 - 1, 0, 70);
		// Because of the adjustment above, isMoving is true exactly when the original distance was
		// above zero.
		boolean isMoving = dist > 0.02;
		if (isMoving) {
			// The extra term is computed from the fractional part of ageInTicks (12.25 % 1.0 gives
			// 0.25) and two entity fields, then scaled by 6; it is added only while moving.
			angle += MathHelper.func_76126_a((float) MathHelper.func_219803_d(ageInTicks % 1.0F, entity.field_70141_P, entity.field_70140_Q)) * 6;
		}

		// A base of 10 degrees is added before converting; with angle 29 this gives 39 degrees,
		// about 0.681 radians, and with angle 0 it gives about 0.1745.
		movingCape.field_78795_f = (float) Math.toRadians(10 + angle);

		// These fixed values are written on every call, so the roots keep these positions whatever
		// the super call or the constructor set; only x is fixed for the arms, and only y for the
		// body and legs.
		head.field_78797_d = -44.0f;
		head.field_78798_e = -12.0f;

		body.field_78797_d = -23.0f;

		rightArm.field_78797_d = -38.0f;
		rightArm.field_78800_c = -18.0f;
		leftArm.field_78797_d = -38.0f;
		leftArm.field_78800_c = 18.0f;

		rightLeg.field_78797_d = -4.0f;
		leftLeg.field_78797_d = -4.0f;
	}

	@Override
	public void func_225598_a_(final MatrixStack matrixStack, final IVertexBuilder buffer, final int packedLight, final int packedOverlay, final float red, final float green, final float blue, final float alpha) {
		head.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		body.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		rightArm.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		leftArm.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		rightLeg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		leftLeg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	/**
	 * Writes the three angles in x, y, z order into the fields that func_225597_a_ also uses for
	 * movingCape's x angle; the values are radians, and it is called only while building the tree.
	 */
	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}
}
