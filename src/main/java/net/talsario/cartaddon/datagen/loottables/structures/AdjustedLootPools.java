/*
 * Supplies the loot pools that structure loot tables stack together. Each static method takes the
 * caller's roll range and returns a new named pool of weighted item entries, some with count or
 * item functions. Tables such as AdjustedGhostShipLootTables call several of these and add each
 * pool to one LootTable builder, so a single chest can draw from weapons, supplies, treasure or
 * fruits at once. Nothing is shared between calls, and each pool is built from scratch every time.
 */
package net.talsario.cartaddon.datagen.loottables.structures;

import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.loot.ItemLootEntry;
import net.minecraft.loot.LootPool;
import net.minecraft.loot.RandomValueRange;
import net.minecraft.loot.functions.SetCount;
import net.talsario.cartaddon.init.CartItems;

import xyz.pixelatedw.mineminenomi.data.conditions.RandomizedFruitsCondition;
import xyz.pixelatedw.mineminenomi.data.functions.EncyclopediaCompletionFunction;
import xyz.pixelatedw.mineminenomi.data.functions.SetBellyInPouchFunction;
import xyz.pixelatedw.mineminenomi.data.functions.SetFruitClueFunction;
import xyz.pixelatedw.mineminenomi.init.ModBlocks;
import xyz.pixelatedw.mineminenomi.init.ModItems;
import xyz.pixelatedw.mineminenomi.init.ModWeapons;

/**
 * The loot pools the structures' chests are built from, each with the roll range its table gives it.
 */
