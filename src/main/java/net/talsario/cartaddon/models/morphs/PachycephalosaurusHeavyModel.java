/*
 * Builds a box model with two many-piece legs, a tail, a spiked head, two arms and a body, and
 * poses and draws it. The constructor creates every part once and links the small leg and head
 * pieces under a root part, so func_225598_a_ draws only seven parts: the tail, the two legs, the
 * body, the head and the two arms. func_225597_a_ writes angles and positions on those same
 * objects from the entity. It sways the tail, swings the legs in opposite phase and lowers legs
 * and tail when entity.func_226271_bk_() is true. For a Black Leg user it turns the right leg into
 * a kick while the swing value is above zero. func_225599_a_ and renderFirstPersonLeg only add
 * translations, scales and turns to a MatrixStack the caller passes in.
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
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;

/**
 * Generic over any LivingEntity so the same model can pose whichever entity it is given; the
 * IHasArm side is met by func_225599_a_.
 */
public class PachycephalosaurusHeavyModel<T extends LivingEntity> extends MorphModel<T> implements IHasArm {

    /**
     * Root of the left leg; the twelve fields after it are linked under it in the constructor, and
     * rightleg below roots the twelve matching right-side fields.
     */
    private final ModelRenderer leftleg;
    private final ModelRenderer claw_r1;
    private final ModelRenderer claw_r2;
    private final ModelRenderer claw_r3;
    private final ModelRenderer toetip_r1;
    private final ModelRenderer toetip_r2;
    private final ModelRenderer toetip_r3;
    private final ModelRenderer toe_r1;
    private final ModelRenderer toe_r2;
    private final ModelRenderer toe_r3;
    private final ModelRenderer calf_r1;
    private final ModelRenderer leg1_r1;
    private final ModelRenderer thigh_r1;
    private final ModelRenderer rightleg;
    private final ModelRenderer claw_r4;
    private final ModelRenderer claw_r5;
    private final ModelRenderer claw_r6;
    private final ModelRenderer toetip_r4;
    private final ModelRenderer toetip_r5;
    private final ModelRenderer toetip_r6;
    private final ModelRenderer toe_r4;
    private final ModelRenderer toe_r5;
    private final ModelRenderer toe_r6;
    private final ModelRenderer calf_r2;
    private final ModelRenderer leg2_r1;
    private final ModelRenderer thigh_r2;
    /**
     * Top-level part with no parent and no inherited field pointing at it, so func_225598_a_ must
     * draw it by name and func_225597_a_ must pose it by name.
     */
    private final ModelRenderer tail;
    /**
     * The four public parts here and below are the same objects the constructor stores in the
     * inherited head, arm and body fields, so a change made through either name shows in both.
     */
    public final ModelRenderer headScales;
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
    private final ModelRenderer crest_r1;
    private final ModelRenderer crest_r2;
    private final ModelRenderer skull_r1;
    public final ModelRenderer leftArmScales;
    public final ModelRenderer rightArmScales;
    public final ModelRenderer bodyScales;

