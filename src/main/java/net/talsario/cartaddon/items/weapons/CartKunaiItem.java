/*
 * Throwable dagger driven by a hold-and-release cycle. func_77659_a starts using the item and
 * sends a raised-arm animation to tracking players and self. func_77615_a stops that animation
 * and, if the item was held for at least 10 ticks, spawns a CartThrowableEntity carrying a
 * one-item copy of the stack. Packets and the spawn happen only when field_72995_K is false. The
 * thrown entity cannot be picked up, and the held stack stays in hand and takes the durability
 * cost.
 */
package net.talsario.cartaddon.items.weapons;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.UseAction;
import net.minecraft.util.ActionResult;
import net.minecraft.util.Hand;
import net.minecraft.world.World;
import net.talsario.cartaddon.entities.CartThrowableEntity;

import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.packets.server.SToggleAnimationPacket;
import xyz.pixelatedw.mineminenomi.wypi.WyNetwork;

public class CartKunaiItem extends CartDaggerItem{

	public CartKunaiItem(int damage, float attackSpeed, int durability) {
		super(damage, attackSpeed, durability);
	}

	@Override
	public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity player, Hand hand) {
		ItemStack itemstack = player.func_184586_b(hand);
		// The animation length is func_77626_a, 72000, so the pose lasts until func_77615_a stops
		// it.
		if (!world.field_72995_K)
			WyNetwork.sendToAllTrackingAndSelf(SToggleAnimationPacket.playAnimation(player, ModAnimations.RAISE_RIGHT_ARM, this.func_77626_a(itemstack), true), player);
		player.func_184598_c(hand);
		return ActionResult.func_226248_a_(itemstack);
	}

	public void func_77615_a(ItemStack itemStack, World world, LivingEntity entity, int timeLeft) {
		if (entity instanceof PlayerEntity) {
			PlayerEntity player = (PlayerEntity) entity;
			if (!world.field_72995_K)
				WyNetwork.sendToAllTrackingAndSelf(SToggleAnimationPacket.stopAnimation(player, ModAnimations.RAISE_RIGHT_ARM), player);
			// Only throw once the item has been held for at least 10 ticks
			int ticksHeld = this.func_77626_a(itemStack) - timeLeft;
			// With func_77626_a at 72000, releasing at timeLeft 71995 gives 5 ticks and throws
			// nothing, while 71990 gives 10 and throws.
			if (ticksHeld >= 10) {
				if (!world.field_72995_K) {
					// The copy is cut to a count of 1 so a stacked kunai throws one item. The held
					// stack's count is not reduced here.
					ItemStack throwingStack = itemStack.func_77946_l();
					throwingStack.func_190920_e(1);
					CartThrowableEntity kunai = new CartThrowableEntity(player, throwingStack);
					// Thrown damage is a base of 5 plus func_200894_d, so a return of 3 gives 8.
					kunai.setAttackDamage(5f + this.func_200894_d());
					kunai.func_234612_a_(player, player.field_70125_A, player.field_70177_z, 0.0f, 2.5F, 1.0F);
					// DISALLOWED means the thrown entity can't be collected back into an
					// inventory.
					kunai.field_70251_a = AbstractArrowEntity.PickupStatus.DISALLOWED;
					world.func_217376_c(kunai);
					// When field_75098_d is set, no durability is taken. Otherwise it costs 1
					// point, and the break callback names the hand the kunai was thrown from.
					Hand usedHand = player.func_184586_b(Hand.OFF_HAND) == itemStack ? Hand.OFF_HAND : Hand.MAIN_HAND;
					if (!player.field_71075_bZ.field_75098_d)
						itemStack.func_222118_a(1, player, (playerEntity) -> {playerEntity.func_213334_d(usedHand);});
				}
			}
		}
	}

	/**
	 * NONE applies no vanilla use pose, so the animation packet is the visible cue while holding.
	 */
	public UseAction func_77661_b(ItemStack pStack) {
		return UseAction.NONE;
	}

	/**
	 * The long duration keeps the hold from ending by itself. The same value sets the animation
	 * length and is the base of the held-ticks subtraction.
	 */
	public int func_77626_a(ItemStack pStack) {
		return 72000;
	}

	@Override
	public int func_77619_b() {
		return 1;
	}

	/**
	 * Only TRIDENT- and BREAKABLE-type enchantments are accepted at the table, and every other
	 * type is refused.
	 */
	@Override
	public boolean canApplyAtEnchantingTable(ItemStack stack, Enchantment enchantment) {
		return enchantment.field_77351_y == EnchantmentType.TRIDENT || enchantment.field_77351_y == EnchantmentType.BREAKABLE;
	}
}
