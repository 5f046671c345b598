/*
 * Lets a mob use PenetratingClawsAbility whenever GoalUtil reports a living target, with no
 * distance check. canUseWrapper caches the target and tickWrapper turns the mob toward it;
 * startWrapper and stopWrapper are empty, so facing begins only with tickWrapper.
 */
package net.talsario.cartaddon.entities.mobs.goals.abilities.ryusoken;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.talsario.cartaddon.abilities.ryusoken.PenetratingClawsAbility;

import xyz.pixelatedw.mineminenomi.api.entities.GoalUtil;
import xyz.pixelatedw.mineminenomi.api.entities.ai.AbilityWrapperGoal;

public class PenetratingClawsWrapperGoal extends AbilityWrapperGoal<MobEntity, PenetratingClawsAbility>{

	/**
	 * Only canUseWrapper assigns it; it stays null until a check passes.
	 */
	private LivingEntity target;
	
	public PenetratingClawsWrapperGoal(MobEntity entity) 
	{
		super(entity, PenetratingClawsAbility.INSTANCE);
	}

	@Override
	public boolean canUseWrapper() 
	{
		if(!GoalUtil.hasAliveTarget(this.entity)) {
			return false;
		} else {
			this.target = this.entity.func_70638_az();
		}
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
