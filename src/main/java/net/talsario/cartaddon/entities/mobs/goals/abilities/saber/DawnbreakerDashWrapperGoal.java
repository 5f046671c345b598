/*
 * Lets a mob use DawnbreakerDashAbility only when its live target is within 25 of it. The mob
 * turns to face that target once, when the goal starts.
 */
package net.talsario.cartaddon.entities.mobs.goals.abilities.saber;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.talsario.cartaddon.abilities.saber.DawnbreakerDashAbility;

import xyz.pixelatedw.mineminenomi.api.entities.GoalUtil;
import xyz.pixelatedw.mineminenomi.api.entities.ai.AbilityWrapperGoal;

public class DawnbreakerDashWrapperGoal extends AbilityWrapperGoal<MobEntity, DawnbreakerDashAbility>
{

	private LivingEntity target;
	/**
	 * The float literal widens to the double 25.0. The range is tested only when deciding to
	 * start, because canContinueToUseWrapper always returns true.
	 */
	private double distance = 25.0F;
	
	public DawnbreakerDashWrapperGoal(MobEntity entity) {
		super(entity, DawnbreakerDashAbility.INSTANCE);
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
	public void tickWrapper() { }
	
	@Override
	public void stopWrapper() { }

}
