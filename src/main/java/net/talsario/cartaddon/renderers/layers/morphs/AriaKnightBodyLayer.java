/*
 * Redraws selected parts of the entity's normal biped model inside an AriaKnightRenderer morph.
 * The parent supplies the original renderer, and both its skin texture and its model are reused.
 * On that model func_178719_a(false) is applied, field_217114_e is cleared, and five parts get
 * field_78806_j set. The model is then posed with this frame's values and drawn with a zoan render
 * type.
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
import net.talsario.cartaddon.renderers.morphs.AriaKnightRenderer;

import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;
import xyz.pixelatedw.mineminenomi.init.ModRenderTypes;

public class AriaKnightBodyLayer<T extends LivingEntity, M extends MorphModel<T>> extends LayerRenderer<T, M>
{
	/**
	 * Kept as AriaKnightRenderer so the render can call getOriginalRenderer.
	 */
	private final AriaKnightRenderer<T, M> parentRenderer;

	public AriaKnightBodyLayer(AriaKnightRenderer<T, M> renderer)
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
			LivingRenderer<T, BipedModel<T>> ogRenderer = this.parentRenderer.getOriginalRenderer();
			ResourceLocation skin = ogRenderer.func_110775_a(entitylivingbaseIn);
			RenderType renderType = ModRenderTypes.getZoanRenderType(skin);
			// These writes go to the original renderer's own model object, so they stay set after
			// this call, and other code drawing that model sees the same settings unless it resets
			// them.
			ogRenderer.func_217764_d().func_178719_a(false);
			ogRenderer.func_217764_d().field_217114_e = false;
			ogRenderer.func_217764_d().field_78116_c.field_78806_j = true;
			ogRenderer.func_217764_d().field_178720_f.field_78806_j = true;
			// The per-part field_78806_j assignments come after func_178719_a(false), so they have
			// the last word on these five parts.
			ogRenderer.func_217764_d().field_78115_e.field_78806_j = true;
			ogRenderer.func_217764_d().field_178722_k.field_78806_j = true;
			ogRenderer.func_217764_d().field_178721_j.field_78806_j = true;
			// Posed with the frame's real limb, head and tick values, unlike a fixed-pose draw.
			ogRenderer.func_217764_d().func_212843_a_(entitylivingbaseIn, limbSwing, limbSwingAmount, partialTicks);
			ogRenderer.func_217764_d().func_225597_a_(entitylivingbaseIn, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
			ogRenderer.func_217764_d().func_225598_a_(matrixStack, buffer.getBuffer(renderType), packedLight, OverlayTexture.field_229196_a_, 1.0F, 1.0F, 1.0F, 1.0F);
			matrixStack.func_227865_b_();
		}
	}
}
