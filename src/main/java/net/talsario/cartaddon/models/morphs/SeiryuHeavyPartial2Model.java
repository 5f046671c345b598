/*
 * Builds a textured part tree of ModelRenderer boxes for a morph model and poses it each frame
 * from the entity's stats and motion. The constructor builds the whole tree once, hanging every
 * part under one of six roots (Head, Body, both arms and both legs). It then hands those roots to
 * the MorphModel base fields. func_225597_a_ first lets the base class pose the roots, then
 * toggles the oniHorns group from the entity's race, sways or damps the four tail bones, and adds
 * an arm-swing twist. func_225598_a_ draws the six roots, while the two first-person methods shift
 * the matrix and draw one limb. Part angles are changed in place and kept between calls, so the
 * tail damping always starts from whatever the previous call left.
 */
package net.talsario.cartaddon.models.morphs;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.HandSide;
import net.minecraft.util.math.MathHelper;
import net.talsario.cartaddon.init.CartValues;

import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;

/**
 * Works for any LivingEntity subtype. The only per-entity data read here is its stats capability,
 * its motion, its main-hand item and its swing value.
 */
public class SeiryuHeavyPartial2Model<T extends LivingEntity> extends MorphModel<T> {

    /**
     * Every part field is final and assigned once in the constructor. Code outside the constructor
     * only changes number and flag fields on these parts; it never adds or removes parts, so the
     * tree shape is fixed for the model's lifetime.
     */
    private final ModelRenderer Head;
    private final ModelRenderer crest_r1;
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
    private final ModelRenderer cube_r13;
    private final ModelRenderer HeadLayer_r1;
    private final ModelRenderer cube_r14;
    private final ModelRenderer cube_r15;
    private final ModelRenderer cube_r16;
    private final ModelRenderer crest_r2;
    private final ModelRenderer HeadLayer_r2;
    /**
     * Group part with no boxes of its own. It holds cube_r17 to cube_r26, so one flag on it
     * controls all ten together.
     */
    private final ModelRenderer oniHorns;
    private final ModelRenderer cube_r17;
    private final ModelRenderer cube_r18;
    private final ModelRenderer cube_r19;
    private final ModelRenderer cube_r20;
    private final ModelRenderer cube_r21;
    private final ModelRenderer cube_r22;
    private final ModelRenderer cube_r23;
    private final ModelRenderer cube_r24;
    private final ModelRenderer cube_r25;
    private final ModelRenderer cube_r26;
    private final ModelRenderer Body;
    /**
     * Chain of four bones where each is a child of the one before. A rotation on tailBone1
     * therefore carries tailBone2 to tailBone4 and everything hung under them.
     */
    private final ModelRenderer tailBone1;
    private final ModelRenderer tailBone2;
    private final ModelRenderer tailBone3;
    private final ModelRenderer tailBone4;
    private final ModelRenderer tail2_r1;
    private final ModelRenderer cube_r27;
    private final ModelRenderer cube_r28;
    private final ModelRenderer cube_r29;
    private final ModelRenderer tail2_r2;
    private final ModelRenderer tail2_r3;
    private final ModelRenderer tail2_r4;
    private final ModelRenderer tail2_r5;
    private final ModelRenderer RightArm;
    private final ModelRenderer RightArmLayer_r1;
    private final ModelRenderer LeftArm;
    private final ModelRenderer LeftArmLayer_r1;
    private final ModelRenderer RightLeg;
    private final ModelRenderer toe_r1;
    private final ModelRenderer toe_r2;
    private final ModelRenderer toe_r3;
    private final ModelRenderer toetip_r1;
    private final ModelRenderer claw_r1;
    private final ModelRenderer toetip_r2;
    private final ModelRenderer toetip_r3;
    private final ModelRenderer toetip_r4;
    private final ModelRenderer toetip_r5;
    private final ModelRenderer toetip_r6;
    private final ModelRenderer claw_r2;
    private final ModelRenderer claw_r3;
    private final ModelRenderer claw_r4;
    private final ModelRenderer RightLegLayer_r1;
    private final ModelRenderer RightLegLayer_r2;
    private final ModelRenderer RightLegLayer_r3;
    private final ModelRenderer LeftLeg;
    private final ModelRenderer toetip_r7;
    private final ModelRenderer toetip_r8;
    private final ModelRenderer toetip_r9;
    private final ModelRenderer claw_r5;
    private final ModelRenderer LeftLegLayer_r1;
    private final ModelRenderer claw_r6;
    private final ModelRenderer toetip_r10;
    private final ModelRenderer claw_r7;
    private final ModelRenderer claw_r8;
    private final ModelRenderer toetip_r11;
    private final ModelRenderer toetip_r12;
    private final ModelRenderer toe_r4;
    private final ModelRenderer toe_r5;
    private final ModelRenderer toe_r6;
    private final ModelRenderer LeftLegLayer_r2;
    private final ModelRenderer LeftLegLayer_r3;

