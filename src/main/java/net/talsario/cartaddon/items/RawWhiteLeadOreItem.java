/*
 * Material item with no behaviour of its own, stacking to 64 in the base mod's misc tab.
 */
package net.talsario.cartaddon.items;

import net.minecraft.item.Item;

import xyz.pixelatedw.mineminenomi.init.ModCreativeTabs;

public class RawWhiteLeadOreItem extends Item {

    public RawWhiteLeadOreItem() {
        super(new Item.Properties().func_200916_a(ModCreativeTabs.MISC).func_200917_a(64));
    }
}
