/*
 * A player morph model whose constructor builds a tree of ModelRenderer parts under six roots
 * (head, body, two arms, two legs) and then stores those roots in the superclass fields. Because
 * of that, the superclass pose and this class's own pose code act on the same objects. Each call
 * to func_225597_a_ runs the superclass pose first and then tilts movingCape according to how far
 * the entity moved from its previous position. Unless both the isBlackLeg check and the held-item
 * check pass, it also reworks the body and arm angles from entity.field_70733_aJ. func_225598_a_
 * draws the six roots, and the first-person methods draw one limb after a fixed shift.
 */
package net.talsario.cartaddon.models.morphs;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.HandSide;
import net.minecraft.util.math.MathHelper;

import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;

/**
 * Generic over the living entity being morphed, so the pose method can read that entity's
 * position, stats capability, held item and swing value.
 */
public class SparklingRedModel2<T extends LivingEntity> extends MorphModel<T>
{
    /**
     * Only head, body, rightArm, leftArm, rightLeg and leftLeg are drawn directly. Every other
     * part is passed in the constructor to func_78792_a of one of them, either directly or through
     * another part.
     */
    private final ModelRenderer head;
    private final ModelRenderer scarf;
    private final ModelRenderer scarfBitTwo_r1;
    private final ModelRenderer scarfBitOne_r1;
    private final ModelRenderer headSet;
    private final ModelRenderer body;
    /**
     * The only part whose angle this class changes after construction: func_225597_a_ rewrites its
     * field_78795_f on every call.
     */
    private final ModelRenderer movingCape;
    private final ModelRenderer beltBuckle;
    private final ModelRenderer rightArm;
    private final ModelRenderer rightPar;
    private final ModelRenderer leftArm;
    private final ModelRenderer leftPar;
    private final ModelRenderer rightLeg;
    private final ModelRenderer rightLegX;
    private final ModelRenderer rightTwoX_r1;
    private final ModelRenderer rightOneX_r1;
    private final ModelRenderer rightFoot;
    private final ModelRenderer leftLeg;
    private final ModelRenderer leftLegX;
    private final ModelRenderer leftTwoX_r1;
    private final ModelRenderer leftOneX_r1;
    private final ModelRenderer leftFoot;

