/*
 * Lets a mob use TremorCrushAbility.INSTANCE when its living target is not outside a range of 48.
 * canUseWrapper keeps the target. startWrapper and tickWrapper turn the mob toward it, and they
 * expect the gate to have run first.
 */
package net.talsario.cartaddon.entities.mobs.goals.abilities.whitebeard;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.talsario.cartaddon.abilities.whitebeard.TremorCrushAbility;

import xyz.pixelatedw.mineminenomi.api.entities.GoalUtil;
import xyz.pixelatedw.mineminenomi.api.entities.ai.AbilityWrapperGoal;

public class TremorCrushWrapperGoal extends AbilityWrapperGoal<MobEntity, TremorCrushAbility>  {
	private LivingEntity target;
	/**
	 * A range of 48 for the start check; distance is not tested again after the goal starts.
	 */
	private double distance = 48;
	
	public TremorCrushWrapperGoal(MobEntity entity) {
		super(entity, TremorCrushAbility.INSTANCE);	
	}
	
	@Override
	public boolean canUseWrapper() {		
		// Returns early, so the target field is updated only when a living target is present.
		if(!GoalUtil.hasAliveTarget(this.entity)) 
			return false;
		this.target = entity.func_70638_az();
		return !GoalUtil.isOutsideDistance(this.entity, this.target, distance); 
	}

	@Override
	public boolean canContinueToUseWrapper() {
		// Keeps running after the start regardless of where the target goes.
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
