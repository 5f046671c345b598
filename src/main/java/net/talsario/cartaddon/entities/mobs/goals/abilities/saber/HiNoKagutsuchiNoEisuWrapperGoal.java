/*
 * Lets a mob use HiNoKagutsuchiNoEisuAbility only at close range, within 6 of a live target. It
 * keeps the mob turned toward the target cached in canUseWrapper from start through every tick.
 */
package net.talsario.cartaddon.entities.mobs.goals.abilities.saber;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.talsario.cartaddon.abilities.saber.HiNoKagutsuchiNoEisuAbility;

import xyz.pixelatedw.mineminenomi.api.entities.GoalUtil;
import xyz.pixelatedw.mineminenomi.api.entities.ai.AbilityWrapperGoal;

public class HiNoKagutsuchiNoEisuWrapperGoal extends AbilityWrapperGoal<MobEntity, HiNoKagutsuchiNoEisuAbility>
{

	private LivingEntity target;
	/**
	 * The 6.0F literal widens to 6.0. It only gates starting, because the continue check ignores
	 * distance.
	 */
	private double distance = 6.0F;
	
	public HiNoKagutsuchiNoEisuWrapperGoal(MobEntity entity) {
		super(entity, HiNoKagutsuchiNoEisuAbility.INSTANCE);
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
	public void startWrapper() {
		GoalUtil.lookAtEntity(this.entity, this.target);
	}

	@Override
	public void tickWrapper() {
		// The mob faces the same cached target each tick, even if its own target changes
		// meanwhile, until canUseWrapper stores a new one.
		GoalUtil.lookAtEntity(this.entity, this.target);
	}
	
	@Override
	public void stopWrapper() { }

}
