/*
 * Runs PretzelRollAbility.INSTANCE when the mob has a live target that is not outside distance
 * 8.0. The start check stores that target, and the mob is turned toward it at the start and again
 * on every tick. This wrapper puts no condition on continuing.
 */
package net.talsario.cartaddon.entities.mobs.goals.abilities.bisu;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.talsario.cartaddon.abilities.bisu.PretzelRollAbility;

import xyz.pixelatedw.mineminenomi.api.entities.GoalUtil;
import xyz.pixelatedw.mineminenomi.api.entities.ai.AbilityWrapperGoal;

public class PretzelRollWrapperGoal extends AbilityWrapperGoal<MobEntity, PretzelRollAbility> {

	private LivingEntity target;
	private double distance = 8.0D;

	public PretzelRollWrapperGoal(MobEntity entity) {
		super(entity, PretzelRollAbility.INSTANCE);
	}

	@Override
	public boolean canUseWrapper() {
		if (!GoalUtil.hasAliveTarget(this.entity)) {
			return false;
		}
		// Stored for startWrapper and tickWrapper, which both aim at it with
		// GoalUtil.lookAtEntity.
		this.target = this.entity.func_70638_az();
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
		
		GoalUtil.lookAtEntity(entity, target);
		
	}

	@Override
	public void tickWrapper() {
		// Aiming again every tick follows a target that moves after the start.
		GoalUtil.lookAtEntity(entity, target);

	}

	@Override
	public void stopWrapper() {
		
	}

}
