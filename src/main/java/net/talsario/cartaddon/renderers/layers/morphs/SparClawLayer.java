/*
 * Draws a claw model over a biped entity's arms and draws nothing when entity.func_82150_aj() is
 * true. Each call copies the parent BipedModel's two arm parts onto the same parts of the single
 * SparClawModel and draws it with a culling render type. Because func_225597_a_ is never called
 * here, the claw's pose comes only from those copied arm parts.
 */
package net.talsario.cartaddon.renderers.layers.morphs;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.IEntityRenderer;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.ResourceLocation;
import net.talsario.cartaddon.models.morphs.SparClawModel;

import xyz.pixelatedw.mineminenomi.init.ModRenderTypes;

public class SparClawLayer<T extends LivingEntity, M extends EntityModel<T>> extends LayerRenderer<T, M> {

	private SparClawModel model = new SparClawModel<T>();
	/**
	 * Public and static, so other code can use this texture without a layer instance.
	 */
	public static final ResourceLocation TEXTURE = new ResourceLocation("cartaddon",
			"textures/models/zoanmorph/spar_claw.png");

	public SparClawLayer(IEntityRenderer entityRenderer) {
		super(entityRenderer);
	}

	@Override
	public void func_225628_a_(MatrixStack matrix, IRenderTypeBuffer renderType, int light, T entity,
			float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw,
			float headPitch) {
		if (!entity.func_82150_aj()) {
			// Throws ClassCastException when the parent renderer's model is not a BipedModel.
			BipedModel ogModel = (BipedModel) this.func_215332_c();
			// Paired with func_227865_b_ at the end of the branch to keep the matrix stack
			// balanced.
			matrix.func_227860_a_();

			this.model.field_178724_i.func_217177_a(ogModel.field_178724_i);
			this.model.field_178723_h.func_217177_a(ogModel.field_178723_h);

			RenderType rt = ModRenderTypes.getZoanWithCullingRenderType(TEXTURE);

			model.func_225598_a_(matrix, renderType.getBuffer(rt), light, OverlayTexture.field_229196_a_, 1.0F, 1.0F,1.0F, 1.0F);

			matrix.func_227865_b_();
		}
	}

	public SparClawModel getPartialModel() {
		return this.model;
	}

}
