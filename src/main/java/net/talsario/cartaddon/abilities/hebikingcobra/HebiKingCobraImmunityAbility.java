/*
 * Passive, hidden devil-fruit ability that hands a fixed immunity set to the shared
 * effect-immunity base class. The core builds each instance through the constructor, which passes
 * that one static set along.
 */
package net.talsario.cartaddon.abilities.hebikingcobra;

import xyz.pixelatedw.mineminenomi.abilities.EffectImmunityAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityType;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

public class HebiKingCobraImmunityAbility extends EffectImmunityAbility {

    public HebiKingCobraImmunityAbility(AbilityCore<? extends HebiKingCobraImmunityAbility> core) {
        super(core, IMMUNITY_INFO);
    }

    public static final AbilityCore<HebiKingCobraImmunityAbility> INSTANCE = new AbilityCore.Builder<>("Hebi King Cobra Immunities", AbilityCategory.DEVIL_FRUITS, AbilityType.PASSIVE, HebiKingCobraImmunityAbility::new)
            .setHidden()
            .build();

    /**
     * The set combines the standard logia immunities with immunity to the poison effect, so both
     * apply together.
     */
    private static final ImmunityInfo IMMUNITY_INFO = new ImmunityInfo()
            .addLogiaImmunities()
            .addImmunityEffects(ModEffects.DOKU_POISON);
}
