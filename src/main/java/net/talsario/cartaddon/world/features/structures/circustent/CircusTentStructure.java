/*
 * Decides where the pirate circus tent may appear and lays out its pieces. biomeCheck filters
 * biomes as they load, and func_230363_a_ accepts or rejects each candidate chunk by its terrain
 * and a configured chance. The Start class then picks the lowest ground in a four-by-four chunk
 * area as the anchor and hands it to CircusTentPieces. The structure generates in the surface
 * structures step.
 */
package net.talsario.cartaddon.world.features.structures.circustent;

import net.minecraft.util.SharedSeedRandom;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.ChunkPos;
import net.minecraft.util.math.MutableBoundingBox;
import net.minecraft.util.registry.DynamicRegistries;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.biome.provider.BiomeProvider;
import net.minecraft.world.gen.ChunkGenerator;
import net.minecraft.world.gen.GenerationStage;
import net.minecraft.world.gen.Heightmap;
import net.minecraft.world.gen.feature.NoFeatureConfig;
import net.minecraft.world.gen.feature.structure.Structure;
import net.minecraft.world.gen.feature.structure.StructureStart;
import net.minecraft.world.gen.feature.template.TemplateManager;
import net.minecraftforge.event.world.BiomeLoadingEvent;

import xyz.pixelatedw.mineminenomi.api.helpers.StructuresHelper;
import xyz.pixelatedw.mineminenomi.config.CommonConfig;
import xyz.pixelatedw.mineminenomi.init.ModBiomes;
import xyz.pixelatedw.mineminenomi.world.features.structures.OPStructure;
import xyz.pixelatedw.mineminenomi.wypi.WyDebug;

public class CircusTentStructure extends OPStructure<NoFeatureConfig>
{

    public CircusTentStructure()
    {
        super(NoFeatureConfig.field_236558_a_);
    }

    @Override
    public boolean biomeCheck(BiomeLoadingEvent event)
    {
        if (event.getCategory() == Biome.Category.OCEAN)
            return false;
        if (event.getName() == null)
            return false;
        if (event.getName().equals(ModBiomes.RAIGO.get().getRegistryName()) || event.getName().equals(ModBiomes.DRUM.get().getRegistryName()))
            return false;
        if (event.getClimate().field_242461_c <= 0.3)
            return false;

        return CommonConfig.INSTANCE.canSpawnTrainingStructures();
    }

    @Override
    public StructuresHelper.StructureFaction getFaction()
    {
        return StructuresHelper.StructureFaction.PIRATE;
    }

    @Override
    protected boolean func_230363_a_(ChunkGenerator chunkGenerator, BiomeProvider biomeSource, long seed, SharedSeedRandom chunkRandom, int chunkX, int chunkZ, Biome biome, ChunkPos chunkPos, NoFeatureConfig featureConfig)
    {
        BlockPos centerOfChunk = new BlockPos((chunkX << 4) + 7, 0, (chunkZ << 4) + 7);
        int landHeight = chunkGenerator.func_222531_c(centerOfChunk.func_177958_n(), centerOfChunk.func_177952_p(), Heightmap.Type.WORLD_SURFACE_WG);
        IBlockReader columnOfBlocks = chunkGenerator.func_230348_a_(centerOfChunk.func_177958_n(), centerOfChunk.func_177952_p());
        boolean superFlag = super.func_230363_a_(chunkGenerator, biomeSource, seed, chunkRandom, chunkX, chunkZ, biome, chunkPos, featureConfig);
        boolean isNotUnderwater = columnOfBlocks.func_180495_p(centerOfChunk.func_177981_b(landHeight)).func_204520_s().func_206888_e();
        boolean isChance = chunkRandom.nextDouble() * 100 < CommonConfig.INSTANCE.getChanceForTrainingStructureSpawn();

        return superFlag && isNotUnderwater && isChance;
    }

    @Override
    public GenerationStage.Decoration func_236396_f_()
    {
        return GenerationStage.Decoration.SURFACE_STRUCTURES;
    }

    @Override
    public IStartFactory<NoFeatureConfig> func_214557_a()
    {
        return Start::new;
    }

    public static class Start extends StructureStart<NoFeatureConfig>
    {
        public Start(Structure<NoFeatureConfig> structure, int chunkX, int chunkZ, MutableBoundingBox mutableBoundingBox, int reference, long seed)
        {
            super(structure, chunkX, chunkZ, mutableBoundingBox, reference, seed);
        }

        @Override
        public void func_230364_a_(DynamicRegistries dynamicRegistryManager, ChunkGenerator chunkGenerator, TemplateManager templateManager, int chunkX, int chunkZ, Biome biomeIn, NoFeatureConfig config)
        {
            // Samples 16 points on a 16-block grid and keeps the one with the lowest free height.
            // For chunkX 10, the x values are 153, 169, 185 and 201, each 9 blocks into chunks 9
            // to 12. The first sample is always taken, and because the comparison is strict, a tie
            // keeps the earlier sample.
            BlockPos blockpos = null;
            for (int i = 0; i < 4; i++)
            {
                for (int j = 0; j < 4; j++)
                {
                    BlockPos centerOfChunk = new BlockPos(((chunkX + i) << 4) - 7, 0, ((chunkZ + j) << 4) - 7);
                    int landHeight = chunkGenerator.func_222529_a(centerOfChunk.func_177958_n(), centerOfChunk.func_177952_p(), Heightmap.Type.WORLD_SURFACE_WG);
                    if (blockpos == null || (blockpos != null && blockpos.func_177956_o() > landHeight))
                        blockpos = new BlockPos(centerOfChunk.func_177958_n(), landHeight, centerOfChunk.func_177952_p());
                }
            }
            // The pieces are added at the anchor and lowered one block so that their bottom layer
            // takes the place of the top ground block. The bounding box is recalculated only after
            // that move, so it covers the moved pieces.
            CircusTentPieces.addComponents(templateManager, blockpos, this.field_75075_a);
            this.field_75075_a.forEach(piece -> piece.func_181138_a(0, -1, 0));
            this.func_202500_a();
            BlockPos newPos = new BlockPos(this.func_75071_a().field_78893_d - this.func_75071_a().field_78897_a, 0, this.func_75071_a().field_78892_f - this.func_75071_a().field_78896_c);
            // The anchor is recorded before the one-block drop, while the debug line prints the
            // minimum x and z of the bounding box.
            StructuresHelper.SPAWNED_STRUCTURES.add(blockpos);
            WyDebug.debug("Start of Circus Tent spawned at: /tp " + this.func_75071_a().field_78897_a + " ~ " + this.func_75071_a().field_78896_c);
        }

    }
}
