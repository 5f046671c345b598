// Stand-in for net.minecraft.block.HorizontalBlock (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.block;

import net.minecraft.state.DirectionProperty;
import net.minecraft.state.properties.BlockStateProperties;

public abstract class HorizontalBlock extends Block
{
    public static final DirectionProperty field_185512_D = BlockStateProperties.field_208157_J;

    protected HorizontalBlock(AbstractBlock.Properties properties)
    {
        super(properties);
    }
}
