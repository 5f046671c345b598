// Stand-in for net.minecraft.world.gen.feature.structure.Structure (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.world.gen.feature.structure;

import net.minecraft.util.SharedSeedRandom;
import net.minecraft.util.math.ChunkPos;
import net.minecraft.util.math.MutableBoundingBox;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.biome.provider.BiomeProvider;
import net.minecraft.world.gen.ChunkGenerator;
import net.minecraft.world.gen.GenerationStage;
import net.minecraft.world.gen.feature.IFeatureConfig;
import net.minecraft.world.gen.feature.StructureFeature;
import net.minecraftforge.registries.ForgeRegistryEntry;

public abstract class Structure<C extends IFeatureConfig> extends ForgeRegistryEntry<Structure<?>>
{
    private final Object codec;

    public Structure(Object codec)
    {
        this.codec = codec;
    }

    public StructureFeature<C, Structure<C>> func_236391_a_(C config)
    {
        return new StructureFeature<>(this, config);
    }

    protected boolean func_230363_a_(ChunkGenerator generator, BiomeProvider biomeSource, long seed, SharedSeedRandom chunkRandom, int chunkX, int chunkZ, Biome biome, ChunkPos chunkPos, C config)
    {
        return true;
    }

    /**
     * Always surface structures here; the game looks the stage up for each structure.
     */
    public GenerationStage.Decoration func_236396_f_()
    {
        return GenerationStage.Decoration.SURFACE_STRUCTURES;
    }

    public abstract Structure.IStartFactory<C> func_214557_a();

    public interface IStartFactory<C extends IFeatureConfig>
    {
        StructureStart<C> create(Structure<C> structure, int chunkX, int chunkZ, MutableBoundingBox box, int references, long seed);
    }
}
