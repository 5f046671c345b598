/*
 * Lets a mob use ButoAbility when a living target is within the same close limit as the Buto
 * Kaiten goal. canUseWrapper gets the target, keeps it, and rejects it when it is out of range.
 * startWrapper and tickWrapper keep the mob facing it, and no cleanup happens on stop.
 */
package net.talsario.cartaddon.entities.mobs.goals.abilities.hasshoken;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.talsario.cartaddon.abilities.hasshoken.ButoAbility;

import xyz.pixelatedw.mineminenomi.api.entities.GoalUtil;
import xyz.pixelatedw.mineminenomi.api.entities.ai.AbilityWrapperGoal;

public class ButoWrapperGoal extends AbilityWrapperGoal<MobEntity, ButoAbility> {

	private LivingEntity target;
	private double distance = 5;

	public ButoWrapperGoal(MobEntity entity) {
		super(entity, ButoAbility.INSTANCE);
	}

	@Override
	public boolean canUseWrapper() {
		if (GoalUtil.hasAliveTarget(this.entity)) {
			this.target = this.entity.func_70638_az();
		} else {
			return false;
		}
		if (GoalUtil.isOutsideDistance(this.entity, this.target, this.distance)) {
			// If the target is out of range, the goal is refused, but the target field still holds
			// that target.
			return false;
		}
		return true;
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
