/*
 * Draws the KabutomushiHornModel in two passes, one placed by the parent model's field_78115_e and
 * one by its field_78116_c. Each pass transforms the matrix stack with that part's func_228307_a_,
 * poses the horn model with func_225597_a_ and calls renderTorso or renderHead. A push and pop
 * around each pass keeps the first transform out of the second. Nothing is drawn when
 * func_82150_aj is true.
 */
package net.talsario.cartaddon.renderers.layers.morphs;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.IEntityRenderer;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.entity.model.PlayerModel;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.ResourceLocation;
import net.talsario.cartaddon.models.morphs.KabutomushiHornModel;

import xyz.pixelatedw.mineminenomi.init.ModRenderTypes;

public class KabutomushiPartialLayer<T extends LivingEntity, M extends EntityModel<T>> extends LayerRenderer<T, M> {
    /**
     * Reused for every entity; both passes in one render call pose and draw this same instance.
     */
    private final KabutomushiHornModel<T> model = new KabutomushiHornModel<>();
    private static final ResourceLocation TEXTURE = new ResourceLocation("cartaddon", "textures/models/zoanmorph/kabutomushi_horn_point.png");

    public KabutomushiPartialLayer(IEntityRenderer<T, M> renderer) {
        super(renderer);
    }

    @Override
    public void func_225628_a_(MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight, T entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
        if (!entity.func_82150_aj()) {
            // The parent model must be a PlayerModel; the cast is unchecked, so any other model
            // type throws ClassCastException here.
            PlayerModel<T> playerModel = (PlayerModel<T>) this.func_215332_c();

            RenderType renderType = ModRenderTypes.getZoanRenderType(TEXTURE);

            // Paired with func_227865_b_ below; everything func_228307_a_ applies for
            // field_78115_e stays inside this pair.
            matrixStack.func_227860_a_();
            playerModel.field_78115_e.func_228307_a_(matrixStack);
            this.model.func_225597_a_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
            this.model.renderTorso(matrixStack, buffer.getBuffer(renderType), packedLight, OverlayTexture.field_229196_a_, 1.0F, 1.0F, 1.0F, 1.0F);
            matrixStack.func_227865_b_();

            // A fresh push after the previous pop, so the head pass starts from the stack as it
            // stood before the body transform.
            matrixStack.func_227860_a_();
            playerModel.field_78116_c.func_228307_a_(matrixStack);
            this.model.func_225597_a_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
            // Only renderHead is called in this pass, drawing into a buffer from the same
            // RenderType as the torso pass.
            this.model.renderHead(matrixStack, buffer.getBuffer(renderType), packedLight, OverlayTexture.field_229196_a_, 1.0F, 1.0F, 1.0F, 1.0F);
            matrixStack.func_227865_b_();
        }
    }

    /**
     * Returns the shared horn model that both render passes use.
     */
    public KabutomushiHornModel<T> getPartialModel() {
        return this.model;
    }
}
