/*
 * Defines the loot for one structure's supply chest as a single table built from three pools:
 * food, melee weapons and ranged gear. Each pool picks a random number of rolls, and each roll
 * picks one entry with chance equal to its weight over the pool's total weight. A count function,
 * where present, then sets the stack size within an inclusive range. getTables joins the three
 * static pool builders into one table builder and pairs it with a string key.
 */
package net.talsario.cartaddon.datagen.loottables.structures.rev_house;

import net.minecraft.item.Items;
import net.minecraft.loot.ItemLootEntry;
import net.minecraft.loot.LootPool;
import net.minecraft.loot.LootTable;
import net.minecraft.loot.RandomValueRange;
import net.minecraft.loot.functions.SetCount;
import net.minecraft.util.IItemProvider;
import net.talsario.cartaddon.data.functions.SetRevColorFunction;
import net.talsario.cartaddon.init.CartItems;
import net.talsario.cartaddon.init.CartWeapons;

import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.init.ModBlocks;
import xyz.pixelatedw.mineminenomi.init.ModItems;
import xyz.pixelatedw.mineminenomi.init.ModWeapons;

/**
 * Has no instance state: all loot data lives in static final pool builders that are assembled when
 * the class is first loaded.
 */
public class RevHouseLootTable {
	
    /**
     * Reads FOOD_CHEST, MELEE_WEAPONS_CHEST and RANGE_WEAPONS_CHEST even though they are declared
     * further down. This works because the static initializers run in full when the class is
     * initialized, before any static method body can run. Each call makes a new table builder, but
     * it adds the same shared pool builder objects each time.
     */
    public static Pair<String, LootTable.Builder>[] getTables() {
    	// Rev House
    	LootTable.Builder RevHouse = LootTable.func_216119_b()
            .func_216040_a(FOOD_CHEST)
            .func_216040_a(MELEE_WEAPONS_CHEST)
            .func_216040_a(RANGE_WEAPONS_CHEST);
        
        // Creating an array of the generic Pair type gives only an unchecked warning. The array
        // holds exactly one entry, so a caller iterating over it registers one table under this
        // key.
        return new Pair[] {Pair.of("rev_house_supplies", RevHouse)};
    }
    
