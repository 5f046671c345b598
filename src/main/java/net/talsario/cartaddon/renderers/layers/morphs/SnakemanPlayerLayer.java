/*
 * Redraws the player's own skin model inside the snakeman morph. The layer reaches through
 * SnakemanRenderer to the original renderer and takes that renderer's skin texture and BipedModel.
 * It sets visibility so the head, headwear, body and both leg parts are shown, then prepares,
 * poses and draws that model inside a func_227860_a_/func_227865_b_ pair. Nothing is drawn when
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
import net.talsario.cartaddon.renderers.morphs.SnakemanRenderer;

import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;
import xyz.pixelatedw.mineminenomi.init.ModRenderTypes;

public class SnakemanPlayerLayer<T extends LivingEntity, M extends MorphModel<T>> extends LayerRenderer<T, M>
{
	/**
	 * Held as SnakemanRenderer because getOriginalRenderer is needed; the same object is also
	 * given to super as the parent.
	 */
	private final SnakemanRenderer<T, M> parentRenderer;
	
	 public SnakemanPlayerLayer(SnakemanRenderer<T, M> parentRenderer)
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
	
	        // The original renderer's model is mutated below: func_178719_a(false) comes before
	        // the five field_78806_j = true assignments, so those parts end up shown, and together
	        // with field_217114_e = false these values remain on that model after this call.
	        LivingRenderer<T, BipedModel<T>> ogRenderer = this.parentRenderer.getOriginalRenderer();
	        // The texture is looked up per entity from the original renderer, so each player keeps
	        // their own skin.
	        ResourceLocation skin = ogRenderer.func_110775_a(entity);
	        RenderType rt = ModRenderTypes.getZoanRenderType(skin);
	        
	        ((BipedModel)ogRenderer.func_217764_d()).func_178719_a(false);
	        ((BipedModel)ogRenderer.func_217764_d()).field_217114_e = false;
	        ((BipedModel)ogRenderer.func_217764_d()).field_78116_c.field_78806_j = true;
	        ((BipedModel)ogRenderer.func_217764_d()).field_178720_f.field_78806_j = true;
	        ((BipedModel)ogRenderer.func_217764_d()).field_78115_e.field_78806_j = true;
	        ((BipedModel)ogRenderer.func_217764_d()).field_178722_k.field_78806_j = true;
	        ((BipedModel)ogRenderer.func_217764_d()).field_178721_j.field_78806_j = true;
	        
	        ((BipedModel)ogRenderer.func_217764_d()).func_212843_a_(entity, limbSwing, limbSwingAmount, partialTicks);      
	        ((BipedModel)ogRenderer.func_217764_d()).func_225597_a_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);        
	        ((BipedModel)ogRenderer.func_217764_d()).func_225598_a_(matrix, renderType.getBuffer(rt), light, OverlayTexture.field_229196_a_, 1.0F, 1.0F, 1.0F, 1.0F);
	
	        matrix.func_227865_b_();
	    }
    }


}
