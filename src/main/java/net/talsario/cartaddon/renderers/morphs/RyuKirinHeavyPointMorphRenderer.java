/*
 * Renders a client player as a zoan morph with both legs and both leg overlay parts hidden, and
 * with the model drawn shifted by -0.5 on both Y and Z. The constructor removes the held-item and
 * body-coating layers and adds the morph's own heavy-point layer and then an aura layer. The
 * nested Factory stores the morph info and small-hands flag and returns a new renderer each time
 * it is called.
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
import net.talsario.cartaddon.renderers.layers.morphs.RyuKirinHeavyPointLayer;

import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;
import xyz.pixelatedw.mineminenomi.renderers.layers.AuraLayer;
import xyz.pixelatedw.mineminenomi.renderers.layers.BodyCoatingLayer;
import xyz.pixelatedw.mineminenomi.renderers.morphs.ZoanMorphRenderer;

@OnlyIn(Dist.CLIENT)
public class RyuKirinHeavyPointMorphRenderer<T extends AbstractClientPlayerEntity, M extends MorphModel> extends ZoanMorphRenderer<T, M> {

    /**
     * The small-hands flag goes only to the superclass constructor; this class keeps no copy of
     * it.
     */
    public RyuKirinHeavyPointMorphRenderer(EntityRendererManager renderManager, MorphInfo info, boolean hasSmallHands) {
        super(renderManager, info, hasSmallHands);
        this.removeLayer(HeldItemLayer.class);

        // Added ahead of the aura layer, so the morph layer is drawn first and the aura on top.
        RyuKirinHeavyPointLayer partialRenderer = new RyuKirinHeavyPointLayer<>(this);
        this.func_177094_a(partialRenderer);

        this.func_177094_a((LayerRenderer) new AuraLayer(this));

        this.removeLayer(BodyCoatingLayer.class);
    }

    /**
     * Hides both legs and both legwear parts before each superclass render, so the heavy-point
     * layer replaces the player's own legs.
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
        // The push and pop pair keep the shift local to this model draw. Scaling by 1 changes
        // nothing, and the translate moves the model by (0, -0.5, -0.5), so it is offset on Y and
        // Z by the same amount.
        matrixStack.func_227860_a_();
        float scale = 1F;
        matrixStack.func_227862_a_(scale, scale, scale);
        matrixStack.func_227861_a_(0.0, -0.5F, -0.5F);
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
            // Each request creates a separate renderer from the stored info and flag.
            return new RyuKirinHeavyPointMorphRenderer(manager, this.info, this.hasSmallHands);
        }
    }
}
