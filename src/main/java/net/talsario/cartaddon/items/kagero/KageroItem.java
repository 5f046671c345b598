/*
 * Defines an item type set up like the blueprint item, except that 1 replaces 64 in the last
 * Properties call.
 */
package net.talsario.cartaddon.items.kagero;

import net.minecraft.item.Item;
import net.minecraft.item.Rarity;
import net.talsario.cartaddon.init.CartCreativeTabs;

public class KageroItem extends Item {

    public KageroItem() {
        super(new Properties().func_208103_a(Rarity.EPIC).func_200916_a(CartCreativeTabs.CRAFTING_MATERIALS).func_200917_a(1));
    }
}
