/*
 * Builds a four-legged morph model out of ModelRenderer boxes and poses it from an entity's
 * movement each frame. The constructor builds a fixed tree under six roots (Head, Body and the
 * four legs, with Tail hung under Body), giving every child a rest angle through setRotationAngle.
 * func_225597_a_ then writes only the x and y angles of Head and the x angles of the four leg
 * roots, from the entity, the swing values and the head yaw and pitch. Those angles stay on the
 * root parts, so they are what the next func_225598_a_ call finds when it draws the six roots.
 * func_225599_a_ sets up the matrix stack from Head for either hand side.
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

/**
 * T is bound to LivingEntity so that func_225597_a_ can read func_184599_cB, func_213314_bj and
 * field_70733_aJ from whatever entity the morph is drawn for.
 */
public class NueFlyPointModel<T extends LivingEntity> extends MorphModel<T> {
    /**
     * Root part for the head; the eye, tooth, mouth, lip, forehead, ear and flame1 parts are
     * attached to it, so the angles written to it in func_225597_a_ move all of them together.
     */
    private final ModelRenderer Head;
    /**
     * Each field ending in _r1 to _r4 is read only in the constructor, so its angle is fixed there
     * by setRotationAngle and is never changed per frame; it moves only when its root moves.
     */
    private final ModelRenderer eye2_r1;
    private final ModelRenderer eye1_r1;
    private final ModelRenderer utooth2_r1;
    private final ModelRenderer utooth1_r1;
    private final ModelRenderer ltooth2_r1;
    private final ModelRenderer ltooth1_r1;
    private final ModelRenderer tooth2_r1;
    private final ModelRenderer tooth1_r1;
    private final ModelRenderer mouth2_r1;
    private final ModelRenderer mouth2_r2;
    private final ModelRenderer upperlip_r1;
    private final ModelRenderer forehead_r1;
    private final ModelRenderer earright_r1;
    private final ModelRenderer earleft_r1;
    private final ModelRenderer flame1_r1;
    /**
     * Root part for the torso, carrying the flame2, flame3 and back parts and the whole Tail
     * subtree; no angle is written to it in func_225597_a_, so it keeps its constructor pose.
     */
    private final ModelRenderer Body;
    private final ModelRenderer flame3_r1;
    private final ModelRenderer flame2_r1;
    private final ModelRenderer back_r1;
    /**
     * Group node for the tail segments, attached under Body rather than drawn on its own, so it
     * has no entry in func_225598_a_.
     */
    private final ModelRenderer Tail;
    private final ModelRenderer flame4_r1;
    private final ModelRenderer tail7_r1;
    private final ModelRenderer tail6_r1;
    private final ModelRenderer tail5_r1;
    private final ModelRenderer tail4_r1;
    private final ModelRenderer tail3_r1;
    private final ModelRenderer tail2_r1;
    /**
     * The four leg roots are the only parts besides Head whose angles change per frame, each
     * swinging about x in func_225597_a_.
     */
    private final ModelRenderer FrontLeftLeg;
    private final ModelRenderer leg2_r1;
    private final ModelRenderer leg1_r1;
    private final ModelRenderer FrontRightLeg;
    private final ModelRenderer leg2_r2;
    private final ModelRenderer leg1_r2;
    private final ModelRenderer BackLeftLeg;
    private final ModelRenderer leg3_r1;
    private final ModelRenderer leg2_r3;
    private final ModelRenderer leg1_r3;
    private final ModelRenderer BackRightLeg;
    private final ModelRenderer leg3_r2;
    private final ModelRenderer leg2_r4;
    private final ModelRenderer leg1_r4;

