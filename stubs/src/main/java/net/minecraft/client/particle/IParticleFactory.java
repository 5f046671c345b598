// Stand-in for net.minecraft.client.particle.IParticleFactory (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.client.particle;

import net.minecraft.client.world.ClientWorld;

public interface IParticleFactory<T>
{
    Particle func_199234_a(T type, ClientWorld world, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed);
}
