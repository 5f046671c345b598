/*
 * Builds the renderer for the first Zan Giri Mochi morph by passing ZanGiriMochiLayer::new to
 * MochiArmMorphRenderer as a layer-building function. Its Factory passes this class's constructor
 * up, so every renderer it creates is given the factory's morph info and this layer.
 */
package net.talsario.cartaddon.renderers.morphs;

import net.minecraft.client.entity.player.AbstractClientPlayerEntity;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.talsario.cartaddon.renderers.layers.morphs.ZanGiriMochiLayer;

import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;

/**
 * Client-only renderer for the first Zan Giri Mochi morph: a MochiArmMorphRenderer with ZanGiriMochiLayer, hiding the right arm
 * the mochi blade replaces.
 */
@OnlyIn(Dist.CLIENT)
public class ZanGiriMochiRenderer<T extends AbstractClientPlayerEntity, M extends MorphModel> extends MochiArmMorphRenderer<T, M>
{

    public ZanGiriMochiRenderer(EntityRendererManager renderManager, MorphInfo info)
    {
        // The layer is named here only by constructor reference; no layer object is built in this
        // constructor.
        super(renderManager, info, ZanGiriMochiLayer::new);
    }

    public static class Factory<T extends PlayerEntity> extends MochiArmMorphRenderer.Factory<T>
    {

        public Factory(MorphInfo info)
        {
            // ZanGiriMochiRenderer::new matches the manager-and-info function the parent factory
            // expects.
            super(info, ZanGiriMochiRenderer::new);
        }
    }
}
