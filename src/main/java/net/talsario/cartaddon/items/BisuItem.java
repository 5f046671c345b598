/*
 * Defines a food item in the consumables tab that stacks to 64 and takes its food values from
 * CartFoods.BISU.
 */
package net.talsario.cartaddon.items;

import net.minecraft.item.Item;
import net.talsario.cartaddon.init.CartCreativeTabs;
import net.talsario.cartaddon.init.CartFoods;

public class BisuItem extends Item
{
    public BisuItem()
    {
        super(new Item.Properties().func_200916_a(CartCreativeTabs.CONSUMABLES).func_200917_a(64).func_221540_a(CartFoods.BISU));
    }
}
