/*
 * Declares a plain material item with no behavior of its own, placed in ModCreativeTabs.MISC with
 * func_200917_a set to 64.
 */
package net.talsario.cartaddon.items;

import net.minecraft.item.Item;

import xyz.pixelatedw.mineminenomi.init.ModCreativeTabs;

public class WhiteLeadItem extends Item
{
   public WhiteLeadItem()
   {
      super(new Item.Properties().func_200916_a(ModCreativeTabs.MISC).func_200917_a(64));
   }
}
