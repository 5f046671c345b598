// Stand-in for xyz.pixelatedw.mineminenomi.api.events.ProjectileShootEvent (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.api.events;

import net.minecraft.entity.Entity;
import net.minecraftforge.eventbus.api.Event;

public class ProjectileShootEvent extends Event
{
    private final Entity projectile;

    public ProjectileShootEvent(Entity projectile)
    {
        this.projectile = projectile;
    }

    public Entity getProjectile()
    {
        return this.projectile;
    }
}
