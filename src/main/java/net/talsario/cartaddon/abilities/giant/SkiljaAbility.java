/*
 * Runs a racial guard ability. A use starts a short charge with a crossed-arm animation. When the
 * charge ends on the server, a continuous guard of up to HOLD_TIME begins, and using the ability
 * again during the guard ends it early. While the guard lasts, the user is rooted, projectiles
 * ahead are sent back, nearby living entities are dazed, and incoming hits are either countered or
 * reduced. The charge and continuous components' states gate both the use handler and the damage
 * handler, and ending the guard stops the animation and starts the cooldown.
 */
package net.talsario.cartaddon.abilities.giant;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.projectile.ProjectileEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.init.CartValues;

import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChargeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DamageTakenComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.HitTrackerComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.helpers.TargetHelper;
import xyz.pixelatedw.mineminenomi.api.util.Interval;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class SkiljaAbility extends Ability {

	private static final ITextComponent[] DESCRIPTION = 
			AbilityHelper.registerDescriptionText("cartaddon", "skilja",
					Pair.of("A guard that hits a target back, if the user has a shield in their hand or offhand it does 2x dmg.", null));

	/**
	 * Durations handed to the cooldown, continuous and charge components, and shown in the
	 * advanced tooltip.
	 */
	private static final int COOLDOWN = 500;
	private static final int HOLD_TIME = 100;	
	private static final int CHARGE_TICKS = 10;
	
	private static final float PROJECTILE_REFLECT_RANGE = 4.0F;
	private static final float COUNTER_MAX_DISTANCE = 10.0F;
	private static final float VIEW_ANGLE = 120.0F;
	private static final float COUNTER_DAMAGE = 25.0F;
	/**
	 * Multiplier for hits that are not countered, so a 20-point hit becomes 19.
	 */
	private static final float DAMAGE_REDUCTION_MULT = 0.95F;
	private static final double COUNTER_KB_H = 3.5;
	/**
	 * Vertical knockback is set directly as the target's new y velocity, not scaled from the look
	 * direction.
	 */
	private static final double COUNTER_KB_V = 0.85;
	private static final float DIZZY_RADIUS = 2.0F;
	private static final int DIZZY_TICKS = 20;
	
	/**
	 * Registers the ability as racial, and only entities passing canUnlock can obtain it.
	 */
	public static final AbilityCore<SkiljaAbility> INSTANCE = new AbilityCore.Builder<SkiljaAbility>("Skilja", 
			AbilityCategory.RACIAL, SkiljaAbility::new).addDescriptionLine(DESCRIPTION)
			.addAdvancedDescriptionLine(
					AbilityDescriptionLine.NEW_LINE,
					CooldownComponent.getTooltip(COOLDOWN),
					ChargeComponent.getTooltip(CHARGE_TICKS),
					ContinuousComponent.getTooltip(HOLD_TIME),
					RangeComponent.getTooltip(PROJECTILE_REFLECT_RANGE, RangeComponent.RangeType.LINE),
					DealDamageComponent.getTooltip(COUNTER_DAMAGE)
			)
			.setUnlockCheck(SkiljaAbility::canUnlock)
			.build();

	/**
	 * The charge's end event is the only path into the continuous guard.
	 */
	private final ChargeComponent chargeComponent = new ChargeComponent(this).addStartEvent(this::onChargeStart).addEndEvent(this::onChargeEnd);
	private final ContinuousComponent continuousComponent = new ContinuousComponent(this).addStartEvent(this::startContinuityEvent).addTickEvent(this::duringContinuityEvent).addEndEvent(this::endContinuityEvent);
	private final AnimationComponent animationComponent = new AnimationComponent(this);
	private final HitTrackerComponent hitTrackerComponent = new HitTrackerComponent(this);
	private final DealDamageComponent dealDamageComponent = new DealDamageComponent(this);
	/**
	 * Incoming damage is passed through onDamageTaken, and its return value replaces the damage
	 * taken.
	 */
	private final DamageTakenComponent damageTakenComponent = new DamageTakenComponent(this).addOnAttackEvent(this::onDamageTaken);

	/**
	 * Both intervals are reset in startContinuityEvent so each guard starts its timing fresh.
	 */
	private final Interval particleInterval = new Interval(20);
	private final Interval dizzyInterval = new Interval(5);

	public SkiljaAbility(AbilityCore<SkiljaAbility> core) {
		super(core);
		this.isNew = true;
		this.addComponents(this.chargeComponent, this.continuousComponent, this.animationComponent, this.hitTrackerComponent, this.dealDamageComponent, this.damageTakenComponent);
		this.addUseEvent(this::useEvent);
	}

	/**
	 * A use while guarding cancels the guard, a use while charging is ignored, and any other use
	 * starts a new charge.
	 */
	private void useEvent(LivingEntity entity, IAbility ability) {
		if (this.continuousComponent.isContinuous()) {
			this.continuousComponent.stopContinuity(entity);
			return;
		}
		if (this.chargeComponent.isCharging()) {
			return;
		}
		this.chargeComponent.startCharging(entity, CHARGE_TICKS);
	}

	private void onChargeStart(LivingEntity entity, IAbility ability) {
		this.animationComponent.start(entity, ModAnimations.CROSSED_LEFT_ARM);
	}

	/**
	 * Runs the guard only on the server, and re-checks canUse so that a state that turned invalid
	 * during the charge never starts it.
	 */
	private void onChargeEnd(LivingEntity entity, IAbility ability) {
		if (entity.level.isClientSide) return;
		if (this.canUse(entity).isFail()) return;
		this.continuousComponent.triggerContinuity(entity, HOLD_TIME);
	}

	private void startContinuityEvent(LivingEntity entity, IAbility ability) {
		this.particleInterval.restartIntervalToZero();
		this.dizzyInterval.restartIntervalToZero();
	}

	/**
	 * Outside the guard, damage passes through unchanged.
	 */
	private float onDamageTaken(LivingEntity entity, IAbility ability, DamageSource damageSource, float damage) {
		if (!this.continuousComponent.isContinuous()) return damage;
		Entity direct = damageSource.getDirectEntity();
		// Projectiles are sent back the way they came and deal no damage
		if (direct instanceof ProjectileEntity) {
			ProjectileEntity proj = (ProjectileEntity) direct;
			Vector3d dm = proj.getDeltaMovement();
			// Reversing every component sends the projectile straight back, e.g. velocity (0.5, 0,
			// -1) becomes (-0.5, 0, 1).
			AbilityHelper.setDeltaMovement(proj, -dm.x, -dm.y, -dm.z);
			return 0.0F;
		}
		// The direct entity is preferred, and the source entity is used when there is none, so
		// indirect damage can still name an attacker.
		Entity attacker = direct != null ? direct : damageSource.getEntity();
		if (attacker instanceof LivingEntity) {
			LivingEntity target = (LivingEntity) attacker;
			boolean canSeeAttacker = TargetHelper.isEntityInView(entity, target, VIEW_ANGLE);
			boolean closeEnough = target.distanceTo(entity) <= COUNTER_MAX_DISTANCE;
			// A counter needs the attacker within the 120-degree view and no more than 10 blocks
			// away, and the hit tracker must allow hitting it.
			if (canSeeAttacker && closeEnough) {
				if (this.hitTrackerComponent.canHit(target)) {
					// The hit is fully negated only when the counter damage actually lands; if it
					// fails, the code falls through to the reduced-damage return.
					if (this.dealDamageComponent.hurtTarget(entity, target, COUNTER_DAMAGE)) {
						Vector3d speed = WyHelper.propulsion(entity, COUNTER_KB_H, COUNTER_KB_H);
						// Horizontal knockback comes from the user's facing, and vertical
						// knockback is the fixed COUNTER_KB_V.
						AbilityHelper.setDeltaMovement(target, speed.x, COUNTER_KB_V, speed.z);
						target.addEffect(new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), 20, 0, false, false));
						return 0.0F;
					}
				}
			}
		}
		return damage * DAMAGE_REDUCTION_MULT;
	}

	private void duringContinuityEvent(LivingEntity entity, IAbility ability) {
		// Ends the guard as soon as the ability can no longer be used, instead of waiting for
		// HOLD_TIME.
		if (this.canUse(entity).isFail()) {
			this.continuousComponent.stopContinuity(entity);
			return;
		}
		// Reapplied each tick with a 5-tick duration, which keeps the user rooted for as long as
		// the guard lasts.
		entity.addEffect(new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), 5, 1, false, false));
		// Reflect projectiles in front of the user
		for (Object object : WyHelper.getNearbyEntities(entity.position(), entity.level, PROJECTILE_REFLECT_RANGE, null, new Class[0])) {
			Entity e = (Entity) object;
			if (e != entity) {
				if (!(e instanceof ProjectileEntity)) continue;
				if (!TargetHelper.isEntityInView(entity, e, VIEW_ANGLE)) continue;
				ProjectileEntity proj = (ProjectileEntity) e;
				Vector3d dm = proj.getDeltaMovement();
				// Flips only projectiles heading toward the user. With the user at (0,0,0), a
				// projectile at (3,0,0) moving (-1,0,0) gives a dot product of 3 and is reversed.
				// Once reversed, its dot product is at most 0, so it is not flipped back on the
				// next tick.
				if (dm.dot(entity.position().subtract(proj.position())) <= 0) continue;
				AbilityHelper.setDeltaMovement(proj, -dm.x, -dm.y, -dm.z);
			}
		}
		if (!entity.level.isClientSide) {
			if (this.dizzyInterval.canTick()) {
				// Every entity in the user's box grown by 2 blocks, except the user, gets 20 ticks
				// of dizziness each time the 5-step interval fires.
				for (LivingEntity target : entity.level.getEntitiesOfClass(LivingEntity.class, entity.getBoundingBox().inflate(DIZZY_RADIUS))) {
					if (target != entity)
						target.addEffect(new EffectInstance(ModEffects.DIZZY.get(), DIZZY_TICKS, 0, false, false));
				}
			}
		}
		if (!entity.level.isClientSide) {
			if (particleInterval.canTick()) {
				Vector3d eye = entity.position().add(0, entity.getEyeHeight() * 0.75, 0);
				Vector3d look = eye.add(entity.getLookAngle().normalize().scale(0.75));
			}
		}
	}

	/**
	 * Cooldown begins only when the guard ends, whether it ran out, was cancelled or failed
	 * canUse.
	 */
	private void endContinuityEvent(LivingEntity entity, IAbility ability) {
		this.animationComponent.stop(entity);
		this.cooldownComponent.startCooldown(entity, COOLDOWN);
	}

	/**
	 * Requires the GIANT race and at least 5000 doriki.
	 */
	private static boolean canUnlock(LivingEntity entity) {
		IEntityStats props = EntityStatsCapability.get(entity);
		boolean race = props.getRace().equals(CartValues.GIANT);
		return race && props.getDoriki() >= 5000;
	}
}
