// Stand-in for net.minecraft.entity.ai.goal.FindWaterGoal (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.entity.CreatureEntity;

public class FindWaterGoal extends Goal
{
    protected final CreatureEntity entity;

    public FindWaterGoal(CreatureEntity entity)
    {
        this.entity = entity;
        this.func_220684_a(EnumSet.of(Goal.Flag.MOVE));
    }

    @Override
    public boolean func_75250_a()
    {
        return false;
    }
}
