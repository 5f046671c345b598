// Stand-in for net.minecraft.client.renderer.entity.LivingRenderer (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.client.renderer.entity;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.entity.LivingEntity;

/**
 * Keeps a model and an ordered list of layers. A render call poses the model, walks it (unless its
 * render type is null) and then every layer in the order they were added; no vertex is drawn.
 */
public abstract class LivingRenderer<T extends LivingEntity, M extends EntityModel<T>> extends EntityRenderer<T> implements IEntityRenderer<T, M>
{
    protected M field_77045_g;
    protected final List<LayerRenderer<T, M>> field_177097_h = new ArrayList<>();

    public LivingRenderer(EntityRendererManager renderManager, M model, float shadowSize)
    {
        super(renderManager);
        this.field_77045_g = model;
        this.field_76989_e = shadowSize;
    }

    public final boolean func_177094_a(LayerRenderer<T, M> layer)
    {
        return this.field_177097_h.add(layer);
    }

    @Override
    public M func_217764_d()
    {
        return this.field_77045_g;
    }

    @Override
    public void func_225623_a_(T entity, float entityYaw, float partialTicks, MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight)
    {
        matrixStack.func_227860_a_();
        this.func_225621_a_(entity, matrixStack, partialTicks, entityYaw, partialTicks);
        matrixStack.func_227862_a_(-1.0F, -1.0F, 1.0F);
        this.func_225620_a_(entity, matrixStack, partialTicks);
        matrixStack.func_227861_a_(0.0D, -1.501D, 0.0D);
        this.field_77045_g.func_212843_a_(entity, 0.0F, 0.0F, partialTicks);
        this.field_77045_g.func_225597_a_(entity, 0.0F, 0.0F, partialTicks, 0.0F, 0.0F);
        RenderType renderType = this.func_230496_a_(entity, this.func_225622_a_(entity), false, false);
        if (renderType != null)
        {
            IVertexBuilder vertexBuilder = buffer.getBuffer(renderType);
            int overlay = func_229117_c_(entity, this.func_225625_b_(entity, partialTicks));
            this.field_77045_g.func_225598_a_(matrixStack, vertexBuilder, packedLight, overlay, 1.0F, 1.0F, 1.0F, 1.0F);
        }
        for (LayerRenderer<T, M> layer : this.field_177097_h)
        {
            layer.func_225628_a_(matrixStack, buffer, packedLight, entity, 0.0F, 0.0F, partialTicks, partialTicks, 0.0F, 0.0F);
        }
        matrixStack.func_227865_b_();
        super.func_225623_a_(entity, entityYaw, partialTicks, matrixStack, buffer, packedLight);
    }

    protected void func_225621_a_(T entity, MatrixStack matrixStack, float ageInTicks, float rotationYaw, float partialTicks)
    {
    }

    protected void func_225620_a_(T entity, MatrixStack matrixStack, float partialTickTime)
    {
    }

    /** The render type of the base model pass; null skips that pass (the layers still run). */
    @Nullable
    protected RenderType func_230496_a_(T entity, boolean visible, boolean translucent, boolean glowing)
    {
        return visible ? this.field_77045_g.func_228282_a_(this.func_110775_a(entity)) : null;
    }

    protected boolean func_225622_a_(T entity)
    {
        return true;
    }

    protected float func_225625_b_(T entity, float partialTicks)
    {
        return 0.0F;
    }

    /** Packs the white-flash amount (u, 0..15) with the no-hurt row (v = 10). */
    public static int func_229117_c_(LivingEntity entity, float whiteOverlayProgress)
    {
        return (int) (whiteOverlayProgress * 15.0F) | (OverlayTexture.field_229196_a_ & 0xFFFF0000);
    }
}
