/*
 * Lets a mob use VoidAscenderAbility against a living target within a middle-range limit.
 * canUseWrapper gets the target from func_70638_az, keeps it, and rejects it when it is out of
 * range. startWrapper and tickWrapper keep the mob facing the kept target, and continuing and
 * stopping add nothing.
 */
package net.talsario.cartaddon.entities.mobs.goals.abilities.greatblade;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.talsario.cartaddon.abilities.greatblade.VoidAscenderAbility;

import xyz.pixelatedw.mineminenomi.api.entities.GoalUtil;
import xyz.pixelatedw.mineminenomi.api.entities.ai.AbilityWrapperGoal;

public class VoidAscenderWrapperGoal extends AbilityWrapperGoal<MobEntity, VoidAscenderAbility> {

	private LivingEntity target;
	/**
	 * A target that GoalUtil.isOutsideDistance places beyond this value stops canUseWrapper from
	 * returning true.
	 */
	private double distance = 10;

	public VoidAscenderWrapperGoal(MobEntity entity) {
		super(entity, VoidAscenderAbility.INSTANCE);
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
		GoalUtil.lookAtEntity(this.entity, this.target);
	}

	@Override
	public void stopWrapper() {
	}

}
