// Stand-in for xyz.pixelatedw.mineminenomi.packets.server.SSyncDevilFruitPacket (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.packets.server;

import xyz.pixelatedw.mineminenomi.data.entity.devilfruit.IDevilFruit;

public class SSyncDevilFruitPacket
{
    private final int entityId;
    private final IDevilFruit data;

    public SSyncDevilFruitPacket(int entityId, IDevilFruit data)
    {
        this.entityId = entityId;
        this.data = data;
    }

    public int getEntityId()
    {
        return this.entityId;
    }

    public IDevilFruit getData()
    {
        return this.data;
    }
}
