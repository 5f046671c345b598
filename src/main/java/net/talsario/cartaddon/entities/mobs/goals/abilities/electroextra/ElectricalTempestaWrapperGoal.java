/*
 * Lets a mob use the Cart electrical tempesta ability once a living target is within the 7
 * distance. canUseWrapper records that target, and tickWrapper keeps the mob facing it. Once
 * started, the continue check never ends the goal, so the target may move beyond 7 while the mob
 * still tracks it.
 */
package net.talsario.cartaddon.entities.mobs.goals.abilities.electroextra;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.talsario.cartaddon.abilities.electroextra.CartElectricalTempestaAbility;

import xyz.pixelatedw.mineminenomi.api.entities.GoalUtil;
import xyz.pixelatedw.mineminenomi.api.entities.ai.AbilityWrapperGoal;

public class ElectricalTempestaWrapperGoal extends AbilityWrapperGoal<MobEntity, CartElectricalTempestaAbility> {
    private LivingEntity target;
    private double distance = 7;
    
    public ElectricalTempestaWrapperGoal(MobEntity entity) {
    	super(entity, CartElectricalTempestaAbility.INSTANCE);
    }
    
	@Override
	public boolean canUseWrapper() {
		if(!GoalUtil.hasAliveTarget(this.entity)) return false;
		
		this.target = this.entity.func_70638_az();
		
		return !GoalUtil.isOutsideDistance(this.entity, this.target, this.distance);
	}

	@Override
	public boolean canContinueToUseWrapper() {
		return true;
	}

	@Override
	public void startWrapper() {
		
	}

	@Override
	public void tickWrapper() {
		GoalUtil.lookAtEntity(this.entity, this.target);
	}

	@Override
	public void stopWrapper() {
		
	}
	
}
