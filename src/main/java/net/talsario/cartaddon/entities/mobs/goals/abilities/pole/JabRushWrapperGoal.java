/*
 * Lets a mob use JabRushAbility when GoalUtil finds a living target that
 * GoalUtil.isOutsideDistance does not place beyond 8.0. canUseWrapper caches that target;
 * startWrapper and every tickWrapper call turn the mob toward it, and stopWrapper does nothing.
 */
package net.talsario.cartaddon.entities.mobs.goals.abilities.pole;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.talsario.cartaddon.abilities.pole.JabRushAbility;

import xyz.pixelatedw.mineminenomi.api.entities.GoalUtil;
import xyz.pixelatedw.mineminenomi.api.entities.ai.AbilityWrapperGoal;

public class JabRushWrapperGoal extends AbilityWrapperGoal<MobEntity, JabRushAbility>{

	/**
	 * Only canUseWrapper writes this, after the living-target check passes; startWrapper and
	 * tickWrapper reuse it.
	 */
	private LivingEntity target;
    private double distance = 8.0D;
    
	public JabRushWrapperGoal(MobEntity entity) 
	{
		super(entity, JabRushAbility.INSTANCE);
    }

    @Override
    public boolean canUseWrapper() 
    {
        if(!GoalUtil.hasAliveTarget(this.entity)) {
            return false;
        } else {
            this.target = this.entity.func_70638_az();
        }

        return !GoalUtil.isOutsideDistance(this.entity, this.target, this.distance);
    }

    @Override
    public boolean canContinueToUseWrapper() 
    {
        // Always true; range is checked only in canUseWrapper, not while the goal runs.
        return true;
    }

    @Override
    public void startWrapper() 
    {
        GoalUtil.lookAtEntity(this.entity, this.target);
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
