/*
 * Draws an extra model over a biped entity's arms each frame, unless the entity is invisible,
 * using one textured render type. Both arm parts first take the pose of the matching parent arm.
 * The right arm's three angles are then replaced by the parent's angles minus the entity's swing
 * progress, so the arm twists further as an attack swing advances. The single model instance lives
 * in a field and is reposed on every call, so getPartialModel returns whatever pose was set last.
 */
package net.talsario.cartaddon.renderers.layers.morphs;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.talsario.cartaddon.models.abilities.KakuMochiModel;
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

public class KakuMochiLayer <T extends LivingEntity, M extends EntityModel<T>> extends LayerRenderer<T, M> {

	private KakuMochiModel model = new KakuMochiModel();

	public static final ResourceLocation TEXTURE = new ResourceLocation("cartaddon", "textures/models/zoanmorph/kaku_mochi.png");

	public KakuMochiLayer(IEntityRenderer renderer)
	{
		super(renderer);
	}

	@Override
	public void func_225628_a_(MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight, T entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch)
	{
		if (!entity.func_82150_aj())
		{
			RenderType renderType = ModRenderTypes.func_228638_b_(TEXTURE);
			
			// The cast assumes the renderer's model is a BipedModel; any other parent model throws
			// a ClassCastException here.
			BipedModel ogModel = (BipedModel) this.func_215332_c();

			// The push here and the pop at the end keep any transform made inside this layer from
			// reaching the layers drawn after it.
			matrixStack.func_227860_a_();
			
		    this.model.rightArm.func_217177_a(ogModel.field_178723_h);

		    // Example: a parent X angle of -0.5 with swing progress 0.3 gives -0.8. With no swing
		    // (0), each angle equals the parent's.
		    this.model.rightArm.field_78795_f = (float) ((double) ogModel.field_178723_h.field_78795_f - entity.field_70733_aJ);
			this.model.rightArm.field_78796_g = (float) ((double) ogModel.field_178723_h.field_78796_g - entity.field_70733_aJ);
			this.model.rightArm.field_78808_h = (float) ((double) ogModel.field_178723_h.field_78808_h - entity.field_70733_aJ);

			this.model.leftArm.func_217177_a(ogModel.field_178724_i);
			
			this.model.func_225598_a_(matrixStack, buffer.getBuffer(renderType), packedLight, OverlayTexture.field_229196_a_, 1.0F, 1.0F, 1.0F, 1.0F);
			matrixStack.func_227865_b_();
		}
	}
	
	public KakuMochiModel getPartialModel()
	{
		return this.model;
	}
}
