/*
 * A passive, hidden ability that makes its holder immune to the WASHED and WET effects through
 * EffectImmunityAbility's immunity handling; these are two of the effects the wring-out grab
 * applies to its target.
 */
package net.talsario.cartaddon.abilities.woshu;

import xyz.pixelatedw.mineminenomi.abilities.EffectImmunityAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityType;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

public class WoshuImmunityAbility extends EffectImmunityAbility {
	private static final ImmunityInfo IMMUNITY_INFO = new ImmunityInfo()
			.addImmunityEffects(ModEffects.WASHED, ModEffects.WET);

	public WoshuImmunityAbility(AbilityCore core) {
		super(core, IMMUNITY_INFO);
	}

	public static final AbilityCore<WoshuImmunityAbility> INSTANCE = new AbilityCore.Builder<WoshuImmunityAbility>("Woshu Immunities", AbilityCategory.DEVIL_FRUITS,
			AbilityType.PASSIVE, WoshuImmunityAbility::new).setHidden().build();

}
