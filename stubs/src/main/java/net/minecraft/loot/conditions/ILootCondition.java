// Stand-in for net.minecraft.loot.conditions.ILootCondition (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.loot.conditions;

import java.util.function.Predicate;

import net.minecraft.loot.LootConditionType;
import net.minecraft.loot.LootContext;

public interface ILootCondition extends Predicate<LootContext>
{
    /** The registered type whose serializer writes and reads this condition. */
    LootConditionType getConditionType();

    public interface IBuilder
    {
        ILootCondition build();
    }
}
