/*
 * Registers the foxfire ball and foxfire explosion projectile types, and on client setup binds
 * each to a glowing sphere renderer. FoxfireExplosionProjectile builds itself with FOXFIRE_SPHERE,
 * so that field is the one to change for the explosion projectile.
 */
package net.talsario.cartaddon.entities.projectiles.inukitsune;

import net.minecraft.entity.EntityType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.talsario.cartaddon.cartapi.CartRegistry;

import xyz.pixelatedw.mineminenomi.models.abilities.SphereModel;
import xyz.pixelatedw.mineminenomi.renderers.abilities.AbilityProjectileRenderer;

@SuppressWarnings({ "rawtypes", "unused" })
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class InuKitsuneProjectiles 
{
	public static final RegistryObject<EntityType<FoxfireBallProjectile>> FOXFIRE_BALL = CartRegistry.registerEntityType
	(
 		"Foxfire Ball",
 		() -> CartRegistry.createEntityType(FoxfireBallProjectile::new).func_220320_c().func_220321_a(3.0f, 3.0f).func_206830_a("cartaddon:foxfire_ball")
 	);
	
	// The field is named FOXFIRE_SPHERE, but the registered name is "Foxfire Explosion" and the id
	// is foxfire_explosion.
	public static final RegistryObject<EntityType<FoxfireExplosionProjectile>> FOXFIRE_SPHERE = CartRegistry.registerEntityType
	(
 		"Foxfire Explosion",
 		() -> CartRegistry.createEntityType(FoxfireExplosionProjectile::new).func_220320_c().func_220321_a(0.5f, 0.5f).func_206830_a("cartaddon:foxfire_explosion")
 	);
	
	// Client only, so dedicated servers never load this renderer setup.
	@OnlyIn(Dist.CLIENT)
	@SubscribeEvent
	public static void registerEntityRenderers(FMLClientSetupEvent event)
 	{
		// Both renderers use the color "#1edafe" and differ only in scale: 8.0 for the ball and
		// 3.0 for the explosion.
		RenderingRegistry.registerEntityRenderingHandler(FOXFIRE_BALL.get(), new AbilityProjectileRenderer.Factory(new SphereModel()).setColor("#1edafe").setScale(8.0d).setGlowing());
		RenderingRegistry.registerEntityRenderingHandler(FOXFIRE_SPHERE.get(), new AbilityProjectileRenderer.Factory(new SphereModel()).setColor("#1edafe").setScale(3.0d).setGlowing());
	}
}
