/*
 * Holds two parts of a BipedModel at fixed angles and registers a held-item hook, both through the
 * Animation base's setters called in the constructor. The angles hook ignores the entity, limb and
 * head inputs, so it writes the same pose on every call. Each angle is given in degrees and
 * converted with Math.toRadians before it is stored.
 */
package net.talsario.cartaddon.animations.axestyle;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.client.renderer.model.ItemCameraTransforms;
import net.minecraft.entity.LivingEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.HandSide;
import net.minecraft.util.math.vector.Vector3f;

import xyz.pixelatedw.mineminenomi.api.animations.Animation;
import xyz.pixelatedw.mineminenomi.api.animations.AnimationId;

public class FutenrakuAnimation extends Animation <LivingEntity, BipedModel>
{
    
    public FutenrakuAnimation(AnimationId<FutenrakuAnimation> animId)
    {
        super(animId);
        // The lambda casts the model to BipedModel and passes every other argument to angles
        // unchanged.
        this.setAnimationAngles((entity, model, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch) -> this.angles(entity, (BipedModel) model, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch));
        this.setAnimationHeldItem(this::heldItem);
    }

    public void angles(LivingEntity entity, BipedModel model, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch)
    {
        // field_178723_h and field_178724_i get the same -65 degree field_78795_f, while their
        // field_78808_h values are mirrored at 45 and -45 degrees.
        model.field_178723_h.field_78795_f = (float)Math.toRadians(-65);
        model.field_178723_h.field_78808_h = (float)Math.toRadians(45);
        
        model.field_178724_i.field_78795_f = (float)Math.toRadians(-65);
        model.field_178724_i.field_78808_h = (float)Math.toRadians(-45);
    }

    public void heldItem(LivingEntity entity, ItemStack stack, ItemCameraTransforms.TransformType transformType, HandSide handSide, MatrixStack matrixStack, IRenderTypeBuffer renderBuffer, int packedLight)
    {
        // Both matrix stack calls here are given zero arguments.
        matrixStack.func_227861_a_(0d, 0d, 0d);
        matrixStack.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(0));
        
    }

}
