/*
 * Adds an ability wrapper goal that has one condition, checked both to start and to keep running:
 * the mob has a live target. Its start, tick and stop hooks are empty, so any work when the goal
 * runs is left to the base AbilityWrapperGoal.
 */
package net.talsario.cartaddon.entities.mobs.goals.abilities;

import net.minecraft.entity.MobEntity;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.entities.GoalUtil;
import xyz.pixelatedw.mineminenomi.api.entities.ai.AbilityWrapperGoal;

/**
 * Uses the ability while the mob has a live target; losing the target ends the goal.
 */
public class AliveTargetWrapperGoal<A extends IAbility> extends AbilityWrapperGoal<MobEntity, A> {

	/**
	 * The core picks which ability the base class wraps; no distance or range check is added here.
	 */
	public AliveTargetWrapperGoal(MobEntity entity, AbilityCore<?> core) {
		super(entity, core);
	}

	@Override
	public boolean canUseWrapper() {
		return GoalUtil.hasAliveTarget(this.entity);
	}

	@Override
	public boolean canContinueToUseWrapper() {
		return GoalUtil.hasAliveTarget(this.entity);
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
