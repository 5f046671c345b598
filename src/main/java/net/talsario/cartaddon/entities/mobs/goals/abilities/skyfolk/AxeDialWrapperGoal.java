/*
 * Wraps the axe dial ability as a mob AI goal: it can start whenever the mob has a living target,
 * caches that target, and turns the mob to look at it on start and on every tick.
 */
package net.talsario.cartaddon.entities.mobs.goals.abilities.skyfolk;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.talsario.cartaddon.abilities.skyfolk.AxeDialAbility;

import xyz.pixelatedw.mineminenomi.api.entities.GoalUtil;
import xyz.pixelatedw.mineminenomi.api.entities.ai.AbilityWrapperGoal;

public class AxeDialWrapperGoal extends AbilityWrapperGoal<MobEntity, AxeDialAbility> {

	private LivingEntity target;

	public AxeDialWrapperGoal(MobEntity entity) {
		super(entity, AxeDialAbility.INSTANCE);
	}

	@Override
	public boolean canUseWrapper() {
		if (!GoalUtil.hasAliveTarget(this.entity)) {
			return false;
		}

		// The cached target is read by start and tick; stopWrapper leaves it set, so it is only
		// replaced here.
		this.target = this.entity.func_70638_az();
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
