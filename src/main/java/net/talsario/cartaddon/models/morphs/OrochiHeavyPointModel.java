/*
 * Builds a blocky creature model from six root ModelRenderer parts (Body, LeftArm, RightArm,
 * head1, head2 and head3), each carrying boxes and rotated sub-parts added through func_78792_a,
 * and animates a few of them on each pose update. The constructor fixes every position, angle and
 * box once. func_225597_a_ then rewrites only the x and y angles of head2 and head3, the y angles
 * of tail1, tail2 and tail3, and all three angles of RightArm, so every other part keeps its built
 * pose. func_225598_a_ passes the same light, overlay and colour arguments to the six roots in
 * turn. State carried between pose updates lives in the part fields themselves: the tail angles
 * decay from whatever the previous call left, and field_217112_c keeps the last value copied from
 * the entity.
 */
package net.talsario.cartaddon.models.morphs;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import java.util.ArrayList;

import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.HandSide;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3f;

import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;

/**
 * Although generic in T, the class reads its entity through a plain LivingEntity parameter in
 * func_225597_a_, and the no-argument constructor builds identical geometry for every instance, so
 * T changes nothing that is built or computed in this class.
 */
public class OrochiHeavyPointModel<T extends LivingEntity> extends MorphModel<T> {

    /**
     * Root for the torso boxes and for the three tail groups. No code in this class assigns Body's
     * own angles, yet func_225597_a_ adds its y angle to RightArm during a swing.
     */
    private final ModelRenderer Body;
    private final ModelRenderer front_r1;
    private final ModelRenderer front_r2;
    private final ModelRenderer ridge_r1;
    private final ModelRenderer ridge_r2;
    private final ModelRenderer ridge_r3;
    private final ModelRenderer tail1_r1;
    private final ModelRenderer torso_r1;
    /**
     * tail1, tail2 and tail3 are siblings under Body, not a chain: each sits at Body's origin with
     * zero angles, so a y angle on one turns only that group's boxes and sub-parts and never
     * carries the next group with it.
     */
    private final ModelRenderer tail1;
    private final ModelRenderer tail2;
    private final ModelRenderer ridge_r4;
    private final ModelRenderer ridge_r5;
    private final ModelRenderer tail3_r1;
    private final ModelRenderer tail3;
    private final ModelRenderer ridge_r6;
    private final ModelRenderer tailplume_r1;
    private final ModelRenderer tail4_r1;
    /**
     * LeftArm is a root drawn directly by func_225598_a_. Nothing in the pose update touches it,
     * so the angles set in the constructor hold for the life of the instance, unlike RightArm's.
     */
    private final ModelRenderer LeftArm;
    private final ModelRenderer finger4_r1;
    private final ModelRenderer thumb_r1;
    private final ModelRenderer finger4_r2;
    private final ModelRenderer finger3_r1;
    private final ModelRenderer finger4_r3;
    private final ModelRenderer finger3_r2;
    private final ModelRenderer finger4_r4;
    private final ModelRenderer wrist_r1;
    private final ModelRenderer forearm_r1;
    private final ModelRenderer bicep_r1;
    private final ModelRenderer shoulder_r1;
    /**
     * Mirror of LeftArm across x and the only arm the pose update moves. All three of its angles
     * are overwritten on every call, so values set on it from outside do not survive the next pose
     * update.
     */
    private final ModelRenderer RightArm;
    private final ModelRenderer finger3_r3;
    private final ModelRenderer thumb_r2;
    private final ModelRenderer finger3_r4;
    private final ModelRenderer finger2_r1;
    private final ModelRenderer finger3_r5;
    private final ModelRenderer finger2_r2;
    private final ModelRenderer finger3_r6;
    private final ModelRenderer wrist_r2;
    private final ModelRenderer forearm_r2;
    private final ModelRenderer bicep_r2;
    private final ModelRenderer shoulder_r2;
    /**
     * Centre head root. Unlike head2 and head3 it gets no angle in func_225597_a_, so it holds
     * still while the other two sway.
     */
    private final ModelRenderer head1;
    private final ModelRenderer tail7_r1;
    private final ModelRenderer tail6_r1;
    private final ModelRenderer tail5_r1;
    private final ModelRenderer tail4_r2;
    private final ModelRenderer tail3_r2;
    private final ModelRenderer tail2_r1;
    private final ModelRenderer tail1_r2;
    private final ModelRenderer tongue_r1;
    private final ModelRenderer beard_r1;
    private final ModelRenderer beard_r2;
    private final ModelRenderer beard_r3;
    private final ModelRenderer horn_r1;
    private final ModelRenderer ear_r1;
    private final ModelRenderer ear_r2;
    private final ModelRenderer forehead_r1;
    private final ModelRenderer brow_r1;
    private final ModelRenderer brow_r2;
    private final ModelRenderer nostril_r1;
    private final ModelRenderer nose_r1;
    private final ModelRenderer sidemouth_r1;
    private final ModelRenderer sidemouth_r2;
    private final ModelRenderer jaw_r1;
    /**
     * head2 and head3 are the side head roots at x -18 and 18. Both get a fresh y and x angle on
     * every pose update, with head3 running 0.5 radians of phase ahead of head2.
     */
    private final ModelRenderer head2;
    private final ModelRenderer tail8_r1;
    private final ModelRenderer tail7_r2;
    private final ModelRenderer tail6_r2;
    private final ModelRenderer tail5_r2;
    private final ModelRenderer tail4_r3;
    private final ModelRenderer tail3_r3;
    private final ModelRenderer tongue_r2;
    private final ModelRenderer beard_r4;
    private final ModelRenderer beard_r5;
    private final ModelRenderer beard_r6;
    private final ModelRenderer horn_r2;
    private final ModelRenderer ear_r3;
    private final ModelRenderer ear_r4;
    private final ModelRenderer forehead_r2;
    private final ModelRenderer brow_r3;
    private final ModelRenderer brow_r4;
    private final ModelRenderer nostril_r2;
    private final ModelRenderer nose_r2;
    private final ModelRenderer sidemouth_r3;
    private final ModelRenderer sidemouth_r4;
    private final ModelRenderer jaw_r2;
    private final ModelRenderer head3;
    private final ModelRenderer tail7_r3;
    private final ModelRenderer tail6_r3;
    private final ModelRenderer tail5_r3;
    private final ModelRenderer tail4_r4;
    private final ModelRenderer tail3_r4;
    private final ModelRenderer tail2_r2;
    private final ModelRenderer tongue_r3;
    private final ModelRenderer beard_r7;
    private final ModelRenderer beard_r8;
    private final ModelRenderer beard_r9;
    private final ModelRenderer horn_r3;
    private final ModelRenderer ear_r5;
    private final ModelRenderer ear_r6;
    private final ModelRenderer forehead_r3;
    private final ModelRenderer brow_r5;
    private final ModelRenderer brow_r6;
    private final ModelRenderer nostril_r3;
    private final ModelRenderer nose_r3;
    private final ModelRenderer sidemouth_r5;
    private final ModelRenderer sidemouth_r6;
    private final ModelRenderer jaw_r3;

    /**
     * Filled at the end of the constructor with tail1, tail2 and tail3 in that order, so index 0
     * is tail1. The reference is final but the list is public and mutable, so any caller can
     * change its contents.
     */
    public final ArrayList<ModelRenderer> segments = new ArrayList<>();

