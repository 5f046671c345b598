/*
 * Lets a MobEntity use MiniHollowAbility when it has a live target no farther than 30, as judged
 * by GoalUtil.isOutsideDistance. canUseWrapper runs the check and caches the target.
 * canContinueToUseWrapper always returns true, and the start, tick and stop hooks do nothing.
 */
package net.talsario.cartaddon.entities.mobs.goals.abilities.horo;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;

import xyz.pixelatedw.mineminenomi.abilities.horo.MiniHollowAbility;
import xyz.pixelatedw.mineminenomi.api.entities.GoalUtil;
import xyz.pixelatedw.mineminenomi.api.entities.ai.AbilityWrapperGoal;

public class MiniHollowWrapperGoal extends AbilityWrapperGoal<MobEntity, MiniHollowAbility> {
    
    /**
     * Cached by canUseWrapper. It stays null until that method gets past the alive-target check.
     */
    private LivingEntity target;
    private double distance = 30;
    
    public MiniHollowWrapperGoal(MobEntity entity) 
    {
        super(entity, MiniHollowAbility.INSTANCE);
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
