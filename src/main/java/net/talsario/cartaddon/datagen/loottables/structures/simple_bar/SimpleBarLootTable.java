/*
 * Builds three named loot tables for a bar structure out of seven pool builders held in static
 * fields. getTables puts them together: supplies joins the food, melee and ranged pools, rum_chest
 * holds only the rum pool, and loot_chest joins the belly, treasure and randomized-fruit pools.
 * Each pool is a chain of ItemLootEntry entries, each given a number through func_216086_a and
 * often a SetCount range or a mineminenomi loot function. The pool builders are created once, when
 * the class is initialized, and every table that getTables builds uses those same objects.
 */
package net.talsario.cartaddon.datagen.loottables.structures.simple_bar;

import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.loot.ItemLootEntry;
import net.minecraft.loot.LootPool;
import net.minecraft.loot.LootTable;
import net.minecraft.loot.RandomValueRange;
import net.minecraft.loot.functions.SetCount;
import net.talsario.cartaddon.init.CartItems;

import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.data.conditions.RandomizedFruitsCondition;
import xyz.pixelatedw.mineminenomi.data.functions.EncyclopediaCompletionFunction;
import xyz.pixelatedw.mineminenomi.data.functions.SetBellyInPouchFunction;
import xyz.pixelatedw.mineminenomi.data.functions.SetFruitClueFunction;
import xyz.pixelatedw.mineminenomi.init.ModBlocks;
import xyz.pixelatedw.mineminenomi.init.ModItems;
import xyz.pixelatedw.mineminenomi.init.ModWeapons;

/**
 * Holds no instance state; every pool is a static final field, so Java initializes them all before
 * getTables first runs, even though they are declared below it.
 */
public class SimpleBarLootTable {

    /**
     * Builds a new array and new table builders on each call, but hands every table the same
     * static pool builders, so editing one pool field changes every table that uses it.
     */
    public static Pair<String, LootTable.Builder>[] getTables() {
        // The three pools are passed in separately rather than merged, so their entries and
        // func_216046_a ranges stay independent of one another.
        LootTable.Builder supplies = LootTable.func_216119_b().func_216040_a(FOOD_CHEST).func_216040_a(MELEE_WEAPONS_CHEST).func_216040_a(RANGE_WEAPONS_CHEST);
        LootTable.Builder rum_chest = LootTable.func_216119_b().func_216040_a(RUM_CHEST);
        LootTable.Builder loot_chest = LootTable.func_216119_b().func_216040_a(CAPTAIN_BELLY).func_216040_a(CAPTAIN_TREASURE).func_216040_a(CAPTAIN_RANDOMIZED_FRUITS);

        // Each string is the key the caller receives with its builder; the raw Pair array has no
        // generic type, which Java accepts with an unchecked warning.
        return new Pair[]{Pair.of("supplies", supplies), Pair.of("rum_chest", rum_chest), Pair.of("loot_chest", loot_chest)};
    }

