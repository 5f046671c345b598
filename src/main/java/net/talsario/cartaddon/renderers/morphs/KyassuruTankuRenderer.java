/*
 * Draws a player in the KyassuruTanku morph. The constructor builds on ZoanMorphRenderer, removes
 * held-item layers and adds aura, cape, elytra, the morph layer, race features and curios, but no
 * armor layer. Each render call first switches off four parts of the player model and then runs
 * the inherited render. The nested Factory creates one renderer per EntityRendererManager from a
 * stored MorphInfo.
 */
package net.talsario.cartaddon.renderers.morphs;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.entity.player.AbstractClientPlayerEntity;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.entity.layers.CapeLayer;
import net.minecraft.client.renderer.entity.layers.ElytraLayer;
import net.minecraft.client.renderer.entity.layers.HeldItemLayer;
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
import net.talsario.cartaddon.renderers.layers.morphs.KyassuruTankuLayer;

import top.theillusivec4.curios.client.render.CuriosLayer;

import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;
import xyz.pixelatedw.mineminenomi.renderers.layers.AuraLayer;
import xyz.pixelatedw.mineminenomi.renderers.layers.MinkFeaturesLayer;
import xyz.pixelatedw.mineminenomi.renderers.morphs.ZoanMorphRenderer;

@OnlyIn(Dist.CLIENT)
public class KyassuruTankuRenderer<T extends AbstractClientPlayerEntity, M extends MorphModel> extends ZoanMorphRenderer<T, M>
{
    public KyassuruTankuRenderer(EntityRendererManager renderManager, MorphInfo info) 
    {
        super(renderManager, info);
        // Runs before any layer is added here, so it removes only what the superclass constructor
        // registered. No held-item layer is added back afterwards.
        this.removeLayer(HeldItemLayer.class);
        this.func_177094_a(new AuraLayer(this));
        // This constructor registers no BipedArmorLayer, so worn armor gets no layer from this
        // class.
        this.func_177094_a(new CapeLayer(this));
        this.func_177094_a(new ElytraLayer(this));
        // KyassuruTankuLayer is drawn after cape and elytra and before the race feature layers,
        // because layers run in the order they are added.
        this.func_177094_a(new KyassuruTankuLayer(this));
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
     * Each call casts the model from func_217764_d to PlayerModel, so a morph whose model is some
     * other type throws ClassCastException here. The four field_78806_j flags are cleared on every
     * call, and this class never sets them back to true.
     */
    public void func_225623_a_(AbstractClientPlayerEntity entity, float entityYaw, float partialTicks, MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight)
    {
        // Hide these player model parts before rendering
        ((PlayerModel)this.func_217764_d()).field_178721_j.field_78806_j = false;
        ((PlayerModel)this.func_217764_d()).field_178731_d.field_78806_j = false;
        ((PlayerModel)this.func_217764_d()).field_178722_k.field_78806_j = false;
        ((PlayerModel)this.func_217764_d()).field_178733_c.field_78806_j = false;
        // Runs only after the flags are cleared, so the inherited render and all layers see those
        // parts already switched off.
        super.func_225623_a_(entity, entityYaw, partialTicks, matrixStack, buffer, packedLight);
    }

    public static class Factory<T extends PlayerEntity> implements IRenderFactory<T>
    {
    	private MorphInfo info;
    	
        public Factory(MorphInfo info) { this.info = info; }
        
		@Override
		public EntityRenderer<? super T> createRenderFor(EntityRendererManager manager) 
		{
			// Creates a new raw-typed renderer per call with the stored MorphInfo.
			return new KyassuruTankuRenderer(manager, this.info);
		}
    }
}
