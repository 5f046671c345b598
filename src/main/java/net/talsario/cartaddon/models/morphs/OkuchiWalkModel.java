/*
 * Builds and animates a four-legged morph model for a living entity, textured from a 128 by 128
 * sheet. The constructor assembles a tree of ModelRenderer parts whose roots are the head, the
 * body and four legs; every other part hangs beneath one of them and so inherits its parent's
 * pivot and rotation. The pose method writes rotation angles onto those parts from look direction,
 * swimming, sprinting, movement speed, idle time and attack swing. The render method only reads
 * those stored angles, so it shows whatever pose was last written. The hand method places the
 * hand-space matrix relative to the head.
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

public class OkuchiWalkModel<T extends LivingEntity> extends MorphModel<T> {
    private final ModelRenderer head;
    private final ModelRenderer snout_r1;
    private final ModelRenderer mane;
    /**
     * The cube_r, snout_r1 and toe-side fields each hold one box under a fixed angle set in the
     * constructor, so that box sits tilted inside its parent without the tilt spreading to
     * siblings; the pose method never touches them.
     */
    private final ModelRenderer cube_r1;
    private final ModelRenderer cube_r2;
    private final ModelRenderer horns;
    private final ModelRenderer Horn_1;
    private final ModelRenderer cube_r3;
    private final ModelRenderer cube_r4;
    private final ModelRenderer cube_r5;
    private final ModelRenderer cube_r6;
    private final ModelRenderer Horn_2;
    private final ModelRenderer cube_r7;
    private final ModelRenderer cube_r8;
    private final ModelRenderer cube_r9;
    private final ModelRenderer cube_r10;
    private final ModelRenderer rightEar;
    private final ModelRenderer leftEar;
    private final ModelRenderer body;
    private final ModelRenderer tail;
    private final ModelRenderer rightFrontLeg;
    private final ModelRenderer rightBone2;
    private final ModelRenderer cube_r11;
    private final ModelRenderer toe4;
    private final ModelRenderer cube_r12;
    private final ModelRenderer cube_r13;
    private final ModelRenderer leftFrontLeg;
    private final ModelRenderer leftBone2;
    private final ModelRenderer cube_r14;
    private final ModelRenderer toe3;
    private final ModelRenderer cube_r15;
    private final ModelRenderer cube_r16;
    private final ModelRenderer leftBackLeg;
    private final ModelRenderer leftBone;
    private final ModelRenderer toe;
    private final ModelRenderer cube_r17;
    private final ModelRenderer cube_r18;
    private final ModelRenderer rightBackLeg;
    private final ModelRenderer rightBone;
    private final ModelRenderer toe2;
    private final ModelRenderer cube_r19;
    private final ModelRenderer cube_r20;

    public OkuchiWalkModel() {
        super(1.0F);
        // Texture width and height must be set before any part is created, because a ModelRenderer
        // takes the model's texture size when it is constructed; parts made earlier would map UVs
        // against the wrong sheet size.
        field_78090_t = 128;
        field_78089_u = 128;

        head = new ModelRenderer(this);
        head.func_78793_a(-1.0F, 10.0F, -3.0F);
        head.func_78784_a(0, 93).func_228303_a_(-3.0F, -5.0F, -12.0F, 8.0F, 8.0F, 6.0F, 0.0F, false);
        // Same shape as the box above but inflated by 0.1, so its faces sit just outside the first
        // box instead of on the same planes; it draws a second texture layer from row 78 over the
        // head.
        head.func_78784_a(0, 78).func_228303_a_(-3.0F, -5.0F, -12.0F, 8.0F, 8.0F, 6.0F, 0.1F, false);

        snout_r1 = new ModelRenderer(this);
        snout_r1.func_78793_a(1.0F, 1.0F, -14.0F);
        head.func_78792_a(snout_r1);
        // 0.0436 rad is about 2.5 degrees about X; the snout's pivot is 14 units forward of the
        // head pivot, so the tilt turns it about its own centre.
        setRotationAngle(snout_r1, 0.0436F, 0.0F, 0.0F);
        snout_r1.func_78784_a(0, 108).func_228303_a_(-2.0F, -2.0F, -2.0F, 4.0F, 4.0F, 4.0F, -0.1F, false);

        mane = new ModelRenderer(this);
        mane.func_78793_a(1.0F, -1.4442F, -8.3749F);
        head.func_78792_a(mane);
        // This 0.1309 rad (7.5 degree) tilt lasts only until the first pose call, which overwrites
        // the mane's X angle on every path.
        setRotationAngle(mane, 0.1309F, 0.0F, 0.0F);

        cube_r1 = new ModelRenderer(this);
        cube_r1.func_78793_a(1.0F, 2.7016F, 8.432F);
        mane.func_78792_a(cube_r1);
        setRotationAngle(cube_r1, -0.48F, 0.0F, 0.0F);
        cube_r1.func_78784_a(0, 27).func_228303_a_(-6.0F, -5.5F, -5.5F, 10.0F, 10.0F, 8.0F, 0.2F, false);

        cube_r2 = new ModelRenderer(this);
        cube_r2.func_78793_a(0.0F, -0.2984F, 4.432F);
        mane.func_78792_a(cube_r2);
        setRotationAngle(cube_r2, -0.0873F, 0.0F, 0.0F);
        // The two mane boxes overlap and use different inflations, 0.2 and -0.1, which keeps their
        // faces on separate planes.
        cube_r2.func_78784_a(0, 46).func_228303_a_(-5.0F, -4.5F, -5.0F, 10.0F, 10.0F, 7.0F, -0.1F, false);

        horns = new ModelRenderer(this);
        horns.func_78793_a(1.0F, 2.0F, -7.4F);
        head.func_78792_a(horns);
        setRotationAngle(horns, -0.1309F, 0.0F, 0.0F);

        Horn_1 = new ModelRenderer(this);
        Horn_1.func_78793_a(2.5F, -9.7F, -3.7826F);
        horns.func_78792_a(Horn_1);
        setRotationAngle(Horn_1, -0.3927F, 0.0F, 0.0F);

        cube_r3 = new ModelRenderer(this);
        cube_r3.func_78793_a(0.0F, -2.6F, -0.7174F);
        Horn_1.func_78792_a(cube_r3);
        // Each horn is a chain of four segments stacked along Y, tilted between 1.1345 and 1.7453
        // rad (about 65 to 100 degrees) on top of the horn's own -0.3927 rad, so the differing
        // angles bend the chain.
        setRotationAngle(cube_r3, -1.7453F, 0.0F, 0.0F);
        cube_r3.func_78784_a(87, 63).func_228303_a_(-0.8F, -1.8F, -2.0F, 1.6F, 1.6F, 3.0F, 0.0F, false);

        cube_r4 = new ModelRenderer(this);
        cube_r4.func_78793_a(0.0F, -5.125F, -0.4174F);
        Horn_1.func_78792_a(cube_r4);
        setRotationAngle(cube_r4, -1.5184F, 0.0F, 0.0F);
        cube_r4.func_78784_a(77, 73).func_228303_a_(-0.7F, -1.7F, -2.0F, 1.4F, 1.4F, 3.0F, 0.0F, false);

        cube_r5 = new ModelRenderer(this);
        cube_r5.func_78793_a(0.0F, 0.275F, -0.7924F);
        Horn_1.func_78792_a(cube_r5);
        setRotationAngle(cube_r5, -1.5272F, 0.0F, 0.0F);
        cube_r5.func_78784_a(77, 68).func_228303_a_(-0.9F, -1.9F, -2.0F, 1.8F, 1.8F, 3.0F, 0.0F, false);

        cube_r6 = new ModelRenderer(this);
        cube_r6.func_78793_a(0.0F, 3.0F, 0.0826F);
        Horn_1.func_78792_a(cube_r6);
        setRotationAngle(cube_r6, -1.1345F, 0.0F, 0.0F);
        cube_r6.func_78784_a(77, 58).func_228303_a_(-1.0F, -2.0F, -2.0F, 2.0F, 2.0F, 3.0F, 0.0F, false);

        Horn_2 = new ModelRenderer(this);
        // Horn_2 repeats Horn_1's child offsets and angles exactly; only its pivot X is negated
        // and every box passes true as the mirror flag, which flips its texture so the pair looks
        // symmetric.
        Horn_2.func_78793_a(-2.5F, -9.7F, -3.7826F);
        horns.func_78792_a(Horn_2);
        setRotationAngle(Horn_2, -0.3927F, 0.0F, 0.0F);

        cube_r7 = new ModelRenderer(this);
        cube_r7.func_78793_a(0.0F, -2.6F, -0.7174F);
        Horn_2.func_78792_a(cube_r7);
        setRotationAngle(cube_r7, -1.7453F, 0.0F, 0.0F);
        cube_r7.func_78784_a(87, 63).func_228303_a_(-0.8F, -1.8F, -2.0F, 1.6F, 1.6F, 3.0F, 0.0F, true);

        cube_r8 = new ModelRenderer(this);
        cube_r8.func_78793_a(0.0F, -5.125F, -0.4174F);
        Horn_2.func_78792_a(cube_r8);
        setRotationAngle(cube_r8, -1.5184F, 0.0F, 0.0F);
        cube_r8.func_78784_a(77, 73).func_228303_a_(-0.7F, -1.7F, -2.0F, 1.4F, 1.4F, 3.0F, 0.0F, true);

        cube_r9 = new ModelRenderer(this);
        cube_r9.func_78793_a(0.0F, 0.275F, -0.7924F);
        Horn_2.func_78792_a(cube_r9);
        setRotationAngle(cube_r9, -1.5272F, 0.0F, 0.0F);
        cube_r9.func_78784_a(77, 68).func_228303_a_(-0.9F, -1.9F, -2.0F, 1.8F, 1.8F, 3.0F, 0.0F, true);

        cube_r10 = new ModelRenderer(this);
        cube_r10.func_78793_a(0.0F, 3.0F, 0.0826F);
        Horn_2.func_78792_a(cube_r10);
        setRotationAngle(cube_r10, -1.1345F, 0.0F, 0.0F);
        cube_r10.func_78784_a(77, 58).func_228303_a_(-1.0F, -2.0F, -2.0F, 2.0F, 2.0F, 3.0F, 0.0F, true);

        rightEar = new ModelRenderer(this);
        rightEar.func_78793_a(-6.0F, -2.5F, -9.0F);
        head.func_78792_a(rightEar);
        setRotationAngle(rightEar, 0.0F, 0.3054F, 0.1745F);
        // Ear boxes have zero depth, so each ear is a flat textured plane; the two ears use
        // mirrored Y and Z angles of 0.3054 and 0.1745 rad.
        rightEar.func_78784_a(118, 50).func_228303_a_(-2.0F, -1.5F, 0.0F, 5.0F, 3.0F, 0.0F, 0.0F, false);

        leftEar = new ModelRenderer(this);
        leftEar.func_78793_a(8.0F, -2.5F, -9.0F);
        head.func_78792_a(leftEar);
        setRotationAngle(leftEar, 0.0F, -0.3054F, -0.1745F);
        leftEar.func_78784_a(118, 46).func_228303_a_(-3.0F, -1.5F, 0.0F, 5.0F, 3.0F, 0.0F, 0.0F, false);

        body = new ModelRenderer(this);
        body.func_78793_a(0.0F, 9.0F, -9.0F);
        // The body is 18 units long in Z starting at its pivot, and the tail pivot below sits at Z
        // 18, the body's rear face.
        body.func_78784_a(0, 0).func_228303_a_(-4.0F, -3.0F, 0.0F, 8.0F, 8.0F, 18.0F, 0.0F, false);

        tail = new ModelRenderer(this);
        tail.func_78793_a(0.0F, 0.5F, 18.0F);
        body.func_78792_a(tail);
        tail.func_78784_a(104, 92).func_228303_a_(-4.5F, -4.5F, 0.0F, 9.0F, 9.0F, 3.0F, 0.0F, false);
        tail.func_78784_a(100, 77).func_228303_a_(-5.0F, -5.0F, 3.0F, 10.0F, 10.0F, 4.0F, 0.0F, false);
        // The three tail boxes widen from 9 to 10 to 11 units and start at Z 0, 3 and 7, so each
        // one begins where the previous one ends.
        tail.func_78784_a(82, 105).func_228303_a_(-5.5F, -5.5F, 7.0F, 11.0F, 11.0F, 12.0F, 0.0F, false);

        rightFrontLeg = new ModelRenderer(this);
        // Leg roots get only a pivot and no box: the pose method writes the swing angle here,
        // while the fixed splay lives on the bone child, so the two rotations compose instead of
        // one overwriting the other.
        rightFrontLeg.func_78793_a(4.0F, 10.0F, -5.0F);


        rightBone2 = new ModelRenderer(this);
        rightBone2.func_78793_a(1.0F, 3.0F, -2.0F);
        rightFrontLeg.func_78792_a(rightBone2);
        // -0.3491 rad is about -20 degrees about X and -0.2182 rad about -12.5 degrees about Y;
        // the left legs use +0.2182 so the pair splays symmetrically.
        setRotationAngle(rightBone2, -0.3491F, -0.2182F, 0.0F);
        rightBone2.func_78784_a(0, 117).func_228303_a_(-1.5F, 2.0F, 2.0F, 3.0F, 8.0F, 3.0F, 0.0F, false);

        cube_r11 = new ModelRenderer(this);
        cube_r11.func_78793_a(0.0F, -3.0F, 1.0F);
        rightBone2.func_78792_a(cube_r11);
        setRotationAngle(cube_r11, 0.3491F, 0.0F, 0.0F);
        cube_r11.func_78784_a(44, 105).func_228303_a_(-2.0F, -1.0F, -2.0F, 4.0F, 7.0F, 4.0F, 0.0F, false);

        toe4 = new ModelRenderer(this);
        toe4.func_78793_a(0.0F, 10.5F, 1.3333F);
        rightBone2.func_78792_a(toe4);
        // The toe's +0.3491 rad about X counters the bone's -0.3491 rad tilt, and its pivot at Y
        // 10.5 places it near the foot end of the bone's box.
        setRotationAngle(toe4, 0.3491F, 0.0F, 0.0F);
        toe4.func_78784_a(107, 0).func_228303_a_(-1.5F, -0.5F, 0.6667F, 3.0F, 1.0F, 3.0F, 0.175F, false);
        toe4.func_78784_a(122, 5).func_228303_a_(-0.5F, -0.5F, -1.3333F, 1.0F, 1.0F, 2.0F, 0.2F, false);

        cube_r12 = new ModelRenderer(this);
        cube_r12.func_78793_a(1.0F, 0.0F, 0.1667F);
        toe4.func_78792_a(cube_r12);
        // The two side claws share one texture offset and turn by opposite Y angles of 0.1309 rad,
        // so they fan apart from the centre toe.
        setRotationAngle(cube_r12, 0.0F, -0.1309F, 0.0F);
        cube_r12.func_78784_a(120, 0).func_228303_a_(-0.5F, -0.5F, -1.5F, 1.0F, 1.0F, 3.0F, 0.0F, false);

        cube_r13 = new ModelRenderer(this);
        cube_r13.func_78793_a(-1.0F, 0.0F, 0.1667F);
        toe4.func_78792_a(cube_r13);
        setRotationAngle(cube_r13, 0.0F, 0.1309F, 0.0F);
        cube_r13.func_78784_a(120, 0).func_228303_a_(-0.5F, -0.5F, -1.5F, 1.0F, 1.0F, 3.0F, 0.0F, false);

        leftFrontLeg = new ModelRenderer(this);
        leftFrontLeg.func_78793_a(-4.0F, 10.0F, -5.0F);


        leftBone2 = new ModelRenderer(this);
        leftBone2.func_78793_a(-1.0F, 3.0F, -2.0F);
        leftFrontLeg.func_78792_a(leftBone2);
        setRotationAngle(leftBone2, -0.3491F, 0.2182F, 0.0F);
        leftBone2.func_78784_a(13, 117).func_228303_a_(-1.5F, 2.0F, 2.0F, 3.0F, 8.0F, 3.0F, 0.0F, false);

        cube_r14 = new ModelRenderer(this);
        cube_r14.func_78793_a(0.0F, -3.0F, 1.0F);
        leftBone2.func_78792_a(cube_r14);
        setRotationAngle(cube_r14, 0.3491F, 0.0F, 0.0F);
        cube_r14.func_78784_a(39, 117).func_228303_a_(-2.0F, -1.0F, -2.0F, 4.0F, 7.0F, 4.0F, 0.0F, false);

        toe3 = new ModelRenderer(this);
        toe3.func_78793_a(0.0F, 10.5F, 1.3333F);
        leftBone2.func_78792_a(toe3);
        setRotationAngle(toe3, 0.3491F, 0.0F, 0.0F);
        toe3.func_78784_a(107, 0).func_228303_a_(-1.5F, -0.5F, 0.6667F, 3.0F, 1.0F, 3.0F, 0.175F, false);
        toe3.func_78784_a(122, 5).func_228303_a_(-0.5F, -0.5F, -1.3333F, 1.0F, 1.0F, 2.0F, 0.2F, false);

        cube_r15 = new ModelRenderer(this);
        cube_r15.func_78793_a(-1.0F, 0.0F, 0.1667F);
        toe3.func_78792_a(cube_r15);
        setRotationAngle(cube_r15, 0.0F, 0.1309F, 0.0F);
        cube_r15.func_78784_a(120, 0).func_228303_a_(-0.5F, -0.5F, -1.5F, 1.0F, 1.0F, 3.0F, 0.0F, false);

        cube_r16 = new ModelRenderer(this);
        cube_r16.func_78793_a(1.0F, 0.0F, 0.1667F);
        toe3.func_78792_a(cube_r16);
        setRotationAngle(cube_r16, 0.0F, -0.1309F, 0.0F);
        cube_r16.func_78784_a(120, 0).func_228303_a_(-0.5F, -0.5F, -1.5F, 1.0F, 1.0F, 3.0F, 0.0F, false);

        leftBackLeg = new ModelRenderer(this);
        leftBackLeg.func_78793_a(-4.0F, 9.0F, 6.0F);


        leftBone = new ModelRenderer(this);
        leftBone.func_78793_a(-1.0F, 4.0F, 0.0F);
        leftBackLeg.func_78792_a(leftBone);
        setRotationAngle(leftBone, -0.3491F, 0.2182F, 0.0F);
        // Unlike the front legs, back-leg bones carry an upper box of 9 units and a lower box of
        // 10 units directly, with no separate tilted holder.
        leftBone.func_78784_a(65, 115).func_228303_a_(-2.0F, -4.0F, -2.0F, 4.0F, 9.0F, 4.0F, 0.0F, false);
        leftBone.func_78784_a(31, 101).func_228303_a_(-1.5F, 0.0F, 2.0F, 3.0F, 10.0F, 3.0F, 0.0F, false);

        toe = new ModelRenderer(this);
        toe.func_78793_a(0.0F, 10.5F, 1.3333F);
        leftBone.func_78792_a(toe);
        setRotationAngle(toe, 0.3491F, 0.0F, 0.0F);
        toe.func_78784_a(107, 0).func_228303_a_(-1.5F, -0.5F, 0.6667F, 3.0F, 1.0F, 3.0F, 0.175F, false);
        toe.func_78784_a(122, 5).func_228303_a_(-0.5F, -0.5F, -1.3333F, 1.0F, 1.0F, 2.0F, 0.2F, false);

        cube_r17 = new ModelRenderer(this);
        cube_r17.func_78793_a(-1.0F, 0.0F, 0.1667F);
        toe.func_78792_a(cube_r17);
        setRotationAngle(cube_r17, 0.0F, 0.1309F, 0.0F);
        cube_r17.func_78784_a(120, 0).func_228303_a_(-0.5F, -0.5F, -1.5F, 1.0F, 1.0F, 3.0F, 0.0F, false);

        cube_r18 = new ModelRenderer(this);
        cube_r18.func_78793_a(1.0F, 0.0F, 0.1667F);
        toe.func_78792_a(cube_r18);
        setRotationAngle(cube_r18, 0.0F, -0.1309F, 0.0F);
        cube_r18.func_78784_a(120, 0).func_228303_a_(-0.5F, -0.5F, -1.5F, 1.0F, 1.0F, 3.0F, 0.0F, false);

        rightBackLeg = new ModelRenderer(this);
        rightBackLeg.func_78793_a(4.0F, 9.0F, 6.0F);


        rightBone = new ModelRenderer(this);
        rightBone.func_78793_a(1.0F, 4.0F, 0.0F);
        rightBackLeg.func_78792_a(rightBone);
        setRotationAngle(rightBone, -0.3491F, -0.2182F, 0.0F);
        rightBone.func_78784_a(65, 101).func_228303_a_(-2.0F, -4.0F, -2.0F, 4.0F, 9.0F, 4.0F, 0.0F, false);
        rightBone.func_78784_a(26, 115).func_228303_a_(-1.5F, 0.0F, 2.0F, 3.0F, 10.0F, 3.0F, 0.0F, false);

        toe2 = new ModelRenderer(this);
        toe2.func_78793_a(0.0F, 10.5F, 1.3333F);
        rightBone.func_78792_a(toe2);
        setRotationAngle(toe2, 0.3491F, 0.0F, 0.0F);
        toe2.func_78784_a(107, 0).func_228303_a_(-1.5F, -0.5F, 0.6667F, 3.0F, 1.0F, 3.0F, 0.175F, false);
        toe2.func_78784_a(122, 5).func_228303_a_(-0.5F, -0.5F, -1.3333F, 1.0F, 1.0F, 2.0F, 0.2F, false);

        cube_r19 = new ModelRenderer(this);
        cube_r19.func_78793_a(1.0F, 0.0F, 0.1667F);
        toe2.func_78792_a(cube_r19);
        setRotationAngle(cube_r19, 0.0F, -0.1309F, 0.0F);
        cube_r19.func_78784_a(120, 0).func_228303_a_(-0.5F, -0.5F, -1.5F, 1.0F, 1.0F, 3.0F, 0.0F, false);

        cube_r20 = new ModelRenderer(this);
        cube_r20.func_78793_a(-1.0F, 0.0F, 0.1667F);
        toe2.func_78792_a(cube_r20);
        setRotationAngle(cube_r20, 0.0F, 0.1309F, 0.0F);
        cube_r20.func_78784_a(120, 0).func_228303_a_(-0.5F, -0.5F, -1.5F, 1.0F, 1.0F, 3.0F, 0.0F, false);
    }

    @Override
    public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // True once the entity has been elytra flying for more than 4 ticks.
        boolean isElytraFlying = entity.func_184599_cB() > 4;
        boolean isSwimming = entity.func_213314_bj();

        // Yaw is converted from degrees to radians and clamped to plus or minus 0.1 rad; e.g.
        // netHeadYaw 30 gives 0.5236, clamped to 0.1, so the head barely turns.
        head.field_78796_g = MathHelper.func_76131_a(netHeadYaw * ((float)Math.PI / 180F), -0.1F, .1F);
        if(isElytraFlying) {
            // 0.7853982 is pi/4, a fixed 45-degree pitch while gliding.
            head.field_78795_f = -0.7853982F;
        }
        else if(this.field_205061_a > 0.0F) {
            if(isSwimming) {
                head.field_78795_f = this.func_205060_a(head.field_78795_f, -0.7853982F, field_205061_a);
            }
            else {
                head.field_78795_f = this.func_205060_a(head.field_78795_f, headPitch * ((float)Math.PI / 180F), field_205061_a);
            }
        }
        else {
            // Same clamp as yaw: headPitch -20 gives -0.349 rad, limited to -0.1.
            head.field_78795_f = headPitch * ((float)Math.PI / 180F);

            if(head.field_78795_f > 0.1) {
                head.field_78795_f = 0.1f;
            }
            else if(head.field_78795_f < -0.1) {
                head.field_78795_f = -0.1f;
            }
        }

        // A tiny idle twitch of 0.01 rad amplitude with the two ears in opposite phase; sprinting
        // replaces both values below.
        leftEar.field_78796_g = MathHelper.func_76134_b(ageInTicks * 0.6662F) * 0.01F;
        rightEar.field_78796_g = -MathHelper.func_76134_b(ageInTicks * 0.6662F) * 0.01F;
        // Front legs share one phase and back legs add pi, which flips the cosine's sign; e.g.
        // limbSwing 0 and limbSwingAmount 1 give front 1.1 rad and back -1.1 rad. With
        // limbSwingAmount 0 all four legs return to zero.
        this.rightFrontLeg.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6F) * 1.1F * limbSwingAmount;
        this.leftFrontLeg.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6F) * 1.1F * limbSwingAmount;
        this.rightBackLeg.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6F + (float)Math.PI) * 1.1F * limbSwingAmount;
        this.leftBackLeg.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6F + (float)Math.PI) * 1.1F * limbSwingAmount;

        // Resets all three tail angles each frame; the moving branches write only X, so without
        // this the yaw set by the idle branch would stay frozen once the entity starts moving.
        setRotationAngle(tail, 0.0F, 0.0F, 0.0F);
        if(entity.func_70051_ag()) {
            // While sprinting, mane and tail swing around a 0.1 rad base, the tail at twice the
            // mane's amplitude, and the ears splay to plus or minus 0.1 rad with opposite swings.
            mane.field_78795_f = 0.1f + MathHelper.func_76134_b(limbSwing * 0.6662F) * 0.1F * limbSwingAmount;
            tail.field_78795_f = 0.1f + MathHelper.func_76134_b(limbSwing * 0.6662F) * 0.2F * limbSwingAmount;
            leftEar.field_78796_g = -0.1f - MathHelper.func_76134_b(limbSwing * 0.6662F) * 0.1F * limbSwingAmount;
            rightEar.field_78796_g = 0.1f + MathHelper.func_76134_b(limbSwing * 0.6662F) * 0.1F * limbSwingAmount;
        }
        else {
            // Squared speed of at least 0.01 means a speed of at least 0.1 blocks per tick; below
            // that the entity counts as idle.
            if(entity.func_213322_ci().func_189985_c() >= 0.01) {
                mane.field_78795_f = 0.1f + MathHelper.func_76134_b(limbSwing * 0.6662F) * 0.05F * limbSwingAmount;
                tail.field_78795_f = 0.1f + MathHelper.func_76134_b(limbSwing * 0.6662F) * 0.05F * limbSwingAmount;
            }
            else {
                // Idle sway uses ageInTicks, so it runs even without movement; sin(age*0.06)
                // repeats about every 105 ticks, giving mane pitch within 0.1 rad and tail yaw
                // within 0.2 rad.
                mane.field_78795_f = (float) (Math.sin(ageInTicks * 0.06) / 10);
                // Only this branch writes the tail's yaw, from the rest pose set above.
                tail.field_78796_g = (float) (Math.sin(ageInTicks * 0.06) / 5);
            }
        }

        // While an attack swing is in progress the head yaw is replaced, discarding the clamped
        // look yaw, by sin(sqrt(p)*2pi)*0.2; e.g. p 0.0625 gives sqrt 0.25, angle pi/2, yaw 0.2,
        // while p 0.25 gives angle pi and yaw near 0.
        this.field_217112_c = entity.field_70733_aJ;
        if(this.field_217112_c > 0.0F) {
            head.field_78796_g = MathHelper.func_76126_a(MathHelper.func_76129_c(this.field_217112_c) * ((float)Math.PI * 2F)) * 0.2F;
            head.field_78796_g = MathHelper.func_76126_a(MathHelper.func_76129_c(this.field_217112_c) * ((float)Math.PI * 2F)) * 0.2F;
        }
    }

    @Override
    public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        // Only the six root parts are drawn here; mane, horns, ears, tail, bones and toes are
        // drawn through their parents, so any new part must be attached to one of these roots to
        // appear.
        head.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        body.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        rightFrontLeg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        leftFrontLeg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        leftBackLeg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        rightBackLeg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
    }

    /**
     * Writes all three angles absolutely rather than adding to them, so a call discards whatever
     * that part held on every axis.
     */
    public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
        modelRenderer.field_78795_f = x;
        modelRenderer.field_78796_g = y;
        modelRenderer.field_78808_h = z;
    }

    @Override
    public void func_225599_a_(HandSide side, MatrixStack matrixStack) {
        // The head's pivot and rotation are applied first, so the following turns and offset are
        // relative to the head: 90 degrees about +Z, then 260 degrees about +X, then a shift of
        // (0.2, 0.4, 0.1). The side argument is not read, so both hands get the same placement.
        head.func_228307_a_(matrixStack);

        matrixStack.func_227863_a_(Vector3f.field_229183_f_.func_229187_a_(90.0F));
        matrixStack.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(260.0F));
        matrixStack.func_227861_a_(0.2, 0.4, 0.1);
    }

    public void renderFirstPersonArm(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha, HandSide side) {}

    public void renderFirstPersonLeg(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha, HandSide side) {}
}
