/*
 * Builds and animates a walking allosaurus body for a morph, drawn from a 128 by 128 texture. The
 * constructor creates seven top-level parts: the two legs, body, head, two arms and tail. Every
 * other part hangs under one of these, either as a child at a fixed pivot and rest angle or as a
 * box placed straight on the parent. Each frame the animation method sets only the top-level
 * parts' angles, so the children follow their parent and keep their rest poses. The render method
 * then draws each top-level part in turn. The held-item methods place items relative to the head,
 * whichever side is asked for.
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
 * Implements IHasArm so that held-item rendering asks this model for the transform of the item's
 * anchor; both methods of that interface here answer with the head.
 */
public class AllosaurusWalkModelNew<T extends LivingEntity> extends MorphModel<T> implements IHasArm {
    /**
     * Fields without a suffix are top-level parts or animated groups. The names ending in _rN are
     * children that exist only to give one box a fixed tilt inside their parent, and nothing
     * changes them after construction.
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
    private final ModelRenderer body;
    private final ModelRenderer torso1_r1;
    private final ModelRenderer tail;
    private final ModelRenderer tail2;
    private final ModelRenderer tail3;
    private final ModelRenderer head;
    private final ModelRenderer neck_r1;
    private final ModelRenderer lowerMouth;
    private final ModelRenderer teeth_r1;
    private final ModelRenderer lowerjaw_r1;
    private final ModelRenderer lowerskull_r1;
    private final ModelRenderer upperMouth;
    private final ModelRenderer crest_r1;
    private final ModelRenderer crest_r2;
    private final ModelRenderer rightarm;
    private final ModelRenderer finger_r1;
    private final ModelRenderer finger_r2;
    private final ModelRenderer forearm_r1;
    private final ModelRenderer bicep_r1;
    private final ModelRenderer leftarm;
    private final ModelRenderer finger_r3;
    private final ModelRenderer finger_r4;
    private final ModelRenderer forearm_r2;
    private final ModelRenderer bicep_r2;

    /**
     * Every child is given a pivot in its parent's local units, attached to that parent, given
     * fixed angles through setRotationAngle, and then gets its boxes. Box corners are offsets from
     * the part's own pivot, so moving a pivot without adjusting its boxes shifts the drawn
     * geometry.
     */
    public AllosaurusWalkModelNew() {
        super(1.0F);
        // Sets the texture width and height to 128. Every texture offset below, plus the box's
        // unfolded size, must stay inside this sheet or the faces sample the wrong pixels.
        field_78090_t = 128;
        field_78089_u = 128;

        // The left leg's pivot is its hip, and the whole leg swings about this point. The three
        // boxes placed directly on it form the lower leg and foot, and they sit about 8 to 13
        // units below the pivot.
        leftleg = new ModelRenderer(this);
        leftleg.func_78793_a(7.0258F, 9.0619F, 3.3179F);
        leftleg.func_78784_a(0, 92).func_228303_a_(-0.0258F, 7.9381F, 0.6821F, 2.0F, 6.0F, 3.0F, 0.0F, false);
        leftleg.func_78784_a(70, 96).func_228303_a_(-0.5258F, 12.9381F, 0.6821F, 3.0F, 2.0F, 2.0F, 0.0F, false);
        leftleg.func_78784_a(38, 98).func_228303_a_(-0.0258F, 12.9381F, -2.3179F, 2.0F, 2.0F, 2.0F, 0.0F, false);

        // The claws, toe tips and toes are small boxes angled outward in pairs. Within each pair
        // the Y and Z angles have opposite signs, for example 0.431 and -0.431, so the two sides
        // splay symmetrically.
        claw_r1 = new ModelRenderer(this);
        claw_r1.func_78793_a(-1.0258F, 13.9381F, -1.3179F);
        leftleg.func_78792_a(claw_r1);
        setRotationAngle(claw_r1, 0.5474F, 0.431F, -0.0254F);
        claw_r1.func_78784_a(46, 85).func_228303_a_(-1.0F, -0.5F, -1.0F, 1.0F, 1.0F, 2.0F, 0.0F, false);

        claw_r2 = new ModelRenderer(this);
        claw_r2.func_78793_a(2.9742F, 13.9381F, -1.3179F);
        leftleg.func_78792_a(claw_r2);
        setRotationAngle(claw_r2, 0.5474F, -0.431F, 0.0254F);
        claw_r2.func_78784_a(80, 25).func_228303_a_(0.0F, -0.5F, -1.0F, 1.0F, 1.0F, 2.0F, 0.0F, false);

        claw_r3 = new ModelRenderer(this);
        claw_r3.func_78793_a(0.9742F, 13.9381F, -2.3179F);
        leftleg.func_78792_a(claw_r3);
        setRotationAngle(claw_r3, 0.6109F, 0.0F, 0.0F);
        claw_r3.func_78784_a(42, 69).func_228303_a_(-0.5F, -0.5F, -1.0F, 1.0F, 1.0F, 2.0F, 0.0F, false);

        toetip_r1 = new ModelRenderer(this);
        toetip_r1.func_78793_a(-1.0258F, 14.9381F, -0.3179F);
        leftleg.func_78792_a(toetip_r1);
        setRotationAngle(toetip_r1, 0.0F, 0.3927F, 0.0F);
        toetip_r1.func_78784_a(94, 35).func_228303_a_(-1.0F, -2.0F, -1.0F, 2.0F, 2.0F, 3.0F, 0.0F, false);

        toetip_r2 = new ModelRenderer(this);
        toetip_r2.func_78793_a(2.9742F, 14.9381F, -0.3179F);
        leftleg.func_78792_a(toetip_r2);
        setRotationAngle(toetip_r2, 0.0F, -0.3927F, 0.0F);
        toetip_r2.func_78784_a(94, 30).func_228303_a_(-1.0F, -2.0F, -1.0F, 2.0F, 2.0F, 3.0F, 0.0F, false);

        toe_r1 = new ModelRenderer(this);
        toe_r1.func_78793_a(-0.0258F, 13.9381F, 0.6821F);
        leftleg.func_78792_a(toe_r1);
        setRotationAngle(toe_r1, 0.8769F, 0.084F, 0.1005F);
        toe_r1.func_78784_a(42, 64).func_228303_a_(-0.5F, -1.5F, -1.0F, 1.0F, 2.0F, 3.0F, 0.0F, false);

        toe_r2 = new ModelRenderer(this);
        toe_r2.func_78793_a(1.9742F, 13.9381F, 0.6821F);
        leftleg.func_78792_a(toe_r2);
        setRotationAngle(toe_r2, 0.8769F, -0.084F, -0.1005F);
        toe_r2.func_78784_a(42, 59).func_228303_a_(-0.5F, -1.5F, -1.0F, 1.0F, 2.0F, 3.0F, 0.0F, false);

        toe_r3 = new ModelRenderer(this);
        toe_r3.func_78793_a(0.9742F, 13.9381F, 0.6821F);
        leftleg.func_78792_a(toe_r3);
        setRotationAngle(toe_r3, 0.8727F, 0.0F, 0.0F);
        toe_r3.func_78784_a(42, 54).func_228303_a_(-0.5F, -1.55F, -1.0F, 1.0F, 2.0F, 3.0F, 0.0F, false);

        // At 2.4871 rad, about 142.5 degrees about X, this 9-deep shin box is turned to point
        // mostly downward and backward from its pivot.
        leg1_r1 = new ModelRenderer(this);
        leg1_r1.func_78793_a(0.9742F, 4.9381F, -2.3179F);
        leftleg.func_78792_a(leg1_r1);
        setRotationAngle(leg1_r1, 2.4871F, 0.0F, 0.0F);
        leg1_r1.func_78784_a(22, 85).func_228303_a_(-1.5F, -2.0F, -7.0F, 3.0F, 4.0F, 9.0F, 0.0F, false);

        thigh_r1 = new ModelRenderer(this);
        thigh_r1.func_78793_a(-0.0258F, 3.9381F, -0.3179F);
        leftleg.func_78792_a(thigh_r1);
        setRotationAngle(thigh_r1, -0.3897F, -0.05F, -0.121F);
        thigh_r1.func_78784_a(68, 72).func_228303_a_(-1.0F, -7.0F, -4.0F, 4.0F, 9.0F, 7.0F, 0.0F, false);

        // The right leg mirrors the left. Its hip pivot is at x -7.9742 instead of 7.0258, and the
        // Y and Z angles of its children have flipped signs. A change to one leg needs the
        // mirrored change on the other to keep them symmetric.
        rightleg = new ModelRenderer(this);
        rightleg.func_78793_a(-7.9742F, 9.0619F, 3.3179F);
        rightleg.func_78784_a(92, 57).func_228303_a_(-1.0258F, 7.9381F, 0.6821F, 2.0F, 6.0F, 3.0F, 0.0F, false);
        rightleg.func_78784_a(80, 96).func_228303_a_(-1.5258F, 12.9381F, 0.6821F, 3.0F, 2.0F, 2.0F, 0.0F, false);
        rightleg.func_78784_a(98, 88).func_228303_a_(-1.0258F, 12.9381F, -2.3179F, 2.0F, 2.0F, 2.0F, 0.0F, false);

        claw_r4 = new ModelRenderer(this);
        claw_r4.func_78793_a(1.9742F, 13.9381F, -1.3179F);
        rightleg.func_78792_a(claw_r4);
        setRotationAngle(claw_r4, 0.5474F, -0.431F, 0.0254F);
        claw_r4.func_78784_a(86, 25).func_228303_a_(0.0F, -0.5F, -1.0F, 1.0F, 1.0F, 2.0F, 0.0F, false);

        claw_r5 = new ModelRenderer(this);
        claw_r5.func_78793_a(-2.0258F, 13.9381F, -1.3179F);
        rightleg.func_78792_a(claw_r5);
        setRotationAngle(claw_r5, 0.5474F, 0.431F, -0.0254F);
        claw_r5.func_78784_a(58, 85).func_228303_a_(-1.0F, -0.5F, -1.0F, 1.0F, 1.0F, 2.0F, 0.0F, false);

        claw_r6 = new ModelRenderer(this);
        claw_r6.func_78793_a(-0.0258F, 13.9381F, -2.3179F);
        rightleg.func_78792_a(claw_r6);
        setRotationAngle(claw_r6, 0.6109F, 0.0F, 0.0F);
        claw_r6.func_78784_a(52, 85).func_228303_a_(-0.5F, -0.5F, -1.0F, 1.0F, 1.0F, 2.0F, 0.0F, false);

        toetip_r3 = new ModelRenderer(this);
        toetip_r3.func_78793_a(1.9742F, 14.9381F, -0.3179F);
        rightleg.func_78792_a(toetip_r3);
        setRotationAngle(toetip_r3, 0.0F, -0.3927F, 0.0F);
        toetip_r3.func_78784_a(94, 45).func_228303_a_(-1.0F, -2.0F, -1.0F, 2.0F, 2.0F, 3.0F, 0.0F, false);

        toetip_r4 = new ModelRenderer(this);
        toetip_r4.func_78793_a(-2.0258F, 14.9381F, -0.3179F);
        rightleg.func_78792_a(toetip_r4);
        setRotationAngle(toetip_r4, 0.0F, 0.3927F, 0.0F);
        toetip_r4.func_78784_a(94, 40).func_228303_a_(-1.0F, -2.0F, -1.0F, 2.0F, 2.0F, 3.0F, 0.0F, false);

        toe_r4 = new ModelRenderer(this);
        toe_r4.func_78793_a(0.9742F, 13.9381F, 0.6821F);
        rightleg.func_78792_a(toe_r4);
        setRotationAngle(toe_r4, 0.8769F, -0.084F, -0.1005F);
        toe_r4.func_78784_a(30, 98).func_228303_a_(-0.5F, -1.5F, -1.0F, 1.0F, 2.0F, 3.0F, 0.0F, false);

        toe_r5 = new ModelRenderer(this);
        toe_r5.func_78793_a(-1.0258F, 13.9381F, 0.6821F);
        rightleg.func_78792_a(toe_r5);
        setRotationAngle(toe_r5, 0.8769F, 0.084F, 0.1005F);
        toe_r5.func_78784_a(22, 98).func_228303_a_(-0.5F, -1.5F, -1.0F, 1.0F, 2.0F, 3.0F, 0.0F, false);

        toe_r6 = new ModelRenderer(this);
        toe_r6.func_78793_a(-0.0258F, 13.9381F, 0.6821F);
        rightleg.func_78792_a(toe_r6);
        setRotationAngle(toe_r6, 0.8727F, 0.0F, 0.0F);
        toe_r6.func_78784_a(90, 96).func_228303_a_(-0.5F, -1.55F, -1.0F, 1.0F, 2.0F, 3.0F, 0.0F, false);

        leg2_r1 = new ModelRenderer(this);
        leg2_r1.func_78793_a(-0.0258F, 4.9381F, -2.3179F);
        rightleg.func_78792_a(leg2_r1);
        setRotationAngle(leg2_r1, 2.4871F, 0.0F, 0.0F);
        leg2_r1.func_78784_a(46, 88).func_228303_a_(-1.5F, -2.0F, -7.0F, 3.0F, 4.0F, 9.0F, 0.0F, false);

        thigh_r2 = new ModelRenderer(this);
        thigh_r2.func_78793_a(0.9742F, 3.9381F, -0.3179F);
        rightleg.func_78792_a(thigh_r2);
        setRotationAngle(thigh_r2, -0.3897F, 0.05F, 0.121F);
        thigh_r2.func_78784_a(0, 76).func_228303_a_(-3.0F, -7.0F, -4.0F, 4.0F, 9.0F, 7.0F, 0.0F, false);

        // The body is never rotated by the animation below, so the torso boxes keep the rest pose
        // set here, including the -0.1309 rad tilt on torso1_r1.
        body = new ModelRenderer(this);
        body.func_78793_a(0.0F, 8.789F, -3.1542F);
        body.func_78784_a(50, 28).func_228303_a_(-5.0F, -5.789F, -9.8458F, 10.0F, 10.0F, 12.0F, 0.0F, false);

        torso1_r1 = new ModelRenderer(this);
        torso1_r1.func_78793_a(0.0F, 2.211F, 3.1542F);
        body.func_78792_a(torso1_r1);
        setRotationAngle(torso1_r1, -0.1309F, 0.0F, 0.0F);
        torso1_r1.func_78784_a(0, 0).func_228303_a_(-6.0F, -7.0F, -8.0F, 12.0F, 11.0F, 17.0F, 0.0F, false);

        // The head has no boxes of its own. It is only a pivot, so the neck and both jaw groups
        // turn together when the animation sets its yaw, pitch and roll.
        head = new ModelRenderer(this);
        head.func_78793_a(0.0F, 6.0701F, -12.9204F);


        neck_r1 = new ModelRenderer(this);
        neck_r1.func_78793_a(0.0F, 0.9299F, 0.9204F);
        head.func_78792_a(neck_r1);
        setRotationAngle(neck_r1, -0.3491F, 0.0F, 0.0F);
        neck_r1.func_78784_a(58, 0).func_228303_a_(-4.0F, -3.0F, -8.0F, 8.0F, 7.0F, 9.0F, 0.0F, false);

        // The lower jaw is its own group with a pivot near the back of the mouth. Its teeth, jaw
        // and lower-skull children all share the same 0.3927 rad tilt, so they stay aligned as one
        // piece.
        lowerMouth = new ModelRenderer(this);
        lowerMouth.func_78793_a(0.0F, 0.5174F, -8.002F);
        head.func_78792_a(lowerMouth);


        teeth_r1 = new ModelRenderer(this);
        teeth_r1.func_78793_a(0.0F, 0.4125F, -3.0776F);
        lowerMouth.func_78792_a(teeth_r1);
        setRotationAngle(teeth_r1, 0.3927F, 0.0F, 0.0F);
        // A zero size on one axis makes these teeth boxes flat plates, and the -0.01 inflation
        // shrinks each box very slightly along every axis.
        teeth_r1.func_78784_a(66, 27).func_228303_a_(-2.0F, -0.75F, -6.85F, 4.0F, 1.0F, 0.0F, -0.01F, false);
        teeth_r1.func_78784_a(10, 92).func_228303_a_(2.0F, -0.75F, -6.85F, 0.0F, 1.0F, 6.0F, -0.01F, false);
        teeth_r1.func_78784_a(92, 7).func_228303_a_(-2.0F, -0.75F, -6.85F, 0.0F, 1.0F, 6.0F, -0.01F, false);

        lowerjaw_r1 = new ModelRenderer(this);
        lowerjaw_r1.func_78793_a(0.0F, 2.4125F, -2.0776F);
        lowerMouth.func_78792_a(lowerjaw_r1);
        setRotationAngle(lowerjaw_r1, 0.3927F, 0.0F, 0.0F);
        lowerjaw_r1.func_78784_a(22, 76).func_228303_a_(-2.0F, -2.0F, -7.0F, 4.0F, 2.0F, 6.0F, -0.01F, false);

        lowerskull_r1 = new ModelRenderer(this);
        lowerskull_r1.func_78793_a(0.0F, 2.4125F, 1.9224F);
        lowerMouth.func_78792_a(lowerskull_r1);
        setRotationAngle(lowerskull_r1, 0.3927F, 0.0F, 0.0F);
        lowerskull_r1.func_78784_a(80, 16).func_228303_a_(-3.0F, -4.0F, -5.0F, 6.0F, 3.0F, 6.0F, -0.01F, false);

        // With its pivot at 0, 0, 0 the upper mouth shares the head's pivot, and its snout boxes
        // are placed from up to 19 units in front of it.
        upperMouth = new ModelRenderer(this);
        upperMouth.func_78793_a(0.0F, 0.0F, 0.0F);
        head.func_78792_a(upperMouth);
        upperMouth.func_78784_a(58, 16).func_228303_a_(-2.0F, -4.0701F, -19.0796F, 4.0F, 4.0F, 7.0F, 0.0F, false);
        upperMouth.func_78784_a(42, 72).func_228303_a_(-3.0F, -5.0701F, -12.0796F, 6.0F, 6.0F, 7.0F, 0.0F, false);
        upperMouth.func_78784_a(84, 88).func_228303_a_(-2.0F, -0.0701F, -19.0796F, 0.0F, 1.0F, 7.0F, 0.0F, false);
        upperMouth.func_78784_a(90, 72).func_228303_a_(2.0F, -0.0701F, -19.0796F, 0.0F, 1.0F, 7.0F, 0.0F, false);
        upperMouth.func_78784_a(58, 27).func_228303_a_(-2.0F, -0.0701F, -19.0796F, 4.0F, 1.0F, 0.0F, 0.0F, false);

        // The two crest pieces are mirror images. Their pivots sit at x 2 and x -2, and their Y
        // and Z angles have opposite signs.
        crest_r1 = new ModelRenderer(this);
        crest_r1.func_78793_a(2.0F, -3.0701F, -9.0796F);
        upperMouth.func_78792_a(crest_r1);
        setRotationAngle(crest_r1, 0.3981F, 0.1611F, 0.0674F);
        crest_r1.func_78784_a(92, 66).func_228303_a_(-0.5F, -3.0F, -3.0F, 2.0F, 1.0F, 4.0F, 0.0F, false);

        crest_r2 = new ModelRenderer(this);
        crest_r2.func_78793_a(-2.0F, -3.0701F, -9.0796F);
        upperMouth.func_78792_a(crest_r2);
        setRotationAngle(crest_r2, 0.3981F, -0.1611F, -0.0674F);
        crest_r2.func_78784_a(94, 25).func_228303_a_(-1.5F, -3.0F, -3.0F, 2.0F, 1.0F, 4.0F, 0.0F, false);

        // Like the head, each arm is a bare pivot, and its bicep, forearm and finger children
        // carry all the geometry. The animation swings the arm about this shoulder point.
        rightarm = new ModelRenderer(this);
        rightarm.func_78793_a(-4.7175F, 11.1124F, -10.782F);


        finger_r1 = new ModelRenderer(this);
        finger_r1.func_78793_a(0.7175F, 4.8876F, -3.218F);
        rightarm.func_78792_a(finger_r1);
        setRotationAngle(finger_r1, 0.6561F, 0.1309F, 0.2254F);
        finger_r1.func_78784_a(98, 92).func_228303_a_(-1.0F, 1.0F, -1.0F, 2.0F, 1.0F, 1.0F, 0.0F, false);

        finger_r2 = new ModelRenderer(this);
        finger_r2.func_78793_a(0.7175F, 8.8876F, -0.218F);
        rightarm.func_78792_a(finger_r2);
        setRotationAngle(finger_r2, 1.2228F, 0.0957F, 0.4785F);
        finger_r2.func_78784_a(98, 94).func_228303_a_(-2.0F, -2.0F, 0.0F, 2.0F, 1.0F, 1.0F, 0.0F, false);

        forearm_r1 = new ModelRenderer(this);
        forearm_r1.func_78793_a(-1.2825F, 4.8876F, 0.782F);
        rightarm.func_78792_a(forearm_r1);
        setRotationAngle(forearm_r1, 0.9163F, 0.0F, 0.0F);
        forearm_r1.func_78784_a(92, 50).func_228303_a_(0.5F, -2.0F, -3.0F, 1.0F, 2.0F, 5.0F, 0.0F, false);

        bicep_r1 = new ModelRenderer(this);
        bicep_r1.func_78793_a(-0.2825F, 0.8876F, 0.782F);
        rightarm.func_78792_a(bicep_r1);
        setRotationAngle(bicep_r1, 1.7439F, -0.0227F, 0.1289F);
        bicep_r1.func_78784_a(90, 80).func_228303_a_(-1.0F, -2.0F, -3.0F, 2.0F, 3.0F, 5.0F, 0.0F, false);

        leftarm = new ModelRenderer(this);
        leftarm.func_78793_a(4.2825F, 11.1124F, -10.782F);


        finger_r3 = new ModelRenderer(this);
        finger_r3.func_78793_a(-0.2825F, 4.8876F, -3.218F);
        leftarm.func_78792_a(finger_r3);
        setRotationAngle(finger_r3, 0.6561F, -0.1309F, -0.2254F);
        finger_r3.func_78784_a(98, 14).func_228303_a_(-1.0F, 1.0F, -1.0F, 2.0F, 1.0F, 1.0F, 0.0F, false);

        finger_r4 = new ModelRenderer(this);
        finger_r4.func_78793_a(-0.2825F, 8.8876F, -0.218F);
        leftarm.func_78792_a(finger_r4);
        setRotationAngle(finger_r4, 1.2228F, -0.0957F, -0.4785F);
        finger_r4.func_78784_a(92, 14).func_228303_a_(0.0F, -2.0F, 0.0F, 2.0F, 1.0F, 1.0F, 0.0F, false);

        forearm_r2 = new ModelRenderer(this);
        forearm_r2.func_78793_a(1.7175F, 4.8876F, 0.782F);
        leftarm.func_78792_a(forearm_r2);
        setRotationAngle(forearm_r2, 0.9163F, 0.0F, 0.0F);
        forearm_r2.func_78784_a(92, 0).func_228303_a_(-1.5F, -2.0F, -3.0F, 1.0F, 2.0F, 5.0F, 0.0F, false);

        bicep_r2 = new ModelRenderer(this);
        bicep_r2.func_78793_a(0.7175F, 0.8876F, 0.782F);
        leftarm.func_78792_a(bicep_r2);
        setRotationAngle(bicep_r2, 1.7439F, 0.0227F, -0.1289F);
        bicep_r2.func_78784_a(70, 88).func_228303_a_(-1.0F, -2.0F, -3.0F, 2.0F, 3.0F, 5.0F, 0.0F, false);

        // The tail's rest pitch of -0.1309 rad, about -7.5 degrees, stays in place because the
        // animation only ever writes the tail's Y angle.
        tail = new ModelRenderer(this);
        tail.func_78793_a(0.0F, 12.0F, 10.0F);
        setRotationAngle(tail, -0.1309F, 0.0F, 0.0F);
        tail.func_78784_a(50, 50).func_228303_a_(-4.0F, -6.0F, -1.0F, 8.0F, 9.0F, 13.0F, 0.0F, false);

        // tail2 and tail3 have zero pivots and are never rotated. The whole tail therefore moves
        // as one rigid piece about the tail pivot, and the later segments are reached only through
        // their box Z offsets of 12 and 30.8.
        tail2 = new ModelRenderer(this);
        tail2.func_78793_a(0.0F, 0.0F, 0.0F);
        tail.func_78792_a(tail2);
        tail2.func_78784_a(0, 28).func_228303_a_(-3.0F, -4.9F, 12.0F, 6.0F, 7.0F, 19.0F, 0.0F, false);

        tail3 = new ModelRenderer(this);
        tail3.func_78793_a(0.0F, 0.0F, 0.0F);
        tail2.func_78792_a(tail3);
        tail3.func_78784_a(0, 54).func_228303_a_(-2.0F, -3.9F, 30.8F, 4.0F, 5.0F, 17.0F, 0.0F, false);

        // Stores the parts in the inherited body, head, arm and leg fields. The animation below
        // writes the limb angles through those fields, so the swing reaches these renderers only
        // because of these assignments. The tail has no such field and is handled directly.
        this.field_78115_e = body;
        this.field_78116_c = head;
        this.field_178723_h = rightarm;
        this.field_178724_i = leftarm;
        this.field_178721_j = rightleg;
        this.field_178722_k = leftleg;
    }

