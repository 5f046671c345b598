/*
 * Clears temporarily placed blocks after a delay in ticks. schedule queues world, position, block
 * and an absolute expiry tick. At the end of each server tick, onServerTick turns each expired
 * position to air if it still holds the scheduled block, then drops the entry either way.
 */
package net.talsario.cartaddon.events;

import java.util.Iterator;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "cartaddon")
public class BridgeVanishHandler
{
	/**
	 * A concurrent queue lets the tick loop remove entries through its iterator while schedule may
	 * add new ones.
	 */
	private static final Queue<VanishEntry> PENDING = new ConcurrentLinkedQueue<>();

	public static void schedule(ServerWorld world, BlockPos pos, Block placedBlock, int delayTicks)
	{
		// Expiry is absolute game time: scheduled at time 1000 with a delay of 40, the entry
		// clears at the first end-phase tick where game time is at least 1040.
		PENDING.add(new VanishEntry(world, pos.func_185334_h(), placedBlock, world.func_82737_E() + delayTicks));
	}

	@SubscribeEvent
	public static void onServerTick(TickEvent.ServerTickEvent event)
	{
		if (event.phase != TickEvent.Phase.END || PENDING.isEmpty())
			return;

		Iterator<VanishEntry> it = PENDING.iterator();
		while (it.hasNext())
		{
			VanishEntry entry = it.next();
			// Each entry is checked against the game time of its own world.
			if (entry.world.func_82737_E() >= entry.expiryTime)
			{
				// Only clear the block if it has not been replaced in the meantime
				if (entry.world.func_180495_p(entry.pos).func_177230_c() == entry.block)
					entry.world.func_175656_a(entry.pos, Blocks.field_150350_a.func_176223_P());
				// Expired entries are dropped even when the block was replaced, so that position
				// is never revisited.
				it.remove();
			}
		}
	}

	private static class VanishEntry
	{
		final ServerWorld world;
		final BlockPos pos;
		final Block block;
		final long expiryTime;

		VanishEntry(ServerWorld world, BlockPos pos, Block block, long expiryTime)
		{
			this.world = world;
			this.pos = pos;
			this.block = block;
			this.expiryTime = expiryTime;
		}
	}
}
