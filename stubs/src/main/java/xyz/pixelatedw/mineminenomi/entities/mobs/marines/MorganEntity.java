// Stand-in for xyz.pixelatedw.mineminenomi.entities.mobs.marines.MorganEntity (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.entities.mobs.marines;

import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.entities.mobs.OPEntity;

public class MorganEntity extends OPEntity
{
    public MorganEntity(EntityType<?> type, World world)
    {
        super(type, world);
    }
}
