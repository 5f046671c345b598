/*
 * Builds the drop table for one boss entity from four independent pools, each rolled once per
 * death. The first pool has no conditions and picks one weighted entry, which may be nothing. The
 * other three only run on a player kill, and each must then pass a looting-scaled chance before
 * choosing an entry. The pools are static final builders assembled during class initialization,
 * which finishes before getTable can run, so their place below the method does not matter.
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
import net.talsario.cartaddon.data.functions.SetHakiExpInPouchFunction;
import net.talsario.cartaddon.init.CartItems;

import xyz.pixelatedw.mineminenomi.data.functions.SetBellyInPouchFunction;
import xyz.pixelatedw.mineminenomi.init.ModItems;

/**
 * Only static members are declared, so the table is reached through getTable without creating an
 * instance.
 */
public class GeckoMoriaDrops
{

	/**
	 * Each call wraps the same four pool builders in a new table builder, in the order items, rare
	 * items, key, boss. Each pool rolls on its own, so one kill can yield an item from every pool.
	 */
	public static LootTable.Builder getTable()
	{
		return LootTable.func_216119_b().func_216040_a(ITEMS).func_216040_a(RARE_ITEMS).func_216040_a(KEY).func_216040_a(BOSS);
	}

	/**
	 * Five entries weigh 100 each (nothing, then the belly, doriki, buso and ken pouches) and the
	 * boss box weighs 25, for 525 in total. One roll therefore gives nothing 100/525 (about 19%)
	 * and the boss box 25/525 (about 4.8%). Each item is set to a stack of 1. Each pouch function
	 * is handed its range, for example 8000 to 14000 for belly and 1 to 3 for either haki pouch.
	 */
	private static final LootPool.Builder ITEMS = LootPool.func_216096_a().name("cartaddon:items").func_216046_a(ConstantRange.func_215835_a(1))
			.func_216045_a((LootEntry.Builder) EmptyLootEntry.func_216167_a().func_216086_a(100))
			.func_216045_a((LootEntry.Builder) ItemLootEntry.func_216168_a((IItemProvider) ModItems.BELLY_POUCH.get()).func_216086_a(100)
					.func_212841_b_(SetCount.func_215932_a(ConstantRange.func_215835_a(1))).func_212841_b_(SetBellyInPouchFunction
							.builder(RandomValueRange.func_215837_a(8000, 14000))))
			.func_216045_a((LootEntry.Builder) ItemLootEntry.func_216168_a((IItemProvider) CartItems.DORIKI_POUCH.get()).func_216086_a(100)
					.func_212841_b_(SetCount.func_215932_a(ConstantRange.func_215835_a(1))).func_212841_b_(SetDorikiInPouchFunction
							.builder(RandomValueRange.func_215837_a(250, 600))))
			.func_216045_a((LootEntry.Builder) ItemLootEntry.func_216168_a((IItemProvider) CartItems.BUSO_HAKI_EXP_POUCH.get()).func_216086_a(100)
					.func_212841_b_(SetCount.func_215932_a(ConstantRange.func_215835_a(1))).func_212841_b_(SetHakiExpInPouchFunction
							.builder(RandomValueRange.func_215837_a(1, 3))))
			.func_216045_a((LootEntry.Builder) ItemLootEntry.func_216168_a((IItemProvider) CartItems.KEN_HAKI_EXP_POUCH.get()).func_216086_a(100)
					.func_212841_b_(SetCount.func_215932_a(ConstantRange.func_215835_a(1))).func_212841_b_(SetHakiExpInPouchFunction
							.builder(RandomValueRange.func_215837_a(1, 3))))
			.func_216045_a((LootEntry.Builder) ItemLootEntry.func_216168_a((IItemProvider) CartItems.BOSS_BOX.get()).func_216086_a(25)
					.func_212841_b_(SetCount.func_215932_a(ConstantRange.func_215835_a(1))));
	
	/**
	 * Needs a player kill and then a chance of 0.1 plus 0.02 per looting level, so Looting III
	 * gives 0.16. If it passes, the weights 50, 40 and 30 (total 120) give tier 2 about 42%, tier
	 * 3 about 33% and tier 4 25%.
	 */
	private static final LootPool.Builder RARE_ITEMS = LootPool.func_216096_a().name("cartaddon:items2").func_216046_a(ConstantRange.func_215835_a(1))
			.func_212840_b_(KilledByPlayer.func_215994_b()).func_212840_b_(RandomChanceWithLooting.func_216003_a(0.1f, 0.02f))
			.func_216045_a((LootEntry.Builder) ItemLootEntry.func_216168_a((IItemProvider) ModItems.TIER_2_BOX.get()).func_216086_a(50))
			.func_216045_a((LootEntry.Builder) ItemLootEntry.func_216168_a((IItemProvider) ModItems.TIER_3_BOX.get()).func_216086_a(40))
			.func_216045_a((LootEntry.Builder) ItemLootEntry.func_216168_a((IItemProvider) CartItems.TIER_4_BOX.get()).func_216086_a(30));
	
	/**
	 * With a single entry its weight has no effect. The drop rate comes only from the conditions:
	 * after a player kill, 0.5 plus 0.1 per looting level, so 0.8 at Looting III.
	 */
	private static final LootPool.Builder KEY = LootPool.func_216096_a().name("cartaddon:key").func_216046_a(ConstantRange.func_215835_a(1))
			.func_212840_b_(KilledByPlayer.func_215994_b()).func_212840_b_(RandomChanceWithLooting.func_216003_a(0.5f, 0.1f))
			.func_216045_a(((LootEntry.Builder) ItemLootEntry.func_216168_a((IItemProvider) ModItems.KEY.get()).func_216086_a(100)
					.func_212841_b_(SetCount.func_215932_a(ConstantRange.func_215835_a(1)))));

	/**
	 * Gated the same way as the key pool. Inside, three essences at 65 each and the gravestone at
	 * 100 total 295, so the gravestone comes up about 34% of the time and each essence, including
	 * PERONA and RYUMA, about 22%.
	 */
	private static final LootPool.Builder BOSS = LootPool.func_216096_a().name("cartaddon:boss").func_216046_a(ConstantRange.func_215835_a(1))
			.func_212840_b_(KilledByPlayer.func_215994_b()).func_212840_b_(RandomChanceWithLooting.func_216003_a(0.5f, 0.1f))
			.func_216045_a((LootEntry.Builder) ItemLootEntry.func_216168_a((IItemProvider) CartItems.GECKO_MORIA_BOSS_ESSENCE.get()).func_216086_a(65))
			.func_216045_a((LootEntry.Builder) ItemLootEntry.func_216168_a((IItemProvider) CartItems.PERONA_BOSS_ESSENCE.get()).func_216086_a(65))
			.func_216045_a((LootEntry.Builder) ItemLootEntry.func_216168_a((IItemProvider) CartItems.RYUMA_BOSS_ESSENCE.get()).func_216086_a(65))
			.func_216045_a((LootEntry.Builder) ItemLootEntry.func_216168_a((IItemProvider) CartItems.GRAVESTONE.get()).func_216086_a(100));
}
