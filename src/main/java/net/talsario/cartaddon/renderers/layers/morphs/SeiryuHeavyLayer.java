/*
 * Draws an extra partial model with its own texture over an entity's biped model. Each frame the
 * render method copies the parent model's part scales into the partial model, picks a texture,
 * syncs one flag and the pose arguments, and then renders. getPartialModel returns the same
 * instance that this layer draws.
 */
package net.talsario.cartaddon.renderers.layers.morphs;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.talsario.cartaddon.cartapi.CartHelper;
import net.talsario.cartaddon.models.morphs.SeiryuHeavyPartialModel;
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

public class SeiryuHeavyLayer<T extends LivingEntity, M extends EntityModel<T>> extends LayerRenderer<T, M>
{

	private SeiryuHeavyPartialModel model = new SeiryuHeavyPartialModel<>();
	private ResourceLocation texture = new ResourceLocation("cartaddon", "textures/models/zoanmorph/"+"seiryu_heavy"+"_partial.png");

	public SeiryuHeavyLayer(IEntityRenderer renderer)
	{
		super(renderer);
	}

	@Override
	public void func_225628_a_(MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight, T entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch)
	{
		// Draws nothing for this frame when this entity check is true.
		if(entity.func_82150_aj())
			return;

		// The renderer's model must be a BipedModel; any other model makes this cast throw
		// ClassCastException.
		BipedModel ogModel = (BipedModel)this.func_215332_c();

		//In case scales were changed after constructor, copy them from the present model every frame
		this.model.bodyScales.func_217177_a(ogModel.field_78115_e);
		this.model.headScales.func_217177_a(ogModel.field_78116_c);
		this.model.rightArmScales.func_217177_a(ogModel.field_178723_h);
		this.model.leftArmScales.func_217177_a(ogModel.field_178724_i);
		// Writes over the texture field itself, so once the check passes, the alternate texture
		// stays for every later frame of this layer.
		if(CartHelper.isApril())
		{
			texture = new ResourceLocation("cartaddon", "textures/models/zoanmorph/"+"seiryu_heavy"+"_partial_art.png");
		}

		RenderType renderType = ModRenderTypes.getZoanWithCullingRenderType(texture);
		this.model.field_228270_o_ = entity.func_213453_ef();
		// The pose arguments must be set before the render call below, which draws with a white
		// tint and full alpha.
		this.model.func_225597_a_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
		this.model.func_225598_a_(matrixStack, buffer.getBuffer(renderType), packedLight, OverlayTexture.field_229196_a_, 1F, 1F, 1F, 1F);
	}

	public SeiryuHeavyPartialModel getPartialModel()
	{
		return this.model;
	}

}
