/*
 * Draws a two-part model over a living entity by pairing its field_178724_i and field_178723_h
 * with the parent biped model's same-named fields on every render. The texture is picked for each
 * entity by getTexture. A client-side player gets the location returned by its func_110306_p(),
 * and anything else gets the bundled toge_dopping texture. Entities for which func_82150_aj() is
 * true are skipped first.
 */
package net.talsario.cartaddon.renderers.layers.morphs;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.entity.player.AbstractClientPlayerEntity;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.IEntityRenderer;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.ResourceLocation;
import net.talsario.cartaddon.models.morphs.TogeDopping;

import xyz.pixelatedw.mineminenomi.init.ModRenderTypes;

public class TogeDoppingLayer<T extends LivingEntity, M extends EntityModel<T>> extends LayerRenderer<T, M> {

    /**
     * One instance is shared by every entity this layer renders.
     */
    private final TogeDopping<T> model = new TogeDopping<>();

    private static final ResourceLocation FALLBACK_TEXTURE = new ResourceLocation("cartaddon", "textures/models/zoanmorph/toge_dopping.png");

    public TogeDoppingLayer(IEntityRenderer<T, M> renderer) {
        super(renderer);
    }

    // Players use their own skin texture; other entities use the fallback
    private ResourceLocation getTexture(T entity) {
        // For example, a zombie is not an AbstractClientPlayerEntity, so it falls through to
        // FALLBACK_TEXTURE, while a player rendered on this client passes the check.
        if (entity instanceof AbstractClientPlayerEntity) {
            AbstractClientPlayerEntity clientPlayerEntity = (AbstractClientPlayerEntity) entity;
            return clientPlayerEntity.func_110306_p();
        }
        return FALLBACK_TEXTURE;
    }

    @Override
    public void func_225628_a_(MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight, T entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
        if (entity.func_82150_aj())
            return;

        // If the parent model is not a BipedModel, this throws ClassCastException.
        BipedModel<T> ogModel = (BipedModel<T>) this.func_215332_c();

        matrixStack.func_227860_a_();

        this.model.field_178724_i.func_217177_a(ogModel.field_178724_i);
        this.model.field_178723_h.func_217177_a(ogModel.field_178723_h);

        // The texture is looked up on every call, so the render type can differ from one entity to
        // the next.
        RenderType renderType = ModRenderTypes.getZoanRenderType(getTexture(entity));
        this.model.func_225598_a_(matrixStack, buffer.getBuffer(renderType), packedLight, OverlayTexture.field_229196_a_, 1F, 1F, 1F, 1F);

        matrixStack.func_227865_b_();
    }


    /**
     * Returns the live model, so a caller's changes affect later draws of every entity this layer
     * renders.
     */
    public TogeDopping<T> getPartialModel() {
        return this.model;
    }
}
