// Stand-in for net.minecraft.entity.ai.goal.LookRandomlyGoal (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.entity.MobEntity;

public class LookRandomlyGoal extends Goal
{
    protected final MobEntity entity;

    public LookRandomlyGoal(MobEntity entity)
    {
        this.entity = entity;
        this.func_220684_a(EnumSet.of(Goal.Flag.LOOK));
    }

    @Override
    public boolean func_75250_a()
    {
        return false;
    }
}
