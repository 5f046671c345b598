/*
 * Draws the head of the entity's normal biped model on top of the Raid Suit morph. It follows the
 * same steps as PunkRottenUpperBodyLayer: the parent RaidSuitRenderer gives the original
 * LivingRenderer, and its skin feeds a zoan render type. The biped is hidden, only field_78116_c
 * and field_178720_f are re-shown, and the pose updates run before the draw. Unlike that layer,
 * the body stays hidden and no offset is applied.
 */
package net.talsario.cartaddon.renderers.layers.morphs;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.LivingRenderer;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.ResourceLocation;
import net.talsario.cartaddon.renderers.morphs.RaidSuitRenderer;

import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;
import xyz.pixelatedw.mineminenomi.init.ModRenderTypes;

public class RaidSuitFaceLayer<T extends LivingEntity, M extends MorphModel<T>> extends LayerRenderer<T, M>
{
    /**
     * The concrete parent type is kept so that getOriginalRenderer can be reached.
     */
    private final RaidSuitRenderer<T, M> parentRenderer;
    
    public RaidSuitFaceLayer(RaidSuitRenderer<T, M> render)
    {
        super(render);
        this.parentRenderer = render;
    }

    @Override
    public void func_225628_a_(MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight, T entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch)
    {   
        if(!entity.func_82150_aj())
        {
            matrixStack.func_227860_a_();
            LivingRenderer<T, BipedModel<T>> ogRenderer = this.parentRenderer.getOriginalRenderer();
            ResourceLocation skin = ogRenderer.func_110775_a(entity);
            RenderType rt = ModRenderTypes.getZoanRenderType(skin);
            // These flag writes change the original renderer's model itself; nothing here sets
            // them back after the draw.
            ogRenderer.func_217764_d().func_178719_a(false);
            ogRenderer.func_217764_d().field_217114_e = false;
            ogRenderer.func_217764_d().field_78116_c.field_78806_j = true;
            ogRenderer.func_217764_d().field_178720_f.field_78806_j = true;
            
            // Poses are computed after the visibility changes and immediately before
            // func_225598_a_, so the draw uses this frame's netHeadYaw and headPitch values.
            ogRenderer.func_217764_d().func_212843_a_(entity, limbSwing, limbSwingAmount, partialTicks);
            ogRenderer.func_217764_d().func_225597_a_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
            ogRenderer.func_217764_d().func_225598_a_(matrixStack, buffer.getBuffer(rt), packedLight, OverlayTexture.field_229196_a_, 1.0F, 1.0F, 1.0F, 1.0F);
            
            // Pairs with func_227860_a_ at the start. Both calls sit inside the func_82150_aj
            // check, so the stack stays balanced when nothing is drawn.
            matrixStack.func_227865_b_();
        }
    }
}
