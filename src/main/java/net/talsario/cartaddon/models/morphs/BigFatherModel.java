/*
 * Builds a large body shape out of ModelRenderer parts, poses some of them from an entity's state,
 * and passes eight root parts on for drawing. The constructor creates every part once: it gives
 * each one a point with func_78793_a, hangs most of them under a parent with func_78792_a, fixes
 * tilts through setRotationAngle, and adds boxes with func_78784_a followed by func_228303_a_.
 * func_225597_a_ then rewrites rotation and offset fields on head, body, rightLeg, leftLeg and the
 * inherited parts field_178723_h and field_178724_i. It reads the head angles, limb movement, two
 * entity checks, field_70733_aJ and an EntityStatsCapability flag to do so. func_225598_a_ hands
 * one shared set of matrix, buffer, light, overlay and r, g, b, a arguments to head, body,
 * rightArmed, leftArmed, rightLeg, leftLeg, rightTread and leftTread. func_225599_a_ adds a fixed
 * shift, chosen by hand side, on top of the base class's own.
 */
package net.talsario.cartaddon.models.morphs;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.HandSide;
import net.minecraft.util.math.MathHelper;

import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;

/**
 * T is bounded by LivingEntity, but func_225597_a_ declares a plain LivingEntity parameter, so the
 * pose code reads only LivingEntity members and the EntityStatsCapability looked up from the
 * entity, whatever T is.
 */
public class BigFatherModel<T extends LivingEntity> extends MorphModel<T> {
	/**
	 * Root of the top section; func_225597_a_ writes its field_78796_g and field_78795_f on every
	 * call, and nose, crownOne, crownTwo and headTower are hung under it.
	 */
	private final ModelRenderer head;
	private final ModelRenderer nose;
	private final ModelRenderer crownOne;
	private final ModelRenderer crownTwo;
	private final ModelRenderer headTower;
	private final ModelRenderer windows;
	private final ModelRenderer windowOverlay;
	/**
	 * Root of the central mass; main hangs under it, and bod, backTower, biggerBackTower,
	 * rightTower, leftTower, scarf and leftShoulder hang under main. func_225597_a_ changes body's
	 * field_78795_f, field_78798_e and field_78797_d only when func_213453_ef is true, and its
	 * field_78796_g only while field_217112_c is above zero.
	 */
	private final ModelRenderer body;
	private final ModelRenderer main;
	private final ModelRenderer bod;
	private final ModelRenderer backTower;
	/**
	 * The cube_r fields, like the cannon_r ones further down, hold small child parts that exist to
	 * carry a fixed tilt for the boxes added to them: each is given an angle by setRotationAngle
	 * in the constructor and is not written again in this class.
	 */
	private final ModelRenderer cube_r1;
	private final ModelRenderer cube_r2;
	private final ModelRenderer backTowerWindow;
	private final ModelRenderer backTowerWindowOverlay;
	private final ModelRenderer biggerBackTower;
	private final ModelRenderer cube_r3;
	private final ModelRenderer cube_r4;
	private final ModelRenderer bigBackTowerWindows;
	private final ModelRenderer bigBackTowerWIndowOverlay;
	private final ModelRenderer rightTower;
	private final ModelRenderer windowRight;
	private final ModelRenderer windowRightOverlay;
	private final ModelRenderer leftTower;
	private final ModelRenderer cube_r5;
	private final ModelRenderer cube_r6;
	private final ModelRenderer highestCannons;
	private final ModelRenderer cube_r7;
	private final ModelRenderer cube_r8;
	private final ModelRenderer cube_r9;
	private final ModelRenderer bone;
	private final ModelRenderer cube_r10;
	private final ModelRenderer cube_r11;
	private final ModelRenderer cube_r12;
	private final ModelRenderer window;
	private final ModelRenderer overlay;
	private final ModelRenderer scarf;
	private final ModelRenderer cube_r13;
	private final ModelRenderer cube_r14;
	private final ModelRenderer cube_r15;
	private final ModelRenderer cube_r16;
	private final ModelRenderer cube_r17;
	private final ModelRenderer cube_r18;
	private final ModelRenderer cube_r19;
	private final ModelRenderer leftShoulder;
	private final ModelRenderer cube_r20;
	private final ModelRenderer cube_r21;
	/**
	 * func_225597_a_ writes no field of rightArmed, leftArmed or anything hung under them, so
	 * their pose is the one fixed here in the constructor; both are roots passed straight to
	 * func_225598_a_ rather than hung under body.
	 */
	private final ModelRenderer rightArmed;
	private final ModelRenderer rightCannons;
	private final ModelRenderer cube_r22;
	private final ModelRenderer cube_r23;
	private final ModelRenderer cube_r24;
	private final ModelRenderer cube_r25;
	private final ModelRenderer rightCan;
	private final ModelRenderer cube_r26;
	private final ModelRenderer cube_r27;
	private final ModelRenderer cube_r28;
	private final ModelRenderer rightCanOverlay;
	private final ModelRenderer cube_r29;
	private final ModelRenderer cube_r30;
	private final ModelRenderer cube_r31;
	private final ModelRenderer tinyCannons;
	private final ModelRenderer cube_r32;
	private final ModelRenderer tinyCannonsOverlay;
	private final ModelRenderer cube_r33;
	private final ModelRenderer cannon;
	private final ModelRenderer cannon_r1;
	private final ModelRenderer cannon_r2;
	private final ModelRenderer cannon_r3;
	private final ModelRenderer cannonOverlay;
	private final ModelRenderer cannon_r4;
	private final ModelRenderer cannon_r5;
	private final ModelRenderer cannon_r6;
	private final ModelRenderer leftArmed;
	private final ModelRenderer leftCannons;
	private final ModelRenderer cube_r34;
	private final ModelRenderer cube_r35;
	private final ModelRenderer cube_r36;
	private final ModelRenderer cube_r37;
	private final ModelRenderer leftCannon;
	private final ModelRenderer cube_r38;
	private final ModelRenderer cube_r39;
	private final ModelRenderer cube_r40;
	private final ModelRenderer leftCannonOverlay;
	private final ModelRenderer cube_r41;
	private final ModelRenderer cube_r42;
	private final ModelRenderer cube_r43;
	/**
	 * One 8x25x8 box each, mirrored at x 16 and -16; func_225597_a_ swings their field_78795_f
	 * with limb movement, and the isBlackLeg branch rebuilds rightLeg's pitch from field_178723_h.
	 */
	private final ModelRenderer rightLeg;
	private final ModelRenderer leftLeg;
	/**
	 * Roots with fixed geometry; no method in this class writes their fields after the
	 * constructor.
	 */
	private final ModelRenderer rightTread;
	private final ModelRenderer leftTread;
	
