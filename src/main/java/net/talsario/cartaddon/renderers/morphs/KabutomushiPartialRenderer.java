/*
 * Renders a partial Zoan morph for a player. It adds KabutomushiPartialLayer, held items, armor
 * and several race feature layers to the base morph renderer, and takes the texture from the
 * entity. All the added behaviour is in the constructor's layer setup and the texture override;
 * the render override only delegates. The Factory defers construction until Forge supplies a
 * manager.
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
import net.talsario.cartaddon.renderers.layers.TontattaFeaturesLayer;
import net.talsario.cartaddon.renderers.layers.morphs.KabutomushiPartialLayer;

import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;
import xyz.pixelatedw.mineminenomi.renderers.morphs.ZoanMorphRenderer;

@OnlyIn(Dist.CLIENT)
public class KabutomushiPartialRenderer<T extends AbstractClientPlayerEntity, M extends MorphModel> extends ZoanMorphRenderer<T, M>
{

    public KabutomushiPartialRenderer(EntityRendererManager renderManager, MorphInfo info, boolean hasSmallHands)
    {
        super(renderManager, info, hasSmallHands);
        // HeldItemLayer is removed and added again after the partial layer, so held items are
        // drawn after it in layer order.
        this.removeLayer(HeldItemLayer.class);
        
        KabutomushiPartialLayer partialRenderer = new KabutomushiPartialLayer<>(this);
        this.func_177094_a(partialRenderer);
        
        this.func_177094_a(new HeldItemLayer<>(this));
        // The two armor models are inflated by 0.5 and 1.0, so the inner and outer armor pieces
        // sit just outside the body at different distances.
        this.func_177094_a(new BipedArmorLayer<>(this, new BipedModel<>(0.5F), new BipedModel<>(1.0F)));

        this.func_177094_a(new FishmanFeaturesLayer<>(this));
        this.func_177094_a(new CyborgFeaturesLayer<>(this));
        this.func_177094_a(new SantoryuFeatureLayer<>(this));
        this.func_177094_a(new OniFeaturesLayer<>(this));
        this.func_177094_a(new TontattaFeaturesLayer<>(this));
        this.func_177094_a(new GiantRaceLayer<>(this));
    }

    @Override
    public void func_225623_a_(AbstractClientPlayerEntity entity, float entityYaw, float partialTicks, MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight)
    {
        // Adds nothing; the draw order and part visibility come entirely from the base renderer
        // and the layers set up above.
        super.func_225623_a_(entity, entityYaw, partialTicks, matrixStack, buffer, packedLight);
    }

    @Override
    public ResourceLocation func_110775_a(final AbstractClientPlayerEntity entity) 
    {
        // The texture is whatever the entity reports through func_110306_p, so it can differ from
        // player to player instead of being fixed for the morph.
        return entity.func_110306_p();
    }

    /**
     * Keeps the MorphInfo for deferred construction. Each createRenderFor call returns a new
     * renderer.
     */
    public static class Factory<T extends PlayerEntity> implements IRenderFactory<T> 
    {
        private MorphInfo info;
        private boolean hasSmallHands;
       
        public Factory(MorphInfo info) 
        {
            this.info = info;
            this.hasSmallHands = hasSmallHands;
        }

        @Override
        public EntityRenderer<? super T> createRenderFor(EntityRendererManager manager) 
        {
            return new KabutomushiPartialRenderer(manager, this.info, hasSmallHands);
        }
    }
}
