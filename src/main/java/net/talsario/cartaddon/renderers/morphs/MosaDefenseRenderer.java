package net.talsario.cartaddon.renderers.morphs;

import net.minecraft.client.entity.player.AbstractClientPlayerEntity;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.talsario.cartaddon.renderers.layers.abilities.MosaDefenseLayer;

import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;

/**
 * Client-only renderer for the Mosa Defense form. The morph has no model of its own: the player
 * is drawn as usual with the MosaDefenseLayer vines over the body, plus the usual armor, cape,
 * elytra and race feature layers.
 */
@OnlyIn(Dist.CLIENT)
public class MosaDefenseRenderer<T extends AbstractClientPlayerEntity, M extends MorphModel> extends RaceFeaturesMorphRenderer<T, M>
{

    public MosaDefenseRenderer(EntityRendererManager renderManager, MorphInfo info)
    {
        super(renderManager, info, MosaDefenseLayer::new);
    }

    public static class Factory<T extends PlayerEntity> extends RaceFeaturesMorphRenderer.Factory<T>
    {

        public Factory(MorphInfo info)
        {
            super(info, MosaDefenseRenderer::new);
        }
    }
}
