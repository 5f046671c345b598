/*
 * Drives a mob's use of the Cart electrical shower ability whenever it has a living target, with
 * no range test. canUseWrapper stores that target, and each tick turns the mob toward it. The
 * continue check always returns true, and the start and stop hooks are empty.
 */
package net.talsario.cartaddon.entities.mobs.goals.abilities.electroextra;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.talsario.cartaddon.abilities.electroextra.CartElectricalShowerAbility;

import xyz.pixelatedw.mineminenomi.api.entities.GoalUtil;
import xyz.pixelatedw.mineminenomi.api.entities.ai.AbilityWrapperGoal;

public class ElectricalShowerWrapperGoal extends AbilityWrapperGoal<MobEntity, CartElectricalShowerAbility> {
    private LivingEntity target;
    
    public ElectricalShowerWrapperGoal(MobEntity entity) {
    	super(entity, CartElectricalShowerAbility.INSTANCE);
    }
    
	@Override
	public boolean canUseWrapper() {
		if(!GoalUtil.hasAliveTarget(this.entity)) return false;
		
		// Saved here because tickWrapper reads this field to aim the mob.
		this.target = this.entity.func_70638_az();
		
		return true;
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
