/*
 * Builds a large morph model out of ModelRenderer parts and poses it each frame. The model has a
 * two-part head tree rooted at head and a chain of ten body segments rooted at body, with two arms
 * and two legs hung under the third segment. The constructor creates every part and passes each
 * non-root part to its parent's func_78792_a. It then lays out each part's boxes and fixed tilts
 * through setRotationAngle, and records the chain in segments in head-to-tail order.
 * func_225597_a_ resets the segment angles and snakeOne's z value, then either sweeps the chain in
 * a travelling wave while the entity moves or folds it into a still pose. func_225598_a_ draws
 * only the two roots, so every other part is reached through its parent.
 */
package net.talsario.cartaddon.models.morphs;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import java.util.ArrayList;

import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.HandSide;

import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;

public class OldSeiryuFlyPointModel<T extends LivingEntity> extends MorphModel<T> 
{
	/**
	 * Root of the head tree: head_top and head_bottom hang under it, func_225598_a_ draws it
	 * directly, and the constructor also stores it in super.field_78116_c. func_225597_a_ never
	 * changes it, so the head keeps its constructor pose while the body moves.
	 */
	private final ModelRenderer head;
	private final ModelRenderer head_top;
	/**
	 * The _r parts and cube_r1 to cube_r25 each exist so that one box can get its own tilt from
	 * setRotationAngle; nothing outside the constructor reads these fields.
	 */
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
	 * Root of the segment chain: it holds no boxes of its own, only snakeOne as its child.
	 * func_225598_a_ draws it directly, and the constructor stores it in super.field_78115_e.
	 */
	private final ModelRenderer body;
	/**
	 * Index 0 of segments. Besides its angles, func_225597_a_ rewrites its field_78798_e every
	 * frame, resetting it to 42, the third argument of snakeOne's func_78793_a call.
	 */
	private final ModelRenderer snakeOne;
	private final ModelRenderer snakeTwo;
	private final ModelRenderer snakeThree;
	/**
	 * The limbs hang under snakeThree but are not in segments, so func_225597_a_ never sets their
	 * angles; they move only as snakeThree and the segments above it turn.
	 */
	private final ModelRenderer leftArm;
	private final ModelRenderer rightArm;
	private final ModelRenderer leftLeg;
	private final ModelRenderer rightLeg;
	private final ModelRenderer snakeFour;
	private final ModelRenderer snakeFive;
	private final ModelRenderer snakeSix;
	private final ModelRenderer snakeSeven;
	private final ModelRenderer snakeEight;
	private final ModelRenderer snakeTen;
	private final ModelRenderer bone10;

	/**
	 * The constructor fills this once with ten parts, from snakeOne to bone10. func_225597_a_ uses
	 * each index both as the wave phase and to choose which segments fold in the still pose (0 to
	 * 2 pitch, 3 onward yaw), so reordering or adding entries changes the pose.
	 */
	public final ArrayList<ModelRenderer> segments = new ArrayList<>();

