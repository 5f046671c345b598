/*
 * Grants Lunarian entities a fixed set of five additive attribute modifiers as a passive racial
 * ability. The constructor pushes each modifier onto its attribute, and getCheck supplies
 * LUNARIAN_CHECK as the condition the PassiveStatBonusAbility base tests against the entity.
 * Unlocking uses an identical race-and-doriki test.
 */
package net.talsario.cartaddon.abilities.lunarian;

import java.util.UUID;
import java.util.function.Predicate;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.talsario.cartaddon.init.CartAttributes;
import net.talsario.cartaddon.init.CartValues;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityType;
import xyz.pixelatedw.mineminenomi.api.abilities.PassiveStatBonusAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChangeStatsComponent;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;
import xyz.pixelatedw.mineminenomi.init.ModResources;

public class LunarianPassiveBonuses extends PassiveStatBonusAbility
{
	/**
	 * Each modifier has a fixed UUID, so every instance of this ability pushes modifiers with the
	 * same identity; ADDITION adds the amount straight onto the attribute value, so this one adds
	 * 2.
	 */
	private static final AttributeModifier LUNARIAN_DAMAGE = new AttributeModifier(UUID.fromString("743dbdf0-47ef-4dae-8832-266f9199fc6d"), "Lunarian Attack Damage Bonus", 2, AttributeModifier.Operation.ADDITION);
	private static final AttributeModifier LUNARIAN_JUMP = new AttributeModifier(UUID.fromString("69983200-4e02-43f6-8e01-7aa619c82840"), "Lunarian Jump Boost Addition", 1.25, AttributeModifier.Operation.ADDITION);
	private static final AttributeModifier LUNARIAN_SPEED = new AttributeModifier(UUID.fromString("a09632cb-1192-460d-9dfe-5c6cd07c3ce0"), "Lunarian Speed Bonus", 0.02, AttributeModifier.Operation.ADDITION);
	private static final AttributeModifier JUMP_RESISTANCE_MODIFIER = new AttributeModifier(UUID.fromString("749239b5-9c97-4dc7-87ad-7b8220d07e58"), "Lunarian Jump Resistance", 2.25, AttributeModifier.Operation.ADDITION);
	private static final AttributeModifier SIZE = new AttributeModifier(UUID.fromString("74f56fc7-f452-4447-8541-2fb7cd59645c"), "Lunarian Size Bonus", 0.1, AttributeModifier.Operation.ADDITION);
	/**
	 * Modifiers are pushed once per instance in the constructor, each paired with its attribute;
	 * JUMP_RESISTANCE_MODIFIER goes onto the fall-resistance attribute, not onto jump height.
	 */
	public LunarianPassiveBonuses(AbilityCore<LunarianPassiveBonuses> core)
	{
		super(core);

		this.pushStaticAttribute(Attributes.field_233823_f_, LUNARIAN_DAMAGE);
		this.pushStaticAttribute(ModAttributes.JUMP_HEIGHT.get(), LUNARIAN_JUMP);
		this.pushStaticAttribute(Attributes.field_233821_d_, LUNARIAN_SPEED);
		this.pushStaticAttribute(ModAttributes.FALL_RESISTANCE.get(), JUMP_RESISTANCE_MODIFIER);
		this.pushStaticAttribute(CartAttributes.SIZE, SIZE);
	}
	/**
	 * Returns the same shared predicate object on each call.
	 */
	@Override
	public Predicate<LivingEntity> getCheck() { return LUNARIAN_CHECK; }
	/**
	 * Same test as LUNARIAN_CHECK; the doriki bound of 0 lets any Lunarian with zero or more
	 * doriki unlock.
	 */
	private static boolean canUnlock(LivingEntity livingEntity)
	{
		IEntityStats props = EntityStatsCapability.get(livingEntity);
		boolean race = props.getRace().equals(CartValues.LUNARIAN);
		return race && props.getDoriki() >= 0;	
	}
	/**
	 * Example: a Lunarian with 0 doriki passes, while a non-Lunarian with 50000 doriki fails on
	 * the race test.
	 */
	private static final Predicate<LivingEntity> LUNARIAN_CHECK = (entity) -> {
		IEntityStats props = EntityStatsCapability.get(entity);
		boolean race = props.getRace().equals(CartValues.LUNARIAN);
		return race && props.getDoriki() >= 0;				
	};
	//lang: visible
	public static final AbilityCore<LunarianPassiveBonuses> INSTANCE = new AbilityCore.Builder<LunarianPassiveBonuses>("Lunarian Passive Bonuses", AbilityCategory.RACIAL, AbilityType.PASSIVE, LunarianPassiveBonuses::new)
			.setIcon(ModResources.PERK_ICON)
			.addDescriptionLine(ChangeStatsComponent.getTooltip())
			.setUnlockCheck(LunarianPassiveBonuses::canUnlock).build();
}
