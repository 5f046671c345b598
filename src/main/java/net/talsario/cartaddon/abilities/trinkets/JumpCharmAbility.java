/*
 * Adds a flat jump-height bonus while the entity carries the jump charm. The constructor gives the
 * parent PassiveStatBonusAbility the JUMP modifier for ModAttributes.JUMP_HEIGHT, and getCheck
 * returns the item test. INSTANCE builds the equipment passive, and its unlock check, canUnlock,
 * runs the same test against JUMP_CHARM.
 */
package net.talsario.cartaddon.abilities.trinkets;

import java.util.UUID;
import java.util.function.Predicate;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.talsario.cartaddon.api.helpers.CartItemsHelper;
import net.talsario.cartaddon.init.CartItems;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityType;
import xyz.pixelatedw.mineminenomi.api.abilities.PassiveStatBonusAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChangeStatsComponent;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;
import xyz.pixelatedw.mineminenomi.init.ModResources;

public class JumpCharmAbility extends PassiveStatBonusAbility
{
	
	// Constructor and ability check
	
	public JumpCharmAbility(AbilityCore<JumpCharmAbility> core)
	{
		super(core);
		// JUMP_HEIGHT is resolved through get() each time an instance is constructed, and every
		// instance pushes the same static JUMP object.
		this.pushStaticAttribute(ModAttributes.JUMP_HEIGHT.get(), JUMP);
	}
	
	@Override
	public Predicate<LivingEntity> getCheck() { return CHARM_CHECK; }
	
	// Variable definitions
	
	private static boolean canUnlock(LivingEntity entity)
	{
		return CartItemsHelper.hasItemInSlot(entity, CartItems.JUMP_CHARM.get());
	}
	
	/**
	 * ADDITION adds 1 to the jump height value, so 1.0 becomes 2.0.
	 */
	private static final AttributeModifier JUMP = new AttributeModifier(UUID.fromString("d82e6fe8-ca02-48a2-9206-358ef63395fe"), "Jump Charm Bonus", 1, AttributeModifier.Operation.ADDITION);
	private static final Predicate<LivingEntity> CHARM_CHECK = (cond) -> CartItemsHelper.hasItemInSlot(cond, CartItems.JUMP_CHARM.get());
	/**
	 * Declared last, so JUMP and CHARM_CHECK are already set under Java's textual static
	 * initialization order.
	 */
	public static final AbilityCore<JumpCharmAbility> INSTANCE = new AbilityCore.Builder<JumpCharmAbility>("Jump Charm Passive", AbilityCategory.EQUIPMENT, AbilityType.PASSIVE, JumpCharmAbility::new).setIcon(ModResources.PERK_ICON).addDescriptionLine(ChangeStatsComponent.getTooltip()).setUnlockCheck(JumpCharmAbility::canUnlock).build();

}
