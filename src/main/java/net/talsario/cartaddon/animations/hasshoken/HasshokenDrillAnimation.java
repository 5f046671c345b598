/*
 * Builds on BodyRotateAnimation, passing 35.0F to its constructor, and registers its own setup and
 * angles steps. setup passes (0.0, 1.40, 0.0) to func_227861_a_, applies a 180-degree
 * func_229187_a_ on Vector3f.field_229179_b_, and then hands over to the parent's setup. angles
 * pins four BipedModel parts to fixed values on every call, and ignores ageInTicks and the limb
 * inputs.
 */
package net.talsario.cartaddon.animations.hasshoken;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.vector.Vector3f;

import xyz.pixelatedw.mineminenomi.animations.BodyRotateAnimation;
import xyz.pixelatedw.mineminenomi.api.animations.AnimationId;

public class HasshokenDrillAnimation extends BodyRotateAnimation
{
    public HasshokenDrillAnimation(AnimationId<HasshokenDrillAnimation> animId)
    {
        super(animId, 35.0F);
        this.setAnimationSetup(this::setup);
        // The model must be a BipedModel, because this cast is checked at run time and any other
        // model type throws ClassCastException.
        this.setAnimationAngles((player, model, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch) ->
            this.angles(player, (BipedModel) model, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch));
    }

    public void angles(LivingEntity player, BipedModel model, float limbSwing,
            float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch)
    {
        // All three fields of each part are written, so none of them keeps a value from earlier.
        // field_178724_i and field_178723_h get mirrored field_78796_g values of +90 and -90
        // degrees (about ±1.5708 rad).
        model.field_178724_i.field_78795_f = 0.0F;
        model.field_178724_i.field_78796_g = (float) Math.toRadians(90.0D);
        model.field_178724_i.field_78808_h = 0.0F;

        model.field_178723_h.field_78795_f = 0.0F;
        model.field_178723_h.field_78796_g = (float) Math.toRadians(-90.0D);
        model.field_178723_h.field_78808_h = 0.0F;

        // field_178721_j and field_178722_k are zeroed on all three fields, so both end with no
        // rotation from this step.
        model.field_178721_j.field_78795_f = 0.0F;
        model.field_178721_j.field_78796_g = 0.0F;
        model.field_178721_j.field_78808_h = 0.0F;

        model.field_178722_k.field_78795_f = 0.0F;
        model.field_178722_k.field_78796_g = 0.0F;
        model.field_178722_k.field_78808_h = 0.0F;
    }

    @Override
    public void setup(LivingEntity player, MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight,
            float rotationYaw, float partialTicks)
    {
        // Both transforms are pushed before super.setup, so whatever the parent applies comes
        // after them on the matrix stack. Reordering would change the result, because the
        // operations do not commute.
        matrixStack.func_227861_a_(0.0D, 1.40D, 0.0D);
        matrixStack.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(180F));
        super.setup(player, matrixStack, buffer, packedLight, rotationYaw, partialTicks);
    }
}
