package net.talsario.cartaddon.datagen.loottables.structures;

import net.minecraft.loot.ItemLootEntry;
import net.minecraft.loot.LootPool;
import net.minecraft.loot.LootTable;
import net.minecraft.loot.RandomValueRange;
import net.minecraft.loot.functions.SetCount;
import net.talsario.cartaddon.init.CartItems;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.data.functions.SetBellyInPouchFunction;
import xyz.pixelatedw.mineminenomi.init.ModItems;

/**
 * Loot tables for the tavern: the bar's drinks and its kitchen. Each table's chest name is paired with its builder.
 */
public class AdjustedTavernLootTable
{
    /**
     * Returns one table builder per chest, each assembled fresh from AdjustedLootPools and the drinks pool below.
     */
    public static Pair<String, LootTable.Builder>[] getTables()
    {
        LootTable.Builder bar = LootTable.func_216119_b()
                .func_216040_a(DRINKS);
        LootTable.Builder food = LootTable.func_216119_b()
                .func_216040_a(AdjustedLootPools.standardFood(RandomValueRange.func_215837_a(2, 4)))
                .func_216040_a(AdjustedLootPools.premiumFood(RandomValueRange.func_215837_a(0, 2)));

        // Raw array: Java cannot create an array of a parameterized type.
        return new Pair[] { Pair.of("bar", bar), Pair.of("food", food) };
    }

    /**
     * What the bar keeps behind the counter.
     */
    private static final LootPool.Builder DRINKS = LootPool.func_216096_a()
            .name("cartaddon:drinks")
            .func_216046_a(RandomValueRange.func_215837_a(2, 4))
            .func_216045_a(ItemLootEntry.func_216168_a(ModItems.BOTTLE_OF_RUM.get()).func_216086_a(100).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(1, 3))))
            .func_216045_a(ItemLootEntry.func_216168_a(ModItems.SAKE_BOTTLE.get()).func_216086_a(100).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(1, 2))))
            .func_216045_a(ItemLootEntry.func_216168_a(ModItems.COLA.get()).func_216086_a(60).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(1, 3))))
            .func_216045_a(ItemLootEntry.func_216168_a(ModItems.ULTRA_COLA.get()).func_216086_a(20))
            .func_216045_a(ItemLootEntry.func_216168_a(ModItems.BELLY_POUCH.get()).func_216086_a(40).func_212841_b_(SetBellyInPouchFunction.builder(RandomValueRange.func_215837_a(5, 30))))
            .func_216045_a(ItemLootEntry.func_216168_a(CartItems.CONSUMABLES_BOX.get()).func_216086_a(15))
            ;
}
