/*
 * Renders any living entity as a zoan morph using the second morph renderer base, minus its
 * body-coating layer and plus aura, held-item, a Seiryu body layer and a Santoryu feature layer.
 * The texture always comes from the morph info rather than the entity. The nested Factory keeps
 * the morph info and creates a new renderer per request.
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
import net.talsario.cartaddon.renderers.layers.SantoryuFeatureLayer;
import net.talsario.cartaddon.renderers.layers.morphs.SeiryuPartial2BodyLayer;

import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;
import xyz.pixelatedw.mineminenomi.renderers.layers.AuraLayer;
import xyz.pixelatedw.mineminenomi.renderers.layers.BodyCoatingLayer;
import xyz.pixelatedw.mineminenomi.renderers.morphs.ZoanMorphRenderer2;

@OnlyIn(Dist.CLIENT)
public class SeiryuHeavyPartial2MorphRenderer<T extends LivingEntity, M extends MorphModel<T>> extends ZoanMorphRenderer2<T, M> {

    /**
     * The body-coating layer is removed first; the four new layers are then drawn in the order
     * added, with the Santoryu feature layer last.
     */
    public SeiryuHeavyPartial2MorphRenderer(EntityRendererManager renderManager, MorphInfo info) {
        super(renderManager, info);
        this.removeLayer(BodyCoatingLayer.class);
        this.func_177094_a((LayerRenderer) new AuraLayer(this));
        // This renderer adds a held-item layer, so items in hand are drawn with this morph.
        this.func_177094_a((LayerRenderer) new HeldItemLayer(this));
        this.func_177094_a(new SeiryuPartial2BodyLayer<>(this));
        this.func_177094_a(new SantoryuFeatureLayer<>(this));
    }

    /**
     * Passes every argument straight to the superclass, with no model parts hidden beforehand.
     */
    @Override
    public void func_225623_a_(T entity, float entityYaw, float partialTicks, MatrixStack matrixStack,
                               IRenderTypeBuffer buffer, int packedLight) {
        super.func_225623_a_(entity, entityYaw, partialTicks, matrixStack, buffer, packedLight);
    }

    /**
     * Returns the morph info's texture for every entity, whatever that entity's own state or skin.
     */
    @Override
    public ResourceLocation func_110775_a(T entity) {
        return info.getTexture();
    }

    public static class Factory<T extends LivingEntity> implements IRenderFactory<T> {
        private MorphInfo info;

        public Factory(MorphInfo info) {
            this.info = info;
        }

        @Override
        public EntityRenderer<? super T> createRenderFor(EntityRendererManager manager) {
            // A new renderer is built for each call, with its type arguments inferred from the
            // factory's entity type.
            return new SeiryuHeavyPartial2MorphRenderer<>(manager, this.info);
        }
    }
}
