package net.talsario.cartaddon.renderers.morphs;

import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.entity.layers.HeldItemLayer;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.client.registry.IRenderFactory;
import net.talsario.cartaddon.renderers.layers.morphs.CandleChampionFaceLayer2;

import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;
import xyz.pixelatedw.mineminenomi.renderers.layers.AuraLayer;
import xyz.pixelatedw.mineminenomi.renderers.morphs.ZoanMorphRenderer2;

/**
 * Draws the Candle Champion body from its morph info, with the user's own face set on it by
 * CandleChampionFaceLayer2, which reads the original renderer through this class.
 */
@OnlyIn(Dist.CLIENT)
public class CandleChampionRenderer2<T extends LivingEntity, M extends MorphModel<T>> extends ZoanMorphRenderer2<T, M>
{

    public CandleChampionRenderer2(EntityRendererManager renderManager, MorphInfo info)
    {
        super(renderManager, info);
        // Held items are re-added after the aura, as in PunkRottenRenderer, and the face goes last.
        this.removeLayer(HeldItemLayer.class);
        this.func_177094_a((LayerRenderer) new AuraLayer(this));
        this.func_177094_a((LayerRenderer) new HeldItemLayer(this));
        this.func_177094_a(new CandleChampionFaceLayer2<>(this));
    }

    /**
     * Every entity drawn by this renderer gets the same morph texture from info, not its own skin.
     */
    @Override
    public ResourceLocation func_110775_a(T entity)
    {
        return this.info.getTexture();
    }

    /**
     * Each call builds a fresh renderer that shares the one MorphInfo.
     */
    public static class Factory<T extends LivingEntity> implements IRenderFactory<T>
    {

        private MorphInfo info;

        public Factory(MorphInfo info)
        {
            this.info = info;
        }

        @Override
        public EntityRenderer<? super T> createRenderFor(EntityRendererManager manager)
        {
            return new CandleChampionRenderer2<>(manager, this.info);
        }
    }
}
