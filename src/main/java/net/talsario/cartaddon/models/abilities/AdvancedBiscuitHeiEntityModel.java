/*
 * Builds and animates a large armoured figure for a living entity on one 512 by 512 texture: a
 * horned, helmeted, bearded head; a wide body carrying two shields, shoulder plates and a cape;
 * three sword-holding arms on each side; and four legs. The constructor creates every part once as
 * a tree of ModelRenderer objects, where each child's pivot and rotation are relative to its
 * parent, so drawing a root also draws its whole subtree. The head, body and both arm roots go
 * into the inherited biped slots, so the biped pose pass moves them, while the four legs stay
 * outside those slots and are posed only in setRotationAngles. render draws whatever pose
 * setRotationAngles last wrote, so that call has to come first for the current frame; it
 * repositions the roots, tilts the cape by how far the entity moved since the previous tick, and
 * swings the legs.
 */
package net.talsario.cartaddon.models.abilities;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.MathHelper;

/**
 * T only needs to be a LivingEntity because setRotationAngles reads the entity's previous and
 * current position and its walked-distance values. Extending BipedModel gives the head, body and
 * arm trees the standard biped head-turn and arm-swing behaviour once they are stored in the
 * inherited fields.
 */
public class AdvancedBiscuitHeiEntityModel<T extends LivingEntity> extends BipedModel<T> {
	//Head Section
	private final ModelRenderer head;
	/**
	 * Fields whose names end in Hat hold a second shell: the same box as a sibling part, inflated
	 * by 0.25 on every side and textured from a different region, so it draws just outside the
	 * first layer.
	 */
	private final ModelRenderer headHat;
	private final ModelRenderer helmet;
	private final ModelRenderer helmetHat;
	private final ModelRenderer horns;
	private final ModelRenderer leftHorns;
	/**
	 * The _r1 and _r2 parts exist only to carry an extra rotation for one box. An _r2 part repeats
	 * the pivot and angle of its _r1 twin at the larger inflation.
	 */
	private final ModelRenderer leftHorn_r1;
	private final ModelRenderer rightHorns;
	private final ModelRenderer rightHorn_r1;
	private final ModelRenderer beard;
	/**
	 * moveBeard keeps the small tilt that the constructor gives it; setRotationAngles never writes
	 * to it.
	 */
	private final ModelRenderer moveBeard;

	//Body Section
	private final ModelRenderer body;
	/**
	 * bodyHat is a child of body but uses its own pivot, which cancels most of body's offset; the
	 * constructor shows the arithmetic.
	 */
	private final ModelRenderer bodyHat;
	private final ModelRenderer rightShield;
	private final ModelRenderer rightShieldForeArm_r1;
	private final ModelRenderer rightShieldArm_r1;
	private final ModelRenderer rightShieldHats;
	private final ModelRenderer rightShieldArm_r2;
	private final ModelRenderer rightShieldForeArm_r2;
	private final ModelRenderer shield;
	private final ModelRenderer mainHat;
	private final ModelRenderer edges;
	private final ModelRenderer leftShield;
	private final ModelRenderer leftShieldArm_r1;
	private final ModelRenderer leftShieldForeArm_r1;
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
	 * movingCape is the only body part whose rotation changes every frame, and its X angle comes
	 * from the entity's movement.
	 */
	private final ModelRenderer movingCape;

	//Arm Sections
	private final ModelRenderer rightArm;
	/**
	 * Each side has three arm chains, upper arm then forearm then sword, all hanging from one arm
	 * root that has no box of its own.
	 */
	private final ModelRenderer rightUpperFrontArm;
	private final ModelRenderer rightUpperForeArm;
	private final ModelRenderer sword;
	private final ModelRenderer hilt;
	private final ModelRenderer guard;
	private final ModelRenderer guardHat;
	private final ModelRenderer blade;
	private final ModelRenderer rightUpperFrontArm2;
	private final ModelRenderer rightFrontExtra;
	private final ModelRenderer rightUpperExtra_r1;
	private final ModelRenderer rightUpperForeArm2;
	private final ModelRenderer sword2;
	private final ModelRenderer hilt2;
	private final ModelRenderer guard2;
	private final ModelRenderer guardHat2;
	private final ModelRenderer blade2;
	private final ModelRenderer rightUpperFrontArm3;
	private final ModelRenderer rightUpperForeArm3;
	private final ModelRenderer sword3;
	private final ModelRenderer hilt3;
	private final ModelRenderer guard3;
	private final ModelRenderer guardHat3;
	private final ModelRenderer blade3;
	private final ModelRenderer leftArm;
	private final ModelRenderer leftUpperFrontArm;
	private final ModelRenderer leftUpperForeArm;
	private final ModelRenderer sword4;
	private final ModelRenderer hilt4;
	private final ModelRenderer guard4;
	private final ModelRenderer guardHat4;
	private final ModelRenderer blade4;
	private final ModelRenderer leftUpperFrontArm2;
	private final ModelRenderer leftUpperExtra;
	private final ModelRenderer leftUpperExtra_r1;
	private final ModelRenderer leftUpperForeArm2;
	private final ModelRenderer sword5;
	private final ModelRenderer hilt5;
	private final ModelRenderer guard5;
	private final ModelRenderer guardHat5;
	private final ModelRenderer blade5;
	private final ModelRenderer leftUpperFrontArm3;
	private final ModelRenderer leftUpperForeArm3;
	private final ModelRenderer sword6;
	private final ModelRenderer hilt6;
	private final ModelRenderer guard6;
	private final ModelRenderer guardHat6;
	private final ModelRenderer blade6;

	//Leg Sections
	private final ModelRenderer rightFrontLeg;
	/**
	 * The four legs are never attached to a parent or to the inherited biped leg fields, so the
	 * biped pose pass cannot move them. Only the last four assignments in setRotationAngles swing
	 * them, and render draws each one directly.
	 */
	private final ModelRenderer rightBackLeg;
	private final ModelRenderer leftFrontLeg;
	private final ModelRenderer leftBackLeg;

