/*
 * Plugs GaltingMochiLayer into the mochi-arm renderer: the constructor hands up the layer's
 * constructor, and the Factory hands up this renderer's constructor, so every renderer the Factory
 * produces includes that layer.
 */
package net.talsario.cartaddon.renderers.morphs;

import net.minecraft.client.entity.player.AbstractClientPlayerEntity;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.talsario.cartaddon.renderers.layers.morphs.GaltingMochiLayer;

import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;

/**
 * Client-only renderer for the Gatling Mochi morph: a MochiArmMorphRenderer with GaltingMochiLayer, hiding the right arm
 * the mochi arms replace.
 */
@OnlyIn(Dist.CLIENT)
public class GatlingMochiRenderer<T extends AbstractClientPlayerEntity, M extends MorphModel> extends MochiArmMorphRenderer<T, M>
{

    public GatlingMochiRenderer(EntityRendererManager renderManager, MorphInfo info)
    {
        // The layer class is spelled GaltingMochiLayer and is used as it stands. Its constructor
        // matches the IEntityRenderer Function that the base expects.
        super(renderManager, info, GaltingMochiLayer::new);
    }

    public static class Factory<T extends PlayerEntity> extends MochiArmMorphRenderer.Factory<T>
    {

        public Factory(MorphInfo info)
        {
            // Each call builds a new GatlingMochiRenderer that shares the stored MorphInfo.
            super(info, GatlingMochiRenderer::new);
        }
    }
}
