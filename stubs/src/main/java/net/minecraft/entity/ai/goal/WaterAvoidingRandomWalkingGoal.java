// Stand-in for net.minecraft.entity.ai.goal.WaterAvoidingRandomWalkingGoal (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.entity.CreatureEntity;

public class WaterAvoidingRandomWalkingGoal extends Goal
{
    protected final CreatureEntity field_75457_a;
    protected final double field_75455_e;

    public WaterAvoidingRandomWalkingGoal(CreatureEntity creature, double speed)
    {
        this.field_75457_a = creature;
        this.field_75455_e = speed;
        this.func_220684_a(EnumSet.of(Goal.Flag.MOVE));
    }

    @Override
    public boolean func_75250_a()
    {
        // Never starts here. In the game it now and then walks to a random spot.
        return false;
    }
}
