/*
 * Draws a guard overlay model on a biped entity. Each render pairs the model's field_78115_e,
 * field_78116_c, field_178723_h and field_178724_i with the parent model's fields of the same
 * names. It then copies entity.func_213453_ef() into field_228270_o_, runs func_225597_a_ with
 * this frame's values and draws with the culling render type from the uma_guard texture. Entities
 * for which func_82150_aj() is true are skipped.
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
import net.talsario.cartaddon.models.morphs.UmaGuardPointModel;

import xyz.pixelatedw.mineminenomi.init.ModRenderTypes;

public class UmaGuardMorphLayer<T extends LivingEntity, M extends EntityModel<T>> extends LayerRenderer<T, M> {

    /**
     * Raw type, created once in the constructor and reused for every entity.
     */
    private UmaGuardPointModel model;
    private ResourceLocation texture;

    public UmaGuardMorphLayer(IEntityRenderer renderer) {
        super(renderer);
        this.model = new UmaGuardPointModel<>();
        this.texture = new ResourceLocation("cartaddon", "textures/models/zoanmorph/uma_guard.png");
    }

    @Override
    public void func_225628_a_(MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight, T entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {

        if(entity.func_82150_aj()) return;

        // If the parent renderer's model is not a BipedModel, this throws ClassCastException on
        // render.
        BipedModel ogModel = (BipedModel) this.func_215332_c();

        this.model.field_78115_e.func_217177_a(ogModel.field_78115_e);
        this.model.field_78116_c.func_217177_a(ogModel.field_78116_c);
        this.model.field_178723_h.func_217177_a(ogModel.field_178723_h);
        this.model.field_178724_i.func_217177_a(ogModel.field_178724_i);

        RenderType renderType = ModRenderTypes.getZoanWithCullingRenderType(this.texture);
        // Must come before func_225597_a_ so that call works from the current entity's value
        // rather than the previous entity's.
        this.model.field_228270_o_ = entity.func_213453_ef();


        this.model.func_225597_a_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
        this.model.func_225598_a_(matrixStack, buffer.getBuffer(renderType), packedLight, OverlayTexture.field_229196_a_, 1F, 1F, 1F, 1F);
    }
    /**
     * Returns the same instance the render call mutates, not a copy.
     */
    public UmaGuardPointModel getPartialModel() {
        return this.model;
    }
}
