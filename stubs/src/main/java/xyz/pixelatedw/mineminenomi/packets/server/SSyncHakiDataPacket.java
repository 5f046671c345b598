// Stand-in for xyz.pixelatedw.mineminenomi.packets.server.SSyncHakiDataPacket (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.packets.server;

import xyz.pixelatedw.mineminenomi.data.entity.haki.IHakiData;

public class SSyncHakiDataPacket
{
    private final int entityId;
    private final IHakiData data;

    public SSyncHakiDataPacket(int entityId, IHakiData data)
    {
        this.entityId = entityId;
        this.data = data;
    }

    public int getEntityId()
    {
        return this.entityId;
    }

    public IHakiData getData()
    {
        return this.data;
    }
}
