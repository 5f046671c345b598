/*
 * Draws two parts of the entity's original biped model, with its skin, as a face for a
 * CandleChampionRenderer2 morph. The original renderer comes from the parent. Its model has
 * func_178719_a(false) applied and two parts re-enabled, and is posed with clamped head angles. It
 * is drawn shifted and turned 180 degrees.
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
import net.talsario.cartaddon.renderers.morphs.CandleChampionRenderer2;

import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;
import xyz.pixelatedw.mineminenomi.init.ModRenderTypes;

public class CandleChampionFaceLayer2<T extends LivingEntity, M extends MorphModel<T>> extends LayerRenderer<T, M>
{
	/**
	 * Kept as CandleChampionRenderer2 so the render can reach getOriginalRenderer.
	 */
	private final CandleChampionRenderer2<T, M> parentRenderer;
	
	public CandleChampionFaceLayer2(CandleChampionRenderer2<T, M> renderer)
	{
		super(renderer);
		this.parentRenderer = renderer;
	}

	@Override
	public void func_225628_a_(MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight, T entitylivingbaseIn, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch)
	{
		if (!entitylivingbaseIn.func_82150_aj())
		{
			matrixStack.func_227860_a_();
	        
	        // The model is moved by -1.6 on y and 0.5 on z, then turned 180 degrees about
	        // Vector3f.field_229181_d_; because the turn follows the offset, it spins the model
	        // about the shifted point.
	        matrixStack.func_227861_a_(0.0D, -1.6D, 0.5D);
	        matrixStack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(180F));
	        
			// The clamps keep the face within small angles: a yaw of 45 becomes 27, a pitch of -30
			// becomes -17, and a pitch of 20 passes unchanged.
			headPitch = MathHelper.func_76131_a(headPitch, -17.0F, 60.0F);
			netHeadYaw = MathHelper.func_76131_a(netHeadYaw, -27.0F, 27.0F);
			LivingRenderer<T, BipedModel<T>> ogRenderer = this.parentRenderer.getOriginalRenderer();
			ResourceLocation skin = ogRenderer.func_110775_a(entitylivingbaseIn);
			RenderType renderType = ModRenderTypes.getZoanRenderType(skin);
			
	        // As in AriaKnightBodyLayer, these flags are written on the original renderer's model
	        // and stay set after this draw.
	        ogRenderer.func_217764_d().func_178719_a(false);
	        ogRenderer.func_217764_d().field_217114_e = false;
	        ogRenderer.func_217764_d().field_78116_c.field_78806_j = true;
	        ogRenderer.func_217764_d().field_178720_f.field_78806_j = true;
	        ogRenderer.func_217764_d().func_212843_a_(entitylivingbaseIn, limbSwing, limbSwingAmount, partialTicks);
			ogRenderer.func_217764_d().func_225597_a_(entitylivingbaseIn, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
			ogRenderer.func_217764_d().func_225598_a_(matrixStack, buffer.getBuffer(renderType), packedLight, OverlayTexture.field_229196_a_, 1.0F, 1.0F, 1.0F, 1.0F);
			
			// Closes the entry opened at the start, so the offset and turn do not reach later
			// layers.
			matrixStack.func_227865_b_();
		}
	}

	
}
