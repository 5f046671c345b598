/*
 * Lets a mob use the reworked mizu shuryudan ability only on a living, visible target that lies
 * between 5 and 25 away. The mob turns toward the target once, at start, and the continue check
 * always returns true.
 */
package net.talsario.cartaddon.entities.mobs.goals.abilities.fishman;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.talsario.cartaddon.abilities.fishmankarateextra.ReworkedMizuShuryudanAbility;

import xyz.pixelatedw.mineminenomi.api.entities.GoalUtil;
import xyz.pixelatedw.mineminenomi.api.entities.ai.AbilityWrapperGoal;

public class ReworkedMizuShuryudanWrapperGoal extends AbilityWrapperGoal<MobEntity, ReworkedMizuShuryudanAbility> {
	private LivingEntity target;
	private double minDistance = 5.0D;
	private double maxDistance = 25.0D;

	public ReworkedMizuShuryudanWrapperGoal(MobEntity entity) {
		super(entity, ReworkedMizuShuryudanAbility.INSTANCE);
	}

	@Override
	public boolean canUseWrapper() {
		if (!GoalUtil.hasAliveTarget(this.entity))
			return false;

		this.target = this.entity.func_70638_az();

		// For example, a target 3 away fails here, one 30 away fails the next test, and one 12
		// away in sight passes all three.
		if (GoalUtil.isWithinDistance(this.entity, this.target, this.minDistance))
			return false;
		if (GoalUtil.isOutsideDistance(this.entity, this.target, this.maxDistance))
			return false;

		return GoalUtil.canSee(this.entity, this.target);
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
