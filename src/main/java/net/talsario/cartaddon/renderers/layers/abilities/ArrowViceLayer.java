/*
 * Draws an ArrowViceModel on any living entity that has the CartEffects.ARROW_VICE effect, as
 * checked by func_70644_a. The model is posed from the host renderer's limb and head values and
 * drawn with TEXTURE. When func_213453_ef holds, the model is raised 0.2 on Y first. No
 * func_82150_aj check is made here, so the effect alone decides whether the model draws.
 */
package net.talsario.cartaddon.renderers.layers.abilities;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.IEntityRenderer;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.ResourceLocation;
import net.talsario.cartaddon.init.CartEffects;
import net.talsario.cartaddon.models.abilities.ArrowViceModel;

public class ArrowViceLayer<T extends LivingEntity, M extends EntityModel<T>> extends LayerRenderer<T, M> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("cartaddon", "textures/models/zoanmorph/arrow_vice.png");

    /**
     * A single instance is shared by every entity, so it is re-posed on each call.
     */
    private final ArrowViceModel<T> model = new ArrowViceModel<>();

    public ArrowViceLayer(IEntityRenderer<T, M> renderer) {
        super(renderer);
    }

    @Override
    public void func_225628_a_(MatrixStack matrixStack, IRenderTypeBuffer bufferIn, int packedLightIn, T entityLiving,
                       float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw,
                       float headPitch) {

        if (!entityLiving.func_70644_a(CartEffects.ARROW_VICE.get()))
            return;

        // Closed by func_227865_b_ at the end, so the conditional 0.2 shift stays inside this
        // layer.
        matrixStack.func_227860_a_();

        // Only in this case is the 0.2 Y shift added; otherwise the model draws at the unmodified
        // origin.
        if (entityLiving.func_213453_ef()) {
            matrixStack.func_227861_a_(0.0D, 0.2D, 0.0D);
        }

        this.model.func_225597_a_(entityLiving, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
        IVertexBuilder vertexBuilder = bufferIn.getBuffer(RenderType.func_228640_c_(TEXTURE));
        // Uses the fixed OverlayTexture.field_229196_a_ rather than a per-entity overlay, with all
        // colour factors at 1.
        this.model.func_225598_a_(matrixStack, vertexBuilder, packedLightIn, OverlayTexture.field_229196_a_, 1.0f, 1.0f, 1.0f, 1.0f);

        matrixStack.func_227865_b_();
    }
}
