/*
 * Lets a mob use HyakuhachiPoundHoAbility against a live target at any distance. The goal never
 * ends through its own continue check, and the mob faces the target cached at the start on every
 * tick.
 */
package net.talsario.cartaddon.entities.mobs.goals.abilities.santoryu;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.talsario.cartaddon.abilities.santoryu.HyakuhachiPoundHoAbility;

import xyz.pixelatedw.mineminenomi.api.entities.GoalUtil;
import xyz.pixelatedw.mineminenomi.api.entities.ai.AbilityWrapperGoal;

public class HyakuhachiPoundHoWrapperGoal extends AbilityWrapperGoal<MobEntity, HyakuhachiPoundHoAbility>
{

	private LivingEntity target;
	
	public HyakuhachiPoundHoWrapperGoal(MobEntity entity) {
		super(entity, HyakuhachiPoundHoAbility.INSTANCE);
	}

	@Override
	public boolean canUseWrapper()
	{
		if(!GoalUtil.hasAliveTarget(this.entity))
			return false;
		
		// The target is stored only after the alive check passes. No range test follows, so any
		// live target is accepted.
		this.target = this.entity.func_70638_az();
		
		return true;
	}

	@Override
	public boolean canContinueToUseWrapper() 
	{
		return true;
	}

	/**
	 * Empty, so the mob does not face the target until the first tick.
	 */
	@Override
	public void startWrapper() 
	{
		
	}

	@Override
	public void tickWrapper() 
	{
		// This depends on target having been set in canUseWrapper; tickWrapper never refreshes it.
		GoalUtil.lookAtEntity(this.entity, this.target);
	}

	@Override
	public void stopWrapper() 
	{
		
	}

}
