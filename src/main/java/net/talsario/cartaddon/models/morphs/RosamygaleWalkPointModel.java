/*
 * Builds and animates a spider-shaped morph model from two root parts, a torso and a head, which
 * carry fixed cubes and leg groups. The constructor lays out the parts once, copying each
 * left-side part into a mirrored right-side twin. It then points six inherited fields at the
 * torso, the head, the two head leg groups and the two back leg groups. func_225597_a_ turns the
 * leg groups from the limbSwing values and adds an attack swing to the right head leg.
 * func_225598_a_ draws the two roots, func_225599_a_ moves the matrix stack onto the head for held
 * items, and setRotationAngle writes the three angle fields that the constructor and the animation
 * share.
 */
package net.talsario.cartaddon.models.morphs;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.IHasArm;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.HandSide;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3f;

import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;

/**
 * Generic over the living entity being shown; only func_225597_a_ reads the entity. func_225599_a_
 * ignores its HandSide argument, so both sides get the same placement.
 */
public class RosamygaleWalkPointModel<T extends LivingEntity> extends MorphModel<T> implements IHasArm {

    /**
     * Root of the rear body: its two fixed cubes and all six body leg groups are attached under
     * it, so drawing it draws them too.
     */
    private final ModelRenderer spidertorso;
    /**
     * The cube_r parts are fixed pieces whose angles are set once in the constructor and are never
     * touched by the animation; their numbers only follow the order in which they are built.
     */
    private final ModelRenderer cube_r1;
    private final ModelRenderer cube_r2;
    /**
     * Leg groups have no box of their own; each carries four cubes, and the animation turns the
     * whole group so its cubes move with it.
     */
    private final ModelRenderer spiderlegs_body_FL;
    private final ModelRenderer cube_r3;
    private final ModelRenderer cube_r4;
    private final ModelRenderer cube_r5;
    private final ModelRenderer cube_r6;
    private final ModelRenderer spiderlegs_body_FR;
    private final ModelRenderer cube_r7;
    private final ModelRenderer cube_r8;
    private final ModelRenderer cube_r9;
    private final ModelRenderer cube_r10;
    private final ModelRenderer spiderlegs_body_ML;
    private final ModelRenderer cube_r11;
    private final ModelRenderer cube_r12;
    private final ModelRenderer cube_r13;
    private final ModelRenderer cube_r14;
    private final ModelRenderer spiderlegs_body_MR;
    private final ModelRenderer cube_r15;
    private final ModelRenderer cube_r16;
    private final ModelRenderer cube_r17;
    private final ModelRenderer cube_r18;
    private final ModelRenderer spiderleg_body_BL;
    private final ModelRenderer cube_r19;
    private final ModelRenderer cube_r20;
    private final ModelRenderer cube_r21;
    private final ModelRenderer cube_r22;
    private final ModelRenderer spiderleg_body_BR;
    private final ModelRenderer cube_r23;
    private final ModelRenderer cube_r24;
    private final ModelRenderer cube_r25;
    private final ModelRenderer cube_r26;
    /**
     * Second root, drawn on its own next to the torso; it carries two cubes and the two head leg
     * groups.
     */
    private final ModelRenderer spiderhead;
    private final ModelRenderer cube_r27;
    private final ModelRenderer cube_r28;
    private final ModelRenderer spiderlegs_head_right;
    private final ModelRenderer cube_r29;
    private final ModelRenderer cube_r30;
    private final ModelRenderer cube_r31;
    private final ModelRenderer cube_r32;
    private final ModelRenderer spiderlegs_head_left;
    private final ModelRenderer cube_r33;
    private final ModelRenderer cube_r34;
    private final ModelRenderer cube_r35;
    private final ModelRenderer cube_r36;

