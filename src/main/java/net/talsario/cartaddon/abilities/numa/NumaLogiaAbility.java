/*
 * A passive logia invulnerability for this fruit that shows its own logia particles and applies a
 * side effect to attackers through the hook the base class exposes.
 */
package net.talsario.cartaddon.abilities.numa;

import java.io.Serializable;

import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.talsario.cartaddon.init.CartEffects;
import net.talsario.cartaddon.init.CartParticleEffects;

import xyz.pixelatedw.mineminenomi.abilities.LogiaInvulnerabilityAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityType;

@SuppressWarnings("rawtypes")
public class NumaLogiaAbility extends LogiaInvulnerabilityAbility {

public NumaLogiaAbility(AbilityCore ability) {
	super(ability, null, CartParticleEffects.NUMA_LOGIA);
	// The intersection cast makes the method reference serializable as well as an
	// ILogiaReturnEffect.
	this.onLogiaEffect = (ILogiaReturnEffect & Serializable) this::sideEffect;
}

// Attackers hitting the logia body get briefly bogged down
public boolean sideEffect(LivingEntity target, LivingEntity attacker) {
	// Twenty ticks is one second, and amplifier 0 is effect level I.
	attacker.func_195064_c(new EffectInstance(CartEffects.SWAMPY.get(), 20, 0));
	return false;
}

public static final AbilityCore<NumaLogiaAbility> INSTANCE = new AbilityCore.Builder("Logia Invulnerability Numa", AbilityCategory.DEVIL_FRUITS, AbilityType.PASSIVE, NumaLogiaAbility::new)
		.addDescriptionLine(DESCRIPTION)
		.build();
}
