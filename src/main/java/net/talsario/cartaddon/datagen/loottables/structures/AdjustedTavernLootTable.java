package net.talsario.cartaddon.datagen.loottables.structures;

import net.minecraft.item.Items;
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
     * Returns one table builder per chest, each assembled fresh from the static pool builders below.
     */
    public static Pair<String, LootTable.Builder>[] getTables()
    {
        LootTable.Builder bar = LootTable.func_216119_b()
                .func_216040_a(DRINKS);
        LootTable.Builder food = LootTable.func_216119_b()
                .func_216040_a(FOOD_STANDARD)
                .func_216040_a(FOOD_PREMIUM);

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

    /**
     * Everyday food; every entry sets a count.
     */
    private static final LootPool.Builder FOOD_STANDARD = LootPool.func_216096_a()
            .name("cartaddon:standard_food")
            .func_216046_a(RandomValueRange.func_215837_a(2, 4))
            .func_216045_a(ItemLootEntry.func_216168_a(Items.field_151025_P).func_216086_a(100).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(2, 5))))
            .func_216045_a(ItemLootEntry.func_216168_a(Items.field_151009_A).func_216086_a(80).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(1, 3))))
            .func_216045_a(ItemLootEntry.func_216168_a(Items.field_185165_cW).func_216086_a(80).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(1, 3))))
            .func_216045_a(ItemLootEntry.func_216168_a(Items.field_196086_aW).func_216086_a(50).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(1, 3))))
            .func_216045_a(ItemLootEntry.func_216168_a(ModItems.TANGERINE.get()).func_216086_a(50).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(1, 3))))
            .func_216045_a(ItemLootEntry.func_216168_a(ModItems.COLA.get()).func_216086_a(30).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(1, 3))))
            ;

    /**
     * Better food and drink; the roll range may start at 0.
     */
    private static final LootPool.Builder FOOD_PREMIUM = LootPool.func_216096_a()
            .name("cartaddon:premium_food")
            .func_216046_a(RandomValueRange.func_215837_a(0, 2))
            .func_216045_a(ItemLootEntry.func_216168_a(Items.field_196102_ba).func_216086_a(80).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(1, 4))))
            .func_216045_a(ItemLootEntry.func_216168_a(ModItems.ULTRA_COLA.get()).func_216086_a(40).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(1, 2))))
            .func_216045_a(ItemLootEntry.func_216168_a(ModItems.BOTTLE_OF_RUM.get()).func_216086_a(60).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(1, 2))))
            .func_216045_a(ItemLootEntry.func_216168_a(ModItems.SAKE_BOTTLE.get()).func_216086_a(60))
            .func_216045_a(ItemLootEntry.func_216168_a(ModItems.SEA_KING_MEAT.get()).func_216086_a(30))
            .func_216045_a(ItemLootEntry.func_216168_a(CartItems.CONSUMABLES_BOX.get()).func_216086_a(20))
            ;

}
