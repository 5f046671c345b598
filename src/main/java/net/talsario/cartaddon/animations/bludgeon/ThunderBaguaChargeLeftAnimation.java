/*
 * Sets a biped model's arms into a left-handed charge pose whenever the framework applies this
 * animation; the constructor registers a callback that casts the model and forwards all arguments
 * to angles.
 */
package net.talsario.cartaddon.animations.bludgeon;

import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.entity.LivingEntity;

import xyz.pixelatedw.mineminenomi.api.animations.Animation;
import xyz.pixelatedw.mineminenomi.api.animations.AnimationId;

public class ThunderBaguaChargeLeftAnimation extends Animation<LivingEntity, BipedModel> {

    public ThunderBaguaChargeLeftAnimation(AnimationId<ThunderBaguaChargeLeftAnimation> animId) {
        super(animId);
        this.setAnimationAngles((entity, model, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch) -> this.angles(entity, (BipedModel)model, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch));
    }

    public void angles(LivingEntity entity, BipedModel model, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // Right arm pitched slightly forward
        model.field_178723_h.field_78795_f = (float)Math.toRadians(30.0D);

        // Left arm moved and twisted into the charging pose
        model.field_178724_i.field_78798_e -= 2;
        model.field_178724_i.field_78797_d += 1;
        model.field_178724_i.field_78800_c -= 2;
        // For example, -40 degrees becomes about -0.698 radians.
        model.field_178724_i.field_78795_f = (float)Math.toRadians(-40.0D);
        model.field_178724_i.field_78808_h = (float)Math.toRadians(-20.0D);
        model.field_178724_i.field_78796_g = (float)Math.toRadians(-40.0D);
    }
}