public class AdjustedLootPools
{
    /**
     * Pirate and bandit arms: blades, guns and their ammunition.
     */
    public static LootPool.Builder weapons(RandomValueRange rolls)
    {
        // Each roll draws one entry by weight out of a total of 640: the cutlass comes up 90/640,
        // about 14%, and the weapons box 10/640, about 1.6%. Entries with a SetCount range give
        // that many items, for example 5 to 15 bullets, while the mace, cleaver, flintlock and
        // weapons box give one. With rolls of 1 to 3, a chest gets up to three draws, and the same
        // entry can be drawn twice.
        return LootPool.func_216096_a()
                .name("cartaddon:weapons")
                .func_216046_a(rolls)
                .func_216045_a(ItemLootEntry.func_216168_a(ModWeapons.CUTLASS.get()).func_216086_a(90).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(1, 2))))
                .func_216045_a(ItemLootEntry.func_216168_a(ModWeapons.KATANA.get()).func_216086_a(80).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(1, 2))))
                .func_216045_a(ItemLootEntry.func_216168_a(ModWeapons.AXE.get()).func_216086_a(80).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(1, 2))))
                .func_216045_a(ItemLootEntry.func_216168_a(ModWeapons.MACE.get()).func_216086_a(60))
                .func_216045_a(ItemLootEntry.func_216168_a(ModWeapons.CLEAVER.get()).func_216086_a(60))
                .func_216045_a(ItemLootEntry.func_216168_a(ModWeapons.FLINTLOCK.get()).func_216086_a(50))
                .func_216045_a(ItemLootEntry.func_216168_a(ModItems.BULLET.get()).func_216086_a(100).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(5, 15))))
                .func_216045_a(ItemLootEntry.func_216168_a(ModItems.CANNON_BALL.get()).func_216086_a(40).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(3, 8))))
                .func_216045_a(ItemLootEntry.func_216168_a(Items.field_151016_H).func_216086_a(70).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(3, 10))))
                .func_216045_a(ItemLootEntry.func_216168_a(CartItems.WEAPONS_BOX.get()).func_216086_a(10));
    }

    /**
     * Marine arms: issued blades and guns, kairoseki bullets and handcuffs.
     */
    public static LootPool.Builder marineWeapons(RandomValueRange rolls)
    {
        // The weights total 445, so kairoseki bullets come up 40/445, about 9%, per roll. Plain
        // bullets here give 10 to 20 per draw, against 5 to 15 in the pirate pool. Changing any
        // weight shifts every other entry's chance, because each is read against the sum.
        return LootPool.func_216096_a()
                .name("cartaddon:marine_weapons")
                .func_216046_a(rolls)
                .func_216045_a(ItemLootEntry.func_216168_a(ModWeapons.KATANA.get()).func_216086_a(80).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(1, 2))))
                .func_216045_a(ItemLootEntry.func_216168_a(ModWeapons.FLINTLOCK.get()).func_216086_a(80).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(1, 2))))
                .func_216045_a(ItemLootEntry.func_216168_a(ModWeapons.SENRIKU.get()).func_216086_a(30))
                .func_216045_a(ItemLootEntry.func_216168_a(ModItems.BULLET.get()).func_216086_a(100).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(10, 20))))
                .func_216045_a(ItemLootEntry.func_216168_a(ModItems.KAIROSEKI_BULLET.get()).func_216086_a(40).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(5, 15))))
                .func_216045_a(ItemLootEntry.func_216168_a(ModItems.CANNON_BALL.get()).func_216086_a(60).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(5, 10))))
                .func_216045_a(ItemLootEntry.func_216168_a(ModItems.NORMAL_HANDCUFFS.get()).func_216086_a(40).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(1, 2))))
                .func_216045_a(ItemLootEntry.func_216168_a(CartItems.WEAPONS_BOX.get()).func_216086_a(15));
    }

    /**
     * General supplies and small belly pouches.
     */
    public static LootPool.Builder supplies(RandomValueRange rolls)
    {
        // The weights total 330, so a belly pouch stack of 1 to 3 comes up 100/330, about 30%,
        // with its belly amount set from 10 to 50. The wanted poster package, at 5/330 or about
        // 1.5%, is the rarest entry.
        return LootPool.func_216096_a()
                .name("cartaddon:supplies")
                .func_216046_a(rolls)
                .func_216045_a(ItemLootEntry.func_216168_a(ModItems.BELLY_POUCH.get()).func_216086_a(100).func_212841_b_(SetBellyInPouchFunction.builder(RandomValueRange.func_215837_a(10, 50))).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(1, 3))))
                .func_216045_a(ItemLootEntry.func_216168_a(Items.field_151042_j).func_216086_a(70).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(1, 8))))
                .func_216045_a(ItemLootEntry.func_216168_a(Items.field_151007_F).func_216086_a(70).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(1, 8))))
                .func_216045_a(ItemLootEntry.func_216168_a(Items.field_151016_H).func_216086_a(50).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(1, 8))))
                .func_216045_a(ItemLootEntry.func_216168_a(ModBlocks.WANTED_POSTER_PACKAGE.get()).func_216086_a(5))
                .func_216045_a(ItemLootEntry.func_216168_a(CartItems.SUPPLIES_BOX.get()).func_216086_a(25))
                .func_216045_a(ItemLootEntry.func_216168_a(CartItems.EQUIPMENT_BOX.get()).func_216086_a(10));
    }

    /**
     * Everyday food; every entry sets a count.
     */
    public static LootPool.Builder standardFood(RandomValueRange rolls)
    {
        // The weights total 390, so the first entry comes up 100/390, about 26%, with 2 to 5 items
        // per draw, and the others with 1 to 3.
        return LootPool.func_216096_a()
                .name("cartaddon:standard_food")
                .func_216046_a(rolls)
                .func_216045_a(ItemLootEntry.func_216168_a(Items.field_151025_P).func_216086_a(100).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(2, 5))))
                .func_216045_a(ItemLootEntry.func_216168_a(Items.field_151009_A).func_216086_a(80).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(1, 3))))
                .func_216045_a(ItemLootEntry.func_216168_a(Items.field_185165_cW).func_216086_a(80).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(1, 3))))
                .func_216045_a(ItemLootEntry.func_216168_a(Items.field_196086_aW).func_216086_a(50).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(1, 3))))
                .func_216045_a(ItemLootEntry.func_216168_a(ModItems.TANGERINE.get()).func_216086_a(50).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(1, 3))))
                .func_216045_a(ItemLootEntry.func_216168_a(ModItems.COLA.get()).func_216086_a(30).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(1, 3))));
    }

    /**
     * Better food and drink; the roll range may start at 0.
     */
    public static LootPool.Builder premiumFood(RandomValueRange rolls)
    {
        // The weights total 290, so the consumables box comes up 20/290, about 7%. When the roll
        // count comes out as 0, this pool adds nothing to the chest.
        return LootPool.func_216096_a()
                .name("cartaddon:premium_food")
                .func_216046_a(rolls)
                .func_216045_a(ItemLootEntry.func_216168_a(Items.field_196102_ba).func_216086_a(80).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(1, 4))))
                .func_216045_a(ItemLootEntry.func_216168_a(ModItems.ULTRA_COLA.get()).func_216086_a(40).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(1, 2))))
                .func_216045_a(ItemLootEntry.func_216168_a(ModItems.BOTTLE_OF_RUM.get()).func_216086_a(60).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(1, 2))))
                .func_216045_a(ItemLootEntry.func_216168_a(ModItems.SAKE_BOTTLE.get()).func_216086_a(60))
                .func_216045_a(ItemLootEntry.func_216168_a(ModItems.SEA_KING_MEAT.get()).func_216086_a(30))
                .func_216045_a(ItemLootEntry.func_216168_a(CartItems.CONSUMABLES_BOX.get()).func_216086_a(20));
    }

    /**
     * The leader's valuables: large belly pouches, boxes and rare goods.
     */
    public static LootPool.Builder treasure(RandomValueRange rolls)
    {
        // The weights total 365, and the two belly pouch entries together take 120/365, about 33%.
        // The common one gives 1 to 3 pouches with 100 to 250 belly, and the rare one gives a
        // single pouch with 100 to 500, so amounts above 250 come only from the rarer entry.
        return LootPool.func_216096_a()
                .name("cartaddon:treasure")
                .func_216046_a(rolls)
                .func_216045_a(ItemLootEntry.func_216168_a(ModItems.BELLY_POUCH.get()).func_216086_a(100).func_212841_b_(SetBellyInPouchFunction.builder(RandomValueRange.func_215837_a(100, 250))).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(1, 3))))
                .func_216045_a(ItemLootEntry.func_216168_a(ModItems.BELLY_POUCH.get()).func_216086_a(20).func_212841_b_(SetBellyInPouchFunction.builder(RandomValueRange.func_215837_a(100, 500))))
                .func_216045_a(ItemLootEntry.func_216168_a(ModBlocks.DEN_DEN_MUSHI.get()).func_216086_a(40))
                .func_216045_a(ItemLootEntry.func_216168_a(ModBlocks.WANTED_POSTER_PACKAGE.get()).func_216086_a(60))
                .func_216045_a(ItemLootEntry.func_216168_a(ModItems.THREE_CIGARS.get()).func_216086_a(40))
                .func_216045_a(ItemLootEntry.func_216168_a(ModItems.SMOKING_PIPE.get()).func_216086_a(20))
                .func_216045_a(ItemLootEntry.func_216168_a(ModItems.TIER_1_BOX.get()).func_216086_a(45))
                .func_216045_a(ItemLootEntry.func_216168_a(ModItems.TIER_2_BOX.get()).func_216086_a(25))
                .func_216045_a(ItemLootEntry.func_216168_a(CartItems.EQUIPMENT_BOX.get()).func_216086_a(15));
    }

    /**
     * Rolls only when RandomizedFruitsCondition passes; the empty-stack entry is a weighted chance of nothing.
     */
    public static LootPool.Builder fruits(RandomValueRange rolls)
    {
        // The weights total 29: nothing comes up 20/29 (about 69%), the clue item 5/29 (about 17%)
        // and the encyclopedia 4/29 (about 14%). Because the condition sits on the whole pool, no
        // roll happens when it fails, whatever the range. With the ghost ship captain's 2 rolls,
        // the chance of at least one real item is 1 - (20/29)^2, about 52%.
        return LootPool.func_216096_a()
                .name("cartaddon:randomized_fruits")
                .func_216046_a(rolls)
                .func_216045_a(ItemLootEntry.func_216168_a(ItemStack.field_190927_a.func_77973_b()).func_216086_a(20))
                .func_216045_a(ItemLootEntry.func_216168_a(Items.field_151121_aF).func_216086_a(5).func_212841_b_(SetFruitClueFunction.builder()))
                .func_216045_a(ItemLootEntry.func_216168_a(ModItems.DEVIL_FRUIT_ENCYCLOPEDIA.get()).func_216086_a(4).func_212841_b_(EncyclopediaCompletionFunction.builder()))
                .func_212840_b_(RandomizedFruitsCondition.builder());
    }
}
