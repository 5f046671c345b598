/*
 * Runs CartBienCuitGrillShotAbility.INSTANCE when the mob has a live target not outside distance
 * 10.0. It stores the target and turns the mob toward it once in startWrapper. Continuing is
 * unconditional in this wrapper, so range is checked only at the start.
 */
package net.talsario.cartaddon.entities.mobs.goals.abilities.blacklegextra;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.talsario.cartaddon.abilities.blacklegextra.CartBienCuitGrillShotAbility;

import xyz.pixelatedw.mineminenomi.api.entities.GoalUtil;
import xyz.pixelatedw.mineminenomi.api.entities.ai.AbilityWrapperGoal;

public class CartBienCuitGrillShotWrapperGoal extends AbilityWrapperGoal<MobEntity, CartBienCuitGrillShotAbility> {

	private LivingEntity target;
	private double distance = 10.0D;

	public CartBienCuitGrillShotWrapperGoal(MobEntity entity) {
		super(entity, CartBienCuitGrillShotAbility.INSTANCE);
	}

	@Override
	public boolean canUseWrapper() {
		if (!GoalUtil.hasAliveTarget(this.entity)) {
			return false;
		}

		// Read after hasAliveTarget passes, so both the distance check and startWrapper use the
		// target that was just validated.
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
		// Aims a single time at the start; tickWrapper does not aim again, so this wrapper does
		// not follow later target movement.
		GoalUtil.lookAtEntity(this.entity, target);

	}

	@Override
	public void tickWrapper() {
		
		
	}

	@Override
	public void stopWrapper() {
		
	}

}
