/*
 * Wires GonBombaLayer into the mochi-arm renderer: the constructor passes the layer's constructor
 * as the morph layer, and the Factory passes this renderer's constructor to the base Factory, so
 * each created renderer draws the golden ball layer.
 */
package net.talsario.cartaddon.renderers.morphs;

import net.minecraft.client.entity.player.AbstractClientPlayerEntity;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.talsario.cartaddon.renderers.layers.morphs.GonBombaLayer;

import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;

/**
 * Client-only renderer for the Gon Bomba morph: a MochiArmMorphRenderer with GonBombaLayer, hiding the right arm
 * the golden ball is built around.
 */
@OnlyIn(Dist.CLIENT)
public class GonBombaRenderer<T extends AbstractClientPlayerEntity, M extends MorphModel> extends MochiArmMorphRenderer<T, M>
{

    public GonBombaRenderer(EntityRendererManager renderManager, MorphInfo info)
    {
        // The base also hides the right arm and sleeve parts before every draw, and nothing in
        // this class turns them back on.
        super(renderManager, info, GonBombaLayer::new);
    }

    public static class Factory<T extends PlayerEntity> extends MochiArmMorphRenderer.Factory<T>
    {

        public Factory(MorphInfo info)
        {
            // GonBombaRenderer::new fits the manager and MorphInfo BiFunction, so each request
            // gets its own renderer.
            super(info, GonBombaRenderer::new);
        }
    }
}
