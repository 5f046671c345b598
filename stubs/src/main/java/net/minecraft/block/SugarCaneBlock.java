// Stand-in for net.minecraft.block.SugarCaneBlock (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.block;

public class SugarCaneBlock extends Block
{
    public SugarCaneBlock(AbstractBlock.Properties properties)
    {
        super(properties);
    }
}