    public SparklingRedModel2()
    {
        super(0.0f);
        this.field_78090_t = 128;
        this.field_78089_u = 128;

        this.head = new ModelRenderer(this);
        this.head.func_78793_a(0.0f, 0.0f, 0.0f);
        this.scarf = new ModelRenderer(this);
        this.scarf.func_78793_a(0.0f, -4.0f, 0.0f);
        this.head.func_78792_a(this.scarf);
        this.scarf.func_78784_a(0, 0).func_228303_a_(-4.5f, 3.0f, -4.5f, 9.0f, 2.0f, 9.0f, 0.1f, false);
        (this.scarfBitTwo_r1 = new ModelRenderer(this)).func_78793_a(-4.0f, 3.5f, -1.0f);
        this.scarf.func_78792_a(this.scarfBitTwo_r1);
        // setRotationAngle writes all three angle fields at once. These scarf angles are set only
        // here, and this class's pose method never changes them.
        this.setRotationAngle(this.scarfBitTwo_r1, 0.0f, 3.1416f, 0.1745f);
        this.scarfBitTwo_r1.func_78784_a(28, 3).func_228303_a_(0.0f, -0.5f, -1.0f, 3.0f, 1.0f, 1.0f, 0.0f, false);
        (this.scarfBitOne_r1 = new ModelRenderer(this)).func_78793_a(-4.0f, 3.5f, 0.0f);
        this.scarf.func_78792_a(this.scarfBitOne_r1);
        // Same pivot offset and box as scarfBitTwo_r1 apart from the third pivot value (0.0 versus
        // -1.0) and the last angle (0.5672 versus 0.1745), so the two pieces sit side by side at
        // different tilts.
        this.setRotationAngle(this.scarfBitOne_r1, 0.0f, 3.1416f, 0.5672f);
        this.scarfBitOne_r1.func_78784_a(28, 0).func_228303_a_(0.0f, -0.5f, -1.0f, 3.0f, 1.0f, 1.0f, 0.0f, false);
        (this.headSet = new ModelRenderer(this)).func_78793_a(0.0f, 0.0f, 0.0f);
        this.head.func_78792_a(this.headSet);
        this.headSet.func_78784_a(97, 0).func_228303_a_(3.5f, -8.5f, -1.0f, 1.0f, 6.0f, 2.0f, 0.0f, false);
        this.headSet.func_78784_a(85, 18).func_228303_a_(-3.5f, -8.5f, -1.0f, 7.0f, 1.0f, 2.0f, 0.0f, false);
        this.headSet.func_78784_a(97, 9).func_228303_a_(-4.5f, -8.5f, -1.0f, 1.0f, 6.0f, 2.0f, 0.0f, false);
        this.headSet.func_78784_a(88, 7).func_228303_a_(-5.0f, -5.5f, -1.5f, 1.0f, 3.0f, 3.0f, 0.0f, false);
        this.headSet.func_78784_a(88, 0).func_228303_a_(4.0f, -5.5f, -1.5f, 1.0f, 3.0f, 3.0f, 0.0f, false);
        this.headSet.func_78784_a(81, 0).func_228303_a_(4.5f, -5.0f, -1.0f, 1.0f, 2.0f, 2.0f, 0.0f, false);
        this.headSet.func_78784_a(74, 0).func_228303_a_(-5.5f, -5.0f, -1.0f, 1.0f, 2.0f, 2.0f, 0.0f, false);
        (this.body = new ModelRenderer(this)).func_78793_a(0.0f, 0.0f, 0.0f);
        // This box and the next have identical position and size and differ only in texture offset
        // and in the seventh argument (0.0 versus 0.25). The arms and legs below repeat this
        // pairing.
        this.body.func_78784_a(104, 17).func_228303_a_(-4.0f, 0.0f, -2.0f, 8.0f, 12.0f, 4.0f, 0.0f, false);
        this.body.func_78784_a(104, 0).func_228303_a_(-4.0f, 0.0f, -2.0f, 8.0f, 12.0f, 4.0f, 0.25f, false);
        this.body.func_78784_a(82, 118).func_228303_a_(-9.0f, -0.3f, -2.5f, 18.0f, 5.0f, 5.0f, 0.001f, false);
        (this.movingCape = new ModelRenderer(this)).func_78793_a(0.0f, 0.0f, 2.0f);
        this.body.func_78792_a(this.movingCape);
        this.movingCape.func_78784_a(92, 96).func_228303_a_(-9.0f, 0.0f, 0.0f, 18.0f, 21.0f, 0.0f, 0.001f, false);
        this.movingCape.func_78784_a(64, 103).func_228303_a_(9.0f, 0.0f, -4.0f, 0.0f, 21.0f, 4.0f, 0.001f, false);
        this.movingCape.func_78784_a(73, 103).func_228303_a_(-9.0f, 0.0f, -4.0f, 0.0f, 21.0f, 4.0f, 0.001f, false);
        (this.beltBuckle = new ModelRenderer(this)).func_78793_a(0.0f, 0.0f, 0.0f);
        this.body.func_78792_a(this.beltBuckle);
        this.beltBuckle.func_78784_a(10, 124).func_228303_a_(0.5f, 9.0f, -2.5f, 1.0f, 3.0f, 1.0f, 0.0f, false);
        this.beltBuckle.func_78784_a(0, 124).func_228303_a_(-1.5f, 9.0f, -2.5f, 1.0f, 3.0f, 1.0f, 0.0f, false);
        this.beltBuckle.func_78784_a(5, 123).func_228303_a_(-0.5f, 11.0f, -2.5f, 1.0f, 1.0f, 1.0f, 0.0f, false);
        this.beltBuckle.func_78784_a(5, 126).func_228303_a_(-0.5f, 9.0f, -2.5f, 1.0f, 1.0f, 1.0f, 0.0f, false);
        this.beltBuckle.func_78784_a(15, 124).func_228303_a_(-2.0f, 8.5f, -2.6f, 4.0f, 4.0f, 0.0f, 0.0f, false);
        (this.rightArm = new ModelRenderer(this)).func_78793_a(-5.0f, 2.0f, 0.0f);
        this.rightArm.func_78784_a(0, 64).func_228303_a_(-3.0f, -2.0f, -2.0f, 4.0f, 12.0f, 4.0f, 0.0f, false);
        this.rightArm.func_78784_a(0, 98).func_228303_a_(-3.0f, -2.0f, -2.0f, 4.0f, 12.0f, 4.0f, 0.25f, false);
        (this.rightPar = new ModelRenderer(this)).func_78793_a(-1.0f, 5.5f, 0.0f);
        this.rightArm.func_78792_a(this.rightPar);
        // Both rightPar boxes use the same texture offset (108, 41) and differ only in their
        // second coordinate (-2.0 and -0.5). leftPar mirrors this with offset (108, 34).
        this.rightPar.func_78784_a(108, 41).func_228303_a_(-2.5f, -2.0f, -2.5f, 5.0f, 1.0f, 5.0f, 0.0f, false);
        this.rightPar.func_78784_a(108, 41).func_228303_a_(-2.5f, -0.5f, -2.5f, 5.0f, 1.0f, 5.0f, 0.0f, false);
        (this.leftArm = new ModelRenderer(this)).func_78793_a(5.0f, 2.0f, 0.0f);
        this.leftArm.func_78784_a(17, 64).func_228303_a_(-1.0f, -2.0f, -2.0f, 4.0f, 12.0f, 4.0f, 0.0f, false);
        this.leftArm.func_78784_a(17, 98).func_228303_a_(-1.0f, -2.0f, -2.0f, 4.0f, 12.0f, 4.0f, 0.25f, false);
        (this.leftPar = new ModelRenderer(this)).func_78793_a(1.0f, 5.5f, 0.0f);
        this.leftArm.func_78792_a(this.leftPar);
        this.leftPar.func_78784_a(108, 34).func_228303_a_(-2.5f, -2.0f, -2.5f, 5.0f, 1.0f, 5.0f, 0.0f, false);
        this.leftPar.func_78784_a(108, 34).func_228303_a_(-2.5f, -0.5f, -2.5f, 5.0f, 1.0f, 5.0f, 0.0f, false);
        (this.rightLeg = new ModelRenderer(this)).func_78793_a(-1.9f, 12.0f, 0.0f);
        this.rightLeg.func_78784_a(0, 81).func_228303_a_(-2.1f, 0.0f, -2.0f, 4.0f, 12.0f, 4.0f, 0.0f, false);
        this.rightLeg.func_78784_a(17, 47).func_228303_a_(-2.1f, 0.0f, -2.0f, 4.0f, 12.0f, 4.0f, 0.25f, false);
        (this.rightLegX = new ModelRenderer(this)).func_78793_a(0.0f, 0.0f, 0.0f);
        this.rightLeg.func_78792_a(this.rightLegX);
        (this.rightTwoX_r1 = new ModelRenderer(this)).func_78793_a(-0.1f, 5.5f, 0.0f);
        this.rightLegX.func_78792_a(this.rightTwoX_r1);
        // rightTwoX_r1 and rightOneX_r1 share pivot and box and differ only in the sign of the
        // third angle (0.4363 versus -0.4363), so they mirror each other. The left leg repeats the
        // pattern with its own texture offsets.
        this.setRotationAngle(this.rightTwoX_r1, 0.0f, 0.0f, 0.4363f);
        this.rightTwoX_r1.func_78784_a(108, 62).func_228303_a_(-2.5f, -0.5f, -2.5f, 5.0f, 1.0f, 5.0f, 0.0f, false);
        (this.rightOneX_r1 = new ModelRenderer(this)).func_78793_a(-0.1f, 5.5f, 0.0f);
        this.rightLegX.func_78792_a(this.rightOneX_r1);
        this.setRotationAngle(this.rightOneX_r1, 0.0f, 0.0f, -0.4363f);
        this.rightOneX_r1.func_78784_a(108, 69).func_228303_a_(-2.5f, -0.5f, -2.5f, 5.0f, 1.0f, 5.0f, 0.0f, false);
        (this.rightFoot = new ModelRenderer(this)).func_78793_a(0.9f, 13.0f, 0.0f);
        this.rightLeg.func_78792_a(this.rightFoot);
        this.rightFoot.func_78784_a(0, 115).func_228303_a_(-2.5f, -1.0f, -1.5f, 3.0f, 1.0f, 3.0f, 0.0f, false);
        this.rightFoot.func_78784_a(76, 5).func_228303_a_(-2.5f, -4.5f, 1.5f, 3.0f, 3.0f, 1.0f, 0.0f, false);
        (this.leftLeg = new ModelRenderer(this)).func_78793_a(1.9f, 12.0f, 0.0f);
        this.leftLeg.func_78784_a(17, 81).func_228303_a_(-1.9f, 0.0f, -2.0f, 4.0f, 12.0f, 4.0f, 0.0f, false);
        this.leftLeg.func_78784_a(0, 47).func_228303_a_(-1.9f, 0.0f, -2.0f, 4.0f, 12.0f, 4.0f, 0.25f, false);
        (this.leftLegX = new ModelRenderer(this)).func_78793_a(0.2f, 0.0f, 0.0f);
        this.leftLeg.func_78792_a(this.leftLegX);
        (this.leftTwoX_r1 = new ModelRenderer(this)).func_78793_a(-0.1f, 5.5f, 0.0f);
        this.leftLegX.func_78792_a(this.leftTwoX_r1);
        this.setRotationAngle(this.leftTwoX_r1, 0.0f, 0.0f, 0.4363f);
        this.leftTwoX_r1.func_78784_a(108, 55).func_228303_a_(-2.5f, -0.5f, -2.5f, 5.0f, 1.0f, 5.0f, 0.0f, false);
        (this.leftOneX_r1 = new ModelRenderer(this)).func_78793_a(-0.1f, 5.5f, 0.0f);
        this.leftLegX.func_78792_a(this.leftOneX_r1);
        this.setRotationAngle(this.leftOneX_r1, 0.0f, 0.0f, -0.4363f);
        this.leftOneX_r1.func_78784_a(108, 48).func_228303_a_(-2.5f, -0.5f, -2.5f, 5.0f, 1.0f, 5.0f, 0.0f, false);
        (this.leftFoot = new ModelRenderer(this)).func_78793_a(1.1f, 13.0f, 0.0f);
        this.leftLeg.func_78792_a(this.leftFoot);
        this.leftFoot.func_78784_a(13, 115).func_228303_a_(-2.5f, -1.0f, -1.5f, 3.0f, 1.0f, 3.0f, 0.0f, false);
        this.leftFoot.func_78784_a(76, 10).func_228303_a_(-2.5f, -4.5f, 1.5f, 3.0f, 3.0f, 1.0f, 0.0f, false);
        // These assignments make the superclass fields point at this model's parts. Without them,
        // the super.field_ references in func_225597_a_ and the superclass pose would act on other
        // renderers than the ones func_225598_a_ draws.
        super.field_78116_c = this.head;
        super.field_78115_e = this.body;
        super.field_178724_i = this.leftArm;
        super.field_178723_h = this.rightArm;
        super.field_178722_k = this.leftLeg;
        super.field_178721_j = this.rightLeg;
    }

