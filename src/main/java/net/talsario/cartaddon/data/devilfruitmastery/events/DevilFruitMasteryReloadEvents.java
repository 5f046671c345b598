/*
 * Whenever Forge fires AddReloadListenerEvent, the one shared manager instance is handed to the
 * event, so it takes part in that data reload alongside the game's own listeners.
 */
package net.talsario.cartaddon.data.devilfruitmastery.events;

import net.minecraftforge.event.AddReloadListenerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.talsario.cartaddon.data.devilfruitmastery.DevilFruitMasteryManager;

/**
 * Hooks the mastery definition manager into Forge's datapack reload system.
 */
@Mod.EventBusSubscriber(modid = "cartaddon", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class DevilFruitMasteryReloadEvents
{

	/**
	 * Private so the class is never instantiated; Forge reaches the static handler through the
	 * class annotation.
	 */
	private DevilFruitMasteryReloadEvents() {}

	@SubscribeEvent
	public static void onAddReloadListeners(AddReloadListenerEvent e)
	{
		// The same INSTANCE is added on every reload, so later calls to its getDefinition see
		// whatever that listener loaded.
		e.addListener(DevilFruitMasteryManager.INSTANCE);
		System.out.println("[DF MASTERY] Registered DevilFruitMasteryManager reload listener.");
	}

}
