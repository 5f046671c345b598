/*
 * Lets a mob use GazamiDoriAbility while its live target stays in range. The goal starts only
 * within 10 and keeps running until the target is beyond 12. The mob faces the cached target on
 * each tick.
 */
package net.talsario.cartaddon.entities.mobs.goals.abilities.santoryu;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.talsario.cartaddon.abilities.santoryu.GazamiDoriAbility;

import xyz.pixelatedw.mineminenomi.api.entities.GoalUtil;
import xyz.pixelatedw.mineminenomi.api.entities.ai.AbilityWrapperGoal;

public class GazamiDoriWrapperGoal extends AbilityWrapperGoal<MobEntity, GazamiDoriAbility>
{
	
	private LivingEntity target;
	private double distance = 10.0F;

	public GazamiDoriWrapperGoal(MobEntity entity) {
		super(entity, GazamiDoriAbility.INSTANCE);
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
		// The wider limit of 12 means a target that moves from 9 to 11 keeps the goal running,
		// while 13 ends it.
		return !GoalUtil.isOutsideDistance(this.entity, this.target, distance + 2);
	}

	/**
	 * Nothing is set up here, so the first facing happens in tickWrapper.
	 */
	@Override
	public void startWrapper()
	{

	}

	@Override
	public void tickWrapper()
	{
		// Facing uses the target cached in canUseWrapper, the same reference the continue check
		// measures.
		GoalUtil.lookAtEntity(this.entity, this.target);
	}

	@Override
	public void stopWrapper()
	{

	}

}
