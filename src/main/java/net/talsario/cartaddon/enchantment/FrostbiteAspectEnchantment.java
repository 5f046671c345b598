/*
 * Defines a very rare mainhand enchantment with two levels for items that ItemsHelper.isSword
 * accepts. It refuses four partners: one vanilla enchantment, POISONOUS_TIP, KAIROSEKI and
 * DIAL_FLASH. PoisonousTipEnchantment refuses this one in return, so that pair is excluded from
 * both sides.
 */
package net.talsario.cartaddon.enchantment;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.Enchantments;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.talsario.cartaddon.init.CartEnchantmentTypes;
import net.talsario.cartaddon.init.CartEnchantments;

import xyz.pixelatedw.mineminenomi.api.helpers.ItemsHelper;
import xyz.pixelatedw.mineminenomi.init.ModEnchantments;

public class FrostbiteAspectEnchantment extends Enchantment {

	public FrostbiteAspectEnchantment() {
		super(Rarity.VERY_RARE, CartEnchantmentTypes.SWORD, new EquipmentSlotType[] { EquipmentSlotType.MAINHAND });
	}

	@Override
	public boolean canApplyAtEnchantingTable(ItemStack stack) {
		// Sword detection comes from the library's ItemsHelper rather than CartItemsHelper, and
		// func_92089_a uses the same test.
		return ItemsHelper.isSword(stack);
	}

	@Override
	public boolean func_92089_a(ItemStack stack) {
		return ItemsHelper.isSword(stack);
	}

	@Override
	protected boolean func_77326_a(Enchantment ench) {

		if (ench == Enchantments.field_77334_n) {
			return false;
		}
		
		if (ench == CartEnchantments.POISONOUS_TIP.get()) {
			return false;
		}
		
		if (ench == ModEnchantments.KAIROSEKI.get()) {
			return false;
		}
		
		if (ench == ModEnchantments.DIAL_FLASH.get()) {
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
		// This is the base class func_77321_a plus 50; the override above is not used here.
		return super.func_77321_a(pEnchantmentLevel) + 50;
	}

	@Override
	public int func_77325_b() {
		return 2;
	}

}
