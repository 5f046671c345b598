/*
 * Carries a circle centre (x, z), a radius and a biome id from server to client, where
 * ClientIslandACBiomeSync applies them. On the wire come three ints (centre x, centre z, radius),
 * then the biome id as a resource location. decode reads them back in that same order, which
 * Java's left-to-right evaluation of arguments keeps.
 */
package net.talsario.cartaddon.network;

import java.util.function.Supplier;

import net.minecraft.network.PacketBuffer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fml.network.NetworkEvent;

public class IslandACBiomeSyncPacket
{
    private final int centerX;
    private final int centerZ;
    private final int radius;
    private final ResourceLocation biomeId;

    public IslandACBiomeSyncPacket(int centerX, int centerZ, int radius, ResourceLocation biomeId)
    {
        this.centerX = centerX;
        this.centerZ = centerZ;
        this.radius = radius;
        this.biomeId = biomeId;
    }

    public static void encode(IslandACBiomeSyncPacket packet, PacketBuffer buffer)
    {
        buffer.writeInt(packet.centerX);
        buffer.writeInt(packet.centerZ);
        buffer.writeInt(packet.radius);
        buffer.func_192572_a(packet.biomeId);
    }

    public static IslandACBiomeSyncPacket decode(PacketBuffer buffer)
    {
        return new IslandACBiomeSyncPacket(buffer.readInt(), buffer.readInt(), buffer.readInt(), buffer.func_192575_l());
    }

    public static void handle(IslandACBiomeSyncPacket packet, Supplier<NetworkEvent.Context> supplier)
    {
        NetworkEvent.Context context = supplier.get();
        // The work is moved onto the main thread, and DistExecutor calls it only on a client
        // build, so the client-only class is not called on a dedicated server.
        context.enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> ClientIslandACBiomeSync.handle(packet)));
        context.setPacketHandled(true);
    }

    public int getCenterX()
    {
        return this.centerX;
    }

    public int getCenterZ()
    {
        return this.centerZ;
    }

    public int getRadius()
    {
        return this.radius;
    }

    public ResourceLocation getBiomeId()
    {
        return this.biomeId;
    }
}
