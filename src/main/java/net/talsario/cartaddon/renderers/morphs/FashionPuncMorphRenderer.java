package net.talsario.cartaddon.renderers.morphs;

import net.minecraft.client.entity.player.AbstractClientPlayerEntity;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;

/**
 * Client-only renderer for the Fashion Punc morph, drawn with the model of its morph info and
 * the usual armor, cape, elytra and race feature layers.
 */
@OnlyIn(Dist.CLIENT)
public class FashionPuncMorphRenderer<T extends AbstractClientPlayerEntity, M extends MorphModel> extends RaceFeaturesMorphRenderer<T, M>
{

    public FashionPuncMorphRenderer(EntityRendererManager renderManager, MorphInfo info)
    {
        super(renderManager, info);
    }

    public static class Factory<T extends PlayerEntity> extends RaceFeaturesMorphRenderer.Factory<T>
    {

        public Factory(MorphInfo info)
        {
            super(info, FashionPuncMorphRenderer::new);
        }
    }
}
