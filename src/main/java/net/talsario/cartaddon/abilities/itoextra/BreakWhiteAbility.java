/*
 * Binds one targeted living entity between two crossing pillars for a continuous duration.
 * onUseEvent runs only on the server and works as a toggle. It ray-traces for a target, records
 * the target and its midpoint, starts continuity and launches one pillar from each side of the
 * target. Each continuity tick guards the user, blocks the target's movement and pulls the target
 * toward a point above that midpoint. The same tick freezes each pillar once it rises high enough.
 * onContinuityEnd drops the pillars, clears the shared state (boundTarget, bindCenter,
 * activePillars) and starts a cooldown.
 */
package net.talsario.cartaddon.abilities.itoextra;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.math.EntityRayTraceResult;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.entities.projectiles.itoextra.OffWhitePillarEntity;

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
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class BreakWhiteAbility extends Ability {

	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("mineminenomi", "break_white",
			ImmutablePair.of("The user summons two massive pillars of strings that cross over an enemy, forming an X that immobilizes them and shields the user.", null));
	public static final AbilityCore<BreakWhiteAbility> INSTANCE = new AbilityCore.Builder<>("Break White", AbilityCategory.DEVIL_FRUITS, BreakWhiteAbility::new)
			.addDescriptionLine(DESCRIPTION)
			.addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE)
			.setSourceHakiNature(SourceHakiNature.HARDENING)
			.build();
	private static final float DURATION_TICKS = 100f;
	/**
	 * 30 * 20 = 600. This is the whole cooldown after a miss, and it is added to the continue time
	 * at the end.
	 */
	private static final float BASE_COOLDOWN = 30f * 20f;

	/**
	 * A pillar cannot freeze until it has been seen for 5 ticks.
	 */
	private static final int FREEZE_DELAY_TICKS = 5;

	private static final float SIDE_OFFSET = 8f;
	private static final double START_Y_OFFSET = 2.0;
	private static final double CROSS_HEIGHT = 6.0;
	/**
	 * Used both as the pillars' freeze height above the centre and as the height of the point the
	 * target is pulled toward.
	 */
	private static final double FREEZE_HEIGHT = 2.0;

	private static final double PILLAR_UP_SPEED = 0.7;
	private static final float PILLAR_LAUNCH_SPEED = 1.4f;
	private static final double FROZEN_SPEED = 0.0005;

	/**
	 * Each tick the target covers 25% of the remaining gap, so after n ticks 0.75^n of the gap is
	 * left; after 10 ticks that is about 5.6%.
	 */
	private static final double PULL_LERP_FACTOR = 0.25;

	private final AnimationComponent animationComponent;
	private final ContinuousComponent continuousComponent;

	/**
	 * Set in onUseEvent, read every tick and nulled in onContinuityEnd.
	 */
	private LivingEntity boundTarget = null;
	private Vector3d bindCenter = null;

	/**
	 * One entry per launched pillar. The list is cleared before each new bind and at the end, and
	 * dead pillars are removed while ticking.
	 */
	private final List<PillarData> activePillars = new ArrayList<PillarData>();

	public BreakWhiteAbility(AbilityCore<BreakWhiteAbility> core) {
		super(core);

		this.animationComponent = new AnimationComponent(this);
		this.continuousComponent = (new ContinuousComponent(this, true))
				.addStartEvent(100, this::onContinuityStart)
				.addTickEvent(this::onContinuityTick)
				.addEndEvent(this::onContinuityEnd);

		isNew = true;

		addComponents(continuousComponent, animationComponent);

		addUseEvent(this::onUseEvent);
	}

	private void onUseEvent(LivingEntity user, IAbility iability) {
		if (user.world.isRemote) return;

		// Using the ability while it is active stops it. This check comes before the cooldown
		// check.
		if (continuousComponent.isContinuous()) {
			continuousComponent.stopContinuity(user);
			return;
		}

		if (cooldownComponent.isOnCooldown()) return;

		EntityRayTraceResult trace = WyHelper.rayTraceEntities(user, 32.0);
		// A null trace, a block hit, a non-living entity or the user itself counts as a miss, and
		// a miss still costs the full 600 cooldown.
		if (trace == null || trace.getType() != RayTraceResult.Type.ENTITY
				|| !(trace.getEntity() instanceof LivingEntity) || trace.getEntity() == user) {
			cooldownComponent.startCooldown(user, BASE_COOLDOWN);
			return;
		}

		LivingEntity target = (LivingEntity) trace.getEntity();

		boundTarget = target;
		// This is the vertical midpoint of the target; a target at y 64 with height 1.8 gives
		// 64.9.
		double centerY = target.getPosY() + (target.getHeight() * 0.5);
		Vector3d center = new Vector3d(target.getPosX(), centerY, target.getPosZ());
		bindCenter = center;

		continuousComponent.triggerContinuity(user, DURATION_TICKS);

		Vector3d toTarget = new Vector3d(target.getPosX() - user.getPosX(), 0.0, target.getPosZ() - user.getPosZ()).normalize();
		// If the user and target share x and z, the normalized vector is zero, so the code falls
		// back to +z.
		if (toTarget.lengthSquared() == 0.0) toTarget = new Vector3d(0.0, 0.0, 1.0);

		// Horizontal vector perpendicular to the user-target direction
		Vector3d right = new Vector3d(-toTarget.z, 0.0, toTarget.x).normalize();

		// For toTarget (0,0,1), right is (-1,0,0). With the centre at (10,65,20), this gives
		// leftBase (18,65,20) and rightBase (2,65,20).
		Vector3d leftBase = center.subtract(right.scale(SIDE_OFFSET));
		Vector3d rightBase = center.add(right.scale(SIDE_OFFSET));

		activePillars.clear();

		spawnDiagonalPillar(user, leftBase, center);
		spawnDiagonalPillar(user, rightBase, center);
	}

	private void spawnDiagonalPillar(LivingEntity user, Vector3d basePos, Vector3d center) {
		OffWhitePillarEntity pillar = new OffWhitePillarEntity(user.world, user);
		// Each pillar starts 2 below the centre and is aimed at the cross point 6 above it, 8
		// blocks up in total over an 8-block horizontal run.
		double startY = center.y - START_Y_OFFSET;
		pillar.setLocationAndAngles(basePos.x, startY, basePos.z, 0f, 0f);

		Vector3d crossPoint = center.add(0.0, CROSS_HEIGHT, 0.0);

		Vector3d dir = new Vector3d(crossPoint.x - basePos.x, crossPoint.y - startY, crossPoint.z - basePos.z).normalize();

		double vx = dir.x;
		// Only the vertical part is scaled. In the example above, a direction of about (0.707
		// horizontal, 0.707 up) becomes 0.495 up.
		double vy = dir.y * PILLAR_UP_SPEED;
		double vz = dir.z;

		pillar.shoot(vx, vy, vz, PILLAR_LAUNCH_SPEED, 0f);

		pillar.setEntityCollisionSize(1.75);
		// 160 is longer than the 100-tick duration; onContinuityEnd cuts it to 20.
		pillar.setMaxLife(160);
		user.world.addEntity(pillar);

		double freezeY = center.y + FREEZE_HEIGHT;
		activePillars.add(new PillarData(pillar, crossPoint, freezeY));
	}

	private void onContinuityStart(LivingEntity entity, IAbility iability) {
		animationComponent.start(entity, ModAnimations.RYU_NO_IBUKI);
	}

	private void onContinuityTick(LivingEntity entity, IAbility iability) {
		// Reapplied every tick with a 2-tick length, so the guard lasts only while continuity
		// runs.
		entity.addPotionEffect(new EffectInstance(ModEffects.GUARDING.get(), 2, 4, false, false));

		if (boundTarget != null && boundTarget.isAlive()) {
			// The 5-tick block is refreshed each tick, so it lapses shortly after the ability
			// ends.
			boundTarget.addPotionEffect(new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), 5, 0, false, false));

			if (bindCenter != null) {
				Vector3d targetPos = bindCenter.add(0.0, FREEZE_HEIGHT, 0.0);

				Vector3d currentPos = boundTarget.getPositionVec();

				// For example, with the target 4 below the pull point, it rises 1 this tick and
				// 0.75 the next.
				double newX = currentPos.x + (targetPos.x - currentPos.x) * PULL_LERP_FACTOR;
				double newY = currentPos.y + (targetPos.y - currentPos.y) * PULL_LERP_FACTOR;
				double newZ = currentPos.z + (targetPos.z - currentPos.z) * PULL_LERP_FACTOR;

				boundTarget.setPositionAndUpdate(newX, newY, newZ);
				// Motion is zeroed after the move so the target keeps no velocity of its own
				// between pulls.
				boundTarget.setMotion(0.0, 0.0, 0.0);
			}
		}

		if (!entity.world.isRemote) {
			Iterator<PillarData> it = activePillars.iterator();
			while (it.hasNext()) {
				PillarData data = it.next();
				OffWhitePillarEntity pillar = data.pillar;

				if (pillar == null || !pillar.isAlive()) {
					it.remove();
					continue;
				}

				data.ageTicks++;

				if (data.frozen) {
					// Gravity is set off again every tick for frozen pillars.
					pillar.setNoGravity(true);
					continue;
				}

				if (data.ageTicks < FREEZE_DELAY_TICKS) continue;

				double currentY = pillar.getPosY();
				// Once a pillar reaches freezeY, its speed drops to 0.0005 along its current
				// heading, or straight up if it had no motion.
				if (currentY >= data.freezeY) {
					Vector3d motion = pillar.getMotion();
					Vector3d dir = motion.lengthSquared() > 0.0 ? motion.normalize() : new Vector3d(0.0, 1.0, 0.0);

					pillar.setMotion(dir.x * FROZEN_SPEED, dir.y * FROZEN_SPEED, dir.z * FROZEN_SPEED);

					pillar.setNoGravity(true);
					data.frozen = true;
				}
			}
		}
	}

	private void onContinuityEnd(LivingEntity entity, IAbility iability) {
		animationComponent.stop(entity);

		boundTarget = null;
		bindCenter = null;

		for (PillarData data : activePillars) {
			OffWhitePillarEntity pillar = data.pillar;
			if (pillar == null || !pillar.isAlive()) continue;
			pillar.setNoGravity(false);
			// Any pillar still alive is sent straight down with gravity restored and a 20-tick
			// life.
			pillar.setMotion(0.0, -1.0, 0.0);
			pillar.setMaxLife(20);
		}

		activePillars.clear();

		// If getContinueTime() reports 100, the cooldown is 100 + 600 = 700.
		cooldownComponent.startCooldown(entity, continuousComponent.getContinueTime() + BASE_COOLDOWN);

	}

	/**
	 * Per-pillar tick state. ageTicks counts the ticks on which the pillar was alive, and frozen,
	 * once set, stays set.
	 */
	private static class PillarData {
		final OffWhitePillarEntity pillar;
		final Vector3d crossPoint;
		final double freezeY;
		boolean frozen = false;
		int ageTicks = 0;

		PillarData(OffWhitePillarEntity pillar, Vector3d crossPoint, double freezeY) {
			this.pillar = pillar;
			this.crossPoint = crossPoint;
			this.freezeY = freezeY;
		}
	}
}