    /**
     * Every part follows the same steps: create it, give it three position numbers, attach it to
     * its parent, set its angles, then add a box with texture offsets. Right-side parts copy the
     * left ones with the x position and the y and z angles negated. For example, cube_r3 sits at x
     * 16.9108 with z angle 1.5708, while cube_r7 sits at −16.9108 with −1.5708.
     */
    public RosamygaleWalkPointModel() {
        super(1.0F);
        // Both inherited fields get 256; the texture offsets passed to func_78784_a below stay
        // under that, the largest being 168 and 158.
        field_78090_t = 256;
        field_78089_u = 256;

        spidertorso = new ModelRenderer(this);
        spidertorso.func_78793_a(0.0F, 11.0F, 10.0F);
        // The torso box starts at z 0 and is 35 deep, while the head box below starts at z −20 and
        // is 20 deep. Both roots use the position (0, 11, 10), so the head extends forward from
        // the point where the torso begins.
        spidertorso.func_78784_a(0, 0).func_228303_a_(-15.0F, -15.8F, 0.0F, 30.0F, 25.0F, 35.0F, 0.0F, false);

        cube_r1 = new ModelRenderer(this);
        cube_r1.func_78793_a(3.0F, -17.8F, 43.0F);
        spidertorso.func_78792_a(cube_r1);
        // cube_r2 mirrors this cube: its x position and its y and z angles are negated, and its
        // box runs from −11 to −1 in place of 1 to 11.
        setRotationAngle(cube_r1, 0.6272F, 0.2136F, 0.1525F);
        cube_r1.func_78784_a(81, 79).func_228303_a_(1.0F, -2.0F, -10.0F, 10.0F, 3.0F, 14.0F, 0.0F, false);

        cube_r2 = new ModelRenderer(this);
        cube_r2.func_78793_a(-3.0F, -17.8F, 43.0F);
        spidertorso.func_78792_a(cube_r2);
        setRotationAngle(cube_r2, 0.6272F, -0.2136F, -0.1525F);
        cube_r2.func_78784_a(81, 61).func_228303_a_(-11.0F, -2.0F, -10.0F, 10.0F, 3.0F, 14.0F, 0.0F, false);

        spiderlegs_body_FL = new ModelRenderer(this);
        // The FL and FR groups get no angles here, so all three stay at their defaults until the
        // animation writes the x angle.
        spiderlegs_body_FL.func_78793_a(13.3142F, 6.1224F, 6.3448F);
        spidertorso.func_78792_a(spiderlegs_body_FL);

        cube_r3 = new ModelRenderer(this);
        cube_r3.func_78793_a(16.9108F, -3.3224F, -0.4448F);
        spiderlegs_body_FL.func_78792_a(cube_r3);
        setRotationAngle(cube_r3, 0.0F, 0.0F, 1.5708F);
        // On the right-side twin the box starts at −10 instead of 3 with the same width of 7, so
        // it spans −10 to −3 and mirrors 3 to 10. The last argument there is true.
        cube_r3.func_78784_a(77, 133).func_228303_a_(3.0F, -3.0F, -1.0F, 7.0F, 3.0F, 3.0F, 0.0F, false);

        cube_r4 = new ModelRenderer(this);
        cube_r4.func_78793_a(14.5108F, -9.0224F, 0.1552F);
        spiderlegs_body_FL.func_78792_a(cube_r4);
        setRotationAngle(cube_r4, 0.0F, 0.0F, 1.3788F);
        cube_r4.func_78784_a(47, 102).func_228303_a_(3.0F, -5.0F, -4.0F, 7.0F, 6.0F, 8.0F, 0.0F, false);

        cube_r5 = new ModelRenderer(this);
        cube_r5.func_78793_a(12.3108F, -13.4224F, -1.8448F);
        spiderlegs_body_FL.func_78792_a(cube_r5);
        setRotationAngle(cube_r5, 0.0349F, -0.2269F, 1.1781F);
        cube_r5.func_78784_a(131, 44).func_228303_a_(-1.0F, -4.0F, -3.0F, 11.0F, 5.0F, 6.0F, 0.0F, false);

        cube_r6 = new ModelRenderer(this);
        cube_r6.func_78793_a(2.4108F, 0.3776F, -0.3448F);
        spiderlegs_body_FL.func_78792_a(cube_r6);
        setRotationAngle(cube_r6, 0.159F, 0.1551F, -0.7606F);
        cube_r6.func_78784_a(0, 102).func_228303_a_(-2.0F, -3.0F, -1.0F, 20.0F, 4.0F, 3.0F, 0.0F, false);

        spiderlegs_body_FR = new ModelRenderer(this);
        spiderlegs_body_FR.func_78793_a(-13.3142F, 6.1224F, 6.3448F);
        spidertorso.func_78792_a(spiderlegs_body_FR);

        cube_r7 = new ModelRenderer(this);
        cube_r7.func_78793_a(-16.9108F, -3.3224F, -0.4448F);
        spiderlegs_body_FR.func_78792_a(cube_r7);
        setRotationAngle(cube_r7, 0.0F, 0.0F, -1.5708F);
        cube_r7.func_78784_a(77, 133).func_228303_a_(-10.0F, -3.0F, -1.0F, 7.0F, 3.0F, 3.0F, 0.0F, true);

        cube_r8 = new ModelRenderer(this);
        cube_r8.func_78793_a(-14.5108F, -9.0224F, 0.1552F);
        spiderlegs_body_FR.func_78792_a(cube_r8);
        setRotationAngle(cube_r8, 0.0F, 0.0F, -1.3788F);
        cube_r8.func_78784_a(47, 102).func_228303_a_(-10.0F, -5.0F, -4.0F, 7.0F, 6.0F, 8.0F, 0.0F, true);

        cube_r9 = new ModelRenderer(this);
        cube_r9.func_78793_a(-12.3108F, -13.4224F, -1.8448F);
        spiderlegs_body_FR.func_78792_a(cube_r9);
        setRotationAngle(cube_r9, 0.0349F, 0.2269F, -1.1781F);
        cube_r9.func_78784_a(131, 44).func_228303_a_(-10.0F, -4.0F, -3.0F, 11.0F, 5.0F, 6.0F, 0.0F, true);

        cube_r10 = new ModelRenderer(this);
        cube_r10.func_78793_a(-2.4108F, 0.3776F, -0.3448F);
        spiderlegs_body_FR.func_78792_a(cube_r10);
        setRotationAngle(cube_r10, 0.159F, -0.1551F, 0.7606F);
        cube_r10.func_78784_a(0, 102).func_228303_a_(-18.0F, -3.0F, -1.0F, 20.0F, 4.0F, 3.0F, 0.0F, true);

        spiderlegs_body_ML = new ModelRenderer(this);
        spiderlegs_body_ML.func_78793_a(13.4311F, 6.2075F, 19.3675F);
        spidertorso.func_78792_a(spiderlegs_body_ML);
        // The fixed y angle grows from front to back: 0 for FL/FR, 0.2618 for ML/MR and 0.5236 for
        // BL/BR, with the right side negated. The animation writes only x on these groups, so the
        // y angles persist.
        setRotationAngle(spiderlegs_body_ML, 0.0F, -0.2618F, 0.0F);

        cube_r11 = new ModelRenderer(this);
        cube_r11.func_78793_a(14.1135F, -9.1075F, -0.0949F);
        spiderlegs_body_ML.func_78792_a(cube_r11);
        setRotationAngle(cube_r11, 0.0F, 0.0F, 1.3788F);
        cube_r11.func_78784_a(165, 71).func_228303_a_(3.0F, -5.0F, -4.0F, 7.0F, 6.0F, 8.0F, 0.0F, false);

        cube_r12 = new ModelRenderer(this);
        cube_r12.func_78793_a(11.9135F, -13.5075F, -2.0949F);
        spiderlegs_body_ML.func_78792_a(cube_r12);
        setRotationAngle(cube_r12, 0.0349F, -0.2269F, 1.1781F);
        cube_r12.func_78784_a(0, 156).func_228303_a_(-1.0F, -4.0F, -3.0F, 11.0F, 5.0F, 6.0F, 0.0F, false);

        cube_r13 = new ModelRenderer(this);
        cube_r13.func_78793_a(2.0135F, 0.2925F, -0.5949F);
        spiderlegs_body_ML.func_78792_a(cube_r13);
        setRotationAngle(cube_r13, 0.159F, 0.1551F, -0.7606F);
        cube_r13.func_78784_a(122, 97).func_228303_a_(-2.0F, -3.0F, -1.0F, 20.0F, 4.0F, 3.0F, 0.0F, false);

        cube_r14 = new ModelRenderer(this);
        cube_r14.func_78793_a(16.5135F, -3.4075F, -0.0949F);
        spiderlegs_body_ML.func_78792_a(cube_r14);
        setRotationAngle(cube_r14, 0.0F, 0.0F, 1.5708F);
        cube_r14.func_78784_a(138, 33).func_228303_a_(3.0F, -2.8447F, -1.5796F, 7.0F, 3.0F, 3.0F, 0.0F, false);

        spiderlegs_body_MR = new ModelRenderer(this);
        spiderlegs_body_MR.func_78793_a(-13.4311F, 6.2075F, 19.3675F);
        spidertorso.func_78792_a(spiderlegs_body_MR);
        // Same offset as ML with the y angle negated, matching the mirroring used throughout.
        setRotationAngle(spiderlegs_body_MR, 0.0F, 0.2618F, 0.0F);

        cube_r15 = new ModelRenderer(this);
        cube_r15.func_78793_a(-14.1135F, -9.1075F, -0.0949F);
        spiderlegs_body_MR.func_78792_a(cube_r15);
        setRotationAngle(cube_r15, 0.0F, 0.0F, -1.3788F);
        cube_r15.func_78784_a(165, 71).func_228303_a_(-10.0F, -5.0F, -4.0F, 7.0F, 6.0F, 8.0F, 0.0F, true);

        cube_r16 = new ModelRenderer(this);
        cube_r16.func_78793_a(-11.9135F, -13.5075F, -2.0949F);
        spiderlegs_body_MR.func_78792_a(cube_r16);
        setRotationAngle(cube_r16, 0.0349F, 0.2269F, -1.1781F);
        cube_r16.func_78784_a(0, 156).func_228303_a_(-10.0F, -4.0F, -3.0F, 11.0F, 5.0F, 6.0F, 0.0F, true);

        cube_r17 = new ModelRenderer(this);
        cube_r17.func_78793_a(-2.0135F, 0.2925F, -0.5949F);
        spiderlegs_body_MR.func_78792_a(cube_r17);
        setRotationAngle(cube_r17, 0.159F, -0.1551F, 0.7606F);
        cube_r17.func_78784_a(122, 97).func_228303_a_(-18.0F, -3.0F, -1.0F, 20.0F, 4.0F, 3.0F, 0.0F, true);

        cube_r18 = new ModelRenderer(this);
        cube_r18.func_78793_a(-16.5135F, -3.4075F, -0.0949F);
        spiderlegs_body_MR.func_78792_a(cube_r18);
        setRotationAngle(cube_r18, 0.0F, 0.0F, -1.5708F);
        cube_r18.func_78784_a(138, 33).func_228303_a_(-10.0F, -2.8447F, -1.5796F, 7.0F, 3.0F, 3.0F, 0.0F, true);

        spiderleg_body_BL = new ModelRenderer(this);
        // The back groups sit one unit lower than the middle ones (7.2075 against 6.2075) and
        // further back along z (31.6624 against 19.3675).
        spiderleg_body_BL.func_78793_a(13.4923F, 7.2075F, 31.6624F);
        spidertorso.func_78792_a(spiderleg_body_BL);
        setRotationAngle(spiderleg_body_BL, 0.0F, -0.5236F, 0.0F);

        cube_r19 = new ModelRenderer(this);
        cube_r19.func_78793_a(16.4122F, -4.4075F, -0.0551F);
        spiderleg_body_BL.func_78792_a(cube_r19);
        setRotationAngle(cube_r19, 0.0F, 0.0F, 1.5708F);
        cube_r19.func_78784_a(7, 133).func_228303_a_(3.0F, -2.7F, -1.5196F, 7.0F, 3.0F, 3.0F, 0.0F, false);

        cube_r20 = new ModelRenderer(this);
        cube_r20.func_78793_a(14.0122F, -10.1075F, -0.0551F);
        spiderleg_body_BL.func_78792_a(cube_r20);
        setRotationAngle(cube_r20, 0.0F, 0.0F, 1.3788F);
        cube_r20.func_78784_a(35, 156).func_228303_a_(3.0F, -5.0F, -4.0F, 7.0F, 6.0F, 8.0F, 0.0F, false);

        cube_r21 = new ModelRenderer(this);
        cube_r21.func_78793_a(11.8122F, -14.5075F, -2.0551F);
        spiderleg_body_BL.func_78792_a(cube_r21);
        setRotationAngle(cube_r21, 0.0349F, -0.2269F, 1.1781F);
        cube_r21.func_78784_a(141, 113).func_228303_a_(-1.0F, -4.0F, -3.0F, 11.0F, 5.0F, 6.0F, 0.0F, false);

        cube_r22 = new ModelRenderer(this);
        cube_r22.func_78793_a(1.9122F, -0.7075F, -0.5551F);
        spiderleg_body_BL.func_78792_a(cube_r22);
        setRotationAngle(cube_r22, 0.159F, 0.1551F, -0.7606F);
        cube_r22.func_78784_a(0, 110).func_228303_a_(-2.0F, -3.0F, -1.0F, 20.0F, 4.0F, 3.0F, 0.0F, false);

        spiderleg_body_BR = new ModelRenderer(this);
        spiderleg_body_BR.func_78793_a(-13.4923F, 7.2075F, 31.6624F);
        spidertorso.func_78792_a(spiderleg_body_BR);
        setRotationAngle(spiderleg_body_BR, 0.0F, 0.5236F, 0.0F);

        cube_r23 = new ModelRenderer(this);
        cube_r23.func_78793_a(-16.4122F, -4.4075F, -0.0551F);
        spiderleg_body_BR.func_78792_a(cube_r23);
        setRotationAngle(cube_r23, 0.0F, 0.0F, -1.5708F);
        cube_r23.func_78784_a(7, 133).func_228303_a_(-10.0F, -2.7F, -1.5196F, 7.0F, 3.0F, 3.0F, 0.0F, true);

        cube_r24 = new ModelRenderer(this);
        cube_r24.func_78793_a(-14.0122F, -10.1075F, -0.0551F);
        spiderleg_body_BR.func_78792_a(cube_r24);
        setRotationAngle(cube_r24, 0.0F, 0.0F, -1.3788F);
        cube_r24.func_78784_a(35, 156).func_228303_a_(-10.0F, -5.0F, -4.0F, 7.0F, 6.0F, 8.0F, 0.0F, true);

        cube_r25 = new ModelRenderer(this);
        cube_r25.func_78793_a(-11.8122F, -14.5075F, -2.0551F);
        spiderleg_body_BR.func_78792_a(cube_r25);
        setRotationAngle(cube_r25, 0.0349F, 0.2269F, -1.1781F);
        cube_r25.func_78784_a(141, 113).func_228303_a_(-10.0F, -4.0F, -3.0F, 11.0F, 5.0F, 6.0F, 0.0F, true);

        cube_r26 = new ModelRenderer(this);
        cube_r26.func_78793_a(-1.9122F, -0.7075F, -0.5551F);
        spiderleg_body_BR.func_78792_a(cube_r26);
        setRotationAngle(cube_r26, 0.159F, -0.1551F, 0.7606F);
        cube_r26.func_78784_a(0, 110).func_228303_a_(-18.0F, -3.0F, -1.0F, 20.0F, 4.0F, 3.0F, 0.0F, true);

        spiderhead = new ModelRenderer(this);
        spiderhead.func_78793_a(0.0F, 11.0F, 10.0F);
        // Square 20×20×20 head box whose children are placed relative to the shared position (0,
        // 11, 10).
        spiderhead.func_78784_a(0, 61).func_228303_a_(-10.0F, -11.8F, -20.0F, 20.0F, 20.0F, 20.0F, 0.0F, false);

        cube_r27 = new ModelRenderer(this);
        cube_r27.func_78793_a(6.823F, 6.3925F, -23.9549F);
        spiderhead.func_78792_a(cube_r27);
        setRotationAngle(cube_r27, 0.9425F, -0.2182F, -0.1047F);
        cube_r27.func_78784_a(167, 86).func_228303_a_(-4.0F, -1.0F, -4.0F, 6.0F, 2.0F, 8.0F, 0.0F, false);

        cube_r28 = new ModelRenderer(this);
        cube_r28.func_78793_a(6.7F, 4.6F, -24.3F);
        spiderhead.func_78792_a(cube_r28);
        setRotationAngle(cube_r28, 0.0F, -0.2182F, -0.1047F);
        cube_r28.func_78784_a(168, 48).func_228303_a_(-4.0F, -2.0F, 2.0F, 6.0F, 2.0F, 5.0F, 0.0F, false);

        spiderlegs_head_right = new ModelRenderer(this);
        // Head leg groups sit at x ±9.3142 and z −7.6552 relative to the head. Like FL and FR,
        // they have no fixed angle.
        spiderlegs_head_right.func_78793_a(-9.3142F, 6.1223F, -7.6552F);
        spiderhead.func_78792_a(spiderlegs_head_right);

        cube_r29 = new ModelRenderer(this);
        cube_r29.func_78793_a(-12.6858F, -9.0223F, 0.1552F);
        spiderlegs_head_right.func_78792_a(cube_r29);
        setRotationAngle(cube_r29, 0.0F, 0.0F, -1.3788F);
        cube_r29.func_78784_a(128, 158).func_228303_a_(-10.0F, -5.0F, -4.0F, 7.0F, 6.0F, 8.0F, 0.0F, false);

        cube_r30 = new ModelRenderer(this);
        cube_r30.func_78793_a(-10.4858F, -13.4224F, -1.8448F);
        spiderlegs_head_right.func_78792_a(cube_r30);
        setRotationAngle(cube_r30, 0.0349F, 0.2269F, -1.1781F);
        cube_r30.func_78784_a(70, 144).func_228303_a_(-10.0F, -4.0F, -3.0F, 11.0F, 5.0F, 6.0F, 0.0F, false);

        cube_r31 = new ModelRenderer(this);
        cube_r31.func_78793_a(-0.5858F, 0.3777F, -0.3448F);
        spiderlegs_head_right.func_78792_a(cube_r31);
        setRotationAngle(cube_r31, 0.159F, -0.1551F, 0.7606F);
        // The matching body-leg piece is 20 long, but this one is 19. Its left twin, cube_r35,
        // starts at −1 rather than −2, so it spans −1 to 18 and mirrors −18 to 1.
        cube_r31.func_78784_a(122, 105).func_228303_a_(-18.0F, -3.0F, -1.0F, 19.0F, 4.0F, 3.0F, 0.0F, false);

        cube_r32 = new ModelRenderer(this);
        cube_r32.func_78793_a(-15.0858F, -3.3223F, -0.4448F);
        spiderlegs_head_right.func_78792_a(cube_r32);
        setRotationAngle(cube_r32, 0.0F, 0.0F, -1.5708F);
        cube_r32.func_78784_a(137, 68).func_228303_a_(-10.0F, -3.0F, -1.0F, 7.0F, 3.0F, 3.0F, 0.0F, false);

        spiderlegs_head_left = new ModelRenderer(this);
        spiderlegs_head_left.func_78793_a(9.3142F, 6.1223F, -7.6552F);
        spiderhead.func_78792_a(spiderlegs_head_left);

        cube_r33 = new ModelRenderer(this);
        cube_r33.func_78793_a(12.6858F, -9.0223F, 0.1552F);
        spiderlegs_head_left.func_78792_a(cube_r33);
        setRotationAngle(cube_r33, 0.0F, 0.0F, 1.3788F);
        // Unlike the body legs, the head legs pass true as the last box argument on the left side
        // and false on the right.
        cube_r33.func_78784_a(128, 158).func_228303_a_(3.0F, -5.0F, -4.0F, 7.0F, 6.0F, 8.0F, 0.0F, true);

        cube_r34 = new ModelRenderer(this);
        cube_r34.func_78793_a(10.4858F, -13.4224F, -1.8448F);
        spiderlegs_head_left.func_78792_a(cube_r34);
        setRotationAngle(cube_r34, 0.0349F, -0.2269F, 1.1781F);
        cube_r34.func_78784_a(70, 144).func_228303_a_(-1.0F, -4.0F, -3.0F, 11.0F, 5.0F, 6.0F, 0.0F, true);

        cube_r35 = new ModelRenderer(this);
        cube_r35.func_78793_a(0.5858F, 0.3777F, -0.3448F);
        spiderlegs_head_left.func_78792_a(cube_r35);
        setRotationAngle(cube_r35, 0.159F, 0.1551F, -0.7606F);
        cube_r35.func_78784_a(122, 105).func_228303_a_(-1.0F, -3.0F, -1.0F, 19.0F, 4.0F, 3.0F, 0.0F, true);

        cube_r36 = new ModelRenderer(this);
        cube_r36.func_78793_a(15.0858F, -3.3223F, -0.4448F);
        spiderlegs_head_left.func_78792_a(cube_r36);
        setRotationAngle(cube_r36, 0.0F, 0.0F, 1.5708F);
        cube_r36.func_78784_a(137, 68).func_228303_a_(3.0F, -3.0F, -1.0F, 7.0F, 3.0F, 3.0F, 0.0F, true);
        // Points six inherited fields at this model's parts, so anything that reads those fields
        // acts on the spider parts rather than on unset ones.
        super.field_78115_e = this.spidertorso;
        super.field_78116_c = this.spiderhead;
        super.field_178723_h = this.spiderlegs_head_right;
        super.field_178724_i = this.spiderlegs_head_left;
        super.field_178721_j = this.spiderleg_body_BR;
        super.field_178722_k = this.spiderleg_body_BL;
    }

