package net.talsario.cartaddon.datagen.loottables.structures.marine;

import net.minecraft.loot.LootTable;
import net.minecraft.loot.RandomValueRange;
import net.talsario.cartaddon.datagen.loottables.structures.AdjustedLootPools;
import org.apache.commons.lang3.tuple.Pair;

/**
 * Loot tables for the small marine base: a supplies chest and a food chest. Each table's chest name is paired with its builder.
 */
public class AdjustedMarineSmallBaseLootTable
{
    /**
     * Marine weapons, supplies and food from AdjustedLootPools.
     */
    public static Pair<String, LootTable.Builder>[] getTables()
    {
        LootTable.Builder supplies = LootTable.func_216119_b()
                .func_216040_a(AdjustedLootPools.marineWeapons(RandomValueRange.func_215837_a(1, 3)))
                .func_216040_a(AdjustedLootPools.supplies(RandomValueRange.func_215837_a(1, 3)));
        LootTable.Builder food = LootTable.func_216119_b()
                .func_216040_a(AdjustedLootPools.standardFood(RandomValueRange.func_215837_a(2, 4)));

        // Raw array: Java cannot create an array of a parameterized type.
        return new Pair[] { Pair.of("supplies", supplies), Pair.of("food", food) };
    }
}
