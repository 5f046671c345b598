/*
 * Lets a mob trigger BackFlipAbility.INSTANCE when it has a living target within distance.
 * canUseWrapper caches that target in a field. The start, tick and stop hooks are empty, so this
 * goal never turns the mob toward the target while the ability runs.
 */
package net.talsario.cartaddon.entities.mobs.goals.abilities.twinbarrel;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.talsario.cartaddon.abilities.twinbarrel.BackFlipAbility;

import xyz.pixelatedw.mineminenomi.api.entities.GoalUtil;
import xyz.pixelatedw.mineminenomi.api.entities.ai.AbilityWrapperGoal;

public class BackFlipWrapperGoal extends AbilityWrapperGoal<MobEntity, BackFlipAbility>  {
	private LivingEntity target;
	/**
	 * Range given to GoalUtil.isWithinDistance; the gate passes only when that check holds for
	 * this value.
	 */
	private double distance = 10;
	
	public BackFlipWrapperGoal(MobEntity entity) {
		super(entity, BackFlipAbility.INSTANCE);	
	}
	
	@Override
	public boolean canUseWrapper() {		
		// Returns early so the target field is written only when a living target exists.
		if(!GoalUtil.hasAliveTarget(this.entity)) 
			return false;
		this.target = entity.func_70638_az();
		return GoalUtil.isWithinDistance(this.entity, this.target, distance); 
	}

	@Override
	public boolean canContinueToUseWrapper() {
		// Never asks to stop on its own; neither range nor target is checked again once running.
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
