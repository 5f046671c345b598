/*
 * Has a mob use the reworked samehada shotei ability against a living target within 3, keep using
 * it while the target stays within 6, and face that target every tick. canUseWrapper must store
 * the target before the continue check and tickWrapper read it.
 */
package net.talsario.cartaddon.entities.mobs.goals.abilities.fishman;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.talsario.cartaddon.abilities.fishmankarateextra.ReworkedSamehadaShoteiAbility;

import xyz.pixelatedw.mineminenomi.api.entities.GoalUtil;
import xyz.pixelatedw.mineminenomi.api.entities.ai.AbilityWrapperGoal;

public class ReworkedSamehadaShoteiWrapperGoal extends AbilityWrapperGoal<MobEntity, ReworkedSamehadaShoteiAbility> {
	private LivingEntity target;
	private double distance = 3.0D;

	public ReworkedSamehadaShoteiWrapperGoal(MobEntity entity) {
		super(entity, ReworkedSamehadaShoteiAbility.INSTANCE);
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
		// A target that steps back to 5 keeps the goal running but could not start it.
		return !GoalUtil.isOutsideDistance(this.entity, this.target, this.distance * 2.0D);
	}

	@Override
	public void startWrapper() {

	}

	@Override
	public void tickWrapper() {
		GoalUtil.lookAtEntity(this.entity, this.target);
	}

	@Override
	public void stopWrapper() {

	}

}
