/*
 * Adds a flat swim-speed bonus while the entity carries the swim charm. The constructor gives the
 * parent PassiveStatBonusAbility the SWIM_SPEED modifier for ForgeMod.SWIM_SPEED, and getCheck
 * returns a predicate testing for SWIM_CHARM. INSTANCE builds the equipment passive and sets
 * canUnlock, which uses the same item test, as its unlock check.
 */
package net.talsario.cartaddon.abilities.trinkets;

import java.util.UUID;
import java.util.function.Predicate;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraftforge.common.ForgeMod;
import net.talsario.cartaddon.api.helpers.CartItemsHelper;
import net.talsario.cartaddon.init.CartItems;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityType;
import xyz.pixelatedw.mineminenomi.api.abilities.PassiveStatBonusAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChangeStatsComponent;
import xyz.pixelatedw.mineminenomi.init.ModResources;

public class SwimCharmAbility extends PassiveStatBonusAbility
{
	
	// Constructor and ability check
	
	public SwimCharmAbility(AbilityCore<SwimCharmAbility> core)
	{
		super(core);
		// ForgeMod.SWIM_SPEED is a Forge registry entry resolved by get() each time an instance is
		// built.
		this.pushStaticAttribute(ForgeMod.SWIM_SPEED.get(), SWIM_SPEED);
	}
	
	@Override
	public Predicate<LivingEntity> getCheck() { return CHARM_CHECK; }
	
	// Variable definitions
	
	private static boolean canUnlock(LivingEntity entity)
	{
		return CartItemsHelper.hasItemInSlot(entity, CartItems.SWIM_CHARM.get());
	}
	
	/**
	 * ADDITION adds 0.25, so a swim speed of 1.0 becomes 1.25.
	 */
	private static final AttributeModifier SWIM_SPEED = new AttributeModifier(UUID.fromString("d82e6fe8-ca02-48a2-9206-358ef63395fe"), "Swim Charm Bonus", 0.25D, AttributeModifier.Operation.ADDITION);
	private static final Predicate<LivingEntity> CHARM_CHECK = (cond) -> CartItemsHelper.hasItemInSlot(cond, CartItems.SWIM_CHARM.get());
	/**
	 * The unlock check and getCheck both test SWIM_CHARM, so unlocking and the ongoing check use
	 * one condition.
	 */
	public static final AbilityCore<SwimCharmAbility> INSTANCE = new AbilityCore.Builder<SwimCharmAbility>("Swim Charm Passive", AbilityCategory.EQUIPMENT, AbilityType.PASSIVE, SwimCharmAbility::new).setIcon(ModResources.PERK_ICON).addDescriptionLine(ChangeStatsComponent.getTooltip()).setUnlockCheck(SwimCharmAbility::canUnlock).build();

}