    /**
     * Creates every part exactly once; the texture size set first bounds the offsets given to
     * func_78784_a for each box.
     */
    public PachycephalosaurusHeavyModel() {
        super(1F);
        field_78090_t = 128;
        field_78089_u = 64;

        // The two legs start with opposite y angles (-0.1309 here, 0.1309 on rightleg), so the
        // feet point slightly outward.
        leftleg = new ModelRenderer(this);
        leftleg.func_78793_a(1.9F, 12.0F, 0.0F);
        setRotationAngle(leftleg, 0.0F, -0.1309F, 0.0F);
        

        // The nine claw, toe-tip and toe parts all use the pivot (1.1001, 7.7694, -2.7506) and
        // differ only in angles and box offsets, so moving the foot means changing that pivot in
        // all nine.
        claw_r1 = new ModelRenderer(this);
        claw_r1.func_78793_a(1.1001F, 7.7694F, -2.7506F);
        leftleg.func_78792_a(claw_r1);
        setRotationAngle(claw_r1, 0.5531F, 0.2129F, -0.0236F);
        claw_r1.func_78784_a(56, 0).func_228303_a_(-2.3689F, 1.1703F, -4.3668F, 1.0F, 1.0F, 2.0F, 0.0F, false);

        claw_r2 = new ModelRenderer(this);
        claw_r2.func_78793_a(1.1001F, 7.7694F, -2.7506F);
        leftleg.func_78792_a(claw_r2);
        setRotationAngle(claw_r2, 0.5405F, -0.6491F, 0.029F);
        claw_r2.func_78784_a(40, 51).func_228303_a_(1.3689F, 1.1703F, -4.3668F, 1.0F, 1.0F, 2.0F, 0.0F, false);

        claw_r3 = new ModelRenderer(this);
        claw_r3.func_78793_a(1.1001F, 7.7694F, -2.7506F);
        leftleg.func_78792_a(claw_r3);
        setRotationAngle(claw_r3, 0.6109F, -0.2182F, 0.0F);
        claw_r3.func_78784_a(20, 35).func_228303_a_(-0.5F, 0.8558F, -4.6961F, 1.0F, 1.0F, 2.0F, 0.0F, false);

        toetip_r1 = new ModelRenderer(this);
        toetip_r1.func_78793_a(1.1001F, 7.7694F, -2.7506F);
        leftleg.func_78792_a(toetip_r1);
        setRotationAngle(toetip_r1, 0.0F, 0.1745F, 0.0F);
        toetip_r1.func_78784_a(46, 34).func_228303_a_(-2.7521F, 2.2306F, -1.9963F, 2.0F, 2.0F, 3.0F, 0.0F, false);

        toetip_r2 = new ModelRenderer(this);
        toetip_r2.func_78793_a(1.1001F, 7.7694F, -2.7506F);
        leftleg.func_78792_a(toetip_r2);
        setRotationAngle(toetip_r2, 0.0F, -0.6109F, 0.0F);
        toetip_r2.func_78784_a(46, 29).func_228303_a_(0.7521F, 2.2306F, -1.9963F, 2.0F, 2.0F, 3.0F, 0.0F, false);

        toetip_r3 = new ModelRenderer(this);
        toetip_r3.func_78793_a(1.1001F, 7.7694F, -2.7506F);
        leftleg.func_78792_a(toetip_r3);
        setRotationAngle(toetip_r3, 0.0F, -0.2182F, 0.0F);
        toetip_r3.func_78784_a(48, 54).func_228303_a_(-1.0F, 2.2306F, -2.25F, 2.0F, 2.0F, 2.0F, 0.0F, false);
        // This part carries two boxes, one in front of the pivot and one behind it, both turned by
        // the same angle.
        toetip_r3.func_78784_a(28, 10).func_228303_a_(-1.5F, 2.2306F, 0.75F, 3.0F, 2.0F, 2.0F, 0.0F, false);

        toe_r1 = new ModelRenderer(this);
        toe_r1.func_78793_a(1.1001F, 7.7694F, -2.7506F);
        leftleg.func_78792_a(toe_r1);
        setRotationAngle(toe_r1, 0.855F, -0.1331F, 0.1011F);
        toe_r1.func_78784_a(48, 5).func_228303_a_(-1.2314F, 1.1511F, -3.1061F, 1.0F, 2.0F, 3.0F, 0.0F, false);

        toe_r2 = new ModelRenderer(this);
        toe_r2.func_78793_a(1.1001F, 7.7694F, -2.7506F);
        leftleg.func_78792_a(toe_r2);
        setRotationAngle(toe_r2, 0.8996F, -0.301F, -0.1049F);
        toe_r2.func_78784_a(48, 0).func_228303_a_(0.2313F, 1.1511F, -3.1061F, 1.0F, 2.0F, 3.0F, 0.0F, false);

        toe_r3 = new ModelRenderer(this);
        toe_r3.func_78793_a(1.1001F, 7.7694F, -2.7506F);
        leftleg.func_78792_a(toe_r3);
        setRotationAngle(toe_r3, 0.8727F, -0.2182F, 0.0F);
        toe_r3.func_78784_a(0, 48).func_228303_a_(-0.5F, 1.1011F, -2.9927F, 1.0F, 2.0F, 3.0F, 0.0F, false);

        // The calf has its own pivot, separate from the foot pieces, so its -0.48 x angle tilts it
        // without moving the toes.
        calf_r1 = new ModelRenderer(this);
        calf_r1.func_78793_a(0.6131F, 8.0F, 0.446F);
        leftleg.func_78792_a(calf_r1);
        setRotationAngle(calf_r1, -0.48F, -0.2182F, 0.0F);
        calf_r1.func_78784_a(36, 38).func_228303_a_(-1.0F, -3.0F, -1.5F, 2.0F, 6.0F, 3.0F, 0.0F, false);

        leg1_r1 = new ModelRenderer(this);
        leg1_r1.func_78793_a(1.1001F, 7.7694F, -0.7506F);
        leftleg.func_78792_a(leg1_r1);
        setRotationAngle(leg1_r1, 2.4871F, -0.2182F, 0.0F);
        leg1_r1.func_78784_a(0, 27).func_228303_a_(-1.5F, 1.2075F, -1.7027F, 3.0F, 3.0F, 7.0F, 0.0F, false);

        // The thigh sits near the top of the leg at y 1.8474, above the foot pivot at y 7.7694,
        // and is tilted on all three axes.
        thigh_r1 = new ModelRenderer(this);
        thigh_r1.func_78793_a(1.0263F, 1.8474F, -1.1468F);
        leftleg.func_78792_a(thigh_r1);
        setRotationAngle(thigh_r1, -0.3806F, -0.0992F, -0.2427F);
        thigh_r1.func_78784_a(0, 37).func_228303_a_(-2.0F, -3.5F, -2.5F, 4.0F, 6.0F, 5.0F, 0.0F, false);

        // The right leg nearly mirrors the left: pivot x and the y and z angles change sign, and a
        // box that starts at x with width w starts at -(x + w). For example, claw_r2's 1.3689 with
        // width 1 becomes -2.3689 on claw_r5. The thigh angles and some z values differ from an
        // exact mirror by a few thousandths.
        rightleg = new ModelRenderer(this);
        rightleg.func_78793_a(-1.9F, 12.0F, 0.0F);
        setRotationAngle(rightleg, 0.0F, 0.1309F, 0.0F);
        

        claw_r4 = new ModelRenderer(this);
        claw_r4.func_78793_a(-1.1001F, 7.7694F, -2.7504F);
        rightleg.func_78792_a(claw_r4);
        setRotationAngle(claw_r4, 0.5531F, -0.2129F, 0.0236F);
        claw_r4.func_78784_a(8, 56).func_228303_a_(1.3689F, 1.1703F, -4.3668F, 1.0F, 1.0F, 2.0F, 0.0F, false);

        claw_r5 = new ModelRenderer(this);
        claw_r5.func_78793_a(-1.1001F, 7.7694F, -2.7504F);
        rightleg.func_78792_a(claw_r5);
        setRotationAngle(claw_r5, 0.5405F, 0.6491F, -0.029F);
        claw_r5.func_78784_a(56, 6).func_228303_a_(-2.3689F, 1.1703F, -4.3668F, 1.0F, 1.0F, 2.0F, 0.0F, false);

        claw_r6 = new ModelRenderer(this);
        claw_r6.func_78793_a(-1.1001F, 7.7694F, -2.7504F);
        rightleg.func_78792_a(claw_r6);
        setRotationAngle(claw_r6, 0.6109F, 0.2182F, 0.0F);
        claw_r6.func_78784_a(56, 3).func_228303_a_(-0.5F, 0.8558F, -4.6961F, 1.0F, 1.0F, 2.0F, 0.0F, false);

        toetip_r4 = new ModelRenderer(this);
        toetip_r4.func_78793_a(-1.1001F, 7.7694F, -2.7504F);
        rightleg.func_78792_a(toetip_r4);
        setRotationAngle(toetip_r4, 0.0F, -0.1745F, 0.0F);
        toetip_r4.func_78784_a(46, 44).func_228303_a_(0.7521F, 2.2306F, -1.9963F, 2.0F, 2.0F, 3.0F, 0.0F, false);

        toetip_r5 = new ModelRenderer(this);
        toetip_r5.func_78793_a(-1.1001F, 7.7694F, -2.7504F);
        rightleg.func_78792_a(toetip_r5);
        setRotationAngle(toetip_r5, 0.0F, 0.6109F, 0.0F);
        toetip_r5.func_78784_a(46, 39).func_228303_a_(-2.7521F, 2.2306F, -1.9963F, 2.0F, 2.0F, 3.0F, 0.0F, false);

        toetip_r6 = new ModelRenderer(this);
        toetip_r6.func_78793_a(-1.1001F, 7.7694F, -2.7504F);
        rightleg.func_78792_a(toetip_r6);
        setRotationAngle(toetip_r6, 0.0F, 0.2182F, 0.0F);
        toetip_r6.func_78784_a(38, 10).func_228303_a_(-1.0F, 2.2306F, -2.25F, 2.0F, 2.0F, 2.0F, 0.0F, false);
        toetip_r6.func_78784_a(36, 47).func_228303_a_(-1.5F, 2.2306F, 0.75F, 3.0F, 2.0F, 2.0F, 0.0F, false);

        toe_r4 = new ModelRenderer(this);
        toe_r4.func_78793_a(-1.1001F, 7.7694F, -2.7504F);
        rightleg.func_78792_a(toe_r4);
        setRotationAngle(toe_r4, 0.855F, 0.1331F, -0.1011F);
        toe_r4.func_78784_a(24, 49).func_228303_a_(0.2313F, 1.1511F, -3.1061F, 1.0F, 2.0F, 3.0F, 0.0F, false);

        toe_r5 = new ModelRenderer(this);
        toe_r5.func_78793_a(-1.1001F, 7.7694F, -2.7504F);
        rightleg.func_78792_a(toe_r5);
        setRotationAngle(toe_r5, 0.8996F, 0.301F, 0.1049F);
        toe_r5.func_78784_a(16, 49).func_228303_a_(-1.2314F, 1.1511F, -3.1061F, 1.0F, 2.0F, 3.0F, 0.0F, false);

        toe_r6 = new ModelRenderer(this);
        toe_r6.func_78793_a(-1.1001F, 7.7694F, -2.7504F);
        rightleg.func_78792_a(toe_r6);
        setRotationAngle(toe_r6, 0.8727F, 0.2182F, 0.0F);
        toe_r6.func_78784_a(8, 48).func_228303_a_(-0.5F, 1.1011F, -2.9927F, 1.0F, 2.0F, 3.0F, 0.0F, false);

        calf_r2 = new ModelRenderer(this);
        calf_r2.func_78793_a(-0.6131F, 8.0F, 0.4462F);
        rightleg.func_78792_a(calf_r2);
        setRotationAngle(calf_r2, -0.48F, 0.2182F, 0.0F);
        calf_r2.func_78784_a(46, 10).func_228303_a_(-1.0F, -3.0F, -1.5F, 2.0F, 6.0F, 3.0F, 0.0F, false);

        leg2_r1 = new ModelRenderer(this);
        leg2_r1.func_78793_a(-1.1001F, 7.7694F, -0.7504F);
        rightleg.func_78792_a(leg2_r1);
        setRotationAngle(leg2_r1, 2.4871F, 0.2182F, 0.0F);
        leg2_r1.func_78784_a(28, 0).func_228303_a_(-1.5F, 1.2075F, -1.7027F, 3.0F, 3.0F, 7.0F, 0.0F, false);

        thigh_r2 = new ModelRenderer(this);
        thigh_r2.func_78793_a(-1.0262F, 1.8474F, -1.1466F);
        rightleg.func_78792_a(thigh_r2);
        setRotationAngle(thigh_r2, -0.3843F, 0.0829F, 0.202F);
        thigh_r2.func_78784_a(18, 38).func_228303_a_(-2.0F, -3.5F, -2.5F, 4.0F, 6.0F, 5.0F, 0.0F, false);

        // Given the same -0.2182 x angle that func_225597_a_ resets it to on each call. The
        // second, narrower box starts at z 9.1799, just past where the first box (from -0.9142,
        // depth 10) ends.
        tail = new ModelRenderer(this);
        tail.func_78793_a(0.0F, 7.7031F, -0.2081F);
        setRotationAngle(tail, -0.2182F, 0.0F, 0.0F);
        tail.func_78784_a(0, 0).func_228303_a_(-2.0F, -1.361F, -0.9142F, 4.0F, 4.0F, 10.0F, 0.0F, false);
        tail.func_78784_a(0, 14).func_228303_a_(-1.5F, -0.8529F, 9.1799F, 3.0F, 3.0F, 10.0F, 0.0F, false);

        // Head part at the origin with an 8x8x8 box; the thirteen cube, crest and skull parts
        // below are linked under it.
        headScales = new ModelRenderer(this);
        headScales.func_78793_a(0.0F, 0.0F, 0.0F);
        headScales.func_78784_a(72, 0).func_228303_a_(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F, 0.0F, false);

        // cube_r1 to cube_r5 sit on the negative-x side, and cube_r6 to cube_r10 repeat them with
        // pivot x, y angle and z angle negated.
        cube_r1 = new ModelRenderer(this);
        cube_r1.func_78793_a(-3.0F, -4.0F, 1.0F);
        headScales.func_78792_a(cube_r1);
        setRotationAngle(cube_r1, 0.2954F, 0.5788F, 0.6306F);
        cube_r1.func_78784_a(54, 51).func_228303_a_(-3.0F, -2.0F, -1.0F, 3.0F, 1.0F, 1.0F, 0.0F, false);

        cube_r2 = new ModelRenderer(this);
        cube_r2.func_78793_a(-3.0F, -5.0F, 0.0F);
        headScales.func_78792_a(cube_r2);
        setRotationAngle(cube_r2, 0.2636F, 0.4534F, 0.5893F);
        cube_r2.func_78784_a(18, 54).func_228303_a_(-4.0F, -2.0F, -1.0F, 4.0F, 1.0F, 1.0F, 0.0F, false);

        // cube_r3, cube_r4 and cube_r5 share one pivot above and beside the head box, at y -9.3047
        // against the box top at -8, so they fan out from a single point.
        cube_r3 = new ModelRenderer(this);
        cube_r3.func_78793_a(-4.297F, -9.3047F, -2.0606F);
        headScales.func_78792_a(cube_r3);
        setRotationAngle(cube_r3, -0.4661F, 0.2991F, -0.4225F);
        cube_r3.func_78784_a(20, 31).func_228303_a_(-0.8666F, -3.0871F, -1.4456F, 2.0F, 3.0F, 1.0F, 0.0F, false);

        cube_r4 = new ModelRenderer(this);
        cube_r4.func_78793_a(-4.297F, -9.3047F, -2.0606F);
        headScales.func_78792_a(cube_r4);
        setRotationAngle(cube_r4, 0.2286F, 0.3067F, -0.066F);
        cube_r4.func_78784_a(40, 54).func_228303_a_(-1.274F, -1.0683F, -1.3389F, 2.0F, 2.0F, 2.0F, 0.0F, false);

        cube_r5 = new ModelRenderer(this);
        cube_r5.func_78793_a(-4.297F, -9.3047F, -2.0606F);
        headScales.func_78792_a(cube_r5);
        setRotationAngle(cube_r5, 0.1951F, 0.4284F, -0.5159F);
        cube_r5.func_78784_a(32, 51).func_228303_a_(-1.3052F, 0.3F, -1.3129F, 2.0F, 3.0F, 2.0F, 0.0F, false);

        cube_r6 = new ModelRenderer(this);
        cube_r6.func_78793_a(3.0F, -4.0F, 1.0F);
        headScales.func_78792_a(cube_r6);
        setRotationAngle(cube_r6, 0.2954F, -0.5788F, -0.6306F);
        cube_r6.func_78784_a(54, 49).func_228303_a_(0.0F, -2.0F, -1.0F, 3.0F, 1.0F, 1.0F, 0.0F, false);

        cube_r7 = new ModelRenderer(this);
        cube_r7.func_78793_a(3.0F, -5.0F, 0.0F);
        headScales.func_78792_a(cube_r7);
        setRotationAngle(cube_r7, 0.2636F, -0.4534F, -0.5893F);
        cube_r7.func_78784_a(8, 54).func_228303_a_(0.0F, -2.0F, -1.0F, 4.0F, 1.0F, 1.0F, 0.0F, false);

        cube_r8 = new ModelRenderer(this);
        cube_r8.func_78793_a(4.297F, -9.3047F, -2.0606F);
        headScales.func_78792_a(cube_r8);
        setRotationAngle(cube_r8, -0.4661F, -0.2991F, 0.4225F);
        cube_r8.func_78784_a(20, 27).func_228303_a_(-1.1334F, -3.0871F, -1.4456F, 2.0F, 3.0F, 1.0F, 0.0F, false);

        cube_r9 = new ModelRenderer(this);
        cube_r9.func_78793_a(4.297F, -9.3047F, -2.0606F);
        headScales.func_78792_a(cube_r9);
        setRotationAngle(cube_r9, 0.2286F, -0.3067F, 0.066F);
        cube_r9.func_78784_a(0, 53).func_228303_a_(-0.726F, -1.0683F, -1.3389F, 2.0F, 2.0F, 2.0F, 0.0F, false);

        cube_r10 = new ModelRenderer(this);
        cube_r10.func_78793_a(4.297F, -9.3047F, -2.0606F);
        headScales.func_78792_a(cube_r10);
        setRotationAngle(cube_r10, 0.1951F, -0.4284F, 0.5159F);
        cube_r10.func_78784_a(46, 49).func_228303_a_(-0.6948F, 0.3F, -1.3129F, 2.0F, 3.0F, 2.0F, 0.0F, false);

        // crest_r1, crest_r2 and skull_r1 share a pivot on the centre line at x 0. The two crests
        // are mirror images, while skull_r1 turns about z only.
        crest_r1 = new ModelRenderer(this);
        crest_r1.func_78793_a(0.0F, -5.4245F, -4.1997F);
        headScales.func_78792_a(crest_r1);
        setRotationAngle(crest_r1, 1.2471F, -0.2142F, -0.923F);
        crest_r1.func_78784_a(46, 24).func_228303_a_(-1.7385F, -1.0994F, -0.0971F, 2.0F, 1.0F, 4.0F, 0.0F, false);

        crest_r2 = new ModelRenderer(this);
        crest_r2.func_78793_a(0.0F, -5.4245F, -4.1997F);
        headScales.func_78792_a(crest_r2);
        setRotationAngle(crest_r2, 1.2471F, 0.2142F, 0.923F);
        crest_r2.func_78784_a(46, 19).func_228303_a_(-0.2615F, -1.0994F, -0.0971F, 2.0F, 1.0F, 4.0F, 0.0F, false);

        skull_r1 = new ModelRenderer(this);
        skull_r1.func_78793_a(0.0F, -5.4245F, -4.1997F);
        headScales.func_78792_a(skull_r1);
        setRotationAngle(skull_r1, 0.0F, 0.0F, 0.7854F);
        skull_r1.func_78784_a(56, 9).func_228303_a_(-0.6318F, -0.6392F, -0.8003F, 2.0F, 2.0F, 1.0F, 0.0F, false);

        // Each arm has two boxes, and the right arm's first box starts at -3.5, which is -(-1.5 +
        // 5), so the pair mirror across x.
        leftArmScales = new ModelRenderer(this);
        leftArmScales.func_78793_a(5.0F, 2.0F, 0.0F);
        leftArmScales.func_78784_a(26, 14).func_228303_a_(-1.5F, 3.5F, -2.5F, 5.0F, 7.0F, 5.0F, 0.0F, false);
        leftArmScales.func_78784_a(104, 48).func_228303_a_(-1.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, 0.0F, false);

        rightArmScales = new ModelRenderer(this);
        rightArmScales.func_78793_a(-5.0F, 2.0F, 0.0F);
        rightArmScales.func_78784_a(26, 26).func_228303_a_(-3.5F, 3.5F, -2.5F, 5.0F, 7.0F, 5.0F, 0.0F, false);
        rightArmScales.func_78784_a(112, 16).func_228303_a_(-3.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, 0.0F, false);

        // The body is a single box with no linked parts.
        bodyScales = new ModelRenderer(this);
        bodyScales.func_78793_a(0.0F, 0.0F, 0.0F);
        bodyScales.func_78784_a(88, 16).func_228303_a_(-4.0F, 0.0F, -2.0F, 8.0F, 12.0F, 4.0F, 0.0F, false);

        // Hands this model's own parts to the inherited fields, so func_225598_a_ and
        // func_225597_a_ can use field_178721_j and rightleg (and field_178722_k and leftleg) as
        // the same object. Building a new part without reassigning here would leave the inherited
        // field on the old one.
        this.field_78115_e = bodyScales;
        this.field_78116_c = headScales;
        this.field_178723_h = rightArmScales;
        this.field_178724_i = leftArmScales;
        this.field_178721_j = rightleg;
        this.field_178722_k = leftleg;

    }

