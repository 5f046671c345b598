// Stand-in for net.minecraft.world.gen.ChunkGenerator (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.world.gen;

import javax.annotation.Nullable;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.RayTraceContext;
import net.minecraft.world.IBlockReader;

// A flat generator: the ground is at the same height everywhere, water up to the sea level.
public class ChunkGenerator
{
    private final int surfaceHeight;
    private final int seaLevel;

    public ChunkGenerator(int surfaceHeight, int seaLevel)
    {
        this.surfaceHeight = surfaceHeight;
        this.seaLevel = seaLevel;
    }

    public int func_230356_f_()
    {
        return this.seaLevel;
    }

    public int func_222529_a(int x, int z, Heightmap.Type type)
    {
        return this.surfaceHeight;
    }

    public int func_222531_c(int x, int z, Heightmap.Type type)
    {
        return this.func_222529_a(x, z, type) - 1;
    }

    // The column at (x, z): stone below the surface, water up to the sea level, air above.
    public IBlockReader func_230348_a_(int x, int z)
    {
        return new IBlockReader()
        {
            @Override
            public BlockState func_180495_p(BlockPos pos)
            {
                if (pos.func_177956_o() < ChunkGenerator.this.surfaceHeight)
                    return Blocks.field_150348_b.func_176223_P();
                if (pos.func_177956_o() < ChunkGenerator.this.seaLevel)
                    return Blocks.field_150355_j.func_176223_P();
                return Blocks.field_150350_a.func_176223_P();
            }

            @Nullable
            @Override
            public TileEntity func_175625_s(BlockPos pos)
            {
                return null;
            }

            @Override
            public BlockRayTraceResult func_217299_a(RayTraceContext context)
            {
                return BlockRayTraceResult.func_216352_a(context.func_222250_a(), net.minecraft.util.Direction.UP, new BlockPos(context.func_222250_a()));
            }
        };
    }
}
