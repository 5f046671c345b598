package net.talsario.cartaddon.abilities.swordsmanextra;

import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.talsario.cartaddon.api.helpers.AbilityLimits;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.HitTrackerComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;

/**
 * Swordsman's move that lasts a while and cuts what comes in range around the user, each target once until the hit
 * tracker is cleared; how it starts, goes on and ends is the subclass's.
 */
public abstract class SwordSweepAbility extends Ability {
	protected final AnimationComponent animationComponent = new AnimationComponent(this);
	private final RangeComponent rangeComponent = new RangeComponent(this);
	private final DealDamageComponent dealDamageComponent = new DealDamageComponent(this);
	protected final HitTrackerComponent hitTrackerComponent = new HitTrackerComponent(this);
	protected final ContinuousComponent continuousComponent = new ContinuousComponent(this)
			.addStartEvent(this::startContinuityEvent)
			.addTickEvent(this::tickContinuityEvent)
			.addEndEvent(this::endContinuityEvent);
	protected final float time;
	protected final float cooldown;
	private final float range;
	private final float damage;

	protected SwordSweepAbility(AbilityCore<?> core, float time, float cooldown, float range, float damage) {
		this(core, time, cooldown, range, damage, AbilityHelper::canUseSwordsmanAbilities);
	}

	/**
	 * For a move of the same kind that needs another weapon than a sword: check takes the swordsman check's place.
	 */
	protected SwordSweepAbility(AbilityCore<?> core, float time, float cooldown, float range, float damage, Ability.ICanUseEvent<LivingEntity, IAbility> check) {
		super(core);
		this.isNew = true;
		this.time = time;
		this.cooldown = cooldown;
		this.range = range;
		this.damage = damage;

		this.addComponents(this.animationComponent, this.rangeComponent, this.dealDamageComponent, this.hitTrackerComponent, this.continuousComponent);

		this.addUseEvent(this::onUseEvent);
		this.addCanUseCheck(check);
	}

	/**
	 * Called for each target the move hurts.
	 */
	protected void onHit(LivingEntity entity, LivingEntity target) {
	}

	protected void hitTargets(LivingEntity entity) {
		List<LivingEntity> targets = this.rangeComponent.getTargetsInArea(entity, this.range * AbilityLimits.raceScaleWidth(entity));
		// The query can return the user, who must not hit themself.
		targets.remove(entity);
		for (LivingEntity target : targets) {
			if (this.hitTrackerComponent.canHit(target) && this.dealDamageComponent.hurtTarget(entity, target, this.damage))
				this.onHit(entity, target);
		}
	}

	protected abstract void onUseEvent(LivingEntity entity, IAbility ability);

	protected abstract void startContinuityEvent(LivingEntity entity, IAbility ability);

	protected abstract void tickContinuityEvent(LivingEntity entity, IAbility ability);

	protected abstract void endContinuityEvent(LivingEntity entity, IAbility ability);
}
