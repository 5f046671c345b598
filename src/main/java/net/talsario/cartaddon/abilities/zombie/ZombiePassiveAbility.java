/*
 * Grants a racial passive to entities whose race equals CartValues.ZOMBIE. The constructor pushes
 * three fixed additive attribute modifiers onto the parent stat-bonus ability. The same race and
 * doriki test gates both unlocking, through canUnlock, and the passive's ongoing check, through
 * CHECK. INSTANCE registers the ability and builds instances through the constructor reference.
 */
package net.talsario.cartaddon.abilities.zombie;

import java.util.UUID;
import java.util.function.Predicate;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraftforge.common.ForgeMod;
import net.talsario.cartaddon.init.CartResources;
import net.talsario.cartaddon.init.CartValues;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityType;
import xyz.pixelatedw.mineminenomi.api.abilities.PassiveStatBonusAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChangeStatsComponent;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;

public class ZombiePassiveAbility extends PassiveStatBonusAbility
{
	public ZombiePassiveAbility(AbilityCore<ZombiePassiveAbility> core)
	{
		super(core);
		// Each pushed modifier carries a fixed UUID, so every instance of this ability pushes
		// modifiers with the same identities.
		this.pushStaticAttribute(Attributes.field_233818_a_, HEALTH);
		this.pushStaticAttribute(Attributes.field_233821_d_, SPEED);
		this.pushStaticAttribute(ForgeMod.SWIM_SPEED.get(), SWIM);
	}

	@Override
	public Predicate<LivingEntity> getCheck()
	{
		return CHECK;
	}

	private static boolean canUnlock(LivingEntity entity)
	{
		IEntityStats props = EntityStatsCapability.get(entity);

		boolean race = props.getRace().equals(CartValues.ZOMBIE);
		// Doriki is compared with >= 0, so any non-negative value passes; in practice the race
		// test decides unless doriki is negative.
		return race && props.getDoriki() >= 0;
	}

	/**
	 * All three use ADDITION: +75 for HEALTH, -0.015 for SPEED and -0.25 for SWIM are added
	 * straight to the attribute value.
	 */
	private static final AttributeModifier HEALTH = new AttributeModifier(UUID.fromString("26575a16-2771-4696-82c3-3070169ca1b0"), "Zombie Health Bonus", 75D, AttributeModifier.Operation.ADDITION);
	private static final AttributeModifier SPEED = new AttributeModifier(UUID.fromString("d0408f50-0520-4ca3-8d64-bbf4f6425cf4"), "Zombie Speed Debuff", -0.015D, AttributeModifier.Operation.ADDITION);
	private static final AttributeModifier SWIM = new AttributeModifier(UUID.fromString("121c7cbd-ec5a-48d4-b655-88be68a75642"), "Zombie Swim Debuff", -0.25D, AttributeModifier.Operation.ADDITION);
	/**
	 * Repeats canUnlock's logic, so a change to the race rule has to be made in both places.
	 */
	private static final Predicate<LivingEntity> CHECK = (entity) ->
	{
		IEntityStats props = EntityStatsCapability.get(entity);

		boolean race = props.getRace().equals(CartValues.ZOMBIE);
		return race && props.getDoriki() >= 0;
	};

	/**
	 * Declared after the modifiers and CHECK, so static initialization has set them before
	 * INSTANCE and any instance are built.
	 */
	public static final AbilityCore<ZombiePassiveAbility> INSTANCE = new AbilityCore.Builder<ZombiePassiveAbility>("Zombie Passive", AbilityCategory.RACIAL, AbilityType.PASSIVE, ZombiePassiveAbility::new)
		.setIcon(CartResources.PENALTY)
		.addDescriptionLine(ChangeStatsComponent.getTooltip())
		.setUnlockCheck(ZombiePassiveAbility::canUnlock)
		.build();
}
