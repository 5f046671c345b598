/*
 * Renders a player in the Muso Mochi Hadan morph on the client only. It removes the inherited
 * held-item layer, then adds the standard armor, cape, elytra and aura layers, this morph's own
 * layer, and the shared race, style and Curios layers. The nested Factory stores the MorphInfo and
 * creates a new renderer from it on each call. Rendering goes straight to the Zoan superclass
 * without touching the model's parts.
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
import net.minecraft.client.renderer.entity.layers.HeldItemLayer;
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
import net.talsario.cartaddon.renderers.layers.morphs.MusoMochiHadanLayer;

import top.theillusivec4.curios.client.render.CuriosLayer;

import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;
import xyz.pixelatedw.mineminenomi.renderers.layers.AuraLayer;
import xyz.pixelatedw.mineminenomi.renderers.layers.MinkFeaturesLayer;
import xyz.pixelatedw.mineminenomi.renderers.morphs.ZoanMorphRenderer;

@OnlyIn(Dist.CLIENT)
public class MusoMochiHadanRenderer<T extends AbstractClientPlayerEntity, M extends MorphModel> extends ZoanMorphRenderer<T, M>
{
	public MusoMochiHadanRenderer(EntityRendererManager renderManager, MorphInfo info)
	{
		super(renderManager, info);
		// Removing the held-item layer here means no item is drawn in the hands while this morph
		// is active.
		this.removeLayer(HeldItemLayer.class);
		// The layers added below are drawn in the order they are added, after the superclass's own
		// layers.
		this.func_177094_a((LayerRenderer) new AuraLayer(this));
		this.func_177094_a((LayerRenderer) new BipedArmorLayer(this, new BipedModel(0.5F), new BipedModel(1.0F)));
		this.func_177094_a((LayerRenderer) new CapeLayer(this));
		this.func_177094_a((LayerRenderer) new ElytraLayer(this));

		/* Custom Layers */
		this.func_177094_a(new MusoMochiHadanLayer<>(this));

		// The race and style layers come after MusoMochiHadanLayer, so they are drawn over it.
		this.func_177094_a(new OniFeaturesLayer<>(this));
		this.func_177094_a(new LunarianFeaturesLayer<>(this));
		this.func_177094_a((LayerRenderer) new MinkFeaturesLayer(this));
		this.func_177094_a(new SkyFolkFeaturesLayer<>(this));
		this.func_177094_a(new FishmanFeaturesLayer<>(this));
		this.func_177094_a(new CyborgFeaturesLayer<>(this));
		this.func_177094_a(new SantoryuFeatureLayer<>(this));
		this.func_177094_a(new GiantRaceLayer<>(this));
		// The Curios layer is last, so accessories appear over every other layer.
		this.func_177094_a((LayerRenderer) new CuriosLayer(this));
	}
	/**
	 * Hands all arguments straight to the superclass. No model part visibility is changed before
	 * drawing.
	 */
	@Override
	public void func_225623_a_(AbstractClientPlayerEntity entity, float entityYaw, float partialTicks, MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight) {
		super.func_225623_a_(entity, entityYaw, partialTicks, matrixStack, buffer, packedLight);
    }
	
	/**
	 * Captures the MorphInfo at registration and reuses it for every renderer it creates.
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
			// Built as a raw type, which is what the unchecked suppression is for.
			return new MusoMochiHadanRenderer(manager, this.info);
		}
	}
}
