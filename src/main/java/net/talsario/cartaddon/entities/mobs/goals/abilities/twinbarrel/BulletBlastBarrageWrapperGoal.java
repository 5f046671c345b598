/*
 * Lets a mob use BulletBlastBarrageAbility.INSTANCE on a living target that GoalUtil does not
 * report as outside distance. canUseWrapper stores the target, and startWrapper and tickWrapper
 * then turn the mob toward it. Those two hooks read the field, so they rely on the gate having run
 * and passed first.
 */
package net.talsario.cartaddon.entities.mobs.goals.abilities.twinbarrel;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.talsario.cartaddon.abilities.twinbarrel.BulletBlastBarrageAbility;

import xyz.pixelatedw.mineminenomi.api.entities.GoalUtil;
import xyz.pixelatedw.mineminenomi.api.entities.ai.AbilityWrapperGoal;

public class BulletBlastBarrageWrapperGoal extends AbilityWrapperGoal<MobEntity, BulletBlastBarrageAbility>  {
	private LivingEntity target;
	/**
	 * Cut-off for isOutsideDistance; raising it lets the barrage start from farther away.
	 */
	private double distance = 8;
	
	public BulletBlastBarrageWrapperGoal(MobEntity entity) {
		super(entity, BulletBlastBarrageAbility.INSTANCE);	
	}
	
	@Override
	public boolean canUseWrapper() {		
		if(!GoalUtil.hasAliveTarget(this.entity)) 
			return false;
		this.target = entity.func_70638_az();
		// Negated outside-check, so a target exactly at the cut-off passes or fails according to
		// GoalUtil's own comparison.
		return !GoalUtil.isOutsideDistance(this.entity, this.target, distance); 
	}

	@Override
	public boolean canContinueToUseWrapper() {
		// Keeps running whatever the range; the mob keeps facing the target cached at start.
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
