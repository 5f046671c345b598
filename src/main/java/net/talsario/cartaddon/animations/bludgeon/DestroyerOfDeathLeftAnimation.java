/*
 * Holds a fixed pose on two BipedModel parts through angles, the only hook registered in the
 * constructor. Every input is ignored, so each call writes the same values, all of them degrees
 * converted with Math.toRadians.
 */
package net.talsario.cartaddon.animations.bludgeon;

import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;

import xyz.pixelatedw.mineminenomi.api.animations.Animation;
import xyz.pixelatedw.mineminenomi.api.animations.AnimationId;

public class DestroyerOfDeathLeftAnimation extends Animation <LivingEntity, BipedModel> {

    public DestroyerOfDeathLeftAnimation(AnimationId<DestroyerOfDeathLeftAnimation> animId)
    {
        super(animId);
        this.setAnimationAngles((entity, model, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch) -> this.angles(entity, (BipedModel) model, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch));
    }

    public void angles(LivingEntity player, BipedModel model, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch)
    {
        // field_178724_i gets three angles. field_178723_h below changes only field_78795_f, so
        // its other fields keep whatever values they already had.
        ModelRenderer arm = model.field_178724_i;
        arm.field_78795_f = (float)Math.toRadians(-35);
        arm.field_78808_h = (float)Math.toRadians(90);
        arm.field_78796_g = (float)Math.toRadians(-15);

        // DestroyerOfDeathRightAnimation mirrors this pose, with the two parts swapped and the
        // field_78808_h and field_78796_g signs flipped.
        arm = model.field_178723_h;
        arm.field_78795_f = (float)Math.toRadians(-90);
    }
}
