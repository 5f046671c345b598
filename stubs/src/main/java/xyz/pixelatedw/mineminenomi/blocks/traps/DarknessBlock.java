// Stand-in for xyz.pixelatedw.mineminenomi.blocks.traps.DarknessBlock (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.blocks.traps;

import net.minecraft.block.AbstractBlock;
import net.minecraft.entity.LivingEntity;

public class DarknessBlock extends TrapAbilityBlock
{
    public DarknessBlock(AbstractBlock.Properties properties)
    {
        super(properties);
    }

    /**
     * Whether the entity is caught by the darkness.
     */
    public boolean check(LivingEntity entity)
    {
        return true;
    }
}
