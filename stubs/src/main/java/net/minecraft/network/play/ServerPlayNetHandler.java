// Stand-in for net.minecraft.network.play.ServerPlayNetHandler (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.network.play;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.network.IPacket;
import net.minecraft.network.play.server.SPlayerPositionLookPacket;

// The player's connection: packets sent to it are kept in order (nothing leaves the machine);
// teleports move the player.
public class ServerPlayNetHandler
{
    public final ServerPlayerEntity field_147369_b;
    private final List<IPacket<?>> sentPackets = new ArrayList<>();

    public ServerPlayNetHandler(ServerPlayerEntity player)
    {
        this.field_147369_b = player;
    }

    public void func_147359_a(IPacket<?> packet)
    {
        this.sentPackets.add(packet);
    }

    public void func_147364_a(double x, double y, double z, float yaw, float pitch)
    {
        this.field_147369_b.func_70012_b(x, y, z, yaw, pitch);
    }

    // The player is put at the coordinates given; the relative flags only shape what the client is told.
    public void func_175089_a(double x, double y, double z, float yaw, float pitch, Set<SPlayerPositionLookPacket.Flags> relative)
    {
        this.field_147369_b.func_70012_b(x, y, z, yaw, pitch);
    }
}
