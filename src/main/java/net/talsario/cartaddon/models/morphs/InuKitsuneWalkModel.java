/*
 * Builds and animates a four-legged box model with a fan of nine tails, drawn for a living entity
 * through the MorphModel base. The constructor assembles every part once as a tree of
 * ModelRenderer pivots, boxes and fixed rest angles. Body carries the mane and the tail fan; head
 * carries the snout, an overlay and two ears; each leg carries an angled upper box and an inflated
 * overlay copy. func_225597_a_ rewrites only the head, ear and leg angles each frame from the
 * entity's motion, so the tails keep their constructor pose. func_225598_a_ draws the six root
 * parts, and func_225599_a_ places held items relative to the head.
 */
package net.talsario.cartaddon.models.morphs;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.HandSide;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3f;

import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;

/**
 * Generic over the entity type, so one instance of this geometry works for any LivingEntity
 * subtype. Every part is a final field created in the constructor, and afterwards only part angles
 * change.
 */
public class InuKitsuneWalkModel<T extends LivingEntity> extends MorphModel<T> {
    /**
     * Root of the torso. Its three boxes run back to back along z, and it is the parent of mane
     * and tail, so drawing it also draws both of them.
     */
    private final ModelRenderer body;

    /**
     * Child of body holding two boxes. mane_overlay repeats the same shapes inflated by 0.25,
     * giving a second shell just outside them.
     */
    private final ModelRenderer mane;
    private final ModelRenderer mane_overlay;

    /**
     * Has no box of its own. It is only a shared pivot, tilted 0.4363 rad (about 25 degrees), from
     * which all nine separate tail chains start.
     */
    private final ModelRenderer tail;

    /**
     * First of nine chains. Each chain is a root box plus four tail_1_bone segments, and every
     * group below repeats that pattern with its own root angles and texture offsets.
     */
    private final ModelRenderer tail1;
    private final ModelRenderer tail_1_bone;
    private final ModelRenderer tail_1_bone2;
    private final ModelRenderer tail_1_bone3;
    private final ModelRenderer tail_1_bone4;

    private final ModelRenderer tail7;
    private final ModelRenderer tail_1_bone25;
    private final ModelRenderer tail_1_bone26;
    private final ModelRenderer tail_1_bone27;
    private final ModelRenderer tail_1_bone28;

    private final ModelRenderer tail8;
    private final ModelRenderer tail_1_bone29;
    private final ModelRenderer tail_1_bone30;
    private final ModelRenderer tail_1_bone31;
    private final ModelRenderer tail_1_bone32;

    private final ModelRenderer tail9;
    private final ModelRenderer tail_1_bone33;
    private final ModelRenderer tail_1_bone34;
    private final ModelRenderer tail_1_bone35;
    private final ModelRenderer tail_1_bone36;

    private final ModelRenderer tail6;
    private final ModelRenderer tail_1_bone21;
    private final ModelRenderer tail_1_bone22;
    private final ModelRenderer tail_1_bone23;
    private final ModelRenderer tail_1_bone24;

    private final ModelRenderer tail5;
    private final ModelRenderer tail_1_bone17;
    private final ModelRenderer tail_1_bone18;
    private final ModelRenderer tail_1_bone19;
    private final ModelRenderer tail_1_bone20;

    private final ModelRenderer tail2;
    private final ModelRenderer tail_1_bone5;
    private final ModelRenderer tail_1_bone6;
    private final ModelRenderer tail_1_bone7;
    private final ModelRenderer tail_1_bone8;

    private final ModelRenderer tail3;
    private final ModelRenderer tail_1_bone9;
    private final ModelRenderer tail_1_bone10;
    private final ModelRenderer tail_1_bone11;
    private final ModelRenderer tail_1_bone12;

    private final ModelRenderer tail4;
    private final ModelRenderer tail_1_bone13;
    private final ModelRenderer tail_1_bone14;
    private final ModelRenderer tail_1_bone15;
    private final ModelRenderer tail_1_bone16;

    /**
     * A separate root drawn after body. Its position and angles do not follow body's.
     */
    private final ModelRenderer head;
    private final ModelRenderer snout_r1;
    private final ModelRenderer headOverlay;

    /**
     * Grouping part with no box. It lets one yaw value in the animation move all three ear boxes
     * together.
     */
    private final ModelRenderer left_ear;
    private final ModelRenderer earPart_r1;
    private final ModelRenderer earPart_r2;
    private final ModelRenderer earPart_r3;

    private final ModelRenderer right_ear;
    private final ModelRenderer earPart_r4;
    private final ModelRenderer earPart_r5;
    private final ModelRenderer earPart_r6;

    /**
     * Each leg root pairs a lower box with an angled upper box (a cube_r part) and an overlay copy
     * of both inflated by 0.25.
     */
    private final ModelRenderer rightFrontLeg;
    private final ModelRenderer cube_r1;
    private final ModelRenderer rightFrontLegOverlay;
    private final ModelRenderer cube_r2;

    private final ModelRenderer leftFrontLeg;
    private final ModelRenderer cube_r3;
    private final ModelRenderer leftFrontLegOverlay;
    private final ModelRenderer cube_r4;

    private final ModelRenderer leftBackLeg;
    private final ModelRenderer cube_r5;
    private final ModelRenderer leftBackLegOverlay;
    private final ModelRenderer cube_r6;

    private final ModelRenderer rightBackLeg;
    private final ModelRenderer cube_r7;
    private final ModelRenderer rightBackLegOverlay;
    private final ModelRenderer cube_r8;

