// Stand-in for net.minecraft.world.biome.provider.BiomeProvider (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.world.biome.provider;

public abstract class BiomeProvider
{
}
