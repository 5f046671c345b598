/*
 * Hidden passive that gives the Nidhogg user resistance to four mod effects, MOVEMENT_BLOCKED,
 * UNCONSCIOUS, FROSTBITE and FROZEN, each added with the value 8, by handing one shared
 * ImmunityInfo to EffectImmunityAbility.
 */
package net.talsario.cartaddon.abilities.ryunidhogg.passives;

import xyz.pixelatedw.mineminenomi.abilities.EffectImmunityAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityType;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

public class NidhoggImmunityAbility extends EffectImmunityAbility {

	public static final AbilityCore<NidhoggImmunityAbility> INSTANCE = new AbilityCore.Builder<NidhoggImmunityAbility>("Nidhogg Immunities", AbilityCategory.DEVIL_FRUITS, AbilityType.PASSIVE,
			NidhoggImmunityAbility::new)
			.setHidden()
			.build();
	
	/**
	 * Static, so every instance passes the same ImmunityInfo to the superclass.
	 */
	private static final ImmunityInfo IMMUNITY_INFO = new ImmunityInfo()
			.addResistanceEffect(ModEffects.MOVEMENT_BLOCKED, 8)
			.addResistanceEffect(ModEffects.UNCONSCIOUS, 8)
			.addResistanceEffect(ModEffects.FROSTBITE, 8)
			.addResistanceEffect(ModEffects.FROZEN, 8);
	
	public NidhoggImmunityAbility(AbilityCore core) {
		super(core, IMMUNITY_INFO);
	}
	
}
