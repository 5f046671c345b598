/*
 * Defines an item type set up entirely in its constructor, which passes Rarity.EPIC, the
 * CRAFTING_MATERIALS tab and 16 to chained Properties calls.
 */
package net.talsario.cartaddon.items.dynastones;

import net.minecraft.item.Item;
import net.minecraft.item.Rarity;
import net.talsario.cartaddon.init.CartCreativeTabs;

public class DynastoneCasedItem extends Item {

    public DynastoneCasedItem() {
        super(new Properties().func_208103_a(Rarity.EPIC).func_200916_a(CartCreativeTabs.CRAFTING_MATERIALS).func_200917_a(16));
    }
}
