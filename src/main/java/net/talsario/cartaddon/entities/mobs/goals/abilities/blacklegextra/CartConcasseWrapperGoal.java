/*
 * Runs CartConcasseAbility.INSTANCE only at mid range: the target must be alive, pass
 * GoalUtil.canSee, not be within 4.0 and not be outside 10.0. The start check stores the target,
 * and startWrapper turns the mob toward it. Continuing is unconditional.
 */
package net.talsario.cartaddon.entities.mobs.goals.abilities.blacklegextra;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.talsario.cartaddon.abilities.blacklegextra.CartConcasseAbility;

import xyz.pixelatedw.mineminenomi.api.entities.GoalUtil;
import xyz.pixelatedw.mineminenomi.api.entities.ai.AbilityWrapperGoal;

public class CartConcasseWrapperGoal extends AbilityWrapperGoal<MobEntity, CartConcasseAbility> {

	private LivingEntity target;
	/**
	 * Lower bound of the band; with maxDistance at 10.0, a target 7 away qualifies, while one 3
	 * away is too close.
	 */
	private double minDistance = 4.0D;
	private double maxDistance = 10.0D;

	public CartConcasseWrapperGoal(MobEntity entity) {
		super(entity, CartConcasseAbility.INSTANCE);
	}

	@Override
	public boolean canUseWrapper() {
		if (!GoalUtil.hasAliveTarget(this.entity)) {
			return false;
		}

		this.target = this.entity.func_70638_az();
		// Visibility is tested before either range check, so an unseen target is rejected whatever
		// its distance.
		if (!GoalUtil.canSee(this.entity, this.target)) {
			return false;
		}

		if (GoalUtil.isWithinDistance(this.entity, this.target, this.minDistance)) {
			return false;
		}

		if (GoalUtil.isOutsideDistance(this.entity, this.target, this.maxDistance)) {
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
		GoalUtil.lookAtEntity(this.entity, this.target);

	}

	@Override
	public void tickWrapper() {
		
	}

	@Override
	public void stopWrapper() {
		
	}

}
