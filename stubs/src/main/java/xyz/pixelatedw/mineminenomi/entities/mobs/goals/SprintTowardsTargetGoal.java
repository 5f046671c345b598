// Stand-in for xyz.pixelatedw.mineminenomi.entities.mobs.goals.SprintTowardsTargetGoal (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.entities.mobs.goals;

import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.goal.Goal;

import xyz.pixelatedw.mineminenomi.api.entities.GoalUtil;

/**
 * Runs to the attack target while it is alive.
 */
public class SprintTowardsTargetGoal<T extends MobEntity> extends Goal
{
    protected final MobEntity entity;

    public SprintTowardsTargetGoal(MobEntity entity)
    {
        this.entity = entity;
    }

    @Override
    public void func_75246_d()
    {
        if (this.entity.func_70638_az() != null)
            this.entity.func_70661_as().func_75497_a(this.entity.func_70638_az(), 1.3D);
    }

    @Override
    public boolean func_75250_a()
    {
        return GoalUtil.hasAliveTarget(this.entity);
    }
}
