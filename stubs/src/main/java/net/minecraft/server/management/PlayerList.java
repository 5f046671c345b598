// Stand-in for net.minecraft.server.management.PlayerList (Minecraft 1.16.5): holds only the respawn step the mod's Clone and respawn handlers pass through.
package net.minecraft.server.management;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;

/**
 * The server's players.
 */
public class PlayerList
{
    private final MinecraftServer server;

    public PlayerList(MinecraftServer server)
    {
        this.server = server;
    }

    // Respawn: a new player for the same profile is cloned from the old one (after a death unless it left
    // the End), takes its place in the world, and the old one is removed.
    public ServerPlayerEntity func_232644_a_(ServerPlayerEntity player, boolean conqueredEnd)
    {
        ServerWorld world = player.func_71121_q();
        ServerPlayerEntity respawned = new ServerPlayerEntity(this.server, world, player.func_146103_bH());
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(respawned, player, !conqueredEnd));
        player.func_70106_y();
        world.removeEntity(player);
        world.func_217376_c(respawned);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(respawned, conqueredEnd));
        return respawned;
    }
}
