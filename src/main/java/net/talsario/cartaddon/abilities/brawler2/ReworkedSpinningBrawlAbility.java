/*
 * Runs a held spinning attack. A use starts a continuous phase, and on each tick of it the user
 * hits every entity within a radius scaled by its race width and knocks it outward. A hit tracker
 * keeps each target to one hit per spin. The tracker is cleared at the start of the phase and on
 * every continue time that is a multiple of 10. The animation runs from the start event to the end
 * event, and the 200 cooldown only begins when the phase ends.
 */
package net.talsario.cartaddon.abilities.brawler2;

import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.api.helpers.AbilityLimits;
import net.talsario.cartaddon.init.CartQuests;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.HitTrackerComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;

/**
 * The user spins with arms spread, hitting everyone around them once per spin and pushing them
 * away.
 */
public class ReworkedSpinningBrawlAbility extends Ability
{
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "spinning_brawl",
			ImmutablePair.of("The user spins around with their arms spread out, hitting every opponent nearby.", null));

	/**
	 * These four values also feed the tooltip lines in INSTANCE, so changing one here changes the
	 * shown value and the behaviour together.
	 */
	private static final float COOLDOWN = 200;
	private static final float HOLD_TIME = 60;
	private static final float RANGE = 2.5F;
	private static final float DAMAGE = 12;

	/**
	 * Unlocking is decided by BrawlerTrials.canUnlock for the first brawler trial quest, separate
	 * from the per-use brawler check added in the constructor.
	 */
	public static final AbilityCore<ReworkedSpinningBrawlAbility> INSTANCE = new AbilityCore.Builder<ReworkedSpinningBrawlAbility>(
			"Spinning Brawl", AbilityCategory.STYLE, ReworkedSpinningBrawlAbility::new)
			.addDescriptionLine(DESCRIPTION)
			.addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN), ContinuousComponent.getTooltip(HOLD_TIME),
					RangeComponent.getTooltip(RANGE, RangeComponent.RangeType.AOE), DealDamageComponent.getTooltip(DAMAGE))
			.setSourceType(SourceType.FIST)
			.setSourceHakiNature(SourceHakiNature.HARDENING)
			.setUnlockCheck(entity -> BrawlerTrials.canUnlock(entity, CartQuests.BRAWLER_TRIAL_01))
			.build();

	private final ContinuousComponent continuousComponent = new ContinuousComponent(this, true)
			.addStartEvent(this::startContinuityEvent).addTickEvent(this::tickContinuityEvent).addEndEvent(this::endContinuityEvent);
	private final AnimationComponent animationComponent = new AnimationComponent(this);
	private final DealDamageComponent dealDamageComponent = new DealDamageComponent(this);
	private final RangeComponent rangeComponent = new RangeComponent(this);
	private final HitTrackerComponent hitTrackerComponent = new HitTrackerComponent(this);

	public ReworkedSpinningBrawlAbility(AbilityCore<ReworkedSpinningBrawlAbility> core)
	{
		super(core);
		this.isNew = true;

		this.addComponents(this.continuousComponent, this.animationComponent, this.dealDamageComponent, this.rangeComponent, this.hitTrackerComponent);

		// Each use has to pass the shared brawler check before onUseEvent runs.
		this.addCanUseCheck(AbilityHelper::canUseBrawlerAbilities);
		this.addUseEvent(this::onUseEvent);
	}

	private void onUseEvent(LivingEntity entity, IAbility ability)
	{
		// A second use ends the spin early.
		this.continuousComponent.triggerContinuity(entity, HOLD_TIME);
	}

	private void startContinuityEvent(LivingEntity entity, IAbility ability)
	{
		// Clearing here drops hits left over from the previous use, so a target struck near the
		// end of one spin can be struck again on the first tick of the next.
		this.hitTrackerComponent.clearHits();
		this.animationComponent.start(entity, ModAnimations.SPIN_TO_WIN);
	}

	private void tickContinuityEvent(LivingEntity entity, IAbility ability)
	{
		// One spin every 10 ticks; each spin may hit the same target again.
		if (this.continuousComponent.getContinueTime() % 10 == 0)
			this.hitTrackerComponent.clearHits();

		// The radius is RANGE times the race width scale: a scale of 2 gives 2.5 * 2 = 5, and a
		// scale of 1 keeps 2.5. The list is fetched again every tick, so targets that walk in
		// mid-spin are caught.
		List<LivingEntity> targets = this.rangeComponent.getTargetsInArea(entity, RANGE * AbilityLimits.raceScaleWidth(entity));
		for (LivingEntity target : targets)
		{
			if (!this.hitTrackerComponent.canHit(target))
				continue;

			// Damage is worked out per target from the base 12 through BrawlerTrials.damage. The
			// push below is only applied when hurtTarget reports a hit, so a failed hit moves
			// nobody.
			float damage = BrawlerTrials.damage(entity, DAMAGE);
			if (this.dealDamageComponent.hurtTarget(entity, target, damage))
			{
				// Pushed straight away from the user, with a small lift.
				Vector3d dir = target.func_213303_ch().func_178788_d(entity.func_213303_ch()).func_72432_b();
				// Only the x and z parts of the unit direction are used, each times 1.2, and the
				// vertical speed is set to a flat 0.3. A target straight above or below the user
				// therefore gets almost no sideways push.
				AbilityHelper.setDeltaMovement(target, dir.field_72450_a * 1.2, 0.3, dir.field_72449_c * 1.2);
			}
		}
	}

	private void endContinuityEvent(LivingEntity entity, IAbility ability)
	{
		this.animationComponent.stop(entity);
		// Because the cooldown starts here rather than on use, stopping the spin early also brings
		// the next use closer.
		this.cooldownComponent.startCooldown(entity, COOLDOWN);
	}
}
