/*
 * Axe that adds the IDyeableArmorItem interface to CartAxeItem. Both constructors pass their
 * arguments unchanged to the parent, so damage, attack speed and durability behave as in
 * CartAxeItem.
 */
package net.talsario.cartaddon.items.weapons;

import net.minecraft.item.IDyeableArmorItem;

public class CartDyableAxeItem extends CartAxeItem implements IDyeableArmorItem{

	public CartDyableAxeItem(int damage, int durability) {
		super(damage, durability);
	}

	public CartDyableAxeItem(int damage, float attackSpeed, int durability) {
		super(damage, attackSpeed, durability);
	}
}
