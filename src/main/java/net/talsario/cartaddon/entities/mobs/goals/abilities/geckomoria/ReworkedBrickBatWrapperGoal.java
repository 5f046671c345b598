/*
 * Lets a mob use ReworkedBrickBatAbility.INSTANCE only at a live target it can see, inside a
 * distance band. The mob turns toward that target once when the goal starts. canUseWrapper stores
 * the target that startWrapper later looks at.
 */
package net.talsario.cartaddon.entities.mobs.goals.abilities.geckomoria;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.talsario.cartaddon.abilities.kageextra.ReworkedBrickBatAbility;

import xyz.pixelatedw.mineminenomi.api.entities.GoalUtil;
import xyz.pixelatedw.mineminenomi.api.entities.ai.AbilityWrapperGoal;

public class ReworkedBrickBatWrapperGoal extends AbilityWrapperGoal<MobEntity, ReworkedBrickBatAbility>
{
	private LivingEntity target;
	/**
	 * Band bounds: with 5 and 25, a visible target 3 away or 30 away is rejected, and one 15 away
	 * is accepted.
	 */
	private double minDistance = 5, maxDistance = 25;

	public ReworkedBrickBatWrapperGoal(MobEntity entity) 
	{
		super(entity, ReworkedBrickBatAbility.INSTANCE);
	}

	@Override
	public boolean canUseWrapper() 
	{
		if (!GoalUtil.hasAliveTarget(this.entity))
			return false;
		this.target = this.entity.func_70638_az();
		if(GoalUtil.isWithinDistance(this.entity, this.target, this.minDistance))
			return false;
		if(GoalUtil.isOutsideDistance(this.entity, this.target, this.maxDistance))
			return false;
		// Line of sight is checked only after both distance limits have passed.
		if(!GoalUtil.canSee(this.entity, this.target))
			return false;
		return true;
	}

	@Override
	public boolean canContinueToUseWrapper() 
	{
		return true;
	}

	@Override
	public void startWrapper() 
	{
		// Turns once at start; tickWrapper does not keep tracking the target.
		GoalUtil.lookAtEntity(this.entity, target);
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
