/*
 * Builds loot-table data for grave structures: one table, "supplies", made from four named pools
 * of items. The pools are static builders filled in when the class loads, so they already exist
 * when getTables runs and passes them to the table builder. Each pool draws a random number of
 * rolls from its range. Each roll picks one entry by the integer weight given to that entry. Some
 * entries also get a random stack size. Callers get the table paired with its name, to be written
 * out elsewhere.
 */
package net.talsario.cartaddon.datagen.loottables.structures.grave;

import net.minecraft.item.Items;
import net.minecraft.loot.ItemLootEntry;
import net.minecraft.loot.LootPool;
import net.minecraft.loot.LootTable;
import net.minecraft.loot.RandomValueRange;
import net.minecraft.loot.functions.SetCount;
import net.talsario.cartaddon.init.CartItems;

import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.init.ModBlocks;
import xyz.pixelatedw.mineminenomi.init.ModItems;
import xyz.pixelatedw.mineminenomi.init.ModWeapons;

/**
 * Holds only static members, so there is no instance state and the four pool builders are shared
 * by every call to getTables.
 */
public class GraveLootTable
{
    /**
     * Returns a single name-and-builder pair, so the array length is always one; adding another
     * table means adding another Pair to the returned array.
     */
    public static Pair<String, LootTable.Builder>[] getTables()
    {
        // Pools are added in the order food, melee, ranged, dead. Each is rolled on its own, so
        // one chest can hold items from all four.
        LootTable.Builder supplies = LootTable.func_216119_b()
                .func_216040_a(FOOD_CHEST)
                .func_216040_a(MELEE_WEAPONS_CHEST)
                .func_216040_a(RANGE_WEAPONS_CHEST)
                .func_216040_a(DEAD_CHEST);

        // Creating a generic Pair array needs a raw array, which compiles with an unchecked
        // warning; the string is the table's name.
        return new Pair[]{Pair.of("supplies", supplies)};
    }

//-------- LOOT POOLS --------

