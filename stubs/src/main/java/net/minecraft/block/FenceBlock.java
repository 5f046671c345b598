// Stand-in for net.minecraft.block.FenceBlock (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.block;

public class FenceBlock extends Block
{
    public FenceBlock(AbstractBlock.Properties properties)
    {
        super(properties);
    }
}
