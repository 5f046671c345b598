// Stand-in for net.minecraft.world.chunk.Chunk (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.world.chunk;

import net.minecraft.util.math.ChunkPos;
import net.minecraft.world.World;
import net.minecraft.world.biome.BiomeContainer;

/**
 * Unlike Minecraft's chunk, this one holds no block sections, heightmaps or entities, only its
 * position, biomes and modified flag.
 */
public class Chunk
{
    private final World world;
    private final ChunkPos pos;
    private final BiomeContainer biomes;
    private boolean modified;

    public Chunk(World world, ChunkPos pos, BiomeContainer biomes)
    {
        this.world = world;
        this.pos = pos;
        this.biomes = biomes;
    }

    public ChunkPos func_76632_l()
    {
        return this.pos;
    }

    public BiomeContainer func_225549_i_()
    {
        return this.biomes;
    }

    public void func_177427_f(boolean modified)
    {
        this.modified = modified;
    }

}
