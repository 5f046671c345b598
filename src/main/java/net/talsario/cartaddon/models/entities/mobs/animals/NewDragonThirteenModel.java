/*
 * Builds a four-legged, winged creature model with a hinged lower jaw and a five-segment tail,
 * animates it each frame, and draws it. The constructor creates every part and places it with
 * pivots, boxes and fixed rotations from setRotationAngle. func_212843_a_ stores the bite progress
 * of a DragonThirteenEntity in biteAnimationProgress, and func_225597_a_ later reads it to pose
 * the jaw. The same method also poses the head, limbs, tail and wings from the entity's motion,
 * sprint state and ageInTicks. func_225598_a_ then draws the six root parts, and every other part
 * is reached through them. The tail angles carry over between calls while the entity is still,
 * because the still branch scales the previous frame's values.
 */
package net.talsario.cartaddon.models.entities.mobs.animals;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.MathHelper;
import net.talsario.cartaddon.entities.mobs.animals.DragonThirteenEntity;

/**
 * T is bounded only by LivingEntity, so any living entity can be posed. Only a
 * DragonThirteenEntity updates the bite progress; any other entity animates from whatever value
 * the field already holds.
 */
public class NewDragonThirteenModel<T extends LivingEntity> extends BipedModel<T> {
	/**
	 * Root of the head group. head_r1 to head_r9 and LowerMouth are passed to head.func_78792_a,
	 * so turning head in func_225597_a_ also carries all of them.
	 */
	private final ModelRenderer head;
	private final ModelRenderer head_r1;
	private final ModelRenderer head_r2;
	private final ModelRenderer head_r3;
	private final ModelRenderer head_r4;
	private final ModelRenderer head_r5;
	private final ModelRenderer head_r6;
	private final ModelRenderer head_r7;
	private final ModelRenderer head_r8;
	private final ModelRenderer head_r9;
	/**
	 * Pivot for the lower jaw. It has no boxes of its own; head_r10 and head_r11 hang from it, so
	 * the single x rotation written in func_225597_a_ opens and closes the whole jaw.
	 */
	private final ModelRenderer LowerMouth;
	private final ModelRenderer head_r10;
	private final ModelRenderer head_r11;
	/**
	 * Root of the trunk. The back spikes, the torso pieces, both wings and the first tail segment
	 * are passed to body.func_78792_a, so they are all drawn when body is drawn.
	 */
	private final ModelRenderer body;
	private final ModelRenderer cube_r1;
	private final ModelRenderer cube_r2;
	private final ModelRenderer cube_r3;
	private final ModelRenderer cube_r4;
	private final ModelRenderer cube_r5;
	private final ModelRenderer cube_r6;
	private final ModelRenderer cube_r7;
	private final ModelRenderer saddlespike2_r1;
	private final ModelRenderer saddlespike1_r1;
	private final ModelRenderer torso1_r1;
	private final ModelRenderer torso1_r2;
	private final ModelRenderer torso1_r3;
	private final ModelRenderer torso1_r4;
	private final ModelRenderer torso1_r5;
	/**
	 * Empty pivot for the right wing. The wing pitch and roll set each frame act on cube_r8 to
	 * cube_r11 together, because all four are passed to RightWing.func_78792_a.
	 */
	private final ModelRenderer RightWing;
	private final ModelRenderer cube_r8;
	private final ModelRenderer cube_r9;
	private final ModelRenderer cube_r10;
	private final ModelRenderer cube_r11;
	private final ModelRenderer LeftWing;
	private final ModelRenderer cube_r12;
	private final ModelRenderer cube_r13;
	private final ModelRenderer cube_r14;
	private final ModelRenderer cube_r15;
	/**
	 * Tail, Tail2, Tail3, Tail4 and Tail5 form a chain, each passed to the previous one's
	 * func_78792_a. A rotation on one segment therefore also carries every segment after it.
	 */
	private final ModelRenderer Tail;
	private final ModelRenderer cube_r16;
	private final ModelRenderer cube_r17;
	private final ModelRenderer torso1_r6;
	private final ModelRenderer Tail2;
	private final ModelRenderer cube_r18;
	private final ModelRenderer cube_r19;
	private final ModelRenderer cube_r20;
	private final ModelRenderer torso1_r7;
	private final ModelRenderer Tail3;
	private final ModelRenderer cube_r21;
	private final ModelRenderer cube_r22;
	private final ModelRenderer cube_r23;
	private final ModelRenderer torso1_r8;
	private final ModelRenderer Tail4;
	private final ModelRenderer cube_r24;
	private final ModelRenderer cube_r25;
	private final ModelRenderer cube_r26;
	private final ModelRenderer torso1_r9;
	private final ModelRenderer Tail5;
	private final ModelRenderer cube_r27;
	private final ModelRenderer cube_r28;
	private final ModelRenderer cube_r29;
	private final ModelRenderer torso1_r10;
	/**
	 * The four limbs are separate roots. They are not passed to body, so func_225598_a_ draws each
	 * of them itself, and each swings about its own pivot.
	 */
	private final ModelRenderer leftarm;
	private final ModelRenderer cube_r30;
	private final ModelRenderer cube_r31;
	private final ModelRenderer cube_r32;
	private final ModelRenderer cube_r33;
	private final ModelRenderer cube_r34;
	private final ModelRenderer cube_r35;
	private final ModelRenderer cube_r36;
	private final ModelRenderer cube_r37;
	private final ModelRenderer cube_r38;
	private final ModelRenderer rightarm;
	private final ModelRenderer cube_r39;
	private final ModelRenderer cube_r40;
	private final ModelRenderer cube_r41;
	private final ModelRenderer cube_r42;
	private final ModelRenderer cube_r43;
	private final ModelRenderer cube_r44;
	private final ModelRenderer cube_r45;
	private final ModelRenderer cube_r46;
	private final ModelRenderer cube_r47;
	/**
	 * Each hind leg has one box of its own plus the toe and thigh parts below it.
	 */
	private final ModelRenderer leftleg;
	private final ModelRenderer cube_r48;
	private final ModelRenderer cube_r49;
	private final ModelRenderer cube_r50;
	private final ModelRenderer cube_r51;
	private final ModelRenderer cube_r52;
	private final ModelRenderer cube_r53;
	private final ModelRenderer cube_r54;
	private final ModelRenderer cube_r55;
	private final ModelRenderer rightleg;
	private final ModelRenderer cube_r56;
	private final ModelRenderer cube_r57;
	private final ModelRenderer cube_r58;
	private final ModelRenderer cube_r59;
	private final ModelRenderer cube_r60;
	private final ModelRenderer cube_r61;
	private final ModelRenderer cube_r62;
	private final ModelRenderer cube_r63;

