/*
 * Draws a player who has taken the KuriMochi morph, on the client. The constructor builds on
 * ZoanMorphRenderer, takes out its held-item layers and does not add one back. It then registers
 * aura, armor, cape, elytra, the morph's own KuriMochiLayer, the race feature layers and curios.
 * The nested Factory hands the stored MorphInfo to a new renderer each time Forge asks for one.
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
import net.talsario.cartaddon.renderers.layers.GiantRaceLayer;
import net.talsario.cartaddon.renderers.layers.LunarianFeaturesLayer;
import net.talsario.cartaddon.renderers.layers.OniFeaturesLayer;
import net.talsario.cartaddon.renderers.layers.SantoryuFeatureLayer;
import net.talsario.cartaddon.renderers.layers.SkyFolkFeaturesLayer;
import net.talsario.cartaddon.renderers.layers.morphs.KuriMochiLayer;

import top.theillusivec4.curios.client.render.CuriosLayer;

import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;
import xyz.pixelatedw.mineminenomi.renderers.layers.AuraLayer;
import xyz.pixelatedw.mineminenomi.renderers.layers.MinkFeaturesLayer;
import xyz.pixelatedw.mineminenomi.renderers.morphs.ZoanMorphRenderer;

@OnlyIn(Dist.CLIENT)
public class KuriMochiRenderer<T extends AbstractClientPlayerEntity, M extends MorphModel> extends ZoanMorphRenderer<T, M>
{
    public KuriMochiRenderer(EntityRendererManager renderManager, MorphInfo info) 
    {
        super(renderManager, info);
        // Called before any layer is added here, so only held-item layers set up by the superclass
        // constructor are affected. None is added back, so held items get no layer from this
        // class.
        this.removeLayer(HeldItemLayer.class);
        // Layers are drawn in registration order, from AuraLayer at the start to CuriosLayer at
        // the end.
        this.func_177094_a(new AuraLayer(this));
        // The armor models are inflated by 0.5 for the leggings model and 1.0 for the outer model,
        // so the armor sits just outside the body.
        this.func_177094_a(new BipedArmorLayer(this, new BipedModel(0.5F), new BipedModel(1.0F)));
        this.func_177094_a(new CapeLayer(this));
        this.func_177094_a(new ElytraLayer(this));
        // The morph's own layer follows the elytra and comes before every race feature layer, so
        // those race features are drawn after it.
        this.func_177094_a(new KuriMochiLayer(this));
        this.func_177094_a(new OniFeaturesLayer(this));
        this.func_177094_a(new LunarianFeaturesLayer(this));
        this.func_177094_a(new MinkFeaturesLayer(this));
        this.func_177094_a(new SkyFolkFeaturesLayer(this));
        this.func_177094_a(new FishmanFeaturesLayer(this));
        this.func_177094_a(new CyborgFeaturesLayer(this));
        this.func_177094_a(new SantoryuFeatureLayer(this));
        this.func_177094_a(new GiantRaceLayer(this));
        this.func_177094_a(new CuriosLayer(this));
    }

    /**
     * Delegates straight to the inherited render. Drawing differs from the base Zoan renderer only
     * through the layers chosen in the constructor.
     */
    public void func_225623_a_(AbstractClientPlayerEntity entity, float entityYaw, float partialTicks, MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight)
    {
        super.func_225623_a_(entity, entityYaw, partialTicks, matrixStack, buffer, packedLight);
    }

    public static class Factory<T extends PlayerEntity> implements IRenderFactory<T>
    {
    	/**
    	 * Captured once at construction and shared by every renderer this factory creates.
    	 */
    	private MorphInfo info;
    	
        public Factory(MorphInfo info) { this.info = info; }
        
		@Override
		public EntityRenderer<? super T> createRenderFor(EntityRendererManager manager) 
		{
			// Builds a new raw-typed renderer per call, so each EntityRendererManager gets its own
			// layer stack.
			return new KuriMochiRenderer(manager, this.info);
		}
    }
}
