// Stand-in for net.minecraft.util.Mirror (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.util;

public enum Mirror
{
    NONE,
    LEFT_RIGHT,
    FRONT_BACK;

    // The rotation that gives the mirrored facing.
    public Rotation func_185800_a(Direction facing)
    {
        boolean xAxis = facing.func_82601_c() != 0;
        if (this == LEFT_RIGHT && !xAxis && facing.func_96559_d() == 0 || this == FRONT_BACK && xAxis)
            return Rotation.CLOCKWISE_180;
        return Rotation.NONE;
    }
}
