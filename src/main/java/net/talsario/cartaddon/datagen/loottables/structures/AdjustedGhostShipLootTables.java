package net.talsario.cartaddon.datagen.loottables.structures;

import net.minecraft.loot.LootTable;
import net.minecraft.loot.RandomValueRange;
import org.apache.commons.lang3.tuple.Pair;

/**
 * Loot tables for the ghost ship: abandoned supplies and its captain's chest. Each table's chest name is paired with its builder.
 */
public class AdjustedGhostShipLootTables
{
    /**
     * Returns one table builder per chest, each assembled fresh from AdjustedLootPools.
     */
    public static Pair<String, LootTable.Builder>[] getTables()
    {
        LootTable.Builder supplies = LootTable.func_216119_b()
                .func_216040_a(AdjustedLootPools.weapons(RandomValueRange.func_215837_a(1, 3)))
                .func_216040_a(AdjustedLootPools.supplies(RandomValueRange.func_215837_a(1, 4)));
        LootTable.Builder captain = LootTable.func_216119_b()
                .func_216040_a(AdjustedLootPools.treasure(RandomValueRange.func_215837_a(1, 4)))
                .func_216040_a(AdjustedLootPools.fruits(RandomValueRange.func_215837_a(1, 2)));

        // Raw array: Java cannot create an array of a parameterized type.
        return new Pair[] { Pair.of("supplies", supplies), Pair.of("captain", captain) };
    }
}
