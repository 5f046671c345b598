/*
 * Defines a common mainhand spear enchantment with eight levels. Its func_152376_a value grows by
 * half a point per level and is the same for every creature type.
 */
package net.talsario.cartaddon.enchantment;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.entity.CreatureAttribute;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.talsario.cartaddon.api.helpers.CartItemsHelper;
import net.talsario.cartaddon.init.CartEnchantmentTypes;

public class PunctureEnchantment extends Enchantment {

    public PunctureEnchantment() {
        super(Rarity.COMMON, CartEnchantmentTypes.SPEAR, new EquipmentSlotType[] { EquipmentSlotType.MAINHAND });
    }

    @Override
    public boolean canApplyAtEnchantingTable(ItemStack stack) {
        return CartItemsHelper.isSpear(stack);
    }

    public boolean func_92089_a(ItemStack stack) {
        return CartItemsHelper.isSpear(stack);
    }

    @Override
    public int func_77321_a(int pEnchantmentLevel) {
        // Starts at 1 and adds 11 per level, so level 8 gives 1 + 7 * 11 = 78.
        return 1 + (pEnchantmentLevel - 1) * 11;
    }

    @Override
    public int func_223551_b(int pEnchantmentLevel) {
        // This is the override above plus 20, so level 8 gives 98.
        return func_77321_a(pEnchantmentLevel) + 20;
    }

    @Override
    public int func_77325_b() {
        return 8;
    }

    @Override
    public float func_152376_a(int pLevel, CreatureAttribute pCreatureType) {
        // Level 1 gives 1.0 and level 8 gives 1 + 7 * 0.5 = 4.5; Math.max keeps level 0 or below
        // at 1.0, and pCreatureType is ignored.
        return 1.0F + Math.max(0, pLevel - 1) * 0.5F;
    }
}
