/*
 * Lets a MobEntity use NegativeHollowAbility when it has a live target that
 * GoalUtil.isOutsideDistance does not place beyond 30. Only canUseWrapper holds logic:
 * canContinueToUseWrapper always answers true, and the start, tick and stop hooks are empty.
 */
package net.talsario.cartaddon.entities.mobs.goals.abilities.horo;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;

import xyz.pixelatedw.mineminenomi.abilities.horo.NegativeHollowAbility;
import xyz.pixelatedw.mineminenomi.api.entities.GoalUtil;
import xyz.pixelatedw.mineminenomi.api.entities.ai.AbilityWrapperGoal;

public class NegativeHollowWrapperGoal extends AbilityWrapperGoal<MobEntity, NegativeHollowAbility> {
    
    private LivingEntity target;
    private double distance = 30;
    
    public NegativeHollowWrapperGoal(MobEntity entity) 
    {
        super(entity, NegativeHollowAbility.INSTANCE);
    }

    @Override
    public boolean canUseWrapper() 
    {
        // Returns before touching target, so when no live target exists, target keeps its last
        // value, or null.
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
