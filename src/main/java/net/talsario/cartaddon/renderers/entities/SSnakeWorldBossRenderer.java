/*
 * Draws the snake world boss with the same model, "s_snake" name and wings layer as the regular
 * snake renderer, so the two look alike and only the entity type differs. The nested Factory
 * builds it for Forge, and render applies a unit scale before calling the base render.
 */
package net.talsario.cartaddon.renderers.entities;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraftforge.fml.client.registry.IRenderFactory;
import net.talsario.cartaddon.entities.mobs.marines.worldboss.SSnakeWorldBossEntity;
import net.talsario.cartaddon.models.entities.mobs.humanoids.SSnakeModel;
import net.talsario.cartaddon.renderers.layers.entities.SSnakeWingsLayer;

import xyz.pixelatedw.mineminenomi.renderers.entities.HumanoidRenderer;

public class SSnakeWorldBossRenderer extends HumanoidRenderer<SSnakeWorldBossEntity, SSnakeModel<SSnakeWorldBossEntity>> 
{

	public SSnakeWorldBossRenderer(EntityRendererManager manager) 
	{
		super(manager, new SSnakeModel<>(), "s_snake");
		// The wings layer takes this renderer as its parent and is drawn after the body.
		this.func_177094_a(new SSnakeWingsLayer<>(this));
	}

	@Override
	public void func_225623_a_(SSnakeWorldBossEntity entity, float entityYaw, float partialTicks,  MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight)
	{
		// A unit scale leaves the pose as it is, so the boss is not drawn larger than the ordinary
		// snake.
		matrixStack.func_227862_a_(1f,1f,1f);
		super.func_225623_a_(entity, entityYaw, partialTicks, matrixStack, buffer, packedLight);
	}

	/**
	 * Forge calls createRenderFor with the renderer manager when it sets up entity renderers, and
	 * each call returns a new renderer.
	 */
	public static class Factory implements IRenderFactory 
	{
		public Factory() {}

		@Override
		public EntityRenderer createRenderFor(EntityRendererManager manager) 
		{
			return new SSnakeWorldBossRenderer(manager);
		}
	}
	
}
