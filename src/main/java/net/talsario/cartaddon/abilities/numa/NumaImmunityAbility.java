/*
 * A passive, hidden ability that hands its immunity set to the effect-immunity base class: the
 * standard logia immunities plus immunity to the sticky effect.
 */
package net.talsario.cartaddon.abilities.numa;

import xyz.pixelatedw.mineminenomi.abilities.EffectImmunityAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityType;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

public class NumaImmunityAbility extends EffectImmunityAbility {
	
public NumaImmunityAbility(AbilityCore core) { super(core, IMMUNITY_INFO); }

public static final AbilityCore<NumaImmunityAbility> INSTANCE = new AbilityCore.Builder("Numa Immunities", AbilityCategory.DEVIL_FRUITS, AbilityType.PASSIVE, NumaImmunityAbility::new)
		  .setHidden()
		  .build();
	
/**
 * Shared by every instance of the ability; it adds the sticky effect on top of the logia immunity
 * set.
 */
private static final ImmunityInfo IMMUNITY_INFO = new ImmunityInfo()
		.addLogiaImmunities()
		.addImmunityEffects(ModEffects.STICKY);
}
