/*
 * Draws a model with a spinning flower part, offset from the entity's origin, unless the entity is
 * invisible. The flower turns about Y at 0.5 rad per tick. The whole model is drawn with its blue
 * channel scaled to 0.2. Nothing is read from the parent model or from the entity's abilities;
 * only visibility and ageInTicks affect the result.
 */
package net.talsario.cartaddon.renderers.layers.morphs;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.talsario.cartaddon.models.abilities.MoriFlyModel;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.IEntityRenderer;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.ResourceLocation;

import xyz.pixelatedw.mineminenomi.init.ModRenderTypes;

public class MoriFlyLayer<T extends LivingEntity, M extends EntityModel<T>> extends LayerRenderer<T, M>
{
	private MoriFlyModel model = new MoriFlyModel();

	//Base modified texture
	public static final ResourceLocation TEXTURE = new ResourceLocation("cartaddon", "textures/models/zoanmorph/mori_fly.png");

	public MoriFlyLayer(IEntityRenderer renderer)
	{
		super(renderer);
	}

	@Override
	public void func_225628_a_(MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight, T entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch)
	{
		if(!entity.func_82150_aj()) {
			matrixStack.func_227860_a_();

			// The offset of -1.5 on Y and 0.1 on Z sits inside the push/pop pair, so it does not
			// move later layers.
			matrixStack.func_227861_a_(0D, -1.5D, 0.1D);

    		// ageInTicks 20 gives 10 rad, which % wraps to about 3.717. A full turn takes about
    		// 12.6 ticks.
    		model.flower.field_78796_g = (ageInTicks * 0.5F) % 6.2831853071795864769252867665590057683943387987502116419498891846156328125724179972560696506842341359642961730265646132f;

            RenderType renderType = ModRenderTypes.getZoanWithCullingRenderType(MoriFlyLayer.TEXTURE);
    		model.func_225598_a_(matrixStack, buffer.getBuffer(renderType), packedLight, OverlayTexture.field_229196_a_, 1F, 1F, 0.2F, 1f);

			matrixStack.func_227865_b_();
		}
	}

	public MoriFlyModel getPartialModel() {
		return this.model;
	}
}
