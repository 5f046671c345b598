/*
 * Lets a mob use ComeAtMeAbility.INSTANCE whenever it has any living target, with no range limit.
 * canUseWrapper stores that target, and startWrapper and tickWrapper keep the mob looking at it.
 * Both hooks therefore depend on the gate having set the field.
 */
package net.talsario.cartaddon.entities.mobs.goals.abilities.whitebeard;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.talsario.cartaddon.abilities.whitebeard.ComeAtMeAbility;

import xyz.pixelatedw.mineminenomi.api.entities.GoalUtil;
import xyz.pixelatedw.mineminenomi.api.entities.ai.AbilityWrapperGoal;

public class ComeAtMeWrapperGoal extends AbilityWrapperGoal<MobEntity, ComeAtMeAbility>  {
	/**
	 * Set only by canUseWrapper and read by the look-at hooks.
	 */
	private LivingEntity target;
	
	public ComeAtMeWrapperGoal(MobEntity entity) {
		super(entity, ComeAtMeAbility.INSTANCE);	
	}
	
	@Override
	public boolean canUseWrapper() {		
		if(!GoalUtil.hasAliveTarget(this.entity)) 
			return false;
		this.target = entity.func_70638_az();
		// No distance test, so a living target at any range is enough to start.
		return true; 
	}

	@Override
	public boolean canContinueToUseWrapper() {
		// The goal never asks to stop by itself.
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
