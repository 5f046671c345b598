// Stand-in for xyz.pixelatedw.mineminenomi.data.entity.devilfruit.DevilFruitCapability (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.data.entity.devilfruit;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.entity.LivingEntity;

public class DevilFruitCapability
{
    private static final Map<LivingEntity, IDevilFruit> DATA = new WeakHashMap<>();

    public static IDevilFruit get(LivingEntity entity)
    {
        synchronized (DATA)
        {
            return DATA.computeIfAbsent(entity, key -> new DevilFruitBase());
        }
    }
}
