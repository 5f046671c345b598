/*
 * Builds and poses a Minecraft model for SeaKingEntity from two root parts: a head carrying two
 * hinged jaws, and a body made of six chained segments. The constructor assembles the whole part
 * tree once and records the six segments in segments. func_212843_a_ copies the entity's bite
 * progress into biteAnimationProgress. func_225597_a_ turns that progress into jaw x angles and
 * sways the segments while the entity moves, and func_225598_a_ hands the matrix stack, buffer,
 * light, overlay and colour on to the two roots. Because func_225597_a_ reads the stored progress
 * rather than asking the entity, it relies on func_212843_a_ having run first for the same frame.
 */
package net.talsario.cartaddon.models.entities.mobs.animals;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import java.util.ArrayList;

import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.util.math.MathHelper;
import net.talsario.cartaddon.entities.mobs.animals.SeaKingEntity;

/**
 * Every part is a ModelRenderer field built in the constructor and never replaced. Each cube_rN
 * part gets its angles from setRotationAngle and is never touched again after construction, so it
 * only holds its boxes at a fixed tilt.
 */
public class SeaKingModel extends EntityModel<SeaKingEntity> {
    /**
     * Root of the head tree. Its pivot (-0.2535, 18.9674, 14.3801) plus its largest box's offsets
     * put that box at x -7 to 7 and y 12 to 25, ending at z 14, which is exactly the cross-section
     * and starting z of the body's first segment.
     */
    private final ModelRenderer head;
    private final ModelRenderer cube_r1;
    private final ModelRenderer cube_r2;
    private final ModelRenderer cube_r3;
    private final ModelRenderer cube_r4;
    private final ModelRenderer cube_r5;
    private final ModelRenderer cube_r6;
    private final ModelRenderer cube_r7;
    private final ModelRenderer cube_r8;
    private final ModelRenderer cube_r9;
    private final ModelRenderer cube_r10;
    private final ModelRenderer cube_r11;
    /**
     * Holds the three parts that copy cube_r1, cube_r3 and cube_r11 on the other side; their
     * positions are given relative to this part's own pivot rather than the head's.
     */
    private final ModelRenderer head2;
    private final ModelRenderer cube_r12;
    private final ModelRenderer cube_r13;
    private final ModelRenderer cube_r14;
    /**
     * Jaw part whose field_78795_f func_225597_a_ rewrites on every call; the boxes and children
     * added below are built relative to it.
     */
    private final ModelRenderer lowerMouth;
    private final ModelRenderer cube_r15;
    private final ModelRenderer cube_r16;
    private final ModelRenderer cube_r17;
    private final ModelRenderer cube_r18;
    private final ModelRenderer cube_r19;
    private final ModelRenderer cube_r20;
    private final ModelRenderer cube_r21;
    private final ModelRenderer cube_r22;
    private final ModelRenderer upperMouth;
    private final ModelRenderer cube_r23;
    private final ModelRenderer cube_r24;
    /**
     * Second root; it has no boxes of its own and only carries snakeOne, so its pivot (0, 18, 14)
     * is where the segment chain starts.
     */
    private final ModelRenderer body;
    private final ModelRenderer snakeOne;
    private final ModelRenderer cube_r25;
    private final ModelRenderer snakeTwo;
    private final ModelRenderer cube_r26;
    private final ModelRenderer snakeThree;
    private final ModelRenderer cube_r27;
    private final ModelRenderer snakeFour;
    private final ModelRenderer cube_r28;
    private final ModelRenderer snakeFive;
    private final ModelRenderer cube_r29;
    private final ModelRenderer snakeSix;
    private final ModelRenderer cube_r30;

    /**
     * The six segment parts in head-to-tail order. func_225597_a_ sets the same field_78796_g
     * value on each entry, so anything else added to this public list would sway with them.
     */
    public final ArrayList<ModelRenderer> segments = new ArrayList<>();

    /**
     * Bite progress copied from the entity by func_212843_a_. It starts at 0, so before the first
     * copy the jaws are posed at minus and plus 40 degrees.
     */
    protected float biteAnimationProgress;

