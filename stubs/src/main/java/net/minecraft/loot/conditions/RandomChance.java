// Stand-in for net.minecraft.loot.conditions.RandomChance (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.loot.conditions;

import net.minecraft.loot.LootContext;

public class RandomChance implements ILootCondition
{
    private final float chance;

    private RandomChance(float chance)
    {
        this.chance = chance;
    }

    @Override
    public boolean test(LootContext context)
    {
        return context.func_216032_b().nextFloat() < this.chance;
    }

    public static ILootCondition.IBuilder func_216004_a(float chance)
    {
        return () -> new RandomChance(chance);
    }
}
