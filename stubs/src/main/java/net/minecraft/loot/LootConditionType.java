// Stand-in for net.minecraft.loot.LootConditionType (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.loot;

import net.minecraft.loot.conditions.ILootCondition;

public class LootConditionType
{
    private final ILootSerializer<? extends ILootCondition> serializer;

    public LootConditionType(ILootSerializer<? extends ILootCondition> serializer)
    {
        this.serializer = serializer;
    }

    public ILootSerializer<? extends ILootCondition> getSerializer()
    {
        return this.serializer;
    }
}