    public SeaKingModel() {
        field_78090_t = 512;
        field_78089_u = 512;

        head = new ModelRenderer(this);
        head.func_78793_a(-0.2535F, 18.9674F, 14.3801F);
        head.func_78784_a(212, 144).func_228303_a_(
                -0.7465F, -7.9674F, -8.3801F, 2.0F, 1.0F, 8.0F, 0.0F, false);
        head.func_78784_a(116, 249).func_228303_a_(
                -0.7465F, 6.0326F, -8.3801F, 2.0F, 1.0F, 8.0F, 0.0F, false);
        head.func_78784_a(102, 136).func_228303_a_(
                0.2535F, -14.9674F, -7.3801F, 0.0F, 7.0F, 7.0F, 0.0F, false);
        // The main head block, 14 by 13 by 13. Like the other head boxes it is centred on
        // head-space x 0.2535 (-6.7465 to 7.2535), which cancels the pivot's -0.2535 so the head
        // sits centred on x 0.
        head.func_78784_a(120, 101).func_228303_a_(
                -6.7465F, -6.9674F, -13.3801F, 14.0F, 13.0F, 13.0F, 0.0F, false);

        cube_r1 = new ModelRenderer(this);
        cube_r1.func_78793_a(-4.805F, 4.8442F, -15.8917F);
        head.func_78792_a(cube_r1);
        // Angles throughout are radians; 0.6109 here is about 35 degrees.
        setRotationAngle(cube_r1, -0.4363F, 0.6109F, 0.0F);
        cube_r1.func_78784_a(56, 134).func_228303_a_(
                -2.0F, -2.0F, 0.0F, 3.0F, 2.0F, 0.0F, 0.0F, false);

        cube_r2 = new ModelRenderer(this);
        cube_r2.func_78793_a(0.2535F, 7.0326F, -11.3801F);
        head.func_78792_a(cube_r2);
        // A z angle of -3.1416, about a half turn, flips this flat box so it extends downward from
        // y 7. It mirrors the upward box added to head above from the same texture offset (102,
        // 136).
        setRotationAngle(cube_r2, 0.0F, 0.0F, -3.1416F);
        cube_r2.func_78784_a(102, 136).func_228303_a_(
                0.0F, -4.0F, 4.0F, 0.0F, 4.0F, 7.0F, 0.0F, false);

        cube_r3 = new ModelRenderer(this);
        cube_r3.func_78793_a(-5.4475F, 2.1882F, -15.0659F);
        head.func_78792_a(cube_r3);
        setRotationAngle(cube_r3, 0.5672F, 0.6109F, 0.0F);
        cube_r3.func_78784_a(46, 144).func_228303_a_(
                -2.0F, -2.0F, 0.0F, 4.0F, 3.0F, 0.0F, 0.0F, false);

        cube_r4 = new ModelRenderer(this);
        cube_r4.func_78793_a(-4.7465F, 4.0326F, -13.3801F);
        head.func_78792_a(cube_r4);
        setRotationAngle(cube_r4, 0.0F, 0.6109F, 0.0F);
        cube_r4.func_78784_a(214, 245).func_228303_a_(
                -2.0F, -4.0F, -1.0F, 5.0F, 5.0F, 2.0F, 0.0F, false);

        cube_r5 = new ModelRenderer(this);
        cube_r5.func_78793_a(-4.7465F, -4.9674F, -13.3801F);
        head.func_78792_a(cube_r5);
        setRotationAngle(cube_r5, 0.0F, 0.3491F, 0.0F);
        cube_r5.func_78784_a(102, 150).func_228303_a_(
                -2.0F, -1.0F, -1.0F, 5.0F, 2.0F, 4.0F, 0.0F, false);

        cube_r6 = new ModelRenderer(this);
        cube_r6.func_78793_a(-1.6017F, -3.9585F, -15.3084F);
        head.func_78792_a(cube_r6);
        setRotationAngle(cube_r6, 0.0439F, 0.5956F, 0.6098F);
        cube_r6.func_78784_a(172, 245).func_228303_a_(
                -2.0F, -2.0F, -1.0F, 3.0F, 3.0F, 4.0F, 0.0F, false);

        cube_r7 = new ModelRenderer(this);
        cube_r7.func_78793_a(0.2535F, -2.9674F, -15.3801F);
        head.func_78792_a(cube_r7);
        setRotationAngle(cube_r7, 0.0F, 0.0F, 0.7418F);
        cube_r7.func_78784_a(196, 116).func_228303_a_(
                -2.0F, -2.0F, -2.0F, 4.0F, 4.0F, 4.0F, 0.0F, false);

        cube_r8 = new ModelRenderer(this);
        cube_r8.func_78793_a(5.2535F, 4.0326F, -13.3801F);
        head.func_78792_a(cube_r8);
        setRotationAngle(cube_r8, 0.0F, -0.6109F, 0.0F);
        cube_r8.func_78784_a(186, 245).func_228303_a_(
                -3.0F, -4.0F, -1.0F, 5.0F, 5.0F, 2.0F, 0.0F, false);

        cube_r9 = new ModelRenderer(this);
        cube_r9.func_78793_a(5.2535F, -4.9674F, -13.3801F);
        head.func_78792_a(cube_r9);
        setRotationAngle(cube_r9, 0.0F, -0.3491F, 0.0F);
        cube_r9.func_78784_a(194, 187).func_228303_a_(
                -3.0F, -1.0F, -1.0F, 5.0F, 2.0F, 4.0F, 0.0F, false);

        cube_r10 = new ModelRenderer(this);
        cube_r10.func_78793_a(2.1086F, -3.9585F, -15.3084F);
        head.func_78792_a(cube_r10);
        setRotationAngle(cube_r10, 0.0439F, -0.5956F, -0.6098F);
        cube_r10.func_78784_a(200, 245).func_228303_a_(
                -1.0F, -2.0F, -1.0F, 3.0F, 3.0F, 4.0F, 0.0F, false);

        cube_r11 = new ModelRenderer(this);
        cube_r11.func_78793_a(-3.7465F, -0.9674F, -13.3801F);
        head.func_78792_a(cube_r11);
        setRotationAngle(cube_r11, 0.0F, 0.48F, 0.0F);
        cube_r11.func_78784_a(156, 245).func_228303_a_(
                -2.0F, -4.0F, -1.0F, 6.0F, 5.0F, 2.0F, 0.0F, false);

        // Pivot (5.3119, 4.8442, -15.8917) mirrors cube_r1's (-4.805, 4.8442, -15.8917) across x
        // 0.2535: 0.2535 + (0.2535 + 4.805) = 5.312.
        head2 = new ModelRenderer(this);
        head2.func_78793_a(5.3119F, 4.8442F, -15.8917F);
        head.func_78792_a(head2);

        cube_r12 = new ModelRenderer(this);
        cube_r12.func_78793_a(0.0F, 0.0F, 0.0F);
        head2.func_78792_a(cube_r12);
        setRotationAngle(cube_r12, -0.4363F, -0.6109F, 0.0F);
        cube_r12.func_78784_a(56, 134).func_228303_a_(
                -1.0F, -2.0F, 0.0F, 3.0F, 2.0F, 0.0F, 0.0F, true);

        // Relative offset (0.6425, -2.656, 0.8258) lands at head-space (5.9544, 2.1882, -15.0659),
        // the mirror of cube_r3's (-5.4475, 2.1882, -15.0659) across x 0.2535. cube_r12 to
        // cube_r14 also negate their counterparts' y angles, reuse their texture offsets and pass
        // true as the last box argument.
        cube_r13 = new ModelRenderer(this);
        cube_r13.func_78793_a(0.6425F, -2.656F, 0.8258F);
        head2.func_78792_a(cube_r13);
        setRotationAngle(cube_r13, 0.5672F, -0.6109F, 0.0F);
        cube_r13.func_78784_a(46, 144).func_228303_a_(
                -2.0F, -2.0F, 0.0F, 4.0F, 3.0F, 0.0F, 0.0F, true);

        // Lands at head-space (4.2535, -0.9675, -13.3801), four units right of x 0.2535, where
        // cube_r11 sits four units left.
        cube_r14 = new ModelRenderer(this);
        cube_r14.func_78793_a(-1.0584F, -5.8117F, 2.5116F);
        head2.func_78792_a(cube_r14);
        setRotationAngle(cube_r14, 0.0F, -0.48F, 0.0F);
        cube_r14.func_78784_a(156, 245).func_228303_a_(
                -4.0F, -4.0F, -1.0F, 6.0F, 5.0F, 2.0F, 0.0F, true);

        // Pivot (0.2535, 1.7088, -13.3801) lies on the main head block's front face (z -13.3801),
        // and with the head pivot's -0.2535 it falls on x 0. The pose rotation therefore swings
        // this jaw about the front of the head, centred.
        lowerMouth = new ModelRenderer(this);
        lowerMouth.func_78793_a(0.2535F, 1.7088F, -13.3801F);
        head.func_78792_a(lowerMouth);
        lowerMouth.func_78784_a(124, 99).func_228303_a_(
                -3.0F, -0.6763F, -18.0F, 6.0F, 1.0F, 1.0F, 0.0F, false);
        // The long jaw box runs 18 forward from the pivot (z -18 to 0). The 6x1x1 box just above
        // and cube_r15 to cube_r18 at z about -18.17 all sit at that tip.
        lowerMouth.func_78784_a(238, 144).func_228303_a_(
                -3.0F, 0.3237F, -18.0F, 6.0F, 3.0F, 18.0F, 0.0F, false);

        // Four small flat pieces sit at x 1.5, -0.5, -1.5 and 0.5 along the jaw tip. The
        // positive-x pair uses y -1.3963 and z -1.5708 (a quarter turn); the negative-x pair uses
        // the same angles with the signs flipped.
        cube_r15 = new ModelRenderer(this);
        cube_r15.func_78793_a(1.5F, -1.6613F, -18.1727F);
        lowerMouth.func_78792_a(cube_r15);
        setRotationAngle(cube_r15, 0.0F, -1.3963F, -1.5708F);
        cube_r15.func_78784_a(52, 138).func_228303_a_(
                0.0F, 0.5F, -1.0F, 0.0F, 1.0F, 2.0F, 0.0F, false);

        cube_r16 = new ModelRenderer(this);
        cube_r16.func_78793_a(-0.5F, -1.6613F, -18.1727F);
        lowerMouth.func_78792_a(cube_r16);
        setRotationAngle(cube_r16, 0.0F, 1.3963F, 1.5708F);
        cube_r16.func_78784_a(62, 105).func_228303_a_(
                0.0F, 0.5F, 0.0F, 0.0F, 1.0F, 1.0F, 0.0F, false);

        cube_r17 = new ModelRenderer(this);
        cube_r17.func_78793_a(-1.5F, -1.6613F, -18.1727F);
        lowerMouth.func_78792_a(cube_r17);
        setRotationAngle(cube_r17, 0.0F, 1.3963F, 1.5708F);
        cube_r17.func_78784_a(116, 136).func_228303_a_(
                0.0F, 0.5F, -1.0F, 0.0F, 1.0F, 2.0F, 0.0F, false);

        cube_r18 = new ModelRenderer(this);
        cube_r18.func_78793_a(0.5F, -1.6613F, -18.1727F);
        lowerMouth.func_78792_a(cube_r18);
        setRotationAngle(cube_r18, 0.0F, -1.3963F, -1.5708F);
        cube_r18.func_78784_a(62, 103).func_228303_a_(
                0.0F, 0.5F, 0.0F, 0.0F, 1.0F, 1.0F, 0.0F, false);

        cube_r19 = new ModelRenderer(this);
        // cube_r19 to cube_r22 tilt flat boxes by 0.4363 (about 25 degrees) about z. The tilt's
        // sign is always opposite to the side's x sign, so each left and right pair leans
        // symmetrically.
        cube_r19.func_78793_a(-3.4226F, 1.2292F, -11.0F);
        lowerMouth.func_78792_a(cube_r19);
        setRotationAngle(cube_r19, 0.0F, 0.0F, 0.4363F);
        cube_r19.func_78784_a(124, 91).func_228303_a_(
                0.0F, -1.0F, -2.0F, 0.0F, 2.0F, 5.0F, 0.0F, false);

        cube_r20 = new ModelRenderer(this);
        cube_r20.func_78793_a(3.4226F, 1.2292F, -11.0F);
        lowerMouth.func_78792_a(cube_r20);
        setRotationAngle(cube_r20, 0.0F, 0.0F, -0.4363F);
        cube_r20.func_78784_a(124, 84).func_228303_a_(
                0.0F, -1.0F, -2.0F, 0.0F, 2.0F, 5.0F, 0.0F, false);

        cube_r21 = new ModelRenderer(this);
        cube_r21.func_78793_a(3.4217F, 1.2304F, -3.0F);
        lowerMouth.func_78792_a(cube_r21);
        setRotationAngle(cube_r21, 0.0F, 0.0F, -0.4363F);
        cube_r21.func_78784_a(57, 116).func_228303_a_(
                0.0F, -1.0F, -2.0F, 0.0F, 1.0F, 3.0F, 0.0F, false);

        cube_r22 = new ModelRenderer(this);
        cube_r22.func_78793_a(-3.4217F, 1.2304F, -3.0F);
        lowerMouth.func_78792_a(cube_r22);
        setRotationAngle(cube_r22, 0.0F, 0.0F, 0.4363F);
        cube_r22.func_78784_a(57, 116).func_228303_a_(
                0.0F, -1.0F, -2.0F, 0.0F, 1.0F, 3.0F, 0.0F, true);

        upperMouth = new ModelRenderer(this);
        // Its pivot y 1.7089 differs from lowerMouth's 1.7088 by 0.0001, so both jaws hinge at
        // practically the same point.
        upperMouth.func_78793_a(0.2535F, 1.7089F, -13.3801F);
        head.func_78792_a(upperMouth);
        upperMouth.func_78784_a(48, 228).func_228303_a_(
                -3.0F, -3.6763F, -14.0F, 6.0F, 4.0F, 14.0F, 0.0F, false);
        upperMouth.func_78784_a(174, 116).func_228303_a_(
                -4.0F, -4.6763F, -17.0F, 8.0F, 5.0F, 3.0F, 0.0F, false);

        // Uses the opposite z tilt from the lower jaw's side piece on the same side (+0.4363 at
        // positive x here, -0.4363 there), so the upper and lower side pieces lean in mirror
        // image.
        cube_r23 = new ModelRenderer(this);
        cube_r23.func_78793_a(3.4217F, -0.583F, -11.0F);
        upperMouth.func_78792_a(cube_r23);
        setRotationAngle(cube_r23, 0.0F, 0.0F, 0.4363F);
        cube_r23.func_78784_a(124, 77).func_228303_a_(
                0.0F, -1.0F, -2.0F, 0.0F, 2.0F, 5.0F, 0.0F, false);
        cube_r23.func_78784_a(56, 125).func_228303_a_(
                0.0F, -2.0F, 6.0F, 0.0F, 3.0F, 3.0F, 0.0F, false);

        cube_r24 = new ModelRenderer(this);
        cube_r24.func_78793_a(-3.4217F, -0.583F, -11.0F);
        upperMouth.func_78792_a(cube_r24);
        setRotationAngle(cube_r24, 0.0F, 0.0F, -0.4363F);
        cube_r24.func_78784_a(124, 70).func_228303_a_(
                0.0F, -1.0F, -2.0F, 0.0F, 2.0F, 5.0F, 0.0F, false);
        cube_r24.func_78784_a(56, 125).func_228303_a_(
                0.0F, -2.0F, 6.0F, 0.0F, 3.0F, 3.0F, 0.0F, true);

        body = new ModelRenderer(this);
        body.func_78793_a(0.0F, 18.0F, 14.0F);

        // Each segment's boxes are 22 long along z, starting at its own pivot. Each next segment
        // is placed at z 22 of the one before and attached to it, so the chain has no gaps:
        // snakeOne covers model z 14 to 36, snakeTwo 36 to 58, and so on.
        snakeOne = new ModelRenderer(this);
        snakeOne.func_78793_a(0.0F, 0.0F, 0.0F);
        body.func_78792_a(snakeOne);
        snakeOne.func_78784_a(0, 0).func_228303_a_(
                -6.0F, -6.0F, 0.0F, 12.0F, 13.0F, 22.0F, 0.0F, false);
        snakeOne.func_78784_a(120, 127).func_228303_a_(
                -7.0F, -5.0F, 0.0F, 1.0F, 11.0F, 22.0F, 0.0F, false);
        snakeOne.func_78784_a(88, 222).func_228303_a_(
                -1.0F, -7.0F, 0.0F, 2.0F, 1.0F, 22.0F, 0.0F, false);
        snakeOne.func_78784_a(232, 233).func_228303_a_(
                -1.0F, 7.0F, 0.0F, 2.0F, 1.0F, 22.0F, 0.0F, false);
        snakeOne.func_78784_a(0, 171).func_228303_a_(
                0.0F, -14.0F, 0.0F, 0.0F, 7.0F, 22.0F, 0.0F, false);
        snakeOne.func_78784_a(120, 127).func_228303_a_(
                6.0F, -5.0F, 0.0F, 1.0F, 11.0F, 22.0F, 0.0F, true);

        // Each segment's cube_rN reuses that segment's top-fin texture offset with a half turn
        // about z, so the fin copy points downward below the segment. It starts at y 8, or at y 7
        // on snakeFive, whose body box is smaller.
        cube_r25 = new ModelRenderer(this);
        cube_r25.func_78793_a(0.0F, 8.0F, 1.0F);
        snakeOne.func_78792_a(cube_r25);
        setRotationAngle(cube_r25, 0.0F, 0.0F, -3.1416F);
        cube_r25.func_78784_a(0, 171).func_228303_a_(
                0.0F, -4.0F, -1.0F, 0.0F, 4.0F, 22.0F, 0.0F, false);

        snakeTwo = new ModelRenderer(this);
        snakeTwo.func_78793_a(0.0F, 0.0F, 22.0F);
        snakeOne.func_78792_a(snakeTwo);
        snakeTwo.func_78784_a(0, 35).func_228303_a_(
                -6.0F, -6.0F, 0.0F, 12.0F, 13.0F, 22.0F, 0.0F, false);
        snakeTwo.func_78784_a(232, 210).func_228303_a_(
                -1.0F, 7.0F, 0.0F, 2.0F, 1.0F, 22.0F, 0.0F, false);
        snakeTwo.func_78784_a(136, 33).func_228303_a_(
                -7.0F, -5.0F, 0.0F, 1.0F, 11.0F, 22.0F, 0.0F, false);
        snakeTwo.func_78784_a(182, 0).func_228303_a_(
                0.0F, -14.0F, 0.0F, 0.0F, 7.0F, 22.0F, 0.0F, false);
        snakeTwo.func_78784_a(136, 222).func_228303_a_(
                -1.0F, -7.0F, 0.0F, 2.0F, 1.0F, 22.0F, 0.0F, false);
        snakeTwo.func_78784_a(136, 33).func_228303_a_(
                6.0F, -5.0F, 0.0F, 1.0F, 11.0F, 22.0F, 0.0F, true);

        cube_r26 = new ModelRenderer(this);
        cube_r26.func_78793_a(0.0F, 8.0F, 1.0F);
        snakeTwo.func_78792_a(cube_r26);
        setRotationAngle(cube_r26, 0.0F, 0.0F, -3.1416F);
        cube_r26.func_78784_a(182, 0).func_228303_a_(
                0.0F, -4.0F, -1.0F, 0.0F, 4.0F, 22.0F, 0.0F, false);

        snakeThree = new ModelRenderer(this);
        snakeThree.func_78793_a(0.0F, 0.0F, 22.0F);
        snakeTwo.func_78792_a(snakeThree);
        snakeThree.func_78784_a(182, 29).func_228303_a_(
                0.0F, -14.0F, 0.0F, 0.0F, 7.0F, 22.0F, 0.0F, false);
        snakeThree.func_78784_a(184, 222).func_228303_a_(
                -1.0F, -7.0F, 0.0F, 2.0F, 1.0F, 22.0F, 0.0F, false);
        snakeThree.func_78784_a(0, 229).func_228303_a_(
                -1.0F, 7.0F, 0.0F, 2.0F, 1.0F, 22.0F, 0.0F, false);
        snakeThree.func_78784_a(68, 0).func_228303_a_(
                -6.0F, -6.0F, 0.0F, 12.0F, 13.0F, 22.0F, 0.0F, false);
        snakeThree.func_78784_a(136, 66).func_228303_a_(
                -7.0F, -5.0F, 0.0F, 1.0F, 11.0F, 22.0F, 0.0F, false);
        snakeThree.func_78784_a(136, 66).func_228303_a_(
                6.0F, -5.0F, 0.0F, 1.0F, 11.0F, 22.0F, 0.0F, true);

        cube_r27 = new ModelRenderer(this);
        cube_r27.func_78793_a(0.0F, 8.0F, 1.0F);
        snakeThree.func_78792_a(cube_r27);
        setRotationAngle(cube_r27, 0.0F, 0.0F, -3.1416F);
        cube_r27.func_78784_a(182, 29).func_228303_a_(
                0.0F, -4.0F, -1.0F, 0.0F, 4.0F, 22.0F, 0.0F, false);

        snakeFour = new ModelRenderer(this);
        snakeFour.func_78793_a(0.0F, 0.0F, 22.0F);
        snakeThree.func_78792_a(snakeFour);
        snakeFour.func_78784_a(102, 160).func_228303_a_(
                -7.0F, -5.0F, 0.0F, 1.0F, 11.0F, 22.0F, 0.0F, false);
        snakeFour.func_78784_a(68, 35).func_228303_a_(
                -6.0F, -6.0F, 0.0F, 12.0F, 13.0F, 22.0F, 0.0F, false);
        snakeFour.func_78784_a(224, 187).func_228303_a_(
                -1.0F, -7.0F, 0.0F, 2.0F, 1.0F, 22.0F, 0.0F, false);
        snakeFour.func_78784_a(226, 92).func_228303_a_(
                -1.0F, 7.0F, 0.0F, 2.0F, 1.0F, 22.0F, 0.0F, false);
        snakeFour.func_78784_a(182, 58).func_228303_a_(
                0.0F, -14.0F, 0.0F, 0.0F, 7.0F, 22.0F, 0.0F, false);
        snakeFour.func_78784_a(102, 160).func_228303_a_(
                6.0F, -5.0F, 0.0F, 1.0F, 11.0F, 22.0F, 0.0F, true);

        cube_r28 = new ModelRenderer(this);
        cube_r28.func_78793_a(0.0F, 8.0F, 1.0F);
        snakeFour.func_78792_a(cube_r28);
        setRotationAngle(cube_r28, 0.0F, 0.0F, -3.1416F);
        cube_r28.func_78784_a(182, 58).func_228303_a_(
                0.0F, -4.0F, -1.0F, 0.0F, 4.0F, 22.0F, 0.0F, false);

        // snakeFive narrows the body box from 12 by 13 to 10 by 11, and snakeSix narrows it
        // further to 8 by 9, tapering the chain.
        snakeFive = new ModelRenderer(this);
        snakeFive.func_78793_a(0.0F, 0.0F, 22.0F);
        snakeFour.func_78792_a(snakeFive);
        snakeFive.func_78784_a(226, 0).func_228303_a_(
                -1.0F, -6.0F, 0.0F, 2.0F, 1.0F, 22.0F, 0.0F, false);
        snakeFive.func_78784_a(226, 69).func_228303_a_(
                -1.0F, 6.0F, 0.0F, 2.0F, 1.0F, 22.0F, 0.0F, false);
        snakeFive.func_78784_a(166, 127).func_228303_a_(
                -6.0F, -4.0F, 0.0F, 1.0F, 9.0F, 22.0F, 0.0F, false);
        snakeFive.func_78784_a(0, 70).func_228303_a_(
                -5.0F, -5.0F, 0.0F, 10.0F, 11.0F, 22.0F, 0.0F, false);
        snakeFive.func_78784_a(182, 87).func_228303_a_(
                0.0F, -13.0F, 0.0F, 0.0F, 7.0F, 22.0F, 0.0F, false);
        snakeFive.func_78784_a(166, 127).func_228303_a_(
                5.0F, -4.0F, 0.0F, 1.0F, 9.0F, 22.0F, 0.0F, true);

        cube_r29 = new ModelRenderer(this);
        cube_r29.func_78793_a(0.0F, 7.0F, 1.0F);
        snakeFive.func_78792_a(cube_r29);
        setRotationAngle(cube_r29, 0.0F, 0.0F, -3.1416F);
        cube_r29.func_78784_a(182, 87).func_228303_a_(
                0.0F, -4.0F, -1.0F, 0.0F, 4.0F, 22.0F, 0.0F, false);

        snakeSix = new ModelRenderer(this);
        snakeSix.func_78793_a(0.0F, 0.0F, 22.0F);
        snakeFive.func_78792_a(snakeSix);
        snakeSix.func_78784_a(226, 46).func_228303_a_(
                -1.0F, 5.0F, 0.0F, 2.0F, 1.0F, 22.0F, 0.0F, false);
        // Boxes starting at z 22 and 23 lie past the end of snakeSix's 22-long boxes; with no
        // seventh segment they form the end of the chain. The top fin here is 28 long instead of
        // 22.
        snakeSix.func_78784_a(56, 103).func_228303_a_(
                -1.0F, -5.0F, 22.0F, 2.0F, 11.0F, 1.0F, 0.0F, false);
        snakeSix.func_78784_a(226, 23).func_228303_a_(
                -1.0F, -5.0F, 0.0F, 2.0F, 1.0F, 22.0F, 0.0F, false);
        snakeSix.func_78784_a(64, 101).func_228303_a_(
                0.0F, -12.0F, 0.0F, 0.0F, 7.0F, 28.0F, 0.0F, false);
        snakeSix.func_78784_a(44, 200).func_228303_a_(
                -5.0F, -3.0F, 0.0F, 1.0F, 7.0F, 21.0F, 0.0F, false);
        snakeSix.func_78784_a(64, 70).func_228303_a_(
                -4.0F, -4.0F, 0.0F, 8.0F, 9.0F, 22.0F, 0.0F, false);
        snakeSix.func_78784_a(238, 165).func_228303_a_(
                0.0F, -5.0F, 23.0F, 0.0F, 11.0F, 11.0F, 0.0F, false);
        snakeSix.func_78784_a(44, 200).func_228303_a_(
                4.0F, -3.0F, 0.0F, 1.0F, 7.0F, 21.0F, 0.0F, true);

        // cube_r30's box runs z -16 to 14 about its pivot at z 16, so it spans segment z 0 to 30,
        // longer than the lower fins of earlier segments.
        cube_r30 = new ModelRenderer(this);
        cube_r30.func_78793_a(0.0F, 9.5F, 16.0F);
        snakeSix.func_78792_a(cube_r30);
        setRotationAngle(cube_r30, 0.0F, 0.0F, -3.1416F);
        cube_r30.func_78784_a(62, 99).func_228303_a_(
                0.0F, -0.5F, -16.0F, 0.0F, 4.0F, 30.0F, 0.0F, true);

        // Added head to tail. func_225597_a_ walks the list by index but gives each entry the same
        // angle, so the order only matters to other users of segments.
        segments.add(snakeOne);
        segments.add(snakeTwo);
        segments.add(snakeThree);
        segments.add(snakeFour);
        segments.add(snakeFive);
        segments.add(snakeSix);
    }

