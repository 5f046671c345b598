/*
 * Lets a mob use PreciseTalonStrikesAbility whenever GoalUtil reports a living target, without any
 * distance limit. canUseWrapper caches the func_70638_az() result, and tickWrapper turns the mob
 * toward it; the other hooks are empty.
 */
package net.talsario.cartaddon.entities.mobs.goals.abilities.ryusoken;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.talsario.cartaddon.abilities.ryusoken.PreciseTalonStrikesAbility;

import xyz.pixelatedw.mineminenomi.api.entities.GoalUtil;
import xyz.pixelatedw.mineminenomi.api.entities.ai.AbilityWrapperGoal;

public class PreciseClawStrikesWrapperGoal extends AbilityWrapperGoal<MobEntity, PreciseTalonStrikesAbility>{

	private LivingEntity target;
	
	public PreciseClawStrikesWrapperGoal(MobEntity entity) 
	{
		super(entity, PreciseTalonStrikesAbility.INSTANCE);
	}

	@Override
	public boolean canUseWrapper() 
	{
		// A failed check returns before the assignment, so target keeps whatever an earlier
		// passing check stored.
		if(!GoalUtil.hasAliveTarget(this.entity)) {
			return false;
		} else {
			this.target = this.entity.func_70638_az();
		}
		return true;
	}

	@Override
	public boolean canContinueToUseWrapper() 
	{
		return true;
	}

	@Override
	public void startWrapper() 
	{
	}

	@Override
	public void tickWrapper() 
	{
		GoalUtil.lookAtEntity(this.entity, this.target);
	}


	
	@Override
	public void stopWrapper() 
	{

	}
}
