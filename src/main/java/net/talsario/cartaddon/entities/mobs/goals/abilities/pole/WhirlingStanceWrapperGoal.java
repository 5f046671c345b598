/*
 * Lets a mob use WhirlingStanceAbility when GoalUtil finds a living target that
 * GoalUtil.isOutsideDistance does not place beyond 6.0. The target cached by canUseWrapper is
 * faced in startWrapper and on each tickWrapper call; stopWrapper is empty.
 */
package net.talsario.cartaddon.entities.mobs.goals.abilities.pole;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.talsario.cartaddon.abilities.pole.WhirlingStanceAbility;

import xyz.pixelatedw.mineminenomi.api.entities.GoalUtil;
import xyz.pixelatedw.mineminenomi.api.entities.ai.AbilityWrapperGoal;

public class WhirlingStanceWrapperGoal extends AbilityWrapperGoal<MobEntity, WhirlingStanceAbility> {

    private LivingEntity target;
    /**
     * Fixed at 6.0; nothing reassigns it, so every start check uses the same threshold.
     */
    private double distance = 6.0D;
    
    public WhirlingStanceWrapperGoal(MobEntity entity) {
        super(entity, WhirlingStanceAbility.INSTANCE);
    }

    @Override
    public boolean canUseWrapper() 
    {
        if(!GoalUtil.hasAliveTarget(this.entity))
            return false;
        else this.target = this.entity.func_70638_az();

        return !GoalUtil.isOutsideDistance(this.entity, this.target, this.distance);
    }

    @Override
    public boolean canContinueToUseWrapper() 
    {
        // Always true, so a target that moves beyond 6.0 after starting does not end the goal from
        // this class.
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
