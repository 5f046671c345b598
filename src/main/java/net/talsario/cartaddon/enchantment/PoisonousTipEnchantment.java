/*
 * Defines an uncommon mainhand enchantment with two levels for items that CartItemsHelper.isDagger
 * accepts. It refuses one vanilla enchantment, FROSTBITE_ASPECT and KAIROSEKI.
 * FrostbiteAspectEnchantment refuses this one and the same vanilla enchantment, so the two never
 * pair with each other or with that vanilla one.
 */
package net.talsario.cartaddon.enchantment;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.Enchantments;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.talsario.cartaddon.api.helpers.CartItemsHelper;
import net.talsario.cartaddon.init.CartEnchantmentTypes;
import net.talsario.cartaddon.init.CartEnchantments;

import xyz.pixelatedw.mineminenomi.init.ModEnchantments;

public class PoisonousTipEnchantment extends Enchantment {

    public PoisonousTipEnchantment() {
        super(Rarity.UNCOMMON, CartEnchantmentTypes.DAGGER, new EquipmentSlotType[] { EquipmentSlotType.MAINHAND });
    }

    @Override
    public boolean canApplyAtEnchantingTable(ItemStack stack) {
        // Both this check and func_92089_a use isDagger, which keeps the two consistent.
        return CartItemsHelper.isDagger(stack);
    }

    @Override
    public boolean func_92089_a(ItemStack stack) {
        return CartItemsHelper.isDagger(stack);
    }

    @Override
    protected boolean func_77326_a(Enchantment ench) {

        // The static vanilla instance is compared by identity; the two registry entries below are
        // fetched through get() on each call.
        if (ench == Enchantments.field_77334_n) {
            return false;
        }

        if (ench == CartEnchantments.FROSTBITE_ASPECT.get()) {
            return false;
        }

        if (ench == ModEnchantments.KAIROSEKI.get()) {
            return false;
        }

        return super.func_77326_a(ench);
    }

    @Override
    public int func_77321_a(int pEnchantmentLevel) {
        // Level 1 gives 10 and level 2 gives 30.
        return 10 + 20 * (pEnchantmentLevel - 1);
    }

    @Override
    public int func_223551_b(int pEnchantmentLevel) {
        // This is super's func_77321_a plus 50.
        return super.func_77321_a(pEnchantmentLevel) + 50;
    }

    @Override
    public int func_77325_b() {
        return 2;
    }
}
