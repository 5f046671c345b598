/*
 * Builds a box model on a 256-by-256 texture from six root parts (Body, Head, both legs and both
 * arms) with rotated child boxes hung off them. func_225597_a_ poses it from the entity's walk
 * cycle, head angles, crouch state and attack swing, and func_225598_a_ draws it. The pose method
 * first puts every root back at its constructor pivot, so the crouch and swing offsets it adds do
 * not pile up across calls. When the entity's stats report isBlackLeg, the attack swing is played
 * by the right leg as a kick instead of by the right arm. Other methods draw a single arm or leg
 * for first-person views and shift the held-item transform.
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
 * Geometry is fixed in the constructor. Later code moves only the six roots, so each child keeps
 * its constructor rotation and follows its root's pivot and rotation.
 */
public class NueAssaultPointModel<T extends LivingEntity> extends MorphModel<T> {

	/**
	 * Body, Head, LeftLeg, RightLeg, LeftArm and RightArm are the roots that func_225598_a_ draws.
	 * Every other field is a child attached to one of them in the constructor and is drawn through
	 * it.
	 */
	private final ModelRenderer Body;
	private final ModelRenderer flame3_r1;
	private final ModelRenderer flame2_r1;
	private final ModelRenderer flame4_r1;
	private final ModelRenderer tail7_r1;
	private final ModelRenderer tail6_r1;
	private final ModelRenderer tail5_r1;
	private final ModelRenderer tail4_r1;
	private final ModelRenderer tail3_r1;
	private final ModelRenderer tail2_r1;
	private final ModelRenderer tail1_r1;
	private final ModelRenderer traps_r1;
	private final ModelRenderer traps_r2;
	private final ModelRenderer neck_r1;
	private final ModelRenderer torso_r1;
	private final ModelRenderer Head;
	private final ModelRenderer flame1_r1;
	private final ModelRenderer ear_r1;
	private final ModelRenderer ear_r2;
	private final ModelRenderer tooth_r1;
	private final ModelRenderer tooth_r2;
	private final ModelRenderer tooth_r3;
	private final ModelRenderer tooth_r4;
	private final ModelRenderer nose_r1;
	private final ModelRenderer forehead_r1;
	private final ModelRenderer face1_r1;
	private final ModelRenderer LeftLeg;
	private final ModelRenderer leg1_r1;
	private final ModelRenderer leg3_r1;
	private final ModelRenderer leg2_r1;
	private final ModelRenderer RightLeg;
	private final ModelRenderer leg1_r2;
	private final ModelRenderer leg3_r2;
	private final ModelRenderer leg2_r2;
	private final ModelRenderer LeftArm;
	private final ModelRenderer wrist_r1;
	private final ModelRenderer forearm_r1;
	private final ModelRenderer bicep_r1;
	private final ModelRenderer shoulder_r1;
	private final ModelRenderer RightArm;
	private final ModelRenderer wrist_r2;
	private final ModelRenderer forearm_r2;
	private final ModelRenderer bicep_r2;
	private final ModelRenderer shoulder_r2;