	/**
	 * Parts are created parent before child, because each child is passed to func_78792_a on a
	 * field that must already hold a part; calling it on a field not yet assigned would throw a
	 * NullPointerException.
	 */
	public OldSeiryuFlyPointModel() 
	{
		super(0.0F);
		this.field_78090_t = 2048;
		this.field_78089_u = 2048;

		this.head = new ModelRenderer(this);
		this.head.func_78793_a(0.0F, 19.0F, 0.0F);
		

		// The pivot's fractions cancel those in the box arguments: 0.0077 + (-20.0077) = -20 and
		// -15.5846 + (-27.4154) = -43, so the boxes land on whole numbers in head's frame.
		this.head_top = new ModelRenderer(this);
		this.head_top.func_78793_a(0.0077F, -15.5846F, 43.5692F);
		this.head.func_78792_a(this.head_top);
		this.head_top.func_78784_a(0, 867).func_228303_a_(-20.0077F, -27.4154F, -31.3692F, 40.0F, 16.0F, 32.0F, 0.0F, false);
		this.head_top.func_78784_a(5, 686).func_228303_a_(-20.0077F, -11.4154F, -47.3692F, 40.0F, 16.0F, 28.0F, 0.0F, false);
		this.head_top.func_78784_a(0, 1193).func_228303_a_(-14.0077F, -11.4154F, -67.3692F, 28.0F, 16.0F, 20.0F, 0.0F, false);
		this.head_top.func_78784_a(0, 291).func_228303_a_(-6.0077F, -15.4154F, -67.3692F, 12.0F, 4.0F, 48.0F, 0.0F, false);
		this.head_top.func_78784_a(0, 288).func_228303_a_(-6.0077F, -17.4154F, -69.3692F, 12.0F, 10.0F, 2.0F, 0.0F, false);
		this.head_top.func_78784_a(20, 916).func_228303_a_(-15.2012F, -11.8154F, -22.8786F, 28.0F, 16.0F, 24.0F, 0.5F, false);

		// The cheek is its own part so that setRotationAngle can yaw it by 0.5934 rad (about 34°)
		// about its own pivot without turning the rest of head_top. right_cheek_r1 uses the
		// negated angle and an x pivot of -14.0577, mirroring this one about x = -0.0077.
		this.left_cheek_r1 = new ModelRenderer(this);
		this.left_cheek_r1.func_78793_a(14.0423F, 3.5846F, -9.4192F);
		this.head_top.func_78792_a(this.left_cheek_r1);
		this.setRotationAngle(this.left_cheek_r1, 0.0F, 0.5934F, 0.0F);
		this.left_cheek_r1.func_78784_a(1952, 1159).func_228303_a_(-14.05F, -15.0F, -9.95F, 28.0F, 16.0F, 20.0F, 0.0F, false);

		this.right_cheek_r1 = new ModelRenderer(this);
		this.right_cheek_r1.func_78793_a(-14.0577F, 3.5846F, -9.4192F);
		this.head_top.func_78792_a(this.right_cheek_r1);
		this.setRotationAngle(this.right_cheek_r1, 0.0F, -0.5934F, 0.0F);
		this.right_cheek_r1.func_78784_a(97, 1193).func_228303_a_(-13.95F, -15.0F, -9.95F, 28.0F, 16.0F, 20.0F, 0.0F, false);

		// The ears tilt by ±1.1345 rad (about 65°) on the third angle. Their pivots at x -24.0077
		// and 23.9923 are again symmetric about -0.0077, so both sides stay in step with the
		// cheeks.
		this.right_ear_r1 = new ModelRenderer(this);
		this.right_ear_r1.func_78793_a(-24.0077F, -23.4154F, -5.8692F);
		this.head_top.func_78792_a(this.right_ear_r1);
		this.setRotationAngle(this.right_ear_r1, 0.0F, 0.0F, -1.1345F);
		this.right_ear_r1.func_78784_a(0, 196).func_228303_a_(-7.0F, -13.0F, -4.5F, 14.0F, 21.0F, 9.0F, 0.0F, false);

		this.left_ear_r1 = new ModelRenderer(this);
		this.left_ear_r1.func_78793_a(23.9923F, -23.4154F, -5.8692F);
		this.head_top.func_78792_a(this.left_ear_r1);
		this.setRotationAngle(this.left_ear_r1, 0.0F, 0.0F, 1.1345F);
		this.left_ear_r1.func_78784_a(0, 164).func_228303_a_(-7.0F, -13.0F, -4.5F, 14.0F, 21.0F, 9.0F, 0.0F, false);

		// topTeeth, topHair and headTopOverlay are grouping parts with a zero pivot, so their
		// boxes use head_top's coordinates directly. Their children nearly repeat the matching
		// head_top pivots: teeth_r1 sits at x -14.0577 like right_cheek_r1, with y 3.3846 against
		// 3.5846.
		this.topTeeth = new ModelRenderer(this);
		this.topTeeth.func_78793_a(0.0F, 0.0F, 0.0F);
		this.head_top.func_78792_a(this.topTeeth);
		this.topTeeth.func_78784_a(5, 620).func_228303_a_(-20.0077F, 0.4846F, -47.4692F, 40.0F, 4.0F, 28.0F, 0.1F, false);
		this.topTeeth.func_78784_a(0, 595).func_228303_a_(-14.0077F, 0.4846F, -67.4692F, 28.0F, 4.0F, 20.0F, 0.1F, false);

		this.teeth_r1 = new ModelRenderer(this);
		this.teeth_r1.func_78793_a(-14.0577F, 3.3846F, -9.3192F);
		this.topTeeth.func_78792_a(this.teeth_r1);
		this.setRotationAngle(this.teeth_r1, 0.0F, -0.5934F, 0.0F);
		this.teeth_r1.func_78784_a(0, 535).func_228303_a_(-14.05F, -2.9F, -10.05F, 28.0F, 4.0F, 20.0F, 0.1F, false);

		this.teeth_r2 = new ModelRenderer(this);
		this.teeth_r2.func_78793_a(14.0423F, 3.3846F, -9.3192F);
		this.topTeeth.func_78792_a(this.teeth_r2);
		this.setRotationAngle(this.teeth_r2, 0.0F, 0.5934F, 0.0F);
		this.teeth_r2.func_78784_a(0, 435).func_228303_a_(-13.95F, -2.9F, -10.05F, 28.0F, 4.0F, 20.0F, 0.1F, false);

		this.topHair = new ModelRenderer(this);
		this.topHair.func_78793_a(0.0F, 0.0F, 0.0F);
		this.head_top.func_78792_a(this.topHair);
		// The hair sheet has a zero third size and sits at z 0.8308, 0.2 past the end of
		// head_top's first box (-31.3692 + 32 = 0.6308).
		this.topHair.func_78784_a(1884, 1644).func_228303_a_(-41.0077F, -94.4154F, 0.8308F, 82.0F, 111.0F, 0.0F, 0.0F, false);

		this.nosehair_r1 = new ModelRenderer(this);
		this.nosehair_r1.func_78793_a(-0.0077F, -5.4154F, -67.3692F);
		this.topHair.func_78792_a(this.nosehair_r1);
		// -0.4363 rad is about -25° on the first angle; it tilts only nosehair_r1's box, whose
		// pivot is at the z -67.3692 where head_top's front boxes start.
		this.setRotationAngle(this.nosehair_r1, -0.4363F, 0.0F, 0.0F);
		this.nosehair_r1.func_78784_a(1734, 1472).func_228303_a_(-14.0F, 0.0F, 0.0F, 28.0F, 7.0F, 0.0F, 0.0F, false);

		// Mostly repeats head_top's boxes and its ear and cheek parts with the same coordinates
		// and sizes, but with 0.25 as the seventh argument and other texture offsets. A change to
		// a base box has to be copied here to keep the two matching.
		this.headTopOverlay = new ModelRenderer(this);
		this.headTopOverlay.func_78793_a(0.0F, 0.0F, 0.0F);
		this.head_top.func_78792_a(this.headTopOverlay);
		this.headTopOverlay.func_78784_a(1, 772).func_228303_a_(-20.0077F, -27.4154F, -31.3692F, 40.0F, 16.0F, 32.0F, 0.25F, false);
		this.headTopOverlay.func_78784_a(5, 822).func_228303_a_(-20.0077F, -11.4154F, -47.3692F, 40.0F, 16.0F, 28.0F, 0.25F, false);
		this.headTopOverlay.func_78784_a(0, 344).func_228303_a_(-6.0077F, -15.4154F, -67.3692F, 12.0F, 4.0F, 48.0F, 0.25F, false);
		this.headTopOverlay.func_78784_a(47, 163).func_228303_a_(-6.0077F, -17.4154F, -69.3692F, 12.0F, 10.0F, 2.0F, 0.25F, false);
		this.headTopOverlay.func_78784_a(1952, 1196).func_228303_a_(-14.0077F, -11.4154F, -67.3692F, 28.0F, 16.0F, 20.0F, 0.25F, false);
		this.headTopOverlay.func_78784_a(0, 560).func_228303_a_(-15.2012F, 4.9846F, -22.8786F, 28.0F, 10.0F, 24.0F, 0.25F, false);
		this.headTopOverlay.func_78784_a(1944, 1306).func_228303_a_(-15.2012F, -6.8154F, -22.8786F, 28.0F, 11.0F, 24.0F, 0.25F, false);

		this.right_ear_r2 = new ModelRenderer(this);
		this.right_ear_r2.func_78793_a(-24.0077F, -23.4154F, -5.8692F);
		this.headTopOverlay.func_78792_a(this.right_ear_r2);
		this.setRotationAngle(this.right_ear_r2, 0.0F, 0.0F, -1.1345F);
		this.right_ear_r2.func_78784_a(0, 257).func_228303_a_(-7.0F, -13.0F, -4.5F, 14.0F, 21.0F, 9.0F, 0.25F, false);

		this.left_ear_r2 = new ModelRenderer(this);
		this.left_ear_r2.func_78793_a(23.9923F, -23.4154F, -5.8692F);
		this.headTopOverlay.func_78792_a(this.left_ear_r2);
		this.setRotationAngle(this.left_ear_r2, 0.0F, 0.0F, 1.1345F);
		this.left_ear_r2.func_78784_a(0, 227).func_228303_a_(-7.0F, -13.0F, -4.5F, 14.0F, 21.0F, 9.0F, 0.25F, false);

		this.left_cheek_r2 = new ModelRenderer(this);
		this.left_cheek_r2.func_78793_a(14.0423F, 3.5846F, -9.4192F);
		this.headTopOverlay.func_78792_a(this.left_cheek_r2);
		this.setRotationAngle(this.left_cheek_r2, 0.0F, 0.5934F, 0.0F);
		this.left_cheek_r2.func_78784_a(0, 398).func_228303_a_(-14.05F, -15.0F, -9.95F, 28.0F, 16.0F, 20.0F, 0.25F, false);

		this.right_cheek_r2 = new ModelRenderer(this);
		this.right_cheek_r2.func_78793_a(-14.0577F, 3.5846F, -9.4192F);
		this.headTopOverlay.func_78792_a(this.right_cheek_r2);
		this.setRotationAngle(this.right_cheek_r2, 0.0F, -0.5934F, 0.0F);
		this.right_cheek_r2.func_78784_a(1952, 1233).func_228303_a_(-13.95F, -15.0F, -9.95F, 28.0F, 16.0F, 20.0F, 0.25F, false);

		// The pivot is high above head_top (y -52.6133) and tilted 0.2182 rad (about 12.5°) on the
		// first and third angles. Five of its six children share the 10, 17, 10 box size, with
		// seventh arguments from -0.4 to -2.5; cube_r6 instead uses 10, 14, 10 with 0, far lower
		// at y 27.198.
		this.left_horn_top = new ModelRenderer(this);
		this.left_horn_top.func_78793_a(19.4055F, -52.6133F, -9.6863F);
		this.head_top.func_78792_a(this.left_horn_top);
		this.setRotationAngle(this.left_horn_top, 0.2182F, 0.0F, 0.2182F);
		

		this.cube_r1 = new ModelRenderer(this);
		this.cube_r1.func_78793_a(-4.4132F, -9.3189F, 4.7509F);
		this.left_horn_top.func_78792_a(this.cube_r1);
		this.setRotationAngle(this.cube_r1, -0.1309F, 0.0F, 0.0F);
		this.cube_r1.func_78784_a(0, 79).func_228303_a_(-5.0F, -16.0991F, -4.3409F, 10.0F, 17.0F, 10.0F, -1.2F, false);

		this.cube_r2 = new ModelRenderer(this);
		this.cube_r2.func_78793_a(-2.4132F, -0.1189F, 0.4509F);
		this.left_horn_top.func_78792_a(this.cube_r2);
		this.setRotationAngle(this.cube_r2, -0.1572F, 0.3614F, 1.1493F);
		this.cube_r2.func_78784_a(41, 51).func_228303_a_(-5.0F, -16.0991F, -4.3409F, 10.0F, 17.0F, 10.0F, -2.0F, false);

		this.cube_r3 = new ModelRenderer(this);
		this.cube_r3.func_78793_a(8.6868F, -2.8189F, 1.5509F);
		this.left_horn_top.func_78792_a(this.cube_r3);
		this.setRotationAngle(this.cube_r3, -0.3271F, 0.2213F, 0.5742F);
		this.cube_r3.func_78784_a(0, 107).func_228303_a_(-5.0F, -16.0991F, -4.3409F, 10.0F, 17.0F, 10.0F, -2.5F, false);

		this.cube_r4 = new ModelRenderer(this);
		this.cube_r4.func_78793_a(-4.4132F, 2.8811F, -0.8491F);
		this.left_horn_top.func_78792_a(this.cube_r4);
		this.setRotationAngle(this.cube_r4, -0.3927F, 0.0F, 0.0F);
		this.cube_r4.func_78784_a(0, 51).func_228303_a_(-5.0F, -16.0991F, -4.3409F, 10.0F, 17.0F, 10.0F, -0.8F, false);

		this.cube_r5 = new ModelRenderer(this);
		this.cube_r5.func_78793_a(-4.4132F, 2.8811F, -0.8491F);
		this.left_horn_top.func_78792_a(this.cube_r5);
		this.setRotationAngle(this.cube_r5, -0.5672F, 0.0F, 0.0F);
		this.cube_r5.func_78784_a(0, 22).func_228303_a_(-5.0F, -0.9019F, -4.3295F, 10.0F, 17.0F, 10.0F, -0.4F, false);

		this.cube_r6 = new ModelRenderer(this);
		this.cube_r6.func_78793_a(-4.4132F, 27.198F, -14.1829F);
		this.left_horn_top.func_78792_a(this.cube_r6);
		this.setRotationAngle(this.cube_r6, -0.48F, 0.0F, 0.0F);
		this.cube_r6.func_78784_a(0, 1142).func_228303_a_(-5.0F, -13.0F, -5.0F, 10.0F, 14.0F, 10.0F, 0.0F, false);

		// Mirror of left_horn_top: the parent pivot x (-19.4209 against 19.4055, symmetric about
		// -0.0077) and every child's pivot x are negated, and so are the second and third angles.
		// The box arguments stay the same.
		this.right_horn_top = new ModelRenderer(this);
		this.right_horn_top.func_78793_a(-19.4209F, -52.6133F, -9.6863F);
		this.head_top.func_78792_a(this.right_horn_top);
		this.setRotationAngle(this.right_horn_top, 0.2182F, 0.0F, -0.2182F);
		

		this.cube_r7 = new ModelRenderer(this);
		this.cube_r7.func_78793_a(4.4132F, -9.3189F, 4.7509F);
		this.right_horn_top.func_78792_a(this.cube_r7);
		this.setRotationAngle(this.cube_r7, -0.1309F, 0.0F, 0.0F);
		this.cube_r7.func_78784_a(41, 135).func_228303_a_(-5.0F, -16.0991F, -4.3409F, 10.0F, 17.0F, 10.0F, -1.2F, false);

		this.cube_r8 = new ModelRenderer(this);
		this.cube_r8.func_78793_a(2.4132F, -0.1189F, 0.4509F);
		this.right_horn_top.func_78792_a(this.cube_r8);
		this.setRotationAngle(this.cube_r8, -0.1572F, -0.3614F, -1.1493F);
		this.cube_r8.func_78784_a(0, 135).func_228303_a_(-5.0F, -16.0991F, -4.3409F, 10.0F, 17.0F, 10.0F, -2.0F, false);

		this.cube_r9 = new ModelRenderer(this);
		this.cube_r9.func_78793_a(-8.6868F, -2.8189F, 1.5509F);
		this.right_horn_top.func_78792_a(this.cube_r9);
		this.setRotationAngle(this.cube_r9, -0.3271F, -0.2213F, -0.5742F);
		this.cube_r9.func_78784_a(41, 107).func_228303_a_(-5.0F, -16.0991F, -4.3409F, 10.0F, 17.0F, 10.0F, -2.5F, false);

		this.cube_r10 = new ModelRenderer(this);
		this.cube_r10.func_78793_a(4.4132F, 2.8811F, -0.8491F);
		this.right_horn_top.func_78792_a(this.cube_r10);
		this.setRotationAngle(this.cube_r10, -0.3927F, 0.0F, 0.0F);
		this.cube_r10.func_78784_a(41, 79).func_228303_a_(-5.0F, -16.0991F, -4.3409F, 10.0F, 17.0F, 10.0F, -0.8F, false);

		this.cube_r11 = new ModelRenderer(this);
		this.cube_r11.func_78793_a(4.4132F, 2.8811F, -0.8491F);
		this.right_horn_top.func_78792_a(this.cube_r11);
		this.setRotationAngle(this.cube_r11, -0.5672F, 0.0F, 0.0F);
		this.cube_r11.func_78784_a(41, 22).func_228303_a_(-5.0F, -0.9019F, -4.3295F, 10.0F, 17.0F, 10.0F, -0.4F, false);

		this.cube_r12 = new ModelRenderer(this);
		this.cube_r12.func_78793_a(4.4132F, 27.198F, -14.1829F);
		this.right_horn_top.func_78792_a(this.cube_r12);
		this.setRotationAngle(this.cube_r12, -0.48F, 0.0F, 0.0F);
		this.cube_r12.func_78784_a(0, 1167).func_228303_a_(-5.0F, -13.0F, -5.0F, 10.0F, 14.0F, 10.0F, 0.0F, false);

		// Yaws its five children by 0.1745 rad (about 10°) from a pivot just below head_top's
		// origin. Ordered by pivot x from 23.69 to 57.39, the children's third angles are -0.2182,
		// -0.0611, -0.672, -1.2479 and -1.5708 (-90°).
		this.left_horn_side = new ModelRenderer(this);
		this.left_horn_side.func_78793_a(0.0F, 1.3F, -0.1F);
		this.head_top.func_78792_a(this.left_horn_side);
		this.setRotationAngle(this.left_horn_side, 0.0F, 0.1745F, 0.0F);
		

		this.cube_r13 = new ModelRenderer(this);
		this.cube_r13.func_78793_a(23.6923F, -22.7154F, -15.3692F);
		this.left_horn_side.func_78792_a(this.cube_r13);
		this.setRotationAngle(this.cube_r13, 0.0F, 0.0F, -0.2182F);
		this.cube_r13.func_78784_a(82, 21).func_228303_a_(-5.0F, -5.0F, -5.0F, 10.0F, 10.0F, 10.0F, 0.2F, false);

		this.cube_r14 = new ModelRenderer(this);
		this.cube_r14.func_78793_a(52.6923F, -35.4154F, -15.4692F);
		this.left_horn_side.func_78792_a(this.cube_r14);
		this.setRotationAngle(this.cube_r14, 0.0F, 0.0F, -1.2479F);
		this.cube_r14.func_78784_a(251, 0).func_228303_a_(-5.0F, -5.0F, -5.0F, 21.0F, 10.0F, 10.0F, -1.0F, false);

		this.cube_r15 = new ModelRenderer(this);
		this.cube_r15.func_78793_a(57.3923F, -51.5154F, -15.4692F);
		this.left_horn_side.func_78792_a(this.cube_r15);
		this.setRotationAngle(this.cube_r15, 0.0F, 0.0F, -1.5708F);
		this.cube_r15.func_78784_a(122, 0).func_228303_a_(-5.0F, -5.0F, -5.0F, 21.0F, 10.0F, 10.0F, -1.4F, false);

		this.cube_r16 = new ModelRenderer(this);
		this.cube_r16.func_78793_a(42.9923F, -26.3154F, -15.3692F);
		this.left_horn_side.func_78792_a(this.cube_r16);
		this.setRotationAngle(this.cube_r16, 0.0F, 0.0F, -0.672F);
		this.cube_r16.func_78784_a(315, 0).func_228303_a_(-5.0F, -5.0F, -5.0F, 18.0F, 10.0F, 10.0F, -0.6F, false);

		this.cube_r17 = new ModelRenderer(this);
		this.cube_r17.func_78793_a(32.0923F, -24.0154F, -15.3692F);
		this.left_horn_side.func_78792_a(this.cube_r17);
		this.setRotationAngle(this.cube_r17, 0.0F, 0.0F, -0.0611F);
		this.cube_r17.func_78784_a(372, 0).func_228303_a_(-5.0F, -5.0F, -5.0F, 15.0F, 10.0F, 10.0F, -0.2F, false);

		this.right_horn_side = new ModelRenderer(this);
		this.right_horn_side.func_78793_a(-0.0154F, 1.3F, -0.1F);
		this.head_top.func_78792_a(this.right_horn_side);
		this.setRotationAngle(this.right_horn_side, 0.0F, -0.1745F, 0.0F);
		

		this.cube_r18 = new ModelRenderer(this);
		this.cube_r18.func_78793_a(-23.6923F, -22.7154F, -15.3692F);
		this.right_horn_side.func_78792_a(this.cube_r18);
		this.setRotationAngle(this.cube_r18, 0.0F, 0.0F, 0.2182F);
		this.cube_r18.func_78784_a(123, 21).func_228303_a_(-5.0F, -5.0F, -5.0F, 10.0F, 10.0F, 10.0F, 0.2F, false);

		this.cube_r19 = new ModelRenderer(this);
		this.cube_r19.func_78793_a(-52.6923F, -35.4154F, -15.4692F);
		this.right_horn_side.func_78792_a(this.cube_r19);
		this.setRotationAngle(this.cube_r19, 0.0F, 0.0F, 1.2479F);
		// The right side negates the pivots and angles of left_horn_side. Each box's first
		// coordinate also changes so it covers the mirrored range: cube_r19 starts at -16 with 21
		// width, spanning -16 to 5, where cube_r14 spans -5 to 16.
		this.cube_r19.func_78784_a(0, 0).func_228303_a_(-16.0F, -5.0F, -5.0F, 21.0F, 10.0F, 10.0F, -1.0F, false);

		this.cube_r20 = new ModelRenderer(this);
		this.cube_r20.func_78793_a(-57.3923F, -51.5154F, -15.4692F);
		this.right_horn_side.func_78792_a(this.cube_r20);
		this.setRotationAngle(this.cube_r20, 0.0F, 0.0F, 1.5708F);
		this.cube_r20.func_78784_a(186, 0).func_228303_a_(-16.0F, -5.0F, -5.0F, 21.0F, 10.0F, 10.0F, -1.4F, false);

		this.cube_r21 = new ModelRenderer(this);
		this.cube_r21.func_78793_a(-42.9923F, -26.3154F, -15.3692F);
		this.right_horn_side.func_78792_a(this.cube_r21);
		this.setRotationAngle(this.cube_r21, 0.0F, 0.0F, 0.672F);
		this.cube_r21.func_78784_a(64, 0).func_228303_a_(-13.0F, -5.0F, -5.0F, 18.0F, 10.0F, 10.0F, -0.6F, false);

		this.cube_r22 = new ModelRenderer(this);
		this.cube_r22.func_78793_a(-32.0923F, -24.0154F, -15.3692F);
		this.right_horn_side.func_78792_a(this.cube_r22);
		this.setRotationAngle(this.cube_r22, 0.0F, 0.0F, 0.0611F);
		this.cube_r22.func_78784_a(423, 0).func_228303_a_(-10.0F, -5.0F, -5.0F, 15.0F, 10.0F, 10.0F, -0.2F, false);

		// Lower half of the head: it is a sibling of head_top under head, not its child, so angles
		// set on head_top would not carry it along. Its pivot cancels the box fractions again:
		// 1.2843 + (-15.2843) = -14.
		this.head_bottom = new ModelRenderer(this);
		this.head_bottom.func_78793_a(1.2843F, -7.57F, 51.631F);
		this.head.func_78792_a(this.head_bottom);
		this.head_bottom.func_78784_a(0, 1298).func_228303_a_(-15.2843F, -3.43F, -75.431F, 28.0F, 11.0F, 20.0F, 0.0F, false);
		this.head_bottom.func_78784_a(5, 731).func_228303_a_(-21.2843F, -3.43F, -55.431F, 40.0F, 11.0F, 28.0F, 0.0F, false);
		this.head_bottom.func_78784_a(1944, 1271).func_228303_a_(-16.4778F, -3.03F, -30.9404F, 28.0F, 10.0F, 24.0F, 0.5F, false);

		// The two lower cheek pivots, 5.7474 and -8.3161, are symmetric about -1.2843, which
		// head_bottom's x pivot of 1.2843 brings back to zero. Their boxes mirror each other
		// through the x start (0.1617 against -28.1617, each 28 wide) and the ±0.5934 yaw.
		this.cube_r23 = new ModelRenderer(this);
		this.cube_r23.func_78793_a(5.7474F, -0.38F, -2.4713F);
		this.head_bottom.func_78792_a(this.cube_r23);
		this.setRotationAngle(this.cube_r23, 0.0F, 0.5934F, 0.0F);
		this.cube_r23.func_78784_a(0, 1364).func_228303_a_(0.1617F, -3.05F, -18.4691F, 28.0F, 11.0F, 20.0F, 0.0F, false);

		this.right_cheek_r3 = new ModelRenderer(this);
		this.right_cheek_r3.func_78793_a(-8.3161F, -0.38F, -2.4713F);
		this.head_bottom.func_78792_a(this.right_cheek_r3);
		this.setRotationAngle(this.right_cheek_r3, 0.0F, -0.5934F, 0.0F);
		this.right_cheek_r3.func_78784_a(0, 1331).func_228303_a_(-28.1617F, -3.05F, -18.4691F, 28.0F, 11.0F, 20.0F, 0.0F, false);

		// Repeats head_bottom's boxes with 0.25 added to each seventh argument, including 0.5
		// becoming 0.75 for the third box, so base and overlay differ by the same amount
		// throughout.
		this.headBottomOverlay = new ModelRenderer(this);
		this.headBottomOverlay.func_78793_a(0.0F, 0.0F, 0.0F);
		this.head_bottom.func_78792_a(this.headBottomOverlay);
		this.headBottomOverlay.func_78784_a(98, 1356).func_228303_a_(-21.2843F, -3.43F, -55.431F, 40.0F, 11.0F, 28.0F, 0.25F, false);
		this.headBottomOverlay.func_78784_a(118, 1289).func_228303_a_(-15.2843F, -3.43F, -75.431F, 28.0F, 11.0F, 20.0F, 0.25F, false);
		this.headBottomOverlay.func_78784_a(114, 1321).func_228303_a_(-16.4778F, -3.03F, -30.9404F, 28.0F, 10.0F, 24.0F, 0.75F, false);

		this.cube_r24 = new ModelRenderer(this);
		this.cube_r24.func_78793_a(5.7474F, -0.38F, -2.4713F);
		this.headBottomOverlay.func_78792_a(this.cube_r24);
		this.setRotationAngle(this.cube_r24, 0.0F, 0.5934F, 0.0F);
		this.cube_r24.func_78784_a(0, 1265).func_228303_a_(0.1617F, -3.05F, -18.4691F, 28.0F, 11.0F, 20.0F, 0.25F, false);

		this.right_cheek_r4 = new ModelRenderer(this);
		this.right_cheek_r4.func_78793_a(-8.3161F, -0.38F, -2.4713F);
		this.headBottomOverlay.func_78792_a(this.right_cheek_r4);
		this.setRotationAngle(this.right_cheek_r4, 0.0F, -0.5934F, 0.0F);
		this.right_cheek_r4.func_78784_a(0, 1232).func_228303_a_(-28.1617F, -3.05F, -18.4691F, 28.0F, 11.0F, 20.0F, 0.25F, false);

		this.headBottomHair = new ModelRenderer(this);
		this.headBottomHair.func_78793_a(0.0F, 0.0F, 0.0F);
		this.head_bottom.func_78792_a(this.headBottomHair);
		this.headBottomHair.func_78784_a(1992, 1343).func_228303_a_(-15.2843F, 7.57F, -75.431F, 28.0F, 14.0F, 0.0F, 0.0F, false);
		this.headBottomHair.func_78784_a(1812, 1574).func_228303_a_(-44.2843F, 7.57F, -75.431F, 84.0F, 0.0F, 68.0F, 0.0F, false);

		// Each tooth box is offset from the matching jaw box by -0.3 in y and -0.1 in z, with 0.1
		// as the seventh argument.
		this.headBottomTeeth = new ModelRenderer(this);
		this.headBottomTeeth.func_78793_a(0.0F, 0.0F, 0.0F);
		this.head_bottom.func_78792_a(this.headBottomTeeth);
		this.headBottomTeeth.func_78784_a(0, 460).func_228303_a_(-15.2843F, -3.73F, -75.531F, 28.0F, 4.0F, 20.0F, 0.1F, false);
		this.headBottomTeeth.func_78784_a(5, 653).func_228303_a_(-21.2843F, -3.73F, -55.531F, 40.0F, 4.0F, 28.0F, 0.1F, false);

		this.cube_r25 = new ModelRenderer(this);
		this.cube_r25.func_78793_a(-8.3161F, 0.22F, -2.4713F);
		this.headBottomTeeth.func_78792_a(this.cube_r25);
		this.setRotationAngle(this.cube_r25, 0.0F, -0.5934F, 0.0F);
		this.cube_r25.func_78784_a(0, 485).func_228303_a_(-28.2058F, -3.95F, -18.4861F, 28.0F, 4.0F, 20.0F, 0.1F, false);

		this.teeth_r3 = new ModelRenderer(this);
		this.teeth_r3.func_78793_a(5.7474F, 0.22F, -2.4713F);
		this.headBottomTeeth.func_78792_a(this.teeth_r3);
		this.setRotationAngle(this.teeth_r3, 0.0F, 0.5934F, 0.0F);
		this.teeth_r3.func_78784_a(0, 510).func_228303_a_(0.2058F, -3.95F, -18.4861F, 28.0F, 4.0F, 20.0F, 0.1F, false);

		this.body = new ModelRenderer(this);
		this.body.func_78793_a(0.0F, 24.0F, 0.0F);
		

		// Each segment carries a base box, a copy with 0.25 as the seventh argument and a box with
		// a zero first size. This first one is pivoted at z 42 in body's frame.
		this.snakeOne = new ModelRenderer(this);
		this.snakeOne.func_78793_a(0.0F, -22.0F, 42.0F);
		this.body.func_78792_a(this.snakeOne);
		this.snakeOne.func_78784_a(1129, 1892).func_228303_a_(-18.0F, -18.0F, 2.0F, 36.0F, 36.0F, 120.0F, 0.0F, false);
		this.snakeOne.func_78784_a(0, 1686).func_228303_a_(-18.0F, -18.0F, 2.0F, 36.0F, 36.0F, 120.0F, 0.25F, false);
		this.snakeOne.func_78784_a(1816, 1437).func_228303_a_(0.0F, -35.0F, 2.0F, 0.0F, 18.0F, 116.0F, 0.0F, false);

		// Each segment's pivot sits near the far end of its parent's main box. snakeOne's box runs
		// z 2 to 122 and snakeTwo sits at 118; snakeTwo's runs 0 to 100 with snakeThree at 100;
		// snakeThree's runs -0.3 to 157.7 with snakeFour at 156. Turns of the chain therefore bend
		// at these joints.
		this.snakeTwo = new ModelRenderer(this);
		this.snakeTwo.func_78793_a(0.0F, -2.0F, 118.0F);
		this.snakeOne.func_78792_a(this.snakeTwo);
		this.snakeTwo.func_78784_a(1850, 1415).func_228303_a_(0.0F, -35.0F, 0.0F, 0.0F, 18.0F, 99.0F, 0.0F, false);
		this.snakeTwo.func_78784_a(1726, 1908).func_228303_a_(-20.0F, -18.0F, 0.0F, 40.0F, 40.0F, 100.0F, 0.0F, false);
		this.snakeTwo.func_78784_a(0, 1399).func_228303_a_(-20.0F, -18.0F, 0.0F, 40.0F, 40.0F, 100.0F, 0.25F, false);

		this.snakeThree = new ModelRenderer(this);
		this.snakeThree.func_78793_a(0.0F, 3.0F, 100.0F);
		this.snakeTwo.func_78792_a(this.snakeThree);
		this.snakeThree.func_78784_a(1734, 1296).func_228303_a_(0.0F, -42.0F, 0.0F, 0.0F, 18.0F, 157.0F, 0.0F, false);
		this.snakeThree.func_78784_a(0, 1845).func_228303_a_(-22.7F, -23.7F, -0.3F, 45.0F, 45.0F, 158.0F, 0.3F, false);
		this.snakeThree.func_78784_a(407, 1845).func_228303_a_(-22.7F, -23.7F, -0.3F, 45.0F, 45.0F, 158.0F, 0.55F, false);

		// The arms pivot at x ±22.5 inside snakeThree, and their boxes come in pairs, one with 0
		// and one with 0.25 as the seventh argument. The right arm's x ranges mirror the left's:
		// 0.5 to 27.5 becomes -27.5 to -0.5.
		this.leftArm = new ModelRenderer(this);
		this.leftArm.func_78793_a(22.5F, 6.0F, 78.5F);
		this.snakeThree.func_78792_a(this.leftArm);
		this.leftArm.func_78784_a(1831, 159).func_228303_a_(0.5F, -13.0F, -13.5F, 27.0F, 58.0F, 27.0F, 0.0F, false);
		this.leftArm.func_78784_a(1709, 0).func_228303_a_(3.5F, 45.0F, -10.5F, 21.0F, 50.0F, 21.0F, 0.0F, false);
		this.leftArm.func_78784_a(1980, 244).func_228303_a_(5.5F, 95.0F, -8.5F, 17.0F, 30.0F, 17.0F, 0.0F, false);
		this.leftArm.func_78784_a(1608, 25).func_228303_a_(4.5F, 125.0F, -10.5F, 6.0F, 18.0F, 6.0F, 0.0F, false);
		this.leftArm.func_78784_a(1659, 50).func_228303_a_(11.5F, 125.0F, -10.5F, 6.0F, 18.0F, 6.0F, 0.0F, false);
		this.leftArm.func_78784_a(1534, 0).func_228303_a_(18.5F, 125.0F, -10.5F, 6.0F, 18.0F, 6.0F, 0.0F, false);
		this.leftArm.func_78784_a(1684, 50).func_228303_a_(18.5F, 125.0F, 3.5F, 6.0F, 18.0F, 6.0F, 0.0F, false);
		this.leftArm.func_78784_a(1709, 298).func_228303_a_(3.5F, 45.0F, -10.5F, 21.0F, 50.0F, 21.0F, 0.25F, false);
		this.leftArm.func_78784_a(1980, 542).func_228303_a_(5.5F, 95.0F, -8.5F, 17.0F, 30.0F, 17.0F, 0.25F, false);
		this.leftArm.func_78784_a(1534, 298).func_228303_a_(18.5F, 125.0F, -10.5F, 6.0F, 18.0F, 6.0F, 0.25F, false);
		this.leftArm.func_78784_a(1684, 348).func_228303_a_(18.5F, 125.0F, 3.5F, 6.0F, 18.0F, 6.0F, 0.25F, false);
		this.leftArm.func_78784_a(1608, 323).func_228303_a_(4.5F, 125.0F, -10.5F, 6.0F, 18.0F, 6.0F, 0.25F, false);
		this.leftArm.func_78784_a(1659, 348).func_228303_a_(11.5F, 125.0F, -10.5F, 6.0F, 18.0F, 6.0F, 0.25F, false);
		this.leftArm.func_78784_a(1831, 457).func_228303_a_(0.5F, -13.0F, -13.5F, 27.0F, 58.0F, 27.0F, 0.25F, false);

		this.rightArm = new ModelRenderer(this);
		this.rightArm.func_78793_a(-22.5F, 6.0F, 78.5F);
		this.snakeThree.func_78792_a(this.rightArm);
		this.rightArm.func_78784_a(1940, 72).func_228303_a_(-27.5F, -13.0F, -13.5F, 27.0F, 58.0F, 27.0F, 0.0F, false);
		this.rightArm.func_78784_a(1879, 0).func_228303_a_(-24.5F, 45.0F, -10.5F, 21.0F, 50.0F, 21.0F, 0.0F, false);
		this.rightArm.func_78784_a(1911, 245).func_228303_a_(-22.5F, 95.0F, -8.5F, 17.0F, 30.0F, 17.0F, 0.0F, false);
		this.rightArm.func_78784_a(1911, 543).func_228303_a_(-22.5F, 95.0F, -8.5F, 17.0F, 30.0F, 17.0F, 0.25F, false);
		this.rightArm.func_78784_a(1879, 298).func_228303_a_(-24.5F, 45.0F, -10.5F, 21.0F, 50.0F, 21.0F, 0.25F, false);
		this.rightArm.func_78784_a(1940, 370).func_228303_a_(-27.5F, -13.0F, -13.5F, 27.0F, 58.0F, 27.0F, 0.25F, false);
		this.rightArm.func_78784_a(1583, 323).func_228303_a_(-23.5F, 125.0F, 3.5F, 6.0F, 18.0F, 6.0F, 0.25F, false);
		this.rightArm.func_78784_a(1659, 323).func_228303_a_(-9.5F, 125.0F, -10.5F, 6.0F, 18.0F, 6.0F, 0.25F, false);
		this.rightArm.func_78784_a(1534, 323).func_228303_a_(-16.5F, 125.0F, -10.5F, 6.0F, 18.0F, 6.0F, 0.25F, false);
		this.rightArm.func_78784_a(1559, 323).func_228303_a_(-23.5F, 125.0F, -10.5F, 6.0F, 18.0F, 6.0F, 0.25F, false);
		this.rightArm.func_78784_a(1659, 25).func_228303_a_(-9.5F, 125.0F, -10.5F, 6.0F, 18.0F, 6.0F, 0.0F, false);
		this.rightArm.func_78784_a(1534, 25).func_228303_a_(-16.5F, 125.0F, -10.5F, 6.0F, 18.0F, 6.0F, 0.0F, false);
		this.rightArm.func_78784_a(1559, 25).func_228303_a_(-23.5F, 125.0F, -10.5F, 6.0F, 18.0F, 6.0F, 0.0F, false);
		this.rightArm.func_78784_a(1583, 25).func_228303_a_(-23.5F, 125.0F, 3.5F, 6.0F, 18.0F, 6.0F, 0.0F, false);

		// The legs pivot at z 432, well past the end of snakeThree's own box at 157.7. They hang
		// under snakeThree rather than a later segment, so the yaw of snakeFour onward does not
		// carry them.
		this.leftLeg = new ModelRenderer(this);
		this.leftLeg.func_78793_a(16.5F, 6.0F, 432.0F);
		this.snakeThree.func_78792_a(this.leftLeg);
		this.leftLeg.func_78784_a(1940, 158).func_228303_a_(-0.5F, -13.0F, -13.0F, 27.0F, 58.0F, 27.0F, 0.0F, false);
		this.leftLeg.func_78784_a(1964, 0).func_228303_a_(2.5F, 45.0F, -10.0F, 21.0F, 50.0F, 21.0F, 0.0F, false);
		this.leftLeg.func_78784_a(1842, 245).func_228303_a_(4.5F, 95.0F, -8.0F, 17.0F, 30.0F, 17.0F, 0.0F, false);
		this.leftLeg.func_78784_a(1609, 0).func_228303_a_(3.5F, 125.0F, -10.0F, 6.0F, 18.0F, 6.0F, 0.0F, false);
		this.leftLeg.func_78784_a(1559, 0).func_228303_a_(10.5F, 125.0F, -10.0F, 6.0F, 18.0F, 6.0F, 0.0F, false);
		this.leftLeg.func_78784_a(1634, 25).func_228303_a_(17.5F, 125.0F, -10.0F, 6.0F, 18.0F, 6.0F, 0.0F, false);
		this.leftLeg.func_78784_a(1684, 25).func_228303_a_(17.5F, 125.0F, 4.0F, 6.0F, 18.0F, 6.0F, 0.0F, false);
		this.leftLeg.func_78784_a(1684, 323).func_228303_a_(17.5F, 125.0F, 4.0F, 6.0F, 18.0F, 6.0F, 0.25F, false);
		this.leftLeg.func_78784_a(1634, 323).func_228303_a_(17.5F, 125.0F, -10.0F, 6.0F, 18.0F, 6.0F, 0.25F, false);
		this.leftLeg.func_78784_a(1559, 298).func_228303_a_(10.5F, 125.0F, -10.0F, 6.0F, 18.0F, 6.0F, 0.25F, false);
		this.leftLeg.func_78784_a(1609, 298).func_228303_a_(3.5F, 125.0F, -10.0F, 6.0F, 18.0F, 6.0F, 0.25F, false);
		this.leftLeg.func_78784_a(1842, 543).func_228303_a_(4.5F, 95.0F, -8.0F, 17.0F, 30.0F, 17.0F, 0.25F, false);
		this.leftLeg.func_78784_a(1964, 298).func_228303_a_(2.5F, 45.0F, -10.0F, 21.0F, 50.0F, 21.0F, 0.25F, false);
		this.leftLeg.func_78784_a(1940, 456).func_228303_a_(-0.5F, -13.0F, -13.0F, 27.0F, 58.0F, 27.0F, 0.25F, false);
		this.leftLeg.func_78784_a(1584, 0).func_228303_a_(-42.5F, 125.0F, -10.0F, 6.0F, 18.0F, 6.0F, 0.0F, false);
		this.leftLeg.func_78784_a(1634, 0).func_228303_a_(-49.5F, 125.0F, -10.0F, 6.0F, 18.0F, 6.0F, 0.0F, false);
		this.leftLeg.func_78784_a(1659, 0).func_228303_a_(-56.5F, 125.0F, -10.0F, 6.0F, 18.0F, 6.0F, 0.0F, false);
		this.leftLeg.func_78784_a(1684, 0).func_228303_a_(-56.5F, 125.0F, 4.0F, 6.0F, 18.0F, 6.0F, 0.0F, false);
		this.leftLeg.func_78784_a(1684, 298).func_228303_a_(-56.5F, 125.0F, 4.0F, 6.0F, 18.0F, 6.0F, 0.25F, false);
		this.leftLeg.func_78784_a(1659, 298).func_228303_a_(-56.5F, 125.0F, -10.0F, 6.0F, 18.0F, 6.0F, 0.25F, false);
		this.leftLeg.func_78784_a(1634, 298).func_228303_a_(-49.5F, 125.0F, -10.0F, 6.0F, 18.0F, 6.0F, 0.25F, false);
		this.leftLeg.func_78784_a(1584, 298).func_228303_a_(-42.5F, 125.0F, -10.0F, 6.0F, 18.0F, 6.0F, 0.25F, false);

		this.rightLeg = new ModelRenderer(this);
		this.rightLeg.func_78793_a(-16.5F, 6.0F, 432.0F);
		this.snakeThree.func_78792_a(this.rightLeg);
		this.rightLeg.func_78784_a(1831, 73).func_228303_a_(-26.5F, -13.0F, -13.0F, 27.0F, 58.0F, 27.0F, 0.0F, false);
		this.rightLeg.func_78784_a(1794, 0).func_228303_a_(-23.5F, 45.0F, -10.0F, 21.0F, 50.0F, 21.0F, 0.0F, false);
		this.rightLeg.func_78784_a(1773, 245).func_228303_a_(-21.5F, 95.0F, -8.0F, 17.0F, 30.0F, 17.0F, 0.0F, false);
		this.rightLeg.func_78784_a(1831, 371).func_228303_a_(-26.5F, -13.0F, -13.0F, 27.0F, 58.0F, 27.0F, 0.25F, false);
		this.rightLeg.func_78784_a(1794, 298).func_228303_a_(-23.5F, 45.0F, -10.0F, 21.0F, 50.0F, 21.0F, 0.25F, false);
		this.rightLeg.func_78784_a(1773, 543).func_228303_a_(-21.5F, 95.0F, -8.0F, 17.0F, 30.0F, 17.0F, 0.25F, false);

		// From snakeFour to bone10 each main box narrows: 40, 36, 32, 28, 24, 20 and 16 wide. Each
		// child's z pivot lies between 102 and 121 in its parent's frame.
		this.snakeFour = new ModelRenderer(this);
		this.snakeFour.func_78793_a(0.0F, 0.0F, 156.0F);
		this.snakeThree.func_78792_a(this.snakeFour);
		this.snakeFour.func_78784_a(1850, 1374).func_228303_a_(0.0F, -38.0F, 2.0F, 0.0F, 18.0F, 99.0F, 0.0F, false);
		this.snakeFour.func_78784_a(1444, 1908).func_228303_a_(-20.0F, -21.0F, 1.2F, 40.0F, 40.0F, 100.0F, 0.0F, false);
		this.snakeFour.func_78784_a(282, 1543).func_228303_a_(-20.0F, -21.0F, 1.2F, 40.0F, 40.0F, 100.0F, 0.25F, false);

		this.snakeFive = new ModelRenderer(this);
		this.snakeFive.func_78793_a(0.0F, 0.0F, 102.0F);
		this.snakeFour.func_78792_a(this.snakeFive);
		this.snakeFive.func_78784_a(1816, 1316).func_228303_a_(0.0F, -37.0F, 0.0F, 0.0F, 18.0F, 116.0F, 0.0F, false);
		this.snakeFive.func_78784_a(815, 1892).func_228303_a_(-18.0F, -19.0F, -3.6F, 36.0F, 36.0F, 120.0F, 0.0F, false);
		this.snakeFive.func_78784_a(316, 1687).func_228303_a_(-18.0F, -19.0F, -3.6F, 36.0F, 36.0F, 120.0F, 0.25F, false);

		this.snakeSix = new ModelRenderer(this);
		this.snakeSix.func_78793_a(0.0F, 0.0F, 116.0F);
		this.snakeFive.func_78792_a(this.snakeSix);
		this.snakeSix.func_78784_a(1816, 1378).func_228303_a_(0.0F, -35.0F, 1.5F, 0.0F, 18.0F, 116.0F, 0.0F, false);
		this.snakeSix.func_78784_a(1446, 1753).func_228303_a_(-16.0F, -17.0F, -0.6F, 32.0F, 32.0F, 120.0F, 0.0F, false);
		this.snakeSix.func_78784_a(565, 1531).func_228303_a_(-16.0F, -17.0F, -0.6F, 32.0F, 32.0F, 120.0F, 0.25F, false);

		this.snakeSeven = new ModelRenderer(this);
		this.snakeSeven.func_78793_a(0.0F, 0.0F, 120.0F);
		this.snakeSix.func_78792_a(this.snakeSeven);
		this.snakeSeven.func_78784_a(1816, 1295).func_228303_a_(0.0F, -33.0F, 0.5F, 0.0F, 18.0F, 116.0F, 0.0F, false);
		this.snakeSeven.func_78784_a(1752, 1757).func_228303_a_(-14.0F, -15.0F, -2.6F, 28.0F, 28.0F, 120.0F, 0.0F, false);
		this.snakeSeven.func_78784_a(282, 1391).func_228303_a_(-14.0F, -15.0F, -2.6F, 28.0F, 28.0F, 120.0F, 0.25F, false);

		this.snakeEight = new ModelRenderer(this);
		this.snakeEight.func_78793_a(0.0F, 0.0F, 117.0F);
		this.snakeSeven.func_78792_a(this.snakeEight);
		this.snakeEight.func_78784_a(1816, 1248).func_228303_a_(0.0F, -31.0F, 2.5F, 0.0F, 18.0F, 116.0F, 0.0F, false);
		this.snakeEight.func_78784_a(631, 1696).func_228303_a_(-12.0F, -13.0F, 0.4F, 24.0F, 24.0F, 120.0F, 0.0F, false);
		this.snakeEight.func_78784_a(827, 1608).func_228303_a_(-12.0F, -13.0F, 0.4F, 24.0F, 24.0F, 120.0F, 0.25F, false);

		this.snakeTen = new ModelRenderer(this);
		this.snakeTen.func_78793_a(0.0F, 0.0F, 121.0F);
		this.snakeEight.func_78792_a(this.snakeTen);
		this.snakeTen.func_78784_a(1816, 1272).func_228303_a_(0.0F, -29.0F, 0.5F, 0.0F, 18.0F, 116.0F, 0.0F, false);
		this.snakeTen.func_78784_a(1146, 1750).func_228303_a_(-10.0F, -11.0F, -0.6F, 20.0F, 20.0F, 120.0F, 0.0F, false);
		this.snakeTen.func_78784_a(0, 1543).func_228303_a_(-10.0F, -11.0F, -0.6F, 20.0F, 20.0F, 120.0F, 0.25F, false);

		this.bone10 = new ModelRenderer(this);
		this.bone10.func_78793_a(0.0F, 0.0F, 120.0F);
		this.snakeTen.func_78792_a(this.bone10);
		this.bone10.func_78784_a(1816, 1417).func_228303_a_(0.0F, -26.0F, 0.5F, 0.0F, 18.0F, 116.0F, 0.0F, false);
		this.bone10.func_78784_a(835, 1754).func_228303_a_(-8.0F, -9.0F, -0.6F, 16.0F, 16.0F, 120.0F, 0.0F, false);
		this.bone10.func_78784_a(1149, 1611).func_228303_a_(-8.0F, -9.0F, -0.6F, 16.0F, 16.0F, 120.0F, 0.25F, false);
		// This 42-wide sheet, with a zero second size, starts at z 101.4, near the end of bone10's
		// main box (-0.6 + 120 = 119.4); bone10 is the last part of the chain.
		this.bone10.func_78784_a(1704, 1663).func_228303_a_(-21.0F, -1.0F, 101.4F, 42.0F, 0.0F, 91.0F, 0.0F, false);

		// The order of these calls sets indices 0 to 9. func_225597_a_ depends on snakeOne being
		// index 0 for the still-pose pitch and z shift, and on indices 3 to 9 being the rear
		// segments.
		this.segments.add(this.snakeOne);
		this.segments.add(this.snakeTwo);
		this.segments.add(this.snakeThree);
		this.segments.add(this.snakeFour);
		this.segments.add(this.snakeFive);
		this.segments.add(this.snakeSix);
		this.segments.add(this.snakeSeven);
		this.segments.add(this.snakeEight);
		this.segments.add(this.snakeTen);
		this.segments.add(this.bone10);

		// Runs last, so both fields already hold built parts; assigning them earlier would store
		// null.
		super.field_78116_c = head;
		super.field_78115_e = body;
		
	}
	