    /**
     * Poses the jaws first and the segments second; the two steps write to different parts, so
     * their order does not change the result.
     */
    @Override
    public void func_225597_a_(SeaKingEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks,
            float netHeadYaw, float headPitch) {
        // While progress is below 1, angle = sin(progress * π/2) * 0.7. At 0 the upper jaw is at
        // -40 degrees (-0.698 rad) and the lower at +0.698. At 0.5, angle is 0.7071 * 0.7 = 0.495,
        // giving -0.203 and +0.203. As progress nears 1, angle nears 0.7 and both jaws reach about
        // ±0.002, nearly level.
        if (this.biteAnimationProgress < 1f) {
            float angle = MathHelper.func_76126_a(this.biteAnimationProgress * 0.5f * (float) Math.PI) * 0.7f;

            this.upperMouth.field_78795_f = (float) Math.toRadians(-40)
                    + angle;
            this.lowerMouth.field_78795_f = (float) Math.toRadians(40)
                    - angle;
        } else if (biteAnimationProgress >= 1f) {
            entity.field_82175_bq = false;
            this.upperMouth.field_78795_f = (float) Math.toRadians(0);
            this.lowerMouth.field_78795_f = (float) Math.toRadians(0);
        }

        // Sum of the squared differences between two pairs of values read from the entity. It is
        // only compared with 0, so no square root is taken, and a nonzero difference in either
        // pair counts as movement.
        double speed = Math.pow(entity.field_70169_q - entity.func_226277_ct_(), 2)
                + Math.pow(entity.field_70166_s - entity.func_226281_cx_(), 2);
        // When the value is 0 nothing is written, so the segments keep whatever yaw the last
        // moving call left rather than returning to straight.
        if (speed > 0) {
            float oscillationRate = 3.48451f;

            // Sway each body segment while the entity is moving
            for (int i = 0; i < this.segments.size(); i++) {
                ModelRenderer tempPart = this.segments.get(i);

                // 0.017453292 is π/180, so ageInTicks * 3.48451 is taken as degrees and one cycle
                // lasts 360 / 3.48451 ≈ 103.3 ticks. The peak is 1.1415927 * 0.065 ≈ 0.0742 rad
                // (about 4.25 degrees), reached at ageInTicks 0 and reached negated near tick
                // 51.7.
                tempPart.field_78796_g = (float) Math.cos(ageInTicks * oscillationRate * 0.017453292f) * 1.1415927f
                        * 0.065f;
            }
        }
    }

    @Override
    public void func_212843_a_(SeaKingEntity entity, float limbSwing, float limbSwingAmount, float partialTicks) {
        // Given the parameter type, instanceof is false only for a null entity, and then the
        // stored progress is left unchanged. Otherwise partialTicks is passed straight to
        // getBiteAnimationProgress.
        if (entity instanceof SeaKingEntity) this.biteAnimationProgress = entity
                .getBiteAnimationProgress(partialTicks);
    }

    @Override
    public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay,
            float red, float green, float blue, float alpha) {
        // Only the two roots receive these arguments. Every other part is reachable from head or
        // body through the func_78792_a calls in the constructor, so a new part not attached under
        // one of them never receives them.
        head.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        body.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
    }

    /**
     * Assigns x, y and z to field_78795_f, field_78796_g and field_78808_h. None of the parts it
     * is called on is among the jaws or segments that func_225597_a_ rewrites, so these
     * constructor tilts are never overwritten.
     */
    public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
        modelRenderer.field_78795_f = x;
        modelRenderer.field_78796_g = y;
        modelRenderer.field_78808_h = z;
    }
}
