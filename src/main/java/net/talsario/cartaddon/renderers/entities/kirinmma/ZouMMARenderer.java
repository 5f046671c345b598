/*
 * Client-only renderer for ZouMMAEntity, created through the nested Factory. Each renderer owns a
 * ZouMMAModel, returns one constant texture, and passes 4.0F on every axis to the matrix stack.
 */
package net.talsario.cartaddon.renderers.entities.kirinmma;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.client.registry.IRenderFactory;
import net.talsario.cartaddon.entities.mobs.ability.kirin.ZouMMAEntity;
import net.talsario.cartaddon.models.abilities.ZouMMAModel;

@OnlyIn(Dist.CLIENT)
public class ZouMMARenderer extends MobRenderer<ZouMMAEntity, ZouMMAModel<ZouMMAEntity>>
{
	private static final ResourceLocation TEXTURE = new ResourceLocation("cartaddon", "textures/models/zou_mma.png");

	public ZouMMARenderer(EntityRendererManager renderManager)
	{
		// Shadow size 0.5F is a fixed value set here, separate from the factor passed in
		// func_225620_a_.
		super(renderManager, new ZouMMAModel<>(), 0.5F);
	}
	@Override
	protected void func_225620_a_(ZouMMAEntity entity, MatrixStack matrixStack, float partialTickTime)
	{
		matrixStack.func_227862_a_(4.0F, 4.0F, 4.0F);
	}
	@Override
	public ResourceLocation func_110775_a(ZouMMAEntity entity)
	{
		// Returns the same texture for every entity; the argument is unused.
		return TEXTURE;
	}	
	public static class Factory implements IRenderFactory<ZouMMAEntity>
	{
		@Override
		public MobRenderer<? super ZouMMAEntity, ? super ZouMMAModel<ZouMMAEntity>> createRenderFor(EntityRendererManager manager)
		{
			// Returns a new renderer per call; the Factory itself keeps nothing.
			return new ZouMMARenderer(manager);
		}
	}
}
