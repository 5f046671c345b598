// Stand-in for xyz.pixelatedw.mineminenomi.renderers.entities.HumanoidRenderer (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.renderers.entities;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.entity.MobEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.client.registry.IRenderFactory;

/**
 * Draws a humanoid mob with a biped model, a texture and a scale. Draws nothing in the stand-in.
 */
public class HumanoidRenderer<T extends MobEntity, M extends BipedModel<T>> extends MobRenderer<T, M> implements IRenderFactory<T>
{
    protected ResourceLocation texture;
    protected float[] scale = new float[] {1.0F, 1.0F, 1.0F};
    protected boolean bullshitFlag;
    private final String textureName;

    public HumanoidRenderer(EntityRendererManager manager, M model)
    {
        this(manager, model, 1.0F, null);
    }

    public HumanoidRenderer(EntityRendererManager manager, M model, String texture)
    {
        this(manager, model, 1.0F, texture);
    }

    public HumanoidRenderer(EntityRendererManager manager, M model, float scale, String texture)
    {
        super(manager, model, 0.5F * scale);
        this.scale = new float[] {scale, scale, scale};
        this.textureName = texture;
        this.texture = texture == null ? null : new ResourceLocation("mineminenomi", "textures/entities/npc/" + texture + ".png");
    }

    /**
     * This is not the vanilla func_225620_a_ hook, so rendering never calls it and the scale is
     * never applied, while the host mod's renderer draws the mob at this scale.
     */
    public void scale(T entity, MatrixStack matrixStack, float partialTickTime)
    {
        matrixStack.func_227862_a_(this.scale[0], this.scale[1], this.scale[2]);
    }

    protected void setupRotations(T entity, MatrixStack matrixStack, float ageInTicks, float rotationYaw, float partialTicks)
    {
    }

    @Override
    public ResourceLocation func_110775_a(T entity)
    {
        return this.texture;
    }

    @Override
    public EntityRenderer<? super T> createRenderFor(EntityRendererManager manager)
    {
        return new HumanoidRenderer<>(manager, this.field_77045_g, this.scale[0], this.textureName);
    }

    public static class Factory<T extends MobEntity, M extends BipedModel<T>> implements IRenderFactory<T>
    {
        private final M model;
        private final float scale;
        private final String texture;

        public Factory(M model, float scale)
        {
            this(model, scale, null);
        }

        public Factory(M model, float scale, String texture)
        {
            this.model = model;
            this.scale = scale;
            this.texture = texture;
        }

        @Override
        public EntityRenderer<? super T> createRenderFor(EntityRendererManager manager)
        {
            return new HumanoidRenderer<>(manager, this.model, this.scale, this.texture);
        }
    }
}
