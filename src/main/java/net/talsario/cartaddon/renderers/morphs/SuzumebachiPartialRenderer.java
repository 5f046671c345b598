/*
 * Builds a client-only Zoan morph renderer that replaces the inherited HeldItemLayer with its own
 * ordered stack of layers, led by SuzumebachiPartialLayer. The nested Factory is what the manager
 * calls: it passes its MorphInfo and a hasSmallHands flag of false to the constructor. The
 * constructor removes the inherited held-item layer and then hands each new layer to func_177094_a
 * in turn. Rendering is left to ZoanMorphRenderer, and the texture is whatever the entity reports.
 */
package net.talsario.cartaddon.renderers.morphs;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.entity.player.AbstractClientPlayerEntity;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.entity.layers.BipedArmorLayer;
import net.minecraft.client.renderer.entity.layers.HeldItemLayer;
import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.client.registry.IRenderFactory;
import net.talsario.cartaddon.renderers.layers.CyborgFeaturesLayer;
import net.talsario.cartaddon.renderers.layers.FishmanFeaturesLayer;
import net.talsario.cartaddon.renderers.layers.GiantRaceLayer;
import net.talsario.cartaddon.renderers.layers.OniFeaturesLayer;
import net.talsario.cartaddon.renderers.layers.SantoryuFeatureLayer;
import net.talsario.cartaddon.renderers.layers.morphs.SuzumebachiPartialLayer;

import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;
import xyz.pixelatedw.mineminenomi.renderers.morphs.ZoanMorphRenderer;

@OnlyIn(Dist.CLIENT)
public class SuzumebachiPartialRenderer<T extends AbstractClientPlayerEntity, M extends MorphModel> extends ZoanMorphRenderer<T, M>
{

	public SuzumebachiPartialRenderer(EntityRendererManager renderManager, MorphInfo info, boolean hasSmallHands)
	{
		super(renderManager, info, hasSmallHands);
		// The held-item layer from the super constructor is dropped first. That way the only
		// HeldItemLayer this renderer carries is the one added again further down, after the
		// partial layer.
		this.removeLayer(HeldItemLayer.class);
		// The partial layer is built with this renderer as its parent. It is registered before
		// every other layer added here.
		SuzumebachiPartialLayer partialRenderer = new SuzumebachiPartialLayer(this);
		this.func_177094_a(partialRenderer);
		
		this.func_177094_a(new HeldItemLayer<>(this));
        // The two BipedModel instances differ only in their inflation, 0.5F against 1.0F, so the
        // two armor models have different sizes.
        this.func_177094_a(new BipedArmorLayer(this, new BipedModel(0.5F), new BipedModel(1.0F)));
		
        this.func_177094_a(new FishmanFeaturesLayer(this));
        this.func_177094_a(new CyborgFeaturesLayer(this));
        this.func_177094_a(new SantoryuFeatureLayer(this));
        this.func_177094_a(new OniFeaturesLayer(this));
        this.func_177094_a(new GiantRaceLayer(this));
	}

	/**
	 * The override only forwards every argument to super unchanged and adds no behaviour of its
	 * own.
	 */
	@Override
	public void func_225623_a_(AbstractClientPlayerEntity entity, float entityYaw, float partialTicks, MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight)
	{
		super.func_225623_a_(entity, entityYaw, partialTicks, matrixStack, buffer, packedLight);
	}

	/**
	 * The texture comes straight from the entity's own func_110306_p. This renderer ships no
	 * texture of its own.
	 */
	@Override
	public ResourceLocation func_110775_a(AbstractClientPlayerEntity entity)
	{
		return entity.func_110306_p();
	}

	/**
	 * The private hasSmallHands field is set to false in the constructor and nowhere else. So
	 * every renderer this factory builds gets false, whatever the MorphInfo.
	 */
	public static class Factory<T extends PlayerEntity> implements IRenderFactory<T>
	{
		private MorphInfo info;
		private boolean hasSmallHands;

		public Factory(MorphInfo info)
		{
			this.info = info;
			this.hasSmallHands = false;
		}

		@Override
		public EntityRenderer<? super T> createRenderFor(EntityRendererManager manager)
		{
			// A new renderer is created on each call, and all of them share this factory's single
			// MorphInfo reference.
			return new SuzumebachiPartialRenderer(manager, this.info, this.hasSmallHands);
		}
	}

}
