/*
 * Defines a humanoid morph model of six box parts and poses it each frame from the entity's state.
 * The constructor builds the parts and also stores them in inherited fields. func_225597_a_ first
 * resets every pivot and angle, then layers on head pitch, a walking cycle, an arm or leg swing
 * and a crouch offset, with each step reading or adding to what earlier steps wrote. Drawing goes
 * through renderSkeleton and the first-person arm and leg methods, because the overridden
 * func_225598_a_ draws nothing.
 */
package net.talsario.cartaddon.models.morphs;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.IHasArm;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.HandSide;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3f;

import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;

public class NewYomiModel<T extends LivingEntity> extends MorphModel<T> implements IHasArm {

    public ModelRenderer head;
    public ModelRenderer body;
    public ModelRenderer rightArm;
    public ModelRenderer leftArm;
    public ModelRenderer rightLeg;
    public ModelRenderer leftLeg;
    public ModelRenderer afro;

    /**
     * Each part's pivot set here is repeated in the reset at the start of func_225597_a_, so the
     * two sets of values have to be changed together.
     */
    public NewYomiModel() {
        super(1F);
        this.field_78090_t = 64;
        this.field_78089_u = 64;

        this.head = new ModelRenderer(this, 0, 0);
        this.head.func_228301_a_(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F, 0.0F);
        this.head.func_78793_a(0.0F, 0.0F, 0.0F);
        this.body = new ModelRenderer(this, 16, 16);
        this.body.func_228301_a_(-4.0F, 0.0F, -2.0F, 8.0F, 12.0F, 4.0F, 0.0F);
        this.body.func_78793_a(0.0F, 0.0F, 0.0F);
        this.rightArm = new ModelRenderer(this, 40, 16);
        this.rightArm.func_228301_a_(-1.0F, -2.0F, -1.0F, 2.0F, 12.0F, 2.0F, 0.0F);
        this.rightArm.func_78793_a(-5.0F, 2.0F, 0.0F);
        this.leftArm = new ModelRenderer(this, 40, 16);
        // The left arm and leg reuse the right ones' texture offsets and set field_78809_i before
        // their box is added.
        this.leftArm.field_78809_i = true;
        this.leftArm.func_228301_a_(-1.0F, -2.0F, -1.0F, 2.0F, 12.0F, 2.0F, 0.0F);
        this.leftArm.func_78793_a(5.0F, 2.0F, 0.0F);
        this.rightLeg = new ModelRenderer(this, 0, 16);
        this.rightLeg.func_228301_a_(-1.0F, 0.0F, -1.0F, 2.0F, 12.0F, 2.0F, 0.0F);
        this.rightLeg.func_78793_a(-2.0F, 12.0F, 0.0F);
        this.leftLeg = new ModelRenderer(this, 0, 16);
        this.leftLeg.field_78809_i = true;
        this.leftLeg.func_228301_a_(-1.0F, 0.0F, -1.0F, 2.0F, 12.0F, 2.0F, 0.0F);
        this.leftLeg.func_78793_a(2.0F, 12.0F, 0.0F);

        // The inherited fields point at the same six objects, so a pose written through either
        // name is seen through both.
        this.field_78115_e = this.body;
        this.field_78116_c = this.head;
        this.field_178723_h = this.rightArm;
        this.field_178724_i = this.leftArm;
        this.field_178721_j = this.rightLeg;
        this.field_178722_k = this.leftLeg;
    }

