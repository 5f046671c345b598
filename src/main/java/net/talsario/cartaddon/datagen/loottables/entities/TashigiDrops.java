/*
 * Builds a four-pool entity loot table for data generation. getTable stacks a common pool that is
 * rolled on every kill with three pools that need a player kill. The rare-box, key and boss pools
 * each also pass a random chance that rises with Looting, and each pool yields at most one entry
 * per roll.
 */
package net.talsario.cartaddon.datagen.loottables.entities;

import net.minecraft.loot.ConstantRange;
import net.minecraft.loot.EmptyLootEntry;
import net.minecraft.loot.ItemLootEntry;
import net.minecraft.loot.LootPool;
import net.minecraft.loot.LootTable;
import net.minecraft.loot.RandomValueRange;
import net.minecraft.loot.conditions.KilledByPlayer;
import net.minecraft.loot.conditions.RandomChanceWithLooting;
import net.minecraft.loot.functions.SetCount;
import net.talsario.cartaddon.data.functions.SetDorikiInPouchFunction;
import net.talsario.cartaddon.init.CartArmors;
import net.talsario.cartaddon.init.CartItems;
import net.talsario.cartaddon.init.CartWeapons;

import xyz.pixelatedw.mineminenomi.data.functions.SetBellyInPouchFunction;
import xyz.pixelatedw.mineminenomi.init.ModItems;

public class TashigiDrops {

	public static LootTable.Builder getTable()
	{
		LootTable.Builder drops = LootTable.func_216119_b()
				.func_216040_a(ITEMS)
				.func_216040_a(RARE_ITEMS)
				.func_216040_a(KEY)
				.func_216040_a(BOSS);
				
		return drops;
	}
	
	/**
	 * Unconditioned. Out of 325 total weight, the empty entry, the belly pouch (2000 to 5000) and
	 * the doriki pouch (25 to 100) each hold 100, about 31% each, and the boss box holds 25, about
	 * 7.7%.
	 */
	private static final LootPool.Builder ITEMS = LootPool.func_216096_a()
			.name("cartaddon:items")
			.func_216046_a(ConstantRange.func_215835_a(1))
			.func_216045_a(EmptyLootEntry.func_216167_a().func_216086_a(100))
			.func_216045_a(ItemLootEntry.func_216168_a(ModItems.BELLY_POUCH.get()).func_216086_a(100).func_212841_b_(SetCount.func_215932_a(ConstantRange.func_215835_a(1))).func_212841_b_(SetBellyInPouchFunction.builder(RandomValueRange.func_215837_a(2000F, 5000F))))
			.func_216045_a(ItemLootEntry.func_216168_a(CartItems.DORIKI_POUCH.get()).func_216086_a(100).func_212841_b_(SetCount.func_215932_a(ConstantRange.func_215835_a(1))).func_212841_b_(SetDorikiInPouchFunction.builder(RandomValueRange.func_215837_a(25F, 100F))))
			.func_216045_a(ItemLootEntry.func_216168_a(CartItems.BOSS_BOX.get()).func_216086_a(25).func_212841_b_(SetCount.func_215932_a(ConstantRange.func_215835_a(1))));
	
	/**
	 * The weights 25, 20 and 15 sum to 60, so a passing roll gives tier 1 about 42% of the time,
	 * tier 2 33% and tier 3 25%. Without Looting, the pool itself passes on only 10% of player
	 * kills.
	 */
	private static final LootPool.Builder RARE_ITEMS = LootPool.func_216096_a()
			.name("cartaddon:items2")
			.func_216046_a(ConstantRange.func_215835_a(1))
			.func_212840_b_(KilledByPlayer.func_215994_b())
			.func_212840_b_(RandomChanceWithLooting.func_216003_a(0.1F, 0.02F))
			.func_216045_a(ItemLootEntry.func_216168_a(ModItems.TIER_1_BOX.get()).func_216086_a(25))
			.func_216045_a(ItemLootEntry.func_216168_a(ModItems.TIER_2_BOX.get()).func_216086_a(20))
			.func_216045_a(ItemLootEntry.func_216168_a(ModItems.TIER_3_BOX.get()).func_216086_a(15));
		
	/**
	 * One key per passing roll. The chance is 0.5 plus 0.1 per Looting level, and kills not made
	 * by a player never reach it.
	 */
	private static final LootPool.Builder KEY = LootPool.func_216096_a()
			.name("cartaddon:key")
			.func_216046_a(ConstantRange.func_215835_a(1))
			.func_212840_b_(KilledByPlayer.func_215994_b())
			.func_212840_b_(RandomChanceWithLooting.func_216003_a(0.5F, 0.1F))
			.func_216045_a(ItemLootEntry.func_216168_a(ModItems.KEY.get()).func_216086_a(100).func_212841_b_(SetCount.func_215932_a(ConstantRange.func_215835_a(1))));
	
	/**
	 * Same gate as the key pool. The total weight is 605: the essence has 65 (about 11%), Shigure
	 * 55 (about 9%), each of the four armor pieces 100 (about 17%) and the cape 85 (about 14%).
	 */
	private static final LootPool.Builder BOSS = LootPool.func_216096_a()
			.name("cartaddon:boss")
			.func_216046_a(ConstantRange.func_215835_a(1))
			.func_212840_b_(KilledByPlayer.func_215994_b())
			.func_212840_b_(RandomChanceWithLooting.func_216003_a(0.5F, 0.1F))	
			.func_216045_a(ItemLootEntry.func_216168_a(CartItems.TASHIGI_BOSS_ESSENCE.get()).func_216086_a(65))		
			.func_216045_a(ItemLootEntry.func_216168_a(CartWeapons.SHIGURE.get()).func_216086_a(55))
			.func_216045_a(ItemLootEntry.func_216168_a(CartArmors.TASHIGI_HAT.get()).func_216086_a(100))
			.func_216045_a(ItemLootEntry.func_216168_a(CartArmors.TASHIGI_CHEST.get()).func_216086_a(100))
			.func_216045_a(ItemLootEntry.func_216168_a(CartArmors.TASHIGI_LEGS.get()).func_216086_a(100))
			.func_216045_a(ItemLootEntry.func_216168_a(CartArmors.TASHIGI_FEET.get()).func_216086_a(100))
			.func_216045_a(ItemLootEntry.func_216168_a(CartArmors.INVERTED_MARINE_CAPTAIN_CAPE.get()).func_216086_a(85));
	
}
