/*
 * Builds and animates a MorphModel overlay for an entity: a head with horn and mask pieces, a body
 * with a three-segment tail, two arms and two legs, all mapped onto a 128 by 128 texture. The
 * constructor creates every part, nests the smaller pieces under six root parts, and then hands
 * those roots to the superclass slots. As a result, superclass code and the animation method below
 * act on the same objects. Each frame, the animation method first lets the superclass pose the
 * limbs, then overrides horn visibility, tail yaw, leg pitch, leg pivots and a leg-kick swing. The
 * render method draws the legs at normal size and the other four roots enlarged, while two further
 * methods place the held item and the first-person legs.
 */
package net.talsario.cartaddon.models.morphs;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.HandSide;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3f;
import net.talsario.cartaddon.abilities.uoseriyu.UoSeiryuHelper;
import net.talsario.cartaddon.init.CartValues;

import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;

public class SeiryuHeavyPartialModel <T extends LivingEntity> extends MorphModel<T> {
    /**
     * headScales, bodyScales and the two arm parts are public; each is also stored in a superclass
     * slot at the end of the constructor, so writes through either name reach the same part.
     */
    public final ModelRenderer headScales;
    private final ModelRenderer horns;
    private final ModelRenderer leftHorned;
    private final ModelRenderer leftSideSmall_r1;
    private final ModelRenderer leftSideSmallPointy_r1;
    private final ModelRenderer leftSideSmallPointy_r2;
    private final ModelRenderer leftTopPointy_r1;
    private final ModelRenderer leftTop_r1;
    private final ModelRenderer leftTopPointy_r2;
    private final ModelRenderer leftLargeHorns;
    private final ModelRenderer cube_r1;
    private final ModelRenderer cube_r2;
    private final ModelRenderer rightHorned;
    private final ModelRenderer rightTop_r1;
    private final ModelRenderer rightTopPointy_r1;
    private final ModelRenderer rightSideSmallPointy_r1;
    private final ModelRenderer rightSideSmall_r1;
    private final ModelRenderer rightSidePointy_r1;
    private final ModelRenderer rightTopPointy_r2;
    private final ModelRenderer rightLargeHorns;
    private final ModelRenderer cube_r3;
    private final ModelRenderer cube_r4;
    private final ModelRenderer mask;
    public final ModelRenderer bodyScales;
    private final ModelRenderer tail;
    private final ModelRenderer tail2;
    private final ModelRenderer tail3;
    public final ModelRenderer leftArmScales;
    public final ModelRenderer rightArmScales;
    private final ModelRenderer leftLegScales;
    private final ModelRenderer leg_r1;
    private final ModelRenderer leg_r2;
    private final ModelRenderer rightLegScales;
    private final ModelRenderer leg_r3;
    private final ModelRenderer leg_r4;