    /**
     * All six entries pass 100 to func_216086_a and use a 1 to 3 SetCount range, so they differ
     * only in item: three come from ModItems and three from CartItems. The pool's own
     * func_216046_a range is 3 to 6.
     */
    private static final LootPool.Builder RUM_CHEST = LootPool.func_216096_a().name("cartaddon:rum").func_216046_a(RandomValueRange.func_215837_a(3f, 6f))
            .func_216045_a(ItemLootEntry.func_216168_a(ModItems.BOTTLE_OF_RUM.get()).func_216086_a(100).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(1f, 3f))))
            .func_216045_a(ItemLootEntry.func_216168_a(ModItems.SAKE_BOTTLE.get()).func_216086_a(100).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(1f, 3f))))
            .func_216045_a(ItemLootEntry.func_216168_a(CartItems.ABSINTHE.get()).func_216086_a(100).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(1f, 3f))))
            .func_216045_a(ItemLootEntry.func_216168_a(CartItems.COGNAC.get()).func_216086_a(100).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(1f, 3f))))
            .func_216045_a(ItemLootEntry.func_216168_a(CartItems.BRANDY.get()).func_216086_a(100).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(1f, 3f))))
            .func_216045_a(ItemLootEntry.func_216168_a(ModItems.SAKE_CUP.get()).func_216086_a(100).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(1f, 3f))));

    /**
     * Seventeen entries whose func_216086_a values add up to 840:
     * 100+100+80+80+80+80+70+45+45+45+20+10+10+20+20+10+25.
     */
    private static final LootPool.Builder FOOD_CHEST = LootPool.func_216096_a().name("cartaddon:food").func_216046_a(RandomValueRange.func_215837_a(3f, 6f))
            .func_216045_a(ItemLootEntry.func_216168_a(Items.field_151025_P).func_216086_a(100).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(4, 16))))
            .func_216045_a(ItemLootEntry.func_216168_a(Items.field_151034_e).func_216086_a(100).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(1f, 6f))))
            .func_216045_a(ItemLootEntry.func_216168_a(ModItems.TANGERINE.get()).func_216086_a(80).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(1f, 6f))))
            .func_216045_a(ItemLootEntry.func_216168_a(Items.field_203180_bP).func_216086_a(80).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(16f, 32f))))
            .func_216045_a(ItemLootEntry.func_216168_a(Items.field_151009_A).func_216086_a(80).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(1f, 6f))))
            .func_216045_a(ItemLootEntry.func_216168_a(Items.field_179560_bq).func_216086_a(80).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(2f, 6f))))
            .func_216045_a(ItemLootEntry.func_216168_a(ModItems.BOTTLE_OF_RUM.get()).func_216086_a(70).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(2f, 4f))))
            .func_216045_a(ItemLootEntry.func_216168_a(Items.field_151158_bO).func_216086_a(45).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(8f, 24f))))
            .func_216045_a(ItemLootEntry.func_216168_a(Items.field_151168_bH).func_216086_a(45).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(4f, 16f))))
            .func_216045_a(ItemLootEntry.func_216168_a(Items.field_151034_e).func_216086_a(45).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(5f, 16f))))
            .func_216045_a(ItemLootEntry.func_216168_a(ModItems.COLA.get()).func_216086_a(20).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(4f, 16f))))
            .func_216045_a(ItemLootEntry.func_216168_a(Items.field_151077_bg).func_216086_a(10).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(4f, 16f))))
            .func_216045_a(ItemLootEntry.func_216168_a(Items.field_196102_ba).func_216086_a(10).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(4f, 16f))))
            .func_216045_a(ItemLootEntry.func_216168_a(ModItems.ULTRA_COLA.get()).func_216086_a(20).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(4f, 16f))))
            .func_216045_a(ItemLootEntry.func_216168_a(CartItems.ONIGIRI.get()).func_216086_a(20).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(4f, 16f))))
            .func_216045_a(ItemLootEntry.func_216168_a(ModItems.SEA_KING_MEAT.get()).func_216086_a(10).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(1f, 4f))))
            .func_216045_a(ItemLootEntry.func_216168_a(CartItems.CONSUMABLES_BOX.get()).func_216086_a(25));
    /**
     * The func_216046_a range starts at 0 here and in RANGE_WEAPONS_CHEST, unlike the 3 to 6 of
     * the food and rum pools. The values add up to 405 (90×4+30+20+25), and no entry carries a
     * SetCount.
     */
    private static final LootPool.Builder MELEE_WEAPONS_CHEST = LootPool.func_216096_a().name("cartaddon:melee_weapons").func_216046_a(RandomValueRange.func_215837_a(0f, 3f))
            .func_216045_a(ItemLootEntry.func_216168_a(ModWeapons.DAGGER.get()).func_216086_a(90))
            .func_216045_a(ItemLootEntry.func_216168_a(ModWeapons.KATANA.get()).func_216086_a(90))
            .func_216045_a(ItemLootEntry.func_216168_a(ModWeapons.SPEAR.get()).func_216086_a(90))
            .func_216045_a(ItemLootEntry.func_216168_a(ModWeapons.AXE.get()).func_216086_a(90))
            .func_216045_a(ItemLootEntry.func_216168_a(ModWeapons.MACE.get()).func_216086_a(30))
            .func_216045_a(ItemLootEntry.func_216168_a(CartItems.WEAPONS_BOX.get()).func_216086_a(20))
            .func_216045_a(ItemLootEntry.func_216168_a(CartItems.EQUIPMENT_BOX.get()).func_216086_a(25));
    /**
     * Seven entries adding up to 395 (100+70+100+30+70+20+25).
     */
    private static final LootPool.Builder RANGE_WEAPONS_CHEST = LootPool.func_216096_a().name("cartaddon:range_weapons").func_216046_a(RandomValueRange.func_215837_a(0f, 3f))
            .func_216045_a(ItemLootEntry.func_216168_a(ModItems.BULLET.get()).func_216086_a(100).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(5f, 32f))))
            .func_216045_a(ItemLootEntry.func_216168_a(ModItems.BULLET.get()).func_216086_a(70).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(5f, 64f))))
            .func_216045_a(ItemLootEntry.func_216168_a(Items.field_151016_H).func_216086_a(100).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(5f, 16f))))
            .func_216045_a(ItemLootEntry.func_216168_a(ModItems.KAIROSEKI_BULLET.get()).func_216086_a(30).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(3f, 12f))))
            .func_216045_a(ItemLootEntry.func_216168_a(ModWeapons.FLINTLOCK.get()).func_216086_a(70).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(1f, 3f))))
            .func_216045_a(ItemLootEntry.func_216168_a(CartItems.WEAPONS_BOX.get()).func_216086_a(20))
            .func_216045_a(ItemLootEntry.func_216168_a(CartItems.EQUIPMENT_BOX.get()).func_216086_a(25));
    /**
     * CAPTAIN_BELLY and CAPTAIN_TREASURE call no func_216046_a, unlike the other five pools. The
     * pouch gets its range through SetBellyInPouchFunction instead of SetCount: 1000 to 2000 here,
     * against 100 to 600 in CAPTAIN_TREASURE.
     */
    private static final LootPool.Builder CAPTAIN_BELLY = LootPool.func_216096_a().name("cartaddon:belly")
            .func_216045_a(ItemLootEntry.func_216168_a(ModItems.BELLY_POUCH.get()).func_216086_a(100).func_212841_b_(SetBellyInPouchFunction.builder(RandomValueRange.func_215837_a(1000f, 2000f))))
            .func_216045_a(ItemLootEntry.func_216168_a(Items.field_151042_j).func_216086_a(100).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(1f, 16f))))
            .func_216045_a(ItemLootEntry.func_216168_a(Items.field_151043_k).func_216086_a(85).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(1f, 16f))));
    /**
     * Eight entries adding up to 420 (100+70+60+50+30+50+35+25); DAGGER and DEN_DEN_MUSHI have no
     * SetCount.
     */
    private static final LootPool.Builder CAPTAIN_TREASURE = LootPool.func_216096_a().name("cartaddon:treasure")
            .func_216045_a(ItemLootEntry.func_216168_a(ModItems.BELLY_POUCH.get()).func_216086_a(100).func_212841_b_(SetBellyInPouchFunction.builder(RandomValueRange.func_215837_a(100f, 600f))))
            .func_216045_a(ItemLootEntry.func_216168_a(ModWeapons.DAGGER.get()).func_216086_a(70))
            .func_216045_a(ItemLootEntry.func_216168_a(ModWeapons.FLINTLOCK.get()).func_216086_a(60).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(1f, 2f))))
            .func_216045_a(ItemLootEntry.func_216168_a(ModItems.KAIROSEKI_BULLET.get()).func_216086_a(50).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(16f, 32f))))
            .func_216045_a(ItemLootEntry.func_216168_a(ModBlocks.DEN_DEN_MUSHI.get()).func_216086_a(30))
            .func_216045_a(ItemLootEntry.func_216168_a(ModItems.TIER_1_BOX.get()).func_216086_a(50))
            .func_216045_a(ItemLootEntry.func_216168_a(ModItems.TIER_2_BOX.get()).func_216086_a(35))
            .func_216045_a(ItemLootEntry.func_216168_a(ModItems.TIER_3_BOX.get()).func_216086_a(25));
    /**
     * The three entries carry 9, 5 and 6, adding up to 20, and the func_216046_a range is 1 to 2.
     */
    private static final LootPool.Builder CAPTAIN_RANDOMIZED_FRUITS = LootPool.func_216096_a().name("cartaddon:randomized_fruits").func_216046_a(RandomValueRange.func_215837_a(1f, 2f))
            .func_216045_a(ItemLootEntry.func_216168_a(ItemStack.field_190927_a.func_77973_b()).func_216086_a(9))
            .func_216045_a(ItemLootEntry.func_216168_a(Items.field_151121_aF).func_216086_a(5).func_212841_b_(SetFruitClueFunction.builder()))
            .func_216045_a(ItemLootEntry.func_216168_a(ModItems.DEVIL_FRUIT_ENCYCLOPEDIA.get()).func_216086_a(6).func_212841_b_(EncyclopediaCompletionFunction.builder()))
            .func_212840_b_(RandomizedFruitsCondition.builder());

}
