/*
 * Draws the AnacondaHeavyPointModel with a fixed texture over a living entity whose parent
 * renderer model is a BipedModel. When func_82150_aj is false, each render copies four parts from
 * the parent into the model and sets its field_228270_o_ from the entity. It then calls
 * func_225597_a_ and draws through ModRenderTypes.getZoanWithCullingRenderType.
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
import net.talsario.cartaddon.models.morphs.AnacondaHeavyPointModel;

import xyz.pixelatedw.mineminenomi.init.ModRenderTypes;

public class HebiAnacondaHeavyMorphLayer<T extends LivingEntity, M extends EntityModel<T>> extends LayerRenderer<T, M> {

    /**
     * Assigned once in the constructor and reused for every entity this layer renders.
     */
    private AnacondaHeavyPointModel model;
    private ResourceLocation texture = new ResourceLocation("cartaddon", "textures/models/zoanmorph/anaconda_heavy.png");

    public HebiAnacondaHeavyMorphLayer(IEntityRenderer renderer) {
        super(renderer);

        this.model = new AnacondaHeavyPointModel();
    }

    @Override
    public void func_225628_a_(MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight, T entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {

        if (!entity.func_82150_aj()) {
            // The parent model must be a BipedModel: unlike the Head and Jackal layers there is no
            // instanceof check, so any other model type throws ClassCastException on this cast.
            BipedModel ogModel = (BipedModel) this.func_215332_c();

            this.model.field_78115_e.func_217177_a(ogModel.field_78115_e);
            this.model.field_78116_c.func_217177_a(ogModel.field_78116_c);
            this.model.field_178723_h.func_217177_a(ogModel.field_178723_h);
            this.model.field_178724_i.func_217177_a(ogModel.field_178724_i);

            RenderType renderType = ModRenderTypes.getZoanWithCullingRenderType(texture);

            // Taken from the entity's func_213453_ef rather than the parent model, and set before
            // func_225597_a_, so that call sees the current value.
            this.model.field_228270_o_ = entity.func_213453_ef();
            this.model.func_225597_a_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
            // The copies above run before func_225597_a_, so that call acts on the parts last;
            // JackalHeavyLayer uses the reverse order.
            this.model.func_225598_a_(matrixStack, buffer.getBuffer(renderType),
                    packedLight, OverlayTexture.field_229196_a_, 1.0F, 1.0F, 1.0F, 1.0F);
        }
    }

    /**
     * Returns the live model instance, not a copy, whose parts change on every render.
     */
    public AnacondaHeavyPointModel getPartialModel() {
        return this.model;
    }
}
