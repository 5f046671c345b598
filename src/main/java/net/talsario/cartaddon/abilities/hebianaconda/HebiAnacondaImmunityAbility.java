/*
 * Gives a hidden passive ability that passes one immunity list to EffectImmunityAbility: the
 * shared logia immunities plus the DOKU_POISON effect.
 */
package net.talsario.cartaddon.abilities.hebianaconda;

import xyz.pixelatedw.mineminenomi.abilities.EffectImmunityAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityType;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

public class HebiAnacondaImmunityAbility extends EffectImmunityAbility
{
	// CONSTRUCTOR AND INIT

	public HebiAnacondaImmunityAbility(AbilityCore core)
	{
		super(core, IMMUNITY_INFO);
	}

	public static final AbilityCore<HebiAnacondaImmunityAbility> INSTANCE = new AbilityCore.Builder<HebiAnacondaImmunityAbility>
		("Hebi Anaconda Immunities", AbilityCategory.DEVIL_FRUITS, AbilityType.PASSIVE, HebiAnacondaImmunityAbility::new)
		.setHidden()
		.build();

	/**
	 * This static object is passed to every instance, so all users share a single list. The chain
	 * first adds the logia set, then adds DOKU_POISON on top of it.
	 */
	private static final ImmunityInfo IMMUNITY_INFO = new ImmunityInfo()
	.addLogiaImmunities()
	.addImmunityEffects(ModEffects.DOKU_POISON);
}
