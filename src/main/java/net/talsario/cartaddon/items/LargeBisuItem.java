/*
 * Declares a plain food item in the CONSUMABLES tab that stacks to 64 and takes its food values
 * from CartFoods.BAKED_LARGE_BISU.
 */
package net.talsario.cartaddon.items;

import net.minecraft.item.Item;
import net.talsario.cartaddon.init.CartCreativeTabs;
import net.talsario.cartaddon.init.CartFoods;

public class LargeBisuItem extends Item
{
	public LargeBisuItem()
	{
     	super(new Item.Properties()
     			.func_200916_a(CartCreativeTabs.CONSUMABLES)
     			.func_200917_a(64)
     			.func_221540_a(CartFoods.BAKED_LARGE_BISU));
	}
}
