// Stand-in for net.minecraft.block.RedstoneWireBlock (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.block;

import net.minecraft.state.StateContainer;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;

public class RedstoneWireBlock extends Block
{
    public RedstoneWireBlock(AbstractBlock.Properties properties)
    {
        super(properties);
    }

    @Override
    protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder)
    {
        builder.func_206894_a(BlockStateProperties.field_208136_ak);
    }

    /** The wire's power (as the direct signal below). */
    @Override
    public int func_180656_a(BlockState state, IBlockReader world, BlockPos pos, Direction direction)
    {
        return state.func_177229_b(BlockStateProperties.field_208136_ak);
    }

    @Override
    public int func_176211_b(BlockState state, IBlockReader world, BlockPos pos, Direction direction)
    {
        return this.func_180656_a(state, world, pos, direction);
    }

    /** A neighbour changed: the wire takes its target strength and, when that changed, tells its neighbours. */
    @Override
    public void func_220069_a(BlockState state, World world, BlockPos pos, Block block, BlockPos fromPos, boolean moving)
    {
        int strength = this.func_235546_a_(world, pos);
        if (state.func_177229_b(BlockStateProperties.field_208136_ak) != strength)
        {
            world.func_180501_a(pos, state.func_206870_a(BlockStateProperties.field_208136_ak, strength), 3);
            world.func_195593_d(pos, this);
        }
    }

    /** The power the wire at pos takes: one less than its strongest wire neighbour's. */
    private int func_235546_a_(World world, BlockPos pos)
    {
        int strength = 0;
        for (Direction direction : Direction.Plane.HORIZONTAL)
        {
            BlockState next = world.func_180495_p(pos.func_177972_a(direction));
            if (next.func_177230_c() instanceof RedstoneWireBlock)
                strength = Math.max(strength, next.func_177229_b(BlockStateProperties.field_208136_ak) - 1);
        }
        return strength;
    }
}
