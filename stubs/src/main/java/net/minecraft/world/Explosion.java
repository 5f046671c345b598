// Stand-in for net.minecraft.world.Explosion (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.world;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.util.math.vector.Vector3d;

public class Explosion
{
    private final World world;
    @Nullable
    private final Entity exploder;
    private final double x;
    private final double y;
    private final double z;
    private final float size;
    private final boolean causesFire;
    private final Explosion.Mode mode;

    public Explosion(World world, @Nullable Entity exploder, double x, double y, double z, float size, boolean causesFire, Explosion.Mode mode)
    {
        this.world = world;
        this.exploder = exploder;
        this.x = x;
        this.y = y;
        this.z = z;
        this.size = size;
        this.causesFire = causesFire;
        this.mode = mode;
    }

    @Nullable
    public Entity getExploder()
    {
        return this.exploder;
    }

    public Vector3d getPosition()
    {
        return new Vector3d(this.x, this.y, this.z);
    }

    public enum Mode
    {
        NONE,
        BREAK,
        DESTROY;
    }
}
