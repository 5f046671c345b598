// Stand-in for net.minecraft.util.math.BlockRayTraceResult (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.util.math;

import net.minecraft.util.Direction;
import net.minecraft.util.math.vector.Vector3d;

public class BlockRayTraceResult extends RayTraceResult
{
    private final Direction direction;
    private final BlockPos blockPos;
    private final boolean miss;
    private final boolean inside;

    public BlockRayTraceResult(Vector3d location, Direction direction, BlockPos pos, boolean inside)
    {
        this(false, location, direction, pos, inside);
    }

    private BlockRayTraceResult(boolean miss, Vector3d location, Direction direction, BlockPos pos, boolean inside)
    {
        super(location);
        this.miss = miss;
        this.direction = direction;
        this.blockPos = pos;
        this.inside = inside;
    }

    public static BlockRayTraceResult func_216352_a(Vector3d location, Direction direction, BlockPos pos)
    {
        return new BlockRayTraceResult(true, location, direction, pos, false);
    }

    public BlockPos func_216350_a()
    {
        return this.blockPos;
    }

    public Direction func_216354_b()
    {
        return this.direction;
    }

    @Override
    public RayTraceResult.Type func_216346_c()
    {
        return this.miss ? RayTraceResult.Type.MISS : RayTraceResult.Type.BLOCK;
    }
}
