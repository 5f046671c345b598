package net.talsario.cartaddon.entities.mobs.goals.abilities.skyfolk;

import net.minecraft.entity.MobEntity;
import net.talsario.cartaddon.abilities.skyfolk.WarriorsSpiritAbility;

import xyz.pixelatedw.mineminenomi.api.entities.GoalUtil;
import xyz.pixelatedw.mineminenomi.api.entities.ai.AbilityWrapperGoal;

/**
 * Toggles the warrior's spirit buff while the mob has a live target; losing the target ends it.
 */
public class WarriorsSpiritWrapperGoal extends AbilityWrapperGoal<MobEntity, WarriorsSpiritAbility> {

	public WarriorsSpiritWrapperGoal(MobEntity entity) {
		super(entity, WarriorsSpiritAbility.INSTANCE);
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
