/*
 * Builds the logia invulnerability passive with no source immunity info and the SUSU_LOGIA
 * particle effect, then plugs sideEffect in as the logia return effect. The description line is
 * reused from LogiaInvulnerabilityAbility.
 */
package net.talsario.cartaddon.abilities.susu;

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

public class SusuLogiaAbility extends LogiaInvulnerabilityAbility
{

	public SusuLogiaAbility(AbilityCore ability)
	{
		super(ability, (SourceImmunityAbility.SourceImmunityInfo) null, CartParticleEffects.SUSU_LOGIA);
		// The intersection cast makes the method reference Serializable as well as an
		// ILogiaReturnEffect.
		this.onLogiaEffect = (LogiaInvulnerabilityAbility.ILogiaReturnEffect & Serializable) this::sideEffect;
	}
	
	public boolean sideEffect(LivingEntity target, LivingEntity attacker)
	{
		// Gives the attacker SOOT for 20 ticks at amplifier 0, then returns false.
		attacker.func_195064_c(new EffectInstance(CartEffects.SOOT.get(), 20, 0));
		return false;
	}

	public static final AbilityCore<SusuLogiaAbility> INSTANCE = new AbilityCore.Builder<SusuLogiaAbility>("Logia Invulnerability Susu", AbilityCategory.DEVIL_FRUITS,
			AbilityType.PASSIVE, SusuLogiaAbility::new)
			.addDescriptionLine(LogiaInvulnerabilityAbility.DESCRIPTION).build();

}
