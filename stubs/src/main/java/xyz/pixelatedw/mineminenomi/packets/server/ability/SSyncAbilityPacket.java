// Stand-in for xyz.pixelatedw.mineminenomi.packets.server.ability.SSyncAbilityPacket (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.packets.server.ability;

import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;

public class SSyncAbilityPacket
{
    private final int entityId;
    private final IAbility data;

    public SSyncAbilityPacket(int entityId, IAbility data)
    {
        this.entityId = entityId;
        this.data = data;
    }

    public int getEntityId()
    {
        return this.entityId;
    }

    public IAbility getData()
    {
        return this.data;
    }
}
