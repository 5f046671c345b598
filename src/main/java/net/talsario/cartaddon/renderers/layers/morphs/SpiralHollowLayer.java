/*
 * Draws a spiral-hollow model over a living entity by pairing two of its parts, field_178724_i and
 * field_178723_h, with the parent biped model's fields of the same names on every render. Entities
 * for which func_82150_aj() is true are skipped before any stack or model work. The draw uses
 * getZoanWithCullingRenderType rather than the plain getZoanRenderType that some sibling layers
 * use.
 */
package net.talsario.cartaddon.renderers.layers.morphs;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.IEntityRenderer;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.ResourceLocation;
import net.talsario.cartaddon.models.morphs.SpiralHollowModel;

import xyz.pixelatedw.mineminenomi.init.ModRenderTypes;

public class SpiralHollowLayer<T extends LivingEntity, M extends EntityModel<T>> extends LayerRenderer<T, M> {

    /**
     * Raw type, so calls on this model are not checked against T.
     */
    private SpiralHollowModel model;

    /**
     * Takes a raw IEntityRenderer, so nothing at compile time ties the renderer to T and M.
     */
    public SpiralHollowLayer(IEntityRenderer renderer) {
        super(renderer);
        this.model = new SpiralHollowModel<>();
    }

    public static final ResourceLocation TEXTURE = new ResourceLocation("cartaddon", "textures/models/zoanmorph/spiral_hollow.png");

    @Override
    public void func_225628_a_(MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight, T entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {

        if(entity.func_82150_aj())
            return;

        // Throws ClassCastException on render if the parent renderer's model is not a BipedModel.
        BipedModel ogModel = (BipedModel) this.func_215332_c();

        matrixStack.func_227860_a_();

        // Only these two parts are paired here; any other part of the model keeps whatever values
        // it already had.
        this.model.field_178724_i.func_217177_a(ogModel.field_178724_i);
        this.model.field_178723_h.func_217177_a(ogModel.field_178723_h);

        RenderType renderType = ModRenderTypes.getZoanWithCullingRenderType(TEXTURE);
        this.model.func_225598_a_(matrixStack, buffer.getBuffer(renderType), packedLight, OverlayTexture.field_229196_a_, 1F, 1F, 1F, 1F);

        matrixStack.func_227865_b_();
    }
    public SpiralHollowModel getPartialModel() {
        return this.model;
    }
}