	/**
	 * Every field is final, so Java requires each part to be assigned exactly once, here. Each
	 * part follows the same steps: create it, set its point, hang it under a parent if it has one,
	 * tilt it if needed, then add boxes. Each box call gives func_78784_a two ints and
	 * func_228303_a_ three start values, three extents, a seventh float and false. The extents
	 * work as spans: the first head box starts at -21.5 and spans 43, which centres it on zero.
	 */
	public BigFatherModel() {
		super(0.0F);
		this.field_78090_t = 1024; // Field of Texture Width
		this.field_78089_u = 1024; // Field of Texture Height
		// The head's own boxes use small numbers. Its children below pair a large point with box
		// starts of the opposite sign, and the two nearly cancel.
		this.head = new ModelRenderer(this);
		this.head.func_78793_a(0.0F, -60.25F, -2.25F);
		this.head.func_78784_a(182, 243).func_228303_a_(-21.5F, -6.75F, -17.75F, 43.0F, 12.0F, 35.0F, 0.0F, false);
		this.head.func_78784_a(0, 401).func_228303_a_(-18.5F, -15.75F, -14.75F, 37.0F, 9.0F, 30.0F, 0.0F, false);
		this.nose = new ModelRenderer(this);
		// Summing the nose point and its first box start gives -142.75 + 130 = -12.75 on the
		// second axis and -15.75 + -2 = -17.75 on the third, which is the same -17.75 the first
		// head box starts at.
		this.nose.func_78793_a(-25.0F, -142.75F, -15.75F);
		this.head.func_78792_a(this.nose);
		this.nose.func_78784_a(680, 24).func_228303_a_(21.0F, 130.0F, -2.0F, 8.0F, 6.0F, 3.0F, 0.0F, false);
		this.nose.func_78784_a(602, 363).func_228303_a_(22.6F, 127.0F, -1.0F, 5.0F, 3.0F, 2.0F, 0.0F, false);
		this.crownOne = new ModelRenderer(this);
		// crownOne's slab sums to 5 + -24.5 = -19.5 across and -146.75 + 126 = -20.75 vertically;
		// with a height of 5 it ends at -15.75, where the head's second box begins.
		this.crownOne.func_78793_a(5.0F, -146.75F, -14.75F);
		this.head.func_78792_a(this.crownOne);
		this.crownOne.func_78784_a(378, 205).func_228303_a_(-24.5F, 126.0F, -3.0F, 39.0F, 5.0F, 35.0F, 0.0F, false);
		// Twelve 6x3x6 boxes stand on the slab's edge at x -24.5, -13.5, -2.5 and 8.5 and z -3, 6,
		// 17 and 26; each starts at 123 and, being 3 tall, ends at 126, where the slab starts.
		this.crownOne.func_78784_a(380, 292).func_228303_a_(-24.5F, 123.0F, -3.0F, 6.0F, 3.0F, 6.0F, 0.0F, false);
		this.crownOne.func_78784_a(522, 600).func_228303_a_(-24.5F, 123.0F, 17.0F, 6.0F, 3.0F, 6.0F, 0.0F, false);
		this.crownOne.func_78784_a(226, 678).func_228303_a_(-24.5F, 123.0F, 6.0F, 6.0F, 3.0F, 6.0F, 0.0F, false);
		this.crownOne.func_78784_a(192, 679).func_228303_a_(8.5F, 123.0F, 17.0F, 6.0F, 3.0F, 6.0F, 0.0F, false);
		this.crownOne.func_78784_a(504, 678).func_228303_a_(8.5F, 123.0F, 6.0F, 6.0F, 3.0F, 6.0F, 0.0F, false);
		this.crownOne.func_78784_a(404, 292).func_228303_a_(8.5F, 123.0F, -3.0F, 6.0F, 3.0F, 6.0F, 0.0F, false);
		this.crownOne.func_78784_a(428, 292).func_228303_a_(-2.5F, 123.0F, -3.0F, 6.0F, 3.0F, 6.0F, 0.0F, false);
		this.crownOne.func_78784_a(298, 678).func_228303_a_(8.5F, 123.0F, 26.0F, 6.0F, 3.0F, 6.0F, 0.0F, false);
		this.crownOne.func_78784_a(274, 678).func_228303_a_(-2.5F, 123.0F, 26.0F, 6.0F, 3.0F, 6.0F, 0.0F, false);
		this.crownOne.func_78784_a(250, 678).func_228303_a_(-24.5F, 123.0F, 26.0F, 6.0F, 3.0F, 6.0F, 0.0F, false);
		this.crownOne.func_78784_a(498, 600).func_228303_a_(-13.5F, 123.0F, -3.0F, 6.0F, 3.0F, 6.0F, 0.0F, false);
		this.crownOne.func_78784_a(480, 678).func_228303_a_(-13.5F, 123.0F, 26.0F, 6.0F, 3.0F, 6.0F, 0.0F, false);
		// A 32x3x32 fill inside the ring of small boxes, sharing their 123 to 126 band.
		this.crownOne.func_78784_a(0, 446).func_228303_a_(-21.0F, 123.0F, -1.5F, 32.0F, 3.0F, 32.0F, 0.0F, false);
		this.crownTwo = new ModelRenderer(this);
		// Sums for crownTwo: 7 + -28 = -21 across, which with its 42 span centres the first box on
		// zero; -173.75 + 142 = -31.75 vertically.
		this.crownTwo.func_78793_a(7.0F, -173.75F, -16.75F);
		this.head.func_78792_a(this.crownTwo);
		this.crownTwo.func_78784_a(0, 216).func_228303_a_(-28.0F, 142.0F, -4.5F, 42.0F, 8.0F, 42.0F, 0.0F, false);
		// These twelve small boxes span 136 to 142 and end where the 8-tall slab above them starts
		// at 142; widths of 4 or 8 let the corner pieces and the side pieces meet.
		this.crownTwo.func_78784_a(456, 671).func_228303_a_(10.0F, 136.0F, -4.5F, 4.0F, 6.0F, 8.0F, 0.0F, false);
		this.crownTwo.func_78784_a(56, 696).func_228303_a_(6.0F, 136.0F, -4.5F, 4.0F, 6.0F, 4.0F, 0.0F, false);
		this.crownTwo.func_78784_a(600, 541).func_228303_a_(-28.0F, 136.0F, -4.5F, 8.0F, 6.0F, 4.0F, 0.0F, false);
		this.crownTwo.func_78784_a(696, 55).func_228303_a_(-28.0F, 136.0F, -0.5F, 4.0F, 6.0F, 4.0F, 0.0F, false);
		this.crownTwo.func_78784_a(660, 417).func_228303_a_(-11.0F, 136.0F, -4.5F, 8.0F, 6.0F, 4.0F, 0.0F, false);
		this.crownTwo.func_78784_a(0, 677).func_228303_a_(6.0F, 136.0F, 33.5F, 8.0F, 6.0F, 4.0F, 0.0F, false);
		this.crownTwo.func_78784_a(116, 695).func_228303_a_(10.0F, 136.0F, 29.5F, 4.0F, 6.0F, 4.0F, 0.0F, false);
		this.crownTwo.func_78784_a(674, 669).func_228303_a_(10.0F, 136.0F, 12.5F, 4.0F, 6.0F, 8.0F, 0.0F, false);
		this.crownTwo.func_78784_a(676, 496).func_228303_a_(-28.0F, 136.0F, 12.5F, 4.0F, 6.0F, 8.0F, 0.0F, false);
		this.crownTwo.func_78784_a(676, 525).func_228303_a_(-11.0F, 136.0F, 33.5F, 8.0F, 6.0F, 4.0F, 0.0F, false);
		this.crownTwo.func_78784_a(668, 353).func_228303_a_(-28.0F, 136.0F, 33.5F, 8.0F, 6.0F, 4.0F, 0.0F, false);
		this.crownTwo.func_78784_a(606, 695).func_228303_a_(-28.0F, 136.0F, 29.5F, 4.0F, 6.0F, 4.0F, 0.0F, false);
		this.crownTwo.func_78784_a(380, 101).func_228303_a_(-25.5F, 137.0F, -2.0F, 37.0F, 7.0F, 37.0F, 0.0F, false);
		this.headTower = new ModelRenderer(this);
		// headTower's point is positive and its boxes start near -122, so the first box's vertical
		// start sums to 82.25 + -122 = -39.75 in head space.
		this.headTower.func_78793_a(0.0F, 82.25F, 6.25F);
		this.head.func_78792_a(this.headTower);
		// The stack is built bottom to top with no gaps: -122 to -119, then -128 to -122, then
		// -137 to -128, then -142 to -137, with each new box ending where the previous one began.
		this.headTower.func_78784_a(0, 481).func_228303_a_(-15.0F, -122.0F, -21.0F, 30.0F, 3.0F, 30.0F, 0.0F, false);
		this.headTower.func_78784_a(564, 370).func_228303_a_(-12.0F, -128.0F, -18.0F, 24.0F, 6.0F, 24.0F, 0.0F, false);
		this.headTower.func_78784_a(334, 625).func_228303_a_(-9.0F, -137.0F, -15.0F, 18.0F, 9.0F, 18.0F, 0.0F, false);
		this.headTower.func_78784_a(624, 106).func_228303_a_(-10.0F, -142.0F, -16.0F, 20.0F, 5.0F, 20.0F, 0.0F, false);
		// Twelve 4-tall boxes from -146 to -142 ring the top of the 20-wide box they sit on; their
		// starts at -10, -2.5, 5 and 8 keep them inside its -10 to 10 span.
		this.headTower.func_78784_a(160, 466).func_228303_a_(-2.5F, -146.0F, -16.0F, 5.0F, 4.0F, 2.0F, 0.0F, false);
		this.headTower.func_78784_a(546, 600).func_228303_a_(8.0F, -146.0F, -8.5F, 2.0F, 4.0F, 5.0F, 0.0F, false);
		this.headTower.func_78784_a(634, 250).func_228303_a_(-10.0F, -146.0F, -8.5F, 2.0F, 4.0F, 5.0F, 0.0F, false);
		this.headTower.func_78784_a(188, 466).func_228303_a_(-10.0F, -146.0F, 2.0F, 5.0F, 4.0F, 2.0F, 0.0F, false);
		this.headTower.func_78784_a(520, 151).func_228303_a_(-10.0F, -146.0F, -1.0F, 2.0F, 4.0F, 3.0F, 0.0F, false);
		this.headTower.func_78784_a(230, 466).func_228303_a_(5.0F, -146.0F, 2.0F, 5.0F, 4.0F, 2.0F, 0.0F, false);
		this.headTower.func_78784_a(494, 154).func_228303_a_(8.0F, -146.0F, -1.0F, 2.0F, 4.0F, 3.0F, 0.0F, false);
		this.headTower.func_78784_a(202, 466).func_228303_a_(-10.0F, -146.0F, -16.0F, 5.0F, 4.0F, 2.0F, 0.0F, false);
		this.headTower.func_78784_a(628, 363).func_228303_a_(-10.0F, -146.0F, -14.0F, 2.0F, 4.0F, 3.0F, 0.0F, false);
		this.headTower.func_78784_a(216, 466).func_228303_a_(5.0F, -146.0F, -16.0F, 5.0F, 4.0F, 2.0F, 0.0F, false);
		this.headTower.func_78784_a(495, 163).func_228303_a_(8.0F, -146.0F, -14.0F, 2.0F, 4.0F, 3.0F, 0.0F, false);
		this.headTower.func_78784_a(174, 466).func_228303_a_(-2.5F, -146.0F, 2.0F, 5.0F, 4.0F, 2.0F, 0.0F, false);
		// A second ring of twelve boxes spans -161 to -157 and ends where the 17-wide box at -157
		// starts.
		this.headTower.func_78784_a(544, 386).func_228303_a_(-2.5F, -161.0F, 0.5F, 5.0F, 4.0F, 2.0F, 0.0F, false);
		this.headTower.func_78784_a(616, 363).func_228303_a_(-8.5F, -161.0F, 0.5F, 4.0F, 4.0F, 2.0F, 0.0F, false);
		this.headTower.func_78784_a(120, 495).func_228303_a_(-8.5F, -161.0F, -1.5F, 2.0F, 4.0F, 2.0F, 0.0F, false);
		this.headTower.func_78784_a(120, 501).func_228303_a_(-8.5F, -161.0F, -12.5F, 2.0F, 4.0F, 2.0F, 0.0F, false);
		this.headTower.func_78784_a(112, 520).func_228303_a_(6.5F, -161.0F, -1.5F, 2.0F, 4.0F, 2.0F, 0.0F, false);
		this.headTower.func_78784_a(112, 514).func_228303_a_(6.5F, -161.0F, -12.5F, 2.0F, 4.0F, 2.0F, 0.0F, false);
		this.headTower.func_78784_a(452, 292).func_228303_a_(6.5F, -161.0F, -8.0F, 2.0F, 4.0F, 4.0F, 0.0F, false);
		this.headTower.func_78784_a(318, 663).func_228303_a_(-8.5F, -161.0F, -8.0F, 2.0F, 4.0F, 4.0F, 0.0F, false);
		this.headTower.func_78784_a(144, 621).func_228303_a_(4.5F, -161.0F, 0.5F, 4.0F, 4.0F, 2.0F, 0.0F, false);
		this.headTower.func_78784_a(168, 621).func_228303_a_(4.5F, -161.0F, -14.5F, 4.0F, 4.0F, 2.0F, 0.0F, false);
		this.headTower.func_78784_a(588, 363).func_228303_a_(-2.5F, -161.0F, -14.5F, 5.0F, 4.0F, 2.0F, 0.0F, false);
		this.headTower.func_78784_a(156, 621).func_228303_a_(-8.5F, -161.0F, -14.5F, 4.0F, 4.0F, 2.0F, 0.0F, false);
		this.headTower.func_78784_a(218, 640).func_228303_a_(-8.5F, -157.0F, -14.5F, 17.0F, 5.0F, 17.0F, 0.0F, false);
		this.headTower.func_78784_a(406, 648).func_228303_a_(-6.5F, -152.0F, -12.5F, 13.0F, 10.0F, 13.0F, 0.0F, false);
		this.headTower.func_78784_a(660, 401).func_228303_a_(-5.0F, -163.0F, -11.0F, 10.0F, 6.0F, 10.0F, 0.0F, false);
		this.headTower.func_78784_a(662, 55).func_228303_a_(-4.0F, -172.0F, -10.5F, 8.0F, 9.0F, 9.0F, 0.0F, false);
		this.headTower.func_78784_a(544, 370).func_228303_a_(-2.5F, -183.0F, -8.5F, 5.0F, 11.0F, 5.0F, 0.0F, false);
		// windows has a zero point, so its boxes share headTower's coordinates directly.
		this.windows = new ModelRenderer(this);
		this.windows.func_78793_a(0.0F, 0.0F, 0.0F);
		this.headTower.func_78792_a(this.windows);
		this.windows.func_78784_a(112, 526).func_228303_a_(-1.5F, -168.0F, -11.0F, 3.0F, 4.0F, 1.0F, 0.0F, false);
		this.windows.func_78784_a(699, 39).func_228303_a_(3.5F, -168.0F, -7.5F, 1.0F, 4.0F, 3.0F, 0.0F, false);
		this.windows.func_78784_a(699, 46).func_228303_a_(-4.5F, -168.0F, -7.5F, 1.0F, 4.0F, 3.0F, 0.0F, false);
		this.windows.func_78784_a(112, 531).func_228303_a_(-1.5F, -168.0F, -2.0F, 3.0F, 4.0F, 1.0F, 0.0F, false);
		// windowOverlay repeats windows' four boxes with the same six numbers, the seventh raised
		// from 0.0 to 0.25, and other func_78784_a pairs. Moving or resizing a window box means
		// changing its twin here too, or the two stop lining up. The same twin rule holds for
		// backTowerWindowOverlay, bigBackTowerWIndowOverlay, windowRightOverlay, overlay, bone,
		// rightCanOverlay, tinyCannonsOverlay, cannonOverlay and leftCannonOverlay.
		this.windowOverlay = new ModelRenderer(this);
		this.windowOverlay.func_78793_a(0.0F, 0.0F, 0.0F);
		this.windows.func_78792_a(this.windowOverlay);
		this.windowOverlay.func_78784_a(406, 620).func_228303_a_(-1.5F, -168.0F, -11.0F, 3.0F, 4.0F, 1.0F, 0.25F, false);
		this.windowOverlay.func_78784_a(120, 481).func_228303_a_(3.5F, -168.0F, -7.5F, 1.0F, 4.0F, 3.0F, 0.25F, false);
		this.windowOverlay.func_78784_a(120, 488).func_228303_a_(-4.5F, -168.0F, -7.5F, 1.0F, 4.0F, 3.0F, 0.25F, false);
		this.windowOverlay.func_78784_a(414, 620).func_228303_a_(-1.5F, -168.0F, -2.0F, 3.0F, 4.0F, 1.0F, 0.25F, false);
		// Vertical chain from body down to bod: 24 + -108.625 + 122.625 = 38; on the third axis it
		// is 0 + 3.75 + -42.75 = -39.
		this.body = new ModelRenderer(this);
		this.body.func_78793_a(0.0F, 24.0F, 0.0F);
		this.main = new ModelRenderer(this);
		this.main.func_78793_a(0.0F, -108.625F, 3.75F);
		this.body.func_78792_a(this.main);
		this.bod = new ModelRenderer(this);
		this.bod.func_78793_a(39.0F, 122.625F, -42.75F);
		this.main.func_78792_a(this.bod);
		// With bod's x of 39, this box runs from 39 - 84 = -45 to -45 + 90 = 45, so it is centred
		// on main's axis.
		this.bod.func_78784_a(0, 70).func_228303_a_(-84.0F, -88.0F, 22.0F, 90.0F, 15.0F, 40.0F, 0.0F, false);
		this.bod.func_78784_a(243, 33).func_228303_a_(-79.0F, -98.0F, 23.0F, 80.0F, 10.0F, 37.0F, 0.0F, false);
		this.bod.func_78784_a(0, 165).func_228303_a_(-90.0F, -45.0F, 21.0F, 102.0F, 6.0F, 45.0F, 0.0F, false);
		this.bod.func_78784_a(361, 283).func_228303_a_(-90.0F, -45.0F, 18.0F, 102.0F, 6.0F, 3.0F, 0.0F, false);
		this.bod.func_78784_a(422, 555).func_228303_a_(-33.0F, -60.0F, 18.5F, 5.0F, 15.0F, 8.0F, 0.0F, false);
		this.bod.func_78784_a(38, 658).func_228303_a_(-50.0F, -60.0F, 18.5F, 5.0F, 15.0F, 8.0F, 0.0F, false);
		this.bod.func_78784_a(494, 271).func_228303_a_(-35.0F, -62.0F, 18.5F, 7.0F, 2.0F, 8.0F, 0.0F, false);
		this.bod.func_78784_a(498, 163).func_228303_a_(-48.0F, -64.0F, 18.5F, 19.0F, 2.0F, 8.0F, 0.0F, false);
		this.bod.func_78784_a(700, 14).func_228303_a_(-47.0F, -66.0F, 18.5F, 17.0F, 2.0F, 8.0F, 0.0F, false);
		this.bod.func_78784_a(496, 153).func_228303_a_(-50.0F, -62.0F, 18.5F, 7.0F, 2.0F, 8.0F, 0.0F, false);
		this.bod.func_78784_a(0, 0).func_228303_a_(-89.0F, -75.0F, 25.0F, 100.0F, 30.0F, 40.0F, 0.0F, false);
		this.bod.func_78784_a(0, 125).func_228303_a_(-89.0F, -75.0F, 20.0F, 100.0F, 12.0F, 5.0F, 0.0F, false);
		this.bod.func_78784_a(0, 142).func_228303_a_(-30.0F, -63.0F, 20.0F, 41.0F, 18.0F, 5.0F, 0.0F, false);
		// The third extent is 0.0, so this box has no depth on that axis.
		this.bod.func_78784_a(626, 669).func_228303_a_(-45.0F, -63.0F, 21.0F, 12.0F, 18.0F, 0.0F, 0.0F, false);
		this.bod.func_78784_a(92, 142).func_228303_a_(-89.0F, -63.0F, 20.0F, 41.0F, 18.0F, 5.0F, 0.0F, false);
		this.backTower = new ModelRenderer(this);
		// backTower sits at x 44, so its base box spans 44 - 70 = -26 to -8; its vertical chain is
		// 24 - 108.625 + 114.625 = 30.
		this.backTower.func_78793_a(44.0F, 114.625F, -40.75F);
		this.main.func_78792_a(this.backTower);
		this.backTower.func_78784_a(632, 541).func_228303_a_(-70.0F, -94.0F, 61.0F, 18.0F, 6.0F, 18.0F, 0.0F, false);
		this.backTower.func_78784_a(270, 584).func_228303_a_(-69.0F, -126.0F, 62.0F, 16.0F, 40.0F, 16.0F, 0.0F, false);
		this.backTower.func_78784_a(634, 227).func_228303_a_(-70.0F, -131.0F, 61.0F, 18.0F, 5.0F, 18.0F, 0.0F, false);
		// Eight 5x3x5 boxes from -134 to -131 end where the 18-wide box at -131 begins; the second
		// 16-wide box, from -135 to -131, overlaps them.
		this.backTower.func_78784_a(196, 573).func_228303_a_(-57.0F, -134.0F, 61.0F, 5.0F, 3.0F, 5.0F, 0.0F, false);
		this.backTower.func_78784_a(334, 695).func_228303_a_(-63.5F, -134.0F, 61.0F, 5.0F, 3.0F, 5.0F, 0.0F, false);
		this.backTower.func_78784_a(444, 695).func_228303_a_(-70.0F, -134.0F, 61.0F, 5.0F, 3.0F, 5.0F, 0.0F, false);
		this.backTower.func_78784_a(566, 695).func_228303_a_(-57.0F, -134.0F, 74.0F, 5.0F, 3.0F, 5.0F, 0.0F, false);
		this.backTower.func_78784_a(546, 695).func_228303_a_(-70.0F, -134.0F, 74.0F, 5.0F, 3.0F, 5.0F, 0.0F, false);
		this.backTower.func_78784_a(644, 695).func_228303_a_(-57.0F, -134.0F, 67.5F, 5.0F, 3.0F, 5.0F, 0.0F, false);
		this.backTower.func_78784_a(586, 695).func_228303_a_(-70.0F, -134.0F, 67.5F, 5.0F, 3.0F, 5.0F, 0.0F, false);
		this.backTower.func_78784_a(526, 695).func_228303_a_(-63.5F, -134.0F, 74.0F, 5.0F, 3.0F, 5.0F, 0.0F, false);
		this.backTower.func_78784_a(690, 597).func_228303_a_(-70.0F, -88.0F, 74.0F, 5.0F, 4.0F, 5.0F, 0.0F, false);
		this.backTower.func_78784_a(78, 690).func_228303_a_(-63.5F, -88.0F, 74.0F, 5.0F, 4.0F, 5.0F, 0.0F, false);
		this.backTower.func_78784_a(688, 339).func_228303_a_(-57.0F, -88.0F, 74.0F, 5.0F, 4.0F, 5.0F, 0.0F, false);
		this.backTower.func_78784_a(688, 330).func_228303_a_(-70.0F, -88.0F, 67.5F, 5.0F, 4.0F, 5.0F, 0.0F, false);
		this.backTower.func_78784_a(190, 688).func_228303_a_(-70.0F, -88.0F, 61.0F, 5.0F, 4.0F, 5.0F, 0.0F, false);
		this.backTower.func_78784_a(624, 687).func_228303_a_(-57.0F, -88.0F, 67.5F, 5.0F, 4.0F, 5.0F, 0.0F, false);
		this.backTower.func_78784_a(506, 687).func_228303_a_(-57.0F, -88.0F, 61.0F, 5.0F, 4.0F, 5.0F, 0.0F, false);
		this.backTower.func_78784_a(486, 687).func_228303_a_(-63.5F, -88.0F, 61.0F, 5.0F, 4.0F, 5.0F, 0.0F, false);
		this.backTower.func_78784_a(648, 270).func_228303_a_(-69.0F, -135.0F, 62.0F, 16.0F, 4.0F, 16.0F, 0.0F, false);
		this.backTower.func_78784_a(250, 415).func_228303_a_(-67.0F, -141.0F, 64.0F, 12.0F, 6.0F, 12.0F, 0.0F, false);
		this.backTower.func_78784_a(226, 662).func_228303_a_(-65.0F, -149.0F, 66.0F, 8.0F, 8.0F, 8.0F, 0.0F, false);
		this.backTower.func_78784_a(550, 178).func_228303_a_(-63.0F, -157.0F, 68.0F, 4.0F, 8.0F, 4.0F, 0.0F, false);
		this.cube_r1 = new ModelRenderer(this);
		// cube_r1 and cube_r2 share one point and differ only in tilt about the first axis:
		// -0.7854 is -45 degrees and -0.3054 is -17.5 degrees; cube_r1 uses a negative seventh
		// value of -0.1.
		this.cube_r1.func_78793_a(-61.0F, -79.0F, 70.0F);
		this.backTower.func_78792_a(this.cube_r1);
		this.setRotationAngle(this.cube_r1, -0.7854F, 0.0F, 0.0F);
		this.cube_r1.func_78784_a(480, 644).func_228303_a_(-7.0F, 6.0F, -5.0F, 14.0F, 20.0F, 14.0F, -0.1F, false);
		this.cube_r2 = new ModelRenderer(this);
		this.cube_r2.func_78793_a(-61.0F, -79.0F, 70.0F);
		this.backTower.func_78792_a(this.cube_r2);
		this.setRotationAngle(this.cube_r2, -0.3054F, 0.0F, 0.0F);
		this.cube_r2.func_78784_a(642, 635).func_228303_a_(-7.0F, -10.0F, -9.0F, 14.0F, 20.0F, 14.0F, 0.0F, false);
		this.backTowerWindow = new ModelRenderer(this);
		this.backTowerWindow.func_78793_a(0.0F, 0.0F, 0.0F);
		this.backTower.func_78792_a(this.backTowerWindow);
		this.backTowerWindow.func_78784_a(406, 584).func_228303_a_(-57.5F, -142.0F, 67.5F, 3.0F, 7.0F, 5.0F, 0.0F, false);
		this.backTowerWindow.func_78784_a(406, 596).func_228303_a_(-67.5F, -142.0F, 67.5F, 3.0F, 7.0F, 5.0F, 0.0F, false);
		this.backTowerWindow.func_78784_a(370, 696).func_228303_a_(-63.5F, -142.0F, 73.5F, 5.0F, 7.0F, 3.0F, 0.0F, false);
		this.backTowerWindow.func_78784_a(464, 696).func_228303_a_(-63.5F, -142.0F, 63.5F, 5.0F, 7.0F, 3.0F, 0.0F, false);
		this.backTowerWindowOverlay = new ModelRenderer(this);
		this.backTowerWindowOverlay.func_78793_a(0.0F, 0.0F, 0.0F);
		this.backTowerWindow.func_78792_a(this.backTowerWindowOverlay);
		this.backTowerWindowOverlay.func_78784_a(406, 608).func_228303_a_(-57.5F, -142.0F, 67.5F, 3.0F, 7.0F, 5.0F, 0.25F, false);
		this.backTowerWindowOverlay.func_78784_a(626, 657).func_228303_a_(-67.5F, -142.0F, 67.5F, 3.0F, 7.0F, 5.0F, 0.25F, false);
		this.backTowerWindowOverlay.func_78784_a(480, 696).func_228303_a_(-63.5F, -142.0F, 73.5F, 5.0F, 7.0F, 3.0F, 0.25F, false);
		this.backTowerWindowOverlay.func_78784_a(496, 696).func_228303_a_(-63.5F, -142.0F, 63.5F, 5.0F, 7.0F, 3.0F, 0.25F, false);
		this.biggerBackTower = new ModelRenderer(this);
		// biggerBackTower shares backTower's second and third coordinates but sits at x 42, so its
		// 20-wide box spans 42 - 32 = 10 to 30.
		this.biggerBackTower.func_78793_a(42.0F, 114.625F, -40.75F);
		this.main.func_78792_a(this.biggerBackTower);
		this.biggerBackTower.func_78784_a(636, 131).func_228303_a_(-30.0F, -95.0F, 62.0F, 16.0F, 12.0F, 16.0F, 0.0F, false);
		this.biggerBackTower.func_78784_a(570, 609).func_228303_a_(-32.0F, -101.0F, 60.0F, 20.0F, 6.0F, 20.0F, 0.0F, false);
		// Eight boxes from -105 to -101 end where the 20-wide box starting at -101 begins.
		this.biggerBackTower.func_78784_a(150, 687).func_228303_a_(-17.0F, -105.0F, 60.0F, 5.0F, 4.0F, 5.0F, 0.0F, false);
		this.biggerBackTower.func_78784_a(170, 687).func_228303_a_(-17.0F, -105.0F, 75.0F, 5.0F, 4.0F, 5.0F, 0.0F, false);
		this.biggerBackTower.func_78784_a(216, 687).func_228303_a_(-17.0F, -105.0F, 67.5F, 5.0F, 4.0F, 5.0F, 0.0F, false);
		this.biggerBackTower.func_78784_a(276, 687).func_228303_a_(-32.0F, -105.0F, 60.0F, 5.0F, 4.0F, 5.0F, 0.0F, false);
		this.biggerBackTower.func_78784_a(296, 687).func_228303_a_(-24.5F, -105.0F, 60.0F, 5.0F, 4.0F, 5.0F, 0.0F, false);
		this.biggerBackTower.func_78784_a(466, 687).func_228303_a_(-24.5F, -105.0F, 75.0F, 5.0F, 4.0F, 5.0F, 0.0F, false);
		this.biggerBackTower.func_78784_a(256, 687).func_228303_a_(-32.0F, -105.0F, 67.5F, 5.0F, 4.0F, 5.0F, 0.0F, false);
		this.biggerBackTower.func_78784_a(236, 687).func_228303_a_(-32.0F, -105.0F, 75.0F, 5.0F, 4.0F, 5.0F, 0.0F, false);
		this.biggerBackTower.func_78784_a(696, 574).func_228303_a_(-15.0F, -135.0F, 67.5F, 3.0F, 4.0F, 5.0F, 0.0F, false);
		this.biggerBackTower.func_78784_a(696, 565).func_228303_a_(-15.0F, -135.0F, 75.0F, 3.0F, 4.0F, 5.0F, 0.0F, false);
		this.biggerBackTower.func_78784_a(638, 363).func_228303_a_(-17.0F, -135.0F, 77.0F, 2.0F, 4.0F, 3.0F, 0.0F, false);
		this.biggerBackTower.func_78784_a(648, 363).func_228303_a_(-29.0F, -135.0F, 77.0F, 2.0F, 4.0F, 3.0F, 0.0F, false);
		this.biggerBackTower.func_78784_a(696, 583).func_228303_a_(-32.0F, -135.0F, 75.0F, 3.0F, 4.0F, 5.0F, 0.0F, false);
		this.biggerBackTower.func_78784_a(662, 73).func_228303_a_(-17.0F, -135.0F, 60.0F, 2.0F, 4.0F, 3.0F, 0.0F, false);
		this.biggerBackTower.func_78784_a(622, 696).func_228303_a_(-15.0F, -135.0F, 60.0F, 3.0F, 4.0F, 5.0F, 0.0F, false);
		this.biggerBackTower.func_78784_a(696, 617).func_228303_a_(-32.0F, -135.0F, 60.0F, 3.0F, 4.0F, 5.0F, 0.0F, false);
		this.biggerBackTower.func_78784_a(650, 37).func_228303_a_(-29.0F, -135.0F, 60.0F, 2.0F, 4.0F, 3.0F, 0.0F, false);
		this.biggerBackTower.func_78784_a(144, 466).func_228303_a_(-24.5F, -135.0F, 77.0F, 5.0F, 4.0F, 3.0F, 0.0F, false);
		this.biggerBackTower.func_78784_a(696, 510).func_228303_a_(-32.0F, -135.0F, 67.5F, 3.0F, 4.0F, 5.0F, 0.0F, false);
		this.biggerBackTower.func_78784_a(128, 466).func_228303_a_(-24.5F, -135.0F, 60.0F, 5.0F, 4.0F, 3.0F, 0.0F, false);
		this.biggerBackTower.func_78784_a(582, 291).func_228303_a_(-31.0F, -125.0F, 61.0F, 18.0F, 24.0F, 18.0F, 0.0F, false);
		this.biggerBackTower.func_78784_a(624, 80).func_228303_a_(-32.0F, -131.0F, 60.0F, 20.0F, 6.0F, 20.0F, 0.0F, false);
		this.biggerBackTower.func_78784_a(64, 645).func_228303_a_(-30.5F, -136.0F, 61.5F, 17.0F, 5.0F, 17.0F, 0.0F, false);
		this.biggerBackTower.func_78784_a(552, 461).func_228303_a_(-28.5F, -143.0F, 63.5F, 13.0F, 7.0F, 13.0F, 0.0F, false);
		this.biggerBackTower.func_78784_a(662, 37).func_228303_a_(-26.5F, -152.0F, 65.5F, 9.0F, 9.0F, 9.0F, 0.0F, false);
		this.biggerBackTower.func_78784_a(676, 510).func_228303_a_(-24.5F, -162.0F, 67.5F, 5.0F, 10.0F, 5.0F, 0.0F, false);
		this.cube_r3 = new ModelRenderer(this);
		// cube_r3 and cube_r4 tilt by -0.0873 (-5 degrees) and -0.7854 (-45 degrees) and carry
		// negative seventh values of -0.08 and -0.1.
		this.cube_r3.func_78793_a(-22.0F, -79.0F, 69.0F);
		this.biggerBackTower.func_78792_a(this.cube_r3);
		this.setRotationAngle(this.cube_r3, -0.0873F, 0.0F, 0.0F);
		this.cube_r3.func_78784_a(632, 565).func_228303_a_(-8.0F, -8.0F, -8.0F, 16.0F, 16.0F, 16.0F, -0.08F, false);
		this.cube_r4 = new ModelRenderer(this);
		this.cube_r4.func_78793_a(-22.0F, -69.0F, 66.0F);
		this.biggerBackTower.func_78792_a(this.cube_r4);
		this.setRotationAngle(this.cube_r4, -0.7854F, 0.0F, 0.0F);
		this.cube_r4.func_78784_a(0, 626).func_228303_a_(-8.0F, -8.0F, -10.0F, 16.0F, 16.0F, 16.0F, -0.1F, false);
		this.bigBackTowerWindows = new ModelRenderer(this);
		this.bigBackTowerWindows.func_78793_a(0.0F, 0.0F, 0.0F);
		this.biggerBackTower.func_78792_a(this.bigBackTowerWindows);
		this.bigBackTowerWindows.func_78784_a(674, 683).func_228303_a_(-17.5F, -144.0F, 67.5F, 3.0F, 8.0F, 6.0F, 0.0F, false);
		this.bigBackTowerWindows.func_78784_a(20, 695).func_228303_a_(-25.0F, -144.0F, 74.5F, 6.0F, 8.0F, 3.0F, 0.0F, false);
		this.bigBackTowerWindows.func_78784_a(38, 695).func_228303_a_(-25.0F, -144.0F, 62.5F, 6.0F, 8.0F, 3.0F, 0.0F, false);
		this.bigBackTowerWindows.func_78784_a(390, 684).func_228303_a_(-29.5F, -144.0F, 67.5F, 3.0F, 8.0F, 6.0F, 0.0F, false);
		this.bigBackTowerWIndowOverlay = new ModelRenderer(this);
		this.bigBackTowerWIndowOverlay.func_78793_a(0.0F, 0.0F, 0.0F);
		this.bigBackTowerWindows.func_78792_a(this.bigBackTowerWIndowOverlay);
		this.bigBackTowerWIndowOverlay.func_78784_a(408, 684).func_228303_a_(-17.5F, -144.0F, 67.5F, 3.0F, 8.0F, 6.0F, 0.25F, false);
		this.bigBackTowerWIndowOverlay.func_78784_a(98, 695).func_228303_a_(-25.0F, -144.0F, 74.5F, 6.0F, 8.0F, 3.0F, 0.25F, false);
		this.bigBackTowerWIndowOverlay.func_78784_a(316, 695).func_228303_a_(-25.0F, -144.0F, 62.5F, 6.0F, 8.0F, 3.0F, 0.25F, false);
		this.bigBackTowerWIndowOverlay.func_78784_a(684, 417).func_228303_a_(-29.5F, -144.0F, 67.5F, 3.0F, 8.0F, 6.0F, 0.25F, false);
		this.rightTower = new ModelRenderer(this);
		this.rightTower.func_78793_a(42.0F, 0.625F, -8.75F);
		this.main.func_78792_a(this.rightTower);
		// -0.5236 on the middle axis is -30 degrees; windowRight and windowRightOverlay below are
		// hung under this part, not under main.
		this.setRotationAngle(this.rightTower, 0.0F, -0.5236F, 0.0F);
		this.rightTower.func_78784_a(112, 540).func_228303_a_(-13.0F, -6.0F, -12.0F, 26.0F, 7.0F, 26.0F, 0.0F, false);
		this.rightTower.func_78784_a(588, 333).func_228303_a_(-10.0F, -16.0F, -9.0F, 20.0F, 10.0F, 20.0F, 0.0F, false);
		this.rightTower.func_78784_a(108, 573).func_228303_a_(-11.0F, -30.0F, -10.0F, 22.0F, 14.0F, 22.0F, 0.0F, false);
		this.rightTower.func_78784_a(564, 400).func_228303_a_(-12.0F, -35.0F, -11.0F, 24.0F, 5.0F, 24.0F, 0.0F, false);
		this.rightTower.func_78784_a(696, 65).func_228303_a_(-3.0F, -40.0F, -11.0F, 6.0F, 5.0F, 3.0F, 0.0F, false);
		this.rightTower.func_78784_a(632, 597).func_228303_a_(-12.0F, -40.0F, -2.0F, 3.0F, 5.0F, 6.0F, 0.0F, false);
		this.rightTower.func_78784_a(132, 687).func_228303_a_(9.0F, -40.0F, -2.0F, 3.0F, 5.0F, 6.0F, 0.0F, false);
		this.rightTower.func_78784_a(150, 696).func_228303_a_(-3.0F, -40.0F, 10.0F, 6.0F, 5.0F, 3.0F, 0.0F, false);
		this.rightTower.func_78784_a(168, 696).func_228303_a_(6.0F, -40.0F, 10.0F, 6.0F, 5.0F, 3.0F, 0.0F, false);
		this.rightTower.func_78784_a(390, 673).func_228303_a_(9.0F, -40.0F, 7.0F, 3.0F, 5.0F, 3.0F, 0.0F, false);
		this.rightTower.func_78784_a(246, 696).func_228303_a_(-12.0F, -40.0F, 10.0F, 6.0F, 5.0F, 3.0F, 0.0F, false);
		this.rightTower.func_78784_a(696, 626).func_228303_a_(-12.0F, -40.0F, 7.0F, 3.0F, 5.0F, 3.0F, 0.0F, false);
		this.rightTower.func_78784_a(78, 682).func_228303_a_(9.0F, -40.0F, -8.0F, 3.0F, 5.0F, 3.0F, 0.0F, false);
		this.rightTower.func_78784_a(210, 696).func_228303_a_(6.0F, -40.0F, -11.0F, 6.0F, 5.0F, 3.0F, 0.0F, false);
		this.rightTower.func_78784_a(228, 696).func_228303_a_(-12.0F, -40.0F, -11.0F, 6.0F, 5.0F, 3.0F, 0.0F, false);
		this.rightTower.func_78784_a(512, 696).func_228303_a_(-12.0F, -40.0F, -8.0F, 3.0F, 5.0F, 3.0F, 0.0F, false);
		this.rightTower.func_78784_a(634, 204).func_228303_a_(-9.0F, -40.0F, -8.0F, 18.0F, 5.0F, 18.0F, 0.0F, false);
		this.rightTower.func_78784_a(498, 579).func_228303_a_(-7.0F, -47.0F, -6.0F, 14.0F, 7.0F, 14.0F, 0.0F, false);
		this.rightTower.func_78784_a(524, 265).func_228303_a_(-3.0F, -70.0F, -2.0F, 6.0F, 12.0F, 6.0F, 0.0F, false);
		this.rightTower.func_78784_a(364, 652).func_228303_a_(-5.0F, -58.0F, -4.0F, 10.0F, 11.0F, 10.0F, 0.0F, false);
		this.windowRight = new ModelRenderer(this);
		// windowRight's point is offset, and its box starts make up for it: 9 + -12 = -3 with a
		// span of 6 gives -3 to 3, the same range as the 6-wide rightTower box at -3.
		this.windowRight.func_78793_a(-12.0F, -3.0F, 4.0F);
		this.rightTower.func_78792_a(this.windowRight);
		this.windowRight.func_78784_a(114, 681).func_228303_a_(16.5F, -48.0F, -6.0F, 3.0F, 8.0F, 6.0F, 0.0F, false);
		this.windowRight.func_78784_a(694, 301).func_228303_a_(9.0F, -48.0F, -10.5F, 6.0F, 8.0F, 3.0F, 0.0F, false);
		this.windowRight.func_78784_a(694, 312).func_228303_a_(9.0F, -48.0F, 1.5F, 6.0F, 8.0F, 3.0F, 0.0F, false);
		this.windowRight.func_78784_a(528, 681).func_228303_a_(4.5F, -48.0F, -6.0F, 3.0F, 8.0F, 6.0F, 0.0F, false);
		this.windowRightOverlay = new ModelRenderer(this);
		this.windowRightOverlay.func_78793_a(0.0F, 0.0F, 0.0F);
		this.windowRight.func_78792_a(this.windowRightOverlay);
		this.windowRightOverlay.func_78784_a(426, 694).func_228303_a_(9.0F, -48.0F, -10.5F, 6.0F, 8.0F, 3.0F, 0.25F, false);
		this.windowRightOverlay.func_78784_a(546, 681).func_228303_a_(16.5F, -48.0F, -6.0F, 3.0F, 8.0F, 6.0F, 0.25F, false);
		this.windowRightOverlay.func_78784_a(692, 694).func_228303_a_(9.0F, -48.0F, 1.5F, 6.0F, 8.0F, 3.0F, 0.25F, false);
		this.windowRightOverlay.func_78784_a(60, 682).func_228303_a_(4.5F, -48.0F, -6.0F, 3.0F, 8.0F, 6.0F, 0.25F, false);
		this.leftTower = new ModelRenderer(this);
		// leftTower's box starts near -115 are offset by its point's x of 38, so the widest box
		// runs from -122 + 38 = -84 to -44.
		this.leftTower.func_78793_a(38.0F, 3.625F, -5.75F);
		this.main.func_78792_a(this.leftTower);
		this.leftTower.func_78784_a(236, 507).func_228303_a_(-115.0F, 0.0F, -9.0F, 26.0F, 19.0F, 26.0F, 0.0F, false);
		this.leftTower.func_78784_a(340, 522).func_228303_a_(-116.0F, 18.0F, -10.0F, 28.0F, 5.0F, 28.0F, 0.0F, false);
		this.leftTower.func_78784_a(524, 145).func_228303_a_(-116.0F, 8.0F, -10.0F, 28.0F, 5.0F, 28.0F, 0.0F, false);
		this.leftTower.func_78784_a(376, 482).func_228303_a_(-116.0F, -12.0F, -10.0F, 28.0F, 12.0F, 28.0F, 0.0F, false);
		this.leftTower.func_78784_a(304, 347).func_228303_a_(-122.0F, -17.0F, -16.0F, 40.0F, 5.0F, 40.0F, 0.0F, false);
		this.leftTower.func_78784_a(380, 245).func_228303_a_(-120.0F, -19.0F, -14.0F, 36.0F, 2.0F, 36.0F, 0.0F, false);
		this.leftTower.func_78784_a(304, 301).func_228303_a_(-122.0F, -25.0F, -16.0F, 40.0F, 6.0F, 40.0F, 0.0F, false);
		this.leftTower.func_78784_a(404, 671).func_228303_a_(-87.0F, -30.0F, -16.0F, 5.0F, 5.0F, 8.0F, 0.0F, false);
		this.leftTower.func_78784_a(426, 684).func_228303_a_(-88.0F, -21.0F, -15.0F, 5.0F, 5.0F, 5.0F, 0.0F, false);
		this.leftTower.func_78784_a(684, 431).func_228303_a_(-121.0F, -21.0F, -15.0F, 5.0F, 5.0F, 5.0F, 0.0F, false);
		this.leftTower.func_78784_a(604, 685).func_228303_a_(-121.0F, -21.0F, 7.0F, 5.0F, 5.0F, 5.0F, 0.0F, false);
		this.leftTower.func_78784_a(650, 685).func_228303_a_(-121.0F, -21.0F, -4.0F, 5.0F, 5.0F, 5.0F, 0.0F, false);
		this.leftTower.func_78784_a(0, 687).func_228303_a_(-88.0F, -21.0F, 7.0F, 5.0F, 5.0F, 5.0F, 0.0F, false);
		this.leftTower.func_78784_a(362, 686).func_228303_a_(-88.0F, -21.0F, -4.0F, 5.0F, 5.0F, 5.0F, 0.0F, false);
		this.leftTower.func_78784_a(684, 441).func_228303_a_(-110.0F, -21.0F, -15.0F, 5.0F, 5.0F, 5.0F, 0.0F, false);
		this.leftTower.func_78784_a(322, 685).func_228303_a_(-99.0F, -21.0F, -15.0F, 5.0F, 5.0F, 5.0F, 0.0F, false);
		this.leftTower.func_78784_a(584, 685).func_228303_a_(-88.0F, -21.0F, 18.0F, 5.0F, 5.0F, 5.0F, 0.0F, false);
		this.leftTower.func_78784_a(564, 685).func_228303_a_(-99.0F, -21.0F, 18.0F, 5.0F, 5.0F, 5.0F, 0.0F, false);
		this.leftTower.func_78784_a(446, 685).func_228303_a_(-110.0F, -21.0F, 18.0F, 5.0F, 5.0F, 5.0F, 0.0F, false);
		this.leftTower.func_78784_a(342, 685).func_228303_a_(-121.0F, -21.0F, 18.0F, 5.0F, 5.0F, 5.0F, 0.0F, false);
		this.leftTower.func_78784_a(526, 153).func_228303_a_(-106.0F, -30.0F, -16.0F, 8.0F, 5.0F, 5.0F, 0.0F, false);
		this.leftTower.func_78784_a(524, 178).func_228303_a_(-106.0F, -30.0F, 19.0F, 8.0F, 5.0F, 5.0F, 0.0F, false);
		this.leftTower.func_78784_a(264, 696).func_228303_a_(-90.0F, -30.0F, -16.0F, 3.0F, 5.0F, 5.0F, 0.0F, false);
		this.leftTower.func_78784_a(674, 457).func_228303_a_(-87.0F, -30.0F, 16.0F, 5.0F, 5.0F, 8.0F, 0.0F, false);
		this.leftTower.func_78784_a(296, 696).func_228303_a_(-90.0F, -30.0F, 19.0F, 3.0F, 5.0F, 5.0F, 0.0F, false);
		this.leftTower.func_78784_a(674, 470).func_228303_a_(-122.0F, -30.0F, 16.0F, 5.0F, 5.0F, 8.0F, 0.0F, false);
		this.leftTower.func_78784_a(354, 696).func_228303_a_(-117.0F, -30.0F, 19.0F, 3.0F, 5.0F, 5.0F, 0.0F, false);
		this.leftTower.func_78784_a(280, 696).func_228303_a_(-117.0F, -30.0F, -16.0F, 3.0F, 5.0F, 5.0F, 0.0F, false);
		this.leftTower.func_78784_a(364, 673).func_228303_a_(-122.0F, -30.0F, -16.0F, 5.0F, 5.0F, 8.0F, 0.0F, false);
		this.leftTower.func_78784_a(430, 671).func_228303_a_(-87.0F, -30.0F, 0.0F, 5.0F, 5.0F, 8.0F, 0.0F, false);
		this.leftTower.func_78784_a(674, 483).func_228303_a_(-122.0F, -30.0F, 0.0F, 5.0F, 5.0F, 8.0F, 0.0F, false);
		this.leftTower.func_78784_a(528, 91).func_228303_a_(-114.0F, -44.0F, -8.0F, 24.0F, 19.0F, 24.0F, 0.0F, false);
		this.leftTower.func_78784_a(604, 461).func_228303_a_(-116.5F, -38.0F, -11.0F, 6.0F, 13.0F, 29.0F, 0.0F, false);
		this.leftTower.func_78784_a(570, 635).func_228303_a_(-111.0F, -54.0F, -5.0F, 18.0F, 4.0F, 18.0F, 0.0F, false);
		this.leftTower.func_78784_a(488, 517).func_228303_a_(-116.0F, -50.0F, -10.0F, 28.0F, 6.0F, 28.0F, 0.0F, false);
		this.leftTower.func_78784_a(64, 266).func_228303_a_(-109.0F, -60.0F, -3.0F, 14.0F, 6.0F, 14.0F, 0.0F, false);
		this.leftTower.func_78784_a(654, 310).func_228303_a_(-107.0F, -70.0F, -1.0F, 10.0F, 10.0F, 10.0F, 0.0F, false);
		this.leftTower.func_78784_a(650, 669).func_228303_a_(-105.0F, -79.0F, 1.0F, 6.0F, 10.0F, 6.0F, 0.0F, false);
		this.cube_r5 = new ModelRenderer(this);
		this.cube_r5.func_78793_a(-100.0F, 25.0F, 4.0F);
		this.leftTower.func_78792_a(this.cube_r5);
		// -0.0436 on the middle axis is -2.5 degrees; cube_r6 below combines 10 degrees on the
		// middle axis with -30 degrees on the third.
		this.setRotationAngle(this.cube_r5, 0.0F, -0.0436F, 0.0F);
		this.cube_r5.func_78784_a(574, 44).func_228303_a_(-11.0F, -5.0F, -11.0F, 22.0F, 14.0F, 22.0F, 0.0F, false);
		this.cube_r6 = new ModelRenderer(this);
		this.cube_r6.func_78793_a(-100.0F, 43.0F, 3.0F);
		this.leftTower.func_78792_a(this.cube_r6);
		this.setRotationAngle(this.cube_r6, 0.0F, 0.1745F, -0.5236F);
		this.cube_r6.func_78784_a(422, 579).func_228303_a_(-6.0F, -13.0F, -9.0F, 18.0F, 26.0F, 20.0F, 0.0F, false);
		this.highestCannons = new ModelRenderer(this);
		// The three barrels hang under highestCannons and share the point (-8, 1, 0); their
		// third-axis starts of -13, -3 and 7, each 6 thick, leave 4-unit gaps between them.
		this.highestCannons.func_78793_a(-107.5F, -34.0F, 3.0F);
		this.leftTower.func_78792_a(this.highestCannons);
		this.cube_r7 = new ModelRenderer(this);
		this.cube_r7.func_78793_a(-8.0F, 1.0F, 0.0F);
		this.highestCannons.func_78792_a(this.cube_r7);
		// Third-axis tilts for the three barrels are 0.1745, 0.2182 and 0.3054, that is 10, 12.5
		// and 17.5 degrees, so each barrel is angled differently.
		this.setRotationAngle(this.cube_r7, 0.0F, 0.0F, 0.1745F);
		this.cube_r7.func_78784_a(218, 627).func_228303_a_(-15.5F, -3.0F, -13.0F, 17.0F, 6.0F, 6.0F, 0.0F, false);
		this.cube_r8 = new ModelRenderer(this);
		this.cube_r8.func_78793_a(-8.0F, 1.0F, 0.0F);
		this.highestCannons.func_78792_a(this.cube_r8);
		this.setRotationAngle(this.cube_r8, 0.0F, 0.0F, 0.2182F);
		this.cube_r8.func_78784_a(650, 623).func_228303_a_(-15.5F, -3.0F, -3.0F, 17.0F, 6.0F, 6.0F, 0.0F, false);
		this.cube_r9 = new ModelRenderer(this);
		this.cube_r9.func_78793_a(-8.0F, 1.0F, 0.0F);
		this.highestCannons.func_78792_a(this.cube_r9);
		this.setRotationAngle(this.cube_r9, 0.0F, 0.0F, 0.3054F);
		this.cube_r9.func_78784_a(144, 609).func_228303_a_(-15.5F, -3.0F, 7.0F, 17.0F, 6.0F, 6.0F, 0.0F, false);
		// bone has a zero point and holds the 0.25 twins of cube_r7 to cube_r9, each with the same
		// point and angle as the barrel it covers.
		this.bone = new ModelRenderer(this);
		this.bone.func_78793_a(0.0F, 0.0F, 0.0F);
		this.highestCannons.func_78792_a(this.bone);
		this.cube_r10 = new ModelRenderer(this);
		this.cube_r10.func_78793_a(-8.0F, 1.0F, 0.0F);
		this.bone.func_78792_a(this.cube_r10);
		this.setRotationAngle(this.cube_r10, 0.0F, 0.0F, 0.1745F);
		this.cube_r10.func_78784_a(298, 717).func_228303_a_(-15.5F, -3.0F, -13.0F, 17.0F, 6.0F, 6.0F, 0.25F, false);
		this.cube_r11 = new ModelRenderer(this);
		this.cube_r11.func_78793_a(-8.0F, 1.0F, 0.0F);
		this.bone.func_78792_a(this.cube_r11);
		this.setRotationAngle(this.cube_r11, 0.0F, 0.0F, 0.2182F);
		this.cube_r11.func_78784_a(344, 717).func_228303_a_(-15.5F, -3.0F, -3.0F, 17.0F, 6.0F, 6.0F, 0.25F, false);
		this.cube_r12 = new ModelRenderer(this);
		this.cube_r12.func_78793_a(-8.0F, 1.0F, 0.0F);
		this.bone.func_78792_a(this.cube_r12);
		this.setRotationAngle(this.cube_r12, 0.0F, 0.0F, 0.3054F);
		this.cube_r12.func_78784_a(390, 717).func_228303_a_(-15.5F, -3.0F, 7.0F, 17.0F, 6.0F, 6.0F, 0.25F, false);
		this.window = new ModelRenderer(this);
		// window's point (1, 0, 4) shifts its four side boxes inside leftTower; overlay below
		// copies them with 0.25.
		this.window.func_78793_a(1.0F, 0.0F, 4.0F);
		this.leftTower.func_78792_a(this.window);
		this.window.func_78784_a(692, 348).func_228303_a_(-106.0F, -62.0F, 4.5F, 6.0F, 8.0F, 3.0F, 0.0F, false);
		this.window.func_78784_a(114, 667).func_228303_a_(-110.5F, -62.0F, -3.0F, 3.0F, 8.0F, 6.0F, 0.0F, false);
		this.window.func_78784_a(690, 606).func_228303_a_(-106.0F, -62.0F, -7.5F, 6.0F, 8.0F, 3.0F, 0.0F, false);
		this.window.func_78784_a(480, 625).func_228303_a_(-98.5F, -62.0F, -3.0F, 3.0F, 8.0F, 6.0F, 0.0F, false);
		this.overlay = new ModelRenderer(this);
		this.overlay.func_78793_a(0.0F, 0.0F, 0.0F);
		this.window.func_78792_a(this.overlay);
		this.overlay.func_78784_a(692, 683).func_228303_a_(-106.0F, -62.0F, 4.5F, 6.0F, 8.0F, 3.0F, 0.25F, false);
		this.overlay.func_78784_a(24, 681).func_228303_a_(-110.5F, -62.0F, -3.0F, 3.0F, 8.0F, 6.0F, 0.25F, false);
		this.overlay.func_78784_a(694, 290).func_228303_a_(-106.0F, -62.0F, -7.5F, 6.0F, 8.0F, 3.0F, 0.25F, false);
		this.overlay.func_78784_a(42, 681).func_228303_a_(-98.5F, -62.0F, -3.0F, 3.0F, 8.0F, 6.0F, 0.25F, false);
		this.scarf = new ModelRenderer(this);
		// scarf pieces are mostly tilted children; cube_r13 and cube_r14 share the point (-8, -38,
		// 2) and differ by 0.48 versus 0.6109 on the first axis and -0.4363 versus -0.3927 on the
		// second.
		this.scarf.func_78793_a(36.0F, 57.625F, 3.25F);
		this.main.func_78792_a(this.scarf);
		this.scarf.func_78784_a(196, 581).func_228303_a_(-19.0F, -58.0F, -31.0F, 19.0F, 28.0F, 18.0F, 0.0F, false);
		this.cube_r13 = new ModelRenderer(this);
		this.cube_r13.func_78793_a(-8.0F, -38.0F, 2.0F);
		this.scarf.func_78792_a(this.cube_r13);
		this.setRotationAngle(this.cube_r13, 0.48F, -0.4363F, 0.0F);
		this.cube_r13.func_78784_a(334, 584).func_228303_a_(-1.0F, 2.0F, -11.0F, 18.0F, 23.0F, 18.0F, 0.0F, false);
		this.cube_r14 = new ModelRenderer(this);
		this.cube_r14.func_78793_a(-8.0F, -38.0F, 2.0F);
		this.scarf.func_78792_a(this.cube_r14);
		this.setRotationAngle(this.cube_r14, 0.6109F, -0.3927F, 0.0F);
		this.cube_r14.func_78784_a(604, 503).func_228303_a_(-1.0F, -15.0F, -11.0F, 18.0F, 20.0F, 18.0F, 0.0F, false);
		this.cube_r15 = new ModelRenderer(this);
		this.cube_r15.func_78793_a(2.0F, -50.0F, -9.0F);
		this.scarf.func_78792_a(this.cube_r15);
		this.setRotationAngle(this.cube_r15, 0.0F, -0.5236F, 0.0F);
		this.cube_r15.func_78784_a(72, 609).func_228303_a_(-7.0F, -6.0F, -9.0F, 18.0F, 18.0F, 18.0F, 0.0F, false);
		this.cube_r16 = new ModelRenderer(this);
		this.cube_r16.func_78793_a(7.5F, -47.5F, -20.0F);
		this.scarf.func_78792_a(this.cube_r16);
		this.setRotationAngle(this.cube_r16, 0.0F, 0.3491F, 0.0F);
		this.cube_r16.func_78784_a(498, 609).func_228303_a_(-9.5F, -12.5F, -8.0F, 18.0F, 17.0F, 18.0F, 0.0F, false);
		this.cube_r17 = new ModelRenderer(this);
		this.cube_r17.func_78793_a(-12.0F, -21.5F, -22.0F);
		this.scarf.func_78792_a(this.cube_r17);
		this.setRotationAngle(this.cube_r17, 0.0F, 0.0F, 0.6545F);
		this.cube_r17.func_78784_a(578, 0).func_228303_a_(-14.0F, -16.5F, -9.0F, 18.0F, 25.0F, 18.0F, 0.0F, false);
		this.cube_r18 = new ModelRenderer(this);
		// cube_r18 and cube_r19 share one point and are turned 67.5 and 57.5 degrees (1.1781 and
		// 1.0036) about the third axis; cube_r18's box spans 2.5 to 34.5 on its second axis and
		// cube_r19's starts at 32.5, so the two overlap by 2 units there.
		this.cube_r18.func_78793_a(-15.0F, -22.5F, -22.0F);
		this.scarf.func_78792_a(this.cube_r18);
		this.setRotationAngle(this.cube_r18, 0.0F, 0.0F, 1.1781F);
		this.cube_r18.func_78784_a(0, 576).func_228303_a_(-9.0F, 2.5F, -9.0F, 18.0F, 32.0F, 18.0F, 0.0F, false);
		this.cube_r19 = new ModelRenderer(this);
		this.cube_r19.func_78793_a(-15.0F, -22.5F, -22.0F);
		this.scarf.func_78792_a(this.cube_r19);
		this.setRotationAngle(this.cube_r19, 0.0F, 0.0F, 1.0036F);
		this.cube_r19.func_78784_a(560, 551).func_228303_a_(-15.0F, 32.5F, -9.0F, 18.0F, 40.0F, 18.0F, 0.0F, false);
		this.leftShoulder = new ModelRenderer(this);
		this.leftShoulder.func_78793_a(-31.0F, 7.625F, 3.25F);
		this.main.func_78792_a(this.leftShoulder);
		this.leftShoulder.func_78784_a(160, 301).func_228303_a_(-26.0F, 14.0F, -18.0F, 36.0F, 26.0F, 36.0F, 0.0F, false);
		this.cube_r20 = new ModelRenderer(this);
		this.cube_r20.func_78793_a(-8.0F, -1.0F, -1.0F);
		this.leftShoulder.func_78792_a(this.cube_r20);
		// cube_r20 and cube_r21 share a -0.1745 yaw (-10 degrees) but have slightly different
		// points, so their boxes are offset by 2 on the second axis and 1 on the third.
		this.setRotationAngle(this.cube_r20, 0.0F, -0.1745F, 0.0F);
		this.cube_r20.func_78784_a(464, 370).func_228303_a_(-10.0F, -17.0F, -9.0F, 20.0F, 2.0F, 20.0F, 0.0F, false);
		this.cube_r21 = new ModelRenderer(this);
		this.cube_r21.func_78793_a(-8.0F, 1.0F, 0.0F);
		this.leftShoulder.func_78792_a(this.cube_r21);
		this.setRotationAngle(this.cube_r21, 0.0F, -0.1745F, 0.0F);
		this.cube_r21.func_78784_a(216, 552).func_228303_a_(-13.0F, -17.0F, -13.0F, 26.0F, 3.0F, 26.0F, 0.0F, false);
		this.cube_r21.func_78784_a(0, 514).func_228303_a_(-14.0F, -14.0F, -14.0F, 28.0F, 6.0F, 28.0F, 0.0F, false);
		// The same 30x21x30 box appears twice in cube_r21, once with 0.25 and once with 0.0, under
		// different func_78784_a pairs; the twin rule applies within this one part.
		this.cube_r21.func_78784_a(432, 431).func_228303_a_(-15.0F, -8.0F, -15.0F, 30.0F, 21.0F, 30.0F, 0.25F, false);
		this.cube_r21.func_78784_a(130, 415).func_228303_a_(-15.0F, -8.0F, -15.0F, 30.0F, 21.0F, 30.0F, 0.0F, false);
		this.rightArmed = new ModelRenderer(this);
		// rightArmed is a root at (58, -31, -13) with the same -30 degree yaw as rightTower.
		this.rightArmed.func_78793_a(58.0F, -31.0F, -13.0F);
		this.setRotationAngle(this.rightArmed, 0.0F, -0.5236F, 0.0F);
		this.rightCannons = new ModelRenderer(this);
		// The odd decimals cancel against the box starts: 2.1923 + -14.6923 = -12.5, -18.4677 +
		// -48.5323 = -67 and -16.9615 + -10.0385 = -27, so the boxes land on half or whole units
		// in rightArmed space.
		this.rightCannons.func_78793_a(2.1923F, -18.4677F, -16.9615F);
		this.rightArmed.func_78792_a(this.rightCannons);
		this.rightCannons.func_78784_a(460, 0).func_228303_a_(-14.6923F, -48.5323F, -10.0385F, 30.0F, 15.0F, 29.0F, 0.0F, false);
		this.rightCannons.func_78784_a(552, 431).func_228303_a_(-12.1923F, -52.5323F, -8.0385F, 25.0F, 4.0F, 26.0F, 0.0F, false);
		this.rightCannons.func_78784_a(524, 205).func_228303_a_(-13.1923F, -33.5323F, -9.0385F, 27.0F, 2.0F, 28.0F, 0.0F, false);
		this.rightCannons.func_78784_a(552, 265).func_228303_a_(-11.6923F, -54.5323F, -7.0385F, 24.0F, 2.0F, 24.0F, 0.0F, false);
		this.rightCannons.func_78784_a(152, 363).func_228303_a_(-18.1923F, 6.4677F, -14.0385F, 37.0F, 15.0F, 37.0F, 0.0F, false);
		this.rightCannons.func_78784_a(700, 1).func_228303_a_(12.8077F, 1.4677F, -14.0385F, 6.0F, 5.0F, 6.0F, 0.0F, false);
		this.rightCannons.func_78784_a(598, 80).func_228303_a_(-18.1923F, 1.4677F, -14.0385F, 6.0F, 5.0F, 6.0F, 0.0F, false);
		this.rightCannons.func_78784_a(192, 650).func_228303_a_(-18.1923F, 1.4677F, 0.4615F, 6.0F, 5.0F, 6.0F, 0.0F, false);
		this.rightCannons.func_78784_a(558, 134).func_228303_a_(12.8077F, 1.4677F, 16.9615F, 6.0F, 5.0F, 6.0F, 0.0F, false);
		this.rightCannons.func_78784_a(606, 134).func_228303_a_(-2.6923F, 1.4677F, 16.9615F, 6.0F, 5.0F, 6.0F, 0.0F, false);
		this.rightCannons.func_78784_a(582, 134).func_228303_a_(-18.1923F, 1.4677F, 16.9615F, 6.0F, 5.0F, 6.0F, 0.0F, false);
		this.rightCannons.func_78784_a(574, 80).func_228303_a_(12.8077F, 1.4677F, 1.4615F, 6.0F, 5.0F, 6.0F, 0.0F, false);
		this.rightCannons.func_78784_a(432, 392).func_228303_a_(-16.1923F, 21.4677F, -12.0385F, 33.0F, 6.0F, 33.0F, 0.0F, false);
		this.rightCannons.func_78784_a(488, 482).func_228303_a_(-14.1923F, 0.4677F, -9.0385F, 29.0F, 6.0F, 29.0F, 0.0F, false);
		this.rightCannons.func_78784_a(250, 436).func_228303_a_(-16.1923F, -3.5323F, -12.0385F, 33.0F, 4.0F, 33.0F, 0.0F, false);
		this.rightCannons.func_78784_a(128, 473).func_228303_a_(-15.1923F, -17.5323F, -11.0385F, 31.0F, 3.0F, 31.0F, 0.0F, false);
		this.rightCannons.func_78784_a(252, 473).func_228303_a_(-15.1923F, -31.5323F, -11.0385F, 31.0F, 3.0F, 31.0F, 0.0F, false);
		this.rightCannons.func_78784_a(300, 392).func_228303_a_(-16.1923F, -28.5323F, -12.0385F, 33.0F, 11.0F, 33.0F, 0.0F, false);
		this.rightCannons.func_78784_a(464, 334).func_228303_a_(-15.1923F, -8.5323F, -11.0385F, 31.0F, 5.0F, 31.0F, 0.0F, false);
		this.rightCannons.func_78784_a(120, 507).func_228303_a_(-14.1923F, -13.5323F, -10.0385F, 29.0F, 4.0F, 29.0F, 0.0F, false);
		this.rightCannons.func_78784_a(0, 548).func_228303_a_(-13.1923F, -9.5323F, -9.0385F, 27.0F, 1.0F, 27.0F, 0.0F, false);
		this.rightCannons.func_78784_a(452, 551).func_228303_a_(-13.1923F, -14.5323F, -9.0385F, 27.0F, 1.0F, 27.0F, 0.0F, false);
		// This 10-wide box spans -4.1923 to 5.8077 across, centred on 0.8077, and -1.0385 to
		// 8.9615 on the third axis, centred on 3.9615; the four fins below are arranged around
		// those two centres.
		this.rightCannons.func_78784_a(650, 597).func_228303_a_(-4.1923F, 27.4677F, -1.0385F, 10.0F, 13.0F, 10.0F, 0.0F, false);
		this.rightCannons.func_78784_a(648, 250).func_228303_a_(-7.1923F, 40.4677F, -4.0385F, 16.0F, 4.0F, 16.0F, 0.0F, false);
		this.cube_r22 = new ModelRenderer(this);
		// Fin points are paired around the centre: x 1.8077 and -0.1923 sit 1 either side of
		// 0.8077, and z 2.9615 and 4.9615 sit 1 either side of 3.9615. Each fin tilts 17.5 degrees
		// (0.3054) away on the first or third axis, with the sign chosen per side.
		this.cube_r22.func_78793_a(1.8077F, 49.7177F, 3.9615F);
		this.rightCannons.func_78792_a(this.cube_r22);
		this.setRotationAngle(this.cube_r22, 0.0F, 0.0F, -0.3054F);
		this.cube_r22.func_78784_a(162, 650).func_228303_a_(5.0F, -5.25F, -6.0F, 3.0F, 25.0F, 12.0F, 0.0F, false);
		this.cube_r23 = new ModelRenderer(this);
		this.cube_r23.func_78793_a(0.8077F, 49.7177F, 2.9615F);
		this.rightCannons.func_78792_a(this.cube_r23);
		this.setRotationAngle(this.cube_r23, -0.3054F, 0.0F, 0.0F);
		this.cube_r23.func_78784_a(596, 657).func_228303_a_(-6.0F, -5.25F, -8.0F, 12.0F, 25.0F, 3.0F, 0.0F, false);
		this.cube_r24 = new ModelRenderer(this);
		this.cube_r24.func_78793_a(-0.1923F, 49.7177F, 4.9615F);
		this.rightCannons.func_78792_a(this.cube_r24);
		this.setRotationAngle(this.cube_r24, 0.0F, 0.0F, 0.3054F);
		this.cube_r24.func_78784_a(132, 650).func_228303_a_(-8.0F, -5.25F, -6.0F, 3.0F, 25.0F, 12.0F, 0.0F, false);
		this.cube_r25 = new ModelRenderer(this);
		this.cube_r25.func_78793_a(0.8077F, 49.7177F, 4.9615F);
		this.rightCannons.func_78792_a(this.cube_r25);
		this.setRotationAngle(this.cube_r25, 0.3054F, 0.0F, 0.0F);
		this.cube_r25.func_78784_a(566, 657).func_228303_a_(-6.0F, -5.25F, 5.0F, 12.0F, 25.0F, 3.0F, 0.0F, false);
		this.rightCan = new ModelRenderer(this);
		// The three barrels in rightCan point at 15, 30 and 60 degrees of yaw (0.2618, 0.5236 and
		// 1.0472) from points at x 0, -11 and -19, the last also moved 8 on the third axis and 11
		// long instead of 9.
		this.rightCan.func_78793_a(0.8077F, 3.4677F, -13.5385F);
		this.rightCannons.func_78792_a(this.rightCan);
		this.cube_r26 = new ModelRenderer(this);
		this.cube_r26.func_78793_a(0.0F, 0.0F, 0.0F);
		this.rightCan.func_78792_a(this.cube_r26);
		this.setRotationAngle(this.cube_r26, 0.0F, 0.2618F, 0.0F);
		this.cube_r26.func_78784_a(258, 663).func_228303_a_(-3.0F, -3.0F, -4.5F, 6.0F, 6.0F, 9.0F, 0.0F, false);
		this.cube_r27 = new ModelRenderer(this);
		this.cube_r27.func_78793_a(-11.0F, 0.0F, 0.0F);
		this.rightCan.func_78792_a(this.cube_r27);
		this.setRotationAngle(this.cube_r27, 0.0F, 0.5236F, 0.0F);
		this.cube_r27.func_78784_a(340, 507).func_228303_a_(-3.0F, -3.0F, -4.5F, 6.0F, 6.0F, 9.0F, 0.0F, false);
		this.cube_r28 = new ModelRenderer(this);
		this.cube_r28.func_78793_a(-19.0F, 0.0F, 8.0F);
		this.rightCan.func_78792_a(this.cube_r28);
		this.setRotationAngle(this.cube_r28, 0.0F, 1.0472F, 0.0F);
		this.cube_r28.func_78784_a(192, 662).func_228303_a_(-3.0F, -3.0F, -4.5F, 6.0F, 6.0F, 11.0F, 0.0F, false);
		this.rightCanOverlay = new ModelRenderer(this);
		this.rightCanOverlay.func_78793_a(0.0F, 0.0F, 0.0F);
		this.rightCan.func_78792_a(this.rightCanOverlay);
		this.cube_r29 = new ModelRenderer(this);
		this.cube_r29.func_78793_a(0.0F, 0.0F, 0.0F);
		this.rightCanOverlay.func_78792_a(this.cube_r29);
		this.setRotationAngle(this.cube_r29, 0.0F, 0.2618F, 0.0F);
		this.cube_r29.func_78784_a(142, 714).func_228303_a_(-3.0F, -3.0F, -4.5F, 6.0F, 6.0F, 9.0F, 0.25F, false);
		this.cube_r30 = new ModelRenderer(this);
		this.cube_r30.func_78793_a(-11.0F, 0.0F, 0.0F);
		this.rightCanOverlay.func_78792_a(this.cube_r30);
		this.setRotationAngle(this.cube_r30, 0.0F, 0.5236F, 0.0F);
		this.cube_r30.func_78784_a(121, 708).func_228303_a_(-3.0F, -3.0F, -4.5F, 6.0F, 6.0F, 9.0F, 0.25F, false);
		this.cube_r31 = new ModelRenderer(this);
		this.cube_r31.func_78793_a(-19.0F, 0.0F, 8.0F);
		this.rightCanOverlay.func_78792_a(this.cube_r31);
		this.setRotationAngle(this.cube_r31, 0.0F, 1.0472F, 0.0F);
		this.cube_r31.func_78784_a(163, 706).func_228303_a_(-3.0F, -3.0F, -4.5F, 6.0F, 6.0F, 11.0F, 0.25F, false);
		this.tinyCannons = new ModelRenderer(this);
		// tinyCannons holds two 4x4x11 barrels in one tilted child, turned 82.5 degrees of yaw
		// (1.4399) with a -7.5 degree pitch (-0.1309); tinyCannonsOverlay repeats both at 0.25.
		this.tinyCannons.func_78793_a(-18.0703F, 16.4677F, 11.1006F);
		this.rightCannons.func_78792_a(this.tinyCannons);
		this.cube_r32 = new ModelRenderer(this);
		this.cube_r32.func_78793_a(0.0F, 0.0F, 0.0F);
		this.tinyCannons.func_78792_a(this.cube_r32);
		this.setRotationAngle(this.cube_r32, -0.1309F, 1.4399F, 0.0F);
		this.cube_r32.func_78784_a(64, 667).func_228303_a_(1.4701F, -2.0F, -5.9568F, 4.0F, 4.0F, 11.0F, 0.0F, false);
		this.cube_r32.func_78784_a(288, 663).func_228303_a_(-5.4701F, -2.0F, -5.0432F, 4.0F, 4.0F, 11.0F, 0.0F, false);
		this.tinyCannonsOverlay = new ModelRenderer(this);
		this.tinyCannonsOverlay.func_78793_a(0.0F, 0.0F, 0.0F);
		this.tinyCannons.func_78792_a(this.tinyCannonsOverlay);
		this.cube_r33 = new ModelRenderer(this);
		this.cube_r33.func_78793_a(0.0F, 0.0F, 0.0F);
		this.tinyCannonsOverlay.func_78792_a(this.cube_r33);
		this.setRotationAngle(this.cube_r33, -0.1309F, 1.4399F, 0.0F);
		this.cube_r33.func_78784_a(31, 707).func_228303_a_(1.4701F, -2.0F, -5.9568F, 4.0F, 4.0F, 11.0F, 0.25F, false);
		this.cube_r33.func_78784_a(76, 707).func_228303_a_(-5.4701F, -2.0F, -5.0432F, 4.0F, 4.0F, 11.0F, 0.25F, false);
		this.cannon = new ModelRenderer(this);
		// The three barrels under cannon pivot at one zero point; their x starts of -13.5, -3 and
		// 7.5, each 6 wide, leave 4.5-unit gaps, and their pitches of -17.5, -12.5 and -7.5
		// degrees step by 5 degrees.
		this.cannon.func_78793_a(0.8077F, -43.5323F, -15.5385F);
		this.rightCannons.func_78792_a(this.cannon);
		this.cannon_r1 = new ModelRenderer(this);
		this.cannon_r1.func_78793_a(0.0F, 0.0F, 0.0F);
		this.cannon.func_78792_a(this.cannon_r1);
		this.setRotationAngle(this.cannon_r1, -0.3054F, 0.0F, 0.0F);
		this.cannon_r1.func_78784_a(382, 436).func_228303_a_(-13.5F, -3.0F, -8.5F, 6.0F, 6.0F, 17.0F, 0.0F, false);
		this.cannon_r2 = new ModelRenderer(this);
		this.cannon_r2.func_78793_a(0.0F, 0.0F, 0.0F);
		this.cannon.func_78792_a(this.cannon_r2);
		this.setRotationAngle(this.cannon_r2, -0.2182F, 0.0F, 0.0F);
		this.cannon_r2.func_78784_a(286, 640).func_228303_a_(-3.0F, -3.0F, -8.5F, 6.0F, 6.0F, 17.0F, 0.0F, false);
		this.cannon_r3 = new ModelRenderer(this);
		this.cannon_r3.func_78793_a(0.0F, 0.0F, 0.0F);
		this.cannon.func_78792_a(this.cannon_r3);
		this.setRotationAngle(this.cannon_r3, -0.1309F, 0.0F, 0.0F);
		this.cannon_r3.func_78784_a(382, 459).func_228303_a_(7.5F, -3.0F, -8.5F, 6.0F, 6.0F, 17.0F, 0.0F, false);
		this.cannonOverlay = new ModelRenderer(this);
		this.cannonOverlay.func_78793_a(0.0F, 0.0F, 0.0F);
		this.cannon.func_78792_a(this.cannonOverlay);
		this.cannon_r4 = new ModelRenderer(this);
		this.cannon_r4.func_78793_a(0.0F, 0.0F, 0.0F);
		this.cannonOverlay.func_78792_a(this.cannon_r4);
		this.setRotationAngle(this.cannon_r4, -0.3054F, 0.0F, 0.0F);
		this.cannon_r4.func_78784_a(46, 706).func_228303_a_(-13.5F, -3.0F, -8.5F, 6.0F, 6.0F, 17.0F, 0.25F, false);
		this.cannon_r5 = new ModelRenderer(this);
		this.cannon_r5.func_78793_a(0.0F, 0.0F, 0.0F);
		this.cannonOverlay.func_78792_a(this.cannon_r5);
		this.setRotationAngle(this.cannon_r5, -0.2182F, 0.0F, 0.0F);
		this.cannon_r5.func_78784_a(0, 706).func_228303_a_(-3.0F, -3.0F, -8.5F, 6.0F, 6.0F, 17.0F, 0.25F, false);
		this.cannon_r6 = new ModelRenderer(this);
		this.cannon_r6.func_78793_a(0.0F, 0.0F, 0.0F);
		this.cannonOverlay.func_78792_a(this.cannon_r6);
		this.setRotationAngle(this.cannon_r6, -0.1309F, 0.0F, 0.0F);
		this.cannon_r6.func_78784_a(92, 706).func_228303_a_(7.5F, -3.0F, -8.5F, 6.0F, 6.0F, 17.0F, 0.25F, false);
		this.leftArmed = new ModelRenderer(this);
		// leftArmed is a root with no tilt; leftCannons below carries a +22.5 degree yaw (0.3927),
		// the opposite turn to rightArmed's -30 degrees.
		this.leftArmed.func_78793_a(-8.0F, 24.0F, 0.0F);
		this.leftCannons = new ModelRenderer(this);
		// As on the right side, point and box starts cancel: -52.4722 + -19.5278 = -72, -52.8145 +
		// -11.1855 = -64 and -33.8056 + -13.1944 = -47.
		this.leftCannons.func_78793_a(-52.4722F, -52.8145F, -33.8056F);
		this.leftArmed.func_78792_a(this.leftCannons);
		this.setRotationAngle(this.leftCannons, 0.0F, 0.3927F, 0.0F);
		this.leftCannons.func_78784_a(0, 349).func_228303_a_(-19.5278F, -11.1855F, -13.1944F, 39.0F, 15.0F, 37.0F, 0.0F, false);
		this.leftCannons.func_78784_a(464, 292).func_228303_a_(-15.0278F, -26.1855F, -7.1944F, 30.0F, 13.0F, 29.0F, 0.0F, false);
		this.leftCannons.func_78784_a(320, 555).func_228303_a_(-12.5278F, -29.1855F, -5.1944F, 25.0F, 3.0F, 26.0F, 0.0F, false);
		this.leftCannons.func_78784_a(524, 235).func_228303_a_(-13.5278F, -13.1855F, -6.1944F, 27.0F, 2.0F, 28.0F, 0.0F, false);
		this.leftCannons.func_78784_a(550, 178).func_228303_a_(-12.0278F, -31.1855F, -4.1944F, 24.0F, 2.0F, 24.0F, 0.0F, false);
		this.leftCannons.func_78784_a(448, 55).func_228303_a_(-16.5278F, 3.8145F, -8.1944F, 33.0F, 6.0F, 30.0F, 0.0F, false);
		this.leftCannons.func_78784_a(654, 290).func_228303_a_(-4.5278F, 9.8145F, 1.8056F, 10.0F, 10.0F, 10.0F, 0.0F, false);
		this.leftCannons.func_78784_a(0, 266).func_228303_a_(-7.5278F, 19.8145F, -1.1944F, 16.0F, 4.0F, 16.0F, 0.0F, false);
		this.leftCannons.func_78784_a(130, 401).func_228303_a_(15.4722F, -17.1855F, -13.1944F, 4.0F, 6.0F, 6.0F, 0.0F, false);
		this.leftCannons.func_78784_a(680, 12).func_228303_a_(3.4722F, -17.1855F, -13.1944F, 4.0F, 6.0F, 6.0F, 0.0F, false);
		this.leftCannons.func_78784_a(216, 540).func_228303_a_(-19.5278F, -17.1855F, -13.1944F, 4.0F, 6.0F, 6.0F, 0.0F, false);
		this.leftCannons.func_78784_a(680, 0).func_228303_a_(-8.5278F, -17.1855F, -13.1944F, 4.0F, 6.0F, 6.0F, 0.0F, false);
		this.leftCannons.func_78784_a(458, 648).func_228303_a_(-13.5278F, -12.1855F, -14.1944F, 4.0F, 17.0F, 6.0F, 0.0F, false);
		this.leftCannons.func_78784_a(94, 667).func_228303_a_(-2.5278F, -12.1855F, -14.1944F, 4.0F, 17.0F, 6.0F, 0.0F, false);
		this.leftCannons.func_78784_a(668, 330).func_228303_a_(8.4722F, -12.1855F, -14.1944F, 4.0F, 17.0F, 6.0F, 0.0F, false);
		this.cube_r34 = new ModelRenderer(this);
		// Four fins tilted plus or minus 17.5 degrees on the first or third axis surround the
		// 10-wide box under leftCannons, matching the arrangement under rightCannons.
		this.cube_r34.func_78793_a(0.4722F, 29.0645F, 7.8056F);
		this.leftCannons.func_78792_a(this.cube_r34);
		this.setRotationAngle(this.cube_r34, 0.3054F, 0.0F, 0.0F);
		this.cube_r34.func_78784_a(654, 429).func_228303_a_(-6.0F, -5.25F, 5.0F, 12.0F, 25.0F, 3.0F, 0.0F, false);
		this.cube_r35 = new ModelRenderer(this);
		this.cube_r35.func_78793_a(0.4722F, 29.0645F, 5.8056F);
		this.leftCannons.func_78792_a(this.cube_r35);
		this.setRotationAngle(this.cube_r35, -0.3054F, 0.0F, 0.0F);
		this.cube_r35.func_78784_a(452, 522).func_228303_a_(-6.0F, -5.25F, -8.0F, 12.0F, 25.0F, 3.0F, 0.0F, false);
		this.cube_r36 = new ModelRenderer(this);
		this.cube_r36.func_78793_a(-0.5278F, 29.0645F, 6.8056F);
		this.leftCannons.func_78792_a(this.cube_r36);
		this.setRotationAngle(this.cube_r36, 0.0F, 0.0F, 0.3054F);
		this.cube_r36.func_78784_a(650, 0).func_228303_a_(-8.0F, -5.25F, -6.0F, 3.0F, 25.0F, 12.0F, 0.0F, false);
		this.cube_r37 = new ModelRenderer(this);
		this.cube_r37.func_78793_a(0.4722F, 29.0645F, 6.8056F);
		this.leftCannons.func_78792_a(this.cube_r37);
		this.setRotationAngle(this.cube_r37, 0.0F, 0.0F, -0.3054F);
		this.cube_r37.func_78784_a(536, 644).func_228303_a_(6.2461F, -4.8571F, -6.5412F, 3.0F, 25.0F, 12.0F, 0.0F, false);
		this.leftCannon = new ModelRenderer(this);
		// leftCannon's barrels pitch by -17.5, -10 and -5 degrees (0.3054, 0.1745 and 0.0873) with
		// x starts 8.5, -3.5 and -14.5, 12 apart; their second and third starts differ slightly
		// per barrel.
		this.leftCannon.func_78793_a(-0.0278F, -15.1855F, -6.6944F);
		this.leftCannons.func_78792_a(this.leftCannon);
		this.cube_r38 = new ModelRenderer(this);
		this.cube_r38.func_78793_a(0.0F, 0.0F, 0.0F);
		this.leftCannon.func_78792_a(this.cube_r38);
		this.setRotationAngle(this.cube_r38, -0.3054F, 0.0F, 0.0F);
		this.cube_r38.func_78784_a(0, 658).func_228303_a_(8.5F, -5.9074F, -13.1014F, 6.0F, 6.0F, 13.0F, 0.0F, false);
		this.cube_r39 = new ModelRenderer(this);
		this.cube_r39.func_78793_a(0.0F, 0.0F, 0.0F);
		this.leftCannon.func_78792_a(this.cube_r39);
		this.setRotationAngle(this.cube_r39, -0.1745F, 0.0F, 0.0F);
		this.cube_r39.func_78784_a(660, 382).func_228303_a_(-3.5F, -5.9696F, -12.8473F, 6.0F, 6.0F, 13.0F, 0.0F, false);
		this.cube_r40 = new ModelRenderer(this);
		this.cube_r40.func_78793_a(0.0F, 0.0F, 0.0F);
		this.leftCannon.func_78792_a(this.cube_r40);
		this.setRotationAngle(this.cube_r40, -0.0873F, 0.0F, 0.0F);
		this.cube_r40.func_78784_a(660, 363).func_228303_a_(-14.5F, -5.9924F, -12.6743F, 6.0F, 6.0F, 13.0F, 0.0F, false);
		this.leftCannonOverlay = new ModelRenderer(this);
		this.leftCannonOverlay.func_78793_a(0.0F, 0.0F, 0.0F);
		this.leftCannon.func_78792_a(this.leftCannonOverlay);
		this.cube_r41 = new ModelRenderer(this);
		this.cube_r41.func_78793_a(0.0F, 0.0F, 0.0F);
		this.leftCannonOverlay.func_78792_a(this.cube_r41);
		this.setRotationAngle(this.cube_r41, -0.3054F, 0.0F, 0.0F);
		this.cube_r41.func_78784_a(260, 710).func_228303_a_(8.5F, -5.9074F, -13.1014F, 6.0F, 6.0F, 13.0F, 0.25F, false);
		this.cube_r42 = new ModelRenderer(this);
		this.cube_r42.func_78793_a(0.0F, 0.0F, 0.0F);
		this.leftCannonOverlay.func_78792_a(this.cube_r42);
		this.setRotationAngle(this.cube_r42, -0.1745F, 0.0F, 0.0F);
		this.cube_r42.func_78784_a(222, 710).func_228303_a_(-3.5F, -5.9696F, -12.8473F, 6.0F, 6.0F, 13.0F, 0.25F, false);
		this.cube_r43 = new ModelRenderer(this);
		this.cube_r43.func_78793_a(0.0F, 0.0F, 0.0F);
		this.leftCannonOverlay.func_78792_a(this.cube_r43);
		this.setRotationAngle(this.cube_r43, -0.0873F, 0.0F, 0.0F);
		this.cube_r43.func_78784_a(184, 710).func_228303_a_(-14.5F, -5.9924F, -12.6743F, 6.0F, 6.0F, 13.0F, 0.25F, false);
		this.rightLeg = new ModelRenderer(this);
		this.rightLeg.func_78793_a(16.0F, -0.5F, 0.0F);
		this.rightLeg.func_78784_a(72, 576).func_228303_a_(-4.0F, -0.5F, -4.0F, 8.0F, 25.0F, 8.0F, 0.0F, false);
		this.leftLeg = new ModelRenderer(this);
		this.leftLeg.func_78793_a(-16.0F, -0.5F, 0.0F);
		this.leftLeg.func_78784_a(332, 652).func_228303_a_(-4.0F, -0.5F, -4.0F, 8.0F, 25.0F, 8.0F, 0.0F, false);
		this.rightTread = new ModelRenderer(this);
		// The right tread lines up three boxes along the third axis, -32 to -22, -22 to 28 and 28
		// to 38, and then a 0.25 box from -32 spanning 70 covers all three (10 + 50 + 10).
		this.rightTread.func_78793_a(2.0F, 24.0F, 0.0F);
		this.rightTread.func_78784_a(884, 161).func_228303_a_(9.0F, -20.0F, -32.0F, 25.0F, 15.0F, 10.0F, 0.0F, false);
		this.rightTread.func_78784_a(954, 161).func_228303_a_(9.0F, -20.0F, 28.0F, 25.0F, 15.0F, 10.0F, 0.0F, false);
		this.rightTread.func_78784_a(874, 90).func_228303_a_(9.0F, -20.0F, -22.0F, 25.0F, 20.0F, 50.0F, 0.0F, false);
		this.rightTread.func_78784_a(646, 180).func_228303_a_(11.0F, -25.0F, -5.0F, 16.0F, 5.0F, 16.0F, 0.0F, false);
		this.rightTread.func_78784_a(834, 0).func_228303_a_(9.0F, -20.0F, -32.0F, 25.0F, 20.0F, 70.0F, 0.25F, false);
		this.leftTread = new ModelRenderer(this);
		// leftTread mirrors rightTread: point x -2 with boxes from -34 to -9, against 2 with 9 to
		// 34, so the sums are -36 to -11 and 11 to 36.
		this.leftTread.func_78793_a(-2.0F, 24.0F, 0.0F);
		this.leftTread.func_78784_a(874, 90).func_228303_a_(-34.0F, -20.0F, -22.0F, 25.0F, 20.0F, 50.0F, 0.0F, false);
		this.leftTread.func_78784_a(884, 161).func_228303_a_(-34.0F, -20.0F, -32.0F, 25.0F, 15.0F, 10.0F, 0.0F, false);
		this.leftTread.func_78784_a(954, 161).func_228303_a_(-34.0F, -20.0F, 28.0F, 25.0F, 15.0F, 10.0F, 0.0F, false);
		// The top box here uses func_78784_a(646, 159) where the right tread uses (646, 180); the
		// other four pairs match between the two treads.
		this.leftTread.func_78784_a(646, 159).func_228303_a_(-27.0F, -25.0F, -5.0F, 16.0F, 5.0F, 16.0F, 0.0F, false);
		this.leftTread.func_78784_a(834, 0).func_228303_a_(-34.0F, -20.0F, -32.0F, 25.0F, 20.0F, 70.0F, 0.25F, false);
	}
	
	
	/**
	 * Poses parts in four stages: head angles, the walk swing, offsets when func_213453_ef is
	 * true, then a swing driven by field_217112_c and split on isBlackLeg. Later stages add to or
	 * replace what earlier ones wrote, so reordering the blocks changes the pose. limbSwing and
	 * limbSwingAmount feed the walk stage, and netHeadYaw and headPitch feed the head.
	 */
	@Override
	public void func_225597_a_(LivingEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
	    // Only counts above 4 make elytraFlying true, so a count of 4 still falls through to the
	    // other branches.
	    boolean elytraFlying = entity.func_184599_cB() > 4;
        boolean swimming = entity.func_213314_bj();
        // Degrees to radians: a netHeadYaw of 90 gives 90 * 0.017453 = 1.5708. This is set before
        // the pitch branches and does not depend on them.
        this.head.field_78796_g = netHeadYaw * ((float) Math.PI / 180F);
	    // The three branches run in priority order: elytraFlying beats field_205061_a, which beats
	    // the plain pitch.
	    if (elytraFlying) {
	       this.head.field_78795_f = (-(float)Math.PI / 4F);
	    } else if (this.field_205061_a > 0.0F) {
	       // Swimming uses the same -0.7854 (-pi/4) target as elytraFlying; otherwise the target
	       // is headPitch in radians.
	       if (swimming) {
	          this.head.field_78795_f = this.func_205060_a(this.head.field_78795_f, (-(float)Math.PI / 4F), this.field_205061_a);
	       } else {
	          this.head.field_78795_f = this.func_205060_a(this.head.field_78795_f, headPitch * ((float)Math.PI / 180F), this.field_205061_a);
	       }
	    } else {
	       // Only this branch caps the pitch: a headPitch of 45 gives 0.7854, which is cut to 0.6
	       // (about 34.4 degrees). Negative pitches pass through unchanged, and the elytra and
	       // blended results are not capped.
	       this.head.field_78795_f = headPitch * ((float)Math.PI / 180F);
	       if (head.field_78795_f>0.6) {
	           head.field_78795_f = 0.6F;
	       }
	    }
	    // With f at 1.0, the divisions below leave the swing values unchanged.
	    float f = 1.0F;
	    // field_178723_h and field_178724_i get the same func_76134_b call, the first with pi
	    // added to its argument, and both scale it by 0.8 * 0.5 = 0.4 times limbSwingAmount; an
	    // amount of 0.5 gives 0.2. The legs use 0.7 with no halving; rightLeg's argument matches
	    // field_178724_i's and leftLeg's matches field_178723_h's.
	    this.field_178723_h.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F + (float) Math.PI) * 0.8F * limbSwingAmount * 0.5F / f;
	    this.field_178724_i.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F) * 0.8F * limbSwingAmount * 0.5F / f;
	    this.rightLeg.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F) * 0.7F * limbSwingAmount / f;
	    this.leftLeg.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F + (float) Math.PI) * 0.7F * limbSwingAmount / f;
	 
	    // When func_190926_b() on entity.func_184614_ca() is false, field_178723_h's pitch gets an
	    // extra -0.15; because it uses +=, the offset rides on the swing just written instead of
	    // replacing it.
	    if (!entity.func_184614_ca().func_190926_b()) {
	       this.field_178723_h.field_78795_f += -0.15F;
	    }

	    // In this block, body's field_78798_e and field_78797_d, all three named fields of
	    // field_178723_h and field_178724_i, both legs' field_78797_d and head.field_78797_d
	    // change by -= or +=, so they shift whatever they held when this runs. body.field_78795_f,
	    // the legs' field_78798_e and head.field_78798_e are set outright.
	    if (entity.func_213453_ef()) {
	       this.body.field_78795_f = 0.2F;
	       this.body.field_78798_e -= 2.0F;
	       this.body.field_78797_d += 4.0F;
	       // The -0.3 stacks on the walk swing and, for field_178723_h, on the -0.15 item offset:
	       // a swing of 0.4 with an item gives 0.4 - 0.15 - 0.3 = -0.05.
	       this.field_178723_h.field_78795_f -= 0.3F;
	       this.field_178723_h.field_78798_e -= 6.5F;
	       this.field_178723_h.field_78797_d += 1.5F;
	       this.field_178724_i.field_78795_f -= 0.3F;
	       this.field_178724_i.field_78798_e -= 6.5F;
	       this.field_178724_i.field_78797_d += 1.5F;
	       this.rightLeg.field_78798_e = 1.0F;
	       this.rightLeg.field_78797_d -= 1.0F;
	       this.leftLeg.field_78798_e = 1.0F;
	       this.leftLeg.field_78797_d -= 1.0F;
	       this.head.field_78798_e = -6.0F;
	       this.head.field_78797_d += 8.0F;
	    }

	    // field_217112_c is copied from the entity first so that both branches read one value; at
	    // 0 neither branch runs, and body.field_78796_g keeps whatever it last held.
	    this.field_217112_c = entity.field_70733_aJ;
	 
	    boolean isBlackLeg = EntityStatsCapability.get(entity).isBlackLeg();
	    if (this.field_217112_c > 0.0F) {
	       if (isBlackLeg) {
	          // Both branches open with the same body yaw formula, func_76126_a(func_76129_c(p) *
	          // 2pi) * 0.2, where p is field_217112_c; the final 0.2 scales the whole result.
	          this.body.field_78796_g = MathHelper.func_76126_a(MathHelper.func_76129_c(this.field_217112_c) * ((float)Math.PI * 2F)) * 0.2F;
	          // Both legs add body's yaw to their own; rightLeg adds it twice more further down,
	          // so its extra yaw totals three times body's.
	          this.rightLeg.field_78796_g += this.body.field_78796_g;
	          this.leftLeg.field_78796_g += this.body.field_78796_g;
	          // Two squarings give tempa = 1 - (1 - p)^4: p = 0.5 gives 1 - 0.0625 = 0.9375, and p
	          // = 1 gives 1.
	          float tempa = 1.0F - this.field_217112_c;
	          tempa = tempa * tempa;
	          tempa = tempa * tempa;
	          tempa = 1.0F - tempa;
	          float tempb = MathHelper.func_76126_a(tempa * (float)Math.PI);
	          // The head factor -(pitch - 0.7) * 0.75 grows as the head pitch drops: pitch 0 gives
	          // 0.525, the 0.6 cap gives 0.075, and the elytra -0.7854 gives about 1.114.
	          float tempc = MathHelper.func_76126_a(this.field_217112_c * (float)Math.PI) * -(this.head.field_78795_f - 0.7F) * 0.75F;
	          // rightLeg's pitch is rebuilt from field_178723_h's pitch, not its own, so the walk
	          // swing set earlier for this leg is discarded. The 1.5D literal makes the expression
	          // a double, which is why it is cast back to float.
	          this.rightLeg.field_78795_f = (float)(this.field_178723_h.field_78795_f - (tempb * 1.5D + tempc));
	          this.rightLeg.field_78796_g += this.body.field_78796_g * 2.0F;
	       } else {
	          this.body.field_78796_g = MathHelper.func_76126_a(MathHelper.func_76129_c(this.field_217112_c) * ((float)Math.PI * 2F)) * 0.2F;
	          // field_178723_h's field_78798_e and field_78800_c are set outright from body's yaw
	          // with factors 12 and -20; field_178724_i's field_78798_e uses 5 with the opposite
	          // sign in the next step.
	          this.field_178723_h.field_78798_e = MathHelper.func_76126_a(this.body.field_78796_g) * 12.0F;
	          this.field_178723_h.field_78800_c = -MathHelper.func_76134_b(this.body.field_78796_g) * 20.0F;
	          // field_178723_h's yaw takes body's yaw once here and twice more below, three times
	          // in all.
	          this.field_178723_h.field_78796_g += this.body.field_78796_g;
	          // The left arm moves forward only a third as far, and turns with the body's yaw.
	          this.field_178724_i.field_78798_e = -MathHelper.func_76126_a(this.body.field_78796_g) * 5.0F;
	          // field_178724_i adds body's yaw to both its own yaw and its pitch, so a yaw of 0.1
	          // also raises its pitch by 0.1.
	          this.field_178724_i.field_78796_g += this.body.field_78796_g;
	          this.field_178724_i.field_78795_f += this.body.field_78796_g;
	          float tempa = 1.0F - this.field_217112_c;
	          tempa = tempa * tempa;
	          tempa = tempa * tempa;
	          tempa = 1.0F - tempa;
	          float tempb = MathHelper.func_76126_a(tempa * (float)Math.PI);
	          float tempc = MathHelper.func_76126_a(this.field_217112_c * (float)Math.PI) * -(this.head.field_78795_f - 0.7F) * 0.75F;
	          // Same form as the leg formula in the isBlackLeg branch, with 1.2 in place of 1.5,
	          // but applied to field_178723_h's own pitch, which by now holds the walk swing plus
	          // any item and func_213453_ef offsets.
	          this.field_178723_h.field_78795_f = (float)(this.field_178723_h.field_78795_f - (tempb * 1.2D + tempc));
	          this.field_178723_h.field_78796_g += this.body.field_78796_g * 2.0F;
	          // Adds func_76126_a(p * pi) * -0.4 to field_78808_h, the third angle that
	          // setRotationAngle writes.
	          this.field_178723_h.field_78808_h += MathHelper.func_76126_a(this.field_217112_c * (float)Math.PI) * -0.4F;
	       }
	    }
	}
	
	
	/**
	 * Passes the eight roots to func_228309_a_ with identical arguments. Parts hung under them
	 * with func_78792_a are not called here, so a new part has to be hung under one of these roots
	 * or added to this list.
	 */
	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float r, float g, float b,
			float a) {
		
		this.head.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, r, g, b, a);
		this.body.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, r, g, b, a);
		this.rightArmed.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, r, g, b, a);
		this.leftArmed.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, r, g, b, a);
		this.rightLeg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, r, g, b, a);
		this.leftLeg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, r, g, b, a);
		this.rightTread.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, r, g, b, a);
		this.leftTread.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, r, g, b, a);
	}
	
	/**
	 * Writes x, y and z into field_78795_f, field_78796_g and field_78808_h, replacing rather than
	 * adding to what is there, with no range check. The constructor passes radians: -0.5236 is -30
	 * degrees, the same scale as the degree-to-radian values func_225597_a_ stores in these
	 * fields.
	 */
	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}
	
	public void renderFirstPersonArm(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float r,
			float g, float b, float a, HandSide hand) {}

	public void renderFirstPersonLeg(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float r,
			float g, float b, float a, HandSide hand) {}
	
	
	
	/**
	 * Runs the base class's version first and then calls func_227861_a_ with -0.7 on the first
	 * axis for HandSide.RIGHT or 0.7 for the other side; the 3.0 and -0.8 do not depend on
	 * handSide.
	 */
	@Override
	public void func_225599_a_(HandSide handSide, MatrixStack matrixStack) {
	    super.func_225599_a_(handSide, matrixStack);
	    matrixStack.func_227861_a_((handSide == HandSide.RIGHT)?-0.7:0.7, 3.0, -0.8);
	}
}
