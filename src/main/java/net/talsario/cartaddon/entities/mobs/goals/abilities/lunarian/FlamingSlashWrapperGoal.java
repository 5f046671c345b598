/*
 * Lets a MobEntity use FlamingSlashAbility when it has a live target that
 * GoalUtil.isOutsideDistance does not place beyond 50. canUseWrapper does the check and caches the
 * target. canContinueToUseWrapper always returns true, and the remaining hooks do nothing.
 */
package net.talsario.cartaddon.entities.mobs.goals.abilities.lunarian;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.talsario.cartaddon.abilities.lunarian.FlamingSlashAbility;

import xyz.pixelatedw.mineminenomi.api.entities.GoalUtil;
import xyz.pixelatedw.mineminenomi.api.entities.ai.AbilityWrapperGoal;

public class FlamingSlashWrapperGoal extends AbilityWrapperGoal<MobEntity, FlamingSlashAbility> {
    
    private LivingEntity target;
    private float distance = 50;
    
    public FlamingSlashWrapperGoal(MobEntity entity) 
    {
        super(entity, FlamingSlashAbility.INSTANCE);
    }

    @Override
    public boolean canUseWrapper() 
    {
        if(!GoalUtil.hasAliveTarget(this.entity))
            return false;
        
        this.target = this.entity.func_70638_az();

        // Negated, so the goal may start only when isOutsideDistance reports false for range 50.
        return !GoalUtil.isOutsideDistance(this.entity, this.target, distance);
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
    }

    @Override
    public void stopWrapper() 
    {        
    }


}
