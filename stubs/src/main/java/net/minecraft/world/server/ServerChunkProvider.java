// Stand-in for net.minecraft.world.server.ServerChunkProvider (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.world.server;

import net.minecraft.entity.Entity;
import net.minecraft.network.IPacket;
import net.minecraft.world.chunk.Chunk;

// Packets to watching players go nowhere here.
public class ServerChunkProvider
{
    private final ServerWorld world;

    public ServerChunkProvider(ServerWorld world)
    {
        this.world = world;
    }

    public Chunk func_225313_a(int chunkX, int chunkZ)
    {
        return this.world.func_212866_a_(chunkX, chunkZ);
    }

    /**
     * Empty here, while Minecraft sends the packet to each player tracking the entity.
     */
    public void func_217216_a(Entity entity, IPacket<?> packet)
    {
    }

    /**
     * Empty here, while Minecraft also sends the packet to the entity itself when it is a player.
     */
    public void func_217218_b(Entity entity, IPacket<?> packet)
    {
    }

    public void broadcast(Entity entity, IPacket<?> packet)
    {
        this.func_217216_a(entity, packet);
    }

    public void sendToAllTracking(Entity entity, IPacket<?> packet)
    {
        this.func_217216_a(entity, packet);
    }

    public void sendToTrackingAndSelf(Entity entity, IPacket<?> packet)
    {
        this.func_217218_b(entity, packet);
    }
}
