package net.talsario.cartaddon.datagen.loottables.structures.marine;

import net.minecraft.loot.LootTable;
import net.minecraft.loot.RandomValueRange;
import org.apache.commons.lang3.tuple.Pair;

/**
 * Loot tables for the marine battleship: supplies, food and captain chests. The large marine base's chests with more marine weapons and food rolls.
 */
public class AdjustedMarineBattleshipLootTables
{
    public static Pair<String, LootTable.Builder>[] getTables()
    {
        return AdjustedMarineLargeBaseLootTable.getTables(RandomValueRange.func_215837_a(3, 5), RandomValueRange.func_215837_a(3, 5), RandomValueRange.func_215837_a(1, 3));
    }
}
