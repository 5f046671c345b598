/*
 * Runs BisuEntityGuardAbility.INSTANCE when the mob has a live target within 5.0, and keeps
 * running only while that stored target stays in the same range. Range is tested by comparing
 * func_70068_e against the squared limit, and each tick turns the mob toward the target.
 */
package net.talsario.cartaddon.entities.mobs.goals.abilities.bisu;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.talsario.cartaddon.abilities.bisu.BisuEntityGuardAbility;

import xyz.pixelatedw.mineminenomi.api.entities.GoalUtil;
import xyz.pixelatedw.mineminenomi.api.entities.ai.AbilityWrapperGoal;

public class BisuGuardWrapperGoal extends AbilityWrapperGoal<MobEntity, BisuEntityGuardAbility> {

	private LivingEntity target;
	/**
	 * Linear range; both checks compare against its square, 5.0 * 5.0 = 25.0, so a squared
	 * distance of 30 (about 5.5) fails.
	 */
	private double distance = 5.0D;

	public BisuGuardWrapperGoal(MobEntity entity) {
		super(entity, BisuEntityGuardAbility.INSTANCE);
	}

	@Override
	public boolean canUseWrapper() {
		if (!GoalUtil.hasAliveTarget(this.entity)) {
			return false;
		}

		this.target = this.entity.func_70638_az();

		// This local hides the field of the same name; the limit is still read through
		// this.distance.
		double distance = this.entity.func_70068_e(target);
		if (distance > this.distance * this.distance) {
			return false;
		}

		return true;
	}

	@Override
	public boolean canContinueToUseWrapper() {
		// Uses the target stored by canUseWrapper, so this depends on a successful start check
		// having run first.
		double distance = this.entity.func_70068_e(target);
		if (distance > this.distance * this.distance) {
			return false;
		}

		return true;
	}

	@Override
	public void startWrapper() {

	}

	@Override
	public void tickWrapper() {

		GoalUtil.lookAtEntity(entity, target);

	}

	@Override
	public void stopWrapper() {
		
	}

}
