/*
 * Draws a scaled overlay model on a biped entity. It pairs bodyScales, headScales, rightArmScales
 * and leftArmScales with the parent's field_78115_e, field_78116_c, field_178723_h and
 * field_178724_i. It then copies the entity's func_213453_ef() into field_228270_o_, runs
 * func_225597_a_ with this frame's values and draws with getZoanWithCullingRenderType. No
 * matrixStack calls are made here, so the draw uses the stack exactly as the caller passed it.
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
import net.talsario.cartaddon.models.morphs.TriceratopsHeavyPartialModel2;

import xyz.pixelatedw.mineminenomi.init.ModRenderTypes;

public class TriceratopsHeavyLayer <T extends LivingEntity, M extends EntityModel<T>> extends LayerRenderer<T, M> {

    private TriceratopsHeavyPartialModel2 model;
    /**
     * Set once in the constructor and never reassigned in this class.
     */
    private ResourceLocation texture;

    public TriceratopsHeavyLayer(IEntityRenderer renderer) {
        super(renderer);
        this.model = new TriceratopsHeavyPartialModel2<>();
        this.texture = new ResourceLocation("cartaddon", "textures/models/zoanmorph/triceratops_heavy_point.png");
    }

    @Override
    public void func_225628_a_(MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight, T entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {

        if(entity.func_82150_aj()) return;

        // Throws ClassCastException if the parent model is not a BipedModel; the raw types also
        // leave the part pairings unchecked.
        BipedModel ogModel = (BipedModel) this.func_215332_c();

        this.model.bodyScales.func_217177_a(ogModel.field_78115_e);
        this.model.headScales.func_217177_a(ogModel.field_78116_c);
        this.model.rightArmScales.func_217177_a(ogModel.field_178723_h);
        this.model.leftArmScales.func_217177_a(ogModel.field_178724_i);

        RenderType renderType = ModRenderTypes.getZoanWithCullingRenderType(this.texture);
        // Assigned before func_225597_a_ so that call sees this frame's value.
        this.model.field_228270_o_ = entity.func_213453_ef();
        this.model.func_225597_a_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
        this.model.func_225598_a_(matrixStack, buffer.getBuffer(renderType), packedLight, OverlayTexture.field_229196_a_, 1F, 1F, 1F, 1F);
    }
    /**
     * Returns the live model that the render call mutates each frame.
     */
    public TriceratopsHeavyPartialModel2 getPartialModel() {
        return this.model;
    }
}
