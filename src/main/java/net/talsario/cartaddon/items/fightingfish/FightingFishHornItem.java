/*
 * Item with no logic of its own, built with the CRAFTING_MATERIALS tab and 64 for func_200917_a.
 */
package net.talsario.cartaddon.items.fightingfish;

import net.minecraft.item.Item;
import net.talsario.cartaddon.init.CartCreativeTabs;

public class FightingFishHornItem extends Item{

    public FightingFishHornItem() {
        super(new Item.Properties().func_200916_a(CartCreativeTabs.CRAFTING_MATERIALS).func_200917_a(64));
    }

}
