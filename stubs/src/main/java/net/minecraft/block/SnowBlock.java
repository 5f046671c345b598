// Stand-in for net.minecraft.block.SnowBlock (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.block;

import net.minecraft.state.IntegerProperty;
import net.minecraft.state.StateContainer;

public class SnowBlock extends Block
{
    public static final IntegerProperty field_176315_a = IntegerProperty.func_177719_a("layers", 1, 8);

    public SnowBlock(AbstractBlock.Properties properties)
    {
        super(properties);
    }

    @Override
    protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder)
    {
        builder.func_206894_a(field_176315_a);
    }
}
