/*
 * Renders a client player as a zoan morph with both legs and both leg overlay parts hidden, and
 * with the model drawn shifted by -0.7 on the Y axis. The constructor drops the held-item and
 * body-coating layers and adds the morph's own leg layer followed by an aura layer. The nested
 * Factory keeps the morph info and a small-hands flag and creates a new renderer from them on each
 * request.
 */
package net.talsario.cartaddon.renderers.morphs;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.entity.player.AbstractClientPlayerEntity;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.entity.layers.HeldItemLayer;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.client.renderer.entity.model.PlayerModel;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.client.registry.IRenderFactory;
import net.talsario.cartaddon.renderers.layers.morphs.RosamygaleLegPointLayer;

import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;
import xyz.pixelatedw.mineminenomi.renderers.layers.AuraLayer;
import xyz.pixelatedw.mineminenomi.renderers.layers.BodyCoatingLayer;
import xyz.pixelatedw.mineminenomi.renderers.morphs.ZoanMorphRenderer;

@OnlyIn(Dist.CLIENT)
public class RosamygaleLegPointMorphRenderer<T extends AbstractClientPlayerEntity, M extends MorphModel> extends ZoanMorphRenderer<T, M> {

    /**
     * The small-hands flag is only forwarded to the superclass constructor and is not read again
     * here.
     */
    public RosamygaleLegPointMorphRenderer(EntityRendererManager renderManager, MorphInfo info, boolean hasSmallHands) {
        super(renderManager, info, hasSmallHands);
        this.removeLayer(HeldItemLayer.class);

        // The leg layer is added before the aura layer, so the aura is drawn over it.
        RosamygaleLegPointLayer partialRenderer = new RosamygaleLegPointLayer<>(this);
        this.func_177094_a(partialRenderer);

        this.func_177094_a((LayerRenderer) new AuraLayer(this));

        this.removeLayer(BodyCoatingLayer.class);
    }

    /**
     * Both legs and both legwear parts are set hidden on every frame before the superclass draws,
     * leaving only the morph layer to stand in for them.
     */
    @Override
    public void func_225623_a_(AbstractClientPlayerEntity entity, float entityYaw, float partialTicks, MatrixStack matrixStack,
                               IRenderTypeBuffer buffer, int packedLight) {
        ((PlayerModel) this.func_217764_d()).field_178721_j.field_78806_j = false;
        ((PlayerModel) this.func_217764_d()).field_178722_k.field_78806_j = false;
        ((PlayerModel) this.func_217764_d()).field_178733_c.field_78806_j = false;
        ((PlayerModel) this.func_217764_d()).field_178731_d.field_78806_j = false;
        super.func_225623_a_(entity, entityYaw, partialTicks, matrixStack, buffer, packedLight);
    }

    @Override
    protected void renderModel(AbstractClientPlayerEntity entity, MatrixStack matrixStack, int packedLight,
                               IRenderTypeBuffer buffer, float limbSwing, float limbSwingAmount, float partialTicks,
                               float ageInTicks, float netHeadYaw, float headPitch) {
        // Push and pop bracket the transform so the offset is undone once the model is drawn. A
        // scale of 1 leaves the size as is, and the translate moves the model by (0, -0.7, 0).
        matrixStack.func_227860_a_();
        float scale = 1F;
        matrixStack.func_227862_a_(scale, scale, scale);
        matrixStack.func_227861_a_(0.0, -0.7F, -0.0);
        super.renderModel(entity, matrixStack, packedLight, buffer, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch);
        matrixStack.func_227865_b_();
    }

    public static class Factory<T extends PlayerEntity> implements IRenderFactory<T> {
        private MorphInfo info;
        private boolean hasSmallHands;

        public Factory(MorphInfo info, boolean hasSmallHands) {
            this.info = info;
            this.hasSmallHands = hasSmallHands;
        }

        @Override
        public EntityRenderer<? super T> createRenderFor(EntityRendererManager manager) {
            // Builds a new renderer per call from the stored morph info and small-hands flag.
            return new RosamygaleLegPointMorphRenderer(manager, this.info, this.hasSmallHands);
        }
    }
}
