/*
 * Builds a giant humanoid morph on a 512 by 512 texture. Each part has a base box and a second box
 * in the same place; on the arms, body and legs that second box is grown by 0.25 as an outer
 * layer. The constructor installs its parts in the inherited head, body, arm and leg fields. The
 * pose method sets the head from the look angles, swings the arms and legs, and applies crouch
 * offsets. It then animates an attack swing with the right arm, or with the right leg when the
 * entity's stats report black leg. First-person methods draw single limbs, and the hand transform
 * adds an offset to the inherited one.
 */
package net.talsario.cartaddon.models.morphs;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.HandSide;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3f;

import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;

public class GoldenTesoroModel<T extends LivingEntity> extends MorphModel<T> {

    private final ModelRenderer head;
    private final ModelRenderer rightArm;
    private final ModelRenderer rightArm2;
    private final ModelRenderer leftArm;
    private final ModelRenderer leftArm2;
    private final ModelRenderer body;
    private final ModelRenderer body2;
    private final ModelRenderer leftLeg;
    private final ModelRenderer rightLeg;

    private final ModelRenderer root;

    public GoldenTesoroModel() {
        super(0f);
        this.field_78090_t = 512;
        this.field_78089_u = 512;
        head = new ModelRenderer(this);
        head.func_78793_a(0.5F, -106.5F, -4.5F);
        // Both head boxes have the same size and no growth, so they occupy exactly the same space
        // and differ only in texture offset.
        head.func_78784_a(328, 80).func_228303_a_(-12.5F, -24.5F, -12.5F, 25.0F, 25.0F, 25.0F, 0.0F, false); //Head Layer
        head.func_78784_a(0, 359).func_228303_a_(-12.5F, -24.5F, -12.5F, 25.0F, 25.0F, 25.0F, 0.0F, false); //Head

        rightArm = new ModelRenderer(this);
        rightArm.func_78793_a(-32.5F, -94.25F, 1F);
        rightArm.func_78784_a(208, 65).func_228303_a_(-29.5F, -16.75F, -15.0F, 30.0F, 35.0F, 30.0F, 0.0F, false); //Right Arm 1
        rightArm.func_78784_a(120, 220).func_228303_a_(-29.5F, -16.75F, -15.0F, 30.0F, 35.0F, 30.0F, .25F, false); //Right Arm 1 Layer

        rightArm2 = new ModelRenderer(this);
        // The forearm is a child of the upper arm, pivoted 58.25 below it, so it follows the upper
        // arm's swing; the left forearm works the same way.
        rightArm2.func_78793_a(-2.5F, 58.25F, -11F);
        rightArm.func_78792_a(rightArm2);
        rightArm2.func_78784_a(0, 285).func_228303_a_(-23.0F, -40.0F, -1.0F, 24.0F, 50.0F, 24.0F, 0.0F, false); //Right Arm 2
        rightArm2.func_78784_a(96, 285).func_228303_a_(-23.0F, -40.0F, -1.0F, 24.0F, 50.0F, 24.0F, .25F, false); //Right Arm 2 Layer

        leftArm = new ModelRenderer(this);
        leftArm.func_78793_a(32.0F, -94.25F, 1F);
        leftArm.func_78784_a(208, 0).func_228303_a_(0.0F, -16.75F, -15.0F, 30.0F, 35.0F, 30.0F, 0.0F, false); //Left Arm 1
        leftArm.func_78784_a(0, 220).func_228303_a_(0.0F, -16.75F, -15.0F, 30.0F, 35.0F, 30.0F, .25F, false); //Left Arm 1 Layer

        leftArm2 = new ModelRenderer(this);
        leftArm2.func_78793_a(26.0F, 58.25F, -11F);
        leftArm.func_78792_a(leftArm2);
        leftArm2.func_78784_a(240, 220).func_228303_a_(-23.0F, -40.0F, -1.0F, 24.0F, 50.0F, 24.0F, 0.0F, false); //Left Arm 2
        leftArm2.func_78784_a(192, 294).func_228303_a_(-23.0F, -40.0F, -1.0F, 24.0F, 50.0F, 24.0F, .25F, false); //Left Arm 2 Layer

        body = new ModelRenderer(this);
        body.func_78793_a(1F, -56F, 0.0F);
        body.func_78784_a(0, 0).func_228303_a_(-33.0F, -50.0F, -19.0F, 64.0F, 40.0F, 40.0F, 0.0F, false); //Body
        body.func_78784_a(0, 80).func_228303_a_(-33.0F, -50.0F, -19.0F, 64.0F, 40.0F, 40.0F, 0.25F, false); //Body Layer

        body2 = new ModelRenderer(this);
        body2.func_78793_a(22.0F, 20.0F, -13.0F);
        body.func_78792_a(body2);
        body2.func_78784_a(0, 160).func_228303_a_(-47.0F, -30.0F, -1.0F, 48.0F, 30.0F, 30.0F, 0.0F, false); //Tail
        body2.func_78784_a(156, 160).func_228303_a_(-47.0F, -30.0F, -1.0F, 48.0F, 30.0F, 30.0F, .25F, false); //Tail Layer

        leftLeg = new ModelRenderer(this);
        leftLeg.func_78793_a(15F, -32F, 0.0F);
        leftLeg.func_78784_a(312, 130).func_228303_a_(-10.0F, -4.0F, -10.0F, 20.0F, 60.0F, 20.0F, 0.0F, false); //Left Leg
        leftLeg.func_78784_a(328, 0).func_228303_a_(-10.0F, -4.0F, -10.0F, 20.0F, 60.0F, 20.0F, .25F, false); //Left Layer

        rightLeg = new ModelRenderer(this);
        rightLeg.func_78793_a(-15F, -32F, 0.0F);
        rightLeg.func_78784_a(288, 294).func_228303_a_(-10.0F, -4.0F, -10.0F, 20.0F, 60.0F, 20.0F, 0.0F, false); //Right Leg
        rightLeg.func_78784_a(336, 210).func_228303_a_(-10.0F, -4.0F, -10.0F, 20.0F, 60.0F, 20.0F, .25F, false); //Right Layer

        root = new ModelRenderer(this);
        root.func_78793_a(0f, 24f, 0f);

        // Installing the parts in the inherited fields lets inherited code that reads them,
        // including the super call in the hand transform, act on these parts.
        this.field_78116_c = head;
        this.field_78115_e = body;
        this.field_178724_i = leftArm;
        this.field_178723_h = rightArm;
        this.field_178722_k = leftLeg;
        this.field_178721_j = rightLeg;
    }

