/*
 * Lets a mob use SantoryuOgiSanzenSekaiAbility while its live target stays close. The goal starts
 * within 6 and keeps running until the target is beyond 8. The mob faces the cached target on
 * every tick, with nothing done at start or stop.
 */
package net.talsario.cartaddon.entities.mobs.goals.abilities.santoryu;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.talsario.cartaddon.abilities.santoryu.SantoryuOgiSanzenSekaiAbility;

import xyz.pixelatedw.mineminenomi.api.entities.GoalUtil;
import xyz.pixelatedw.mineminenomi.api.entities.ai.AbilityWrapperGoal;

public class SantoryuOgiSanzenSekaiWrapperGoal extends AbilityWrapperGoal<MobEntity, SantoryuOgiSanzenSekaiAbility> {

	private LivingEntity target;
	private double distance = 6.0F;

	public SantoryuOgiSanzenSekaiWrapperGoal(MobEntity entity) {
		super(entity, SantoryuOgiSanzenSekaiAbility.INSTANCE);
	}

	@Override
	public boolean canUseWrapper() {
		if (!GoalUtil.hasAliveTarget(entity))
			return false;

		// The target is cached only after hasAliveTarget passes. Both the continue check and
		// tickWrapper read this same reference.
		target = entity.func_70638_az();

		return !GoalUtil.isOutsideDistance(entity, target, distance);
	}

	@Override
	public boolean canContinueToUseWrapper() {
		// The limit is 2 wider than the start range: a target backing from 6 to 7 keeps the goal
		// running, while 9 ends it.
		return !GoalUtil.isOutsideDistance(entity, target, distance + 2);
	}

	@Override
	public void startWrapper() {

	}

	/**
	 * The mob first turns toward the target here, because startWrapper is empty.
	 */
	@Override
	public void tickWrapper() {
		GoalUtil.lookAtEntity(entity, target);
	}

	@Override
	public void stopWrapper() {

	}

}
