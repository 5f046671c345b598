// Stand-in for xyz.pixelatedw.mineminenomi.blocks.traps.TrapAbilityBlock (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.blocks.traps;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;

/**
 * A block an ability places that traps the entities inside it.
 */
public class TrapAbilityBlock extends Block
{
    public TrapAbilityBlock(AbstractBlock.Properties properties)
    {
        super(properties);
    }

    public Block getBlock()
    {
        return this;
    }
}
