/*
 * Overlays the heavy-point Pachycephalosaurus scales on an entity drawn with a BipedModel parent,
 * using a texture from the cartaddon namespace. Each frame the four scale parts are seeded from
 * the parent's body, head and arm fields, and the crouch field is set from the entity. Then the
 * model's own func_225597_a_ runs before func_225598_a_ draws it through a mineminenomi zoan
 * culling render type.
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
import net.talsario.cartaddon.models.morphs.PachycephalosaurusHeavyModel;

import xyz.pixelatedw.mineminenomi.init.ModRenderTypes;

public class PachycephalosaurusHeavyLayer<T extends LivingEntity, M extends EntityModel<T>> extends LayerRenderer<T, M>
{
    /**
     * Uses raw types: one model and one texture per layer instance, kept for the layer's whole
     * life.
     */
    private PachycephalosaurusHeavyModel model = new PachycephalosaurusHeavyModel();
    private ResourceLocation texture = new ResourceLocation("cartaddon", "textures/models/zoanmorph/pachycephalosaurus_heavy_point.png");

    public PachycephalosaurusHeavyLayer(IEntityRenderer render)
    {
        super(render);
    }

    @Override
    public void func_225628_a_(MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight, T entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch)
    {
        if(!entity.func_82150_aj())
        {
            // Raw cast to BipedModel; any other parent model type throws ClassCastException here.
            BipedModel ogModel = (BipedModel) this.func_215332_c();
            
            this.model.bodyScales.func_217177_a(ogModel.field_78115_e);
            this.model.headScales.func_217177_a(ogModel.field_78116_c);
            
            this.model.rightArmScales.func_217177_a(ogModel.field_178723_h);
            this.model.leftArmScales.func_217177_a(ogModel.field_178724_i);
            
            RenderType rt = ModRenderTypes.getZoanWithCullingRenderType(texture);
            
            // Unlike NewYomiLayer, the crouch state is read from the entity itself rather than
            // copied from the parent model.
            this.model.field_228270_o_ = entity.func_213453_ef();
            
            // Runs after the parts are seeded from the parent, so any values it sets on those
            // parts win over the copied ones. Calling it before the copies would let them be
            // overwritten.
            this.model.func_225597_a_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
            this.model.func_225598_a_(matrixStack, buffer.getBuffer(rt), packedLight, OverlayTexture.field_229196_a_, 1.0F, 1.0F, 1.0F, 1.0F);
        }
    }

    public PachycephalosaurusHeavyModel getPartialModel()
    {
        return this.model;
    }
}
