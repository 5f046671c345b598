/*
 * Drives a looping lash pose for the nine neck segments of an OrochiSlitherPointModel, and also
 * tilts the whole render by a fixed amount. The constructor registers setup, which applies a
 * constant 15.0F rotation to the matrix stack, and angles, which recomputes every segment from
 * ageInTicks on each call, so no pose state is kept between calls. All segments share one downward
 * sweep, but their other two fields get growing phase offsets, which makes a ripple run down the
 * chain.
 */
package net.talsario.cartaddon.animations.hebiyamatanoorochi;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3f;
import net.talsario.cartaddon.models.morphs.OrochiSlitherPointModel;

import xyz.pixelatedw.mineminenomi.api.animations.Animation;
import xyz.pixelatedw.mineminenomi.api.animations.AnimationId;

public class LashOutAnimation extends Animation<LivingEntity, BipedModel> {

    public LashOutAnimation(AnimationId<LashOutAnimation> animId) {
        super(animId);

        this.setAnimationSetup(this::setup);
        // The lambda casts the incoming model to BipedModel to fit the signature of angles; angles
        // then checks for the Orochi model itself.
        this.setAnimationAngles(((entity, entityModel, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch) -> {
            this.angles(entity, (BipedModel) entityModel, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
        }));
    }

    private void angles(LivingEntity entity, BipedModel model, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // Any other model is left unchanged, so this animation only has a visible effect on
        // OrochiSlitherPointModel.
        if (model instanceof OrochiSlitherPointModel) {
            OrochiSlitherPointModel<?> orochi = (OrochiSlitherPointModel<?>) model;

            // === Cycle logic ===
            float cycleLength = 20f;
            // ageInTicks wraps every 20 ticks: 25.0 gives cycleTime 5.0 and progress 0.25. For
            // non-negative ticks, progress stays in [0, 1).
            float cycleTime = ageInTicks % cycleLength;

            float progress = cycleTime / cycleLength;

            // === Big overhead slide animation ===
            float lashCurve = (float) Math.sin(progress * Math.PI); // 0 → 1 → 0
            // slamDown runs from 0 to -2.8: at progress 0.25 lashCurve is about 0.707 and slamDown
            // about -1.98, and at 0.5 it reaches -2.8. Because lashCurve is 0 at both ends of the
            // cycle, the sweep does not jump when the cycle wraps.
            float slamDown = -2.8f * lashCurve;    // Forward motion sweeping downward

            float ySwingAmp = 0.8f;    // side-to-side lash
            float zTwistAmp = 0.5f;    // AMPING UP: whip-twist on Z axis for dragon head spin

            // Neck k uses offset 0.4 × (k − 1), so Neck9 lags Neck1 by 3.2 radians. The shared
            // angle term advances by a full 2π per cycle, so the offsets keep their spacing across
            // the wrap.
            final float partPhaseOffset = 0.4f; // delay between segments for ripple effect

            // === Segment animation ===
            orochi.Neck1.field_78795_f = slamDown;
            orochi.Neck1.field_78796_g = MathHelper.func_76134_b(progress * (float)Math.PI * 2 + 0f) * ySwingAmp;
            orochi.Neck1.field_78808_h = MathHelper.func_76126_a(progress * (float)Math.PI * 2 + 0f) * zTwistAmp; // whip twist

            orochi.Neck2.field_78795_f = slamDown;
            orochi.Neck2.field_78796_g = MathHelper.func_76134_b(progress * (float)Math.PI * 2 + partPhaseOffset) * ySwingAmp;
            orochi.Neck2.field_78808_h = MathHelper.func_76126_a(progress * (float)Math.PI * 2 + partPhaseOffset) * zTwistAmp;

            orochi.Neck3.field_78795_f = slamDown;
            orochi.Neck3.field_78796_g = MathHelper.func_76134_b(progress * (float)Math.PI * 2 + partPhaseOffset * 2) * ySwingAmp;
            orochi.Neck3.field_78808_h = MathHelper.func_76126_a(progress * (float)Math.PI * 2 + partPhaseOffset * 2) * zTwistAmp;

            orochi.Neck4.field_78795_f = slamDown;
            orochi.Neck4.field_78796_g = MathHelper.func_76134_b(progress * (float)Math.PI * 2 + partPhaseOffset * 3) * ySwingAmp;
            orochi.Neck4.field_78808_h = MathHelper.func_76126_a(progress * (float)Math.PI * 2 + partPhaseOffset * 3) * zTwistAmp;

            orochi.Neck5.field_78795_f = slamDown;
            orochi.Neck5.field_78796_g = MathHelper.func_76134_b(progress * (float)Math.PI * 2 + partPhaseOffset * 4) * ySwingAmp;
            orochi.Neck5.field_78808_h = MathHelper.func_76126_a(progress * (float)Math.PI * 2 + partPhaseOffset * 4) * zTwistAmp;

            orochi.Neck6.field_78795_f = slamDown;
            orochi.Neck6.field_78796_g = MathHelper.func_76134_b(progress * (float)Math.PI * 2 + partPhaseOffset * 5) * ySwingAmp;
            orochi.Neck6.field_78808_h = MathHelper.func_76126_a(progress * (float)Math.PI * 2 + partPhaseOffset * 5) * zTwistAmp;

            orochi.Neck7.field_78795_f = slamDown;
            orochi.Neck7.field_78796_g = MathHelper.func_76134_b(progress * (float)Math.PI * 2 + partPhaseOffset * 6) * ySwingAmp;
            orochi.Neck7.field_78808_h = MathHelper.func_76126_a(progress * (float)Math.PI * 2 + partPhaseOffset * 6) * zTwistAmp;

            orochi.Neck8.field_78795_f = slamDown;
            orochi.Neck8.field_78796_g = MathHelper.func_76134_b(progress * (float)Math.PI * 2 + partPhaseOffset * 7) * ySwingAmp;
            orochi.Neck8.field_78808_h = MathHelper.func_76126_a(progress * (float)Math.PI * 2 + partPhaseOffset * 7) * zTwistAmp;

            // Neck9 is the last segment set. Another segment would need the next multiple of
            // partPhaseOffset, 3.6, to continue the ripple.
            orochi.Neck9.field_78795_f = slamDown;
            orochi.Neck9.field_78796_g = MathHelper.func_76134_b(progress * (float)Math.PI * 2 + partPhaseOffset * 8) * ySwingAmp;
            orochi.Neck9.field_78808_h = MathHelper.func_76126_a(progress * (float)Math.PI * 2 + partPhaseOffset * 8) * zTwistAmp;
        }
    }

    private void setup(LivingEntity entity, MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight, float rotationYaw, float partialTicks) {
        // This rotation does not follow progress, so the model stays tilted by the same 15.0F for
        // as long as the animation plays.
        matrixStack.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(15.0F));
    }
}
