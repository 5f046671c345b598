/*
 * Draws an extra ears-and-tails model over a player-shaped entity with one fixed texture. On each
 * render call it copies placement from the parent PlayerModel's parts onto the extra parts, poses
 * the extra model from the entity's animation values, and draws it between paired matrix stack
 * calls. getPartialModel returns the same instance that is drawn, so changes made through it show
 * in later frames.
 */
package net.talsario.cartaddon.renderers.layers.morphs;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.IEntityRenderer;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.entity.model.PlayerModel;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.ResourceLocation;
import net.talsario.cartaddon.models.morphs.InuKitsunePartialModel;

import xyz.pixelatedw.mineminenomi.init.ModRenderTypes;

public class KitsunePartialLayer<T extends LivingEntity, M extends EntityModel<T>> extends LayerRenderer<T, M>
{

	/**
	 * One model per layer instance, reused for every entity this layer draws, so its pose is
	 * rewritten on each call.
	 */
	private InuKitsunePartialModel model = new InuKitsunePartialModel();
	
	private static final ResourceLocation TEXTURE = new ResourceLocation("cartaddon", "textures/models/zoanmorph/inu_kitsune_hybrid.png");

	public KitsunePartialLayer(IEntityRenderer renderer) 
	{
		super(renderer);
	}

	@Override
    public void func_225628_a_(MatrixStack matrix, IRenderTypeBuffer buffer, int light, T entityLiving, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch)  
    {
		// Returning here, before the opening stack call, leaves the stack balanced.
		if(entityLiving.func_82150_aj())
			return;
		
		// The parent renderer's model must be a PlayerModel; any other model type throws
		// ClassCastException here.
		final PlayerModel ogModel = (PlayerModel) this.func_215332_c();
		matrix.func_227860_a_();
		
        // Copying from field_78116_c and field_78115_e on every frame keeps the ears and tails
        // following those parent parts, and it has to happen before drawing.
        this.model.ears.func_217177_a(ogModel.field_78116_c);
        this.model.tails.func_217177_a(ogModel.field_78115_e);
        RenderType renderType = ModRenderTypes.getZoanRenderType(TEXTURE);
        this.model.func_225597_a_(entityLiving, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
        this.model.func_225598_a_(matrix, buffer.getBuffer(renderType), light, OverlayTexture.field_229196_a_, 1F, 1F, 1F, 1F);

        matrix.func_227865_b_();
	}
	
	public InuKitsunePartialModel getPartialModel()
	{
		return this.model;
	}

}
