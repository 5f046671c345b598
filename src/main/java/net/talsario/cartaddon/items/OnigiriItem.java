/*
 * Plain food item with uncommon rarity that stacks to 64 in the consumables tab; everything it
 * does when eaten comes from CartFoods.ONIGIRI.
 */
package net.talsario.cartaddon.items;

import net.minecraft.item.Item;
import net.minecraft.item.Rarity;
import net.talsario.cartaddon.init.CartCreativeTabs;
import net.talsario.cartaddon.init.CartFoods;

public class OnigiriItem extends Item {

    public OnigiriItem() {
        super(new Item.Properties().func_200916_a(CartCreativeTabs.CONSUMABLES).func_208103_a(Rarity.UNCOMMON).func_200917_a(64).func_221540_a(CartFoods.ONIGIRI));
    }
}
