// Stand-in for xyz.pixelatedw.mineminenomi.entities.projectiles.artofweather.WeatherCloudEntity (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.entities.projectiles.artofweather;

import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.entities.projectiles.extra.EntityCloud;

public class WeatherCloudEntity extends EntityCloud
{
    private boolean charged;
    private boolean superCharged;

    public boolean isCharged()
    {
        return this.charged;
    }

    public boolean isSuperCharged()
    {
        return this.superCharged;
    }

    public WeatherCloudEntity(World world)
    {
        super(world);
    }
}
