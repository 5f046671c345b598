// Stand-in for net.minecraft.block.DoorBlock (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.block;

public class DoorBlock extends Block
{
    public DoorBlock(AbstractBlock.Properties properties)
    {
        super(properties);
    }
}
