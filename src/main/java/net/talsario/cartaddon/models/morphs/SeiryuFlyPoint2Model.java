/*
 * Builds and poses a very large serpent morph: a head with jaws, teeth, hair, horns and outer
 * shells, and a body of ten chained segments that carries four clawed limbs, all textured from one
 * 2048-square sheet. The constructor builds the part tree once and lists the ten body segments,
 * parent first, in segments. Each frame the pose method reads the entity's race and equipped
 * abilities. From these it sets the side-horn flags, moves the lower jaw, and picks one of three
 * body poses: a twist, a travelling wave or a coil. The render method then draws the head and body
 * trees, held items are placed from the head's transform, and the first-person hooks draw nothing.
 */
package net.talsario.cartaddon.models.morphs;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import java.util.ArrayList;

import net.talsario.cartaddon.abilities.uoseriyu.BoloBreathAbility;
import net.talsario.cartaddon.abilities.uoseriyu.KaenDaikoAbility;
import net.talsario.cartaddon.abilities.uoseriyu.KaifuAbility;
import net.talsario.cartaddon.abilities.uoseriyu.SeiryuChompAbility;
import net.talsario.cartaddon.abilities.uoseriyu.TatsumakiAbility;
import net.talsario.cartaddon.init.CartValues;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.HandSide;
import net.minecraft.util.math.vector.Vector3f;

import xyz.pixelatedw.mineminenomi.api.helpers.DevilFruitHelper;
import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;

/**
 * The pose method accepts any LivingEntity and reads both its stats and its ability data through
 * capability lookups, so any entity it is called for must carry both.
 */
public class SeiryuFlyPoint2Model<T extends LivingEntity> extends MorphModel<T> {
	/**
	 * Root of the head tree. At the end of the constructor it is handed to the inherited head
	 * field, so the render method and the held-item placement both go through this part.
	 */
	private final ModelRenderer head;
	/**
	 * Every upper-head piece hangs below head_top, so anything that moves head_top also moves the
	 * teeth, hair, overlay and horns. The parts named with _r and a number exist only to hold one
	 * turned box, because a box can be turned only through the part that owns it.
	 */
	private final ModelRenderer head_top;
	private final ModelRenderer left_cheek_r1;
	private final ModelRenderer right_cheek_r1;
	private final ModelRenderer right_ear_r1;
	private final ModelRenderer left_ear_r1;
	private final ModelRenderer topTeeth;
	private final ModelRenderer teeth_r1;
	private final ModelRenderer teeth_r2;
	private final ModelRenderer topHair;
	private final ModelRenderer nosehair_r1;
	private final ModelRenderer headTopOverlay;
	private final ModelRenderer right_ear_r2;
	private final ModelRenderer left_ear_r2;
	private final ModelRenderer left_cheek_r2;
	private final ModelRenderer right_cheek_r2;
	private final ModelRenderer left_horn_top;
	private final ModelRenderer cube_r1;
	private final ModelRenderer cube_r2;
	private final ModelRenderer cube_r3;
	private final ModelRenderer cube_r4;
	private final ModelRenderer cube_r5;
	private final ModelRenderer cube_r6;
	private final ModelRenderer right_horn_top;
	private final ModelRenderer cube_r7;
	private final ModelRenderer cube_r8;
	private final ModelRenderer cube_r9;
	private final ModelRenderer cube_r10;
	private final ModelRenderer cube_r11;
	private final ModelRenderer cube_r12;
	/**
	 * left_horn_side and right_horn_side are the only parts whose flag the pose method sets, based
	 * on race.
	 */
	private final ModelRenderer left_horn_side;
	private final ModelRenderer cube_r13;
	private final ModelRenderer cube_r14;
	private final ModelRenderer cube_r15;
	private final ModelRenderer cube_r16;
	private final ModelRenderer cube_r17;
	private final ModelRenderer right_horn_side;
	private final ModelRenderer cube_r18;
	private final ModelRenderer cube_r19;
	private final ModelRenderer cube_r20;
	private final ModelRenderer cube_r21;
	private final ModelRenderer cube_r22;
	/**
	 * Lower jaw. Its x angle is rewritten on every pose call, so any angle given to it here is
	 * replaced on the first frame.
	 */
	private final ModelRenderer head_bottom;
	private final ModelRenderer cube_r23;
	private final ModelRenderer right_cheek_r3;
	private final ModelRenderer headBottomOverlay;
	private final ModelRenderer cube_r24;
	private final ModelRenderer right_cheek_r4;
	private final ModelRenderer headBottomHair;
	private final ModelRenderer headBottomTeeth;
	private final ModelRenderer cube_r25;
	private final ModelRenderer teeth_r3;
	/**
	 * Root of the body tree. The snake segments hang from it in a chain, and the limbs hang from
	 * the third and sixth segments, so the limbs follow those segments' swings.
	 */
	private final ModelRenderer body;
	/**
	 * Ten body segments, each a child of the one before: snakeOne to snakeEight, then snakeTen and
	 * bone10. Between them they make up the whole segments list.
	 */
	private final ModelRenderer snakeOne;
	private final ModelRenderer snakeTwo;
	private final ModelRenderer snakeThree;
	private final ModelRenderer leftArm;
	private final ModelRenderer fingerOne5;
	private final ModelRenderer fingerOne6;
	private final ModelRenderer fingerOne7;
	private final ModelRenderer fingerOne8;
	private final ModelRenderer rightArm;
	private final ModelRenderer fingerOne;
	private final ModelRenderer fingerOne3;
	private final ModelRenderer fingerOne2;
	private final ModelRenderer fingerOne4;
	private final ModelRenderer snakeFour;
	private final ModelRenderer snakeFive;
	private final ModelRenderer snakeSix;
	private final ModelRenderer leftLeg;
	private final ModelRenderer fingerOne9;
	private final ModelRenderer fingerOne10;
	private final ModelRenderer fingerOne11;
	private final ModelRenderer fingerOne12;
	private final ModelRenderer rightLeg;
	private final ModelRenderer fingerOne13;
	private final ModelRenderer fingerOne14;
	private final ModelRenderer fingerOne15;
	private final ModelRenderer fingerOne16;
	private final ModelRenderer snakeSeven;
	private final ModelRenderer snakeEight;
	private final ModelRenderer snakeTen;
	private final ModelRenderer bone10;
	/**
	 * Body segments in chain order. Index 0 hangs on body, and index i hangs on index i-1 for
	 * every i from 1 to 9. The pose code depends on that order, and its coil branch reads indices
	 * 0 to 9 directly, so the list must keep exactly these ten entries in this order.
	 */
	public final ArrayList<ModelRenderer> segments = new ArrayList<ModelRenderer>();

