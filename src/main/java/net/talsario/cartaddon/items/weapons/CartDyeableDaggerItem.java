/*
 * Dagger that adds the IDyeableArmorItem interface to CartDaggerItem. Both constructors forward
 * damage, optional attack speed and durability unchanged to the parent.
 */
package net.talsario.cartaddon.items.weapons;

import net.minecraft.item.IDyeableArmorItem;

public class CartDyeableDaggerItem extends CartDaggerItem implements IDyeableArmorItem {

	public CartDyeableDaggerItem(int damage, int durability) {
		super(damage, durability);
	}

	public CartDyeableDaggerItem(int damage, float attackSpeed, int durability) {
		super(damage, attackSpeed, durability);
	}
}