    /**
     * Every part follows the same steps: create a ModelRenderer on this model, give it three
     * coordinates with func_78793_a, attach it to its parent with func_78792_a, set its rest
     * angles, then chain func_78784_a with a number pair into func_228303_a_ for each box. Parts
     * attached with func_78792_a must be attached before they are drawn, as func_225598_a_ passes
     * only the six roots.
     */
    public NueFlyPointModel() {
        super(1.0F);
        this.field_78090_t = 128;
        this.field_78089_u = 128;

        // Head has no rest angle set here; its x and y angles are written only in func_225597_a_.
        this.Head = new ModelRenderer(this);
        this.Head.func_78793_a(0.0F, 9.0F, -8.0F);
        this.Head.func_78784_a(58, 81).func_228303_a_(-4.0F, -5.0F, -3.0F, 8.0F, 9.0F, 3.0F, 0.0F, false);
        this.Head.func_78784_a(102, 91).func_228303_a_(-3.0F, -2.0F, -5.0F, 6.0F, 7.0F, 2.0F, 0.0F, false);
        this.Head.func_78784_a(106, 18).func_228303_a_(-1.0F, -1.0F, -7.0F, 2.0F, 2.0F, 2.0F, 0.0F, false);
        this.Head.func_78784_a(58, 78).func_228303_a_(-2.0F, 0.0F, -7.0F, 1.0F, 1.0F, 2.0F, 0.0F, false);
        this.Head.func_78784_a(64, 78).func_228303_a_(1.0F, 0.0F, -7.0F, 1.0F, 1.0F, 2.0F, 0.0F, false);
        this.Head.func_78784_a(66, 104).func_228303_a_(3.0F, 0.0F, -5.0F, 2.0F, 4.0F, 2.0F, 0.0F, false);
        this.Head.func_78784_a(104, 80).func_228303_a_(-5.0F, 0.0F, -5.0F, 2.0F, 4.0F, 2.0F, 0.0F, false);
        this.Head.func_78784_a(58, 74).func_228303_a_(-3.0F, 3.0F, -6.0F, 6.0F, 3.0F, 1.0F, 0.0F, false);

        // Left and right parts are built as mirror pairs: the paired part negates the x coordinate
        // and the y and z angles, e.g. eye2_r1 at (-2, 0, -5) with (0.1318, 0.0912, -0.01) and
        // eye1_r1 at (2, 0, -5) with (0.1318, -0.0912, 0.01). Keep both halves in step when
        // changing one.
        this.eye2_r1 = new ModelRenderer(this);
        this.eye2_r1.func_78793_a(-2.0F, 0.0F, -5.0F);
        this.Head.func_78792_a(this.eye2_r1);
        this.setRotationAngle(this.eye2_r1, 0.1318F, 0.0912F, -0.01F);
        this.eye2_r1.func_78784_a(106, 14).func_228303_a_(-1.0F, -2.0F, -1.0F, 3.0F, 2.0F, 2.0F, 0.0F, false);

        this.eye1_r1 = new ModelRenderer(this);
        this.eye1_r1.func_78793_a(2.0F, 0.0F, -5.0F);
        this.Head.func_78792_a(this.eye1_r1);
        this.setRotationAngle(this.eye1_r1, 0.1318F, -0.0912F, 0.01F);
        this.eye1_r1.func_78784_a(104, 86).func_228303_a_(-2.0F, -2.0F, -1.0F, 3.0F, 2.0F, 2.0F, 0.0F, false);

        this.utooth2_r1 = new ModelRenderer(this);
        this.utooth2_r1.func_78793_a(-1.0F, 6.0F, -6.0F);
        this.Head.func_78792_a(this.utooth2_r1);
        this.setRotationAngle(this.utooth2_r1, 3.1205F, 1.1753F, 3.0221F);
        this.utooth2_r1.func_78784_a(108, 5).func_228303_a_(0.0F, -4.0F, -1.0F, 1.0F, 4.0F, 1.0F, 0.0F, false);

        this.utooth1_r1 = new ModelRenderer(this);
        this.utooth1_r1.func_78793_a(1.0F, 6.0F, -6.0F);
        this.Head.func_78792_a(this.utooth1_r1);
        this.setRotationAngle(this.utooth1_r1, 3.1205F, -1.1753F, -3.0221F);
        this.utooth1_r1.func_78784_a(4, 108).func_228303_a_(-1.0F, -4.0F, -1.0F, 1.0F, 4.0F, 1.0F, 0.0F, false);

        this.ltooth2_r1 = new ModelRenderer(this);
        this.ltooth2_r1.func_78793_a(-7.0F, 3.0F, -4.0F);
        this.Head.func_78792_a(this.ltooth2_r1);
        this.setRotationAngle(this.ltooth2_r1, -0.3125F, -0.4958F, 0.8021F);
        this.ltooth2_r1.func_78784_a(108, 0).func_228303_a_(0.0F, -4.0F, -1.0F, 1.0F, 4.0F, 1.0F, 0.0F, false);

        this.ltooth1_r1 = new ModelRenderer(this);
        this.ltooth1_r1.func_78793_a(7.0F, 3.0F, -4.0F);
        this.Head.func_78792_a(this.ltooth1_r1);
        this.setRotationAngle(this.ltooth1_r1, -0.3125F, 0.4958F, -0.8021F);
        this.ltooth1_r1.func_78784_a(0, 108).func_228303_a_(-1.0F, -4.0F, -1.0F, 1.0F, 4.0F, 1.0F, 0.0F, false);

        this.tooth2_r1 = new ModelRenderer(this);
        this.tooth2_r1.func_78793_a(-7.0F, 1.0F, -2.0F);
        this.Head.func_78792_a(this.tooth2_r1);
        this.setRotationAngle(this.tooth2_r1, 0.3535F, -0.4144F, -0.4271F);
        this.tooth2_r1.func_78784_a(74, 104).func_228303_a_(0.0F, -4.0F, -1.0F, 1.0F, 5.0F, 1.0F, 0.0F, false);

        this.tooth1_r1 = new ModelRenderer(this);
        this.tooth1_r1.func_78793_a(7.0F, 1.0F, -2.0F);
        this.Head.func_78792_a(this.tooth1_r1);
        this.setRotationAngle(this.tooth1_r1, 0.3535F, 0.4144F, 0.4271F);
        this.tooth1_r1.func_78784_a(94, 46).func_228303_a_(-1.0F, -4.0F, -1.0F, 1.0F, 5.0F, 1.0F, 0.0F, false);

        this.mouth2_r1 = new ModelRenderer(this);
        this.mouth2_r1.func_78793_a(-5.0F, 1.0F, -2.0F);
        this.Head.func_78792_a(this.mouth2_r1);
        this.setRotationAngle(this.mouth2_r1, 0.0F, 0.2618F, 0.0F);
        this.mouth2_r1.func_78784_a(24, 81).func_228303_a_(-2.0F, -2.0F, -1.0F, 3.0F, 4.0F, 2.0F, 0.0F, false);

        this.mouth2_r2 = new ModelRenderer(this);
        this.mouth2_r2.func_78793_a(5.0F, 1.0F, -2.0F);
        this.Head.func_78792_a(this.mouth2_r2);
        this.setRotationAngle(this.mouth2_r2, 0.0F, -0.2618F, 0.0F);
        this.mouth2_r2.func_78784_a(24, 75).func_228303_a_(-1.0F, -2.0F, -1.0F, 3.0F, 4.0F, 2.0F, 0.0F, false);

        this.upperlip_r1 = new ModelRenderer(this);
        this.upperlip_r1.func_78793_a(0.0F, 3.0F, -6.0F);
        this.Head.func_78792_a(this.upperlip_r1);
        this.setRotationAngle(this.upperlip_r1, 0.0873F, 0.0F, 0.0F);
        this.upperlip_r1.func_78784_a(40, 89).func_228303_a_(-3.0F, -2.0F, -1.0F, 6.0F, 2.0F, 2.0F, 0.0F, false);

        this.forehead_r1 = new ModelRenderer(this);
        this.forehead_r1.func_78793_a(0.0F, -1.0F, -2.0F);
        this.Head.func_78792_a(this.forehead_r1);
        this.setRotationAngle(this.forehead_r1, 0.9163F, 0.0F, 0.0F);
        this.forehead_r1.func_78784_a(40, 104).func_228303_a_(-2.0F, -3.0F, -2.0F, 4.0F, 3.0F, 4.0F, 0.0F, false);

        this.earright_r1 = new ModelRenderer(this);
        this.earright_r1.func_78793_a(-5.0F, -3.0F, -1.0F);
        this.Head.func_78792_a(this.earright_r1);
        // The angles are in radians, the same unit func_225597_a_ produces with its pi/180 factor:
        // 0.3491 is about 20 degrees, 0.1745 about 10 and 0.5236 about 30.
        this.setRotationAngle(this.earright_r1, 0.3491F, 0.1745F, 0.5236F);
        this.earright_r1.func_78784_a(56, 104).func_228303_a_(-2.0F, -3.0F, 0.0F, 4.0F, 3.0F, 1.0F, 0.0F, false);

        this.earleft_r1 = new ModelRenderer(this);
        this.earleft_r1.func_78793_a(5.0F, -3.0F, -1.0F);
        this.Head.func_78792_a(this.earleft_r1);
        this.setRotationAngle(this.earleft_r1, 0.3491F, -0.1745F, -0.5236F);
        this.earleft_r1.func_78784_a(102, 10).func_228303_a_(-2.0F, -3.0F, 0.0F, 4.0F, 3.0F, 1.0F, 0.0F, false);

        this.flame1_r1 = new ModelRenderer(this);
        this.flame1_r1.func_78793_a(0.0F, -3.0F, -2.0F);
        this.Head.func_78792_a(this.flame1_r1);
        this.setRotationAngle(this.flame1_r1, -0.2182F, 0.0F, 0.0F);
        this.flame1_r1.func_78784_a(0, 51).func_228303_a_(-9.0F, -12.0F, 1.0F, 18.0F, 24.0F, 0.0F, 0.0F, false);

        // Body is not attached to any other part, so it is placed in the model's own frame, while
        // everything hung under it, Tail included, is placed relative to it.
        this.Body = new ModelRenderer(this);
        this.Body.func_78793_a(0.0F, 24.0F, 0.0F);
        this.Body.func_78784_a(0, 28).func_228303_a_(-7.0F, -22.0F, -8.0F, 14.0F, 12.0F, 11.0F, 0.0F, false);

        this.flame3_r1 = new ModelRenderer(this);
        this.flame3_r1.func_78793_a(0.0F, -18.0F, -1.0F);
        this.Body.func_78792_a(this.flame3_r1);
        this.setRotationAngle(this.flame3_r1, -0.48F, 0.0F, 0.0F);
        this.flame3_r1.func_78784_a(36, 53).func_228303_a_(-9.0F, -11.0F, 1.0F, 18.0F, 21.0F, 0.0F, 0.0F, false);

        this.flame2_r1 = new ModelRenderer(this);
        this.flame2_r1.func_78793_a(0.0F, -19.0F, -5.0F);
        this.Body.func_78792_a(this.flame2_r1);
        this.setRotationAngle(this.flame2_r1, -0.3491F, 0.0F, 0.0F);
        this.flame2_r1.func_78784_a(50, 28).func_228303_a_(-11.0F, -14.0F, 1.0F, 22.0F, 25.0F, 0.0F, 0.0F, false);

        this.back_r1 = new ModelRenderer(this);
        this.back_r1.func_78793_a(0.0F, -11.0F, 0.0F);
        this.Body.func_78792_a(this.back_r1);
        this.setRotationAngle(this.back_r1, -0.0436F, 0.0F, 0.0F);
        this.back_r1.func_78784_a(0, 0).func_228303_a_(-5.0F, -10.0F, -1.0F, 10.0F, 10.0F, 18.0F, 0.0F, false);

        // Tail sits at (0, 0, 0) relative to Body and has no angle of its own, so its boxes and
        // children use Body's frame unchanged; that is why their y values run from -16 down to
        // -36.
        this.Tail = new ModelRenderer(this);
        this.Tail.func_78793_a(0.0F, 0.0F, 0.0F);
        this.Body.func_78792_a(this.Tail);
        this.Tail.func_78784_a(80, 81).func_228303_a_(-4.0F, -19.0F, 17.0F, 8.0F, 6.0F, 4.0F, 0.0F, false);
        this.Tail.func_78784_a(94, 76).func_228303_a_(-3.0F, -35.0F, 22.0F, 6.0F, 2.0F, 2.0F, 0.0F, false);
        this.Tail.func_78784_a(80, 16).func_228303_a_(-4.0F, -36.0F, 17.0F, 8.0F, 4.0F, 5.0F, 0.0F, false);
        this.Tail.func_78784_a(84, 10).func_228303_a_(-3.0F, -35.0F, 14.0F, 6.0F, 3.0F, 3.0F, 0.0F, false);

        this.flame4_r1 = new ModelRenderer(this);
        this.flame4_r1.func_78793_a(0.0F, -36.0F, 27.0F);
        this.Tail.func_78792_a(this.flame4_r1);
        this.setRotationAngle(this.flame4_r1, -0.48F, 0.0F, 0.0F);
        this.flame4_r1.func_78784_a(56, 0).func_228303_a_(-7.0F, -6.0F, 1.0F, 14.0F, 16.0F, 0.0F, 0.0F, false);

        // The tail segments lean further about x from base to tip: tail2 0.2182, tail3 0.3054,
        // tail4 0.9163, tail5 1.5708 (a quarter turn), tail6 2.138 and tail7 2.8798 radians, so
        // reordering or retuning one segment breaks the curve between its neighbours.
        this.tail7_r1 = new ModelRenderer(this);
        this.tail7_r1.func_78793_a(0.0F, -32.0F, 22.0F);
        this.Tail.func_78792_a(this.tail7_r1);
        this.setRotationAngle(this.tail7_r1, 2.8798F, 0.0F, 0.0F);
        this.tail7_r1.func_78784_a(84, 0).func_228303_a_(-2.0F, 1.0F, -9.0F, 4.0F, 2.0F, 8.0F, 0.0F, false);

        this.tail6_r1 = new ModelRenderer(this);
        this.tail6_r1.func_78793_a(0.0F, -32.0F, 28.0F);
        this.Tail.func_78792_a(this.tail6_r1);
        this.setRotationAngle(this.tail6_r1, 2.138F, 0.0F, 0.0F);
        this.tail6_r1.func_78784_a(80, 91).func_228303_a_(-2.0F, 0.0F, -8.0F, 4.0F, 3.0F, 7.0F, 0.0F, false);

        this.tail5_r1 = new ModelRenderer(this);
        this.tail5_r1.func_78793_a(0.0F, -26.0F, 32.0F);
        this.Tail.func_78792_a(this.tail5_r1);
        this.setRotationAngle(this.tail5_r1, 1.5708F, 0.0F, 0.0F);
        this.tail5_r1.func_78784_a(0, 98).func_228303_a_(-2.0F, -1.0F, -5.0F, 4.0F, 4.0F, 6.0F, 0.0F, false);

        this.tail4_r1 = new ModelRenderer(this);
        this.tail4_r1.func_78793_a(0.0F, -22.0F, 32.0F);
        this.Tail.func_78792_a(this.tail4_r1);
        this.setRotationAngle(this.tail4_r1, 0.9163F, 0.0F, 0.0F);
        this.tail4_r1.func_78784_a(94, 25).func_228303_a_(-2.0F, -2.0F, -5.0F, 4.0F, 5.0F, 6.0F, 0.0F, false);

        this.tail3_r1 = new ModelRenderer(this);
        this.tail3_r1.func_78793_a(0.0F, -19.0F, 30.0F);
        this.Tail.func_78792_a(this.tail3_r1);
        this.setRotationAngle(this.tail3_r1, 0.3054F, 0.0F, 0.0F);
        this.tail3_r1.func_78784_a(98, 46).func_228303_a_(-2.0F, -2.0F, -4.0F, 4.0F, 5.0F, 5.0F, 0.0F, false);

        this.tail2_r1 = new ModelRenderer(this);
        this.tail2_r1.func_78793_a(0.0F, -16.0F, 21.0F);
        this.Tail.func_78792_a(this.tail2_r1);
        this.setRotationAngle(this.tail2_r1, 0.2182F, 0.0F, 0.0F);
        this.tail2_r1.func_78784_a(72, 53).func_228303_a_(-3.0F, -3.0F, -1.0F, 6.0F, 6.0F, 7.0F, 0.0F, false);

        // The leg pivot is fractional, but each box and child offset adds back to a whole number
        // in Body's units: 13.1972 + 8.8028 = 22 and -2.1031 - 2.8969 = -5 for the foot box,
        // 13.1972 + 2.8028 = 16 for the children. Moving the pivot alone shifts the whole leg, so
        // change the offsets with it.
        this.FrontLeftLeg = new ModelRenderer(this);
        this.FrontLeftLeg.func_78793_a(5.5F, 13.1972F, -2.1031F);
        this.FrontLeftLeg.func_78784_a(98, 56).func_228303_a_(-2.5F, 8.8028F, -2.8969F, 5.0F, 2.0F, 5.0F, 0.0F, false);

        this.leg2_r1 = new ModelRenderer(this);
        this.leg2_r1.func_78793_a(0.5F, 2.8028F, 1.1031F);
        this.FrontLeftLeg.func_78792_a(this.leg2_r1);
        this.setRotationAngle(this.leg2_r1, -1.7017F, 0.0F, 0.0F);
        this.leg2_r1.func_78784_a(40, 93).func_228303_a_(-2.0F, -2.0F, -1.0F, 3.0F, 4.0F, 7.0F, 0.0F, false);

        this.leg1_r1 = new ModelRenderer(this);
        this.leg1_r1.func_78793_a(0.5F, 2.8028F, 2.1031F);
        this.FrontLeftLeg.func_78792_a(this.leg1_r1);
        this.setRotationAngle(this.leg1_r1, 0.3054F, 0.0F, 0.0F);
        this.leg1_r1.func_78784_a(0, 86).func_228303_a_(-3.0F, -7.0F, -4.0F, 5.0F, 7.0F, 5.0F, 0.0F, false);

        // Mirror of FrontLeftLeg: the pivot x is -5.5 instead of 5.5, and the child x offsets and
        // box origins flip (0.5 becomes -0.5, -2 becomes -1, -3 becomes -2).
        this.FrontRightLeg = new ModelRenderer(this);
        this.FrontRightLeg.func_78793_a(-5.5F, 13.1972F, -2.1031F);
        this.FrontRightLeg.func_78784_a(20, 101).func_228303_a_(-2.5F, 8.8028F, -2.8969F, 5.0F, 2.0F, 5.0F, 0.0F, false);

        this.leg2_r2 = new ModelRenderer(this);
        this.leg2_r2.func_78793_a(-0.5F, 2.8028F, 1.1031F);
        this.FrontRightLeg.func_78792_a(this.leg2_r2);
        this.setRotationAngle(this.leg2_r2, -1.7017F, 0.0F, 0.0F);
        this.leg2_r2.func_78784_a(60, 93).func_228303_a_(-1.0F, -2.0F, -1.0F, 3.0F, 4.0F, 7.0F, 0.0F, false);

        this.leg1_r2 = new ModelRenderer(this);
        this.leg1_r2.func_78793_a(-0.5F, 2.8028F, 2.1031F);
        this.FrontRightLeg.func_78792_a(this.leg1_r2);
        this.setRotationAngle(this.leg1_r2, 0.3054F, 0.0F, 0.0F);
        this.leg1_r2.func_78784_a(20, 89).func_228303_a_(-2.0F, -7.0F, -4.0F, 5.0F, 7.0F, 5.0F, 0.0F, false);

        // Back legs use the same whole-number rule: 9.7763 + 12.2237 = 22 and 14.2771 - 0.2771 =
        // 14 for the foot box, 9.7763 + 6.2237 = 16 for the upper children.
        this.BackLeftLeg = new ModelRenderer(this);
        this.BackLeftLeg.func_78793_a(5.375F, 9.7763F, 14.2771F);
        this.BackLeftLeg.func_78784_a(80, 101).func_228303_a_(-2.375F, 12.2237F, -0.2771F, 5.0F, 2.0F, 5.0F, 0.0F, false);

        this.leg3_r1 = new ModelRenderer(this);
        this.leg3_r1.func_78793_a(0.625F, 6.2237F, 0.7229F);
        this.BackLeftLeg.func_78792_a(this.leg3_r1);
        this.setRotationAngle(this.leg3_r1, 0.2618F, 0.0F, 0.0F);
        this.leg3_r1.func_78784_a(56, 16).func_228303_a_(-3.0F, -3.0F, -2.0F, 5.0F, 4.0F, 7.0F, 0.0F, false);

        this.leg2_r3 = new ModelRenderer(this);
        this.leg2_r3.func_78793_a(0.625F, 6.2237F, 3.7229F);
        this.BackLeftLeg.func_78792_a(this.leg2_r3);
        this.setRotationAngle(this.leg2_r3, -1.7017F, 0.0F, 0.0F);
        this.leg2_r3.func_78784_a(94, 36).func_228303_a_(-2.0F, -2.0F, -1.0F, 3.0F, 3.0F, 7.0F, 0.0F, false);

        this.leg1_r3 = new ModelRenderer(this);
        this.leg1_r3.func_78793_a(0.625F, 5.2237F, 2.7229F);
        this.BackLeftLeg.func_78792_a(this.leg1_r3);
        this.setRotationAngle(this.leg1_r3, 0.1745F, 0.0F, 0.0F);
        this.leg1_r3.func_78784_a(72, 66).func_228303_a_(-3.0F, -9.0F, -5.0F, 4.0F, 9.0F, 6.0F, 0.0F, false);

        this.BackRightLeg = new ModelRenderer(this);
        this.BackRightLeg.func_78793_a(-5.375F, 9.7763F, 14.2771F);
        this.BackRightLeg.func_78784_a(100, 101).func_228303_a_(-2.625F, 12.2237F, -0.2771F, 5.0F, 2.0F, 5.0F, 0.0F, false);

        this.leg3_r2 = new ModelRenderer(this);
        this.leg3_r2.func_78793_a(-0.625F, 6.2237F, 0.7229F);
        this.BackRightLeg.func_78792_a(this.leg3_r2);
        this.setRotationAngle(this.leg3_r2, 0.2618F, 0.0F, 0.0F);
        this.leg3_r2.func_78784_a(0, 75).func_228303_a_(-2.0F, -3.0F, -2.0F, 5.0F, 4.0F, 7.0F, 0.0F, false);

        this.leg2_r4 = new ModelRenderer(this);
        this.leg2_r4.func_78793_a(-0.625F, 6.2237F, 3.7229F);
        this.BackRightLeg.func_78792_a(this.leg2_r4);
        this.setRotationAngle(this.leg2_r4, -1.7017F, 0.0F, 0.0F);
        this.leg2_r4.func_78784_a(94, 66).func_228303_a_(-1.0F, -2.0F, -1.0F, 3.0F, 3.0F, 7.0F, 0.0F, false);

        this.leg1_r4 = new ModelRenderer(this);
        this.leg1_r4.func_78793_a(-0.625F, 5.2237F, 2.7229F);
        this.BackRightLeg.func_78792_a(this.leg1_r4);
        this.setRotationAngle(this.leg1_r4, 0.1745F, 0.0F, 0.0F);
        this.leg1_r4.func_78784_a(37, 74).func_228303_a_(-1.0F, -9.0F, -5.0F, 4.0F, 9.0F, 6.0F, 0.0F, false);
    }

