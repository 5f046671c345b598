/*
 * Builds and animates a winged, four-legged, long-tailed creature model. The constructor assembles
 * a tree of ModelRenderer parts rooted at Origin, and each frame func_225597_a_ rewrites the
 * angles and pivots of the named joints before func_225598_a_ draws the whole tree from Origin.
 * The animation picks exactly one of three poses: flapping with the large wings when airborne, a
 * diagonal walking gait, or an idle sway with an optional crouch. It also chooses which wing pair
 * and which horn set is visible. A shared breathing, jaw and tail baseline is written first and
 * the chosen pose adds to it, so every joint a pose changes with += must be assigned earlier in
 * the same call.
 */
package net.talsario.cartaddon.models.morphs;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.HandSide;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3f;
import net.talsario.cartaddon.init.CartValues;

import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;

/**
 * A MorphModel for any LivingEntity. All geometry lives in the final ModelRenderer fields below.
 * After construction, only some of the capitalised joint fields are changed; the pieces with an _r
 * suffix keep their constructor pose.
 */
public class NidhoggFlyPointModel<T extends LivingEntity> extends MorphModel<T> {

	/**
	 * Root of the part tree and the only part func_225598_a_ renders. Every other part reaches the
	 * screen only through its chain of parents ending here.
	 */
	private final ModelRenderer Origin;
	/**
	 * Pelvis parents the belly, the tail and both hind legs, so a rotation or pivot change on it
	 * moves every part below Origin. Its pivot Y is rewritten every frame around -16.5.
	 */
	private final ModelRenderer Pelvis;
	/**
	 * Fields with an _r suffix (cube_r, torso1_r, head_r, wing_r, Smallwing_r) are rigid,
	 * pre-rotated pieces. They get their pivot, rotation and boxes once in the constructor and are
	 * never touched by the animation, so they move only with their parent joint.
	 */
	private final ModelRenderer cube_r1;
	private final ModelRenderer cube_r2;
	private final ModelRenderer cube_r3;
	private final ModelRenderer cube_r4;
	private final ModelRenderer cube_r5;
	private final ModelRenderer cube_r6;
	private final ModelRenderer cube_r7;
	private final ModelRenderer cube_r8;
	private final ModelRenderer torso1_r1;
	/**
	 * Belly is a child of Pelvis and the parent of Chest, all four wing roots and both front legs,
	 * so its per-frame pitch tilts the whole front half together.
	 */
	private final ModelRenderer Belly;
	private final ModelRenderer cube_r9;
	private final ModelRenderer cube_r10;
	private final ModelRenderer cube_r11;
	private final ModelRenderer cube_r12;
	private final ModelRenderer cube_r13;
	private final ModelRenderer cube_r14;
	private final ModelRenderer cube_r15;
	private final ModelRenderer cube_r16;
	/**
	 * Chest pitch is set relative to Belly, so the two angles add. At belly = 0.035 the chest ends
	 * up pitched 0.035 × (0.65 + 0.45) ≈ 0.0385 rad from the pelvis.
	 */
	private final ModelRenderer Chest;
	private final ModelRenderer torso1_r2;
	private final ModelRenderer cube_r17;
	private final ModelRenderer cube_r18;
	private final ModelRenderer cube_r19;
	private final ModelRenderer cube_r20;
	private final ModelRenderer cube_r21;
	private final ModelRenderer cube_r22;
	private final ModelRenderer cube_r23;
	private final ModelRenderer cube_r24;
	private final ModelRenderer cube_r25;
	private final ModelRenderer cube_r26;
	private final ModelRenderer cube_r27;
	private final ModelRenderer cube_r28;
	private final ModelRenderer cube_r29;
	private final ModelRenderer cube_r30;
	/**
	 * Neck, Neck2, Neck3 and Head are nested, each a child of the one before. The animation zeroes
	 * the three neck rotations every frame before adding to them, so their angles never carry over
	 * between frames.
	 */
	private final ModelRenderer Neck;
	private final ModelRenderer torso1_r3;
	private final ModelRenderer Neck2;
	private final ModelRenderer torso1_r4;
	private final ModelRenderer Neck3;
	private final ModelRenderer torso1_r5;
	private final ModelRenderer cube_r31;
	private final ModelRenderer cube_r32;
	private final ModelRenderer cube_r33;
	private final ModelRenderer cube_r34;
	private final ModelRenderer cube_r35;
	private final ModelRenderer cube_r36;
	private final ModelRenderer cube_r37;
	private final ModelRenderer cube_r38;
	private final ModelRenderer cube_r39;
	/**
	 * Head is the child of Neck3 that holds both jaws. Its yaw and pitch come from the look
	 * direction, and func_225599_a_ uses it as the anchor for held items.
	 */
	private final ModelRenderer Head;
	/**
	 * Jaw_Lower has a zero pivot offset, so its pitch rotates the lower jaw about Head's own
	 * pivot. It is the only jaw joint that is animated.
	 */
	private final ModelRenderer Jaw_Lower;
	private final ModelRenderer cube_r40;
	private final ModelRenderer head_r1;
	private final ModelRenderer head_r2;
	private final ModelRenderer Jaw_Upper;
	private final ModelRenderer head_r3;
	private final ModelRenderer cube_r41;
	private final ModelRenderer cube_r42;
	private final ModelRenderer cube_r43;
	private final ModelRenderer cube_r44;
	private final ModelRenderer cube_r45;
	private final ModelRenderer cube_r46;
	private final ModelRenderer cube_r47;
	private final ModelRenderer cube_r48;
	private final ModelRenderer cube_r49;
	private final ModelRenderer cube_r50;
	private final ModelRenderer cube_r51;
	/**
	 * Front_Horns and Back_Horns are alternative horn sets under Jaw_Upper. Exactly one of them is
	 * visible in any frame, chosen by race in func_225597_a_.
	 */
	private final ModelRenderer Front_Horns;
	private final ModelRenderer cube_r52;
	private final ModelRenderer cube_r53;
	private final ModelRenderer cube_r54;
	private final ModelRenderer cube_r55;
	private final ModelRenderer cube_r56;
	private final ModelRenderer cube_r57;
	private final ModelRenderer cube_r58;
	private final ModelRenderer cube_r59;
	private final ModelRenderer cube_r60;
	private final ModelRenderer cube_r61;
	private final ModelRenderer Back_Horns;
	private final ModelRenderer cube_r62;
	private final ModelRenderer cube_r63;
	private final ModelRenderer cube_r64;
	private final ModelRenderer cube_r65;
	private final ModelRenderer cube_r66;
	private final ModelRenderer cube_r67;
	private final ModelRenderer cube_r68;
	private final ModelRenderer cube_r69;
	private final ModelRenderer cube_r70;
	private final ModelRenderer cube_r71;
	/**
	 * The full wings are the spread pair, visible only while airborne. The small wings share the
	 * same root pivots and are visible in every other frame.
	 */
	private final ModelRenderer Left_Wing_Full;
	private final ModelRenderer wing_r1;
	private final ModelRenderer wing_r2;
	private final ModelRenderer wing_r3;
	private final ModelRenderer wing_r4;
	private final ModelRenderer wing_r5;
	private final ModelRenderer wing_r6;
	private final ModelRenderer wing_r7;
	private final ModelRenderer wing_r8;
	private final ModelRenderer wing_r9;
	private final ModelRenderer wing_r10;
	private final ModelRenderer wing_r11;
	private final ModelRenderer wing_r12;
	private final ModelRenderer Right_Wing_Full;
	private final ModelRenderer wing_r13;
	private final ModelRenderer wing_r14;
	private final ModelRenderer wing_r15;
	private final ModelRenderer wing_r16;
	private final ModelRenderer wing_r17;
	private final ModelRenderer wing_r18;
	private final ModelRenderer wing_r19;
	private final ModelRenderer wing_r20;
	private final ModelRenderer wing_r21;
	private final ModelRenderer wing_r22;
	private final ModelRenderer wing_r23;
	private final ModelRenderer wing_r24;
	/**
	 * The small wing roots start unrotated. Their X and Z angles come from the walking or idle
	 * branch on each grounded frame.
	 */
	private final ModelRenderer Left_Wing_Small;
	private final ModelRenderer Smallwing_r1;
	private final ModelRenderer Smallwing_r2;
	private final ModelRenderer Smallwing_r3;
	private final ModelRenderer Smallwing_r4;
	private final ModelRenderer Smallwing_r5;
	private final ModelRenderer Smallwing_r6;
	private final ModelRenderer Smallwing_r7;
	private final ModelRenderer Smallwing_r8;
	private final ModelRenderer Smallwing_r9;
	private final ModelRenderer Smallwing_r10;
	private final ModelRenderer Smallwing_r11;
	private final ModelRenderer Right_Wing_Small;
	private final ModelRenderer Smallwing_r12;
	private final ModelRenderer Smallwing_r13;
	private final ModelRenderer Smallwing_r14;
	private final ModelRenderer Smallwing_r15;
	private final ModelRenderer Smallwing_r16;
	private final ModelRenderer Smallwing_r17;
	private final ModelRenderer Smallwing_r18;
	private final ModelRenderer Smallwing_r19;
	private final ModelRenderer Smallwing_r20;
	private final ModelRenderer Smallwing_r21;
	private final ModelRenderer Smallwing_r22;
	/**
	 * Front legs are children of Belly and back legs are children of Pelvis, so body pitch on
	 * either also swings the attached pair. Each leg root gets an absolute X angle in every pose
	 * branch.
	 */
	private final ModelRenderer Left_Leg_Front;
	private final ModelRenderer cube_r72;
	private final ModelRenderer cube_r73;
	private final ModelRenderer cube_r74;
	private final ModelRenderer cube_r75;
	private final ModelRenderer cube_r76;
	private final ModelRenderer cube_r77;
	private final ModelRenderer cube_r78;
	private final ModelRenderer cube_r79;
	private final ModelRenderer Right_Leg_Front;
	private final ModelRenderer cube_r80;
	private final ModelRenderer cube_r81;
	private final ModelRenderer cube_r82;
	private final ModelRenderer cube_r83;
	private final ModelRenderer cube_r84;
	private final ModelRenderer cube_r85;
	private final ModelRenderer cube_r86;
	private final ModelRenderer cube_r87;
	/**
	 * Tail through Tail5 are nested, each a child of the previous one and offset further along +z,
	 * so their rotations accumulate toward the tip.
	 */
	private final ModelRenderer Tail;
	private final ModelRenderer torso1_r6;
	private final ModelRenderer cube_r88;
	private final ModelRenderer Tail2;
	private final ModelRenderer torso1_r7;
	private final ModelRenderer cube_r89;
	private final ModelRenderer cube_r90;
	private final ModelRenderer Tail3;
	private final ModelRenderer torso1_r8;
	private final ModelRenderer cube_r91;
	private final ModelRenderer cube_r92;
	private final ModelRenderer Tail4;
	private final ModelRenderer cube_r93;
	private final ModelRenderer cube_r94;
	private final ModelRenderer torso1_r9;
	private final ModelRenderer Tail5;
	private final ModelRenderer torso1_r10;
	private final ModelRenderer cube_r95;
	private final ModelRenderer cube_r96;
	private final ModelRenderer Left_Leg_Back;
	private final ModelRenderer cube_r97;
	private final ModelRenderer cube_r98;
	private final ModelRenderer cube_r99;
	private final ModelRenderer cube_r100;
	private final ModelRenderer cube_r101;
	private final ModelRenderer cube_r102;
	private final ModelRenderer cube_r103;
	private final ModelRenderer Right_Leg_Back;
	private final ModelRenderer cube_r104;
	private final ModelRenderer cube_r105;
	private final ModelRenderer cube_r106;
	private final ModelRenderer cube_r107;
	private final ModelRenderer cube_r108;
	private final ModelRenderer cube_r109;
	private final ModelRenderer cube_r110;

