/*
 * Registers the Fell Stinger entity type through CartRegistry and, during client setup, binds a
 * renderer to it. FellStingerProjectile's firing constructor looks its type up here through get().
 */
package net.talsario.cartaddon.entities.projectiles.mushisuzumebachi;

import net.minecraft.entity.EntityType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.talsario.cartaddon.cartapi.CartRegistry;

import xyz.pixelatedw.mineminenomi.models.entities.projectiles.PillarModel;
import xyz.pixelatedw.mineminenomi.renderers.abilities.AbilityProjectileRenderer;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class SuzumebachiProjectiles
{
	
	/**
	 * The builder is passed as a supplier, so it runs only when CartRegistry invokes it. It uses
	 * FellStingerProjectile's (EntityType, World) constructor and the id cartaddon:fell_stinger.
	 */
	public static final RegistryObject<EntityType<FellStingerProjectile>> FELL_STINGER_PROJECTILE = CartRegistry.registerEntityType("Fell Stinger",
			() -> CartRegistry.createEntityType(FellStingerProjectile::new).func_220321_a(1F,1F)
			.func_206830_a("cartaddon:fell_stinger"));
	
	/**
	 * Client-only, so renderer classes are never loaded on a dedicated server. The class
	 * annotation places this listener on the mod event bus, where FMLClientSetupEvent is posted
	 * after registration, so get() resolves.
	 */
	@OnlyIn(Dist.CLIENT)
	@SubscribeEvent
	public static void registerEntityRenderers(FMLClientSetupEvent event)
	{
		// Draws the stinger as a white pillar model scaled 0.55, 0.55 and 0.4.
		RenderingRegistry.registerEntityRenderingHandler(FELL_STINGER_PROJECTILE.get(),
                new AbilityProjectileRenderer.Factory(new PillarModel()).setColor("#ffffff").setScale(0.55D, 0.55F, 0.4D));
	}
}
