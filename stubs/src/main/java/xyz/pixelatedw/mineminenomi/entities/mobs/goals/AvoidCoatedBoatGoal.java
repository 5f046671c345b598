// Stand-in for xyz.pixelatedw.mineminenomi.entities.mobs.goals.AvoidCoatedBoatGoal (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.entities.mobs.goals;

import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.goal.Goal;

public class AvoidCoatedBoatGoal extends Goal
{
    protected final MobEntity entity;

    public AvoidCoatedBoatGoal(MobEntity entity)
    {
        this.entity = entity;
    }

    @Override
    public boolean func_75250_a()
    {
        return false;
    }
}
