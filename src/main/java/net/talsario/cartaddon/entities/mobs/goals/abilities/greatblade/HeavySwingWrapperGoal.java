/*
 * Lets a mob use HeavySwingAbility only when a living target is within a short limit.
 * canUseWrapper reads the target through func_70638_az, keeps it, and rejects it when
 * GoalUtil.isOutsideDistance reports it beyond the limit. startWrapper and tickWrapper turn the
 * mob toward the kept target, and canContinueToUseWrapper adds no condition.
 */
package net.talsario.cartaddon.entities.mobs.goals.abilities.greatblade;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.talsario.cartaddon.abilities.greatblade.HeavySwingAbility;

import xyz.pixelatedw.mineminenomi.api.entities.GoalUtil;
import xyz.pixelatedw.mineminenomi.api.entities.ai.AbilityWrapperGoal;

public class HeavySwingWrapperGoal extends AbilityWrapperGoal<MobEntity, HeavySwingAbility> {

	private LivingEntity target;
	private double distance = 3;

	public HeavySwingWrapperGoal(MobEntity entity) {
		super(entity, HeavySwingAbility.INSTANCE);
	}

	@Override
	public boolean canUseWrapper() {
		if (GoalUtil.hasAliveTarget(this.entity)) {
			this.target = this.entity.func_70638_az();
		} else {
			return false;
		}
		if (GoalUtil.isOutsideDistance(this.entity, this.target, this.distance)) {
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
		// Faces the target kept by canUseWrapper instead of reading it again, so a later change of
		// target is not followed here.
		GoalUtil.lookAtEntity(this.entity, this.target);
	}

	@Override
	public void stopWrapper() {
	}

}
