/*
 * Drives the Indra ability as a mob goal limited to targets within 25 blocks, caching the target
 * when the start check passes, turning the mob toward it each tick and dropping it on stop.
 */
package net.talsario.cartaddon.entities.mobs.goals.abilities.soru;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.talsario.cartaddon.abilities.soru.cloud.IndraAbility;

import xyz.pixelatedw.mineminenomi.api.entities.GoalUtil;
import xyz.pixelatedw.mineminenomi.api.entities.ai.AbilityWrapperGoal;

public class IndraWrapperGoal extends AbilityWrapperGoal<MobEntity, IndraAbility> {

	private LivingEntity target;

	private final double distance = 25D;
	
	public IndraWrapperGoal(MobEntity entity) {
		super(entity, IndraAbility.INSTANCE);
	}

	@Override
	public boolean canUseWrapper() {
		if (!GoalUtil.hasAliveTarget(this.entity))
			return false;

		this.target = this.entity.func_70638_az();

		return !GoalUtil.isOutsideDistance(this.entity, this.target, this.distance);
	}

	@Override
	public boolean canContinueToUseWrapper() {
		// Ends the goal as soon as the cached target is null, dead, or farther than 25 blocks,
		// measured as squared distance against 625.
		return this.target != null && this.target.func_70089_S() && this.entity.func_70068_e(this.target) <= this.distance * this.distance;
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
		this.target = null;
	}

}