	/**
	 * All geometry is fixed here. Each part gets a pivot, optional child links, a fixed rotation
	 * in radians and boxes. func_225597_a_ then changes only the rotations of head, LowerMouth,
	 * the four limbs, Tail to Tail4 and the two wings.
	 */
	public NewDragonThirteenModel() {
		super(1.0F);
		
		// Both values are 256. The texture offset pairs passed to func_78784_a below stay between
		// 0 and 149.
		field_78090_t = 256;
		field_78089_u = 256;

		head = new ModelRenderer(this);
		// Box coordinates are relative to this pivot. For example, the first box starts at x =
		// 0.2354 + (-4.2354) = -4.0 and is 8 wide, so it spans x = -4 to 4 and is centred on the
		// model's midline.
		head.func_78793_a(0.2354F, -14.5697F, -17.4169F);
		head.func_78784_a(110, 0).func_228303_a_(-4.2354F, -3.4303F, -7.5831F, 8.0F, 4.0F, 10.0F, 0.0F, false);
		head.func_78784_a(110, 14).func_228303_a_(-3.2354F, -2.4303F, -15.5831F, 6.0F, 3.0F, 8.0F, 0.0F, false);
		head.func_78784_a(146, 131).func_228303_a_(0.7646F, -3.4303F, -15.5831F, 2.0F, 1.0F, 2.0F, 0.0F, false);
		head.func_78784_a(24, 148).func_228303_a_(-3.2354F, -3.4303F, -15.5831F, 2.0F, 1.0F, 2.0F, 0.0F, false);
		// Boxes with one size of 0, such as this 6 by 1 by 0 box, are flat planes rather than
		// solids.
		head.func_78784_a(108, 76).func_228303_a_(-3.2354F, 0.5697F, -15.5831F, 6.0F, 1.0F, 0.0F, 0.0F, false);
		head.func_78784_a(56, 119).func_228303_a_(2.7646F, 0.5697F, -15.5831F, 0.0F, 1.0F, 9.0F, 0.0F, false);
		head.func_78784_a(128, 100).func_228303_a_(-3.2354F, 0.5697F, -15.5831F, 0.0F, 1.0F, 9.0F, 0.0F, false);

		head_r1 = new ModelRenderer(this);
		head_r1.func_78793_a(-0.2354F, 3.0697F, -3.5831F);
		// The same steps repeat for every sub-part: create it, set its pivot relative to the
		// parent, pass it to the parent's func_78792_a, rotate it, then add boxes. The fixed
		// rotation acts about the sub-part's own pivot.
		head.func_78792_a(head_r1);
		// 0.3927 rad is about 22.5 degrees, tilting both side plates about the x axis. head_r11 on
		// the jaw uses the same angle.
		setRotationAngle(head_r1, 0.3927F, 0.0F, 0.0F);
		head_r1.func_78784_a(140, 140).func_228303_a_(-3.6F, -3.5F, -1.0F, 0.0F, 2.0F, 4.0F, 0.0F, false);
		head_r1.func_78784_a(140, 134).func_228303_a_(3.6F, -3.5F, -1.0F, 0.0F, 2.0F, 4.0F, 0.0F, false);

		head_r2 = new ModelRenderer(this);
		head_r2.func_78793_a(-5.1381F, -7.3805F, 5.7746F);
		head.func_78792_a(head_r2);
		// head_r2 and head_r4 are a mirrored pair. Their pivot x values are -5.1381 and 4.6673,
		// which sit the same 4.9027 either side of the head pivot's offset of -0.2354. Their y and
		// z rotations are negated and their x rotations are equal.
		setRotationAngle(head_r2, -0.8937F, -0.0384F, 0.0953F);
		head_r2.func_78784_a(134, 140).func_228303_a_(-0.6973F, -4.5F, -1.0F, 1.0F, 6.0F, 2.0F, 0.0F, false);

		head_r3 = new ModelRenderer(this);
		head_r3.func_78793_a(-3.7354F, -2.4303F, -1.0831F);
		head.func_78792_a(head_r3);
		// head_r3/head_r5 and head_r9/head_r8 follow the same mirroring: the pivot x is reflected
		// about -0.2354, and the y and z angles swap sign.
		setRotationAngle(head_r3, -0.9968F, -0.2978F, -0.0689F);
		head_r3.func_78784_a(126, 140).func_228303_a_(-0.5F, -8.0F, -1.5F, 2.0F, 6.0F, 2.0F, 0.0F, false);

		head_r4 = new ModelRenderer(this);
		head_r4.func_78793_a(4.6673F, -7.3805F, 5.7746F);
		head.func_78792_a(head_r4);
		setRotationAngle(head_r4, -0.8937F, 0.0384F, -0.0953F);
		head_r4.func_78784_a(140, 126).func_228303_a_(-0.3027F, -4.5F, -1.0F, 1.0F, 6.0F, 2.0F, 0.0F, false);

		head_r5 = new ModelRenderer(this);
		head_r5.func_78793_a(3.2646F, -2.4303F, -1.0831F);
		head.func_78792_a(head_r5);
		setRotationAngle(head_r5, -0.9968F, 0.2978F, 0.0689F);
		head_r5.func_78784_a(118, 140).func_228303_a_(-1.5F, -8.0F, -1.5F, 2.0F, 6.0F, 2.0F, 0.0F, false);

		head_r6 = new ModelRenderer(this);
		head_r6.func_78793_a(-0.2354F, -0.4303F, -3.5831F);
		head.func_78792_a(head_r6);
		setRotationAngle(head_r6, 0.0F, 0.0F, -0.0436F);
		head_r6.func_78784_a(140, 49).func_228303_a_(-3.4F, -4.0F, -4.5F, 3.0F, 2.0F, 4.0F, 0.0F, false);

		head_r7 = new ModelRenderer(this);
		head_r7.func_78793_a(-0.2354F, -0.4303F, -3.5831F);
		head.func_78792_a(head_r7);
		setRotationAngle(head_r7, 0.0F, 0.0F, 0.0436F);
		head_r7.func_78784_a(138, 93).func_228303_a_(0.4F, -4.0F, -4.5F, 3.0F, 2.0F, 4.0F, 0.0F, false);
		head_r7.func_78784_a(76, 112).func_228303_a_(0.4F, -4.0F, -4.5F, 3.0F, 2.0F, 4.0F, 0.0F, false);

		head_r8 = new ModelRenderer(this);
		head_r8.func_78793_a(3.2646F, -3.4303F, -0.0831F);
		head.func_78792_a(head_r8);
		setRotationAngle(head_r8, -0.9968F, 0.2978F, 0.0689F);
		head_r8.func_78784_a(106, 140).func_228303_a_(-1.5F, -2.0F, -1.5F, 3.0F, 4.0F, 3.0F, 0.0F, false);

		head_r9 = new ModelRenderer(this);
		head_r9.func_78793_a(-3.7354F, -3.4303F, -0.0831F);
		head.func_78792_a(head_r9);
		setRotationAngle(head_r9, -0.9968F, -0.2978F, -0.0689F);
		head_r9.func_78784_a(140, 55).func_228303_a_(-1.5F, -2.0F, -1.5F, 3.0F, 4.0F, 3.0F, 0.0F, false);

		// LowerMouth receives no boxes. It only provides the hinge point that func_225597_a_
		// rotates, and its two child parts supply the visible jaw.
		LowerMouth = new ModelRenderer(this);
		LowerMouth.func_78793_a(0.0749F, 1.4096F, -0.1824F);
		head.func_78792_a(LowerMouth);


		head_r10 = new ModelRenderer(this);
		head_r10.func_78793_a(0.0F, 3.0F, -9.0F);
		LowerMouth.func_78792_a(head_r10);
		// Unlike the other jaw pieces, this one is turned on all three axes. Its angles are about
		// -110.8, 25.8 and -74.8 degrees.
		setRotationAngle(head_r10, -1.9341F, 0.4508F, -1.3057F);
		head_r10.func_78784_a(46, 69).func_228303_a_(0.6586F, -5.6978F, -1.9268F, 1.0F, 2.0F, 6.0F, 0.0F, false);

		head_r11 = new ModelRenderer(this);
		head_r11.func_78793_a(0.0F, 3.0F, -9.0F);
		LowerMouth.func_78792_a(head_r11);
		setRotationAngle(head_r11, 0.3927F, 0.0F, 0.0F);
		head_r11.func_78784_a(16, 132).func_228303_a_(2.6897F, -2.5951F, -5.3142F, 0.0F, 2.0F, 8.0F, 0.0F, false);
		head_r11.func_78784_a(140, 62).func_228303_a_(-3.3103F, -2.5951F, -5.3142F, 6.0F, 2.0F, 0.0F, 0.0F, false);
		head_r11.func_78784_a(76, 133).func_228303_a_(-3.3103F, -2.5951F, -5.3142F, 0.0F, 2.0F, 8.0F, 0.0F, false);
		head_r11.func_78784_a(108, 118).func_228303_a_(-3.3103F, -0.5951F, -5.3142F, 6.0F, 4.0F, 7.0F, 0.0F, false);
		head_r11.func_78784_a(108, 64).func_228303_a_(-4.3103F, -0.5951F, 1.6858F, 8.0F, 5.0F, 7.0F, 0.0F, false);

		body = new ModelRenderer(this);
		// Worked placement: the main box's y runs from 3.105 - 7.105 = -4 to 16 and its z from
		// 29.7993 - 37.7993 = -8 to 7. The body pivot sits far back so that the tail chain can
		// hang from it.
		body.func_78793_a(0.0F, 3.105F, 29.7993F);
		body.func_78784_a(0, 0).func_228303_a_(-7.5F, -7.105F, -37.7993F, 15.0F, 20.0F, 15.0F, 0.0F, false);

		cube_r1 = new ModelRenderer(this);
		// cube_r1 to cube_r3 sit higher and further forward than the spine row. They are tilted by
		// about -100, -77.5 and -77.5 degrees (-1.7453 and -1.3526 rad).
		cube_r1.func_78793_a(0.0F, -10.0709F, -39.5404F);
		body.func_78792_a(cube_r1);
		setRotationAngle(cube_r1, -1.7453F, 0.0F, 0.0F);
		cube_r1.func_78784_a(84, 143).func_228303_a_(-1.0F, -2.0F, -1.0F, 2.0F, 4.0F, 2.0F, 0.0F, false);

		cube_r2 = new ModelRenderer(this);
		cube_r2.func_78793_a(0.0F, -14.0709F, -39.5404F);
		body.func_78792_a(cube_r2);
		setRotationAngle(cube_r2, -1.3526F, 0.0F, 0.0F);
		cube_r2.func_78784_a(56, 147).func_228303_a_(-1.0F, -1.0F, -1.0F, 2.0F, 3.0F, 2.0F, 0.0F, false);

		cube_r3 = new ModelRenderer(this);
		cube_r3.func_78793_a(0.0F, -18.0709F, -42.5404F);
		body.func_78792_a(cube_r3);
		setRotationAngle(cube_r3, -1.3526F, 0.0F, 0.0F);
		cube_r3.func_78784_a(76, 143).func_228303_a_(-1.0F, -2.0F, -1.0F, 2.0F, 4.0F, 2.0F, 0.0F, false);

		cube_r4 = new ModelRenderer(this);
		// Spine row: cube_r4, cube_r5, cube_r6, cube_r7, saddlespike2_r1 and saddlespike1_r1 are
		// spaced 5 apart in z. Added to the body pivot z of 29.7993, they land at z = 20, 15, 10,
		// 5, 0 and -5. The first three tilt -0.3491 rad (about -20 degrees) and the rest -0.2618
		// rad (-15 degrees).
		cube_r4.func_78793_a(0.0F, -3.105F, -9.7993F);
		body.func_78792_a(cube_r4);
		setRotationAngle(cube_r4, -0.3491F, 0.0F, 0.0F);
		cube_r4.func_78784_a(40, 143).func_228303_a_(-1.0F, -3.0F, -1.0F, 2.0F, 4.0F, 2.0F, 0.0F, false);

		cube_r5 = new ModelRenderer(this);
		cube_r5.func_78793_a(0.0F, -4.105F, -14.7993F);
		body.func_78792_a(cube_r5);
		setRotationAngle(cube_r5, -0.3491F, 0.0F, 0.0F);
		cube_r5.func_78784_a(32, 143).func_228303_a_(-1.0F, -3.0F, -1.0F, 2.0F, 4.0F, 2.0F, 0.0F, false);

		cube_r6 = new ModelRenderer(this);
		cube_r6.func_78793_a(0.0F, -5.105F, -19.7993F);
		body.func_78792_a(cube_r6);
		setRotationAngle(cube_r6, -0.3491F, 0.0F, 0.0F);
		cube_r6.func_78784_a(8, 143).func_228303_a_(-1.0F, -3.0F, -1.0F, 2.0F, 4.0F, 2.0F, 0.0F, false);

		cube_r7 = new ModelRenderer(this);
		cube_r7.func_78793_a(0.0F, -7.105F, -24.7993F);
		body.func_78792_a(cube_r7);
		setRotationAngle(cube_r7, -0.2618F, 0.0F, 0.0F);
		cube_r7.func_78784_a(0, 143).func_228303_a_(-1.0F, -3.0F, -1.0F, 2.0F, 4.0F, 2.0F, 0.0F, false);

		saddlespike2_r1 = new ModelRenderer(this);
		saddlespike2_r1.func_78793_a(0.0F, -7.105F, -29.7993F);
		body.func_78792_a(saddlespike2_r1);
		setRotationAngle(saddlespike2_r1, -0.2618F, 0.0F, 0.0F);
		saddlespike2_r1.func_78784_a(24, 142).func_228303_a_(-1.0F, -3.0F, -1.0F, 2.0F, 4.0F, 2.0F, 0.0F, false);

		saddlespike1_r1 = new ModelRenderer(this);
		saddlespike1_r1.func_78793_a(0.0F, -7.105F, -34.7993F);
		body.func_78792_a(saddlespike1_r1);
		setRotationAngle(saddlespike1_r1, -0.2618F, 0.0F, 0.0F);
		saddlespike1_r1.func_78784_a(16, 142).func_228303_a_(-1.0F, -3.0F, -1.0F, 2.0F, 4.0F, 2.0F, 0.0F, false);

		torso1_r1 = new ModelRenderer(this);
		// torso1_r1 to torso1_r4 share pivot z -34.1908 and differ mainly in tilt. Their angles
		// are about 32.5, -7.5, 17.5 and -32.5 degrees, which stack the neck and chest blocks at
		// changing angles.
		torso1_r1.func_78793_a(0.0F, -4.642F, -34.1908F);
		body.func_78792_a(torso1_r1);
		setRotationAngle(torso1_r1, 0.5672F, 0.0F, 0.0F);
		torso1_r1.func_78784_a(42, 101).func_228303_a_(-4.5F, -18.2553F, -8.2162F, 9.0F, 10.0F, 8.0F, 0.0F, false);

		torso1_r2 = new ModelRenderer(this);
		torso1_r2.func_78793_a(0.0F, -3.642F, -34.1908F);
		body.func_78792_a(torso1_r2);
		setRotationAngle(torso1_r2, -0.1309F, 0.0F, 0.0F);
		torso1_r2.func_78784_a(92, 100).func_228303_a_(-5.0F, -7.7478F, -13.1146F, 10.0F, 10.0F, 8.0F, 0.0F, false);

		torso1_r3 = new ModelRenderer(this);
		torso1_r3.func_78793_a(0.0F, -1.642F, -34.1908F);
		body.func_78792_a(torso1_r3);
		setRotationAngle(torso1_r3, 0.3054F, 0.0F, 0.0F);
		torso1_r3.func_78784_a(92, 77).func_228303_a_(-6.0F, -5.7126F, -13.505F, 12.0F, 12.0F, 11.0F, 0.0F, false);

		torso1_r4 = new ModelRenderer(this);
		torso1_r4.func_78793_a(0.0F, -1.642F, -34.1908F);
		body.func_78792_a(torso1_r4);
		setRotationAngle(torso1_r4, -0.5672F, 0.0F, 0.0F);
		torso1_r4.func_78784_a(60, 52).func_228303_a_(-7.0F, -0.6673F, -4.9829F, 14.0F, 15.0F, 10.0F, 0.0F, false);

		torso1_r5 = new ModelRenderer(this);
		torso1_r5.func_78793_a(0.0F, -1.642F, -29.1908F);
		body.func_78792_a(torso1_r5);
		setRotationAngle(torso1_r5, -0.1309F, 0.0F, 0.0F);
		torso1_r5.func_78784_a(0, 35).func_228303_a_(-7.0F, -4.6434F, 4.9903F, 14.0F, 18.0F, 16.0F, 0.0F, false);

		RightWing = new ModelRenderer(this);
		// Pivot offsets are relative to body. For example, the wing hinge sits at x = -5.4893 and
		// z = 29.7993 - 30.8058 = -1.0065 in model space.
		RightWing.func_78793_a(-5.4893F, -6.2368F, -30.8058F);
		body.func_78792_a(RightWing);


		cube_r8 = new ModelRenderer(this);
		cube_r8.func_78793_a(-10.2582F, -2.9414F, 0.1468F);
		RightWing.func_78792_a(cube_r8);
		// cube_r8 and cube_r12 show the left/right rule used throughout. The pivot x and box x are
		// reflected and the y and z angles are negated. Here the right box spans x 3.9058 to
		// 6.9058 and the left one spans -6.9058 to -3.9058. The left parts also pass true as the
		// last argument where the right ones pass false.
		setRotationAngle(cube_r8, -0.0641F, 0.2014F, -2.1217F);
		cube_r8.func_78784_a(66, 129).func_228303_a_(3.9058F, -6.5524F, -1.0558F, 3.0F, 16.0F, 2.0F, 0.0F, false);

		cube_r9 = new ModelRenderer(this);
		cube_r9.func_78793_a(-10.2582F, -2.9414F, 0.1468F);
		RightWing.func_78792_a(cube_r9);
		setRotationAngle(cube_r9, -0.1841F, -0.0109F, 3.0391F);
		cube_r9.func_78784_a(140, 33).func_228303_a_(6.7096F, -12.0175F, -0.859F, 2.0F, 15.0F, 1.0F, 0.0F, false);

		cube_r10 = new ModelRenderer(this);
		cube_r10.func_78793_a(-3.0F, -6.0F, 1.0F);
		RightWing.func_78792_a(cube_r10);
		setRotationAngle(cube_r10, 0.2318F, 0.0506F, -0.4217F);
		// A flat 16 by 15 plane with zero depth. It is angled by cube_r10's rotation and moves
		// with RightWing's animated pitch and roll.
		cube_r10.func_78784_a(76, 118).func_228303_a_(-17.5F, -7.5F, -1.5F, 16.0F, 15.0F, 0.0F, 0.0F, false);

		cube_r11 = new ModelRenderer(this);
		cube_r11.func_78793_a(1.0F, 0.0F, 0.0F);
		RightWing.func_78792_a(cube_r11);
		setRotationAngle(cube_r11, 0.2318F, 0.0506F, -0.4217F);
		cube_r11.func_78784_a(44, 119).func_228303_a_(-2.6921F, -14.4353F, 0.0751F, 3.0F, 15.0F, 3.0F, 0.0F, false);

		LeftWing = new ModelRenderer(this);
		LeftWing.func_78793_a(5.4893F, -6.2368F, -30.8058F);
		body.func_78792_a(LeftWing);


		cube_r12 = new ModelRenderer(this);
		cube_r12.func_78793_a(10.2582F, -2.9414F, 0.1468F);
		LeftWing.func_78792_a(cube_r12);
		setRotationAngle(cube_r12, -0.0641F, -0.2014F, 2.1217F);
		cube_r12.func_78784_a(66, 129).func_228303_a_(-6.9058F, -6.5524F, -1.0558F, 3.0F, 16.0F, 2.0F, 0.0F, true);

		cube_r13 = new ModelRenderer(this);
		cube_r13.func_78793_a(10.2582F, -2.9414F, 0.1468F);
		LeftWing.func_78792_a(cube_r13);
		setRotationAngle(cube_r13, -0.1841F, 0.0109F, -3.0391F);
		cube_r13.func_78784_a(140, 33).func_228303_a_(-8.7096F, -12.0175F, -0.859F, 2.0F, 15.0F, 1.0F, 0.0F, true);

		cube_r14 = new ModelRenderer(this);
		cube_r14.func_78793_a(3.0F, -6.0F, 1.0F);
		LeftWing.func_78792_a(cube_r14);
		setRotationAngle(cube_r14, 0.2318F, -0.0506F, 0.4217F);
		cube_r14.func_78784_a(76, 118).func_228303_a_(1.5F, -7.5F, -1.5F, 16.0F, 15.0F, 0.0F, 0.0F, true);

		cube_r15 = new ModelRenderer(this);
		cube_r15.func_78793_a(-1.0F, 0.0F, 0.0F);
		LeftWing.func_78792_a(cube_r15);
		setRotationAngle(cube_r15, 0.2318F, -0.0506F, 0.4217F);
		cube_r15.func_78784_a(44, 119).func_228303_a_(-0.3079F, -14.4353F, 0.0751F, 3.0F, 15.0F, 3.0F, 0.0F, true);

		Tail = new ModelRenderer(this);
		// The first tail segment hangs from body. Its pivot is the hinge for the y swing set in
		// func_225597_a_, and the fixed tilts on torso1_r6 and the spikes do not change that
		// hinge.
		Tail.func_78793_a(0.0F, 4.7435F, -9.3365F);
		body.func_78792_a(Tail);


		cube_r16 = new ModelRenderer(this);
		cube_r16.func_78793_a(0.0F, -4.8485F, 8.5373F);
		Tail.func_78792_a(cube_r16);
		setRotationAngle(cube_r16, -0.4363F, 0.0F, 0.0F);
		cube_r16.func_78784_a(146, 0).func_228303_a_(-1.0F, -3.0F, -1.0F, 2.0F, 3.0F, 2.0F, 0.0F, false);

		cube_r17 = new ModelRenderer(this);
		cube_r17.func_78793_a(0.0F, -5.8485F, 4.5373F);
		Tail.func_78792_a(cube_r17);
		setRotationAngle(cube_r17, -0.4363F, 0.0F, 0.0F);
		cube_r17.func_78784_a(92, 143).func_228303_a_(-1.0F, -3.0F, -1.0F, 2.0F, 3.0F, 2.0F, 0.0F, false);

		torso1_r6 = new ModelRenderer(this);
		torso1_r6.func_78793_a(0.0F, 1.1219F, 2.7274F);
		Tail.func_78792_a(torso1_r6);
		setRotationAngle(torso1_r6, -0.2618F, 0.0F, 0.0F);
		torso1_r6.func_78784_a(0, 69).func_228303_a_(-6.0F, -8.0F, -3.5F, 12.0F, 15.0F, 11.0F, 0.0F, false);

		Tail2 = new ModelRenderer(this);
		// Each following segment's pivot is offset backward in z from its parent. The swing of
		// Tail2 therefore adds to Tail's at a point about 10 units further along, and so on down
		// the chain.
		Tail2.func_78793_a(0.0F, 1.1652F, 10.1471F);
		Tail.func_78792_a(Tail2);


		cube_r18 = new ModelRenderer(this);
		cube_r18.func_78793_a(0.0F, -1.0136F, 11.3902F);
		Tail2.func_78792_a(cube_r18);
		setRotationAngle(cube_r18, -0.3054F, 0.0F, 0.0F);
		cube_r18.func_78784_a(146, 38).func_228303_a_(-1.0F, -3.0F, -1.0F, 2.0F, 3.0F, 2.0F, 0.0F, false);

		cube_r19 = new ModelRenderer(this);
		cube_r19.func_78793_a(0.0F, -2.0136F, 7.3902F);
		Tail2.func_78792_a(cube_r19);
		setRotationAngle(cube_r19, -0.3054F, 0.0F, 0.0F);
		cube_r19.func_78784_a(146, 33).func_228303_a_(-1.0F, -3.0F, -1.0F, 2.0F, 3.0F, 2.0F, 0.0F, false);

		cube_r20 = new ModelRenderer(this);
		cube_r20.func_78793_a(0.0F, -3.0136F, 3.3902F);
		Tail2.func_78792_a(cube_r20);
		setRotationAngle(cube_r20, -0.3054F, 0.0F, 0.0F);
		cube_r20.func_78784_a(146, 5).func_228303_a_(-1.0F, -3.0F, -1.0F, 2.0F, 3.0F, 2.0F, 0.0F, false);

		torso1_r7 = new ModelRenderer(this);
		torso1_r7.func_78793_a(0.0F, 3.0285F, 3.9127F);
		Tail2.func_78792_a(torso1_r7);
		setRotationAngle(torso1_r7, -0.1745F, 0.0F, 0.0F);
		torso1_r7.func_78784_a(60, 26).func_228303_a_(-5.0F, -7.0F, -5.5F, 10.0F, 12.0F, 14.0F, 0.0F, false);

		Tail3 = new ModelRenderer(this);
		Tail3.func_78793_a(0.0F, 1.0748F, 11.9787F);
		Tail2.func_78792_a(Tail3);


		cube_r21 = new ModelRenderer(this);
		cube_r21.func_78793_a(0.0F, -0.0885F, 12.4115F);
		Tail3.func_78792_a(cube_r21);
		setRotationAngle(cube_r21, -0.2182F, 0.0F, 0.0F);
		cube_r21.func_78784_a(146, 104).func_228303_a_(-1.0F, -3.0F, -1.0F, 2.0F, 3.0F, 2.0F, 0.0F, false);

		cube_r22 = new ModelRenderer(this);
		cube_r22.func_78793_a(0.0F, -0.0885F, 7.4115F);
		Tail3.func_78792_a(cube_r22);
		setRotationAngle(cube_r22, -0.2182F, 0.0F, 0.0F);
		cube_r22.func_78784_a(146, 99).func_228303_a_(-1.0F, -3.0F, -1.0F, 2.0F, 3.0F, 2.0F, 0.0F, false);

		cube_r23 = new ModelRenderer(this);
		cube_r23.func_78793_a(0.0F, -1.0885F, 3.4115F);
		Tail3.func_78792_a(cube_r23);
		setRotationAngle(cube_r23, -0.2182F, 0.0F, 0.0F);
		cube_r23.func_78784_a(146, 43).func_228303_a_(-1.0F, -3.0F, -1.0F, 2.0F, 3.0F, 2.0F, 0.0F, false);

		torso1_r8 = new ModelRenderer(this);
		torso1_r8.func_78793_a(0.0F, 1.9536F, -6.066F);
		Tail3.func_78792_a(torso1_r8);
		setRotationAngle(torso1_r8, -0.0873F, 0.0F, 0.0F);
		// The torso blocks get longer and thinner down the tail: 12x15x11, 10x12x14, 8x9x17,
		// 6x7x17, then 4x5x17 in Tail5.
		torso1_r8.func_78784_a(60, 0).func_228303_a_(-4.0F, -5.0F, 5.5F, 8.0F, 9.0F, 17.0F, 0.0F, false);

		Tail4 = new ModelRenderer(this);
		Tail4.func_78793_a(0.0F, 0.8957F, 16.985F);
		Tail3.func_78792_a(Tail4);


		cube_r24 = new ModelRenderer(this);
		cube_r24.func_78793_a(0.0F, -0.9842F, 13.4265F);
		Tail4.func_78792_a(cube_r24);
		setRotationAngle(cube_r24, -0.2182F, 0.0F, 0.0F);
		cube_r24.func_78784_a(140, 146).func_228303_a_(-1.0F, -3.0F, -1.0F, 2.0F, 3.0F, 2.0F, 0.0F, false);

		cube_r25 = new ModelRenderer(this);
		cube_r25.func_78793_a(0.0F, -0.9842F, 8.4265F);
		Tail4.func_78792_a(cube_r25);
		setRotationAngle(cube_r25, -0.2182F, 0.0F, 0.0F);
		cube_r25.func_78784_a(146, 126).func_228303_a_(-1.0F, -3.0F, -1.0F, 2.0F, 3.0F, 2.0F, 0.0F, false);

		cube_r26 = new ModelRenderer(this);
		cube_r26.func_78793_a(0.0F, -0.9842F, 3.4265F);
		Tail4.func_78792_a(cube_r26);
		setRotationAngle(cube_r26, -0.2182F, 0.0F, 0.0F);
		cube_r26.func_78784_a(146, 109).func_228303_a_(-1.0F, -3.0F, -1.0F, 2.0F, 3.0F, 2.0F, 0.0F, false);

		torso1_r9 = new ModelRenderer(this);
		torso1_r9.func_78793_a(0.0F, 2.0873F, 5.8822F);
		Tail4.func_78792_a(torso1_r9);
		setRotationAngle(torso1_r9, 0.0436F, 0.0F, 0.0F);
		torso1_r9.func_78784_a(46, 77).func_228303_a_(-3.0F, -3.5F, -7.5F, 6.0F, 7.0F, 17.0F, 0.0F, false);

		Tail5 = new ModelRenderer(this);
		// Tail5 is never given a swing of its own. It only follows the combined rotation of Tail
		// to Tail4.
		Tail5.func_78793_a(0.0F, 0.4667F, 14.6342F);
		Tail4.func_78792_a(Tail5);


		cube_r27 = new ModelRenderer(this);
		cube_r27.func_78793_a(0.0F, -2.4509F, 7.7923F);
		Tail5.func_78792_a(cube_r27);
		setRotationAngle(cube_r27, -0.0873F, 0.0F, 0.0F);
		cube_r27.func_78784_a(100, 147).func_228303_a_(-1.0F, -3.0F, -1.0F, 2.0F, 3.0F, 2.0F, 0.0F, false);

		cube_r28 = new ModelRenderer(this);
		cube_r28.func_78793_a(0.0F, -3.4509F, 12.7923F);
		Tail5.func_78792_a(cube_r28);
		setRotationAngle(cube_r28, -0.0873F, 0.0F, 0.0F);
		cube_r28.func_78784_a(108, 147).func_228303_a_(-1.0F, -3.0F, -1.0F, 2.0F, 3.0F, 2.0F, 0.0F, false);

		cube_r29 = new ModelRenderer(this);
		cube_r29.func_78793_a(0.0F, -1.4509F, 3.7923F);
		Tail5.func_78792_a(cube_r29);
		setRotationAngle(cube_r29, -0.0873F, 0.0F, 0.0F);
		cube_r29.func_78784_a(64, 147).func_228303_a_(-1.0F, -3.0F, -1.0F, 2.0F, 3.0F, 2.0F, 0.0F, false);

		torso1_r10 = new ModelRenderer(this);
		torso1_r10.func_78793_a(0.0F, -0.1645F, 7.2309F);
		Tail5.func_78792_a(torso1_r10);
		setRotationAngle(torso1_r10, 0.1745F, 0.0F, 0.0F);
		torso1_r10.func_78784_a(0, 95).func_228303_a_(-2.0F, -2.5F, -8.5F, 4.0F, 5.0F, 17.0F, 0.0F, false);

		leftarm = new ModelRenderer(this);
		// Front-leg root, placed 7.8261 to the side. It is not under body, so body's pose never
		// moves it; only its own swing in func_225597_a_ does.
		leftarm.func_78793_a(7.8261F, 12.998F, -6.9897F);


		cube_r30 = new ModelRenderer(this);
		cube_r30.func_78793_a(4.4411F, 10.252F, -2.5891F);
		leftarm.func_78792_a(cube_r30);
		// The toe boxes share one pivot and fan out by y rotation. The angles 0.0873, 0.2182,
		// 0.48, 0.6109 and 0.9163 rad are about 5, 12.5, 27.5, 35 and 52.5 degrees. The mirrored
		// limb uses the negated angles.
		setRotationAngle(cube_r30, 0.0F, -0.2182F, 0.0F);
		cube_r30.func_78784_a(148, 148).func_228303_a_(1.5705F, -0.25F, 0.7799F, 2.0F, 1.0F, 1.0F, 0.0F, false);

		cube_r31 = new ModelRenderer(this);
		cube_r31.func_78793_a(4.4411F, 10.252F, -2.5891F);
		leftarm.func_78792_a(cube_r31);
		setRotationAngle(cube_r31, 0.0F, 0.2182F, 0.0F);
		cube_r31.func_78784_a(116, 148).func_228303_a_(0.7355F, -0.25F, 0.3821F, 3.0F, 1.0F, 1.0F, 0.0F, false);

		cube_r32 = new ModelRenderer(this);
		cube_r32.func_78793_a(4.4411F, 10.252F, -2.5891F);
		leftarm.func_78792_a(cube_r32);
		setRotationAngle(cube_r32, 0.0F, 0.48F, 0.0F);
		cube_r32.func_78784_a(92, 148).func_228303_a_(0.9983F, -0.25F, -0.718F, 3.0F, 1.0F, 1.0F, 0.0F, false);

		cube_r33 = new ModelRenderer(this);
		cube_r33.func_78793_a(4.4411F, 10.252F, -2.5891F);
		leftarm.func_78792_a(cube_r33);
		setRotationAngle(cube_r33, 0.0F, 0.9163F, 0.0F);
		cube_r33.func_78784_a(146, 116).func_228303_a_(0.5888F, -0.25F, -1.524F, 3.0F, 1.0F, 1.0F, 0.0F, false);

		cube_r34 = new ModelRenderer(this);
		cube_r34.func_78793_a(4.4411F, 10.252F, -2.5891F);
		leftarm.func_78792_a(cube_r34);
		setRotationAngle(cube_r34, 0.0F, 0.0873F, 0.0F);
		cube_r34.func_78784_a(134, 126).func_228303_a_(-2.9315F, -0.25F, -2.2052F, 1.0F, 1.0F, 2.0F, 0.0F, false);

		cube_r35 = new ModelRenderer(this);
		cube_r35.func_78793_a(3.8785F, 9.502F, -1.807F);
		leftarm.func_78792_a(cube_r35);
		setRotationAngle(cube_r35, 0.0F, 0.6109F, 0.0F);
		cube_r35.func_78784_a(138, 79).func_228303_a_(-2.0F, -1.5F, -2.0F, 4.0F, 3.0F, 4.0F, 0.0F, false);

		cube_r36 = new ModelRenderer(this);
		cube_r36.func_78793_a(3.1739F, 7.002F, -2.0103F);
		leftarm.func_78792_a(cube_r36);
		setRotationAngle(cube_r36, -0.0513F, 0.1744F, 0.1302F);
		// Upper and lower limb blocks are tilted on all three axes so that the leg bends outward.
		// The right arm's cube_r45 uses the same x angle with its y and z negated.
		cube_r36.func_78784_a(92, 133).func_228303_a_(-1.8F, -3.0F, -0.7F, 3.0F, 6.0F, 4.0F, 0.0F, false);

		cube_r37 = new ModelRenderer(this);
		cube_r37.func_78793_a(3.3439F, 5.0378F, -0.5312F);
		leftarm.func_78792_a(cube_r37);
		setRotationAngle(cube_r37, 0.1343F, 0.1119F, 1.0547F);
		cube_r37.func_78784_a(32, 137).func_228303_a_(-6.0F, -1.5F, -1.5F, 6.0F, 3.0F, 3.0F, 0.0F, false);

		cube_r38 = new ModelRenderer(this);
		cube_r38.func_78793_a(0.1739F, 3.002F, -1.0103F);
		leftarm.func_78792_a(cube_r38);
		setRotationAngle(cube_r38, 0.0F, 0.1745F, 0.1745F);
		cube_r38.func_78784_a(138, 70).func_228303_a_(-2.0F, -5.0F, -1.0F, 3.0F, 5.0F, 4.0F, 0.0F, false);

		rightarm = new ModelRenderer(this);
		// Mirror of leftarm, with pivot x negated.
		rightarm.func_78793_a(-7.8261F, 12.9981F, -6.9897F);
		

		cube_r39 = new ModelRenderer(this);
		cube_r39.func_78793_a(-4.4412F, 10.2519F, -2.5891F);
		rightarm.func_78792_a(cube_r39);
		setRotationAngle(cube_r39, 0.0F, 0.2182F, 0.0F);
		cube_r39.func_78784_a(0, 149).func_228303_a_(-3.5705F, -0.25F, 0.7799F, 2.0F, 1.0F, 1.0F, 0.0F, false);

		cube_r40 = new ModelRenderer(this);
		cube_r40.func_78793_a(-4.4412F, 10.2519F, -2.5891F);
		rightarm.func_78792_a(cube_r40);
		setRotationAngle(cube_r40, 0.0F, -0.2182F, 0.0F);
		cube_r40.func_78784_a(124, 148).func_228303_a_(-3.7355F, -0.25F, 0.3821F, 3.0F, 1.0F, 1.0F, 0.0F, false);

		cube_r41 = new ModelRenderer(this);
		cube_r41.func_78793_a(-4.4412F, 10.2519F, -2.5891F);
		rightarm.func_78792_a(cube_r41);
		setRotationAngle(cube_r41, 0.0F, -0.48F, 0.0F);
		cube_r41.func_78784_a(132, 148).func_228303_a_(-3.9983F, -0.25F, -0.718F, 3.0F, 1.0F, 1.0F, 0.0F, false);

		cube_r42 = new ModelRenderer(this);
		cube_r42.func_78793_a(-4.4412F, 10.2519F, -2.5891F);
		rightarm.func_78792_a(cube_r42);
		setRotationAngle(cube_r42, 0.0F, -0.9163F, 0.0F);
		cube_r42.func_78784_a(148, 134).func_228303_a_(-3.5888F, -0.25F, -1.524F, 3.0F, 1.0F, 1.0F, 0.0F, false);

		cube_r43 = new ModelRenderer(this);
		cube_r43.func_78793_a(-4.4412F, 10.2519F, -2.5891F);
		rightarm.func_78792_a(cube_r43);
		setRotationAngle(cube_r43, 0.0F, -0.0873F, 0.0F);
		cube_r43.func_78784_a(100, 143).func_228303_a_(1.9315F, -0.25F, -2.2052F, 1.0F, 1.0F, 2.0F, 0.0F, false);

		cube_r44 = new ModelRenderer(this);
		cube_r44.func_78793_a(-4.4412F, 10.2519F, -2.5891F);
		rightarm.func_78792_a(cube_r44);
		setRotationAngle(cube_r44, 0.0F, -0.6109F, 0.0F);
		cube_r44.func_78784_a(138, 86).func_228303_a_(-1.0906F, -2.25F, -1.6821F, 4.0F, 3.0F, 4.0F, 0.0F, false);

		cube_r45 = new ModelRenderer(this);
		cube_r45.func_78793_a(-3.1739F, 7.0019F, -2.0103F);
		rightarm.func_78792_a(cube_r45);
		setRotationAngle(cube_r45, -0.0513F, -0.1744F, -0.1302F);
		cube_r45.func_78784_a(138, 14).func_228303_a_(-1.2F, -3.0F, -0.7F, 3.0F, 6.0F, 4.0F, 0.0F, false);

		cube_r46 = new ModelRenderer(this);
		cube_r46.func_78793_a(-3.3439F, 5.0377F, -0.5312F);
		rightarm.func_78792_a(cube_r46);
		setRotationAngle(cube_r46, 0.1343F, -0.1119F, -1.0547F);
		cube_r46.func_78784_a(138, 64).func_228303_a_(0.0F, -1.5F, -1.5F, 6.0F, 3.0F, 3.0F, 0.0F, false);

		cube_r47 = new ModelRenderer(this);
		cube_r47.func_78793_a(-0.1739F, 3.0019F, -1.0103F);
		rightarm.func_78792_a(cube_r47);
		setRotationAngle(cube_r47, 0.0F, -0.1745F, -0.1745F);
		cube_r47.func_78784_a(140, 24).func_228303_a_(-1.0F, -5.0F, -1.0F, 3.0F, 5.0F, 4.0F, 0.0F, false);

		leftleg = new ModelRenderer(this);
		leftleg.func_78793_a(8.6289F, 7.5473F, 11.6181F);
		// Worked placement: x runs from 8.6289 - 0.6289 = 8 to 12 and y from 7.5473 + 8.4527 = 16
		// to 23. The box on rightleg starts at -8.6289 - 3.3711 = -12, so it spans -12 to -8 as
		// the exact mirror.
		leftleg.func_78784_a(108, 129).func_228303_a_(-0.6289F, 8.4527F, 0.3819F, 4.0F, 7.0F, 4.0F, 0.0F, false);

		cube_r48 = new ModelRenderer(this);
		cube_r48.func_78793_a(4.1463F, 15.9527F, 1.714F);
		leftleg.func_78792_a(cube_r48);
		setRotationAngle(cube_r48, 0.0F, -0.2182F, 0.0F);
		cube_r48.func_78784_a(148, 140).func_228303_a_(-0.5F, -0.5F, -0.5F, 3.0F, 1.0F, 1.0F, 0.0F, false);

		cube_r49 = new ModelRenderer(this);
		cube_r49.func_78793_a(3.6384F, 15.7027F, -0.1969F);
		leftleg.func_78792_a(cube_r49);
		setRotationAngle(cube_r49, 0.0F, 0.2182F, 0.0F);
		cube_r49.func_78784_a(148, 138).func_228303_a_(0.7355F, -0.25F, 0.3821F, 3.0F, 1.0F, 1.0F, 0.0F, false);

		cube_r50 = new ModelRenderer(this);
		cube_r50.func_78793_a(3.6384F, 15.7027F, -0.1969F);
		leftleg.func_78792_a(cube_r50);
		setRotationAngle(cube_r50, 0.0F, 0.48F, 0.0F);
		cube_r50.func_78784_a(32, 117).func_228303_a_(-0.0017F, -0.25F, -0.718F, 4.0F, 1.0F, 1.0F, 0.0F, false);

		cube_r51 = new ModelRenderer(this);
		cube_r51.func_78793_a(3.6384F, 15.7027F, -0.1969F);
		leftleg.func_78792_a(cube_r51);
		setRotationAngle(cube_r51, 0.0F, 0.9163F, 0.0F);
		cube_r51.func_78784_a(148, 136).func_228303_a_(0.5888F, -0.25F, -1.524F, 3.0F, 1.0F, 1.0F, 0.0F, false);

		cube_r52 = new ModelRenderer(this);
		cube_r52.func_78793_a(1.0675F, 15.9527F, -1.6837F);
		leftleg.func_78792_a(cube_r52);
		setRotationAngle(cube_r52, 0.0F, -0.0873F, 0.0F);
		cube_r52.func_78784_a(146, 10).func_228303_a_(-0.5F, -0.5F, -1.5F, 1.0F, 1.0F, 3.0F, 0.0F, false);

		cube_r53 = new ModelRenderer(this);
		cube_r53.func_78793_a(3.6384F, 15.7027F, 0.8031F);
		leftleg.func_78792_a(cube_r53);
		setRotationAngle(cube_r53, 0.0F, 0.6109F, 0.0F);
		cube_r53.func_78784_a(128, 110).func_228303_a_(-2.9094F, -2.25F, -2.6821F, 4.0F, 3.0F, 5.0F, 0.0F, false);

		cube_r54 = new ModelRenderer(this);
		cube_r54.func_78793_a(1.1372F, 7.6766F, 0.2096F);
		leftleg.func_78792_a(cube_r54);
		setRotationAngle(cube_r54, 0.9735F, -0.0033F, -0.1567F);
		cube_r54.func_78784_a(76, 101).func_228303_a_(-1.5F, -2.0F, -2.0F, 3.0F, 6.0F, 5.0F, 0.0F, false);

		cube_r55 = new ModelRenderer(this);
		cube_r55.func_78793_a(0.3711F, 4.4527F, 1.3819F);
		leftleg.func_78792_a(cube_r55);
		setRotationAngle(cube_r55, 0.9755F, -0.0523F, -0.2289F);
		// The thigh is the largest leg block, 4x7x12. Its tilt of 0.9755 rad, about 55.9 degrees,
		// points it back and down from the hip.
		cube_r55.func_78784_a(108, 26).func_228303_a_(-2.0F, -7.0F, -6.0F, 4.0F, 7.0F, 12.0F, 0.0F, false);

		rightleg = new ModelRenderer(this);
		rightleg.func_78793_a(-8.6289F, 7.5473F, 11.6181F);
		rightleg.func_78784_a(124, 129).func_228303_a_(-3.3711F, 8.4527F, 0.3819F, 4.0F, 7.0F, 4.0F, 0.0F, false);

		cube_r56 = new ModelRenderer(this);
		cube_r56.func_78793_a(-4.1463F, 15.9527F, 1.714F);
		rightleg.func_78792_a(cube_r56);
		setRotationAngle(cube_r56, 0.0F, 0.2182F, 0.0F);
		cube_r56.func_78784_a(148, 142).func_228303_a_(-2.5F, -0.5F, -0.5F, 3.0F, 1.0F, 1.0F, 0.0F, false);

		cube_r57 = new ModelRenderer(this);
		cube_r57.func_78793_a(-3.6384F, 15.7027F, -0.1969F);
		rightleg.func_78792_a(cube_r57);
		setRotationAngle(cube_r57, 0.0F, -0.2182F, 0.0F);
		cube_r57.func_78784_a(148, 144).func_228303_a_(-3.7355F, -0.25F, 0.3821F, 3.0F, 1.0F, 1.0F, 0.0F, false);

		cube_r58 = new ModelRenderer(this);
		cube_r58.func_78793_a(-3.6384F, 15.7027F, -0.1969F);
		rightleg.func_78792_a(cube_r58);
		setRotationAngle(cube_r58, 0.0F, -0.48F, 0.0F);
		cube_r58.func_78784_a(146, 114).func_228303_a_(-3.9983F, -0.25F, -0.718F, 4.0F, 1.0F, 1.0F, 0.0F, false);

		cube_r59 = new ModelRenderer(this);
		cube_r59.func_78793_a(-3.6384F, 15.7027F, -0.1969F);
		rightleg.func_78792_a(cube_r59);
		setRotationAngle(cube_r59, 0.0F, -0.9163F, 0.0F);
		cube_r59.func_78784_a(148, 146).func_228303_a_(-3.5888F, -0.25F, -1.524F, 3.0F, 1.0F, 1.0F, 0.0F, false);

		cube_r60 = new ModelRenderer(this);
		cube_r60.func_78793_a(-1.0675F, 15.9527F, -1.6837F);
		rightleg.func_78792_a(cube_r60);
		setRotationAngle(cube_r60, 0.0F, 0.0873F, 0.0F);
		cube_r60.func_78784_a(16, 148).func_228303_a_(-0.5F, -0.5F, -1.5F, 1.0F, 1.0F, 3.0F, 0.0F, false);

		cube_r61 = new ModelRenderer(this);
		cube_r61.func_78793_a(-3.6384F, 15.7027F, .8031F);
		rightleg.func_78792_a(cube_r61);
		setRotationAngle(cube_r61, 0.0F, -0.6109F, 0.0F);
		cube_r61.func_78784_a(134, 118).func_228303_a_(-1.0906F, -2.25F, -2.6821F, 4.0F, 3.0F, 5.0F, 0.0F, false);

		cube_r62 = new ModelRenderer(this);
		cube_r62.func_78793_a(-1.1372F, 7.6766F, 0.2096F);
		rightleg.func_78792_a(cube_r62);
		setRotationAngle(cube_r62, 0.9735F, 0.0033F, 0.1567F);
		cube_r62.func_78784_a(0, 132).func_228303_a_(-1.5F, -2.0F, -2.0F, 3.0F, 6.0F, 5.0F, 0.0F, false);

		cube_r63 = new ModelRenderer(this);
		cube_r63.func_78793_a(-0.3711F, 4.4527F, 1.3819F);
		rightleg.func_78792_a(cube_r63);
		setRotationAngle(cube_r63, 0.9755F, 0.0523F, 0.2289F);
		cube_r63.func_78784_a(108, 45).func_228303_a_(-2.0F, -7.0F, -6.0F, 4.0F, 7.0F, 12.0F, 0.0F, false);
	}

