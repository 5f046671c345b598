/*
 * Runs CartExtraHachisAbility.INSTANCE when the mob has a live target not outside distance 10.0.
 * canUseWrapper stores the target and startWrapper turns the mob toward it once. Range is not
 * rechecked after the start.
 */
package net.talsario.cartaddon.entities.mobs.goals.abilities.blacklegextra;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.talsario.cartaddon.abilities.blacklegextra.CartExtraHachisAbility;

import xyz.pixelatedw.mineminenomi.api.entities.GoalUtil;
import xyz.pixelatedw.mineminenomi.api.entities.ai.AbilityWrapperGoal;

public class CartExtraHachisWrapperGoal extends AbilityWrapperGoal<MobEntity, CartExtraHachisAbility> {

	private LivingEntity target;
	/**
	 * Checked only in canUseWrapper, so a target that moves beyond 10.0 afterwards does not end
	 * the goal here.
	 */
	private double distance = 10.0D;

	public CartExtraHachisWrapperGoal(MobEntity entity) {
		super(entity, CartExtraHachisAbility.INSTANCE);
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
		// Uses the target just stored by canUseWrapper.
		GoalUtil.lookAtEntity(this.entity, target);
	}

	@Override
	public void tickWrapper() {
		
	}

	@Override
	public void stopWrapper() {
		
	}

}
