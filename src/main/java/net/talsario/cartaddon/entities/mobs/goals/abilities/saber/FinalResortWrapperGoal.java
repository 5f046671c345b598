/*
 * Lets a mob use FinalResortAbility when its live target is within 10 of it. The mob faces that
 * target at the start and on every tick, using the target cached when the goal was chosen.
 */
package net.talsario.cartaddon.entities.mobs.goals.abilities.saber;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.talsario.cartaddon.abilities.saber.FinalResortAbility;

import xyz.pixelatedw.mineminenomi.api.entities.GoalUtil;
import xyz.pixelatedw.mineminenomi.api.entities.ai.AbilityWrapperGoal;

public class FinalResortWrapperGoal extends AbilityWrapperGoal<MobEntity, FinalResortAbility>
{

	private LivingEntity target;
	private double distance = 10.0F;
	
	public FinalResortWrapperGoal(MobEntity entity) {
		super(entity, FinalResortAbility.INSTANCE);
	}

	@Override
	public boolean canUseWrapper() 
	{
		if(!GoalUtil.hasAliveTarget(this.entity))
			return false;
		
		this.target = this.entity.func_70638_az();
		// With distance 10, a target 8 away lets the goal start, and one 12 away stops it from
		// starting.
		return !GoalUtil.isOutsideDistance(this.entity, this.target, distance);
	}
	
	@Override
	public boolean canContinueToUseWrapper()
	{
		// Returns true unconditionally, so leaving the 10 range after the start does not end the
		// goal here.
		return true;
	}
	
	@Override
	public void startWrapper() {
		GoalUtil.lookAtEntity(this.entity, this.target);
	}

	@Override
	public void tickWrapper() {
		GoalUtil.lookAtEntity(this.entity, this.target);
	}
	
	@Override
	public void stopWrapper() { }

}
