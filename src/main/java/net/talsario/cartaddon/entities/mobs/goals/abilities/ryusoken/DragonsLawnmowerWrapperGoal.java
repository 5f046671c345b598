/*
 * Lets a mob use DragonsLawnMowerAbility when GoalUtil finds a living target that
 * GoalUtil.isOutsideDistance does not place beyond 4.0. The target cached by canUseWrapper is
 * faced once in startWrapper and again on every tick; stopWrapper is empty.
 */
package net.talsario.cartaddon.entities.mobs.goals.abilities.ryusoken;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.talsario.cartaddon.abilities.ryusoken.DragonsLawnMowerAbility;

import xyz.pixelatedw.mineminenomi.api.entities.GoalUtil;
import xyz.pixelatedw.mineminenomi.api.entities.ai.AbilityWrapperGoal;

public class DragonsLawnmowerWrapperGoal extends AbilityWrapperGoal<MobEntity, DragonsLawnMowerAbility>{

	private LivingEntity target;
	/**
	 * Fixed at 4.0 for every canUseWrapper check.
	 */
	private double distance = 4.0D;
	
	public DragonsLawnmowerWrapperGoal(MobEntity entity) 
	{
		super(entity, DragonsLawnMowerAbility.INSTANCE);
	}

	@Override
	public boolean canUseWrapper() 
	{
		if(!GoalUtil.hasAliveTarget(this.entity)) {
			return false;
		} else {
			// Assigned only after the living check, so the stored entity is one that passed that
			// check when it was cached.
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
