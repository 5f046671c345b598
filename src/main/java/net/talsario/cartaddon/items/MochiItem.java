/*
 * Plain food item that stacks to 64 in the consumables tab; its eating behaviour comes entirely
 * from CartFoods.MOCHI.
 */
package net.talsario.cartaddon.items;

import net.minecraft.item.Item;
import net.talsario.cartaddon.init.CartCreativeTabs;
import net.talsario.cartaddon.init.CartFoods;

public class MochiItem extends Item {

    public MochiItem() {
        super(new Item.Properties().func_200916_a(CartCreativeTabs.CONSUMABLES).func_200917_a(64).func_221540_a(CartFoods.MOCHI));
    }
}
