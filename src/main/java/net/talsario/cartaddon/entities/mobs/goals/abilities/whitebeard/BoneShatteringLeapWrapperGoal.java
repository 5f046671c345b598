/*
 * Lets a mob use BoneShatteringLeapAbility.INSTANCE against a living target that GoalUtil does not
 * report beyond a range of 9. canUseWrapper keeps the target in a field. startWrapper and
 * tickWrapper read that field to face the target, so the gate must have passed before them.
 */
package net.talsario.cartaddon.entities.mobs.goals.abilities.whitebeard;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.talsario.cartaddon.abilities.whitebeard.BoneShatteringLeapAbility;

import xyz.pixelatedw.mineminenomi.api.entities.GoalUtil;
import xyz.pixelatedw.mineminenomi.api.entities.ai.AbilityWrapperGoal;

public class BoneShatteringLeapWrapperGoal extends AbilityWrapperGoal<MobEntity, BoneShatteringLeapAbility>  {
	private LivingEntity target;
	/**
	 * Used only by the start check; the mob is not stopped if the target moves past 9 afterwards.
	 */
	private double distance = 9;
	
	public BoneShatteringLeapWrapperGoal(MobEntity entity) {
		super(entity, BoneShatteringLeapAbility.INSTANCE);	
	}
	
	@Override
	public boolean canUseWrapper() {		
		// Bails out before the target is read, so the field is not replaced when no living target
		// exists.
		if(!GoalUtil.hasAliveTarget(this.entity)) 
			return false;
		this.target = entity.func_70638_az();
		return !GoalUtil.isOutsideDistance(this.entity, this.target, distance); 
	}

	@Override
	public boolean canContinueToUseWrapper() {
		// Always true, so facing continues on the target cached at the start.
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
