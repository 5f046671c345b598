/*
 * Spins the entity's render about a fixed axis. The constructor registers setup as the animation's
 * setup callback, and each call multiplies a rotation into the matrix stack.
 */
package net.talsario.cartaddon.animations.twinbarrel;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.vector.Vector3f;

import xyz.pixelatedw.mineminenomi.api.animations.Animation;
import xyz.pixelatedw.mineminenomi.api.animations.AnimationId;

public class ReversePitchSpinAnimation extends Animation<LivingEntity, BipedModel> {
	public ReversePitchSpinAnimation(AnimationId<ReversePitchSpinAnimation> animId) {
		super(animId);
		setAnimationSetup(this::setup);
    }

    public void setup(LivingEntity player, MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight, float rotationYaw, float partialTicks) {
        // The angle is (tick count + partialTicks) × -40, so it grows smoothly between ticks. For
        // example, tick 9 with partialTicks 0 gives -360, so the angle moves on by a full 360
        // every 9 ticks.
        matrixStack.func_227863_a_(Vector3f.field_229179_b_
                .func_229187_a_((player.field_70173_aa + partialTicks) * -40.0F));
    }
}
