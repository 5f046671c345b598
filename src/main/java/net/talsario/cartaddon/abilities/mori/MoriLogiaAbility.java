/*
 * Defines a passive logia invulnerability ability that reuses the library's logia behaviour with
 * its own particle effect and no source immunity info. The constructor replaces the logia callback
 * with sideEffect, so anyone who attacks the holder receives a forty-tick effect.
 */
package net.talsario.cartaddon.abilities.mori;

import java.io.Serializable;

import net.talsario.cartaddon.init.CartEffects;
import net.talsario.cartaddon.init.CartParticleEffects;
import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;

import xyz.pixelatedw.mineminenomi.abilities.LogiaInvulnerabilityAbility;
import xyz.pixelatedw.mineminenomi.abilities.SourceImmunityAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityType;

public class MoriLogiaAbility extends LogiaInvulnerabilityAbility
{
    public MoriLogiaAbility(AbilityCore ability)
    {
        super(ability, (SourceImmunityAbility.SourceImmunityInfo)null, CartParticleEffects.MORI_LOGIA);
        // The intersection cast makes the method reference both an ILogiaReturnEffect and
        // Serializable, so the stored callback can be serialized along with the ability.
        onLogiaEffect = (LogiaInvulnerabilityAbility.ILogiaReturnEffect & Serializable)this::sideEffect;
    }

    public boolean sideEffect(LivingEntity target, LivingEntity attacker)
    {
        // The 40-tick, amplifier 0 effect goes on the attacker, not on the target being protected.
        attacker.func_195064_c(new EffectInstance(CartEffects.OVERGROWN.get(), 40, 0));
        return false;
    }

    public static final AbilityCore<MoriLogiaAbility> INSTANCE = new AbilityCore.Builder("Logia Invulnerability Mori", AbilityCategory.DEVIL_FRUITS, AbilityType.PASSIVE, MoriLogiaAbility::new)
            .addDescriptionLine(LogiaInvulnerabilityAbility.DESCRIPTION).build();
}
