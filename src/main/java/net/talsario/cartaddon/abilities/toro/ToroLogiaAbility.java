/*
 * Passive logia invulnerability for Toro. It reuses LogiaInvulnerabilityAbility with the
 * TORO_LOGIA particle effect and no source immunity info. It installs sideEffect as its logia
 * return effect, which hands the attacker passed to it a short SOAKED effect.
 */
package net.talsario.cartaddon.abilities.toro;

import java.io.Serializable;

import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.talsario.cartaddon.init.CartEffects;
import net.talsario.cartaddon.init.CartParticleEffects;

import xyz.pixelatedw.mineminenomi.abilities.LogiaInvulnerabilityAbility;
import xyz.pixelatedw.mineminenomi.abilities.SourceImmunityAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityType;

public class ToroLogiaAbility extends LogiaInvulnerabilityAbility
{
    public ToroLogiaAbility(AbilityCore core)
    {
        super(core, (SourceImmunityAbility.SourceImmunityInfo) null, CartParticleEffects.TORO_LOGIA);
        // The intersection cast makes the method reference implement both ILogiaReturnEffect and
        // Serializable.
        this.onLogiaEffect = (ILogiaReturnEffect & Serializable) this::sideEffect;
    }
    public boolean sideEffect(LivingEntity target, LivingEntity attacker) {
        // SOAKED lasts 20 ticks at amplifier 0, and the method returns false whatever the target
        // is.
        attacker.func_195064_c(new EffectInstance(CartEffects.SOAKED.get(), 20, 0));
        return false;
    }

    public static final AbilityCore<ToroLogiaAbility> INSTANCE = new AbilityCore.Builder<ToroLogiaAbility>
            ("Logia Invulnerability Toro", AbilityCategory.DEVIL_FRUITS, AbilityType.PASSIVE, ToroLogiaAbility::new)
            .addDescriptionLine(LogiaInvulnerabilityAbility.DESCRIPTION)
            .build();
}
