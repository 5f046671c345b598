// Stand-in for net.minecraft.util.math.RayTraceResult (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.util.math;

import net.minecraft.util.math.vector.Vector3d;

public abstract class RayTraceResult
{
    protected final Vector3d field_216354_b;

    protected RayTraceResult(Vector3d location)
    {
        this.field_216354_b = location;
    }

    public Vector3d func_216347_e()
    {
        return this.field_216354_b;
    }

    public Vector3d getLocation()
    {
        return this.field_216354_b;
    }

    public abstract RayTraceResult.Type func_216346_c();

    public RayTraceResult.Type getType()
    {
        return this.func_216346_c();
    }

    public enum Type
    {
        MISS,
        BLOCK,
        ENTITY;
    }
}
