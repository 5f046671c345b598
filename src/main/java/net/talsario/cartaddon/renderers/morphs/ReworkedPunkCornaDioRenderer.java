package net.talsario.cartaddon.renderers.morphs;

import net.minecraft.client.entity.player.AbstractClientPlayerEntity;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;

/**
 * Client-only renderer for the reworked Punk Corna Dio morph, drawn with the usual armor, cape,
 * elytra and race feature layers on the zoan renderer.
 */
@OnlyIn(Dist.CLIENT)
public class ReworkedPunkCornaDioRenderer<T extends AbstractClientPlayerEntity, M extends MorphModel> extends RaceFeaturesMorphRenderer<T, M>
{

    public ReworkedPunkCornaDioRenderer(EntityRendererManager renderManager, MorphInfo info)
    {
        super(renderManager, info);
    }

    public static class Factory<T extends PlayerEntity> extends RaceFeaturesMorphRenderer.Factory<T>
    {

        public Factory(MorphInfo info)
        {
            super(info, ReworkedPunkCornaDioRenderer::new);
        }
    }
}
