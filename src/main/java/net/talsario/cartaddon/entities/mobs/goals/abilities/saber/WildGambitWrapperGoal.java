/*
 * Lets a mob use WildGambitAbility only when its live target is within 3 of it. The mob faces that
 * cached target when the goal starts and on every tick.
 */
package net.talsario.cartaddon.entities.mobs.goals.abilities.saber;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.talsario.cartaddon.abilities.saber.WildGambitAbility;

import xyz.pixelatedw.mineminenomi.api.entities.GoalUtil;
import xyz.pixelatedw.mineminenomi.api.entities.ai.AbilityWrapperGoal;

public class WildGambitWrapperGoal extends AbilityWrapperGoal<MobEntity, WildGambitAbility>
{

	private LivingEntity target;
	/**
	 * This is the start range. A target 2 away passes and one 4 away fails; after the start, range
	 * no longer matters.
	 */
	private double distance = 3.0F;
	
	public WildGambitWrapperGoal(MobEntity entity) {
		super(entity, WildGambitAbility.INSTANCE);
	}

	@Override
	public boolean canUseWrapper() 
	{
		if(!GoalUtil.hasAliveTarget(this.entity))
			return false;
		
		this.target = this.entity.func_70638_az();
		return !GoalUtil.isOutsideDistance(this.entity, this.target, distance);
	}
	
	@Override
	public boolean canContinueToUseWrapper()
	{
		// Always true, so once started the goal is not ended by this check, even if the target
		// steps beyond 3.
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
	public void stopWrapper() { }

}