    /**
     * Builds each part in a fixed pattern: create it, place it, hang it on its parent with
     * func_78792_a, set its angles with setRotationAngle, then add boxes with func_78784_a and
     * func_228303_a_. Angles belong to a part, not to a box, so boxes that need a tilt get their
     * own sub-part, and boxes that share one tilt share one sub-part, as horn_r1 does with its
     * four boxes.
     */
    public OrochiHeavyPointModel() {
        super(1.0F);

        // Both are set to 256. Across the whole constructor every func_78784_a value stays below
        // this, with 174 the largest in either position.
        field_78090_t = 256;
        field_78089_u = 256;

        // Body sits at (0, 24, 0), and every part hung under it, the tail groups included, is
        // placed in Body's own frame, so changing this one call moves the whole torso and tail
        // together.
        Body = new ModelRenderer(this);
        Body.func_78793_a(0.0F, 24.0F, 0.0F);
        // These four boxes share Body's own angles. Each tilted torso piece that follows needs its
        // own sub-part for that reason. Every box call in this file ends with the same 0.0F and
        // false.
        Body.func_78784_a(80, 20).func_228303_a_(-8.0F, -22.0F, -5.0F, 16.0F, 3.0F, 9.0F, 0.0F, false);
        Body.func_78784_a(88, 96).func_228303_a_(-7.0F, -29.0F, -4.0F, 14.0F, 7.0F, 7.0F, 0.0F, false);
        Body.func_78784_a(64, 67).func_228303_a_(-7.0F, -15.0F, -4.0F, 14.0F, 15.0F, 14.0F, 0.0F, false);
        Body.func_78784_a(64, 38).func_228303_a_(-6.0F, -10.0F, 10.0F, 12.0F, 10.0F, 19.0F, 0.0F, false);

        front_r1 = new ModelRenderer(this);
        front_r1.func_78793_a(0.0F, -7.0F, -5.0F);
        Body.func_78792_a(front_r1);
        // front_r1 and front_r2 tilt by equal and opposite x angles, -0.3491 and 0.3491, from
        // pivots 6 units apart vertically at y -7 and -1.
        setRotationAngle(front_r1, -0.3491F, 0.0F, 0.0F);
        front_r1.func_78784_a(48, 96).func_228303_a_(-7.0F, -14.0F, -3.0F, 14.0F, 14.0F, 6.0F, 0.0F, false);

        front_r2 = new ModelRenderer(this);
        front_r2.func_78793_a(0.0F, -1.0F, -2.0F);
        Body.func_78792_a(front_r2);
        setRotationAngle(front_r2, 0.3491F, 0.0F, 0.0F);
        front_r2.func_78784_a(120, 82).func_228303_a_(-7.0F, -8.0F, -3.0F, 14.0F, 8.0F, 3.0F, 0.0F, false);

        // ridge_r1, ridge_r2 and ridge_r3 step forward and upward along the back, from (0, -11,
        // 27) to (0, -16, 19) to (0, -22, 10). The upper two share the x angle -0.6109 and a box
        // of height 3, while ridge_r1 is 4 tall and leans less, at -0.2182.
        ridge_r1 = new ModelRenderer(this);
        ridge_r1.func_78793_a(0.0F, -11.0F, 27.0F);
        Body.func_78792_a(ridge_r1);
        setRotationAngle(ridge_r1, -0.2182F, 0.0F, 0.0F);
        ridge_r1.func_78784_a(82, 143).func_228303_a_(-1.0F, -2.0F, -1.0F, 2.0F, 4.0F, 6.0F, 0.0F, false);

        ridge_r2 = new ModelRenderer(this);
        ridge_r2.func_78793_a(0.0F, -16.0F, 19.0F);
        Body.func_78792_a(ridge_r2);
        setRotationAngle(ridge_r2, -0.6109F, 0.0F, 0.0F);
        ridge_r2.func_78784_a(158, 31).func_228303_a_(-1.0F, -2.0F, -1.0F, 2.0F, 3.0F, 6.0F, 0.0F, false);

        ridge_r3 = new ModelRenderer(this);
        ridge_r3.func_78793_a(0.0F, -22.0F, 10.0F);
        Body.func_78792_a(ridge_r3);
        setRotationAngle(ridge_r3, -0.6109F, 0.0F, 0.0F);
        ridge_r3.func_78784_a(158, 8).func_228303_a_(-1.0F, -2.0F, -1.0F, 2.0F, 3.0F, 6.0F, 0.0F, false);

        // tail1_r1 hangs on Body, not on tail1, so the tail swing in func_225597_a_ never moves
        // it. Its box spans z -16 to 12 around a pivot at z 10.
        tail1_r1 = new ModelRenderer(this);
        tail1_r1.func_78793_a(0.0F, -9.0F, 10.0F);
        Body.func_78792_a(tail1_r1);
        setRotationAngle(tail1_r1, -0.6109F, 0.0F, 0.0F);
        tail1_r1.func_78784_a(0, 0).func_228303_a_(-6.0F, -10.0F, -16.0F, 12.0F, 10.0F, 28.0F, 0.0F, false);

        // torso_r1 is pivoted at y -28, near the top of Body's stacked boxes, and gets a small x
        // angle of 0.1309.
        torso_r1 = new ModelRenderer(this);
        torso_r1.func_78793_a(0.0F, -28.0F, 0.0F);
        Body.func_78792_a(torso_r1);
        setRotationAngle(torso_r1, 0.1309F, 0.0F, 0.0F);
        torso_r1.func_78784_a(0, 69).func_228303_a_(-9.0F, -14.0F, -6.0F, 18.0F, 14.0F, 10.0F, 0.0F, false);

        // tail1 carries its three boxes directly, at Body coordinates z 29 to 51, while its pivot
        // stays at Body's origin. A y angle therefore swings the far end furthest: at the full
        // moving amplitude of 0.05, a point at z 51 shifts sideways by about 51 × sin(0.05) ≈ 2.55
        // units, while the near end at z 29 shifts about 1.45.
        tail1 = new ModelRenderer(this);
        tail1.func_78793_a(0.0F, 0.0F, 0.0F);
        Body.func_78792_a(tail1);
        tail1.func_78784_a(158, 40).func_228303_a_(-1.0F, -12.0F, 35.0F, 2.0F, 3.0F, 6.0F, 0.0F, false);
        tail1.func_78784_a(158, 49).func_228303_a_(-1.0F, -12.0F, 44.0F, 2.0F, 3.0F, 6.0F, 0.0F, false);
        tail1.func_78784_a(0, 38).func_228303_a_(-5.0F, -9.0F, 29.0F, 10.0F, 9.0F, 22.0F, 0.0F, false);

        // tail2 carries no boxes of its own. Its ridges and tail3_r1 ride on it, so its y angle
        // turns all three about Body's origin even though each has its own pivot between z 55 and
        // 64.
        tail2 = new ModelRenderer(this);
        tail2.func_78793_a(0.0F, 0.0F, 0.0F);
        Body.func_78792_a(tail2);

        ridge_r4 = new ModelRenderer(this);
        ridge_r4.func_78793_a(0.0F, -11.0F, 62.0F);
        tail2.func_78792_a(ridge_r4);
        setRotationAngle(ridge_r4, 0.3054F, 0.0F, 0.0F);
        ridge_r4.func_78784_a(132, 13).func_228303_a_(-1.0F, 0.0F, -1.0F, 2.0F, 3.0F, 4.0F, 0.0F, false);

        ridge_r5 = new ModelRenderer(this);
        ridge_r5.func_78793_a(0.0F, -9.0F, 55.0F);
        tail2.func_78792_a(ridge_r5);
        setRotationAngle(ridge_r5, 0.0873F, 0.0F, 0.0F);
        ridge_r5.func_78784_a(152, 165).func_228303_a_(-1.0F, -2.0F, -1.0F, 2.0F, 3.0F, 5.0F, 0.0F, false);

        tail3_r1 = new ModelRenderer(this);
        tail3_r1.func_78793_a(0.0F, -2.0F, 64.0F);
        tail2.func_78792_a(tail3_r1);
        setRotationAngle(tail3_r1, 0.0873F, 0.0F, 0.0F);
        tail3_r1.func_78784_a(0, 93).func_228303_a_(-4.0F, -7.0F, -15.0F, 8.0F, 7.0F, 16.0F, 0.0F, false);

        // tail3 follows tail2's pattern with the furthest pieces, up to the pivot at z 77. Its
        // smaller amplitude of 0.035 therefore still moves that pivot about 77 × sin(0.035) ≈ 2.69
        // units, more than tail1's 0.05 moves z 51.
        tail3 = new ModelRenderer(this);
        tail3.func_78793_a(0.0F, 0.0F, 0.0F);
        Body.func_78792_a(tail3);

        ridge_r6 = new ModelRenderer(this);
        ridge_r6.func_78793_a(0.0F, -12.0F, 68.0F);
        tail3.func_78792_a(ridge_r6);
        setRotationAngle(ridge_r6, 0.3054F, 0.0F, 0.0F);
        ridge_r6.func_78784_a(96, 32).func_228303_a_(-1.0F, 0.0F, -1.0F, 2.0F, 2.0F, 4.0F, 0.0F, false);

        tailplume_r1 = new ModelRenderer(this);
        tailplume_r1.func_78793_a(0.0F, -9.0F, 72.0F);
        tail3.func_78792_a(tailplume_r1);
        setRotationAngle(tailplume_r1, -0.4363F, 0.0F, 0.0F);
        // tailplume_r1 leans the opposite way to its neighbours, at -0.4363, while ridge_r6 and
        // tail4_r1 both use 0.3054.
        tailplume_r1.func_78784_a(98, 127).func_228303_a_(-6.0F, -15.0F, -1.0F, 12.0F, 15.0F, 0.0F, 0.0F, false);

        tail4_r1 = new ModelRenderer(this);
        tail4_r1.func_78793_a(0.0F, -8.0F, 77.0F);
        tail3.func_78792_a(tail4_r1);
        setRotationAngle(tail4_r1, 0.3054F, 0.0F, 0.0F);
        tail4_r1.func_78784_a(88, 110).func_228303_a_(-3.0F, -5.0F, -16.0F, 6.0F, 5.0F, 12.0F, 0.0F, false);

        // The fractional root position is offset by matching fractions in every child pivot and
        // box below, so the sums come out whole. The first box starts at x 8.2303 + 2.7697 = 11, y
        // -12.2466 + 20.2466 = 8 and z -2.9522 - 2.0478 = -5. Changing one of these fractions
        // without its partners breaks that alignment.
        LeftArm = new ModelRenderer(this);
        LeftArm.func_78793_a(8.2303F, -12.2466F, -2.9522F);
        LeftArm.func_78784_a(160, 17).func_228303_a_(2.7697F, 20.2466F, -2.0478F, 3.0F, 4.0F, 4.0F, 0.0F, false);

        finger4_r1 = new ModelRenderer(this);
        finger4_r1.func_78793_a(4.7697F, 25.2466F, 0.9522F);
        LeftArm.func_78792_a(finger4_r1);
        // The finger sub-parts use angles on all three axes. RightArm copies each one with y and z
        // negated and x kept, which is what a mirror across x requires.
        setRotationAngle(finger4_r1, -1.3831F, 0.1939F, -1.7793F);
        finger4_r1.func_78784_a(172, 113).func_228303_a_(-2.75F, -0.75F, -1.0F, 1.0F, 1.0F, 3.0F, 0.0F, false);

        thumb_r1 = new ModelRenderer(this);
        thumb_r1.func_78793_a(2.7697F, 22.2466F, -2.0478F);
        LeftArm.func_78792_a(thumb_r1);
        setRotationAngle(thumb_r1, 0.3491F, -0.6545F, 1.5708F);
        thumb_r1.func_78784_a(126, 168).func_228303_a_(-1.0F, -1.0F, -3.0F, 1.0F, 1.0F, 4.0F, 0.0F, false);

        finger4_r2 = new ModelRenderer(this);
        finger4_r2.func_78793_a(5.7697F, 25.2466F, 0.9522F);
        LeftArm.func_78792_a(finger4_r2);
        setRotationAngle(finger4_r2, -0.5014F, 1.3643F, 0.7971F);
        finger4_r2.func_78784_a(136, 168).func_228303_a_(-1.0F, -1.0F, -2.0F, 1.0F, 1.0F, 4.0F, 0.0F, false);

        finger3_r1 = new ModelRenderer(this);
        finger3_r1.func_78793_a(5.7697F, 25.2466F, -2.0478F);
        LeftArm.func_78792_a(finger3_r1);
        setRotationAngle(finger3_r1, -0.3491F, -0.9163F, 1.5708F);
        finger3_r1.func_78784_a(24, 169).func_228303_a_(-1.0F, -1.0F, -2.0F, 1.0F, 1.0F, 4.0F, 0.0F, false);

        finger4_r3 = new ModelRenderer(this);
        finger4_r3.func_78793_a(4.7697F, 25.2466F, -3.0478F);
        LeftArm.func_78792_a(finger4_r3);
        setRotationAngle(finger4_r3, -1.3187F, -0.7466F, -1.9891F);
        finger4_r3.func_78784_a(120, 173).func_228303_a_(-2.0F, -1.0F, -1.0F, 1.0F, 1.0F, 3.0F, 0.0F, false);

        finger3_r2 = new ModelRenderer(this);
        finger3_r2.func_78793_a(5.7697F, 25.2466F, -1.0478F);
        LeftArm.func_78792_a(finger3_r2);
        setRotationAngle(finger3_r2, -0.5672F, -1.5272F, 1.5708F);
        finger3_r2.func_78784_a(170, 58).func_228303_a_(0.5F, -1.0F, -2.0F, 1.0F, 1.0F, 4.0F, 0.0F, false);

        finger4_r4 = new ModelRenderer(this);
        finger4_r4.func_78793_a(4.7697F, 27.2466F, -2.0478F);
        LeftArm.func_78792_a(finger4_r4);
        setRotationAngle(finger4_r4, 0.9599F, -1.5272F, 1.5708F);
        finger4_r4.func_78784_a(136, 173).func_228303_a_(1.35F, -1.0F, 0.0F, 1.0F, 1.0F, 3.0F, 0.0F, false);

        // wrist_r1, forearm_r1, bicep_r1 and shoulder_r1 use x angles only and stack downward from
        // pivot y 1.2466 to 19.2466. In model space the arm therefore runs from y -11 at the
        // shoulder pivot to y 7 at the wrist pivot.
        wrist_r1 = new ModelRenderer(this);
        wrist_r1.func_78793_a(4.7697F, 19.2466F, 1.9522F);
        LeftArm.func_78792_a(wrist_r1);
        setRotationAngle(wrist_r1, -0.2618F, 0.0F, 0.0F);
        wrist_r1.func_78784_a(56, 131).func_228303_a_(-2.0F, -2.0F, -3.0F, 2.0F, 5.0F, 4.0F, 0.0F, false);

        forearm_r1 = new ModelRenderer(this);
        forearm_r1.func_78793_a(3.7697F, 13.2466F, 1.9522F);
        LeftArm.func_78792_a(forearm_r1);
        setRotationAngle(forearm_r1, -0.2182F, 0.0F, 0.0F);
        forearm_r1.func_78784_a(24, 156).func_228303_a_(-1.0F, -4.0F, -2.0F, 3.0F, 8.0F, 5.0F, 0.0F, false);

        bicep_r1 = new ModelRenderer(this);
        bicep_r1.func_78793_a(3.7697F, 5.2466F, 1.9522F);
        LeftArm.func_78792_a(bicep_r1);
        setRotationAngle(bicep_r1, 0.2182F, 0.0F, 0.0F);
        bicep_r1.func_78784_a(154, 126).func_228303_a_(-2.0F, -2.0F, -3.0F, 5.0F, 8.0F, 6.0F, 0.0F, false);

        shoulder_r1 = new ModelRenderer(this);
        shoulder_r1.func_78793_a(1.7697F, 1.2466F, 2.9522F);
        LeftArm.func_78792_a(shoulder_r1);
        setRotationAngle(shoulder_r1, 0.2182F, 0.0F, 0.0F);
        shoulder_r1.func_78784_a(124, 126).func_228303_a_(-1.0F, -6.0F, -6.0F, 7.0F, 8.0F, 8.0F, 0.0F, false);

        // RightArm's position is LeftArm's with x negated. Each box's x start becomes the negated
        // far edge of its left counterpart: the left hand box starts at 2.7697 with width 3, so
        // the right one starts at -(2.7697 + 3) = -5.7697.
        RightArm = new ModelRenderer(this);
        RightArm.func_78793_a(-8.2303F, -12.2466F, -2.9522F);
        RightArm.func_78784_a(160, 89).func_228303_a_(-5.7697F, 20.2466F, -2.0478F, 3.0F, 4.0F, 4.0F, 0.0F, false);

        finger3_r3 = new ModelRenderer(this);
        finger3_r3.func_78793_a(-4.7697F, 25.2466F, 0.9522F);
        RightArm.func_78792_a(finger3_r3);
        // Mirror of finger4_r1: angles (-1.3831, 0.1939, -1.7793) become (-1.3831, -0.1939,
        // 1.7793), and the box start -2.75 with width 1 becomes -(-2.75 + 1) = 1.75. The finger
        // numbers in the names do not match between the hands, so pair parts by position, not by
        // name.
        setRotationAngle(finger3_r3, -1.3831F, -0.1939F, 1.7793F);
        finger3_r3.func_78784_a(112, 172).func_228303_a_(1.75F, -0.75F, -1.0F, 1.0F, 1.0F, 3.0F, 0.0F, false);

        thumb_r2 = new ModelRenderer(this);
        thumb_r2.func_78793_a(-2.7697F, 22.2466F, -2.0478F);
        RightArm.func_78792_a(thumb_r2);
        setRotationAngle(thumb_r2, 0.3491F, 0.6545F, -1.5708F);
        thumb_r2.func_78784_a(106, 167).func_228303_a_(0.0F, -1.0F, -3.0F, 1.0F, 1.0F, 4.0F, 0.0F, false);

        finger3_r4 = new ModelRenderer(this);
        finger3_r4.func_78793_a(-5.7697F, 25.2466F, 0.9522F);
        RightArm.func_78792_a(finger3_r4);
        setRotationAngle(finger3_r4, -0.5014F, -1.3643F, -0.7971F);
        finger3_r4.func_78784_a(116, 167).func_228303_a_(0.0F, -1.0F, -2.0F, 1.0F, 1.0F, 4.0F, 0.0F, false);

        finger2_r1 = new ModelRenderer(this);
        finger2_r1.func_78793_a(-5.7697F, 25.2466F, -2.0478F);
        RightArm.func_78792_a(finger2_r1);
        setRotationAngle(finger2_r1, -0.3491F, 0.9163F, -1.5708F);
        finger2_r1.func_78784_a(96, 167).func_228303_a_(0.0F, -1.0F, -2.0F, 1.0F, 1.0F, 4.0F, 0.0F, false);

        finger3_r5 = new ModelRenderer(this);
        finger3_r5.func_78793_a(-4.7697F, 25.2466F, -3.0478F);
        RightArm.func_78792_a(finger3_r5);
        setRotationAngle(finger3_r5, -1.3187F, 0.7466F, 1.9891F);
        finger3_r5.func_78784_a(172, 109).func_228303_a_(1.0F, -1.0F, -1.0F, 1.0F, 1.0F, 3.0F, 0.0F, false);

        finger2_r2 = new ModelRenderer(this);
        finger2_r2.func_78793_a(-5.7697F, 25.2466F, -1.0478F);
        RightArm.func_78792_a(finger2_r2);
        setRotationAngle(finger2_r2, -0.5672F, 1.5272F, -1.5708F);
        finger2_r2.func_78784_a(14, 166).func_228303_a_(-1.5F, -1.0F, -2.0F, 1.0F, 1.0F, 4.0F, 0.0F, false);

        finger3_r6 = new ModelRenderer(this);
        finger3_r6.func_78793_a(-4.7697F, 27.2466F, -2.0478F);
        RightArm.func_78792_a(finger3_r6);
        setRotationAngle(finger3_r6, 0.9599F, 1.5272F, -1.5708F);
        finger3_r6.func_78784_a(128, 173).func_228303_a_(-2.35F, -1.0F, 0.0F, 1.0F, 1.0F, 3.0F, 0.0F, false);

        // The wrist, forearm, bicep and shoulder keep the left side's x angles unchanged, since an
        // x-only angle needs no sign change under an x mirror. Only their pivots and box starts
        // flip, for example the forearm box from -1 with width 3 to -(-1 + 3) = -2.
        wrist_r2 = new ModelRenderer(this);
        wrist_r2.func_78793_a(-4.7697F, 19.2466F, 1.9522F);
        RightArm.func_78792_a(wrist_r2);
        setRotationAngle(wrist_r2, -0.2618F, 0.0F, 0.0F);
        wrist_r2.func_78784_a(40, 156).func_228303_a_(0.0F, -2.0F, -3.0F, 2.0F, 5.0F, 4.0F, 0.0F, false);

        forearm_r2 = new ModelRenderer(this);
        forearm_r2.func_78793_a(-3.7697F, 13.2466F, 1.9522F);
        RightArm.func_78792_a(forearm_r2);
        setRotationAngle(forearm_r2, -0.2182F, 0.0F, 0.0F);
        forearm_r2.func_78784_a(156, 104).func_228303_a_(-2.0F, -4.0F, -2.0F, 3.0F, 8.0F, 5.0F, 0.0F, false);

        bicep_r2 = new ModelRenderer(this);
        bicep_r2.func_78793_a(-3.7697F, 5.2466F, 1.9522F);
        RightArm.func_78792_a(bicep_r2);
        setRotationAngle(bicep_r2, 0.2182F, 0.0F, 0.0F);
        bicep_r2.func_78784_a(130, 154).func_228303_a_(-3.0F, -2.0F, -3.0F, 5.0F, 8.0F, 6.0F, 0.0F, false);

        shoulder_r2 = new ModelRenderer(this);
        shoulder_r2.func_78793_a(-1.7697F, 1.2466F, 2.9522F);
        RightArm.func_78792_a(shoulder_r2);
        setRotationAngle(shoulder_r2, 0.2182F, 0.0F, 0.0F);
        shoulder_r2.func_78784_a(68, 127).func_228303_a_(-6.0F, -6.0F, -6.0F, 7.0F, 8.0F, 8.0F, 0.0F, false);

        // head1 is its own root at (0, -31, -6), outside Body, so nothing applied to Body reaches
        // it. Its six direct boxes lie between x -3 and 3 and between y -18 and -10, with the
        // front face at z -7.
        head1 = new ModelRenderer(this);
        head1.func_78793_a(0.0F, -31.0F, -6.0F);
        head1.func_78784_a(152, 154).func_228303_a_(-3.0F, -18.0F, -5.0F, 6.0F, 5.0F, 6.0F, 0.0F, false);
        head1.func_78784_a(14, 171).func_228303_a_(-2.0F, -14.0F, -6.0F, 4.0F, 3.0F, 1.0F, 0.0F, false);
        head1.func_78784_a(68, 124).func_228303_a_(-3.0F, -14.0F, -7.0F, 6.0F, 1.0F, 1.0F, 0.0F, false);
        head1.func_78784_a(80, 32).func_228303_a_(-3.0F, -11.0F, -7.0F, 6.0F, 1.0F, 2.0F, 0.0F, false);
        head1.func_78784_a(26, 142).func_228303_a_(-2.0F, -13.0F, -7.0F, 1.0F, 1.0F, 1.0F, 0.0F, false);
        head1.func_78784_a(154, 140).func_228303_a_(1.0F, -13.0F, -7.0F, 1.0F, 1.0F, 1.0F, 0.0F, false);

        // The seven tail*_r pieces under head1 run from the top of the head at (0, -13, 1) down
        // and back to (0, 12, 8). Their x angles fall from 3.0543 through 2.3998, 1.7017, 1.5708,
        // 1.1781 and 0.6981, then rise to 1.0036 on the last. All have zero y and z angles,
        // keeping the whole run in the centre plane.
        tail7_r1 = new ModelRenderer(this);
        tail7_r1.func_78793_a(0.0F, -13.0F, 1.0F);
        head1.func_78792_a(tail7_r1);
        setRotationAngle(tail7_r1, 3.0543F, 0.0F, 0.0F);
        tail7_r1.func_78784_a(0, 116).func_228303_a_(-3.0F, 0.0F, -10.0F, 6.0F, 4.0F, 11.0F, 0.0F, false);

        tail6_r1 = new ModelRenderer(this);
        tail6_r1.func_78793_a(0.0F, -13.0F, 7.0F);
        head1.func_78792_a(tail6_r1);
        setRotationAngle(tail6_r1, 2.3998F, 0.0F, 0.0F);
        tail6_r1.func_78784_a(124, 142).func_228303_a_(-3.0F, 0.0F, -8.0F, 6.0F, 5.0F, 7.0F, 0.0F, false);

        tail5_r1 = new ModelRenderer(this);
        tail5_r1.func_78793_a(0.0F, -9.0F, 13.0F);
        head1.func_78792_a(tail5_r1);
        setRotationAngle(tail5_r1, 1.7017F, 0.0F, 0.0F);
        tail5_r1.func_78784_a(98, 142).func_228303_a_(-3.0F, -1.0F, -5.0F, 6.0F, 5.0F, 7.0F, 0.0F, false);

        tail4_r2 = new ModelRenderer(this);
        tail4_r2.func_78793_a(0.0F, -4.0F, 14.0F);
        head1.func_78792_a(tail4_r2);
        setRotationAngle(tail4_r2, 1.5708F, 0.0F, 0.0F);
        tail4_r2.func_78784_a(30, 131).func_228303_a_(-3.0F, -2.0F, -6.0F, 6.0F, 6.0F, 7.0F, 0.0F, false);

        tail3_r2 = new ModelRenderer(this);
        tail3_r2.func_78793_a(0.0F, 1.0F, 14.0F);
        head1.func_78792_a(tail3_r2);
        setRotationAngle(tail3_r2, 1.1781F, 0.0F, 0.0F);
        tail3_r2.func_78784_a(154, 76).func_228303_a_(-3.0F, -3.0F, -5.0F, 6.0F, 7.0F, 6.0F, 0.0F, false);

        tail2_r1 = new ModelRenderer(this);
        tail2_r1.func_78793_a(0.0F, 9.0F, 10.0F);
        head1.func_78792_a(tail2_r1);
        setRotationAngle(tail2_r1, 0.6981F, 0.0F, 0.0F);
        tail2_r1.func_78784_a(124, 110).func_228303_a_(-4.0F, -5.0F, -2.0F, 8.0F, 8.0F, 8.0F, 0.0F, false);

        tail1_r2 = new ModelRenderer(this);
        tail1_r2.func_78793_a(0.0F, 12.0F, 8.0F);
        head1.func_78792_a(tail1_r2);
        setRotationAngle(tail1_r2, 1.0036F, 0.0F, 0.0F);
        tail1_r2.func_78784_a(80, 0).func_228303_a_(-7.0F, -6.0F, -8.0F, 15.0F, 9.0F, 11.0F, 0.0F, false);

        // tongue_r1 sits on the x -3 side with angles on all three axes. head2 copies it exactly
        // while head3 mirrors it, so head1 and head2 end up with identical faces and head3 with
        // the mirror image.
        tongue_r1 = new ModelRenderer(this);
        tongue_r1.func_78793_a(-3.0F, -10.0F, -7.0F);
        head1.func_78792_a(tongue_r1);
        setRotationAngle(tongue_r1, -0.528F, 0.8385F, 0.49F);
        tongue_r1.func_78784_a(52, 144).func_228303_a_(-3.0F, -2.0F, -1.0F, 2.0F, 4.0F, 0.0F, 0.0F, false);

        // beard_r1 and beard_r2 are an x-mirrored pair: pivots at -5 and 5, the same x angle, y
        // and z angles negated, and identical box coordinates. The shared box works because it is
        // centred on its pivot, starting at x -3 with width 6.
        beard_r1 = new ModelRenderer(this);
        beard_r1.func_78793_a(-5.0F, -11.0F, -2.0F);
        head1.func_78792_a(beard_r1);
        setRotationAngle(beard_r1, 0.2519F, 0.7328F, 0.7543F);
        beard_r1.func_78784_a(144, 16).func_228303_a_(-3.0F, -2.0F, -1.0F, 6.0F, 3.0F, 0.0F, 0.0F, false);

        beard_r2 = new ModelRenderer(this);
        beard_r2.func_78793_a(5.0F, -11.0F, -2.0F);
        head1.func_78792_a(beard_r2);
        setRotationAngle(beard_r2, 0.2519F, -0.7328F, -0.7543F);
        beard_r2.func_78784_a(144, 13).func_228303_a_(-3.0F, -2.0F, -1.0F, 6.0F, 3.0F, 0.0F, 0.0F, false);

        beard_r3 = new ModelRenderer(this);
        beard_r3.func_78793_a(0.0F, -8.0F, -6.0F);
        head1.func_78792_a(beard_r3);
        setRotationAngle(beard_r3, -0.3491F, 0.0F, 0.0F);
        beard_r3.func_78784_a(56, 140).func_228303_a_(-3.0F, -2.0F, -1.0F, 6.0F, 3.0F, 0.0F, 0.0F, false);

        // One sub-part carries both horns, so a single x angle of -0.6981 tilts both. Around the
        // pivot at x 2, the boxes starting at -1 and -5 with width 2 span x 1 to 3 and -3 to -1 in
        // head1's frame, symmetric about its centre.
        horn_r1 = new ModelRenderer(this);
        horn_r1.func_78793_a(2.0F, -19.0F, -1.0F);
        head1.func_78792_a(horn_r1);
        setRotationAngle(horn_r1, -0.6981F, 0.0F, 0.0F);
        horn_r1.func_78784_a(76, 155).func_228303_a_(-1.0F, -9.0F, -1.0F, 2.0F, 5.0F, 1.0F, 0.0F, false);
        horn_r1.func_78784_a(56, 75).func_228303_a_(-1.0F, -4.0F, -1.0F, 2.0F, 4.0F, 2.0F, 0.0F, false);
        horn_r1.func_78784_a(150, 104).func_228303_a_(-5.0F, -9.0F, -1.0F, 2.0F, 5.0F, 1.0F, 0.0F, false);
        horn_r1.func_78784_a(56, 69).func_228303_a_(-5.0F, -4.0F, -1.0F, 2.0F, 4.0F, 2.0F, 0.0F, false);

        ear_r1 = new ModelRenderer(this);
        ear_r1.func_78793_a(-4.0F, -16.0F, -2.0F);
        head1.func_78792_a(ear_r1);
        setRotationAngle(ear_r1, 0.2182F, -0.2618F, 0.48F);
        ear_r1.func_78784_a(168, 173).func_228303_a_(-3.0F, -2.0F, 0.0F, 3.0F, 2.0F, 1.0F, 0.0F, false);

        ear_r2 = new ModelRenderer(this);
        ear_r2.func_78793_a(4.0F, -16.0F, -2.0F);
        head1.func_78792_a(ear_r2);
        setRotationAngle(ear_r2, 0.2182F, 0.2618F, -0.48F);
        ear_r2.func_78784_a(160, 173).func_228303_a_(0.0F, -2.0F, 0.0F, 3.0F, 2.0F, 1.0F, 0.0F, false);

        forehead_r1 = new ModelRenderer(this);
        forehead_r1.func_78793_a(0.0F, -18.0F, -1.0F);
        head1.func_78792_a(forehead_r1);
        setRotationAngle(forehead_r1, 0.4363F, 0.0F, 0.0F);
        forehead_r1.func_78784_a(130, 20).func_228303_a_(-4.0F, -2.0F, -4.0F, 8.0F, 4.0F, 7.0F, 0.0F, false);

        brow_r1 = new ModelRenderer(this);
        brow_r1.func_78793_a(-2.0F, -16.0F, -6.0F);
        head1.func_78792_a(brow_r1);
        setRotationAngle(brow_r1, 0.0F, 0.3054F, 0.4363F);
        brow_r1.func_78784_a(152, 173).func_228303_a_(-2.0F, -2.0F, 0.0F, 3.0F, 2.0F, 1.0F, 0.0F, false);

        brow_r2 = new ModelRenderer(this);
        brow_r2.func_78793_a(2.0F, -16.0F, -6.0F);
        head1.func_78792_a(brow_r2);
        setRotationAngle(brow_r2, 0.0F, -0.3054F, -0.4363F);
        brow_r2.func_78784_a(120, 93).func_228303_a_(-1.0F, -2.0F, 0.0F, 3.0F, 2.0F, 1.0F, 0.0F, false);

        // Same trick as the horns: two boxes on one pivot at x -1, starting at -1 and 2, span x -2
        // to -1 and 1 to 2, symmetric about head1's centre.
        nostril_r1 = new ModelRenderer(this);
        nostril_r1.func_78793_a(-1.0F, -13.0F, -5.0F);
        head1.func_78792_a(nostril_r1);
        setRotationAngle(nostril_r1, 0.7854F, 0.0F, 0.0F);
        nostril_r1.func_78784_a(52, 152).func_228303_a_(-1.0F, -2.0F, 0.0F, 1.0F, 2.0F, 1.0F, 0.0F, false);
        nostril_r1.func_78784_a(82, 124).func_228303_a_(2.0F, -2.0F, 0.0F, 1.0F, 2.0F, 1.0F, 0.0F, false);

        nose_r1 = new ModelRenderer(this);
        nose_r1.func_78793_a(0.0F, -14.0F, -5.0F);
        head1.func_78792_a(nose_r1);
        setRotationAngle(nose_r1, -0.7418F, 0.0F, 0.0F);
        nose_r1.func_78784_a(108, 32).func_228303_a_(-1.0F, -2.0F, -2.0F, 2.0F, 3.0F, 3.0F, 0.0F, false);

        sidemouth_r1 = new ModelRenderer(this);
        sidemouth_r1.func_78793_a(-3.0F, -14.0F, -3.0F);
        head1.func_78792_a(sidemouth_r1);
        setRotationAngle(sidemouth_r1, 0.4447F, -0.846F, -0.0215F);
        sidemouth_r1.func_78784_a(40, 166).func_228303_a_(-2.0F, -1.0F, -3.0F, 2.0F, 3.0F, 5.0F, 0.0F, false);

        sidemouth_r2 = new ModelRenderer(this);
        sidemouth_r2.func_78793_a(3.0F, -14.0F, -3.0F);
        head1.func_78792_a(sidemouth_r2);
        setRotationAngle(sidemouth_r2, 0.4447F, 0.846F, 0.0215F);
        sidemouth_r2.func_78784_a(0, 166).func_228303_a_(0.0F, -1.0F, -3.0F, 2.0F, 3.0F, 5.0F, 0.0F, false);

        jaw_r1 = new ModelRenderer(this);
        jaw_r1.func_78793_a(0.0F, -11.0F, -4.0F);
        head1.func_78792_a(jaw_r1);
        setRotationAngle(jaw_r1, 0.3927F, 0.0F, 0.0F);
        jaw_r1.func_78784_a(68, 116).func_228303_a_(-2.0F, -2.0F, -1.0F, 4.0F, 2.0F, 6.0F, 0.0F, false);

        // head2 sits at (-18, -24, -7), lower and further forward than head1's (0, -31, -6). Its
        // face parts from tongue_r2 to jaw_r2 repeat head1's positions, angles and box coordinates
        // exactly; only the func_78784_a pairs differ.
        head2 = new ModelRenderer(this);
        head2.func_78793_a(-18.0F, -24.0F, -7.0F);
        head2.func_78784_a(0, 155).func_228303_a_(-3.0F, -18.0F, -5.0F, 6.0F, 5.0F, 6.0F, 0.0F, false);
        head2.func_78784_a(172, 25).func_228303_a_(-2.0F, -14.0F, -6.0F, 4.0F, 3.0F, 1.0F, 0.0F, false);
        head2.func_78784_a(126, 64).func_228303_a_(-3.0F, -14.0F, -7.0F, 6.0F, 1.0F, 1.0F, 0.0F, false);
        head2.func_78784_a(80, 35).func_228303_a_(-3.0F, -11.0F, -7.0F, 6.0F, 1.0F, 2.0F, 0.0F, false);
        head2.func_78784_a(158, 140).func_228303_a_(-2.0F, -13.0F, -7.0F, 1.0F, 1.0F, 1.0F, 0.0F, false);
        head2.func_78784_a(162, 140).func_228303_a_(1.0F, -13.0F, -7.0F, 1.0F, 1.0F, 1.0F, 0.0F, false);

        // head2 has six tail*_r pieces in place of head1's seven. They lean with z angles reaching
        // -0.3491, and their pivots step toward +x (0, 0, 2, 4, 6, 9) as they descend, which, with
        // head2 at x -18, runs them back toward the centre line.
        tail8_r1 = new ModelRenderer(this);
        tail8_r1.func_78793_a(0.0F, -12.0F, 0.0F);
        head2.func_78792_a(tail8_r1);
        setRotationAngle(tail8_r1, 3.0564F, 0.0189F, 0.0428F);
        tail8_r1.func_78784_a(120, 67).func_228303_a_(-3.0F, 0.0F, -10.0F, 6.0F, 4.0F, 11.0F, 0.0F, false);

        tail7_r2 = new ModelRenderer(this);
        tail7_r2.func_78793_a(0.0F, -12.0F, 6.0F);
        head2.func_78792_a(tail7_r2);
        setRotationAngle(tail7_r2, 2.4041F, 0.0883F, -0.2087F);
        tail7_r2.func_78784_a(150, 142).func_228303_a_(-3.0F, 0.0F, -8.0F, 6.0F, 5.0F, 7.0F, 0.0F, false);

        tail6_r2 = new ModelRenderer(this);
        tail6_r2.func_78793_a(2.0F, -8.0F, 12.0F);
        head2.func_78792_a(tail6_r2);
        setRotationAngle(tail6_r2, 1.7017F, 0.0F, -0.3491F);
        tail6_r2.func_78784_a(154, 64).func_228303_a_(-3.0F, -1.0F, -5.0F, 6.0F, 5.0F, 7.0F, 0.0F, false);

        tail5_r2 = new ModelRenderer(this);
        tail5_r2.func_78793_a(4.0F, -3.0F, 13.0F);
        head2.func_78792_a(tail5_r2);
        setRotationAngle(tail5_r2, 1.5708F, 0.0F, -0.3491F);
        tail5_r2.func_78784_a(0, 142).func_228303_a_(-3.0F, -2.0F, -6.0F, 6.0F, 6.0F, 7.0F, 0.0F, false);

        tail4_r3 = new ModelRenderer(this);
        tail4_r3.func_78793_a(6.0F, 2.0F, 13.0F);
        head2.func_78792_a(tail4_r3);
        setRotationAngle(tail4_r3, 1.1781F, 0.0F, -0.3491F);
        tail4_r3.func_78784_a(106, 154).func_228303_a_(-3.0F, -3.0F, -5.0F, 6.0F, 7.0F, 6.0F, 0.0F, false);

        tail3_r3 = new ModelRenderer(this);
        tail3_r3.func_78793_a(9.0F, 10.0F, 9.0F);
        head2.func_78792_a(tail3_r3);
        setRotationAngle(tail3_r3, 0.6981F, 0.0F, -0.3491F);
        tail3_r3.func_78784_a(126, 48).func_228303_a_(-4.0F, -5.0F, -2.0F, 8.0F, 8.0F, 8.0F, 0.0F, false);

        tongue_r2 = new ModelRenderer(this);
        tongue_r2.func_78793_a(-3.0F, -10.0F, -7.0F);
        head2.func_78792_a(tongue_r2);
        setRotationAngle(tongue_r2, -0.528F, 0.8385F, 0.49F);
        tongue_r2.func_78784_a(52, 148).func_228303_a_(-3.0F, -2.0F, -1.0F, 2.0F, 4.0F, 0.0F, 0.0F, false);

        beard_r4 = new ModelRenderer(this);
        beard_r4.func_78793_a(-5.0F, -11.0F, -2.0F);
        head2.func_78792_a(beard_r4);
        setRotationAngle(beard_r4, 0.2519F, 0.7328F, 0.7543F);
        beard_r4.func_78784_a(160, 25).func_228303_a_(-3.0F, -2.0F, -1.0F, 6.0F, 3.0F, 0.0F, 0.0F, false);

        beard_r5 = new ModelRenderer(this);
        beard_r5.func_78793_a(5.0F, -11.0F, -2.0F);
        head2.func_78792_a(beard_r5);
        setRotationAngle(beard_r5, 0.2519F, -0.7328F, -0.7543F);
        beard_r5.func_78784_a(158, 61).func_228303_a_(-3.0F, -2.0F, -1.0F, 6.0F, 3.0F, 0.0F, 0.0F, false);

        beard_r6 = new ModelRenderer(this);
        beard_r6.func_78793_a(0.0F, -8.0F, -6.0F);
        head2.func_78792_a(beard_r6);
        setRotationAngle(beard_r6, -0.3491F, 0.0F, 0.0F);
        beard_r6.func_78784_a(158, 58).func_228303_a_(-3.0F, -2.0F, -1.0F, 6.0F, 3.0F, 0.0F, 0.0F, false);

        horn_r2 = new ModelRenderer(this);
        horn_r2.func_78793_a(2.0F, -19.0F, -1.0F);
        head2.func_78792_a(horn_r2);
        setRotationAngle(horn_r2, -0.6981F, 0.0F, 0.0F);
        horn_r2.func_78784_a(34, 169).func_228303_a_(-1.0F, -9.0F, -1.0F, 2.0F, 5.0F, 1.0F, 0.0F, false);
        horn_r2.func_78784_a(56, 87).func_228303_a_(-1.0F, -4.0F, -1.0F, 2.0F, 4.0F, 2.0F, 0.0F, false);
        horn_r2.func_78784_a(146, 168).func_228303_a_(-5.0F, -9.0F, -1.0F, 2.0F, 5.0F, 1.0F, 0.0F, false);
        horn_r2.func_78784_a(56, 81).func_228303_a_(-5.0F, -4.0F, -1.0F, 2.0F, 4.0F, 2.0F, 0.0F, false);

        ear_r3 = new ModelRenderer(this);
        ear_r3.func_78793_a(-4.0F, -16.0F, -2.0F);
        head2.func_78792_a(ear_r3);
        setRotationAngle(ear_r3, 0.2182F, -0.2618F, 0.48F);
        ear_r3.func_78784_a(174, 14).func_228303_a_(-3.0F, -2.0F, 0.0F, 3.0F, 2.0F, 1.0F, 0.0F, false);

        ear_r4 = new ModelRenderer(this);
        ear_r4.func_78793_a(4.0F, -16.0F, -2.0F);
        head2.func_78792_a(ear_r4);
        setRotationAngle(ear_r4, 0.2182F, 0.2618F, -0.48F);
        ear_r4.func_78784_a(174, 11).func_228303_a_(0.0F, -2.0F, 0.0F, 3.0F, 2.0F, 1.0F, 0.0F, false);

        forehead_r2 = new ModelRenderer(this);
        forehead_r2.func_78793_a(0.0F, -18.0F, -1.0F);
        head2.func_78792_a(forehead_r2);
        setRotationAngle(forehead_r2, 0.4363F, 0.0F, 0.0F);
        forehead_r2.func_78784_a(130, 93).func_228303_a_(-4.0F, -2.0F, -4.0F, 8.0F, 4.0F, 7.0F, 0.0F, false);

        brow_r3 = new ModelRenderer(this);
        brow_r3.func_78793_a(-2.0F, -16.0F, -6.0F);
        head2.func_78792_a(brow_r3);
        setRotationAngle(brow_r3, 0.0F, 0.3054F, 0.4363F);
        brow_r3.func_78784_a(174, 8).func_228303_a_(-2.0F, -2.0F, 0.0F, 3.0F, 2.0F, 1.0F, 0.0F, false);

        brow_r4 = new ModelRenderer(this);
        brow_r4.func_78793_a(2.0F, -16.0F, -6.0F);
        head2.func_78792_a(brow_r4);
        setRotationAngle(brow_r4, 0.0F, -0.3054F, -0.4363F);
        brow_r4.func_78784_a(0, 174).func_228303_a_(-1.0F, -2.0F, 0.0F, 3.0F, 2.0F, 1.0F, 0.0F, false);

        nostril_r2 = new ModelRenderer(this);
        nostril_r2.func_78793_a(-1.0F, -13.0F, -5.0F);
        head2.func_78792_a(nostril_r2);
        setRotationAngle(nostril_r2, 0.7854F, 0.0F, 0.0F);
        nostril_r2.func_78784_a(76, 161).func_228303_a_(-1.0F, -2.0F, 0.0F, 1.0F, 2.0F, 1.0F, 0.0F, false);
        nostril_r2.func_78784_a(156, 17).func_228303_a_(2.0F, -2.0F, 0.0F, 1.0F, 2.0F, 1.0F, 0.0F, false);

        nose_r2 = new ModelRenderer(this);
        nose_r2.func_78793_a(0.0F, -14.0F, -5.0F);
        head2.func_78792_a(nose_r2);
        setRotationAngle(nose_r2, -0.7418F, 0.0F, 0.0F);
        nose_r2.func_78784_a(130, 104).func_228303_a_(-1.0F, -2.0F, -2.0F, 2.0F, 3.0F, 3.0F, 0.0F, false);

        sidemouth_r3 = new ModelRenderer(this);
        sidemouth_r3.func_78793_a(-3.0F, -14.0F, -3.0F);
        head2.func_78792_a(sidemouth_r3);
        setRotationAngle(sidemouth_r3, 0.4447F, -0.846F, -0.0215F);
        sidemouth_r3.func_78784_a(68, 166).func_228303_a_(-2.0F, -1.0F, -3.0F, 2.0F, 3.0F, 5.0F, 0.0F, false);

        sidemouth_r4 = new ModelRenderer(this);
        sidemouth_r4.func_78793_a(3.0F, -14.0F, -3.0F);
        head2.func_78792_a(sidemouth_r4);
        setRotationAngle(sidemouth_r4, 0.4447F, 0.846F, 0.0215F);
        sidemouth_r4.func_78784_a(54, 166).func_228303_a_(0.0F, -1.0F, -3.0F, 2.0F, 3.0F, 5.0F, 0.0F, false);

        jaw_r2 = new ModelRenderer(this);
        jaw_r2.func_78793_a(0.0F, -11.0F, -4.0F);
        head2.func_78792_a(jaw_r2);
        setRotationAngle(jaw_r2, 0.3927F, 0.0F, 0.0F);
        jaw_r2.func_78784_a(156, 117).func_228303_a_(-2.0F, -2.0F, -1.0F, 4.0F, 2.0F, 6.0F, 0.0F, false);

        // head3 mirrors head2 across x: its root is at x 18, child pivots and box starts flip, and
        // y and z angles are negated. For the horns, the box at x -5 with width 2 becomes -(-5 +
        // 2) = 3, and the pivot at x 2 becomes -2.
        head3 = new ModelRenderer(this);
        head3.func_78793_a(18.0F, -24.0F, -7.0F);
        head3.func_78784_a(52, 155).func_228303_a_(-3.0F, -18.0F, -5.0F, 6.0F, 5.0F, 6.0F, 0.0F, false);
        head3.func_78784_a(96, 172).func_228303_a_(-2.0F, -14.0F, -6.0F, 4.0F, 3.0F, 1.0F, 0.0F, false);
        head3.func_78784_a(140, 64).func_228303_a_(-3.0F, -14.0F, -7.0F, 6.0F, 1.0F, 1.0F, 0.0F, false);
        head3.func_78784_a(48, 93).func_228303_a_(-3.0F, -11.0F, -7.0F, 6.0F, 1.0F, 2.0F, 0.0F, false);
        head3.func_78784_a(76, 164).func_228303_a_(1.0F, -13.0F, -7.0F, 1.0F, 1.0F, 1.0F, 0.0F, false);
        head3.func_78784_a(166, 140).func_228303_a_(-2.0F, -13.0F, -7.0F, 1.0F, 1.0F, 1.0F, 0.0F, false);

        tail7_r3 = new ModelRenderer(this);
        tail7_r3.func_78793_a(0.0F, -12.0F, 0.0F);
        head3.func_78792_a(tail7_r3);
        setRotationAngle(tail7_r3, 3.0564F, -0.0189F, -0.0428F);
        tail7_r3.func_78784_a(34, 116).func_228303_a_(-3.0F, 0.0F, -10.0F, 6.0F, 4.0F, 11.0F, 0.0F, false);

        tail6_r3 = new ModelRenderer(this);
        tail6_r3.func_78793_a(0.0F, -12.0F, 6.0F);
        head3.func_78792_a(tail6_r3);
        setRotationAngle(tail6_r3, 2.4041F, -0.0883F, 0.2087F);
        tail6_r3.func_78784_a(26, 144).func_228303_a_(-3.0F, 0.0F, -8.0F, 6.0F, 5.0F, 7.0F, 0.0F, false);

        tail5_r3 = new ModelRenderer(this);
        tail5_r3.func_78793_a(-2.0F, -8.0F, 12.0F);
        head3.func_78792_a(tail5_r3);
        setRotationAngle(tail5_r3, 1.7017F, 0.0F, 0.3491F);
        tail5_r3.func_78784_a(56, 143).func_228303_a_(-3.0F, -1.0F, -5.0F, 6.0F, 5.0F, 7.0F, 0.0F, false);

        tail4_r4 = new ModelRenderer(this);
        tail4_r4.func_78793_a(-4.0F, -3.0F, 13.0F);
        head3.func_78792_a(tail4_r4);
        setRotationAngle(tail4_r4, 1.5708F, 0.0F, 0.3491F);
        tail4_r4.func_78784_a(132, 0).func_228303_a_(-3.0F, -2.0F, -6.0F, 6.0F, 6.0F, 7.0F, 0.0F, false);

        tail3_r4 = new ModelRenderer(this);
        tail3_r4.func_78793_a(-6.0F, 2.0F, 13.0F);
        head3.func_78792_a(tail3_r4);
        setRotationAngle(tail3_r4, 1.1781F, 0.0F, 0.3491F);
        tail3_r4.func_78784_a(82, 154).func_228303_a_(-3.0F, -3.0F, -5.0F, 6.0F, 7.0F, 6.0F, 0.0F, false);

        tail2_r2 = new ModelRenderer(this);
        tail2_r2.func_78793_a(-9.0F, 10.0F, 9.0F);
        head3.func_78792_a(tail2_r2);
        setRotationAngle(tail2_r2, 0.6981F, 0.0F, 0.3491F);
        tail2_r2.func_78784_a(126, 32).func_228303_a_(-4.0F, -5.0F, -2.0F, 8.0F, 8.0F, 8.0F, 0.0F, false);

        // tongue_r3 flips to the x 3 side with mirrored angles, unlike head1 and head2, whose
        // tongues both sit at x -3.
        tongue_r3 = new ModelRenderer(this);
        tongue_r3.func_78793_a(3.0F, -10.0F, -7.0F);
        head3.func_78792_a(tongue_r3);
        setRotationAngle(tongue_r3, -0.528F, -0.8385F, -0.49F);
        tongue_r3.func_78784_a(154, 89).func_228303_a_(1.0F, -2.0F, -1.0F, 2.0F, 4.0F, 0.0F, 0.0F, false);

        // head3 lists its mirrored pairs with the +x member first (beard_r7, ear_r5, brow_r5,
        // sidemouth_r5), the reverse of head1 and head2. Each part's pose still comes only from
        // its own numbers.
        beard_r7 = new ModelRenderer(this);
        beard_r7.func_78793_a(5.0F, -11.0F, -2.0F);
        head3.func_78792_a(beard_r7);
        setRotationAngle(beard_r7, 0.2519F, -0.7328F, -0.7543F);
        beard_r7.func_78784_a(160, 100).func_228303_a_(-3.0F, -2.0F, -1.0F, 6.0F, 3.0F, 0.0F, 0.0F, false);

        beard_r8 = new ModelRenderer(this);
        beard_r8.func_78793_a(-5.0F, -11.0F, -2.0F);
        head3.func_78792_a(beard_r8);
        setRotationAngle(beard_r8, 0.2519F, 0.7328F, 0.7543F);
        beard_r8.func_78784_a(160, 97).func_228303_a_(-3.0F, -2.0F, -1.0F, 6.0F, 3.0F, 0.0F, 0.0F, false);

        beard_r9 = new ModelRenderer(this);
        beard_r9.func_78793_a(0.0F, -8.0F, -6.0F);
        head3.func_78792_a(beard_r9);
        setRotationAngle(beard_r9, -0.3491F, 0.0F, 0.0F);
        beard_r9.func_78784_a(160, 28).func_228303_a_(-3.0F, -2.0F, -1.0F, 6.0F, 3.0F, 0.0F, 0.0F, false);

        horn_r3 = new ModelRenderer(this);
        horn_r3.func_78793_a(-2.0F, -19.0F, -1.0F);
        head3.func_78792_a(horn_r3);
        setRotationAngle(horn_r3, -0.6981F, 0.0F, 0.0F);
        horn_r3.func_78784_a(106, 172).func_228303_a_(-1.0F, -9.0F, -1.0F, 2.0F, 5.0F, 1.0F, 0.0F, false);
        horn_r3.func_78784_a(172, 97).func_228303_a_(-1.0F, -4.0F, -1.0F, 2.0F, 4.0F, 2.0F, 0.0F, false);
        horn_r3.func_78784_a(172, 103).func_228303_a_(3.0F, -9.0F, -1.0F, 2.0F, 5.0F, 1.0F, 0.0F, false);
        horn_r3.func_78784_a(118, 32).func_228303_a_(3.0F, -4.0F, -1.0F, 2.0F, 4.0F, 2.0F, 0.0F, false);

        ear_r5 = new ModelRenderer(this);
        ear_r5.func_78793_a(4.0F, -16.0F, -2.0F);
        head3.func_78792_a(ear_r5);
        setRotationAngle(ear_r5, 0.2182F, 0.2618F, -0.48F);
        ear_r5.func_78784_a(174, 29).func_228303_a_(0.0F, -2.0F, 0.0F, 3.0F, 2.0F, 1.0F, 0.0F, false);

        ear_r6 = new ModelRenderer(this);
        ear_r6.func_78793_a(-4.0F, -16.0F, -2.0F);
        head3.func_78792_a(ear_r6);
        setRotationAngle(ear_r6, 0.2182F, -0.2618F, 0.48F);
        ear_r6.func_78784_a(24, 174).func_228303_a_(-3.0F, -2.0F, 0.0F, 3.0F, 2.0F, 1.0F, 0.0F, false);

        forehead_r3 = new ModelRenderer(this);
        forehead_r3.func_78793_a(0.0F, -18.0F, -1.0F);
        head3.func_78792_a(forehead_r3);
        setRotationAngle(forehead_r3, 0.4363F, 0.0F, 0.0F);
        forehead_r3.func_78784_a(0, 131).func_228303_a_(-4.0F, -2.0F, -4.0F, 8.0F, 4.0F, 7.0F, 0.0F, false);

        brow_r5 = new ModelRenderer(this);
        brow_r5.func_78793_a(2.0F, -16.0F, -6.0F);
        head3.func_78792_a(brow_r5);
        setRotationAngle(brow_r5, 0.0F, -0.3054F, -0.4363F);
        brow_r5.func_78784_a(174, 20).func_228303_a_(-1.0F, -2.0F, 0.0F, 3.0F, 2.0F, 1.0F, 0.0F, false);

        brow_r6 = new ModelRenderer(this);
        brow_r6.func_78793_a(-2.0F, -16.0F, -6.0F);
        head3.func_78792_a(brow_r6);
        setRotationAngle(brow_r6, 0.0F, 0.3054F, 0.4363F);
        brow_r6.func_78784_a(174, 17).func_228303_a_(-2.0F, -2.0F, 0.0F, 3.0F, 2.0F, 1.0F, 0.0F, false);

        // A different pivot and box starts from nostril_r1 still give the same spans: 1 + 0 and 1
        // - 3 yield x 1 to 2 and -2 to -1.
        nostril_r3 = new ModelRenderer(this);
        nostril_r3.func_78793_a(1.0F, -13.0F, -5.0F);
        head3.func_78792_a(nostril_r3);
        setRotationAngle(nostril_r3, 0.7854F, 0.0F, 0.0F);
        nostril_r3.func_78784_a(174, 32).func_228303_a_(0.0F, -2.0F, 0.0F, 1.0F, 2.0F, 1.0F, 0.0F, false);
        nostril_r3.func_78784_a(8, 174).func_228303_a_(-3.0F, -2.0F, 0.0F, 1.0F, 2.0F, 1.0F, 0.0F, false);

        nose_r3 = new ModelRenderer(this);
        nose_r3.func_78793_a(0.0F, -14.0F, -5.0F);
        head3.func_78792_a(nose_r3);
        setRotationAngle(nose_r3, -0.7418F, 0.0F, 0.0F);
        nose_r3.func_78784_a(140, 104).func_228303_a_(-1.0F, -2.0F, -2.0F, 2.0F, 3.0F, 3.0F, 0.0F, false);

        sidemouth_r5 = new ModelRenderer(this);
        sidemouth_r5.func_78793_a(3.0F, -14.0F, -3.0F);
        head3.func_78792_a(sidemouth_r5);
        setRotationAngle(sidemouth_r5, 0.4447F, 0.846F, 0.0215F);
        sidemouth_r5.func_78784_a(82, 167).func_228303_a_(0.0F, -1.0F, -3.0F, 2.0F, 3.0F, 5.0F, 0.0F, false);

        sidemouth_r6 = new ModelRenderer(this);
        sidemouth_r6.func_78793_a(-3.0F, -14.0F, -3.0F);
        head3.func_78792_a(sidemouth_r6);
        setRotationAngle(sidemouth_r6, 0.4447F, -0.846F, -0.0215F);
        sidemouth_r6.func_78784_a(166, 165).func_228303_a_(-2.0F, -1.0F, -3.0F, 2.0F, 3.0F, 5.0F, 0.0F, false);

        jaw_r3 = new ModelRenderer(this);
        jaw_r3.func_78793_a(0.0F, -11.0F, -4.0F);
        head3.func_78792_a(jaw_r3);
        setRotationAngle(jaw_r3, 0.3927F, 0.0F, 0.0F);
        jaw_r3.func_78784_a(158, 0).func_228303_a_(-2.0F, -2.0F, -1.0F, 4.0F, 2.0F, 6.0F, 0.0F, false);

        // Added only after all three groups are built, and in falling swing-amplitude order: tail1
        // at 0.05, tail2 at 0.045, tail3 at 0.035.
        segments.add(tail1);
        segments.add(tail2);
        segments.add(tail3);
    }

