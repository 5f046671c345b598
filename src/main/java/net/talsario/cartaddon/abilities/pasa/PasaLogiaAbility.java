/*
 * Defines a passive logia invulnerability ability with no source-immunity info and its own
 * particle effect. It installs a side effect that gives the attacker 40 ticks of bleeding.
 */
package net.talsario.cartaddon.abilities.pasa;

import java.io.Serializable;

import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.talsario.cartaddon.init.CartParticleEffects;

import xyz.pixelatedw.mineminenomi.abilities.LogiaInvulnerabilityAbility;
import xyz.pixelatedw.mineminenomi.abilities.SourceImmunityAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityType;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

public class PasaLogiaAbility extends LogiaInvulnerabilityAbility {
	
	public static final AbilityCore<PasaLogiaAbility> INSTANCE = new AbilityCore.Builder<PasaLogiaAbility>("Logia Invulnerability Pasa", 
			AbilityCategory.DEVIL_FRUITS, 
			AbilityType.PASSIVE, 
			PasaLogiaAbility::new)
			.addDescriptionLine(LogiaInvulnerabilityAbility.DESCRIPTION)
			.build();

	public PasaLogiaAbility(AbilityCore ability) {
		super(ability, (SourceImmunityAbility.SourceImmunityInfo) null, CartParticleEffects.PASA_LOGIA);
        // Casting the method reference to an intersection type that includes Serializable makes
        // the resulting lambda serializable.
        this.onLogiaEffect = (ILogiaReturnEffect&Serializable) this::sideEffect;
	}
	
	public boolean sideEffect(LivingEntity target, LivingEntity attacker) {
		// The attacker, not the target, receives the bleeding effect, and the method always
		// returns false.
		attacker.func_195064_c(new EffectInstance(ModEffects.BLEEDING.get(), 40, 0));
		return false;
	}
	

}
