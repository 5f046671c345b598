/*
 * Drives only field_78795_f of field_78116_c from getTime(). It holds at -30 degrees for the first
 * 10 time units, then rises by 0.4 rad per unit and is passed to func_76131_a with -30 and 40
 * degrees as bounds.
 */
package net.talsario.cartaddon.animations.hasshoken;

import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.MathHelper;

import xyz.pixelatedw.mineminenomi.api.animations.Animation;
import xyz.pixelatedw.mineminenomi.api.animations.AnimationId;

public class HasshokenHeadbuttAnimation extends Animation<LivingEntity, BipedModel> {

    public HasshokenHeadbuttAnimation(AnimationId<HasshokenHeadbuttAnimation> animId) {
        super(animId);
        this.setAnimationAngles((player, model, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch) ->
            this.angles(player, (BipedModel) model, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch));
    }

    private void angles(LivingEntity entity, BipedModel model, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch)
    {
        float time = this.getTime();
        
        float chargeTime = 10.0F;
        
        float snapSpeed = 0.4F;

        float headRot = (float) Math.toRadians(-30.0D);

        // At a time of exactly 10 this branch is skipped, so the value stays at -30 degrees.
        if (time > chargeTime) {
            // progress is added in radians. Time 12 gives 0.8, so headRot = -0.5236 + 0.8 = 0.2764
            // rad (about 15.8 degrees). Time 14 gives 1.0764, above the 40-degree bound of 0.6981.
            float progress = (time - chargeTime) * snapSpeed;
            headRot = (float) Math.toRadians(-30.0D) + progress;
            headRot = MathHelper.func_76131_a(headRot, (float) Math.toRadians(-30.0D), (float) Math.toRadians(40.0D));
        }
        model.field_78116_c.field_78795_f = headRot;
    }
}
