/*
 * Produces a boss's loot table from four pools that each roll once. The first is an unconditional
 * weighted pick of a pouch, a boss box or nothing. The rare box, key and boss reward pools each
 * require a player kill and a chance that grows with looting. Only getTable is exposed, and the
 * pools live in static fields built when the class loads.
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
import net.talsario.cartaddon.init.CartArmors;
import net.talsario.cartaddon.init.CartItems;

import xyz.pixelatedw.mineminenomi.data.functions.SetBellyInPouchFunction;
import xyz.pixelatedw.mineminenomi.init.ModItems;
import xyz.pixelatedw.mineminenomi.init.ModWeapons;

public class RyumaDrops
{

	/**
	 * Returns a new table builder with the shared pools in the order items, rare, key, boss.
	 * Nothing is rolled until the loot system uses the built table.
	 */
	public static LootTable.Builder getTable()
	{
		return LootTable.func_216119_b().func_216040_a(ITEMS).func_216040_a(RARE_ITEMS).func_216040_a(KEY).func_216040_a(BOSS);
	}

	/**
	 * Total weight is 325, so nothing, the belly pouch and the doriki pouch each come up 100/325
	 * (about 31%) and the boss box 25/325. The belly pouch uses the range 3000 to 6000 and doriki
	 * 80 to 225.
	 */
	private static final LootPool.Builder ITEMS = LootPool.func_216096_a().name("cartaddon:items").func_216046_a(ConstantRange.func_215835_a(1))
			.func_216045_a((LootEntry.Builder) EmptyLootEntry.func_216167_a().func_216086_a(100))
			.func_216045_a((LootEntry.Builder) ItemLootEntry.func_216168_a((IItemProvider) ModItems.BELLY_POUCH.get()).func_216086_a(100)
					.func_212841_b_(SetCount.func_215932_a(ConstantRange.func_215835_a(1))).func_212841_b_(SetBellyInPouchFunction
							.builder(RandomValueRange.func_215837_a(3000, 6000))))
			.func_216045_a((LootEntry.Builder) ItemLootEntry.func_216168_a((IItemProvider) CartItems.DORIKI_POUCH.get()).func_216086_a(100)
					.func_212841_b_(SetCount.func_215932_a(ConstantRange.func_215835_a(1))).func_212841_b_(SetDorikiInPouchFunction
							.builder(RandomValueRange.func_215837_a(80, 225))))
			.func_216045_a((LootEntry.Builder) ItemLootEntry.func_216168_a((IItemProvider) CartItems.BOSS_BOX.get()).func_216086_a(25)
					.func_212841_b_(SetCount.func_215932_a(ConstantRange.func_215835_a(1))));

	/**
	 * With weights 30, 25 and 25 (total 80), tier 1 wins 37.5% and tiers 2 and 3 about 31% each.
	 * This applies only after the player-kill check and the chance of 0.1 plus 0.02 per looting
	 * level.
	 */
	private static final LootPool.Builder RARE_ITEMS = LootPool.func_216096_a().name("cartaddon:items2").func_216046_a(ConstantRange.func_215835_a(1))
			.func_212840_b_(KilledByPlayer.func_215994_b()).func_212840_b_(RandomChanceWithLooting.func_216003_a(0.1f, 0.02f))
			.func_216045_a((LootEntry.Builder) ItemLootEntry.func_216168_a((IItemProvider) ModItems.TIER_1_BOX.get()).func_216086_a(30))
			.func_216045_a((LootEntry.Builder) ItemLootEntry.func_216168_a((IItemProvider) ModItems.TIER_2_BOX.get()).func_216086_a(25))
			.func_216045_a((LootEntry.Builder) ItemLootEntry.func_216168_a((IItemProvider) ModItems.TIER_3_BOX.get()).func_216086_a(25));

	/**
	 * The conditions set the whole drop rate, since the one entry always wins; for example,
	 * Looting II gives 0.5 + 0.2 = 0.7.
	 */
	private static final LootPool.Builder KEY = LootPool.func_216096_a().name("cartaddon:key").func_216046_a(ConstantRange.func_215835_a(1))
			.func_212840_b_(KilledByPlayer.func_215994_b()).func_212840_b_(RandomChanceWithLooting.func_216003_a(0.5f, 0.1f))
			.func_216045_a(((LootEntry.Builder) ItemLootEntry.func_216168_a((IItemProvider) ModItems.KEY.get()).func_216086_a(100)
					.func_212841_b_(SetCount.func_215932_a(ConstantRange.func_215835_a(1)))));

	/**
	 * Weights 65 and 55 plus three armour pieces at 100 sum to 420. SHUSUI has 55/420, about 13%,
	 * so at a 0.5 chance with no looting a player kill yields it about 6.5% of the time.
	 */
	private static final LootPool.Builder BOSS = LootPool.func_216096_a().name("cartaddon:boss").func_216046_a(ConstantRange.func_215835_a(1))
			.func_212840_b_(KilledByPlayer.func_215994_b()).func_212840_b_(RandomChanceWithLooting.func_216003_a(0.5f, 0.1f))
			.func_216045_a((LootEntry.Builder) ItemLootEntry.func_216168_a((IItemProvider) CartItems.RYUMA_BOSS_ESSENCE.get()).func_216086_a(65))
			.func_216045_a((LootEntry.Builder) ItemLootEntry.func_216168_a((IItemProvider) ModWeapons.SHUSUI.get()).func_216086_a(55))
			.func_216045_a((LootEntry.Builder) ItemLootEntry.func_216168_a((IItemProvider) CartArmors.RYUMA_HAT.get()).func_216086_a(100))
			.func_216045_a((LootEntry.Builder) ItemLootEntry.func_216168_a((IItemProvider) CartArmors.RYUMA_CHEST.get()).func_216086_a(100))
			.func_216045_a((LootEntry.Builder) ItemLootEntry.func_216168_a((IItemProvider) CartArmors.RYUMA_FEET.get()).func_216086_a(100));

}
