/*
 * Lets a mob use ThousandSlicesAbility against a living target within a close limit. canUseWrapper
 * keeps the target and then applies the range test, so start and tick can turn the mob toward it.
 * Nothing here ends the goal early or clears the target when it stops.
 */
package net.talsario.cartaddon.entities.mobs.goals.abilities.greatblade;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.talsario.cartaddon.abilities.greatblade.ThousandSlicesAbility;

import xyz.pixelatedw.mineminenomi.api.entities.GoalUtil;
import xyz.pixelatedw.mineminenomi.api.entities.ai.AbilityWrapperGoal;

public class ThousandSlicesWrapperGoal extends AbilityWrapperGoal<MobEntity, ThousandSlicesAbility> {

	private LivingEntity target;
	private double distance = 4;

	public ThousandSlicesWrapperGoal(MobEntity entity) {
		super(entity, ThousandSlicesAbility.INSTANCE);
	}

	@Override
	public boolean canUseWrapper() {
		if (GoalUtil.hasAliveTarget(this.entity)) {
			this.target = this.entity.func_70638_az();
		} else {
			return false;
		}
		// This check runs only after target is set, because the early return above handles the
		// case where there is no target.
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
