/*
 * A held guard stance, usable only when AbilityLimits.requiresShield passes. useEvent starts
 * continuity for HOLD_TIME. Each tick it checks canUse again, disables other non-HAKI abilities,
 * reapplies a short effect, and flings projectiles within RANGE that lie in the front cone. While
 * continuous, onDamageTaken also cancels hits: projectiles inside the cone are flung back, and
 * close living attackers in view are countered and pushed away. When continuity ends, the
 * animation stops and the cooldown starts.
 */
package net.talsario.cartaddon.abilities.shield;

import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.projectile.ProjectileEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.api.helpers.AbilityLimits;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AbilityComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DamageTakenComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.HitTrackerComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.helpers.TargetHelper;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class SunShieldAbility extends Ability {

	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "sun_shield",
			new Pair[]{
					ImmutablePair.of(
							"The user takes a defensive posture that uses their paw pads to repel "
									+ "and counter enemy attacks",
							null
					)
			}
	);
	private static final int COOLDOWN = 440;
	private static final int HOLD_TIME = 100;
	private static final float RANGE = 3F;
	/**
	 * 3 * 0.75 = 2.25, so a melee attacker must be nearer than 2.25 to be countered, though the
	 * tooltip shows RANGE 3.
	 */
	private static final float COUNTER_RANGE = (RANGE * 0.75F);
	private static final float COUNTER_DAMAGE = 10F;
	private static final int SLOWNESS_AMPLIFIER = 3;
	private static final double PROJECTILE_FLING_SPEED = 2D;
	private static final double PROJECTILE_FLING_Y = 0.25D;
	private static final double COUNTER_PUSH_SPEED = 0.2D;
	private static final double COUNTER_PUSH_Y = 0.03D;
	/**
	 * Full cone angle; isEntityInViewCone compares against cos(55°) ≈ 0.574.
	 */
	private static final float PROJECTILE_FOV_DEG = 110F;

	public static final AbilityCore<SunShieldAbility> INSTANCE = new AbilityCore.Builder<>(
			"Sun Shield",
			AbilityCategory.STYLE,
			SunShieldAbility::new
			)
			.addDescriptionLine(DESCRIPTION)
			.addAdvancedDescriptionLine(
					AbilityDescriptionLine.NEW_LINE,
					CooldownComponent.getTooltip(COOLDOWN),
					ContinuousComponent.getTooltip(HOLD_TIME),
					RangeComponent.getTooltip(RANGE, RangeComponent.RangeType.LINE),
					DealDamageComponent.getTooltip(COUNTER_DAMAGE)
			)
			.build();

	private final ContinuousComponent continuousComponent = new ContinuousComponent(this)
			.addStartEvent(this::startContinuityEvent)
			.addTickEvent(this::duringContinuityEvent)
			.addEndEvent(this::endContinuityEvent);
	private final AnimationComponent animationComponent = new AnimationComponent(this);
	private final HitTrackerComponent hitTrackerComponent = new HitTrackerComponent(this);
	private final DealDamageComponent dealDamageComponent = new DealDamageComponent(this);
	private final DamageTakenComponent damageTakenComponent = new DamageTakenComponent(this)
			.addOnAttackEvent(this::onDamageTaken);

	public SunShieldAbility(AbilityCore<SunShieldAbility> core) {
		super(core);

		this.isNew = true;
		this.addComponents(this.continuousComponent, this.animationComponent, this.hitTrackerComponent,
				this.dealDamageComponent, this.damageTakenComponent);
		this.addCanUseCheck(AbilityLimits::requiresShield);
		this.addUseEvent(this::useEvent);
	}

	private void useEvent(LivingEntity entity, IAbility ability) {
		this.continuousComponent.triggerContinuity(entity, HOLD_TIME);
	}

	private void startContinuityEvent(LivingEntity entity, IAbility ability) {
		this.animationComponent.start(entity, ModAnimations.CROSSED_ARMS);
	}

	private float onDamageTaken(LivingEntity entity, IAbility ability, DamageSource damageSource, float damage) {
		// Outside the stance every hit passes through unchanged.
		if (!this.continuousComponent.isContinuous()) return damage;

		final Entity direct = damageSource.func_76364_f();

		// A projectile outside the cone returns full damage right away and never reaches the
		// living-attacker branch below.
		if (direct instanceof ProjectileEntity) {
			final ProjectileEntity projectile = (ProjectileEntity) direct;
			if (isEntityInViewCone(entity, projectile, PROJECTILE_FOV_DEG)) {
				flingProjectile(entity, projectile);
				return 0F;
			}
			return damage;
		}

		if (direct instanceof LivingEntity) {
			final LivingEntity attacker = (LivingEntity) direct;

			final boolean canSeeAttacker = TargetHelper.isEntityInView(entity, attacker, 60F);
			final boolean closeEnough = attacker.func_70032_d(entity) < COUNTER_RANGE;

			// Because of short-circuiting, hurtTarget runs only after the view, distance and
			// hit-tracker checks pass; if it reports failure, the original damage goes through.
			if (canSeeAttacker && closeEnough && hitTrackerComponent.canHit(attacker)
					&& dealDamageComponent.hurtTarget(entity, attacker, COUNTER_DAMAGE)) {
				// The push uses only the horizontal part of the normalized direction scaled to
				// 0.2, with a fixed vertical 0.03. Example: an attacker 2 blocks due east is
				// pushed at (0.2, 0.03, 0). Coincident positions fall back to the defender's look
				// vector.
				Vector3d away = attacker.func_213303_ch().func_178788_d(entity.func_213303_ch());
				if (away.func_189985_c() < 1.0E-6D) away = entity.func_70040_Z();
				away = away.func_72432_b().func_186678_a(COUNTER_PUSH_SPEED);
				AbilityHelper.setDeltaMovement(attacker, away.field_72450_a, COUNTER_PUSH_Y, away.field_72449_c);
				return 0F;
			}
		}
		return damage;
	}

	private void duringContinuityEvent(LivingEntity entity, IAbility ability) {
		// Ends the stance early once canUse fails, which includes the requiresShield check, so the
		// cooldown starts then.
		if (canUse(entity).isFail()) {
			this.continuousComponent.stopContinuity(entity);
			return;
		}

		// Filters out this ability and every HAKI-category ability, so only other abilities are
		// disabled for the stance.
		AbilityHelper.disableAbilities(entity, 2, abl -> {
			AbilityCore<?> c = abl.getCore();
			return !abl.equals(this) && c.getCategory() != AbilityCategory.HAKI;
		});
		// Lasts 5 and is reapplied every tick, so it holds for the whole stance and lapses shortly
		// after.
		entity.func_195064_c(new EffectInstance(Effects.field_76421_d, 5, SLOWNESS_AMPLIFIER, false, false));

		// Proactive deflection: any projectile within RANGE and inside the cone is flung each
		// tick, even before it hits, and can be flung again on later ticks while it stays in
		// range.
		List<Entity> nearby = WyHelper.getNearbyEntities(
				entity.func_213303_ch(), entity.field_70170_p, RANGE, null, Entity.class);
		for (Entity e : nearby) {
			if (!(e instanceof ProjectileEntity)) continue;
			ProjectileEntity proj = (ProjectileEntity) e;
			if (isEntityInViewCone(entity, proj, PROJECTILE_FOV_DEG)) {
				flingProjectile(entity, proj);
			}
		}
	}

	private void endContinuityEvent(LivingEntity entity, IAbility ability) {
		this.animationComponent.stop(entity);
		this.cooldownComponent.startCooldown(entity, COOLDOWN);
	}

	// True when the target's center lies within the viewer's look cone of the given full angle
	private static boolean isEntityInViewCone(LivingEntity viewer, Entity target, float fovDeg) {
		// The target point is the target's position raised by half its height. Example: a 0.5-tall
		// projectile at y=10 is tested at y=10.25.
		final Vector3d eye = viewer.func_174824_e(1.0F);
		final Vector3d toTarget = target.func_213303_ch().func_72441_c(0D, target.func_213302_cg() * 0.5D, 0D).func_178788_d(eye);
		// A target at the eye itself counts as inside, which avoids normalizing a zero vector.
		if (toTarget.func_189985_c() < 1.0E-6D) return true;
		final Vector3d look = viewer.func_70040_Z();
		final double dot = look.func_72432_b().func_72430_b(toTarget.func_72432_b());
		final double cos = Math.cos(Math.toRadians(fovDeg * 0.5D));
		return dot >= cos;
	}

	private static void flingProjectile(LivingEntity entity, ProjectileEntity projectile) {
		Vector3d away = projectile.func_213303_ch().func_178788_d(entity.func_213303_ch());
		// Same zero-length fallback as the counter push. Example: a projectile 3 blocks north of
		// the entity gets velocity (0, 0.25, -2), which is the unit direction times 2 plus 0.25
		// upward.
		if (away.func_189985_c() < 1.0E-6D) away = entity.func_70040_Z();
		away = away.func_72432_b().func_186678_a(PROJECTILE_FLING_SPEED).func_72441_c(0D, PROJECTILE_FLING_Y, 0D);
		projectile.func_213317_d(away);
		projectile.field_70133_I = true;
	}
}
