/*
 * Registers the new venom road projectile entity type with a 2 by 2 size under a fixed registry
 * id. On client setup it attaches the renderer factory for that type. The class listens on the mod
 * event bus, so the handler runs during mod loading and not during gameplay.
 */
package net.talsario.cartaddon.entities.projectiles.dokuextra;

import net.minecraft.entity.EntityType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.talsario.cartaddon.cartapi.CartRegistry;
import net.talsario.cartaddon.renderers.abilities.dokuextra.NewVenomRoadRenderer;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class NewDokuProjectiles
{
	
	/**
	 * The supplier is deferred, so the type is built only when the registry fires, not when this
	 * class loads.
	 */
	public static final RegistryObject<EntityType<NewVenomRoadProjectile>> NEW_VENOM_ROAD		= CartRegistry.registerEntityType(  "New Venom Road", 
	  		() -> CartRegistry.createEntityType(NewVenomRoadProjectile::new)
	   		.func_220321_a	(2,2)
	   		.func_206830_a	("cartaddon:new_venom_road"));
	
	@SubscribeEvent
	@OnlyIn(Dist.CLIENT)
	public static void registerEntityRenderers(FMLClientSetupEvent event)
	{
	   // Waits for client setup because get() on the registry object only works once registration
	   // has finished, and renderer binding is client-only.
	   RenderingRegistry.registerEntityRenderingHandler(NEW_VENOM_ROAD.get(), new NewVenomRoadRenderer.Factory()); 

	}
	
}
