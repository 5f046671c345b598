/*
 * Subscribes, on the client only, to client ticks, players starting to track entities and
 * post-bounty events. The handler bodies contain no statements, and the held stack starts as the
 * empty item stack.
 */
package net.talsario.cartaddon.events;

import net.minecraft.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import xyz.pixelatedw.mineminenomi.api.events.stats.BountyEvent;

@Mod.EventBusSubscriber(Dist.CLIENT)
public class CartSyncEvents {
	private static ItemStack last = ItemStack.field_190927_a;

	@SubscribeEvent
	public static void onClientTick(TickEvent.ClientTickEvent event)
	{
	}

	@SubscribeEvent
	public static void onPlayerStartsTracking(PlayerEvent.StartTracking event)
	{
	}

	@SubscribeEvent
	public static void onBountyGained(BountyEvent.Post event) {
	}
}
