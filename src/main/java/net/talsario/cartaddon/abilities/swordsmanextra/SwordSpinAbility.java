package net.talsario.cartaddon.abilities.swordsmanextra;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.SoundCategory;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.init.ModSounds;

/**
 * Swordsman's spin held for up to the hold time (a second use stops it early): every target around the user is cut
 * once per turn with the ability's damage; the cooldown starts when the spin ends.
 */
public abstract class SwordSpinAbility extends SwordSweepAbility {
	protected SwordSpinAbility(AbilityCore<?> core, float holdTime, float cooldown, float range, float damage) {
		super(core, holdTime, cooldown, range, damage);
	}

	protected SwordSpinAbility(AbilityCore<?> core, float holdTime, float cooldown, float range, float damage, Ability.ICanUseEvent<LivingEntity, IAbility> check) {
		super(core, holdTime, cooldown, range, damage, check);
	}

	@Override
	protected void onUseEvent(LivingEntity entity, IAbility ability) {
		// A second use while spinning stops it early.
		this.continuousComponent.triggerContinuity(entity, this.time);
	}

	@Override
	protected void startContinuityEvent(LivingEntity entity, IAbility ability) {
		this.hitTrackerComponent.clearHits();
		this.animationComponent.start(entity, ModAnimations.SPIN_TO_WIN);
	}

	@Override
	protected void tickContinuityEvent(LivingEntity entity, IAbility ability) {
		// Every 10 ticks the tracker is cleared, so a target that stays in range is hit once per
		// turn: the hold time / 10 times at most.
		if (this.continuousComponent.getContinueTime() % 10 == 0) {
			this.hitTrackerComponent.clearHits();
			// A null player lets every nearby player, the user included, hear it.
			entity.field_70170_p.func_184133_a((PlayerEntity)null, entity.func_233580_cy_(), ModSounds.SPIN.get(), SoundCategory.PLAYERS, 2.0F, 0.75F + entity.func_70681_au().nextFloat() / 4.0F);
		}
		this.hitTargets(entity);
	}

	@Override
	protected void endContinuityEvent(LivingEntity entity, IAbility ability) {
		this.animationComponent.stop(entity);
		this.hitTrackerComponent.clearHits();
		this.cooldownComponent.startCooldown(entity, this.cooldown);
	}
}