    /**
     * Draws nothing, so the body appears only where renderSkeleton or a first-person method is
     * called.
     */
    public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
    }

    /**
     * Draws each of the six parts once with the same light, overlay and color, and applies no
     * transform of its own. The parts therefore appear at the pivots and angles the last
     * func_225597_a_ call left.
     */
    public void renderSkeleton(MatrixStack matrixStack, IVertexBuilder vertexBuilder, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        this.rightArm.func_228309_a_(matrixStack, vertexBuilder, packedLight, packedOverlay, red, green, blue, alpha);
        this.leftArm.func_228309_a_(matrixStack, vertexBuilder, packedLight, packedOverlay, red, green, blue, alpha);
        this.rightLeg.func_228309_a_(matrixStack, vertexBuilder, packedLight, packedOverlay, red, green, blue, alpha);
        this.leftLeg.func_228309_a_(matrixStack, vertexBuilder, packedLight, packedOverlay, red, green, blue, alpha);
        this.head.func_228309_a_(matrixStack, vertexBuilder, packedLight, packedOverlay, red, green, blue, alpha);
        this.body.func_228309_a_(matrixStack, vertexBuilder, packedLight, packedOverlay, red, green, blue, alpha);
    }

    public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        this.field_228270_o_ = entity.func_213453_ef();
        this.field_217113_d = entity.func_184218_aH();
        this.field_217114_e = entity.func_70631_g_();

        // The reset has to come first because later steps add to angles with += and the crouch
        // block overwrites pivots. Without it, values from the previous frame would pile up or
        // stay in place.
        this.head.func_78793_a(0.0F, 0.0F, 0.0F);
        this.body.func_78793_a(0.0F, 0.0F, 0.0F);
        this.rightArm.func_78793_a(-5.0F, 2.0F, 0.0F);
        this.leftArm.func_78793_a(5.0F, 2.0F, 0.0F);
        this.rightLeg.func_78793_a(-2.0F, 12.0F, 0.0F);
        this.leftLeg.func_78793_a(2.0F, 12.0F, 0.0F);

        // Zeroing the head angle also means the func_205060_a blend below always starts from 0,
        // not from last frame's pitch.
        this.head.field_78795_f = 0.0F;
        this.head.field_78796_g = 0.0F;
        this.head.field_78808_h = 0.0F;
        this.body.field_78795_f = 0.0F;
        this.body.field_78796_g = 0.0F;
        this.body.field_78808_h = 0.0F;
        this.rightArm.field_78795_f = 0.0F;
        this.rightArm.field_78796_g = 0.0F;
        this.rightArm.field_78808_h = 0.0F;
        this.leftArm.field_78795_f = 0.0F;
        this.leftArm.field_78796_g = 0.0F;
        this.leftArm.field_78808_h = 0.0F;
        this.rightLeg.field_78795_f = 0.0F;
        this.rightLeg.field_78796_g = 0.0F;
        this.rightLeg.field_78808_h = 0.0F;
        this.leftLeg.field_78795_f = 0.0F;
        this.leftLeg.field_78796_g = 0.0F;
        this.leftLeg.field_78808_h = 0.0F;

        // The head's x angle is set one of three ways: -0.7853982 when func_184599_cB() exceeds 4;
        // blended toward a target by field_205061_a when that is above 0; otherwise headPitch in
        // radians with only an upper cap of 0.6. For example, headPitch 45 gives 0.785, which is
        // capped to 0.6, while -45 stays -0.785.
        boolean isElytraFlying = entity.func_184599_cB() > 4;
        boolean isSwimming = entity.func_213314_bj();
        // netHeadYaw arrives in degrees; π/180 converts it, so 90 gives about 1.571.
        this.head.field_78796_g = netHeadYaw * ((float) Math.PI / 180F);
        if (isElytraFlying)
            this.head.field_78795_f = -0.7853982F;
        else if (this.field_205061_a > 0.0F)
            if (isSwimming) {
                this.head.field_78795_f = func_205060_a(this.head.field_78795_f, -0.7853982F, this.field_205061_a);
            } else
                this.head.field_78795_f = func_205060_a(this.head.field_78795_f, headPitch * ((float) Math.PI / 180F), this.field_205061_a);
        else {
            this.head.field_78795_f = headPitch * ((float) Math.PI / 180F);
            if (this.head.field_78795_f > 0.6D) this.head.field_78795_f = 0.6F;
        }
        // f6 is 1, so dividing by it changes nothing. Unless func_70051_ag() is true, s slows the
        // cycle to 0.6 and s2 shrinks its size to 0.8.
        float f6 = 1.0F;
        float s = (entity.func_70051_ag() ? 1.0F : 0.6F);
        float s2 = (entity.func_70051_ag() ? 1.0F : 0.8F);
        // The right arm and left leg are offset by π, so opposite limbs swing together, and the
        // arms move at half the legs' amplitude. With limbSwing 0, limbSwingAmount 1 and s2 0.8:
        // right arm -0.4, left arm 0.4, right leg 0.8, left leg -0.8.
        this.rightArm.field_78795_f = MathHelper.func_76134_b(limbSwing * s + (float) Math.PI) * s2 * limbSwingAmount * 0.5F / f6;
        this.leftArm.field_78795_f = MathHelper.func_76134_b(limbSwing * s) * s2 * limbSwingAmount * 0.5F / f6;
        this.rightLeg.field_78795_f = MathHelper.func_76134_b(limbSwing * s) * s2 * limbSwingAmount / f6;
        this.leftLeg.field_78795_f = MathHelper.func_76134_b(limbSwing * s + (float) Math.PI) * s2 * limbSwingAmount / f6;
        // When func_184614_ca() returns something that is not func_190926_b, the right arm's x
        // angle gets an extra -0.15 on top of the walk cycle.
        if (!(entity.func_184614_ca()).func_190926_b()) {
            this.rightArm.field_78795_f += -0.15F;
        }

        // field_217112_c is copied from the entity and drives both branches below; at 0 neither
        // branch runs. isBlackLeg chooses whether the swing goes through the right arm or the
        // right leg.
        this.field_217112_c = entity.field_70733_aJ;
        boolean isBlackLeg = EntityStatsCapability.get(entity).isBlackLeg();

        if (this.field_217112_c > 0.0F) {
            if (!isBlackLeg) {
                // The body's y angle is sin(sqrt(p)·2π)·0.2. For p 0.0625, sqrt is 0.25 and
                // sin(π/2) is 1, giving 0.2; for p 0.25, sin(π) gives 0. Both arms' y angles then
                // follow it.
                this.body.field_78796_g = MathHelper.func_76126_a(MathHelper.func_76129_c(this.field_217112_c) * ((float) Math.PI * 2F)) * 0.2F;
                // Two of the right arm's pivot fields are recomputed as 4·sin and -4·cos of the
                // body angle; at angle 0 they become 0 and -4.
                this.rightArm.field_78798_e = MathHelper.func_76126_a(this.body.field_78796_g) * 4.0F;
                this.rightArm.field_78800_c = -MathHelper.func_76134_b(this.body.field_78796_g) * 4.0F;
                this.rightArm.field_78796_g += this.body.field_78796_g;
                this.leftArm.field_78796_g += this.body.field_78796_g;
                this.leftArm.field_78795_f += this.body.field_78796_g;
                // swingEase = 1 - (1-p)^4 eases out. Example: p = 0.5 gives 0.9375. swingLift =
                // sin(swingEase·π) is 0 at both ends of the swing.
                float swingEase = 1.0F - this.field_217112_c;
                swingEase = swingEase * swingEase;
                swingEase = swingEase * swingEase;
                swingEase = 1.0F - swingEase;
                float swingLift = MathHelper.func_76126_a(swingEase * (float) Math.PI);
                // swingTilt also scales with head pitch, so the lift depends on where the head
                // points.
                float swingTilt = MathHelper.func_76126_a(this.field_217112_c * (float) Math.PI) * -(this.head.field_78795_f - 0.7F) * 0.75F;
                // The lift is scaled by 1.2 here, against 1.5 in the leg branch. With p 0.5 and
                // head x angle 0, the lift is sin(0.9375π) ≈ 0.195 and the tilt is 1·0.7·0.75 =
                // 0.525, so the right arm's x angle drops by about 0.76.
                this.rightArm.field_78795_f = (float) (this.rightArm.field_78795_f - (swingLift * 1.2D + swingTilt));
                this.rightArm.field_78796_g += this.body.field_78796_g * 2.0F;
                this.rightArm.field_78808_h += MathHelper.func_76126_a(this.field_217112_c * (float) Math.PI) * -0.4F;
            } else {
                // This branch uses the same curves as the arm branch, but only the legs follow the
                // body angle and only the right leg swings. The arms keep their walk-cycle angles.
                this.body.field_78796_g = MathHelper.func_76126_a(MathHelper.func_76129_c(this.field_217112_c) * ((float) Math.PI * 2F)) * 0.2F;
                this.rightLeg.field_78796_g += this.body.field_78796_g;
                this.leftLeg.field_78796_g += this.body.field_78796_g;
                float swingEase = 1.0F - this.field_217112_c;
                swingEase = swingEase * swingEase;
                swingEase = swingEase * swingEase;
                swingEase = 1.0F - swingEase;
                float swingLift = MathHelper.func_76126_a(swingEase * (float) Math.PI);
                float swingTilt = MathHelper.func_76126_a(this.field_217112_c * (float) Math.PI) * -(this.head.field_78795_f - 0.7F) * 0.75F;
                // With p 0.5 and head x angle 0, about 0.195·1.5 + 0.525 ≈ 0.82 is subtracted from
                // the right leg's x angle.
                this.rightLeg.field_78795_f = (float) (this.rightLeg.field_78795_f - (swingLift * 1.5D + swingTilt));
                this.rightLeg.field_78796_g += this.body.field_78796_g * 2.0F;
            }
        }

        // The crouch offsets use = for pivots, so they replace rather than add; only the arms' x
        // angles are added to. This reads the same entity value stored in field_228270_o_ above.
        if (entity.func_213453_ef()) {
            this.body.field_78795_f = 0.5F;
            this.body.field_78798_e = -4.0F;
            this.rightArm.field_78795_f += 0.4F;
            this.rightArm.field_78798_e = -2.5F;
            this.leftArm.field_78795_f += 0.4F;
            this.leftArm.field_78798_e = -2.5F;
            this.rightLeg.field_78798_e = 1.0F;
            this.rightLeg.field_78797_d = 10.0F;
            this.leftLeg.field_78798_e = 1.0F;
            this.leftLeg.field_78797_d = 10.0F;
            this.head.field_78798_e = -4.0F;
            this.head.field_78797_d = 1.0F;
        }

    }

    /**
     * Writes the x, y and z angles exactly as given, with no clamping.
     */
    public void setRotateAngle(ModelRenderer model, float x, float y, float z) {
        model.field_78795_f = x;
        model.field_78796_g = y;
        model.field_78808_h = z;
    }

    /**
     * Translates by ±0.2 on the first axis, plus -0.2 on the third for the left side. It then
     * rotates -10 degrees about field_229181_d_ and ±10 about field_229183_f_, so the two sides
     * mirror each other. It ignores the overlay and color arguments, using
     * OverlayTexture.field_229196_a_ and full white instead. Its transforms stay on the caller's
     * stack, since there is no push or pop here.
     */
    public void renderFirstPersonArm(MatrixStack matrixStack, IVertexBuilder vertex, int packedLight, int overlay, float red, float green, float blue, float alpha, HandSide side) {
        if (side == HandSide.RIGHT) {
            matrixStack.func_227861_a_(-0.2, 0.0, 0.0);
            matrixStack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(-10));
            matrixStack.func_227863_a_(Vector3f.field_229183_f_.func_229187_a_(10));
            this.rightArm.func_228309_a_(matrixStack, vertex, packedLight, OverlayTexture.field_229196_a_, 1.0F, 1.0F, 1.0F, 1.0F);
        } else {
            matrixStack.func_227861_a_(0.2, 0.0, -0.2);
            matrixStack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(-10));
            matrixStack.func_227863_a_(Vector3f.field_229183_f_.func_229187_a_(-10));
            this.leftArm.func_228309_a_(matrixStack, vertex, packedLight, OverlayTexture.field_229196_a_, 1.0F, 1.0F, 1.0F, 1.0F);
        }
    }

    /**
     * Both sides get the same translation and 1.5 scale; only the ±60 degree turn about
     * field_229181_d_ differs. Unlike the arm method, this one uses the passed overlay and color.
     */
    public void renderFirstPersonLeg(MatrixStack matrixStack, IVertexBuilder vertex, int packedLight, int overlay, float red, float green, float blue, float alpha, HandSide side) {
        if (side == HandSide.RIGHT) {
            matrixStack.func_227861_a_(0.0, -1.2, 0.3);
            matrixStack.func_227862_a_(1.5F, 1.5F, 1.5F);
            matrixStack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(-60));
            this.rightLeg.func_228309_a_(matrixStack, vertex, packedLight, overlay, red, green, blue, alpha);
        } else {
            matrixStack.func_227861_a_(0.0, -1.2, 0.3);
            matrixStack.func_227862_a_(1.5F, 1.5F, 1.5F);
            matrixStack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(60));
            this.leftLeg.func_228309_a_(matrixStack, vertex, packedLight, overlay, red, green, blue, alpha);
        }
    }

    /**
     * After the inherited transform, adds a 0.06 shift toward the given side and 0.1 on the second
     * axis.
     */
    @Override
    public void func_225599_a_(HandSide side, MatrixStack matrixStack) {
        super.func_225599_a_(side, matrixStack);
        matrixStack.func_227861_a_((side == HandSide.RIGHT ? 0.06D : -0.06D), 0.1D, 0.0D);
    }
}
