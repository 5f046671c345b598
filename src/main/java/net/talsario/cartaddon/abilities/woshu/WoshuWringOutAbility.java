/*
 * Implements a grab that pulls a target in, then holds it while hurting it. A use grabs the
 * nearest entity in range and starts pulling; while continuity runs, a hit can instead grab the
 * struck entity. When the pull ends, continuity stops. If the grab still holds, a 50-tick charge
 * deals 4 damage per server tick, then a 20-damage hit plus water and debuff effects, and releases
 * the target. The full cooldown starts either when continuity ends with the grab lost or when the
 * charge ends.
 */
package net.talsario.cartaddon.abilities.woshu;

import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.DamageSource;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.api.helpers.AbilityLimits;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.abilities.suna.SunaHelper;
import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChargeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.GrabEntityComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.HitTriggerComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.PoolComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.util.Interval;
import xyz.pixelatedw.mineminenomi.init.ModAbilityPools;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.init.ModDamageSource;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.init.ModParticleEffects;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class WoshuWringOutAbility extends Ability {
	private static final float COOLDOWN_BONUS = 0.8F;
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon",
			"woshu_wring_out",
			ImmutablePair.of(
					"Quickly juices the enemy in front of the user, leaving them weak for a few seconds.", null));
	private static final int COOLDOWN = 300;
	private static final int CHARGE_TIME = 50;
	private static final int PULL_TIME = 200;
	private static final float DAMAGE = 20;
	public static final AbilityCore<WoshuWringOutAbility> INSTANCE = new AbilityCore.Builder<WoshuWringOutAbility>(
			"Woshu Wring Out", AbilityCategory.DEVIL_FRUITS, WoshuWringOutAbility::new)
					.addDescriptionLine(DESCRIPTION).addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE,
							CooldownComponent.getTooltip(COOLDOWN), ChargeComponent.getTooltip(CHARGE_TIME),
							DealDamageComponent.getTooltip(DAMAGE))
					.setSourceType(SourceType.FIST).setSourceHakiNature(SourceHakiNature.HARDENING)
					.setSourceElement(SourceElement.WATER).build();

	/**
	 * Continuity covers the grab-and-pull phase; its end event decides whether to release the
	 * target and whether to start the cooldown.
	 */
	private final ContinuousComponent continuousComponent = new ContinuousComponent(this, true)
			.addEndEvent(this::onContinuityEnd);
	private final DealDamageComponent dealDamageComponent = new DealDamageComponent(this);
	/**
	 * The start, tick and end events run the drain, the per-tick damage and the final hit, in that
	 * order.
	 */
	private final ChargeComponent chargeComponent = new ChargeComponent(this).addStartEvent(100, this::onChargeStart)
			.addTickEvent(this::onChargeTick).addEndEvent(this::onChargeEnd);
	private final AnimationComponent animationComponent = new AnimationComponent(this);
	private final GrabEntityComponent grabComponent = new GrabEntityComponent(this, true, true, true, 2F)
			.addPullStartEvent(this::onPullStart).addPullEndEvent(this::onPullEnd);
	private final HitTriggerComponent hitTriggerComponent = new HitTriggerComponent(this)
			.addOnHitEvent(this::onHitEvent);
	private final PoolComponent poolComponent = new PoolComponent(this, ModAbilityPools.GRAB_ABILITY);
	private final Interval particleInterval = new Interval(6);

	public WoshuWringOutAbility(AbilityCore<WoshuWringOutAbility> core) {
		super(core);
		super.isNew = true;
		super.addComponents(dealDamageComponent, chargeComponent, animationComponent, continuousComponent,
				grabComponent, hitTriggerComponent, poolComponent);
		super.addUseEvent(this::onUseEvent);
	}

	private void onUseEvent(LivingEntity entity, IAbility ability) {
		// Uses during the charge are ignored, so the held target cannot be released mid-drain.
		if (this.chargeComponent.isCharging())
			return;

		// A second use while continuity runs cancels the grab: it releases any target and stops
		// continuity, which then runs onContinuityEnd.
		if (this.continuousComponent.isContinuous()) {
			this.grabComponent.release(entity);
			this.continuousComponent.stopContinuity(entity);
		} else if (this.grabComponent.getState() == GrabEntityComponent.GrabState.IDLE
				&& this.grabComponent.grabNearest(entity, 5.5F, 2.5F, false)) {
			// Grabs only from the IDLE state, taking the nearest entity within the 5.5 and 2.5
			// passed in; pulling then fires onPullStart.
			this.grabComponent.triggerPulling(entity);
		} else {
			// A failed grab costs only a 10-tick cooldown, so the user can retry soon.
			this.cooldownComponent.startCooldown(entity, 10F);
		}
	}

	private boolean onHitEvent(LivingEntity user, LivingEntity target, ModDamageSource damageSource,
			IAbility ability) {
		// A hit becomes a grab only while continuity runs and nothing is held. The struck entity
		// is grabbed and, if that works, pulled in. The one-tick anti-knockback is applied whether
		// or not the grab succeeded, and this hit returns false; all other hits return true.
		if (this.continuousComponent.isContinuous() && !this.grabComponent.hasGrabbedEntity()) {
			boolean grabbed = this.grabComponent.grabManually(user, target);
			if (grabbed)
				this.grabComponent.startPulling(user);
			target.func_195064_c(new EffectInstance(ModEffects.ANTI_KNOCKBACK.get(), 1));
			return false;
		}
		return true;
	}

	public void onPullStart(LivingEntity entity, IAbility ability) {

		this.continuousComponent.setThresholdTime(entity, PULL_TIME);
	}

	public void onPullEnd(LivingEntity entity, IAbility ability) {
		// Continuity is stopped while the grab is still GRABBED, so onContinuityEnd neither
		// releases the target nor starts a cooldown, and the charge can begin. If the grab can't
		// continue, that end event starts the full cooldown instead.
		this.continuousComponent.stopContinuity(entity);
		if (this.grabComponent.canContinueGrab(entity))
			this.chargeComponent.startCharging(entity, CHARGE_TIME);
	}

	private void onContinuityEnd(LivingEntity entity, IAbility ability) {
		// Release and cooldown are decided on the server only.
		if (entity.field_70170_p.field_72995_K)
			return;

		// Any state other than GRABBED drops the target, for example when the user cancels while
		// still pulling.
		if (this.grabComponent.getState() != GrabEntityComponent.GrabState.GRABBED)
			this.grabComponent.release(entity);

		if (!this.grabComponent.canContinueGrab(entity)) {
			super.cooldownComponent.startCooldown(entity, COOLDOWN);
		}
	}

	public void onChargeStart(LivingEntity entity, IAbility ability) {
		// Drains liquids from the held target in small random integer amounts, starts the pointing
		// animation and restarts the particle interval from zero for this charge.
		SunaHelper.drainLiquids(this.grabComponent.getGrabbedEntity(), (int) WyHelper.randomWithRange(0, 1),
				(int) WyHelper.randomWithRange(1, 3), (int) WyHelper.randomWithRange(0, 1));
		this.animationComponent.start(entity, ModAnimations.POINT_ARMS);

		this.particleInterval.restartIntervalToZero();
	}

	public void onChargeTick(LivingEntity entity, IAbility ability) {
		if (entity.field_70170_p.field_72995_K)
			return;

		if (AbilityLimits.cancelPartyTable(entity) || AbilityLimits.cancelOtatsumaki(entity)
				|| AbilityLimits.cancelWhirlingMace(entity) || AbilityLimits.cancelSaiKuru(entity)
				|| AbilityLimits.cancelVicousRoar(entity))
			this.chargeComponent.stopCharging(entity);

		// Stops and returns before the target is read when the ability becomes unusable or the
		// grab can no longer continue.
		if (super.canUse(entity).isFail() || !this.grabComponent.canContinueGrab(entity)) {
			this.chargeComponent.stopCharging(entity);
			return;
		}

		LivingEntity target = this.grabComponent.getGrabbedEntity();
		if (this.particleInterval.canTick())
			WyHelper.spawnParticleEffect(ModParticleEffects.GOLDEN_HOUR.get(), entity, target.func_226277_ct_(),
					target.func_226278_cu_(), target.func_226281_cx_());

		DamageSource damageSource = ModDamageSource.causeAbilityDamage(entity, this).setInternal().func_151518_m();
		// Deals 4 damage on every server charge tick, through the same internal ability damage
		// source as the final hit.
		this.dealDamageComponent.hurtTarget(entity, target, 4, damageSource);
	}

	public void onChargeEnd(LivingEntity entity, IAbility ability) {
		if (this.grabComponent.hasGrabbedEntity()) {
			LivingEntity target = this.grabComponent.getGrabbedEntity();
			DamageSource damageSource = ModDamageSource.causeAbilityDamage(entity, this).setInternal().func_151518_m();
			// The effects are applied only when the final 20-damage hit lands: WASHED for 100
			// ticks and WET for 300 ticks at amplifier 2, plus three vanilla effects at amplifier
			// 1 for 300 ticks with hidden particles.
			if (this.dealDamageComponent.hurtTarget(entity, target, DAMAGE, damageSource)) {
				target.func_195064_c(
						new EffectInstance(ModEffects.WASHED.get(), 100, 2, false, true));
				target.func_195064_c(new EffectInstance(ModEffects.WET.get(), 300, 2, false, true));
				target.func_195064_c(new EffectInstance(Effects.field_76437_t, 300, 1, false, false));
				target.func_195064_c(new EffectInstance(Effects.field_76421_d, 300, 1, false, false));
				target.func_195064_c(new EffectInstance(Effects.field_76419_f, 300, 1, false, false));
			}

			// The target is released whether or not the final hit landed.
			this.grabComponent.release(entity);
		}

		this.animationComponent.stop(entity);
		// The full cooldown follows every charge end, with or without a held target.
		super.cooldownComponent.startCooldown(entity, COOLDOWN);
	}
}
