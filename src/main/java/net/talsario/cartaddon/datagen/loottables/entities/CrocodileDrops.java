/*
 * Assembles a four-pool loot table for a boss whose gear pool holds crocodile-named armor and a
 * hook, and returns it through getTable. The first pool rolls on any death and yields a belly,
 * doriki or haki pouch, a boss box, or nothing. The other three pools drop nothing unless a player
 * made the kill and a looting-scaled chance passes. If both hold, they give a tiered box, a key,
 * or one essence or gear piece. The static pool fields are set when the class loads, before
 * getTable can run, so declaring them below the method is harmless.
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
import xyz.pixelatedw.mineminenomi.init.ModArmors;
import xyz.pixelatedw.mineminenomi.init.ModItems;
import xyz.pixelatedw.mineminenomi.init.ModWeapons;

/**
 * Holds no instance state; every member is static.
 */
public class CrocodileDrops 
{
	/**
	 * Adds the pools in the order items, rare items, key, boss. Each call makes a fresh table
	 * builder but reuses the same four static pool builders.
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
	 * One roll with no condition, so it applies to any death. The weights total 525 (five entries
	 * at 100, the boss box at 25). That makes the boss box about 25/525 ≈ 4.8% and an empty result
	 * about 19%. Each pouch is pinned to a stack of one and handed its own range, 3000 to 8000 for
	 * belly and 1 to 3 for each haki pouch.
	 */
	private static final LootPool.Builder ITEMS = LootPool.func_216096_a().name("cartaddon:items").func_216046_a(ConstantRange.func_215835_a(1))
			.func_216045_a(EmptyLootEntry.func_216167_a().func_216086_a(100))
			.func_216045_a(ItemLootEntry.func_216168_a(ModItems.BELLY_POUCH.get()).func_216086_a(100).func_212841_b_(SetCount.func_215932_a(ConstantRange.func_215835_a(1))).func_212841_b_(SetBellyInPouchFunction.builder(RandomValueRange.func_215837_a(3000, 8000))))
			.func_216045_a(ItemLootEntry.func_216168_a(CartItems.DORIKI_POUCH.get()).func_216086_a(100).func_212841_b_(SetCount.func_215932_a(ConstantRange.func_215835_a(1))).func_212841_b_(SetDorikiInPouchFunction.builder(RandomValueRange.func_215837_a(50, 200))))
			.func_216045_a(ItemLootEntry.func_216168_a(CartItems.BUSO_HAKI_EXP_POUCH.get()).func_216086_a(100).func_212841_b_(SetCount.func_215932_a(ConstantRange.func_215835_a(1))).func_212841_b_(SetHakiExpInPouchFunction.builder(RandomValueRange.func_215837_a(1, 3))))
			.func_216045_a(ItemLootEntry.func_216168_a(CartItems.KEN_HAKI_EXP_POUCH.get()).func_216086_a(100).func_212841_b_(SetCount.func_215932_a(ConstantRange.func_215835_a(1))).func_212841_b_(SetHakiExpInPouchFunction.builder(RandomValueRange.func_215837_a(1, 3))))
			.func_216045_a(ItemLootEntry.func_216168_a(CartItems.BOSS_BOX.get()).func_216086_a(25).func_212841_b_(SetCount.func_215932_a(ConstantRange.func_215835_a(1))));
	/**
	 * Needs a player kill and a chance of 0.1 plus 0.02 per looting level; Looting III gives 0.1 +
	 * 0.06 = 0.16. If both pass, one roll over weights 50/40/25 (total 115) gives the tier 1 box
	 * about 43% of the time and tier 3 about 22%. Pool names must stay distinct within one table,
	 * as these four are.
	 */
	private static final LootPool.Builder RARE_ITEMS = LootPool.func_216096_a().name("cartaddon:items2").func_216046_a(ConstantRange.func_215835_a(1)).func_212840_b_(KilledByPlayer.func_215994_b()).func_212840_b_(RandomChanceWithLooting.func_216003_a(0.1F, 0.02F))
			.func_216045_a(ItemLootEntry.func_216168_a(ModItems.TIER_1_BOX.get()).func_216086_a(50))
			.func_216045_a(ItemLootEntry.func_216168_a(ModItems.TIER_2_BOX.get()).func_216086_a(40))
			.func_216045_a(ItemLootEntry.func_216168_a(ModItems.TIER_3_BOX.get()).func_216086_a(25));
	/**
	 * Base chance 0.5 plus 0.1 per looting level, so Looting II gives 0.7. Once it passes, the
	 * lone key entry always drops as a single item.
	 */
	private static final LootPool.Builder KEY = LootPool.func_216096_a().name("cartaddon:key").func_216046_a(ConstantRange.func_215835_a(1)).func_212840_b_(KilledByPlayer.func_215994_b()).func_212840_b_(RandomChanceWithLooting.func_216003_a(0.5F, 0.1F))
			.func_216045_a(ItemLootEntry.func_216168_a(ModItems.KEY.get()).func_216086_a(100).func_212841_b_(SetCount.func_215932_a(ConstantRange.func_215835_a(1))));
	/**
	 * Uses the same gate as the key pool but rolls its chance separately, so a kill can give both,
	 * either or neither. Weights total 565: the essence gets 65/565 ≈ 11.5% and each of the five
	 * gear pieces 100/565 ≈ 17.7%.
	 */
	private static final LootPool.Builder BOSS = LootPool.func_216096_a().name("cartaddon:boss").func_216046_a(ConstantRange.func_215835_a(1)).func_212840_b_(KilledByPlayer.func_215994_b()).func_212840_b_(RandomChanceWithLooting.func_216003_a(0.5F, 0.1F))
			.func_216045_a(ItemLootEntry.func_216168_a(CartItems.CROCODILE_BOSS_ESSENCE.get()).func_216086_a(65))
			.func_216045_a(ItemLootEntry.func_216168_a(CartArmors.CROCODILE_CAPE.get()).func_216086_a(100))
			.func_216045_a(ItemLootEntry.func_216168_a(ModArmors.CROCODILE_CHEST.get()).func_216086_a(100))
			.func_216045_a(ItemLootEntry.func_216168_a(ModArmors.CROCODILE_LEGS.get()).func_216086_a(100))
			.func_216045_a(ItemLootEntry.func_216168_a(ModArmors.CROCODILE_FEET.get()).func_216086_a(100))
			.func_216045_a(ItemLootEntry.func_216168_a(ModWeapons.HOOK.get()).func_216086_a(100));
}
