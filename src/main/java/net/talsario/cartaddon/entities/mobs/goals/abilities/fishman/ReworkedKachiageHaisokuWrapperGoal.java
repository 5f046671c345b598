/*
 * Gates a mob's reworked kachiage haisoku ability on a living target within the 5 distance, then
 * keeps the goal alive while the target stays within twice that. canUseWrapper must run first,
 * since it sets the target the continue check measures; the other hooks do nothing.
 */
package net.talsario.cartaddon.entities.mobs.goals.abilities.fishman;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.talsario.cartaddon.abilities.fishmankarateextra.ReworkedKachiageHaisokuAbility;

import xyz.pixelatedw.mineminenomi.api.entities.GoalUtil;
import xyz.pixelatedw.mineminenomi.api.entities.ai.AbilityWrapperGoal;

public class ReworkedKachiageHaisokuWrapperGoal extends AbilityWrapperGoal<MobEntity, ReworkedKachiageHaisokuAbility> {
    private LivingEntity target;
	private double distance = 5.0D;

	public ReworkedKachiageHaisokuWrapperGoal(MobEntity entity) {
		super(entity, ReworkedKachiageHaisokuAbility.INSTANCE);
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
		// Doubling gives slack: with distance 5, a target that backs off to 8 keeps the goal
		// going, though it could not have started it.
		return !GoalUtil.isOutsideDistance(this.entity, this.target, this.distance * 2.0D);
	}

	@Override
	public void startWrapper() {

	}

	@Override
	public void tickWrapper() {

	}

	@Override
	public void stopWrapper() {

	}

}
