/*
 * Creates a poison pillar around the user that lasts up to ON_HOLD ticks. At the start of each
 * activation, the hit record is cleared, the particle interval is reset and the damage source is
 * made unavoidable. Each tick, usability is checked again, particles spawn every second tick, and
 * enemy-faction entities in a box 4 wide and 10 tall are damaged and poisoned if the hit tracker
 * allows a hit. The hit record is cleared every 20 ticks, and the user is held in place by slowed
 * falling and a short movement block. When continuity ends, a cooldown of 200 plus half the
 * elapsed time starts.
 */
package net.talsario.cartaddon.abilities.modifiedhuman.poisonpink;

import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.init.CartEffects;
import net.talsario.cartaddon.init.CartMorphs;
import net.talsario.cartaddon.init.CartParticleEffects;
import net.talsario.cartaddon.init.CartValues;
import net.talsario.cartaddon.particles.effects.modifiedhuman.PoisonTwisterParticleEffect;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityPool2;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AbilityComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.HitTrackerComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.PoolComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RequireMorphComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.api.util.Interval;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.init.ModAbilityPools;
import xyz.pixelatedw.mineminenomi.init.ModDamageSource;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.init.ModEntityPredicates;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class PoisonTwisterAbility extends Ability {
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "poison_twister",
			ImmutablePair.of("Creates a poison pillar extending both upwards and downwards, poisoning every enemy within it", null));
	private static final int ON_HOLD = 100;
	/**
	 * onContinuityEnd uses this as its base. A full 100-tick hold gives 200 + 100 / 2 = 250,
	 * equal to MAX_COOLDOWN.
	 */
	private static final int MIN_COOLDOWN = 200;
	private static final int MAX_COOLDOWN = 250;
	/**
	 * Used as the horizontal extent of the target box; the vertical extent is this value times
	 * 2.5, which is 10.
	 */
	private static final double PILLAR_SIZE = 4D;
	private static final float DAMAGE = 10F;

	/**
	 * The advanced tooltip lists a damage of 4.0, hold time ON_HOLD and the MIN_COOLDOWN to
	 * MAX_COOLDOWN range.
	 */
	public static final AbilityCore<PoisonTwisterAbility> INSTANCE = new AbilityCore.Builder<PoisonTwisterAbility>("Poison Twister",
			AbilityCategory.RACIAL, PoisonTwisterAbility::new).addDescriptionLine(DESCRIPTION)
			.addAdvancedDescriptionLine(new AbilityDescriptionLine.IDescriptionLine[] { AbilityDescriptionLine.NEW_LINE,
					DealDamageComponent.getTooltip(4.0F), ContinuousComponent.getTooltip(ON_HOLD),
					CooldownComponent.getTooltip(MIN_COOLDOWN, MAX_COOLDOWN) })
			.setSourceHakiNature(SourceHakiNature.SPECIAL).setSourceElement(SourceElement.POISON)
			.setUnlockCheck(PoisonTwisterAbility::canUnlock)
			.build();
	private final ContinuousComponent continuousComponent;
	private final HitTrackerComponent hitTrackerComponent;
	private final DealDamageComponent dealDamageComponent;
	/**
	 * Particles fire every 2 ticks and the hit record is cleared every 20 ticks; both intervals
	 * keep their state across ticks within one activation.
	 */
	private final Interval particleInterval;
	private final Interval clearHitsInterval;
	private final RequireMorphComponent requireMorphComponent;
	private final PoolComponent poolComponent;

	public PoisonTwisterAbility(AbilityCore<PoisonTwisterAbility> core) {
		super(core);
		this.continuousComponent = (new ContinuousComponent(this))
				.addStartEvent(this::onContinuityStart)
				.addTickEvent(this::onContinuityTick)
				.addEndEvent(this::onContinuityEnd);
		this.hitTrackerComponent = new HitTrackerComponent((Ability) this);
		this.dealDamageComponent = new DealDamageComponent((Ability) this);
		this.particleInterval = new Interval(2);
		this.clearHitsInterval = new Interval(20);
		this.requireMorphComponent = new RequireMorphComponent((Ability) this, CartMorphs.POISON_PINK.get(),
				new MorphInfo[0]);
		// Puts the ability in the GRAB_ABILITY pool with no extra pools.
		this.poolComponent = new PoolComponent((Ability) this, (AbilityPool2) ModAbilityPools.GRAB_ABILITY,
				new AbilityPool2[0]);
		super.isNew = true;
		super.addComponents(new AbilityComponent[] { (AbilityComponent) this.poolComponent,
				(AbilityComponent) this.requireMorphComponent, (AbilityComponent) this.continuousComponent,
				(AbilityComponent) this.hitTrackerComponent, (AbilityComponent) this.dealDamageComponent });
		// This check is added to canUse, so onContinuityTick's per-tick canUse also re-tests it
		// and ends the pillar if it fails.
		super.addCanUseCheck(AbilityHelper::canUseMomentumAbilities);
		super.addUseEvent(this::onUseEvent);
	}

	private void onUseEvent(LivingEntity entity, IAbility ability) {
		this.continuousComponent.triggerContinuity(entity, ON_HOLD);
	}

	private void onContinuityStart(LivingEntity entity, IAbility ability) {
		// Clearing hits at the start means targets hit in a previous activation can be hit again
		// right away.
		this.hitTrackerComponent.clearHits();
		this.particleInterval.restartIntervalToZero();
		((ModDamageSource) this.dealDamageComponent.getDamageSource(entity)).setUnavoidable();
	}

	private void onContinuityTick(LivingEntity entity, IAbility ability) {
		// Return after continuity is stopped so the rest of this tick does not run.
		if (super.canUse(entity).isFail()) {
			this.continuousComponent.stopContinuity(entity);
			return;
		}
		if (this.particleInterval.canTick())
			WyHelper.spawnParticleEffect((ParticleEffect) CartParticleEffects.POISON_TWISTER.get(), entity,
					entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_(),
					PoisonTwisterParticleEffect.NO_DETAILS);
		// The pillar reaches 2.5 times as far vertically as horizontally
		List<LivingEntity> targets = WyHelper.getNearbyLiving(entity.func_213303_ch(), entity.field_70170_p,
				PILLAR_SIZE, PILLAR_SIZE * 2.5D, PILLAR_SIZE, ModEntityPredicates.getEnemyFactions(entity));
		// Only entities that match the enemy-faction predicate are collected, so allies and the
		// user are not targeted.
		for (LivingEntity target : targets) {
			// The && short-circuits, so hurtTarget runs only for targets the tracker allows.
			// Poison is applied only when hurtTarget reports success, for 30 * 4 = 120 ticks at
			// amplifier 1.
			if (this.hitTrackerComponent.canHit(target) &&
					this.dealDamageComponent.hurtTarget(entity, target, DAMAGE))
				target.func_195064_c(
						new EffectInstance(CartEffects.POISON_PINK.get(), 30 * 4, 1));
		}
		// Periodically reset hits so targets staying inside keep taking damage
		if (this.clearHitsInterval.canTick())
			this.hitTrackerComponent.clearHits();
		// Slowing the fall and reapplying a 5-tick movement block on every tick keeps the user in
		// place for the whole hold; the block runs out shortly after the pillar ends.
		AbilityHelper.slowEntityFall(entity);
		entity.func_195064_c(
				new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), 5, 1, false, false));
	}

	private void onContinuityEnd(LivingEntity entity, IAbility ability) {
		// For example, a 60-tick hold gives 200 + 60 / 2 = 230 ticks of cooldown.
		float cooldown = MIN_COOLDOWN + this.continuousComponent.getContinueTime() / 2.0F;
		super.cooldownComponent.startCooldown(entity, cooldown);
	}

	/**
	 * Uses the same unlock rule as the other poison_pink abilities: MODIFIED_HUMAN race with the
	 * "poison_pink" sub-race.
	 */
	private static boolean canUnlock(LivingEntity user) {
		IEntityStats props = EntityStatsCapability.get(user);
		boolean race = props.getRace().equals(CartValues.MODIFIED_HUMAN);
		return race && props.getSubRace().equals("poison_pink");
	}
}