    public void func_225597_a_(T entity, final float limbSwing, final float limbSwingAmount, final float ageInTicks, final float netHeadYaw, final float headPitch) {
        // Must run first: the += updates below build on the angles this call has just written into
        // the same parts.
        super.func_225597_a_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
        // Distance between the entity's current position and
        // field_70169_q/field_70167_r/field_70166_s. A value of 0 means no change since the
        // previous position.
        double dist = entity.func_70092_e(entity.field_70169_q, entity.field_70167_r, entity.field_70166_s);
        if (dist > 0.0 && dist <= 0.02) {
            dist += 0.02;
        }
        // dist * 1000 - 1 is bounded to 0..70. A dist of 0.03 gives 29, a dist of 0.2 gives 199
        // and is capped at 70, and a dist of 0 gives -1 and is raised to 0.
        double angle = MathHelper.func_151237_a(dist * 1000.0 - 1.0, 0.0, 70.0);
        final boolean isMoving = dist > 0.02;
        if (isMoving) {
            // A wobble of up to 6 degrees either way is added while moving, driven by ageInTicks %
            // 1 and the entity's field_70141_P and field_70140_Q.
            angle += MathHelper.func_76126_a((float)MathHelper.func_219803_d(ageInTicks % 1.0F, (double)entity.field_70141_P, (double)entity.field_70140_Q)) * 6.0f;
        }
        // The degree value gets a 5-degree base before conversion. A still entity gives
        // toRadians(5), about 0.0873, and the cap gives 5 + 70 plus the wobble, so at most 81
        // degrees.
        this.movingCape.field_78795_f = (float)Math.toRadians(5.0 + angle);
        final boolean isBlackLeg = EntityStatsCapability.get(entity).isBlackLeg();
        // The swing pose is skipped only when isBlackLeg is true and func_190926_b of
        // func_184614_ca returns true. In every other case it is applied.
        if (!isBlackLeg || !entity.func_184614_ca().func_190926_b()) {
            super.field_217112_c = entity.field_70733_aJ;
            // With a swing value of 0, none of the overrides below run, and the arms and body keep
            // the superclass pose.
            if (super.field_217112_c > 0.0f) {
                // The body angle is func_76126_a of func_76129_c(swing) * 6.2831855, scaled by
                // 0.2. The arm updates below all derive from this single value.
                super.field_78115_e.field_78796_g = MathHelper.func_76126_a(MathHelper.func_76129_c(super.field_217112_c) * 6.2831855f) * 0.2f;
                // Both right-arm position values come from the body angle with factor 5.0, the
                // same magnitude as the right arm's -5.0 first pivot value in the constructor.
                super.field_178723_h.field_78798_e = MathHelper.func_76126_a(super.field_78115_e.field_78796_g) * 5.0f;
                super.field_178723_h.field_78800_c = -MathHelper.func_76134_b(super.field_78115_e.field_78796_g) * 5.0f;
                super.field_178723_h.field_78796_g += super.field_78115_e.field_78796_g;
                super.field_178724_i.field_78798_e = -MathHelper.func_76126_a(super.field_78115_e.field_78796_g) * 5.0f;
                super.field_178724_i.field_78796_g += super.field_78115_e.field_78796_g;
                super.field_178724_i.field_78795_f += super.field_78115_e.field_78796_g;
                // swingEase becomes 1 - (1 - p)^4 through two squarings. For p = 0.5 that is 1 -
                // 0.0625 = 0.9375, and for p = 0.25 it is 1 - 0.3164 = 0.6836.
                float swingEase = 1.0f - super.field_217112_c;
                swingEase *= swingEase;
                swingEase *= swingEase;
                swingEase = 1.0f - swingEase;
                final float swingLift = MathHelper.func_76126_a(swingEase * 3.1415927f);
                // Depends on the head's field_78795_f as left by the superclass call, offset by
                // 0.7, negated and scaled by 0.75, so a different head angle changes the arm
                // swing.
                final float swingTilt = MathHelper.func_76126_a(super.field_217112_c * 3.1415927f) * -(super.field_78116_c.field_78795_f - 0.7f) * 0.75f;
                // Relative update computed in double and cast back: the arm's current value minus
                // (swingLift * 1.2 + swingTilt).
                super.field_178723_h.field_78795_f = (float)(super.field_178723_h.field_78795_f - (swingLift * 1.2 + swingTilt));
                super.field_178723_h.field_78796_g += super.field_78115_e.field_78796_g * 2.0f;
                super.field_178723_h.field_78808_h += MathHelper.func_76126_a(super.field_217112_c * 3.1415927f) * -0.4f;
            }
        }
    }

