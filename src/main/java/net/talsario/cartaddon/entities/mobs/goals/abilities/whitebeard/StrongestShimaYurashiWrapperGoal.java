/*
 * Lets a mob use StrongestShimaYurashiAbility.INSTANCE against a living target that GoalUtil does
 * not report beyond a range of 15. canUseWrapper caches the target in a field. startWrapper and
 * tickWrapper aim at that field, so they depend on the gate having succeeded first.
 */
package net.talsario.cartaddon.entities.mobs.goals.abilities.whitebeard;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.talsario.cartaddon.abilities.whitebeard.StrongestShimaYurashiAbility;

import xyz.pixelatedw.mineminenomi.api.entities.GoalUtil;
import xyz.pixelatedw.mineminenomi.api.entities.ai.AbilityWrapperGoal;

public class StrongestShimaYurashiWrapperGoal extends AbilityWrapperGoal<MobEntity, StrongestShimaYurashiAbility>  {
	private LivingEntity target;
	/**
	 * A medium range of 15, checked only before the start; raising it lets the ability begin from
	 * farther away.
	 */
	private double distance = 15;
	
	public StrongestShimaYurashiWrapperGoal(MobEntity entity) {
		super(entity, StrongestShimaYurashiAbility.INSTANCE);	
	}
	
	@Override
	public boolean canUseWrapper() {		
		if(!GoalUtil.hasAliveTarget(this.entity)) 
			return false;
		this.target = entity.func_70638_az();
		// Passes unless GoalUtil reports the target as outside 15.
		return !GoalUtil.isOutsideDistance(this.entity, this.target, distance); 
	}

	@Override
	public boolean canContinueToUseWrapper() {
		// Always true, so the cached target is followed after it leaves range.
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
	public void stopWrapper() {
	}	
}
