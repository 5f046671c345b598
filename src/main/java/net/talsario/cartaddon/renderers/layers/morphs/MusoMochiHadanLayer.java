/*
 * Draws a model whose main part follows a biped entity's right arm and whose revolving part turns
 * about Y, unless the entity is invisible. The main part copies the parent right arm's pose each
 * frame, so the effect tracks arm swings. The revolving part spins at 0.15 rad per tick. The model
 * is one field, reposed on every call and returned by getPartialModel.
 */
package net.talsario.cartaddon.renderers.layers.morphs;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.talsario.cartaddon.models.abilities.MusoMochiHadanModel;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.IEntityRenderer;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.ResourceLocation;

import xyz.pixelatedw.mineminenomi.init.ModRenderTypes;

public class MusoMochiHadanLayer<T extends LivingEntity, M extends EntityModel<T>> extends LayerRenderer<T, M>
{
	private MusoMochiHadanModel model = new MusoMochiHadanModel();

	//Base modified texture
	public static final ResourceLocation TEXTURE = new ResourceLocation("cartaddon", "textures/models/zoanmorph/muso_mochi_hadan.png");

	public MusoMochiHadanLayer(IEntityRenderer renderer)
	{
		super(renderer);
	}

	@Override
	public void func_225628_a_(MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight, T entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch)
	{
		if(!entity.func_82150_aj()) {
            RenderType renderType = ModRenderTypes.func_228638_b_(MusoMochiHadanLayer.TEXTURE);
            // This throws a ClassCastException if the parent renderer's model is not a BipedModel.
            BipedModel ogModel = (BipedModel) func_215332_c();

			matrixStack.func_227860_a_();

			matrixStack.func_227861_a_(0D, 0D, 0D);

    		model.main.func_217177_a(ogModel.field_178723_h);
    		
    		// ageInTicks 100 gives 15 rad, which % wraps to about 2.434. One turn takes about 41.9
    		// ticks.
    		model.revolving.field_78796_g = (ageInTicks * 0.15F) % 6.2831853071795864769252867665590057683943387987502116419498891846156328125724179972560696506842341359642961730265646132f;

    		model.func_225598_a_(matrixStack, buffer.getBuffer(renderType), packedLight, OverlayTexture.field_229196_a_, 1F, 1F, 1F, 1f);

			matrixStack.func_227865_b_();
		}
	}

	public MusoMochiHadanModel getPartialModel() {
		return this.model;
	}
}
