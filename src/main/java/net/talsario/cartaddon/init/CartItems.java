package net.talsario.cartaddon.init;

import net.talsario.cartaddon.cartapi.CartRegistry;
import net.talsario.cartaddon.items.BisuItem;
import net.talsario.cartaddon.items.CartAkumaNoMiBoxItem;
import net.talsario.cartaddon.items.LargeBisuItem;
import net.talsario.cartaddon.items.MochiDonutItem;
import net.talsario.cartaddon.items.MochiItem;
import net.talsario.cartaddon.items.RawMochiDonutItem;
import net.minecraft.item.Item;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.RegistryObject;

public class CartItems
{

    /**
     * The static item fields load with the class before this body runs, so every entry is queued
     * before ITEMS is attached.
     */
    public static void register(IEventBus bus)
    {
        CartRegistry.ITEMS.register(bus);
    }
    
    /**
     * The box is built from CartAkumaNoMiBoxItem.TIER_4_FRUITS. Its registry name comes from
     * "Magical Box" through CartRegistry.
     */
    public static final RegistryObject<CartAkumaNoMiBoxItem> TIER_4_BOX = CartRegistry.registerItem("Magical Box", () -> new CartAkumaNoMiBoxItem(CartAkumaNoMiBoxItem.TIER_4_FRUITS));

    // Mochi
    public static final RegistryObject<Item> MOCHI = CartRegistry.registerItem("Mochi", MochiItem::new);
    public static final RegistryObject<Item> RAW_MOCHI_DONUT = CartRegistry.registerItem("Raw Mochi Donut", RawMochiDonutItem::new);
    public static final RegistryObject<Item> MOCHI_DONUT = CartRegistry.registerItem("Mochi Donut", MochiDonutItem::new);

    // Bisu
    public static final RegistryObject<Item> BISU = CartRegistry.registerItem("Bisu", BisuItem::new);
    public static final RegistryObject<Item> LARGE_BISU = CartRegistry.registerItem("Large Bisu", LargeBisuItem::new);
    public static final RegistryObject<Item> BAKED_LARGE_BISU = CartRegistry.registerItem("Baked Large Bisu", LargeBisuItem::new);

}
