/*
 * Defines a hidden passive ability that hands its ImmunityInfo to EffectImmunityAbility, which
 * supplies the blocking behaviour for the FROZEN and FROSTBITE effects.
 */
package net.talsario.cartaddon.abilities.risuratatoskr;

import xyz.pixelatedw.mineminenomi.abilities.EffectImmunityAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityType;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

public class RatatoskrImmunityAbility extends EffectImmunityAbility {

	public RatatoskrImmunityAbility(AbilityCore core) {
		super(core, IMMUNITY_INFO);
	}

	public static final AbilityCore<RatatoskrImmunityAbility> INSTANCE = 
			new AbilityCore.Builder<RatatoskrImmunityAbility>("Ratatoskr Immunities", 
					AbilityCategory.DEVIL_FRUITS, AbilityType.PASSIVE, RatatoskrImmunityAbility::new)
			  .setHidden().build();
	/**
	 * Lists the two effects passed to the superclass constructor; they are chained in a single
	 * call.
	 */
	private static final ImmunityInfo IMMUNITY_INFO = new ImmunityInfo()
			.addImmunityEffects(ModEffects.FROZEN, ModEffects.FROSTBITE);
	
}
