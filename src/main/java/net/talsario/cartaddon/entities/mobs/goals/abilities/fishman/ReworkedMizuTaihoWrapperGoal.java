package net.talsario.cartaddon.entities.mobs.goals.abilities.fishman;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.talsario.cartaddon.abilities.fishmankarateextra.ReworkedMizuTaihoAbility;

import xyz.pixelatedw.mineminenomi.api.entities.GoalUtil;
import xyz.pixelatedw.mineminenomi.api.entities.ai.AbilityWrapperGoal;

/**
 * Fires the reworked water cannon at a live target up to 20 blocks away, facing it while charging.
 */
public class ReworkedMizuTaihoWrapperGoal extends AbilityWrapperGoal<MobEntity, ReworkedMizuTaihoAbility> {
	private LivingEntity target;
	private double distance = 20;

	public ReworkedMizuTaihoWrapperGoal(MobEntity entity) {
		super(entity, ReworkedMizuTaihoAbility.INSTANCE);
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
