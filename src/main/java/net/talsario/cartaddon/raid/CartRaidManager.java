/*
 * Keeps the raids and boss events of one server world, refuses to start one within 150 blocks of
 * an active one of the same kind, and ticks all of them, dropping each once it reports inactive.
 * Raids and boss events draw ids from the single nextId counter, so no id appears in both maps.
 */
package net.talsario.cartaddon.raid;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.server.ServerWorld;

public class CartRaidManager {
    private final ServerWorld world;
    private final Map<Integer, CartRaid> raids = new HashMap<>();
    private final Map<Integer, CartBossEvent> bossEvents = new HashMap<>();
    private int nextId = 1;

    public CartRaidManager(ServerWorld world) {
        this.world = world;
    }

    public CartRaid tryStartRaid(BlockPos pos, int difficulty) {
        for (CartRaid raid : raids.values()) {
            // Only raids are compared here; a nearby boss event does not block a raid. The caller
            // receives null on rejection.
            if (raid.isActive() && raid.getCenter().func_218141_a(pos, 150.0D)) {
                // Reject if too close to another raid
                return null;
            }
        }
        // The raid is stored before start runs, and it is already started when returned.
        CartRaid newRaid = new CartRaid(nextId++, world, pos, difficulty);
        raids.put(newRaid.getId(), newRaid);
        newRaid.start();
        return newRaid;
    }

    /**
     * Returns null when an active boss event already sits within 150 blocks of pos, like tryStartRaid.
     */
    public CartBossEvent tryStartBossEvent(BlockPos pos, String bossName) {
        for (CartBossEvent event : bossEvents.values()) {
            if (event.isActive() && event.getCenter().func_218141_a(pos, 150.0D)) {
                return null;
            }
        }
        CartBossEvent newEvent = new CartBossEvent(nextId++, world, pos, bossName);
        bossEvents.put(newEvent.getId(), newEvent);
        newEvent.start();
        return newEvent;
    }

    public void tick() {
        raids.values().forEach(CartRaid::tick);
        bossEvents.values().forEach(CartBossEvent::tick);
        // Removal runs after all ticks, so a raid that ends during this tick is dropped in the
        // same call.
        raids.values().removeIf(r -> !r.isActive());
        bossEvents.values().removeIf(e -> !e.isActive());
    }
}
