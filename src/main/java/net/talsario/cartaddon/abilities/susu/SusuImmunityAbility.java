/*
 * Registers a hidden passive that gives EffectImmunityAbility a fixed immunity set: the standard
 * logia immunities plus the SOOT effect. That covers the same soot that SusuLogiaAbility applies
 * to attackers.
 */
package net.talsario.cartaddon.abilities.susu;

import java.util.function.Supplier;

import net.talsario.cartaddon.init.CartEffects;

import xyz.pixelatedw.mineminenomi.abilities.EffectImmunityAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityType;

public class SusuImmunityAbility extends EffectImmunityAbility {

	public SusuImmunityAbility(AbilityCore core) {
		super(core, IMMUNITY_INFO);
	}

	public static final AbilityCore<SusuImmunityAbility> INSTANCE = new AbilityCore.Builder<SusuImmunityAbility>("Susu Immunities", AbilityCategory.DEVIL_FRUITS, AbilityType.PASSIVE, SusuImmunityAbility::new).setHidden().build();
	
	 private static final ImmunityInfo IMMUNITY_INFO = (new ImmunityInfo()).addLogiaImmunities().addImmunityEffects(new Supplier[]{CartEffects.SOOT});

}
