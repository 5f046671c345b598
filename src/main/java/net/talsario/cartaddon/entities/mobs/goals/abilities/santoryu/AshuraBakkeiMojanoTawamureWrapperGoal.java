/*
 * Lets a mob use AshuraBakkeiMojanoTawamureAbility while its live target stays close. The goal
 * starts within 5 and keeps running until the target is beyond 7. The mob turns to face the target
 * only in tickWrapper, using the target cached in canUseWrapper.
 */
package net.talsario.cartaddon.entities.mobs.goals.abilities.santoryu;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.talsario.cartaddon.abilities.santoryu.AshuraBakkeiMojanoTawamureAbility;

import xyz.pixelatedw.mineminenomi.api.entities.GoalUtil;
import xyz.pixelatedw.mineminenomi.api.entities.ai.AbilityWrapperGoal;

public class AshuraBakkeiMojanoTawamureWrapperGoal extends AbilityWrapperGoal<MobEntity,AshuraBakkeiMojanoTawamureAbility>
{

	private LivingEntity target;
	/**
	 * The start range. The continue check adds 2, so a target that drifts from 5 to 6 does not end
	 * the goal, but one at 8 does.
	 */
	private double distance = 5;
	
	public AshuraBakkeiMojanoTawamureWrapperGoal(MobEntity entity) {
		super(entity, AshuraBakkeiMojanoTawamureAbility.INSTANCE);
	}

	@Override
	public boolean canUseWrapper() 
	{
		if (!GoalUtil.hasAliveTarget(entity))
			return false;
		
		this.target = this.entity.func_70638_az();
		
		return !GoalUtil.isOutsideDistance(this.entity, this.target, this.distance);
	}

	@Override
	public boolean canContinueToUseWrapper() 
	{
		// The 2-wide margin over the start range keeps the goal from stopping and restarting each
		// time the target hovers near 5.
		return !GoalUtil.isOutsideDistance(this.entity, this.target, this.distance + 2);
	}

	/**
	 * Empty, so the mob does not face the target at the start; tickWrapper does the facing.
	 */
	@Override
	public void startWrapper() 
	{
		
	}

	@Override
	public void tickWrapper() 
	{
		// This uses the target cached at start, which is also the one the continue check measures
		// against.
		GoalUtil.lookAtEntity(this.entity, this.target);
	}

	@Override
	public void stopWrapper() 
	{
		
	}

}
