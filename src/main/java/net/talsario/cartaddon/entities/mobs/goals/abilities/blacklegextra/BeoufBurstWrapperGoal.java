/*
 * Runs BeoufBurstAbility.INSTANCE when the mob has a live target not outside distance 10.0.
 * canUseWrapper stores the target and startWrapper turns the mob toward it once. Nothing here aims
 * again later or ends the goal on range.
 */
package net.talsario.cartaddon.entities.mobs.goals.abilities.blacklegextra;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.talsario.cartaddon.abilities.blacklegextra.BeoufBurstAbility;

import xyz.pixelatedw.mineminenomi.api.entities.GoalUtil;
import xyz.pixelatedw.mineminenomi.api.entities.ai.AbilityWrapperGoal;

public class BeoufBurstWrapperGoal extends AbilityWrapperGoal<MobEntity, BeoufBurstAbility> {

	private LivingEntity target;
	/**
	 * Start range only; because canContinueToUseWrapper does not recheck it, a target that moves
	 * past 10.0 after the start does not end the goal here.
	 */
	private double distance = 10.0D;

	public BeoufBurstWrapperGoal(MobEntity entity) {
		super(entity, BeoufBurstAbility.INSTANCE);
	}

	@Override
	public boolean canUseWrapper() {

		if (!GoalUtil.hasAliveTarget(this.entity)) {
			return false;
		}

		this.target = this.entity.func_70638_az();
		if (GoalUtil.isOutsideDistance(this.entity, this.target, this.distance)) {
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
		// Relies on the target set by canUseWrapper during the same activation.
		GoalUtil.lookAtEntity(this.entity, target);

	}

	@Override
	public void tickWrapper() {
		
		
	}

	@Override
	public void stopWrapper() {
		
	}

}