   /**
    * Called with the entity's current motion values. It overwrites the rotations of the animated
    * parts on every call, except the tail when the entity is still, where the previous values are
    * scaled instead.
    */
   @Override
   public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// Converts degrees to radians. For example, a headPitch of 30 gives 0.5236 rad and a
		// netHeadYaw of -45 gives -0.7854 rad. head's children turn with it, including the jaw.
		head.field_78795_f = headPitch * ((float)Math.PI / 180F);
		head.field_78796_g = netHeadYaw * ((float)Math.PI / 180F);
		// Leg motions
		float scaleOfLegs = 1.0f;
		// The cycle is 2π / 0.25 = 8π, about 25.1 units of limbSwing. A larger limbSpeed shortens
		// it.
		float limbSpeed = 0.25f;			// Speed at which the animals legs move
		// The peak angle is leScale × limbSwingAmount / scaleOfLegs. For example, 0.4 × 0.5 / 1 =
		// 0.2 rad. When limbSwingAmount is 0 every limb stays at 0. scaleOfLegs must stay non-zero
		// because it is a divisor.
		float leScale = 0.4f;
		rightarm.field_78795_f = MathHelper.func_76134_b(limbSwing * limbSpeed) * leScale * limbSwingAmount / scaleOfLegs;
		// Adding π moves each left limb half a cycle from its right partner, so paired limbs
		// always point in opposite directions. The arms and legs use different functions of the
		// same angle, so at limbSwing 0 the arms sit at ±0.4 × limbSwingAmount while the legs sit
		// near 0.
		leftarm.field_78795_f = MathHelper.func_76134_b(limbSwing * limbSpeed + (float)Math.PI) * leScale * limbSwingAmount / scaleOfLegs;
		rightleg.field_78795_f = MathHelper.func_76126_a(limbSwing * limbSpeed) * leScale * limbSwingAmount / scaleOfLegs;
		leftleg.field_78795_f = MathHelper.func_76126_a(limbSwing * limbSpeed + (float)Math.PI) * leScale * limbSwingAmount / scaleOfLegs;

