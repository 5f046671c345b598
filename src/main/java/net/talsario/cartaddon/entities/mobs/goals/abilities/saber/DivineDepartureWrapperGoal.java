/*
 * Lets a mob use NewDivineDepartureAbility when its live target is within 100 of it. The mob faces
 * that target when the goal starts and on every tick after.
 */
package net.talsario.cartaddon.entities.mobs.goals.abilities.saber;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.talsario.cartaddon.abilities.saber.NewDivineDepartureAbility;

import xyz.pixelatedw.mineminenomi.api.entities.GoalUtil;
import xyz.pixelatedw.mineminenomi.api.entities.ai.AbilityWrapperGoal;

public class DivineDepartureWrapperGoal extends AbilityWrapperGoal<MobEntity, NewDivineDepartureAbility>
{

	private LivingEntity target;
	/**
	 * The range is checked only in canUseWrapper, so the target may move beyond 100 while the goal
	 * keeps running, since canContinueToUseWrapper always returns true.
	 */
	private double distance = 100.0F;
	
	public DivineDepartureWrapperGoal(MobEntity entity) {
		super(entity, NewDivineDepartureAbility.INSTANCE);
	}

	@Override
	public boolean canUseWrapper() 
	{
		if(!GoalUtil.hasAliveTarget(this.entity))
			return false;
		
		// The target is stored only after hasAliveTarget passes. startWrapper and tickWrapper then
		// reuse this reference without checking it again.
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
		GoalUtil.lookAtEntity(this.entity, this.target);
	}
	
	@Override
	public void stopWrapper() { }

}
