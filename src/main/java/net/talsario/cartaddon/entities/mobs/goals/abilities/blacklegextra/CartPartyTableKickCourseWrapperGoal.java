package net.talsario.cartaddon.entities.mobs.goals.abilities.blacklegextra;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.talsario.cartaddon.abilities.blacklegextra.CartPartyTableKickCourseAbility;

import xyz.pixelatedw.mineminenomi.api.entities.GoalUtil;
import xyz.pixelatedw.mineminenomi.api.entities.ai.AbilityWrapperGoal;

/**
 * Lets a mob start the Party Table Kick Course when its target is within 4 blocks, the reach of the
 * spinning handstand. SHawkEntity also reads the ability through getAbility() to use it by hand.
 */
public class CartPartyTableKickCourseWrapperGoal extends AbilityWrapperGoal<MobEntity, CartPartyTableKickCourseAbility> {
	private LivingEntity target;
	private double distance = 4;

	public CartPartyTableKickCourseWrapperGoal(MobEntity entity) {
		super(entity, CartPartyTableKickCourseAbility.INSTANCE);
	}

	@Override
	public boolean canUseWrapper() {
		if (!GoalUtil.hasAliveTarget(this.entity))
			return false;

		this.target = this.entity.func_70638_az();

		return !GoalUtil.isOutsideDistance(this.entity, this.target, this.distance);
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
