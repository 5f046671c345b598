// Stand-in for xyz.pixelatedw.mineminenomi.api.animations.Animation (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.api.animations;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.model.ItemCameraTransforms;
import net.minecraft.entity.LivingEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.HandSide;

/**
 * A client-side pose played on an entity: hooks that move the matrix, the model's angles and the
 * held item while it runs. Its time counts the ticks it has played.
 */
public class Animation<E extends LivingEntity, M extends EntityModel>
{
    private final AnimationId<?> id;
    private IAnimationSetup<E> setup;
    private IAnimationAngles<E, M> angles;
    private IAnimationHeldItem<E> heldItem;
    private float time;

    public Animation(AnimationId<?> id)
    {
        this.id = id;
    }

    public AnimationId<?> getId()
    {
        return this.id;
    }

    public float getTime()
    {
        return this.time;
    }

    public void setTime(float time)
    {
        this.time = time;
    }

    public void setAnimationSetup(IAnimationSetup<E> setup)
    {
        this.setup = setup;
    }

    public void setAnimationAngles(IAnimationAngles<E, M> angles)
    {
        this.angles = angles;
    }

    public void setAnimationHeldItem(IAnimationHeldItem<E> heldItem)
    {
        this.heldItem = heldItem;
    }

    @FunctionalInterface
    public interface IAnimationSetup<E extends LivingEntity>
    {
        void setup(E entity, MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight, float rotationYaw, float partialTicks);
    }

    @FunctionalInterface
    public interface IAnimationAngles<E extends LivingEntity, M extends EntityModel>
    {
        void angles(E entity, M model, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch);
    }

    @FunctionalInterface
    public interface IAnimationHeldItem<E extends LivingEntity>
    {
        void heldItem(E entity, ItemStack stack, ItemCameraTransforms.TransformType transformType, HandSide handSide, MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight);
    }
}
