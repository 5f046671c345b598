/*
 * Lets a mob use SpinningBarrelShotsAbility.INSTANCE when its living target is not outside a range
 * of 7. canUseWrapper saves the target for the other hooks. startWrapper and tickWrapper turn the
 * mob toward that saved target, so they must not run before the gate has succeeded.
 */
package net.talsario.cartaddon.entities.mobs.goals.abilities.twinbarrel;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.talsario.cartaddon.abilities.twinbarrel.SpinningBarrelShotsAbility;

import xyz.pixelatedw.mineminenomi.api.entities.GoalUtil;
import xyz.pixelatedw.mineminenomi.api.entities.ai.AbilityWrapperGoal;

public class SpinningBarrelShotsWrapperGoal extends AbilityWrapperGoal<MobEntity, SpinningBarrelShotsAbility>  {
	private LivingEntity target;
	/**
	 * Start range only; raising it lets the ability begin from farther away but leaves the running
	 * behaviour unchanged.
	 */
	private double distance = 7;
	
	public SpinningBarrelShotsWrapperGoal(MobEntity entity) {
		super(entity, SpinningBarrelShotsAbility.INSTANCE);	
	}
	
	@Override
	public boolean canUseWrapper() {		
		if(!GoalUtil.hasAliveTarget(this.entity)) 
			return false;
		this.target = entity.func_70638_az();
		// Negated outside-check: a target farther than 7 blocks the start, and anything GoalUtil
		// counts as inside allows it.
		return !GoalUtil.isOutsideDistance(this.entity, this.target, distance); 
	}

	@Override
	public boolean canContinueToUseWrapper() {
		// Never ends the goal on its own, so distance is not tested again after the start.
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
