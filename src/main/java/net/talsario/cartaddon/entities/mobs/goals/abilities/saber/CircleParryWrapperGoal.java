/*
 * Makes a mob use CircleParryAbility against its live target at any distance, since no range is
 * checked. It turns the mob to face that target when the goal starts and again on every tick.
 */
package net.talsario.cartaddon.entities.mobs.goals.abilities.saber;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.talsario.cartaddon.abilities.saber.CircleParryAbility;

import xyz.pixelatedw.mineminenomi.api.entities.GoalUtil;
import xyz.pixelatedw.mineminenomi.api.entities.ai.AbilityWrapperGoal;

public class CircleParryWrapperGoal extends AbilityWrapperGoal<MobEntity, CircleParryAbility>
{

	private LivingEntity target;
	
	public CircleParryWrapperGoal(MobEntity entity)
	{
		super(entity, CircleParryAbility.INSTANCE);
	}

	@Override
	public boolean canUseWrapper() 
	{
		if(!GoalUtil.hasAliveTarget(this.entity))
			return false;
		
		// The target is cached here so that startWrapper and tickWrapper can face it.
		// canUseWrapper must run before them, or target is still null.
		this.target = this.entity.func_70638_az();
		return true;
	}
	
	@Override
	public boolean canContinueToUseWrapper()
	{
		// This check never asks to stop, so the mob keeps facing the target cached at start until
		// canUseWrapper runs again.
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
	public void stopWrapper() { }

}
