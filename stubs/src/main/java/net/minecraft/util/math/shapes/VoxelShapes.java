// Stand-in for net.minecraft.util.math.shapes.VoxelShapes (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.util.math.shapes;

import java.util.Collections;

import net.minecraft.util.math.AxisAlignedBB;

public class VoxelShapes
{
    private static final VoxelShape EMPTY = new VoxelShape(Collections.emptyList());
    private static final VoxelShape BLOCK = new VoxelShape(Collections.singletonList(new AxisAlignedBB(0.0D, 0.0D, 0.0D, 1.0D, 1.0D, 1.0D)));

    public static VoxelShape func_197880_a()
    {
        return EMPTY;
    }

    public static VoxelShape func_197868_b()
    {
        return BLOCK;
    }

    public static VoxelShape func_197873_a(double x1, double y1, double z1, double x2, double y2, double z2)
    {
        // Keeps even a flat box; the game gives the empty shape for one.
        return new VoxelShape(Collections.singletonList(new AxisAlignedBB(x1, y1, z1, x2, y2, z2)));
    }
}
