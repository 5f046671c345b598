/*
 * Builds a multi-part creature model for a morph and poses it procedurally every frame. The
 * constructor creates ten root parts (head, body, two arms and six legs), hangs a large tree of
 * hair strands and fixed sub-pieces beneath them, and gives each piece a pivot, a base rotation
 * and its boxes. Each pose call to func_225597_a_ first restores the base angles through
 * resetBasePose. It then picks one of three animations (idle, walk or run) from the movement
 * amount and func_70051_ag(), and each animation layers sine and cosine waves onto those angles.
 * func_225598_a_ draws the ten roots, and their children are drawn through them.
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
 * Modelo del morph con animaciones procedurales de reposo, caminata y carrera.
 */
public class GomaNoSoModel<T extends LivingEntity> extends MorphModel<T> implements IHasArm {

    /**
     * Root part for the head. It is pivoted at y -24 with a base x tilt of 0.2618 radians and
     * carries two 8x10x8 boxes. Its only direct child is the hair group, so every strand turns
     * with the head.
     */
    private final ModelRenderer head;
            /**
             * Grouping part with no boxes of its own. It sits at the head's origin, and every
             * strand pivot plus cube_r1 to cube_r12 hang from it. resetBasePose zeroes it, and no
             * animation method moves it directly.
             */
            private final ModelRenderer hair;
            /**
             * The cube_rN fields are fixed sub-pieces. Each gets its own pivot and rotation once
             * in the constructor so that a box can sit at an angle inside its parent. No pose
             * method changes them after that.
             */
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
            private final ModelRenderer cube_r12;
            /**
             * hair1 and the other hairN fields are the animated strand roots. Each has seven
             * cube_r children forming a curled chain, and idleTentacle or movingTentacle add
             * offsets to the root's angles every frame.
             */
            private final ModelRenderer hair1;
            private final ModelRenderer cube_r13;
            private final ModelRenderer cube_r14;
            private final ModelRenderer cube_r15;
            private final ModelRenderer cube_r16;
            private final ModelRenderer cube_r17;
            private final ModelRenderer cube_r18;
            private final ModelRenderer cube_r19;
            private final ModelRenderer hair2;
            private final ModelRenderer cube_r20;
            private final ModelRenderer cube_r21;
            private final ModelRenderer cube_r22;
            private final ModelRenderer cube_r23;
            private final ModelRenderer cube_r24;
            private final ModelRenderer cube_r25;
            private final ModelRenderer cube_r26;
            private final ModelRenderer hair4;
            private final ModelRenderer cube_r27;
            private final ModelRenderer cube_r28;
            private final ModelRenderer cube_r29;
            private final ModelRenderer cube_r30;
            private final ModelRenderer cube_r31;
            private final ModelRenderer cube_r32;
            private final ModelRenderer cube_r33;
            private final ModelRenderer hair5;
            private final ModelRenderer cube_r34;
            private final ModelRenderer cube_r35;
            private final ModelRenderer cube_r36;
            private final ModelRenderer cube_r37;
            private final ModelRenderer cube_r38;
            private final ModelRenderer cube_r39;
            private final ModelRenderer cube_r40;
            private final ModelRenderer hair6;
            private final ModelRenderer cube_r41;
            private final ModelRenderer cube_r42;
            private final ModelRenderer cube_r43;
            private final ModelRenderer cube_r44;
            private final ModelRenderer cube_r45;
            private final ModelRenderer cube_r46;
            private final ModelRenderer cube_r47;
            private final ModelRenderer hair7;
            private final ModelRenderer cube_r48;
            private final ModelRenderer cube_r49;
            private final ModelRenderer cube_r50;
            private final ModelRenderer cube_r51;
            private final ModelRenderer cube_r52;
            private final ModelRenderer cube_r53;
            private final ModelRenderer cube_r54;
            private final ModelRenderer hair8;
            private final ModelRenderer cube_r55;
            private final ModelRenderer cube_r56;
            private final ModelRenderer cube_r57;
            private final ModelRenderer cube_r58;
            private final ModelRenderer cube_r59;
            private final ModelRenderer cube_r60;
            private final ModelRenderer cube_r61;
            private final ModelRenderer hair9;
            private final ModelRenderer cube_r62;
            private final ModelRenderer cube_r63;
            private final ModelRenderer cube_r64;
            private final ModelRenderer cube_r65;
            private final ModelRenderer cube_r66;
            private final ModelRenderer cube_r67;
            private final ModelRenderer cube_r68;
            private final ModelRenderer hair10;
            private final ModelRenderer cube_r69;
            private final ModelRenderer cube_r70;
            private final ModelRenderer cube_r71;
            private final ModelRenderer cube_r72;
            private final ModelRenderer cube_r73;
            private final ModelRenderer cube_r74;
            private final ModelRenderer cube_r75;
            private final ModelRenderer hair12;
            private final ModelRenderer cube_r76;
            private final ModelRenderer cube_r77;
            private final ModelRenderer cube_r78;
            private final ModelRenderer cube_r79;
            private final ModelRenderer cube_r80;
            private final ModelRenderer cube_r81;
            private final ModelRenderer cube_r82;
            private final ModelRenderer hair13;
            private final ModelRenderer cube_r83;
            private final ModelRenderer cube_r84;
            private final ModelRenderer cube_r85;
            private final ModelRenderer cube_r86;
            private final ModelRenderer cube_r87;
            private final ModelRenderer cube_r88;
            private final ModelRenderer cube_r89;
            private final ModelRenderer hair14;
            private final ModelRenderer cube_r90;
            private final ModelRenderer cube_r91;
            private final ModelRenderer cube_r92;
            private final ModelRenderer cube_r93;
            private final ModelRenderer cube_r94;
            private final ModelRenderer cube_r95;
            private final ModelRenderer cube_r96;
            private final ModelRenderer hair15;
            private final ModelRenderer cube_r97;
            private final ModelRenderer cube_r98;
            private final ModelRenderer cube_r99;
            private final ModelRenderer cube_r100;
            private final ModelRenderer cube_r101;
            private final ModelRenderer cube_r102;
            private final ModelRenderer cube_r103;
            private final ModelRenderer hair17;
            private final ModelRenderer cube_r104;
            private final ModelRenderer cube_r105;
            private final ModelRenderer cube_r106;
            private final ModelRenderer cube_r107;
            private final ModelRenderer cube_r108;
            private final ModelRenderer cube_r109;
            private final ModelRenderer cube_r110;
            private final ModelRenderer hair18;
            private final ModelRenderer cube_r111;
            private final ModelRenderer cube_r112;
            private final ModelRenderer cube_r113;
            private final ModelRenderer cube_r114;
            private final ModelRenderer cube_r115;
            private final ModelRenderer cube_r116;
            private final ModelRenderer cube_r117;
            /**
             * hairdo1 to hairdo9 are shorter strands of four cube_r children each, pivoted around
             * z 0.66 to 7.56 behind the hairN roots. Only the idle animation moves them, so while
             * walking or running they hold the pose resetBasePose gives them.
             */
            private final ModelRenderer hairdo1;
            private final ModelRenderer cube_r118;
            private final ModelRenderer cube_r119;
            private final ModelRenderer cube_r120;
            private final ModelRenderer cube_r121;
            private final ModelRenderer hairdo2;
            private final ModelRenderer cube_r122;
            private final ModelRenderer cube_r123;
            private final ModelRenderer cube_r124;
            private final ModelRenderer cube_r125;
            private final ModelRenderer hairdo3;
            private final ModelRenderer cube_r126;
            private final ModelRenderer cube_r127;
            private final ModelRenderer cube_r128;
            private final ModelRenderer cube_r129;
            private final ModelRenderer hairdo4;
            private final ModelRenderer cube_r130;
            private final ModelRenderer cube_r131;
            private final ModelRenderer cube_r132;
            private final ModelRenderer cube_r133;
            private final ModelRenderer hairdo5;
            private final ModelRenderer cube_r134;
            private final ModelRenderer cube_r135;
            private final ModelRenderer cube_r136;
            private final ModelRenderer cube_r137;
            private final ModelRenderer hairdo6;
            private final ModelRenderer cube_r138;
            private final ModelRenderer cube_r139;
            private final ModelRenderer cube_r140;
            private final ModelRenderer cube_r141;
            private final ModelRenderer hairdo7;
            private final ModelRenderer cube_r142;
            private final ModelRenderer cube_r143;
            private final ModelRenderer cube_r144;
            private final ModelRenderer cube_r145;
            private final ModelRenderer hairdo8;
            private final ModelRenderer cube_r146;
            private final ModelRenderer cube_r147;
            private final ModelRenderer cube_r148;
            private final ModelRenderer cube_r149;
            private final ModelRenderer hairdo9;
            private final ModelRenderer cube_r150;
            private final ModelRenderer cube_r151;
            private final ModelRenderer cube_r152;
            private final ModelRenderer cube_r153;
            /**
             * Torso root, pivoted at y -23, one unit from the head pivot, with the same 0.2618
             * base tilt as the head. Head, arms and legs are separate roots, so body sway does not
             * carry them along.
             */
            private final ModelRenderer body;
            private final ModelRenderer cube_r154;
            private final ModelRenderer cube_r155;
            /**
             * Left and right arm roots built as mirror images. Their pivots are at x -11 and 11,
             * their base y and z angles have flipped signs, and arm1's main boxes carry the mirror
             * flag. The pose methods mirror the z motion by subtracting it for arm2.
             */
            private final ModelRenderer arm1;
            private final ModelRenderer cube_r156;
            private final ModelRenderer cube_r157;
            private final ModelRenderer cube_r158;
            private final ModelRenderer cube_r159;
            private final ModelRenderer cube_r160;
            private final ModelRenderer cube_r161;
            private final ModelRenderer cube_r162;
            private final ModelRenderer arm2;
            private final ModelRenderer cube_r163;
            private final ModelRenderer cube_r164;
            private final ModelRenderer cube_r165;
            private final ModelRenderer cube_r166;
            private final ModelRenderer cube_r167;
            private final ModelRenderer cube_r168;
            private final ModelRenderer cube_r169;
            /**
             * Six leg roots spaced along z at 2, 6 and 10, with pivots at x of about ±5 or ±4.
             * Each leg's boxes reach toward negative z in its own frame. Its base y angle
             * (±0.5236, ±1.5708 or ±2.618) turns it to its place around the body.
             */
            private final ModelRenderer leg1;
            private final ModelRenderer cube_r170;
            private final ModelRenderer cube_r171;
            private final ModelRenderer cube_r172;
            private final ModelRenderer leg2;
            private final ModelRenderer cube_r173;
            private final ModelRenderer cube_r174;
            private final ModelRenderer cube_r175;
            private final ModelRenderer leg3;
            private final ModelRenderer cube_r176;
            private final ModelRenderer cube_r177;
            private final ModelRenderer cube_r178;
            private final ModelRenderer leg4;
            private final ModelRenderer cube_r179;
            private final ModelRenderer cube_r180;
            private final ModelRenderer cube_r181;
            private final ModelRenderer leg5;
            private final ModelRenderer cube_r182;
            private final ModelRenderer cube_r183;
            private final ModelRenderer cube_r184;
            private final ModelRenderer leg6;
            private final ModelRenderer cube_r185;
            private final ModelRenderer cube_r186;
            private final ModelRenderer cube_r187;

