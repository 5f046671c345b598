/*
 * Lets a MobEntity use BlueHoleAbility when an alive target is within a medium range.
 * canUseWrapper takes the target from func_70638_az and rejects it if too far; startWrapper and
 * every tickWrapper call then keep the mob facing that cached target until the base goal ends the
 * use.
 */
package net.talsario.cartaddon.entities.mobs.goals.abilities.brawlerextra;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.talsario.cartaddon.abilities.brawler2.BlueHoleAbility;

import xyz.pixelatedw.mineminenomi.api.entities.GoalUtil;
import xyz.pixelatedw.mineminenomi.api.entities.ai.AbilityWrapperGoal;

public class BlueHoleWrapperGoal extends AbilityWrapperGoal<MobEntity, BlueHoleAbility> {

	private LivingEntity target;
	/**
	 * Range of 10: a target at 12 fails canUseWrapper, one at 7 passes; only checked before
	 * starting.
	 */
	private double distance = 10d; 

	public BlueHoleWrapperGoal(MobEntity entity) {
		super(entity, BlueHoleAbility.INSTANCE);
	}

	@Override
	public boolean canUseWrapper() {
		if(!GoalUtil.hasAliveTarget(this.entity)) {
			return false;
		}
		
		// Cached for startWrapper and tickWrapper, and not updated if the mob retargets mid-use.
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
		// Faces the target immediately at start, before any tick.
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
