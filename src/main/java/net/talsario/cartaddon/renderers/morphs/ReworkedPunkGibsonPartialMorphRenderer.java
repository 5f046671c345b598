/*
 * Renders a client player as a zoan morph with an added stack of layers for aura, armor, race
 * features, cape, elytra and curios, plus one of two punk morph layers picked by a constructor
 * flag. The nested Factory stores the morph info and that flag and builds a new renderer each time
 * it is asked. Before every frame, the render override hides the player model's right arm and its
 * outer sleeve part and then lets the superclass draw the model and all its layers.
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
import net.talsario.cartaddon.renderers.layers.morphs.ReworkedDamnedPunkLayer;
import net.talsario.cartaddon.renderers.layers.morphs.ReworkedPunkGibsonLayer;

import top.theillusivec4.curios.client.render.CuriosLayer;

import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;
import xyz.pixelatedw.mineminenomi.renderers.layers.AuraLayer;
import xyz.pixelatedw.mineminenomi.renderers.layers.MinkFeaturesLayer;
import xyz.pixelatedw.mineminenomi.renderers.morphs.ZoanMorphRenderer;

/**
 * Client-only class, generic over the player type and the morph model that the superclass draws.
 */
@OnlyIn(Dist.CLIENT)
public class ReworkedPunkGibsonPartialMorphRenderer<T extends AbstractClientPlayerEntity, M extends MorphModel> extends ZoanMorphRenderer<T, M> {

    /**
     * Layers are appended in call order and drawn in list order, so the punk layer added last is
     * drawn over every earlier layer.
     */
    public ReworkedPunkGibsonPartialMorphRenderer(EntityRendererManager renderManager, MorphInfo info, boolean isDamnedPunk) {
        super(renderManager, info);
        // The held-item layer is taken out before any layer is added, so held items are not drawn
        // for this morph.
        this.removeLayer(HeldItemLayer.class);
        this.func_177094_a((LayerRenderer) new AuraLayer(this));
        // The inner and outer armor models are inflated by 0.5 and 1.0, so the two armor shells
        // render at different sizes around the body.
        this.func_177094_a((LayerRenderer) new BipedArmorLayer(this, new BipedModel(0.5F), new BipedModel(1.0F)));
        this.func_177094_a((LayerRenderer) new MinkFeaturesLayer(this));
        this.func_177094_a(new OniFeaturesLayer<>(this));
        this.func_177094_a(new LunarianFeaturesLayer<>(this));
        this.func_177094_a(new SantoryuFeatureLayer<>(this));
        this.func_177094_a((LayerRenderer) new CapeLayer(this));
        this.func_177094_a((LayerRenderer) new ElytraLayer(this));
        this.func_177094_a(new SkyFolkFeaturesLayer<>(this));
        this.func_177094_a(new FishmanFeaturesLayer<>(this));
        this.func_177094_a(new CyborgFeaturesLayer<>(this));
        this.func_177094_a(new GiantRaceLayer<>(this));
        this.func_177094_a((LayerRenderer) new CuriosLayer(this));
        // Exactly one morph layer is added: true selects the damned punk layer and false selects
        // the Gibson layer.
        if (isDamnedPunk) {
            this.func_177094_a(new ReworkedDamnedPunkLayer<>(this));
        } else {
            this.func_177094_a(new ReworkedPunkGibsonLayer<>(this));
        }
    }

    /**
     * The right arm and right sleeve show flags are set to false on every call, before delegating,
     * so both parts are off when the superclass draws the model.
     */
    @Override
    public void func_225623_a_(AbstractClientPlayerEntity entity, float entityYaw, float partialTicks, MatrixStack matrixStack,
                               IRenderTypeBuffer buffer, int packedLight) {
        ((PlayerModel) this.func_217764_d()).field_178723_h.field_78806_j = false;
        ((PlayerModel) this.func_217764_d()).field_178732_b.field_78806_j = false;
        super.func_225623_a_(entity, entityYaw, partialTicks, matrixStack, buffer, packedLight);
    }

    /**
     * Factory for this renderer, holding the morph info and punk flag until a render manager asks
     * for a renderer.
     */
    public static class Factory<T extends PlayerEntity> implements IRenderFactory<T> {
        private MorphInfo info;
        private boolean isDamnedPunk;

        public Factory(MorphInfo info, boolean isDamnedPunk) {
            this.info = info;
            this.isDamnedPunk = isDamnedPunk;
        }

        @Override
        public EntityRenderer<? super T> createRenderFor(EntityRendererManager manager) {
            // Each call builds a fresh renderer from the stored info and flag, so every caller
            // gets its own layer list.
            return new ReworkedPunkGibsonPartialMorphRenderer(manager, this.info, this.isDamnedPunk);
        }
    }
}
