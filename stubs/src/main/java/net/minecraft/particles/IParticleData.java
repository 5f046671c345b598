// Stand-in for net.minecraft.particles.IParticleData (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.particles;

public interface IParticleData
{
    ParticleType<?> func_197554_b();
}
