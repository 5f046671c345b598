/*
 * Declares a hidden passive that shields its user from the frostbite and scaling frostbite effects
 * by handing a fixed immunity list to the library's effect-immunity base class.
 */
package net.talsario.cartaddon.abilities.inucerberus;

import xyz.pixelatedw.mineminenomi.abilities.EffectImmunityAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityType;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

public class InuCerberusImmunityPassiveAbility extends EffectImmunityAbility {

    public InuCerberusImmunityPassiveAbility(AbilityCore ability) {
        super(ability, IMMUNITY_INFO);
    }

    public static final AbilityCore<InuCerberusImmunityPassiveAbility> INSTANCE = new AbilityCore.Builder<InuCerberusImmunityPassiveAbility>("Cerberus Immunities", AbilityCategory.DEVIL_FRUITS, AbilityType.PASSIVE, InuCerberusImmunityPassiveAbility::new)
            .setHidden()
            .build();
    /**
     * Built once during static initialisation and shared by every instance. The constructor reads
     * it only when the core creates an ability, after class initialisation has finished.
     */
    private static final EffectImmunityAbility.ImmunityInfo IMMUNITY_INFO = new ImmunityInfo()
            .addImmunityEffects(ModEffects.FROSTBITE)
            .addImmunityEffects(ModEffects.SCALING_FROSTBITE);

}
