/*
 * Builds the data-generated loot table for one entity out of four static pool builders, which
 * getTable chains into a single table. Each pool is rolled once per kill and independently of the
 * others, so one kill can give something from every pool whose checks pass. The common pool has no
 * condition. The rare-box, key and boss pools each need a player kill and a random chance that
 * grows with Looting. The pools are static fields, set up when the class loads, so getTable can
 * use them even though they are declared below it.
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

import xyz.pixelatedw.mineminenomi.data.functions.SetBellyInPouchFunction;
import xyz.pixelatedw.mineminenomi.init.ModItems;

public class SaboDrops {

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
	 * One roll, with no condition. The weights total 525: 100 for the empty entry, 100 for each of
	 * the four pouches and 25 for the box. So nothing drops 100/525 (about 19%) of the time, each
	 * pouch drops about 19% of the time, and the boss box drops about 4.8%. Belly is drawn from
	 * 5000 to 10000, doriki from 125 to 350, and each haki pouch from 1 to 3.
	 */
	private static final LootPool.Builder ITEMS = LootPool.func_216096_a()
			.name("cartaddon:items")
			.func_216046_a(ConstantRange.func_215835_a(1))
			.func_216045_a(EmptyLootEntry.func_216167_a().func_216086_a(100))
			.func_216045_a(ItemLootEntry.func_216168_a(ModItems.BELLY_POUCH.get()).func_216086_a(100).func_212841_b_(SetCount.func_215932_a(ConstantRange.func_215835_a(1))).func_212841_b_(SetBellyInPouchFunction.builder(RandomValueRange.func_215837_a(5000F, 10000F))))
			.func_216045_a(ItemLootEntry.func_216168_a(CartItems.DORIKI_POUCH.get()).func_216086_a(100).func_212841_b_(SetCount.func_215932_a(ConstantRange.func_215835_a(1))).func_212841_b_(SetDorikiInPouchFunction.builder(RandomValueRange.func_215837_a(125F, 350F))))
			.func_216045_a(ItemLootEntry.func_216168_a(CartItems.BUSO_HAKI_EXP_POUCH.get()).func_216086_a(100).func_212841_b_(SetCount.func_215932_a(ConstantRange.func_215835_a(1))).func_212841_b_(SetHakiExpInPouchFunction.builder(RandomValueRange.func_215837_a(1, 3))))
			.func_216045_a(ItemLootEntry.func_216168_a(CartItems.KEN_HAKI_EXP_POUCH.get()).func_216086_a(100).func_212841_b_(SetCount.func_215932_a(ConstantRange.func_215835_a(1))).func_212841_b_(SetHakiExpInPouchFunction.builder(RandomValueRange.func_215837_a(1, 3))))
			.func_216045_a(ItemLootEntry.func_216168_a(CartItems.BOSS_BOX.get()).func_216086_a(25).func_212841_b_(SetCount.func_215932_a(ConstantRange.func_215835_a(1))));
	
	/**
	 * Both conditions must hold: the kill must be by a player, and a chance of 0.1 plus 0.02 per
	 * Looting level must pass, which gives 0.16 at Looting III. The weights sum to 155, so tier 1
	 * comes 55/155 (about 35%) of the time and the tier 4 box 20/155 (about 13%).
	 */
	private static final LootPool.Builder RARE_ITEMS = LootPool.func_216096_a()
			.name("cartaddon:items2")
			.func_216046_a(ConstantRange.func_215835_a(1))
			.func_212840_b_(KilledByPlayer.func_215994_b())
			.func_212840_b_(RandomChanceWithLooting.func_216003_a(0.1F, 0.02F))
			.func_216045_a(ItemLootEntry.func_216168_a(ModItems.TIER_1_BOX.get()).func_216086_a(55))
			.func_216045_a(ItemLootEntry.func_216168_a(ModItems.TIER_2_BOX.get()).func_216086_a(45))
			.func_216045_a(ItemLootEntry.func_216168_a(ModItems.TIER_3_BOX.get()).func_216086_a(35))
			.func_216045_a(ItemLootEntry.func_216168_a(CartItems.TIER_4_BOX.get()).func_216086_a(20));
		
	/**
	 * The chance is 0.5 plus 0.1 per Looting level, which reaches 0.8 at Looting III. There is a
	 * single entry and no empty one, so a passing roll gives one key.
	 */
	private static final LootPool.Builder KEY = LootPool.func_216096_a()
			.name("cartaddon:key")
			.func_216046_a(ConstantRange.func_215835_a(1))
			.func_212840_b_(KilledByPlayer.func_215994_b())
			.func_212840_b_(RandomChanceWithLooting.func_216003_a(0.5F, 0.1F))
			.func_216045_a(ItemLootEntry.func_216168_a(ModItems.KEY.get()).func_216086_a(100).func_212841_b_(SetCount.func_215932_a(ConstantRange.func_215835_a(1))));
	
	/**
	 * Gated the same way as the key pool. The roll then picks from a total weight of 530: each
	 * armor piece gets 100/530 (about 19%), and the essence and the weapons box each get 65/530
	 * (about 12%). These entries set no count, so each yields one item.
	 */
	private static final LootPool.Builder BOSS = LootPool.func_216096_a()
			.name("cartaddon:boss")
			.func_216046_a(ConstantRange.func_215835_a(1))
			.func_212840_b_(KilledByPlayer.func_215994_b())
			.func_212840_b_(RandomChanceWithLooting.func_216003_a(0.5F, 0.1F))	
			.func_216045_a(ItemLootEntry.func_216168_a(CartItems.SABO_BOSS_ESSENCE.get()).func_216086_a(65))		
			.func_216045_a(ItemLootEntry.func_216168_a(CartArmors.SABO_HATV2.get()).func_216086_a(100))
			.func_216045_a(ItemLootEntry.func_216168_a(CartArmors.SABO_CHEST.get()).func_216086_a(100))
			.func_216045_a(ItemLootEntry.func_216168_a(CartArmors.SABO_LEGS.get()).func_216086_a(100))
			.func_216045_a(ItemLootEntry.func_216168_a(CartArmors.SABO_FEET.get()).func_216086_a(100))
			.func_216045_a(ItemLootEntry.func_216168_a(CartItems.WEAPONS_BOX.get()).func_216086_a(65));
	
}
