package net.talsario.cartaddon.entities.mobs.goals.abilities.caponebege;

import net.minecraft.entity.MobEntity;
import net.talsario.cartaddon.abilities.caponebege.BegeKyassuruTankuAbility;

import xyz.pixelatedw.mineminenomi.api.entities.GoalUtil;
import xyz.pixelatedw.mineminenomi.api.entities.ai.AbilityWrapperGoal;

/**
 * Turns the castle tank form on while the mob has a live target, and lets the goal end when the
 * target is gone.
 */
public class BegeKyassuruTankuWrapperGoal extends AbilityWrapperGoal<MobEntity, BegeKyassuruTankuAbility>
{

	public BegeKyassuruTankuWrapperGoal(MobEntity entity)
	{
		super(entity, BegeKyassuruTankuAbility.INSTANCE);
	}

	@Override
	public boolean canUseWrapper()
	{
		return GoalUtil.hasAliveTarget(this.entity);
	}

	@Override
	public boolean canContinueToUseWrapper()
	{
		return GoalUtil.hasAliveTarget(this.entity);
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
