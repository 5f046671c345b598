// Stand-in for net.minecraft.client.particle.ParticleManager (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.client.particle;

public class ParticleManager {
}
