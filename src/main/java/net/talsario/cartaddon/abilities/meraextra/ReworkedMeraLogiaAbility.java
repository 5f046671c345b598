/*
 * Gives the Mera fruit user a passive logia defence with fire immunity and the Mera logia
 * particles, and burns back anyone who strikes the user. The constructor hands the immunity and
 * particle supplier to the parent, then points the parent's return effect at sideEffect.
 */
package net.talsario.cartaddon.abilities.meraextra;

import java.io.Serializable;

import net.minecraft.entity.LivingEntity;

import xyz.pixelatedw.mineminenomi.abilities.LogiaInvulnerabilityAbility;
import xyz.pixelatedw.mineminenomi.abilities.SourceImmunityAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityType;
import xyz.pixelatedw.mineminenomi.api.damagesource.AbilityDamageSource;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModParticleEffects;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;

public class ReworkedMeraLogiaAbility extends LogiaInvulnerabilityAbility {

	public ReworkedMeraLogiaAbility(AbilityCore<ReworkedMeraLogiaAbility> core) {
		super(core, SourceImmunityAbility.FIRE_IMMUNITY, () -> (ParticleEffect) ModParticleEffects.MERA_LOGIA.get());
		// The cast adds Serializable to the method reference so the stored lambda is also
		// serializable. Because it is assigned after super, it replaces any return effect the
		// parent set.
		this.onLogiaEffect = (LogiaInvulnerabilityAbility.ILogiaReturnEffect & Serializable) this::sideEffect;
	}

	// Sets the attacker on fire and burns them back when they hit the logia user
	public boolean sideEffect(LivingEntity target, LivingEntity attacker) {
		AbilityHelper.setSecondsOnFireBy(attacker, 5, target);
		// The damage source names the logia user as causer and this ability as its origin, tagged
		// with the fire element. The attacker takes 7 damage on top of the 5 seconds of burning.
		attacker.func_70097_a(AbilityDamageSource.causeAbilityDamage(target, this).setSourceElement(SourceElement.FIRE).func_76361_j(), 7);
		return false;
	}

	/**
	 * Registered as a passive Devil Fruit ability that reuses the parent's description line.
	 */
	public static final AbilityCore<ReworkedMeraLogiaAbility> INSTANCE = new AbilityCore.Builder<ReworkedMeraLogiaAbility>("Logia Invulnerability Mera", AbilityCategory.DEVIL_FRUITS, AbilityType.PASSIVE, ReworkedMeraLogiaAbility::new)
			.addDescriptionLine(LogiaInvulnerabilityAbility.DESCRIPTION).build();

}
