/*
 * Defines a plain crafting-material item, listed under CRAFTING_MATERIALS, with a stack size of
 * 64.
 */
package net.talsario.cartaddon.items.pandashark;

import net.minecraft.item.Item;
import net.talsario.cartaddon.init.CartCreativeTabs;

public class PandaSharkScaleItem extends Item {

	public PandaSharkScaleItem() {
		super(new Item.Properties().func_200916_a(CartCreativeTabs.CRAFTING_MATERIALS).func_200917_a(64));
	}
	
}
