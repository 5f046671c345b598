// Stand-in for xyz.pixelatedw.mineminenomi.entities.mobs.GruntEntity (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.entities.mobs;

import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

public class GruntEntity extends OPEntity
{
    public GruntEntity(EntityType<?> type, World world)
    {
        super(type, world);
    }

    public static GruntEntity createPirateGrunt(EntityType<?> type, World world)
    {
        return new GruntEntity(type, world);
    }
}