    /**
     * Each part is created, given its pivot with func_78793_a, attached to its parent with
     * func_78792_a, given start angles with setRotationAngle, and then given boxes. A parent must
     * be assigned before any child is attached to it. Because the fields are final, the compiler
     * rejects any use of a field before its assignment.
     */
    public SeiryuHeavyPartial2Model() {
        // Passes 0f to the MorphModel constructor; all the geometry is added below rather than by
        // the base class.
        super(0f);

        // Both values are 128. Every func_78784_a pair used below stays under this: the largest
        // first value is 98 and the largest second value is 102, so new offsets must also fit.
        field_78090_t = 128;
        field_78089_u = 128;

        // Head's pivot is at the origin and it carries four boxes of its own. All head pieces
        // after it, including the oniHorns group, are its children and move with it.
        Head = new ModelRenderer(this);
        Head.func_78793_a(0.0F, 0.0F, 0.0F);
        Head.func_78784_a(0, 102).func_228303_a_(-3.0F, -7.0F, -3.0F, 6.0F, 1.0F, 6.0F, 1.0F, false);
        Head.func_78784_a(32, 21).func_228303_a_(-4.0F, -7.0F, -4.0F, 8.0F, 7.0F, 8.0F, 0.3F, false);
        Head.func_78784_a(8, 95).func_228303_a_(-1.0F, -6.0F, -5.32F, 2.0F, 2.0F, 2.0F, 0.0F, false);
        Head.func_78784_a(56, 92).func_228303_a_(-1.0F, -4.0F, -6.0F, 2.0F, 1.0F, 3.0F, 0.1F, false);

        // Mirrored by crest_r2. The pivot x is negated, the second and third angles are negated,
        // and the box x range is flipped (-0.5188..1.4812 against -1.4812..0.5188). Edit both
        // together to keep the head symmetric.
        crest_r1 = new ModelRenderer(this);
        crest_r1.func_78793_a(2.3188F, -6.8996F, -3.9468F);
        Head.func_78792_a(crest_r1);
        setRotationAngle(crest_r1, 1.4623F, 0.0298F, 1.2922F);
        crest_r1.func_78784_a(84, 36).func_228303_a_(-0.5188F, -1.0004F, -2.0532F, 2.0F, 1.0F, 4.0F, 0.1F, false);

        cube_r1 = new ModelRenderer(this);
        cube_r1.func_78793_a(0.0F, -6.0F, -4.0F);
        Head.func_78792_a(cube_r1);
        setRotationAngle(cube_r1, 0.0F, 0.0F, -0.7854F);
        cube_r1.func_78784_a(96, 35).func_228303_a_(-1.0F, -1.0F, -1.36F, 2.0F, 2.0F, 2.0F, 0.0F, false);

        // cube_r2 to cube_r7 form three mirrored pairs: r2 with r6, r3 with r7, and r4 with r5.
        // Within each pair the pivot x is negated and the second and third angles change sign,
        // while the other values match.
        cube_r2 = new ModelRenderer(this);
        cube_r2.func_78793_a(2.6246F, -10.9057F, -2.4084F);
        Head.func_78792_a(cube_r2);
        setRotationAngle(cube_r2, 0.1537F, -0.4755F, 0.1409F);
        cube_r2.func_78784_a(74, 89).func_228303_a_(-1.0F, -4.0F, -1.5F, 2.0F, 6.0F, 2.0F, -0.15F, false);

        cube_r3 = new ModelRenderer(this);
        cube_r3.func_78793_a(2.0F, -8.0F, -2.0F);
        Head.func_78792_a(cube_r3);
        setRotationAngle(cube_r3, 0.1537F, -0.4755F, 0.1409F);
        cube_r3.func_78784_a(94, 67).func_228303_a_(-1.0F, -2.0F, -1.5F, 2.0F, 3.0F, 2.0F, 0.0F, false);

        cube_r4 = new ModelRenderer(this);
        cube_r4.func_78793_a(3.5842F, -16.1803F, -2.8148F);
        Head.func_78792_a(cube_r4);
        setRotationAngle(cube_r4, -0.0645F, -0.4755F, 0.1409F);
        cube_r4.func_78784_a(40, 92).func_228303_a_(-1.0F, -2.0F, -1.5F, 2.0F, 4.0F, 2.0F, -0.16F, false);

        cube_r5 = new ModelRenderer(this);
        cube_r5.func_78793_a(-3.5842F, -16.1803F, -2.8148F);
        Head.func_78792_a(cube_r5);
        setRotationAngle(cube_r5, -0.0645F, 0.4755F, -0.1409F);
        cube_r5.func_78784_a(48, 92).func_228303_a_(-1.0F, -2.0F, -1.5F, 2.0F, 4.0F, 2.0F, -0.16F, false);

        cube_r6 = new ModelRenderer(this);
        cube_r6.func_78793_a(-2.6246F, -10.9057F, -2.4084F);
        Head.func_78792_a(cube_r6);
        setRotationAngle(cube_r6, 0.1537F, 0.4755F, -0.1409F);
        cube_r6.func_78784_a(36, 66).func_228303_a_(-1.0F, -4.0F, -1.5F, 2.0F, 6.0F, 2.0F, -0.15F, false);

        cube_r7 = new ModelRenderer(this);
        cube_r7.func_78793_a(-2.0F, -8.0F, -2.0F);
        Head.func_78792_a(cube_r7);
        setRotationAngle(cube_r7, 0.1537F, 0.4755F, -0.1409F);
        cube_r7.func_78784_a(94, 62).func_228303_a_(-1.0F, -2.0F, -1.5F, 2.0F, 3.0F, 2.0F, 0.0F, false);

        // cube_r8 to cube_r13 are two mirrored sets of three. r8, r9 and r10 sit at positive pivot
        // x, and r12, r13 and r11 sit at the matching negative x with the third angle negated.
        // cube_r8 and cube_r10 share one pivot and differ only in angle and box.
        cube_r8 = new ModelRenderer(this);
        cube_r8.func_78793_a(6.6002F, -7.5322F, 0.0F);
        Head.func_78792_a(cube_r8);
        setRotationAngle(cube_r8, 0.0F, 0.0F, -1.1345F);
        cube_r8.func_78784_a(0, 95).func_228303_a_(-0.6992F, -0.1901F, -1.0F, 2.0F, 2.0F, 2.0F, -0.35F, false);

        cube_r9 = new ModelRenderer(this);
        cube_r9.func_78793_a(7.0464F, -7.9057F, 0.0F);
        Head.func_78792_a(cube_r9);
        setRotationAngle(cube_r9, 0.0F, 0.0F, -0.1309F);
        cube_r9.func_78784_a(84, 16).func_228303_a_(-4.0975F, -0.2591F, -1.0F, 5.0F, 2.0F, 2.0F, -0.3F, false);

        cube_r10 = new ModelRenderer(this);
        cube_r10.func_78793_a(6.6002F, -7.5322F, 0.0F);
        Head.func_78792_a(cube_r10);
        setRotationAngle(cube_r10, 0.0F, 0.0F, -1.5708F);
        cube_r10.func_78784_a(86, 81).func_228303_a_(-0.1052F, 0.0749F, -1.0F, 4.0F, 2.0F, 2.0F, -0.36F, false);

        cube_r11 = new ModelRenderer(this);
        cube_r11.func_78793_a(-6.6002F, -7.5322F, 0.0F);
        Head.func_78792_a(cube_r11);
        setRotationAngle(cube_r11, 0.0F, 0.0F, 1.5708F);
        cube_r11.func_78784_a(86, 85).func_228303_a_(-3.8948F, 0.0749F, -1.0F, 4.0F, 2.0F, 2.0F, -0.36F, false);

        cube_r12 = new ModelRenderer(this);
        cube_r12.func_78793_a(-6.6002F, -7.5322F, 0.0F);
        Head.func_78792_a(cube_r12);
        setRotationAngle(cube_r12, 0.0F, 0.0F, 1.1345F);
        cube_r12.func_78784_a(94, 89).func_228303_a_(-1.3008F, -0.1901F, -1.0F, 2.0F, 2.0F, 2.0F, -0.35F, false);

        cube_r13 = new ModelRenderer(this);
        cube_r13.func_78793_a(-7.0464F, -7.9057F, 0.0F);
        Head.func_78792_a(cube_r13);
        setRotationAngle(cube_r13, 0.0F, 0.0F, 0.1309F);
        cube_r13.func_78784_a(84, 12).func_228303_a_(-0.9025F, -0.2591F, -1.0F, 5.0F, 2.0F, 2.0F, -0.3F, false);

        // HeadLayer_r1 and HeadLayer_r2 share the pivot (0, -3.5, -4.1). Their second and third
        // angles are negated and their box x ranges are flipped, making them a left/right pair.
        HeadLayer_r1 = new ModelRenderer(this);
        HeadLayer_r1.func_78793_a(0.0F, -3.5F, -4.1F);
        Head.func_78792_a(HeadLayer_r1);
        setRotationAngle(HeadLayer_r1, 0.7494F, -0.1284F, -0.1186F);
        HeadLayer_r1.func_78784_a(96, 10).func_228303_a_(1.0F, -0.5F, -0.5F, 3.0F, 1.0F, 1.0F, 0.2F, false);

        cube_r14 = new ModelRenderer(this);
        cube_r14.func_78793_a(2.0F, -5.0F, -3.0F);
        Head.func_78792_a(cube_r14);
        setRotationAngle(cube_r14, 0.0F, -0.0873F, 0.0F);
        cube_r14.func_78784_a(84, 73).func_228303_a_(-2.0F, -1.0F, -1.45F, 4.0F, 2.0F, 2.0F, 0.0F, false);

        cube_r15 = new ModelRenderer(this);
        cube_r15.func_78793_a(-2.0F, -5.0F, -3.0F);
        Head.func_78792_a(cube_r15);
        setRotationAngle(cube_r15, 0.0F, 0.0873F, 0.0F);
        cube_r15.func_78784_a(84, 41).func_228303_a_(-2.0F, -1.0F, -1.45F, 4.0F, 2.0F, 2.0F, 0.0F, false);

        cube_r16 = new ModelRenderer(this);
        cube_r16.func_78793_a(0.0F, -4.0F, -4.0F);
        Head.func_78792_a(cube_r16);
        setRotationAngle(cube_r16, -0.7418F, 0.0F, 0.0F);
        cube_r16.func_78784_a(28, 96).func_228303_a_(-1.0F, -1.0F, -1.32F, 2.0F, 2.0F, 2.0F, 0.01F, false);

        crest_r2 = new ModelRenderer(this);
        crest_r2.func_78793_a(-2.3188F, -6.8996F, -3.9468F);
        Head.func_78792_a(crest_r2);
        setRotationAngle(crest_r2, 1.4623F, -0.0298F, -1.2922F);
        crest_r2.func_78784_a(84, 20).func_228303_a_(-1.4812F, -1.0004F, -2.0532F, 2.0F, 1.0F, 4.0F, 0.1F, false);

        HeadLayer_r2 = new ModelRenderer(this);
        HeadLayer_r2.func_78793_a(0.0F, -3.5F, -4.1F);
        Head.func_78792_a(HeadLayer_r2);
        setRotationAngle(HeadLayer_r2, 0.7494F, 0.1284F, 0.1186F);
        HeadLayer_r2.func_78784_a(22, 50).func_228303_a_(-4.0F, -0.5F, -0.5F, 3.0F, 1.0F, 1.0F, 0.2F, false);

        // Pivot at the origin with no angles or boxes, so attaching it changes no geometry. It
        // exists only as the switch point used in func_225597_a_.
        oniHorns = new ModelRenderer(this);
        oniHorns.func_78793_a(0.0F, 0.0F, 0.0F);
        Head.func_78792_a(oniHorns);


        // cube_r17 to cube_r21 hang at pivot x 7.0503, and cube_r22 to cube_r26 hang at -7.0503 as
        // their mirrors: r18 with r22, r21 with r23, r17 with r24, r19 with r25, and r20 with r26.
        // cube_r18 and cube_r22 alone use y -9.5322 instead of -9.1281.
        cube_r17 = new ModelRenderer(this);
        cube_r17.func_78793_a(7.0503F, -9.1281F, -1.7087F);
        oniHorns.func_78792_a(cube_r17);
        setRotationAngle(cube_r17, -0.2978F, -0.1848F, -2.1102F);
        cube_r17.func_78784_a(92, 93).func_228303_a_(-1.489F, 3.0803F, -1.4F, 3.0F, 2.0F, 2.0F, 0.2F, false);

        cube_r18 = new ModelRenderer(this);
        cube_r18.func_78793_a(7.0503F, -9.5322F, -1.7087F);
        oniHorns.func_78792_a(cube_r18);
        setRotationAngle(cube_r18, -0.3463F, 0.0447F, -1.4477F);
        cube_r18.func_78784_a(86, 58).func_228303_a_(-2.5565F, 3.0038F, -1.4F, 4.0F, 2.0F, 2.0F, 0.25F, false);

        cube_r19 = new ModelRenderer(this);
        cube_r19.func_78793_a(7.0503F, -9.1281F, -1.7087F);
        oniHorns.func_78792_a(cube_r19);
        setRotationAngle(cube_r19, -0.2719F, 0.2217F, -0.9031F);
        cube_r19.func_78784_a(30, 92).func_228303_a_(-2.5999F, 3.3983F, -1.35F, 3.0F, 2.0F, 2.0F, 0.35F, false);

        cube_r20 = new ModelRenderer(this);
        cube_r20.func_78793_a(7.0503F, -9.1281F, -1.7087F);
        oniHorns.func_78792_a(cube_r20);
        setRotationAngle(cube_r20, -0.019F, 0.5651F, -0.0986F);
        cube_r20.func_78784_a(66, 59).func_228303_a_(-6.0889F, 3.7267F, -0.9254F, 8.0F, 2.0F, 2.0F, 0.4F, false);

        cube_r21 = new ModelRenderer(this);
        cube_r21.func_78793_a(7.0503F, -9.1281F, -1.7087F);
        oniHorns.func_78792_a(cube_r21);
        setRotationAngle(cube_r21, -0.3414F, 0.0741F, -1.3654F);
        cube_r21.func_78784_a(88, 2).func_228303_a_(3.4465F, 1.0268F, -1.4F, 4.0F, 2.0F, 2.0F, 0.15F, false);

        cube_r22 = new ModelRenderer(this);
        cube_r22.func_78793_a(-7.0503F, -9.5322F, -1.7087F);
        oniHorns.func_78792_a(cube_r22);
        setRotationAngle(cube_r22, -0.3463F, -0.0447F, 1.4477F);
        cube_r22.func_78784_a(84, 77).func_228303_a_(-1.4435F, 3.0038F, -1.4F, 4.0F, 2.0F, 2.0F, 0.25F, false);

        cube_r23 = new ModelRenderer(this);
        cube_r23.func_78793_a(-7.0503F, -9.1281F, -1.7087F);
        oniHorns.func_78792_a(cube_r23);
        setRotationAngle(cube_r23, -0.3414F, -0.0741F, 1.3654F);
        cube_r23.func_78784_a(82, 89).func_228303_a_(-7.4465F, 1.0268F, -1.4F, 4.0F, 2.0F, 2.0F, 0.15F, false);

        cube_r24 = new ModelRenderer(this);
        cube_r24.func_78793_a(-7.0503F, -9.1281F, -1.7087F);
        oniHorns.func_78792_a(cube_r24);
        setRotationAngle(cube_r24, -0.2978F, 0.1848F, 2.1102F);
        cube_r24.func_78784_a(82, 93).func_228303_a_(-1.511F, 3.0803F, -1.4F, 3.0F, 2.0F, 2.0F, 0.2F, false);

        cube_r25 = new ModelRenderer(this);
        cube_r25.func_78793_a(-7.0503F, -9.1281F, -1.7087F);
        oniHorns.func_78792_a(cube_r25);
        setRotationAngle(cube_r25, -0.2719F, -0.2217F, 0.9031F);
        cube_r25.func_78784_a(20, 90).func_228303_a_(-0.4001F, 3.3983F, -1.35F, 3.0F, 2.0F, 2.0F, 0.35F, false);

        cube_r26 = new ModelRenderer(this);
        cube_r26.func_78793_a(-7.0503F, -9.1281F, -1.7087F);
        oniHorns.func_78792_a(cube_r26);
        setRotationAngle(cube_r26, -0.019F, -0.5651F, 0.0986F);
        cube_r26.func_78784_a(40, 17).func_228303_a_(-1.9111F, 3.7267F, -0.9254F, 8.0F, 2.0F, 2.0F, 0.4F, false);

        // Body's pivot is at the origin with two boxes. The whole tail chain hangs under it, so
        // anything that turns Body, such as the swing twist below, also turns the tail.
        Body = new ModelRenderer(this);
        Body.func_78793_a(0.0F, 0.0F, 0.0F);
        Body.func_78784_a(16, 78).func_228303_a_(-4.0F, 0.0F, -2.4F, 8.0F, 5.0F, 1.0F, 0.24F, false);
        Body.func_78784_a(40, 0).func_228303_a_(-4.0F, 0.0F, -2.0F, 8.0F, 13.0F, 4.0F, 0.25F, false);

        // The first tail bone is pivoted near the lower back of Body and starts with an X angle of
        // -0.2618. func_225597_a_ only rewrites the Y angle of the tail bones, so these
        // constructor X angles remain as the tail's resting curve.
        tailBone1 = new ModelRenderer(this);
        tailBone1.func_78793_a(0.0F, 10.7103F, 2.0661F);
        Body.func_78792_a(tailBone1);
        setRotationAngle(tailBone1, -0.2618F, 0.0F, 0.0F);
        tailBone1.func_78784_a(32, 36).func_228303_a_(-3.0F, -3.7103F, -0.0661F, 6.0F, 7.0F, 9.0F, 0.0F, false);
        tailBone1.func_78784_a(64, 63).func_228303_a_(0.0F, -6.7103F, -0.0661F, 0.0F, 3.0F, 9.0F, 0.0F, false);

        // Its pivot is relative to tailBone1, so moving tailBone1's pivot or boxes shifts every
        // later bone as well.
        tailBone2 = new ModelRenderer(this);
        tailBone2.func_78793_a(0.0F, -0.5795F, 9.1323F);
        tailBone1.func_78792_a(tailBone2);
        setRotationAngle(tailBone2, 0.1309F, 0.0F, 0.0F);
        tailBone2.func_78784_a(0, 0).func_228303_a_(-3.0F, -3.2906F, -1.1224F, 6.0F, 7.0F, 14.0F, -0.5F, false);
        tailBone2.func_78784_a(0, 50).func_228303_a_(0.0F, -5.1308F, -0.1984F, 0.0F, 3.0F, 11.0F, 0.0F, false);

        tailBone3 = new ModelRenderer(this);
        tailBone3.func_78793_a(0.0F, 0.4214F, 11.8208F);
        tailBone2.func_78792_a(tailBone3);
        setRotationAngle(tailBone3, 0.2618F, 0.0F, 0.0F);
        tailBone3.func_78784_a(0, 21).func_228303_a_(-2.0F, -2.5522F, -1.0192F, 4.0F, 5.0F, 12.0F, 0.0F, false);
        tailBone3.func_78784_a(22, 52).func_228303_a_(0.0F, -4.5522F, -0.0192F, 0.0F, 3.0F, 11.0F, 0.0F, false);

        // tailBone4 carries no boxes itself; the eight parts after it are its children. It still
        // takes part in the sway because its own Y angle is animated.
        tailBone4 = new ModelRenderer(this);
        tailBone4.func_78793_a(0.0F, 0.1044F, 10.5385F);
        tailBone3.func_78792_a(tailBone4);
        setRotationAngle(tailBone4, 0.3927F, 0.0F, 0.0F);


        // tail2_r1 and cube_r27 to cube_r29 all use the same first angle, -0.1309, and lie in the
        // middle plane (x 0, or a box spanning -1 to 1).
        tail2_r1 = new ModelRenderer(this);
        tail2_r1.func_78793_a(0.0F, -0.0761F, -3.8711F);
        tailBone4.func_78792_a(tail2_r1);
        setRotationAngle(tail2_r1, -0.1309F, 0.0F, 0.0F);
        tail2_r1.func_78784_a(64, 26).func_228303_a_(-1.0F, -2.0F, 4.0F, 2.0F, 3.0F, 7.0F, 0.5F, false);
        tail2_r1.func_78784_a(24, 84).func_228303_a_(-1.0F, -2.0F, 8.0F, 2.0F, 3.0F, 3.0F, 1.0F, false);

        cube_r27 = new ModelRenderer(this);
        cube_r27.func_78793_a(0.0F, 5.9239F, 5.1289F);
        tailBone4.func_78792_a(cube_r27);
        setRotationAngle(cube_r27, -0.1309F, 0.0F, 0.0F);
        cube_r27.func_78784_a(82, 63).func_228303_a_(0.0F, -3.0F, -3.0F, 0.0F, 4.0F, 6.0F, 0.0F, false);

        cube_r28 = new ModelRenderer(this);
        cube_r28.func_78793_a(0.0F, 2.9239F, 10.1289F);
        tailBone4.func_78792_a(cube_r28);
        setRotationAngle(cube_r28, -0.1309F, 0.0F, 0.0F);
        cube_r28.func_78784_a(82, 47).func_228303_a_(0.0F, -4.0F, -3.0F, 0.0F, 5.0F, 6.0F, 0.0F, false);

        cube_r29 = new ModelRenderer(this);
        cube_r29.func_78793_a(0.0F, -2.0761F, 6.1289F);
        tailBone4.func_78792_a(cube_r29);
        setRotationAngle(cube_r29, -0.1309F, 0.0F, 0.0F);
        cube_r29.func_78784_a(82, 26).func_228303_a_(0.0F, -3.0F, -3.0F, 0.0F, 4.0F, 6.0F, 0.0F, false);

        // tail2_r2 to tail2_r5 are two mirrored pairs: r2 with r4, and r3 with r5. Each pair
        // negates the pivot x and the second and third angles. Every one is a box with zero width
        // on its first axis.
        tail2_r2 = new ModelRenderer(this);
        tail2_r2.func_78793_a(-1.938F, -5.267F, -3.1877F);
        tailBone4.func_78792_a(tail2_r2);
        setRotationAngle(tail2_r2, -0.1188F, -0.0552F, -0.4331F);
        tail2_r2.func_78784_a(64, 83).func_228303_a_(-1.0F, -2.0F, 7.0F, 0.0F, 4.0F, 5.0F, 0.0F, false);

        tail2_r3 = new ModelRenderer(this);
        tail2_r3.func_78793_a(-3.7515F, 3.2849F, -4.3136F);
        tailBone4.func_78792_a(tail2_r3);
        setRotationAngle(tail2_r3, -0.1188F, 0.0552F, 0.4331F);
        tail2_r3.func_78784_a(54, 83).func_228303_a_(1.0F, -2.0F, 7.0F, 0.0F, 4.0F, 5.0F, 0.0F, false);

        tail2_r4 = new ModelRenderer(this);
        tail2_r4.func_78793_a(1.938F, -5.267F, -3.1877F);
        tailBone4.func_78792_a(tail2_r4);
        setRotationAngle(tail2_r4, -0.1188F, 0.0552F, 0.4331F);
        tail2_r4.func_78784_a(44, 83).func_228303_a_(1.0F, -2.0F, 7.0F, 0.0F, 4.0F, 5.0F, 0.0F, false);

        tail2_r5 = new ModelRenderer(this);
        tail2_r5.func_78793_a(3.7515F, 3.2849F, -4.3136F);
        tailBone4.func_78792_a(tail2_r5);
        setRotationAngle(tail2_r5, -0.1188F, -0.0552F, -0.4331F);
        tail2_r5.func_78784_a(34, 83).func_228303_a_(-1.0F, -2.0F, 7.0F, 0.0F, 4.0F, 5.0F, 0.0F, false);

        // RightArm's pivot sits at x -5 and LeftArm's at +5. Each arm has two stacked boxes plus
        // one rotated child, and the arm boxes are offset so they extend outward from their pivot.
        RightArm = new ModelRenderer(this);
        RightArm.func_78793_a(-5.0F, 2.0F, 0.0F);
        RightArm.func_78784_a(36, 74).func_228303_a_(-3.0F, -3.0F, -2.0F, 4.0F, 5.0F, 4.0F, 0.35F, false);
        RightArm.func_78784_a(20, 66).func_228303_a_(-3.0F, 2.0F, -2.0F, 4.0F, 8.0F, 4.0F, 0.25F, false);

        RightArmLayer_r1 = new ModelRenderer(this);
        RightArmLayer_r1.func_78793_a(-1.0F, 9.0F, 0.0F);
        RightArm.func_78792_a(RightArmLayer_r1);
        setRotationAngle(RightArmLayer_r1, 0.0F, 0.0F, 1.5272F);
        RightArmLayer_r1.func_78784_a(68, 75).func_228303_a_(-2.5F, -2.0F, -2.0F, 4.0F, 4.0F, 4.0F, 0.4F, false);

        LeftArm = new ModelRenderer(this);
        LeftArm.func_78793_a(5.0F, 2.0F, 0.0F);
        LeftArm.func_78784_a(0, 75).func_228303_a_(-1.0F, -3.0F, -2.0F, 4.0F, 5.0F, 4.0F, 0.35F, false);
        LeftArm.func_78784_a(66, 47).func_228303_a_(-1.0F, 2.0F, -2.0F, 4.0F, 8.0F, 4.0F, 0.25F, false);

        LeftArmLayer_r1 = new ModelRenderer(this);
        LeftArmLayer_r1.func_78793_a(1.0F, 9.0F, 0.0F);
        LeftArm.func_78792_a(LeftArmLayer_r1);
        setRotationAngle(LeftArmLayer_r1, 0.0F, 0.0F, -1.5272F);
        // Reuses RightArmLayer_r1's 68,75 texture offset. It is the only box in the model passed
        // true as the last func_228303_a_ argument, which lets the two arms share that texture
        // region.
        LeftArmLayer_r1.func_78784_a(68, 75).func_228303_a_(-1.5F, -2.0F, -2.0F, 4.0F, 4.0F, 4.0F, 0.4F, true);

        // RightLeg carries no boxes of its own. All of its geometry is in sixteen children: three
        // toe, six toetip, four claw and three RightLegLayer parts. Its Y angle of 0.3054 turns
        // every one of them.
        RightLeg = new ModelRenderer(this);
        RightLeg.func_78793_a(-2.9F, 12.0F, 0.0F);
        setRotationAngle(RightLeg, 0.0F, 0.3054F, 0.0F);


        toe_r1 = new ModelRenderer(this);
        toe_r1.func_78793_a(-2.1F, 9.5058F, -1.75F);
        RightLeg.func_78792_a(toe_r1);
        setRotationAngle(toe_r1, 0.8727F, 0.5236F, 0.0F);
        toe_r1.func_78784_a(94, 25).func_228303_a_(-0.5F, -0.015F, -1.6625F, 1.0F, 2.0F, 3.0F, 0.0F, false);

        toe_r2 = new ModelRenderer(this);
        toe_r2.func_78793_a(-2.1F, 9.5058F, -1.75F);
        RightLeg.func_78792_a(toe_r2);
        setRotationAngle(toe_r2, 0.9379F, 0.6045F, 0.1218F);
        toe_r2.func_78784_a(20, 94).func_228303_a_(-1.405F, 0.035F, -1.7874F, 1.0F, 2.0F, 3.0F, 0.0F, false);

        toe_r3 = new ModelRenderer(this);
        toe_r3.func_78793_a(-2.1F, 9.5058F, -1.75F);
        RightLeg.func_78792_a(toe_r3);
        setRotationAngle(toe_r3, 0.8215F, 0.4368F, -0.1106F);
        toe_r3.func_78784_a(66, 92).func_228303_a_(0.405F, 0.035F, -1.7874F, 1.0F, 2.0F, 3.0F, 0.0F, false);

        toetip_r1 = new ModelRenderer(this);
        toetip_r1.func_78793_a(1.5385F, 11.0058F, -1.1747F);
        RightLeg.func_78792_a(toetip_r1);
        setRotationAngle(toetip_r1, 0.0F, -0.48F, 0.0F);
        toetip_r1.func_78784_a(84, 6).func_228303_a_(-0.8885F, -1.0058F, -0.7977F, 2.0F, 2.0F, 4.0F, 0.01F, false);

        claw_r1 = new ModelRenderer(this);
        claw_r1.func_78793_a(1.5385F, 11.0058F, -1.1747F);
        RightLeg.func_78792_a(claw_r1);
        setRotationAngle(claw_r1, 0.5486F, -0.3874F, 0.025F);
        claw_r1.func_78784_a(68, 97).func_228303_a_(-0.4685F, -0.8686F, -1.5999F, 1.0F, 1.0F, 2.0F, 0.0F, false);

        toetip_r2 = new ModelRenderer(this);
        toetip_r2.func_78793_a(-2.1F, 9.5058F, -1.75F);
        RightLeg.func_78792_a(toetip_r2);
        setRotationAngle(toetip_r2, 0.0F, 0.1309F, 0.0F);
        toetip_r2.func_78784_a(92, 97).func_228303_a_(0.7521F, 0.4942F, -2.9963F, 2.0F, 2.0F, 1.0F, 0.05F, false);
        toetip_r2.func_78784_a(0, 90).func_228303_a_(0.7521F, 0.4942F, -1.9963F, 2.0F, 2.0F, 3.0F, 0.0F, false);

        toetip_r3 = new ModelRenderer(this);
        toetip_r3.func_78793_a(-3.3608F, 11.0845F, -3.9339F);
        RightLeg.func_78792_a(toetip_r3);
        setRotationAngle(toetip_r3, 0.2182F, 0.5236F, 0.0F);
        toetip_r3.func_78784_a(86, 97).func_228303_a_(-1.0F, -1.0F, -0.5F, 2.0F, 2.0F, 1.0F, 0.05F, false);

        toetip_r4 = new ModelRenderer(this);
        toetip_r4.func_78793_a(-2.1F, 9.5058F, -1.75F);
        RightLeg.func_78792_a(toetip_r4);
        setRotationAngle(toetip_r4, 0.0F, 0.5236F, 0.0F);
        toetip_r4.func_78784_a(96, 6).func_228303_a_(-1.0F, 0.4942F, -2.25F, 2.0F, 2.0F, 2.0F, 0.0F, false);

        toetip_r5 = new ModelRenderer(this);
        toetip_r5.func_78793_a(-5.3178F, 10.1312F, -4.2191F);
        RightLeg.func_78792_a(toetip_r5);
        setRotationAngle(toetip_r5, 0.3054F, 0.9163F, 0.0F);
        toetip_r5.func_78784_a(80, 97).func_228303_a_(-2.7521F, 0.4942F, 1.0037F, 2.0F, 2.0F, 1.0F, 0.05F, false);

        toetip_r6 = new ModelRenderer(this);
        toetip_r6.func_78793_a(-2.1F, 9.5058F, -1.75F);
        RightLeg.func_78792_a(toetip_r6);
        setRotationAngle(toetip_r6, 0.0F, 0.9163F, 0.0F);
        toetip_r6.func_78784_a(74, 83).func_228303_a_(-2.7521F, 0.4942F, -1.9963F, 2.0F, 2.0F, 4.0F, 0.0F, false);

        claw_r2 = new ModelRenderer(this);
        claw_r2.func_78793_a(-3.1F, 10.5058F, -2.75F);
        RightLeg.func_78792_a(claw_r2);
        setRotationAngle(claw_r2, 0.5254F, 0.9544F, -0.04F);
        claw_r2.func_78784_a(98, 12).func_228303_a_(-2.3287F, -0.5666F, -3.25F, 1.0F, 1.0F, 2.0F, 0.0F, false);

        claw_r3 = new ModelRenderer(this);
        claw_r3.func_78793_a(-3.1F, 10.5058F, -2.75F);
        RightLeg.func_78792_a(claw_r3);
        setRotationAngle(claw_r3, 0.3491F, 0.5236F, 0.0F);
        claw_r3.func_78784_a(96, 39).func_228303_a_(-0.1F, -0.5666F, -3.7001F, 1.0F, 1.0F, 2.0F, 0.0F, false);

        claw_r4 = new ModelRenderer(this);
        claw_r4.func_78793_a(-2.1F, 9.5058F, -2.75F);
        RightLeg.func_78792_a(claw_r4);
        setRotationAngle(claw_r4, 0.5166F, 0.0924F, 0.0232F);
        claw_r4.func_78784_a(56, 96).func_228303_a_(1.05F, -0.3022F, -4.05F, 1.0F, 1.0F, 2.0F, 0.0F, false);

        RightLegLayer_r1 = new ModelRenderer(this);
        RightLegLayer_r1.func_78793_a(-2.0F, 7.0F, 1.0F);
        RightLeg.func_78792_a(RightLegLayer_r1);
        setRotationAngle(RightLegLayer_r1, -1.5272F, 0.0F, 0.0F);
        RightLegLayer_r1.func_78784_a(44, 63).func_228303_a_(-0.1F, -2.0F, -2.0F, 3.0F, 4.0F, 7.0F, 0.25F, false);

        RightLegLayer_r2 = new ModelRenderer(this);
        RightLegLayer_r2.func_78793_a(-0.4F, 1.4511F, -0.5694F);
        RightLeg.func_78792_a(RightLegLayer_r2);
        setRotationAngle(RightLegLayer_r2, 1.1345F, 0.0F, 0.0F);
        RightLegLayer_r2.func_78784_a(64, 16).func_228303_a_(-2.0F, -2.0F, -4.5F, 4.0F, 4.0F, 6.0F, 0.35F, false);

        RightLegLayer_r3 = new ModelRenderer(this);
        RightLegLayer_r3.func_78793_a(-1.0F, 5.0F, -1.0F);
        RightLeg.func_78792_a(RightLegLayer_r3);
        setRotationAngle(RightLegLayer_r3, -0.3054F, 0.0F, 0.0F);
        RightLegLayer_r3.func_78784_a(44, 52).func_228303_a_(-1.4F, -2.0F, -2.0F, 4.0F, 4.0F, 7.0F, 0.25F, false);

        // LeftLeg mirrors RightLeg, with pivot x 2.9 and a Y angle of -0.3054. It also has sixteen
        // children with mirrored pivots, angles and box ranges.
        LeftLeg = new ModelRenderer(this);
        LeftLeg.func_78793_a(2.9F, 12.0F, 0.0F);
        setRotationAngle(LeftLeg, 0.0F, -0.3054F, 0.0F);


        toetip_r7 = new ModelRenderer(this);
        toetip_r7.func_78793_a(2.1F, 9.5058F, -1.75F);
        LeftLeg.func_78792_a(toetip_r7);
        setRotationAngle(toetip_r7, 0.0F, -0.1309F, 0.0F);
        toetip_r7.func_78784_a(10, 90).func_228303_a_(-2.7521F, 0.4942F, -1.9963F, 2.0F, 2.0F, 3.0F, 0.0F, false);
        toetip_r7.func_78784_a(74, 97).func_228303_a_(-2.7521F, 0.4942F, -2.9963F, 2.0F, 2.0F, 1.0F, 0.05F, false);

        toetip_r8 = new ModelRenderer(this);
        toetip_r8.func_78793_a(2.1F, 9.5058F, -1.75F);
        LeftLeg.func_78792_a(toetip_r8);
        setRotationAngle(toetip_r8, 0.0F, -0.5236F, 0.0F);
        toetip_r8.func_78784_a(96, 20).func_228303_a_(-1.0F, 0.4942F, -2.25F, 2.0F, 2.0F, 2.0F, 0.0F, false);

        toetip_r9 = new ModelRenderer(this);
        toetip_r9.func_78793_a(2.1F, 9.5058F, -1.75F);
        LeftLeg.func_78792_a(toetip_r9);
        setRotationAngle(toetip_r9, 0.0F, -0.9163F, 0.0F);
        toetip_r9.func_78784_a(12, 84).func_228303_a_(0.7521F, 0.4942F, -1.9963F, 2.0F, 2.0F, 4.0F, 0.0F, false);

        claw_r5 = new ModelRenderer(this);
        claw_r5.func_78793_a(2.1F, 9.5058F, -2.75F);
        LeftLeg.func_78792_a(claw_r5);
        setRotationAngle(claw_r5, 0.5166F, -0.0924F, -0.0232F);
        claw_r5.func_78784_a(96, 72).func_228303_a_(-2.05F, -0.3022F, -4.05F, 1.0F, 1.0F, 2.0F, 0.0F, false);

        LeftLegLayer_r1 = new ModelRenderer(this);
        LeftLegLayer_r1.func_78793_a(1.0F, 5.0F, -1.0F);
        LeftLeg.func_78792_a(LeftLegLayer_r1);
        setRotationAngle(LeftLegLayer_r1, -0.3054F, 0.0F, 0.0F);
        LeftLegLayer_r1.func_78784_a(62, 36).func_228303_a_(-2.6F, -2.0F, -2.0F, 4.0F, 4.0F, 7.0F, 0.25F, false);

        claw_r6 = new ModelRenderer(this);
        claw_r6.func_78793_a(-1.5385F, 11.0058F, -1.1747F);
        LeftLeg.func_78792_a(claw_r6);
        setRotationAngle(claw_r6, 0.5486F, 0.3874F, -0.025F);
        claw_r6.func_78784_a(62, 97).func_228303_a_(-0.5315F, -0.8686F, -1.5999F, 1.0F, 1.0F, 2.0F, 0.0F, false);

        toetip_r10 = new ModelRenderer(this);
        toetip_r10.func_78793_a(-1.5385F, 11.0058F, -1.1747F);
        LeftLeg.func_78792_a(toetip_r10);
        setRotationAngle(toetip_r10, 0.0F, 0.48F, 0.0F);
        toetip_r10.func_78784_a(0, 84).func_228303_a_(-1.1115F, -1.0058F, -0.7977F, 2.0F, 2.0F, 4.0F, 0.01F, false);

        claw_r7 = new ModelRenderer(this);
        claw_r7.func_78793_a(3.1F, 10.5058F, -2.75F);
        LeftLeg.func_78792_a(claw_r7);
        setRotationAngle(claw_r7, 0.3491F, -0.5236F, 0.0F);
        claw_r7.func_78784_a(96, 42).func_228303_a_(-0.9F, -0.5666F, -3.7001F, 1.0F, 1.0F, 2.0F, 0.0F, false);

        claw_r8 = new ModelRenderer(this);
        claw_r8.func_78793_a(3.1F, 10.5058F, -2.75F);
        LeftLeg.func_78792_a(claw_r8);
        setRotationAngle(claw_r8, 0.5254F, -0.9544F, 0.04F);
        claw_r8.func_78784_a(98, 15).func_228303_a_(1.3288F, -0.5666F, -3.25F, 1.0F, 1.0F, 2.0F, 0.0F, false);

        toetip_r11 = new ModelRenderer(this);
        toetip_r11.func_78793_a(5.3178F, 10.1312F, -4.2191F);
        LeftLeg.func_78792_a(toetip_r11);
        setRotationAngle(toetip_r11, 0.3054F, -0.9163F, 0.0F);
        toetip_r11.func_78784_a(96, 78).func_228303_a_(0.7521F, 0.4942F, 1.0037F, 2.0F, 2.0F, 1.0F, 0.05F, false);

        toetip_r12 = new ModelRenderer(this);
        toetip_r12.func_78793_a(3.3608F, 11.0845F, -3.9339F);
        LeftLeg.func_78792_a(toetip_r12);
        setRotationAngle(toetip_r12, 0.2182F, -0.5236F, 0.0F);
        toetip_r12.func_78784_a(96, 75).func_228303_a_(-1.0F, -1.0F, -0.5F, 2.0F, 2.0F, 1.0F, 0.05F, false);

        toe_r4 = new ModelRenderer(this);
        toe_r4.func_78793_a(2.1F, 9.5058F, -1.75F);
        LeftLeg.func_78792_a(toe_r4);
        setRotationAngle(toe_r4, 0.8215F, -0.4368F, 0.1106F);
        toe_r4.func_78784_a(94, 52).func_228303_a_(-1.405F, 0.035F, -1.7874F, 1.0F, 2.0F, 3.0F, 0.0F, false);

        toe_r5 = new ModelRenderer(this);
        toe_r5.func_78793_a(2.1F, 9.5058F, -1.75F);
        LeftLeg.func_78792_a(toe_r5);
        setRotationAngle(toe_r5, 0.9379F, -0.6045F, -0.1218F);
        toe_r5.func_78784_a(94, 47).func_228303_a_(0.405F, 0.035F, -1.7874F, 1.0F, 2.0F, 3.0F, 0.0F, false);

        toe_r6 = new ModelRenderer(this);
        toe_r6.func_78793_a(2.1F, 9.5058F, -1.75F);
        LeftLeg.func_78792_a(toe_r6);
        setRotationAngle(toe_r6, 0.8727F, -0.5236F, 0.0F);
        toe_r6.func_78784_a(94, 30).func_228303_a_(-0.5F, -0.015F, -1.6625F, 1.0F, 2.0F, 3.0F, 0.0F, false);

        LeftLegLayer_r2 = new ModelRenderer(this);
        LeftLegLayer_r2.func_78793_a(0.4F, 1.4511F, -0.5694F);
        LeftLeg.func_78792_a(LeftLegLayer_r2);
        setRotationAngle(LeftLegLayer_r2, 1.1345F, 0.0F, 0.0F);
        LeftLegLayer_r2.func_78784_a(64, 6).func_228303_a_(-2.0F, -2.0F, -4.5F, 4.0F, 4.0F, 6.0F, 0.35F, false);

        LeftLegLayer_r3 = new ModelRenderer(this);
        LeftLegLayer_r3.func_78793_a(2.0F, 7.0F, 1.0F);
        LeftLeg.func_78792_a(LeftLegLayer_r3);
        setRotationAngle(LeftLegLayer_r3, -1.5272F, 0.0F, 0.0F);
        LeftLegLayer_r3.func_78784_a(0, 64).func_228303_a_(-2.9F, -2.0F, -2.0F, 3.0F, 4.0F, 7.0F, 0.25F, false);

        // Hands the six roots to the base fields, and the methods below use them through these
        // names. field_78115_e is Body, field_178724_i is LeftArm, field_178723_h is RightArm,
        // field_178722_k is LeftLeg, and field_178721_j is RightLeg.
        super.field_78116_c = Head;
        super.field_78115_e = Body;
        super.field_178724_i = LeftArm;
        super.field_178723_h = RightArm;
        super.field_178722_k = LeftLeg;
        super.field_178721_j = RightLeg;

    }

