/*
 * Lets a MobEntity use BackstabAbility whenever GoalUtil.hasAliveTarget passes, with no range
 * check. canUseWrapper saves the result of func_70638_az in target. tickWrapper turns the mob
 * toward target on each tick, and startWrapper is empty, so the mob only starts facing the target
 * on the first tick.
 */
package net.talsario.cartaddon.entities.mobs.goals.abilities.dagger;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.talsario.cartaddon.abilities.dagger.BackstabAbility;

import xyz.pixelatedw.mineminenomi.api.entities.GoalUtil;
import xyz.pixelatedw.mineminenomi.api.entities.ai.AbilityWrapperGoal;

public class BackstabWrapperGoal extends AbilityWrapperGoal
<MobEntity, BackstabAbility> 
{
	private LivingEntity target;
	
	public BackstabWrapperGoal(MobEntity entity) 
	{
		super(entity, BackstabAbility.INSTANCE);

	}

	@Override
	public boolean canUseWrapper()
	{
		if(!GoalUtil.hasAliveTarget(this.entity))
			return false;
		
		this.target = this.entity.func_70638_az();
		
		return true;
	}

	@Override
	public boolean canContinueToUseWrapper()
	{
		// This override adds no stop condition of its own.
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
	}

	@Override
	public void stopWrapper() 
	{

	}
}
