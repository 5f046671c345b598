/*
 * Lets a MobEntity use FistsOfLoveBarrageAbility only when an alive target is right beside it.
 * canUseWrapper reads the target from func_70638_az and rejects anything past the short range,
 * then startWrapper and each tickWrapper call keep the mob turned toward that cached target.
 */
package net.talsario.cartaddon.entities.mobs.goals.abilities.brawlerextra;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.talsario.cartaddon.abilities.brawler2.FistsOfLoveBarrageAbility;

import xyz.pixelatedw.mineminenomi.api.entities.GoalUtil;
import xyz.pixelatedw.mineminenomi.api.entities.ai.AbilityWrapperGoal;

public class FistsOfLoveBarrageWrapperGoal extends AbilityWrapperGoal<MobEntity, FistsOfLoveBarrageAbility> {

	private LivingEntity target;
	/**
	 * Very short reach of 3: a target at 5 fails the check, one at 2 passes; range is not
	 * rechecked during use.
	 */
	private double distance = 3d;

	public FistsOfLoveBarrageWrapperGoal(MobEntity entity) {
		super(entity, FistsOfLoveBarrageAbility.INSTANCE);
	}

	@Override
	public boolean canUseWrapper() {
		if(!GoalUtil.hasAliveTarget(this.entity)) {
			return false;
		}
		
		// Must be set before the range test, which measures against it.
		this.target = this.entity.func_70638_az();
		
		if(GoalUtil.isOutsideDistance(this.entity, this.target, this.distance)) {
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
		// Turns toward the target at once so the barrage starts aimed.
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
