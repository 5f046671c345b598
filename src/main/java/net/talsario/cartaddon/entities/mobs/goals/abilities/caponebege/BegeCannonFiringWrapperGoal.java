/*
 * Lets a MobEntity use BegeCannonFiringAbility when GoalUtil.hasAliveTarget passes and the target
 * is within 40 units, then keeps the mob facing it. canUseWrapper stores the result of
 * func_70638_az in target, and startWrapper and tickWrapper read that field, so they depend on
 * canUseWrapper having succeeded first.
 */
package net.talsario.cartaddon.entities.mobs.goals.abilities.caponebege;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.talsario.cartaddon.abilities.caponebege.BegeCannonFiringAbility;

import xyz.pixelatedw.mineminenomi.api.entities.GoalUtil;
import xyz.pixelatedw.mineminenomi.api.entities.ai.AbilityWrapperGoal;

public class BegeCannonFiringWrapperGoal extends AbilityWrapperGoal
<MobEntity, BegeCannonFiringAbility> 
{
	private LivingEntity target;
	/**
	 * Range limit for canUseWrapper: a target 30 units away passes, and one 50 units away is
	 * refused.
	 */
	private float distance = 40F;

	public BegeCannonFiringWrapperGoal(MobEntity entity) 
	{
		super(entity, BegeCannonFiringAbility.INSTANCE);
	}
	
	@Override
	public boolean canUseWrapper()
	{
		if(!GoalUtil.hasAliveTarget(this.entity))
			return false;
		
		this.target = this.entity.func_70638_az();
		
		if(GoalUtil.isOutsideDistance(this.entity, this.target, this.distance))
			return false;
		
		return true;
	}

	@Override
	public boolean canContinueToUseWrapper()
	{
		// Once the goal is running, this does not check the target or the distance again.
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
		GoalUtil.lookAtEntity(this.entity, this.target);
	}

	@Override
	public void stopWrapper() 
	{

	}

}
