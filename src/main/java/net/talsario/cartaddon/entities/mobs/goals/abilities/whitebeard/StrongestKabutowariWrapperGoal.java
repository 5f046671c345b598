/*
 * Lets a mob use StrongestKabutowariAbility.INSTANCE when its living target is not outside a range
 * of 8. canUseWrapper stores the target. startWrapper and tickWrapper turn the mob toward it every
 * tick, and both read a field that only a passing gate has set.
 */
package net.talsario.cartaddon.entities.mobs.goals.abilities.whitebeard;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.talsario.cartaddon.abilities.whitebeard.StrongestKabutowariAbility;

import xyz.pixelatedw.mineminenomi.api.entities.GoalUtil;
import xyz.pixelatedw.mineminenomi.api.entities.ai.AbilityWrapperGoal;

public class StrongestKabutowariWrapperGoal extends AbilityWrapperGoal<MobEntity, StrongestKabutowariAbility>  {
	private LivingEntity target;
	/**
	 * A close range of 8 used only for the start check.
	 */
	private double distance = 8;
	
	public StrongestKabutowariWrapperGoal(MobEntity entity) {
		super(entity, StrongestKabutowariAbility.INSTANCE);	
	}
	
	@Override
	public boolean canUseWrapper() {		
		// Exits before the target is read, so the field keeps its previous value when no living
		// target exists.
		if(!GoalUtil.hasAliveTarget(this.entity)) 
			return false;
		this.target = entity.func_70638_az();
		return !GoalUtil.isOutsideDistance(this.entity, this.target, distance); 
	}

	@Override
	public boolean canContinueToUseWrapper() {
		// Never ends the goal on its own, even if the target moves beyond 8.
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
