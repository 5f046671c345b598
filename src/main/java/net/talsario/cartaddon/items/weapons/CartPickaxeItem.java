/*
 * Pickaxe that lasts only while its holder runs an item-spawning ability. Each func_77663_a call
 * first runs the parent logic. For a player, and only when a core was given, it then scans the
 * equipped abilities and removes the stack from the inventory if none has an active ITEM_SPAWN
 * component. func_77616_k returns false for every stack.
 */
package net.talsario.cartaddon.items.weapons;

import java.util.Optional;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.PickaxeItem;
import net.minecraft.world.World;
import net.talsario.cartaddon.api.abilities.CartItemTier;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ItemSpawnComponent;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.init.ModAbilityKeys;

public class CartPickaxeItem extends PickaxeItem{

	/**
	 * Checked only for null. A null core disables the removal check, so the pickaxe then persists
	 * like a normal one.
	 */
	private AbilityCore ability = null;

	public CartPickaxeItem(AbilityCore ability, CartItemTier tier, int attackDamage, float attackSpeed) {
		super(tier, attackDamage, attackSpeed, new Item.Properties());
		this.ability = ability;
	}

	@Override
	public void func_77663_a(ItemStack itemStack, World world, Entity entity, int itemSlot, boolean isSelected) {
		super.func_77663_a(itemStack, world, entity, itemSlot, isSelected);

		// Holders other than players skip the check entirely.
		if (entity instanceof PlayerEntity && this.ability != null) {
			PlayerEntity owner = (PlayerEntity) entity;
			IAbilityData abilityDataProps = AbilityDataCapability.get(owner);
			boolean deletePicaxe = true;

			// One active ITEM_SPAWN component on any non-null equipped ability is enough to keep
			// the stack. The stored core is not matched against it.
			for (IAbility ability : abilityDataProps.getEquippedAbilities()) {

				if (ability != null) {
					Optional<ItemSpawnComponent> itemSpawnComponent = ability.getComponent(ModAbilityKeys.ITEM_SPAWN);
					if (itemSpawnComponent.isPresent() && itemSpawnComponent.get().isActive()) {
						deletePicaxe = false;
					}
				}
			}

			// With no equipped abilities the flag stays true and the stack is removed on this
			// call.
			if (deletePicaxe) {
				owner.field_71071_by.func_184437_d(itemStack);
			}
		}
	}

	public boolean func_77616_k(ItemStack stack) {
		return false;
	}
}