    @Override
    public void func_225597_a_(LivingEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // Flight counts only after more than 4 ticks of it.
        boolean fallFlying = entity.func_184599_cB() > 4;
        boolean swimming = entity.func_213314_bj();

        this.head.field_78796_g = netHeadYaw * ((float) Math.PI / 180F);
        // Head pitch has three sources in priority order. During flight it is fixed at -π/4. While
        // the inherited swim amount is positive, func_205060_a blends it toward -π/4 when
        // swimming, or toward the look pitch otherwise. In all other cases it is the look pitch
        // itself.
        if (fallFlying) {
            this.head.field_78795_f = -0.7853982F;
        } else if (this.field_205061_a > 0) {
            if (swimming) {
                this.head.field_78795_f = func_205060_a(this.head.field_78795_f, -0.7853982F, this.field_205061_a);
            } else {
                this.head.field_78795_f = func_205060_a(this.head.field_78795_f, headPitch * ((float) Math.PI / 180F), this.field_205061_a);
            }
        } else {
            this.head.field_78795_f = headPitch * ((float) Math.PI / 180F);

            // Only the plain look case is clamped: headPitch 45 degrees (0.785 rad) becomes 0.6,
            // while negative pitch is not limited.
            if (head.field_78795_f > 0.6) {
                head.field_78795_f = 0.6f;
            }
        }

        float scale = 1.0F;

        // Arms and legs follow the same cos(limbSwing × 0.6662) wave. Each side is offset by π
        // from the other, and each arm runs opposite its own-side leg, with arms at 0.4 ×
        // limbSwingAmount and legs at 0.7. With limbSwing 0 and amount 1: right arm -0.4, left arm
        // 0.4, right leg 0.7, left leg -0.7 rad. scale is 1, so dividing by it has no effect.
        this.rightArm.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F + (float) Math.PI) * 0.8F * limbSwingAmount * 0.5F / scale;
        this.leftArm.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F) * 0.8F * limbSwingAmount * 0.5F / scale;

        this.rightLeg.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F) * 0.7F * limbSwingAmount / scale;
        this.leftLeg.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F + (float) Math.PI) * 0.7F * limbSwingAmount / scale;

        // A non-empty main-hand item adds a further -0.15 rad to the right arm's pitch on top of
        // the walk swing.
        if (!entity.func_184614_ca().func_190926_b()) {
            this.rightArm.field_78795_f += -0.15F;
        }

        // Crouching tilts the body 0.2 rad and both arms a further -0.3 rad. It also shifts the
        // pivots of body, arms, legs and head, mostly toward positive y.
        if (entity.func_213453_ef()) {
            this.body.field_78795_f = 0.2F;
            this.body.field_78798_e -= 2F;
            this.body.field_78797_d += 4F;

            this.rightArm.field_78795_f -= 0.3F;
            this.rightArm.field_78798_e -= 6.5F;
            this.rightArm.field_78797_d += 1.5F;

            this.leftArm.field_78795_f -= 0.3F;
            this.leftArm.field_78798_e -= 6.5F;
            this.leftArm.field_78797_d += 1.5F;

            this.rightLeg.field_78798_e = 1f;
            this.rightLeg.field_78797_d -= 1F;
            this.leftLeg.field_78798_e = 1f;
            this.leftLeg.field_78797_d -= 1F;

            this.head.field_78798_e = -6F;
            this.head.field_78797_d += 8F;
        }

        // The swing progress is copied from the entity each frame, and both attack branches below
        // run only while it is positive.
        this.field_217112_c = entity.field_70733_aJ;

        // The stats capability is read on every pose call; it decides whether the right leg or the
        // right arm carries the swing.
        boolean isBlackLeg = EntityStatsCapability.get(entity).isBlackLeg();

        if (this.field_217112_c > 0) {
            if (isBlackLeg) {
                // Body yaw follows sin(√s × 2π) × 0.2. It peaks at 0.2 when s = 0.0625 (√s =
                // 0.25), returns to 0 at s = 0.25 and is negative after that.
                this.body.field_78796_g = MathHelper.func_76126_a(MathHelper.func_76129_c(this.field_217112_c) * ((float) Math.PI * 2F)) * 0.2F;
                this.rightLeg.field_78796_g += this.body.field_78796_g;
                this.leftLeg.field_78796_g += this.body.field_78796_g;

                // This eases the progress value as 1 - (1 - s)^4. For s = 0.5: 0.5^4 = 0.0625, so
                // swingEase = 0.9375 and swingLift = sin(0.9375π) ≈ 0.195, which is already falling
                // back toward 0.
                float swingEase = 1.0F - this.field_217112_c;
                swingEase *= swingEase;
                swingEase *= swingEase;
                swingEase = 1.0F - swingEase;
                float swingLift = MathHelper.func_76126_a(swingEase * (float) Math.PI);
                float swingTilt = MathHelper.func_76126_a(this.field_217112_c * (float) Math.PI) * -(this.head.field_78795_f - 0.7F) * 0.75F;
                // The right leg's pitch is set from the right arm's pitch minus (swingLift × 1.5 +
                // swingTilt), and the next line adds twice the body yaw to the leg's yaw.
                this.rightLeg.field_78795_f = (float) (this.rightArm.field_78795_f - (swingLift * 1.5D + swingTilt));
                this.rightLeg.field_78796_g += this.body.field_78796_g * 2.0F;
            } else {
                this.body.field_78796_g = MathHelper.func_76126_a(MathHelper.func_76129_c(this.field_217112_c) * ((float) Math.PI * 2F)) * 0.2F;
                // The arm branch carries the arms around the body. With body yaw 0.2, the right
                // arm's pivot goes to z = sin(0.2) × 12 ≈ 2.38 and x = -cos(0.2) × 20 ≈ -19.6, and
                // the left pivot to z ≈ -0.99. Both arms also turn with the body.
                this.rightArm.field_78798_e = MathHelper.func_76126_a(this.body.field_78796_g) * 12.0F;
                this.rightArm.field_78800_c = -MathHelper.func_76134_b(this.body.field_78796_g) * 20.0F;
                this.rightArm.field_78796_g += this.body.field_78796_g;
                this.leftArm.field_78798_e = -MathHelper.func_76126_a(this.body.field_78796_g) * 5.0F;
                this.leftArm.field_78796_g += this.body.field_78796_g;
                this.leftArm.field_78795_f += this.body.field_78796_g;

                float swingEase = 1.0F - this.field_217112_c;
                swingEase *= swingEase;
                swingEase *= swingEase;
                swingEase = 1.0F - swingEase;
                float swingLift = MathHelper.func_76126_a(swingEase * (float) Math.PI);
                float swingTilt = MathHelper.func_76126_a(this.field_217112_c * (float) Math.PI) * -(this.head.field_78795_f - 0.7F) * 0.75F;
                // With head pitch 0 and s = 0.5, swingTilt is 1 × 0.7 × 0.75 = 0.525. The right
                // arm's pitch therefore drops by 0.195 × 1.2 + 0.525 ≈ 0.76 rad, and the roll
                // below adds sin(0.5π) × -0.4 = -0.4 rad.
                this.rightArm.field_78795_f = (float) (this.rightArm.field_78795_f - (swingLift * 1.2D + swingTilt));
                this.rightArm.field_78796_g += this.body.field_78796_g * 2.0F;
                this.rightArm.field_78808_h += MathHelper.func_76126_a(this.field_217112_c * (float) Math.PI) * -0.4F;
            }
        }
    }

    @Override
    public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        // Each limb is drawn as its own root, and the forearms and tail come along as children of
        // the upper arms and body.
        body.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        rightLeg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        leftLeg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        rightArm.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        leftArm.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        head.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
    }

    public void setRotateAngle(ModelRenderer model, float x, float y, float z) {
        model.field_78795_f = x;
        model.field_78796_g = y;
        model.field_78808_h = z;
    }

    @Override
    public void renderFirstPersonArm(MatrixStack matrixStack, IVertexBuilder vertex, int packedLight, int overlay, float red, float green, float blue, float alpha, HandSide side) {
        if (side == HandSide.RIGHT) {

            // In first person each arm is drawn alone: the right turned -10 degrees about z and
            // shifted by (3.2, 3.8, 0.4), the left mirrored with +10 degrees and x -3.2. Both arms
            // use OverlayTexture's fixed constant instead of the overlay argument, which the leg
            // method passes through.
            matrixStack.func_227863_a_(Vector3f.field_229183_f_.func_229187_a_(-10F));

            matrixStack.func_227861_a_(3.2D, 3.8D, .4D);
            this.rightArm.func_228309_a_(matrixStack, vertex, packedLight, OverlayTexture.field_229196_a_, red, green, blue, alpha);
        } else {
            matrixStack.func_227863_a_(Vector3f.field_229183_f_.func_229187_a_(10F));

            matrixStack.func_227861_a_(-3.2D, 3.8D, .4D);
            this.leftArm.func_228309_a_(matrixStack, vertex, packedLight, OverlayTexture.field_229196_a_, red, green, blue, alpha);
        }
    }

    @Override
    public void renderFirstPersonLeg(MatrixStack matrixStack, IVertexBuilder vertex, int packedLight, int overlay, float red, float green, float blue, float alpha, HandSide side) {
        if (side == HandSide.RIGHT) {
            // A leg is drawn alone after only a shift, x ±0.5 by side, with y 2.2 and z 0.3.
            matrixStack.func_227861_a_(0.5D, 2.2D, .3D);
            this.rightLeg.func_228309_a_(matrixStack, vertex, packedLight, overlay, red, green, blue, alpha);
        } else {
            matrixStack.func_227861_a_(-0.5D, 2.2D, .3D);
            this.leftLeg.func_228309_a_(matrixStack, vertex, packedLight, overlay, red, green, blue, alpha);
        }
    }

    @Override
    public void func_225599_a_(HandSide side, MatrixStack matrixStack) {
        super.func_225599_a_(side, matrixStack);
        // After the inherited hand transform, the item moves a further -0.7 on x for the right
        // hand or 0.7 for the left, then 3.0 on y and -0.8 on z.
        matrixStack.func_227861_a_(side == HandSide.RIGHT ? -0.7 : 0.7, 3.0, -0.8);
    }
}
