/*
 * Builds the Whitebeard loot table from four pools, each rolled once. The first pool has no
 * conditions and picks one of: nothing, a belly, doriki or haki pouch, or a boss box. The other
 * three roll only when a player made the kill and a looting-scaled chance passes. The pools are
 * static builders made when the class loads, and getTable chains them into a new table builder.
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

public class WhitebeardDrops 
{
	/**
	 * Adds the pools in field order. Each pool is rolled on its own, so one kill can yield an item
	 * from all four.
	 */
	public static LootTable.Builder getTable()
	{
		return LootTable.func_216119_b().func_216040_a(ITEMS).func_216040_a(RARE_ITEMS).func_216040_a(KEY).func_216040_a(BOSS);
	}
	
    /**
     * Has no kill condition, so it rolls on any death. Weights sum to 525: the empty entry and
     * each pouch have 100/525, about 19% each, and the boss box has 25/525, about 4.8%.
     */
    private static final LootPool.Builder ITEMS =  LootPool.func_216096_a().name("cartaddon:items").func_216046_a(ConstantRange.func_215835_a(1))
			.func_216045_a(EmptyLootEntry.func_216167_a().func_216086_a(100))			
			.func_216045_a(ItemLootEntry.func_216168_a(ModItems.BELLY_POUCH.get()).func_216086_a(100)
	                .func_212841_b_(SetCount.func_215932_a(ConstantRange.func_215835_a(1)))
	                .func_212841_b_(SetBellyInPouchFunction.builder(RandomValueRange.func_215837_a(8000, 18000)))
	        )
			.func_216045_a(ItemLootEntry.func_216168_a(CartItems.DORIKI_POUCH.get()).func_216086_a(100)
	                .func_212841_b_(SetCount.func_215932_a(ConstantRange.func_215835_a(1)))
	                .func_212841_b_(SetDorikiInPouchFunction.builder(RandomValueRange.func_215837_a(250, 750)))
	        )
			.func_216045_a(ItemLootEntry.func_216168_a(CartItems.BUSO_HAKI_EXP_POUCH.get()).func_216086_a(100)
	                .func_212841_b_(SetCount.func_215932_a(ConstantRange.func_215835_a(1)))
	                .func_212841_b_(SetHakiExpInPouchFunction.builder(RandomValueRange.func_215837_a(1, 3)))
	        )
			.func_216045_a(ItemLootEntry.func_216168_a(CartItems.KEN_HAKI_EXP_POUCH.get()).func_216086_a(100)
	                .func_212841_b_(SetCount.func_215932_a(ConstantRange.func_215835_a(1)))
	                .func_212841_b_(SetHakiExpInPouchFunction.builder(RandomValueRange.func_215837_a(1, 3)))
	        )   
			.func_216045_a(ItemLootEntry.func_216168_a(CartItems.BOSS_BOX.get()).func_216086_a(25)
	                .func_212841_b_(SetCount.func_215932_a(ConstantRange.func_215835_a(1)))
	        );
    
    /**
     * Both conditions must pass. The chance is 0.1 plus 0.02 per looting level, so 0.16 at Looting
     * III. Weights 60, 45 and 35 total 140, giving tier 2 about 43%, tier 3 about 32% and tier 4
     * 25%.
     */
    @SuppressWarnings("deprecation")
	private static final LootPool.Builder RARE_ITEMS =  LootPool.func_216096_a().name("cartaddon:items2").func_216046_a(ConstantRange.func_215835_a(1))
    		.func_212840_b_(KilledByPlayer.func_215994_b())
            .func_212840_b_(RandomChanceWithLooting.func_216003_a(0.1F, 0.02F))
			.func_216045_a(ItemLootEntry.func_216168_a(ModItems.TIER_2_BOX.get()).func_216086_a(60))					
			.func_216045_a(ItemLootEntry.func_216168_a(ModItems.TIER_3_BOX.get()).func_216086_a(45))					
			.func_216045_a(ItemLootEntry.func_216168_a(CartItems.TIER_4_BOX.get()).func_216086_a(35));			
	
    
    /**
     * Drops one key only on a player kill, at a chance of 0.5 plus 0.1 per looting level, so
     * Looting III gives 0.8.
     */
    @SuppressWarnings("deprecation")
	private static final LootPool.Builder KEY =  LootPool.func_216096_a().name("cartaddon:key").func_216046_a(ConstantRange.func_215835_a(1))
    		.func_212840_b_(KilledByPlayer.func_215994_b())
    		.func_212840_b_(RandomChanceWithLooting.func_216003_a(0.5F, 0.1F))	 
			.func_216045_a(ItemLootEntry.func_216168_a(ModItems.KEY.get()).func_216086_a(100)
					.func_212841_b_(SetCount.func_215932_a(ConstantRange.func_215835_a(1))));					

    /**
     * Has the same gate as the key pool but rolls separately from it. Weights total 565: the
     * essence gets 65/565, about 11.5%, and each of the five armor pieces gets 100/565, about
     * 17.7%.
     */
    @SuppressWarnings("deprecation")
	private static final LootPool.Builder BOSS =  LootPool.func_216096_a().name("cartaddon:boss").func_216046_a(ConstantRange.func_215835_a(1))
    		.func_212840_b_(KilledByPlayer.func_215994_b())
    		.func_212840_b_(RandomChanceWithLooting.func_216003_a(0.5F, 0.1F))	 
			.func_216045_a(ItemLootEntry.func_216168_a(CartItems.WHITEBEARD_BOSS_ESSENCE.get()).func_216086_a(65))
            .func_216045_a(ItemLootEntry.func_216168_a(CartArmors.WHITEBEARD_CHEST.get()).func_216086_a(100))
            .func_216045_a(ItemLootEntry.func_216168_a(CartArmors.WHITEBEARD_LEGS.get()).func_216086_a(100))
            .func_216045_a(ItemLootEntry.func_216168_a(CartArmors.WHITEBEARD_FEET.get()).func_216086_a(100))
            .func_216045_a(ItemLootEntry.func_216168_a(CartArmors.WHITEBEARD_HAT.get()).func_216086_a(100))
            .func_216045_a(ItemLootEntry.func_216168_a(CartArmors.WHITEBEARD_STACHE.get()).func_216086_a(100));
    	 
}
