/*
 * Builds and animates a morph model with a 128x128 texture, made of four root parts: a head that
 * carries a large tree of hair strands, a body, and two arms. The constructor builds every part
 * once. It sets each part's pivot, rest rotation and textured boxes, and attaches each piece to a
 * parent, so drawing the four roots draws the whole tree. Each frame, the setup method first
 * writes the rest rotations back. It then picks an idle, walk or sprint animation from the swing
 * amount and the sprint flag, and adds sine and cosine offsets to the angles. The render method
 * then draws the roots with those rotations.
 */
package net.talsario.cartaddon.models.morphs;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.IHasArm;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.HandSide;
import net.minecraft.util.math.MathHelper;

import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;

/**
 * The type parameter is only used for the setup method's entity argument, whose sprint flag is the
 * one thing read from it; every other input to the animation is an angle or timing float.
 */
public class StrawmansCardModel<T extends LivingEntity>
extends MorphModel<T>
implements IHasArm {

	/**
	 * Root of the head tree, with pivot (0, 1, 0), the same as the body's. It holds two 8x10x8
	 * boxes of equal size; the second is inflated by 0.5 and uses a different texture region, so
	 * it draws as an outer shell. The hair group and cube_r1/cube_r2 are its children, so every
	 * head rotation added by the animations also carries all the hair with it.
	 */
	private final ModelRenderer head;
        /**
         * cube_r1 and cube_r2 are a mirrored pair of single-box children of head. cube_r1 sits at
         * X +2.875 with Y/Z angles -0.3927/-0.1309 and the mirror flag set; cube_r2 sits at X
         * -2.875 with the opposite signs and the flag cleared. Neither resetBasePose nor any
         * animation touches them, so they keep their constructor rotation for good.
         */
        private final ModelRenderer cube_r1;
        private final ModelRenderer cube_r2;
        /**
         * Grouping node at the head's pivot. It owns no box and is reset to zero rotation every
         * frame, so its only role is to hang the fringe segments, the hairN strands and the
         * hairdoN groups under the head.
         */
        private final ModelRenderer hair;
        /**
         * cube_r3 to cube_r14 are twelve 2x3x2 fringe segments hung directly on hair, six per
         * side. Each side shares one pivot (X -5.7447 or +5.7447). Going down the strand in local
         * Y, each segment's Z angle falls in 0.1309 steps from 0.7854 to 0.1309, and its inflate
         * falls from 0.25 to -0.2, which curves and thins the strand. The right-hand six mirror
         * the left-hand six in X offset, angle sign and mirror flag.
         */
        private final ModelRenderer cube_r3;
        private final ModelRenderer cube_r4;
        private final ModelRenderer cube_r5;
        private final ModelRenderer cube_r6;
        private final ModelRenderer cube_r7;
        private final ModelRenderer cube_r8;
        private final ModelRenderer cube_r9;
        private final ModelRenderer cube_r10;
        private final ModelRenderer cube_r11;
        private final ModelRenderer cube_r12;
        private final ModelRenderer cube_r13;
        private final ModelRenderer cube_r14;
        /**
         * hair1 and its children cube_r15 to cube_r21 form one strand. The same seven-segment
         * recipe (equal boxes, X angles and inflates) repeats for every hairN group below. Only
         * the group's pivot and rotation tell the groups apart, plus, in a few groups, a constant
         * shift of the child pivots. The hairN groups are the parts the animations swing; their
         * cube_r children keep the constructor angles.
         */
        private final ModelRenderer hair1;
        private final ModelRenderer cube_r15;
        private final ModelRenderer cube_r16;
        private final ModelRenderer cube_r17;
        private final ModelRenderer cube_r18;
        private final ModelRenderer cube_r19;
        private final ModelRenderer cube_r20;
        private final ModelRenderer cube_r21;
        private final ModelRenderer hair2;
        private final ModelRenderer cube_r22;
        private final ModelRenderer cube_r23;
        private final ModelRenderer cube_r24;
        private final ModelRenderer cube_r25;
        private final ModelRenderer cube_r26;
        private final ModelRenderer cube_r27;
        private final ModelRenderer cube_r28;
        private final ModelRenderer hair4;
        private final ModelRenderer cube_r29;
        private final ModelRenderer cube_r30;
        private final ModelRenderer cube_r31;
        private final ModelRenderer cube_r32;
        private final ModelRenderer cube_r33;
        private final ModelRenderer cube_r34;
        private final ModelRenderer cube_r35;
        private final ModelRenderer hair5;
        private final ModelRenderer cube_r36;
        private final ModelRenderer cube_r37;
        private final ModelRenderer cube_r38;
        private final ModelRenderer cube_r39;
        private final ModelRenderer cube_r40;
        private final ModelRenderer cube_r41;
        private final ModelRenderer cube_r42;
        private final ModelRenderer hair6;
        private final ModelRenderer cube_r43;
        private final ModelRenderer cube_r44;
        private final ModelRenderer cube_r45;
        private final ModelRenderer cube_r46;
        private final ModelRenderer cube_r47;
        private final ModelRenderer cube_r48;
        private final ModelRenderer cube_r49;
        private final ModelRenderer hair7;
        private final ModelRenderer cube_r50;
        private final ModelRenderer cube_r51;
        private final ModelRenderer cube_r52;
        private final ModelRenderer cube_r53;
        private final ModelRenderer cube_r54;
        private final ModelRenderer cube_r55;
        private final ModelRenderer cube_r56;
        private final ModelRenderer hair8;
        private final ModelRenderer cube_r57;
        private final ModelRenderer cube_r58;
        private final ModelRenderer cube_r59;
        private final ModelRenderer cube_r60;
        private final ModelRenderer cube_r61;
        private final ModelRenderer cube_r62;
        private final ModelRenderer cube_r63;
        private final ModelRenderer hair9;
        private final ModelRenderer cube_r64;
        private final ModelRenderer cube_r65;
        private final ModelRenderer cube_r66;
        private final ModelRenderer cube_r67;
        private final ModelRenderer cube_r68;
        private final ModelRenderer cube_r69;
        private final ModelRenderer cube_r70;
        private final ModelRenderer hair10;
        private final ModelRenderer cube_r71;
        private final ModelRenderer cube_r72;
        private final ModelRenderer cube_r73;
        private final ModelRenderer cube_r74;
        private final ModelRenderer cube_r75;
        private final ModelRenderer cube_r76;
        private final ModelRenderer cube_r77;
        private final ModelRenderer hair12;
        private final ModelRenderer cube_r78;
        private final ModelRenderer cube_r79;
        private final ModelRenderer cube_r80;
        private final ModelRenderer cube_r81;
        private final ModelRenderer cube_r82;
        private final ModelRenderer cube_r83;
        private final ModelRenderer cube_r84;
        private final ModelRenderer hair13;
        private final ModelRenderer cube_r85;
        private final ModelRenderer cube_r86;
        private final ModelRenderer cube_r87;
        private final ModelRenderer cube_r88;
        private final ModelRenderer cube_r89;
        private final ModelRenderer cube_r90;
        private final ModelRenderer cube_r91;
        private final ModelRenderer hair14;
        private final ModelRenderer cube_r92;
        private final ModelRenderer cube_r93;
        private final ModelRenderer cube_r94;
        private final ModelRenderer cube_r95;
        private final ModelRenderer cube_r96;
        private final ModelRenderer cube_r97;
        private final ModelRenderer cube_r98;
        private final ModelRenderer hair15;
        private final ModelRenderer cube_r99;
        private final ModelRenderer cube_r100;
        private final ModelRenderer cube_r101;
        private final ModelRenderer cube_r102;
        private final ModelRenderer cube_r103;
        private final ModelRenderer cube_r104;
        private final ModelRenderer cube_r105;
        private final ModelRenderer hair17;
        private final ModelRenderer cube_r106;
        private final ModelRenderer cube_r107;
        private final ModelRenderer cube_r108;
        private final ModelRenderer cube_r109;
        private final ModelRenderer cube_r110;
        private final ModelRenderer cube_r111;
        private final ModelRenderer cube_r112;
        private final ModelRenderer hair18;
        private final ModelRenderer cube_r113;
        private final ModelRenderer cube_r114;
        private final ModelRenderer cube_r115;
        private final ModelRenderer cube_r116;
        private final ModelRenderer cube_r117;
        private final ModelRenderer cube_r118;
        private final ModelRenderer cube_r119;
        /**
         * hairdo1 to hairdo9 are groups with no box of their own. Each has four children, four
         * consecutive cube_r fields from cube_r120 onward, which reuse the hair segment boxes. All
         * nine share the X angle -1.8326 and the same child pivots. They differ only in pivot and
         * Y angle and are fanned symmetrically: hairdo1 sits at Y angle 0, and the pairs sit at
         * ±0.2618, ±0.3927, ±0.7854 and ±1.1781, with pivots mirrored in X.
         */
        private final ModelRenderer hairdo1;
        private final ModelRenderer cube_r120;
        private final ModelRenderer cube_r121;
        private final ModelRenderer cube_r122;
        private final ModelRenderer cube_r123;
        private final ModelRenderer hairdo2;
        private final ModelRenderer cube_r124;
        private final ModelRenderer cube_r125;
        private final ModelRenderer cube_r126;
        private final ModelRenderer cube_r127;
        private final ModelRenderer hairdo3;
        private final ModelRenderer cube_r128;
        private final ModelRenderer cube_r129;
        private final ModelRenderer cube_r130;
        private final ModelRenderer cube_r131;
        private final ModelRenderer hairdo4;
        private final ModelRenderer cube_r132;
        private final ModelRenderer cube_r133;
        private final ModelRenderer cube_r134;
        private final ModelRenderer cube_r135;
        private final ModelRenderer hairdo5;
        private final ModelRenderer cube_r136;
        private final ModelRenderer cube_r137;
        private final ModelRenderer cube_r138;
        private final ModelRenderer cube_r139;
        private final ModelRenderer hairdo6;
        private final ModelRenderer cube_r140;
        private final ModelRenderer cube_r141;
        private final ModelRenderer cube_r142;
        private final ModelRenderer cube_r143;
        private final ModelRenderer hairdo7;
        private final ModelRenderer cube_r144;
        private final ModelRenderer cube_r145;
        private final ModelRenderer cube_r146;
        private final ModelRenderer cube_r147;
        private final ModelRenderer hairdo8;
        private final ModelRenderer cube_r148;
        private final ModelRenderer cube_r149;
        private final ModelRenderer cube_r150;
        private final ModelRenderer cube_r151;
        private final ModelRenderer hairdo9;
        private final ModelRenderer cube_r152;
        private final ModelRenderer cube_r153;
        private final ModelRenderer cube_r154;
        private final ModelRenderer cube_r155;
	/**
	 * Root of the torso, with pivot (0, 1, 0) and rest X angle 0.2618, the same as the head. It
	 * carries an inner 10x10x10 box, a large inflated 18x24x10 box, a 3x3x1 plate, many 1x1x1
	 * studs and three rotated children. The arms are not among its children, so body sway never
	 * moves them.
	 */
	private final ModelRenderer body;
        /**
         * cube_r156 and cube_r158 are a mirrored pair of zero-depth 10x16 panels at X ±8.7, with Z
         * angles of opposite sign. cube_r157 sits on the centre line and holds a 1x12x1 rod with a
         * small inflated knob.
         */
        private final ModelRenderer cube_r156;
        private final ModelRenderer cube_r157;
        private final ModelRenderer cube_r158;
        /**
         * Arm on the negative-X side of the body. Its seven children, cube_r159 to cube_r165,
         * build the attached piece far below the pivot. Like arm2, it is a root part of its own,
         * so resetBasePose and every animation set its angles directly instead of through the
         * body.
         */
        private final ModelRenderer arm1;
        private final ModelRenderer cube_r159;
        private final ModelRenderer cube_r160;
        private final ModelRenderer cube_r161;
        private final ModelRenderer cube_r162;
        private final ModelRenderer cube_r163;
        private final ModelRenderer cube_r164;
        private final ModelRenderer cube_r165;
        /**
         * Mirror of arm1 on the positive-X side. Every child's pivot X and box X range are
         * negated, and the mirror flags are flipped. As a result both limbs show the same piece
         * from the same texture regions.
         */
        private final ModelRenderer arm2;
        private final ModelRenderer cube_r166;
        private final ModelRenderer cube_r167;
        private final ModelRenderer cube_r168;
        private final ModelRenderer cube_r169;
        private final ModelRenderer cube_r170;
        private final ModelRenderer cube_r171;
        private final ModelRenderer cube_r172;

	/**
	 * Builds the whole part tree once. Each part follows the same steps: create it, set its pivot,
	 * attach it to its parent, set its rest rotation, then add boxes at a texture offset.
	 * Rendering starts only from four roots, so a new part that is never attached to one of them
	 * is not drawn. Box corners are given relative to the part's pivot, and the last flag of each
	 * box call mirrors its texture for the left/right twin.
	 */
	public StrawmansCardModel() {
		super(0.0F);
		// The texture is 128x128. Each box reads a strip of width 2*(depth+width) and height
		// depth+height from its offset. For example, the 18x24x10 outer body box at (0, 0) spans U
		// 0..56 and V 0..34, which is why the inner body box starts at V 34. After changing any
		// box size, check that its strip still fits and does not run into the next offset.
		field_78090_t = 128;
		field_78089_u = 128;

		head = new ModelRenderer(this);
		// One unit below the model origin, at the same point the body uses, so head and body
		// rotate about a shared pivot.
		head.func_78793_a(0.0F, 1.0F, 0.0F);
		// Rest X tilt of 0.2618 rad (15 degrees). resetBasePose writes the same value every frame,
		// so a change here must be repeated there, or it only shows before the first setup call.
		setRotationAngle(head, 0.2618F, 0.0F, 0.0F);
		// Inner head box, rising 10 units above the pivot. Its strip at (0, 54) is 32x18 and
		// covers V 54..72, right below the inner body box's V 34..54.
		head.func_78784_a(0, 54).func_228303_a_(-4.0F, -10.0F, -4.0F, 8.0F, 10.0F, 8.0F, 0.0F, false);
		// The same box again from region (56, 0), inflated by 0.5 on every side. It therefore
		// draws as a 9x11x9 shell around the inner head, and its strip covers U 56..88, V 0..18.
		head.func_78784_a(56, 0).func_228303_a_(-4.0F, -10.0F, -4.0F, 8.0F, 10.0F, 8.0F, 0.5F, false);

		cube_r1 = new ModelRenderer(this);
		// The pivot sits just past the head's front face (Z -4.0835 against the face at -4). The
		// 1x3x1 box is centred on the pivot in X and Z, so the three rotation angles turn it about
		// its own axis.
		cube_r1.func_78793_a(2.875F, -4.033F, -4.0835F);
		head.func_78792_a(cube_r1);
		setRotationAngle(cube_r1, -0.2618F, -0.3927F, -0.1309F);
		// Mirror flag true here and false on cube_r2. Both read region (28, 72), and the flag
		// flips the texture so the pair looks symmetric.
		cube_r1.func_78784_a(28, 72).func_228303_a_(-0.5F, -1.0F, -0.5F, 1.0F, 3.0F, 1.0F, 0.0F, true);

		cube_r2 = new ModelRenderer(this);
		cube_r2.func_78793_a(-2.875F, -4.033F, -4.0835F);
		head.func_78792_a(cube_r2);
		setRotationAngle(cube_r2, -0.2618F, 0.3927F, 0.1309F);
		cube_r2.func_78784_a(28, 72).func_228303_a_(-0.5F, -1.0F, -0.5F, 1.0F, 3.0F, 1.0F, 0.0F, false);

		hair = new ModelRenderer(this);
		// Zero pivot, and resetBasePose gives it zero rotation, so hair adds nothing to the head
		// transform. Its children's positions are therefore effectively in head space.
		hair.func_78793_a(0.0F, 0.0F, 0.0F);
		head.func_78792_a(hair);
		

		cube_r3 = new ModelRenderer(this);
		// All six left fringe segments share this pivot. Their places along the strand come from
		// the box Y offsets (-8.331 to 5.1664), not from separate pivots, so every segment rotates
		// about this same point.
		cube_r3.func_78793_a(-5.7447F, -2.9958F, -6.0F);
		hair.func_78792_a(cube_r3);
		setRotationAngle(cube_r3, -0.2618F, -0.0436F, 0.6545F);
		// Inflate 0.2 grows the 2x3x2 box to 2.4x3.4x2.4. Along the strand the inflate goes 0.25,
		// 0.2, 0.1, 0.0, -0.1, -0.2, and a negative value shrinks the box; for example -0.2 gives
		// 1.6x2.6x1.6.
		cube_r3.func_78784_a(72, 43).func_228303_a_(-2.3129F, -5.2584F, -0.8078F, 2.0F, 3.0F, 2.0F, 0.2F, false);

		cube_r4 = new ModelRenderer(this);
		cube_r4.func_78793_a(-5.7447F, -2.9958F, -6.0F);
		hair.func_78792_a(cube_r4);
		setRotationAngle(cube_r4, -0.2618F, -0.2182F, 0.2618F);
		cube_r4.func_78784_a(72, 43).func_228303_a_(-2.6991F, 2.8427F, -0.805F, 2.0F, 3.0F, 2.0F, -0.1F, false);

		cube_r5 = new ModelRenderer(this);
		cube_r5.func_78793_a(-5.7447F, -2.9958F, -6.0F);
		hair.func_78792_a(cube_r5);
		setRotationAngle(cube_r5, -0.2618F, 0.0F, 0.7854F);
		cube_r5.func_78784_a(72, 43).func_228303_a_(-3.0951F, -8.331F, -0.7806F, 2.0F, 3.0F, 2.0F, 0.25F, false);

		cube_r6 = new ModelRenderer(this);
		cube_r6.func_78793_a(-5.7447F, -2.9958F, -6.0F);
		hair.func_78792_a(cube_r6);
		setRotationAngle(cube_r6, -0.2618F, -0.0873F, 0.5236F);
		cube_r6.func_78784_a(72, 43).func_228303_a_(-2.0605F, -2.3871F, -0.8592F, 2.0F, 3.0F, 2.0F, 0.1F, false);

		cube_r7 = new ModelRenderer(this);
		cube_r7.func_78793_a(-5.7447F, -2.9958F, -6.0F);
		hair.func_78792_a(cube_r7);
		setRotationAngle(cube_r7, -0.2618F, -0.1309F, 0.3927F);
		cube_r7.func_78784_a(72, 43).func_228303_a_(-2.1775F, 0.3477F, -0.8985F, 2.0F, 3.0F, 2.0F, 0.0F, false);

		cube_r8 = new ModelRenderer(this);
		// Right-side counterpart: pivot X +5.7447, negated Y and Z angles, mirror flag true.
		// cube_r8 is the twin of cube_r14, and its box X range is reflected from -3.4204..-1.4204
		// to 1.4204..3.4204.
		cube_r8.func_78793_a(5.7447F, -2.9958F, -6.0F);
		hair.func_78792_a(cube_r8);
		setRotationAngle(cube_r8, -0.2618F, 0.2182F, -0.1309F);
		cube_r8.func_78784_a(72, 43).func_228303_a_(1.4204F, 5.1664F, -0.7578F, 2.0F, 3.0F, 2.0F, -0.2F, true);

		cube_r9 = new ModelRenderer(this);
		cube_r9.func_78793_a(5.7447F, -2.9958F, -6.0F);
		hair.func_78792_a(cube_r9);
		setRotationAngle(cube_r9, -0.2618F, 0.2182F, -0.2618F);
		cube_r9.func_78784_a(72, 43).func_228303_a_(0.6991F, 2.8427F, -0.805F, 2.0F, 3.0F, 2.0F, -0.1F, true);

		cube_r10 = new ModelRenderer(this);
		cube_r10.func_78793_a(5.7447F, -2.9958F, -6.0F);
		hair.func_78792_a(cube_r10);
		setRotationAngle(cube_r10, -0.2618F, 0.1309F, -0.3927F);
		cube_r10.func_78784_a(72, 43).func_228303_a_(0.1775F, 0.3477F, -0.8985F, 2.0F, 3.0F, 2.0F, 0.0F, true);

		cube_r11 = new ModelRenderer(this);
		cube_r11.func_78793_a(5.7447F, -2.9958F, -6.0F);
		hair.func_78792_a(cube_r11);
		setRotationAngle(cube_r11, -0.2618F, 0.0873F, -0.5236F);
		cube_r11.func_78784_a(72, 43).func_228303_a_(0.0605F, -2.3871F, -0.8592F, 2.0F, 3.0F, 2.0F, 0.1F, true);

		cube_r12 = new ModelRenderer(this);
		cube_r12.func_78793_a(5.7447F, -2.9958F, -6.0F);
		hair.func_78792_a(cube_r12);
		setRotationAngle(cube_r12, -0.2618F, 0.0F, -0.7854F);
		cube_r12.func_78784_a(72, 43).func_228303_a_(1.0951F, -8.331F, -0.7806F, 2.0F, 3.0F, 2.0F, 0.25F, true);

		cube_r13 = new ModelRenderer(this);
		cube_r13.func_78793_a(5.7447F, -2.9958F, -6.0F);
		hair.func_78792_a(cube_r13);
		setRotationAngle(cube_r13, -0.2618F, 0.0436F, -0.6545F);
		cube_r13.func_78784_a(72, 43).func_228303_a_(0.3129F, -5.2584F, -0.8078F, 2.0F, 3.0F, 2.0F, 0.2F, true);

		cube_r14 = new ModelRenderer(this);
		cube_r14.func_78793_a(-5.7447F, -2.9958F, -6.0F);
		hair.func_78792_a(cube_r14);
		setRotationAngle(cube_r14, -0.2618F, -0.2182F, 0.1309F);
		cube_r14.func_78784_a(72, 43).func_228303_a_(-3.4204F, 5.1664F, -0.7578F, 2.0F, 3.0F, 2.0F, -0.2F, false);

		hair1 = new ModelRenderer(this);
		// hair1's pivot sits at X -3, behind the head's back face (Z 6.9726 against the face at
		// 4). Its X angle of -1.4399 rad (82.5 degrees) turns the group's local axes almost a
		// quarter turn, so the segments laid along local Y run in a very different direction from
		// the head's. resetBasePose restores these three values every frame.
		hair1.func_78793_a(-3.0F, -6.8514F, 6.9726F);
		hair.func_78792_a(hair1);
		setRotationAngle(hair1, -1.4399F, -0.1309F, 0.0F);
		// The group's own segment, at local Y 6.7514. Every hairN group that has a box of its own
		// uses exactly this box, which is why the strands match.
		hair1.func_78784_a(72, 38).func_228303_a_(-1.0F, 6.7514F, -6.1726F, 2.0F, 3.0F, 2.0F, 0.0F, false);

		cube_r15 = new ModelRenderer(this);
		// cube_r15 to cube_r17 each have a pivot of their own. cube_r18 to cube_r21 share the
		// pivot (0, 1.9514, -2.0226) and differ only in box offset and X angle (-0.2618, -0.5236,
		// -0.7854, -1.1781), so that run of four bends further with each segment.
		cube_r15.func_78793_a(0.0F, -2.9236F, 3.2726F);
		hair1.func_78792_a(cube_r15);
		setRotationAngle(cube_r15, -0.9163F, 0.0F, 0.0F);
		cube_r15.func_78784_a(72, 38).func_228303_a_(-1.0F, -1.5F, -1.0F, 2.0F, 3.0F, 2.0F, 0.1F, false);

		cube_r16 = new ModelRenderer(this);
		cube_r16.func_78793_a(0.0F, -4.3986F, 5.3274F);
		hair1.func_78792_a(cube_r16);
		setRotationAngle(cube_r16, -0.2618F, 0.0F, 0.0F);
		cube_r16.func_78784_a(72, 38).func_228303_a_(-1.0F, -4.45F, -1.0F, 2.0F, 3.0F, 2.0F, -0.1F, false);

		cube_r17 = new ModelRenderer(this);
		cube_r17.func_78793_a(0.0F, -4.8236F, 5.0707F);
		hair1.func_78792_a(cube_r17);
		setRotationAngle(cube_r17, -0.5236F, 0.0F, 0.0F);
		cube_r17.func_78784_a(72, 38).func_228303_a_(-1.0F, -1.5F, -1.0F, 2.0F, 3.0F, 2.0F, 0.0F, false);

		cube_r18 = new ModelRenderer(this);
		cube_r18.func_78793_a(0.0F, 1.9514F, -2.0226F);
		hair1.func_78792_a(cube_r18);
		setRotationAngle(cube_r18, -0.2618F, 0.0F, 0.0F);
		cube_r18.func_78784_a(72, 38).func_228303_a_(-1.0F, 2.5612F, -2.7348F, 2.0F, 3.0F, 2.0F, 0.1F, false);

		cube_r19 = new ModelRenderer(this);
		cube_r19.func_78793_a(0.0F, 1.9514F, -2.0226F);
		hair1.func_78792_a(cube_r19);
		setRotationAngle(cube_r19, -0.5236F, 0.0F, 0.0F);
		cube_r19.func_78784_a(72, 38).func_228303_a_(-1.0F, -0.1136F, -1.9952F, 2.0F, 3.0F, 2.0F, 0.2F, false);

		cube_r20 = new ModelRenderer(this);
		cube_r20.func_78793_a(0.0F, 1.9514F, -2.0226F);
		hair1.func_78792_a(cube_r20);
		setRotationAngle(cube_r20, -0.7854F, 0.0F, 0.0F);
		// Largest inflate in the strand, 0.3, which grows the segment to 2.6x3.6x2.6. Its
		// neighbours taper from it at 0.2 and 0.1.
		cube_r20.func_78784_a(72, 38).func_228303_a_(-1.0F, -3.0194F, -1.9768F, 2.0F, 3.0F, 2.0F, 0.3F, false);

		cube_r21 = new ModelRenderer(this);
		cube_r21.func_78793_a(0.0F, 1.9514F, -2.0226F);
		hair1.func_78792_a(cube_r21);
		setRotationAngle(cube_r21, -1.1781F, 0.0F, 0.0F);
		cube_r21.func_78784_a(72, 38).func_228303_a_(-1.0F, -5.3486F, -3.1659F, 2.0F, 3.0F, 2.0F, 0.2F, false);

		hair2 = new ModelRenderer(this);
		// hair2 has no box of its own. Its child pivots are hair1's shifted by (+0.3951, +2.1112,
		// +0.2151), so the same seven segments sit at a different place in the group. All of its
		// boxes have the mirror flag set; hair18 is its X mirror with the flag cleared.
		hair2.func_78793_a(6.0F, -8.0514F, 6.9726F);
		hair.func_78792_a(hair2);
		setRotationAngle(hair2, -1.309F, 0.3927F, 0.0F);
		

		cube_r22 = new ModelRenderer(this);
		cube_r22.func_78793_a(0.3951F, -0.8124F, 3.4877F);
		hair2.func_78792_a(cube_r22);
		setRotationAngle(cube_r22, -0.9163F, 0.0F, 0.0F);
		cube_r22.func_78784_a(72, 38).func_228303_a_(-1.0F, -1.5F, -1.0F, 2.0F, 3.0F, 2.0F, 0.1F, true);

		cube_r23 = new ModelRenderer(this);
		cube_r23.func_78793_a(0.3951F, -2.2874F, 5.5424F);
		hair2.func_78792_a(cube_r23);
		setRotationAngle(cube_r23, -0.2618F, 0.0F, 0.0F);
		cube_r23.func_78784_a(72, 38).func_228303_a_(-1.0F, -4.45F, -1.0F, 2.0F, 3.0F, 2.0F, -0.1F, true);

		cube_r24 = new ModelRenderer(this);
		cube_r24.func_78793_a(0.3951F, -2.7124F, 5.2857F);
		hair2.func_78792_a(cube_r24);
		setRotationAngle(cube_r24, -0.5236F, 0.0F, 0.0F);
		cube_r24.func_78784_a(72, 38).func_228303_a_(-1.0F, -1.5F, -1.0F, 2.0F, 3.0F, 2.0F, 0.0F, true);

		cube_r25 = new ModelRenderer(this);
		cube_r25.func_78793_a(0.3951F, 4.0626F, -1.8076F);
		hair2.func_78792_a(cube_r25);
		setRotationAngle(cube_r25, -0.2618F, 0.0F, 0.0F);
		cube_r25.func_78784_a(72, 38).func_228303_a_(-1.0F, 2.5612F, -2.7347F, 2.0F, 3.0F, 2.0F, 0.1F, true);

		cube_r26 = new ModelRenderer(this);
		cube_r26.func_78793_a(0.3951F, 4.0626F, -1.8076F);
		hair2.func_78792_a(cube_r26);
		setRotationAngle(cube_r26, -0.5236F, 0.0F, 0.0F);
		cube_r26.func_78784_a(72, 38).func_228303_a_(-1.0F, -0.1136F, -1.9952F, 2.0F, 3.0F, 2.0F, 0.2F, true);

		cube_r27 = new ModelRenderer(this);
		cube_r27.func_78793_a(0.3951F, 4.0626F, -1.8076F);
		hair2.func_78792_a(cube_r27);
		setRotationAngle(cube_r27, -0.7854F, 0.0F, 0.0F);
		cube_r27.func_78784_a(72, 38).func_228303_a_(-1.0F, -3.0193F, -1.9768F, 2.0F, 3.0F, 2.0F, 0.3F, true);

		cube_r28 = new ModelRenderer(this);
		cube_r28.func_78793_a(0.3951F, 4.0626F, -1.8076F);
		hair2.func_78792_a(cube_r28);
		setRotationAngle(cube_r28, -1.1781F, 0.0F, 0.0F);
		cube_r28.func_78784_a(72, 38).func_228303_a_(-1.0F, -5.3485F, -3.1659F, 2.0F, 3.0F, 2.0F, 0.2F, true);

		hair4 = new ModelRenderer(this);
		// hair4 mirrors hair1: pivot X +3 instead of -3, Y angle +0.1309 instead of -0.1309, and
		// the mirror flag true on every box. The children are otherwise identical.
		hair4.func_78793_a(3.0F, -6.8514F, 6.9726F);
		hair.func_78792_a(hair4);
		setRotationAngle(hair4, -1.4399F, 0.1309F, 0.0F);
		hair4.func_78784_a(72, 38).func_228303_a_(-1.0F, 6.7514F, -6.1726F, 2.0F, 3.0F, 2.0F, 0.0F, true);

		cube_r29 = new ModelRenderer(this);
		cube_r29.func_78793_a(0.0F, -2.9236F, 3.2726F);
		hair4.func_78792_a(cube_r29);
		setRotationAngle(cube_r29, -0.9163F, 0.0F, 0.0F);
		cube_r29.func_78784_a(72, 38).func_228303_a_(-1.0F, -1.5F, -1.0F, 2.0F, 3.0F, 2.0F, 0.1F, true);

		cube_r30 = new ModelRenderer(this);
		cube_r30.func_78793_a(0.0F, -4.3986F, 5.3274F);
		hair4.func_78792_a(cube_r30);
		setRotationAngle(cube_r30, -0.2618F, 0.0F, 0.0F);
		cube_r30.func_78784_a(72, 38).func_228303_a_(-1.0F, -4.45F, -1.0F, 2.0F, 3.0F, 2.0F, -0.1F, true);

		cube_r31 = new ModelRenderer(this);
		cube_r31.func_78793_a(0.0F, -4.8236F, 5.0707F);
		hair4.func_78792_a(cube_r31);
		setRotationAngle(cube_r31, -0.5236F, 0.0F, 0.0F);
		cube_r31.func_78784_a(72, 38).func_228303_a_(-1.0F, -1.5F, -1.0F, 2.0F, 3.0F, 2.0F, 0.0F, true);

		cube_r32 = new ModelRenderer(this);
		cube_r32.func_78793_a(0.0F, 1.9514F, -2.0226F);
		hair4.func_78792_a(cube_r32);
		setRotationAngle(cube_r32, -0.2618F, 0.0F, 0.0F);
		cube_r32.func_78784_a(72, 38).func_228303_a_(-1.0F, 2.5612F, -2.7348F, 2.0F, 3.0F, 2.0F, 0.1F, true);

		cube_r33 = new ModelRenderer(this);
		cube_r33.func_78793_a(0.0F, 1.9514F, -2.0226F);
		hair4.func_78792_a(cube_r33);
		setRotationAngle(cube_r33, -0.5236F, 0.0F, 0.0F);
		cube_r33.func_78784_a(72, 38).func_228303_a_(-1.0F, -0.1136F, -1.9952F, 2.0F, 3.0F, 2.0F, 0.2F, true);

		cube_r34 = new ModelRenderer(this);
		cube_r34.func_78793_a(0.0F, 1.9514F, -2.0226F);
		hair4.func_78792_a(cube_r34);
		setRotationAngle(cube_r34, -0.7854F, 0.0F, 0.0F);
		cube_r34.func_78784_a(72, 38).func_228303_a_(-1.0F, -3.0194F, -1.9768F, 2.0F, 3.0F, 2.0F, 0.3F, true);

		cube_r35 = new ModelRenderer(this);
		cube_r35.func_78793_a(0.0F, 1.9514F, -2.0226F);
		hair4.func_78792_a(cube_r35);
		setRotationAngle(cube_r35, -1.1781F, 0.0F, 0.0F);
		cube_r35.func_78784_a(72, 38).func_228303_a_(-1.0F, -5.3486F, -3.1659F, 2.0F, 3.0F, 2.0F, 0.2F, true);

		hair5 = new ModelRenderer(this);
		// hair5 sits on the centre line (X 0) with no Y or Z angle. Its X angle of -1.5272 rad is
		// 87.5 degrees.
		hair5.func_78793_a(0.0F, -6.0514F, 6.7726F);
		hair.func_78792_a(hair5);
		setRotationAngle(hair5, -1.5272F, 0.0F, 0.0F);
		hair5.func_78784_a(72, 38).func_228303_a_(-1.0F, 6.7514F, -6.1726F, 2.0F, 3.0F, 2.0F, 0.0F, false);
		hair5.func_78784_a(72, 38).func_228303_a_(-1.0F, 6.7514F, -6.1726F, 2.0F, 3.0F, 2.0F, 0.0F, false);
		hair5.func_78784_a(72, 38).func_228303_a_(-1.0F, 6.7514F, -6.1726F, 2.0F, 3.0F, 2.0F, 0.0F, false);

		cube_r36 = new ModelRenderer(this);
		cube_r36.func_78793_a(0.0F, -2.9236F, 3.2727F);
		hair5.func_78792_a(cube_r36);
		setRotationAngle(cube_r36, -0.9163F, 0.0F, 0.0F);
		cube_r36.func_78784_a(72, 38).func_228303_a_(-1.0F, -1.5F, -1.0F, 2.0F, 3.0F, 2.0F, 0.1F, false);
		cube_r36.func_78784_a(72, 38).func_228303_a_(-1.0F, -1.5F, -1.0F, 2.0F, 3.0F, 2.0F, 0.1F, false);
		cube_r36.func_78784_a(72, 38).func_228303_a_(-1.0F, -1.5F, -1.0F, 2.0F, 3.0F, 2.0F, 0.1F, false);

		cube_r37 = new ModelRenderer(this);
		cube_r37.func_78793_a(0.0F, -4.3986F, 5.3274F);
		hair5.func_78792_a(cube_r37);
		setRotationAngle(cube_r37, -0.2618F, 0.0F, 0.0F);
		cube_r37.func_78784_a(72, 38).func_228303_a_(-1.0F, -4.45F, -1.0F, 2.0F, 3.0F, 2.0F, -0.1F, false);
		cube_r37.func_78784_a(72, 38).func_228303_a_(-1.0F, -4.45F, -1.0F, 2.0F, 3.0F, 2.0F, -0.1F, false);
		cube_r37.func_78784_a(72, 38).func_228303_a_(-1.0F, -4.45F, -1.0F, 2.0F, 3.0F, 2.0F, -0.1F, false);

		cube_r38 = new ModelRenderer(this);
		cube_r38.func_78793_a(0.0F, -4.8236F, 5.0707F);
		hair5.func_78792_a(cube_r38);
		setRotationAngle(cube_r38, -0.5236F, 0.0F, 0.0F);
		cube_r38.func_78784_a(72, 38).func_228303_a_(-1.0F, -1.5F, -1.0F, 2.0F, 3.0F, 2.0F, 0.0F, false);
		cube_r38.func_78784_a(72, 38).func_228303_a_(-1.0F, -1.5F, -1.0F, 2.0F, 3.0F, 2.0F, 0.0F, false);
		cube_r38.func_78784_a(72, 38).func_228303_a_(-1.0F, -1.5F, -1.0F, 2.0F, 3.0F, 2.0F, 0.0F, false);

		cube_r39 = new ModelRenderer(this);
		cube_r39.func_78793_a(0.0F, 1.9514F, -2.0226F);
		hair5.func_78792_a(cube_r39);
		setRotationAngle(cube_r39, -0.2618F, 0.0F, 0.0F);
		cube_r39.func_78784_a(72, 38).func_228303_a_(-1.0F, 2.5612F, -2.7348F, 2.0F, 3.0F, 2.0F, 0.1F, false);
		cube_r39.func_78784_a(72, 38).func_228303_a_(-1.0F, 2.5612F, -2.7348F, 2.0F, 3.0F, 2.0F, 0.1F, false);
		cube_r39.func_78784_a(72, 38).func_228303_a_(-1.0F, 2.5612F, -2.7348F, 2.0F, 3.0F, 2.0F, 0.1F, false);

		cube_r40 = new ModelRenderer(this);
		cube_r40.func_78793_a(0.0F, 1.9514F, -2.0226F);
		hair5.func_78792_a(cube_r40);
		setRotationAngle(cube_r40, -0.5236F, 0.0F, 0.0F);
		cube_r40.func_78784_a(72, 38).func_228303_a_(-1.0F, -0.1136F, -1.9952F, 2.0F, 3.0F, 2.0F, 0.2F, false);
		cube_r40.func_78784_a(72, 38).func_228303_a_(-1.0F, -0.1136F, -1.9952F, 2.0F, 3.0F, 2.0F, 0.2F, false);
		cube_r40.func_78784_a(72, 38).func_228303_a_(-1.0F, -0.1136F, -1.9952F, 2.0F, 3.0F, 2.0F, 0.2F, false);

		cube_r41 = new ModelRenderer(this);
		cube_r41.func_78793_a(0.0F, 1.9514F, -2.0226F);
		hair5.func_78792_a(cube_r41);
		setRotationAngle(cube_r41, -0.7854F, 0.0F, 0.0F);
		cube_r41.func_78784_a(72, 38).func_228303_a_(-1.0F, -3.0194F, -1.9768F, 2.0F, 3.0F, 2.0F, 0.3F, false);
		cube_r41.func_78784_a(72, 38).func_228303_a_(-1.0F, -3.0194F, -1.9768F, 2.0F, 3.0F, 2.0F, 0.3F, false);
		cube_r41.func_78784_a(72, 38).func_228303_a_(-1.0F, -3.0194F, -1.9768F, 2.0F, 3.0F, 2.0F, 0.3F, false);

		cube_r42 = new ModelRenderer(this);
		cube_r42.func_78793_a(0.0F, 1.9514F, -2.0226F);
		hair5.func_78792_a(cube_r42);
		setRotationAngle(cube_r42, -1.1781F, 0.0F, 0.0F);
		cube_r42.func_78784_a(72, 38).func_228303_a_(-1.0F, -5.3486F, -3.1659F, 2.0F, 3.0F, 2.0F, 0.2F, false);
		cube_r42.func_78784_a(72, 38).func_228303_a_(-1.0F, -5.3486F, -3.1659F, 2.0F, 3.0F, 2.0F, 0.2F, false);
		cube_r42.func_78784_a(72, 38).func_228303_a_(-1.0F, -5.3486F, -3.1659F, 2.0F, 3.0F, 2.0F, 0.2F, false);

		hair6 = new ModelRenderer(this);
		// hair6 and hair7 are the next mirrored pair. They sit further out than the head's ±4
		// width (X ∓9, Z 4.9726) and are turned by ∓0.6545 rad (37.5 degrees) about Y.
		hair6.func_78793_a(-9.0F, -6.8514F, 4.9726F);
		hair.func_78792_a(hair6);
		setRotationAngle(hair6, -1.4399F, -0.6545F, 0.0F);
		hair6.func_78784_a(72, 38).func_228303_a_(-1.0F, 6.7514F, -6.1726F, 2.0F, 3.0F, 2.0F, 0.0F, false);

		cube_r43 = new ModelRenderer(this);
		cube_r43.func_78793_a(0.0F, -2.9236F, 3.2726F);
		hair6.func_78792_a(cube_r43);
		setRotationAngle(cube_r43, -0.9163F, 0.0F, 0.0F);
		cube_r43.func_78784_a(72, 38).func_228303_a_(-1.0F, -1.5F, -1.0F, 2.0F, 3.0F, 2.0F, 0.1F, false);

		cube_r44 = new ModelRenderer(this);
		cube_r44.func_78793_a(0.0F, -4.3986F, 5.3274F);
		hair6.func_78792_a(cube_r44);
		setRotationAngle(cube_r44, -0.2618F, 0.0F, 0.0F);
		cube_r44.func_78784_a(72, 38).func_228303_a_(-1.0F, -4.45F, -1.0F, 2.0F, 3.0F, 2.0F, -0.1F, false);

		cube_r45 = new ModelRenderer(this);
		cube_r45.func_78793_a(0.0F, -4.8236F, 5.0707F);
		hair6.func_78792_a(cube_r45);
		setRotationAngle(cube_r45, -0.5236F, 0.0F, 0.0F);
		cube_r45.func_78784_a(72, 38).func_228303_a_(-1.0F, -1.5F, -1.0F, 2.0F, 3.0F, 2.0F, 0.0F, false);

		cube_r46 = new ModelRenderer(this);
		cube_r46.func_78793_a(0.0F, 1.9514F, -2.0226F);
		hair6.func_78792_a(cube_r46);
		setRotationAngle(cube_r46, -0.2618F, 0.0F, 0.0F);
		cube_r46.func_78784_a(72, 38).func_228303_a_(-1.0F, 2.5612F, -2.7348F, 2.0F, 3.0F, 2.0F, 0.1F, false);

		cube_r47 = new ModelRenderer(this);
		cube_r47.func_78793_a(0.0F, 1.9514F, -2.0226F);
		hair6.func_78792_a(cube_r47);
		setRotationAngle(cube_r47, -0.5236F, 0.0F, 0.0F);
		cube_r47.func_78784_a(72, 38).func_228303_a_(-1.0F, -0.1136F, -1.9952F, 2.0F, 3.0F, 2.0F, 0.2F, false);

		cube_r48 = new ModelRenderer(this);
		cube_r48.func_78793_a(0.0F, 1.9514F, -2.0226F);
		hair6.func_78792_a(cube_r48);
		setRotationAngle(cube_r48, -0.7854F, 0.0F, 0.0F);
		cube_r48.func_78784_a(72, 38).func_228303_a_(-1.0F, -3.0194F, -1.9768F, 2.0F, 3.0F, 2.0F, 0.3F, false);

		cube_r49 = new ModelRenderer(this);
		cube_r49.func_78793_a(0.0F, 1.9514F, -2.0226F);
		hair6.func_78792_a(cube_r49);
		setRotationAngle(cube_r49, -1.1781F, 0.0F, 0.0F);
		cube_r49.func_78784_a(72, 38).func_228303_a_(-1.0F, -5.3486F, -3.1659F, 2.0F, 3.0F, 2.0F, 0.2F, false);

		hair7 = new ModelRenderer(this);
		hair7.func_78793_a(9.0F, -6.8514F, 4.9726F);
		hair.func_78792_a(hair7);
		setRotationAngle(hair7, -1.4399F, 0.6545F, 0.0F);
		hair7.func_78784_a(72, 38).func_228303_a_(-1.0F, 6.7514F, -6.1726F, 2.0F, 3.0F, 2.0F, 0.0F, true);

		cube_r50 = new ModelRenderer(this);
		cube_r50.func_78793_a(0.0F, -2.9236F, 3.2726F);
		hair7.func_78792_a(cube_r50);
		setRotationAngle(cube_r50, -0.9163F, 0.0F, 0.0F);
		cube_r50.func_78784_a(72, 38).func_228303_a_(-1.0F, -1.5F, -1.0F, 2.0F, 3.0F, 2.0F, 0.1F, true);

		cube_r51 = new ModelRenderer(this);
		cube_r51.func_78793_a(0.0F, -4.3986F, 5.3274F);
		hair7.func_78792_a(cube_r51);
		setRotationAngle(cube_r51, -0.2618F, 0.0F, 0.0F);
		cube_r51.func_78784_a(72, 38).func_228303_a_(-1.0F, -4.45F, -1.0F, 2.0F, 3.0F, 2.0F, -0.1F, true);

		cube_r52 = new ModelRenderer(this);
		cube_r52.func_78793_a(0.0F, -4.8236F, 5.0707F);
		hair7.func_78792_a(cube_r52);
		setRotationAngle(cube_r52, -0.5236F, 0.0F, 0.0F);
		cube_r52.func_78784_a(72, 38).func_228303_a_(-1.0F, -1.5F, -1.0F, 2.0F, 3.0F, 2.0F, 0.0F, true);

		cube_r53 = new ModelRenderer(this);
		cube_r53.func_78793_a(0.0F, 1.9514F, -2.0226F);
		hair7.func_78792_a(cube_r53);
		setRotationAngle(cube_r53, -0.2618F, 0.0F, 0.0F);
		cube_r53.func_78784_a(72, 38).func_228303_a_(-1.0F, 2.5612F, -2.7348F, 2.0F, 3.0F, 2.0F, 0.1F, true);

		cube_r54 = new ModelRenderer(this);
		cube_r54.func_78793_a(0.0F, 1.9514F, -2.0226F);
		hair7.func_78792_a(cube_r54);
		setRotationAngle(cube_r54, -0.5236F, 0.0F, 0.0F);
		cube_r54.func_78784_a(72, 38).func_228303_a_(-1.0F, -0.1136F, -1.9952F, 2.0F, 3.0F, 2.0F, 0.2F, true);

		cube_r55 = new ModelRenderer(this);
		cube_r55.func_78793_a(0.0F, 1.9514F, -2.0226F);
		hair7.func_78792_a(cube_r55);
		setRotationAngle(cube_r55, -0.7854F, 0.0F, 0.0F);
		cube_r55.func_78784_a(72, 38).func_228303_a_(-1.0F, -3.0194F, -1.9768F, 2.0F, 3.0F, 2.0F, 0.3F, true);

		cube_r56 = new ModelRenderer(this);
		cube_r56.func_78793_a(0.0F, 1.9514F, -2.0226F);
		hair7.func_78792_a(cube_r56);
		setRotationAngle(cube_r56, -1.1781F, 0.0F, 0.0F);
		cube_r56.func_78784_a(72, 38).func_228303_a_(-1.0F, -5.3486F, -3.1659F, 2.0F, 3.0F, 2.0F, 0.2F, true);

		hair8 = new ModelRenderer(this);
		// hair8 adds a small Z angle (0.0873 rad, 5 degrees) to an X angle of exactly -1.5708 (90
		// degrees). hair13 carries the negated Y and Z values at X -9.
		hair8.func_78793_a(9.0F, -4.3514F, 2.9726F);
		hair.func_78792_a(hair8);
		setRotationAngle(hair8, -1.5708F, 0.7854F, 0.0873F);
		hair8.func_78784_a(72, 38).func_228303_a_(-1.0F, 6.7514F, -6.1726F, 2.0F, 3.0F, 2.0F, 0.0F, true);

		cube_r57 = new ModelRenderer(this);
		cube_r57.func_78793_a(0.0F, -2.9236F, 3.2727F);
		hair8.func_78792_a(cube_r57);
		setRotationAngle(cube_r57, -0.9163F, 0.0F, 0.0F);
		cube_r57.func_78784_a(72, 38).func_228303_a_(-1.0F, -1.5F, -1.0F, 2.0F, 3.0F, 2.0F, 0.1F, true);

		cube_r58 = new ModelRenderer(this);
		cube_r58.func_78793_a(0.0F, -4.3986F, 5.3274F);
		hair8.func_78792_a(cube_r58);
		setRotationAngle(cube_r58, -0.2618F, 0.0F, 0.0F);
		cube_r58.func_78784_a(72, 38).func_228303_a_(-1.0F, -4.45F, -1.0F, 2.0F, 3.0F, 2.0F, -0.1F, true);

		cube_r59 = new ModelRenderer(this);
		cube_r59.func_78793_a(0.0F, -4.8236F, 5.0707F);
		hair8.func_78792_a(cube_r59);
		setRotationAngle(cube_r59, -0.5236F, 0.0F, 0.0F);
		cube_r59.func_78784_a(72, 38).func_228303_a_(-1.0F, -1.5F, -1.0F, 2.0F, 3.0F, 2.0F, 0.0F, true);

		cube_r60 = new ModelRenderer(this);
		cube_r60.func_78793_a(0.0F, 1.9514F, -2.0226F);
		hair8.func_78792_a(cube_r60);
		setRotationAngle(cube_r60, -0.2618F, 0.0F, 0.0F);
		cube_r60.func_78784_a(72, 38).func_228303_a_(-1.0F, 2.5612F, -2.7348F, 2.0F, 3.0F, 2.0F, 0.1F, true);

		cube_r61 = new ModelRenderer(this);
		cube_r61.func_78793_a(0.0F, 1.9514F, -2.0226F);
		hair8.func_78792_a(cube_r61);
		setRotationAngle(cube_r61, -0.5236F, 0.0F, 0.0F);
		cube_r61.func_78784_a(72, 38).func_228303_a_(-1.0F, -0.1136F, -1.9952F, 2.0F, 3.0F, 2.0F, 0.2F, true);

		cube_r62 = new ModelRenderer(this);
		cube_r62.func_78793_a(0.0F, 1.9514F, -2.0226F);
		hair8.func_78792_a(cube_r62);
		setRotationAngle(cube_r62, -0.7854F, 0.0F, 0.0F);
		cube_r62.func_78784_a(72, 38).func_228303_a_(-1.0F, -3.0193F, -1.9768F, 2.0F, 3.0F, 2.0F, 0.3F, true);

		cube_r63 = new ModelRenderer(this);
		cube_r63.func_78793_a(0.0F, 1.9514F, -2.0226F);
		hair8.func_78792_a(cube_r63);
		setRotationAngle(cube_r63, -1.1781F, 0.0F, 0.0F);
		cube_r63.func_78784_a(72, 38).func_228303_a_(-1.0F, -5.3486F, -3.1659F, 2.0F, 3.0F, 2.0F, 0.2F, true);

		hair9 = new ModelRenderer(this);
		// hair9 and hair12 sit at X ±11, with the widest Y turn so far (±1.4399 rad, 82.5
		// degrees). Their X angle of -1.8326 (105 degrees) goes past a right angle.
		hair9.func_78793_a(11.0F, -3.3514F, -1.0274F);
		hair.func_78792_a(hair9);
		setRotationAngle(hair9, -1.8326F, 1.4399F, 0.0F);
		hair9.func_78784_a(72, 38).func_228303_a_(-1.0F, 6.7514F, -6.1726F, 2.0F, 3.0F, 2.0F, 0.0F, true);

		cube_r64 = new ModelRenderer(this);
		cube_r64.func_78793_a(0.0F, -2.9236F, 3.2726F);
		hair9.func_78792_a(cube_r64);
		setRotationAngle(cube_r64, -0.9163F, 0.0F, 0.0F);
		cube_r64.func_78784_a(72, 38).func_228303_a_(-1.0F, -1.5F, -1.0F, 2.0F, 3.0F, 2.0F, 0.1F, true);

		cube_r65 = new ModelRenderer(this);
		cube_r65.func_78793_a(0.0F, -4.3986F, 5.3274F);
		hair9.func_78792_a(cube_r65);
		setRotationAngle(cube_r65, -0.2618F, 0.0F, 0.0F);
		cube_r65.func_78784_a(72, 38).func_228303_a_(-1.0F, -4.45F, -1.0F, 2.0F, 3.0F, 2.0F, -0.1F, true);

		cube_r66 = new ModelRenderer(this);
		cube_r66.func_78793_a(0.0F, -4.8236F, 5.0707F);
		hair9.func_78792_a(cube_r66);
		setRotationAngle(cube_r66, -0.5236F, 0.0F, 0.0F);
		cube_r66.func_78784_a(72, 38).func_228303_a_(-1.0F, -1.5F, -1.0F, 2.0F, 3.0F, 2.0F, 0.0F, true);

		cube_r67 = new ModelRenderer(this);
		cube_r67.func_78793_a(0.0F, 1.9514F, -2.0226F);
		hair9.func_78792_a(cube_r67);
		setRotationAngle(cube_r67, -0.2618F, 0.0F, 0.0F);
		cube_r67.func_78784_a(72, 38).func_228303_a_(-1.0F, 2.5612F, -2.7348F, 2.0F, 3.0F, 2.0F, 0.1F, true);

		cube_r68 = new ModelRenderer(this);
		cube_r68.func_78793_a(0.0F, 1.9514F, -2.0226F);
		hair9.func_78792_a(cube_r68);
		setRotationAngle(cube_r68, -0.5236F, 0.0F, 0.0F);
		cube_r68.func_78784_a(72, 38).func_228303_a_(-1.0F, -0.1136F, -1.9952F, 2.0F, 3.0F, 2.0F, 0.2F, true);

		cube_r69 = new ModelRenderer(this);
		cube_r69.func_78793_a(0.0F, 1.9514F, -2.0226F);
		hair9.func_78792_a(cube_r69);
		setRotationAngle(cube_r69, -0.7854F, 0.0F, 0.0F);
		cube_r69.func_78784_a(72, 38).func_228303_a_(-1.0F, -3.0194F, -1.9768F, 2.0F, 3.0F, 2.0F, 0.3F, true);

		cube_r70 = new ModelRenderer(this);
		cube_r70.func_78793_a(0.0F, 1.9514F, -2.0226F);
		hair9.func_78792_a(cube_r70);
		setRotationAngle(cube_r70, -1.1781F, 0.0F, 0.0F);
		cube_r70.func_78784_a(72, 38).func_228303_a_(-1.0F, -5.3486F, -3.1659F, 2.0F, 3.0F, 2.0F, 0.2F, true);

		hair10 = new ModelRenderer(this);
		// hair10, like hair2, has no box of its own and shifted child pivots, here (0, +1.1788,
		// -0.7389) relative to hair1's. Its Y angle of exactly 1.5708 rad (90 degrees) turns the
		// strand sideways. hair15 is its X mirror.
		hair10.func_78793_a(9.3788F, -7.1125F, -4.0274F);
		hair.func_78792_a(hair10);
		setRotationAngle(hair10, -1.309F, 1.5708F, 0.0F);
		

		cube_r71 = new ModelRenderer(this);
		cube_r71.func_78793_a(0.0F, -1.7448F, 2.5337F);
		hair10.func_78792_a(cube_r71);
		setRotationAngle(cube_r71, -0.9163F, 0.0F, 0.0F);
		cube_r71.func_78784_a(72, 38).func_228303_a_(-1.0F, -1.5F, -1.0F, 2.0F, 3.0F, 2.0F, 0.1F, true);

		cube_r72 = new ModelRenderer(this);
		cube_r72.func_78793_a(0.0F, -3.2198F, 4.5885F);
		hair10.func_78792_a(cube_r72);
		setRotationAngle(cube_r72, -0.2618F, 0.0F, 0.0F);
		cube_r72.func_78784_a(72, 38).func_228303_a_(-1.0F, -4.45F, -1.0F, 2.0F, 3.0F, 2.0F, -0.1F, true);

		cube_r73 = new ModelRenderer(this);
		cube_r73.func_78793_a(0.0F, -3.6448F, 4.3318F);
		hair10.func_78792_a(cube_r73);
		setRotationAngle(cube_r73, -0.5236F, 0.0F, 0.0F);
		cube_r73.func_78784_a(72, 38).func_228303_a_(-1.0F, -1.5F, -1.0F, 2.0F, 3.0F, 2.0F, 0.0F, true);

		cube_r74 = new ModelRenderer(this);
		cube_r74.func_78793_a(0.0F, 3.1302F, -2.7615F);
		hair10.func_78792_a(cube_r74);
		setRotationAngle(cube_r74, -0.2618F, 0.0F, 0.0F);
		cube_r74.func_78784_a(72, 38).func_228303_a_(-1.0F, 2.5612F, -2.7348F, 2.0F, 3.0F, 2.0F, 0.1F, true);

		cube_r75 = new ModelRenderer(this);
		cube_r75.func_78793_a(0.0F, 3.1302F, -2.7615F);
		hair10.func_78792_a(cube_r75);
		setRotationAngle(cube_r75, -0.5236F, 0.0F, 0.0F);
		cube_r75.func_78784_a(72, 38).func_228303_a_(-1.0F, -0.1136F, -1.9952F, 2.0F, 3.0F, 2.0F, 0.2F, true);

		cube_r76 = new ModelRenderer(this);
		cube_r76.func_78793_a(0.0F, 3.1302F, -2.7615F);
		hair10.func_78792_a(cube_r76);
		setRotationAngle(cube_r76, -0.7854F, 0.0F, 0.0F);
		cube_r76.func_78784_a(72, 38).func_228303_a_(-1.0F, -3.0193F, -1.9768F, 2.0F, 3.0F, 2.0F, 0.3F, true);

		cube_r77 = new ModelRenderer(this);
		cube_r77.func_78793_a(0.0F, 3.1302F, -2.7615F);
		hair10.func_78792_a(cube_r77);
		setRotationAngle(cube_r77, -1.1781F, 0.0F, 0.0F);
		cube_r77.func_78784_a(72, 38).func_228303_a_(-1.0F, -5.3486F, -3.1659F, 2.0F, 3.0F, 2.0F, 0.2F, true);

		hair12 = new ModelRenderer(this);
		hair12.func_78793_a(-11.0F, -3.3514F, -1.0274F);
		hair.func_78792_a(hair12);
		setRotationAngle(hair12, -1.8326F, -1.4399F, 0.0F);
		hair12.func_78784_a(72, 38).func_228303_a_(-1.0F, 6.7514F, -6.1726F, 2.0F, 3.0F, 2.0F, 0.0F, false);

		cube_r78 = new ModelRenderer(this);
		cube_r78.func_78793_a(0.0F, -2.9236F, 3.2726F);
		hair12.func_78792_a(cube_r78);
		setRotationAngle(cube_r78, -0.9163F, 0.0F, 0.0F);
		cube_r78.func_78784_a(72, 38).func_228303_a_(-1.0F, -1.5F, -1.0F, 2.0F, 3.0F, 2.0F, 0.1F, false);

		cube_r79 = new ModelRenderer(this);
		cube_r79.func_78793_a(0.0F, -4.3986F, 5.3274F);
		hair12.func_78792_a(cube_r79);
		setRotationAngle(cube_r79, -0.2618F, 0.0F, 0.0F);
		cube_r79.func_78784_a(72, 38).func_228303_a_(-1.0F, -4.45F, -1.0F, 2.0F, 3.0F, 2.0F, -0.1F, false);

		cube_r80 = new ModelRenderer(this);
		cube_r80.func_78793_a(0.0F, -4.8236F, 5.0707F);
		hair12.func_78792_a(cube_r80);
		setRotationAngle(cube_r80, -0.5236F, 0.0F, 0.0F);
		cube_r80.func_78784_a(72, 38).func_228303_a_(-1.0F, -1.5F, -1.0F, 2.0F, 3.0F, 2.0F, 0.0F, false);

		cube_r81 = new ModelRenderer(this);
		cube_r81.func_78793_a(0.0F, 1.9514F, -2.0226F);
		hair12.func_78792_a(cube_r81);
		setRotationAngle(cube_r81, -0.2618F, 0.0F, 0.0F);
		cube_r81.func_78784_a(72, 38).func_228303_a_(-1.0F, 2.5612F, -2.7348F, 2.0F, 3.0F, 2.0F, 0.1F, false);

		cube_r82 = new ModelRenderer(this);
		cube_r82.func_78793_a(0.0F, 1.9514F, -2.0226F);
		hair12.func_78792_a(cube_r82);
		setRotationAngle(cube_r82, -0.5236F, 0.0F, 0.0F);
		cube_r82.func_78784_a(72, 38).func_228303_a_(-1.0F, -0.1136F, -1.9952F, 2.0F, 3.0F, 2.0F, 0.2F, false);

		cube_r83 = new ModelRenderer(this);
		cube_r83.func_78793_a(0.0F, 1.9514F, -2.0226F);
		hair12.func_78792_a(cube_r83);
		setRotationAngle(cube_r83, -0.7854F, 0.0F, 0.0F);
		cube_r83.func_78784_a(72, 38).func_228303_a_(-1.0F, -3.0194F, -1.9768F, 2.0F, 3.0F, 2.0F, 0.3F, false);

		cube_r84 = new ModelRenderer(this);
		cube_r84.func_78793_a(0.0F, 1.9514F, -2.0226F);
		hair12.func_78792_a(cube_r84);
		setRotationAngle(cube_r84, -1.1781F, 0.0F, 0.0F);
		cube_r84.func_78784_a(72, 38).func_228303_a_(-1.0F, -5.3486F, -3.1659F, 2.0F, 3.0F, 2.0F, 0.2F, false);

		hair13 = new ModelRenderer(this);
		hair13.func_78793_a(-9.0F, -4.3514F, 2.9726F);
		hair.func_78792_a(hair13);
		setRotationAngle(hair13, -1.5708F, -0.7854F, -0.0873F);
		hair13.func_78784_a(72, 38).func_228303_a_(-1.0F, 6.7514F, -6.1726F, 2.0F, 3.0F, 2.0F, 0.0F, false);

		cube_r85 = new ModelRenderer(this);
		cube_r85.func_78793_a(0.0F, -2.9236F, 3.2727F);
		hair13.func_78792_a(cube_r85);
		setRotationAngle(cube_r85, -0.9163F, 0.0F, 0.0F);
		cube_r85.func_78784_a(72, 38).func_228303_a_(-1.0F, -1.5F, -1.0F, 2.0F, 3.0F, 2.0F, 0.1F, false);

		cube_r86 = new ModelRenderer(this);
		cube_r86.func_78793_a(0.0F, -4.3986F, 5.3274F);
		hair13.func_78792_a(cube_r86);
		setRotationAngle(cube_r86, -0.2618F, 0.0F, 0.0F);
		cube_r86.func_78784_a(72, 38).func_228303_a_(-1.0F, -4.45F, -1.0F, 2.0F, 3.0F, 2.0F, -0.1F, false);

		cube_r87 = new ModelRenderer(this);
		cube_r87.func_78793_a(0.0F, -4.8236F, 5.0707F);
		hair13.func_78792_a(cube_r87);
		setRotationAngle(cube_r87, -0.5236F, 0.0F, 0.0F);
		cube_r87.func_78784_a(72, 38).func_228303_a_(-1.0F, -1.5F, -1.0F, 2.0F, 3.0F, 2.0F, 0.0F, false);

		cube_r88 = new ModelRenderer(this);
		cube_r88.func_78793_a(0.0F, 1.9514F, -2.0226F);
		hair13.func_78792_a(cube_r88);
		setRotationAngle(cube_r88, -0.2618F, 0.0F, 0.0F);
		cube_r88.func_78784_a(72, 38).func_228303_a_(-1.0F, 2.5612F, -2.7348F, 2.0F, 3.0F, 2.0F, 0.1F, false);

		cube_r89 = new ModelRenderer(this);
		cube_r89.func_78793_a(0.0F, 1.9514F, -2.0226F);
		hair13.func_78792_a(cube_r89);
		setRotationAngle(cube_r89, -0.5236F, 0.0F, 0.0F);
		cube_r89.func_78784_a(72, 38).func_228303_a_(-1.0F, -0.1136F, -1.9952F, 2.0F, 3.0F, 2.0F, 0.2F, false);

		cube_r90 = new ModelRenderer(this);
		cube_r90.func_78793_a(0.0F, 1.9514F, -2.0226F);
		hair13.func_78792_a(cube_r90);
		setRotationAngle(cube_r90, -0.7854F, 0.0F, 0.0F);
		cube_r90.func_78784_a(72, 38).func_228303_a_(-1.0F, -3.0193F, -1.9768F, 2.0F, 3.0F, 2.0F, 0.3F, false);

		cube_r91 = new ModelRenderer(this);
		cube_r91.func_78793_a(0.0F, 1.9514F, -2.0226F);
		hair13.func_78792_a(cube_r91);
		setRotationAngle(cube_r91, -1.1781F, 0.0F, 0.0F);
		cube_r91.func_78784_a(72, 38).func_228303_a_(-1.0F, -5.3486F, -3.1659F, 2.0F, 3.0F, 2.0F, 0.2F, false);

		hair14 = new ModelRenderer(this);
		// hair14 and hair17 sit furthest forward (Z -5.0274) and have the largest angles in the
		// model: X -2.0071 and Y ∓1.8326 (115 and 105 degrees).
		hair14.func_78793_a(-10.0F, -1.8514F, -5.0274F);
		hair.func_78792_a(hair14);
		setRotationAngle(hair14, -2.0071F, -1.8326F, 0.0F);
		hair14.func_78784_a(72, 38).func_228303_a_(-1.0F, 6.7514F, -6.1726F, 2.0F, 3.0F, 2.0F, 0.0F, false);

		cube_r92 = new ModelRenderer(this);
		cube_r92.func_78793_a(0.0F, -2.9236F, 3.2727F);
		hair14.func_78792_a(cube_r92);
		setRotationAngle(cube_r92, -0.9163F, 0.0F, 0.0F);
		cube_r92.func_78784_a(72, 38).func_228303_a_(-1.0F, -1.5F, -1.0F, 2.0F, 3.0F, 2.0F, 0.1F, false);

		cube_r93 = new ModelRenderer(this);
		cube_r93.func_78793_a(0.0F, -4.3986F, 5.3274F);
		hair14.func_78792_a(cube_r93);
		setRotationAngle(cube_r93, -0.2618F, 0.0F, 0.0F);
		cube_r93.func_78784_a(72, 38).func_228303_a_(-1.0F, -4.45F, -1.0F, 2.0F, 3.0F, 2.0F, -0.1F, false);

		cube_r94 = new ModelRenderer(this);
		cube_r94.func_78793_a(0.0F, -4.8236F, 5.0707F);
		hair14.func_78792_a(cube_r94);
		setRotationAngle(cube_r94, -0.5236F, 0.0F, 0.0F);
		cube_r94.func_78784_a(72, 38).func_228303_a_(-1.0F, -1.5F, -1.0F, 2.0F, 3.0F, 2.0F, 0.0F, false);

		cube_r95 = new ModelRenderer(this);
		cube_r95.func_78793_a(0.0F, 1.9514F, -2.0226F);
		hair14.func_78792_a(cube_r95);
		setRotationAngle(cube_r95, -0.2618F, 0.0F, 0.0F);
		cube_r95.func_78784_a(72, 38).func_228303_a_(-1.0F, 2.5612F, -2.7348F, 2.0F, 3.0F, 2.0F, 0.1F, false);

		cube_r96 = new ModelRenderer(this);
		cube_r96.func_78793_a(0.0F, 1.9514F, -2.0226F);
		hair14.func_78792_a(cube_r96);
		setRotationAngle(cube_r96, -0.5236F, 0.0F, 0.0F);
		cube_r96.func_78784_a(72, 38).func_228303_a_(-1.0F, -0.1136F, -1.9952F, 2.0F, 3.0F, 2.0F, 0.2F, false);

		cube_r97 = new ModelRenderer(this);
		cube_r97.func_78793_a(0.0F, 1.9514F, -2.0226F);
		hair14.func_78792_a(cube_r97);
		setRotationAngle(cube_r97, -0.7854F, 0.0F, 0.0F);
		cube_r97.func_78784_a(72, 38).func_228303_a_(-1.0F, -3.0194F, -1.9768F, 2.0F, 3.0F, 2.0F, 0.3F, false);

		cube_r98 = new ModelRenderer(this);
		cube_r98.func_78793_a(0.0F, 1.9514F, -2.0226F);
		hair14.func_78792_a(cube_r98);
		setRotationAngle(cube_r98, -1.1781F, 0.0F, 0.0F);
		cube_r98.func_78784_a(72, 38).func_228303_a_(-1.0F, -5.3486F, -3.1659F, 2.0F, 3.0F, 2.0F, 0.2F, false);

		hair15 = new ModelRenderer(this);
		hair15.func_78793_a(-9.3788F, -7.1125F, -4.0274F);
		hair.func_78792_a(hair15);
		setRotationAngle(hair15, -1.309F, -1.5708F, 0.0F);
		

		cube_r99 = new ModelRenderer(this);
		cube_r99.func_78793_a(0.0F, -1.7448F, 2.5337F);
		hair15.func_78792_a(cube_r99);
		setRotationAngle(cube_r99, -0.9163F, 0.0F, 0.0F);
		cube_r99.func_78784_a(72, 38).func_228303_a_(-1.0F, -1.5F, -1.0F, 2.0F, 3.0F, 2.0F, 0.1F, false);

		cube_r100 = new ModelRenderer(this);
		cube_r100.func_78793_a(0.0F, -3.2198F, 4.5885F);
		hair15.func_78792_a(cube_r100);
		setRotationAngle(cube_r100, -0.2618F, 0.0F, 0.0F);
		cube_r100.func_78784_a(72, 38).func_228303_a_(-1.0F, -4.45F, -1.0F, 2.0F, 3.0F, 2.0F, -0.1F, false);

		cube_r101 = new ModelRenderer(this);
		cube_r101.func_78793_a(0.0F, -3.6448F, 4.3318F);
		hair15.func_78792_a(cube_r101);
		setRotationAngle(cube_r101, -0.5236F, 0.0F, 0.0F);
		cube_r101.func_78784_a(72, 38).func_228303_a_(-1.0F, -1.5F, -1.0F, 2.0F, 3.0F, 2.0F, 0.0F, false);

		cube_r102 = new ModelRenderer(this);
		cube_r102.func_78793_a(0.0F, 3.1302F, -2.7615F);
		hair15.func_78792_a(cube_r102);
		setRotationAngle(cube_r102, -0.2618F, 0.0F, 0.0F);
		cube_r102.func_78784_a(72, 38).func_228303_a_(-1.0F, 2.5612F, -2.7348F, 2.0F, 3.0F, 2.0F, 0.1F, false);

		cube_r103 = new ModelRenderer(this);
		cube_r103.func_78793_a(0.0F, 3.1302F, -2.7615F);
		hair15.func_78792_a(cube_r103);
		setRotationAngle(cube_r103, -0.5236F, 0.0F, 0.0F);
		cube_r103.func_78784_a(72, 38).func_228303_a_(-1.0F, -0.1136F, -1.9952F, 2.0F, 3.0F, 2.0F, 0.2F, false);

		cube_r104 = new ModelRenderer(this);
		cube_r104.func_78793_a(0.0F, 3.1302F, -2.7615F);
		hair15.func_78792_a(cube_r104);
		setRotationAngle(cube_r104, -0.7854F, 0.0F, 0.0F);
		cube_r104.func_78784_a(72, 38).func_228303_a_(-1.0F, -3.0193F, -1.9768F, 2.0F, 3.0F, 2.0F, 0.3F, false);

		cube_r105 = new ModelRenderer(this);
		cube_r105.func_78793_a(0.0F, 3.1302F, -2.7615F);
		hair15.func_78792_a(cube_r105);
		setRotationAngle(cube_r105, -1.1781F, 0.0F, 0.0F);
		cube_r105.func_78784_a(72, 38).func_228303_a_(-1.0F, -5.3486F, -3.1659F, 2.0F, 3.0F, 2.0F, 0.2F, false);

		hair17 = new ModelRenderer(this);
		hair17.func_78793_a(10.0F, -1.8514F, -5.0274F);
		hair.func_78792_a(hair17);
		setRotationAngle(hair17, -2.0071F, 1.8326F, 0.0F);
		hair17.func_78784_a(72, 38).func_228303_a_(-1.0F, 6.7514F, -6.1726F, 2.0F, 3.0F, 2.0F, 0.0F, true);

		cube_r106 = new ModelRenderer(this);
		cube_r106.func_78793_a(0.0F, -2.9236F, 3.2727F);
		hair17.func_78792_a(cube_r106);
		setRotationAngle(cube_r106, -0.9163F, 0.0F, 0.0F);
		cube_r106.func_78784_a(72, 38).func_228303_a_(-1.0F, -1.5F, -1.0F, 2.0F, 3.0F, 2.0F, 0.1F, true);

		cube_r107 = new ModelRenderer(this);
		cube_r107.func_78793_a(0.0F, -4.3986F, 5.3274F);
		hair17.func_78792_a(cube_r107);
		setRotationAngle(cube_r107, -0.2618F, 0.0F, 0.0F);
		cube_r107.func_78784_a(72, 38).func_228303_a_(-1.0F, -4.45F, -1.0F, 2.0F, 3.0F, 2.0F, -0.1F, true);

		cube_r108 = new ModelRenderer(this);
		cube_r108.func_78793_a(0.0F, -4.8236F, 5.0707F);
		hair17.func_78792_a(cube_r108);
		setRotationAngle(cube_r108, -0.5236F, 0.0F, 0.0F);
		cube_r108.func_78784_a(72, 38).func_228303_a_(-1.0F, -1.5F, -1.0F, 2.0F, 3.0F, 2.0F, 0.0F, true);

		cube_r109 = new ModelRenderer(this);
		cube_r109.func_78793_a(0.0F, 1.9514F, -2.0226F);
		hair17.func_78792_a(cube_r109);
		setRotationAngle(cube_r109, -0.2618F, 0.0F, 0.0F);
		cube_r109.func_78784_a(72, 38).func_228303_a_(-1.0F, 2.5612F, -2.7348F, 2.0F, 3.0F, 2.0F, 0.1F, true);

		cube_r110 = new ModelRenderer(this);
		cube_r110.func_78793_a(0.0F, 1.9514F, -2.0226F);
		hair17.func_78792_a(cube_r110);
		setRotationAngle(cube_r110, -0.5236F, 0.0F, 0.0F);
		cube_r110.func_78784_a(72, 38).func_228303_a_(-1.0F, -0.1136F, -1.9952F, 2.0F, 3.0F, 2.0F, 0.2F, true);

		cube_r111 = new ModelRenderer(this);
		cube_r111.func_78793_a(0.0F, 1.9514F, -2.0226F);
		hair17.func_78792_a(cube_r111);
		setRotationAngle(cube_r111, -0.7854F, 0.0F, 0.0F);
		cube_r111.func_78784_a(72, 38).func_228303_a_(-1.0F, -3.0194F, -1.9768F, 2.0F, 3.0F, 2.0F, 0.3F, true);

		cube_r112 = new ModelRenderer(this);
		cube_r112.func_78793_a(0.0F, 1.9514F, -2.0226F);
		hair17.func_78792_a(cube_r112);
		setRotationAngle(cube_r112, -1.1781F, 0.0F, 0.0F);
		cube_r112.func_78784_a(72, 38).func_228303_a_(-1.0F, -5.3486F, -3.1659F, 2.0F, 3.0F, 2.0F, 0.2F, true);

		hair18 = new ModelRenderer(this);
		hair18.func_78793_a(-6.0F, -8.0514F, 6.9726F);
		hair.func_78792_a(hair18);
		setRotationAngle(hair18, -1.309F, -0.3927F, 0.0F);
		

		cube_r113 = new ModelRenderer(this);
		// hair18 mirrors hair2: pivot X, child pivot X and Y angle are negated, and every box has
		// the mirror flag cleared. Its children are attached in a different order from hair2's,
		// but each child carries its own pivot, angle and box.
		cube_r113.func_78793_a(-0.3951F, -0.8124F, 3.4877F);
		hair18.func_78792_a(cube_r113);
		setRotationAngle(cube_r113, -0.9163F, 0.0F, 0.0F);
		cube_r113.func_78784_a(72, 38).func_228303_a_(-1.0F, -1.5F, -1.0F, 2.0F, 3.0F, 2.0F, 0.1F, false);

		cube_r114 = new ModelRenderer(this);
		cube_r114.func_78793_a(-0.3951F, -2.2874F, 5.5424F);
		hair18.func_78792_a(cube_r114);
		setRotationAngle(cube_r114, -0.2618F, 0.0F, 0.0F);
		cube_r114.func_78784_a(72, 38).func_228303_a_(-1.0F, -4.45F, -1.0F, 2.0F, 3.0F, 2.0F, -0.1F, false);

		cube_r115 = new ModelRenderer(this);
		cube_r115.func_78793_a(-0.3951F, -2.7124F, 5.2857F);
		hair18.func_78792_a(cube_r115);
		setRotationAngle(cube_r115, -0.5236F, 0.0F, 0.0F);
		cube_r115.func_78784_a(72, 38).func_228303_a_(-1.0F, -1.5F, -1.0F, 2.0F, 3.0F, 2.0F, 0.0F, false);

		cube_r116 = new ModelRenderer(this);
		cube_r116.func_78793_a(-0.3951F, 4.0626F, -1.8076F);
		hair18.func_78792_a(cube_r116);
		setRotationAngle(cube_r116, -0.5236F, 0.0F, 0.0F);
		cube_r116.func_78784_a(72, 38).func_228303_a_(-1.0F, -0.1136F, -1.9952F, 2.0F, 3.0F, 2.0F, 0.2F, false);

		cube_r117 = new ModelRenderer(this);
		cube_r117.func_78793_a(-0.3951F, 4.0626F, -1.8076F);
		hair18.func_78792_a(cube_r117);
		setRotationAngle(cube_r117, -0.7854F, 0.0F, 0.0F);
		cube_r117.func_78784_a(72, 38).func_228303_a_(-1.0F, -3.0193F, -1.9768F, 2.0F, 3.0F, 2.0F, 0.3F, false);

		cube_r118 = new ModelRenderer(this);
		cube_r118.func_78793_a(-0.3951F, 4.0626F, -1.8076F);
		hair18.func_78792_a(cube_r118);
		setRotationAngle(cube_r118, -1.1781F, 0.0F, 0.0F);
		cube_r118.func_78784_a(72, 38).func_228303_a_(-1.0F, -5.3485F, -3.1659F, 2.0F, 3.0F, 2.0F, 0.2F, false);

		cube_r119 = new ModelRenderer(this);
		cube_r119.func_78793_a(-0.3951F, 4.0626F, -1.8076F);
		hair18.func_78792_a(cube_r119);
		setRotationAngle(cube_r119, -0.2618F, 0.0F, 0.0F);
		cube_r119.func_78784_a(72, 38).func_228303_a_(-1.0F, 2.5612F, -2.7347F, 2.0F, 3.0F, 2.0F, 0.1F, false);

		hairdo1 = new ModelRenderer(this);
		// hairdo1 is the centre of the fan behind the head (pivot Z 7.5572). Its four children use
		// the segment boxes without a group box, at X angles -0.2618, -0.5236, -0.9163 and
		// -1.1781.
		hairdo1.func_78793_a(0.0F, -2.1808F, 7.5572F);
		hair.func_78792_a(hairdo1);
		setRotationAngle(hairdo1, -1.8326F, 0.0F, 0.0F);
		

		cube_r120 = new ModelRenderer(this);
		// These four child pivots repeat unchanged in all nine hairdo groups. A change here has to
		// be copied to every group to keep the fan uniform.
		cube_r120.func_78793_a(0.0F, -0.2692F, 1.5428F);
		hairdo1.func_78792_a(cube_r120);
		setRotationAngle(cube_r120, -0.2618F, 0.0F, 0.0F);
		cube_r120.func_78784_a(72, 38).func_228303_a_(-1.0F, -4.45F, -1.0F, 2.0F, 3.0F, 2.0F, -0.1F, false);

		cube_r121 = new ModelRenderer(this);
		cube_r121.func_78793_a(0.0F, -0.6942F, 1.2861F);
		hairdo1.func_78792_a(cube_r121);
		setRotationAngle(cube_r121, -0.5236F, 0.0F, 0.0F);
		cube_r121.func_78784_a(72, 38).func_228303_a_(-1.0F, -1.5F, -1.0F, 2.0F, 3.0F, 2.0F, 0.0F, false);

		cube_r122 = new ModelRenderer(this);
		cube_r122.func_78793_a(0.0F, 1.2058F, -0.512F);
		hairdo1.func_78792_a(cube_r122);
		setRotationAngle(cube_r122, -0.9163F, 0.0F, 0.0F);
		cube_r122.func_78784_a(72, 38).func_228303_a_(-1.0F, -1.5F, -1.0F, 2.0F, 3.0F, 2.0F, 0.1F, false);

		cube_r123 = new ModelRenderer(this);
		cube_r123.func_78793_a(0.0F, 6.0808F, -5.8072F);
		hairdo1.func_78792_a(cube_r123);
		setRotationAngle(cube_r123, -1.1781F, 0.0F, 0.0F);
		cube_r123.func_78784_a(72, 38).func_228303_a_(-1.0F, -5.3486F, -3.1659F, 2.0F, 3.0F, 2.0F, 0.2F, false);

		hairdo2 = new ModelRenderer(this);
		// hairdo2 and hairdo3 are a pair at X ±3 with Y angles ±0.2618 rad (15 degrees). Unlike
		// the hairN pairs, every hairdo box keeps the mirror flag false on both sides.
		hairdo2.func_78793_a(3.0F, -2.1808F, 7.5572F);
		hair.func_78792_a(hairdo2);
		setRotationAngle(hairdo2, -1.8326F, 0.2618F, 0.0F);
		

		cube_r124 = new ModelRenderer(this);
		cube_r124.func_78793_a(0.0F, -0.2692F, 1.5428F);
		hairdo2.func_78792_a(cube_r124);
		setRotationAngle(cube_r124, -0.2618F, 0.0F, 0.0F);
		cube_r124.func_78784_a(72, 38).func_228303_a_(-1.0F, -4.45F, -1.0F, 2.0F, 3.0F, 2.0F, -0.1F, false);

		cube_r125 = new ModelRenderer(this);
		cube_r125.func_78793_a(0.0F, -0.6942F, 1.2861F);
		hairdo2.func_78792_a(cube_r125);
		setRotationAngle(cube_r125, -0.5236F, 0.0F, 0.0F);
		cube_r125.func_78784_a(72, 38).func_228303_a_(-1.0F, -1.5F, -1.0F, 2.0F, 3.0F, 2.0F, 0.0F, false);

		cube_r126 = new ModelRenderer(this);
		cube_r126.func_78793_a(0.0F, 1.2058F, -0.512F);
		hairdo2.func_78792_a(cube_r126);
		setRotationAngle(cube_r126, -0.9163F, 0.0F, 0.0F);
		cube_r126.func_78784_a(72, 38).func_228303_a_(-1.0F, -1.5F, -1.0F, 2.0F, 3.0F, 2.0F, 0.1F, false);

		cube_r127 = new ModelRenderer(this);
		cube_r127.func_78793_a(0.0F, 6.0808F, -5.8072F);
		hairdo2.func_78792_a(cube_r127);
		setRotationAngle(cube_r127, -1.1781F, 0.0F, 0.0F);
		cube_r127.func_78784_a(72, 38).func_228303_a_(-1.0F, -5.3486F, -3.1659F, 2.0F, 3.0F, 2.0F, 0.2F, false);

		hairdo3 = new ModelRenderer(this);
		hairdo3.func_78793_a(-3.0F, -2.1808F, 7.5572F);
		hair.func_78792_a(hairdo3);
		setRotationAngle(hairdo3, -1.8326F, -0.2618F, 0.0F);
		

		cube_r128 = new ModelRenderer(this);
		cube_r128.func_78793_a(0.0F, -0.2692F, 1.5428F);
		hairdo3.func_78792_a(cube_r128);
		setRotationAngle(cube_r128, -0.2618F, 0.0F, 0.0F);
		cube_r128.func_78784_a(72, 38).func_228303_a_(-1.0F, -4.45F, -1.0F, 2.0F, 3.0F, 2.0F, -0.1F, false);

		cube_r129 = new ModelRenderer(this);
		cube_r129.func_78793_a(0.0F, -0.6942F, 1.2861F);
		hairdo3.func_78792_a(cube_r129);
		setRotationAngle(cube_r129, -0.5236F, 0.0F, 0.0F);
		cube_r129.func_78784_a(72, 38).func_228303_a_(-1.0F, -1.5F, -1.0F, 2.0F, 3.0F, 2.0F, 0.0F, false);

		cube_r130 = new ModelRenderer(this);
		cube_r130.func_78793_a(0.0F, 1.2058F, -0.512F);
		hairdo3.func_78792_a(cube_r130);
		setRotationAngle(cube_r130, -0.9163F, 0.0F, 0.0F);
		cube_r130.func_78784_a(72, 38).func_228303_a_(-1.0F, -1.5F, -1.0F, 2.0F, 3.0F, 2.0F, 0.1F, false);

		cube_r131 = new ModelRenderer(this);
		cube_r131.func_78793_a(0.0F, 6.0808F, -5.8072F);
		hairdo3.func_78792_a(cube_r131);
		setRotationAngle(cube_r131, -1.1781F, 0.0F, 0.0F);
		cube_r131.func_78784_a(72, 38).func_228303_a_(-1.0F, -5.3486F, -3.1659F, 2.0F, 3.0F, 2.0F, 0.2F, false);

		hairdo4 = new ModelRenderer(this);
		// hairdo4 and hairdo5 move out to X ±5 and up to Y -3.6644, with Y angles ±0.3927.
		// hairdo6/7 then go to X ±7 at ±0.7854, and hairdo8/9 to X ±8 and Z 0.6594 at ±1.1781,
		// widening the fan step by step.
		hairdo4.func_78793_a(5.0F, -3.6644F, 5.8842F);
		hair.func_78792_a(hairdo4);
		setRotationAngle(hairdo4, -1.8326F, 0.3927F, 0.0F);
		

		cube_r132 = new ModelRenderer(this);
		cube_r132.func_78793_a(0.0F, -0.2692F, 1.5428F);
		hairdo4.func_78792_a(cube_r132);
		setRotationAngle(cube_r132, -0.2618F, 0.0F, 0.0F);
		cube_r132.func_78784_a(72, 38).func_228303_a_(-1.0F, -4.45F, -1.0F, 2.0F, 3.0F, 2.0F, -0.1F, false);

		cube_r133 = new ModelRenderer(this);
		cube_r133.func_78793_a(0.0F, -0.6942F, 1.2861F);
		hairdo4.func_78792_a(cube_r133);
		setRotationAngle(cube_r133, -0.5236F, 0.0F, 0.0F);
		cube_r133.func_78784_a(72, 38).func_228303_a_(-1.0F, -1.5F, -1.0F, 2.0F, 3.0F, 2.0F, 0.0F, false);

		cube_r134 = new ModelRenderer(this);
		cube_r134.func_78793_a(0.0F, 1.2058F, -0.512F);
		hairdo4.func_78792_a(cube_r134);
		setRotationAngle(cube_r134, -0.9163F, 0.0F, 0.0F);
		cube_r134.func_78784_a(72, 38).func_228303_a_(-1.0F, -1.5F, -1.0F, 2.0F, 3.0F, 2.0F, 0.1F, false);

		cube_r135 = new ModelRenderer(this);
		cube_r135.func_78793_a(0.0F, 6.0808F, -5.8072F);
		hairdo4.func_78792_a(cube_r135);
		setRotationAngle(cube_r135, -1.1781F, 0.0F, 0.0F);
		cube_r135.func_78784_a(72, 38).func_228303_a_(-1.0F, -5.3486F, -3.1659F, 2.0F, 3.0F, 2.0F, 0.2F, false);

		hairdo5 = new ModelRenderer(this);
		hairdo5.func_78793_a(-5.0F, -3.6644F, 5.8842F);
		hair.func_78792_a(hairdo5);
		setRotationAngle(hairdo5, -1.8326F, -0.3927F, 0.0F);
		

		cube_r136 = new ModelRenderer(this);
		cube_r136.func_78793_a(0.0F, -0.2692F, 1.5428F);
		hairdo5.func_78792_a(cube_r136);
		setRotationAngle(cube_r136, -0.2618F, 0.0F, 0.0F);
		cube_r136.func_78784_a(72, 38).func_228303_a_(-1.0F, -4.45F, -1.0F, 2.0F, 3.0F, 2.0F, -0.1F, false);

		cube_r137 = new ModelRenderer(this);
		cube_r137.func_78793_a(0.0F, -0.6942F, 1.2861F);
		hairdo5.func_78792_a(cube_r137);
		setRotationAngle(cube_r137, -0.5236F, 0.0F, 0.0F);
		cube_r137.func_78784_a(72, 38).func_228303_a_(-1.0F, -1.5F, -1.0F, 2.0F, 3.0F, 2.0F, 0.0F, false);

		cube_r138 = new ModelRenderer(this);
		cube_r138.func_78793_a(0.0F, 1.2058F, -0.512F);
		hairdo5.func_78792_a(cube_r138);
		setRotationAngle(cube_r138, -0.9163F, 0.0F, 0.0F);
		cube_r138.func_78784_a(72, 38).func_228303_a_(-1.0F, -1.5F, -1.0F, 2.0F, 3.0F, 2.0F, 0.1F, false);

		cube_r139 = new ModelRenderer(this);
		cube_r139.func_78793_a(0.0F, 6.0808F, -5.8072F);
		hairdo5.func_78792_a(cube_r139);
		setRotationAngle(cube_r139, -1.1781F, 0.0F, 0.0F);
		cube_r139.func_78784_a(72, 38).func_228303_a_(-1.0F, -5.3486F, -3.1659F, 2.0F, 3.0F, 2.0F, 0.2F, false);

		hairdo6 = new ModelRenderer(this);
		hairdo6.func_78793_a(7.0F, -2.9573F, 4.6594F);
		hair.func_78792_a(hairdo6);
		setRotationAngle(hairdo6, -1.8326F, 0.7854F, 0.0F);
		

		cube_r140 = new ModelRenderer(this);
		cube_r140.func_78793_a(0.0F, -0.2692F, 1.5428F);
		hairdo6.func_78792_a(cube_r140);
		setRotationAngle(cube_r140, -0.2618F, 0.0F, 0.0F);
		cube_r140.func_78784_a(72, 38).func_228303_a_(-1.0F, -4.45F, -1.0F, 2.0F, 3.0F, 2.0F, -0.1F, false);

		cube_r141 = new ModelRenderer(this);
		cube_r141.func_78793_a(0.0F, -0.6942F, 1.2861F);
		hairdo6.func_78792_a(cube_r141);
		setRotationAngle(cube_r141, -0.5236F, 0.0F, 0.0F);
		cube_r141.func_78784_a(72, 38).func_228303_a_(-1.0F, -1.5F, -1.0F, 2.0F, 3.0F, 2.0F, 0.0F, false);

		cube_r142 = new ModelRenderer(this);
		cube_r142.func_78793_a(0.0F, 1.2058F, -0.512F);
		hairdo6.func_78792_a(cube_r142);
		setRotationAngle(cube_r142, -0.9163F, 0.0F, 0.0F);
		cube_r142.func_78784_a(72, 38).func_228303_a_(-1.0F, -1.5F, -1.0F, 2.0F, 3.0F, 2.0F, 0.1F, false);

		cube_r143 = new ModelRenderer(this);
		cube_r143.func_78793_a(0.0F, 6.0808F, -5.8072F);
		hairdo6.func_78792_a(cube_r143);
		setRotationAngle(cube_r143, -1.1781F, 0.0F, 0.0F);
		cube_r143.func_78784_a(72, 38).func_228303_a_(-1.0F, -5.3486F, -3.1659F, 2.0F, 3.0F, 2.0F, 0.2F, false);

		hairdo7 = new ModelRenderer(this);
		hairdo7.func_78793_a(-7.0F, -2.9573F, 4.6594F);
		hair.func_78792_a(hairdo7);
		setRotationAngle(hairdo7, -1.8326F, -0.7854F, 0.0F);
		

		cube_r144 = new ModelRenderer(this);
		cube_r144.func_78793_a(0.0F, -0.2692F, 1.5428F);
		hairdo7.func_78792_a(cube_r144);
		setRotationAngle(cube_r144, -0.2618F, 0.0F, 0.0F);
		cube_r144.func_78784_a(72, 38).func_228303_a_(-1.0F, -4.45F, -1.0F, 2.0F, 3.0F, 2.0F, -0.1F, false);

		cube_r145 = new ModelRenderer(this);
		cube_r145.func_78793_a(0.0F, -0.6942F, 1.2861F);
		hairdo7.func_78792_a(cube_r145);
		setRotationAngle(cube_r145, -0.5236F, 0.0F, 0.0F);
		cube_r145.func_78784_a(72, 38).func_228303_a_(-1.0F, -1.5F, -1.0F, 2.0F, 3.0F, 2.0F, 0.0F, false);

		cube_r146 = new ModelRenderer(this);
		cube_r146.func_78793_a(0.0F, 1.2058F, -0.512F);
		hairdo7.func_78792_a(cube_r146);
		setRotationAngle(cube_r146, -0.9163F, 0.0F, 0.0F);
		cube_r146.func_78784_a(72, 38).func_228303_a_(-1.0F, -1.5F, -1.0F, 2.0F, 3.0F, 2.0F, 0.1F, false);

		cube_r147 = new ModelRenderer(this);
		cube_r147.func_78793_a(0.0F, 6.0808F, -5.8072F);
		hairdo7.func_78792_a(cube_r147);
		setRotationAngle(cube_r147, -1.1781F, 0.0F, 0.0F);
		cube_r147.func_78784_a(72, 38).func_228303_a_(-1.0F, -5.3486F, -3.1659F, 2.0F, 3.0F, 2.0F, 0.2F, false);

		hairdo8 = new ModelRenderer(this);
		hairdo8.func_78793_a(8.0F, -2.9573F, 0.6594F);
		hair.func_78792_a(hairdo8);
		setRotationAngle(hairdo8, -1.8326F, 1.1781F, 0.0F);
		

		cube_r148 = new ModelRenderer(this);
		cube_r148.func_78793_a(0.0F, -0.2692F, 1.5428F);
		hairdo8.func_78792_a(cube_r148);
		setRotationAngle(cube_r148, -0.2618F, 0.0F, 0.0F);
		cube_r148.func_78784_a(72, 38).func_228303_a_(-1.0F, -4.45F, -1.0F, 2.0F, 3.0F, 2.0F, -0.1F, false);

		cube_r149 = new ModelRenderer(this);
		cube_r149.func_78793_a(0.0F, -0.6942F, 1.2861F);
		hairdo8.func_78792_a(cube_r149);
		setRotationAngle(cube_r149, -0.5236F, 0.0F, 0.0F);
		cube_r149.func_78784_a(72, 38).func_228303_a_(-1.0F, -1.5F, -1.0F, 2.0F, 3.0F, 2.0F, 0.0F, false);

		cube_r150 = new ModelRenderer(this);
		cube_r150.func_78793_a(0.0F, 1.2058F, -0.512F);
		hairdo8.func_78792_a(cube_r150);
		setRotationAngle(cube_r150, -0.9163F, 0.0F, 0.0F);
		cube_r150.func_78784_a(72, 38).func_228303_a_(-1.0F, -1.5F, -1.0F, 2.0F, 3.0F, 2.0F, 0.1F, false);

		cube_r151 = new ModelRenderer(this);
		cube_r151.func_78793_a(0.0F, 6.0808F, -5.8072F);
		hairdo8.func_78792_a(cube_r151);
		setRotationAngle(cube_r151, -1.1781F, 0.0F, 0.0F);
		cube_r151.func_78784_a(72, 38).func_228303_a_(-1.0F, -5.3486F, -3.1659F, 2.0F, 3.0F, 2.0F, 0.2F, false);

		hairdo9 = new ModelRenderer(this);
		hairdo9.func_78793_a(-8.0F, -2.9573F, 0.6594F);
		hair.func_78792_a(hairdo9);
		setRotationAngle(hairdo9, -1.8326F, -1.1781F, 0.0F);
		

		cube_r152 = new ModelRenderer(this);
		cube_r152.func_78793_a(0.0F, -0.2692F, 1.5428F);
		hairdo9.func_78792_a(cube_r152);
		setRotationAngle(cube_r152, -0.2618F, 0.0F, 0.0F);
		cube_r152.func_78784_a(72, 38).func_228303_a_(-1.0F, -4.45F, -1.0F, 2.0F, 3.0F, 2.0F, -0.1F, false);

		cube_r153 = new ModelRenderer(this);
		cube_r153.func_78793_a(0.0F, -0.6942F, 1.2861F);
		hairdo9.func_78792_a(cube_r153);
		setRotationAngle(cube_r153, -0.5236F, 0.0F, 0.0F);
		cube_r153.func_78784_a(72, 38).func_228303_a_(-1.0F, -1.5F, -1.0F, 2.0F, 3.0F, 2.0F, 0.0F, false);

		cube_r154 = new ModelRenderer(this);
		cube_r154.func_78793_a(0.0F, 1.2058F, -0.512F);
		hairdo9.func_78792_a(cube_r154);
		setRotationAngle(cube_r154, -0.9163F, 0.0F, 0.0F);
		cube_r154.func_78784_a(72, 38).func_228303_a_(-1.0F, -1.5F, -1.0F, 2.0F, 3.0F, 2.0F, 0.1F, false);

		cube_r155 = new ModelRenderer(this);
		cube_r155.func_78793_a(0.0F, 6.0808F, -5.8072F);
		hairdo9.func_78792_a(cube_r155);
		setRotationAngle(cube_r155, -1.1781F, 0.0F, 0.0F);
		cube_r155.func_78784_a(72, 38).func_228303_a_(-1.0F, -5.3486F, -3.1659F, 2.0F, 3.0F, 2.0F, 0.2F, false);

		// Same pivot and rest X tilt as the head. resetBasePose restores the 0.2618 tilt every
		// frame.
		body = new ModelRenderer(this);
		body.func_78793_a(0.0F, 1.0F, 0.0F);
		setRotationAngle(body, 0.2618F, 0.0F, 0.0F);
		// Inner 10x10x10 box, running from Y 0 down to 10 directly under the head box. Its strip
		// at (0, 34) is 40x20 and covers V 34..54.
		body.func_78784_a(0, 34).func_228303_a_(-5.0F, 0.0F, -5.0F, 10.0F, 10.0F, 10.0F, 0.0F, false);
		// 3x3x1 plate at the front (Z -6..-5), near the bottom of the inner box. Its 8x4 strip at
		// (32, 54) ends at V 58, exactly where the panel strip of cube_r156/cube_r158 begins.
		body.func_78784_a(32, 54).func_228303_a_(-1.5F, 9.0F, -6.0F, 3.0F, 3.0F, 1.0F, 0.0F, false);
		// All the 1x1x1 studs read the same 4x2 region at (68, 72). They come in left/right twins:
		// a stud starting at X x has its twin starting at -x-1, so the two unit boxes reflect
		// about X 0. For example, this one spans 3.5..4.5 and its twin spans -4.5..-3.5, with the
		// opposite mirror flag.
		body.func_78784_a(68, 72).func_228303_a_(3.5F, 2.4F, -5.3F, 1.0F, 1.0F, 1.0F, 0.0F, false);
		body.func_78784_a(68, 72).func_228303_a_(6.7F, 0.3F, -5.3F, 1.0F, 1.0F, 1.0F, 0.0F, true);
		body.func_78784_a(68, 72).func_228303_a_(4.6F, 1.8F, -5.2F, 1.0F, 1.0F, 1.0F, 0.0F, false);
		body.func_78784_a(68, 72).func_228303_a_(5.7F, 1.3F, -5.2F, 1.0F, 1.0F, 1.0F, 0.0F, true);
		body.func_78784_a(68, 72).func_228303_a_(7.8F, -0.4F, -5.3F, 1.0F, 1.0F, 1.0F, 0.0F, false);
		// This run of studs stays at Y -0.4, around the top face. It walks from Z -4.1 to 3.1
		// while X falls from 7.5 to 0.2. The matching run with X -8.5 to -1.2 further down is its
		// mirror.
		body.func_78784_a(68, 72).func_228303_a_(7.5F, -0.4F, -4.1F, 1.0F, 1.0F, 1.0F, 0.0F, false);
		body.func_78784_a(68, 72).func_228303_a_(7.1F, -0.4F, -2.9F, 1.0F, 1.0F, 1.0F, 0.0F, false);
		body.func_78784_a(68, 72).func_228303_a_(6.6F, -0.4F, -1.7F, 1.0F, 1.0F, 1.0F, 0.0F, false);
		body.func_78784_a(68, 72).func_228303_a_(6.3F, -0.4F, -0.6F, 1.0F, 1.0F, 1.0F, 0.0F, false);
		body.func_78784_a(68, 72).func_228303_a_(5.9F, -0.4F, 0.6F, 1.0F, 1.0F, 1.0F, 0.0F, false);
		body.func_78784_a(68, 72).func_228303_a_(4.8F, -0.4F, 1.3F, 1.0F, 1.0F, 1.0F, 0.0F, false);
		body.func_78784_a(68, 72).func_228303_a_(3.6F, -0.4F, 1.8F, 1.0F, 1.0F, 1.0F, 0.0F, false);
		body.func_78784_a(68, 72).func_228303_a_(2.5F, -0.4F, 2.4F, 1.0F, 1.0F, 1.0F, 0.0F, false);
		body.func_78784_a(68, 72).func_228303_a_(1.4F, -0.4F, 2.8F, 1.0F, 1.0F, 1.0F, 0.0F, false);
		body.func_78784_a(68, 72).func_228303_a_(0.2F, -0.4F, 3.1F, 1.0F, 1.0F, 1.0F, 0.0F, false);
		body.func_78784_a(68, 72).func_228303_a_(-7.7F, 0.3F, -5.3F, 1.0F, 1.0F, 1.0F, 0.0F, false);
		body.func_78784_a(68, 72).func_228303_a_(-6.7F, 1.3F, -5.2F, 1.0F, 1.0F, 1.0F, 0.0F, false);
		body.func_78784_a(68, 72).func_228303_a_(2.4F, 3.0F, -5.3F, 1.0F, 1.0F, 1.0F, 0.0F, true);
		body.func_78784_a(68, 72).func_228303_a_(-5.6F, 1.8F, -5.2F, 1.0F, 1.0F, 1.0F, 0.0F, true);
		body.func_78784_a(68, 72).func_228303_a_(-3.5F, -0.4F, 2.4F, 1.0F, 1.0F, 1.0F, 0.0F, true);
		body.func_78784_a(68, 72).func_228303_a_(0.1F, 3.7F, -5.2F, 1.0F, 1.0F, 1.0F, 0.0F, false);
		body.func_78784_a(68, 72).func_228303_a_(1.3F, 3.3F, -5.2F, 1.0F, 1.0F, 1.0F, 0.0F, true);
		// Outer 18x24x10 box from region (0, 0), inflated by 0.25. It spans about X -9.25..9.25, Y
		// -0.25..24.25 and Z -5.15..5.35 around the pivot, which encloses the whole inner box.
		body.func_78784_a(0, 0).func_228303_a_(-9.0F, 0.0F, -4.9F, 18.0F, 24.0F, 10.0F, 0.25F, false);
		body.func_78784_a(68, 72).func_228303_a_(-4.5F, 2.4F, -5.3F, 1.0F, 1.0F, 1.0F, 0.0F, true);
		body.func_78784_a(68, 72).func_228303_a_(-2.3F, 3.3F, -5.2F, 1.0F, 1.0F, 1.0F, 0.0F, false);
		body.func_78784_a(68, 72).func_228303_a_(-1.1F, 3.7F, -5.2F, 1.0F, 1.0F, 1.0F, 0.0F, true);
		body.func_78784_a(68, 72).func_228303_a_(-3.4F, 3.0F, -5.3F, 1.0F, 1.0F, 1.0F, 0.0F, false);
		body.func_78784_a(68, 72).func_228303_a_(-4.6F, -0.4F, 1.8F, 1.0F, 1.0F, 1.0F, 0.0F, true);
		body.func_78784_a(68, 72).func_228303_a_(-1.2F, -0.4F, 3.1F, 1.0F, 1.0F, 1.0F, 0.0F, true);
		body.func_78784_a(68, 72).func_228303_a_(-2.4F, -0.4F, 2.8F, 1.0F, 1.0F, 1.0F, 0.0F, true);
		body.func_78784_a(68, 72).func_228303_a_(-5.8F, -0.4F, 1.3F, 1.0F, 1.0F, 1.0F, 0.0F, true);
		body.func_78784_a(68, 72).func_228303_a_(-8.8F, -0.4F, -5.3F, 1.0F, 1.0F, 1.0F, 0.0F, true);
		body.func_78784_a(68, 72).func_228303_a_(-6.9F, -0.4F, 0.6F, 1.0F, 1.0F, 1.0F, 0.0F, true);
		body.func_78784_a(68, 72).func_228303_a_(-7.3F, -0.4F, -0.6F, 1.0F, 1.0F, 1.0F, 0.0F, true);
		body.func_78784_a(68, 72).func_228303_a_(-7.6F, -0.4F, -1.7F, 1.0F, 1.0F, 1.0F, 0.0F, true);
		body.func_78784_a(68, 72).func_228303_a_(-8.1F, -0.4F, -2.9F, 1.0F, 1.0F, 1.0F, 0.0F, true);
		body.func_78784_a(68, 72).func_228303_a_(-8.5F, -0.4F, -4.1F, 1.0F, 1.0F, 1.0F, 0.0F, true);

		cube_r156 = new ModelRenderer(this);
		// The panel's pivot is at X 8.7, low and in front of the body (Y 10.7, Z -8). The box has
		// zero depth, so it draws as a flat 10x16 sheet, tipped -0.3927 rad about X and 0.1309
		// about Z. Its 20x16 strip covers U 32..52, V 58..74.
		cube_r156.func_78793_a(8.7F, 10.7F, -8.0F);
		body.func_78792_a(cube_r156);
		setRotationAngle(cube_r156, -0.3927F, 0.0F, 0.1309F);
		cube_r156.func_78784_a(32, 58).func_228303_a_(-5.0F, -8.0F, 0.0F, 10.0F, 16.0F, 0.0F, 0.0F, true);

		cube_r157 = new ModelRenderer(this);
		// Centre-line rod: a 1x12x1 box starting at local Y -5.1663, and a 1x1x1 knob inflated by
		// 0.25 at Y 2.8337 on the same rod. Both are turned -0.2618 rad about X.
		cube_r157.func_78793_a(0.0F, 15.1663F, -4.2625F);
		body.func_78792_a(cube_r157);
		setRotationAngle(cube_r157, -0.2618F, 0.0F, 0.0F);
		// The 1x12x1 strip at (24, 72) is 4 wide and 13 tall. It sits between the 2x8x2 strip at U
		// 16..24 and the 1x3x1 strip starting at U 28.
		cube_r157.func_78784_a(24, 72).func_228303_a_(-0.5F, -5.1663F, -2.4375F, 1.0F, 12.0F, 1.0F, 0.0F, false);
		cube_r157.func_78784_a(72, 56).func_228303_a_(-0.5F, 2.8337F, -2.4375F, 1.0F, 1.0F, 1.0F, 0.25F, false);

		cube_r158 = new ModelRenderer(this);
		cube_r158.func_78793_a(-8.7F, 10.7F, -8.0F);
		body.func_78792_a(cube_r158);
		setRotationAngle(cube_r158, -0.3927F, 0.0F, -0.1309F);
		cube_r158.func_78784_a(32, 58).func_228303_a_(-5.0F, -8.0F, 0.0F, 10.0F, 16.0F, 0.0F, 0.0F, false);

		arm1 = new ModelRenderer(this);
		// Pivot at X -9, the side edge of the 18-wide outer body box, at Y 5 and Z 1. The arm box
		// hangs 16 units down local Y from there.
		arm1.func_78793_a(-9.0F, 5.0F, 1.0F);
		// A Z angle of 1.309 rad (75 degrees) tilts the arm far out from the body; arm2 uses
		// -1.309. resetBasePose restores these values, and the animations add at most 0.34 rad on
		// X, reached only when sprinting at full swing.
		setRotationAngle(arm1, -0.2618F, 0.0436F, 1.309F);
		// Cuff box, 8x4x8 and inflated by 0.5, over the lower end of the 8x16x8 arm box (local Y
		// 13..17 against 0..16). Its 32x12 strip at (56, 18) covers V 18..30, right under the head
		// shell's V 0..18.
		arm1.func_78784_a(56, 18).func_228303_a_(-4.0F, 13.0F, -4.0F, 8.0F, 4.0F, 8.0F, 0.5F, true);
		arm1.func_78784_a(40, 34).func_228303_a_(-4.0F, 0.0F, -4.0F, 8.0F, 16.0F, 8.0F, 0.0F, true);

		cube_r159 = new ModelRenderer(this);
		// All of arm1's children pivot near (0.0841, 23.77, -15.60), well beyond the arm box.
		// Large box offsets bring the shapes back, so moving a pivot here moves the whole piece
		// unless its box offsets change to match. cube_r162 and cube_r165 use the Z pivots
		// -17.0031 and -16.5031.
		cube_r159.func_78793_a(0.0841F, 23.7703F, -15.6031F);
		arm1.func_78792_a(cube_r159);
		setRotationAngle(cube_r159, -1.1781F, 0.0F, 0.0F);
		// A 6x1x1 bar with a 1x2x2 block at its end. The same pair appears on four children at X
		// angles -1.1781, -1.309, -1.0472 and -0.6545, fanning one shape out at different angles.
		cube_r159.func_78784_a(56, 32).func_228303_a_(-2.0841F, 5.0132F, -2.2992F, 6.0F, 1.0F, 1.0F, 0.0F, false);
		cube_r159.func_78784_a(72, 52).func_228303_a_(-3.0841F, 4.4132F, -2.7992F, 1.0F, 2.0F, 2.0F, 0.0F, false);

		cube_r160 = new ModelRenderer(this);
		cube_r160.func_78793_a(0.0841F, 23.7703F, -15.6031F);
		arm1.func_78792_a(cube_r160);
		setRotationAngle(cube_r160, -1.309F, 0.0F, 0.0F);
		cube_r160.func_78784_a(56, 30).func_228303_a_(-2.0841F, 2.9686F, 7.1485F, 6.0F, 1.0F, 1.0F, 0.0F, true);
		cube_r160.func_78784_a(72, 48).func_228303_a_(-3.0841F, 2.3686F, 6.6485F, 1.0F, 2.0F, 2.0F, 0.0F, true);

		cube_r161 = new ModelRenderer(this);
		cube_r161.func_78793_a(0.0841F, 23.7703F, -15.6031F);
		arm1.func_78792_a(cube_r161);
		setRotationAngle(cube_r161, -1.0472F, 0.0F, 0.0F);
		cube_r161.func_78784_a(56, 32).func_228303_a_(-2.0841F, 6.2317F, 1.5031F, 6.0F, 1.0F, 1.0F, 0.0F, false);
		cube_r161.func_78784_a(72, 52).func_228303_a_(-3.0841F, 5.6317F, 1.0031F, 1.0F, 2.0F, 2.0F, 0.0F, false);
		// cube_r161 also carries the long part of the piece along local Y: a 4x12x4 box from Y
		// -19.37, a 4x2x4 box and a 2x4x4 box (both inflated by 0.5), and a 2x8x2 box below them.
		cube_r161.func_78784_a(0, 72).func_228303_a_(-1.0841F, -0.3683F, 1.0031F, 2.0F, 8.0F, 2.0F, 0.0F, true);
		cube_r161.func_78784_a(68, 64).func_228303_a_(-1.0841F, -4.3683F, 0.0031F, 2.0F, 4.0F, 4.0F, 0.5F, true);
		cube_r161.func_78784_a(68, 58).func_228303_a_(-2.0841F, -7.3683F, 0.0031F, 4.0F, 2.0F, 4.0F, 0.5F, true);
		// The 4x12x4 strip at (52, 58) covers U 52..68 and V 58..74. It starts where the 10x16x0
		// panel strip at (32, 58) ends.
		cube_r161.func_78784_a(52, 58).func_228303_a_(-2.0841F, -19.3683F, 0.0031F, 4.0F, 12.0F, 4.0F, 0.0F, true);

		cube_r162 = new ModelRenderer(this);
		cube_r162.func_78793_a(0.0841F, 23.7703F, -17.0031F);
		arm1.func_78792_a(cube_r162);
		setRotationAngle(cube_r162, -0.6545F, 0.0F, 0.0F);
		cube_r162.func_78784_a(56, 32).func_228303_a_(-2.0841F, -3.4681F, -3.0349F, 6.0F, 1.0F, 1.0F, 0.0F, false);
		cube_r162.func_78784_a(72, 52).func_228303_a_(-3.0841F, -4.0681F, -3.5349F, 1.0F, 2.0F, 2.0F, 0.0F, false);

		cube_r163 = new ModelRenderer(this);
		cube_r163.func_78793_a(0.0841F, 23.7703F, -15.6031F);
		arm1.func_78792_a(cube_r163);
		setRotationAngle(cube_r163, -1.4399F, 0.0F, 0.0F);
		// cube_r163 to cube_r165 each add one thin box (2x8x2, 2x8x2, 2x6x2) at X angles -1.4399,
		// -0.6545 and -2.0944. cube_r165 pivots 0.9 units further out in -Z.
		cube_r163.func_78784_a(16, 72).func_228303_a_(-1.0841F, -1.1489F, -1.0063F, 2.0F, 8.0F, 2.0F, 0.0F, true);

		cube_r164 = new ModelRenderer(this);
		cube_r164.func_78793_a(0.0841F, 23.7703F, -15.6031F);
		arm1.func_78792_a(cube_r164);
		setRotationAngle(cube_r164, -0.6545F, 0.0F, 0.0F);
		cube_r164.func_78784_a(8, 72).func_228303_a_(-1.0841F, 0.3842F, 2.7076F, 2.0F, 8.0F, 2.0F, 0.0F, true);

		cube_r165 = new ModelRenderer(this);
		cube_r165.func_78793_a(0.0841F, 23.7703F, -16.5031F);
		arm1.func_78792_a(cube_r165);
		setRotationAngle(cube_r165, -2.0944F, 0.0F, 0.0F);
		cube_r165.func_78784_a(72, 30).func_228303_a_(-1.0841F, -2.4548F, -4.0495F, 2.0F, 6.0F, 2.0F, 0.0F, true);

		arm2 = new ModelRenderer(this);
		// Pivot mirrors arm1's at X +9, and its Y and Z rest angles are negated.
		arm2.func_78793_a(9.0F, 5.0F, 1.0F);
		setRotationAngle(arm2, -0.2618F, -0.0436F, -1.309F);
		arm2.func_78784_a(40, 34).func_228303_a_(-4.0F, 0.0F, -4.0F, 8.0F, 16.0F, 8.0F, 0.0F, false);
		arm2.func_78784_a(56, 18).func_228303_a_(-4.0F, 13.0F, -4.0F, 8.0F, 4.0F, 8.0F, 0.5F, false);

		cube_r166 = new ModelRenderer(this);
		// Child pivots mirror arm1's at X -0.0841, and box X ranges are reflected too. For
		// example, the 6x1x1 bar spans -3.9159..2.0841 here against -2.0841..3.9159 on arm1.
		cube_r166.func_78793_a(-0.0841F, 23.7703F, -15.6031F);
		arm2.func_78792_a(cube_r166);
		setRotationAngle(cube_r166, -1.0472F, 0.0F, 0.0F);
		cube_r166.func_78784_a(56, 32).func_228303_a_(-3.9159F, 6.2317F, 1.5031F, 6.0F, 1.0F, 1.0F, 0.0F, true);
		cube_r166.func_78784_a(72, 52).func_228303_a_(2.0841F, 5.6317F, 1.0031F, 1.0F, 2.0F, 2.0F, 0.0F, true);
		cube_r166.func_78784_a(52, 58).func_228303_a_(-1.9159F, -19.3683F, 0.0031F, 4.0F, 12.0F, 4.0F, 0.0F, false);
		cube_r166.func_78784_a(0, 72).func_228303_a_(-0.9159F, -0.3683F, 1.0031F, 2.0F, 8.0F, 2.0F, 0.0F, false);
		cube_r166.func_78784_a(68, 64).func_228303_a_(-0.9159F, -4.3683F, 0.0031F, 2.0F, 4.0F, 4.0F, 0.5F, false);
		cube_r166.func_78784_a(68, 58).func_228303_a_(-1.9159F, -7.3683F, 0.0031F, 4.0F, 2.0F, 4.0F, 0.5F, false);

		cube_r167 = new ModelRenderer(this);
		cube_r167.func_78793_a(-0.0841F, 23.7703F, -17.0031F);
		arm2.func_78792_a(cube_r167);
		setRotationAngle(cube_r167, -0.6545F, 0.0F, 0.0F);
		cube_r167.func_78784_a(56, 32).func_228303_a_(-3.9159F, -3.4681F, -3.0349F, 6.0F, 1.0F, 1.0F, 0.0F, true);
		cube_r167.func_78784_a(72, 52).func_228303_a_(2.0841F, -4.0681F, -3.5349F, 1.0F, 2.0F, 2.0F, 0.0F, true);

		cube_r168 = new ModelRenderer(this);
		cube_r168.func_78793_a(-0.0841F, 23.7703F, -15.6031F);
		arm2.func_78792_a(cube_r168);
		setRotationAngle(cube_r168, -1.1781F, 0.0F, 0.0F);
		cube_r168.func_78784_a(56, 32).func_228303_a_(-3.9159F, 5.0132F, -2.2992F, 6.0F, 1.0F, 1.0F, 0.0F, true);
		cube_r168.func_78784_a(72, 52).func_228303_a_(2.0841F, 4.4132F, -2.7992F, 1.0F, 2.0F, 2.0F, 0.0F, true);

		cube_r169 = new ModelRenderer(this);
		cube_r169.func_78793_a(-0.0841F, 23.7703F, -15.6031F);
		arm2.func_78792_a(cube_r169);
		setRotationAngle(cube_r169, -1.309F, 0.0F, 0.0F);
		cube_r169.func_78784_a(72, 48).func_228303_a_(2.0841F, 2.3686F, 6.6485F, 1.0F, 2.0F, 2.0F, 0.0F, false);
		cube_r169.func_78784_a(56, 30).func_228303_a_(-3.9159F, 2.9686F, 7.1485F, 6.0F, 1.0F, 1.0F, 0.0F, false);

		cube_r170 = new ModelRenderer(this);
		cube_r170.func_78793_a(-0.0841F, 23.7703F, -16.5031F);
		arm2.func_78792_a(cube_r170);
		setRotationAngle(cube_r170, -2.0944F, 0.0F, 0.0F);
		cube_r170.func_78784_a(72, 30).func_228303_a_(-0.9159F, -2.4548F, -4.0495F, 2.0F, 6.0F, 2.0F, 0.0F, false);

		cube_r171 = new ModelRenderer(this);
		cube_r171.func_78793_a(-0.0841F, 23.7703F, -15.6031F);
		arm2.func_78792_a(cube_r171);
		setRotationAngle(cube_r171, -1.4399F, 0.0F, 0.0F);
		cube_r171.func_78784_a(16, 72).func_228303_a_(-0.9159F, -1.1489F, -1.0063F, 2.0F, 8.0F, 2.0F, 0.0F, false);

		cube_r172 = new ModelRenderer(this);
		cube_r172.func_78793_a(-0.0841F, 23.7703F, -15.6031F);
		arm2.func_78792_a(cube_r172);
		setRotationAngle(cube_r172, -0.6545F, 0.0F, 0.0F);
		cube_r172.func_78784_a(8, 72).func_228303_a_(-0.9159F, 0.3842F, 2.7076F, 2.0F, 8.0F, 2.0F, 0.0F, false);
	}

	/**
	 * Per-frame pose setup. The rest rotations must be written back first, because every branch
	 * below adds to the current angles; without that, each frame's offsets would pile onto the
	 * last and the parts would drift. It then converts the head angles, clamps the swing amount
	 * and picks exactly one of idle, run or walk.
	 */
	@Override
	public void func_225597_a_(final T entity, final float move, final float swing, final float age_in_ticks,
			final float head_yaw, final float head_pitch) {
		this.resetBasePose();

		// Head yaw and pitch arrive in degrees and are turned into radians. For example, a yaw of
		// 90 gives 1.5708 rad, of which the idle pose applies 35%, about 0.55 rad, to the head.
		final float headYawRad = head_yaw * ((float) Math.PI / 180);
		final float headPitchRad = head_pitch * ((float) Math.PI / 180);
		// Swing amount clamped to 0..1, so every later multiplier stays within its stated
		// amplitude. A swing of 1.4 is treated as 1.0.
		final float moveAmount = MathHelper.func_76131_a(swing, 0.0F, 1.0F);
		// While the entity sprints, the step phase advances 1.85 times faster. The run branch
		// multiplies it by 1.25 again for the strands, about 2.31 times the raw value in total.
		final float animSpeed = entity.func_70051_ag() ? 1.85F : 1.0F;
		final float walkIn = move * animSpeed;
		// idleTime and breathing use the same rate of 0.075, so breathing equals sin(idleTime). At
		// 20 ticks per second one cycle lasts 2π/0.075 ≈ 84 ticks, about 4.2 seconds.
		final float idleTime = age_in_ticks * 0.075F;
		// The 0.08 threshold separates idle from moving: a clamped swing of 0.05 falls to idle,
		// while 0.1 goes to walk or run.
		final boolean moving = moveAmount > 0.08F;
		final float breathing = MathHelper.func_76126_a(age_in_ticks * 0.075F);
		// tremor is a small, fast sine. At rate 0.47 its period is about 13.4 ticks and its
		// amplitude 0.015 rad, and it is used only as a head roll in the idle pose.
		final float tremor = MathHelper.func_76126_a(age_in_ticks * 0.47F) * 0.015F;

		// The sprint flag only counts once the entity is moving. A sprinting entity below the
		// threshold still gets the idle pose, and walkIn is then not used.
		if (!moving) {
			this.applyIdleAnimation(age_in_ticks, idleTime, breathing, tremor, headYawRad, headPitchRad);
		} else if (entity.func_70051_ag()) {
			// Run receives the sprint-scaled phase (move × 1.85) as runIn. Walk receives walkIn
			// equal to move, since animSpeed is 1 when not sprinting.
			this.applyRunAnimation(age_in_ticks, walkIn, moveAmount, headYawRad, headPitchRad);
		} else {
			this.applyWalkAnimation(age_in_ticks, walkIn, moveAmount, headYawRad, headPitchRad);
		}
	}

	// Restores the modelled rest rotations; the animations below add their offsets on top of these.
	private void resetBasePose() {
		// These values must match the constructor's rest rotations part for part, and only parts
		// the animations change are listed. The cube_r children and the cube_r1/cube_r2 pair are
		// never animated, so they keep their constructor angles without a reset.
		setRotationAngle(head, 0.2618F, 0.0F, 0.0F);
		setRotationAngle(hair, 0.0F, 0.0F, 0.0F);

		setRotationAngle(hair1, -1.4399F, -0.1309F, 0.0F);
		setRotationAngle(hair2, -1.309F, 0.3927F, 0.0F);
		setRotationAngle(hair4, -1.4399F, 0.1309F, 0.0F);
		setRotationAngle(hair5, -1.5272F, 0.0F, 0.0F);
		setRotationAngle(hair6, -1.4399F, -0.6545F, 0.0F);
		setRotationAngle(hair7, -1.4399F, 0.6545F, 0.0F);
		setRotationAngle(hair8, -1.5708F, 0.7854F, 0.0873F);
		setRotationAngle(hair9, -1.8326F, 1.4399F, 0.0F);
		setRotationAngle(hair10, -1.309F, 1.5708F, 0.0F);
		setRotationAngle(hair12, -1.8326F, -1.4399F, 0.0F);
		setRotationAngle(hair13, -1.5708F, -0.7854F, -0.0873F);
		setRotationAngle(hair14, -2.0071F, -1.8326F, 0.0F);
		setRotationAngle(hair15, -1.309F, -1.5708F, 0.0F);
		setRotationAngle(hair17, -2.0071F, 1.8326F, 0.0F);
		setRotationAngle(hair18, -1.309F, -0.3927F, 0.0F);

		setRotationAngle(hairdo1, -1.8326F, 0.0F, 0.0F);
		setRotationAngle(hairdo2, -1.8326F, 0.2618F, 0.0F);
		setRotationAngle(hairdo3, -1.8326F, -0.2618F, 0.0F);
		setRotationAngle(hairdo4, -1.8326F, 0.3927F, 0.0F);
		setRotationAngle(hairdo5, -1.8326F, -0.3927F, 0.0F);
		setRotationAngle(hairdo6, -1.8326F, 0.7854F, 0.0F);
		setRotationAngle(hairdo7, -1.8326F, -0.7854F, 0.0F);
		setRotationAngle(hairdo8, -1.8326F, 1.1781F, 0.0F);
		setRotationAngle(hairdo9, -1.8326F, -1.1781F, 0.0F);

		setRotationAngle(body, 0.2618F, 0.0F, 0.0F);
		// The arms are reset like the other roots. Because they are not children of body, the
		// body's rest tilt and sway never reach them.
		setRotationAngle(arm1, -0.2618F, 0.0436F, 1.309F);
		setRotationAngle(arm2, -0.2618F, -0.0436F, -1.309F);
	}

	/**
	 * Idle pose, made of slow sines on age and idleTime. The head gets 25% of the look pitch and
	 * 35% of the look yaw plus small sways. The body rocks by at most 0.025 rad per axis, and each
	 * arm sways by up to 0.11 rad on X with its own phases. Every strand then gets its own phase
	 * and strength through idleTentacle.
	 */
	private void applyIdleAnimation(final float age, final float idleTime, final float breathing, final float tremor,
			final float headYawRad, final float headPitchRad) {
		// slowIdle peaks at ±0.045 rad. At age 20, idleTime is 1.5 and sin(1.5) ≈ 0.997, so the
		// head X angle gains about 0.045 on top of a quarter of the pitch.
		final float slowIdle = MathHelper.func_76126_a(idleTime) * 0.045F;
		head.field_78795_f += headPitchRad * 0.25F + slowIdle;
		// Head yaw: 35% of the look yaw plus a sine at rate 0.05 (period ≈ 126 ticks) worth up to
		// 0.035 rad.
		head.field_78796_g += headYawRad * 0.35F + MathHelper.func_76126_a(age * 0.05F) * 0.035F;
		head.field_78808_h += tremor;

		// breathing × 0.025 moves the body's X angle by at most ±0.025 rad around its 0.2618 rest
		// tilt, so it stays between about 0.237 and 0.287.
		body.field_78795_f += breathing * 0.025F;
		// Body yaw and roll use rates 0.045 and 0.033 (periods ≈ 140 and 190 ticks). These differ
		// from breathing's 0.075, so the three axes do not fall into a short shared cycle.
		body.field_78796_g += MathHelper.func_76126_a(age * 0.045F) * 0.025F;
		body.field_78808_h += MathHelper.func_76126_a(age * 0.033F) * 0.018F;

		// arm1 and arm2 use different phase offsets: 0.8 against 2.7 on X, 1.0 against 3.1 on Y
		// and 0.4 against 0.9 on Z. The two arms therefore do not sway in step.
		arm1.field_78795_f += MathHelper.func_76126_a(idleTime + 0.8F) * 0.11F;
		arm1.field_78796_g += MathHelper.func_76126_a(idleTime * 1.3F + 1.0F) * 0.06F;
		arm1.field_78808_h += MathHelper.func_76134_b(idleTime + 0.4F) * 0.08F;

		arm2.field_78795_f += MathHelper.func_76126_a(idleTime + 2.7F) * 0.11F;
		arm2.field_78796_g += MathHelper.func_76126_a(idleTime * 1.3F + 3.1F) * 0.06F;
		// arm2 subtracts where arm1 adds, so at nearly equal phase (0.9 against 0.4) their Z sways
		// run in opposite directions, in line with the opposite signs of their rest Z angles.
		arm2.field_78808_h -= MathHelper.func_76134_b(idleTime + 0.9F) * 0.08F;

		// Phase offsets step by 0.6 across the fifteen hairN strands (0.0 to 8.4), so neighbouring
		// strands sway out of step. Strengths of 0.065 to 0.10 rad set each strand's X amplitude.
		this.idleTentacle(age, hair1, 0.0F, 0.09F);
		this.idleTentacle(age, hair2, 0.6F, 0.08F);
		this.idleTentacle(age, hair4, 1.2F, 0.09F);
		this.idleTentacle(age, hair5, 1.8F, 0.10F);
		this.idleTentacle(age, hair6, 2.4F, 0.08F);
		this.idleTentacle(age, hair7, 3.0F, 0.08F);
		this.idleTentacle(age, hair8, 3.6F, 0.07F);
		this.idleTentacle(age, hair9, 4.2F, 0.065F);
		this.idleTentacle(age, hair10, 4.8F, 0.075F);
		this.idleTentacle(age, hair12, 5.4F, 0.065F);
		this.idleTentacle(age, hair13, 6.0F, 0.07F);
		this.idleTentacle(age, hair14, 6.6F, 0.08F);
		this.idleTentacle(age, hair15, 7.2F, 0.075F);
		this.idleTentacle(age, hair17, 7.8F, 0.08F);
		this.idleTentacle(age, hair18, 8.4F, 0.075F);

		// The nine hairdo groups get smaller strengths (0.04 to 0.055) and their own offsets,
		// starting at 0.2 and stepping by 0.7. The fan therefore moves less than the main strands.
		this.idleTentacle(age, hairdo1, 0.2F, 0.055F);
		this.idleTentacle(age, hairdo2, 0.9F, 0.05F);
		this.idleTentacle(age, hairdo3, 1.6F, 0.05F);
		this.idleTentacle(age, hairdo4, 2.3F, 0.055F);
		this.idleTentacle(age, hairdo5, 3.0F, 0.055F);
		this.idleTentacle(age, hairdo6, 3.7F, 0.045F);
		this.idleTentacle(age, hairdo7, 4.4F, 0.045F);
		this.idleTentacle(age, hairdo8, 5.1F, 0.04F);
		this.idleTentacle(age, hairdo9, 5.8F, 0.04F);
	}

	/**
	 * Walk pose, with every step-driven term scaled by slowedStep. Because the walk is only chosen
	 * when the swing is above 0.08 and slowedStep is capped at 0.75, slowedStep lies in (0.08,
	 * 0.75]. Even at full swing the walk therefore uses at most 75% of each stated amplitude.
	 */
	private void applyWalkAnimation(final float age, final float walkIn, final float moveAmount,
			final float headYawRad, final float headPitchRad) {
		// For example, a clamped swing of 1.0 gives slowedStep 0.75, while a swing of 0.4 stays
		// 0.4.
		final float slowedStep = MathHelper.func_76131_a(moveAmount, 0.0F, 0.75F);
		// creepingSwing uses the slower rate 0.55 and drives head and body yaw; armSwing uses
		// twice that rate and feeds only the body's X angle. Example: at walkIn ≈ 2.86 (π/1.1)
		// with slowedStep 0.75, armSwing is cos(π) × 0.75 = -0.75, and body X changes by 0.055 ×
		// 0.75 - 0.75 × 0.035 ≈ 0.015.
		final float creepingSwing = MathHelper.func_76126_a(walkIn * 0.55F) * slowedStep;
		final float armSwing = MathHelper.func_76134_b(walkIn * 1.1F) * slowedStep;

		// Head pitch follows 20% of the look pitch and bobs with a cosine at the step rate, by at
		// most 0.055 × 0.75 ≈ 0.041 rad.
		head.field_78795_f += headPitchRad * 0.2F + MathHelper.func_76134_b(walkIn * 0.55F) * 0.055F * slowedStep;
		head.field_78796_g += headYawRad * 0.3F + creepingSwing * 0.075F;
		head.field_78808_h += MathHelper.func_76126_a(walkIn * 0.55F + 1.4F) * 0.05F * slowedStep;

		// A constant forward term of 0.055 × slowedStep, up to about 0.041 rad, is added to the
		// body's X angle for as long as the walk lasts.
		body.field_78795_f += 0.055F * slowedStep + armSwing * 0.035F;
		body.field_78796_g += creepingSwing * 0.09F;
		body.field_78808_h += MathHelper.func_76134_b(walkIn * 0.55F) * 0.05F * slowedStep;

		// arm2's phases are arm1's plus about π (3.6 against 0.5, 3.4 against 0.3, 5.2 against
		// 2.1), so on X and Y the arms swing in opposition. On Z, the π shift and arm2's
		// subtraction cancel, so arm2 gets nearly the same Z offset as arm1.
		arm1.field_78795_f += MathHelper.func_76134_b(walkIn * 0.55F + 0.5F) * 0.18F * slowedStep;
		arm1.field_78796_g += MathHelper.func_76126_a(walkIn * 0.55F + 0.3F) * 0.08F * slowedStep;
		arm1.field_78808_h += MathHelper.func_76134_b(walkIn * 0.55F + 2.1F) * 0.12F * slowedStep;

		arm2.field_78795_f += MathHelper.func_76134_b(walkIn * 0.55F + 3.6F) * 0.18F * slowedStep;
		arm2.field_78796_g += MathHelper.func_76126_a(walkIn * 0.55F + 3.4F) * 0.08F * slowedStep;
		arm2.field_78808_h -= MathHelper.func_76134_b(walkIn * 0.55F + 5.2F) * 0.12F * slowedStep;

		// Walking strands use movingTentacle, with offsets stepping by 0.45 (0.0 to 6.3) and
		// strengths of 0.095 to 0.13. Passing slowedStep as the swing makes the step-driven terms
		// shrink with slower movement, while the age-driven drift inside movingTentacle stays the
		// same.
		this.movingTentacle(hair1, walkIn, age, 0.0F, slowedStep, 0.12F);
		this.movingTentacle(hair2, walkIn, age, 0.45F, slowedStep, 0.11F);
		this.movingTentacle(hair4, walkIn, age, 0.9F, slowedStep, 0.12F);
		this.movingTentacle(hair5, walkIn, age, 1.35F, slowedStep, 0.13F);
		this.movingTentacle(hair6, walkIn, age, 1.8F, slowedStep, 0.11F);
		this.movingTentacle(hair7, walkIn, age, 2.25F, slowedStep, 0.11F);
		this.movingTentacle(hair8, walkIn, age, 2.7F, slowedStep, 0.10F);
		this.movingTentacle(hair9, walkIn, age, 3.15F, slowedStep, 0.095F);
		this.movingTentacle(hair10, walkIn, age, 3.6F, slowedStep, 0.105F);
		this.movingTentacle(hair12, walkIn, age, 4.05F, slowedStep, 0.095F);
		this.movingTentacle(hair13, walkIn, age, 4.5F, slowedStep, 0.10F);
		this.movingTentacle(hair14, walkIn, age, 4.95F, slowedStep, 0.11F);
		this.movingTentacle(hair15, walkIn, age, 5.4F, slowedStep, 0.105F);
		this.movingTentacle(hair17, walkIn, age, 5.85F, slowedStep, 0.11F);
		this.movingTentacle(hair18, walkIn, age, 6.3F, slowedStep, 0.105F);

		// hairdo offsets start at 0.25 and step by 0.6. Strengths of 0.05 to 0.065 keep the fan's
		// motion smaller than the main strands'.
		this.movingTentacle(hairdo1, walkIn, age, 0.25F, slowedStep, 0.065F);
		this.movingTentacle(hairdo2, walkIn, age, 0.85F, slowedStep, 0.06F);
		this.movingTentacle(hairdo3, walkIn, age, 1.45F, slowedStep, 0.06F);
		this.movingTentacle(hairdo4, walkIn, age, 2.05F, slowedStep, 0.065F);
		this.movingTentacle(hairdo5, walkIn, age, 2.65F, slowedStep, 0.065F);
		this.movingTentacle(hairdo6, walkIn, age, 3.25F, slowedStep, 0.055F);
		this.movingTentacle(hairdo7, walkIn, age, 3.85F, slowedStep, 0.055F);
		this.movingTentacle(hairdo8, walkIn, age, 4.45F, slowedStep, 0.05F);
		this.movingTentacle(hairdo9, walkIn, age, 5.05F, slowedStep, 0.05F);
	}

	/**
	 * Sprint pose, with the same structure as the walk. runPower equals moveAmount, which is
	 * already in 0..1, so it is not capped at 0.75. The arm phases are faster (rate 0.95 instead
	 * of 0.55), and the amplitudes are roughly doubled, for example 0.34 instead of 0.18 on arm X.
	 */
	private void applyRunAnimation(final float age, final float runIn, final float moveAmount, final float headYawRad,
			final float headPitchRad) {
		final float runPower = MathHelper.func_76131_a(moveAmount, 0.0F, 1.0F);
		// lean (rate 0.9) drives head and body yaw; flutter, at twice that rate, drives head and
		// body roll.
		final float lean = MathHelper.func_76126_a(runIn * 0.9F) * runPower;
		final float flutter = MathHelper.func_76134_b(runIn * 1.8F) * runPower;

		// Head X gets 18% of the look pitch, a fixed -0.08 rad and a bob of up to 0.075 rad. At
		// zero pitch, runIn 0 and full power, this gives -0.08 + 0.075 = -0.005, so the head stays
		// almost at its 0.2618 rest tilt.
		head.field_78795_f += headPitchRad * 0.18F - 0.08F + MathHelper.func_76134_b(runIn * 0.9F) * 0.075F * runPower;
		head.field_78796_g += headYawRad * 0.25F + lean * 0.10F;
		head.field_78808_h += flutter * 0.055F;

		// Body X adds a lean of 0.13 × runPower and a cosine bob of 0.04 × runPower. At full
		// power, the body tilt therefore moves between 0.2618 + 0.09 and 0.2618 + 0.17.
		body.field_78795_f += 0.13F * runPower + MathHelper.func_76134_b(runIn * 1.75F) * 0.04F * runPower;
		body.field_78796_g += lean * 0.13F;
		body.field_78808_h += flutter * 0.07F;

		arm1.field_78795_f += MathHelper.func_76134_b(runIn * 0.95F + 0.2F) * 0.34F * runPower;
		arm1.field_78796_g += MathHelper.func_76126_a(runIn * 0.95F + 0.6F) * 0.16F * runPower;
		arm1.field_78808_h += MathHelper.func_76134_b(runIn * 0.95F + 1.8F) * 0.22F * runPower;

		// arm2's phases are arm1's plus about 3.14 (3.34 against 0.2, 3.74 against 0.6, 4.94
		// against 1.8). On X and Y the arms therefore move in opposition, while on Z the shift and
		// the subtraction cancel and both arms get nearly the same roll offset.
		arm2.field_78795_f += MathHelper.func_76134_b(runIn * 0.95F + 3.34F) * 0.34F * runPower;
		arm2.field_78796_g += MathHelper.func_76126_a(runIn * 0.95F + 3.74F) * 0.16F * runPower;
		arm2.field_78808_h -= MathHelper.func_76134_b(runIn * 0.95F + 4.94F) * 0.22F * runPower;

		// Strands use the phase runIn × 1.25, faster than the body parts, with the same offsets as
		// the walk and strengths of 0.16 to 0.22. For example, move 10 while sprinting gives runIn
		// 18.5 and a strand phase of 23.125.
		this.movingTentacle(hair1, runIn * 1.25F, age, 0.0F, runPower, 0.20F);
		this.movingTentacle(hair2, runIn * 1.25F, age, 0.45F, runPower, 0.18F);
		this.movingTentacle(hair4, runIn * 1.25F, age, 0.9F, runPower, 0.20F);
		this.movingTentacle(hair5, runIn * 1.25F, age, 1.35F, runPower, 0.22F);
		this.movingTentacle(hair6, runIn * 1.25F, age, 1.8F, runPower, 0.18F);
		this.movingTentacle(hair7, runIn * 1.25F, age, 2.25F, runPower, 0.18F);
		this.movingTentacle(hair8, runIn * 1.25F, age, 2.7F, runPower, 0.17F);
		this.movingTentacle(hair9, runIn * 1.25F, age, 3.15F, runPower, 0.16F);
		this.movingTentacle(hair10, runIn * 1.25F, age, 3.6F, runPower, 0.17F);
		this.movingTentacle(hair12, runIn * 1.25F, age, 4.05F, runPower, 0.16F);
		this.movingTentacle(hair13, runIn * 1.25F, age, 4.5F, runPower, 0.17F);
		this.movingTentacle(hair14, runIn * 1.25F, age, 4.95F, runPower, 0.18F);
		this.movingTentacle(hair15, runIn * 1.25F, age, 5.4F, runPower, 0.17F);
		this.movingTentacle(hair17, runIn * 1.25F, age, 5.85F, runPower, 0.18F);
		this.movingTentacle(hair18, runIn * 1.25F, age, 6.3F, runPower, 0.17F);

		// hairdo strengths rise to 0.07 to 0.085 when running, still well below the main strands'
		// 0.16 to 0.22.
		this.movingTentacle(hairdo1, runIn * 1.25F, age, 0.25F, runPower, 0.085F);
		this.movingTentacle(hairdo2, runIn * 1.25F, age, 0.85F, runPower, 0.08F);
		this.movingTentacle(hairdo3, runIn * 1.25F, age, 1.45F, runPower, 0.08F);
		this.movingTentacle(hairdo4, runIn * 1.25F, age, 2.05F, runPower, 0.085F);
		this.movingTentacle(hairdo5, runIn * 1.25F, age, 2.65F, runPower, 0.085F);
		this.movingTentacle(hairdo6, runIn * 1.25F, age, 3.25F, runPower, 0.075F);
		this.movingTentacle(hairdo7, runIn * 1.25F, age, 3.85F, runPower, 0.075F);
		this.movingTentacle(hairdo8, runIn * 1.25F, age, 4.45F, runPower, 0.07F);
		this.movingTentacle(hairdo9, runIn * 1.25F, age, 5.05F, runPower, 0.07F);
	}

	/**
	 * Adds three small sines to a part's current angles, driven only by age. The offset is used
	 * twice, as a time shift and as a phase, so strands with different offsets differ even at age
	 * 0. Y gets 70% and Z 55% of the X strength. Example for hair2 (offset 0.6, strength 0.08) at
	 * age 100: wave is 100.6, and X gains sin(4.624) × 0.08 ≈ -0.080 rad.
	 */
	private void idleTentacle(final float age, final ModelRenderer part, final float offset, final float strength) {
		final float wave = age + offset;
		// The rates 0.04, 0.05 and 0.035 give periods of about 157, 126 and 180 ticks. The three
		// axes therefore drift in and out of step instead of repeating together.
		part.field_78795_f += MathHelper.func_76126_a(wave * 0.04F + offset) * strength;
		part.field_78796_g += MathHelper.func_76134_b(wave * 0.05F + offset) * strength * 0.7F;
		part.field_78808_h += MathHelper.func_76126_a(wave * 0.035F + offset * 1.7F) * strength * 0.55F;
	}

	/**
	 * Adds step-driven waves to a part's current angles: primary (rate 0.72) on X, secondary
	 * (cosine, rate 0.54) on Y and a third sine (rate 0.48) on Z, each scaled by swing. Example:
	 * hair1 walking with walkIn 0, offset 0 and slowedStep 0.75 has primary 0 and secondary cos(0)
	 * = 1, so Y gains 0.12 × 0.85 × 0.75 = 0.0765 rad.
	 */
	private void movingTentacle(final ModelRenderer part, final float walkIn, final float age, final float offset,
			final float swing, final float strength) {
		final float primary = MathHelper.func_76126_a(walkIn * 0.72F + offset);
		final float secondary = MathHelper.func_76134_b(walkIn * 0.54F + offset * 1.3F);
		final float drift = MathHelper.func_76126_a(age * 0.13F + offset);

		// The drift term runs on age at rate 0.13 and is not scaled by swing. Strands therefore
		// keep a motion of up to 0.35 × strength on X even when the step terms are small.
		part.field_78795_f += primary * strength * swing + drift * strength * 0.35F;
		part.field_78796_g += secondary * strength * 0.85F * swing;
		part.field_78808_h += MathHelper.func_76126_a(walkIn * 0.48F + offset * 2.0F) * strength * 0.55F * swing;
	}

    /**
     * Draws only the four roots: head, body, arm1 and arm2. Each root draws its attached children
     * with the angles set during setup, so every hair strand and cube_r piece comes out through
     * these four calls. Light, overlay and colour values pass through unchanged.
     */
    @Override
    public void func_225598_a_(final MatrixStack matrixStack, final IVertexBuilder buffer, final int packedLight,
            final int packedOverlay, final float red, final float green, final float blue, final float alpha) {
        head.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        body.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        arm1.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        arm2.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
    }

	/**
	 * Overwrites all three angles, in radians, rather than adding to them. The constructor and
	 * resetBasePose use it for rest poses, while the animation methods add onto the same fields
	 * directly.
	 */
	public void setRotationAngle(final ModelRenderer modelRenderer, final float x, final float y, final float z) {
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}

	    public void renderFirstPersonArm(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha, HandSide handSide) {
	    }

	    public void renderFirstPersonLeg(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha, HandSide handSide) {
	    }
}
