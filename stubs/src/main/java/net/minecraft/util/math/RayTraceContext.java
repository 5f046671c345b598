// Stand-in for net.minecraft.util.math.RayTraceContext (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.util.math;

import net.minecraft.entity.Entity;
import net.minecraft.util.math.vector.Vector3d;

public class RayTraceContext
{
    private final Vector3d from;
    private final Vector3d to;
    private final RayTraceContext.BlockMode blockMode;
    private final RayTraceContext.FluidMode fluidMode;
    private final Entity entity;

    /**
     * Modes and entity are stored but never read; the game uses them to pick shapes.
     */
    public RayTraceContext(Vector3d from, Vector3d to, RayTraceContext.BlockMode blockMode, RayTraceContext.FluidMode fluidMode, Entity entity)
    {
        this.from = from;
        this.to = to;
        this.blockMode = blockMode;
        this.fluidMode = fluidMode;
        this.entity = entity;
    }

    public Vector3d func_222253_b()
    {
        return this.from;
    }

    public Vector3d func_222250_a()
    {
        return this.to;
    }

    public enum BlockMode
    {
        COLLIDER,
        OUTLINE,
        VISUAL;
    }

    public enum FluidMode
    {
        NONE,
        SOURCE_ONLY,
        ANY;
    }
}
