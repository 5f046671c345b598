/*
 * Lets a MobEntity use MajinEntitySaidanAbility at close range and hold it only while the cached
 * target stays near. canUseWrapper checks for a live target and caches it. canContinueToUseWrapper
 * and tickWrapper then work on that cached target without reading it again.
 */
package net.talsario.cartaddon.entities.mobs.goals.abilities.hoya;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.talsario.cartaddon.abilities.hoya.MajinEntitySaidanAbility;

import xyz.pixelatedw.mineminenomi.api.entities.GoalUtil;
import xyz.pixelatedw.mineminenomi.api.entities.ai.AbilityWrapperGoal;

public class MajinSaidanWrapperGoal extends AbilityWrapperGoal<MobEntity, MajinEntitySaidanAbility>
{
    private LivingEntity target;
    private double distance = 5;

    public MajinSaidanWrapperGoal(MobEntity entity) 
    {
        super(entity, MajinEntitySaidanAbility.INSTANCE);
    }

    @Override
    public boolean canUseWrapper() 
    {
        if(!GoalUtil.hasAliveTarget(this.entity))
            return false;
        
        this.target = this.entity.func_70638_az();

        return (!(this.entity.func_70068_e(this.target) > this.distance * this.distance));
    }

    @Override
    public boolean canContinueToUseWrapper() 
    {
        // Same test as canUseWrapper, run on the cached target. Distance 5 gives a limit of 25, so
        // once func_70068_e exceeds 25 this returns false.
        return (!(this.entity.func_70068_e(this.target) > this.distance * this.distance));
    }

    @Override
    public void startWrapper() 
    {}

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
