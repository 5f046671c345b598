/*
 * Lets a MobEntity use GalaxyImpactAbility when an alive target lies within a medium range.
 * canUseWrapper fetches the target through func_70638_az and rejects it if too far; startWrapper
 * and tickWrapper then keep the mob looking at that cached target for the whole use.
 */
package net.talsario.cartaddon.entities.mobs.goals.abilities.brawlerextra;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.talsario.cartaddon.abilities.brawler2.GalaxyImpactAbility;

import xyz.pixelatedw.mineminenomi.api.entities.GoalUtil;
import xyz.pixelatedw.mineminenomi.api.entities.ai.AbilityWrapperGoal;

public class GalaxyImpactWrapperGoal extends  AbilityWrapperGoal<MobEntity, GalaxyImpactAbility> {

	private LivingEntity target;
	/**
	 * Range of 10: a target at 14 blocks the start, one at 6 allows it; only tested before
	 * starting.
	 */
	private double distance = 10d; 

	public GalaxyImpactWrapperGoal(MobEntity entity) {
		super(entity, GalaxyImpactAbility.INSTANCE);
	}

	@Override
	public boolean canUseWrapper() {
		if(!GoalUtil.hasAliveTarget(this.entity)) {
			return false;
		}
		
		// Held for the look calls below; a target change while running is not picked up.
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
		// Faces the target on the first step rather than waiting for a tick.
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
