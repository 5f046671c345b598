/*
 * Defines custom enchantment categories, each pairing a name with an item test that decides which
 * items an enchantment of that category can apply to.
 */
package net.talsario.cartaddon.init;

import net.minecraft.enchantment.EnchantmentType;
import net.minecraft.item.ItemStack;
import net.talsario.cartaddon.api.helpers.CartItemsHelper;

import xyz.pixelatedw.mineminenomi.api.helpers.ItemsHelper;
import xyz.pixelatedw.mineminenomi.items.weapons.ModGunItem;

public class CartEnchantmentTypes
{    
    /**
     * The helpers take stacks rather than items, so each candidate item is wrapped in a new stack
     * before it is tested.
     */
    public static final EnchantmentType SNIPER = EnchantmentType.create("sniper", item -> CartItemsHelper.isSniper(new ItemStack(item)));
    /**
     * Unlike the other categories, this one tests the item's class directly instead of going
     * through a helper.
     */
    public static final EnchantmentType MOD_GUN_ITEM = EnchantmentType.create("gun", item -> item instanceof ModGunItem);
    public static final EnchantmentType SWORD = EnchantmentType.create("sword", item -> ItemsHelper.isSword(new ItemStack(item)));
    public static final EnchantmentType SPEAR = EnchantmentType.create("spear", item -> CartItemsHelper.isSpear(new ItemStack(item)));
    public static final EnchantmentType DAGGER = EnchantmentType.create("dagger", item -> CartItemsHelper.isDagger(new ItemStack(item)));
}