    /**
     * Each child's pivot is relative to the part it is added to, so horns, mask, tail segments and
     * leg pieces follow their root when the root is posed.
     */
    public SeiryuHeavyPartialModel() {
        super(1.0F);
        // Width and height are both 128; every texture offset passed to func_78784_a below is read
        // against this size.
        field_78090_t = 128;
        field_78089_u = 128;
        this.headScales = new ModelRenderer(this);
        this.headScales.func_78793_a(0.0F, -3.0F, 0.0F);
        // The head cube is 8 by 8 by 8, spanning y -8 to 0 from a pivot at y -3, and is grown by
        // 0.26 on each side.
        this.headScales.func_78784_a(0, 18).func_228303_a_(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F, 0.26F, false);

        this.horns = new ModelRenderer(this);
        // The horn pieces sit near y -57 to -72 inside this y 56 offset, and the two largely
        // cancel: with no rotation, leftTop_r1 ends at -3 + 56 - 63 = -10, just above the head
        // cube's top at -11.
        this.horns.func_78793_a(0.0F, 56.0F, 2.0F);
        this.headScales.func_78792_a(this.horns);

        this.leftHorned = new ModelRenderer(this);
        this.leftHorned.func_78793_a(0.0F, 0.0F, 0.0F);
        this.horns.func_78792_a(this.leftHorned);

        this.leftSideSmall_r1 = new ModelRenderer(this);
        this.leftSideSmall_r1.func_78793_a(7.65F, -62.5F, 0.0F);
        this.leftHorned.func_78792_a(this.leftSideSmall_r1);
        // Angles passed to setRotationAngle are radians; -0.1745 tilts this piece by about 10
        // degrees around z.
        this.setRotationAngle(this.leftSideSmall_r1, 0.0F, 0.0F, -0.1745F);
        this.leftSideSmall_r1.func_78784_a(60, 30).func_228303_a_(-3.75F, -0.5F, -1.0F, 4.0F, 2.0F, 2.0F, 0.0F, false);

        this.leftSideSmallPointy_r1 = new ModelRenderer(this);
        this.leftSideSmallPointy_r1.func_78793_a(8.2F, -65.5F, 0.0F);
        this.leftHorned.func_78792_a(this.leftSideSmallPointy_r1);
        this.setRotationAngle(this.leftSideSmallPointy_r1, 0.0F, 0.0F, -0.0436F);
        this.leftSideSmallPointy_r1.func_78784_a(78, 62).func_228303_a_(-1.0F, -3.0F, -1.0F, 2.0F, 4.0F, 2.0F, -0.2F, false);

        this.leftSideSmallPointy_r2 = new ModelRenderer(this);
        this.leftSideSmallPointy_r2.func_78793_a(7.5F, -62.2F, 0.0F);
        this.leftHorned.func_78792_a(this.leftSideSmallPointy_r2);
        this.setRotationAngle(this.leftSideSmallPointy_r2, 0.0F, 0.0F, 0.2618F);
        this.leftSideSmallPointy_r2.func_78784_a(24, 44).func_228303_a_(-1.0F, -3.0F, -1.0F, 2.0F, 4.0F, 2.0F, -0.1F, false);

        this.leftTopPointy_r1 = new ModelRenderer(this);
        this.leftTopPointy_r1.func_78793_a(3.0F, -72.3F, -1.375F);
        this.leftHorned.func_78792_a(this.leftTopPointy_r1);
        this.setRotationAngle(this.leftTopPointy_r1, -0.4451F, 0.0F, 0.0F);
        this.leftTopPointy_r1.func_78784_a(36, 77).func_228303_a_(-1.0F, -6.0F, -1.0F, 2.0F, 6.0F, 2.0F, -0.1F, false);

        this.leftTop_r1 = new ModelRenderer(this);
        this.leftTop_r1.func_78793_a(3.0F, -63.0F, -4.0F);
        this.leftHorned.func_78792_a(this.leftTop_r1);
        this.setRotationAngle(this.leftTop_r1, -0.1745F, 0.0F, 0.0F);
        this.leftTop_r1.func_78784_a(0, 74).func_228303_a_(-1.5F, -5.0F, -1.5F, 3.0F, 5.0F, 3.0F, 0.0F, false);

        this.leftTopPointy_r2 = new ModelRenderer(this);
        this.leftTopPointy_r2.func_78793_a(3.0F, -64.0F, -4.0F);
        this.leftHorned.func_78792_a(this.leftTopPointy_r2);
        this.setRotationAngle(this.leftTopPointy_r2, -0.3054F, 0.0F, 0.0F);
        this.leftTopPointy_r2.func_78784_a(36, 66).func_228303_a_(-1.0F, -9.0F, -1.0F, 2.0F, 9.0F, 2.0F, 0.0F, false);

        this.leftLargeHorns = new ModelRenderer(this);
        this.leftLargeHorns.func_78793_a(-2.25F, -57.5F, -2.0F);
        this.leftHorned.func_78792_a(this.leftLargeHorns);
        // leftLargeHorns is the parent of cube_r1 and cube_r2, so the visibility flag set on it in
        // the animation method hides or shows all three boxes together.
        this.setRotationAngle(this.leftLargeHorns, 0.0F, 0.1309F, 0.3054F);
        this.leftLargeHorns.func_78784_a(76, 14).func_228303_a_(4.4375F, -6.125F, -1.25F, 4.0F, 3.0F, 3.0F, 0.0F, false);

        this.cube_r1 = new ModelRenderer(this);
        this.cube_r1.func_78793_a(11.3125F, -6.75F, 0.0F);
        this.leftLargeHorns.func_78792_a(this.cube_r1);
        this.setRotationAngle(this.cube_r1, 0.0F, 0.0F, -1.1781F);
        this.cube_r1.func_78784_a(62, 77).func_228303_a_(-1.5F, -2.25F, -1.0F, 4.0F, 2.0F, 2.0F, 0.0F, false);

        this.cube_r2 = new ModelRenderer(this);
        this.cube_r2.func_78793_a(9.1875F, -4.0F, 0.0F);
        this.leftLargeHorns.func_78792_a(this.cube_r2);
        this.setRotationAngle(this.cube_r2, 0.0F, 0.0F, -0.7854F);
        this.cube_r2.func_78784_a(74, 77).func_228303_a_(-1.5F, -2.125F, -1.125F, 4.0F, 2.0F, 2.0F, 0.0F, false);

        this.rightHorned = new ModelRenderer(this);
        this.rightHorned.func_78793_a(0.0F, 0.0F, 0.0F);
        this.horns.func_78792_a(this.rightHorned);

        this.rightTop_r1 = new ModelRenderer(this);
        this.rightTop_r1.func_78793_a(-3.0F, -63.0F, -4.0F);
        this.rightHorned.func_78792_a(this.rightTop_r1);
        this.setRotationAngle(this.rightTop_r1, -0.1745F, 0.0F, 0.0F);
        this.rightTop_r1.func_78784_a(76, 20).func_228303_a_(-1.5F, -5.0F, -1.5F, 3.0F, 5.0F, 3.0F, 0.0F, false);

        this.rightTopPointy_r1 = new ModelRenderer(this);
        this.rightTopPointy_r1.func_78793_a(-3.0F, -72.3F, -1.375F);
        this.rightHorned.func_78792_a(this.rightTopPointy_r1);
        this.setRotationAngle(this.rightTopPointy_r1, -0.4451F, 0.0F, 0.0F);
        this.rightTopPointy_r1.func_78784_a(78, 0).func_228303_a_(-1.0F, -6.0F, -1.0F, 2.0F, 6.0F, 2.0F, -0.1F, false);

        this.rightSideSmallPointy_r1 = new ModelRenderer(this);
        this.rightSideSmallPointy_r1.func_78793_a(-7.5F, -62.2F, 0.0F);
        this.rightHorned.func_78792_a(this.rightSideSmallPointy_r1);
        this.setRotationAngle(this.rightSideSmallPointy_r1, 0.0F, 0.0F, -0.2618F);
        this.rightSideSmallPointy_r1.func_78784_a(78, 42).func_228303_a_(-1.0F, -3.0F, -1.0F, 2.0F, 4.0F, 2.0F, -0.1F, false);

        this.rightSideSmall_r1 = new ModelRenderer(this);
        this.rightSideSmall_r1.func_78793_a(-7.65F, -62.5F, 0.0F);
        this.rightHorned.func_78792_a(this.rightSideSmall_r1);
        this.setRotationAngle(this.rightSideSmall_r1, 0.0F, 0.0F, 0.1745F);
        this.rightSideSmall_r1.func_78784_a(78, 8).func_228303_a_(0.25F, -0.5F, -1.0F, 4.0F, 2.0F, 2.0F, 0.0F, false);

        this.rightSidePointy_r1 = new ModelRenderer(this);
        this.rightSidePointy_r1.func_78793_a(-8.2F, -65.5F, 0.0F);
        this.rightHorned.func_78792_a(this.rightSidePointy_r1);
        this.setRotationAngle(this.rightSidePointy_r1, 0.0F, 0.0F, 0.0436F);
        this.rightSidePointy_r1.func_78784_a(78, 68).func_228303_a_(-1.0F, -3.0F, -1.0F, 2.0F, 4.0F, 2.0F, -0.2F, false);

        this.rightTopPointy_r2 = new ModelRenderer(this);
        this.rightTopPointy_r2.func_78793_a(-3.0F, -64.0F, -4.0F);
        this.rightHorned.func_78792_a(this.rightTopPointy_r2);
        this.setRotationAngle(this.rightTopPointy_r2, -0.3054F, 0.0F, 0.0F);
        this.rightTopPointy_r2.func_78784_a(12, 74).func_228303_a_(-1.0F, -9.0F, -1.0F, 2.0F, 9.0F, 2.0F, 0.0F, false);

        this.rightLargeHorns = new ModelRenderer(this);
        this.rightLargeHorns.func_78793_a(2.25F, -57.5F, -2.0F);
        this.rightHorned.func_78792_a(this.rightLargeHorns);
        // The yaw 3.0107 is π minus the 0.1309 used on the left, turning the same box and the same
        // child offsets (cube_r3, cube_r4) around to face the other side; the roll sign flips
        // along with it.
        this.setRotationAngle(this.rightLargeHorns, 0.0F, 3.0107F, -0.3054F);
        this.rightLargeHorns.func_78784_a(76, 28).func_228303_a_(4.4375F, -6.125F, -1.25F, 4.0F, 3.0F, 3.0F, 0.0F, false);

        this.cube_r3 = new ModelRenderer(this);
        this.cube_r3.func_78793_a(11.3125F, -6.75F, 0.0F);
        this.rightLargeHorns.func_78792_a(this.cube_r3);
        this.setRotationAngle(this.cube_r3, 0.0F, 0.0F, -1.1781F);
        this.cube_r3.func_78784_a(78, 34).func_228303_a_(-1.5F, -2.25F, -1.0F, 4.0F, 2.0F, 2.0F, 0.0F, false);

        this.cube_r4 = new ModelRenderer(this);
        this.cube_r4.func_78793_a(9.1875F, -4.0F, 0.0F);
        this.rightLargeHorns.func_78792_a(this.cube_r4);
        this.setRotationAngle(this.cube_r4, 0.0F, 0.0F, -0.7854F);
        this.cube_r4.func_78784_a(78, 38).func_228303_a_(-1.5F, -2.125F, -1.125F, 4.0F, 2.0F, 2.0F, 0.0F, false);

        this.mask = new ModelRenderer(this);
        // The mask pivot at y 27 and box tops near y -35 give -8 relative to the head, the same
        // range the head cube covers.
        this.mask.func_78793_a(0.0F, 27.0F, 0.0F);
        this.headScales.func_78792_a(this.mask);
        // This first mask box has depth 0, making a flat panel; the rest are thin strips grown by
        // 0.01 or 0.1 so they sit just outside the head surface.
        this.mask.func_78784_a(98, 8).func_228303_a_(-4.0F, -35.0F, -4.0F, 8.0F, 8.0F, 0.0F, 0.25F, false);
        this.mask.func_78784_a(99, 125).func_228303_a_(-2.0F, -28.5F, -6.0F, 4.0F, 1.0F, 2.0F, 0.01F, false);
        this.mask.func_78784_a(85, 96).func_228303_a_(-5.0F, -33.0F, -5.0F, 10.0F, 2.0F, 1.0F, 0.1F, false);
        this.mask.func_78784_a(0, 125).func_228303_a_(-5.0F, -30.0F, -5.0F, 10.0F, 2.0F, 1.0F, 0.01F, false);
        this.mask.func_78784_a(85, 100).func_228303_a_(-5.0F, -33.0F, -5.0F, 10.0F, 2.0F, 1.0F, 0.01F, false);
        this.mask.func_78784_a(71, 113).func_228303_a_(-1.0F, -31.0F, -5.0F, 2.0F, 1.0F, 1.0F, 0.01F, false);
        this.mask.func_78784_a(17, 122).func_228303_a_(-5.0F, -31.0F, -5.0F, 1.0F, 1.0F, 1.0F, 0.01F, false);
        this.mask.func_78784_a(111, 121).func_228303_a_(4.0F, -31.0F, -5.0F, 1.0F, 1.0F, 1.0F, 0.01F, false);
        this.mask.func_78784_a(39, 113).func_228303_a_(-2.0F, -34.0F, -5.0F, 4.0F, 1.0F, 1.0F, 0.01F, false);
        this.mask.func_78784_a(40, 116).func_228303_a_(-1.0F, -29.5F, -6.0F, 2.0F, 1.0F, 2.0F, 0.01F, false);

        this.bodyScales = new ModelRenderer(this);
        // The body shares the head's pivot height of -3; its 8 by 12 by 4 box spans y 0 to 12 and
        // z -2 to 2.
        this.bodyScales.func_78793_a(0.0F, -3.0F, 0.0F);
        this.bodyScales.func_78784_a(32, 34).func_228303_a_(-4.0F, 0.0F, -2.0F, 8.0F, 12.0F, 4.0F, 0.26F, false);

        this.tail = new ModelRenderer(this);
        // The tail pivot at y 12, z 2 is the bottom back edge of the body box, so the tail starts
        // where the body ends.
        this.tail.func_78793_a(0.0F, 12.0F, 2.0F);
        this.bodyScales.func_78792_a(this.tail);
        this.setRotationAngle(this.tail, -0.2618F, 0.0F, 0.0F);
        this.tail.func_78784_a(0, 0).func_228303_a_(-2.5F, -2.6192F, -0.801F, 5.0F, 6.0F, 12.0F, 0.0F, false);
        // A box of width 0 is a flat fin; each tail segment pairs a solid box with such a fin
        // above it.
        this.tail.func_78784_a(34, 0).func_228303_a_(0.0F, -8.6192F, -0.801F, 0.0F, 6.0F, 12.0F, 0.0F, false);

        this.tail2 = new ModelRenderer(this);
        // tail2 hangs at z 11 near the end of the first segment's box, which reaches -0.801 + 12 =
        // 11.199; tail3 likewise hangs at z 10 near the end of tail2's box at 10.798.
        this.tail2.func_78793_a(0.0F, 0.5F, 11.0F);
        this.tail.func_78792_a(this.tail2);
        // Segment pitches add along the chain: -0.2618 + 0.2182 + 0.1745 = 0.1309 for the last
        // segment.
        this.setRotationAngle(this.tail2, 0.2182F, 0.0F, 0.0F);
        this.tail2.func_78784_a(32, 18).func_228303_a_(-1.5F, -2.477F, -0.2017F, 3.0F, 5.0F, 11.0F, 0.0F, false);
        this.tail2.func_78784_a(24, 50).func_228303_a_(0.0F, -7.477F, -0.2017F, 0.0F, 5.0F, 11.0F, 0.0F, false);

        this.tail3 = new ModelRenderer(this);
        this.tail3.func_78793_a(0.0F, 0.0F, 10.0F);
        this.tail2.func_78792_a(this.tail3);
        this.setRotationAngle(this.tail3, 0.1745F, 0.0F, 0.0F);
        this.tail3.func_78784_a(0, 44).func_228303_a_(-1.0F, -1.977F, -0.2017F, 2.0F, 4.0F, 10.0F, 0.0F, false);
        this.tail3.func_78784_a(58, 0).func_228303_a_(0.0F, -5.977F, -0.2017F, 0.0F, 4.0F, 10.0F, 0.0F, false);
        this.tail3.func_78784_a(0, 58).func_228303_a_(0.0F, -2.977F, 9.7983F, 0.0F, 6.0F, 10.0F, 0.0F, false);
        this.tail3.func_78784_a(0, 34).func_228303_a_(-3.0F, 0.023F, 9.7983F, 6.0F, 0.0F, 10.0F, 0.0F, false);

        this.leftArmScales = new ModelRenderer(this);
        // Arm pivots sit at x ±5, y -1, and the two boxes are offset so each arm extends outward
        // from its pivot.
        this.leftArmScales.func_78793_a(5.0F, -1.0F, 0.0F);
        this.leftArmScales.func_78784_a(46, 64).func_228303_a_(-1.0F, -2.0F, -2.0F, 4.0F, 4.0F, 4.0F, 0.26F, false);

        this.rightArmScales = new ModelRenderer(this);
        this.rightArmScales.func_78793_a(-5.0F, -1.0F, 0.0F);
        this.rightArmScales.func_78784_a(60, 14).func_228303_a_(-3.0F, -2.0F, -2.0F, 4.0F, 4.0F, 4.0F, 0.26F, false);

        this.leftLegScales = new ModelRenderer(this);
        // Leg pivots start at y 9 and z 0, the same values the animation method restores whenever
        // func_226271_bk_ returns false.
        this.leftLegScales.func_78793_a(3.5F, 9.0F, 0.0F);
        this.leftLegScales.func_78784_a(68, 48).func_228303_a_(-2.0F, 13.0F, -2.0F, 5.0F, 2.0F, 5.0F, 0.0F, false);

        this.leg_r1 = new ModelRenderer(this);
        this.leg_r1.func_78793_a(0.5F, 14.0F, 3.0F);
        this.leftLegScales.func_78792_a(this.leg_r1);
        this.setRotationAngle(this.leg_r1, 0.3491F, 0.0F, 0.0F);
        this.leg_r1.func_78784_a(62, 64).func_228303_a_(-2.0F, -9.0F, -3.0F, 4.0F, 9.0F, 4.0F, 0.0F, false);

        this.leg_r2 = new ModelRenderer(this);
        this.leg_r2.func_78793_a(0.0F, 3.2595F, 1.5092F);
        this.leftLegScales.func_78792_a(this.leg_r2);
        this.setRotationAngle(this.leg_r2, -0.1314F, 0.0114F, -0.0865F);
        this.leg_r2.func_78784_a(46, 50).func_228303_a_(-2.5F, -3.5F, -4.5092F, 5.0F, 8.0F, 6.0F, 0.0F, false);

        this.rightLegScales = new ModelRenderer(this);
        this.rightLegScales.func_78793_a(-3.5F, 9.0F, 0.0F);
        this.rightLegScales.func_78784_a(68, 55).func_228303_a_(-3.0F, 13.0F, -2.0F, 5.0F, 2.0F, 5.0F, 0.0F, false);

        this.leg_r3 = new ModelRenderer(this);
        this.leg_r3.func_78793_a(-0.5F, 14.0F, 3.0F);
        this.rightLegScales.func_78792_a(this.leg_r3);
        this.setRotationAngle(this.leg_r3, 0.3491F, 0.0F, 0.0F);
        this.leg_r3.func_78784_a(20, 66).func_228303_a_(-2.0F, -9.0F, -3.0F, 4.0F, 9.0F, 4.0F, 0.0F, false);

        this.leg_r4 = new ModelRenderer(this);
        this.leg_r4.func_78793_a(0.0F, 3.2595F, 1.5092F);
        this.rightLegScales.func_78792_a(this.leg_r4);
        this.setRotationAngle(this.leg_r4, -0.1314F, -0.0114F, 0.0865F);
        this.leg_r4.func_78784_a(56, 34).func_228303_a_(-2.5F, -3.5F, -4.5092F, 5.0F, 8.0F, 6.0F, 0.0F, false);
        // These must run after the parts exist: field_78115_e becomes bodyScales, field_78116_c
        // headScales, field_178723_h rightArmScales, field_178724_i leftArmScales, field_178721_j
        // rightLegScales and field_178722_k leftLegScales, and the methods below use both names
        // for the same parts.
        super.field_78115_e = this.bodyScales;
        super.field_78116_c = this.headScales;
        super.field_178723_h = this.rightArmScales;
        super.field_178724_i = this.leftArmScales;
        super.field_178721_j = this.rightLegScales;
        super.field_178722_k = this.leftLegScales;
    }

