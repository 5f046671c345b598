/*
 * Gives an entity a flat bonus to one attribute while it carries the health charm. The constructor
 * hands the parent PassiveStatBonusAbility the HEALTH modifier, and getCheck supplies the test for
 * the charm item. INSTANCE registers the ability as an equipment passive and uses that same item
 * test as its unlock condition.
 */
package net.talsario.cartaddon.abilities.trinkets;

import java.util.UUID;
import java.util.function.Predicate;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.talsario.cartaddon.api.helpers.CartItemsHelper;
import net.talsario.cartaddon.init.CartItems;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityType;
import xyz.pixelatedw.mineminenomi.api.abilities.PassiveStatBonusAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChangeStatsComponent;
import xyz.pixelatedw.mineminenomi.init.ModResources;

public class HealthCharmAbility extends PassiveStatBonusAbility
{
	
	// Constructor and ability check
	
	public HealthCharmAbility(AbilityCore<HealthCharmAbility> core)
	{
		super(core);
		this.pushStaticAttribute(Attributes.field_233818_a_, HEALTH);
	}
	
	/**
	 * Returns the one shared static predicate, so the ongoing check and canUnlock agree on which
	 * item counts.
	 */
	@Override
	public Predicate<LivingEntity> getCheck() { return CHARM_CHECK; }
	
	// Variable definitions
	
	private static boolean canUnlock(LivingEntity entity)
	{
		return CartItemsHelper.hasItemInSlot(entity, CartItems.HEALTH_CHARM.get());
	}
	
	/**
	 * ADDITION adds 5 to the attribute's value, so a value of 20 becomes 25.
	 */
	private static final AttributeModifier HEALTH = new AttributeModifier(UUID.fromString("41ed523d-ea1d-42c1-ab30-a5c7a8c645a5"), "Health Charm Bonus", 5D, AttributeModifier.Operation.ADDITION);
	/**
	 * get() runs inside the lambda, so the item is looked up on each test rather than when the
	 * class loads.
	 */
	private static final Predicate<LivingEntity> CHARM_CHECK = (cond) -> CartItemsHelper.hasItemInSlot(cond, CartItems.HEALTH_CHARM.get());
	/**
	 * Declared after HEALTH and CHARM_CHECK, so Java's textual static initialization order has
	 * both assigned before this core is built.
	 */
	public static final AbilityCore<HealthCharmAbility> INSTANCE = new AbilityCore.Builder<HealthCharmAbility>("Health Charm Passive", AbilityCategory.EQUIPMENT, AbilityType.PASSIVE, HealthCharmAbility::new).setIcon(ModResources.PERK_ICON).addDescriptionLine(ChangeStatsComponent.getTooltip()).setUnlockCheck(HealthCharmAbility::canUnlock).build();

}
