package net.talsario.cartaddon.renderers.entities;

import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.talsario.cartaddon.entities.mobs.marines.PacifistaMarkTwoEntity;

import xyz.pixelatedw.mineminenomi.models.entities.mobs.humanoids.PacifistaModel;

/**
 * Draws the Pacifista Mark Two with the base mod's PacifistaModel at the scale and under the
 * texture name it is registered with ("pacifista_mark_two", so it does not pick up the base
 * mod's pacifista texture).
 */
@OnlyIn(Dist.CLIENT)
public class PacifistaMarkTwoRenderer<T extends PacifistaMarkTwoEntity> extends PacifistaRenderer<T>
{

	public PacifistaMarkTwoRenderer(EntityRendererManager manager, PacifistaModel<T> model, float scale, String texture)
	{
		super(manager, model, scale, texture);
	}

	public static class Factory<T extends PacifistaMarkTwoEntity> extends PacifistaRenderer.Factory<T>
	{

		public Factory(PacifistaModel<T> model, float scale, String texture)
		{
			super(model, scale, texture, PacifistaMarkTwoRenderer::new);
		}
	}
}
