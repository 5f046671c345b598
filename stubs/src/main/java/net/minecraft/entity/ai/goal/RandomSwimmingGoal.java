// Stand-in for net.minecraft.entity.ai.goal.RandomSwimmingGoal (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.entity.CreatureEntity;

public class RandomSwimmingGoal extends Goal
{
    protected final CreatureEntity creature;
    protected final double speed;
    protected final int chance;

    public RandomSwimmingGoal(CreatureEntity creature, double speed, int chance)
    {
        this.creature = creature;
        this.speed = speed;
        this.chance = chance;
        this.func_220684_a(EnumSet.of(Goal.Flag.MOVE));
    }

    @Override
    public boolean func_75250_a()
    {
        // This goal never starts here, unlike Minecraft's goal, which moves the mob about through
        // water.
        return false;
    }
}
