/*
 * Lets a mob use HollowRequitalAbility whenever it has a living target, at any range, because this
 * goal does no distance check. canUseWrapper keeps the target from func_70638_az. startWrapper and
 * tickWrapper keep the mob looking at that target.
 */
package net.talsario.cartaddon.entities.mobs.goals.abilities.greatblade;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.talsario.cartaddon.abilities.greatblade.HollowRequitalAbility;

import xyz.pixelatedw.mineminenomi.api.entities.GoalUtil;
import xyz.pixelatedw.mineminenomi.api.entities.ai.AbilityWrapperGoal;

public class HollowRequitalWrapperGoal extends AbilityWrapperGoal<MobEntity, HollowRequitalAbility> {

	private LivingEntity target;

	public HollowRequitalWrapperGoal(MobEntity entity) {
		super(entity, HollowRequitalAbility.INSTANCE);
	}

	@Override
	public boolean canUseWrapper() {
		if (GoalUtil.hasAliveTarget(this.entity)) {
			this.target = this.entity.func_70638_az();
		} else {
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
		// Depends on canUseWrapper having run first, because that is the only place where target
		// is assigned.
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
