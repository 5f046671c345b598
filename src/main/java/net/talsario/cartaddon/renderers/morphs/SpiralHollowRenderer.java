/*
 * Builds the renderer for this morph on ZoanMorphRenderer. The constructor removes the parent's
 * HeldItemLayer, then adds aura, armor, cape, elytra, the SpiralHollowLayer, the race feature
 * layers, the Santoryu layer and a Curios layer. The render override only forwards to the parent,
 * and the nested Factory gives the same MorphInfo to each renderer it builds.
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
import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.client.registry.IRenderFactory;
import net.talsario.cartaddon.renderers.layers.CyborgFeaturesLayer;
import net.talsario.cartaddon.renderers.layers.FishmanFeaturesLayer;
import net.talsario.cartaddon.renderers.layers.LunarianFeaturesLayer;
import net.talsario.cartaddon.renderers.layers.OniFeaturesLayer;
import net.talsario.cartaddon.renderers.layers.SantoryuFeatureLayer;
import net.talsario.cartaddon.renderers.layers.SkyFolkFeaturesLayer;
import net.talsario.cartaddon.renderers.layers.morphs.SpiralHollowLayer;

import top.theillusivec4.curios.client.render.CuriosLayer;

import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;
import xyz.pixelatedw.mineminenomi.renderers.layers.AuraLayer;
import xyz.pixelatedw.mineminenomi.renderers.layers.MinkFeaturesLayer;
import xyz.pixelatedw.mineminenomi.renderers.morphs.ZoanMorphRenderer;

@OnlyIn(Dist.CLIENT)
public class SpiralHollowRenderer<T extends AbstractClientPlayerEntity, M extends MorphModel> extends ZoanMorphRenderer<T, M>
{

    public SpiralHollowRenderer(EntityRendererManager renderManager, MorphInfo info)
    {
        super(renderManager, info);
        // Held items are dropped by class right after the parent constructor and are not added
        // back below.
        this.removeLayer(HeldItemLayer.class);
        
        // Each layer gets this renderer as its parent and is passed to func_177094_a in the
        // written order, from AuraLayer to CuriosLayer.
        this.func_177094_a(new AuraLayer<>(this));
        // Two separate BipedModel instances go to the armor layer, one built with 0.5 and one with
        // 1.0.
        this.func_177094_a(new BipedArmorLayer<>(this, new BipedModel<>(0.5F), new BipedModel<>(1F)));
        this.func_177094_a(new CapeLayer(this));
        this.func_177094_a(new ElytraLayer<>(this));
        // SpiralHollowLayer sits in the same slot that the sibling renderers give to their own
        // morph layer.
        this.func_177094_a(new SpiralHollowLayer<>(this));
        this.func_177094_a(new OniFeaturesLayer<>(this));
        this.func_177094_a(new LunarianFeaturesLayer<>(this));
        this.func_177094_a(new MinkFeaturesLayer(this));
        this.func_177094_a(new SkyFolkFeaturesLayer<>(this));
        this.func_177094_a(new FishmanFeaturesLayer<>(this));
        this.func_177094_a(new CyborgFeaturesLayer<>(this));
        this.func_177094_a(new SantoryuFeatureLayer<>(this));
        this.func_177094_a(new CuriosLayer(this));
    }
    
	@Override
	public void func_225623_a_(AbstractClientPlayerEntity entity, float entityYaw, float partialTicks, MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight)
	{
	
		// Forwards every argument unchanged, so rendering matches ZoanMorphRenderer.
		super.func_225623_a_(entity, entityYaw, partialTicks, matrixStack, buffer, packedLight);
	}
	
	

	/**
	 * Stores one MorphInfo and constructs a new SpiralHollowRenderer from it on each
	 * createRenderFor call.
	 */
	public static class Factory<T extends PlayerEntity> implements IRenderFactory<T>
	{
		private MorphInfo info;
	
		public Factory(MorphInfo info) {
			this.info = info;
		}
	
		@Override
		public EntityRenderer<? super T> createRenderFor(EntityRendererManager manager)
		{
			return new SpiralHollowRenderer(manager, this.info);
		}
	}
}