		// Worked values for progress p: jaw = 0.6981 - 0.70 × f(p × π/2). At p = 0 the jaw is at
		// 0.6981 rad, or 40 degrees. At p = 0.5 it is 0.6981 - 0.4950 = 0.2031 rad. As p reaches 1
		// it ends near -0.0019 rad.
		if(biteAnimationProgress < 1.0f) {					// Bite in progress: close the jaw from 40 degrees
			float twist = MathHelper.func_76126_a(biteAnimationProgress * 0.5f * (float)Math.PI) * 0.70f;

			LowerMouth.field_78795_f = (float) Math.toRadians(40) - twist;
		} else if(biteAnimationProgress >= 1.0f) {	// Bite finished: back to the idle jaw motion
			entity.field_82175_bq = false;		// Ends the swing
				// 0.017453292 is π/180, so the angle advances 3.48451 degrees per tick. That gives
				// a period of 360 / 3.48451, about 103.3 ticks, and an amplitude of 1.1415927 ×
				// 0.065, about 0.0742 rad. The idle wing pitch and the wing roll use the same
				// expression, so they move in step with this jaw motion.
				LowerMouth.field_78795_f = (float) Math.cos(ageInTicks * 3.48451f * 0.017453292F) * 1.1415927F * (0.065F);
		}

