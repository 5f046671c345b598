/*
 * Lets a mob use ReworkedYasakaniNoMagatamaAbility when GoalUtil finds a living target that
 * GoalUtil.isOutsideDistance does not place beyond 25.0. Only canUseWrapper has logic; the other
 * hooks are empty, so this goal never turns the mob toward the cached target.
 */
package net.talsario.cartaddon.entities.mobs.goals.abilities.pikaextra;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.talsario.cartaddon.abilities.pikaextra.ReworkedYasakaniNoMagatamaAbility;

import xyz.pixelatedw.mineminenomi.api.entities.GoalUtil;
import xyz.pixelatedw.mineminenomi.api.entities.ai.AbilityWrapperGoal;

public class YasakaniNoMagatamaWrapperGoal extends AbilityWrapperGoal<MobEntity, ReworkedYasakaniNoMagatamaAbility> {

	/**
	 * Written by canUseWrapper but read only by the isOutsideDistance call there.
	 */
	private LivingEntity target;
	/**
	 * Fixed at 25.0 for every check; nothing reassigns it.
	 */
	private float distance = 25.0F;
	
    public YasakaniNoMagatamaWrapperGoal(MobEntity entity) {
        super(entity, ReworkedYasakaniNoMagatamaAbility.INSTANCE);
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