	public NueAssaultPointModel() {
		super(1.0F);
		
		// The two size fields are set before any ModelRenderer is created, because each part reads
		// them from this model when it is constructed.
		field_78090_t = 256;
		field_78089_u = 256;

		// Body's pivot sits at y 24 and its boxes reach up to y -49, so the torso and everything
		// on it are placed by negative y offsets from that pivot.
		Body = new ModelRenderer(this);
		Body.func_78793_a(0.0F, 24.0F, 0.0F);
		Body.func_78784_a(40, 25).func_228303_a_(-8.0F, -22.0F, -5.0F, 16.0F, 3.0F, 9.0F, 0.0F, false);
		Body.func_78784_a(0, 56).func_228303_a_(-7.0F, -29.0F, -4.0F, 14.0F, 7.0F, 7.0F, 0.0F, false);
		Body.func_78784_a(90, 120).func_228303_a_(13.0F, -48.0F, 13.0F, 6.0F, 2.0F, 2.0F, 0.0F, false);
		Body.func_78784_a(112, 55).func_228303_a_(12.0F, -49.0F, 8.0F, 8.0F, 4.0F, 5.0F, 0.0F, false);
		Body.func_78784_a(118, 26).func_228303_a_(13.0F, -48.0F, 5.0F, 6.0F, 3.0F, 3.0F, 0.0F, false);

		// Every child follows the same order: set its pivot relative to the parent, attach it, set
		// a fixed rotation in radians, then add its box relative to its own pivot. A box with zero
		// depth, as here, is a flat plane.
		flame3_r1 = new ModelRenderer(this);
		flame3_r1.func_78793_a(0.0F, -35.0F, -7.0F);
		Body.func_78792_a(flame3_r1);
		setRotationAngle(flame3_r1, -0.5672F, 0.0F, 0.0F);
		flame3_r1.func_78784_a(34, 79).func_228303_a_(-8.0F, -19.0F, 1.0F, 16.0F, 13.0F, 0.0F, 0.0F, false);

		flame2_r1 = new ModelRenderer(this);
		flame2_r1.func_78793_a(0.0F, -35.0F, -12.0F);
		Body.func_78792_a(flame2_r1);
		setRotationAngle(flame2_r1, -0.3491F, 0.0F, 0.0F);
		flame2_r1.func_78784_a(0, 25).func_228303_a_(-10.0F, -26.0F, 1.0F, 20.0F, 24.0F, 0.0F, 0.0F, false);

		flame4_r1 = new ModelRenderer(this);
		flame4_r1.func_78793_a(16.0F, -48.0F, 17.0F);
		Body.func_78792_a(flame4_r1);
		setRotationAngle(flame4_r1, -0.3491F, 0.0F, 0.0F);
		flame4_r1.func_78784_a(66, 80).func_228303_a_(-7.0F, -6.0F, 1.0F, 14.0F, 16.0F, 0.0F, 0.0F, false);

		// The seven tail segments are separate children of Body, each with its own pivot and
		// three-axis rotation, rather than a chain, so turning one segment does not move the next.
		tail7_r1 = new ModelRenderer(this);
		tail7_r1.func_78793_a(17.0F, -46.0F, 11.0F);
		Body.func_78792_a(tail7_r1);
		setRotationAngle(tail7_r1, 2.6179F, -0.2063F, 0.1396F);
		tail7_r1.func_78784_a(78, 108).func_228303_a_(-2.0F, 1.0F, -12.0F, 4.0F, 2.0F, 10.0F, 0.0F, false);

		tail6_r1 = new ModelRenderer(this);
		tail6_r1.func_78793_a(14.0F, -43.0F, 19.0F);
		Body.func_78792_a(tail6_r1);
		setRotationAngle(tail6_r1, 2.1714F, 0.062F, 0.3012F);
		tail6_r1.func_78784_a(106, 108).func_228303_a_(-2.0F, 0.0F, -10.0F, 4.0F, 3.0F, 9.0F, 0.0F, false);

		tail5_r1 = new ModelRenderer(this);
		tail5_r1.func_78793_a(12.0F, -36.0F, 24.0F);
		Body.func_78792_a(tail5_r1);
		setRotationAngle(tail5_r1, 1.5708F, 0.0F, 0.3054F);
		tail5_r1.func_78784_a(110, 32).func_228303_a_(-2.0F, -1.0F, -7.0F, 4.0F, 4.0F, 8.0F, 0.0F, false);

		tail4_r1 = new ModelRenderer(this);
		tail4_r1.func_78793_a(10.0F, -30.0F, 24.0F);
		Body.func_78792_a(tail4_r1);
		setRotationAngle(tail4_r1, 0.9732F, 0.2849F, 0.3917F);
		tail4_r1.func_78784_a(90, 18).func_228303_a_(-3.0F, -2.0F, -8.0F, 5.0F, 5.0F, 9.0F, 0.0F, false);

		tail3_r1 = new ModelRenderer(this);
		tail3_r1.func_78793_a(5.0F, -24.0F, 18.0F);
		Body.func_78792_a(tail3_r1);
		setRotationAngle(tail3_r1, 0.5214F, 0.3843F, 0.2121F);
		tail3_r1.func_78784_a(0, 88).func_228303_a_(-3.0F, -2.0F, -6.0F, 5.0F, 5.0F, 9.0F, 0.0F, false);

		tail2_r1 = new ModelRenderer(this);
		tail2_r1.func_78793_a(1.0F, -20.0F, 9.0F);
		Body.func_78792_a(tail2_r1);
		setRotationAngle(tail2_r1, 0.1806F, 0.2577F, 0.0465F);
		tail2_r1.func_78784_a(78, 37).func_228303_a_(-3.0F, -3.0F, -4.0F, 6.0F, 6.0F, 10.0F, 0.0F, false);

		tail1_r1 = new ModelRenderer(this);
		tail1_r1.func_78793_a(0.0F, -21.0F, 4.0F);
		Body.func_78792_a(tail1_r1);
		setRotationAngle(tail1_r1, -0.3838F, 0.275F, -0.0189F);
		tail1_r1.func_78784_a(0, 102).func_228303_a_(-4.0F, -3.0F, -3.0F, 8.0F, 6.0F, 6.0F, 0.0F, false);

		// The two traps pieces mirror each other, with pivots at x -6 and 6 and z rotations of
		// -0.3927 and 0.3927.
		traps_r1 = new ModelRenderer(this);
		traps_r1.func_78793_a(-6.0F, -41.0F, 0.0F);
		Body.func_78792_a(traps_r1);
		setRotationAngle(traps_r1, 0.0F, 0.0F, -0.3927F);
		traps_r1.func_78784_a(74, 68).func_228303_a_(-5.0F, -4.0F, -7.0F, 11.0F, 4.0F, 8.0F, 0.0F, false);

		traps_r2 = new ModelRenderer(this);
		traps_r2.func_78793_a(6.0F, -41.0F, 0.0F);
		Body.func_78792_a(traps_r2);
		setRotationAngle(traps_r2, 0.0F, 0.0F, 0.3927F);
		traps_r2.func_78784_a(74, 56).func_228303_a_(-6.0F, -4.0F, -7.0F, 11.0F, 4.0F, 8.0F, 0.0F, false);

		neck_r1 = new ModelRenderer(this);
		neck_r1.func_78793_a(0.0F, -44.0F, -2.0F);
		Body.func_78792_a(neck_r1);
		setRotationAngle(neck_r1, -0.3054F, 0.0F, 0.0F);
		neck_r1.func_78784_a(40, 37).func_228303_a_(-4.0F, -3.0F, -7.0F, 8.0F, 8.0F, 11.0F, 0.0F, false);

		torso_r1 = new ModelRenderer(this);
		torso_r1.func_78793_a(0.0F, -28.0F, 0.0F);
		Body.func_78792_a(torso_r1);
		setRotationAngle(torso_r1, 0.1309F, 0.0F, 0.0F);
		torso_r1.func_78784_a(0, 0).func_228303_a_(-9.0F, -14.0F, -7.0F, 18.0F, 14.0F, 11.0F, 0.0F, false);

		// Head is a root, not a child of Body, so Body's crouch tilt does not carry it and the
		// pose method moves it separately. The fractional box offsets cancel the pivot's
		// fractions: the box at x -2.0004 lands at -2.0 after the pivot's 0.0004 is added.
		Head = new ModelRenderer(this);
		Head.func_78793_a(0.0004F, -18.9918F, -8.9641F);
		Head.func_78784_a(68, 22).func_228303_a_(-2.0004F, -0.0082F, -5.0359F, 1.0F, 1.0F, 2.0F, 0.0F, false);
		Head.func_78784_a(74, 22).func_228303_a_(0.9996F, -0.0082F, -5.0359F, 1.0F, 1.0F, 2.0F, 0.0F, false);
		Head.func_78784_a(58, 18).func_228303_a_(-4.0004F, 0.9918F, -5.0359F, 8.0F, 2.0F, 2.0F, 0.0F, false);
		Head.func_78784_a(78, 18).func_228303_a_(-2.0004F, 2.9918F, -5.0359F, 4.0F, 2.0F, 2.0F, 0.0F, false);
		Head.func_78784_a(28, 109).func_228303_a_(-4.0004F, -5.0082F, -4.0359F, 8.0F, 9.0F, 4.0F, 0.0F, false);
		Head.func_78784_a(58, 22).func_228303_a_(-2.0004F, 0.9918F, -6.0359F, 4.0F, 1.0F, 1.0F, 0.0F, false);
		Head.func_78784_a(90, 32).func_228303_a_(-3.0004F, -2.0082F, -5.0359F, 6.0F, 2.0F, 2.0F, 0.0F, false);

		flame1_r1 = new ModelRenderer(this);
		flame1_r1.func_78793_a(-0.0004F, 7.9918F, -5.0359F);
		Head.func_78792_a(flame1_r1);
		setRotationAngle(flame1_r1, -0.1745F, 0.0F, 0.0F);
		flame1_r1.func_78784_a(42, 56).func_228303_a_(-8.0F, -23.0F, 1.0F, 16.0F, 23.0F, 0.0F, 0.0F, false);

		ear_r1 = new ModelRenderer(this);
		ear_r1.func_78793_a(-4.0004F, -3.0082F, -4.0359F);
		Head.func_78792_a(ear_r1);
		setRotationAngle(ear_r1, 0.2182F, 0.0F, -0.4363F);
		ear_r1.func_78784_a(78, 53).func_228303_a_(-1.0F, -2.0F, 0.0F, 2.0F, 2.0F, 1.0F, 0.0F, false);

		ear_r2 = new ModelRenderer(this);
		ear_r2.func_78793_a(3.9996F, -3.0082F, -4.0359F);
		Head.func_78792_a(ear_r2);
		setRotationAngle(ear_r2, 0.2182F, 0.0F, 0.4363F);
		ear_r2.func_78784_a(34, 74).func_228303_a_(-1.0F, -2.0F, 0.0F, 2.0F, 2.0F, 1.0F, 0.0F, false);

		tooth_r1 = new ModelRenderer(this);
		tooth_r1.func_78793_a(-3.0004F, 0.9918F, -5.0359F);
		Head.func_78792_a(tooth_r1);
		setRotationAngle(tooth_r1, 0.7397F, 0.0189F, -0.2174F);
		tooth_r1.func_78784_a(62, 92).func_228303_a_(-1.0F, -2.0F, -1.0F, 1.0F, 3.0F, 1.0F, 0.0F, false);

		tooth_r2 = new ModelRenderer(this);
		tooth_r2.func_78793_a(-1.0004F, 2.9918F, -5.0359F);
		Head.func_78792_a(tooth_r2);
		setRotationAngle(tooth_r2, 0.0001F, 0.0077F, 0.0001F);
		tooth_r2.func_78784_a(84, 22).func_228303_a_(-1.0F, -1.0F, -1.0F, 1.0F, 2.0F, 1.0F, 0.0F, false);

		tooth_r3 = new ModelRenderer(this);
		tooth_r3.func_78793_a(0.9996F, 2.9918F, -5.0359F);
		Head.func_78792_a(tooth_r3);
		setRotationAngle(tooth_r3, 0.0001F, -0.0077F, -0.0001F);
		tooth_r3.func_78784_a(80, 22).func_228303_a_(0.0F, -1.0F, -1.0F, 1.0F, 2.0F, 1.0F, 0.0F, false);

		tooth_r4 = new ModelRenderer(this);
		tooth_r4.func_78793_a(2.9996F, 0.9918F, -5.0359F);
		Head.func_78792_a(tooth_r4);
		setRotationAngle(tooth_r4, 0.6961F, -0.0189F, 0.2174F);
		tooth_r4.func_78784_a(28, 88).func_228303_a_(0.0F, -2.0F, -1.0F, 1.0F, 3.0F, 1.0F, 0.0F, false);

		nose_r1 = new ModelRenderer(this);
		nose_r1.func_78793_a(-0.0004F, 0.9918F, -5.0359F);
		Head.func_78792_a(nose_r1);
		setRotationAngle(nose_r1, -0.3054F, 0.0F, 0.0F);
		nose_r1.func_78784_a(34, 70).func_228303_a_(-1.0F, -2.0F, -1.0F, 2.0F, 2.0F, 2.0F, 0.0F, false);

		forehead_r1 = new ModelRenderer(this);
		forehead_r1.func_78793_a(-0.0004F, -1.0082F, -5.0359F);
		Head.func_78792_a(forehead_r1);
		setRotationAngle(forehead_r1, -0.2618F, 0.0F, 0.0F);
		forehead_r1.func_78784_a(52, 92).func_228303_a_(-2.0F, -4.0F, 0.0F, 4.0F, 3.0F, 1.0F, 0.0F, false);

		face1_r1 = new ModelRenderer(this);
		face1_r1.func_78793_a(-0.0004F, -1.0082F, -1.0359F);
		Head.func_78792_a(face1_r1);
		setRotationAngle(face1_r1, 0.0873F, 0.0F, 0.0F);
		face1_r1.func_78784_a(52, 96).func_228303_a_(-5.0F, -5.0F, 0.0F, 10.0F, 11.0F, 3.0F, 0.0F, false);

		LeftLeg = new ModelRenderer(this);
		LeftLeg.func_78793_a(4.625F, 6.2799F, -0.9798F);
		LeftLeg.func_78784_a(0, 49).func_228303_a_(-2.625F, 15.7201F, -4.0202F, 5.0F, 2.0F, 5.0F, 0.0F, false);

		leg1_r1 = new ModelRenderer(this);
		leg1_r1.func_78793_a(0.375F, 7.7201F, 0.9798F);
		LeftLeg.func_78792_a(leg1_r1);
		setRotationAngle(leg1_r1, -0.1745F, 0.0F, 0.0F);
		leg1_r1.func_78784_a(92, 0).func_228303_a_(-3.0F, -10.0F, -5.0F, 6.0F, 11.0F, 6.0F, 0.0F, false);

		leg3_r1 = new ModelRenderer(this);
		leg3_r1.func_78793_a(0.375F, 8.7201F, -1.0202F);
		LeftLeg.func_78792_a(leg3_r1);
		setRotationAngle(leg3_r1, 0.0436F, 0.0F, 0.0F);
		leg3_r1.func_78784_a(110, 44).func_228303_a_(-3.0F, -3.0F, -2.0F, 5.0F, 4.0F, 7.0F, 0.0F, false);

		leg2_r1 = new ModelRenderer(this);
		leg2_r1.func_78793_a(0.375F, 9.7201F, 1.9798F);
		LeftLeg.func_78792_a(leg2_r1);
		setRotationAngle(leg2_r1, -1.9635F, 0.0F, 0.0F);
		leg2_r1.func_78784_a(112, 64).func_228303_a_(-2.0F, -2.0F, -1.0F, 3.0F, 3.0F, 8.0F, 0.0F, false);

		RightLeg = new ModelRenderer(this);
		RightLeg.func_78793_a(-4.625F, 6.2799F, -0.9798F);
		RightLeg.func_78784_a(20, 49).func_228303_a_(-2.375F, 15.7201F, -4.0202F, 5.0F, 2.0F, 5.0F, 0.0F, false);

		// The right leg's upper part mirrors the left one with a different split between pivot and
		// box. Here 9.625 plus the box's -13 to -7 spans -3.375 to 2.625 across the root, while
		// the left leg's 0.375 plus -3 to 3 spans -2.625 to 3.375.
		leg1_r2 = new ModelRenderer(this);
		leg1_r2.func_78793_a(9.625F, 7.7201F, 0.9798F);
		RightLeg.func_78792_a(leg1_r2);
		setRotationAngle(leg1_r2, -0.1745F, 0.0F, 0.0F);
		leg1_r2.func_78784_a(28, 92).func_228303_a_(-13.0F, -10.0F, -5.0F, 6.0F, 11.0F, 6.0F, 0.0F, false);

		leg3_r2 = new ModelRenderer(this);
		leg3_r2.func_78793_a(0.625F, 8.7201F, -1.0202F);
		RightLeg.func_78792_a(leg3_r2);
		setRotationAngle(leg3_r2, 0.0436F, 0.0F, 0.0F);
		leg3_r2.func_78784_a(52, 110).func_228303_a_(-3.0F, -3.0F, -2.0F, 5.0F, 4.0F, 7.0F, 0.0F, false);

		leg2_r2 = new ModelRenderer(this);
		leg2_r2.func_78793_a(0.625F, 9.7201F, 1.9798F);
		RightLeg.func_78792_a(leg2_r2);
		setRotationAngle(leg2_r2, -1.9635F, 0.0F, 0.0F);
		leg2_r2.func_78784_a(0, 114).func_228303_a_(-2.0F, -2.0F, -1.0F, 3.0F, 3.0F, 8.0F, 0.0F, false);

		// The arm pivots sit high, at y -14.0422, with the lowest box about 22 units below, so
		// rotating the root swings the whole arm from its top.
		LeftArm = new ModelRenderer(this);
		LeftArm.func_78793_a(13.2F, -14.0422F, -1.7552F);
		LeftArm.func_78784_a(76, 120).func_228303_a_(-2.2F, 22.0422F, -5.2448F, 3.0F, 4.0F, 4.0F, 0.0F, false);

		wrist_r1 = new ModelRenderer(this);
		wrist_r1.func_78793_a(-0.2F, 21.0422F, -1.2448F);
		LeftArm.func_78792_a(wrist_r1);
		setRotationAngle(wrist_r1, -0.2618F, 0.0F, 0.0F);
		wrist_r1.func_78784_a(78, 96).func_228303_a_(-2.0F, -2.0F, -3.0F, 4.0F, 5.0F, 4.0F, 0.0F, false);

		forearm_r1 = new ModelRenderer(this);
		forearm_r1.func_78793_a(-1.2F, 15.0422F, -1.2448F);
		LeftArm.func_78792_a(forearm_r1);
		setRotationAngle(forearm_r1, -0.2182F, 0.0F, 0.0F);
		forearm_r1.func_78784_a(116, 0).func_228303_a_(-1.0F, -4.0F, -2.0F, 5.0F, 8.0F, 5.0F, 0.0F, false);

		bicep_r1 = new ModelRenderer(this);
		bicep_r1.func_78793_a(-1.2F, 7.0422F, -1.2448F);
		LeftArm.func_78792_a(bicep_r1);
		setRotationAngle(bicep_r1, 0.2182F, 0.0F, 0.0F);
		bicep_r1.func_78784_a(94, 80).func_228303_a_(-2.0F, -2.0F, -3.0F, 7.0F, 8.0F, 6.0F, 0.0F, false);

		shoulder_r1 = new ModelRenderer(this);
		shoulder_r1.func_78793_a(-3.2F, 3.0422F, -0.2448F);
		LeftArm.func_78792_a(shoulder_r1);
		setRotationAngle(shoulder_r1, 0.2182F, 0.0F, 0.0F);
		shoulder_r1.func_78784_a(58, 0).func_228303_a_(-1.0F, -8.0F, -6.0F, 9.0F, 10.0F, 8.0F, 0.0F, false);

		RightArm = new ModelRenderer(this);
		RightArm.func_78793_a(-11.2F, -14.0422F, -3.7552F);
		RightArm.func_78784_a(120, 84).func_228303_a_(-2.8F, 22.0422F, -3.2448F, 3.0F, 4.0F, 4.0F, 0.0F, false);

		wrist_r2 = new ModelRenderer(this);
		wrist_r2.func_78793_a(-1.8F, 21.0422F, 0.7552F);
		RightArm.func_78792_a(wrist_r2);
		setRotationAngle(wrist_r2, -0.2618F, 0.0F, 0.0F);
		wrist_r2.func_78784_a(120, 75).func_228303_a_(-2.0F, -2.0F, -3.0F, 4.0F, 5.0F, 4.0F, 0.0F, false);

		forearm_r2 = new ModelRenderer(this);
		forearm_r2.func_78793_a(-0.8F, 15.0422F, 0.7552F);
		RightArm.func_78792_a(forearm_r2);
		setRotationAngle(forearm_r2, -0.2182F, 0.0F, 0.0F);
		forearm_r2.func_78784_a(118, 13).func_228303_a_(-4.0F, -4.0F, -2.0F, 5.0F, 8.0F, 5.0F, 0.0F, false);

		bicep_r2 = new ModelRenderer(this);
		bicep_r2.func_78793_a(-0.8F, 7.0422F, 0.7552F);
		RightArm.func_78792_a(bicep_r2);
		setRotationAngle(bicep_r2, 0.2182F, 0.0F, 0.0F);
		bicep_r2.func_78784_a(94, 94).func_228303_a_(-5.0F, -2.0F, -3.0F, 7.0F, 8.0F, 6.0F, 0.0F, false);

		shoulder_r2 = new ModelRenderer(this);
		shoulder_r2.func_78793_a(1.2F, 3.0422F, 1.7552F);
		RightArm.func_78792_a(shoulder_r2);
		setRotationAngle(shoulder_r2, 0.2182F, 0.0F, 0.0F);
		shoulder_r2.func_78784_a(0, 70).func_228303_a_(-8.0F, -8.0F, -6.0F, 9.0F, 10.0F, 8.0F, 0.0F, false);
	}

