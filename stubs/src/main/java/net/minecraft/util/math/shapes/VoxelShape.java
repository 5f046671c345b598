// Stand-in for net.minecraft.util.math.shapes.VoxelShape (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.util.math.shapes;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.math.AxisAlignedBB;

/**
 * A plain box list; the game's class is abstract.
 */
public class VoxelShape
{
    private final List<AxisAlignedBB> boxes;

    public VoxelShape(List<AxisAlignedBB> boxes)
    {
        this.boxes = new ArrayList<>(boxes);
    }

    public boolean func_197766_b()
    {
        return this.boxes.isEmpty();
    }

    public List<AxisAlignedBB> func_197756_d()
    {
        return new ArrayList<>(this.boxes);
    }
}
