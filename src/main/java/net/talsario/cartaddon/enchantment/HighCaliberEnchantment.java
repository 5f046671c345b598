/*
 * Defines a rare mainhand enchantment for ModGunItem items and their subclasses. It overrides
 * neither func_77325_b nor func_77326_a, so its level cap and compatibility come from Enchantment.
 */
package net.talsario.cartaddon.enchantment;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.talsario.cartaddon.init.CartEnchantmentTypes;

import xyz.pixelatedw.mineminenomi.items.weapons.ModGunItem;

public class HighCaliberEnchantment extends Enchantment {

    public HighCaliberEnchantment() {
        super(Rarity.RARE, CartEnchantmentTypes.MOD_GUN_ITEM, new EquipmentSlotType[] {EquipmentSlotType.MAINHAND});
    }

    @Override
    public boolean canApplyAtEnchantingTable(ItemStack stack) {
        return stack.func_77973_b() instanceof ModGunItem;
    }

    @Override
    public boolean func_92089_a(ItemStack stack) {
        return stack.func_77973_b() instanceof ModGunItem;
    }

    @Override
    public int func_77321_a(int pEnchantmentLevel) {
        // The level is ignored: every level returns 20, and func_223551_b returns 50, giving a
        // fixed 20 to 50 window.
        return 20;
    }

    @Override
    public int func_223551_b(int pEnchantmentLevel) {
        return 50;
    }
}
