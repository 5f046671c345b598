/*
 * Builds a fixed tree of boxes for a two-legged, sail-backed creature morph and animates it on
 * each frame from entity state. The constructor creates seven root parts: two legs, body, head,
 * two arms and tail. It hangs pre-angled child pieces off each root, then binds six of the roots
 * to inherited fields so that writes through those fields move these same objects. func_225597_a_
 * changes angles only on roots, so the children keep their constructor angles and ride along with
 * their root. func_225598_a_ draws the seven roots, and func_225599_a_ builds the hand transform
 * starting from the head part.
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
 * Generic over the entity type, but func_225597_a_ accepts any LivingEntity and reads only
 * LivingEntity members. Implementing IHasArm is what requires func_225599_a_.
 */
public class SpinosaurusWalkPointModel<T extends LivingEntity> extends MorphModel<T> implements IHasArm {

    /**
     * Root of the left leg. The ten fields after it are its children, and each gets a fixed angle
     * in the constructor.
     */
    private final ModelRenderer leftleg;
    private final ModelRenderer claw_r1;
    private final ModelRenderer claw_r2;
    private final ModelRenderer claw_r3;
    private final ModelRenderer toetip_r1;
    private final ModelRenderer toetip_r2;
    private final ModelRenderer toe_r1;
    private final ModelRenderer toe_r2;
    private final ModelRenderer toe_r3;
    private final ModelRenderer leg1_r1;
    private final ModelRenderer thigh_r1;
    /**
     * Root of the right leg. Like the left leg, it carries ten children, with the same layout but
     * reflected across x.
     */
    private final ModelRenderer rightleg;
    private final ModelRenderer claw_r4;
    private final ModelRenderer claw_r5;
    private final ModelRenderer claw_r6;
    private final ModelRenderer toetip_r3;
    private final ModelRenderer toetip_r4;
    private final ModelRenderer toe_r4;
    private final ModelRenderer toe_r5;
    private final ModelRenderer toe_r6;
    private final ModelRenderer leg2_r1;
    private final ModelRenderer thigh_r2;
    /**
     * Body root, which has its own box plus two tilted children.
     */
    private final ModelRenderer body;
    private final ModelRenderer sail_r1;
    private final ModelRenderer torso1_r1;
    /**
     * Head root, which has seven boxes of its own and nine children, so any head angle set later
     * swings all of them around one pivot.
     */
    private final ModelRenderer head;
    private final ModelRenderer mouth_r1;
    private final ModelRenderer mouth_r2;
    private final ModelRenderer teeth_r1;
    private final ModelRenderer lowerjaw_r1;
    private final ModelRenderer lowerskull_r1;
    private final ModelRenderer skull_r1;
    private final ModelRenderer crest_r1;
    private final ModelRenderer crest_r2;
    private final ModelRenderer neck_r1;
    /**
     * Right arm root, which has no box of its own; only its five children draw.
     */
    private final ModelRenderer rightarm;
    private final ModelRenderer finger_r1;
    private final ModelRenderer finger_r2;
    private final ModelRenderer finger_r3;
    private final ModelRenderer forearm_r1;
    private final ModelRenderer bicep_r1;
    private final ModelRenderer leftarm;
    private final ModelRenderer finger_r4;
    private final ModelRenderer finger_r5;
    private final ModelRenderer finger_r6;
    private final ModelRenderer forearm_r2;
    private final ModelRenderer bicep_r2;
    /**
     * Tail root with no box; only its four children draw. Its y angle is the one value
     * func_225597_a_ changes on it.
     */
    private final ModelRenderer tail;
    private final ModelRenderer sail_r2;
    private final ModelRenderer tail3_r1;
    private final ModelRenderer tail2_r1;
    private final ModelRenderer tail1_r1;