	/**
	 * Builds the whole part tree once. Each part is given a pivot relative to its parent, attached
	 * to that parent, optionally turned through setRotationAngle, and then given boxes. Each box
	 * gets a texture offset, a corner, a size, a grow value and a mirror flag.
	 */
	public SeiryuFlyPoint2Model() {
		super(1.0f);
		// The texture sheet is 2048 by 2048, and every offset used below fits inside it; the
		// largest u used is 2024.
		field_78090_t = 2048;
		field_78089_u = 2048;
	
		// The head pivot sits at (0, 19, -18). The body pivot below has the same x and z, five
		// units lower at 24.
		head = new ModelRenderer(this);
		head.func_78793_a(0.0F, 19.0F, -18.0F);
		
	
		head_top = new ModelRenderer(this);
		// head_top's pivot is pushed 43.57 units back, so its boxes reach forward with large
		// negative z, as far as -69.37 at the snout. The small fractions in the box corners cancel
		// the pivot's fractions. For example, pivot x 0.0077 plus box x -20.0077 puts the box's
		// left face at exactly -20 in the head's space.
		head_top.func_78793_a(0.0077F, -15.5846F, 43.5692F);
		head.func_78792_a(head_top);
		head_top.func_78784_a(0, 867).func_228303_a_(-20.0077F, -27.4154F, -31.3692F, 40.0F, 16.0F, 32.0F, 0.0F, false);
		head_top.func_78784_a(5, 686).func_228303_a_(-20.0077F, -11.4154F, -47.3692F, 40.0F, 16.0F, 28.0F, 0.0F, false);
		head_top.func_78784_a(0, 1193).func_228303_a_(-14.0077F, -11.4154F, -67.3692F, 28.0F, 16.0F, 20.0F, 0.0F, false);
		head_top.func_78784_a(0, 291).func_228303_a_(-6.0077F, -15.4154F, -67.3692F, 12.0F, 4.0F, 48.0F, 0.0F, false);
		head_top.func_78784_a(0, 288).func_228303_a_(-6.0077F, -17.4154F, -69.3692F, 12.0F, 10.0F, 2.0F, 0.0F, false);
		head_top.func_78784_a(20, 916).func_228303_a_(-15.2012F, -11.8154F, -22.8786F, 28.0F, 16.0F, 24.0F, 0.5F, false);
	
		// The cheeks are a mirrored pair. Their pivots are at x = +14.04 and -14.06, and they are
		// turned by +0.5934 and -0.5934 about y, roughly 34 degrees. The same pivot and angle
		// pattern repeats in the overlay cheeks and in the upper and lower teeth.
		left_cheek_r1 = new ModelRenderer(this);
		left_cheek_r1.func_78793_a(14.0423F, 3.5846F, -9.4192F);
		head_top.func_78792_a(left_cheek_r1);
		setRotationAngle(left_cheek_r1, 0.0F, 0.5934F, 0.0F);
		left_cheek_r1.func_78784_a(1952, 1159).func_228303_a_(-14.05F, -15.0F, -9.95F, 28.0F, 16.0F, 20.0F, 0.0F, false);
	
		right_cheek_r1 = new ModelRenderer(this);
		right_cheek_r1.func_78793_a(-14.0577F, 3.5846F, -9.4192F);
		head_top.func_78792_a(right_cheek_r1);
		setRotationAngle(right_cheek_r1, 0.0F, -0.5934F, 0.0F);
		right_cheek_r1.func_78784_a(97, 1193).func_228303_a_(-13.95F, -15.0F, -9.95F, 28.0F, 16.0F, 20.0F, 0.0F, false);
	
		// The ears are turned by -1.1345 and +1.1345 about z, about 65 degrees, which tips them
		// outward from pivots at x = ±24.
		right_ear_r1 = new ModelRenderer(this);
		right_ear_r1.func_78793_a(-24.0077F, -23.4154F, -5.8692F);
		head_top.func_78792_a(right_ear_r1);
		setRotationAngle(right_ear_r1, 0.0F, 0.0F, -1.1345F);
		right_ear_r1.func_78784_a(0, 196).func_228303_a_(-7.0F, -13.0F, -4.5F, 14.0F, 21.0F, 9.0F, 0.0F, false);
	
		left_ear_r1 = new ModelRenderer(this);
		left_ear_r1.func_78793_a(23.9923F, -23.4154F, -5.8692F);
		head_top.func_78792_a(left_ear_r1);
		setRotationAngle(left_ear_r1, 0.0F, 0.0F, 1.1345F);
		left_ear_r1.func_78784_a(0, 164).func_228303_a_(-7.0F, -13.0F, -4.5F, 14.0F, 21.0F, 9.0F, 0.0F, false);
	
		// The upper teeth sit one unit below head_top, and their boxes are grown by 0.1. This
		// keeps them slightly proud of any faces they share with the jaw boxes.
		topTeeth = new ModelRenderer(this);
		topTeeth.func_78793_a(0.0F, 1.0F, 0.0F);
		head_top.func_78792_a(topTeeth);
		// These teeth boxes repeat the corners and sizes of the upper-jaw boxes, but only 4 units
		// tall and shifted 0.1 further forward.
		topTeeth.func_78784_a(5, 620).func_228303_a_(-20.0077F, 0.4846F, -47.4692F, 40.0F, 4.0F, 28.0F, 0.1F, false);
		topTeeth.func_78784_a(0, 595).func_228303_a_(-14.0077F, 0.4846F, -67.4692F, 28.0F, 4.0F, 20.0F, 0.1F, false);
	
		teeth_r1 = new ModelRenderer(this);
		teeth_r1.func_78793_a(-14.0577F, 3.3846F, -9.3192F);
		topTeeth.func_78792_a(teeth_r1);
		setRotationAngle(teeth_r1, 0.0F, -0.5934F, 0.0F);
		teeth_r1.func_78784_a(0, 535).func_228303_a_(-14.05F, -2.9F, -10.05F, 28.0F, 4.0F, 20.0F, 0.1F, false);
	
		teeth_r2 = new ModelRenderer(this);
		teeth_r2.func_78793_a(14.0423F, 3.3846F, -9.3192F);
		topTeeth.func_78792_a(teeth_r2);
		setRotationAngle(teeth_r2, 0.0F, 0.5934F, 0.0F);
		teeth_r2.func_78784_a(0, 435).func_228303_a_(-13.95F, -2.9F, -10.05F, 28.0F, 4.0F, 20.0F, 0.1F, false);
	
		topHair = new ModelRenderer(this);
		topHair.func_78793_a(0.0F, 0.0F, 0.0F);
		head_top.func_78792_a(topHair);
		// A box with depth 0 is a single flat plane, here 130 wide and 133 tall, set just behind
		// the skull at z 0.83.
		topHair.func_78784_a(1788, 879).func_228303_a_(-65.0077F, -116.4154F, 0.8308F, 130.0F, 133.0F, 0.0F, 0.0F, false);
	
		nosehair_r1 = new ModelRenderer(this);
		nosehair_r1.func_78793_a(-0.0077F, -3.2154F, -67.3692F);
		topHair.func_78792_a(nosehair_r1);
		setRotationAngle(nosehair_r1, -0.4363F, 0.0F, 0.0F);
		// The nose hair is another flat 28 by 7 plane. It is tipped by -0.4363 about x, about -25
		// degrees, from a pivot at the snout tip.
		nosehair_r1.func_78784_a(1734, 1472).func_228303_a_(-14.0F, 0.0F, 0.0F, 28.0F, 7.0F, 0.0F, 0.0F, false);
	
		// The overlay repeats most upper-head boxes at the same corners and sizes but grown by
		// 0.25 and with different texture offsets. This gives a second shell a quarter unit larger
		// on every face. Both shells are drawn, because both hang under head_top.
		headTopOverlay = new ModelRenderer(this);
		headTopOverlay.func_78793_a(0.0F, 0.0F, 0.0F);
		head_top.func_78792_a(headTopOverlay);
		headTopOverlay.func_78784_a(1, 772).func_228303_a_(-20.0077F, -27.4154F, -31.3692F, 40.0F, 16.0F, 32.0F, 0.25F, false);
		headTopOverlay.func_78784_a(5, 822).func_228303_a_(-20.0077F, -11.4154F, -47.3692F, 40.0F, 16.0F, 28.0F, 0.25F, false);
		headTopOverlay.func_78784_a(0, 344).func_228303_a_(-6.0077F, -15.4154F, -67.3692F, 12.0F, 4.0F, 48.0F, 0.25F, false);
		headTopOverlay.func_78784_a(47, 163).func_228303_a_(-6.0077F, -17.4154F, -69.3692F, 12.0F, 10.0F, 2.0F, 0.25F, false);
		headTopOverlay.func_78784_a(1952, 1196).func_228303_a_(-14.0077F, -11.4154F, -67.3692F, 28.0F, 16.0F, 20.0F, 0.25F, false);
		headTopOverlay.func_78784_a(0, 560).func_228303_a_(-15.2012F, 4.9846F, -22.8786F, 28.0F, 10.0F, 24.0F, 0.25F, false);
		headTopOverlay.func_78784_a(1944, 1306).func_228303_a_(-15.2012F, -6.8154F, -22.8786F, 28.0F, 11.0F, 24.0F, 0.25F, false);
	
		// The overlay ears and cheeks copy the pivots and angles of the inner ears and cheeks
		// exactly, so the outer shell stays aligned with the inner one.
		right_ear_r2 = new ModelRenderer(this);
		right_ear_r2.func_78793_a(-24.0077F, -23.4154F, -5.8692F);
		headTopOverlay.func_78792_a(right_ear_r2);
		setRotationAngle(right_ear_r2, 0.0F, 0.0F, -1.1345F);
		right_ear_r2.func_78784_a(0, 257).func_228303_a_(-7.0F, -13.0F, -4.5F, 14.0F, 21.0F, 9.0F, 0.25F, false);
	
		left_ear_r2 = new ModelRenderer(this);
		left_ear_r2.func_78793_a(23.9923F, -23.4154F, -5.8692F);
		headTopOverlay.func_78792_a(left_ear_r2);
		setRotationAngle(left_ear_r2, 0.0F, 0.0F, 1.1345F);
		left_ear_r2.func_78784_a(0, 227).func_228303_a_(-7.0F, -13.0F, -4.5F, 14.0F, 21.0F, 9.0F, 0.25F, false);
	
		left_cheek_r2 = new ModelRenderer(this);
		left_cheek_r2.func_78793_a(14.0423F, 3.5846F, -9.4192F);
		headTopOverlay.func_78792_a(left_cheek_r2);
		setRotationAngle(left_cheek_r2, 0.0F, 0.5934F, 0.0F);
		left_cheek_r2.func_78784_a(0, 398).func_228303_a_(-14.05F, -15.0F, -9.95F, 28.0F, 16.0F, 20.0F, 0.25F, false);
	
		right_cheek_r2 = new ModelRenderer(this);
		right_cheek_r2.func_78793_a(-14.0577F, 3.5846F, -9.4192F);
		headTopOverlay.func_78792_a(right_cheek_r2);
		setRotationAngle(right_cheek_r2, 0.0F, -0.5934F, 0.0F);
		right_cheek_r2.func_78784_a(1952, 1233).func_228303_a_(-13.95F, -15.0F, -9.95F, 28.0F, 16.0F, 20.0F, 0.25F, false);
	
		// Each top horn group sits high above the skull (y -52.6), tilted 0.2182 about x and z,
		// about 12.5 degrees. The right group mirrors it: pivot x is negated and the z tilt is
		// reversed.
		left_horn_top = new ModelRenderer(this);
		left_horn_top.func_78793_a(19.4055F, -52.6133F, -9.6863F);
		head_top.func_78792_a(left_horn_top);
		setRotationAngle(left_horn_top, 0.2182F, 0.0F, 0.2182F);
	
		// All five horn pieces from cube_r1 to cube_r5 share one 10 by 17 by 10 box but use
		// negative grow values, which shrink every face. For example, -2.0 leaves an effective 6
		// by 13 by 6 box, since 10 - 2×2 = 6 and 17 - 2×2 = 13.
		cube_r1 = new ModelRenderer(this);
		cube_r1.func_78793_a(-4.4132F, -9.3189F, 4.7509F);
		left_horn_top.func_78792_a(cube_r1);
		setRotationAngle(cube_r1, -0.1309F, 0.0F, 0.0F);
		cube_r1.func_78784_a(0, 79).func_228303_a_(-5.0F, -16.0991F, -4.3409F, 10.0F, 17.0F, 10.0F, -1.2F, false);
	
		cube_r2 = new ModelRenderer(this);
		cube_r2.func_78793_a(-2.4132F, -0.1189F, 0.4509F);
		left_horn_top.func_78792_a(cube_r2);
		setRotationAngle(cube_r2, -0.1572F, 0.3614F, 1.1493F);
		cube_r2.func_78784_a(41, 51).func_228303_a_(-5.0F, -16.0991F, -4.3409F, 10.0F, 17.0F, 10.0F, -2.0F, false);
	
		cube_r3 = new ModelRenderer(this);
		cube_r3.func_78793_a(8.6868F, -2.8189F, 1.5509F);
		left_horn_top.func_78792_a(cube_r3);
		setRotationAngle(cube_r3, -0.3271F, 0.2213F, 0.5742F);
		cube_r3.func_78784_a(0, 107).func_228303_a_(-5.0F, -16.0991F, -4.3409F, 10.0F, 17.0F, 10.0F, -2.5F, false);
	
		cube_r4 = new ModelRenderer(this);
		cube_r4.func_78793_a(-4.4132F, 2.8811F, -0.8491F);
		left_horn_top.func_78792_a(cube_r4);
		setRotationAngle(cube_r4, -0.3927F, 0.0F, 0.0F);
		cube_r4.func_78784_a(0, 51).func_228303_a_(-5.0F, -16.0991F, -4.3409F, 10.0F, 17.0F, 10.0F, -0.8F, false);
	
		cube_r5 = new ModelRenderer(this);
		cube_r5.func_78793_a(-4.4132F, 2.8811F, -0.8491F);
		left_horn_top.func_78792_a(cube_r5);
		setRotationAngle(cube_r5, -0.5672F, 0.0F, 0.0F);
		cube_r5.func_78784_a(0, 22).func_228303_a_(-5.0F, -0.9019F, -4.3295F, 10.0F, 17.0F, 10.0F, -0.4F, false);
	
		// cube_r6 is the horn's base: a full-size 10 by 14 by 10 box placed about 27 units below
		// the group pivot.
		cube_r6 = new ModelRenderer(this);
		cube_r6.func_78793_a(-4.4132F, 27.198F, -14.1829F);
		left_horn_top.func_78792_a(cube_r6);
		setRotationAngle(cube_r6, -0.48F, 0.0F, 0.0F);
		cube_r6.func_78784_a(0, 1142).func_228303_a_(-5.0F, -13.0F, -5.0F, 10.0F, 14.0F, 10.0F, 0.0F, false);
	
		right_horn_top = new ModelRenderer(this);
		right_horn_top.func_78793_a(-19.4209F, -52.6133F, -9.6863F);
		head_top.func_78792_a(right_horn_top);
		setRotationAngle(right_horn_top, 0.2182F, 0.0F, -0.2182F);
	
		// The right horn pieces copy the left ones with pivot x negated, and with the y and z
		// angles negated wherever they are non-zero. The x angles are kept.
		cube_r7 = new ModelRenderer(this);
		cube_r7.func_78793_a(4.4132F, -9.3189F, 4.7509F);
		right_horn_top.func_78792_a(cube_r7);
		setRotationAngle(cube_r7, -0.1309F, 0.0F, 0.0F);
		cube_r7.func_78784_a(41, 135).func_228303_a_(-5.0F, -16.0991F, -4.3409F, 10.0F, 17.0F, 10.0F, -1.2F, false);
	
		cube_r8 = new ModelRenderer(this);
		cube_r8.func_78793_a(2.4132F, -0.1189F, 0.4509F);
		right_horn_top.func_78792_a(cube_r8);
		setRotationAngle(cube_r8, -0.1572F, -0.3614F, -1.1493F);
		cube_r8.func_78784_a(0, 135).func_228303_a_(-5.0F, -16.0991F, -4.3409F, 10.0F, 17.0F, 10.0F, -2.0F, false);
	
		cube_r9 = new ModelRenderer(this);
		cube_r9.func_78793_a(-8.6868F, -2.8189F, 1.5509F);
		right_horn_top.func_78792_a(cube_r9);
		setRotationAngle(cube_r9, -0.3271F, -0.2213F, -0.5742F);
		cube_r9.func_78784_a(41, 107).func_228303_a_(-5.0F, -16.0991F, -4.3409F, 10.0F, 17.0F, 10.0F, -2.5F, false);
	
		cube_r10 = new ModelRenderer(this);
		cube_r10.func_78793_a(4.4132F, 2.8811F, -0.8491F);
		right_horn_top.func_78792_a(cube_r10);
		setRotationAngle(cube_r10, -0.3927F, 0.0F, 0.0F);
		cube_r10.func_78784_a(41, 79).func_228303_a_(-5.0F, -16.0991F, -4.3409F, 10.0F, 17.0F, 10.0F, -0.8F, false);
	
		cube_r11 = new ModelRenderer(this);
		cube_r11.func_78793_a(4.4132F, 2.8811F, -0.8491F);
		right_horn_top.func_78792_a(cube_r11);
		setRotationAngle(cube_r11, -0.5672F, 0.0F, 0.0F);
		cube_r11.func_78784_a(41, 22).func_228303_a_(-5.0F, -0.9019F, -4.3295F, 10.0F, 17.0F, 10.0F, -0.4F, false);
	
		cube_r12 = new ModelRenderer(this);
		cube_r12.func_78793_a(4.4132F, 27.198F, -14.1829F);
		right_horn_top.func_78792_a(cube_r12);
		setRotationAngle(cube_r12, -0.48F, 0.0F, 0.0F);
		cube_r12.func_78784_a(0, 1167).func_228303_a_(-5.0F, -13.0F, -5.0F, 10.0F, 14.0F, 10.0F, 0.0F, false);
	
		// The side-horn group turns 0.1745 about y, 10 degrees. Its five pieces step outward and
		// upward, each turned further about z, from -0.2182 up to -1.5708, a quarter turn.
		left_horn_side = new ModelRenderer(this);
		left_horn_side.func_78793_a(0.0F, 1.3F, -0.1F);
		head_top.func_78792_a(left_horn_side);
		setRotationAngle(left_horn_side, 0.0F, 0.1745F, 0.0F);
	
		cube_r13 = new ModelRenderer(this);
		cube_r13.func_78793_a(23.6923F, -22.7154F, -15.3692F);
		left_horn_side.func_78792_a(cube_r13);
		setRotationAngle(cube_r13, 0.0F, 0.0F, -0.2182F);
		cube_r13.func_78784_a(82, 21).func_228303_a_(-5.0F, -5.0F, -5.0F, 10.0F, 10.0F, 10.0F, 0.2F, false);
	
		cube_r14 = new ModelRenderer(this);
		cube_r14.func_78793_a(52.6923F, -35.4154F, -15.4692F);
		left_horn_side.func_78792_a(cube_r14);
		setRotationAngle(cube_r14, 0.0F, 0.0F, -1.2479F);
		// This piece's box runs 21 along x from -5 to +16 and is shrunk by 1.0 per face. The
		// mirrored piece cube_r19 starts at -16 instead, so it runs from -16 to +5, the same span
		// reflected through its pivot.
		cube_r14.func_78784_a(251, 0).func_228303_a_(-5.0F, -5.0F, -5.0F, 21.0F, 10.0F, 10.0F, -1.0F, false);
	
		cube_r15 = new ModelRenderer(this);
		cube_r15.func_78793_a(57.3923F, -51.5154F, -15.4692F);
		left_horn_side.func_78792_a(cube_r15);
		setRotationAngle(cube_r15, 0.0F, 0.0F, -1.5708F);
		cube_r15.func_78784_a(122, 0).func_228303_a_(-5.0F, -5.0F, -5.0F, 21.0F, 10.0F, 10.0F, -1.4F, false);
	
		cube_r16 = new ModelRenderer(this);
		cube_r16.func_78793_a(42.9923F, -26.3154F, -15.3692F);
		left_horn_side.func_78792_a(cube_r16);
		setRotationAngle(cube_r16, 0.0F, 0.0F, -0.672F);
		cube_r16.func_78784_a(315, 0).func_228303_a_(-5.0F, -5.0F, -5.0F, 18.0F, 10.0F, 10.0F, -0.6F, false);
	
		cube_r17 = new ModelRenderer(this);
		cube_r17.func_78793_a(32.0923F, -24.0154F, -15.3692F);
		left_horn_side.func_78792_a(cube_r17);
		setRotationAngle(cube_r17, 0.0F, 0.0F, -0.0611F);
		cube_r17.func_78784_a(372, 0).func_228303_a_(-5.0F, -5.0F, -5.0F, 15.0F, 10.0F, 10.0F, -0.2F, false);
	
		// The right side-horn group mirrors the left: pivot x is -0.0154 instead of 0, and the y
		// turn is reversed.
		right_horn_side = new ModelRenderer(this);
		right_horn_side.func_78793_a(-0.0154F, 1.3F, -0.1F);
		head_top.func_78792_a(right_horn_side);
		setRotationAngle(right_horn_side, 0.0F, -0.1745F, 0.0F);
	
		cube_r18 = new ModelRenderer(this);
		cube_r18.func_78793_a(-23.6923F, -22.7154F, -15.3692F);
		right_horn_side.func_78792_a(cube_r18);
		setRotationAngle(cube_r18, 0.0F, 0.0F, 0.2182F);
		cube_r18.func_78784_a(123, 21).func_228303_a_(-5.0F, -5.0F, -5.0F, 10.0F, 10.0F, 10.0F, 0.2F, false);
	
		cube_r19 = new ModelRenderer(this);
		cube_r19.func_78793_a(-52.6923F, -35.4154F, -15.4692F);
		right_horn_side.func_78792_a(cube_r19);
		setRotationAngle(cube_r19, 0.0F, 0.0F, 1.2479F);
		// Mirroring is done by moving the box corner: -16 = -(16), so it covers the reflection of
		// the left box's -5 to +16.
		cube_r19.func_78784_a(0, 0).func_228303_a_(-16.0F, -5.0F, -5.0F, 21.0F, 10.0F, 10.0F, -1.0F, false);
	
		cube_r20 = new ModelRenderer(this);
		cube_r20.func_78793_a(-57.3923F, -51.5154F, -15.4692F);
		right_horn_side.func_78792_a(cube_r20);
		setRotationAngle(cube_r20, 0.0F, 0.0F, 1.5708F);
		cube_r20.func_78784_a(186, 0).func_228303_a_(-16.0F, -5.0F, -5.0F, 21.0F, 10.0F, 10.0F, -1.4F, false);
	
		cube_r21 = new ModelRenderer(this);
		cube_r21.func_78793_a(-42.9923F, -26.3154F, -15.3692F);
		right_horn_side.func_78792_a(cube_r21);
		setRotationAngle(cube_r21, 0.0F, 0.0F, 0.672F);
		cube_r21.func_78784_a(64, 0).func_228303_a_(-13.0F, -5.0F, -5.0F, 18.0F, 10.0F, 10.0F, -0.6F, false);
	
		cube_r22 = new ModelRenderer(this);
		cube_r22.func_78793_a(-32.0923F, -24.0154F, -15.3692F);
		right_horn_side.func_78792_a(cube_r22);
		setRotationAngle(cube_r22, 0.0F, 0.0F, 0.0611F);
		cube_r22.func_78784_a(423, 0).func_228303_a_(-10.0F, -5.0F, -5.0F, 15.0F, 10.0F, 10.0F, -0.2F, false);
	
		// The lower jaw hangs directly on head, not on head_top, which lets its angle open the
		// mouth without moving the upper head. Its pivot fractions cancel like those above. For
		// example, 1.2843 plus box x -15.2843 gives a left face at -14, lining the chin up with
		// the upper snout's -14.
		head_bottom = new ModelRenderer(this);
		head_bottom.func_78793_a(1.2843F, -7.57F, 51.631F);
		head.func_78792_a(head_bottom);
		head_bottom.func_78784_a(0, 1298).func_228303_a_(-15.2843F, -3.43F, -75.431F, 28.0F, 11.0F, 20.0F, 0.0F, false);
		head_bottom.func_78784_a(5, 731).func_228303_a_(-21.2843F, -3.43F, -55.431F, 40.0F, 11.0F, 28.0F, 0.0F, false);
		// A 0.5-grown chin piece, matched in the overlay by a 0.75-grown copy shifted one unit
		// further left.
		head_bottom.func_78784_a(1944, 1271).func_228303_a_(-15.4778F, -3.03F, -30.9404F, 28.0F, 10.0F, 24.0F, 0.5F, false);
	
		// The jaw's side pieces are turned by +0.5934 and -0.5934 about y, the same angles as the
		// upper cheeks. Their corners sit on opposite sides of their pivots (0.16 and -28.16) so
		// the two pieces spread apart.
		cube_r23 = new ModelRenderer(this);
		cube_r23.func_78793_a(5.7474F, -0.38F, -2.4713F);
		head_bottom.func_78792_a(cube_r23);
		setRotationAngle(cube_r23, 0.0F, 0.5934F, 0.0F);
		cube_r23.func_78784_a(0, 1364).func_228303_a_(0.1617F, -3.05F, -18.4691F, 28.0F, 11.0F, 20.0F, 0.0F, false);
	
		right_cheek_r3 = new ModelRenderer(this);
		right_cheek_r3.func_78793_a(-8.3161F, -0.38F, -2.4713F);
		head_bottom.func_78792_a(right_cheek_r3);
		setRotationAngle(right_cheek_r3, 0.0F, -0.5934F, 0.0F);
		right_cheek_r3.func_78784_a(0, 1331).func_228303_a_(-28.1617F, -3.05F, -18.4691F, 28.0F, 11.0F, 20.0F, 0.0F, false);
	
		// A 0.25-grown shell over the lower jaw, built the same way as the upper overlay.
		headBottomOverlay = new ModelRenderer(this);
		headBottomOverlay.func_78793_a(0.0F, 0.0F, 0.0F);
		head_bottom.func_78792_a(headBottomOverlay);
		headBottomOverlay.func_78784_a(98, 1356).func_228303_a_(-21.2843F, -3.43F, -55.431F, 40.0F, 11.0F, 28.0F, 0.25F, false);
		headBottomOverlay.func_78784_a(118, 1289).func_228303_a_(-15.2843F, -3.43F, -75.431F, 28.0F, 11.0F, 20.0F, 0.25F, false);
		headBottomOverlay.func_78784_a(114, 1321).func_228303_a_(-16.4778F, -3.03F, -30.9404F, 28.0F, 10.0F, 24.0F, 0.75F, false);
	
		cube_r24 = new ModelRenderer(this);
		cube_r24.func_78793_a(5.7474F, -0.38F, -2.4713F);
		headBottomOverlay.func_78792_a(cube_r24);
		setRotationAngle(cube_r24, 0.0F, 0.5934F, 0.0F);
		cube_r24.func_78784_a(0, 1265).func_228303_a_(0.1617F, -3.05F, -18.4691F, 28.0F, 11.0F, 20.0F, 0.25F, false);
	
		right_cheek_r4 = new ModelRenderer(this);
		right_cheek_r4.func_78793_a(-8.3161F, -0.38F, -2.4713F);
		headBottomOverlay.func_78792_a(right_cheek_r4);
		setRotationAngle(right_cheek_r4, 0.0F, -0.5934F, 0.0F);
		right_cheek_r4.func_78784_a(0, 1232).func_228303_a_(-28.1617F, -3.05F, -18.4691F, 28.0F, 11.0F, 20.0F, 0.25F, false);
	
		// The jaw hair is two flat planes: a 28 by 14 vertical beard and an 84 by 68 horizontal
		// sheet with height 0, both starting at the jaw front, z -75.43.
		headBottomHair = new ModelRenderer(this);
		headBottomHair.func_78793_a(0.0F, 0.0F, 0.0F);
		head_bottom.func_78792_a(headBottomHair);
		headBottomHair.func_78784_a(1992, 1343).func_228303_a_(-15.2843F, 7.57F, -75.431F, 28.0F, 14.0F, 0.0F, 0.0F, false);
		headBottomHair.func_78784_a(1812, 1574).func_228303_a_(-44.2843F, 7.57F, -75.431F, 84.0F, 0.0F, 68.0F, 0.0F, false);
	
		// The lower teeth are raised one unit (-1), just as the upper teeth are lowered one. Their
		// boxes are again grown by 0.1.
		headBottomTeeth = new ModelRenderer(this);
		headBottomTeeth.func_78793_a(0.0F, -1.0F, 0.0F);
		head_bottom.func_78792_a(headBottomTeeth);
		headBottomTeeth.func_78784_a(0, 460).func_228303_a_(-15.2843F, -3.73F, -75.531F, 28.0F, 4.0F, 20.0F, 0.1F, false);
		headBottomTeeth.func_78784_a(5, 653).func_228303_a_(-21.2843F, -3.73F, -55.531F, 40.0F, 4.0F, 28.0F, 0.1F, false);
	
		cube_r25 = new ModelRenderer(this);
		cube_r25.func_78793_a(-8.3161F, 0.22F, -2.4713F);
		headBottomTeeth.func_78792_a(cube_r25);
		setRotationAngle(cube_r25, 0.0F, -0.5934F, 0.0F);
		cube_r25.func_78784_a(0, 485).func_228303_a_(-28.2058F, -3.95F, -18.4861F, 28.0F, 4.0F, 20.0F, 0.1F, false);
	
		teeth_r3 = new ModelRenderer(this);
		teeth_r3.func_78793_a(5.7474F, 0.22F, -2.4713F);
		headBottomTeeth.func_78792_a(teeth_r3);
		setRotationAngle(teeth_r3, 0.0F, 0.5934F, 0.0F);
		teeth_r3.func_78784_a(0, 510).func_228303_a_(0.2058F, -3.95F, -18.4861F, 28.0F, 4.0F, 20.0F, 0.1F, false);
	
		// Body pivot (0, 24, -18). Everything below hangs under it, in chain order, so turning one
		// segment carries all later segments and their limbs with it.
		body = new ModelRenderer(this);
		body.func_78793_a(0.0F, 24.0F, -18.0F);
		
	
		// Each segment has one main box, an equal-size copy grown by 0.25 with a different texture
		// offset, and a fin box of width 0 standing above the centre line at x 0. snakeOne's box
		// spans z from 2 to 122.
		snakeOne = new ModelRenderer(this);
		snakeOne.func_78793_a(0.0F, -22.0F, 42.0F);
		body.func_78792_a(snakeOne);
		snakeOne.func_78784_a(1129, 1892).func_228303_a_(-18.0F, -18.0F, 2.0F, 36.0F, 36.0F, 120.0F, 0.0F, false);
		snakeOne.func_78784_a(0, 1686).func_228303_a_(-18.0F, -18.0F, 2.0F, 36.0F, 36.0F, 120.0F, 0.25F, false);
		snakeOne.func_78784_a(1816, 1437).func_228303_a_(0.0F, -35.0F, 2.0F, 0.0F, 18.0F, 116.0F, 0.0F, false);
	
		// Each segment's pivot sits near the far end of its parent's box. Here z is 118 inside
		// snakeOne's 2 to 122 span, which makes it the joint where the next swing starts.
		snakeTwo = new ModelRenderer(this);
		snakeTwo.func_78793_a(0.0F, -2.0F, 118.0F);
		snakeOne.func_78792_a(snakeTwo);
		snakeTwo.func_78784_a(1850, 1415).func_228303_a_(0.0F, -35.0F, 0.0F, 0.0F, 18.0F, 99.0F, 0.0F, false);
		snakeTwo.func_78784_a(1726, 1908).func_228303_a_(-20.0F, -18.0F, 0.0F, 40.0F, 40.0F, 100.0F, 0.0F, false);
		snakeTwo.func_78784_a(0, 1399).func_228303_a_(-20.0F, -18.0F, 0.0F, 40.0F, 40.0F, 100.0F, 0.25F, false);
	
		snakeThree = new ModelRenderer(this);
		snakeThree.func_78793_a(0.0F, 3.0F, 100.0F);
		snakeTwo.func_78792_a(snakeThree);
		snakeThree.func_78784_a(1734, 1296).func_228303_a_(0.0F, -42.0F, 0.0F, 0.0F, 18.0F, 157.0F, 0.0F, false);
		// The third segment is the widest, at 45 by 45 by 158. Its two copies are grown by 0.3 and
		// 0.55 instead of the 0 and 0.25 used on other segments.
		snakeThree.func_78784_a(0, 1845).func_228303_a_(-22.7F, -23.7F, -0.3F, 45.0F, 45.0F, 158.0F, 0.3F, false);
		snakeThree.func_78784_a(407, 1845).func_228303_a_(-22.7F, -23.7F, -0.3F, 45.0F, 45.0F, 158.0F, 0.55F, false);
	
		// The arms hang from snakeThree at x ±22 and z 78. Each is built from three stacked
		// blocks: upper y -14 to 21, lower y 21 to 81, pad y 81 to 91. Every block has a
		// 0.25-grown copy.
		leftArm = new ModelRenderer(this);
		leftArm.func_78793_a(22.0F, 6.0F, 78.0F);
		snakeThree.func_78792_a(leftArm);
		leftArm.func_78784_a(1823, 168).func_228303_a_(1.0F, -14.0F, -15.0F, 28.0F, 35.0F, 28.0F, 0.0F, false);
		leftArm.func_78784_a(1688, 2).func_228303_a_(4.0F, 21.0F, -12.0F, 22.0F, 60.0F, 22.0F, 0.25F, false);
		leftArm.func_78784_a(1596, 168).func_228303_a_(1.0F, -14.0F, -15.0F, 28.0F, 35.0F, 28.0F, 0.25F, false);
		leftArm.func_78784_a(1867, 2).func_228303_a_(4.0F, 21.0F, -12.0F, 22.0F, 60.0F, 22.0F, 0.0F, false);
		leftArm.func_78784_a(1823, 335).func_228303_a_(1.0F, 81.0F, -15.0F, 28.0F, 10.0F, 28.0F, 0.0F, false);
		leftArm.func_78784_a(1597, 335).func_228303_a_(1.0F, 81.0F, -15.0F, 28.0F, 10.0F, 28.0F, 0.25F, false);
	
		// Each hand has four fingers pivoted at y 91, the bottom of the pad. Three fingers sit in
		// front at z -11, at x 5, 15 and 25, splayed by small y and z angles. One sits behind at z
		// 9 and tilts back by +0.1309. Each finger has a 16-long base and an 8-long tip from y 16
		// to 24.
		fingerOne5 = new ModelRenderer(this);
		fingerOne5.func_78793_a(5.0F, 91.0F, -11.0F);
		leftArm.func_78792_a(fingerOne5);
		setRotationAngle(fingerOne5, -0.1745F, 0.0873F, 0.0436F);
		fingerOne5.func_78784_a(1950, 466).func_228303_a_(-4.0F, 0.0F, -4.0F, 8.0F, 16.0F, 8.0F, 0.0F, false);
		fingerOne5.func_78784_a(1974, 421).func_228303_a_(-3.0F, 16.0F, -3.0F, 6.0F, 8.0F, 6.0F, 0.0F, false);
		fingerOne5.func_78784_a(1949, 406).func_228303_a_(-3.0F, 16.0F, -3.0F, 6.0F, 8.0F, 6.0F, 0.25F, false);
		fingerOne5.func_78784_a(1884, 491).func_228303_a_(-4.0F, 0.0F, -4.0F, 8.0F, 16.0F, 8.0F, 0.25F, false);
	
		fingerOne6 = new ModelRenderer(this);
		fingerOne6.func_78793_a(15.0F, 91.0F, -11.0F);
		leftArm.func_78792_a(fingerOne6);
		setRotationAngle(fingerOne6, -0.2182F, 0.0F, 0.0F);
		fingerOne6.func_78784_a(1950, 516).func_228303_a_(-4.0F, 0.0F, -4.0F, 8.0F, 16.0F, 8.0F, 0.0F, false);
		fingerOne6.func_78784_a(1974, 391).func_228303_a_(-3.0F, 16.0F, -3.0F, 6.0F, 8.0F, 6.0F, 0.0F, false);
		fingerOne6.func_78784_a(1949, 391).func_228303_a_(-3.0F, 16.0F, -3.0F, 6.0F, 8.0F, 6.0F, 0.25F, false);
		fingerOne6.func_78784_a(1884, 516).func_228303_a_(-4.0F, 0.0F, -4.0F, 8.0F, 16.0F, 8.0F, 0.25F, false);
	
		fingerOne7 = new ModelRenderer(this);
		fingerOne7.func_78793_a(25.0F, 91.0F, -11.0F);
		leftArm.func_78792_a(fingerOne7);
		setRotationAngle(fingerOne7, -0.1745F, -0.0873F, -0.0873F);
		fingerOne7.func_78784_a(1917, 466).func_228303_a_(-4.0F, 0.0F, -4.0F, 8.0F, 16.0F, 8.0F, 0.0F, false);
		fingerOne7.func_78784_a(2024, 376).func_228303_a_(-3.0F, 16.0F, -3.0F, 6.0F, 8.0F, 6.0F, 0.0F, false);
		fingerOne7.func_78784_a(1949, 376).func_228303_a_(-3.0F, 16.0F, -3.0F, 6.0F, 8.0F, 6.0F, 0.25F, false);
		fingerOne7.func_78784_a(1884, 466).func_228303_a_(-4.0F, 0.0F, -4.0F, 8.0F, 16.0F, 8.0F, 0.25F, false);
	
		fingerOne8 = new ModelRenderer(this);
		fingerOne8.func_78793_a(5.0F, 91.0F, 9.0F);
		leftArm.func_78792_a(fingerOne8);
		setRotationAngle(fingerOne8, 0.1309F, 0.0F, 0.1309F);
		fingerOne8.func_78784_a(1917, 541).func_228303_a_(-4.0F, 0.0F, -4.0F, 8.0F, 16.0F, 8.0F, 0.0F, false);
		fingerOne8.func_78784_a(1999, 391).func_228303_a_(-3.0F, 16.0F, -3.0F, 6.0F, 8.0F, 6.0F, 0.0F, false);
		fingerOne8.func_78784_a(1884, 541).func_228303_a_(-4.0F, 0.0F, -4.0F, 8.0F, 16.0F, 8.0F, 0.25F, false);
		fingerOne8.func_78784_a(1949, 421).func_228303_a_(-3.0F, 16.0F, -3.0F, 6.0F, 8.0F, 6.0F, 0.25F, false);
	
		// The right arm uses the same three block heights, with boxes spanning x -30 to -2 under a
		// pivot at x -22.
		rightArm = new ModelRenderer(this);
		rightArm.func_78793_a(-22.0F, 6.0F, 78.0F);
		snakeThree.func_78792_a(rightArm);
		rightArm.func_78784_a(1936, 168).func_228303_a_(-30.0F, -14.0F, -15.0F, 28.0F, 35.0F, 28.0F, 0.0F, false);
		rightArm.func_78784_a(1936, 335).func_228303_a_(-30.0F, 81.0F, -15.0F, 28.0F, 10.0F, 28.0F, 0.0F, false);
		rightArm.func_78784_a(1710, 335).func_228303_a_(-30.0F, 81.0F, -15.0F, 28.0F, 10.0F, 28.0F, 0.25F, false);
		rightArm.func_78784_a(1867, 85).func_228303_a_(-27.0F, 21.0F, -12.0F, 22.0F, 60.0F, 22.0F, 0.0F, false);
		rightArm.func_78784_a(1689, 85).func_228303_a_(-27.0F, 21.0F, -12.0F, 22.0F, 60.0F, 22.0F, 0.25F, false);
		rightArm.func_78784_a(1710, 168).func_228303_a_(-30.0F, -14.0F, -15.0F, 28.0F, 35.0F, 28.0F, 0.25F, false);
	
		// The right-hand fingers sit at x -26, -16 and -6, plus the rear one at -6. Their angles
		// follow the left hand's pattern.
		fingerOne = new ModelRenderer(this);
		fingerOne.func_78793_a(-26.0F, 91.0F, -11.0F);
		rightArm.func_78792_a(fingerOne);
		setRotationAngle(fingerOne, -0.1745F, 0.0873F, 0.0873F);
		fingerOne.func_78784_a(1950, 491).func_228303_a_(-4.0F, 0.0F, -4.0F, 8.0F, 16.0F, 8.0F, 0.0F, false);
		fingerOne.func_78784_a(1974, 436).func_228303_a_(-3.0F, 16.0F, -3.0F, 6.0F, 8.0F, 6.0F, 0.0F, false);
		fingerOne.func_78784_a(1785, 516).func_228303_a_(-4.0F, 0.0F, -4.0F, 8.0F, 16.0F, 8.0F, 0.25F, false);
		fingerOne.func_78784_a(1924, 451).func_228303_a_(-3.0F, 16.0F, -3.0F, 6.0F, 8.0F, 6.0F, 0.25F, false);
	
		fingerOne3 = new ModelRenderer(this);
		fingerOne3.func_78793_a(-16.0F, 91.0F, -11.0F);
		rightArm.func_78792_a(fingerOne3);
		setRotationAngle(fingerOne3, -0.2182F, 0.0F, 0.0F);
		fingerOne3.func_78784_a(1950, 541).func_228303_a_(-4.0F, 0.0F, -4.0F, 8.0F, 16.0F, 8.0F, 0.0F, false);
		fingerOne3.func_78784_a(1999, 436).func_228303_a_(-3.0F, 16.0F, -3.0F, 6.0F, 8.0F, 6.0F, 0.0F, false);
		fingerOne3.func_78784_a(1785, 541).func_228303_a_(-4.0F, 0.0F, -4.0F, 8.0F, 16.0F, 8.0F, 0.25F, false);
		fingerOne3.func_78784_a(1924, 436).func_228303_a_(-3.0F, 16.0F, -3.0F, 6.0F, 8.0F, 6.0F, 0.25F, false);
	
		fingerOne2 = new ModelRenderer(this);
		fingerOne2.func_78793_a(-6.0F, 91.0F, -11.0F);
		rightArm.func_78792_a(fingerOne2);
		setRotationAngle(fingerOne2, -0.1745F, -0.0873F, -0.0873F);
		fingerOne2.func_78784_a(1917, 491).func_228303_a_(-4.0F, 0.0F, -4.0F, 8.0F, 16.0F, 8.0F, 0.0F, false);
		fingerOne2.func_78784_a(2024, 451).func_228303_a_(-3.0F, 16.0F, -3.0F, 6.0F, 8.0F, 6.0F, 0.0F, false);
		fingerOne2.func_78784_a(1785, 466).func_228303_a_(-4.0F, 0.0F, -4.0F, 8.0F, 16.0F, 8.0F, 0.25F, false);
		fingerOne2.func_78784_a(1949, 451).func_228303_a_(-3.0F, 16.0F, -3.0F, 6.0F, 8.0F, 6.0F, 0.25F, false);
	
		fingerOne4 = new ModelRenderer(this);
		fingerOne4.func_78793_a(-6.0F, 91.0F, 9.0F);
		rightArm.func_78792_a(fingerOne4);
		setRotationAngle(fingerOne4, 0.1309F, 0.0F, -0.1309F);
		fingerOne4.func_78784_a(1917, 516).func_228303_a_(-4.0F, 0.0F, -4.0F, 8.0F, 16.0F, 8.0F, 0.0F, false);
		fingerOne4.func_78784_a(2024, 436).func_228303_a_(-3.0F, 16.0F, -3.0F, 6.0F, 8.0F, 6.0F, 0.0F, false);
		fingerOne4.func_78784_a(1785, 491).func_228303_a_(-4.0F, 0.0F, -4.0F, 8.0F, 16.0F, 8.0F, 0.25F, false);
		fingerOne4.func_78784_a(1949, 436).func_228303_a_(-3.0F, 16.0F, -3.0F, 6.0F, 8.0F, 6.0F, 0.25F, false);
	
		// Fourth segment pivot at z 156, near the end of snakeThree's box, which runs from -0.3 to
		// 157.7.
		snakeFour = new ModelRenderer(this);
		snakeFour.func_78793_a(0.0F, 0.0F, 156.0F);
		snakeThree.func_78792_a(snakeFour);
		snakeFour.func_78784_a(1850, 1374).func_228303_a_(0.0F, -38.0F, 2.0F, 0.0F, 18.0F, 99.0F, 0.0F, false);
		snakeFour.func_78784_a(1444, 1908).func_228303_a_(-20.0F, -21.0F, 1.2F, 40.0F, 40.0F, 100.0F, 0.0F, false);
		snakeFour.func_78784_a(282, 1543).func_228303_a_(-20.0F, -21.0F, 1.2F, 40.0F, 40.0F, 100.0F, 0.25F, false);
	
		snakeFive = new ModelRenderer(this);
		snakeFive.func_78793_a(0.0F, 0.0F, 102.0F);
		snakeFour.func_78792_a(snakeFive);
		snakeFive.func_78784_a(1816, 1316).func_228303_a_(0.0F, -37.0F, 0.0F, 0.0F, 18.0F, 116.0F, 0.0F, false);
		snakeFive.func_78784_a(815, 1892).func_228303_a_(-18.0F, -19.0F, -3.6F, 36.0F, 36.0F, 120.0F, 0.0F, false);
		snakeFive.func_78784_a(316, 1687).func_228303_a_(-18.0F, -19.0F, -3.6F, 36.0F, 36.0F, 120.0F, 0.25F, false);
	
		snakeSix = new ModelRenderer(this);
		snakeSix.func_78793_a(0.0F, 0.0F, 116.0F);
		snakeFive.func_78792_a(snakeSix);
		snakeSix.func_78784_a(1816, 1378).func_228303_a_(0.0F, -35.0F, 1.5F, 0.0F, 18.0F, 116.0F, 0.0F, false);
		snakeSix.func_78784_a(1446, 1753).func_228303_a_(-16.0F, -17.0F, -0.6F, 32.0F, 32.0F, 120.0F, 0.0F, false);
		snakeSix.func_78784_a(565, 1531).func_228303_a_(-16.0F, -17.0F, -0.6F, 32.0F, 32.0F, 120.0F, 0.25F, false);
	
		// The legs hang from snakeSix at z 59, with pivots at x 16 and -14. They repeat the arm
		// layout: three blocks, a 0.25 copy of each, and four fingers at y 91.
		leftLeg = new ModelRenderer(this);
		leftLeg.func_78793_a(16.0F, 6.0F, 59.0F);
		snakeSix.func_78792_a(leftLeg);
		leftLeg.func_78784_a(1936, 232).func_228303_a_(1.0F, -14.0F, -15.0F, 28.0F, 35.0F, 28.0F, 0.0F, false);
		leftLeg.func_78784_a(1956, 85).func_228303_a_(4.0F, 21.0F, -12.0F, 22.0F, 60.0F, 22.0F, 0.0F, false);
		leftLeg.func_78784_a(1936, 296).func_228303_a_(1.0F, 81.0F, -15.0F, 28.0F, 10.0F, 28.0F, 0.0F, false);
		leftLeg.func_78784_a(1710, 232).func_228303_a_(1.0F, -14.0F, -15.0F, 28.0F, 35.0F, 28.0F, 0.25F, false);
		leftLeg.func_78784_a(1778, 85).func_228303_a_(4.0F, 21.0F, -12.0F, 22.0F, 60.0F, 22.0F, 0.25F, false);
		leftLeg.func_78784_a(1710, 296).func_228303_a_(1.0F, 81.0F, -15.0F, 28.0F, 10.0F, 28.0F, 0.25F, false);
	
		fingerOne9 = new ModelRenderer(this);
		fingerOne9.func_78793_a(5.0F, 91.0F, -11.0F);
		leftLeg.func_78792_a(fingerOne9);
		setRotationAngle(fingerOne9, -0.1745F, 0.0873F, 0.0873F);
		fingerOne9.func_78784_a(2016, 491).func_228303_a_(-4.0F, 0.0F, -4.0F, 8.0F, 16.0F, 8.0F, 0.0F, false);
		fingerOne9.func_78784_a(1999, 421).func_228303_a_(-3.0F, 16.0F, -3.0F, 6.0F, 8.0F, 6.0F, 0.0F, false);
		fingerOne9.func_78784_a(1899, 406).func_228303_a_(-3.0F, 16.0F, -3.0F, 6.0F, 8.0F, 6.0F, 0.25F, false);
		fingerOne9.func_78784_a(1851, 491).func_228303_a_(-4.0F, 0.0F, -4.0F, 8.0F, 16.0F, 8.0F, 0.25F, false);
	
		fingerOne10 = new ModelRenderer(this);
		fingerOne10.func_78793_a(15.0F, 91.0F, -11.0F);
		leftLeg.func_78792_a(fingerOne10);
		setRotationAngle(fingerOne10, -0.2182F, 0.0F, 0.0F);
		fingerOne10.func_78784_a(2016, 541).func_228303_a_(-4.0F, 0.0F, -4.0F, 8.0F, 16.0F, 8.0F, 0.0F, false);
		fingerOne10.func_78784_a(1974, 406).func_228303_a_(-3.0F, 16.0F, -3.0F, 6.0F, 8.0F, 6.0F, 0.0F, false);
		fingerOne10.func_78784_a(1851, 541).func_228303_a_(-4.0F, 0.0F, -4.0F, 8.0F, 16.0F, 8.0F, 0.25F, false);
		fingerOne10.func_78784_a(1899, 376).func_228303_a_(-3.0F, 16.0F, -3.0F, 6.0F, 8.0F, 6.0F, 0.25F, false);
	
		fingerOne11 = new ModelRenderer(this);
		fingerOne11.func_78793_a(25.0F, 91.0F, -11.0F);
		leftLeg.func_78792_a(fingerOne11);
		setRotationAngle(fingerOne11, -0.1745F, -0.0873F, -0.0873F);
		fingerOne11.func_78784_a(1983, 466).func_228303_a_(-4.0F, 0.0F, -4.0F, 8.0F, 16.0F, 8.0F, 0.0F, false);
		fingerOne11.func_78784_a(2024, 421).func_228303_a_(-3.0F, 16.0F, -3.0F, 6.0F, 8.0F, 6.0F, 0.0F, false);
		fingerOne11.func_78784_a(1924, 406).func_228303_a_(-3.0F, 16.0F, -3.0F, 6.0F, 8.0F, 6.0F, 0.25F, false);
		fingerOne11.func_78784_a(1818, 466).func_228303_a_(-4.0F, 0.0F, -4.0F, 8.0F, 16.0F, 8.0F, 0.25F, false);
	
		fingerOne12 = new ModelRenderer(this);
		fingerOne12.func_78793_a(5.0F, 91.0F, 9.0F);
		leftLeg.func_78792_a(fingerOne12);
		setRotationAngle(fingerOne12, 0.1309F, 0.0F, 0.1309F);
		fingerOne12.func_78784_a(2016, 516).func_228303_a_(-4.0F, 0.0F, -4.0F, 8.0F, 16.0F, 8.0F, 0.0F, false);
		fingerOne12.func_78784_a(2024, 406).func_228303_a_(-3.0F, 16.0F, -3.0F, 6.0F, 8.0F, 6.0F, 0.0F, false);
		fingerOne12.func_78784_a(1924, 391).func_228303_a_(-3.0F, 16.0F, -3.0F, 6.0F, 8.0F, 6.0F, 0.25F, false);
		fingerOne12.func_78784_a(1851, 516).func_228303_a_(-4.0F, 0.0F, -4.0F, 8.0F, 16.0F, 8.0F, 0.25F, false);
	
		rightLeg = new ModelRenderer(this);
		rightLeg.func_78793_a(-14.0F, 6.0F, 59.0F);
		snakeSix.func_78792_a(rightLeg);
		rightLeg.func_78784_a(1823, 232).func_228303_a_(-30.0F, -14.0F, -15.0F, 28.0F, 35.0F, 28.0F, 0.0F, false);
		rightLeg.func_78784_a(1823, 296).func_228303_a_(-30.0F, 81.0F, -15.0F, 28.0F, 10.0F, 28.0F, 0.0F, false);
		rightLeg.func_78784_a(1956, 2).func_228303_a_(-27.0F, 21.0F, -12.0F, 22.0F, 60.0F, 22.0F, 0.0F, false);
		rightLeg.func_78784_a(1597, 232).func_228303_a_(-30.0F, -14.0F, -15.0F, 28.0F, 35.0F, 28.0F, 0.25F, false);
		rightLeg.func_78784_a(1778, 2).func_228303_a_(-27.0F, 21.0F, -12.0F, 22.0F, 60.0F, 22.0F, 0.25F, false);
		rightLeg.func_78784_a(1597, 296).func_228303_a_(-30.0F, 81.0F, -15.0F, 28.0F, 10.0F, 28.0F, 0.25F, false);
	
		fingerOne13 = new ModelRenderer(this);
		fingerOne13.func_78793_a(-26.0F, 91.0F, -11.0F);
		rightLeg.func_78792_a(fingerOne13);
		setRotationAngle(fingerOne13, -0.1745F, 0.0873F, 0.0873F);
		fingerOne13.func_78784_a(1983, 541).func_228303_a_(-4.0F, 0.0F, -4.0F, 8.0F, 16.0F, 8.0F, 0.0F, false);
		fingerOne13.func_78784_a(2024, 391).func_228303_a_(-3.0F, 16.0F, -3.0F, 6.0F, 8.0F, 6.0F, 0.0F, false);
		fingerOne13.func_78784_a(1924, 376).func_228303_a_(-3.0F, 16.0F, -3.0F, 6.0F, 8.0F, 6.0F, 0.25F, false);
		fingerOne13.func_78784_a(1818, 541).func_228303_a_(-4.0F, 0.0F, -4.0F, 8.0F, 16.0F, 8.0F, 0.25F, false);
	
		fingerOne14 = new ModelRenderer(this);
		fingerOne14.func_78793_a(-16.0F, 91.0F, -11.0F);
		rightLeg.func_78792_a(fingerOne14);
		setRotationAngle(fingerOne14, -0.2182F, 0.0F, 0.0F);
		fingerOne14.func_78784_a(1983, 516).func_228303_a_(-4.0F, 0.0F, -4.0F, 8.0F, 16.0F, 8.0F, 0.0F, false);
		fingerOne14.func_78784_a(1974, 376).func_228303_a_(-3.0F, 16.0F, -3.0F, 6.0F, 8.0F, 6.0F, 0.0F, false);
		fingerOne14.func_78784_a(1818, 516).func_228303_a_(-4.0F, 0.0F, -4.0F, 8.0F, 16.0F, 8.0F, 0.25F, false);
		fingerOne14.func_78784_a(1899, 421).func_228303_a_(-3.0F, 16.0F, -3.0F, 6.0F, 8.0F, 6.0F, 0.25F, false);
	
		fingerOne15 = new ModelRenderer(this);
		fingerOne15.func_78793_a(-6.0F, 91.0F, -11.0F);
		rightLeg.func_78792_a(fingerOne15);
		setRotationAngle(fingerOne15, -0.1745F, -0.0873F, -0.0873F);
		fingerOne15.func_78784_a(2016, 466).func_228303_a_(-4.0F, 0.0F, -4.0F, 8.0F, 16.0F, 8.0F, 0.0F, false);
		fingerOne15.func_78784_a(1999, 406).func_228303_a_(-3.0F, 16.0F, -3.0F, 6.0F, 8.0F, 6.0F, 0.0F, false);
		fingerOne15.func_78784_a(1899, 391).func_228303_a_(-3.0F, 16.0F, -3.0F, 6.0F, 8.0F, 6.0F, 0.25F, false);
		fingerOne15.func_78784_a(1851, 466).func_228303_a_(-4.0F, 0.0F, -4.0F, 8.0F, 16.0F, 8.0F, 0.25F, false);
	
		fingerOne16 = new ModelRenderer(this);
		fingerOne16.func_78793_a(-6.0F, 91.0F, 9.0F);
		rightLeg.func_78792_a(fingerOne16);
		setRotationAngle(fingerOne16, 0.1309F, 0.0F, -0.1309F);
		fingerOne16.func_78784_a(1983, 491).func_228303_a_(-4.0F, 0.0F, -4.0F, 8.0F, 16.0F, 8.0F, 0.0F, false);
		fingerOne16.func_78784_a(1999, 376).func_228303_a_(-3.0F, 16.0F, -3.0F, 6.0F, 8.0F, 6.0F, 0.0F, false);
		fingerOne16.func_78784_a(1818, 491).func_228303_a_(-4.0F, 0.0F, -4.0F, 8.0F, 16.0F, 8.0F, 0.25F, false);
		fingerOne16.func_78784_a(1924, 421).func_228303_a_(-3.0F, 16.0F, -3.0F, 6.0F, 8.0F, 6.0F, 0.25F, false);
	
		// From here the tail narrows: box cross-sections are 28, 24, 20 and 16 across snakeSeven,
		// snakeEight, snakeTen and bone10. Each still has its grown copy and a fin.
		snakeSeven = new ModelRenderer(this);
		snakeSeven.func_78793_a(0.0F, 0.0F, 120.0F);
		snakeSix.func_78792_a(snakeSeven);
		snakeSeven.func_78784_a(1816, 1295).func_228303_a_(0.0F, -33.0F, 0.5F, 0.0F, 18.0F, 116.0F, 0.0F, false);
		snakeSeven.func_78784_a(1752, 1757).func_228303_a_(-14.0F, -15.0F, -2.6F, 28.0F, 28.0F, 120.0F, 0.0F, false);
		snakeSeven.func_78784_a(282, 1391).func_228303_a_(-14.0F, -15.0F, -2.6F, 28.0F, 28.0F, 120.0F, 0.25F, false);
	
		snakeEight = new ModelRenderer(this);
		snakeEight.func_78793_a(0.0F, 0.0F, 117.0F);
		snakeSeven.func_78792_a(snakeEight);
		snakeEight.func_78784_a(1816, 1248).func_228303_a_(0.0F, -31.0F, 2.5F, 0.0F, 18.0F, 116.0F, 0.0F, false);
		snakeEight.func_78784_a(631, 1696).func_228303_a_(-12.0F, -13.0F, 0.4F, 24.0F, 24.0F, 120.0F, 0.0F, false);
		snakeEight.func_78784_a(827, 1608).func_228303_a_(-12.0F, -13.0F, 0.4F, 24.0F, 24.0F, 120.0F, 0.25F, false);
	
		snakeTen = new ModelRenderer(this);
		snakeTen.func_78793_a(0.0F, 0.0F, 121.0F);
		snakeEight.func_78792_a(snakeTen);
		snakeTen.func_78784_a(1816, 1272).func_228303_a_(0.0F, -29.0F, 0.5F, 0.0F, 18.0F, 116.0F, 0.0F, false);
		snakeTen.func_78784_a(1146, 1750).func_228303_a_(-10.0F, -11.0F, -0.6F, 20.0F, 20.0F, 120.0F, 0.0F, false);
		snakeTen.func_78784_a(0, 1543).func_228303_a_(-10.0F, -11.0F, -0.6F, 20.0F, 20.0F, 120.0F, 0.25F, false);
	
		bone10 = new ModelRenderer(this);
		bone10.func_78793_a(0.0F, 0.0F, 120.0F);
		snakeTen.func_78792_a(bone10);
		bone10.func_78784_a(1816, 1417).func_228303_a_(0.0F, -26.0F, 0.5F, 0.0F, 18.0F, 116.0F, 0.0F, false);
		bone10.func_78784_a(835, 1754).func_228303_a_(-8.0F, -9.0F, -0.6F, 16.0F, 16.0F, 120.0F, 0.0F, false);
		bone10.func_78784_a(1149, 1611).func_228303_a_(-8.0F, -9.0F, -0.6F, 16.0F, 16.0F, 120.0F, 0.25F, false);
		// The tail tip is a flat 60 by 102 sheet with height 0. It starts at z 101.4, near the end
		// of bone10's 120-long box.
		bone10.func_78784_a(1569, 1107).func_228303_a_(-30.0F, -1.0F, 101.4F, 60.0F, 0.0F, 102.0F, 0.0F, false);
	
		// The adds follow the parent-to-child chain exactly, which the pose code's index i and i-1
		// logic relies on.
		segments.add(snakeOne);
		segments.add(snakeTwo);
		segments.add(snakeThree);
		segments.add(snakeFour);
		segments.add(snakeFive);
		segments.add(snakeSix);
		segments.add(snakeSeven);
		segments.add(snakeEight);
		segments.add(snakeTen);
		segments.add(bone10);
		// The head and body roots are stored in the inherited fields, so inherited code that works
		// with those fields uses these trees.
		super.field_78116_c = head;
		super.field_78115_e = body;
	}
	

	

