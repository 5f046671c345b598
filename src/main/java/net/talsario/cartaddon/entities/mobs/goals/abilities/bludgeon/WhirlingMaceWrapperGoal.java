/*
 * Lets a MobEntity use WhirlingMaceAbility only at close range to an alive target. canUseWrapper
 * reads the target from func_70638_az and rejects it when beyond the range, after which
 * startWrapper and tickWrapper turn the mob toward that cached target for the whole use.
 */
package net.talsario.cartaddon.entities.mobs.goals.abilities.bludgeon;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.talsario.cartaddon.abilities.bludgeon.WhirlingMaceAbility;

import xyz.pixelatedw.mineminenomi.api.entities.GoalUtil;
import xyz.pixelatedw.mineminenomi.api.entities.ai.AbilityWrapperGoal;

public class WhirlingMaceWrapperGoal extends AbilityWrapperGoal<MobEntity, WhirlingMaceAbility> {

	private LivingEntity target;
	/**
	 * Reach of 5: a target at 8 blocks the start, one at 4 allows it; not rechecked once running.
	 */
	private double distance = 5d; 

	public WhirlingMaceWrapperGoal(MobEntity entity) {
		super(entity, WhirlingMaceAbility.INSTANCE);
	}

	@Override
	public boolean canUseWrapper() {
		if(!GoalUtil.hasAliveTarget(this.entity)) {
			return false;
		}
		
		// Needed before the range test below, which measures against it.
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
		// Aims at the target straight away rather than waiting for the first tick.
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