    /**
     * Draws the seven top-level parts with the same light, overlay and colour. The claw, toe,
     * crest and other linked parts are not passed here, so they can only appear through the part
     * they were linked under.
     */
    @Override
    public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        tail.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        this.field_178722_k.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        this.field_178721_j.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        bodyScales.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        headScales.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        leftArmScales.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        rightArmScales.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
    }

    /**
     * Poses the parts from the entity's movement. Every angle or position this method writes stays
     * on the shared part objects until it is written again, so each branch also has to set what
     * another branch may have changed.
     */
    @Override
    public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // Leg swing rate: 0.5 by default, raised to 0.7 in the first tail branch.
        float limbSpeed = 0.5F;

        // Resets all three tail angles first. The branches below each set only one of them, so
        // without this the idle y sway would stay on the tail after movement starts.
        setRotationAngle(tail, -0.2182F, 0.0F, 0.0F);
        // When entity.func_70051_ag() is true the tail swings harder. With limbSwingAmount 1 and
        // the cosine at 1, its x angle is 0.1 + 0.2 = 0.3.
        if (entity.func_70051_ag()) {
            limbSpeed = 0.7F;
            tail.field_78795_f = 0.1f + MathHelper.func_76134_b(limbSwing * 0.6662F) * 0.2f * limbSwingAmount;
        } else if (entity.func_213322_ci().func_189985_c() >= 0.01) {
            tail.field_78795_f = 0.1f + MathHelper.func_76134_b(limbSwing * 0.6662F) * 0.05f * limbSwingAmount;
        } else
            tail.field_78796_g = (float) (Math.sin(ageInTicks * 0.06) / 5f);

        // The right leg uses the swing phase directly and the left leg adds pi to it, so they move
        // in opposite phase. With limbSwingAmount 0 both x angles are 0.
        field_178721_j.field_78795_f = 0.0f + MathHelper.func_76134_b(limbSwing * limbSpeed) * 0.5F * limbSwingAmount;
        rightleg.field_78795_f = 0.0f - MathHelper.func_76126_a(limbSwing * limbSpeed) * 0.5F * limbSwingAmount;
        // Adding pi flips the sign of both the cosine and the sine, so this leg's x angle is
        // always the negative of the right leg's.
        field_178722_k.field_78795_f = 0.0f + MathHelper.func_76134_b(limbSwing * limbSpeed + (float) Math.PI) * 0.5F * limbSwingAmount;
        leftleg.field_78795_f = 0.0f - MathHelper.func_76126_a(limbSwing * limbSpeed + (float) Math.PI) * 0.5F * limbSwingAmount;

        // While entity.func_226271_bk_() is true the legs and tail are moved back and down by
        // writing two position fields directly. The x of each leg keeps its constructor value.
        if (entity.func_226271_bk_()) {
            field_178721_j.field_78798_e = 2.0f;
            field_178721_j.field_78797_d = 9.5F;
            field_178722_k.field_78798_e = 2.0f;
            field_178722_k.field_78797_d = 9.5F;
            tail.field_78798_e = 3.9f;
            tail.field_78797_d = 11f;
        } else {
            // These three calls repeat the constructor's pivots exactly. They undo the lowered
            // positions, which would otherwise persist once the crouched branch has run.
            field_178721_j.func_78793_a(-1.9F, 12.0F, 0.0F);
            field_178722_k.func_78793_a(1.9F, 12.0F, 0.0F);
            tail.func_78793_a(0.0F, 7.7031F, -0.2081F);
        }

        // The swing value is copied onto the model on every call, so the kick below follows the
        // entity's current swing.
        this.field_217112_c = entity.field_70733_aJ;
        // The capability is read on each animation call, so a change in Black Leg status shows on
        // the next frame.
        boolean isBlackLeg = EntityStatsCapability.get(entity).isBlackLeg();

        // Black Leg users attack with a kick of the right leg instead of an arm swing
        if (this.field_217112_c > 0.0F && isBlackLeg) {
            // The body turns about y by 0.2 times the sine of sqrt(p) times 2 pi. At p = 0.0625
            // the square root is 0.25, giving sin(pi/2) * 0.2 = 0.2; at p = 0.25 it gives sin(pi)
            // = 0.
            this.field_78115_e.field_78796_g = MathHelper.func_76126_a(MathHelper.func_76129_c(this.field_217112_c) * 6.2831855F) * 0.2F;
            // Both legs add the body's y turn so they rotate with the body; the right leg gets the
            // same amount again at the end of this block.
            this.field_178721_j.field_78796_g += this.field_78115_e.field_78796_g;
            this.field_178722_k.field_78796_g += this.field_78115_e.field_78796_g;
            // Ease-out of the swing progress p: swingEase = 1 - (1 - p)^4, so p = 0.5 gives 1 -
            // 0.0625 = 0.9375 and most of the lift comes early in the swing.
            float swingEase = 1.0F - this.field_217112_c;
            swingEase *= swingEase;
            swingEase *= swingEase;
            swingEase = 1.0F - swingEase;
            // swingLift rises and falls back to zero over the swing; at p = 0.5 it is sin(0.9375 *
            // pi), about 0.195.
            float swingLift = MathHelper.func_76126_a(swingEase * 3.1415927F);
            // swingTilt depends on the head's x angle; with that angle at 0 and p = 0.5 it is 1 *
            // 0.7 * 0.75 = 0.525.
            float swingTilt = MathHelper.func_76126_a(this.field_217112_c * 3.1415927F) * -(this.field_78116_c.field_78795_f - 0.7F) * 0.75F;
            // The right leg's x angle starts from the right arm's x angle and subtracts the lift
            // and tilt. With the arm at 0 and p = 0.5, it is -(0.195 * 1.5 + 0.525), about -0.818,
            // swinging the leg forward.
            this.field_178721_j.field_78795_f = (float)(this.field_178723_h.field_78795_f - (swingLift * 1.5D + swingTilt));
            // Together with the earlier addition, the right leg gains three times the body's y
            // turn on this call.
            this.field_178721_j.field_78796_g += this.field_78115_e.field_78796_g * 2.0F;
        }
    }

    /**
     * Overwrites all three angles at once; the constructor uses it for every part, and
     * func_225597_a_ uses it to reset the tail.
     */
    public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
        modelRenderer.field_78795_f = x;
        modelRenderer.field_78796_g = y;
        modelRenderer.field_78808_h = z;
    }

    /**
     * Runs the parent's arm placement first, then adds this model's offset on top of it.
     */
    @Override
    public void func_225599_a_(HandSide sideIn, MatrixStack matrixStackIn) {
        super.func_225599_a_(sideIn, matrixStackIn);
        // Moves by 0.4 on the second axis, then turns -20.0F for HandSide.RIGHT and 20.0F for the
        // other side, so the two hands get mirrored angles.
        matrixStackIn.func_227861_a_(0.0D, 0.4D, 0.0D);
        matrixStackIn.func_227863_a_(Vector3f.field_229183_f_.func_229187_a_(sideIn == HandSide.RIGHT ? -20.0F : 20.0F));
    }

    public void renderFirstPersonArm(MatrixStack matrixStack, IVertexBuilder vertex, int packedLight, int overlay, float red, float green, float blue, float alpha, HandSide side) {
        
    }

    /**
     * Adds its translation, scale and turn straight to the caller's stack with no push or pop, so
     * all three stay on that stack after the leg is drawn.
     */
    public void renderFirstPersonLeg(MatrixStack matrix, IVertexBuilder vertex, int light, int overlay, float red, float green, float blue, float alpha, HandSide side) {
        // Both sides share the same translate and 1.5 scale and differ only in the turn sign,
        // -60.0F for the right leg and 60.0F for the left. Each side draws the leg object the
        // constructor stored in its inherited field.
        if (side == HandSide.RIGHT) {
            matrix.func_227861_a_(0.0D, -0.8D, 0.3D);
            matrix.func_227862_a_(1.5F, 1.5F, 1.5F); 
            matrix.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(-60.0F));
            this.field_178721_j.func_228309_a_(matrix, vertex, light, overlay, red, green, blue, alpha);
        } else {
            matrix.func_227861_a_(0.0D, -0.8D, 0.3D);
            matrix.func_227862_a_(1.5F, 1.5F, 1.5F); 
            matrix.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(60.0F));
            this.field_178722_k.func_228309_a_(matrix, vertex, light, overlay, red, green, blue, alpha);
        }
    }
}
