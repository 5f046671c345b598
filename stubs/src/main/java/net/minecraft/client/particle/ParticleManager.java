// Stand-in for net.minecraft.client.particle.ParticleManager (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.client.particle;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.particles.ParticleType;

/**
 * Keeps the factory registered for each particle type; the stand-in spawns and draws no particle.
 */
public class ParticleManager
{
    private final Map<ParticleType<?>, IParticleFactory<?>> factories = new HashMap<>();

    public <T> void func_199283_a(ParticleType<T> type, IParticleFactory<T> factory)
    {
        this.factories.put(type, factory);
    }
}
