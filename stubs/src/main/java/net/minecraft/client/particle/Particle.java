// Stand-in for net.minecraft.client.particle.Particle (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.client.particle;

import net.minecraft.client.world.ClientWorld;

public abstract class Particle
{
    protected final ClientWorld field_187122_b;
    protected double field_187126_f;
    protected double field_187127_g;
    protected double field_187128_h;

    /**
     * Sets no size, bounding box or lifetime, unlike Minecraft's constructor.
     */
    protected Particle(ClientWorld world, double x, double y, double z)
    {
        this.field_187122_b = world;
        this.field_187126_f = x;
        this.field_187127_g = y;
        this.field_187128_h = z;
    }
}
