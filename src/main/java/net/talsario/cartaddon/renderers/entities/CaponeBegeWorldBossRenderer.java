/*
 * Draws the Capone Bege world boss through the humanoid renderer at double size by wrapping the
 * base render in its own scale transform.
 */
package net.talsario.cartaddon.renderers.entities;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraftforge.fml.client.registry.IRenderFactory;
import net.talsario.cartaddon.entities.mobs.pirates.firetankpirates.CaponeBegeWorldBossEntity;
import net.talsario.cartaddon.models.entities.mobs.CaponeBegeModel;

import xyz.pixelatedw.mineminenomi.renderers.entities.HumanoidRenderer;

public class CaponeBegeWorldBossRenderer extends HumanoidRenderer<CaponeBegeWorldBossEntity, CaponeBegeModel<CaponeBegeWorldBossEntity>>
{

	public CaponeBegeWorldBossRenderer(EntityRendererManager renderManager) 
	{
		super(renderManager, new CaponeBegeModel(), "capone_bege");
	}
	
	public void func_225623_a_(CaponeBegeWorldBossEntity entity, float entityYaw, float partialRenderingTick, MatrixStack matrixStack, IRenderTypeBuffer bufferIn, int packedLightIn)
	{
		// One factor for all three axes: 2.0 doubles the width, height and depth of everything the
		// base render draws.
		float size = 2.0F;
		// Pushing first and popping after the base call limits the scaling to this entity; without
		// the pop, the 2x would compound onto later entities sharing the stack.
		matrixStack.func_227860_a_();
		matrixStack.func_227862_a_(size, size, size);
		super.func_225623_a_(entity, entityYaw, partialRenderingTick, matrixStack, bufferIn, packedLightIn);
		matrixStack.func_227865_b_();
	}
	
	public static class Factory implements IRenderFactory
	{

		@Override
		public EntityRenderer createRenderFor(EntityRendererManager manager)
		{
			return new CaponeBegeWorldBossRenderer(manager);
		}
		
	}

}
