// Stand-in for xyz.pixelatedw.mineminenomi.data.entity.quests.QuestDataCapability (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.data.entity.quests;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.entity.LivingEntity;

public class QuestDataCapability
{
    private static final Map<LivingEntity, IQuestData> DATA = new WeakHashMap<>();

    public static IQuestData get(LivingEntity player)
    {
        synchronized (DATA)
        {
            return DATA.computeIfAbsent(player, key -> new QuestDataBase());
        }
    }
}