    /**
     * All positions here are model units with y growing downward. A child's pivot is given in its
     * parent's space, so moving a parent moves its whole subtree.
     */
    public InuKitsuneWalkModel() {
        super(1.0f);
        // The sheet is declared as 256 by 256 pixels, and each func_78784_a offset is a pixel
        // corner on it. A box unfolds to 2*(w+d) wide and d+h tall, so the 3x12x3 leg box at
        // (162,162) uses up to (174,177), and every offset plus its unfolded size must stay within
        // 256.
        this.field_78090_t = 256;
        this.field_78089_u = 256;

        this.body = new ModelRenderer(this);
        // Pivot at (0,3,-7). Each box is given as corner, then size, then inflation and mirror
        // flag, and every box in this model passes false for mirror.
        this.body.func_78793_a(0F, 3F, -7F);
        this.body.func_78784_a(49, 52).func_228303_a_(-6F, -4F, -1F, 12F, 12F, 11F, 0F, false);
        // The boxes chain along z with no gap: the first spans -1 to 10 (start -1 plus depth 11),
        // this one 10 to 24, and the next 24 to 28. Their widths narrow from 12 to 10 to 9.
        this.body.func_78784_a(0, 52).func_228303_a_(-5F, -2F, 10F, 10F, 10F, 14F, 0F, false);
        this.body.func_78784_a(98, 30).func_228303_a_(-4.5F, -1.55F, 24.0F, 9F, 9F, 4F, 0F, false);

        this.mane = new ModelRenderer(this);
        // Mane boxes are relative to this (2,1.6,3.5) pivot. The first box's x runs -9 to 5, which
        // is -7 to 7 in body space, and the second's -8.5 to 4.5 becomes -6.5 to 6.5, so both are
        // centred on body's axis.
        this.mane.func_78793_a(2F, 1.6F, 3.5F);
        this.body.func_78792_a(this.mane);
        this.mane.func_78784_a(0, 0).func_228303_a_(-9F, -6.6F, 1.5F, 14F, 12F, 13F, 0F, false);
        this.mane.func_78784_a(55, 0).func_228303_a_(-8.5F, -6.5F, -5.5F, 13F, 13F, 8F, 0F, false);

        this.mane_overlay = new ModelRenderer(this);
        this.mane_overlay.func_78793_a(0F, 0F, 0F);
        this.mane.func_78792_a(this.mane_overlay);
        // Same corners and sizes as the mane boxes but with inflation 0.25, which grows each box
        // by 0.25 on every side so this layer encloses the base layer.
        this.mane_overlay.func_78784_a(0, 26).func_228303_a_(-9F, -6.5F, 1.5F, 14F, 12F, 13F, 0.25F, false);
        this.mane_overlay.func_78784_a(55, 22).func_228303_a_(-8.5F, -6.5F, -5.5F, 13F, 13F, 8F, 0.25f, false);

        this.tail = new ModelRenderer(this);
        // z=23 is inside the middle torso box (10 to 24), one unit before the rear box, so the
        // chains start within the torso rather than behind it.
        this.tail.func_78793_a(0.25F, 2.5F, 23.0F);
        this.body.func_78792_a(this.tail);
        // This tilt is inherited by all nine chains, so changing it tips the whole fan at once.
        this.setRotationAngle(this.tail, 0.4363F, 0.0F, 0.0F);

        this.tail1 = new ModelRenderer(this);
        // All nine chain roots share y 1.6 and z 4.1 and differ only in x (-0.648 or -1.456) and
        // in their rotations, which is what spreads them into a fan.
        this.tail1.func_78793_a(-0.648F, 1.6F, 4.1F);
        this.tail.func_78792_a(this.tail1);
        // -0.6545 rad (about -37.5 degrees) on top of the parent's 0.4363 gives this chain a net
        // pitch of about -0.218 rad relative to body.
        this.setRotationAngle(this.tail1, -0.6545F, 0.0F, 0.0F);
        this.tail1.func_78784_a(65, 153).func_228303_a_(-1.604F, -2.2F, -2F, 4F, 4F, 6F, 0F, false);

        this.tail_1_bone = new ModelRenderer(this);
        // Each segment is pivoted a fixed distance along its parent's z (2.8, then 7.4, 8.2 and
        // 3.2), near the far end of the parent's box, so the segments join end to end. For
        // example, this segment's box runs z 0.2 to 8.2 and its child pivots at 7.4.
        this.tail_1_bone.func_78793_a(0F, 0F, 2.8F);
        this.tail1.func_78792_a(this.tail_1_bone);
        // Segment pitches of 0.3491, 0.3927, 0.2618 and 0.2094 rad (20, 22.5, 15 and 12 degrees)
        // add up along the chain, so the tip bends about 1.213 rad (69.5 degrees) further than the
        // chain root. Every one of the nine chains repeats these four values.
        this.setRotationAngle(this.tail_1_bone, 0.3491F, 0.0F, 0.0F);
        this.tail_1_bone.func_78784_a(82, 76).func_228303_a_(-2.602F, -3F, 0.2F, 6F, 6F, 8F, 0F, false);

        this.tail_1_bone2 = new ModelRenderer(this);
        this.tail_1_bone2.func_78793_a(0F, 0F, 7.4F);
        this.tail_1_bone.func_78792_a(this.tail_1_bone2);
        this.setRotationAngle(this.tail_1_bone2, 0.3927F, 0.0F, 0.0F);
        // Inflation 0.2 makes this middle segment 6.4 units across instead of 6, slightly thicker
        // than its neighbours.
        this.tail_1_bone2.func_78784_a(82, 91).func_228303_a_(-2.602F, -2.8F, -0.2F, 6F, 6F, 8F, 0.2F, false);

        this.tail_1_bone3 = new ModelRenderer(this);
        this.tail_1_bone3.func_78793_a(0F, 0F, 8.2F);
        this.tail_1_bone2.func_78792_a(this.tail_1_bone3);
        this.setRotationAngle(this.tail_1_bone3, 0.2618F, 0.0F, 0.0F);
        this.tail_1_bone3.func_78784_a(140, 83).func_228303_a_(-2.602F, -2.8293F, -1.1707F, 6F, 6F, 4F, 0F, false);

        this.tail_1_bone4 = new ModelRenderer(this);
        this.tail_1_bone4.func_78793_a(0F, 0F, 3.2F);
        this.tail_1_bone3.func_78792_a(this.tail_1_bone4);
        this.setRotationAngle(this.tail_1_bone4, 0.2094F, 0.0F, 0.0F);
        // The tip box is a 5-unit cube with inflation -0.5, which shrinks it by 0.5 on every side
        // to a 4-unit cube while keeping the 5-unit texture layout.
        this.tail_1_bone4.func_78784_a(23, 141).func_228303_a_(-2.102F, -2.4455F, -1.4839F, 5F, 5F, 5F, -0.5F, false);

        this.tail7 = new ModelRenderer(this);
        this.tail7.func_78793_a(-0.648F, 1.6F, 4.1F);
        this.tail.func_78792_a(this.tail7);
        // -1.3963 rad (about -80 degrees) plus the parent's 0.4363 leaves a net of about -0.96
        // rad. That makes it the steepest of the three chains with zero yaw and roll (tail1,
        // tail7, tail4).
        this.setRotationAngle(this.tail7, -1.3963F, 0.0F, 0.0F);
        this.tail7.func_78784_a(86, 153).func_228303_a_(-1.704F, -2.2F, -2F, 4F, 4F, 6F, 0F, false);

        this.tail_1_bone25 = new ModelRenderer(this);
        this.tail_1_bone25.func_78793_a(0F, 0F, 2.8F);
        this.tail7.func_78792_a(this.tail_1_bone25);
        this.setRotationAngle(this.tail_1_bone25, 0.3491F, 0.0F, 0.0F);
        this.tail_1_bone25.func_78784_a(33, 93).func_228303_a_(-2.602F, -3F, 0.2F, 6F, 6F, 8F, 0F, false);

        this.tail_1_bone26 = new ModelRenderer(this);
        this.tail_1_bone26.func_78793_a(0F, 0F, 7.4F);
        this.tail_1_bone25.func_78792_a(this.tail_1_bone26);
        this.setRotationAngle(this.tail_1_bone26, 0.3927F, 0.0F, 0.0F);
        this.tail_1_bone26.func_78784_a(0, 94).func_228303_a_(-2.602F, -2.8F, -0.2F, 6F, 6F, 8F, 0.2F, false);

        this.tail_1_bone27 = new ModelRenderer(this);
        this.tail_1_bone27.func_78793_a(0F, 0F, 8.2F);
        this.tail_1_bone26.func_78792_a(this.tail_1_bone27);
        this.setRotationAngle(this.tail_1_bone27, 0.2618F, 0.0F, 0.0F);
        this.tail_1_bone27.func_78784_a(0, 142).func_228303_a_(-2.602F, -2.8133F, -1.1084F, 6F, 6F, 4F, 0F, false);

        this.tail_1_bone28 = new ModelRenderer(this);
        this.tail_1_bone28.func_78793_a(0F, 0F, 3.2F);
        this.tail_1_bone27.func_78792_a(this.tail_1_bone28);
        this.setRotationAngle(this.tail_1_bone28, 0.2094F, 0.0F, 0.0F);
        this.tail_1_bone28.func_78784_a(148, 0).func_228303_a_(-2.102F, -2.3815F, -1.2405F, 5F, 5F, 5F, -0.5F, false);

        this.tail8 = new ModelRenderer(this);
        this.tail8.func_78793_a(-0.648F, 1.6F, 4.1F);
        this.tail.func_78792_a(this.tail8);
        // tail8 and tail9 mirror each other: equal pitch -1.5541, yaw ±0.0934 and roll ∓0.5603, so
        // they flare to opposite sides.
        this.setRotationAngle(this.tail8, -1.5541F, 0.0934F, -0.5603F);
        this.tail8.func_78784_a(154, 127).func_228303_a_(-2.404F, -2.2F, -2F, 4F, 4F, 6F, 0F, false);

        this.tail_1_bone29 = new ModelRenderer(this);
        this.tail_1_bone29.func_78793_a(0F, 0F, 2.8F);
        this.tail8.func_78792_a(this.tail_1_bone29);
        this.setRotationAngle(this.tail_1_bone29, 0.3491F, 0.0F, 0.0F);
        this.tail_1_bone29.func_78784_a(96, 44).func_228303_a_(-3.304F, -3F, 0.2F, 6F, 6F, 8F, 0F, false);

        this.tail_1_bone30 = new ModelRenderer(this);
        this.tail_1_bone30.func_78793_a(0F, 0F, 7.4F);
        this.tail_1_bone29.func_78792_a(this.tail_1_bone30);
        this.setRotationAngle(this.tail_1_bone30, 0.3927F, 0.0F, 0.0F);
        this.tail_1_bone30.func_78784_a(96, 59).func_228303_a_(-3.204F, -2.8F, -0.2F, 6F, 6F, 8F, 0.2F, false);

        this.tail_1_bone31 = new ModelRenderer(this);
        this.tail_1_bone31.func_78793_a(0F, 0F, 8.2F);
        this.tail_1_bone30.func_78792_a(this.tail_1_bone31);
        this.setRotationAngle(this.tail_1_bone31, 0.2618F, 0.0F, 0.0F);
        this.tail_1_bone31.func_78784_a(148, 11).func_228303_a_(-3.1556F, -2.8634F, -1.0811F, 6F, 6F, 4F, 0F, false);

        this.tail_1_bone32 = new ModelRenderer(this);
        this.tail_1_bone32.func_78793_a(0F, 0F, 3.2F);
        this.tail_1_bone31.func_78792_a(this.tail_1_bone32);
        this.setRotationAngle(this.tail_1_bone32, 0.2094F, 0.0F, 0.0F);
        this.tail_1_bone32.func_78784_a(148, 22).func_228303_a_(-2.5556F, -2.4248F, -1.2033F, 5F, 5F, 5F, -0.5F, false);

        this.tail9 = new ModelRenderer(this);
        this.tail9.func_78793_a(-1.456F, 1.6F, 4.1F);
        this.tail.func_78792_a(this.tail9);
        this.setRotationAngle(this.tail9, -1.5541F, -0.0934F, 0.5603F);
        this.tail9.func_78784_a(154, 138).func_228303_a_(-1.596F, -2.2F, -2F, 4F, 4F, 6F, 0F, false);

        this.tail_1_bone33 = new ModelRenderer(this);
        this.tail_1_bone33.func_78793_a(0F, 0F, 2.8F);
        this.tail9.func_78792_a(this.tail_1_bone33);
        this.setRotationAngle(this.tail_1_bone33, 0.3491F, 0.0F, 0.0F);
        this.tail_1_bone33.func_78784_a(98, 0).func_228303_a_(-2.596F, -3F, 0.2F, 6F, 6F, 8F, 0F, false);

        this.tail_1_bone34 = new ModelRenderer(this);
        this.tail_1_bone34.func_78793_a(0F, 0F, 7.4F);
        this.tail_1_bone33.func_78792_a(this.tail_1_bone34);
        this.setRotationAngle(this.tail_1_bone34, 0.3927F, 0.0F, 0.0F);
        this.tail_1_bone34.func_78784_a(98, 15).func_228303_a_(-2.596F, -2.8F, -0.2F, 6F, 6F, 8F, 0.2F, false);

        this.tail_1_bone35 = new ModelRenderer(this);
        this.tail_1_bone35.func_78793_a(0F, 0F, 8.2F);
        this.tail_1_bone34.func_78792_a(this.tail_1_bone35);
        this.setRotationAngle(this.tail_1_bone35, 0.2618F, 0.0F, 0.0F);
        this.tail_1_bone35.func_78784_a(148, 33).func_228303_a_(-2.6444F, -2.8634F, -1.0811F, 6F, 6F, 4F, 0F, false);

        this.tail_1_bone36 = new ModelRenderer(this);
        this.tail_1_bone36.func_78793_a(0F, 0F, 3.2F);
        this.tail_1_bone35.func_78792_a(this.tail_1_bone36);
        this.setRotationAngle(this.tail_1_bone36, 0.2094F, 0.0F, 0.0F);
        this.tail_1_bone36.func_78784_a(148, 44).func_228303_a_(-2.2444F, -2.4248F, -1.2033F, 5F, 5F, 5F, -0.5F, false);

        this.tail6 = new ModelRenderer(this);
        this.tail6.func_78793_a(-1.456F, 1.6F, 4.1F);
        this.tail.func_78792_a(this.tail6);
        // tail6 and tail5 form another mirrored pair at pitch -0.9848, with yaw ±0.5801 and roll
        // ∓0.25.
        this.setRotationAngle(this.tail6, -0.9848F, 0.5801F, -0.25F);
        this.tail6.func_78784_a(157, 66).func_228303_a_(-1.596F, -2.2F, -2F, 4F, 4F, 6F, 0F, false);

        this.tail_1_bone21 = new ModelRenderer(this);
        this.tail_1_bone21.func_78793_a(0F, 0F, 2.8F);
        this.tail6.func_78792_a(this.tail_1_bone21);
        this.setRotationAngle(this.tail_1_bone21, 0.3491F, 0.0F, 0.0F);
        this.tail_1_bone21.func_78784_a(62, 106).func_228303_a_(-2.396F, -3F, 0.2F, 6F, 6F, 8F, 0F, false);

        this.tail_1_bone22 = new ModelRenderer(this);
        this.tail_1_bone22.func_78793_a(0F, 0F, 7.4F);
        this.tail_1_bone21.func_78792_a(this.tail_1_bone22);
        this.setRotationAngle(this.tail_1_bone22, 0.3927F, 0.0F, 0.0F);
        this.tail_1_bone22.func_78784_a(91, 106).func_228303_a_(-2.396F, -2.8F, -0.2F, 6F, 6F, 8F, 0.2F, false);

        this.tail_1_bone23 = new ModelRenderer(this);
        this.tail_1_bone23.func_78793_a(0F, 0F, 8.2F);
        this.tail_1_bone22.func_78792_a(this.tail_1_bone23);
        this.setRotationAngle(this.tail_1_bone23, 0.2618F, 0.0F, 0.0F);
        this.tail_1_bone23.func_78784_a(148, 55).func_228303_a_(-2.4506F, -2.9432F, -1.3136F, 6F, 6F, 4F, 0F, false);

        this.tail_1_bone24 = new ModelRenderer(this);
        this.tail_1_bone24.func_78793_a(0F, 0F, 3.2F);
        this.tail_1_bone23.func_78792_a(this.tail_1_bone24);
        this.setRotationAngle(this.tail_1_bone24, 0.2094F, 0.0F, 0.0F);
        this.tail_1_bone24.func_78784_a(107, 148).func_228303_a_(-1.9506F, -2.5513F, -1.4142F, 5F, 5F, 5F, -0.5F, false);

        this.tail5 = new ModelRenderer(this);
        this.tail5.func_78793_a(-0.648F, 1.6F, 4.1F);
        this.tail.func_78792_a(this.tail5);
        this.setRotationAngle(this.tail5, -0.9848F, -0.5801F, 0.25F);
        this.tail5.func_78784_a(107, 159).func_228303_a_(-2.404F, -2.2F, -2F, 4F, 4F, 6F, 0F, false);

        this.tail_1_bone17 = new ModelRenderer(this);
        this.tail_1_bone17.func_78793_a(0F, 0F, 2.8F);
        this.tail5.func_78792_a(this.tail_1_bone17);
        this.setRotationAngle(this.tail_1_bone17, 0.3491F, 0.0F, 0.0F);
        this.tail_1_bone17.func_78784_a(29, 108).func_228303_a_(-3.204F, -3F, 0.2F, 6F, 6F, 8F, 0F, false);

        this.tail_1_bone18 = new ModelRenderer(this);
        this.tail_1_bone18.func_78793_a(0F, 0F, 7.4F);
        this.tail_1_bone17.func_78792_a(this.tail_1_bone18);
        this.setRotationAngle(this.tail_1_bone18, 0.3927F, 0.0F, 0.0F);
        this.tail_1_bone18.func_78784_a(0, 109).func_228303_a_(-3.204F, -2.8F, -0.2F, 6F, 6F, 8F, 0.2F, false);

        this.tail_1_bone19 = new ModelRenderer(this);
        this.tail_1_bone19.func_78793_a(0F, 0F, 8.2F);
        this.tail_1_bone18.func_78792_a(this.tail_1_bone19);
        this.setRotationAngle(this.tail_1_bone19, 0.2618F, 0.0F, 0.0F);
        this.tail_1_bone19.func_78784_a(149, 94).func_228303_a_(-3.172F, -2.8752F, -1.1917F, 6F, 6F, 4F, 0F, false);

        this.tail_1_bone20 = new ModelRenderer(this);
        this.tail_1_bone20.func_78793_a(0F, 0F, 3.2F);
        this.tail_1_bone19.func_78792_a(this.tail_1_bone20);
        this.setRotationAngle(this.tail_1_bone20, 0.2094F, 0.0F, 0.0F);
        this.tail_1_bone20.func_78784_a(149, 105).func_228303_a_(-2.872F, -2.4594F, -1.3091F, 5F, 5F, 5F, -0.5F, false);

        this.tail2 = new ModelRenderer(this);
        this.tail2.func_78793_a(-0.648F, 1.6F, 4.1F);
        this.tail.func_78792_a(this.tail2);
        // tail2 and tail3 spread sideways with yaw ±0.734 and roll ±0.119, both signs flipped
        // between them. Their pitches differ slightly: -0.1724 here and -0.216 on tail3.
        this.setRotationAngle(this.tail2, -0.1724F, 0.734F, 0.119F);
        this.tail2.func_78784_a(42, 161).func_228303_a_(-2.404F, -2.2F, -2F, 4F, 4F, 6F, 0F, false);

        this.tail_1_bone5 = new ModelRenderer(this);
        this.tail_1_bone5.func_78793_a(0F, 0F, 2.8F);
        this.tail2.func_78792_a(this.tail_1_bone5);
        this.setRotationAngle(this.tail_1_bone5, 0.3491F, 0.0F, 0.0F);
        this.tail_1_bone5.func_78784_a(111, 74).func_228303_a_(-3.204F, -3F, 0.2F, 6F, 6F, 8F, 0F, false);

        this.tail_1_bone6 = new ModelRenderer(this);
        this.tail_1_bone6.func_78793_a(0F, 0F, 7.4F);
        this.tail_1_bone5.func_78792_a(this.tail_1_bone6);
        this.setRotationAngle(this.tail_1_bone6, 0.3927F, 0.0F, 0.0F);
        this.tail_1_bone6.func_78784_a(111, 89).func_228303_a_(-3.204F, -2.8F, -0.2F, 6F, 6F, 8F, 0.2F, false);

        this.tail_1_bone7 = new ModelRenderer(this);
        this.tail_1_bone7.func_78793_a(0F, 0F, 8.2F);
        this.tail_1_bone6.func_78792_a(this.tail_1_bone7);
        this.setRotationAngle(this.tail_1_bone7, 0.2618F, 0.0F, 0.0F);
        this.tail_1_bone7.func_78784_a(149, 116).func_228303_a_(-3.2258F, -2.8323F, -1.0853F, 6F, 6F, 4F, 0F, false);

        this.tail_1_bone8 = new ModelRenderer(this);
        this.tail_1_bone8.func_78793_a(0F, 0F, 3.2F);
        this.tail_1_bone7.func_78792_a(this.tail_1_bone8);
        this.setRotationAngle(this.tail_1_bone8, 0.2094F, 0.0F, 0.0F);
        this.tail_1_bone8.func_78784_a(44, 150).func_228303_a_(-2.7258F, -2.3952F, -1.2139F, 5F, 5F, 5F, -0.5F, false);

        this.tail3 = new ModelRenderer(this);
        this.tail3.func_78793_a(-1.456F, 1.6F, 4.1F);
        this.tail.func_78792_a(this.tail3);
        this.setRotationAngle(this.tail3, -0.216F, -0.734F, -0.119F);
        this.tail3.func_78784_a(161, 77).func_228303_a_(-1.296F, -2.2F, -2F, 4F, 4F, 6F, 0F, false);

        this.tail_1_bone9 = new ModelRenderer(this);
        this.tail_1_bone9.func_78793_a(0F, 0F, 2.8F);
        this.tail3.func_78792_a(this.tail_1_bone9);
        this.setRotationAngle(this.tail_1_bone9, 0.3491F, 0.0F, 0.0F);
        this.tail_1_bone9.func_78784_a(120, 104).func_228303_a_(-2.296F, -3F, 0.2F, 6F, 6F, 8F, 0F, false);

        this.tail_1_bone10 = new ModelRenderer(this);
        this.tail_1_bone10.func_78793_a(0F, 0F, 7.4F);
        this.tail_1_bone9.func_78792_a(this.tail_1_bone10);
        this.setRotationAngle(this.tail_1_bone10, 0.3927F, 0.0F, 0.0F);
        this.tail_1_bone10.func_78784_a(120, 119).func_228303_a_(-2.296F, -2.8F, -0.2F, 6F, 6F, 8F, 0.2F, false);

        this.tail_1_bone11 = new ModelRenderer(this);
        this.tail_1_bone11.func_78793_a(0F, 0F, 8.2F);
        this.tail_1_bone10.func_78792_a(this.tail_1_bone11);
        this.setRotationAngle(this.tail_1_bone11, 0.2618F, 0.0F, 0.0F);
        this.tail_1_bone11.func_78784_a(128, 151).func_228303_a_(-2.3312F, -2.8997F, -1.0978F, 6F, 6F, 4F, 0F, false);

        this.tail_1_bone12 = new ModelRenderer(this);
        this.tail_1_bone12.func_78793_a(0F, 0F, 3.2F);
        this.tail_1_bone11.func_78792_a(this.tail_1_bone12);
        this.setRotationAngle(this.tail_1_bone12, 0.2094F, 0.0F, 0.0F);
        this.tail_1_bone12.func_78784_a(149, 151).func_228303_a_(-1.9312F, -2.4638F, -1.2122F, 5F, 5F, 5F, -0.5F, false);

        this.tail4 = new ModelRenderer(this);
        this.tail4.func_78793_a(-1.456F, 1.6F, 4.1F);
        this.tail.func_78792_a(this.tail4);
        // At -0.0873 rad (about -5 degrees), the smallest pitch of the nine roots, this chain
        // stays closest to the parent's tilt.
        this.setRotationAngle(this.tail4, -0.0873F, 0.0F, 0.0F);
        this.tail4.func_78784_a(128, 162).func_228303_a_(-0.796F, -2.2F, -2F, 4F, 4F, 6F, 0F, false);

        this.tail_1_bone13 = new ModelRenderer(this);
        this.tail_1_bone13.func_78793_a(0F, 0F, 2.8F);
        this.tail4.func_78792_a(this.tail_1_bone13);
        this.setRotationAngle(this.tail_1_bone13, 0.3491F, 0.0F, 0.0F);
        this.tail_1_bone13.func_78784_a(58, 121).func_228303_a_(-1.794F, -3F, 0.2F, 6F, 6F, 8F, 0F, false);

        this.tail_1_bone14 = new ModelRenderer(this);
        this.tail_1_bone14.func_78793_a(0F, 0F, 7.4F);
        this.tail_1_bone13.func_78792_a(this.tail_1_bone14);
        this.setRotationAngle(this.tail_1_bone14, 0.3927F, 0.0F, 0.0F);
        this.tail_1_bone14.func_78784_a(87, 121).func_228303_a_(-1.794F, -2.8F, -0.2F, 6F, 6F, 8F, 0.2F, false);

        this.tail_1_bone15 = new ModelRenderer(this);
        this.tail_1_bone15.func_78793_a(0F, 0F, 8.2F);
        this.tail_1_bone14.func_78792_a(this.tail_1_bone15);
        this.setRotationAngle(this.tail_1_bone15, 0.2618F, 0.0F, 0.0F);
        this.tail_1_bone15.func_78784_a(21, 152).func_228303_a_(-1.794F, -2.8158F, -1.1689F, 6F, 6F, 4F, 0F, false);

        this.tail_1_bone16 = new ModelRenderer(this);
        this.tail_1_bone16.func_78793_a(0F, 0F, 3.2F);
        this.tail_1_bone15.func_78792_a(this.tail_1_bone16);
        this.setRotationAngle(this.tail_1_bone16, 0.2094F, 0.0F, 0.0F);
        this.tail_1_bone16.func_78784_a(0, 153).func_228303_a_(-1.294F, -2.3965F, -1.2991F, 5F, 5F, 5F, -0.5F, false);

        this.head = new ModelRenderer(this);
        // The pivot (-1,4,3) sits behind the head box, which spans z -18 to -11. Rotations
        // therefore swing the box around a point 14 to 21 units back: a yaw of 0.1 rad shifts the
        // front face about 21*sin(0.1), roughly 2.1 units, sideways.
        this.head.func_78793_a(-1F, 4F, 3F);
        this.head.func_78784_a(49, 76).func_228303_a_(-3.5F, -5F, -18F, 9F, 9F, 7F, 0F, false);

        this.snout_r1 = new ModelRenderer(this);
        // The pivot at z -20 with a box from -2 to 2 puts the snout at z -22 to -18, directly
        // against the head box's front face. The 0.0436 rad tilt is about 2.5 degrees.
        this.snout_r1.func_78793_a(1F, 2F, -20F);
        this.head.func_78792_a(this.snout_r1);
        this.setRotationAngle(this.snout_r1, 0.0436F, 0.0F, 0.0F);
        this.snout_r1.func_78784_a(62, 93).func_228303_a_(-2.5F, -2F, -2F, 5F, 4F, 4F, 0F, false);

        this.headOverlay = new ModelRenderer(this);
        // Pivot (4,4,-17) plus corner (-7.5,-9,-1) lands at (-3.5,-5,-18), the same corner and
        // 9x9x7 size as the head box, so with inflation 0.25 this box wraps the head evenly.
        this.headOverlay.func_78793_a(4F, 4F, -17F);
        this.head.func_78792_a(this.headOverlay);
        this.headOverlay.func_78784_a(0, 77).func_228303_a_(-7.5F, -9F, -1F, 9F, 9F, 7F, 0.25F, false);

        this.left_ear = new ModelRenderer(this);
        // Pivot at the head's origin, so the ear yaw from the animation turns the ear parts about
        // the head pivot, not about the ear itself.
        this.left_ear.func_78793_a(0F, 0F, 0F);
        this.head.func_78792_a(this.left_ear);

        this.earPart_r1 = new ModelRenderer(this);
        this.earPart_r1.func_78793_a(4F, -4.4F, -17F);
        this.left_ear.func_78792_a(this.earPart_r1);
        // The three ear parts stack upward (y -4.4, -7.1, -9.5) with inflation 0, -0.1 and -0.2,
        // so each is drawn smaller than the last toward the tip. All three share a fixed roll of
        // 0.2618 rad (15 degrees).
        this.setRotationAngle(this.earPart_r1, 0.0F, 0.0F, 0.2618F);
        this.earPart_r1.func_78784_a(73, 44).func_228303_a_(-1.5F, -3F, 2F, 3F, 3F, 1F, 0F, false);

        this.earPart_r2 = new ModelRenderer(this);
        this.earPart_r2.func_78793_a(4.7F, -7.1F, -17F);
        this.left_ear.func_78792_a(this.earPart_r2);
        this.setRotationAngle(this.earPart_r2, 0.0F, 0.0F, 0.2618F);
        this.earPart_r2.func_78784_a(55, 44).func_228303_a_(-1.5F, -3F, 2F, 3F, 3F, 1F, -0.1F, false);

        this.earPart_r3 = new ModelRenderer(this);
        this.earPart_r3.func_78793_a(4.8F, -9.5F, -17F);
        this.left_ear.func_78792_a(this.earPart_r3);
        this.setRotationAngle(this.earPart_r3, 0.0F, 0.0F, 0.2618F);
        this.earPart_r3.func_78784_a(62, 102).func_228303_a_(-0.5F, -2F, 2F, 2F, 2F, 1F, -0.2F, false);

        this.right_ear = new ModelRenderer(this);
        // The pivot x of 2, with part x values of -4, -4.7 and -4.8 and roll -0.2618, mirrors the
        // left ear about x=1, the head box's centre (-3.5 plus half of 9). For example, 2-4=-2 and
        // 4 both lie 3 units from 1.
        this.right_ear.func_78793_a(2F, 0F, 0F);
        this.head.func_78792_a(this.right_ear);

        this.earPart_r4 = new ModelRenderer(this);
        this.earPart_r4.func_78793_a(-4F, -4.4F, -17F);
        this.right_ear.func_78792_a(this.earPart_r4);
        this.setRotationAngle(this.earPart_r4, 0.0F, 0.0F, -0.2618F);
        this.earPart_r4.func_78784_a(82, 44).func_228303_a_(-1.5F, -3F, 2F, 3F, 3F, 1F, 0F, false);

        this.earPart_r5 = new ModelRenderer(this);
        this.earPart_r5.func_78793_a(-4.7F, -7.1F, -17F);
        this.right_ear.func_78792_a(this.earPart_r5);
        this.setRotationAngle(this.earPart_r5, 0.0F, 0.0F, -0.2618F);
        this.earPart_r5.func_78784_a(64, 44).func_228303_a_(-1.5F, -3F, 2F, 3F, 3F, 1F, -0.1F, false);

        this.earPart_r6 = new ModelRenderer(this);
        this.earPart_r6.func_78793_a(-4.8F, -9.5F, -17F);
        this.right_ear.func_78792_a(this.earPart_r6);
        this.setRotationAngle(this.earPart_r6, 0.0F, 0.0F, -0.2618F);
        this.earPart_r6.func_78784_a(69, 102).func_228303_a_(-1.5F, -2F, 2F, 2F, 2F, 1F, -0.2F, false);

        this.rightFrontLeg = new ModelRenderer(this);
        // This pivot is the joint the animation swings about. The lower box runs y 6 to 18 in leg
        // space, and cube_r1 below covers y 0 to 8, overlapping it by two units.
        this.rightFrontLeg.func_78793_a(-5F, 6F, -3.5F);
        this.rightFrontLeg.func_78784_a(33, 77).func_228303_a_(-1.5F, 6F, -1.5F, 3F, 12F, 3F, 0F, false);

        this.cube_r1 = new ModelRenderer(this);
        this.cube_r1.func_78793_a(-1F, 2F, 0F);
        this.rightFrontLeg.func_78792_a(this.cube_r1);
        // A fixed -0.0873 rad (about -5 degrees) on a child part. The swing the animation writes
        // on the leg root is applied on top of it rather than replacing it.
        this.setRotationAngle(this.cube_r1, -0.0873F, 0.0F, 0.0F);
        this.cube_r1.func_78784_a(127, 0).func_228303_a_(-1.5F, -2F, -2.5F, 5F, 8F, 5F, 0F, false);

        this.rightFrontLegOverlay = new ModelRenderer(this);
        // The overlay shares cube_r1's pivot (-1,2,0). Its lower box corner (-0.5,4) plus that
        // pivot gives (-1.5,6), the base lower box's corner, so with 0.25 inflation it wraps the
        // base exactly. cube_r2 copies cube_r1's box and angle the same way.
        this.rightFrontLegOverlay.func_78793_a(-1F, 2F, 0F);
        this.rightFrontLeg.func_78792_a(this.rightFrontLegOverlay);
        this.rightFrontLegOverlay.func_78784_a(149, 162).func_228303_a_(-0.5F, 4F, -1.5F, 3F, 12F, 3F, 0.25F, false);

        this.cube_r2 = new ModelRenderer(this);
        this.cube_r2.func_78793_a(0F, 0F, 0F);
        this.rightFrontLegOverlay.func_78792_a(this.cube_r2);
        this.setRotationAngle(this.cube_r2, -0.0873F, 0.0F, 0.0F);
        this.cube_r2.func_78784_a(127, 14).func_228303_a_(-1.5F, -2F, -2.5F, 5F, 8F, 5F, 0.25F, false);

        this.leftFrontLeg = new ModelRenderer(this);
        this.leftFrontLeg.func_78793_a(5F, 6F, -3.5F);
        this.leftFrontLeg.func_78784_a(162, 162).func_228303_a_(-1.5F, 6F, -1.5F, 3F, 12F, 3F, 0F, false);

        this.cube_r3 = new ModelRenderer(this);
        this.cube_r3.func_78793_a(-1F, 2F, 0F);
        this.leftFrontLeg.func_78792_a(this.cube_r3);
        this.setRotationAngle(this.cube_r3, -0.0873F, 0.0F, 0.0F);
        this.cube_r3.func_78784_a(116, 134).func_228303_a_(-1.5F, -2F, -2.5F, 5F, 8F, 5F, 0F, false);

        this.leftFrontLegOverlay = new ModelRenderer(this);
        this.leftFrontLegOverlay.func_78793_a(-1F, 2F, 0F);
        this.leftFrontLeg.func_78792_a(this.leftFrontLegOverlay);
        this.leftFrontLegOverlay.func_78784_a(21, 163).func_228303_a_(-0.5F, 4F, -1.5F, 3F, 12F, 3F, 0.25F, false);

        this.cube_r4 = new ModelRenderer(this);
        this.cube_r4.func_78793_a(0F, 0F, 0F);
        this.leftFrontLegOverlay.func_78792_a(this.cube_r4);
        this.setRotationAngle(this.cube_r4, -0.0873F, 0.0F, 0.0F);
        this.cube_r4.func_78784_a(52, 136).func_228303_a_(-1.5F, -2F, -2.5F, 5F, 8F, 5F, 0.25F, false);

        this.leftBackLeg = new ModelRenderer(this);
        // Back legs pivot two units higher than the front ones (y 4 instead of 6), but their lower
        // box starts at 8 and is 12 tall. Both pairs therefore end at y 24 in parent space (6+18
        // and 4+20).
        this.leftBackLeg.func_78793_a(6F, 4F, 13.5F);
        this.leftBackLeg.func_78784_a(73, 136).func_228303_a_(-3F, 8F, -1.5F, 4F, 12F, 4F, 0F, false);

        this.cube_r5 = new ModelRenderer(this);
        this.cube_r5.func_78793_a(-1F, 6F, 0F);
        this.leftBackLeg.func_78792_a(this.cube_r5);
        this.setRotationAngle(this.cube_r5, -0.0873F, 0.0F, 0.0F);
        this.cube_r5.func_78784_a(29, 123).func_228303_a_(-3F, -6F, -2.5F, 6F, 12F, 5F, 0F, false);

        this.leftBackLegOverlay = new ModelRenderer(this);
        this.leftBackLegOverlay.func_78793_a(-1F, 6F, 0F);
        this.leftBackLeg.func_78792_a(this.leftBackLegOverlay);
        this.leftBackLegOverlay.func_78784_a(90, 136).func_228303_a_(-2F, 2F, -1.5F, 4F, 12F, 4F, 0.25F, false);

        this.cube_r6 = new ModelRenderer(this);
        this.cube_r6.func_78793_a(0F, 0F, 0F);
        this.leftBackLegOverlay.func_78792_a(this.cube_r6);
        this.setRotationAngle(this.cube_r6, -0.0873F, 0.0F, 0.0F);
        this.cube_r6.func_78784_a(0, 124).func_228303_a_(-3F, -6F, -2.5F, 6F, 12F, 5F, 0.25F, false);

        this.rightBackLeg = new ModelRenderer(this);
        // rightBackLeg's pivot z is 14 against the left's 13.5, but its box and cube_r7 are
        // shifted by -0.5. Box fronts land at 12 on both sides and both upper pivots land at 13.5.
        this.rightBackLeg.func_78793_a(-4F, 4F, 14F);
        this.rightBackLeg.func_78784_a(137, 134).func_228303_a_(-3F, 8F, -2F, 4F, 12F, 4F, 0F, false);

        this.cube_r7 = new ModelRenderer(this);
        this.cube_r7.func_78793_a(-1F, 6F, -0.5F);
        this.rightBackLeg.func_78792_a(this.cube_r7);
        this.setRotationAngle(this.cube_r7, -0.0873F, 0.0F, 0.0F);
        this.cube_r7.func_78784_a(125, 30).func_228303_a_(-3F, -6F, -2.5F, 6F, 12F, 5F, 0F, false);

        this.rightBackLegOverlay = new ModelRenderer(this);
        // Pivoted at y 14 rather than 6 like the other overlays, but the box corner -6 brings it
        // back to y 8, matching the base box. cube_r8's pivot (0,-8,-0.5) lands at (-1,6,-0.5) in
        // leg space, exactly cube_r7's pivot.
        this.rightBackLegOverlay.func_78793_a(-1F, 14F, 0F);
        this.rightBackLeg.func_78792_a(this.rightBackLegOverlay);
        this.rightBackLegOverlay.func_78784_a(140, 66).func_228303_a_(-2F, -6F, -2F, 4F, 12F, 4F, 0.25F, false);

        this.cube_r8 = new ModelRenderer(this);
        this.cube_r8.func_78793_a(0F, -8F, -0.5F);
        this.rightBackLegOverlay.func_78792_a(this.cube_r8);
        this.setRotationAngle(this.cube_r8, -0.0873F, 0.0F, 0.0F);
        this.cube_r8.func_78784_a(125, 48).func_228303_a_(-3F, -6F, -2.5F, 6F, 12F, 5F, 0.25F, false);
    }

