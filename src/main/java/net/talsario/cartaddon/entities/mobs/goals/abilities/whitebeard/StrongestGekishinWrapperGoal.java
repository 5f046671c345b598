/*
 * Lets a mob use StrongestGekishinAbility.INSTANCE on a living target that GoalUtil does not
 * report outside a range of 64. canUseWrapper saves the target for the other hooks. startWrapper
 * and tickWrapper keep the mob facing that saved target, so they rely on a prior successful gate.
 */
package net.talsario.cartaddon.entities.mobs.goals.abilities.whitebeard;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.talsario.cartaddon.abilities.whitebeard.StrongestGekishinAbility;

import xyz.pixelatedw.mineminenomi.api.entities.GoalUtil;
import xyz.pixelatedw.mineminenomi.api.entities.ai.AbilityWrapperGoal;

public class StrongestGekishinWrapperGoal extends AbilityWrapperGoal<MobEntity, StrongestGekishinAbility>  {
	private LivingEntity target;
	/**
	 * The largest start range among the goals here, at 64; it is tested only before the goal
	 * starts.
	 */
	private double distance = 64;
	
	public StrongestGekishinWrapperGoal(MobEntity entity) {
		super(entity, StrongestGekishinAbility.INSTANCE);	
	}
	
	@Override
	public boolean canUseWrapper() {		
		if(!GoalUtil.hasAliveTarget(this.entity)) 
			return false;
		this.target = entity.func_70638_az();
		// Negated outside-check, so a target exactly at the boundary depends on how GoalUtil
		// compares the distance.
		return !GoalUtil.isOutsideDistance(this.entity, this.target, distance); 
	}

	@Override
	public boolean canContinueToUseWrapper() {
		// No stop condition, so aiming continues even when the target later moves past 64.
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
