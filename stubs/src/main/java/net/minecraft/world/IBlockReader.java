// Stand-in for net.minecraft.world.IBlockReader (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.world;

import javax.annotation.Nullable;

import net.minecraft.block.BlockState;
import net.minecraft.fluid.FluidState;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.RayTraceContext;

public interface IBlockReader
{
    BlockState func_180495_p(BlockPos pos);

    @Nullable
    TileEntity func_175625_s(BlockPos pos);

    default FluidState func_204610_c(BlockPos pos)
    {
        return this.func_180495_p(pos).func_204520_s();
    }

    default int func_217301_I()
    {
        return 256;
    }

    BlockRayTraceResult func_217299_a(RayTraceContext context);
}
