/*
 * Sword-based item that behaves as a shield. func_77659_a starts using the item in the given hand,
 * func_77661_b reports BLOCK, and isShield returns true for every stack and entity. Damage, speed
 * and durability pass straight to ModSwordItem.
 */
package net.talsario.cartaddon.items.weapons;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.UseAction;
import net.minecraft.util.ActionResult;
import net.minecraft.util.Hand;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.items.weapons.ModSwordItem;

public class CartShieldItem extends ModSwordItem {

	public CartShieldItem(int damage, float speed, int durability) {
		super(damage, speed, durability);
	}

	public UseAction func_77661_b(ItemStack stack) {
		return UseAction.BLOCK;
	}

	/**
	 * 72000 ticks keeps the block going until the player releases, rather than ending after a
	 * fixed time.
	 */
	public int func_77626_a(ItemStack stack) {
		return 72000;
	}

	public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity player, Hand hand) {
		ItemStack stack = player.func_184586_b(hand);
		// The use must start here for the BLOCK action to apply. The stack is returned unchanged.
		player.func_184598_c(hand);
		return ActionResult.func_226249_b_(stack);
	}

	public boolean isShield(ItemStack stack, LivingEntity entity) {
		return true;
	}
}
