/*
 * Lets a MobEntity that GoalUtil.canMove accepts use BegeCastleImpactAbility on a live target
 * between 4 and 40 units away. canUseWrapper fills target, and startWrapper turns the mob toward
 * it once. tickWrapper is empty, so the mob is not re-aimed while the goal runs.
 */
package net.talsario.cartaddon.entities.mobs.goals.abilities.caponebege;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.talsario.cartaddon.abilities.caponebege.BegeCastleImpactAbility;

import xyz.pixelatedw.mineminenomi.api.entities.GoalUtil;
import xyz.pixelatedw.mineminenomi.api.entities.ai.AbilityWrapperGoal;

public class BegeCastleImpactWrapperGoal extends AbilityWrapperGoal<MobEntity, BegeCastleImpactAbility> 
{
	private LivingEntity target;

	/**
	 * These form a band: a target 3 units away is too close and is refused, one 20 units away
	 * passes, and one 45 units away is too far.
	 */
	private double minDistance = 4F;
	private double maxDistance = 40F;

	public BegeCastleImpactWrapperGoal(MobEntity entity) 
	{
		super(entity, BegeCastleImpactAbility.INSTANCE);
	}
	
	@Override
	public boolean canUseWrapper() 
	{
		if(!GoalUtil.hasAliveTarget(this.entity))
			return false;
		
		if(!GoalUtil.canMove(this.entity))
			return false;

		// This runs only after both early checks pass; if either fails, target keeps whatever
		// value it held before.
		this.target = this.entity.func_70638_az();
		
		if(GoalUtil.isWithinDistance(this.entity, this.target, this.minDistance))
			return false;
		
		if(GoalUtil.isOutsideDistance(this.entity, this.target, this.maxDistance))
			return false;
		
		return true;
	}

	@Override
	public boolean canContinueToUseWrapper() 
	{
		return true;
	}
	
	@Override
	public void startWrapper() 
	{
		GoalUtil.lookAtEntity(this.entity, this.target);
	}

	@Override
	public void tickWrapper() 
	{
		
	}
	
	@Override
	public void stopWrapper() 
	{
		
	}
}
