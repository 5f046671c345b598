/*
 * Builds player morph renderers on the zoan renderer and gives each one fixed stack of layers:
 * aura, armor, cape and elytra, then an optional morph layer, then the race feature layers, then
 * the Curios layer. Every public or protected constructor ends in addLayers, so subclasses differ
 * only in the super constructor they reach and the layer function they pass. The nested Factory
 * holds one morph info and a two-argument constructor-like function, and turns them into a new
 * renderer each time an entity renderer is requested.
 */
package net.talsario.cartaddon.renderers.morphs;

import java.util.function.BiFunction;
import java.util.function.Function;

import net.minecraft.client.entity.player.AbstractClientPlayerEntity;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.entity.IEntityRenderer;
import net.minecraft.client.renderer.entity.layers.BipedArmorLayer;
import net.minecraft.client.renderer.entity.layers.CapeLayer;
import net.minecraft.client.renderer.entity.layers.ElytraLayer;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.client.renderer.entity.model.PlayerModel;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.client.registry.IRenderFactory;
import net.talsario.cartaddon.renderers.layers.CyborgFeaturesLayer;
import net.talsario.cartaddon.renderers.layers.FishmanFeaturesLayer;
import net.talsario.cartaddon.renderers.layers.GiantRaceLayer;
import net.talsario.cartaddon.renderers.layers.LunarianFeaturesLayer;
import net.talsario.cartaddon.renderers.layers.OniFeaturesLayer;
import net.talsario.cartaddon.renderers.layers.SantoryuFeatureLayer;
import net.talsario.cartaddon.renderers.layers.SkyFolkFeaturesLayer;

import top.theillusivec4.curios.client.render.CuriosLayer;

import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;
import xyz.pixelatedw.mineminenomi.renderers.layers.AuraLayer;
import xyz.pixelatedw.mineminenomi.renderers.layers.MinkFeaturesLayer;
import xyz.pixelatedw.mineminenomi.renderers.morphs.ZoanMorphRenderer;

/**
 * Client-only renderer for a morph drawn with the model of its morph info and the usual armor,
 * cape, elytra, race feature and Curios layers; a morph's own layer, when handed in, goes after
 * armor, cape and elytra and before the race feature layers.
 */
@OnlyIn(Dist.CLIENT)
public class RaceFeaturesMorphRenderer<T extends AbstractClientPlayerEntity, M extends MorphModel> extends ZoanMorphRenderer<T, M>
{

    public RaceFeaturesMorphRenderer(EntityRendererManager renderManager, MorphInfo info)
    {
        // Passing null skips the morph layer, so such a renderer gets only the shared stack.
        this(renderManager, info, null);
    }

    public RaceFeaturesMorphRenderer(EntityRendererManager renderManager, MorphInfo info, Function<IEntityRenderer, LayerRenderer<AbstractClientPlayerEntity, PlayerModel<AbstractClientPlayerEntity>>> morphLayer)
    {
        super(renderManager, info);
        // The layers are added after super returns, so they come after any layer the zoan
        // constructor has already put on this renderer.
        this.addLayers(morphLayer);
    }

    public RaceFeaturesMorphRenderer(EntityRendererManager renderManager, MorphInfo info, boolean isSmallHands)
    {
        // isSmallHands is handed straight to the zoan renderer.
        super(renderManager, info, isSmallHands);
        // No morph layer can be given together with the small hands flag; NoShockTaimoRenderer
        // reaches this path.
        this.addLayers(null);
    }

    /**
     * Drops the zoan renderer's own layers of the given class before the layers are added.
     */
    protected RaceFeaturesMorphRenderer(EntityRendererManager renderManager, MorphInfo info, Function<IEntityRenderer, LayerRenderer<AbstractClientPlayerEntity, PlayerModel<AbstractClientPlayerEntity>>> morphLayer, Class<?> droppedLayer)
    {
        super(renderManager, info);
        // Removal runs before addLayers, so it cannot drop any of the layers added below.
        this.removeLayer(droppedLayer);
        this.addLayers(morphLayer);
    }

    private void addLayers(Function<IEntityRenderer, LayerRenderer<AbstractClientPlayerEntity, PlayerModel<AbstractClientPlayerEntity>>> morphLayer)
    {
        this.func_177094_a(new AuraLayer<>(this));
        // The two biped models are inflated by 0.5 and 1.0, the thinner one for leggings and the
        // thicker one for the other armor pieces.
        this.func_177094_a(new BipedArmorLayer<>(this, new BipedModel<>(0.5F), new BipedModel<>(1.0F)));
        this.func_177094_a(new CapeLayer(this));
        this.func_177094_a(new ElytraLayer<>(this));
        if (morphLayer != null)
        {
            // The function is handed this renderer, so a constructor reference such as
            // MosaDefenseLayer::new builds a layer bound to it; the layer lands between elytra and
            // the race layers, and layers are drawn in the order they were added.
            this.func_177094_a(morphLayer.apply(this));
        }
        this.func_177094_a(new OniFeaturesLayer(this));
        this.func_177094_a(new LunarianFeaturesLayer(this));
        this.func_177094_a(new MinkFeaturesLayer(this));
        this.func_177094_a(new SkyFolkFeaturesLayer(this));
        this.func_177094_a(new FishmanFeaturesLayer(this));
        this.func_177094_a(new CyborgFeaturesLayer(this));
        this.func_177094_a(new SantoryuFeatureLayer(this));
        this.func_177094_a(new GiantRaceLayer(this));
        // The Curios layer goes last, after every race layer.
        this.func_177094_a(new CuriosLayer<>(this));
    }

    /**
     * Each createRenderFor call builds a new renderer from the stored morph info.
     */
    public static class Factory<T extends PlayerEntity> implements IRenderFactory<T>
    {

        private MorphInfo info;
        /**
         * Usually a constructor reference such as ReworkedPunkCornaDioRenderer::new, whose manager
         * and info parameters match this function.
         */
        private BiFunction<EntityRendererManager, MorphInfo, EntityRenderer> renderer;

        public Factory(MorphInfo info, BiFunction<EntityRendererManager, MorphInfo, EntityRenderer> renderer)
        {
            this.info = info;
            this.renderer = renderer;
        }

        @Override
        public EntityRenderer<? super T> createRenderFor(EntityRendererManager manager)
        {
            // Each call applies the function to the given manager and the stored info, so repeated
            // calls give separate renderers that share one MorphInfo.
            return this.renderer.apply(manager, this.info);
        }
    }
}
