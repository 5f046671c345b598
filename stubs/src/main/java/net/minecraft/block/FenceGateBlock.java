// Stand-in for net.minecraft.block.FenceGateBlock (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.block;

public class FenceGateBlock extends Block
{
    public FenceGateBlock(AbstractBlock.Properties properties)
    {
        super(properties);
    }
}
