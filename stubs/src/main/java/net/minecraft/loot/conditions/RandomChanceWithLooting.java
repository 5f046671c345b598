// Stand-in for net.minecraft.loot.conditions.RandomChanceWithLooting (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.loot.conditions;

import net.minecraft.loot.LootContext;

public class RandomChanceWithLooting implements ILootCondition
{
    private final float chance;
    private final float lootingMultiplier;

    private RandomChanceWithLooting(float chance, float lootingMultiplier)
    {
        this.chance = chance;
        this.lootingMultiplier = lootingMultiplier;
    }

    // The stand-in's loot context carries no killer, so the looting level is 0.
    @Override
    public boolean test(LootContext context)
    {
        int looting = 0;
        return context.func_216032_b().nextFloat() < this.chance + looting * this.lootingMultiplier;
    }

    public static ILootCondition.IBuilder func_216003_a(float chance, float lootingMultiplier)
    {
        return () -> new RandomChanceWithLooting(chance, lootingMultiplier);
    }
}