    @Override
    public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // The superclass poses the parts first; every angle or pivot written after this line
        // replaces what it set.
        super.func_225597_a_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
        IEntityStats props = EntityStatsCapability.get(entity);
        // Large horns show only for race ONI, or race GIANT with subrace "ancient_giant", and only
        // while isPink is false; a GIANT of any other subrace, or any pink entity, gets them
        // hidden.
        this.leftLargeHorns.field_78806_j = (props.getRace().equals(CartValues.ONI) || (props.getRace().equals(CartValues.GIANT) && props.getSubRace().equals("ancient_giant"))) && !UoSeiryuHelper.isPink(entity);
        this.rightLargeHorns.field_78806_j = (props.getRace().equals(CartValues.ONI) || (props.getRace().equals(CartValues.GIANT) && props.getSubRace().equals("ancient_giant"))) && !UoSeiryuHelper.isPink(entity);

        float tailSpeed = 0.2F;
        float tailAmp = 0.1F;

        // Only horizontal motion counts: x² + z² must exceed 0.001, a speed above about 0.0316 per
        // tick, so purely vertical movement leaves the tail settling.
        boolean isMoving = entity.func_213322_ci().field_72450_a * entity.func_213322_ci().field_72450_a + entity.func_213322_ci().field_72449_c * entity.func_213322_ci().field_72449_c > 0.001;

