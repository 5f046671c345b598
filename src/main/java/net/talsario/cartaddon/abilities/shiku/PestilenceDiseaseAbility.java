/*
 * Implements a one-shot injection ability. Using it opens a continuous phase, and that phase
 * closes at the first injection: either the user injects themselves at activation, or the user
 * hits an entity while the phase is active. Both paths end in applyEffect, which applies the
 * pestilence effect, spawns injection particles and stops continuity. Stopping continuity fires
 * the end event, so the cooldown starts when the phase ends, not when the ability is used.
 */
package net.talsario.cartaddon.abilities.shiku;

import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.init.CartEffects;
import net.talsario.cartaddon.init.CartParticleEffects;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.HitTriggerComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModDamageSource;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class PestilenceDiseaseAbility extends Ability {

	/**
	 * Registers two tooltip lines under the addon id and this ability's key; the second line uses
	 * section-sign colour codes to highlight the sneak-use hint.
	 */
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "pestilence_disease", new Pair[] {
	        ImmutablePair.of("Injects the target with special medicine that boosts their physical powers.", null),
            ImmutablePair.of("\u00a7aSHIFT-USE\u00a7r: User injects themselves", null)});
	
	/**
	 * 700 ticks, which is 35 seconds at 20 ticks per second; the tooltip and endContinuityEvent
	 * both read this constant, so they always show and apply the same value.
	 */
	private static final int COOLDOWN = 700;
	/**
	 * Ten seconds in ticks: 10 × 20 = 200.
	 */
	private static final int EFFECT_TIME = 10 * 20;
	
	public static final AbilityCore<PestilenceDiseaseAbility> INSTANCE = 
        new AbilityCore.Builder<PestilenceDiseaseAbility>
    		("Pestilence Disease", AbilityCategory.DEVIL_FRUITS, PestilenceDiseaseAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(new AbilityDescriptionLine.IDescriptionLine[] { AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN) })
            .setSourceType(SourceType.FIST)
            .build();
	
	/**
	 * Holds the continuity state that hitEvent checks before injecting and that applyEffect ends.
	 */
	private final ContinuousComponent continuousComponent;
	private final HitTriggerComponent hitTriggerComponent;

	
	public PestilenceDiseaseAbility(AbilityCore<PestilenceDiseaseAbility> core) {
		super(core);
		this.isNew = true;
		this.continuousComponent = new ContinuousComponent(this)
				.addStartEvent(this::startContinuityEvent)
				.addEndEvent(this::endContinuityEvent);
		// Registers hitEvent with priority 100; it only acts while the continuous phase is
		// running.
		this.hitTriggerComponent = new HitTriggerComponent(this)
				.addTryHitEvent(100, this::hitEvent);
		
		this.addComponents(continuousComponent, hitTriggerComponent);
		this.hitTriggerComponent.setBypassSameGroupProtection();
		
		this.addUseEvent(this::useEvent);
	}
	
	/**
	 * Only starts the continuous phase; startContinuityEvent then decides whether the user injects
	 * themselves at once.
	 */
	private void useEvent(LivingEntity entity, IAbility ability) {
		continuousComponent.triggerContinuity(entity);
	}
	
	// Sneaking while activating injects the user instead of waiting for a hit
	private void startContinuityEvent(LivingEntity entity, IAbility ability) {
		if(entity.func_213453_ef()) {
			this.applyEffect(entity, entity);
		}
	} 
	
	/**
	 * Runs every time the phase ends, including through applyEffect's stopContinuity, so each
	 * injection is followed by the 700-tick cooldown.
	 */
	private void endContinuityEvent(LivingEntity entity, IAbility ability) {
		cooldownComponent.startCooldown(entity, COOLDOWN);
	}
	
	private HitTriggerComponent.HitResult hitEvent(LivingEntity player, LivingEntity target, ModDamageSource source, IAbility ability) {
		// Hits outside the continuous phase do nothing; because applyEffect ends the phase, only
		// the first hit after use injects.
		if (this.continuousComponent.isContinuous()) {
			// Marks the damage source so friendly-damage rules don't block the hit, which lets
			// allies receive the injection.
			source.setBypassFriendlyDamage();
			this.applyEffect(player, target);
		}
		// PASS is returned whether or not an injection happened.
		return HitTriggerComponent.HitResult.PASS;
	}
	
	private void applyEffect(LivingEntity player, LivingEntity target) {
		// Amplifier 1 is effect level II, lasting EFFECT_TIME (200 ticks).
		target.func_195064_c(new EffectInstance(CartEffects.PESTILENCE_DISEASE.get(), EFFECT_TIME, 1));
		
		WyHelper.spawnParticleEffect(CartParticleEffects.INJECTION.get(), player, 
        		target.func_226277_ct_(), target.func_226278_cu_(), target.func_226281_cx_());
		
		// Ends the phase after a single injection, which triggers endContinuityEvent and its
		// cooldown.
		continuousComponent.stopContinuity(player);
	}
	

}