    /**
     * Builds the whole part tree once; nothing here runs per frame. Every part goes through the
     * same steps. It is created on this model and its pivot is set with func_78793_a. If it is not
     * a root, it is attached to a parent with func_78792_a. Its base angles come from
     * setRotationAngle, and its boxes come from func_78784_a(u, v).func_228303_a_ with an origin,
     * a size, a grow amount and a mirror flag. The base angles here for head, body, arms, legs and
     * strands are repeated in resetBasePose, and the two must stay identical.
     */
    public GomaNoSoModel() {
        super(0.0F);

        // Both 128 values are assigned before the first new ModelRenderer(this), so every part is
        // created after they are in place. Moving these lines below any part construction would
        // let that part be built with different values.
        field_78090_t = 128;
                field_78089_u = 128;

                // The head pivot is at y -24, and its boxes extend from y -10 to 0 in head space.
                // Turning the head therefore rotates it around the edge of the boxes at y 0.
                head = new ModelRenderer(this);
                head.func_78793_a(0.0F, -24.0F, 0.0F);
                // 0.2618 radians is pi/12, about 15 degrees. It is the rest tilt that
                // resetBasePose writes back each frame and that the idle, walk and run methods add
                // to.
                setRotationAngle(head, 0.2618F, 0.0F, 0.0F);
                head.func_78784_a(0, 68).func_228303_a_(-4.0F, -10.0F, -4.0F, 8.0F, 10.0F, 8.0F, 0.0F, false);
                // The same 8x10x8 box is added again with a 0.5 grow and a different texture area,
                // so it wraps the first as a shell about 9x11x9 across.
                head.func_78784_a(56, 0).func_228303_a_(-4.0F, -10.0F, -4.0F, 8.0F, 10.0F, 8.0F, 0.5F, false);

                hair = new ModelRenderer(this);
                // The pivot is at the head's own origin, so hair adds no offset and every strand
                // coordinate below is effectively in head space.
                hair.func_78793_a(0.0F, 0.0F, 0.0F);
                head.func_78792_a(hair);


                // cube_r1 to cube_r12 share one of two pivots: x -5.7447 or 5.7447, at y -2.9958
                // and z -6, with six pieces on each side. Only the rotation and box origin differ
                // between them. Their z rotations step through 0.1309, 0.2618, 0.3927, 0.5236,
                // 0.6545 and 0.7854 (negated on the right), so the boxes fan out in an arc.
                cube_r1 = new ModelRenderer(this);
                cube_r1.func_78793_a(-5.7447F, -2.9958F, -6.0F);
                hair.func_78792_a(cube_r1);
                setRotationAngle(cube_r1, -0.2618F, -0.0436F, 0.6545F);
                // Grow values on these pieces climb with the z angle: -0.2 at 0.1309, then -0.1,
                // 0, 0.1, 0.2, and 0.25 at 0.7854. Pieces farther round the arc are therefore
                // drawn slightly larger.
                cube_r1.func_78784_a(72, 43).func_228303_a_(-2.3129F, -5.2584F, -0.8078F, 2.0F, 3.0F, 2.0F, 0.2F, false);

                cube_r2 = new ModelRenderer(this);
                cube_r2.func_78793_a(-5.7447F, -2.9958F, -6.0F);
                hair.func_78792_a(cube_r2);
                setRotationAngle(cube_r2, -0.2618F, -0.2182F, 0.2618F);
                cube_r2.func_78784_a(72, 43).func_228303_a_(-2.6991F, 2.8427F, -0.805F, 2.0F, 3.0F, 2.0F, -0.1F, false);

                cube_r3 = new ModelRenderer(this);
                cube_r3.func_78793_a(-5.7447F, -2.9958F, -6.0F);
                hair.func_78792_a(cube_r3);
                setRotationAngle(cube_r3, -0.2618F, 0.0F, 0.7854F);
                cube_r3.func_78784_a(72, 43).func_228303_a_(-3.0951F, -8.331F, -0.7806F, 2.0F, 3.0F, 2.0F, 0.25F, false);

                cube_r4 = new ModelRenderer(this);
                cube_r4.func_78793_a(-5.7447F, -2.9958F, -6.0F);
                hair.func_78792_a(cube_r4);
                setRotationAngle(cube_r4, -0.2618F, -0.0873F, 0.5236F);
                cube_r4.func_78784_a(72, 43).func_228303_a_(-2.0605F, -2.3871F, -0.8592F, 2.0F, 3.0F, 2.0F, 0.1F, false);

                cube_r5 = new ModelRenderer(this);
                cube_r5.func_78793_a(-5.7447F, -2.9958F, -6.0F);
                hair.func_78792_a(cube_r5);
                setRotationAngle(cube_r5, -0.2618F, -0.1309F, 0.3927F);
                cube_r5.func_78784_a(72, 43).func_228303_a_(-2.1775F, 0.3477F, -0.8985F, 2.0F, 3.0F, 2.0F, 0.0F, false);

                cube_r6 = new ModelRenderer(this);
                // The right-side pieces mirror the left. Pivot x and the y and z angles change
                // sign, and the mirror flag is true. The box x origin is moved so the 2-wide box
                // lands mirror-wise: for example, -2.6991 becomes -(-2.6991) - 2 = 0.6991.
                cube_r6.func_78793_a(5.7447F, -2.9958F, -6.0F);
                hair.func_78792_a(cube_r6);
                setRotationAngle(cube_r6, -0.2618F, 0.2182F, -0.1309F);
                cube_r6.func_78784_a(72, 43).func_228303_a_(1.4204F, 5.1664F, -0.7578F, 2.0F, 3.0F, 2.0F, -0.2F, true);

                cube_r7 = new ModelRenderer(this);
                cube_r7.func_78793_a(5.7447F, -2.9958F, -6.0F);
                hair.func_78792_a(cube_r7);
                setRotationAngle(cube_r7, -0.2618F, 0.2182F, -0.2618F);
                cube_r7.func_78784_a(72, 43).func_228303_a_(0.6991F, 2.8427F, -0.805F, 2.0F, 3.0F, 2.0F, -0.1F, true);

                cube_r8 = new ModelRenderer(this);
                cube_r8.func_78793_a(5.7447F, -2.9958F, -6.0F);
                hair.func_78792_a(cube_r8);
                setRotationAngle(cube_r8, -0.2618F, 0.1309F, -0.3927F);
                cube_r8.func_78784_a(72, 43).func_228303_a_(0.1775F, 0.3477F, -0.8985F, 2.0F, 3.0F, 2.0F, 0.0F, true);

                cube_r9 = new ModelRenderer(this);
                cube_r9.func_78793_a(5.7447F, -2.9958F, -6.0F);
                hair.func_78792_a(cube_r9);
                setRotationAngle(cube_r9, -0.2618F, 0.0873F, -0.5236F);
                cube_r9.func_78784_a(72, 43).func_228303_a_(0.0605F, -2.3871F, -0.8592F, 2.0F, 3.0F, 2.0F, 0.1F, true);

                cube_r10 = new ModelRenderer(this);
                cube_r10.func_78793_a(5.7447F, -2.9958F, -6.0F);
                hair.func_78792_a(cube_r10);
                setRotationAngle(cube_r10, -0.2618F, 0.0F, -0.7854F);
                cube_r10.func_78784_a(72, 43).func_228303_a_(1.0951F, -8.331F, -0.7806F, 2.0F, 3.0F, 2.0F, 0.25F, true);

                cube_r11 = new ModelRenderer(this);
                cube_r11.func_78793_a(5.7447F, -2.9958F, -6.0F);
                hair.func_78792_a(cube_r11);
                setRotationAngle(cube_r11, -0.2618F, 0.0436F, -0.6545F);
                cube_r11.func_78784_a(72, 43).func_228303_a_(0.3129F, -5.2584F, -0.8078F, 2.0F, 3.0F, 2.0F, 0.2F, true);

                cube_r12 = new ModelRenderer(this);
                cube_r12.func_78793_a(-5.7447F, -2.9958F, -6.0F);
                hair.func_78792_a(cube_r12);
                setRotationAngle(cube_r12, -0.2618F, -0.2182F, 0.1309F);
                cube_r12.func_78784_a(72, 43).func_228303_a_(-3.4204F, 5.1664F, -0.7578F, 2.0F, 3.0F, 2.0F, -0.2F, false);

                // First strand root, pivoted at (-3, -6.8514, 6.9726) and tipped about -1.44
                // radians (about 82.5 degrees) in x, with one box of its own. Its seven children
                // sit at a few pivots, and each adds a fixed x rotation on top of this one, which
                // builds the curl.
                hair1 = new ModelRenderer(this);
                hair1.func_78793_a(-3.0F, -6.8514F, 6.9726F);
                hair.func_78792_a(hair1);
                setRotationAngle(hair1, -1.4399F, -0.1309F, 0.0F);
                hair1.func_78784_a(72, 38).func_228303_a_(-1.0F, 6.7514F, -6.1726F, 2.0F, 3.0F, 2.0F, 0.0F, false);

                // cube_r13, cube_r14 and cube_r15 each have their own pivot and place boxes along
                // one end of the curl. cube_r16 to cube_r19 share the pivot (0, 1.9514, -2.0226)
                // and differ only in box origin and in x angle (-0.2618, -0.5236, -0.7854,
                // -1.1781), stacking the segments of the other end.
                cube_r13 = new ModelRenderer(this);
                cube_r13.func_78793_a(0.0F, -2.9236F, 3.2726F);
                hair1.func_78792_a(cube_r13);
                setRotationAngle(cube_r13, -0.9163F, 0.0F, 0.0F);
                cube_r13.func_78784_a(72, 38).func_228303_a_(-1.0F, -1.5F, -1.0F, 2.0F, 3.0F, 2.0F, 0.1F, false);

                cube_r14 = new ModelRenderer(this);
                cube_r14.func_78793_a(0.0F, -4.3986F, 5.3274F);
                hair1.func_78792_a(cube_r14);
                setRotationAngle(cube_r14, -0.2618F, 0.0F, 0.0F);
                cube_r14.func_78784_a(72, 38).func_228303_a_(-1.0F, -4.45F, -1.0F, 2.0F, 3.0F, 2.0F, -0.1F, false);

                cube_r15 = new ModelRenderer(this);
                cube_r15.func_78793_a(0.0F, -4.8236F, 5.0707F);
                hair1.func_78792_a(cube_r15);
                setRotationAngle(cube_r15, -0.5236F, 0.0F, 0.0F);
                cube_r15.func_78784_a(72, 38).func_228303_a_(-1.0F, -1.5F, -1.0F, 2.0F, 3.0F, 2.0F, 0.0F, false);

                cube_r16 = new ModelRenderer(this);
                cube_r16.func_78793_a(0.0F, 1.9514F, -2.0226F);
                hair1.func_78792_a(cube_r16);
                setRotationAngle(cube_r16, -0.2618F, 0.0F, 0.0F);
                // Grow values along the shared-pivot run are 0.1, 0.2, 0.3 and then 0.2 again, so
                // the middle segments swell slightly.
                cube_r16.func_78784_a(72, 38).func_228303_a_(-1.0F, 2.5612F, -2.7348F, 2.0F, 3.0F, 2.0F, 0.1F, false);

                cube_r17 = new ModelRenderer(this);
                cube_r17.func_78793_a(0.0F, 1.9514F, -2.0226F);
                hair1.func_78792_a(cube_r17);
                setRotationAngle(cube_r17, -0.5236F, 0.0F, 0.0F);
                cube_r17.func_78784_a(72, 38).func_228303_a_(-1.0F, -0.1136F, -1.9952F, 2.0F, 3.0F, 2.0F, 0.2F, false);

                cube_r18 = new ModelRenderer(this);
                cube_r18.func_78793_a(0.0F, 1.9514F, -2.0226F);
                hair1.func_78792_a(cube_r18);
                setRotationAngle(cube_r18, -0.7854F, 0.0F, 0.0F);
                cube_r18.func_78784_a(72, 38).func_228303_a_(-1.0F, -3.0194F, -1.9768F, 2.0F, 3.0F, 2.0F, 0.3F, false);

                cube_r19 = new ModelRenderer(this);
                cube_r19.func_78793_a(0.0F, 1.9514F, -2.0226F);
                hair1.func_78792_a(cube_r19);
                setRotationAngle(cube_r19, -1.1781F, 0.0F, 0.0F);
                cube_r19.func_78784_a(72, 38).func_228303_a_(-1.0F, -5.3486F, -3.1659F, 2.0F, 3.0F, 2.0F, 0.2F, false);

                // hair2 has no box of its own. Its children carry a 0.3951 x offset in their
                // pivots instead. It pairs with hair18: pivot x 6 against -6, y angle 0.3927
                // against -0.3927.
                hair2 = new ModelRenderer(this);
                hair2.func_78793_a(6.0F, -8.0514F, 6.9726F);
                hair.func_78792_a(hair2);
                setRotationAngle(hair2, -1.309F, 0.3927F, 0.0F);


                cube_r20 = new ModelRenderer(this);
                cube_r20.func_78793_a(0.3951F, -0.8124F, 3.4877F);
                hair2.func_78792_a(cube_r20);
                setRotationAngle(cube_r20, -0.9163F, 0.0F, 0.0F);
                cube_r20.func_78784_a(72, 38).func_228303_a_(-1.0F, -1.5F, -1.0F, 2.0F, 3.0F, 2.0F, 0.1F, true);

                cube_r21 = new ModelRenderer(this);
                cube_r21.func_78793_a(0.3951F, -2.2874F, 5.5424F);
                hair2.func_78792_a(cube_r21);
                setRotationAngle(cube_r21, -0.2618F, 0.0F, 0.0F);
                cube_r21.func_78784_a(72, 38).func_228303_a_(-1.0F, -4.45F, -1.0F, 2.0F, 3.0F, 2.0F, -0.1F, true);

                cube_r22 = new ModelRenderer(this);
                cube_r22.func_78793_a(0.3951F, -2.7124F, 5.2857F);
                hair2.func_78792_a(cube_r22);
                setRotationAngle(cube_r22, -0.5236F, 0.0F, 0.0F);
                cube_r22.func_78784_a(72, 38).func_228303_a_(-1.0F, -1.5F, -1.0F, 2.0F, 3.0F, 2.0F, 0.0F, true);

                cube_r23 = new ModelRenderer(this);
                cube_r23.func_78793_a(0.3951F, 4.0626F, -1.8076F);
                hair2.func_78792_a(cube_r23);
                setRotationAngle(cube_r23, -0.2618F, 0.0F, 0.0F);
                cube_r23.func_78784_a(72, 38).func_228303_a_(-1.0F, 2.5612F, -2.7347F, 2.0F, 3.0F, 2.0F, 0.1F, true);

                cube_r24 = new ModelRenderer(this);
                cube_r24.func_78793_a(0.3951F, 4.0626F, -1.8076F);
                hair2.func_78792_a(cube_r24);
                setRotationAngle(cube_r24, -0.5236F, 0.0F, 0.0F);
                cube_r24.func_78784_a(72, 38).func_228303_a_(-1.0F, -0.1136F, -1.9952F, 2.0F, 3.0F, 2.0F, 0.2F, true);

                cube_r25 = new ModelRenderer(this);
                cube_r25.func_78793_a(0.3951F, 4.0626F, -1.8076F);
                hair2.func_78792_a(cube_r25);
                setRotationAngle(cube_r25, -0.7854F, 0.0F, 0.0F);
                cube_r25.func_78784_a(72, 38).func_228303_a_(-1.0F, -3.0194F, -1.9768F, 2.0F, 3.0F, 2.0F, 0.3F, true);

                cube_r26 = new ModelRenderer(this);
                cube_r26.func_78793_a(0.3951F, 4.0626F, -1.8076F);
                hair2.func_78792_a(cube_r26);
                setRotationAngle(cube_r26, -1.1781F, 0.0F, 0.0F);
                cube_r26.func_78784_a(72, 38).func_228303_a_(-1.0F, -5.3486F, -3.1659F, 2.0F, 3.0F, 2.0F, 0.2F, true);

                // Mirror of hair1 across x: pivot x 3 instead of -3 and y angle 0.1309 instead of
                // -0.1309. The children use the same coordinates as hair1's, with the mirror flag
                // set.
                hair4 = new ModelRenderer(this);
                hair4.func_78793_a(3.0F, -6.8514F, 6.9726F);
                hair.func_78792_a(hair4);
                setRotationAngle(hair4, -1.4399F, 0.1309F, 0.0F);
                hair4.func_78784_a(72, 38).func_228303_a_(-1.0F, 6.7514F, -6.1726F, 2.0F, 3.0F, 2.0F, 0.0F, true);

                cube_r27 = new ModelRenderer(this);
                cube_r27.func_78793_a(0.0F, -2.9236F, 3.2726F);
                hair4.func_78792_a(cube_r27);
                setRotationAngle(cube_r27, -0.9163F, 0.0F, 0.0F);
                cube_r27.func_78784_a(72, 38).func_228303_a_(-1.0F, -1.5F, -1.0F, 2.0F, 3.0F, 2.0F, 0.1F, true);

                cube_r28 = new ModelRenderer(this);
                cube_r28.func_78793_a(0.0F, -4.3986F, 5.3274F);
                hair4.func_78792_a(cube_r28);
                setRotationAngle(cube_r28, -0.2618F, 0.0F, 0.0F);
                cube_r28.func_78784_a(72, 38).func_228303_a_(-1.0F, -4.45F, -1.0F, 2.0F, 3.0F, 2.0F, -0.1F, true);

                cube_r29 = new ModelRenderer(this);
                cube_r29.func_78793_a(0.0F, -4.8236F, 5.0707F);
                hair4.func_78792_a(cube_r29);
                setRotationAngle(cube_r29, -0.5236F, 0.0F, 0.0F);
                cube_r29.func_78784_a(72, 38).func_228303_a_(-1.0F, -1.5F, -1.0F, 2.0F, 3.0F, 2.0F, 0.0F, true);

                cube_r30 = new ModelRenderer(this);
                cube_r30.func_78793_a(0.0F, 1.9514F, -2.0226F);
                hair4.func_78792_a(cube_r30);
                setRotationAngle(cube_r30, -0.2618F, 0.0F, 0.0F);
                cube_r30.func_78784_a(72, 38).func_228303_a_(-1.0F, 2.5612F, -2.7348F, 2.0F, 3.0F, 2.0F, 0.1F, true);

                cube_r31 = new ModelRenderer(this);
                cube_r31.func_78793_a(0.0F, 1.9514F, -2.0226F);
                hair4.func_78792_a(cube_r31);
                setRotationAngle(cube_r31, -0.5236F, 0.0F, 0.0F);
                cube_r31.func_78784_a(72, 38).func_228303_a_(-1.0F, -0.1136F, -1.9952F, 2.0F, 3.0F, 2.0F, 0.2F, true);

                cube_r32 = new ModelRenderer(this);
                cube_r32.func_78793_a(0.0F, 1.9514F, -2.0226F);
                hair4.func_78792_a(cube_r32);
                setRotationAngle(cube_r32, -0.7854F, 0.0F, 0.0F);
                cube_r32.func_78784_a(72, 38).func_228303_a_(-1.0F, -3.0194F, -1.9768F, 2.0F, 3.0F, 2.0F, 0.3F, true);

                cube_r33 = new ModelRenderer(this);
                cube_r33.func_78793_a(0.0F, 1.9514F, -2.0226F);
                hair4.func_78792_a(cube_r33);
                setRotationAngle(cube_r33, -1.1781F, 0.0F, 0.0F);
                cube_r33.func_78784_a(72, 38).func_228303_a_(-1.0F, -5.3486F, -3.1659F, 2.0F, 3.0F, 2.0F, 0.2F, true);

                // Centre strand at x 0 with a steeper x angle of -1.5272. It has no mirror partner
                // and gets its own phase offsets in every animation.
                hair5 = new ModelRenderer(this);
                hair5.func_78793_a(0.0F, -6.0514F, 6.7726F);
                hair.func_78792_a(hair5);
                setRotationAngle(hair5, -1.5272F, 0.0F, 0.0F);
                hair5.func_78784_a(72, 38).func_228303_a_(-1.0F, 6.7514F, -6.1726F, 2.0F, 3.0F, 2.0F, 0.0F, false);
                hair5.func_78784_a(72, 38).func_228303_a_(-1.0F, 6.7514F, -6.1726F, 2.0F, 3.0F, 2.0F, 0.0F, false);
                hair5.func_78784_a(72, 38).func_228303_a_(-1.0F, 6.7514F, -6.1726F, 2.0F, 3.0F, 2.0F, 0.0F, false);

                cube_r34 = new ModelRenderer(this);
                cube_r34.func_78793_a(0.0F, -2.9236F, 3.2727F);
                hair5.func_78792_a(cube_r34);
                setRotationAngle(cube_r34, -0.9163F, 0.0F, 0.0F);
                cube_r34.func_78784_a(72, 38).func_228303_a_(-1.0F, -1.5F, -1.0F, 2.0F, 3.0F, 2.0F, 0.1F, false);
                cube_r34.func_78784_a(72, 38).func_228303_a_(-1.0F, -1.5F, -1.0F, 2.0F, 3.0F, 2.0F, 0.1F, false);
                cube_r34.func_78784_a(72, 38).func_228303_a_(-1.0F, -1.5F, -1.0F, 2.0F, 3.0F, 2.0F, 0.1F, false);

                cube_r35 = new ModelRenderer(this);
                cube_r35.func_78793_a(0.0F, -4.3986F, 5.3274F);
                hair5.func_78792_a(cube_r35);
                setRotationAngle(cube_r35, -0.2618F, 0.0F, 0.0F);
                cube_r35.func_78784_a(72, 38).func_228303_a_(-1.0F, -4.45F, -1.0F, 2.0F, 3.0F, 2.0F, -0.1F, false);
                cube_r35.func_78784_a(72, 38).func_228303_a_(-1.0F, -4.45F, -1.0F, 2.0F, 3.0F, 2.0F, -0.1F, false);
                cube_r35.func_78784_a(72, 38).func_228303_a_(-1.0F, -4.45F, -1.0F, 2.0F, 3.0F, 2.0F, -0.1F, false);

                cube_r36 = new ModelRenderer(this);
                cube_r36.func_78793_a(0.0F, -4.8236F, 5.0707F);
                hair5.func_78792_a(cube_r36);
                setRotationAngle(cube_r36, -0.5236F, 0.0F, 0.0F);
                cube_r36.func_78784_a(72, 38).func_228303_a_(-1.0F, -1.5F, -1.0F, 2.0F, 3.0F, 2.0F, 0.0F, false);
                cube_r36.func_78784_a(72, 38).func_228303_a_(-1.0F, -1.5F, -1.0F, 2.0F, 3.0F, 2.0F, 0.0F, false);
                cube_r36.func_78784_a(72, 38).func_228303_a_(-1.0F, -1.5F, -1.0F, 2.0F, 3.0F, 2.0F, 0.0F, false);

                cube_r37 = new ModelRenderer(this);
                cube_r37.func_78793_a(0.0F, 1.9514F, -2.0226F);
                hair5.func_78792_a(cube_r37);
                setRotationAngle(cube_r37, -0.2618F, 0.0F, 0.0F);
                cube_r37.func_78784_a(72, 38).func_228303_a_(-1.0F, 2.5612F, -2.7348F, 2.0F, 3.0F, 2.0F, 0.1F, false);
                cube_r37.func_78784_a(72, 38).func_228303_a_(-1.0F, 2.5612F, -2.7348F, 2.0F, 3.0F, 2.0F, 0.1F, false);
                cube_r37.func_78784_a(72, 38).func_228303_a_(-1.0F, 2.5612F, -2.7348F, 2.0F, 3.0F, 2.0F, 0.1F, false);

                cube_r38 = new ModelRenderer(this);
                cube_r38.func_78793_a(0.0F, 1.9514F, -2.0226F);
                hair5.func_78792_a(cube_r38);
                setRotationAngle(cube_r38, -0.5236F, 0.0F, 0.0F);
                cube_r38.func_78784_a(72, 38).func_228303_a_(-1.0F, -0.1136F, -1.9952F, 2.0F, 3.0F, 2.0F, 0.2F, false);
                cube_r38.func_78784_a(72, 38).func_228303_a_(-1.0F, -0.1136F, -1.9952F, 2.0F, 3.0F, 2.0F, 0.2F, false);
                cube_r38.func_78784_a(72, 38).func_228303_a_(-1.0F, -0.1136F, -1.9952F, 2.0F, 3.0F, 2.0F, 0.2F, false);

                cube_r39 = new ModelRenderer(this);
                cube_r39.func_78793_a(0.0F, 1.9514F, -2.0226F);
                hair5.func_78792_a(cube_r39);
                setRotationAngle(cube_r39, -0.7854F, 0.0F, 0.0F);
                cube_r39.func_78784_a(72, 38).func_228303_a_(-1.0F, -3.0194F, -1.9768F, 2.0F, 3.0F, 2.0F, 0.3F, false);
                cube_r39.func_78784_a(72, 38).func_228303_a_(-1.0F, -3.0194F, -1.9768F, 2.0F, 3.0F, 2.0F, 0.3F, false);
                cube_r39.func_78784_a(72, 38).func_228303_a_(-1.0F, -3.0194F, -1.9768F, 2.0F, 3.0F, 2.0F, 0.3F, false);

                cube_r40 = new ModelRenderer(this);
                cube_r40.func_78793_a(0.0F, 1.9514F, -2.0226F);
                hair5.func_78792_a(cube_r40);
                setRotationAngle(cube_r40, -1.1781F, 0.0F, 0.0F);
                cube_r40.func_78784_a(72, 38).func_228303_a_(-1.0F, -5.3486F, -3.1659F, 2.0F, 3.0F, 2.0F, 0.2F, false);
                cube_r40.func_78784_a(72, 38).func_228303_a_(-1.0F, -5.3486F, -3.1659F, 2.0F, 3.0F, 2.0F, 0.2F, false);
                cube_r40.func_78784_a(72, 38).func_228303_a_(-1.0F, -5.3486F, -3.1659F, 2.0F, 3.0F, 2.0F, 0.2F, false);

                // hair6 and hair7 form the outer back pair, at x -9 and 9 and z 4.9726. Their y
                // angles of -0.6545 and 0.6545 fan them farther to the sides than hair1 and hair4.
                hair6 = new ModelRenderer(this);
                hair6.func_78793_a(-9.0F, -6.8514F, 4.9726F);
                hair.func_78792_a(hair6);
                setRotationAngle(hair6, -1.4399F, -0.6545F, 0.0F);
                hair6.func_78784_a(72, 38).func_228303_a_(-1.0F, 6.7514F, -6.1726F, 2.0F, 3.0F, 2.0F, 0.0F, false);

                cube_r41 = new ModelRenderer(this);
                cube_r41.func_78793_a(0.0F, -2.9236F, 3.2726F);
                hair6.func_78792_a(cube_r41);
                setRotationAngle(cube_r41, -0.9163F, 0.0F, 0.0F);
                cube_r41.func_78784_a(72, 38).func_228303_a_(-1.0F, -1.5F, -1.0F, 2.0F, 3.0F, 2.0F, 0.1F, false);

                cube_r42 = new ModelRenderer(this);
                cube_r42.func_78793_a(0.0F, -4.3986F, 5.3274F);
                hair6.func_78792_a(cube_r42);
                setRotationAngle(cube_r42, -0.2618F, 0.0F, 0.0F);
                cube_r42.func_78784_a(72, 38).func_228303_a_(-1.0F, -4.45F, -1.0F, 2.0F, 3.0F, 2.0F, -0.1F, false);

                cube_r43 = new ModelRenderer(this);
                cube_r43.func_78793_a(0.0F, -4.8236F, 5.0707F);
                hair6.func_78792_a(cube_r43);
                setRotationAngle(cube_r43, -0.5236F, 0.0F, 0.0F);
                cube_r43.func_78784_a(72, 38).func_228303_a_(-1.0F, -1.5F, -1.0F, 2.0F, 3.0F, 2.0F, 0.0F, false);

                cube_r44 = new ModelRenderer(this);
                cube_r44.func_78793_a(0.0F, 1.9514F, -2.0226F);
                hair6.func_78792_a(cube_r44);
                setRotationAngle(cube_r44, -0.2618F, 0.0F, 0.0F);
                cube_r44.func_78784_a(72, 38).func_228303_a_(-1.0F, 2.5612F, -2.7348F, 2.0F, 3.0F, 2.0F, 0.1F, false);

                cube_r45 = new ModelRenderer(this);
                cube_r45.func_78793_a(0.0F, 1.9514F, -2.0226F);
                hair6.func_78792_a(cube_r45);
                setRotationAngle(cube_r45, -0.5236F, 0.0F, 0.0F);
                cube_r45.func_78784_a(72, 38).func_228303_a_(-1.0F, -0.1136F, -1.9952F, 2.0F, 3.0F, 2.0F, 0.2F, false);

                cube_r46 = new ModelRenderer(this);
                cube_r46.func_78793_a(0.0F, 1.9514F, -2.0226F);
                hair6.func_78792_a(cube_r46);
                setRotationAngle(cube_r46, -0.7854F, 0.0F, 0.0F);
                cube_r46.func_78784_a(72, 38).func_228303_a_(-1.0F, -3.0194F, -1.9768F, 2.0F, 3.0F, 2.0F, 0.3F, false);

                cube_r47 = new ModelRenderer(this);
                cube_r47.func_78793_a(0.0F, 1.9514F, -2.0226F);
                hair6.func_78792_a(cube_r47);
                setRotationAngle(cube_r47, -1.1781F, 0.0F, 0.0F);
                cube_r47.func_78784_a(72, 38).func_228303_a_(-1.0F, -5.3486F, -3.1659F, 2.0F, 3.0F, 2.0F, 0.2F, false);

                hair7 = new ModelRenderer(this);
                hair7.func_78793_a(9.0F, -6.8514F, 4.9726F);
                hair.func_78792_a(hair7);
                setRotationAngle(hair7, -1.4399F, 0.6545F, 0.0F);
                hair7.func_78784_a(72, 38).func_228303_a_(-1.0F, 6.7514F, -6.1726F, 2.0F, 3.0F, 2.0F, 0.0F, true);

                cube_r48 = new ModelRenderer(this);
                cube_r48.func_78793_a(0.0F, -2.9236F, 3.2726F);
                hair7.func_78792_a(cube_r48);
                setRotationAngle(cube_r48, -0.9163F, 0.0F, 0.0F);
                cube_r48.func_78784_a(72, 38).func_228303_a_(-1.0F, -1.5F, -1.0F, 2.0F, 3.0F, 2.0F, 0.1F, true);

                cube_r49 = new ModelRenderer(this);
                cube_r49.func_78793_a(0.0F, -4.3986F, 5.3274F);
                hair7.func_78792_a(cube_r49);
                setRotationAngle(cube_r49, -0.2618F, 0.0F, 0.0F);
                cube_r49.func_78784_a(72, 38).func_228303_a_(-1.0F, -4.45F, -1.0F, 2.0F, 3.0F, 2.0F, -0.1F, true);

                cube_r50 = new ModelRenderer(this);
                cube_r50.func_78793_a(0.0F, -4.8236F, 5.0707F);
                hair7.func_78792_a(cube_r50);
                setRotationAngle(cube_r50, -0.5236F, 0.0F, 0.0F);
                cube_r50.func_78784_a(72, 38).func_228303_a_(-1.0F, -1.5F, -1.0F, 2.0F, 3.0F, 2.0F, 0.0F, true);

                cube_r51 = new ModelRenderer(this);
                cube_r51.func_78793_a(0.0F, 1.9514F, -2.0226F);
                hair7.func_78792_a(cube_r51);
                setRotationAngle(cube_r51, -0.2618F, 0.0F, 0.0F);
                cube_r51.func_78784_a(72, 38).func_228303_a_(-1.0F, 2.5612F, -2.7348F, 2.0F, 3.0F, 2.0F, 0.1F, true);

                cube_r52 = new ModelRenderer(this);
                cube_r52.func_78793_a(0.0F, 1.9514F, -2.0226F);
                hair7.func_78792_a(cube_r52);
                setRotationAngle(cube_r52, -0.5236F, 0.0F, 0.0F);
                cube_r52.func_78784_a(72, 38).func_228303_a_(-1.0F, -0.1136F, -1.9952F, 2.0F, 3.0F, 2.0F, 0.2F, true);

                cube_r53 = new ModelRenderer(this);
                cube_r53.func_78793_a(0.0F, 1.9514F, -2.0226F);
                hair7.func_78792_a(cube_r53);
                setRotationAngle(cube_r53, -0.7854F, 0.0F, 0.0F);
                cube_r53.func_78784_a(72, 38).func_228303_a_(-1.0F, -3.0194F, -1.9768F, 2.0F, 3.0F, 2.0F, 0.3F, true);

                cube_r54 = new ModelRenderer(this);
                cube_r54.func_78793_a(0.0F, 1.9514F, -2.0226F);
                hair7.func_78792_a(cube_r54);
                setRotationAngle(cube_r54, -1.1781F, 0.0F, 0.0F);
                cube_r54.func_78784_a(72, 38).func_228303_a_(-1.0F, -5.3486F, -3.1659F, 2.0F, 3.0F, 2.0F, 0.2F, true);

                // hair8 and its mirror hair13 (x -9) are tipped -1.5708 in x, a quarter turn. They
                // add a ±0.7854 y turn and a small ±0.0873 roll, and sit at y -4.3514, a larger y
                // than hair6 and hair7.
                hair8 = new ModelRenderer(this);
                hair8.func_78793_a(9.0F, -4.3514F, 2.9726F);
                hair.func_78792_a(hair8);
                setRotationAngle(hair8, -1.5708F, 0.7854F, 0.0873F);
                hair8.func_78784_a(72, 38).func_228303_a_(-1.0F, 6.7514F, -6.1726F, 2.0F, 3.0F, 2.0F, 0.0F, true);

                cube_r55 = new ModelRenderer(this);
                cube_r55.func_78793_a(0.0F, -2.9236F, 3.2727F);
                hair8.func_78792_a(cube_r55);
                setRotationAngle(cube_r55, -0.9163F, 0.0F, 0.0F);
                cube_r55.func_78784_a(72, 38).func_228303_a_(-1.0F, -1.5F, -1.0F, 2.0F, 3.0F, 2.0F, 0.1F, true);

                cube_r56 = new ModelRenderer(this);
                cube_r56.func_78793_a(0.0F, -4.3986F, 5.3274F);
                hair8.func_78792_a(cube_r56);
                setRotationAngle(cube_r56, -0.2618F, 0.0F, 0.0F);
                cube_r56.func_78784_a(72, 38).func_228303_a_(-1.0F, -4.45F, -1.0F, 2.0F, 3.0F, 2.0F, -0.1F, true);

                cube_r57 = new ModelRenderer(this);
                cube_r57.func_78793_a(0.0F, -4.8236F, 5.0707F);
                hair8.func_78792_a(cube_r57);
                setRotationAngle(cube_r57, -0.5236F, 0.0F, 0.0F);
                cube_r57.func_78784_a(72, 38).func_228303_a_(-1.0F, -1.5F, -1.0F, 2.0F, 3.0F, 2.0F, 0.0F, true);

                cube_r58 = new ModelRenderer(this);
                cube_r58.func_78793_a(0.0F, 1.9514F, -2.0226F);
                hair8.func_78792_a(cube_r58);
                setRotationAngle(cube_r58, -0.2618F, 0.0F, 0.0F);
                cube_r58.func_78784_a(72, 38).func_228303_a_(-1.0F, 2.5612F, -2.7348F, 2.0F, 3.0F, 2.0F, 0.1F, true);

                cube_r59 = new ModelRenderer(this);
                cube_r59.func_78793_a(0.0F, 1.9514F, -2.0226F);
                hair8.func_78792_a(cube_r59);
                setRotationAngle(cube_r59, -0.5236F, 0.0F, 0.0F);
                cube_r59.func_78784_a(72, 38).func_228303_a_(-1.0F, -0.1136F, -1.9952F, 2.0F, 3.0F, 2.0F, 0.2F, true);

                cube_r60 = new ModelRenderer(this);
                cube_r60.func_78793_a(0.0F, 1.9514F, -2.0226F);
                hair8.func_78792_a(cube_r60);
                setRotationAngle(cube_r60, -0.7854F, 0.0F, 0.0F);
                cube_r60.func_78784_a(72, 38).func_228303_a_(-1.0F, -3.0193F, -1.9768F, 2.0F, 3.0F, 2.0F, 0.3F, true);

                cube_r61 = new ModelRenderer(this);
                cube_r61.func_78793_a(0.0F, 1.9514F, -2.0226F);
                hair8.func_78792_a(cube_r61);
                setRotationAngle(cube_r61, -1.1781F, 0.0F, 0.0F);
                cube_r61.func_78784_a(72, 38).func_228303_a_(-1.0F, -5.3486F, -3.1659F, 2.0F, 3.0F, 2.0F, 0.2F, true);

                // hair9 and its mirror hair12 sit at x ±11 and z -1.0274. Their y angle of ±1.4399
                // is close to a quarter turn.
                hair9 = new ModelRenderer(this);
                hair9.func_78793_a(11.0F, -5.3514F, -1.0274F);
                hair.func_78792_a(hair9);
                setRotationAngle(hair9, -1.5708F, 1.4399F, 0.0F);
                hair9.func_78784_a(72, 38).func_228303_a_(-1.0F, 6.7514F, -6.1726F, 2.0F, 3.0F, 2.0F, 0.0F, true);

                cube_r62 = new ModelRenderer(this);
                cube_r62.func_78793_a(0.0F, -2.9236F, 3.2726F);
                hair9.func_78792_a(cube_r62);
                setRotationAngle(cube_r62, -0.9163F, 0.0F, 0.0F);
                cube_r62.func_78784_a(72, 38).func_228303_a_(-1.0F, -1.5F, -1.0F, 2.0F, 3.0F, 2.0F, 0.1F, true);

                cube_r63 = new ModelRenderer(this);
                cube_r63.func_78793_a(0.0F, -4.3986F, 5.3274F);
                hair9.func_78792_a(cube_r63);
                setRotationAngle(cube_r63, -0.2618F, 0.0F, 0.0F);
                cube_r63.func_78784_a(72, 38).func_228303_a_(-1.0F, -4.45F, -1.0F, 2.0F, 3.0F, 2.0F, -0.1F, true);

                cube_r64 = new ModelRenderer(this);
                cube_r64.func_78793_a(0.0F, -4.8236F, 5.0707F);
                hair9.func_78792_a(cube_r64);
                setRotationAngle(cube_r64, -0.5236F, 0.0F, 0.0F);
                cube_r64.func_78784_a(72, 38).func_228303_a_(-1.0F, -1.5F, -1.0F, 2.0F, 3.0F, 2.0F, 0.0F, true);

                cube_r65 = new ModelRenderer(this);
                cube_r65.func_78793_a(0.0F, 1.9514F, -2.0226F);
                hair9.func_78792_a(cube_r65);
                setRotationAngle(cube_r65, -0.2618F, 0.0F, 0.0F);
                cube_r65.func_78784_a(72, 38).func_228303_a_(-1.0F, 2.5612F, -2.7348F, 2.0F, 3.0F, 2.0F, 0.1F, true);

                cube_r66 = new ModelRenderer(this);
                cube_r66.func_78793_a(0.0F, 1.9514F, -2.0226F);
                hair9.func_78792_a(cube_r66);
                setRotationAngle(cube_r66, -0.5236F, 0.0F, 0.0F);
                cube_r66.func_78784_a(72, 38).func_228303_a_(-1.0F, -0.1136F, -1.9952F, 2.0F, 3.0F, 2.0F, 0.2F, true);

                cube_r67 = new ModelRenderer(this);
                cube_r67.func_78793_a(0.0F, 1.9514F, -2.0226F);
                hair9.func_78792_a(cube_r67);
                setRotationAngle(cube_r67, -0.7854F, 0.0F, 0.0F);
                cube_r67.func_78784_a(72, 38).func_228303_a_(-1.0F, -3.0193F, -1.9768F, 2.0F, 3.0F, 2.0F, 0.3F, true);

                cube_r68 = new ModelRenderer(this);
                cube_r68.func_78793_a(0.0F, 1.9514F, -2.0226F);
                hair9.func_78792_a(cube_r68);
                setRotationAngle(cube_r68, -1.1781F, 0.0F, 0.0F);
                cube_r68.func_78784_a(72, 38).func_228303_a_(-1.0F, -5.3486F, -3.1659F, 2.0F, 3.0F, 2.0F, 0.2F, true);

                // hair10 and its mirror hair15 use a y angle of exactly ±1.5708. Like hair2, they
                // have no box of their own. Their children use a different pivot set, such as (0,
                // -1.7448, 2.5337) and (0, 3.1302, -2.7615), from the pivots in hair1's chain.
                hair10 = new ModelRenderer(this);
                hair10.func_78793_a(9.3788F, -7.1125F, -4.0274F);
                hair.func_78792_a(hair10);
                setRotationAngle(hair10, -1.309F, 1.5708F, 0.0F);


                cube_r69 = new ModelRenderer(this);
                cube_r69.func_78793_a(0.0F, -1.7448F, 2.5337F);
                hair10.func_78792_a(cube_r69);
                setRotationAngle(cube_r69, -0.9163F, 0.0F, 0.0F);
                cube_r69.func_78784_a(72, 38).func_228303_a_(-1.0F, -1.5F, -1.0F, 2.0F, 3.0F, 2.0F, 0.1F, true);

                cube_r70 = new ModelRenderer(this);
                cube_r70.func_78793_a(0.0F, -3.2198F, 4.5885F);
                hair10.func_78792_a(cube_r70);
                setRotationAngle(cube_r70, -0.2618F, 0.0F, 0.0F);
                cube_r70.func_78784_a(72, 38).func_228303_a_(-1.0F, -4.45F, -1.0F, 2.0F, 3.0F, 2.0F, -0.1F, true);

                cube_r71 = new ModelRenderer(this);
                cube_r71.func_78793_a(0.0F, -3.6448F, 4.3318F);
                hair10.func_78792_a(cube_r71);
                setRotationAngle(cube_r71, -0.5236F, 0.0F, 0.0F);
                cube_r71.func_78784_a(72, 38).func_228303_a_(-1.0F, -1.5F, -1.0F, 2.0F, 3.0F, 2.0F, 0.0F, true);

                cube_r72 = new ModelRenderer(this);
                cube_r72.func_78793_a(0.0F, 3.1302F, -2.7615F);
                hair10.func_78792_a(cube_r72);
                setRotationAngle(cube_r72, -0.2618F, 0.0F, 0.0F);
                cube_r72.func_78784_a(72, 38).func_228303_a_(-1.0F, 2.5612F, -2.7348F, 2.0F, 3.0F, 2.0F, 0.1F, true);

                cube_r73 = new ModelRenderer(this);
                cube_r73.func_78793_a(0.0F, 3.1302F, -2.7615F);
                hair10.func_78792_a(cube_r73);
                setRotationAngle(cube_r73, -0.5236F, 0.0F, 0.0F);
                cube_r73.func_78784_a(72, 38).func_228303_a_(-1.0F, -0.1136F, -1.9952F, 2.0F, 3.0F, 2.0F, 0.2F, true);

                cube_r74 = new ModelRenderer(this);
                cube_r74.func_78793_a(0.0F, 3.1302F, -2.7615F);
                hair10.func_78792_a(cube_r74);
                setRotationAngle(cube_r74, -0.7854F, 0.0F, 0.0F);
                cube_r74.func_78784_a(72, 38).func_228303_a_(-1.0F, -3.0193F, -1.9768F, 2.0F, 3.0F, 2.0F, 0.3F, true);

                cube_r75 = new ModelRenderer(this);
                cube_r75.func_78793_a(0.0F, 3.1302F, -2.7615F);
                hair10.func_78792_a(cube_r75);
                setRotationAngle(cube_r75, -1.1781F, 0.0F, 0.0F);
                cube_r75.func_78784_a(72, 38).func_228303_a_(-1.0F, -5.3486F, -3.1659F, 2.0F, 3.0F, 2.0F, 0.2F, true);

                hair12 = new ModelRenderer(this);
                hair12.func_78793_a(-11.0F, -5.3514F, -1.0274F);
                hair.func_78792_a(hair12);
                setRotationAngle(hair12, -1.5708F, -1.4399F, 0.0F);
                hair12.func_78784_a(72, 38).func_228303_a_(-1.0F, 6.7514F, -6.1726F, 2.0F, 3.0F, 2.0F, 0.0F, false);

                cube_r76 = new ModelRenderer(this);
                cube_r76.func_78793_a(0.0F, -2.9236F, 3.2726F);
                hair12.func_78792_a(cube_r76);
                setRotationAngle(cube_r76, -0.9163F, 0.0F, 0.0F);
                cube_r76.func_78784_a(72, 38).func_228303_a_(-1.0F, -1.5F, -1.0F, 2.0F, 3.0F, 2.0F, 0.1F, false);

                cube_r77 = new ModelRenderer(this);
                cube_r77.func_78793_a(0.0F, -4.3986F, 5.3274F);
                hair12.func_78792_a(cube_r77);
                setRotationAngle(cube_r77, -0.2618F, 0.0F, 0.0F);
                cube_r77.func_78784_a(72, 38).func_228303_a_(-1.0F, -4.45F, -1.0F, 2.0F, 3.0F, 2.0F, -0.1F, false);

                cube_r78 = new ModelRenderer(this);
                cube_r78.func_78793_a(0.0F, -4.8236F, 5.0707F);
                hair12.func_78792_a(cube_r78);
                setRotationAngle(cube_r78, -0.5236F, 0.0F, 0.0F);
                cube_r78.func_78784_a(72, 38).func_228303_a_(-1.0F, -1.5F, -1.0F, 2.0F, 3.0F, 2.0F, 0.0F, false);

                cube_r79 = new ModelRenderer(this);
                cube_r79.func_78793_a(0.0F, 1.9514F, -2.0226F);
                hair12.func_78792_a(cube_r79);
                setRotationAngle(cube_r79, -0.2618F, 0.0F, 0.0F);
                cube_r79.func_78784_a(72, 38).func_228303_a_(-1.0F, 2.5612F, -2.7348F, 2.0F, 3.0F, 2.0F, 0.1F, false);

                cube_r80 = new ModelRenderer(this);
                cube_r80.func_78793_a(0.0F, 1.9514F, -2.0226F);
                hair12.func_78792_a(cube_r80);
                setRotationAngle(cube_r80, -0.5236F, 0.0F, 0.0F);
                cube_r80.func_78784_a(72, 38).func_228303_a_(-1.0F, -0.1136F, -1.9952F, 2.0F, 3.0F, 2.0F, 0.2F, false);

                cube_r81 = new ModelRenderer(this);
                cube_r81.func_78793_a(0.0F, 1.9514F, -2.0226F);
                hair12.func_78792_a(cube_r81);
                setRotationAngle(cube_r81, -0.7854F, 0.0F, 0.0F);
                cube_r81.func_78784_a(72, 38).func_228303_a_(-1.0F, -3.0193F, -1.9768F, 2.0F, 3.0F, 2.0F, 0.3F, false);

                cube_r82 = new ModelRenderer(this);
                cube_r82.func_78793_a(0.0F, 1.9514F, -2.0226F);
                hair12.func_78792_a(cube_r82);
                setRotationAngle(cube_r82, -1.1781F, 0.0F, 0.0F);
                cube_r82.func_78784_a(72, 38).func_228303_a_(-1.0F, -5.3486F, -3.1659F, 2.0F, 3.0F, 2.0F, 0.2F, false);

                hair13 = new ModelRenderer(this);
                hair13.func_78793_a(-9.0F, -4.3514F, 2.9726F);
                hair.func_78792_a(hair13);
                setRotationAngle(hair13, -1.5708F, -0.7854F, -0.0873F);
                hair13.func_78784_a(72, 38).func_228303_a_(-1.0F, 6.7514F, -6.1726F, 2.0F, 3.0F, 2.0F, 0.0F, false);

                cube_r83 = new ModelRenderer(this);
                cube_r83.func_78793_a(0.0F, -2.9236F, 3.2727F);
                hair13.func_78792_a(cube_r83);
                setRotationAngle(cube_r83, -0.9163F, 0.0F, 0.0F);
                cube_r83.func_78784_a(72, 38).func_228303_a_(-1.0F, -1.5F, -1.0F, 2.0F, 3.0F, 2.0F, 0.1F, false);

                cube_r84 = new ModelRenderer(this);
                cube_r84.func_78793_a(0.0F, -4.3986F, 5.3274F);
                hair13.func_78792_a(cube_r84);
                setRotationAngle(cube_r84, -0.2618F, 0.0F, 0.0F);
                cube_r84.func_78784_a(72, 38).func_228303_a_(-1.0F, -4.45F, -1.0F, 2.0F, 3.0F, 2.0F, -0.1F, false);

                cube_r85 = new ModelRenderer(this);
                cube_r85.func_78793_a(0.0F, -4.8236F, 5.0707F);
                hair13.func_78792_a(cube_r85);
                setRotationAngle(cube_r85, -0.5236F, 0.0F, 0.0F);
                cube_r85.func_78784_a(72, 38).func_228303_a_(-1.0F, -1.5F, -1.0F, 2.0F, 3.0F, 2.0F, 0.0F, false);

                cube_r86 = new ModelRenderer(this);
                cube_r86.func_78793_a(0.0F, 1.9514F, -2.0226F);
                hair13.func_78792_a(cube_r86);
                setRotationAngle(cube_r86, -0.2618F, 0.0F, 0.0F);
                cube_r86.func_78784_a(72, 38).func_228303_a_(-1.0F, 2.5612F, -2.7348F, 2.0F, 3.0F, 2.0F, 0.1F, false);

                cube_r87 = new ModelRenderer(this);
                cube_r87.func_78793_a(0.0F, 1.9514F, -2.0226F);
                hair13.func_78792_a(cube_r87);
                setRotationAngle(cube_r87, -0.5236F, 0.0F, 0.0F);
                cube_r87.func_78784_a(72, 38).func_228303_a_(-1.0F, -0.1136F, -1.9952F, 2.0F, 3.0F, 2.0F, 0.2F, false);

                cube_r88 = new ModelRenderer(this);
                cube_r88.func_78793_a(0.0F, 1.9514F, -2.0226F);
                hair13.func_78792_a(cube_r88);
                setRotationAngle(cube_r88, -0.7854F, 0.0F, 0.0F);
                cube_r88.func_78784_a(72, 38).func_228303_a_(-1.0F, -3.0193F, -1.9768F, 2.0F, 3.0F, 2.0F, 0.3F, false);

                cube_r89 = new ModelRenderer(this);
                cube_r89.func_78793_a(0.0F, 1.9514F, -2.0226F);
                hair13.func_78792_a(cube_r89);
                setRotationAngle(cube_r89, -1.1781F, 0.0F, 0.0F);
                cube_r89.func_78784_a(72, 38).func_228303_a_(-1.0F, -5.3486F, -3.1659F, 2.0F, 3.0F, 2.0F, 0.2F, false);

                // hair14 and its mirror hair17 are the steepest strands. Their x angle is -2.0071
                // (about 115 degrees) and their y angle is ∓1.8326 (about 105 degrees). They are
                // pivoted at z -5.0274 and at y -1.8514, the largest y of any strand root.
                hair14 = new ModelRenderer(this);
                hair14.func_78793_a(-10.0F, -1.8514F, -5.0274F);
                hair.func_78792_a(hair14);
                setRotationAngle(hair14, -2.0071F, -1.8326F, 0.0F);
                hair14.func_78784_a(72, 38).func_228303_a_(-1.0F, 6.7514F, -6.1726F, 2.0F, 3.0F, 2.0F, 0.0F, false);

                cube_r90 = new ModelRenderer(this);
                cube_r90.func_78793_a(0.0F, -2.9236F, 3.2727F);
                hair14.func_78792_a(cube_r90);
                setRotationAngle(cube_r90, -0.9163F, 0.0F, 0.0F);
                cube_r90.func_78784_a(72, 38).func_228303_a_(-1.0F, -1.5F, -1.0F, 2.0F, 3.0F, 2.0F, 0.1F, false);

                cube_r91 = new ModelRenderer(this);
                cube_r91.func_78793_a(0.0F, -4.3986F, 5.3274F);
                hair14.func_78792_a(cube_r91);
                setRotationAngle(cube_r91, -0.2618F, 0.0F, 0.0F);
                cube_r91.func_78784_a(72, 38).func_228303_a_(-1.0F, -4.45F, -1.0F, 2.0F, 3.0F, 2.0F, -0.1F, false);

                cube_r92 = new ModelRenderer(this);
                cube_r92.func_78793_a(0.0F, -4.8236F, 5.0707F);
                hair14.func_78792_a(cube_r92);
                setRotationAngle(cube_r92, -0.5236F, 0.0F, 0.0F);
                cube_r92.func_78784_a(72, 38).func_228303_a_(-1.0F, -1.5F, -1.0F, 2.0F, 3.0F, 2.0F, 0.0F, false);

                cube_r93 = new ModelRenderer(this);
                cube_r93.func_78793_a(0.0F, 1.9514F, -2.0226F);
                hair14.func_78792_a(cube_r93);
                setRotationAngle(cube_r93, -0.2618F, 0.0F, 0.0F);
                cube_r93.func_78784_a(72, 38).func_228303_a_(-1.0F, 2.5612F, -2.7348F, 2.0F, 3.0F, 2.0F, 0.1F, false);

                cube_r94 = new ModelRenderer(this);
                cube_r94.func_78793_a(0.0F, 1.9514F, -2.0226F);
                hair14.func_78792_a(cube_r94);
                setRotationAngle(cube_r94, -0.5236F, 0.0F, 0.0F);
                cube_r94.func_78784_a(72, 38).func_228303_a_(-1.0F, -0.1136F, -1.9952F, 2.0F, 3.0F, 2.0F, 0.2F, false);

                cube_r95 = new ModelRenderer(this);
                cube_r95.func_78793_a(0.0F, 1.9514F, -2.0226F);
                hair14.func_78792_a(cube_r95);
                setRotationAngle(cube_r95, -0.7854F, 0.0F, 0.0F);
                cube_r95.func_78784_a(72, 38).func_228303_a_(-1.0F, -3.0194F, -1.9768F, 2.0F, 3.0F, 2.0F, 0.3F, false);

                cube_r96 = new ModelRenderer(this);
                cube_r96.func_78793_a(0.0F, 1.9514F, -2.0226F);
                hair14.func_78792_a(cube_r96);
                setRotationAngle(cube_r96, -1.1781F, 0.0F, 0.0F);
                cube_r96.func_78784_a(72, 38).func_228303_a_(-1.0F, -5.3486F, -3.1659F, 2.0F, 3.0F, 2.0F, 0.2F, false);

                // Mirror of hair10 at x -9.3788, with y angle -1.5708 and the mirror flag off on
                // its children.
                hair15 = new ModelRenderer(this);
                hair15.func_78793_a(-9.3788F, -7.1125F, -4.0274F);
                hair.func_78792_a(hair15);
                setRotationAngle(hair15, -1.309F, -1.5708F, 0.0F);


                cube_r97 = new ModelRenderer(this);
                cube_r97.func_78793_a(0.0F, -1.7448F, 2.5337F);
                hair15.func_78792_a(cube_r97);
                setRotationAngle(cube_r97, -0.9163F, 0.0F, 0.0F);
                cube_r97.func_78784_a(72, 38).func_228303_a_(-1.0F, -1.5F, -1.0F, 2.0F, 3.0F, 2.0F, 0.1F, false);

                cube_r98 = new ModelRenderer(this);
                cube_r98.func_78793_a(0.0F, -3.2198F, 4.5885F);
                hair15.func_78792_a(cube_r98);
                setRotationAngle(cube_r98, -0.2618F, 0.0F, 0.0F);
                cube_r98.func_78784_a(72, 38).func_228303_a_(-1.0F, -4.45F, -1.0F, 2.0F, 3.0F, 2.0F, -0.1F, false);

                cube_r99 = new ModelRenderer(this);
                cube_r99.func_78793_a(0.0F, -3.6448F, 4.3318F);
                hair15.func_78792_a(cube_r99);
                setRotationAngle(cube_r99, -0.5236F, 0.0F, 0.0F);
                cube_r99.func_78784_a(72, 38).func_228303_a_(-1.0F, -1.5F, -1.0F, 2.0F, 3.0F, 2.0F, 0.0F, false);

                cube_r100 = new ModelRenderer(this);
                cube_r100.func_78793_a(0.0F, 3.1302F, -2.7615F);
                hair15.func_78792_a(cube_r100);
                setRotationAngle(cube_r100, -0.2618F, 0.0F, 0.0F);
                cube_r100.func_78784_a(72, 38).func_228303_a_(-1.0F, 2.5612F, -2.7348F, 2.0F, 3.0F, 2.0F, 0.1F, false);

                cube_r101 = new ModelRenderer(this);
                cube_r101.func_78793_a(0.0F, 3.1302F, -2.7615F);
                hair15.func_78792_a(cube_r101);
                setRotationAngle(cube_r101, -0.5236F, 0.0F, 0.0F);
                cube_r101.func_78784_a(72, 38).func_228303_a_(-1.0F, -0.1136F, -1.9952F, 2.0F, 3.0F, 2.0F, 0.2F, false);

                cube_r102 = new ModelRenderer(this);
                cube_r102.func_78793_a(0.0F, 3.1302F, -2.7615F);
                hair15.func_78792_a(cube_r102);
                setRotationAngle(cube_r102, -0.7854F, 0.0F, 0.0F);
                cube_r102.func_78784_a(72, 38).func_228303_a_(-1.0F, -3.0193F, -1.9768F, 2.0F, 3.0F, 2.0F, 0.3F, false);

                cube_r103 = new ModelRenderer(this);
                cube_r103.func_78793_a(0.0F, 3.1302F, -2.7615F);
                hair15.func_78792_a(cube_r103);
                setRotationAngle(cube_r103, -1.1781F, 0.0F, 0.0F);
                cube_r103.func_78784_a(72, 38).func_228303_a_(-1.0F, -5.3486F, -3.1659F, 2.0F, 3.0F, 2.0F, 0.2F, false);

                hair17 = new ModelRenderer(this);
                hair17.func_78793_a(10.0F, -1.8514F, -5.0274F);
                hair.func_78792_a(hair17);
                setRotationAngle(hair17, -2.0071F, 1.8326F, 0.0F);
                hair17.func_78784_a(72, 38).func_228303_a_(-1.0F, 6.7514F, -6.1726F, 2.0F, 3.0F, 2.0F, 0.0F, true);

                cube_r104 = new ModelRenderer(this);
                cube_r104.func_78793_a(0.0F, -2.9236F, 3.2727F);
                hair17.func_78792_a(cube_r104);
                setRotationAngle(cube_r104, -0.9163F, 0.0F, 0.0F);
                cube_r104.func_78784_a(72, 38).func_228303_a_(-1.0F, -1.5F, -1.0F, 2.0F, 3.0F, 2.0F, 0.1F, true);

                cube_r105 = new ModelRenderer(this);
                cube_r105.func_78793_a(0.0F, -4.3986F, 5.3274F);
                hair17.func_78792_a(cube_r105);
                setRotationAngle(cube_r105, -0.2618F, 0.0F, 0.0F);
                cube_r105.func_78784_a(72, 38).func_228303_a_(-1.0F, -4.45F, -1.0F, 2.0F, 3.0F, 2.0F, -0.1F, true);

                cube_r106 = new ModelRenderer(this);
                cube_r106.func_78793_a(0.0F, -4.8236F, 5.0707F);
                hair17.func_78792_a(cube_r106);
                setRotationAngle(cube_r106, -0.5236F, 0.0F, 0.0F);
                cube_r106.func_78784_a(72, 38).func_228303_a_(-1.0F, -1.5F, -1.0F, 2.0F, 3.0F, 2.0F, 0.0F, true);

                cube_r107 = new ModelRenderer(this);
                cube_r107.func_78793_a(0.0F, 1.9514F, -2.0226F);
                hair17.func_78792_a(cube_r107);
                setRotationAngle(cube_r107, -0.2618F, 0.0F, 0.0F);
                cube_r107.func_78784_a(72, 38).func_228303_a_(-1.0F, 2.5612F, -2.7348F, 2.0F, 3.0F, 2.0F, 0.1F, true);

                cube_r108 = new ModelRenderer(this);
                cube_r108.func_78793_a(0.0F, 1.9514F, -2.0226F);
                hair17.func_78792_a(cube_r108);
                setRotationAngle(cube_r108, -0.5236F, 0.0F, 0.0F);
                cube_r108.func_78784_a(72, 38).func_228303_a_(-1.0F, -0.1136F, -1.9952F, 2.0F, 3.0F, 2.0F, 0.2F, true);

                cube_r109 = new ModelRenderer(this);
                cube_r109.func_78793_a(0.0F, 1.9514F, -2.0226F);
                hair17.func_78792_a(cube_r109);
                setRotationAngle(cube_r109, -0.7854F, 0.0F, 0.0F);
                cube_r109.func_78784_a(72, 38).func_228303_a_(-1.0F, -3.0194F, -1.9768F, 2.0F, 3.0F, 2.0F, 0.3F, true);

                cube_r110 = new ModelRenderer(this);
                cube_r110.func_78793_a(0.0F, 1.9514F, -2.0226F);
                hair17.func_78792_a(cube_r110);
                setRotationAngle(cube_r110, -1.1781F, 0.0F, 0.0F);
                cube_r110.func_78784_a(72, 38).func_228303_a_(-1.0F, -5.3486F, -3.1659F, 2.0F, 3.0F, 2.0F, 0.2F, true);

                // Mirror of hair2 with pivot x -6 and a child pivot offset of x -0.3951. The
                // children match hair2's boxes, with the mirror flag off.
                hair18 = new ModelRenderer(this);
                hair18.func_78793_a(-6.0F, -8.0514F, 6.9726F);
                hair.func_78792_a(hair18);
                setRotationAngle(hair18, -1.309F, -0.3927F, 0.0F);


                cube_r111 = new ModelRenderer(this);
                cube_r111.func_78793_a(-0.3951F, -0.8124F, 3.4877F);
                hair18.func_78792_a(cube_r111);
                setRotationAngle(cube_r111, -0.9163F, 0.0F, 0.0F);
                cube_r111.func_78784_a(72, 38).func_228303_a_(-1.0F, -1.5F, -1.0F, 2.0F, 3.0F, 2.0F, 0.1F, false);

                cube_r112 = new ModelRenderer(this);
                cube_r112.func_78793_a(-0.3951F, -2.2874F, 5.5424F);
                hair18.func_78792_a(cube_r112);
                setRotationAngle(cube_r112, -0.2618F, 0.0F, 0.0F);
                cube_r112.func_78784_a(72, 38).func_228303_a_(-1.0F, -4.45F, -1.0F, 2.0F, 3.0F, 2.0F, -0.1F, false);

                cube_r113 = new ModelRenderer(this);
                cube_r113.func_78793_a(-0.3951F, -2.7124F, 5.2857F);
                hair18.func_78792_a(cube_r113);
                setRotationAngle(cube_r113, -0.5236F, 0.0F, 0.0F);
                cube_r113.func_78784_a(72, 38).func_228303_a_(-1.0F, -1.5F, -1.0F, 2.0F, 3.0F, 2.0F, 0.0F, false);

                cube_r114 = new ModelRenderer(this);
                cube_r114.func_78793_a(-0.3951F, 4.0626F, -1.8076F);
                hair18.func_78792_a(cube_r114);
                setRotationAngle(cube_r114, -0.5236F, 0.0F, 0.0F);
                cube_r114.func_78784_a(72, 38).func_228303_a_(-1.0F, -0.1136F, -1.9952F, 2.0F, 3.0F, 2.0F, 0.2F, false);

                cube_r115 = new ModelRenderer(this);
                cube_r115.func_78793_a(-0.3951F, 4.0626F, -1.8076F);
                hair18.func_78792_a(cube_r115);
                setRotationAngle(cube_r115, -0.7854F, 0.0F, 0.0F);
                cube_r115.func_78784_a(72, 38).func_228303_a_(-1.0F, -3.0194F, -1.9768F, 2.0F, 3.0F, 2.0F, 0.3F, false);

                cube_r116 = new ModelRenderer(this);
                cube_r116.func_78793_a(-0.3951F, 4.0626F, -1.8076F);
                hair18.func_78792_a(cube_r116);
                setRotationAngle(cube_r116, -1.1781F, 0.0F, 0.0F);
                cube_r116.func_78784_a(72, 38).func_228303_a_(-1.0F, -5.3486F, -3.1659F, 2.0F, 3.0F, 2.0F, 0.2F, false);

                cube_r117 = new ModelRenderer(this);
                cube_r117.func_78793_a(-0.3951F, 4.0626F, -1.8076F);
                hair18.func_78792_a(cube_r117);
                setRotationAngle(cube_r117, -0.2618F, 0.0F, 0.0F);
                cube_r117.func_78784_a(72, 38).func_228303_a_(-1.0F, 2.5612F, -2.7347F, 2.0F, 3.0F, 2.0F, 0.1F, false);

                // hairdo1 has no box of its own. Its four children are tipped -0.2618, -0.5236,
                // -0.9163 and -1.1781 in x. The group itself is rotated -1.8326 (about 105
                // degrees), which is further than every hairN root except hair14 and hair17.
                hairdo1 = new ModelRenderer(this);
                hairdo1.func_78793_a(0.0F, -2.1808F, 7.5572F);
                hair.func_78792_a(hairdo1);
                setRotationAngle(hairdo1, -1.8326F, 0.0F, 0.0F);


                cube_r118 = new ModelRenderer(this);
                cube_r118.func_78793_a(0.0F, -0.2692F, 1.5428F);
                hairdo1.func_78792_a(cube_r118);
                setRotationAngle(cube_r118, -0.2618F, 0.0F, 0.0F);
                cube_r118.func_78784_a(72, 38).func_228303_a_(-1.0F, -4.45F, -1.0F, 2.0F, 3.0F, 2.0F, -0.1F, false);

                cube_r119 = new ModelRenderer(this);
                cube_r119.func_78793_a(0.0F, -0.6942F, 1.2861F);
                hairdo1.func_78792_a(cube_r119);
                setRotationAngle(cube_r119, -0.5236F, 0.0F, 0.0F);
                cube_r119.func_78784_a(72, 38).func_228303_a_(-1.0F, -1.5F, -1.0F, 2.0F, 3.0F, 2.0F, 0.0F, false);

                cube_r120 = new ModelRenderer(this);
                cube_r120.func_78793_a(0.0F, 1.2058F, -0.512F);
                hairdo1.func_78792_a(cube_r120);
                setRotationAngle(cube_r120, -0.9163F, 0.0F, 0.0F);
                cube_r120.func_78784_a(72, 38).func_228303_a_(-1.0F, -1.5F, -1.0F, 2.0F, 3.0F, 2.0F, 0.1F, false);

                cube_r121 = new ModelRenderer(this);
                cube_r121.func_78793_a(0.0F, 6.0808F, -5.8072F);
                hairdo1.func_78792_a(cube_r121);
                setRotationAngle(cube_r121, -1.1781F, 0.0F, 0.0F);
                cube_r121.func_78784_a(72, 38).func_228303_a_(-1.0F, -5.3486F, -3.1659F, 2.0F, 3.0F, 2.0F, 0.2F, false);

                // hairdo2 and hairdo3 repeat hairdo1's children exactly and differ only in pivot x
                // (±3) and y angle (±0.2618). The later pairs 4 and 5, 6 and 7, and 8 and 9 widen
                // the fan with y angles of ±0.3927, ±0.7854 and ±1.1781.
                hairdo2 = new ModelRenderer(this);
                hairdo2.func_78793_a(3.0F, -2.1808F, 7.5572F);
                hair.func_78792_a(hairdo2);
                setRotationAngle(hairdo2, -1.8326F, 0.2618F, 0.0F);


                cube_r122 = new ModelRenderer(this);
                cube_r122.func_78793_a(0.0F, -0.2692F, 1.5428F);
                hairdo2.func_78792_a(cube_r122);
                setRotationAngle(cube_r122, -0.2618F, 0.0F, 0.0F);
                cube_r122.func_78784_a(72, 38).func_228303_a_(-1.0F, -4.45F, -1.0F, 2.0F, 3.0F, 2.0F, -0.1F, false);

                cube_r123 = new ModelRenderer(this);
                cube_r123.func_78793_a(0.0F, -0.6942F, 1.2861F);
                hairdo2.func_78792_a(cube_r123);
                setRotationAngle(cube_r123, -0.5236F, 0.0F, 0.0F);
                cube_r123.func_78784_a(72, 38).func_228303_a_(-1.0F, -1.5F, -1.0F, 2.0F, 3.0F, 2.0F, 0.0F, false);

                cube_r124 = new ModelRenderer(this);
                cube_r124.func_78793_a(0.0F, 1.2058F, -0.512F);
                hairdo2.func_78792_a(cube_r124);
                setRotationAngle(cube_r124, -0.9163F, 0.0F, 0.0F);
                cube_r124.func_78784_a(72, 38).func_228303_a_(-1.0F, -1.5F, -1.0F, 2.0F, 3.0F, 2.0F, 0.1F, false);

                cube_r125 = new ModelRenderer(this);
                cube_r125.func_78793_a(0.0F, 6.0808F, -5.8072F);
                hairdo2.func_78792_a(cube_r125);
                setRotationAngle(cube_r125, -1.1781F, 0.0F, 0.0F);
                cube_r125.func_78784_a(72, 38).func_228303_a_(-1.0F, -5.3486F, -3.1659F, 2.0F, 3.0F, 2.0F, 0.2F, false);

                hairdo3 = new ModelRenderer(this);
                hairdo3.func_78793_a(-3.0F, -2.1808F, 7.5572F);
                hair.func_78792_a(hairdo3);
                setRotationAngle(hairdo3, -1.8326F, -0.2618F, 0.0F);


                cube_r126 = new ModelRenderer(this);
                cube_r126.func_78793_a(0.0F, -0.2692F, 1.5428F);
                hairdo3.func_78792_a(cube_r126);
                setRotationAngle(cube_r126, -0.2618F, 0.0F, 0.0F);
                cube_r126.func_78784_a(72, 38).func_228303_a_(-1.0F, -4.45F, -1.0F, 2.0F, 3.0F, 2.0F, -0.1F, false);

                cube_r127 = new ModelRenderer(this);
                cube_r127.func_78793_a(0.0F, -0.6942F, 1.2861F);
                hairdo3.func_78792_a(cube_r127);
                setRotationAngle(cube_r127, -0.5236F, 0.0F, 0.0F);
                cube_r127.func_78784_a(72, 38).func_228303_a_(-1.0F, -1.5F, -1.0F, 2.0F, 3.0F, 2.0F, 0.0F, false);

                cube_r128 = new ModelRenderer(this);
                cube_r128.func_78793_a(0.0F, 1.2058F, -0.512F);
                hairdo3.func_78792_a(cube_r128);
                setRotationAngle(cube_r128, -0.9163F, 0.0F, 0.0F);
                cube_r128.func_78784_a(72, 38).func_228303_a_(-1.0F, -1.5F, -1.0F, 2.0F, 3.0F, 2.0F, 0.1F, false);

                cube_r129 = new ModelRenderer(this);
                cube_r129.func_78793_a(0.0F, 6.0808F, -5.8072F);
                hairdo3.func_78792_a(cube_r129);
                setRotationAngle(cube_r129, -1.1781F, 0.0F, 0.0F);
                cube_r129.func_78784_a(72, 38).func_228303_a_(-1.0F, -5.3486F, -3.1659F, 2.0F, 3.0F, 2.0F, 0.2F, false);

                // hairdo4 and hairdo5 sit at y -3.6644 and z 5.8842, against hairdo1's -2.1808 and
                // 7.5572, and their pivot x is ±5.
                hairdo4 = new ModelRenderer(this);
                hairdo4.func_78793_a(5.0F, -3.6644F, 5.8842F);
                hair.func_78792_a(hairdo4);
                setRotationAngle(hairdo4, -1.8326F, 0.3927F, 0.0F);


                cube_r130 = new ModelRenderer(this);
                cube_r130.func_78793_a(0.0F, -0.2692F, 1.5428F);
                hairdo4.func_78792_a(cube_r130);
                setRotationAngle(cube_r130, -0.2618F, 0.0F, 0.0F);
                cube_r130.func_78784_a(72, 38).func_228303_a_(-1.0F, -4.45F, -1.0F, 2.0F, 3.0F, 2.0F, -0.1F, false);

                cube_r131 = new ModelRenderer(this);
                cube_r131.func_78793_a(0.0F, -0.6942F, 1.2861F);
                hairdo4.func_78792_a(cube_r131);
                setRotationAngle(cube_r131, -0.5236F, 0.0F, 0.0F);
                cube_r131.func_78784_a(72, 38).func_228303_a_(-1.0F, -1.5F, -1.0F, 2.0F, 3.0F, 2.0F, 0.0F, false);

                cube_r132 = new ModelRenderer(this);
                cube_r132.func_78793_a(0.0F, 1.2058F, -0.512F);
                hairdo4.func_78792_a(cube_r132);
                setRotationAngle(cube_r132, -0.9163F, 0.0F, 0.0F);
                cube_r132.func_78784_a(72, 38).func_228303_a_(-1.0F, -1.5F, -1.0F, 2.0F, 3.0F, 2.0F, 0.1F, false);

                cube_r133 = new ModelRenderer(this);
                cube_r133.func_78793_a(0.0F, 6.0808F, -5.8072F);
                hairdo4.func_78792_a(cube_r133);
                setRotationAngle(cube_r133, -1.1781F, 0.0F, 0.0F);
                cube_r133.func_78784_a(72, 38).func_228303_a_(-1.0F, -5.3486F, -3.1659F, 2.0F, 3.0F, 2.0F, 0.2F, false);

                hairdo5 = new ModelRenderer(this);
                hairdo5.func_78793_a(-5.0F, -3.6644F, 5.8842F);
                hair.func_78792_a(hairdo5);
                setRotationAngle(hairdo5, -1.8326F, -0.3927F, 0.0F);


                cube_r134 = new ModelRenderer(this);
                cube_r134.func_78793_a(0.0F, -0.2692F, 1.5428F);
                hairdo5.func_78792_a(cube_r134);
                setRotationAngle(cube_r134, -0.2618F, 0.0F, 0.0F);
                cube_r134.func_78784_a(72, 38).func_228303_a_(-1.0F, -4.45F, -1.0F, 2.0F, 3.0F, 2.0F, -0.1F, false);

                cube_r135 = new ModelRenderer(this);
                cube_r135.func_78793_a(0.0F, -0.6942F, 1.2861F);
                hairdo5.func_78792_a(cube_r135);
                setRotationAngle(cube_r135, -0.5236F, 0.0F, 0.0F);
                cube_r135.func_78784_a(72, 38).func_228303_a_(-1.0F, -1.5F, -1.0F, 2.0F, 3.0F, 2.0F, 0.0F, false);

                cube_r136 = new ModelRenderer(this);
                cube_r136.func_78793_a(0.0F, 1.2058F, -0.512F);
                hairdo5.func_78792_a(cube_r136);
                setRotationAngle(cube_r136, -0.9163F, 0.0F, 0.0F);
                cube_r136.func_78784_a(72, 38).func_228303_a_(-1.0F, -1.5F, -1.0F, 2.0F, 3.0F, 2.0F, 0.1F, false);

                cube_r137 = new ModelRenderer(this);
                cube_r137.func_78793_a(0.0F, 6.0808F, -5.8072F);
                hairdo5.func_78792_a(cube_r137);
                setRotationAngle(cube_r137, -1.1781F, 0.0F, 0.0F);
                cube_r137.func_78784_a(72, 38).func_228303_a_(-1.0F, -5.3486F, -3.1659F, 2.0F, 3.0F, 2.0F, 0.2F, false);

                // hairdo6 and hairdo7 are at x ±7, y -2.9573 and z 4.6594, with a ±0.7854 y turn
                // (45 degrees).
                hairdo6 = new ModelRenderer(this);
                hairdo6.func_78793_a(7.0F, -2.9573F, 4.6594F);
                hair.func_78792_a(hairdo6);
                setRotationAngle(hairdo6, -1.8326F, 0.7854F, 0.0F);


                cube_r138 = new ModelRenderer(this);
                cube_r138.func_78793_a(0.0F, -0.2692F, 1.5428F);
                hairdo6.func_78792_a(cube_r138);
                setRotationAngle(cube_r138, -0.2618F, 0.0F, 0.0F);
                cube_r138.func_78784_a(72, 38).func_228303_a_(-1.0F, -4.45F, -1.0F, 2.0F, 3.0F, 2.0F, -0.1F, false);

                cube_r139 = new ModelRenderer(this);
                cube_r139.func_78793_a(0.0F, -0.6942F, 1.2861F);
                hairdo6.func_78792_a(cube_r139);
                setRotationAngle(cube_r139, -0.5236F, 0.0F, 0.0F);
                cube_r139.func_78784_a(72, 38).func_228303_a_(-1.0F, -1.5F, -1.0F, 2.0F, 3.0F, 2.0F, 0.0F, false);

                cube_r140 = new ModelRenderer(this);
                cube_r140.func_78793_a(0.0F, 1.2058F, -0.512F);
                hairdo6.func_78792_a(cube_r140);
                setRotationAngle(cube_r140, -0.9163F, 0.0F, 0.0F);
                cube_r140.func_78784_a(72, 38).func_228303_a_(-1.0F, -1.5F, -1.0F, 2.0F, 3.0F, 2.0F, 0.1F, false);

                cube_r141 = new ModelRenderer(this);
                cube_r141.func_78793_a(0.0F, 6.0808F, -5.8072F);
                hairdo6.func_78792_a(cube_r141);
                setRotationAngle(cube_r141, -1.1781F, 0.0F, 0.0F);
                cube_r141.func_78784_a(72, 38).func_228303_a_(-1.0F, -5.3486F, -3.1659F, 2.0F, 3.0F, 2.0F, 0.2F, false);

                hairdo7 = new ModelRenderer(this);
                hairdo7.func_78793_a(-7.0F, -2.9573F, 4.6594F);
                hair.func_78792_a(hairdo7);
                setRotationAngle(hairdo7, -1.8326F, -0.7854F, 0.0F);


                cube_r142 = new ModelRenderer(this);
                cube_r142.func_78793_a(0.0F, -0.2692F, 1.5428F);
                hairdo7.func_78792_a(cube_r142);
                setRotationAngle(cube_r142, -0.2618F, 0.0F, 0.0F);
                cube_r142.func_78784_a(72, 38).func_228303_a_(-1.0F, -4.45F, -1.0F, 2.0F, 3.0F, 2.0F, -0.1F, false);

                cube_r143 = new ModelRenderer(this);
                cube_r143.func_78793_a(0.0F, -0.6942F, 1.2861F);
                hairdo7.func_78792_a(cube_r143);
                setRotationAngle(cube_r143, -0.5236F, 0.0F, 0.0F);
                cube_r143.func_78784_a(72, 38).func_228303_a_(-1.0F, -1.5F, -1.0F, 2.0F, 3.0F, 2.0F, 0.0F, false);

                cube_r144 = new ModelRenderer(this);
                cube_r144.func_78793_a(0.0F, 1.2058F, -0.512F);
                hairdo7.func_78792_a(cube_r144);
                setRotationAngle(cube_r144, -0.9163F, 0.0F, 0.0F);
                cube_r144.func_78784_a(72, 38).func_228303_a_(-1.0F, -1.5F, -1.0F, 2.0F, 3.0F, 2.0F, 0.1F, false);

                cube_r145 = new ModelRenderer(this);
                cube_r145.func_78793_a(0.0F, 6.0808F, -5.8072F);
                hairdo7.func_78792_a(cube_r145);
                setRotationAngle(cube_r145, -1.1781F, 0.0F, 0.0F);
                cube_r145.func_78784_a(72, 38).func_228303_a_(-1.0F, -5.3486F, -3.1659F, 2.0F, 3.0F, 2.0F, 0.2F, false);

                // The outermost hairdo pair sits at x ±8 and z 0.6594, turned ±1.1781 (about 67.5
                // degrees) in y.
                hairdo8 = new ModelRenderer(this);
                hairdo8.func_78793_a(8.0F, -2.9573F, 0.6594F);
                hair.func_78792_a(hairdo8);
                setRotationAngle(hairdo8, -1.8326F, 1.1781F, 0.0F);


                cube_r146 = new ModelRenderer(this);
                cube_r146.func_78793_a(0.0F, -0.2692F, 1.5428F);
                hairdo8.func_78792_a(cube_r146);
                setRotationAngle(cube_r146, -0.2618F, 0.0F, 0.0F);
                cube_r146.func_78784_a(72, 38).func_228303_a_(-1.0F, -4.45F, -1.0F, 2.0F, 3.0F, 2.0F, -0.1F, false);

                cube_r147 = new ModelRenderer(this);
                cube_r147.func_78793_a(0.0F, -0.6942F, 1.2861F);
                hairdo8.func_78792_a(cube_r147);
                setRotationAngle(cube_r147, -0.5236F, 0.0F, 0.0F);
                cube_r147.func_78784_a(72, 38).func_228303_a_(-1.0F, -1.5F, -1.0F, 2.0F, 3.0F, 2.0F, 0.0F, false);

                cube_r148 = new ModelRenderer(this);
                cube_r148.func_78793_a(0.0F, 1.2058F, -0.512F);
                hairdo8.func_78792_a(cube_r148);
                setRotationAngle(cube_r148, -0.9163F, 0.0F, 0.0F);
                cube_r148.func_78784_a(72, 38).func_228303_a_(-1.0F, -1.5F, -1.0F, 2.0F, 3.0F, 2.0F, 0.1F, false);

                cube_r149 = new ModelRenderer(this);
                cube_r149.func_78793_a(0.0F, 6.0808F, -5.8072F);
                hairdo8.func_78792_a(cube_r149);
                setRotationAngle(cube_r149, -1.1781F, 0.0F, 0.0F);
                cube_r149.func_78784_a(72, 38).func_228303_a_(-1.0F, -5.3486F, -3.1659F, 2.0F, 3.0F, 2.0F, 0.2F, false);

                hairdo9 = new ModelRenderer(this);
                hairdo9.func_78793_a(-8.0F, -2.9573F, 0.6594F);
                hair.func_78792_a(hairdo9);
                setRotationAngle(hairdo9, -1.8326F, -1.1781F, 0.0F);


                cube_r150 = new ModelRenderer(this);
                cube_r150.func_78793_a(0.0F, -0.2692F, 1.5428F);
                hairdo9.func_78792_a(cube_r150);
                setRotationAngle(cube_r150, -0.2618F, 0.0F, 0.0F);
                cube_r150.func_78784_a(72, 38).func_228303_a_(-1.0F, -4.45F, -1.0F, 2.0F, 3.0F, 2.0F, -0.1F, false);

                cube_r151 = new ModelRenderer(this);
                cube_r151.func_78793_a(0.0F, -0.6942F, 1.2861F);
                hairdo9.func_78792_a(cube_r151);
                setRotationAngle(cube_r151, -0.5236F, 0.0F, 0.0F);
                cube_r151.func_78784_a(72, 38).func_228303_a_(-1.0F, -1.5F, -1.0F, 2.0F, 3.0F, 2.0F, 0.0F, false);

                cube_r152 = new ModelRenderer(this);
                cube_r152.func_78793_a(0.0F, 1.2058F, -0.512F);
                hairdo9.func_78792_a(cube_r152);
                setRotationAngle(cube_r152, -0.9163F, 0.0F, 0.0F);
                cube_r152.func_78784_a(72, 38).func_228303_a_(-1.0F, -1.5F, -1.0F, 2.0F, 3.0F, 2.0F, 0.1F, false);

                cube_r153 = new ModelRenderer(this);
                cube_r153.func_78793_a(0.0F, 6.0808F, -5.8072F);
                hairdo9.func_78792_a(cube_r153);
                setRotationAngle(cube_r153, -1.1781F, 0.0F, 0.0F);
                cube_r153.func_78784_a(72, 38).func_228303_a_(-1.0F, -5.3486F, -3.1659F, 2.0F, 3.0F, 2.0F, 0.2F, false);

                // Torso pivot at y -23. Its main boxes run from y -1 to 23 in body space, and the
                // 0.2618 tilt swings the whole torso around this point.
                body = new ModelRenderer(this);
                body.func_78793_a(0.0F, -23.0F, 0.0F);
                setRotationAngle(body, 0.2618F, 0.0F, 0.0F);
                // Core box of 10x24x10. The wider 18x24x10 shell added further down, with a 0.25
                // grow, uses another texture region and surrounds it.
                body.func_78784_a(0, 34).func_228303_a_(-5.0F, -1.0F, -5.0F, 10.0F, 24.0F, 10.0F, 0.0F, false);
                // The many 1x1x1 boxes all use texture (68, 72). One row at y -0.4 runs along each
                // side from z -5.3 to 3.1. Another group at z -5.2 to -5.3 spreads across that
                // face at y 0.3 to 3.7. Most of them come in pairs at matching positive and
                // negative x.
                body.func_78784_a(68, 72).func_228303_a_(3.5F, 2.4F, -5.3F, 1.0F, 1.0F, 1.0F, 0.0F, false);
                body.func_78784_a(68, 72).func_228303_a_(6.7F, 0.3F, -5.3F, 1.0F, 1.0F, 1.0F, 0.0F, true);
                body.func_78784_a(68, 72).func_228303_a_(4.6F, 1.8F, -5.2F, 1.0F, 1.0F, 1.0F, 0.0F, false);
                body.func_78784_a(68, 72).func_228303_a_(5.7F, 1.3F, -5.2F, 1.0F, 1.0F, 1.0F, 0.0F, true);
                body.func_78784_a(68, 72).func_228303_a_(7.8F, -0.4F, -5.3F, 1.0F, 1.0F, 1.0F, 0.0F, false);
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
                // This shell is 18 units wide against the 10-wide core, so it sticks out 4 units
                // on each side, plus the 0.25 grow. Its 10 depth starts at z -4.9, 0.1 behind the
                // core's front.
                body.func_78784_a(0, 0).func_228303_a_(-9.0F, -1.0F, -4.9F, 18.0F, 24.0F, 10.0F, 0.25F, false);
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

                // cube_r154 and cube_r155 are flat panels: their box depth is 0, so each is a
                // 10x16 plane. They sit at x ±8.7 and z -8, with the same -0.3927 x tilt and
                // mirrored z rolls of ±0.1309.
                cube_r154 = new ModelRenderer(this);
                cube_r154.func_78793_a(8.7F, 10.7F, -8.0F);
                body.func_78792_a(cube_r154);
                setRotationAngle(cube_r154, -0.3927F, 0.0F, 0.1309F);
                cube_r154.func_78784_a(32, 72).func_228303_a_(-5.0F, -8.0F, 0.0F, 10.0F, 16.0F, 0.0F, 0.0F, true);

                cube_r155 = new ModelRenderer(this);
                cube_r155.func_78793_a(-8.7F, 10.7F, -8.0F);
                body.func_78792_a(cube_r155);
                setRotationAngle(cube_r155, -0.3927F, 0.0F, -0.1309F);
                cube_r155.func_78784_a(32, 72).func_228303_a_(-5.0F, -8.0F, 0.0F, 10.0F, 16.0F, 0.0F, 0.0F, false);

                // Arm pivot at (-11, -21, -1), two units below the body pivot. The base angles
                // 0.3491, -0.2618 and 0.3927 set the rest pose, and resetBasePose rewrites the
                // same three numbers.
                arm1 = new ModelRenderer(this);
                arm1.func_78793_a(-11.0F, -21.0F, -1.0F);
                setRotationAngle(arm1, 0.3491F, -0.2618F, 0.3927F);
                // The 8x4x8 band at y 10.1 with a 0.5 grow overlaps the lower end of the 8x16x8
                // main box (y -2.9 to 13.1) and wraps around it.
                arm1.func_78784_a(56, 18).func_228303_a_(-6.371F, 10.1042F, -2.27F, 8.0F, 4.0F, 8.0F, 0.5F, true);
                arm1.func_78784_a(40, 34).func_228303_a_(-6.371F, -2.8958F, -2.27F, 8.0F, 16.0F, 8.0F, 0.0F, true);

                // All seven arm1 children share the pivot x -2.2868 and y 20.8745, with z at
                // -13.8731, -14.7731 or -14.9731. Each turns a different amount about x, from
                // -0.6545 to -2.0944. arm2's children use the same numbers with x negated.
                cube_r156 = new ModelRenderer(this);
                cube_r156.func_78793_a(-2.2868F, 20.8745F, -13.8731F);
                arm1.func_78792_a(cube_r156);
                setRotationAngle(cube_r156, -1.1781F, 0.0F, 0.0F);
                cube_r156.func_78784_a(56, 32).func_228303_a_(-2.0841F, 5.0132F, -2.2992F, 6.0F, 1.0F, 1.0F, 0.0F, false);
                cube_r156.func_78784_a(72, 52).func_228303_a_(-3.0841F, 4.4132F, -2.7992F, 1.0F, 2.0F, 2.0F, 0.0F, false);

                cube_r157 = new ModelRenderer(this);
                cube_r157.func_78793_a(-2.2868F, 20.8745F, -13.8731F);
                arm1.func_78792_a(cube_r157);
                setRotationAngle(cube_r157, -1.309F, 0.0F, 0.0F);
                cube_r157.func_78784_a(56, 30).func_228303_a_(-2.0841F, 2.9686F, 7.1485F, 6.0F, 1.0F, 1.0F, 0.0F, true);
                cube_r157.func_78784_a(72, 48).func_228303_a_(-3.0841F, 2.3686F, 6.6485F, 1.0F, 2.0F, 2.0F, 0.0F, true);

                cube_r158 = new ModelRenderer(this);
                cube_r158.func_78793_a(-2.2868F, 20.8745F, -13.8731F);
                arm1.func_78792_a(cube_r158);
                setRotationAngle(cube_r158, -1.0472F, 0.0F, 0.0F);
                cube_r158.func_78784_a(56, 32).func_228303_a_(-2.0841F, 6.2316F, 1.5031F, 6.0F, 1.0F, 1.0F, 0.0F, false);
                cube_r158.func_78784_a(72, 52).func_228303_a_(-3.0841F, 5.6317F, 1.0031F, 1.0F, 2.0F, 2.0F, 0.0F, false);
                // cube_r158 carries the largest pieces: a 4x12x4 box from y -19.37, two blocks
                // grown by 0.5, and a 2x8x2 rod. These and its two small boxes all turn by the
                // same -1.0472 radians (60 degrees).
                cube_r158.func_78784_a(0, 86).func_228303_a_(-1.0841F, -0.3683F, 1.0031F, 2.0F, 8.0F, 2.0F, 0.0F, true);
                cube_r158.func_78784_a(68, 64).func_228303_a_(-1.0841F, -4.3683F, 0.0031F, 2.0F, 4.0F, 4.0F, 0.5F, true);
                cube_r158.func_78784_a(68, 58).func_228303_a_(-2.0841F, -7.3683F, 0.0031F, 4.0F, 2.0F, 4.0F, 0.5F, true);
                cube_r158.func_78784_a(52, 58).func_228303_a_(-2.0841F, -19.3683F, 0.0031F, 4.0F, 12.0F, 4.0F, 0.0F, true);

                cube_r159 = new ModelRenderer(this);
                cube_r159.func_78793_a(-2.2868F, 20.8745F, -14.9731F);
                arm1.func_78792_a(cube_r159);
                setRotationAngle(cube_r159, -0.6545F, 0.0F, 0.0F);
                cube_r159.func_78784_a(56, 32).func_228303_a_(-2.0841F, -3.4681F, -3.0349F, 6.0F, 1.0F, 1.0F, 0.0F, false);
                cube_r159.func_78784_a(72, 52).func_228303_a_(-3.0841F, -4.0681F, -3.5349F, 1.0F, 2.0F, 2.0F, 0.0F, false);

                cube_r160 = new ModelRenderer(this);
                cube_r160.func_78793_a(-2.2868F, 20.8745F, -13.8731F);
                arm1.func_78792_a(cube_r160);
                setRotationAngle(cube_r160, -1.4399F, 0.0F, 0.0F);
                cube_r160.func_78784_a(16, 86).func_228303_a_(-1.0841F, -1.1489F, -1.0063F, 2.0F, 8.0F, 2.0F, 0.0F, true);

                cube_r161 = new ModelRenderer(this);
                cube_r161.func_78793_a(-2.2868F, 20.8745F, -13.8731F);
                arm1.func_78792_a(cube_r161);
                setRotationAngle(cube_r161, -0.6545F, 0.0F, 0.0F);
                cube_r161.func_78784_a(8, 86).func_228303_a_(-1.0841F, 0.3842F, 2.7076F, 2.0F, 8.0F, 2.0F, 0.0F, true);

                cube_r162 = new ModelRenderer(this);
                cube_r162.func_78793_a(-2.2868F, 20.8745F, -14.7731F);
                arm1.func_78792_a(cube_r162);
                setRotationAngle(cube_r162, -2.0944F, 0.0F, 0.0F);
                cube_r162.func_78784_a(72, 30).func_228303_a_(-1.0841F, -2.4548F, -4.0495F, 2.0F, 6.0F, 2.0F, 0.0F, true);

                // arm2's box x origin of -1.629 mirrors arm1's -6.371 for an 8-wide box: -(-6.371)
                // - 8 = -1.629. Its children follow the same rule, so a 6-wide box at -2.0841
                // becomes -3.9159.
                arm2 = new ModelRenderer(this);
                arm2.func_78793_a(11.0F, -21.0F, -1.0F);
                setRotationAngle(arm2, 0.3491F, 0.2618F, -0.3927F);
                arm2.func_78784_a(40, 34).func_228303_a_(-1.629F, -2.8958F, -2.27F, 8.0F, 16.0F, 8.0F, 0.0F, false);
                arm2.func_78784_a(56, 18).func_228303_a_(-1.629F, 10.1042F, -2.27F, 8.0F, 4.0F, 8.0F, 0.5F, false);

                cube_r163 = new ModelRenderer(this);
                cube_r163.func_78793_a(2.2868F, 20.8745F, -14.9731F);
                arm2.func_78792_a(cube_r163);
                setRotationAngle(cube_r163, -0.6545F, 0.0F, 0.0F);
                cube_r163.func_78784_a(56, 32).func_228303_a_(-3.9159F, -3.4681F, -3.0349F, 6.0F, 1.0F, 1.0F, 0.0F, true);
                cube_r163.func_78784_a(72, 52).func_228303_a_(2.0841F, -4.0681F, -3.5349F, 1.0F, 2.0F, 2.0F, 0.0F, true);

                cube_r164 = new ModelRenderer(this);
                cube_r164.func_78793_a(2.2868F, 20.8745F, -13.8731F);
                arm2.func_78792_a(cube_r164);
                setRotationAngle(cube_r164, -1.0472F, 0.0F, 0.0F);
                cube_r164.func_78784_a(56, 32).func_228303_a_(-3.9159F, 6.2316F, 1.5031F, 6.0F, 1.0F, 1.0F, 0.0F, true);
                cube_r164.func_78784_a(72, 52).func_228303_a_(2.0841F, 5.6317F, 1.0031F, 1.0F, 2.0F, 2.0F, 0.0F, true);
                cube_r164.func_78784_a(52, 58).func_228303_a_(-1.9159F, -19.3683F, 0.0031F, 4.0F, 12.0F, 4.0F, 0.0F, false);
                cube_r164.func_78784_a(0, 86).func_228303_a_(-0.9159F, -0.3683F, 1.0031F, 2.0F, 8.0F, 2.0F, 0.0F, false);
                cube_r164.func_78784_a(68, 64).func_228303_a_(-0.9159F, -4.3683F, 0.0031F, 2.0F, 4.0F, 4.0F, 0.5F, false);
                cube_r164.func_78784_a(68, 58).func_228303_a_(-1.9159F, -7.3683F, 0.0031F, 4.0F, 2.0F, 4.0F, 0.5F, false);

                cube_r165 = new ModelRenderer(this);
                cube_r165.func_78793_a(2.2868F, 20.8745F, -13.8731F);
                arm2.func_78792_a(cube_r165);
                setRotationAngle(cube_r165, -1.1781F, 0.0F, 0.0F);
                cube_r165.func_78784_a(56, 32).func_228303_a_(-3.9159F, 5.0132F, -2.2992F, 6.0F, 1.0F, 1.0F, 0.0F, true);
                cube_r165.func_78784_a(72, 52).func_228303_a_(2.0841F, 4.4132F, -2.7992F, 1.0F, 2.0F, 2.0F, 0.0F, true);

                cube_r166 = new ModelRenderer(this);
                cube_r166.func_78793_a(2.2868F, 20.8745F, -13.8731F);
                arm2.func_78792_a(cube_r166);
                setRotationAngle(cube_r166, -1.309F, 0.0F, 0.0F);
                cube_r166.func_78784_a(72, 48).func_228303_a_(2.0841F, 2.3686F, 6.6485F, 1.0F, 2.0F, 2.0F, 0.0F, false);
                cube_r166.func_78784_a(56, 30).func_228303_a_(-3.9159F, 2.9686F, 7.1485F, 6.0F, 1.0F, 1.0F, 0.0F, false);

                cube_r167 = new ModelRenderer(this);
                cube_r167.func_78793_a(2.2868F, 20.8745F, -14.7731F);
                arm2.func_78792_a(cube_r167);
                setRotationAngle(cube_r167, -2.0944F, 0.0F, 0.0F);
                cube_r167.func_78784_a(72, 30).func_228303_a_(-0.9159F, -2.4548F, -4.0495F, 2.0F, 6.0F, 2.0F, 0.0F, false);

                cube_r168 = new ModelRenderer(this);
                cube_r168.func_78793_a(2.2868F, 20.8745F, -13.8731F);
                arm2.func_78792_a(cube_r168);
                setRotationAngle(cube_r168, -1.4399F, 0.0F, 0.0F);
                cube_r168.func_78784_a(16, 86).func_228303_a_(-0.9159F, -1.1489F, -1.0063F, 2.0F, 8.0F, 2.0F, 0.0F, false);

                cube_r169 = new ModelRenderer(this);
                cube_r169.func_78793_a(2.2868F, 20.8745F, -13.8731F);
                arm2.func_78792_a(cube_r169);
                setRotationAngle(cube_r169, -0.6545F, 0.0F, 0.0F);
                cube_r169.func_78784_a(8, 86).func_228303_a_(-0.9159F, 0.3842F, 2.7076F, 2.0F, 8.0F, 2.0F, 0.0F, false);

                // Leg pivot at y -2. In leg space the boxes run from y 7 (top of the 4x18x4 box)
                // down to y 27 (bottom of the 6x3x8 box), and they reach as far as z -15.4.
                leg1 = new ModelRenderer(this);
                leg1.func_78793_a(-5.0F, -2.0F, 2.0F);
                // The 0.5236 y angle (30 degrees) turns this leg's forward-reaching boxes around
                // its pivot. leg2 uses -0.5236 on the other side.
                setRotationAngle(leg1, 0.0F, 0.5236F, 0.0F);
                leg1.func_78784_a(24, 98).func_228303_a_(-1.7679F, 7.0F, -9.4019F, 4.0F, 18.0F, 4.0F, 0.5F, true);
                leg1.func_78784_a(52, 74).func_228303_a_(-2.7679F, 24.0F, -12.4019F, 6.0F, 3.0F, 8.0F, 0.0F, true);
                leg1.func_78784_a(0, 0).func_228303_a_(-0.7679F, 24.5F, -15.4019F, 2.0F, 2.0F, 3.0F, 0.0F, true);

                // cube_r170 and cube_r172 sit at x 2.432 and -1.968, each 2.2 from the centre
                // 2x2x3 box's midline at 0.2321. Each is angled ±0.1309 in y, giving three splayed
                // boxes at the tip.
                cube_r170 = new ModelRenderer(this);
                cube_r170.func_78793_a(2.432F, 25.5F, -13.7019F);
                leg1.func_78792_a(cube_r170);
                setRotationAngle(cube_r170, 0.0F, -0.1309F, 0.0F);
                cube_r170.func_78784_a(0, 0).func_228303_a_(-1.0F, -1.0F, -1.5F, 2.0F, 2.0F, 3.0F, 0.0F, true);

                // A 6x12x6 block tipped 45 degrees (-0.7854) about x around the pivot (0.2321, 2,
                // -1.4019), near the top of the leg.
                cube_r171 = new ModelRenderer(this);
                cube_r171.func_78793_a(0.2321F, 2.0F, -1.4019F);
                leg1.func_78792_a(cube_r171);
                setRotationAngle(cube_r171, -0.7854F, 0.0F, 0.0F);
                cube_r171.func_78784_a(0, 96).func_228303_a_(-3.0F, -3.0F, -3.0F, 6.0F, 12.0F, 6.0F, 0.0F, true);

                cube_r172 = new ModelRenderer(this);
                cube_r172.func_78793_a(-1.968F, 25.5F, -13.7019F);
                leg1.func_78792_a(cube_r172);
                setRotationAngle(cube_r172, 0.0F, 0.1309F, 0.0F);
                cube_r172.func_78784_a(0, 0).func_228303_a_(-1.0F, -1.0F, -1.5F, 2.0F, 2.0F, 3.0F, 0.0F, true);

                // Mirror of leg1 across x: pivot x 5 and y angle -0.5236. Its box x origin of
                // -2.2321 centres the 4-wide box at -0.2321, the opposite of leg1's centre at
                // 0.2321.
                leg2 = new ModelRenderer(this);
                leg2.func_78793_a(5.0F, -2.0F, 2.0F);
                setRotationAngle(leg2, 0.0F, -0.5236F, 0.0F);
                leg2.func_78784_a(24, 98).func_228303_a_(-2.2321F, 7.0F, -9.4019F, 4.0F, 18.0F, 4.0F, 0.5F, true);
                leg2.func_78784_a(52, 74).func_228303_a_(-3.2321F, 24.0F, -12.4019F, 6.0F, 3.0F, 8.0F, 0.0F, true);
                leg2.func_78784_a(0, 0).func_228303_a_(-1.2321F, 24.5F, -15.4019F, 2.0F, 2.0F, 3.0F, 0.0F, true);

                cube_r173 = new ModelRenderer(this);
                cube_r173.func_78793_a(1.968F, 25.5F, -13.7019F);
                leg2.func_78792_a(cube_r173);
                setRotationAngle(cube_r173, 0.0F, -0.1309F, 0.0F);
                cube_r173.func_78784_a(0, 0).func_228303_a_(-1.0F, -1.0F, -1.5F, 2.0F, 2.0F, 3.0F, 0.0F, true);

                cube_r174 = new ModelRenderer(this);
                cube_r174.func_78793_a(-0.2321F, 1.0F, -1.4019F);
                leg2.func_78792_a(cube_r174);
                setRotationAngle(cube_r174, -0.7854F, 0.0F, 0.0F);
                cube_r174.func_78784_a(0, 96).func_228303_a_(-3.0F, -2.2929F, -2.2929F, 6.0F, 12.0F, 6.0F, 0.0F, true);

                cube_r175 = new ModelRenderer(this);
                cube_r175.func_78793_a(-2.432F, 25.5F, -13.7019F);
                leg2.func_78792_a(cube_r175);
                setRotationAngle(cube_r175, 0.0F, 0.1309F, 0.0F);
                cube_r175.func_78784_a(0, 0).func_228303_a_(-1.0F, -1.0F, -1.5F, 2.0F, 2.0F, 3.0F, 0.0F, true);

                // leg3 and leg4 are the middle pair at z 6, turned a full quarter turn (±1.5708).
                // Their boxes are centred on x 0 (origin -2 for a 4-wide box), while the front and
                // back pairs carry small offsets such as ±0.2321 or ±0.134.
                leg3 = new ModelRenderer(this);
                leg3.func_78793_a(-5.0F, -2.0F, 6.0F);
                setRotationAngle(leg3, 0.0F, 1.5708F, 0.0F);
                leg3.func_78784_a(24, 98).func_228303_a_(-2.0F, 7.0F, -10.0F, 4.0F, 18.0F, 4.0F, 0.5F, true);
                leg3.func_78784_a(52, 74).func_228303_a_(-3.0F, 24.0F, -13.0F, 6.0F, 3.0F, 8.0F, 0.0F, true);
                leg3.func_78784_a(0, 0).func_228303_a_(-1.0F, 24.5F, -16.0F, 2.0F, 2.0F, 3.0F, 0.0F, true);

                cube_r176 = new ModelRenderer(this);
                cube_r176.func_78793_a(2.2F, 25.5F, -14.3F);
                leg3.func_78792_a(cube_r176);
                setRotationAngle(cube_r176, 0.0F, -0.1309F, 0.0F);
                cube_r176.func_78784_a(0, 0).func_228303_a_(-1.0F, -1.0F, -1.5F, 2.0F, 2.0F, 3.0F, 0.0F, true);

                cube_r177 = new ModelRenderer(this);
                cube_r177.func_78793_a(0.0F, 2.0F, -2.0F);
                leg3.func_78792_a(cube_r177);
                setRotationAngle(cube_r177, -0.7854F, 0.0F, 0.0F);
                cube_r177.func_78784_a(0, 96).func_228303_a_(-3.0F, -3.0F, -3.0F, 6.0F, 12.0F, 6.0F, 0.0F, true);

                cube_r178 = new ModelRenderer(this);
                cube_r178.func_78793_a(-2.2F, 25.5F, -14.3F);
                leg3.func_78792_a(cube_r178);
                setRotationAngle(cube_r178, 0.0F, 0.1309F, 0.0F);
                cube_r178.func_78784_a(0, 0).func_228303_a_(-1.0F, -1.0F, -1.5F, 2.0F, 2.0F, 3.0F, 0.0F, true);

                leg4 = new ModelRenderer(this);
                leg4.func_78793_a(5.0F, -2.0F, 6.0F);
                setRotationAngle(leg4, 0.0F, -1.5708F, 0.0F);
                leg4.func_78784_a(24, 98).func_228303_a_(-2.0F, 7.0F, -10.0F, 4.0F, 18.0F, 4.0F, 0.5F, true);
                leg4.func_78784_a(52, 74).func_228303_a_(-3.0F, 24.0F, -13.0F, 6.0F, 3.0F, 8.0F, 0.0F, true);
                leg4.func_78784_a(0, 0).func_228303_a_(-1.0F, 24.5F, -16.0F, 2.0F, 2.0F, 3.0F, 0.0F, true);

                cube_r179 = new ModelRenderer(this);
                cube_r179.func_78793_a(2.2F, 25.5F, -14.3F);
                leg4.func_78792_a(cube_r179);
                setRotationAngle(cube_r179, 0.0F, -0.1309F, 0.0F);
                cube_r179.func_78784_a(0, 0).func_228303_a_(-1.0F, -1.0F, -1.5F, 2.0F, 2.0F, 3.0F, 0.0F, true);

                cube_r180 = new ModelRenderer(this);
                cube_r180.func_78793_a(0.0F, 2.0F, -2.0F);
                leg4.func_78792_a(cube_r180);
                setRotationAngle(cube_r180, -0.7854F, 0.0F, 0.0F);
                cube_r180.func_78784_a(0, 96).func_228303_a_(-3.0F, -3.0F, -3.0F, 6.0F, 12.0F, 6.0F, 0.0F, true);

                cube_r181 = new ModelRenderer(this);
                cube_r181.func_78793_a(-2.2F, 25.5F, -14.3F);
                leg4.func_78792_a(cube_r181);
                setRotationAngle(cube_r181, 0.0F, 0.1309F, 0.0F);
                cube_r181.func_78784_a(0, 0).func_228303_a_(-1.0F, -1.0F, -1.5F, 2.0F, 2.0F, 3.0F, 0.0F, true);

                // Back pair at z 10 and x ±4, turned ±2.618 (150 degrees). Their boxes, which
                // reach toward negative z in leg space, therefore end up reaching mostly toward
                // positive z, the opposite of the front pair's.
                leg5 = new ModelRenderer(this);
                leg5.func_78793_a(-4.0F, -2.0F, 10.0F);
                setRotationAngle(leg5, 0.0F, 2.618F, 0.0F);
                leg5.func_78784_a(24, 98).func_228303_a_(-1.866F, 7.0F, -10.768F, 4.0F, 18.0F, 4.0F, 0.5F, true);
                leg5.func_78784_a(52, 74).func_228303_a_(-2.866F, 24.0F, -13.7679F, 6.0F, 3.0F, 8.0F, 0.0F, true);
                leg5.func_78784_a(0, 0).func_228303_a_(-0.866F, 24.5F, -16.7679F, 2.0F, 2.0F, 3.0F, 0.0F, true);

                cube_r182 = new ModelRenderer(this);
                cube_r182.func_78793_a(2.334F, 25.5F, -15.0679F);
                leg5.func_78792_a(cube_r182);
                setRotationAngle(cube_r182, 0.0F, -0.1309F, 0.0F);
                cube_r182.func_78784_a(0, 0).func_228303_a_(-1.0F, -1.0F, -1.5F, 2.0F, 2.0F, 3.0F, 0.0F, true);

                cube_r183 = new ModelRenderer(this);
                cube_r183.func_78793_a(0.134F, 2.0F, -2.7679F);
                leg5.func_78792_a(cube_r183);
                setRotationAngle(cube_r183, -0.7854F, 0.0F, 0.0F);
                cube_r183.func_78784_a(0, 96).func_228303_a_(-3.0F, -3.0F, -3.0F, 6.0F, 12.0F, 6.0F, 0.0F, true);

                cube_r184 = new ModelRenderer(this);
                cube_r184.func_78793_a(-2.066F, 25.5F, -15.0679F);
                leg5.func_78792_a(cube_r184);
                setRotationAngle(cube_r184, 0.0F, 0.1309F, 0.0F);
                cube_r184.func_78784_a(0, 0).func_228303_a_(-1.0F, -1.0F, -1.5F, 2.0F, 2.0F, 3.0F, 0.0F, true);

                // Mirror of leg5: pivot x 4, angle -2.618, and a box x origin of -2.134 against
                // -1.866.
                leg6 = new ModelRenderer(this);
                leg6.func_78793_a(4.0F, -2.0F, 10.0F);
                setRotationAngle(leg6, 0.0F, -2.618F, 0.0F);
                leg6.func_78784_a(24, 98).func_228303_a_(-2.134F, 7.0F, -10.768F, 4.0F, 18.0F, 4.0F, 0.5F, true);
                leg6.func_78784_a(52, 74).func_228303_a_(-3.134F, 24.0F, -13.7679F, 6.0F, 3.0F, 8.0F, 0.0F, true);
                leg6.func_78784_a(0, 0).func_228303_a_(-1.134F, 24.5F, -16.7679F, 2.0F, 2.0F, 3.0F, 0.0F, true);

                cube_r185 = new ModelRenderer(this);
                cube_r185.func_78793_a(2.066F, 25.5F, -15.0679F);
                leg6.func_78792_a(cube_r185);
                setRotationAngle(cube_r185, 0.0F, -0.1309F, 0.0F);
                cube_r185.func_78784_a(0, 0).func_228303_a_(-1.0F, -1.0F, -1.5F, 2.0F, 2.0F, 3.0F, 0.0F, true);

                cube_r186 = new ModelRenderer(this);
                cube_r186.func_78793_a(-0.134F, 2.0F, -2.7679F);
                leg6.func_78792_a(cube_r186);
                setRotationAngle(cube_r186, -0.7854F, 0.0F, 0.0F);
                cube_r186.func_78784_a(0, 96).func_228303_a_(-3.0F, -3.0F, -3.0F, 6.0F, 12.0F, 6.0F, 0.0F, true);

                cube_r187 = new ModelRenderer(this);
                cube_r187.func_78793_a(-2.334F, 25.5F, -15.0679F);
                leg6.func_78792_a(cube_r187);
                setRotationAngle(cube_r187, 0.0F, 0.1309F, 0.0F);
                cube_r187.func_78784_a(0, 0).func_228303_a_(-1.0F, -1.0F, -1.5F, 2.0F, 2.0F, 3.0F, 0.0F, true);
    }

