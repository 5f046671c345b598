/*
 * Builds the drop table for a captain-type entity from three pools, each rolled once and
 * independently of the others. The first pool always rolls and gives nothing, a belly pouch or a
 * doriki pouch. The second gives rum or a cigar, and the third gives a key. Those last two roll
 * only when a player made the kill and a chance that grows with looting passes. getTable just
 * joins the three static pool builders, and class initialization has filled them in before it can
 * run.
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

public class AdjustedCaptainDrops {

	/**
	 * Each call starts a fresh table builder but adds the same shared static pool builders, so
	 * editing a pool changes every table produced here.
	 */
	public static LootTable.Builder getTable() {
		LootTable.Builder drops = LootTable.func_216119_b()
				.func_216040_a(AdjustedCaptainDrops.ITEMS)
				.func_216040_a(AdjustedCaptainDrops.RARE_ITEMS)
				.func_216040_a(AdjustedCaptainDrops.KEY);

		return drops;
	}
	
	/**
	 * This pool has no conditions, so it rolls on every death. Its three entries all weigh 100, so
	 * nothing, a pouch of 250 to 750 belly and a pouch of 1 to 10 doriki each come up about one
	 * time in three.
	 */
	private static final LootPool.Builder ITEMS = LootPool.func_216096_a()
			.name("cartaddon:items")
			.func_216046_a(ConstantRange.func_215835_a(1))
				.func_216045_a(EmptyLootEntry.func_216167_a()
				.func_216086_a(100))
				
				.func_216045_a(ItemLootEntry.func_216168_a(ModItems.BELLY_POUCH.get())
				.func_216086_a(100)
					.func_212841_b_(SetCount.func_215932_a(ConstantRange.func_215835_a(1)))
					.func_212841_b_(SetBellyInPouchFunction.builder(RandomValueRange.func_215837_a(250.0F, 750.0F))))
				
				.func_216045_a(ItemLootEntry.func_216168_a(CartItems.DORIKI_POUCH.get())
				.func_216086_a(100)
					.func_212841_b_(SetCount.func_215932_a(ConstantRange.func_215835_a(1)))
					.func_212841_b_(SetDorikiInPouchFunction.builder(RandomValueRange.func_215837_a(1.0F, 10.0F)))); 

	/**
	 * Both conditions must pass. The chance is 0.10 plus 0.02 per looting level, giving 0.16 at
	 * looting III. After that, rum takes 100 of the 143 total weight (about 70%) and the cigar
	 * takes 43 of 143 (about 30%).
	 */
	private static final LootPool.Builder RARE_ITEMS = LootPool.func_216096_a()
			.name("cartaddon:items2")
			.func_216046_a(ConstantRange.func_215835_a(1))
				.func_212840_b_(KilledByPlayer.func_215994_b())
				.func_212840_b_(RandomChanceWithLooting.func_216003_a(0.10F, 0.02F))
				
				.func_216045_a(ItemLootEntry.func_216168_a(ModItems.BOTTLE_OF_RUM.get())
				.func_216086_a(100)
					.func_212841_b_(SetCount.func_215932_a(ConstantRange.func_215835_a(1))))
				
				.func_216045_a(ItemLootEntry.func_216168_a(ModItems.CIGAR.get())
				.func_216086_a(43)
					.func_212841_b_(SetCount.func_215932_a(ConstantRange.func_215835_a(1)))); 
	
	/**
	 * This uses the same two conditions at 0.50 plus 0.10 per looting level, for 0.80 at looting
	 * III. The key is the pool's only entry, so passing the conditions always yields exactly one
	 * key.
	 */
	private static final LootPool.Builder KEY = LootPool.func_216096_a()
			.name("cartaddon:key")
			.func_216046_a(ConstantRange.func_215835_a(1))
				.func_212840_b_(KilledByPlayer.func_215994_b())
				.func_212840_b_(RandomChanceWithLooting.func_216003_a(0.50F, 0.10F))
				.func_216045_a(ItemLootEntry.func_216168_a(ModItems.KEY.get())
				.func_216086_a(100)
					.func_212841_b_(SetCount.func_215932_a(ConstantRange.func_215835_a(1)))); 
}
