package net.talsario.cartaddon.datagen.loottables.structures;

import net.minecraft.loot.LootTable;
import net.minecraft.loot.RandomValueRange;
import net.talsario.cartaddon.datagen.loottables.structures.bandit.AdjustedBanditSmallBaseLootTable;
import org.apache.commons.lang3.tuple.Pair;

/**
 * Loot tables for the marine and bandit camps (the same tables, written once per camp): a supplies chest and a food chest. The small bandit base's chests with fewer weapon and supply rolls.
 */
public class AdjustedCampLootTable
{
    public static Pair<String, LootTable.Builder>[] getTables()
    {
        return AdjustedBanditSmallBaseLootTable.getTables(RandomValueRange.func_215837_a(1, 2), RandomValueRange.func_215837_a(1, 2), RandomValueRange.func_215837_a(1, 3));
    }
}
