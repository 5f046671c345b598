package net.talsario.cartaddon.entities.mobs.goals.abilities.lunarian;

import net.minecraft.entity.MobEntity;
import net.talsario.cartaddon.abilities.lunarian.FlameOnAbility;

import xyz.pixelatedw.mineminenomi.api.entities.GoalUtil;
import xyz.pixelatedw.mineminenomi.api.entities.ai.AbilityWrapperGoal;

/**
 * Lights the lunarian's flames while the mob has a live target. The bosses cast getAbility() to
 * FlameOnAbility to set its cooldown.
 */
public class FlamesOnWrapperGoal extends AbilityWrapperGoal<MobEntity, FlameOnAbility>
{

    public FlamesOnWrapperGoal(MobEntity entity)
    {
        super(entity, FlameOnAbility.INSTANCE);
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
