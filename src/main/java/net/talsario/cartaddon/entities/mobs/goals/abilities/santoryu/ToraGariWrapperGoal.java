/*
 * Lets a mob use ToraGariAbility only when its live target is within 2.5 of it. The mob faces that
 * cached target when the goal starts and on every tick.
 */
package net.talsario.cartaddon.entities.mobs.goals.abilities.santoryu;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.talsario.cartaddon.abilities.santoryu.ToraGariAbility;

import xyz.pixelatedw.mineminenomi.api.entities.GoalUtil;
import xyz.pixelatedw.mineminenomi.api.entities.ai.AbilityWrapperGoal;

public class ToraGariWrapperGoal extends AbilityWrapperGoal<MobEntity, ToraGariAbility>
{

	private LivingEntity target;
	/**
	 * The float literal widens to 2.5, the tightest start range in this file. A target 2 away
	 * passes, and one 3 away fails.
	 */
	private double distance = 2.5F;

	public ToraGariWrapperGoal(MobEntity entity)
	{
		super(entity, ToraGariAbility.INSTANCE);
	}

	@Override
	public boolean canUseWrapper()
	{
		if(!GoalUtil.hasAliveTarget(this.entity))
			return false;
		
		this.target = this.entity.func_70638_az();
		return !GoalUtil.isOutsideDistance(this.entity, this.target, distance);
	}

	@Override
	public boolean canContinueToUseWrapper()
	{
		// Always true, so a target that steps beyond 2.5 after the start does not end the goal
		// here.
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
