/*
 * Lets a MobEntity use TokuHollowAbility against a live target within 100, as judged by
 * GoalUtil.isOutsideDistance. canUseWrapper does the whole check and caches the target.
 * canContinueToUseWrapper always returns true, and the other hooks are empty.
 */
package net.talsario.cartaddon.entities.mobs.goals.abilities.horo;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;

import xyz.pixelatedw.mineminenomi.abilities.horo.TokuHollowAbility;
import xyz.pixelatedw.mineminenomi.api.entities.GoalUtil;
import xyz.pixelatedw.mineminenomi.api.entities.ai.AbilityWrapperGoal;

public class TokuHollowWrapperGoal extends AbilityWrapperGoal<MobEntity, TokuHollowAbility> {
    
    private LivingEntity target;
    /**
     * Range passed to isOutsideDistance; the result is negated, so raising this lets the goal
     * start against farther targets.
     */
    private double distance = 100;
    
    public TokuHollowWrapperGoal(MobEntity entity) 
    {
        super(entity, TokuHollowAbility.INSTANCE);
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
