/*
 * Lets a mob use RyuNoIbukiAbility when GoalUtil finds a living target that
 * GoalUtil.isOutsideDistance does not place beyond 9.0. The target cached in canUseWrapper is
 * faced once in startWrapper and again on every tickWrapper call; stopWrapper is empty.
 */
package net.talsario.cartaddon.entities.mobs.goals.abilities.ryusoken;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.talsario.cartaddon.abilities.ryusoken.RyuNoIbukiAbility;

import xyz.pixelatedw.mineminenomi.api.entities.GoalUtil;
import xyz.pixelatedw.mineminenomi.api.entities.ai.AbilityWrapperGoal;

public class RyuNoIbukiWrapperGoal extends AbilityWrapperGoal<MobEntity, RyuNoIbukiAbility>{

	private LivingEntity target;
	/**
	 * Fixed threshold of 9.0, used by every canUseWrapper check.
	 */
	private double distance = 9.0D;
	
	public RyuNoIbukiWrapperGoal(MobEntity entity) 
	{
		super(entity, RyuNoIbukiAbility.INSTANCE);
	}
	
	@Override
	public boolean canUseWrapper() 
	{
		if (!GoalUtil.hasAliveTarget(this.entity)) {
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
		// Always true, so this class adds no stop condition.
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
