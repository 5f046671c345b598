/*
 * Renders VenomDemonMMAEntity on the client. The nested Factory constructs the renderer, which
 * draws a VenomDemonMMAModel with the venom_demon_mma.png texture and passes a factor of 4 on
 * every axis.
 */
package net.talsario.cartaddon.renderers.entities.kirinmma;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.client.registry.IRenderFactory;
import net.talsario.cartaddon.entities.mobs.ability.kirin.VenomDemonMMAEntity;
import net.talsario.cartaddon.models.abilities.VenomDemonMMAModel;

@OnlyIn(Dist.CLIENT)
public class VenomDemonMMARenderer extends MobRenderer<VenomDemonMMAEntity, VenomDemonMMAModel<VenomDemonMMAEntity>>
{
	/**
	 * Static and final, so one ResourceLocation is built at class load and returned for every
	 * entity.
	 */
	private static final ResourceLocation TEXTURE = new ResourceLocation("cartaddon", "textures/models/venom_demon_mma.png");

	public VenomDemonMMARenderer(EntityRendererManager renderManager)
	{
		super(renderManager, new VenomDemonMMAModel<>(), 0.5F);
	}
	@Override
	protected void func_225620_a_(VenomDemonMMAEntity entity, MatrixStack matrixStack, float partialTickTime)
	{
		// Fixed 4.0F on x, y and z regardless of entity or partial tick. Change all three together
		// to keep the model proportional.
		matrixStack.func_227862_a_(4.0F, 4.0F, 4.0F);
	}
	@Override
	public ResourceLocation func_110775_a(VenomDemonMMAEntity entity)
	{
		return TEXTURE;
	}	
	public static class Factory implements IRenderFactory<VenomDemonMMAEntity>
	{
		@Override
		public MobRenderer<? super VenomDemonMMAEntity, ? super VenomDemonMMAModel<VenomDemonMMAEntity>> createRenderFor(EntityRendererManager manager)
		{
			return new VenomDemonMMARenderer(manager);
		}
	}
}
