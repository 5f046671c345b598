package net.talsario.cartaddon.renderers.morphs;

import net.minecraft.client.entity.player.AbstractClientPlayerEntity;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;

/**
 * Client-only renderer for the No Shock Taimo form, which has no model or layer of its own. The
 * player's slim or wide arms are kept through the small hands flag, with the usual armor, cape,
 * elytra and race feature layers.
 */
@OnlyIn(Dist.CLIENT)
public class NoShockTaimoRenderer<T extends AbstractClientPlayerEntity, M extends MorphModel> extends RaceFeaturesMorphRenderer<T, M>
{

    public NoShockTaimoRenderer(EntityRendererManager renderManager, MorphInfo info, boolean isSmallHands)
    {
        super(renderManager, info, isSmallHands);
    }

    public static class Factory<T extends PlayerEntity> extends RaceFeaturesMorphRenderer.Factory<T>
    {

        public Factory(MorphInfo info, boolean hasSmallHands)
        {
            super(info, (manager, morphInfo) -> new NoShockTaimoRenderer(manager, morphInfo, hasSmallHands));
        }
    }
}
