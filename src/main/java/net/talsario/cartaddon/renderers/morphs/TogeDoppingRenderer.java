/*
 * Sets up a client-only Zoan morph renderer that keeps the inherited model and rendering but swaps
 * the inherited HeldItemLayer for a fixed list of layers. The list covers aura, armor, cape and
 * elytra, then TogeDoppingLayer, then race and style feature layers, and ends with CuriosLayer. It
 * uses the two-argument ZoanMorphRenderer constructor, so no hasSmallHands flag is involved. The
 * Factory holds one MorphInfo and builds a fresh renderer from it on each request. Neither the
 * render method nor the texture method is overridden here, so both come from ZoanMorphRenderer.
 */
package net.talsario.cartaddon.renderers.morphs;

import net.minecraft.client.entity.player.AbstractClientPlayerEntity;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.entity.layers.BipedArmorLayer;
import net.minecraft.client.renderer.entity.layers.CapeLayer;
import net.minecraft.client.renderer.entity.layers.ElytraLayer;
import net.minecraft.client.renderer.entity.layers.HeldItemLayer;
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
import net.talsario.cartaddon.renderers.layers.morphs.TogeDoppingLayer;

import top.theillusivec4.curios.client.render.CuriosLayer;

import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;
import xyz.pixelatedw.mineminenomi.renderers.layers.AuraLayer;
import xyz.pixelatedw.mineminenomi.renderers.layers.MinkFeaturesLayer;
import xyz.pixelatedw.mineminenomi.renderers.morphs.ZoanMorphRenderer;

@OnlyIn(Dist.CLIENT)
public class TogeDoppingRenderer extends ZoanMorphRenderer<AbstractClientPlayerEntity, MorphModel<AbstractClientPlayerEntity>> 
{

	public TogeDoppingRenderer(EntityRendererManager renderManager, MorphInfo info)
	{
		super(renderManager, info);
		// The inherited held-item layer is removed, and this constructor adds none back. This form
		// therefore draws no held-item layer of that class.
		this.removeLayer(HeldItemLayer.class);
		this.func_177094_a(new AuraLayer(this));
		// The armor layer gets two BipedModel instances that differ only in inflation, 0.5F and
		// 1.0F.
		this.func_177094_a(new BipedArmorLayer(this, new BipedModel(0.5F), new BipedModel(1.0F)));
		this.func_177094_a(new CapeLayer(this));
		this.func_177094_a(new ElytraLayer(this));
		
        // The form's own layer comes after the armor, cape and elytra layers and before every race
        // feature layer. Moving it changes its place in the order of func_177094_a calls.
        this.func_177094_a(new TogeDoppingLayer(this));
		this.func_177094_a(new OniFeaturesLayer(this));
		this.func_177094_a(new LunarianFeaturesLayer(this));
        this.func_177094_a(new MinkFeaturesLayer(this));
        this.func_177094_a(new SkyFolkFeaturesLayer(this));
        this.func_177094_a(new FishmanFeaturesLayer(this));
        this.func_177094_a(new CyborgFeaturesLayer(this));
        this.func_177094_a(new SantoryuFeatureLayer(this));
        
    	// CuriosLayer is added last, after all the feature layers.
    	this.func_177094_a(new CuriosLayer(this));
	}

	public static class Factory implements IRenderFactory<AbstractClientPlayerEntity>
	{
		/**
		 * The field is final, so each factory stays bound to the MorphInfo it was built with.
		 */
		private final MorphInfo info;

		public Factory(MorphInfo info)
		{
			this.info = info;
		}

		@Override
		public EntityRenderer<? super AbstractClientPlayerEntity> createRenderFor(EntityRendererManager manager)
		{
			return new TogeDoppingRenderer(manager, this.info);
		}
	}

}
