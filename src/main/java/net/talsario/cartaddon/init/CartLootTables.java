/*
 * Names the mod's trader and structure chest loot tables as ResourceLocations under
 * ModMain.MOD_ID, and subscribes a handler to LootTableLoadEvent. Because it extends
 * ModLootTables, that class's static table names are reachable through CartLootTables as well.
 */
package net.talsario.cartaddon.init;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.event.LootTableLoadEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

import net.talsario.cartaddon.ModMain;

import xyz.pixelatedw.mineminenomi.init.ModLootTables;

public class CartLootTables extends ModLootTables
{
    // Trade tables, at the place CartTraderLootTablesDataGen writes them:
    // "<entity namespace>:entities/tradersdatagen/<entity path>"
    public static final ResourceLocation BLACK_MARKET_TRADER = new ResourceLocation(ModMain.MOD_ID, "entities/tradersdatagen/black_market_trader");
    /**
     * The path ends in underworld_broker, not underworld_trader. A table is found by this string,
     * never by the field name.
     */
    public static final ResourceLocation UNDERWORLD_TRADER = new ResourceLocation(ModMain.MOD_ID, "entities/tradersdatagen/underworld_broker");

    // Chest tables of this mod's structures, at the place CartStructuresLootTablesDataGen writes
    // them: "<structure namespace>:chestsdatagen/<structure path>/<table name>"
    public static final ResourceLocation FACTORY_SUPPLIES_CHEST = new ResourceLocation(ModMain.MOD_ID, "chestsdatagen/factory/supplies");
    public static final ResourceLocation FACTORY_STORAGE_CHEST = new ResourceLocation(ModMain.MOD_ID, "chestsdatagen/factory/storage");
    /**
     * The factory has three tables, supplies, storage and loot_chest, all under
     * chestsdatagen/factory/.
     */
    public static final ResourceLocation FACTORY_LOOT_CHEST = new ResourceLocation(ModMain.MOD_ID, "chestsdatagen/factory/loot_chest");
    public static final ResourceLocation GRAVE_ONE_SUPPLIES_CHEST = new ResourceLocation(ModMain.MOD_ID, "chestsdatagen/grave_one/supplies");
    /**
     * The folder is rev_house_one and the table rev_house_supplies. This differs from the plain
     * "supplies" used by the factory, grave_one and simple_bar.
     */
    public static final ResourceLocation REV_HOUSE_SUPPLIES_CHEST = new ResourceLocation(ModMain.MOD_ID, "chestsdatagen/rev_house_one/rev_house_supplies");
    public static final ResourceLocation SIMPLE_BAR_SUPPLIES_CHEST = new ResourceLocation(ModMain.MOD_ID, "chestsdatagen/simple_bar/supplies");
    public static final ResourceLocation SIMPLE_BAR_RUM_CHEST = new ResourceLocation(ModMain.MOD_ID, "chestsdatagen/simple_bar/rum_chest");
    /**
     * The simple bar also has three tables: supplies, rum_chest and loot_chest.
     */
    public static final ResourceLocation SIMPLE_BAR_LOOT_CHEST = new ResourceLocation(ModMain.MOD_ID, "chestsdatagen/simple_bar/loot_chest");
    
	/**
	 * Receives every loot table load and leaves each table unchanged.
	 */
	@SubscribeEvent
    public static void onModLootLoading(LootTableLoadEvent evt)
    {
	}
}
