/*
 * Builds a four-legged wolf-shaped morph model as a tree of ModelRenderer parts and poses it each
 * frame from entity state. The constructor creates every part once, attaches ears, overlays,
 * mouth, tail and thighs beneath six root parts, and sets fixed rest tilts. func_225597_a_ then
 * writes rotation fields on head, legs, tail and mouth from swing, age and entity flags.
 * func_225598_a_ draws the six roots with whatever rotations were last written. setRotationAngle
 * is the shared helper that overwrites all three rotation fields of one part, used both for rest
 * poses and for per-frame resets.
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
 * Walking wolf morph model with animated head, legs, tail and mouth.
 *
 * @param <T> A creature that extends LivingEntity
 */

public class InuWolfWalkModel<T extends LivingEntity> extends MorphModel<T> {

    // All our parts
    private final ModelRenderer head;
    private final ModelRenderer ears;
    private final ModelRenderer headOverlay;
    private final ModelRenderer earsOverlay;
    /**
     * Has a rest pitch of 0.0873 set in the constructor, which func_225597_a_ restores every frame
     * before animating it.
     */
    private final ModelRenderer mouthMoveable;
    private final ModelRenderer body;
    private final ModelRenderer tailMoveable;
    private final ModelRenderer bodyOverlay;
    private final ModelRenderer rightFrontLeg;
    private final ModelRenderer leftFrontLeg;
    private final ModelRenderer leftBackLeg;
    /**
     * The _r1 parts carry only a fixed tilt; func_225597_a_ writes the rotation of their parent
     * back leg, never theirs, so the tilt survives each frame.
     */
    private final ModelRenderer leftBackThigh_r1;
    private final ModelRenderer leftBackLegOverlay;
    private final ModelRenderer leftBackThighOverlay_r1;
    private final ModelRenderer rightBackLeg;
    private final ModelRenderer rightBackThigh_r1;
    private final ModelRenderer rightBackLegOverlay;
    private final ModelRenderer rightBackThighOverlay_r1;

