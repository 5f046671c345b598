/*
 * Builds a morph body from a head, a body and two arm pivots, each pivot carrying one tilted child
 * piece, then poses and draws those parts each frame. The constructor lays out the boxes and hands
 * the parts to superclass fields. func_225597_a_ sets rotations from limb swing, head angles and
 * swing progress, and func_225598_a_ draws the four top-level parts. Arm x and y rotations are
 * rewritten on every pose call. The head's x rotation is the one value read back as input, in the
 * func_205060_a branch.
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

public class ReworkedShinokuniModel<T extends LivingEntity> extends MorphModel<T> {

    private final ModelRenderer head;
    private final ModelRenderer body;
    private final ModelRenderer rightArm;
    /**
     * right is passed to rightArm.func_78792_a, and only rightArm is drawn, so the pose set on
     * rightArm moves it while its own z tilt stays fixed.
     */
    private final ModelRenderer right;
    private final ModelRenderer leftArm;
    private final ModelRenderer left;

    public ReworkedShinokuniModel() {
        super(1f);
        // Both of these fields are set to 128 before any box is added.
        this.field_78090_t = 128;
        this.field_78089_u = 128;

        head = new ModelRenderer(this);
        head.func_78793_a(0.0F, -5.0F, -4.0F);
        head.func_78784_a(6, 21).func_228303_a_(-5.0F, -15.0F, -5.0F, 10.0F, 8.0F, 10.0F, 0.0F, false);
        head.func_78784_a(0, 85).func_228303_a_(-4.0F, -7.0F, -4.0F, 8.0F, 7.0F, 8.0F, 0.0F, false);

        body = new ModelRenderer(this);
        // The body uses the same pivot as the head, (0, -5, -4).
        body.func_78793_a(0.0F, -5.0F, -4.0F);
        body.func_78784_a(90, 0).func_228303_a_(-5.5F, 16.0F, 0.0F, 11.0F, 3.0F, 8.0F, 0.0F, false);
        body.func_78784_a(0, 40).func_228303_a_(-6.5F, 11.0F, -1.0F, 13.0F, 5.0F, 10.0F, 0.0F, false);
        body.func_78784_a(70, 86).func_228303_a_(-8.5F, 2.0F, -2.0F, 17.0F, 10.0F, 12.0F, 0.0F, false);
        body.func_78784_a(80, 72).func_228303_a_(-6.5F, 0.0F, -1.5F, 13.0F, 2.0F, 11.0F, 0.0F, false);
        body.func_78784_a(74, 110).func_228303_a_(-7.5F, 19.0F, -2.0F, 15.0F, 6.0F, 12.0F, 0.0F, false);
        body.func_78784_a(0, 0).func_228303_a_(-9.5F, 25.0F, -4.0F, 19.0F, 4.0F, 16.0F, 0.0F, false);

        rightArm = new ModelRenderer(this);
        rightArm.func_78793_a(-8.0F, -1.0F, 0.0F);


        right = new ModelRenderer(this);
        right.func_78793_a(-2.0304F, -0.9027F, 0.0F);
        rightArm.func_78792_a(right);
        // A z tilt of 0.1745 radians is about 10 degrees. left below mirrors this offset and angle
        // with opposite signs.
        setRotationAngle(right, 0.0F, 0.0F, 0.1745F);
        right.func_78784_a(31, 102).func_228303_a_(-3.5F, -3.75F, -4.0F, 7.0F, 18.0F, 8.0F, 0.0F, false);
        right.func_78784_a(0, 75).func_228303_a_(-1.5F, 14.25F, -2.0F, 3.0F, 5.0F, 4.0F, 0.0F, false);

        leftArm = new ModelRenderer(this);
        leftArm.func_78793_a(8.0F, -1.0F, 0.0F);


        left = new ModelRenderer(this);
        left.func_78793_a(2.0304F, -0.9027F, 0.0F);
        leftArm.func_78792_a(left);
        setRotationAngle(left, 0.0F, 0.0F, -0.1745F);
        left.func_78784_a(0, 102).func_228303_a_(-3.5F, -3.75F, -4.0F, 7.0F, 18.0F, 8.0F, 0.0F, false);
        left.func_78784_a(15, 75).func_228303_a_(-1.5F, 14.25F, -2.0F, 3.0F, 5.0F, 4.0F, 0.0F, false);

        // These superclass fields point at this model's parts, so superclass code that reads them
        // sees these parts.
        super.field_178723_h = this.rightArm;
        super.field_178724_i = this.leftArm;
        super.field_78115_e = this.body;
        super.field_78116_c = head;
    }

    @Override
    public void func_225597_a_(T entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // isFlying is true only once func_184599_cB exceeds 4.
        boolean isFlying = entityIn.func_184599_cB() > 4;
        boolean isSwimming = entityIn.func_213314_bj();

        // Yaw goes from degrees to radians, so 90 gives about 1.571.
        this.head.field_78796_g = netHeadYaw * ((float)Math.PI / 180F);
        // Flying fixes the head pitch at -pi/4, about -0.785. Without flying, a positive
        // field_205061_a hands the previous pitch and a target to func_205060_a; otherwise the raw
        // pitch is used.
        if(isFlying) {
            this.head.field_78795_f = (float) -Math.PI / 4;
        } else if (this.field_205061_a > 0.0F) {
            if(isSwimming) {
                this.head.field_78795_f = this.func_205060_a(this.head.field_78795_f, (float) -Math.PI / 4, this.field_205061_a);
            } else {
                this.head.field_78795_f = this.func_205060_a(this.head.field_78795_f, headPitch * ((float)Math.PI / 180F), this.field_205061_a);
            }
        } else {
            this.head.field_78795_f = headPitch * ((float)Math.PI / 180F);
            // Only downward pitch is capped: headPitch 45 gives 0.785, which is cut to 0.6, and
            // there is no lower bound.
            if(this.head.field_78795_f > 0.6) {
                this.head.field_78795_f = 0.6f;
            }
        }

        // With limbScale at 1, the divisions below leave each value unchanged.
        float limbScale = 1.0F;

        // Adding pi puts the right arm in opposite phase to the left arm, with amplitude 0.8 * 0.5
        // = 0.4 per unit of limbSwingAmount. At limbSwing 0 and amount 1, right gets -0.4 and left
        // gets 0.4.
        this.rightArm.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F + (float)Math.PI) * 0.8F * limbSwingAmount * 0.5F / limbScale;
        this.leftArm.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F) * 0.8F * limbSwingAmount * 0.5F / limbScale;
        this.field_178721_j.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F) * 0.7F * limbSwingAmount / limbScale;
        this.field_178722_k.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F + (float)Math.PI) * 0.7F * limbSwingAmount / limbScale;

        // A non-empty item from func_184614_ca tilts the right arm a further -0.15.
        if (!entityIn.func_184614_ca().func_190926_b()) {
            this.rightArm.field_78795_f += -0.15F;
        }
        this.field_217112_c = entityIn.field_70733_aJ;
        // These resets return the body and arm values to their constructor positions, -8 and 0 for
        // the right arm pivot. Without them a finished swing would leave its offsets behind.
        this.body.field_78796_g = 0.0F;
        this.rightArm.field_78798_e = 0.0F;
        this.rightArm.field_78800_c = -8.0F;
        this.rightArm.field_78796_g = 0.0F;
        this.rightArm.field_78808_h = 0.0F;
        this.leftArm.field_78798_e = 0.0F;
        this.leftArm.field_78796_g = 0.0F;
        if (this.field_217112_c > 0.0F) {
            // For progress p = 0.0625, sqrt gives 0.25, times 2pi gives pi/2, and the body y
            // rotation becomes 0.2. At p = 0.25 it is back to 0.
            this.body.field_78796_g = MathHelper.func_76126_a(MathHelper.func_76129_c(this.field_217112_c) * ((float)Math.PI * 2F)) * 0.2F;
            // With a body y rotation of 0.2, rightArm moves to z = 2.38 and x = -7.84, and leftArm
            // to z = -0.99.
            this.rightArm.field_78798_e = MathHelper.func_76126_a(this.body.field_78796_g) * 12.0F;
            this.rightArm.field_78800_c = -MathHelper.func_76134_b(this.body.field_78796_g) * 8.0F;
            this.rightArm.field_78796_g += this.body.field_78796_g;
            this.leftArm.field_78798_e = -MathHelper.func_76126_a(this.body.field_78796_g) * 5.0F;
            this.leftArm.field_78796_g += this.body.field_78796_g;
            this.leftArm.field_78795_f += this.body.field_78796_g;
            // swingCurve = 1 - (1 - p)^4, so p = 0.5 gives 0.9375, and the sine below gives about
            // 0.195.
            float swingCurve = 1.0F - this.field_217112_c;
            swingCurve = swingCurve * swingCurve;
            swingCurve = swingCurve * swingCurve;
            swingCurve = 1.0F - swingCurve;
            float swingSin = MathHelper.func_76126_a(swingCurve * (float)Math.PI);
            // At p = 0.5 with head pitch 0, headSwing is 1 * 0.7 * 0.75 = 0.525, and the right arm
            // x drops by 0.234 + 0.525 = 0.759.
            float headSwing = MathHelper.func_76126_a(this.field_217112_c * (float)Math.PI) * -(this.head.field_78795_f - 0.7F) * 0.75F;
            this.rightArm.field_78795_f = (float) (this.rightArm.field_78795_f - (swingSin * 1.2d + headSwing));
            // Together with the reset and the addition above, the right arm ends at three times
            // the body y rotation.
            this.rightArm.field_78796_g += this.body.field_78796_g * 2.0F;
            // The right arm z rotation starts from the reset value of 0 and peaks at -0.4 when p =
            // 0.5.
            this.rightArm.field_78808_h += MathHelper.func_76126_a(this.field_217112_c * (float)Math.PI) * -0.4F;
        }
    }

    @Override
    public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight,
                               int packedOverlay, float red, float green, float blue, float alpha) {
        // Only these four parts are drawn. The child pieces are reached through the two arm
        // pivots.
        this.head.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        this.body.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        this.rightArm.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        this.leftArm.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
    }

    /**
     * x, y and z go to field_78795_f, field_78796_g and field_78808_h, the same fields the pose
     * method animates.
     */
    public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
        modelRenderer.field_78795_f = x;
        modelRenderer.field_78796_g = y;
        modelRenderer.field_78808_h = z;
    }

    @Override
    public void func_225599_a_(HandSide side, MatrixStack matrixStack) {
        super.func_225599_a_(side, matrixStack);
        // After the superclass step, the first offset is -0.25 for the right hand and 0.25 for the
        // left, with 0.45 as the second offset.
        matrixStack.func_227861_a_(side == HandSide.RIGHT ? -0.25D : 0.25D, 0.45D, 0.D);
    }

    /**
     * Its overlay and color arguments are not used. Drawing uses OverlayTexture.field_229196_a_
     * and full 1.0 color, after a 0.2 offset for the right arm or -0.2 for the left.
     */
    public void renderFirstPersonArm(MatrixStack matrixStack, IVertexBuilder vertex, int light, int overlay, float red, float green, float blue, float alpha, HandSide side) {
        if(side == HandSide.RIGHT) {
            matrixStack.func_227861_a_(0.2D, 0.3D, 0.D);
            this.rightArm.func_228309_a_(matrixStack, vertex, light, OverlayTexture.field_229196_a_, 1.0F, 1.0F, 1.0F, 1.0F);
        } else {
            matrixStack.func_227861_a_(-0.2D, 0.3D, 0.D);
            this.leftArm.func_228309_a_(matrixStack, vertex, light, OverlayTexture.field_229196_a_, 1.0F, 1.0F, 1.0F, 1.0F);
        }
    }

    public void renderFirstPersonLeg(MatrixStack matrixStack, IVertexBuilder vertex, int light, int overlay, float red, float green, float blue, float alpha, HandSide side) {

    }
}
