/*
 * Defines a rare mainhand enchantment for items that CartItemsHelper.isSniper accepts. Its
 * func_77321_a and func_223551_b ignore the level, and it leaves func_77325_b to Enchantment.
 */
package net.talsario.cartaddon.enchantment;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.talsario.cartaddon.api.helpers.CartItemsHelper;
import net.talsario.cartaddon.init.CartEnchantmentTypes;
import net.talsario.cartaddon.init.CartEnchantments;

public class SteadyHandsEnchantment extends Enchantment {

    public SteadyHandsEnchantment() {
        super(Rarity.RARE, CartEnchantmentTypes.SNIPER, new EquipmentSlotType[] {EquipmentSlotType.MAINHAND});
    }
    
    @Override
    public boolean canApplyAtEnchantingTable(ItemStack stack) {
       // func_92089_a applies the same isSniper test, so both checks accept the same items.
       return CartItemsHelper.isSniper(stack);
    }
    
    
    public boolean func_92089_a(ItemStack stack) {
        return CartItemsHelper.isSniper(stack);
    }
    
    @Override
    public int func_77321_a(int pEnchantmentLevel) {
        // Returns a fixed 20 at every level, paired with a fixed 50 below.
        return 20;
    }

    @Override
    public int func_223551_b(int pEnchantmentLevel) {
        return 50;
    }
    
    @Override
    protected boolean func_77326_a(Enchantment ench) {

        // HEAD_HUNTER and ARMOR_PIERCING_ROUNDS each refuse this enchantment too, so all three
        // exclude one another; other enchantments fall through to the base check.
        if(ench == CartEnchantments.HEAD_HUNTER.get()) {
            return false;
        }
        if(ench == CartEnchantments.ARMOR_PIERCING_ROUNDS.get()) {
            return false;
        }
        return super.func_77326_a(ench);
    }
}
