/*
 * Draws the bisu steed ability entity through the humanoid renderer with a fixed texture, no extra
 * scaling and full brightness. Forge obtains instances through the nested factory.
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
import net.talsario.cartaddon.entities.mobs.ability.BisuSteedEntity;
import net.talsario.cartaddon.models.abilities.BisuSteedModel;

import xyz.pixelatedw.mineminenomi.renderers.entities.HumanoidRenderer;

@OnlyIn(Dist.CLIENT)
public class BisuSteedRenderer extends HumanoidRenderer<BisuSteedEntity, BisuSteedModel<BisuSteedEntity>>
{
	private static final ResourceLocation TEXTURE = new ResourceLocation("cartaddon", "textures/models/bisu_steed.png");
	
	public BisuSteedRenderer(EntityRendererManager manager)
	{
		super(manager, new BisuSteedModel(), "bisu_steed");
	}

	/**
	 * Returns the same texture for every entity, whatever its state.
	 */
	public ResourceLocation func_110775_a(BisuSteedEntity entity) 
	{
		return TEXTURE;
	}

	/**
	 * Empty override, so the scaling step applies no transform and the model draws at its own
	 * size.
	 */
	@Override
	public void scale(BisuSteedEntity entity, MatrixStack matrixStack, float partialTickTime)
	{
	}

	/**
	 * Reports block light 15, the maximum level, at every position, so the steed stays fully lit
	 * even in darkness.
	 */
	@Override
	protected int func_225624_a_(BisuSteedEntity entity, BlockPos blockPos) 
	{
		return 15;
	}
	
	/**
	 * Forge calls createRenderFor with the render manager to get a renderer for this entity type.
	 */
	public static class Factory implements IRenderFactory<BisuSteedEntity>
	{

		@Override
		public EntityRenderer<? super BisuSteedEntity> createRenderFor(EntityRendererManager manager)
		{
			return new BisuSteedRenderer(manager);
		}
		
	}
}
