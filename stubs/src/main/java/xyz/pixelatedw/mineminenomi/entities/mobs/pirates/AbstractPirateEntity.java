// Stand-in for xyz.pixelatedw.mineminenomi.entities.mobs.pirates.AbstractPirateEntity (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.entities.mobs.pirates;

import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.entities.mobs.OPEntity;

public class AbstractPirateEntity extends OPEntity
{
    public AbstractPirateEntity(EntityType<?> type, World world)
    {
        super(type, world);
    }
}
