/*
 * Defines a hidden passive devil-fruit ability that makes its holder immune to the listed poison
 * effects and to the standard logia immunities. It does this by handing a fixed immunity set to
 * the shared effect-immunity base class.
 */
package net.talsario.cartaddon.abilities.gasuextra;

import net.minecraft.potion.Effects;
import net.talsario.cartaddon.init.CartEffects;

import xyz.pixelatedw.mineminenomi.abilities.EffectImmunityAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityType;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

public class ImprovedGasuImmunityAbility extends EffectImmunityAbility {

    public static final AbilityCore<ImprovedGasuImmunityAbility> INSTANCE = new AbilityCore.Builder<>("Gasu Immunities", AbilityCategory.DEVIL_FRUITS, AbilityType.PASSIVE, ImprovedGasuImmunityAbility::new).setHidden().build();

    /**
     * Built once and shared by every instance of the ability.
     */
    private static final ImmunityInfo IMMUNITY_INFO = new ImmunityInfo()
            .addImmunityEffects(() -> Effects.field_76436_u, ModEffects.DOKU_POISON, CartEffects.POISON_PINK)
            .addLogiaImmunities();

    public ImprovedGasuImmunityAbility(AbilityCore<ImprovedGasuImmunityAbility> core) {
        super(core, IMMUNITY_INFO);
    }
}
