package net.talsario.cartaddon.init;

import net.minecraftforge.event.LootTableLoadEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

import xyz.pixelatedw.mineminenomi.init.ModLootTables;

public class CartLootTables extends ModLootTables
{
    
	/**
	 * Receives every loot table load and leaves each table unchanged.
	 */
	@SubscribeEvent
    public static void onModLootLoading(LootTableLoadEvent evt)
    {
	}
}
