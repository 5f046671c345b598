/*
 * Drives a looping cross-swing of two BipedModel parts from the base Animation's getTime value,
 * with angles as the only hook registered in the constructor. On each call it derives a phase from
 * the time and gives the two parts phases half a cycle apart. Their field_78808_h values are set
 * around a mirrored base, and their field_78795_f values are pushed below BASE_X by an amount tied
 * to each part's swing.
 */
package net.talsario.cartaddon.animations.axestyle;

import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.MathHelper;

import xyz.pixelatedw.mineminenomi.api.animations.Animation;
import xyz.pixelatedw.mineminenomi.api.animations.AnimationId;

public class YasotakeruAnimation extends Animation<LivingEntity, BipedModel> {

    /**
     * One full phase cycle spans this many time units, since the phase reaches 2*PI when time
     * equals CYCLE_TICKS.
     */
    private static final float CYCLE_TICKS = 8.0f;
    private static final float BASE_CROSS_Z = (float) Math.toRadians(35.0);
    private static final float SWING_Z_AMPLITUDE = (float) Math.toRadians(40.0);
    private static final float SWING_X_AMPLITUDE = (float) Math.toRadians(70.0);
    private static final float BASE_X = (float) Math.toRadians(-20.0);

    public YasotakeruAnimation(AnimationId<YasotakeruAnimation> animId) {
        super(animId);
        this.setAnimationAngles((entity, model, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch) -> this.angles(entity, (BipedModel) model, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch));
    }

    public void angles(LivingEntity player, BipedModel model, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        float time = this.getTime();
        // At time 2 the phase is 2 / 8 * 2*PI = PI/2, which puts the other part's phase at 3*PI/2.
        float phase = (time / CYCLE_TICKS) * ((float) Math.PI * 2.0f);
        float rightPhase = phase;
        float leftPhase = phase + (float) Math.PI;
        float rightSwing = MathHelper.func_76126_a(rightPhase);
        float leftSwing = MathHelper.func_76126_a(leftPhase);

        model.field_178723_h.field_78796_g = 0.0f;
        model.field_178724_i.field_78796_g = 0.0f;

        model.field_178723_h.field_78808_h = -BASE_CROSS_Z + rightSwing * SWING_Z_AMPLITUDE;
        model.field_178724_i.field_78808_h = BASE_CROSS_Z + leftSwing * SWING_Z_AMPLITUDE;

        // func_76135_e of each swing scales the field_78795_f offset, so both halves of the cycle
        // push the part the same way.
        float rightPower = MathHelper.func_76135_e(rightSwing);
        float leftPower = MathHelper.func_76135_e(leftSwing);

        model.field_178723_h.field_78795_f = BASE_X - rightPower * SWING_X_AMPLITUDE;
        model.field_178724_i.field_78795_f = BASE_X - leftPower * SWING_X_AMPLITUDE;
    }
}
