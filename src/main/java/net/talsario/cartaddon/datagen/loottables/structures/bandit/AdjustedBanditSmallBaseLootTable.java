package net.talsario.cartaddon.datagen.loottables.structures.bandit;

import net.minecraft.loot.LootTable;
import net.minecraft.loot.RandomValueRange;
import net.talsario.cartaddon.datagen.loottables.structures.AdjustedLootPools;
import org.apache.commons.lang3.tuple.Pair;

/**
 * Loot tables for the small bandit base: a supplies chest and a food chest. Each table's chest name is paired with its builder.
 */
public class AdjustedBanditSmallBaseLootTable
{
    /**
     * Returns one table builder per chest, each assembled fresh from AdjustedLootPools.
     */
    public static Pair<String, LootTable.Builder>[] getTables()
    {
        return getTables(RandomValueRange.func_215837_a(1, 3), RandomValueRange.func_215837_a(1, 3), RandomValueRange.func_215837_a(1, 3));
    }

    /**
     * The same supplies and food chests with other roll ranges for the weapons, the supplies and the
     * food.
     */
    public static Pair<String, LootTable.Builder>[] getTables(RandomValueRange weaponRolls, RandomValueRange supplyRolls, RandomValueRange foodRolls)
    {
        LootTable.Builder supplies = LootTable.func_216119_b()
                .func_216040_a(AdjustedLootPools.weapons(weaponRolls))
                .func_216040_a(AdjustedLootPools.supplies(supplyRolls));
        LootTable.Builder food = LootTable.func_216119_b()
                .func_216040_a(AdjustedLootPools.standardFood(foodRolls));

        // Raw array: Java cannot create an array of a parameterized type.
        return new Pair[] { Pair.of("supplies", supplies), Pair.of("food", food) };
    }
}
