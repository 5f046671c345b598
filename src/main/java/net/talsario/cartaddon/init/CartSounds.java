/*
 * Declares six sound events through CartRegistry and hooks that registry's shared SOUNDS register
 * onto a mod event bus so the entries get registered.
 */
package net.talsario.cartaddon.init;

import net.minecraft.util.SoundEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.RegistryObject;
import net.talsario.cartaddon.cartapi.CartRegistry;

public class CartSounds 
{
	/**
	 * Each name is passed to CartRegistry.registerSound exactly as written, spaces and capitals
	 * included.
	 */
	public static final RegistryObject<SoundEvent> WAPU_SFX = CartRegistry.registerSound("Wapu");
	public static final RegistryObject<SoundEvent> RAIGO_CHARGING_SFX = CartRegistry.registerSound("Raigo Charging");
	public static final RegistryObject<SoundEvent> HAOSHOKU = CartRegistry.registerSound("Haoshoku Haki");
	public static final RegistryObject<SoundEvent> PARASITE_STRING = CartRegistry.registerSound("Parasite String");
	public static final RegistryObject<SoundEvent> BIRDCAGE = CartRegistry.registerSound("Birdcage");
	public static final RegistryObject<SoundEvent> TREMOR_CRACK = CartRegistry.registerSound("Tremor Crack");

	public static void register(IEventBus bus)
	{
		// Calling this static method first initializes the class, so all six registerSound calls
		// above have run before SOUNDS is attached.
		CartRegistry.SOUNDS.register(bus);
	}
}
