/*
 * Grants a flat health bonus as a passive faction perk to players of the SUPREME_COMMANDER
 * revolutionary rank. The constructor pushes the HEALTH modifier, and the PassiveStatBonusAbility
 * base applies it while the predicate from getCheck holds. The same rank test also gates
 * unlocking, and both tests fail while the common config disables faction buffs.
 */
package net.talsario.cartaddon.abilities.revloyalty;

import java.util.UUID;
import java.util.function.Predicate;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.player.PlayerEntity;
import net.talsario.cartaddon.config.CartCommonConfig;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityType;
import xyz.pixelatedw.mineminenomi.api.abilities.PassiveStatBonusAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChangeStatsComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.FactionHelper;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.init.ModResources;

public class SupremeCommanderPassiveBonusAbility extends PassiveStatBonusAbility {

	public SupremeCommanderPassiveBonusAbility(AbilityCore<SupremeCommanderPassiveBonusAbility> core) {
		super(core);

		// push attributes
		this.pushStaticAttribute(Attributes.field_233818_a_, HEALTH);
	}

	@Override
	public Predicate<LivingEntity> getCheck() {
		// Returns the stored predicate, so every instance shares one lambda instead of building a
		// new one per call.
		return LOYALTY_CHECK;
	}

	/**
	 * The fixed UUID identifies this modifier on the attribute. ADDITION adds 125 to the base
	 * value, so a base of 20 becomes 145.
	 */
	private static final AttributeModifier HEALTH = new AttributeModifier(UUID.fromString("cb4da66e-e996-40ab-89ed-5b9b191187a7"), "Emperor Health Bonus", 125, AttributeModifier.Operation.ADDITION);
	/**
	 * The config test runs first, so a disabled config skips the stats lookup. The cast expects
	 * the entity to be a player.
	 */
	private static final Predicate<LivingEntity> LOYALTY_CHECK = (entity) -> {
		if (CartCommonConfig.INSTANCE.isFactionBuffsDisabled()) {
			return false;
		}
		PlayerEntity player = (PlayerEntity) entity;
		IEntityStats props = EntityStatsCapability.get(player);
		return props.hasRevolutionaryRank(FactionHelper.RevolutionaryRank.SUPREME_COMMANDER);
	};
	
	public static final AbilityCore<SupremeCommanderPassiveBonusAbility> INSTANCE = new AbilityCore.Builder<>("Supreme Commander Passive Bonuses", AbilityCategory.FACTION, AbilityType.PASSIVE, SupremeCommanderPassiveBonusAbility::new)
			.setIcon(ModResources.PERK_ICON)
			.addDescriptionLine(ChangeStatsComponent.getTooltip())
			.setUnlockCheck(SupremeCommanderPassiveBonusAbility::canUnlock)
			.build();
	
	/**
	 * Mirrors LOYALTY_CHECK, so the perk unlocks only when its bonus would also apply. It too
	 * expects the entity to be a player.
	 */
	private static boolean canUnlock(LivingEntity entity) {
		if (CartCommonConfig.INSTANCE.isFactionBuffsDisabled()) {
			return false;
		}
		PlayerEntity player = (PlayerEntity) entity;
		IEntityStats props = EntityStatsCapability.get(player);
		return props.hasRevolutionaryRank(FactionHelper.RevolutionaryRank.SUPREME_COMMANDER);
	}
}
