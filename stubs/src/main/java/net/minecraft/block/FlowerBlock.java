// Stand-in for net.minecraft.block.FlowerBlock (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.block;

public class FlowerBlock extends Block
{
    public FlowerBlock(AbstractBlock.Properties properties)
    {
        super(properties);
    }
}