        // Each segment runs the same sine 0.5 radians later than its parent, with amplitude
        // falling from 0.1 to 0.09 to 0.07, so the sway travels down the tail.
        if (isMoving) {
            // Bei Bewegung: sanftes Wackeln
            this.tail.field_78796_g = (float) Math.sin(ageInTicks * tailSpeed + 0.0F) * tailAmp;
            // At ageInTicks 10 the yaws are sin(2.0)·0.1 ≈ 0.091, sin(2.5)·0.09 ≈ 0.054 and
            // sin(3.0)·0.07 ≈ 0.0099.
            this.tail2.field_78796_g = (float) Math.sin(ageInTicks * tailSpeed + 0.5F) * (tailAmp * 0.9F);
            this.tail3.field_78796_g = (float) Math.sin(ageInTicks * tailSpeed + 1.0F) * (tailAmp * 0.7F);
        } else {
            // Wenn stehend: Smooth zurück auf 0
            this.tail.field_78796_g *= 0.8F;
            // Each call keeps 80 % of the last yaw: 0.1 becomes 0.08, then 0.064, and about 0.0107
            // after ten calls; it shrinks toward 0 but never reaches it exactly.
            this.tail2.field_78796_g *= 0.8F;
            this.tail3.field_78796_g *= 0.8F;
        }