    /**
     * Walking sets only the x angle of the eight leg groups. Each gets 0.5 ·
     * func_76134_b(limbSwing · 0.9) · limbSwingAmount, so when limbSwingAmount is 0 every leg's x
     * angle becomes 0. With limbSwing 2 and amount 0.8, the argument is 1.8 and the factor is 0.5
     * · 0.8 = 0.4.
     */
    @Override
    public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        this.spiderlegs_head_right.field_78795_f  = 0.5F * MathHelper.func_76134_b(limbSwing * 0.9F) * limbSwingAmount;
        // The attack block below subtracts from this angle with -=. Resetting it to 0 on every
        // call keeps that offset from piling up across calls.
        this.spiderlegs_head_right.field_78808_h = 0.0F;
        this.spiderlegs_head_left.field_78795_f  = 0.5F * MathHelper.func_76134_b(limbSwing * 0.9F) * limbSwingAmount;
        // The back pair adds π to the argument, putting them on a separate phase from the front,
        // middle and head legs, which all share the same value.
        this.spiderleg_body_BR.field_78795_f  = 0.5F * MathHelper.func_76134_b((limbSwing * 0.9F) + (float)Math.PI) * limbSwingAmount;
        this.spiderleg_body_BL.field_78795_f  = 0.5F * MathHelper.func_76134_b((limbSwing * 0.9F) + (float)Math.PI) * limbSwingAmount;
        this.spiderlegs_body_FR.field_78795_f  = 0.5F * MathHelper.func_76134_b(limbSwing * 0.9F) * limbSwingAmount;
        this.spiderlegs_body_FL.field_78795_f  = 0.5F * MathHelper.func_76134_b(limbSwing * 0.9F) * limbSwingAmount;
        this.spiderlegs_body_MR.field_78795_f  = 0.5F * MathHelper.func_76134_b(limbSwing * 0.9F) * limbSwingAmount;
        this.spiderlegs_body_ML.field_78795_f  = 0.5F * MathHelper.func_76134_b(limbSwing * 0.9F) * limbSwingAmount;
        if (entity.func_70051_ag()) {
         
        }
        