    /**
     * Called with the entity's limb and look values to pose every animated part for one frame. It
     * converts the head angles to radians, limits the swing strength and scales the swing phase
     * when func_70051_ag() is true. It then hands off to exactly one of the idle, run or walk
     * methods. All of them add to the base pose restored at the start, except animateLeg, which
     * writes leg angles outright.
     */
    @Override
    public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // This must run first. The animation methods use += and -=, so without restoring the
        // constructor's base angles, each frame's offsets would pile onto the last and parts would
        // drift further on every call.
        resetBasePose();
        // 0.017453292 is pi/180, which turns degrees into radians: a netHeadYaw of 90 gives about
        // 1.5708. Only a fraction of this reaches the head, for example 0.35 of the yaw when idle.
        float headYawRad = netHeadYaw * 0.017453292F;
        float headPitchRad = headPitch * 0.017453292F;
        // Limited to the range 0 to 1, so the threshold below and the walk and run scaling never
        // see more than 1. A limbSwingAmount of 1.4 becomes 1.0.
        float moveAmount = MathHelper.func_76131_a(limbSwingAmount, 0.0F, 1.0F);
        // When func_70051_ag() is true, the swing phase advances 1.85 times faster. Run is chosen
        // only in that case and walk only otherwise, so walk always sees 1.0 and run always sees
        // 1.85.
        float speed = entity.func_70051_ag() ? 1.85F : 1.0F;
        // Phase for the walk and run waves. For limbSwing 10 it is 10 on the walk path and 18.5 on
        // the run path.
        float swing = limbSwing * speed;
        // Slow clock for idle motion; at ageInTicks 100 it is 7.5.
        float idle = ageInTicks * 0.075F;
        // Below 0.08 the entity counts as still, so small leftover limb movement plays idle
        // instead of a faint walk. The test is strictly greater, so exactly 0.08 also counts as
        // still.
        boolean moving = moveAmount > 0.08F;
        // Uses the same argument as idle (ageInTicks * 0.075), so breath stays in step with
        // slowPulse in applyIdleAnimation. One full cycle takes about 2π / 0.075 ≈ 84 ticks.
        float breath = MathHelper.func_76126_a(ageInTicks * 0.075F);
        // A small, fast roll of at most 0.015 radians, cycling about every 13.4 ticks (2π / 0.47).
        // Only the idle head uses it.
        float tinyJitter = MathHelper.func_76126_a(ageInTicks * 0.47F) * 0.015F;
        // Stillness is checked before func_70051_ag(), so a still entity plays idle even when that
        // call returns true. For example, moveAmount 0.5 runs if func_70051_ag() is true and walks
        // if it is false, while 0.05 is idle either way.
        if (!moving) {
            applyIdleAnimation(ageInTicks, idle, breath, tinyJitter, headYawRad, headPitchRad);
        } else if (entity.func_70051_ag()) {
            applyRunAnimation(ageInTicks, swing, moveAmount, headYawRad, headPitchRad);
        } else {
            // Walk is the fallback for any movement above the threshold when func_70051_ag() is
            // false. Here swing equals limbSwing, because speed was 1.0.
            applyWalkAnimation(ageInTicks, swing, moveAmount, headYawRad, headPitchRad);
        }
    }

    /**
     * Writes back, by plain assignment, the exact base angles the constructor gave each animated
     * part: head, hair, the fifteen hairN strands, the nine hairdo strands, body, both arms and
     * all six legs. The cube_r children are left alone because nothing animates them. If a base
     * angle in the constructor changes, the matching line here must change too. Otherwise the
     * model shows the constructor value only until the first pose call and this value afterwards.
     */
    private void resetBasePose() {
        setRotationAngle(head, 0.2618F, 0.0F, 0.0F);
        // hair is zeroed even though no animation moves it, which keeps the strand group fixed to
        // the head's frame.
        setRotationAngle(hair, 0.0F, 0.0F, 0.0F);
                // Each strand value matches its constructor call, for example -1.4399, -0.1309, 0
                // for hair1. idleTentacle and movingTentacle then add their waves to these
                // numbers.
                setRotationAngle(hair1, -1.4399F, -0.1309F, 0.0F);
                        setRotationAngle(hair2, -1.309F, 0.3927F, 0.0F);
                        setRotationAngle(hair4, -1.4399F, 0.1309F, 0.0F);
                                setRotationAngle(hair5, -1.5272F, 0.0F, 0.0F);
                                setRotationAngle(hair6, -1.4399F, -0.6545F, 0.0F);
                setRotationAngle(hair7, -1.4399F, 0.6545F, 0.0F);
                                setRotationAngle(hair8, -1.5708F, 0.7854F, 0.0873F);
                        setRotationAngle(hair9, -1.5708F, 1.4399F, 0.0F);
                                setRotationAngle(hair10, -1.309F, 1.5708F, 0.0F);
                        setRotationAngle(hair12, -1.5708F, -1.4399F, 0.0F);
                                setRotationAngle(hair13, -1.5708F, -0.7854F, -0.0873F);
                        setRotationAngle(hair14, -2.0071F, -1.8326F, 0.0F);
                        setRotationAngle(hair15, -1.309F, -1.5708F, 0.0F);
                setRotationAngle(hair17, -2.0071F, 1.8326F, 0.0F);
                                setRotationAngle(hair18, -1.309F, -0.3927F, 0.0F);

                        // The hairdo strands are reset every frame even though only idle moves
                        // them. As a result, they return to rest on the first walk or run frame
                        // instead of freezing mid-wave.
                        setRotationAngle(hairdo1, -1.8326F, 0.0F, 0.0F);
                        setRotationAngle(hairdo2, -1.8326F, 0.2618F, 0.0F);
                                setRotationAngle(hairdo3, -1.8326F, -0.2618F, 0.0F);
                        setRotationAngle(hairdo4, -1.8326F, 0.3927F, 0.0F);
                        setRotationAngle(hairdo5, -1.8326F, -0.3927F, 0.0F);
                setRotationAngle(hairdo6, -1.8326F, 0.7854F, 0.0F);
                        setRotationAngle(hairdo7, -1.8326F, -0.7854F, 0.0F);
                setRotationAngle(hairdo8, -1.8326F, 1.1781F, 0.0F);
                        setRotationAngle(hairdo9, -1.8326F, -1.1781F, 0.0F);


        // The body goes back to its 0.2618 tilt, the value that the idle breath and the walk and
        // run leans add to.
        setRotationAngle(body, 0.2618F, 0.0F, 0.0F);

                // The arm bases mirror each other in the signs of y and z. The pose methods add
                // their waves on top, and for z they subtract on arm2 to keep the mirror.
                setRotationAngle(arm1, 0.3491F, -0.2618F, 0.3927F);
                setRotationAngle(arm2, 0.3491F, 0.2618F, -0.3927F);


                // Legs are restored here mainly for the idle path, where legIdle adds to their
                // angles. In walk and run, animateLeg overwrites all three angles from base
                // arguments that repeat these same values.
                setRotationAngle(leg1, 0.0F, 0.5236F, 0.0F);
                setRotationAngle(leg2, 0.0F, -0.5236F, 0.0F);
                setRotationAngle(leg3, 0.0F, 1.5708F, 0.0F);
            setRotationAngle(leg4, 0.0F, -1.5708F, 0.0F);
                    setRotationAngle(leg5, 0.0F, 2.618F, 0.0F);
                                setRotationAngle(leg6, 0.0F, -2.618F, 0.0F);
    }

    /**
     * Idle pose: small slow oscillations on head, body and arms, a phase-shifted drift on every
     * hairN and hairdo strand, and a faint creep on every leg. The head, body and arm waves have
     * amplitudes of 0.11 radians or less on top of the reset pose, so the rest shape dominates.
     * idle and breath come from the caller's shared 0.075 clock, tinyJitter feeds the head roll,
     * and the head angles arrive already in radians.
     */
    private void applyIdleAnimation(float ageInTicks, float idle, float breath, float tinyJitter, float headYawRad, float headPitchRad) {
        // Amplitude 0.045. It shares its phase with breath, so the head nod and the body swell
        // rise together.
        float slowPulse = MathHelper.func_76126_a(idle) * 0.045F;
        float twitch = MathHelper.func_76126_a(ageInTicks * 0.37F) * 0.025F;
        // The head takes a quarter of the look pitch plus the nod. At a headPitch of 40 degrees
        // (0.698 radians), that adds about 0.175 radians before the wave.
        head.field_78795_f += headPitchRad * 0.25F + slowPulse;
        // Adds 35 percent of the look yaw plus a very slow sway of up to 0.035 radians, whose
        // cycle is about 126 ticks (2π / 0.05).
        head.field_78796_g += headYawRad * 0.35F + MathHelper.func_76126_a(ageInTicks * 0.05F) * 0.035F;
        head.field_78808_h += tinyJitter;
        // The body pitches up to 0.025 radians with breath. On the next line it also twists up to
        // 0.025 radians on its own slower clock (ageInTicks * 0.045, about 140 ticks per cycle).
        body.field_78795_f += breath * 0.025F;
        body.field_78796_g += MathHelper.func_76126_a(ageInTicks * 0.045F) * 0.025F;
        // arm1 moves on all three axes from the idle clock, with phase offsets of 0.8, 1.0 and 0.4
        // and amplitudes of 0.11, 0.06 and 0.08, so its axes do not peak at the same moment.
        arm1.field_78795_f += MathHelper.func_76126_a(idle + 0.8F) * 0.11F;
        // The y wave runs 1.3 times faster than the x wave. At ageInTicks 100 (idle 7.5) it is
        // evaluated at 10.75, against 8.3 for x.
        arm1.field_78796_g += MathHelper.func_76126_a(idle * 1.3F + 1.0F) * 0.06F;
        arm1.field_78808_h += MathHelper.func_76134_b(idle + 0.4F) * 0.08F;
        // arm2 uses phases ahead of arm1's by 1.9 on x (2.7 vs 0.8), 2.1 on y (3.1 vs 1.0) and 0.5
        // on z (0.9 vs 0.4), so the two arms drift out of step.
        arm2.field_78795_f += MathHelper.func_76126_a(idle + 2.7F) * 0.11F;
        arm2.field_78796_g += MathHelper.func_76126_a(idle * 1.3F + 3.1F) * 0.06F;
        // Subtracted rather than added, so arm2 rolls the opposite way from arm1, matching the
        // mirrored z base angles of 0.3927 and -0.3927.
        arm2.field_78808_h -= MathHelper.func_76134_b(idle + 0.9F) * 0.08F;

        // Tentaculos ondulan solos, sin depender del movimiento de la entidad.
                idleTentacle(ageInTicks, hair1, 0.0F, 0.09F);
                // Strands get phase offsets in steps of 0.6 in declaration order, so neighbouring
                // strands move out of step. Intensities of 0.065 to 0.1 set the x swing, and
                // idleTentacle gives y and z 0.7 and 0.55 of it.
                idleTentacle(ageInTicks, hair2, 0.6F, 0.08F);
                idleTentacle(ageInTicks, hair4, 1.2F, 0.09F);
                idleTentacle(ageInTicks, hair5, 1.8F, 0.1F);
                idleTentacle(ageInTicks, hair6, 2.4F, 0.08F);
                idleTentacle(ageInTicks, hair7, 3.0F, 0.08F);
                idleTentacle(ageInTicks, hair8, 3.6F, 0.07F);
                idleTentacle(ageInTicks, hair9, 4.2F, 0.065F);
                idleTentacle(ageInTicks, hair10, 4.8F, 0.075F);
                idleTentacle(ageInTicks, hair12, 5.4F, 0.065F);
                idleTentacle(ageInTicks, hair13, 6.0F, 0.07F);
                idleTentacle(ageInTicks, hair14, 6.6F, 0.08F);
                idleTentacle(ageInTicks, hair15, 7.2F, 0.075F);
                idleTentacle(ageInTicks, hair17, 7.8F, 0.08F);
                idleTentacle(ageInTicks, hair18, 8.4F, 0.075F);
        // The hairdo strands use smaller intensities (0.04 to 0.055), with offsets stepping by 0.7
        // from 0.2, so they move less than the hairN strands.
        idleTentacle(ageInTicks, hairdo1, 0.2F, 0.055F);
        idleTentacle(ageInTicks, hairdo2, 0.9F, 0.05F);
        idleTentacle(ageInTicks, hairdo3, 1.6F, 0.05F);
        idleTentacle(ageInTicks, hairdo4, 2.3F, 0.055F);
        idleTentacle(ageInTicks, hairdo5, 3.0F, 0.055F);
        idleTentacle(ageInTicks, hairdo6, 3.7F, 0.045F);
        idleTentacle(ageInTicks, hairdo7, 4.4F, 0.045F);
        idleTentacle(ageInTicks, hairdo8, 5.1F, 0.04F);
        idleTentacle(ageInTicks, hairdo9, 5.8F, 0.04F);

        // Patas animadas constantemente, incluso quieto.
                legIdle(ageInTicks, leg1, 0.0F);
                // Each leg creeps with offsets stepping by 0.7, from 0.0 for leg1 to 3.5 for leg6,
                // so the small idle motion ripples from leg to leg.
                legIdle(ageInTicks, leg2, 0.7F);
                legIdle(ageInTicks, leg3, 1.4F);
                        legIdle(ageInTicks, leg4, 2.1F);
                        legIdle(ageInTicks, leg5, 2.8F);
                                legIdle(ageInTicks, leg6, 3.5F);
    }

    /**
     * Walk pose, used when moving while func_70051_ag() is false. A single phase, swing * 0.55,
     * drives head, body and arms so they stay in time with each other. Legs use swing directly
     * through animateLeg, in two groups half a cycle apart, and the fifteen hairN strands go
     * through movingTentacle. The hairdo strands are not touched here and keep their reset pose.
     */
    private void applyWalkAnimation(float ageInTicks, float swing, float moveAmount, float headYawRad, float headPitchRad) {
        // Capped at 0.75 so walk motion stays smaller than run, which allows up to 1.0. A
        // moveAmount of 0.9 gives 0.75, while 0.4 stays 0.4.
        float amount = MathHelper.func_76131_a(moveAmount, 0.0F, 0.75F);
        // Shared side-to-side wave scaled by amount. Head yaw gets 0.075 of it and body yaw 0.09,
        // so both turn together, the body slightly more.
        float bodySway = MathHelper.func_76126_a(swing * 0.55F) * amount;
        // The head nod uses the cosine of the sway phase, a quarter cycle off the sway. Its
        // amplitude is 0.055 * amount, about 0.041 at a full walk amount of 0.75.
        head.field_78795_f += headPitchRad * 0.2F + MathHelper.func_76134_b(swing * 0.55F) * 0.055F * amount;
        // Yaw follows 30 percent of the look direction, so a 90 degree look turns the head about
        // 0.47 radians before the sway is added.
        head.field_78796_g += headYawRad * 0.3F + bodySway * 0.075F;
        // The roll leads the sway phase by 1.4, so the head tilts out of step with its turn, by up
        // to 0.05 * amount.
        head.field_78808_h += MathHelper.func_76126_a(swing * 0.55F + 1.4F) * 0.05F * amount;
        // A constant forward lean of 0.055 * amount, reaching 0.041 radians at amount 0.75, on top
        // of the body's 0.2618 base.
        body.field_78795_f += 0.055F * amount;
        body.field_78796_g += bodySway * 0.09F;
        // The body roll uses the cosine of the sway phase, a quarter cycle off its yaw, with at
        // most 0.05 * amount.
        body.field_78808_h += MathHelper.func_76134_b(swing * 0.55F) * 0.05F * amount;
        // arm1's swing amplitudes are 0.18, 0.08 and 0.12 radians times amount on x, y and z.
        arm1.field_78795_f += MathHelper.func_76134_b(swing * 0.55F + 0.5F) * 0.18F * amount;
        arm1.field_78796_g += MathHelper.func_76126_a(swing * 0.55F + 0.3F) * 0.08F * amount;
        arm1.field_78808_h += MathHelper.func_76134_b(swing * 0.55F + 2.1F) * 0.12F * amount;
        // arm2's phases are about π ahead of arm1's (3.6 vs 0.5, 3.4 vs 0.3, 5.2 vs 2.1), so the
        // arms swing in opposition. The z line subtracts to keep the roll mirrored.
        arm2.field_78795_f += MathHelper.func_76134_b(swing * 0.55F + 3.6F) * 0.18F * amount;
        arm2.field_78796_g += MathHelper.func_76126_a(swing * 0.55F + 3.4F) * 0.08F * amount;
        arm2.field_78808_h -= MathHelper.func_76134_b(swing * 0.55F + 5.2F) * 0.12F * amount;
                // Group one (leg1, leg4 and leg5) runs at offset 0. Their pivots (x -5 at z 2, 5
                // at z 6, -4 at z 10) alternate sides from front to back. The base angles passed
                // here must equal those in the constructor and resetBasePose, because animateLeg
                // assigns rather than adds.
                animateLeg(leg1, 0.0F, 0.5236F, 0.0F, swing, amount, 0.0F, 0.27F, 0.07F);
                animateLeg(leg4, 0.0F, -1.5708F, 0.0F, swing, amount, 0.0F, 0.27F, -0.07F);
                animateLeg(leg5, 0.0F, 2.618F, 0.0F, swing, amount, 0.0F, 0.25F, 0.08F);
                        // Group two (leg2, leg3 and leg6) runs at offset 3.1416, half a cycle
                        // later, so while one group's step wave is positive the other's is
                        // negative. The side argument flips sign between mirror legs, for example
                        // 0.07 on leg1 and -0.07 on leg2.
                        animateLeg(leg2, 0.0F, -0.5236F, 0.0F, swing, amount, 3.1416F, 0.27F, -0.07F);
                        animateLeg(leg3, 0.0F, 1.5708F, 0.0F, swing, amount, 3.1416F, 0.27F, 0.07F);
                                animateLeg(leg6, 0.0F, -2.618F, 0.0F, swing, amount, 3.1416F, 0.25F, -0.08F);
        // Strand offsets step by 0.45 from 0 to 6.3, and intensities sit between 0.095 and 0.13.
        // movingTentacle splits the resulting motion between the swing and ageInTicks.
        movingTentacle(hair1, swing, ageInTicks, 0.0F, amount, 0.12F);
        movingTentacle(hair2, swing, ageInTicks, 0.45F, amount, 0.11F);
        movingTentacle(hair4, swing, ageInTicks, 0.9F, amount, 0.12F);
        movingTentacle(hair5, swing, ageInTicks, 1.35F, amount, 0.13F);
        movingTentacle(hair6, swing, ageInTicks, 1.8F, amount, 0.11F);
        movingTentacle(hair7, swing, ageInTicks, 2.25F, amount, 0.11F);
        movingTentacle(hair8, swing, ageInTicks, 2.7F, amount, 0.1F);
        movingTentacle(hair9, swing, ageInTicks, 3.15F, amount, 0.095F);
        movingTentacle(hair10, swing, ageInTicks, 3.6F, amount, 0.105F);
        movingTentacle(hair12, swing, ageInTicks, 4.05F, amount, 0.095F);
        movingTentacle(hair13, swing, ageInTicks, 4.5F, amount, 0.1F);
        movingTentacle(hair14, swing, ageInTicks, 4.95F, amount, 0.11F);
        movingTentacle(hair15, swing, ageInTicks, 5.4F, amount, 0.105F);
        movingTentacle(hair17, swing, ageInTicks, 5.85F, amount, 0.11F);
        movingTentacle(hair18, swing, ageInTicks, 6.3F, amount, 0.105F);
    }

    /**
     * Run pose, chosen only when moving while func_70051_ag() returns true. It has the same layout
     * as walk but larger, faster motion. Head, body and arms use phases near swing * 0.9 to 0.95,
     * legs use swing * 1.15 and strands swing * 1.25, all on top of the 1.85 factor already in
     * swing. As in walk, the hairdo strands keep their reset pose.
     */
    private void applyRunAnimation(float ageInTicks, float swing, float moveAmount, float headYawRad, float headPitchRad) {
        // The full 0 to 1 range applies here, so run reaches amplitudes up to a third larger than
        // walk's 0.75 cap allows. The caller has already limited moveAmount to this range, so this
        // line repeats that limit.
        float amount = MathHelper.func_76131_a(moveAmount, 0.0F, 1.0F);
        // snap is a yaw wave at swing * 0.9. scuttle runs at twice that rate (swing * 1.8), giving
        // two roll cycles per twist cycle. Both scale with amount.
        float snap = MathHelper.func_76126_a(swing * 0.9F) * amount;
        float scuttle = MathHelper.func_76134_b(swing * 1.8F) * amount;
        // A fixed -0.08 lowers the head pitch from its rest tilt while running, plus a nod of up
        // to 0.075 * amount. Only 18 percent of the look pitch gets through.
        head.field_78795_f += headPitchRad * 0.18F - 0.08F + MathHelper.func_76134_b(swing * 0.9F) * 0.075F * amount;
        // At a 90 degree look, the head yaw adds 0.39 radians (a quarter of 1.5708) plus up to 0.1
        // from snap.
        head.field_78796_g += headYawRad * 0.25F + snap * 0.1F;
        head.field_78808_h += scuttle * 0.055F;
        // A forward lean of 0.13 * amount, more than twice walk's 0.055. At amount 1, the body
        // pitch is 0.2618 + 0.13 = 0.3918.
        body.field_78795_f += 0.13F * amount;
        body.field_78796_g += snap * 0.13F;
        body.field_78808_h += scuttle * 0.07F;
        // Arm amplitudes are nearly double walk's: 0.34, 0.16 and 0.22, against 0.18, 0.08 and
        // 0.12.
        arm1.field_78795_f += MathHelper.func_76134_b(swing * 0.95F + 0.2F) * 0.34F * amount;
        arm1.field_78796_g += MathHelper.func_76126_a(swing * 0.95F + 0.6F) * 0.16F * amount;
        arm1.field_78808_h += MathHelper.func_76134_b(swing * 0.95F + 1.8F) * 0.22F * amount;
        // arm2's phases are again 3.14 ahead of arm1's (3.34 vs 0.2, 3.74 vs 0.6, 4.94 vs 1.8),
        // keeping the arms in opposition.
        arm2.field_78795_f += MathHelper.func_76134_b(swing * 0.95F + 3.34F) * 0.34F * amount;
        arm2.field_78796_g += MathHelper.func_76126_a(swing * 0.95F + 3.74F) * 0.16F * amount;
        arm2.field_78808_h -= MathHelper.func_76134_b(swing * 0.95F + 4.94F) * 0.22F * amount;
                // Legs use swing * 1.15, which with the 1.85 factor is about 2.13 times limbSwing.
                // Lift rises to 0.44 (0.39 for the back pair) and side to ±0.12 or ±0.13, against
                // 0.27 (0.25) and ±0.07 (±0.08) in walk.
                animateLeg(leg1, 0.0F, 0.5236F, 0.0F, swing * 1.15F, amount, 0.0F, 0.44F, 0.12F);
                animateLeg(leg4, 0.0F, -1.5708F, 0.0F, swing * 1.15F, amount, 0.0F, 0.44F, -0.12F);
                animateLeg(leg5, 0.0F, 2.618F, 0.0F, swing * 1.15F, amount, 0.0F, 0.39F, 0.13F);
                        // The second group stays half a cycle behind at offset 3.1416, with side
                        // signs opposite to their mirror legs in the first group.
                        animateLeg(leg2, 0.0F, -0.5236F, 0.0F, swing * 1.15F, amount, 3.1416F, 0.44F, -0.12F);
                        animateLeg(leg3, 0.0F, 1.5708F, 0.0F, swing * 1.15F, amount, 3.1416F, 0.44F, 0.12F);
                                animateLeg(leg6, 0.0F, -2.618F, 0.0F, swing * 1.15F, amount, 3.1416F, 0.39F, -0.13F);
        // The strand phase speeds up 1.25 times, and intensities rise to 0.16 to 0.22, keeping the
        // same 0.45 offset steps as walk.
        movingTentacle(hair1, swing * 1.25F, ageInTicks, 0.0F, amount, 0.2F);
        movingTentacle(hair2, swing * 1.25F, ageInTicks, 0.45F, amount, 0.18F);
        movingTentacle(hair4, swing * 1.25F, ageInTicks, 0.9F, amount, 0.2F);
        movingTentacle(hair5, swing * 1.25F, ageInTicks, 1.35F, amount, 0.22F);
        movingTentacle(hair6, swing * 1.25F, ageInTicks, 1.8F, amount, 0.18F);
        movingTentacle(hair7, swing * 1.25F, ageInTicks, 2.25F, amount, 0.18F);
        movingTentacle(hair8, swing * 1.25F, ageInTicks, 2.7F, amount, 0.17F);
        movingTentacle(hair9, swing * 1.25F, ageInTicks, 3.15F, amount, 0.16F);
        movingTentacle(hair10, swing * 1.25F, ageInTicks, 3.6F, amount, 0.17F);
        movingTentacle(hair12, swing * 1.25F, ageInTicks, 4.05F, amount, 0.16F);
        movingTentacle(hair13, swing * 1.25F, ageInTicks, 4.5F, amount, 0.17F);
        movingTentacle(hair14, swing * 1.25F, ageInTicks, 4.95F, amount, 0.18F);
        movingTentacle(hair15, swing * 1.25F, ageInTicks, 5.4F, amount, 0.17F);
        movingTentacle(hair17, swing * 1.25F, ageInTicks, 5.85F, amount, 0.18F);
        movingTentacle(hair18, swing * 1.25F, ageInTicks, 6.3F, amount, 0.17F);
    }

    /**
     * Adds a slow three-axis drift to one strand. The offset shifts both the time value and the
     * wave phase, and the z wave uses 1.7 times the offset, so strands with different offsets stay
     * out of step on each axis. For intensity 0.1, x swings ±0.1, y ±0.07 and z ±0.055 radians,
     * and x cycles about every 157 ticks (2π / 0.04).
     */
    private void idleTentacle(float ageInTicks, ModelRenderer part, float offset, float intensity) {
        // Adding offset to time shifts each wave by offset times its rate (0.04, 0.05 or 0.035),
        // on top of the offset added inside each call.
        float time = ageInTicks + offset;
        part.field_78795_f += MathHelper.func_76126_a(time * 0.04F + offset) * intensity;
        // The y axis uses cosine against the x axis's sine, and at a slightly different rate (0.05
        // vs 0.04), so the path traced by the strand tip slowly changes shape.
        part.field_78796_g += MathHelper.func_76134_b(time * 0.05F + offset) * intensity * 0.7F;
        part.field_78808_h += MathHelper.func_76126_a(time * 0.035F + offset * 1.7F) * intensity * 0.55F;
    }

    /**
     * Adds a movement-driven sway to one strand. wave, drag and the z term follow swing at rates
     * 0.72, 0.54 and 0.48 and scale with amount. creep follows ageInTicks and ignores amount, so
     * strands keep a small motion even when the swing phase stalls. For hair1 walking at amount
     * 0.75 with intensity 0.12: x swings ±0.09 plus ±0.042 of creep, y ±0.0765 and z ±0.0495.
     */
    private void movingTentacle(ModelRenderer part, float swing, float ageInTicks, float offset, float amount, float intensity) {
        // wave feeds only x. drag feeds only y, and its offset is scaled by 1.3, so phases spread
        // further across strands on y than on x.
        float wave = MathHelper.func_76126_a(swing * 0.72F + offset);
        float drag = MathHelper.func_76134_b(swing * 0.54F + offset * 1.3F);
        // creep cycles about every 48 ticks (2π / 0.13), much faster than idleTentacle's drift.
        float creep = MathHelper.func_76126_a(ageInTicks * 0.13F + offset);
        // As amount approaches the 0.08 movement threshold, only creep is left in noticeable size,
        // capped at 0.35 * intensity.
        part.field_78795_f += wave * intensity * amount + creep * intensity * 0.35F;
        part.field_78796_g += drag * intensity * 0.85F * amount;
        // The z term uses twice the offset, spreading strand phases further on this axis than on
        // x.
        part.field_78808_h += MathHelper.func_76126_a(swing * 0.48F + offset * 2.0F) * intensity * 0.55F * amount;
    }

    /**
     * Adds a very small creep to one leg while idle: at most 0.018 radians in x and 0.014 in z, on
     * clocks of about 90 and 126 ticks. The y angle, which places the leg around the body, keeps
     * its reset value.
     */
    private void legIdle(float ageInTicks, ModelRenderer leg, float offset) {
        float creep = MathHelper.func_76126_a(ageInTicks * 0.07F + offset) * 0.018F;
        leg.field_78795_f += creep;
        // The z creep uses cosine at rate 0.05, slower than the x sine at 0.07, so the two axes
        // drift in and out of step.
        leg.field_78808_h += MathHelper.func_76134_b(ageInTicks * 0.05F + offset) * 0.014F;
    }

    /**
     * Sets, rather than adds, all three angles of one leg from the given base angles, so the
     * result ignores whatever the leg held before. step drives x and z, plant (a quarter cycle
     * later) drives the y sweep, and only positive step adds clawLift. Example: swing π/2, offset
     * 0, lift 0.27, side 0.07, amount 0.75 and baseY 0.5236 give step 1, plant 0 and clawLift
     * 0.2025, so x = 0.1114 - 0.0709 = 0.0405, y = 0.5236 and z = 0.0289.
     */
    private void animateLeg(ModelRenderer leg, float baseX, float baseY, float baseZ, float swing, float amount, float offset, float lift, float side) {
        float step = MathHelper.func_76126_a(swing + offset);
        float plant = MathHelper.func_76134_b(swing + offset);
        // Zero while step is negative, so the correction below acts on only half of the cycle. At
        // offset 3.1416 with the same swing, step is -1, clawLift is 0 and x becomes -0.1114.
        float clawLift = Math.max(0.0F, step) * lift * amount;
        // The net x amplitude differs between halves: 0.2 * lift * amount on the positive half
        // (0.55 - 0.35) and 0.55 * lift * amount on the negative half, so the leg tips further one
        // way than the other.
        leg.field_78795_f = baseX + step * lift * 0.55F * amount - clawLift * 0.35F;
        // side sets the full y sweep and, on the next line, 0.55 of it as z roll. Its sign flip
        // between mirror legs makes them sweep in mirror image.
        leg.field_78796_g = baseY + plant * side * amount;
        leg.field_78808_h = baseZ + step * side * 0.55F * amount;
    }

    /**
     * Draws the ten root parts with the caller's matrix stack, buffer, light, overlay and colour,
     * and each root draws its own children. The strands therefore appear only through head, and
     * the cube_r pieces only through their parents. No transform is pushed here, so the pivots set
     * in the constructor are used as given.
     */
    @Override
    public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        // Any new root part must be added to this list as well. Otherwise it is built and posed
        // but never drawn.
        head.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        body.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
                arm1.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
                arm2.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        leg1.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
                leg2.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
                leg3.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
                        leg4.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
                        leg5.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
                                leg6.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
    }

    /**
     * Overwrites a part's x, y and z angles in field_78795_f, field_78796_g and field_78808_h. It
     * is not additive, which is why the constructor and resetBasePose use it for base poses, while
     * the animation methods write the same three fields with += or -= (animateLeg uses =).
     */
    public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
        modelRenderer.field_78795_f = x;
        modelRenderer.field_78796_g = y;
        modelRenderer.field_78808_h = z;
    }

    public void renderFirstPersonArm(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha, HandSide handSide) {
    }

    public void renderFirstPersonLeg(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha, HandSide handSide) {
    }
}
