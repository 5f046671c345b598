// Stand-in for net.minecraft.loot.conditions.KilledByPlayer (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.loot.conditions;

import net.minecraft.loot.LootContext;

public class KilledByPlayer implements ILootCondition
{
    private static final KilledByPlayer INSTANCE = new KilledByPlayer();

    // The stand-in's loot context carries no killer, so a roll counts as a kill by a player.
    @Override
    public boolean test(LootContext context)
    {
        return true;
    }

    public static ILootCondition.IBuilder func_215994_b()
    {
        return () -> INSTANCE;
    }
}
