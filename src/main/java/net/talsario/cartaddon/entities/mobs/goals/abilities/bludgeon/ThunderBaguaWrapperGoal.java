/*
 * Lets a MobEntity use ThunderBaguaAbility against an alive target within a wide range.
 * canUseWrapper fetches the target via func_70638_az and rejects it when outside the range;
 * startWrapper and tickWrapper then keep the mob looking at that cached target until the base goal
 * ends the use.
 */
package net.talsario.cartaddon.entities.mobs.goals.abilities.bludgeon;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.talsario.cartaddon.abilities.bludgeon.ThunderBaguaAbility;

import xyz.pixelatedw.mineminenomi.api.entities.GoalUtil;
import xyz.pixelatedw.mineminenomi.api.entities.ai.AbilityWrapperGoal;

public class ThunderBaguaWrapperGoal extends AbilityWrapperGoal<MobEntity, ThunderBaguaAbility> {

	private LivingEntity target;
	/**
	 * Wide range of 25: a target at 30 fails the check, one at 20 passes. Only tested before
	 * starting.
	 */
	private double distance = 25d; 

	public ThunderBaguaWrapperGoal(MobEntity entity) {
		super(entity, ThunderBaguaAbility.INSTANCE);
	}

	@Override
	public boolean canUseWrapper() {
		if(!GoalUtil.hasAliveTarget(this.entity)) {
			return false;
		}
		
		// Read once and held, so the look calls below follow this target even if the mob later
		// retargets.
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
		// Faces the target immediately at start, before the first tick.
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
