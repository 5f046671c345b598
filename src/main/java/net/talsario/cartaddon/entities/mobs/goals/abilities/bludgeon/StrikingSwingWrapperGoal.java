/*
 * Lets a MobEntity use StrikingSwingAbility only when an alive target is close. canUseWrapper
 * takes the target from func_70638_az and rejects it if it lies beyond the range, then
 * startWrapper and every tickWrapper call turn the mob toward that same cached target.
 */
package net.talsario.cartaddon.entities.mobs.goals.abilities.bludgeon;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.talsario.cartaddon.abilities.bludgeon.StrikingSwingAbility;

import xyz.pixelatedw.mineminenomi.api.entities.GoalUtil;
import xyz.pixelatedw.mineminenomi.api.entities.ai.AbilityWrapperGoal;

public class StrikingSwingWrapperGoal extends AbilityWrapperGoal<MobEntity, StrikingSwingAbility> {

	private LivingEntity target;
	/**
	 * Short reach of 5: a target at 7 blocks the start, one at 3 lets it through; range is not
	 * rechecked during use.
	 */
	private double distance = 5d; 

	public StrikingSwingWrapperGoal(MobEntity entity) {
		super(entity, StrikingSwingAbility.INSTANCE);
	}

	@Override
	public boolean canUseWrapper() {
		if(!GoalUtil.hasAliveTarget(this.entity)) {
			return false;
		}
		
		// Must be set before the range test, which measures against it.
		this.target = this.entity.func_70638_az();
		
		if(GoalUtil.isOutsideDistance(this.entity, this.target, this.distance)) {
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
		// Turns toward the target on the first step rather than waiting for a tick.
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