    /**
     * Poses the model for one frame. It first sets the horn visibility, then the tail, then the
     * swing, and every step reads fields that earlier steps or earlier calls left behind.
     */
    @Override
    public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // The base pose runs first, so the += lines in the swing block add to whatever angles and
        // positions the base class left on the limbs.
        super.func_225597_a_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
        // The stats are fetched once here for the race test and fetched again at the isBlackLeg
        // line.
        IEntityStats props = EntityStatsCapability.get(entity);
        // Recomputed on every call, so the ten horn parts appear only while the race is
        // CartValues.ONI, or while it is CartValues.GIANT with the sub-race "ancient_giant". Any
        // other race hides them again on the next call.
        oniHorns.field_78806_j = props.getRace().equals(CartValues.ONI)
                        || (props.getRace().equals(CartValues.GIANT) && props.getSubRace().equals("ancient_giant"));

        // The phase advances by tailSpeed per unit of ageInTicks. tailAmp is the largest Y angle
        // of the first bone; the later bones use 0.9, 0.7 and 0.5 of it.
        float tailSpeed = 0.2f;
        float tailAmp = 0.1f;

        // Only the horizontal motion is tested, as x squared plus z squared. For example, x 0.03
        // and z 0.02 give 0.0009 + 0.0004 = 0.0013, which is above 0.001 and counts as moving.
        // Pure vertical motion, such as falling straight down, counts as standing still.
        boolean isMoving = entity.func_213322_ci().field_72450_a * entity.func_213322_ci().field_72450_a + entity.func_213322_ci().field_72449_c * entity.func_213322_ci().field_72449_c > 0.001;

