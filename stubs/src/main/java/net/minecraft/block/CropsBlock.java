// Stand-in for net.minecraft.block.CropsBlock (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.block;

import java.util.Random;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

public class CropsBlock extends Block implements IGrowable
{
    public CropsBlock(AbstractBlock.Properties properties)
    {
        super(properties);
    }

    @Override
    public boolean func_176473_a(IBlockReader world, BlockPos pos, BlockState state, boolean isClient)
    {
        return true;
    }

    @Override
    public boolean func_180670_a(World world, Random random, BlockPos pos, BlockState state)
    {
        return true;
    }

    /**
     * Does nothing here, so the crop never grows, unlike Minecraft, which raises its age.
     */
    @Override
    public void func_225535_a_(ServerWorld world, Random random, BlockPos pos, BlockState state)
    {
    }
}
