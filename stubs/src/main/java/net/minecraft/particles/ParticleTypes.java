// Stand-in for net.minecraft.particles.ParticleTypes (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.particles;

public class ParticleTypes {
}