	/**
	 * Builds every part in a fixed order. Each ModelRenderer is created, given a pivot, attached
	 * to its parent, given an optional rotation, and then given its boxes. A child's pivot is
	 * measured in its parent's frame after the parent's own rotation, so changing a parent's pivot
	 * or angle moves every box below it.
	 */
	public AdvancedBiscuitHeiEntityModel() {
		// A size of 0 builds the default biped parts with no inflation. The head, body and arm
		// parts it creates are replaced at the end of this constructor, and the legs and headwear
		// it creates are never drawn by render.
		super(0);
		// The texture width and height must be set before the first new ModelRenderer(this). Each
		// renderer takes the model's texture size when it is created and maps its box UVs against
		// it, so moving these lines lower would scale every box's texture coordinates for the
		// default size instead of 512.
		field_78090_t = 512;
		field_78089_u = 512;

		head = new ModelRenderer(this);
		head.func_78793_a(0.0F, -51.0F, -9.0F);
		// Each texture-offset call picks the (u, v) corner in the 512 texture for the next box.
		// The box call then takes the box's minimum x, y, z relative to the part's pivot, its
		// width, height and depth, an inflation added on every side, and a mirror flag, which is
		// false in every call here.
		head.func_78784_a(119, 0).func_228303_a_(-5.5F, -15.0F, -5.0F, 11.0F, 14.0F, 14.0F, 0.0F, false);
		head.func_78784_a(122, 39).func_228303_a_(-9.0F, -6.0F, -6.0F, 18.0F, 7.0F, 13.0F, 0.0F, false);

		headHat = new ModelRenderer(this);
		// headHat's pivot offsets its boxes back onto head's. With pivot (-3.5, 1, 3), its first
		// box at (-2, -16, -8) lands at (-5.5, -15, -5) in head space, the same corner as head's
		// first box, and the 0.25 inflation then puts it just outside.
		headHat.func_78793_a(-3.5F, 1.0F, 3.0F);
		head.func_78792_a(headHat);
		headHat.func_78784_a(172, 0).func_228303_a_(-2.0F, -16.0F, -8.0F, 11.0F, 14.0F, 14.0F, 0.25F, false);
		headHat.func_78784_a(174, 30).func_228303_a_(-5.5F, -7.0F, -9.0F, 18.0F, 7.0F, 13.0F, 0.25F, false);

		helmet = new ModelRenderer(this);
		helmet.func_78793_a(-5.5F, -20.0F, 4.0F);
		head.func_78792_a(helmet);
		helmet.func_78784_a(226, 0).func_228303_a_(-1.5F, 3.0F, -10.0F, 14.0F, 2.0F, 14.0F, 0.0F, false);
		helmet.func_78784_a(283, 18).func_228303_a_(-0.5F, -1.0F, -9.0F, 12.0F, 4.0F, 12.0F, 0.0F, false);
		// A width of 0 makes this box a flat panel, 42 high and 32 deep, standing in the helmet's
		// middle plane.
		helmet.func_78784_a(0, 62).func_228303_a_(5.5F, -22.0F, -9.0F, 0.0F, 42.0F, 32.0F, 0.0F, false);

		helmetHat = new ModelRenderer(this);
		helmetHat.func_78793_a(0.0F, 0.0F, 0.0F);
		helmet.func_78792_a(helmetHat);
		helmetHat.func_78784_a(226, 17).func_228303_a_(-1.5F, 3.0F, -10.0F, 14.0F, 2.0F, 14.0F, 0.25F, false);
		helmetHat.func_78784_a(283, 0).func_228303_a_(-0.5F, -1.0F, -9.0F, 12.0F, 4.0F, 12.0F, 0.25F, false);
		// This 1 by 2 by 12 strip has no inflation even though it sits in the Hat shell, so it is
		// drawn at its true size.
		helmetHat.func_78784_a(332, 0).func_228303_a_(5.0F, -3.0F, -9.0F, 1.0F, 2.0F, 12.0F, 0.0F, false);

		horns = new ModelRenderer(this);
		// The horns pivot is placed far below the head and its boxes far above it. Pivot y 76 plus
		// box y -91 gives -15 in head space, level with the top of head's first box, and leaves
		// horns a frame that the two horn branches below can use.
		horns.func_78793_a(0.0F, 76.0F, 6.0F);
		head.func_78792_a(horns);
		horns.func_78784_a(259, 35).func_228303_a_(-7.0F, -91.0F, -9.0F, 2.0F, 8.0F, 8.0F, 0.0F, false);
		horns.func_78784_a(238, 35).func_228303_a_(5.0F, -91.0F, -8.5F, 2.0F, 8.0F, 8.0F, 0.0F, false);
		horns.func_78784_a(297, 36).func_228303_a_(7.0F, -89.0F, -6.5F, 2.0F, 4.0F, 4.0F, 0.0F, false);
		horns.func_78784_a(284, 36).func_228303_a_(-9.0F, -89.0F, -7.0F, 2.0F, 4.0F, 4.0F, 0.0F, false);

		leftHorns = new ModelRenderer(this);
		// In head space, leftHorns sits at horns' pivot (0, 76, 6) plus (9, -86, -4), which is (9,
		// -10, 2). Its -0.0873 rad (about 5 degree) tilt about Z angles the first horn segment.
		leftHorns.func_78793_a(9.0F, -86.0F, -4.0F);
		horns.func_78792_a(leftHorns);
		setRotationAngle(leftHorns, 0.0F, 0.0F, -0.0873F);
		leftHorns.func_78784_a(169, 79).func_228303_a_(-0.909F, -2.5834F, -2.0F, 8.0F, 3.0F, 3.0F, 0.0F, false);

		leftHorn_r1 = new ModelRenderer(this);
		// leftHorn_r1 pivots 7 units along the first segment, near the end of that segment's
		// 8-long box, and adds another -0.1309 rad. The second segment therefore bends a total of
		// -0.2182 rad from horns, which gives the horn a curve. The right side mirrors this with
		// negated x and angles.
		leftHorn_r1.func_78793_a(7.0F, 0.0F, 0.0F);
		leftHorns.func_78792_a(leftHorn_r1);
		setRotationAngle(leftHorn_r1, 0.0F, 0.0F, -0.1309F);
		leftHorn_r1.func_78784_a(146, 79).func_228303_a_(-0.7599F, -2.6927F, -2.0F, 8.0F, 3.0F, 3.0F, 0.0F, false);

		rightHorns = new ModelRenderer(this);
		rightHorns.func_78793_a(-9.0F, -86.0F, -4.0F);
		horns.func_78792_a(rightHorns);
		setRotationAngle(rightHorns, 0.0F, 0.0F, 0.0873F);
		rightHorns.func_78784_a(146, 72).func_228303_a_(-7.091F, -2.5834F, -2.5F, 8.0F, 3.0F, 3.0F, 0.0F, false);

		rightHorn_r1 = new ModelRenderer(this);
		rightHorn_r1.func_78793_a(-7.0F, 0.0F, 0.0F);
		rightHorns.func_78792_a(rightHorn_r1);
		setRotationAngle(rightHorn_r1, 0.0F, 0.0F, 0.1309F);
		rightHorn_r1.func_78784_a(169, 72).func_228303_a_(-7.2401F, -2.6927F, -2.5F, 8.0F, 3.0F, 3.0F, 0.0F, false);

		beard = new ModelRenderer(this);
		beard.func_78793_a(0.0F, 1.0F, -5.0F);
		head.func_78792_a(beard);
		// Eight 2 by 2 by 2 cubes, in columns at x 8 and -10 with a row at y -1, outline the flat
		// beard panel that moveBeard adds below.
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
		// A slight -0.0436 rad tilt about X leans the 18 by 31 beard panel, which is zero deep and
		// so flat, away from the face.
		setRotationAngle(moveBeard, -0.0436F, 0.0F, 0.0F);
		moveBeard.func_78784_a(284, 61).func_228303_a_(-9.0F, -0.5F, 0.0F, 18.0F, 31.0F, 0.0F, 0.0F, false);

		body = new ModelRenderer(this);
		// This pivot only holds until the first setRotationAngles call, which sets body's y to
		// -23, 3.3 units lower because model y grows downward.
		body.func_78793_a(0.0F, -26.3F, 0.1F);
		body.func_78784_a(0, 291).func_228303_a_(-25.0F, -14.7F, -15.1F, 50.0F, 26.0F, 30.0F, 0.0F, false);
		body.func_78784_a(0, 140).func_228303_a_(-26.0F, 11.3F, -16.1F, 52.0F, 12.0F, 32.0F, 0.0F, false);
		body.func_78784_a(171, 81).func_228303_a_(-21.0F, -24.7F, -12.1F, 42.0F, 10.0F, 22.0F, 0.0F, false);
		body.func_78784_a(78, 92).func_228303_a_(-9.0F, -25.7F, -10.1F, 18.0F, 1.0F, 18.0F, 0.0F, false);
		body.func_78784_a(332, 15).func_228303_a_(-5.5F, 4.3F, -17.1F, 11.0F, 11.0F, 2.0F, 0.0F, false);
		// A height of 0 makes this a flat 58 by 23 sheet across the shoulders. The same 58 width
		// is reused by the cape panel.
		body.func_78784_a(-23, 68).func_228303_a_(-29.0F, -25.7F, -9.1F, 58.0F, 0.0F, 23.0F, 0.0F, false);

		bodyHat = new ModelRenderer(this);
		// bodyHat's pivot (0, 51.3, -0.1) undoes body's own pivot. Its first box at (-25, -66,
		// -15) lands at (-25, -14.7, -15.1) in body space, exactly over body's first box, with the
		// 0.25 inflation on top.
		bodyHat.func_78793_a(0.0F, 51.3F, -0.1F);
		body.func_78792_a(bodyHat);
		bodyHat.func_78784_a(0, 232).func_228303_a_(-25.0F, -66.0F, -15.0F, 50.0F, 26.0F, 30.0F, 0.25F, false);
		bodyHat.func_78784_a(0, 184).func_228303_a_(-26.0F, -39.0F, -16.0F, 52.0F, 12.0F, 32.0F, 0.25F, false);
		bodyHat.func_78784_a(171, 115).func_228303_a_(-21.0F, -76.0F, -12.0F, 42.0F, 10.0F, 22.0F, 0.25F, false);
		bodyHat.func_78784_a(332, 29).func_228303_a_(-5.5F, -47.0F, -17.0F, 11.0F, 11.0F, 2.0F, 0.25F, false);

		rightShield = new ModelRenderer(this);
		// rightShield is a rotation-only holder hung off the body's front right. Its 0.1309 and
		// 0.2182 rad tilts about X and Y carry the shield arm, forearm, shield face and rim
		// together.
		rightShield.func_78793_a(-27.0F, -9.7F, -18.1F);
		body.func_78792_a(rightShield);
		setRotationAngle(rightShield, 0.1309F, 0.2182F, 0.0F);

		rightShieldForeArm_r1 = new ModelRenderer(this);
		rightShieldForeArm_r1.func_78793_a(2.0F, 0.0F, 0.0F);
		rightShield.func_78792_a(rightShieldForeArm_r1);
		// The vertex is turned about X first, then Y. The X quarter turn lays the 14-long bar
		// front to back, and the Y quarter turn then swings it to lie along x, so this forearm
		// runs sideways across the arm.
		setRotationAngle(rightShieldForeArm_r1, -1.5708F, -1.5708F, 0.0F);
		rightShieldForeArm_r1.func_78784_a(488, 189).func_228303_a_(-3.0F, -4.0F, -3.0F, 6.0F, 14.0F, 6.0F, 0.0F, false);

		rightShieldArm_r1 = new ModelRenderer(this);
		rightShieldArm_r1.func_78793_a(-5.0F, 0.0F, 7.0F);
		rightShield.func_78792_a(rightShieldArm_r1);
		// A single quarter turn about X makes the 20-long upper-arm bar run front to back instead
		// of up and down.
		setRotationAngle(rightShieldArm_r1, -1.5708F, 0.0F, 0.0F);
		rightShieldArm_r1.func_78784_a(488, 162).func_228303_a_(-3.0F, -10.0F, -3.0F, 6.0F, 20.0F, 6.0F, 0.0F, false);

		rightShieldHats = new ModelRenderer(this);
		// rightShieldHats has a zero pivot and no rotation, so its children share rightShield's
		// frame exactly and their copied pivots and angles line up with the _r1 parts.
		rightShieldHats.func_78793_a(0.0F, 0.0F, 0.0F);
		rightShield.func_78792_a(rightShieldHats);

		rightShieldArm_r2 = new ModelRenderer(this);
		rightShieldArm_r2.func_78793_a(-5.0F, 0.0F, 7.0F);
		rightShieldHats.func_78792_a(rightShieldArm_r2);
		setRotationAngle(rightShieldArm_r2, -1.5708F, 0.0F, 0.0F);
		rightShieldArm_r2.func_78784_a(463, 162).func_228303_a_(-3.0F, -10.0F, -3.0F, 6.0F, 20.0F, 6.0F, 0.25F, false);

		rightShieldForeArm_r2 = new ModelRenderer(this);
		rightShieldForeArm_r2.func_78793_a(2.0F, 0.0F, 0.0F);
		rightShieldHats.func_78792_a(rightShieldForeArm_r2);
		setRotationAngle(rightShieldForeArm_r2, -1.5708F, -1.5708F, 0.0F);
		rightShieldForeArm_r2.func_78784_a(463, 189).func_228303_a_(-3.0F, -4.0F, -3.0F, 6.0F, 14.0F, 6.0F, 0.25F, false);

		shield = new ModelRenderer(this);
		// Only the 18 by 32 by 4 slab has its own box here. The Hat shell and the rim blocks are
		// children, so they follow the slab if its pivot changes.
		shield.func_78793_a(-2.5F, 1.0F, -5.0F);
		rightShield.func_78792_a(shield);
		shield.func_78784_a(46, 441).func_228303_a_(-5.5F, -16.0F, -2.0F, 18.0F, 32.0F, 4.0F, 0.0F, false);

		mainHat = new ModelRenderer(this);
		// The 0.5 pivot shift plus the box x of -6 gives -5.5, the same edge as the slab, so the
		// inflated shell wraps it evenly.
		mainHat.func_78793_a(0.5F, 0.0F, 0.0F);
		shield.func_78792_a(mainHat);
		mainHat.func_78784_a(0, 441).func_228303_a_(-6.0F, -16.0F, -2.0F, 18.0F, 32.0F, 4.0F, 0.25F, false);

		// Twelve 6 by 6 by 4 blocks, stepped 7 units apart in y at x 7, 0 and -7, stud the
		// shield's rim. They share edges' pivot, so moving that pivot shifts all twelve together.
		edges = new ModelRenderer(this);
		edges.func_78793_a(0.5F, 0.0F, 0.0F);
		shield.func_78792_a(edges);
		edges.func_78784_a(177, 500).func_228303_a_(7.0F, -17.0F, -2.0F, 6.0F, 6.0F, 4.0F, 0.0F, false);
		edges.func_78784_a(198, 478).func_228303_a_(7.0F, -10.0F, -2.0F, 6.0F, 6.0F, 4.0F, 0.0F, false);
		edges.func_78784_a(198, 489).func_228303_a_(7.0F, -3.0F, -2.0F, 6.0F, 6.0F, 4.0F, 0.0F, false);
		edges.func_78784_a(51, 478).func_228303_a_(7.0F, 4.0F, -2.0F, 6.0F, 6.0F, 4.0F, 0.0F, false);
		edges.func_78784_a(93, 478).func_228303_a_(-7.0F, -10.0F, -2.0F, 6.0F, 6.0F, 4.0F, 0.0F, false);
		edges.func_78784_a(93, 489).func_228303_a_(-7.0F, -3.0F, -2.0F, 6.0F, 6.0F, 4.0F, 0.0F, false);
		edges.func_78784_a(51, 500).func_228303_a_(-7.0F, 4.0F, -2.0F, 6.0F, 6.0F, 4.0F, 0.0F, false);
		edges.func_78784_a(93, 500).func_228303_a_(7.0F, 11.0F, -2.0F, 6.0F, 6.0F, 4.0F, 0.0F, false);
		edges.func_78784_a(177, 489).func_228303_a_(-7.0F, -17.0F, -2.0F, 6.0F, 6.0F, 4.0F, 0.0F, false);
		edges.func_78784_a(198, 500).func_228303_a_(0.0F, -17.0F, -2.0F, 6.0F, 6.0F, 4.0F, 0.0F, false);
		edges.func_78784_a(72, 500).func_228303_a_(-7.0F, 11.0F, -2.0F, 6.0F, 6.0F, 4.0F, 0.0F, false);
		edges.func_78784_a(135, 500).func_228303_a_(0.0F, 11.0F, -2.0F, 6.0F, 6.0F, 4.0F, 0.0F, false);

		leftShield = new ModelRenderer(this);
		// The left shield is built from the same box sizes as the right but with its own pivot,
		// angles and child offsets, so changes to one shield are not mirrored to the other.
		leftShield.func_78793_a(31.0F, -8.7F, -9.6F);
		body.func_78792_a(leftShield);
		setRotationAngle(leftShield, 0.3491F, -0.1309F, 0.0F);

		leftShieldArm_r1 = new ModelRenderer(this);
		leftShieldArm_r1.func_78793_a(-3.0F, 0.0F, -5.5F);
		leftShield.func_78792_a(leftShieldArm_r1);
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
		// shield2 and mainHat2 use the same texture corners as shield and mainHat (46,441 and
		// 0,441), so both shield faces show the same art. Only the box positions differ.
		shield2.func_78793_a(-12.5F, -14.0F, -17.5F);
		leftShield.func_78792_a(shield2);
		shield2.func_78784_a(46, 441).func_228303_a_(-5.5F, -1.0F, -2.0F, 18.0F, 32.0F, 4.0F, 0.0F, false);

		mainHat2 = new ModelRenderer(this);
		mainHat2.func_78793_a(0.5F, 0.0F, 0.0F);
		shield2.func_78792_a(mainHat2);
		mainHat2.func_78784_a(0, 441).func_228303_a_(-6.0F, -1.0F, -2.0F, 18.0F, 32.0F, 4.0F, 0.25F, false);

		edges2 = new ModelRenderer(this);
		edges2.func_78793_a(0.5F, 0.0F, 0.0F);
		shield2.func_78792_a(edges2);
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
		// Each shoulder piece is a holder tilted 0.0873 rad about Z, outward on each side by the
		// opposite sign. It carries a front plate and a back plate, each 20 by 4 by 15, that are
		// tipped 0.1745 rad toward and away from each other about X.
		rightChestplatePiece.func_78793_a(-20.0F, -26.7F, -1.1F);
		body.func_78792_a(rightChestplatePiece);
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
		// The Hat holder sits 7.5 units back, so its back copy at z 0 lands at 7.5 and its front
		// copy at -15 lands at 7.5 - 15 = -7.5. These match the _r1 pivots, so the shells line up
		// before their 0.25 inflation.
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
		// The cape pivots at the top of the body's back, and its flat 58 by 66 panel hangs down
		// from that pivot (box y 0 to 66). Rotating about X therefore swings the lower edge. The
		// 0.1309 rad set here is overwritten on every setRotationAngles call.
		movingCape.func_78793_a(0.0F, -25.7F, 13.9F);
		body.func_78792_a(movingCape);
		setRotationAngle(movingCape, 0.1309F, 0.0F, 0.0F);
		movingCape.func_78784_a(0, 0).func_228303_a_(-29.0F, 0.0F, 0.0F, 58.0F, 66.0F, 0.0F, 0.0F, false);

		rightArm = new ModelRenderer(this);
		// rightArm has no boxes and no parent. It only supplies the shoulder pivot for three arm
		// chains, and it is drawn as its own root. Its x of -22 is replaced by -18 in
		// setRotationAngles.
		rightArm.func_78793_a(-22.0F, -38.0F, 0.0F);
		

		rightUpperFrontArm = new ModelRenderer(this);
		rightUpperFrontArm.func_78793_a(-2.0F, -8.0F, -1.0F);
		rightArm.func_78792_a(rightUpperFrontArm);
		// The three right upper arms hang from pivots at y -8, 0 and 11 and are turned 0.7854,
		// 1.8326 and 0.6109 rad about Z, so they fan out at different angles from one shoulder.
		setRotationAngle(rightUpperFrontArm, 0.0F, 0.0F, 0.7854F);
		rightUpperFrontArm.func_78784_a(488, 108).func_228303_a_(-3.0F, -3.0F, -3.0F, 6.0F, 20.0F, 6.0F, 0.0F, false);
		rightUpperFrontArm.func_78784_a(463, 108).func_228303_a_(-3.0F, -3.0F, -3.0F, 6.0F, 20.0F, 6.0F, 0.25F, false);

		rightUpperForeArm = new ModelRenderer(this);
		// The forearm pivot at y 17 is the bottom of the upper arm's box, which spans -3 to 17.
		// The joint therefore sits at the elbow, and the -0.2618 rad X tilt bends the forearm
		// there.
		rightUpperForeArm.func_78793_a(0.0F, 17.0F, 0.0F);
		rightUpperFrontArm.func_78792_a(rightUpperForeArm);
		setRotationAngle(rightUpperForeArm, -0.2618F, 0.0F, 0.0F);
		rightUpperForeArm.func_78784_a(463, 27).func_228303_a_(-3.0F, 0.0F, -3.0F, 6.0F, 20.0F, 6.0F, 0.25F, false);
		rightUpperForeArm.func_78784_a(488, 27).func_228303_a_(-3.0F, 0.0F, -3.0F, 6.0F, 20.0F, 6.0F, 0.0F, false);

		sword = new ModelRenderer(this);
		// The sword hangs 17 units down the forearm, near the end of its 20-long box. The -1.5708
		// rad turns about X and Y lay the blade across the hand rather than along the arm.
		sword.func_78793_a(-3.0F, 17.0F, 0.0F);
		rightUpperForeArm.func_78792_a(sword);
		setRotationAngle(sword, -1.5708F, -1.5708F, 0.0F);

		hilt = new ModelRenderer(this);
		// The hilt pivot at x -50 is cancelled by its box x of 49, which centres the 2-wide grip
		// from -1 to 1 on the sword pivot. Its y runs 6 - 8 = -2 to 6 + 1 = 7.
		hilt.func_78793_a(-50.0F, 6.0F, 0.0F);
		sword.func_78792_a(hilt);
		hilt.func_78784_a(504, 452).func_228303_a_(49.0F, -8.0F, -1.0F, 2.0F, 9.0F, 2.0F, 0.0F, false);
		hilt.func_78784_a(504, 440).func_228303_a_(49.0F, -8.0F, -1.0F, 2.0F, 9.0F, 2.0F, 0.1F, false);

		guard = new ModelRenderer(this);
		guard.func_78793_a(1.0F, -2.5F, -1.0F);
		sword.func_78792_a(guard);
		// Three crossing plates, each 1 thick and sized 7 by 13, 13 by 7 and 11 by 11, form the
		// guard. guardHat repeats them at 0.1 inflation in a different order, which does not
		// change the result.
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
		// In sword space the blade runs from y -3 - 42 = -45 to -3. The two narrower boxes above
		// it continue the tip to -52. The second full-length box is its 0.25 shell.
		blade.func_78784_a(495, 467).func_228303_a_(0.5F, -42.0F, -1.5F, 1.0F, 42.0F, 3.0F, 0.0F, false);
		blade.func_78784_a(504, 467).func_228303_a_(0.5F, -42.0F, -1.5F, 1.0F, 42.0F, 3.0F, 0.25F, false);
		blade.func_78784_a(496, 458).func_228303_a_(0.5F, -48.0F, -1.0F, 1.0F, 6.0F, 2.0F, 0.0F, false);
		blade.func_78784_a(506, 464).func_228303_a_(0.5F, -49.0F, -0.5F, 1.0F, 1.0F, 1.0F, 0.0F, false);

		rightUpperFrontArm2 = new ModelRenderer(this);
		rightUpperFrontArm2.func_78793_a(-4.0F, 0.0F, 5.0F);
		rightArm.func_78792_a(rightUpperFrontArm2);
		setRotationAngle(rightUpperFrontArm2, 0.0F, 0.0F, 1.8326F);
		rightUpperFrontArm2.func_78784_a(488, 81).func_228303_a_(-3.0F, -3.0F, -3.0F, 6.0F, 20.0F, 6.0F, 0.0F, false);
		rightUpperFrontArm2.func_78784_a(463, 81).func_228303_a_(-3.0F, -3.0F, -3.0F, 6.0F, 20.0F, 6.0F, 0.25F, false);

		// rightFrontExtra is a holder with no rotation or boxes. It only offsets
		// rightUpperExtra_r1, whose 0.48 rad X tilt angles an extra 20-long bar near the raised
		// upper arm. This bar has no Hat shell.
		rightFrontExtra = new ModelRenderer(this);
		rightFrontExtra.func_78793_a(4.0F, 0.0F, -5.0F);
		rightUpperFrontArm2.func_78792_a(rightFrontExtra);

		rightUpperExtra_r1 = new ModelRenderer(this);
		rightUpperExtra_r1.func_78793_a(-4.0F, -12.0F, 0.0F);
		rightFrontExtra.func_78792_a(rightUpperExtra_r1);
		setRotationAngle(rightUpperExtra_r1, 0.48F, 0.0F, 0.0F);
		rightUpperExtra_r1.func_78784_a(388, 0).func_228303_a_(-3.0F, -10.0F, -3.0F, 6.0F, 20.0F, 6.0F, 0.0F, false);

		rightUpperForeArm2 = new ModelRenderer(this);
		rightUpperForeArm2.func_78793_a(0.0F, 17.0F, 0.0F);
		rightUpperFrontArm2.func_78792_a(rightUpperForeArm2);
		// This forearm bends about both X (-0.3927) and Z (0.2618). The other right forearms bend
		// about X only.
		setRotationAngle(rightUpperForeArm2, -0.3927F, 0.0F, 0.2618F);
		rightUpperForeArm2.func_78784_a(488, 0).func_228303_a_(-3.0F, 0.0F, -3.0F, 6.0F, 20.0F, 6.0F, 0.0F, false);
		rightUpperForeArm2.func_78784_a(463, 0).func_228303_a_(-3.0F, 0.0F, -3.0F, 6.0F, 20.0F, 6.0F, 0.25F, false);

		sword2 = new ModelRenderer(this);
		sword2.func_78793_a(-3.0F, 17.0F, 0.0F);
		rightUpperForeArm2.func_78792_a(sword2);
		setRotationAngle(sword2, -1.5708F, -1.5708F, 0.0F);

		hilt2 = new ModelRenderer(this);
		hilt2.func_78793_a(-50.0F, 6.0F, 0.0F);
		sword2.func_78792_a(hilt2);
		hilt2.func_78784_a(504, 452).func_228303_a_(49.0F, -8.0F, -1.0F, 2.0F, 9.0F, 2.0F, 0.0F, false);
		hilt2.func_78784_a(504, 440).func_228303_a_(49.0F, -8.0F, -1.0F, 2.0F, 9.0F, 2.0F, 0.1F, false);

		guard2 = new ModelRenderer(this);
		guard2.func_78793_a(1.0F, -2.5F, -1.0F);
		sword2.func_78792_a(guard2);
		guard2.func_78784_a(454, 483).func_228303_a_(-4.5F, -0.5F, -5.5F, 7.0F, 1.0F, 13.0F, 0.0F, false);
		guard2.func_78784_a(454, 465).func_228303_a_(-7.5F, -0.5F, -2.5F, 13.0F, 1.0F, 7.0F, 0.0F, false);
		guard2.func_78784_a(409, 487).func_228303_a_(-6.5F, -0.5F, -4.5F, 11.0F, 1.0F, 11.0F, 0.0F, false);

		guardHat2 = new ModelRenderer(this);
		guardHat2.func_78793_a(0.0F, 0.0F, 0.0F);
		guard2.func_78792_a(guardHat2);
		guardHat2.func_78784_a(454, 498).func_228303_a_(-4.5F, -0.5F, -5.5F, 7.0F, 1.0F, 13.0F, 0.1F, false);
		guardHat2.func_78784_a(409, 500).func_228303_a_(-6.5F, -0.5F, -4.5F, 11.0F, 1.0F, 11.0F, 0.1F, false);
		guardHat2.func_78784_a(454, 474).func_228303_a_(-7.5F, -0.5F, -2.5F, 13.0F, 1.0F, 7.0F, 0.1F, false);

		blade2 = new ModelRenderer(this);
		blade2.func_78793_a(-1.0F, -3.0F, 0.0F);
		sword2.func_78792_a(blade2);
		blade2.func_78784_a(495, 467).func_228303_a_(0.5F, -42.0F, -1.5F, 1.0F, 42.0F, 3.0F, 0.0F, false);
		blade2.func_78784_a(504, 467).func_228303_a_(0.5F, -42.0F, -1.5F, 1.0F, 42.0F, 3.0F, 0.25F, false);
		blade2.func_78784_a(496, 458).func_228303_a_(0.5F, -48.0F, -1.0F, 1.0F, 6.0F, 2.0F, 0.0F, false);
		blade2.func_78784_a(506, 464).func_228303_a_(0.5F, -49.0F, -0.5F, 1.0F, 1.0F, 1.0F, 0.0F, false);

		rightUpperFrontArm3 = new ModelRenderer(this);
		rightUpperFrontArm3.func_78793_a(-4.0F, 11.0F, 0.0F);
		rightArm.func_78792_a(rightUpperFrontArm3);
		setRotationAngle(rightUpperFrontArm3, 0.0F, 0.0F, 0.6109F);
		rightUpperFrontArm3.func_78784_a(488, 135).func_228303_a_(-3.0F, -3.0F, -3.0F, 6.0F, 20.0F, 6.0F, 0.0F, false);
		rightUpperFrontArm3.func_78784_a(463, 135).func_228303_a_(-3.0F, -3.0F, -3.0F, 6.0F, 20.0F, 6.0F, 0.25F, false);

		rightUpperForeArm3 = new ModelRenderer(this);
		rightUpperForeArm3.func_78793_a(0.0F, 17.0F, 0.0F);
		rightUpperFrontArm3.func_78792_a(rightUpperForeArm3);
		setRotationAngle(rightUpperForeArm3, -0.4363F, 0.0F, 0.0F);
		rightUpperForeArm3.func_78784_a(463, 54).func_228303_a_(-3.0F, 0.0F, -3.0F, 6.0F, 20.0F, 6.0F, 0.25F, false);
		rightUpperForeArm3.func_78784_a(488, 54).func_228303_a_(-3.0F, 0.0F, -3.0F, 6.0F, 20.0F, 6.0F, 0.0F, false);

		sword3 = new ModelRenderer(this);
		sword3.func_78793_a(-3.0F, 17.0F, 0.0F);
		rightUpperForeArm3.func_78792_a(sword3);
		setRotationAngle(sword3, -1.5708F, -1.5708F, 0.0F);

		hilt3 = new ModelRenderer(this);
		hilt3.func_78793_a(-50.0F, 6.0F, 0.0F);
		sword3.func_78792_a(hilt3);
		hilt3.func_78784_a(504, 452).func_228303_a_(49.0F, -8.0F, -1.0F, 2.0F, 9.0F, 2.0F, 0.0F, false);
		hilt3.func_78784_a(504, 440).func_228303_a_(49.0F, -8.0F, -1.0F, 2.0F, 9.0F, 2.0F, 0.1F, false);

		guard3 = new ModelRenderer(this);
		guard3.func_78793_a(1.0F, -2.5F, -1.0F);
		sword3.func_78792_a(guard3);
		guard3.func_78784_a(454, 483).func_228303_a_(-4.5F, -0.5F, -5.5F, 7.0F, 1.0F, 13.0F, 0.0F, false);
		guard3.func_78784_a(454, 465).func_228303_a_(-7.5F, -0.5F, -2.5F, 13.0F, 1.0F, 7.0F, 0.0F, false);
		guard3.func_78784_a(409, 487).func_228303_a_(-6.5F, -0.5F, -4.5F, 11.0F, 1.0F, 11.0F, 0.0F, false);

		guardHat3 = new ModelRenderer(this);
		guardHat3.func_78793_a(0.0F, 0.0F, 0.0F);
		guard3.func_78792_a(guardHat3);
		guardHat3.func_78784_a(454, 498).func_228303_a_(-4.5F, -0.5F, -5.5F, 7.0F, 1.0F, 13.0F, 0.1F, false);
		guardHat3.func_78784_a(409, 500).func_228303_a_(-6.5F, -0.5F, -4.5F, 11.0F, 1.0F, 11.0F, 0.1F, false);
		guardHat3.func_78784_a(454, 474).func_228303_a_(-7.5F, -0.5F, -2.5F, 13.0F, 1.0F, 7.0F, 0.1F, false);

		blade3 = new ModelRenderer(this);
		blade3.func_78793_a(-1.0F, -3.0F, 0.0F);
		sword3.func_78792_a(blade3);
		blade3.func_78784_a(495, 467).func_228303_a_(0.5F, -42.0F, -1.5F, 1.0F, 42.0F, 3.0F, 0.0F, false);
		blade3.func_78784_a(504, 467).func_228303_a_(0.5F, -42.0F, -1.5F, 1.0F, 42.0F, 3.0F, 0.25F, false);
		blade3.func_78784_a(496, 458).func_228303_a_(0.5F, -48.0F, -1.0F, 1.0F, 6.0F, 2.0F, 0.0F, false);
		blade3.func_78784_a(506, 464).func_228303_a_(0.5F, -49.0F, -0.5F, 1.0F, 1.0F, 1.0F, 0.0F, false);

		leftArm = new ModelRenderer(this);
		// The left arm root mirrors the right one at x 22, which setRotationAngles replaces with
		// 18.
		leftArm.func_78793_a(22.0F, -38.0F, 0.0F);
		

		leftUpperFrontArm = new ModelRenderer(this);
		leftUpperFrontArm.func_78793_a(2.0F, -8.0F, -1.0F);
		leftArm.func_78792_a(leftUpperFrontArm);
		// The left chains negate the right side's Z angles and x offsets and take their arm
		// texture from the 438 and 413 columns instead of 488 and 463.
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
		sword4.func_78793_a(3.0F, 17.0F, 0.0F);
		leftUpperForeArm.func_78792_a(sword4);
		// The left swords flip the sign of the X quarter turn (1.5708 against -1.5708), so their
		// blades are turned the opposite way about X from the right-hand ones while sharing the
		// same hilt, guard and blade boxes.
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

		leftUpperFrontArm2 = new ModelRenderer(this);
		leftUpperFrontArm2.func_78793_a(4.0F, 0.0F, 6.0F);
		leftArm.func_78792_a(leftUpperFrontArm2);
		setRotationAngle(leftUpperFrontArm2, 0.0F, 0.0F, -1.8326F);
		leftUpperFrontArm2.func_78784_a(438, 81).func_228303_a_(-3.0F, -3.0F, -3.0F, 6.0F, 20.0F, 6.0F, 0.0F, false);
		leftUpperFrontArm2.func_78784_a(413, 81).func_228303_a_(-3.0F, -3.0F, -3.0F, 6.0F, 20.0F, 6.0F, 0.25F, false);

		// leftUpperExtra plays the same role as rightFrontExtra: it places a rotation-only part
		// that carries a 0.48 rad tilted 20-long bar with no Hat shell.
		leftUpperExtra = new ModelRenderer(this);
		leftUpperExtra.func_78793_a(0.0F, -13.0F, 0.0F);
		leftUpperFrontArm2.func_78792_a(leftUpperExtra);

		leftUpperExtra_r1 = new ModelRenderer(this);
		leftUpperExtra_r1.func_78793_a(0.0F, 1.0F, -5.0F);
		leftUpperExtra.func_78792_a(leftUpperExtra_r1);
		setRotationAngle(leftUpperExtra_r1, 0.48F, 0.0F, 0.0F);
		leftUpperExtra_r1.func_78784_a(388, 0).func_228303_a_(-3.0F, -10.0F, -3.0F, 6.0F, 20.0F, 6.0F, 0.0F, false);

		leftUpperForeArm2 = new ModelRenderer(this);
		leftUpperForeArm2.func_78793_a(0.0F, 17.0F, 0.0F);
		leftUpperFrontArm2.func_78792_a(leftUpperForeArm2);
		setRotationAngle(leftUpperForeArm2, -0.3927F, 0.0F, -0.2618F);
		leftUpperForeArm2.func_78784_a(413, 0).func_228303_a_(-3.0F, 0.0F, -3.0F, 6.0F, 20.0F, 6.0F, 0.25F, false);
		leftUpperForeArm2.func_78784_a(438, 0).func_228303_a_(-3.0F, 0.0F, -3.0F, 6.0F, 20.0F, 6.0F, 0.0F, false);

		sword5 = new ModelRenderer(this);
		sword5.func_78793_a(3.0F, 17.0F, 0.0F);
		leftUpperForeArm2.func_78792_a(sword5);
		setRotationAngle(sword5, 1.5708F, -1.5708F, 0.0F);

		hilt5 = new ModelRenderer(this);
		hilt5.func_78793_a(-50.0F, 6.0F, 0.0F);
		sword5.func_78792_a(hilt5);
		hilt5.func_78784_a(504, 452).func_228303_a_(49.0F, -8.0F, -1.0F, 2.0F, 9.0F, 2.0F, 0.0F, false);
		hilt5.func_78784_a(504, 440).func_228303_a_(49.0F, -8.0F, -1.0F, 2.0F, 9.0F, 2.0F, 0.1F, false);

		guard5 = new ModelRenderer(this);
		guard5.func_78793_a(1.0F, -2.5F, -1.0F);
		sword5.func_78792_a(guard5);
		guard5.func_78784_a(454, 483).func_228303_a_(-4.5F, -0.5F, -5.5F, 7.0F, 1.0F, 13.0F, 0.0F, false);
		guard5.func_78784_a(454, 465).func_228303_a_(-7.5F, -0.5F, -2.5F, 13.0F, 1.0F, 7.0F, 0.0F, false);
		guard5.func_78784_a(409, 487).func_228303_a_(-6.5F, -0.5F, -4.5F, 11.0F, 1.0F, 11.0F, 0.0F, false);

		guardHat5 = new ModelRenderer(this);
		guardHat5.func_78793_a(0.0F, 0.0F, 0.0F);
		guard5.func_78792_a(guardHat5);
		guardHat5.func_78784_a(454, 498).func_228303_a_(-4.5F, -0.5F, -5.5F, 7.0F, 1.0F, 13.0F, 0.1F, false);
		guardHat5.func_78784_a(409, 500).func_228303_a_(-6.5F, -0.5F, -4.5F, 11.0F, 1.0F, 11.0F, 0.1F, false);
		guardHat5.func_78784_a(454, 474).func_228303_a_(-7.5F, -0.5F, -2.5F, 13.0F, 1.0F, 7.0F, 0.1F, false);

		blade5 = new ModelRenderer(this);
		blade5.func_78793_a(-1.0F, -3.0F, 0.0F);
		sword5.func_78792_a(blade5);
		blade5.func_78784_a(495, 467).func_228303_a_(0.5F, -42.0F, -1.5F, 1.0F, 42.0F, 3.0F, 0.0F, false);
		blade5.func_78784_a(504, 467).func_228303_a_(0.5F, -42.0F, -1.5F, 1.0F, 42.0F, 3.0F, 0.25F, false);
		blade5.func_78784_a(496, 458).func_228303_a_(0.5F, -48.0F, -1.0F, 1.0F, 6.0F, 2.0F, 0.0F, false);
		blade5.func_78784_a(506, 464).func_228303_a_(0.5F, -49.0F, -0.5F, 1.0F, 1.0F, 1.0F, 0.0F, false);

		leftUpperFrontArm3 = new ModelRenderer(this);
		leftUpperFrontArm3.func_78793_a(4.0F, 16.0F, 0.0F);
		leftArm.func_78792_a(leftUpperFrontArm3);
		setRotationAngle(leftUpperFrontArm3, 0.0F, 0.0F, -0.6109F);
		leftUpperFrontArm3.func_78784_a(438, 135).func_228303_a_(-3.0F, -3.0F, -3.0F, 6.0F, 20.0F, 6.0F, 0.0F, false);
		leftUpperFrontArm3.func_78784_a(413, 135).func_228303_a_(-3.0F, -3.0F, -3.0F, 6.0F, 20.0F, 6.0F, 0.25F, false);

		leftUpperForeArm3 = new ModelRenderer(this);
		leftUpperForeArm3.func_78793_a(0.0F, 17.0F, 0.0F);
		leftUpperFrontArm3.func_78792_a(leftUpperForeArm3);
		setRotationAngle(leftUpperForeArm3, -0.4363F, 0.0F, 0.0F);
		leftUpperForeArm3.func_78784_a(413, 54).func_228303_a_(-3.0F, 0.0F, -3.0F, 6.0F, 20.0F, 6.0F, 0.25F, false);
		leftUpperForeArm3.func_78784_a(438, 54).func_228303_a_(-3.0F, 0.0F, -3.0F, 6.0F, 20.0F, 6.0F, 0.0F, false);

		sword6 = new ModelRenderer(this);
		sword6.func_78793_a(3.0F, 17.0F, 0.0F);
		leftUpperForeArm3.func_78792_a(sword6);
		setRotationAngle(sword6, 1.5708F, -1.5708F, 0.0F);

		hilt6 = new ModelRenderer(this);
		hilt6.func_78793_a(-50.0F, 6.0F, 0.0F);
		sword6.func_78792_a(hilt6);
		hilt6.func_78784_a(504, 452).func_228303_a_(49.0F, -8.0F, -1.0F, 2.0F, 9.0F, 2.0F, 0.0F, false);
		hilt6.func_78784_a(504, 440).func_228303_a_(49.0F, -8.0F, -1.0F, 2.0F, 9.0F, 2.0F, 0.1F, false);

		guard6 = new ModelRenderer(this);
		guard6.func_78793_a(1.0F, -2.5F, -1.0F);
		sword6.func_78792_a(guard6);
		guard6.func_78784_a(454, 483).func_228303_a_(-4.5F, -0.5F, -5.5F, 7.0F, 1.0F, 13.0F, 0.0F, false);
		guard6.func_78784_a(454, 465).func_228303_a_(-7.5F, -0.5F, -2.5F, 13.0F, 1.0F, 7.0F, 0.0F, false);
		guard6.func_78784_a(409, 487).func_228303_a_(-6.5F, -0.5F, -4.5F, 11.0F, 1.0F, 11.0F, 0.0F, false);

		guardHat6 = new ModelRenderer(this);
		guardHat6.func_78793_a(0.0F, 0.0F, 0.0F);
		guard6.func_78792_a(guardHat6);
		guardHat6.func_78784_a(454, 498).func_228303_a_(-4.5F, -0.5F, -5.5F, 7.0F, 1.0F, 13.0F, 0.1F, false);
		guardHat6.func_78784_a(409, 500).func_228303_a_(-6.5F, -0.5F, -4.5F, 11.0F, 1.0F, 11.0F, 0.1F, false);
		guardHat6.func_78784_a(454, 474).func_228303_a_(-7.5F, -0.5F, -2.5F, 13.0F, 1.0F, 7.0F, 0.1F, false);

		blade6 = new ModelRenderer(this);
		blade6.func_78793_a(-1.0F, -3.0F, 0.0F);
		sword6.func_78792_a(blade6);
		blade6.func_78784_a(495, 467).func_228303_a_(0.5F, -42.0F, -1.5F, 1.0F, 42.0F, 3.0F, 0.0F, false);
		blade6.func_78784_a(504, 467).func_228303_a_(0.5F, -42.0F, -1.5F, 1.0F, 42.0F, 3.0F, 0.25F, false);
		blade6.func_78784_a(496, 458).func_228303_a_(0.5F, -48.0F, -1.0F, 1.0F, 6.0F, 2.0F, 0.0F, false);
		blade6.func_78784_a(506, 464).func_228303_a_(0.5F, -49.0F, -0.5F, 1.0F, 1.0F, 1.0F, 0.0F, false);

		rightFrontLeg = new ModelRenderer(this);
		rightFrontLeg.func_78793_a(-10.0F, -3.5F, -8.0F);
		// Each leg is a 6 by 27 by 6 box plus a 0.25 shell. All four legs use the same texture
		// corners, and their pivots at x ±10 and z ±8 set the four corners of the stance.
		rightFrontLeg.func_78784_a(0, 479).func_228303_a_(-3.0F, 0.5F, -3.0F, 6.0F, 27.0F, 6.0F, 0.0F, false);
		rightFrontLeg.func_78784_a(25, 479).func_228303_a_(-3.0F, 0.5F, -3.0F, 6.0F, 27.0F, 6.0F, 0.25F, false);

		rightBackLeg = new ModelRenderer(this);
		rightBackLeg.func_78793_a(-10.0F, -3.5F, 8.0F);
		rightBackLeg.func_78784_a(0, 479).func_228303_a_(-3.0F, 0.5F, -3.0F, 6.0F, 27.0F, 6.0F, 0.0F, false);
		rightBackLeg.func_78784_a(25, 479).func_228303_a_(-3.0F, 0.5F, -3.0F, 6.0F, 27.0F, 6.0F, 0.25F, false);

		leftFrontLeg = new ModelRenderer(this);
		leftFrontLeg.func_78793_a(10.0F, -3.5F, -8.0F);
		leftFrontLeg.func_78784_a(0, 479).func_228303_a_(-3.0F, 0.5F, -3.0F, 6.0F, 27.0F, 6.0F, 0.0F, false);
		leftFrontLeg.func_78784_a(25, 479).func_228303_a_(-3.0F, 0.5F, -3.0F, 6.0F, 27.0F, 6.0F, 0.25F, false);

		leftBackLeg = new ModelRenderer(this);
		leftBackLeg.func_78793_a(10.0F, -3.5F, 8.0F);
		leftBackLeg.func_78784_a(0, 479).func_228303_a_(-3.0F, 0.5F, -3.0F, 6.0F, 27.0F, 6.0F, 0.0F, false);
		leftBackLeg.func_78784_a(25, 479).func_228303_a_(-3.0F, 0.5F, -3.0F, 6.0F, 27.0F, 6.0F, 0.25F, false);
		
		// Storing these roots in the inherited biped fields lets super.setRotationAngles turn the
		// head with the view and swing the arm roots, each taking its whole subtree with it. The
		// biped's own legs and headwear are left as built by super(0) and are not drawn.
		this.field_78116_c = head; //helm
		this.field_78115_e = body; //chest
		this.field_178724_i = leftArm; //leftarm
		this.field_178723_h = rightArm; //rightarm
	}

