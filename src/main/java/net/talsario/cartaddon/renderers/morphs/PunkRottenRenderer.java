/*
 * Renders a morph through the second Zoan morph renderer, moving held items after an aura layer
 * and adding an upper-body layer after them. The texture comes from the MorphInfo the parent
 * keeps, and the render override only forwards to the parent. Factory builds one renderer per call
 * from a stored MorphInfo.
 */
package net.talsario.cartaddon.renderers.morphs;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.entity.layers.HeldItemLayer;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.client.registry.IRenderFactory;
import net.talsario.cartaddon.renderers.layers.morphs.PunkRottenUpperBodyLayer;

import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;
import xyz.pixelatedw.mineminenomi.renderers.layers.AuraLayer;
import xyz.pixelatedw.mineminenomi.renderers.morphs.ZoanMorphRenderer2;

@OnlyIn(Dist.CLIENT)
public class PunkRottenRenderer<T extends LivingEntity, M extends MorphModel<T>> extends ZoanMorphRenderer2<T, M> {

	public PunkRottenRenderer(EntityRendererManager renderManager, MorphInfo info) {
		super(renderManager, info);
		// HeldItemLayer is removed and then re-added after AuraLayer, so the aura draws first,
		// held items second and the upper-body layer last.
		this.removeLayer(HeldItemLayer.class);
		this.func_177094_a((LayerRenderer)new AuraLayer(this));
		this.func_177094_a((LayerRenderer)new HeldItemLayer(this));
		this.func_177094_a(new PunkRottenUpperBodyLayer(this));
	}

	@Override
	public void func_225623_a_(T entity, float entityYaw, float partialTicks, MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight) {
		super.func_225623_a_(entity, entityYaw, partialTicks, matrixStack, buffer, packedLight);
	}
	
	/**
	 * Every entity drawn by this renderer gets the same texture, taken from the info field
	 * inherited from the parent rather than from the entity itself.
	 */
	@Override
	public ResourceLocation func_110775_a(T entity) {
		return this.info.getTexture();
	}

	public static class Factory<T extends LivingEntity> implements IRenderFactory<T> {

		private MorphInfo info;

		public Factory(MorphInfo info) {
			this.info = info;
		}

		@Override
		public EntityRenderer<? super T> createRenderFor(EntityRendererManager manager) {
			return new PunkRottenRenderer<>(manager, this.info);
		}
	}
}
