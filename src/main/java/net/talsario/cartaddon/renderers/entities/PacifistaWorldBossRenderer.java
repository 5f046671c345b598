package net.talsario.cartaddon.renderers.entities;

import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.client.registry.IRenderFactory;
import net.talsario.cartaddon.entities.mobs.marines.worldboss.PacifistaWorldBossEntity;

import xyz.pixelatedw.mineminenomi.models.entities.mobs.humanoids.PacifistaModel;
import xyz.pixelatedw.mineminenomi.renderers.entities.HumanoidRenderer;

/**
 * Draws the Pacifista world boss with the base mod's PacifistaModel at the scale and under the
 * texture name it is registered with.
 */
@OnlyIn(Dist.CLIENT)
public class PacifistaWorldBossRenderer<T extends PacifistaWorldBossEntity> extends HumanoidRenderer<T, PacifistaModel<T>>
{

	public PacifistaWorldBossRenderer(EntityRendererManager manager, PacifistaModel<T> model, float scale, String texture)
	{
		super(manager, model, scale, texture);
	}

	/**
	 * Holds the model, scale and texture name, and hands the same values to every renderer it
	 * creates.
	 */
	public static class Factory<T extends PacifistaWorldBossEntity> implements IRenderFactory<T>
	{

		private final PacifistaModel<T> model;
		private final float scale;
		private final String texture;

		public Factory(PacifistaModel<T> model, float scale, String texture)
		{
			this.model = model;
			this.scale = scale;
			this.texture = texture;
		}

		@Override
		public EntityRenderer<? super T> createRenderFor(EntityRendererManager manager)
		{
			return new PacifistaWorldBossRenderer<>(manager, this.model, this.scale, this.texture);
		}
	}
}
