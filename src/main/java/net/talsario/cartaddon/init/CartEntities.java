package net.talsario.cartaddon.init;

import net.talsario.cartaddon.cartapi.CartRegistry;
import net.minecraftforge.eventbus.api.IEventBus;

public class CartEntities 
{
	
	/**
	 * Attaches whatever entity types CartRegistry holds. This class declares none itself.
	 */
	public static void register(IEventBus bus) 
	{
		CartRegistry.ENTITY_TYPES.register(bus);
	}
}