    /**
     * Sets the angles for this frame. It first sets the head, then swings the arms and legs, then
     * the tail, and finally layers the attack swing on top of the head pose. The head must be set
     * first because the swing reads and adjusts its pitch and roll.
     */
    @Override
    public void func_225597_a_(LivingEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // Counts as gliding only after more than 4 ticks of elytra flight, so a brief flight start
        // does not snap the head.
        boolean elytraFlying = entity.func_184599_cB() > 4;
        boolean swimming = entity.func_213314_bj();

        // Yaw comes from degrees to radians. Roll is reset to 0 every frame because the swing
        // block below adds to it with +=, and without this reset the roll would build up from
        // frame to frame.
        this.head.field_78796_g = netHeadYaw * ((float) Math.PI / 180F);
        this.head.field_78808_h = 0.0F;

        // Gliding takes priority over the swim blend and fixes the pitch at -pi/4.
        if (elytraFlying) {
            this.head.field_78795_f = -((float) Math.PI / 4F);
        } else if (this.field_205061_a > 0.0F) {
            if (swimming) {
                this.head.field_78795_f = this.func_205060_a(this.head.field_78795_f, -((float) Math.PI / 4F), this.field_205061_a);
            } else {
                this.head.field_78795_f = this.func_205060_a(this.head.field_78795_f, headPitch * ((float) Math.PI / 180F), this.field_205061_a);
            }
        } else {
            // Only in this plain branch is the pitch capped at 0.6 rad. For example, looking 45
            // degrees down gives 0.785 rad, which is cut to 0.6.
            this.head.field_78795_f = headPitch * ((float) Math.PI / 180F);
            if (this.head.field_78795_f > 0.6) this.head.field_78795_f = 0.6F;
        }

        // With 1.0 the divisions below leave the amplitudes exactly as written.
        float divisor = 1.0F;

        // The arms swing with half of 0.8 times the limb swing amount and in opposite phase. At
        // limbSwing 0 and amount 1, the right arm gets cos(pi) times 0.4, which is -0.4, and the
        // left arm gets +0.4.
        this.field_178723_h.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F + (float) Math.PI) * 0.8F * limbSwingAmount * 0.5F / divisor;
        this.field_178724_i.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F) * 0.8F * limbSwingAmount * 0.5F / divisor;

        // The legs swing with 0.7 times the amount. At limbSwing 0 and amount 1, the right leg
        // gets +0.7 and the left leg -0.7, so each leg moves against the arm on its own side.
        this.field_178721_j.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F) * 0.7F * limbSwingAmount / divisor;
        this.field_178722_k.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F + (float) Math.PI) * 0.7F * limbSwingAmount / divisor;

        // When the main hand holds something, 0.15 rad is taken off the right arm's pitch after
        // its swing, as an offset on top of the cycle rather than a replacement for it.
        if (!entity.func_184614_ca().func_190926_b()) {
            this.field_178723_h.field_78795_f += -0.15F;
        }

        // While sprinting, the tail sways around a 0.1 rad yaw bias with an amplitude of 0.2 times
        // the limb swing amount.
        if (entity.func_70051_ag()) {
            this.tail.field_78796_g = 0.1F + MathHelper.func_76126_a(limbSwing * 0.6662F) * 0.2F * limbSwingAmount;
        } else {
            // A squared speed of at least 0.01 means the entity is moving at 0.1 or more per tick,
            // and then the tail sways only 0.05 times the amount around the same 0.1 bias.
            if (entity.func_213322_ci().func_189985_c() >= 0.01) {
                this.tail.field_78796_g = 0.1F + MathHelper.func_76126_a(limbSwing * 0.6662F) * 0.05F * limbSwingAmount;
            } else {
                // When standing still, the tail drifts with age instead, by sin(age times 0.06)
                // over 5. That is at most 0.2 rad, with one full cycle about every 105 ticks.
                this.tail.field_78796_g = (float) (Math.sin((double) ageInTicks * 0.06) / 5.0);
            }
        }

        // Copies the entity's attack swing progress, which runs from 0 upward while a swing plays
        // and is 0 when there is no swing.
        this.field_217112_c = entity.field_70733_aJ;

        // The swing is eased as 1 minus (1 minus p) to the fourth power. At p 0.5 this gives 1
        // minus 0.0625, which is 0.9375, so arc is sin(0.9375 pi), about 0.195.
        if (this.field_217112_c > 0.0F) {
            float progress = 1.0F - this.field_217112_c;
            progress = progress * progress;
            progress = progress * progress;
            progress = 1.0F - progress;

            float arc = MathHelper.func_76126_a(progress * (float) Math.PI);
            // Tilt scales with sin(p times pi) and with how far the pitch is from 0.1. At p 0.5
            // with the pitch at 0, tilt is 1 times 0.1 times 0.15, which is 0.015. The head pitch
            // then drops by 0.195 times 0.5 plus 0.015, about 0.11 rad.
            float tilt = MathHelper.func_76126_a(this.field_217112_c * (float) Math.PI) * -(this.head.field_78795_f - 0.1F) * 0.15F;

            this.head.field_78795_f = (float) ((double) this.head.field_78795_f - (arc * 0.5 + (double) tilt));
            // Rolls the head by up to -0.8 rad at mid-swing. This adds to the 0 set earlier in the
            // method, so the roll always starts from 0.
            this.head.field_78808_h += MathHelper.func_76126_a(this.field_217112_c * (float) Math.PI) * -0.8F;
        }
    }

    /**
     * Positions a held item by applying the head's pivot and rotations, then scaling by 0.6,
     * turning 90 degrees about Z and 260 degrees about X, and finally moving by 0.2, 1.0, 0.1
     * within that scaled and turned frame. The hand side is ignored.
     */
    @Override
    public void func_225599_a_(HandSide side, MatrixStack matrixStack) {
        this.head.func_228307_a_(matrixStack);
        matrixStack.func_227862_a_(0.6F, 0.6F, 0.6F);
        matrixStack.func_227863_a_(Vector3f.field_229183_f_.func_229187_a_(90.0F));
        matrixStack.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(260.0F));
        matrixStack.func_227861_a_(0.2, 1.0, 0.1);
    }

    /**
     * Returns the head for either side, so anything that asks for the arm gets the part that the
     * held-item placement above is built on.
     */
    public ModelRenderer func_187074_a(HandSide side) {
        return this.head;
    }

    public void renderFirstPersonArm(MatrixStack matrixStack, IVertexBuilder vertex, int packedLight, int overlay, float red, float green, float blue, float alpha, HandSide side) {}

    public void renderFirstPersonLeg(MatrixStack matrixStack, IVertexBuilder vertex, int packedLight, int overlay, float red, float green, float blue, float alpha, HandSide side) {}

    /**
     * Draws each top-level part together with its children. Every part the constructor created is
     * reached through these seven calls, and leaving one out would hide it along with everything
     * attached beneath it.
     */
    @Override
    public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        leftleg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        rightleg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        body.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        head.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        rightarm.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        leftarm.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        tail.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
    }

    /**
     * Overwrites all three angles at once. The constructor uses it for fixed rest angles, and so
     * any angle not passed in is set to the given value rather than kept.
     */
    public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
        modelRenderer.field_78795_f = x;
        modelRenderer.field_78796_g = y;
        modelRenderer.field_78808_h = z;
    }
}
