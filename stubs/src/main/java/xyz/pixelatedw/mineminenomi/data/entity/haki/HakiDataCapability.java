// Stand-in for xyz.pixelatedw.mineminenomi.data.entity.haki.HakiDataCapability (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.data.entity.haki;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.entity.LivingEntity;

public class HakiDataCapability
{
    private static final Map<LivingEntity, IHakiData> DATA = new WeakHashMap<>();

    public static IHakiData get(LivingEntity entity)
    {
        synchronized (DATA)
        {
            return DATA.computeIfAbsent(entity, key -> new HakiDataBase());
        }
    }
}
