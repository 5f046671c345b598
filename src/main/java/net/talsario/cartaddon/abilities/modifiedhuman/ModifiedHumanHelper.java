/*
 * Static checks that other abilities call to gate themselves on Modified Human state. Two methods
 * look up an equipped ability in the entity's ability data and treat it as active only if it is
 * equipped and continuous. Two methods return an AbilityUseResult, success or fail with a
 * translated message, for use in use checks.
 */
package net.talsario.cartaddon.abilities.modifiedhuman;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.text.TranslationTextComponent;
import net.talsario.cartaddon.init.CartI18n;
import net.talsario.cartaddon.init.CartValues;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityUseResult;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;

public class ModifiedHumanHelper {

	/**
	 * The package-private constructor keeps instantiation within this package; every method is
	 * static.
	 */
	ModifiedHumanHelper() { }
	
	/**
	 * Returns false when RaidSuitAbility is not equipped (getEquippedAbility gives null) or is
	 * equipped but not in its continuous phase.
	 */
	public static boolean hasSuitActive(LivingEntity entity) {
		IAbilityData abilityProps = AbilityDataCapability.get(entity);
		RaidSuitAbility raidSuitAbility = abilityProps.getEquippedAbility(RaidSuitAbility.INSTANCE);
		return (raidSuitAbility != null && raidSuitAbility.isContinuous());
	}
	
	/**
	 * Succeeds only while GeneticAwakeningAbility is equipped and continuous. Otherwise it fails
	 * with the CartI18n key, filled with the calling ability's display name as a plain string.
	 */
	public static AbilityUseResult usingGenes(LivingEntity entity, IAbility ability) {
		IAbilityData abilityProps = AbilityDataCapability.get(entity);
		GeneticAwakeningAbility geneticAwakeningAbility = abilityProps.getEquippedAbility(GeneticAwakeningAbility.INSTANCE);
		boolean active = (geneticAwakeningAbility != null && geneticAwakeningAbility.isContinuous());
		if (active) {
			return AbilityUseResult.success();
		} else {
			TranslationTextComponent text = new TranslationTextComponent(CartI18n.ABILITY_REQUIRES_GENES_AWAKENED, ability.getDisplayName().getString());
			return AbilityUseResult.fail(text);
		}
	}
	
	/**
	 * The inverse of a race gate: it succeeds for anything that is not a Modified Human and fails
	 * for Modified Humans.
	 */
	public static AbilityUseResult checkModifiedHuamn(LivingEntity entity, IAbility ability) {
		IEntityStats props = EntityStatsCapability.get(entity);
		boolean race = props.getRace().equals(CartValues.MODIFIED_HUMAN);
		if (!race) {
			return AbilityUseResult.success();
		} else {
			// Here the key is a literal sentence, and the display name is passed as a component
			// rather than a string as in usingGenes.
			TranslationTextComponent text = new TranslationTextComponent("Cannot use this ability while being a Modified Human!", ability.getDisplayName());
			return AbilityUseResult.fail(text);
		}
	}
}
