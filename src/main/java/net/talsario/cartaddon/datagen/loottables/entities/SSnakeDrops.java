/*
 * Creates the loot table for one entity out of four pools rolled once each. The common pool is
 * unconditional and may yield nothing. The other three roll only after a player kill and a chance
 * check that grows with looting. getTable joins the static pool builders in a fixed order. The
 * boss pool can hand out an essence, a leg or chest armor piece, or the vanilla item
 * field_234759_km_.
 */
package net.talsario.cartaddon.datagen.loottables.entities;

import net.minecraft.item.Items;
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

public class SSnakeDrops {
	
	/**
	 * The pool fields below are assigned during class initialization. That step always completes
	 * before this static method executes, so their later declaration causes no null pools.
	 */
	public static LootTable.Builder getTable() {
		LootTable.Builder drops = LootTable.func_216119_b()
				.func_216040_a(ITEMS)
				.func_216040_a(RARE_ITEMS)
				.func_216040_a(KEY)
				.func_216040_a(BOSS);
		return drops;
	}
	
	/**
	 * Out of 525 total weight, the empty result and each pouch take 100, about 19% apiece, and the
	 * boss box takes 25, about 4.8%. Every pouch drops singly, with its stored amount rolled in
	 * the stated range, for example 1 to 3 haki experience.
	 */
	private static final LootPool.Builder ITEMS = LootPool.func_216096_a()
			.name("cartaddon:items").func_216046_a(ConstantRange.func_215835_a(1))
			.func_216045_a(EmptyLootEntry.func_216167_a().func_216086_a(100))
			.func_216045_a(ItemLootEntry.func_216168_a(ModItems.BELLY_POUCH.get())
					.func_216086_a(100).func_212841_b_(SetCount.func_215932_a(ConstantRange.func_215835_a(1)))
					.func_212841_b_(SetBellyInPouchFunction.builder(RandomValueRange.func_215837_a(5000, 10000))))
			.func_216045_a(ItemLootEntry.func_216168_a(CartItems.DORIKI_POUCH.get())
					.func_216086_a(100).func_212841_b_(SetCount.func_215932_a(ConstantRange.func_215835_a(1)))
					.func_212841_b_(SetDorikiInPouchFunction.builder(RandomValueRange.func_215837_a(100, 450))))
			.func_216045_a(ItemLootEntry.func_216168_a(CartItems.BUSO_HAKI_EXP_POUCH.get())
					.func_216086_a(100).func_212841_b_(SetCount.func_215932_a(ConstantRange.func_215835_a(1)))
					.func_212841_b_(SetHakiExpInPouchFunction.builder(RandomValueRange.func_215837_a(1, 3))))
			.func_216045_a(ItemLootEntry.func_216168_a(CartItems.KEN_HAKI_EXP_POUCH.get())
					.func_216086_a(100).func_212841_b_(SetCount.func_215932_a(ConstantRange.func_215835_a(1)))
					.func_212841_b_(SetHakiExpInPouchFunction.builder(RandomValueRange.func_215837_a(1, 3))))
			
			.func_216045_a(ItemLootEntry.func_216168_a(CartItems.BOSS_BOX.get())
					.func_216086_a(25).func_212841_b_(SetCount.func_215932_a(ConstantRange.func_215835_a(1))));
		
	
	/**
	 * A non-player kill skips this pool entirely. Otherwise it passes at 0.1 plus 0.02 per looting
	 * level, for example 0.16 at looting III. Weights 45, 35 and 20 total 100, so they equal the
	 * box percentages.
	 */
	private static final LootPool.Builder RARE_ITEMS = LootPool.func_216096_a()
			.name("cartaddon:items2").func_216046_a(ConstantRange.func_215835_a(1))
			.func_212840_b_(KilledByPlayer.func_215994_b())
			.func_212840_b_(RandomChanceWithLooting.func_216003_a(0.1f, 0.02f)) // 10%
			.func_216045_a(ItemLootEntry.func_216168_a(ModItems.TIER_2_BOX.get())
					.func_216086_a(45))
			.func_216045_a(ItemLootEntry.func_216168_a(ModItems.TIER_3_BOX.get())
					.func_216086_a(35))
			.func_216045_a(ItemLootEntry.func_216168_a(CartItems.TIER_4_BOX.get())
					.func_216086_a(20));
	
	/**
	 * Holding one entry, this pool gives exactly one key whenever both checks pass. The chance is
	 * 0.5 with no looting and 0.8 at looting III.
	 */
	private static final LootPool.Builder KEY = LootPool.func_216096_a()
			.name("cartaddon:key").func_216046_a(ConstantRange.func_215835_a(1))
			.func_212840_b_(KilledByPlayer.func_215994_b())
			.func_212840_b_(RandomChanceWithLooting.func_216003_a(0.5f, 0.1f)) // 50%
			.func_216045_a(ItemLootEntry.func_216168_a(ModItems.KEY.get())
					.func_216086_a(100).func_212841_b_(SetCount.func_215932_a(ConstantRange.func_215835_a(1))));
	
	/**
	 * Weights total 310. Legs and chest each get 100/310, about 32%, the essence 65/310, about
	 * 21%, and the vanilla item 45/310, about 15%.
	 */
	private static final LootPool.Builder BOSS = LootPool.func_216096_a()
			.name("cartaddon:boss").func_216046_a(ConstantRange.func_215835_a(1))
			.func_212840_b_(KilledByPlayer.func_215994_b())
			.func_212840_b_(RandomChanceWithLooting.func_216003_a(0.5f, 0.1f)) // 50%
			.func_216045_a(ItemLootEntry.func_216168_a(CartItems.S_SNAKE_BOSS_ESSENCE.get())
					.func_216086_a(65))
			.func_216045_a(ItemLootEntry.func_216168_a(CartArmors.SSNAKE_LEGS.get())
					.func_216086_a(100))
			.func_216045_a(ItemLootEntry.func_216168_a(CartArmors.SSNAKE_CHEST.get())
					.func_216086_a(100))
			.func_216045_a(ItemLootEntry.func_216168_a(Items.field_234759_km_)
					.func_216086_a(45));
	
}
