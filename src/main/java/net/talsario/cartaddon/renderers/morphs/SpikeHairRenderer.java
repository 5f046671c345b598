/*
 * Builds the renderer for this morph on ZoanMorphRenderer and adds thirteen layers on top of those
 * the parent sets up: aura, armor, cape, elytra, the SpikeHairLayer, the race feature layers, the
 * Santoryu layer and a Curios layer. Unlike the sibling morph renderers here, it removes no parent
 * layer first, and it leaves all drawing and texture choice to the parent.
 */
package net.talsario.cartaddon.renderers.morphs;

import net.minecraft.client.entity.player.AbstractClientPlayerEntity;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.entity.layers.BipedArmorLayer;
import net.minecraft.client.renderer.entity.layers.CapeLayer;
import net.minecraft.client.renderer.entity.layers.ElytraLayer;
import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.client.registry.IRenderFactory;
import net.talsario.cartaddon.renderers.layers.CyborgFeaturesLayer;
import net.talsario.cartaddon.renderers.layers.FishmanFeaturesLayer;
import net.talsario.cartaddon.renderers.layers.LunarianFeaturesLayer;
import net.talsario.cartaddon.renderers.layers.OniFeaturesLayer;
import net.talsario.cartaddon.renderers.layers.SantoryuFeatureLayer;
import net.talsario.cartaddon.renderers.layers.SkyFolkFeaturesLayer;
import net.talsario.cartaddon.renderers.layers.morphs.SpikeHairLayer;

import top.theillusivec4.curios.client.render.CuriosLayer;

import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;
import xyz.pixelatedw.mineminenomi.renderers.layers.AuraLayer;
import xyz.pixelatedw.mineminenomi.renderers.layers.MinkFeaturesLayer;
import xyz.pixelatedw.mineminenomi.renderers.morphs.ZoanMorphRenderer;

@OnlyIn(Dist.CLIENT)
public class SpikeHairRenderer extends ZoanMorphRenderer<AbstractClientPlayerEntity, MorphModel<AbstractClientPlayerEntity>>
{

    public SpikeHairRenderer(EntityRendererManager renderManager, MorphInfo info)
    {
        // No removeLayer call follows the parent constructor, so whatever layers it added stay and
        // the new ones come after them.
        super(renderManager, info);
       
        // Each layer is built with this renderer as its parent and passed to func_177094_a in the
        // order written, AuraLayer first and CuriosLayer last.
        this.func_177094_a(new AuraLayer<>(this));
        // The armor layer takes two separate BipedModel instances, built with 0.5 and with 1.0.
        this.func_177094_a(new BipedArmorLayer<>(this, new BipedModel<>(0.5F), new BipedModel<>(1F)));
        this.func_177094_a(new CapeLayer(this));
        this.func_177094_a(new ElytraLayer<>(this));
        // SpikeHairLayer is the only layer in this list that is unique to this morph; the others
        // are also added by the sibling renderers.
        this.func_177094_a(new SpikeHairLayer<>(this));
        this.func_177094_a(new OniFeaturesLayer<>(this));
        this.func_177094_a(new LunarianFeaturesLayer<>(this));
        this.func_177094_a(new MinkFeaturesLayer(this));
        this.func_177094_a(new SkyFolkFeaturesLayer<>(this));
        this.func_177094_a(new FishmanFeaturesLayer<>(this));
        this.func_177094_a(new CyborgFeaturesLayer<>(this));
        this.func_177094_a(new SantoryuFeatureLayer<>(this));
        this.func_177094_a(new CuriosLayer(this));
    }
    
	/**
	 * Keeps one MorphInfo and builds a new SpikeHairRenderer around it each time createRenderFor
	 * is called.
	 */
	public static class Factory implements IRenderFactory<AbstractClientPlayerEntity>
	{
		private final MorphInfo info;
	
		public Factory(MorphInfo info) {
			this.info = info;
		}
	
		@Override
		public EntityRenderer<? super AbstractClientPlayerEntity> createRenderFor(EntityRendererManager manager)
		{
			return new SpikeHairRenderer(manager, this.info);
		}
	}
}
