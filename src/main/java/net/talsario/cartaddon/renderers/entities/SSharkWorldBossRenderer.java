/*
 * Draws the shark world boss as a humanoid through the shared HumanoidRenderer, with the shark
 * model, the "s_shark" name handed to the base class and a wings layer added on top. Forge builds
 * it through the nested Factory, and each frame render applies a unit scale before handing off to
 * the base render.
 */
package net.talsario.cartaddon.renderers.entities;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraftforge.fml.client.registry.IRenderFactory;
import net.talsario.cartaddon.entities.mobs.marines.worldboss.SSharkWorldBossEntity;
import net.talsario.cartaddon.models.entities.mobs.humanoids.SSharkModel;
import net.talsario.cartaddon.renderers.layers.entities.SSharkWingsLayer;

import xyz.pixelatedw.mineminenomi.renderers.entities.HumanoidRenderer;

public class SSharkWorldBossRenderer extends HumanoidRenderer<SSharkWorldBossEntity, SSharkModel<SSharkWorldBossEntity>> 
{

	public SSharkWorldBossRenderer(EntityRendererManager manager) 
	{
		super(manager, new SSharkModel<>(), "s_shark");
		// The wings layer takes this renderer as its parent and is drawn after the body each
		// frame.
		this.func_177094_a(new SSharkWingsLayer<>(this));
	}

	@Override
	public void func_225623_a_(SSharkWorldBossEntity entity, float entityYaw, float partialTicks,  MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight)
	{
		// Scaling every axis by 1 leaves the pose unchanged, so the boss keeps the model's own
		// size.
		matrixStack.func_227862_a_(1f,1f,1f);
		super.func_225623_a_(entity, entityYaw, partialTicks, matrixStack, buffer, packedLight);
	}

	public static class Factory implements IRenderFactory 
	{
		public Factory() {}

		@Override
		public EntityRenderer createRenderFor(EntityRendererManager manager) 
		{
			return new SSharkWorldBossRenderer(manager);
		}
	}
	
}
