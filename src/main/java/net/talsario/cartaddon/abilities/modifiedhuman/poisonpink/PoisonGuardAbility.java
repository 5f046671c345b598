/*
 * Defines a racial guard ability for POISON_PINK users. While it is held, it sweeps a short column
 * of boxes in front of the user on every tick to poison and push living entities, take out arrows
 * and kairoseki bullets, and send other throwables back. Use triggers the continuous component
 * with PG_ON_HOLD. The start event resets the particle interval and the hit tracker, the tick
 * event does the sweep, and the end event sets a cooldown that grows with how long the guard ran.
 * Unlocking needs the modified-human race and the poison_pink sub-race.
 */
package net.talsario.cartaddon.abilities.modifiedhuman.poisonpink;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.entity.projectile.ThrowableEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.EntityRayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.init.CartEffects;
import net.talsario.cartaddon.init.CartMorphs;
import net.talsario.cartaddon.init.CartParticleEffects;
import net.talsario.cartaddon.init.CartValues;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChangeStatsComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.HitTrackerComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.PoolComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RequireMorphComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.util.Interval;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.entities.projectiles.extra.KairosekiBulletProjectile;
import xyz.pixelatedw.mineminenomi.init.ModAbilityPools;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class PoisonGuardAbility extends Ability {
	private static final ITextComponent[] DESCRIPTION =
			AbilityHelper.registerDescriptionText("cartaddon", "poison_guard", new Pair[]{ImmutablePair.of("The user makes a wall out of poison, blocking bullets and inflicting poison.", null)});
	/**
	 * Value passed to triggerContinuity on every use.
	 */
	private static final int PG_ON_HOLD = 100;
	/**
	 * Base cooldown; onContinuityEnd adds the time continuity ran to it.
	 */
	private static final int PG_MIN_COOLDOWN = 100;
	/**
	 * Used only for the tooltip range.
	 */
	private static final int PG_MAX_COOLDOWN = 200;

	public static final AbilityCore<PoisonGuardAbility> INSTANCE = new AbilityCore.Builder("Poison Guard", AbilityCategory.RACIAL, PoisonGuardAbility::new)
			.addDescriptionLine(DESCRIPTION)
			.addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(PG_MIN_COOLDOWN, PG_MAX_COOLDOWN))
			.setSourceType(SourceType.INDIRECT)
			.setSourceHakiNature(SourceHakiNature.SPECIAL)
			.setSourceElement(SourceElement.POISON)
			.setUnlockCheck(PoisonGuardAbility::canUnlock)
			.build();

	private final ContinuousComponent continuousComponent = (new ContinuousComponent(this, true))
			.addStartEvent(100, this::onContinuityStart)
			.addTickEvent(this::onContinuityTick)
			.addEndEvent(this::onContinuityEnd);
	/**
	 * Decides repeat poisoning within one activation and is cleared on every continuity start.
	 */
	private final HitTrackerComponent hitTrackerComponent = new HitTrackerComponent(this);
	private final DealDamageComponent dealDamageComponent = new DealDamageComponent(this);
	private final RangeComponent rangeComponent = new RangeComponent(this);
	protected final ChangeStatsComponent statsComponent = new ChangeStatsComponent(this);
	private final PoolComponent poolComponent = new PoolComponent(this, ModAbilityPools.GRAB_ABILITY);

	/**
	 * Gates the particle spawn in onContinuityTick. It is restarted to zero at each continuity
	 * start, so the pattern begins fresh with every activation.
	 */
	private final Interval particleInterval = new Interval(2);
	private final RequireMorphComponent requireMorphComponent = new RequireMorphComponent(this, CartMorphs.POISON_PINK.get());

	public PoisonGuardAbility(AbilityCore<PoisonGuardAbility> core) {
		super(core);
		super.isNew = true;
		super.addComponents(this.requireMorphComponent, this.poolComponent, this.rangeComponent, this.hitTrackerComponent, this.dealDamageComponent, this.continuousComponent);
		super.addUseEvent(this::onUseEvent);
	}

	private void onUseEvent(LivingEntity entity, IAbility ability) {
		this.continuousComponent.triggerContinuity(entity, PG_ON_HOLD);
	}

	private void onContinuityStart(LivingEntity entity, IAbility ability) {
		this.particleInterval.restartIntervalToZero();
		// Clearing the hits lets every entity be poisoned again on a new activation, while within
		// one hold the tracker decides repeats.
		this.hitTrackerComponent.clearHits();
	}

	private void onContinuityTick(LivingEntity entity, IAbility ability) {
		// Usability is re-checked each tick, and continuity stops at once on failure, which runs
		// onContinuityEnd and its cooldown.
		if (super.canUse(entity).isFail()) {
			this.continuousComponent.stopContinuity(entity);
			return;
		}

		// With a range of 2, the loop makes four boxes at distances 0, 0.5, 1.0 and 1.5. The same
		// range also caps the particle ray trace below.
		int range = 2;
		double boxSize = 1.1D;
		// Rebuilt each tick, so a projectile still inside the boxes on the next tick is reversed
		// again.
		Set<Entity> deflected = new HashSet<>();

		// Sweep a column of boxes forward along the look direction, half a block apart
		for (int i = 0; i < range * 2l; ++i) {
			double distance = i / 2.0D;

			Vector3d lookVec = entity.func_70040_Z();
			// The box centre starts at eye height and moves along the look vector; for a user
			// looking along +x, box i=3 is centred 1.5 blocks ahead at eye level.
			Vector3d pos = new Vector3d(
					entity.func_226277_ct_() + lookVec.field_72450_a * distance,
					entity.func_226278_cu_() + entity.func_70047_e() + lookVec.field_72448_b * distance,
					entity.func_226281_cx_() + lookVec.field_72449_c * distance
			);
			// Each box extends 1.1 on every side except the top, which reaches 2.2 above the
			// centre. For a centre at eye height y, the box spans y-1.1 to y+2.2.
			AxisAlignedBB aabb = new AxisAlignedBB(
					pos.field_72450_a - boxSize,
					pos.field_72448_b - boxSize,
					pos.field_72449_c - boxSize,
					pos.field_72450_a + boxSize,
					pos.field_72448_b + boxSize * 2,
					pos.field_72449_c + boxSize
			);
			// The predicate drops the user, so the user is never poisoned, pushed or deflected by
			// its own guard.
			List<Entity> targets = entity.field_70170_p.func_175674_a(entity, aabb, (en) -> {
				return en != entity;
			});

			for (Entity target : targets) {
				if (target instanceof LivingEntity) {
					// Targets already carrying DOKU_POISON are skipped, and the hit tracker limits
					// repeats within one hold. Targets that pass get POISON_PINK for 140 ticks at
					// amplifier 1.
					if (!((LivingEntity) target).func_70644_a(ModEffects.DOKU_POISON.get()) && this.hitTrackerComponent.canHit(target)) {
					((LivingEntity) target).func_195064_c(new EffectInstance(CartEffects.POISON_PINK.get(), 140, 1));
					}

					// The push applies to every living target in a box, whether or not it was
					// poisoned. It is the normalised look direction times 3 horizontally, with a
					// fixed 0.5 upward; looking along +z gives (0, 0.5, 3).
					Vector3d dir = entity.func_70040_Z().func_72432_b().func_186678_a(3.0D);
					AbilityHelper.setDeltaMovement(target, dir.field_72450_a, 0.5D, dir.field_72449_c);
				} else if (target instanceof AbstractArrowEntity || target instanceof KairosekiBulletProjectile) {
					// This branch comes before the ThrowableEntity one, so arrows and kairoseki
					// bullets always get func_70106_y and are never reversed.
					target.func_70106_y();
				} else if (target instanceof ThrowableEntity && deflected.add(target)) {
					// Flips the horizontal velocity and scales it by 1.35, leaving the vertical
					// part unchanged. For example, (0.4, 0.1, 0) becomes (-0.54, 0.1, 0). The
					// boxes overlap, so this is done once per tick however many boxes hold it.
					AbilityHelper.setDeltaMovement(target, target.func_213322_ci().func_216372_d(-1.35D, 1.0D, -1.35D));
				}
			}
		}

		// Particles appear only on ticks the interval allows. Each one is placed at the X and Z of
		// the ray trace's hit position within range 2, at the user's base Y (the same Y the boxes
		// add eye height to).
		if (this.particleInterval.canTick()) {
			EntityRayTraceResult trace = WyHelper.rayTraceEntities(entity, range);
			WyHelper.spawnParticleEffect(CartParticleEffects.POISON_GUARD.get(), entity, trace.func_216347_e().func_82615_a(), entity.func_226278_cu_(), trace.func_216347_e().func_82616_c());
		}
	}

	private void onContinuityEnd(LivingEntity entity, IAbility ability) {
		// The cooldown is PG_MIN_COOLDOWN plus the time continuity ran. A run of 60 gives 160, and
		// a full PG_ON_HOLD of 100 gives PG_MAX_COOLDOWN, 200.
		float cooldown = (float) PG_MIN_COOLDOWN + (float) this.continuousComponent.getContinueTime();
		super.cooldownComponent.startCooldown(entity, cooldown);
	}

	/**
	 * Unlocks only when the race equals CartValues.MODIFIED_HUMAN and the sub-race is exactly
	 * poison_pink; the sub-race is compared only after the race matches.
	 */
	private static boolean canUnlock(LivingEntity user){
		IEntityStats props = (IEntityStats) EntityStatsCapability.get(user);
		boolean race = props.getRace().equals(CartValues.MODIFIED_HUMAN);

		return race && props.getSubRace().equals("poison_pink");
	}
}
