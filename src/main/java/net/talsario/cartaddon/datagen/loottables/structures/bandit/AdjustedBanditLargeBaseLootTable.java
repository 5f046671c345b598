package net.talsario.cartaddon.datagen.loottables.structures.bandit;

import net.minecraft.loot.LootTable;
import net.minecraft.loot.RandomValueRange;
import net.talsario.cartaddon.datagen.loottables.structures.AdjustedLootPools;
import org.apache.commons.lang3.tuple.Pair;

/**
 * Loot tables for the large bandit base: supplies, food and leader chests. Each table's chest name is paired with its builder.
 */
public class AdjustedBanditLargeBaseLootTable
{
    /**
     * Returns one table builder per chest, each assembled fresh from AdjustedLootPools.
     */
    public static Pair<String, LootTable.Builder>[] getTables()
    {
        LootTable.Builder supplies = LootTable.func_216119_b()
                .func_216040_a(AdjustedLootPools.weapons(RandomValueRange.func_215837_a(2, 4)))
                .func_216040_a(AdjustedLootPools.supplies(RandomValueRange.func_215837_a(2, 4)));
        LootTable.Builder food = LootTable.func_216119_b()
                .func_216040_a(AdjustedLootPools.standardFood(RandomValueRange.func_215837_a(2, 4)))
                .func_216040_a(AdjustedLootPools.premiumFood(RandomValueRange.func_215837_a(0, 2)));
        LootTable.Builder captain = LootTable.func_216119_b()
                .func_216040_a(AdjustedLootPools.treasure(RandomValueRange.func_215837_a(1, 3)))
                .func_216040_a(AdjustedLootPools.fruits(RandomValueRange.func_215837_a(1, 2)));

        // Raw array: Java cannot create an array of a parameterized type.
        return new Pair[] { Pair.of("supplies", supplies), Pair.of("food", food), Pair.of("captain", captain) };
    }
}
