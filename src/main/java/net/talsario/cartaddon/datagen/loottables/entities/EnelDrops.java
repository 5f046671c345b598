/*
 * Builds a four-pool loot table for a boss whose gear pool holds Enel-named armor, a staff and
 * drums, and returns it through getTable. The first pool has no condition and picks a belly,
 * doriki or ken haki pouch, a boss box, or nothing. The rare-box, key and gear pools each require
 * a player kill plus a looting-scaled chance, checked per pool. The static pool fields are
 * initialised at class load, ahead of any getTable call, so their place after the method does not
 * matter.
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
import net.talsario.cartaddon.data.functions.SetHakiExpInPouchFunction;
import net.talsario.cartaddon.init.CartArmors;
import net.talsario.cartaddon.init.CartItems;
import net.talsario.cartaddon.init.CartWeapons;

import xyz.pixelatedw.mineminenomi.data.functions.SetBellyInPouchFunction;
import xyz.pixelatedw.mineminenomi.init.ModArmors;
import xyz.pixelatedw.mineminenomi.init.ModItems;

/**
 * Holds no instance state; every member is static.
 */
public class EnelDrops
{
	/**
	 * Chains the pools as items, rare items, key, boss. Every call starts a new table builder
	 * around the same shared static pool builders.
	 */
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
	 * Unlike the other boss tables it has no buso haki pouch. The weights are therefore 100 × 4 +
	 * 25 = 425, raising the boss box to 25/425 ≈ 5.9% and the empty outcome to about 23.5%. Each
	 * pouch is one item carrying a range: belly 2000 to 7000, doriki 75 to 150, ken haki 1 to 5.
	 */
	private static final LootPool.Builder ITEMS = LootPool.func_216096_a().name("cartaddon:items").func_216046_a(ConstantRange.func_215835_a(1))
			.func_216045_a(EmptyLootEntry.func_216167_a().func_216086_a(100))
			.func_216045_a(ItemLootEntry.func_216168_a(ModItems.BELLY_POUCH.get()).func_216086_a(100).func_212841_b_(SetCount.func_215932_a(ConstantRange.func_215835_a(1))).func_212841_b_(SetBellyInPouchFunction.builder(RandomValueRange.func_215837_a(2000, 7000))))
			.func_216045_a(ItemLootEntry.func_216168_a(CartItems.DORIKI_POUCH.get()).func_216086_a(100).func_212841_b_(SetCount.func_215932_a(ConstantRange.func_215835_a(1))).func_212841_b_(SetDorikiInPouchFunction.builder(RandomValueRange.func_215837_a(75, 150))))
			.func_216045_a(ItemLootEntry.func_216168_a(CartItems.KEN_HAKI_EXP_POUCH.get()).func_216086_a(100).func_212841_b_(SetCount.func_215932_a(ConstantRange.func_215835_a(1))).func_212841_b_(SetHakiExpInPouchFunction.builder(RandomValueRange.func_215837_a(1, 5))))
			.func_216045_a(ItemLootEntry.func_216168_a(CartItems.BOSS_BOX.get()).func_216086_a(25).func_212841_b_(SetCount.func_215932_a(ConstantRange.func_215835_a(1))));
	/**
	 * Gated by a player kill and 0.1 + 0.02 per looting level (0.16 at Looting III). The lighter
	 * weights 30/25/20 total 75, so the tier 1 box lands 40% of the time and tier 3 about 27%.
	 */
	private static final LootPool.Builder RARE_ITEMS = LootPool.func_216096_a().name("cartaddon:items2").func_216046_a(ConstantRange.func_215835_a(1)).func_212840_b_(KilledByPlayer.func_215994_b()).func_212840_b_(RandomChanceWithLooting.func_216003_a(0.1F, 0.02F))
			.func_216045_a(ItemLootEntry.func_216168_a(ModItems.TIER_1_BOX.get()).func_216086_a(30))
			.func_216045_a(ItemLootEntry.func_216168_a(ModItems.TIER_2_BOX.get()).func_216086_a(25))
			.func_216045_a(ItemLootEntry.func_216168_a(ModItems.TIER_3_BOX.get()).func_216086_a(20));
	/**
	 * Passes at 0.5 + 0.1 per looting level, 0.8 at Looting III, and then always yields exactly
	 * one key.
	 */
	private static final LootPool.Builder KEY = LootPool.func_216096_a().name("cartaddon:key").func_216046_a(ConstantRange.func_215835_a(1)).func_212840_b_(KilledByPlayer.func_215994_b()).func_212840_b_(RandomChanceWithLooting.func_216003_a(0.5F, 0.1F))
			.func_216045_a(ItemLootEntry.func_216168_a(ModItems.KEY.get()).func_216086_a(100).func_212841_b_(SetCount.func_215932_a(ConstantRange.func_215835_a(1))));
	/**
	 * Same gate as the key pool, rolled independently. Weights total 65 + 90 + 400 + 55 = 610.
	 * That gives the essence about 10.7%, the staff about 14.8%, each armor piece about 16.4% and
	 * the drums about 9.0%.
	 */
	private static final LootPool.Builder BOSS = LootPool.func_216096_a().name("cartaddon:boss").func_216046_a(ConstantRange.func_215835_a(1)).func_212840_b_(KilledByPlayer.func_215994_b()).func_212840_b_(RandomChanceWithLooting.func_216003_a(0.5F, 0.1F))
			.func_216045_a(ItemLootEntry.func_216168_a(CartItems.ENEL_BOSS_ESSENCE.get()).func_216086_a(65))
			.func_216045_a(ItemLootEntry.func_216168_a(CartWeapons.NONOSAMA_STAFF.get()).func_216086_a(90))
			.func_216045_a(ItemLootEntry.func_216168_a(CartArmors.ENEL_HAT.get()).func_216086_a(100))
			.func_216045_a(ItemLootEntry.func_216168_a(CartArmors.ENEL_CHEST.get()).func_216086_a(100))
			.func_216045_a(ItemLootEntry.func_216168_a(CartArmors.ENEL_LEGS.get()).func_216086_a(100))
			.func_216045_a(ItemLootEntry.func_216168_a(CartArmors.ENEL_FEET.get()).func_216086_a(100))
			.func_216045_a(ItemLootEntry.func_216168_a(ModArmors.TOMOE_DRUMS.get()).func_216086_a(55));
}
