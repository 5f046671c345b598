/*
 * Builds the drop table for the Capone Bege boss from four pools, each rolled once and
 * independently of the others. The first pool always rolls and gives nothing, a belly pouch, a
 * doriki pouch or a boss box. The rare-box, key and boss-reward pools each require the kill to
 * come from a player and a random draw that looting improves. The boss-reward pool gives either a
 * boss essence item or an equipment box. getTable only links the static pool builders, which are
 * ready once the class is initialized.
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
import net.talsario.cartaddon.init.CartItems;

import xyz.pixelatedw.mineminenomi.data.functions.SetBellyInPouchFunction;
import xyz.pixelatedw.mineminenomi.init.ModItems;

public class CaponeBegeDrops {

	/**
	 * A new table builder is returned on each call, yet the pool builders are shared static
	 * fields, so edits to them reach every built table.
	 */
	public static LootTable.Builder getTable() {
		LootTable.Builder drops = LootTable.func_216119_b()
				.func_216040_a(CaponeBegeDrops.ITEMS)
				.func_216040_a(CaponeBegeDrops.RARE_ITEMS)
				.func_216040_a(CaponeBegeDrops.KEY)
				.func_216040_a(CaponeBegeDrops.BOSS);

		return drops;
	}
	
	/**
	 * This pool has no conditions, so every death rolls it. The weights are 100 for nothing, 100
	 * for a 2000 to 4000 belly pouch, 100 for a 50 to 125 doriki pouch and 25 for the boss box.
	 * That means about 30.8% for each of the first three and 7.7% for the box.
	 */
	private static final LootPool.Builder ITEMS = LootPool.func_216096_a()
			.name("cartaddon:items")
			.func_216046_a(ConstantRange.func_215835_a(1))
				.func_216045_a(EmptyLootEntry.func_216167_a()
				.func_216086_a(100))
				
				.func_216045_a(ItemLootEntry.func_216168_a(ModItems.BELLY_POUCH.get())
				.func_216086_a(100)
					.func_212841_b_(SetCount.func_215932_a(ConstantRange.func_215835_a(1)))
					.func_212841_b_(SetBellyInPouchFunction.builder(RandomValueRange.func_215837_a(2000.0F, 4000.0F))))
				
				.func_216045_a(ItemLootEntry.func_216168_a(CartItems.DORIKI_POUCH.get())
				.func_216086_a(100)
					.func_212841_b_(SetCount.func_215932_a(ConstantRange.func_215835_a(1)))
					.func_212841_b_(SetDorikiInPouchFunction.builder(RandomValueRange.func_215837_a(50.0F, 125.0F))))
				
				.func_216045_a(ItemLootEntry.func_216168_a(CartItems.BOSS_BOX.get())
				.func_216086_a(25)
					.func_212841_b_(SetCount.func_215932_a(ConstantRange.func_215835_a(1)))); 

	/**
	 * The pool is gated on a player kill and a chance of 0.10 plus 0.02 per looting level, for
	 * example 0.14 at looting II. The weights 25, 20 and 15 sum to 60, giving about 41.7%, 33.3%
	 * and 25% for tiers 1 to 3.
	 */
	private static final LootPool.Builder RARE_ITEMS = LootPool.func_216096_a()
			.name("cartaddon:items2")
			.func_216046_a(ConstantRange.func_215835_a(1))
				.func_212840_b_(KilledByPlayer.func_215994_b())
				.func_212840_b_(RandomChanceWithLooting.func_216003_a(0.10F, 0.02F))
				
				.func_216045_a(ItemLootEntry.func_216168_a(ModItems.TIER_1_BOX.get())
				.func_216086_a(25))
				
				.func_216045_a(ItemLootEntry.func_216168_a(ModItems.TIER_2_BOX.get())
				.func_216086_a(20))
				
				.func_216045_a(ItemLootEntry.func_216168_a(ModItems.TIER_3_BOX.get())
				.func_216086_a(15)); 
				
	/**
	 * With no looting the key drops from half of player kills. Each looting level adds 0.10 to
	 * that chance, and the single entry means a success always gives one key.
	 */
	private static final LootPool.Builder KEY = LootPool.func_216096_a()
			.name("cartaddon:key")
			.func_216046_a(ConstantRange.func_215835_a(1))
				.func_212840_b_(KilledByPlayer.func_215994_b())
				.func_212840_b_(RandomChanceWithLooting.func_216003_a(0.50F, 0.10F))
				.func_216045_a(ItemLootEntry.func_216168_a(ModItems.KEY.get())
				.func_216086_a(100)
					.func_212841_b_(SetCount.func_215932_a(ConstantRange.func_215835_a(1)))); 
	
	/**
	 * This pool has the same gate as the key pool but its own independent roll. The essence item
	 * and the equipment box both weigh 65, so a successful roll is a fair 50/50 split between
	 * them.
	 */
	private static final LootPool.Builder BOSS = LootPool.func_216096_a()
			.name("cartaddon:boss")
			.func_216046_a(ConstantRange.func_215835_a(1))
				.func_212840_b_(KilledByPlayer.func_215994_b())
				.func_212840_b_(RandomChanceWithLooting.func_216003_a(0.50F, 0.10F))
                .func_216045_a(ItemLootEntry.func_216168_a(CartItems.CAPONE_BEGE_BOSS_ESSENCE.get())
                .func_216086_a(65))
                
                .func_216045_a(ItemLootEntry.func_216168_a(CartItems.EQUIPMENT_BOX.get())
                .func_216086_a(65)
                );
}
