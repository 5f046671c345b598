/*
 * Defines a simple crafting-material item, shown in the crafting-materials creative tab, that
 * stacks to 64 per slot.
 */
package net.talsario.cartaddon.items.flyingfish;

import net.minecraft.item.Item;
import net.talsario.cartaddon.init.CartCreativeTabs;

public class FlyingFishWingItem extends Item {

    public FlyingFishWingItem() {
        super(new Item.Properties().func_200916_a(CartCreativeTabs.CRAFTING_MATERIALS).func_200917_a(64));
    }
}