	/**
	 * Runs before each draw and sets, in order: the side-horn flags, the jaw angle, and then one
	 * body pose chosen from the abilities and the entity's motion. Segment angles are changed with
	 * += and -=, so each call adds to whatever angles the segments already hold.
	 */
	@Override
	public void func_225597_a_(LivingEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks,
			float netHeadYaw, float headPitch) {
		// The stats are fetched only to compare the race.
		IEntityStats props = EntityStatsCapability.get(entity);
		// The side horns are switched on only for the ONI race; every other race switches both
		// off. Both branches write both flags, so neither keeps a value from a previous entity.
		if(props.getRace().equals(CartValues.ONI)) {
			left_horn_side.field_78806_j = true;
			
			right_horn_side.field_78806_j = true;
		} else {
			left_horn_side.field_78806_j = false;

			right_horn_side.field_78806_j = false;
		}
		
		// speed is the sum of two squared differences between a field and a method result of the
		// entity, so it is never negative. Only whether it is above 0 is used. For example,
		// differences of 0.3 and 0.4 give 0.09 + 0.16 = 0.25.
		double speed = Math.pow(entity.field_70169_q - entity.func_226277_ct_(), 2) + Math.pow(entity.field_70166_s - entity.func_226281_cx_(), 2);
		// dist is the threshold compared with DevilFruitHelper.getDifferenceToFloor below. It is
		// 29 unless raised.
		int dist = 29;
		// All five ability lookups happen before any branch, and each result is null-checked
		// before it is used.
		IAbilityData prop = AbilityDataCapability.get(entity);
		KaenDaikoAbility kaenDaikoAbility = prop.getEquippedAbility(KaenDaikoAbility.INSTANCE);
		SeiryuChompAbility seiryuChompAbility = prop.getEquippedAbility(SeiryuChompAbility.INSTANCE);
		BoloBreathAbility boloBreathAbility = prop.getEquippedAbility(BoloBreathAbility.INSTANCE);
		KaifuAbility kaifuAbility = prop.getEquippedAbility(KaifuAbility.INSTANCE);
		TatsumakiAbility tatsumakiAbility = prop.getEquippedAbility(TatsumakiAbility.INSTANCE);

		// The jaw takes exactly one of three settings, checked in priority order. A continuous
		// SeiryuChomp wins over BoloBreath charging or a continuous Kaifu, and both of those win
		// over the idle sway.
		if (seiryuChompAbility != null && seiryuChompAbility.isContinuous()) {
			// The chomp swings the jaw by -sin(ageInTicks × 0.6) / 20: at most 0.05 either way,
			// with a period of 2π / 0.6, about 10.5 ticks. The idle sway uses 0.06 instead,
			// slowing the same swing to about 105 ticks.
			head_bottom.field_78795_f = -(float)(Math.sin(ageInTicks * 0.6) / 20.0);
		} else if ((boloBreathAbility != null && boloBreathAbility.isCharging())
				|| (kaifuAbility != null && kaifuAbility.isContinuous())) {
			// A fixed x angle is set while either of these two abilities is active, so the jaw
			// holds still instead of swaying.
			head_bottom.field_78795_f = (float) 75.65;
		} else
			head_bottom.field_78795_f = -(float)(Math.sin(ageInTicks * 0.06) / 20.0);

		// A continuous KaenDaiko raises dist from 29 to 81, which widens the range of floor
		// distances that pick the wave pose over the coil.
		if (kaenDaikoAbility != null && kaenDaikoAbility.isContinuous()) {
			dist = 81;
		}
		// A continuous Tatsumaki overrides both other poses. Every segment gets the same extra
		// turns: +5 degrees about x, -45 about y and -25 about z. Because each segment hangs on
		// the one before, these turns build on each other down the chain.
		if (tatsumakiAbility != null && tatsumakiAbility.isContinuous()) {
			for (int i = 0; i < this.segments.size(); i++) {
				this.segments.get(i).field_78795_f += (float)Math.toRadians(5.0);
				this.segments.get(i).field_78796_g -= (float)Math.toRadians(45.0);

				this.segments.get(i).field_78808_h -= (float)Math.toRadians(25.0);
			}
		} else {
			// The wave is used when speed is above 0 or when getDifferenceToFloor is below dist.
			// Otherwise the body coils.
			if (speed > 0 || DevilFruitHelper.getDifferenceToFloor(entity) < dist) {
				for (int i = 0; i < this.segments.size(); i++) {
					// animPos is ageInTicks read as degrees, converted to radians and tripled. It
					// advances π/60 each tick, so one full wave cycle takes 120 ticks.
					double animPos = Math.toRadians(ageInTicks) * 3.0;
					// Within one call, segment i gets cos(i - animPos)/3 added and then cos(i - 1
					// - animPos)/3 taken away. Since each segment hangs on the previous one, the
					// added y turns summed down to segment i come to cos(i - animPos)/3. Example
					// at ageInTicks 60, where animPos ≈ π: segment 0 gets -0.333 and segment 1
					// gets -0.180 + 0.333 = 0.153.
					this.segments.get(i).field_78796_g += (float) Math.cos(i - animPos) / 3.0f;
					if (i > 0) {
						// Segment 0 skips the subtraction because it hangs on body, not on a
						// listed segment.
						this.segments.get(i).field_78796_g -= (float) Math.cos((i - 1) - animPos) / 3.0f;
					}
				}

				// All four limbs get the same x angle: the right arm's value is copied to the
				// other three.
				this.rightArm.field_78795_f = 20;
				this.leftArm.field_78795_f = this.rightArm.field_78795_f;
				this.rightLeg.field_78795_f = this.rightArm.field_78795_f;
				this.leftLeg.field_78795_f = this.rightArm.field_78795_f;
			} else {
				// Hovering still, high above the floor: coil the body
				this.segments.get(0).field_78795_f -= (float)Math.toRadians(85.0);
				// Besides its turn, segment 0 has its field_78798_e lowered by 8, which shifts its
				// pivot rather than turning it.
				this.segments.get(0).field_78798_e -= 8.0f;
				// Each coil offset is fixed per index. Among the x offsets, from -85 at index 0
				// through +45 and +35 to -5 at index 9, all ten add up to 0 degrees. The y offsets
				// start at index 3 and add up to -300 degrees by index 9.
				this.segments.get(1).field_78795_f -= (float)Math.toRadians(15.0);
				this.segments.get(2).field_78795_f += (float)Math.toRadians(45.0);

				this.segments.get(3).field_78795_f += (float)Math.toRadians(35.0);
				this.segments.get(3).field_78796_g -= (float)Math.toRadians(25.0);
				this.segments.get(4).field_78795_f -= (float)Math.toRadians(15.0);
				this.segments.get(4).field_78796_g -= (float)Math.toRadians(35.0);
				this.segments.get(5).field_78795_f += (float)Math.toRadians(25.0);
				this.segments.get(5).field_78796_g -= (float)Math.toRadians(40.0);

				// Roll offsets start at index 5: -35, -25, +25, -15, -15. Index 7 is the only one
				// that rolls the other way.
				this.segments.get(5).field_78808_h -= (float)Math.toRadians(35.0);
				this.segments.get(6).field_78795_f += (float)Math.toRadians(5.0);

				this.segments.get(6).field_78796_g -= (float)Math.toRadians(45.0);
				this.segments.get(6).field_78808_h -= (float)Math.toRadians(25.0);
				this.segments.get(7).field_78795_f += (float)Math.toRadians(5.0);

				this.segments.get(7).field_78796_g -= (float)Math.toRadians(45.0);
				this.segments.get(7).field_78808_h += (float)Math.toRadians(25.0);
				this.segments.get(8).field_78795_f += (float)Math.toRadians(5.0);

				this.segments.get(8).field_78796_g -= (float)Math.toRadians(55.0);
				this.segments.get(8).field_78808_h -= (float)Math.toRadians(15.0);
				this.segments.get(9).field_78795_f -= (float)Math.toRadians(5.0);

				this.segments.get(9).field_78796_g -= (float)Math.toRadians(55.0);
				this.segments.get(9).field_78808_h -= (float)Math.toRadians(15.0);
			}
		}
	}
	
