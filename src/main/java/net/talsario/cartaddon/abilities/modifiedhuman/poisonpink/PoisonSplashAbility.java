/*
 * Runs a poison aura that the user switches on for up to HOLD_TIME ticks. Each tick the aura stays
 * usable, it gives the user a short moving guard, poisons nearby targets that are not already
 * poisoned, and spawns aura particles on every second tick. While the aura is continuous, the
 * damage-taken hook strikes back at living attackers who hit directly and are not using any of the
 * three checked haki states, dealing fixed poison damage and applying poison. When continuity
 * ends, a cooldown starts that grows with how long the aura ran.
 */
package net.talsario.cartaddon.abilities.modifiedhuman.poisonpink;

import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.DamageSource;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.abilities.dokuextra.NewVenomDemonAbility;
import net.talsario.cartaddon.api.helpers.HakiUsedChecker;
import net.talsario.cartaddon.init.CartEffects;
import net.talsario.cartaddon.init.CartMorphs;
import net.talsario.cartaddon.init.CartParticleEffects;
import net.talsario.cartaddon.init.CartValues;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AbilityComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DamageTakenComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RequireMorphComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.events.FactionEvents;
import xyz.pixelatedw.mineminenomi.init.ModDamageSource;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class PoisonSplashAbility extends Ability {
	/**
	 * The %s placeholder in the description is filled with the NewVenomDemonAbility core passed
	 * alongside the text.
	 */
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "poison_splash",
			ImmutablePair.of("The user surrounds themselves with a poisonous cloud that moves with them, poisons nearby enemies, and damages direct attackers. "
					+ "Cannot be used while %s is active.", new Object[] { NewVenomDemonAbility.INSTANCE }));

	/**
	 * MIN_COOLDOWN is the base in endContinuityEvent, so a full 300-tick hold gives 600 + 300 / 2
	 * = 750 ticks of cooldown.
	 */
	private static final int MIN_COOLDOWN = 600;
	private static final int MAX_COOLDOWN = 1200;

	private static final int HOLD_TIME = 300;

	private static final float AOE_RANGE = 4F;
	private static final int AOE_POISON_DURATION = 40;
	private static final int AOE_POISON_AMPLIFIER = 0;

	private static final int RETALIATION_DAMAGE = 2;
	private static final int RETALIATION_POISON_DURATION = 100;
	private static final int RETALIATION_POISON_AMPLIFIER = 0;

	/**
	 * The guard lasts only 2 ticks but is reapplied on every aura tick, so it stays up while the
	 * aura runs and lapses soon after the aura stops.
	 */
	private static final int GUARD_DURATION = 2;
	private static final int GUARD_AMPLIFIER = 2;

	/**
	 * Compared against getContinueTime() with a modulo, so particles spawn on ticks 0, 2, 4 and so
	 * on.
	 */
	private static final int PARTICLE_SPAWN_RATE = 2;

	/**
	 * The advanced tooltip shows the retaliation damage, hold time, cooldown range and area range
	 * taken from the constants above.
	 */
	public static final AbilityCore<PoisonSplashAbility> INSTANCE = new AbilityCore.Builder<PoisonSplashAbility>("Poison Splash", AbilityCategory.RACIAL,
			PoisonSplashAbility::new).addDescriptionLine(DESCRIPTION)
			.addAdvancedDescriptionLine(
					new AbilityDescriptionLine.IDescriptionLine[] { AbilityDescriptionLine.NEW_LINE,
							DealDamageComponent.getTooltip(RETALIATION_DAMAGE),
							ContinuousComponent.getTooltip(HOLD_TIME), CooldownComponent.getTooltip(MIN_COOLDOWN, MAX_COOLDOWN),
							RangeComponent.getTooltip(AOE_RANGE, RangeComponent.RangeType.AOE) })
			.setSourceHakiNature(SourceHakiNature.SPECIAL).setUnlockCheck(PoisonSplashAbility::canUnlock).build();

	private final ContinuousComponent continuousComponent;
	private final DamageTakenComponent damageTakenComponent;
	private final DealDamageComponent dealDamageComponent;
	private final RangeComponent rangeComponent;
	private final RequireMorphComponent requireMorphComponent;

	public PoisonSplashAbility(AbilityCore<PoisonSplashAbility> core) {
		super(core);

		this.continuousComponent = new ContinuousComponent(this, true)
				.addStartEvent(this::startContinuityEvent)
				.addTickEvent(this::duringContinuityEvent)
				.addEndEvent(this::endContinuityEvent);

		// The hook runs in the HURT damage state and returns a float damage value;
		// damageTakenEvent returns the incoming damage unchanged on every path, so it never
		// changes the hit the user takes.
		this.damageTakenComponent = new DamageTakenComponent(this, this::damageTakenEvent,
				DamageTakenComponent.DamageState.HURT);
		this.dealDamageComponent = new DealDamageComponent(this);
		this.rangeComponent = new RangeComponent(this);
		this.requireMorphComponent = new RequireMorphComponent(this, CartMorphs.POISON_PINK.get(), new MorphInfo[0]);

		this.isNew = true;

		this.addComponents(new AbilityComponent[]{
			this.damageTakenComponent,
			this.dealDamageComponent,
			this.continuousComponent,
			this.rangeComponent, 
			this.requireMorphComponent
		});

		this.addUseEvent(this::useEvent);
	}

	private void useEvent(LivingEntity entity, IAbility ability) {
		// Starts the continuous phase capped at HOLD_TIME ticks; the tick and end events
		// registered in the constructor do the work from here.
		this.continuousComponent.triggerContinuity(entity, HOLD_TIME);
	}

	private void startContinuityEvent(LivingEntity entity, IAbility ability) {
	}

	private void duringContinuityEvent(LivingEntity entity, IAbility ability) {
		// canUse is checked again on every tick, so the aura ends as soon as the ability stops
		// being usable, and the return skips the rest of that tick.
		if (this.canUse(entity).isFail()) {
			this.continuousComponent.stopContinuity(entity);
			return;
		}

		entity.func_195064_c(new EffectInstance(ModEffects.PHYSICAL_MOVING_GUARD.get(), GUARD_DURATION, GUARD_AMPLIFIER, false, false));

		// Only poison targets that aren't already poisoned, so the effect isn't refreshed every tick
		List<LivingEntity> targets = this.rangeComponent.getTargetsInArea(entity, AOE_RANGE);
		// The user is skipped so the aura never poisons its own caster. A 40-tick poison means a
		// target that leaves the range stays poisoned for up to 40 more ticks, and one that stays
		// gets poisoned again once the effect runs out.
		for (LivingEntity target : targets)
			if (target != null && target != entity && !target.func_70644_a(CartEffects.POISON_PINK.get()))
				target.func_195064_c(new EffectInstance(CartEffects.POISON_PINK.get(), AOE_POISON_DURATION, AOE_POISON_AMPLIFIER));

		// The aura particle is centred on the user's current position, so the cloud follows them
		// as they move.
		if (this.continuousComponent.getContinueTime() % PARTICLE_SPAWN_RATE == 0)
			WyHelper.spawnParticleEffect(CartParticleEffects.POISON_AURA.get(), entity,
					entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_(),
					null);
	}

	private void endContinuityEvent(LivingEntity entity, IAbility ability) {
		// Half the time the aura ran is added to the base, for example 600 + 120 / 2 = 660 after a
		// 120-tick hold.
		this.cooldownComponent.startCooldown(entity,
				MIN_COOLDOWN + this.continuousComponent.getContinueTime() / 2F);
	}

	private float damageTakenEvent(LivingEntity entity, IAbility ability, DamageSource damageSource, float damage) {
		// Retaliation happens only while the aura is continuous; otherwise the damage passes
		// straight through.
		if (this.continuousComponent.isContinuous()) {
			Entity sourceEntity = damageSource.func_76346_g();
			// Only a living true source counts, and only when FactionEvents classes the source as
			// a direct hit.
			if (sourceEntity instanceof LivingEntity && FactionEvents.isDirectHit(damageSource)) {
				LivingEntity attacker = (LivingEntity) sourceEntity;

				// Attackers using haki are protected from the retaliation
				if (HakiUsedChecker.hasHasoInfusionOn(attacker))
					return damage;
				if (HakiUsedChecker.hasInternalOn(attacker))
					return damage;
				if (HakiUsedChecker.hasEmissionOn(attacker))
					return damage;

				// The return value of hurtTarget is not checked, so the poison below is applied
				// even if this damage does not land.
				this.dealDamageComponent.hurtTarget(entity, attacker, RETALIATION_DAMAGE, ModDamageSource.POISON);
				attacker.func_195064_c(new EffectInstance(CartEffects.POISON_PINK.get(),
						RETALIATION_POISON_DURATION, RETALIATION_POISON_AMPLIFIER));
			}
		}
		return damage;
	}

	/**
	 * Unlocks only for entities whose race equals MODIFIED_HUMAN and whose sub-race is
	 * "poison_pink".
	 */
	private static boolean canUnlock(LivingEntity user) {
		IEntityStats props = EntityStatsCapability.get(user);
		boolean race = props.getRace().equals(CartValues.MODIFIED_HUMAN);
		return race && props.getSubRace().equals("poison_pink");

	}
}
