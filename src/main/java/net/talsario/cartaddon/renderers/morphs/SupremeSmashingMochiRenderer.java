/*
 * Builds the renderer for this morph on ZoanMorphRenderer. The constructor removes the parent's
 * HeldItemLayer and adds fourteen layers, among them the SupremeSmashingMochiLayer and a
 * GiantRaceLayer. Before each render, two model parts of the current model have field_78806_j set
 * to false, and only then does drawing pass to the parent. The nested Factory gives the same
 * MorphInfo to every renderer it builds.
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
import net.talsario.cartaddon.renderers.layers.morphs.SupremeSmashingMochiLayer;

import top.theillusivec4.curios.client.render.CuriosLayer;

import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;
import xyz.pixelatedw.mineminenomi.renderers.layers.AuraLayer;
import xyz.pixelatedw.mineminenomi.renderers.layers.MinkFeaturesLayer;
import xyz.pixelatedw.mineminenomi.renderers.morphs.ZoanMorphRenderer;

@OnlyIn(Dist.CLIENT)
public class SupremeSmashingMochiRenderer<T extends AbstractClientPlayerEntity, M extends MorphModel> extends ZoanMorphRenderer<T, M>
{

    public SupremeSmashingMochiRenderer(EntityRendererManager renderManager, MorphInfo info)
    {
        super(renderManager, info);
        // HeldItemLayer is taken out by class before any of the new layers are added.
        this.removeLayer(HeldItemLayer.class);
        
        // Each layer is built with this renderer as its parent and passed to func_177094_a in the
        // written order, AuraLayer first and CuriosLayer last.
        this.func_177094_a(new AuraLayer<>(this));
        // The armor layer gets two separate BipedModel instances, built with 0.5 and with 1.0.
        this.func_177094_a(new BipedArmorLayer<>(this, new BipedModel<>(0.5F), new BipedModel<>(1F)));
        this.func_177094_a(new CapeLayer(this));
        this.func_177094_a(new ElytraLayer<>(this));
        this.func_177094_a(new SupremeSmashingMochiLayer<>(this));
        this.func_177094_a(new OniFeaturesLayer<>(this));
        this.func_177094_a(new LunarianFeaturesLayer<>(this));
        this.func_177094_a(new MinkFeaturesLayer(this));
        this.func_177094_a(new SkyFolkFeaturesLayer<>(this));
        this.func_177094_a(new FishmanFeaturesLayer<>(this));
        this.func_177094_a(new CyborgFeaturesLayer<>(this));
        this.func_177094_a(new SantoryuFeatureLayer<>(this));
        // GiantRaceLayer is added only in this renderer, not in the sibling morph renderers.
        this.func_177094_a(new GiantRaceLayer<>(this));
        this.func_177094_a(new CuriosLayer(this));
    }
    
	@Override
	public void func_225623_a_(AbstractClientPlayerEntity entity, float entityYaw, float partialTicks, MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight)
	{
	    ((PlayerModel)this.func_217764_d()).field_178723_h.field_78806_j = false; 
		((PlayerModel)this.func_217764_d()).field_178732_b.field_78806_j = false;
		
		// The two flags are set before super so they are already in place when the parent draws.
		// Nothing in this class sets them back to true, so they stay false on that model
		// afterward.
		super.func_225623_a_(entity, entityYaw, partialTicks, matrixStack, buffer, packedLight);
	}
	
	

	/**
	 * Holds one MorphInfo and builds a new SupremeSmashingMochiRenderer around it each time
	 * createRenderFor runs.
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
			return new SupremeSmashingMochiRenderer(manager, this.info);
		}
	}
}
