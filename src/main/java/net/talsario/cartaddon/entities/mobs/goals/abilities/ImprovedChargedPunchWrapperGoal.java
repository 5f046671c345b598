/*
 * Lets a MobEntity use ImprovedChargedPunchAbility.INSTANCE only against a live target that is not
 * outside distance 3.0. canUseWrapper does all the checking and stores the target; once started,
 * this wrapper sets no condition for continuing.
 */
package net.talsario.cartaddon.entities.mobs.goals.abilities;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.talsario.cartaddon.abilities.generic.ImprovedChargedPunchAbility;

import xyz.pixelatedw.mineminenomi.api.entities.GoalUtil;
import xyz.pixelatedw.mineminenomi.api.entities.ai.AbilityWrapperGoal;

public class ImprovedChargedPunchWrapperGoal extends AbilityWrapperGoal<MobEntity, ImprovedChargedPunchAbility> {

	private LivingEntity target;
	/**
	 * Start range given to GoalUtil.isOutsideDistance; a target farther than this keeps the goal
	 * from starting.
	 */
	private float distance = 3.0f;

	public ImprovedChargedPunchWrapperGoal(MobEntity entity) {
		super(entity, ImprovedChargedPunchAbility.INSTANCE);
	}

	@Override
	public boolean canUseWrapper() {
		if (!GoalUtil.hasAliveTarget(this.entity)) {
			return false;
		}
		// Read only after hasAliveTarget passes, so the distance check gets a target that was just
		// validated.
		this.target = this.entity.func_70638_az();
		if (GoalUtil.isOutsideDistance(this.entity, this.target, this.distance)) {
			return false;
		}

		return true;
	}

	@Override
	public boolean canContinueToUseWrapper() {
		// Nothing is rechecked here, so a target that moves away after the start does not end the
		// goal through this wrapper.
		return true;
	}

	@Override
	public void startWrapper() {
		
		
	}

	@Override
	public void tickWrapper() {

		
		
	}

	@Override
	public void stopWrapper() {
		
	}

}
