/*
 * Adds a flat toughness bonus while the entity carries the toughness charm. The constructor hands
 * the parent PassiveStatBonusAbility the TOUGHNESS modifier for ModAttributes.TOUGHNESS, and
 * getCheck returns the test for TOUGHNESS_CHARM. INSTANCE registers the equipment passive with
 * canUnlock, which runs the same item test, as its unlock condition.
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

public class ToughnessCharmAbility extends PassiveStatBonusAbility
{
	
	// Constructor and ability check
	
	public ToughnessCharmAbility(AbilityCore<ToughnessCharmAbility> core)
	{
		super(core);
		// Runs after super, and each instance pushes the same static TOUGHNESS object for this
		// attribute.
		this.pushStaticAttribute(ModAttributes.TOUGHNESS.get(), TOUGHNESS);
	}
	
	/**
	 * Returns the shared predicate, so each call yields the same object.
	 */
	@Override
	public Predicate<LivingEntity> getCheck() { return CHARM_CHECK; }
	
	// Variable definitions
	
	private static boolean canUnlock(LivingEntity entity)
	{
		return CartItemsHelper.hasItemInSlot(entity, CartItems.TOUGHNESS_CHARM.get());
	}
	
	/**
	 * ADDITION adds 0.5, so a toughness of 2 becomes 2.5.
	 */
	private static final AttributeModifier TOUGHNESS = new AttributeModifier(UUID.fromString("d82e6fe8-ca02-48a2-9206-358ef63395fe"), "Toughness Charm Bonus", 0.5D, AttributeModifier.Operation.ADDITION);
	private static final Predicate<LivingEntity> CHARM_CHECK = (cond) -> CartItemsHelper.hasItemInSlot(cond, CartItems.TOUGHNESS_CHARM.get());
	/**
	 * Declared after TOUGHNESS and CHARM_CHECK, so both are assigned before this core is built
	 * under Java's textual static order.
	 */
	public static final AbilityCore<ToughnessCharmAbility> INSTANCE = new AbilityCore.Builder<ToughnessCharmAbility>("Toughness Charm Passive", AbilityCategory.EQUIPMENT, AbilityType.PASSIVE, ToughnessCharmAbility::new).setIcon(ModResources.PERK_ICON).addDescriptionLine(ChangeStatsComponent.getTooltip()).setUnlockCheck(ToughnessCharmAbility::canUnlock).build();

}
