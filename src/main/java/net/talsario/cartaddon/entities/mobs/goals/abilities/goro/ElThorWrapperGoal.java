/*
 * Lets a mob use EnelElThorAbility.INSTANCE at a live target within 64 that passes
 * func_233570_aj_. Every tick it then faces that target and sets the ability's target position
 * from it. tickWrapper depends on canUseWrapper having stored the target first.
 */
package net.talsario.cartaddon.entities.mobs.goals.abilities.goro;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.talsario.cartaddon.abilities.enel.EnelElThorAbility;

import xyz.pixelatedw.mineminenomi.api.entities.GoalUtil;
import xyz.pixelatedw.mineminenomi.api.entities.ai.AbilityWrapperGoal;

public class ElThorWrapperGoal extends AbilityWrapperGoal<MobEntity, EnelElThorAbility>
{
	private LivingEntity target;
	/**
	 * Longest range in these goals: a target 50 away still passes.
	 */
	private float distance = 64;

	public ElThorWrapperGoal(MobEntity entity) 
	{
		super(entity, EnelElThorAbility.INSTANCE);
	}

	@Override
	public boolean canUseWrapper() 
	{
		if (!GoalUtil.hasAliveTarget(this.entity))
			return false;
		this.target = this.entity.func_70638_az();
		if(GoalUtil.isOutsideDistance(this.entity, this.target, this.distance))
			return false;
		// A target in range is still refused when func_233570_aj_ returns false for it.
		if(!target.func_233570_aj_())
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
	}

	@Override
	public void tickWrapper() 
	{
		GoalUtil.lookAtEntity(this.entity, this.target);
		// Refreshed each tick from the stored target rather than fixed once at start.
		this.getAbility().setTargetPos(this.target.func_213303_ch());
	}

	@Override
	public void stopWrapper()
	{
	}
	
}
