/*
 * Lets a MobEntity use ConquerorOfThreeWorldsRagnarakuAbility whenever GoalUtil reports an alive
 * target, with no range limit. canUseWrapper caches the target from func_70638_az, and tickWrapper
 * turns the mob toward that cached target, so the check must have run before any tick.
 */
package net.talsario.cartaddon.entities.mobs.goals.abilities.bludgeon;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.talsario.cartaddon.abilities.bludgeon.ConquerorOfThreeWorldsRagnarakuAbility;

import xyz.pixelatedw.mineminenomi.api.entities.GoalUtil;
import xyz.pixelatedw.mineminenomi.api.entities.ai.AbilityWrapperGoal;

public class ConquerorOfThreeWorldsRagnarakuWrapperGoal extends AbilityWrapperGoal<MobEntity, ConquerorOfThreeWorldsRagnarakuAbility> {

	private LivingEntity target;

	public ConquerorOfThreeWorldsRagnarakuWrapperGoal(MobEntity entity) {
		super(entity, ConquerorOfThreeWorldsRagnarakuAbility.INSTANCE);
	}

	@Override
	public boolean canUseWrapper() {
		if(!GoalUtil.hasAliveTarget(this.entity)) {
			return false;
		}
		
		// Cached once here and not refreshed while the goal runs, so if the target changes mid-use
		// the mob keeps facing the old one.
		this.target = this.entity.func_70638_az();
		
		return true;
	}

	@Override
	public boolean canContinueToUseWrapper() {
		// Never asks to stop; how long the goal runs is left to AbilityWrapperGoal.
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
