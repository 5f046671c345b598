/*
 * Lets a MobEntity use VajraArrowAbility whenever GoalUtil reports an alive target, with no
 * distance check. canUseWrapper caches the target from func_70638_az, and tickWrapper points the
 * mob at that cached target each tick; nothing is done at start or stop.
 */
package net.talsario.cartaddon.entities.mobs.goals.abilities.bludgeon;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.talsario.cartaddon.abilities.bludgeon.VajraArrowAbility;

import xyz.pixelatedw.mineminenomi.api.entities.GoalUtil;
import xyz.pixelatedw.mineminenomi.api.entities.ai.AbilityWrapperGoal;

public class VajraArrowWrapperGoal extends AbilityWrapperGoal<MobEntity, VajraArrowAbility> {

	private LivingEntity target;

	public VajraArrowWrapperGoal(MobEntity entity) {
		super(entity, VajraArrowAbility.INSTANCE);
	}

	@Override
	public boolean canUseWrapper() {
		if(!GoalUtil.hasAliveTarget(this.entity)) {
			return false;
		}
		
		// Held unchanged for the whole use, so later retargeting is ignored until the next start.
		this.target = this.entity.func_70638_az();
		
		return true;
	}

	@Override
	public boolean canContinueToUseWrapper() {
		// Never stops the goal on its own; ending is up to AbilityWrapperGoal.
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
