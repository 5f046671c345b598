// Stand-in for xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.rokushiki.SoruWrapperGoal (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.rokushiki;

import net.minecraft.entity.MobEntity;

import xyz.pixelatedw.mineminenomi.abilities.rokushiki.SoruAbility;
import xyz.pixelatedw.mineminenomi.api.entities.GoalUtil;
import xyz.pixelatedw.mineminenomi.api.entities.ai.AbilityWrapperGoal;

/**
 * Uses the ability against a living target within range, looking at it.
 */
public class SoruWrapperGoal extends AbilityWrapperGoal<MobEntity, SoruAbility>
{
    private float distance = 20.0F;

    public SoruWrapperGoal(MobEntity entity)
    {
        super(entity, SoruAbility.INSTANCE);
    }

    @Override
    public boolean canUseWrapper()
    {
        return GoalUtil.hasAliveTarget(this.entity) && !GoalUtil.isOutsideDistance(this.entity, this.entity.func_70638_az(), this.distance);
    }

    @Override
    public boolean canContinueToUseWrapper()
    {
        return false;
    }

    @Override
    public void startWrapper()
    {
        GoalUtil.lookAtEntity(this.entity, this.entity.func_70638_az());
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
