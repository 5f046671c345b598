/*
 * Defines an uncommon mainhand enchantment with two levels for items that CartItemsHelper.isSpear
 * accepts. The only pairing it refuses is KAIROSEKI; every other enchantment is left to the base
 * rules.
 */
package net.talsario.cartaddon.enchantment;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.talsario.cartaddon.api.helpers.CartItemsHelper;
import net.talsario.cartaddon.init.CartEnchantmentTypes;

import xyz.pixelatedw.mineminenomi.init.ModEnchantments;

public class BleedOutEnchantment extends Enchantment {
	public BleedOutEnchantment() {
		super(Rarity.UNCOMMON, CartEnchantmentTypes.SPEAR, new EquipmentSlotType[] { EquipmentSlotType.MAINHAND });
	}

	@Override
	public boolean canApplyAtEnchantingTable(ItemStack stack) {
		return CartItemsHelper.isSpear(stack);
	}

	public boolean func_92089_a(ItemStack stack) {
		return CartItemsHelper.isSpear(stack);
	}

	@Override
	protected boolean func_77326_a(Enchantment ench) {

		// KAIROSEKI comes from the ModEnchantments registry and is fetched through get() on each
		// check.
		if (ench == ModEnchantments.KAIROSEKI.get())
			return false;

		return super.func_77326_a(ench);
	}

	@Override
	public int func_77321_a(int pEnchantmentLevel) {
		// Level 1 gives 10 and level 2 gives 30.
		return 10 + 20 * (pEnchantmentLevel - 1);
	}

	@Override
	public int func_223551_b(int pEnchantmentLevel) {
		// The value comes from super's func_77321_a, so it is the base class result plus 50.
		return super.func_77321_a(pEnchantmentLevel) + 50;
	}

	@Override
	public int func_77325_b() {
		return 2;
	}
}
