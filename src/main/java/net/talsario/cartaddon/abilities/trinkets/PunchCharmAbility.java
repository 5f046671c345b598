/*
 * Raises punch damage by a fixed amount while the entity carries the punch charm. The constructor
 * pairs ModAttributes.PUNCH_DAMAGE with the PUNCH modifier through the parent's
 * pushStaticAttribute. getCheck returns a predicate that tests for PUNCH_CHARM, and INSTANCE
 * registers the passive with canUnlock, which runs the same test.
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

public class PunchCharmAbility extends PassiveStatBonusAbility
{
	
	// Constructor and ability check
	
	public PunchCharmAbility(AbilityCore<PunchCharmAbility> core)
	{
		super(core);
		// Runs right after super, and each instance pushes the same static PUNCH object.
		this.pushStaticAttribute(ModAttributes.PUNCH_DAMAGE.get(), PUNCH);
	}
	
	@Override
	public Predicate<LivingEntity> getCheck() { return CHARM_CHECK; }
	
	// Variable definitions
	
	private static boolean canUnlock(LivingEntity entity)
	{
		// This repeats CHARM_CHECK's test and serves only as the builder's unlock check.
		return CartItemsHelper.hasItemInSlot(entity, CartItems.PUNCH_CHARM.get());
	}
	
	/**
	 * ADDITION adds 2 to punch damage, so 3 becomes 5.
	 */
	private static final AttributeModifier PUNCH = new AttributeModifier(UUID.fromString("d82e6fe8-ca02-48a2-9206-358ef63395fe"), "Punch Charm Bonus", 2D, AttributeModifier.Operation.ADDITION);
	/**
	 * Creating the lambda does not call get(); the item is resolved on every call instead.
	 */
	private static final Predicate<LivingEntity> CHARM_CHECK = (cond) -> CartItemsHelper.hasItemInSlot(cond, CartItems.PUNCH_CHARM.get());
	public static final AbilityCore<PunchCharmAbility> INSTANCE = new AbilityCore.Builder<PunchCharmAbility>("Punch Charm Passive", AbilityCategory.EQUIPMENT, AbilityType.PASSIVE, PunchCharmAbility::new).setIcon(ModResources.PERK_ICON).addDescriptionLine(ChangeStatsComponent.getTooltip()).setUnlockCheck(PunchCharmAbility::canUnlock).build();

}