        // 1) Beine schwingen (rad)
        float limbSpeed = 0.5F;
        // The left leg adds π, so the legs move in opposite phase; with limbSwing 0 and
        // limbSwingAmount 1 the right pitch is 0.5 and the left is -0.5.
        this.field_178721_j.field_78795_f = 0.0F + MathHelper.func_76134_b(limbSwing * limbSpeed) * 0.5F * limbSwingAmount;
        this.field_178722_k.field_78795_f = 0.0F + MathHelper.func_76134_b(limbSwing * limbSpeed + (float)Math.PI) * 0.5F * limbSwingAmount;

        // 2) Beine verschieben
        if (entity.func_226271_bk_()) {
            // While func_226271_bk_ returns true, both leg pivots move 2 along z and 0.5 along y.
            field_178721_j.field_78798_e = 2.0F;
            field_178721_j.field_78797_d = 9.5F;
            field_178722_k.field_78798_e = 2.0F;
            field_178722_k.field_78797_d = 9.5F;
        } else {
            // The else branch is needed because pivots persist between calls; without it the legs
            // would keep the shifted values after the condition turns false.
            field_178721_j.field_78798_e = 0.0F;
            field_178721_j.field_78797_d = 9.0F;
            field_178722_k.field_78798_e = 0.0F;
            field_178722_k.field_78797_d = 9.0F;
        }