	/**
	 * Each block creates a ModelRenderer, sets its pivot relative to its parent, and attaches it
	 * to that parent. It may then pre-rotate the part with setRotationAngle and add one or more
	 * boxes at a texture offset. A parent must exist before anything is attached to it, which is
	 * why each joint is built before its pieces.
	 */
	public NidhoggFlyPointModel() {
		super(1.0F);
		// The texture atlas is declared as 256 by 256. Every texture offset used below, together
		// with its box's unwrapped size, must lie inside that area.
		this.field_78090_t = 256;
		this.field_78089_u = 256;

		// Origin sits at y = 24 with +y pointing down in model space, so the Pelvis pivot ends at
		// 24 - 16.5 = 7.5. All offsets are in 1/16-block units.
		Origin = new ModelRenderer(this);
		Origin.func_78793_a(0.0F, 24.0F, 0.0F);

		// Pelvis's constructor Y of -16.5 is the same base value func_225597_a_ writes each frame.
		// Changing one without the other makes the body jump on the first animated frame.
		Pelvis = new ModelRenderer(this);
		Pelvis.func_78793_a(0.0F, -16.5F, 13.0F);
		Origin.func_78792_a(Pelvis);

		// cube_r1 to cube_r8 are the spikes along the pelvis, each tilted about 0.83 to 0.89 rad
		// about X, with the outer ones also yawed and rolled. Most are a base box plus a thinner
		// tip box on the same rotation.
		cube_r1 = new ModelRenderer(this);
		cube_r1.func_78793_a(1.1486F, -11.1967F, 0.1996F);
		Pelvis.func_78792_a(cube_r1);
		setRotationAngle(cube_r1, 0.829F, 0.0F, 0.0F);
		// Box arguments are the min corner x, y, z, then the sizes along x, y and z, then an
		// inflate amount and a mirror flag. Here the base spans x from -2.6486 to 0.3514 and z
		// from -4 to 1, and the tip continues from z = 1 to z = 5.
		cube_r1.func_78784_a(196, 76).func_228303_a_(-2.6486F, -1.0F, -4.0F, 3.0F, 3.0F, 5.0F, 0.0F, false);
		cube_r1.func_78784_a(202, 203).func_228303_a_(-2.1486F, -1.0F, 1.0F, 2.0F, 2.0F, 4.0F, 0.0F, false);

		cube_r2 = new ModelRenderer(this);
		cube_r2.func_78793_a(1.1486F, -9.1967F, 7.1996F);
		Pelvis.func_78792_a(cube_r2);
		setRotationAngle(cube_r2, 0.829F, 0.0F, 0.0F);
		cube_r2.func_78784_a(198, 97).func_228303_a_(-2.6486F, -1.0F, -4.0F, 3.0F, 3.0F, 5.0F, 0.0F, false);
		cube_r2.func_78784_a(20, 214).func_228303_a_(-2.1486F, -1.0F, 1.0F, 2.0F, 2.0F, 3.0F, 0.0F, false);

		// Left and right spikes are mirror pairs. cube_r3 at x = 6.1486 with yaw 0.1468 and roll
		// 0.162 matches cube_r6 at x = -6.1486 with both signs flipped. Its box x range of
		// -2.6486..-0.6486 becomes 0.6486..2.6486 on the other side, so edit both halves together.
		cube_r3 = new ModelRenderer(this);
		cube_r3.func_78793_a(6.1486F, -11.1967F, 0.1996F);
		Pelvis.func_78792_a(cube_r3);
		setRotationAngle(cube_r3, 0.841F, 0.1468F, 0.162F);
		cube_r3.func_78784_a(202, 134).func_228303_a_(-2.6486F, -1.0F, -4.0F, 2.0F, 3.0F, 4.0F, 0.0F, false);
		cube_r3.func_78784_a(214, 129).func_228303_a_(-1.6486F, -1.0F, 0.0F, 1.0F, 2.0F, 3.0F, 0.0F, false);

		cube_r4 = new ModelRenderer(this);
		cube_r4.func_78793_a(6.1486F, -9.1967F, 7.1996F);
		Pelvis.func_78792_a(cube_r4);
		setRotationAngle(cube_r4, 0.841F, 0.1468F, 0.162F);
		cube_r4.func_78784_a(202, 127).func_228303_a_(-2.6486F, -1.0F, -4.0F, 2.0F, 3.0F, 4.0F, 0.0F, false);
		cube_r4.func_78784_a(208, 40).func_228303_a_(-1.6486F, -1.0F, 0.0F, 1.0F, 2.0F, 2.0F, 0.0F, false);

		// cube_r5 and cube_r8 are the outermost single-box spikes, mirrored the same way: x
		// ±9.1486, yaw ±0.3172, roll ±0.3665.
		cube_r5 = new ModelRenderer(this);
		cube_r5.func_78793_a(-9.1486F, -11.1967F, -2.8004F);
		Pelvis.func_78792_a(cube_r5);
		setRotationAngle(cube_r5, 0.8883F, -0.3172F, -0.3665F);
		cube_r5.func_78784_a(178, 207).func_228303_a_(0.6486F, -1.0F, -5.0F, 2.0F, 2.0F, 4.0F, 0.0F, false);

		cube_r6 = new ModelRenderer(this);
		cube_r6.func_78793_a(-6.1486F, -11.1967F, 0.1996F);
		Pelvis.func_78792_a(cube_r6);
		setRotationAngle(cube_r6, 0.841F, -0.1468F, -0.162F);
		cube_r6.func_78784_a(34, 203).func_228303_a_(0.6486F, -1.0F, -4.0F, 2.0F, 3.0F, 4.0F, 0.0F, false);
		cube_r6.func_78784_a(194, 127).func_228303_a_(1.6486F, -1.0F, 0.0F, 1.0F, 2.0F, 3.0F, 0.0F, false);

		cube_r7 = new ModelRenderer(this);
		cube_r7.func_78793_a(-6.1486F, -9.1967F, 7.1996F);
		Pelvis.func_78792_a(cube_r7);
		setRotationAngle(cube_r7, 0.841F, -0.1468F, -0.162F);
		cube_r7.func_78784_a(202, 148).func_228303_a_(0.6486F, -1.0F, -4.0F, 2.0F, 3.0F, 4.0F, 0.0F, false);
		cube_r7.func_78784_a(50, 195).func_228303_a_(1.6486F, -1.0F, 0.0F, 1.0F, 2.0F, 2.0F, 0.0F, false);

		cube_r8 = new ModelRenderer(this);
		cube_r8.func_78793_a(9.1486F, -11.1967F, -2.8004F);
		Pelvis.func_78792_a(cube_r8);
		setRotationAngle(cube_r8, 0.8883F, 0.3172F, 0.3665F);
		cube_r8.func_78784_a(154, 207).func_228303_a_(-2.6486F, -1.0F, -5.0F, 2.0F, 2.0F, 4.0F, 0.0F, false);

		// torso1_r1 is the main hind-body block, 14 × 18 × 16, tilted -0.1309 rad (-7.5°) about X.
		// It is a fixed piece, so the pelvis's per-frame pitch moves it.
		torso1_r1 = new ModelRenderer(this);
		torso1_r1.func_78793_a(0.0F, -6.037F, -12.3915F);
		Pelvis.func_78792_a(torso1_r1);
		setRotationAngle(torso1_r1, -0.1309F, 0.0F, 0.0F);
		torso1_r1.func_78784_a(0, 106).func_228303_a_(-7.0F, -4.6434F, 4.9903F, 14.0F, 18.0F, 16.0F, 0.0F, false);

		// Belly is both a 13 × 18 × 15 box and the joint for the front body. It has no
		// pre-rotation, so the animation alone sets its pitch each frame.
		Belly = new ModelRenderer(this);
		Belly.func_78793_a(0.0F, 0.5F, -7.0F);
		Pelvis.func_78792_a(Belly);
		Belly.func_78784_a(60, 106).func_228303_a_(-6.5F, -10.0F, -14.0F, 13.0F, 18.0F, 15.0F, 0.0F, false);

		// cube_r9 to cube_r16 repeat the pelvis spike pattern along Belly, with the same mirrored
		// left/right pairs and similar pre-rotations.
		cube_r9 = new ModelRenderer(this);
		cube_r9.func_78793_a(1.1486F, -13.6967F, -7.8004F);
		Belly.func_78792_a(cube_r9);
		setRotationAngle(cube_r9, 0.829F, 0.0F, 0.0F);
		cube_r9.func_78784_a(188, 34).func_228303_a_(-2.6486F, -1.0F, -5.0F, 3.0F, 3.0F, 7.0F, 0.0F, false);
		cube_r9.func_78784_a(200, 165).func_228303_a_(-2.1486F, -1.0F, 2.0F, 2.0F, 2.0F, 5.0F, 0.0F, false);

		cube_r10 = new ModelRenderer(this);
		cube_r10.func_78793_a(1.1486F, -12.6967F, -0.8004F);
		Belly.func_78792_a(cube_r10);
		setRotationAngle(cube_r10, 0.829F, 0.0F, 0.0F);
		cube_r10.func_78784_a(76, 191).func_228303_a_(-2.6486F, -1.0F, -5.0F, 3.0F, 3.0F, 7.0F, 0.0F, false);
		cube_r10.func_78784_a(176, 200).func_228303_a_(-2.1486F, -1.0F, 2.0F, 2.0F, 2.0F, 5.0F, 0.0F, false);

		cube_r11 = new ModelRenderer(this);
		cube_r11.func_78793_a(6.1486F, -13.6967F, -7.8004F);
		Belly.func_78792_a(cube_r11);
		setRotationAngle(cube_r11, 0.841F, 0.1468F, 0.162F);
		cube_r11.func_78784_a(202, 141).func_228303_a_(-2.6486F, -1.0F, -5.0F, 2.0F, 3.0F, 4.0F, 0.0F, false);
		cube_r11.func_78784_a(212, 22).func_228303_a_(-1.6486F, -1.0F, -1.0F, 1.0F, 2.0F, 4.0F, 0.0F, false);

		cube_r12 = new ModelRenderer(this);
		cube_r12.func_78793_a(6.1486F, -12.6967F, -0.8004F);
		Belly.func_78792_a(cube_r12);
		setRotationAngle(cube_r12, 0.841F, 0.1468F, 0.162F);
		cube_r12.func_78784_a(128, 199).func_228303_a_(-2.6486F, -1.0F, -5.0F, 2.0F, 3.0F, 5.0F, 0.0F, false);
		cube_r12.func_78784_a(112, 211).func_228303_a_(-1.6486F, -1.0F, 0.0F, 1.0F, 2.0F, 4.0F, 0.0F, false);

		cube_r13 = new ModelRenderer(this);
		cube_r13.func_78793_a(9.1486F, -12.6967F, -3.8004F);
		Belly.func_78792_a(cube_r13);
		setRotationAngle(cube_r13, 0.8883F, 0.3172F, 0.3665F);
		cube_r13.func_78784_a(166, 207).func_228303_a_(-2.6486F, -1.0F, -5.0F, 2.0F, 2.0F, 4.0F, 0.0F, false);

		cube_r14 = new ModelRenderer(this);
		cube_r14.func_78793_a(-9.1486F, -12.6967F, -3.8004F);
		Belly.func_78792_a(cube_r14);
		setRotationAngle(cube_r14, 0.8883F, -0.3172F, -0.3665F);
		cube_r14.func_78784_a(208, 34).func_228303_a_(0.6486F, -1.0F, -5.0F, 2.0F, 2.0F, 4.0F, 0.0F, false);

		cube_r15 = new ModelRenderer(this);
		cube_r15.func_78793_a(-6.1486F, -13.6967F, -7.8004F);
		Belly.func_78792_a(cube_r15);
		setRotationAngle(cube_r15, 0.841F, -0.1468F, -0.162F);
		cube_r15.func_78784_a(190, 203).func_228303_a_(0.6486F, -1.0F, -5.0F, 2.0F, 3.0F, 4.0F, 0.0F, false);
		cube_r15.func_78784_a(10, 211).func_228303_a_(1.6486F, -1.0F, -1.0F, 1.0F, 2.0F, 4.0F, 0.0F, false);

		cube_r16 = new ModelRenderer(this);
		cube_r16.func_78793_a(-6.1486F, -12.6967F, -0.8004F);
		Belly.func_78792_a(cube_r16);
		setRotationAngle(cube_r16, 0.841F, -0.1468F, -0.162F);
		cube_r16.func_78784_a(200, 68).func_228303_a_(0.6486F, -1.0F, -5.0F, 2.0F, 3.0F, 5.0F, 0.0F, false);
		cube_r16.func_78784_a(102, 211).func_228303_a_(1.6486F, -1.0F, 0.0F, 1.0F, 2.0F, 4.0F, 0.0F, false);

		// Chest adds a 14 × 4 × 4 ridge and parents the chest plates and the neck.
		Chest = new ModelRenderer(this);
		Chest.func_78793_a(0.0F, 2.0F, -14.0F);
		Belly.func_78792_a(Chest);
		Chest.func_78784_a(164, 89).func_228303_a_(-7.0F, -15.0F, -1.0F, 14.0F, 4.0F, 4.0F, 0.0F, false);

		torso1_r2 = new ModelRenderer(this);
		torso1_r2.func_78793_a(0.0F, -8.537F, 3.6085F);
		Chest.func_78792_a(torso1_r2);
		setRotationAngle(torso1_r2, -0.5672F, 0.0F, 0.0F);
		torso1_r2.func_78784_a(116, 132).func_228303_a_(-6.0F, -0.6673F, -4.9829F, 12.0F, 15.0F, 10.0F, 0.0F, false);

		// cube_r17 to cube_r30 all share the pivot (0, -7.6004, -3.3916) and differ only in
		// rotation and box offset. r17 to r23 lie on the -x side, and each has a twin in r24 to
		// r30 with yaw and roll negated. Pieces with a zero Y size are flat plates, not solid
		// boxes.
		cube_r17 = new ModelRenderer(this);
		cube_r17.func_78793_a(0.0F, -7.6004F, -3.3916F);
		Chest.func_78792_a(cube_r17);
		setRotationAngle(cube_r17, 2.0406F, 0.0878F, 0.3984F);
		// Mirroring rule used throughout: a box with min x a and width w reflects to min x -(a +
		// w). Here -8.3193 with width 4 becomes 4.3193 in cube_r26.
		cube_r17.func_78784_a(114, 176).func_228303_a_(-8.3193F, -2.6648F, -6.7672F, 4.0F, 0.0F, 3.0F, 0.0F,
				false);

		cube_r18 = new ModelRenderer(this);
		cube_r18.func_78793_a(0.0F, -7.6004F, -3.3916F);
		Chest.func_78792_a(cube_r18);
		setRotationAngle(cube_r18, 1.8224F, 0.0878F, 0.3984F);
		cube_r18.func_78784_a(172, 49).func_228303_a_(-8.7711F, -2.5096F, -6.4074F, 5.0F, 0.0F, 3.0F, 0.0F,
				false);

		cube_r19 = new ModelRenderer(this);
		cube_r19.func_78793_a(0.0F, -7.6004F, -3.3916F);
		Chest.func_78792_a(cube_r19);
		setRotationAngle(cube_r19, 1.5228F, 0.1788F, 0.7346F);
		cube_r19.func_78784_a(162, 189).func_228303_a_(-7.3881F, -2.112F, -8.0567F, 3.0F, 0.0F, 2.0F, 0.0F,
				false);

		cube_r20 = new ModelRenderer(this);
		cube_r20.func_78793_a(0.0F, -7.6004F, -3.3916F);
		Chest.func_78792_a(cube_r20);
		setRotationAngle(cube_r20, 1.5545F, 0.1126F, 0.0761F);
		cube_r20.func_78784_a(214, 138).func_228303_a_(-7.0265F, -2.5349F, -3.8816F, 2.0F, 0.0F, 2.0F, 0.0F,
				false);

		cube_r21 = new ModelRenderer(this);
		cube_r21.func_78793_a(0.0F, -7.6004F, -3.3916F);
		Chest.func_78792_a(cube_r21);
		setRotationAngle(cube_r21, 1.0621F, 0.1298F, 0.228F);
		cube_r21.func_78784_a(56, 166).func_228303_a_(-9.2978F, -1.3726F, -3.8148F, 5.0F, 5.0F, 9.0F, 0.0F, false);

		cube_r22 = new ModelRenderer(this);
		cube_r22.func_78793_a(0.0F, -7.6004F, -3.3916F);
		Chest.func_78792_a(cube_r22);
		setRotationAngle(cube_r22, 0.5831F, 0.3338F, 0.22F);
		cube_r22.func_78784_a(190, 200).func_228303_a_(-8.6678F, -2.0192F, -3.5913F, 2.0F, 0.0F, 2.0F, 0.0F,
				false);

		cube_r23 = new ModelRenderer(this);
		cube_r23.func_78793_a(0.0F, -7.6004F, -3.3916F);
		Chest.func_78792_a(cube_r23);
		setRotationAngle(cube_r23, 0.3726F, 0.0009F, 0.0077F);
		cube_r23.func_78784_a(214, 140).func_228303_a_(-7.4654F, -2.9353F, 0.3023F, 2.0F, 0.0F, 2.0F, 0.0F,
				false);

		cube_r24 = new ModelRenderer(this);
		cube_r24.func_78793_a(0.0F, -7.6004F, -3.3916F);
		Chest.func_78792_a(cube_r24);
		setRotationAngle(cube_r24, 1.5545F, -0.1126F, -0.0761F);
		cube_r24.func_78784_a(214, 134).func_228303_a_(5.0265F, -2.5349F, -3.8816F, 2.0F, 0.0F, 2.0F, 0.0F,
				false);

		cube_r25 = new ModelRenderer(this);
		cube_r25.func_78793_a(0.0F, -7.6004F, -3.3916F);
		Chest.func_78792_a(cube_r25);
		setRotationAngle(cube_r25, 1.5228F, -0.1788F, -0.7346F);
		cube_r25.func_78784_a(76, 188).func_228303_a_(4.3881F, -2.112F, -8.0567F, 3.0F, 0.0F, 2.0F, 0.0F, false);

		cube_r26 = new ModelRenderer(this);
		cube_r26.func_78793_a(0.0F, -7.6004F, -3.3916F);
		Chest.func_78792_a(cube_r26);
		setRotationAngle(cube_r26, 2.0406F, -0.0878F, -0.3984F);
		cube_r26.func_78784_a(84, 173).func_228303_a_(4.3193F, -2.6648F, -6.7672F, 4.0F, 0.0F, 3.0F, 0.0F,
				false);

		cube_r27 = new ModelRenderer(this);
		cube_r27.func_78793_a(0.0F, -7.6004F, -3.3916F);
		Chest.func_78792_a(cube_r27);
		setRotationAngle(cube_r27, 1.8224F, -0.0878F, -0.3984F);
		cube_r27.func_78784_a(156, 49).func_228303_a_(3.7711F, -2.5096F, -6.4074F, 5.0F, 0.0F, 3.0F, 0.0F,
				false);

		cube_r28 = new ModelRenderer(this);
		cube_r28.func_78793_a(0.0F, -7.6004F, -3.3916F);
		Chest.func_78792_a(cube_r28);
		setRotationAngle(cube_r28, 1.0621F, -0.1298F, -0.228F);
		cube_r28.func_78784_a(0, 166).func_228303_a_(4.2978F, -1.3726F, -3.8148F, 5.0F, 5.0F, 9.0F, 0.0F, false);

		cube_r29 = new ModelRenderer(this);
		cube_r29.func_78793_a(0.0F, -7.6004F, -3.3916F);
		Chest.func_78792_a(cube_r29);
		setRotationAngle(cube_r29, 0.3726F, -0.0009F, -0.0077F);
		cube_r29.func_78784_a(214, 136).func_228303_a_(5.4654F, -2.9353F, 0.3023F, 2.0F, 0.0F, 2.0F, 0.0F,
				false);

		cube_r30 = new ModelRenderer(this);
		cube_r30.func_78793_a(0.0F, -7.6004F, -3.3916F);
		Chest.func_78792_a(cube_r30);
		setRotationAngle(cube_r30, 0.5831F, -0.3338F, -0.22F);
		cube_r30.func_78784_a(126, 179).func_228303_a_(6.6678F, -2.0192F, -3.5913F, 2.0F, 0.0F, 2.0F, 0.0F,
				false);

		// Neck has no boxes of its own; its visible segment is torso1_r3. Neck2 is offset 8 units
		// higher and 2 toward -z from it, so each segment pivots at the joint above the previous
		// one.
		Neck = new ModelRenderer(this);
		Neck.func_78793_a(0.0F, -1.0F, -5.0F);
		Chest.func_78792_a(Neck);

		torso1_r3 = new ModelRenderer(this);
		torso1_r3.func_78793_a(0.0F, -7.537F, 8.6085F);
		Neck.func_78792_a(torso1_r3);
		setRotationAngle(torso1_r3, 0.3054F, 0.0F, 0.0F);
		torso1_r3.func_78784_a(60, 139).func_228303_a_(-5.0F, -5.7126F, -13.505F, 10.0F, 12.0F, 11.0F, 0.0F,
				false);

		Neck2 = new ModelRenderer(this);
		Neck2.func_78793_a(0.0F, -8.0F, -2.0F);
		Neck.func_78792_a(Neck2);

		torso1_r4 = new ModelRenderer(this);
		torso1_r4.func_78793_a(0.0F, -1.537F, 10.6085F);
		Neck2.func_78792_a(torso1_r4);
		setRotationAngle(torso1_r4, -0.1309F, 0.0F, 0.0F);
		torso1_r4.func_78784_a(134, 157).func_228303_a_(-4.0F, -7.7478F, -13.1146F, 8.0F, 10.0F, 8.0F, 0.0F,
				false);

		Neck3 = new ModelRenderer(this);
		Neck3.func_78793_a(0.0F, -9.0F, 4.0F);
		Neck2.func_78792_a(Neck3);

		torso1_r5 = new ModelRenderer(this);
		torso1_r5.func_78793_a(0.0F, 6.463F, 6.6085F);
		Neck3.func_78792_a(torso1_r5);
		setRotationAngle(torso1_r5, 0.5672F, 0.0F, 0.0F);
		// The inflate of -0.1 shrinks this box by 0.1 on every side. The texture layout still uses
		// the integer sizes.
		torso1_r5.func_78784_a(158, 4).func_228303_a_(-3.5F, -18.2553F, -8.2162F, 7.0F, 10.0F, 8.0F, -0.1F,
				false);

		// cube_r31 to cube_r39 are the neck spikes. There are three mirrored side pairs (r31/r36,
		// r32/r35, r33/r34) and three centre spikes whose boxes span x -1..1.
		cube_r31 = new ModelRenderer(this);
		cube_r31.func_78793_a(4.1486F, -8.6967F, -0.8004F);
		Neck3.func_78792_a(cube_r31);
		setRotationAngle(cube_r31, 0.3289F, 0.3736F, 0.1239F);
		cube_r31.func_78784_a(202, 209).func_228303_a_(-1.1486F, -1.0F, -3.0F, 1.0F, 2.0F, 4.0F, 0.0F, false);

		cube_r32 = new ModelRenderer(this);
		cube_r32.func_78793_a(3.2494F, -5.2863F, -0.1019F);
		Neck3.func_78792_a(cube_r32);
		setRotationAngle(cube_r32, 0.3415F, 0.456F, 0.1553F);
		cube_r32.func_78784_a(0, 210).func_228303_a_(-0.7494F, -1.0F, -1.5F, 1.0F, 2.0F, 4.0F, 0.0F, false);

		cube_r33 = new ModelRenderer(this);
		cube_r33.func_78793_a(4.1486F, -2.6967F, 2.1996F);
		Neck3.func_78792_a(cube_r33);
		setRotationAngle(cube_r33, 0.3289F, 0.3736F, 0.1239F);
		cube_r33.func_78784_a(32, 210).func_228303_a_(-1.6486F, -1.0F, -3.0F, 1.0F, 2.0F, 4.0F, 0.0F, false);

		cube_r34 = new ModelRenderer(this);
		cube_r34.func_78793_a(-4.1486F, -2.6967F, 2.1996F);
		Neck3.func_78792_a(cube_r34);
		setRotationAngle(cube_r34, 0.3289F, -0.3736F, -0.1239F);
		cube_r34.func_78784_a(190, 210).func_228303_a_(0.6486F, -1.0F, -3.0F, 1.0F, 2.0F, 4.0F, 0.0F, false);

		cube_r35 = new ModelRenderer(this);
		cube_r35.func_78793_a(-3.2494F, -5.2863F, -0.1019F);
		Neck3.func_78792_a(cube_r35);
		setRotationAngle(cube_r35, 0.3415F, -0.456F, -0.1553F);
		cube_r35.func_78784_a(210, 155).func_228303_a_(-0.2506F, -1.0F, -1.5F, 1.0F, 2.0F, 4.0F, 0.0F, false);

		cube_r36 = new ModelRenderer(this);
		cube_r36.func_78793_a(-4.1486F, -8.6967F, -0.8004F);
		Neck3.func_78792_a(cube_r36);
		setRotationAngle(cube_r36, 0.3289F, -0.3736F, -0.1239F);
		cube_r36.func_78784_a(210, 117).func_228303_a_(0.1486F, -1.0F, -3.0F, 1.0F, 2.0F, 4.0F, 0.0F, false);

		cube_r37 = new ModelRenderer(this);
		cube_r37.func_78793_a(1.1486F, -2.6967F, 3.1996F);
		Neck3.func_78792_a(cube_r37);
		setRotationAngle(cube_r37, 0.1745F, 0.0F, 0.0F);
		cube_r37.func_78784_a(180, 191).func_228303_a_(-2.1486F, -1.0F, -5.0F, 2.0F, 2.0F, 7.0F, 0.0F, false);

		cube_r38 = new ModelRenderer(this);
		cube_r38.func_78793_a(1.1486F, -5.6967F, 0.1996F);
		Neck3.func_78792_a(cube_r38);
		setRotationAngle(cube_r38, 0.4363F, 0.0F, 0.0F);
		cube_r38.func_78784_a(162, 191).func_228303_a_(-2.1486F, -1.0F, -3.0F, 2.0F, 2.0F, 7.0F, 0.0F, false);

		cube_r39 = new ModelRenderer(this);
		cube_r39.func_78793_a(1.1486F, -9.6967F, 0.1996F);
		Neck3.func_78792_a(cube_r39);
		setRotationAngle(cube_r39, 0.48F, 0.0F, 0.0F);
		cube_r39.func_78784_a(34, 195).func_228303_a_(-2.1486F, -1.0F, -5.0F, 2.0F, 2.0F, 6.0F, 0.0F, false);

		// Head sits 5 units up and 6 toward -z from Neck3. The animation writes its rotations
		// every frame, so nothing is pre-rotated here.
		Head = new ModelRenderer(this);
		Head.func_78793_a(0.0F, -5.0F, -6.0F);
		Neck3.func_78792_a(Head);

		// Both jaw joints use a zero pivot offset, so they hinge exactly at Head's pivot.
		Jaw_Lower = new ModelRenderer(this);
		Jaw_Lower.func_78793_a(0.0F, 0.0F, 0.0F);
		Head.func_78792_a(Jaw_Lower);

		cube_r40 = new ModelRenderer(this);
		cube_r40.func_78793_a(0.0F, 6.8198F, -15.2948F);
		Jaw_Lower.func_78792_a(cube_r40);
		setRotationAngle(cube_r40, 0.7418F, 0.0F, 0.0F);
		cube_r40.func_78784_a(200, 91).func_228303_a_(-1.0F, -0.5F, -2.5F, 2.0F, 1.0F, 5.0F, 0.0F, false);

		// head_r1 bundles most of the lower-jaw geometry on one 0.3927 rad tilt. It holds a base
		// plate, a long under-jaw, and thin walls; boxes with a 0 size are flat planes.
		head_r1 = new ModelRenderer(this);
		head_r1.func_78793_a(0.0F, 1.5F, -4.0F);
		Jaw_Lower.func_78792_a(head_r1);
		setRotationAngle(head_r1, 0.3927F, 0.0F, 0.0F);
		head_r1.func_78784_a(32, 186).func_228303_a_(-3.0F, -1.5F, -3.0F, 6.0F, 3.0F, 6.0F, 0.0F, false);
		head_r1.func_78784_a(166, 156).func_228303_a_(-2.5F, -1.5F, -12.0F, 5.0F, 2.0F, 9.0F, 0.0F, false);
		head_r1.func_78784_a(60, 180).func_228303_a_(-2.5F, -3.5F, -12.0F, 5.0F, 2.0F, 0.0F, 0.0F, false);
		head_r1.func_78784_a(122, 187).func_228303_a_(-2.5F, -3.5F, -12.0F, 0.0F, 2.0F, 10.0F, 0.0F, false);
		head_r1.func_78784_a(56, 188).func_228303_a_(2.5F, -3.5F, -12.0F, 0.0F, 2.0F, 10.0F, 0.0F, false);
		head_r1.func_78784_a(154, 201).func_228303_a_(2.9F, -3.5F, -1.0F, 0.0F, 2.0F, 4.0F, 0.0F, false);
		head_r1.func_78784_a(214, 123).func_228303_a_(-2.9F, -3.5F, -1.0F, 0.0F, 2.0F, 4.0F, 0.0F, false);

		head_r2 = new ModelRenderer(this);
		head_r2.func_78793_a(4.6F, 0.8076F, -7.0328F);
		Jaw_Lower.func_78792_a(head_r2);
		setRotationAngle(head_r2, -1.9341F, 0.4508F, -1.3057F);
		head_r2.func_78784_a(102, 149).func_228303_a_(-1.0F, -1.0F, -4.0F, 1.0F, 2.0F, 6.0F, 0.0F, false);

		// Jaw_Upper carries the snout boxes directly and parents the head spines and both horn
		// sets. It is never animated, so these all follow Head exactly.
		Jaw_Upper = new ModelRenderer(this);
		Jaw_Upper.func_78793_a(0.0F, 0.0F, 0.0F);
		Head.func_78792_a(Jaw_Upper);
		Jaw_Upper.func_78784_a(0, 190).func_228303_a_(-3.0F, -2.0F, -17.0F, 0.0F, 2.0F, 10.0F, 0.0F, false);
		Jaw_Upper.func_78784_a(142, 189).func_228303_a_(3.0F, -2.0F, -17.0F, 0.0F, 2.0F, 10.0F, 0.0F, false);
		Jaw_Upper.func_78784_a(114, 179).func_228303_a_(-3.0F, -2.0F, -17.0F, 6.0F, 2.0F, 0.0F, 0.0F, false);
		Jaw_Upper.func_78784_a(164, 76).func_228303_a_(-3.0F, -5.0F, -17.0F, 6.0F, 3.0F, 10.0F, 0.0F, false);
		Jaw_Upper.func_78784_a(162, 118).func_228303_a_(-3.5F, -5.0F, -7.0F, 7.0F, 4.0F, 9.0F, 0.0F, false);

		head_r3 = new ModelRenderer(this);
		head_r3.func_78793_a(0.0F, -5.0F, -14.5F);
		Jaw_Upper.func_78792_a(head_r3);
		setRotationAngle(head_r3, -0.2618F, 0.0F, 0.0F);
		// The -0.1 inflate shrinks this 6 × 2 × 6 plate slightly on each side.
		head_r3.func_78784_a(188, 26).func_228303_a_(-3.0F, -1.0F, -2.4F, 6.0F, 2.0F, 6.0F, -0.1F, false);

		// cube_r41 and cube_r42 are a mirror pair on one pivot. Yaw and roll are negated, and the
		// x ranges are 2.6948..3.6948 and -3.6948..-2.6948.
		cube_r41 = new ModelRenderer(this);
		cube_r41.func_78793_a(0.0F, -3.8933F, 0.3738F);
		Jaw_Upper.func_78792_a(cube_r41);
		setRotationAngle(cube_r41, -1.2426F, 0.7854F, 0.293F);
		cube_r41.func_78784_a(52, 212).func_228303_a_(2.6948F, -5.4636F, -1.2603F, 1.0F, 4.0F, 2.0F, 0.0F, false);

		cube_r42 = new ModelRenderer(this);
		cube_r42.func_78793_a(0.0F, -3.8933F, 0.3738F);
		Jaw_Upper.func_78792_a(cube_r42);
		setRotationAngle(cube_r42, -1.2426F, -0.7854F, -0.293F);
		cube_r42.func_78784_a(132, 213).func_228303_a_(-3.6948F, -5.4636F, -1.2603F, 1.0F, 4.0F, 2.0F, 0.0F, false);

		cube_r43 = new ModelRenderer(this);
		cube_r43.func_78793_a(4.0F, -1.0F, 1.0F);
		Jaw_Upper.func_78792_a(cube_r43);
		setRotationAngle(cube_r43, 0.1309F, 0.6109F, 0.0F);
		cube_r43.func_78784_a(202, 44).func_228303_a_(-1.0F, -2.0F, -2.0F, 1.0F, 2.0F, 5.0F, 0.0F, false);

		cube_r44 = new ModelRenderer(this);
		cube_r44.func_78793_a(3.1486F, -4.6967F, 1.1996F);
		Jaw_Upper.func_78792_a(cube_r44);
		setRotationAngle(cube_r44, 0.3031F, 0.7173F, -0.4239F);
		cube_r44.func_78784_a(208, 51).func_228303_a_(-0.5F, 0.0F, -2.0F, 1.0F, 1.0F, 5.0F, 0.0F, false);

		cube_r45 = new ModelRenderer(this);
		cube_r45.func_78793_a(3.1486F, -5.6967F, 2.1996F);
		Jaw_Upper.func_78792_a(cube_r45);
		setRotationAngle(cube_r45, 0.6545F, 0.0F, 0.0F);
		cube_r45.func_78784_a(214, 92).func_228303_a_(-1.1486F, -1.0F, -3.0F, 1.0F, 1.0F, 4.0F, 0.0F, false);
		// One part can carry several boxes. cube_r45 holds two ridges that share its 0.6545 rad
		// tilt; with its pivot at x = 3.1486 they land at x 2..3 and -3..-2, symmetric about the
		// centre line.
		cube_r45.func_78784_a(214, 97).func_228303_a_(-6.1486F, -1.0F, -3.0F, 1.0F, 1.0F, 4.0F, 0.0F, false);

		cube_r46 = new ModelRenderer(this);
		cube_r46.func_78793_a(4.0F, 1.0F, 0.0F);
		Jaw_Upper.func_78792_a(cube_r46);
		setRotationAngle(cube_r46, -0.3054F, 0.6109F, 0.0F);
		cube_r46.func_78784_a(200, 84).func_228303_a_(-1.0F, -2.0F, -3.0F, 1.0F, 1.0F, 6.0F, 0.0F, false);

		cube_r47 = new ModelRenderer(this);
		cube_r47.func_78793_a(-3.1486F, -4.6967F, 1.1996F);
		Jaw_Upper.func_78792_a(cube_r47);
		setRotationAngle(cube_r47, 0.3031F, -0.7173F, 0.4239F);
		cube_r47.func_78784_a(208, 57).func_228303_a_(-0.5F, 0.0F, -2.0F, 1.0F, 1.0F, 5.0F, 0.0F, false);

		cube_r48 = new ModelRenderer(this);
		cube_r48.func_78793_a(-4.0F, -1.0F, 1.0F);
		Jaw_Upper.func_78792_a(cube_r48);
		setRotationAngle(cube_r48, 0.1309F, -0.6109F, 0.0F);
		cube_r48.func_78784_a(90, 202).func_228303_a_(0.0F, -2.0F, -2.0F, 1.0F, 2.0F, 5.0F, 0.0F, false);

		cube_r49 = new ModelRenderer(this);
		cube_r49.func_78793_a(4.0F, 2.0F, -1.0F);
		Jaw_Upper.func_78792_a(cube_r49);
		setRotationAngle(cube_r49, -0.7932F, 0.7394F, -0.1516F);
		cube_r49.func_78784_a(168, 213).func_228303_a_(-1.0F, -2.0F, -3.0F, 1.0F, 1.0F, 4.0F, 0.0F, false);

		cube_r50 = new ModelRenderer(this);
		cube_r50.func_78793_a(-4.0F, 1.0F, 0.0F);
		Jaw_Upper.func_78792_a(cube_r50);
		setRotationAngle(cube_r50, -0.3054F, -0.6109F, 0.0F);
		cube_r50.func_78784_a(162, 200).func_228303_a_(0.0F, -2.0F, -3.0F, 1.0F, 1.0F, 6.0F, 0.0F, false);

		cube_r51 = new ModelRenderer(this);
		cube_r51.func_78793_a(-4.0F, 2.0F, -1.0F);
		Jaw_Upper.func_78792_a(cube_r51);
		setRotationAngle(cube_r51, -0.7932F, -0.7394F, 0.1516F);
		cube_r51.func_78784_a(178, 213).func_228303_a_(0.0F, -2.0F, -3.0F, 1.0F, 1.0F, 4.0F, 0.0F, false);

		// Front_Horns sits 4.8488 up and 3.937 toward -z from the upper jaw. Its ten child boxes
		// form two mirrored five-piece horns around x ≈ ±5.9.
		Front_Horns = new ModelRenderer(this);
		Front_Horns.func_78793_a(0.0F, -4.8488F, -3.937F);
		Jaw_Upper.func_78792_a(Front_Horns);

		// Each horn piece has a twin across x. For cube_r52 and cube_r57 the pivot x, yaw and roll
		// flip sign, and the -(a + w) rule maps box x 3.9357 with width 2 to -5.9357.
		cube_r52 = new ModelRenderer(this);
		cube_r52.func_78793_a(-5.8721F, -2.5337F, -4.859F);
		Front_Horns.func_78792_a(cube_r52);
		setRotationAngle(cube_r52, 0.9436F, 0.4582F, -2.2392F);
		cube_r52.func_78784_a(24, 205).func_228303_a_(3.9357F, -1.7559F, -1.0643F, 2.0F, 7.0F, 2.0F, 0.0F,
				false);

		cube_r53 = new ModelRenderer(this);
		cube_r53.func_78793_a(-5.8721F, -2.5337F, -4.859F);
		Front_Horns.func_78792_a(cube_r53);
		setRotationAngle(cube_r53, -0.0955F, 1.0609F, 2.7289F);
		cube_r53.func_78784_a(42, 212).func_228303_a_(1.4283F, 0.3929F, -0.8566F, 3.0F, 4.0F, 2.0F, 0.0F,
				false);

		cube_r54 = new ModelRenderer(this);
		cube_r54.func_78793_a(-6.0F, -2.5337F, -4.859F);
		Front_Horns.func_78792_a(cube_r54);
		setRotationAngle(cube_r54, 0.96F, -0.6091F, -1.5127F);
		cube_r54.func_78784_a(212, 28).func_228303_a_(-2.7964F, -3.792F, -1.1641F, 3.0F, 4.0F, 2.0F, 0.0F,
				false);

		cube_r55 = new ModelRenderer(this);
		cube_r55.func_78793_a(-5.8721F, -2.5337F, -4.859F);
		Front_Horns.func_78792_a(cube_r55);
		setRotationAngle(cube_r55, 1.0602F, -0.2749F, -1.7427F);
		cube_r55.func_78784_a(112, 191).func_228303_a_(-2.5032F, -1.319F, -0.9532F, 3.0F, 5.0F, 2.0F, 0.0F,
				false);

		cube_r56 = new ModelRenderer(this);
		cube_r56.func_78793_a(-5.8721F, -2.5337F, -4.859F);
		Front_Horns.func_78792_a(cube_r56);
		setRotationAngle(cube_r56, 0.9417F, -0.6446F, -1.4814F);
		cube_r56.func_78784_a(66, 201).func_228303_a_(-0.9501F, 3.1583F, -1.2087F, 3.0F, 5.0F, 3.0F, 0.0F,
				false);

		cube_r57 = new ModelRenderer(this);
		cube_r57.func_78793_a(5.8721F, -2.5337F, -4.859F);
		Front_Horns.func_78792_a(cube_r57);
		setRotationAngle(cube_r57, 0.9436F, -0.4582F, 2.2392F);
		cube_r57.func_78784_a(58, 206).func_228303_a_(-5.9357F, -1.7559F, -1.0643F, 2.0F, 7.0F, 2.0F, 0.0F,
				false);

		cube_r58 = new ModelRenderer(this);
		cube_r58.func_78793_a(5.8721F, -2.5337F, -4.859F);
		Front_Horns.func_78792_a(cube_r58);
		setRotationAngle(cube_r58, -0.0955F, -1.0609F, -2.7289F);
		cube_r58.func_78784_a(212, 76).func_228303_a_(-4.4283F, 0.3929F, -0.8566F, 3.0F, 4.0F, 2.0F, 0.0F,
				false);

		cube_r59 = new ModelRenderer(this);
		cube_r59.func_78793_a(6.0F, -2.5337F, -4.859F);
		Front_Horns.func_78792_a(cube_r59);
		setRotationAngle(cube_r59, 0.96F, 0.6091F, 1.5127F);
		cube_r59.func_78784_a(212, 172).func_228303_a_(-0.2036F, -3.792F, -1.1641F, 3.0F, 4.0F, 2.0F, 0.0F,
				false);

		cube_r60 = new ModelRenderer(this);
		cube_r60.func_78793_a(5.8721F, -2.5337F, -4.859F);
		Front_Horns.func_78792_a(cube_r60);
		setRotationAngle(cube_r60, 1.0602F, 0.2749F, 1.7427F);
		cube_r60.func_78784_a(66, 209).func_228303_a_(-0.4968F, -1.319F, -0.9532F, 3.0F, 5.0F, 2.0F, 0.0F,
				false);

		cube_r61 = new ModelRenderer(this);
		cube_r61.func_78793_a(5.8721F, -2.5337F, -4.859F);
		Front_Horns.func_78792_a(cube_r61);
		setRotationAngle(cube_r61, 0.9417F, 0.6446F, 1.4814F);
		cube_r61.func_78784_a(78, 201).func_228303_a_(-2.0499F, 3.1583F, -1.2087F, 3.0F, 5.0F, 3.0F, 0.0F,
				false);

		// Back_Horns mirrors the front horn shapes front-to-back. The child pivots move from z =
		// -4.859 to 5.859, X and Y rotations change sign, and box z ranges reflect. For example,
		// cube_r52's -1.0643..0.9357 becomes cube_r63's -0.9357..1.0643.
		Back_Horns = new ModelRenderer(this);
		Back_Horns.func_78793_a(0.0F, -4.8488F, -0.063F);
		Jaw_Upper.func_78792_a(Back_Horns);

		cube_r62 = new ModelRenderer(this);
		cube_r62.func_78793_a(-5.8721F, -2.5337F, 5.859F);
		Back_Horns.func_78792_a(cube_r62);
		setRotationAngle(cube_r62, 0.0955F, -1.0609F, 2.7289F);
		cube_r62.func_78784_a(122, 213).func_228303_a_(1.4283F, 0.3929F, -1.1434F, 3.0F, 4.0F, 2.0F, 0.0F,
				false);

		cube_r63 = new ModelRenderer(this);
		cube_r63.func_78793_a(-5.8721F, -2.5337F, 5.859F);
		Back_Horns.func_78792_a(cube_r63);
		setRotationAngle(cube_r63, -0.9436F, -0.4582F, -2.2392F);
		cube_r63.func_78784_a(94, 209).func_228303_a_(3.9357F, -1.7559F, -0.9357F, 2.0F, 7.0F, 2.0F, 0.0F,
				false);

		cube_r64 = new ModelRenderer(this);
		cube_r64.func_78793_a(-6.0F, -2.5337F, 5.859F);
		Back_Horns.func_78792_a(cube_r64);
		setRotationAngle(cube_r64, -0.96F, 0.6091F, -1.5127F);
		cube_r64.func_78784_a(212, 209).func_228303_a_(-2.7964F, -3.792F, -0.8359F, 3.0F, 4.0F, 2.0F, 0.0F,
				false);

		cube_r65 = new ModelRenderer(this);
		cube_r65.func_78793_a(-5.8721F, -2.5337F, 5.859F);
		Back_Horns.func_78792_a(cube_r65);
		setRotationAngle(cube_r65, -1.0602F, 0.2749F, -1.7427F);
		cube_r65.func_78784_a(84, 209).func_228303_a_(-2.5032F, -1.319F, -1.0468F, 3.0F, 5.0F, 2.0F, 0.0F,
				false);

		cube_r66 = new ModelRenderer(this);
		cube_r66.func_78793_a(-5.8721F, -2.5337F, 5.859F);
		Back_Horns.func_78792_a(cube_r66);
		setRotationAngle(cube_r66, -0.9417F, 0.6446F, -1.4814F);
		cube_r66.func_78784_a(142, 201).func_228303_a_(-0.9501F, 3.1583F, -1.7913F, 3.0F, 5.0F, 3.0F, 0.0F,
				false);

		cube_r67 = new ModelRenderer(this);
		cube_r67.func_78793_a(5.8721F, -2.5337F, 5.859F);
		Back_Horns.func_78792_a(cube_r67);
		setRotationAngle(cube_r67, -0.9417F, -0.6446F, 1.4814F);
		cube_r67.func_78784_a(0, 202).func_228303_a_(-2.0499F, 3.1583F, -1.7913F, 3.0F, 5.0F, 3.0F, 0.0F,
				false);

		cube_r68 = new ModelRenderer(this);
		cube_r68.func_78793_a(5.8721F, -2.5337F, 5.859F);
		Back_Horns.func_78792_a(cube_r68);
		setRotationAngle(cube_r68, -1.0602F, -0.2749F, 1.7427F);
		cube_r68.func_78784_a(138, 209).func_228303_a_(-0.4968F, -1.319F, -1.0468F, 3.0F, 5.0F, 2.0F, 0.0F,
				false);

		cube_r69 = new ModelRenderer(this);
		cube_r69.func_78793_a(6.0F, -2.5337F, 5.859F);
		Back_Horns.func_78792_a(cube_r69);
		setRotationAngle(cube_r69, -0.96F, -0.6091F, 1.5127F);
		cube_r69.func_78784_a(148, 213).func_228303_a_(-0.2036F, -3.792F, -0.8359F, 3.0F, 4.0F, 2.0F, 0.0F,
				false);

		cube_r70 = new ModelRenderer(this);
		cube_r70.func_78793_a(5.8721F, -2.5337F, 5.859F);
		Back_Horns.func_78792_a(cube_r70);
		setRotationAngle(cube_r70, -0.9436F, 0.4582F, 2.2392F);
		cube_r70.func_78784_a(76, 209).func_228303_a_(-5.9357F, -1.7559F, -0.9357F, 2.0F, 7.0F, 2.0F, 0.0F,
				false);

		cube_r71 = new ModelRenderer(this);
		cube_r71.func_78793_a(5.8721F, -2.5337F, 5.859F);
		Back_Horns.func_78792_a(cube_r71);
		setRotationAngle(cube_r71, 0.0955F, 1.0609F, -2.7289F);
		cube_r71.func_78784_a(158, 213).func_228303_a_(-4.4283F, 0.3929F, -1.1434F, 3.0F, 4.0F, 2.0F, 0.0F,
				false);

		// Left_Wing_Full is pre-rotated 1.4311 rad (82°) in X, -0.2968 in Y and -0.1043 in Z. In
		// flight the animation rebuilds X and Z from these same base numbers each frame. Y is
		// never changed after construction.
		Left_Wing_Full = new ModelRenderer(this);
		Left_Wing_Full.func_78793_a(6.8167F, -9.0321F, -9.0697F);
		Belly.func_78792_a(Left_Wing_Full);
		setRotationAngle(Left_Wing_Full, 1.4311F, -0.2968F, -0.1043F);

		// All twelve wing_r parts share one pivot 23.7432 units out along +x from the wing root,
		// so each bone is placed by its own rotation about that common point.
		wing_r1 = new ModelRenderer(this);
		wing_r1.func_78793_a(23.7432F, -8.1543F, 0.5172F);
		Left_Wing_Full.func_78792_a(wing_r1);
		setRotationAngle(wing_r1, -0.0097F, 0.0689F, -0.3864F);
		wing_r1.func_78784_a(134, 175).func_228303_a_(-26.9301F, -2.5954F, -2.3752F, 12.0F, 3.0F, 3.0F, 0.0F,
				false);

		wing_r2 = new ModelRenderer(this);
		wing_r2.func_78793_a(23.7432F, -8.1543F, 0.5172F);
		Left_Wing_Full.func_78792_a(wing_r2);
		setRotationAngle(wing_r2, -0.0474F, 0.0509F, -0.9982F);
		wing_r2.func_78784_a(164, 175).func_228303_a_(-12.3291F, -11.5409F, -2.3752F, 12.0F, 3.0F, 3.0F, -0.1F,
				false);

		wing_r3 = new ModelRenderer(this);
		wing_r3.func_78793_a(23.7432F, -8.1543F, 0.5172F);
		Left_Wing_Full.func_78792_a(wing_r3);
		setRotationAngle(wing_r3, -0.0186F, 0.067F, -0.5176F);
		wing_r3.func_78784_a(160, 136).func_228303_a_(-5.9239F, -9.5208F, -1.8752F, 19.0F, 2.0F, 2.0F, 0.0F,
				false);

		wing_r4 = new ModelRenderer(this);
		wing_r4.func_78793_a(23.7432F, -8.1543F, 0.5172F);
		Left_Wing_Full.func_78792_a(wing_r4);
		setRotationAngle(wing_r4, -0.0698F, 0.1856F, -1.6639F);
		wing_r4.func_78784_a(206, 187).func_228303_a_(5.044F, -10.3118F, -0.6544F, 4.0F, 1.0F, 1.0F, 0.0F, false);

		wing_r5 = new ModelRenderer(this);
		wing_r5.func_78793_a(23.7432F, -8.1543F, 0.5172F);
		Left_Wing_Full.func_78792_a(wing_r5);
		setRotationAngle(wing_r5, 0.0055F, 0.0693F, -0.1677F);
		// The -0.3 inflate thins this long bone by 0.3 per side, so the 25 × 2 × 2 box renders
		// about 24.4 × 1.4 × 1.4. The texture layout still follows the integer size.
		wing_r5.func_78784_a(154, 60).func_228303_a_(7.9952F, -13.4153F, -1.8752F, 25.0F, 2.0F, 2.0F, -0.3F,
				false);

		wing_r6 = new ModelRenderer(this);
		wing_r6.func_78793_a(23.7432F, -8.1543F, 0.5172F);
		Left_Wing_Full.func_78792_a(wing_r6);
		setRotationAngle(wing_r6, 0.0316F, 0.0619F, 0.2258F);
		wing_r6.func_78784_a(154, 68).func_228303_a_(6.8266F, -9.1197F, -1.8752F, 21.0F, 2.0F, 2.0F, -0.3F,
				false);

		wing_r7 = new ModelRenderer(this);
		wing_r7.func_78793_a(23.7432F, -8.1543F, 0.5172F);
		Left_Wing_Full.func_78792_a(wing_r7);
		setRotationAngle(wing_r7, 0.0085F, 0.069F, -0.124F);
		wing_r7.func_78784_a(158, 22).func_228303_a_(-8.4912F, -5.8839F, -1.8752F, 19.0F, 2.0F, 2.0F, 0.0F,
				false);

		wing_r8 = new ModelRenderer(this);
		wing_r8.func_78793_a(23.7432F, -8.1543F, 0.5172F);
		Left_Wing_Full.func_78792_a(wing_r8);
		setRotationAngle(wing_r8, 0.0584F, 0.0378F, 0.7495F);
		wing_r8.func_78784_a(166, 167).func_228303_a_(7.3548F, -3.3436F, -1.8752F, 15.0F, 2.0F, 2.0F, -0.3F,
				false);

		wing_r9 = new ModelRenderer(this);
		wing_r9.func_78793_a(23.7432F, -8.1543F, 0.5172F);
		Left_Wing_Full.func_78792_a(wing_r9);
		setRotationAngle(wing_r9, 0.0419F, 0.0555F, 0.4005F);
		wing_r9.func_78784_a(160, 140).func_228303_a_(-9.9704F, -0.2755F, -1.8752F, 19.0F, 2.0F, 2.0F, 0.0F,
				false);

		wing_r10 = new ModelRenderer(this);
		wing_r10.func_78793_a(23.7432F, -8.1543F, 0.5172F);
		Left_Wing_Full.func_78792_a(wing_r10);
		setRotationAngle(wing_r10, 0.0693F, -0.0055F, 1.4027F);
		wing_r10.func_78784_a(188, 8).func_228303_a_(7.0407F, 3.0856F, -1.8752F, 13.0F, 2.0F, 2.0F, -0.3F,
				false);

		wing_r11 = new ModelRenderer(this);
		wing_r11.func_78793_a(23.7432F, -8.1543F, 0.5172F);
		Left_Wing_Full.func_78792_a(wing_r11);
		setRotationAngle(wing_r11, 0.0662F, 0.0214F, 1.0109F);
		wing_r11.func_78784_a(0, 186).func_228303_a_(-7.4747F, 5.7406F, -1.8752F, 14.0F, 2.0F, 2.0F, 0.0F,
				false);

		wing_r12 = new ModelRenderer(this);
		wing_r12.func_78793_a(23.7432F, -8.1543F, 0.5172F);
		Left_Wing_Full.func_78792_a(wing_r12);
		setRotationAngle(wing_r12, 0.0175F, 0.0673F, 0.0072F);
		// wing_r12 is the membrane: 54 × 38 with zero depth, drawn as a single flat sheet from
		// atlas offset (0, 0).
		wing_r12.func_78784_a(0, 0).func_228303_a_(-24.7659F, -18.0575F, -0.8752F, 54.0F, 38.0F, 0.0F, 0.0F,
				false);

		// Right_Wing_Full mirrors the left root: the x pivot, yaw and roll flip sign, while the X
		// rotation stays 1.4311.
		Right_Wing_Full = new ModelRenderer(this);
		Right_Wing_Full.func_78793_a(-6.8167F, -9.0321F, -9.0697F);
		Belly.func_78792_a(Right_Wing_Full);
		setRotationAngle(Right_Wing_Full, 1.4311F, 0.2968F, 0.1043F);

		wing_r13 = new ModelRenderer(this);
		wing_r13.func_78793_a(-23.7432F, -8.1543F, 0.5172F);
		Right_Wing_Full.func_78792_a(wing_r13);
		setRotationAngle(wing_r13, -0.0097F, -0.0689F, 0.3864F);
		// Right-wing boxes pass true as the mirror flag, so the texture regions shared with the
		// left wing, such as (134, 175), are flipped along with the geometry. Box x 14.9301 is the
		// reflection of -26.9301 with width 12.
		wing_r13.func_78784_a(134, 175).func_228303_a_(14.9301F, -2.5954F, -2.3752F, 12.0F, 3.0F, 3.0F, 0.0F,
				true);

		wing_r14 = new ModelRenderer(this);
		wing_r14.func_78793_a(-23.7432F, -8.1543F, 0.5172F);
		Right_Wing_Full.func_78792_a(wing_r14);
		setRotationAngle(wing_r14, -0.0474F, -0.0509F, 0.9982F);
		wing_r14.func_78784_a(164, 175).func_228303_a_(0.3291F, -11.5409F, -2.3752F, 12.0F, 3.0F, 3.0F, -0.1F,
				true);

		wing_r15 = new ModelRenderer(this);
		wing_r15.func_78793_a(-23.7432F, -8.1543F, 0.5172F);
		Right_Wing_Full.func_78792_a(wing_r15);
		setRotationAngle(wing_r15, -0.0186F, -0.067F, 0.5176F);
		wing_r15.func_78784_a(160, 136).func_228303_a_(-13.0761F, -9.5208F, -1.8752F, 19.0F, 2.0F, 2.0F, 0.0F,
				true);

		wing_r16 = new ModelRenderer(this);
		wing_r16.func_78793_a(-23.7432F, -8.1543F, 0.5172F);
		Right_Wing_Full.func_78792_a(wing_r16);
		setRotationAngle(wing_r16, -0.0698F, -0.1856F, 1.6639F);
		wing_r16.func_78784_a(206, 187).func_228303_a_(-9.044F, -10.3118F, -0.6544F, 4.0F, 1.0F, 1.0F, 0.0F, true);

		wing_r17 = new ModelRenderer(this);
		wing_r17.func_78793_a(-23.7432F, -8.1543F, 0.5172F);
		Right_Wing_Full.func_78792_a(wing_r17);
		setRotationAngle(wing_r17, 0.0055F, -0.0693F, 0.1677F);
		wing_r17.func_78784_a(154, 60).func_228303_a_(-32.9952F, -13.4153F, -1.8752F, 25.0F, 2.0F, 2.0F, -0.3F,
				true);

		wing_r18 = new ModelRenderer(this);
		wing_r18.func_78793_a(-23.7432F, -8.1543F, 0.5172F);
		Right_Wing_Full.func_78792_a(wing_r18);
		setRotationAngle(wing_r18, 0.0316F, -0.0619F, -0.2258F);
		wing_r18.func_78784_a(154, 68).func_228303_a_(-27.8266F, -9.1197F, -1.8752F, 21.0F, 2.0F, 2.0F, -0.3F,
				true);

		wing_r19 = new ModelRenderer(this);
		wing_r19.func_78793_a(-23.7432F, -8.1543F, 0.5172F);
		Right_Wing_Full.func_78792_a(wing_r19);
		setRotationAngle(wing_r19, 0.0085F, -0.069F, 0.124F);
		wing_r19.func_78784_a(158, 22).func_228303_a_(-10.5088F, -5.8839F, -1.8752F, 19.0F, 2.0F, 2.0F, 0.0F,
				true);

		wing_r20 = new ModelRenderer(this);
		wing_r20.func_78793_a(-23.7432F, -8.1543F, 0.5172F);
		Right_Wing_Full.func_78792_a(wing_r20);
		setRotationAngle(wing_r20, 0.0584F, -0.0378F, -0.7495F);
		wing_r20.func_78784_a(166, 167).func_228303_a_(-22.3548F, -3.3436F, -1.8752F, 15.0F, 2.0F, 2.0F, -0.3F,
				true);

		wing_r21 = new ModelRenderer(this);
		wing_r21.func_78793_a(-23.7432F, -8.1543F, 0.5172F);
		Right_Wing_Full.func_78792_a(wing_r21);
		setRotationAngle(wing_r21, 0.0419F, -0.0555F, -0.4005F);
		wing_r21.func_78784_a(160, 140).func_228303_a_(-9.0296F, -0.2755F, -1.8752F, 19.0F, 2.0F, 2.0F, 0.0F,
				true);

		wing_r22 = new ModelRenderer(this);
		wing_r22.func_78793_a(-23.7432F, -8.1543F, 0.5172F);
		Right_Wing_Full.func_78792_a(wing_r22);
		setRotationAngle(wing_r22, 0.0693F, 0.0055F, -1.4027F);
		wing_r22.func_78784_a(188, 8).func_228303_a_(-20.0407F, 3.0856F, -1.8752F, 13.0F, 2.0F, 2.0F, -0.3F,
				true);

		wing_r23 = new ModelRenderer(this);
		wing_r23.func_78793_a(-23.7432F, -8.1543F, 0.5172F);
		Right_Wing_Full.func_78792_a(wing_r23);
		setRotationAngle(wing_r23, 0.0662F, -0.0214F, -1.0109F);
		wing_r23.func_78784_a(0, 186).func_228303_a_(-6.5253F, 5.7406F, -1.8752F, 14.0F, 2.0F, 2.0F, 0.0F, true);

		wing_r24 = new ModelRenderer(this);
		wing_r24.func_78793_a(-23.7432F, -8.1543F, 0.5172F);
		Right_Wing_Full.func_78792_a(wing_r24);
		setRotationAngle(wing_r24, 0.0175F, -0.0673F, -0.0072F);
		wing_r24.func_78784_a(0, 0).func_228303_a_(-29.2341F, -18.0575F, -0.8752F, 54.0F, 38.0F, 0.0F, 0.0F,
				true);

		// Left_Wing_Small uses the full wing's root pivot but has no pre-rotation. Its angles come
		// only from the walking or idle branch.
		Left_Wing_Small = new ModelRenderer(this);
		Left_Wing_Small.func_78793_a(6.8167F, -9.0321F, -9.0697F);
		Belly.func_78792_a(Left_Wing_Small);

		Smallwing_r1 = new ModelRenderer(this);
		Smallwing_r1.func_78793_a(23.7432F, -8.1543F, 0.5172F);
		Left_Wing_Small.func_78792_a(Smallwing_r1);
		setRotationAngle(Smallwing_r1, -0.0517F, 0.0465F, -1.0854F);
		Smallwing_r1.func_78784_a(114, 181).func_228303_a_(-12.0736F, -12.5835F, -2.3752F, 12.0F, 3.0F, 3.0F, -0.1F,
				false);

		Smallwing_r2 = new ModelRenderer(this);
		Smallwing_r2.func_78793_a(23.7432F, -8.1543F, 0.5172F);
		Left_Wing_Small.func_78792_a(Smallwing_r2);
		setRotationAngle(Smallwing_r2, 0.0369F, 0.0589F, 0.3131F);
		Smallwing_r2.func_78784_a(160, 152).func_228303_a_(-10.6846F, -1.4943F, -1.8752F, 19.0F, 2.0F, 2.0F, 0.0F,
				false);

		Smallwing_r3 = new ModelRenderer(this);
		Smallwing_r3.func_78793_a(23.7432F, -8.1543F, 0.5172F);
		Left_Wing_Small.func_78792_a(Smallwing_r3);
		setRotationAngle(Smallwing_r3, -0.0705F, 0.1796F, -1.7511F);
		Smallwing_r3.func_78784_a(200, 172).func_228303_a_(5.8688F, -10.9834F, -0.5089F, 4.0F, 1.0F, 1.0F, 0.0F,
				false);

		Smallwing_r4 = new ModelRenderer(this);
		Smallwing_r4.func_78793_a(23.7432F, -8.1543F, 0.5172F);
		Left_Wing_Small.func_78792_a(Smallwing_r4);
		setRotationAngle(Smallwing_r4, 0.0692F, 0.0066F, 1.2286F);
		Smallwing_r4.func_78784_a(154, 52).func_228303_a_(3.3736F, -7.6665F, -1.8752F, 25.0F, 2.0F, 2.0F, -0.3F,
				false);

		Smallwing_r5 = new ModelRenderer(this);
		Smallwing_r5.func_78793_a(23.7432F, -8.1543F, 0.5172F);
		Left_Wing_Small.func_78792_a(Smallwing_r5);
		setRotationAngle(Smallwing_r5, 0.068F, -0.0145F, 1.5333F);
		Smallwing_r5.func_78784_a(156, 45).func_228303_a_(6.7304F, -4.5301F, -1.8752F, 21.0F, 2.0F, 2.0F, -0.3F,
				false);
		// Smallwing_r5 carries two bones on one rotation, so both follow its 1.5333 rad roll.
		Smallwing_r5.func_78784_a(144, 181).func_228303_a_(-2.8796F, 9.3299F, -1.8752F, 14.0F, 2.0F, 2.0F, 0.0F,
				false);

		Smallwing_r6 = new ModelRenderer(this);
		Smallwing_r6.func_78793_a(23.7432F, -8.1543F, 0.5172F);
		Left_Wing_Small.func_78792_a(Smallwing_r6);
		setRotationAngle(Smallwing_r6, 0.0549F, 0.0428F, 0.6623F);
		Smallwing_r6.func_78784_a(0, 162).func_228303_a_(-11.0376F, 2.5631F, -1.8752F, 19.0F, 2.0F, 2.0F, 0.0F,
				false);

		Smallwing_r7 = new ModelRenderer(this);
		Smallwing_r7.func_78793_a(23.7432F, -8.1543F, 0.5172F);
		Left_Wing_Small.func_78792_a(Smallwing_r7);
		setRotationAngle(Smallwing_r7, 0.062F, -0.0316F, 1.7946F);
		Smallwing_r7.func_78784_a(164, 97).func_228303_a_(11.9475F, -2.5928F, -1.8752F, 15.0F, 2.0F, 2.0F, -0.3F,
				false);

		Smallwing_r8 = new ModelRenderer(this);
		Smallwing_r8.func_78793_a(23.7432F, -8.1543F, 0.5172F);
		Left_Wing_Small.func_78792_a(Smallwing_r8);
		setRotationAngle(Smallwing_r8, 0.067F, 0.0185F, 1.0544F);
		Smallwing_r8.func_78784_a(42, 162).func_228303_a_(-7.7684F, 6.4784F, -1.8752F, 19.0F, 2.0F, 2.0F, 0.0F,
				false);

		Smallwing_r9 = new ModelRenderer(this);
		Smallwing_r9.func_78793_a(23.7432F, -8.1543F, 0.5172F);
		Left_Wing_Small.func_78792_a(Smallwing_r9);
		setRotationAngle(Smallwing_r9, 0.0573F, -0.0394F, 1.9254F);
		Smallwing_r9.func_78784_a(176, 187).func_228303_a_(12.6596F, 4.6432F, -1.8752F, 13.0F, 2.0F, 2.0F, -0.3F,
				false);

		Smallwing_r10 = new ModelRenderer(this);
		Smallwing_r10.func_78793_a(23.7432F, -8.1543F, 0.5172F);
		Left_Wing_Small.func_78792_a(Smallwing_r10);
		setRotationAngle(Smallwing_r10, 0.0175F, 0.0673F, 0.0072F);
		// Smallwing_r10 is the small membrane: flat, 41 × 30, from atlas offset (12, 47).
		Smallwing_r10.func_78784_a(12, 47).func_228303_a_(-24.7659F, -3.0575F, -0.8752F, 41.0F, 30.0F, 0.0F, 0.0F,
				true);

		Smallwing_r11 = new ModelRenderer(this);
		Smallwing_r11.func_78793_a(23.7432F, -8.1543F, 0.5172F);
		Left_Wing_Small.func_78792_a(Smallwing_r11);
		setRotationAngle(Smallwing_r11, -0.0097F, 0.0689F, -0.3864F);
		Smallwing_r11.func_78784_a(30, 180).func_228303_a_(-26.9301F, -2.5954F, -2.3752F, 12.0F, 3.0F, 3.0F, 0.0F,
				false);

		// Right_Wing_Small mirrors the left small wing: its pivot and each child's yaw, roll and
		// box x range are reflected by the same rule.
		Right_Wing_Small = new ModelRenderer(this);
		Right_Wing_Small.func_78793_a(-6.8167F, -9.0321F, -9.0697F);
		Belly.func_78792_a(Right_Wing_Small);

		Smallwing_r12 = new ModelRenderer(this);
		Smallwing_r12.func_78793_a(-23.7432F, -8.1543F, 0.5172F);
		Right_Wing_Small.func_78792_a(Smallwing_r12);
		setRotationAngle(Smallwing_r12, -0.0517F, -0.0465F, 1.0854F);
		Smallwing_r12.func_78784_a(114, 181).func_228303_a_(0.0736F, -12.5835F, -2.3752F, 12.0F, 3.0F, 3.0F, -0.1F,
				true);

		Smallwing_r13 = new ModelRenderer(this);
		Smallwing_r13.func_78793_a(-23.7432F, -8.1543F, 0.5172F);
		Right_Wing_Small.func_78792_a(Smallwing_r13);
		setRotationAngle(Smallwing_r13, 0.0369F, -0.0589F, -0.3131F);
		Smallwing_r13.func_78784_a(160, 152).func_228303_a_(-8.3154F, -1.4943F, -1.8752F, 19.0F, 2.0F, 2.0F, 0.0F,
				true);

		Smallwing_r14 = new ModelRenderer(this);
		Smallwing_r14.func_78793_a(-23.7432F, -8.1543F, 0.5172F);
		Right_Wing_Small.func_78792_a(Smallwing_r14);
		setRotationAngle(Smallwing_r14, -0.0705F, -0.1796F, 1.7511F);
		Smallwing_r14.func_78784_a(200, 172).func_228303_a_(-9.8688F, -10.9834F, -0.5089F, 4.0F, 1.0F, 1.0F, 0.0F,
				true);

		Smallwing_r15 = new ModelRenderer(this);
		Smallwing_r15.func_78793_a(-23.7432F, -8.1543F, 0.5172F);
		Right_Wing_Small.func_78792_a(Smallwing_r15);
		setRotationAngle(Smallwing_r15, 0.0692F, -0.0066F, -1.2286F);
		Smallwing_r15.func_78784_a(154, 52).func_228303_a_(-28.3736F, -7.6665F, -1.8752F, 25.0F, 2.0F, 2.0F, -0.3F,
				true);

		Smallwing_r16 = new ModelRenderer(this);
		Smallwing_r16.func_78793_a(-23.7432F, -8.1543F, 0.5172F);
		Right_Wing_Small.func_78792_a(Smallwing_r16);
		setRotationAngle(Smallwing_r16, 0.068F, 0.0145F, -1.5333F);
		Smallwing_r16.func_78784_a(156, 45).func_228303_a_(-27.7304F, -4.5301F, -1.8752F, 21.0F, 2.0F, 2.0F, -0.3F,
				true);
		Smallwing_r16.func_78784_a(144, 181).func_228303_a_(-11.1204F, 9.3299F, -1.8752F, 14.0F, 2.0F, 2.0F, 0.0F,
				true);

		Smallwing_r17 = new ModelRenderer(this);
		Smallwing_r17.func_78793_a(-23.7432F, -8.1543F, 0.5172F);
		Right_Wing_Small.func_78792_a(Smallwing_r17);
		setRotationAngle(Smallwing_r17, 0.0549F, -0.0428F, -0.6623F);
		Smallwing_r17.func_78784_a(0, 162).func_228303_a_(-7.9624F, 2.5631F, -1.8752F, 19.0F, 2.0F, 2.0F, 0.0F,
				true);

		Smallwing_r18 = new ModelRenderer(this);
		Smallwing_r18.func_78793_a(-23.7432F, -8.1543F, 0.5172F);
		Right_Wing_Small.func_78792_a(Smallwing_r18);
		setRotationAngle(Smallwing_r18, 0.062F, 0.0316F, -1.7946F);
		Smallwing_r18.func_78784_a(164, 97).func_228303_a_(-26.9475F, -2.5928F, -1.8752F, 15.0F, 2.0F, 2.0F, -0.3F,
				true);

		Smallwing_r19 = new ModelRenderer(this);
		Smallwing_r19.func_78793_a(-23.7432F, -8.1543F, 0.5172F);
		Right_Wing_Small.func_78792_a(Smallwing_r19);
		setRotationAngle(Smallwing_r19, 0.067F, -0.0185F, -1.0544F);
		Smallwing_r19.func_78784_a(42, 162).func_228303_a_(-11.2316F, 6.4784F, -1.8752F, 19.0F, 2.0F, 2.0F, 0.0F,
				true);

		Smallwing_r20 = new ModelRenderer(this);
		Smallwing_r20.func_78793_a(-23.7432F, -8.1543F, 0.5172F);
		Right_Wing_Small.func_78792_a(Smallwing_r20);
		setRotationAngle(Smallwing_r20, 0.0573F, 0.0394F, -1.9254F);
		Smallwing_r20.func_78784_a(176, 187).func_228303_a_(-25.6596F, 4.6432F, -1.8752F, 13.0F, 2.0F, 2.0F, -0.3F,
				true);

		Smallwing_r21 = new ModelRenderer(this);
		Smallwing_r21.func_78793_a(-23.7432F, -8.1543F, 0.5172F);
		Right_Wing_Small.func_78792_a(Smallwing_r21);
		setRotationAngle(Smallwing_r21, 0.0175F, -0.0673F, -0.0072F);
		Smallwing_r21.func_78784_a(12, 47).func_228303_a_(-16.2341F, -3.0575F, -0.8752F, 41.0F, 30.0F, 0.0F, 0.0F,
				false);

		Smallwing_r22 = new ModelRenderer(this);
		Smallwing_r22.func_78793_a(-23.7432F, -8.1543F, 0.5172F);
		Right_Wing_Small.func_78792_a(Smallwing_r22);
		setRotationAngle(Smallwing_r22, -0.0097F, -0.0689F, 0.3864F);
		Smallwing_r22.func_78784_a(30, 180).func_228303_a_(14.9301F, -2.5954F, -2.3752F, 12.0F, 3.0F, 3.0F, 0.0F,
				true);

		// The front leg hangs under Belly, 6.41 units to the side and toward the chest. It is
		// built from stacked boxes ending in a foot pad, plus four small toe boxes.
		Left_Leg_Front = new ModelRenderer(this);
		Left_Leg_Front.func_78793_a(6.4107F, 4.7313F, -12.5874F);
		Belly.func_78792_a(Left_Leg_Front);

		cube_r72 = new ModelRenderer(this);
		cube_r72.func_78793_a(-0.4107F, 3.2687F, -0.4126F);
		Left_Leg_Front.func_78792_a(cube_r72);
		setRotationAngle(cube_r72, 0.0602F, 0.1639F, 0.5285F);
		cube_r72.func_78784_a(194, 118).func_228303_a_(-3.0F, -5.0F, -1.5F, 4.0F, 5.0F, 4.0F, 0.0F, false);

		cube_r73 = new ModelRenderer(this);
		cube_r73.func_78793_a(3.7593F, 5.3046F, -0.9336F);
		Left_Leg_Front.func_78792_a(cube_r73);
		setRotationAngle(cube_r73, 0.1343F, 0.1119F, 1.0547F);
		cube_r73.func_78784_a(188, 16).func_228303_a_(-6.0F, -1.5F, -1.5F, 6.0F, 3.0F, 3.0F, 0.0F, false);

		cube_r74 = new ModelRenderer(this);
		cube_r74.func_78793_a(3.5893F, 7.2687F, -2.4126F);
		Left_Leg_Front.func_78792_a(cube_r74);
		setRotationAngle(cube_r74, -0.0513F, 0.1744F, 0.1302F);
		cube_r74.func_78784_a(102, 139).func_228303_a_(-1.8F, -3.0F, -0.7F, 3.0F, 6.0F, 4.0F, 0.0F, false);

		cube_r75 = new ModelRenderer(this);
		cube_r75.func_78793_a(4.2939F, 9.7687F, -2.2094F);
		Left_Leg_Front.func_78792_a(cube_r75);
		setRotationAngle(cube_r75, 0.0F, 0.6109F, 0.0F);
		cube_r75.func_78784_a(198, 191).func_228303_a_(-2.0F, -0.5F, -2.0F, 4.0F, 2.0F, 4.0F, 0.0F, false);

		// The four toe boxes share one pivot and fan out by yaw alone: 0.0873, 0.9163, 0.48 and
		// 0.2182 rad.
		cube_r76 = new ModelRenderer(this);
		cube_r76.func_78793_a(4.8565F, 10.5187F, -2.9914F);
		Left_Leg_Front.func_78792_a(cube_r76);
		setRotationAngle(cube_r76, 0.0F, 0.0873F, 0.0F);
		cube_r76.func_78784_a(128, 176).func_228303_a_(-2.9315F, -0.25F, -2.2052F, 1.0F, 1.0F, 2.0F, 0.0F, false);

		cube_r77 = new ModelRenderer(this);
		cube_r77.func_78793_a(4.8565F, 10.5187F, -2.9914F);
		Left_Leg_Front.func_78792_a(cube_r77);
		setRotationAngle(cube_r77, 0.0F, 0.9163F, 0.0F);
		cube_r77.func_78784_a(12, 202).func_228303_a_(0.5888F, -0.25F, -1.524F, 3.0F, 1.0F, 1.0F, 0.0F, false);

		cube_r78 = new ModelRenderer(this);
		cube_r78.func_78793_a(4.8565F, 10.5187F, -2.9914F);
		Left_Leg_Front.func_78792_a(cube_r78);
		setRotationAngle(cube_r78, 0.0F, 0.48F, 0.0F);
		cube_r78.func_78784_a(210, 161).func_228303_a_(0.9983F, -0.25F, -0.718F, 3.0F, 1.0F, 1.0F, 0.0F, false);

		cube_r79 = new ModelRenderer(this);
		cube_r79.func_78793_a(4.8565F, 10.5187F, -2.9914F);
		Left_Leg_Front.func_78792_a(cube_r79);
		setRotationAngle(cube_r79, 0.0F, 0.2182F, 0.0F);
		cube_r79.func_78784_a(210, 163).func_228303_a_(0.7355F, -0.25F, 0.3821F, 3.0F, 1.0F, 1.0F, 0.0F, false);

		// Right_Leg_Front is the x-mirror of the left leg, with pivot x, yaw and roll negated and
		// box x ranges reflected.
		Right_Leg_Front = new ModelRenderer(this);
		Right_Leg_Front.func_78793_a(-6.4107F, 4.7313F, -12.5874F);
		Belly.func_78792_a(Right_Leg_Front);

		cube_r80 = new ModelRenderer(this);
		cube_r80.func_78793_a(0.4107F, 3.2687F, -0.4126F);
		Right_Leg_Front.func_78792_a(cube_r80);
		setRotationAngle(cube_r80, 0.0602F, -0.1639F, -0.5285F);
		cube_r80.func_78784_a(194, 156).func_228303_a_(-1.0F, -5.0F, -1.5F, 4.0F, 5.0F, 4.0F, 0.0F, false);

		cube_r81 = new ModelRenderer(this);
		cube_r81.func_78793_a(-3.7593F, 5.3045F, -0.9335F);
		Right_Leg_Front.func_78792_a(cube_r81);
		setRotationAngle(cube_r81, 0.1343F, -0.1119F, -1.0547F);
		cube_r81.func_78784_a(194, 175).func_228303_a_(0.0F, -1.5F, -1.5F, 6.0F, 3.0F, 3.0F, 0.0F, false);

		cube_r82 = new ModelRenderer(this);
		cube_r82.func_78793_a(-3.5893F, 7.2687F, -2.4126F);
		Right_Leg_Front.func_78792_a(cube_r82);
		setRotationAngle(cube_r82, -0.0513F, -0.1744F, -0.1302F);
		cube_r82.func_78784_a(20, 195).func_228303_a_(-1.2F, -3.0F, -0.7F, 3.0F, 6.0F, 4.0F, 0.0F, false);

		cube_r83 = new ModelRenderer(this);
		cube_r83.func_78793_a(-4.2939F, 9.7687F, -2.2093F);
		Right_Leg_Front.func_78792_a(cube_r83);
		setRotationAngle(cube_r83, 0.0F, -0.6109F, 0.0F);
		cube_r83.func_78784_a(198, 197).func_228303_a_(-2.0F, -0.5F, -2.0F, 4.0F, 2.0F, 4.0F, 0.0F, false);

		cube_r84 = new ModelRenderer(this);
		cube_r84.func_78793_a(-4.8566F, 10.5187F, -2.9914F);
		Right_Leg_Front.func_78792_a(cube_r84);
		setRotationAngle(cube_r84, 0.0F, -0.0873F, 0.0F);
		cube_r84.func_78784_a(148, 209).func_228303_a_(1.9315F, -0.25F, -2.2052F, 1.0F, 1.0F, 2.0F, 0.0F, false);

		cube_r85 = new ModelRenderer(this);
		cube_r85.func_78793_a(-4.8566F, 10.5187F, -2.9914F);
		Right_Leg_Front.func_78792_a(cube_r85);
		setRotationAngle(cube_r85, 0.0F, -0.9163F, 0.0F);
		cube_r85.func_78784_a(212, 178).func_228303_a_(-3.5888F, -0.25F, -1.524F, 3.0F, 1.0F, 1.0F, 0.0F, false);

		cube_r86 = new ModelRenderer(this);
		cube_r86.func_78793_a(-4.8566F, 10.5187F, -2.9914F);
		Right_Leg_Front.func_78792_a(cube_r86);
		setRotationAngle(cube_r86, 0.0F, -0.48F, 0.0F);
		cube_r86.func_78784_a(212, 2).func_228303_a_(-3.9983F, -0.25F, -0.718F, 3.0F, 1.0F, 1.0F, 0.0F, false);

		cube_r87 = new ModelRenderer(this);
		cube_r87.func_78793_a(-4.8566F, 10.5187F, -2.9914F);
		Right_Leg_Front.func_78792_a(cube_r87);
		setRotationAngle(cube_r87, 0.0F, -0.2182F, 0.0F);
		cube_r87.func_78784_a(212, 0).func_228303_a_(-3.7355F, -0.25F, 0.3821F, 3.0F, 1.0F, 1.0F, 0.0F, false);

		// Tail starts at the back of Pelvis. Each later segment's pivot is given relative to the
		// previous segment; for example, Tail2 sits 10.4601 further along +z than Tail.
		Tail = new ModelRenderer(this);
		Tail.func_78793_a(0.0F, -0.6387F, 5.1401F);
		Pelvis.func_78792_a(Tail);

		torso1_r6 = new ModelRenderer(this);
		torso1_r6.func_78793_a(0.0F, 2.109F, 5.05F);
		Tail.func_78792_a(torso1_r6);
		setRotationAngle(torso1_r6, -0.2618F, 0.0F, 0.0F);
		torso1_r6.func_78784_a(116, 106).func_228303_a_(-6.0F, -8.0F, -3.5F, 12.0F, 15.0F, 11.0F, 0.0F, false);

		cube_r88 = new ModelRenderer(this);
		cube_r88.func_78793_a(1.1486F, -5.558F, 9.0594F);
		Tail.func_78792_a(cube_r88);
		setRotationAngle(cube_r88, 0.829F, 0.0F, 0.0F);
		cube_r88.func_78784_a(214, 40).func_228303_a_(-2.1486F, -1.0F, 1.0F, 2.0F, 2.0F, 3.0F, 0.0F, false);
		cube_r88.func_78784_a(204, 105).func_228303_a_(-2.6486F, -1.0F, -2.0F, 3.0F, 3.0F, 3.0F, 0.0F, false);

		Tail2 = new ModelRenderer(this);
		Tail2.func_78793_a(0.0F, 0.3433F, 10.4601F);
		Tail.func_78792_a(Tail2);

		torso1_r7 = new ModelRenderer(this);
		torso1_r7.func_78793_a(0.0F, 4.8374F, 5.9222F);
		Tail2.func_78792_a(torso1_r7);
		setRotationAngle(torso1_r7, -0.1745F, 0.0F, 0.0F);
		torso1_r7.func_78784_a(108, 26).func_228303_a_(-5.0F, -7.0F, -5.5F, 10.0F, 12.0F, 14.0F, 0.0F, false);

		cube_r89 = new ModelRenderer(this);
		cube_r89.func_78793_a(1.1486F, -2.9013F, 5.5993F);
		Tail2.func_78792_a(cube_r89);
		setRotationAngle(cube_r89, 0.829F, 0.0F, 0.0F);
		cube_r89.func_78784_a(214, 45).func_228303_a_(-2.1486F, -1.0F, 1.0F, 2.0F, 2.0F, 3.0F, 0.0F, false);
		cube_r89.func_78784_a(204, 111).func_228303_a_(-2.6486F, -1.0F, -2.0F, 3.0F, 3.0F, 3.0F, 0.0F, false);

		cube_r90 = new ModelRenderer(this);
		cube_r90.func_78793_a(1.1486F, -1.9013F, 12.5993F);
		Tail2.func_78792_a(cube_r90);
		setRotationAngle(cube_r90, 0.829F, 0.0F, 0.0F);
		cube_r90.func_78784_a(214, 68).func_228303_a_(-2.1486F, -1.0F, 1.0F, 2.0F, 2.0F, 3.0F, 0.0F, false);
		cube_r90.func_78784_a(12, 205).func_228303_a_(-2.6486F, -1.0F, -2.0F, 3.0F, 3.0F, 3.0F, 0.0F, false);

		Tail3 = new ModelRenderer(this);
		Tail3.func_78793_a(0.0F, 3.8888F, 13.0737F);
		Tail2.func_78792_a(Tail3);

		torso1_r8 = new ModelRenderer(this);
		torso1_r8.func_78793_a(0.0F, 0.9486F, -5.1514F);
		Tail3.func_78792_a(torso1_r8);
		setRotationAngle(torso1_r8, -0.0873F, 0.0F, 0.0F);
		torso1_r8.func_78784_a(108, 0).func_228303_a_(-4.0F, -5.0F, 5.5F, 8.0F, 9.0F, 17.0F, 0.0F, false);

		cube_r91 = new ModelRenderer(this);
		cube_r91.func_78793_a(1.1486F, -3.7901F, 5.5257F);
		Tail3.func_78792_a(cube_r91);
		setRotationAngle(cube_r91, 0.829F, 0.0F, 0.0F);
		cube_r91.func_78784_a(100, 182).func_228303_a_(-2.1486F, -1.0F, 1.0F, 2.0F, 2.0F, 3.0F, 0.0F, false);
		cube_r91.func_78784_a(102, 205).func_228303_a_(-2.6486F, -1.0F, -2.0F, 3.0F, 3.0F, 3.0F, 0.0F, false);

		cube_r92 = new ModelRenderer(this);
		cube_r92.func_78793_a(1.1486F, -2.7901F, 12.5257F);
		Tail3.func_78792_a(cube_r92);
		setRotationAngle(cube_r92, 0.9599F, 0.0F, 0.0F);
		cube_r92.func_78784_a(20, 190).func_228303_a_(-2.1486F, -1.0F, 1.0F, 2.0F, 2.0F, 3.0F, 0.0F, false);
		cube_r92.func_78784_a(114, 205).func_228303_a_(-2.6486F, -1.0F, -2.0F, 3.0F, 3.0F, 3.0F, 0.0F, false);

		// Tail4 has no pre-rotation, and the animation sets only its pitch and yaw. Its roll
		// therefore stays at the constructed zero; the same holds for Tail5.
		Tail4 = new ModelRenderer(this);
		Tail4.func_78793_a(0.0F, 1.9646F, 15.5886F);
		Tail3.func_78792_a(Tail4);

		cube_r93 = new ModelRenderer(this);
		cube_r93.func_78793_a(1.1486F, -3.7548F, 4.9371F);
		Tail4.func_78792_a(cube_r93);
		setRotationAngle(cube_r93, 1.0472F, 0.0F, 0.0F);
		cube_r93.func_78784_a(206, 16).func_228303_a_(-2.6486F, -1.0F, -2.0F, 3.0F, 3.0F, 3.0F, 0.0F, false);
		cube_r93.func_78784_a(90, 182).func_228303_a_(-2.1486F, -1.0F, 1.0F, 2.0F, 2.0F, 3.0F, 0.0F, false);

		cube_r94 = new ModelRenderer(this);
		cube_r94.func_78793_a(1.1486F, -3.7548F, 11.9371F);
		Tail4.func_78792_a(cube_r94);
		setRotationAngle(cube_r94, 1.0472F, 0.0F, 0.0F);
		cube_r94.func_78784_a(214, 82).func_228303_a_(-2.1486F, -1.0F, 1.0F, 2.0F, 2.0F, 3.0F, 0.0F, false);
		cube_r94.func_78784_a(46, 206).func_228303_a_(-2.6486F, -1.0F, -2.0F, 3.0F, 3.0F, 3.0F, 0.0F, false);

		torso1_r9 = new ModelRenderer(this);
		torso1_r9.func_78793_a(0.0F, 0.0134F, 8.1932F);
		Tail4.func_78792_a(torso1_r9);
		setRotationAngle(torso1_r9, 0.0436F, 0.0F, 0.0F);
		torso1_r9.func_78784_a(108, 52).func_228303_a_(-3.0F, -3.5F, -7.5F, 6.0F, 7.0F, 17.0F, 0.0F, false);

		// Tail5 has one body block and two spikes. As the tip, it receives the largest tail yaw
		// factor.
		Tail5 = new ModelRenderer(this);
		Tail5.func_78793_a(0.0F, -0.461F, 15.6162F);
		Tail4.func_78792_a(Tail5);

		torso1_r10 = new ModelRenderer(this);
		torso1_r10.func_78793_a(0.0F, -1.3107F, 8.5599F);
		Tail5.func_78792_a(torso1_r10);
		setRotationAngle(torso1_r10, 0.1745F, 0.0F, 0.0F);
		torso1_r10.func_78784_a(0, 140).func_228303_a_(-2.0F, -2.5F, -8.5F, 4.0F, 5.0F, 17.0F, 0.0F, false);

		cube_r95 = new ModelRenderer(this);
		cube_r95.func_78793_a(1.1486F, -3.2938F, 4.3209F);
		Tail5.func_78792_a(cube_r95);
		setRotationAngle(cube_r95, 1.2654F, 0.0F, 0.0F);
		cube_r95.func_78784_a(206, 181).func_228303_a_(-2.6486F, -1.0F, -2.0F, 3.0F, 3.0F, 3.0F, 0.0F, false);
		cube_r95.func_78784_a(214, 87).func_228303_a_(-2.1486F, -1.0F, 1.0F, 2.0F, 2.0F, 3.0F, 0.0F, false);

		cube_r96 = new ModelRenderer(this);
		cube_r96.func_78793_a(1.1486F, -4.2938F, 10.3209F);
		Tail5.func_78792_a(cube_r96);
		setRotationAngle(cube_r96, 1.2654F, 0.0F, 0.0F);
		cube_r96.func_78784_a(126, 207).func_228303_a_(-2.6486F, -1.0F, -2.0F, 3.0F, 3.0F, 3.0F, 0.0F, false);
		cube_r96.func_78784_a(208, 63).func_228303_a_(-2.1486F, -1.0F, 1.0F, 2.0F, 2.0F, 3.0F, 0.0F, false);

		// Left_Leg_Back is both a joint and a 4 × 7 × 4 box at y 9.76. Its two upper pieces,
		// cube_r103 and cube_r102, are pre-tilted near 0.97 rad, and its toe boxes fan out by yaw
		// around y 17.0.
		Left_Leg_Back = new ModelRenderer(this);
		Left_Leg_Back.func_78793_a(7.3277F, -1.2593F, -0.6744F);
		Pelvis.func_78792_a(Left_Leg_Back);
		Left_Leg_Back.func_78784_a(42, 151).func_228303_a_(0.6723F, 9.7593F, -0.3256F, 4.0F, 7.0F, 4.0F, 0.0F, false);

		cube_r97 = new ModelRenderer(this);
		cube_r97.func_78793_a(4.9395F, 17.0093F, -0.9044F);
		Left_Leg_Back.func_78792_a(cube_r97);
		setRotationAngle(cube_r97, 0.0F, 0.2182F, 0.0F);
		cube_r97.func_78784_a(214, 142).func_228303_a_(0.7355F, -0.25F, 0.3821F, 3.0F, 1.0F, 1.0F, 0.0F, false);

		cube_r98 = new ModelRenderer(this);
		cube_r98.func_78793_a(4.9395F, 17.0093F, -0.9044F);
		Left_Leg_Back.func_78792_a(cube_r98);
		setRotationAngle(cube_r98, 0.0F, 0.48F, 0.0F);
		cube_r98.func_78784_a(70, 180).func_228303_a_(-0.0017F, -0.25F, -0.718F, 4.0F, 1.0F, 1.0F, 0.0F, false);

		cube_r99 = new ModelRenderer(this);
		cube_r99.func_78793_a(4.9395F, 17.0093F, -0.9044F);
		Left_Leg_Back.func_78792_a(cube_r99);
		setRotationAngle(cube_r99, 0.0F, 0.9163F, 0.0F);
		cube_r99.func_78784_a(214, 73).func_228303_a_(0.5888F, -0.25F, -1.524F, 3.0F, 1.0F, 1.0F, 0.0F, false);

		cube_r100 = new ModelRenderer(this);
		cube_r100.func_78793_a(2.3687F, 17.2593F, -2.3912F);
		Left_Leg_Back.func_78792_a(cube_r100);
		setRotationAngle(cube_r100, 0.0F, -0.0873F, 0.0F);
		cube_r100.func_78784_a(200, 22).func_228303_a_(-0.5F, -0.5F, -1.5F, 1.0F, 1.0F, 3.0F, 0.0F, false);

		cube_r101 = new ModelRenderer(this);
		cube_r101.func_78793_a(4.9395F, 17.0093F, 0.0956F);
		Left_Leg_Back.func_78792_a(cube_r101);
		setRotationAngle(cube_r101, 0.0F, 0.6109F, 0.0F);
		cube_r101.func_78784_a(112, 199).func_228303_a_(-2.9094F, -1.25F, -2.6821F, 4.0F, 2.0F, 4.0F, 0.0F, false);

		cube_r102 = new ModelRenderer(this);
		cube_r102.func_78793_a(2.4384F, 8.9831F, -0.4979F);
		Left_Leg_Back.func_78792_a(cube_r102);
		setRotationAngle(cube_r102, 0.9735F, -0.0033F, -0.1567F);
		cube_r102.func_78784_a(42, 140).func_228303_a_(-1.5F, -2.0F, -2.0F, 3.0F, 6.0F, 5.0F, 0.0F, false);

		cube_r103 = new ModelRenderer(this);
		cube_r103.func_78793_a(1.6723F, 5.7593F, 0.6744F);
		Left_Leg_Back.func_78792_a(cube_r103);
		setRotationAngle(cube_r103, 0.9755F, -0.0523F, -0.2289F);
		cube_r103.func_78784_a(156, 26).func_228303_a_(-2.0F, -7.0F, -6.0F, 4.0F, 7.0F, 12.0F, 0.0F, false);

		// Right_Leg_Back mirrors the left leg across x, with yaw and roll negated.
		Right_Leg_Back = new ModelRenderer(this);
		Right_Leg_Back.func_78793_a(-7.3277F, -1.2593F, -0.6744F);
		Pelvis.func_78792_a(Right_Leg_Back);
		Right_Leg_Back.func_78784_a(96, 191).func_228303_a_(-4.6723F, 9.7593F, -0.3256F, 4.0F, 7.0F, 4.0F, 0.0F, false);

		cube_r104 = new ModelRenderer(this);
		cube_r104.func_78793_a(-1.6723F, 5.7593F, 0.6744F);
		Right_Leg_Back.func_78792_a(cube_r104);
		setRotationAngle(cube_r104, 0.9755F, 0.0523F, 0.2289F);
		cube_r104.func_78784_a(102, 157).func_228303_a_(-2.0F, -7.0F, -6.0F, 4.0F, 7.0F, 12.0F, 0.0F, false);

		cube_r105 = new ModelRenderer(this);
		cube_r105.func_78793_a(-2.4384F, 8.9832F, -0.4979F);
		Right_Leg_Back.func_78792_a(cube_r105);
		setRotationAngle(cube_r105, 0.9735F, 0.0033F, 0.1567F);
		cube_r105.func_78784_a(84, 162).func_228303_a_(-1.5F, -2.0F, -2.0F, 3.0F, 6.0F, 5.0F, 0.0F, false);

		cube_r106 = new ModelRenderer(this);
		cube_r106.func_78793_a(-4.9396F, 17.0093F, 0.0956F);
		Right_Leg_Back.func_78792_a(cube_r106);
		setRotationAngle(cube_r106, 0.0F, -0.6109F, 0.0F);
		cube_r106.func_78784_a(50, 200).func_228303_a_(-1.0906F, -1.25F, -2.6821F, 4.0F, 2.0F, 4.0F, 0.0F, false);

		cube_r107 = new ModelRenderer(this);
		cube_r107.func_78793_a(-2.3687F, 17.2593F, -2.3912F);
		Right_Leg_Back.func_78792_a(cube_r107);
		setRotationAngle(cube_r107, 0.0F, 0.0873F, 0.0F);
		cube_r107.func_78784_a(204, 0).func_228303_a_(-0.5F, -0.5F, -1.5F, 1.0F, 1.0F, 3.0F, 0.0F, false);

		cube_r108 = new ModelRenderer(this);
		cube_r108.func_78793_a(-4.9396F, 17.0093F, -0.9044F);
		Right_Leg_Back.func_78792_a(cube_r108);
		setRotationAngle(cube_r108, 0.0F, -0.9163F, 0.0F);
		cube_r108.func_78784_a(214, 102).func_228303_a_(-3.5888F, -0.25F, -1.524F, 3.0F, 1.0F, 1.0F, 0.0F, false);

		cube_r109 = new ModelRenderer(this);
		cube_r109.func_78793_a(-4.9396F, 17.0093F, -0.9044F);
		Right_Leg_Back.func_78792_a(cube_r109);
		setRotationAngle(cube_r109, 0.0F, -0.48F, 0.0F);
		cube_r109.func_78784_a(188, 49).func_228303_a_(-3.9983F, -0.25F, -0.718F, 4.0F, 1.0F, 1.0F, 0.0F, false);

		cube_r110 = new ModelRenderer(this);
		cube_r110.func_78793_a(-4.9396F, 17.0093F, -0.9044F);
		Right_Leg_Back.func_78792_a(cube_r110);
		setRotationAngle(cube_r110, 0.0F, -0.2182F, 0.0F);
		cube_r110.func_78784_a(214, 144).func_228303_a_(-3.7355F, -0.25F, 0.3821F, 3.0F, 1.0F, 1.0F, 0.0F, false);
	}

