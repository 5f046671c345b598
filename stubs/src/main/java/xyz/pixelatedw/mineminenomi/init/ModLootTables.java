// Stand-in for xyz.pixelatedw.mineminenomi.init.ModLootTables (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.init;

import net.minecraft.util.ResourceLocation;

public class ModLootTables
{
    public static final ResourceLocation BLACK_MARKET_TRADER = new ResourceLocation("mineminenomi", "traders/black_market_trader");
    public static final ResourceLocation FACTORY_LOOT_CHEST = new ResourceLocation("mineminenomi", "chests/factory_loot_chest");
    public static final ResourceLocation FACTORY_STORAGE_CHEST = new ResourceLocation("mineminenomi", "chests/factory_storage_chest");
    public static final ResourceLocation FACTORY_SUPPLIES_CHEST = new ResourceLocation("mineminenomi", "chests/factory_supplies_chest");
    public static final ResourceLocation GRAVE_ONE_SUPPLIES_CHEST = new ResourceLocation("mineminenomi", "chests/grave_one_supplies_chest");
    public static final ResourceLocation REV_HOUSE_SUPPLIES_CHEST = new ResourceLocation("mineminenomi", "chests/rev_house_supplies_chest");
    public static final ResourceLocation SIMPLE_BAR_LOOT_CHEST = new ResourceLocation("mineminenomi", "chests/simple_bar_loot_chest");
    public static final ResourceLocation SIMPLE_BAR_RUM_CHEST = new ResourceLocation("mineminenomi", "chests/simple_bar_rum_chest");
    public static final ResourceLocation SIMPLE_BAR_SUPPLIES_CHEST = new ResourceLocation("mineminenomi", "chests/simple_bar_supplies_chest");
    public static final ResourceLocation UNDERWORLD_TRADER = new ResourceLocation("mineminenomi", "traders/underworld_trader");
}
