/*
 * Builds the client-side renderer for one player morph form: ZoanMorphRenderer receives the
 * MorphInfo, and the constructor then adds a fixed sequence of render layers on top. The nested
 * Factory stores a MorphInfo so that the renderer registry can create one renderer per
 * EntityRendererManager. Because layers draw in insertion order, the aura layer draws first and
 * the curios layer last.
 */
package net.talsario.cartaddon.renderers.morphs;

import net.minecraft.client.entity.player.AbstractClientPlayerEntity;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.entity.layers.BipedArmorLayer;
import net.minecraft.client.renderer.entity.layers.CapeLayer;
import net.minecraft.client.renderer.entity.layers.ElytraLayer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.client.registry.IRenderFactory;
import net.talsario.cartaddon.renderers.layers.CyborgFeaturesLayer;
import net.talsario.cartaddon.renderers.layers.FishmanFeaturesLayer;
import net.talsario.cartaddon.renderers.layers.LunarianFeaturesLayer;
import net.talsario.cartaddon.renderers.layers.OniFeaturesLayer;
import net.talsario.cartaddon.renderers.layers.SantoryuFeatureLayer;
import net.talsario.cartaddon.renderers.layers.SkyFolkFeaturesLayer;
import net.talsario.cartaddon.renderers.layers.morphs.Head8Layer;

import top.theillusivec4.curios.client.render.CuriosLayer;

import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;
import xyz.pixelatedw.mineminenomi.renderers.layers.AuraLayer;
import xyz.pixelatedw.mineminenomi.renderers.layers.MinkFeaturesLayer;
import xyz.pixelatedw.mineminenomi.renderers.morphs.ZoanMorphRenderer;

@OnlyIn(Dist.CLIENT)

	public class Head8Renderer extends ZoanMorphRenderer<AbstractClientPlayerEntity, MorphModel<AbstractClientPlayerEntity>>

	{

		public Head8Renderer(EntityRendererManager renderManager, MorphInfo info)

		{

			super(renderManager, info);

    		this.func_177094_a(new AuraLayer(this));

			// Armor is drawn with two biped models inflated by 0.5 for the inner pieces and 1.0
			// for the outer pieces, so the two shells do not overlap the body or each other.
			this.func_177094_a(new BipedArmorLayer(this, new net.minecraft.client.renderer.entity.model.BipedModel(0.5F), new net.minecraft.client.renderer.entity.model.BipedModel(1.0F)));
			this.func_177094_a(new CapeLayer(this));

			this.func_177094_a(new ElytraLayer(this));
			
			// The morph-specific layer sits after armor, cape and elytra and ahead of every race
			// feature layer, so those features draw after it in the listed order.
			this.func_177094_a(new Head8Layer<>(this));
			this.func_177094_a(new OniFeaturesLayer<>(this));
			this.func_177094_a(new LunarianFeaturesLayer<>(this));
			this.func_177094_a(new MinkFeaturesLayer(this));
			this.func_177094_a(new SkyFolkFeaturesLayer<>(this));
			this.func_177094_a(new FishmanFeaturesLayer<>(this));
			this.func_177094_a(new CyborgFeaturesLayer<>(this));
			this.func_177094_a(new SantoryuFeatureLayer<>(this));
			this.func_177094_a(new CuriosLayer(this));
    		
		}

		
		
		public static class Factory implements IRenderFactory<AbstractClientPlayerEntity>
		
		{
			
			private final MorphInfo info;
	
			public Factory(MorphInfo info) { this.info = info; }
			
			/**
			 * Each call returns a new renderer built from the same stored MorphInfo reference, so
			 * all renderers from this Factory share it.
			 */
			@Override
			public EntityRenderer<? super AbstractClientPlayerEntity> createRenderFor(EntityRendererManager manager)	{ return new Head8Renderer(manager, this.info);	}
		
		}
	
	}
