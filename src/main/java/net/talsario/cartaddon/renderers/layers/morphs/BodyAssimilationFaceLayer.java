/*
 * Draws a copy of the entity's own head on the morph as a face, taken from the original biped
 * renderer held by BodyAssimilationRenderer. Each frame it moves and turns the matrix stack and
 * bounds the head angles. It then fetches the original skin and its Zoan render type, sets flags
 * on the original model and its head part, and poses and renders that model.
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
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3f;
import net.talsario.cartaddon.renderers.morphs.BodyAssimilationRenderer;

import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;
import xyz.pixelatedw.mineminenomi.init.ModRenderTypes;

public class BodyAssimilationFaceLayer<T extends LivingEntity, M extends MorphModel<T>> extends LayerRenderer<T, M>
{
    /**
     * Kept with its concrete type because getOriginalRenderer is needed to reach the original
     * biped model and skin.
     */
    private final BodyAssimilationRenderer<T, M> parentRenderer;

    public BodyAssimilationFaceLayer(BodyAssimilationRenderer<T, M> renderer)
    {
        super(renderer);
                
        this.parentRenderer = renderer;
    }

    
    @Override
    public void func_225628_a_(MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight, T entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch)
    {
        if(entity.func_82150_aj())
    	{
            return;
    	}
        matrixStack.func_227860_a_();
        
        // The offset (0, -1.6, 0.5) and the 180-degree turn about a Vector3f axis place the
        // borrowed head where the face sits on the morph. They come before drawing so that the
        // drawing uses them.
        matrixStack.func_227861_a_(0.0D, -1.6D, 0.5D);
        matrixStack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(180F));
        
        // Narrowed angles stop the face from turning far: a pitch of 80 becomes 60 and a yaw of
        // -40 becomes -27.
        headPitch = MathHelper.func_76131_a(headPitch, -17F, 60F);
        netHeadYaw = MathHelper.func_76131_a(netHeadYaw, -27F, 27F);

        LivingRenderer<T, BipedModel<T>> ogRenderer = parentRenderer.getOriginalRenderer();
        
        ResourceLocation skin =  ogRenderer.func_110775_a(entity);
        // The render type is built from the entity's own skin, so the face keeps the original look
        // rather than the morph texture.
        RenderType renderType = ModRenderTypes.getZoanRenderType(skin);
        
        ((BipedModel)ogRenderer.func_217764_d()).func_178719_a(false);
        ((BipedModel)ogRenderer.func_217764_d()).field_217114_e = false;
        
        ((BipedModel)ogRenderer.func_217764_d()).field_78116_c.field_78806_j = true;
        
        ((BipedModel)ogRenderer.func_217764_d()).func_212843_a_(entity, limbSwing, limbSwingAmount, partialTicks);
        ((BipedModel)ogRenderer.func_217764_d()).func_225597_a_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
        ((BipedModel)ogRenderer.func_217764_d()).func_225598_a_(matrixStack, buffer.getBuffer(renderType), packedLight, OverlayTexture.field_229196_a_, 1, 1, 1, 1);


        matrixStack.func_227865_b_();
    }

}
