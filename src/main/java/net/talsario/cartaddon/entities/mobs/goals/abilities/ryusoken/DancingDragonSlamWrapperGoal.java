/*
 * Lets a mob use DancingDragonSlamAbility when GoalUtil finds a living target that
 * GoalUtil.isOutsideDistance does not place beyond 9.0. canUseWrapper caches the target,
 * startWrapper and tickWrapper keep the mob facing it, and stopWrapper does nothing.
 */
package net.talsario.cartaddon.entities.mobs.goals.abilities.ryusoken;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.talsario.cartaddon.abilities.ryusoken.DancingDragonSlamAbility;

import xyz.pixelatedw.mineminenomi.api.entities.GoalUtil;
import xyz.pixelatedw.mineminenomi.api.entities.ai.AbilityWrapperGoal;

public class DancingDragonSlamWrapperGoal extends AbilityWrapperGoal<MobEntity, DancingDragonSlamAbility>{

	private LivingEntity target;
	private double distance = 9.0D;
	
	public DancingDragonSlamWrapperGoal(MobEntity entity) 
	{
		super(entity, DancingDragonSlamAbility.INSTANCE);
	}

	@Override
	public boolean canUseWrapper() 
	{
		if(!GoalUtil.hasAliveTarget(this.entity)) {
			return false;
		} else {
			this.target = this.entity.func_70638_az();
		}
		
		// Two-step rejection: a missing or dead target fails above, and an out-of-range one fails
		// here; anything else passes.
		if (GoalUtil.isOutsideDistance(this.entity, this.target, this.distance)) {
			return false;
		}
		return true;
	}

	@Override
	public boolean canContinueToUseWrapper() 
	{	
		// Always true; this class never ends the goal after it starts.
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
