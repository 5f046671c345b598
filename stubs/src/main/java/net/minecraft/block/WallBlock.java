// Stand-in for net.minecraft.block.WallBlock (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.block;

public class WallBlock extends Block
{
    public WallBlock(AbstractBlock.Properties properties)
    {
        super(properties);
    }
}
