// Stand-in for xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.data.entity.entitystats;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.entity.LivingEntity;

public class EntityStatsCapability
{
    private static final Map<LivingEntity, IEntityStats> DATA = new WeakHashMap<>();

    public static IEntityStats get(LivingEntity entity)
    {
        synchronized (DATA)
        {
            return DATA.computeIfAbsent(entity, EntityStatsBase::new);
        }
    }
}
