/*
 * Client-side renderer for BrachiosaurMMAEntity. It combines a BrachiosaurusMMAModel created in
 * the constructor, the brachiosaur_mma.png texture under cartaddon, and a fixed fourfold uniform
 * factor applied in func_225620_a_.
 */
package net.talsario.cartaddon.renderers.entities.kirinmma;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.client.registry.IRenderFactory;
import net.talsario.cartaddon.entities.mobs.ability.kirin.BrachiosaurMMAEntity;
import net.talsario.cartaddon.models.abilities.BrachiosaurusMMAModel;

@OnlyIn(Dist.CLIENT)
public class BrachiosaurMMARenderer extends MobRenderer<BrachiosaurMMAEntity, BrachiosaurusMMAModel<BrachiosaurMMAEntity>>
{
	private static final ResourceLocation TEXTURE = new ResourceLocation("cartaddon", "textures/models/brachiosaur_mma.png");

	public BrachiosaurMMARenderer(EntityRendererManager renderManager)
	{
		super(renderManager, new BrachiosaurusMMAModel<>(), 0.5F);
	}
	@Override
	protected void func_225620_a_(BrachiosaurMMAEntity entity, MatrixStack matrixStack, float partialTickTime)
	{
		matrixStack.func_227862_a_(4.0F, 4.0F, 4.0F);
	}
	@Override
	public ResourceLocation func_110775_a(BrachiosaurMMAEntity entity)
	{
		return TEXTURE;
	}	
	/**
	 * Each createRenderFor call returns a brand-new renderer, so no model is shared between
	 * managers.
	 */
	public static class Factory implements IRenderFactory<BrachiosaurMMAEntity>
	{
		@Override
		public MobRenderer<? super BrachiosaurMMAEntity, ? super BrachiosaurusMMAModel<BrachiosaurMMAEntity>> createRenderFor(EntityRendererManager manager)
		{
			return new BrachiosaurMMARenderer(manager);
		}
	}
}
