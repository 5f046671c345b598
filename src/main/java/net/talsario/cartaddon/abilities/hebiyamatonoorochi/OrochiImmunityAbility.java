/*
 * Sets up a hidden passive ability that gives the user the standard logia immunities plus immunity
 * to three effects. The immunity list is built once as a static ImmunityInfo and handed to
 * EffectImmunityAbility in the constructor.
 */
package net.talsario.cartaddon.abilities.hebiyamatonoorochi;

import net.talsario.cartaddon.init.CartEffects;

import xyz.pixelatedw.mineminenomi.abilities.EffectImmunityAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityType;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

public class OrochiImmunityAbility extends EffectImmunityAbility {

    public OrochiImmunityAbility(AbilityCore<OrochiImmunityAbility> core) {
        super(core, IMMUNITY_INFO);
    }

    /**
     * Marked PASSIVE and hidden, so this ability is not shown among the usable abilities.
     */
    public static final AbilityCore<OrochiImmunityAbility> INSTANCE = new AbilityCore.Builder<OrochiImmunityAbility>("Orochi Immunities", AbilityCategory.DEVIL_FRUITS, AbilityType.PASSIVE, OrochiImmunityAbility::new)
            .setHidden()
            .build();

    /**
     * Adds the logia set first, then the two venom effects from this addon and DOKU_POISON.
     */
    private static final ImmunityInfo IMMUNITY_INFO = new ImmunityInfo().addLogiaImmunities().addImmunityEffects(CartEffects.HEBI_VENOM, CartEffects.SUZUMEBACHI_TOXIN, ModEffects.DOKU_POISON);
}
