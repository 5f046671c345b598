/*
 * Builds and animates a four-legged morph model with a body, tail, four legs and a neck that
 * carries the head, muzzle, ears and mane. The constructor lays out every part once.
 * func_225597_a_ then rewrites leg, tail and neck angles each time it is called. func_225598_a_
 * draws only the root parts, reaching the head pieces through Neck. func_225599_a_ positions held
 * items relative to the neck, and neither first-person hook draws anything.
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

public class UmaWalkPointModel<T extends LivingEntity> extends MorphModel<T> implements IHasArm {

    private final ModelRenderer Torso;
    private final ModelRenderer Tail;
    private final ModelRenderer LegBL;
    private final ModelRenderer LegBR;
    private final ModelRenderer LegFL;
    private final ModelRenderer LegFR;
    private final ModelRenderer Neck;
    private final ModelRenderer Head;
    private final ModelRenderer Muzzle;
    private final ModelRenderer EarL;
    private final ModelRenderer EarR;
    private final ModelRenderer Mane;

    public UmaWalkPointModel() {
        super(1.0F);
        // The two inherited fields are set to 100 and 64; every texture offset used below fits
        // inside that area.
        this.field_78090_t = (int)100.0F;
        this.field_78089_u = (int)64.0F;

        // Torso
        this.Torso = new ModelRenderer(this);
        this.Torso.func_78793_a(0.0F, 11.0F, 9.0F);
        this.Torso.func_78784_a(0, 32).func_228303_a_(-5.0F, -8.0F, -20.0F, 10.0F, 10.0F, 22.0F, 0.0F, false);

        // Tail
        this.Tail = new ModelRenderer(this);
        this.Tail.func_78793_a(0.0F, 4.0F, 11.0F);
        // 0.4363 rad is the tail's resting pitch, and the non-sprinting branch of func_225597_a_
        // restores exactly this value.
        this.setRotationAngle(this.Tail, 0.4363F, 0.0F, 0.0F);
        this.Tail.func_78784_a(42, 36).func_228303_a_(-1.5F, 0.0F, -2.0F, 3.0F, 14.0F, 4.0F, 0.0F, false);

        // LegBL
        this.LegBL = new ModelRenderer(this);
        this.LegBL.func_78793_a(3.0F, 13.0F, 9.0F);
        // All four legs share texture offset 48,21 and the same box; the left legs pass true as
        // the last argument while the right legs pass false.
        this.LegBL.func_78784_a(48, 21).func_228303_a_(-2.0F, 0.0F, -2.0F, 4.0F, 11.0F, 4.0F, 0.0F, true);

        // LegBR
        this.LegBR = new ModelRenderer(this);
        this.LegBR.func_78793_a(-3.0F, 13.0F, 9.0F);
        this.LegBR.func_78784_a(48, 21).func_228303_a_(-2.0F, 0.0F, -2.0F, 4.0F, 11.0F, 4.0F, 0.0F, false);

        // LegFL
        this.LegFL = new ModelRenderer(this);
        this.LegFL.func_78793_a(3.0F, 13.0F, -9.0F);
        this.LegFL.func_78784_a(48, 21).func_228303_a_(-2.0F, 0.0F, -2.0F, 4.0F, 11.0F, 4.0F, 0.0F, true);

        // LegFR
        this.LegFR = new ModelRenderer(this);
        this.LegFR.func_78793_a(-3.0F, 13.0F, -9.0F);
        this.LegFR.func_78784_a(48, 21).func_228303_a_(-2.0F, 0.0F, -2.0F, 4.0F, 11.0F, 4.0F, 0.0F, false);

        // Neck
        this.Neck = new ModelRenderer(this);
        this.Neck.func_78793_a(0.0F, 7.0F, -8.0F);
        // 0.5236 rad is the neck's base pitch, and func_225597_a_ resets the neck to it before
        // applying any swing offsets.
        this.setRotationAngle(this.Neck, 0.5236F, 0.0F, 0.0F);
        this.Neck.func_78784_a(0, 35).func_228303_a_(-2.0F, -11.0F, -3.0F, 4.0F, 12.0F, 7.0F, 0.0F, false);

        // Head
        this.Head = new ModelRenderer(this);
        this.Head.func_78793_a(0.0F, -11.0F, -3.0F);
        this.Neck.func_78792_a(this.Head);
        this.Head.func_78784_a(0, 13).func_228303_a_(-3.0F, -5.0F, 0.0F, 6.0F, 5.0F, 7.0F, 0.0F, false);

        // Muzzle
        this.Muzzle = new ModelRenderer(this);
        this.Muzzle.func_78793_a(0.0F, 0.0F, 0.0F);
        this.Head.func_78792_a(this.Muzzle);
        this.Muzzle.func_78784_a(0, 25).func_228303_a_(-2.0F, -5.0F, -5.0F, 4.0F, 5.0F, 5.0F, 0.0F, false);

        // Ears
        this.EarL = new ModelRenderer(this);
        this.EarL.func_78793_a(0.0F, 11.0F, 3.0F);
        this.Head.func_78792_a(this.EarL);
        // Both ears share one pivot and are tilted by ±0.0873 rad on the third axis in opposite
        // directions; their x offsets of -0.5 and -1.5 with width 2 make the boxes overlap between
        // -0.5 and 0.5.
        this.setRotationAngle(this.EarL, 0.0F, 0.0F, 0.0873F);
        this.EarL.func_78784_a(19, 16).func_228303_a_(-0.5F, -18.0F, 2.99F, 2.0F, 3.0F, 1.0F, 0.0F, true);

        this.EarR = new ModelRenderer(this);
        this.EarR.func_78793_a(0.0F, 11.0F, 3.0F);
        this.Head.func_78792_a(this.EarR);
        this.setRotationAngle(this.EarR, 0.0F, 0.0F, -0.0873F);
        this.EarR.func_78784_a(19, 16).func_228303_a_(-1.5F, -18.0F, 2.99F, 2.0F, 3.0F, 1.0F, 0.0F, false);

        // Mane
        this.Mane = new ModelRenderer(this);
        this.Mane.func_78793_a(0.0F, 0.0F, 0.0F);
        this.Neck.func_78792_a(this.Mane);
        this.Mane.func_78784_a(56, 36).func_228303_a_(-1.0F, -16.0F, 4.05F, 2.0F, 16.0F, 2.0F, 0.0F, false);

        // Stores the parts in inherited fields, Neck in field_78116_c and each leg in its own
        // field, so inherited code reading those fields acts on these parts.
        super.field_78115_e = this.Torso;
        super.field_78116_c = this.Neck;
        super.field_178723_h = this.LegFR;
        super.field_178724_i = this.LegFL;
        super.field_178721_j = this.LegBR;
        super.field_178722_k = this.LegBL;
    }

    @Override
    public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // Front legs share one phase and back legs are shifted by pi, so the pairs swing opposite.
        // With limbSwing 0 and limbSwingAmount 1, the front legs get 0.5 and the back legs get
        // -0.5.
        this.LegFR.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.9F) * 0.5F * limbSwingAmount;
        this.LegFL.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.9F) * 0.5F * limbSwingAmount;
        this.LegBR.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.9F + (float)Math.PI) * 0.5F * limbSwingAmount;
        this.LegBL.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.9F + (float)Math.PI) * 0.5F * limbSwingAmount;

        // While sprinting the tail pitch is 1.2 rad, give or take 0.2 times limbSwingAmount;
        // otherwise it returns to its resting angle.
        if (entity.func_70051_ag()) {
            this.Tail.field_78795_f = 1.2F + MathHelper.func_76134_b(limbSwing * 0.6662F) * 0.2F * limbSwingAmount;
        } else {
            this.Tail.field_78795_f = 0.4363F;
        }

        // The neck is reset first because the lines below add to and subtract from its angles;
        // without the reset the offsets would pile up across calls.
        this.setRotationAngle(this.Neck, 0.5236F, 0.0F, 0.0F);
        // The entity's swing progress is copied each call, and the neck animation runs only while
        // it is above zero.
        this.field_217112_c = entity.field_70733_aJ;
        if (this.field_217112_c > 0.0F) {
            // Because the reset above set Neck's y rotation to 0, this simply copies Torso's y
            // rotation onto the neck.
            this.Neck.field_78796_g += this.Torso.field_78796_g;
            // swingEase = 1 - (1 - swing)^4 eases in fast. At swing 0.5, swingEase is 0.9375 and
            // sin(swingEase * pi) is about 0.195, so the neck pitches by about 0.29 plus swingTilt.
            float swingEase = 1.0F - this.field_217112_c;
            swingEase = swingEase * swingEase;
            swingEase = swingEase * swingEase;
            swingEase = 1.0F - swingEase;
            float swingLift = MathHelper.func_76126_a(swingEase * (float)Math.PI);
            // swingTilt scales with how far the neck pitch sits above 0.1. At swing 0.5 it is 1 ×
            // -(0.5236 - 0.1) × 0.15 ≈ -0.064, so the final pitch is 0.5236 - (0.293 - 0.064) ≈
            // 0.295.
            float swingTilt = MathHelper.func_76126_a(this.field_217112_c * (float)Math.PI) * -(this.Neck.field_78795_f - 0.1F) * 0.15F;
            this.Neck.field_78795_f = (float)(this.Neck.field_78795_f - (swingLift * 1.5D + swingTilt));
            // Subtracting a negative term raises the roll by 0.4 × sin(swing × pi); at swing 0.5
            // the roll goes from 0 to 0.4.
            this.Neck.field_78808_h -= MathHelper.func_76126_a(this.field_217112_c * (float)Math.PI) * -0.4F;
        }
    }

    /**
     * Only the seven root parts are drawn here; Head, Muzzle, the ears and Mane were passed to
     * func_78792_a of Neck or Head and are reached through Neck.
     */
    public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        this.Neck.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        this.Torso.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        this.LegFR.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        this.LegFL.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        this.LegBL.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        this.LegBR.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        this.Tail.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
    }

    /**
     * The body has no arm parts to show in first person, so this does nothing.
     */
    public void renderFirstPersonArm(MatrixStack matrixStack, IVertexBuilder vertex, int packedLight, int overlay, float red, float green, float blue, float alpha, HandSide side) {}

    /**
     * Ignores side, so both hands get the same transform: the neck's transform, then rotations of
     * 90 and 260 degrees about two axes, then a small offset.
     */
    public void func_225599_a_(HandSide side, MatrixStack matrixStack) {
        this.Neck.func_228307_a_(matrixStack);
        matrixStack.func_227863_a_(Vector3f.field_229183_f_.func_229187_a_(90F));
        matrixStack.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(260F));
        matrixStack.func_227861_a_(-0.8, -0.1F, 0.08);
    }

    public void renderFirstPersonLeg(MatrixStack matrixStack, IVertexBuilder vertex, int packedLight, int overlay, float red, float green, float blue, float alpha, HandSide side) {}

    /**
     * Overwrites all three angles at once, so any value left by an earlier animation call is
     * discarded.
     */
    public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
        modelRenderer.field_78795_f = x;
        modelRenderer.field_78796_g = y;
        modelRenderer.field_78808_h = z;
    }
}