    /**
     * Draws only the six root parts with the caller's light, overlay and colour. Parts created in
     * the constructor are not drawn separately here.
     */
    public void func_225598_a_(final MatrixStack matrixStack, final IVertexBuilder vertex, final int packedLight, final int overlay, final float r, final float g, final float b, final float alpha) {
        this.head.func_228309_a_(matrixStack, vertex, packedLight, overlay, r, g, b, alpha);
        this.body.func_228309_a_(matrixStack, vertex, packedLight, overlay, r, g, b, alpha);
        this.rightArm.func_228309_a_(matrixStack, vertex, packedLight, overlay, r, g, b, alpha);
        this.leftArm.func_228309_a_(matrixStack, vertex, packedLight, overlay, r, g, b, alpha);
        this.rightLeg.func_228309_a_(matrixStack, vertex, packedLight, overlay, r, g, b, alpha);
        this.leftLeg.func_228309_a_(matrixStack, vertex, packedLight, overlay, r, g, b, alpha);
    }

    /**
     * Overwrites all three angles outright rather than adding to them. The constructor uses it for
     * the fixed scarf and leg pieces.
     */
    public void setRotationAngle(final ModelRenderer modelRenderer, final float x, final float y, final float z) {
        modelRenderer.field_78795_f = x;
        modelRenderer.field_78796_g = y;
        modelRenderer.field_78808_h = z;
    }

