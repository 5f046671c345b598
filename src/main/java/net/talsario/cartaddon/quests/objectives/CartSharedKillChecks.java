/*
 * Holds reusable kill conditions for KillEntityObjective. Each is a lambda that receives the
 * player, the target and the damage source, and returns whether the kill counts. Most of them test
 * the stack in the player's main hand through the mod's own item helpers or the base ItemsHelper.
 * The Internal Destruction check tests the damage source instead. Quests share these constants, so
 * a change here changes every objective that uses them.
 */
package net.talsario.cartaddon.quests.objectives;

import net.minecraft.item.ItemStack;
import net.talsario.cartaddon.api.helpers.CartItemsHelper;
import net.talsario.cartaddon.items.weapons.CartAxeItem;
import net.talsario.cartaddon.items.weapons.CartDaggerItem;

import xyz.pixelatedw.mineminenomi.abilities.haki.BusoshokuHakiInternalDestructionAbility;
import xyz.pixelatedw.mineminenomi.api.damagesource.AbilityDamageSource;
import xyz.pixelatedw.mineminenomi.api.helpers.ItemsHelper;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.items.weapons.AbilitySwordItem;
import xyz.pixelatedw.mineminenomi.quests.objectives.KillEntityObjective;

public class CartSharedKillChecks {
	/**
	 * Passes for any stack ItemsHelper reports as blunt, and also for any AbilitySwordItem, even
	 * if that item is not blunt.
	 */
	public static final KillEntityObjective.ICheckKill HAS_BLUNT = (player, target, source) -> { 
		ItemStack heldItem = player.func_184614_ca();
		return ItemsHelper.isBlunt(heldItem) || heldItem.func_77973_b() instanceof AbilitySwordItem; };

	/**
	 * The result is true for every AbilityDamageSource whose ability source is Internal
	 * Destruction. checkTwo needs no equipped ability, so whether the ability is equipped never
	 * changes the result.
	 */
	public static final KillEntityObjective.ICheckKill INTERNAL_DESTRUCTION_CHECK = (player, target, source) -> {
        IAbilityData props = AbilityDataCapability.get(player);
        BusoshokuHakiInternalDestructionAbility ability = props.getEquippedAbility(BusoshokuHakiInternalDestructionAbility.INSTANCE);
        boolean hasDamageFrame = ability != null && 
            (source instanceof AbilityDamageSource 
            && (((AbilityDamageSource) source).getAbilitySource()).equals(BusoshokuHakiInternalDestructionAbility.INSTANCE));
    	
        boolean checkTwo = source instanceof AbilityDamageSource && ((AbilityDamageSource) source).getAbilitySource().equals(BusoshokuHakiInternalDestructionAbility.INSTANCE);
        return hasDamageFrame || checkTwo;
    };

	/**
	 * Either test is enough: the helper's dagger rule, or the held item being a CartDaggerItem.
	 */
	public static final KillEntityObjective.ICheckKill HAS_DAGGER = (player, target, source) -> {
		ItemStack heldItem = player.func_184614_ca();		
		return CartItemsHelper.isDagger(heldItem) || heldItem.func_77973_b() instanceof CartDaggerItem;
	};

	/**
	 * Either test is enough: the helper's axe rule, or the held item being a CartAxeItem.
	 */
	public static final KillEntityObjective.ICheckKill HAS_AXE = (player, target, source) -> {
		ItemStack heldItem = player.func_184614_ca();		
		return CartItemsHelper.isAxe(heldItem) || heldItem.func_77973_b() instanceof CartAxeItem;
	};

	/**
	 * Relies on the helper alone, with no fallback item-class test. This holds for the spear,
	 * shield and sniper checks alike.
	 */
	public static final KillEntityObjective.ICheckKill HAS_SPEAR = (player, target, source) -> {
		ItemStack heldItem = player.func_184614_ca();		
		return CartItemsHelper.isSpear(heldItem);
	};

	public static final KillEntityObjective.ICheckKill HAS_SHIELD = (player, target, source) -> {
		ItemStack heldItem = player.func_184614_ca();		
		return CartItemsHelper.isShield(heldItem);
	};

	/**
	 * A sniper in the main hand, by the same helper the marksmen abilities require.
	 */
	public static final KillEntityObjective.ICheckKill HAS_SNIPER = (player, target, source) -> {
		ItemStack heldItem = player.func_184614_ca();
		return CartItemsHelper.isSniper(heldItem);
	};
}
