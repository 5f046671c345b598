/*
 * A plain item with no behaviour of its own, listed in the MISC creative tab, and it stacks up to
 * 64.
 */
package net.talsario.cartaddon.items.DNA;

import net.minecraft.item.Item;

import xyz.pixelatedw.mineminenomi.init.ModCreativeTabs;

public class SeiryuLineageFactorItem extends Item {
    
	public SeiryuLineageFactorItem() {
		super(new Item.Properties().func_200916_a(ModCreativeTabs.MISC).func_200917_a(64));
		
	}
	
 
}
