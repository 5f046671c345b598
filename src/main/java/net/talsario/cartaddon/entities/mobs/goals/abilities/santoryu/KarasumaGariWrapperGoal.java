/*
 * Lets a mob use KarasumaGariAbility when its live target is within 15 of it. The mob faces that
 * cached target at the start and on every tick while the goal runs.
 */
package net.talsario.cartaddon.entities.mobs.goals.abilities.santoryu;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.talsario.cartaddon.abilities.santoryu.KarasumaGariAbility;

import xyz.pixelatedw.mineminenomi.api.entities.GoalUtil;
import xyz.pixelatedw.mineminenomi.api.entities.ai.AbilityWrapperGoal;

public class KarasumaGariWrapperGoal extends AbilityWrapperGoal<MobEntity, KarasumaGariAbility>
{

	private LivingEntity target;
	/**
	 * The 15.0F literal widens to 15.0. It limits only starting: a target 12 away passes and one
	 * 20 away fails.
	 */
	private double distance = 15.0F;

	public KarasumaGariWrapperGoal(MobEntity entity)
	{
		super(entity, KarasumaGariAbility.INSTANCE);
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
		// Always true, so the goal keeps running even if the target moves beyond 15 after the
		// start.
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
