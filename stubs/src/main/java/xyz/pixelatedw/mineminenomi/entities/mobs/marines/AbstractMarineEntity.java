// Stand-in for xyz.pixelatedw.mineminenomi.entities.mobs.marines.AbstractMarineEntity (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.entities.mobs.marines;

import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.entities.mobs.OPEntity;

public class AbstractMarineEntity extends OPEntity
{
    public AbstractMarineEntity(EntityType<?> type, World world)
    {
        super(type, world);
    }
}
