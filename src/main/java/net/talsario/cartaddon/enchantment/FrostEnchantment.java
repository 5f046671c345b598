/*
 * Defines a very rare mainhand enchantment for items that CartItemsHelper.isSniper accepts. It
 * refuses one vanilla enchantment and KAIROSEKI. It does not override func_77325_b, so its level
 * cap comes from Enchantment.
 */
package net.talsario.cartaddon.enchantment;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.Enchantments;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.talsario.cartaddon.api.helpers.CartItemsHelper;
import net.talsario.cartaddon.init.CartEnchantmentTypes;

import xyz.pixelatedw.mineminenomi.init.ModEnchantments;

public class FrostEnchantment extends Enchantment {

	public FrostEnchantment() {
		super(Rarity.VERY_RARE, CartEnchantmentTypes.SNIPER, new EquipmentSlotType[] { EquipmentSlotType.MAINHAND });
	}
	
	@Override
	public boolean canApplyAtEnchantingTable(ItemStack stack) {
		return CartItemsHelper.isSniper(stack);
	}
	
	public boolean func_92089_a(ItemStack stack) {
		return CartItemsHelper.isSniper(stack);
	}
	
	@Override
	protected boolean func_77326_a(Enchantment ench) {
		
		// Enchantments.field_185311_w is a static vanilla instance, so it is compared directly
		// without get().
		if (ench == Enchantments.field_185311_w) {
			return false;
		}

		if (ench == ModEnchantments.KAIROSEKI.get()) {
			return false;
		}
		
		return super.func_77326_a(ench);
	}
	
	@Override
	public int func_77321_a(int pEnchantmentLevel) {
		// Scales linearly with level: level 1 gives 25 and level 2 gives 50.
		return pEnchantmentLevel * 25;
	}

	@Override
	public int func_223551_b(int pEnchantmentLevel) {
		// This calls its own override, so level 1 yields 25 + 50 = 75.
		return this.func_77321_a(pEnchantmentLevel) + 50;
	}

}
