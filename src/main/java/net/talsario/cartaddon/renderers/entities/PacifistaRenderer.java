package net.talsario.cartaddon.renderers.entities;

import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.entity.CreatureEntity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.client.registry.IRenderFactory;

import xyz.pixelatedw.mineminenomi.models.entities.mobs.humanoids.PacifistaModel;
import xyz.pixelatedw.mineminenomi.renderers.entities.HumanoidRenderer;

/**
 * Draws a pacifista with the base mod's PacifistaModel at the scale and under the texture name it
 * is registered with.
 */
@OnlyIn(Dist.CLIENT)
public class PacifistaRenderer<T extends CreatureEntity> extends HumanoidRenderer<T, PacifistaModel<T>>
{

	public PacifistaRenderer(EntityRendererManager manager, PacifistaModel<T> model, float scale, String texture)
	{
		super(manager, model, scale, texture);
	}

	/**
	 * Builds one named pacifista renderer from a model, a scale and a texture name.
	 */
	public interface Creator<T extends CreatureEntity>
	{
		EntityRenderer<? super T> create(EntityRendererManager manager, PacifistaModel<T> model, float scale, String texture);
	}

	/**
	 * Holds the model, scale and texture name, and hands the same values to every renderer it
	 * creates.
	 */
	public static class Factory<T extends CreatureEntity> implements IRenderFactory<T>
	{

		private final PacifistaModel<T> model;
		private final float scale;
		private final String texture;
		private final Creator<T> renderer;

		public Factory(PacifistaModel<T> model, float scale, String texture, Creator<T> renderer)
		{
			this.model = model;
			this.scale = scale;
			this.texture = texture;
			this.renderer = renderer;
		}

		@Override
		public EntityRenderer<? super T> createRenderFor(EntityRendererManager manager)
		{
			return this.renderer.create(manager, this.model, this.scale, this.texture);
		}
	}
}
