/*
 * Renders a partial morph over a player through the first Zoan morph renderer, adding the morph's
 * partial layer ahead of held items and then armor, cape, elytra, Lunarian and Sky Folk layers.
 * Unlike the renderers that take their texture from MorphInfo, this one uses the player's own skin
 * for the base pass. The render override forwards to the parent unchanged, and Factory builds one
 * renderer per call from its stored arguments.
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
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.client.registry.IRenderFactory;
import net.talsario.cartaddon.renderers.layers.LunarianFeaturesLayer;
import net.talsario.cartaddon.renderers.layers.SkyFolkFeaturesLayer;
import net.talsario.cartaddon.renderers.layers.morphs.RatatoskrHeavyLayer;

import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;
import xyz.pixelatedw.mineminenomi.renderers.morphs.ZoanMorphRenderer;

@OnlyIn(Dist.CLIENT)
public class RatatoskrHeavyPartialMorphRenderer<T extends AbstractClientPlayerEntity, M extends MorphModel> extends ZoanMorphRenderer<T, M> {
	
	public RatatoskrHeavyPartialMorphRenderer(EntityRendererManager renderManager, MorphInfo info, boolean hasSmallHands) {
		super(renderManager, info, hasSmallHands);
        // HeldItemLayer is removed and re-added after the partial layer so held items draw after
        // the morph's partial body, the same reordering the Pachycephalosaurus renderer uses.
        this.removeLayer(HeldItemLayer.class);
        RatatoskrHeavyLayer partialRenderer = new RatatoskrHeavyLayer(this);
		this.func_177094_a(partialRenderer);
		this.func_177094_a((LayerRenderer)new HeldItemLayer(this));
		// The two BipedModel instances are built with inflation 0.5 and 1.0, so the armor pieces
		// are drawn on models slightly larger than the body and sit outside the skin rather than
		// inside it.
		this.func_177094_a((LayerRenderer)new BipedArmorLayer(this, new BipedModel(0.5F), new BipedModel(1.0F)));
		this.func_177094_a((LayerRenderer)new CapeLayer(this));
		this.func_177094_a((LayerRenderer)new ElytraLayer(this));
		this.func_177094_a(new LunarianFeaturesLayer<>(this));
		this.func_177094_a(new SkyFolkFeaturesLayer<>(this));
	}
	
	@Override
	public void func_225623_a_(AbstractClientPlayerEntity entity, float entityYaw, float partialTicks, MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight) {
		super.func_225623_a_(entity, entityYaw, partialTicks, matrixStack, buffer, packedLight);
	}
	
	/**
	 * Returns the entity's own skin location instead of a morph texture, so each player is drawn
	 * with their own skin.
	 */
	@Override
	public ResourceLocation func_110775_a(AbstractClientPlayerEntity entity) {
		return entity.func_110306_p();
	}

	/**
	 * Passes the stored MorphInfo and hand-size flag to every renderer it creates; the raw
	 * constructor call leaves the renderer's type parameters unchecked.
	 */
	public static class Factory<T extends PlayerEntity> implements IRenderFactory<T> {

		private MorphInfo info;
        private boolean hasSmallHands;

		public Factory(MorphInfo info, boolean hasSmallHands) {
			this.info = info;
            this.hasSmallHands = hasSmallHands;
		}

		@Override
		public EntityRenderer<? super T> createRenderFor(EntityRendererManager manager) {
			return new RatatoskrHeavyPartialMorphRenderer(manager, this.info, this.hasSmallHands);
		}
	}
}