        // 3) Schwung-Animation für Black Leg
        this.field_217112_c = entity.field_70733_aJ;
        // Body and leg yaw are cleared on every call so that the += lines below start from zero
        // instead of stacking frame after frame.
        this.field_78115_e.field_78796_g = 0.0F;
        this.field_178721_j.field_78796_g = 0.0F;
        this.field_178722_k.field_78796_g = 0.0F;
        boolean isBlackLeg = EntityStatsCapability.get(entity).isBlackLeg();
        // Without a positive swing progress and the black-leg flag, the pitch from the cosine
        // swing above stays and all three yaws remain 0.
        if (field_217112_c > 0.0F && isBlackLeg) {
            // Körper beim Schwung drehen
            this.field_78115_e.field_78796_g = MathHelper.func_76126_a(MathHelper.func_76129_c(this.field_217112_c) * ((float)Math.PI * 2F)) * 0.2F;
            // These add to the leg yaw, which is reset to 0 above on every call.
            this.field_178721_j.field_78796_g += this.field_78115_e.field_78796_g;
            this.field_178722_k.field_78796_g += this.field_78115_e.field_78796_g;

            // Angriffsschwung des rechten Beines
            float swingEase = 1.0F - this.field_217112_c;
            // Squaring twice yields (1 - p) to the fourth power; with p = 0.5 swingEase goes 0.5,
            // 0.25, 0.0625, then 0.9375, and swingLift is sin(0.9375π) ≈ 0.195.
            swingEase *= swingEase;
            swingEase *= swingEase;
            swingEase = 1.0F - swingEase;
            float swingLift = MathHelper.func_76126_a(swingEase * (float)Math.PI);
            // swingTilt reads the pitch of headScales, which is the head handed to the superclass.
            // With head pitch 0 and p = 0.5 it is 1 · 0.7 · 0.75 = 0.525.
            float swingTilt = MathHelper.func_76126_a(this.field_217112_c * (float)Math.PI) * -(this.field_78116_c.field_78795_f - 0.7F) * 0.75F;
            // The right leg takes the pitch already held by rightArmScales (handed to the
            // superclass as that arm in the constructor) and subtracts 1.5 · swingLift + swingTilt
            // from it.
            this.field_178721_j.field_78795_f = (float) (this.field_178723_h.field_78795_f - (swingLift * 1.5D + swingTilt));
            // The right leg's yaw ends at three times the body yaw. With p = 0.5 the body yaw is
            // sin(√0.5·2π)·0.2 ≈ -0.193, the left leg's is -0.193 and the right leg's is -0.578.
            // With head pitch 0, the right leg's pitch is the arm pitch minus 0.29 + 0.525 ≈ 0.82.
            this.field_178721_j.field_78796_g += this.field_78115_e.field_78796_g * 2.0F;
        }
    }


    @Override
    public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        // The legs are drawn before the push below, so the 1.10 scale and the shift never apply to
        // them.
        leftLegScales.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        rightLegScales.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);

        // The push here and the pop at the end must stay paired; the scale and shift apply only to
        // the four parts drawn between them.
        matrixStack.func_227860_a_();
        float scale = 1.10F;     // +10 % größer
        matrixStack.func_227862_a_(scale, scale, scale);

        // This translate comes after the scale, so it is itself scaled: -0.18 · 1.10 = -0.198 in
        // unscaled units.
        matrixStack.func_227861_a_(0.0D, -0.18D, 0.0D);

        // Drawing a root also draws its children, so the tail comes with the body, and the horns
        // and mask come with the head.
        bodyScales.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        headScales.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        leftArmScales.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        rightArmScales.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);

        // Restores the stack to its state before the push, so the caller's later drawing is not
        // enlarged or shifted.
        matrixStack.func_227865_b_();
    }


    /**
     * Overwrites all three angles in radians, x into field_78795_f, y into field_78796_g and z
     * into field_78808_h; the constructor uses it only to set the starting pose.
     */
    public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
        modelRenderer.field_78795_f = x;
        modelRenderer.field_78796_g = y;
        modelRenderer.field_78808_h = z;
    }

    /**
     * Positions the held item relative to the arm: a 0.4 shift along y and a 20 degree tilt about
     * Vector3f.field_229183_f_, -20 for HandSide.RIGHT and +20 otherwise, so the two hands lean as
     * mirror images.
     */
    @Override public void func_225599_a_(HandSide side, MatrixStack matrixStack) {
        // The superclass transform must come first; the shift and tilt below are applied on top of
        // it.
        super.func_225599_a_(side, matrixStack);

        // Nach unten verschieben
        matrixStack.func_227861_a_(0.0D, 0.4D, 0.0D);

        // 20° seitlich neigen (Z-Achse)
        matrixStack.func_227863_a_(Vector3f.field_229183_f_.func_229187_a_(side == HandSide.RIGHT ? -20.0F : 20.0F));
    }

    public void renderFirstPersonArm(MatrixStack ms, IVertexBuilder vb, int light, int ov, float r, float g, float b, float a, HandSide side) {}

    /**
     * The translate, scale and rotate are applied to ms without a push or pop, so they remain on
     * the stack after return, and the caller must save and restore it around this call.
     */
    public void renderFirstPersonLeg(MatrixStack ms, IVertexBuilder vb, int light, int ov, float r, float g, float b, float a, HandSide side) {
        // Only the sign of the rotation and the leg drawn differ between the branches;
        // HandSide.RIGHT picks field_178721_j, which is rightLegScales, and any other side picks
        // leftLegScales.
        if (side == HandSide.RIGHT) {
            // rechte first-person Beine
            ms.func_227861_a_(0.0D, -0.8D, 0.3D);
            // The scale follows the translate, so the -0.8, 0.3 shift is in unscaled units, while
            // the leg itself is drawn 1.5 times larger.
            ms.func_227862_a_(1.5F, 1.5F, 1.5F);
            // The right leg turns -60 degrees about Vector3f.field_229181_d_, and the left branch
            // uses +60, mirroring the two views.
            ms.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(-60.0F));

            // rechter Hauptpart
            this.field_178721_j.func_228309_a_(ms, vb, light, ov, r, g, b, a);
        } else {
            // linke first-person Beine
            ms.func_227861_a_(0.0D, -0.8D, 0.3D);
            // Same 1.5 scale as the right branch, again applied after the unscaled shift.
            ms.func_227862_a_(1.5F, 1.5F, 1.5F);
            ms.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(60.0F));

            // linker Hauptpart
            this.field_178722_k.func_228309_a_(ms, vb, light, ov, r, g, b, a);
        }
    }
}
