// Stand-in for xyz.pixelatedw.mineminenomi.packets.server.entities.SUpdateColaAmountPacket (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.packets.server.entities;

import net.minecraft.entity.LivingEntity;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;

/**
 * Here the packet only records the entity's cola values and never encodes or sends them, unlike
 * the host mod's packet.
 */
public class SUpdateColaAmountPacket
{
    private int entityId;
    private int cola;
    private int maxCola;

    public SUpdateColaAmountPacket(LivingEntity entity)
    {
        IEntityStats props = EntityStatsCapability.get(entity);
        this.entityId = entity.func_145782_y();
        this.cola = props.getCola();
        this.maxCola = props.getMaxCola();
    }
}