	/**
	 * Steps run in a fixed order because later steps build on angles set by earlier ones: walk
	 * swing, then held-item and crouch offsets, then the attack swing, which reads the arm angles
	 * and head pitch already computed.
	 */
	@Override
	public void func_225597_a_(LivingEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// The elytra count must exceed 4 before the head pitch is locked at -π/4 (-0.7853982).
		boolean elytraFlying = entity.func_184599_cB() > 4;
		boolean swimming = entity.func_213314_bj();
		// Yaw arrives in degrees and is turned into radians by 0.017453292 (π/180), so 90 becomes
		// about 1.5708.
		this.Head.field_78796_g = netHeadYaw * 0.017453292F;
		if (elytraFlying)
			this.Head.field_78795_f = -0.7853982F;
		else if (this.field_205061_a > 0.0F) {
			if (swimming)
				this.Head.field_78795_f = this.func_205060_a(this.Head.field_78795_f, -0.7853982F, this.field_205061_a);
			else
				this.Head.field_78795_f = this.func_205060_a(this.Head.field_78795_f, headPitch * 0.017453292F, this.field_205061_a);
		} else {
			this.Head.field_78795_f = headPitch * 0.017453292F;
			// Only this plain case caps pitch at 0.6 radians. A 45-degree downward look gives
			// about 0.785 and is cut to 0.6, while negative pitch is not limited.
			if (this.Head.field_78795_f > .6) this.Head.field_78795_f = .6F;
		}
		float swingAmplitude;
		float amplitudeDivisor = 1.0F;
		swingAmplitude = 0.8F;
		// The arms swing opposite each other because the π inside the right arm's trig call shifts
		// it half a cycle from the left. With swingAmplitude 0.8 and the 0.5 factor, the peak is
		// 0.4 × limbSwingAmount radians; dividing by amplitudeDivisor, 1.0, leaves it unchanged.
		this.RightArm.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F + (float) Math.PI) * swingAmplitude * limbSwingAmount  * 0.5F / amplitudeDivisor;
		this.LeftArm.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F) * swingAmplitude * limbSwingAmount * 0.5F / amplitudeDivisor;
		swingAmplitude = 0.7F;
		// The legs use 0.7 with no halving, so at limbSwingAmount 1 they peak at 0.7 radians. Each
		// leg takes the phase opposite its own-side arm, so the right leg moves with the left arm.
		this.RightLeg.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F) * swingAmplitude * limbSwingAmount  / amplitudeDivisor;
		this.LeftLeg.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F + (float) Math.PI) * swingAmplitude * limbSwingAmount  / amplitudeDivisor;
		this.RightLeg.field_78796_g = 0.0F;
		this.LeftLeg.field_78796_g = 0.0F;
		// These lines reset every root to its constructor pivot, and Body's rotation to zero,
		// before the crouch and swing code adds offsets. Without them the += and -= shifts below
		// would grow on every call.
		this.Body.func_78793_a(0.0F, 24.0F, 0.0F);
		setRotationAngle(this.Body, 0.0F, 0.0F, 0.0F);
		this.RightArm.func_78793_a(-11.2F, -14.0422F, -3.7552F);
		this.LeftArm.func_78793_a(13.2F, -14.0422F, -1.7552F);
		this.RightLeg.func_78793_a(-4.625F, 6.2799F, -0.9798F);
		this.LeftLeg.func_78793_a(4.625F, 6.2799F, -0.9798F);
		this.Head.func_78793_a(0.0004F, -18.9918F, -8.9641F);
		// The arms' y and z rotations are zeroed because the swing code below adds to them rather
		// than assigning.
		this.RightArm.field_78796_g = 0.0F;
		this.RightArm.field_78808_h = 0.0F;
		this.LeftArm.field_78796_g = 0.0F;
		this.LeftArm.field_78808_h = 0.0F;

		// When func_184614_ca() is not empty, the right arm tilts a further -0.15 on top of its
		// walk angle.
		if (!entity.func_184614_ca().func_190926_b())
			this.RightArm.field_78795_f += -0.15F;

		// When func_213453_ef() holds, Body tilts 0.2 radians and shifts by 4 in y and -2 in z.
		// The limbs and Head are separate roots rather than Body's children, so each is moved by
		// hand to follow it.
		if (entity.func_213453_ef()) {
			this.Body.field_78795_f = 0.2F;
			this.Body.field_78798_e -= 2.0F;
			this.Body.field_78797_d += 4.0F;

			this.RightArm.field_78795_f -= 0.3F;
			this.RightArm.field_78798_e -= 6.5F;
			this.RightArm.field_78797_d += 2.5F;
			this.LeftArm.field_78795_f -= 0.3F;
			this.LeftArm.field_78798_e -= 6.5F;
			this.LeftArm.field_78797_d += 2.5F;

			// The legs' z is assigned, not added, so it replaces the constructor's -0.9798 with
			// 1.0. Head's z likewise goes from -8.9641 to -13.
			this.RightLeg.field_78798_e = 1.0F;
			this.RightLeg.field_78797_d -= 1.0F;
			this.LeftLeg.field_78798_e = 1.0F;
			this.LeftLeg.field_78797_d -= 1.0F;

			this.Head.field_78798_e = -13.0F;
			this.Head.field_78797_d += 6.0F;
		}

		// entity.field_70733_aJ is copied into field_217112_c, and the attack pose below runs only
		// while it is above zero.
		this.field_217112_c = entity.field_70733_aJ;
		// isBlackLeg is read from the stats capability on every call, even when no swing follows.
		boolean isBlackLeg = EntityStatsCapability.get(entity).isBlackLeg();
		if (this.field_217112_c > 0.0F) {
			// Black Leg users attack with a kick of the right leg instead of an arm swing
			if (isBlackLeg) {
				// Body yaw is func_76126_a of the square root of field_217112_c, scaled to a full
				// 2π turn, times 0.2. Both legs get the same yaw added so they turn with the body.
				this.Body.field_78796_g = MathHelper.func_76126_a(MathHelper.func_76129_c(this.field_217112_c) * ((float)Math.PI * 2F)) * 0.2F;
				this.RightLeg.field_78796_g += this.Body.field_78796_g;
				this.LeftLeg.field_78796_g += this.Body.field_78796_g;
				// sin1 is 1 - (1 - p)^4, an ease-out curve. At p 0.5: 1 - 0.5 = 0.5, squared twice
				// gives 0.0625, so sin1 is 0.9375 and most of the motion is done halfway through.
				float sin1 = 1.0F - this.field_217112_c;
				sin1 *= sin1;
				sin1 *= sin1;
				sin1 = 1.0F - sin1;
				float sin2 = MathHelper.func_76126_a(sin1 * (float)Math.PI);
				// sin3 scales with how far head pitch sits below 0.7. Pitch 0 gives a factor of
				// 0.7 × 0.75 = 0.525, and pitch 0.6 gives 0.075, so looking down shrinks this
				// term.
				float sin3 = MathHelper.func_76126_a(this.field_217112_c * (float)Math.PI) * -(this.Head.field_78795_f - 0.7F) * 0.75F;
				// The kick overwrites the right leg's walk angle. It starts from the right arm's
				// current x rotation, which already holds the walk swing, item and crouch offsets,
				// and subtracts sin2 × 1.5 plus sin3. The leg then gets twice the body yaw on top
				// of the yaw it already took.
				this.RightLeg.field_78795_f = (float)(this.RightArm.field_78795_f - (sin2 * 1.5D + sin3));
				this.RightLeg.field_78796_g += this.Body.field_78796_g * 2.0F;
			} else {
				this.Body.field_78796_g = MathHelper.func_76126_a(MathHelper.func_76129_c(this.field_217112_c) * ((float)Math.PI * 2F)) * 0.2F;
				// The right arm's z and x offsets are replaced by values derived from the body yaw
				// (12 × one trig term, -8 × the other), and the left arm's z by -5 × the first.
				// These overwrite the constructor and crouch values until the next call's reset.
				this.RightArm.field_78798_e = MathHelper.func_76126_a(this.Body.field_78796_g) * 12.0F;
				this.RightArm.field_78800_c = -MathHelper.func_76134_b(this.Body.field_78796_g) * 8.0F;
				this.RightArm.field_78796_g += this.Body.field_78796_g;
				this.LeftArm.field_78798_e = -MathHelper.func_76126_a(this.Body.field_78796_g) * 5.0F;
				this.LeftArm.field_78796_g += this.Body.field_78796_g;
				// Besides its yaw, the left arm also gains the body yaw in its x rotation.
				this.LeftArm.field_78795_f += this.Body.field_78796_g;
				float sin1 = 1.0F - this.field_217112_c;
				sin1 *= sin1;
				sin1 *= sin1;
				sin1 = 1.0F - sin1;
				float sin2 = MathHelper.func_76126_a(sin1 * (float)Math.PI);
				float sin3 = MathHelper.func_76126_a(this.field_217112_c * (float)Math.PI) * -(this.Head.field_78795_f - 0.7F) * 0.75F;
				// As in the kick, but with 1.2 instead of 1.5, the right arm's x rotation drops by
				// sin2 × 1.2 + sin3. It then gets twice the body yaw in y, and in z it gets -0.4
				// times func_76126_a of progress × π.
				this.RightArm.field_78795_f = (float)(this.RightArm.field_78795_f - (sin2 * 1.2D + sin3));
				this.RightArm.field_78796_g += this.Body.field_78796_g * 2.0F;
				this.RightArm.field_78808_h += MathHelper.func_76126_a(this.field_217112_c * (float)Math.PI) * -0.4F;
			}
		}
	}

	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay,
			float red, float green, float blue, float alpha) {
		// Only the six roots are drawn; each draws its attached children with it, so the children
		// need no calls of their own.
		Body.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		Head.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		LeftLeg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		RightLeg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		LeftArm.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		RightArm.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	/**
	 * Writes x, y and z into the three rotation fields. The constructor uses it for the fixed
	 * child rotations, and the pose method uses it to zero Body's rotation.
	 */
	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}

	/**
	 * Rotates the stack by -10 for the right side or 10 for the left about
	 * Vector3f.field_229183_f_, then shifts it by ±0.5 in x, 1.25 in y and 0.4 in z. It draws that
	 * one arm with OverlayTexture.field_229196_a_ in place of the overlay argument. No push or pop
	 * happens here, so the caller's stack keeps these transforms.
	 */
	public void renderFirstPersonArm(MatrixStack matrixStack, IVertexBuilder vertex, int packedLight, int overlay,
			float red, float green, float blue, float alpha, HandSide side) {
		if (side == HandSide.RIGHT) {
			matrixStack.func_227863_a_(Vector3f.field_229183_f_.func_229187_a_(-10F));
			matrixStack.func_227861_a_(.5D, 1.25D, .4D);
			RightArm.func_228309_a_(matrixStack, vertex, packedLight, OverlayTexture.field_229196_a_, red, green, blue, alpha);
		}
		else {
			matrixStack.func_227863_a_(Vector3f.field_229183_f_.func_229187_a_(10F));
			matrixStack.func_227861_a_(-.5D, 1.25D, .4D);
			LeftArm.func_228309_a_(matrixStack, vertex, packedLight, OverlayTexture.field_229196_a_, red, green, blue, alpha);
		}
	}

	/**
	 * Both sides apply the same 0.15 shift in z and differ only in which leg is drawn. Unlike the
	 * arm method, the overlay argument is passed through and no rotation is applied.
	 */
	public void renderFirstPersonLeg(MatrixStack matrixStack, IVertexBuilder vertex, int packedLight, int overlay,
			float red, float green, float blue, float alpha, HandSide side) {
		if (side == HandSide.RIGHT) {
			matrixStack.func_227861_a_(0D, 0D, .15D);
			RightLeg.func_228309_a_(matrixStack, vertex, packedLight, overlay, red, green, blue, alpha);
		}
		else {
			matrixStack.func_227861_a_(0D, 0D, .15D);
			LeftLeg.func_228309_a_(matrixStack, vertex, packedLight, overlay, red, green, blue, alpha);
		}
	}

	/**
	 * The superclass transform runs first; this method then adds a shift of -0.1 in x for the
	 * right side or 0.1 for the left, 0.8 in y and -0.1 in z.
	 */
	@Override
	public void func_225599_a_(HandSide side, MatrixStack matrixStack) {
		super.func_225599_a_(side, matrixStack);
		matrixStack.func_227861_a_(side == HandSide.RIGHT ? -0.1D : 0.1D, 0.8D, -.1D);
	}

}
