// Stand-in for net.minecraft.particles.BlockParticleData (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.particles;

public class BlockParticleData {
}
