// Stand-in for xyz.pixelatedw.mineminenomi.entities.mobs.pirates.PirateBomberEntity (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.entities.mobs.pirates;

import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.entities.mobs.OPEntity;

public class PirateBomberEntity extends OPEntity
{
    public PirateBomberEntity(EntityType<?> type, World world)
    {
        super(type, world);
    }
}
