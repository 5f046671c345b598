/*
 * Draws the special homie sun at normal size, raised 0.25 along Y, with a fixed texture and full
 * block light. It reads no ability state, so unlike the sun offense renderer its size stays
 * constant. The nested Factory builds it for Forge.
 */
package net.talsario.cartaddon.renderers.entities;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.client.registry.IRenderFactory;
import net.talsario.cartaddon.entities.mobs.ability.SpecialHomieSunEntity;
import net.talsario.cartaddon.models.abilities.SpecialHomieSunModel;

import xyz.pixelatedw.mineminenomi.renderers.entities.HumanoidRenderer;

@OnlyIn(Dist.CLIENT)
public class SpecialHomieSunRenderer extends HumanoidRenderer<SpecialHomieSunEntity, SpecialHomieSunModel<SpecialHomieSunEntity>> 
{

	private static final ResourceLocation TEXTURE = new ResourceLocation("cartaddon", "textures/models/special_homie_sun.png");

	public SpecialHomieSunRenderer(EntityRendererManager renderManager) 
	{
		super(renderManager, new SpecialHomieSunModel<>(), "special_homie_sun");
	}

	@Override
	public ResourceLocation func_110775_a(SpecialHomieSunEntity entity) 
	{
		return TEXTURE;
	}

	@Override
	public void scale(SpecialHomieSunEntity entity, MatrixStack matrixStack, float partialTickTime) 
	{
		// A unit scale means the 0.25 lift below is applied unchanged, in block units.
		matrixStack.func_227862_a_(1f, 1f, 1f);
		
		matrixStack.func_227861_a_(0, .25D, 0);
	}

	@Override
	protected int func_225624_a_(SpecialHomieSunEntity entity, BlockPos pos) 
	{
		// 15 is the top of the block light range, so the model ignores how dark its position is.
		return 15;
	}
	
	public static class Factory implements IRenderFactory<SpecialHomieSunEntity> 
	{

		@Override
		public EntityRenderer<? super SpecialHomieSunEntity> createRenderFor(EntityRendererManager manager) 
		{
			return new SpecialHomieSunRenderer(manager);
		}
		
	}
}
