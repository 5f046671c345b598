/*
 * Lets a MobEntity use MajinCheappoAbility while a live target stays within range. canUseWrapper
 * checks for a live target and caches it. canContinueToUseWrapper repeats the range test on that
 * cached target, and tickWrapper turns the entity toward it through GoalUtil.lookAtEntity.
 */
package net.talsario.cartaddon.entities.mobs.goals.abilities.hoya;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.talsario.cartaddon.abilities.hoya.MajinCheappoAbility;

import xyz.pixelatedw.mineminenomi.api.entities.GoalUtil;
import xyz.pixelatedw.mineminenomi.api.entities.ai.AbilityWrapperGoal;

public class MajinCheappoWrapperGoal extends AbilityWrapperGoal<MobEntity, MajinCheappoAbility>
{
    private LivingEntity target;
    private double distance = 400;

    public MajinCheappoWrapperGoal(MobEntity entity) 
    {
        super(entity, MajinCheappoAbility.INSTANCE);
    }

    @Override
    public boolean canUseWrapper() 
    {
        if(!GoalUtil.hasAliveTarget(this.entity))
            return false;
        
        this.target = this.entity.func_70638_az();

        // Compares func_70068_e against distance squared. With distance 400 the limit is 160000,
        // and a value exactly equal to it still passes, because only a strictly greater value
        // fails.
        return (!(this.entity.func_70068_e(this.target) > this.distance * this.distance));
    }

    @Override
    public boolean canContinueToUseWrapper() 
    {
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
