// Stand-in for xyz.pixelatedw.mineminenomi.entities.mobs.BruteEntity (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.entities.mobs;

import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

public class BruteEntity extends OPEntity
{
    public BruteEntity(EntityType<?> type, World world)
    {
        super(type, world);
    }

    public static BruteEntity createPirateBrute(EntityType<?> type, World world)
    {
        return new BruteEntity(type, world);
    }
}
