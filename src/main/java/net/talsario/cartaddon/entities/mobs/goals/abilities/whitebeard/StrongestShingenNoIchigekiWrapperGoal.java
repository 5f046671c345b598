/*
 * Lets a mob use StrongestShingenNoIchigekiAbility.INSTANCE whenever it has a living target, at
 * any distance. canUseWrapper records the target. startWrapper and tickWrapper keep the mob
 * looking at the recorded target, so those hooks rely on the gate having filled it.
 */
package net.talsario.cartaddon.entities.mobs.goals.abilities.whitebeard;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.talsario.cartaddon.abilities.whitebeard.StrongestShingenNoIchigekiAbility;

import xyz.pixelatedw.mineminenomi.api.entities.GoalUtil;
import xyz.pixelatedw.mineminenomi.api.entities.ai.AbilityWrapperGoal;

public class StrongestShingenNoIchigekiWrapperGoal extends AbilityWrapperGoal<MobEntity, StrongestShingenNoIchigekiAbility>  {
	/**
	 * Written by canUseWrapper and read by startWrapper and tickWrapper.
	 */
	private LivingEntity target;
	
	public StrongestShingenNoIchigekiWrapperGoal(MobEntity entity) {
		super(entity, StrongestShingenNoIchigekiAbility.INSTANCE);	
	}
	
	@Override
	public boolean canUseWrapper() {		
		if(!GoalUtil.hasAliveTarget(this.entity)) 
			return false;
		this.target = entity.func_70638_az();
		// No range check, so having a living target is the only condition to start.
		return true; 
	}

	@Override
	public boolean canContinueToUseWrapper() {
		// Never asks to stop; the target is not re-validated while the goal runs.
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
