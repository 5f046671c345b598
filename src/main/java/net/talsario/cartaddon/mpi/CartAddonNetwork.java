/*
 * Sets up the mod's one network channel and sends the island biome sync to players near the
 * island. init registers four message types on CHANNEL and gives each the next id from a shared
 * counter, so a message's id depends on its place in init. Both sides must therefore register in
 * the same order. sendIslandACBiomeSync builds a single IslandACBiomeSyncPacket and sends it to
 * each player of the given world who stands close enough to the centre.
 */
package net.talsario.cartaddon.mpi;

import java.util.Optional;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.fml.network.NetworkDirection;
import net.minecraftforge.fml.network.NetworkRegistry;
import net.minecraftforge.fml.network.PacketDistributor;
import net.minecraftforge.fml.network.simple.SimpleChannel;
import net.talsario.cartaddon.mpi.Packets.ForceDimensionsPacket;
import net.talsario.cartaddon.network.IslandACBiomeSyncPacket;
import net.talsario.cartaddon.packets.client.CRequestSlot0Packet;
import net.talsario.cartaddon.packets.server.SSyncSlot0Packet;

/**
 * Forge SimpleChannel registration and client update helpers.
 */
public final class CartAddonNetwork
{
    private static final String PROTO = "1";
    /**
     * The client check and the server check both accept a peer only when its version string equals
     * PROTO, so changing PROTO shuts out a side that still has the old value.
     */
    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            new ResourceLocation("cartaddon", "main"),
            () -> PROTO,
            PROTO::equals,
            PROTO::equals
    );
    /**
     * Ids start at 0, so once init has run the four messages hold ids 0 to 3 in registration
     * order.
     */
    private static int id = 0;
    private static boolean initialized = false;

    private static int nextId()
    {
        return id++;
    }

    public static void init()
    {
        // A second call stops here; going on would register the same messages again under ids 4 to
        // 7.
        if (initialized)
        {
            return;
        }
        initialized = true;
        CHANNEL.registerMessage(nextId(), ForceDimensionsPacket.class,
                ForceDimensionsPacket::encode,
                ForceDimensionsPacket::decode,
                ForceDimensionsPacket::handle,
                Optional.of(NetworkDirection.PLAY_TO_CLIENT));
        CHANNEL.registerMessage(nextId(), IslandACBiomeSyncPacket.class,
                IslandACBiomeSyncPacket::encode,
                IslandACBiomeSyncPacket::decode,
                IslandACBiomeSyncPacket::handle,
                Optional.of(NetworkDirection.PLAY_TO_CLIENT));
        CHANNEL.registerMessage(nextId(), CRequestSlot0Packet.class,
                CRequestSlot0Packet::encode,
                CRequestSlot0Packet::decode,
                CRequestSlot0Packet::handle,
                Optional.of(NetworkDirection.PLAY_TO_SERVER));
        CHANNEL.registerMessage(nextId(), SSyncSlot0Packet.class,
                SSyncSlot0Packet::encode,
                SSyncSlot0Packet::decode,
                SSyncSlot0Packet::handle,
                Optional.of(NetworkDirection.PLAY_TO_CLIENT));
    }

    public static void sendIslandACBiomeSync(ServerWorld level, BlockPos centre, int radius, ResourceLocation biomeId)
    {
        // A null biome sends nothing to anyone.
        if (biomeId == null)
        {
            return;
        }

        IslandACBiomeSyncPacket packet = new IslandACBiomeSyncPacket(centre.func_177958_n(), centre.func_177952_p(), radius, biomeId);
        // Players up to 384 blocks past the edge of the circle get the packet. With radius 16 the
        // limit is 400 blocks, so 160000 is compared against the squared distance. The square fits
        // in an int only while radius + 384 is at most 46340.
        int syncDistance = radius + 384;
        int syncDistanceSq = syncDistance * syncDistance;
        for (ServerPlayerEntity player : level.func_217369_A())
        {
            double dx = player.func_226277_ct_() - (double) centre.func_177958_n();
            double dz = player.func_226281_cx_() - (double) centre.func_177952_p();
            // Only horizontal distance counts; a player's height plays no part.
            if (dx * dx + dz * dz <= syncDistanceSq)
            {
                CHANNEL.send(PacketDistributor.PLAYER.with(() -> player), packet);
            }
        }
    }

    private CartAddonNetwork()
    {
    }
}
