/*
 * Gives the soot cloud projectile a renderer that draws no model of its own, so only the base
 * EntityRenderer behaviour applies. The texture lookup returns null, and the nested Factory, which
 * can reach the protected constructor, creates the renderer for Forge.
 */
package net.talsario.cartaddon.renderers.entities;

import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.client.registry.IRenderFactory;
import net.talsario.cartaddon.entities.projectiles.susu.GokuroProjectile.SootCloudEntity;

public class SootCloudRenderer extends EntityRenderer<SootCloudEntity>
{

	protected SootCloudRenderer(EntityRendererManager manager) 
	{
		super(manager);
	}

	@Override
	public ResourceLocation func_110775_a(SootCloudEntity entity) 
	{
		// Nothing here binds a texture, so none is supplied.
		return null;
	}
	
	public static class Factory implements IRenderFactory<SootCloudEntity> 
	{

		@Override
		public EntityRenderer<? super SootCloudEntity> createRenderFor(EntityRendererManager manager) 
		{
			return new SootCloudRenderer(manager);
		}
		
	}

}