	/**
	 * Rebuilds the chain's pose on each call: it resets the angles and snakeOne's z, then adds one
	 * of two poses depending on whether the entity moved. limbSwing, limbSwingAmount, netHeadYaw
	 * and headPitch are not read, and head and the limbs are not touched.
	 */
	@Override
	public void func_225597_a_(LivingEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// Start from the constructor's pose, so each frame builds on that and not on the last frame.
		for (ModelRenderer segment : this.segments) {
			// Only the first two angles are reset, since neither branch writes field_78808_h for
			// any segment and the constructor never sets it on them either.
			segment.field_78795_f = 0.0F;
			segment.field_78796_g = 0.0F;
		}
		// Needed because the still branch subtracts 8 from this value. Without the reset,
		// snakeOne's pivot would slide 8 further each frame the entity stands still, and would
		// stay shifted once it moves again.
		this.snakeOne.field_78798_e = 42.0F;
		// squared horizontal distance moved since the previous tick
		double speed = Math.pow((double)(entity.field_70169_q - entity.func_226277_ct_()), 2.0D) + Math.pow((double)(entity.field_70166_s - entity.func_226281_cx_()), 2.0D);
		
		// Any nonzero movement, however small, picks the wave. speed is a sum of squares, so it is
		// never negative and only exactly zero change in both terms picks the still pose.
		if (speed > 0.0D) {
			for(int i = 0; i < this.segments.size(); ++i) {
				// animPos advances 3° of phase per tick of ageInTicks (toRadians(1) × 3), so the
				// wave repeats every 120 ticks; the value does not depend on i.
				double animPos = Math.toRadians((double)ageInTicks) * 3.0D;
				((ModelRenderer)this.segments.get(i)).field_78796_g += (float)Math.cos(i - animPos) / 3.0F;
				// Subtracting the previous segment's term makes the yaws written for segments 0 to
				// i add up to cos(i − animPos)/3, so the accumulated angle stays within ±1/3 rad
				// while each segment hangs under the one before it. At ageInTicks 60 (animPos ≈
				// π), segment 0 gets cos(−π)/3 ≈ −0.333 and segment 1 gets cos(1 − π)/3 + 0.333 ≈
				// −0.180 + 0.333 = 0.153; their sum, −0.180, equals cos(1 − π)/3.
				if (i > 0) {
					((ModelRenderer)this.segments.get(i)).field_78796_g -= (float)Math.cos(i - 1 - animPos) / 3.0F;
				}
			}
		} else {
			((ModelRenderer)this.segments.get(0)).field_78795_f -= (float)Math.toRadians(65.0D);
			((ModelRenderer)this.segments.get(0)).field_78798_e -= 8.0F;

			int i;
			// snakeOne first pitched −65° and then gains +15° with segments 1 and 2, ending at
			// −50° while the other two sit at +15° each, for −20° across the first three.
			// snakeOne's z has also moved from 42 to 34.
			for(i = 0; i < 3; ++i) {
				((ModelRenderer)this.segments.get(i)).field_78795_f += (float)Math.toRadians(15.0D);
			}

			// Segments 3 to 9 each yaw by 25 − i/3 degrees with double division: 24° for snakeFour
			// down to 22° for bone10. That totals 175 − 42/3 = 161° of turn along the rear of the
			// chain.
			for(i = 3; i < this.segments.size(); ++i) {
				((ModelRenderer)this.segments.get(i)).field_78796_g += (float)Math.toRadians(25.0D - i / 3.0D);
			}
		}

	}

	/**
	 * Draws only head and body, passing the same light, overlay and colour values to both. Every
	 * other part is drawn through these two roots, so a part not linked under either of them would
	 * not appear.
	 */
	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		head.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		body.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
	}
	
	/**
	 * Overwrites all three angle fields rather than adding to them. The constructor uses it for
	 * fixed tilts, while func_225597_a_ does its own reset and adds to the segment angles instead.
	 */
	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}

	/**
	 * Both first-person methods have empty bodies, so they draw nothing for either HandSide.
	 */
	public void renderFirstPersonArm(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha, HandSide handSide) {}

	public void renderFirstPersonLeg(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha, HandSide handSide) {}

}
