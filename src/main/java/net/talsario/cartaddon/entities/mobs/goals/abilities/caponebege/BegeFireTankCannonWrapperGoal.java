/*
 * Lets a MobEntity use BegeFireTankCannonAbility when it has a live target within 40 units. Only
 * canUseWrapper has logic here. The start, tick and stop hooks are empty, so this class never
 * reads the target it stores and never turns the mob toward it.
 */
package net.talsario.cartaddon.entities.mobs.goals.abilities.caponebege;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.talsario.cartaddon.abilities.caponebege.BegeFireTankCannonAbility;

import xyz.pixelatedw.mineminenomi.api.entities.GoalUtil;
import xyz.pixelatedw.mineminenomi.api.entities.ai.AbilityWrapperGoal;

public class BegeFireTankCannonWrapperGoal extends AbilityWrapperGoal
<MobEntity, BegeFireTankCannonAbility> 
{
	private LivingEntity target;
	private float distance = 40F;

	public BegeFireTankCannonWrapperGoal(MobEntity entity) 
	{
		super(entity, BegeFireTankCannonAbility.INSTANCE);
	}
	
	@Override
	public boolean canUseWrapper()
	{
		if(!GoalUtil.hasAliveTarget(this.entity))
			return false;
		
		this.target = this.entity.func_70638_az();
		
		// A target 50 units away fails this check, while one 30 units away lets the goal start.
		if(GoalUtil.isOutsideDistance(this.entity, this.target, this.distance))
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

	}

	@Override
	public void stopWrapper() 
	{

	}
}
