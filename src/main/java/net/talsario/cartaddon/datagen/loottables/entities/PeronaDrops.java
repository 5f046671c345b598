/*
 * Defines the loot table for one boss as four pools, each rolled once. The first drops a pouch, a
 * boss box or nothing on any death. The other three need a player kill plus a chance that grows
 * with looting. The item pool here holds only belly and doriki pouches, with ranges of 2000 to
 * 4000 and 50 to 125.
 */
package net.talsario.cartaddon.datagen.loottables.entities;

import net.minecraft.loot.ConstantRange;
import net.minecraft.loot.EmptyLootEntry;
import net.minecraft.loot.ItemLootEntry;
import net.minecraft.loot.LootEntry;
import net.minecraft.loot.LootPool;
import net.minecraft.loot.LootTable;
import net.minecraft.loot.RandomValueRange;
import net.minecraft.loot.conditions.KilledByPlayer;
import net.minecraft.loot.conditions.RandomChanceWithLooting;
import net.minecraft.loot.functions.SetCount;
import net.minecraft.util.IItemProvider;
import net.talsario.cartaddon.data.functions.SetDorikiInPouchFunction;
import net.talsario.cartaddon.init.CartItems;

import xyz.pixelatedw.mineminenomi.data.functions.SetBellyInPouchFunction;
import xyz.pixelatedw.mineminenomi.init.ModItems;

public class PeronaDrops
{

	/**
	 * Each call chains the four shared pool builders onto a new table builder. The pools are
	 * independent, so their order changes no odds.
	 */
	public static LootTable.Builder getTable()
	{
		return LootTable.func_216119_b().func_216040_a(ITEMS).func_216040_a(RARE_ITEMS).func_216040_a(KEY).func_216040_a(BOSS);
	}

	/**
	 * Four entries with a total weight of 325: nothing, the belly pouch and the doriki pouch at
	 * 100 each (about 31% apiece) and the boss box at 25 (about 7.7%). With no conditions, this
	 * pool rolls on every death.
	 */
	private static final LootPool.Builder ITEMS = LootPool.func_216096_a().name("cartaddon:items").func_216046_a(ConstantRange.func_215835_a(1))
			.func_216045_a((LootEntry.Builder) EmptyLootEntry.func_216167_a().func_216086_a(100))
			.func_216045_a((LootEntry.Builder) ItemLootEntry.func_216168_a((IItemProvider) ModItems.BELLY_POUCH.get()).func_216086_a(100)
					.func_212841_b_(SetCount.func_215932_a(ConstantRange.func_215835_a(1))).func_212841_b_(SetBellyInPouchFunction
							.builder(RandomValueRange.func_215837_a(2000, 4000))))
			.func_216045_a((LootEntry.Builder) ItemLootEntry.func_216168_a((IItemProvider) CartItems.DORIKI_POUCH.get()).func_216086_a(100)
					.func_212841_b_(SetCount.func_215932_a(ConstantRange.func_215835_a(1))).func_212841_b_(SetDorikiInPouchFunction
							.builder(RandomValueRange.func_215837_a(50, 125))))
			.func_216045_a((LootEntry.Builder) ItemLootEntry.func_216168_a((IItemProvider) CartItems.BOSS_BOX.get()).func_216086_a(25)
					.func_212841_b_(SetCount.func_215932_a(ConstantRange.func_215835_a(1))));

	/**
	 * Weights 25, 20 and 15 total 60. When a player kill passes the chance of 0.1 plus 0.02 per
	 * looting level, tiers 1, 2 and 3 come up about 42%, 33% and 25%.
	 */
	private static final LootPool.Builder RARE_ITEMS = LootPool.func_216096_a().name("cartaddon:items2").func_216046_a(ConstantRange.func_215835_a(1))
			.func_212840_b_(KilledByPlayer.func_215994_b()).func_212840_b_(RandomChanceWithLooting.func_216003_a(0.1f, 0.02f))
			.func_216045_a((LootEntry.Builder) ItemLootEntry.func_216168_a((IItemProvider) ModItems.TIER_1_BOX.get()).func_216086_a(25))
			.func_216045_a((LootEntry.Builder) ItemLootEntry.func_216168_a((IItemProvider) ModItems.TIER_2_BOX.get()).func_216086_a(20))
			.func_216045_a((LootEntry.Builder) ItemLootEntry.func_216168_a((IItemProvider) ModItems.TIER_3_BOX.get()).func_216086_a(15));

	/**
	 * With one entry, the key drops exactly when the conditions pass: on a player kill, with a
	 * chance of 0.5 plus 0.1 per looting level.
	 */
	private static final LootPool.Builder KEY = LootPool.func_216096_a().name("cartaddon:key").func_216046_a(ConstantRange.func_215835_a(1))
			.func_212840_b_(KilledByPlayer.func_215994_b()).func_212840_b_(RandomChanceWithLooting.func_216003_a(0.5f, 0.1f))
			.func_216045_a(((LootEntry.Builder) ItemLootEntry.func_216168_a((IItemProvider) ModItems.KEY.get()).func_216086_a(100)
					.func_212841_b_(SetCount.func_215932_a(ConstantRange.func_215835_a(1)))));

	/**
	 * Both entries weigh 65, so when the pool passes its gate the essence and the equipment box
	 * split evenly. Without looting, each comes from 25% of player kills.
	 */
	private static final LootPool.Builder BOSS = LootPool.func_216096_a().name("cartaddon:boss").func_216046_a(ConstantRange.func_215835_a(1))
			.func_212840_b_(KilledByPlayer.func_215994_b()).func_212840_b_(RandomChanceWithLooting.func_216003_a(0.5f, 0.1f))
			.func_216045_a((LootEntry.Builder) ItemLootEntry.func_216168_a((IItemProvider) CartItems.PERONA_BOSS_ESSENCE.get()).func_216086_a(65))
			.func_216045_a((LootEntry.Builder) ItemLootEntry.func_216168_a((IItemProvider) CartItems.EQUIPMENT_BOX.get()).func_216086_a(65));

}
