/*
 * Lets a MobEntity use FlamingTwisterAbility only at close quarters, when a live target is not
 * outside 3 according to GoalUtil.isOutsideDistance. canUseWrapper caches the target.
 * canContinueToUseWrapper always returns true, and the start, tick and stop hooks are empty.
 */
package net.talsario.cartaddon.entities.mobs.goals.abilities.lunarian;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.talsario.cartaddon.abilities.lunarian.FlamingTwisterAbility;

import xyz.pixelatedw.mineminenomi.api.entities.GoalUtil;
import xyz.pixelatedw.mineminenomi.api.entities.ai.AbilityWrapperGoal;

public class FlamingTwisterWrapperGoal extends AbilityWrapperGoal<MobEntity, FlamingTwisterAbility> {
    
    private LivingEntity target;
    private float distance = 3;
    
    public FlamingTwisterWrapperGoal(MobEntity entity) 
    {
        super(entity, FlamingTwisterAbility.INSTANCE);
    }

    @Override
    public boolean canUseWrapper() 
    {
        // Checked first so that target is overwritten only when a live target exists.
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
