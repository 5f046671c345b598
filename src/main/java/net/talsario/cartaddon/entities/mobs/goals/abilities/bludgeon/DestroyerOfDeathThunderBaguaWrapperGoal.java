/*
 * Lets a MobEntity use DestroyerOfDeathThunderBaguaAbility whenever GoalUtil reports an alive
 * target, at any distance. canUseWrapper stores the target from func_70638_az, and each
 * tickWrapper call turns the mob toward that stored target, so ticks rely on the check having run
 * first.
 */
package net.talsario.cartaddon.entities.mobs.goals.abilities.bludgeon;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.talsario.cartaddon.abilities.bludgeon.DestroyerOfDeathThunderBaguaAbility;

import xyz.pixelatedw.mineminenomi.api.entities.GoalUtil;
import xyz.pixelatedw.mineminenomi.api.entities.ai.AbilityWrapperGoal;

public class DestroyerOfDeathThunderBaguaWrapperGoal extends AbilityWrapperGoal<MobEntity, DestroyerOfDeathThunderBaguaAbility> {

	private LivingEntity target;

	public DestroyerOfDeathThunderBaguaWrapperGoal(MobEntity entity) {
		super(entity, DestroyerOfDeathThunderBaguaAbility.INSTANCE);
	}

	@Override
	public boolean canUseWrapper() {
		if(!GoalUtil.hasAliveTarget(this.entity)) {
			return false;
		}
		
		// Stored only here; a target change during use is not picked up, and the mob keeps looking
		// at this one.
		this.target = this.entity.func_70638_az();
		
		return true;
	}

	@Override
	public boolean canContinueToUseWrapper() {
		// This override never ends the goal itself, leaving that to AbilityWrapperGoal.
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