    /**
     * super(0f) is passed straight to MorphModel. Each part is either a root or handed to exactly
     * one parent's func_78792_a. func_225598_a_ draws only head, body and the four legs, so a new
     * part must be attached under one of those to appear.
     */
    public InuWolfWalkModel() {
        super(0f);
        field_78090_t = 256;
        field_78089_u = 256;

        this.head = new ModelRenderer(this);
        this.head.func_78793_a(0.0F, 9.0F, -4.4F);
        this.head.func_78784_a(211, 15).func_228303_a_(-4.5F, -4.5F, -11.6F, 9.0F, 9.0F, 5.0F, 0.0F, false);
        this.head.func_78784_a(170, 0).func_228303_a_(-3.0F, -3.5F, -22.6F, 6.0F, 4.0F, 11.0F, 0.0F, false);
        this.head.func_78784_a(236, 45).func_228303_a_(-3.0F, -4.5F, -22.6F, 6.0F, 1.0F, 4.0F, 0.0F, false);

        this.ears = new ModelRenderer(this);
        this.ears.func_78793_a(0.0F, -4.5F, -9.1F);
        this.head.func_78792_a(this.ears);
        this.ears.func_78784_a(193, 17).func_228303_a_(3.5F, -4.0F, -1.5F, 1.0F, 4.0F, 3.0F, 0.0F, false);
        this.ears.func_78784_a(202, 17).func_228303_a_(-4.5F, -4.0F, -1.5F, 1.0F, 4.0F, 3.0F, 0.0F, false);

        // headOverlay has pivot 0,0,0 under head and repeats head's three boxes with the same
        // coordinates, passing 0.25F where head passes 0.0F and using its own texture offsets; the
        // other overlay parts follow this same pattern.
        this.headOverlay = new ModelRenderer(this);
        this.headOverlay.func_78793_a(0.0F, 0.0F, 0.0F);
        this.head.func_78792_a(this.headOverlay);
        this.headOverlay.func_78784_a(0, 227).func_228303_a_(-4.5F, -4.5F, -11.6F, 9.0F, 9.0F, 5.0F, 0.25F, false);
        this.headOverlay.func_78784_a(0, 211).func_228303_a_(-3.0F, -3.5F, -22.6F, 6.0F, 4.0F, 11.0F, 0.25F, false);
        this.headOverlay.func_78784_a(30, 233).func_228303_a_(-3.0F, -4.5F, -22.6F, 6.0F, 1.0F, 4.0F, 0.25F, false);

        this.earsOverlay = new ModelRenderer(this);
        this.earsOverlay.func_78793_a(0.0F, -4.5F, -9.1F);
        this.headOverlay.func_78792_a(this.earsOverlay);
        this.earsOverlay.func_78784_a(0, 214).func_228303_a_(3.5F, -4.0F, -1.5F, 1.0F, 4.0F, 3.0F, 0.25F, false);
        this.earsOverlay.func_78784_a(0, 206).func_228303_a_(-4.5F, -4.0F, -1.5F, 1.0F, 4.0F, 3.0F, 0.25F, false);

        this.mouthMoveable = new ModelRenderer(this);
        this.mouthMoveable.func_78793_a(0.0F, 2.0F, -11.1F);
        this.head.func_78792_a(this.mouthMoveable);
        // 0.0873 rad is about 5 degrees. func_225597_a_ resets the mouth to this same value each
        // frame, so both places must change together to keep the rest pose.
        setRotationAngle(this.mouthMoveable, 0.0873F, 0.0F, 0.0F);
        this.mouthMoveable.func_78784_a(24, 217).func_228303_a_(-3.0F, -1.5F, -11.5F, 6.0F, 3.0F, 11.0F, 0.25F, false);
        this.mouthMoveable.func_78784_a(205, 0).func_228303_a_(-3.0F, -1.5F, -11.5F, 6.0F, 3.0F, 11.0F, 0.0F, false);

        this.body = new ModelRenderer(this);
        this.body.func_78793_a(0.0F, 9.0F, -10.5F);
        this.body.func_78784_a(61, 25).func_228303_a_(-6.0F, -6.0F, -0.5F, 12.0F, 12.0F, 12.0F, 0.0F, false);
        this.body.func_78784_a(0, 62).func_228303_a_(-5.5F, -5.0F, 11.5F, 11.0F, 10.0F, 14.0F, 0.0F, false);

        this.tailMoveable = new ModelRenderer(this);
        // The z value of 25.5 equals 11.5 + 14 from the rear body box added just above, so the
        // tail pivot lines up with that box's end.
        this.tailMoveable.func_78793_a(0.0F, -2.0F, 25.5F);
        this.body.func_78792_a(this.tailMoveable);
        this.tailMoveable.func_78784_a(0, 0).func_228303_a_(-5.0F, -5.0F, 0.0F, 10.0F, 10.0F, 20.0F, 0.0F, false);
        this.tailMoveable.func_78784_a(0, 31).func_228303_a_(-5.0F, -5.0F, 0.0F, 10.0F, 10.0F, 20.0F, 0.25F, false);

        this.bodyOverlay = new ModelRenderer(this);
        this.bodyOverlay.func_78793_a(0.0F, 0.0F, 0.0F);
        this.body.func_78792_a(this.bodyOverlay);
        this.bodyOverlay.func_78784_a(61, 50).func_228303_a_(-6.0F, -6.0F, -0.5F, 12.0F, 12.0F, 12.0F, 0.25F, false);
        this.bodyOverlay.func_78784_a(61, 0).func_228303_a_(-5.5F, -5.0F, 11.5F, 11.0F, 10.0F, 14.0F, 0.25F, false);

        this.rightFrontLeg = new ModelRenderer(this);
        this.rightFrontLeg.func_78793_a(-5.0F, 13.0F, -6.5F);
        this.rightFrontLeg.func_78784_a(231, 57).func_228303_a_(-1.5F, 0.0F, -1.5F, 3.0F, 11.0F, 3.0F, 0.0F, false);
        this.rightFrontLeg.func_78784_a(30, 202).func_228303_a_(-1.5F, 0.0F, -1.5F, 3.0F, 11.0F, 3.0F, 0.25F, false);

        this.leftFrontLeg = new ModelRenderer(this);
        this.leftFrontLeg.func_78793_a(5.0F, 13.0F, -6.5F);
        this.leftFrontLeg.func_78784_a(244, 57).func_228303_a_(-1.5F, 0.0F, -1.5F, 3.0F, 11.0F, 3.0F, 0.0F, false);
        this.leftFrontLeg.func_78784_a(43, 202).func_228303_a_(-1.5F, 0.0F, -1.5F, 3.0F, 11.0F, 3.0F, 0.25F, false);

        this.leftBackLeg = new ModelRenderer(this);
        this.leftBackLeg.func_78793_a(-4.5F, 8.518F, 6.9119F);
        this.leftBackLeg.func_78784_a(240, 0).func_228303_a_(-2.0F, 5.482F, 0.0881F, 4.0F, 10.0F, 4.0F, 0.0F, false);

        // The thigh's -0.0873 rad tilt lives on this separate child, because func_225597_a_
        // overwrites leftBackLeg's own field_78795_f every frame and would otherwise erase it.
        this.leftBackThigh_r1 = new ModelRenderer(this);
        this.leftBackThigh_r1.func_78793_a(-0.5F, 1.482F, -0.4119F);
        this.leftBackLeg.func_78792_a(this.leftBackThigh_r1);
        setRotationAngle(this.leftBackThigh_r1, -0.0873F, 0.0F, 0.0F);
        this.leftBackThigh_r1.func_78784_a(211, 30).func_228303_a_(-2.0F, -2.0F, -2.5F, 5.0F, 8.0F, 6.0F, 0.0F, false);

        this.leftBackLegOverlay = new ModelRenderer(this);
        // Attached to leftBackLeg, so it is drawn and moved with the leg; its own thigh child
        // repeats the same -0.0873 tilt as the base thigh.
        this.leftBackLegOverlay.func_78793_a(0.5F, 9.482F, 2.0881F);
        this.leftBackLeg.func_78792_a(this.leftBackLegOverlay);
        this.leftBackLegOverlay.func_78784_a(46, 242).func_228303_a_(-2.5F, -4.0F, -2.0F, 4.0F, 10.0F, 4.0F, 0.25F, false);

        this.leftBackThighOverlay_r1 = new ModelRenderer(this);
        this.leftBackThighOverlay_r1.func_78793_a(-1.0F, -8.0F, -2.5F);
        this.leftBackLegOverlay.func_78792_a(this.leftBackThighOverlay_r1);
        setRotationAngle(this.leftBackThighOverlay_r1, -0.0873F, 0.0F, 0.0F);
        this.leftBackThighOverlay_r1.func_78784_a(0, 242).func_228303_a_(-2.0F, -2.0F, -2.5F, 5.0F, 8.0F, 6.0F, 0.25F, false);

        this.rightBackLeg = new ModelRenderer(this);
        this.rightBackLeg.func_78793_a(4.5F, 8.518F, 6.9119F);
        this.rightBackLeg.func_78784_a(240, 15).func_228303_a_(-2.0F, 5.482F, 0.0881F, 4.0F, 10.0F, 4.0F, 0.0F, false);

        this.rightBackThigh_r1 = new ModelRenderer(this);
        this.rightBackThigh_r1.func_78793_a(-0.5F, 1.482F, -0.4119F);
        this.rightBackLeg.func_78792_a(this.rightBackThigh_r1);
        setRotationAngle(this.rightBackThigh_r1, -0.0873F, 0.0F, 0.0F);
        this.rightBackThigh_r1.func_78784_a(234, 30).func_228303_a_(-2.0F, -2.0F, -2.5F, 5.0F, 8.0F, 6.0F, 0.0F, false);

        this.rightBackLegOverlay = new ModelRenderer(this);
        this.rightBackLegOverlay.func_78793_a(-0.5F, 9.482F, 2.0881F);
        this.rightBackLeg.func_78792_a(this.rightBackLegOverlay);
        this.rightBackLegOverlay.func_78784_a(63, 242).func_228303_a_(-1.5F, -4.0F, -2.0F, 4.0F, 10.0F, 4.0F, 0.25F, false);

        this.rightBackThighOverlay_r1 = new ModelRenderer(this);
        this.rightBackThighOverlay_r1.func_78793_a(0.0F, -8.0F, -2.5F);
        this.rightBackLegOverlay.func_78792_a(this.rightBackThighOverlay_r1);
        setRotationAngle(this.rightBackThighOverlay_r1, -0.0873F, 0.0F, 0.0F);
        this.rightBackThighOverlay_r1.func_78784_a(23, 242).func_228303_a_(-2.0F, -2.0F, -2.5F, 5.0F, 8.0F, 6.0F, 0.25F, false);
    }

