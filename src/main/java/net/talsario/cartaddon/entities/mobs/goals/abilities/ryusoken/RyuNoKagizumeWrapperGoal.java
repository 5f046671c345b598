/*
 * Lets a mob use RyuNoKagizumeAbility whenever GoalUtil reports a living target, with no range
 * check. canUseWrapper caches the target and tickWrapper turns the mob toward it; startWrapper and
 * stopWrapper do nothing.
 */
package net.talsario.cartaddon.entities.mobs.goals.abilities.ryusoken;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.talsario.cartaddon.abilities.ryusoken.RyuNoKagizumeAbility;

import xyz.pixelatedw.mineminenomi.api.entities.GoalUtil;
import xyz.pixelatedw.mineminenomi.api.entities.ai.AbilityWrapperGoal;

public class RyuNoKagizumeWrapperGoal extends AbilityWrapperGoal<MobEntity, RyuNoKagizumeAbility>{

	/**
	 * Null until canUseWrapper first passes; afterwards it holds the last entity cached there.
	 */
	private LivingEntity target;
	
	public RyuNoKagizumeWrapperGoal(MobEntity entity) {
		super(entity, RyuNoKagizumeAbility.INSTANCE);
	}

	@Override
	public boolean canUseWrapper() {
		if (!GoalUtil.hasAliveTarget(this.entity)) {
			return false;
		} else {
			this.target = this.entity.func_70638_az();
		}

		return true;
	}
	
	@Override
	public boolean canContinueToUseWrapper() {
		return true;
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
