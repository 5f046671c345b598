/*
 * Defines an uncommon mainhand enchantment for items that CartItemsHelper.isSniper accepts, with
 * up to four levels. It cannot be combined with STEADY_HANDS or HEAD_HUNTER, and those two refuse
 * each other and this one, so the three are mutually exclusive.
 */
package net.talsario.cartaddon.enchantment;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.talsario.cartaddon.api.helpers.CartItemsHelper;
import net.talsario.cartaddon.init.CartEnchantmentTypes;
import net.talsario.cartaddon.init.CartEnchantments;

public class ArmorPiercingRoundsEnchantment extends Enchantment {

    public ArmorPiercingRoundsEnchantment() {
        super(Rarity.UNCOMMON, CartEnchantmentTypes.SNIPER, new EquipmentSlotType[] { EquipmentSlotType.MAINHAND });
    }
    
    @Override
    public boolean canApplyAtEnchantingTable(ItemStack stack) {
       // The same isSniper test backs func_92089_a, so both checks accept the same items.
       return CartItemsHelper.isSniper(stack);
    }
    
    
    public boolean func_92089_a(ItemStack stack) {
        return CartItemsHelper.isSniper(stack);
    }

    @Override
    protected boolean func_77326_a(Enchantment ench) {

        // Each get() fetches the registered instance when the check runs, and the comparison is by
        // identity; anything not listed falls through to the base check.
        if(ench == CartEnchantments.STEADY_HANDS.get()) {
            return false;
        }
        if(ench == CartEnchantments.HEAD_HUNTER.get()) {
            return false;
        }
        return super.func_77326_a(ench);
    }

    @Override
    public int func_77321_a(int pEnchantmentLevel) {
        // Level 1 gives 10, and each further level adds 20, so level 4 gives 70.
        return 10 + 20 * (pEnchantmentLevel - 1);
    }

    @Override
    public int func_223551_b(int pEnchantmentLevel) {
        // The value comes from Enchantment's own func_77321_a through super, not from the override
        // above, plus 50.
        return super.func_77321_a(pEnchantmentLevel) + 50;
    }

    @Override
    public int func_77325_b() {
        return 4;
    }
}
