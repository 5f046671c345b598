/*
 * Hidden passive devil-fruit ability that gives a resistance level of 8 against the frozen effect
 * and full immunity to frostbite and scaling frostbite. The constructor hands the shared static
 * immunity table to the base class, which applies it.
 */
package net.talsario.cartaddon.abilities.inuokuchi;

import net.talsario.cartaddon.abilities.shiro.ShiroImmunityAbility;

import xyz.pixelatedw.mineminenomi.abilities.EffectImmunityAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityType;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

public class InuOkuchiImmunityAbility extends EffectImmunityAbility {

    public InuOkuchiImmunityAbility(AbilityCore core) {
        super(core, IMMUNITY_INFO);
    }

    public static final AbilityCore<ShiroImmunityAbility> INSTANCE = new AbilityCore.Builder("Okuchi Immunities", AbilityCategory.DEVIL_FRUITS, AbilityType.PASSIVE, InuOkuchiImmunityAbility::new)
            .setHidden()
            .build();

    /**
     * One table shared by every instance; the 8 is the resistance level for FROZEN, while the two
     * frostbite effects are blocked outright.
     */
    private static final EffectImmunityAbility.ImmunityInfo IMMUNITY_INFO = new EffectImmunityAbility.ImmunityInfo()
            .addResistanceEffect(ModEffects.FROZEN, 8)
            .addImmunityEffects(ModEffects.FROSTBITE)
            .addImmunityEffects(ModEffects.SCALING_FROSTBITE);
}