    @Override
    public void func_225597_a_(T entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // Head rotation
        boolean lowerHead = entityIn.func_184599_cB() > 4;
        boolean swimming = entityIn.func_213314_bj();
        // netHeadYaw arrives in degrees; multiplying by 0.017453292 (π/180) turns it into radians
        // before it is passed with the bounds -0.1 and 0.1 to MathHelper.func_76131_a.
        this.head.field_78796_g = MathHelper.func_76131_a(netHeadYaw * 0.017453292F, -0.1F, 0.1F);

        // The three pitch cases are exclusive and checked in order. A func_184599_cB() value above
        // 4 forces -0.7853982 rad (-45 degrees) whatever headPitch is. Otherwise a positive
        // field_205061_a goes through func_205060_a, aiming at that same -45 degrees when swimming
        // or at the converted headPitch when not.
        if (lowerHead){
            this.head.field_78795_f = -0.7853982F;
        } else if (this.field_205061_a > 0){
            if (swimming) {
                this.head.field_78795_f = func_205060_a(this.head.field_78795_f, -0.7853982F, this.field_205061_a);
            } else {
                this.head.field_78795_f = func_205060_a(this.head.field_78795_f, headPitch * 0.017453292F, this.field_205061_a);
            }
        } else {
            // Example: headPitch 30 gives 30 × 0.017453292 ≈ 0.524 rad, which the checks below cut
            // to 0.1; headPitch -3 gives about -0.052 and is kept as is.
            this.head.field_78795_f = headPitch * 0.017453292F;

            if (this.head.field_78795_f > 0.1){
                this.head.field_78795_f = 0.1f;
            } else if (this.head.field_78795_f < -0.1){
                this.head.field_78795_f = -0.1f;
            }
        }

        // Moving Animation (movement)
        this.rightFrontLeg.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6F) * 1.1F * limbSwingAmount;
        this.leftFrontLeg.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6F) * 1.1F * limbSwingAmount;
        // The back legs add π (3.1415927) to the same argument, placing them out of phase with the
        // front legs. Both legs of each pair get identical angles. Every term is multiplied by
        // limbSwingAmount, so a zero amount leaves all four legs at 0.
        this.rightBackLeg.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6F + 3.1415927F) * 1.1F * limbSwingAmount;
        this.leftBackLeg.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6F + 3.1415927F) * 1.1F * limbSwingAmount;

        // Tail and mouth: sprinting, moving or idle
        setRotationAngle(this.tailMoveable, 0.0F, 0.0F, 0.0F);
        setRotationAngle(this.mouthMoveable, 0.0873F, 0.0F, 0.0F);
        // Each branch below writes only one axis: pitch in the first two, yaw in the idle one. The
        // resets just above are what clear a yaw left from idling once movement starts, and a
        // pitch left from moving once idle; moving them after the branches would wipe the
        // animation.
        if (entityIn.func_70051_ag()) {
            // This branch scales the swing by 0.2 × limbSwingAmount around a 0.1 pitch, four times
            // the 0.05 factor of the next branch. Both branches replace the mouth's 0.0873 rest
            // pitch with a 0.1 base.
            this.tailMoveable.field_78795_f = 0.1f + MathHelper.func_76134_b(limbSwing * 0.6662F) * 0.2F * limbSwingAmount;
            this.mouthMoveable.field_78795_f = 0.1f + MathHelper.func_76134_b(limbSwing * 0.6662F) * 0.2F * limbSwingAmount;
        } else if (entityIn.func_213322_ci().func_189985_c() >= 0.01){
            this.tailMoveable.field_78795_f = 0.1f + MathHelper.func_76134_b(limbSwing * 0.6662F) * 0.05F * limbSwingAmount;
            this.mouthMoveable.field_78795_f = 0.1f + MathHelper.func_76134_b(limbSwing * 0.6662F) * 0.05F * limbSwingAmount;
        } else {
            // The idle sway changes yaw only, from the rest pose set above. The tail swings
            // ±0.2 rad and the mouth ±0.05 rad in the opposite direction, with a period of about
            // 2π / 0.06 ≈ 105 ticks.
            this.tailMoveable.field_78796_g = (float)(Math.sin(ageInTicks * 0.06)/5);
            this.mouthMoveable.field_78796_g = -(float)(Math.sin(ageInTicks * 0.06) / 20);
        }

        // field_217112_c is refreshed from entityIn on every call. When it is positive, the lines
        // below overwrite the head yaw set near the top, so they must stay after that line.
        // MathHelper.func_76129_c of the value is scaled by 6.2831855 (2π) before func_76126_a,
        // and the result by 0.2.
        this.field_217112_c = entityIn.field_70733_aJ;
        if (this.field_217112_c > 0.0F) {
            this.head.field_78796_g = MathHelper.func_76126_a(MathHelper.func_76129_c(this.field_217112_c) * 6.2831855F) * 0.2F;
            this.head.field_78796_g = MathHelper.func_76126_a(MathHelper.func_76129_c(this.field_217112_c) * 6.2831855F) * 0.2F;
        }
    }

    @Override
    public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        // Only the six root parts are listed. Ears, overlays, mouth, tail and thighs are not, and
        // appear only through the parents they were attached to in the constructor.
        this.head.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        this.body.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        this.rightFrontLeg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        this.leftFrontLeg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        this.leftBackLeg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        this.rightBackLeg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
    }

    /**
     * Overwrites all three rotation fields at once, so any axis passed as 0 is cleared. The
     * per-frame resets in func_225597_a_ rely on this to drop rotations left by the previous
     * frame.
     */
    public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
        modelRenderer.field_78795_f = x;
        modelRenderer.field_78796_g = y;
        modelRenderer.field_78808_h = z;
    }

    @Override
    public void func_225599_a_(HandSide side, MatrixStack matrixStack) {
        // head.func_228307_a_ is applied to matrixStack first, and the 90 and 260 rotations and
        // the 0.1, 0.6, 0.1 offset come after it. The stack steps compose in the order called, so
        // reordering them changes the final position.
        head.func_228307_a_(matrixStack);
        matrixStack.func_227863_a_(Vector3f.field_229183_f_.func_229187_a_(90));
        matrixStack.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(260));
        matrixStack.func_227861_a_(0.1, 0.6, 0.1);
    }

    public void renderFirstPersonArm(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha, HandSide side) {

    }

    public void renderFirstPersonLeg(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha, HandSide side) {

    }

}