    private static final LootPool.Builder FOOD_CHEST =  LootPool.func_216096_a()
            .name("cartaddon:food")
            .func_216046_a(RandomValueRange.func_215837_a(3.0F, 6.0F))
            .func_216045_a(ItemLootEntry.func_216168_a(Items.field_151025_P)
                    .func_216086_a(100)
                    .func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(1.0F, 8.0F))))
            .func_216045_a(ItemLootEntry.func_216168_a(Items.field_151025_P)
                    .func_216086_a(100)
                    .func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(1.0F, 8.0F))))
            .func_216045_a(ItemLootEntry.func_216168_a(Items.field_203180_bP)
                    .func_216086_a(80)
                    .func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(1.0F, 8.0F))))
            .func_216045_a(ItemLootEntry.func_216168_a(CartItems.CONSUMABLES_BOX.get()).func_216086_a(25));

    /**
     * Rolls 0 to 3 times, so this pool can add nothing. Weights sum to 675 (4×90 + 2×70 + 30 +
     * 2×50 + 20 + 25). The first four entries each have 90/675, about 13.3%, per roll. No entry
     * here sets a count, so each pick is a single item.
     */
    private static final LootPool.Builder MELEE_WEAPONS_CHEST =  LootPool.func_216096_a()
            .name("cartaddon:melee_weapons")
            .func_216046_a(RandomValueRange.func_215837_a(0.0F, 3.0F))
            .func_216045_a(ItemLootEntry.func_216168_a(ModWeapons.BROADSWORD.get()).func_216086_a(90))
            .func_216045_a(ItemLootEntry.func_216168_a(ModWeapons.KATANA.get()).func_216086_a(90))
            .func_216045_a(ItemLootEntry.func_216168_a(ModWeapons.SPEAR.get()).func_216086_a(90))
            .func_216045_a(ItemLootEntry.func_216168_a(ModWeapons.CLEAVER.get()).func_216086_a(90))
            .func_216045_a(ItemLootEntry.func_216168_a(ModWeapons.PIPE.get()).func_216086_a(70))
            .func_216045_a(ItemLootEntry.func_216168_a(ModWeapons.TONFA.get()).func_216086_a(70))
            .func_216045_a(ItemLootEntry.func_216168_a(ModWeapons.MACE.get()).func_216086_a(30))
            .func_216045_a(ItemLootEntry.func_216168_a(ModWeapons.AXE.get()).func_216086_a(50))
            .func_216045_a(ItemLootEntry.func_216168_a(ModWeapons.DAGGER.get()).func_216086_a(50))
            .func_216045_a(ItemLootEntry.func_216168_a(CartItems.WEAPONS_BOX.get()).func_216086_a(20))
            .func_216045_a(ItemLootEntry.func_216168_a(CartItems.EQUIPMENT_BOX.get()).func_216086_a(25));

    /**
     * Rolls 0 to 3 times. Weights sum to 485. The two BULLET entries, 100 and 70, share 170/485,
     * about 35%, of the rolls. They differ only in count ranges: 5–10 versus 5–30. SENRIKU and the
     * two boxes carry no count, so each yields one item per pick.
     */
    private static final LootPool.Builder RANGE_WEAPONS_CHEST =  LootPool.func_216096_a()
            .name("cartaddon:range_weapons")
            .func_216046_a(RandomValueRange.func_215837_a(0.0F, 3.0F))
            .func_216045_a(ItemLootEntry.func_216168_a(ModItems.BULLET.get())
                    .func_216086_a(100)
                    .func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(5.0F, 10.0F))))
            .func_216045_a(ItemLootEntry.func_216168_a(ModItems.BULLET.get())
                    .func_216086_a(70)
                    .func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(5.0F, 30.0F))))
            .func_216045_a(ItemLootEntry.func_216168_a(Items.field_151016_H)
                    .func_216086_a(100)
                    .func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(5.0F, 10.0F))))
            .func_216045_a(ItemLootEntry.func_216168_a(ModItems.KAIROSEKI_BULLET.get())
                    .func_216086_a(30)
                    .func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(3.0F, 5.0F))))
            .func_216045_a(ItemLootEntry.func_216168_a(ModWeapons.FLINTLOCK.get())
                    .func_216086_a(70)
                    .func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(1.0F, 3.0F))))
            .func_216045_a(ItemLootEntry.func_216168_a(ModWeapons.SENRIKU.get()).func_216086_a(20))
            .func_216045_a(ItemLootEntry.func_216168_a(ModBlocks.EISEN_DIAL.get())
                    .func_216086_a(20)
                    .func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(1.0F, 3.0F))))
            .func_216045_a(ItemLootEntry.func_216168_a(ModBlocks.BREATH_DIAL.get())
                    .func_216086_a(15)
                    .func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(1.0F, 3.0F))))
            .func_216045_a(ItemLootEntry.func_216168_a(ModBlocks.IMPACT_DIAL.get())
                    .func_216086_a(15)
                    .func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(1.0F, 3.0F))))
            .func_216045_a(ItemLootEntry.func_216168_a(CartItems.WEAPONS_BOX.get()).func_216086_a(20))
            .func_216045_a(ItemLootEntry.func_216168_a(CartItems.EQUIPMENT_BOX.get()).func_216086_a(25));

    /**
     * Rolls 0 to 3 times over four weighted entries summing to 360. The 100-weight entries each
     * have 100/360, about 27.8%, per roll. Each entry sets its own stack-size range.
     */
    private static final LootPool.Builder DEAD_CHEST =  LootPool.func_216096_a()
            .name("cartaddon:dead_chest")
            .func_216046_a(RandomValueRange.func_215837_a(0.0F, 3.0F))
            .func_216045_a(ItemLootEntry.func_216168_a(Items.field_151103_aS)
                    .func_216086_a(100)
                    .func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(5.0F, 16.0F))))
            .func_216045_a(ItemLootEntry.func_216168_a(Items.field_151078_bh)
                    .func_216086_a(70)
                    .func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(5.0F, 30.0F))))
            .func_216045_a(ItemLootEntry.func_216168_a(Items.field_151042_j)
                    .func_216086_a(100)
                    .func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(1.0F, 10.0F))))
            .func_216045_a(ItemLootEntry.func_216168_a(Items.field_151043_k)
                    .func_216086_a(90)
                    .func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(1.0F, 6.0F))));
}
