/*
 * Removes a killed infamous target's tracked record from the world-wide NPC data for the given
 * server world.
 */
package net.talsario.cartaddon.events;

import net.minecraft.world.server.ServerWorld;
import net.talsario.cartaddon.api.poi.IInfamousTarget;
import net.talsario.cartaddon.data.world.CartNPCWorldData;

import xyz.pixelatedw.mineminenomi.data.world.EventsWorldData;

public class CartPOIHandler 
{
	
	public static void killInfamousTarget(ServerWorld world, IInfamousTarget mob)
	{
		CartNPCWorldData npcWorldData = CartNPCWorldData.get();
		EventsWorldData.get();
		npcWorldData.removeTrackedMob(world, mob.getTrackedData());
	}
}
