/*
 * Lets a mob use TalonRushAbility when GoalUtil finds a living target that
 * GoalUtil.isOutsideDistance does not place beyond 6.0. canUseWrapper caches that target,
 * startWrapper and each tickWrapper call turn the mob toward it, and stopWrapper does nothing.
 */
package net.talsario.cartaddon.entities.mobs.goals.abilities.ryusoken;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.talsario.cartaddon.abilities.ryusoken.TalonRushAbility;

import xyz.pixelatedw.mineminenomi.api.entities.GoalUtil;
import xyz.pixelatedw.mineminenomi.api.entities.ai.AbilityWrapperGoal;

public class TalonRushWrapperGoal extends AbilityWrapperGoal<MobEntity, TalonRushAbility> {

	private LivingEntity target;
	/**
	 * Never reassigned, so each check compares against 6.0.
	 */
	private double distance = 6.0D; 
	
	public TalonRushWrapperGoal(MobEntity entity) 
	{
		super(entity, TalonRushAbility.INSTANCE);
    }

    @Override
    public boolean canUseWrapper() {
        if (!GoalUtil.hasAliveTarget(this.entity)) {
            return false;
        } else {
            this.target = this.entity.func_70638_az();
        }

        // Runs after target is set, because the range test needs the cached entity.
        if (GoalUtil.isOutsideDistance(this.entity, this.target, this.distance)) {
            return false;
        }
        return true;
    }

    @Override
    public boolean canContinueToUseWrapper() 
    {
        // Always true; continuing rechecks neither range nor whether the target is alive.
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
