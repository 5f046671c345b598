/*
 * Builds the drop table for an admiral or emperor tier entity as three independently rolled pools.
 * The first is a common pool that always rolls and gives nothing, a large belly pouch, a doriki
 * pouch or a rare boss box. The second gives a tiered box and the third gives a key. Those last
 * two roll only on a player kill, with a chance that rises with looting. getTable only combines
 * the static pool builders, which are set up when the class initializes.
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

public class AdmiralEmperorDrops {

	/**
	 * Each call returns a new table builder over the same shared pool builders, so any change to a
	 * pool applies to every table built from this class.
	 */
	public static LootTable.Builder getTable() {
		LootTable.Builder drops = LootTable.func_216119_b()
				.func_216040_a(AdmiralEmperorDrops.ITEMS)
				.func_216040_a(AdmiralEmperorDrops.RARE_ITEMS)
				.func_216040_a(AdmiralEmperorDrops.KEY);

		return drops;
	}
	
	/**
	 * The weights total 100+100+100+25 = 325. Nothing, the 2500 to 5000 belly pouch and the 100 to
	 * 250 doriki pouch each land about 30.8% of the time. The boss box lands 25 of 325, about
	 * 7.7%.
	 */
	private static final LootPool.Builder ITEMS = LootPool.func_216096_a()
			.name("cartaddon:items")
			.func_216046_a(ConstantRange.func_215835_a(1))
				.func_216045_a(EmptyLootEntry.func_216167_a()
				.func_216086_a(100))
				
				.func_216045_a(ItemLootEntry.func_216168_a(ModItems.BELLY_POUCH.get())
				.func_216086_a(100)
					.func_212841_b_(SetCount.func_215932_a(ConstantRange.func_215835_a(1)))
					.func_212841_b_(SetBellyInPouchFunction.builder(RandomValueRange.func_215837_a(2500.0F, 5000.0F))))
				
				.func_216045_a(ItemLootEntry.func_216168_a(CartItems.DORIKI_POUCH.get())
				.func_216086_a(100)
					.func_212841_b_(SetCount.func_215932_a(ConstantRange.func_215835_a(1)))
					.func_212841_b_(SetDorikiInPouchFunction.builder(RandomValueRange.func_215837_a(100.0F, 250.0F))))
				
				.func_216045_a(ItemLootEntry.func_216168_a(CartItems.BOSS_BOX.get())
				.func_216086_a(25)
					.func_212841_b_(SetCount.func_215932_a(ConstantRange.func_215835_a(1)))); 

	/**
	 * This pool rolls only if the killer is a player and a random draw beats 0.10 plus 0.02 per
	 * looting level. The box tier is then chosen from weights 45, 30, 20 and 10 out of 105, so the
	 * fourth tier box comes up about 9.5% of the time.
	 */
	private static final LootPool.Builder RARE_ITEMS = LootPool.func_216096_a()
			.name("cartaddon:items2")
			.func_216046_a(ConstantRange.func_215835_a(1))
				.func_212840_b_(KilledByPlayer.func_215994_b())
				.func_212840_b_(RandomChanceWithLooting.func_216003_a(0.10F, 0.02F))
				
				.func_216045_a(ItemLootEntry.func_216168_a(ModItems.TIER_1_BOX.get())
				.func_216086_a(45))
				
				.func_216045_a(ItemLootEntry.func_216168_a(ModItems.TIER_2_BOX.get())
				.func_216086_a(30))
				
				.func_216045_a(ItemLootEntry.func_216168_a(ModItems.TIER_3_BOX.get())
				.func_216086_a(20))
				
				.func_216045_a(ItemLootEntry.func_216168_a(CartItems.TIER_4_BOX.get())
				.func_216086_a(10)); 
	
	/**
	 * The key pool uses a 0.50 base chance plus 0.10 per looting level. With looting II that is
	 * 0.70, and a passing roll always gives one key, since the key is the only entry.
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
