/*
 * Renders a player in the Muso Donut Slam morph on the client only, keeping every layer the Zoan
 * superclass installs and adding the standard armor, cape, elytra and aura layers, the morph's own
 * layer, and the race, style and Curios layers after it. The nested Factory captures the MorphInfo
 * and creates a renderer for each request. The render override passes straight to the superclass
 * and changes no model part.
 */
package net.talsario.cartaddon.renderers.morphs;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.entity.player.AbstractClientPlayerEntity;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.entity.layers.BipedArmorLayer;
import net.minecraft.client.renderer.entity.layers.CapeLayer;
import net.minecraft.client.renderer.entity.layers.ElytraLayer;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.client.renderer.entity.model.BipedModel;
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
import net.talsario.cartaddon.renderers.layers.morphs.MusoDonutSlamLayer;

import top.theillusivec4.curios.client.render.CuriosLayer;

import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;
import xyz.pixelatedw.mineminenomi.renderers.layers.AuraLayer;
import xyz.pixelatedw.mineminenomi.renderers.layers.MinkFeaturesLayer;
import xyz.pixelatedw.mineminenomi.renderers.morphs.ZoanMorphRenderer;

@OnlyIn(Dist.CLIENT)
public class MusoDonutSlamRenderer<T extends AbstractClientPlayerEntity, M extends MorphModel> extends ZoanMorphRenderer<T, M>
{
	public MusoDonutSlamRenderer(EntityRendererManager renderManager, MorphInfo info) {
		// No layer is removed, so the inherited held-item layer keeps drawing items in the hands.
		super(renderManager, info);
		this.func_177094_a((LayerRenderer) new AuraLayer(this));
		// The leggings model is inflated by 0.5 and the other armor by 1.0, so the outer pieces
		// sit further from the body.
		this.func_177094_a((LayerRenderer) new BipedArmorLayer(this, new BipedModel(0.5F), new BipedModel(1.0F)));
		this.func_177094_a((LayerRenderer) new CapeLayer(this));
		this.func_177094_a((LayerRenderer) new ElytraLayer(this));

		/* Custom Layers */
		this.func_177094_a(new MusoDonutSlamLayer<>(this));

		// The feature layers are registered after the morph layer and are drawn after it, in this
		// order.
		this.func_177094_a(new OniFeaturesLayer<>(this));
		this.func_177094_a(new LunarianFeaturesLayer<>(this));
		this.func_177094_a((LayerRenderer) new MinkFeaturesLayer(this));
		this.func_177094_a(new SkyFolkFeaturesLayer<>(this));
		this.func_177094_a(new FishmanFeaturesLayer<>(this));
		this.func_177094_a(new CyborgFeaturesLayer<>(this));
		this.func_177094_a(new SantoryuFeatureLayer<>(this));
		this.func_177094_a(new GiantRaceLayer<>(this));
		// Registered last, so Curios items are drawn over everything else.
		this.func_177094_a((LayerRenderer) new CuriosLayer(this));
	}
	/**
	 * Only forwards to the superclass. The model's arm visibility is left as the model already has
	 * it.
	 */
	@Override
	public void func_225623_a_(AbstractClientPlayerEntity entity, float entityYaw, float partialTicks, MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight) {
		super.func_225623_a_(entity, entityYaw, partialTicks, matrixStack, buffer, packedLight);
    }
	
	/**
	 * Holds the MorphInfo from registration for use by every renderer it builds.
	 */
	public static class Factory<T extends PlayerEntity> implements IRenderFactory<T>
	{
		private MorphInfo info;
		
		public Factory(MorphInfo info)
		{
			this.info = info;
		}
		
		@SuppressWarnings("unchecked")
		@Override
		public EntityRenderer<? super T> createRenderFor(EntityRendererManager manager) 
		{
			// A raw type is used here, which the unchecked suppression covers.
			return new MusoDonutSlamRenderer(manager, this.info);
		}
	}
}
