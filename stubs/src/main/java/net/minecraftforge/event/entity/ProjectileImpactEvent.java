// Stand-in for net.minecraftforge.event.entity.ProjectileImpactEvent (Forge 1.16.5): holds only what this mod calls.
package net.minecraftforge.event.entity;

import net.minecraft.entity.Entity;
import net.minecraft.util.math.RayTraceResult;
import net.minecraftforge.eventbus.api.Cancelable;

/**
 * Unlike Forge, which also has Arrow, Fireball and Throwable subclasses, this stub has only the
 * base event.
 */
@Cancelable
public class ProjectileImpactEvent extends EntityEvent
{
    private final RayTraceResult ray;

    public ProjectileImpactEvent(Entity entity, RayTraceResult ray)
    {
        super(entity);
        this.ray = ray;
    }

    public RayTraceResult getRayTraceResult()
    {
        return this.ray;
    }
}
