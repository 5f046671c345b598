// Stand-in for xyz.pixelatedw.mineminenomi.entities.mobs.goals.PersonalSpaceTargetGoal (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.entities.mobs.goals;

import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.goal.Goal;

public class PersonalSpaceTargetGoal extends Goal
{
    protected final MobEntity entity;

    public PersonalSpaceTargetGoal(MobEntity entity)
    {
        this.entity = entity;
    }

    @Override
    public boolean func_75250_a()
    {
        return false;
    }
}
