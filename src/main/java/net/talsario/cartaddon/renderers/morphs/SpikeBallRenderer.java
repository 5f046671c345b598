/*
 * Draws this morph as a spikeball model on top of ZoanMorphRenderer. It scales the whole model by
 * one fixed factor and uses the player's own texture.
 */
package net.talsario.cartaddon.renderers.morphs;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.entity.player.AbstractClientPlayerEntity;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.client.registry.IRenderFactory;
import net.talsario.cartaddon.models.morphs.spikeball;

import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.renderers.morphs.ZoanMorphRenderer;

@OnlyIn(Dist.CLIENT)
public class SpikeBallRenderer extends ZoanMorphRenderer<AbstractClientPlayerEntity, spikeball<AbstractClientPlayerEntity>> 
{
	
	/**
	 * Applied on all three axes, so the model is drawn 4.5 times its base size.
	 */
	private static final float VISUAL_SCALE = 4.5F;
	
	public SpikeBallRenderer(EntityRendererManager renderManager, MorphInfo info, boolean slim)
    {
        super(renderManager, info, slim);     
        
        // The model the parent created is replaced here, after super returns, with a spikeball
        // instance.
        this.field_77045_g = new spikeball<AbstractClientPlayerEntity>();
        
    }
	  
	@Override
	protected void func_225620_a_(AbstractClientPlayerEntity player, MatrixStack matrixStack, float partialTicks)
	{
		// Does not call super, so this uniform scale is the only step this method applies to
		// matrixStack.
		matrixStack.func_227862_a_(VISUAL_SCALE, VISUAL_SCALE, VISUAL_SCALE);   
	}
	
	
	@Override
    public ResourceLocation func_110775_a(AbstractClientPlayerEntity entity)
	{
		// Takes the texture from the player through func_110306_p; the texture in MorphInfo is not
		// used here.
		return entity.func_110306_p();
	}
	
	public static class Factory implements IRenderFactory<AbstractClientPlayerEntity>
	{
		private final MorphInfo info;
	
		public Factory(MorphInfo info) 
		{
			this.info = info;
		}
	
		@Override
		public EntityRenderer<? super AbstractClientPlayerEntity> createRenderFor(EntityRendererManager manager)
		{
			// Every renderer from this factory is built with slim set to false.
			return new SpikeBallRenderer(manager, this.info, false);
		}
	}
	
}
