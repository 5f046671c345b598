/*
 * Registers the jab rush projectile type and, on the client, binds its renderer during client
 * setup.
 */
package net.talsario.cartaddon.entities.projectiles.pole;

import net.minecraft.entity.EntityType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.talsario.cartaddon.cartapi.CartRegistry;
import net.talsario.cartaddon.renderers.abilities.PoleJabRenderer;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class PoleProjectiles
{

	/**
	 * The type is sized 1 by 1 and built with the id cartaddon:jab_rush inside a supplier, so it
	 * is only created when CartRegistry calls that supplier.
	 */
	public static final RegistryObject<EntityType<JabRushProjectile>> JAB_RUSH = CartRegistry.registerEntityType
			(
					"Jab Rush", 
					() -> CartRegistry.<JabRushProjectile>createEntityType(JabRushProjectile::new).func_220321_a(1, 1).func_220320_c().func_206830_a("cartaddon:jab_rush")
			);
	
	@SubscribeEvent
	@OnlyIn(Dist.CLIENT)
	public static void registerEntityRenderers(final FMLClientSetupEvent event)
	{
		// get() only works once the entity type is registered, which has happened by the time
		// client setup fires.
		RenderingRegistry.registerEntityRenderingHandler(JAB_RUSH.get(), new PoleJabRenderer.Factory());
	}
}
