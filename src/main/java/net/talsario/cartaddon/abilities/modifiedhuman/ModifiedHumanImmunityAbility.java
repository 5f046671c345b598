/*
 * Defines a hidden passive ability that gives Modified Humans immunity to a single potion effect.
 * EffectImmunityAbility receives IMMUNITY_INFO through the constructor and does the blocking. This
 * class only supplies the effect list and the unlock check that limits the ability to the Modified
 * Human race.
 */
package net.talsario.cartaddon.abilities.modifiedhuman;

import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.Effects;
import net.talsario.cartaddon.init.CartValues;

import xyz.pixelatedw.mineminenomi.abilities.EffectImmunityAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityType;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;

public class ModifiedHumanImmunityAbility extends EffectImmunityAbility {

	/**
	 * Passes the shared static IMMUNITY_INFO, so every instance blocks the same effect list.
	 */
	public ModifiedHumanImmunityAbility(AbilityCore core) {
		super(core, IMMUNITY_INFO);
	}
	
	/**
	 * Doriki >= 0 passes for any non-negative doriki, so in practice the race check alone decides
	 * unlocking.
	 */
	private static boolean canUnlock(LivingEntity entity) {
		IEntityStats props = EntityStatsCapability.get(entity);
		boolean race = props.getRace().equals(CartValues.MODIFIED_HUMAN);
		return race && props.getDoriki() >= 0;
	}
	
	/**
	 * Marked passive and hidden, so the ability is unlocked through canUnlock and never offered as
	 * a usable ability.
	 */
	public static final AbilityCore<ModifiedHumanImmunityAbility> INSTANCE = new AbilityCore.Builder<ModifiedHumanImmunityAbility>("Modified Human Immunities", AbilityCategory.RACIAL, AbilityType.PASSIVE, ModifiedHumanImmunityAbility::new)
			.setUnlockCheck(ModifiedHumanImmunityAbility::canUnlock)
			.setHidden()
			.build();
	
	/**
	 * Lists exactly one effect; further effects are added by chaining more addImmunityEffects
	 * calls.
	 */
	private static final EffectImmunityAbility.ImmunityInfo IMMUNITY_INFO = new EffectImmunityAbility.ImmunityInfo()
			.addImmunityEffects(Effects.field_76428_l);
}
