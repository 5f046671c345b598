// Stand-in for xyz.pixelatedw.mineminenomi.packets.server.SSyncEntityStatsPacket (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.packets.server;

import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;

public class SSyncEntityStatsPacket
{
    private final int entityId;
    private final IEntityStats data;

    public SSyncEntityStatsPacket(int entityId, IEntityStats data)
    {
        this.entityId = entityId;
        this.data = data;
    }

    public int getEntityId()
    {
        return this.entityId;
    }

    public IEntityStats getData()
    {
        return this.data;
    }
}
