package net.talsario.cartaddon.renderers.entities;

import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.talsario.cartaddon.entities.mobs.marines.worldboss.PacifistaWorldBossEntity;

import xyz.pixelatedw.mineminenomi.models.entities.mobs.humanoids.PacifistaModel;

/**
 * Draws the Pacifista world boss with the base mod's PacifistaModel at the scale and under the
 * texture name it is registered with.
 */
@OnlyIn(Dist.CLIENT)
public class PacifistaWorldBossRenderer<T extends PacifistaWorldBossEntity> extends PacifistaRenderer<T>
{

	public PacifistaWorldBossRenderer(EntityRendererManager manager, PacifistaModel<T> model, float scale, String texture)
	{
		super(manager, model, scale, texture);
	}

	public static class Factory<T extends PacifistaWorldBossEntity> extends PacifistaRenderer.Factory<T>
	{

		public Factory(PacifistaModel<T> model, float scale, String texture)
		{
			super(model, scale, texture, PacifistaWorldBossRenderer::new);
		}
	}
}
