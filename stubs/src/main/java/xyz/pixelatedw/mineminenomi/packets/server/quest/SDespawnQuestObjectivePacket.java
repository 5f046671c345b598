// Stand-in for xyz.pixelatedw.mineminenomi.packets.server.quest.SDespawnQuestObjectivePacket (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.packets.server.quest;

import java.util.UUID;

public class SDespawnQuestObjectivePacket
{
    private final UUID playerId;
    private final int entityId;

    public SDespawnQuestObjectivePacket(UUID playerId, int entityId)
    {
        this.playerId = playerId;
        this.entityId = entityId;
    }
}
