/*
 * Lets a MobEntity use FlameRushAbility against a live target. It starts only when
 * GoalUtil.isOutsideDistance reports the target beyond 5, which is the reverse of the negated
 * range checks. Once running it continues unconditionally, and tickWrapper keeps the entity facing
 * the target cached by canUseWrapper.
 */
package net.talsario.cartaddon.entities.mobs.goals.abilities.lunarian;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.talsario.cartaddon.abilities.lunarian.FlameRushAbility;

import xyz.pixelatedw.mineminenomi.api.entities.GoalUtil;
import xyz.pixelatedw.mineminenomi.api.entities.ai.AbilityWrapperGoal;

public class FlameRushWrapperGoal extends AbilityWrapperGoal<MobEntity, FlameRushAbility> {
    
    private LivingEntity target;
    private double distance = 5;
    
    public FlameRushWrapperGoal(MobEntity entity) 
    {
        super(entity, FlameRushAbility.INSTANCE);
    }

    @Override
    public boolean canUseWrapper() 
    {
        if(!GoalUtil.hasAliveTarget(this.entity))
            return false;
        
        this.target = this.entity.func_70638_az();

        // Not negated: a target within 5 refuses the start, and a farther one allows it.
        return GoalUtil.isOutsideDistance(this.entity, this.target, distance);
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
        GoalUtil.lookAtEntity(this.entity, this.target);
    }

    @Override
    public void stopWrapper() 
    {        
    }


}