    /**
     * Runs for every pose update. The head and tail values are assigned fresh or decayed here. The
     * right arm's rotation is reset to its rest pose first, and the swing is applied as an offset
     * to that.
     */
    @Override
    public void func_225597_a_(LivingEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // One full sway cycle takes 2π / 0.1 ≈ 62.8 units of ageInTicks.
        float swaySpeed = 0.1f;
        float swayAmount = 0.15f;

        // The y angles are recomputed from ageInTicks alone on every call, so they carry no state.
        // At ageInTicks 0, head2 gets sin(0.5) × 0.15 ≈ 0.072 and head3 gets sin(1.0) × 0.15 ≈
        // 0.126.
        this.head2.field_78796_g = (float) Math.sin(ageInTicks * swaySpeed + 0.5f) * swayAmount;
        this.head3.field_78796_g = (float) Math.sin(ageInTicks * swaySpeed + 1.0f) * swayAmount;

        // The x angle uses cos at one third of the amplitude, 0.05. With y on sin, each head
        // traces an ellipse, its x a quarter cycle out of step with its y. At ageInTicks 0,
        // head2's x is cos(0.5) × 0.05 ≈ 0.044.
        this.head2.field_78795_f = (float) Math.cos(ageInTicks * swaySpeed + 0.5f) * swayAmount / 3f;
        this.head3.field_78795_f = (float) Math.cos(ageInTicks * swaySpeed + 1.0f) * swayAmount / 3f;

        // Only a squared horizontal speed above 0.001 counts as moving; vertical motion does not.
        // At or below it, the tails take the decay branch.
        boolean isMoving = entity.func_213322_ci().field_72450_a * entity.func_213322_ci().field_72450_a + entity.func_213322_ci().field_72449_c * entity.func_213322_ci().field_72449_c > 0.001;
        // tailSpeed equals swaySpeed, so tails and heads share the 62.8-tick period; only phases
        // and amplitudes differ.
        float tailSpeed = 0.1f;
        float tailAmp = 0.05f;

        if (isMoving) {
            // Each group is written fresh from ageInTicks, replacing any decayed value at once, so
            // resuming motion snaps the tails onto the sine wave rather than easing in. Amplitudes
            // taper down the tail, 0.05, 0.045 and 0.035, with phases 0, 0.5 and 1.0.
            tail1.field_78796_g = (float) Math.sin(ageInTicks * tailSpeed + 0) * tailAmp;
            tail2.field_78796_g = (float) Math.sin(ageInTicks * tailSpeed + 0.5f) * (tailAmp * 0.9f);
            tail3.field_78796_g = (float) Math.sin(ageInTicks * tailSpeed + 1.0f) * (tailAmp * 0.7f);
        } else {
            // Decay multiplies whatever angle the previous call left, so it depends on the number
            // of calls, not on elapsed time. After ten idle calls a 0.05 angle falls to 0.05 ×
            // 0.8^10 ≈ 0.0054. Repeated multiplication only shrinks the angle toward zero and
            // never sets it there.
            tail1.field_78796_g *= 0.8f;
            tail2.field_78796_g *= 0.8f;
            tail3.field_78796_g *= 0.8f;
        }

        // Right arm attack swing, driven by the entity's swing progress
        this.field_217112_c = entity.field_70733_aJ;
        // RightArm starts from its rest pose on every call, so a swing value of 0 leaves it there.
        setRotationAngle(RightArm, 0.0F, 0.0F, 0.0F);
        if (this.field_217112_c > 0.0F) {
            // RightArm's y was just set to 0, so after this line its y equals Body's y angle,
            // which no code in this class assigns.
            RightArm.field_78796_g += Body.field_78796_g;
            // Squaring twice gives eased = 1 - (1 - p)^4, which rises fast early and flattens near
            // the end. p = 0.1 gives 1 - 0.9^4 = 0.3439, and p = 0.5 gives 1 - 0.0625 = 0.9375.
            float eased = 1.0F - field_217112_c;
            eased *= eased;
            eased *= eased;
            eased = 1.0F - eased;
            // lift is driven by eased × π, not p × π, so it follows the eased curve. eased reaches
            // 0.5, the middle of that π span, when (1 - p)^4 = 0.5, that is at p ≈ 0.159.
            float lift = MathHelper.func_76126_a(eased * (float) Math.PI);
            // This reads RightArm's x angle before the next line changes it, so the sway is based
            // on the rest angle. With x = 0 and p = 0.5: 1 × -(0 - 0.1) × 0.15 = 0.015.
            float sway = MathHelper.func_76126_a(field_217112_c * (float) Math.PI) * -(RightArm.field_78795_f - 0.1F) * 0.15F;
            // lift × 1.5 is evaluated as a double because 1.5 is a double literal, and the
            // compound assignment narrows the result back to float. At p = 0.5, where the sway
            // term is 0.015, the x angle ends at 0 - (1.5 × lift + 0.015).
            RightArm.field_78795_f -= (lift * 1.5 + sway);
            // Subtracting a term multiplied by -0.4 raises the z angle: it gains 0.4 ×
            // func_76126_a(p × π), the same factor the sway term uses.
            RightArm.field_78808_h -= MathHelper.func_76126_a(field_217112_c * (float) Math.PI) * -0.4F;
        }
    }

