/*
 * Lets a MobEntity use AndonAbility when it has a live target that GoalUtil.isOutsideDistance does
 * not place outside 20. canUseWrapper caches that target. canContinueToUseWrapper always returns
 * true, and the start, tick and stop hooks are empty.
 */
package net.talsario.cartaddon.entities.mobs.goals.abilities.lunarian;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.talsario.cartaddon.abilities.lunarian.AndonAbility;

import xyz.pixelatedw.mineminenomi.api.entities.GoalUtil;
import xyz.pixelatedw.mineminenomi.api.entities.ai.AbilityWrapperGoal;

public class AndonWrapperGoal extends AbilityWrapperGoal<MobEntity, AndonAbility> {
    
    /**
     * Written only by canUseWrapper, after the alive-target check succeeds.
     */
    private LivingEntity target;
    /**
     * Held as a float and passed unchanged to isOutsideDistance.
     */
    private float distance = 20;
    
    public AndonWrapperGoal(MobEntity entity) 
    {
        super(entity, AndonAbility.INSTANCE);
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
