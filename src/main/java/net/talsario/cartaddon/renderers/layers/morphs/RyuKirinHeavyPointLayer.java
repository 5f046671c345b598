/*
 * Draws an alternate heavy-point model over a biped entity and draws nothing when
 * entity.func_82150_aj() is true. Each call copies the parent BipedModel's body, head and both arm
 * parts onto the layer's single RyuKirinHeavyAltModel. It also sets field_228270_o_ from the
 * entity's func_213453_ef, then poses and draws the model with a culling render type built from
 * the alternate texture. getPartialModel returns the instance it draws with.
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
import net.talsario.cartaddon.models.morphs.RyuKirinHeavyAltModel;

import xyz.pixelatedw.mineminenomi.init.ModRenderTypes;

public class RyuKirinHeavyPointLayer<T extends LivingEntity, M extends EntityModel<T>> extends LayerRenderer<T, M>
{
    /**
     * One model is reused for every entity this layer renders, so the part copies and
     * field_228270_o_ must be refreshed on each call before drawing.
     */
    private RyuKirinHeavyAltModel model = new RyuKirinHeavyAltModel<T>();
    private ResourceLocation texture = new ResourceLocation("cartaddon","textures/models/zoanmorph/kirin_heavy_point_alt.png");

    public RyuKirinHeavyPointLayer(IEntityRenderer entityRenderer)
    {
        super(entityRenderer);
    }

    @Override
    public void func_225628_a_(MatrixStack matrix, IRenderTypeBuffer renderType, int light, T entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch)
    {
    	if(!entity.func_82150_aj())
        {
            
            // A parent model that is not a BipedModel makes this cast throw ClassCastException.
            BipedModel ogModel = (BipedModel) this.func_215332_c();
            
            this.model.field_78115_e.func_217177_a(ogModel.field_78115_e);
            this.model.field_78116_c.func_217177_a(ogModel.field_78116_c);
            this.model.field_178723_h.func_217177_a(ogModel.field_178723_h);
            this.model.field_178724_i.func_217177_a(ogModel.field_178724_i);
            
            RenderType rt = ModRenderTypes.getZoanWithCullingRenderType(texture);

            // Set ahead of the posing and drawing calls so that both use the current entity's
            // value instead of a stale one.
            model.field_228270_o_ = entity.func_213453_ef();
            model.func_225597_a_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
            model.func_225598_a_(matrix, renderType.getBuffer(rt), light, OverlayTexture.field_229196_a_, 1.0F, 1.0F, 1.0F, 1.0F);
         
        }
    }

    public RyuKirinHeavyAltModel getPartialModel()
    {
        return this.model;
    }

}
