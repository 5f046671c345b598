package net.talsario.cartaddon.abilities.swordsmanextra;

import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.SoundCategory;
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
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.init.ModSounds;

/**
 * Swordsman's spin held for up to the hold time (a second use stops it early): every target around the user is cut
 * once per turn with the ability's damage; the cooldown starts when the spin ends.
 */
public abstract class SwordSpinAbility extends Ability {
	private final AnimationComponent animationComponent = new AnimationComponent(this);
	private final RangeComponent rangeComponent = new RangeComponent(this);
	private final DealDamageComponent dealDamageComponent = new DealDamageComponent(this);
	private final HitTrackerComponent hitTrackerComponent = new HitTrackerComponent(this);
	private final ContinuousComponent continuousComponent = new ContinuousComponent(this)
			.addStartEvent(this::startContinuityEvent)
			.addTickEvent(this::tickContinuityEvent)
			.addEndEvent(this::endContinuityEvent);
	private final float holdTime;
	private final float cooldown;
	private final float range;
	private final float damage;

	protected SwordSpinAbility(AbilityCore<?> core, float holdTime, float cooldown, float range, float damage) {
		super(core);
		this.isNew = true;
		this.holdTime = holdTime;
		this.cooldown = cooldown;
		this.range = range;
		this.damage = damage;

		this.addComponents(this.animationComponent, this.rangeComponent, this.dealDamageComponent, this.hitTrackerComponent, this.continuousComponent);

		this.addUseEvent(this::onUseEvent);
		this.addCanUseCheck(AbilityHelper::canUseSwordsmanAbilities);
	}

	/**
	 * Called for each target the spin hurts.
	 */
	protected void onHit(LivingEntity entity, LivingEntity target) {
	}

	private void onUseEvent(LivingEntity entity, IAbility ability) {
		// A second use while spinning stops it early.
		this.continuousComponent.triggerContinuity(entity, this.holdTime);
	}

	private void startContinuityEvent(LivingEntity entity, IAbility ability) {
		this.hitTrackerComponent.clearHits();
		this.animationComponent.start(entity, ModAnimations.SPIN_TO_WIN);
	}

	private void tickContinuityEvent(LivingEntity entity, IAbility ability) {
		// Every 10 ticks the tracker is cleared, so a target that stays in range is hit once per
		// turn: the hold time / 10 times at most.
		if (this.continuousComponent.getContinueTime() % 10 == 0) {
			this.hitTrackerComponent.clearHits();
			// A null player lets every nearby player, the user included, hear it.
			entity.field_70170_p.func_184133_a((PlayerEntity)null, entity.func_233580_cy_(), ModSounds.SPIN.get(), SoundCategory.PLAYERS, 2.0F, 0.75F + entity.func_70681_au().nextFloat() / 4.0F);
		}
		List<LivingEntity> targets = this.rangeComponent.getTargetsInArea(entity, this.range * AbilityLimits.raceScaleWidth(entity));
		// The query can return the user, who must not hit themself.
		targets.remove(entity);
		for (LivingEntity target : targets) {
			if (this.hitTrackerComponent.canHit(target) && this.dealDamageComponent.hurtTarget(entity, target, this.damage))
				this.onHit(entity, target);
		}
	}

	private void endContinuityEvent(LivingEntity entity, IAbility ability) {
		this.animationComponent.stop(entity);
		this.hitTrackerComponent.clearHits();
		this.cooldownComponent.startCooldown(entity, this.cooldown);
	}
}
