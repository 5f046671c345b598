package net.talsario.cartaddon.entities.mobs.goals.abilities.fishman;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;

import xyz.pixelatedw.mineminenomi.abilities.fishmankarate.UchimizuAbility;
import xyz.pixelatedw.mineminenomi.api.entities.GoalUtil;
import xyz.pixelatedw.mineminenomi.api.entities.ai.AbilityWrapperGoal;

/**
 * Throws Uchimizu water drops at a live target up to 20 blocks away, facing it.
 */
public class ReworkedUchimizuWrapperGoal extends AbilityWrapperGoal<MobEntity, UchimizuAbility> {
	private LivingEntity target;
	private double distance = 20;

	public ReworkedUchimizuWrapperGoal(MobEntity entity) {
		super(entity, UchimizuAbility.INSTANCE);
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
