/*
 * Registers a setup that applies two func_229187_a_ rotations to the matrix stack, and an angles
 * step that sets field_178721_j and field_178722_k of a BipedModel to a fixed pose. That pose does
 * not depend on time or on the limb inputs. It extends Animation directly, and its setup makes no
 * super call.
 */
package net.talsario.cartaddon.animations.hasshoken;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.vector.Vector3f;

import xyz.pixelatedw.mineminenomi.api.animations.Animation;
import xyz.pixelatedw.mineminenomi.api.animations.AnimationId;

public class HasshokenKickAnimation extends Animation<LivingEntity, BipedModel>
{

    public HasshokenKickAnimation(AnimationId<HasshokenKickAnimation> animId)
    {
        super(animId);
        this.setAnimationSetup(this::setup);
        // The model must be a BipedModel, because this cast is checked at run time.
        this.setAnimationAngles((player, model, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch) ->
            this.angles(player, (BipedModel) model, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch));
    }

    public void angles(LivingEntity player, BipedModel model, float limbSwing,
            float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch)
    {
        // The chained assignments zero all three fields of both parts before the specific values
        // below are written.
        model.field_178721_j.field_78808_h = model.field_178721_j.field_78796_g = model.field_178721_j.field_78795_f = 0.0F;
        model.field_178722_k.field_78808_h = model.field_178722_k.field_78796_g = model.field_178722_k.field_78795_f = 0.0F;
        
        // The net pose puts field_178721_j at -75 and -20 degrees (about -1.309 and -0.349 rad) on
        // field_78795_f and field_78796_g. field_178722_k gets 5 degrees (about 0.0873 rad) on
        // field_78795_f, and every other field is 0.
        model.field_178721_j.field_78795_f = (float) Math.toRadians(-75.0D);
        model.field_178721_j.field_78796_g = (float) Math.toRadians(-20.0D);
        model.field_178721_j.field_78808_h = 0.0F;
        model.field_178722_k.field_78795_f = (float) Math.toRadians(5.0D);
        model.field_178722_k.field_78796_g = 0.0F;
        model.field_178722_k.field_78808_h = 0.0F;
    }

    public void setup(LivingEntity entity, MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight, float rotationYaw, float partialTicks) 
    {
        // The -20 rotation on Vector3f.field_229179_b_ is applied before the -30 one on
        // Vector3f.field_229181_d_. Rotations do not commute, so swapping these lines gives a
        // different final orientation.
        matrixStack.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(-20F));
        matrixStack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(-30F));
    }
}
