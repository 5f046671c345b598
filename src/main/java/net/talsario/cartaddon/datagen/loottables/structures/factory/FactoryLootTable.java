/*
 * Defines the loot for three factory chest tables as data-generation builders. Seven static pool
 * builders are built at class load, each a weighted list of item entries with optional count
 * ranges or mod functions. getTables assembles them into three tables of three pools each and
 * returns each table with a string key. Pools are shared: the melee and ranged weapon pools appear
 * in both the supplies and storage tables. Every referenced item and block is read through get()
 * during static initialization, so all of them must already be registered when this class first
 * loads.
 */
package net.talsario.cartaddon.datagen.loottables.structures.factory;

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
import xyz.pixelatedw.mineminenomi.init.ModArmors;
import xyz.pixelatedw.mineminenomi.init.ModBlocks;
import xyz.pixelatedw.mineminenomi.init.ModItems;
import xyz.pixelatedw.mineminenomi.init.ModWeapons;

public class FactoryLootTable 
{
    /**
     * Makes a new table builder for each table on every call, but adds the same static pool
     * builder objects each time. Editing a shared pool such as MELEE_WEAPONS_CHEST therefore
     * changes every table that uses it. The pools are static fields declared below this method.
     * Static initialization completes before the method can run, so that declaration order causes
     * no problem.
     */
    public static Pair<String, LootTable.Builder>[] getTables()
    {
        // The food, melee and ranged pools each roll on their own when the table is used, so one
        // chest can hold items from all three.
        LootTable.Builder supplies = LootTable.func_216119_b().func_216040_a(FOOD_CHEST).func_216040_a(MELEE_WEAPONS_CHEST).func_216040_a(RANGE_WEAPONS_CHEST);
        // Storage replaces the food pool with the generic treasure pool and keeps both weapon
        // pools.
        LootTable.Builder storage = LootTable.func_216119_b().func_216040_a(MELEE_WEAPONS_CHEST).func_216040_a(RANGE_WEAPONS_CHEST).func_216040_a(GENERIC_TREASURE_CHEST);
        // Only this table uses the captain pools. The fruits pool carries its own condition, so it
        // can yield nothing while the belly and treasure pools still roll.
        LootTable.Builder loot_chest = LootTable.func_216119_b().func_216040_a(CAPTAIN_BELLY).func_216040_a(CAPTAIN_TREASURE).func_216040_a(CAPTAIN_RANDOMIZED_FRUITS);
        // The array is ordered supplies, storage, loot_chest, and each string is paired with the
        // builder made for it above.
        return new Pair[]{Pair.of("supplies", supplies), Pair.of("storage", storage), Pair.of("loot_chest", loot_chest)};
    }
    
