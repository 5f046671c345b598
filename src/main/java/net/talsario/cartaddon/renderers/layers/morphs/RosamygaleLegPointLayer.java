/*
 * Draws a leg model over a biped entity and draws nothing when entity.func_82150_aj() is true.
 * Each call copies the body, head and both arm parts of the parent BipedModel onto the same-named
 * parts of the layer's single RosamygaleLegPointModel. It also copies the entity's func_213453_ef
 * value into field_228270_o_, then poses and draws the model with a culling render type.
 * getPartialModel exposes the instance that is drawn.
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
import net.talsario.cartaddon.models.morphs.RosamygaleLegPointModel;

import xyz.pixelatedw.mineminenomi.init.ModRenderTypes;

public class RosamygaleLegPointLayer<T extends LivingEntity, M extends EntityModel<T>> extends LayerRenderer<T,M> {
    /**
     * Shared by all entities this layer draws, so each call's four copies and its field_228270_o_
     * assignment overwrite whatever the previous entity left behind.
     */
    private RosamygaleLegPointModel model = new RosamygaleLegPointModel<T>();
    private ResourceLocation texture = new ResourceLocation("cartaddon","textures/models/zoanmorph/rosamygale_leg_point.png");

    public RosamygaleLegPointLayer(IEntityRenderer entityRenderer)
    {
        super(entityRenderer);
    }

    @Override
    public void func_225628_a_(MatrixStack matrix, IRenderTypeBuffer renderType, int light, T entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch)
    {
    	if(!entity.func_82150_aj())
        {
            // Throws ClassCastException when the parent renderer's model is not a BipedModel.
            BipedModel ogModel = (BipedModel) this.func_215332_c();
            this.model.field_78115_e.func_217177_a(ogModel.field_78115_e);
            this.model.field_78116_c.func_217177_a(ogModel.field_78116_c);
            this.model.field_178723_h.func_217177_a(ogModel.field_178723_h);
            this.model.field_178724_i.func_217177_a(ogModel.field_178724_i);

            RenderType rt = ModRenderTypes.getZoanWithCullingRenderType(texture);
            // Assigned before func_225597_a_ and func_225598_a_ so that both calls see this
            // entity's value rather than the one left from the last draw.
            model.field_228270_o_ = entity.func_213453_ef();
            model.func_225597_a_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
            model.func_225598_a_(matrix, renderType.getBuffer(rt), light, OverlayTexture.field_229196_a_, 1.0F, 1.0F, 1.0F, 1.0F);
        }
    }

    public RosamygaleLegPointModel getPartialModel()
    {
        return this.model;
    }
}
