// Stand-in for net.minecraft.client.network.play.ClientPlayNetHandler (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.client.network.play;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Keeps the player-list entries by player id.
 */
public class ClientPlayNetHandler
{
    private final Map<UUID, NetworkPlayerInfo> playerInfoMap = new HashMap<>();

    public NetworkPlayerInfo func_175102_a(UUID id)
    {
        return this.playerInfoMap.get(id);
    }
}
