/*
 * Lets a mob use MukiryuMukirikugiAbility whenever it has a living target, at any range.
 * canUseWrapper keeps the target, and only tickWrapper turns the mob toward it, because
 * startWrapper is empty. Continuing and stopping add no conditions or cleanup.
 */
package net.talsario.cartaddon.entities.mobs.goals.abilities.hasshoken;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.talsario.cartaddon.abilities.hasshoken.MukiryuMukirikugiAbility;

import xyz.pixelatedw.mineminenomi.api.entities.GoalUtil;
import xyz.pixelatedw.mineminenomi.api.entities.ai.AbilityWrapperGoal;

public class MukiryuMukirikugiWrapperGoal extends AbilityWrapperGoal<MobEntity, MukiryuMukirikugiAbility> {

	private LivingEntity target;

	public MukiryuMukirikugiWrapperGoal(MobEntity entity) {
		super(entity, MukiryuMukirikugiAbility.INSTANCE);
	}

	@Override
	public boolean canUseWrapper() {
		if (GoalUtil.hasAliveTarget(this.entity)) {
			this.target = this.entity.func_70638_az();
		} else {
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
	}

	@Override
	public void tickWrapper() {
		// This is the only facing call in this goal, so the mob first turns on the first tick and
		// not when the goal starts.
		GoalUtil.lookAtEntity(this.entity, this.target);
	}

	@Override
	public void stopWrapper() {
	}

}