    /**
     * Writes absolute angles rather than adding to them. Nothing carries over between frames
     * except the constructor values on angles this method never sets: every tail angle, the ears'
     * roll, and the fixed tilts on child parts.
     */
    @Override
    public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // fallFlying is true once func_184599_cB exceeds 4, so values of 0 through 4 still go
        // through the ordinary pitch branches.
        boolean fallFlying = entity.func_184599_cB() > 4;
        boolean swimming = entity.func_213314_bj();

        // Yaw is converted from degrees to radians and clamped to ±0.1. A netHeadYaw of 30 gives
        // 0.5236 rad, which is stored as 0.1, so the head turns at most about 5.7 degrees here.
        this.head.field_78796_g = MathHelper.func_76131_a(netHeadYaw * ((float) Math.PI / 180F), -0.1F, 0.1F);
        // The pitch branches are checked in order. The fixed -pi/4 (about -0.785 rad) wins over
        // any blending, and the ±0.1 clamp applies only in the last branch, when field_205061_a is
        // 0 or less.
        if (fallFlying) this.head.field_78795_f = (-(float) Math.PI / 4F);
        else if (this.field_205061_a > 0.0F) {
            if (swimming) this.head.field_78795_f = this.func_205060_a(this.head.field_78795_f, -(float) Math.PI / 4F, this.field_205061_a);
            else this.head.field_78795_f = this.func_205060_a(this.head.field_78795_f, headPitch * ((float) Math.PI / 180F), this.field_205061_a);
        } else {
            // For example, a headPitch of 20 becomes 0.349 rad and the next lines cut it to 0.1,
            // while -20 becomes -0.1.
            this.head.field_78795_f = headPitch * ((float) Math.PI / 180F);
            if (this.head.field_78795_f > 0.1) this.head.field_78795_f = 0.1F;
            else if (this.head.field_78795_f < -0.1) this.head.field_78795_f = -0.1F;
        }
        // Both ears share one cosine of ageInTicks with amplitude 0.01 rad but opposite signs, so
        // they turn toward and away from each other in step. At a rate of 0.6662, one cycle lasts
        // about 9.4 ticks (2*pi/0.6662).
        this.left_ear.field_78796_g = MathHelper.func_76134_b(ageInTicks * 0.6662F) * 0.01F;
        this.right_ear.field_78796_g = -MathHelper.func_76134_b(ageInTicks * 0.6662F) * 0.01F;