    @Override
    public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // The branch named elytraFlying is taken only when func_184599_cB returns more than 4, so
        // values of 4 or less fall through to the other branches.
        boolean elytraFlying = entity.func_184599_cB() > 4;
        boolean isSwimming = entity.func_213314_bj();
        this.Head.field_78796_g = MathHelper.func_76131_a(netHeadYaw * ((float) Math.PI / 180F), -0.1F, 0.1F);
        if (elytraFlying) {
            // In the elytraFlying branch the pitch is fixed at -pi/4, about -0.785 radians (45
            // degrees), ignoring headPitch.
            this.Head.field_78795_f = -((float) Math.PI / 4F);
        } else if (this.field_205061_a > 0.0F) {
            if (isSwimming) {
                this.Head.field_78795_f = this.func_205060_a(this.Head.field_78795_f, -((float) Math.PI / 4F), this.field_205061_a);
            } else {
                this.Head.field_78795_f = this.func_205060_a(this.Head.field_78795_f, headPitch * ((float) Math.PI / 180F), this.field_205061_a);
            }
        } else {
            this.Head.field_78795_f = headPitch * ((float) Math.PI / 180F);
            if (this.Head.field_78795_f > .1)
                this.Head.field_78795_f = 0.1F;
            else if (this.Head.field_78795_f < -.1)
                this.Head.field_78795_f = -0.1F;
        }
        // Front legs share one angle and back legs share another; each is scaled by 1.1 and by
        // limbSwingAmount, so when limbSwingAmount is 0 all four legs get angle 0 whatever
        // limbSwing is.
        this.FrontRightLeg.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6F) * 1.1F * limbSwingAmount;
        this.FrontLeftLeg.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6F) * 1.1F * limbSwingAmount;
        // The back pair adds pi to the argument, putting them half a turn out of phase with the
        // front pair while both pairs keep the same 0.6 rate.
        this.BackRightLeg.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6F + (float) Math.PI) * 1.1F * limbSwingAmount;
        this.BackLeftLeg.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6F + (float) Math.PI) * 1.1F * limbSwingAmount;
        // field_217112_c is refreshed from the entity on every call, so a value from an earlier
        // entity does not carry over.
        this.field_217112_c = entity.field_70733_aJ;
        if (this.field_217112_c > 0.0F) {
            this.Head.field_78796_g = MathHelper.func_76126_a(MathHelper.func_76129_c(this.field_217112_c) * ((float) Math.PI * 2F)) * 0.2F;
            this.Head.field_78796_g = MathHelper.func_76126_a(MathHelper.func_76129_c(this.field_217112_c) * ((float) Math.PI * 2F)) * 0.2F;
        }
    }

    /**
     * Draws only the six roots, each with the same stack, buffer, light, overlay and colour; Tail
     * and every part ending in _r1 to _r4 are not passed here and were attached under these roots
     * with func_78792_a.
     */
    @Override
    public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        this.Head.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        this.Body.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        this.FrontLeftLeg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        this.FrontRightLeg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        this.BackLeftLeg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        this.BackRightLeg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
    }

    /**
     * Writes the three angles in radians in x, y, z order into field_78795_f, field_78796_g and
     * field_78808_h; func_225597_a_ reads and writes the first two directly for Head and the legs.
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

    /**
     * The side argument is not read, so both hand sides get the same transform.
     */
    @Override
    public void func_225599_a_(HandSide side, MatrixStack matrixStack) {
        // Head's func_228307_a_ is applied to the stack first, so the Head angles set in
        // func_225597_a_ carry into the steps that follow.
        this.Head.func_228307_a_(matrixStack);
        // Two transforms follow, built from the vectors field_229183_f_ with 90 and
        // field_229179_b_ with 260; they are applied in this order and each acts in the frame left
        // by the one before, so swapping them changes the result.
        matrixStack.func_227863_a_(Vector3f.field_229183_f_.func_229187_a_(90));
        matrixStack.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(260));
        // func_227861_a_ with (0.2, 0.4, 0.1) comes last, so these offsets are taken in the frame
        // left by the two transforms above rather than in Head's frame.
        matrixStack.func_227861_a_(0.2,0.4,0.1);
    }
}
