/*
 * Renders a Zoan morph for a player whose arms and sleeve overlays are hidden. It uses the same
 * layer stack as the other full morph renderers, with KakuMochiLayer as the morph-specific layer.
 * The constructor builds the layer list, and the render override changes model visibility before
 * handing off to the base render. The Factory defers construction until Forge supplies a manager.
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
import net.talsario.cartaddon.renderers.layers.morphs.KakuMochiLayer;

import top.theillusivec4.curios.client.render.CuriosLayer;

import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;
import xyz.pixelatedw.mineminenomi.renderers.layers.AuraLayer;
import xyz.pixelatedw.mineminenomi.renderers.layers.MinkFeaturesLayer;
import xyz.pixelatedw.mineminenomi.renderers.morphs.ZoanMorphRenderer;

@OnlyIn(Dist.CLIENT)
public class KakuMochiRenderer<T extends AbstractClientPlayerEntity, M extends MorphModel> extends ZoanMorphRenderer<T, M>
{

    public KakuMochiRenderer(EntityRendererManager renderManager, MorphInfo info)
    {
        super(renderManager, info);
        // HeldItemLayer is removed and not added back, so nothing is drawn in the hands through
        // that layer.
        this.removeLayer(HeldItemLayer.class);

        // Layers run in insertion order: aura and equipment, then the morph layer, then the race
        // features, with Curios last.
        this.func_177094_a(new AuraLayer<>(this));
        // The armor models are inflated by 0.5 and 1.0 so inner and outer armor pieces sit just
        // outside the body.
        this.func_177094_a(new BipedArmorLayer<>(this, new BipedModel(0.5F), new BipedModel(1.0F)));
        this.func_177094_a(new CapeLayer(this));
        this.func_177094_a(new ElytraLayer<>(this));

        // The morph layer comes after cape and elytra and before the race feature layers, so it is
        // drawn between them.
        this.func_177094_a(new KakuMochiLayer<>(this));
        this.func_177094_a(new OniFeaturesLayer<>(this));
        this.func_177094_a(new LunarianFeaturesLayer<>(this));

        this.func_177094_a(new MinkFeaturesLayer<>(this));
        this.func_177094_a(new SkyFolkFeaturesLayer<>(this));
        this.func_177094_a(new FishmanFeaturesLayer<>(this));
        this.func_177094_a(new CyborgFeaturesLayer<>(this));
        this.func_177094_a(new SantoryuFeatureLayer<>(this));
        this.func_177094_a(new GiantRaceLayer<>(this));
        this.func_177094_a(new CuriosLayer<>(this));
    }

    /**
     * Precondition: the model from func_217764_d must be a PlayerModel, because it is cast without
     * a check; any other type throws ClassCastException before anything is drawn.
     */
    @Override
    public void func_225623_a_(AbstractClientPlayerEntity entity, float entityYaw, float partialTicks, MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight)
    {
        // Hide both arms and their sleeve overlays
        ((PlayerModel<AbstractClientPlayerEntity>) this.func_217764_d()).field_178723_h.field_78806_j = false;
        ((PlayerModel<AbstractClientPlayerEntity>) this.func_217764_d()).field_178732_b.field_78806_j = false;
        ((PlayerModel<AbstractClientPlayerEntity>) this.func_217764_d()).field_178724_i.field_78806_j = false;
        ((PlayerModel<AbstractClientPlayerEntity>) this.func_217764_d()).field_178734_a.field_78806_j = false;
        
        // The four flags are cleared on every call and are not set back in this method. The base
        // render, every layer, and any later use of this model therefore see both arms and both
        // sleeves hidden.
        super.func_225623_a_(entity, entityYaw, partialTicks, matrixStack, buffer, packedLight);
    }



    /**
     * Stores only the MorphInfo. Each createRenderFor call builds a new KakuMochiRenderer with the
     * manager Forge supplies.
     */
    public static class Factory<T extends PlayerEntity> implements IRenderFactory<T> 
    {
        private MorphInfo info;
      
        public Factory(MorphInfo info) 
        {
            this.info = info;

        }

        @Override
        public EntityRenderer<? super T> createRenderFor(EntityRendererManager manager) 
        {
            // Built as a raw type, so the renderer's type parameters are not tied to the factory's
            // T.
            return new KakuMochiRenderer(manager, this.info);
        }
    }
}
