// Stand-in for xyz.pixelatedw.mineminenomi.entities.projectiles.artofweather.MirageTempoCloudEntity (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.entities.projectiles.artofweather;

import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.entities.projectiles.extra.EntityCloud;

public class MirageTempoCloudEntity extends EntityCloud
{
    public MirageTempoCloudEntity(World world)
    {
        super(world);
    }
}
