/*
 * Runs CartDiableJambeAbility.INSTANCE whenever the mob has a live target, with no range or
 * visibility test, and turns the mob toward the stored target on every tick. Once started, this
 * wrapper sets no condition for continuing.
 */
package net.talsario.cartaddon.entities.mobs.goals.abilities.blacklegextra;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.talsario.cartaddon.abilities.blacklegextra.CartDiableJambeAbility;

import xyz.pixelatedw.mineminenomi.api.entities.GoalUtil;
import xyz.pixelatedw.mineminenomi.api.entities.ai.AbilityWrapperGoal;

public class CartDiableJambeWrapperGoal extends AbilityWrapperGoal<MobEntity, CartDiableJambeAbility> {

	private LivingEntity target;

	public CartDiableJambeWrapperGoal(MobEntity entity) {
		super(entity, CartDiableJambeAbility.INSTANCE);
	}

	@Override
	public boolean canUseWrapper() {
		if (!GoalUtil.hasAliveTarget(this.entity)) {
			return false;
		}

		// This is the only place the target is set, and tickWrapper reads it on every tick.
		this.target = this.entity.func_70638_az();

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
