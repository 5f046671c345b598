/*
 * Forces a square of chunks around an entity through Forge's chunk manager, ticket owned by that
 * entity, and later releases it. forceAround records the center chunk per UUID so unforceAround
 * releases that same square even after the entity moves. Both do nothing outside a ServerWorld.
 */
package net.talsario.cartaddon.util;

import net.minecraft.entity.Entity;
import net.minecraft.util.math.ChunkPos;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.world.ForgeChunkManager;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class EntityChunkLoader {

    /**
     * Chunks forced on each side of the center; 1 gives a 3x3 square, e.g. center (4,-2) covers x
     * 3..5 and z -3..-1.
     */
    private static final int RADIUS = 1;

    private static final Map<UUID, ChunkPos> FORCED_CENTERS = new HashMap<>();

    public static void forceAround(Entity mob) {
        if (!(mob.field_70170_p instanceof ServerWorld)) return;
        ServerWorld world = (ServerWorld) mob.field_70170_p;
        ChunkPos center = new ChunkPos(mob.func_233580_cy_());
        // A repeat call overwrites the recorded center, so unforceAround releases only the latest
        // square.
        FORCED_CENTERS.put(mob.func_110124_au(), center);
        for (int x = -RADIUS; x <= RADIUS; x++) {
            for (int z = -RADIUS; z <= RADIUS; z++) {
                ForgeChunkManager.forceChunk(world, "cartaddon", mob,
                        center.field_77276_a + x, center.field_77275_b + z, true, true);
            }
        }
    }

    /**
     * Releases the square around the chunk recorded when forceAround ran, falling back to the
     * current position if none was recorded.
     */
    public static void unforceAround(Entity mob) {
        if (!(mob.field_70170_p instanceof ServerWorld)) return;
        ServerWorld world = (ServerWorld) mob.field_70170_p;
        ChunkPos center = FORCED_CENTERS.remove(mob.func_110124_au());
        if (center == null) center = new ChunkPos(mob.func_233580_cy_());
        for (int x = -RADIUS; x <= RADIUS; x++) {
            for (int z = -RADIUS; z <= RADIUS; z++) {
                // Passing false removes the ticket forceAround added with true; both pass true for
                // ticking so the tickets match.
                ForgeChunkManager.forceChunk(world, "cartaddon", mob,
                        center.field_77276_a + x, center.field_77275_b + z, false, true);
            }
        }
    }

    private EntityChunkLoader() {}
}