        // Front legs share one phase and back legs are shifted by pi. At limbSwing 0 and
        // limbSwingAmount 1, the front pair sits at cos(0)*1.1 = 1.1 rad and the back pair at -1.1
        // rad. A limbSwingAmount of 0 keeps all four at 0, and left and right legs on the same end
        // always move together.
        this.rightFrontLeg.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6F) * 1.1F * limbSwingAmount;
        this.leftFrontLeg.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6F) * 1.1F * limbSwingAmount;
        this.rightBackLeg.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6F + (float) Math.PI) * 1.1F * limbSwingAmount;
        this.leftBackLeg.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6F + (float) Math.PI) * 1.1F * limbSwingAmount;
        // Copied fresh each frame, so a zero value on the entity also clears the swing state held
        // on the model.
        this.field_217112_c = entity.field_70733_aJ;
        // While field_217112_c is positive, the clamped yaw set above is replaced, not added to,
        // by 0.2*sin(2*pi*sqrt(p)). p = 0.0625 gives sqrt 0.25, sin(pi/2) = 1 and a yaw of 0.2,
        // which is twice the earlier clamp; p = 0.25 gives sin(pi), which is about 0.
        if (this.field_217112_c > 0.0F) {
            this.head.field_78796_g = MathHelper.func_76126_a(MathHelper.func_76129_c(this.field_217112_c) * ((float) Math.PI * 2F)) * 0.2F;
            this.head.field_78796_g = MathHelper.func_76126_a(MathHelper.func_76129_c(this.field_217112_c) * ((float) Math.PI * 2F)) * 0.2F;
        }
    }

    /**
     * Draws only the six roots. Mane, tail chains, snout, ears and overlays come along because
     * each root draws its children using the angles func_225597_a_ left on them, so that method
     * must run first for the current pose to show. Every part receives the same light, overlay and
     * colour values.
     */
    @Override
    public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        this.rightFrontLeg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        this.leftFrontLeg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        this.rightBackLeg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        this.leftBackLeg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        // This single call covers the mane, the mane overlay and all nine tail chains with their
        // 36 segments.
        this.body.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        this.head.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
    }

    public void renderFirstPersonArm(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha, HandSide side) {}

    public void renderFirstPersonLeg(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha, HandSide side) {}

    /**
     * Starts from the head's transform, so held items follow the head's yaw and pitch. The
     * rotations of 90 degrees about field_229183_f_ and 260 about field_229179_b_, then the
     * (0.2,0.8,0) offset, each multiply onto the current matrix. The offset is therefore measured
     * in the already-rotated frame, and reordering the calls would move the item.
     */
    @Override
    public void func_225599_a_(final HandSide side, final MatrixStack matrixStack) {
        this.head.func_228307_a_(matrixStack);
        matrixStack.func_227863_a_(Vector3f.field_229183_f_.func_229187_a_(90.0f));
        matrixStack.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(260.0f));
        matrixStack.func_227861_a_(0.2, 0.8, 0.0);
    }

    /**
     * Overwrites all three angles, so passing 0 for an axis erases whatever that axis held. It is
     * called only from the constructor for rest poses; func_225597_a_ assigns angle fields
     * directly.
     */
    public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
        modelRenderer.field_78795_f = x;
        modelRenderer.field_78796_g = y;
        modelRenderer.field_78808_h = z;
    }
}
