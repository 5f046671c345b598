// Stand-in for net.minecraft.block.CactusBlock (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.block;

public class CactusBlock extends Block
{
    public CactusBlock(AbstractBlock.Properties properties)
    {
        super(properties);
    }
}