	/**
	 * Draws the eight root parts with the given light, overlay and colour. Every other part is
	 * reached through one of these roots.
	 */
	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay,
			float red, float green, float blue, float alpha) {
		// Each root call draws the root's boxes and then recurses into its children, so the
		// helmet, horns and beard come with head, and the shields, shoulder plates and cape come
		// with body.
		head.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		body.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		rightArm.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		leftArm.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		// The legs are called one by one because none of them has a parent. Leaving out one of
		// these lines hides that leg completely.
		rightFrontLeg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		rightBackLeg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		leftFrontLeg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		leftBackLeg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
	}
	
	/**
	 * Poses the model for one frame. It first lets the biped pass pose the head and arms, then
	 * derives a cape angle from the entity's latest movement, pins the root pivots, and sets each
	 * leg's X swing from limbSwing.
	 */
	@Override
	public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// This runs first so the fixed pivots assigned below win over any values the biped pass
		// wrote to the same parts this frame.
		super.func_225597_a_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
		
		// The squared distance between the entity's current position and its position at the
		// previous tick, so it is never negative and is 0 when the entity stands still.
		double dist = entity.func_70092_e(entity.field_70169_q, entity.field_70167_r, entity.field_70166_s);
		// Any movement of at most 0.02 is raised by 0.02, so even a tiny step crosses the isMoving
		// threshold. For example, 0.01 becomes 0.03, while 0 stays 0.
		if (dist > 0 && dist <= 0.02) {
			dist += 0.02;
		}
		
		// Scales the squared distance to degrees and clamps it to the range 0 to 70. At rest it
		// gives clamp(-1) = 0, a nudged 0.03 gives 29, and 0.1 gives 99, which is clamped to 70.
		double angle = MathHelper.func_151237_a(dist * 1000 - 1, 0, 70);
		
		// After the nudge, this is false only for exactly zero movement. Whenever it is true, the
		// base angle from the line above is already above 19.
		boolean isMoving = dist > 0.02;
		if (isMoving) {
			// The fractional part of ageInTicks blends the previous and current walked distance.
			// The sine of that blend, times 6, adds up to plus or minus 6 degrees of flutter, but
			// only while the entity is moving.
			angle += MathHelper.func_76126_a((float) MathHelper.func_219803_d(ageInTicks % 1.0F, entity.field_70141_P, entity.field_70140_Q)) * 6;
		}
		
		// The 10 degree base keeps the cape angled even at rest, at about 0.1745 rad. The largest
		// value is 10 + 70 + 6 = 86 degrees.
		this.movingCape.field_78795_f = (float)Math.toRadians(10 + angle);
		
		// The head, body and arm pivots are reassigned every frame rather than trusted from the
		// constructor. The head moves from (0, -51, -9) to y -44 and z -12, and the arms move in
		// from ±22 to ±18.
		this.head.field_78797_d = -44;
		this.head.field_78798_e = -12;
		this.body.field_78797_d = -23;
		this.rightArm.field_78797_d = -38;
		this.rightArm.field_78800_c = -18;
		this.leftArm.field_78797_d = -38;
		this.leftArm.field_78800_c = 18;
		// Each leg swings by cos(limbSwing × 0.4) scaled by limbSwingAmount. The front legs get at
		// most 0.3 rad and the back legs 0.4. At limbSwing 0 and amount 1 the right front leg is
		// 0.3, and at limbSwing near 3.93 the cosine is 0, so the leg is straight.
		this.rightFrontLeg.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.4F) * 0.3F * limbSwingAmount;
		// Adding π to the phase negates the cosine, so the left legs always swing opposite the
		// right ones. With limbSwing 0 and amount 1, the left front leg is -0.3.
		this.leftFrontLeg.field_78795_f = MathHelper.func_76134_b((limbSwing * 0.4F) + (float)Math.PI) * 0.3F * limbSwingAmount;
		// The back legs use the same phase as the front leg on their side but a larger 0.4 factor.
		// A same-side pair moves together, with the back leg swinging a third further.
		this.rightBackLeg.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.4F) * 0.4F * limbSwingAmount;
		this.leftBackLeg.field_78795_f = MathHelper.func_76134_b((limbSwing * 0.4F) + (float)Math.PI) * 0.4F * limbSwingAmount;
	}

	/**
	 * Overwrites all three rotation angles, in radians, about X, Y and Z. A part passed here loses
	 * any earlier angle, and passing zeros clears it. In this file only the constructor calls it;
	 * setRotationAngles writes the angle fields directly.
	 */
	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}
}
