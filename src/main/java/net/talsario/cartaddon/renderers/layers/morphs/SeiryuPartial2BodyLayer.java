/*
 * Redraws the player's own skin model as part of a morph. The layer reaches through
 * SeiryuHeavyPartial2MorphRenderer to the original renderer and takes that renderer's skin texture
 * and BipedModel. It changes the model's visibility flags so the head, headwear and body parts are
 * shown, then runs func_212843_a_, func_225597_a_ and func_225598_a_ on it. Nothing is drawn when
 * entity.func_82150_aj() is true.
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
import net.talsario.cartaddon.renderers.morphs.SeiryuHeavyPartial2MorphRenderer;

import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;
import xyz.pixelatedw.mineminenomi.init.ModRenderTypes;

public class SeiryuPartial2BodyLayer<T extends LivingEntity, M extends MorphModel<T>> extends LayerRenderer<T, M>
{
	/**
	 * Kept as the concrete renderer type so that getOriginalRenderer can be called; the same
	 * object is also passed to super as this layer's parent.
	 */
	private final SeiryuHeavyPartial2MorphRenderer<T, M> parentRenderer;
	
	 public SeiryuPartial2BodyLayer(SeiryuHeavyPartial2MorphRenderer<T, M> parentRenderer)
	    {
	        super(parentRenderer);
	        this.parentRenderer = parentRenderer;
	    }
	
	@Override
    public void func_225628_a_(MatrixStack matrix, IRenderTypeBuffer renderType, int light, T entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch)
    {
    	if(!entity.func_82150_aj())
        {
            matrix.func_227860_a_();

            // The original model is changed in place below: func_178719_a(false) runs before the
            // three field_78806_j = true assignments, so those parts end up shown, and these flags
            // stay set on that shared model after this method returns.
            LivingRenderer<T, BipedModel<T>> ogRenderer = this.parentRenderer.getOriginalRenderer();
            // The skin comes from the original renderer for this entity, so each player is drawn
            // with their own texture rather than a fixed file.
            ResourceLocation skin = ogRenderer.func_110775_a(entity);
            RenderType rt = ModRenderTypes.getZoanRenderType(skin);
            
            ((BipedModel)ogRenderer.func_217764_d()).func_178719_a(false);
            ((BipedModel)ogRenderer.func_217764_d()).field_217114_e = false;
            ((BipedModel)ogRenderer.func_217764_d()).field_78116_c.field_78806_j = true;
            ((BipedModel)ogRenderer.func_217764_d()).field_178720_f.field_78806_j = true;
            ((BipedModel)ogRenderer.func_217764_d()).field_78115_e.field_78806_j = true;

            ((BipedModel)ogRenderer.func_217764_d()).func_212843_a_(entity, limbSwing, limbSwingAmount, partialTicks);      
            ((BipedModel)ogRenderer.func_217764_d()).func_225597_a_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);        
            ((BipedModel)ogRenderer.func_217764_d()).func_225598_a_(matrix, renderType.getBuffer(rt), light, OverlayTexture.field_229196_a_, 1.0F, 1.0F, 1.0F, 1.0F);

            // Closes the func_227860_a_ pair opened at the start of the branch.
            matrix.func_227865_b_();
        }
    }

}
