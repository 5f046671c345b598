// Stand-in for xyz.pixelatedw.mineminenomi.entities.mobs.bandits.AbstractBanditEntity (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.entities.mobs.bandits;

import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.entities.mobs.OPEntity;

public class AbstractBanditEntity extends OPEntity
{
    public AbstractBanditEntity(EntityType<?> type, World world)
    {
        super(type, world);
    }
}