    /**
     * Every root must exist before the inherited-field bindings at the end, because those bindings
     * copy the final field values.
     */
    public SpinosaurusWalkPointModel() {
        super(1F);
        // Sets both texture-sheet dimensions to 256. The func_78784_a offsets used below index
        // into a sheet of this size.
        this.field_78090_t = 256;
        this.field_78089_u = 256;

        this.leftleg = new ModelRenderer(this);
        // A child's position and boxes are relative to its root's point. The fractional parts here
        // are paired with opposite fractions in the boxes, so the edges land on whole numbers in
        // model space.
        this.leftleg.func_78793_a(7.0258F, 9.0619F, 3.3179F);
        // Worked example: x 7.0258 − 0.0258 = 7.0, y 9.0619 + 7.9381 = 17.0, z 3.3179 + 0.6821 =
        // 4.0. This 2×6×3 box therefore starts at (7, 17, 4) in model space.
        this.leftleg.func_78784_a(0, 117).func_228303_a_(-0.0258F, 7.9381F, 0.6821F, 2.0F, 6.0F, 3.0F, 0.0F, false);
        this.leftleg.func_78784_a(34, 76).func_228303_a_(-0.5258F, 12.9381F, 0.6821F, 3.0F, 2.0F, 2.0F, 0.0F, false);
        this.leftleg.func_78784_a(120, 16).func_228303_a_(-0.0258F, 12.9381F, -2.3179F, 2.0F, 2.0F, 2.0F, 0.0F, false);

        this.claw_r1 = new ModelRenderer(this);
        this.claw_r1.func_78793_a(-1.0258F, 13.9381F, -1.3179F);
        this.leftleg.func_78792_a(claw_r1);
        // claw_r1 and claw_r2 use the same x angle but opposite y and z angles, so the two outer
        // claws splay symmetrically.
        this.setRotationAngle(claw_r1, 0.5474F, 0.431F, -0.0254F);
        this.claw_r1.func_78784_a(28, 95).func_228303_a_(-1.0F, -0.5F, -1.0F, 1.0F, 1.0F, 2.0F, 0.0F, false);

        this.claw_r2 = new ModelRenderer(this);
        this.claw_r2.func_78793_a(2.9742F, 13.9381F, -1.3179F);
        this.leftleg.func_78792_a(claw_r2);
        this.setRotationAngle(claw_r2, 0.5474F, -0.431F, 0.0254F);
        this.claw_r2.func_78784_a(28, 92).func_228303_a_(0.0F, -0.5F, -1.0F, 1.0F, 1.0F, 2.0F, 0.0F, false);

        this.claw_r3 = new ModelRenderer(this);
        this.claw_r3.func_78793_a(0.9742F, 13.9381F, -2.3179F);
        this.leftleg.func_78792_a(claw_r3);
        // The middle claw tilts only on x (0.6109 rad, about 35 degrees) and has no sideways
        // spread.
        this.setRotationAngle(claw_r3, 0.6109F, 0.0F, 0.0F);
        this.claw_r3.func_78784_a(44, 54).func_228303_a_(-0.5F, -0.5F, -1.0F, 1.0F, 1.0F, 2.0F, 0.0F, false);

        this.toetip_r1 = new ModelRenderer(this);
        this.toetip_r1.func_78793_a(-1.0258F, 14.9381F, -0.3179F);
        this.leftleg.func_78792_a(toetip_r1);
        // The two toe tips turn ±0.3927 rad (22.5 degrees) about y in opposite directions.
        this.setRotationAngle(toetip_r1, 0.0F, 0.3927F, 0.0F);
        this.toetip_r1.func_78784_a(68, 22).func_228303_a_(-1.0F, -2.0F, -1.0F, 2.0F, 2.0F, 3.0F, 0.0F, false);

        this.toetip_r2 = new ModelRenderer(this);
        this.toetip_r2.func_78793_a(2.9742F, 14.9381F, -0.3179F);
        this.leftleg.func_78792_a(toetip_r2);
        this.setRotationAngle(toetip_r2, 0.0F, -0.3927F, 0.0F);
        this.toetip_r2.func_78784_a(58, 22).func_228303_a_(-1.0F, -2.0F, -1.0F, 2.0F, 2.0F, 3.0F, 0.0F, false);

        this.toe_r1 = new ModelRenderer(this);
        this.toe_r1.func_78793_a(-0.0258F, 13.9381F, 0.6821F);
        this.leftleg.func_78792_a(toe_r1);
        this.setRotationAngle(toe_r1, 0.8769F, 0.084F, 0.1005F);
        this.toe_r1.func_78784_a(52, 108).func_228303_a_(-0.5F, -1.5F, -1.0F, 1.0F, 2.0F, 3.0F, 0.0F, false);

        this.toe_r2 = new ModelRenderer(this);
        this.toe_r2.func_78793_a(1.9742F, 13.9381F, 0.6821F);
        this.leftleg.func_78792_a(toe_r2);
        this.setRotationAngle(toe_r2, 0.8769F, -0.084F, -0.1005F);
        this.toe_r2.func_78784_a(106, 51).func_228303_a_(-0.5F, -1.5F, -1.0F, 1.0F, 2.0F, 3.0F, 0.0F, false);

        this.toe_r3 = new ModelRenderer(this);
        this.toe_r3.func_78793_a(0.9742F, 13.9381F, 0.6821F);
        this.leftleg.func_78792_a(toe_r3);
        this.setRotationAngle(toe_r3, 0.8727F, 0.0F, 0.0F);
        this.toe_r3.func_78784_a(52, 103).func_228303_a_(-0.5F, -1.55F, -1.0F, 1.0F, 2.0F, 3.0F, 0.0F, false);

        this.leg1_r1 = new ModelRenderer(this);
        this.leg1_r1.func_78793_a(0.9742F, 4.9381F, -2.3179F);
        this.leftleg.func_78792_a(leg1_r1);
        // 2.4871 rad is about 142.5 degrees, well past a right angle. The 9-deep box therefore
        // swings far from its unrotated direction.
        this.setRotationAngle(leg1_r1, 2.4871F, 0.0F, 0.0F);
        this.leg1_r1.func_78784_a(28, 103).func_228303_a_(-1.5F, -2.0F, -7.0F, 3.0F, 4.0F, 9.0F, 0.0F, false);

        this.thigh_r1 = new ModelRenderer(this);
        this.thigh_r1.func_78793_a(-0.0258F, 3.9381F, -0.3179F);
        this.leftleg.func_78792_a(thigh_r1);
        // thigh_r1 and thigh_r2 share the x angle of −0.3897, while their y and z angles have
        // opposite signs.
        this.setRotationAngle(thigh_r1, -0.3897F, -0.05F, -0.121F);
        this.thigh_r1.func_78784_a(92, 35).func_228303_a_(-1.0F, -7.0F, -4.0F, 4.0F, 9.0F, 7.0F, 0.0F, false);

        this.rightleg = new ModelRenderer(this);
        // Check of the reflection: −7.9742 − 1.0258 = −9.0, so the first right-leg box spans x −9
        // to −7, and the matching left-leg box spans 7 to 9.
        this.rightleg.func_78793_a(-7.9742F, 9.0619F, 3.3179F);
        this.rightleg.func_78784_a(10, 117).func_228303_a_(-1.0258F, 7.9381F, 0.6821F, 2.0F, 6.0F, 3.0F, 0.0F, false);
        this.rightleg.func_78784_a(78, 101).func_228303_a_(-1.5258F, 12.9381F, 0.6821F, 3.0F, 2.0F, 2.0F, 0.0F, false);
        this.rightleg.func_78784_a(120, 100).func_228303_a_(-1.0258F, 12.9381F, -2.3179F, 2.0F, 2.0F, 2.0F, 0.0F, false);

        this.claw_r4 = new ModelRenderer(this);
        this.claw_r4.func_78793_a(1.9742F, 13.9381F, -1.3179F);
        this.rightleg.func_78792_a(claw_r4);
        this.setRotationAngle(claw_r4, 0.5474F, -0.431F, 0.0254F);
        this.claw_r4.func_78784_a(116, 83).func_228303_a_(0.0F, -0.5F, -1.0F, 1.0F, 1.0F, 2.0F, 0.0F, false);

        this.claw_r5 = new ModelRenderer(this);
        this.claw_r5.func_78793_a(-2.0258F, 13.9381F, -1.3179F);
        this.rightleg.func_78792_a(claw_r5);
        this.setRotationAngle(claw_r5, 0.5474F, 0.431F, -0.0254F);
        this.claw_r5.func_78784_a(52, 113).func_228303_a_(-1.0F, -0.5F, -1.0F, 1.0F, 1.0F, 2.0F, 0.0F, false);

        this.claw_r6 = new ModelRenderer(this);
        this.claw_r6.func_78793_a(-0.0258F, 13.9381F, -2.3179F);
        this.rightleg.func_78792_a(claw_r6);
        this.setRotationAngle(claw_r6, 0.6109F, 0.0F, 0.0F);
        this.claw_r6.func_78784_a(28, 98).func_228303_a_(-0.5F, -0.5F, -1.0F, 1.0F, 1.0F, 2.0F, 0.0F, false);

        this.toetip_r3 = new ModelRenderer(this);
        this.toetip_r3.func_78793_a(1.9742F, 14.9381F, -0.3179F);
        this.rightleg.func_78792_a(toetip_r3);
        this.setRotationAngle(toetip_r3, 0.0F, -0.3927F, 0.0F);
        this.toetip_r3.func_78784_a(100, 16).func_228303_a_(-1.0F, -2.0F, -1.0F, 2.0F, 2.0F, 3.0F, 0.0F, false);

        this.toetip_r4 = new ModelRenderer(this);
        this.toetip_r4.func_78793_a(-2.0258F, 14.9381F, -0.3179F);
        this.rightleg.func_78792_a(toetip_r4);
        this.setRotationAngle(toetip_r4, 0.0F, 0.3927F, 0.0F);
        this.toetip_r4.func_78784_a(78, 22).func_228303_a_(-1.0F, -2.0F, -1.0F, 2.0F, 2.0F, 3.0F, 0.0F, false);

        this.toe_r4 = new ModelRenderer(this);
        this.toe_r4.func_78793_a(0.9742F, 13.9381F, 0.6821F);
        this.rightleg.func_78792_a(toe_r4);
        this.setRotationAngle(toe_r4, 0.8769F, -0.084F, -0.1005F);
        this.toe_r4.func_78784_a(118, 30).func_228303_a_(-0.5F, -1.5F, -1.0F, 1.0F, 2.0F, 3.0F, 0.0F, false);

        this.toe_r5 = new ModelRenderer(this);
        this.toe_r5.func_78793_a(-1.0258F, 13.9381F, 0.6821F);
        this.rightleg.func_78792_a(toe_r5);
        this.setRotationAngle(toe_r5, 0.8769F, 0.084F, 0.1005F);
        this.toe_r5.func_78784_a(118, 25).func_228303_a_(-0.5F, -1.5F, -1.0F, 1.0F, 2.0F, 3.0F, 0.0F, false);

        this.toe_r6 = new ModelRenderer(this);
        this.toe_r6.func_78793_a(-0.0258F, 13.9381F, 0.6821F);
        this.rightleg.func_78792_a(toe_r6);
        this.setRotationAngle(toe_r6, 0.8727F, 0.0F, 0.0F);
        this.toe_r6.func_78784_a(118, 20).func_228303_a_(-0.5F, -1.55F, -1.0F, 1.0F, 2.0F, 3.0F, 0.0F, false);

        this.leg2_r1 = new ModelRenderer(this);
        this.leg2_r1.func_78793_a(-0.0258F, 4.9381F, -2.3179F);
        this.rightleg.func_78792_a(leg2_r1);
        this.setRotationAngle(leg2_r1, 2.4871F, 0.0F, 0.0F);
        this.leg2_r1.func_78784_a(0, 104).func_228303_a_(-1.5F, -2.0F, -7.0F, 3.0F, 4.0F, 9.0F, 0.0F, false);

        this.thigh_r2 = new ModelRenderer(this);
        this.thigh_r2.func_78793_a(0.9742F, 3.9381F, -0.3179F);
        this.rightleg.func_78792_a(thigh_r2);
        this.setRotationAngle(thigh_r2, -0.3897F, 0.05F, 0.121F);
        // The box starts at −3 here and at −1 on thigh_r1, both 4 wide. Relative to their points,
        // they cover −3..1 and −1..3, mirror images of each other.
        this.thigh_r2.func_78784_a(100, 0).func_228303_a_(-3.0F, -7.0F, -4.0F, 4.0F, 9.0F, 7.0F, 0.0F, false);

        this.body = new ModelRenderer(this);
        // Worked example: 0 − 5, 8.789 − 5.789, −3.1542 − 9.8458 puts the body box's corner at
        // (−5, 3, −13) in model space. The box is 10×10×12.
        this.body.func_78793_a(0.0F, 8.789F, -3.1542F);
        this.body.func_78784_a(0, 54).func_228303_a_(-5.0F, -5.789F, -9.8458F, 10.0F, 10.0F, 12.0F, 0.0F, false);

        this.sail_r1 = new ModelRenderer(this);
        // Relative to the body, this point is (0, 4, −11) in model space. All four sail boxes
        // share one −0.1309 rad (−7.5 degree) tilt about that point.
        this.sail_r1.func_78793_a(0.0F, -4.789F, -7.8458F);
        this.body.func_78792_a(sail_r1);
        this.setRotationAngle(sail_r1, -0.1309F, 0.0F, 0.0F);
        this.sail_r1.func_78784_a(86, 58).func_228303_a_(-1.0F, 7.0F, 17.0F, 2.0F, 3.0F, 12.0F, 0.0F, false);
        this.sail_r1.func_78784_a(34, 80).func_228303_a_(-1.0F, -12.0F, 7.0F, 2.0F, 12.0F, 11.0F, 0.0F, false);
        this.sail_r1.func_78784_a(88, 86).func_228303_a_(-1.0F, -10.0F, 18.0F, 2.0F, 10.0F, 9.0F, 0.0F, false);
        this.sail_r1.func_78784_a(78, 105).func_228303_a_(-1.0F, -9.0F, -1.0F, 2.0F, 9.0F, 8.0F, 0.0F, false);

        this.torso1_r1 = new ModelRenderer(this);
        // This point resolves to (0, 11, 0) in model space. The torso uses the same −7.5 degree
        // tilt as the sail, so the two stay parallel.
        this.torso1_r1.func_78793_a(0.0F, 2.211F, 3.1542F);
        this.body.func_78792_a(torso1_r1);
        this.setRotationAngle(torso1_r1, -0.1309F, 0.0F, 0.0F);
        this.torso1_r1.func_78784_a(0, 0).func_228303_a_(-6.0F, -7.0F, -8.0F, 12.0F, 11.0F, 17.0F, 0.0F, false);

        this.head = new ModelRenderer(this);
        // The snout box resolves to y 6.0701 − 3.0701 = 3 and z −12.9204 − 22.0796 = −35. These
        // whole numbers follow the same cancelling pattern as the legs.
        this.head.func_78793_a(0.0F, 6.0701F, -12.9204F);
        this.head.func_78784_a(88, 73).func_228303_a_(-2.0F, -3.0701F, -22.0796F, 4.0F, 3.0F, 10.0F, 0.0F, false);
        this.head.func_78784_a(92, 22).func_228303_a_(-3.0F, -5.0701F, -12.0796F, 6.0F, 6.0F, 7.0F, 0.0F, false);
        // This box and the next four each have one zero size, so each draws as a flat panel rather
        // than a solid.
        this.head.func_78784_a(98, 114).func_228303_a_(-2.0F, -0.0701F, -21.0796F, 0.0F, 1.0F, 9.0F, 0.0F, false);
        this.head.func_78784_a(24, 116).func_228303_a_(2.0F, -0.0701F, -21.0796F, 0.0F, 1.0F, 9.0F, 0.0F, false);
        this.head.func_78784_a(106, 56).func_228303_a_(-2.0F, -0.0701F, -22.0796F, 4.0F, 2.0F, 0.0F, 0.0F, false);
        this.head.func_78784_a(86, 76).func_228303_a_(-2.0F, -0.0701F, -22.0796F, 0.0F, 2.0F, 1.0F, 0.0F, false);
        this.head.func_78784_a(86, 73).func_228303_a_(2.0F, -0.0701F, -22.0796F, 0.0F, 2.0F, 1.0F, 0.0F, false);

        this.mouth_r1 = new ModelRenderer(this);
        // mouth_r1 and mouth_r2 sit at x ±3 with y and z angles of opposite sign, which mirrors
        // the two mouth corners.
        this.mouth_r1.func_78793_a(-3.0F, 0.9299F, -11.0796F);
        this.head.func_78792_a(mouth_r1);
        this.setRotationAngle(mouth_r1, 0.3132F, 0.7494F, 0.3212F);
        this.mouth_r1.func_78784_a(110, 100).func_228303_a_(-2.0F, -2.5F, -1.0F, 4.0F, 3.0F, 1.0F, 0.0F, false);

        this.mouth_r2 = new ModelRenderer(this);
        this.mouth_r2.func_78793_a(3.0F, 0.9299F, -11.0796F);
        this.head.func_78792_a(mouth_r2);
        this.setRotationAngle(mouth_r2, 0.3132F, -0.7494F, -0.3212F);
        this.mouth_r2.func_78784_a(110, 16).func_228303_a_(-2.0F, -2.5F, -1.0F, 4.0F, 3.0F, 1.0F, 0.0F, false);

        this.teeth_r1 = new ModelRenderer(this);
        this.teeth_r1.func_78793_a(0.0F, 0.9299F, -11.0796F);
        this.head.func_78792_a(teeth_r1);
        // teeth_r1, lowerjaw_r1 and lowerskull_r1 share the same 0.3927 rad (22.5 degree) x tilt,
        // so they stay aligned as one lower-head group.
        this.setRotationAngle(teeth_r1, 0.3927F, 0.0F, 0.0F);
        this.teeth_r1.func_78784_a(58, 27).func_228303_a_(-2.0F, -0.75F, -10.85F, 4.0F, 1.0F, 0.0F, 0.0F, false);
        this.teeth_r1.func_78784_a(114, 46).func_228303_a_(2.0F, -0.75F, -10.85F, 0.0F, 1.0F, 10.0F, 0.0F, false);
        this.teeth_r1.func_78784_a(114, 35).func_228303_a_(-2.0F, -0.75F, -10.85F, 0.0F, 1.0F, 10.0F, 0.0F, false);

        this.lowerjaw_r1 = new ModelRenderer(this);
        this.lowerjaw_r1.func_78793_a(0.0F, 2.9299F, -10.0796F);
        this.head.func_78792_a(lowerjaw_r1);
        this.setRotationAngle(lowerjaw_r1, 0.3927F, 0.0F, 0.0F);
        this.lowerjaw_r1.func_78784_a(0, 92).func_228303_a_(-2.0F, -2.0F, -11.0F, 4.0F, 2.0F, 10.0F, 0.0F, false);

        this.lowerskull_r1 = new ModelRenderer(this);
        this.lowerskull_r1.func_78793_a(0.0F, 2.9299F, -6.0796F);
        this.head.func_78792_a(lowerskull_r1);
        this.setRotationAngle(lowerskull_r1, 0.3927F, 0.0F, 0.0F);
        this.lowerskull_r1.func_78784_a(98, 105).func_228303_a_(-3.0F, -4.0F, -5.0F, 6.0F, 3.0F, 6.0F, 0.0F, false);

        this.skull_r1 = new ModelRenderer(this);
        this.skull_r1.func_78793_a(-3.0F, -5.5701F, -6.0796F);
        this.head.func_78792_a(skull_r1);
        // 0.7854 rad is a 45 degree roll about z, applied at the skull point.
        this.setRotationAngle(skull_r1, 0.0F, 0.0F, 0.7854F);
        this.skull_r1.func_78784_a(60, 121).func_228303_a_(2.25F, -2.0F, -8.0F, 2.0F, 2.0F, 2.0F, 0.0F, false);

        this.crest_r1 = new ModelRenderer(this);
        this.crest_r1.func_78793_a(-2.0F, -3.0701F, -9.0796F);
        this.head.func_78792_a(crest_r1);
        this.setRotationAngle(crest_r1, 0.8996F, -0.5449F, -0.7704F);
        this.crest_r1.func_78784_a(116, 114).func_228303_a_(-1.5F, -4.0F, -3.0F, 2.0F, 2.0F, 5.0F, 0.0F, false);

        this.crest_r2 = new ModelRenderer(this);
        this.crest_r2.func_78793_a(2.0F, -3.0701F, -9.0796F);
        this.head.func_78792_a(crest_r2);
        this.setRotationAngle(crest_r2, 0.8996F, 0.5449F, 0.7704F);
        this.crest_r2.func_78784_a(92, 51).func_228303_a_(-0.5F, -4.0F, -3.0F, 2.0F, 2.0F, 5.0F, 0.0F, false);

        this.neck_r1 = new ModelRenderer(this);
        this.neck_r1.func_78793_a(0.0F, 0.9299F, 0.9204F);
        this.head.func_78792_a(neck_r1);
        // −0.3491 rad tips the neck back by 20 degrees about its point just behind the head root.
        this.setRotationAngle(neck_r1, -0.3491F, 0.0F, 0.0F);
        this.neck_r1.func_78784_a(0, 76).func_228303_a_(-4.0F, -3.0F, -8.0F, 8.0F, 7.0F, 9.0F, 0.0F, false);

        this.rightarm = new ModelRenderer(this);
        this.rightarm.func_78793_a(-4.7175F, 11.1124F, -10.782F);


        this.finger_r1 = new ModelRenderer(this);
        // Relative to the arm root, this point resolves to x −4.7175 + 0.7175 = −4.0. On the left
        // arm, 4.2825 − 0.2825 = 4.0.
        this.finger_r1.func_78793_a(0.7175F, 7.8876F, -4.218F);
        this.rightarm.func_78792_a(finger_r1);
        this.setRotationAngle(finger_r1, 0.4379F, 0.1309F, 0.2254F);
        this.finger_r1.func_78784_a(116, 121).func_228303_a_(-1.0F, 1.0F, -0.35F, 2.0F, 1.0F, 1.0F, 0.0F, false);

        this.finger_r2 = new ModelRenderer(this);
        this.finger_r2.func_78793_a(0.7175F, 5.8876F, -2.218F);
        this.rightarm.func_78792_a(finger_r2);
        this.setRotationAngle(finger_r2, 0.4111F, 0.2029F, 0.0642F);
        this.finger_r2.func_78784_a(122, 0).func_228303_a_(-1.0F, 1.0F, -0.35F, 2.0F, 1.0F, 1.0F, 0.0F, false);

        this.finger_r3 = new ModelRenderer(this);
        this.finger_r3.func_78793_a(0.7175F, 10.8876F, -1.218F);
        this.rightarm.func_78792_a(finger_r3);
        this.setRotationAngle(finger_r3, 1.2106F, -0.011F, 0.1919F);
        // This box starts at −1.5 on x, while its counterpart finger_r6 starts at −0.5. Both are 2
        // wide.
        this.finger_r3.func_78784_a(122, 2).func_228303_a_(-1.5F, -1.25F, 0.0F, 2.0F, 1.0F, 1.0F, 0.0F, false);

        this.forearm_r1 = new ModelRenderer(this);
        this.forearm_r1.func_78793_a(-1.2825F, 6.8876F, 0.782F);
        this.rightarm.func_78792_a(forearm_r1);
        this.setRotationAngle(forearm_r1, 0.9163F, 0.0F, 0.0F);
        this.forearm_r1.func_78784_a(116, 75).func_228303_a_(0.5F, -2.0F, -4.0F, 1.0F, 2.0F, 6.0F, 0.0F, false);

        this.bicep_r1 = new ModelRenderer(this);
        this.bicep_r1.func_78793_a(-0.2825F, 0.8876F, 0.782F);
        this.rightarm.func_78792_a(bicep_r1);
        // 1.7439 rad is about 100 degrees, so the upper arm is angled well forward of vertical.
        this.setRotationAngle(bicep_r1, 1.7439F, -0.0227F, 0.1289F);
        this.bicep_r1.func_78784_a(42, 116).func_228303_a_(-1.0F, -2.0F, -5.0F, 2.0F, 3.0F, 7.0F, 0.0F, false);

        this.leftarm = new ModelRenderer(this);
        this.leftarm.func_78793_a(4.2825F, 11.1124F, -10.782F);


        this.finger_r4 = new ModelRenderer(this);
        this.finger_r4.func_78793_a(-0.2825F, 7.8876F, -4.218F);
        this.leftarm.func_78792_a(finger_r4);
        this.setRotationAngle(finger_r4, 0.4379F, -0.1309F, -0.2254F);
        this.finger_r4.func_78784_a(110, 20).func_228303_a_(-1.0F, 1.0F, -0.35F, 2.0F, 1.0F, 1.0F, 0.0F, false);

        this.finger_r5 = new ModelRenderer(this);
        this.finger_r5.func_78793_a(-0.2825F, 5.8876F, -2.218F);
        this.leftarm.func_78792_a(finger_r5);
        this.setRotationAngle(finger_r5, 0.4111F, -0.2029F, -0.0642F);
        this.finger_r5.func_78784_a(68, 121).func_228303_a_(-1.0F, 1.0F, -0.35F, 2.0F, 1.0F, 1.0F, 0.0F, false);

        this.finger_r6 = new ModelRenderer(this);
        this.finger_r6.func_78793_a(-0.2825F, 10.8876F, -1.218F);
        this.leftarm.func_78792_a(finger_r6);
        this.setRotationAngle(finger_r6, 1.2106F, 0.011F, -0.1919F);
        this.finger_r6.func_78784_a(28, 101).func_228303_a_(-0.5F, -1.25F, 0.0F, 2.0F, 1.0F, 1.0F, 0.0F, false);

        this.forearm_r2 = new ModelRenderer(this);
        this.forearm_r2.func_78793_a(1.7175F, 6.8876F, 0.782F);
        this.leftarm.func_78792_a(forearm_r2);
        this.setRotationAngle(forearm_r2, 0.9163F, 0.0F, 0.0F);
        this.forearm_r2.func_78784_a(116, 67).func_228303_a_(-1.5F, -2.0F, -4.0F, 1.0F, 2.0F, 6.0F, 0.0F, false);

        this.bicep_r2 = new ModelRenderer(this);
        this.bicep_r2.func_78793_a(0.7175F, 0.8876F, 0.782F);
        this.leftarm.func_78792_a(bicep_r2);
        this.setRotationAngle(bicep_r2, 1.7439F, 0.0227F, -0.1289F);
        this.bicep_r2.func_78784_a(114, 57).func_228303_a_(-1.0F, -2.0F, -5.0F, 2.0F, 3.0F, 7.0F, 0.0F, false);

        this.tail = new ModelRenderer(this);
        // The tail root is at (0, 12, 10). Its y angle is rewritten on every func_225597_a_ call,
        // and the boxes below swing about this point.
        this.tail.func_78793_a(0.0F, 12.0F, 10.0F);


        this.sail_r2 = new ModelRenderer(this);
        // This point works out to model (0, 12 − 8, 10 − 21) = (0, 4, −11), the same point as
        // sail_r1. Both sail parts therefore share a hinge and a −7.5 degree tilt, while these
        // boxes begin at z 27 and run further back.
        this.sail_r2.func_78793_a(0.0F, -8.0F, -21.0F);
        this.tail.func_78792_a(sail_r2);
        this.setRotationAngle(sail_r2, -0.1309F, 0.0F, 0.0F);
        this.sail_r2.func_78784_a(110, 86).func_228303_a_(-1.0F, 2.0F, 65.0F, 2.0F, 7.0F, 7.0F, 0.0F, false);
        this.sail_r2.func_78784_a(60, 80).func_228303_a_(-1.0F, 0.0F, 53.0F, 2.0F, 9.0F, 12.0F, 0.0F, false);
        this.sail_r2.func_78784_a(50, 28).func_228303_a_(-1.0F, -2.0F, 34.0F, 2.0F, 11.0F, 19.0F, 0.0F, false);
        this.sail_r2.func_78784_a(60, 101).func_228303_a_(-1.0F, -4.0F, 27.0F, 2.0F, 13.0F, 7.0F, 0.0F, false);

        this.tail3_r1 = new ModelRenderer(this);
        // The tail segments sit at model z 10, 20 and 36 (10 + 0, 10 + 10, 10 + 26). Each has the
        // shared −0.1309 tilt.
        this.tail3_r1.func_78793_a(0.0F, 4.0F, 26.0F);
        this.tail.func_78792_a(tail3_r1);
        this.setRotationAngle(tail3_r1, -0.1309F, 0.0F, 0.0F);
        this.tail3_r1.func_78784_a(44, 58).func_228303_a_(-2.0F, -3.0F, 4.0F, 4.0F, 5.0F, 17.0F, 0.0F, false);

        this.tail2_r1 = new ModelRenderer(this);
        this.tail2_r1.func_78793_a(0.0F, 1.0F, 10.0F);
        this.tail.func_78792_a(tail2_r1);
        this.setRotationAngle(tail2_r1, -0.1309F, 0.0F, 0.0F);
        this.tail2_r1.func_78784_a(0, 28).func_228303_a_(-3.0F, -4.0F, 2.0F, 6.0F, 7.0F, 19.0F, 0.0F, false);

        this.tail1_r1 = new ModelRenderer(this);
        this.tail1_r1.func_78793_a(0.0F, 0.0F, 0.0F);
        this.tail.func_78792_a(tail1_r1);
        this.setRotationAngle(tail1_r1, -0.1309F, 0.0F, 0.0F);
        this.tail1_r1.func_78784_a(58, 0).func_228303_a_(-4.0F, -6.0F, -1.0F, 8.0F, 9.0F, 13.0F, 0.0F, false);


        // These bindings make the inherited-field writes in func_225597_a_ move this model's own
        // body, head, arm and leg roots. Without them, those writes would not move these parts.
        this.field_78115_e = this.body;
        this.field_78116_c = this.head;
        this.field_178723_h = this.rightarm;
        this.field_178724_i = this.leftarm;
        this.field_178721_j = this.rightleg;
        this.field_178722_k = this.leftleg;

    }

