// Stand-in for xyz.pixelatedw.mineminenomi.entities.mobs.goals.RunAwayFromFearGoal (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.entities.mobs.goals;

import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.goal.Goal;

public class RunAwayFromFearGoal extends Goal
{
    protected final MobEntity entity;
    private final double speed;
    private final double distance;

    public RunAwayFromFearGoal(MobEntity entity, double speed, double distance)
    {
        this.entity = entity;
        this.speed = speed;
        this.distance = distance;
    }

    @Override
    public boolean func_75250_a()
    {
        return false;
    }
}