		// Animation logic for flinging its tail side to side
		boolean isMoving = entity.func_213322_ci().field_72450_a * entity.func_213322_ci().field_72450_a + entity.func_213322_ci().field_72449_c * entity.func_213322_ci().field_72449_c > 0.001;
		// The period is 2π / 0.2, about 31.4 ticks.
		float tailSpeed = 0.2f;  // controls swing speed
		float tailAmp = 0.1f;    // controls swing range
				
		// The check uses the squared length of the horizontal motion. A threshold of 0.001 means a
		// speed above about 0.0316 per tick. The wing flap below uses 0.01, which means a speed
		// above 0.1. Between the two speeds the tail swings but the wings stay on the idle motion.
		if (isMoving) {
			// Sequential tail animation (like a wave)
			Tail.field_78796_g = (float)Math.sin(ageInTicks * tailSpeed + 0.0f) * tailAmp;
			// Each segment lags the one before by 0.5 rad of phase, which is 2.5 ticks. The
			// segments' own amplitudes are 0.1, 0.09, 0.07 and 0.05 rad. Because the chain adds up
			// rotations, the tip can turn by at most 0.31 rad, about 17.8 degrees, relative to
			// body.
			Tail2.field_78796_g = (float)Math.sin(ageInTicks * tailSpeed + 0.5f) * (tailAmp * 0.9f);
			Tail3.field_78796_g = (float)Math.sin(ageInTicks * tailSpeed + 1.0f) * (tailAmp * 0.7f);
			Tail4.field_78796_g = (float)Math.sin(ageInTicks * tailSpeed + 1.5f) * (tailAmp * 0.5f);
		} else {
			// Smoothly return to rest position when not moving
			Tail.field_78796_g *= 0.8f;
			Tail2.field_78796_g *= 0.8f;
			Tail3.field_78796_g *= 0.8f;
			Tail4.field_78796_g *= 0.8f;
		}

