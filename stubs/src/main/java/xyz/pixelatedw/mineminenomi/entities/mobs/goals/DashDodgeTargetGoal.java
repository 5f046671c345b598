// Stand-in for xyz.pixelatedw.mineminenomi.entities.mobs.goals.DashDodgeTargetGoal (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.entities.mobs.goals;

import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.goal.Goal;

public class DashDodgeTargetGoal<T extends MobEntity> extends Goal
{
    protected final MobEntity entity;
    private final float chance;
    private final float speed;

    public DashDodgeTargetGoal(MobEntity entity, float chance, float speed)
    {
        this.entity = entity;
        this.chance = chance;
        this.speed = speed;
    }

    @Override
    public boolean func_75250_a()
    {
        return false;
    }
}
