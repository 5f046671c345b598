package net.talsario.cartaddon.renderers.morphs;

import java.util.function.BiFunction;
import java.util.function.Function;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.entity.player.AbstractClientPlayerEntity;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.entity.IEntityRenderer;
import net.minecraft.client.renderer.entity.layers.HeldItemLayer;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.client.renderer.entity.model.PlayerModel;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;

/**
 * Client-only renderer for a mochi morph that replaces the right arm. It swaps the held-item layer
 * for armor, cape, elytra, the morph's own layer (handed in), the race feature layers and Curios,
 * and hides the right arm the morph layer draws over.
 */
@OnlyIn(Dist.CLIENT)
public class MochiArmMorphRenderer<T extends AbstractClientPlayerEntity, M extends MorphModel> extends RaceFeaturesMorphRenderer<T, M>
{

    public MochiArmMorphRenderer(EntityRendererManager renderManager, MorphInfo info, Function<IEntityRenderer, LayerRenderer<AbstractClientPlayerEntity, PlayerModel<AbstractClientPlayerEntity>>> morphLayer)
    {
        super(renderManager, info, morphLayer, HeldItemLayer.class);
    }

    /**
     * The player model parts that the morph layer replaces are hidden on every call, before
     * delegating. Nothing here turns them back on.
     */
    @Override
    public void func_225623_a_(AbstractClientPlayerEntity entity, float entityYaw, float partialTicks, MatrixStack stack, IRenderTypeBuffer buffer, int packedLight)
    {
        ((PlayerModel) this.func_217764_d()).field_178723_h.field_78806_j = false;
        ((PlayerModel) this.func_217764_d()).field_178732_b.field_78806_j = false;
        super.func_225623_a_(entity, entityYaw, partialTicks, stack, buffer, packedLight);
    }

    public static class Factory<T extends PlayerEntity> extends RaceFeaturesMorphRenderer.Factory<T>
    {

        public Factory(MorphInfo info, BiFunction<EntityRendererManager, MorphInfo, EntityRenderer> renderer)
        {
            super(info, renderer);
        }
    }
}
