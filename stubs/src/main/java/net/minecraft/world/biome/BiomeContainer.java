// Stand-in for net.minecraft.world.biome.BiomeContainer (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.world.biome;

public class BiomeContainer
{
    private final Biome[] field_227054_f_ = new Biome[1024];

    // A chunk's biomes as its generation gives them: cells of 4 blocks a side, 16 a layer, 64 layers
    // (index y << 4 | z << 2 | x).
    public BiomeContainer(Biome[] generated)
    {
        System.arraycopy(generated, 0, this.field_227054_f_, 0, this.field_227054_f_.length);
    }

    // The biome of the cell at noise coordinates (block coordinates >> 2).
    public Biome func_225526_b_(int x, int y, int z)
    {
        return this.field_227054_f_[Math.max(0, Math.min(63, y)) << 4 | (z & 3) << 2 | x & 3];
    }
}
