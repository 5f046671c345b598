/*
 * Runs CartAntiMannerKickCourseAbility.INSTANCE against a live target within 5.0, provided
 * func_190926_b() on the func_184614_ca() value is true. It then continues while the target stays
 * within twice that range. The target stored at the start links the start check to the continue
 * check.
 */
package net.talsario.cartaddon.entities.mobs.goals.abilities.blacklegextra;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.talsario.cartaddon.abilities.blacklegextra.CartAntiMannerKickCourseAbility;

import xyz.pixelatedw.mineminenomi.api.entities.GoalUtil;
import xyz.pixelatedw.mineminenomi.api.entities.ai.AbilityWrapperGoal;

public class CartAntiMannerKickCourseWrapperGoal extends AbilityWrapperGoal<MobEntity, CartAntiMannerKickCourseAbility>{

	/**
	 * Start range; continuing allows double, so a target that starts 4 away and backs off to 9
	 * keeps the goal running, while one at 11 ends it.
	 */
	private float distance = 5.0F;
	private LivingEntity target;

	public CartAntiMannerKickCourseWrapperGoal(MobEntity entity) {
		super(entity, CartAntiMannerKickCourseAbility.INSTANCE);
	}

	@Override
	public boolean canUseWrapper() {
		if (!GoalUtil.hasAliveTarget(this.entity))
			return false;
		
		// Whenever func_190926_b() returns false here, the goal is not started, however close the
		// target is.
		if (this.entity.func_184614_ca().func_190926_b() == false)
			return false;

		this.target = this.entity.func_70638_az();

		if (GoalUtil.isOutsideDistance(this.entity, this.target, this.distance))
		{
			return false;
		}

		return true;
	}

	@Override
	public boolean canContinueToUseWrapper() {
		// Reads the target stored by canUseWrapper; 5.0F times 2 gives a continue limit of 10.0F.
		return !GoalUtil.isOutsideDistance(this.entity, this.target, this.distance * 2);
	}

	@Override
	public void startWrapper()
	{
		
	}

	@Override
	public void tickWrapper() {
		
	}

	@Override
	public void stopWrapper() {
		
	}

}
