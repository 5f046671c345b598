// Stand-in for xyz.pixelatedw.mineminenomi.packets.server.SSyncAbilityDataPacket (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.packets.server;

import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;

public class SSyncAbilityDataPacket
{
    private final int entityId;
    private final IAbilityData data;

    public SSyncAbilityDataPacket(int entityId, IAbilityData data)
    {
        this.entityId = entityId;
        this.data = data;
    }

    public int getEntityId()
    {
        return this.entityId;
    }

    public IAbilityData getData()
    {
        return this.data;
    }
}
