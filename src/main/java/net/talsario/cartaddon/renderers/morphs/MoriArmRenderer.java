/*
 * Renders a player in the Mori arm morph on the client only, with the same base layers as the
 * other morph renderers plus both Mori layers. The nested Factory captures the MorphInfo and the
 * hasSmallHands flag and hands both to every renderer it creates. On each frame the render
 * override turns off the right arm and its sleeve, and then the Zoan superclass draws the model
 * and its layers.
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
import net.talsario.cartaddon.renderers.layers.morphs.MoriArmLayer;
import net.talsario.cartaddon.renderers.layers.morphs.MoriFlyLayer;

import top.theillusivec4.curios.client.render.CuriosLayer;

import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;
import xyz.pixelatedw.mineminenomi.renderers.layers.AuraLayer;
import xyz.pixelatedw.mineminenomi.renderers.layers.MinkFeaturesLayer;
import xyz.pixelatedw.mineminenomi.renderers.morphs.ZoanMorphRenderer;

@OnlyIn(Dist.CLIENT)
public class MoriArmRenderer<T extends AbstractClientPlayerEntity, M extends MorphModel> extends ZoanMorphRenderer<T, M>
{
	public MoriArmRenderer(EntityRendererManager renderManager, MorphInfo info, boolean hasSmallHands)
	{
		// hasSmallHands is only passed to the superclass constructor. Nothing else in this class
		// reads it.
		super(renderManager, info, hasSmallHands);
		// Removes the inherited held-item layer, so no item is drawn in the hands while this morph
		// is shown.
		this.removeLayer(HeldItemLayer.class);
		this.func_177094_a((LayerRenderer) new AuraLayer(this));
		this.func_177094_a((LayerRenderer) new BipedArmorLayer(this, new BipedModel(0.5F), new BipedModel(1.0F)));
		this.func_177094_a((LayerRenderer) new CapeLayer(this));
		this.func_177094_a((LayerRenderer) new ElytraLayer(this));
		
		/* Custom Layers */
		this.func_177094_a(new MoriFlyLayer<>(this));
		// MoriArmLayer is added right after MoriFlyLayer, so it is drawn later within the same
		// frame.
		this.func_177094_a(new MoriArmLayer<>(this));
		
		// The feature layers that follow are drawn after both Mori layers, in this order.
		this.func_177094_a(new OniFeaturesLayer<>(this));
		this.func_177094_a(new LunarianFeaturesLayer<>(this));
		this.func_177094_a((LayerRenderer) new MinkFeaturesLayer(this));
		this.func_177094_a(new SkyFolkFeaturesLayer<>(this));
		this.func_177094_a(new FishmanFeaturesLayer<>(this));
		this.func_177094_a(new CyborgFeaturesLayer<>(this));
		this.func_177094_a(new SantoryuFeatureLayer<>(this));
		this.func_177094_a(new GiantRaceLayer<>(this));
		// Added last, so Curios accessories are drawn after everything else.
		this.func_177094_a((LayerRenderer) new CuriosLayer(this));
	}
	/**
	 * Sets the visibility flag of the right arm and its outer sleeve to false on every call and
	 * never restores it, so this renderer always draws the model without them. The model must be a
	 * PlayerModel for the casts to succeed.
	 */
	@Override
	public void func_225623_a_(AbstractClientPlayerEntity entity, float entityYaw, float partialTicks, MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight) {
		((PlayerModel) this.func_217764_d()).field_178723_h.field_78806_j = false;
		((PlayerModel) this.func_217764_d()).field_178732_b.field_78806_j = false;
		// The call comes after the flags are changed so that the draw sees them.
		super.func_225623_a_(entity, entityYaw, partialTicks, matrixStack, buffer, packedLight);
    }
	
	/**
	 * Keeps both constructor arguments so that each renderer it creates is configured the same
	 * way.
	 */
	public static class Factory<T extends PlayerEntity> implements IRenderFactory<T>
	{
		private MorphInfo info;
		private boolean hasSmallHands;
		
		public Factory(MorphInfo info, boolean hasSmallHands)
		{
			this.info = info;
			this.hasSmallHands = hasSmallHands;
		}
		
		@SuppressWarnings("unchecked")
		@Override
		public EntityRenderer<? super T> createRenderFor(EntityRendererManager manager) 
		{
			// A raw construction, which is why unchecked warnings are suppressed.
			return new MoriArmRenderer(manager, this.info, this.hasSmallHands);
		}
	}
}