    /**
     * Draws the six roots in the order Body, LeftArm, RightArm, head1, head2, head3, passing each
     * the same matrix stack, buffer, light, overlay and colour. Sub-parts are not listed here;
     * they reach the buffer only through the roots they were hung on.
     */
    @Override
    public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        Body.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        LeftArm.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        RightArm.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        head1.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        head2.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        head3.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
    }

    /**
     * Overwrites all three angles rather than adding to them; the pose update relies on this to
     * return RightArm to zero before applying a swing. A null part throws NullPointerException at
     * the first assignment.
     */
    public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
        modelRenderer.field_78795_f = x;
        modelRenderer.field_78796_g = y;
        modelRenderer.field_78808_h = z;
    }

    /**
     * Calls the parent's version first, then applies two further transforms to the same stack, so
     * they act on top of whatever the parent applied.
     */
    @Override
    public void func_225599_a_(HandSide side, MatrixStack matrixStack) {
        super.func_225599_a_(side, matrixStack);
        // The same 0.4 shift applies to both hands; only the next line depends on side.
        matrixStack.func_227861_a_(0D, 0.4D, 0D);
        // HandSide.RIGHT takes -20F and every other value, which for this enum means LEFT, takes
        // 20F. The two hands therefore get equal and opposite turns about
        // Vector3f.field_229183_f_.
        matrixStack.func_227863_a_(Vector3f.field_229183_f_.func_229187_a_((side == HandSide.RIGHT ? -20F : 20F)));
    }

    public void renderFirstPersonArm(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha, HandSide handSide) {
    }

    public void renderFirstPersonLeg(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha, HandSide handSide) {
    }

}
