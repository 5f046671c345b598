// Stand-in for net.minecraft.world.biome.BiomeContainer (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.world.biome;

public class BiomeContainer
{
    private final Biome[] field_227054_f_ = new Biome[1024];
}
