/*
 * Consumable item whose Item.Properties carry the CONSUMABLES tab, 64 for func_200917_a, and
 * CartFoods.BANANAWANI_MEAT passed to func_221540_a.
 */
package net.talsario.cartaddon.items.bananawani;

import net.minecraft.item.Item;
import net.talsario.cartaddon.init.CartCreativeTabs;
import net.talsario.cartaddon.init.CartFoods;

public class BananawaniMeatItem extends Item {
    public BananawaniMeatItem() {
        super(new Item.Properties().func_200916_a(CartCreativeTabs.CONSUMABLES)
                .func_200917_a(64)
                .func_221540_a(CartFoods.BANANAWANI_MEAT));
    }
}
