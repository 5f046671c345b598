/*
 * A hidden passive ability whose ImmunityInfo lists ModEffects.FROSTBITE and
 * ModEffects.SCALING_FROSTBITE as the effects its EffectImmunityAbility base is given for
 * immunity.
 */
package net.talsario.cartaddon.abilities.inuwolf;

import java.util.function.Supplier;

import xyz.pixelatedw.mineminenomi.abilities.EffectImmunityAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityType;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

public class InuWolfImmunityPassiveAbility extends EffectImmunityAbility{

	@SuppressWarnings("unchecked")
	public InuWolfImmunityPassiveAbility(AbilityCore core) {
		super(core, IMMUNITY_INFO);
	}

	public static final AbilityCore<InuWolfImmunityPassiveAbility> INSTANCE = new AbilityCore.Builder<>("Wolf Immunities", AbilityCategory.DEVIL_FRUITS, AbilityType.PASSIVE, InuWolfImmunityPassiveAbility::new)
			.setHidden()
			.build();
	
	/**
	 * Each addImmunityEffects call adds one effect supplier to the same ImmunityInfo that the
	 * constructor hands to the base class.
	 */
	private static final ImmunityInfo IMMUNITY_INFO = new ImmunityInfo()
			.addImmunityEffects(new Supplier[] {ModEffects.FROSTBITE})
			.addImmunityEffects(new Supplier[] {ModEffects.SCALING_FROSTBITE});
}
