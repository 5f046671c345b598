/*
 * Registers a setup step and an angle step with the base Animation, so that any LivingEntity model
 * has its matrix stack passed (0.0, -0.8, 0.0) through func_227861_a_, and a BipedModel
 * additionally has six parts share one field_78808_h value that grows with ageInTicks.
 */
package net.talsario.cartaddon.animations.hasshoken;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.entity.LivingEntity;

import xyz.pixelatedw.mineminenomi.api.animations.Animation;
import xyz.pixelatedw.mineminenomi.api.animations.AnimationId;

public class CartwheelAnimation extends Animation<LivingEntity, EntityModel<LivingEntity>>
{

    public CartwheelAnimation(AnimationId<CartwheelAnimation> animId)
    {
        super(animId);
        this.setAnimationSetup(this::setup);
        this.setAnimationAngles(this::angles);
    }

    private void setup(LivingEntity entity, MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight, float rotationYaw, float partialTicks) 
    {
        matrixStack.func_227861_a_(0.0, -0.8, 0.0);
    }

    private void angles(LivingEntity entity, EntityModel<LivingEntity> model, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch)
    {
        // Models that are not a BipedModel are left untouched, and the cast below relies on this
        // check.
        if (model instanceof BipedModel) {
            BipedModel<LivingEntity> biped = (BipedModel<LivingEntity>) model;
            // 20 degrees per unit of ageInTicks, never wrapped. For example, ageInTicks 4.5 gives
            // 90, so angle becomes toRadians(90 + 90), about 3.1416 rad.
            float rotation = ageInTicks * 20F;
            float baseAngle = (float) Math.toRadians(90.0D);
            float angle = baseAngle + (float) Math.toRadians(rotation);
            
            biped.field_78115_e.field_78808_h = angle;
            
            biped.field_78116_c.field_78808_h = angle;
            // This runs after field_78116_c receives the new angle, so whatever func_217177_a
            // reads from it already carries this frame's value.
            biped.field_178720_f.func_217177_a(biped.field_78116_c); 
            
            biped.field_178723_h.field_78808_h = angle;
            biped.field_178724_i.field_78808_h = angle;
            
            biped.field_178721_j.field_78808_h = angle;
            biped.field_178722_k.field_78808_h = angle;
        }
    }
}
