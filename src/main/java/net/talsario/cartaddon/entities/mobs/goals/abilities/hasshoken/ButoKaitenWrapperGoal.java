/*
 * Lets a mob use ButoKaitenAbility when a living target is within a close limit. canUseWrapper
 * keeps the target and checks its range, and startWrapper and tickWrapper turn the mob toward it.
 * canContinueToUseWrapper places no condition of its own, and stopWrapper does no cleanup.
 */
package net.talsario.cartaddon.entities.mobs.goals.abilities.hasshoken;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.talsario.cartaddon.abilities.hasshoken.ButoKaitenAbility;

import xyz.pixelatedw.mineminenomi.api.entities.GoalUtil;
import xyz.pixelatedw.mineminenomi.api.entities.ai.AbilityWrapperGoal;

public class ButoKaitenWrapperGoal extends AbilityWrapperGoal<MobEntity, ButoKaitenAbility> {

	private LivingEntity target;
	private double distance = 5;

	public ButoKaitenWrapperGoal(MobEntity entity) {
		super(entity, ButoKaitenAbility.INSTANCE);
	}

	@Override
	public boolean canUseWrapper() {
		if (GoalUtil.hasAliveTarget(this.entity)) {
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
		// Follows the target stored at the start, even if that target has moved out of the range
		// that canUseWrapper required.
		GoalUtil.lookAtEntity(this.entity, this.target);
	}

	@Override
	public void stopWrapper() {
	}

}
