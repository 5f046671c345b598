/*
 * Lets a MobEntity use BlinkAbility whenever it has a live target, at any distance. canUseWrapper
 * records the result of func_70638_az in target. tickWrapper then keeps the mob facing that stored
 * target on each tick, and startWrapper and stopWrapper do nothing.
 */
package net.talsario.cartaddon.entities.mobs.goals.abilities.dagger;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.talsario.cartaddon.abilities.dagger.BlinkAbility;

import xyz.pixelatedw.mineminenomi.api.entities.GoalUtil;
import xyz.pixelatedw.mineminenomi.api.entities.ai.AbilityWrapperGoal;

public class BlinkWrapperGoal extends AbilityWrapperGoal
<MobEntity, BlinkAbility> 
{
	private LivingEntity target;
	
	public BlinkWrapperGoal(MobEntity entity) 
	{
		super(entity, BlinkAbility.INSTANCE);
	}

	@Override
	public boolean canUseWrapper()
	{
		if(!GoalUtil.hasAliveTarget(this.entity))
			return false;
		
		// The field is written only after the alive check succeeds, so tickWrapper sees the latest
		// accepted target.
		this.target = this.entity.func_70638_az();
		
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
	}

	@Override
	public void stopWrapper() 
	{

	}
}
