/*
 * Decides where fishman villages may generate and builds the single piece that places one.
 * biomeCheck admits only ocean biomes, and only when the config allows villages. func_230363_a_
 * then tests each candidate chunk with the parent's check, a fluid test at the ocean-floor height
 * of the chunk centre and a percentage roll from the config. The nested Start places one
 * FishmanVillagePiece at the ocean floor with a random rotation, records its position in
 * StructuresHelper.SPAWNED_STRUCTURES and writes a debug teleport line.
 */
package net.talsario.cartaddon.world.features.structures.fishmanvillage;

import net.minecraft.util.Rotation;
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
import net.talsario.cartaddon.config.CartCommonConfig;

import xyz.pixelatedw.mineminenomi.api.helpers.StructuresHelper;
import xyz.pixelatedw.mineminenomi.world.features.structures.OPStructure;
import xyz.pixelatedw.mineminenomi.wypi.WyDebug;

public class FishmanVillageStructure extends OPStructure<NoFeatureConfig>
{
    public FishmanVillageStructure()
    {
        super(NoFeatureConfig.field_236558_a_);
    }

    /**
     * True only for an ocean category with the config flag on; every other biome is refused
     * whatever the flag says.
     */
    @Override
    public boolean biomeCheck(BiomeLoadingEvent event)
    {
        boolean canSpawn = CartCommonConfig.INSTANCE.canSpawnFishmanVillage();
        if (event.getCategory() == Biome.Category.OCEAN && canSpawn) return true;
        return false;
    }

    @Override
    public StructuresHelper.StructureFaction getFaction()
    {
        return StructuresHelper.StructureFaction.PIRATE;
    }

    @Override
    protected boolean func_230363_a_(ChunkGenerator chunkGenerator, BiomeProvider biomeSource, long seed, SharedSeedRandom chunkRandom, int chunkX, int chunkZ, Biome biome, ChunkPos chunkPos, NoFeatureConfig featureConfig)
    {
        // Uses the chunk-centre column: chunkZ 2 gives z = 32 + 7 = 39.
        BlockPos centerOfChunk = new BlockPos((chunkX << 4) + 7, 0, (chunkZ << 4) + 7);
        // Uses the ocean-floor heightmap rather than the world-surface one the factory uses, so
        // the height comes from the seabed.
        int landHeight = chunkGenerator.func_222531_c(centerOfChunk.func_177958_n(), centerOfChunk.func_177952_p(), Heightmap.Type.OCEAN_FLOOR_WG);
        IBlockReader columnOfBlocks = chunkGenerator.func_230348_a_(centerOfChunk.func_177958_n(), centerOfChunk.func_177952_p());
        boolean superFlag = super.func_230363_a_(chunkGenerator, biomeSource, seed, chunkRandom, chunkX, chunkZ, biome, chunkPos, featureConfig);
        // True only when the block at that floor height carries no fluid; any fluid there rejects
        // the chunk.
        boolean isNotUnderwater = columnOfBlocks.func_180495_p(centerOfChunk.func_177981_b(landHeight)).func_204520_s().func_206888_e();
        // A roll against the village's own config percentage: 10 passes about one chunk in ten,
        // and 0 never passes.
        boolean isChance = chunkRandom.nextDouble()*100 < CartCommonConfig.INSTANCE.getChanceForFishmanVillageSpawn();
        // All three are worked out before combining, so the roll draws from chunkRandom for every
        // candidate chunk.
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
            Rotation rotation = Rotation.func_222466_a(this.field_214631_d);
            int x = (chunkX << 4) + 7;
            int z = (chunkZ << 4) + 7;
            // Same heightmap type and column as the chunk check.
            int surfaceY = chunkGenerator.func_222529_a(x, z, Heightmap.Type.OCEAN_FLOOR_WG);
            // Stored one below the floor height and lowered one more during placement: a floor
            // height of 45 gives 44 stored and 43 placed.
            BlockPos blockpos = new BlockPos(x, surfaceY - 1, z);
            this.field_75075_a.add(new FishmanVillagePiece(templateManager, blockpos, rotation));
            // The bounding box is recalculated after the single piece is added.
            this.func_202500_a();

            // Registers the stored position (44 in the example), not the placement position.
            StructuresHelper.SPAWNED_STRUCTURES.add(blockpos);
            // The first piece's bounding box is always present here, because the one piece was
            // added above.
            WyDebug.debug("Fisham Village spawned at: /tp " + this.field_75075_a.get(0).func_74874_b().field_78897_a + " " + this.field_75075_a.get(0).func_74874_b().field_78894_e + " " + this.field_75075_a.get(0).func_74874_b().field_78896_c);
        }

    }

}
