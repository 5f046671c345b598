/*
 * Keeps one raid manager and one trainer spawner per server world, creating each on first use and
 * ticking both at the end of every server world tick.
 */
package net.talsario.cartaddon.events;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.talsario.cartaddon.raid.CartRaidManager;
import net.talsario.cartaddon.world.spawners.CartTrainerSpawner;

@Mod.EventBusSubscriber
public class CartRaidEvents
{
    private static final Map<ServerWorld, CartRaidManager> managers = new HashMap<>();
    private static final Map<ServerWorld, CartTrainerSpawner> trainerSpawners = new HashMap<>();

    @SubscribeEvent
    public static void onWorldTick(TickEvent.WorldTickEvent event)
    {
        // Filtering on the END phase runs each of them once per world tick; client worlds are
        // skipped.
        if (event.phase == TickEvent.Phase.END && !event.world.func_201670_d() && event.world instanceof ServerWorld)
        {
            managers.computeIfAbsent((ServerWorld) event.world, CartRaidManager::new).tick();
            trainerSpawners.computeIfAbsent((ServerWorld) event.world, world -> new CartTrainerSpawner()).tick((ServerWorld) event.world);
        }
    }

    /**
     * Uses the same map as the tick handler, so callers and the ticker share one manager per
     * world, even before that world's first tick.
     */
    public static CartRaidManager getManager(ServerWorld world)
    {
        return managers.computeIfAbsent(world, CartRaidManager::new);
    }
}
