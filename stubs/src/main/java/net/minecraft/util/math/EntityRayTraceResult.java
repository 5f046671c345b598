// Stand-in for net.minecraft.util.math.EntityRayTraceResult (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.util.math;

import net.minecraft.entity.Entity;
import net.minecraft.util.math.vector.Vector3d;

public class EntityRayTraceResult extends RayTraceResult
{
    private final Entity entity;

    public EntityRayTraceResult(Entity entity)
    {
        this(entity, entity.func_213303_ch());
    }

    public EntityRayTraceResult(Entity entity, Vector3d location)
    {
        super(location);
        this.entity = entity;
    }

    public Entity func_216348_a()
    {
        return this.entity;
    }

    public Entity getEntity()
    {
        return this.entity;
    }

    @Override
    public RayTraceResult.Type func_216346_c()
    {
        return RayTraceResult.Type.ENTITY;
    }
}
