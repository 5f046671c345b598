/*
 * Fires DangiriganAbility.INSTANCE at a living target that GoalUtil does not place outside a range
 * of 50. The target found in canUseWrapper is kept in a field. startWrapper and tickWrapper aim
 * the mob at that field, so those hooks depend on the gate having run and succeeded.
 */
package net.talsario.cartaddon.entities.mobs.goals.abilities.twinbarrel;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.talsario.cartaddon.abilities.twinbarrel.DangiriganAbility;

import xyz.pixelatedw.mineminenomi.api.entities.GoalUtil;
import xyz.pixelatedw.mineminenomi.api.entities.ai.AbilityWrapperGoal;

public class DangiriganWrapperGoal extends AbilityWrapperGoal<MobEntity, DangiriganAbility>  {
	private LivingEntity target;
	/**
	 * Tested only when the goal starts; the goal stays active if the target later moves beyond
	 * this range.
	 */
	private double distance = 50;
	
	public DangiriganWrapperGoal(MobEntity entity) {
		super(entity, DangiriganAbility.INSTANCE);	
	}
	
	@Override
	public boolean canUseWrapper() {		
		if(!GoalUtil.hasAliveTarget(this.entity)) 
			return false;
		this.target = entity.func_70638_az();
		return !GoalUtil.isOutsideDistance(this.entity, this.target, distance); 
	}

	@Override
	public boolean canContinueToUseWrapper() {
		// Has no stop condition of its own, so aiming repeats every tick until the goal ends.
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
