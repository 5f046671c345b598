/*
 * Implements a shield-gated dash: use clears earlier hits and starts a continuous phase, whose
 * start event launches the user forward along their horizontal look direction. On each tick while
 * the user is alive, projectiles in front of the user are flung away, and living targets within
 * RANGE are damaged and shoved, gated by a hit tracker that is reset on each use. Targets caught
 * in the blocking check, or with an active tekkai-like pool, have that pool stopped and are
 * briefly movement-blocked and dizzied. Pool queries go through reflection over several candidate
 * method names, and the cooldown starts only when the continuous phase ends.
 */
package net.talsario.cartaddon.abilities.shield;

import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.projectile.ProjectileEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.api.helpers.AbilityLimits;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.HitTrackerComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.PoolComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModAbilityPools;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class ShieldBashAbility extends Ability {

	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "shield_bash",
			ImmutablePair.of("A strong kick that launches the user forwards.", null));

	private static final float COOLDOWN = 300.0F;
	private static final float RANGE = 2.00F;
	private static final float DAMAGE = 25.0F;

	/**
	 * Slightly larger than RANGE, so projectiles are caught out to 2.25 while targets are hit only
	 * out to 2.0.
	 */
	private static final float PROJ_BLOCK_RANGE = RANGE + 0.25F;
	/**
	 * Full width of the cone; isEntityInViewCone compares against half of it, so a projectile
	 * counts when it is within 45 degrees of the look direction.
	 */
	private static final float PROJ_FOV_DEG = 90.0F;
	private static final double PROJ_FLING_SPEED = 1.25D;
	private static final double PROJ_FLING_Y = 0.12D;
	/**
	 * Length of the dizzy effect in ticks, applied only to targets that were blocking or had the
	 * pool active.
	 */
	private static final int STUN_TICKS = 100;

	public static final AbilityCore<ShieldBashAbility> INSTANCE = new AbilityCore.Builder<>("Shield Bash",
			AbilityCategory.STYLE, ShieldBashAbility::new)
			.addAdvancedDescriptionLine(
					(entity, ability) -> DESCRIPTION[0],
					DealDamageComponent.getTooltip(DAMAGE),
					CooldownComponent.getTooltip(COOLDOWN),
					RangeComponent.getTooltip(RANGE, RangeComponent.RangeType.AOE))
			.setSourceHakiNature(SourceHakiNature.HARDENING)
			.build();

	private final DealDamageComponent dealDamageComponent;
	private final RangeComponent rangeComponent;
	private final HitTrackerComponent hitTrackerComponent;
	private final PoolComponent tekkaiPool;
	private final ContinuousComponent continuousComponent;

	public ShieldBashAbility(AbilityCore<ShieldBashAbility> core) {
		super(core);

		this.dealDamageComponent = new DealDamageComponent(this);
		this.rangeComponent = new RangeComponent(this);
		this.hitTrackerComponent = new HitTrackerComponent(this);
		this.tekkaiPool = new PoolComponent(this, ModAbilityPools.TEKKAI_LIKE);
		this.continuousComponent = new ContinuousComponent(this, true)
				.addStartEvent(100, this::startContinuityEvent)
				.addTickEvent(this::continuousTickEvent)
				.addEndEvent(this::continuousEndsEvent);

		this.isNew = true;

		this.addComponents(
				this.dealDamageComponent,
				this.rangeComponent,
				this.hitTrackerComponent,
				this.tekkaiPool,
				this.continuousComponent
		);

		this.addCanUseCheck(AbilityLimits::requiresShield);
		this.addCanUseCheck(AbilityHelper::canUseMomentumAbilities);
		this.addUseEvent(this::onUseEvent);
	}

	private void onUseEvent(LivingEntity entity, IAbility ability) {
		// Cleared here and again when continuity starts, so targets hit by an earlier bash can be
		// hit again.
		this.hitTrackerComponent.clearHits();
		this.continuousComponent.startContinuity(entity, 10.0F);
	}

	private void startContinuityEvent(LivingEntity entity, IAbility ability) {
		this.hitTrackerComponent.clearHits();

		// Only the horizontal part of the look vector is kept and scaled by 1.8, so a look of
		// (0.6, -0.5, 0.8) gives (1.08, 0, 1.44). The vertical speed is then fixed at 0.30, so
		// looking up or down does not change the launch height.
		float horizontalPropulsion = 1.8F;
		Vector3d speed = entity.func_70040_Z().func_216372_d(horizontalPropulsion, 0.0D, horizontalPropulsion);
		AbilityHelper.setDeltaMovement(entity, speed.field_72450_a, 0.30D, speed.field_72449_c);
	}

	private void continuousTickEvent(LivingEntity entity, IAbility ability) {
		// Skips all work once the user has died, even though continuity may still be running.
		if (!entity.func_70089_S()) {
			return;
		}

		repelProjectilesSmall(entity);

		List<LivingEntity> targets = this.rangeComponent.getTargetsInArea(entity, RANGE);
		// The area query can include the user, so the user is removed here to avoid hitting and
		// pushing themself.
		targets.remove(entity);

		// Computed once per tick and shared by all targets: a look of (0.6, y, 0.8) sets each
		// target's motion to (1.2, 0.20, 1.6).
		Vector3d pushSpeed = entity.func_70040_Z().func_216372_d(2.0D, 0.0D, 2.0D);

		for (LivingEntity target : targets) {
			// Null, dead or already-tracked targets are skipped, so each target takes damage at
			// most once while the tracker remains uncleared.
			if (target == null || !target.func_70089_S() || !this.hitTrackerComponent.canHit(target)) {
				continue;
			}

			this.dealDamageComponent.hurtTarget(entity, target, DAMAGE);

			AbilityHelper.setDeltaMovement(target, pushSpeed.field_72450_a, 0.20D, pushSpeed.field_72449_c);

			boolean blocking = target.func_184587_cr();
			boolean tekkaiActive = isTekkaiPoolActive(target);

			// Targets that neither block nor have the pool active are only damaged and pushed.
			if (blocking || tekkaiActive) {
				if (tekkaiActive) {
					cancelTekkaiPool(target);
				}

				// Applies 20 ticks of movement block and STUN_TICKS of dizziness, both at
				// amplifier 0 with the two trailing flags false.
				target.func_195064_c(new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), 20, 0, false, false));
				target.func_195064_c(new EffectInstance(ModEffects.DIZZY.get(), STUN_TICKS, 0, false, false));
			}
		}
	}

	private void continuousEndsEvent(LivingEntity entity, IAbility ability) {
		this.cooldownComponent.startCooldown(entity, COOLDOWN);
	}

	/**
	 * Tries three method names in order and returns the first Boolean answer. Only a failed lookup
	 * or a failed invocation moves on to the next name.
	 */
	private boolean isTekkaiPoolActive(LivingEntity target) {
		try {
			java.lang.reflect.Method method = PoolComponent.class.getMethod("isPoolActive", LivingEntity.class);
			Object result = method.invoke(this.tekkaiPool, target);
			// A method that exists but returns a non-Boolean gives false right away, without
			// trying the remaining names.
			return result instanceof Boolean && (Boolean) result;
		} catch (Throwable ignored) {
		}

		try {
			java.lang.reflect.Method method = PoolComponent.class.getMethod("isActive", LivingEntity.class);
			Object result = method.invoke(this.tekkaiPool, target);
			return result instanceof Boolean && (Boolean) result;
		} catch (Throwable ignored) {
		}

		try {
			java.lang.reflect.Method method = PoolComponent.class.getMethod("isInPool", LivingEntity.class);
			Object result = method.invoke(this.tekkaiPool, target);
			return result instanceof Boolean && (Boolean) result;
		} catch (Throwable ignored) {
		}

		// None of the names resolved, so the target is treated as having no active pool.
		return false;
	}

	/**
	 * Stops after the first name that resolves and invokes without throwing. If all four fail, the
	 * pool keeps running, but the tick handler still applies its effects.
	 */
	private void cancelTekkaiPool(LivingEntity target) {
		try {
			java.lang.reflect.Method method = PoolComponent.class.getMethod("stopPool", LivingEntity.class);
			method.invoke(this.tekkaiPool, target);
			return;
		} catch (Throwable ignored) {
		}

		try {
			java.lang.reflect.Method method = PoolComponent.class.getMethod("stop", LivingEntity.class);
			method.invoke(this.tekkaiPool, target);
			return;
		} catch (Throwable ignored) {
		}

		try {
			java.lang.reflect.Method method = PoolComponent.class.getMethod("cancelPool", LivingEntity.class);
			method.invoke(this.tekkaiPool, target);
			return;
		} catch (Throwable ignored) {
		}

		try {
			java.lang.reflect.Method method = PoolComponent.class.getMethod("forceStop", LivingEntity.class);
			method.invoke(this.tekkaiPool, target);
		} catch (Throwable ignored) {
			// No known stop method; leave the pool as it is
		}
	}

	private static void repelProjectilesSmall(LivingEntity entity) {
		// Scans every entity within PROJ_BLOCK_RANGE of the user's position and keeps only
		// projectiles.
		for (Object obj : WyHelper.getNearbyEntities(entity.func_213303_ch(), entity.field_70170_p, (double) PROJ_BLOCK_RANGE, null, Entity.class)) {
			if (!(obj instanceof ProjectileEntity)) {
				continue;
			}

			ProjectileEntity projectile = (ProjectileEntity) obj;

			if (!isEntityInViewCone(entity, projectile, PROJ_FOV_DEG)) {
				continue;
			}

			Vector3d away = projectile.func_213303_ch().func_178788_d(entity.func_213303_ch());
			// A projectile at the user's exact position has no direction away from the user, so
			// the look vector is used instead of normalizing a zero vector.
			if (away.func_189985_c() < 1.0E-6D) {
				away = entity.func_70040_Z();
			}

			// For an offset of (3, 0, 4): normalizing gives (0.6, 0, 0.8), scaling gives (0.75, 0,
			// 1.0), and adding 0.12 upward gives (0.75, 0.12, 1.0), whatever the projectile's
			// earlier speed was.
			away = away.func_72432_b().func_186678_a(PROJ_FLING_SPEED).func_72441_c(0.0D, PROJ_FLING_Y, 0.0D);

			projectile.func_213317_d(away);
			// Marks the projectile's velocity as changed, so the replaced motion is also picked up
			// outside this tick.
			projectile.field_70133_I = true;
		}
	}

	private static boolean isEntityInViewCone(LivingEntity viewer, Entity target, float fovDeg) {
		Vector3d eye = viewer.func_174824_e(1.0F);
		// Aims at the target's mid-height point, measured from the viewer's eye position rather
		// than the feet.
		Vector3d toTarget = target.func_213303_ch().func_72441_c(0.0D, target.func_213302_cg() * 0.5D, 0.0D).func_178788_d(eye);

		// A target this close to the eye cannot be normalized reliably, so it counts as inside the
		// cone.
		if (toTarget.func_189985_c() < 1.0E-6D) {
			return true;
		}

		Vector3d look = viewer.func_70040_Z();
		double dot = look.func_72432_b().func_72430_b(toTarget.func_72432_b());
		// With fovDeg 90 this is cos(45°) ≈ 0.707, and a dot product exactly at that edge still
		// counts as inside.
		double cos = Math.cos(Math.toRadians(fovDeg * 0.5D));
		return dot >= cos;
	}

}
