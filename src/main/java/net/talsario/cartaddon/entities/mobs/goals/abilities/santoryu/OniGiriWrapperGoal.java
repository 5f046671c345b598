/*
 * Lets a mob use OniGiriAbility when its live target is within 10 of it. The mob faces that target
 * when the goal starts and on every tick, using the reference cached in canUseWrapper.
 */
package net.talsario.cartaddon.entities.mobs.goals.abilities.santoryu;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.talsario.cartaddon.abilities.santoryu.OniGiriAbility;

import xyz.pixelatedw.mineminenomi.api.entities.GoalUtil;
import xyz.pixelatedw.mineminenomi.api.entities.ai.AbilityWrapperGoal;

public class OniGiriWrapperGoal extends AbilityWrapperGoal<MobEntity, OniGiriAbility>
{

	private LivingEntity target;
	private double distance = 10.0F;

	public OniGiriWrapperGoal(MobEntity entity)
	{
		super(entity, OniGiriAbility.INSTANCE);
	}

	@Override
	public boolean canUseWrapper()
	{
		if(!GoalUtil.hasAliveTarget(this.entity))
			return false;
		
		this.target = this.entity.func_70638_az();
		// With distance 10, a target 7 away lets the goal start, and one 11 away blocks it.
		return !GoalUtil.isOutsideDistance(this.entity, this.target, distance);
	}

	@Override
	public boolean canContinueToUseWrapper()
	{
		// Never ends the goal, so range is not rechecked after the start and the mob keeps facing
		// the cached target.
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
