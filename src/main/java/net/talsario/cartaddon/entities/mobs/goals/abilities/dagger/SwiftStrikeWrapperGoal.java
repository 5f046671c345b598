/*
 * Adapts SwiftStrikeAbility into an AI goal for a MobEntity through AbilityWrapperGoal. It may
 * start only when GoalUtil.hasAliveTarget passes, and it stores the mob's target at that moment.
 * On every tick it turns the mob to face that stored target. Its own continue check always returns
 * true, and its start and stop hooks are empty.
 */
package net.talsario.cartaddon.entities.mobs.goals.abilities.dagger;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.talsario.cartaddon.abilities.dagger.SwiftStrikeAbility;

import xyz.pixelatedw.mineminenomi.api.entities.GoalUtil;
import xyz.pixelatedw.mineminenomi.api.entities.ai.AbilityWrapperGoal;

public class SwiftStrikeWrapperGoal extends AbilityWrapperGoal<MobEntity, SwiftStrikeAbility>
{
	private LivingEntity target;

	public SwiftStrikeWrapperGoal(MobEntity entity)
	{
		super(entity, SwiftStrikeAbility.INSTANCE);
	}

	@Override
	public boolean canUseWrapper()
	{
		if (!GoalUtil.hasAliveTarget(this.entity))
			return false;
		target = this.entity.func_70638_az();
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
