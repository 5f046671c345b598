/*
 * Lets a mob use SpiderLilySliceAbility when its live target is within 5 of it. The mob faces the
 * target cached in canUseWrapper when the goal starts and on every tick.
 */
package net.talsario.cartaddon.entities.mobs.goals.abilities.saber;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.talsario.cartaddon.abilities.saber.SpiderLilySliceAbility;

import xyz.pixelatedw.mineminenomi.api.entities.GoalUtil;
import xyz.pixelatedw.mineminenomi.api.entities.ai.AbilityWrapperGoal;

public class SpiderLilySliceWrapperGoal extends AbilityWrapperGoal<MobEntity, SpiderLilySliceAbility> 
{

	private LivingEntity target;
	/**
	 * This is the start range only. A target 4 away passes, one 7 away fails, and nothing rechecks
	 * the range once the goal runs.
	 */
	private double distance = 5.0F;
	
	public SpiderLilySliceWrapperGoal(MobEntity entity) {
		super(entity, SpiderLilySliceAbility.INSTANCE);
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
		return true;
	}
	
	@Override
	public void startWrapper() {
		GoalUtil.lookAtEntity(this.entity, this.target);
	}

	@Override
	public void tickWrapper() {
		// The mob faces the target each tick because canContinueToUseWrapper never ends the goal,
		// so facing continues for as long as the goal runs.
		GoalUtil.lookAtEntity(this.entity, this.target);
	}
	
	@Override
	public void stopWrapper() { }

}
