package net.talsario.cartaddon.datagen.loottables.structures.bandit;

import net.minecraft.item.Items;
import net.minecraft.loot.ItemLootEntry;
import net.minecraft.loot.LootPool;
import net.minecraft.loot.LootTable;
import net.minecraft.loot.RandomValueRange;
import net.minecraft.loot.functions.SetCount;
import net.talsario.cartaddon.init.CartItems;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.data.functions.SetBellyInPouchFunction;
import xyz.pixelatedw.mineminenomi.init.ModBlocks;
import xyz.pixelatedw.mineminenomi.init.ModItems;
import xyz.pixelatedw.mineminenomi.init.ModWeapons;

/**
 * Loot tables for the small bandit base: a supplies chest and a food chest. Each table's chest name is paired with its builder.
 */
public class AdjustedBanditSmallBaseLootTable
{
    /**
     * Returns one table builder per chest, each assembled fresh from the pool builders below.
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
                .func_216040_a(weapons(weaponRolls))
                .func_216040_a(supplies(supplyRolls));
        LootTable.Builder food = LootTable.func_216119_b()
                .func_216040_a(standardFood(foodRolls));

        // Raw array: Java cannot create an array of a parameterized type.
        return new Pair[] { Pair.of("supplies", supplies), Pair.of("food", food) };
    }

    /**
     * Pirate and bandit arms: blades, guns and their ammunition.
     */
    private static LootPool.Builder weapons(RandomValueRange rolls)
    {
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
     * General supplies and small belly pouches.
     */
    public static LootPool.Builder supplies(RandomValueRange rolls)
    {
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

}
