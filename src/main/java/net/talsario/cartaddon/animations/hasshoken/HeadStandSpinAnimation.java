/*
 * Extends BodyRotateAnimation with 55F passed to its constructor. Its setup matches
 * HasshokenDrillAnimation's: 1.40 through func_227861_a_, 180 on Vector3f.field_229179_b_, then
 * super.setup. Its angles step, on every call, zeroes field_78795_f and field_78796_g of four
 * BipedModel parts and sets their field_78808_h to ±90 degrees, whatever the time or limb inputs.
 */
package net.talsario.cartaddon.animations.hasshoken;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.vector.Vector3f;

import xyz.pixelatedw.mineminenomi.animations.BodyRotateAnimation;
import xyz.pixelatedw.mineminenomi.api.animations.AnimationId;

public class HeadStandSpinAnimation extends BodyRotateAnimation
{

    public HeadStandSpinAnimation(AnimationId<HeadStandSpinAnimation> animId)
    {
        super(animId, 55F);
        this.setAnimationSetup(this::setup);
        // The model must be a BipedModel, because this cast is checked at run time and any other
        // type throws ClassCastException.
        this.setAnimationAngles((player, model, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch) ->
            this.angles(player, (BipedModel) model, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch));
    }

    public void angles(LivingEntity player, BipedModel model, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch)
    {
        // field_178724_i takes -90 degrees and field_178723_h takes +90 degrees (about ∓1.5708
        // rad) on field_78808_h, so the two mirror each other.
        model.field_178724_i.field_78795_f = 0.0F;
        model.field_178724_i.field_78796_g = 0.0F;
        model.field_178724_i.field_78808_h = (float) Math.toRadians(-90.0D);

        model.field_178723_h.field_78795_f = 0.0F;
        model.field_178723_h.field_78796_g = 0.0F;
        model.field_178723_h.field_78808_h = (float) Math.toRadians(90.0D);

        // field_178722_k and field_178721_j repeat the same signs as field_178724_i and
        // field_178723_h: -90 and +90 degrees respectively.
        model.field_178722_k.field_78795_f = 0.0F;
        model.field_178722_k.field_78796_g = 0.0F;
        model.field_178722_k.field_78808_h = (float) Math.toRadians(-90.0D);

        model.field_178721_j.field_78795_f = 0.0F;
        model.field_178721_j.field_78796_g = 0.0F;
        model.field_178721_j.field_78808_h = (float) Math.toRadians(90.0D);
    }

    @Override
    public void setup(LivingEntity player, MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight,
            float rotationYaw, float partialTicks)
    {
        // These two transforms come before super.setup, so the parent's transforms are stacked
        // after them. Moving the super call first would change the final placement.
        matrixStack.func_227861_a_(0.0D, 1.40D, 0.0D);
        matrixStack.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(180F));
        super.setup(player, matrixStack, buffer, packedLight, rotationYaw, partialTicks);
    }
}