    /**
     * Per-frame pose: head yaw and pitch come first, then arm and leg swing, then the tail y
     * angle. The swing adjustment comes last because it reads the head x angle computed earlier.
     */
    @Override
    public void func_225597_a_(LivingEntity entity, float limbSwing, float limbSwingAmount,
                               float ageInTicks, float netHeadYaw, float headPitch) {
        // Counts as flying only once func_184599_cB exceeds 4. At 4 or below, the pitch logic
        // falls through to the other branches.
        boolean elytraFlying = entity.func_184599_cB() > 4;
        boolean swimming = entity.func_213314_bj();


        // Converts degrees to radians, so netHeadYaw 90 gives about 1.5708.
        this.head.field_78796_g = netHeadYaw * (float) (Math.PI / 180.0);
        // Reset the head roll so the swing tilt below doesn't build up across frames
        this.head.field_78808_h = 0.0F;
        // Branch priority: the flying case wins over the field_205061_a blend, which wins over
        // direct pitch. Only the direct-pitch branch has a clamp.
        if (elytraFlying) {
            // Fixed at −PI/4, which is −45 degrees, whatever headPitch is.
            this.head.field_78795_f = (-(float) Math.PI / 4F);
        } else if (this.field_205061_a > 0.0F) {
            // Blends from the current head x angle toward the target by field_205061_a. Swimming
            // aims at -45 degrees; otherwise it aims at the converted headPitch.
            if (swimming) {
                // The blend starts from the head x value left by the previous frame, including any
                // swing offset subtracted at the end of the last call.
                this.head.field_78795_f = this.func_205060_a(this.head.field_78795_f, (-(float) Math.PI / 4F),
                        this.field_205061_a);
            } else {
                this.head.field_78795_f = this.func_205060_a(this.head.field_78795_f,
                        headPitch * ((float) Math.PI / 180F), this.field_205061_a);
            }
        } else {
            // headPitch 45 gives 0.785 here, which the check below caps at 0.6 (about 34 degrees).
            // headPitch −60 gives −1.047, which is kept because there is no lower bound.
            this.head.field_78795_f = headPitch * ((float) Math.PI / 180F);
            if (this.head.field_78795_f > 0.6) {
                this.head.field_78795_f = 0.6F;
            }
        }
        // divisor is 1.0, so the divisions below leave the amplitudes exactly as written.
        float divisor = 1.0F;
        // The right arm and the left leg add PI to the phase that the left arm and right leg use,
        // so each pair moves opposite to the other. Arms get 0.8 × 0.5 = 0.4 times
        // limbSwingAmount, and legs get 0.7. With limbSwingAmount 0, all four are 0.
        this.field_178723_h.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F + (float) Math.PI)
                * 0.8F * limbSwingAmount * 0.5F / divisor;
        this.field_178724_i.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F) * 0.8F * limbSwingAmount
                * 0.5F / divisor;
        this.field_178721_j.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F) * 0.7F * limbSwingAmount
                / divisor;
        this.field_178722_k.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F + (float) Math.PI) * 0.7F
                * limbSwingAmount / divisor;

        // Added after the swing value is set, so it shifts the right arm's x angle by a constant
        // −0.15 on top of its swing.
        if (!entity.func_184614_ca().func_190926_b()) {
            this.field_178723_h.field_78795_f += -0.15F;
        }

        // The tail y angle has three cases. When func_70051_ag is true, it swings with amplitude
        // 0.2 around a 0.1 bias. When the value from func_189985_c on the motion is at least 0.01,
        // the amplitude drops to 0.05. Otherwise it idles.
        if (entity.func_70051_ag()) {
            this.tail.field_78796_g = 0.1F + MathHelper.func_76126_a(limbSwing * 0.6662F) * 0.2F * limbSwingAmount;
        } else {
            if (entity.func_213322_ci().func_189985_c() >= 0.01) {
                this.tail.field_78796_g = 0.1F
                        + MathHelper.func_76126_a(limbSwing * 0.6662F) * 0.05F * limbSwingAmount;
            } else {
                // Idle sway uses Math.sin, so it stays within −0.2 to 0.2 and repeats every
                // 2π/0.06 ≈ 104.7 ticks. For example, ageInTicks ≈ 26.18 gives sin(1.5708)/5 =
                // 0.2.
                this.tail.field_78796_g = (float) (Math.sin(ageInTicks * 0.06) / 5);
            }
        }

        // Copies the entity's swing progress into the model field. When it is 0, the whole
        // adjustment is skipped and the head keeps the angles set above.
        this.field_217112_c = entity.field_70733_aJ;
        if (this.field_217112_c > 0.0F) {
            // swingEase = 1 - (1 - p)^4, which rises fast early on. For p = 0.5: 1 - 0.0625 =
            // 0.9375, and swingLift = sin(0.9375 * PI) is about 0.195.
            float swingEase = 1.0F - this.field_217112_c;
            swingEase = swingEase * swingEase;
            swingEase = swingEase * swingEase;
            swingEase = 1.0F - swingEase;
            float swingLift = MathHelper.func_76126_a(swingEase * (float) Math.PI);
            // swingTilt depends on the head x angle already set above, so this block has to stay
            // after the head pitch logic. At p = 0.5 with a head x angle of 0.1, swingTilt is 0.
            float swingTilt = MathHelper.func_76126_a(this.field_217112_c * (float) Math.PI) * -(this.head.field_78795_f - 0.1F)
                    * 0.15F;

            // Continuing the p = 0.5 example with head x 0.1: 0.1 − (0.195 × 0.5 + 0) ≈ 0.0025, so
            // the head dips by about 0.0975.
            this.head.field_78795_f = (float) (this.head.field_78795_f - (swingLift * 0.5 + swingTilt));
            // Adds to the roll that was reset to 0 earlier in this call. sin(0.5 × PI) = 1 gives a
            // roll of −0.8 at mid-swing, and the roll returns to 0 at p = 0 and p = 1.
            this.head.field_78808_h += MathHelper.func_76126_a(this.field_217112_c * (float) Math.PI) * -0.8F;
        }
    }

    /**
     * Each root is drawn with the same light, overlay and colour. Children have no call of their
     * own here, so they appear only through the root they were attached to with func_78792_a.
     */
    @Override
    public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay,
                               float red, float green, float blue, float alpha) {
        this.leftleg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        this.rightleg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);

        this.body.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);

        this.head.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);

        this.rightarm.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        this.leftarm.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);

        this.tail.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
    }

    public void renderFirstPersonArm(MatrixStack matrixStack, IVertexBuilder vertex, int packedLight, int overlay, float red,
                                     float green, float blue, float alpha, HandSide side) {

    }

    public void renderFirstPersonLeg(MatrixStack matrixStack, IVertexBuilder vertex, int packedLight, int overlay, float red,
                                     float green, float blue, float alpha, HandSide side) {
    }

    /**
     * side is never read, so both hand sides get the same transform. The transform starts from the
     * head part's pose, not an arm's.
     */
    @Override
    public void func_225599_a_(HandSide side, MatrixStack matrixStack) {
        this.head.func_228307_a_(matrixStack);
        // The 90 and 260 degree rotations are applied in sequence about two different axes, so
        // swapping them would change the result.
        matrixStack.func_227863_a_(Vector3f.field_229183_f_.func_229187_a_(90));
        matrixStack.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(260));
        // This small offset is applied after both rotations, so it moves along the rotated axes
        // rather than the head's original ones.
        matrixStack.func_227861_a_(-0.1, 0, 0.1);
    }

    /**
     * Overwrites all three angles at once, x, y and z in that order. The constructor uses it to
     * fix each child's angles, and func_225597_a_ changes only the roots afterwards.
     */
    public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
        modelRenderer.field_78795_f = x;
        modelRenderer.field_78796_g = y;
        modelRenderer.field_78808_h = z;
    }

}
