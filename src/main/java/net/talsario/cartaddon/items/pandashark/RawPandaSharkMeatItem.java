/*
 * Defines an edible item whose constructor sets the CONSUMABLES creative tab, a stack size of 64
 * and CartFoods.RAW_PANDA_SHARK_MEAT food values.
 */
package net.talsario.cartaddon.items.pandashark;

import net.minecraft.item.Item;
import net.talsario.cartaddon.init.CartCreativeTabs;
import net.talsario.cartaddon.init.CartFoods;

public class RawPandaSharkMeatItem extends Item {

	public RawPandaSharkMeatItem() {
		super(new Item.Properties().func_200916_a(CartCreativeTabs.CONSUMABLES).func_200917_a(64).func_221540_a(CartFoods.RAW_PANDA_SHARK_MEAT));
	}
	
}
