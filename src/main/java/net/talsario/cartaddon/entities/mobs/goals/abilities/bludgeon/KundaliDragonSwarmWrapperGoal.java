/*
 * Lets a MobEntity use KundaliDragonSwarmAbility only when it has an alive target within a fixed
 * range. canUseWrapper picks up the target from func_70638_az and tests the range, then
 * startWrapper and tickWrapper keep the mob facing that cached target for the whole use.
 */
package net.talsario.cartaddon.entities.mobs.goals.abilities.bludgeon;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.talsario.cartaddon.abilities.bludgeon.KundaliDragonSwarmAbility;

import xyz.pixelatedw.mineminenomi.api.entities.GoalUtil;
import xyz.pixelatedw.mineminenomi.api.entities.ai.AbilityWrapperGoal;

public class KundaliDragonSwarmWrapperGoal extends AbilityWrapperGoal<MobEntity, KundaliDragonSwarmAbility> {

	private LivingEntity target;
	/**
	 * Range for starting: with 8, a target at 10 fails canUseWrapper and one at 6 passes; checked
	 * only before start, not while running.
	 */
	private double distance = 8d; 

	public KundaliDragonSwarmWrapperGoal(MobEntity entity) {
		super(entity, KundaliDragonSwarmAbility.INSTANCE);
	}

	@Override
	public boolean canUseWrapper() {
		if(!GoalUtil.hasAliveTarget(this.entity)) {
			return false;
		}
		
		// Kept for startWrapper and tickWrapper, which have no other way to reach the target.
		this.target = this.entity.func_70638_az();
		
		if(GoalUtil.isOutsideDistance(this.entity, this.target, this.distance)) {
			return false;
		}
		
		return true;
	}

	@Override
	public boolean canContinueToUseWrapper() {
		return true;
	}

	@Override
	public void startWrapper() {
		// Faces the target at once so the first tick already aims at it.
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
