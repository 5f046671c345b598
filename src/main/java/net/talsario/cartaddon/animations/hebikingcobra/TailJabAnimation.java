/*
 * Poses the tail of a KingCobraHeavyModel from the current field_178722_k values, and tilts the
 * matrix stack with two -45-degree func_229187_a_ rotations. The angles step does nothing for a
 * BipedModel that is not a KingCobraHeavyModel, while setup applies its rotations to every model.
 */
package net.talsario.cartaddon.animations.hebikingcobra;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.vector.Vector3f;
import net.talsario.cartaddon.models.morphs.KingCobraHeavyModel;

import xyz.pixelatedw.mineminenomi.api.animations.Animation;
import xyz.pixelatedw.mineminenomi.api.animations.AnimationId;

public class TailJabAnimation extends Animation<LivingEntity, BipedModel>
{
    public TailJabAnimation(AnimationId<TailJabAnimation> animId)
    {
        super(animId);
        this.setAnimationSetup(this::setup);
        this.setAnimationAngles((player, model, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch) ->
            this.angles(player, (BipedModel) model, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch));
    }
    
    public void angles(LivingEntity player, BipedModel model, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch)
    {
        if (model instanceof KingCobraHeavyModel) {
            KingCobraHeavyModel kingCobraModel = (KingCobraHeavyModel) model;
            // This is half of field_178722_k's field_78796_g plus the constant -π + 2.1. With
            // field_78796_g at 0 the result is about -1.0416 rad, so it follows whatever that part
            // holds when this runs.
            kingCobraModel.tail.field_78796_g = (kingCobraModel.field_178722_k.field_78796_g * 0.5F) - (float)Math.PI + 2.1F;
            // The same half-weighting is used with -π - 2.1. A field_78808_h of 0 gives about
            // -5.2416 rad, and a value of 0.4 gives -5.0416.
            kingCobraModel.tail.field_78808_h = (kingCobraModel.field_178722_k.field_78808_h * 0.5F) - (float)Math.PI - 2.1F;
        }
    }

    public void setup(LivingEntity entity, MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight, float rotationYaw, float partialTicks)
    {
        // The Vector3f.field_229179_b_ rotation is applied before the Vector3f.field_229181_d_
        // one. Since rotations do not commute, this order fixes the final tilt.
        matrixStack.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(-45F));
        matrixStack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(-45F));
    }
}
