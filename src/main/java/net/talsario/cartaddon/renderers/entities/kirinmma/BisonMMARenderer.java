/*
 * Draws BisonMMAEntity on the client with a BisonMMAModel and one fixed texture, passing a uniform
 * 4.0F through func_225620_a_. The nested Factory is where new renderers are built.
 */
package net.talsario.cartaddon.renderers.entities.kirinmma;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.client.registry.IRenderFactory;
import net.talsario.cartaddon.entities.mobs.ability.kirin.BisonMMAEntity;
import net.talsario.cartaddon.models.abilities.BisonMMAModel;

/**
 * Marked for the client distribution only, so code that runs on a dedicated server must not load
 * this class.
 */
@OnlyIn(Dist.CLIENT)
public class BisonMMARenderer extends MobRenderer<BisonMMAEntity, BisonMMAModel<BisonMMAEntity>>
{
	private static final ResourceLocation TEXTURE = new ResourceLocation("cartaddon", "textures/models/bison_mma.png");

	public BisonMMARenderer(EntityRendererManager renderManager)
	{
		// The 0.5F argument is the shadow size MobRenderer uses under the entity.
		super(renderManager, new BisonMMAModel<>(), 0.5F);
	}
	@Override
	protected void func_225620_a_(BisonMMAEntity entity, MatrixStack matrixStack, float partialTickTime)
	{
		matrixStack.func_227862_a_(4.0F, 4.0F, 4.0F);
	}
	@Override
	public ResourceLocation func_110775_a(BisonMMAEntity entity)
	{
		return TEXTURE;
	}	
	public static class Factory implements IRenderFactory<BisonMMAEntity>
	{
		@Override
		public MobRenderer<? super BisonMMAEntity, ? super BisonMMAModel<BisonMMAEntity>> createRenderFor(EntityRendererManager manager)
		{
			return new BisonMMARenderer(manager);
		}
	}
}
