// Stand-in for net.minecraft.block.OreBlock (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.block;

public class OreBlock extends Block
{
    public OreBlock(AbstractBlock.Properties properties)
    {
        super(properties);
    }
}
