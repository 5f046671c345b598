package net.talsario.cartaddon.entities.mobs.goals.abilities.electroextra;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.talsario.cartaddon.abilities.electroextra.CartEleclawAbility;

import xyz.pixelatedw.mineminenomi.api.entities.GoalUtil;
import xyz.pixelatedw.mineminenomi.api.entities.ai.AbilityWrapperGoal;

/**
 * Charges the claws with electricity once the target is within punching range (4 blocks).
 */
public class EleclawWrapperGoal extends AbilityWrapperGoal<MobEntity, CartEleclawAbility> {
	private LivingEntity target;
	private double distance = 4;

	public EleclawWrapperGoal(MobEntity entity) {
		super(entity, CartEleclawAbility.INSTANCE);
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
