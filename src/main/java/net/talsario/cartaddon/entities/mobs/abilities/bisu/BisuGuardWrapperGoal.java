/*
 * Runs the Bisu guard ability for a mob only while it has a living target within a distance of 5,
 * turning the mob to face that target each tick. canUseWrapper stores the target, and the continue
 * check and tick reuse it.
 */
package net.talsario.cartaddon.entities.mobs.abilities.bisu;

import net.talsario.cartaddon.abilities.bisu.BisuEntityGuardAbility;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;

import xyz.pixelatedw.mineminenomi.api.entities.GoalUtil;
import xyz.pixelatedw.mineminenomi.api.entities.ai.AbilityWrapperGoal;

public class BisuGuardWrapperGoal extends AbilityWrapperGoal<MobEntity, BisuEntityGuardAbility> {

	private LivingEntity target;
	private double distance = 5;
	
	public BisuGuardWrapperGoal(MobEntity entity) {
		super(entity, BisuEntityGuardAbility.INSTANCE);
	}

	@Override
	public boolean canUseWrapper() {
		if(!GoalUtil.hasAliveTarget(this.entity))
			return false;

		this.target = this.entity.func_70638_az();
		
		// Compares against distance * distance, which is 25 for the default of 5.
		if(this.entity.func_70068_e(target) > distance * distance)
			return false;
		
		return true;
	}

	@Override
	public boolean canContinueToUseWrapper() {
		// Only the distance is checked again here, using the target stored when the goal started.
		if(this.entity.func_70068_e(target) > distance * distance)
			return false;
		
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