        if (isMoving) {
            // Each bone's phase is 0.5 further along and its amplitude smaller, so the sway moves
            // down the tail. Because the bones are chained, their Y angles also add up toward the
            // tip. At ageInTicks 10 the phase is 2.0: tailBone1 gets sin(2.0)·0.1 ≈ 0.0909, while
            // tailBone4 gets sin(3.5)·0.05 ≈ -0.0175.
            tailBone1.field_78796_g = (float) Math.sin(ageInTicks * tailSpeed + 0) * tailAmp;
            tailBone2.field_78796_g = (float) Math.sin(ageInTicks * tailSpeed + 0.5f) * (tailAmp * 0.9f);
            tailBone3.field_78796_g = (float) Math.sin(ageInTicks * tailSpeed + 1.0f) * (tailAmp * 0.7f);
            tailBone4.field_78796_g = (float) Math.sin(ageInTicks * tailSpeed + 1.5f) * (tailAmp * 0.5f);
        } else {
            // When still, each call keeps 80% of the previous Y angle, so the sway fades out
            // instead of snapping to rest. Starting from 0.0909, one call leaves 0.0727 and ten
            // calls leave about 0.0098. The value approaches 0 but is only replaced outright by
            // the next moving call.
            tailBone1.field_78796_g *= 0.8f;
            tailBone2.field_78796_g *= 0.8f;
            tailBone3.field_78796_g *= 0.8f;
            tailBone4.field_78796_g *= 0.8f;
        }

