package net.talsario.cartaddon.entities.mobs.goals.abilities.electroextra;

import net.minecraft.entity.MobEntity;
import net.talsario.cartaddon.abilities.electroextra.CartSulongAbility;

import xyz.pixelatedw.mineminenomi.api.entities.GoalUtil;
import xyz.pixelatedw.mineminenomi.api.entities.ai.AbilityWrapperGoal;

/**
 * Takes the Sulong form while the mob has a live target; the form lasts as long as the ability
 * allows it.
 */
public class SulongWrapperGoal extends AbilityWrapperGoal<MobEntity, CartSulongAbility> {

	public SulongWrapperGoal(MobEntity entity) {
		super(entity, CartSulongAbility.INSTANCE);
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
