/*
 * Registers the hook projectile's entity type through CartRegistry and attaches CartHookRenderer
 * to it during client setup. HOOK is deferred, so its get() is read only inside the setup event,
 * after registration.
 */
package net.talsario.cartaddon.entities.projectiles.hook;

import net.minecraft.entity.EntityType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.talsario.cartaddon.cartapi.CartRegistry;
import net.talsario.cartaddon.renderers.entities.CartHookRenderer;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class CartHookProjectiles {

	/**
	 * Unlike the other projectile types here, no size is set, so the builder's default dimensions
	 * apply.
	 */
	public static final RegistryObject<EntityType<CartHookProjectile>> HOOK = CartRegistry.registerEntityType("Hook", () -> CartRegistry.createEntityType(CartHookProjectile::new).func_206830_a("cartaddon:hook"));
	
	@OnlyIn(Dist.CLIENT)
    @SubscribeEvent
	public static void registerEntityRenderers(FMLClientSetupEvent event)
	{
		// The renderer factory takes no model or scale arguments, so all drawing is left to
		// CartHookRenderer.
		RenderingRegistry.registerEntityRenderingHandler(HOOK.get(), new CartHookRenderer.Factory());
	}
	
}
