/*
 * Defines a crafting item type set up only in its constructor, which passes Rarity.EPIC, the
 * CRAFTING_MATERIALS tab and 64 to chained Properties calls.
 */
package net.talsario.cartaddon.items.kagero;

import net.minecraft.item.Item;
import net.minecraft.item.Rarity;
import net.talsario.cartaddon.init.CartCreativeTabs;

public class KageroBlueprintItem extends Item {

    public KageroBlueprintItem() {
        super(new Properties().func_208103_a(Rarity.EPIC).func_200916_a(CartCreativeTabs.CRAFTING_MATERIALS).func_200917_a(64));
    }
}
