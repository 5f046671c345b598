/*
 * Defines an item type set up like the other dynastone items, with Rarity.EPIC, the
 * CRAFTING_MATERIALS tab and 16, and it also keeps an Interval.
 */
package net.talsario.cartaddon.items.dynastones;

import net.minecraft.item.Item;
import net.minecraft.item.Rarity;
import net.talsario.cartaddon.init.CartCreativeTabs;

import xyz.pixelatedw.mineminenomi.api.util.Interval;

public class DynastoneIcedItem extends Item {

    /**
     * Final, so the constructor's Interval(20) is set once per item instance and never replaced.
     */
    private final Interval interval;

    public DynastoneIcedItem() {
        super(new Properties().func_208103_a(Rarity.EPIC).func_200916_a(CartCreativeTabs.CRAFTING_MATERIALS).func_200917_a(16));
        this.interval = new Interval(20);
    }
}
