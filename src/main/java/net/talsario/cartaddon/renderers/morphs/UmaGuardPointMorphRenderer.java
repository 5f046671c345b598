/*
 * Builds a client-only renderer for a guard-point Uma form. It removes the inherited held-item
 * layer without adding one back, adds UmaGuardMorphLayer and AuraLayer, and removes
 * BodyCoatingLayer. Each render call first sets field_78806_j to false on the same four
 * PlayerModel parts as the triceratops renderer, then delegates. renderModel wraps the parent's
 * drawing in a func_227860_a_/func_227865_b_ pair with a factor of 1.0F and offsets of -0.5 on
 * both the vertical and depth axes. The Factory stores MorphInfo and hasSmallHands and passes both
 * to each new renderer.
 */
package net.talsario.cartaddon.renderers.morphs;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.entity.player.AbstractClientPlayerEntity;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.entity.layers.HeldItemLayer;
import net.minecraft.client.renderer.entity.model.PlayerModel;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.client.registry.IRenderFactory;
import net.talsario.cartaddon.renderers.layers.morphs.UmaGuardMorphLayer;

import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;
import xyz.pixelatedw.mineminenomi.renderers.layers.AuraLayer;
import xyz.pixelatedw.mineminenomi.renderers.layers.BodyCoatingLayer;
import xyz.pixelatedw.mineminenomi.renderers.morphs.ZoanMorphRenderer;

@OnlyIn(Dist.CLIENT)
public class UmaGuardPointMorphRenderer<T extends AbstractClientPlayerEntity, M extends MorphModel> extends ZoanMorphRenderer<T, M> 
{

	public UmaGuardPointMorphRenderer(EntityRendererManager renderManager, MorphInfo info, boolean hasSmallHands) 
	{
		super(renderManager, info, hasSmallHands);
		// The held-item layer is removed and none is re-added, so this form has no held-item layer
		// of that class.
		this.removeLayer(HeldItemLayer.class);
		UmaGuardMorphLayer partialRenderer = new UmaGuardMorphLayer(this);
		// The local is used only for this one registration. Unlike the phoenix renderer, nothing
		// else here reads the layer.
		this.func_177094_a(partialRenderer);
		
		this.func_177094_a(new AuraLayer(this));
        
        this.removeLayer(BodyCoatingLayer.class);
	}

	@Override
	public void func_225623_a_(AbstractClientPlayerEntity entity, float entityYaw, float partialTicks, MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight) 
	{
		// The cast requires func_217764_d to return a PlayerModel, otherwise the first render
		// throws ClassCastException.
		PlayerModel<T> playerModel = (PlayerModel<T>) this.func_217764_d();
		playerModel.field_178721_j.field_78806_j = false;
		playerModel.field_178722_k.field_78806_j = false;
		playerModel.field_178733_c.field_78806_j = false;
		playerModel.field_178731_d.field_78806_j = false;
		super.func_225623_a_(entity, entityYaw, partialTicks, matrixStack, buffer, packedLight);
	}
	
	@Override
	protected void renderModel(AbstractClientPlayerEntity entity, MatrixStack matrixStack, int packedLight, IRenderTypeBuffer buffer, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) 
	{
		// Must stay paired with func_227865_b_ at the end, so the changes below reach only the
		// super.renderModel call.
		matrixStack.func_227860_a_();
		
		// The factor is 1.0F on all three axes. Because the offset below comes after this call, a
		// different factor here would also scale that offset: at 1.2F, the -0.5 would act as -0.6.
		float scale = 1.0F;
		matrixStack.func_227862_a_(scale, scale, scale);
		
		//yOffset offset is to move the model up and down
		//zOffset offset is to move the model forward or backward
		matrixStack.func_227861_a_(0, -0.5D, -0.5D);
		
		super.renderModel(entity, matrixStack, packedLight, buffer, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch);
		
		matrixStack.func_227865_b_();
	}

	/**
	 * The factory keeps both constructor inputs and hands them unchanged to each new renderer.
	 */
	public static class Factory<T extends PlayerEntity> implements IRenderFactory<T>
	{
		private MorphInfo info;
		private boolean hasSmallHands;

		public Factory(MorphInfo info, boolean hasSmallHands)
		{
			this.info = info;
			this.hasSmallHands = hasSmallHands;
		}

		@Override
		public EntityRenderer<? super T> createRenderFor(EntityRendererManager manager)
		{
			return new UmaGuardPointMorphRenderer(manager, this.info, this.hasSmallHands);
		}
	}

}
