/*
 * Activates DangiriganAbility.INSTANCE against a living target that GoalUtil does not report as
 * outside a range of 50. canUseWrapper caches the target. startWrapper and tickWrapper keep the
 * mob facing it, and they assume the gate has already filled the field.
 */
package net.talsario.cartaddon.entities.mobs.goals.abilities.twinbarrel;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.talsario.cartaddon.abilities.twinbarrel.DangiriganAbility;

import xyz.pixelatedw.mineminenomi.api.entities.GoalUtil;
import xyz.pixelatedw.mineminenomi.api.entities.ai.AbilityWrapperGoal;

public class DoubleShotsWrapperGoal extends AbilityWrapperGoal<MobEntity, DangiriganAbility>  {
	private LivingEntity target;
	/**
	 * Range for the start check only; once running, distance is not tested again.
	 */
	private double distance = 50;
	
	public DoubleShotsWrapperGoal(MobEntity entity) {
		super(entity, DangiriganAbility.INSTANCE);	
	}
	
	@Override
	public boolean canUseWrapper() {		
		if(!GoalUtil.hasAliveTarget(this.entity)) 
			return false;
		this.target = entity.func_70638_az();
		// Passes unless the target lies outside distance, so a target sitting exactly on the
		// boundary depends on GoalUtil's comparison.
		return !GoalUtil.isOutsideDistance(this.entity, this.target, distance); 
	}

	@Override
	public boolean canContinueToUseWrapper() {
		// Always true, so the cached target is followed even if it moves out of range.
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
