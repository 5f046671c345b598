/*
 * Adds a small flat bonus to the attribute in Attributes.field_233821_d_ while the entity carries
 * the speed charm. The constructor hands SPEED to the parent PassiveStatBonusAbility, and getCheck
 * returns the item test for SPEED_CHARM. INSTANCE registers the equipment passive with canUnlock,
 * which performs that same item test, as its unlock condition.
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

public class SpeedCharmAbility extends PassiveStatBonusAbility
{
	
	// Constructor and ability check
	
	public SpeedCharmAbility(AbilityCore<SpeedCharmAbility> core)
	{
		super(core);
		// Pairs Attributes.field_233821_d_ with SPEED once per instance, after super has run.
		this.pushStaticAttribute(Attributes.field_233821_d_, SPEED);
	}
	
	@Override
	public Predicate<LivingEntity> getCheck() { return CHARM_CHECK; }
	
	// Variable definitions
	
	private static boolean canUnlock(LivingEntity entity)
	{
		// This duplicates CHARM_CHECK's test and serves only as the builder's unlock check.
		return CartItemsHelper.hasItemInSlot(entity, CartItems.SPEED_CHARM.get());
	}
	
	/**
	 * ADDITION adds 0.015 directly, so 0.1 becomes 0.115, a 15% rise at that value.
	 */
	private static final AttributeModifier SPEED = new AttributeModifier(UUID.fromString("d82e6fe8-ca02-48a2-9206-358ef63395fe"), "Speed Charm Bonus", 0.015D, AttributeModifier.Operation.ADDITION);
	private static final Predicate<LivingEntity> CHARM_CHECK = (cond) -> CartItemsHelper.hasItemInSlot(cond, CartItems.SPEED_CHARM.get());
	public static final AbilityCore<SpeedCharmAbility> INSTANCE = new AbilityCore.Builder<SpeedCharmAbility>("Speed Charm Passive", AbilityCategory.EQUIPMENT, AbilityType.PASSIVE, SpeedCharmAbility::new).setIcon(ModResources.PERK_ICON).addDescriptionLine(ChangeStatsComponent.getTooltip()).setUnlockCheck(SpeedCharmAbility::canUnlock).build();

}
