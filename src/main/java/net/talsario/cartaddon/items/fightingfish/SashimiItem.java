/*
 * Consumable item whose Item.Properties set the CONSUMABLES tab, pass 64 to func_200917_a, and
 * pass CartFoods.SASHIMI to func_221540_a.
 */
package net.talsario.cartaddon.items.fightingfish;

import net.minecraft.item.Item;
import net.talsario.cartaddon.init.CartCreativeTabs;
import net.talsario.cartaddon.init.CartFoods;

public class SashimiItem extends Item {
    public SashimiItem() {
        super(new Item.Properties().func_200916_a(CartCreativeTabs.CONSUMABLES)
                .func_200917_a(64)
                .func_221540_a(CartFoods.SASHIMI));
    }
}
