/*
 * Wraps the heavenly bon bon ability as a mob AI goal with a 25-block reach: it starts only when
 * the mob has a living target within that distance, keeps facing it each tick, and ends once the
 * target dies or leaves range.
 */
package net.talsario.cartaddon.entities.mobs.goals.abilities.soru;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.talsario.cartaddon.abilities.soru.sun.HeavenlyBonBonAbility;

import xyz.pixelatedw.mineminenomi.api.entities.GoalUtil;
import xyz.pixelatedw.mineminenomi.api.entities.ai.AbilityWrapperGoal;

public class HeavenlyBonBonWrapperGoal extends AbilityWrapperGoal<MobEntity, HeavenlyBonBonAbility> {

	private LivingEntity target;

	private final double distance = 25D;
	
	public HeavenlyBonBonWrapperGoal(MobEntity entity) {
		super(entity, HeavenlyBonBonAbility.INSTANCE);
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
		// Compares squared distance with 25 * 25 = 625 to avoid a square root; a target 20 blocks
		// away gives 400, so the goal keeps running.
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
