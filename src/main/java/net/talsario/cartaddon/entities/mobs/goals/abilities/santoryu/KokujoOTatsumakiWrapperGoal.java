/*
 * Lets a mob use KokujoOTatsumakiAbility at close range. The goal starts within 4.5 of a live
 * target and keeps running until the target is beyond 6.5. The mob faces that cached target on
 * every tick.
 */
package net.talsario.cartaddon.entities.mobs.goals.abilities.santoryu;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.talsario.cartaddon.abilities.santoryu.KokujoOTatsumakiAbility;

import xyz.pixelatedw.mineminenomi.api.entities.GoalUtil;
import xyz.pixelatedw.mineminenomi.api.entities.ai.AbilityWrapperGoal;

public class KokujoOTatsumakiWrapperGoal extends AbilityWrapperGoal<MobEntity, KokujoOTatsumakiAbility>
{

	private LivingEntity target;
	/**
	 * This is a double literal, not a float. The continue check adds 2, giving 6.5.
	 */
	private double distance = 4.5;
	
	public KokujoOTatsumakiWrapperGoal(MobEntity entity) {
		super(entity, KokujoOTatsumakiAbility.INSTANCE);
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
		// With a start range of 4.5, a target stepping back to 6 keeps the goal running, and one
		// at 7 ends it. The 2-wide margin stops the goal from flickering at the edge.
		return !GoalUtil.isOutsideDistance(this.entity, this.target, this.distance + 2);
	}

	@Override
	public void startWrapper() 
	{
		
	}

	/**
	 * The only facing happens here, because startWrapper is empty.
	 */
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
