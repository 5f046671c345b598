/*
 * Implements a toggled devil-fruit ability that lets the entity move through solid blocks while it
 * slowly drains the entity's air. onUseEvent starts or stops a ContinuousComponent. Each tick,
 * onTickContinuity probes the blocks around the entity, then either drives its own movement or
 * restores normal physics, and always finishes with handlePhaseBreathing. Four per-UUID
 * collections hold the shared state: tick count, buried fall distance, the tick when air hit zero,
 * and whether unconsciousness was applied. onStartContinuity resets them, and onEndContinuity
 * clears them and sets a cooldown of twice the active ticks.
 */
package net.talsario.cartaddon.abilities.nuke;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.Pose;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;
import net.minecraftforge.fml.RegistryObject;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AbilityComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DamageTakenComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

public class NukePhaseAbility extends Ability {
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "nuke_phase", new Pair[] {
			ImmutablePair.of("Turns the user's body intangible. The user can pass through walls and ceilings, but only sinks through floors while sneaking. Air behaves normally, so the user cannot fly around in open space. Bedrock and barriers cannot be phased through. While phased, the user rapidly suffocates. Running out of oxygen slows the user heavily, then causes unconsciousness.", null)
	});

	/**
	 * Used both as the length of the unconscious effects and as the margin kept below maximum air,
	 * so air never exceeds maxAir minus 40 while phased.
	 */
	private static final int UNCONSCIOUS_DURATION = 40; // 2 seconds, only once
	private static final int ZERO_AIR_SLOW_DURATION = 100; // 5 seconds of slowness starts at zero air

	private static final double MOVE_SPEED = 0.27D;
	private static final double SPRINT_MULTIPLIER = 1.35D;
	private static final double STRAFE_MULTIPLIER = 0.85D;
	private static final double JUMP_SPEED = 0.42D;
	private static final double SINK_SPEED = 0.36D;

	private static final double GRAVITY = 0.08D;
	private static final double AIR_DRAG_XZ = 0.91D;
	private static final double AIR_DRAG_Y = 0.98D;

	/**
	 * Total downward distance allowed while inside solid blocks before bounceUp is triggered.
	 */
	private static final double MAX_BURIED_FALL = 7.0D;
	/**
	 * Cast to int, it is also the number of block positions findSafeSpotAbove scans upward.
	 */
	private static final double BOUNCE_UP = 6.0D;

	private static final float DISPLAY_MIN_COOLDOWN = 20.0F;
	private static final float DISPLAY_MAX_COOLDOWN = 2400.0F;

	public static final AbilityCore<NukePhaseAbility> INSTANCE = new AbilityCore.Builder<>("Nuke Phase", AbilityCategory.DEVIL_FRUITS, NukePhaseAbility::new)
			.addDescriptionLine(DESCRIPTION)
			.addAdvancedDescriptionLine(
					AbilityDescriptionLine.NEW_LINE,
					CooldownComponent.getTooltip(DISPLAY_MIN_COOLDOWN, DISPLAY_MAX_COOLDOWN),
					ContinuousComponent.getTooltip(1200.0F)
			)
			.build();

	/**
	 * The start, tick and end handlers run in that order over one activation and share the
	 * per-UUID maps below.
	 */
	private final ContinuousComponent continuousComponent = new ContinuousComponent(this, true)
			.addStartEvent(this::onStartContinuity)
			.addTickEvent(this::onTickContinuity)
			.addEndEvent(this::onEndContinuity);

	private final DamageTakenComponent damageTakenComponent = new DamageTakenComponent(this)
			.addOnAttackEvent(this::onDamageTakenEvent);

	/**
	 * Keyed by entity UUID, so one ability instance keeps separate counters per entity; all four
	 * are filled or cleared together on start and end.
	 */
	private final Map<UUID, Integer> activeTicks = new ConcurrentHashMap<>();
	private final Map<UUID, Double> buriedFallDistance = new ConcurrentHashMap<>();
	private final Map<UUID, Integer> zeroAirStartTicks = new ConcurrentHashMap<>();
	private final Set<UUID> unconsciousApplied = ConcurrentHashMap.newKeySet();

	public NukePhaseAbility(AbilityCore<NukePhaseAbility> core) {
		super(core);
		this.isNew = true;

		this.addComponents(
				this.continuousComponent,
				this.damageTakenComponent
		);

		this.addCanUseCheck(AbilityHelper::canUseMomentumAbilities);

		this.addUseEvent(this::onUseEvent);
	}

	private void onUseEvent(LivingEntity entity, IAbility ability) {
		if (!this.continuousComponent.isContinuous()) {
			// Passing -1 gives no fixed duration from this call, so the ability runs until used
			// again or stopped elsewhere.
			this.continuousComponent.startContinuity(entity, -1.0F);
		} else {
			this.continuousComponent.stopContinuity(entity);
		}
	}

	private void onStartContinuity(LivingEntity entity, IAbility ability) {
		UUID uuid = entity.func_110124_au();

		this.activeTicks.put(uuid, 0);
		this.buriedFallDistance.put(uuid, 0.0D);
		this.zeroAirStartTicks.remove(uuid);
		this.unconsciousApplied.remove(uuid);

		this.restoreNormalPhysics(entity);

		int maxAir = entity.func_205010_bg();
		// Caps current air at maxAir minus 40 without raising it; with a maximum of 300, air of
		// 300 drops to 260 and air of 100 stays 100.
		entity.func_70050_g(Math.min(entity.func_70086_ai(), maxAir - UNCONSCIOUS_DURATION));
	}

	private void onTickContinuity(LivingEntity entity, IAbility ability) {
		UUID uuid = entity.func_110124_au();
		int ticks = this.activeTicks.getOrDefault(uuid, 0) + 1;
		this.activeTicks.put(uuid, ticks);

		// Cleared every tick on players, so the ability cannot be combined with flight.
		if (entity instanceof PlayerEntity) {
			((PlayerEntity) entity).field_71075_bZ.field_75100_b = false;
		}

		boolean insideSolid = this.isInsideSolid(entity);
		boolean solidAhead = this.isSolidAhead(entity);
		boolean solidAbove = this.isSolidAbove(entity);
		boolean solidBelow = this.isSolidBelow(entity);

		// A block under the feet only counts while sneaking, which keeps the entity standing on
		// floors otherwise.
		boolean shouldPhaseMove = insideSolid || solidAhead || solidAbove || (entity.func_225608_bj_() && solidBelow);

		if (shouldPhaseMove) {
			entity.field_70145_X = true;
			entity.func_204711_a(false);
			AbilityHelper.setPose(entity, Pose.STANDING);
			entity.field_70143_R = 0.0F;

			Vector3d currentMotion = entity.func_213322_ci();
			Vector3d inputMotion = this.getDesiredHorizontalMotion(entity);

			double nextX = inputMotion.field_72450_a;
			double nextZ = inputMotion.field_72449_c;
			// Vertical motion is carried over with drag, so jumps and falls continue across ticks
			// instead of being recomputed from zero.
			double nextY = currentMotion.field_72448_b * AIR_DRAG_Y;

			boolean jumping = AbilityHelper.isJumping(entity);
			boolean sinking = entity.func_225608_bj_();
			boolean hasFloorSupport = this.hasSolidFloor(entity);

			if (jumping) {
				// Jumping sets at least 0.42 before gravity, so a jump nets 0.34 this tick.
				nextY = Math.max(nextY, JUMP_SPEED);
			}

			// Sinking is checked after jumping and overrides it; from rest it gives min(-0.03,
			// -0.36) = -0.36.
			if (sinking) {
				nextY = Math.min(nextY - 0.03D, -SINK_SPEED);
			} else {
				nextY -= GRAVITY;

				// Downward motion is cancelled only when standing on a floor and not already
				// inside a block; once buried, the entity keeps falling through.
				if (hasFloorSupport && !insideSolid && nextY < 0.0D) {
					nextY = 0.0D;
				}
			}

			// With no forward or strafe input the old horizontal motion decays by drag instead of
			// stopping dead. Input motion would be zero on both axes.
			if (Math.abs(entity.field_191988_bg) < 0.001F && Math.abs(entity.field_70702_br) < 0.001F) {
				nextX = currentMotion.field_72450_a * AIR_DRAG_XZ;
				nextZ = currentMotion.field_72449_c * AIR_DRAG_XZ;
			}

			Vector3d nextMove = new Vector3d(nextX, nextY, nextZ);

			// The move is tested at its destination, so the entity stops before entering either
			// blocked block type.
			if (this.wouldHitBlockedPhaseBlock(entity, nextMove)) {
				this.buriedFallDistance.put(uuid, 0.0D);
				// Horizontal motion is dropped and only upward motion kept, so the entity can
				// still rise away from a blocked block but not press into it.
				AbilityHelper.setDeltaMovement(entity, 0.0D, Math.max(0.0D, nextY), 0.0D);
				entity.field_70143_R = 0.0F;
			} else {
				AbilityHelper.setDeltaMovement(entity, nextMove.field_72450_a, nextMove.field_72448_b, nextMove.field_72449_c);

				if (!entity.field_70170_p.field_72995_K) {
					// The buried-fall tally is kept only when field_72995_K is false. For example,
					// a steady 0.36 per tick reaches 7.2 after 20 ticks and triggers the bounce.
					if (insideSolid && nextY < 0.0D) {
						double fallen = this.buriedFallDistance.getOrDefault(uuid, 0.0D);
						fallen += -nextY;
						this.buriedFallDistance.put(uuid, fallen);

						if (fallen >= MAX_BURIED_FALL) {
							this.buriedFallDistance.put(uuid, 0.0D);
							this.bounceUp(entity);
							// Returning here skips handlePhaseBreathing for the tick of the
							// bounce.
							return;
						}
					} else if (!insideSolid || nextY >= 0.0D) {
						// Any upward movement or leaving solid blocks resets the tally, so only
						// one continuous buried descent can reach the limit.
						this.buriedFallDistance.put(uuid, 0.0D);
					}
				}
			}
		} else {
			this.restoreNormalPhysics(entity);
		}

		this.handlePhaseBreathing(entity, insideSolid);
	}

	private void onEndContinuity(LivingEntity entity, IAbility ability) {
		UUID uuid = entity.func_110124_au();

		this.restoreNormalPhysics(entity);

		int usedTicks = this.activeTicks.getOrDefault(uuid, 0);
		// The cooldown is twice the active time, so 600 ticks of use gives 1200 ticks of cooldown.
		int cooldown = usedTicks * 2;

		this.activeTicks.remove(uuid);
		this.buriedFallDistance.remove(uuid);
		this.zeroAirStartTicks.remove(uuid);
		this.unconsciousApplied.remove(uuid);

		this.cooldownComponent.startCooldown(entity, cooldown);
	}

	/**
	 * While the ability is active, it cancels every damage source except these two, one of which
	 * is the source handlePhaseBreathing itself deals, so suffocation still hurts.
	 */
	private float onDamageTakenEvent(LivingEntity entity, IAbility ability, DamageSource source, float damage) {
		if (!this.continuousComponent.isContinuous()) {
			return damage;
		}

		if (source == DamageSource.field_76369_e || source == DamageSource.field_76368_d) {
			return damage;
		}

		return 0.0F;
	}

	/**
	 * Clears the phase flag and sets the standing pose; it runs on start, on end, and on any tick
	 * where no solid block is near.
	 */
	private void restoreNormalPhysics(LivingEntity entity) {
		entity.field_70145_X = false;
		entity.func_204711_a(false);
		AbilityHelper.setPose(entity, Pose.STANDING);
	}

	/**
	 * Builds horizontal motion from yaw and the forward and strafe inputs, with strafe along the
	 * vector perpendicular to forward. Walking forward gives speed 0.27, sprinting 0.3645, and
	 * sprint strafing 0.27 × 1.35 × 0.85 ≈ 0.31 per tick.
	 */
	private Vector3d getDesiredHorizontalMotion(LivingEntity entity) {
		float yaw = entity.field_70177_z * ((float) Math.PI / 180.0F);

		Vector3d forward = new Vector3d(-MathHelper.func_76126_a(yaw), 0.0D, MathHelper.func_76134_b(yaw));
		Vector3d right = new Vector3d(forward.field_72449_c, 0.0D, -forward.field_72450_a);

		double speed = MOVE_SPEED;

		if (entity.func_70051_ag()) {
			speed *= SPRINT_MULTIPLIER;
		}

		double mx = 0.0D;
		double mz = 0.0D;

		// The 0.001 threshold matches the no-input check in onTickContinuity, so zero input there
		// always falls back to drag.
		if (Math.abs(entity.field_191988_bg) > 0.001F) {
			mx += forward.field_72450_a * speed * entity.field_191988_bg;
			mz += forward.field_72449_c * speed * entity.field_191988_bg;
		}

		if (Math.abs(entity.field_70702_br) > 0.001F) {
			mx += right.field_72450_a * speed * STRAFE_MULTIPLIER * entity.field_70702_br;
			mz += right.field_72449_c * speed * STRAFE_MULTIPLIER * entity.field_70702_br;
		}

		return new Vector3d(mx, 0.0D, mz);
	}

	/**
	 * Air drops by 7 per tick inside blocks and 6 otherwise, from at most maxAir minus 40. From
	 * 280, it reaches zero after 40 ticks inside blocks or 47 ticks outside.
	 */
	private void handlePhaseBreathing(LivingEntity entity, boolean insideSolid) {
		UUID uuid = entity.func_110124_au();
		int maxAir = entity.func_205010_bg();

		int currentAir = Math.min(entity.func_70086_ai(), maxAir - UNCONSCIOUS_DURATION);
		int airLoss = insideSolid ? 7 : 6;
		int nextAir = currentAir - airLoss;

		entity.func_70050_g(nextAir);

		// The zero-air tick is recorded only once per activation, so the 100-tick effect is
		// applied once even as air keeps falling.
		if (nextAir <= 0 && !this.zeroAirStartTicks.containsKey(uuid)) {
			this.zeroAirStartTicks.put(uuid, this.activeTicks.getOrDefault(uuid, 0));
			entity.func_195064_c(new EffectInstance(Effects.field_76421_d, ZERO_AIR_SLOW_DURATION, 2, false, false));
		}

		if (!entity.field_70170_p.field_72995_K) {
			Integer zeroAirStart = this.zeroAirStartTicks.get(uuid);

			if (zeroAirStart != null && !this.unconsciousApplied.contains(uuid)) {
				int elapsedSinceZero = this.activeTicks.getOrDefault(uuid, 0) - zeroAirStart;

				// Unconsciousness follows 100 active ticks after air first reached zero, and
				// unconsciousApplied prevents it from repeating until the next start.
				if (elapsedSinceZero >= ZERO_AIR_SLOW_DURATION) {
					this.applyUnconsciousEffect(entity);
					this.unconsciousApplied.add(uuid);
				}
			}

			// Air is clamped back to 0 once it falls to -20 or below. Damage is dealt only on
			// those ticks, when the entity's tick counter also divides by 5 inside blocks or by 7
			// outside.
			if (nextAir <= -20) {
				entity.func_70050_g(0);

				if (insideSolid) {
					if (entity.field_70173_aa % 5 == 0) {
						entity.func_70097_a(DamageSource.field_76369_e, 3.0F);
					}
				} else {
					if (entity.field_70173_aa % 7 == 0) {
						entity.func_70097_a(DamageSource.field_76369_e, 2.0F);
					}
				}
			}
		}
	}

	/**
	 * Moves the entity to the first open two-block space above it, or straight up 6 blocks if none
	 * is found. It then gives a strong upward motion of 3.0 and clears fall distance.
	 */
	private void bounceUp(LivingEntity entity) {
		BlockPos safePos = this.findSafeSpotAbove(entity.field_70170_p, entity.func_233580_cy_(), (int) BOUNCE_UP);

		if (safePos != null) {
			// The 0.05 offset places the feet just above the found block position's bottom.
			entity.func_70107_b(
					entity.func_226277_ct_(),
					safePos.func_177956_o() + 0.05D,
					entity.func_226281_cx_()
			);
		} else {
			entity.func_70107_b(
					entity.func_226277_ct_(),
					entity.func_226278_cu_() + BOUNCE_UP,
					entity.func_226281_cx_()
			);
		}

		entity.field_70143_R = 0.0F;
		AbilityHelper.setDeltaMovement(entity, 0.0D, 3.0D, 0.0D);
	}

	private BlockPos findSafeSpotAbove(World level, BlockPos origin, int maxUp) {
		// Scanning starts one block above, so the entity's own position is never chosen; a space
		// needs both a feet block and a head block that pass isPassableSpace.
		for (int i = 1; i <= maxUp; i++) {
			BlockPos feet = origin.func_177981_b(i);
			BlockPos head = feet.func_177984_a();

			if (this.isPassableSpace(level.func_180495_p(feet)) && this.isPassableSpace(level.func_180495_p(head))) {
				return feet;
			}
		}

		return null;
	}

	/**
	 * Samples three points along the vertical axis at feet, mid-height and eye height; any solid
	 * one counts as inside.
	 */
	private boolean isInsideSolid(LivingEntity entity) {
		BlockPos feet = new BlockPos(entity.func_226277_ct_(), entity.func_226278_cu_() + 0.05D, entity.func_226281_cx_());
		BlockPos body = new BlockPos(entity.func_226277_ct_(), entity.func_226278_cu_() + entity.func_213302_cg() * 0.5D, entity.func_226281_cx_());
		BlockPos head = new BlockPos(entity.func_226277_ct_(), entity.func_226278_cu_() + entity.func_70047_e(), entity.func_226281_cx_());

		return this.isSolidBlock(entity.field_70170_p, feet) || this.isSolidBlock(entity.field_70170_p, body) || this.isSolidBlock(entity.field_70170_p, head);
	}

	private boolean hasSolidFloor(LivingEntity entity) {
		// Uses a shallower offset (0.08) than isSolidBelow (0.15), so floor support for stopping a
		// fall is checked closer to the feet than the sinking trigger.
		BlockPos below = new BlockPos(entity.func_226277_ct_(), entity.func_226278_cu_() - 0.08D, entity.func_226281_cx_());
		return this.isSolidBlock(entity.field_70170_p, below);
	}

	private boolean isSolidBelow(LivingEntity entity) {
		BlockPos belowFeet = new BlockPos(entity.func_226277_ct_(), entity.func_226278_cu_() - 0.15D, entity.func_226281_cx_());
		return this.isSolidBlock(entity.field_70170_p, belowFeet);
	}

	private boolean isSolidAhead(LivingEntity entity) {
		// Uses the full look vector, horizontal part only, 0.45 ahead, so looking straight up or
		// down shortens the probe distance.
		Vector3d look = entity.func_70040_Z();

		BlockPos aheadFeet = new BlockPos(
				entity.func_226277_ct_() + look.field_72450_a * 0.45D,
				entity.func_226278_cu_() + 0.10D,
				entity.func_226281_cx_() + look.field_72449_c * 0.45D
		);

		BlockPos aheadBody = new BlockPos(
				entity.func_226277_ct_() + look.field_72450_a * 0.45D,
				entity.func_226278_cu_() + entity.func_213302_cg() * 0.50D,
				entity.func_226281_cx_() + look.field_72449_c * 0.45D
		);

		BlockPos aheadHead = new BlockPos(
				entity.func_226277_ct_() + look.field_72450_a * 0.45D,
				entity.func_226278_cu_() + entity.func_70047_e(),
				entity.func_226281_cx_() + look.field_72449_c * 0.45D
		);

		return this.isSolidBlock(entity.field_70170_p, aheadFeet)
				|| this.isSolidBlock(entity.field_70170_p, aheadBody)
				|| this.isSolidBlock(entity.field_70170_p, aheadHead);
	}

	private boolean isSolidAbove(LivingEntity entity) {
		BlockPos aboveHead = new BlockPos(
				entity.func_226277_ct_(),
				entity.func_226278_cu_() + entity.func_213302_cg() + 0.10D,
				entity.func_226281_cx_()
		);

		return this.isSolidBlock(entity.field_70170_p, aboveHead);
	}

	private boolean wouldHitBlockedPhaseBlock(LivingEntity entity, Vector3d delta) {
		// Tests the same three heights as isInsideSolid, but at the position after adding delta.
		Vector3d nextPos = entity.func_213303_ch().func_178787_e(delta);

		BlockPos feet = new BlockPos(nextPos.field_72450_a, nextPos.field_72448_b + 0.05D, nextPos.field_72449_c);
		BlockPos body = new BlockPos(nextPos.field_72450_a, nextPos.field_72448_b + entity.func_213302_cg() * 0.5D, nextPos.field_72449_c);
		BlockPos head = new BlockPos(nextPos.field_72450_a, nextPos.field_72448_b + entity.func_70047_e(), nextPos.field_72449_c);

		return this.isBlockedPhaseBlock(entity.field_70170_p, feet)
				|| this.isBlockedPhaseBlock(entity.field_70170_p, body)
				|| this.isBlockedPhaseBlock(entity.field_70170_p, head);
	}

	private boolean isBlockedPhaseBlock(World level, BlockPos pos) {
		Block block = level.func_180495_p(pos).func_177230_c();
		// Only these two block types stop phase movement; everything else can be entered.
		return block == Blocks.field_150357_h || block == Blocks.field_180401_cv;
	}

	private boolean isSolidBlock(World level, BlockPos pos) {
		BlockState state = level.func_180495_p(pos);

		// Empty states are rejected first; otherwise the answer comes from the material's
		// func_76230_c flag.
		if (state.func_196958_f()) {
			return false;
		}

		return state.func_185904_a().func_76230_c();
	}

	private boolean isPassableSpace(BlockState state) {
		// The exact negation of isSolidBlock for a single state, so the safe-spot search and the
		// solid probes agree.
		return state.func_196958_f() || !state.func_185904_a().func_76230_c();
	}

	private void applyUnconsciousEffect(LivingEntity entity) {
		// Prefers the mod's own effect; if none is found, it falls back to three vanilla effects
		// for the same 40 ticks.
		Effect effect = this.getUnconsciousEffectReflective();

		if (effect != null) {
			entity.func_195064_c(new EffectInstance(effect, UNCONSCIOUS_DURATION, 0, false, false));
			return;
		}

		entity.func_195064_c(new EffectInstance(Effects.field_76421_d, UNCONSCIOUS_DURATION, 10, false, false));
		entity.func_195064_c(new EffectInstance(Effects.field_76437_t, UNCONSCIOUS_DURATION, 4, false, false));
		entity.func_195064_c(new EffectInstance(Effects.field_76431_k, UNCONSCIOUS_DURATION, 0, false, false));
	}

	@SuppressWarnings("unchecked")
	private Effect getUnconsciousEffectReflective() {
		try {
			Field field = ModEffects.class.getField("UNCONSCIOUS");
			Object value = field.get(null);

			if (value instanceof RegistryObject) {
				return ((RegistryObject<Effect>) value).get();
			}
		} catch (Exception ignored) {
		}

		try {
			Field field = ModEffects.class.getField("UNCONSCIOUSNESS");
			Object value = field.get(null);

			if (value instanceof RegistryObject) {
				return ((RegistryObject<Effect>) value).get();
			}
		} catch (Exception ignored) {
		}

		return null;
	}
}