        boolean isBlackLeg = EntityStatsCapability.get(entity).isBlackLeg();
        // The swing block is skipped only when the entity is black-leg and the main-hand stack
        // returned by func_184614_ca reports func_190926_b. In every other case, including a
        // black-leg entity holding an item, the arm swing below is applied.
        if (!isBlackLeg || !entity.func_184614_ca().func_190926_b()) {
            // Copies the entity's swing value into the model each call. When it is 0, nothing in
            // the block runs and the limbs keep the base pose.
            this.field_217112_c = entity.field_70733_aJ;
            if (this.field_217112_c > 0.0F) {
                // Body's Y angle is sin(sqrt(p)·2π)·0.2. For p = 0.0625, sqrt gives 0.25 and
                // sin(π/2) = 1, so the angle is 0.2. At p = 0.25 it returns to 0, at p ≈ 0.5625 it
                // reaches -0.2, and at p = 1 it is 0 again.
                this.field_78115_e.field_78796_g = MathHelper.func_76126_a(MathHelper.func_76129_c(field_217112_c) * ((float) Math.PI * 2F)) * 0.2F;
                // With a body value of 0 these two lines give 0 and −5. The right arm's values
                // follow the body twist, scaled by 5.
                this.field_178723_h.field_78798_e = MathHelper.func_76126_a(this.field_78115_e.field_78796_g) * 5.0F;
                this.field_178723_h.field_78800_c = -MathHelper.func_76134_b(this.field_78115_e.field_78796_g) * 5.0F;
                // Together with the matching line further down, which adds twice the body value,
                // the right arm's Y angle rises by three times the body twist in total on top of
                // the base pose.
                this.field_178723_h.field_78796_g += this.field_78115_e.field_78796_g;
                // The left arm's value is the negated sine times 5, so the two arms move in
                // opposite directions as the body twists.
                this.field_178724_i.field_78798_e = -MathHelper.func_76126_a(this.field_78115_e.field_78796_g) * 5.0F;
                this.field_178724_i.field_78796_g += this.field_78115_e.field_78796_g;
                this.field_178724_i.field_78795_f += this.field_78115_e.field_78796_g;
                // This computes swingEase = 1 − (1 − p)^4, which rises fast early and flattens near
                // the end. For example, p = 0.5 gives swingEase = 0.9375 and swingLift =
                // sin(0.9375π) ≈ 0.195.
                float swingEase = 1.0F - this.field_217112_c;
                swingEase = swingEase * swingEase;
                swingEase = swingEase * swingEase;
                swingEase = 1.0F - swingEase;
                float swingLift = MathHelper.func_76126_a(swingEase * (float) Math.PI);
                // swingTilt depends on the head's first angle (field_78116_c is Head). At p = 0.5
                // with a head value of 0 it is 1 · 0.7 · 0.75 = 0.525.
                float swingTilt = MathHelper.func_76126_a(this.field_217112_c * (float) Math.PI) * -(this.field_78116_c.field_78795_f - 0.7F) * 0.75F;
                // Mixing in the double 1.2D makes the sum a double, and the compound -= casts it
                // back to float. With the example values p = 0.5 and a head value of 0, it
                // subtracts 0.195·1.2 + 0.525 ≈ 0.759 from the right arm's first angle.
                this.field_178723_h.field_78795_f -= swingLift * 1.2D + swingTilt;
                this.field_178723_h.field_78796_g += this.field_78115_e.field_78796_g * 2.0F;
                // Adds sin(p·π)·-0.4 to the right arm's third angle. This is 0 at the start and
                // end of the swing and reaches -0.4 at p = 0.5.
                this.field_178723_h.field_78808_h += MathHelper.func_76126_a(this.field_217112_c * (float) Math.PI) * -0.4F;
            }
        }
    }

    /**
     * Draws only the six roots, in a fixed order, with the same light, overlay and color for each.
     * Every other part is reached through the func_78792_a links made in the constructor, so a
     * part attached to no root would never be drawn here.
     */
    @Override
    public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        Head.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        Body.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        RightArm.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        LeftArm.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        RightLeg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        LeftLeg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
    }

    /**
     * Overwrites all three angles rather than adding to them, so a later call on the same part
     * replaces the earlier pose completely. The constructor uses it for every start angle that is
     * not zero.
     */
    public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
        modelRenderer.field_78795_f = x;
        modelRenderer.field_78796_g = y;
        modelRenderer.field_78808_h = z;
    }

    /**
     * Any side other than HandSide.RIGHT, including null, takes the left branch, because the test
     * is a plain == on the enum.
     */
    public void renderFirstPersonArm(MatrixStack matrix, IVertexBuilder bufferIn, int light, int overlay, float r, float g, float b, float a, HandSide side) {
        if (side == HandSide.RIGHT) {
            // Shifts the caller's matrix by 0.04 on its second axis before drawing. The method
            // does not undo the shift, so the caller's matrix stays moved afterwards.
            matrix.func_227861_a_(0.0,0.04,0.0);
            // The overlay parameter is not used; both branches pass OverlayTexture.field_229196_a_
            // in its place, while the light and color are passed through.
            this.field_178723_h.func_228309_a_(matrix, bufferIn, light, OverlayTexture.field_229196_a_, r, g, b, a);
        } else {
            matrix.func_227861_a_(0.0,0.04,0.0);
            this.field_178724_i.func_228309_a_(matrix, bufferIn, light, OverlayTexture.field_229196_a_, r, g, b, a);
        }
    }

    /**
     * Works like renderFirstPersonArm with two differences: it shifts by -0.75 instead of 0.04,
     * and it passes the caller's overlay value through to the leg.
     */
    public void renderFirstPersonLeg(MatrixStack matrix, IVertexBuilder bufferIn, int light, int overlay, float r, float g, float b, float a, HandSide side) {
        if (side == HandSide.RIGHT) {

            // The -0.75 shift is applied to the caller's matrix and not undone here, just as in
            // the arm method.
            matrix.func_227861_a_(0.0,-0.75,0.0);
            this.field_178721_j.func_228309_a_(matrix, bufferIn, light, overlay, r, g, b, a);
        } else {
            matrix.func_227861_a_(0.0,-0.75,0.0);
            this.field_178722_k.func_228309_a_(matrix, bufferIn, light, overlay, r, g, b, a);
        }
    }
}
