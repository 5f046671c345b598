// Stand-in for xyz.pixelatedw.mineminenomi.animations.BodyRotateAnimation (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.animations;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.entity.LivingEntity;

import xyz.pixelatedw.mineminenomi.api.animations.Animation;
import xyz.pixelatedw.mineminenomi.api.animations.AnimationId;

/**
 * Spins the entity's body around at the given speed while it plays.
 */
public class BodyRotateAnimation extends Animation<LivingEntity, BipedModel>
{
    private final float speed;

    public BodyRotateAnimation(AnimationId<?> id, float speed)
    {
        super(id);
        this.speed = speed;
        this.setAnimationSetup(this::setup);
    }

    public void setup(LivingEntity entity, MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight, float rotationYaw, float partialTicks)
    {
    }
}
