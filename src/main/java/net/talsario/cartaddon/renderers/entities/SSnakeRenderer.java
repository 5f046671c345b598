/*
 * Draws the snake marine as a humanoid with the snake model, the "s_snake" name passed to the base
 * class and a wings layer on top. Forge calls the nested Factory to build it, and render applies a
 * unit scale and then defers to HumanoidRenderer.
 */
package net.talsario.cartaddon.renderers.entities;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraftforge.fml.client.registry.IRenderFactory;
import net.talsario.cartaddon.entities.mobs.marines.SSnakeEntity;
import net.talsario.cartaddon.models.entities.mobs.humanoids.SSnakeModel;
import net.talsario.cartaddon.renderers.layers.entities.SSnakeWingsLayer;

import xyz.pixelatedw.mineminenomi.renderers.entities.HumanoidRenderer;

public class SSnakeRenderer extends HumanoidRenderer<SSnakeEntity, SSnakeModel<SSnakeEntity>> 
{

	public SSnakeRenderer(EntityRendererManager manager) 
	{
		super(manager, new SSnakeModel<>(), "s_snake");
		// The wings layer gets this renderer as its parent and is drawn after the body each frame.
		this.func_177094_a(new SSnakeWingsLayer<>(this));
	}

	@Override
	public void func_225623_a_(SSnakeEntity entity, float entityYaw, float partialTicks,  MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight)
	{
		// Scaling by 1 keeps the model at its own size, so no push or pop is needed around it.
		matrixStack.func_227862_a_(1f,1f,1f);
		super.func_225623_a_(entity, entityYaw, partialTicks, matrixStack, buffer, packedLight);
	}

	public static class Factory implements IRenderFactory 
	{
		public Factory() {}

		@Override
		public EntityRenderer createRenderFor(EntityRendererManager manager) 
		{
			return new SSnakeRenderer(manager);
		}
	}
}