    /**
     * Both branches apply the same func_227861_a_ shift of 0.04 on the second axis before drawing,
     * and only the chosen arm differs. The overlay parameter is not used:
     * OverlayTexture.field_229196_a_ is passed instead.
     */
    public void renderFirstPersonArm(final MatrixStack matrixStack, final IVertexBuilder vertex, final int light, final int overlay, final float r, final float g, final float b, final float a, final HandSide side) {
        if (side == HandSide.RIGHT) {
            matrixStack.func_227861_a_(0.0, 0.04, 0.0);
            this.rightArm.func_228309_a_(matrixStack, vertex, light, OverlayTexture.field_229196_a_, r, g, b, a);
        }
        else {
            matrixStack.func_227861_a_(0.0, 0.04, 0.0);
            this.leftArm.func_228309_a_(matrixStack, vertex, light, OverlayTexture.field_229196_a_, r, g, b, a);
        }
    }

    /**
     * Like renderFirstPersonArm, but it shifts by -0.75, passes the caller's overlay through and
     * draws a whole leg. Any side other than HandSide.RIGHT draws the left leg.
     */
    public void renderFirstPersonLeg(final MatrixStack matrixStack, final IVertexBuilder vertex, final int light, final int overlay, final float r, final float g, final float b, final float a, final HandSide side) {
        if (side == HandSide.RIGHT) {
            matrixStack.func_227861_a_(0.0, -0.75, 0.0);
            this.rightLeg.func_228309_a_(matrixStack, vertex, light, overlay, r, g, b, a);
        }
        else {
            matrixStack.func_227861_a_(0.0, -0.75, 0.0);
            this.leftLeg.func_228309_a_(matrixStack, vertex, light, overlay, r, g, b, a);
        }
    }
}
