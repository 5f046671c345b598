// Stand-in for net.minecraft.block.BambooBlock (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.block;

public class BambooBlock extends Block
{
    public BambooBlock(AbstractBlock.Properties properties)
    {
        super(properties);
    }
}