	/**
	 * Receives the limb swing, swing amount, age in ticks and look angles in degrees. It works in
	 * three stages: visibility flags, a shared baseline (head, breathing, jaw, tail), then one
	 * pose branch. Every visible animated angle is either assigned here or added to a value
	 * assigned earlier in this call, so none depends on the previous frame.
	 */
	@Override
	public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// The race checks read the entity-stats capability. The horn choice depends only on race
		// and sub-race, never on motion.
		IEntityStats props = EntityStatsCapability.get(entity);
		boolean oni = props.getRace().equals(CartValues.ONI);
		boolean ancientGiant = props.getRace().equals(CartValues.GIANT) && props.getSubRace().equals("ancient_giant");
		// Front horns show for the ONI race, or for the GIANT race with sub-race "ancient_giant".
		// Back_Horns takes the opposite value, so exactly one set is visible.
		Front_Horns.field_78806_j = oni || ancientGiant;
		Back_Horns.field_78806_j = !Front_Horns.field_78806_j;
		// deg is π/180, which converts the degree inputs to radians; a netHeadYaw of 40 becomes
		// 0.698 rad.
		float deg = 0.017453292F;
		// The entity counts as airborne when the tick counter read from it exceeds 4, or when it
		// is off the ground. A counter of 1 to 4 alone does not switch to the flight pose; being
		// off the ground always does.
		boolean airborne = entity.func_184599_cB() > 4 || !entity.func_233570_aj_();
		double vx = entity.func_213322_ci().field_72450_a;
		double vz = entity.func_213322_ci().field_72449_c;
		// moving compares squared horizontal speed with 0.0025, meaning speed above 0.05 blocks
		// per tick, without taking a square root. For example, vx = vz = 0.04 gives 0.0032 and
		// counts as moving.
		boolean moving = vx * vx + vz * vz > 0.0025D;
		float yaw = netHeadYaw * deg;
		float pitch = headPitch * deg;
		// Flight shows the spread wings and hides the folded ones. Hidden parts are skipped
		// together with their children when drawing, so the hidden pair's leftover angles never
		// show.
		Left_Wing_Full.field_78806_j = airborne;
		Right_Wing_Full.field_78806_j = airborne;
		Left_Wing_Small.field_78806_j = !airborne;
		Right_Wing_Small.field_78806_j = !airborne;
		// Head yaw follows 55% of the look yaw: 40° becomes 0.698 × 0.55 ≈ 0.384 rad.
		Head.field_78796_g = yaw * 0.55F;
		// Pitch is scaled the same way and clamped to ±0.65 rad; looking straight down at 90°
		// gives 1.571 × 0.55 ≈ 0.864, which clamps to 0.65. The branches below add to this, so the
		// final pitch can pass the clamp slightly.
		Head.field_78795_f = MathHelper.func_76131_a(pitch * 0.55F, -0.65F, 0.65F);
		// breathe advances 0.08 rad per tick, one cycle every 2π / 0.08 ≈ 78.5 ticks. belly and
		// chest use its sine and cosine, a quarter cycle apart.
		float breathe = ageInTicks * 0.08F;
		float belly = MathHelper.func_76126_a(breathe) * 0.035F;
		float chest = MathHelper.func_76134_b(breathe) * 0.02F;
		// Belly and Chest pitch are assigned outright from belly, so later branches can add to
		// them. At the peak, belly = 0.035 gives Belly 0.02275 rad and Chest 0.01575.
		Belly.field_78795_f = belly * 0.65F;
		Chest.field_78795_f = belly * 0.45F;
		// Pelvis pitch and the three neck joints are reset here because the pose branches add to
		// them with +=. Without the reset, those additions would build up from frame to frame.
		Pelvis.field_78795_f = 0.0F;
		// The pelvis pivot bobs around its constructed -16.5 by chest × 1.2, at most ±0.024 units.
		// The flight and walk branches add their own bob on top.
		Pelvis.field_78797_d = -16.5F + chest * 1.2F;
		setRotationAngle(Neck, 0.0F, 0.0F, 0.0F);
		setRotationAngle(Neck2, 0.0F, 0.0F, 0.0F);
		setRotationAngle(Neck3, 0.0F, 0.0F, 0.0F);
		// jawPulse maps a sine at 1.15 times the breathing rate into 0..1. The lower jaw pitch
		// therefore stays between 0.06 and 0.14 rad, with one cycle about every 68 ticks.
		float jawPulse = (MathHelper.func_76126_a(breathe * 1.15F) + 1.0F) * 0.5F;
		float jaw = 0.06F + jawPulse * 0.08F;
		Jaw_Lower.field_78795_f = jaw;
		// The tail uses one wave at 0.1 rad per tick (about 63 ticks per cycle) for pitch and yaw,
		// and a second sine at 0.14 rad per tick for roll, so the two motions drift in and out of
		// step.
		float tailWave = ageInTicks * 0.1F;
		// tailBase stays within 0.03..0.09 rad.
		float tailBase = 0.06F + MathHelper.func_76134_b(tailWave) * 0.03F;
		float sway1 = MathHelper.func_76126_a(tailWave) * 0.18F;
		float sway2 = MathHelper.func_76126_a(ageInTicks * 0.14F) * 0.12F;
		// Pitch factors shrink toward the tip (1 down to 0.6) while yaw factors grow (1 up to
		// 1.5). Because each segment is a child of the previous one, the yaws add up: at sway1 =
		// 0.18 the tip is turned 0.18 × (1 + 1.1 + 1.22 + 1.35 + 1.5) ≈ 1.11 rad from the pelvis.
		Tail.field_78795_f = tailBase;
		Tail2.field_78795_f = tailBase * 0.9F;
		Tail3.field_78795_f = tailBase * 0.8F;
		Tail4.field_78795_f = tailBase * 0.7F;
		Tail5.field_78795_f = tailBase * 0.6F;
		Tail.field_78796_g = sway1;
		Tail2.field_78796_g = sway1 * 1.1F;
		Tail3.field_78796_g = sway1 * 1.22F;
		Tail4.field_78796_g = sway1 * 1.35F;
		Tail5.field_78796_g = sway1 * 1.5F;
		// Roll from sway2 reaches only the first three segments, at most 0.018, 0.0144 and 0.012
		// rad.
		Tail.field_78808_h = sway2 * 0.15F;
		Tail2.field_78808_h = sway2 * 0.12F;
		Tail3.field_78808_h = sway2 * 0.1F;
		// The flight pose adds to the baseline and then returns. Walking, idle and crouch code
		// therefore never runs for an airborne entity.
		if (airborne) {
			// flapSpeed is horizontal speed (motion with y zeroed) times 3, clamped to 0..1. It
			// saturates at 1/3 block per tick; a speed of 0.2 gives 0.6.
			float flapSpeed = (float) MathHelper.func_151237_a(entity.func_213322_ci().func_216372_d(1.0D, 0.0D, 1.0D).func_72433_c() * 3.0D, 0.0D, 1.0D);
			// Flap frequency rises from 0.18 to 0.25 rad per tick with speed: about 35 ticks per
			// beat when hovering and 25 at full speed. At flapSpeed 0.6 the rate is 0.222.
			float flapSlow = ageInTicks * (0.18F + flapSpeed * 0.07F);
			float flapWave = MathHelper.func_76126_a(flapSlow);
			// Subtracting 0.3 × sin of twice the phase makes the rise and fall of each beat
			// asymmetric. flapOffset lags the main wave by 0.45 rad and drives the wing twist and
			// bias.
			float flapShape = flapWave - 0.3F * MathHelper.func_76126_a(flapSlow * 2.0F);
			float flapOffset = MathHelper.func_76126_a(flapSlow - 0.45F);
			// Amplitude grows from 0.55 to 0.75 rad with speed. Example at flapSpeed 0.6 and phase
			// π/2: flapShape = 1, flap = 0.67, flapOffset ≈ sin(1.1208) ≈ 0.900, wingTwist ≈ 0.162
			// and wingBias ≈ 0.090.
			float flapAmp = 0.55F + flapSpeed * 0.2F;
			float flap = flapShape * flapAmp;
			float wingTwist = flapOffset * 0.18F;
			float wingBias = flapOffset * 0.1F;
			float body = flapShape * 0.04F;
			// The body takes a fixed -0.1 rad pitch through Pelvis plus fixed Belly and Chest
			// offsets. body = flapShape × 0.04 then rocks the front half with each beat.
			Pelvis.field_78795_f += -0.1F;
			Belly.field_78795_f += -0.05F + body;
			Chest.field_78795_f += -0.04F + body * 0.7F;
			// The pelvis bob of flap × 0.3 raises and lowers the whole model in time with the
			// wings: ±0.2 units at amplitude 0.67.
			Pelvis.field_78797_d += flap * 0.3F;
			// Wing roll is rebuilt every frame from the constructor's ±0.1043, with opposite signs
			// per side so the pair beats symmetrically. With the example numbers, the left wing
			// gets -0.1043 + 0.67 + 0.090 ≈ 0.656 and the right gets -0.656.
			Right_Wing_Full.field_78808_h = 0.1043F + -flap + -wingBias;
			Left_Wing_Full.field_78808_h = -0.1043F + flap + wingBias;
			// Both wings take the same X twist around the constructed 1.4311, reaching about 1.593
			// in the example. Their yaw keeps the constructor's ±0.2968.
			Right_Wing_Full.field_78795_f = 1.4311F + wingTwist;
			Left_Wing_Full.field_78795_f = 1.4311F + wingTwist;
			// After the reset, the neck joints pitch progressively less toward the head (0.08,
			// 0.06, 0.04). The head adds a slow 0.03 ± 0.02 nod on top of its clamped look pitch.
			Neck.field_78795_f += 0.08F;
			Neck2.field_78795_f += 0.06F;
			Neck3.field_78795_f += 0.04F;
			Head.field_78795_f += 0.03F + MathHelper.func_76134_b(ageInTicks * 0.08F) * 0.02F;
			// All four legs get fixed absolute pitches in flight, 1.05 at the front and 0.92 at
			// the back, so they hold still while the wings flap.
			Left_Leg_Front.field_78795_f = 1.05F;
			Right_Leg_Front.field_78795_f = 1.05F;
			Left_Leg_Back.field_78795_f = 0.92F;
			Right_Leg_Back.field_78795_f = 0.92F;
			// tailBank scales X velocity by 6 and clamps it to ±1, then adds up to 0.25, 0.2 and
			// 0.15 rad to the first three tail yaws. vx = 0.1 gives 0.6, which adds 0.15, 0.12 and
			// 0.09.
			float tailBank = MathHelper.func_76131_a((float) (vx * 6.0D), -1.0F, 1.0F);
			Tail.field_78796_g += tailBank * 0.25F;
			Tail2.field_78796_g += tailBank * 0.2F;
			Tail3.field_78796_g += tailBank * 0.15F;
			return;
		}
		// The walking pose needs both horizontal speed above the moving threshold and a limb swing
		// amount of at least 0.1. Every other grounded frame falls through to the idle pose.
		if (moving && limbSwingAmount >= 0.1F) {
			float stepSpeed = 0.65F;
			float stepBack = 0.85F;
			float stepFront = 0.45F;
			// Back legs swing with amplitude 0.85 × limbSwingAmount around a 0.15 rad rest, the
			// left half a cycle (π) behind the right. With limbSwingAmount 1 and cos = 1, the
			// right back leg gets 1.0 and the left -0.7.
			float right = MathHelper.func_76134_b(limbSwing * stepSpeed) * stepBack * limbSwingAmount;
			float left = MathHelper.func_76134_b(limbSwing * stepSpeed + 3.1415927F) * stepBack * limbSwingAmount;
			Right_Leg_Back.field_78795_f = 0.15F + right;
			Left_Leg_Back.field_78795_f = 0.15F + left;
			// Front legs use the smaller 0.45 amplitude around 0.1, with the phases swapped so
			// each front leg moves with the diagonally opposite back leg. In the same example the
			// front right gets -0.35 and the front left 0.55.
			float frontRight = MathHelper.func_76134_b(limbSwing * stepSpeed + 3.1415927F) * stepFront * limbSwingAmount;
			float frontLeft = MathHelper.func_76134_b(limbSwing * stepSpeed) * stepFront * limbSwingAmount;
			Right_Leg_Front.field_78795_f = 0.1F + frontRight;
			Left_Leg_Front.field_78795_f = 0.1F + frontLeft;
			// The pelvis bob runs at twice the step frequency, rising and falling twice per stride
			// by up to 0.8 units at full swing.
			Pelvis.field_78797_d += MathHelper.func_76126_a(limbSwing * stepSpeed * 2.0F) * 0.8F * limbSwingAmount;
			// Folded wings hold ±0.12 roll with a ±0.06 step sway of opposite sign per side, and a
			// fixed -0.08 pitch.
			float wingSwing = MathHelper.func_76134_b(limbSwing * stepSpeed) * 0.06F * limbSwingAmount;
			Right_Wing_Small.field_78808_h = -0.12F + wingSwing;
			Left_Wing_Small.field_78808_h = 0.12F - wingSwing;
			Right_Wing_Small.field_78795_f = -0.08F;
			Left_Wing_Small.field_78795_f = -0.08F;
			// cos(x + π/2) equals -sin(x), so the head nod runs a quarter cycle off the legs and
			// reaches ±0.03 rad. The tail adds a matching ±0.1 sway at the base segment only.
			Head.field_78795_f += MathHelper.func_76134_b(limbSwing * stepSpeed + 1.5707964F) * 0.03F * limbSwingAmount;
			Tail.field_78796_g += MathHelper.func_76126_a(limbSwing * stepSpeed) * 0.1F * limbSwingAmount;
			return;
		}
		// idle advances 0.06 rad per tick, one sway cycle about every 105 ticks.
		float idle = ageInTicks * 0.06F;
		float idleSwayH = MathHelper.func_76126_a(idle) * 0.12F;
		float idleSwayV = MathHelper.func_76134_b(idle * 1.2F) * 0.05F;
		// Idle yaw and pitch increments grow toward the head. Because the neck joints and head are
		// nested, the yaws add up, so at the peak the head turns 0.12 × (0.25 + 0.45 + 0.65 +
		// 0.85) = 0.264 rad beyond its look yaw.
		Neck.field_78796_g += idleSwayH * 0.25F;
		Neck2.field_78796_g += idleSwayH * 0.45F;
		Neck3.field_78796_g += idleSwayH * 0.65F;
		Head.field_78796_g += idleSwayH * 0.85F;
		Neck.field_78795_f += idleSwayV * 0.15F;
		Neck2.field_78795_f += idleSwayV * 0.2F;
		Neck3.field_78795_f += idleSwayV * 0.25F;
		Head.field_78795_f += idleSwayV * 0.35F;
		// Folded wings rest at ±0.16 roll with a ±0.04 drift (about 63 ticks per cycle) and -0.1 ±
		// 0.02 pitch. Both sides use the same cosine, so they stay symmetric.
		Right_Wing_Small.field_78808_h = -0.16F + MathHelper.func_76134_b(ageInTicks * 0.1F) * 0.04F;
		Left_Wing_Small.field_78808_h = 0.16F - MathHelper.func_76134_b(ageInTicks * 0.1F) * 0.04F;
		Right_Wing_Small.field_78795_f = -0.1F + MathHelper.func_76134_b(ageInTicks * 0.09F) * 0.02F;
		Left_Wing_Small.field_78795_f = -0.1F + MathHelper.func_76134_b(ageInTicks * 0.09F) * 0.02F;
		// Legs get small absolute pitches in idle, which overwrites whatever a previous walking or
		// flying frame left.
		Right_Leg_Back.field_78795_f = 0.05F;
		Left_Leg_Back.field_78795_f = 0.05F;
		Right_Leg_Front.field_78795_f = 0.02F;
		Left_Leg_Front.field_78795_f = 0.02F;
		// Crouching is checked only in this branch. It lowers the pelvis 2.5 units (+y points
		// down), adds pitch to Pelvis, Belly, Chest, Head and the first two tail segments, and
		// sets the folded wings to ±0.28 roll and -0.22 pitch.
		if (entity.func_213453_ef()) {
			Pelvis.field_78797_d += 2.5F;
			Pelvis.field_78795_f += 0.18F;
			Belly.field_78795_f += 0.14F;
			Chest.field_78795_f += 0.1F;
			Head.field_78795_f += 0.2F;
			Right_Wing_Small.field_78808_h = -0.28F;
			Left_Wing_Small.field_78808_h = 0.28F;
			Right_Wing_Small.field_78795_f = -0.22F;
			Left_Wing_Small.field_78795_f = -0.22F;
			Tail.field_78795_f += 0.1F;
			Tail2.field_78795_f += 0.08F;
		}
	}

	/**
	 * Draws by rendering Origin with the given light, overlay and colour. Its children follow
	 * recursively, and parts hidden by the visibility flags are skipped together with their
	 * children.
	 */
	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		Origin.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	/**
	 * Assigns all three rotation angles at once. The constructor uses it for pre-rotations, and
	 * the animation uses it to zero the neck joints.
	 */
	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}

	/**
	 * Positions a held item at the head. It applies Head's pivot (scaled to blocks) and rotation
	 * to the stack, turns 90° about +Z and 260° about +X, then shifts by (0.2, 0.4, 0.1). The side
	 * argument is not read, so both hands get the same spot.
	 */
	@Override
	public void func_225599_a_(HandSide side, MatrixStack matrixStack) {
		Head.func_228307_a_(matrixStack);
		matrixStack.func_227863_a_(Vector3f.field_229183_f_.func_229187_a_(90.0F));
		matrixStack.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(260.0F));
		// The translation comes after both rotations, so it happens in the rotated frame; changing
		// either angle also moves where the offset lands.
		matrixStack.func_227861_a_(0.2D, 0.4D, 0.1D);
	}

	/**
	 * Left empty, so nothing is drawn for either arm in first person.
	 */
	public void renderFirstPersonArm(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha, HandSide handSide) {
	}

	/**
	 * Left empty, so nothing is drawn for either leg in first person.
	 */
	public void renderFirstPersonLeg(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha, HandSide handSide) {
	}
}