        // Attack swing on the right head leg
        this.field_217112_c = entity.field_70733_aJ;
        // Copies the entity's value into the inherited field_217112_c, which the rest of the block
        // reads. Nothing below runs while that value is 0 or less.
        if (this.field_217112_c > 0.0F) {
            // Uses +=, so the torso's y angle is added on top of the leg's y angle rather than
            // replacing it.
            this.spiderlegs_head_right.field_78796_g += this.spidertorso.field_78796_g;
            // Taking p as field_217112_c, these four steps compute 1 − (1 − p)^4, which rises fast
            // and then levels off. p = 0.25 gives 1 − 0.3164 ≈ 0.684, and p = 0.5 gives 1 − 0.0625
            // = 0.9375.
            float swingEase = 1.0F - this.field_217112_c;
            swingEase *= swingEase;
            swingEase *= swingEase;
            swingEase = 1.0F - swingEase;
            float swingLift = MathHelper.func_76126_a(swingEase * 3.1415927F);
            // The tilt depends on the x angle the walk step just wrote. It is 0 whenever that
            // angle equals 0.1, whatever p is, and its sign flips as the angle crosses 0.1.
            float swingTilt = MathHelper.func_76126_a(this.field_217112_c * 3.1415927F) * -(this.spiderlegs_head_right.field_78795_f - 0.1F) * 0.15F;
            // The 1.5D literal makes this sum a double, which is then cast back to float. The
            // leg's x angle drops from its walk value by 1.5 times the lift plus the tilt.
            this.spiderlegs_head_right.field_78795_f = (float) (spiderlegs_head_right.field_78795_f - (swingLift * 1.5D + (swingTilt)));
            // Subtracting a term already multiplied by −0.4 raises the z angle from the 0 set
            // above by 0.4 · func_76126_a(p · π).
            this.spiderlegs_head_right.field_78808_h -= MathHelper.func_76126_a(this.field_217112_c * 3.1415927F) * -0.4F;
        }
    }

    public void renderFirstPersonArm(MatrixStack matStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha, HandSide side) {
    }

    public void renderFirstPersonLeg(MatrixStack matStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha, HandSide side) {
    }
    
    @Override
    public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        // Only the two roots are drawn; every other part reaches the screen through the
        // func_78792_a calls in the constructor that hang it beneath one of them.
        spiderhead.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        spidertorso.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
    }

    // Held items are attached to the head
    @Override
    public void func_225599_a_(HandSide side, MatrixStack matrixStack) {
        // Starts from the head part's own transform, so the item follows the head's position and
        // angles. The two rotations are applied next, in this order, and the final offset is then
        // measured in the already rotated frame. Reordering these calls would move the item.
        this.spiderhead.func_228307_a_(matrixStack);
        matrixStack.func_227863_a_(Vector3f.field_229183_f_.func_229187_a_(90F));
        matrixStack.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(260F));
        matrixStack.func_227861_a_(0.3D, 0D, -0.03D);
    }
    
    /**
     * Writes the three angle fields in x, y, z order. The animation later overwrites
     * field_78795_f, the x angle, on leg groups, and on the right head leg also field_78808_h, the
     * z angle.
     */
    public void setRotationAngle(ModelRenderer bone, float x, float y, float z) {
        bone.field_78795_f = x;
        bone.field_78796_g = y;
        bone.field_78808_h = z;
    }

}
