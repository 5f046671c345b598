/*
 * Lets a mob use JumpShotsAbility.INSTANCE on a living target that is not outside distance.
 * canUseWrapper records the target. startWrapper and tickWrapper read the recorded target to keep
 * the mob looking at it, which works only after a successful gate has set it.
 */
package net.talsario.cartaddon.entities.mobs.goals.abilities.twinbarrel;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.talsario.cartaddon.abilities.twinbarrel.JumpShotsAbility;

import xyz.pixelatedw.mineminenomi.api.entities.GoalUtil;
import xyz.pixelatedw.mineminenomi.api.entities.ai.AbilityWrapperGoal;

public class JumpShotsWrapperGoal extends AbilityWrapperGoal<MobEntity, JumpShotsAbility>  {
	private LivingEntity target;
	/**
	 * A small cut-off of 5, so the mob must be close to its target before the ability can start.
	 */
	private double distance = 5;
	
	public JumpShotsWrapperGoal(MobEntity entity) {
		super(entity, JumpShotsAbility.INSTANCE);	
	}
	
	@Override
	public boolean canUseWrapper() {		
		// Checked first, so the target field is written only when a living target exists.
		if(!GoalUtil.hasAliveTarget(this.entity)) 
			return false;
		this.target = entity.func_70638_az();
		return !GoalUtil.isOutsideDistance(this.entity, this.target, distance); 
	}

	@Override
	public boolean canContinueToUseWrapper() {
		// No stop test, so a target that escapes past 5 after the start does not end the goal.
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
