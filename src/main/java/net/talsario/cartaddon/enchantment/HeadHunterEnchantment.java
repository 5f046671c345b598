/*
 * Defines a rare mainhand enchantment with three levels for any item that is a ModGunItem. It
 * shares an exclusion set with ArmorPiercingRounds and SteadyHands: each of the three refuses the
 * other two, so the checks never pair any of them.
 */
package net.talsario.cartaddon.enchantment;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.talsario.cartaddon.init.CartEnchantmentTypes;
import net.talsario.cartaddon.init.CartEnchantments;

import xyz.pixelatedw.mineminenomi.items.weapons.ModGunItem;

public class HeadHunterEnchantment extends Enchantment {

    public HeadHunterEnchantment() {
        super(Rarity.RARE, CartEnchantmentTypes.MOD_GUN_ITEM, new EquipmentSlotType[] {EquipmentSlotType.MAINHAND});
    }

    @Override
    public boolean canApplyAtEnchantingTable(ItemStack stack) {
        // This is an instanceof test, so subclasses of ModGunItem also qualify; func_92089_a
        // repeats the same test.
        return stack.func_77973_b() instanceof ModGunItem;
    }

    @Override
    public boolean func_92089_a(ItemStack stack) {
        return stack.func_77973_b() instanceof ModGunItem;
    }

    @Override
    public int func_77321_a(int pEnchantmentLevel) {
        // Level 1 gives 10 and level 3 gives 50.
        return 10 + 20 * (pEnchantmentLevel - 1);
    }

    @Override
    public int func_223551_b(int pEnchantmentLevel) {
        // This is super's func_77321_a plus 50.
        return super.func_77321_a(pEnchantmentLevel) + 50;
    }

    @Override
    public int func_77325_b() {
        return 3;
    }

    @Override
    protected boolean func_77326_a(Enchantment ench) {
        
        // These are identity comparisons against the registered instances; anything else defers to
        // the base rules.
        if(ench == CartEnchantments.STEADY_HANDS.get()) {
            return false;
        }
        if(ench == CartEnchantments.ARMOR_PIERCING_ROUNDS.get()) {
            return false;
        }
        return super.func_77326_a(ench);
    }
    
}