		// Wings held raised while sprinting
		if(entity.func_70051_ag()) {
			// Sprinting holds the wings at 1 rad (about 57°). Moving faster than the threshold
			// gives a wider, faster flap: amplitude 1.5415927 · 0.095 ≈ 0.1465 rad and period 360
			// / 4.48451 ≈ 80.3 ticks. Otherwise the wings use the idle sway. In every branch the
			// left wing takes the same pitch as the right, so the two stay mirrored.
			RightWing.field_78795_f = 1;
			LeftWing.field_78795_f = RightWing.field_78795_f;
		} else if(entity.func_213322_ci().func_189985_c() > 0.01) {
			// Faster, wider wing flap when moving
			RightWing.field_78795_f = (float) Math.cos(ageInTicks * 4.48451f * 0.017453292F) * 1.5415927F * (0.095F);
			LeftWing.field_78795_f = RightWing.field_78795_f;
		} else {
			RightWing.field_78795_f = (float) Math.cos(ageInTicks * 3.48451f * 0.017453292F) * 1.1415927F * (0.065F);
			LeftWing.field_78795_f = RightWing.field_78795_f;
		}
		
		// Gentle wing roll
		RightWing.field_78808_h = (float)Math.cos(ageInTicks * 3.48451F * 0.017453292F) * 1.1415927F * (0.065F);
		// Roll is set on every call, after whichever pitch branch ran. The left wing takes the
		// negated value.
		LeftWing.field_78808_h = - RightWing.field_78808_h;

	}

	/**
	 * Shared between calls. func_212843_a_ writes it and func_225597_a_ reads it, so the jaw pose
	 * uses the progress from the latest func_212843_a_ call. It starts at 0, which keeps the jaw
	 * in the bite branch, opened to 40 degrees, until a DragonThirteenEntity supplies a value.
	 */
	protected float biteAnimationProgress;

	/**
	 * Only refreshes the bite progress, passing partialTick through so the entity can return a
	 * value between ticks. limbSwing and limbSwingAmount are not used here.
	 */
	@Override
    public void func_212843_a_(T entity, float limbSwing, float limbSwingAmount, float partialTick) {
		// For any other entity type the field keeps its last value, which may have come from a
		// different entity posed earlier with this model.
		if(entity instanceof DragonThirteenEntity) {
			biteAnimationProgress = ((DragonThirteenEntity) entity).getBiteAnimationProgress(partialTick);
		}
    }
	
	/**
	 * Draws only the six roots, each with the same matrix stack, buffer, light, overlay and
	 * colour. The head sub-parts, torso pieces, spikes, wings and tail segments are reached only
	 * through the func_78792_a links made in the constructor, so a part not linked there is never
	 * drawn.
	 */
	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay,
			float red, float green, float blue, float alpha) {
		head.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		body.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		leftarm.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		rightarm.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		leftleg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		rightleg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);


	}

	/**
	 * Writes the three rotation values in radians in x, y, z order. These are the same fields
	 * func_225597_a_ animates: field_78795_f is x, field_78796_g is y and field_78808_h is z. A
	 * fixed angle given here on an animated part would be overwritten on the next pose.
	 */
	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}
}
