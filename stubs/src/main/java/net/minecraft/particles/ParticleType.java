// Stand-in for net.minecraft.particles.ParticleType (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.particles;

import net.minecraftforge.registries.ForgeRegistryEntry;

public class ParticleType<T> extends ForgeRegistryEntry<ParticleType<?>>
{
    private final boolean alwaysShow;

    protected ParticleType(boolean alwaysShow)
    {
        this.alwaysShow = alwaysShow;
    }

}
