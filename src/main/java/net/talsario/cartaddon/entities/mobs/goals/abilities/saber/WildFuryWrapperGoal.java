/*
 * Lets a mob use WildFuryAbility when its live target is within 5 of it. The mob faces that cached
 * target at the start and on every tick while the goal runs.
 */
package net.talsario.cartaddon.entities.mobs.goals.abilities.saber;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.talsario.cartaddon.abilities.saber.WildFuryAbility;

import xyz.pixelatedw.mineminenomi.api.entities.GoalUtil;
import xyz.pixelatedw.mineminenomi.api.entities.ai.AbilityWrapperGoal;

public class WildFuryWrapperGoal extends AbilityWrapperGoal<MobEntity, WildFuryAbility>
{

	private LivingEntity target;
	private double distance = 5.0F;
	
	public WildFuryWrapperGoal(MobEntity entity) {
		super(entity, WildFuryAbility.INSTANCE);
	}

	@Override
	public boolean canUseWrapper() 
	{
		if(!GoalUtil.hasAliveTarget(this.entity))
			return false;
		
		this.target = this.entity.func_70638_az();
		// The distance is measured from the mob to the target just stored. With distance 5, a
		// target 3 away passes and one 6 away fails.
		return !GoalUtil.isOutsideDistance(this.entity, this.target, distance);
	}
	
	@Override
	public boolean canContinueToUseWrapper()
	{
		return true;
	}
	
	@Override
	public void startWrapper() {
		// This relies on canUseWrapper having set target first, because startWrapper does not
		// fetch it itself.
		GoalUtil.lookAtEntity(this.entity, this.target);
	}

	@Override
	public void tickWrapper() {
		GoalUtil.lookAtEntity(this.entity, this.target);
	}
	
	@Override
	public void stopWrapper() { }

}
