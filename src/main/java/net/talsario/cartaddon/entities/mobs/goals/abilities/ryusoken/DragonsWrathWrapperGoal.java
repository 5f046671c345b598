/*
 * Lets a mob use DragonsWrathAbility when GoalUtil finds a living target that
 * GoalUtil.isOutsideDistance does not place beyond 15.0. canUseWrapper caches the target, and
 * startWrapper plus each tickWrapper call turn the mob toward it; stopWrapper does nothing.
 */
package net.talsario.cartaddon.entities.mobs.goals.abilities.ryusoken;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.talsario.cartaddon.abilities.ryusoken.DragonsWrathAbility;

import xyz.pixelatedw.mineminenomi.api.entities.GoalUtil;
import xyz.pixelatedw.mineminenomi.api.entities.ai.AbilityWrapperGoal;

public class DragonsWrathWrapperGoal extends AbilityWrapperGoal<MobEntity, DragonsWrathAbility>{

	private LivingEntity target;
	/**
	 * Never reassigned; each start check compares against 15.0.
	 */
	private double distance = 15.0D;
	
	public DragonsWrathWrapperGoal(MobEntity entity) 
	{
		super(entity, DragonsWrathAbility.INSTANCE);
	}

	@Override
	public boolean canUseWrapper() 
	{
		if(!GoalUtil.hasAliveTarget(this.entity)) {
			return false;
		} else {
			this.target = this.entity.func_70638_az();
		}
		
		if (GoalUtil.isOutsideDistance(this.entity, this.target, this.distance)) {
			return false;
		}
		
		return true;
	}

	@Override
	public boolean canContinueToUseWrapper() 
	{
		// Always true; leaving range after starting does not end the goal from this class.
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
