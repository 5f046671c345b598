/*
 * Lets a mob use the Cart electrical missile ability only when it has a living target within the 5
 * distance. canUseWrapper stores that target and makes the decision. The continue check never ends
 * the goal, and the start, tick and stop hooks do nothing.
 */
package net.talsario.cartaddon.entities.mobs.goals.abilities.electroextra;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.talsario.cartaddon.abilities.electroextra.CartElectricalMissileAbility;

import xyz.pixelatedw.mineminenomi.api.entities.GoalUtil;
import xyz.pixelatedw.mineminenomi.api.entities.ai.AbilityWrapperGoal;

public class ElectricalMissileWrapperGoal extends AbilityWrapperGoal<MobEntity, CartElectricalMissileAbility>   {

	private LivingEntity target;
	/**
	 * Start radius passed to GoalUtil.isOutsideDistance; a target 4 away qualifies, one 6 away
	 * does not.
	 */
	private float distance = 5;
	
	public ElectricalMissileWrapperGoal(MobEntity entity) {
		super(entity, CartElectricalMissileAbility.INSTANCE);
	}

	@Override
	public boolean canUseWrapper() {
		if(!GoalUtil.hasAliveTarget(this.entity)) return false;
		
		this.target = this.entity.func_70638_az();
		
		return !GoalUtil.isOutsideDistance(this.entity, this.target, distance);
	}

	@Override
	public boolean canContinueToUseWrapper() {
		return true;
	}

	@Override
	public void startWrapper() {
		
	}

	@Override
	public void tickWrapper() {
		
	}

	@Override
	public void stopWrapper() {
		
	}

}
