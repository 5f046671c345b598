// Stand-in for net.minecraft.util.Rotation (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.util;

import java.util.Random;

public enum Rotation
{
    NONE,
    CLOCKWISE_90,
    CLOCKWISE_180,
    COUNTERCLOCKWISE_90;

    public Direction func_185831_a(Direction facing)
    {
        if (facing.func_96559_d() != 0)
            return facing;
        switch (this)
        {
            case CLOCKWISE_90: return facing.func_176746_e();
            case CLOCKWISE_180: return facing.func_176734_d();
            case COUNTERCLOCKWISE_90: return facing.func_176746_e().func_176734_d();
            default: return facing;
        }
    }

    public static Rotation func_222466_a(Random random)
    {
        Rotation[] values = values();
        return values[random.nextInt(values.length)];
    }
}
