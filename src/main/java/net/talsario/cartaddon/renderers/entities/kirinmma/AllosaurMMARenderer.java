/*
 * Supplies the client-side renderer for AllosaurMMAEntity. The nested Factory builds one on
 * request, and each renderer pairs a fresh AllosaurusMMAModel with a single fixed texture.
 * func_225620_a_ passes a uniform factor of 4 to the matrix stack for every entity drawn.
 */
package net.talsario.cartaddon.renderers.entities.kirinmma;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.client.registry.IRenderFactory;
import net.talsario.cartaddon.entities.mobs.ability.kirin.AllosaurMMAEntity;
import net.talsario.cartaddon.models.abilities.AllosaurusMMAModel;

@OnlyIn(Dist.CLIENT)
public class AllosaurMMARenderer extends MobRenderer<AllosaurMMAEntity, AllosaurusMMAModel<AllosaurMMAEntity>>
{
	/**
	 * Resolves to textures/models/allosaur_mma.png in the cartaddon namespace. It is static, so
	 * every instance shares it and all entities of this type use the same texture.
	 */
	private static final ResourceLocation TEXTURE = new ResourceLocation("cartaddon", "textures/models/allosaur_mma.png");
	
	public AllosaurMMARenderer(EntityRendererManager renderManager)
	{
		// 0.5F is the MobRenderer shadow size. The model is built once per renderer and reused for
		// every draw.
		super(renderManager, new AllosaurusMMAModel<>(), 0.5F);
	}
	
	@Override
	protected void func_225620_a_(AllosaurMMAEntity entity, MatrixStack matrixStack, float partialTickTime)
	{
		matrixStack.func_227862_a_(4.0F, 4.0F, 4.0F);
	}

	@Override
	public ResourceLocation func_110775_a(AllosaurMMAEntity entity)
	{
		return TEXTURE;
	}
	
	public static class Factory implements IRenderFactory<AllosaurMMAEntity>
	{
		@Override
		public MobRenderer<? super AllosaurMMAEntity, ? super AllosaurusMMAModel<AllosaurMMAEntity>> createRenderFor(EntityRendererManager manager)
		{
			return new AllosaurMMARenderer(manager);
		}
	}
}
