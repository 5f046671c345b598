/*
 * Declares the drop table for a boss through four pools that each roll once. One pool always runs
 * and gives a pouch, a boss box or nothing by weight; the other three need a player kill and then
 * a looting-scaled chance. getTable only chains the static builders together, and the loot system
 * does the rolling when the built table is used. Entry weights are relative within a pool, so
 * changing one weight shifts the odds of every other entry in that pool.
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
import net.talsario.cartaddon.init.CartArmors;
import net.talsario.cartaddon.init.CartItems;

import xyz.pixelatedw.mineminenomi.data.functions.SetBellyInPouchFunction;
import xyz.pixelatedw.mineminenomi.init.ModItems;
import xyz.pixelatedw.mineminenomi.init.ModWeapons;

public class MihawkDrops
{

	/**
	 * Returns a fresh table builder holding the four shared pool builders. Since each pool rolls
	 * on its own, adding or removing one pool leaves the others' odds unchanged.
	 */
	public static LootTable.Builder getTable()
	{
		return LootTable.func_216119_b().func_216040_a(ITEMS).func_216040_a(RARE_ITEMS).func_216040_a(KEY).func_216040_a(BOSS);
	}

	/**
	 * Runs on every death, player or not, because it carries no conditions. Weights sum to 525:
	 * five entries at 100 and the boss box at 25. The belly pouch gets the range 6000 to 12000 and
	 * doriki 125 to 500, so a roll landing on doriki (100/525, about 19%) yields one pouch set up
	 * from that range.
	 */
	private static final LootPool.Builder ITEMS = LootPool.func_216096_a().name("cartaddon:items").func_216046_a(ConstantRange.func_215835_a(1))
			.func_216045_a((LootEntry.Builder) EmptyLootEntry.func_216167_a().func_216086_a(100))
			.func_216045_a((LootEntry.Builder) ItemLootEntry.func_216168_a((IItemProvider) ModItems.BELLY_POUCH.get()).func_216086_a(100)
					.func_212841_b_(SetCount.func_215932_a(ConstantRange.func_215835_a(1))).func_212841_b_(SetBellyInPouchFunction
							.builder(RandomValueRange.func_215837_a(6000, 12000))))
			.func_216045_a((LootEntry.Builder) ItemLootEntry.func_216168_a((IItemProvider) CartItems.DORIKI_POUCH.get()).func_216086_a(100)
					.func_212841_b_(SetCount.func_215932_a(ConstantRange.func_215835_a(1))).func_212841_b_(SetDorikiInPouchFunction
							.builder(RandomValueRange.func_215837_a(125, 500))))
			.func_216045_a((LootEntry.Builder) ItemLootEntry.func_216168_a((IItemProvider) CartItems.BUSO_HAKI_EXP_POUCH.get()).func_216086_a(100)
					.func_212841_b_(SetCount.func_215932_a(ConstantRange.func_215835_a(1))).func_212841_b_(SetHakiExpInPouchFunction
							.builder(RandomValueRange.func_215837_a(1, 3))))
			.func_216045_a((LootEntry.Builder) ItemLootEntry.func_216168_a((IItemProvider) CartItems.KEN_HAKI_EXP_POUCH.get()).func_216086_a(100)
					.func_212841_b_(SetCount.func_215932_a(ConstantRange.func_215835_a(1))).func_212841_b_(SetHakiExpInPouchFunction
							.builder(RandomValueRange.func_215837_a(1, 3))))
			.func_216045_a((LootEntry.Builder) ItemLootEntry.func_216168_a((IItemProvider) CartItems.BOSS_BOX.get()).func_216086_a(25)
					.func_212841_b_(SetCount.func_215932_a(ConstantRange.func_215835_a(1))));

	/**
	 * Tier 4 weighs 25 here, making the total 115. Once a player kill passes the check of 0.1 plus
	 * 0.02 per looting level, tier 2 comes up about 43%, tier 3 about 35% and tier 4 about 22%.
	 */
	private static final LootPool.Builder RARE_ITEMS = LootPool.func_216096_a().name("cartaddon:items2").func_216046_a(ConstantRange.func_215835_a(1))
			.func_212840_b_(KilledByPlayer.func_215994_b()).func_212840_b_(RandomChanceWithLooting.func_216003_a(0.1f, 0.02f))
			.func_216045_a((LootEntry.Builder) ItemLootEntry.func_216168_a((IItemProvider) ModItems.TIER_2_BOX.get()).func_216086_a(50))
			.func_216045_a((LootEntry.Builder) ItemLootEntry.func_216168_a((IItemProvider) ModItems.TIER_3_BOX.get()).func_216086_a(40))
			.func_216045_a((LootEntry.Builder) ItemLootEntry.func_216168_a((IItemProvider) CartItems.TIER_4_BOX.get()).func_216086_a(25));

	/**
	 * Only the conditions matter for a one-entry pool: a player kill, then 50% with no looting,
	 * 60% at Looting I, up to 80% at Looting III.
	 */
	private static final LootPool.Builder KEY = LootPool.func_216096_a().name("cartaddon:key").func_216046_a(ConstantRange.func_215835_a(1))
			.func_212840_b_(KilledByPlayer.func_215994_b()).func_212840_b_(RandomChanceWithLooting.func_216003_a(0.5f, 0.1f))
			.func_216045_a(((LootEntry.Builder) ItemLootEntry.func_216168_a((IItemProvider) ModItems.KEY.get()).func_216086_a(100)
					.func_212841_b_(SetCount.func_215932_a(ConstantRange.func_215835_a(1)))));

	/**
	 * After the same gate of 0.5 plus 0.1 per looting level, the weights total 505: 65 for the
	 * essence, 100 for each of the four outfit pieces and 40 for YORU. Without looting, a player
	 * kill gives YORU 0.5 × 40/505, about 4%, and a given outfit piece about 10%.
	 */
	private static final LootPool.Builder BOSS = LootPool.func_216096_a().name("cartaddon:boss").func_216046_a(ConstantRange.func_215835_a(1))
			.func_212840_b_(KilledByPlayer.func_215994_b()).func_212840_b_(RandomChanceWithLooting.func_216003_a(0.5f, 0.1f))
			.func_216045_a((LootEntry.Builder) ItemLootEntry.func_216168_a((IItemProvider) CartItems.MIHAWK_BOSS_ESSENCE.get()).func_216086_a(65))
			.func_216045_a((LootEntry.Builder) ItemLootEntry.func_216168_a((IItemProvider) CartArmors.MIHAWK_OUTFIT_BOOTS.get()).func_216086_a(100))
			.func_216045_a((LootEntry.Builder) ItemLootEntry.func_216168_a((IItemProvider) CartArmors.MIHAWK_OUTFIT_PANTS.get()).func_216086_a(100))
			.func_216045_a(
					(LootEntry.Builder) ItemLootEntry.func_216168_a((IItemProvider) CartArmors.MIHAWK_OUTFIT_CHESTPLATE.get()).func_216086_a(100))
			.func_216045_a((LootEntry.Builder) ItemLootEntry.func_216168_a((IItemProvider) CartArmors.MIHAWK_OUTFIT_HAT.get()).func_216086_a(100))
			.func_216045_a((LootEntry.Builder) ItemLootEntry.func_216168_a((IItemProvider) ModWeapons.YORU.get()).func_216086_a(40));
}
