// Stand-in for net.minecraft.block.RedstoneWireBlock (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.block;

import net.minecraft.state.StateContainer;
import net.minecraft.state.properties.BlockStateProperties;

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
}
