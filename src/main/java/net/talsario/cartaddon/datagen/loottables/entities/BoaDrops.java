/*
 * Builds the drop table for the Boa boss from four pools that roll independently, one time each.
 * The first pool has no conditions and gives nothing, a belly pouch, a doriki pouch or a boss box.
 * The rare-box, key and boss-reward pools each require a player kill plus a looting-scaled chance.
 * The boss-reward pool chooses between a green Kuja bow and an equipment box. getTable only chains
 * the static pool builders, which class initialization fills before any call.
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
import xyz.pixelatedw.mineminenomi.init.ModWeapons;

public class BoaDrops {

	/**
	 * The pools are added in a fixed order, but each pool has its own conditions and roll, so the
	 * order does not change the odds.
	 */
	public static LootTable.Builder getTable() {
		LootTable.Builder drops = LootTable.func_216119_b()
				.func_216040_a(BoaDrops.ITEMS)
				.func_216040_a(BoaDrops.RARE_ITEMS)
				.func_216040_a(BoaDrops.KEY)
				.func_216040_a(BoaDrops.BOSS);

		return drops;
	}
	
	/**
	 * This pool always rolls, with weights totalling 325. Nothing, a 2000 to 7000 belly pouch and
	 * a 75 to 200 doriki pouch each take 100 (about 30.8%). The boss box takes 25 (about 7.7%).
	 */
	private static final LootPool.Builder ITEMS = LootPool.func_216096_a()
			.name("cartaddon:items")
			.func_216046_a(ConstantRange.func_215835_a(1))
				.func_216045_a(EmptyLootEntry.func_216167_a()
				.func_216086_a(100))
				
				.func_216045_a(ItemLootEntry.func_216168_a(ModItems.BELLY_POUCH.get())
				.func_216086_a(100)
					.func_212841_b_(SetCount.func_215932_a(ConstantRange.func_215835_a(1)))
					.func_212841_b_(SetBellyInPouchFunction.builder(RandomValueRange.func_215837_a(2000.0F, 7000.0F))))
				
				.func_216045_a(ItemLootEntry.func_216168_a(CartItems.DORIKI_POUCH.get())
				.func_216086_a(100)
					.func_212841_b_(SetCount.func_215932_a(ConstantRange.func_215835_a(1)))
					.func_212841_b_(SetDorikiInPouchFunction.builder(RandomValueRange.func_215837_a(75.0F, 200.0F))))
				
				.func_216045_a(ItemLootEntry.func_216168_a(CartItems.BOSS_BOX.get())
				.func_216086_a(25)
					.func_212841_b_(SetCount.func_215932_a(ConstantRange.func_215835_a(1)))); 

	/**
	 * After the player-kill check and a chance of 0.10 plus 0.02 per looting level, the three box
	 * tiers split a total weight of 90. That gives tier 1 about 38.9%, tier 2 about 33.3% and tier
	 * 3 about 27.8%.
	 */
	private static final LootPool.Builder RARE_ITEMS = LootPool.func_216096_a()
			.name("cartaddon:items2")
			.func_216046_a(ConstantRange.func_215835_a(1))
				.func_212840_b_(KilledByPlayer.func_215994_b())
				.func_212840_b_(RandomChanceWithLooting.func_216003_a(0.10F, 0.02F))
				
				.func_216045_a(ItemLootEntry.func_216168_a(ModItems.TIER_1_BOX.get())
				.func_216086_a(35))
				
				.func_216045_a(ItemLootEntry.func_216168_a(ModItems.TIER_2_BOX.get())
				.func_216086_a(30))
				
				.func_216045_a(ItemLootEntry.func_216168_a(ModItems.TIER_3_BOX.get())
				.func_216086_a(25)); 
				
	/**
	 * One key drops whenever a player kill coincides with a draw under 0.50 plus 0.10 per looting
	 * level. At looting III that is 0.80.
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
	 * This pool uses the same 0.50 plus 0.10 per looting level gate as the key pool, but it rolls
	 * on its own, so a kill can give the key, the reward, both or neither. Within the pool the bow
	 * weighs 85 and the equipment box weighs 55, out of 140. That is about 60.7% for the bow
	 * against 39.3% for the box.
	 */
	private static final LootPool.Builder BOSS = LootPool.func_216096_a()
			.name("cartaddon:boss")
			.func_216046_a(ConstantRange.func_215835_a(1))
				.func_212840_b_(KilledByPlayer.func_215994_b())
				.func_212840_b_(RandomChanceWithLooting.func_216003_a(0.50F, 0.10F))
                                
				.func_216045_a(ItemLootEntry.func_216168_a(ModWeapons.GREEN_KUJA_BOW.get())
                .func_216086_a(85))
                
                .func_216045_a(ItemLootEntry.func_216168_a(CartItems.EQUIPMENT_BOX.get())
                .func_216086_a(55)
                );
}