    /**
     * Rolls 3 to 6 times over entry weights that sum to 965. The first entry therefore has a
     * 100/965 chance, about 10.4%, on each roll, and each pick then gets its own count from its
     * range, for example 4 to 16 for that entry. The consumables box entry has no count function,
     * so picking it gives one box.
     */
    private static final LootPool.Builder FOOD_CHEST = LootPool.func_216096_a().name("cartaddon:food")
            .func_216046_a(RandomValueRange.func_215837_a(3.0F, 6.0F))
            .func_216045_a(ItemLootEntry.func_216168_a(Items.field_151025_P).func_216086_a(100).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(4F, 16F))))
            .func_216045_a(ItemLootEntry.func_216168_a(Items.field_151025_P).func_216086_a(100).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(4F, 16F))))
            .func_216045_a(ItemLootEntry.func_216168_a(Items.field_151034_e).func_216086_a(100).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(1F, 8F))))
            .func_216045_a(ItemLootEntry.func_216168_a(ModItems.TANGERINE.get()).func_216086_a(80).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(1F, 8F))))
            .func_216045_a(ItemLootEntry.func_216168_a(Items.field_203180_bP).func_216086_a(80).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(16F, 32F))))
            .func_216045_a(ItemLootEntry.func_216168_a(Items.field_151009_A).func_216086_a(80).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(1F, 6F))))
            .func_216045_a(ItemLootEntry.func_216168_a(Items.field_179560_bq).func_216086_a(80).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(2F, 6F))))
            .func_216045_a(ItemLootEntry.func_216168_a(ModItems.BOTTLE_OF_RUM.get()).func_216086_a(70).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(2F, 4F))))
            .func_216045_a(ItemLootEntry.func_216168_a(Items.field_151127_ba).func_216086_a(45).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(8F, 32F))))
            .func_216045_a(ItemLootEntry.func_216168_a(Items.field_151168_bH).func_216086_a(45).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(4F, 16F))))
            .func_216045_a(ItemLootEntry.func_216168_a(Items.field_151153_ao).func_216086_a(45).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(1F, 6F))))
            .func_216045_a(ItemLootEntry.func_216168_a(Items.field_151034_e).func_216086_a(45).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(5F, 16F))))
            .func_216045_a(ItemLootEntry.func_216168_a(ModItems.COLA.get()).func_216086_a(20).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(4F, 16F))))
            .func_216045_a(ItemLootEntry.func_216168_a(Items.field_151077_bg).func_216086_a(10).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(4F, 16F))))
            .func_216045_a(ItemLootEntry.func_216168_a(Items.field_196102_ba).func_216086_a(10).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(4F, 16F))))
            .func_216045_a(ItemLootEntry.func_216168_a(ModItems.ULTRA_COLA.get()).func_216086_a(20).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(4F, 16F))))
            .func_216045_a(ItemLootEntry.func_216168_a(ModItems.SEA_KING_MEAT.get()).func_216086_a(10).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(1F, 4F))))
            .func_216045_a(ItemLootEntry.func_216168_a(CartItems.CONSUMABLES_BOX.get()).func_216086_a(25));
    
    /**
     * Rolls 0 to 3 times, so this pool can add nothing. Weights total 575, which gives each of the
     * four weight-90 weapons a 90/575 chance, about 15.7%, per roll, and the mace 30/575, about
     * 5.2%. No entry sets a count, so each pick is a single item.
     */
    private static final LootPool.Builder MELEE_WEAPONS_CHEST = LootPool.func_216096_a().name("cartaddon:melee_weapons")
            .func_216046_a(RandomValueRange.func_215837_a(0.0F, 3.0F))
            .func_216045_a(ItemLootEntry.func_216168_a(ModWeapons.DAGGER.get()).func_216086_a(90))
            .func_216045_a(ItemLootEntry.func_216168_a(ModWeapons.KATANA.get()).func_216086_a(90))
            .func_216045_a(ItemLootEntry.func_216168_a(ModWeapons.SPEAR.get()).func_216086_a(90))
            .func_216045_a(ItemLootEntry.func_216168_a(ModWeapons.AXE.get()).func_216086_a(90))
            .func_216045_a(ItemLootEntry.func_216168_a(ModWeapons.PIPE.get()).func_216086_a(70))
            .func_216045_a(ItemLootEntry.func_216168_a(ModWeapons.PIRATE_CUTLASS.get()).func_216086_a(70))
            .func_216045_a(ItemLootEntry.func_216168_a(ModWeapons.MACE.get()).func_216086_a(30))
            .func_216045_a(ItemLootEntry.func_216168_a(CartItems.WEAPONS_BOX.get()).func_216086_a(20))
            .func_216045_a(ItemLootEntry.func_216168_a(CartItems.EQUIPMENT_BOX.get()).func_216086_a(25));

    /**
     * Also rolls 0 to 3 times, over weights totalling 492. Bullets appear in two entries with
     * different count ranges, for a combined 170/492, about 34.6%, per roll. The rarest entry, at
     * weight 2, comes up about 0.4% of the time. Entries without a count function, such as the
     * senriku, the nets and the boxes, give one item each.
     */
    private static final LootPool.Builder RANGE_WEAPONS_CHEST = LootPool.func_216096_a().name("cartaddon:range_weapons")
            .func_216046_a(RandomValueRange.func_215837_a(0.0F, 3.0F))
            .func_216045_a(ItemLootEntry.func_216168_a(ModItems.BULLET.get()).func_216086_a(100).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(5F, 10F))))
            .func_216045_a(ItemLootEntry.func_216168_a(ModItems.BULLET.get()).func_216086_a(70).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(5F, 30F))))
            .func_216045_a(ItemLootEntry.func_216168_a(Items.field_151016_H).func_216086_a(100).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(5F, 10F))))
            .func_216045_a(ItemLootEntry.func_216168_a(ModItems.KAIROSEKI_BULLET.get()).func_216086_a(30).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(3F, 5F))))
            .func_216045_a(ItemLootEntry.func_216168_a(ModWeapons.FLINTLOCK.get()).func_216086_a(70).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(1F, 3F))))
            .func_216045_a(ItemLootEntry.func_216168_a(ModWeapons.SENRIKU.get()).func_216086_a(20))
            .func_216045_a(ItemLootEntry.func_216168_a(ModBlocks.EISEN_DIAL.get()).func_216086_a(20).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(1F, 3F))))
            .func_216045_a(ItemLootEntry.func_216168_a(ModBlocks.BREATH_DIAL.get()).func_216086_a(15).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(1F, 3F))))
            .func_216045_a(ItemLootEntry.func_216168_a(ModBlocks.IMPACT_DIAL.get()).func_216086_a(15).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(1F, 3F))))
            .func_216045_a(ItemLootEntry.func_216168_a(ModItems.ROPE_NET.get()).func_216086_a(5))
            .func_216045_a(ItemLootEntry.func_216168_a(ModItems.KAIROSEKI_NET.get()).func_216086_a(2))
            .func_216045_a(ItemLootEntry.func_216168_a(CartItems.WEAPONS_BOX.get()).func_216086_a(20))
            .func_216045_a(ItemLootEntry.func_216168_a(CartItems.EQUIPMENT_BOX.get()).func_216086_a(25));

    /**
     * Rolls 0 to 3 times over a total weight of 200. The two bullet entries together take 120/200,
     * or 60% of picks, with stacks of 16 to 64 or 16 to 32. The wanted poster package, at weight
     * 30, has a 15% chance per roll.
     */
    private static final LootPool.Builder GENERIC_TREASURE_CHEST = LootPool.func_216096_a().name("cartaddon:riches")
            .func_216046_a(RandomValueRange.func_215837_a(0.0F, 3.0F))
            .func_216045_a(ItemLootEntry.func_216168_a(ModItems.BULLET.get()).func_216086_a(100).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(16F, 64F))))
            .func_216045_a(ItemLootEntry.func_216168_a(ModItems.BULLET.get()).func_216086_a(20).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(16F, 32F))))
            .func_216045_a(ItemLootEntry.func_216168_a(ModBlocks.WANTED_POSTER_PACKAGE.get()).func_216086_a(30))
            .func_216045_a(ItemLootEntry.func_216168_a(ModItems.CIGARETTE.get()).func_216086_a(30).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(1F, 3F))))
            .func_216045_a(ItemLootEntry.func_216168_a(ModArmors.MEDIC_BAG.get()).func_216086_a(20).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(1F, 2F))));
    
    /**
     * Sets no roll count, so it uses the pool builder's default. Weights total 430. The belly
     * pouch, at weight 100, is picked about 23% of the time and is given a 2000 to 3000 range
     * through SetBellyInPouchFunction instead of a stack count. The other four entries are vanilla
     * items with counts between 1 and 24.
     */
    private static final LootPool.Builder CAPTAIN_BELLY = LootPool.func_216096_a().name("cartaddon:belly")
            .func_216045_a(ItemLootEntry.func_216168_a(ModItems.BELLY_POUCH.get()).func_216086_a(100).func_212841_b_(SetBellyInPouchFunction.builder(RandomValueRange.func_215837_a(2000.0F, 3000.0F))))
            .func_216045_a(ItemLootEntry.func_216168_a(Items.field_151042_j).func_216086_a(100).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(4F, 24F))))
            .func_216045_a(ItemLootEntry.func_216168_a(Items.field_151043_k).func_216086_a(75).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(4F, 24F))))
            .func_216045_a(ItemLootEntry.func_216168_a(Items.field_151045_i).func_216086_a(65).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(1F, 16F))))
            .func_216045_a(ItemLootEntry.func_216168_a(Items.field_151166_bC).func_216086_a(90).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(1F, 24F))));

    /**
     * Like the belly pool, this pool sets no roll count. Total weight is 360: the pouch entry,
     * with a 100 to 300 range, wins 100/360, about 27.8%, and the blueprint box at weight 15 wins
     * about 4.2%. The tier boxes, den den mushi and blueprint box have no count function, so each
     * pick gives one item.
     */
    private static final LootPool.Builder CAPTAIN_TREASURE = LootPool.func_216096_a().name("cartaddon:treasure")
            .func_216045_a(ItemLootEntry.func_216168_a(ModItems.BELLY_POUCH.get()).func_216086_a(100).func_212841_b_(SetBellyInPouchFunction.builder(RandomValueRange.func_215837_a(100.0F, 300.0F))))
            .func_216045_a(ItemLootEntry.func_216168_a(ModItems.KAIROSEKI_BULLET.get()).func_216086_a(50).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(16F, 32F))))
            .func_216045_a(ItemLootEntry.func_216168_a(ModBlocks.DEN_DEN_MUSHI.get()).func_216086_a(30))
            .func_216045_a(ItemLootEntry.func_216168_a(ModItems.TIER_1_BOX.get()).func_216086_a(65))
            .func_216045_a(ItemLootEntry.func_216168_a(ModItems.TIER_2_BOX.get()).func_216086_a(45))
            .func_216045_a(ItemLootEntry.func_216168_a(ModItems.TIER_3_BOX.get()).func_216086_a(35))
            .func_216045_a(ItemLootEntry.func_216168_a(CartItems.TIER_4_BOX.get()).func_216086_a(20))
            .func_216045_a(ItemLootEntry.func_216168_a(CartItems.BLUEPRINT_BOX.get()).func_216086_a(15));
    
    /**
     * Rolls once or twice over weights 9, 5 and 6, which total 20. Each roll yields nothing 45% of
     * the time, the vanilla item carrying SetFruitClueFunction 25% and the encyclopedia with
     * EncyclopediaCompletionFunction 30%. The pool-level RandomizedFruitsCondition, added last,
     * gates whether this pool produces anything at all.
     */
    private static final LootPool.Builder CAPTAIN_RANDOMIZED_FRUITS = LootPool.func_216096_a().name("cartaddon:randomized_fruits")
            .func_216046_a(RandomValueRange.func_215837_a(1.0F, 2.0F))
            // Empty entry, so a roll can yield nothing
            .func_216045_a(ItemLootEntry.func_216168_a(ItemStack.field_190927_a.func_77973_b()).func_216086_a(9))
            .func_216045_a(ItemLootEntry.func_216168_a(Items.field_151121_aF).func_216086_a(5).func_212841_b_(SetFruitClueFunction.builder()))
            .func_216045_a(ItemLootEntry.func_216168_a(ModItems.DEVIL_FRUIT_ENCYCLOPEDIA.get()).func_216086_a(6).func_212841_b_(EncyclopediaCompletionFunction.builder()))
            .func_212840_b_(RandomizedFruitsCondition.builder());
}
