// Stand-in for net.minecraftforge.common.world.ForgeChunkManager (Forge 1.16.5): holds only what this mod calls.
package net.minecraftforge.common.world;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import net.minecraft.entity.Entity;
import net.minecraft.world.server.ServerWorld;

/**
 * Keeps the chunks that mods hold loaded, per world, mod, owner entity and chunk.
 */
public class ForgeChunkManager
{
    private static final List<Ticket> TICKETS = new ArrayList<>();

    /**
     * Adds (add = true) or removes the ticket and tells whether the set of tickets changed.
     */
    public static synchronized boolean forceChunk(ServerWorld world, String modId, Entity owner, int chunkX, int chunkZ, boolean add, boolean ticking)
    {
        Ticket t = new Ticket(world, modId, owner, chunkX, chunkZ, ticking);
        // Only records the ticket in a list, so no chunk is loaded or kept loaded; Forge registers
        // the ticket with the world's chunk provider, which does load the chunk.
        return add ? !TICKETS.contains(t) && TICKETS.add(t) : TICKETS.remove(t);
    }

    public static synchronized boolean isForced(ServerWorld world, int chunkX, int chunkZ)
    {
        for (Ticket t : TICKETS)
        {
            if (t.world == world && t.chunkX == chunkX && t.chunkZ == chunkZ)
                return true;
        }
        return false;
    }

    private static final class Ticket
    {
        final ServerWorld world;
        final String modId;
        final Entity owner;
        final int chunkX;
        final int chunkZ;
        final boolean ticking;

        Ticket(ServerWorld world, String modId, Entity owner, int chunkX, int chunkZ, boolean ticking)
        {
            this.world = world;
            this.modId = modId;
            this.owner = owner;
            this.chunkX = chunkX;
            this.chunkZ = chunkZ;
            this.ticking = ticking;
        }

        @Override
        public boolean equals(Object o)
        {
            if (!(o instanceof Ticket))
                return false;
            Ticket t = (Ticket) o;
            return this.world == t.world && this.modId.equals(t.modId) && this.owner == t.owner && this.chunkX == t.chunkX && this.chunkZ == t.chunkZ && this.ticking == t.ticking;
        }

        @Override
        public int hashCode()
        {
            return Objects.hash(this.modId, this.chunkX, this.chunkZ, this.ticking);
        }
    }
}
