// Stand-in for net.minecraft.block.TrapDoorBlock (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.block;

public class TrapDoorBlock extends Block
{
    public TrapDoorBlock(AbstractBlock.Properties properties)
    {
        super(properties);
    }
}
