/*
 * Makes the caster leap forward and drop, damaging enemies on the way down and again on landing.
 * startContinuityEvent clears the hit tracker inherited from DropHitAbility2 and launches the
 * caster. While airborne, tickContinuityEvent damages enemies within 9 blocks and pulls any
 * tracked target standing well above the floor down under the caster. onLanding then deals the
 * landing damage, sets the dizzy effect, spawns a grid of block-breaking particles and stops
 * continuity, and endContinuityEvent ends the animation and starts the cooldown.
 */
package net.talsario.cartaddon.abilities.caponebege;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.DropHitAbility2;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.helpers.DevilFruitHelper;
import xyz.pixelatedw.mineminenomi.api.util.TargetsPredicate;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.init.ModParticleEffects;
import xyz.pixelatedw.mineminenomi.particles.effects.BreakingBlocksParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class BegeCastleImpactAbility extends DropHitAbility2
{
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("mineminenomi", "zen_impact",
			ImmutablePair.of("The user leaps into the air and lands with their massive body.", null));
	/**
	 * The tooltip in INSTANCE and endContinuityEvent both use COOLDOWN, so that value stays in
	 * step; the tooltip's range 9 and damage 80 are literals that must match tickContinuityEvent
	 * and onLanding by hand.
	 */
	private static final float COOLDOWN = 300;
	/**
	 * Read only as a height threshold in tickContinuityEvent: a tracked target more than 1.5 above
	 * the floor is pulled down.
	 */
	private static final float RANGE = 1.5F;
	private static final float DAMAGE = 70;
	public static final TargetsPredicate TARGETS_PREDICATE = new TargetsPredicate().testEnemyFaction().testSimpleInView();

	public static final AbilityCore<BegeCastleImpactAbility> INSTANCE = new AbilityCore.Builder<BegeCastleImpactAbility>("Bege Castle Impact", AbilityCategory.DEVIL_FRUITS, BegeCastleImpactAbility::new)
			.addDescriptionLine(DESCRIPTION)
			.addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE,
					CooldownComponent.getTooltip(COOLDOWN),
					RangeComponent.getTooltip(9, RangeComponent.RangeType.AOE),
					DealDamageComponent.getTooltip(80))
			.setSourceHakiNature(SourceHakiNature.HARDENING)
			.setSourceType(SourceType.PHYSICAL)
			.build();

	private final DealDamageComponent dealDamageComponent;
	private final RangeComponent rangeComponent;
	private final AnimationComponent animationComponent;
	/**
	 * One Details object is kept for every landing; its positions are replaced each time in
	 * onLanding before the effect spawns.
	 */
	private BreakingBlocksParticleEffect.Details details = new BreakingBlocksParticleEffect.Details(40);

	public BegeCastleImpactAbility(AbilityCore<BegeCastleImpactAbility> core)
	{
		super(core);

		this.dealDamageComponent = new DealDamageComponent(this);
		this.rangeComponent = new RangeComponent(this);
		this.animationComponent = new AnimationComponent(this);

		this.addComponents(this.dealDamageComponent, this.rangeComponent, this.animationComponent);

		// The events hang on the continuousComponent inherited from DropHitAbility2, which, like
		// hitTrackerComponent and cooldownComponent, is not created here; each event is registered
		// with the argument 100.
		this.continuousComponent.addStartEvent(100, this::startContinuityEvent).addEndEvent(100, this::endContinuityEvent).addTickEvent(100, this::tickContinuityEvent);
	}

	private void startContinuityEvent(LivingEntity entity, IAbility ability)
	{
		// getHits is read both while falling and in onLanding, so clearing it at the start keeps
		// targets from an earlier use out of this one.
		this.hitTrackerComponent.clearHits();

		// Only the x and z parts (field_72450_a, field_72449_c) of the func_186678_a(4) result are
		// used; the vertical speed is fixed at 2, so the leap height does not depend on where the
		// caster looks.
		Vector3d speed = entity.func_70040_Z().func_186678_a(4);
		AbilityHelper.setDeltaMovement(entity, speed.field_72450_a, 2, speed.field_72449_c);
	}

	private void tickContinuityEvent(LivingEntity entity, IAbility ability)
	{
		// Runs on every tick while field_70143_R is positive and hasLanded is false, so the
		// animation start and the area damage repeat each tick of the fall and not just once.
		if (entity.field_70143_R > 0 && !this.hasLanded())
		{
			this.animationComponent.start(entity, ModAnimations.BELLY_FLOP);

			// Targets are found within 9 blocks and filtered by TARGETS_PREDICATE, which keeps
			// enemy-faction entities that pass the simple in-view test; canHit then decides which
			// of them take 50 damage here.
			List<LivingEntity> targets = this.rangeComponent.getTargetsInArea(entity, 9, TARGETS_PREDICATE);
			for (LivingEntity target : targets)
			{
				if (this.hitTrackerComponent.canHit(target))
				{
					this.dealDamageComponent.hurtTarget(entity, target, 50);
				}
			}

			for (Entity target : this.hitTrackerComponent.getHits())
			{
				double diff = DevilFruitHelper.getDifferenceToFloor(target);
				// Example: a tracked target 3 blocks above the floor (3 > 1.5) is moved under the
				// caster; one at 1.0 stays where it is.
				if (diff > RANGE)
				{
					// Puts the target at the caster's x and z, one block below the caster's
					// func_226278_cu_ value, so it falls with the caster rather than hanging in
					// the air.
					target.func_70634_a(entity.func_226277_ct_(), entity.func_226278_cu_() - 1, entity.func_226281_cx_());
				}
			}
		}
	}

	private void endContinuityEvent(LivingEntity entity, IAbility ability)
	{
		this.animationComponent.stop(entity);
		this.cooldownComponent.startCooldown(entity, COOLDOWN);
	}

	@Override
	public void onLanding(LivingEntity entity)
	{
		for (Entity target : this.hitTrackerComponent.getHits())
		{
			if (target instanceof LivingEntity)
			{
				LivingEntity livingTarget = (LivingEntity) target;
				// Every tracked target takes the landing damage. DIZZY (60, amplifier 0) is
				// applied only when hurtTarget returns true.
				if (this.dealDamageComponent.hurtTarget(entity, livingTarget, 80))
				{
					livingTarget.func_195064_c(new EffectInstance(ModEffects.DIZZY.get(), 60, 0, false, false));
				}
			}
		}

		List<Vector3d> positions = new ArrayList<>();
		// Math.ceil(8) is 8, and the loops run from -8 up to 7, so the grid covers 16 × 16 = 256
		// positions and reaches one block less on the positive side.
		int range = (int) Math.ceil(8);
		for (int x = -range; x < range; x++)
		{
			for (int z = -range; z < range; z++)
			{
				double posX = entity.func_226277_ct_() + x;
				// Every particle position sits one block below the caster, at the level of the
				// ground being landed on.
				double posY = entity.func_226278_cu_() - 1;
				double posZ = entity.func_226281_cx_() + z;

				Vector3d pos = new Vector3d(posX, posY, posZ);
				positions.add(pos);
			}
		}

		if (positions.size() > 0)
		{
			this.details.setVecPositions(positions);
			WyHelper.spawnParticleEffect(ModParticleEffects.BREAKING_BLOCKS.get(), entity, 0, 0, 0, this.details);
		}

		// Stopping continuity here fires endContinuityEvent, so the animation stops and the
		// cooldown starts only after the landing has been handled.
		this.continuousComponent.stopContinuity(entity);
	}
}
