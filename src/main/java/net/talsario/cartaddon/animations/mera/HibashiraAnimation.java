/*
 * Holds a fixed, time-independent pose: angles ignores all its motion inputs and writes absolute
 * rotations and positions onto the body, the head and four other parts of a BipedModel.
 */
package net.talsario.cartaddon.animations.mera;

import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.entity.LivingEntity;

import xyz.pixelatedw.mineminenomi.api.animations.Animation;
import xyz.pixelatedw.mineminenomi.api.animations.AnimationId;

public class HibashiraAnimation extends Animation<LivingEntity, BipedModel>{

    public HibashiraAnimation(AnimationId<HibashiraAnimation> animId) {
        super(animId);

        // Only angles is registered; no setup step touches the matrix stack.
        this.setAnimationAngles(((entity, entityModel, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch) -> {
            this.angles(entity, (BipedModel) entityModel, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
        }));
    }


    public void angles(LivingEntity player, BipedModel model, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // Values are assigned, not added, so every call overwrites whatever earlier pose code set.
        // The four rotations that follow come in mirrored pairs: 90 and -90 degrees, then 20 and
        // -20.
        model.field_78115_e.field_78795_f = (float) Math.toRadians(30D);
        model.field_178723_h.field_78808_h = (float) Math.toRadians(90D);
        model.field_178721_j.field_78808_h = (float) Math.toRadians(20D);
        model.field_178724_i.field_78808_h = (float) Math.toRadians(-90D);
        model.field_178722_k.field_78808_h = (float) Math.toRadians(-20D);
        //Moving body
        model.field_78115_e.field_78798_e = -3;
        model.field_78115_e.field_78797_d = 0.75f;
        //Moving head
        model.field_78116_c.field_78798_e = -2;
        model.field_78116_c.field_78797_d = 1f;
    }
}
