// Stand-in for xyz.pixelatedw.mineminenomi.data.conditions.RandomizedFruitsCondition (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.data.conditions;

import net.minecraft.loot.LootContext;
import net.minecraft.loot.conditions.ILootCondition;

public class RandomizedFruitsCondition implements ILootCondition
{
    @Override
    public boolean test(LootContext context)
    {
        return false;
    }

    public static ILootCondition.IBuilder builder()
    {
        return RandomizedFruitsCondition::new;
    }
}
