package net.talsario.cartaddon.items.weapons;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentType;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.SwordItem;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityItemTier;
import xyz.pixelatedw.mineminenomi.init.ModCreativeTabs;

/**
 * A short blade: a sword with a faster swing. Stacks to 1 and uses the given durability. Quest
 * checks treat any CartDaggerItem as a dagger.
 */
public class CartDaggerItem extends SwordItem {
	/**
	 * Daggers swing faster than swords (-2.4) and axes.
	 */
	private static final float DEFAULT_ATTACK_SPEED = -2.0F;

	/**
	 * Uses an attack speed of -2.0.
	 */
	public CartDaggerItem(int damage, int durability) {
		this(damage, DEFAULT_ATTACK_SPEED, durability);
	}

	public CartDaggerItem(int damage, float attackSpeed, int durability) {
		super(AbilityItemTier.WEAPON, damage, attackSpeed, new Item.Properties().func_200916_a(ModCreativeTabs.WEAPONS).func_200917_a(1).func_200915_b(durability));
	}

	@Override
	public boolean canApplyAtEnchantingTable(ItemStack stack, Enchantment enchantment) {
		// Only WEAPON or BREAKABLE enchantment types are offered at the table.
		return enchantment.field_77351_y == EnchantmentType.WEAPON || enchantment.field_77351_y == EnchantmentType.BREAKABLE;
	}

	@Override
	public boolean isBookEnchantable(ItemStack stack, ItemStack book) {
		return true;
	}
}
