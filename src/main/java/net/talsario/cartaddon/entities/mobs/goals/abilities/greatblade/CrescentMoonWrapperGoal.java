/*
 * Lets a mob use BlackBladeCrescentMoonAbility through the AbilityWrapperGoal hooks. canUseWrapper
 * admits the goal only when the mob has a living target that GoalUtil.isOutsideDistance does not
 * place beyond the limit, and it keeps that target; startWrapper and tickWrapper then turn the mob
 * toward it. Continuing and stopping add no checks or cleanup of their own.
 */
package net.talsario.cartaddon.entities.mobs.goals.abilities.greatblade;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.talsario.cartaddon.abilities.greatblade.BlackBladeCrescentMoonAbility;

import xyz.pixelatedw.mineminenomi.api.entities.GoalUtil;
import xyz.pixelatedw.mineminenomi.api.entities.ai.AbilityWrapperGoal;

public class CrescentMoonWrapperGoal extends AbilityWrapperGoal<MobEntity, BlackBladeCrescentMoonAbility> {

	private LivingEntity target;
	/**
	 * Widest limit among these greatblade goals; it is passed unchanged to
	 * GoalUtil.isOutsideDistance.
	 */
	private double distance = 40;

	public CrescentMoonWrapperGoal(MobEntity entity) {
		super(entity, BlackBladeCrescentMoonAbility.INSTANCE);
	}

	@Override
	public boolean canUseWrapper() {
		if (GoalUtil.hasAliveTarget(this.entity)) {
			// The target is kept even when the range check below then fails; the next call that
			// finds a target overwrites it.
			this.target = this.entity.func_70638_az();
		} else {
			return false;
		}
		if (GoalUtil.isOutsideDistance(this.entity, this.target, this.distance)) {
			return false;
		}
		return true;
	}

	@Override
	public boolean canContinueToUseWrapper() {
		return true;
	}

	@Override
	public void startWrapper() {
		GoalUtil.lookAtEntity(this.entity, this.target);
	}

	@Override
	public void tickWrapper() {
		GoalUtil.lookAtEntity(this.entity, this.target);
	}

	@Override
	public void stopWrapper() {
	}

}