	/**
	 * Draws only the head and body roots, passing the same light, overlay and colour to both. The
	 * limbs, fins, hair and overlays are all drawn as children inside these two trees.
	 */
	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		head.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		body.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	/**
	 * Overwrites all three angles at once. The constructor uses it to give parts their starting
	 * turns, while the pose method changes the angle fields directly instead.
	 */
	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}

	/**
	 * Places a held item from the head's transform rather than from an arm. side is not read, so
	 * both hands get the same placement.
	 */
	@Override
	public void func_225599_a_(HandSide side, MatrixStack matrixStack) {
		// First the head's pivot and angles are applied, so the item moves with the head.
		head.func_228307_a_(matrixStack);
		// Then two fixed rotations are applied, 90 and then 260, around two different axis
		// vectors. Their order matters, because the second turns the frame the first one produced.
		matrixStack.func_227863_a_(Vector3f.field_229183_f_.func_229187_a_(90));
		matrixStack.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(260));
	// The shift of (-0.8, 0.8, 0) comes after both rotations, so it moves along the rotated axes,
	// not the head's own.
	matrixStack.func_227861_a_(-0.8, 0.8, 0);
		
	}
	/**
	 * Empty: nothing is drawn for the first-person arm.
	 */
	public void renderFirstPersonArm(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha, HandSide handSide) {
	}
	/**
	 * Empty as well: nothing is drawn for the first-person leg.
	 */
	public void renderFirstPersonLeg(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha, HandSide handSide) {
}
	
}