    /**
     * Rolls between 3 and 6 times inclusive, so a chest always gets at least three food stacks.
     * The weights here add up to 885, so a weight-100 entry wins a roll about 11.3% of the time
     * (100/885) and a weight-10 entry about 1.1%. Two entries name the same item with the same
     * weight and count, so that item's combined weight is 200, about 22.6% per roll. The last
     * entry has no count function, so it always drops a single item.
     */
    private static final LootPool.Builder FOOD_CHEST = LootPool.func_216096_a()
    	    .name("cartaddon:food")
    	    .func_216046_a(RandomValueRange.func_215837_a(3.0F, 6.0F))                           // rolls
    	    // common
    	    .func_216045_a(ItemLootEntry.func_216168_a(Items.field_151025_P)
    	        .func_216086_a(100)                                                              // weight
                .func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(1.0F, 16.0F))))
            .func_216045_a(ItemLootEntry.func_216168_a(Items.field_151025_P)
                .func_216086_a(100)
                .func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(1.0F, 16.0F))))
            .func_216045_a(ItemLootEntry.func_216168_a(Items.field_151034_e)
                .func_216086_a(100)
                .func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(1.0F, 6.0F))))   
            .func_216045_a(ItemLootEntry.func_216168_a((IItemProvider)ModItems.TANGERINE.get())
    	        .func_216086_a(80)
    	        .func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(1.0F, 16.0F))))   
            .func_216045_a(ItemLootEntry.func_216168_a(Items.field_203180_bP)
    	        .func_216086_a(80)
    	        .func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(16.0F, 32.0F))))
            .func_216045_a(ItemLootEntry.func_216168_a(CartItems.COOKED_BANANAWANI_MEAT.get())
    	        .func_216086_a(80)
    	        .func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(4.0F, 16.0F))))   
            .func_216045_a(ItemLootEntry.func_216168_a(CartItems.COOKED_PANDA_SHARK_MEAT.get())
    	        .func_216086_a(80)
    	        .func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(4.0F, 16.0F))))
            .func_216045_a(ItemLootEntry.func_216168_a(ModItems.BOTTLE_OF_RUM.get())
                .func_216086_a(70)
                .func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(2.0F, 4.0F))))
            .func_216045_a(ItemLootEntry.func_216168_a(Items.field_151168_bH)
                .func_216086_a(45)
                .func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(4.0F, 16.0F))))
            .func_216045_a(ItemLootEntry.func_216168_a(Items.field_151034_e)           
                .func_216086_a(45)
                .func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(5.0F, 12.0F)))) 
            // rare
            .func_216045_a(ItemLootEntry.func_216168_a(ModItems.COLA.get())
                .func_216086_a(20)
                .func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(4.0F, 12.0F))))
            .func_216045_a(ItemLootEntry.func_216168_a(Items.field_151077_bg)
                .func_216086_a(10)
                .func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(4.0F, 16.0F))))
            .func_216045_a(ItemLootEntry.func_216168_a(Items.field_196102_ba)
                .func_216086_a(10)
                .func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(4.0F, 16.0F))))
            .func_216045_a(ItemLootEntry.func_216168_a(ModItems.ULTRA_COLA.get())
                .func_216086_a(20)
                .func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(2.0F, 12.0F))))
            .func_216045_a(ItemLootEntry.func_216168_a(CartItems.ONIGIRI.get())
    	        .func_216086_a(20)
    	        .func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(4.0F, 8.0F))))
    	    .func_216045_a(ItemLootEntry.func_216168_a(CartItems.CONSUMABLES_BOX.get())
    	        .func_216086_a(25));
    
    /**
     * Rolls 0 to 3 times, so a chest may hold no melee items at all. The weights add up to 485, so
     * each of the first three weapons wins a roll with about 18.6% chance (90/485). Only those
     * three entries get SetRevColorFunction; the rest drop as plain single items. No entry sets a
     * count, so each roll gives exactly one item.
     */
    private static final LootPool.Builder MELEE_WEAPONS_CHEST = LootPool.func_216096_a()
    	    .name("cartaddon:melee_weapons")
    	    .func_216046_a(RandomValueRange.func_215837_a(0.0F, 3.0F))                  // rolls
    	    .func_216045_a(ItemLootEntry.func_216168_a(ModWeapons.KATANA.get())
    	        .func_216086_a(90)
    	        .func_212841_b_(SetRevColorFunction.builder()))
    	    .func_216045_a(ItemLootEntry.func_216168_a(ModWeapons.SPEAR.get())
    	        .func_216086_a(90)
    	        .func_212841_b_(SetRevColorFunction.builder()))
    	    .func_216045_a(ItemLootEntry.func_216168_a(ModWeapons.CUTLASS.get())
    	        .func_216086_a(90)
    	        .func_212841_b_(SetRevColorFunction.builder()))
    	    .func_216045_a(ItemLootEntry.func_216168_a(ModWeapons.PIPE.get())
    	        .func_216086_a(70))
    	    .func_216045_a(ItemLootEntry.func_216168_a(ModWeapons.TONFA.get())
    	        .func_216086_a(70))
    	    .func_216045_a(ItemLootEntry.func_216168_a(ModWeapons.MACE.get())
    	        .func_216086_a(30))
    	    .func_216045_a(ItemLootEntry.func_216168_a(CartItems.WEAPONS_BOX.get())
    	        .func_216086_a(20))
    	    .func_216045_a(ItemLootEntry.func_216168_a(CartItems.EQUIPMENT_BOX.get())
    	        .func_216086_a(25));
    
    /**
     * Also rolls 0 to 3 times, with weights adding up to 485. BULLET appears twice, at weights 100
     * and 70 with different count ranges, so a roll gives bullets 170/485 of the time, about 35%.
     * The ranges 8–16 overlap, so a given stack size doesn't show which entry was chosen. Entries
     * with a count range, such as FLINTLOCK at 1–3, can produce a stack of several items. RIFLE
     * and the two boxes have no count function and drop one item.
     */
    private static final LootPool.Builder RANGE_WEAPONS_CHEST = LootPool.func_216096_a()
    	    .name("cartaddon:range_weapons")
    	    .func_216046_a(RandomValueRange.func_215837_a(0.0F, 3.0F))                  // rolls
    	    // ammo
    	    .func_216045_a(ItemLootEntry.func_216168_a(ModItems.BULLET.get())
    	        .func_216086_a(100)
    	        .func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(8.0F, 32.0F))))
    	    .func_216045_a(ItemLootEntry.func_216168_a(ModItems.BULLET.get())
                .func_216086_a(70)
                .func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(8.0F, 48.0F))))
    	    .func_216045_a(ItemLootEntry.func_216168_a(Items.field_151016_H)
    	        .func_216086_a(100)
    	        .func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(5.0F, 16.0F))))   
    	    .func_216045_a(ItemLootEntry.func_216168_a(ModItems.KAIROSEKI_BULLET.get())
    	        .func_216086_a(30)
    	        .func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(3.0F, 24.0F))))
    	    // guns
    	    .func_216045_a(ItemLootEntry.func_216168_a(ModWeapons.FLINTLOCK.get())
    	            .func_216086_a(70)
    	            .func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(1.0F, 3.0F)))) 
    	    .func_216045_a(ItemLootEntry.func_216168_a(CartWeapons.RIFLE.get())
    	        .func_216086_a(20))
    	    // dials
    	    .func_216045_a(ItemLootEntry.func_216168_a(ModBlocks.EISEN_DIAL.get())
    	        .func_216086_a(20)
    	        .func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(1.0F, 3.0F))))
    	    .func_216045_a(ItemLootEntry.func_216168_a(ModBlocks.BREATH_DIAL.get())
    	        .func_216086_a(15)
    	        .func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(1.0F, 3.0F))))
    	    .func_216045_a(ItemLootEntry.func_216168_a(ModBlocks.IMPACT_DIAL.get())
    	        .func_216086_a(15)
    	        .func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(1.0F, 3.0F))))
    	    .func_216045_a(ItemLootEntry.func_216168_a(CartItems.WEAPONS_BOX.get())
    	        .func_216086_a(20))
    	    .func_216045_a(ItemLootEntry.func_216168_a(CartItems.EQUIPMENT_BOX.get())
    	        .func_216086_a(25));
    
}
